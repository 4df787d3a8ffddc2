package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.protokoll.IdentifierType;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionCfg;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionCfgType;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionOnOff;

import org.apache.axis.types.NMToken;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The wrapper with specific constants and methods for IntersectionCfg.
 * These functions ... 
 *      ... hide the quite complicated class behind methods that can be used in a simple manner.
 *      ... support an abstract handling of the any entry.        
 */
public class IntersectionCfgWrapper extends IntersectionCfg
    {
	/**
	 * Used only to report rejected off conditions.
	 */
	private static transient Log log = LogFactory.getLog(IntersectionCfgWrapper.class.getName()); 
	
	public class IntersectionOnOffWrapper extends IntersectionOnOff
		{
		/**
		 * A non-static inner class with a protected constructor, so instances require an enclosing
		 * IntersectionCfgWrapper.
		 */
		protected IntersectionOnOffWrapper(String value) {super(value);};
		}
	
    // ---------------------------- ClassConst ----------------------------  
	
    /**
     * This is used to create the first correct parts of a Command in the mgs.
     */
    public final static String intersectionShortIdentifier = "K";
    
    // ---------------------------- Constructor ----------------------------
    /**
     * Our alternative constructor to the automatically created one. 
     * (Easy to handle.)    
     * @param nNumber Number of the intersection
     * @param strShortName Shortname of the intersection
     * @param lCfgVersion The configuration version
     * @param strIdentifier Identifier of the fielddevice
     */
    public IntersectionCfgWrapper( int nNumber, String strShortName,
                            String lCfgVersion, 
                            String strIdentifier )
        {
        // ---- first: the intersectionNumber
        // and the cfgVersion number 
        setCfgVersion( lCfgVersion );
        // use the proposed Number. 
        setNumber( nNumber );
        
        // ---- second: handle the ident
        // Generate the data for FielddeviceIdentifier
        IdentifierType myIdentifierType = new IdentifierType();
        // The identifier is carried as an XML name token, so it must contain name characters only,
        // e.g. no spaces.
        myIdentifierType.setIdent( new NMToken( strIdentifier ) );
        setFielddeviceIdentifier( myIdentifierType );
        
        // ---- third: the intersection short name
        setShortName( strShortName );
        }
    
	/**
	 * Adds an Intersection.Type to the Intersection
	 * @param myIntersectionCfgType
	 */
	@Override
	public void setType(IntersectionCfgType myIntersectionCfgType)
		{
		// Only delegates to the generated setter.
		super.setType(myIntersectionCfgType);
		}
	    
	/**
	 * Adds an OffCondition to the intersection.
	 * @param myIntersectionOnOff the condition for switching off 
	 * the trafficlight
	 * @return true if the condition was added
	 */
	public boolean addOffCondition( IntersectionOnOff myIntersectionOnOff )
	    {
		// Goes through the string form so that a typed condition passes the same parsing and size
		// limit. A null argument throws a NullPointerException here.
		return addOffConditionAsString( myIntersectionOnOff.toString() );
	    }
    /**
     * Adds an OffCondition, given as String, to the intersection.
     * @param strOffCondition A String which describes the condition for switching off 
     * the trafficlight
     * @return true if the condition was added, false if it is not valid
     * or the maximum number of conditions is reached
     */
    public boolean addOffConditionAsString( String strOffCondition )
        {
        // -------------- 1. create stuff --------------
        // Check for the existance of an older offCondition
        IntersectionOnOff[] myaOrgIntersectionOnOff = getOffCondition();
        // The new array of IntersectionOnOff
        IntersectionOnOff[] myaNewIntersectionOnOff;
        // Generate the dedicated enum
        IntersectionOnOff myNewIntersectionOnOff;
        try {
			// An unknown string raises IllegalArgumentException. The method then returns false and
			// leaves the existing conditions untouched.
			myNewIntersectionOnOff = IntersectionOnOff.fromString( strOffCondition );
		} catch (IllegalArgumentException e) {
			log.error( "addOffConditionAsString() failed: String OffCondition=\"" 
					+ strOffCondition + "\" is not valid" );
			return false;
		}
        int newSize;
        // Check for the existance of an older one.
        if (myaOrgIntersectionOnOff == null )
            {
            // No OffConditions found.
            // Only the new one.
            newSize = 1;
            }
        else
            {
            // Duplicates are not checked, so the same condition can be added more than once.
            newSize = myaOrgIntersectionOnOff.length + 1;
            }
        // Max. Size of OffCondition
        int nMaxSize = 4;
        // Safety against overwriting other data.
        if (newSize > nMaxSize )
            {
            // At most four conditions are allowed. With four already present, a fifth is rejected
            // and the array stays unchanged.
            log.error( "addOffConditionAsString() failed: MaxSize=\"" 
                    + nMaxSize + "\"" );
            return false;
            }
        
        // -------------- 2. Add the conditions --------------
        // Create the new array.
        myaNewIntersectionOnOff = new IntersectionOnOff[newSize];
        // Copy the old conditions 
        for (int i = 0; i < newSize - 1; i++)
            {
            // Fill in old intersection Off->On;
            // newSize IS found always >= 1) 
            myaNewIntersectionOnOff[i] = myaOrgIntersectionOnOff[i];
            }
        // Add the new one to the array
        // Fill this one in last Position
        myaNewIntersectionOnOff[newSize - 1] = myNewIntersectionOnOff;
        // -------------- 3. Copy array to the setter --------------    
        // Copy the new Array to 
        this.setOffCondition( myaNewIntersectionOnOff );
        // The new condition is appended last, so the order in which conditions were added is
        // preserved.
        return true;    
        }
    // ---------------------------- createCMDIdentPrefix ----------------------------
    /**
     * The method creates the necessary Items for the beginning of a CMD.
     * @param intersectionIdentNumber Intersection-Number    
     * @return Concatinated String of the short Identifier of the IntersectionCfgWrapper 
     * (defined here) and the Intersection Number.
     */
    public static String createCMDIdentPrefix(int intersectionIdentNumber)
        {
        // join intersectionShortIdentifier-K and the number
        return CommonWrapper.createCMDIdentPrefix(intersectionShortIdentifier, intersectionIdentNumber);
        }
    // ---------------------------- getIntersectionNumberFromIdentPrefix ----------------------------
    /**
     * Reads the intersection number following the short identifier out of the ident prefix.
     * @return -1 (CommonWrapper.INVALID_NUMBER), if the number could not be read out, 
     * or the read one.
     */
    public static int getIntersectionNumberFromIdentPrefix(String strIdentPrefix)
        {
        // -------------- Var --------------
        int nIntersectionNumber = CommonWrapper.getNumberFromIdentPrefix(intersectionShortIdentifier, strIdentPrefix);
        // Pairs with createCMDIdentPrefix. For example, createCMDIdentPrefix(80) gives "K80",
        // which this reads back as 80. A prefix without "K", or with nothing after it, gives -1.
        return nIntersectionNumber;        
        }
    // ----------------------------------------------------------------------
    }
