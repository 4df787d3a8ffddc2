package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLMessageBoxInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLMessageBoxInputButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class TSCMessageBox is used to create the XML response.
*/
public class TSCMessageBox {
    private static final Logger LOG = LoggerFactory.getLogger(TSCMessageBox.class.getName()); // create own Logger


    private String operationId;
    private String sequenceId;
    /**
     * Action ids excluded from validation. Duplicates collapse, and the set is written as one CSV
     * string whose order HashSet does not define. The set stays on this instance, so every later
     * message box built with it carries the same list.
     */
    private Set<String> noValidation = new HashSet<>();
    /**
     * Filled in the constructor with exactly user1 to user4, and setUser accepts only these keys.
     * Insertion order fixes the order in which they are written. A null value means the attribute
     * is not written.
     */
    private Map<String, String> userAttributes = new LinkedHashMap<>();

    /**
     * Creates a new TSCMessageBox
     *
     * @param request the XMLRequest
     */
    public TSCMessageBox(XMLRequest request) {
        LOG.debug("TSCMessageBox");
        // pass operationId and sequenceId from request to response
        XMLDialogExchangeRequest dialogExchangeRequest = request.getFirstDialogExchangeRequest(true);
        // The message box reuses the operation and sequence ids of the request's first dialog
        // exchange. The setters can replace them before a create method runs.
        this.operationId = dialogExchangeRequest.getOperationId();
        this.sequenceId = dialogExchangeRequest.getSequenceId();

        // init user attributes
        this.userAttributes.put("user1", null);
        this.userAttributes.put("user2", null);
        this.userAttributes.put("user3", null);
        this.userAttributes.put("user4", null);
    }


    /**
     * Set operationId
     *
     * @param operationId the operationId
     */
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Set sequenceId
     *
     * @param sequenceId the sequenceId
     */
    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * Set an user attribute
     *
     * @param attributeName attribute name must be user1, user2, user3 or user4
     * @param attributeValue attribute value
     */
    public void setUser(String attributeName, String attributeValue) {
        // Unknown names are logged and ignored rather than added, so the map keeps only its four
        // keys. Passing null for a valid name clears a value set earlier.
        if (!this.userAttributes.containsKey(attributeName)) {
            LOG.error("setUser invalid user attribute " + attributeName);
            return;
        }
        this.userAttributes.put(attributeName, attributeValue);
    }

    /**
     * disableValidation
     *
     * @param actionId actionId to exclude from validation
     */
    public void disableValidation(String actionId) {
        this.noValidation.add(actionId);
    }

    /**
     * disableValidation
     */
    public void disableValidation() {
        // Adds the literal "true" to the same set, so it ends up in the CSV next to any action
        // ids.
        this.disableValidation("true");
    }

    /**
     * createMessageBox
     *
     * @param response the XMLResponse
     * @param msg message text
     * @param title message box title
     * @param type type to set (but NOT check) which icon should be displayed
     * @param buttons button style
     * @param okActionId optional actionId for button ok
     * @param yesActionId optional actionId for button yes
     * @param noActionId optional actionId for button no
     * @param cancelActionId optional actionId for button cancel
     */
    public void createMessageBox(XMLResponse response, String msg, String title, String type, String buttons, String okActionId, String yesActionId, String noActionId, String cancelActionId) {
        LOG.debug("createMessageBox");
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // Clearing drops whatever dialog content the response already had, so the message box
        // replaces it instead of being appended.
        dialogExchangeResponse.clear();
        XMLDialogData dialogData = dialogExchangeResponse.appendDialogData();
        dialogData.setName("");
        XMLMessageBoxInput messageBox = dialogData.appendMessageBoxInput();
        messageBox.setName("MessageBox");
        // Only the message text is escaped; title, type and buttons are passed as given.
        String escapedMsg = StringUtil.escape(msg);
        messageBox.setMessage(escapedMsg);
        messageBox.setTitle(title);
        messageBox.setType(type);
        messageBox.setButtons(buttons);
        // A null action id leaves the attribute unset; any non-null id, even an empty one, is
        // written as given.
        if (okActionId != null) {
            messageBox.setOkActionId(okActionId);
        }
        if (yesActionId != null) {
            messageBox.setYesActionId(yesActionId);
        }
        if (noActionId != null) {
            messageBox.setNoActionId(noActionId);
        }
        if (cancelActionId != null) {
            messageBox.setCancelActionId(cancelActionId);
        }
        // set noValidation list
        if (!this.noValidation.isEmpty()) {
            messageBox.setNoValidation(StringUtil.createCSVString(this.noValidation, false));
        }
        // set user attributes
        for(Map.Entry<String, String> userAttribute : this.userAttributes.entrySet()) {
            if (userAttribute.getValue() != null) {
                messageBox.setValueString(userAttribute.getKey(), userAttribute.getValue());
            }
        }
        dialogData.setDialogTypeMessageBox(); // do this at the end

        // The ids held by this instance, from the request or the setters, are written after
        // clear().
        dialogExchangeResponse.setOperationId(this.operationId);
        dialogExchangeResponse.setSequenceId(this.sequenceId);
    }

    /**
     * createCustomMessageBox
     *
     * @param response the XMLResponse
     * @param msg message text
     * @param title message box title
     * @param type type to set (but NOT check) which icon should be displayed
     * @param buttonTexts custom button texts
     * @param actionIds optional actionIds for buttons
     */
    public void createCustomMessageBox(XMLResponse response, String msg, String title, String type, String[] buttonTexts, String[] actionIds) {
        LOG.debug("createCustomMessageBox");
        // On a length mismatch the method logs and returns before clear(), so the response keeps
        // its previous content. The arrays themselves must not be null.
        if (buttonTexts.length != actionIds.length) {
            LOG.error("createCustomMessageBox mismatch buttons=" +  buttonTexts.length + " actions=" + actionIds.length);
            return;
        }
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.clear();
        XMLDialogData dialogData = dialogExchangeResponse.appendDialogData();
        dialogData.setName("");
        XMLMessageBoxInput messageBox = dialogData.appendMessageBoxInput();
        messageBox.setName("MessageBox");
        String escapedMsg = StringUtil.escape(msg);
        messageBox.setMessage(escapedMsg);
        messageBox.setTitle(title);
        messageBox.setType(type);
        // Unlike createMessageBox, this path writes neither the noValidation list nor the user
        // attributes.
        messageBox.setButtonsCustom();
        for (int i = 0; i < buttonTexts.length; i++) {
            XMLMessageBoxInputButton button = messageBox.appendMessageBoxInputButton();
            // A missing text is logged but still yields a button with empty text, so button i
            // stays paired with actionIds[i].
            if (buttonTexts[i] != null && buttonTexts[i].length() > 0) {
                button.setButtonText(buttonTexts[i]);
            } else {
                LOG.error("createCustomMessageBox invalid button text at index " + i);
                button.setButtonText("");
            }
            // Null and empty action ids are both written as an empty string.
            if (actionIds[i] != null && actionIds[i].length() > 0) {
                button.setActionId(actionIds[i]);
            } else {
                button.setActionId("");
            }
        }
        dialogData.setDialogTypeMessageBox(); // do this at the end

        dialogExchangeResponse.setOperationId(this.operationId);
        dialogExchangeResponse.setSequenceId(this.sequenceId);
    }

    /**
     * createMessageBoxOk
     *
     * @param response the XMLResponse
     * @param msg message text
     * @param title message box title
     * @param okActionId optional actionId for button ok
     */
    public void createMessageBoxOk(XMLResponse response, String msg, String title, String okActionId) {
        LOG.debug("createMessageBoxOk");
        // Fixed to the info icon and ok buttons; only the ok action id is passed on.
        this.createMessageBox(response, msg, title, "info", "ok", okActionId, null, null, null);
    }

    /**
     * createMessageBoxOkCancel
     *
     * @param response the XMLResponse
     * @param msg message text
     * @param title message box title
     * @param okActionId optional actionId for button ok
     * @param cancelActionId optional actionId for button cancel
     */
    public void createMessageBoxOkCancel(XMLResponse response, String msg, String title, String okActionId, String cancelActionId) {
        LOG.debug("createMessageBoxOkCancel");
        this.createMessageBox(response, msg, title, "info", "okCancel", okActionId, null, null, cancelActionId);
    }

    /**
     * createMessageBoxYesNo
     *
     * @param response the XMLResponse
     * @param msg message text
     * @param title message box title
     * @param yesActionId optional actionId for button yes
     * @param noActionId optional actionId for button no
     */
    public void createMessageBoxYesNo(XMLResponse response, String msg, String title, String yesActionId, String noActionId) {
        LOG.debug("createMessageBoxYesNo");
        // The yes/no variants use the question icon and never set an ok action id.
        this.createMessageBox(response, msg, title, "question", "yesNo", null, yesActionId, noActionId, null);
    }

    /**
     * createMessageBoxYesNoCancel
     *
     * @param response the XMLResponse
     * @param msg message text
     * @param title message box title
     * @param yesActionId optional actionId for button yes
     * @param noActionId optional actionId for button no
     * @param cancelActionId optional actionId for button cancel
     */
    public void createMessageBoxYesNoCancel(XMLResponse response, String msg, String title, String yesActionId, String noActionId, String cancelActionId) {
        LOG.debug("createMessageBoxYesNoCancel");
        this.createMessageBox(response, msg, title, "question", "yesNoCancel", null, yesActionId, noActionId, cancelActionId);
    }
}
