package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.framework.guiutil.EmptyIcon;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.impl.DialogLayoutImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.ColumnSpanningTableIF;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.ColumnSpanningTableUI;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.JTooltipTable;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.TableHeader;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.OrderedListSelectionModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnType;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TreeNodeImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TreeTableModelImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.view.RendererBase;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Column;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.StaticBitmap;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Table;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableData;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverterUnsafe;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JTree + JTable = JTreeTable.
 */
public class JTreeTable extends JTooltipTable implements ColumnSpanningTableIF, GroupSummaryIF {

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = LoggerFactory.getLogger(JTreeTable.class.getName());

    protected TreeTableCellRenderer tree = null;

    private TreeTableModelImpl treeModel = null;

    private RendererBase rendererBase = null;

    private boolean adjustRowHeights = false;

    private GroupSummaryIF groupSummaryIF = null;

    private String[] userExpandedNames = null;

    private int expandLevels = 0;

    private boolean autoClose = false;

    private boolean firstFocusGained = true;

    /**
     * JTree supporting the default mouse and keyboard navigation of a tree.
     */
    public static class TreeTableCellRenderer extends JTree implements TableCellRenderer {

        private static final long serialVersionUID = 1L;

        private DialogLayoutImpl rootDialogLayoutImpl;

        private final DialogContext context;

        private final JTreeTable treetable;

        private int visibleRow = -1;

        private RendererBase rendererBase = null;

        private final transient Icon emptyIcon;

        /**
         * TreeTableCellRenderer constructor.
         * @param rootDialogLayoutImpl
         * @param context
         * @param treetable reference of parent {@link JTreeTable}
         */
        public TreeTableCellRenderer(DialogLayoutImpl rootDialogLayoutImpl, DialogContext context, JTreeTable treetable) {
            this.rootDialogLayoutImpl = rootDialogLayoutImpl;
            this.context = context;
            this.treetable = treetable;
            rendererBase = new RendererBase(context, false);
            emptyIcon = new EmptyIcon(4, 8);
            // Runs after treetable is assigned, so the table also gets the 32-pixel row height.
            setRowHeight(32);
            // widen the preferred size of the tree cells
            setCellRenderer(new DefaultTreeCellRenderer() {
                private static final long serialVersionUID = 1L;

                // Adds 16 pixels to the preferred width of each tree cell.
                public Dimension getPreferredSize() {
                    Dimension size = super.getPreferredSize();
                    return new Dimension(size.width + 16, size.height);
                }
            });
        }

        /**
         * Set use of table colored rows.
         * @param context
         * @param useColoredRows true if given model has table colored rows
         */
        public void setUseTableColoredRows(DialogContext context, boolean useColoredRows) {
            rendererBase = new RendererBase(context, useColoredRows);
        }

        @Override
        public void updateUI() {
            super.updateUI();
            TreeCellRenderer tcr = this.getCellRenderer();
            if (tcr instanceof DefaultTreeCellRenderer) {
                DefaultTreeCellRenderer dtcr = (DefaultTreeCellRenderer) tcr;
                dtcr.setBorderSelectionColor(null);
                dtcr.setTextSelectionColor(UIManager.getColor("Table.selectionForeground"));
                dtcr.setBackgroundSelectionColor(UIManager.getColor("Table.selectionBackground"));
                dtcr.setOpenIcon(emptyIcon);
                dtcr.setClosedIcon(emptyIcon);
                dtcr.setLeafIcon(emptyIcon);
            }
        }

        @Override
        public void setRowHeight(int rowHeight) {
            if (rowHeight > 0) {
                super.setRowHeight(rowHeight);
                // Table and tree row heights are kept equal. The inequality check stops the two
                // setRowHeight overrides from calling each other endlessly. The null check covers
                // calls made before treetable is assigned. Non-positive heights are ignored here.
                if (treetable != null && treetable.getRowHeight() != rowHeight) {
                    treetable.setRowHeight(getRowHeight());
                }
            }
        }

        /**
         * Sets the bounds rectangle of this component to the specified values.
         * @param x the new <i>x</i>-coordinate of this component
         * @param y the new <i>y</i>-coordinate of this component (not used, set to <i>0</i>)
         * @param w the new <i>width</i> of this component
         * @param h the new <i>height</i> of this component (not used, set to tree height)
         */
        @Override
        public void setBounds(int x, int y, int w, int h) {
            // y is forced to 0 and the height to the table's height so the tree lays out every
            // row. paint() then picks a single row by translating, and the mouse forwarding in
            // TreeTableCellEditor passes table y coordinates unchanged.
            super.setBounds(x, 0, w, treetable.getHeight());
        }

        /**
         * Paints only the currently visible row of the tree.
         */
        @Override
        public void paint(Graphics g) {
            // Use the visible row to position the renderer (effectively rendering only one row).
            g.translate(0, -visibleRow * getRowHeight());
            // The tree's bounds span the whole table height, so translating by visibleRow *
            // rowHeight moves the one row being rendered into the cell's clip. Example: row 3 at
            // height 32 is shifted up by 96 pixels. visibleRow must be set by
            // getTableCellRendererComponent before each paint.
            super.paint(g);
        }

        private Icon getIcon(int row) {
            TreePath treePath = treetable.tree.getPathForRow(row);
            Icon icon = emptyIcon;
            if (treePath != null && treePath.getLastPathComponent() instanceof TreeNodeImpl) {
                TreeNodeImpl node = (TreeNodeImpl) treePath.getLastPathComponent();
                InputType inputType = node.getInputType();
                // Casting through Object lets the instanceof compile regardless of the declared
                // type of getInputType().
                if ((Object) inputType instanceof StaticBitmap) {
                    StaticBitmap staticBitmap = (StaticBitmap) (Object) inputType;
                    String imageBase64encoded = staticBitmap.getValue();
                    icon = ImageHandler.getImageIcon(rootDialogLayoutImpl, imageBase64encoded);
                }
            }
            return icon;
        }

        /**
         * TableCellRenderer method. Overridden to update the visible row.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Color bgColor = rendererBase.getBackgroundColor(table, isSelected, row);
            Color fgColor = rendererBase.getForegroundColor(table, isSelected, row);
            TreeCellRenderer tcr = this.getCellRenderer();
            if (tcr instanceof DefaultTreeCellRenderer) {
                DefaultTreeCellRenderer dtcr = (DefaultTreeCellRenderer) tcr;
                // Selection and non-selection colors are set to the same values taken from the
                // table's RendererBase, so the tree's own selection state never changes the cell's
                // look.
                dtcr.setBackgroundNonSelectionColor(bgColor);
                dtcr.setBackgroundSelectionColor(bgColor);
                dtcr.setTextNonSelectionColor(fgColor);
                dtcr.setTextSelectionColor(fgColor);
                // node icon
                Icon icon = getIcon(row);
                dtcr.setOpenIcon(icon);
                dtcr.setClosedIcon(icon);
                // Only group rows (open or closed) get the StaticBitmap icon. Leaves always show
                // the empty icon.
                dtcr.setLeafIcon(emptyIcon);
                // font
                dtcr.setFont(context.getClientConfig().getFont("Normal"));
            } else {
                LOG.error("getTableCellRendererComponent invalid renderer " + tcr);
            }

            // Stored last, for paint() to select which tree row to show.
            visibleRow = row;
            return this;
        }

        /**
         * Returns the group summary text of a tree node if available, otherwise the default text.
         */
        @Override
        public String convertValueToText(Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
            String text = null;
            if (value instanceof TreeNodeImpl) {
                TreeNodeImpl node = (TreeNodeImpl) value;
                // groupSummaryIF may be this table itself, which returns node.getSummaryText().
                // When it yields null, the default JTree text is used.
                if (treetable != null && treetable.groupSummaryIF != null) {
                    text = treetable.groupSummaryIF.getSummaryText(node);
                }
            }
            if (text != null) {
                return text;
            }
            return super.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
        }
    }

    /**
     * TreeTableCellEditor implementation.
     * Component returned is the treetable.
     */
    public static class TreeTableCellEditor extends AbstractCellEditor implements TableCellEditor {

        private static final long serialVersionUID = 1L;

        private JTreeTable treetable = null;

        /**
         * TreeTableCellEditor constructor.
         * @param treetable reference of parent {@link JTreeTable}
         */
        public TreeTableCellEditor(JTreeTable treetable) {
            this.treetable = treetable;
        }

        /**
         * Returns the treetable.
         */
        @Override
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int r, int c) {
            return treetable;
        }

        /**
         * Returns null as the cells value is its treenode/column values.
         * <p/>
         * return null
         */
        @Override
        public Object getCellEditorValue() {
            return null;
        }

        /**
         * This is a bit of a hack. Editing is used in the table to catch mouse events. Editing is actually performed on the JTree and
         * this class acts as a wrapper for that purpose.
         */
        @Override
        public boolean isCellEditable(EventObject e) {
            if (e instanceof MouseEvent) {
                // Columns are scanned from the last to the first, and only the first tree column
                // found from the right receives the event.
                for (int i = treetable.getColumnCount() - 1; i >= 0; i--) {
                    if (treetable.getColumnClass(i) == TreeTableModelImpl.class) {
                        // get parameter of mouse event
                        MouseEvent mouseEvent = (MouseEvent) e;
                        int id = mouseEvent.getID();
                        long when = mouseEvent.getWhen();
                        int modifiers = mouseEvent.getModifiers();
                        int clickCount = mouseEvent.getClickCount();
                        boolean popupTrigger = mouseEvent.isPopupTrigger();

                        // recompute x axis of click point to be relative to tree (instead of table) position
                        Rectangle cellRect = treetable.getCellRect(0, i, true);
                        int x = mouseEvent.getX() - cellRect.x;
                        // Note: Tree can be larger than table height (only first row is really visible)
                        int y = mouseEvent.getY();

                        // create and dispatch mouse event
                        MouseEvent newMouseEvent = new MouseEvent(treetable.getTree(), id, when, modifiers, x, y, clickCount, popupTrigger);
                        treetable.getTree().dispatchEvent(newMouseEvent);
                        // Always returns false, so the table never enters editing. The mouse event
                        // is only used to drive the tree.
                        return false;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * JTreeTable constructor.
     * @param context
     */
    public JTreeTable(DialogContext context) {
        super(context);
        rendererBase =  new RendererBase(context, false);
    }

    /**
     * Set adjust row heights flag.
     * @param adjustRowHeights
     */
    public void setAdjustRowHeights(boolean adjustRowHeights) {
        this.adjustRowHeights = adjustRowHeights;
    }

    /**
     * Set table model used for a {@link JTreeTable}.
     * (like setModel() of a {@link JTable} model) with some postprocessing.
     * @param rootDialogLayout root view
     * @param context
     * @param tableModel
     * @param groupSummaryIF
     */
    public void setTableModel(DialogLayoutImpl rootDialogLayout, DialogContext context, TableImplModel tableModel, GroupSummaryIF groupSummaryIF) {
        this.groupSummaryIF = groupSummaryIF;
        // The renderer tree must exist before the TreeTableModelImpl, which takes it as an
        // argument. The tree gets its model before the table does.
        tree = new TreeTableCellRenderer(rootDialogLayout, context, this);
        treeModel = new TreeTableModelImpl(tableModel, tree);
        tree.setModel(treeModel);
        // The hidden root makes view row 0 the root's first child. Root handles give the top-level
        // group nodes expand controls.
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        super.setModel(treeModel);
        // tree has to be expanded explicitly after setTableModel() is called

        tree.addTreeExpansionListener(new TreeExpansionListener() {
            public void treeExpanded(TreeExpansionEvent event) {
                // automatic closing of other tree nodes in level 2
                if (autoClose) {
                    // A path count of 2 means a direct child of the root. With autoClose,
                    // expanding one top-level node collapses all its siblings, and each collapse
                    // fires treeCollapsed again.
                    if (event.getPath().getPathCount() == 2) {
                        DefaultMutableTreeNode root = (DefaultMutableTreeNode) treeModel.getRoot();
                        for (int i = 0; i < root.getChildCount(); i++) {
                            DefaultMutableTreeNode child = (DefaultMutableTreeNode) root.getChildAt(i);
                            TreePath childPath = new TreePath(child.getPath());
                            if (!childPath.equals(event.getPath())) {
                                tree.collapsePath(childPath);
                            }
                        }
                    }
                }

                // JTreeTable: adjust row heights after expand/collapse
                adjustRowHeights();
                // Expanding or collapsing shifts the rows below, so heights are recomputed and the
                // table is told that all rows changed.
                fireTableDataChanged();
            }
            public void treeCollapsed(TreeExpansionEvent event) {
                // JTreeTable: adjust row heights after expand/collapse
                adjustRowHeights();
                fireTableDataChanged();
            }
        });

        // ignore selection on tree nodes
        OrderedListSelectionModel selectionModel = (OrderedListSelectionModel) getSelectionModel();
        selectionModel.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                if (evt.getNewValue() instanceof Integer) {
                    int viewRowIndex = (Integer) evt.getNewValue();
                    // Group (non-leaf) rows can never be selected. Only leaf rows, which carry
                    // table data, get through.
                    if (isNode(viewRowIndex)) {
                        throw new PropertyVetoException("IsNode", evt);
                    }
                }
            }
        });
    }

    /**
     * Update style of table colored rows.
     * @param context
     * @param useColoredRows
     */
    public void setUseTableColoredRows(DialogContext context, boolean useColoredRows) {
        // tree must already exist, so this may only be called after setTableModel.
        rendererBase =  new RendererBase(context, useColoredRows);
        tree.setUseTableColoredRows(context, useColoredRows);
    }

    /**
     * @return table model used for the {@link JTreeTable}.
     */
    public TableImplModel getTableImplModel() {
        if (super.getModel() instanceof TreeTableModelImpl) {
            TreeTableModelImpl treeTableModel = (TreeTableModelImpl) super.getModel();
            return treeTableModel.getTableModel();
        }
        return null;
    }

    /**
     * Does nothing when the table model is not a TreeTableModelImpl, i.e. before setTableModel.
     */
    private void fireTableDataChanged() {
        LOG.debug("fireTableDataChanged");
        if (super.getModel() instanceof TreeTableModelImpl) {
            TreeTableModelImpl treeTableModel = (TreeTableModelImpl) super.getModel();
            treeTableModel.fireTableDataChanged();
        }
    }

    /**
     * Iterate over all tree nodes currently expanded and store node info in given set.
     * @param expandedNames set for node names
     */
    private void saveExpansionStates(Set<String> expandedNames) {
        // set for debug output only
        StringBuffer saved = new StringBuffer();

        // save all currently expanded nodes
        Object root = tree.getModel().getRoot();
        if (root instanceof TreeNodeImpl) {
            TreeNodeImpl treeRoot = (TreeNodeImpl)root;
            // enumerate in ordered fashion from top to bottom
            Enumeration<?> enumeration = treeRoot.breadthFirstEnumeration();
            while (enumeration.hasMoreElements()) {
                TreeNodeImpl node = (TreeNodeImpl) enumeration.nextElement();

                // ignore root node
                if (!node.isRoot()) {
                    // Node ids, not paths, are stored, because rebuildTree creates new node
                    // objects. All nodes sharing an id are treated alike. The hidden root is
                    // skipped.
                    TreePath path = new TreePath(node.getPath());
                    if (tree.isExpanded(path)) {
                        expandedNames.add(node.getId());
                        if (saved.length() != 0) {
                            saved.append(',');
                        }
                        saved.append(node.getId());
                    }
                }
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("saveExpansionStates " + saved);
        }
    }

    /**
     * Check whether tree is collapsed (all nodes).
     * @return true if tree is collapsed (all nodes)
     */
    public boolean isCollapsed() {
        Set<String> expandedNames = new HashSet<String>();
        saveExpansionStates(expandedNames);
        return expandedNames.isEmpty();
    }

    /**
     * Iterate over all tree nodes currently expanded and store node info.
     * @return expanded node info
     */
    public String[] saveExpansionStates() {
        Set<String> expandedNamesSet = new HashSet<>();
        saveExpansionStates(expandedNamesSet);
        String[] expandedNames = new String[expandedNamesSet.size()];
        return expandedNamesSet.toArray(expandedNames);
    }

    /**
     * Iterate over all tree nodes currently available and expand the ones matching one of the given names.
     * @param expandedNames set for node names
     */
    private void restoreExpansionStates(Set<String> expandedNames) {
        // set for debug output only
        StringBuffer restored = new StringBuffer();

        // expand all available nodes matching one of the given names
        Object root = tree.getModel().getRoot();
        if (root instanceof TreeNodeImpl) {
            TreeNodeImpl treeRoot = (TreeNodeImpl)root;
            // enumerate in ordered fashion
            Enumeration<?> enumeration = treeRoot.breadthFirstEnumeration();
            while (enumeration.hasMoreElements()) {
                TreeNodeImpl node = (TreeNodeImpl) enumeration.nextElement();

                // Unlike the save pass, the root is not excluded here. An empty set expands
                // nothing.
                if (expandedNames.contains(node.getId())) {
                    TreePath path = new TreePath(node.getPath());
                    tree.expandPath(path);
                    if (restored.length() != 0) {
                        restored.append(',');
                    }
                    restored.append(node.getId());
                }
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("restoreExpansionStates " + restored);
        }
    }

    /**
     * Set list of expanded node info. Will be used by restoreExpansionStates().
     * @param expandedNames node info
     */
    public void setUserExpandedNames(String[] expandedNames) {
        this.userExpandedNames = expandedNames;
    }

    /**
     * Set number of levels that will be expanded by default. Will be used only if no node expansion info is available.
     * @param expandLevels number of levels
     */
    public void setExpandLevels(int expandLevels) {
        this.expandLevels = expandLevels;
    }

    /**
     * Expand nodes based on user input or default setting.
     */
    public void restoreExpansionStates() {
        // Names set by the user win. An empty array counts as absent and falls back to
        // expandLevels. With expandLevels of 0 or less, nothing is expanded.
        if (userExpandedNames != null && userExpandedNames.length > 0) {
            // expand nodes matching given node info
            Set<String> expandedNamesSet = new HashSet<String>(Arrays.asList(userExpandedNames));
            restoreExpansionStates(expandedNamesSet);
        } else if (expandLevels > 0) {
            // expand nodes matching defined number of levels
            Util.expandTree(tree, expandLevels);
        }
    }

    /**
     * Rebuild tree keeping the current expansion states.
     */
    public void rebuildTree() {
        LOG.debug("rebuildTree");
        // The order matters. The state must be saved before the model rebuilds its nodes, and
        // restored afterwards by id.
        Set<String> expandedNames = new HashSet<>();
        saveExpansionStates(expandedNames);
        treeModel.rebuildTree();
        restoreExpansionStates(expandedNames);
        adjustRowHeights();
    }

    /**
     * Expand or collapse all tree nodes.
     * @param expand true for expand, false for collapse
     */
    public void expandCollapseAll(boolean expand) {
        if (expand) {
            // expand all
            for (int row = 0; row < tree.getRowCount(); row++) {
                tree.expandRow(row);
            }
        } else {
            // collapse all
            for (int row = tree.getRowCount(); row >= 0; row--) {
                tree.collapseRow(row);
            }
        }
    }

    /**
     * Add column name to list of columns ordered for grouping. Rebuilds tree with grouping.
     * @param column column definition
     */
    public void addGroupColumn(TableColumnType column) {
        // avoid selection problems
        clearSelection();
        Set<String> expandedNames = new HashSet<>();
        saveExpansionStates(expandedNames);
        treeModel.addGroupColumnNames(column.getDataName());
        treeModel.rebuildTree();
        restoreExpansionStates(expandedNames);

        updateTreetableColumnText();
    }

    /**
     * Build the treetable header text based on selected columns for grouping.
     */
    public void updateTreetableColumnText() {
        // getTableImplModel() is null before setTableModel. A "Treetable" column is required.
        TableImplModel tableModel = getTableImplModel();
        TableColumnType treetableColumnType = tableModel.getColumnByDataName("Treetable");

        StringBuilder columnText = new StringBuilder();
        for (String columnName : treeModel.getGroupColumnNames()) {
            TableColumnType columnType = tableModel.getColumnByDataName(columnName);
            if (columnType != null) {
                if (columnText.length() > 0) {
                    columnText.append("/");
                }
                // The regex matches a literal backslash followed by 'n' in the column text, not a
                // newline character. Example: Signal\nGroup becomes "Signal Group". Several names
                // are joined with "/".
                columnText.append(columnType.getText().replaceAll("\\\\n", " "));
            }
        }
        if (columnText.length() == 0) {
            // reset treetable column text
            columnText = new StringBuilder(" ");
        }
        // change table header text of the treetable column to the names of the grouping columns
        treetableColumnType.setText(columnText.toString());

        // force recalc of applied header
        ((TableHeader)this.getTableHeader()).ressetPreferredHeight();
    }

    /**
     * Get list of column names used in sequence for column grouping.
     * @return column name list
     */
    public String[] getGroupColumnNames() {
        ArrayList<String> groupColumnNames = treeModel.getGroupColumnNames();
        return groupColumnNames.toArray(new String[groupColumnNames.size()]);
    }

    /**
     * Define list of column names used for ordered column grouping.
     * @param groupColumnNames column name list
     */
    public void setGroupColumnNames(String[] groupColumnNames) {
        // Copied into a new list. A null array throws NullPointerException. The tree is not
        // rebuilt here.
        treeModel.setGroupColumnNames(new ArrayList<>(Arrays.asList(groupColumnNames)));
        updateTreetableColumnText();
    }

    /**
     * Check, if column used for grouping.
     * @param columnName column name used for grouping
     * @return true, if this column is used for table grouping
     */
    public boolean isColumnGrouped(String columnName) {
        // remark: special column "Treetable" cannot be removed
        return columnName.equals("Treetable") ||
                treeModel.getGroupColumnNames().contains(columnName);
    }

    /**
     * Reset all column grouping information.
     */
    public void resetGrouping() {
        // avoid selection problems
        clearSelection();
        // The header text and expansion states are left unchanged here.
        treeModel.clearGroupColumnNames();
        treeModel.rebuildTree();
    }

    /**
     * Clear list of column names used in sequence for column grouping.
     */
    public void clearGroupColumnNames() {
        // Only the list is cleared. The tree keeps its current grouping until rebuilt.
        treeModel.clearGroupColumnNames();
    }

    /**
     * Overridden to forward updateUI message to tree.
     */
    public void updateUI() {
        // The spanning UI is required for group rows drawn across all columns. This runs from the
        // JTable constructor before the tree exists, hence the null check.
        setUI(new ColumnSpanningTableUI(this));
        invalidate();
        if (tree != null) {
            tree.updateUI();
        }
        // The table takes the tree's colors and font so both parts look alike.
        LookAndFeel.installColorsAndFont(this, "Tree.background", "Tree.foreground", "Tree.font");
    }

    /**
     * Return the editingRow (overwritten in order to suppress edits of treetable).
     */
    @Override
    public int getEditingRow() {
        // While the tree column is the editing column, this reports no editing row, so the table
        // keeps painting the tree renderer for that cell instead of the editor component.
        return (getColumnClass(editingColumn) == TreeTableModelImpl.class) ? -1 : editingRow;
    }

    @Override
    public void setRowHeight(int rowHeight) {
        super.setRowHeight(rowHeight);
        // Mirror of the tree's setRowHeight. tree is null until setTableModel runs, and the
        // inequality check ends the mutual call.
        if (tree != null && tree.getRowHeight() != rowHeight) {
            tree.setRowHeight(getRowHeight());
        }
    }

    /**
     * Get tree object.
     * @return reference to JTree part
     */
    public TreeTableCellRenderer getTree() {
        return tree;
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component component = super.prepareRenderer(renderer, row, column);
        // component is JComponent or TreeTableCellRenderer
        boolean isSelected = isCellSelected(row, column);
        // for TreeTableCellRenderer the colors depend on whether the row is a node or a leaf
        if (renderer instanceof TreeTableCellRenderer) {
            Color bgColor = rendererBase.getBackgroundColor(this, isSelected, row);
            // Group rows use the 3-argument color lookup. Leaf rows use the variant with a null
            // argument.
            if (!isNode(row)) {
                bgColor = rendererBase.getBackgroundColor(this, null, isSelected, row);
            }
            component.setBackground(bgColor);
            component.setForeground(rendererBase.getForegroundColor(this, isSelected, row));
        }
        return component;
    }

    @Override
    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        int firstCell = getFirstSpanCell(row, column);
        int spanCount = getSpanCount(row, firstCell);
        // widen the rectangle of the first cell over all spanned cells
        Rectangle cellRect = super.getCellRect(row, firstCell, includeSpacing);
        // Widens the first cell by all spanned columns. Example: a group row over 4 columns of
        // width 100 starts at column 0 with width 100 and ends with width 400.
        if (spanCount != 1) {
            for (int i = 1; i < spanCount; i++) {
                cellRect.width += getColumnModel().getColumn(firstCell + i).getWidth();
            }
        }
        return cellRect;
    }

    @Override
    public int columnAtPoint(Point point) {
        int x = super.columnAtPoint(point);
        if (x < 0) {
            return x;
        }
        int y = super.rowAtPoint(point);
        // Clicks inside a spanned group row resolve to its first column. Negative results (point
        // outside any column) are passed through.
        return getFirstSpanCell(y, x);
    }

    /**
     * Returns -1 for rows without a path (out of range) and for group nodes, which carry no table
     * row. The last path component is assumed to be a TreeNodeImpl.
     */
    public int convertRowIndexToModelIndex(int viewRowIndex) {
        // get path of child node in the expanded tree which is mapped to the row number provided.
        TreePath treePath = tree.getPathForRow(viewRowIndex);
        if (treePath != null) {
            // convert path of child node into a TreeNodeImpl object
            TreeNodeImpl node = (TreeNodeImpl) treePath.getLastPathComponent();
            // return non-ignored row index
            return node.getTableModelIndex();
        }

        return -1;
    }

    /**
     * Find index of row by its unique name.
     * @param rowName row name
     * @return row index
     */
    public int findIndexOfRow(String rowName) {
        TableImplModel tableModel = getTableImplModel();
        // remark: node data are stored in the tree model
        Object root = tree.getModel().getRoot();
        if (root instanceof TreeNodeImpl) {
            TreeNodeImpl treeRoot = (TreeNodeImpl)root;
            // enumerate in ordered fashion from top to bottom
            Enumeration<?> enumeration = treeRoot.breadthFirstEnumeration();
            while (enumeration.hasMoreElements()) {
                TreeNodeImpl node = (TreeNodeImpl) enumeration.nextElement();
                int rowIndex = node.getTableModelIndex();
                if (rowIndex != -1) {
                    Row row = tableModel.getRow(rowIndex);
                    if (rowName.equals(row.getName())) {
                        // return row index of selected node corresponding to rowName
                        TreePath path = new TreePath(node.getPath());
                        // The result is a view row. getRowForPath returns -1 if the node sits
                        // under a collapsed parent. Breadth-first order returns the shallowest
                        // match.
                        return tree.getRowForPath(path);
                    }
                }
            }
        }
        return -1;
    }

    /*
     * Returns the span (number of cells) that will be merged starting with this cell.
     * A value of 1 requests that this cell should be merged with no other cell.
     * If this method returns a value greater than 1, consecutive cells to the right of this one are merged with this cell.
     */
    @Override
    public int getSpanCount(int row, int column) {
        // consider selection/expansion
        int tableModelRowIndex = convertRowIndexToModelIndex(row);
        // -1 marks a group row or a row outside the tree. Such rows span every column.
        if (tableModelRowIndex == -1) {
            // node rows span all columns
            return getColumnCount();
        }
        return 1;
    }

    /*
     * Returns the first column in this row that is covered by the belongsToColumn parameter.
     */
    @Override
    public int getFirstSpanCell(int row, int column) {
        // consider selection/expansion
        int tableModelRowIndex = convertRowIndexToModelIndex(row);
        // Group rows always begin at column 0. Column 0 itself and data rows are returned
        // unchanged.
        if (tableModelRowIndex == -1 && column >= 1) {
            // node rows start at the first column
            return 0;
        }
        return column;
    }

    /*
     * Special method used for this treetable.
     */
    private boolean isNode(int viewRowIndex) {
        TreePath treePath = tree.getPathForRow(viewRowIndex);
        if (treePath != null && treePath.getLastPathComponent() instanceof DefaultMutableTreeNode) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            // Non-leaf means a group node. Out-of-range rows and leaves count as not a node.
            if (!node.isLeaf()) {
                // is node
                return true;
            }
            // is leaf
        }
        return false;
    }

    /**
     * Toggle sort direction of the treetable column and mark it as sorted.
     */
    public void toggleTreetableSort() {
        LOG.debug("toggleTreetableSort");
        TableImplModel tableModel = getTableImplModel();
        TableColumnType treetableColumnType = tableModel.getColumnByDataName("Treetable");
        boolean ascending = treetableColumnType.isAscending();
        ascending = !treetableColumnType.isAscending();
        treetableColumnType.setAscending(ascending);
        // Only the sort flags of the column are changed. No re-sorting happens here.
        treetableColumnType.setSorted(true);
    }

    /**
     * Adjust dynamic row heights
     */
    public void adjustRowHeights() {
        LOG.debug("adjustRowHeights");
        // Does nothing unless enabled through setAdjustRowHeights.
        if (!adjustRowHeights) {
            return;
        }

        int rowCount = getRowCount();
        int margin = getRowMargin();
        int treetableColumnIndex = getColumnModel().getColumnIndex("Treetable");
        boolean grouped = getGroupColumnNames().length > 0;
        // 32 matches the initial tree row height and is the minimum height of every row.
        int totalMaxRowHeight = 32;

        // determine list of visible columns (remark: view index has to be used because that's the one that counts in prepareRenderer)
        TableImplModel tableModel = getTableImplModel();
        Set<Integer> visibleColumns = new HashSet<>();
        for (int viewIndex = 0; viewIndex < getColumnCount(); viewIndex++) {
            int modelIndex = convertColumnIndexToModel(viewIndex);
            TableColumnType layoutColumn = tableModel.getColumnAt(modelIndex);
            // View indices are collected because prepareRenderer works with them. The tree column
            // is left out.
            if (layoutColumn.isUserVisible() && layoutColumn.isServerVisible() && !layoutColumn.isTreetable()) {
                visibleColumns.add(viewIndex);
            }
        }

        for (int row = 0; row < rowCount; row++) {
            int maxRowHeight = 32;
            for (int col : visibleColumns) {
                if (col != treetableColumnIndex) {
                    TableCellRenderer renderer = getCellRenderer(row, col);
                    Component rendererComponent = prepareRenderer(renderer, row, col);
                    if (rendererComponent != null) {
                        // The preferred renderer height plus the margin above and below. Example:
                        // 40 preferred with margin 1 gives 42.
                        int curRowHeight = rendererComponent.getPreferredSize().height + 2 * margin;
                        maxRowHeight = Math.max(maxRowHeight, curRowHeight);
                    }
                }
            }
            // without grouping adjust each row separately
            if (maxRowHeight > 0 && getRowHeight(row) != maxRowHeight && !grouped) {
                setRowHeight(row, maxRowHeight);
            }
            totalMaxRowHeight = Math.max(totalMaxRowHeight, maxRowHeight);
        }
        // With grouping, every row gets the tallest height through setRowHeight(int), which also
        // passes that height on to the tree.
        if (grouped && totalMaxRowHeight > 0) {
            // adjust all rows
            setRowHeight(totalMaxRowHeight);
        }
    }

    @Override
    public String getSummaryText(TreeNodeImpl node) {
        return node.getSummaryText();
    }

    @Override
    protected void processFocusEvent(FocusEvent e) {
        super.processFocusEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED && firstFocusGained) {
            // select the first cell manually when the table gets the focus the first time
            if (getSelectedRow() == -1 && getSelectedColumn() == -1 && getRowCount() > 0) {
                changeSelection(0, 1, false, false);
            }
            firstFocusGained = false;
        }
    }

    public void getPrintTableLayout(Table tableLayout, TableColumn fixedColumn, boolean iconView) {
        TableImplModel tableModel = getTableImplModel();
        // remove all columns that are already present
        tableLayout.getColumn().clear();

        // add fixed column as first entry
        if (fixedColumn != null) {
            String fixedName = (String) fixedColumn.getIdentifier();
            TableColumnType layoutColumn = tableModel.getColumnByLayoutName(fixedName);
            Column column = layoutColumn.getLayout();
            // The shared layout is deep-copied so that setting the print width and text does not
            // change it.
            Column copiedLayoutColumn = (Column)JaxbConverter.getInstance().deepCopy(column);
            tableLayout.getColumn().add(copiedLayoutColumn);

            // set view width as print width in layout
            int width = fixedColumn.getWidth();
            copiedLayoutColumn.setPrintColumnWidth(width);
        }

        // add grouping columns as second entries in table layout
        String[] groupColumnNames = getGroupColumnNames();
        for (int i = 0; i < groupColumnNames.length; i++) {
            TableColumnType layoutColumn = tableModel.getColumnByDataName(groupColumnNames[i]);
            Column column = layoutColumn.getLayout();
            // make deep copy of constant layout
            Column copiedLayoutColumn = (Column)JaxbConverter.getInstance().deepCopy(column);
            copiedLayoutColumn.setText(layoutColumn.getText());
            tableLayout.getColumn().add(copiedLayoutColumn);
            int width = layoutColumn.getOldWidth();
            // A grouping column without an old width is printed 75 wide.
            if (width == 0) {
                // default column width
                width = 75;
            }
            copiedLayoutColumn.setPrintColumnWidth(width);
        }

        // add all remaining visible columns
        for (int viewIndex = 0; viewIndex < getColumnCount(); viewIndex++) {
            int modelIndex = convertColumnIndexToModel(viewIndex);
            TableColumnType layoutColumn = tableModel.getColumnAt(modelIndex);
            if (layoutColumn.isUserVisible() && layoutColumn.isServerVisible() && !layoutColumn.isTreetable()) {
                Column column = layoutColumn.getLayout();
                Column copiedLayoutColumn = (Column)JaxbConverter.getInstance().deepCopy(column);
                copiedLayoutColumn.setText(layoutColumn.getText());
                tableLayout.getColumn().add(copiedLayoutColumn);

                // In icon view, the print width stays as defined in the copied layout.
                if (!iconView) {
                    // set view width as print width in layout
                    TableColumn viewColumn = getColumnModel().getColumn(viewIndex);
                    int width = viewColumn.getWidth();
                    copiedLayoutColumn.setPrintColumnWidth(width);
                }
            }
        }
    }

    public TableData getPrintTableData(String fixedName) {
        long start = System.currentTimeMillis();
        TableImplModel tableModel = getTableImplModel();
        // recreate columnMap
        Map<String, InputType> columnMap = new LinkedHashMap<>();

        // fixed column
        if (fixedName != null) {
            InputType definition = tableModel.getColumnInputType(fixedName);
            columnMap.put(fixedName, definition);
        }
        // grouped columns
        String[] groupColumnNames = getGroupColumnNames();
        for (String columnName : groupColumnNames) {
            InputType definition = tableModel.getColumnInputType(columnName);
            columnMap.put(columnName, definition);
        }
        // remaining columns
        for (int viewIndex = 0; viewIndex < getColumnCount(); viewIndex++) {
            int modelIndex = convertColumnIndexToModel(viewIndex);
            TableColumnType layoutColumn = tableModel.getColumnAt(modelIndex);
            if (layoutColumn.isUserVisible() && layoutColumn.isServerVisible() && !layoutColumn.isTreetable()) {
                String columnName = layoutColumn.getDataName();
                InputType definition = tableModel.getColumnInputType(columnName);
                columnMap.put(columnName, definition);
            }
        }


        // remark: selected and expanded flags for table printing are taken from view (JTreeTable), not from model (TreeTableModelImpl)
        int[] selectedRows = getSelectedRows();
        // Sorting is required for the binarySearch below.
        Arrays.sort(selectedRows);
        // Only a multi-row selection limits printing. With a single selected row, all rows are
        // printed.
        boolean printSelected = selectedRows.length > 1;

        // iterate over all visible nodes
        JaxbConverterUnsafe jaxbConverter = JaxbConverter.getInstanceUnsafe();
        // recreate printTableData
        TableData printTableData = new TableData();
        // Only rows visible in the tree are walked, so children of collapsed groups are not
        // printed. Group rows (-1) are skipped.
        for (int viewRowIndex = 0; viewRowIndex < tree.getRowCount(); viewRowIndex++) {
            int rowIndex = convertRowIndexToModelIndex(viewRowIndex);
            if (rowIndex != -1) {
                if (printSelected) {
                    // print only selected nodes
                    if (Arrays.binarySearch(selectedRows, viewRowIndex) >= 0) {
                        // row is selected
                        tableModel.addPrintTableDataRow(columnMap, rowIndex, printTableData, jaxbConverter);
                    }
                } else {
                    // print all nodes
                    tableModel.addPrintTableDataRow(columnMap, rowIndex, printTableData, jaxbConverter);
                }
            }
        }

        long duration = System.currentTimeMillis() - start;
        LOG.debug("getPrintTableData " + duration + "ms");

        return printTableData;
    }

}
