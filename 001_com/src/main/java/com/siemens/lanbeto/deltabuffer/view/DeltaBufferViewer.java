/*
 * Shows a delta buffer in a window with a tree on the left and a table on the right. Selecting a
 * HistoryTreeNode in the tree swaps the table model for a HistoryTableModel over that node's
 * history. The tree is built once from the buffer and changes only when the "refresh" item asks
 * the root to refresh and the tree model to reload. The constructor installs the menu bar through
 * getJJMenuBar, which builds it lazily, so subclasses extend the bar by overriding that method.
 */
package com.siemens.lanbeto.deltabuffer.view;

import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.ObjectType;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultTreeModel;

/**
 * Window onto a delta buffer: the tree of its object types on the left, the history of the selected
 * node as a table on the right, the buffer's status bar below. The "Buffer" menu refreshes the tree
 * and opens the query by position; subclasses add menus to getJJMenuBar().
 */
public class DeltaBufferViewer extends JFrame {
    private static final long serialVersionUID = 1L;

    /**
     * The same buffer feeds the tree root, the status bar and every query dialog; subclasses use
     * it for their own menus.
     */
    protected final DeltaBuffer deltaBuffer;

    private final DeltaBufferTreeNode root;

    private final JTree tree;

    private final JTable table = new JTable();

    private JMenuBar jJMenuBar = null;

    public DeltaBufferViewer(DeltaBuffer deltaBuffer) {
        super("DeltaBuffer Viewer");
        this.deltaBuffer = deltaBuffer;
        root = new DeltaBufferTreeNode(deltaBuffer);
        tree = new JTree(root);
        // Selecting any other node, or clearing the selection so the component is null and fails
        // instanceof, leaves the table on the last history shown.
        tree.addTreeSelectionListener(e -> {
            Object node = tree.getLastSelectedPathComponent();
            if (node instanceof HistoryTreeNode)
                table.setModel(new HistoryTableModel(((HistoryTreeNode) node).getNodeHistory()));
        });
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // getJJMenuBar runs while this constructor is still running, so an override in a subclass
        // sees that subclass's own fields not yet initialised.
        setJMenuBar(getJJMenuBar());
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), new JScrollPane(table));
        // The left pane starts 220 pixels wide.
        split.setDividerLocation(220);
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(new DeltaBufferStatusbar(deltaBuffer), BorderLayout.SOUTH);
        setSize(new Dimension(900, 500));
    }

    /** the menu bar, built once with the "Buffer" menu */
    protected JMenuBar getJJMenuBar() {
        // Built only on the first call; later calls return the same bar, so menus that subclasses
        // add are kept and never duplicated.
        if (jJMenuBar == null) {
            jJMenuBar = new JMenuBar();
            JMenu menu = new JMenu("Buffer");
            JMenuItem refresh = new JMenuItem("refresh");
            refresh.addActionListener(e -> {
                // The root rebuilds its children first; reload then tells the JTree, whose model
                // is the DefaultTreeModel it created from root, that the whole structure changed,
                // otherwise it keeps drawing the old nodes.
                root.refresh();
                ((DefaultTreeModel) tree.getModel()).reload();
            });
            menu.add(refresh);
            JMenuItem query = new JMenuItem("query by position");
            query.addActionListener(e -> {
                // The type names are gathered anew on every click, so types added after the window
                // opened are offered, and a new dialog is created each time.
                String[] types = ((java.util.Set<ObjectType>) deltaBuffer.getAllObjectTypesCopy()).stream()
                        .map(ObjectType::getTypename).toArray(String[]::new);
                new DialogQueryByPosition(this, false, deltaBuffer, types).setVisible(true);
            });
            menu.add(query);
            jJMenuBar.add(menu);
        }
        return jJMenuBar;
    }
}
