/*
 * Builds a comment-history table panel inside XML-described dialogs and handles the button actions
 * that come back from it. initPanel loads the "ObjectDialog.tscd.xml" description, translates its
 * layout, and imports it into the caller's panel frame. It then fills a data frame's table with
 * one row per history entry and appends that frame to the response. isProcessed routes the panel's
 * action ids: New and Detail open a detail dialog and save the calling dialog's ids in cookies,
 * while Add and Edit restore the calling dialog from the cookie and append or rewrite a row. Rows
 * added in the session are named with the "New" prefix, which is what getNewDataFromPanel and
 * hasChanged look for. The table input's user1 to user4 fields carry the layout image, the source,
 * the unit name and the short name across round trips.
 */
package com.siemens.lanbeto.concert.tscutilities.commenthistory;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;
import com.siemens.lanbeto.concert.tsc.operation.OperationBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.server.TSCMessageBox;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLBooleanInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDateTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFrame;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLPanel;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTimeInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog fuer Kommentarhistorie.
 */
public final class TscCommentHistoryPanel extends OperationBase {
    /**
     * Action id that isProcessed routes to onButtonDetail, which opens the selected row in the
     * detail dialog.
     */
    private static final String ACTION_COMMENT_DETAIL = "HistoryCommentDetail";
    /**
     * Name prefix for rows added in the current session. getNewDataFromPanel and hasChanged select
     * rows by it, and onButtonDetail uses it to decide whether a row opens editable or read-only.
     */
    private static final String NEW_PREFIX = "New";
    /**
     * Neu Button in der Kommentartabelle
     */
    private static final String ACTION_COMMENT_NEW = "HistoryCommentNew";
    /**
     * Schaltflache OK im Detaildialog
     */
    private static final String ACTION_DET_COMMENT_EDIT = "HistoryCommentEditClose";
    /**
     * Schaltflache OK im Detaildialog
     */
    private static final String ACTION_DET_COMMENT_ADD = "HistoryCommentAddClose";
    /**
     * Schaltflache Arxiv Search
     */
    private static final String ACTION_DET_ARCHIVE_SEARCH = "HistoryCommentArchiveSearch";
    /**
     * Name der Sequenz fuer den Detaildialog
     */
    private static final String HISTORY_DETAIL_SEQ = "HistoryDetail";
    /**
     * Operation fuer Komentarhistorie
     */
    private static final String HIST_COMMENT_OP = "HistoryCommentOp";
    /**
     * Sequence fuer Komentarhistorie Panel
     */
    private static final String HIST_COMMENT_SEQ = "HistoryComment";
    private static final Logger LOG = LoggerFactory.getLogger(TscCommentHistoryPanel.class.getName());

    /**
     * Both NLS constants are joined as nlsDir/objectdialog/objectdialog by initPanel and
     * getNlsAccess.
     */
    public static final String NLS_RESOURCE_CONTROL_DRIVER = "objectdialog";
    public static final String NLS_PROJECT_CONTROL_DRIVER = "objectdialog";
    /**
     * Name of the data frame that holds the comment table. Every lookup finds the frame by this
     * name, and initPanel also uses it to detect that it has already run.
     */
    public static final String PANEL_NAME = "HistoryCommentPanel";

    /**
     * Only isProcessed creates instances, one per handled request and always with a null
     * description, so instance state lives for a single request.
     */
    private TscCommentHistoryPanel(final XMLRequest request, final XMLResponse response,
            final XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    /**
     * Initialises the Panel for the Comment-History
     * 
     * @param panelFrame
     *            Frame, in die das Panel hineinkopiert wird
     * @param language
     *            Sprache als Locale
     * @param country
     *            Land als Locale
     * @param readOnly
     *            true: keine Bearbeitung erlaubt
     * @param cmdHistoryList
     *            Komentarliste
     */

    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language,
            final String country, final boolean readOnly, final CommentHistoryList cmdHistoryList) {
        // With no unit name the archive search button ends up hidden, and with no source the
        // table's user2 stays unset.
        initPanel(response, panelFrame, language, country, readOnly, cmdHistoryList, null, null, null);
    }

    /**
     * Initialises the Panel for the Comment-History
     * 
     * @param panelFrame
     *            Frame, in die das Panel hineinkopiert wird
     * @param language
     *            Sprache als Locale
     * @param country
     *            Land als Locale
     * @param readOnly
     *            true: keine Bearbeitung erlaubt
     * @param cmdHistoryList
     *            Komentarliste
     */

    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language,
            final String country, final boolean readOnly, final CommentHistoryList cmdHistoryList, final String source) {
        // Passes a source but no unit name, so the archive search button is still hidden.
        initPanel(response, panelFrame, language, country, readOnly, cmdHistoryList, source, null, null);
    }

    /**
     * Initialises the Panel for the Comment-History.
     * 
     * @param panelFrame
     *            Frame, in die das Panel hineinkopiert wird
     * @param language
     *            Sprache als Locale
     * @param country
     *            Land als Locale
     * @param readOnly
     *            true: keine Bearbeitung erlaubt
     * @param cmdHistoryList
     *            Komentarliste
     * @param archiveSearchIF
     *            Class fuer Ablage
     */
    public static void initPanelXmlArchive(final XMLResponse response, final XMLPanel panelFrame,
            final String language, final String country, final boolean readOnly,
            final CommentHistoryList cmdHistoryList, final String source, final String objectId,
            final String shortName, final Class<? extends XmlArchiveSearchIF> archiveSearchIF) {
        // The unit name is built as marker, class name, marker, object id. For example, class a.B
        // with id 42 gives "##XML##a.B##XML##42". Being non-empty, it keeps the archive search
        // button visible, and it is stored in the table's user3.
        final StringBuilder buf = new StringBuilder();
        buf.append("##XML##");
        buf.append(archiveSearchIF.getName());
        buf.append("##XML##");
        buf.append(objectId);
        initPanel(response, panelFrame, language, country, readOnly, cmdHistoryList, source, buf.toString(), shortName);
    }

    /**
     * Initialises the Panel for the Comment-History
     * 
     * @param panelFrame
     *            Frame, in die das Panel hineinkopiert wird
     * @param language
     *            Sprache als Locale
     * @param country
     *            Land als Locale
     * @param readOnly
     *            true: keine Bearbeitung erlaubt
     * @param cmdHistoryList
     *            Komentarliste
     */

    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language,
            final String country, final boolean readOnly, final CommentHistoryList cmdHistoryList, final String source,
            final String unitName, final String shortName) {
        // Uses the default permission set "Basic_Visualize" for the layout translation.
        initPanel(response, panelFrame, language, country, readOnly, cmdHistoryList, source, unitName, shortName,
                "Basic_Visualize");
    }

    /**
     * Initialises the Panel for the Comment-History.
     * 
     * @param panelFrame
     *            Frame, in die das Panel hineinkopiert wird
     * @param language
     *            Sprache als Locale
     * @param country
     *            Land als Locale
     * @param readOnly
     *            true: keine Bearbeitung erlaubt
     * @param cmdHistoryList
     *            Komentarliste
     * @param permissions
     *            Berechtigungen fuer die Uebersetzung
     */
    @SuppressWarnings("unchecked")
    public static void initPanel(final XMLResponse response, final XMLPanel panelFrame, final String language,
            final String country, final boolean readOnly, final CommentHistoryList cmdHistoryList, final String source,
            final String unitName, final String shortName, final String permissions) {
        // Init only once
        XMLDialogData ddres = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
        // Init-once guard: if the response's dialog data already contains the panel frame, the
        // method returns. The frame gets there through the appendChildNoBase call at the end.
        XMLFrame findFrame = ddres.findFrame("name", PANEL_NAME);
        if (findFrame != null && !findFrame.isNull()) {
            LOG.debug("History: initPanel already called");
            return;
        }
        // Config-Dir holen
        File cfgDir = Application.getCfgDir(Application.Root.APP);
        // NLS-Dir holen
        File nlsDir = Application.getNlsDir(Application.Root.APP);

        // Same description path as loadDetailDialogToResponse: cfgDir/tscd/ObjectDialog.tscd.xml.
        File tscDir = new File(cfgDir, "tscd");
        File objDlg = new File(tscDir, "ObjectDialog.tscd.xml");

        XMLTrafficSubControlDescription tscd = new XMLTrafficSubControlDescription();
        // If the description fails to load, the error is logged and panelFrame and the response
        // are left untouched. The same applies to the two lookups below.
        if (tscd.load(objDlg.getAbsolutePath()) == false) {
            LOG.error("File not found: " + objDlg.getAbsolutePath());
            return;
        }

        // The operation "HistoryCommentOp" holds both the table sequence used here and the detail
        // sequence used by loadDetailDialogToResponse.
        XMLDialogDataSequence dds = tscd.findDialogDataSequence("operationId", HIST_COMMENT_OP);
        if (dds == null || dds.isNull()) {
            LOG.error(HIST_COMMENT_OP + "not found!");
            return;
        }

        XMLDlg dlg = dds.findDlg("sequenceId", HIST_COMMENT_SEQ);
        if (dlg == null || dlg.isNull()) {
            LOG.error(HIST_COMMENT_SEQ + "not found");
            return;
        }

        // The layout panel and the data frame come from the same dialog. The layout is imported
        // into panelFrame, and the data frame goes into the response.
        XMLPanel layoutPanel = dlg.getFirstDialogLayout(true).getFirstPanel(true);
        NlsAccess nlsControlDriver;
        nlsControlDriver = new NlsAccess(nlsDir + File.separator + NLS_RESOURCE_CONTROL_DRIVER + File.separator
                + NLS_PROJECT_CONTROL_DRIVER);

        // The layout is translated before import, so the texts copied into panelFrame are already
        // localized.
        TSCServer.translate(nlsControlDriver, language, country, layoutPanel, true, permissions);

        // Alle bisherigen Attribute retten (z.B. name)
        Element domElement = panelFrame.getDomElement();
        // Snapshot of the frame's current attributes, such as its name, taken into a separate list
        // because importXMLPanel rewrites the element.
        List<Attribute> attributes = domElement.attributes();
        List<Attribute> copied = new LinkedList<Attribute>();
        for (int i = 0; i < attributes.size(); i++)
            copied.add(attributes.get(i));

        // Copies the translated layout into the caller's frame.
        panelFrame.importXMLPanel(layoutPanel, true);

        // Alle Attribute wieder setzen, aber nur, wenn sie nicht schon, wegen
        // panelFrame.importXMLPanel, gesetzt wurde
        for (Attribute at : copied) {
            // Restores a saved attribute only if the import did not set it, so values from the
            // layout win over the caller's.
            if (panelFrame.hasAttribute(at.getName()) == false)
                panelFrame.getDomElement().addAttribute(at.getQName(), at.getValue());
        }

        // The data frame is filled in place: setComments below finds it again by PANEL_NAME inside
        // the same dialog data.
        XMLFrame dataPanel = dlg.getFirstDialogData(true).getFirstFrame(true);

        // Clears the table and adds one non-New row per list entry.
        setComments(dlg.getFirstDialogData(true), cmdHistoryList, language, country);
        // Read-only only disables the New button. Detail still opens, but only New rows are
        // editable there.
        if (readOnly)
            getButtonNew(dataPanel).setEnabled(false);
        // Source kept in the table's user2. onButtonCommentAddOrEdit copies it onto every added or
        // edited entry.
        if (source != null)
            getCommentTable(dataPanel).setUser2(source);
        // Unit and short name in user3 and user4 are read back by the archive search action in
        // isProcessed. Without a unit name the search button is hidden instead.
        if (unitName != null && unitName.length() > 0) {
            getCommentTable(dataPanel).setUser3(unitName);
            getCommentTable(dataPanel).setUser4(shortName);
        } else
            getButtonArchiveSearch(dataPanel).setInvisible(true);
        // The response layout's image is parked in the table's user1 so loadDetailDialogToResponse
        // can put it on the detail dialog.
        XMLDialogLayout layout = response.getFirstDialogExchangeResponse(true).getFirstDialogLayout(false);
        if ((layout != null) && (!layout.isNull()) && layout.hasImage()) {
            getCommentTable(dataPanel).setUser1(layout.getImage());
        }
        // Appending the filled frame is what trips the init-once guard on a later call.
        ddres.appendChildNoBase(dataPanel);
    }

    /**
     * Stamps the source "detail" on every returned entry.
     */
    public static List<CommentHistoryEntry> getNewDataFromPanel(final XMLDialogData data) {
        return getNewDataFromPanel(data, "detail");
    };

    public static List<CommentHistoryEntry> getNewDataFromPanel(final XMLDialogData data,
            final String overwriteSource) {
        // Reads back the rows the client sends in the request's dialog data.
        XMLFrame dataPanel = data.findFrame("name", PANEL_NAME);
        XMLTableData tableData = getCommentTable(dataPanel).getFirstTableData(true);
        XMLRow[] allRow = tableData.getAllRow();
        List<CommentHistoryEntry> list = new LinkedList<CommentHistoryEntry>();
        // Rueckwaerts durchlaufen und vorne einfuegen, damit die Reihenfolge erhalten bleibt
        for (int i = allRow.length - 1; i >= 0; i--) {
            // Only rows added in this session are returned. Rows loaded through setComments are
            // skipped.
            if (allRow[i].getName().startsWith(NEW_PREFIX) == false)
                continue;

            XMLStaticText commentText = allRow[i].findStaticText("name", "comment");
            // The full entry is rebuilt from the XML stored in the row's user2. The comment is
            // then taken from user1, because the visible value may be cut down to three lines.
            CommentHistoryEntry entry = CommentHistoryEntry.getFromXml(commentText.getUser2());
            entry.setComment(commentText.getUser1());
            // A null overwriteSource keeps the source from the stored XML.
            if (overwriteSource != null)
                entry.setSource(overwriteSource);
            list.add(0, entry);
        }
        // Returns null, not an empty list, when no row is new, so callers must check for null.
        if (list.size() == 0) {
            return null;
        }
        return list;
    };

    private static XMLAction getButtonNew(final XMLFrame dataPanel) {
        return dataPanel.findAction("name", "ButtonNew");
    }

    private static XMLAction getButtonArchiveSearch(final XMLFrame dataPanel) {
        return dataPanel.findAction("name", "HistoryCommentButtonSearch");
    }

    /**
     * Clears all table rows, including New ones, then adds every entry as a plain row. A null list
     * leaves the table empty.
     */
    public static void setComments(final XMLDialogData xmlDialogData, final CommentHistoryList cmdHistoryList,
            final String language, final String country) {
        XMLFrame dataPanel = xmlDialogData.findFrame("name", PANEL_NAME);
        XMLTableData tableData = getCommentTable(dataPanel).getFirstTableData(true);
        tableData.deleteChilds();
        NlsAccess nlsControlDriver = getNlsAccess();
        if (cmdHistoryList != null) {
            for (int i = 0; i < cmdHistoryList.size(); i++) {
                CommentHistoryEntry entry = cmdHistoryList.get(i);
                addCommentToTable(language, country, tableData, nlsControlDriver, entry, false);
            }
        }
    };

    /**
     * Builds a fresh NlsAccess on every call, pointing at nlsDir/objectdialog/objectdialog.
     */
    public static NlsAccess getNlsAccess() {
        File nlsDir = Application.getNlsDir(Application.Root.APP);
        return new NlsAccess(nlsDir + File.separator + NLS_RESOURCE_CONTROL_DRIVER
                + File.separator + NLS_PROJECT_CONTROL_DRIVER);
    }

    private static void addCommentToTable(final String language, final String country, final XMLTableData tableData,
            final NlsAccess nlsControlDriver, final CommentHistoryEntry entry, final boolean newEntry) {
        // The row is appended before the name is built, so the name uses the size after the
        // append. With two rows present, the new one is named "3", or "New3" for a new entry.
        XMLRow row = tableData.appendRow();
        if (newEntry)
            row.setName(NEW_PREFIX + String.valueOf(tableData.size()));
        else
            row.setName(String.valueOf(tableData.size()));
        setCommentToRow(language, country, nlsControlDriver, entry, row);
    }

    private static void setCommentToRow(final String language, final String country,
            final NlsAccess nlsControlDriver, final CommentHistoryEntry entry, final XMLRow row) {
        // A date of zero or less counts as unset, and no date cell is written for it.
        if (entry.getCommentDate() > 0) {
            XMLDateTimeInput dt = row.appendDateTimeInput();
            dt.setName("commentDate");
            dt.setValue(new XmlDateTime(new Date(entry.getCommentDate()), 2));
        }

        if (entry.getOriginalDate() > 0) {
            XMLDateTimeInput dt = row.appendDateTimeInput();
            dt.setName("originalDate");
            dt.setValue(new XmlDateTime(new Date(entry.getOriginalDate()), 2));
        }

        if (entry.getUser() != null) {
            XMLStaticText st = row.appendStaticText();
            st.setName("user");
            st.setValue(entry.getUser());
        }

        // The source is shown through the NLS key "CommentSource." plus the source. For example,
        // "detail" looks up "CommentSource.detail" and falls back to the raw source text if no
        // translation is found.
        if (entry.getSource() != null) {
            XMLStaticText st = row.appendStaticText();
            st.setName("source");
            // Source als NLS Text
            String commentSource = nlsControlDriver.getNlsText(language, country,
                    "CommentSource." + entry.getSource());
            if (commentSource != null)
                st.setValue(commentSource);
            else
                st.setValue(entry.getSource());
        }

        // The empty-string replacement is only used for the displayed value and tooltip. user1
        // below receives the raw comment, even if it is null.
        String comment = entry.getComment();
        if (comment == null)
            comment = "";

        XMLStaticText st = row.appendStaticText();
        st.setName("comment");
        // user1 holds the full comment and user2 holds the whole entry as XML. getNewDataFromPanel
        // and onButtonDetail read both back.
        st.setUser1(entry.getComment());
        st.setUser2(entry.asXML(false));

        // Nur 3 Zeilen im Table-Panel
        String newComment = comment;
        // Finds the third occurrence of the two-character text backslash-n, not a newline
        // character. For "a\nb\nc\nd" it cuts before the third separator, giving "a\nb\nc...".
        // With fewer than three separators fromIndex ends at -1 and nothing is cut.
        int fromIndex = -1;
        for (int j = 0; j < 3; j++) {
            fromIndex = comment.indexOf("\\n", fromIndex + 1);
            if (fromIndex == -1)
                break;
        }
        if (fromIndex >= 0)
            newComment = comment.substring(0, fromIndex) + "...";

        // The table shows the shortened text, while the tooltip keeps the whole comment.
        st.setValue(newComment);
        st.setTooltip(comment);
    }

    private static XMLTableInput getCommentTable(final XMLFrame dataPanel) {
        return dataPanel.findTableInput("name", "TableComments");
    }

    /**
     * These finders look up detail-dialog fields by fixed names in whatever dialog data is passed:
     * the response when filling the dialog, the request when reading it.
     */
    private static XMLDateInput getDetailDate(final XMLDialogData dialogData) {
        return dialogData.findDateInput("name", "Date");
    }

    private static XMLTimeInput getDetailTime(final XMLDialogData dialogData) {
        return dialogData.findTimeInput("name", "Time");
    }

    private static XMLBooleanInput getDetailOrigDateActive(final XMLDialogData dialogData) {
        return dialogData.findBooleanInput("name", "OrigDateActive");
    }

    private static XMLAction getDetailOKButton(final XMLDialogData dialogData) {
        return dialogData.findAction("name", "ButtonApply");
    }

    private static XMLStaticText getDetailUser(final XMLDialogData dialogData) {
        return dialogData.findStaticText("name", "User");
    }

    private static XMLTextInput getDetailComment(final XMLDialogData dialogData) {
        return dialogData.findTextInput("name", "Comment");
    }

    /**
     * Returns false if there is no dialog exchange request or the action id is not one of this
     * panel's five ids, leaving the request to the caller.
     */
    public static boolean isProcessed(final XMLRequest request, final XMLResponse response) {
        final XMLDialogExchangeRequest der = request.getFirstDialogExchangeRequest(false);
        if (der == null || der.isNull())
            return false;

        boolean retVal = false;
        String actionId = der.getActionId();
        if (actionId != null) {
            if (actionId.equals(ACTION_COMMENT_NEW)) {
                new TscCommentHistoryPanel(request, response, null).onButtonNew();
                retVal = true;
            } else if (actionId.equals(ACTION_DET_COMMENT_ADD)) {
                new TscCommentHistoryPanel(request, response, null).onButtonCommentAddOrEdit(true);
                retVal = true;
            } else if (actionId.equals(ACTION_DET_COMMENT_EDIT)) {
                new TscCommentHistoryPanel(request, response, null).onButtonCommentAddOrEdit(false);
                retVal = true;
            } else if (actionId.equals(ACTION_COMMENT_DETAIL)) {
                new TscCommentHistoryPanel(request, response, null).onButtonDetail();
                retVal = true;
            } else if (actionId.equals(ACTION_DET_ARCHIVE_SEARCH)) {
                // Archive search takes the unit and short name that initPanel stored in the
                // table's user3 and user4, and invokes "CommentArchiveSearch" with the unit name
                // and the argument "name=" plus the short name.
                XMLDialogData data = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true);
                XMLFrame dataPanel = data.findFrame("name", PANEL_NAME);
                String unitName = getCommentTable(dataPanel).getUser3();
                String shortName = getCommentTable(dataPanel).getUser4();
                OperationBase.setInvokeResponseStatic("CommentArchiveSearch", unitName, request, response, new String[] { "name="
                        + shortName });
                retVal = true;
            }
        }

        // Every handled action marks the response "success" and sets the operation name to
        // "opName".
        if (retVal) {
            response.setResult("success");
            response.getFirstDialogExchangeResponse(true).setOperationName("opName");
            LOG.debug("TscHistoryPanel.isProcessed() returned true");
        }

        return retVal;
    }

    private void onButtonDetail() {
        XMLFrame dataPanel = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).findFrame(
                "name", PANEL_NAME);
        XMLTableInput table = getCommentTable(dataPanel);
        // Expects at least one selected row and uses only the first.
        XMLRow row = table.getSelection()[0];
        XMLStaticText commentText = row.findStaticText("name", "comment");

        // Same rebuild as in getNewDataFromPanel: the entry from the XML in user2, the comment
        // from user1.
        CommentHistoryEntry entry = CommentHistoryEntry.getFromXml(commentText.getUser2());
        entry.setComment(commentText.getUser1());
        // Loads the detail dialog and saves the calling dialog's ids in cookies before
        // initDetailDialog fills its fields.
        loadDetailDialogToResponse(request, response, this);
        // Never opens in add mode. Only rows with the New prefix open editable, so stored comments
        // are view-only.
        initDetailDialog(request, response, false, row.getName().startsWith(NEW_PREFIX), entry.getOriginalDate(),
                entry.getUser(), entry.getComment());
    }

    private void onButtonNew() {
        loadDetailDialogToResponse(request, response, this);
        XMLFrame dataPanel = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).findFrame(
                "name", PANEL_NAME);
        // Default original time set by setDefaultOriginalTime, in milliseconds. A missing or empty
        // value leaves 0, which the detail dialog treats as unset and shows the current time. A
        // non-numeric value makes Long.valueOf throw.
        long origTime = 0;
        String user1 = getButtonNew(dataPanel).getUser1();
        if (user1 != null && user1.length() > 0)
            origTime = Long.valueOf(user1).longValue();

        // Add mode with the requesting user and no comment.
        initDetailDialog(request, response, true, false, origTime, request.getUserId(), null);
    }

    /**
     * Add takes precedence over edit. If neither is set, the dialog is view-only: the OK button,
     * the date checkbox, date, time and comment inputs are all disabled.
     */
    public static void initDetailDialog(final XMLRequest request, final XMLResponse response, final boolean isAdd,
            final boolean isEdit, final long origDate, final String user, final String comment) {
        XMLDialogData dialogData = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true);
        final XMLAction okButton = getDetailOKButton(dialogData);
        NlsAccess nlsAccess = getNlsAccess();
        if (isAdd) {
            response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setText(
                    nlsAccess.getNlsText(request.getLanguage(), request.getCountry(), "Comment.AddNewComment"));
            // The OK button's action id routes the next request back through isProcessed to
            // onButtonCommentAddOrEdit in add mode. In edit mode below it routes there with isAdd
            // false.
            okButton.setActionId(ACTION_DET_COMMENT_ADD);
        } else if (isEdit) {
            response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setText(
                    nlsAccess.getNlsText(request.getLanguage(), request.getCountry(), "Comment.EditComment"));
            okButton.setActionId(ACTION_DET_COMMENT_EDIT);
        } else {
            response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setText(
                    nlsAccess.getNlsText(request.getLanguage(), request.getCountry(), "Comment.Comment"));
            okButton.setEnabled(false);
            getDetailOrigDateActive(dialogData).setEnabled(false);
            getDetailDate(dialogData).setEnabled(false);
            getDetailTime(dialogData).setEnabled(false);
            getDetailComment(dialogData).setEnabled(false);
        }

        // A positive origDate ticks the checkbox and splits the timestamp into the date and time
        // inputs. Otherwise the checkbox is cleared and the inputs are prefilled with the current
        // time.
        if (origDate > 0) {
            getDetailOrigDateActive(dialogData).setValue(true);
            getDetailDate(dialogData).setValue(new XmlDateTime(new Date(origDate), 1));
            getDetailTime(dialogData).setValue(new XmlDateTime(new Date(origDate), 0));
        } else {
            getDetailOrigDateActive(dialogData).setValue(false);
            getDetailDate(dialogData).setValue(new XmlDateTime(new Date(), 1));
            getDetailTime(dialogData).setValue(new XmlDateTime(new Date(), 0));
        }

        // A null user or comment leaves that field as loaded from the description.
        if (user != null)
            getDetailUser(dialogData).setValue(user);
        if (comment != null)
            getDetailComment(dialogData).setValue(comment);
    }

    /**
     * Replaces the response's dialog data with the detail sequence "HistoryDetail" and translates
     * it. It then copies the request's operation, sequence and subsystem ids into the response.
     */
    public static void loadDetailDialogToResponse(final XMLRequest request, final XMLResponse response,
            final TscCommentHistoryPanel historyPanel) {

        // Config-Dir holen
        File cfgDir = Application.getCfgDir(Application.Root.APP);

        File tscDir = new File(cfgDir, "tscd");
        File objDlg = new File(tscDir, "ObjectDialog.tscd.xml");

        XMLTrafficSubControlDescription tscd = new XMLTrafficSubControlDescription();
        if (tscd.load(objDlg.getAbsolutePath()) == false) {
            LOG.error("File not found: " + objDlg.getAbsolutePath());
            // If the description fails to load, the response gets no detail dialog and no cookies
            // are written.
            return;
        }
        response.getFirstDialogExchangeResponse(true).loadDialogData(tscd, HIST_COMMENT_OP, HISTORY_DETAIL_SEQ);

        NlsAccess nlsControlDriver = getNlsAccess();
        TSCServer.translate(nlsControlDriver, request.getLanguage(), request.getCountry(), response
                .getFirstDialogExchangeResponse(true), true, request.getPermissions());

        String opId = request.getFirstDialogExchangeRequest(true).getOperationId();
        String sequenceId = request.getFirstDialogExchangeRequest(true).getSequenceId();
        response.getFirstDialogExchangeResponse(true).setOperationId(opId);
        response.getFirstDialogExchangeResponse(true).setOperationName(opId);
        response.getFirstDialogExchangeResponse(true).setSequenceId(sequenceId);
        response.getFirstDialogExchangeResponse(true).setSubsystemId(
                request.getFirstDialogExchangeRequest(true).getSubsystemId());
        // The ids saved here are what onButtonCommentAddOrEdit uses to restore the calling dialog.
        // They are written on both sides of addDataToCookie, so keep both writes if this order
        // changes. A null historyPanel skips all cookie writing.
        if (historyPanel != null) {
            historyPanel.setCookieValueResponse("CommentLastOpId", opId);
            historyPanel.setCookieValueResponse("CommentLastSeqId", sequenceId);
            historyPanel.addDataToCookie();
            historyPanel.setCookieValueResponse("CommentLastOpId", opId);
            historyPanel.setCookieValueResponse("CommentLastSeqId", sequenceId);
        }

        XMLFrame dataPanel = request.getFirstDialogExchangeRequest(true).getFirstDialogData(true).findFrame(
                "name", PANEL_NAME);
        // Carries the image that initPanel parked in the table's user1 over to the detail dialog's
        // layout.
        if (dataPanel != null) {
            XMLTableInput table = getCommentTable(dataPanel);
            if (table.hasUser1())
                response.getFirstDialogExchangeResponse(true).getFirstDialogLayout(true).setImage(table.getUser1());
        }
    }

    /**
     * True as soon as any row carries the New prefix. The reverse loop order has no effect on the
     * result.
     */
    public static boolean hasChanged(final XMLDialogData dialogData) {
        XMLFrame dataPanel = dialogData.findFrame("name", PANEL_NAME);
        XMLTableData tableData = getCommentTable(dataPanel).getFirstTableData(true);
        XMLRow[] allRow = tableData.getAllRow();
        for (int i = allRow.length - 1; i >= 0; i--) {
            if (allRow[i].getName().startsWith(NEW_PREFIX)) {
                return true;
            }
        }
        return false;
    }

    private void onButtonCommentAddOrEdit(final boolean isAdd) {
        CommentHistoryEntry detailEntry = getNewDataFromDetail(request.getFirstDialogExchangeRequest(true)
                .getFirstDialogData(true));
        // Rebuilds the entry with source "detail" and the request's user id, replacing the user
        // shown in the dialog.
        CommentHistoryEntry entry = new CommentHistoryEntry(detailEntry.getOriginalDate(),
                detailEntry.getCommentDate(), detailEntry.getComment(), "detail", request.getUserId());

        DynamicProperties prop = DynamicProperties.getDynamicProperties();
        // The maximum comment length comes from the "HistoryComments.MaxLenComment" property and
        // defaults to 250.
        int maxLen = prop.getPropertyAsInteger("HistoryComments.MaxLenComment", 250);

        // Each two-character backslash-n sequence is subtracted entirely, so line breaks do not
        // count. For example, "ab\ncd" has length 6 but counts as 4.
        String comment = entry.getComment();
        int comLen = comment.length();
        int indexOf = comment.indexOf("\\n");
        while (indexOf >= 0) {
            comLen -= 2;
            indexOf = comment.indexOf("\\n", indexOf + 1);
        }

        // An over-long comment only produces an OK message box and returns, so the table and the
        // cookies are left unchanged.
        if (comLen > maxLen) {
            final TSCMessageBox box = new TSCMessageBox(request);
            box.createMessageBoxOk(
                    response,
                    "Kommentarlaenge von " + comLen + " Zeichen ueberschreitet die maximale Laenge von " + maxLen
                            + " Zeichen", "Kommentare", null);
            return;
        }

        // These ids were stored by loadDetailDialogToResponse when the detail dialog was opened.
        final String lastOpId = getCookieValueRequest("CommentLastOpId");
        final String lastSeqId = getCookieValueRequest("CommentLastSeqId");

        // Restores the calling dialog's data saved under its sequence id and puts its operation
        // and sequence ids back on the response, so the client is returned to the dialog holding
        // the table.
        XMLDialogData dialogData = getDialogDataFromCookie(lastSeqId);
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        dialogExchangeResponse.getFirstDialogData(true).importXMLDialogData(dialogData, true);
        dialogExchangeResponse.getFirstDialogData(true).setDialogTypeSetParentAndCookie();
        dialogExchangeResponse.setOperationId(lastOpId);
        dialogExchangeResponse.setSequenceId(lastSeqId);
        dialogExchangeResponse.getFirstDialogLayout(true).setName("");

        // The saved sequence and both id keys are deleted only after the restore, so a later
        // detail dialog starts without stale ids.
        reloadCookie();
        deleteCookieValueSequence(lastOpId, lastSeqId);
        deleteCookieValueRespone("CommentLastOpId");
        deleteCookieValueRespone("CommentLastSeqId");
        NlsAccess nlsControlDriver = getNlsAccess();
        XMLFrame dataPanel = dialogExchangeResponse.getFirstDialogData(true).findFrame("name",
                PANEL_NAME);
        XMLTableInput commentTable = getCommentTable(dataPanel);
        // The source from initPanel, held in the table's user2, replaces "detail" when it is
        // present.
        if (commentTable.hasUser2())
            entry.setSource(commentTable.getUser2());
        XMLTableData tableData = commentTable.getFirstTableData(true);

        // Add appends a New row to the restored table. Edit rewrites the first selected row in
        // place and keeps its name, so a New row stays New.
        if (isAdd) {
            addCommentToTable(request.getLanguage(), request.getCountry(), tableData, nlsControlDriver, entry, true);
        } else {
            XMLTableInput table = commentTable;
            XMLRow row = table.getSelection()[0];
            row.deleteChilds();
            setCommentToRow(request.getLanguage(), request.getCountry(), nlsControlDriver, entry, row);
        }
    }

    private static CommentHistoryEntry getNewDataFromDetail(final XMLDialogData data) {
        XMLTextInput comment = getDetailComment(data);
        // The comment date is always now. The original date is also now, unless the checkbox is
        // ticked.
        long now = System.currentTimeMillis();
        long origDate = now;
        if (getDetailOrigDateActive(data).getValue()) {
            XmlDateTime date = getDetailDate(data).getValue();
            XmlDateTime time = getDetailTime(data).getValue();
            // Joins the date input's day with the time input's hour, minute and second by changing
            // the date value in place.
            date.setDateTime(date.getYear(), date.getMonth(), date.getDay(), time.getHour(), time.getMinute(), time
                    .getSecond());
            origDate = date.getDate().getTime();
        }

        String user = getDetailUser(data).getValue();
        return new CommentHistoryEntry(origDate, now, comment.getValue(), "detail", user);
    }

    /**
     * Stores a default original time in milliseconds on the New button for onButtonNew to read.
     * The panel frame must already be in the response, so call this after initPanel.
     */
    public static void setDefaultOriginalTime(final XMLResponse response, final long time) {
        XMLFrame dataPanel = response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).findFrame(
                "name", PANEL_NAME);
        getButtonNew(dataPanel).setUser1(String.valueOf(time));

    }
}
