/*
 * Picks a renderer or editor per cell for table columns whose cells hold different input types.
 * Renderer.getCellRenderer and Editor.getCellEditor check the runtime class of a cell value
 * against a fixed sequence of types; the first match builds a new view object from the matching
 * view class, passing along the layout options stored in fields. Null values get the text views.
 * Values with no match are logged and give null. The TableCellRenderer and TableCellEditor methods
 * of both classes only log an error and return null, so a caller must ask getCellRenderer or
 * getCellEditor for each cell and delegate to the returned object. A new renderer or editor is
 * built on every call.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table.view;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays/editors for inputs of mixed type in table cells: a dedicated renderer or editor
 * is chosen depending on the type of each cell value.
 */
public final class MixedInputView {

    private static final Logger LOG = LoggerFactory.getLogger(MixedInputView.class.getName());

    private MixedInputView() {
    }
    
    //--- Renderer -------------------------------------------------------------------------------
    public static class Renderer
        extends RendererBase
        implements TableCellRenderer {
        
        /**
         * Passed only to the StaticBitmapView renderer.
         */
        private DialogLayoutImpl rootDialogLayoutImpl;
        /**
         * Kept here as well as in RendererBase because every delegate renderer built below
         * receives it.
         */
        private final boolean useColoredRows; 
        private final boolean showTextAsTooltip; 
        /**
         * Passed to the BooleanInput, SelectionList and date/time renderers, whose look may depend
         * on editability.
         */
        private final boolean editable;
        /**
         * Passed as the horizontal margin to the renderers that take one; the progress bar and
         * boolean renderers do not receive it.
         */
        private final int horizontalCellSpacing;
        private final int horizontalAlignment;
        private final boolean multiline;
        /**
         * Only the StaticBitmap renderer receives this flag.
         */
        private final boolean hideText;
        /**
         * Chooses between a progress bar and a formatted number for NumberInput cells.
         */
        private final boolean columnProgressBar;
        /**
         * Used only by the progress bar renderer.
         */
        private final boolean stringPainted;

        public Renderer(DialogContext context,
                DialogLayoutImpl rootDialogLayoutImpl,
                boolean useColoredRows, 
                boolean showTextAsTooltip, 
                boolean editable, 
                int horizontalCellSpacing,
                int horizontalAlignment,
                boolean multiline,
                boolean hideText,
                boolean columnProgressBar,
                boolean stringPainted) {
            super(context, useColoredRows);
            this.rootDialogLayoutImpl = rootDialogLayoutImpl;
            this.useColoredRows = useColoredRows;
            this.showTextAsTooltip = showTextAsTooltip;
            this.editable = editable;
            this.horizontalCellSpacing = horizontalCellSpacing;
            this.horizontalAlignment = horizontalAlignment;
            this.multiline = multiline;
            this.hideText = hideText;
            this.columnProgressBar = columnProgressBar;
            this.stringPainted = stringPainted;
        }
        
        /**
         * Builds a renderer for one cell value by testing its class in a fixed order and returning
         * the first match. Example: a NumberInput gives a ProgressBarRenderer when
         * columnProgressBar is true, otherwise an IntegerRenderer with the spacing and alignment
         * settings. A DateInput gives a DateTimeInputView.Renderer in mode 2.
         */
        public TableCellRenderer getCellRenderer(DialogContext context, Object listElement) {

            LOG.debug("Renderer.getCellRenderer value=" + listElement);
            
            // retrieve data object to use 
            if(listElement == null) {
                // A null cell is drawn with the same text renderer as a TextInput, so empty cells
                // still get row colors and tooltip handling.
                return new TextInputView.Renderer(context, 
                        horizontalCellSpacing, 
                        horizontalAlignment, 
                        useColoredRows, 
                        showTextAsTooltip,
                        multiline);
            }
            else {
                // Text, static text and both tree input types all render as plain text.
                if((listElement instanceof TextInput) 
                        || (listElement instanceof StaticText) 
                        || (listElement instanceof TreeInput) 
                        || (listElement instanceof SubTreeInput)) {
                    return new TextInputView.Renderer(context, 
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows, 
                            showTextAsTooltip,
                            multiline);
                }
                else if(listElement instanceof NumberInput) {
                    if(columnProgressBar == true) {
                        // The progress bar receives Integer.MIN_VALUE and Integer.MAX_VALUE as
                        // bounds, along with stringPainted, and no spacing or alignment.
                        NumberInputView.ProgressBarRenderer renderer = 
                                new NumberInputView.ProgressBarRenderer((NumberInput)listElement, 
                                        context, 
                                        Integer.MIN_VALUE, 
                                        Integer.MAX_VALUE, 
                                        stringPainted,
                                        useColoredRows);
                        return renderer;
                    }
                    else {
                        return new NumberInputView.IntegerRenderer((NumberInput)listElement, 
                                context, 
                                horizontalCellSpacing, 
                                horizontalAlignment, 
                                useColoredRows);
                    }
                }
                else if(listElement instanceof FloatInput) {
                    return new FloatInputView.Renderer((FloatInput)listElement, 
                            context, 
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows);
                }
                else if(listElement instanceof DoubleInput) {
                    return new DoubleInputView.Renderer((DoubleInput)listElement, 
                            context, 
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows);
                }
                else if(listElement instanceof BooleanInput) {
                    return new BooleanInputView.Renderer(context, 
                            useColoredRows,
                            editable);
                }
                else if(listElement instanceof SelectionList) {            
                    // handle selection list
                    boolean cellSelectionList = true;
                    // cellSelectionList set to true tells the selection list renderer it is
                    // drawing inside a table cell.
                    return new SelectionListView.Renderer(context, 
                            (SelectionList)listElement, 
                            cellSelectionList, 
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            editable, 
                            useColoredRows);
                }
                else if(listElement instanceof StaticBitmap) {
                    return new StaticBitmapView.Renderer(context, 
                            rootDialogLayoutImpl, 
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows,
                            hideText);
                }
                else if(listElement instanceof TimeInput) {
                    // renderer mode 1: time
                    return new DateTimeInputView.Renderer(context, 
                            1,
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows,
                            editable);
                }
                else if(listElement instanceof DateInput) {
                    // renderer mode 2: date
                    return new DateTimeInputView.Renderer(context, 
                            2,
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows,
                            editable);
                }
                else if(listElement instanceof DateTimeInput) {
                    // renderer mode 3: date and time
                    return new DateTimeInputView.Renderer(context, 
                            3,
                            horizontalCellSpacing, 
                            horizontalAlignment, 
                            useColoredRows,
                            editable);
                }
                else {
                    // The caller receives null for unhandled types and must cope with having no
                    // renderer.
                    LOG.error("Renderer.getTableCellRendererComponent no renderer for type " 
                            + listElement.getClass().getName());
                    return null;
                }
            }
        }

        //--------- methods here should never be called, because a special renderer for each cell is used dependent on the listElement
        @Override
        public Component getTableCellRendererComponent(
            JTable table,
            Object value, 
            boolean isSelected, 
            boolean hasFocus,
            int row, 
            int column) {
            // Logged as an error because reaching this method means a caller used this renderer
            // directly instead of the one returned by getCellRenderer.
            LOG.error("Renderer.getTableCellRendererComponent table=" + Integer.toHexString(table.hashCode()) 
                + " value=" + value
                + " isSelected=" + isSelected 
                + " hasFocus=" + hasFocus 
                + " rowIndex=" + row
                + " colIndex=" + column);
            
            return null;
        }
    }

    //--- Editor -------------------------------------------------------------------------
    public static class Editor
        extends AbstractCellEditor
        implements TableCellEditor {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * Affects only TimeInput and DateInput cells, switching them from a plain editor to a
         * picker.
         */
        private final boolean useDateTimePicker;
        /**
         * Used only for the selection list editor.
         */
        private final int horizontalAlignment;
        /**
         * Passed to the text, number, float and double editors; the other editors are built
         * without it.
         */
        private final boolean autoEdit;
        
        public Editor(boolean useDateTimePicker,
                int horizontalAlignment,
                boolean autoEdit) {
            this.useDateTimePicker = useDateTimePicker;
            this.horizontalAlignment = horizontalAlignment;
            this.autoEdit = autoEdit;
        }

        /**
         * Builds an editor for one cell value by testing its class in a fixed order. StaticText
         * and StaticBitmap get null because static content has no editor. Time and date inputs
         * depend on useDateTimePicker: a DateInput gives a Picker when it is true and an Editor
         * when it is false. A DateTimeInput always gets an Editor.
         */
        public TableCellEditor getCellEditor(Object listElement) {
            
            LOG.debug("Editor.getCellEditor value=" + listElement);
            
            if(listElement == null) {
                // A null cell is edited as text, matching the text renderer that getCellRenderer
                // gives it.
                return new TextInputView.Editor(autoEdit);
            }
            else if((listElement instanceof TextInput) || (listElement instanceof StaticText) || (listElement instanceof StaticBitmap)) {
                if(listElement instanceof TextInput) {
                    return new TextInputView.Editor(autoEdit);
                }
                // static content has no editor
                return null;
            }
            else if(listElement instanceof NumberInput) {
                return new NumberInputView.IntegerEditor((NumberInput)listElement, autoEdit);
            }   
            else if(listElement instanceof FloatInput) {
                return new FloatInputView.Editor((FloatInput)listElement, autoEdit);
            }
            else if(listElement instanceof DoubleInput) {
                return new DoubleInputView.Editor((DoubleInput)listElement, autoEdit);
            }
            else if(listElement instanceof BooleanInput) {
                return new BooleanInputView.Editor();
            }
            else if(listElement instanceof SelectionList) {            
                // handle selection list
                boolean cellSelectionList = true;
                // The selection list editor gets cellSelectionList true, the alignment, and null
                // for its last two arguments.
                return new SelectionListView.Editor((SelectionList)listElement, cellSelectionList, horizontalAlignment, null, null);
            }
            else if((listElement instanceof TimeInput) && (useDateTimePicker == true)) {
                return new DateTimeInputView.Picker((TimeInput)listElement);
            }
            else if(listElement instanceof TimeInput) {
                return new DateTimeInputView.Editor((TimeInput)listElement);
            }
            else if((listElement instanceof DateInput) && (useDateTimePicker == true)) {
                return new DateTimeInputView.Picker((DateInput)listElement);
            }
            else if(listElement instanceof DateInput) {
                return new DateTimeInputView.Editor((DateInput)listElement);
            }
            else if(listElement instanceof DateTimeInput) {
                // There is no picker branch for DateTimeInput, so useDateTimePicker has no effect
                // on it.
                return new DateTimeInputView.Editor((DateTimeInput)listElement);
            }
            // TreeInput and SubTreeInput, which getCellRenderer does handle, also end here, so
            // they are logged and get no editor.
            LOG.error("Editor.getTableCellEditorComponent no editor for type " 
                    + listElement.getClass().getName());
            return null;
        }
        
        //--------- methods here should never be called, because a special editor for each cell is used dependent on the listElement
        @Override
        public Component getTableCellEditorComponent(
                JTable table, 
                Object value, 
                boolean isSelected, 
                int rowIndex, 
                int colIndex) {
            // Logged as an error because editing must go through the editor returned by
            // getCellEditor.
            LOG.error("Editor.getTableCellEditorComponent table=" + Integer.toHexString(table.hashCode()) 
                + " value=" + value
                + " isSelected=" + isSelected 
                + " rowIndex=" + rowIndex 
                + " colIndex=" + colIndex);
            return null;
        }

        @Override
        public Object getCellEditorValue() {
            // Returns null because this class never holds an edited value itself.
            LOG.error("Editor.getCellEditorValue");
            return null;
        }
    }
}
