/*
 * Keeps each signal plan passed to addSignalPlan in a transient list of private helper objects,
 * and after each add rebuilds the inherited signal-plan array from that whole list and sets it
 * through setSignalPlans. The list is the only state between calls, and the inherited array is
 * always derived from it. The Calendar argument is turned into the generated last-change type
 * before it is stored, and the other values pass through unchanged.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfg;
import com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlans;
import com.siemens.lanbeto.ws.utcsubsystem.SignalPlancfgSignalPlansLastChange;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Collects signal plans and republishes the complete list on every add.
 */
public class SignalPlanCfgWrapper extends SignalPlancfg
{
   /**
    * Keeps the plans in the order they were added. Duplicate plan numbers are not rejected.
    */
   transient ArrayList m_arraySignalPlans = new ArrayList();

   /**
    * Holds the six values of one plan exactly as they were given, so that the generated array can
    * be rebuilt from them on later calls.
    */
   private class SignalPlansHelper implements Serializable
   {
      private short m_sNumber;
      private String m_strShortName;
      private String m_strName;
      private BigDecimal m_cycleTime;
      SignalPlancfgSignalPlansLastChange m_lastChange;
      /**
       * A boxed Short, so a plan without a route can carry null, and it is copied into the
       * generated object as it is.
       */
      private Short m_EVRRoute;
      
      public SignalPlansHelper(short nNumber,
            String strShortName,
            String strName,
            BigDecimal cycleTime,
            SignalPlancfgSignalPlansLastChange lastChange,
            Short EVRRoute)
      {
         m_sNumber = nNumber;
         m_strShortName = strShortName;
         m_strName = strName;
         m_cycleTime = cycleTime;
         m_lastChange = lastChange;
         m_EVRRoute = EVRRoute;
      }
      
      public BigDecimal getCycleTime() {return m_cycleTime; } 
      public SignalPlancfgSignalPlansLastChange  getLastChange() {return m_lastChange; } 
      public short getNumber() {return m_sNumber; } 
      public String getName() {return m_strName; } 
      public String getShortName() {return m_strShortName; } 
      public Short getEVRRoute() {return m_EVRRoute; } 
   }
   
   public void addSignalPlan(short nNumber,
         String strShortName,
         String strName,
         BigDecimal cycleTime,
         Calendar lastChange,
         Short EVRRoute)
   {
      // The Calendar is wrapped into the generated last-change type before it is stored.
      SignalPlancfgSignalPlansLastChange myLastChange =  new SignalPlancfgSignalPlansLastChange();
      // A null Calendar is not checked here and is handed on as it is.
      myLastChange.set_value(lastChange);
      
      SignalPlansHelper mySignalPlansHelper = new SignalPlansHelper(nNumber,
            strShortName,
            strName,
            cycleTime,
            myLastChange,
            EVRRoute);
      // The plan is appended before the array is built, so it becomes the last element of the
      // array passed on this call.
      m_arraySignalPlans.add(mySignalPlansHelper);
      
      // The array is rebuilt from every stored plan. For example, the third call passes an array
      // of length 3, in insertion order, to setSignalPlans().
      int
      nSignalPlansCounter = m_arraySignalPlans.size();
      
      SignalPlancfgSignalPlans[] mySignalPlans = new SignalPlancfgSignalPlans[nSignalPlansCounter];
      
      for(int i=0; i < nSignalPlansCounter; ++i)
      {
         // New generated objects are made for every stored plan on every call, so n adds create
         // 1+2+...+n of them; for example, three adds create six.
         mySignalPlans[i] = new SignalPlancfgSignalPlans();
         
         mySignalPlans[i].setNumber(((SignalPlansHelper)m_arraySignalPlans.get(i)).getNumber());
         mySignalPlans[i].setShortName(((SignalPlansHelper)m_arraySignalPlans.get(i)).getShortName());
         mySignalPlans[i].setName(((SignalPlansHelper)m_arraySignalPlans.get(i)).getName());
         mySignalPlans[i].setCycleTime(((SignalPlansHelper)m_arraySignalPlans.get(i)).getCycleTime());
         mySignalPlans[i].setLastChange(((SignalPlansHelper)m_arraySignalPlans.get(i)).getLastChange());
         mySignalPlans[i].setEVRRoute(((SignalPlansHelper)m_arraySignalPlans.get(i)).getEVRRoute());
      }
      
      // This replaces the inherited array as a whole rather than adding to it.
      setSignalPlans(mySignalPlans);
   }
   
}
