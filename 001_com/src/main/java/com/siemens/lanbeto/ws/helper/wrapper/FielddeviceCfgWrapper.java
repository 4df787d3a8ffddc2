package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.FielddeviceCfg;
import com.siemens.lanbeto.ws.utcsubsystem.FielddeviceCfgCommunicationType;

/**
 * The wrapper with specific constans and methods for FielddeviceCfg. 
 * (Put generates from a FielddeviceCfg a least just the common methods.) 
 * These functions ... 
 *      ... hide the quite complicated class behind 
 *              methods that can be used in a simple manner.
 *      ... support an abstract handling of the any entry.        
 */
public class FielddeviceCfgWrapper extends FielddeviceCfg
    {
    // ---------------------------- ClassConst ----------------------------  
    /**
     * This is used to create the first correct parts of a Command in the msg.
     */
    public final static transient String fielddeviceShortIdentifier = "FD";
    
    // ---------------------------- Constructor ----------------------------
    /**
     * Our alternative constructor to the automatically created one. 
     * (Easy to handle.)
     * @param nNumber Number of the fielddevice
     * @param strShortName Interesting for the CMD-Identifier
     * @param strFdType is the e.g. "K"
     * @param strFielddeviceCfgCommunicationType gives detailed description of 
     * the communication ports and protocols. (See standard xsd.)
     */
    public FielddeviceCfgWrapper( int nNumber, String strShortName,
            String strFdType,
            String strFielddeviceCfgCommunicationType)
        {
        // The values are stored unchanged; nothing here checks number range, name or type.
        setNumber(nNumber);
        setShortName(strShortName);
        setFdType(strFdType);
        FielddeviceCfgCommunicationType myFielddeviceCfgCommunicationType = new FielddeviceCfgCommunicationType();
        // The communication type is passed as a raw string and wrapped without any checking in
        // this method.
        myFielddeviceCfgCommunicationType.set_value( strFielddeviceCfgCommunicationType );
        setCommunicationType( myFielddeviceCfgCommunicationType );
        }
    // ---------------------------- createCMDIdentPrefix ----------------------------
    /**
     * The method creates the necessary Items for the beginning of a CMD.
     * @param fielddeviceIdentNumber FD-Number    
     * @return Concatinated String of the short Identifier of the FielddeviceCfgWrapper 
     * (defined here) and the FD Number.
     */
    public static String createCMDIdentPrefix(int fielddeviceIdentNumber )
        {
        // join fielddeviceShortIdentifier-FD and ShortIdentifier
        return CommonWrapper.createCMDIdentPrefix( fielddeviceShortIdentifier, fielddeviceIdentNumber );
        }
    // ---------------------------- getIntersectionNumberFromIdentPrefix ----------------------------
    /**
     * Reads the number following the fielddevice short identifier out of the ident prefix.
     * @return -1 (CommonWrapper.INVALID_NUMBER), if the number could not be read out, 
     * or the read one.
     */
    public static int getIntersectionNumberFromIdentPrefix(String strIdentPrefix)
        {
        // -------------- Var --------------
        int nIntersectionNumber = CommonWrapper.getNumberFromIdentPrefix( fielddeviceShortIdentifier, strIdentPrefix );
        // Pairs with createCMDIdentPrefix. For example, createCMDIdentPrefix(12) gives "FD12",
        // which this reads back as 12. Input without "FD", or with nothing after it, gives -1, and
        // "FD-1" also returns -1.
        return nIntersectionNumber;        
        }
    // ----------------------------------------------------------------------
    }
