package com.siemens.lanbeto.concert.tscutilities.georef;

import com.siemens.lanbeto.concert.framework.om.MMConstants;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLInputType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;
import com.siemens.lanbeto.concert.tscutilities.common.DialogChange;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGISControlInfo;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefField;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLRoad;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the server calls of the georef dialog.<br>
 * It is also used by other operations with GeoRef. Here the dialog can
 * be initialized and its result can be read.
 *
 */
public class GeoRefOp extends OperationBase
{
    private static final Logger LOG = LoggerFactory.getLogger(GeoRefOp.class.getName());

    public static final String OPERATION_ID = "GeoRefOp";

    /**
     * Actionid from dataExchange requests sent from the georef-dialog
     */
    private static final String ACTIONID_CLOSE_GEOREF_NEW = "GeoRef_closeGeoRefNew";
    private static final String ACTIONID_CLOSE_GEOREF_EDIT = "GeoRef_closeGeoRefEdit";

    /** Contains the used date format of the Georef-Versions. */
    protected static final SimpleDateFormat DATEFORMAT_GEOREF = new SimpleDateFormat("yyyy-MM-dd*HH:mm:ss");

    //*********************************************************************************************
    // Values for allowedMode
    //*********************************************************************************************
    public static final int POS_TYPE_ROADINFOMASTER = 128;
    public static final int POS_TYPE_POLYLINEINFOMASTER = 32;
    public static final int POS_TYPE_LINKIDINFOMASTER = 8;

    //*********************************************************************************************
    // The GIS control info is an int value which is converted to a binary string of length 10.
    // The low bits hold the position type, bit value 0x100 marks the map visualization and
    // bit value 0x200 the original, not visualized coordinates.
    //*********************************************************************************************

    /** Length of the binary GIS control info string. */
    public static final int GIS_CONTROL_INFO_LENGTH = 10;

    /** Possible coordinate type for GIS based coordinate locations. */
    public static final String COORDINATE_TYPE_ORIGINAL_VISUALIZED = "OriginalVisualized";
    public static final String COORDINATE_TYPE_ORIGINAL_NOT_VISUALIZED = "OriginalNotVisualized";
    public static final String COORDINATE_TYPE_MAP_VISUALIZED = "MapVisualization";
    private static final String[] COORDINATE_TYPES =
    {
        COORDINATE_TYPE_ORIGINAL_VISUALIZED, COORDINATE_TYPE_ORIGINAL_NOT_VISUALIZED, COORDINATE_TYPE_MAP_VISUALIZED
    };

    //*********************************************************************************************
    // Sequence id of the georef dialog
    //*********************************************************************************************
    public static final String GEOREF = "GeoRef";

    //*********************************************************************************************
    // Helper class transporting information through the dialog
    //*********************************************************************************************
    /**
     * Georef information, stored as a string in the dialog.
     *
     */
    public static class GeoRefInfo
    {
        private static final String SEPARATOR = "#~#~";

        /** Bit masks of the allowed modes. */
        private int allowedModes;
        private final String unitType;
        private final String unitSubtype;
        private final String objectTypeId;

        /** Whether the georef is read only. */
        private final boolean readOnly;
        private final boolean editableVisualization;
        private String objectId = null;

        /**
         * @param allowedModes bits, one for each allowed mode (see georef-dlg for possible values)
         * @param unitType Unit EntityRef type (TSC / TLCGroup)
         * @param unitSubtype
         * @param objectTypeId
         * @param readOnly Whether georef result should be read only.
         * @param editableVisualization
         */
        public GeoRefInfo(int allowedModes, String unitType, String unitSubtype, String objectTypeId, boolean readOnly,
                boolean editableVisualization)
        {
            this.allowedModes = allowedModes;
            this.unitType = unitType;
            this.unitSubtype = unitSubtype;
            this.objectTypeId = objectTypeId;
            this.readOnly = readOnly;
            this.editableVisualization = editableVisualization;
        }

        /**
         * @param allowedModes bits, one for each allowed mode (see georef-dlg for possible values)
         * @param unitType Unit EntityRef type (TSC / TLCGroup)
         * @param unitSubtype
         * @param objectTypeId
         * @param readOnly Whether georef result should be read only.
         */
        public GeoRefInfo(int allowedModes, String unitType, String unitSubtype, String objectTypeId, boolean readOnly)
        {
            this(allowedModes, unitType, unitSubtype, objectTypeId, readOnly, false);
        }

        /**
         * @param allowedModes bits, one for each allowed mode (see georef-dlg for possible values)
         */
        public void setAllowedModes(int allowedModes)
        {
            this.allowedModes = allowedModes;
        }

        /**
         * @return bits, one for each allowed mode
         */
        public int getAllowedModes()
        {
            return allowedModes;
        }

        public String getUnitType()
        {
            return unitType;
        }

        public String getUnitSubtype()
        {
            return unitSubtype;
        }

        public String getObjectTypeId()
        {
            return objectTypeId;
        }

        /**
         * @param objectId the objectId to set
         */
        public void setObjectId(String objectId)
        {
            this.objectId = objectId;
        }

        /**
         * @return the objectId
         */
        public String getObjectId()
        {
            return objectId;
        }


        @Override
        public String toString()
        {
            final StringBuilder buf = new StringBuilder();
            buf.append(allowedModes);
            buf.append(SEPARATOR);
            buf.append(unitType);
            buf.append(SEPARATOR);
            buf.append(unitSubtype);
            buf.append(SEPARATOR);
            buf.append(objectTypeId);
            buf.append(SEPARATOR);
            buf.append(String.valueOf(readOnly));
            buf.append(SEPARATOR);
            buf.append(String.valueOf(editableVisualization));

            // objectId is optional and written last, so the string has 6 fields without it and 7
            // with it. The separator must not occur inside any field, or fromString shifts the
            // fields.
            if (objectId != null)
            {
                buf.append(SEPARATOR);
                buf.append(objectId);
            }

            return buf.toString();
        }

        public static GeoRefInfo fromString(String str)
        {
            // String.split drops trailing empty strings, so an empty objectId comes back as null.
            // Fewer than six fields makes the index access below throw.
            final String[] split = str.split(SEPARATOR);

            // A non-numeric first field throws NumberFormatException.
            final int allowedModes = Integer.valueOf(split[0]);
            final String unitType = split[1];
            final String unitSubtype = split[2];
            final String objectTypeId = split[3];
            final boolean readOnly = Boolean.valueOf(split[4]);
            final boolean editableVisualization = Boolean.valueOf(split[5]);

            final GeoRefInfo geoRefInfo = new GeoRefInfo(allowedModes, unitType, unitSubtype, objectTypeId, readOnly,
                    editableVisualization);

            // Any length other than 7 leaves objectId null.
            if (split.length == 7)
            {
                geoRefInfo.setObjectId(split[6]);
            }

            return geoRefInfo;
        }


        /** @return Whether georef result should be read only. */
        public boolean getReadOnly()
        {
            return readOnly;
        }


        /**
         * @return the editableVisualization
         */
        public boolean getEditableVisualization()
        {
            return editableVisualization;
        }

    } //class GeoRefInfo


    public GeoRefOp(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);

        LOG.debug("Call GeoRefOp with Operation = " + getOperationIdRequest() + ", Sequence = "
                + getSequenceIdRequest());
    }

    public static class GeoRef
    {
        public static final String COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE = "TRAF_Pos_Type";
        public static final String COL_PANELGIS_GISTABLESECTORS_TRAF_POS_SECTION = "TRAF_Pos_Section";
        public static final String COL_PANELGIS_GISTABLESECTORS_COORDINATETYPE = "CoordinateType";

        public static final String PANELGIS_COMBOBOXCITY = "PanelGis.ComboBoxCity";
        public static final String PANELGIS_COMBOBOXDISTRICT = "PanelGis.ComboBoxDistrict";
        public static final String PANELGIS_BUTTONROADS = "PanelGis.ButtonRoads";
        public static final String PANELGIS_BUTTONGISSELECTION = "PanelGis.ButtonGISSelection";
        public static final String PANELGIS_BUTTONPREDEFINED = "PanelGis.ButtonPredefined";
        public static final String PANELGIS_GISVISUALIZECHECKBOX = "PanelGis.GISVisualizeCheckBox";
        public static final String PANELGIS_BUTTONGISDELETE = "PanelGis.ButtonGISDelete";
        public static final String PANELGIS_BUTTONGISNETMATCH = "PanelGis.ButtonGisNetMatch";
        public static final String PANELGIS_GISTABLESECTORS = "PanelGis.GisTableSectors";
        public static final String PANELGIS_BUTTONGISEDIT = "PanelGis.ButtonGisEdit";

        private XmlFind find;


        public GeoRef(XmlFind find)
        {
            this.find = find;
        }

        public XMLSelectionList getPanelGisComboBoxCity()
        {
            return new XMLSelectionList(find.getElement(PANELGIS_COMBOBOXCITY));
        }

        public XMLSelectionList getPanelGisComboBoxDistrict()
        {
            return new XMLSelectionList(find.getElement(PANELGIS_COMBOBOXDISTRICT));
        }

        public XMLAction getPanelGisButtonRoads()
        {
            return new XMLAction(find.getElement(PANELGIS_BUTTONROADS));
        }

        public XMLAction getPanelGisButtonGISSelection()
        {
            return new XMLAction(find.getElement(PANELGIS_BUTTONGISSELECTION));
        }

        public XMLAction getPanelGisButtonPredefined()
        {
            return new XMLAction(find.getElement(PANELGIS_BUTTONPREDEFINED));
        }

        public XMLBooleanInput getPanelGisGISVisualizeCheckBox()
        {
            return new XMLBooleanInput(find.getElement(PANELGIS_GISVISUALIZECHECKBOX));
        }

        public XMLAction getPanelGisButtonGISDelete()
        {
            return new XMLAction(find.getElement(PANELGIS_BUTTONGISDELETE));
        }

        public XMLAction getPanelGisButtonGisNetMatch()
        {
            return new XMLAction(find.getElement(PANELGIS_BUTTONGISNETMATCH));
        }

        public XMLTableInput getPanelGisGisTableSectors()
        {
            return new XMLTableInput(find.getElement(PANELGIS_GISTABLESECTORS));
        }

        public XMLAction getPanelGisButtonGisEdit()
        {
            return new XMLAction(find.getElement(PANELGIS_BUTTONGISEDIT));
        }
    }

    /**
     * This method is called as a reaction to a dataExchange request.
     * @return boolean Returns true or false. True if the request is executed.
     */
	@Override
    public boolean setExchangeDataResponse()
    {
       String sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();

       // Only the georef sequence is handled here; other sequences return false.
       if( sequenceId.compareTo(GEOREF) == 0)
           return geoRefRequest();
       return false;
    }

    /**
     * When user presses a button in GeoRefErg Dialog this method is called. The right button is handled.
     * @return boolean Returns true or false. True if the request is handled.
     */
    public boolean geoRefRequest()
    {
        String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

        boolean bHandled = false;

        if( actionId != null && actionId.equals(ACTIONID_CLOSE_GEOREF_NEW) )
            bHandled = saveGeoRef(true);
        else if( actionId != null && actionId.equals(ACTIONID_CLOSE_GEOREF_EDIT) )
            bHandled = saveGeoRef(false);
        else if( actionId != null && ( actionId.equals("start") || actionId.length() == 0 ))
            loadStartDialog();
        else if( actionId != null && actionId.equals("CoordinateTypeSelected") )
            bHandled = onGeoRefCoordinateTypeSelected();
        else if( actionId != null && actionId.equals("GeoRef_ButtonDefaultPosition") )
            bHandled = onGeoRefGeoRef_ButtonDefaultPosition();
        else if( actionId != null && actionId.equals("GeoRef_ButtonGISDelete") )
            bHandled = onGeoRefGeoRef_ButtonGISDelete();
        else if( actionId != null && actionId.equals("GeoRef_ButtonGISSelection") )
            bHandled = onGeoRefGeoRef_ButtonGISSelection();
        else if( actionId != null && actionId.equals("GeoRef_ButtonGisStreet") )
            bHandled = onGeoRefGeoRef_ButtonGisStreet();
        else if( actionId != null && actionId.equals("GeoRef_ButtonNetMatch") )
            bHandled = onGeoRefGeoRef_ButtonNetMatch();
        else if( actionId != null && actionId.equals("GeoRef_EditSection") )
            bHandled = onGeoRefGeoRef_EditSection();
        else if( actionId != null && actionId.equals("GeoRef_SectionSelected") )
            bHandled = onGeoRefGeoRef_SectionSelected();
        return bHandled;
    }

    /**
     * A type in coordinate type selection list is selected.
     *
     */
    private boolean onGeoRefCoordinateTypeSelected()
    {
        boolean retVal = false;
        copyAndSetDialog();
        GeoRef geoRef = new GeoRef(getFindResponse());

        final XMLTableInput table = geoRef.getPanelGisGisTableSectors();
        final XMLTableData tableData = table.getFirstTableData(false);
        final XMLRow[] allRow = tableData.getAllRow();

        // After a coordinate type is chosen, every coordinate type list in the table is locked.
        for ( final XMLRow row : allRow )
        {
            row.getFirstSelectionList(false).setEditable(false);
        }

        // that should be last action
        table.setUser4("GeorefChanged");
        retVal = true;
        return retVal;
    }

    /**
     * Button DefaultPosition of Georef-Dlg selected.
     */
    private boolean onGeoRefGeoRef_ButtonDefaultPosition()
    {
        boolean retVal = false;

        GeoRef geoRef = new GeoRef(getFindRequest());
        GeoRefInfo info = GeoRefInfo.fromString(geoRef.getPanelGisGisTableSectors().getUser2());

        retVal = callNewGeoRefDlg(info, POS_TYPE_POLYLINEINFOMASTER);
        return retVal;
    }

    /**
     * Button GISDelete of Georef-Dlg selected.
     *
     */
    private boolean onGeoRefGeoRef_ButtonGISDelete()
    {
        boolean retVal = false;
        copyAndSetDialog();
        GeoRef dlgAccess = new GeoRef(getFindResponse());

        XMLTableInput tablePos = dlgAccess.getPanelGisGisTableSectors();

        if (tablePos.getSelection() != null)
        {
            // Only the first selected row is removed.
            int[] selRows = tablePos.getSelectedIndicesVector();

            // remove the marked row from table
            tablePos.removeRow(selRows[ 0 ]);
            // Remove selection
            tablePos.setSelectedNames("");
            tablePos.setSelectedIndices("-1");

            // disable the georef buttons
            dlgAccess.getPanelGisButtonGisEdit().setEnabled(false);
            dlgAccess.getPanelGisButtonGISDelete().setEnabled(false);
            dlgAccess.getPanelGisButtonGisNetMatch().setEnabled(false);
        }
        // Reported as handled even when nothing was selected.
        retVal = true;
        return retVal;
    }

    /**
     * Button GISSelection of Georef-Dlg selected.
     */
    private boolean onGeoRefGeoRef_ButtonGISSelection()
    {
        boolean retVal = false;

        GeoRef geoRef = new GeoRef(getFindRequest());
        GeoRefInfo info = GeoRefInfo.fromString(geoRef.getPanelGisGisTableSectors().getUser2());

        int startLink = getStartMode(info);

        retVal = callNewGeoRefDlg(info, startLink);
        return retVal;
    }

    /**
     * Button GisStreet of Georef-Dlg selected.
     */
    private boolean onGeoRefGeoRef_ButtonGisStreet()
    {
        boolean retVal = false;

        GeoRef geoRef = new GeoRef(getFindRequest());
        GeoRefInfo info = GeoRefInfo.fromString(geoRef.getPanelGisGisTableSectors().getUser2());

        retVal = callNewGeoRefDlg(info, POS_TYPE_LINKIDINFOMASTER);
        return retVal;
    }

    /**
     * Button NetMatch of Georef-Dlg selected.
     */
    private boolean onGeoRefGeoRef_ButtonNetMatch()
    {
        boolean retVal = false;
        retVal = callEditGeoRefDlg(true);
        return retVal;
    }

    /**
     * Button EditSection of Georef-Dlg selected.
     *
     */
    private boolean onGeoRefGeoRef_EditSection()
    {
        boolean retVal = false;
        retVal = callEditGeoRefDlg(false);
        return retVal;
    }

    /**
     * A row in table was selected.
     *
     * @return if operation was success.
     */
    private boolean onGeoRefGeoRef_SectionSelected()
    {
        boolean retVal = false;
        copyAndSetDialog();
        GeoRef access = new GeoRef(getFindResponse());

        XMLTableInput table = access.getPanelGisGisTableSectors();

        GeoRefInfo info = GeoRefInfo.fromString(table.getUser2());
        setEnableDisable(info);

        retVal = true;
        return retVal;
    }

    /**
     * Enables/disables the elements of the dialog.
     * @param info georef info with allowed modes and read only flags
     */
    private void setEnableDisable(GeoRefInfo info)
    {
        final GeoRef access = new GeoRef(getFindResponse());

        final XMLTableInput table = access.getPanelGisGisTableSectors();
        final XMLRow[] selection = table.getSelection();


        // Edit is disabled only when exactly one row is selected, that row is a road selection,
        // and web GIS is active.
        boolean enableEdit = true;

        if (selection.length == 1)
        {
            final XMLStaticText xmlType = selection[ 0 ].findStaticText("name", GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE);

            if (xmlType.getValue().equals("Road Selection") && Util.isWebGis())
            {
                enableEdit = false;
            }
        }


        // The roads button needs the POS_TYPE_LINKIDINFOMASTER bit (8) in the allowed modes.
        final boolean isRoad = (info.getAllowedModes() & POS_TYPE_LINKIDINFOMASTER) > 0;
        final boolean readOnly = info.getReadOnly();
        final boolean editableVisualization = info.getEditableVisualization();

        access.getPanelGisComboBoxCity().setEnabled(!readOnly);
        access.getPanelGisComboBoxDistrict().setEnabled(!readOnly);
        access.getPanelGisGisTableSectors().setEnabled(!readOnly);
        access.getPanelGisButtonGISDelete().setEnabled(!readOnly);
        access.getPanelGisButtonGISSelection().setEnabled(!readOnly);
        access.getPanelGisButtonGisNetMatch().setEnabled(!readOnly);
        access.getPanelGisButtonGisEdit().setEnabled(!readOnly && enableEdit);
        access.getPanelGisButtonPredefined().setEnabled(!readOnly);
        access.getPanelGisButtonRoads().setEnabled(!readOnly && isRoad);

        // With editableVisualization, the visualize checkbox stays usable even in a read-only
        // dialog.
        access.getPanelGisGISVisualizeCheckBox().setEnabled(!readOnly || editableVisualization);

    } //setEnableDisable

    /**
     * Initialize the combos for city and district selection.
     * @param city selected city
     * @param district selected district
     */
    private void initCombos(String city, String district)
    {
        final MMConstants accessMMConst = MMConstants.getInstance();

        final Vector< String > cities = new Vector< String >();
        accessMMConst.getCitiesList(cities);

        final GeoRef access = new GeoRef(getFindResponse());
        final XMLSelectionList comboCity = access.getPanelGisComboBoxCity();

        boolean found = false;
        for (int i = 0; i < cities.size(); i++)
        {
            XMLSelectionItem newCity = comboCity.appendSelectionItem();
            String cityName = cities.get(i);

            newCity.setText(cityName);
            newCity.setName(cityName);

            if (city != null && city.equals(cityName))
                found = true;
        }

        // A preselected name missing from the list is appended so it can still be shown. A null or
        // empty name leaves the combo without a selection.
        if (city != null && city.length() > 0)
        {
            comboCity.setSelectedNames(city);
            if (!found)
            {
                // Selected Name not found in List -> add it
                XMLSelectionItem newCity = comboCity.appendSelectionItem();
                newCity.setText(city);
                newCity.setName(city);
            }
        }

        // Same for district
        final Vector< String > districts = new Vector< String >();
        accessMMConst.getDistrictList(districts);

        final XMLSelectionList comboDistrict = access.getPanelGisComboBoxDistrict();

        found = false;
        for (int i = 0; i < districts.size(); i++)
        {
            final XMLSelectionItem newDistrict = comboDistrict.appendSelectionItem();
            newDistrict.setText(districts.get(i));
            newDistrict.setName(districts.get(i));

            if (district != null && district.equals(districts.get(i)))
                found = true;
        }

        if (district != null && district.length() > 0)
        {
            comboDistrict.setSelectedNames(district);
            if (!found)
            {
                // Selected Name not found in List -> add it
                final XMLSelectionItem newDistrict = comboDistrict.appendSelectionItem();
                newDistrict.setText(district);
                newDistrict.setName(district);
            }
        }
    }

    /**
     * @see #init(boolean, String, String, boolean, XMLGeoRef, GeoRefInfo, String, String)
     */
    public void init(boolean readOnly, String city, String district, boolean visualize, final XMLGeoRef geoRef,
            final GeoRefInfo info)
    {
        init(readOnly, city, district, visualize, geoRef, info, null, null);
    }

    /**
     * Initialization of GeoRef Dialog.
     * @param readOnly read only flag (not evaluated here, the flag of info is used)
     * @param city the name of an city which should be preselected
     * @param district the name of an district which should be preselected
     * @param visualize for visualisation in GisMap or not
     * @param geoRef the GeoRef representation
     * @param info georef info with allowed modes (see georef-dlg for possible values)
     * @param language corresponding language for language dependent text output
     * @param country corresponding country for country dependent text output
     */
    public void init(boolean readOnly, String city, String district, boolean visualize,
        final XMLGeoRef geoRef, final GeoRefInfo info, String language, String country)
    {
        // Combos must be filled before initData, because the checksum computed at its end includes
        // the selected city and district.
        initCombos(city, district);

        initData(visualize, geoRef, info, language, country);
    }

    private void initData(boolean visualize, final XMLGeoRef geoRef, final GeoRefInfo info, String language,
            String country)
    {
        final GeoRef access = new GeoRef(getFindResponse());
        access.getPanelGisGISVisualizeCheckBox().setValue(visualize);

        XMLTableInput table = access.getPanelGisGisTableSectors();
        // Info and enable states are set before the null check, so a dialog without a georef still
        // gets its allowed modes and read-only state.
        table.setUser2(info.toString());

        setEnableDisable(info);

        if (geoRef == null)
        	return;

        // Stores the whole georef on the table; getResult uses it as the base and replaces only
        // the field list.
        table.setUser1(geoRef.toString());

        XMLGeoRefField geoRefField = geoRef.getFirstGeoRefField(false);

        if (geoRefField == null || geoRefField.isNull())
            return;

        XMLGeoRefFieldArrElem[] geoRefFieldArrElem = geoRefField.getAllGeoRefFieldArrElem();

        if(geoRefFieldArrElem == null)
        	return;

        String sSection;
        String sGeoRefType;
        int gisControlInfo;

        for ( int i = 0 ; i < geoRefFieldArrElem.length ; i++)
        {
            XMLGeoRefFieldArrElem field = geoRefFieldArrElem[i];

            sGeoRefType = "-";
            gisControlInfo = StringUtil.fromOMBinary(field.getFirstGISControlInfo(true).getText());
            // normalize the control info to GIS_CONTROL_INFO_LENGTH bits
            field.getFirstGISControlInfo(false).setText(StringUtil.toOMBinary(gisControlInfo, GIS_CONTROL_INFO_LENGTH));

            // Road selection (bit 1) wins over GIS selection (bits 4 or 8). For example, 0x105
            // gives "Road Selection", and 0xC alone gives "GIS Selection". Any other value keeps
            // "-".
            if ((gisControlInfo & 1) != 0)
                sGeoRefType = "Road Selection";
            else if ((gisControlInfo & 0xc) != 0)
                sGeoRefType = "GIS Selection";

            final XMLRow row = table.getFirstTableData(true).appendRow();
            // Rows are named by their index in the georef array.
            row.setName(String.valueOf(i));

            final XMLStaticText tabGeoRefType = row.appendStaticText();
            tabGeoRefType.setName(GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE);
            tabGeoRefType.setValue(sGeoRefType);

            sSection = field.getFirstRoad(true).getText();
            XMLTextInput tabSection = row.appendTextInput();
            tabSection.setName(GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_SECTION);
            tabSection.setValue(sSection);

            final XMLSelectionList typeList = row.appendSelectionList();
            typeList.setName(GeoRef.COL_PANELGIS_GISTABLESECTORS_COORDINATETYPE);
            fillCoordinateTypeSelectionList(typeList, gisControlInfo, language, country);

            // Do not allow any modifications on selectionlist.
            typeList.setEditable(false);

            //Contains the singleGeoRef as string which may be edited in order to move the geopos of our device
            tabGeoRefType.setUser1(field.toString());
        }
        //Remark: due to the fact we edit values of the list we have to set the XML again.
        table.setUser1(geoRef.toString());

        // Baseline checksum; getResult compares it with a fresh one to decide whether the georef
        // changed.
        table.setUser3(String.valueOf(getCrc(access, geoRef)));

    } //initData

    private void fillCoordinateTypeSelectionList(XMLSelectionList list, int controlInfo, String language, String country)
    {
        XMLSelectionItem item = null;

        for (final String type : COORDINATE_TYPES)
        {
            item = list.appendSelectionItem();
            item.setName(type);
            item.setText(getNlsString(type, language, country));
        }

        // 0x100 is checked first, so if both bits are set the row shows map visualization. Neither
        // bit means original visualized.
        if ( (controlInfo & 0x100) != 0)
        {
           list.setSelectedNames(COORDINATE_TYPE_MAP_VISUALIZED);
        }
        else
        {
           if ( (controlInfo & 0x200) != 0)
           {
              list.setSelectedNames(COORDINATE_TYPE_ORIGINAL_NOT_VISUALIZED);
           }
           else
           {
              list.setSelectedNames(COORDINATE_TYPE_ORIGINAL_VISUALIZED);
           }
        }
    } //fillCoordinateTypeSelectionList

    private long getCrc(final GeoRef access, final XMLGeoRef xmlGeoRef)
    {
        final DialogChange dc = new DialogChange();
        dc.add(new XMLInputType[] {access.getPanelGisComboBoxCity()});
        dc.add(new XMLInputType[] {access.getPanelGisComboBoxDistrict()});
        dc.add(new XMLInputType[] {access.getPanelGisGISVisualizeCheckBox()});
        dc.addXml(xmlGeoRef);
        return dc.getHashCode();
    } //getCrc


    /**
     * Starts the GeoRefErg Dialog to put in a new Entry to list
     *
     * @return true or false, true if rquest was handled.
     */
    private boolean callNewGeoRefDlg(GeoRefInfo info, int startMode)
    {
        String objId = request.getFirstDialogExchangeRequest(true).getOperationObjectId();

        // An object id stored in the info overrides the one from the request.
        if (info.getObjectId() != null)
        {
            objId = info.getObjectId();
        }

        final TSCGeoRefDlg geoRefDlg = new TSCGeoRefDlg(request);
        geoRefDlg.createGeoRefDlg(request, response, ACTIONID_CLOSE_GEOREF_NEW, null, "", "", info.getAllowedModes(),
                startMode, info.getUnitType(), info.getUnitSubtype(), info.getReadOnly(), null,
                info.getObjectTypeId(), objId);

        addDataToCookie();
        return true;
    }

    /**
     * Called when user pressed "Edit section" or "Routing" button in gis-panel
     * @param isNetMatch true if routing should be executed, otherwise EditSection
     * @return true if georef was called
     */
    private boolean callEditGeoRefDlg(boolean isNetMatch)
    {
        // read the table selection from the request
        final GeoRef accessDlg = new GeoRef(getFindRequest());

        final XMLRow[] selRow = accessDlg.getPanelGisGisTableSectors().getSelection();

        // Editing works only on exactly one selected row; otherwise the request is reported as not
        // handled.
        if (selRow == null || selRow.length != 1)
        {
            // Nothing to do.
            return false;
        }

        final XMLRow valRow = selRow[ 0 ];

        // georef of the selected row, stored as string
        final XMLStaticText type = valRow.findStaticText("name", GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE);
        String sOldGeoRef = type.getUser1();

        XMLGeoRefFieldArrElem singleGeoRef = XMLGeoRefFieldArrElem.fromStringXMLGeoRefFieldArrElem(sOldGeoRef);

        final GeoRef geoRef = new GeoRef(getFindRequest());
        final GeoRefInfo info = GeoRefInfo.fromString(geoRef.getPanelGisGisTableSectors().getUser2());

        String objId = request.getFirstDialogExchangeRequest(true).getOperationObjectId();
        if (info.getObjectId() != null)
            objId = info.getObjectId();

        int allowedModes;
        int startMode;
        if (isNetMatch)
        {
            // Net match always opens the dialog restricted to, and started in, mode 64, whatever
            // the allowed modes are.
            allowedModes = 64;
            startMode = 64;
        }
        else
        {
            allowedModes = info.getAllowedModes();
            startMode = getStartMode(info);
            // If the stored control info cannot be parsed, the start mode from getStartMode is
            // kept.
            try
            {
                int iGeoRefType = StringUtil.fromOMBinary(singleGeoRef.getFirstGISControlInfo(true).getText());
                // The checks run in order and later ones override earlier ones. For example,
                // control info 0x15 has bits 1, 4 and 0x10 set and starts in mode 32.
                if ((iGeoRefType & 1) > 0)
                    startMode = 8;
                if ((iGeoRefType & 4) > 0)
                    startMode = 16;
                if ((iGeoRefType & 0x10) > 0)
                    startMode = 32;
            }
            catch (NumberFormatException err)
            {
                // Error handling is no problem, georef dialog startMode remains as it is.
                LOG.error("Error editing georef, type may be wrong", err);
            }
        }

        // get georef dlg to send it to the client
        final TSCGeoRefDlg geoRefDlg = new TSCGeoRefDlg(request);
        geoRefDlg.createGeoRefDlg(request, response, ACTIONID_CLOSE_GEOREF_EDIT, null, "", "", allowedModes, startMode,
                info.getUnitType(), info.getUnitSubtype(), info.getReadOnly(), singleGeoRef,
                info.getObjectTypeId(), objId);

        addDataToCookie();
        return true;
    } //callEditGeoRefDlg

    /**
     * Derives the start mode of the georef dialog from the allowed modes.
     */
    private int getStartMode(GeoRefInfo info)
    {
        // Mode 2 takes precedence over mode 4. If neither bit is allowed, the dialog starts in
        // mode 1.
        int startMode = 1;
        if ((info.getAllowedModes() & 2) > 0)
        {
            startMode = 2;
        }
        else if ((info.getAllowedModes() & 4) > 0)
        {
            startMode = 4;
        }
        return startMode;
    }

    /**
     * Saves the result of georef dlg into corresponding structure and closes the georef dlg.
     * If isNewGeoRef, it will be appended to table coordinateList
     *
     * @param isNewGeoRef whether or not a new georef was generated
     */
    private boolean saveGeoRef(boolean isNewGeoRef)
    {
        // The calling dialog was stored in the cookie by addDataToCookie before the georef dialog
        // opened. It is restored into the response here, so the table edits below apply to that
        // dialog.
        final XMLCookieSequence cookieSequence =
                request.getFirstDialogExchangeRequest(true).getFirstCookie(true).getFirstCookieSequence(true);
        final XMLDialogData cookieData = cookieSequence.getFirstDialogData(true);

        // Set the dialogdata of the current dialog on the response.
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).importXML(cookieData, true);
        // Set the sequenceid and operation id for response.
        response.getFirstDialogExchangeResponse(true).setOperationId(cookieSequence.getOperationId());
        response.getFirstDialogExchangeResponse(true).setSequenceId(cookieSequence.getSequenceId());

        final XMLDialogData responseData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);

        int resultGeoRef = TSCGeoRefDlg.getResult(request);

        // Only result 1 changes the table; any other result returns the restored dialog unchanged.
        if (resultGeoRef == 1)
        {
            XMLGeoRefFieldArrElem newGeoRef = TSCGeoRefDlg.getGeoRef(request);

            final GeoRef responseDetail = new GeoRef(getFindResponse());
            final XMLTableInput tablePos = responseDetail.getPanelGisGisTableSectors();

            if (isNewGeoRef)
            {
                //Use number of table rows as static number for entry name to use it in case of edit/delete entry
                final String rowName = "row" + tablePos.getRowCount() + 1;
                final int tabIndex = tablePos.appendRow(rowName);
                setPosTabEntry(tablePos, tabIndex, newGeoRef);

                final XMLRow row = tablePos.getRow(tabIndex);

                final XMLSelectionList list = row.appendSelectionList();
                list.setName(GeoRef.COL_PANELGIS_GISTABLESECTORS_COORDINATETYPE);
                // Control info 0 preselects "OriginalVisualized" for a newly added row.
                fillCoordinateTypeSelectionList(list, 0, request.getLanguage(), request.getCountry());
                // Do not allow any modifications on selectionlist.
                list.setEditable(false);
            }
            else
            {
                // Editing replaces the row that was selected when the edit dialog opened, carried
                // over through the restored dialog data.
                int[] sel = tablePos.getSelectedIndicesVector();
                setPosTabEntry(tablePos, sel[ 0 ], newGeoRef);
            }
        }

        responseData.setDialogTypeSetParent();

        return true;
    }

    /**
     * Fills the entry in posTab at given index with data from field (GIS selection etc.)
     *
     * @param posTab the table
     * @param index the index where to put new entry
     * @param field the other new entry
     */
    private void setPosTabEntry(XMLTableInput posTab, int index, XMLGeoRefFieldArrElem field)
    {
        if (field == null || field.isNull())
            return;

        String sGeoRefType = "-";
        String sSection;
        boolean isGisSelection = false;

        XMLGISControlInfo xmlGISControlInfo = field.getFirstGISControlInfo(false);
        if (xmlGISControlInfo != null && !xmlGISControlInfo.isNull())
        {
            int gisControlInfo = StringUtil.fromOMBinary(xmlGISControlInfo.getText());
            if ((gisControlInfo & 1) != 0)
                sGeoRefType = "Road Selection";
            else if ((gisControlInfo & 0xc) != 0)
            {
                sGeoRefType = "GIS Selection";
                isGisSelection = true;
            }
        }

        final XMLStaticText tabGeoRefType =
            (XMLStaticText) posTab.getValue(index, GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE, true);
        tabGeoRefType.setValue(sGeoRefType);

        sSection = "";
        XMLRoad xmlRoad = field.getFirstRoad(false);
        if (xmlRoad != null && !xmlRoad.isNull())
        {
            sSection = field.getFirstRoad(true).getText();
        }

        // if the column already has a value and GisSelection was done, don't update column.
        final XMLTextInput tabSection =
            (XMLTextInput) posTab.getValue(index, GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_SECTION, true);
        // A GIS selection only fills an empty section cell, so a section name the user typed is
        // not overwritten.
        if (!isGisSelection || tabSection.getValue() == null || tabSection.getValue().length() == 0)
        {
            tabSection.setValue(sSection);
        }

        // The full field XML stored here is what getResult later reads back for this row.
        tabGeoRefType.setUser1(field.toString());
    } //setPosTabEntry

    /**
     * Reads parameters from georef dlg into GeoRefDlg.GeoRefRet class.
     *
     * @return georef returned from georef dlg
     */
    public GeoRefDlg.GeoRefRet getResult()
    {
        final GeoRef access = new GeoRef(getFindRequest());

        final XMLTableInput table = access.getPanelGisGisTableSectors();
        XMLGeoRef geoRef = new XMLGeoRef();
        if (table.hasUser1())
            geoRef.fromString(table.getUser1());

        final XMLGeoRefField geoRefField = geoRef.getFirstGeoRefField(true);
        // The table rows are the only source of the result: existing fields are dropped and
        // rebuilt from the rows, so deleted rows disappear and edited rows replace their
        // originals.
        geoRefField.deleteChilds();

        // Write back the XMLGeoRefFieldArrElem from table
        final XMLTableData tableData = table.getFirstTableData(true);
        final XMLRow[] allRow = tableData.getAllRow();
        if (allRow != null)
        {
            for ( int j = 0; j < allRow.length; j++ )
            {
                final XMLRow xmlRow = allRow[ j ];

                final XMLStaticText staticText =
                    xmlRow.findStaticText("name", GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE);
                XMLGeoRefFieldArrElem field = new XMLGeoRefFieldArrElem();
                // Each row keeps its full field XML in User1 of the type cell. Only the section
                // text and the coordinate type are taken from the visible cells.
                field.fromString(staticText.getUser1());

                // set road section string from table to field
                final XMLTextInput ti = xmlRow.findTextInput("name",
                        GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_SECTION);
                if (ti != null && !ti.isNull())
                {
                    field.getFirstRoad(true).setText(ti.getValue());
                }

                // set gis control info from table to field
                updateControlInfoWithCoordinateType(xmlRow, field);

                // add the field without creating suffix to the georesult
                geoRefField.appendChildNoBase(field);
            }
        }

        long crc = getCrc(access, geoRef);
        // Changed means the checksum differs from the one stored at init, or a coordinate type was
        // chosen (User4 is set). If User3 is missing, only User4 counts.
        boolean changed = (table.hasUser3() && !table.getUser3().equals(String.valueOf(crc))) || table.hasUser4();
        String versionInfo = geoRef.getFirstVersion(true).getText();
        // A georef without a version, or a changed one, gets a new version stamp, and changed is
        // forced to true so callers also save a first-time version.
        if (versionInfo == null || versionInfo.length() == 0 || changed)
        {
            versionInfo = DATEFORMAT_GEOREF.format(new Date());
            geoRef.getFirstVersion(true).setText(versionInfo);
            changed = true;
        }

        return new GeoRefDlg.GeoRefRet(geoRef, access.getPanelGisGISVisualizeCheckBox().getValue(), versionInfo, access
                .getPanelGisComboBoxCity().getSelectedNames(), access.getPanelGisComboBoxDistrict()
                .getSelectedNames(), changed);
    } //getResult

    /**
     * Can be called to copy the dialog with allowedModes = allowedModes to operation response.
     *
     * @param allowedModes The allowedModes (Postype, used to be Applicationtype).
     */
     public void changeAllowedModes(int allowedModes)
    {
        final GeoRef geoRef = new GeoRef(getFindResponse());
        final XMLTableInput table = geoRef.getPanelGisGisTableSectors();
        GeoRefInfo info = GeoRefInfo.fromString(table.getUser2());

        info.setAllowedModes(allowedModes);

        table.setUser2(info.toString());
        setEnableDisable(info);
    } //changeAllowedModes

   /**
    * Can be called to copy the dialog with georefdata.
    *
    * @param geoRefData XMLGeoRef object
    */
    public void setGeorefData(XMLGeoRef geoRefData)
    {
        final GeoRef access = new GeoRef(getFindResponse());
        final XMLTableInput table = access.getPanelGisGisTableSectors();
        final GeoRefInfo info = GeoRefInfo.fromString(table.getUser2());

        // A read-only dialog keeps its current data. A null georef also leaves the table as it is.
        if (info.getReadOnly())
        {
            return;
        }

        if (geoRefData == null)
        	return;

        table.setUser1(geoRefData.toString());
        final XMLTableData tableData = table.getFirstTableData(true);
        // Existing rows are replaced entirely by the rows of geoRefData.
        tableData.deleteChilds();

        XMLGeoRefField geoRefField = geoRefData.getFirstGeoRefField(false);

        if (geoRefField == null || geoRefField.isNull())
            return;

        XMLGeoRefFieldArrElem[] geoRefFieldArrElem = geoRefField.getAllGeoRefFieldArrElem();

        if(geoRefFieldArrElem == null)
        	return;

        String sSection;
        String sGeoRefType;
        int gisControlInfo;

        for ( int i = 0 ; i < geoRefFieldArrElem.length ; i++)
        {
            XMLGeoRefFieldArrElem field = geoRefFieldArrElem[i];

            sGeoRefType = "-";
            gisControlInfo = StringUtil.fromOMBinary(field.getFirstGISControlInfo(true).getText());
            if ((gisControlInfo & 1) != 0)
                sGeoRefType = "Road Selection";
            else if ((gisControlInfo & 0xc) != 0)
                sGeoRefType = "GIS Selection";

            // Unlike initData, no coordinate type list is added here, so getResult keeps these
            // rows' control info as stored.
            final XMLRow row = table.getFirstTableData(true).appendRow();
            row.setName(String.valueOf(i));

            final XMLStaticText tabGeoRefType = row.appendStaticText();
            tabGeoRefType.setName(GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_TYPE);
            tabGeoRefType.setValue(sGeoRefType);

            sSection = field.getFirstRoad(true).getText();
            final XMLTextInput tabSection = row.appendTextInput();
            tabSection.setName(GeoRef.COL_PANELGIS_GISTABLESECTORS_TRAF_POS_SECTION);
            tabSection.setValue(sSection);

            tabGeoRefType.setUser1(field.toString());
        }
    } //setGeorefData

    /**
     * Writes the row's coordinate type choice into bits 0x100 and 0x200 of the control info. Rows
     * without a coordinate type list keep their control info unchanged.
     */
    private void updateControlInfoWithCoordinateType(final XMLRow xmlRow, final XMLGeoRefFieldArrElem field)
    {
        final XMLSelectionList list = xmlRow.findSelectionList("name", GeoRef.COL_PANELGIS_GISTABLESECTORS_COORDINATETYPE);

        if (list == null)
        {
            return;
        }

        final String selectedItem = list.getSelectedFirstName();

        int controlInfo = StringUtil.fromOMBinary(field.getFirstGISControlInfo(false).getText());

        // Both visualization bits are cleared first, so "OriginalVisualized" ends with neither set
        // and the two bits are never set together.
        controlInfo &= ~0x200;
        controlInfo &= ~0x100;

        if (selectedItem.equals(COORDINATE_TYPE_ORIGINAL_NOT_VISUALIZED))
        {
            controlInfo |= 0x200;
        }

        if (selectedItem.equals(COORDINATE_TYPE_MAP_VISUALIZED))
        {
            controlInfo |= 0x100;
        }

        field.getFirstGISControlInfo(false).setText(StringUtil.toOMBinary(controlInfo, GIS_CONTROL_INFO_LENGTH));
        LOG.debug(String.valueOf(controlInfo));
    }

    private static String getNlsString(String key, String language, String country)
    {
        final File nlsDir = Application.getNlsDir(Application.Root.APP);
        // The text is looked up in the objectdialog NLS file below the application's NLS
        // directory.
        final NlsAccess nlsAccess = new NlsAccess(nlsDir + File.separator + "objectdialog" + File.separator
                + "objectdialog");
        return nlsAccess.getNlsText(language, country, key);
    }

}
