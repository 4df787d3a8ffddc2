/*
 * Application-starter component that, at startup and only when WSConfig allows a GUI, builds and
 * shows a window listing WSManager's subsystems, and disposes it at shutdown. The window lives in
 * a static field shared with setVisible and isVisible, which WSGuiMBean calls. Without a window,
 * those calls do nothing or report false. Showing, hiding and disposing are queued to the Swing
 * event thread.
 */
package com.siemens.lanbeto.ws;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.ws.helper.InstanceLogger;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * GUI of the web-service host: when WSConfig enables the GUI, a window lists the subsystems that
 * WSManager serves. WSGuiMBean shows and hides it.
 */
public class WSGui extends OneStepAppstarterComponent
{
    private static final InstanceLogger logWSGui = InstanceLogger.getLogger(WSGui.class.getName());

    private static JFrame sm_Frame = null;

    public void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
    {
        logWSGui.startlog("onInit");
    }

    public void onStartup() throws AppStarterComponentException
    {
        logWSGui.startlog("onStartup GuiEnabled=" + WSConfig.getInstance().isGuiEnabled());
        if (WSConfig.getInstance().isGuiEnabled())
        {
            WSManager myWSManager = WSManager.getInstance();
            // A missing manager or a null subsystem array gives an empty list, so the window still
            // opens.
            String[] subsystems = myWSManager == null ? null : myWSManager.getSubsystems();
            // A JFrame hides on close by default, so a window the user closes can be shown again
            // through the MBean.
            JFrame frame = new JFrame("WebServices");
            frame.getContentPane().add(new JScrollPane(new JList<String>(subsystems == null ? new String[0] : subsystems)));
            frame.setSize(300, 200);
            sm_Frame = frame;
            setVisible(true);
        }
    }

    public void onShutdown() throws AppStarterComponentException
    {
        logWSGui.startlog("onShutdown");
        if (sm_Frame != null)
        {
            final JFrame frame = sm_Frame;
            // The field is cleared before disposal is queued, so later show or hide calls find no
            // frame and do nothing.
            sm_Frame = null;
            SwingUtilities.invokeLater(() -> frame.dispose());
        }
    }

    static void setVisible(final boolean bVisible)
    {
        final JFrame frame = sm_Frame;
        if (frame != null)
        {
            // Queued rather than run at once, so isVisible called straight afterwards may still
            // report the old state.
            SwingUtilities.invokeLater(() -> frame.setVisible(bVisible));
        }
    }

    static boolean isVisible()
    {
        return sm_Frame != null && sm_Frame.isVisible();
    }
}
