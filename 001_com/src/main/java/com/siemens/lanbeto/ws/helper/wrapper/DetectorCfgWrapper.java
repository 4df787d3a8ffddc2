package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.DetectorCfg;
import com.siemens.lanbeto.ws.verkehrsdaten.MBeschreibungTypeLage;

import org.apache.axis.types.UnsignedInt;

/**
 * Wrapper for DetectorCfg. 
 * <br> Simplifies 
 *      the creation of the class if used in a Intersectioncfg file.
 *          
 */
public class DetectorCfgWrapper extends DetectorCfg
    {
    // ---------------------------- Constructor ----------------------------
    /**
     * Our alternative constructor to the automatically created one. 
     * (Easy to handle.)
     * @param strIdentifier1 Identifier
     * @param strName Name
     * @param strSubsystem Name
     * @param nObjId Object ID
     */
    public DetectorCfgWrapper(String strIdentifier1, String strName, String strSubsystem, int nObjId)
        {
        // The object number is carried as an unsigned type, so nObjId is expected to be zero or
        // positive.
        UnsignedInt myUnsignedInt = new UnsignedInt(nObjId);
        // The fields are copied as given, with no null or format checks.
        setIdentifier1(strIdentifier1);
        setName(strName);
        setSubsystem(strSubsystem);
        setObjNr(myUnsignedInt);
        }

    // ---------------------------- setLage ----------------------------
    /**
     * This is used to create a callsite (AttributesLage), and insert it into our object.
      * @param strTown Name of the city
     * @param strStreet Streetname
     * @param bCountOfTraces Number of lanes
     */
    public void setLage(String strTown, String strStreet, byte bCountOfTraces)
        {
        // Set Lage: Stadt, Strasse, AnzahlErfassterSpuren
        MBeschreibungTypeLage myMBeschreibungTypeLage = new MBeschreibungTypeLage(); 
        myMBeschreibungTypeLage.setStadt( strTown );
        myMBeschreibungTypeLage.setStrasse( strStreet );
        // The lane count is a byte, so values above 127 cannot be passed.
        myMBeschreibungTypeLage.setAnzahlErfassterSpuren( bCountOfTraces );
        // Integriere die AttributesLage in unser Object
        this.setLage( myMBeschreibungTypeLage );
        }
    // ----------------------------------------------------------------------
    }
