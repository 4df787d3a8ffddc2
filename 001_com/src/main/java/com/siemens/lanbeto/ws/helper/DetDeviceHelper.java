package com.siemens.lanbeto.ws.helper;

import java.util.regex.Pattern;

/**
 * Builds and parses detector-device identifiers of the form S + 5-digit system id + DD + 5-digit
 * device id, optionally followed by _ and 1 to 10 digits.
 */
public class DetDeviceHelper
{
    /**
     * Same value the parse methods return for an identifier with bad syntax.
     */
    public static final int   INVALID_INT                     = Integer.MAX_VALUE;

    public static final Pattern sm_IdentifierWithUniquePostfix = Pattern.compile("S[0-9]{5}DD[0-9]{5}_[0-9]{1,10}");
    public static final Pattern smIdentifierWithoutUniquePostfix  = Pattern.compile("S[0-9]{5}DD[0-9]{5}");

    public DetDeviceHelper()
    {
    }

    /**
     * System ist 99999
     * Detectordevice ist 99999
     * @param nSystemId < 100000
     * @param nDetDeviceId < 100000
     * @return
     */
    public static String getIdentifier(int nSystemId, int nDetDeviceId)
    {
        // Zero-padded: (42, 7) gives "S00042DD00007". Ids above 99999 or below 0 produce strings
        // that the patterns above reject.
        return String.format("S%1$05dDD%2$05d",nSystemId,nDetDeviceId);
    }

    /**
     * Identifier der Form: S99999DD99999
     *                  oder S99999DD99999_010676005
     * 
     * @param strIdentifier
     * @return
     */
    public static int getSystemIdFromIdentifier(String strIdentifier)
    {
        // Check if the syntax is correct
        if ((! DetDeviceHelper.sm_IdentifierWithUniquePostfix.matcher(strIdentifier).matches())&&
            (! DetDeviceHelper.smIdentifierWithoutUniquePostfix.matcher(strIdentifier).matches()) )
        {
            // Invalid Format
            return Integer.MAX_VALUE;
        }
            
        // Indices 1 to 5 hold the system id. "S00042DD00007" yields "00042", which parses as 42.
        String strSubstringSystemId = strIdentifier.substring(1,6);
        return Integer.valueOf(strSubstringSystemId).intValue();
    }

    /**
     * Identifier der Form: S99999DD99999
     *                  oder S99999DD99999_010676005
     *                  
     * Liefert bei fehlerhafter Syntax Integer.MAX_VALUE
     * 
     * @param strIdentifier
     * @return
     */
    public static int getDetDeviceIdFromIdentifier(String strIdentifier)
    {
        // Check if the syntax is correct
        if ((! DetDeviceHelper.sm_IdentifierWithUniquePostfix.matcher(strIdentifier).matches())&&
            (! DetDeviceHelper.smIdentifierWithoutUniquePostfix.matcher(strIdentifier).matches()) )
        {
            // Invalid Format
            return Integer.MAX_VALUE;
        }

        // Indices 8 to 12 hold the device id, after the "DD" at 6 and 7. "S00042DD00007" yields 7,
        // and any postfix is ignored.
        String strSubstringDetDeviceId = strIdentifier.substring(8,13);
        return Integer.valueOf(strSubstringDetDeviceId).intValue();
    }
}
