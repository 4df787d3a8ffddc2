package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.JMultiLineToolTip;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.MixedInputView;

import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table with tooltip support.
 */
public class JTooltipTable extends JTable {

    private static final long serialVersionUID = 1L;
    
    private static final Logger LOG = LoggerFactory.getLogger(JTooltipTable.class.getName());

    private int fixedWidth = 0;

    private boolean selectBeforeEdit = false;

    private DialogContext context = null;

    /**
     * Constructs a table with a row height of 32.
     * @param context - dialog context
     */
	public JTooltipTable(DialogContext context) {
		// The field is set directly, so no resize or repaint is triggered. This is fine because
		// the table is not shown yet.
		this.rowHeight = 32; 
		this.context = context;
	}

	/**
	 * Tooltip width.
	 * @param fixedWidth - fixed tooltip width (no multi-line tooltip if <= 0)
	 */
	public void setFixedWidth(int fixedWidth) {
		this.fixedWidth = fixedWidth;
	}

	/**
	 * Whether a double click selects the cell before editing starts.
	 * @param selectBeforeEdit - true if a double click selects the cell first
	 */
	public void setSelectBeforeEdit(boolean selectBeforeEdit) {
		this.selectBeforeEdit = selectBeforeEdit;
	}


	/**
	 * <br>MT-safety: called only by AWT event thread at runtime.
	 */
    @Override
	public JToolTip createToolTip() {
        //create
        if (fixedWidth <= 0) {
            // A width of zero or less keeps the standard single-line tooltip.
            return super.createToolTip();
        }
        JMultiLineToolTip tooltip = new JMultiLineToolTip();
        tooltip.setFixedWidth(fixedWidth);
        return tooltip;
    }

    /**
     * <br>MT-safety: called only by AWT event thread at runtime.
     */
    @Override
    protected JTableHeader createDefaultTableHeader() {
        //create
        return new TableHeader(this.columnModel);
    }


    /**
     * <br>MT-safety: called only by AWT event thread at runtime.
     */
    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        //get editor for mixed column view
        TableCellEditor columnEditor = super.getCellEditor(row, column);
        // The real editor depends on the cell value, so one column can use a different editor in
        // each row.
        if (columnEditor instanceof MixedInputView.Editor) {
            MixedInputView.Editor mixedEditor = (MixedInputView.Editor) columnEditor;
            // getValueAt takes view indices, the same kind that JTable passes in here.
            Object value = getValueAt(row, column);
            return mixedEditor.getCellEditor(value);
        }

        return columnEditor;
    }

    /**
     * <br>MT-safety: called only by AWT event thread at runtime.
     */
    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        //get renderer for mixed column view
        TableCellRenderer columnRenderer = super.getCellRenderer(row, column);
        if (columnRenderer instanceof MixedInputView.Renderer) {
            MixedInputView.Renderer mixedRenderer = (MixedInputView.Renderer) columnRenderer;
            Object value = getValueAt(row, column);
            return mixedRenderer.getCellRenderer(context, value);
        }
        return columnRenderer;
    }


	/**
	 * Edit start implementation which selects the cell on a double click first.
	 * <br>MT-safety: called only by AWT event thread at runtime.
	 * @see JTable#editCellAt(int, int, EventObject)
	 */
    @Override
	public boolean editCellAt(int row, int column, EventObject e) {
		if (selectBeforeEdit && e != null && e instanceof MouseEvent) {
			MouseEvent me = (MouseEvent) e;
			if (me.getClickCount() == 2) {
				// Only a double click changes the selection first. The modifier keys are passed on
				// so Ctrl and Shift behave as on a normal click.
				changeSelection(row, column, me.isControlDown(), me.isShiftDown());
			}
	    }
		return super.editCellAt(row, column, e);
	}


	/**
	 * Shortcut to cast method for the model.
	 * <br>MT-safety: called only by AWT event thread at runtime.
	 * @return - model instance
	 */
	public TableImplModel getTableImplModel() {
		// Throws ClassCastException if the model is not a TableImplModel.
		return (TableImplModel) this.getModel();
	}


	/**
	 * Additional check for column name to identify and report wrong
	 * column handling.
	 * Can only happen in case of serious programming errors!
	 * @return the TableColumn object for the column with the specified identifier
	 * or an exception in case of an unknown identifier
	 */
	@Override
	public TableColumn getColumn(Object identifier) {
		try {
			return super.getColumn(identifier);
		}
		catch (IllegalArgumentException ex) {
			LOG.error("getColumn can't find column " + identifier);
			// The exception is rethrown, so callers fail as before. Logging only adds the
			// identifier.
			throw ex;
		}
	}

}
