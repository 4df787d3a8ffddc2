/*
 * Builds a Messwert for one identifier and time stamp, then collects counts one at a time. The
 * constructor creates the inner MesswertMesswert first, since every later setter reaches it
 * through getMesswert. Each addZaehlung call appends its four values to a private list and
 * rebuilds the full Zaehlung array from that list. The measurement therefore carries every count
 * added so far, in call order.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.verkehrsdaten.Messwert;
import com.siemens.lanbeto.ws.verkehrsdaten.MesswertMesswert;
import com.siemens.lanbeto.ws.verkehrsdaten.Status;
import com.siemens.lanbeto.ws.verkehrsdaten.Zaehlung;
import com.siemens.lanbeto.ws.verkehrsdaten.ZaehlungZaehltyp;
import com.siemens.lanbeto.ws.verkehrsdaten.Zeitstempel;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.axis.types.UnsignedInt;

public class MesswertWrapper
    extends Messwert
{
    /**
     * private Klasse Daten fuer Zaehlung
     */
    private class ZaehlungHelper implements Serializable
    {
        /**
         * These fields hold one pending count's type, value, occupancy percentage and speed until
         * addZaehlung turns them into a Zaehlung.
         */
        ZaehlungZaehltyp mZaehlungZaehltyp;
        BigInteger       m_Zaehlwert;
        UnsignedInt      m_uiBelegungInProzent;
        UnsignedInt      m_uiGeschwindigkeit;
        
        public ZaehlungHelper(ZaehlungZaehltyp myZaehlungZaehltyp,
                              BigInteger       myZaehlwert,
                              UnsignedInt      uiBelegungInProzent,
                              UnsignedInt      uiGeschwindigkeit)
        {
            mZaehlungZaehltyp     = myZaehlungZaehltyp;
            m_Zaehlwert           = myZaehlwert;
            m_uiBelegungInProzent = uiBelegungInProzent;
            m_uiGeschwindigkeit   = uiGeschwindigkeit;
        }
        
        public UnsignedInt getBelegungInProzent()
        {
            return m_uiBelegungInProzent;
        }
        
        public UnsignedInt getGeschwindigkeit()
        {
            return m_uiGeschwindigkeit;
        }
        
        public ZaehlungZaehltyp getZaehlungZaehltyp()
        {
            return mZaehlungZaehltyp;
        }
        
        public BigInteger getZaehlwert()
        {
            return m_Zaehlwert;
        }
    }
    
    /**
     * This transient list is the source from which the Zaehlung array is rebuilt on each add; Java
     * serialization skips it.
     */
    transient ArrayList m_arrayZaehlungHelper = new ArrayList();

 
    public MesswertWrapper(String strIdentifier,
                           Calendar cZeitpunkt,
                           Status   status)
    {
        super();
        // This must come first, because each following line sets values on the object that
        // getMesswert() returns.
        setMesswert(new MesswertMesswert());
        getMesswert().setIdentifier1(strIdentifier);
        // The time point is wrapped in a new Zeitstempel rather than set directly on the
        // measurement.
        Zeitstempel myZeitstempel = new Zeitstempel();
        myZeitstempel.setZeitpunkt(cZeitpunkt);
        getMesswert().setZeitstempel(myZeitstempel);
        
        getMesswert().setStatus(status);
    }
    
    /**
     * fuegt dem Messwert eine Zaehlung hinzu und setzt alle bisher
     * hinzugefuegten Zaehlungen neu.
     */
    public void addZaehlung(ZaehlungZaehltyp myZaehlungZaehltyp,
                            BigInteger       myZaehlwert,
                            UnsignedInt      uiBelegungInProzent,
                            UnsignedInt      uiGeschwindigkeit)
    {
        m_arrayZaehlungHelper.add(new ZaehlungHelper(myZaehlungZaehltyp,
                                                     myZaehlwert,
                                                     uiBelegungInProzent,
                                                     uiGeschwindigkeit));
        // Example: on the third call the list holds three helpers, so a three-element array is
        // filled with new Zaehlung objects and replaces the earlier two-element one.
        Zaehlung myZaehlung[] = new Zaehlung[m_arrayZaehlungHelper.size()];
        for(int i=0; i<m_arrayZaehlungHelper.size(); i++)
        {
            ZaehlungHelper myZaehlungHelper = (ZaehlungHelper)m_arrayZaehlungHelper.get(i);
            myZaehlung[i] = new Zaehlung();
            myZaehlung[i].setZaehltyp(myZaehlungHelper.getZaehlungZaehltyp());
            myZaehlung[i].setZaehlwert(myZaehlungHelper.getZaehlwert());
            myZaehlung[i].setBelegungInProzent(myZaehlungHelper.getBelegungInProzent()); 
            myZaehlung[i].setGeschwindigkeit(myZaehlungHelper.getGeschwindigkeit());
        }
        getMesswert().setZaehlung(myZaehlung);
    }
}
