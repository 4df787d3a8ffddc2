/*
 * Swing panel that shows the loggers of a RemoteLogAdm as a tree and lets the user change a
 * logger's level, expand or collapse branches, show or hide a level legend and reload the tree.
 * setLogAdm hands the admin object to RemoteLogAdmTreeModel, which builds the nodes, and then
 * selects the root and expands the whole tree. The selected node decides which actions are
 * enabled. The same Action objects back the popup items, the toolbar buttons and the key bindings,
 * so enabling one action updates all of its controls. A level change goes to the admin object
 * first, and only after that to the node's LoggerInfo and the tree display.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogAdmPanel
    extends JPanel
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Used to report failed level changes, and a level action that runs with nothing selected.
     */
    private static final Logger log = LogManager.getLogger(LogAdmPanel.class);
    
    private BorderLayout borderLayoutLogAdmPanel = new BorderLayout();
    private JScrollPane scrollLoggerTree = new JScrollPane();
    
    private JTree treeLogger = new JTree();
    /**
     * Holds the node structure and the current admin object; setLogAdm rebuilds it and getLogAdm
     * reads it.
     */
    private RemoteLogAdmTreeModel treemodel = new RemoteLogAdmTreeModel();
    private JPopupMenu treePopup = new JPopupMenu();
    /**
     * Placed at the east edge; toggleLegend flips its visibility.
     */
    private JPanel legendPanel = new LevelLegendPanel();
    
    /**
     * Each level action's name is also its action command key, which registerKeyboardAction uses
     * to link a key stroke to it. The Null action passes a null level to setLevel.
     */
    private Action changeLevelNull    = new ChangeLevelAction("Null", null);
    private Action changeLevelDebug   = new ChangeLevelAction("Debug", Level.DEBUG);
    private Action changeLevelInfo    = new ChangeLevelAction("Info", Level.INFO);
    private Action changeLevelWarning = new ChangeLevelAction("Warning", Level.WARN);
    private Action changeLevelError   = new ChangeLevelAction("Error", Level.ERROR);
    private Action changeLevelFatal   = new ChangeLevelAction("Fatal", Level.FATAL);
    private Action changeLevelOff     = new ChangeLevelAction("Off", Level.OFF);
    /**
     * No popup item or toolbar button uses this action; in this class it is reached only through
     * the Ctrl+R binding.
     */
    private Action refresh            = new RefreshAction("Refresh tree", null);

    /**
     * The two booleans choose the direction and whether child nodes follow. These actions carry no
     * name, only a tooltip, so the buttons show just the icon and the popup items get their text
     * in jbInit.
     */
    private Action expandNode = new ExpandCollapseAction("Expand selected node",
                                                         ShapeIconFactory.getPlusIcon(Color.blue, 16, 16),
                                                         true, false);
    private Action expandRNode = new ExpandCollapseAction("Expand selected node and all child nodes",
                                                          ShapeIconFactory.getPlusPlusIcon(Color.blue, 16, 16),
                                                          true, true);
    private Action collapseNode = new ExpandCollapseAction("Collapse selected node",
                                                           ShapeIconFactory.getMinusIcon(Color.blue, 16, 16),
                                                           false, false);
    private Action collapseRNode = new ExpandCollapseAction("Collapse selected node and all child nodes",
                                                            ShapeIconFactory.getMinusMinusIcon(Color.blue, 16, 16),
                                                            false, true);
    private Action toggleLegend = new ToggleLegendAction("Show/Hide the legend pane",
                                                         ShapeIconFactory.getTextIcon("?", Color.blue, 7, 16));
    
    protected JPanel toolbarPanel = new JPanel();
    protected JButton btnExpand = new JButton(expandNode);
    /**
     * Created in jbInit rather than here because a BoxLayout needs its target container.
     */
    protected BoxLayout boxLayout21;
    protected JButton btnExpandR  = new JButton(expandRNode);
    protected JButton btnCollapse  = new JButton(collapseNode);
    protected JButton btnCollapseR = new JButton(collapseRNode);
    protected JToggleButton btnToggleLegend = new JToggleButton(toggleLegend);
    
    /**
     * Constructor.<br>
     */
    public LogAdmPanel()
    {
        // An exception while building is only printed, so construction still succeeds and may
        // return a partly built panel.
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the popup menu, toolbar, tree, listeners and key bindings. The model must be set on
     * the tree before setLogAdm(null), because that call selects and expands nodes of the built
     * tree.
     */
    void jbInit() throws Exception
    {
        setLayout(borderLayoutLogAdmPanel);

        JMenuItem mnu = null;
        mnu = new JMenuItem(changeLevelNull);
        // Shown while the action is disabled, for example for Null when the root is selected.
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16((Level) null));
        
        boxLayout21 = new BoxLayout(toolbarPanel, BoxLayout.X_AXIS);
        toolbarPanel.setLayout(boxLayout21);
        
        treePopup.add(mnu);
        mnu = new JMenuItem(changeLevelDebug);
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16(Level.DEBUG));
        treePopup.add(mnu);
        mnu = new JMenuItem(changeLevelInfo);
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16(Level.INFO));
        treePopup.add(mnu);
        mnu = new JMenuItem(changeLevelWarning);
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16(Level.WARN));
        treePopup.add(mnu);
        mnu = new JMenuItem(changeLevelError);
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16(Level.ERROR));
        treePopup.add(mnu);
        mnu = new JMenuItem(changeLevelFatal);
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16(Level.FATAL));
        treePopup.add(mnu);
        mnu = new JMenuItem(changeLevelOff);
        mnu.setDisabledIcon(LevelIconFactory.getDimmedLevelIcon16(Level.OFF));
        treePopup.add(mnu);
        
        // Separates the level items from the expand/collapse items.
        treePopup.addSeparator();

        // Disabled expand/collapse icons use a translucent (alpha 96) variant of the enabled blue.
        Color colorExpandDimmed = new Color(Color.blue.getRed(), Color.blue.getGreen(), Color.blue.getBlue(), 96);
        mnu = new JMenuItem(expandNode);
        // The expand/collapse actions have no name, so each menu item needs its own text.
        mnu.setText("Expand");
        mnu.setDisabledIcon(ShapeIconFactory.getPlusIcon(colorExpandDimmed, 16, 16));
        treePopup.add(mnu);
        mnu = new JMenuItem(expandRNode);
        mnu.setText("ExpandR");
        mnu.setDisabledIcon(ShapeIconFactory.getPlusPlusIcon(colorExpandDimmed, 16, 16));
        treePopup.add(mnu);
        mnu = new JMenuItem(collapseNode);
        mnu.setText("Collapse");
        mnu.setDisabledIcon(ShapeIconFactory.getMinusIcon(colorExpandDimmed, 16, 16));
        treePopup.add(mnu);
        mnu = new JMenuItem(collapseRNode);
        mnu.setText("CollapseR");
        mnu.setDisabledIcon(ShapeIconFactory.getMinusMinusIcon(colorExpandDimmed, 16, 16));
        treePopup.add(mnu);
        
        // Layout: the tree scrolls in the centre, the legend sits east and the toolbar north.
        add(scrollLoggerTree, BorderLayout.CENTER);
        scrollLoggerTree.getViewport().add(treeLogger, null);
        
        add(legendPanel, BorderLayout.EAST);

        add(toolbarPanel, BorderLayout.NORTH);
        
        btnExpand.setDisabledIcon(ShapeIconFactory.getPlusIcon(colorExpandDimmed, 16, 16));
        btnExpandR.setDisabledIcon(ShapeIconFactory.getPlusPlusIcon(colorExpandDimmed, 16, 16));
        btnCollapse.setDisabledIcon(ShapeIconFactory.getMinusIcon(colorExpandDimmed, 16, 16));
        btnCollapseR.setDisabledIcon(ShapeIconFactory.getMinusMinusIcon(colorExpandDimmed, 16, 16));
        btnToggleLegend.setDisabledIcon(ShapeIconFactory.getTextIcon("?", colorExpandDimmed, 7, 16));
        
        toolbarPanel.add(btnExpand, null);
        toolbarPanel.add(btnExpandR, null);
        toolbarPanel.add(btnCollapse, null);
        toolbarPanel.add(btnCollapseR, null);
        toolbarPanel.add(btnToggleLegend, null);
        
        treeLogger.setModel(treemodel);
        
        // A null admin is replaced by a LocalLogAdm, so the panel has content before any admin is
        // supplied; the call also selects the root and expands the tree.
        setLogAdm(null);
        changeLevelNull.setEnabled(false);
        
        treeLogger.setCellRenderer(new LoggerTreeCellRenderer());
        
        // This listener is added after setLogAdm(null), so the first selection does not reach it;
        // the Null action is disabled above because the root starts selected.
        treeLogger.addTreeSelectionListener(new TreeSelectionListener()
        {
            @Override
            public void valueChanged(TreeSelectionEvent e)
            {
                TreePath tp = e.getPath();
                // With no path, every level action and every expand/collapse action is disabled;
                // the legend and refresh actions are not touched here.
                if (tp == null)
                {
                    changeLevelNull.setEnabled(false);
                    changeLevelDebug.setEnabled(false);
                    changeLevelInfo.setEnabled(false);
                    changeLevelWarning.setEnabled(false);
                    changeLevelError.setEnabled(false);
                    changeLevelOff.setEnabled(false);
                    changeLevelFatal.setEnabled(false);
                    expandNode.setEnabled(false);
                    expandRNode.setEnabled(false);
                    collapseNode.setEnabled(false);
                    collapseRNode.setEnabled(false);
                    
                    return;
                }
                
                // DefaultMutableTreeNode compares by identity, so this matches only the root node
                // itself. The root keeps Null disabled, while every other node gets all seven
                // level actions.
                if (treemodel.getRoot().equals(tp.getLastPathComponent()))
                {
                    changeLevelNull.setEnabled(false);
                    changeLevelDebug.setEnabled(true);
                    changeLevelInfo.setEnabled(true);
                    changeLevelWarning.setEnabled(true);
                    changeLevelError.setEnabled(true);
                    changeLevelOff.setEnabled(true);
                    changeLevelFatal.setEnabled(true);
                }
                else
                {
                    changeLevelNull.setEnabled(true);
                    changeLevelDebug.setEnabled(true);
                    changeLevelInfo.setEnabled(true);
                    changeLevelWarning.setEnabled(true);
                    changeLevelError.setEnabled(true);
                    changeLevelOff.setEnabled(true);
                    changeLevelFatal.setEnabled(true);
                }
                
                TreeNode tn = (TreeNode) tp.getLastPathComponent();
                // Expand and collapse are offered only for nodes that have children.
                if (tn.isLeaf())
                {
                    expandNode.setEnabled(false);
                    expandRNode.setEnabled(false);
                    collapseNode.setEnabled(false);
                    collapseRNode.setEnabled(false);
                }
                else
                {
                    expandNode.setEnabled(true);
                    expandRNode.setEnabled(true);
                    collapseNode.setEnabled(true);
                    collapseRNode.setEnabled(true);
                }
            }
        });

        treeLogger.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Right button only. The popup's actions work on the current selection, not on the
                // node under the pointer.
                if (e.getButton() == MouseEvent.BUTTON3)
                {
                    treePopup.show(treeLogger, e.getX(), e.getY());
                }
            }
        });
        
        // Ctrl plus N, D, I, W, E, F or O picks a level. With WHEN_IN_FOCUSED_WINDOW these keys
        // work whenever the window has focus, even if the tree does not. Swing does not fire
        // disabled actions from key bindings, so the selection rules above govern the keys too.
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelNull);
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelDebug);
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelInfo);
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelWarning);
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelError);
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelFatal);
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK), (AbstractAction) changeLevelOff);

        // Ctrl+L shows or hides the legend.
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK), (AbstractAction) toggleLegend);

        // Ctrl+R rebuilds the tree.
        registerKeyboardAction(treeLogger,
                               KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK), (AbstractAction) refresh);
        
        // The legend starts visible, so the toggle button starts pressed to match.
        btnToggleLegend.setSelected(true);
    }

    /**
     * Set the active LogAdm to be selected.
     * 
     * @param logAdm
     */
    public void setLogAdm(final RemoteLogAdm logAdm)
    {
        // The model rebuilds every node from the logger list of the given admin, or of a new
        // LocalLogAdm when null is passed.
        treemodel.setRemoteLogAdm((logAdm == null) ? new LocalLogAdm() : logAdm);

        // The root is selected first because expandRNode reads the selection, so the whole tree is
        // expanded from the root. The null event is harmless because that action never reads its
        // event.
        treeLogger.setSelectionPath(new TreePath(treemodel.getRoot()));
        expandRNode.actionPerformed(null);
    }

    /**
     * @return the active LogAdm.
     */
    public RemoteLogAdm getLogAdm()
    {
        // After jbInit has run setLogAdm(null), this is never null, because null is replaced by a
        // LocalLogAdm.
        return treemodel.getRemoteLogAdm();
    }

    /**
     * Binds the key stroke to the action via the component's InputMap and ActionMap,
     * active whenever the component's window has the focus.
     * @param c
     * @param ks
     * @param action
     */
    @SuppressWarnings("boxing")
    private void registerKeyboardAction(final JComponent c, final KeyStroke ks, final AbstractAction action)
    {
        // Prints each binding's action name to standard output.
        System.out.println("registerKeyboardAction " + action.getValue(Action.NAME));
        // Two-step binding: the InputMap maps the key stroke to the command key, and the ActionMap
        // maps that key to the action. Actions that share a command key would replace each other
        // in the ActionMap.
        c.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(ks, action.getValue(Action.ACTION_COMMAND_KEY));
        c.getActionMap().put(action.getValue(Action.ACTION_COMMAND_KEY), action);
    }

    /**
     * Sets the selected logger to one fixed level, where null is used by the Null action.
     */
    private class ChangeLevelAction
        extends AbstractAction
    {
        private static final long serialVersionUID = 1L;
        private Level lvl = null;
            
        /**
         * Constructor.<br>
         * @param name
         * @param lvl
         */
        private ChangeLevelAction(final String name, final Level lvl)
        {
            // The menu text is the name, and the icon comes from the level.
            super(name, LevelIconFactory.getLevelIcon16(lvl));
            this.putValue(Action.ACTION_COMMAND_KEY, name);
            this.lvl = lvl;
        }

        @Override
        public void actionPerformed(final ActionEvent e)
        {
            // With no selection this only logs. Otherwise the node's user object must be a
            // LoggerInfo, which the tree model puts on every node, the root included.
            TreePath tp = treeLogger.getSelectionPath();
            if (tp != null)
            {   
                DefaultMutableTreeNode tn = (DefaultMutableTreeNode) tp.getLastPathComponent();
                
                LoggerInfo logInf = (LoggerInfo) tn.getUserObject();
                try
                {
                    // The admin is called first. Only if it does not throw is the cached
                    // LoggerInfo updated and the node redrawn through nodeChanged, so the tree
                    // never shows a level whose setLevel call failed with an exception.
                    LogAdmPanel.this.getLogAdm().setLevel(logInf.getName(), lvl);
                    logInf.setLevel(lvl);
                    treemodel.nodeChanged(tn);
                }
                catch (Exception ex)
                {
                    log.error("Failed to set level for " + logInf.getName() + " to " + lvl, ex);
                }
            }
            else
            {
                log.info("No TreePath");
            }
        }
    }

    /**
     * Four instances cover expand or collapse, applied either to the selected node alone or to its
     * whole subtree.
     */
    private class ExpandCollapseAction
        extends AbstractAction
    {
        private static final long serialVersionUID = 1L;
        
        boolean expand;
        boolean recursive;
        
        /**
         * Constructor.<br>
         * 
         * @param name
         * @param icon
         */
        private ExpandCollapseAction(final String name, final Icon icon, final boolean expand, final boolean recursive)
        {
            super(null, icon);
            // All four instances share this command key; none of them is bound to a key here.
            this.putValue(Action.ACTION_COMMAND_KEY, "ExpandCollapse");
            this.putValue(Action.SHORT_DESCRIPTION, name);
            this.expand = expand;
            this.recursive = recursive;
        }

        @Override
        public void actionPerformed(final ActionEvent evt)
        {
            TreePath tp = treeLogger.getSelectionPath();
            if (tp == null)
            {   
                // With nothing selected, the action applies to the root.
                tp = new TreePath(treeLogger.getModel().getRoot());
            }
            executeNodeAction(tp);
        }
        
        /**
         * Expands a node before its children but collapses it after them. For root, a, a.x,
         * ExpandR expands root, then a, then a.x, and CollapseR collapses a.x, then a, then root.
         * A non-recursive collapse closes only this path, so its descendants keep their expanded
         * state.
         */
        private void executeNodeAction(final TreePath tp)
        {
            if (expand)
            {
                treeLogger.expandPath(tp);
            }
            if (recursive)
            {
                TreeNode tn = (TreeNode) tp.getLastPathComponent();
                Enumeration<?> it = tn.children();
                while (it.hasMoreElements())
                {
                    TreeNode tnChild = (TreeNode) it.nextElement();
                    TreePath tpChild = tp.pathByAddingChild(tnChild);
                    executeNodeAction(tpChild);
                }
            }
            if (! expand)
            {
                treeLogger.collapsePath(tp);
            }
        }
    }

    private class ToggleLegendAction
        extends AbstractAction
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Constructor.<br>
         * 
         * @param name
         * @param icon
         */
        private ToggleLegendAction(final String name, final Icon icon)
        {
            super(null, icon);
            this.putValue(Action.ACTION_COMMAND_KEY, "ToggleLegend");
            this.putValue(Action.SHORT_DESCRIPTION, name);
        }

        @Override
        public void actionPerformed(final ActionEvent evt)
        {
            // Flips visibility and syncs the toggle button. This matters when Ctrl+L fires the
            // action, because a key binding does not change the button's selected state.
            boolean toggle = !legendPanel.isVisible();
            legendPanel.setVisible(toggle);
            btnToggleLegend.setSelected(toggle);
        }
    }

    private class RefreshAction
        extends AbstractAction
    {
        private static final long serialVersionUID = 1L;
        
        /**
         * Constructor.<br>
         * 
         * @param name
         * @param icon
         */
        private RefreshAction(final String name, final Icon icon)
        {
            // The text is fixed as "Refresh", and the passed name becomes the tooltip.
            super("Refresh", icon);
            this.putValue(Action.ACTION_COMMAND_KEY, "Refresh");
            this.putValue(Action.SHORT_DESCRIPTION, name);
        }

        @Override
        public void actionPerformed(final ActionEvent evt)
        {
            // Setting the current admin again rebuilds the tree from a fresh getLoggers call,
            // reselects the root and expands everything, so the earlier selection and expansion
            // are lost.
            LogAdmPanel.this.setLogAdm(LogAdmPanel.this.getLogAdm());
        }
    }
}
