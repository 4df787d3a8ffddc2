package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Typed view of one dialogDataType element. Attributes are read and written through the base class
 * helpers. Each child tag gets its own get, append, insert, getFirst, getAll, remove and find
 * methods. Child lookups all go through element.elements(), so every index counts element children
 * of any tag and skips text and comment nodes.
 */
public class XMLDialogDataType extends XMLInputType {
  /**
   * Allowed texts for the dialogType attribute. The isDialogType checks compare against these
   * exactly, so case matters.
   */
  public static final String DIALOGTYPE_SEQUENCE = "sequence";

  public static final String DIALOGTYPE_MODAL = "modal";

  public static final String DIALOGTYPE_MODALANDSUBMITACTION =
    "modalAndSubmitAction";

  public static final String DIALOGTYPE_MODELESS = "modeless";

  public static final String DIALOGTYPE_MODELESSANDSUBMITACTION =
    "modelessAndSubmitAction";

  public static final String DIALOGTYPE_SETDIALOG = "setDialog";

  public static final String DIALOGTYPE_SETPARENT = "setParent";

  public static final String DIALOGTYPE_SETDIALOGANDCOOKIE =
    "setDialogAndCookie";

  public static final String DIALOGTYPE_SETPARENTANDCOOKIE =
    "setParentAndCookie";

  public static final String DIALOGTYPE_CLOSE = "close";

  public static final String DIALOGTYPE_EXEC = "exec";

  public static final String DIALOGTYPE_INVOKE = "invoke";

  public static final String DIALOGTYPE_NOTHING = "nothing";

  public static final String DIALOGTYPE_MESSAGEBOX = "messageBox";

  public static final String DIALOGTYPE_CLOSEANDREFRESHPARENT =
    "closeAndRefreshParent";

  public static final String DIALOGTYPE_TSCINVOKE = "tscInvoke";

  public static final String DIALOGTYPE_CLOSEANDSUBMITPARENTACTION =
    "closeAndSubmitParentAction";

  public static final String DIALOGTYPE_SPELLCHECK = "spellCheck";

  /**
   * These share their text with the dialogType constants of the same suffix. Each still applies
   * only to the addDialogType attribute.
   */
  public static final String ADDDIALOGTYPE_EXEC = "exec";

  public static final String ADDDIALOGTYPE_INVOKE = "invoke";

  public static final String ADDDIALOGTYPE_MESSAGEBOX = "messageBox";

  public static final String ADDDIALOGTYPE_TSCINVOKE = "tscInvoke";

  /**
   * Allowed texts for the removeRefreshClient attribute, compared exactly by the
   * isRemoveRefreshClient checks.
   */
  public static final String REMOVEREFRESHCLIENT_THIS = "this";

  public static final String REMOVEREFRESHCLIENT_ALL = "all";

  /**
   * Each value is the XML attribute name read and written by the accessors below. Changing a value
   * changes which attribute is used in the document.
   */
  public static final String DIALOGTYPE = "dialogType";

  public static final String ADDDIALOGTYPE = "addDialogType";

  public static final String SINGLETON = "singleton";

  public static final String CLOSEROUTINGDIALOGS = "closeRoutingDialogs";

  public static final String REFRESHINTERVAL = "refreshInterval";

  public static final String REFRESHACTIONID = "refreshActionId";

  public static final String REFRESHBYCONTROLDRIVER = "refreshByControlDriver";

  public static final String REFRESHHIDDEN = "refreshHidden";

  public static final String EXECCMD = "execCmd";

  public static final String INVOKECLASS = "invokeClass";

  public static final String INVOKEARGS = "invokeArgs";

  public static final String VERSIONID = "versionId";

  public static final String REMOVEREFRESHCLIENT = "removeRefreshClient";

  public static final String IGNOREREFRESH = "ignoreRefresh";

  public static final String SUBMITACTIONID = "submitActionId";

  public static final String ACTIONIDROUTING = "actionIdRouting";

  /**
   * Must stay equal to the literal in the no-arg constructor. isXMLDialogDataType and
   * fromStringXMLDialogDataType reject any element whose name differs.
   */
  public static final String TAGNAME = "dialogDataType";

  public XMLDialogDataType() {
    // Creates a detached element with no parent or document. It stays outside any tree until a
    // caller adds it somewhere.
    element = DocumentFactory.getInstance().createElement("dialogDataType");
  }

  /**
   * Wraps whatever element base holds without checking its tag. Use isXMLDialogDataType first when
   * the source is not known to be a dialogDataType.
   */
  public XMLDialogDataType(XmlBindBase base) {
    super(base);
  }

  /**
   * Creates a new <code>XMLDialogDataType</code>
   * @param element - DOM element.
   */
  public XMLDialogDataType(Element element) {
    // The tag of the given element is not checked here either.
    super(element);
  }

  /**
   * Sets the value of the attribute "dialogType".
   * @param value - Property value.
   */
  public void setDialogType(String value) {
    setValueString(DIALOGTYPE, value);
  }

  /**
   * Gets the value of the attribute "dialogType".
   * @return - Property value.
   */
  public String getDialogType() {
    return getValueString(DIALOGTYPE);
  }

  /**
   * Tests whether the attribute "dialogType" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasDialogType() {
    return hasAttribute(DIALOGTYPE);
  }

  /**
   * Deletes the attribute "dialogType".
   */
  public void deleteDialogType() {
    deleteAttribute(DIALOGTYPE);
  }

  /**
   * Sets the value of the attribute "addDialogType".
   * @param value - Property value.
   */
  public void setAddDialogType(String value) {
    setValueString(ADDDIALOGTYPE, value);
  }

  /**
   * Gets the value of the attribute "addDialogType".
   * @return - Property value.
   */
  public String getAddDialogType() {
    return getValueString(ADDDIALOGTYPE);
  }

  /**
   * Tests whether the attribute "addDialogType" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasAddDialogType() {
    return hasAttribute(ADDDIALOGTYPE);
  }

  /**
   * Deletes the attribute "addDialogType".
   */
  public void deleteAddDialogType() {
    deleteAttribute(ADDDIALOGTYPE);
  }

  /**
   * Sets the value of the attribute "singleton".
   * @param value - Property value.
   */
  public void setSingleton(boolean value) {
    setValueBool(SINGLETON, value);
  }

  /**
   * Gets the value of the attribute "singleton".
   * @return - Property value.
   */
  public boolean getSingleton() {
    return getValueBool(SINGLETON);
  }

  /**
   * Tests whether the attribute "singleton" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasSingleton() {
    return hasAttribute(SINGLETON);
  }

  /**
   * Deletes the attribute "singleton".
   */
  public void deleteSingleton() {
    deleteAttribute(SINGLETON);
  }

  /**
   * Sets the value of the attribute "closeRoutingDialogs".
   * @param value - Property value.
   */
  public void setCloseRoutingDialogs(boolean value) {
    setValueBool(CLOSEROUTINGDIALOGS, value);
  }

  /**
   * Gets the value of the attribute "closeRoutingDialogs".
   * @return - Property value.
   */
  public boolean getCloseRoutingDialogs() {
    return getValueBool(CLOSEROUTINGDIALOGS);
  }

  /**
   * Tests whether the attribute "closeRoutingDialogs" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasCloseRoutingDialogs() {
    return hasAttribute(CLOSEROUTINGDIALOGS);
  }

  /**
   * Deletes the attribute "closeRoutingDialogs".
   */
  public void deleteCloseRoutingDialogs() {
    deleteAttribute(CLOSEROUTINGDIALOGS);
  }

  /**
   * Sets the value of the attribute "refreshInterval".
   * @param value - Property value.
   */
  public void setRefreshInterval(int value) {
    setValueInt(REFRESHINTERVAL, value);
  }

  /**
   * Gets the value of the attribute "refreshInterval".
   * @return - Property value.
   */
  public int getRefreshInterval() {
    return getValueInt(REFRESHINTERVAL);
  }

  /**
   * Tests whether the attribute "refreshInterval" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasRefreshInterval() {
    return hasAttribute(REFRESHINTERVAL);
  }

  /**
   * Deletes the attribute "refreshInterval".
   */
  public void deleteRefreshInterval() {
    deleteAttribute(REFRESHINTERVAL);
  }

  /**
   * Sets the value of the attribute "refreshActionId".
   * @param value - Property value.
   */
  public void setRefreshActionId(String value) {
    setValueString(REFRESHACTIONID, value);
  }

  /**
   * Gets the value of the attribute "refreshActionId".
   * @return - Property value.
   */
  public String getRefreshActionId() {
    return getValueString(REFRESHACTIONID);
  }

  /**
   * Tests whether the attribute "refreshActionId" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasRefreshActionId() {
    return hasAttribute(REFRESHACTIONID);
  }

  /**
   * Deletes the attribute "refreshActionId".
   */
  public void deleteRefreshActionId() {
    deleteAttribute(REFRESHACTIONID);
  }

  /**
   * Sets the value of the attribute "refreshByControlDriver".
   * @param value - Property value.
   */
  public void setRefreshByControlDriver(boolean value) {
    setValueBool(REFRESHBYCONTROLDRIVER, value);
  }

  /**
   * Gets the value of the attribute "refreshByControlDriver".
   * @return - Property value.
   */
  public boolean getRefreshByControlDriver() {
    return getValueBool(REFRESHBYCONTROLDRIVER);
  }

  /**
   * Tests whether the attribute "refreshByControlDriver" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasRefreshByControlDriver() {
    return hasAttribute(REFRESHBYCONTROLDRIVER);
  }

  /**
   * Deletes the attribute "refreshByControlDriver".
   */
  public void deleteRefreshByControlDriver() {
    deleteAttribute(REFRESHBYCONTROLDRIVER);
  }

  /**
   * Sets the value of the attribute "refreshHidden".
   * @param value - Property value.
   */
  public void setRefreshHidden(boolean value) {
    setValueBool(REFRESHHIDDEN, value);
  }

  /**
   * Gets the value of the attribute "refreshHidden".
   * @return - Property value.
   */
  public boolean getRefreshHidden() {
    return getValueBool(REFRESHHIDDEN);
  }

  /**
   * Tests whether the attribute "refreshHidden" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasRefreshHidden() {
    return hasAttribute(REFRESHHIDDEN);
  }

  /**
   * Deletes the attribute "refreshHidden".
   */
  public void deleteRefreshHidden() {
    deleteAttribute(REFRESHHIDDEN);
  }

  /**
   * Sets the value of the attribute "execCmd".
   * @param value - Property value.
   */
  public void setExecCmd(String value) {
    setValueString(EXECCMD, value);
  }

  /**
   * Gets the value of the attribute "execCmd".
   * @return - Property value.
   */
  public String getExecCmd() {
    return getValueString(EXECCMD);
  }

  /**
   * Tests whether the attribute "execCmd" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasExecCmd() {
    return hasAttribute(EXECCMD);
  }

  /**
   * Deletes the attribute "execCmd".
   */
  public void deleteExecCmd() {
    deleteAttribute(EXECCMD);
  }

  /**
   * Sets the value of the attribute "invokeClass".
   * @param value - Property value.
   */
  public void setInvokeClass(String value) {
    setValueString(INVOKECLASS, value);
  }

  /**
   * Gets the value of the attribute "invokeClass".
   * @return - Property value.
   */
  public String getInvokeClass() {
    return getValueString(INVOKECLASS);
  }

  /**
   * Tests whether the attribute "invokeClass" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasInvokeClass() {
    return hasAttribute(INVOKECLASS);
  }

  /**
   * Deletes the attribute "invokeClass".
   */
  public void deleteInvokeClass() {
    deleteAttribute(INVOKECLASS);
  }

  /**
   * Sets the value of the attribute "invokeArgs".
   * @param value - Property value.
   */
  public void setInvokeArgs(String value) {
    setValueString(INVOKEARGS, value);
  }

  /**
   * Gets the value of the attribute "invokeArgs".
   * @return - Property value.
   */
  public String getInvokeArgs() {
    return getValueString(INVOKEARGS);
  }

  /**
   * Tests whether the attribute "invokeArgs" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasInvokeArgs() {
    return hasAttribute(INVOKEARGS);
  }

  /**
   * Deletes the attribute "invokeArgs".
   */
  public void deleteInvokeArgs() {
    deleteAttribute(INVOKEARGS);
  }

  /**
   * Sets the value of the attribute "versionId".
   * @param value - Property value.
   */
  public void setVersionId(String value) {
    setValueString(VERSIONID, value);
  }

  /**
   * Gets the value of the attribute "versionId".
   * @return - Property value.
   */
  public String getVersionId() {
    return getValueString(VERSIONID);
  }

  /**
   * Tests whether the attribute "versionId" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasVersionId() {
    return hasAttribute(VERSIONID);
  }

  /**
   * Deletes the attribute "versionId".
   */
  public void deleteVersionId() {
    deleteAttribute(VERSIONID);
  }

  /**
   * Sets the value of the attribute "removeRefreshClient".
   * @param value - Property value.
   */
  public void setRemoveRefreshClient(String value) {
    setValueString(REMOVEREFRESHCLIENT, value);
  }

  /**
   * Gets the value of the attribute "removeRefreshClient".
   * @return - Property value.
   */
  public String getRemoveRefreshClient() {
    return getValueString(REMOVEREFRESHCLIENT);
  }

  /**
   * Tests whether the attribute "removeRefreshClient" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasRemoveRefreshClient() {
    return hasAttribute(REMOVEREFRESHCLIENT);
  }

  /**
   * Deletes the attribute "removeRefreshClient".
   */
  public void deleteRemoveRefreshClient() {
    deleteAttribute(REMOVEREFRESHCLIENT);
  }

  /**
   * Sets the value of the attribute "ignoreRefresh".
   * @param value - Property value.
   */
  public void setIgnoreRefresh(boolean value) {
    setValueBool(IGNOREREFRESH, value);
  }

  /**
   * Gets the value of the attribute "ignoreRefresh".
   * @return - Property value.
   */
  public boolean getIgnoreRefresh() {
    return getValueBool(IGNOREREFRESH);
  }

  /**
   * Tests whether the attribute "ignoreRefresh" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasIgnoreRefresh() {
    return hasAttribute(IGNOREREFRESH);
  }

  /**
   * Deletes the attribute "ignoreRefresh".
   */
  public void deleteIgnoreRefresh() {
    deleteAttribute(IGNOREREFRESH);
  }

  /**
   * Sets the value of the attribute "submitActionId".
   * @param value - Property value.
   */
  public void setSubmitActionId(String value) {
    setValueString(SUBMITACTIONID, value);
  }

  /**
   * Gets the value of the attribute "submitActionId".
   * @return - Property value.
   */
  public String getSubmitActionId() {
    return getValueString(SUBMITACTIONID);
  }

  /**
   * Tests whether the attribute "submitActionId" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasSubmitActionId() {
    return hasAttribute(SUBMITACTIONID);
  }

  /**
   * Deletes the attribute "submitActionId".
   */
  public void deleteSubmitActionId() {
    deleteAttribute(SUBMITACTIONID);
  }

  /**
   * Sets the value of the attribute "actionIdRouting".
   * @param value - Property value.
   */
  public void setActionIdRouting(boolean value) {
    setValueBool(ACTIONIDROUTING, value);
  }

  /**
   * Gets the value of the attribute "actionIdRouting".
   * @return - Property value.
   */
  public boolean getActionIdRouting() {
    return getValueBool(ACTIONIDROUTING);
  }

  /**
   * Tests whether the attribute "actionIdRouting" exists.
   * @return - True if the attribute exists, otherwise false
   */
  public boolean hasActionIdRouting() {
    return hasAttribute(ACTIONIDROUTING);
  }

  /**
   * Deletes the attribute "actionIdRouting".
   */
  public void deleteActionIdRouting() {
    deleteAttribute(ACTIONIDROUTING);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "sequence".
   */
  public void setDialogTypeSequence() {
    setDialogType(DIALOGTYPE_SEQUENCE);
  }

  /**
   * Determines if the attribute "dialogType" is of type "sequence" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "sequence", otherwise false
   */
  public boolean isDialogTypeSequence() {
    // equals is called on the getter's result, so the dialogType attribute has to yield a non-null
    // string here. If the getter returns null for a missing attribute, this throws
    // NullPointerException, so call hasDialogType first when the attribute may be absent.
    return getDialogType().equals(DIALOGTYPE_SEQUENCE);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "modal".
   */
  public void setDialogTypeModal() {
    setDialogType(DIALOGTYPE_MODAL);
  }

  /**
   * Determines if the attribute "dialogType" is of type "modal" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "modal", otherwise false
   */
  public boolean isDialogTypeModal() {
    return getDialogType().equals(DIALOGTYPE_MODAL);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "modalAndSubmitAction".
   */
  public void setDialogTypeModalAndSubmitAction() {
    setDialogType(DIALOGTYPE_MODALANDSUBMITACTION);
  }

  /**
   * Determines if the attribute "dialogType" is of type "modalAndSubmitAction" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "modalAndSubmitAction", otherwise false
   */
  public boolean isDialogTypeModalAndSubmitAction() {
    return getDialogType().equals(DIALOGTYPE_MODALANDSUBMITACTION);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "modeless".
   */
  public void setDialogTypeModeless() {
    setDialogType(DIALOGTYPE_MODELESS);
  }

  /**
   * Determines if the attribute "dialogType" is of type "modeless" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "modeless", otherwise false
   */
  public boolean isDialogTypeModeless() {
    return getDialogType().equals(DIALOGTYPE_MODELESS);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "modelessAndSubmitAction".
   */
  public void setDialogTypeModelessAndSubmitAction() {
    setDialogType(DIALOGTYPE_MODELESSANDSUBMITACTION);
  }

  /**
   * Determines if the attribute "dialogType" is of type "modelessAndSubmitAction" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "modelessAndSubmitAction", otherwise false
   */
  public boolean isDialogTypeModelessAndSubmitAction() {
    return getDialogType().equals(DIALOGTYPE_MODELESSANDSUBMITACTION);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "setDialog".
   */
  public void setDialogTypeSetDialog() {
    setDialogType(DIALOGTYPE_SETDIALOG);
  }

  /**
   * Determines if the attribute "dialogType" is of type "setDialog" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "setDialog", otherwise false
   */
  public boolean isDialogTypeSetDialog() {
    return getDialogType().equals(DIALOGTYPE_SETDIALOG);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "setParent".
   */
  public void setDialogTypeSetParent() {
    setDialogType(DIALOGTYPE_SETPARENT);
  }

  /**
   * Determines if the attribute "dialogType" is of type "setParent" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "setParent", otherwise false
   */
  public boolean isDialogTypeSetParent() {
    return getDialogType().equals(DIALOGTYPE_SETPARENT);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "setDialogAndCookie".
   */
  public void setDialogTypeSetDialogAndCookie() {
    setDialogType(DIALOGTYPE_SETDIALOGANDCOOKIE);
  }

  /**
   * Determines if the attribute "dialogType" is of type "setDialogAndCookie" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "setDialogAndCookie", otherwise false
   */
  public boolean isDialogTypeSetDialogAndCookie() {
    return getDialogType().equals(DIALOGTYPE_SETDIALOGANDCOOKIE);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "setParentAndCookie".
   */
  public void setDialogTypeSetParentAndCookie() {
    setDialogType(DIALOGTYPE_SETPARENTANDCOOKIE);
  }

  /**
   * Determines if the attribute "dialogType" is of type "setParentAndCookie" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "setParentAndCookie", otherwise false
   */
  public boolean isDialogTypeSetParentAndCookie() {
    return getDialogType().equals(DIALOGTYPE_SETPARENTANDCOOKIE);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "close".
   */
  public void setDialogTypeClose() {
    setDialogType(DIALOGTYPE_CLOSE);
  }

  /**
   * Determines if the attribute "dialogType" is of type "close" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "close", otherwise false
   */
  public boolean isDialogTypeClose() {
    return getDialogType().equals(DIALOGTYPE_CLOSE);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "exec".
   */
  public void setDialogTypeExec() {
    setDialogType(DIALOGTYPE_EXEC);
  }

  /**
   * Determines if the attribute "dialogType" is of type "exec" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "exec", otherwise false
   */
  public boolean isDialogTypeExec() {
    return getDialogType().equals(DIALOGTYPE_EXEC);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "invoke".
   */
  public void setDialogTypeInvoke() {
    setDialogType(DIALOGTYPE_INVOKE);
  }

  /**
   * Determines if the attribute "dialogType" is of type "invoke" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "invoke", otherwise false
   */
  public boolean isDialogTypeInvoke() {
    return getDialogType().equals(DIALOGTYPE_INVOKE);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "nothing".
   */
  public void setDialogTypeNothing() {
    setDialogType(DIALOGTYPE_NOTHING);
  }

  /**
   * Determines if the attribute "dialogType" is of type "nothing" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "nothing", otherwise false
   */
  public boolean isDialogTypeNothing() {
    return getDialogType().equals(DIALOGTYPE_NOTHING);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "messageBox".
   */
  public void setDialogTypeMessageBox() {
    setDialogType(DIALOGTYPE_MESSAGEBOX);
  }

  /**
   * Determines if the attribute "dialogType" is of type "messageBox" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "messageBox", otherwise false
   */
  public boolean isDialogTypeMessageBox() {
    return getDialogType().equals(DIALOGTYPE_MESSAGEBOX);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "closeAndRefreshParent".
   */
  public void setDialogTypeCloseAndRefreshParent() {
    setDialogType(DIALOGTYPE_CLOSEANDREFRESHPARENT);
  }

  /**
   * Determines if the attribute "dialogType" is of type "closeAndRefreshParent" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "closeAndRefreshParent", otherwise false
   */
  public boolean isDialogTypeCloseAndRefreshParent() {
    return getDialogType().equals(DIALOGTYPE_CLOSEANDREFRESHPARENT);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "tscInvoke".
   */
  public void setDialogTypeTscInvoke() {
    setDialogType(DIALOGTYPE_TSCINVOKE);
  }

  /**
   * Determines if the attribute "dialogType" is of type "tscInvoke" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "tscInvoke", otherwise false
   */
  public boolean isDialogTypeTscInvoke() {
    return getDialogType().equals(DIALOGTYPE_TSCINVOKE);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "closeAndSubmitParentAction".
   */
  public void setDialogTypeCloseAndSubmitParentAction() {
    setDialogType(DIALOGTYPE_CLOSEANDSUBMITPARENTACTION);
  }

  /**
   * Determines if the attribute "dialogType" is of type "closeAndSubmitParentAction" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "closeAndSubmitParentAction", otherwise false
   */
  public boolean isDialogTypeCloseAndSubmitParentAction() {
    return getDialogType().equals(DIALOGTYPE_CLOSEANDSUBMITPARENTACTION);
  }

  /**
   * Sets the value of the attribute "dialogType" to the text "spellCheck".
   */
  public void setDialogTypeSpellCheck() {
    setDialogType(DIALOGTYPE_SPELLCHECK);
  }

  /**
   * Determines if the attribute "dialogType" is of type "spellCheck" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "spellCheck", otherwise false
   */
  public boolean isDialogTypeSpellCheck() {
    return getDialogType().equals(DIALOGTYPE_SPELLCHECK);
  }

  /**
   * Sets the value of the attribute "addDialogType" to the text "exec".
   */
  public void setAddDialogTypeExec() {
    setAddDialogType(ADDDIALOGTYPE_EXEC);
  }

  /**
   * Determines if the attribute "addDialogType" is of type "exec" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "exec", otherwise false
   */
  public boolean isAddDialogTypeExec() {
    // Same rule as the dialogType checks: the addDialogType getter must yield a non-null string,
    // so test hasAddDialogType first when the attribute may be missing.
    return getAddDialogType().equals(ADDDIALOGTYPE_EXEC);
  }

  /**
   * Sets the value of the attribute "addDialogType" to the text "invoke".
   */
  public void setAddDialogTypeInvoke() {
    setAddDialogType(ADDDIALOGTYPE_INVOKE);
  }

  /**
   * Determines if the attribute "addDialogType" is of type "invoke" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "invoke", otherwise false
   */
  public boolean isAddDialogTypeInvoke() {
    return getAddDialogType().equals(ADDDIALOGTYPE_INVOKE);
  }

  /**
   * Sets the value of the attribute "addDialogType" to the text "messageBox".
   */
  public void setAddDialogTypeMessageBox() {
    setAddDialogType(ADDDIALOGTYPE_MESSAGEBOX);
  }

  /**
   * Determines if the attribute "addDialogType" is of type "messageBox" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "messageBox", otherwise false
   */
  public boolean isAddDialogTypeMessageBox() {
    return getAddDialogType().equals(ADDDIALOGTYPE_MESSAGEBOX);
  }

  /**
   * Sets the value of the attribute "addDialogType" to the text "tscInvoke".
   */
  public void setAddDialogTypeTscInvoke() {
    setAddDialogType(ADDDIALOGTYPE_TSCINVOKE);
  }

  /**
   * Determines if the attribute "addDialogType" is of type "tscInvoke" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "tscInvoke", otherwise false
   */
  public boolean isAddDialogTypeTscInvoke() {
    return getAddDialogType().equals(ADDDIALOGTYPE_TSCINVOKE);
  }

  /**
   * Sets the value of the attribute "removeRefreshClient" to the text "this".
   */
  public void setRemoveRefreshClientThis() {
    setRemoveRefreshClient(REMOVEREFRESHCLIENT_THIS);
  }

  /**
   * Determines if the attribute "removeRefreshClient" is of type "this" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "this", otherwise false
   */
  public boolean isRemoveRefreshClientThis() {
    // Same rule as the dialogType checks: test hasRemoveRefreshClient first when
    // removeRefreshClient may be missing.
    return getRemoveRefreshClient().equals(REMOVEREFRESHCLIENT_THIS);
  }

  /**
   * Sets the value of the attribute "removeRefreshClient" to the text "all".
   */
  public void setRemoveRefreshClientAll() {
    setRemoveRefreshClient(REMOVEREFRESHCLIENT_ALL);
  }

  /**
   * Determines if the attribute "removeRefreshClient" is of type "all" - a case sensitive check on the attribute value..
   * @return - True if the attribute value is of type "all", otherwise false
   */
  public boolean isRemoveRefreshClientAll() {
    return getRemoveRefreshClient().equals(REMOVEREFRESHCLIENT_ALL);
  }

  /**
   * Gets the child element at the specified index if it has the tag name "textInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLTextInput getTextInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts every element child, whatever its tag. With children frame, textInput,
      // index 1 reaches the textInput and index 0 gives null. An index outside 0..size-1 makes
      // List.get throw IndexOutOfBoundsException instead of returning null.
      Element elem = element.elements().get(index);
      // A child with another tag at this index also gives null, so a null result does not mean the
      // index was out of range.
      if (elem != null && elem.getName().equals("textInput")) {
        return new XMLTextInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "textInput".
   * @return - The new element.
   */
  public XMLTextInput appendTextInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTextInput elem = new XMLTextInput();
    // The new child is placed after all existing content of this element.
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "textInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLTextInput insertTextInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTextInput elem = new XMLTextInput();
    // In dom4j the list from elements() writes through to the parent, so this add puts the new
    // child into the document. The index counts all element children and must lie in 0..size,
    // otherwise IndexOutOfBoundsException is thrown.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "textInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLTextInput insertTextInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLTextInput elem = new XMLTextInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      // The sibling is matched by equals among element children. Only the first match gets the new
      // child placed in front of it.
      if (((Element) list.get(i)).equals(before)) {
        // Returning straight after the add means the cached size is never used on the grown list.
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // When before is not a child of this element, the wrapper made above stays unattached and the
    // document is unchanged.
    return null;
  }

  /**
   * Returns the first child element with the tag name "textInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLTextInput getFirstTextInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    // In dom4j, element(name) gives the first child with that tag name, or null when there is
    // none.
    Element childElem = element.element("textInput");
    if ((childElem == null) && bCreateIfNull == true) {
      // The created child is appended at the end; since no textInput existed, it is also the first
      // one.
      return appendTextInput();
    }
    // With bCreateIfNull false and no textInput child, this wraps null rather than returning null.
    // The reference is never null on this path, so callers must test the wrapper itself.
    return new XMLTextInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "textInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLTextInput[] getAllTextInput() {
    warnIfNull();
    if (element == null) {
      // Null comes back only when this wrapper holds no element. With no textInput children, the
      // result is an empty array.
      return null;
    }
    List list = element.elements();
    // list.size() is only an upper bound for the capacity; the result holds just the textInput
    // children, in document order.
    ArrayList<XMLTextInput> vector = new ArrayList<XMLTextInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("textInput")) {
        vector.add(new XMLTextInput(elem));
      }
    }
    // The array is a snapshot, so children added or removed later do not show in it. Each wrapper
    // still shares its DOM element with the document, so edits through it change the document.
    return vector.toArray(new XMLTextInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeTextInput(XMLTextInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type textInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLTextInput findTextInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLTextInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("textInput")) {
        String val = elem.attributeValue(attribute);
        // A child that lacks the attribute never matches, so passing a null value finds nothing.
        if (val != null) {
          if (val.equals(value)) {
            // The loop does not stop at a match, so a later match overwrites an earlier one. With
            // two textInput children both carrying name="a", the second is returned.
            retVal = new XMLTextInput(elem);
          }
        }
      }
    }
    // Null when no textInput child carries the attribute with exactly this value; the comparison
    // is case-sensitive.
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "numberInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLNumberInput getNumberInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children, not only numberInput ones. Out of range, it throws
      // IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("numberInput")) {
        return new XMLNumberInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "numberInput".
   * @return - The new element.
   */
  public XMLNumberInput appendNumberInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLNumberInput elem = new XMLNumberInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "numberInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLNumberInput insertNumberInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLNumberInput elem = new XMLNumberInput();
    // The index counts all element children and must lie in 0..size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "numberInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLNumberInput insertNumberInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLNumberInput elem = new XMLNumberInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Reached when before is not a child; the new numberInput is then left unattached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "numberInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLNumberInput getFirstNumberInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("numberInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendNumberInput();
    }
    // Wraps null when no numberInput exists and creation is off, so the returned reference is
    // still not null.
    return new XMLNumberInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "numberInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLNumberInput[] getAllNumberInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLNumberInput> vector = new ArrayList<XMLNumberInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("numberInput")) {
        vector.add(new XMLNumberInput(elem));
      }
    }
    return vector.toArray(new XMLNumberInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeNumberInput(XMLNumberInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type numberInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLNumberInput findNumberInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLNumberInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("numberInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // A later match overwrites this one, so the last matching numberInput wins.
            retVal = new XMLNumberInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "floatInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLFloatInput getFloatInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts every element child, so a floatInput at list position 3 needs index 3.
      // Out of range, it throws IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("floatInput")) {
        return new XMLFloatInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "floatInput".
   * @return - The new element.
   */
  public XMLFloatInput appendFloatInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLFloatInput elem = new XMLFloatInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "floatInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLFloatInput insertFloatInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLFloatInput elem = new XMLFloatInput();
    // The insert index counts all element children, valid from 0 to size inclusive.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "floatInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLFloatInput insertFloatInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLFloatInput elem = new XMLFloatInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not found; nothing is added to the document.
    return null;
  }

  /**
   * Returns the first child element with the tag name "floatInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLFloatInput getFirstFloatInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("floatInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendFloatInput();
    }
    // A wrapper around null when there is no floatInput and bCreateIfNull is false.
    return new XMLFloatInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "floatInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLFloatInput[] getAllFloatInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLFloatInput> vector = new ArrayList<XMLFloatInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("floatInput")) {
        vector.add(new XMLFloatInput(elem));
      }
    }
    return vector.toArray(new XMLFloatInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeFloatInput(XMLFloatInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type floatInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLFloatInput findFloatInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLFloatInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("floatInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The loop keeps going after a hit, so the last matching floatInput is returned.
            retVal = new XMLFloatInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "doubleInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLDoubleInput getDoubleInput(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children. A child with another tag gives null; an index out of
      // range throws.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("doubleInput")) {
        return new XMLDoubleInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "doubleInput".
   * @return - The new element.
   */
  public XMLDoubleInput appendDoubleInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDoubleInput elem = new XMLDoubleInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "doubleInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLDoubleInput insertDoubleInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDoubleInput elem = new XMLDoubleInput();
    // Index counted over all element children; it must be within 0..size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "doubleInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLDoubleInput insertDoubleInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLDoubleInput elem = new XMLDoubleInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The sibling was not a child, so the fresh doubleInput is discarded unattached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "doubleInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLDoubleInput getFirstDoubleInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("doubleInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendDoubleInput();
    }
    // Never a null reference on this path; a missing child gives a wrapper around null.
    return new XMLDoubleInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "doubleInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLDoubleInput[] getAllDoubleInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLDoubleInput> vector = new ArrayList<XMLDoubleInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("doubleInput")) {
        vector.add(new XMLDoubleInput(elem));
      }
    }
    return vector.toArray(new XMLDoubleInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeDoubleInput(XMLDoubleInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type doubleInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLDoubleInput findDoubleInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDoubleInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("doubleInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Each match replaces the previous one, so the last doubleInput with that value is
            // returned.
            retVal = new XMLDoubleInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "booleanInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLBooleanInput getBooleanInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children. A non-booleanInput child gives null; an index out
      // of range throws IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("booleanInput")) {
        return new XMLBooleanInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "booleanInput".
   * @return - The new element.
   */
  public XMLBooleanInput appendBooleanInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLBooleanInput elem = new XMLBooleanInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "booleanInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLBooleanInput insertBooleanInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLBooleanInput elem = new XMLBooleanInput();
    // Index over all element children, valid from 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "booleanInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLBooleanInput insertBooleanInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLBooleanInput elem = new XMLBooleanInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is absent; the document is unchanged.
    return null;
  }

  /**
   * Returns the first child element with the tag name "booleanInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLBooleanInput getFirstBooleanInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("booleanInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendBooleanInput();
    }
    // Wraps null when no booleanInput exists and creation is off.
    return new XMLBooleanInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "booleanInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLBooleanInput[] getAllBooleanInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLBooleanInput> vector = new ArrayList<XMLBooleanInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("booleanInput")) {
        vector.add(new XMLBooleanInput(elem));
      }
    }
    return vector.toArray(new XMLBooleanInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeBooleanInput(XMLBooleanInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type booleanInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLBooleanInput findBooleanInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLBooleanInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("booleanInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last matching booleanInput wins, because the loop does not break.
            retVal = new XMLBooleanInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "triStateInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLTriStateInput getTriStateInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children; a child with another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("triStateInput")) {
        return new XMLTriStateInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "triStateInput".
   * @return - The new element.
   */
  public XMLTriStateInput appendTriStateInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTriStateInput elem = new XMLTriStateInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "triStateInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLTriStateInput insertTriStateInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTriStateInput elem = new XMLTriStateInput();
    // Must lie in 0..size counted over all element children, otherwise IndexOutOfBoundsException.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "triStateInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLTriStateInput insertTriStateInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLTriStateInput elem = new XMLTriStateInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The sibling was not found, so the new triStateInput is not attached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "triStateInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLTriStateInput getFirstTriStateInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("triStateInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendTriStateInput();
    }
    // A wrapper around null, not a null reference, when nothing is found and nothing is created.
    return new XMLTriStateInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "triStateInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLTriStateInput[] getAllTriStateInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLTriStateInput> vector = new ArrayList<XMLTriStateInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("triStateInput")) {
        vector.add(new XMLTriStateInput(elem));
      }
    }
    return vector.toArray(new XMLTriStateInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeTriStateInput(XMLTriStateInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type triStateInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLTriStateInput findTriStateInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLTriStateInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("triStateInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Later matches overwrite earlier ones, so the last triStateInput is returned.
            retVal = new XMLTriStateInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "staticText".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLStaticText getStaticText(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children. Out of range throws; another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("staticText")) {
        return new XMLStaticText(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "staticText".
   * @return - The new element.
   */
  public XMLStaticText appendStaticText() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLStaticText elem = new XMLStaticText();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "staticText" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLStaticText insertStaticText(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLStaticText elem = new XMLStaticText();
    // Insert position among all element children, from 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "staticText" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLStaticText insertStaticText(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLStaticText elem = new XMLStaticText();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not a child of this element.
    return null;
  }

  /**
   * Returns the first child element with the tag name "staticText".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLStaticText getFirstStaticText(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("staticText");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendStaticText();
    }
    // Wraps null when no staticText exists and bCreateIfNull is false.
    return new XMLStaticText(childElem);
  }

  /**
   * Returns all child elements with the tag name "staticText".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLStaticText[] getAllStaticText() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLStaticText> vector = new ArrayList<XMLStaticText> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("staticText")) {
        vector.add(new XMLStaticText(elem));
      }
    }
    return vector.toArray(new XMLStaticText[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeStaticText(XMLStaticText elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type staticText whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLStaticText findStaticText(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLStaticText retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("staticText")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last staticText whose attribute equals the value is kept.
            retVal = new XMLStaticText(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "staticBitmap".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLStaticBitmap getStaticBitmap(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children; a non-staticBitmap child gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("staticBitmap")) {
        return new XMLStaticBitmap(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "staticBitmap".
   * @return - The new element.
   */
  public XMLStaticBitmap appendStaticBitmap() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLStaticBitmap elem = new XMLStaticBitmap();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "staticBitmap" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLStaticBitmap insertStaticBitmap(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLStaticBitmap elem = new XMLStaticBitmap();
    // Index over all element children; a value outside 0..size throws.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "staticBitmap" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLStaticBitmap insertStaticBitmap(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLStaticBitmap elem = new XMLStaticBitmap();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The new staticBitmap stays unattached when before is missing.
    return null;
  }

  /**
   * Returns the first child element with the tag name "staticBitmap".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLStaticBitmap getFirstStaticBitmap(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("staticBitmap");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendStaticBitmap();
    }
    // Never a null reference here; check the wrapper when the child may be missing.
    return new XMLStaticBitmap(childElem);
  }

  /**
   * Returns all child elements with the tag name "staticBitmap".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLStaticBitmap[] getAllStaticBitmap() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLStaticBitmap> vector = new ArrayList<XMLStaticBitmap> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("staticBitmap")) {
        vector.add(new XMLStaticBitmap(elem));
      }
    }
    return vector.toArray(new XMLStaticBitmap[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeStaticBitmap(XMLStaticBitmap elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type staticBitmap whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLStaticBitmap findStaticBitmap(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLStaticBitmap retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("staticBitmap")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Does not break on a hit, so the last matching staticBitmap is returned.
            retVal = new XMLStaticBitmap(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "dateInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLDateInput getDateInput(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children. Out of range throws IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("dateInput")) {
        return new XMLDateInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "dateInput".
   * @return - The new element.
   */
  public XMLDateInput appendDateInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDateInput elem = new XMLDateInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "dateInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLDateInput insertDateInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDateInput elem = new XMLDateInput();
    // Index counted over all element children, within 0..size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "dateInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLDateInput insertDateInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLDateInput elem = new XMLDateInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is absent; nothing is inserted.
    return null;
  }

  /**
   * Returns the first child element with the tag name "dateInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLDateInput getFirstDateInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("dateInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendDateInput();
    }
    // Wraps null when there is no dateInput and creation is off.
    return new XMLDateInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "dateInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLDateInput[] getAllDateInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLDateInput> vector = new ArrayList<XMLDateInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("dateInput")) {
        vector.add(new XMLDateInput(elem));
      }
    }
    return vector.toArray(new XMLDateInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeDateInput(XMLDateInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type dateInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLDateInput findDateInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDateInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("dateInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Each later match replaces the earlier one, so the last dateInput wins.
            retVal = new XMLDateInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "timeInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLTimeInput getTimeInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children; a child with another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("timeInput")) {
        return new XMLTimeInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "timeInput".
   * @return - The new element.
   */
  public XMLTimeInput appendTimeInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTimeInput elem = new XMLTimeInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "timeInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLTimeInput insertTimeInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTimeInput elem = new XMLTimeInput();
    // Must lie in 0..size over all element children.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "timeInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLTimeInput insertTimeInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLTimeInput elem = new XMLTimeInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The sibling was not found; the new timeInput is dropped unattached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "timeInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLTimeInput getFirstTimeInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("timeInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendTimeInput();
    }
    // A wrapper around null when no timeInput exists and nothing is created.
    return new XMLTimeInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "timeInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLTimeInput[] getAllTimeInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLTimeInput> vector = new ArrayList<XMLTimeInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("timeInput")) {
        vector.add(new XMLTimeInput(elem));
      }
    }
    return vector.toArray(new XMLTimeInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeTimeInput(XMLTimeInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type timeInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLTimeInput findTimeInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLTimeInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("timeInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last matching timeInput is returned.
            retVal = new XMLTimeInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "durationInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLDurationInput getDurationInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts every element child. Out of range throws; another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("durationInput")) {
        return new XMLDurationInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "durationInput".
   * @return - The new element.
   */
  public XMLDurationInput appendDurationInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDurationInput elem = new XMLDurationInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "durationInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLDurationInput insertDurationInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDurationInput elem = new XMLDurationInput();
    // Insert index over all element children, 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "durationInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLDurationInput insertDurationInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLDurationInput elem = new XMLDurationInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not a child of this element.
    return null;
  }

  /**
   * Returns the first child element with the tag name "durationInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLDurationInput getFirstDurationInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("durationInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendDurationInput();
    }
    // Not a null reference even when no durationInput exists.
    return new XMLDurationInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "durationInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLDurationInput[] getAllDurationInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLDurationInput> vector = new ArrayList<XMLDurationInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("durationInput")) {
        vector.add(new XMLDurationInput(elem));
      }
    }
    return vector.toArray(new XMLDurationInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeDurationInput(XMLDurationInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type durationInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLDurationInput findDurationInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDurationInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("durationInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Later matches overwrite, so the last durationInput wins.
            retVal = new XMLDurationInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "dateTimeInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLDateTimeInput getDateTimeInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children, not only dateTimeInput ones.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("dateTimeInput")) {
        return new XMLDateTimeInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "dateTimeInput".
   * @return - The new element.
   */
  public XMLDateTimeInput appendDateTimeInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDateTimeInput elem = new XMLDateTimeInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "dateTimeInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLDateTimeInput insertDateTimeInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLDateTimeInput elem = new XMLDateTimeInput();
    // Valid from 0 to size over all element children, otherwise IndexOutOfBoundsException.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "dateTimeInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLDateTimeInput insertDateTimeInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLDateTimeInput elem = new XMLDateTimeInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The new dateTimeInput is not attached when before is missing.
    return null;
  }

  /**
   * Returns the first child element with the tag name "dateTimeInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLDateTimeInput getFirstDateTimeInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("dateTimeInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendDateTimeInput();
    }
    // Wraps null when the child is absent and bCreateIfNull is false.
    return new XMLDateTimeInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "dateTimeInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLDateTimeInput[] getAllDateTimeInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLDateTimeInput> vector = new ArrayList<XMLDateTimeInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("dateTimeInput")) {
        vector.add(new XMLDateTimeInput(elem));
      }
    }
    return vector.toArray(new XMLDateTimeInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeDateTimeInput(XMLDateTimeInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type dateTimeInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLDateTimeInput findDateTimeInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLDateTimeInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("dateTimeInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The loop continues after a hit, so the last match is returned.
            retVal = new XMLDateTimeInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "utcTime".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLUtcTime getUtcTime(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children; a non-utcTime child gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("utcTime")) {
        return new XMLUtcTime(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "utcTime".
   * @return - The new element.
   */
  public XMLUtcTime appendUtcTime() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLUtcTime elem = new XMLUtcTime();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "utcTime" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLUtcTime insertUtcTime(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLUtcTime elem = new XMLUtcTime();
    // Index over all element children, within 0..size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "utcTime" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLUtcTime insertUtcTime(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLUtcTime elem = new XMLUtcTime();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not found; the document is unchanged.
    return null;
  }

  /**
   * Returns the first child element with the tag name "utcTime".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLUtcTime getFirstUtcTime(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("utcTime");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendUtcTime();
    }
    // A wrapper around null when no utcTime exists and none is created.
    return new XMLUtcTime(childElem);
  }

  /**
   * Returns all child elements with the tag name "utcTime".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLUtcTime[] getAllUtcTime() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLUtcTime> vector = new ArrayList<XMLUtcTime> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("utcTime")) {
        vector.add(new XMLUtcTime(elem));
      }
    }
    return vector.toArray(new XMLUtcTime[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeUtcTime(XMLUtcTime elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type utcTime whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLUtcTime findUtcTime(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLUtcTime retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("utcTime")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last utcTime whose attribute matches is kept.
            retVal = new XMLUtcTime(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "customInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLCustomInput getCustomInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children. Out of range throws IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("customInput")) {
        return new XMLCustomInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "customInput".
   * @return - The new element.
   */
  public XMLCustomInput appendCustomInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLCustomInput elem = new XMLCustomInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "customInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLCustomInput insertCustomInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLCustomInput elem = new XMLCustomInput();
    // Insert index counted over all element children, 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "customInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLCustomInput insertCustomInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLCustomInput elem = new XMLCustomInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The sibling is absent, so the new customInput stays unattached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "customInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLCustomInput getFirstCustomInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("customInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendCustomInput();
    }
    // Never a null reference on this path.
    return new XMLCustomInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "customInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLCustomInput[] getAllCustomInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLCustomInput> vector = new ArrayList<XMLCustomInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("customInput")) {
        vector.add(new XMLCustomInput(elem));
      }
    }
    return vector.toArray(new XMLCustomInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeCustomInput(XMLCustomInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type customInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLCustomInput findCustomInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLCustomInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("customInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Each match replaces the previous one; the last customInput wins.
            retVal = new XMLCustomInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "treeInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLTreeInput getTreeInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts every element child; a child with another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("treeInput")) {
        return new XMLTreeInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "treeInput".
   * @return - The new element.
   */
  public XMLTreeInput appendTreeInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTreeInput elem = new XMLTreeInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "treeInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLTreeInput insertTreeInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTreeInput elem = new XMLTreeInput();
    // Must lie in 0..size over all element children.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "treeInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLTreeInput insertTreeInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLTreeInput elem = new XMLTreeInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not a child of this element.
    return null;
  }

  /**
   * Returns the first child element with the tag name "treeInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLTreeInput getFirstTreeInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("treeInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendTreeInput();
    }
    // Wraps null when no treeInput exists and creation is off.
    return new XMLTreeInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "treeInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLTreeInput[] getAllTreeInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLTreeInput> vector = new ArrayList<XMLTreeInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("treeInput")) {
        vector.add(new XMLTreeInput(elem));
      }
    }
    return vector.toArray(new XMLTreeInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeTreeInput(XMLTreeInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type treeInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLTreeInput findTreeInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLTreeInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("treeInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last matching treeInput is returned.
            retVal = new XMLTreeInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "tableInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLTableInput getTableInput(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children. Out of range throws; another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("tableInput")) {
        return new XMLTableInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "tableInput".
   * @return - The new element.
   */
  public XMLTableInput appendTableInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTableInput elem = new XMLTableInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "tableInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLTableInput insertTableInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLTableInput elem = new XMLTableInput();
    // Index over all element children, 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "tableInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLTableInput insertTableInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLTableInput elem = new XMLTableInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The new tableInput is dropped when before is missing.
    return null;
  }

  /**
   * Returns the first child element with the tag name "tableInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLTableInput getFirstTableInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("tableInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendTableInput();
    }
    // A wrapper around null, not null itself, when nothing is found.
    return new XMLTableInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "tableInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLTableInput[] getAllTableInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLTableInput> vector = new ArrayList<XMLTableInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("tableInput")) {
        vector.add(new XMLTableInput(elem));
      }
    }
    return vector.toArray(new XMLTableInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeTableInput(XMLTableInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type tableInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLTableInput findTableInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLTableInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("tableInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Later matches overwrite earlier ones.
            retVal = new XMLTableInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "selectionList".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLSelectionList getSelectionList(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children, not only selectionList ones.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("selectionList")) {
        return new XMLSelectionList(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "selectionList".
   * @return - The new element.
   */
  public XMLSelectionList appendSelectionList() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLSelectionList elem = new XMLSelectionList();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "selectionList" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLSelectionList insertSelectionList(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLSelectionList elem = new XMLSelectionList();
    // Valid from 0 to size over all element children.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "selectionList" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLSelectionList insertSelectionList(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLSelectionList elem = new XMLSelectionList();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is absent; nothing is inserted.
    return null;
  }

  /**
   * Returns the first child element with the tag name "selectionList".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLSelectionList getFirstSelectionList(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("selectionList");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendSelectionList();
    }
    // Wraps null when no selectionList exists and bCreateIfNull is false.
    return new XMLSelectionList(childElem);
  }

  /**
   * Returns all child elements with the tag name "selectionList".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLSelectionList[] getAllSelectionList() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLSelectionList> vector = new ArrayList<XMLSelectionList> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("selectionList")) {
        vector.add(new XMLSelectionList(elem));
      }
    }
    return vector.toArray(new XMLSelectionList[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeSelectionList(XMLSelectionList elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type selectionList whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLSelectionList findSelectionList(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLSelectionList retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("selectionList")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last selectionList with that value is returned.
            retVal = new XMLSelectionList(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "frame".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLFrame getFrame(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children; a non-frame child gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("frame")) {
        return new XMLFrame(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "frame".
   * @return - The new element.
   */
  public XMLFrame appendFrame() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLFrame elem = new XMLFrame();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "frame" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLFrame insertFrame(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLFrame elem = new XMLFrame();
    // Insert position over all element children, 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "frame" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLFrame insertFrame(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLFrame elem = new XMLFrame();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The sibling was not found, so the new frame stays unattached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "frame".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLFrame getFirstFrame(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("frame");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendFrame();
    }
    // Never a null reference here; a missing frame gives a wrapper around null.
    return new XMLFrame(childElem);
  }

  /**
   * Returns all child elements with the tag name "frame".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLFrame[] getAllFrame() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLFrame> vector = new ArrayList<XMLFrame> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("frame")) {
        vector.add(new XMLFrame(elem));
      }
    }
    return vector.toArray(new XMLFrame[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeFrame(XMLFrame elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type frame whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLFrame findFrame(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLFrame retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("frame")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Does not break on a hit, so the last matching frame wins.
            retVal = new XMLFrame(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "sidebarInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLSidebarInput getSidebarInput(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children. Out of range throws IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("sidebarInput")) {
        return new XMLSidebarInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "sidebarInput".
   * @return - The new element.
   */
  public XMLSidebarInput appendSidebarInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLSidebarInput elem = new XMLSidebarInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "sidebarInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLSidebarInput insertSidebarInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLSidebarInput elem = new XMLSidebarInput();
    // Index counted over all element children, within 0..size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "sidebarInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLSidebarInput insertSidebarInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLSidebarInput elem = new XMLSidebarInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not a child of this element.
    return null;
  }

  /**
   * Returns the first child element with the tag name "sidebarInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLSidebarInput getFirstSidebarInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("sidebarInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendSidebarInput();
    }
    // Wraps null when no sidebarInput exists and creation is off.
    return new XMLSidebarInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "sidebarInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLSidebarInput[] getAllSidebarInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLSidebarInput> vector = new ArrayList<XMLSidebarInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("sidebarInput")) {
        vector.add(new XMLSidebarInput(elem));
      }
    }
    return vector.toArray(new XMLSidebarInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeSidebarInput(XMLSidebarInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type sidebarInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLSidebarInput findSidebarInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLSidebarInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("sidebarInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last matching sidebarInput is returned.
            retVal = new XMLSidebarInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "action".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLAction getAction(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts every element child; a child with another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("action")) {
        return new XMLAction(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "action".
   * @return - The new element.
   */
  public XMLAction appendAction() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLAction elem = new XMLAction();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "action" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLAction insertAction(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLAction elem = new XMLAction();
    // Must lie in 0..size over all element children.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "action" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLAction insertAction(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLAction elem = new XMLAction();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The new action is not attached when before is missing.
    return null;
  }

  /**
   * Returns the first child element with the tag name "action".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLAction getFirstAction(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("action");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendAction();
    }
    // A wrapper around null when no action exists and none is created.
    return new XMLAction(childElem);
  }

  /**
   * Returns all child elements with the tag name "action".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLAction[] getAllAction() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLAction> vector = new ArrayList<XMLAction> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("action")) {
        vector.add(new XMLAction(elem));
      }
    }
    return vector.toArray(new XMLAction[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeAction(XMLAction elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type action whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLAction findAction(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLAction retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("action")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Later matches overwrite, so the last action with that value wins.
            retVal = new XMLAction(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "actionList".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLActionList getActionList(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children, not only actionList ones.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("actionList")) {
        return new XMLActionList(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "actionList".
   * @return - The new element.
   */
  public XMLActionList appendActionList() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLActionList elem = new XMLActionList();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "actionList" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLActionList insertActionList(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLActionList elem = new XMLActionList();
    // Insert index over all element children, 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "actionList" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLActionList insertActionList(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLActionList elem = new XMLActionList();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is absent; the document is unchanged.
    return null;
  }

  /**
   * Returns the first child element with the tag name "actionList".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLActionList getFirstActionList(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("actionList");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendActionList();
    }
    // Not a null reference even when no actionList exists.
    return new XMLActionList(childElem);
  }

  /**
   * Returns all child elements with the tag name "actionList".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLActionList[] getAllActionList() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLActionList> vector = new ArrayList<XMLActionList> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("actionList")) {
        vector.add(new XMLActionList(elem));
      }
    }
    return vector.toArray(new XMLActionList[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeActionList(XMLActionList elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type actionList whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLActionList findActionList(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLActionList retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("actionList")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last matching actionList is returned.
            retVal = new XMLActionList(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "messageBoxInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLMessageBoxInput getMessageBoxInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children. Out of range throws; another tag gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("messageBoxInput")) {
        return new XMLMessageBoxInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "messageBoxInput".
   * @return - The new element.
   */
  public XMLMessageBoxInput appendMessageBoxInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLMessageBoxInput elem = new XMLMessageBoxInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "messageBoxInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLMessageBoxInput insertMessageBoxInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLMessageBoxInput elem = new XMLMessageBoxInput();
    // Valid from 0 to size over all element children.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "messageBoxInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLMessageBoxInput insertMessageBoxInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLMessageBoxInput elem = new XMLMessageBoxInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The sibling was not found, so the new messageBoxInput stays unattached.
    return null;
  }

  /**
   * Returns the first child element with the tag name "messageBoxInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLMessageBoxInput getFirstMessageBoxInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("messageBoxInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendMessageBoxInput();
    }
    // Wraps null when the child is absent and bCreateIfNull is false.
    return new XMLMessageBoxInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "messageBoxInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLMessageBoxInput[] getAllMessageBoxInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLMessageBoxInput> vector = new ArrayList<XMLMessageBoxInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("messageBoxInput")) {
        vector.add(new XMLMessageBoxInput(elem));
      }
    }
    return vector.toArray(new XMLMessageBoxInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeMessageBoxInput(XMLMessageBoxInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type messageBoxInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLMessageBoxInput findMessageBoxInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLMessageBoxInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("messageBoxInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // Each match replaces the previous one; the last messageBoxInput wins.
            retVal = new XMLMessageBoxInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "colorInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLColorInput getColorInput(int index) {
    warnIfNull();
    if (element != null) {
      // The index counts all element children; a non-colorInput child gives null.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("colorInput")) {
        return new XMLColorInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "colorInput".
   * @return - The new element.
   */
  public XMLColorInput appendColorInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLColorInput elem = new XMLColorInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "colorInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLColorInput insertColorInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLColorInput elem = new XMLColorInput();
    // Index over all element children, within 0..size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "colorInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLColorInput insertColorInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLColorInput elem = new XMLColorInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // Null when before is not a child of this element.
    return null;
  }

  /**
   * Returns the first child element with the tag name "colorInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLColorInput getFirstColorInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("colorInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendColorInput();
    }
    // A wrapper around null when no colorInput exists and none is created.
    return new XMLColorInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "colorInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLColorInput[] getAllColorInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLColorInput> vector = new ArrayList<XMLColorInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("colorInput")) {
        vector.add(new XMLColorInput(elem));
      }
    }
    return vector.toArray(new XMLColorInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeColorInput(XMLColorInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type colorInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLColorInput findColorInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLColorInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("colorInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The last colorInput whose attribute matches is kept.
            retVal = new XMLColorInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Gets the child element at the specified index if it has the tag name "spellCheckInput".
   * If the child at that index has another tag name, null will be returned.
   * @param index - The index to retrieve.
   * @return - The element or null.
   */
  public XMLSpellCheckInput getSpellCheckInput(int index) {
    warnIfNull();
    if (element != null) {
      // Position among all element children. Out of range throws IndexOutOfBoundsException.
      Element elem = element.elements().get(index);
      if (elem != null && elem.getName().equals("spellCheckInput")) {
        return new XMLSpellCheckInput(elem);
      }
    }
    return null;
  }

  /**
   * Appends a new child element with the tag name "spellCheckInput".
   * @return - The new element.
   */
  public XMLSpellCheckInput appendSpellCheckInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLSpellCheckInput elem = new XMLSpellCheckInput();
    element.add(elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "spellCheckInput" at the given index.
   * @param index - The index to insert the child at.
   * @return - The new element.
   */
  public XMLSpellCheckInput insertSpellCheckInput(int index) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    XMLSpellCheckInput elem = new XMLSpellCheckInput();
    // Insert index counted over all element children, 0 to size.
    element.elements().add(index, elem.getDomElement());
    return elem;
  }

  /**
   * Inserts a new child element with the tag name "spellCheckInput" before the given sibling.
   * @param before - The child to insert the element before.
   * @return - The new element, or null if the sibling was not found.
   */
  public XMLSpellCheckInput insertSpellCheckInput(Element before) {
    warnIfNull();
    if (element == null || before == null) {
      return null;
    }
    XMLSpellCheckInput elem = new XMLSpellCheckInput();
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      if (((Element) list.get(i)).equals(before)) {
        list.add(i, elem.getDomElement());
        return elem;
      }
    }
    // The new spellCheckInput is dropped when before is missing.
    return null;
  }

  /**
   * Returns the first child element with the tag name "spellCheckInput".
   * If bCreateIfNull is true and the child is not found, a new child will be created.
   * @param bCreateIfNull - Whether a new child should be created if the requested child doesn't exist.
   * @return - The first element with the given tag name; it wraps null if no child was found or created.
   */
  public XMLSpellCheckInput getFirstSpellCheckInput(boolean bCreateIfNull) {
    warnIfNull();
    if (element == null) {
      return null;
    }
    Element childElem = element.element("spellCheckInput");
    if ((childElem == null) && bCreateIfNull == true) {
      return appendSpellCheckInput();
    }
    // Never a null reference on this path.
    return new XMLSpellCheckInput(childElem);
  }

  /**
   * Returns all child elements with the tag name "spellCheckInput".
   * If the child is not found or the element contains no children, an array of length 0 will be returned.
   * @return - An array of all the children with the given tag name.
   */
  public XMLSpellCheckInput[] getAllSpellCheckInput() {
    warnIfNull();
    if (element == null) {
      return null;
    }
    List list = element.elements();
    ArrayList<XMLSpellCheckInput> vector = new ArrayList<XMLSpellCheckInput> (list.size());
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("spellCheckInput")) {
        vector.add(new XMLSpellCheckInput(elem));
      }
    }
    return vector.toArray(new XMLSpellCheckInput[vector.size()]);
  }

  /**
  * Convenience method to remove a child element.
  * @param elem - Element to remove.
  */
  public void removeSpellCheckInput(XMLSpellCheckInput elem) {
    removeChild(elem);
  }

  /**
   * Finds a child of the type spellCheckInput whose attribute with the given name matches the given value
   * Note that only the last matching child is returned.
   * @param attribute - Child attribute name.
   * @param value - Child attribute value to find.
   * @return - The last element that matches the value.
   */
  public XMLSpellCheckInput findSpellCheckInput(String attribute, String value) {
    warnIfNull();
    if (element == null) {
      return null;
    }

    XMLSpellCheckInput retVal = null;
    List list = element.elements();
    for (int i = 0, size = list.size(); i < size; i++) {
      Element elem = (Element) list.get(i);
      if (elem.getName().equals("spellCheckInput")) {
        String val = elem.attributeValue(attribute);
        if (val != null) {
          if (val.equals(value)) {
            // The loop does not break, so the last matching spellCheckInput is returned.
            retVal = new XMLSpellCheckInput(elem);
          }
        }
      }
    }
    return retVal;
  }

  /**
   * Verifies that the current element is a element of type
   * dialogDataType.
   * @param base XmlBindBase
   * @return boolean - True if the element is of type dialogDataType, otherwise false.
   */
  public static boolean isXMLDialogDataType(XmlBindBase base) {
    // base must not be null. A base holding no element gives false.
    Element elem = base.getDomElement();
    // In dom4j, getName is the local name without prefix, and the comparison with TAGNAME is exact
    // and case-sensitive.
    if ((elem != null) && elem.getName().equals(TAGNAME)) {
      return true;
    }
    return false;
  }

  /**
   * Exports the current element of type dialogDataType
   * @param deepCopy - Whether the children should be deep copied. Otherwise only the attributes are copied.
   * @return - The element dialogDataType
   */
  public XMLDialogDataType exportXMLDialogDataType(boolean deepCopy) {
    warnIfNull();
    if (element == null) {
      // A wrapper without an element exports null rather than an empty copy.
      return null;
    }
    XMLDialogDataType elem = null;
    if (deepCopy) {
      // createCopy gives a detached deep copy with every attribute and child. Edits to the copy do
      // not reach this element.
      elem = new XMLDialogDataType(
        element.createCopy());
    }
    else {
      // A shallow export starts from a fresh, detached, empty dialogDataType element.
      elem = new XMLDialogDataType();

      // Only attributes are carried over, so a shallow export has no input, action or frame
      // children.
      elem.element.appendAttributes(element);
    }
    return elem;
  }

  /**
   * Imports the given element of type dialogDataType into the current element.
   * @param other XMLDialogDataType element to import
   * @param deepCopy - Whether the children should be deep copied.
   */
  public void importXMLDialogDataType(XMLDialogDataType other,
    boolean deepCopy) {
    // The deepCopy flag is passed unchanged to importXML.
    importXML(other, deepCopy);
  }

  /**
   * Creates an element of type dialogDataType from a string.
   * @param xmlText String that contains element of type dialogDataType
   * @return XMLDialogDataType or null if unable to parse.
   */
  public static final XMLDialogDataType fromStringXMLDialogDataType(String xmlText) {
    XmlBindBase base = new XmlBindBase();
    base.fromString(xmlText);
    // Null comes back both when the text yields no element and when the root has another tag, so
    // callers cannot tell these cases apart.
    if (!base.isNull() && base.getTagName().equals(XMLDialogDataType.TAGNAME)) {
      return new XMLDialogDataType(base);
    }
    return null;
  }

  @Override
  protected String getPackageName() {
    // The class literal is used rather than getClass(), so a subclass in another package still
    // reports this package.
    return XMLDialogDataType.class.getPackage().getName();
  }

}
