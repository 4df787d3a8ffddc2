package com.siemens.lanbeto.concert.tsc.common;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogDataType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.FontMetrics;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers of the desktop client: texts, properties, window and tree helpers and the check of the dialog data
 * that a server response brings.
 */
public final class Util {

    private static final Logger LOG = LoggerFactory.getLogger(Util.class.getName());

    /** The client's texts, tsc/control/tscclient.properties and its language files. */
    private static final String NLS_BUNDLE = "com.siemens.lanbeto.concert.tsc.control." + ClientConstants.NLS_TSC;

    private Util() {
    }

    /**
     * The client text of the key in the default locale, its {0}, {1} ... replaced by the arguments; the key itself
     * when there is no such text.
     */
    public static String getNlsText(String nlsId, Object... args) {
        String text;
        try {
            text = ResourceBundle.getBundle(NLS_BUNDLE).getString(nlsId);
        } catch (MissingResourceException ex) {
            LOG.warn("getNlsText no text for " + nlsId);
            text = nlsId;
        }
        return (args == null || args.length == 0) ? text : MessageFormat.format(text, args);
    }

    /** The text without its mnemonic markers: "&amp;File" gives "File", "&amp;&amp;" stays one "&amp;". */
    public static String getStringWithoutMnemonics(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                c = text.charAt(++i);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** Shows a message box for the parent (an operation dialog shows it through its view) and returns it. */
    public static MessageBoxIF showMessageBox(Object parent, MessageBoxIF.IconType iconType,
                                              MessageBoxIF.ButtonType buttonType, String message, String title) {
        MessageBoxIF messageBox = MessageBoxImpl.create();
        messageBox.setIconType(iconType);
        messageBox.setButtonType(buttonType);
        messageBox.setMessage(message);
        messageBox.setTitle(title);
        ViewIF view = (parent instanceof OperationDialogIF && ((OperationDialogIF) parent).getView() != null)
            ? ((OperationDialogIF) parent).getView() : SwingViewImpl.getInstance();
        view.showMessageBox(parent, null, messageBox);
        return messageBox;
    }

    /** The window of the parent (an operation dialog, a component or a window); a hidden shared frame if none. */
    public static Window getFrame(Object parent) {
        Window window = null;
        if (parent instanceof OperationDialogIF) {
            window = ((OperationDialogIF) parent).getWindow();
        } else if (parent instanceof Window) {
            window = (Window) parent;
        } else if (parent instanceof Component) {
            window = SwingUtilities.getWindowAncestor((Component) parent);
        }
        return window != null ? window : SharedFrame.get();
    }

    /** Owner for windows that have no parent. */
    private static final class SharedFrame {
        private static Frame frame;

        static synchronized Frame get() {
            if (frame == null) {
                frame = new JFrame();
            }
            return frame;
        }
    }

    /** Expands the tree down to the given depth (1: the root's children shown). */
    public static void expandTree(JTree tree, int depth) {
        Object root = tree.getModel().getRoot();
        if (root != null) {
            expand(tree, new TreePath(root), depth);
        }
    }

    private static void expand(JTree tree, TreePath path, int depth) {
        if (depth <= 0) {
            return;
        }
        Object node = path.getLastPathComponent();
        int count = tree.getModel().getChildCount(node);
        for (int i = 0; i < count; i++) {
            expand(tree, path.pathByAddingChild(tree.getModel().getChild(node, i)), depth - 1);
        }
        tree.expandPath(path);
    }

    public static void centerComponent(Component parent, Component child) {
        GuiUtil.centerComponent(parent, child);
    }

    /** The component before this one in its container, null if it is the first. */
    public static Component getPreviousComponent(Component component) {
        int index = getIndexOfComponent(component);
        return index > 0 ? component.getParent().getComponent(index - 1) : null;
    }

    /** The index of the component in its container, -1 if it has none. */
    public static int getIndexOfComponent(Component component) {
        Container parent = component.getParent();
        if (parent != null) {
            for (int i = 0; i < parent.getComponentCount(); i++) {
                if (parent.getComponent(i) == component) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static String getLocalHostname() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception ex) {
            LOG.warn("getLocalHostname", ex);
            return "localhost";
        }
    }

    /** A flag of GLOBAL.properties. */
    public static boolean getDynamicProperty(String key, boolean defaultValue) {
        try {
            return DynamicProperties.getDynamicProperties().getPropertyAsBoolean(key, defaultValue);
        } catch (RuntimeException ex) {
            LOG.warn("getDynamicProperty " + key, ex);
            return defaultValue;
        }
    }

    /** A system variable of the TOCA environment (%key%), the default when it is not set. */
    private static String getTocaProperty(String key) {
        try {
            String placeholder = "%" + key + "%";
            String value = TocaAccess.getInstance().replacePercentVariables(placeholder);
            return (value == null || value.isEmpty() || value.equals(placeholder)) ? null : value.trim();
        } catch (RuntimeException ex) {
            LOG.warn("getTocaProperty " + key, ex);
            return null;
        }
    }

    public static int getTocaProperty(String key, int defaultValue) {
        String value = getTocaProperty(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    public static boolean getTocaProperty(String key, boolean defaultValue) {
        String value = getTocaProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /** Minutes east of UTC now, as the protocol header carries it. */
    public static int getTimezoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /** The pressed modifier keys as the protocol carries them, e.g. "shift,ctrl"; "" for none. */
    public static String getModifiersAsText(int modifiers) {
        StringBuilder sb = new StringBuilder();
        if ((modifiers & (InputEvent.SHIFT_MASK | InputEvent.SHIFT_DOWN_MASK)) != 0) {
            sb.append("shift,");
        }
        if ((modifiers & (InputEvent.CTRL_MASK | InputEvent.CTRL_DOWN_MASK)) != 0) {
            sb.append("ctrl,");
        }
        if ((modifiers & (InputEvent.ALT_MASK | InputEvent.ALT_DOWN_MASK)) != 0) {
            sb.append("alt,");
        }
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    public static TreePath[] treePathVectorToTreePathArray(Vector<TreePath> vector) {
        return vector.toArray(new TreePath[vector.size()]);
    }

    public static int[] integerVectorToIntArray(Vector<Integer> vector) {
        int[] result = new int[vector.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = vector.get(i);
        }
        return result;
    }

    public static boolean isWindows() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    public static boolean isWindowsVista() {
        return System.getProperty("os.name", "").equals("Windows Vista");
    }

    public static boolean isWindows7() {
        return System.getProperty("os.name", "").equals("Windows 7");
    }

    /**
     * The text as HTML whose lines are at most maxLineWidth wide, broken between words (a word that alone is too wide
     * gets a line of its own); centered when asked.
     */
    public static String wrapTextHtml(FontMetrics fontMetrics, String text, int maxLineWidth, boolean center) {
        StringBuilder html = new StringBuilder(center ? "<html><center>" : "<html>");
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && fontMetrics.stringWidth(candidate) > maxLineWidth) {
                html.append(escapeHtml(line.toString())).append("<br>");
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        html.append(escapeHtml(line.toString()));
        return html.append(center ? "</center></html>" : "</html>").toString();
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static void printWindowSize(Window window) {
        LOG.info("window " + window.getName() + " size=" + window.getSize() + " preferred=" + window.getPreferredSize());
    }

    public static ComponentInspector createComponentInspector(Frame frame, Container root) {
        ComponentInspector inspector = new ComponentInspector(frame, root);
        inspector.setVisible(true);
        return inspector;
    }

    /**
     * The data element that a layout reference names: "name" in the dialog data itself, "frame.name" inside a frame.
     * Null if there is none.
     */
    public static Object findDialogData(DialogDataType dialogData, String prefix, String ref) {
        if (dialogData == null || ref == null) {
            return null;
        }
        for (InputType item : dialogData.getContent()) {
            String path = prefix + item.getName();
            if (path.equals(ref)) {
                return item;
            }
            if (item instanceof DialogDataType && ref.startsWith(path + ".")) {
                Object found = findDialogData((DialogDataType) item, path + ".", ref);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks the dialog data of a response, and the layout's references into it: each data element has a name, unique
     * among its siblings, and each reference of a layout component names a data element. With checkLayoutNames the
     * names of the layout components are checked the same way. Each fault is added to errors.
     */
    public static void verifyInputData(DialogDataType dialogData, DialogLayout dialogLayout, boolean checkLayoutNames,
                                       Vector<ErrorItem> errors) {
        if (dialogData != null) {
            verifyDataNames(dialogData, dialogData.getName(), errors);
        }
        if (dialogLayout != null) {
            verifyLayout(dialogLayout, dialogData, dialogLayout.getName(), checkLayoutNames, errors);
        }
    }

    private static void verifyDataNames(DialogDataType parent, String parentName, Vector<ErrorItem> errors) {
        Set<String> names = new HashSet<String>();
        for (InputType item : parent.getContent()) {
            String name = item.getName();
            if (name == null || name.isEmpty()) {
                errors.add(ErrorItem.createErrorEmptyName(false, item, parentName));
            } else if (!names.add(name)) {
                errors.add(ErrorItem.createErrorDuplicateName(false, item, parentName, name));
            }
            if (item instanceof DialogDataType) {
                verifyDataNames((DialogDataType) item, name, errors);
            }
        }
    }

    private static void verifyLayout(ComponentType component, DialogDataType dialogData, String parentName,
                                     boolean checkNames, Vector<ErrorItem> errors) {
        if (component.isSetDialogDataElementRef() && dialogData != null && !(component instanceof DialogLayout)) {
            String ref = component.getDialogDataElementRef();
            if (!(findDialogData(dialogData, "", ref) instanceof InputType)) {
                errors.add(ErrorItem.createErrorMissingData(true, component, parentName, component.getName(), ref));
            }
        }
        List<ComponentType> children = getChildren(component);
        Set<String> names = new HashSet<String>();
        for (ComponentType child : children) {
            if (checkNames) {
                String name = child.getName();
                if (name == null || name.isEmpty()) {
                    errors.add(ErrorItem.createErrorEmptyName(true, child, component.getName()));
                } else if (!names.add(name)) {
                    errors.add(ErrorItem.createErrorDuplicateName(true, child, component.getName(), name));
                }
            }
            verifyLayout(child, dialogData, component.getName(), checkNames, errors);
        }
    }

    /** The child components of a container component (panels, boxes, tabbed and split panes), else none. */
    @SuppressWarnings("unchecked")
    private static List<ComponentType> getChildren(ComponentType component) {
        try {
            Object content = component.getClass().getMethod("getContent").invoke(component);
            if (content instanceof List) {
                List<ComponentType> children = new Vector<ComponentType>();
                for (Object child : (List<Object>) content) {
                    if (child instanceof ComponentType) {
                        children.add((ComponentType) child);
                    }
                }
                return children;
            }
        } catch (NoSuchMethodException ex) {
            // no container
        } catch (Exception ex) {
            LOG.warn("getChildren " + component.getClass().getSimpleName(), ex);
        }
        return new Vector<ComponentType>();
    }
}
