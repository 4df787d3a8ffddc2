/*
 * Wraps a DOM element named action. String attributes such as actionType, actionId, helpId and
 * severity describe the action, and boolean flags such as submitOnClose and marked modify it. Each
 * attribute has set, get, has and delete methods that forward its name to the inherited value
 * helpers. actionType and clipboardType also get one set method and one is method per allowed
 * constant, so callers can work without the raw strings. Instances come from a fresh element, an
 * existing binding or element, or a parsed string, and can be exported deeply or with attributes
 * only.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLAction extends XMLInputType {

    // Attributes
    public static final String ACTIONTYPE_CLOSE = "close";
    /**
     * Values written to the actionType attribute by the setActionTypeX helpers and compared by the
     * matching isActionTypeX checks. The set begins with ACTIONTYPE_CLOSE just above.
     */
    public static final String ACTIONTYPE_CANCEL = "cancel";
    public static final String ACTIONTYPE_HELP = "help";
    public static final String ACTIONTYPE_SUBMIT = "submit";
    public static final String ACTIONTYPE_SUBMITNOVALIDATION = "submitNoValidation";
    public static final String ACTIONTYPE_SUBMITONSELECT = "submitOnSelect";
    public static final String ACTIONTYPE_SUBMITCLIPBOARD = "submitClipboard";
    public static final String ACTIONTYPE_SUBMITDROP = "submitDrop";
    public static final String ACTIONTYPE_REFRESH = "refresh";
    public static final String ACTIONTYPE_PRINT = "print";
    public static final String ACTIONTYPE_HARDCOPY = "hardcopy";
    public static final String ACTIONTYPE_SPELLCHECK = "spellCheck";

    /**
     * Values for the clipboardType attribute, used only by the setClipboardTypeText, Image and
     * File helpers and their is checks.
     */
    public static final String CLIPBOARDTYPE_TEXT = "text";
    public static final String CLIPBOARDTYPE_IMAGE = "image";
    public static final String CLIPBOARDTYPE_FILE = "file";

    /**
     * Attribute names on the action element. Each one is passed to the inherited helpers by its
     * own set, get, has and delete group below.
     */
    public static final String ACTIONTYPE = "actionType";
    public static final String ACTIONID = "actionId";
    public static final String SUBMITONCLOSE = "submitOnClose";
    /**
     * noBema and its four accessors are deprecated, but the attribute is still read and written
     * the same way as the others.
     */
    @Deprecated
    public static final String NOBEMA = "noBema";
    public static final String REQUIREDPERMISSION = "requiredPermission";
    public static final String DISABLEPERMISSIONWARNING = "disablePermissionWarning";
    public static final String HELPID = "helpId";
    public static final String INVOKEARGS = "invokeArgs";
    public static final String SENDDIALOGLAYOUT = "sendDialogLayout";
    public static final String MARKED = "marked";
    public static final String CLIPBOARDTYPE = "clipboardType";
    public static final String SEVERITY = "severity";
    public static final String NUMBER = "number";
    public static final String UNAUTHORIZED = "unauthorized";
    public static final String LOCALHELP = "localHelp";

    /**
     * Tag name used by the no-argument constructor, isXMLAction and fromStringXMLAction, and by
     * XMLActionList when it filters its children.
     */
    public static final String TAGNAME = "action";

    public XMLAction() {
        super();
        // The new element is detached; it joins a tree only when a parent adds it, as
        // XMLActionList.appendAction does.
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLAction(XmlBindBase instance) {
        super(instance);
    }

    public XMLAction(Element aElement) {
        super(aElement);
    }

    /**
     * This setter does not check the value against the ACTIONTYPE_ constants, so a string outside
     * that list is passed on as given.
     */
    public void setActionType(String aActionType) {
        this.setValueString(ACTIONTYPE, aActionType);
    }

    public String getActionType() {
        return this.getValueString(ACTIONTYPE);
    }

    /**
     * Reports only whether the attribute is present, independent of its value.
     */
    public boolean hasActionType() {
        return this.hasAttribute(ACTIONTYPE);
    }

    public void deleteActionType() {
        this.deleteAttribute(ACTIONTYPE);
    }

    public void setActionId(String aActionId) {
        this.setValueString(ACTIONID, aActionId);
    }

    public String getActionId() {
        return this.getValueString(ACTIONID);
    }

    public boolean hasActionId() {
        return this.hasAttribute(ACTIONID);
    }

    public void deleteActionId() {
        this.deleteAttribute(ACTIONID);
    }

    /**
     * Boolean attributes such as submitOnClose go through setValueBool and getValueBool, so their
     * stored text form is whatever those inherited helpers write and read.
     */
    public void setSubmitOnClose(boolean aSubmitOnClose) {
        this.setValueBool(SUBMITONCLOSE, aSubmitOnClose);
    }

    public boolean getSubmitOnClose() {
        return this.getValueBool(SUBMITONCLOSE);
    }

    public boolean hasSubmitOnClose() {
        return this.hasAttribute(SUBMITONCLOSE);
    }

    public void deleteSubmitOnClose() {
        this.deleteAttribute(SUBMITONCLOSE);
    }

    @Deprecated
    public void setNoBema(boolean aNoBema) {
        this.setValueBool(NOBEMA, aNoBema);
    }

    @Deprecated
    public boolean getNoBema() {
        return this.getValueBool(NOBEMA);
    }

    @Deprecated
    public boolean hasNoBema() {
        return this.hasAttribute(NOBEMA);
    }

    @Deprecated
    public void deleteNoBema() {
        this.deleteAttribute(NOBEMA);
    }

    /**
     * requiredPermission is a free-form string that this class never interprets.
     * disablePermissionWarning and unauthorized below are separate flags that this class does not
     * link to it.
     */
    public void setRequiredPermission(String aRequiredPermission) {
        this.setValueString(REQUIREDPERMISSION, aRequiredPermission);
    }

    public String getRequiredPermission() {
        return this.getValueString(REQUIREDPERMISSION);
    }

    public boolean hasRequiredPermission() {
        return this.hasAttribute(REQUIREDPERMISSION);
    }

    public void deleteRequiredPermission() {
        this.deleteAttribute(REQUIREDPERMISSION);
    }

    public void setDisablePermissionWarning(boolean aDisablePermissionWarning) {
        this.setValueBool(DISABLEPERMISSIONWARNING, aDisablePermissionWarning);
    }

    public boolean getDisablePermissionWarning() {
        return this.getValueBool(DISABLEPERMISSIONWARNING);
    }

    public boolean hasDisablePermissionWarning() {
        return this.hasAttribute(DISABLEPERMISSIONWARNING);
    }

    public void deleteDisablePermissionWarning() {
        this.deleteAttribute(DISABLEPERMISSIONWARNING);
    }

    public void setHelpId(String aHelpId) {
        this.setValueString(HELPID, aHelpId);
    }

    public String getHelpId() {
        return this.getValueString(HELPID);
    }

    public boolean hasHelpId() {
        return this.hasAttribute(HELPID);
    }

    public void deleteHelpId() {
        this.deleteAttribute(HELPID);
    }

    /**
     * invokeArgs is kept as one string; this class does not split or parse it into separate
     * arguments.
     */
    public void setInvokeArgs(String aInvokeArgs) {
        this.setValueString(INVOKEARGS, aInvokeArgs);
    }

    public String getInvokeArgs() {
        return this.getValueString(INVOKEARGS);
    }

    public boolean hasInvokeArgs() {
        return this.hasAttribute(INVOKEARGS);
    }

    public void deleteInvokeArgs() {
        this.deleteAttribute(INVOKEARGS);
    }

    public void setSendDialogLayout(boolean aSendDialogLayout) {
        this.setValueBool(SENDDIALOGLAYOUT, aSendDialogLayout);
    }

    public boolean getSendDialogLayout() {
        return this.getValueBool(SENDDIALOGLAYOUT);
    }

    public boolean hasSendDialogLayout() {
        return this.hasAttribute(SENDDIALOGLAYOUT);
    }

    public void deleteSendDialogLayout() {
        this.deleteAttribute(SENDDIALOGLAYOUT);
    }

    public void setMarked(boolean aMarked) {
        this.setValueBool(MARKED, aMarked);
    }

    public boolean getMarked() {
        return this.getValueBool(MARKED);
    }

    public boolean hasMarked() {
        return this.hasAttribute(MARKED);
    }

    public void deleteMarked() {
        this.deleteAttribute(MARKED);
    }

    public void setClipboardType(String aClipboardType) {
        this.setValueString(CLIPBOARDTYPE, aClipboardType);
    }

    public String getClipboardType() {
        return this.getValueString(CLIPBOARDTYPE);
    }

    public boolean hasClipboardType() {
        return this.hasAttribute(CLIPBOARDTYPE);
    }

    public void deleteClipboardType() {
        this.deleteAttribute(CLIPBOARDTYPE);
    }

    public void setSeverity(String aSeverity) {
        this.setValueString(SEVERITY, aSeverity);
    }

    public String getSeverity() {
        return this.getValueString(SEVERITY);
    }

    public boolean hasSeverity() {
        return this.hasAttribute(SEVERITY);
    }

    public void deleteSeverity() {
        this.deleteAttribute(SEVERITY);
    }

    /**
     * number is stored as a string with no parsing or range check here, so a caller that compares
     * numbers must convert the value first.
     */
    public void setNumber(String aNumber) {
        this.setValueString(NUMBER, aNumber);
    }

    public String getNumber() {
        return this.getValueString(NUMBER);
    }

    public boolean hasNumber() {
        return this.hasAttribute(NUMBER);
    }

    public void deleteNumber() {
        this.deleteAttribute(NUMBER);
    }

    public void setUnauthorized(boolean aUnauthorized) {
        this.setValueBool(UNAUTHORIZED, aUnauthorized);
    }

    public boolean getUnauthorized() {
        return this.getValueBool(UNAUTHORIZED);
    }

    public boolean hasUnauthorized() {
        return this.hasAttribute(UNAUTHORIZED);
    }

    public void deleteUnauthorized() {
        this.deleteAttribute(UNAUTHORIZED);
    }

    public void setLocalHelp(boolean aLocalHelp) {
        this.setValueBool(LOCALHELP, aLocalHelp);
    }

    public boolean getLocalHelp() {
        return this.getValueBool(LOCALHELP);
    }

    public boolean hasLocalHelp() {
        return this.hasAttribute(LOCALHELP);
    }

    public void deleteLocalHelp() {
        this.deleteAttribute(LOCALHELP);
    }

    /**
     * Each typed setter writes one fixed constant into actionType and overwrites any earlier
     * value, so calling setActionTypeSubmit after setActionTypeClose leaves submit.
     */
    public void setActionTypeClose() {
        this.setActionType(ACTIONTYPE_CLOSE);
    }

    /**
     * The is checks compare the getActionType result with String.equals, so they match only the
     * exact constant, case included: a stored value Submit is not reported by isActionTypeSubmit.
     */
    public boolean isActionTypeClose() {
        return this.getActionType().equals(ACTIONTYPE_CLOSE);
    }

    public void setActionTypeCancel() {
        this.setActionType(ACTIONTYPE_CANCEL);
    }

    public boolean isActionTypeCancel() {
        return this.getActionType().equals(ACTIONTYPE_CANCEL);
    }

    public void setActionTypeHelp() {
        this.setActionType(ACTIONTYPE_HELP);
    }

    public boolean isActionTypeHelp() {
        return this.getActionType().equals(ACTIONTYPE_HELP);
    }

    public void setActionTypeSubmit() {
        this.setActionType(ACTIONTYPE_SUBMIT);
    }

    public boolean isActionTypeSubmit() {
        return this.getActionType().equals(ACTIONTYPE_SUBMIT);
    }

    /**
     * submitNoValidation, submitOnSelect, submitClipboard and submitDrop are distinct values, so
     * isActionTypeSubmit is false for each of them. A caller that wants any kind of submit must
     * test every check.
     */
    public void setActionTypeSubmitNoValidation() {
        this.setActionType(ACTIONTYPE_SUBMITNOVALIDATION);
    }

    public boolean isActionTypeSubmitNoValidation() {
        return this.getActionType().equals(ACTIONTYPE_SUBMITNOVALIDATION);
    }

    public void setActionTypeSubmitOnSelect() {
        this.setActionType(ACTIONTYPE_SUBMITONSELECT);
    }

    public boolean isActionTypeSubmitOnSelect() {
        return this.getActionType().equals(ACTIONTYPE_SUBMITONSELECT);
    }

    public void setActionTypeSubmitClipboard() {
        this.setActionType(ACTIONTYPE_SUBMITCLIPBOARD);
    }

    public boolean isActionTypeSubmitClipboard() {
        return this.getActionType().equals(ACTIONTYPE_SUBMITCLIPBOARD);
    }

    public void setActionTypeSubmitDrop() {
        this.setActionType(ACTIONTYPE_SUBMITDROP);
    }

    public boolean isActionTypeSubmitDrop() {
        return this.getActionType().equals(ACTIONTYPE_SUBMITDROP);
    }

    public void setActionTypeRefresh() {
        this.setActionType(ACTIONTYPE_REFRESH);
    }

    public boolean isActionTypeRefresh() {
        return this.getActionType().equals(ACTIONTYPE_REFRESH);
    }

    public void setActionTypePrint() {
        this.setActionType(ACTIONTYPE_PRINT);
    }

    public boolean isActionTypePrint() {
        return this.getActionType().equals(ACTIONTYPE_PRINT);
    }

    public void setActionTypeHardcopy() {
        this.setActionType(ACTIONTYPE_HARDCOPY);
    }

    public boolean isActionTypeHardcopy() {
        return this.getActionType().equals(ACTIONTYPE_HARDCOPY);
    }

    public void setActionTypeSpellCheck() {
        this.setActionType(ACTIONTYPE_SPELLCHECK);
    }

    public boolean isActionTypeSpellCheck() {
        return this.getActionType().equals(ACTIONTYPE_SPELLCHECK);
    }

    /**
     * The clipboardType helpers work like the actionType ones but on their own attribute, so
     * setting one never changes the other.
     */
    public void setClipboardTypeText() {
        this.setClipboardType(CLIPBOARDTYPE_TEXT);
    }

    public boolean isClipboardTypeText() {
        return this.getClipboardType().equals(CLIPBOARDTYPE_TEXT);
    }

    public void setClipboardTypeImage() {
        this.setClipboardType(CLIPBOARDTYPE_IMAGE);
    }

    public boolean isClipboardTypeImage() {
        return this.getClipboardType().equals(CLIPBOARDTYPE_IMAGE);
    }

    public void setClipboardTypeFile() {
        this.setClipboardType(CLIPBOARDTYPE_FILE);
    }

    public boolean isClipboardTypeFile() {
        return this.getClipboardType().equals(CLIPBOARDTYPE_FILE);
    }



    /**
     * Only the DOM element name of aInstance is tested, and aInstance must not be null; a binding
     * whose element is null gives false.
     */
    public static boolean isXMLAction(XmlBindBase aInstance) {
        Element elem = aInstance.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when this wrapper has no element; otherwise it returns a new wrapper that never
     * shares its element with this one.
     */
    public XMLAction exportXMLAction(boolean deep) {
        XMLAction instance;
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        // Example: take an action with actionType set to submit and one child element. Exported
        // with deep true, the copy keeps both the attribute and the child. With deep false, the
        // copy keeps only the attribute.
        if (deep) {
            instance = new XMLAction(this.element.createCopy());
        } else {
        instance = new XMLAction();
            instance.element.appendAttributes(this.element);
        }
        return instance;
    }

    public void importXMLAction(XMLAction aInstance, boolean deep) {
        importXML(aInstance, deep);
    }

    /**
     * The string is parsed into a temporary binding, which is wrapped only when parsing gave a
     * non-null result whose root tag is action. Any other root, for example actionList, yields
     * null.
     */
    public static final XMLAction fromStringXMLAction(String aString) {
        XmlBindBase instance = new XmlBindBase();
        instance.fromString(aString);
        if ((!instance.isNull()) && instance.getTagName().equals(TAGNAME)) {
            return new XMLAction(instance);
        }
        else {
            return null;
        }
    }

/**
 * Reports this class's package name to the inherited base code.
 */
protected String getPackageName() {
    return XMLAction.class.getPackage().getName();
}

}
