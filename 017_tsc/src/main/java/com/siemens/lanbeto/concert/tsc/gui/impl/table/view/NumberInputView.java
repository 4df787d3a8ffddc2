/*
 * Swing table renderers and editors that show NumberInput cell values as a plain integer label, a
 * text field, a progress bar or a slider. Every class turns a cell value into its displayed
 * integer with UnitConversionHelper.getValue against the column's definition NumberInput. The
 * editors write the integer back with UnitConversionHelper.setValue, either into the NumberInput
 * they were handed or into a new one that carries the definition's unit. The renderers inherit
 * colors, bold style and focus borders from RendererBase. Each editor remembers the value from
 * getTableCellEditorComponent, so getCellEditorValue has to follow that call for the same cell.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.UnitConversionHelper;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NumberInputView
{
   private static final Logger LOG =
      LoggerFactory.getLogger(NumberInputView.class.getName());

   /**
    * The outer class only groups the nested renderers and editors, so it is never instantiated.
    */
   private NumberInputView()
   {
   } 
   
   /**
    * Specific renderer for NumberInput cells.
    */
   public static class IntegerRenderer extends RendererBase implements TableCellRenderer
   {
      /**
       * Column definition given to UnitConversionHelper together with each cell value to get the
       * integer to show.
       */
      private final NumberInput definition;
      /**
       * One label is reused for every cell this renderer paints, so each call must reset every
       * property it relies on, including text and tooltip.
       */
      private JLabel label = new JLabel();
      /**
       * Width of the empty left and right border, and also the spacing handed to setFocusBorder so
       * focused and unfocused cells line up.
       */
      private int horizontalCellMargin;
      /**
       * A SwingConstants value passed straight to JLabel.setHorizontalAlignment.
       */
      private int horizontalAlignment;
      
      public IntegerRenderer(NumberInput definition, 
            DialogContext context,
            int horizontalCellMargin,
            int horizontalAlignment,
            boolean useColoredRows)
      {
         super(context, useColoredRows);
         this.definition = definition;
         this.horizontalCellMargin = horizontalCellMargin;
         this.horizontalAlignment = horizontalAlignment;
      }
      
      /**
       * A NumberInput cell shows its converted integer and its own tooltip, and a null cell shows
       * blank text with no tooltip. Colors and bold style come from RendererBase, which looks at
       * this cell and at its row.
       */
      @Override
      public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int rowIndex, int colIndex)
      {
         LOG.debug("IntegerRenderer.getTableCellRendererComponent" +
            " table=" + Integer.toHexString(table.hashCode()) +
            " value=" + value +
            " isSelected=" + isSelected +
            " hasFocus=" + hasFocus +
            " rowIndex=" + rowIndex +
            " colIndex=" + colIndex);
         
         if(value != null)
         {
            if(value instanceof NumberInput)
            {
               // The converted value is printed with Integer.toString, so the label never shows
               // grouping separators or decimals, for example 1500 rather than 1,500.
               int intValue = UnitConversionHelper.getValue((NumberInput)value, definition);
               label.setText(Integer.toString(intValue));
               label.setToolTipText(((NumberInput)value).getTooltip());
            }
            else
            {
               LOG.error("IntegerRenderer.getTableCellRendererComponent wrong input type " + value.getClass().getName());
            }
         }
         else
         {
            label.setText("");
            label.setToolTipText(null);
         }
         
         // JLabel is not opaque by default, so without this the background color set below would
         // never be painted.
         label.setOpaque(true);
         label.setHorizontalAlignment(horizontalAlignment);
         label.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
         label.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
         label.setBorder(BorderFactory.createEmptyBorder(0, horizontalCellMargin, 0, horizontalCellMargin));
         // setFontStyle derives its plain or bold variant from the component's current font, so
         // the base "Normal" font has to be set first.
         label.setFont(this.getContext().getClientConfig().getFont("Normal"));
         setFontStyle(label, table, value, rowIndex);
         // setFocusBorder sets the border in both of its branches, so it replaces the border set a
         // few lines above and must stay last.
         setFocusBorder(hasFocus, label, horizontalCellMargin);
                     
         return label;
      }
   }
   
   /**
    * Simple editor for NumberInput.
    */
   public static class IntegerEditor extends AbstractCellEditor implements TableCellEditor
   {
      private static final long serialVersionUID = 1L;
      
      private final NumberInput definition;
      /**
       * Passed to EditorBase.isCellEditable to decide which events start editing.
       */
      private final boolean autoEdit;
      
      private JTextField textField;
      /**
       * Taken from the fresh text field so the red error border from stopCellEditing can be undone
       * when the next edit starts.
       */
      private Border defaultBorder;
      /**
       * The NumberInput being edited, or null when the cell was empty or held another type;
       * getCellEditorValue writes into it.
       */
      private NumberInput editedValue;
      
      public IntegerEditor(NumberInput definition, boolean autoEdit)
      {
         this.definition = definition;
         this.autoEdit = autoEdit;
         textField = new JTextField();
         defaultBorder = textField.getBorder();
         
         // stop editing when the text field fires its action (e.g. on Enter)
         textField.addActionListener(new ActionListener()
         {
            // stopCellEditing can refuse, and then the field stays in edit with a red border.
            @Override
            public void actionPerformed(ActionEvent event)
            {
               event.getSource();
               stopCellEditing();
            }
         });
      }
      
      @Override
      public Component getTableCellEditorComponent(JTable table, 
         Object value, boolean isSelected, int rowIndex, int colIndex)
      {
         LOG.debug("IntegerEditor.getTableCellEditorComponent" +
            " table=" + Integer.toHexString(table.hashCode()) +
            " value=" + value +
            " isSelected=" + isSelected + 
            " rowIndex=" + rowIndex + 
            " colIndex=" + colIndex);
         

         // Cleared first so an edit of an empty cell never writes into the NumberInput left over
         // from a previous cell.
         editedValue = null;
         if(value != null)
         {
            if(value instanceof NumberInput)
            {
               int intValue = UnitConversionHelper.getValue((NumberInput)value, definition);
               textField.setText(Integer.toString(intValue));
               // Selecting all lets the first keystroke replace the old number.
               textField.selectAll();
               editedValue = (NumberInput)value;
            }
            else
            {
               LOG.error("IntegerEditor.getTableCellRendererComponent wrong input type " + value.getClass().getName());
            }
         }
         else
         {
            // An empty field fails to parse, so stopCellEditing refuses until a number is typed.
            textField.setText(null);
         }
         
         textField.setHorizontalAlignment(SwingConstants.RIGHT);
         // Brings back the normal border in case the previous edit ended with the red error
         // border.
         textField.setBorder(defaultBorder);
         return textField;
      }
   
      /**
       * Returns null when the text is not a plain int. Integer.parseInt does not trim, so " 42"
       * and "" both fail. Valid text such as "42" is converted through the definition and stored
       * in editedValue, which is changed in place and returned.
       */
      @Override
      public Object getCellEditorValue()
      {
         String str = textField.getText();
         try
         {
            int intValue = Integer.parseInt(str);
            if(editedValue != null)
            {
               UnitConversionHelper.setValue(editedValue, definition, intValue);
               return editedValue;
            }
            else
            {
               // A new value gets the definition's unit before setValue so it is stored in the
               // same unit as the column.
               NumberInput input = new NumberInput();
               input.setUnit(definition.getUnit());
               UnitConversionHelper.setValue(input, definition, intValue);
               return input;
            }
         }
         catch(NumberFormatException ex)
         {
            return null;
         }
      }
      
      /**
       * stopCellEditing() will only return true if the text field
       * contains a valid integer value. Otherwise, the text field
       * field stays under edit and the user can correct the entry.
       */
      @Override
      public boolean stopCellEditing()
      {
         // The check calls getCellEditorValue, so a valid entry is already written into
         // editedValue here, before the table asks for it.
         if(getCellEditorValue() == null)
         {
            textField.setBorder(new LineBorder(Color.red));
            return false;
         }
         // The superclass notifies the listeners that editing stopped, and the table then fetches
         // the value with getCellEditorValue and stores it.
         return super.stopCellEditing();
      }
      
      @Override
      public boolean isCellEditable(EventObject event)
      {
         return EditorBase.isCellEditable(event, autoEdit);
      }
   }
   
   /**
    * Specific renderer for NumberInput cells to display a progress bar.
    */
   public static class ProgressBarRenderer extends RendererBase implements TableCellRenderer
   {
      /**
       * Column definition used to convert each cell value to the bar's position.
       */
      private final NumberInput definition;
      
      /**
       * Integer.MIN_VALUE here and Integer.MAX_VALUE for maxValue mean "not configured", and then
       * the cell's own limits or the defaults are used.
       */
      private int minValue;
      private int maxValue;
      private boolean stringPainted;
     
      /**
       * One bar is reused for every cell, so range, value, text and tooltip are set again on each
       * call.
       */
      private JProgressBar progressBar = new JProgressBar();
      
      public ProgressBarRenderer(NumberInput definition, 
            DialogContext context,
            int minValue,
            int maxValue,
            boolean stringPainted,
            boolean useColoredRows)
      {
         super(context, useColoredRows);
         this.definition = definition;
         this.minValue = minValue;
         this.maxValue = maxValue;
         this.stringPainted = stringPainted;
         // The font is set only once because nothing in the render path changes it afterwards.
         progressBar.setFont(this.getContext().getClientConfig().getFont("Normal"));
      }
      
      @Override
      public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int rowIndex, int colIndex)
      {
         LOG.debug("ProgressBarRenderer.getTableCellRendererComponent" +
            " table=" + Integer.toHexString(table.hashCode()) +
            " value=" + value +
            " isSelected=" + isSelected +
            " hasFocus=" + hasFocus +
            " rowIndex=" + rowIndex +
            " colIndex=" + colIndex);
         
         if(value == null)
         {
            return null;
         }
         if(value instanceof NumberInput)
         {
            NumberInput numberInput = (NumberInput)value;
            
            // The minimum comes from the constructor first, then from the cell's minValue, then 0.
            // For example, with no constructor minimum and a cell minimum of 10, the bar starts at
            // 10.
            if(minValue != Integer.MIN_VALUE)
            {
               progressBar.setMinimum(minValue);
            }
            else
            {
               if(numberInput.isSetMinValue())
               {
                  progressBar.setMinimum(numberInput.getMinValue());
               }
               else
               {
                  progressBar.setMinimum(0);
               }
            }
            
            // The maximum follows the same order, with 100 as the default. For example, a cell
            // with no limits maps the value 40 onto a 0 to 100 bar.
            if(maxValue != Integer.MAX_VALUE)
            {
               progressBar.setMaximum(maxValue);
            }
            else
            {
               if(numberInput.isSetMaxValue())
               {
                  progressBar.setMaximum(numberInput.getMaxValue());
               }
               else
               {
                  progressBar.setMaximum(100);
               }
            }
            
            // The bar's model keeps the value inside the range, so 150 on a 0 to 100 bar is drawn
            // as full.
            progressBar.setValue(UnitConversionHelper.getValue(numberInput, definition));
            progressBar.setStringPainted(stringPainted);
            
            if(numberInput.isSetText())
            {
               progressBar.setString(numberInput.getText());
            }
            else
            {
               // With string painting on and a null string, JProgressBar paints its own percentage
               // text.
               progressBar.setString(null);
            }
            
            progressBar.setToolTipText(numberInput.getTooltip());
            // The background is the table's own color, so selection and row colors from
            // RendererBase do not apply to the bar.
            progressBar.setBackground(table.getBackground());
            
            return progressBar;
         }
         else
         {
            // wrong type: reset the progress bar and show nothing
            progressBar.setString(null);
            // Clearing the shared bar keeps this cell's settings from leaking into the next cell
            // that reuses it.
            progressBar.setToolTipText(null);
            progressBar.setStringPainted(false);
            progressBar.setMinimum(0);
            progressBar.setMaximum(1);
            progressBar.setValue(0);
            return null;
         }         
      }
   }
    
   
   /**
    * Specific renderer for NumberInput cells to display a slider.
    */
   public static class SliderRenderer extends RendererBase implements TableCellRenderer
   {
      /**
       * Column definition used to convert each cell value to the slider position.
       */
      private final NumberInput definition;
      
      private int minValue;
      private int maxValue;
      /**
       * Tick spacings in slider units, passed straight to JSlider.
       */
      private int minorTicks;
      private int majorTicks;
      private boolean paintLabels;
      private boolean paintTicks;
      private boolean isInverted;
      private boolean snap;
      
      public SliderRenderer(NumberInput definition, 
            DialogContext context,
            int minValue,
            int maxValue,
            int minorTicks,
            int majorTicks,
            boolean paintLabels,
            boolean paintTicks,
            boolean isInverted,
            boolean snap,
            boolean useColoredRows)
      {
         super(context, useColoredRows);
         this.definition = definition;
         this.minValue = minValue;
         this.maxValue = maxValue;
         this.minorTicks = minorTicks;
         this.majorTicks = majorTicks;
         this.paintLabels = paintLabels;
         this.paintTicks = paintTicks;
         this.isInverted = isInverted;
         this.snap = snap;
      }
      
      @Override
      public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int rowIndex, int colIndex)
      {
         LOG.debug("SliderRenderer.getTableCellRendererComponent" +
            " table=" + Integer.toHexString(table.hashCode()) +
            " value=" + value +
            " isSelected=" + isSelected +
            " hasFocus=" + hasFocus +
            " rowIndex=" + rowIndex +
            " colIndex=" + colIndex);
         
         if(value == null)
         {
            return null;
         }
         
         // Unlike the other renderers, a new slider is built on every call, so none of its
         // settings carry over between cells.
         JSlider slider = new JSlider();
         slider.setFont(this.getContext().getClientConfig().getFont("Normal"));
         slider.setMinimum(minValue);
         slider.setMaximum(maxValue);
         slider.setMinorTickSpacing(minorTicks);
         slider.setMajorTickSpacing(majorTicks);
         slider.setPaintLabels(paintLabels);
         slider.setPaintTicks(paintTicks);
         slider.setInverted(isInverted);
         slider.setSnapToTicks(snap);
         // The slider takes the selection, cell and row colors from RendererBase, unlike the
         // progress bar.
         slider.setBackground(getBackgroundColor(table, value, isSelected, rowIndex));
         slider.setForeground(getForegroundColor(table, value, isSelected, rowIndex));
         
         // A value of another type is logged, and the slider is still returned without a cell
         // value being set.
         if(value instanceof NumberInput)
         {
            NumberInput numberInput = (NumberInput)value;
            slider.setValue(UnitConversionHelper.getValue(numberInput, definition));
            slider.setToolTipText(((NumberInput)value).getTooltip());
         }
         else
         {
            LOG.error("SliderRenderer.getTableCellRendererComponent wrong input type " + value.getClass().getName());
         }
         
         return slider;
      }
   }
   
   /**
    * Simple editor for NumberInput.
    */
   public static class SliderEditor extends AbstractCellEditor implements TableCellEditor
   {
      private static final long serialVersionUID = 1L;
      
      private final NumberInput definition;
      
      /**
       * One slider is reused for every edit; its range and ticks are applied again on each
       * getTableCellEditorComponent call.
       */
      private JSlider slider;
      
      private int minValue;
      private int maxValue;
      private int minorTicks;
      private int majorTicks;
      private boolean paintLabels;
      private boolean paintTicks;
      private boolean isInverted;
      private boolean snap;
      
      private NumberInput editedValue;
      
      public SliderEditor(NumberInput definition,
         int minValue,
         int maxValue,
         int minorTicks,
         int majorTicks,
         boolean paintLabels,
         boolean paintTicks,
         boolean isInverted,
         boolean snap)
      {
         this.definition = definition;
         
         slider = new JSlider();
         
         this.minValue = minValue;
         this.maxValue = maxValue;
         this.minorTicks = minorTicks;
         this.majorTicks = majorTicks;
         this.paintLabels = paintLabels;
         this.paintTicks = paintTicks;
         this.isInverted = isInverted;
         this.snap = snap;
         
         // Releasing the mouse commits the edit, so a drag is stored as soon as it ends. Key
         // presses alone do not commit.
         slider.addMouseListener(new MouseAdapter()
         {
            @Override
            public void mouseReleased(MouseEvent event)
            {
               event.getSource();
               stopCellEditing();
            }
         });
      }
      
      @Override
      public Component getTableCellEditorComponent(JTable table, 
         Object value, boolean isSelected, int rowIndex, int colIndex)
      {
         LOG.debug("SliderEditor.getTableCellEditorComponent" +
            " table=" + Integer.toHexString(table.hashCode()) +
            " value=" + value +
            " isSelected=" + isSelected + 
            " rowIndex=" + rowIndex + 
            " colIndex=" + colIndex);
         
         // All settings are applied again on each edit because the same slider object is shared by
         // every edited cell.
         slider.setMinimum(minValue);
         slider.setMaximum(maxValue);
         slider.setMinorTickSpacing(minorTicks);
         slider.setMajorTickSpacing(majorTicks);
         slider.setPaintLabels(paintLabels);
         slider.setPaintTicks(paintTicks);
         slider.setInverted(isInverted);
         slider.setSnapToTicks(snap);
         slider.setBackground(table.getBackground());

         // Cleared first so an empty cell gets a new NumberInput instead of changing the value
         // from the previous edit.
         editedValue = null;
         if(value != null)
         {
            if(value instanceof NumberInput)
            {
               int intValue = UnitConversionHelper.getValue((NumberInput)value, definition);
               slider.setValue(intValue);
               editedValue = (NumberInput)value;
            }
            else
            {
               LOG.error("SliderEditor.getTableCellRendererComponent wrong input type " + value.getClass().getName());
            }
         }
         else
         {
            // The slider model clamps 0 into the configured range, so with minValue 10 an empty
            // cell starts at 10.
            slider.setValue(0);
         }
         
         return slider;
      }
   
      /**
       * The slider value is always a valid int, so unlike the text editor this never returns null.
       * It writes into editedValue when set and otherwise builds a new NumberInput with the
       * definition's unit.
       */
      @Override
      public Object getCellEditorValue()
      {
         int intValue = slider.getValue();
         if(editedValue != null)
         {
            UnitConversionHelper.setValue(editedValue, definition, intValue);
            return editedValue;
         }
         else
         {
            NumberInput input = new NumberInput();
            input.setUnit(definition.getUnit());
            UnitConversionHelper.setValue(input, definition, intValue);
            return input;
         }
      }
   }
}
