package com.siemens.lanbeto.concert.tsc.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The {@code ComponentInspector} inspects the swing component tree by displaying the result in a
 * {@link JTree}. The UI is separated in two sections.
 *
 * <p>
 * The left panel provides the component tree by displaying the corresponding node names.
 * </p>
 *
 * <p>
 * The right section shows all details of the selected component.
 * </p>
 */
public class ComponentInspector extends JDialog {
    private static final long serialVersionUID = 1L;

    private javax.swing.JSplitPane splitPane = new JSplitPane();

    private javax.swing.JPanel treePanel = new JPanel();
    private javax.swing.JPanel detailsPanel = new JPanel();

    /**
     * Placeholder root node. setRootVisible(false) hides it, so the first inspected component
     * becomes row 0.
     */
    private javax.swing.tree.DefaultMutableTreeNode componentTreeRoot =
        new DefaultMutableTreeNode("Components");
    private JTree componentTree = new JTree(componentTreeRoot);
    private JScrollPane componentTreeView = new JScrollPane(componentTree);
   
   //root node 
    private Container componentsRoot;

    private JTextArea detailsText = new JTextArea();
    private JScrollPane detailsTextView = new JScrollPane(detailsText);

    /**
     * Set only at the end of jbInit. The selection made while the dialog is being built therefore
     * fills the details but starts no highlight timer.
     */
    private boolean initialized = false;

    /**
     * Tree node holding a component. For every child component a new {@link ComponentNode} is
     * created.
     */
    private static class ComponentNode extends DefaultMutableTreeNode {
        private static final long serialVersionUID = 1L;

        private String text;

        public ComponentNode(Component component, String text) {
            setUserObject(component);
            this.text = text;
        }

        /**
         * Displays the text of the current node.
         */
        @Override
        public String toString() {
            return text;
        }

       /** Return the component corresponding to the current component node
        *
        * @return the component
        */
        public Component getComponent() {
            return (Component) getUserObject();
        }
    }

    /**
     * 
     * This constructor initializes the {@link ComponentInspector} by calling {@code jbInit()}
     * 
     * @param frame
     *            UI parent element
     * @param componentsRoot
     *            the root of the component tree from the component we first want to inspect.
     */
    public ComponentInspector(Frame frame, Container componentsRoot) {
        // The false argument makes the dialog modeless, so the inspected windows stay usable and
        // can be highlighted while it is open.
        super(frame, "Component Inspector", false);
        //Receive the component root node
        this.componentsRoot=componentsRoot;
        try {
            jbInit();
            setSize(600, 400);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds the component's child components to the current component node. Components may contain
     * components. This recursive function appends components as tree nodes to the current parent
     * tree node
     * 
     * @param parent
     *            the parent tree node, where the component node is added as child
     * @param container
     *            the compound component containing child components
     */
    private void addComponents(DefaultMutableTreeNode parent, Container container) {
        // A null root yields an empty tree rather than an exception.
        if (container != null) {
            for (int i = 0; i < container.getComponentCount(); i++) {
                Component component = container.getComponent(i);

                // The ComponentNode is stored as the user object of a plain tree node, not added
                // to the tree itself. The label comes from its toString, which is the fully
                // qualified class name, and componentSelected unwraps it again.
                DefaultMutableTreeNode node =
                    new DefaultMutableTreeNode(new ComponentNode(component, component.getClass()
                        .getName()));
                parent.add(node);

                // recurse
                if (component instanceof Container) {
                    addComponents(node, (Container) component);
                }
            }
        }
    }

    /**
     * Builds the content of the dialog.
     */
    private void jbInit() {
       //assign the size and layout to the ui elements
        getContentPane().add(splitPane, BorderLayout.CENTER);

        splitPane.add(treePanel, JSplitPane.LEFT);
        splitPane.add(detailsPanel, JSplitPane.RIGHT);

        detailsPanel.setLayout(new BorderLayout());
        treePanel.setLayout(new BorderLayout());

        treePanel.add(componentTreeView, BorderLayout.CENTER);

        detailsPanel.add(detailsTextView, BorderLayout.CENTER);
        detailsText.setEditable(false);

        // arbitrary starting position for splitpane
        treePanel.setMinimumSize(new Dimension(200, 300));

        // The tree is filled before the selection listener is added, so building it fires no
        // selection handling.
        addComponents(componentTreeRoot, componentsRoot);
        componentTree.setRootVisible(false);
        Util.expandTree(componentTree, Integer.MAX_VALUE);

        // show the details of the selected component
        componentTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(javax.swing.event.TreeSelectionEvent event) {
                componentSelected(event);
            }
        });
        // Selects the first component. This runs before initialized is set, so its details are
        // shown but no highlight is drawn.
        componentTree.setSelectionRow(0);

        setTitle("Component Inspector");

        initialized = true;
    }

    /**
     * Creates a list of all class attributes including the attributes of its parent classes.
     * 
     * 
     * @param component
     *            the current component to display attributes
     * @param clazz
     *            the actual class of the component
     * @param text
     *            the output buffer containing all attributes of the component and all of parent
     *            classes
     */
    private void getAttributesText(Component component, Class<?> clazz, StringBuffer text) {

        // --- Format classname as prefix for attributes ---
        String className = clazz.getName(); // with package
        // Strips the package so each line reads like JButton.text=OK. Nested classes keep their $
        // part, e.g. Outer$Inner.
        int pos = className.lastIndexOf('.');
        if (pos != -1) {
            className = className.substring(pos + 1); // remove package part
        }

        // --- Get all attributes of current class ---
        Field[] fields = clazz.getDeclaredFields();
        // Fields of the given class come first, then those of each superclass in turn, so subclass
        // values are listed above inherited ones.
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Exclude static attributes
            if (!Modifier.isStatic(field.getModifiers())) {
                // Any failure on one field, including one that refuses setAccessible, is printed
                // and the loop moves on to the next field.
                try {
                    // set data accessible for protected and private attributes
                    field.setAccessible(true);

                    // Get attribute name
                    String name = field.getName();

                    // Get value as object
                    Object object = field.get(component);
                    // Insert non-null values to attributes
                    if (object != null) {
                        // Converts the value of object to a string 
                        // Return form example:
                        // ClassA.x=1234
                        String value = object.toString();
                        text.append(
                                className +
                                "." +
                                name +
                                "=" +
                                value +
                                "\n");
                    } 

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } 
        } 
       
        // Get all attributes of superclasses
        Class<?> superClazz = clazz.getSuperclass();
        // The recursion ends at java.lang.Object, whose superclass is null.
        if (superClazz != null) {
            // Caution: recursive call
            getAttributesText(component, superClazz, text);
        }
    }

    /**
     * Event handler function invoked by treeSelectionListener that generate JText information
     * 
     * @param event
     *            the tree selection event
     */

    private void componentSelected(javax.swing.event.TreeSelectionEvent event) {
        DefaultMutableTreeNode node;
        Component component;
        StringBuffer text = new StringBuffer();
        Object obj;

        event.getSource(); // should be the componentTree object
        try {
            // get the selected tree node
            node = (DefaultMutableTreeNode) 
            		this.componentTree.getLastSelectedPathComponent();
            if (node == null) {
                return;
            }
            //Get the associated user object
            obj = node.getUserObject();
            // Only nodes built by addComponents wrap a ComponentNode. The hidden root holds a
            // String and is ignored.
            if (obj instanceof ComponentNode) {
            	//If there is a ComponentNode get the corresponding component
                 component = ((ComponentNode) obj).getComponent();
                //Get all attributes of this component to a JText area object of 
                //the detailsText
                getAttributesText(component, component.getClass(), text);

                detailsText.setText(text.toString());
                // Scrolls the details back to the first line for each new selection.
                detailsText.setCaretPosition(0);
                if (initialized) {
                	// highlight the selected component by drawing a flashing
                	// frame around it 10 times
                    final javax.swing.Timer timer;
                    // Each selection starts its own timer, so changing the selection quickly can
                    // flash several components at once.
                    ActionListener taskPerformer = new ActionListener(){
                    	
                        private int count = 0;
                        public void actionPerformed(ActionEvent event) {
                            // Nothing is drawn or counted while the component is not showing.
                            // getLocationOnScreen requires a showing component.
                            if (component.isShowing()) {
                                JRootPane root = SwingUtilities.getRootPane(component);
                                //get location of the root pane
                                Point ptRoot = root.getLocationOnScreen();
                                Point ptComponent = component.getLocationOnScreen();
                                Graphics graphics = root.getGraphics();
                                //Calculate the location of the current component
                                int x = (int) ptComponent.getX() - (int) ptRoot.getX();
                                int y = (int) ptComponent.getY() - (int) ptRoot.getY();
                                Dimension dim = component.getSize();
                                int w = (int) dim.getWidth();
                                int h = (int) dim.getHeight();
                                // In XOR mode a second draw of the same rectangle restores the
                                // original pixels. The ten draws therefore toggle the frame on and
                                // off and leave it erased at the end.
                                graphics.setXORMode(Color.white);
                                // The rectangle is widened by one pixel on each side so it
                                // surrounds the component instead of covering its border.
                                graphics.drawRect(x - 1, y - 1, w + 2, h + 2);
                                count++;
                                if (count >= 10) {
                                    javax.swing.Timer timer = (javax.swing.Timer) event.getSource();
                                    timer.stop();
                                }
                            }
                        }
                    };                    
                    // Ticks every 100 ms, so the ten draws take about one second.
                    timer = new javax.swing.Timer(100, taskPerformer);
                    timer.start();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
