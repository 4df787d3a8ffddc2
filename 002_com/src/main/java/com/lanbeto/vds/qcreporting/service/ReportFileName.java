/*
 * Converts between report dates and the file and directory names used for generated reports.
 * getFileNameFromDate builds "<name>_<yyyyMMdd_00-00-00>_-_<yyyyMMdd_23-59-59>.pdf" from a date
 * through StringUtil. getDateFromFileName reads the yyyyMMdd part back out of such a name.
 * getAndCreateCompletePathPrefixFromDate builds and creates a year/month directory under a target
 * directory.
 */
package com.lanbeto.vds.qcreporting.service;

import java.io.File;
import java.util.Calendar;

import org.apache.log4j.Logger;

public class ReportFileName 
{
    private static final Logger log = Logger.getLogger( ReportFileName.class );

    public static Calendar getDateFromFileName( String ReportName, String FileName )
    {
        // The name needs one separator character and eight date digits after the report name, e.g.
        // report name "sys" (3 chars) requires at least 12 characters; shorter names return null.
        if( FileName.length() < ReportName.length() + 9 ) return null;
        
        // Skips the report name plus one separator character, so the date digits start at index
        // ReportName.length() + 1.
        String str = FileName.substring( ReportName.length() + 1 );
        String year = str.substring( 0, 4 );
        String month = str.substring( 4,6 );
        String day = str.substring( 6,8 );
        int i_year, i_month, i_day;
        try {
            i_year = Integer.parseInt( year );
            i_month = Integer.parseInt( month );
            i_day = Integer.parseInt( day );
        } catch( NumberFormatException nfe ) {
            return null;
        }
        
        // Only the month and day ranges are checked; a non-numeric field has already returned null
        // above.
        if( i_month < 1 || i_month > 12 ) return null;
        if( i_day < 1 || i_day > 31 ) return null;
        
        Calendar cal = Calendar.getInstance();
        cal.set( Calendar.YEAR, i_year );
        cal.set( Calendar.MONTH, i_month-1 );  //-1 -> January = 0
        cal.set( Calendar.DAY_OF_MONTH, i_day );
        
        return cal;
    }

    public static String getFileNameFromDate(String ReportName, Calendar Date)
    {
        // Works on a copy so the caller's Calendar is not modified by the hour/minute/second
        // changes below.
        Calendar d = Calendar.getInstance();
        d.setTimeInMillis( Date.getTimeInMillis() );

        StringBuilder sb = new StringBuilder();
        sb.append( ReportName );
        sb.append( "_" );
        // The start and end stamps share the date and differ only in time, so the name covers the
        // whole day from 00:00:00 to 23:59:59.
        d.set( Calendar.HOUR_OF_DAY, 0 );
        d.set( Calendar.MINUTE, 0 );
        d.set( Calendar.SECOND, 0 );
        sb.append( StringUtil.convertCalToString( d ) );
        sb.append( "_-_" );
        d.set( Calendar.HOUR_OF_DAY, 23 );
        d.set( Calendar.MINUTE, 59 );
        d.set( Calendar.SECOND, 59 );
        sb.append( StringUtil.convertCalToString( d ) );
        sb.append( ".pdf" );
        return sb.toString();
    }
    
    
    /**
     * @throws ReportGenerationException
     *          if report directory creation fails
     */
    public static String getAndCreateCompletePathPrefixFromDate( String TargetDir, Calendar Date )
            throws ReportGenerationException
    {
        // Builds TargetDir/yyyy/MM with zero padding and a one-based month, e.g. Calendar.MONTH 2
        // gives "03".
        String target = TargetDir + 
                                System.getProperty("file.separator") +
                                StringUtil.fill( Integer.toString( Date.get( Calendar.YEAR ) ), 4 ) + 
                                System.getProperty( "file.separator" ) + 
                                StringUtil.fill( Integer.toString( Date.get( Calendar.MONTH ) + 1 ), 2 );
        File f = new File( target );
        // mkdirs also creates missing parent directories; a path that already exists is returned
        // without further checks.
        if( !f.exists() && !f.mkdirs() ) {
            String error = "Failed to create directory " + f.getAbsolutePath();
            log.error( error );
            throw new ReportGenerationException( error );
        }
        return f.getAbsolutePath();
    }

    
}
