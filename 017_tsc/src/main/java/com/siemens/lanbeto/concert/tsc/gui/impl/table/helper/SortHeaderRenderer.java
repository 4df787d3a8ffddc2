/*
 * Renders each table header cell with the column's text, a tooltip that joins the column tooltip
 * with the filter's description, and an icon for filter and sort state. One renderer instance
 * serves every header cell, so getTableCellRendererComponent resets font, text, tooltip, border
 * and icon on each call and returns itself. Column sort flags come from the JTooltipTable's
 * TableImplModel, and per-column filter state comes from its TableFilter. When a column is both
 * filtered and sorted, CompositeIcon draws the two icons side by side.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

import com.siemens.lanbeto.concert.framework.guiutil.EmptyIcon;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.ArrowIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.filter.TableFilter;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnType;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SortHeaderRenderer
    extends DefaultTableCellRenderer
{
    private static final long serialVersionUID = 1L;
    private static final Logger LOG = LoggerFactory.getLogger(SortHeaderRenderer.class.getName());
    
    /**
     * Shown on the header of a filtered column; it is loaded once, when the class is initialised,
     * and shared by all renderers.
     */
    public static final Icon FILTER = Icons.getInstance().getSyncImageIconRes("Filter.png");
    public static final Icon NOFILTER = new EmptyIcon(11, 9); 
    
    /**
     * Supplies the client configuration from which the header font is read on each render.
     */
    private final DialogContext context;
    
    /**
     * Paints two icons in a row with a fixed gap so one header label can show both filter and sort
     * state; both are painted from the same top y, so the shorter icon sits at the top.
     */
    public static class CompositeIcon
        implements Icon
    {
        private Icon icon1;
        private Icon icon2;
        private int space;
        
        public CompositeIcon(Icon icon1, Icon icon2, int space)
        {
            this.icon1 = icon1;
            this.icon2 = icon2;
            this.space = space;
        }
        
        @Override
        public int getIconHeight()
        {
            return Math.max(icon1.getIconHeight(), icon2.getIconHeight());
        }

        @Override
        public int getIconWidth()
        {
            // Example: icons 11 and 8 pixels wide with space 2 give a total width of 21.
            return icon1.getIconWidth()+space+icon2.getIconWidth();
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            icon1.paintIcon(c, g, x, y);
            // The second icon starts after the first icon's width plus the gap; in the example
            // above it is painted at x+13.
            icon2.paintIcon(c, g, x+icon1.getIconWidth()+space, y);
        }
        
    }

    public SortHeaderRenderer(DialogContext context)
    {
        this.context = context;
        // The text sits left of the icon, so the filter and sort icons follow the header text, and
        // the pair is centred in the cell.
        this.setHorizontalTextPosition(SwingConstants.LEFT);
        this.setHorizontalAlignment(SwingConstants.CENTER);
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int viewColIndex)
    {
        // Swing passes header cells in view order, but model columns are indexed by model
        // position, which differs once columns have been dragged.
        int modelColIndex = table.convertColumnIndexToModel(viewColIndex);
        
        LOG.debug("SortHeaderRenderer.getTableCellEditorComponent"+
            " table="+Integer.toHexString(table.hashCode())+
            " value="+value+
            " isSelected="+isSelected+
            " hasFocus="+hasFocus+
            " rowIndex="+rowIndex+
            " viewColIndex="+viewColIndex+
            " modelColIndex="+modelColIndex);
        
        // Only a JTooltipTable exposes the TableImplModel; for any other table the renderer is
        // returned with the state it already holds.
        if (table instanceof JTooltipTable)
        {
            JTooltipTable tooltipTable = (JTooltipTable) table;
            
            TableImplModel tableModel = tooltipTable.getTableImplModel();
            JTableHeader header        = table.getTableHeader();
            
            // Red text marks a filter active on the table as a whole, so it appears on every
            // header, not just on filtered columns.
            if (tableModel.getTableFilter().isFiltered())
            {
                setForeground(new Color(200, 0, 0));
            }
            else
            {
                setForeground(header.getForeground());
            }
   
            /* Determine sort icon and sort order */
            TableColumnType column = tableModel.getColumnAt(modelColIndex);
            Icon sortIcon = null;
            
            if (column.isSorted())
            {
                sortIcon = ArrowIcon.getIcon(column.isAscending(), tableModel.getSortColumnIndex(column));
            }

            /* Get common header tooltip */
            String tooltip = column.getTooltip();
            // Falls back to the header text when the column has no tooltip of its own.
            if (tooltip == null)
                tooltip = column.getText();

            /* Append filter tooltip condition */
            TableFilter      tableFilter = tableModel.getTableFilter();
            String     columnName = column.getDataName();
            Icon       filterIcon = null;
            
            if (tableFilter.isFiltered(columnName))
            {
                filterIcon = FILTER;
            }
            
            // A filter tooltip is appended after a comma, so "Name" and "starts with A" give
            // "Name, starts with A"; this runs whether or not the column is filtered now.
            String filterTooltip = tableFilter.getTooltip(columnName);
            if (filterTooltip != null)
            {
                if (tooltip != null)
                    tooltip += ", "+filterTooltip;
                else
                    tooltip = filterTooltip;
            }

            /* Update Renderer component */

            /* First set default properties which need to be reset if
             * not available any longer
             */
            setFont(context.getClientConfig().getFont("Normal"));
            // These setters run on every call because the shared renderer would otherwise keep the
            // previous column's text, tooltip and border.
            setText(column.getText());
            setToolTipText(tooltip);
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));

            // The filter icon comes first and the sort icon second, 2 pixels apart; setting null
            // when neither applies clears an icon left from an earlier column.
            if (sortIcon != null && filterIcon != null)
            {
                CompositeIcon compIcon = new CompositeIcon(filterIcon, sortIcon, 2);
                setIcon(compIcon);
            }
            else if (filterIcon != null)
            {
                setIcon(filterIcon);
            }
            else if (sortIcon != null) 
            {
                setIcon(sortIcon);
            }
            else
            {
                setIcon(null);
            }
            
            // multiline?
            if (getText().indexOf("\\n") != -1)
            {
                // Text containing a backslash followed by n becomes centred HTML, with each
                // newline from unescaping turned into a br tag so the header shows several lines.
                String text = StringUtil.unEscape(getText());
                text = text.replaceAll("\n", "<br>");
                    
                String htmlText = "<html><p align=center>" + text + "</p></html>";
                setText(htmlText);
            }
        }
        
        // The same component is returned for every cell; Swing paints it and then reconfigures it
        // for the next header.
        return this;
    }
}
