/*
 * Builds the description of a modal georeference dialog into an XMLResponse, and later reads the
 * dialog's returned parameters back out of an XMLRequest. The createGeoRefDlg overloads fill in
 * defaults and pass everything on to the full overload. That overload checks the ids, fills an
 * XMLGeoRefDlgParam, and picks the road, predefined or GIS layout builder from the startMode bits.
 * Each builder stores the parameter in the dialog's custom input, as JSON for HTML clients and as
 * XML otherwise. getGeoRefDlgParam undoes that encoding, and getResult and getGeoRef read from its
 * result. The operation and sequence ids taken in the constructor, or from the setters, are
 * stamped on the response last, and the localized text accessor is one lazily built static shared
 * by all instances.
 */
package com.siemens.lanbeto.concert.tscutilities.georef;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.tsc.GisConfigFiles;
import com.siemens.lanbeto.concert.framework.tsc.GisSearchParams;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomComponent;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCustomInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLExpandingSpacer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tscutilities.georef.tsc.CustomComponentGIS;
import com.siemens.lanbeto.concert.tscutilities.georef.tsc.CustomComponentPredefined;
import com.siemens.lanbeto.concert.tscutilities.georef.tsc.CustomComponentRoad;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefDlgParam;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefField;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An instance holds only the ids of one dialog exchange, while the static readers need just the
 * incoming request, so the request that comes back from the dialog can be handled without the
 * instance that created it.
 */
public class TSCGeoRefDlg {
    private static final Logger LOG = LoggerFactory.getLogger(TSCGeoRefDlg.class.getName());
    /**
     * The resource and project constants are both "tscutilities" and form the last two parts of
     * the localization path built in getNls.
     */
    public static final String NLS_RESOURCE_TSC_UTILITIES = "tscutilities";
    public static final String NLS_PROJECT_TSC_UTILITIES = "tscutilities";
    /**
     * The two ids are copied onto the dialog exchange response at the very end of the full
     * createGeoRefDlg, which ties the dialog to the exchange that asked for it.
     */
    private String operationId;
    private String sequenceId;
    /**
     * Static, so one accessor built by getNls serves every instance of this class.
     */
    private static NlsAccess nls = null;

    /**
     * Both ids are read once here from the first dialog exchange request, and the setters below
     * can replace them later.
     */
    public TSCGeoRefDlg(XMLRequest request) {
        LOG.debug("TSCGeoRefDlg");
        
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true); 
        this.operationId = dialogExchangeRequest.getOperationId();
        this.sequenceId = dialogExchangeRequest.getSequenceId();
    }
    
    /**
     * Any change must come before createGeoRefDlg, because that method reads the fields only when
     * it finishes.
     */
    public void setOperationId(String operationId) {
        LOG.debug("setOperationId operationId=" + operationId);
        this.operationId = operationId;
    }
    
    public void setSequenceId(String sequenceId) {
        LOG.debug("setSequenceId sequenceId=" + sequenceId);
        this.sequenceId = sequenceId;
    }

    /**
     * Builds the accessor on first use from the application root, giving
     * root/nls/tscutilities/tscutilities (joined with the platform separator), and returns the
     * cached one after that.
     */
    private synchronized NlsAccess getNls() {
        if (nls == null) {
            String applicationRootpath = Application.getRootDir(Application.Root.APP).getPath();
            String nlsPath = applicationRootpath + File.separator + "nls" 
                    + File.separator;
            nls = new NlsAccess(nlsPath + NLS_RESOURCE_TSC_UTILITIES
                    + File.separator
                    + NLS_PROJECT_TSC_UTILITIES);
        }
        return nls;
    }

    /**
     * Puts a georef element back to an empty state: road texts blank, map reference and link ids
     * cleared, direction and both distances "0", and the control info set to StringUtil's 10-wide
     * encoding of 0. createGeoRefDlg uses it when the caller gives no georef.
     */
    public static void clearGeoRefFieldElem(XMLGeoRefFieldArrElem geoRefFieldElem) {
        geoRefFieldElem.getFirstRoad(true).setText("");
        geoRefFieldElem.getFirstFromRoad(true).setText("");
        geoRefFieldElem.getFirstToRoad(true).setText("");
        geoRefFieldElem.getFirstMapRef(true).clear();
        // The result is thrown away, so the call is made only for the geo symbol child it leaves
        // under the cleared map reference.
        geoRefFieldElem.getFirstMapRef(true).getFirstGeoSymbol(true);
        geoRefFieldElem.getFirstLinkIds(true).clear();
        geoRefFieldElem.getFirstDirection(true).setText("0");
        geoRefFieldElem.getFirstDistanceToRoad(true).setText("0");
        geoRefFieldElem.getFirstDistanceFromRoad(true).setText("0");
        geoRefFieldElem.getFirstGISControlInfo(true).setText(StringUtil.toOMBinary(0, 10));
    }

    /**
     * Turns the parameter into a Jackson JSON object through GeoRefJson and serializes it. The
     * JSON text is then set as the text of a "data" XML element, so it can sit inside the
     * GeoRefDlgParam wrapper the builders add. On any exception it logs the error and returns the
     * bare string "{}".
     */
    private static String geoRefDlgParamToJson(XMLGeoRefDlgParam geoRefDlgParam) {
        try {
            ObjectNode geoRefDlgParamJson = GeoRefJson.geoRefDlgParamToJSON(geoRefDlgParam);
            ObjectMapper objectMapper = new ObjectMapper();
            String json = objectMapper.writeValueAsString(geoRefDlgParamJson);
            XmlBindBase xml = new XmlBindBase("data");
            xml.setText(json);
            return xml.toString(); 
        }
        catch(Exception ex) {
            LOG.error("geoRefDlgParamToJson exception", ex);
        }
        return "{}";
    }

    /**
     * Reverses geoRefDlgParamToJson. For input like
     * <GeoRefDlgParam><data>{...}</data></GeoRefDlgParam>, the root's own text is empty, so the
     * JSON is taken from its first child. Any parse failure, or a top-level JSON value that is not
     * an object (the cast below throws), is logged and gives a new empty parameter, never null.
     */
    private static XMLGeoRefDlgParam geoRefDlgParamFromJson(String data) {
        try {
            XmlBindBase xml = new XmlBindBase();
            xml.fromString(data);
            String json = xml.getText();
            if (json.isEmpty() && xml.getAllContent().length > 0)
                json = xml.getContentAt(0).getText();
            ObjectMapper objectMapper = new ObjectMapper();
            ObjectNode jsonGeoRefDlgParam = (ObjectNode) objectMapper.readTree(json);
            return GeoRefJson.geoRefDlgParamToXML(jsonGeoRefDlgParam);
        }
        catch(Exception ex) {
            LOG.error("geoRefDlgParamFromJson exception", ex);
        }
        return new XMLGeoRefDlgParam();
    }

    /**
     * Fills the dialog data and the layout for the GIS variant. In the data part, a modal dialog
     * gets a close action named "CancelButton" and a custom input named "CustomComponentGIS". The
     * layout places a component and a button whose setDialogDataElementRef values must match those
     * names exactly, so a rename has to be made on both sides.
     */
    private void createDialogGis(XMLRequest request, XMLResponse response, 
            XMLGeoRefDlgParam geoRefDlgParam) 
    {
        XMLDialogExchangeResponse dialogExchangeResponse = 
                response.getFirstDialogExchangeResponse(true);
        
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        dialogData.setName("");
        dialogData.setDialogTypeModal();
        
        String closeActionId = geoRefDlgParam.getCloseActionId();
        
        XMLAction cancelAction = dialogData.appendAction();
        cancelAction.setName("CancelButton");
        cancelAction.setActionTypeClose();
        // The close action carries the caller's closeActionId and submits on close, so the
        // returning request can be told apart and still holds the custom input data.
        cancelAction.setActionId(closeActionId);
        cancelAction.setSubmitOnClose(true);
        
        XMLCustomInput customInput = dialogData.appendCustomInput();
        customInput.setName("CustomComponentGIS");
        // The same getHtml flag picks the decoding in getGeoRefDlgParam, so the two methods must
        // keep using matching formats.
        if (request.getHtml()) {
            String data = geoRefDlgParamToJson(geoRefDlgParam);
            customInput.setData("<GeoRefDlgParam>" + data + "</GeoRefDlgParam>");
        } else {
            customInput.setData(geoRefDlgParam.toString());
        }
        
        String caption = geoRefDlgParam.getCaption();
        XMLDialogLayout dialogLayout = dialogExchangeResponse.appendDialogLayout();
        dialogLayout.setName("");
        dialogLayout.setText(caption);
        dialogLayout.setVerticalLayout(true);
        dialogLayout.setLayoutSpacing(10);
        dialogLayout.setLayoutMargin(10);
        dialogLayout.setGradientFill("horizontal");
        // Only the GIS variant sets a preferred size of 400 by 100 and forbids resizing. The two
        // vertical expanding spacers centre the component vertically.
        dialogLayout.setPreferredWidth(400);
        dialogLayout.setPreferredHeight(100);
        dialogLayout.setNoResize(true);
        
        XMLExpandingSpacer spacer0 = dialogLayout.appendExpandingSpacer();
        spacer0.setName("Spacer0");
        spacer0.setExpandDirectionVertical();
        
        XMLCustomComponent customComponent = dialogLayout.appendCustomComponent();
        customComponent.setName("CustomComponentGIS");
        customComponent.setAlignmentXCenter();
        customComponent.setDialogDataElementRef("CustomComponentGIS");
        customComponent.setClazz(CustomComponentGIS.class.getName());
        
        XMLExpandingSpacer spacer1 = dialogLayout.appendExpandingSpacer();
        spacer1.setName("Spacer1");
        spacer1.setExpandDirectionVertical();
        
        XMLButton cancelButton = dialogLayout.appendButton();
        cancelButton.setName("CancelButton");
        cancelButton.setMinimumHeight(27);
        cancelButton.setMinimumWidth(100);
        cancelButton.setMaximumHeight(27);
        cancelButton.setMaximumWidth(100);
        cancelButton.setPreferredHeight(27);
        cancelButton.setPreferredWidth(100);
        cancelButton.setAlignmentXCenter();
        cancelButton.setDialogDataElementRef("CancelButton");
        String cancelText = getNls().getNlsText(request.getLanguage(),
                request.getCountry(), "tscutilities.string.cancel");
        // The cancel button is hidden yet still gets localized text, and closing goes through the
        // close action bound to its name.
        cancelButton.setInvisible(true);
        cancelButton.setText(cancelText);
    }

    /**
     * Same data part as createDialogGis, but for the road component. Its layout has no spacers and
     * no fixed size, and the component takes the initial focus.
     */
    private void createDialogRoad(XMLRequest request, XMLResponse response, 
            XMLGeoRefDlgParam geoRefDlgParam) 
    {
        XMLDialogExchangeResponse dialogExchangeResponse = 
                response.getFirstDialogExchangeResponse(true);
        
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        dialogData.setName("");
        dialogData.setDialogTypeModal();
        
        String closeActionId = geoRefDlgParam.getCloseActionId();
        
        XMLAction cancelAction = dialogData.appendAction();
        cancelAction.setName("CancelButton");
        cancelAction.setActionTypeClose();
        cancelAction.setActionId(closeActionId);
        cancelAction.setSubmitOnClose(true);
        
        XMLCustomInput customInput = dialogData.appendCustomInput();
        customInput.setName("CustomComponentRoad");
        if (request.getHtml()) {
            String data = geoRefDlgParamToJson(geoRefDlgParam);
            customInput.setData("<GeoRefDlgParam>" + data + "</GeoRefDlgParam>");
        } else {
            customInput.setData(geoRefDlgParam.toString());
        }
        
        String caption = geoRefDlgParam.getCaption();
        XMLDialogLayout dialogLayout = dialogExchangeResponse.appendDialogLayout();
        dialogLayout.setName("");
        dialogLayout.setText(caption);
        dialogLayout.setVerticalLayout(true);
        dialogLayout.setLayoutSpacing(10);
        dialogLayout.setLayoutMargin(10);
        dialogLayout.setGradientFill("horizontal");
        
        XMLCustomComponent customComponent = dialogLayout.appendCustomComponent();
        customComponent.setName("CustomComponentRoad");
        customComponent.setAlignmentXCenter();
        customComponent.setDialogDataElementRef("CustomComponentRoad");
        customComponent.setClazz(CustomComponentRoad.class.getName());
        customComponent.setInitialFocus(true);
        
        XMLButton cancelButton = dialogLayout.appendButton();
        cancelButton.setName("CancelButton");
        cancelButton.setMinimumHeight(27);
        cancelButton.setMinimumWidth(100);
        cancelButton.setMaximumHeight(27);
        cancelButton.setMaximumWidth(100);
        cancelButton.setPreferredHeight(27);
        cancelButton.setPreferredWidth(100);
        cancelButton.setAlignmentXCenter();
        cancelButton.setDialogDataElementRef("CancelButton");
        cancelButton.setInvisible(true);
        String cancelText = getNls().getNlsText(request.getLanguage(),
                request.getCountry(), "tscutilities.string.cancel");
        cancelButton.setText(cancelText);
    }

    /**
     * Looks up the system GIS data source id and hands off to the full overload. If that id is
     * missing or empty, the full overload writes an error message box instead of the dialog.
     */
    public void createGeoRefDlg(XMLRequest request, XMLResponse response,
            String closeActionId, String caption, String city, String district,
            int allowedModes, int startMode, String unitType, String subUnitType,
            boolean readOnly, XMLGeoRefFieldArrElem singleGeoRef,
            String objectTypeId, String objectId) 
    {
        LOG.debug("createGeoRefDlg closeActionId=" + closeActionId +
                " caption=" + caption +
                " city=" + city +
                " district=" + district +
                " allowedModes=" + allowedModes +
                " startMode=" + startMode +
                " unitType=" + unitType +
                " subUnitType=" + subUnitType +
                " readOnly=" + readOnly +
                " objectTypeId=" + objectTypeId +
                " objectId=" + objectId);

        String dataSourceId = GisSearchParams.getSystemDataSourceId();
        
        createGeoRefDlg(request, response,
            closeActionId, caption, city, district,
            allowedModes, startMode, unitType, subUnitType,
            readOnly, singleGeoRef,
            dataSourceId, objectTypeId, objectId);
    }

    /**
     * Same data part as the other builders, for the predefined component. Like the road variant it
     * has no spacers and no fixed size, but it does not set the initial focus.
     */
    private void createDialogPredefined(XMLRequest request, XMLResponse response, 
            XMLGeoRefDlgParam geoRefDlgParam) 
    {
        XMLDialogExchangeResponse dialogExchangeResponse = 
                response.getFirstDialogExchangeResponse(true);
        
        XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
        dialogData.setName("");
        dialogData.setDialogTypeModal();
        
        String closeActionId = geoRefDlgParam.getCloseActionId();
        
        XMLAction cancelAction = dialogData.appendAction();
        cancelAction.setName("CancelButton");
        cancelAction.setActionTypeClose();
        cancelAction.setActionId(closeActionId);
        cancelAction.setSubmitOnClose(true);
        
        XMLCustomInput customInput = dialogData.appendCustomInput();
        customInput.setName("CustomComponentPredefined");
        if (request.getHtml()) {
            String data = geoRefDlgParamToJson(geoRefDlgParam);
            customInput.setData("<GeoRefDlgParam>" + data + "</GeoRefDlgParam>");
        } else {
            customInput.setData(geoRefDlgParam.toString());
        }
        
        String caption = geoRefDlgParam.getCaption();
        XMLDialogLayout dialogLayout = dialogExchangeResponse.appendDialogLayout();
        dialogLayout.setName("");
        dialogLayout.setText(caption);
        dialogLayout.setVerticalLayout(true);
        dialogLayout.setLayoutSpacing(10);
        dialogLayout.setLayoutMargin(10);
        dialogLayout.setGradientFill("horizontal");
        
        XMLCustomComponent customComponent = dialogLayout.appendCustomComponent();
        customComponent.setName("CustomComponentPredefined");
        customComponent.setAlignmentXCenter();
        customComponent.setDialogDataElementRef("CustomComponentPredefined");
        customComponent.setClazz(CustomComponentPredefined.class.getName());
        
        XMLButton cancelButton = dialogLayout.appendButton();
        cancelButton.setName("CancelButton");
        cancelButton.setMinimumHeight(27);
        cancelButton.setMinimumWidth(100);
        cancelButton.setMaximumHeight(27);
        cancelButton.setMaximumWidth(100);
        cancelButton.setPreferredHeight(27);
        cancelButton.setPreferredWidth(100);
        cancelButton.setAlignmentXCenter();
        cancelButton.setDialogDataElementRef("CancelButton");
        cancelButton.setInvisible(true);
        String cancelText = getNls().getNlsText(request.getLanguage(),
                request.getCountry(), "tscutilities.string.cancel");
        cancelButton.setText(cancelText);
    }
    
    /**
     * Passes empty object type and object ids to the next overload. With a data source present,
     * the full overload then reports "Missing objectTypeId" in a message box and builds no dialog.
     */
    @Deprecated
    public void createGeoRefDlg(XMLRequest request, XMLResponse response,
            String closeActionId, String caption, String city, String district,
            int allowedModes, int startMode, String unitType, String subUnitType,
            boolean readOnly, XMLGeoRefFieldArrElem singleGeoRef)
    {
        LOG.debug("createGeoRefDlg closeActionId=" + closeActionId +
                " caption=" + caption +
                " city=" + city +
                " district=" + district +
                " allowedModes=" + allowedModes +
                " startMode=" + startMode +
                " unitType=" + unitType +
                " subUnitType=" + subUnitType +
                " readOnly=" + readOnly);

        String objectTypeId = "";
        String objectId = "";
        
        createGeoRefDlg(request, response,
            closeActionId, caption, city, district,
            allowedModes, startMode, unitType, subUnitType,
            readOnly, singleGeoRef,
            objectTypeId, objectId);
    }

    /**
     * Checks the ids, fills the dialog parameter with caller values, settings and server address,
     * nests the one georef inside it, builds the layout that startMode selects, and stamps the
     * exchange ids.
     */
    public void createGeoRefDlg(XMLRequest request, XMLResponse response,
            String closeActionId, String caption, String city, String district,
            int allowedModes, int startMode, String unitType, String subUnitType,
            boolean readOnly, XMLGeoRefFieldArrElem singleGeoRef,
            String dataSourceId, String objectTypeId, String objectId)
    {
        LOG.debug("createGeoRefDlg closeActionId=" + closeActionId +
                " caption=" + caption +
                " city=" + city +
                " district=" + district +
                " allowedModes=" + allowedModes +
                " startMode=" + startMode +
                " unitType=" + unitType +
                " subUnitType=" + subUnitType +
                " readOnly=" + readOnly + 
                " dataSourceId=" + dataSourceId + 
                " objectTypeId=" + objectTypeId + 
                " objectId=" + objectId);
        
        String errorDetails = null;
        
        // The data source is checked first, so when both ids are missing only the data source
        // message is shown.
        if (dataSourceId == null ||
            dataSourceId.length() == 0)
        {
            errorDetails = "Missing dataSourceId (check License)";
        }else
        if (objectTypeId == null || 
            objectTypeId.length() == 0) 
        {
            errorDetails = "Missing objectTypeId";
        }
        
        // The error path writes a localized OK message box into the response and returns early, so
        // neither a dialog nor the exchange ids are set.
        if (errorDetails != null) {
            TSCMessageBox msgBox = new TSCMessageBox(request);
            String title = com.siemens.lanbeto.concert.tscutilities.common.Util.getNlsText(request.getLanguage(),
                request.getCountry(), "tscutilities.title.error", null);
            String msg = com.siemens.lanbeto.concert.tscutilities.common.Util.getNlsText(request.getLanguage(),
                request.getCountry(), "tscutilities.msg.internalError", 
                    new String[] {errorDetails});
            msgBox.createMessageBoxOk(response,
                msg, title, null);
            return;
        }
            
        // A null georef is swapped for a cleared element, so the dialog always gets exactly one
        // entry to edit.
        if (singleGeoRef == null) {
            singleGeoRef = new XMLGeoRefFieldArrElem();
            clearGeoRefFieldElem(singleGeoRef);
        }
            
        XMLGeoRefDlgParam geoRefDlgParam = new XMLGeoRefDlgParam();
        // Only the exact value 0x40 picks the netmatch command. Any other value, 0x48 for example,
        // picks polyline editing.
        if (startMode == 0x40) 
            geoRefDlgParam.setCmdNetmatch();
        else
            geoRefDlgParam.setCmdEditPolylines();

        String customerIds = request.getCustomerIds();
        // The GIS configuration name is chosen from the request's customer ids.
        String configName = GisConfigFiles.getGisConfigName(customerIds);

        geoRefDlgParam.setConfigName(configName);
        geoRefDlgParam.setCaption(caption);
        geoRefDlgParam.setCity(city);
        geoRefDlgParam.setDistrict(district);
        geoRefDlgParam.setAllowedModes(allowedModes);
        geoRefDlgParam.setStartMode(startMode);
        geoRefDlgParam.setUnitType(unitType);
        geoRefDlgParam.setSubUnitType(subUnitType);
        geoRefDlgParam.setReadOnly(readOnly);

        geoRefDlgParam.setWebGIS(Util.isWebGis());
        geoRefDlgParam.setStreetlistEnabled(Util.isStreetlistEnabled());
        // The street list format is sent as the string "lat/lon" or "UTM".
        geoRefDlgParam.setStreetlistFormat(Util.isStreetlistInLatLonFormat() ? "lat/lon" : "UTM");

        geoRefDlgParam.setDataSourceId(dataSourceId);
        geoRefDlgParam.setObjectTypeId(objectTypeId);
        geoRefDlgParam.setObjectId(objectId);
        geoRefDlgParam.setOptimize(true);
        geoRefDlgParam.setCloseActionId(closeActionId);

        // failure until the dialog reports a result
        geoRefDlgParam.setResult(3);

        // The dialog gets the frontend HTTP port from TscServer.properties and the GUI server host
        // from the Toca variable map, and sends them as its message host and port. A missing or
        // empty host is logged and replaced with "localhost".
        DynamicProperties tscProperties = 
            DynamicProperties.getDynamicProperties("TscServer.properties");

        int httpPort = tscProperties.getPropertyAsInteger("TscFrontend.httpPort");
        String hostname = TocaAccess.getInstance().
            getVariableMap().get("guiServerHost");
        if (hostname == null || 
            hostname.length() == 0) 
        {
            LOG.error("createGeoRefDlg toca variable \"guiServerHost\" is not defined, default to localhost");
            hostname = "localhost";
        }
        
        geoRefDlgParam.setMsgHost(hostname);
        geoRefDlgParam.setMsgPort(httpPort);
        String defaultDirection = Util.getDefaultDirection();
        // The default direction is set only when configured, so otherwise the parameter keeps its
        // own default.
        if (defaultDirection != null)
            geoRefDlgParam.setDefaultDirection(defaultDirection);
        boolean disableSwitchToForeground = Util.getDisableSwitchToForeground();
        geoRefDlgParam.setDisableSwitchToForeground(disableSwitchToForeground);

        // The georef is nested as geoRef, then geoRefField, then one array element, the same path
        // getGeoRef reads back. The import copies the caller's element into the new one.
        XMLGeoRef geoRef = geoRefDlgParam.appendGeoRef();
        XMLGeoRefField geoRefField = geoRef.appendGeoRefField();
        XMLGeoRefFieldArrElem geoRefFieldArrElem = 
                geoRefField.appendGeoRefFieldArrElem();
        geoRefFieldArrElem.importXMLGeoRefFieldArrElem(singleGeoRef, true);
        
        // Fetched here so the ids can be set after the builder runs, and each builder fetches the
        // exchange response from the response in the same way.
        XMLDialogExchangeResponse dialogExchangeResponse = 
                response.getFirstDialogExchangeResponse(true);
        
        // The road bit is tested before the predefined bit. So 40 (8 plus 32) gives the road
        // dialog, 32 alone gives predefined, and 0x40 alone falls through to GIS.
        if ((startMode & 8) > 0) // road mode
            createDialogRoad(request, response, geoRefDlgParam);
        else if ((startMode & 32) > 0) // predefined mode
            createDialogPredefined(request, response, geoRefDlgParam);
        else
            createDialogGis(request, response, geoRefDlgParam);
        
        dialogExchangeResponse.setOperationId(operationId);
        dialogExchangeResponse.setSequenceId(sequenceId);
    }
    
    /**
     * Walks from the request to the dialog exchange request, then the dialog data, then the first
     * custom input. It logs and returns null at the first missing step, or when the input has no
     * data. Otherwise it decodes the data as JSON or XML by the request's getHtml flag.
     */
    public static XMLGeoRefDlgParam getGeoRefDlgParam(XMLRequest request) {
        XMLDialogExchangeRequest dialogExchangeRequest = 
            request.getFirstDialogExchangeRequest(false);
        if (dialogExchangeRequest == null || 
            dialogExchangeRequest.isNull())
        {
            LOG.error("getGeoRefDlgParam invalid request, missing dialogExchangeRequest");
            return null;
        }
        XMLDialogData dialogData = 
            dialogExchangeRequest.getFirstDialogData(false);
        if (dialogData == null || 
            dialogData.isNull())
        {
            LOG.error("getGeoRefDlgParam invalid request, missing dialogData");
            return null;
        }
        XMLCustomInput customInput = dialogData.getFirstCustomInput(false);
        if (customInput == null || 
            customInput.isNull())
        {
            LOG.error("getGeoRefDlgParam invalid request, missing customInput");
            return null;
        }
        if (!customInput.hasData() || 
            customInput.getData().length() <= 0)
        {
            LOG.error("getGeoRefDlgParam invalid request, wrong customInput");
            return null;
        }
        
        // JSON decoding never returns null, so a non-null result does not prove the data could be
        // read.
        if (request.getHtml()) {
            return geoRefDlgParamFromJson(customInput.getData());
        } else {
            XMLGeoRefDlgParam param = new XMLGeoRefDlgParam();
            param.fromString(customInput.getData());
            return param;
        }
    }

    /**
     * Returns the result code from the returned dialog parameter. The switch only logs names (1
     * success, 2 cancel, 3 failure, 4 busy), and any other value is passed through unchanged. A
     * request that cannot be read gives 3, the same failure value createGeoRefDlg stores before
     * the dialog reports back.
     */
    public static int getResult(XMLRequest request) {
        XMLGeoRefDlgParam param = getGeoRefDlgParam(request);
        if (param != null) {
            int result = param.getResult();
            
            switch(result) {
                case 4:
                    LOG.debug("getResult result=ERROR_BUSY");
                    break;
                    
                case 2:
                    LOG.debug("getResult result=ERROR_CANCEL");
                    break;
                    
                case 3:
                    LOG.debug("getResult result=ERROR_FAILURE");
                    break;
                    
                case 1:
                    LOG.debug("getResult result=ERROR_SUCCESS");
                    break;
                    
                default:
                    LOG.debug("getResult result=" + result);
                    break;
                    
            }
            
            return result;
        }
        LOG.error("getResult invalid request");
        return 3;
    }

    /**
     * Follows the geoRef, geoRefField, array element path written by createGeoRefDlg and returns
     * that first element. It returns null only when the request itself cannot be read.
     */
    public static XMLGeoRefFieldArrElem getGeoRef(XMLRequest request) {
        XMLGeoRefDlgParam param = getGeoRefDlgParam(request);
        if (param != null) {
            XMLGeoRef geoRef = param.getFirstGeoRef(true);
            XMLGeoRefField geoRefField = geoRef.getFirstGeoRefField(true);
            return
                    geoRefField.getFirstGeoRefFieldArrElem(true);
        }
        LOG.error("getGeoRef invalid request");
        return null;
    }
}
