/*
 * Shared helper for table cell renderers that works out a cell's background and foreground colors,
 * its plain or bold style and its focus border. Background checks run in order: selection, the
 * search highlight, the cell's own bgColor, its row's bgColor, then alternate stripes and finally
 * the table background. Row settings are read from the model row, so tree tables first convert the
 * view row index. Cell and row lookups only happen for JTooltipTable. The stripe color is read
 * from ClientConfig once, when the renderer is built.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.JTreeTable;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.JTooltipTable;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class RendererBase
{
   /**
    * Kept for subclasses, which use it to read fonts from the client configuration.
    */
   private final DialogContext context;
   private boolean useColoredRows = false;
   private Color rowColor = null;
   
   /**
    * A LineBorder that paints a dashed rectangle in its line color instead of a solid line, used
    * to mark the focused cell.
    */
   protected static class DashedBorder extends LineBorder
   {
      private static final long serialVersionUID = 1L;

      public DashedBorder(Color color)
      {
         super(color);
      }
      
      @Override
      public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
      {
         // set the color we want to paint with
         Color oldColor = g.getColor();
         // lineColor is the color given to the LineBorder constructor.
         g.setColor(lineColor);
         
         // draw the dashed border
         BasicGraphicsUtils.drawDashedRect(g, x, y, width, height);
         
         // restore the graphics' color
         g.setColor(oldColor);
      }
   }
   
   public RendererBase(DialogContext context, boolean useColoredRows)
   {
      this.context = context;
      this.useColoredRows = useColoredRows;
      // Read once per renderer, so a later change to the configured row color does not reach
      // existing renderers.
      rowColor = ClientConfig.getInstance(context.getCustomerIds()).getTableRowColor();
   }
   
   public DialogContext getContext()
   {
      return context;
   }
   
   public Color getBackgroundColor(JTable table,
      Object value, boolean isSelected, int rowIndex)
   {
      if(isSelected)
      {
         return table.getSelectionBackground();
      }
      
      // Plain JTables skip cell and row colors, and also skip the stripes.
      if(!(table instanceof JTooltipTable))
      {
         return table.getBackground();
      }
       
      // find out if a search action is active
      JTooltipTable tooltipTable = (JTooltipTable)table;
      // Highlight flags only turn a cell yellow while a search text is active.
      boolean searchTextActive = tooltipTable.getTableImplModel().getTableFilter().isSearchTextActive();
      
      // check if the cell contains an InputType definition.
      // if so, and a color is given, set the color.
      if(value instanceof InputType)
      {
         InputType inputType = (InputType)value;
         if(searchTextActive && inputType.isSetHl() && inputType.isHl())
         {
            // mark searched text with yellow background
            return Color.YELLOW;
         }
         
         if(inputType.isSetBgColor())
         {
            // new Color(int) reads the value as 0xRRGGBB and ignores any alpha bits, so 0xFF0000
            // gives opaque red.
            return new Color(inputType.getBgColor());
         }
      }
      
      // if the cell has no own color setting, search the entire row
      int modelRowIndex = rowIndex;
      // Row colors belong to model rows while rowIndex is a view index. A result of -1 skips the
      // row lookup.
      if(table instanceof JTreeTable)
      {
         modelRowIndex = ((JTreeTable)table).convertRowIndexToModelIndex(rowIndex);
      }
      if(table instanceof JTooltipTable && modelRowIndex != -1)
      {
         Row row = tooltipTable.getTableImplModel().getRow(modelRowIndex);
         if(row != null && row.isSetBgColor())
         {
            return new Color(row.getBgColor());
         }
      }
      
      // Stripes follow the view index, so view rows 0, 2 and 4 get rowColor whatever model rows
      // they show.
      if(useColoredRows && rowIndex % 2 == 0)
      {
         return rowColor;
      }
      else
      {
         return table.getBackground();
      }
   }
   
   /**
    * Variant without cell or row lookups: only selection, stripes and the table background.
    */
   public Color getBackgroundColor(JTable table, 
      boolean isSelected, int rowIndex)
   {
      if(isSelected)
      {
         return table.getSelectionBackground();
      }
      if(useColoredRows && rowIndex % 2 == 0)
      {
         return rowColor;
      }
      else
      {
         return table.getBackground();
      }
   }
   
   public Color getForegroundColor(JTable table, 
      boolean isSelected, int rowIndex)
   {
      if(isSelected)
      {
         return table.getSelectionForeground();
      }
      return table.getForeground();
   }
   
   /**
    * Same order as the background lookup, but with no search highlight and no stripes.
    */
   public Color getForegroundColor(JTable table,
      Object value, boolean isSelected, int rowIndex)
   {
      if(isSelected)
      {
         return table.getSelectionForeground();
      }
      
      // check if the cell contains an InputType definition.
      // if so, and a color is given, set a different color 
      if(value instanceof InputType)
      {
         InputType inputType = (InputType)value;
         if(inputType.isSetFgColor())
         {
            return new Color(inputType.getFgColor());
         }
      }
      
      // if the cell has no own color setting, search the entire row
      int modelRowIndex = rowIndex;
      if(table instanceof JTreeTable)
      {
         modelRowIndex = ((JTreeTable)table).convertRowIndexToModelIndex(rowIndex);
      }
      if(table instanceof JTooltipTable && modelRowIndex != -1)
      {
         Row row = ((JTooltipTable)table).getTableImplModel().getRow(modelRowIndex);
         if(row != null && row.isSetFgColor())
         {
            return new Color(row.getFgColor());
         }
      }
      
      return table.getForeground();
   }
   
   /**
    * Bold applies if either the cell or its row sets it. deriveFont keeps the family and size, and
    * a plain result clears bold left from an earlier cell.
    */
   public void setFontStyle(JComponent component,
         JTable table, Object value, int rowIndex)
   {
      int style = Font.PLAIN;
      
      if(value instanceof InputType)
      {
         InputType inputType = (InputType)value;
         if(inputType.isSetFontBold() && inputType.isFontBold())
         {
            style = Font.BOLD;
         }
      }
      
      if(style == Font.PLAIN)
      {
         // if the cell has no own bold setting, search the entire row
         int modelRowIndex = rowIndex;
         if(table instanceof JTreeTable)
         {
            modelRowIndex = ((JTreeTable)table).convertRowIndexToModelIndex(rowIndex);
         }
         if(table instanceof JTooltipTable && modelRowIndex != -1)
         {
            Row row = ((JTooltipTable)table).getTableImplModel().getRow(modelRowIndex);
            if(row != null && row.isSetFontBold() && row.isFontBold())
            {
               style = Font.BOLD;
            }
         }
      }
            
      Font font = component.getFont();
      Font newFont = font.deriveFont(style);
      component.setFont(newFont);
   }
   
   public void setFocusBorder(boolean hasFocus, 
      JComponent component, int horizontalCellSpacing)
   {
      if(hasFocus)
      {
         final Color color = component.getBackground();
         // Inverting the RGB bits gives the opposite color, for example white becomes black, and
         // new Color(int) treats the result as opaque.
         final Color complementaryColor = new Color(~color.getRGB());
         final Border focusBorder = new DashedBorder(complementaryColor);
         Border marginBorder = null;
         // The dashed border takes one pixel on each side, so for example a margin of 4 becomes 1
         // + 3 and the text does not move when the cell gains focus.
         if(horizontalCellSpacing > 0)
         {
            // use a 1 pixel smaller margin, so the combined border (with focus)
            // will fit with the grid
            marginBorder = BorderFactory.createEmptyBorder(0,
                  horizontalCellSpacing - 1,
                  0,
                  horizontalCellSpacing - 1);
         }
         else
         {
            marginBorder = BorderFactory.createEmptyBorder(0,
                  horizontalCellSpacing,
                  0,
                  horizontalCellSpacing);
         }
         final CompoundBorder border = BorderFactory.createCompoundBorder(focusBorder, marginBorder);
         component.setBorder(border);
      }
      else
      {
         final Border marginBorder = BorderFactory.createEmptyBorder(0, horizontalCellSpacing, 0, horizontalCellSpacing);
         component.setBorder(marginBorder);
      }
   }
}
