/*
 * Runs the server side of a print template editor dialog and of its Save, Load and Delete child
 * dialogs. setExchangeDataResponse picks a handler by sequence id, and each handler picks a step
 * by action id, reading widget values from the request and writing widget values into the
 * response. The nested *Seq classes wrap an XmlFind and hand out fresh typed widget wrappers by
 * element name; TemplateEditorSeq also copies a Template into the widgets and builds a Template
 * back from them. Editor state is carried between steps in a cookie (addDataToCookie,
 * getDialogDataFromCookie), and the current template name is carried in the user1 field of the
 * dialog data, so Save and logo upload depend on earlier steps having stored both. Templates are
 * held in a shared store on Template that is reloaded with loadFromFile and written back with
 * saveToFile.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.operations;

import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.Field;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.FieldValueType;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.PageOrientation;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.PageSize;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.TableHeaderType;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.TitleType;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Consts;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Helper;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.framework.util.FileUtil.FCOption;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlFind;
import com.siemens.lanbeto.concert.tsc.controldriver.FileChooserDlg;
import com.siemens.lanbeto.concert.tsc.controldriver.FileChooserDlg.FileSelMode;
import com.siemens.lanbeto.concert.tsc.controldriver.FileFilter;
import com.siemens.lanbeto.concert.tsc.filetransfer.TSCFileTransferDlg;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCheckBox;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRadioButton;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSingleLineText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles one request/response pair per instance. The request, response and tscd fields and the
 * cookie, copy and dialog-loading helpers used below are inherited, since none of them is declared
 * in this class.
 */
public class TemplateEditorOp extends OperationBase
{
  /**
   * Written into responses so the client's next step is routed back to this operation, as in
   * onSaveWindowSeqOverwriteTemplateNo and onImportFileTransferred.
   */
  public static final String OPERATION_ID = "TemplateEditorOp";
  private static final Logger LOG = LoggerFactory.getLogger(TemplateEditorOp.class.getName());

  /**
   * Upper bound in characters for the page title checked by isItLengthOfPagesTitleTooLong. A title
   * of exactly 40 characters passes and one of 41 is refused.
   */
  private static final int MAX_LENGTH_OF_TITLE = 40;

  /**
   * Separates the START_WITH_TEMPLATE_NAME prefix from the template name inside one action id. For
   * example, startWithTemplateName###Weekly names the template Weekly.
   */
  private static final String ACTION_ID_SEPARATOR = "###";

  /**
   * Precompiled once, so splitting does not compile a pattern on every request. The separator
   * contains no regex metacharacters, so it matches literally.
   */
  private static final Pattern ACTION_ID_SPLITTER = Pattern.compile(ACTION_ID_SEPARATOR);

  /**
   * Passed to the yes/no box in onDeleteTemplate as the action for the yes answer;
   * deleteWindowSeqRequest matches it as an incoming action id and then deletes.
   */
  private static final String DELETE_TEMPLATE_YES = "deleteTemplateYes";

  /**
   * Action for the no answer of the delete confirmation; it closes the Delete dialog and returns
   * to the editor without deleting.
   */
  private static final String DELETE_TEMPLATE_NO = "deleteTemplateNo";

  /**
   * Action for the no answer of the overwrite box built in confirmOfOverwriting; it closes the
   * Save dialog without writing anything.
   */
  private static final String OVERWRITE_TEMPLATE_NO = "overwriteTemplateNo";

  /**
   * Action for the yes answer of the overwrite box; onSaveTemplate then runs directly.
   */
  private static final String OVERWRITE_TEMPLATE_YES = "overwriteTemplateYes";

  /**
   * Prefix of the action id that opens the editor on a named template. templateEditorSeqRequest
   * tests it with startsWith, so the name may follow it after the separator.
   */
  private static final String START_WITH_TEMPLATE_NAME = "startWithTemplateName";

  /**
   * Action id set on the upload progress dialog in onImportFileSelected; it comes back once the
   * transfer has ended.
   */
  private static final String IMPORT_FILE_TRANSFERRED = "importFileTransferred";

  /**
   * Action id the client file chooser from onChooseLogo answers with after the user has picked a
   * file.
   */
  private static final String IMPORT_FILE_SELECTED = "importFileSelected";

  /**
   * Sequence ids are compared in setExchangeDataResponse and passed to loadDialogData to choose
   * which dialog's data goes into the response. TEMPLATEEDITORSEQ is also the key of the editor
   * data kept in the cookie.
   */
  public static final String TEMPLATEEDITORSEQ = "TemplateEditorSeq";

  public static final String SAVEWINDOWSEQ= "SaveWindowSeq";

  public static final String LOADWINDOWSEQ= "LoadWindowSeq";

  public static final String DELETEWINDOWSEQ= "DeleteWindowSeq";

  /**
   * Only passes the request, response and description to the base class and logs the ids; no
   * dialog work happens until setExchangeDataResponse is called.
   */
  public TemplateEditorOp(XMLRequest sci, XMLResponse sco, XMLTrafficSubControlDescription scd)
  {
    super(sci, sco, scd);
    LOG.debug("Call TemplateEditorOp with Operation = " + getOperationIdRequest() + ", Sequence = " + getSequenceIdRequest());
  }

  // -------------------------------------------------------------------------
  // TemplateEditorSeq
  // -------------------------------------------------------------------------

  public static class TemplateEditorSeq
  {
    /**
     * Element names of the editor dialog's widgets. Each getter below repeats its name as a string
     * literal, so renaming a widget means changing both the constant and the literal in the
     * getter.
     */
    public static final String COL_PREVIEW_TABLE_NAME = "Name";
    public static final String COL_PREVIEW_TABLE_STREET = "Street";
    public static final String COL_PREVIEW_TABLE_CITY = "City";
    /**
     * Holds the logo file name. setLogosInformation and setTemplateAttributesAfterImageUpload
     * write it, and extractTemplateData reads it when a custom logo is selected.
     */
    public static final String SINGLELINETEXT_CHOOSENFILE_RIGHTLOGO_1 = "SingleLineText_ChoosenFile_RightLogo_1";
    public static final String SINGLELINETEXT_TITLE1 = "SingleLineText_Title1";
    /**
     * Mirrors the template's master flag. onSave copies it into the Save dialog's master check box
     * as the starting value.
     */
    public static final String CHECKBOX_ISMASTERTEMPLATE = "CheckBox_isMasterTemplate";
    /**
     * Name of the template being edited. fillTemplateEditorData disables it, and onSave and
     * onImportFileTransferred read it as the current name.
     */
    public static final String SINGLELINETEXT_NAME = "SingleLineText_Name";
    public static final String CHECKBOX_SHOW_LEFTLOGO_1 = "CheckBox_Show_LeftLogo_1";
    public static final String RADIOBUTTON_DEFAULT_LEFTLOGO = "RadioButton_default_LeftLogo";
    public static final String RADIOBUTTON_CUSTOM_LEFTLOGO = "RadioButton_custom_LeftLogo";
    public static final String CHECKBOX_SHOW_RIGHTLOGO_1 = "CheckBox_Show_RightLogo_1";
    public static final String RADIOBUTTON_DEFAULT_RIGHTLOGO = "RadioButton_default_RightLogo";
    public static final String RADIOBUTTON_CUSTOM_RIGHTLOGO = "RadioButton_custom_RightLogo";
    public static final String CHECKBOX_SHOW_TITLE = "CheckBox_Show_Title";
    public static final String RADIOBUTTON_STATIC_TITLE = "RadioButton_static_title";
    public static final String RADIOBUTTON_DYNAMIC_TITLE = "RadioButton_dynamic_title";
    public static final String CHECKBOX_SHOW_L1 = "CheckBox_show_L1";
    public static final String COMBOBOX_INFO_L1 = "ComboBox_info_L1";
    /**
     * Dotted names address entries inside a combo box. The suffixes are spelled like the
     * FieldValueType constants that updatePosition handles, and the selected name is turned back
     * into a FieldValueType in extractFieldData.
     */
    public static final String COMBOBOX_INFO_L1_ADDRESS = "ComboBox_info_L1.Address";
    public static final String COMBOBOX_INFO_L1_COMMENT = "ComboBox_info_L1.Comment";
    public static final String COMBOBOX_INFO_L1_DATE = "ComboBox_info_L1.Date";
    public static final String COMBOBOX_INFO_L1_DEPARTMENT = "ComboBox_info_L1.Department";
    public static final String COMBOBOX_INFO_L1_EMAIL = "ComboBox_info_L1.Email";
    public static final String COMBOBOX_INFO_L1_FAX = "ComboBox_info_L1.Fax";
    public static final String COMBOBOX_INFO_L1_FIRSTNAME = "ComboBox_info_L1.Firstname";
    public static final String COMBOBOX_INFO_L1_MOBILE = "ComboBox_info_L1.Mobile";
    public static final String COMBOBOX_INFO_L1_PHONE = "ComboBox_info_L1.Phone";
    public static final String COMBOBOX_INFO_L1_POSTALCODE = "ComboBox_info_L1.PostalCode";
    public static final String COMBOBOX_INFO_L1_SURNAME = "ComboBox_info_L1.Surname";
    public static final String COMBOBOX_INFO_L1_TOWN = "ComboBox_info_L1.Town";
    public static final String COMBOBOX_INFO_L1_USERNAME = "ComboBox_info_L1.Username";
    /**
     * Free text of footer position L1. Its length is checked against the page-dependent comment
     * limit only when Comment is selected for L1.
     */
    public static final String SINGLELINETEXT_L1 = "SingleLineText_L1";
    public static final String CHECKBOX_SHOW_L3 = "CheckBox_show_L3";
    public static final String CHECKBOX_SHOW_L2 = "CheckBox_show_L2";
    public static final String CHECKBOX_SHOW_L5 = "CheckBox_show_L5";
    public static final String CHECKBOX_SHOW_L4 = "CheckBox_show_L4";
    public static final String CHECKBOX_SHOW_R1 = "CheckBox_show_R1";
    public static final String CHECKBOX_SHOW_R3 = "CheckBox_show_R3";
    public static final String CHECKBOX_SHOW_R2 = "CheckBox_show_R2";
    public static final String CHECKBOX_SHOW_R5 = "CheckBox_show_R5";
    public static final String CHECKBOX_SHOW_R4 = "CheckBox_show_R4";
    public static final String SINGLELINETEXT_L3 = "SingleLineText_L3";
    public static final String SINGLELINETEXT_L2 = "SingleLineText_L2";
    public static final String SINGLELINETEXT_L5 = "SingleLineText_L5";
    public static final String SINGLELINETEXT_L4 = "SingleLineText_L4";
    public static final String SINGLELINETEXT_R2 = "SingleLineText_R2";
    public static final String SINGLELINETEXT_R1 = "SingleLineText_R1";
    public static final String SINGLELINETEXT_R4 = "SingleLineText_R4";
    public static final String SINGLELINETEXT_R3 = "SingleLineText_R3";
    public static final String SINGLELINETEXT_R5 = "SingleLineText_R5";
    /**
     * Only the landscape button is read when the form is turned into a Template; the portrait
     * button is only written, so that exactly one of the pair appears selected.
     */
    public static final String RADIOBUTTON_LANDSCAPE_PAGEORIENTATION = "RadioButton_landscape_pageOrientation";
    public static final String RADIOBUTTON_PORTRAIT_PAGEORIENTATION = "RadioButton_portrait_pageOrientation";
    public static final String RADIOBUTTON_A4_PAGESIZE = "RadioButton_A4_pageSize";
    public static final String RADIOBUTTON_A3_PAGESIZE = "RadioButton_A3_pageSize";
    public static final String RADIOBUTTON_A2_PAGESIZE = "RadioButton_A2_pageSize";
    public static final String RADIOBUTTON_FIRST_TABLEHEADER = "RadioButton_first_tableHeader";
    public static final String RADIOBUTTON_ALL_TABLEHEADER = "RadioButton_all_tableHeader";
    public static final String RADIOBUTTON_YES_SHRINKTOFIT = "RadioButton_Yes_shrinkToFit";
    public static final String RADIOBUTTON_NO_SHRINKTOFIT = "RadioButton_No_shrinkToFit";
    public static final String SINGLELINETEXT_CHOOSENFILE_LEFTLOGO_1 = "SingleLineText_ChoosenFile_LeftLogo_1";
    /**
     * Check box for the centre position, which maps to the template's show-page-numbers flag
     * rather than to a footer field.
     */
    public static final String CHECKBOX_SHOW_C1 = "CheckBox_show_C1";
    public static final String COMBOBOX_INFO_L2 = "ComboBox_info_L2";
    public static final String COMBOBOX_INFO_L2_ADDRESS = "ComboBox_info_L2.Address";
    public static final String COMBOBOX_INFO_L2_COMMENT = "ComboBox_info_L2.Comment";
    public static final String COMBOBOX_INFO_L2_DATE = "ComboBox_info_L2.Date";
    public static final String COMBOBOX_INFO_L2_DEPARTMENT = "ComboBox_info_L2.Department";
    public static final String COMBOBOX_INFO_L2_EMAIL = "ComboBox_info_L2.Email";
    public static final String COMBOBOX_INFO_L2_FAX = "ComboBox_info_L2.Fax";
    public static final String COMBOBOX_INFO_L2_FIRSTNAME = "ComboBox_info_L2.Firstname";
    public static final String COMBOBOX_INFO_L2_MOBILE = "ComboBox_info_L2.Mobile";
    public static final String COMBOBOX_INFO_L2_PHONE = "ComboBox_info_L2.Phone";
    public static final String COMBOBOX_INFO_L2_POSTALCODE = "ComboBox_info_L2.PostalCode";
    public static final String COMBOBOX_INFO_L2_SURNAME = "ComboBox_info_L2.Surname";
    public static final String COMBOBOX_INFO_L2_TOWN = "ComboBox_info_L2.Town";
    public static final String COMBOBOX_INFO_L2_USERNAME = "ComboBox_info_L2.Username";
    public static final String COMBOBOX_INFO_L3 = "ComboBox_info_L3";
    public static final String COMBOBOX_INFO_L3_ADDRESS = "ComboBox_info_L3.Address";
    public static final String COMBOBOX_INFO_L3_COMMENT = "ComboBox_info_L3.Comment";
    public static final String COMBOBOX_INFO_L3_DATE = "ComboBox_info_L3.Date";
    public static final String COMBOBOX_INFO_L3_DEPARTMENT = "ComboBox_info_L3.Department";
    public static final String COMBOBOX_INFO_L3_EMAIL = "ComboBox_info_L3.Email";
    public static final String COMBOBOX_INFO_L3_FAX = "ComboBox_info_L3.Fax";
    public static final String COMBOBOX_INFO_L3_FIRSTNAME = "ComboBox_info_L3.Firstname";
    public static final String COMBOBOX_INFO_L3_MOBILE = "ComboBox_info_L3.Mobile";
    public static final String COMBOBOX_INFO_L3_PHONE = "ComboBox_info_L3.Phone";
    public static final String COMBOBOX_INFO_L3_POSTALCODE = "ComboBox_info_L3.PostalCode";
    public static final String COMBOBOX_INFO_L3_SURNAME = "ComboBox_info_L3.Surname";
    public static final String COMBOBOX_INFO_L3_TOWN = "ComboBox_info_L3.Town";
    public static final String COMBOBOX_INFO_L3_USERNAME = "ComboBox_info_L3.Username";
    public static final String COMBOBOX_INFO_L4 = "ComboBox_info_L4";
    public static final String COMBOBOX_INFO_L4_ADDRESS = "ComboBox_info_L4.Address";
    public static final String COMBOBOX_INFO_L4_COMMENT = "ComboBox_info_L4.Comment";
    public static final String COMBOBOX_INFO_L4_DATE = "ComboBox_info_L4.Date";
    public static final String COMBOBOX_INFO_L4_DEPARTMENT = "ComboBox_info_L4.Department";
    public static final String COMBOBOX_INFO_L4_EMAIL = "ComboBox_info_L4.Email";
    public static final String COMBOBOX_INFO_L4_FAX = "ComboBox_info_L4.Fax";
    public static final String COMBOBOX_INFO_L4_FIRSTNAME = "ComboBox_info_L4.Firstname";
    public static final String COMBOBOX_INFO_L4_MOBILE = "ComboBox_info_L4.Mobile";
    public static final String COMBOBOX_INFO_L4_PHONE = "ComboBox_info_L4.Phone";
    public static final String COMBOBOX_INFO_L4_POSTALCODE = "ComboBox_info_L4.PostalCode";
    public static final String COMBOBOX_INFO_L4_SURNAME = "ComboBox_info_L4.Surname";
    public static final String COMBOBOX_INFO_L4_TOWN = "ComboBox_info_L4.Town";
    public static final String COMBOBOX_INFO_L4_USERNAME = "ComboBox_info_L4.Username";
    public static final String COMBOBOX_INFO_L5 = "ComboBox_info_L5";
    public static final String COMBOBOX_INFO_L5_ADDRESS = "ComboBox_info_L5.Address";
    public static final String COMBOBOX_INFO_L5_COMMENT = "ComboBox_info_L5.Comment";
    public static final String COMBOBOX_INFO_L5_DATE = "ComboBox_info_L5.Date";
    public static final String COMBOBOX_INFO_L5_DEPARTMENT = "ComboBox_info_L5.Department";
    public static final String COMBOBOX_INFO_L5_EMAIL = "ComboBox_info_L5.Email";
    public static final String COMBOBOX_INFO_L5_FAX = "ComboBox_info_L5.Fax";
    public static final String COMBOBOX_INFO_L5_FIRSTNAME = "ComboBox_info_L5.Firstname";
    public static final String COMBOBOX_INFO_L5_MOBILE = "ComboBox_info_L5.Mobile";
    public static final String COMBOBOX_INFO_L5_PHONE = "ComboBox_info_L5.Phone";
    public static final String COMBOBOX_INFO_L5_POSTALCODE = "ComboBox_info_L5.PostalCode";
    public static final String COMBOBOX_INFO_L5_SURNAME = "ComboBox_info_L5.Surname";
    public static final String COMBOBOX_INFO_L5_TOWN = "ComboBox_info_L5.Town";
    public static final String COMBOBOX_INFO_L5_USERNAME = "ComboBox_info_L5.Username";
    public static final String COMBOBOX_INFO_R2 = "ComboBox_info_R2";
    public static final String COMBOBOX_INFO_R2_ADDRESS = "ComboBox_info_R2.Address";
    public static final String COMBOBOX_INFO_R2_COMMENT = "ComboBox_info_R2.Comment";
    public static final String COMBOBOX_INFO_R2_DATE = "ComboBox_info_R2.Date";
    public static final String COMBOBOX_INFO_R2_DEPARTMENT = "ComboBox_info_R2.Department";
    public static final String COMBOBOX_INFO_R2_EMAIL = "ComboBox_info_R2.Email";
    public static final String COMBOBOX_INFO_R2_FAX = "ComboBox_info_R2.Fax";
    public static final String COMBOBOX_INFO_R2_FIRSTNAME = "ComboBox_info_R2.Firstname";
    public static final String COMBOBOX_INFO_R2_MOBILE = "ComboBox_info_R2.Mobile";
    public static final String COMBOBOX_INFO_R2_PHONE = "ComboBox_info_R2.Phone";
    public static final String COMBOBOX_INFO_R2_POSTALCODE = "ComboBox_info_R2.PostalCode";
    public static final String COMBOBOX_INFO_R2_SURNAME = "ComboBox_info_R2.Surname";
    public static final String COMBOBOX_INFO_R2_TOWN = "ComboBox_info_R2.Town";
    public static final String COMBOBOX_INFO_R2_USERNAME = "ComboBox_info_R2.Username";
    public static final String COMBOBOX_INFO_R3 = "ComboBox_info_R3";
    public static final String COMBOBOX_INFO_R3_ADDRESS = "ComboBox_info_R3.Address";
    public static final String COMBOBOX_INFO_R3_COMMENT = "ComboBox_info_R3.Comment";
    public static final String COMBOBOX_INFO_R3_DATE = "ComboBox_info_R3.Date";
    public static final String COMBOBOX_INFO_R3_DEPARTMENT = "ComboBox_info_R3.Department";
    public static final String COMBOBOX_INFO_R3_EMAIL = "ComboBox_info_R3.Email";
    public static final String COMBOBOX_INFO_R3_FAX = "ComboBox_info_R3.Fax";
    public static final String COMBOBOX_INFO_R3_FIRSTNAME = "ComboBox_info_R3.Firstname";
    public static final String COMBOBOX_INFO_R3_MOBILE = "ComboBox_info_R3.Mobile";
    public static final String COMBOBOX_INFO_R3_PHONE = "ComboBox_info_R3.Phone";
    public static final String COMBOBOX_INFO_R3_POSTALCODE = "ComboBox_info_R3.PostalCode";
    public static final String COMBOBOX_INFO_R3_SURNAME = "ComboBox_info_R3.Surname";
    public static final String COMBOBOX_INFO_R3_TOWN = "ComboBox_info_R3.Town";
    public static final String COMBOBOX_INFO_R3_USERNAME = "ComboBox_info_R3.Username";
    public static final String COMBOBOX_INFO_R4 = "ComboBox_info_R4";
    public static final String COMBOBOX_INFO_R4_ADDRESS = "ComboBox_info_R4.Address";
    public static final String COMBOBOX_INFO_R4_COMMENT = "ComboBox_info_R4.Comment";
    public static final String COMBOBOX_INFO_R4_DATE = "ComboBox_info_R4.Date";
    public static final String COMBOBOX_INFO_R4_DEPARTMENT = "ComboBox_info_R4.Department";
    public static final String COMBOBOX_INFO_R4_EMAIL = "ComboBox_info_R4.Email";
    public static final String COMBOBOX_INFO_R4_FAX = "ComboBox_info_R4.Fax";
    public static final String COMBOBOX_INFO_R4_FIRSTNAME = "ComboBox_info_R4.Firstname";
    public static final String COMBOBOX_INFO_R4_MOBILE = "ComboBox_info_R4.Mobile";
    public static final String COMBOBOX_INFO_R4_PHONE = "ComboBox_info_R4.Phone";
    public static final String COMBOBOX_INFO_R4_POSTALCODE = "ComboBox_info_R4.PostalCode";
    public static final String COMBOBOX_INFO_R4_SURNAME = "ComboBox_info_R4.Surname";
    public static final String COMBOBOX_INFO_R4_TOWN = "ComboBox_info_R4.Town";
    public static final String COMBOBOX_INFO_R4_USERNAME = "ComboBox_info_R4.Username";
    public static final String COMBOBOX_INFO_R5 = "ComboBox_info_R5";
    public static final String COMBOBOX_INFO_R5_ADDRESS = "ComboBox_info_R5.Address";
    public static final String COMBOBOX_INFO_R5_COMMENT = "ComboBox_info_R5.Comment";
    public static final String COMBOBOX_INFO_R5_DATE = "ComboBox_info_R5.Date";
    public static final String COMBOBOX_INFO_R5_DEPARTMENT = "ComboBox_info_R5.Department";
    public static final String COMBOBOX_INFO_R5_EMAIL = "ComboBox_info_R5.Email";
    public static final String COMBOBOX_INFO_R5_FAX = "ComboBox_info_R5.Fax";
    public static final String COMBOBOX_INFO_R5_FIRSTNAME = "ComboBox_info_R5.Firstname";
    public static final String COMBOBOX_INFO_R5_MOBILE = "ComboBox_info_R5.Mobile";
    public static final String COMBOBOX_INFO_R5_PHONE = "ComboBox_info_R5.Phone";
    public static final String COMBOBOX_INFO_R5_POSTALCODE = "ComboBox_info_R5.PostalCode";
    public static final String COMBOBOX_INFO_R5_SURNAME = "ComboBox_info_R5.Surname";
    public static final String COMBOBOX_INFO_R5_TOWN = "ComboBox_info_R5.Town";
    public static final String COMBOBOX_INFO_R5_USERNAME = "ComboBox_info_R5.Username";
    public static final String COMBOBOX_INFO_R1 = "ComboBox_info_R1";
    public static final String COMBOBOX_INFO_R1_ADDRESS = "ComboBox_info_R1.Address";
    public static final String COMBOBOX_INFO_R1_COMMENT = "ComboBox_info_R1.Comment";
    public static final String COMBOBOX_INFO_R1_DATE = "ComboBox_info_R1.Date";
    public static final String COMBOBOX_INFO_R1_DEPARTMENT = "ComboBox_info_R1.Department";
    public static final String COMBOBOX_INFO_R1_EMAIL = "ComboBox_info_R1.Email";
    public static final String COMBOBOX_INFO_R1_FAX = "ComboBox_info_R1.Fax";
    public static final String COMBOBOX_INFO_R1_FIRSTNAME = "ComboBox_info_R1.Firstname";
    public static final String COMBOBOX_INFO_R1_MOBILE = "ComboBox_info_R1.Mobile";
    public static final String COMBOBOX_INFO_R1_PHONE = "ComboBox_info_R1.Phone";
    public static final String COMBOBOX_INFO_R1_POSTALCODE = "ComboBox_info_R1.PostalCode";
    public static final String COMBOBOX_INFO_R1_SURNAME = "ComboBox_info_R1.Surname";
    public static final String COMBOBOX_INFO_R1_TOWN = "ComboBox_info_R1.Town";
    public static final String COMBOBOX_INFO_R1_USERNAME = "ComboBox_info_R1.Username";
    /**
     * Lookup over one dialog's data. The caller chooses which data: getFindRequest for values the
     * client sent, getFindResponse for values to send back, or data restored from the cookie in
     * onSaveTemplate.
     */
    private XmlFind find = null;

    /**
     * All widget getters read from or write to the data behind this lookup, so a single instance
     * is either a reader of the request or a writer of the response, never both.
     */
    public TemplateEditorSeq(XmlFind find)
    {
      this.find = find;
    }

    /**
     * Reads the three size buttons in the order A4, A3, A2 and returns the first one that is set.
     * When none is set the result is A4. When the client sends several buttons as true, A4 wins
     * over A3 and A3 wins over A2.
     */
    private Template.PageSize getPageSize()
    {
      Template.PageSize ps;

      if (getRadioButton_A4_pageSize().getValue())
      {
        ps = Template.PageSize.A4;
      }
      else if (getRadioButton_A3_pageSize().getValue())
      {
        ps = Template.PageSize.A3;
      }
      else if (getRadioButton_A2_pageSize().getValue())
      {
        ps = Template.PageSize.A2;
      }
      else
      {
        ps = Template.PageSize.A4;  // default
      }

      return ps;
    }

    /**
     * Only the landscape button is consulted. Everything else, including both buttons unset,
     * yields Portrait.
     */
    private Template.PageOrientation getPageOrientation()
    {
      Template.PageOrientation po;

      boolean isLandscape = getRadioButton_landscape_pageOrientation().getValue();

      if (isLandscape)
      {
        po = Template.PageOrientation.Landscape;
      }
      else
      {
        po = Template.PageOrientation.Portrait;
      }

      return po;
    }

    /**
     * Returns 0 when every shown Comment position fits the limit for the current page size and
     * orientation; otherwise returns the limit itself, so the caller can put it into the message.
     * Each of the ten positions adds either 0 or the limit to the sum. For example, with a limit
     * of 30 and both L2 and R4 too long, the sum is 60 but the result is still 30.
     */
    private int isLengthOfCommentsOK()
    {
      PageOrientation orientation = getPageOrientation();
      PageSize size = getPageSize();
      int result = 0;

      // The limit depends on both size and orientation, so it is computed from the same radio
      // buttons the client sent; onSave calls this on a reader of the request.
      int maxAllowedLengthOfComments = Template.getCommentLength(size, orientation);

      int isOK = 0;

      // Each call passes the position's show check box, the name selected in its combo box and its
      // text. The same pattern repeats for L1 to L5 and R1 to R5, and positions without Comment
      // selected always add 0.
      isOK += checkingOfCommentLength(getCheckBox_show_L1().getValue(), getComboBox_info_L1().getSelectedNames(),
          getSingleLineText_L1().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_L2().getValue(), getComboBox_info_L2().getSelectedNames(),
          getSingleLineText_L2().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_L3().getValue(), getComboBox_info_L3().getSelectedNames(),
          getSingleLineText_L3().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_L4().getValue(), getComboBox_info_L4().getSelectedNames(),
          getSingleLineText_L4().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_L5().getValue(), getComboBox_info_L5().getSelectedNames(),
          getSingleLineText_L5().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_R1().getValue(), getComboBox_info_R1().getSelectedNames(),
          getSingleLineText_R1().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_R2().getValue(), getComboBox_info_R2().getSelectedNames(),
          getSingleLineText_R2().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_R3().getValue(), getComboBox_info_R3().getSelectedNames(),
          getSingleLineText_R3().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_R4().getValue(), getComboBox_info_R4().getSelectedNames(),
          getSingleLineText_R4().getValue(), maxAllowedLengthOfComments);

      isOK += checkingOfCommentLength(getCheckBox_show_R5().getValue(), getComboBox_info_R5().getSelectedNames(),
          getSingleLineText_R5().getValue(), maxAllowedLengthOfComments);

      // Any non-zero sum means at least one position failed. The sum itself is discarded so that
      // the message shows the per-field limit and not a multiple of it.
      if (isOK != 0)
      {
        result = maxAllowedLengthOfComments;
      }

      return result;
    }

    /**
     * Rates a single footer position. It returns the limit only when the position is shown, the
     * selected name is exactly Comment and the text is longer than the limit; a text of exactly
     * the limit passes. The first parameter is the position's show flag, whatever its name
     * suggests.
     */
    private static int checkingOfCommentLength(boolean showLogo_L1, String sedlectedName, String value, int maxAllowedLengthOfComments)
    {
      int result = 0;

      // The && chain short-circuits, so the selected name is only compared when the position is
      // shown, and the text length is only read when Comment is selected.
      if (showLogo_L1 && sedlectedName.equals("Comment") && value.length() > maxAllowedLengthOfComments)
      {
        result = maxAllowedLengthOfComments;
      }

      return result;
    }

    /**
     * Copies a whole template into the editor widgets through the four setters; their order does
     * not matter, since each one writes its own widgets. The name field is disabled, so a
     * different name can only be chosen in the Save dialog's combo box, which onSaveTemplate
     * reads. The method always returns true.
     */
    private boolean fillTemplateEditorData(Template template)
    {
      boolean ok = false;

      // The master flag is asked from Template for this template rather than read from a template
      // field.
      getCheckBox_isMasterTemplate().setValue(Template.isMasterTemplate(template));
      getSingleLineText_Name().setValue(template.getName());
      getSingleLineText_Name().setEnabled(false);

      setCommonInformation(template);

      setPageFormatOrientationAndTitle(template);

      setLogosInformation(template);

      setFooterInformation(template);

      ok = true;

      return ok;
    }

    /**
     * Clears all size and orientation buttons first and then sets exactly one of each, so no
     * selection left over from the loaded dialog data survives. The title type is mapped onto the
     * show check box, the static and dynamic buttons and the title text.
     */
    private void setPageFormatOrientationAndTitle(Template template)
    {
      getRadioButton_A2_pageSize().setValue(false);
      getRadioButton_A3_pageSize().setValue(false);
      getRadioButton_A4_pageSize().setValue(false);
      getRadioButton_landscape_pageOrientation().setValue(false);
      getRadioButton_portrait_pageOrientation().setValue(false);

      switch (template.getPageSize())
      {
        case A2:
          getRadioButton_A2_pageSize().setValue(true);
          getRadioButton_A3_pageSize().setValue(false);
          getRadioButton_A4_pageSize().setValue(false);
          break;
        case A3:
          getRadioButton_A2_pageSize().setValue(false);
          getRadioButton_A3_pageSize().setValue(true);
          getRadioButton_A4_pageSize().setValue(false);
          break;
        case A4:
        // Any size other than A2 and A3 falls back to A4, which matches the default in
        // getPageSize.
        default:
          getRadioButton_A2_pageSize().setValue(false);
          getRadioButton_A3_pageSize().setValue(false);
          getRadioButton_A4_pageSize().setValue(true);
          break;
      }

      switch (template.getPageOrientation())
      {
        case Landscape:
          getRadioButton_landscape_pageOrientation().setValue(true);
          getRadioButton_portrait_pageOrientation().setValue(false);
          break;
        case Portrait:
        default:
          getRadioButton_landscape_pageOrientation().setValue(false);
          getRadioButton_portrait_pageOrientation().setValue(true);
          break;
      }

      Template.TitleType titleType = template.getTitleType();
      switch (titleType)
      {
        // None shares the default branch, so a title type not listed here is also shown as no
        // title, with the static button preselected for the case the user switches the title on.
        case None:
        default:
          getCheckBox_Show_Title().setValue(false);
          getRadioButton_dynamic_title().setValue(false);
          getRadioButton_static_title().setValue(true);
          getSingleLineText_Title1().setValue("");
          break;
        // A dynamic title keeps no text in the form; the text field is emptied.
        case Dynamic:
          getCheckBox_Show_Title().setValue(true);
          getRadioButton_dynamic_title().setValue(true);
          getRadioButton_static_title().setValue(false);
          getSingleLineText_Title1().setValue("");
          break;
        case Static:
          getCheckBox_Show_Title().setValue(true);
          getRadioButton_dynamic_title().setValue(false);
          getRadioButton_static_title().setValue(true);
          // Only a static title puts its stored text into the field, so a dynamic title's stored
          // text is not shown.
          getSingleLineText_Title1().setValue(template.getTitleText());
          break;
      }
    }

    /**
     * Each pair of buttons is set as complements, so exactly one of first/all header and one of
     * yes/no shrink-to-fit is on. Any header type other than first shows as all.
     */
    private void setCommonInformation(Template template)
    {
      boolean isTableHeader = (template.getTableHeader() == TableHeaderType.first);
      getRadioButton_first_tableHeader().setValue(isTableHeader);
      getRadioButton_all_tableHeader().setValue(!isTableHeader);

      boolean isTableShrink = template.isTableShrinkToFit();
      getRadioButton_Yes_shrinkToFit().setValue(isTableShrink);
      getRadioButton_No_shrinkToFit().setValue(!isTableShrink);
    }

    /**
     * Maps each logo file name onto the widgets: null or none_logo.gif means hidden, logo_left.gif
     * or logo_right.gif means the default logo, and any other name is a custom logo whose name is
     * shown in the chosen-file field. extractTemplateData does the reverse mapping, and
     * deleteAllTemplateFiles relies on the same three names, so they must stay in step across all
     * three methods.
     */
    private void setLogosInformation(Template template)
    {
      String str = template.getLeftLogo();
      if (str != null && !str.equals("none_logo.gif"))
      {
        if (str.equals("logo_left.gif"))
        {
          getRadioButton_custom_LeftLogo().setValue(false);
          getRadioButton_default_LeftLogo().setValue(true);
        }
        else
        {
          getRadioButton_custom_LeftLogo().setValue(true);
          getRadioButton_default_LeftLogo().setValue(false);
        }
        // For both default and custom logos the stored name goes into the file field, so the field
        // always shows what the template holds.
        getCheckBox_Show_LeftLogo_1().setValue(true);
        getSingleLineText_ChoosenFile_LeftLogo_1().setValue(str);
      }
      else
      {
        // A hidden logo still selects the default button and writes none_logo.gif into the field,
        // so ticking the check box again without choosing a file yields logo_left.gif in
        // extractTemplateData.
        getRadioButton_custom_LeftLogo().setValue(false);
        getRadioButton_default_LeftLogo().setValue(true);
        getCheckBox_Show_LeftLogo_1().setValue(false);
        getSingleLineText_ChoosenFile_LeftLogo_1().setValue("none_logo.gif");
      }

      // The right logo follows the same rules, with logo_right.gif as its default name.
      str = template.getRightLogo();
      if (str != null && !str.equals("none_logo.gif"))
      {
        if (str.equals("logo_right.gif"))
        {
          getRadioButton_custom_RightLogo().setValue(false);
          getRadioButton_default_RightLogo().setValue(true);
        }
        else
        {
          getRadioButton_custom_RightLogo().setValue(true);
          getRadioButton_default_RightLogo().setValue(false);
        }
        getCheckBox_Show_RightLogo_1().setValue(true);
        getSingleLineText_ChoosenFile_RightLogo_1().setValue(str);
      }
      else
      {
        getRadioButton_custom_RightLogo().setValue(false);
        getRadioButton_default_RightLogo().setValue(true);
        getCheckBox_Show_RightLogo_1().setValue(false);
        getSingleLineText_ChoosenFile_RightLogo_1().setValue("none_logo.gif");
      }
    }

    /**
     * Loads the ten footer positions in the order L1, R1, L2, R2 and so on. The order has no
     * effect, since every position has its own check box, combo box and text.
     */
    private void setFooterInformation(Template template)
    {
      FieldValueType fieldValueType;
      String str;

      fieldValueType = template.getFieldValueType(Template.Field.Left1);
      str = template.getFieldValue(Template.Field.Left1);
      updatePosition(fieldValueType, str,
          getCheckBox_show_L1(), getComboBox_info_L1(), getSingleLineText_L1());

      fieldValueType = template.getFieldValueType(Template.Field.Right1);
      str = template.getFieldValue(Template.Field.Right1);
      updatePosition(fieldValueType, str,
          getCheckBox_show_R1(), getComboBox_info_R1(), getSingleLineText_R1());

      fieldValueType = template.getFieldValueType(Template.Field.Left2);
      str = template.getFieldValue(Template.Field.Left2);
      updatePosition(fieldValueType, str,
          getCheckBox_show_L2(), getComboBox_info_L2(), getSingleLineText_L2());

      fieldValueType = template.getFieldValueType(Template.Field.Right2);
      str = template.getFieldValue(Template.Field.Right2);
      updatePosition(fieldValueType, str,
          getCheckBox_show_R2(), getComboBox_info_R2(), getSingleLineText_R2());

      fieldValueType = template.getFieldValueType(Template.Field.Left3);
      str = template.getFieldValue(Template.Field.Left3);
      updatePosition(fieldValueType, str,
          getCheckBox_show_L3(), getComboBox_info_L3(), getSingleLineText_L3());

      fieldValueType = template.getFieldValueType(Template.Field.Right3);
      str = template.getFieldValue(Template.Field.Right3);
      updatePosition(fieldValueType, str,
          getCheckBox_show_R3(), getComboBox_info_R3(), getSingleLineText_R3());

      fieldValueType = template.getFieldValueType(Template.Field.Left4);
      str = template.getFieldValue(Template.Field.Left4);
      updatePosition(fieldValueType, str,
          getCheckBox_show_L4(), getComboBox_info_L4(), getSingleLineText_L4());

      fieldValueType = template.getFieldValueType(Template.Field.Right4);
      str = template.getFieldValue(Template.Field.Right4);
      updatePosition(fieldValueType, str,
          getCheckBox_show_R4(), getComboBox_info_R4(), getSingleLineText_R4());

      fieldValueType = template.getFieldValueType(Template.Field.Left5);
      str = template.getFieldValue(Template.Field.Left5);
      updatePosition(fieldValueType, str,
          getCheckBox_show_L5(), getComboBox_info_L5(), getSingleLineText_L5());

      fieldValueType = template.getFieldValueType(Template.Field.Right5);
      str = template.getFieldValue(Template.Field.Right5);
      updatePosition(fieldValueType, str,
          getCheckBox_show_R5(), getComboBox_info_R5(), getSingleLineText_R5());

      // The page number flag comes from isShowPagenumbers; extractTemplateData reads it back from
      // the same C1 check box.
      getCheckBox_show_C1().setValue(template.isShowPagenumbers());
    }

    /**
     * Sets the check box, the selection list and the text input of one
     * footer position according to the given field value type.
     */
    private static void updatePosition(FieldValueType position, String value,
        XMLBooleanInput selectedList, XMLSelectionList extraTextField, XMLTextInput valueField)
    {
      // Sets up three states. Comment shows the position with combo box and text both enabled. A
      // data type such as Surname or Date shows it with the combo box enabled and the text
      // disabled and empty. NotNull shows it with both disabled, and every other type hides it
      // with both disabled. selectedList is the show check box and extraTextField is the combo
      // box, whatever their names say.
      boolean posVisible = false;
      boolean fieldEditable = false;
      boolean fieldEnabled = false;

      switch (position)
      {
        case NotNull:
          posVisible = true;
          fieldEditable = false;
          fieldEnabled = false;
          break;
        case Comment:
          posVisible = true;
          fieldEditable = true;
          fieldEnabled = true;
          break;
        case Surname:
        case Firstname:
        case Username:
        case Address:
        case Town:
        case PostalCode:
        case Email:
        case Fax:
        case Mobile:
        case Phone:
        case Department:
        case Date:
          posVisible = true;
          fieldEditable = false;
          fieldEnabled = true;
          break;
        default:
          posVisible = false;
          fieldEditable = false;
          fieldEnabled = false;
          break;
      }

      extraTextField.setEnabled(fieldEnabled);
      // Only enabled positions get a selection, namely the enum constant's name, for example Town,
      // which extractFieldData later turns back with FieldValueType.valueOf. NotNull and hidden
      // positions get an empty selection name. Indices are cleared, leaving the selection given by
      // name alone.
      extraTextField.setSelectedNames(fieldEnabled ? position.name() : "");
      extraTextField.setSelectedIndices("");
      selectedList.setValue(posVisible);
      // Text is kept only for Comment positions; a null stored value becomes an empty string, so
      // the text widget is never given null.
      valueField.setValue((fieldEditable && value != null) ? value : "");
      valueField.setEnabled(fieldEditable);
    }

    /**
     * Builds a new Template from the current widget values and stores nothing itself; callers pass
     * the result to Template.setTemplate. overrideTemplateName replaces the name field when
     * non-null (onPreview passes preview, onSaveTemplate the name chosen in the Save dialog), and
     * newMastership goes straight to the constructor.
     */
    private Template extractTemplateData(String overrideTemplateName, boolean newMastership)
    {
      Template template;

      String name = getSingleLineText_Name().getValue();
      boolean showPageNumbers = getCheckBox_show_C1().getValue();
      PageSize pageSize = getPageSize();
      PageOrientation pageOrientation = getPageOrientation();

      // The title type comes from two widgets: an unticked check box gives None whatever button is
      // selected, otherwise the dynamic button decides between Dynamic and Static.
      TitleType titleType;
      if (getCheckBox_Show_Title().getValue())
      {
        if (getRadioButton_dynamic_title().getValue())
        {
          titleType = Template.TitleType.Dynamic;
        }
        else
        {
          titleType = Template.TitleType.Static;
        }
      }
      else
      {
        titleType = Template.TitleType.None;
      }

      // The title text is read even when the title is hidden or dynamic, so whatever the field
      // holds is stored in the template.
      String titleText = getSingleLineText_Title1().getValue();

      TableHeaderType tableHeader;
      // Anything other than the first-header button being set means all, the reverse of the
      // mapping in setCommonInformation.
      if (getRadioButton_first_tableHeader().getValue())
      {
        tableHeader = TableHeaderType.first;
      }
      else
      {
        tableHeader = TableHeaderType.all;
      }

      // Only the yes button is read; an unset yes button means no shrinking, whatever the no
      // button says.
      boolean shrinkToFit = getRadioButton_Yes_shrinkToFit().getValue();

      String leftLogo;
      // Left logo: hidden gives none_logo.gif, the default button gives logo_left.gif, otherwise
      // the name in the chosen-file field is taken as is. This is the reverse of
      // setLogosInformation.
      if (getCheckBox_Show_LeftLogo_1().getValue())
      {
        if (getRadioButton_default_LeftLogo().getValue())
        {
          leftLogo = "logo_left.gif";
        }
        else
        {
          leftLogo = getSingleLineText_ChoosenFile_LeftLogo_1().getValue();
        }
      }
      else
      {
        leftLogo = "none_logo.gif";
      }

      String rightLogo;
      // Same mapping for the right side, with logo_right.gif as the default name.
      if (getCheckBox_Show_RightLogo_1().getValue())
      {
        if (getRadioButton_default_RightLogo().getValue())
        {
          rightLogo = "logo_right.gif";
        }
        else
        {
          rightLogo = getSingleLineText_ChoosenFile_RightLogo_1().getValue();
        }
      }
      else
      {
        rightLogo = "none_logo.gif";
      }

      // Both maps are keyed by footer position. Hidden positions and positions whose selection is
      // not a known FieldValueType get no entry, and only Comment positions get a text value.
      EnumMap<Field, FieldValueType> fieldMap = new EnumMap<Field, FieldValueType>(Field.class);
      EnumMap<Field, String> fieldValueMap = new EnumMap<Field, String>(Field.class);

      // Every position is extracted independently; the order only affects the order of log lines
      // for unknown types.
      extractFieldData(Field.Left1, getCheckBox_show_L1(), getComboBox_info_L1(), getSingleLineText_L1(), fieldMap, fieldValueMap);
      extractFieldData(Field.Left2, getCheckBox_show_L2(), getComboBox_info_L2(), getSingleLineText_L2(), fieldMap, fieldValueMap);
      extractFieldData(Field.Left3, getCheckBox_show_L3(), getComboBox_info_L3(), getSingleLineText_L3(), fieldMap, fieldValueMap);
      extractFieldData(Field.Left4, getCheckBox_show_L4(), getComboBox_info_L4(), getSingleLineText_L4(), fieldMap, fieldValueMap);
      extractFieldData(Field.Left5, getCheckBox_show_L5(), getComboBox_info_L5(), getSingleLineText_L5(), fieldMap, fieldValueMap);
      extractFieldData(Field.Right1, getCheckBox_show_R1(), getComboBox_info_R1(), getSingleLineText_R1(), fieldMap, fieldValueMap);
      extractFieldData(Field.Right2, getCheckBox_show_R2(), getComboBox_info_R2(), getSingleLineText_R2(), fieldMap, fieldValueMap);
      extractFieldData(Field.Right3, getCheckBox_show_R3(), getComboBox_info_R3(), getSingleLineText_R3(), fieldMap, fieldValueMap);
      extractFieldData(Field.Right4, getCheckBox_show_R4(), getComboBox_info_R4(), getSingleLineText_R4(), fieldMap, fieldValueMap);
      extractFieldData(Field.Right5, getCheckBox_show_R5(), getComboBox_info_R5(), getSingleLineText_R5(), fieldMap, fieldValueMap);

      // The override is applied last, so every other value still comes from the form; only the
      // name differs from what the editor shows.
      if (overrideTemplateName != null)
      {
        name = overrideTemplateName;
      }
      template = new Template(name, newMastership, showPageNumbers, pageSize, pageOrientation, titleType, titleText, tableHeader, shrinkToFit,
          leftLogo, rightLogo, fieldMap, fieldValueMap);

      return template;
    }

    /**
     * Adds one position to the maps when its check box is on. The combo box's selected name must
     * equal a FieldValueType constant name exactly. An empty or unknown name makes valueOf throw
     * IllegalArgumentException, which is only logged, so that position is left out of the template
     * instead of failing the whole operation.
     */
    private void extractFieldData(Field field, XMLBooleanInput box, XMLSelectionList list, XMLTextInput text,
        Map<Field, FieldValueType> fieldMap, Map<Field, String> fieldValueMap)
    {
      if (box.getValue())
      {
        FieldValueType fieldValueType;
        try
        {
          // put happens before the Comment test, so a data type such as Date gets a type entry but
          // no value entry.
          fieldValueType = FieldValueType.valueOf(list.getSelectedNames());
          fieldMap.put(field, fieldValueType);
          if (fieldValueType == FieldValueType.Comment)
          {
            fieldValueMap.put(field, text.getValue());
          }
        }
        catch (IllegalArgumentException ex)
        {
          if (LOG.isDebugEnabled())
          {
            LOG.debug("unknown fieldType: " + list.getSelectedNames(), ex);
          }
        }
      }
    }

    /**
     * Called after an upload. Puts the uploaded file name on the chosen side and switches that
     * side to a visible custom logo, so the next extractTemplateData stores the uploaded name as
     * that logo.
     */
    private void setTemplateAttributesAfterImageUpload(String fileNameOfUploadedFile, boolean leftLogo)
    {
      if (leftLogo)
      {
        getSingleLineText_ChoosenFile_LeftLogo_1().setValue(fileNameOfUploadedFile);
        getRadioButton_custom_LeftLogo().setValue(true);
        getRadioButton_default_LeftLogo().setValue(false);
        getCheckBox_Show_LeftLogo_1().setValue(true);
      }
      else
      {
        getSingleLineText_ChoosenFile_RightLogo_1().setValue(fileNameOfUploadedFile);
        getRadioButton_custom_RightLogo().setValue(true);
        getRadioButton_default_RightLogo().setValue(false);
        getCheckBox_Show_RightLogo_1().setValue(true);
      }
    }

    /**
     * Every getter wraps the element that find returns for a literal name and does so anew on each
     * call; nothing is cached, so repeated calls repeat the lookup.
     */
    public XMLTextInput getSingleLineText_ChoosenFile_RightLogo_1()
    {
      return new XMLTextInput(find.getElement("SingleLineText_ChoosenFile_RightLogo_1"));
    }

    /**
     * Title text read by onSave for the length check and by extractTemplateData; written by
     * setPageFormatOrientationAndTitle.
     */
    public XMLTextInput getSingleLineText_Title1()
    {
      return new XMLTextInput(find.getElement("SingleLineText_Title1"));
    }

    public XMLBooleanInput getCheckBox_isMasterTemplate()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_isMasterTemplate"));
    }

    /**
     * Read by onSave to fill the Save dialog and by onImportFileTransferred to name the
     * per-template logo copy.
     */
    public XMLTextInput getSingleLineText_Name()
    {
      return new XMLTextInput(find.getElement("SingleLineText_Name"));
    }

    /**
     * Left logo visibility, read first in extractTemplateData; when unticked, the default/custom
     * buttons and the file field are ignored.
     */
    public XMLBooleanInput getCheckBox_Show_LeftLogo_1()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_Show_LeftLogo_1"));
    }

    public XMLBooleanInput getRadioButton_default_LeftLogo()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_default_LeftLogo"));
    }

    public XMLBooleanInput getRadioButton_custom_LeftLogo()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_custom_LeftLogo"));
    }

    public XMLBooleanInput getCheckBox_Show_RightLogo_1()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_Show_RightLogo_1"));
    }

    public XMLBooleanInput getRadioButton_default_RightLogo()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_default_RightLogo"));
    }

    public XMLBooleanInput getRadioButton_custom_RightLogo()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_custom_RightLogo"));
    }

    /**
     * Gate for the whole title: unticked means TitleType None in extractTemplateData, whatever the
     * static and dynamic buttons say.
     */
    public XMLBooleanInput getCheckBox_Show_Title()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_Show_Title"));
    }

    public XMLBooleanInput getRadioButton_static_title()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_static_title"));
    }

    public XMLBooleanInput getRadioButton_dynamic_title()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_dynamic_title"));
    }

    /**
     * Show check box of L1; setEditableAttrOfComment reads it to decide whether L1's combo box is
     * enabled.
     */
    public XMLBooleanInput getCheckBox_show_L1()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_L1"));
    }

    /**
     * Selection list for L1. Its selected name is what extractFieldData converts to a
     * FieldValueType and what checkingOfCommentLength compares with Comment.
     */
    public XMLSelectionList getComboBox_info_L1()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_L1"));
    }

    /**
     * One getter per entry of the L1 combo box, addressed by the list name plus a dotted suffix;
     * the same set of suffixes repeats for every position.
     */
    public XMLSelectionItem getComboBox_info_L1Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Address"));
    }

    public XMLSelectionItem getComboBox_info_L1Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Comment"));
    }

    public XMLSelectionItem getComboBox_info_L1Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Date"));
    }

    public XMLSelectionItem getComboBox_info_L1Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Department"));
    }

    public XMLSelectionItem getComboBox_info_L1Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Email"));
    }

    public XMLSelectionItem getComboBox_info_L1Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Fax"));
    }

    public XMLSelectionItem getComboBox_info_L1Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_L1Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_L1Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Phone"));
    }

    public XMLSelectionItem getComboBox_info_L1PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_L1Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Surname"));
    }

    public XMLSelectionItem getComboBox_info_L1Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Town"));
    }

    public XMLSelectionItem getComboBox_info_L1Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L1.Username"));
    }

    /**
     * Free text of L1. setEditableAttrOfComment does not use this getter; it casts the element
     * found under SINGLELINETEXT_L1 directly.
     */
    public XMLTextInput getSingleLineText_L1()
    {
      return new XMLTextInput(find.getElement("SingleLineText_L1"));
    }

    public XMLBooleanInput getCheckBox_show_L3()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_L3"));
    }

    public XMLBooleanInput getCheckBox_show_L2()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_L2"));
    }

    public XMLBooleanInput getCheckBox_show_L5()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_L5"));
    }

    public XMLBooleanInput getCheckBox_show_L4()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_L4"));
    }

    public XMLBooleanInput getCheckBox_show_R1()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_R1"));
    }

    public XMLBooleanInput getCheckBox_show_R3()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_R3"));
    }

    public XMLBooleanInput getCheckBox_show_R2()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_R2"));
    }

    public XMLBooleanInput getCheckBox_show_R5()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_R5"));
    }

    public XMLBooleanInput getCheckBox_show_R4()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_R4"));
    }

    public XMLTextInput getSingleLineText_L3()
    {
      return new XMLTextInput(find.getElement("SingleLineText_L3"));
    }

    public XMLTextInput getSingleLineText_L2()
    {
      return new XMLTextInput(find.getElement("SingleLineText_L2"));
    }

    public XMLTextInput getSingleLineText_L5()
    {
      return new XMLTextInput(find.getElement("SingleLineText_L5"));
    }

    public XMLTextInput getSingleLineText_L4()
    {
      return new XMLTextInput(find.getElement("SingleLineText_L4"));
    }

    public XMLTextInput getSingleLineText_R2()
    {
      return new XMLTextInput(find.getElement("SingleLineText_R2"));
    }

    public XMLTextInput getSingleLineText_R1()
    {
      return new XMLTextInput(find.getElement("SingleLineText_R1"));
    }

    public XMLTextInput getSingleLineText_R4()
    {
      return new XMLTextInput(find.getElement("SingleLineText_R4"));
    }

    public XMLTextInput getSingleLineText_R3()
    {
      return new XMLTextInput(find.getElement("SingleLineText_R3"));
    }

    public XMLTextInput getSingleLineText_R5()
    {
      return new XMLTextInput(find.getElement("SingleLineText_R5"));
    }

    /**
     * Landscape button, the only orientation widget read in getPageOrientation.
     */
    public XMLBooleanInput getRadioButton_landscape_pageOrientation()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_landscape_pageOrientation"));
    }

    public XMLBooleanInput getRadioButton_portrait_pageOrientation()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_portrait_pageOrientation"));
    }

    /**
     * A4 is checked first in getPageSize, so it wins when several size buttons are set.
     */
    public XMLBooleanInput getRadioButton_A4_pageSize()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_A4_pageSize"));
    }

    public XMLBooleanInput getRadioButton_A3_pageSize()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_A3_pageSize"));
    }

    public XMLBooleanInput getRadioButton_A2_pageSize()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_A2_pageSize"));
    }

    /**
     * First-header button, the only table header widget read in extractTemplateData.
     */
    public XMLBooleanInput getRadioButton_first_tableHeader()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_first_tableHeader"));
    }

    public XMLBooleanInput getRadioButton_all_tableHeader()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_all_tableHeader"));
    }

    /**
     * Yes button of shrink-to-fit, the only one of the pair read in extractTemplateData.
     */
    public XMLBooleanInput getRadioButton_Yes_shrinkToFit()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_Yes_shrinkToFit"));
    }

    public XMLBooleanInput getRadioButton_No_shrinkToFit()
    {
      return new XMLBooleanInput(find.getElement("RadioButton_No_shrinkToFit"));
    }

    /**
     * Left logo file name, the counterpart of the right-logo getter above.
     */
    public XMLTextInput getSingleLineText_ChoosenFile_LeftLogo_1()
    {
      return new XMLTextInput(find.getElement("SingleLineText_ChoosenFile_LeftLogo_1"));
    }

    /**
     * Centre position, mapped to the show-page-numbers flag in both directions.
     */
    public XMLBooleanInput getCheckBox_show_C1()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_show_C1"));
    }

    /**
     * L2 list; it has the same entries and rules as the L1 list.
     */
    public XMLSelectionList getComboBox_info_L2()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_L2"));
    }

    public XMLSelectionItem getComboBox_info_L2Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Address"));
    }

    public XMLSelectionItem getComboBox_info_L2Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Comment"));
    }

    public XMLSelectionItem getComboBox_info_L2Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Date"));
    }

    public XMLSelectionItem getComboBox_info_L2Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Department"));
    }

    public XMLSelectionItem getComboBox_info_L2Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Email"));
    }

    public XMLSelectionItem getComboBox_info_L2Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Fax"));
    }

    public XMLSelectionItem getComboBox_info_L2Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_L2Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_L2Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Phone"));
    }

    public XMLSelectionItem getComboBox_info_L2PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_L2Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Surname"));
    }

    public XMLSelectionItem getComboBox_info_L2Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Town"));
    }

    public XMLSelectionItem getComboBox_info_L2Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L2.Username"));
    }

    public XMLSelectionList getComboBox_info_L3()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_L3"));
    }

    public XMLSelectionItem getComboBox_info_L3Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Address"));
    }

    public XMLSelectionItem getComboBox_info_L3Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Comment"));
    }

    public XMLSelectionItem getComboBox_info_L3Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Date"));
    }

    public XMLSelectionItem getComboBox_info_L3Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Department"));
    }

    public XMLSelectionItem getComboBox_info_L3Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Email"));
    }

    public XMLSelectionItem getComboBox_info_L3Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Fax"));
    }

    public XMLSelectionItem getComboBox_info_L3Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_L3Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_L3Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Phone"));
    }

    public XMLSelectionItem getComboBox_info_L3PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_L3Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Surname"));
    }

    public XMLSelectionItem getComboBox_info_L3Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Town"));
    }

    public XMLSelectionItem getComboBox_info_L3Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L3.Username"));
    }

    public XMLSelectionList getComboBox_info_L4()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_L4"));
    }

    public XMLSelectionItem getComboBox_info_L4Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Address"));
    }

    public XMLSelectionItem getComboBox_info_L4Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Comment"));
    }

    public XMLSelectionItem getComboBox_info_L4Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Date"));
    }

    public XMLSelectionItem getComboBox_info_L4Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Department"));
    }

    public XMLSelectionItem getComboBox_info_L4Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Email"));
    }

    public XMLSelectionItem getComboBox_info_L4Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Fax"));
    }

    public XMLSelectionItem getComboBox_info_L4Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_L4Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_L4Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Phone"));
    }

    public XMLSelectionItem getComboBox_info_L4PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_L4Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Surname"));
    }

    public XMLSelectionItem getComboBox_info_L4Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Town"));
    }

    public XMLSelectionItem getComboBox_info_L4Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L4.Username"));
    }

    public XMLSelectionList getComboBox_info_L5()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_L5"));
    }

    public XMLSelectionItem getComboBox_info_L5Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Address"));
    }

    public XMLSelectionItem getComboBox_info_L5Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Comment"));
    }

    public XMLSelectionItem getComboBox_info_L5Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Date"));
    }

    public XMLSelectionItem getComboBox_info_L5Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Department"));
    }

    public XMLSelectionItem getComboBox_info_L5Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Email"));
    }

    public XMLSelectionItem getComboBox_info_L5Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Fax"));
    }

    public XMLSelectionItem getComboBox_info_L5Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_L5Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_L5Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Phone"));
    }

    public XMLSelectionItem getComboBox_info_L5PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_L5Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Surname"));
    }

    public XMLSelectionItem getComboBox_info_L5Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Town"));
    }

    public XMLSelectionItem getComboBox_info_L5Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_L5.Username"));
    }

    public XMLSelectionList getComboBox_info_R2()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_R2"));
    }

    public XMLSelectionItem getComboBox_info_R2Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Address"));
    }

    public XMLSelectionItem getComboBox_info_R2Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Comment"));
    }

    public XMLSelectionItem getComboBox_info_R2Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Date"));
    }

    public XMLSelectionItem getComboBox_info_R2Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Department"));
    }

    public XMLSelectionItem getComboBox_info_R2Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Email"));
    }

    public XMLSelectionItem getComboBox_info_R2Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Fax"));
    }

    public XMLSelectionItem getComboBox_info_R2Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_R2Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_R2Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Phone"));
    }

    public XMLSelectionItem getComboBox_info_R2PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_R2Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Surname"));
    }

    public XMLSelectionItem getComboBox_info_R2Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Town"));
    }

    public XMLSelectionItem getComboBox_info_R2Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R2.Username"));
    }

    public XMLSelectionList getComboBox_info_R3()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_R3"));
    }

    public XMLSelectionItem getComboBox_info_R3Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Address"));
    }

    public XMLSelectionItem getComboBox_info_R3Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Comment"));
    }

    public XMLSelectionItem getComboBox_info_R3Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Date"));
    }

    public XMLSelectionItem getComboBox_info_R3Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Department"));
    }

    public XMLSelectionItem getComboBox_info_R3Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Email"));
    }

    public XMLSelectionItem getComboBox_info_R3Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Fax"));
    }

    public XMLSelectionItem getComboBox_info_R3Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_R3Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_R3Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Phone"));
    }

    public XMLSelectionItem getComboBox_info_R3PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_R3Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Surname"));
    }

    public XMLSelectionItem getComboBox_info_R3Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Town"));
    }

    public XMLSelectionItem getComboBox_info_R3Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R3.Username"));
    }

    public XMLSelectionList getComboBox_info_R4()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_R4"));
    }

    public XMLSelectionItem getComboBox_info_R4Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Address"));
    }

    public XMLSelectionItem getComboBox_info_R4Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Comment"));
    }

    public XMLSelectionItem getComboBox_info_R4Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Date"));
    }

    public XMLSelectionItem getComboBox_info_R4Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Department"));
    }

    public XMLSelectionItem getComboBox_info_R4Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Email"));
    }

    public XMLSelectionItem getComboBox_info_R4Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Fax"));
    }

    public XMLSelectionItem getComboBox_info_R4Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_R4Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_R4Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Phone"));
    }

    public XMLSelectionItem getComboBox_info_R4PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_R4Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Surname"));
    }

    public XMLSelectionItem getComboBox_info_R4Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Town"));
    }

    public XMLSelectionItem getComboBox_info_R4Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R4.Username"));
    }

    public XMLSelectionList getComboBox_info_R5()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_R5"));
    }

    public XMLSelectionItem getComboBox_info_R5Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Address"));
    }

    public XMLSelectionItem getComboBox_info_R5Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Comment"));
    }

    public XMLSelectionItem getComboBox_info_R5Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Date"));
    }

    public XMLSelectionItem getComboBox_info_R5Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Department"));
    }

    public XMLSelectionItem getComboBox_info_R5Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Email"));
    }

    public XMLSelectionItem getComboBox_info_R5Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Fax"));
    }

    public XMLSelectionItem getComboBox_info_R5Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_R5Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_R5Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Phone"));
    }

    public XMLSelectionItem getComboBox_info_R5PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_R5Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Surname"));
    }

    public XMLSelectionItem getComboBox_info_R5Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Town"));
    }

    public XMLSelectionItem getComboBox_info_R5Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R5.Username"));
    }


    /**
     * R1's list is placed after R5 here but is addressed and used exactly like the others.
     */
    public XMLSelectionList getComboBox_info_R1()
    {
      return new XMLSelectionList(find.getElement("ComboBox_info_R1"));
    }

    public XMLSelectionItem getComboBox_info_R1Address()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Address"));
    }

    public XMLSelectionItem getComboBox_info_R1Comment()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Comment"));
    }

    public XMLSelectionItem getComboBox_info_R1Date()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Date"));
    }

    public XMLSelectionItem getComboBox_info_R1Department()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Department"));
    }

    public XMLSelectionItem getComboBox_info_R1Email()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Email"));
    }

    public XMLSelectionItem getComboBox_info_R1Fax()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Fax"));
    }

    public XMLSelectionItem getComboBox_info_R1Firstname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Firstname"));
    }

    public XMLSelectionItem getComboBox_info_R1Mobile()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Mobile"));
    }

    public XMLSelectionItem getComboBox_info_R1Phone()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Phone"));
    }

    public XMLSelectionItem getComboBox_info_R1PostalCode()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.PostalCode"));
    }

    public XMLSelectionItem getComboBox_info_R1Surname()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Surname"));
    }

    public XMLSelectionItem getComboBox_info_R1Town()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Town"));
    }

    public XMLSelectionItem getComboBox_info_R1Username()
    {
      return new XMLSelectionItem(find.getElement("ComboBox_info_R1.Username"));
    }

  }

  // -------------------------------------------------------------------------
  // SaveWindowSeq
  // -------------------------------------------------------------------------

  public static class SaveWindowSeq
  {
    /**
     * Widgets of the Save dialog: the name combo box, read through getSelectedItemText in
     * onSaveWindowSeqSaveTemplate, confirmOfOverwriting and onSaveTemplate, and the master check
     * box, read in onSaveTemplate.
     */
    public static final String COMBOBOX_SAVE_NAME_TEMPLATE_1 = "ComboBox_Save_Name_Template_1";
    public static final String CHECKBOX_SAVE_ISMASTERTEMPLATE = "CheckBox_Save_isMasterTemplate";

    /**
     * Set once in the constructor; the getters below assume it is not null.
     */
    private XmlFind find = null;

    public SaveWindowSeq(XmlFind find)
    {
      this.find = find;
    }

    /**
     * onSave appends the current name first and then the other names, so index 0 is the current
     * template.
     */
    public XMLSelectionList getComboBox_Save_Name_Template_1()
    {
      return new XMLSelectionList(find.getElement("ComboBox_Save_Name_Template_1"));
    }

    /**
     * onSave starts this box from the editor's master flag; onSaveTemplate passes its value on as
     * the new mastership.
     */
    public XMLBooleanInput getCheckBox_Save_isMasterTemplate()
    {
      return new XMLBooleanInput(find.getElement("CheckBox_Save_isMasterTemplate"));
    }
  }

  // -------------------------------------------------------------------------
  // LoadWindowSeq
  // -------------------------------------------------------------------------

  public static class LoadWindowSeq
  {
    /**
     * The Load dialog's only widget: a combo box filled by onLoad with every stored name except
     * preview, read by onLoadTemplate through its selected text.
     */
    public static final String COMBOBOX_LOAD_NAME_TEMPLATE_1 = "ComboBox_Load_Name_Template_1";

    /**
     * Lookup over the Load dialog's data, from the response when filling and from the request when
     * reading.
     */
    private XmlFind find = null;

    public LoadWindowSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLSelectionList getComboBox_Load_Name_Template_1()
    {
      return new XMLSelectionList(find.getElement("ComboBox_Load_Name_Template_1"));
    }
  }

  
  // -------------------------------------------------------------------------
  // DeleteWindowSeq
  // -------------------------------------------------------------------------

  public static class DeleteWindowSeq
  {
    /**
     * The Delete dialog's combo box. Its selected name, not its text, is what onDeleteTemplate and
     * onConfirmDelete use; onDelete gives each item equal text and name.
     */
    public static final String COMBOBOX_DELETE_NAMEOFTEMPLATE = "ComboBox_Delete_NameOfTemplate";

    /**
     * Lookup over the Delete dialog's data, from the response when filling and from the request
     * when reading.
     */
    private XmlFind find = null;

    public DeleteWindowSeq(XmlFind find)
    {
      this.find = find;
    }

    public XMLSelectionList getComboBox_Delete_NameOfTemplate()
    {
      return new XMLSelectionList(find.getElement("ComboBox_Delete_NameOfTemplate"));
    }
  }
  
  /**
   * Addresses widgets in the dialog layout rather than in its data, by their full dotted path
   * through the nested boxes and panels. Each path must follow the layout's nesting exactly. The
   * title widgets lie under the Panel_Title path that templateEditorSeqRequest removes.
   */
  public static class TemplateEditorSeqLayout
  {
    private XmlFind find = null;

    public TemplateEditorSeqLayout(XmlFind find)
    {
      this.find = find;
    }

    /**
     * Both logo file fields sit in the Panel_Logos part of the layout and differ only in the
     * horizontal box that holds them.
     */
    public XMLSingleLineText getSingleLineText_ChoosenFile_LeftLogo_1()
    {
      return new XMLSingleLineText(find.getElement("VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Logos.VerticalBox_LogosAndTitle_L_1.HorizontalBox_Logos_2.SingleLineText_ChoosenFile_LeftLogo_1"));
    }

    public XMLSingleLineText getSingleLineText_ChoosenFile_RightLogo_1()
    {
      return new XMLSingleLineText(find.getElement("VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Logos.VerticalBox_LogosAndTitle_L_1.HorizontalBox_Logos_3.SingleLineText_ChoosenFile_RightLogo_1"));
    }
    
    /**
     * The three title widgets live inside Panel_Title, which is removed from the layout for the
     * startWithTemplateName and start actions.
     */
    public XMLCheckBox getCheckBox_Show_Title()
    {
      return new XMLCheckBox(find.getElement("VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Title.VerticalBox_LogosAndTitle_T_1.HorizontalBox_Title_2.CheckBox_Show_Title"));
    }
    
    public XMLRadioButton getRadioButton_static_title()
    {
      return new XMLRadioButton(find.getElement("VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Title.VerticalBox_LogosAndTitle_T_1.HorizontalBox_Title_2.RadioButton_static_title"));
    }
    
    public XMLRadioButton getRadioButton_dynamic_title()
    {
      return new XMLRadioButton(find.getElement("VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Title.VerticalBox_LogosAndTitle_T_1.HorizontalBox_Title_2.RadioButton_dynamic_title"));
    }

  }
  
  
  /**
   * Entry point for every request. It dispatches on the sequence id of the first exchange request
   * to one of the four sequence handlers. An unknown sequence id returns false and leaves the
   * response as it was.
   */
  @Override
  public boolean setExchangeDataResponse()
  {
    boolean ok = false;

    String sequenceId = request.getFirstDialogExchangeRequest(false).getSequenceId();
    // compareTo returning 0 is plain string equality here; each branch's result becomes the
    // method's result.
    if (sequenceId.compareTo(TEMPLATEEDITORSEQ) == 0)
    {
        ok = templateEditorSeqRequest();
    }
    else if (sequenceId.compareTo(SAVEWINDOWSEQ) == 0)
    {
        ok = saveWindowSeqRequest();
    }
    else if (sequenceId.compareTo(LOADWINDOWSEQ) == 0)
    {
    	ok = loadWindowSeqRequest();
    }
    else if (sequenceId.compareTo(DELETEWINDOWSEQ) == 0)
    {
    	ok = deleteWindowSeqRequest();
    }
    
    return ok;
  }

  /**
   * The template name is carried in user1 of the first dialog data. setTemplateNameToResponse
   * writes it whenever the editor is filled, and onSaveTemplate reads it back as the old name for
   * copyLogos.
   */
  private String getTemplateNameFromRequest(XMLRequest req)
  {
    return req.getFirstDialogExchangeRequest(true).getFirstDialogData(true).getUser1();
  }

  /**
   * Writes into the response's first dialog data, so it must run after the dialog data for that
   * step has been loaded into the response.
   */
  private void setTemplateNameToResponse(XMLResponse resp, String templateName)
  {
    resp.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setUser1(templateName);
  }

  /**
   * Dispatches the editor's actions. A null action id with a response present is the first
   * request, which opens the template named in user1. The startWithTemplateName and start/empty
   * actions reload templates from file and open the editor without its title panel. Every other
   * action goes to a handler in a long else-if chain, and an action matching none of them returns
   * false.
   */
  private boolean templateEditorSeqRequest()
  {
    boolean retVal = false;
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    LOG.debug("We are in - 1 -  templateEditorSeqRequest()");
    LOG.debug("ActionId is - " + actionId);

    if ( (actionId == null) && response != null)
    {
        // The first request copies the client's dialog data before loading the start dialog; it
        // does not call Template.loadFromFile, so it uses the templates already held in the store.
        copyDialogData();

        String templateName = getTemplateNameFromRequest(request);

        loadStartDialog();
        // A name with no stored template falls back to the master template, and the name sent back
        // in user1 is the one actually shown.
        Template template = Template.getTemplate(templateName);
        if (template == null)
        {
          template = Template.getMasterTemplate();
        }
        fillTemplateEditorData(template);

        setTemplateNameToResponse(response, template.getName());

        retVal = true;
    }
    else
    {
      // Example: startWithTemplateName###Weekly splits into startWithTemplateName and Weekly, so
      // Weekly is opened. A bare startWithTemplateName splits into one element, templateName stays
      // null and the master template is opened.
      if ( (actionId != null) && actionId.startsWith(START_WITH_TEMPLATE_NAME) )
      {
        String templateName = null;
        String[] split = ACTION_ID_SPLITTER.split(actionId);

        if (split.length > 1)
        {
          templateName = split[1];
        }
        loadStartDialog();

        // remove the title panel from the layout
        XMLDialogExchangeResponse exResponse = response.getFirstDialogExchangeResponse(true);
        // The title panel is cut out of the layout in the response; the checks skip the removal
        // when the layout or the panel is absent. The title values are still written into the data
        // by fillTemplateEditorData.
        XMLDialogLayout layout = exResponse.getFirstDialogLayout(false);
        if (layout != null && !layout.isNull()) {
            final String xmlPath = "VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Title";
            XmlBindBase e = layout.getFind().getElement(xmlPath);
            if (e != null && e.isNull()==false) {
                e.getParent().removeChild(e);
            }
        }

        // Templates are re-read from file before the lookup, so the lookup sees the file's current
        // content.
        Template.loadFromFile();
        Template template= null;
        if (templateName != null)
        {
          template = Template.getTemplate(templateName);
        }
        if (template==null)
        {
          template = Template.getMasterTemplate();
        }

        fillTemplateEditorData(template);

        setTemplateNameToResponse(response, template.getName());
        // Only this branch marks the dialog data with the SetDialog type; the start branch leaves
        // the type as loadStartDialog set it.
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSetDialog();

        retVal = true;
      }
      else
      {
        // start and an empty action id both open the master template, ignoring any name sent in
        // user1.
        if ( (actionId != null) && (actionId.equals("start") || actionId.length() == 0))
        {
          loadStartDialog();

          // remove the title panel from the layout
          {
            XMLDialogExchangeResponse exResponse = response.getFirstDialogExchangeResponse(true);
            XMLDialogLayout layout = exResponse.getFirstDialogLayout(false);
            if (layout != null && !layout.isNull()) {
                final String xmlPath = "VerticalBox1.HorizontalBox1.VerticalBox1.TabbedPane1.Panel_LogosAndTitle.VerticalBox_LogosAndTitle_1.Panel_Title";
                XmlBindBase e = layout.getFind().getElement(xmlPath);
                if (e != null && e.isNull()==false) {
                    e.getParent().removeChild(e);
                }
            }
          }

          // Same reload and master fallback as above, but without a name lookup.
          Template.loadFromFile();
          Template template = Template.getMasterTemplate();

          fillTemplateEditorData(template);

          setTemplateNameToResponse(response, template.getName());

          LOG.debug("We are in - 2 -  templateEditorSeqRequest()");

          retVal = true;
        }
        else
        {
          // The remaining actions are matched by exact string. The select_ and show_ actions of
          // one position both end in setEditableAttrOfComment for the same field.
          if ( (actionId != null) && actionId.equals("ChooseLeftLogo"))
          {
            retVal = onTemplateEditorSeqChooseLeftLogo();
          }
          else
          {
            if ( (actionId != null) && actionId.equals("ChooseRightLogo"))
            {
              retVal = onTemplateEditorSeqChooseRightLogo();
            }
            else
            {
              if ( (actionId != null) && actionId.equals("Delete"))
              {
                retVal = onTemplateEditorSeqDelete();
              }
              else
              {
                if ( (actionId != null) && actionId.equals("Load"))
                {
                  retVal = onTemplateEditorSeqLoad();
                }
                else
                {
                  if ( (actionId != null) && actionId.equals("Preview"))
                  {
                    retVal = onTemplateEditorSeqPreview();
                  }
                  else
                  {
                    if ( (actionId != null) && actionId.equals("Save"))
                    {
                      retVal = onTemplateEditorSeqSave();
                    }
                    else
                    {
                      if ( (actionId != null) && actionId.equals("afterUpload"))
                      {
                        retVal = onTemplateEditorSeqAfterUpload();
                      }
                      else
                      {
                        if ( (actionId != null) && actionId.equals(IMPORT_FILE_SELECTED))
                        {
                          retVal = onTemplateEditorSeqImportFileSelected();
                        }
                        else
                        {
                          // The fileSynchDlg was dispatched / displayed
                          if ( (actionId != null) && actionId.equals(IMPORT_FILE_TRANSFERRED))
                          {
                            retVal = onTemplateEditorSeqImportFileTransferred();
                          }
                          else
                          {
                            // The ten select_ actions come from the combo boxes of L1 to L5 and R1
                            // to R5; each maps to the Template.Field of the same position.
                            if ( (actionId != null) && actionId.equals("select_L1"))
                            {
                              retVal = onTemplateEditorSeqSelect_L1();
                            }
                            else
                            {
                              if ( (actionId != null) && actionId.equals("select_L2"))
                              {
                                retVal = onTemplateEditorSeqSelect_L2();
                              }
                              else
                              {
                                if ( (actionId != null) && actionId.equals("select_L3"))
                                {
                                  retVal = onTemplateEditorSeqSelect_L3();
                                }
                                else
                                {
                                  if ( (actionId != null) && actionId.equals("select_L4"))
                                  {
                                    retVal = onTemplateEditorSeqSelect_L4();
                                  }
                                  else
                                  {
                                    if ( (actionId != null) && actionId.equals("select_L5"))
                                    {
                                      retVal = onTemplateEditorSeqSelect_L5();
                                    }
                                    else
                                    {
                                      if ( (actionId != null) && actionId.equals("select_R1"))
                                      {
                                        retVal = onTemplateEditorSeqSelect_R1();
                                      }
                                      else
                                      {
                                        if ( (actionId != null) && actionId.equals("select_R2"))
                                        {
                                          retVal = onTemplateEditorSeqSelect_R2();
                                        }
                                        else
                                        {
                                          if ( (actionId != null) && actionId.equals("select_R3"))
                                          {
                                            retVal = onTemplateEditorSeqSelect_R3();
                                          }
                                          else
                                          {
                                            if ( (actionId != null) && actionId.equals("select_R4"))
                                            {
                                              retVal = onTemplateEditorSeqSelect_R4();
                                            }
                                            else
                                            {
                                              if ( (actionId != null) && actionId.equals("select_R5"))
                                              {
                                                retVal = onTemplateEditorSeqSelect_R5();
                                              }
                                              else
                                              {
                                                // The ten show_ actions come from the show check
                                                // boxes of the same positions.
                                                if ( (actionId != null) && actionId.equals("show_L1"))
                                                {
                                                  retVal = onTemplateEditorSeqShow_L1();
                                                }
                                                else
                                                {
                                                  if ( (actionId != null) && actionId.equals("show_L2"))
                                                  {
                                                    retVal = onTemplateEditorSeqShow_L2();
                                                  }
                                                  else
                                                  {
                                                    if ( (actionId != null) && actionId.equals("show_L3"))
                                                    {
                                                      retVal = onTemplateEditorSeqShow_L3();
                                                    }
                                                    else
                                                    {
                                                      if ( (actionId != null) && actionId.equals("show_L4"))
                                                      {
                                                        retVal = onTemplateEditorSeqShow_L4();
                                                      }
                                                      else
                                                      {
                                                        if ( (actionId != null) && actionId.equals("show_L5"))
                                                        {
                                                          retVal = onTemplateEditorSeqShow_L5();
                                                        }
                                                        else
                                                        {
                                                          if ( (actionId != null) && actionId.equals("show_R1"))
                                                          {
                                                            retVal = onTemplateEditorSeqShow_R1();
                                                          }
                                                          else
                                                          {
                                                            if ( (actionId != null) && actionId.equals("show_R2"))
                                                            {
                                                              retVal = onTemplateEditorSeqShow_R2();
                                                            }
                                                            else
                                                            {
                                                              if ( (actionId != null) && actionId.equals("show_R3"))
                                                              {
                                                                retVal = onTemplateEditorSeqShow_R3();
                                                              }
                                                              else
                                                              {
                                                                if ( (actionId != null) && actionId.equals("show_R4"))
                                                                {
                                                                  retVal = onTemplateEditorSeqShow_R4();
                                                                }
                                                                else
                                                                {
                                                                  if ( (actionId != null) && actionId.equals("show_R5"))
                                                                  {
                                                                    retVal = onTemplateEditorSeqShow_R5();
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    return retVal;
  }

  /**
   * Save dialog steps. start or an empty action loads the dialog and returns false. SaveTemplate
   * checks the chosen name. The overwrite yes/no answers arrive as the two action ids given to the
   * box in confirmOfOverwriting.
   */
  private boolean saveWindowSeqRequest()
  {
    boolean retVal = false;
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    LOG.debug("We are in - 1 -  saveWindowSeqRequest()");
    LOG.debug("ActionId is - " + actionId);

    if ( (actionId != null) && (actionId.equals("start") || actionId.length() == 0))
    {
        loadStartDialog();
    }
    else
    {
        if ( actionId != null && actionId.equals("SaveTemplate"))
        {
          retVal = onSaveWindowSeqSaveTemplate();
        }
        else
        {
          if ( actionId != null && actionId.equals(OVERWRITE_TEMPLATE_NO))
          {
            retVal = onSaveWindowSeqOverwriteTemplateNo();
          }
          else
          {
            if ( actionId != null && actionId.equals(OVERWRITE_TEMPLATE_YES))
            {
              retVal = onSaveWindowSeqOverwriteTemplateYes();
            }
          }
        }
    }

    return retVal;
  }

  /**
   * LoadMaster and LoadTemplate both end in onLoadTemplate and differ only in whether the master's
   * name or the combo box's selected text is loaded.
   */
  private boolean loadWindowSeqRequest()
  {
    boolean retVal = false;
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    LOG.debug("We are in - 1 -  loadWindowSeqRequest()");
    LOG.debug("ActionId is - " + actionId);

    if ( (actionId != null) && (actionId.equals("start") || actionId.length() == 0))
    {
        loadStartDialog();
    }
    else
    {
        if ( (actionId != null) && actionId.equals("LoadMaster"))
        {
          retVal = onLoadWindowSeqLoadMaster();
        }
        else
        {
          if ( (actionId != null) && actionId.equals("LoadTemplate"))
          {
            retVal = onLoadWindowSeqLoadTemplate();
          }
        }
    }

    return retVal;
  }


  /**
   * DeleteTemplate asks for confirmation, and DELETE_TEMPLATE_YES/NO are the answers from that
   * box. start or an empty action only loads the dialog and returns false.
   */
  private boolean deleteWindowSeqRequest()
  {
    boolean retVal = false;
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();

    LOG.debug("We are in - 1 -  deleteWindowSeqRequest()");
    LOG.debug("ActionId is - " + actionId);

    if ( (actionId != null) && (actionId.equals("start") || actionId.length() == 0))
    {
        loadStartDialog();
    }
    else
    {
    if ( actionId != null && actionId.equals("DeleteTemplate"))
    {
      retVal = onDeleteWindowSeqDeleteTemplate();
    }
    else
    {
      if ( (actionId != null) && (actionId.equals(DELETE_TEMPLATE_NO)))
      {
        retVal = onDeleteWindowSeqDeleteTemplateNo();
      }
      else
      {
        if ( (actionId != null) && (actionId.equals(DELETE_TEMPLATE_YES)))
        {
          retVal = onDeleteWindowSeqDeleteTemplateYes();
        }
      }

      }
    }

    return retVal;
  }

  /**
   * The handlers from here on only forward to the shared method for their action and return its
   * result.
   */
  private boolean onTemplateEditorSeqChooseLeftLogo()
  {
    boolean retVal = false;


      retVal = onChooseLogo(true);


    return retVal;
  }

  private boolean onTemplateEditorSeqChooseRightLogo()
  {
    boolean retVal = false;

    retVal = onChooseLogo(false);

    return retVal;
  }

  private boolean onTemplateEditorSeqDelete()
  {
    boolean retVal = false;

    retVal = onDelete();

    return retVal;
  }

  private boolean onTemplateEditorSeqLoad()
  {
    boolean retVal = false;

    retVal = onLoad();

    return retVal;
  }

  private boolean onTemplateEditorSeqPreview()
  {
    boolean retVal = false;

    retVal = onPreview();

    return retVal;
  }

  private boolean onTemplateEditorSeqSave()
  {
    boolean retVal = false;

        retVal = onSave();

    return retVal;
  }

  /**
   * Only acknowledges the afterUpload action with true and writes nothing into the response.
   */
  private boolean onTemplateEditorSeqAfterUpload()
  {
    boolean retVal = false;

      retVal = true;

    return retVal;
  }

  private boolean onTemplateEditorSeqImportFileSelected()
  {
    boolean retVal = false;

    retVal = onImportFileSelected();

    return retVal;
  }

  private boolean onTemplateEditorSeqImportFileTransferred()
  {
    boolean retVal = false;

    retVal = onImportFileTransferred();

    return retVal;
  }

  /**
   * Logs, then recomputes position L1. Select and show share setEditableAttrOfComment because both
   * the check box and the combo box decide whether the comment text may be edited.
   */
  private boolean onTemplateEditorSeqSelect_L1()
  {
    boolean retVal = false;

    LOG.debug("We are here - TemplateEditorOp.onTemplateEditorSeqSelect_L1()");
    retVal = setEditableAttrOfComment(Template.Field.Left1);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_L2()
  {
    boolean retVal = false;


    LOG.debug("We are here - TemplateEditorOp.onTemplateEditorSeqSelect_L2()");
    retVal = setEditableAttrOfComment(Template.Field.Left2);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_L3()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Left3);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_L4()
  {
    boolean retVal = false;

        retVal = setEditableAttrOfComment(Template.Field.Left4);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_L5()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Left5);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_R1()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right1);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_R2()
  {
    boolean retVal = false;

    retVal = setEditableAttrOfComment(Template.Field.Right2);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_R3()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right3);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_R4()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right4);

    return retVal;
  }

  private boolean onTemplateEditorSeqSelect_R5()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right5);

    return retVal;
  }

  /**
   * Same as select_L1: a change of the show box is handled exactly like a change of the combo box.
   */
  private boolean onTemplateEditorSeqShow_L1()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Left1);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_L2()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Left2);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_L3()
  {
    boolean retVal = false;

    retVal = setEditableAttrOfComment(Template.Field.Left3);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_L4()
  {
    boolean retVal = false;


    retVal = setEditableAttrOfComment(Template.Field.Left4);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_L5()
  {
    boolean retVal = false;

    retVal = setEditableAttrOfComment(Template.Field.Left5);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_R1()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right1);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_R2()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right2);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_R3()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right3);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_R4()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right4);

    return retVal;
  }

  private boolean onTemplateEditorSeqShow_R5()
  {
    boolean retVal = false;

      retVal = setEditableAttrOfComment(Template.Field.Right5);

    return retVal;
  }


  /**
   * Checks the name from the Save dialog in order: empty gives an error box, preview gives an
   * error box, an existing name gives a yes/no overwrite box, and a new name is saved at once.
   * Every branch returns true, so the message box or the save result is always sent back.
   */
  private boolean onSaveWindowSeqSaveTemplate()
  {
    boolean retVal = false;

    // The request's dialog data is imported into the response first, so the response carries the
    // Save dialog's current values alongside any message box added below.
    XMLDialogData dialogData = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true);
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).importXMLDialogData(dialogData, true);

    SaveWindowSeq seqRequest = new SaveWindowSeq(getFindRequest());
    String nameOfTemplate = seqRequest.getComboBox_Save_Name_Template_1().getSelectedItemText();

    // Reloaded before the existence check, so the check sees the templates currently in the file.
    Template.loadFromFile();

    LOG.debug("Save - The name of template is:" + nameOfTemplate);

    // --- empty name ------------------------------------------------------
    if (nameOfTemplate.equals(""))
    {
      TSCMessageBox box = new TSCMessageBox(request);
      box.createMessageBoxOk(response, "You have to use correct name of template!",
                             "Error - wrong name of template", null);
      retVal = true;
    }
    else
    {
      // --- forbidden name "preview" ----------------------------------------
      if (nameOfTemplate.equals("preview"))
      {
        TSCMessageBox box = new TSCMessageBox(request);
        box.createMessageBoxOk(response,
            Consts.getNLSText(request, "TemplateEditorOp_SaveTemplateSeq_CanNotUsePreviewMessage"),
            Consts.getNLSText(request, "TemplateEditorOp_SaveTemplateSeq_CanNotUsePreviewTitle"), null);
        retVal = true;
      }
      else
      {
        // --- a template with this name already exists ----------------------
        Template template = Template.getTemplate(nameOfTemplate);
        // Any stored template with this name, including the master, leads to the overwrite
        // question.
        if (template != null)
        {
          retVal = confirmOfOverwriting();
        }
        else
        {
          // --- new name of template - save it ----------------------------------
          retVal = onSaveTemplate();
        }
      }
    }

    return retVal;
  }

  /**
   * Declining the overwrite closes the Save dialog and routes the next step to the editor
   * sequence; nothing is saved.
   */
  private boolean onSaveWindowSeqOverwriteTemplateNo()
  {
    boolean retVal = false;

    copyDialogData( false);
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeClose();
    // Let the TemplateEditorSeq handle the operation
    response.getFirstDialogExchangeResponse(true).setOperationId(OPERATION_ID);
    response.getFirstDialogExchangeResponse(true).setSequenceId(TEMPLATEEDITORSEQ);

    retVal = true;

    return retVal;
  }

  /**
   * Accepting the overwrite saves directly. The empty-name and preview checks are not repeated
   * here; they have already run in onSaveWindowSeqSaveTemplate.
   */
  private boolean onSaveWindowSeqOverwriteTemplateYes()
  {
    boolean retVal = false;

    retVal = onSaveTemplate();

    return retVal;
  }




  /**
   * Loads the master template by its own name, ignoring the combo box selection.
   */
  private boolean onLoadWindowSeqLoadMaster()
  {
    boolean retVal = false;

    retVal = onLoadTemplate(true);

    return retVal;
  }

  /**
   * Loads whatever entry the Load dialog's combo box has selected.
   */
  private boolean onLoadWindowSeqLoadTemplate()
  {
    boolean retVal = false;

    retVal = onLoadTemplate(false);

    return retVal;
  }


  /**
   * Asks for confirmation; nothing is deleted in this step.
   */
  private boolean onDeleteWindowSeqDeleteTemplate()
  {
    boolean retVal = false;

    retVal = onDeleteTemplate();

    return retVal;
  }

  /**
   * Declining the delete closes the Delete dialog and routes the next step to the editor sequence
   * without removing anything.
   */
  private boolean onDeleteWindowSeqDeleteTemplateNo()
  {
    boolean retVal = false;

    copyDialogData( false);
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeClose();

    // Let the TemplateEditorSeq handle the operation
    response.getFirstDialogExchangeResponse(true).setOperationId(OPERATION_ID);
    response.getFirstDialogExchangeResponse(true).setSequenceId(TEMPLATEEDITORSEQ);

    retVal = true;

    return retVal;
  }

  /**
   * Copies the dialog data before onConfirmDelete, which reads the name from the request and then
   * closes the dialog.
   */
  private boolean onDeleteWindowSeqDeleteTemplateYes()
  {
    boolean retVal = false;

    copyDialogData();

    retVal = onConfirmDelete();

    return retVal;
  }

  /**
   * Writes into the response's data, so the caller must already have loaded the editor dialog data
   * into the response, through loadStartDialog or loadDialogData.
   */
  private boolean fillTemplateEditorData(Template template)
  {
    boolean ok = true;

    TemplateEditorSeq tes = new TemplateEditorSeq(getFindResponse());

    ok = ok && tes.fillTemplateEditorData(template);

    return ok;
  }

  /**
   * Loads the editor dialog data into the response, fills it from the template named either by the
   * master or by the Load dialog's selected text, marks it SetParent and stores the name in user1.
   * The lookup uses the templates held in memory; onLoad reloaded them from file when it filled
   * the list.
   */
  private boolean onLoadTemplate(boolean master)
  {
    boolean retVal = false;
    String templateId;

    LoadWindowSeq seqRequest = new LoadWindowSeq(getFindRequest());

    if (master)
    {
      templateId = Template.getMasterTemplate().getName();
    }
    else
    {
      templateId = seqRequest.getComboBox_Load_Name_Template_1().getSelectedItemText();
    }

    XMLDialogExchangeResponse exResponse = response.getFirstDialogExchangeResponse(true);
    String opId = TemplateEditorOp.OPERATION_ID;
    String seqId =TEMPLATEEDITORSEQ;
    // loadDialogData must run before fillTemplateEditorData, because the fill writes into the
    // dialog data that this call puts into the response.
    exResponse.loadDialogData(tscd, opId, seqId);

    Template template = Template.getTemplate(templateId);
    fillTemplateEditorData( template);

    exResponse.getFirstDialogData(true).setDialogTypeSetParent();

    setTemplateNameToResponse(response, templateId);

    retVal = true;

    return retVal;
  }

  /**
   * Shows the Load dialog listing every stored template name except preview. The master stays in
   * this list, unlike in the Save and Delete lists.
   */
  private boolean onLoad()
  {
    boolean retVal = false;

    // Display the Load TemplateID dialog
    response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, OPERATION_ID, LOADWINDOWSEQ);

    LoadWindowSeq loadWindowSeq = new LoadWindowSeq(getFindResponse());
    XMLSelectionList selectionList = loadWindowSeq.getComboBox_Load_Name_Template_1();

    Template.loadFromFile();

    // Templates are reloaded from file just before the names are listed, so the list reflects the
    // file.
    Set<String> templateNames = Template.getTemplateNames();
    // remove the excluded names
    templateNames.remove("preview");
    // now fill the selection list
    for (String name : templateNames)
    {
      XMLSelectionItem templateItem = selectionList.appendSelectionItem();
      templateItem.setText(name);
      templateItem.setName(name);
    }

    // default
    selectionList.setSelectedIndices("0");
    selectionList.deleteSelectedNames();

    retVal = true;

    return retVal;
  }

  /**
   * Asks yes/no with the chosen name inserted into both texts. The answer comes back as
   * OVERWRITE_TEMPLATE_YES or OVERWRITE_TEMPLATE_NO and is dispatched by saveWindowSeqRequest.
   * Always returns true.
   */
  private boolean confirmOfOverwriting()
  {
    boolean retVal = false;

    SaveWindowSeq seqRequest = new SaveWindowSeq(getFindRequest());
    String nameOfTemplate = seqRequest.getComboBox_Save_Name_Template_1().getSelectedItemText();
    String[] params = { nameOfTemplate };

    TSCMessageBox box = new TSCMessageBox(request);
    box.createMessageBoxYesNo(response,
        Consts.getNLSText(request, "TemplateEditorOp_OverWriteTemplateSeq_Label_All_text", params),
        Consts.getNLSText(request, "TemplateEditorOp_OverWriteTemplateSeq_OverWritePanel_text", params),
        OVERWRITE_TEMPLATE_YES,
        OVERWRITE_TEMPLATE_NO);

    retVal = true;

    return retVal;
  }

  /**
   * Saves the editor's values under the chosen name. Saving under the master's name without the
   * master flag is refused with a message box. Otherwise the editor data is taken from the cookie
   * stored by onSave and built into a Template, which is stored, its logos are copied from the old
   * name to the new one, all templates are written to file and the Save dialog is closed.
   */
  private boolean onSaveTemplate()
  {
    boolean retVal = false;

    XMLDialogData dialogData = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true);
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).importXMLDialogData(dialogData, true);

    SaveWindowSeq seqRequest = new SaveWindowSeq(getFindRequest());

    // The old name comes from user1, which onSave set to the editor's name before opening the Save
    // dialog.
    String oldTemplateName = getTemplateNameFromRequest(request);


    String newNameOfTemplate = seqRequest.getComboBox_Save_Name_Template_1().getSelectedItemText();
    boolean setMastership = seqRequest.getCheckBox_Save_isMasterTemplate().getValue();

    // Example: if the master template is named Default and the name chosen is Default with the
    // master box unticked, the error box is shown and nothing is written.
    if (Template.getMasterTemplate().getName().equals(newNameOfTemplate) && !setMastership)
    {
      TSCMessageBox box = new TSCMessageBox(request);
      box.createMessageBoxOk(response,
          Consts.getNLSText(request, "TemplateEditorOp_SaveTemplateSeq_RemoveMastershipMessage"),
          Consts.getNLSText(request, "TemplateEditorOp_SaveTemplateSeq_RemoveMastershipTitle"), null);
      retVal = true;
    }
    else
    {
        // This request carries the Save dialog, not the editor, so the editor's widget values come
        // from the cookie entry that onSave stored under TEMPLATEEDITORSEQ.
        XMLDialogData dataFromCookie = getDialogDataFromCookie(TEMPLATEEDITORSEQ);
        TemplateEditorSeq tes = new TemplateEditorSeq(dataFromCookie.getFind());
        Template template = tes.extractTemplateData(newNameOfTemplate, setMastership);
        // setTemplate runs before copyLogos and saveToFile, so the file written afterwards already
        // holds the new template.
        Template.setTemplate(template);

      template.copyLogos(oldTemplateName, newNameOfTemplate);

        Template.saveToFile();

        copyOperationId();
        copySequenceId();

        // The response dialog data is fetched here without the create flag; the import at the
        // start of this method has already put it in place.
        response.getFirstDialogExchangeResponse(false).getFirstDialogData(false).setDialogTypeClose();


      retVal = true;
    }

    return retVal;
  }

  /**
   * First step of saving. If any comment or the title is too long it answers with a message box
   * only. Otherwise it opens the Save dialog, keeps the editor data in the cookie for
   * onSaveTemplate, and fills the name combo box with the current name first, followed by every
   * other name except the master and preview.
   */
  private boolean onSave()
  {
    boolean retVal = false;

    TemplateEditorSeq tel = new TemplateEditorSeq(getFindRequest());
    String templateName = tel.getSingleLineText_Name().getValue();
    
    // --- to long comment in fields ------------------------------------------
    if (isItLengthOfAnyUserCommentTooLong(tel))
    {
      retVal = true;
    }
  // --- to long title text in field ----------------------------------------
       else if (isItLengthOfPagesTitleTooLong(tel.getSingleLineText_Title1().getValue()))
  	{
      	retVal = true;
  	}
    else
    {

      response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, OPERATION_ID, SAVEWINDOWSEQ);

      // The current name goes into user1, so onSaveTemplate can pass it to copyLogos as the old
      // name.
      setTemplateNameToResponse(response, templateName);

      // --- Save parent data into cookie ------------------------------------
      addDataToCookie(OPERATION_ID, TEMPLATEEDITORSEQ);
      // ---------------------------------------------------------------------

      SaveWindowSeq saveWindowSeq = new SaveWindowSeq(getFindResponse());
      XMLSelectionItem item = saveWindowSeq.getComboBox_Save_Name_Template_1().appendSelectionItem();

      // The current name is appended before the loop, so it is always the first item, even when it
      // is the master's name that the loop leaves out.
      item.setText(templateName);
      item.setName(templateName);

      saveWindowSeq.getComboBox_Save_Name_Template_1().setSelectedItemText(templateName);

      // default selection
      saveWindowSeq.getCheckBox_Save_isMasterTemplate().setValue(tel.getCheckBox_isMasterTemplate().getValue());

      XMLSelectionList selectionList = saveWindowSeq.getComboBox_Save_Name_Template_1();

      Template.loadFromFile();

      Set<String> templateNames = Template.getTemplateNames();
      // remove the excluded names
      templateNames.remove(Template.getMasterTemplate().getName());
      templateNames.remove("preview");
      // now fill the selection list
      for (String name : templateNames)
      {
        XMLSelectionItem templateItem = selectionList.appendSelectionItem();
        templateItem.setText(name);
        templateItem.setName(name);
      }

      // default
      selectionList.setSelectedIndices("0");
      selectionList.deleteSelectedNames();

      retVal = true;
    }

    return retVal;
  }

  /**
   * With no selected name, loads the editor dialog data and closes the Delete dialog. Otherwise it
   * copies the data, reloads the cookie and asks yes/no with the name; the answer comes back as
   * DELETE_TEMPLATE_YES or DELETE_TEMPLATE_NO.
   */
  private boolean onDeleteTemplate()
  {
    boolean retVal = false;

    DeleteWindowSeq seqRequest = new DeleteWindowSeq(getFindRequest());
    // getSelectedNames is used here, not the item text as in Save; onDelete gives each item equal
    // text and name, so both give the template name.
    String nameOfTemplate = seqRequest.getComboBox_Delete_NameOfTemplate().getSelectedNames();

    if (nameOfTemplate.equals(""))
    {
        XMLDialogExchangeResponse exResponse = response.getFirstDialogExchangeResponse(true);
        String opId = TemplateEditorOp.OPERATION_ID;
        String seqId =TEMPLATEEDITORSEQ;
        exResponse.loadDialogData(tscd, opId, seqId);
        exResponse.getFirstDialogData(true).setDialogTypeClose();
      retVal = true;
    }
    else
    {
      copyDialogData();
      reloadCookie();

      String[] params =
      {
        nameOfTemplate
      };

      TSCMessageBox box = new TSCMessageBox(request);
      box.createMessageBoxYesNo(response,
          Consts.getNLSText(request, "TemplateEditorOp_DeleteTemplateSeq_Label_All_text", params),
          Consts.getNLSText(request, "TemplateEditorOp_DeleteTemplateSeq_DeletePanel_text", params),
          DELETE_TEMPLATE_YES,
          DELETE_TEMPLATE_NO);

      retVal = true;
    }

    return retVal;
  }

  /**
   * Deletes the selected template from the store, removes its custom logo files and writes the
   * store to file, then closes the dialog. An empty or null selection skips the deletion but still
   * closes and returns true.
   */
  private boolean onConfirmDelete()
  {
    DeleteWindowSeq seqRequest = new DeleteWindowSeq(getFindRequest());
    String nameOfTemplate = seqRequest.getComboBox_Delete_NameOfTemplate().getSelectedNames();

    if (nameOfTemplate != null && nameOfTemplate.length() > 0)
    {
      Template deletedTemplate = Template.deleteTemplate(nameOfTemplate);
      // deleteTemplate's result is passed on as it is; deleteAllTemplateFiles does nothing for
      // null.
      deleteAllTemplateFiles(deletedTemplate);
      Template.saveToFile();
    }

    copyOperationId();
    copySequenceId();

    response.getFirstDialogExchangeResponse(false).getFirstDialogData(false).setDialogTypeClose();

    return true;
  }

  /**
   * Removes the template's own logo copies from the preview image folder. The built-in names
   * logo_left.gif, logo_right.gif and none_logo.gif are never deleted; any other name is turned
   * into a per-template file name by Template.toFilename. A path is deleted only when it resolves
   * inside that folder, so a logo name such as ../x.gif is skipped.
   */
  private static void deleteAllTemplateFiles(Template template)
  {
    // Nothing is removed for the preview template.
    if (template == null || template.getName().equals("preview"))
    {
      return;
    }

    String leftLogo = template.getLeftLogo();
    String rightLogo = template.getRightLogo();

    String leftLogoPathname;
    String rightLogoPathname;

    // The preview image folder is built from the data root and the preview path;
    // onImportFileTransferred copies uploaded logos into the same folder.
    String previewImagePath = Consts.getDataRootpath() + Consts.getRelativeConcertFopPreviewPath() + "/cfg/images/";

    if ("logo_left.gif".equals(leftLogo) || "none_logo.gif".equals(leftLogo))
    {
      leftLogoPathname = "";
    }
    else
    {

      leftLogoPathname = previewImagePath + Template.toFilename(leftLogo, template.getName());
    }

    if ("logo_right.gif".equals(rightLogo) || "none_logo.gif".equals(rightLogo))
    {
      rightLogoPathname = "";
    }
    else
    {
      rightLogoPathname = previewImagePath + Template.toFilename(rightLogo, template.getName());
    }

    // An empty path marks a built-in logo, and the folder test is applied to every other path
    // before deleting.
    if (leftLogoPathname.length() > 0 && isInsideFolder(previewImagePath, leftLogoPathname))
    {
      Helper.deleteFile(leftLogoPathname);
    }

    if (rightLogoPathname.length() > 0 && isInsideFolder(previewImagePath, rightLogoPathname))
    {
      Helper.deleteFile(rightLogoPathname);
    }
  }

  /**
   * Opens the Delete dialog listing every template except the master and preview, after storing
   * the editor data in the cookie. Unlike onLoad and onSave, it lists the templates in memory
   * without reloading them from file.
   */
  private boolean onDelete()
  {
    boolean retVal = false;

    response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, OPERATION_ID, DELETEWINDOWSEQ);

    // --- Save parent data into cookie --------------------------------------
    addDataToCookie();
    // -----------------------------------------------------------------------

    DeleteWindowSeq deleteWindowSeq = new DeleteWindowSeq(getFindResponse());
    // The combo box is taken from the response, after loadDialogData has put the Delete dialog's
    // data there.
    XMLSelectionList selectionList = deleteWindowSeq.getComboBox_Delete_NameOfTemplate();

    // fill templates list ----------------------------------------------------

    Set<String> templateNames = Template.getTemplateNames();
    // remove the excluded names
    templateNames.remove(Template.getMasterTemplate().getName());
    templateNames.remove("preview");
    // now fill the selection list
    for (String name : templateNames)
    {
      XMLSelectionItem templateItem = selectionList.appendSelectionItem();
      templateItem.setText(name);
      templateItem.setName(name);
    }

    // default
    selectionList.setSelectedIndices("0");
    selectionList.deleteSelectedNames();

    retVal = true;

    return retVal;
  }

  /**
   * Builds a template named preview from the editor values in the request, stores it and writes
   * all templates to file, then answers with the print flag set and dialog type nothing, routed to
   * this operation and the editor sequence. Mastership is always false here. Any exception is
   * logged and the result becomes false.
   */
  private boolean onPreview()
  {
    boolean retVal = true;

    TemplateEditorSeq tel = new TemplateEditorSeq(getFindRequest());

    try
    {
      // The fixed name means each preview replaces the previous one; the Save, Load and Delete
      // lists all leave preview out.
      Template template = tel.extractTemplateData("preview", false);
      Template.setTemplate(template);

      Template.saveToFile();

      XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
      // These literals equal OPERATION_ID and TEMPLATEEDITORSEQ.
      dialogExchangeResponse.setOperationId("TemplateEditorOp");
      dialogExchangeResponse.setSequenceId("TemplateEditorSeq");

      dialogExchangeResponse.getFirstDialogData(true).setDialogTypeNothing();

      dialogExchangeResponse.setPrint(true);
    }
    catch (Exception ex)
    {
      retVal = false;
      LOG.error("Problem with NewFOPViewer.openPrintDialog --> " + ex);
    }

    return retVal;
  }

  /**
   * Opens the client file chooser for gif, png and jpg files, starting in the folder stored for
   * the last user in the window configuration, if any. The chooser answers with
   * IMPORT_FILE_SELECTED. The editor data is stored in the cookie, and user3 carries true for the
   * left logo and false for the right, for the following steps.
   */
  private boolean onChooseLogo(boolean leftLogo)
  {

    boolean retVal = false;

    FileFilter filter = new FileFilter();
    filter.addFilterEntry(".gif", ".GIF File");
    filter.addFilterEntry(".png", ".PNG File");
    filter.addFilterEntry(".jpg", ".JPG File");
    String caption = Consts.getNLSText(request, "TemplateEditorOp_TemplateEditorSeq_ImportFileTitle");
      
    // The window configuration file is loaded on every call; without a last user the start path
    // stays null.
    WinConfig winConfig = WinConfig.getWinConfig();
    String winConfigFile = winConfig.getWinConfigFilePath("wincfg.xml");
    winConfig.loadWinConfig(winConfigFile);

    String actUser = winConfig.getLastUser();
    String pathWhereAreLogos = null;
    if (actUser!=null)
    {
      // A detached dom4j element is created only as the target that loadElement fills; its string
      // value is taken as the start path.
      final Element chooseLogoPath = DocumentFactory.getInstance().createElement("PrintingTemplateChooseLogoPath");
      winConfig.loadElement(chooseLogoPath, actUser, "PrintingTemplateChooseLogoPath");
      String winConfigPath = chooseLogoPath.getStringValue();
      if (winConfigPath!=null)
      {
        pathWhereAreLogos = winConfigPath;
      }
    }
        
      retVal = FileChooserDlg.createClientFileChooserDlg(request, response, caption,
                    FileSelMode.SELECT_FILE, filter, pathWhereAreLogos, IMPORT_FILE_SELECTED, 4);

    				// The cookie holds the editor data, which onImportFileTransferred restores
    				// once the upload is done.
    				addDataToCookie(OPERATION_ID, TEMPLATEEDITORSEQ);
    			  // ---------------------------------------------------------------------
    			  
    			  // set user3 to the string representation of the boolean value of 'leftLogo'
    			  String s=Boolean.toString(leftLogo);
    			  // user3 carries the side across the round trip: onImportFileSelected copies it
    			  // into its response, and onImportFileTransferred parses it with
    			  // Boolean.parseBoolean, where any text other than true, in any case, means the
    			  // right logo.
    			  response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setUser3(s);	
    				response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeModal();		  

    return retVal;
  }

  /**
   * Receives the chosen client file, starts uploading it into the user's temporary area and sets
   * up the progress dialog that answers with IMPORT_FILE_TRANSFERRED. For non-HTML clients only
   * the last path element is kept, so /home/u/a.gif becomes a.gif.
   */
  private boolean onImportFileSelected()
  {
    String clientFilename = FileChooserDlg.getResultRelative(request);
    String filename;
    if (request.getHtml())
    {
      filename = clientFilename;
    }
    else
    {
      filename = new File(clientFilename).getName();
    }
    
    // The upload target is the file name under the USERTMP prefix; that relative path goes into
    // user1 and the bare name into user2.
    String relativePath = FileBase.combineRelativePath(FileBase.Prefix.USERTMP, filename);

    TSCFileTransferDlg fileSynchDlg = new TSCFileTransferDlg(request);
    fileSynchDlg.addUploadFile(clientFilename, relativePath);
    fileSynchDlg.createProgressDialog(response, false, IMPORT_FILE_TRANSFERRED, 1);
      
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setUser1(relativePath);
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setUser2(filename);
    
    // The left/right flag in user3 is passed through unchanged.
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setUser3(request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).getUser3());

    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSequence();

    reloadCookie();
    return true;
  }

  /**
   * On success, restores the editor dialog from the cookie, copies the upload to the Logos folder
   * and twice into the preview image folder, once named after the template and once after preview,
   * deletes the upload, and marks the chosen side as a custom logo with the uploaded name. On
   * failure it shows an error box and closes. Always returns true.
   */
  private boolean onImportFileTransferred()
  {
    boolean success = TSCFileTransferDlg.isResultSuccess(request);
    if (success)
    {
      // restore the editor dialog data from the cookie
      XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
      XMLDialogData dialogData = dialogExchangeResponse.getFirstDialogData(true);
      XMLDialogData dialogDataParent = getDialogDataFromCookie(TEMPLATEEDITORSEQ);
      // This request carries the transfer dialog, not the editor, so the editor data comes from
      // the cookie; it must be imported before the name field is read below.
      dialogData.importXMLDialogData(dialogDataParent,  true);
      dialogData.setDialogTypeSetParent();
      dialogExchangeResponse.setOperationId(OPERATION_ID);
      dialogExchangeResponse.setSequenceId(TEMPLATEEDITORSEQ);
      
      // Only the last path element of user2 is kept, and the source path is built under the
      // USERTMP prefix for this user.
      String fileNameOfUploadedFile = new File(request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).getUser2()).getName();
      String relativePath = FileBase.combineRelativePath(FileBase.Prefix.USERTMP, fileNameOfUploadedFile);
      String serverPath = FileBase.toAbsolutePath(request.getUserId(), request.getCustomerIds(), relativePath);
      
      File logosDir=Application.getDataDir(Application.Root.APP, "Logos");
      File src = new File(serverPath);
      File dest = new File(logosDir, src.getName());
      // The Logos folder is created when missing and the copy is made writable.
      FileUtil.copyFile(src, dest, EnumSet.of(FCOption.CREATE_DIRECTORY, FileUtil.FCOption.SET_WRITEABLE));
      
      //copying logo to another place
      boolean leftLogo= Boolean.parseBoolean(request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).getUser3());
      
      TemplateEditorSeq tes = new TemplateEditorSeq(getFindResponse());
      // Read from the response after the cookie import above, so this is the edited template's
      // name.
      String templateName=tes.getSingleLineText_Name().getValue();
      // Example: an upload named logo.png with template name Weekly gives logo_Weekly.png and
      // logo_preview.png. The split is at the last dot, so a.b.gif becomes a.b_Weekly.gif.
      String newFilename = fileNameOfUploadedFile.substring(0,fileNameOfUploadedFile.lastIndexOf(".")) + "_" + templateName + fileNameOfUploadedFile.substring(fileNameOfUploadedFile.lastIndexOf("."));
      String newFilenamePreview = fileNameOfUploadedFile.substring(0,fileNameOfUploadedFile.lastIndexOf(".")) + 
          "_" + "preview" + fileNameOfUploadedFile.substring(fileNameOfUploadedFile.lastIndexOf("."));
      String previewImagePath =Consts.getDataRootpath() + Consts.getRelativeConcertFopPreviewPath() + "/cfg/images/";
      // The template-named copy is made only when its path resolves inside the preview image
      // folder; otherwise only an error is logged.
      if (isInsideFolder(previewImagePath, previewImagePath + newFilename))
      {
        Helper.copyfile(serverPath, previewImagePath + newFilename);
      }
      else
      {
        LOG.error("Invalid logo file name: " + newFilename);
      }
      Helper.copyfile(serverPath, previewImagePath + newFilenamePreview);
      // The uploaded file in the temporary area is removed once both copies are made.
      Helper.deleteFile(serverPath);
      
      // The logo field gets the plain uploaded name, not the name of the template-specific copy.
      tes.setTemplateAttributesAfterImageUpload(fileNameOfUploadedFile, leftLogo);
      

	// set Templateeditor dialog data again
	    addDataToCookie(OPERATION_ID, TEMPLATEEDITORSEQ);
    }
    else
    {
      TSCMessageBox msgBox = new TSCMessageBox(request);
      msgBox.createMessageBoxOk(response, "File Transfer failed", "Error", null);
      // set a close operation for processing the MessageBox
      XMLDialogData dialogData = response.getFirstDialogExchangeResponse(false).getFirstDialogData(false);
      dialogData.setDialogTypeClose();
      dialogData.setAddDialogTypeMessageBox();
    }
    return true;
  }
  
  // ---------------------------------------------------------------------------
  // local helpers
  // ---------------------------------------------------------------------------

  private boolean isItLengthOfAnyUserCommentTooLong(TemplateEditorSeq tel)
  {
	  // Returns true, after putting an error box with the limit into the response, when any shown
	  // comment exceeds the limit; for example a limit of 30 is passed to the message text as the
	  // parameter 30. Returns false and writes nothing otherwise.
	  boolean retVal = false;
	  
      int maxNumOfLetters = tel.isLengthOfCommentsOK();
      if (maxNumOfLetters == 0)
      {
        retVal = false;
      }
      else
      {
        TSCMessageBox box = new TSCMessageBox(request);
        String[] params =
        {
          Integer.toString(maxNumOfLetters)
        };
        box.createMessageBoxOk(response,
            Consts.getNLSText(request, "TemplateEditorOp_TemplateEditorSeq_ToLongCommentMessage", params),
            Consts.getNLSText(request, "TemplateEditorOp_TemplateEditorSeq_ToLongCommentTitle"), null);
        retVal = true;
	  }
    return retVal;
  }

  private boolean isItLengthOfPagesTitleTooLong(String title)
  {
	  // Titles of up to 40 characters pass. A longer one gets an error box and true. The check
	  // runs even when the title is hidden or dynamic, since onSave passes the field's text
	  // regardless.
	  boolean retVal = false;
  	if (title.length() <= MAX_LENGTH_OF_TITLE)
  	{
      retVal = false;
  	}
  	else
  	{
        TSCMessageBox box = new TSCMessageBox(request);
        box.createMessageBoxOk(response,
        		Consts.getNLSText(request, "TemplateEditorOp_TemplateEditorSeq_ToLongTitleMessage"),
        		Consts.getNLSText(request, "TemplateEditorOp_TemplateEditorSeq_ToLongTitleTitle"), null);
        retVal = true;
  	}
    return retVal;
  }

  /**
   * Resolves both paths canonically, folding .. and resolving links, and checks that the target
   * starts with the folder plus a separator, so the folder itself and a sibling such as images2 do
   * not count. Any IOException while resolving counts as outside. Example: /x/images/../a.gif
   * resolves to /x/a.gif, which is not inside /x/images.
   */
  private static boolean isInsideFolder(String folder, String path)
  {
    try
    {
      String base = new File(folder).getCanonicalPath();
      String target = new File(path).getCanonicalPath();
      return target.startsWith(base + File.separator);
    }
    catch (IOException ex)
    {
      return false;
    }
  }

  /**
   * Disabling also clears the text, so a comment is lost as soon as its position is hidden or
   * switched away from Comment.
   */
  private static void setEnableXmlTextInput(boolean enable, XMLTextInput textInput)
  {
    if (enable)
    {
      textInput.setEnabled(true);
    }
    else
    {
      textInput.setEnabled(false);
      textInput.setValue("");
    }
  }

  /**
   * Recomputes one footer position after its check box or combo box changed. The combo box is
   * enabled when the position is shown; the text is enabled only when the position is shown and
   * Comment is selected, otherwise it is disabled and cleared. It works on the response after
   * copyAndSetDialog and answers with SetDialog. With a null action id nothing is done and false
   * is returned.
   */
  private boolean setEditableAttrOfComment(Template.Field field)
  {
    LOG.debug("TemplateEditorOp.setEditableAttrOfComment - We are setting:" + field);
    String actionId = request.getFirstDialogExchangeRequest(false).getActionId();
    boolean retVal = false;
    XmlFind find;
    boolean enabled;

    if (actionId != null)
    {
      // The client's data is copied into the response first, so the values read below are the ones
      // just sent and the changes are made on what goes back.
      copyAndSetDialog();
      find = getFindResponse();
      TemplateEditorSeq tes = new TemplateEditorSeq(find);

      switch (field)
      {
          case Left1:
            enabled = tes.getCheckBox_show_L1().getValue();
            // The text widget is obtained by casting the element that find returns, unlike the
            // getters, which wrap it; the element for this name must be an XMLTextInput or the
            // cast throws ClassCastException.
            setEnableXmlTextInput(enabled &&
                tes.getComboBox_info_L1().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_L1));
            tes.getComboBox_info_L1().setEnabled(enabled);
            break;

      case Left2:
        enabled = tes.getCheckBox_show_L2().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_L2().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_L2));
        tes.getComboBox_info_L2().setEnabled(enabled);
        break;

      case Left3:
        enabled = tes.getCheckBox_show_L3().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_L3().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_L3));
        tes.getComboBox_info_L3().setEnabled(enabled);
        break;

      case Left4:
        enabled = tes.getCheckBox_show_L4().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_L4().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_L4));
        tes.getComboBox_info_L4().setEnabled(enabled);
        break;

      case Left5:
        enabled = tes.getCheckBox_show_L5().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_L5().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_L5));
        tes.getComboBox_info_L5().setEnabled(enabled);
        break;

      case Right1:
        enabled = tes.getCheckBox_show_R1().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_R1().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_R1));
        tes.getComboBox_info_R1().setEnabled(enabled);
        break;

      case Right2:
        enabled = tes.getCheckBox_show_R2().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_R2().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_R2));
        tes.getComboBox_info_R2().setEnabled(enabled);
        break;

      case Right3:
        enabled = tes.getCheckBox_show_R3().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_R3().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_R3));
        tes.getComboBox_info_R3().setEnabled(enabled);
        break;

      case Right4:
        enabled = tes.getCheckBox_show_R4().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_R4().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_R4));
        tes.getComboBox_info_R4().setEnabled(enabled);
        break;

      case Right5:
        enabled = tes.getCheckBox_show_R5().getValue();
        setEnableXmlTextInput(enabled &&
            tes.getComboBox_info_R5().getSelectedNames().equals("Comment"), (XMLTextInput) find.getElement(TemplateEditorSeq.SINGLELINETEXT_R5));
        tes.getComboBox_info_R5().setEnabled(enabled);
        break;

      default:
        // should really never occur
        break;
    }

    // Set only when the action id was present; the same dialog is sent back with the new enabled
    // states.
    response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeSetDialog();

    retVal = true;
  }
  
  return retVal;
}

}
