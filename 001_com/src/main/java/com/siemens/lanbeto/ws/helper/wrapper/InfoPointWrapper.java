package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.infopoint.InfoPoint_Data;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataData;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnit;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitLaneImportance;
import com.siemens.lanbeto.ws.infopoint.InfoPoint_DataDataDisplayUnitType;
import com.siemens.lanbeto.ws.infopoint.State;
import com.siemens.lanbeto.ws.infopoint.Time;
import com.siemens.lanbeto.ws.infopoint.TrafficControlSignal;
import com.siemens.lanbeto.ws.infopoint.TrafficControlSignalCode;
import com.siemens.lanbeto.ws.infopoint.TrafficControlSignalContentType;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.axis.types.Id;
import org.apache.axis.types.UnsignedLong;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles the communications setting and reading machinery 
 * for the InfoPoint data. 
 * Description: see xsd of InfoPoint data.
 *  
 */
public class InfoPointWrapper extends InfoPoint_Data
    {
    // ---------------------------- Proprietaries ----------------------------
    static final private long serialVersionUID = -6853195733789713521L;
    // ---------------------------- InnerClasses ----------------------------
    /**
     * Possible switch reasons.
     */
    public class SwitchReason
        {
        /**
         * Plain string constants to pass as the switch reason to setData. The enclosing class is
         * not an enum and holds no value.
         */
        public static final String Timecontrolled = "Timecontrolled";
        public static final String Systemevent = "Systemevent";
        public static final String Manualcontrol = "Manualcontrol";
        /**
         * The value argument is discarded.
         */
        protected SwitchReason( String value ) {};
        }

    /**
     * Callsite for the DisplayUnit Type.
     */
    public class DisplayUnitType extends InfoPoint_DataDataDisplayUnitType
        {
        /**
         * The inner classes are non-static and have protected constructors. Instances therefore
         * need an enclosing InfoPointWrapper and can only be created from this package or from
         * subclasses.
         */
        protected DisplayUnitType( String type ) { super(type); };
        }

    /**
     * Callsite for the LaneImportance.
     */
    public class LaneImportance extends InfoPoint_DataDataDisplayUnitLaneImportance
        {
        protected LaneImportance( String type ) {super(type); };
        }

    /**
     * Callsite for the traffic control signal ContentType.
     */
    public class ContentType extends TrafficControlSignalContentType
        {
        protected ContentType( String type ) { super( type ); };
        }
    // ---------------------------- Class constants  ----------------------------
    public final static transient State STATE_OK = State.value1;
    /**
     * Readable aliases for the generated State values. Their meaning is given only by these names.
     */
    public final static transient State STATE_NOK = State.value2;
    public final static transient State STATE_POK = State.value3;
    public final static transient State STATE_UNKNOWN = State.value4;
    public final static transient State STATE_OFFLINE = State.value5;
    public final static transient State STATE_BUSY = State.value6;
    // ---------------------------- DataMembers ----------------------------
    /**
     * Logging for the messages.
     */
    transient private static Logger LOG = LoggerFactory.getLogger(InfoPointWrapper.class.getName());
    /**
     * This is needed to create the superclass DisplayUints in a quick manner, 
     * if several DisplayUints are used.
     */
    transient ArrayList<InfoPoint_DataDataDisplayUnit> m_ArrayListDisplayUnit = new ArrayList<InfoPoint_DataDataDisplayUnit>();
    
    // ---------------------------- addDisplayUnit ----------------------------
    /**
     * This creates a callsite per DisplayUnit in an InfoPoint_DataDataDisplayUnit. 
     * This is then added to the InfoPoint_Data
     * @param myType is new for any new Type; 
     * @param nLaneNr The selected Lane
     * @param myLaneImportance the importance of the lane
     * @param myState the state of the display unit
     */
    public void addDisplayUnit( InfoPoint_DataDataDisplayUnitType myType, 
                                  int nLaneNr,
                                  InfoPoint_DataDataDisplayUnitLaneImportance myLaneImportance,
                                  java.lang.String strAddInfo,
                                  TrafficControlSignalContentType myContentType,
                                  java.lang.String strContent,
                                  State myState
                                )
        {
        // Create a new DisplayUnit
        InfoPoint_DataDataDisplayUnit myDisplayUnit = new InfoPoint_DataDataDisplayUnit();
        // ------------- Give in all values -------------
        // DisplayUnit receives the Type
        myDisplayUnit.setType( myType );
        // Specify the Importance of the Lane
        myDisplayUnit.setLaneImportance( myLaneImportance );
        // The entries in a TrafficControlSignal
        // AddInfo is:    Additional information relating to the content type and the traffic control 
        //                signal content. If present, TrafficControlSignalCode should consist only 
        //                of one sign.
        // ContentType is Specification of the traffic control signal content.
        // TrafficControlSignalCode depends on the selected Content Type
        TrafficControlSignal myContent = new TrafficControlSignal();
        // The comment above states that Code should be a single sign when AddInfo is present; this
        // is not enforced here.
        myContent.setAddInfo( strAddInfo );
        myContent.setContentType( myContentType );        
        // The content string is wrapped as-is. Whatever the content type implies for the code is
        // left to the caller.
        myContent.setCode( new TrafficControlSignalCode( strContent ) );
        // The full traffic control signal
        myDisplayUnit.setContent( myContent );        
        // DisplayUnit receives the System State
        myDisplayUnit.setState( myState );
        // Specify the Importance of the Lane
        myDisplayUnit.setLaneImportance( myLaneImportance );        
        // Schedule: Increment the Display-ID, set it, save it for further control.
        // Display-ID ascending stepping!
        String strDisplayId = new String();
        // Display IDs are numbered from 1 using the list size before the add, so the third unit
        // gets "DisplayID3". The list only grows, so IDs stay unique and ascending within one
        // wrapper.
        strDisplayId = "DisplayID" + (m_ArrayListDisplayUnit.size() + 1);
        Id   myDisplayId = new Id( strDisplayId );
        myDisplayUnit.setDisplayId( myDisplayId );
            
        // Third, also enter the lane number.
        myDisplayUnit.setLaneNr ( new Integer( nLaneNr) );
        // ------------- Give in all values end -------------
        
        // ------- Entry into the messaging objects -------
        
        // Add one unit to the ArrayList, 
        m_ArrayListDisplayUnit.add( myDisplayUnit );
        // in consequence we need to copy all arraylist values & number to object.
        //
        // Build up a standard array; copy the ArrayList values
        int nArraySizeDisplayUnit = m_ArrayListDisplayUnit.size();
        // The whole array is rebuilt on every add, so the data always holds every unit added so
        // far, in insertion order.
        InfoPoint_DataDataDisplayUnit[] myaDisplayUnit = new InfoPoint_DataDataDisplayUnit[nArraySizeDisplayUnit];
        for( int i = 0; i < nArraySizeDisplayUnit; i++ )
            {
            myaDisplayUnit[i] = m_ArrayListDisplayUnit.get( i );
            }
        // copy the new array of DisplayUnits to the InfoPoint_Data
        InfoPoint_DataData myData = this.getData();
        // Without setData the unit is kept in the list but written nowhere, until the next
        // setData copies the list in.
        if ( myData == null)
            {
            // Logged only; the caller gets no indication of the failure.
            LOG.error("addDisplayUnit(): Could not find InfoPoint_DataData!!");
            }
        else
            {
            // Replaces the previous array on the data object with the full current list.
            myData.setDisplayUnit( myaDisplayUnit );            
            }
        }
    // ---------------------------- setData ----------------------------
    /**
     * This creates a callsite InfoPoint_DataData. 
     * This is then added to the InfoPoint_Data
     */
    public void setData( UnsignedLong cycle, Calendar ts, 
                         String mySwitchReason, 
                         State myState, 
                         String strAddInfo
                       )
        {
        // Create a new InfoPoint_DataData
        InfoPoint_DataData myData = new InfoPoint_DataData();
        // The DataID
        String strDataId = new String();
        // Every data block carries the same fixed ID "DataID".
        strDataId = "DataID";
        Id   myDataId = new Id( strDataId );
        // A new data object is built on each call; units already added are copied into it below.
        myData.setId( myDataId );    
        // ------------- The Time -------------
        Time myTime = new Time();
        myTime.setCycle( cycle );
        myTime.setTS( ts );
        // Add the callsite for the time
        myData.setTime( myTime );
        // ------------- The SwitchReason -------------
        myData.setSwitchReason( mySwitchReason );
        // ------------- ------------- -------------
        // State for the complete InfoPoint State
        myData.setState( myState );
        // ------------- The AddInfo information -------------
        myData.setAddInfo( strAddInfo );
        // ------------- Keep the DisplayUnits added so far -------------
        if ( !m_ArrayListDisplayUnit.isEmpty() )
            {
            myData.setDisplayUnit( m_ArrayListDisplayUnit.toArray( new InfoPoint_DataDataDisplayUnit[0] ) );
            }
        // ------------- ------------- -------------
            
        // ------- Entry into the messaging objects -------
        this.setData( myData );
        }
    
    }
