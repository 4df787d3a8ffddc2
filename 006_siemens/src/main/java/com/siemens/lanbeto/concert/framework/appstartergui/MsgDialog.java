/*
 * A Swing frame showing startup progress: a MonitorPanel with a service list on top and a
 * read-only log area below. A CallbackAppender callback appends each log event to the log area and
 * parses three message forms: "Starting component" adds a service to the model, "*** Component"
 * marks one running with its startup time, and "*** Startup finished after" sets the loading flag
 * and attaches a listener that builds the Components menu from MenuRegistry. All updates run on
 * the event dispatch thread. Callers on other threads wait for them until loading finishes; after
 * that, their events are not shown. Window events start, suspend and resume the panel's repaint
 * thread. Closing the window or choosing Exit asks for confirmation, then shuts down the app
 * starter on its own thread.
 */
package com.siemens.lanbeto.concert.framework.appstartergui;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.logging.CallbackAppender;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.RemoteLogAdmApp;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import org.apache.logging.log4j.core.LogEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The class shows a Dialog with status messages.
 * 
 */
public final class MsgDialog extends JFrame
{
  private static final long serialVersionUID = 1L;

  private static final Logger log = LoggerFactory.getLogger("AppStarterMsg");

  private JPanel dlgPanel;

  private GridBagLayout gridBagLayoutDlg;

  private JScrollPane jScrollPaneLog = new JScrollPane();

  /**
   * Log area of 200 rows and 100 columns; the callback appends one line per log event.
   */
  private JTextArea taLog = new JTextArea(200, 100);

  private MonitorPanel panel;

  /**
   * model for the service list in the MonitorPanel
   */
  private ServiceListModel model = null;

  private JMenuBar menuBar = new JMenuBar();

  /**
   * Filled only by the menu listener added once loading finishes; until then it has no items.
   */
  private JMenu compMenu = null;

  /**
   * Builds the UI through jbInit and then pack; any exception is printed, leaving the frame partly
   * built.
   */
  private MsgDialog(String title)
  {
    super(title);
    try
    {

      this.gridBagLayoutDlg = new GridBagLayout();

      jbInit();
      pack();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  // boolean to collect data from callbackappender if loading has finished
  private boolean bFinishedLoading = false;

  /**
   * Creates the GUI.
   */
  public MsgDialog()
  {
    // The title includes the app starter name.
    this("Konfiguration: " + AppStarter.getInstance().getName());
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
  }

  void jbInit() throws Exception
  {
    // Exit button (neuer Listener)
    ActionListener cl = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        btnExit_actionPerformed();
      }
    };    
    
    // MenuBar
    JMenu fileMenu = new JMenu("File");

    // MenuItems für connections
    compMenu = new JMenu("Components");

    // MenuItem Logging for fileMenu
    JMenuItem logging = new JMenuItem("Logging...");
    // Each click opens a new RemoteLogAdmApp.
    logging.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        new RemoteLogAdmApp();
      }
    });

    JMenuItem menuExit = new JMenuItem("Exit");
    menuExit.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        btnExit_actionPerformed();
      }
    });
    fileMenu.add(logging);
    fileMenu.addSeparator();
    fileMenu.add(menuExit);
    menuBar.add(fileMenu);
    menuBar.add(compMenu);
    setJMenuBar(menuBar);

    // Log-Panel Einstellungen
    taLog.setBackground(Color.black);
    taLog.setForeground(Color.yellow);
    taLog.setEditable(false);

    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

    // Progress-Panel mit MonitorPanel
    model = new ServiceListModel();
    dlgPanel = new JPanel();
    dlgPanel.setLayout(gridBagLayoutDlg);
    getContentPane().add(dlgPanel);
    // Die Elemente auf dem Panel plazieren

    // Add Progress-Panel to AppStarter-Panel
    panel = new MonitorPanel(model);
    // The monitor panel and the log area both span three columns; their vertical weights of 0.3
    // and 0.6 give the log area about twice the extra height, e.g. 90 extra pixels split roughly
    // 30 and 60.
    dlgPanel.add(panel, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.3, GridBagConstraints.NORTHWEST,
        GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

    // Add JTextArea with Scoll-Panel to AppStarter-Panel
    dlgPanel.add(jScrollPaneLog, new GridBagConstraints(0, 1, 3, 1, 1.0, 0.6,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

    // TextArea ins Scoll-Panel integrieren
    jScrollPaneLog.getViewport().add(taLog, null);


    // Called for each log event passing through CallbackAppender, on whatever thread logged it.
    CallbackAppender.Callback cb = new CallbackAppender.Callback()
    {
      public void callback(final String message, final LogEvent event)
      {
        Runnable r = new Runnable()
        {
          public void run()
          {
            // Display and the first and third checks use the event's formatted message, not the
            // message parameter.
            String msg = event.getMessage().getFormattedMessage();
            taLog.append("[" + event.getThreadName() + "] " + msg + "\n");

            // Abfrage ob startet Komponente oder ab jetzt nur noch Statusmeldungen
            // TODO: Noch eine schönere Lösung dazu
            if (msg.startsWith("Starting component"))
            {
              // Example: "Starting component Foo Bar ..." splits into Starting, component, Foo,
              // Bar, "..."; words from index 2 up to "..." give "Foo Bar". A name already in the
              // model is not added again.
              String[] parts = msg.split(" ");
              // extract service name
              if (model != null && parts.length > 2)
              {
                StringBuilder comp = new StringBuilder(parts[2]);
                int n;
                for (n = 3; n < parts.length; n++)
                {
                  if (parts[n].equals("..."))
                  {
                    break;
                  }
                  comp.append(' ');
                  comp.append(parts[n]);
                }
                if (model.find(comp.toString()) == -1)
                {
                  // New entries start with progress 0 and the text "Starting <name>".
                  model.add(comp.toString(), "Starting " + comp.toString(), 0);
                }
              }
            }
            else if (msg.startsWith("*** Component "))
            {
              // Example: "*** Component Foo finished" splits into ***, Component, Foo, finished; n
              // stops at index 3, so the time is read at index 7 and the unit at index 8. Without
              // a "finished" word, n ends at parts.length.
              String[] parts = message.split(" ");
              // extract service name
              if (model != null && parts.length > 2)
              {
                StringBuilder comp = new StringBuilder(parts[2]);
                int n;
                for (n = 3; n < parts.length; n++)
                {
                  if (parts[n].equals("finished"))
                  {
                    break;
                  }
                  comp.append(' ');
                  comp.append(parts[n]);
                }
                // State is set before the startup time because Service.setStartupTime rewrites the
                // text only for a service already in RUNNING.
                panel.SetListPositionVisible(model.find(comp.toString()));
                model.setState(comp.toString(), Service.ServiceState.RUNNING);
                try
                {
                  // Commas are replaced by dots so a decimal comma such as "1,5" parses as 1.5.
                  model.setStartupTime(comp.toString(), Double.parseDouble(parts[n + 4].replace(
                      ',', '.')), parts[n + 5]);
                }
                catch (NumberFormatException exc)
                {
                  // ignore
                }
              }
            }
            else if (msg.startsWith("*** Startup finished after"))
            {
              // collect data through compMenu
              loadFinished();
              compMenu.addMenuListener(new MenuListener()
              {
                public void actionPerformed(ActionEvent event)
                {
                }

                public void menuCanceled(MenuEvent event)
                {
                }

                public void menuDeselected(MenuEvent event)
                {
                }

                // Rebuilt each time the menu opens: registry names are sorted alphabetically, and
                // each becomes a submenu holding its items.
                public void menuSelected(MenuEvent event)
                {
                  compMenu.removeAll();
                  // get menu items
                  boolean includeHidden = false;

                  // SHIFT pressed: include hidden menu items
                  AWTEvent currentEvent = EventQueue.getCurrentEvent();
                  if (currentEvent instanceof MouseEvent)
                  {
                    int modifiers = ((MouseEvent) currentEvent).getModifiers();

                    // Shift is read from the mouse event that opened the menu; opening it by
                    // keyboard never includes hidden items.
                    includeHidden = (modifiers & InputEvent.SHIFT_MASK) == InputEvent.SHIFT_MASK;
                  }

                  Set<String> menuNamesSet = MenuRegistry.getInstance().getNames();
                  String[] menuNames = menuNamesSet.toArray(new String[menuNamesSet.size()]);
                  Arrays.sort(menuNames);

                  for (String menuName : menuNames)
                  {
                    // Create a new Menu.
                    JMenuItem menu = new JMenu(menuName);
                    // get all the MenuItems to the actual menu
                    ArrayList<JMenuItem> menuItems = MenuRegistry.getInstance().getPopupMenuItems(
                        menuName, includeHidden);
                    for (JMenuItem childMenuItem : menuItems)
                    {
                      menu.add(childMenuItem);
                    }
                    compMenu.add(menu);
                  }
                }
              });

            }

          }
        };


        // invokeAndWait throws an Error when called on the event dispatch thread, so the update
        // runs directly there.
        if (SwingUtilities.isEventDispatchThread())
        {
          // we are in the AWT thread, run 'r'
          r.run();
        }
        else
        {
          try
          {
            // Abfrage ob nachdem setLoadingFinished gesetzt wurde
            // TODO: Noch eine schönere Lösung dazu
            if (!bFinishedLoading)
            {

              // run thread 'r' in AWT thread and wait until it has finished
              SwingUtilities.invokeAndWait(r);
            }
          }
          catch (Exception e)
          {
            // nothing to do
          }
        }
      }
    };

    // Messages logged before this registration never reach the log area or the model.
    CallbackAppender.addCallback(cb);

    // Thread für ProgressPanel hochfahren
    addWindowListener(new WindowAdapter()
    {
      // The first activation starts the repaint thread; later activations resume it.
      public void windowActivated(WindowEvent e)
      {
        RepaintThread t = panel.getRepaintThread();
        if (!t.isAlive())
          t.start();
        else
          t.safeResume();
      }

      public void windowDeiconified(WindowEvent e)
      {
        panel.getRepaintThread().safeResume();
      }

      public void windowIconified(WindowEvent e)
      {
        // Painting stops while the window is minimized and resumes on restore or activation.
        panel.getRepaintThread().safeSuspend();
      }

      public void windowClosing(WindowEvent e)
      {

        // The close button goes through the same confirmation as the Exit menu item, since the
        // default close operation does nothing.
        btnExit_actionPerformed();

      }
    });
  }



  /**
   * Called when the exit button is pressed.
   */
  void btnExit_actionPerformed()
  {
    Object[] options = { "Shutdown", "Continue" };
    // With YES_NO_OPTION the dialog shows Yes and No; closing it returns CLOSED_OPTION, which,
    // like No, leaves the server running.
    int answer = JOptionPane.showConfirmDialog(getRootPane(),
        "Would you really like to shutdown this Server Application?", "Warning",
        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    if (answer == JOptionPane.YES_OPTION)
    {
      try
      {
        // Shutdown runs off the event dispatch thread, so the UI is not blocked while components
        // shut down.
        Thread t = new Thread("Shutdown")
        {
          public void run()
          {
            AppStarter.getInstance().shutdown(true);
          }
        };
        t.start();
      }
      catch (Exception e1)
      {
        // ignore
      }
    }
  }

  protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
  {
    setVisible(true);

  }

  protected void onShutdown() throws AppStarterComponentException
  {
  // nothing to shutdown
  }


  /**
   * Sets the flag the callback checks before waiting on the event dispatch thread, then repaints
   * and sets the same menu bar again.
   */
  protected void loadFinished()
  {

    bFinishedLoading = true;
    repaint();
    // Enable MenuBar

    setJMenuBar(menuBar);
  }



}
