/*
 * Describes a region and subregion pair as a Jini lookup entry, and decides whether a request
 * region is served by a plugin region. A null field stands for the wildcard "*": the constructors
 * turn "*" into null, and toString turns null back into "*". To match, each side records which of
 * its fields are null as bit flags, the request side in the low two bits and the plugin side in
 * the next two; match adds the two codes and switches on the sum. Plugin regions are screened by
 * containsInvalidPluginRegion and request regions by isInvalidRequestRegion, because the shapes
 * they reject fall to the default branch of match and return false.
 */
package com.siemens.lanbeto.csc.gen.jini;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import net.jini.entry.AbstractEntry;
import net.jini.lookup.entry.ServiceControlled;

import org.apache.log4j.Logger;

/**
 * Traffic region is a jini description of the "real world" entity "region".
 * <P> represents a (1..*) instance region and sub region like (NRW, Aachen-Land)
 *
 * <P> another instance is simple (&asterisk;, &asterisk;) represents any signal controller
 */
public class TrafficRegion extends AbstractEntry implements ServiceControlled
{
    /**
     * Fixed serial version, so serialized entries stay compatible as long as the public fields
     * keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /** private logger reference to the Appendable Logger */
    private static final Logger log = Logger.getLogger(TrafficRegion.class);
  
    
    /** default traffic region
     * indicates the country part region.
     */
    public String m_name = null;
    
    /** default subregion
     * indicates the subcountry part region.
     * 
     * <P> on the top is region like country. then we have the subcountry regions.
     * <P> in Germany we 16 subcountry regions, which are jointly termed "Bundesländer"
     * <P> our vendor supports subcountry regions which are called "Regionalcode"s
     *
     */
    public String m_subregionName = null;
    
    /* some match case pattern in depending on the request and the plugin are wildcarded or not. */
    
    private static final int REQUEST_REGIONNAME_IS_WILDCARD                  = 0x0001;
    /**
     * Request flags use bits 0 and 1 and plugin flags use bits 2 and 3. A request code and a
     * plugin code therefore never overlap, and their sum, 0 to 15, identifies both sides at once.
     */
    private static final int REQUEST_SUBREGIONNAME_IS_WILDCARD               = 0x0002;
    private static final int PLUGIN_REGIONNAME_IS_WILDCARD                   = 0x0004;
    private static final int PLUGIN_SUBREGIONNAME_IS_WILDCARD                = 0x0008;

    
    /* uses the case that the request is absolutely expicit, but the plugin has wildcards,
     * in which case the matching is only depending on the region name matching. */

    private static final int MATCHCASE_REQ_AM_PLUGIN_AM                   = 0x0000 + 0x0000;
    /**
     * Each case constant is a request code plus a plugin code. For example, 0x0001 + 0x0002 = 3 is
     * a request with both fields null (1|2) against a fully explicit plugin (0).
     */
    private static final int MATCHCASE_REQ_WW_PLUGIN_AM                   = 0x0001 + 0x0002;
    /**
     * 8 is an explicit request (0) against a plugin whose subregion alone is null (8).
     */
    private static final int MATCHCASE_REQ_AM_PLUGIN_AW                   = 0x0000 + 0x0008;
    /**
     * 0x0001 + 0x000a = 11 = 3 + 8: a request with both fields null against a plugin with only its
     * subregion null.
     */
    private static final int MATCHCASE_REQ_WW_PLUGIN_AW                   = 0x0001 + 0x000a; // no error case !!!
    /**
     * 0x000c = 12 is an explicit request against a plugin with both fields null (4|8); the next
     * constant, 15, is 3 + 12.
     */
    private static final int MATCHCASE_REQ_AM_PLUGIN_WW                   = 0x0000 + 0x000c; // no error case !!!
    private static final int MATCHCASE_REQ_WW_PLUGIN_WW                   = 0x0001 + 0x000e; // no error case !!!

    
    /** public default constructor.
     * (required by the serializing gladiator).
     */
    public TrafficRegion()
    {
        // do nothing.
    }    
    
    /** constructor for region with name but wildcarded subregion.
     * 
     * @param regionName name of this region
     */
    public TrafficRegion( String regionName)
    {
        // Passing null leaves the subregion null, which the rest of the class reads as a wildcard,
        // so this equals TrafficRegion(regionName, "*").
        this( regionName, null);
    }
    
    
    /** main constructor comes with explicit region and subregion values.
     * 
     * @param regionName name of this region (counts as the region name)
     * @param subregionName name of this subregion.
     */
    public TrafficRegion( String    regionName, String subregionName)
    {
        // Only the exact string "*" becomes null; null stays null. An empty string is kept as "",
        // which is non-null and so counts as explicit in match; both validators reject it for that
        // reason.
        m_name          = ("*".equals( regionName   )) ? null : regionName;
        m_subregionName = ("*".equals( subregionName)) ? null : subregionName;
    }
    
    /** constructor for traffic region depending on XPath expression.
     * 
     * not implemented: the XPath expression is ignored and both region names stay wildcarded.
     *
     * @param  trafficRegionXPath XPath expression with default root "/region".
     * 
     * @throws OperationFailedException declared for parse failures.
     */
    public TrafficRegion( CaXPath trafficRegionXPath)
    throws OperationFailedException
    {
        new UnsupportedOperationException( "Not yet implemented");
    }
    
    
    
    /**
     * handles wildcard matching.
     * <P> Because every traffic region contains particular wildcards we have several possible states.
     * <ul>
     *  <li><B>VALID   MATCHING STATE A-A</B> the plugin traffic region could be a wildcard but the request traffic region is not.
     *      Then the request traffic region matches, if the regionname is the same as the plugin regionname.</li>
     *  <li><B>VALID   MATCHING STATE W-A</B> the plugin traffic region could be a wildcard, the request traffic region as well.
     *      Then the requests traffic region always matches (belonging to any region name defined in the plugin).</li>
     *  <li><B>VALID   MATCHING STATE W-W</B> the plugin traffic region could be a wildcard but the request traffic region as well.
     *      Then the requests traffic region always matches (belonging to any region name defined in the plugin).</li>
     *  <li><B>IN-VALID MATCHING STATE A-W</B> s. {@link #isInvalidRequestRegion()} for details,</li>
     *  <li><B>COULD NOT OCCUR HERE</B></li>
     * </ul>
     * 
     * <P> See under matchcase.
     *
     * @param pluginTrafficRegion the traffic region specified in the plugin side, which might include wildcards.
     * @return true if this traffic region (expected to be used by the client-side, e.g. user region) matches the specified traffic region
     */      
    public boolean match( TrafficRegion pluginTrafficRegion)
    {
        /* request traffic region must not be null (also not as a wildcard) */
        int currentMatchingCase = this.getRequestMatchingCase() + pluginTrafficRegion.getPluginMatchingCase();
        
        // Example: request ("NRW", "Aachen") gives 0 and plugin ("NRW", null) gives 8, so the sum
        // 8 selects the name-only comparison. A null pluginTrafficRegion throws
        // NullPointerException when its code is computed.
        switch ( currentMatchingCase) {
        
             // Both sides are fully explicit here, so all four fields are non-null and equals
             // cannot throw; region and subregion must both be equal.
             case MATCHCASE_REQ_AM_PLUGIN_AM:
                 return (this.m_name.equals( pluginTrafficRegion.m_name) &&
                         this.m_subregionName.equals( pluginTrafficRegion.m_subregionName)) ? true : false;
                 
             // The plugin accepts any subregion of its region, so only the names are compared and
             // the request subregion is ignored.
             case MATCHCASE_REQ_AM_PLUGIN_AW:
                 return (this.m_name.equals( pluginTrafficRegion.m_name));
                 
             // A request with both fields null matches every plugin shape listed here, and a
             // plugin with both fields null matches every explicit request.
             case MATCHCASE_REQ_WW_PLUGIN_AM:
             case MATCHCASE_REQ_WW_PLUGIN_AW:
             case MATCHCASE_REQ_AM_PLUGIN_WW:
             case MATCHCASE_REQ_WW_PLUGIN_WW:
                 /* at least by definition request region always matches. */
                 return true;
                 
             // Reached when exactly one request field is null, or when the plugin name alone is
             // null. Example: request ("NRW", null) gives 2 against an explicit plugin's 0, and 2
             // is no case constant, so the pair is logged and rejected.
             default:
                 log.fatal("Invalid traffic region in use requestRegion=" + this+ " pluginRegion=" + pluginTrafficRegion);
                 return false;
         }
        
    }    
    
    /**
     * toString implementation.
     *  
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Prints null fields as "*", the inverse of the constructor mapping; e.g. new
        // TrafficRegion("NRW") prints Region(NRW, *).
        return "Region(" + ((m_name          == null) ? "*" : m_name         ) + ", " + 
                           ((m_subregionName == null) ? "*" : m_subregionName) + ")";
    }
    
    
    /**
     * for both traffic regions (name and subregion name) verifies whether the name contains at least a wildcard or not
     *
     * @return true if one traffic region (name and subname) contains a wildcard; false if this region has no wildcard
     */
    public boolean containsWildcard()
    {
        // True when either field is null; a region holding "" counts as having no wildcard.
        return ((m_name == null) || (m_subregionName == null));
    }
    
    
    /** verifies whether the plugin regions are valid or not.
     * 
     * on the plugin side a wildcarded region name (" &asterisk;") with an explicit subregion name is invalid,
     * as are empty region or subregion names.
     *
     * @param pluginRegions plugin array to be checked.
     * 
     * @return true if there is an invalid region in the set, false otherwise.
     */
    public static boolean containsInvalidPluginRegion( TrafficRegion []pluginRegions)
    {
        // An empty array yields false, while a null array or null element throws
        // NullPointerException. The scan stops at the first invalid region, so only that one is
        // logged.
        for( int i=0; i<pluginRegions.length; i++)
        {
            TrafficRegion pluginRegion = pluginRegions[i];
            // Evaluated as (name null and subregion non-null) or either field equal to "". So for
            // a plugin, both fields null or only the subregion null pass as valid.
            if ( (pluginRegion.m_name == null) && (pluginRegion.m_subregionName != null) || 
                 ("" .equals( pluginRegion.m_name) ||
                  "" .equals( pluginRegion.m_subregionName))) {
                log.fatal("Invalid plugin region in use " + pluginRegion);
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * check on the request side traffic region. 
     * only in the set { (explicit, explicit), (wildcard, wildcard)} combinations are valid. 
     * (explicit, wildcard) or vice versa are invalid cases.
     *
     * @return true if this region is invalid (empty strings in both cases are invalid), false otherwise.
     */
    public boolean isInvalidRequestRegion()
    {
        // Only two request shapes are valid: both fields null, or both non-empty. For example,
        // ("NRW", null) fails the second clause and ("", "x") the last, while (null, null) passes
        // every clause.
        if ( (m_name == null) && (m_subregionName != null) || 
             (m_name != null) && (m_subregionName == null) ||
             ( ("" .equals( m_name)) ||
               ("" .equals( m_subregionName)))) 
        {
            log.fatal("Invalid request region in use " + this);
            return true;
        }
        return false;
    }
    
    
    /**
     * uses the match( otherTrafficRegion) and solves the wildcard problem.
     * 
     * see the wildcard matching at match( otherTrafficRegion)
     * - as a reminder, consider here only the matching cases on valid matching states of type A-A, W-W, and W-A .
     * - invalid matching cases W-A were already verified for the plugin traffic regions individually,
     *   while the request traffic regions were already verified during the actual request process.  
     *
     * @param sptRegions the set of traffic regions as they were defined by the plug-in 
     * 
     * @return true if any of the set of traffic regions are matched by this region.
     */
    public boolean matchOneOf( TrafficRegion []sptRegions)
    {
        // Returns at the first plugin region that matches, so later regions are never examined. An
        // empty array yields false and a null one throws NullPointerException.
        for( int i=0; i<sptRegions.length; i++) {
            TrafficRegion sptRegion = sptRegions[i];
            if ( this.match( sptRegion))
               return true;
        }
        return false;
    }
    
    
    /**
     * this request traffic region has two main components: m_name and m_subregionName,
     * which both could be wildcarded. the resulting three cases of wildcarding of this request
     * region will be represented within the nibble of the returning integer value.
     * <P> one position failing (A) or wildcarding (W) decides for the heuristic on the matching case,
     * the actual matching happens adaptively within {@link #match(TrafficRegion)}.
     * 
     * @return returns the matching case as integer, which could be
     * <ul>
     *   <li><B>A-A</B> if the m_name is explicit, also the m_subregionName;</li>
     *   <li><B>W-A</B> if the m_name is not specified, but the m_subregionName is;</li>
     *   <li><B>W-W</B> if the m_name is not specified, also the m_subregionName.</li>
     *   <li><B>A-W</B> if the m_name is specified, but the subregionName is not. <BR> this case is a matching error, which is decided by the caller.</li>
     * </ul>
     */
    private int getRequestMatchingCase()
    {
        /* this matching case must be built from the defined elements/wildcards within m_name and m_subregionName. */
        int matchingCase = 0;

        // Bits are OR-ed into 0, so the result is 0 to 3: 1 for a null name, 2 for a null
        // subregion, 3 for both.
        if ( null == m_name) 
             matchingCase |= REQUEST_REGIONNAME_IS_WILDCARD;
        
        if ( null == m_subregionName)
             matchingCase |= REQUEST_SUBREGIONNAME_IS_WILDCARD;
        
        return matchingCase;
    }

    
    /**
     * this plugin traffic region has two main components: m_name and m_subregionName,
     * which both could be wildcarded. the wildcarding of this plugin region is represented
     * within the upper bits of the returning nibble.
     * <P> the actual matching happens adaptively within {@link #match(TrafficRegion)}.
     *
     * @return returns the matching case as integer built from the plugin wildcard flags.
     */
    private int getPluginMatchingCase()
    {
        /* this matching case must be built from the defined elemets/wildcards within m_name and m_subregionName. */
        int matchingCase = 0;
        
        // Same test as the request side but with bits 4 and 8, giving 0, 4, 8 or 12, so adding it
        // to a request code never carries into the request bits.
        if ( null == m_name)
             matchingCase |= PLUGIN_REGIONNAME_IS_WILDCARD;
        
        if ( null == m_subregionName)
             matchingCase |= PLUGIN_SUBREGIONNAME_IS_WILDCARD;

        return matchingCase;
    }

}
