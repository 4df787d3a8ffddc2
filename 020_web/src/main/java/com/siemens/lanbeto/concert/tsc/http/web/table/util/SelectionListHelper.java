/*
 * Turns XMLSelectionList data into forms the web table uses: a list of name/text maps, one per
 * item, and the display text of the selected item. The selection is always read from the cell's
 * list, while the items may come from the column's list, so a list shared by a whole column can
 * resolve each cell's selection.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.util;

import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SelectionListHelper {

    private final static Logger LOG = LoggerFactory.getLogger(SelectionListHelper.class.getName());

    private SelectionListHelper() {
    }

    /**
     * Each item gives one map holding only the keys it has, "name" and/or "text"; an item with
     * neither still adds an empty map, so list positions match item indices.
     */
    public static List<Map<String, String>> getEntries(XMLSelectionList xmlSelectionList) {
        List<Map<String, String>> entries = new ArrayList<>();
        for (XMLSelectionItem xmlSelectionItem : xmlSelectionList.getAllSelectionItem()) {
            Map<String, String> entry = new HashMap<>();
            if (xmlSelectionItem.hasName()) {
                entry.put("name", xmlSelectionItem.getName());
            }
            if (xmlSelectionItem.hasText()) {
                entry.put("text", xmlSelectionItem.getText());
            }
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Get the selected text.
     *
     * @param dataColumn
     *            the column selection list, used unless it is null or a cell selection list
     * @param cellValue
     *            the cell selection list holding the selection
     * @return the text of the selected item or an empty String
     */
    public static String getSelectedItemText(XMLSelectionList dataColumn, XMLSelectionList cellValue) {
        // Items come from the column list unless it is null or flagged as a cell selection list,
        // in which case the cell's own list supplies them.
        XMLSelectionList selectionList = dataColumn;
        if (selectionList == null || selectionList.getCellSelectionList()) {
            selectionList = cellValue;
        }
        // With a null cellValue there is no selection to read and the result is an empty String.
        if (cellValue != null) {
            String selectedIndices = cellValue.getSelectedIndices();
            if (selectedIndices != null && selectedIndices.length() > 0) {
                try {
                    // The indices must be one integer: "2" on a five-item list returns the text of
                    // item 2, "7" logs and returns "" without trying names, and "1,2" throws, is
                    // logged and falls through to the name lookup.
                    int index = Integer.parseInt(selectedIndices);
                    if (index >= 0 && index < selectionList.size()) {
                        XMLSelectionItem selectionItem = selectionList.getSelectionItem(index);
                        if (selectionItem != null) {
                            return selectionItem.getText();
                        }
                    } else {
                        LOG.error("getSelectedItemText invalid index=" + index + " size=" + selectionList.size());
                        return "";
                    }
                } catch (NumberFormatException ex) {
                    LOG.error("getColumnValueText exception", ex);
                }
            }
            String selectedNames = cellValue.getSelectedNames();
            if (selectedNames != null && selectedNames.length() > 0) {
                // The whole selectedNames string is matched as one value against the items' "name"
                // attribute.
                XMLSelectionItem selectionItem = selectionList.findSelectionItem("name", selectedNames);
                if (selectionItem != null) {
                    return selectionItem.getText();
                }
            }
        }
        return "";
    }
}
