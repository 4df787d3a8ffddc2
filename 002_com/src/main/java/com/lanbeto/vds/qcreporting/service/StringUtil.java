/*
 * Static helpers that format Calendar fields as zero-padded strings for report file names and
 * display. convertCalToString gives yyyyMMdd_HH-mm-ss and convertCalToDisplayString gives
 * dd.MM.yyyy. Both pad each field with fill.
 */
package com.lanbeto.vds.qcreporting.service;

import java.util.Calendar;

public class StringUtil {
    
    private StringUtil()
    {
    }

    public static String convertCalToDisplayString( Calendar cal )
    {
        // Month is one-based in the output, because Calendar.MONTH counts from zero.
        return fill( Integer.toString( cal.get(Calendar.DAY_OF_MONTH) ), 2 ) +
                        "." + fill( Integer.toString( cal.get(Calendar.MONTH)+1 ), 2 ) +
                        "." + fill( Integer.toString( cal.get(Calendar.YEAR) ), 4 );
    }

    public static String convertCalToString( Calendar cal )
    {
        // The first eight characters are the yyyyMMdd digits that
        // ReportFileName.getDateFromFileName parses back.
        String str = fill( Integer.toString( cal.get(Calendar.YEAR) ), 4 ) +
                        fill( Integer.toString( cal.get(Calendar.MONTH)+1 ), 2 ) + 
                        fill( Integer.toString( cal.get(Calendar.DAY_OF_MONTH ) ), 2 ) +
                        "_" + fill( Integer.toString( cal.get(Calendar.HOUR_OF_DAY) ), 2 ) +
                        "-" + fill( Integer.toString( cal.get(Calendar.MINUTE) ), 2 ) +
                        "-" + fill( Integer.toString( cal.get(Calendar.SECOND) ), 2 );
        return str;
    }

        public static String fill(String str, int letters) 
    {
        // Strings already at or above the width are returned unchanged, e.g. fill("12345", 4)
        // gives "12345".
        if (str.length() >= letters)
            return str;
        
        StringBuilder sb = new StringBuilder();
        // Pads with zeros on the left until the total reaches the width, e.g. fill("7", 2) gives
        // "07".
        while (sb.length() + str.length() < letters)
            sb.append("0");
        sb.append(str);
        return sb.toString();
    }
}
