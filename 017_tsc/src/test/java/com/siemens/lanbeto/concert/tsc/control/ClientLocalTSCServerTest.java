/*
 * Integration tests that run the TSC server and the client in the same VM. The server is started
 * once for the class and shut down afterwards, and the local protocol hands serialized requests
 * directly to TSCServer. One test builds and sends the menu request by hand and checks both the
 * raw and the parsed answer. The other runs the client's start command and waits for the server's
 * dialog to show.
 */
package com.siemens.lanbeto.concert.tsc.control;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.gui.dialog.OperationDialogFrame;
import com.siemens.lanbeto.concert.tsc.gui.impl.SwingViewImpl;
import com.siemens.lanbeto.concert.tsc.gui.menu.ControlMenu;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Request;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.protocol.ProtocolIF;
import com.siemens.lanbeto.concert.tsc.server.TSCServer;
import com.siemens.lanbeto.concert.tsc.system.TSCService;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client with the local protocol and the server class TSCServer, in the VM where the TSC server was
 * started as its start config does (TSCService), as AppStarterStarter_LocalGui starts a server and then the client.
 */
public class ClientLocalTSCServerTest {

    private static Params params(String... command) {
        // Arguments shared by both tests: an admin with debug and visualize permissions, TSCServer
        // as subsystem and server class, and the local protocol; the command-specific arguments
        // are appended after these.
        String[] common = {"-host", "localhost", "-uid", "admin", "-perm", "Admin_Debug,Basic_Visualize", "-ss", "TSCServer",
            "-ssName", "TSCServer", "-prot", "local", "-serverClass", TSCServer.class.getName()};
        String[] args = new String[common.length + command.length];
        System.arraycopy(common, 0, args, 0, common.length);
        System.arraycopy(command, 0, args, common.length, command.length);
        Params params = new Params();
        // parseArgs must accept the combined arguments, otherwise the test fails here.
        assertTrue(params.parseArgs(args, true));
        return params;
    }

    @BeforeClass
    public static void startServer() {
        // The server is initialized and started before the client is initialized, once for all
        // tests of the class.
        TSCService.getInstance().initialize();
        TSCService.getInstance().startup();
        Client.initialize();
    }

    @AfterClass
    public static void stopServer() {
        // Shuts the server down once, after all tests of the class.
        TSCService.getInstance().shutdown();
    }

    @Test
    public void menuRequestReachesTheServerOfTheVm() throws Exception {
        Params params = params("-cmd", "menu");
        ProtocolIF local = InternalClient.getProtocolImpl(params.getProtocol(), params.getServerClass());
        Request request = new ControlMenu(null, null, params).getRequest();
        // User and permissions are copied from the arguments onto the request, so the server
        // answers for the admin user.
        request.setUserId(params.getUserId());
        request.setPermissions(params.getPermissions());
        byte[] answer = local.invoke(JaxbConverter.getInstance().objectToBytes(request, true));
        assertNotNull("answer of the TSC server", answer);
        Response response = (Response) JaxbConverter.getInstance().bytesToObject(answer, true);
        // A menu command is answered with control data.
        assertTrue(response.isSetGetControlDataResponse());
        String text = new String(answer, StandardCharsets.UTF_8);
        // The raw answer must list both operations by id.
        assertTrue(text, text.contains("id=\"AdminOp\"") && text.contains("id=\"SpellCheckOp\""));
    }

    @Test
    public void startOpensTheServerDialog() throws Exception {
        assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        // Starts the AdminSeq sequence of operation AdminOp.
        final Params params = params("-cmd", "start", "-op", "AdminOp", "-opName", "Admin", "-seq", "AdminSeq");
        SwingUtilities.invokeAndWait(() -> {
            try {
                new InternalClient(SwingViewImpl.getInstance()).invoke(null, null, params);
            } catch (CommunicationException ex) {
                throw new IllegalStateException(ex);
            }
        });
        final Window[] dialog = new Window[1];
        // The dialog may show only after invoke returns, so windows are polled up to five seconds
        // for an OperationDialogFrame whose dialog context carries the sequence id AdminSeq.
        for (int i = 0; i < 50 && dialog[0] == null; i++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && w instanceof OperationDialogFrame
                        && "AdminSeq".equals(((OperationDialogFrame) w).getOperationDialog().getDialogContext().getSequenceId())) {
                        dialog[0] = w;
                    }
                }
            });
        }
        assertNotNull("admin dialog shown", dialog[0]);
        SwingUtilities.invokeAndWait(dialog[0]::dispose);
    }
}
