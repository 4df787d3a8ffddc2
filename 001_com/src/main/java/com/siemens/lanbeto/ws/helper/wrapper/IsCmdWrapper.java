package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.Interval;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmd;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmdIsOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.IsCmdSp;
import com.siemens.lanbeto.ws.utcsubsystem.ModOnOff;
import com.siemens.lanbeto.ws.utcsubsystem.ModOnOffCmd;
import com.siemens.lanbeto.ws.utcsubsystem.Priority;

import java.util.Calendar;

public class IsCmdWrapper
       extends IsCmd
{
    public class IntersectionOnOffWrapper
           extends IntersectionOnOff
    {
        protected IntersectionOnOffWrapper(java.lang.String IntersectionOnOff)
        {
            super(IntersectionOnOff);
        }
    }
    
    /**
     * Trennzeichen, das in createCMDIdent() und getCMDIdent... verwendet werden
     */
    public static final transient String CMDIdentSeparator = "_";
    
    /**
     * Each of these setters builds a new sub-command and replaces any one of that kind set before;
     * start and end are passed unchanged into the validity interval.
     */
    public void setIsOnOff(long             lJobId,
                           IntersectionOnOff myIntersectionOnOff,
                           Calendar         cStart, 
                           Calendar         cEnd)
    {
        IsCmdIsOnOff myIsOnOff = new IsCmdIsOnOff();
        myIsOnOff.setJobId(lJobId);
        myIsOnOff.setIsOnOff(myIntersectionOnOff);
        
        Interval myInterval = new Interval();
        myInterval.setStart (cStart);
        myInterval.setEnd   (cEnd);
        
        myIsOnOff.setWhen(myInterval);
    
        setIsOnOff(myIsOnOff);
    }
    
    public void setSp(long    lJobId,
                      short   mySignalPlanNr,
                      Calendar cStart, 
                      Calendar cEnd)
    {
        IsCmdSp mySp = new IsCmdSp();
        mySp.setJobId(lJobId);
        mySp.setSpNr(mySignalPlanNr);
        
        Interval myInterval = new Interval();
        myInterval.setStart (cStart);
        myInterval.setEnd   (cEnd);
        
        mySp.setWhen(myInterval);
        
        setSp(mySp);
    }
    
    public void setLocalTrafficActuation(long           lJobId, 
                                         ModOnOff       onOff,
                                         Calendar cStart, 
                                         Calendar cEnd)
    {
        ModOnOffCmd myModOnOffCmd = new ModOnOffCmd();
        myModOnOffCmd.setJobId(lJobId);
        myModOnOffCmd.setOnOff(onOff);
        
        Interval myInterval = new Interval();
        myInterval.setStart (cStart);
        myInterval.setEnd   (cEnd);
        
        myModOnOffCmd.setWhen(myInterval);
        
        setLocalTrafficActuation(myModOnOffCmd);
    }
    
    /**
     * konstruiert einen CMD-Identifier aus einem angegebenen CMD-Ident-Prefix
     * und angegebener Priorität.
     * Das zurueckgelieferte Format hat die Form: <Prefix>_<ID Priority>
     * TODO
     *   Noch nicht ganz klar, wie die gegebenen Prefixes zusammengesetzt 
     *   werden sollen. Entweder werden das Prefix des InCmd verwendet, 
     *   oder das des anwendungsbezogenen Prefixes. Weiters ist nicht klar,
     *   in welchen Formaten Subjekte und Raumbezug angegeben werden muessen.
     * 
     * @param strIdentPrefix   Prefix des CMD-Ident-Strings
     * @param myPriority       zusammen mit dem Prefix die eindeutige ID eines 
     *     InCmds
     *
     * @return konstruierter CMD-Ident-String
     */
    public static String createCMDIdent(String strIdentPrefix, 
                                        Priority myPriority)
    {
        // Example: prefix "IS12" and a priority whose value prints as 3 give "IS12_3". A null
        // priority throws NullPointerException.
        return (  strIdentPrefix
                + CMDIdentSeparator
                + myPriority.getValue().toString());
    }
    
    /**
     * holt aus einem InCmd-Identifier die ID Priority. Siehe auch createCMDIdent()
     *
     * @return konstruierte CMD-Ident-Priority
     */
    public static Priority getCMDIdentPriority(String strIdent)
    {
        // The first separator is taken, so a prefix that itself contains "_" leaves part of the
        // prefix in the remainder; "A_B_3" yields "B_3", which is not a priority text and ends in
        // null.
        int nIndex = strIdent.indexOf(CMDIdentSeparator);
        if(nIndex == -1)
        {
        	return null;
        }
        if(nIndex == strIdent.length())
        {
        	return null;
        }
        
        String strPriority = strIdent.substring(nIndex + 1);
        if(strPriority == null)
        {
        	return null;
        }
        // An identifier ending in the separator, such as "IS12_", leaves an empty remainder and
        // gives null.
        if(strPriority.length() == 0)
        {
        	return null;
        }
        
        try
        {
          // Text that is not a priority value ends in a null result instead of an exception.
          return Priority.fromString(strPriority);
        }
        catch(IllegalArgumentException e)
        {  
        }
        return null;
    }
    
    /**
     * holt aus einem InCmd-Identifier das Prefix des InCmd-Identifiers.
     * Siehe auch createCMDIdent()
     *
     * @return konstruierter CMD-Ident-Prefix
     */
    public static String getCMDIdentPrefix(String strIdent)
    {
        // Without a separator the whole identifier is returned; otherwise everything before the
        // first separator, so "IS12_3" gives "IS12".
        int nIndex = strIdent.indexOf(CMDIdentSeparator);
        if(nIndex == -1)
        {
          return strIdent;
        }
        return strIdent.substring(0, nIndex);
    }
}
