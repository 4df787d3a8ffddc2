/*
 * Flattens a grouping tree into the row list a table shows. Each group node becomes a synthetic
 * group row, followed, when the node is expanded, by its child groups or, at the deepest level, by
 * its data rows. Every emitted row gets a visualization flag with one character per depth, built
 * up as the recursion descends. Each group row carries one cell whose attributes give its level,
 * count, expanded state and value, and all group rows share one lazily created column definition.
 */
package com.siemens.lanbeto.concert.tsc.http.web.table.grouping;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLInputType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.dom4j.Attribute;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class GroupingTreeConverter {

    /**
     * Created on first use by getXMLColumns and reused for every group row this converter makes.
     */
    private XMLColumns groupingColumns;

    public List<RowWrapper> convertTreeToRows(GroupingNode tree, TableInfo tableInfo) {
        List<RowWrapper> result = new ArrayList<>();
        if (tree != null) {
            List<GroupingNode> children = tree.getChildren();
            // Top-level groups start from an empty parent flag, so their own flags are one
            // character long.
            for (int i = 0; i < children.size(); i++) {
                GroupingNode node = children.get(i);
                boolean isLastChild = (i == (children.size() - 1));
                result.addAll(rowsTreeToList(node, isLastChild, "", tableInfo));
            }
        }
        return result;
    }

    private List<RowWrapper> rowsTreeToList(GroupingNode node, boolean isLast, String parentVisualizationFlag, TableInfo tableInfo) {
        List<RowWrapper> result = new ArrayList<>();
        RowWrapper currentRow = createGroupingRow(node, isLast, parentVisualizationFlag, tableInfo);
        String newParentFlag = getParentNewVisualizationFlag(currentRow.getVisualizationFlag());

        result.add(currentRow);

        // A collapsed node contributes only its own group row; its subgroups and data rows are
        // left out.
        if (node.isExpanded()) {
            if (node.isLeaf()) {
                result.addAll(node.getRows());
                // The flags are set on the same row objects just added to the result, so the order
                // of these two calls does not matter.
                updateRowVisualizationFlag(node.getRows(), newParentFlag);
            } else {
                List<GroupingNode> children = node.getChildren();
                for (int i = 0; i < children.size(); i++) {
                    GroupingNode node1 = children.get(i);
                    boolean isLastChild = (i == (children.size() - 1));
                    result.addAll(rowsTreeToList(node1, isLastChild, newParentFlag, tableInfo));
                }
            }
        }
        return result;
    }

    private void updateRowVisualizationFlag(List<RowWrapper> rows, String newParentFlag) {
        for (RowWrapper r : rows) {
            // Every data row gets T first, then the last one is overwritten with L; under the
            // parent flag "I", three rows get "IT", "IT" and "IL".
            r.setVisualizationFlag(newParentFlag + "T");
        }
        if (!rows.isEmpty()) {
            rows.get(rows.size() - 1).setVisualizationFlag(newParentFlag + "L");
        }
    }

    private RowWrapper createGroupingRow(GroupingNode node, boolean isLast, String parentVisualizationFlag, TableInfo tableInfo) {
        XMLRow xmlRow = createGroupingXMLRow(node);
        XMLColumns columns = getXMLColumns();
        RowWrapper result = new RowWrapper(xmlRow, columns, tableInfo);
        result.setRowType(RowWrapper.Type.GROUP);
        result.setVisualizationFlag(getNodeVisualizationFlag(node, isLast, parentVisualizationFlag));
        return result;
    }

    private String getNodeVisualizationFlag(GroupingNode node, boolean isLast, String parentVisualizationFlag) {
        if (isLast) {
            return parentVisualizationFlag + 'L';
        }
        return parentVisualizationFlag + 'T';
    }

    /**
     * Turns a group row's flag into the prefix for its descendants by replacing the last
     * character: L becomes X and anything else becomes I. Example: "IL" gives "IX" and "T" gives
     * "I"; a null or empty flag gives "".
     */
    private String getParentNewVisualizationFlag(String previousFlag) {
        if (previousFlag == null || previousFlag.isEmpty()) {
            return "";
        }
        int lastIndex = previousFlag.length() - 1;
        char lastFlagPart = previousFlag.charAt(lastIndex);

        if (lastFlagPart == 'L') {
            lastFlagPart = 'X';
        } else {
            lastFlagPart = 'I';
        }
        return previousFlag.substring(0, lastIndex) + lastFlagPart;
    }

    private XMLRow createGroupingXMLRow(GroupingNode node) {
        XMLRow result = new XMLRow();
        result.setName(node.getNodeName());

        GroupingPathItem nodeValue = node.getNodeValue();
        // The cell is taken from the node's original row, matched by the item's column type as
        // element name and its column name as the name attribute.
        Element cellElement = getCellElement(node.getOriginalRow(), nodeValue.getColumnType(), nodeValue.getColumnName());

        cellElement.addAttribute("level", String.valueOf(node.getLevel()));
        int childrenCount;
        // A leaf counts its data rows; an inner node counts its child groups.
        if (node.isLeaf()) {
            childrenCount = node.getRowsCount();
        } else {
            childrenCount = node.getChildrenCount();
        }
        cellElement.addAttribute("count", String.valueOf(childrenCount));
        cellElement.addAttribute("expanded", String.valueOf(node.isExpanded()));

        cellElement.addAttribute("value", nodeValue.getColumnValue());
        XMLInputType inputType = new XMLInputType(cellElement);
        // The name matches the single column created in getXMLColumns.
        inputType.setName("groupingColumn");
        result.appendChild(inputType);
        return result;
    }

    private Element getCellElement(XMLRow originalRow, String elementType, String elementName) {
        Element element = originalRow.getDomElement();

        for (Object o : element.elements(elementType)) {
            Element cell = (Element) o;
            Attribute attribute = cell.attribute("name");
            if ((attribute != null) && Objects.equals(attribute.getValue(), elementName)) {
                // The copy is detached, so the attributes added to it leave the original row
                // unchanged.
                return (Element) cell.createCopy().detach();
            }
        }
        // Without a matching cell, an empty staticText element is used, so the group row still
        // receives its attributes.
        return DocumentFactory.getInstance().createElement("staticText");
    }

    private XMLColumns getXMLColumns() {
        if (groupingColumns == null) {
            groupingColumns = new XMLColumns();
            XMLStaticText column = groupingColumns.appendStaticText();
            column.setName("groupingColumn");
        }
        return groupingColumns;
    }
}
