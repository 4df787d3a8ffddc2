package com.siemens.lanbeto.concert.tsc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.junit.Assume.assumeFalse;

import com.klg.jclass.field.JCPopupField;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.helper.JImageButton;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.tabbed.JCollapsePanel;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.JTreeTable;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.helper.NamesDialog;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsUtil;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DateInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TableConf;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckPanel;
import com.siemens.lanbeto.concert.tsc.gui.window.TitleBarButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.JTableHeader;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The client's start job with the local protocol (under a display only): the server's dialog opens with its
 * components, its button submits the action to the server, its hardcopy button writes the screenshot print, a
 * spell-check answer shows the spell-check panel, its table sorts by a clicked header (also of a fixed column), keeps
 * the editor of an invalid date open, shows text typed into an empty cell as typed and saves a named view from the
 * header menu into the user's settings, keeps the minimum width of a column that is hidden and shown again from the
 * header menu, by a reset or by a saved view, and its tree shows the server's nodes and submits the selected one. A
 * collapse panel's button collapses it on one click; a title bar button dragged off before the release does not act.
 * Without a display: a remote client, which has no protocol implementation here, and a call that outlasts its timeout
 * end in a CommunicationException.
 */
public class ClientLocalDialogTest {

    /** The first shown component of the type (a button: of that text) in the container. */
    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && c.isShowing() && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The client arguments that start the sequence through the local protocol. */
    private static Params params(String sequenceId) {
        final Params params = new Params();
        params.parseArgs(new String[] {"-host", "localhost", "-uid", "user", "-perm", "Basic_Visualize", "-cmd", "start",
            "-ss", "Sub", "-ssName", "Sub", "-op", "Op", "-opName", "Op", "-seq", sequenceId, "-prot", "local",
            "-serverClass", LocalDialogServer.class.getName()}, true);
        return params;
    }

    /** Starts the sequence through the local protocol and returns the dialog window of the given title. */
    private static Window start(String sequenceId, String title) throws Exception {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        final Params params = params(sequenceId);
        Client.initialize();
        LocalDialogServer.ACTIONS.clear();
        SwingUtilities.invokeAndWait(() -> {
            try {
                new InternalClient(SwingViewImpl.getInstance()).invoke(null, null, params);
            } catch (CommunicationException ex) {
                throw new IllegalStateException(ex);
            }
        });
        assertEquals(Arrays.asList("start"), LocalDialogServer.ACTIONS);
        final Window[] dialog = new Window[1];
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().startsWith(title)) {
                    dialog[0] = w;
                }
            }
        });
        assertNotNull("dialog shown", dialog[0]);
        return dialog[0];
    }

    @Test
    public void tableSortsByTheClickedHeader() throws Exception {
        Window dialog = start("TableSeq", "Local test table");
        final JTreeTable table = find(dialog, JTreeTable.class, null);
        assertNotNull("table", table);
        assertEquals(3, table.getRowCount());
        final JTableHeader header = table.getTableHeader();
        SwingUtilities.invokeAndWait(() -> {
            int dayColumn = -1;
            for (int i = 0; i < table.getColumnCount(); i++) {
                if ("Day".equals(String.valueOf(table.getColumnModel().getColumn(i).getHeaderValue()))) {
                    dayColumn = i;
                }
            }
            Rectangle day = header.getHeaderRect(dayColumn);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), 0, day.x + day.width / 2,
                    day.y + day.height / 2, 1, false, MouseEvent.BUTTON1));
            }
        });
        List<String> rows = new ArrayList<String>();
        for (int row = 0; row < table.getRowCount(); row++) {
            rows.add(table.getTableImplModel().getRow(table.convertRowIndexToModelIndex(row)).getName());
        }
        assertEquals("sorted by day", Arrays.asList("r2", "r3", "r1"), rows);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    /** The view index of the column with the given header text, or -1. */
    private static int viewColumn(JTreeTable table, String header) {
        for (int i = 0; i < table.getColumnCount(); i++) {
            if (header.equals(String.valueOf(table.getColumnModel().getColumn(i).getHeaderValue()))) {
                return i;
            }
        }
        return -1;
    }

    /** Starts editing the cell as a double click does. */
    private static void edit(JTreeTable table, int row, int column) {
        assertTrue("editing", table.editCellAt(row, column, new MouseEvent(table, 0, System.currentTimeMillis(), 0, 0, 0, 2, false)));
    }

    @Test
    public void invalidDateKeepsTheCellEditing() throws Exception {
        Window dialog = start("TableSeq", "Local test table");
        final JTreeTable table = find(dialog, JTreeTable.class, null);
        final Object[] result = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            int day = viewColumn(table, "Day");
            edit(table, 0, day);
            ((JTextField) table.getEditorComponent()).setText("someday");
            result[0] = table.getCellEditor().stopCellEditing();
            result[1] = ((DateInput) table.getValueAt(0, day)).getValue();
        });
        assertEquals("editing stopped", false, result[0]);
        assertNotNull("date kept", result[1]);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    public void textTypedIntoAnEmptyCellIsShownAsTyped() throws Exception {
        Window dialog = start("TableSeq", "Local test table");
        final JTreeTable table = find(dialog, JTreeTable.class, null);
        final String typed = "C:\\temp\\new";
        final String[] shown = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            // a row without a Name cell
            table.getTableImplModel().getRow(table.convertRowIndexToModelIndex(0)).getContent().removeIf(c -> c instanceof TextInput);
            int name = viewColumn(table, "Name");
            edit(table, 0, name);
            ((JTextField) table.getEditorComponent()).setText(typed);
            assertTrue(table.getCellEditor().stopCellEditing());
            shown[0] = ((JLabel) table.prepareRenderer(table.getCellRenderer(0, name), 0, name)).getText();
        });
        assertEquals(typed, shown[0]);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    public void fixedColumnSortsByAClickOnItsHeader() throws Exception {
        Window dialog = start("TableSeq", "Local test table");
        final JTreeTable table = find(dialog, JTreeTable.class, null);
        final JTableHeader header = table.getTableHeader();
        SwingUtilities.invokeAndWait(() -> {
            Rectangle day = header.getHeaderRect(viewColumn(table, "Day"));
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), 0, day.x + 5, day.y + 5,
                    1, true, MouseEvent.BUTTON3));
            }
        });
        SwingUtilities.invokeAndWait(waitFor(JCheckBoxMenuItem.class, Util.getNlsText("tscclient.menu.popup.fixColumn"))::doClick);
        final JTableHeader fixedHeader = (JTableHeader) ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table))
            .getCorner(ScrollPaneConstants.UPPER_LEFT_CORNER);
        assertNotNull("fixed column", fixedHeader);
        SwingUtilities.invokeAndWait(() -> {
            Rectangle day = fixedHeader.getHeaderRect(0);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                fixedHeader.dispatchEvent(new MouseEvent(fixedHeader, id, System.currentTimeMillis(), 0,
                    day.x + day.width / 2, day.y + day.height / 2, 1, false, MouseEvent.BUTTON1));
            }
        });
        List<String> rows = new ArrayList<String>();
        for (int row = 0; row < table.getRowCount(); row++) {
            rows.add(table.getTableImplModel().getRow(table.convertRowIndexToModelIndex(row)).getName());
        }
        assertEquals("sorted by day", Arrays.asList("r2", "r3", "r1"), rows);
        disposeAll();
    }

    /** The first shown window that holds a component of the type, waited for up to five seconds. */
    private static <T extends Component> T waitFor(Class<T> type, String text) throws Exception {
        final List<T> found = new ArrayList<T>();
        for (int i = 0; i < 50 && found.isEmpty(); i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    T c = w.isShowing() ? find(w, type, text) : null;
                    if (c != null && found.isEmpty()) {
                        found.add(c);
                    }
                }
            });
        }
        assertTrue(type.getSimpleName() + " " + text, !found.isEmpty());
        return found.get(0);
    }

    @Test
    public void viewSavedFromTheHeaderMenuIsStored() throws Exception {
        temporaryWinConfig(true);
        Window dialog = start("TableSeq", "Local test table");
        headerMenu(find(dialog, JTreeTable.class, null), Util.getNlsText("tscclient.menu.popup.view"),
            Util.getNlsText("tscclient.menu.popup.save"));
        final NamesDialog namesDialog = (NamesDialog) SwingUtilities.getWindowAncestor(waitFor(JComboBox.class, null));
        final JComboBox<?> names = find(namesDialog, JComboBox.class, null);
        SwingUtilities.invokeAndWait(() -> ((JTextField) names.getEditor().getEditorComponent()).setText("mine"));
        JButton ok = find(namesDialog, JButton.class, Util.getNlsText("tscclient.string.ok"));
        assertTrue("OK enabled", ok.isEnabled());
        SwingUtilities.invokeAndWait(ok::doClick);
        XmlBindBase element = new XmlBindBase("TableConf");
        assertTrue("stored views", UserSettingsUtil.loadUserSettings(params("TableSeq"), UserSettingsUtil.Type.TABLE, "tab", element));
        element.removeAttribute("objectId");
        TableConf stored = (TableConf) JaxbConverter.getInstance().dom4jToObject(element.getDomElement());
        assertEquals("mine", stored.getTableConf().get(0).getName());
        assertEquals("Name", stored.getTableConf().get(0).getTableConfColumn().get(1).getName());
        disposeAll();
        temporaryWinConfig(false);
    }

    /**
     * Opens the header menu and clicks its item of the text (in the submenu of that text when menu is not null); a
     * modal dialog that the item opens stays open.
     */
    private static void headerMenu(JTreeTable table, String menu, String item) throws Exception {
        final JTableHeader header = table.getTableHeader();
        SwingUtilities.invokeAndWait(() -> {
            Rectangle first = header.getHeaderRect(0);
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                header.dispatchEvent(new MouseEvent(header, id, System.currentTimeMillis(), 0, first.x + 5, first.y + 5,
                    1, true, MouseEvent.BUTTON3));
            }
        });
        JMenuItem click = menu == null ? waitFor(JMenuItem.class, item) : null;
        for (Component c : menu == null ? new Component[0] : waitFor(JMenu.class, menu).getMenuComponents()) {
            click = c instanceof JMenuItem && item.equals(((JMenuItem) c).getText()) ? (JMenuItem) c : click;
        }
        SwingUtilities.invokeLater(click::doClick);
        SwingUtilities.invokeAndWait(MenuSelectionManager.defaultManager()::clearSelectedPath);
    }

    /** The minimum width of the table's Day column. */
    private static int dayMinWidth(JTreeTable table) {
        return table.getColumnModel().getColumn(viewColumn(table, "Day")).getMinWidth();
    }

    /** Gives the window configuration a new temporary file, or with false its default file again. */
    private static void temporaryWinConfig(boolean temporary) throws Exception {
        if (temporary) {
            File store = File.createTempFile("wincfg", ".xml");
            store.delete();
            store.deleteOnExit();
            System.setProperty("WinCfg", store.getPath());
        } else {
            System.clearProperty("WinCfg");
        }
        WinConfig.getNewWinConfig();
    }

    private static void disposeAll() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void columnShownAgainKeepsItsMinimumWidth() throws Exception {
        final JTreeTable table = find(start("TableSeq", "Local test table"), JTreeTable.class, null);
        int minWidth = dayMinWidth(table);
        headerMenu(table, Util.getNlsText("tscclient.string.visibility"), "Day");
        assertEquals(0, dayMinWidth(table));
        headerMenu(table, Util.getNlsText("tscclient.string.visibility"), "Day");
        assertEquals(minWidth, dayMinWidth(table));
        disposeAll();
    }

    @Test
    public void hiddenColumnKeepsItsMinimumWidthAfterAReset() throws Exception {
        final JTreeTable table = find(start("TableSeq", "Local test table"), JTreeTable.class, null);
        int minWidth = dayMinWidth(table);
        headerMenu(table, Util.getNlsText("tscclient.string.visibility"), "Day");
        headerMenu(table, null, Util.getNlsText("tscclient.menu.popup.reset"));
        assertEquals(minWidth, dayMinWidth(table));
        disposeAll();
    }

    /** Saves the table's view under the name from the header menu. */
    private static void saveView(JTreeTable table, String name) throws Exception {
        headerMenu(table, Util.getNlsText("tscclient.menu.popup.view"), Util.getNlsText("tscclient.menu.popup.save"));
        final JComboBox<?> names = waitFor(JComboBox.class, null);
        SwingUtilities.invokeAndWait(() -> ((JTextField) names.getEditor().getEditorComponent()).setText(name));
        JButton ok = find(SwingUtilities.getWindowAncestor(names), JButton.class, Util.getNlsText("tscclient.string.ok"));
        SwingUtilities.invokeAndWait(ok::doClick);
    }

    @Test
    public void hiddenColumnKeepsItsMinimumWidthInASavedView() throws Exception {
        temporaryWinConfig(true);
        final JTreeTable table = find(start("TableSeq", "Local test table"), JTreeTable.class, null);
        int minWidth = dayMinWidth(table);
        saveView(table, "mine");
        headerMenu(table, Util.getNlsText("tscclient.string.visibility"), "Day");
        // selected instead of "mine", so that "mine" is chosen anew
        saveView(table, "other");
        headerMenu(table, Util.getNlsText("tscclient.menu.popup.view"), "mine");
        assertEquals(minWidth, dayMinWidth(table));
        disposeAll();
        temporaryWinConfig(false);
    }

    /** Shows the component in a frame and sends the target in it the mouse events of the ids at the x values. */
    private static void mouse(JComponent component, Class<? extends JComponent> target, int[] ids, int[] xs) throws Exception {
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(component);
            frame.pack();
            frame.setVisible(true);
            JComponent button = target.isInstance(component) ? component : find(frame, target, null);
            for (int i = 0; i < ids.length; i++) {
                button.dispatchEvent(new MouseEvent(button, ids[i], System.currentTimeMillis(), 0, xs[i], 5, 1, false,
                    MouseEvent.BUTTON1));
            }
            frame.dispose();
        });
    }

    @Test
    public void collapseButtonCollapsesThePanelOnOneClick() throws Exception {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        Client.initialize();
        final JCollapsePanel panel = new JCollapsePanel("Title", "Tip", new JPanel(), "");
        mouse(panel, JImageButton.class, new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED,
            MouseEvent.MOUSE_RELEASED}, new int[] {5, 5, 5});
        assertTrue("collapsed", panel.isCollapsed());
    }

    @Test
    public void titleBarButtonDraggedOffBeforeTheReleaseDoesNotAct() throws Exception {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        Client.initialize();
        final TitleBarButton close = new TitleBarButton(TitleBarButton.Type.CLOSE);
        final List<ActionEvent> actions = new ArrayList<ActionEvent>();
        close.setActionListener(actions::add);
        mouse(close, TitleBarButton.class, new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_EXITED,
            MouseEvent.MOUSE_RELEASED}, new int[] {5, 5, -40, -40});
        assertEquals(0, actions.size());
    }

    @Test
    public void treeShowsTheServersNodesAndSubmitsTheSelection() throws Exception {
        Window dialog = start("TreeSeq", "Local test tree");
        final JTree tree = find(dialog, JTree.class, null);
        assertNotNull("tree", tree);
        assertEquals("root, group and two leaves, all expanded", 4, tree.getRowCount());
        assertEquals("B", String.valueOf(tree.getSelectionPath().getLastPathComponent()));
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(2));
        SwingUtilities.invokeAndWait(find(dialog, JButton.class, "OK")::doClick);
        for (int i = 0; i < 50 && LocalDialogServer.ACTIONS.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("start", "ok"), LocalDialogServer.ACTIONS);
        String request = LocalDialogServer.REQUESTS.get(LocalDialogServer.REQUESTS.size() - 1);
        assertTrue(request, request.contains("selectedNames=\"a\""));
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    public void dialogOpensAndItsButtonSubmitsTheAction() throws Exception {
        Window[] dialog = {start("Seq", "Local test dialog")};
        assertNotNull("date picker", find(dialog[0], JCPopupField.class, null));
        JButton ok = find(dialog[0], JButton.class, "OK");
        assertNotNull("button", ok);
        SwingUtilities.invokeAndWait(ok::doClick);
        for (int i = 0; i < 50 && LocalDialogServer.ACTIONS.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("start", "ok"), LocalDialogServer.ACTIONS);

        // the hardcopy button writes the screenshot and the print stylesheet that shows it; the print of 012 moves
        // them into the print folder of its print job
        long clicked = System.currentTimeMillis() - 1000;
        JButton hardcopy = find(dialog[0], JButton.class, "Hardcopy");
        SwingUtilities.invokeAndWait(hardcopy::doClick);
        File xsl = null;
        for (File job : new File(Application.getRootDir(Application.Root.APP), "tmp").listFiles()) {
            File printed = new File(job, "print/dlg.xsl");
            if (printed.lastModified() >= clicked && (xsl == null || printed.lastModified() > xsl.lastModified())) {
                xsl = printed;
            }
        }
        assertNotNull("print job of the hardcopy", xsl);
        String stylesheet = new String(Files.readAllBytes(xsl.toPath()), StandardCharsets.UTF_8);
        Matcher image = Pattern.compile("url\\('\\.\\./print/(screenshot-\\d+\\.jpg)'\\)").matcher(stylesheet);
        assertTrue(stylesheet, image.find());
        assertNotNull(ImageIO.read(new File(xsl.getParentFile(), image.group(1))));

        // a spell-check answer of the server shows the spell-check panel with the first misspelled word's suggestions
        SwingUtilities.invokeAndWait(find(dialog[0], JButton.class, "Spell")::doClick);
        final JList<?>[] suggestions = new JList<?>[1];
        for (int i = 0; i < 50 && suggestions[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    SpellCheckPanel panel = w.isShowing() ? find(w, SpellCheckPanel.class, null) : null;
                    if (panel != null) {
                        suggestions[0] = find(panel, JList.class, null);
                    }
                }
            });
        }
        assertNotNull("spell-check panel", suggestions[0]);
        assertEquals(2, suggestions[0].getModel().getSize());
        assertEquals("help", suggestions[0].getModel().getElementAt(0));
        disposeAll();
    }

    @Test
    public void remoteClientWithoutProtocolImplementationReportsACommunicationError() throws Exception {
        final Params params = params("Seq");
        params.setProtocol("rmi");
        final Throwable[] thrown = new Throwable[2];
        System.setProperty("WS_FORCESOAP", "true");
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    new InternalClient(SwingViewImpl.getInstance()).invoke(null, null, params);
                } catch (Throwable ex) {
                    thrown[0] = ex;
                }
            });
            try {
                new TSCCall(params).sendAndWait();
            } catch (Throwable ex) {
                thrown[1] = ex;
            }
            assertFalse("asynchronous call not started", new TSCCall(params).send(e -> { }));
        } finally {
            System.clearProperty("WS_FORCESOAP");
        }
        assertTrue(String.valueOf(thrown[0]), thrown[0] instanceof CommunicationException);
        assertTrue(String.valueOf(thrown[1]), thrown[1] instanceof CommunicationException);
    }

    @Test
    public void callThatOutlastsItsTimeoutThrows() throws Exception {
        Params params = params("SlowSeq");
        params.setTimeout(1);
        try {
            fail("response " + new TSCCall(params).sendAndWait());
        } catch (CommunicationException expected) {
        }
    }
}
