package com.siemens.lanbeto.concert.tsc.server;

import com.siemens.lanbeto.concert.framework.nls.NLSAccess;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFilterConf;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFilterConfEntry;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLInputType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTable;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTextInput;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Translate user interface texts in dialog layout and dialog data.
 *
 */
class Translator {
    private static final Logger LOG = LoggerFactory.getLogger(Translator.class.getName());

    private final NlsAccess nls;
    private final String language;
    private final String country;
    private final Set<String> permissions;
    /**
     * Keyed by the dotted id built in translate(). A later table with the same id replaces the
     * earlier one.
     */
    private final Map<String, XMLTableInput> dataTables = new HashMap<>();
    private final Map<String, XMLTable> layoutTables = new HashMap<>();
    /**
     * Counts only texts actually replaced; lookups that find no text do not count. Accumulates
     * over all calls on this instance.
     */
    private int count = 0;

    private static final String NLS_PROJECT = "tscserver_controldriver";


    /**
     * Creates a new Translator object.
     *
     * @param nls nls module
     * @param language to translate to
     * @param country to translate to
     * @param permissions permissions granted
     */
    Translator(NlsAccess nls, String language, String country, Set<String> permissions) {
        this.nls = nls;
        this.language = language;
        this.country = country;
        this.permissions = permissions;
    }

    /**
     * Translate one user interface text in dialog object attribute.
     *
     * @param object object to translate
     * @param nlsIdAttributName nlsId attribute name
     * @param textAttributName text attribute name
     * @param removeNlsIds remove all nlsIds before responding to client
     */
    private void translate(XmlBindBase object, String nlsIdAttributName, String textAttributName, boolean removeNlsIds) {
        // Both attributes must be present. An object with an nlsId but no text attribute is left
        // untouched, nlsId included.
        if (object.getValueString(nlsIdAttributName) == null || object.getValueString(textAttributName) == null) {
            return;
        }
        String id = object.getValueString(nlsIdAttributName);
        String text = nls.getNlsText(language, country, id);
        // If no text is found the existing text stays. With removeNlsIds the nlsId is removed
        // either way.
        if (text != null) {
            object.setValueString(textAttributName, text);
            ++count;
        }
        if (removeNlsIds) {
            object.deleteAttribute(nlsIdAttributName);
        }
    }

    /**
     * Translate object specials for table data.
     *
     * @param tableInput to translate
     * @param removeNlsIds remove all nlsIds before responding to client
     */
    private void translateTableInput(XMLTableInput tableInput, boolean removeNlsIds) {
        // translate column definitons
        XMLColumns columns = tableInput.getFirstColumns(true);
        Set<String> transCols = new HashSet<>();
        // Every column and, below, every cell is cast to XMLInputType, so columns and rows may
        // hold input types only.
        XmlBindBase[] colElements = columns.getAllContent();
        for (XmlBindBase xmlBindBase : colElements) {
            XMLInputType column = (XMLInputType)xmlBindBase;
            // Columns go through the generic translation with an empty parent id. Any tables
            // inside a column are therefore registered under ids starting with the column name,
            // not the table's id.
            translate(column, removeNlsIds, false, "", 0);
            if (column.hasTranslateTableColumn() && column.getTranslateTableColumn()) {
                transCols.add(column.getName());
            }
        }

        // process table data for columns with translateTableColumn=true
        if (transCols.size() > 0) {
            XMLTableData tableData = tableInput.getFirstTableData(true);
            XMLRow[] allRow = tableData.getAllRow();
            for (XMLRow row : allRow) {
                XmlBindBase[] allContent = row.getAllContent();
                for (XmlBindBase xmlBindBase : allContent) {
                    XMLInputType cell = (XMLInputType)xmlBindBase;
                    // Only text inputs and static texts in translatable columns are translated;
                    // other cell types there keep their text.
                    if (transCols.contains(cell.getName())) {
                        if (cell instanceof XMLTextInput) {
                            // translate attribute=textNlsId, value=text, to text=translated
                            translate(cell, "textNlsId", "value", removeNlsIds);
                            cell.deleteText();
                        } else if (cell instanceof XMLStaticText) {
                            // translate attribute=textNlsId, value=text, to text=translated
                             translate(cell, "textNlsId", "value", removeNlsIds);
                             cell.deleteText();
                        }
                    }
                }
            }
        }
    }

    /**
     * Translate object specials for filter configuration.
     *
     * @param filterConf to translate
     * @param removeNlsIds remove all nlsIds before responding to client
     */
    private void translateFilterConf(XMLFilterConf filterConf, boolean removeNlsIds) {
        // translate attribute=searchTextNlsId, value=searchText, to searchText=translated
        translate(filterConf, "searchTextNlsId", "searchText", removeNlsIds);

        // translate each attribute=nlsId, value=text, to text=translated
        XMLFilterConfEntry[] xmlEntries = filterConf.getAllFilterConfEntry();
        for (XMLFilterConfEntry xmlEntry : xmlEntries) {
            // Entries without an nlsId keep their text. As in translate(), count rises only when a
            // text is found.
            String nlsId = xmlEntry.getNlsId();
            if (nlsId == null) {
                continue;
            }
            String text = nls.getNlsText(language, country, nlsId);
            if (text != null) {
                xmlEntry.setText(text);
                ++count;
            }
            if (removeNlsIds) {
                xmlEntry.deleteNlsId();
            }
        }
    }

    /**
     * Process object specials for action (handle the RequiredPermission attribute).
     *
     * @param xmlAction to process
     */
    private void processAction(XMLAction xmlAction) {
        if(!xmlAction.hasRequiredPermission()) {
            return; // RequiredPermission attribute not given
        }

        // The attribute is removed before the check, so it never reaches the client, whether or
        // not the action ends up authorized.
        String strRequiredPermissions = xmlAction.getRequiredPermission();

        // remove the permission attribute, it is not sent to the client
        xmlAction.deleteRequiredPermission();

        // process all RequiredPermissions
        for (String reqPermisions : strRequiredPermissions.split(",")) {
            // Permissions are comma separated and not trimmed: "a, b" checks "a" and " b". One
            // granted permission is enough. An empty permission set disables every action that
            // carries the attribute.
            if (permissions.contains(reqPermisions)) {
                // accept if any of the required permissions are in the list of permissions
                return;
            }
        }

        // none of the required permissions is granted: set the unauthorized flag
        xmlAction.setUnauthorized(true);
        // Any existing tooltip is replaced by the missing-permission text. It is looked up through
        // the global NLSAccess, not the nls given to the constructor.
        String toolTipText = NLSAccess.getNLSAccess().getNlsTextExt(language, country, NLS_PROJECT,
                NLS_PROJECT, "tscserver.msg.missingPermission2", null);
        xmlAction.setTooltip(toolTipText);

        if (LOG.isDebugEnabled()) {
            LOG.debug("processAction disabled action " + xmlAction.getName() + " requiredPermission=" + strRequiredPermissions);
        }
    }

    /**
     * Translate one object.
     *
     * @param object to translate
     * @param removeNlsIds remove all nlsIds before responding to client
     * @param root true: translate as root object (create translate duration log message)
     * @param parentId name of parent object (used to create a unique name for tables)
     * @param level (0=root, 1=childs of root, ...)
     */
    public void translate(XmlBindBase object, boolean removeNlsIds, boolean root, String parentId, int level) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("translate tag=" + object.getTagName());
        }
        long start = 0;
        if (root) {
            start = Calendar.getInstance().getTimeInMillis();
        }

        // create id (concatenated names of all parents) starting on level one
        String id = parentId;
        String name = object.getValueString("name");
        if (name != null && name.length() > 0) {
            // Named objects extend the parent id with a dot: parent "dlg" and name "tbl" give
            // "dlg.tbl". Unnamed objects pass the parent id on unchanged.
            if (parentId.length() > 0) {
                id = parentId + "." + name;
            } else {
                id = name;
            }
        }

        // Table inputs get no generic text, tooltip or printHeadline translation and are not
        // recursed; translateTableInput alone handles them.
        if (object instanceof XMLTableInput) {
            dataTables.put(id, (XMLTableInput)object);
            // object specials
            translateTableInput((XMLTableInput)object, removeNlsIds);
            // return to avoid processing all childs by generic processing
            return;
        } else if (object instanceof XMLTable) {
            // Layout tables and filter configurations are only recorded or pre-processed here.
            // They still fall through to the generic translation and the recursion.
            layoutTables.put(id, (XMLTable)object);
        } else if (object instanceof XMLFilterConf) {
            // object specials
            translateFilterConf((XMLFilterConf)object, removeNlsIds);
        } else if (object instanceof XMLAction) {
            // action specials: check of permission, disable the action if necessary
            processAction((XMLAction) object);
            // Actions skip the generic translation and their children.
            return;
        }

        // generic
        translate(object, "textNlsId", "text", removeNlsIds);
        translate(object, "tooltipNlsId", "tooltip", removeNlsIds);
        translate(object, "printHeadlineNlsId", "printHeadline", removeNlsIds);

        // recurse childs
        XmlBindBase[] baseContent = object.getAllContent();
        for (XmlBindBase child : baseContent) {
            translate(child, removeNlsIds, false, id, level + 1);
        }

        // Only the root call logs a duration; nested calls leave start at 0.
        if (root) {
            long duration = Calendar.getInstance().getTimeInMillis() - start;
            if (LOG.isDebugEnabled()) {
                LOG.debug("translate tag=" + object.getTagName() + " duration=" + duration + "ms");
            }
        }
    }

    /**
     * Translate object specials for root element dialogData.
     *
     * @param dialogData to translate
     * @param removeNlsIds remove all nlsIds before responding to client
     * @return always true
     */
    public boolean translateData(XMLDialogData dialogData, boolean removeNlsIds) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("translateData");
        }
        // Data and layout share the same table maps and count, so translating both with one
        // instance collects tables from both.
        translate(dialogData, removeNlsIds, true, "", 0);
        return true;
    }

    /**
     * Translate object specials for root element dialogLayout.
     *
     * @param dialogLayout to translate
     * @param removeNlsIds remove all nlsIds before responding to client
     * @return always true
     */
    public boolean translateLayout(XMLDialogLayout dialogLayout, boolean removeNlsIds) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("translateLayout");
        }
        translate(dialogLayout, removeNlsIds, true, "", 0);
        return true;
    }

    /**
     * Get count of translations.
     *
     * @return count
     */
    public int getCount(){
        return this.count;
    }

    /**
     * Get dataTables.
     *
     * @return dataTables
     */
    public Map<String, XMLTableInput> getDataTables() {
        return this.dataTables;
    }

    /**
     * Get layoutTables.
     *
     * @return layoutTables
     */
    public Map<String, XMLTable> getLayoutTables() {
        return this.layoutTables;
    }
}
