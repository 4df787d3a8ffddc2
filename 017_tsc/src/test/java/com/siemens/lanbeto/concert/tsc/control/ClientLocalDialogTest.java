package com.siemens.lanbeto.concert.tsc.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeFalse;

import com.klg.jclass.field.JCPopupField;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The client's start job with the local protocol (under a display only): the server's dialog opens with its
 * components, and its button submits the action to the server.
 */
public class ClientLocalDialogTest {

    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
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

    @Test
    public void dialogOpensAndItsButtonSubmitsTheAction() throws Exception {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        final Params params = new Params();
        params.parseArgs(new String[] {"-host", "localhost", "-uid", "user", "-perm", "Basic_Visualize", "-cmd", "start",
            "-ss", "Sub", "-ssName", "Sub", "-op", "Op", "-opName", "Op", "-seq", "Seq", "-prot", "local",
            "-serverClass", LocalDialogServer.class.getName()}, true);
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
                if (w.isShowing() && w instanceof Frame && ((Frame) w).getTitle().startsWith("Local test dialog")) {
                    dialog[0] = w;
                }
            }
        });
        assertNotNull("dialog shown", dialog[0]);
        assertNotNull("date picker", find(dialog[0], JCPopupField.class, null));
        JButton ok = find(dialog[0], JButton.class, "OK");
        assertNotNull("button", ok);
        SwingUtilities.invokeAndWait(ok::doClick);
        for (int i = 0; i < 50 && LocalDialogServer.ACTIONS.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList("start", "ok"), LocalDialogServer.ACTIONS);
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }
}
