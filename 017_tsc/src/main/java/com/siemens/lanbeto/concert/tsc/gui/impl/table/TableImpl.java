/*
 * Shows server-supplied rows either as a JTreeTable, optionally with a fixed first column, or as
 * an icon list, and lets the user sort, filter, group, resize, hide and fix columns and save named
 * views. loadDialogLayout builds the model, renderers, listeners and key bindings from the Table
 * layout, then applies the stored or default view. loadDialogData later replaces or merges rows
 * from the TableInput, restores the selection and puts the model's full TableInput in place of the
 * received one. saveData writes the selection back as comma-separated names and indices. Views are
 * TableConf objects stored through UserSettingsUtil under the layout's save key, and
 * hiddenConfigurations and selectedConfiguration are shared by the button bar, the popup menus and
 * saveConfiguration. Many operations follow the same order: stop editing, suppress submits, save
 * the selection, rebuild or resort, restore the selection, re-enable submits, then rebuild the
 * tree and align the fixed column's row heights.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.ActionParams;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.buttonbar.ButtonBar;
import com.siemens.lanbeto.concert.tsc.gui.buttonbar.ButtonBarEvent;
import com.siemens.lanbeto.concert.tsc.gui.buttonbar.ButtonBarListenerIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.CtrlMenuItem;
import com.siemens.lanbeto.concert.tsc.gui.helper.DragDropHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.FocusablePopupMenu;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.JScrollableMenu;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.helper.TextFieldMenuItem;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;
import com.siemens.lanbeto.concert.tsc.gui.impl.ButtonImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.filter.FilterDialog;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.filter.TableFilter;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.filter.TableFilterEntry;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.JTooltipTable;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.NamesDialog;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.SortHeaderRenderer;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.TableHeader;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.TableSelection;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.ListModelImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.OrderedListSelectionModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnModelImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnType;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModelRow;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.BooleanInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DateTimeInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DoubleInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.DurationInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.FloatInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.IconView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.MixedInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.NumberInputView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.SelectionListView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.StaticBitmapView;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.TextInputView;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsUtil;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.AutoResizeModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.BooleanInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Column;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ColumnAutoSizeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Columns;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateTimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogDataType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DoubleInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DurationInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FilterConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FloatInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MixedInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.NumberInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.RowMergeTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Table;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConfColumn;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableGridEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TimeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.UtcTime;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DropMode;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.MenuSelectionManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as a selection listener on its own table (rows always, columns only with cell selection)
 * and as a model listener; both are registered in advise and removed in unadvise. Most members
 * assume loadDialogLayout has already created tableModel and that createView has wrapped table and
 * list in scroll panes.
 */
public class TableImpl extends ComponentImpl implements
		ListSelectionListener, TableModelListener {
	private static final Logger LOG = LoggerFactory.getLogger(TableImpl.class.getName());

	/**
	 * Cleared around programmatic resorts and selection restores, so valueChanged, tableChanged
	 * and the double-click handlers do not send submit actions for changes the code makes itself.
	 */
	private boolean submitEnabled = true;
	/**
	 * Null until loadDialogLayout runs with TableInput data. Most methods dereference it without a
	 * check, so they must not run earlier; showIconView checks it because createView calls it
	 * first.
	 */
	private TableImplModel tableModel = null;
	private final ButtonBar buttonBar;
	/**
	 * Main grid. Its JScrollPane is reached everywhere as table.getParent().getParent(), which
	 * relies on createView having wrapped it. A non-null upper-left corner on that scroll pane is
	 * the only marker of an installed fixed column.
	 */
	private final JTreeTable table;
	/**
	 * One-column table placed in the scroll pane's row header while a column is fixed. It is
	 * created once and reconfigured by every install in toggleFixedTable.
	 */
	private final JTooltipTable fixedTable;
	/**
	 * Icon view. When icon view is enabled it shares the table's selection model, and showIconView
	 * makes its scroll pane visible in place of the table's.
	 */
	private final JList list = new JList();
	/**
	 * Both listeners are kept so that toggleFixedTable removes exactly the instances it added when
	 * the fixed column is taken away.
	 */
	private MouseListener fixedTableMouseListener = null;
	private MouseListener fixedTableHeaderMouseListener = null;

	/**
	 * Selection names last written by saveData. A delta refresh compares the incoming selected
	 * names with this value to decide whether the tree must be rebuilt even when no rows arrive.
	 */
	private String lastSelectedNames = "";
	/**
	 * Name of the view applied last, DEFAULT_VIEW for the standard one. saveConfiguration stores
	 * it so that loadConfiguration can select the same button again.
	 */
	private String selectedConfiguration = null;
	/**
	 * Names of views whose buttons updateButtonBar leaves out. The set is loaded from and saved to
	 * the user's stored TableConf as a CSV string.
	 */
	private Set<String> hiddenConfigurations = new HashSet<String>();

	/**
	 * Name given to the synthetic standard view that getTableViews puts first.
	 */
	private static final String DEFAULT_VIEW = "default";


	/**
	 * Creates the button bar and both tables but does not place them; createView builds the layout
	 * and loadDialogLayout supplies the model.
	 */
	public TableImpl(DialogContext context, Table table, String parentId) {
		super(context, "TableImpl", table, parentId);

		buttonBar = new ButtonBar(EnumSet.noneOf(ButtonBar.Option.class),
				context.getCustomerIds());
		this.table = new JTreeTable(context);
		this.fixedTable = new JTooltipTable(context);

		buttonBar.setBorder(BorderFactory.createEmptyBorder(6, 3, 6, 3));
		buttonBar.setOpaque(false);
	}

	/**
	 * Callers pair a false call with a true call around each programmatic selection or sort
	 * change.
	 */
	private void enableSubmit(boolean submitEnable) {
		submitEnabled = submitEnable;
	}

	/**
	 * Stacks the button bar, table and icon list vertically in one panel. The scroll panes are
	 * created here, so every later getParent().getParent() lookup depends on this having run.
	 * showIconView(false) hides the list, so the table shows first.
	 */
	@Override
	public void createView(Component container) {
		LOG.debug("createView");

		JScrollPane tableScrollPane = new JScrollPane(table);
		JScrollPane listScrollPane = new JScrollPane(list);

		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(buttonBar);
		panel.add(tableScrollPane);
		panel.add(listScrollPane);

		showIconView(false);

		create(container, panel, true);
	}

	/**
	 * Gives each column a renderer and, for editable types, an editor chosen by its input type.
	 * The same index i addresses the table model and the column model, so the column model must
	 * still be in model order when this runs. Branch order matters: progress bar and slider are
	 * tested before plain NumberInput, and picker variants before plain time and date. StaticText
	 * and StaticBitmap get renderers only and keep the table's default editor.
	 */
	private void setEditorsAndRenderers() {
		Table tableLayout = (Table) dialogLayout;

		// Colored rows need both the client-wide switch and an explicit layout flag; if the layout
		// flag is unset they stay off.
		boolean useColoredRows = false;
		if (context.getClientConfig().isUseTableColoredRows()
				&& tableLayout.isSetUseColoredRows()) {
			useColoredRows = tableLayout.isUseColoredRows();
		}

		for (int i = 0; i < tableModel.getColumnCount(); ++i) {
			InputType inputType = tableModel.getColumnInputType(i);
			TableColumnType tableColumnType = tableModel.getColumnAt(i);
			TableColumn tableColumn = table.getColumnModel().getColumn(i);
			Column columnLayout = tableColumnType.getLayout();

			// Numeric and date/time types default to right alignment and all others to left; an
			// explicit alignment in the column layout overrides both.
			int horizontalAlignment = JLabel.LEFT;
			if ((inputType instanceof NumberInput)
					|| (inputType instanceof FloatInput)
					|| (inputType instanceof DoubleInput)
					|| (inputType instanceof TimeInput)
					|| (inputType instanceof DateInput)
					|| (inputType instanceof DateTimeInput)) {
				horizontalAlignment = JLabel.RIGHT;
			}
			if (columnLayout.isSetHorizontalAlignment()) {
				horizontalAlignment = convertHorizontalAlignment(columnLayout);
			}

			// Cell padding defaults to 3 pixels unless the column layout sets one.
			int horizontalCellSpacing = 3;
			if (columnLayout.isSetHorizontalCellSpacing()) {
				horizontalCellSpacing = columnLayout.getHorizontalCellSpacing();
			}

			// Columns are read-only by default. This flag only reaches the date/time, boolean,
			// selection-list and mixed renderers.
			boolean editable = false;
			if (columnLayout.isSetEditable()) {
				editable = columnLayout.isEditable();
			}

			boolean showTextAsTooltip = false;
			if (columnLayout.isSetShowTextAsTooltip()) {
				showTextAsTooltip = columnLayout.isShowTextAsTooltip();
			}

			// The range 0..100 applies to progress bar and slider renderers unless the NumberInput
			// supplies its own bounds.
			int minValue = 0;
			int maxValue = 100;
			if (inputType instanceof NumberInput) {
				minValue = InputTypeHelper.getMinValue((NumberInput) inputType);
				maxValue = InputTypeHelper.getMaxValue((NumberInput) inputType);
			}

			boolean stringPainted = false;
			if (columnLayout.isSetStringPainted()) {
				stringPainted = columnLayout.isStringPainted();
			}

			boolean hideText = false;
			if (columnLayout.isSetHideText()) {
				hideText = columnLayout.isHideText();
			}

			// Slider options all default to off or zero unless the column layout sets them.
			int minorTickSpacing = 0;
			int majorTickSpacing = 0;
			boolean paintLabels = false;
			boolean paintTicks = false;
			boolean isInverted = false;
			boolean snapToTicks = false;
			if (columnLayout.isSetMinorTickSpacing()) {
				minorTickSpacing = columnLayout.getMinorTickSpacing();
			}
			if (columnLayout.isSetMajorTickSpacing()) {
				majorTickSpacing = columnLayout.getMajorTickSpacing();
			}
			if (columnLayout.isSetPaintLabels()) {
				paintLabels = columnLayout.isPaintLabels();
			}
			if (columnLayout.isSetPaintTicks()) {
				paintTicks = columnLayout.isPaintTicks();
			}
			if (columnLayout.isSetInverted()) {
				isInverted = columnLayout.isInverted();
			}
			if (columnLayout.isSetSnapToTicks()) {
				snapToTicks = columnLayout.isSnapToTicks();
			}

			// selectionList stays null for non-selection types; isCellSelectionList then decides
			// from the layout alone.
			SelectionList selectionList = null;
			if (inputType instanceof SelectionList) {
				selectionList = (SelectionList) inputType;
			}
			boolean cellSelectionList = SelectionListHelper
					.isCellSelectionList(columnLayout, selectionList);

			boolean useDateTimePicker = tableModel
					.isColumnDateTimePicker(i);
			boolean columnProgressBar = tableModel
					.isColumnProgressBar(i);
			boolean columnSlider = tableModel
					.isColumnSlider(i);

			boolean multiline = (columnLayout.isSetMultiline() && columnLayout
					.isMultiline());

			// The items of a selection list are sorted only when a sort type is configured, and
			// then always ascending.
			SortDirectionEnum selectionListSortDirection = null;
			SortTypeEnum selectionListSortType = null;
			if (columnLayout.isSetSelectionListSortType()) {
				selectionListSortDirection = SortDirectionEnum.ASCENDING;
				selectionListSortType = columnLayout.getSelectionListSortType();
			}

			// autoEdit is a table-wide setting passed to every editor that accepts it.
			boolean autoEdit = false;
			if (tableLayout.isSetAutoEdit()) {
				autoEdit = tableLayout.isAutoEdit();
			}

			// Progress bar columns are display-only: they get a renderer and no editor.
			if ((inputType instanceof NumberInput) && columnProgressBar) {
				tableColumn.setCellRenderer(new NumberInputView.ProgressBarRenderer(
						(NumberInput) inputType, context, minValue, maxValue,
						stringPainted, useColoredRows));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " ProgressBar renderer");
			} else if ((inputType instanceof NumberInput) && columnSlider) {
				tableColumn.setCellRenderer(new NumberInputView.SliderRenderer(
						(NumberInput) inputType, context, minValue, maxValue,
						minorTickSpacing, majorTickSpacing, paintLabels,
						paintTicks, isInverted, snapToTicks, useColoredRows));
				tableColumn.setCellEditor(new NumberInputView.SliderEditor(
						(NumberInput) inputType, minValue, maxValue,
						minorTickSpacing, majorTickSpacing, paintLabels,
						paintTicks, isInverted, snapToTicks));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Slider editor/renderer");
			} else if (inputType instanceof NumberInput) {
				tableColumn.setCellRenderer(new NumberInputView.IntegerRenderer(
						(NumberInput) inputType, context,
						horizontalCellSpacing, horizontalAlignment,
						useColoredRows));
				tableColumn.setCellEditor(new NumberInputView.IntegerEditor(
						(NumberInput) inputType, autoEdit));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Integer editor/renderer");
			} else if (inputType instanceof FloatInput) {
				tableColumn.setCellRenderer(new FloatInputView.Renderer(
						(FloatInput) inputType, context,
						horizontalCellSpacing, horizontalAlignment,
						useColoredRows));
				tableColumn.setCellEditor(new FloatInputView.Editor(
						(FloatInput) inputType, autoEdit));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Float editor/renderer");
			} else if (inputType instanceof DoubleInput) {
				tableColumn.setCellRenderer(new DoubleInputView.Renderer(
						(DoubleInput) inputType, context,
						horizontalCellSpacing, horizontalAlignment,
						useColoredRows));
				tableColumn.setCellEditor(new DoubleInputView.Editor(
						(DoubleInput) inputType, autoEdit));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Double editor/renderer");
			} else if ((inputType instanceof TimeInput) && useDateTimePicker) {
				// The integer passed to DateTimeInputView.Renderer is 1 for TimeInput, 2 for
				// DateInput and 3 for DateTimeInput and UtcTime columns, with or without a picker.
				tableColumn
						.setCellRenderer(new DateTimeInputView.Renderer(context,
								1,
								horizontalCellSpacing, horizontalAlignment,
								useColoredRows, editable));
				tableColumn.setCellEditor(new DateTimeInputView.Picker(inputType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Time picker/renderer");
			} else if (inputType instanceof TimeInput) {
				tableColumn
						.setCellRenderer(new DateTimeInputView.Renderer(context,
								1,
								horizontalCellSpacing, horizontalAlignment,
								useColoredRows, editable));
				tableColumn.setCellEditor(new DateTimeInputView.Editor(inputType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Time editor/renderer");
			} else if (inputType instanceof DurationInput) {
				tableColumn.setCellRenderer(new DurationInputView.Renderer(context,
						horizontalCellSpacing, horizontalAlignment,
						useColoredRows));
				// The duration editor's format falls back to HH:mm when the input type gives none.
				String defaultFormat = "HH:mm";
				if (((DurationInput) inputType).getFormat() != null) {
					defaultFormat = ((DurationInput) inputType).getFormat();
				}
				tableColumn.setCellEditor(new DurationInputView.Editor(autoEdit, defaultFormat));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Duration editor/renderer");
			} else if ((inputType instanceof DateInput) && useDateTimePicker) {
				tableColumn
						.setCellRenderer(new DateTimeInputView.Renderer(context,
								2,
								horizontalCellSpacing, horizontalAlignment,
								useColoredRows, editable));
				tableColumn.setCellEditor(new DateTimeInputView.Picker(inputType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Date picker/renderer");
			} else if (inputType instanceof DateInput) {
				tableColumn
						.setCellRenderer(new DateTimeInputView.Renderer(context,
								2,
								horizontalCellSpacing, horizontalAlignment,
								useColoredRows, editable));
				tableColumn.setCellEditor(new DateTimeInputView.Editor(inputType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Date editor/renderer");
			} else if (inputType instanceof DateTimeInput) {
				tableColumn
						.setCellRenderer(new DateTimeInputView.Renderer(context,
								3,
								horizontalCellSpacing, horizontalAlignment,
								useColoredRows, editable));
				tableColumn.setCellEditor(new DateTimeInputView.Editor(inputType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " DateTime editor/renderer");
			} else if (inputType instanceof UtcTime) {
				tableColumn
						.setCellRenderer(new DateTimeInputView.Renderer(context,
								3,
								horizontalCellSpacing, horizontalAlignment,
								useColoredRows, editable));
				tableColumn.setCellEditor(new DateTimeInputView.Editor(inputType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " DateTime editor/renderer");
			} else if (inputType instanceof BooleanInput) {
				tableColumn.setCellRenderer(new BooleanInputView.Renderer(
						context, useColoredRows, editable));
				tableColumn.setCellEditor(new BooleanInputView.Editor());
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Boolean editor/renderer");
			} else if (inputType instanceof TextInput) {
				// Text inputs never render multiline, whereas StaticText columns below honor the
				// layout's multiline flag.
				tableColumn.setCellRenderer(new TextInputView.Renderer(context,
						horizontalCellSpacing, horizontalAlignment,
						useColoredRows, showTextAsTooltip, false));
				tableColumn.setCellEditor(new TextInputView.Editor(autoEdit));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Text editor/renderer");
			} else if (inputType instanceof SelectionList) {
				tableColumn.setCellRenderer(new SelectionListView.Renderer(
						context, selectionList, cellSelectionList,
						horizontalCellSpacing, horizontalAlignment, editable,
						useColoredRows));
				tableColumn.setCellEditor(new SelectionListView.Editor(
						selectionList, cellSelectionList, horizontalAlignment,
						selectionListSortDirection, selectionListSortType));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " ComboBox editor/renderer");
			} else if (inputType instanceof StaticText) {
				tableColumn.setCellRenderer(new TextInputView.Renderer(context,
						horizontalCellSpacing, horizontalAlignment,
						useColoredRows, showTextAsTooltip, multiline));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Text renderer");
			} else if (inputType instanceof StaticBitmap) {
				tableColumn.setCellRenderer(new StaticBitmapView.Renderer(
						context, getImplRoot(), horizontalCellSpacing,
						horizontalAlignment, useColoredRows, hideText));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Bitmap renderer");
			} else if (inputType instanceof MixedInput) {
				tableColumn.setCellRenderer(new MixedInputView.Renderer(context,
						getImplRoot(), useColoredRows, showTextAsTooltip,
						editable, horizontalCellSpacing, horizontalAlignment,
						multiline, hideText, columnProgressBar, stringPainted));
				tableColumn
						.setCellEditor(new MixedInputView.Editor(
								useDateTimePicker, horizontalAlignment,
								autoEdit));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Mixed renderer");
			} else if ("Treetable".equals(columnLayout.getName())) {
				tableColumn.setCellRenderer(table.getTree());
				tableColumn.setCellEditor(new JTreeTable.TreeTableCellEditor(table));
				LOG.debug("setEditorsAndRenderers column " + i
						+ " Treetable renderer");
			} else if (inputType == null) {
				LOG.error("setEditorsAndRenderers null type column " + i);
			} else {
				LOG.error("setEditorsAndRenderers unknown type column " + i
						+ " type " + inputType.getClass().getName());
			}
		}
	}

	/**
	 * Measures the widest renderer component over every row of the view column colIndex,
	 * optionally including the header, and adds a 4 pixel margin. Example: cells measuring 40 and
	 * 62 with a header of 70 give 66 without the header and 74 with it. Every row's renderer is
	 * asked, so the cost grows with the row count.
	 */
	private int getPreferredWidthForColumn(int colIndex, boolean useHeader) {
		int columnWidth = 0;

		// Find longest cell Text in cell column index
		for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
			// Get cell renderer of current cell
			TableCellRenderer cellRenderer = table.getCellRenderer(rowIndex,
					colIndex);
			// Values are read through the view, so the sort and filter in effect decide which rows
			// are measured.
			Object value = table.getValueAt(rowIndex, colIndex);
			// Get render component for current cell, and return preferred width
			// of component
			Component cellRendererComp = cellRenderer
					.getTableCellRendererComponent(table, value, false, false,
							rowIndex, colIndex);

			// A renderer that returns null does not count toward the width.
			if (cellRendererComp != null) {
				int cellWidth = cellRendererComp.getPreferredSize().width;
				columnWidth = Math.max(columnWidth, cellWidth);
			}
		}

		// Find width of column header
		if (useHeader) {
			TableColumn tableColumn = table.getColumnModel().getColumn(
					colIndex);
			TableCellRenderer headerRenderer = tableColumn
					.getHeaderRenderer();
			// A column without its own header renderer is measured with the header's default
			// renderer, the one set to SortHeaderRenderer in loadDialogLayout.
			if (headerRenderer == null) {
				headerRenderer = table.getTableHeader().getDefaultRenderer();
			}
			Component headerRendererComp = headerRenderer
					.getTableCellRendererComponent(table,
							tableColumn.getHeaderValue(), false, false, 0,
							colIndex);
			int headerWidth = headerRendererComp.getPreferredSize().width;

			columnWidth = Math.max(headerWidth, columnWidth);
		}

		// Adds a fixed 4 pixel margin, so an empty column measured without its header gets a width
		// of 4.
		columnWidth += 4;
		return columnWidth;
	}

	/**
	 * Commits the active cell edit. If the editor rejects its value, the edit is cancelled
	 * instead, so a pending invalid value is dropped rather than blocking the caller. Called
	 * before deletes, inserts, sorts, row rebuilds and data loads.
	 */
	private void stopEditing() {
		LOG.debug("stopEditing");
		if (table.isEditing()) {
			if (table.getCellEditor().stopCellEditing()) {
				// ok
				LOG.debug("stopEditing editing stopped");
			} else {
				// stopping was not successful
				table.getCellEditor().cancelCellEditing();
				LOG.debug("stopEditing editing canceled (stopping was not successful)");
			}
		}
	}

	/**
	 * Asks for confirmation and, on YES, removes the selected rows. The selection is captured
	 * before the dialog opens, so the rows removed are those selected when the action started.
	 */
	private void deleteSelectedRows() {
		stopEditing();
		final int[] selectedRows = table.getSelectedRows();
		if (selectedRows.length > 0) {
			String title = Util.getNlsText("tscclient.title.deleteRows");
			
			String msg = Util.getNlsText("tscclient.msg.sureToDelete", String
					.valueOf(selectedRows.length));
			OperationDialogIF operationDialog = this.getImplRoot()
					.getOperationDialog();
			
			final MessageBoxIF messagebox = Util.showMessageBox(operationDialog,
					MessageBoxIF.IconType.QUESTION,
					MessageBoxIF.ButtonType.YES_NO, msg, title);
			// The rows are deleted only inside this listener once the user answers; any result
			// other than YES leaves them in place.
			messagebox.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent e) {

					if (messagebox.getResult() == MessageBoxIF.ResultType.YES) {
						// The view indices are sorted and removed from the highest down, so
						// earlier removals do not shift the indices still to be removed. Each view
						// index is converted to a model index just before its own removal.
						Arrays.sort(selectedRows);
						for (int i = selectedRows.length - 1; i >= 0; --i) {
							int viewRowIndex = selectedRows[i];
							int rowIndex = table
									.convertRowIndexToModelIndex(viewRowIndex);
							tableModel.removeRow(rowIndex, true);
						}
						// The tree is rebuilt once after all removals rather than once per row.
						rebuildTree();
					}
				}

			});

		}
	}

	/**
	 * Adds an empty row (no XML row) at position -1, the same position argument delta refresh uses
	 * for new rows, then rebuilds the tree.
	 */
	private void insertRow() {
		stopEditing();
		tableModel.addNewRow(null, true, true, -1);
		rebuildTree();
	}

	/**
	 * Builds one checkbox per column the user may toggle: not visibility-locked, visible from the
	 * server and not currently a grouping column. The fixed column's item is checked and disabled.
	 * If no column qualifies, no submenu is added.
	 */
	private void createVisibilityMenu(JPopupMenu popupMenu) {
		Object fixedName = null;
		// The table's grandparent is its JScrollPane, and a non-null upper-left corner means a
		// fixed column is installed.
		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		boolean fixedColumn = tableScrollPane
				.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null;
		if (fixedColumn) {
			fixedName = fixedTable.getColumnModel().getColumn(0).getIdentifier();
		}

		Font font = context.getClientConfig().getFont("Normal");
		JMenu visibilityMenu = new JMenu(Util.getNlsText("tscclient.string.visibility"));
		visibilityMenu.setFont(font);
		
		for (int i = 0; i < tableModel.getColumnCount(); ++i) {
			final TableColumnType column = tableModel.getColumnAt(i);

			if (!column.isVisibilityLock() && column.isServerVisible()
					&& !table.isColumnGrouped(column.getDataName())) {
				// replace for break in 2 lines:
				String text = column.getText().replaceAll("\\\\n", " ");
				// Literal backslash-n sequences in the column text have been replaced by spaces
				// above, so two-line headers read as one line in the menu.
				final JCheckBoxMenuItem visibilityMenuItem = CtrlMenuItem
						.createCheckBoxMenuItem(text);
				visibilityMenuItem.setFont(font);
				visibilityMenuItem.setState(column.isUserVisible());
				// Only the model index is captured. The view index is looked up at click time
				// because columns may have moved since the menu was built.
				final int modelIndex = i;
				visibilityMenuItem.addActionListener(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent event) {
						int viewIndex = table.convertColumnIndexToView(modelIndex);
						TableColumn tableColumn = table.getColumnModel().getColumn(
								viewIndex);
						column.toggleVisibility(tableColumn);
						// The check mark is read back from the column, so it shows what
						// toggleVisibility actually did.
						visibilityMenuItem.setState(column.isUserVisible());
					}
				});

				// Column identifiers are layout names (set in loadDialogLayout), so this finds the
				// item of the column currently shown in the fixed table.
				if (column.getLayoutName().equals(fixedName)) {
					visibilityMenuItem.setEnabled(false);
					visibilityMenuItem.setState(true);
				}

				visibilityMenu.add(visibilityMenuItem);
			}
		}

		if (visibilityMenu.getMenuComponentCount() > 0) {
			popupMenu.add(visibilityMenu);
		}
	}

	/**
	 * Adds the auto-resize toggle, optimal-width actions for one or all columns, and the
	 * fix-column toggle. viewColumnIndex is captured when the menu is built, so the single-column
	 * action sizes whatever column is at that view position when it is clicked.
	 */
	private void createColumnWidthsMenu(JPopupMenu popupMenu, final int viewColumnIndex,
			final TableColumnType tableColumn) {
		popupMenu.addSeparator();

		Font font = context.getClientConfig().getFont("Normal");
		final JCheckBoxMenuItem autoResizeMenuItem = new JCheckBoxMenuItem(
				Util.getNlsText("tscclient.menu.popup.automaticColumnResize"));
		autoResizeMenuItem.setFont(font);
		// The item is checked whenever any auto-resize mode other than OFF is active.
		autoResizeMenuItem.setSelected(table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF);
		autoResizeMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				// Switching auto resize back on uses the layout's mode, or AUTO_RESIZE_ALL_COLUMNS
				// when the layout says OFF, so the toggle never ends up in OFF on the way back.
				// Example: a layout mode of OFF re-enables as all-columns.
				if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
					table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				} else {
					int autoResizeMode = getAutoResizeMode();
					if (autoResizeMode == JTable.AUTO_RESIZE_OFF) {
						autoResizeMode = JTable.AUTO_RESIZE_ALL_COLUMNS;
					}
					table.setAutoResizeMode(autoResizeMode);
				}
			}
		});
		popupMenu.add(autoResizeMenuItem);

		JMenuItem optimalSizeMenuItem = new JMenuItem(
				Util.getNlsText("tscclient.menu.popup.optimalColumnSize"));
		optimalSizeMenuItem.setFont(font);
		optimalSizeMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				// Sizes from cell contents only; the header text is ignored.
				int width = getPreferredWidthForColumn(viewColumnIndex, false);

				TableColumn column = table.getColumnModel().getColumn(viewColumnIndex);
				column.setPreferredWidth(width);
			}
		});
		popupMenu.add(optimalSizeMenuItem);

		JMenuItem optimalSizeCellsMenuItemAll = new JMenuItem(
				Util.getNlsText("tscclient.menu.popup.optimalColumnSizeAll"));
		optimalSizeCellsMenuItemAll.setFont(font);
		optimalSizeCellsMenuItemAll.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				// Auto resize is switched off first; with it on, JTable redistributes widths to
				// fill the viewport, and the measured preferred widths would not take effect as
				// set.
				if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
					table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				}
				for (int i = 0; i < table.getColumnModel().getColumnCount(); ++i) {
					int width = getPreferredWidthForColumn(i, false);

					TableColumn column = table.getColumnModel().getColumn(i);
					column.setPreferredWidth(width);
				}
			}
		});
		popupMenu.add(optimalSizeCellsMenuItemAll);

		JMenuItem optimalSizeHeaderMenuItemAll = new JMenuItem(
				Util.getNlsText("tscclient.menu.popup.optimalColumnSizeAllHeader"));
		optimalSizeHeaderMenuItemAll.setFont(font);
		optimalSizeHeaderMenuItemAll.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF) {
					table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				}
				// Same as the previous action, but each header's width also counts, so no header
				// is narrower than its text.
				for (int i = 0; i < table.getColumnModel().getColumnCount(); ++i) {
					int width = getPreferredWidthForColumn(i, true);

					TableColumn column = table.getColumnModel().getColumn(i);
					column.setPreferredWidth(width);
				}
			}
		});
		popupMenu.add(optimalSizeHeaderMenuItemAll);

		// Fixing a column is offered only for a clicked column, without grouping and without cell
		// selection. toggleFixedTable shares the row selection model only when cell selection is
		// off, and updateGroupVisibility removes a fixed column once grouping starts.
		if  ((tableColumn != null) &&
			 (table.getGroupColumnNames().length == 0) &&
			 (!table.getColumnSelectionAllowed())) {

			JCheckBoxMenuItem fixedColumnMenuItem = new JCheckBoxMenuItem(
					Util.getNlsText("tscclient.menu.popup.fixColumn"));
			fixedColumnMenuItem.setFont(font);
			fixedColumnMenuItem.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent event) {
					toggleFixedTable(tableColumn);
				}
			});

			JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
			boolean fixedColumn = tableScrollPane
					.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null;
			// The check shows whether any column is fixed, not this one; clicking it while a
			// column is fixed removes that fixed column, whichever it is.
			fixedColumnMenuItem.setState(fixedColumn);
			popupMenu.add(fixedColumnMenuItem);
		}
	}

	/**
	 * Offers grouping by the clicked column and removing all grouping. Both are withheld when the
	 * layout locks grouping or in design mode, and grouping is never offered on the treetable
	 * column itself.
	 */
	private void createGroupingMenu(JPopupMenu popupMenu, final TableColumnType tableColumn) {
		popupMenu.addSeparator();
		Font font = context.getClientConfig().getFont("Normal");
		Table tableLayout = (Table) dialogLayout;

		boolean groupingLocked = false;
		if (tableLayout.isSetGroupingLocked()) {
			groupingLocked = tableLayout.isGroupingLocked();
		}

		JMenuItem groupMenuItem = null;
		if ((tableColumn != null) &&
			(!tableColumn.isTreetable()) &&
			(!groupingLocked) &&
			(!context.isDesignMode())) {
			groupMenuItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.group"));
			groupMenuItem.setFont(font);
			groupMenuItem.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent event) {
					// After the group column is added, updateGroupVisibility hides it and shows
					// the treetable column. Row heights are then recomputed for the regrouped
					// rows.
					table.addGroupColumn(tableColumn);
					updateGroupVisibility(null);
					table.adjustRowHeights();
				}
			});
			popupMenu.add(groupMenuItem);
		}

		if ((table.getGroupColumnNames().length > 0) &&
			(!groupingLocked) &&
			(!context.isDesignMode())) {
			JMenuItem ungroupMenuItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.ungroup"));
			ungroupMenuItem.setFont(font);
			ungroupMenuItem.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent event) {
					// The names are read before the reset so that updateGroupVisibility can show
					// those previously hidden grouping columns again.
					String[] groupColumnNames = table.getGroupColumnNames();
					table.resetGrouping();
					updateGroupVisibility(groupColumnNames);
					table.adjustRowHeights();
				}
			});
			popupMenu.add(ungroupMenuItem);
		}
	}

	/**
	 * Expand-all and collapse-all items for body clicks on the treetable column; each passes true
	 * or false to expandCollapseAll.
	 */
	private void createExpandCollapseMenu(JPopupMenu popupMenu) {
		Font font = context.getClientConfig().getFont("Normal");

		JMenuItem expandAllMenuItem = new JMenuItem(Util
				.getNlsText("tscclient.string.expandAll"));
		expandAllMenuItem.setFont(font);
		expandAllMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				table.expandCollapseAll(true);
			}
		});
		popupMenu.add(expandAllMenuItem);

		JMenuItem collapseAllMenuItem = new JMenuItem(Util
				.getNlsText("tscclient.string.collapseAll"));
		collapseAllMenuItem.setFont(font);
		collapseAllMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				table.expandCollapseAll(false);
			}
		});
		popupMenu.add(collapseAllMenuItem);
	}

	/**
	 * Returns views in button order: the synthetic standard view, added only when the layout
	 * defines at least one view, then the layout's views, then the user's saved views. Example:
	 * two layout views and one saved view give four entries, the first named "default". Saved
	 * views are left out without a save key or in design mode.
	 */
	private List<TableConf> getTableViews() {
		List<TableConf> tableConfs = new ArrayList<TableConf>();
		Table tableLayout = (Table) dialogLayout;

		for (int i = 0; i < tableLayout.getTableConf().size(); i++) {
			if (i == 0) {
				TableConf defaultConf = new TableConf();
				defaultConf.setName(DEFAULT_VIEW);
				defaultConf.setText(Util.getNlsText("tscclient.string.standard"));
				tableConfs.add(defaultConf);
			}

			TableConf viewConf = tableLayout.getTableConf().get(i);
			tableConfs.add(viewConf);
		}

		// The stored TableConf's nested list holds the named views; the stored object itself is
		// the last state saved by saveSettings.
		if ((tableLayout.isSetTableConfSaveKey()
				&& tableLayout.getTableConfSaveKey().length() != 0)
				&& (!context.isDesignMode())) {
			String key = tableLayout.getTableConfSaveKey();
			TableConf tableConf = UserSettingsUtil.loadTableConf(context,
					UserSettingsUtil.Type.TABLE, key);
			if (tableConf != null) {
				for (int i = 0; i < tableConf.getTableConf().size(); i++) {
					TableConf viewConf = tableConf.getTableConf().get(i);
					tableConfs.add(viewConf);
				}
			}
		}

		return tableConfs;
	}

	/**
	 * Names of the user's saved views only, in stored order. These are the only views offered for
	 * rename and delete, and the save dialog gets them as existing names.
	 */
	private Set<String> getTableViewCustomNames() {
		Set<String> customNames = new LinkedHashSet<String>();
		Table tableLayout = (Table) dialogLayout;

		if ((tableLayout.isSetTableConfSaveKey()
				&& tableLayout.getTableConfSaveKey().length() != 0)
				&& (!context.isDesignMode())) {
			String key = tableLayout.getTableConfSaveKey();
			TableConf tableConf = UserSettingsUtil.loadTableConf(context,
					UserSettingsUtil.Type.TABLE, key);
			if (tableConf != null) {
				for (int i = 0; i < tableConf.getTableConf().size(); i++) {
					TableConf viewConf = tableConf.getTableConf().get(i);
					customNames.add(viewConf.getName());
				}
			}
		}

		return customNames;
	}

	/**
	 * Adds a separator only after a real menu item. JMenu.getItem returns null when the last
	 * component is not a JMenuItem, such as a separator, so two separators never follow each other
	 * here.
	 */
	private void addSeparator(JMenu menu) {
		if (menu.getItemCount() == 0) return;
		JMenuItem lastComponent = menu.getItem(menu.getItemCount()-1);
		if (lastComponent == null) return;
		menu.addSeparator();
	}

	/**
	 * The header popup's view section: reset to the standard view, switch between table and icon
	 * view, and, with a save key outside design mode, a Views submenu to pick, show or hide, save,
	 * delete and rename views.
	 */
	private void createViewMenu(JPopupMenu popupMenu) {
		popupMenu.addSeparator();

		Font font = context.getClientConfig().getFont("Normal");
		Table tableLayout = (Table) dialogLayout;

		JMenuItem resetMenuItem = new JMenuItem(
						Util.getNlsText("tscclient.menu.popup.reset"));
		resetMenuItem.setFont(font);
		resetMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				loadDefaultConfiguration();
			}
		});
		popupMenu.add(resetMenuItem);

		if (tableLayout.isSetIconViewEnabled()
				&& tableLayout.isIconViewEnabled()) {
			// The table's scroll pane tells which view is active: when it is visible the item
			// offers icon view, otherwise list view and the cell-width submenu.
			Container tableScrollPane = table.getParent().getParent();
			if (tableScrollPane.isVisible()) {
				JMenuItem iconViewMenuItem = new JMenuItem(
						Util.getNlsText("tscclient.menu.popup.iconView"));
				iconViewMenuItem.setFont(font);
				iconViewMenuItem.addActionListener(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent event) {
						showIconView(true);
					}
				});
				popupMenu.add(iconViewMenuItem);
			} else {
				JMenuItem listViewMenuItem = new JMenuItem(
						Util.getNlsText("tscclient.menu.popup.listView"));
				listViewMenuItem.setFont(font);
				listViewMenuItem.addActionListener(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent event) {
						showIconView(false);
					}
				});
				popupMenu.add(listViewMenuItem);

				JMenu cellWidthMenu = new JMenu(
						Util.getNlsText("tscclient.menu.popup.iconCellWidth"));
				cellWidthMenu.setFont(font);
				// Preset icon cell widths. A layout width that is not in the list is added and the
				// list sorted. Example: a layout width of 90 gives 16, 50, 75, 90, 100 and so on,
				// with 90 shown in bold.
				ArrayList<Integer> widths = new ArrayList<Integer>();
				widths.add(16);
				widths.add(50);
				widths.add(75);
				widths.add(100);
				widths.add(125);
				widths.add(150);
				widths.add(200);
				widths.add(250);
				widths.add(300);

				if (tableLayout.isSetIconViewCellWidth()
						&& (!widths.contains(tableLayout.getIconViewCellWidth()))) {
					widths.add(tableLayout.getIconViewCellWidth());
				}
				Collections.sort(widths);

				for (int i = 0; i < widths.size(); ++i) {
					final int width = widths.get(i);
					JCheckBoxMenuItem cellWidthMenuItem = new JCheckBoxMenuItem(
							String.valueOf(width));
					cellWidthMenuItem.setFont(context.getClientConfig().getFont("Normal"));
					// The checked item is the list's current cell width; the bold item is the
					// layout's default width.
					cellWidthMenuItem.setSelected(list.getFixedCellWidth() == width);
					if (tableLayout.isSetIconViewCellWidth()
							&& (tableLayout.getIconViewCellWidth() == width)) {
						cellWidthMenuItem.setFont(context.getClientConfig()
								.getFont("NormalBold"));
					}
					cellWidthMenu.add(cellWidthMenuItem);
					cellWidthMenuItem.addActionListener(new ActionListener() {
						@Override
                        public void actionPerformed(ActionEvent event) {
							list.setFixedCellWidth(width);
						}
					});
				}
				popupMenu.add(cellWidthMenu);
			}
		}

		if (tableLayout.isSetTableConfSaveKey()
				&& tableLayout.getTableConfSaveKey().length() > 0
				&& (!context.isDesignMode())) {
			JMenu viewsMenu = new JMenu(
					Util.getNlsText("tscclient.menu.popup.view"));
			viewsMenu.setFont(font);
			popupMenu.add(viewsMenu);
			List<TableConf> tableConfs = getTableViews();
			final Set<String> customNames = getTableViewCustomNames();
			Set<String> excludeNames = new HashSet<String>();
			LinkedHashMap<String, String> visibilityMap = new LinkedHashMap<String, String>();
			int numberOfStandardViews = 0;
			// First pass: views with text, meaning the standard view and the layout's views. Each
			// is recorded in visibilityMap for the visibility submenu and in excludeNames, so that
			// a saved view cannot take the name or text of one of them.
			for (final TableConf tableConf : tableConfs) {
				if (tableConf.getText() != null) {
					JMenuItem viewMenuItem = new JMenuItem(tableConf.getText());
					viewMenuItem.setFont(font);
					viewMenuItem.addActionListener(new ActionListener() {
						@Override
                        public void actionPerformed(ActionEvent event) {
							buttonBar.setSelectedText(tableConf.getText());
						}
					});
					viewsMenu.add(viewMenuItem);
					visibilityMap.put(tableConf.getName(), tableConf.getText());
					excludeNames.add(tableConf.getName());
					excludeNames.add(tableConf.getText());
					numberOfStandardViews ++;
				}
			}
			// Second pass: views without text are the user's saved views. They are listed by name
			// after a single separator.
			boolean addSeparator = true;
			for (final TableConf tableConf : tableConfs) {
				if (tableConf.getText() == null) {
					if(addSeparator) {
						addSeparator(viewsMenu);
						addSeparator = false;
					}
					JMenuItem viewMenuItem = new JMenuItem(tableConf.getName());
					viewMenuItem.setFont(font);
					viewMenuItem.addActionListener(new ActionListener() {
						@Override
                        public void actionPerformed(ActionEvent event) {
							buttonBar.setSelectedText(tableConf.getName());
						}
					});
					viewsMenu.add(viewMenuItem);
				}
			}

			// Separates the view entries from the visibility, save, delete and rename items.
			addSeparator(viewsMenu);

			// The visibility submenu lists only views with text. A change updates
			// hiddenConfigurations and rebuilds the button bar; it reaches the settings with the
			// next saveConfiguration.
			if (numberOfStandardViews > 0) {
				JMenu viewsVisibilityMenu = new JMenu(
						Util.getNlsText("tscclient.string.visibility"));
				viewsVisibilityMenu.setFont(font);
				viewsMenu.add(viewsVisibilityMenu);
				for (Map.Entry<String, String> entry : visibilityMap.entrySet()) {
					final String name = entry.getKey();
					final JCheckBoxMenuItem visibilityMenuItem =
							CtrlMenuItem.createCheckBoxMenuItem(entry.getValue());
					visibilityMenuItem.setFont(font);
					viewsVisibilityMenu.add(visibilityMenuItem);
					visibilityMenuItem.setSelected(!hiddenConfigurations.contains(name));
					visibilityMenuItem.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							if (visibilityMenuItem.isSelected()) {
								hiddenConfigurations.remove(name);
							} else {
								hiddenConfigurations.add(name);
							}
							// The check state is re-derived from the set, so the item always
							// matches hiddenConfigurations.
							visibilityMenuItem.setSelected(!hiddenConfigurations.contains(name));
							updateButtonBar();
						}
					});
				}
			}

			JMenuItem saveMenuItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.save"));
			saveMenuItem.setFont(font);
			saveMenuItem.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent event) {
					// The dialog receives the saved names and the excluded standard names and
					// texts. Only a non-null newName is saved; the bar is then rebuilt and the new
					// view's button selected.
					NamesDialog.showDialog(NamesDialog.Type.SAVE,
							context.getCustomerIds(),
							SwingUtilities.getRoot(component),
							"tscclient.title.saveView", new NamesDialog.ListenerIF() {
								@Override
                                public void actionPerformed(String newName, String oldName) {
									if (newName != null) {
										saveConfiguration(newName);
										updateButtonBar();
										buttonBar.setSelectedText(newName);
									}
								}
							}, customNames, excludeNames, null);
				}
			});
			viewsMenu.add(saveMenuItem);

			// Delete and rename appear only when at least one saved view exists.
			if (customNames.size() > 0) {
				JMenuItem deleteMenuItem = new JMenuItem(
						Util.getNlsText("tscclient.menu.popup.deleteView"));
				deleteMenuItem.setFont(font);
				deleteMenuItem.addActionListener(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent event) {
						NamesDialog.showDialog(NamesDialog.Type.DELETE,
								context.getCustomerIds(), SwingUtilities.getRoot(component),
								"tscclient.title.deleteView", new NamesDialog.ListenerIF() {
									@Override
                                    public void actionPerformed(String newName, String oldName) {
										onViewDelete(newName);
									}
								}, customNames, excludeNames, null);
					}
				});
				viewsMenu.add(deleteMenuItem);

				JMenuItem renameMenuItem = new JMenuItem(
						Util.getNlsText("tscclient.menu.popup.renameView"));
				renameMenuItem.setFont(font);
				renameMenuItem.addActionListener(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent e) {
						// Called with null, unlike the button popup, which passes the clicked
						// view's name.
						onViewRename(null);
					}
				});
				viewsMenu.add(renameMenuItem);
			}
		}
	}

	/**
	 * Popup for one view button. Saved views (custom) can be renamed or deleted, while standard
	 * views can be hidden. The show-all item, which clears hiddenConfigurations, appears on every
	 * standard view and on saved views only when no standard view is visible. standardViewVisible
	 * is the value updateButtonBar has reached when it builds this popup.
	 */
	private JPopupMenu createViewMenu(boolean custom, boolean standardViewVisible, final String name) {
		JPopupMenu popupMenu = new JPopupMenu();
		if (custom) {
			SyncImageIcon renameIcon = Icons.getInstance().getSyncImageIconRes("ViewEdit_16.png");
			JMenuItem renameItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.renameView"), renameIcon);
			renameItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					onViewRename(name);
				}
			});
			popupMenu.add(renameItem);
			SyncImageIcon deleteIcon = Icons.getInstance().getSyncImageIconRes("ViewDelete_16.png");
			JMenuItem deleteItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.deleteView"), deleteIcon);
			deleteItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					onViewDelete(name);
				}
			});
			popupMenu.add(deleteItem);
		} else {
			SyncImageIcon hideIcon = Icons.getInstance().getSyncImageIconRes("ViewRemove_16.png");
			JMenuItem hideItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.hideView"), hideIcon);
			hideItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					hiddenConfigurations.add(name);
					updateButtonBar();
				}
			});
			popupMenu.add(hideItem);
		}

		if (!custom || !standardViewVisible) {
			SyncImageIcon showIcon = Icons.getInstance().getSyncImageIconRes("ViewAddAll_16.png");
			JMenuItem showItem = new JMenuItem(
					Util.getNlsText("tscclient.menu.popup.showView"), showIcon);
			showItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					hiddenConfigurations.clear();
					updateButtonBar();
				}
			});
			popupMenu.add(showItem);
		}

		return popupMenu;
	}

	/**
	 * Switches between the table and the icon list by toggling their scroll panes' visibility. In
	 * icon view the filter is given the renderer's text column, and in table view null. tableModel
	 * is checked because createView calls this before loadDialogLayout has built it.
	 */
	private void showIconView(boolean show) {
		Container listScrollPane = list.getParent().getParent();
		Container tableScrollPane = table.getParent().getParent();

		String iconViewTextCol = null;
		if (show) {
			tableScrollPane.setVisible(false);
			listScrollPane.setVisible(true);
			if (list.getCellRenderer() instanceof IconView.Renderer) {
				IconView.Renderer renderer =
						(IconView.Renderer) list.getCellRenderer();
				iconViewTextCol = renderer.getTextColName();
			}
		} else {
			listScrollPane.setVisible(false);
			tableScrollPane.setVisible(true);
		}

		if (tableModel != null) {
			TableFilter tableFilter = tableModel.getTableFilter();
			tableFilter.setIconViewTextCol(iconViewTextCol);
		}

		// Both scroll panes sit in the panel built by createView; laying it out again lets the
		// visible one take the space.
		JPanel panel = (JPanel)tableScrollPane.getParent();
		panel.doLayout();
	}

	/**
	 * Insert and delete items for an editable table; nothing is added when the data is marked
	 * read-only. Delete is disabled while no row is selected.
	 */
	private void createTableEditMenu(JPopupMenu popupMenu) {
		TableInput tableData = (TableInput) dialogdataRef;
		if (tableData.isSetReadOnly() && tableData.isReadOnly()) {
			return;
		}

		Font font = context.getClientConfig().getFont("Normal");
		popupMenu.addSeparator();
		JMenuItem insertMenuItem = new JMenuItem(
				Util.getNlsText("tscclient.menu.popup.insert"));
		insertMenuItem.setFont(font);
		insertMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				event.getSource();
				insertRow();
			}
		});
		popupMenu.add(insertMenuItem);

		JMenuItem deleteMenuItem = new JMenuItem(
				Util.getNlsText("tscclient.menu.popup.delete"));
		deleteMenuItem.setFont(font);
		if (table.getSelectedRows().length <= 0) {
			deleteMenuItem.setEnabled(false);
		}
		deleteMenuItem.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent event) {
				event.getSource();
				deleteSelectedRows();
			}
		});
		popupMenu.add(deleteMenuItem);
	}

	/**
	 * Mirrors the buttons named in the layout's comma-separated popupButtonsRef as menu items that
	 * click the real button. Each item copies the button's enabled state and follows it through a
	 * change listener. Names are looked up exactly as split, without trimming; a missing or
	 * non-button reference is logged and skipped.
	 */
	private void createRefButtonsMenu(JPopupMenu popupMenu) {
		Table tableLayout = (Table) dialogLayout;

		popupMenu.addSeparator();
		Font font = context.getClientConfig().getFont("Normal");
		final String[] buttonRefs = tableLayout.getPopupButtonsRef().split(",");
		for (int i = 0; i < buttonRefs.length; ++i) {
			ComponentImpl compImpl = getImplRoot().findComponent(buttonRefs[i]);
			if (compImpl != null) {
				if (compImpl instanceof ButtonImpl) {
					final ButtonImpl button = (ButtonImpl) compImpl;
					String text = button.getButton().getText();
					final JMenuItem buttonMenuItem = new JMenuItem(text);
					buttonMenuItem.setFont(font);
					buttonMenuItem.setEnabled(button.getButton().isEnabled());
					buttonMenuItem.addActionListener(new ActionListener() {
						@Override
                        public void actionPerformed(ActionEvent event) {
							event.getSource();
							button.getButton().doClick();
						}
					});
					button.getButton().addChangeListener(new ChangeListener() {
						@Override
                        public void stateChanged(ChangeEvent e) {
							buttonMenuItem.setEnabled(button.getButton().isEnabled());
						}
					});
					popupMenu.add(buttonMenuItem);
				} else {
					LOG.error("createRefButtonsMenu invalid referenced class "
							+ compImpl.getClass().getName() + " popupButtonsRef= "
							+ buttonRefs[i]);
				}
			} else {
				LOG.error("createRefButtonsMenu invalid popupButtonsRef "
						+ buttonRefs[i]);
			}
		}
	}

	/**
	 * Sets the filter on one column, or clears it when filter is null, then rebuilds the rows and
	 * the tree. The selection is saved before and restored after. The header is repainted so its
	 * filter icon matches.
	 */
	private void applyFilter(String columnName, TableFilterEntry filter) {
		TableFilter tableFilter = tableModel.getTableFilter();
		TableHeader header = (TableHeader) table.getTableHeader();

		if (filter != null) {
			tableFilter.setFilterEntry(columnName, filter);
		} else {
			tableFilter.clearFilter(columnName);
		}

		TableSelection tableSelection = TableSelection.saveSelection(table, tableModel);
		// Rows are rebuilt without keeping the selection here, because the selection saved above
		// is restored only after the tree rebuild.
		refreshRows(false);
		rebuildTree();
		tableSelection.loadSelection(table, tableModel);

		header.repaint();
		tableModel.fireTableChanged();
		table.adjustRowHeights();
	}

	/**
	 * Same sequence as the column filter, driven by the button bar's search text; its duration is
	 * logged at debug level.
	 */
	private void applyFilter(String searchText) {
		long start = System.currentTimeMillis();

		TableFilter tableFilter = tableModel.getTableFilter();
		TableHeader header = (TableHeader) table.getTableHeader();

		tableFilter.setSearchText(searchText);

		TableSelection tableSelection = TableSelection.saveSelection(table, tableModel);
		refreshRows(false);
		rebuildTree();
		tableSelection.loadSelection(table, tableModel);

		header.repaint();
		tableModel.fireTableChanged();
		table.adjustRowHeights();

		long duration = System.currentTimeMillis() - start;
		LOG.debug("applyFilter searchText=" + searchText + " " + duration + "ms");
	}

	/**
	 * Auto-filter items for a header column: reset (only while the column is filtered), a
	 * scrollable list of the column's values for a simple filter, a free-text filter, and the
	 * advanced filter dialog. If the column has no values and no simple filter, only the separator
	 * and possibly the reset item are added.
	 */
	private void createAutoFilterMenu(JPopupMenu popupMenu, final TableColumnType tableColumn) {
		Font font = context.getClientConfig().getFont("Normal");
		boolean addResetMenuItem = false;
		boolean addFilterSubMenu = false;
		TableFilter tableFilter = tableModel.getTableFilter();
		final String columnName = tableColumn.getDataName();

		// reset filter menu entry
		boolean isFiltered = tableFilter.isFiltered(columnName);
		// The reset item is built first but added after the separator, so it appears at the top of
		// the filter section.
		JMenuItem resetMenuItem = null;
		if (isFiltered) {
			String text = Util.getNlsText("tscclient.menu.popup.resetFilter");
			resetMenuItem = new JMenuItem(text);
			resetMenuItem.setFont(font);
			resetMenuItem.addActionListener(new ActionListener() {
				@Override
                public void actionPerformed(ActionEvent event) {
					applyFilter(columnName, null);
				}
			});
			addResetMenuItem = true;
		}

		// filter menu entries
		final SortedMap<String, Integer> valueMaps = tableModel.getValueMap(columnName);
		// A current simple filter value that no row has any more is put into the map with value 0,
		// so the menu can still show it as the selection.
		String simpleFilter = tableFilter.getSimpleFilter(columnName);
		if ((simpleFilter != null) && (!valueMaps.containsKey(simpleFilter))) {
			// add current simple filter
			valueMaps.put(simpleFilter, 0);
		}
		addFilterSubMenu = (valueMaps.size() > 0);

		popupMenu.addSeparator();

		if (addResetMenuItem) {
			popupMenu.add(resetMenuItem);
		}

		if (addFilterSubMenu) {

			final JScrollableMenu simpleFilterMenu = new JScrollableMenu(valueMaps, simpleFilter, font);

			simpleFilterMenu.setFont(font);
			String text = Util.getNlsText("tscclient.menu.popup.setSimpleFilter");
			simpleFilterMenu.setText(text);
			// The filter icon marks which of the three filter kinds is active on this column.
			if (tableFilter.getGuiType(columnName) == TableFilterEntry.FilterType.SIMPLE) {
				simpleFilterMenu.setIcon(SortHeaderRenderer.FILTER);
			}
			simpleFilterMenu.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					String selection = simpleFilterMenu.getCurSel();
					TableFilterEntry filter = TableFilterEntry
							.createSimpleFilter(selection);
					applyFilter(columnName, filter);
				}
			});

			popupMenu.add(simpleFilterMenu);


			text = Util.getNlsText("tscclient.menu.popup.textFilter");
			final TextFieldMenuItem textFilterMenuItem = new TextFieldMenuItem(text, true, font);
			textFilterMenuItem.setFont(font);
			if (tableFilter.getGuiType(columnName) == TableFilterEntry.FilterType.SEARCH_TEXT) {
				textFilterMenuItem.setIcon(SortHeaderRenderer.FILTER);

				TableFilterEntry filterEntry = tableFilter.getFilterEntry(columnName);
				textFilterMenuItem.setText(filterEntry.getSearchText());
			}
			popupMenu.add(textFilterMenuItem);

			textFilterMenuItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					String searchText = textFilterMenuItem.getText();
					// An empty or null text clears the column filter. clearSelectedPath then
					// closes the whole popup after the filter is applied.
					if ((searchText != null) && (searchText.length() > 0)) {
						TableFilterEntry filter = TableFilterEntry.createSearchTextFilter(searchText, false);
						applyFilter(columnName, filter);
					} else {
						applyFilter(columnName, null);
					}
					MenuSelectionManager.defaultManager().clearSelectedPath();
				}
			});

			text = Util.getNlsText("tscclient.menu.popup.setAdvancedFilter");
			final JMenuItem advancedFilterMenu = new JMenuItem(text);
			advancedFilterMenu.setFont(font);
			if (tableFilter.getGuiType(columnName) == TableFilterEntry.FilterType.ADVANCED_OR) {
				advancedFilterMenu.setIcon(SortHeaderRenderer.FILTER);
			}
			popupMenu.add(advancedFilterMenu);
			// Captured when the menu is built and handed to the dialog as the starting entry.
			final TableFilterEntry filterEntry = tableFilter.getFilterEntry(columnName);
			advancedFilterMenu.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FilterDialog.showDialog(context.getCustomerIds(),
							SwingUtilities.getRoot(component),
							new ActionListener() {
								@Override
								public void actionPerformed(ActionEvent e) {
									// The dialog passes the new filter entry as the event source.
									TableFilterEntry filter = (TableFilterEntry) e.getSource();
									applyFilter(columnName, filter);
								}
					}, valueMaps, filterEntry);
				}
			});

		}
	}

	/**
	 * Builds and shows the context menu for header or body clicks, and returns at once unless the
	 * event is the platform's popup trigger, so both press and release handlers can call it. A
	 * null clickedTable, as from the icon list, means no column. Sections are added in order:
	 * expand/collapse for treetable body clicks, the view menu for headers, visibility, widths and
	 * grouping for headers with a save key, edit items, referenced buttons and the TocaMenu for
	 * body clicks, and auto-filter for headers.
	 */
	private void showPopupMenu(boolean headerClicked, MouseEvent event, JTooltipTable clickedTable, int viewColumnIndex) {
		if (!event.isPopupTrigger())
			return;

		final TableColumnType tableColumn;
		if (clickedTable != null) {
			// The clicked view index is converted with the clicked table's own column model, which
			// for the fixed table is its single column.
			int modelColumnIndex = clickedTable.convertColumnIndexToModel(viewColumnIndex);
			tableColumn = tableModel.getColumnAt(modelColumnIndex);
		} else {
			tableColumn = null;
		}

		Table tableLayout = (Table) dialogLayout;
		FocusablePopupMenu popupMenu = new FocusablePopupMenu();

		if ((!headerClicked) && (tableColumn != null) && (tableColumn.isTreetable())) {
			createExpandCollapseMenu(popupMenu);
		}

		if (headerClicked) {
			createViewMenu(popupMenu);
		}

		boolean showConfMenu = (tableLayout.isSetTableConfSaveKey()
				&& tableLayout.getTableConfSaveKey().length() > 0);
		if (showConfMenu) {
			if (headerClicked) {
				createVisibilityMenu(popupMenu);
				createColumnWidthsMenu(popupMenu, viewColumnIndex, tableColumn);
				createGroupingMenu(popupMenu, tableColumn);
			}
		}

		if (tableLayout.isSetEditable() && tableLayout.isEditable()) {
			createTableEditMenu(popupMenu);
		}

		// Counted before the referenced buttons are added; TocaMenu is told whether that section
		// added nothing.
		int itemCount = popupMenu.getComponentCount();
		if (tableLayout.isSetPopupButtonsRef()
				&& tableLayout.getPopupButtonsRef().length() > 0
				&& (!headerClicked)) {
			createRefButtonsMenu(popupMenu);
		}

		if (tableLayout.isSetTocaMenuType()
				&& tableLayout.getTocaMenuType().length() > 0
				&& !headerClicked) {

			TocaMenu tocaMenu = new TocaMenu(table, tableModel, tableLayout,
					getImplRoot().getOperationDialog());
			tocaMenu.createTocaMenu((itemCount == popupMenu.getComponentCount()),
					popupMenu);
		}

		if ((tableColumn != null) && tableColumn.isAutoFilter() && headerClicked) {
			createAutoFilterMenu(popupMenu, tableColumn);
		}

		// Stray separators are removed, and the menu is shown only if anything remains.
		popupMenu = optimizePopupMenu(popupMenu);
		if (popupMenu.getComponentCount() > 0) {
			popupMenu.show(event.getComponent(), event.getX(), event.getY());
		}
	}

	/**
	 * Builds a new menu from the items, dropping a separator that is first, last, or directly
	 * after a kept separator. Example: [sep, A, sep, sep, B, sep] becomes [A, sep, B]. Adding a
	 * component to the new menu takes it out of the old one, which is why the items are read into
	 * an array first.
	 */
	private FocusablePopupMenu optimizePopupMenu(FocusablePopupMenu popupMenu) {
		FocusablePopupMenu optimizedPopupMenu = new FocusablePopupMenu();
		boolean addItem;
		Component lastMenuItem = null;
		Component[] menuItems = popupMenu.getComponents();
		for (int i = 0; i < menuItems.length; i ++) {
			Component menuItem = menuItems[i];
			addItem = true;
			if (menuItem instanceof JPopupMenu.Separator) {
				if (i == 0) {
					// drop separator as first entry
					addItem = false;
				}
				else if (i == menuItems.length-1) {
					// drop separator as last entry
					addItem = false;
				}
				else if (lastMenuItem instanceof JPopupMenu.Separator) {
					// drop double separator
					addItem = false;
				}
			}
			if (LOG.isDebugEnabled()) {
				if (menuItem instanceof JMenuItem) {
					LOG.debug("optimizePopupMenu + " + i + ": " + ((JMenuItem)menuItem).getText() + " addItem=" + addItem);
				} else if (menuItem instanceof JPopupMenu.Separator) {
					LOG.debug("optimizePopupMenu + " + i + ": Separator addItem=" + addItem);
				}
			}
			if (addItem) {
				optimizedPopupMenu.add(menuItem);
				lastMenuItem = menuItem;
			}
		}
		return optimizedPopupMenu;
	}

	/**
	 * Maps the layout's auto-resize mode to the JTable constant. An unset mode or an unmatched
	 * value gives AUTO_RESIZE_ALL_COLUMNS.
	 */
	private int getAutoResizeMode() {
		Table tableLayout = (Table) dialogLayout;
		if (tableLayout.isSetAutoResizeMode()) {
			AutoResizeModeEnum autoResizeMode = tableLayout.getAutoResizeMode();
			if (autoResizeMode == AutoResizeModeEnum.OFF) {
				return JTable.AUTO_RESIZE_OFF;
			} else if (autoResizeMode == AutoResizeModeEnum.NEXT_COLUMN) {
				return JTable.AUTO_RESIZE_NEXT_COLUMN;
			} else if (autoResizeMode == AutoResizeModeEnum.SUBSEQUENT_COLUMNS) {
				return JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS;
			} else if (autoResizeMode == AutoResizeModeEnum.LAST_COLUMN) {
				return JTable.AUTO_RESIZE_LAST_COLUMN;
			} else if (autoResizeMode == AutoResizeModeEnum.ALL_COLUMNS) {
				return JTable.AUTO_RESIZE_ALL_COLUMNS;
			} else {
				return JTable.AUTO_RESIZE_ALL_COLUMNS;
			}
		}
		return JTable.AUTO_RESIZE_ALL_COLUMNS;
	}

	/**
	 * Re-dispatches the event as a press or release with the given modifiers and popup trigger
	 * false, so a right click first selects the row under the pointer the way a left click does.
	 * The new event keeps the original source and position but is dispatched to component.
	 */
	private void simulateMouseEvent(Component component, MouseEvent event, int id, int button) {
		MouseEvent newEvent = new MouseEvent((Component)event.getSource(),
				id,
				event.getWhen(),
				button,
				event.getX(),
				event.getY(),
				event.getClickCount(),
				false);
		component.dispatchEvent(newEvent);
	}

	/**
	 * Builds everything that depends on the layout and the TableInput: model, column and selection
	 * models, renderers, header and body listeners, row height, grid, widths, icon view, clipboard
	 * keys, grouping and drag and drop, then the stored or default view and the button bar. Does
	 * nothing unless the data is a TableInput. Column identifiers are set to layout names before
	 * the view is applied, because views look columns up by those identifiers.
	 */
	@Override
	public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout");
		final Table tableLayout = (Table) dialogLayout;

		if ((dialogdataRef != null) && (dialogdataRef instanceof TableInput)) {
			TableInput tableData = (TableInput) dialogdataRef;

			final TableFilter tableFilter = new TableFilter();
			// The filter and the model refer to each other: the filter is created first and
			// receives the model once the table is set up.
			tableModel = new TableImplModel(tableLayout, tableData, tableFilter);
			TableColumnModel tableColumnModel = new TableColumnModelImpl(table,
					tableModel);
			table.setColumnModel(tableColumnModel);

			// This selection model is later shared with the icon list and with the fixed table,
			// and getSelection casts the table's model back to OrderedListSelectionModel.
			ListSelectionModel listSelectionModel = new OrderedListSelectionModel();
			table.setSelectionModel(listSelectionModel);
			table.setTableModel(getImplRoot(), context, tableModel, table);
			tableFilter.setModel(tableModel);

			if (tableLayout.isSetTableConfSaveKey()
					&& tableLayout.getTableConfSaveKey().length() > 0
					&& (!context.isDesignMode())) {
				// Only the stored column filters are read here; the rest of the stored view is
				// applied by loadConfiguration near the end.
				loadFilterConfiguration(tableLayout.getTableConfSaveKey());
			}

			setEditorsAndRenderers();

			TableHeader header = (TableHeader) table.getTableHeader();

			header.setDefaultRenderer(new SortHeaderRenderer(context));

			// A header click counts on release only if the pointer moved less than 5 pixels since
			// the press, so dragging or resizing a column does not sort it. Where the press is the
			// popup trigger, the menu opens on the press and pressPoint is cleared, so the release
			// does nothing.
			header.addMouseListener(new MouseAdapter() {
				private Point pressPoint = null;

				@Override
                public void mousePressed(MouseEvent event) {
					pressPoint = event.getPoint();
					// where the press is the popup trigger (X11), the header menu opens on it
					if (event.isPopupTrigger()) {
						pressPoint = null;
						columnHeaderClicked(table, event, table.getColumnModel().getColumnIndexAtX(event.getX()));
					}
				}

				@Override
                public void mouseReleased(MouseEvent event) {
					if (pressPoint != null) {
						int distance = (int) event.getPoint().distance(
								pressPoint);

						// Example: a press at (100,5) and a release at (103,7) lie about 3.6
						// apart, truncated to 3, so they count as a click.
						if (distance < 5) {
							TableColumnModel tableColumnModel = table
									.getColumnModel();
							final int viewColumnIndex = tableColumnModel
									.getColumnIndexAtX(event.getX());
							columnHeaderClicked(table, event, viewColumnIndex);
						}
					}
				}
			});

			// A right click with at most one row selected is replayed as a left click, so the row
			// under the pointer is selected before the popup. With several rows selected the
			// selection is kept and the menu acts on all of them. The popup is attempted on both
			// press and release because platforms differ on which one is the trigger.
			table.addMouseListener(new MouseAdapter() {
				@Override
                public void mousePressed(MouseEvent event) {
					if (SwingUtilities.isRightMouseButton(event)
							&& (table.getSelectedRowCount() <= 1)) {
						simulateMouseEvent(table, event, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1_MASK);
					}
					// drop down menu
					TableColumnModel tableColumnModel = table.getColumnModel();
					final int viewColumnIndex = tableColumnModel
							.getColumnIndexAtX(event.getX());
					showPopupMenu(false, event, table, viewColumnIndex);
				}

				@Override
                public void mouseReleased(MouseEvent event) {
					if (SwingUtilities.isRightMouseButton(event)
							&& (table.getSelectedRowCount() <= 1)) {
						simulateMouseEvent(table, event, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1_MASK);
					}
					// drop down menu
					TableColumnModel tableColumnModel = table.getColumnModel();
					final int viewColumnIndex = tableColumnModel
							.getColumnIndexAtX(event.getX());
					showPopupMenu(false, event, table, viewColumnIndex);
				}

				@Override
                public void mouseClicked(MouseEvent event) {
					// A double click submits only on an actual row, with a selection, when the
					// layout asks for it and submits are not suppressed.
					if ((event.getClickCount() == 2)
							&& (table.getSelectedRowCount() > 0)
							&& (table.rowAtPoint(event.getPoint()) != -1)) {
						Table tableLayout = (Table) dialogLayout;
						if (tableLayout.isSetSubmitOnDoubleClick()
								&& tableLayout.isSubmitOnDoubleClick()
								&& submitEnabled) {
							ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
							String actionId = tableLayout.getSubmitOnDoubleClickActionId();
							eventHandler.actionPerformed(eventParam, dialogLayout,
								TableImpl.this, id, actionType, actionId, null,
								null, true, false);
						}
					}
				}
			});

			// A row height of 0 switches to per-row heights; any other value is raised to at least
			// 32. Example: 20 becomes 32 and 40 stays 40.
			if (tableLayout.isSetRowHeight()) {
				if (tableLayout.getRowHeight() == 0) {
					table.setAdjustRowHeights(true);
				} else {
					table.setRowHeight(Math.max(tableLayout.getRowHeight(), 32));
				}
			}

			final int autoResizeMode = getAutoResizeMode();
			table.setAutoResizeMode(autoResizeMode);

			// Colored rows default to no grid lines, while an explicit gridLines setting wins
			// either way. Intercell spacing is 1 pixel in each direction that shows lines and 0
			// otherwise.
			TableGridEnum gridLines = TableGridEnum.BOTH;
			if (tableLayout.isSetUseColoredRows() && tableLayout.isUseColoredRows() &&
					context.getClientConfig().isUseTableColoredRows()) {
				gridLines = TableGridEnum.NONE;
				table.setUseTableColoredRows(context, true);
			}
			if (tableLayout.isSetGridLines()) {
				gridLines = tableLayout.getGridLines();
			}
			if (gridLines == TableGridEnum.NONE) {
				table.setShowGrid(false);
				table.setIntercellSpacing(new Dimension(0, 0));
			} else if (gridLines == TableGridEnum.VERTICAL) {
				table.setShowVerticalLines(true);
				table.setShowHorizontalLines(false);
				table.setIntercellSpacing(new Dimension(1, 0));
			} else if (gridLines == TableGridEnum.HORIZONTAL) {
				table.setShowVerticalLines(false);
				table.setShowHorizontalLines(true);
				table.setIntercellSpacing(new Dimension(0, 1));
			} else if (gridLines == TableGridEnum.BOTH) {
				table.setShowVerticalLines(true);
				table.setShowHorizontalLines(true);
				table.setIntercellSpacing(new Dimension(1, 1));
			}

			table.setGridColor(context.getClientConfig().getTableGridColor());

			// Each column's identifier becomes its layout name, which view switching, the fixed
			// column and table.getColumn rely on. The same index i addresses the column model and
			// the table model. A preferred width in the layout takes priority over auto size,
			// which measures the cells present at this moment.
			for (int i = 0; i < table.getColumnModel().getColumnCount(); ++i) {
				final TableColumn tableColumn = table.getColumnModel().getColumn(i);
				final TableColumnType tableColumntype = tableModel.getColumnAt(i);
				Column colLayout = tableColumntype.getLayout();
				tableColumn.setIdentifier(colLayout.getName());
				if (colLayout.isSetMinimumWidth()) {
					tableColumn.setMinWidth(colLayout.getMinimumWidth());
					LOG.debug("loadDialogLayout setMinWidth=" + colLayout.getMinimumWidth());
				}
				if (colLayout.isSetMaximumWidth()) {
					tableColumn.setMaxWidth(colLayout.getMaximumWidth());
					LOG.debug("loadDialogLayout setMaxWidth=" + colLayout.getMaximumWidth());
				}
				if (colLayout.isSetPreferredWidth()) {
					tableColumn.setPreferredWidth(colLayout.getPreferredWidth());
					LOG.debug("loadDialogLayout setPreferredWidth=" + colLayout.getPreferredWidth());
				} else if (colLayout.isSetAutoSize()) {
					ColumnAutoSizeEnum autoSize = colLayout.getAutoSize();
					if (autoSize == ColumnAutoSizeEnum.CELLS_ONLY) {
						int columnWidth = getPreferredWidthForColumn(i, false);
						tableColumn.setPreferredWidth(columnWidth);
						LOG.debug("loadDialogLayout setPreferredWidth= (cellsOnly)" + columnWidth);
					} else if (autoSize == ColumnAutoSizeEnum.CELLS_AND_HEADER) {
						int columnWidth = getPreferredWidthForColumn(i, true);
						tableColumn.setPreferredWidth(columnWidth);
						LOG.debug("loadDialogLayout setPreferredWidth= (cellsAndHeader)" + columnWidth);
					}
				}
			}


			// This listener is separate from the submit-on-double-click handler above, so with
			// both flags set a double click does both.
			if (tableLayout.isSetDoubleClickDefault() && tableLayout.isDoubleClickDefault()) {
				table.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent ev) {
						if (ev.getClickCount() == 2) {
							doDefaultButtonAction();
						}
					}
				});
			}

			if (tableLayout.isSetTooltipWidth()) {
				int fixedWidth = tableLayout.getTooltipWidth();
				table.setFixedWidth(fixedWidth);
			}

			if (tableLayout.isSetSelectBeforeEdit()) {
				boolean selectBeforeEdit = tableLayout.isSelectBeforeEdit();
				table.setSelectBeforeEdit(selectBeforeEdit);
			}

			if (tableLayout.isSetIconViewEnabled()
					&& tableLayout.isIconViewEnabled()) {

				// The icon text column defaults to the first layout column.
				String iconViewTextCol = tableLayout.getColumn().get(0).getName();
				if (tableLayout.isSetIconViewTextCol()) {
					iconViewTextCol = tableLayout.getIconViewTextCol();
				}

				String iconViewTooltipCol = null;
				if (tableLayout.isSetIconViewTooltipCol()) {
					iconViewTooltipCol = tableLayout.getIconViewTooltipCol();
				}

				String iconViewIconCol = null;
				if (tableLayout.isSetIconViewIconCol()) {
					iconViewIconCol = tableLayout.getIconViewIconCol();
				}

				// Icon cells are 75 pixels wide unless the layout says otherwise; the height is
				// left to the list unless set.
				int iconViewCellWidth = 75;
				if (tableLayout.isSetIconViewCellWidth()) {
					iconViewCellWidth = tableLayout.getIconViewCellWidth();
				}

				if (tableLayout.isSetIconViewCellHeight()) {
					int iconViewCellHeight = tableLayout.getIconViewCellHeight();
					list.setFixedCellHeight(iconViewCellHeight);
				}

				int iconViewLeftCellSpacing = 0;
				if (tableLayout.isSetIconViewLeftCellSpacing()) {
					iconViewLeftCellSpacing = tableLayout.getIconViewLeftCellSpacing();
				}

				int iconViewRightCellSpacing = 0;
				if (tableLayout.isSetIconViewRightCellSpacing()) {
					iconViewRightCellSpacing = tableLayout.getIconViewRightCellSpacing();
				}

				boolean iconViewTextAsTooltip = false;
				if (tableLayout.isSetIconViewTextAsTooltip()) {
					iconViewTextAsTooltip = tableLayout.isIconViewTextAsTooltip();
				}

				Font font = context.getClientConfig().getFont("Normal");
				// HORIZONTAL_WRAP with a visible row count of 0 makes the list wrap its cells into
				// as many rows as the available width requires.
				list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
				list.setVisibleRowCount(0);
				list.setFixedCellWidth(iconViewCellWidth);
				list.setFont(font);
				list.setCellRenderer(new IconView.Renderer(getImplRoot(),
						iconViewTextCol, iconViewTooltipCol, iconViewIconCol,
						iconViewTextAsTooltip, iconViewLeftCellSpacing,
						iconViewRightCellSpacing));

				ListModelImpl listModel = new ListModelImpl(tableModel);
				list.setModel(listModel);
				// The list uses the table's selection model, so both views show the same
				// selection.
				list.setSelectionModel(listSelectionModel);
				updateListHeader();

				list.addMouseListener(new MouseAdapter() {
					@Override
                    public void mouseClicked(MouseEvent event) {
						if ((event.getClickCount() == 2)
								&& tableLayout.isSetSubmitOnDoubleClick()
								&& tableLayout.isSubmitOnDoubleClick()
								&& submitEnabled) {
							ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
							String actionId = tableLayout.getSubmitOnDoubleClickActionId();
		                    eventHandler.actionPerformed(eventParam, dialogLayout,
		                        TableImpl.this, id, actionType, actionId, null,
		                        null, true, false);
						}
					}

					@Override
                    public void mousePressed(MouseEvent event) {
						// The icon list has no columns, so no table is passed and the column index
						// is unused.
						showPopupMenu(false, event, null, 0);
					}

					@Override
                    public void mouseReleased(MouseEvent event) {
						showPopupMenu(false, event, null, 0);
					}
				});

			}

			// Ctrl+X, Ctrl+C and Ctrl+V are bound only while the table has focus and only when the
			// layout gives an action id; each sends a submit with that id.
			if (tableLayout.isSetSubmitOnCutActionId()
					&& tableLayout.getSubmitOnCutActionId().length() > 0) {
				KeyStroke cut = KeyStroke.getKeyStroke(KeyEvent.VK_X,
						ActionEvent.CTRL_MASK, false);
				table.registerKeyboardAction(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent e) {
						LOG.debug("loadDialogLayout Cut");
						ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;
						String actionId = tableLayout.getSubmitOnCutActionId();
						eventHandler.actionPerformed(eventParam, tableLayout,
								TableImpl.this, id, actionType, actionId, null, null,
								false, false);
					}
				}, "Cut", cut, JComponent.WHEN_FOCUSED);
			}

			if (tableLayout.isSetSubmitOnCopyActionId()
					&& tableLayout.getSubmitOnCopyActionId().length() > 0) {
				KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C,
						ActionEvent.CTRL_MASK, false);
				table.registerKeyboardAction(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent e) {
						LOG.debug("loadDialogLayout Copy");
						ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;
						String actionId = tableLayout.getSubmitOnCopyActionId();
						eventHandler.actionPerformed(eventParam, tableLayout,
								TableImpl.this, id, actionType, actionId, null, null,
								false, false);
					}
				}, "Copy", copy, JComponent.WHEN_FOCUSED);
			}

			if (tableLayout.isSetSubmitOnPasteActionId()
					&& tableLayout.getSubmitOnPasteActionId().length() > 0) {
				// The paste submit carries the layout's clipboard type, when set, in ActionParams.
				final ActionParams actionParams = new ActionParams();

				if (tableLayout.isSetSubmitOnPasteClipboardType()) {
					// copy ClipboardType to parameter argument list
					actionParams.setClipboardType(tableLayout
							.getSubmitOnPasteClipboardType());
				}
				KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V,
						ActionEvent.CTRL_MASK, false);
				table.registerKeyboardAction(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent e) {
						LOG.debug("loadDialogLayout Paste");
						ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_CLIPBOARD;
						String actionId = tableLayout.getSubmitOnPasteActionId();
						eventHandler.actionPerformed(eventParam, tableLayout,
								TableImpl.this, id, actionType, actionId,
								actionParams, null, false, false);
					}
				}, "Paste", paste, JComponent.WHEN_FOCUSED);
			}

			// Initial grouping from the layout; a stored view applied below may replace it.
			if (tableLayout.isSetGroupingColumns()
					&& tableLayout.getGroupingColumns().length() > 0) {
				String[] groupColumnNames = StringUtil
						.parseCSVString(tableLayout.getGroupingColumns());
				table.setGroupColumnNames(groupColumnNames);
			}

			if (tableLayout.isSetGroupingExpandLevels()) {
				int expandLevels = tableLayout.getGroupingExpandLevels();
				table.setExpandLevels(expandLevels);
			}

			if (tableLayout.isSetCellSelection()) {
				table.setColumnSelectionAllowed(tableLayout.isCellSelection());
			}

			// The transfer handler is installed whether or not dragging is enabled; it also
			// receives the drop action id and the allowed drop sources. Drop mode ON targets
			// existing rows.
			boolean drag = tableLayout.isSetDrag() && tableLayout.isDrag();
			table.setTransferHandler(new DragDropHandler(this, drag,
					tableLayout.getDropActionId(),
					tableLayout.getAllowedDropSources()));
			table.setDragEnabled(drag);
			table.setFillsViewportHeight(true);
			table.setDropMode(DropMode.ON);
			TableKeys.installKeyBindings(table);

			// Order matters: the view is loaded first, since it may change grouping and columns,
			// then override filters go on top, the button bar is rebuilt and set to the loaded
			// view, and only then are group and server visibility applied and the rows rebuilt.
			String selectedConfigurationText = loadConfiguration();

			loadOverrideConfiguration();
			updateButtonBar();
			buttonBar.setSelectedText(selectedConfigurationText);
			updateGroupVisibility(null);
			updateColumnVisibility();
			tableModel.rebuildRows();

			// View buttons load a view on selection; the add button, identified by its AddView id,
			// opens the save dialog.
			buttonBar.addButtonBarListener(new ButtonBarListenerIF() {
				@Override
				public void onEvent(ButtonBarEvent event) {
					if (event.isTypeSelected()) {
						TableImpl.this.onViewSelected();
					} else if (event.isTypeClicked() && "AddView".equals(event.getId())) {
						TableImpl.this.onViewAdd();
					}
				}
			});
		}
	}

	/**
	 * Gives the icon list a header rendered like the table header for the icon text column, so the
	 * list can be sorted by that column. Returns quietly when the column is not found. Called
	 * after sorts and refreshes to redraw the sort indicator; each call makes a new header
	 * component with its own listener.
	 */
	private void updateListHeader() {
		Table tableLayout = (Table) dialogLayout;

		String iconViewTextCol = tableLayout.getIconViewTextCol();
		final int modelColumnIndex = tableModel.findColumnByDataName(iconViewTextCol);
		if (modelColumnIndex < 0) return; // not found

		final int viewColumnIndex = table.convertColumnIndexToView(modelColumnIndex);

		Component listHeader = new SortHeaderRenderer(context)
				.getTableCellRendererComponent(table, "headerRenderer",
						false, false, 0, viewColumnIndex);

		JScrollPane listScrollPane = (JScrollPane)list.getParent().getParent();
		listScrollPane.setColumnHeaderView(listHeader);

		listHeader.addMouseListener(new MouseAdapter() {
			@Override
            public void mousePressed(MouseEvent event) {
				if (event.isPopupTrigger()) {
					showPopupMenu(true, event, null, viewColumnIndex);
				}
			}

			@Override
            public void mouseReleased(MouseEvent event) {
				TableColumnType tableColumn = tableModel.getColumnAt(modelColumnIndex);
				// A popup-trigger release opens the header menu; otherwise the release sorts by
				// the icon text column. As in the table header, the Shift state is passed on to
				// toggleSort.
				if (event.isPopupTrigger()) {
					showPopupMenu(true, event, null, viewColumnIndex);
				} else if (tableColumn.isSortable()) {
					stopEditing();
					enableSubmit(false);
					TableSelection tableSelection = TableSelection.saveSelection(table, tableModel);
					int shift = event.getModifiers() & MouseEvent.SHIFT_MASK;
					tableModel.toggleSort(modelColumnIndex, shift != 0);
					tableSelection.loadSelection(table, tableModel);
					enableSubmit(true);
					adjustRowHeightsOfFixedColumn();
					updateListHeader();
				}
			}
		});
	}

	/**
	 * Returns the view index of the column whose edge lies within 3 pixels of the point, or -1
	 * inside a header away from the edges. Near a left edge it returns the previous column, which
	 * for the first column is -1. Example: a header at x=100, width 100, shrinks to x=103, width
	 * 94. At x=198 it is outside, past the midpoint 150, so this column is returned; at x=101 the
	 * previous one is.
	 */
	private int getResizingColumn(TableHeader header, Point point) {

		int column = header.columnAtPoint(point);
		if (column == -1) {
			return -1;
		}
		Rectangle r = header.getHeaderRect(column);
		r.grow(-3, 0);
		if (r.contains(point)) {
			return -1;
		}
		int midPoint = r.x + r.width / 2;
		int columnIndex;
		if (point.x < midPoint) {
			columnIndex = column - 1;
		} else {
			columnIndex = column;
		}
		return columnIndex;
	}

	/**
	 * Handles a header click on the main or the fixed table. A popup trigger opens the header
	 * menu, a double click near an edge sizes that column to its cells, and a single click at
	 * least 3 pixels inside the header toggles sorting unless the column is sort-locked or not
	 * sortable. The treetable column sorts the tree instead of the rows.
	 */
	private void columnHeaderClicked(final JTooltipTable clickedTable, MouseEvent event, int viewColumnIndex) {
		int colIndex = clickedTable.convertColumnIndexToModel(viewColumnIndex);
		final TableColumnType tableColumn = tableModel.getColumnAt(colIndex);
		if (event.isPopupTrigger()) {
			showPopupMenu(true, event, clickedTable, viewColumnIndex);
		} else {
			// toggle sorting
			Point point = event.getPoint();
			TableHeader header = (TableHeader) clickedTable.getTableHeader();
			// detect double click
			if (event.getClickCount() == 2) {
				int resizingColumnIndex = getResizingColumn(header, point);
				if (resizingColumnIndex >= 0) {
					int width = getPreferredWidthForColumn(resizingColumnIndex, false);

					TableColumn column = clickedTable.getColumnModel().getColumn(resizingColumnIndex);
					column.setPreferredWidth(width);
				}
			} else {
				// click not between headers
				// toggle header sort
				int column = header.columnAtPoint(point);
				Rectangle headerRectangle = header.getHeaderRect(column);
				headerRectangle.grow(-3, 0);
				if (headerRectangle.contains(point)) {
					if ((!tableColumn.isSortLock()) && (tableColumn.isSortable())) {
						stopEditing();
						// Submits are suppressed and the selection is saved around the sort, so
						// restoring the selection does not send a submit.
						enableSubmit(false);
						TableSelection tableSelection = TableSelection
								.saveSelection(table, tableModel);
						if (tableColumn.isTreetable()) {
							table.toggleTreetableSort();
							rebuildTree();
							// After a treetable sort, a collapsed tree additionally gets an
							// explicit table-changed event.
							if (table.isCollapsed()) {
								tableModel.fireTableChanged();
							}
						} else {
							int shift = event.getModifiers()
									& MouseEvent.SHIFT_MASK;
							tableModel.toggleSort(colIndex, shift != 0);
							rebuildTree();
						}
						tableSelection.loadSelection(table, tableModel);
						enableSubmit(true);
						updateListHeader();
						JScrollPane tableScrollPane = (JScrollPane) clickedTable
								.getParent().getParent();
						TableHeader fixedTableHeader = (TableHeader) tableScrollPane
								.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);
						// With a fixed column both headers are repainted, so their sort indicators
						// stay in step.
						if (fixedTableHeader != null) {
							table.getTableHeader().repaint();
							fixedTableHeader.repaint();
						}
					}
				}
			}
		}
	}

	/**
	 * Debug only: logs the minimum, maximum, preferred and actual width of every view column.
	 */
	private void logColumnWidths(String prefix) {
		if (LOG.isDebugEnabled()) {
			int columnCount = table.getColumnCount();
			for (int i = 0; i < columnCount; ++i) {
				TableColumn column = table.getColumnModel().getColumn(i);
				LOG.debug(prefix+" column #" + i +
						" min=" + column.getMinWidth() +
						" max=" + column.getMaxWidth() +
						" pre=" + column.getPreferredWidth() +
						" act=" + column.getWidth());
			}
		}
	}

	/**
	 * Replaces all rows with those of newTableData, passing each row's position in the data as its
	 * index.
	 */
	private void refreshTableFull(TableData newTableData) {
		LOG.debug("refreshTableFull");
		tableModel.removeAllRows();
		for (int i = 0; i < newTableData.getRow().size(); ++i) {
			Row xmlRow = newTableData.getRow().get(i);
			tableModel.addNewRow(xmlRow, true, false, i);
		}
	}

	/**
	 * Merges named rows. CREATE_OR_UPDATE adds or updates by name, DELETE removes by name and
	 * warns if the name is absent, and DELETE_ALL clears the table at that point, so later entries
	 * apply to the emptied table. Rows without a name or merge type are logged and skipped.
	 * Afterwards a positive maximum row count removes rows from the front until that many remain.
	 * Example: a maximum of 100 with 103 rows removes the first three.
	 */
	private void refreshTableDelta(TableData newTableData, int deltaRefreshMaxRowCount) {
		LOG.debug("refreshTableDelta");
		for (int i = 0; i < newTableData.getRow().size(); ++i) {
			Row xmlRow = newTableData.getRow().get(i);
			String name = xmlRow.getName();
			if ((name != null) && (name.length() > 0)) {
				if (xmlRow.isSetMergeType()) {
					RowMergeTypeEnum mergeType = xmlRow.getMergeType();
					if (mergeType == RowMergeTypeEnum.CREATE_OR_UPDATE) {
						TableImplModelRow row = tableModel.getRowByName(name);
						if (row == null) {
							tableModel.addNewRow(xmlRow, true, false, -1);
						} else {
							tableModel.updateRow(row, xmlRow, true, false);
						}
					} else if (mergeType == RowMergeTypeEnum.DELETE) {
						TableImplModelRow row = tableModel.getRowByName(name);
						if (row != null) {
							tableModel.deleteRow(row);
						} else {
							LOG.warn("refreshTableDelta row not found name="
									+ name + " at row " + i);
						}
					} else if (mergeType == RowMergeTypeEnum.DELETE_ALL) {
						tableModel.removeAllRows();
					} else {
						LOG.error("refreshTableDelta wrong merge type "
								+ xmlRow.getMergeType() + " at row " + i);
					}
				} else {
					LOG.error("refreshTableDelta missing merge type at row "
							+ i);
				}
			} else {
				LOG.error("refreshTableDelta missing name of row " + i);
			}
		}
		if (deltaRefreshMaxRowCount > 0) {
			while (tableModel.getRowCount() > deltaRefreshMaxRowCount) {
				TableImplModelRow row = tableModel.getFirstRow();
				if (row != null) {
					tableModel.deleteRow(row);
				}
			}
		}
	}

	/**
	 * Applies new server data. On the first update rows are not reloaded here; on later ones,
	 * dynamic selection lists and column attributes are refreshed and rows are replaced or merged.
	 * The selection is restored from the names or indices sent, or else from the previous
	 * selection. The parent's data list then receives the model's full TableInput. Anchor and lead
	 * are restored only if the same rows end up selected.
	 */
	@Override
	public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
		LOG.debug("loadDialogData firstUpdate=" + firstUpdate);

		// Save anchor selection index and lead selection index
		int anchorIndex = table.getSelectionModel().getAnchorSelectionIndex();
		// Anchor, lead and the selected indices are recorded before anything changes; anchor and
		// lead are put back at the end only when the resulting selected indices match these.
		int leadIndex = table.getSelectionModel().getLeadSelectionIndex();
		StringBuffer oldSelectedIndices = new StringBuffer();
		getSelection(new StringBuffer(), oldSelectedIndices);

		stopEditing();
		boolean rebuildTree = true;

		if ((dialogdataRef != null) && (dialogdataRef instanceof TableInput)) {
			TableInput tableData = (TableInput) dialogdataRef;

			String selectedIndices = "";
			if (tableData.isSetSelectedIndices()) {
				selectedIndices = tableData.getSelectedIndices();
			}
			String selectedNames = "";
			if (tableData.isSetSelectedNames()) {
				selectedNames = tableData.getSelectedNames();
			}

			TableSelection tableSelection = TableSelection.saveSelection(table, tableModel);
			// A delta refresh merges rows by name instead of replacing all of them; a positive
			// maximum row count then trims the oldest rows.
			boolean deltaRefresh = tableData.isSetDeltaRefresh() && tableData.isDeltaRefresh();

			int deltaRefreshMaxRowCount = -1;
			if (tableData.isSetDeltaRefreshMaxRowCount()) {
				deltaRefreshMaxRowCount = tableData.getDeltaRefreshMaxRowCount();
			}

			if (firstUpdate) {
				LOG.debug("loadDialogData init");
			} else {
				LOG.debug("loadDialogData refresh");
				updateDynamicColumnRenderers();
				updateColumnVisibility();

				// Without a server-sent selection, the names saved from the current selection are
				// used, so a refresh keeps what the user had selected.
				if ((selectedIndices.length() == 0) && (selectedNames.length() == 0)) {
					selectedNames = tableSelection.getSelectedRows();
				}
				LOG.debug("loadDialogData saved selection selectedNames=" + selectedNames +
						" selectedIndices=" + selectedIndices);

				// A full refresh replaces every row and always ends with a tree rebuild.
				if (!deltaRefresh) {
					// refresh full table
					refreshTableFull(tableData.getTableData());
				} else {
					// table update
					if (selectedIndices.length() > 0) {
						LOG.error("loadDialogData selectedIndices is not allowed for delta refresh");
						selectedIndices = "";
					}
					refreshTableDelta(tableData.getTableData(), deltaRefreshMaxRowCount);
					// After a delta, the tree is rebuilt only if rows arrived or the requested
					// selection differs from the last saved one; an empty delta with an unchanged
					// selection skips the rebuild.
					rebuildTree = (tableData.getTableData().getRow().size() > 0) ||
						(!selectedNames.equals(lastSelectedNames));
				}
			}

			if (tableData.isSetTooltip()) {
				table.setToolTipText(tableData.getTooltip());
			}

			boolean singleSelection = true;
			if (tableData.isSetSingleSelection()) {
				singleSelection = tableData.isSingleSelection();
			}

			// Cell selection forces single selection even when the data allows multiple rows.
			if (singleSelection || table.getColumnSelectionAllowed()) {
				table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			} else {
				table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			}

			// The model's TableInput replaces the received object in the parent's content list and
			// becomes dialogdataRef, so saveData writes the selection into it. The received
			// object's flags, user fields, delta settings and columns are copied onto it.
			Object parentDialogData = getImplRoot().findParent(dialogdataRef);
			if (parentDialogData instanceof DialogDataType) {
				int index = ((DialogDataType) parentDialogData).getContent()
						.indexOf(dialogdataRef);
				if (index != -1) {
					// update TableInput instance in parent list
					TableInput fullTableData = tableModel.getTableData();
					((DialogDataType) parentDialogData).getContent().set(index,
							fullTableData);
					// copy table data attributes to full table data
					copyTableDataAttributes((TableInput) dialogdataRef,
							fullTableData);
					dialogdataRef = fullTableData;
				} else {
					LOG.error("loadDialogData missing dialog data "
							+ dialogdataRef);
				}
			} else {
				LOG
						.error("loadDialogData invalid dialog data parent "
								+ parentDialogData);
			}

			// gray background when readonly:
			if (tableData.isSetReadOnly()
					&& tableData.isReadOnly()) {
				// A read-only table gets the panel background; the viewport is given the same
				// color below, so the area under the last row matches.
				Color color = (Color) (UIManager.get("Panel.background"));
				table.setBackground(color);
			} else {
				Color color = (Color) (UIManager.get("Table.background"));
				table.setBackground(color);
			}

			// set viewport background
			if (table.getParent() instanceof JViewport) {
				JViewport viewport = (JViewport)table.getParent();
				Color color = table.getBackground();
				viewport.setBackground(color);
			}

			// With active sort columns the rows are resorted; otherwise a table-changed event is
			// fired directly.
			if (tableModel.getSortColumns().size() > 0) {
				tableModel.resort();
			} else {
				tableModel.fireTableChanged();
			}
			if (rebuildTree) {
				rebuildTree();
			}

			table.adjustRowHeights();
			// Saved expansion states are restored only on the first update.
			if (firstUpdate) {
				table.restoreExpansionStates();
			}
			// The selection is set after rows and tree are final, because row names are resolved
			// to view indices through findIndexOfRow.
			setSelection(selectedNames, selectedIndices);
			// Without cell selection the saved column selection is restored; with it, setSelection
			// already selects columns from the rowName.colName entries.
			if (!table.getColumnSelectionAllowed()) {
				tableSelection.loadColumnSelection(table, tableModel);
			}

			// The cell rectangle is in table coordinates, and subtracting the view position makes
			// it relative to the viewport, as JViewport.scrollRectToVisible expects. Example: a
			// row at y=400 with the view at y=300 becomes y=100. A row name that is not found
			// causes no scroll.
			if (tableData.isSetScrollToVisible()
					&& tableData.getScrollToVisible().length() > 0) {
				JViewport viewport = (JViewport)table.getParent();
				String visibleRowName = tableData.getScrollToVisible();
				int visibleViewRowIndex = table.findIndexOfRow(visibleRowName);
				if (visibleViewRowIndex != -1) {
					final Rectangle rect = table.getCellRect(visibleViewRowIndex, 0, true);
					final Point pt = viewport.getViewPosition();
					rect.setLocation(rect.x - pt.x, rect.y - pt.y);
					viewport.scrollRectToVisible(rect);
				}
			}
			
		}

		logColumnWidths("loadDialogData");

		// Dependent controls are enabled only while at least one row is selected.
		setEnabledFromGui(table.getSelectedRowCount() > 0);

		updateListHeader();

		// Update selection index
		StringBuffer newSelectedIndices = new StringBuffer();
		getSelection(new StringBuffer(), newSelectedIndices);
		if (newSelectedIndices.toString().equals(oldSelectedIndices.toString())) {
			LOG.debug("loadDialogData restore anchor selectedIndices" + newSelectedIndices
					+ " anchorIndex=" + anchorIndex
					+ " leadIndex=" + leadIndex);
			table.getSelectionModel().setAnchorSelectionIndex(anchorIndex);
			table.getSelectionModel().setLeadSelectionIndex(leadIndex);
		}
	}

	/**
	 * Clears and rebuilds the selection. With cell selection, each comma-separated entry must be
	 * rowName.colName, split at its single dot, and selects that row and column; other entries and
	 * unknown rows are skipped. Otherwise rows are selected by name and then by original index,
	 * both adding to the same selection. Example: names "r1,r3" and indices "0" select r1, r3 and
	 * the row originally at position 0.
	 */
	private void setSelection(String selectedNames, String selectedIndices) {
		table.clearSelection();
		ListSelectionModel listSelectionModel = table.getSelectionModel();

		if (table.getColumnSelectionAllowed()) {
			String[] selectedNamesArray = selectedNames.split(",");
			List<String> selectedNamesList = Arrays.asList(selectedNamesArray);
			for (String selectedName : selectedNamesList) {
				String[] parts = selectedName.split("\\.");
				if (parts.length == 2) {
					String rowName = parts[0];
					String colName = parts[1];
					int viewRowIndex = table.findIndexOfRow(rowName);
					if (viewRowIndex != -1) {
						listSelectionModel.addSelectionInterval(viewRowIndex, viewRowIndex);

						int modelColumnIndex = tableModel.findColumnByDataName(colName);
						if (modelColumnIndex != -1) {
							int viewColumnIndex = table.convertColumnIndexToView(modelColumnIndex);
							table.addColumnSelectionInterval(viewColumnIndex, viewColumnIndex);
							if (LOG.isDebugEnabled()) {
								LOG.debug("setSelection selected rowName=" + rowName +
										" colName=" + colName);
							}
						}
					}
				}
			}
		} else {
			if ((selectedNames != null) && (selectedNames.length() > 0)) {
				String[] selectedNamesArray = selectedNames.split(",");
				List<String> selectedNamesList = Arrays.asList(selectedNamesArray);
				for (String selectedName : selectedNamesList) {
					int viewRowIndex = table.findIndexOfRow(selectedName);
					if (viewRowIndex != -1) {
						listSelectionModel.addSelectionInterval(viewRowIndex, viewRowIndex);
						if (LOG.isDebugEnabled()) {
							LOG.debug("setSelection selected row name " + selectedName);
						}
					}
				}
			}
			if ((selectedIndices != null) && (selectedIndices.length() > 0)) {
				String[] selectedIndicesArray = selectedIndices.split(",");
				List<String> selectedIndicesList = Arrays.asList(selectedIndicesArray);
				for (String selectedIndex : selectedIndicesList) {
					try {
						// An original index is mapped to a row name through the model and then to
						// a view index. An index that is not a number is logged and skipped, and
						// the remaining indices still apply.
						int originalIndex = Integer.parseInt(selectedIndex);
						String rowName = tableModel.findRow(originalIndex);
						if (rowName != null) {
							int viewRowIndex = table.findIndexOfRow(rowName);
							if (viewRowIndex != -1) {
								listSelectionModel.addSelectionInterval(viewRowIndex, viewRowIndex);
								if (LOG.isDebugEnabled()) {
									LOG.debug("setSelection selected row index " + selectedIndex);
								}
							}
						}
					} catch (NumberFormatException ex) {
						LOG.error("setSelection invalid index " + selectedIndex);
					}
				}
			}
		}
	}

	/**
	 * Copies the attributes of the received TableInput onto the model's full TableInput, leaving
	 * an attribute unset on the target when it is unset on the source. User fields and the delta
	 * start time are copied as they are. Columns are replaced by a deepCopy of the received ones.
	 */
	private void copyTableDataAttributes(TableInput src, TableInput dest) {
		if (src.isSetEnabled()) {
			dest.setEnabled(src.isEnabled());
		} else {
			dest.unsetEnabled();
		}
		if (src.isSetDontSubmit()) {
			dest.setDontSubmit(src.isDontSubmit());
		} else {
			dest.unsetDontSubmit();
		}
		if (src.isSetDontRefresh()) {
			dest.setDontRefresh(src.isDontRefresh());
		} else {
			dest.unsetDontRefresh();
		}
		dest.setUser1(src.getUser1());
		dest.setUser2(src.getUser2());
		dest.setUser3(src.getUser3());
		dest.setUser4(src.getUser4());

		if (src.isSetDeltaRefresh()) {
			dest.setDeltaRefresh(src.isDeltaRefresh());
		} else {
			dest.unsetDeltaRefresh();
		}
		if (src.isSetDeltaRefreshPosition()) {
			dest.setDeltaRefreshPosition(src.getDeltaRefreshPosition());
		} else {
			dest.unsetDeltaRefreshPosition();
		}
		dest.setDeltaRefreshStartTime(src.getDeltaRefreshStartTime());
		if (src.isSetReadOnly()) {
			dest.setReadOnly(src.isReadOnly());
		} else {
			dest.unsetReadOnly();
		}

		// columns are overwritten
		final Columns columns = src.getColumns();
		final Columns copiedColumns = (Columns)JaxbConverter
				.getInstance().deepCopy(columns);
		dest.setColumns(copiedColumns);

	}

	/**
	 * Rebuilds and resorts the model rows with submits suppressed, optionally restoring the
	 * selection, then redraws the icon list header. Callers that also rebuild the tree save the
	 * selection themselves and pass false.
	 */
	private void refreshRows(boolean keepSelection) {
		stopEditing();

		enableSubmit(false);
		TableSelection tableSelection = null;
		if (keepSelection) {
			tableSelection = TableSelection.saveSelection(table, tableModel);
		}
		tableModel.rebuildRows();
		tableModel.resort();
		if (tableSelection != null) {
			tableSelection.loadSelection(table, tableModel);
		}
		enableSubmit(true);

		updateListHeader();
	}

	/**
	 * Fills two comma-separated strings for the selected rows, in the order the selection model
	 * returns them: row names, and row indices as given by tableModel.findIndexOfRow. With cell
	 * selection and exactly one selected column, each name becomes rowName.columnDataName, the
	 * form setSelection reads back. Example: rows a and b with column qty selected give
	 * "a.qty,b.qty". Rows whose view index has no model row are skipped.
	 */
	private void getSelection(StringBuffer selectedNames, StringBuffer selectedIndicies) {
		selectedNames.setLength(0);
		selectedIndicies.setLength(0);

		OrderedListSelectionModel listSelectionModel = (OrderedListSelectionModel) table
				.getSelectionModel();
		if ((dialogdataRef != null) && (dialogdataRef instanceof TableInput)) {
			int[] selection = listSelectionModel.getSelectedIndices();
			for (int i = 0; i < selection.length; ++i) {
				int viewRowIndex = selection[i];
				int rowIndex = table.convertRowIndexToModelIndex(viewRowIndex);

				if (rowIndex != -1) {
					Row row = tableModel.getRow(rowIndex);
					String rowName = row.getName();
					if (table.getColumnSelectionAllowed()
							&& (table.getSelectedColumnCount() == 1)) {
						int modelColumnIndex = table
								.convertColumnIndexToModel(table
										.getSelectedColumn());
						TableColumnType tableColumnType = tableModel
								.getColumnAt(modelColumnIndex);
						rowName = rowName + "." + tableColumnType.getDataName();
					}
					int selectionIndex = tableModel.findIndexOfRow(row);
					if (selectedNames.length() == 0) {
						selectedNames.append(rowName);
						selectedIndicies.append(selectionIndex);
					} else {
						selectedNames.append(",");
						selectedNames.append(rowName);
						selectedIndicies.append(",");
						selectedIndicies.append(selectionIndex);
					}
				}
			}
		}
		LOG.debug("getSelection selectedNames=" + selectedNames +
				" selectedIndicies=" + selectedIndicies);
	}

	/**
	 * Writes the current selection into the TableInput as names and indices and clears
	 * scrollToVisible. lastSelectedNames keeps the names for the next delta refresh.
	 */
	@Override
	public void saveData() {
		LOG.debug("saveData");

		if ((dialogdataRef != null) && (dialogdataRef instanceof TableInput)) {
			TableInput tableInput = (TableInput) dialogdataRef;
			StringBuffer selectedNames = new StringBuffer();
			StringBuffer selectedIndicies = new StringBuffer();
			getSelection(selectedNames, selectedIndicies);
			lastSelectedNames = selectedNames.toString();
			tableInput.setSelectedNames(lastSelectedNames);
			tableInput.setSelectedIndices(selectedIndicies.toString());
			tableInput.setScrollToVisible(null);
			LOG.debug("saveData" +
					" selectedIndicies=" + selectedIndicies +
					" selectedNames=" + selectedNames);
		}
	}

	/**
	 * First commits an open edit; if the editor refuses, it returns an error pointing at that
	 * cell. It then checks every cell of each modified row against its column's input type and
	 * returns the first error, or null when all pass. The hint is a cell id built from the row's
	 * view index, which setFocus reads back; rows not in the view get no hint.
	 */
	@Override
	public ErrorItem validateData() {
		LOG.debug("validateData");
		if (table.isEditing()) {
			TableCellEditor editor = table.getCellEditor();
			boolean editingStopped = editor.stopCellEditing();
			if (!editingStopped) {
				int rowIndex = table.getEditingRow();
				int colIndex = table.convertColumnIndexToModel(table.getEditingColumn());
				return ErrorItem.createErrorInvalidEditValue(this,
						tableModel.getCellId(rowIndex, colIndex));
			}
		}
		for (int rowIndex = 0; rowIndex < tableModel.getRowCount(); ++rowIndex) {
			Row row = tableModel.getRow(rowIndex);
			if ((row != null)
					&& row.isSetModified()
					&& row.isModified()) {
				for (int colIndex = 0; colIndex < tableModel
						.getColumnCount(); ++colIndex) {
					Object value = tableModel.getValueAt(rowIndex,
							colIndex);
					InputType input = tableModel
							.getColumnInputType(colIndex);
					Integer hint = null;
					int viewRowIndex = table.findIndexOfRow(row
							.getName());
					if (viewRowIndex != -1) {
						hint = tableModel.getCellId(viewRowIndex, colIndex);
					}
					ErrorItem error = InputTypeHelper.validateValue(value,
							input, this, hint);
					if (error != null) {
						return error;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Focuses the table and, for an Integer cell id from validateData, selects that row and starts
	 * editing the cell. The synthetic event has a click count of 2, so editors that start on a
	 * double click also open.
	 */
	@Override
	public void setFocus(Object hint) {
		component.requestFocus();
		if (hint instanceof Integer) {
			int rowIndex = tableModel.getRowFromCellId((Integer) hint);
			int colIndex = table.convertColumnIndexToView(
					tableModel.getColumnFromCellId((Integer) hint));
			table.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
			MouseEvent event = new MouseEvent(component, 0, System
					.currentTimeMillis(), 0, 0, 0, 2, false);
			if (table.editCellAt(rowIndex, colIndex, event)) {
				table.getEditorComponent().requestFocus();
			}
		}
	}

	/**
	 * Reacts only to final selection changes. It submits when submit-on-select is configured,
	 * submits are not suppressed and the first selected row is not disabled; the modifier keys of
	 * a mouse event being dispatched, if any, go with the submit. Dependent controls are then
	 * enabled only for an enabled selected row.
	 */
	@Override
    public void valueChanged(ListSelectionEvent event) {
		if (event.getValueIsAdjusting())
			return;

		if (LOG.isDebugEnabled()) {
			LOG.debug("selectionChanged first=" + event.getFirstIndex() +
					" last=" + event.getLastIndex());
		}

		boolean rowDisabled = false;
		int viewRowIndex = table.getSelectedRow();
		if (viewRowIndex != -1) {
			int rowIndex = table.convertRowIndexToModelIndex(viewRowIndex);
			rowDisabled = tableModel.isRowDisabled(rowIndex);
		}

		String modifiers = "";
		// Keyboard-driven changes leave the modifiers empty, since only a current MouseEvent
		// supplies them.
		AWTEvent currentEvent = EventQueue.getCurrentEvent();
		if (currentEvent instanceof MouseEvent) {
			MouseEvent mouseEvent = (MouseEvent) currentEvent;
			modifiers = Util.getModifiersAsText(mouseEvent.getModifiers());
		}

		if (isSubmitOnSelect() && submitEnabled && !rowDisabled) {
			ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
			String actionId = dialogLayout.getSubmitOnSelectActionId();
			eventHandler.actionPerformed(eventParam, dialogLayout, this, id,
					actionType, actionId, null, modifiers, true, false);
		}
		updateEnabledFromGUI((viewRowIndex != -1) && (!rowDisabled));
	}

	/**
	 * Every tree rebuild is followed by copying row heights to the fixed column, so the two
	 * tables' rows stay aligned.
	 */
	private void rebuildTree() {
		table.rebuildTree();
		adjustRowHeightsOfFixedColumn();
	}

	/**
	 * Copies each row height of the main table to the fixed table, only while a fixed column is
	 * installed and only for heights that differ.
	 */
	private void adjustRowHeightsOfFixedColumn() {
		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		if (tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null) {
			int rowCount = table.getRowCount();
			for (int row = 0; row < rowCount; row++) {
				int rowHeight = table.getRowHeight(row);
				if (fixedTable.getRowHeight(row) != rowHeight) {
					fixedTable.setRowHeight(row, rowHeight);
				}
			}
		}
	}

	/**
	 * Repaints and realigns the fixed column's row heights on every model change. For an update of
	 * a single column, it resorts if that column is sorted (keeping the selection, submits off)
	 * and then submits if the column layout asks for submit on select. Updates of all columns,
	 * inserts and deletes never submit.
	 */
	@Override
	public void tableChanged(TableModelEvent event) {
		table.repaint();
		adjustRowHeightsOfFixedColumn();

		// post-processing: submit on select
		if ((event.getType() == TableModelEvent.UPDATE)) {
			int colIndex = event.getColumn();
			LOG.debug("tableChanged column=" + colIndex);

			if (colIndex != TableModelEvent.ALL_COLUMNS) {
				// specific column
				Table tableLayout = (Table) dialogLayout;
				TableColumnType columnType = tableModel.getColumnAt(colIndex);
				if (columnType.isSorted()) {
					enableSubmit(false);
					TableSelection tableSelection = TableSelection.saveSelection(table, tableModel);
					tableModel.resort();
					tableSelection.loadSelection(table, tableModel);
					enableSubmit(true);
				}
				Column columnLayout = columnType.getLayout();
				if (columnLayout.isSetSubmitOnSelect()
						&& columnLayout.isSubmitOnSelect()
						&& submitEnabled) {
					ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
					String actionId = columnLayout.getSubmitOnSelectActionId();
					eventHandler.actionPerformed(eventParam, tableLayout, this, id,
							actionType, actionId, null, null, true, false);
				}
			}
		}
	}

	/**
	 * Column selection is listened to only if cell selection is on at this point. unadvise removes
	 * that listener unconditionally; removing a listener that was never added has no effect.
	 */
	@Override
	public void advise(ViewEventIF evntHandler, Object param, boolean preview) {
		super.advise(evntHandler, param, preview);
		table.getSelectionModel().addListSelectionListener(this);
		if (table.getColumnSelectionAllowed()) {
			table.getColumnModel().getSelectionModel().addListSelectionListener(this);
		}
		table.getModel().addTableModelListener(this);
	}

	@Override
	public void unadvise() {
		super.unadvise();
		table.getSelectionModel().removeListSelectionListener(this);
		table.getColumnModel().getSelectionModel().removeListSelectionListener(this);
		table.getModel().removeTableModelListener(this);
	}

	/**
	 * Applies the user's stored view if one exists; otherwise, in a dashboard, the first layout
	 * view flagged as dashboard view; otherwise the standard view. Returns the button text to
	 * select: the stored selected view's text, or its name for saved views; the dashboard view's
	 * text; or null. The stored top-level TableConf is the last state saved by saveSettings, not
	 * one of the named views.
	 */
	private String loadConfiguration() {
		LOG.debug("loadConfiguration");
		Table tableLayout = (Table) dialogLayout;
		TableConf tableConf = null;

		if ((tableLayout.isSetTableConfSaveKey()
				&& tableLayout.getTableConfSaveKey().length() > 0)
				&& (!context.isDesignMode())) {
			String key = tableLayout.getTableConfSaveKey();
			tableConf = UserSettingsUtil.loadTableConf(context,
					UserSettingsUtil.Type.TABLE, key);
		}

		String selectedConfigurationText = null;
		if ((tableConf == null) && context.isDashboard()) {
			for (TableConf tmpTableConf : tableLayout.getTableConf()) {
				if (tmpTableConf.isSetDashboardView() && tmpTableConf.isDashboardView()) {
					loadConfiguration(tmpTableConf);
					return tmpTableConf.getText();
				}
			}
		}

		if (tableConf != null) {
			// User configuration
			loadConfiguration(tableConf);

			if (tableConf.isSetSelectedConfiguration()) {
				for (TableConf tmp : getTableViews()) {
					if (tmp.getName().equals(tableConf.getSelectedConfiguration())) {
						// Saved views have no text, so their name is the button text.
						selectedConfigurationText = (tmp.getText() != null) ? tmp.getText() : tmp.getName();
						break;
					}
				}
			}

			// hiddenConfigurations is restored only on this path; the dashboard and default paths
			// keep the current set.
			hiddenConfigurations = new HashSet<String>(
					Arrays.asList(StringUtil.parseCSVString(tableConf.getHiddenConfigurations())));

		} else {
			// Default configuration
			loadDefaultConfiguration();
		}

		return selectedConfigurationText;
	}

	/**
	 * Applies only the column filters of the layout's override view, keyed by column position as
	 * for stored views, on top of whatever view was loaded.
	 */
	private void loadOverrideConfiguration() {
		LOG.debug("loadOverrideConfiguration");
		Table tableLayout = (Table) dialogLayout;
		Table.OverrideTableConf overrideTableConf = tableLayout.getOverrideTableConf();
		if ((overrideTableConf == null) || (overrideTableConf.getTableConf() == null)) {
			return;
		}

		List<TableConfColumn> tableConfColumns = overrideTableConf.getTableConf().getTableConfColumn();
		for (int i = 0; i < tableConfColumns.size(); i++) {
			TableConfColumn tableConfColumn = tableConfColumns.get(i);
			FilterConf filterConf = tableConfColumn.getFilterConf();
			if (filterConf != null) {
				tableModel.getTableFilter().loadFromXml(String.valueOf(i), tableConfColumn);
			}
		}
	}

	/**
	 * Resets to the layout's standard view: table view, layout auto resize, no fixed column,
	 * columns in model order with layout widths, hidden columns at zero width, no filters, layout
	 * grouping, the initial sort, expansion levels and icon width. Defaults are a minimum of 15
	 * and a preferred width of 75. When several columns set an initial sort mode, the last one
	 * wins. The standard button is selected when the layout defines any view.
	 */
	private void loadDefaultConfiguration() {
		LOG.debug("loadDefaultConfiguration");
		Table tableLayout = (Table) dialogLayout;

		TableColumnModel columnModel = table.getColumnModel();

		// reset icon view
		showIconView(false);

		table.setAutoResizeMode(getAutoResizeMode());

		// reset fixed column
		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		// The fixed column is removed first, so its column is visible in the main table again
		// before all columns are collected by identifier.
		boolean fixedColumn = tableScrollPane
				.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null;
		if (fixedColumn) {
			TableColumn fixedColumn2 = fixedTable.getColumnModel().getColumn(0);
			String fixedName = (String) fixedColumn2.getIdentifier();
			TableColumnType tableColumn = tableModel.getColumnByLayoutName(fixedName);
			toggleFixedTable(tableColumn);
		}

		Map<String, TableColumn> savedColumns = new HashMap<String, TableColumn>();
		for (int i = 0; i < columnModel.getColumnCount(); ++i) {
			TableColumn column = columnModel.getColumn(i);
			String colName = (String) column.getIdentifier();
			savedColumns.put(colName, column);
		}

		// All columns are removed and re-added in model order, which undoes any user reordering.
		while (columnModel.getColumnCount() > 0) {
			columnModel.removeColumn(columnModel.getColumn(0));
		}

		// Reorder and show all columns
		int sortColumnIndex = -1;
		boolean sortAscending = false;

		for (int i = 0; i < tableModel.getColumnCount(); ++i) {
			TableColumnType tableColumnType = tableModel.getColumnAt(i);
			Column colLayout = tableColumnType.getLayout();
			String colName = colLayout.getName();
			TableColumn tableColumn = savedColumns.get(colName);
			columnModel.addColumn(tableColumn);

			// The maximum is opened first, because a hidden column's maximum of 0 would hold the
			// minimum at 0.
			tableColumn.setMaxWidth(Integer.MAX_VALUE);
			if (colLayout.isSetMinimumWidth()) {
				tableColumn.setMinWidth(colLayout.getMinimumWidth());
			} else {
				tableColumn.setMinWidth(15);
			}
			if (colLayout.isSetMaximumWidth()) {
				tableColumn.setMaxWidth(colLayout.getMaximumWidth());
			} else {
				tableColumn.setMaxWidth(Integer.MAX_VALUE);
			}
			if (colLayout.isSetPreferredWidth()) {
				tableColumn.setPreferredWidth(colLayout.getPreferredWidth());
			} else {
				// Both preferred and current width become 75 when the layout gives no preferred
				// width.
				tableColumn.setPreferredWidth(75);
				tableColumn.setWidth(75);
			}

			if (colLayout.isSetInitialSortMode()) {
				final SortDirectionEnum initialSortMode = colLayout.getInitialSortMode();
				if (initialSortMode == SortDirectionEnum.ASCENDING) {
					sortColumnIndex = i;
					sortAscending = true;
				} else if (initialSortMode == SortDirectionEnum.DESCENDING) {
					sortColumnIndex = i;
					sortAscending = false;
				}
			}

			tableColumn.setResizable(true);
			TableColumnType layoutColumn = tableModel.getColumnAt(i);
			// A minimum, maximum and preferred width of 0 hide a column while keeping it in the
			// column model. Server-hidden columns keep their user visibility, initially hidden
			// ones are marked user-hidden, and all others become user-visible.
			if (!layoutColumn.isServerVisible()) {
				tableColumn.setMinWidth(0);
				tableColumn.setMaxWidth(0);
				tableColumn.setPreferredWidth(0);
				tableColumn.setResizable(false);
			} else if (colLayout.isSetInitiallyHidden() && colLayout.isInitiallyHidden()) {
				tableColumn.setMinWidth(0);
				tableColumn.setMaxWidth(0);
				tableColumn.setPreferredWidth(0);
				tableColumn.setResizable(false);
				layoutColumn.setUserVisible(false);
			} else {
				layoutColumn.setUserVisible(true);
			}
		}

		TableFilter tableFilter = tableModel.getTableFilter();
		tableFilter.clearAllFilters();

		// grouping
		table.clearGroupColumnNames();
		if (tableLayout.isSetGroupingColumns()
				&& (tableLayout.getGroupingColumns().length() > 0)) {
			String[] groupColumnNames = StringUtil
					.parseCSVString(tableLayout.getGroupingColumns());
			table.setGroupColumnNames(groupColumnNames);
		}
		updateGroupVisibility(null);

		// Rows are rebuilt under the cleared filters while keeping the selection; sort info is
		// cleared afterwards, so the initial sort below starts from nothing.
		refreshRows(true);
		tableModel.clearSortInfo();

		if (sortColumnIndex != -1) {
			tableModel.sort(sortColumnIndex, sortAscending, false);
		} else {
			tableModel.fireTableChanged();
		}
		rebuildTree();

		int expandLevels = 0;
		if (tableLayout.isSetGroupingExpandLevels()) {
			expandLevels = tableLayout.getGroupingExpandLevels();
			// User expansions are dropped so that the layout's expand levels apply.
			table.setUserExpandedNames(null);
			table.setExpandLevels(expandLevels);
			table.restoreExpansionStates();
		}

		if (tableLayout.isSetIconViewCellWidth()) {
			list.setFixedCellWidth(tableLayout.getIconViewCellWidth());
		}
		updateListHeader();

		// The standard button exists only when the layout defines at least one view, matching
		// getTableViews.
		if (tableLayout.getTableConf().size() >= 1) {
			buttonBar.setSelectedText(Util.getNlsText("tscclient.string.standard"));
			selectedConfiguration = DEFAULT_VIEW;
		}
	}

	/**
	 * Applies one stored or layout view. Columns are removed and re-added in the view's order;
	 * each named column gets its stored visibility, widths, sort state and filter, grouping
	 * columns are hidden, and columns the view does not name are appended afterwards. Then auto
	 * resize, icon view, the first fixed column and the saved expansion names are applied. Any
	 * exception is logged, and the view stays applied only as far as it got.
	 */
	private void loadConfiguration(TableConf tableConf) {
		LOG.debug("loadConfiguration " + tableConf.getName() + ":" + tableConf.getText());
		try {

			Table tableLayout = (Table) dialogLayout;

			// get group columns from loaded custom view
			Set<String> groupColumnNamesSet = new HashSet<String>();
			// An unset group column list clears the grouping, so a view without grouping also
			// ungroups the table.
			if (tableConf.isSetGroupColumnNames()) {
				String[] groupColumnNames = StringUtil.parseCSVString(tableConf.getGroupColumnNames());
				groupColumnNamesSet = new HashSet<String>(Arrays.asList(groupColumnNames));
				table.setGroupColumnNames(groupColumnNames);
			} else {
				table.setGroupColumnNames(new String[0]);
			}
			TableColumnModelImpl columnModel = (TableColumnModelImpl) table.getColumnModel();

			// collect all columns in a map by name and add them to left over columns vector
			Vector<TableColumn> leftOverColumns = new Vector<TableColumn>();
			// Keyed by identifier, which is the layout name set in loadDialogLayout.
			Map<Object, TableColumn> tableColumnMap = new Hashtable<Object, TableColumn>();
			Enumeration<TableColumn> i = table.getColumnModel().getColumns();
			while (i.hasMoreElements()) {
				final TableColumn column = i.nextElement();
				leftOverColumns.add(column);
				tableColumnMap.put(column.getIdentifier(), column);
			}

			// remove all columns from table and leave them in left over columns lists and map
			for (TableColumn tableColumn : tableColumnMap.values()) {
				columnModel.removeColumn(tableColumn);
			}

			// Reorder and show/hide all known columns
			String sortColumnsOrder = "";
			// viewIndex is the column's position in the stored view; it also serves as the filter
			// key passed to loadFromXml.
			for (int viewIndex = 0; viewIndex < tableConf.getTableConfColumn().size(); ++viewIndex) {
				final TableConfColumn columnConf = tableConf.getTableConfColumn().get(viewIndex);
				final String name = columnConf.getName();
				boolean visible = columnConf.isSetVisible() && columnConf.isVisible();
				final SortDirectionEnum sorted = columnConf.getSorted();
				// Defaults when the view stores nothing: a minimum of 15, no maximum and a width
				// of 75.
				int minWidth = 15;
				if (columnConf.isSetMinWidth()) {
					minWidth = columnConf.getMinWidth();
				}
				int maxWidth = Integer.MAX_VALUE;
				if (columnConf.isSetMaxWidth()) {
					maxWidth = columnConf.getMaxWidth();
				}
				int width = 75;
				if (columnConf.isSetWidth()) {
					width = columnConf.getWidth();
				}
				final String filter = columnConf.getFilter();

				if (groupColumnNamesSet.contains(name)) {
					visible = false;
				}

				// Stored columns are matched by data name, then found in the map by layout name;
				// unknown names are logged and skipped.
				int modelIndex = tableModel.findColumnByDataName(name);
				if (modelIndex != -1) {
					TableColumnType layoutColumn = tableModel.getColumnAt(modelIndex);
					String layoutName = layoutColumn.getLayoutName();

					// get table column from map
					final TableColumn viewColumn = tableColumnMap.get(layoutName);

					// re-add to columns now ordered and set as configured
					columnModel.addColumn(viewColumn);
					leftOverColumns.remove(viewColumn);

					if (visible && layoutColumn.isServerVisible()) {
						// A negative stored width leaves the column's current value for that
						// bound. A stored maximum is opened first, because a hidden column's
						// maximum of 0 would hold the minimum at 0.
						if (maxWidth >= 0) {
							viewColumn.setMaxWidth(Integer.MAX_VALUE);
						}
						if (minWidth >= 0) {
							viewColumn.setMinWidth(minWidth);
						}
						if (maxWidth >= 0) {
							viewColumn.setMaxWidth(maxWidth);
						}
						if (width >= 0) {
							viewColumn.setPreferredWidth(width);
							viewColumn.setWidth(width);
						}
						viewColumn.setResizable(true);
					} else {
						// A hidden column, whether hidden by the view, by grouping or by the
						// server, gets zero widths and cannot be resized.
						viewColumn.setMinWidth(0);
						viewColumn.setMaxWidth(0);
						viewColumn.setPreferredWidth(0);
						viewColumn.setResizable(false);
					}
					if (sorted == SortDirectionEnum.ASCENDING) {
						layoutColumn.setSorted(true);
						layoutColumn.setAscending(true);
					} else if (sorted == SortDirectionEnum.DESCENDING) {
						layoutColumn.setSorted(true);
						layoutColumn.setAscending(false);
					} else {
						layoutColumn.setSorted(false);
					}
					// Without a stored order, the first sorted non-treetable column in view order
					// becomes the sort order string.
					if ((sortColumnsOrder.length() == 0)
							&& layoutColumn.isSorted()
							&& !layoutColumn
									.isTreetable()) {
						sortColumnsOrder = name;
					}

					layoutColumn.setUserVisible(visible);
					// The stored widths are kept on the column type, so saveConfiguration can
					// write them back for columns that are hidden and therefore have zero width.
					layoutColumn.setOldMinWidth(minWidth);
					layoutColumn.setOldMaxWidth(maxWidth);
					layoutColumn.setOldWidth(width);

					if (LOG.isDebugEnabled()) {
						LOG.debug("loadConfiguration col#" + viewIndex +
								" modelIndex=" + modelIndex +
								" name=" + name +
								" visible=" + visible +
								" sorted=" + sorted +
								" minWidth=" + minWidth +
								" maxWidth=" + maxWidth +
								" width=" + width +
								" filter=" + filter);
					}
					tableModel.getTableFilter().loadFromXml(String.valueOf(viewIndex), columnConf);
				} else {
					LOG.debug("loadConfiguration invalid column name " + name);
				}
			}

			// a stored sort order replaces the one derived from the sorted columns
			if (tableConf.isSetSortColumnsOrder()) {
				sortColumnsOrder = tableConf.getSortColumnsOrder();
			}
			tableModel.setSortColumnsOrder(sortColumnsOrder);

			// add remaining columns that have not been added before
			// keep treetable columns at front
			for (int i1 = 0; i1 < leftOverColumns.size(); ++i1) {
				// Columns the view does not mention keep their previous relative order at the end,
				// except the treetable column, which goes to the front.
				final TableColumn column = leftOverColumns.get(i1);
				if ("Treetable".equals(column.getIdentifier())) {
					columnModel.addColumn(0, column); // insert at index 0
				} else {
					columnModel.addColumn(column);
				}
			}

			if (tableConf.isSetAutoResizeMode()) {
				table.setAutoResizeMode(tableConf.getAutoResizeMode());
			}

			if (tableLayout.isSetIconViewEnabled()
					&& tableLayout.isIconViewEnabled()
					&& tableConf.isSetIconView()) {
				showIconView(tableConf.isIconView());
				if (tableConf.isSetIconViewCellWidth()) {
					list.setFixedCellWidth(tableConf.getIconViewCellWidth());
				}
			}

			for (int viewIndex = 0; viewIndex < tableConf.getTableConfColumn().size(); ++viewIndex) {
				TableConfColumn columnConf = tableConf.getTableConfColumn()
						.get(viewIndex);
				// Only the first column marked fixed is used, and its stored minimum, maximum and
				// width go to the fixed table's single column.
				if (columnConf.isSetFixed() && columnConf.isFixed()) {

					final TableColumnType tableColumn = tableModel.getColumnByDataName(columnConf.getName());
					toggleFixedTable(tableColumn);
					TableColumn fixedColumn = fixedTable.getColumnModel().getColumn(0);
					fixedColumn.setMinWidth(columnConf.getMinWidth());
					fixedColumn.setMaxWidth(columnConf.getMaxWidth());
					fixedColumn.setPreferredWidth(columnConf.getWidth());
					break;
				}
			}
			// Expansion names are restored only when the view has some and the layout enables
			// saving expansion states.
			if (tableConf.isSetGroupExpandedNames()
					&& (tableConf.getGroupExpandedNames().length() > 0)
					&& tableLayout.isSetGroupingSaveExpansionStates()
					&& tableLayout.isGroupingSaveExpansionStates()) {
				String[] expandedNames = StringUtil.parseCSVString(tableConf.getGroupExpandedNames());
				table.setUserExpandedNames(expandedNames);
			}
			
			// Reached only when no exception occurred, so a view that failed to load is not
			// recorded as selected.
			selectedConfiguration = tableConf.getName();

		} catch (Exception ex) {
			LOG.error("loadConfiguration exception", ex);
		}
	}

	/**
	 * Reads only the column filters of the user's stored view, keyed by position, before the view
	 * itself is applied; returns when nothing is stored.
	 */
	private void loadFilterConfiguration(String key) {
		LOG.debug("loadFilterConfiguration key=" + key);
		TableConf tableConf = UserSettingsUtil.loadTableConf(context,
				UserSettingsUtil.Type.TABLE, key);
		if (tableConf == null)
			return;

		for (int i = 0; i < tableConf.getTableConfColumn().size(); i++) {
			TableConfColumn columnConf = tableConf.getTableConfColumn().get(i);
			tableModel.getTableFilter().loadFromXml(String.valueOf(i), columnConf);
		}
	}

	/**
	 * Captures the current view as a TableConf: for each view column its data name, user
	 * visibility, widths, sort direction, fixed flag and filter, plus the sort order, a
	 * non-default auto-resize mode, icon view state, grouping and optionally expansion states.
	 * With a name it replaces or adds that named view; with null it becomes the new top-level
	 * stored state and carries over the named views. Does nothing without a save key or in design
	 * mode.
	 */
	private void saveConfiguration(String name) {
		LOG.debug("saveConfiguration name=" + name);
		Table tableLayout = (Table) dialogLayout;

		if ((tableLayout.isSetTableConfSaveKey()
				&& tableLayout.getTableConfSaveKey().length() != 0)
				&& (!context.isDesignMode())) {
			String key = tableLayout.getTableConfSaveKey();

			TableConf newTableConf = new TableConf();
			for (int viewIndex = 0; viewIndex < table.getColumnCount(); ++viewIndex) {
				final int modelIndex = table.convertColumnIndexToModel(viewIndex);
				TableConfColumn columnConf = new TableConfColumn();
				TableColumn viewColumn = table.getColumnModel().getColumn(viewIndex);
				TableColumnType layoutColumn = tableModel.getColumnAt(modelIndex);
				String dataName = layoutColumn.getDataName();
				String layoutName = layoutColumn.getLayoutName();

				int minWidth = viewColumn.getMinWidth();
				int maxWidth = viewColumn.getMaxWidth();
				// The current width is stored, not the preferred width, so what the user sees is
				// kept.
				int width = viewColumn.getWidth();

				if ((!layoutColumn.isUserVisible())
						|| (!layoutColumn.isServerVisible())) {
					// invisible column: use the stored user values instead
					minWidth = layoutColumn.getOldMinWidth();
					maxWidth = layoutColumn.getOldMaxWidth();
					width = layoutColumn.getOldWidth();
				}

				SortDirectionEnum sorted = SortDirectionEnum.NONE;
				if (layoutColumn.isSorted()) {
					if (layoutColumn.isAscending()) {
						sorted = SortDirectionEnum.ASCENDING;
					} else {
						sorted = SortDirectionEnum.DESCENDING;
					}
				}

				// The fixed column is hidden in the main table, so its widths are read from the
				// fixed table's column instead.
				boolean fixed = false;
				JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
				if ((tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER)) != null) {
					TableColumn fixedColumn = fixedTable.getColumnModel().getColumn(0);
					String fixedName = (String) fixedColumn.getIdentifier();
					fixed = layoutName.equals(fixedName);
					if (fixed) {
						minWidth = fixedColumn.getMinWidth();
						maxWidth = fixedColumn.getMaxWidth();
						width = fixedColumn.getWidth();
					}
				}

				tableModel.getTableFilter().saveAsXml(dataName, columnConf);

				columnConf.setName(dataName);
				columnConf.setVisible(layoutColumn.isUserVisible());
				columnConf.setMinWidth(minWidth);
				columnConf.setMaxWidth(maxWidth);
				columnConf.setWidth(width);
				columnConf.setSorted(sorted);
				columnConf.setFixed(fixed);

				newTableConf.getTableConfColumn().add(columnConf);

				if (LOG.isDebugEnabled()) {
					LOG.debug("saveConfiguration col#" + viewIndex +
						" modelIndex=" + modelIndex +
						" name=" + dataName +
						" visible=" + layoutColumn.isUserVisible() +
						" sorted=" + sorted +
						" minWidth=" + minWidth +
						" maxWidth=" + maxWidth +
						" name=" + dataName +
						" width=" + width +
						" fixed=" + fixed);
				}
			}

			// write sort order
			newTableConf.setSortColumnsOrder(tableModel.getSortColumnsOrder());
			// The auto-resize mode is stored only when it differs from the layout's.
			if (table.getAutoResizeMode() != getAutoResizeMode()) {
				newTableConf.setAutoResizeMode(table.getAutoResizeMode());
			}
			if (tableLayout.isSetIconViewEnabled()
					&& tableLayout.isIconViewEnabled()) {
				Container listScrollPane = list.getParent().getParent();
				newTableConf.setIconView(listScrollPane.isVisible());
				newTableConf.setIconViewCellWidth(list.getFixedCellWidth());
			}

			String[] groupColumnNamesArray = table.getGroupColumnNames();
			String groupColumnNames = StringUtil.createCSVString(groupColumnNamesArray, false);
			newTableConf.setGroupColumnNames(groupColumnNames);

			if (tableLayout.isSetGroupingSaveExpansionStates()
					&& tableLayout.isGroupingSaveExpansionStates()) {
				String[] expandedNamesArray = table.saveExpansionStates();
				String expandedNames = StringUtil.createCSVString(expandedNamesArray, false);
				newTableConf.setGroupExpandedNames(expandedNames);
			}

			TableConf tableConf = null;
			// Replaces the first stored view with the same name, or appends a new one when none
			// matches.
			if (name != null) {
				tableConf = UserSettingsUtil.loadTableConf(context,
						UserSettingsUtil.Type.TABLE, key);
				if (tableConf == null) {
					tableConf = new TableConf();
				}
				newTableConf.setName(name);
				boolean saved = false;
				for (int i = 0; i < tableConf.getTableConf().size(); i++) {
					if (tableConf.getTableConf().get(i).getName().equals(name)) {
						tableConf.getTableConf().set(i, newTableConf);
						saved = true;
						break;
					}
				}
				if (!saved) {
					tableConf.getTableConf().add(newTableConf);
				}
			} else {
				// The current state becomes the top-level stored object, and the named views of
				// the previous one are copied into it.
				tableConf = newTableConf;
				TableConf oldTableConf = UserSettingsUtil.loadTableConf(
						context, UserSettingsUtil.Type.TABLE, key);
				if (oldTableConf != null) {
					for (int i = 0; i < oldTableConf.getTableConf().size(); i++) {
						tableConf.getTableConf().add(
								oldTableConf.getTableConf().get(i));
					}
				}
			}
			// selectedConfiguration and hiddenConfigurations are written on both paths, so they
			// always go with the stored state.
			if (selectedConfiguration != null) {
				tableConf.setSelectedConfiguration(selectedConfiguration);
			}
			tableConf.setHiddenConfigurations(
					StringUtil.createCSVString(hiddenConfigurations, true));
			UserSettingsUtil.saveTableConf(context,
					UserSettingsUtil.Type.TABLE, key, tableConf);
		}
	}

    /**
     * The current state is stored as the top-level view before the base class saves its own
     * settings.
     */
    @Override
    public void saveSettings(UserSettings userSettings) {
		saveConfiguration(null);
        super.saveSettings(userSettings);
	}

	/**
	 * Passes the data name of the fixed column, or null when none is fixed, to the table's print
	 * export.
	 */
	public TableData getPrintTableData() {
		String fixedName = null;
		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		if (tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null) {
			TableColumn fixedColumn = fixedTable.getColumnModel().getColumn(0);
			String fixedLayoutName = (String) fixedColumn.getIdentifier();
			TableColumnType layoutColumn = tableModel.getColumnByLayoutName(fixedLayoutName);
			fixedName = layoutColumn.getDataName();
		}

		return table.getPrintTableData(fixedName);
	}

	/**
	 * Fills the print layout with the fixed column, if any, and whether the icon view is showing.
	 */
	public void getPrintTableLayout(Table tableLayout) {
		TableColumn fixedColumn = null;
		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		if (tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null) {
			 fixedColumn = fixedTable.getColumnModel().getColumn(0);
		}

		Container listScrollPane = list.getParent().getParent();
		boolean iconView = listScrollPane.isVisible();
		table.getPrintTableLayout(tableLayout, fixedColumn, iconView);
	}

	/**
	 * Installs or removes the fixed column. Installing builds a one-column table on the shared
	 * model with the main table's grid settings and the chosen column's renderer, editor, width
	 * and identifier, hides that column in the main table, and puts the fixed table in the row
	 * header with its header in the upper-left corner. Removal reverses this. The argument is used
	 * only when installing; removal always takes the column currently fixed.
	 */
	private void toggleFixedTable(TableColumnType selectedTableColumn) {
		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		if (tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) == null) {
			// fixed columns table

			// a common data model
			fixedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Columns must not be created from the shared model, which would give the fixed table
			// every column.
			fixedTable.setAutoCreateColumnsFromModel(false);
			fixedTable.setModel(tableModel);

			// same gridlines, intercellspacing
			fixedTable.setShowHorizontalLines(table.getShowHorizontalLines());
			fixedTable.setShowVerticalLines(table.getShowVerticalLines());
			fixedTable.setGridColor(table.getGridColor());
			fixedTable.setIntercellSpacing(table.getIntercellSpacing());

			// Rows are selected together only without cell selection; otherwise the fixed table
			// keeps its own selection model.
			if (!table.getColumnSelectionAllowed()) {
				fixedTable.setSelectionModel(table.getSelectionModel());
			}

			fixedTable.getTableHeader().setDefaultRenderer(new SortHeaderRenderer(context));

			DefaultTableColumnModel fixedColumnModel = new DefaultTableColumnModel();

			TableColumn tableColumn = table.getColumn(selectedTableColumn.getLayoutName());
			TableColumn fixedColumn = new TableColumn(tableColumn.getModelIndex(),
					tableColumn.getWidth(), tableColumn.getCellRenderer(),
					tableColumn.getCellEditor());
			fixedColumn.setIdentifier(tableColumn.getIdentifier());
			fixedColumnModel.addColumn(fixedColumn);
			fixedTable.setColumnModel(fixedColumnModel);

			selectedTableColumn.setVisible(false, tableColumn);
			selectedTableColumn.setUserVisible(false);

			// The viewport is held at the fixed table's preferred size; the width listener below
			// updates it when the fixed column is resized.
			Dimension fixedSize = fixedTable.getPreferredSize();
			final JViewport viewport = new JViewport();
			viewport.setBackground(table.getBackground());
			viewport.setView(fixedTable);
			viewport.setPreferredSize(fixedSize);
			viewport.setMaximumSize(fixedSize);

			TableHeader fixedTableHeader = (TableHeader) fixedTable.getTableHeader();
			tableScrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, fixedTableHeader);
			tableScrollPane.setRowHeader(viewport);

			TableColumn firstColumn = fixedTable.getColumnModel().getColumn(0);
			firstColumn.addPropertyChangeListener(new PropertyChangeListener() {
				@Override
                public void propertyChange(PropertyChangeEvent evt) {
					if (evt.getPropertyName().equals("width")) {
						int width = ((Integer) evt.getNewValue()).intValue();
						viewport.setPreferredSize(new Dimension(width, viewport
								.getPreferredSize().height));
					}
				}
			});

			fixedTableHeaderMouseListener = new MouseAdapter() {
				private boolean popupShown = false;

				@Override
                public void mousePressed(MouseEvent event) {
					// where the press is the popup trigger (X11), the header menu opens on it
					popupShown = event.isPopupTrigger();
					// The flag makes the following release do nothing after a popup-trigger press,
					// so opening the menu does not also sort.
					if (popupShown) {
						columnHeaderClicked(fixedTable, event, 0);
					}
				}

				@Override
                public void mouseReleased(MouseEvent event) {
					if (!popupShown) {
						columnHeaderClicked(fixedTable, event, 0);
					}
				}
			};
			fixedTableHeader.addMouseListener(fixedTableHeaderMouseListener);

			// Same right-click and double-click handling as the main table's body listener, for
			// the fixed column.
			fixedTableMouseListener = new MouseAdapter() {
				@Override
                public void mousePressed(MouseEvent event) {
					if (SwingUtilities.isRightMouseButton(event)
							&& (table.getSelectedRowCount() <= 1)) {
						simulateMouseEvent(fixedTable, event, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1_MASK);
					}
					// drop down menu
					showPopupMenu(false, event, fixedTable, 0);
				}

				@Override
                public void mouseReleased(MouseEvent event) {
					if (SwingUtilities.isRightMouseButton(event)
							&& (table.getSelectedRowCount() <= 1)) {
						simulateMouseEvent(fixedTable, event, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1_MASK);
					}
					// drop down menu
					showPopupMenu(false, event, fixedTable, 0);
				}

				@Override
                public void mouseClicked(MouseEvent event) {
					if (event.getClickCount() == 2) {
						Table tableLayout = (Table) dialogLayout;
						if (tableLayout.isSetSubmitOnDoubleClick()
								&& tableLayout.isSubmitOnDoubleClick()
								&& submitEnabled) {
							ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
							String actionId = tableLayout.getSubmitOnDoubleClickActionId();
		                    eventHandler.actionPerformed(eventParam, dialogLayout,
		                        TableImpl.this, id, actionType, actionId, null,
		                        null, true, false);
						}
					}
				}
			};
			fixedTable.addMouseListener(fixedTableMouseListener);

			// Heights are recomputed and copied, so the fixed rows line up with the main rows from
			// the start.
			table.adjustRowHeights();
			adjustRowHeightsOfFixedColumn();
			tableModel.getTableFilter().setFixedColumn(selectedTableColumn.getDataName());
		} else {
			// remove fixed columns table

			TableHeader fixedTableHeader = (TableHeader) tableScrollPane
					.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);
			// The listeners added on install are removed; the fixed table itself is kept for the
			// next install.
			fixedTableHeader.removeMouseListener(fixedTableHeaderMouseListener);
			fixedTable.removeMouseListener(fixedTableMouseListener);
			tableScrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, null);
			tableScrollPane.setRowHeader(null);

			TableColumn fixedColumn = fixedTable.getColumnModel().getColumn(0);
			String fixedName = (String) fixedColumn.getIdentifier();
			final TableColumnType tableColumnType = tableModel.getColumnByLayoutName(fixedName);
			final TableColumn tableColumn = table.getColumn(fixedName);
			tableColumnType.setVisible(true, tableColumn);
			tableColumnType.setUserVisible(true);
			tableModel.getTableFilter().setFixedColumn(null);
		}
	}

	/**
	 * Applies server-sent column attributes: text, tooltip and the invisible flag. A column that
	 * becomes server-hidden stops being fixed, is hidden if the user had it visible, loses its
	 * sort and filter, and ends icon view if it is the icon column. A column that becomes visible
	 * again is shown only if the user had it visible. Columns the model does not know are skipped.
	 */
	private void updateColumnVisibility() {
		if (!(dialogdataRef instanceof TableInput))
			return;

		TableInput tableData = (TableInput) dialogdataRef;
		Table tableLayout = (Table) dialogLayout;

		String iconViewIconCol = null;
		if (tableLayout.isSetIconViewEnabled()
				&& tableLayout.isIconViewEnabled()
				&& tableLayout.isSetIconViewIconCol()) {
			iconViewIconCol = tableLayout.getIconViewIconCol();
		}

		Columns columns = tableData.getColumns();
		if (columns == null)
			return;

		for (InputType inputType : columns.getContent()) {
			String dataColName = inputType.getName();
			// An unset invisible flag counts as visible.
			final boolean newServerVisible = (!inputType.isSetInvisible() || !inputType
					.isInvisible());

			final TableColumnType tableColumnType = tableModel.getColumnByDataName(dataColName);
			if (tableColumnType == null)
				continue; // nothing to do

			String layoutColName = tableColumnType.getLayoutName();
			final TableColumn tableColumn = table.getColumn(layoutColName);

			if (inputType.isSetText()) {
				tableColumnType.setText(inputType.getText());
			}
			if (inputType.isSetTooltip()) {
				tableColumnType.setTooltip(inputType.getTooltip());
			}

			if (!newServerVisible) {
				// if new server visibility is false but fixed column is true,
				// then remove the fixed columns table
				JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
				// Only the column actually fixed is taken out of the fixed table; other hidden
				// columns leave it alone.
				if (tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER) != null) {
					TableColumn fixedColumn = fixedTable.getColumnModel().getColumn(0);
					String fixedName = (String) fixedColumn.getIdentifier();
					TableColumnType layoutColumn = tableModel.getColumnByLayoutName(fixedName);
					if (dataColName.equals(layoutColumn.getDataName())) {
						TableColumnType fixedTableColumn = tableModel.getColumnByLayoutName(fixedName);
						toggleFixedTable(fixedTableColumn);
					}
				}
			}

			final boolean oldUserVisible = tableColumnType.isUserVisible();
			final boolean oldServerVisible = tableColumnType.isServerVisible();
			if (LOG.isDebugEnabled()) {
				LOG.debug("updateColumnVisibility dataColName=" + dataColName +
					" oldUserVisible=" + oldUserVisible +
					" oldServerVisible=" + oldServerVisible +
					" newServerVisible=" + newServerVisible);
			}

			if ((!oldServerVisible) && newServerVisible) {
				if (oldUserVisible) {
					// show column
					tableColumnType.setVisible(true, tableColumn);
				}
			} else if ((oldServerVisible) && (!newServerVisible)) {
				if (oldUserVisible) {
					// hide column
					tableColumnType.setVisible(false, tableColumn);
				}

				// remove sorting and filter for column
				tableColumnType.setSorted(false);
				tableModel.removeSortInfo(tableColumnType);
				TableFilter tableFilter = tableModel.getTableFilter();
				tableFilter.clearFilter(dataColName);

				if (dataColName.equals(iconViewIconCol)) {
					showIconView(false);
				}
			}
			// The new server state is stored last, after the old one has been compared against it
			// above.
			tableColumnType.setServerVisible(newServerVisible);
		}
	}

	/**
	 * For columns whose layout marks the selection list as dynamic, hands the list sent with the
	 * new data to the column's renderer and editor and stores it as the column's data. Columns are
	 * matched by data name, and the view column is found by its layout-name identifier.
	 */
	private void updateDynamicColumnRenderers() {
		if (!(dialogdataRef instanceof TableInput)) {
			return;
		}
		TableInput tableData = (TableInput) dialogdataRef;
		Columns columns = tableData.getColumns();
		if (columns == null) {
			return;
		}

		for (int i = 0; i < tableModel.getColumnCount(); ++i) {
			TableColumnType layoutColumn = tableModel.getColumnAt(i);
			Column layout = layoutColumn.getLayout();
			if (layout.isSetDynamicSelectionList() && layout.isDynamicSelectionList()) {
				String dataName = layoutColumn.getDataName();
				String layoutName = layoutColumn.getLayoutName();
				for (InputType inputType : columns.getContent()) {
					if (inputType instanceof SelectionList &&
							inputType.getName().equals(dataName)) {
						SelectionList selectionList = (SelectionList)inputType;
						int viewColumnIndex = table.getColumnModel().getColumnIndex(layoutName);
						TableColumn column = table.getColumnModel().getColumn(viewColumnIndex);
						if (column.getCellRenderer() instanceof SelectionListView.Renderer) {
							SelectionListView.Renderer renderer =
									(SelectionListView.Renderer)column.getCellRenderer();
							renderer.setColumnSelectionList(selectionList);
						}
						if (column.getCellEditor() instanceof SelectionListView.Editor) {
							SelectionListView.Editor editor =
									(SelectionListView.Editor)column.getCellEditor();
							editor.setColumnSelectionList(selectionList);
						}
						layoutColumn.setData(inputType);
					}
				}
			}
		}
	}

	/**
	 * Shows the treetable column while grouping is active and hides it otherwise, removes a fixed
	 * column once grouping is on, hides every grouping column, and shows the columns in
	 * showGroupColumnNames. Example: after ungrouping by region, passing ["region"] shows region
	 * again while the treetable column is hidden.
	 */
	private void updateGroupVisibility(String[] showGroupColumnNames) {
		final TableColumnType treetableColumnType = tableModel
				.getColumnByDataName("Treetable");
		final TableColumn treetableColumn = table.getColumn("Treetable");
		final String[] groupColumnNames = table.getGroupColumnNames();

		if (groupColumnNames.length > 0) {
			treetableColumnType.show(treetableColumn);
		} else {
			treetableColumnType.hide(treetableColumn);
		}

		JScrollPane tableScrollPane = (JScrollPane) table.getParent().getParent();
		if ((groupColumnNames.length > 0)
				&& (tableScrollPane.getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER)) != null) {
			TableColumn fixedColumn = fixedTable.getColumnModel().getColumn(0);
			String fixedName = (String) fixedColumn.getIdentifier();
			TableColumnType tableColumn = tableModel.getColumnByLayoutName(fixedName);
			toggleFixedTable(tableColumn);
		}

		for (int i = 0; i < groupColumnNames.length; ++i) {
			final TableColumnType tableColumnType = tableModel
					.getColumnByDataName(groupColumnNames[i]);
			if (tableColumnType != null) {
				final TableColumn tableColumn = table.getColumn(tableColumnType.getLayoutName());
				tableColumnType.hide(tableColumn);
			}
		}

		if (showGroupColumnNames != null) {
			for (int i = 0; i < showGroupColumnNames.length; ++i) {
				final TableColumnType tableColumnType = tableModel
						.getColumnByDataName(showGroupColumnNames[i]);
				if (tableColumnType != null) {
					final TableColumn tableColumn = table.getColumn(tableColumnType.getLayoutName());
					tableColumnType.show(tableColumn);
				}
			}
		}
	}
	/**
	 * Rebuilds the view bar: visible views with text first, then visible saved views after a 10
	 * pixel gap, then the add-view button, glue and the search field. The search field is reused
	 * from the last slot when present and only its action listener is replaced. The bar is visible
	 * only if at least one view with text exists, hidden ones included.
	 */
	private void updateButtonBar() {
		List<TableConf> tableConfs = getTableViews();

		SearchField searchField;
		if ( (buttonBar.getComponentCount() > 0) &&
			 (buttonBar.getComponent(buttonBar.getComponentCount()-1) instanceof SearchField)) {
			// reuse search field
			searchField = (SearchField) buttonBar.getComponent(buttonBar.getComponentCount()-1);
		} else {
			// create a new search field
			searchField = new SearchField();
		}
		searchField.setActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				applyFilter(searchField.getText());
			}
		});

		buttonBar.clear();
		int numberOfStandardViews = 0;
		boolean standardViewVisible = false;
		for (final TableConf tableConf : tableConfs) {
			if (tableConf.getText() != null) {
				if (!hiddenConfigurations.contains(tableConf.getName())) {
					standardViewVisible = true;
					int index = buttonBar.addButton(tableConf.getText(), tableConf.getTooltip(), null, true, null);
					JPopupMenu popupMenu = createViewMenu(false, standardViewVisible, tableConf.getName());
					buttonBar.setPopupMenu(index, popupMenu, true);
				}
				numberOfStandardViews ++;
			}
		}

		boolean first = true;
		for (final TableConf tableConf : tableConfs) {
			if (tableConf.getText() == null) {
				if (!hiddenConfigurations.contains(tableConf.getName())) {
					if (first) {
						if (buttonBar.getComponentCount() > 0) {
							buttonBar.addSpace(10);
						}
						first = false;
					}
					int index = buttonBar.addButton(tableConf.getName(), null, null, true, null);
					JPopupMenu popupMenu = createViewMenu(true, standardViewVisible, tableConf.getName());
					buttonBar.setPopupMenu(index, popupMenu, true);
				}
			}
		}

		SyncImageIcon addIcon = Icons.getInstance().getSyncImageIconRes("ViewAdd_16.png");
		// When no saved view added the gap, it is added before the add button as long as any
		// button exists.
		if (first && (buttonBar.getComponentCount() > 0)) {
			buttonBar.addSpace(10);
		}
		String addTooltip = Util.getNlsText("tscclient.tooltip.saveView");
		buttonBar.addButton(null, addTooltip, addIcon, false, "AddView");

		buttonBar.add(Box.createHorizontalGlue());
		buttonBar.addSpace(10);
		buttonBar.add(searchField);

		buttonBar.setVisible(numberOfStandardViews >= 1);
		buttonBar.invalidate();
		buttonBar.validate();
		buttonBar.repaint();
	}

	/**
	 * Loads the view whose button text is selected. The standard text resets to the layout
	 * default; otherwise the first view whose text, or failing that its name, matches is loaded.
	 * Standard names and texts are passed as excluded names to the save and rename dialogs.
	 */
	private void onViewSelected() {
		String selectedText = buttonBar.getSelectedText();
		if ((selectedText != null) && selectedText.equals(
				Util.getNlsText("tscclient.string.standard"))) {
			loadDefaultConfiguration();
		} else {
			List<TableConf> tableConfs = getTableViews();
			for (final TableConf tableConf : tableConfs) {
				if ((tableConf.getText() != null) && tableConf.getText().equals(selectedText)) {
					loadTableView(tableConf);
					break;
				} else if ((tableConf.getName() != null) && tableConf.getName().equals(selectedText)) {
					loadTableView(tableConf);
					break;
				}
			}
		}
	}

	/**
	 * The same save flow as the menu item, started from the add button.
	 */
	private void onViewAdd() {
		List<TableConf> tableConfs = getTableViews();
		Set<String> customNames = getTableViewCustomNames();
		Set<String> excludeNames = new HashSet<String>();
		for (TableConf tableConf : tableConfs) {
			if (tableConf.getText() != null) {
				excludeNames.add(tableConf.getName());
				excludeNames.add(tableConf.getText());
			}
		}
		NamesDialog.showDialog(NamesDialog.Type.SAVE,
				context.getCustomerIds(), SwingUtilities.getRoot(component),
				"tscclient.title.saveView", new NamesDialog.ListenerIF() {
					@Override
                    public void actionPerformed(String newName, String oldName) {
						if (newName != null) {
							saveConfiguration(newName);
							updateButtonBar();
							buttonBar.setSelectedText(newName);
						}
					}
				}, customNames, excludeNames, null);
	}

	/**
	 * Renames the first stored view with the old name when the dialog returns both names, saves
	 * the settings and rebuilds the bar. A given name is passed to the dialog along with the
	 * existing and excluded names.
	 */
	private void onViewRename(final String name) {
		final Table tableLayout = (Table) dialogLayout;
		List<TableConf> tableConfs = getTableViews();
		Set<String> customNames = getTableViewCustomNames();
		Set<String> excludeNames = new HashSet<String>();
		for (TableConf tableConf : tableConfs) {
			if (tableConf.getText() != null) {
				excludeNames.add(tableConf.getName());
				excludeNames.add(tableConf.getText());
			}
		}
		NamesDialog.showDialog(NamesDialog.Type.RENAME,
				context.getCustomerIds(), SwingUtilities.getRoot(component),
				"tscclient.title.renameView", new NamesDialog.ListenerIF() {
					@Override
                    public void actionPerformed(String newName, String oldName) {
						if ((newName != null) && (oldName != null) &&
								(tableLayout.isSetTableConfSaveKey()
								&& (tableLayout.getTableConfSaveKey().length() > 0))
								&& (!context.isDesignMode())) {
							String key = tableLayout.getTableConfSaveKey();
							TableConf tableConf = UserSettingsUtil.loadTableConf(context,
									UserSettingsUtil.Type.TABLE, key);
							if (tableConf != null) {
								for (int i = 0; i < tableConf.getTableConf().size(); i++) {
									if (tableConf.getTableConf().get(i).getName().equals(oldName)) {
										tableConf.getTableConf().get(i).setName(newName);
										break;
									}
								}
								UserSettingsUtil.saveTableConf(context,
										UserSettingsUtil.Type.TABLE, key, tableConf);
							}
							updateButtonBar();
						}
					}
				}, customNames, excludeNames, name);
	}

	/**
	 * Removes the first stored view with this name and saves the settings; the bar is rebuilt even
	 * when nothing matched.
	 */
	private void onViewDelete(String name) {
		Table tableLayout = (Table) dialogLayout;
		if ((name != null) && (tableLayout.isSetTableConfSaveKey()
				&& (tableLayout.getTableConfSaveKey().length() > 0))
				&& (!context.isDesignMode())) {
			String key = tableLayout.getTableConfSaveKey();
			TableConf tableConf = UserSettingsUtil.loadTableConf(context,
					UserSettingsUtil.Type.TABLE, key);
			if (tableConf != null) {
				for (int i = 0; i < tableConf.getTableConf().size(); i++) {
					if (tableConf.getTableConf().get(i).getName().equals(name)) {
						tableConf.getTableConf().remove(i);
						break;
					}
				}
				UserSettingsUtil.saveTableConf(context,
						UserSettingsUtil.Type.TABLE, key, tableConf);
			}
			updateButtonBar();
		}
	}

	/**
	 * Applies a view while keeping the selection: the view's columns, then group and server
	 * visibility, a row rebuild, a change event when nothing is sorted, a tree rebuild and finally
	 * the selection restore.
	 */
	private void loadTableView(TableConf tableConf) {
		TableSelection tableSelection = TableSelection.saveSelection(table, tableModel);
		loadConfiguration(tableConf);
		updateGroupVisibility(null);
		updateColumnVisibility();
		refreshRows(false);
		if (tableModel.getSortColumns().isEmpty()) {
			tableModel.fireTableChanged();
		}
		rebuildTree();
		tableSelection.loadSelection(table, tableModel);
	}

	/**
	 * Collects one spell-check item for each cell holding a SelectionList in a column with a
	 * spell-check mode, in view-column then row order. Columns without a mode and cells holding
	 * other values are not included.
	 */
	@Override
	public SpellCheckComponentIF[] getSpellCheckComponents() {
		ArrayList<SpellCheckComponentIF> spellCheckComponents = new ArrayList<SpellCheckComponentIF>();

		// inspect table columns
		for (int viewIndex = 0; viewIndex < table.getColumnCount(); ++viewIndex) {
			int modelIndex = table.convertColumnIndexToModel(viewIndex);
			TableColumnType layoutColumn = tableModel.getColumnAt(modelIndex);
			SpellCheckModeEnum spellCheckMode = layoutColumn.getLayout()
					.getSpellCheckMode();
			SelectionList columnSelectionList =
				tableModel.getColumnSelectionList(layoutColumn.getDataName());
			if (spellCheckMode != null) {
				String spellCheckDictionaryType = layoutColumn.getLayout().getSpellCheckDictionaryType();
				String label = layoutColumn.getText();
				for (int rowIndex = 0; rowIndex < table.getRowCount(); ++rowIndex) {
					Object value = table.getValueAt(rowIndex, viewIndex);
					if ((value instanceof SelectionList)) {
						boolean cellSelectionList = SelectionListHelper.isCellSelectionList(
								layoutColumn.getLayout(), columnSelectionList);
						SpellCheckComponent spellCheckComponent = new SpellCheckComponent(
								spellCheckDictionaryType, spellCheckMode, label, (InputType)value,
								cellSelectionList, columnSelectionList);
						spellCheckComponents.add(spellCheckComponent);
					}
				}
			}
		}
		return spellCheckComponents.toArray(new SpellCheckComponentIF[spellCheckComponents.size()]);
	}
}
