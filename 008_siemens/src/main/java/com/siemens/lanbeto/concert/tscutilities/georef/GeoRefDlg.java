package com.siemens.lanbeto.concert.tscutilities.georef;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefField;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLRoad;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers that insert the georef panel into a dialog response and convert control info,
 * direction and geo type codes to and from strings.
 */
@SuppressWarnings("deprecation")
public final class GeoRefDlg {

    /**
     * These are plain result codes, not bit flags.
     */
    public static final int ERROR_SUCCESS = 1;

    public static final int ERROR_CANCEL = 2;

    public static final int ERROR_FAILURE = 3;

    public static final int ERROR_BUSY = 4;

    public static final int ERROR_GIS_NOT_STARTED = 5;

    /** no modes allowed: no network reference icon in table. */
    public static final int MODE_UNDEFINED = 0;

    /** point allowed. */
    public static final int MODE_POINT = 1;

    /** polyline allowed. */
    public static final int MODE_LINE = 2;

    /** area allowed. */
    public static final int MODE_AREA = 4;

    /** network reference by roadname allowed. */
    public static final int MODE_ROADS = 8;

    /** network reference by linkid allowed. */
    public static final int MODE_LINKS = 16;

    /** select a predefined area. */
    public static final int MODE_PREDEFINED = 32;

    /** network reference by netmatch allowed. */
    public static final int MODE_NETMATCH = 64;

    /** network reference by netlink allowed. */
    public static final int MODE_NETLINKS = 128;

    /** ellipse allowed. */
    public static final int MODE_ELLIPSE = 256;

    /** first road of georef is master. */
    public static final int ROAD_INFO_MASTER = 1;

    /** first road of georef is valid. */
    public static final int ROAD_INFO_VALID = 2;

    /** first polyline of georef is master. */
    public static final int POLYLINE_INFO_MASTER = 4;

    /** first polyline of georef is valid. */
    public static final int POLYLINE_INFO_VALID = 8;

    /** first linkid of georef is master. */
    public static final int LINKID_INFO_MASTER = 16;

    /** first linkid of georef is valid. */
    public static final int LINKID_INFO_VALID = 32;

    /** like MODE_NETLINKS, with property "Kind of distance" = from. */
    public static final int KIND_OF_DISTANCE_FROM = 64;

    /** like MODE_NETLINKS, with property "Kind of distance" = to. */
    public static final int KIND_OF_DISTANCE_TO = 128;

    /** only allows to see All_Visualizations. */
    public static final int BITMASK_ONLY_VISUALIZATION_COORDINATES = 256;

    /** hide in GIS. */
    public static final int BITMASK_HIDE_IN_GIS = 512;

    /** for picture and video: single direction. */
    public static final int DIRECTION_SINGLE = 5;

    /** for picture and video: both directions. */
    public static final int DIRECTION_BOTH = 6;

    /** internal name of the panel. */
    public static final String PANEL_NAME = "GeoRefPanel";

    /** the logger. */
    private static final Logger LOG = LoggerFactory.getLogger(GeoRefDlg.class.getName());

    /** re data for georef dialog. */
    private static final String GIS_OP = "GeoRefOp";

    /** re data for georef dialog. */
    private static final String GIS_SEQ = "GeoRef";

    /** nls proejct. */
    public static final String NLS_PROJECT_CONTROL_DRIVER = "objectdialog";

    /** nls resource. */
    public static final String NLS_RESOURCE_CONTROL_DRIVER = "objectdialog";

    /**
     * Container class for the result of the dialog.
     */
    public static class GeoRefRet {
        /** GeoRef calculated in dlg. */
        private final XMLGeoRef geoRef;
        /** Visualization flag. */
        private final boolean isVisualize;
        /** VersionInfo for TscDatabase. */
        private final String versionInfo;
        /** Chosen city. */
        private final String city;
        /** Chosen district. */
        private final String district;
        /** Change flag. TRUE if the result changed. */
        private final boolean changed;

        /**
         * @param georef geo reference
         * @param isVisualize if georef is a visualization
         * @param versionInfo version information
         * @param city the city
         * @param district the district
         * @param changed changed?
         */
        public GeoRefRet(final XMLGeoRef georef, final boolean isVisualize, final String versionInfo, final String city,
                final String district, final boolean changed) {
            // References are stored as passed; the holder is immutable only in its own fields.
            this.geoRef = georef;
            this.isVisualize = isVisualize;
            this.versionInfo = versionInfo;
            this.city = city;
            this.district = district;
            this.changed = changed;
        }

        public XMLGeoRef getGeoRef() {
            return geoRef;
        }

        public boolean isVisualize() {
            return isVisualize;
        }

        public String getVersionInfo() {
            return versionInfo;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public boolean isChanged() {
            return changed;
        }

        /**
         * Scans every GeoRefField array element and returns the first non-empty Road text. Returns
         * null if there is no georef, no field, no element array, or no non-empty road.
         */
        public String getFirstStreet() {
            if (geoRef == null) {
                return null;
            }
            XMLGeoRefField geoRefField = geoRef.getFirstGeoRefField(false);
            if (geoRefField != null && !geoRefField.isNull()) {
                XMLGeoRefFieldArrElem[] allGeoRefFieldArrElem = geoRefField.getAllGeoRefFieldArrElem();
                if (allGeoRefFieldArrElem == null) {
                    return null;
                }
                for (XMLGeoRefFieldArrElem geoRefFieldArrElem : allGeoRefFieldArrElem) {
                    XMLRoad xmlRoad = geoRefFieldArrElem.getFirstRoad(false);
                    if (xmlRoad != null && !xmlRoad.isNull()) {
                        String road = xmlRoad.getText();
                        if (road != null && road.length() > 0) {
                            return road;
                        }
                    }
                }
            } else {
                return null;
            }
            return null;
        }
    }

    /**
     * Internal constructor.
     */
    private GeoRefDlg() {
    }

    /**
     * insert dialog into xml.
     * @param response The response the dialog are inserted in.
     * @param panelFrame Panel name where tables can be found for buttons.
     * @param language The language for the Dialog.
     * @param country The country for the Dialog.
     * @param readOnly If the dialog should be readonly.
     * @param city the city or null if not in geo mode
     * @param district the district or null if not in geo mode
     * @param visualize visualize geo refs.
     * @param geoRef the initial georeferences.
     * @param allowedModes the allowed modes. It is a combination of the MODE_* Modes.
     * @param unitType type of the unit.
     * @param unitSubtype subtype of the unit.
     * @param objectTypeId object type id of the re.
     */
    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language,
            final String country, final boolean readOnly, final String city, final String district,
            final boolean visualize, final XMLGeoRef geoRef, final int allowedModes, final String unitType,
            final String unitSubtype, final String objectTypeId) {
        // editableVisualization is false here.
        initPanel(response, panelFrame, language, country, readOnly, city, district, visualize, geoRef, allowedModes,
                unitType, unitSubtype, objectTypeId, false);
    }

    /**
     * insert dialog into xml.
     * @param response The response the dialog are inserted in.
     * @param panelFrame Panel name where tables can be found for buttons.
     * @param language The language for the Dialog.
     * @param country The country for the Dialog.
     * @param readOnly If the dialog should be readonly.
     * @param city the city or null if not in geo mode
     * @param district the district or null if not in geo mode
     * @param visualize True if geo references should be handled as visualization geo references.
     * @param geoRef the initial georeferences.
     * @param allowedModes the allowed modes. It is a combination of the MODE_* Modes.
     * @param unitType type of the unit.
     * @param unitSubtype subtype of the unit.
     * @param objectTypeId object type id of the re.
     * @param editableVisualization True if the user should be able to edit visualization geo references.
     */
    @Deprecated
    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language,
            final String country, final boolean readOnly, final String city, final String district,
            final boolean visualize, final XMLGeoRef geoRef, final int allowedModes, final String unitType,
            final String unitSubtype, final String objectTypeId, final boolean editableVisualization,
            final String objectId) {
        // The visualize flag becomes editVisualizations, and the permissions are always the fixed
        // string "Basic_Visualize".
        initPanel(response, panelFrame, language, country, readOnly, city, district, visualize, geoRef, allowedModes,
                unitType, unitSubtype, objectTypeId, editableVisualization, objectId,
                "Basic_Visualize");
    }

    /**
     * Adds to the given {@link XMLResponse} an {@link XMLPanel} with a GIS dialog. The panel consists of a
     * {@link XMLTable} with georeferences and a preview area visualizing these georeferences. It can be edited with
     * buttons below the table.
     * @param response The response to extend with a GIS dialog panel.
     * @param panelFrame The frame where the {@link XMLTable} is located. This table is needed to enable/disable the
     *        buttons below the table.
     * @param language The language of the GIS dialog strings.
     * @param country The country of the GIS dialog strings.
     * @param readOnly <code>true</code> if the GIS dialog should be disabled (read only mode), otherwise
     *        <code>false</code> (editable mode).
     * @param city The city to visualize in the preview area.
     * @param district the district to visualize in the preview area.
     * @param editVisualizations <code>true</code> if the georeferences should be handled as visualization
     *        georeferences.
     * @param geoRef The currently set or <code>null</code> georeference.
     * @param allowedModes Bitmask of the allowed modes to make a georeference. The modes found in
     *        {@link GeoRefOp.GeoRefInfo} are valid. If none is set (0) the GIS dialog is disabled.
     * @param unitType The unit type of the object.
     * @param unitSubtype The unit subtype.
     * @param objectTypeId The object type id of the object attached to the georeferences.
     * @param objectId The object id of the object attached to the georeference.
     * @param permissions The set of access permissions.
     */
    public static void initPanel(final XMLResponse response,
                                 final XMLPanel panelFrame,
                                 final String language,
                                 final String country,
                                 final boolean readOnly,
                                 final String city,
                                 final String district,
                                 final boolean editVisualizations,
                                 final XMLGeoRef geoRef,
                                 final int allowedModes,
                                 final String unitType,
                                 final String unitSubtype,
                                 final String objectTypeId,
                                 final boolean editableVisualization,
                                 final String objectId,
                                 final String permissions) {
		// is the dialog already initialized (GeoRefOp accessible via relation)?
		XMLDialogData ddres = response.getFirstDialogExchangeResponse( true ).getFirstDialogData( true );
		// A frame named PANEL_NAME in the dialog data marks an earlier call, so a second call on
		// the same response adds nothing.
		XMLFrame findFrame = ddres.findFrame( "name", PANEL_NAME );
		if( findFrame != null && !findFrame.isNull() ) {
			LOG.debug( "GIS: initPanel already called" );
			return;
		}

        // read the layout for the geo ref panel from the object dialog description
        File cfgDir = Application.getCfgDir( Application.Root.APP );
        // The layout is read on every call from <cfg>/tscd/ObjectDialog.tscd.xml.
        File nlsDir = Application.getNlsDir( Application.Root.APP );
        File tscDir = new File( cfgDir, "tscd" );
        File objDlg = new File( tscDir, "ObjectDialog.tscd.xml" );
        XMLTrafficSubControlDescription tscd = new XMLTrafficSubControlDescription();
        
        // On this failure and on the two lookups below, the method only logs and returns; the
        // caller gets no exception and no status.
        if( !tscd.load( objDlg.getAbsolutePath() ) ) {
            LOG.error( "File not found: " + objDlg.getAbsolutePath() );
            return;
        }

        // The panel layout is located by operationId "GeoRefOp" and then by sequenceId "GeoRef".
        XMLDialogDataSequence dds = tscd.findDialogDataSequence( "operationId", GIS_OP );
        if( dds == null || dds.isNull() ) {
            LOG.error( GIS_OP + "not found!" );
            return;
        }

        XMLDlg dlg = dds.findDlg( "sequenceId", GIS_SEQ );
        if( dlg == null || dlg.isNull() ) {
            LOG.error( "GeoRefnot found" );
            return;
        }
        XMLPanel layoutPanel = dlg.getFirstDialogLayout( true ).getFirstPanel( true );
        // create NLS object and translate the panel
		NlsAccess nlsControlDriver = new NlsAccess( nlsDir + File.separator + NLS_PROJECT_CONTROL_DRIVER
				+ File.separator + NLS_RESOURCE_CONTROL_DRIVER );
		// The layout is translated in place using the language, country and permissions before it
		// is imported.
		TSCServer.translate( nlsControlDriver, language, country, layoutPanel, true, permissions );

		// add panel to response
		Element domElement = panelFrame.getDomElement();
		// dom4j returns the live attribute list, so the attributes are copied before
		// importXMLPanel can change them.
		List attributes = domElement.attributes();
		// storing attributes
		List<Attribute> copied = new LinkedList<Attribute>();
		for( int i = 0; i < attributes.size(); i++ ) {
			copied.add( (Attribute)attributes.get( i ) );
		}
		panelFrame.importXMLPanel( layoutPanel, true );
		// restoring attributes
		for( Attribute at : copied ) {
			// Only attributes that the imported layout did not set are put back, so the layout's
			// values win over the frame's original ones.
			if( !panelFrame.hasAttribute( at.getName() ) ) {
				panelFrame.getDomElement().addAttribute( at.getQName(), at.getValue() );
			}
		}

		XMLFrame dataPanel = dlg.getFirstDialogData( true ).getFirstFrame( true );
		// The data frame from the description goes into the same dialog data that the check at the
		// top searches.
		ddres.appendChildNoBase( dataPanel );

        //build GisInfo Structure
        // Dummy request and response were created to let GeoRefOp be initialized
        XMLRequest requestDummy = new XMLRequest();
        // GeoRefOp is built from a locally made request, not an incoming one; only the response is
        // shared with the caller.
        requestDummy.getFirstDialogExchangeRequest( true ).setOperationId( "foo" );
        GeoRefOp georefop = new GeoRefOp( requestDummy, response, null );
        GeoRefOp.GeoRefInfo info =
                new GeoRefOp.GeoRefInfo( allowedModes, unitType, unitSubtype, objectTypeId, readOnly,
                        editableVisualization );
        info.setObjectId( objectId );
        // editVisualizations is passed to init as the visualize flag, while editableVisualization
        // goes into GeoRefInfo.
        georefop.init( readOnly, city, district, editVisualizations, geoRef, info, language, country );      

        // Each lookup below takes element [0] without a check. The imported layout must contain
        // GisTableSectors, ButtonGisEdit, ButtonGISDelete and ButtonGisNetMatch.
        XmlFind find = response.getFirstDialogExchangeResponse( true ).getFirstDialogLayout( true ).getFind();
        XMLTable table;
        table = (XMLTable) find.getElement( "name", "GisTableSectors" )[0];
        String rolenameTable = table.getRolename();
        XMLButton buttonGisEdit = (XMLButton)find.getElement( "name", "ButtonGisEdit" )[0];
        XMLButton buttonGISDelete = (XMLButton)find.getElement( "name", "ButtonGISDelete" )[0];
        XMLButton buttonGisNetMatch = (XMLButton)find.getElement( "name", "ButtonGisNetMatch" )[0];
        
        // The three buttons require the table's role name; the javadoc ties enabling and disabling
        // of these buttons to that table.
        buttonGisEdit.setRequires( rolenameTable );
        buttonGISDelete.setRequires( rolenameTable );
        buttonGisNetMatch.setRequires( rolenameTable );
    }
    
    /**
     * 
     * insert dialog into xml.
     * @param response The response the dialog are inserted in.
     * @param language The language for the Dialog.
     * @param country The country for the Dialog.
     * @param readOnly If the dialog should be readonly.
     * @param city the city or null if not in geo mode
     * @param district the district or null if not in geo mode
     * @param visualize isVisualization
     * @param geoRef the initial georeferences.
     * @param allowedModes the allowed modes. It is a combination of the MODE_* Modes.
     * @param unitType type of the unit.
     * @param unitSubtype subtype of the unit.
     * @param objectTypeId object type id of the re.
     * @param editableVisualization True if the user should be able to edit visualization geo references.
     */
    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language, final String country, final boolean readOnly, final String city, final String district, 
            final boolean visualize, final XMLGeoRef geoRef, final int allowedModes, final String unitType, final String unitSubtype, final String objectTypeId,
            final boolean editableVisualization) {
        // A null objectId goes through the deprecated overload, so this path also uses
        // "Basic_Visualize" as its permissions.
        initPanel(response, panelFrame, language, country, readOnly, city, district, visualize, geoRef, allowedModes,
                unitType, unitSubtype, objectTypeId, editableVisualization, null);
    }
    
    /**
     * Checks, if the request contains an ActionId other than "start".
     * If so, the dialog is processed. This is necessary if the GIS dialog
     * is called from external, e.g. like the mask process dialog.
     * If there is a result, true is returned. It can be fetched with getGeoRef().
     * If isProcessed() returns true, the response result is set to success.
     * @param request The request to be checked.
     * @param response The response to add error messages.
     * @return true if the dialog is process (result may exist), false otherwise.
     */
    public static boolean isProcessed(final XMLRequest request, final XMLResponse response) {
        // Without a dialog exchange request, the result is false and the response is left
        // untouched.
        XMLDialogExchangeRequest der = request.getFirstDialogExchangeRequest( false );
        if( der == null || der.isNull() ) {
            return false;
        }
        boolean retVal = false;
        String actionId = der.getActionId();
        // A null actionId or "start" is not processed and returns false.
        if( actionId != null && !actionId.equals( "start" ) ) {
			GeoRefOp georefop = new GeoRefOp( request, response, null );
            retVal = georefop.geoRefRequest();
        }
        // The response is marked "success" with operation name "opName" only when GeoRefOp reports
        // that it handled the request.
        if( retVal ) {
            response.setResult( "success" );
            response.getFirstDialogExchangeResponse( true ).setOperationName( "opName" );
            LOG.debug( "GeoRefDlg.isProcessed() returned true" );
        }
        return retVal;
    }

    /**
     * Returns the georef of the current dialog, if existing.
     * @param request The incoming request.
     * @param response The response to add possible error messages to.
     * @return The current geo reference holder.
     */
    public static GeoRefRet getGeoRef(final XMLRequest request, final XMLResponse response) {
		// GeoRefDlg keeps no state; each of these calls builds a new GeoRefOp from the given
		// request and response.
		GeoRefOp georefop = new GeoRefOp( request, response, null );
        return georefop.getResult();
    }

    /**
     * Changes the allowed modes while the dialog is displayed.
     * It checks, if any georef contains now not allowed entries and changes them.
     * @param request The incoming request.
     * @param response The response to add possible error messages to.
     * @param allowedModes The new allowed modes.
     */
    public static void changeAllowedModes(final XMLRequest request, final XMLResponse response,
            final int allowedModes) {
		GeoRefOp georefop = new GeoRefOp( request, response, null );
        georefop.changeAllowedModes(allowedModes);
    }

    /**
     * Sets the georefdata while the dialog is displayed.
     * Modes are valid until next call of changeAllowedModes.
     * It checks, if any georef contains now not allowed entries and changes them.
     * @param request The incoming request.
     * @param response The response to add possible error messages to.
     * @param geoRef the replacement georefs.
     */
    public static void setGeoRef(final XMLRequest request, final XMLResponse response,
            final XMLGeoRef geoRef) {
		GeoRefOp georefop = new GeoRefOp( request, response, null );
        georefop.setGeorefData(geoRef);
    }

    /**
     * transforms a string to a controlInfo int constant.
     * @param controlInfo string to convert
     * @return the controlInfo bits
     */
    public static int controlInfoFromString(final String controlInfo) {
        // Tokens that are not recognised are ignored, and repeated tokens change nothing because
        // the bits are ORed. For example, "rv,rm" gives 2|1 = 3 and "hg" gives 512. These bits
        // reuse the numeric values of the MODE_* flags (64 is both KIND_OF_DISTANCE_FROM and
        // MODE_NETMATCH), so the two masks must not be mixed.
        int result = 0;
        for (String value : StringUtil.split(controlInfo, ",")) {
            if (value.equals("mv")) {
                result |= POLYLINE_INFO_VALID;
            }
            if (value.equals("mm")) {
                result |= POLYLINE_INFO_MASTER;
            }
            if (value.equals("nv")) {
                result |= LINKID_INFO_VALID;
            }
            if (value.equals("nm")) {
                result |= LINKID_INFO_MASTER;
            }
            if (value.equals("rv")) {
                result |= ROAD_INFO_VALID;
            }
            if (value.equals("rm")) {
                result |= ROAD_INFO_MASTER;
            }
            if (value.equals("fm")) {
                result |= KIND_OF_DISTANCE_FROM;
            }
            if (value.equals("to")) {
                result |= KIND_OF_DISTANCE_TO;
            }
            if (value.equals("hg")) {
                result |= BITMASK_HIDE_IN_GIS;
            }
            if (value.equals("ov")) {
                result |= BITMASK_ONLY_VISUALIZATION_COORDINATES;
            }

        }
        return result;
    }

    /**
     * transforms a controlInfo int constant to a string.
     *
     * @param controlInfo number to convert
     *
     * @return the string representation
     */
    public static String controlInfoToString(final int controlInfo) {
        // The output order is fixed (mv, mm, rv, rm, nv, nm, fm, to, hg, ov), not bit order, and
        // bits outside these ten are dropped. For example, 3 gives "rv,rm" and 0 gives "".
        StringBuilder result = new StringBuilder();
        if ((controlInfo & POLYLINE_INFO_VALID) != 0) {
            result.append(",mv");
        }
        if ((controlInfo & POLYLINE_INFO_MASTER) != 0) {
            result.append(",mm");
        }
        if ((controlInfo & ROAD_INFO_VALID) != 0) {
            result.append(",rv");
        }
        if ((controlInfo & ROAD_INFO_MASTER) != 0) {
            result.append(",rm");
        }
        if ((controlInfo & LINKID_INFO_VALID) != 0) {
            result.append(",nv");
        }
        if ((controlInfo & LINKID_INFO_MASTER) != 0) {
            result.append(",nm");
        }
        if ((controlInfo & KIND_OF_DISTANCE_FROM) != 0) {
            result.append(",fm");
        }
        if ((controlInfo & KIND_OF_DISTANCE_TO) != 0) {
            result.append(",to");
        }
        if ((controlInfo & BITMASK_HIDE_IN_GIS) != 0) {
            result.append(",hg");
        }
        if ((controlInfo & BITMASK_ONLY_VISUALIZATION_COORDINATES) != 0) {
            result.append(",ov");
        }
        // Each token was appended with a leading comma; this drops the first one.
        if (result.length() > 0) {
            return result.substring(1);
        }
        return result.toString();
    }

    /**
     * To convert the direction from string.
     * @param direction direction to convert
     * @return int direction
     */
    public static int directionFromString(final String direction) {
        // Anything other than exactly "s", including null, counts as both directions.
        if (direction != null && direction.equals("s")) {
            return DIRECTION_SINGLE;
        } else {
            return DIRECTION_BOTH;
        }
    }

    /**
     * To convert the direction to string.
     * @param direction direction to convert
     * @return direction string
     */

    public static String directionToString(final int direction) {
        // Every value other than DIRECTION_SINGLE (5) maps to "b".
        if (direction == DIRECTION_SINGLE) {
            return "s";
        } else {
            return "b";
        }
    }

    /**
     * To convert the direction to string.
     * @param direction direction to convert
     * @return string direction
     */

    public static String directionToString(final String direction) {
        // This compares with "5", the numeric form, so directionToString("s") returns "b".
        if (direction != null && direction.equals(String.valueOf(DIRECTION_SINGLE))) {
            return "s";
        } else {
            return "b";
        }
    }

    /** real geoType. */
    private static final String GEOTYPE_POINT = "100";

    /** real geoType. */
    private static final String GEOTYPE_LINE = "010";

    /** real geoType. */
    private static final String GEOTYPE_AREA = "001";

    /** real geoType. */
    private static final String GEOTYPE_ELLIPSE = "0001";

    /**
     * To convert GeoType from internal number to string.
     * @param geoType geo type number
     * @return the geo type as string
     */
    public static String geoTypeToString(final String geoType) {
        // Codes are compared as exact strings, so "10" does not match "010". Any unknown code maps
        // to "point", and a null geoType throws NullPointerException.
        if (geoType.equals(GEOTYPE_LINE)) {
            return "line";
        }
        if (geoType.equals(GEOTYPE_AREA)) {
            return "area";
        }
        if (geoType.equals(GEOTYPE_ELLIPSE)) {
            return "ellipse";
        }
        return "point";
    }

    /**
     * To convert GeoType from string to internal number.
     * @param geoType geo type string
     * @return the geo type as internal number
     */
    public static String geoTypeFromString(final String geoType) {
        // Any unknown name, including "point", maps to GEOTYPE_POINT "100". A null geoType throws
        // NullPointerException.
        if (geoType.equals("line")) {
            return GEOTYPE_LINE;
        }
        if (geoType.equals("area")) {
            return GEOTYPE_AREA;
        }
        if (geoType.equals("ellipse")) {
            return GEOTYPE_ELLIPSE;
        }
        return GEOTYPE_POINT;
    }

}
