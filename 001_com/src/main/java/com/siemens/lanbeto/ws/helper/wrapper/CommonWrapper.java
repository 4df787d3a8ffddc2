package com.siemens.lanbeto.ws.helper.wrapper;

/**
 * Hier werden die Hilfsfunktionen für die DWS-Wrapper zusammen gefasst
 */
public class CommonWrapper 
	{
	/**
	 * Invalid Nummer bei der Analyse. Entspricht einem Instabilen CMD-Prefix, bzw. unmöglichen Identifier.
	 */
	public static final transient int INVALID_NUMBER = -1;

	   // ---------------------------- createCMDIdentPrefix ----------------------------
	    /**
	     * Die Methode erzeugt den notwendigen CMD-Identifier-Prefix.
	    * @param strIdentPrefix Prefix: z.B. FD
        * @param nNumberFD Nummer, die an den Prefix angehaengt wird
	    * @return der konkatinierte String aus "strIdentPrefix" und "nNumberFD"
	    */
	    public static String createCMDIdentPrefix(String strIdentPrefix, int nNumberFD)
	        {
	        // fuege Prefix und Nummer zusammen
	        return strIdentPrefix + nNumberFD;
	        }

	    // ---------------------------- getNumberFromIdentPrefix ----------------------------
	    /**
	     * Die Methode liest Nummer aus CmdIdentPrefix aus.
	    * @param strShortIdentifier Ein ShortIdentifier: z.B. "K"
	     * @param strIdentPrefix Ein CMD IdentPrefix ( Entspricht der Intersection-Nummer).
	     * Erwartet: Nach dem ShortIdentifier folgt die Nummer (Bsp.: "K80" entspricht "80")
	     * @return -1 (INVALID_NUMBER), wenn Nummer nicht erfolgreich rausgelesen wird
	    * oder die rausgelesene Nummer.
	     */
	    public static int getNumberFromIdentPrefix(String strShortIdentifier, String strIdentPrefix)
	        {
	        // -------------- Var --------------
	        int nIntersectionNumber;
	        // -------------- 1. ---------------
	        // Ueberpruefe Eingangsparameter
	        if ( (strShortIdentifier == null) || (strIdentPrefix == null) )
	            {
	            // Give up 
	            nIntersectionNumber = INVALID_NUMBER;
	            }
	        else
	            {
	            // Suche Position des ShortIdentifiers im String
	            int nIndex = strIdentPrefix.indexOf(strShortIdentifier);
	            // The first occurrence of the short identifier anywhere in the string is used. For
	            // example, "XK80" with "K" still yields 80. An empty short identifier matches at
	            // index 0, so the whole prefix is parsed.
	            if (nIndex == -1)
	                {
	                nIntersectionNumber = INVALID_NUMBER;
	                }
	            else
	                {
	                // Springe um die ShortIdentifier-Länge weiter
	                nIndex += strShortIdentifier.length();
	                // The identifier is present but nothing follows it, e.g. "K" alone.
	                if ( nIndex >= strIdentPrefix.length() )
	                    {
	                    nIntersectionNumber = INVALID_NUMBER;                    
	                    }
	                else
	                    {
	                    // Kopiere nun die Zahl-Strings
	                    String strIntersectionNumber = strIdentPrefix.substring(nIndex);
	                    //
	                    try
	                        {
	                        // Everything after the identifier must parse as an int. "K80" gives
	                        // 80, while "K80a" or a value beyond int range gives -1. "K-1" parses
	                        // to -1 and cannot be told apart from INVALID_NUMBER.
	                        nIntersectionNumber = Integer.parseInt(strIntersectionNumber);
	                        }
	                    catch (Exception e)
	                        {
	                        // Give up
	                        e.printStackTrace();
	                        // The stack trace is printed, but the exception is not passed on;
	                        // callers only see -1.
	                        nIntersectionNumber = INVALID_NUMBER;                            
	                        }
	                    }
	                }
	            }
	        return nIntersectionNumber;        
	        }
	    // ----------------------------------------
	}
