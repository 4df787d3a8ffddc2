/*
 * Builds a Swing console that lists log administration endpoints in a combo box and shows the
 * selected one in a LogAdmPanel. A local endpoint is added at startup. Remote RemoteLogAdm
 * services are tracked through a Jini lookup cache whose discovery callbacks build RemoteLogEntry
 * objects from their VMIDEntry attribute and add or remove them on the Swing event thread through
 * small runnables. Selecting an entry fetches its admin object on a daemon thread, because
 * getLogAdm can wait for a ServiceAvailability proxy, and then applies it to the panel only if
 * that entry is still selected. A static helper binds a key stroke that opens a new, centered
 * frame.
 */
package com.siemens.lanbeto.csc.gen.log4jhelper.rlog;

import com.siemens.lanbeto.csc.sal.client.ServiceAccess;
import com.siemens.lanbeto.csc.sal.client.ServiceAccessFactory;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailabilityListener;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.lookup.LookupCache;
import net.jini.lookup.ServiceDiscoveryEvent;
import net.jini.lookup.ServiceDiscoveryListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Log4j RemoteLog administration console
 *
 */
public class RemoteLogFrame extends JFrame implements ServiceDiscoveryListener
{
	private static final long serialVersionUID = 1L;
	private static final Logger log = LogManager.getLogger(RemoteLogFrame.class);

	protected  JPanel contentPane;
	protected  JMenuBar jMenuBar1 = new JMenuBar();
	protected  JMenu jMenuFile = new JMenu();
	protected  JMenuItem jMenuFileExit = new JMenuItem();
	protected  JMenu jMenuHelp = new JMenu();
	protected  JMenuItem jMenuHelpAbout = new JMenuItem();
	protected  JToolBar jToolBar = new JToolBar();
	protected  JButton jButton1 = new JButton();
	protected  JButton jButton2 = new JButton();
	protected  JButton jButton3 = new JButton();
	protected  ImageIcon image1;
	protected  ImageIcon image2;
	protected  ImageIcon image3;
	protected  JLabel statusBar = new JLabel();
	protected  BorderLayout borderLayout1 = new BorderLayout();
	protected  LogAdmPanel logAdmPanel = new LogAdmPanel();
	/**
	 * Holds the local entry plus one entry per discovered service; entries compare by display
	 * name, so a fresh entry with the same name can stand in for a listed one.
	 */
	private JComboBox<RemoteLogEntry> m_cbRemoteLogSelect = new JComboBox<RemoteLogEntry>();
	/**
	 * Kept in a field so discovery callbacks keep arriving; stays null if creation returned null
	 * or threw.
	 */
	private LookupCache m_luc;

	//Construct the frame
	public RemoteLogFrame()
	{
		// Lets processWindowEvent receive window events even though no WindowListener is
		// registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			// Any exception during setup is only printed, so the frame can still appear without
			// the later components or the lookup cache.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception
	{
		image1 = new ImageIcon(RemoteLogFrame.class.getResource("openFile.gif"));
		image2 = new ImageIcon(RemoteLogFrame.class.getResource("closeFile.gif"));
		image3 = new ImageIcon(RemoteLogFrame.class.getResource("help.gif"));
		// The cast relies on JFrame's default content pane being a JPanel.
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(borderLayout1);
		this.setSize(new Dimension(400, 300));
		this.setTitle("Remote Log");
		statusBar.setText(" ");
		jMenuFile.setText("File");
		jMenuFileExit.setText("Exit");
		jMenuFileExit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuFileExit_actionPerformed(e);
			}
		});
		jMenuHelp.setText("Help");
		jMenuHelpAbout.setText("About");
		jMenuHelpAbout.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jMenuHelpAbout_actionPerformed(e);
			}
		});
		jButton1.setIcon(image1);
		jButton1.setToolTipText("Open File");
		jButton2.setIcon(image2);
		jButton2.setToolTipText("Close File");
		jButton3.setIcon(image3);
		jButton3.setToolTipText("Help");

		jToolBar.add(jButton1);
		jToolBar.add(jButton2);
		jToolBar.add(jButton3);
		jMenuFile.add(jMenuFileExit);
		jMenuHelp.add(jMenuHelpAbout);
		jMenuBar1.add(jMenuFile);
		jMenuBar1.add(jMenuHelp);
		contentPane.add(m_cbRemoteLogSelect, BorderLayout.NORTH);
		contentPane.add(logAdmPanel, BorderLayout.CENTER);
		RemoteLogEntry rle = new RemoteLogEntry(new LocalLogAdm(), "Local LogAdm");
		logAdmPanel.setLogAdm(rle.getLogAdm());
		// The combo listener is added only after this addItem, so selecting the first item fires
		// no event; that is why the panel is given its admin object directly above.
		m_cbRemoteLogSelect.addItem(rle);

		m_cbRemoteLogSelect.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				final RemoteLogEntry entry = (RemoteLogEntry) m_cbRemoteLogSelect.getSelectedItem();
				if (entry != null)
				{
					// getLogAdm may block until the service is available, so it runs off the
					// Swing event thread and the panel is updated back on it.
					Thread t = new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							final RemoteLogAdm adm = entry.getLogAdm();
							SwingUtilities.invokeLater(new Runnable()
							{
								@Override
								public void run()
								{
									// The identity check drops the result if another entry was
									// picked while this thread waited, so a slow service cannot
									// overwrite a newer choice.
									if (m_cbRemoteLogSelect.getSelectedItem() == entry)
										logAdmPanel.setLogAdm(adm);
								}
							});
						}
					});
					// A daemon thread still waiting on an unavailable service does not keep the
					// JVM alive.
					t.setDaemon(true);
					t.start();
				}
			}
		});

		ServiceAccess sal = ServiceAccessFactory.getServiceAccess();
		// Matches any service implementing RemoteLogAdm, whatever its service ID or attributes.
		ServiceTemplate st = new ServiceTemplate(null, new Class[] { RemoteLogAdm.class }, null);

		try
		{
			// Registering this frame as listener means the serviceAdded, serviceChanged and
			// serviceRemoved callbacks run on the discovery manager's threads, hence their use of
			// invokeLater.
			m_luc = sal.getServiceDiscoveryManager().createLookupCache(st, null, this);
			if (m_luc == null)
				log.warn("Failed to create LookupCache for RemoteLogAdm services");
			log.debug("XML Service lookup cache started");
		}
		catch (RemoteException e)
		{
			log.fatal("Failed to create LookupCache for RemoteLogAdm services", e);
		}
	}

	//File|Exit action performed
	public void jMenuFileExit_actionPerformed(ActionEvent e)
	{
		// Ends the whole VM, not just this frame.
		System.exit(0);
	}

	//Help|About action performed
	public void jMenuHelpAbout_actionPerformed(ActionEvent e)
	{
	}

	@Override
	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
		}
	}

	/**
	 * Each call binds ks under condition on c to a new StartLogAdm; since the action name is
	 * always the same, a second call replaces the action in c's ActionMap.
	 */
	public static final void registerKeyboardAction(JComponent c, KeyStroke ks, int condition)
	{
		StartLogAdm action = new StartLogAdm();

		// The input map maps the key to the name "StartLogAdm", and the action map maps that name
		// to the action.
		c.getInputMap(condition).put(ks, action.getValue(Action.NAME));
		c.getActionMap().put(action.getValue(Action.NAME), action);
	}

	private static class StartLogAdm extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		private StartLogAdm()
		{
			super("StartLogAdm");
		}
		@Override
		public void actionPerformed(ActionEvent evt)
		{
			//Create a frame.
			RemoteLogFrame frame = new RemoteLogFrame();

			// Replaces the 400x300 size set in jbInit.
			frame.setSize(500, 700);

			//Get the screen size.
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

			// Calculate the frame location.
			Dimension frameSize = frame.getSize();

			// Clamping only changes the centering math; the frame keeps 500x700. With a 1280x600
			// screen, height becomes 600, giving location x=(1280-500)/2=390, y=0.
			if (frameSize.height > screenSize.height)
			{
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width)
			{
				frameSize.width = screenSize.width;
			}

			frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

			// Closing disposes only this frame, unlike File/Exit.
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

			//Show the frame.
			frame.setVisible(true);

		}

	}

	/**
	 * Pairs an admin object with its display name; ordering, equality and hash code use only the
	 * name.
	 */
	public static class RemoteLogEntry implements Comparable<Object>, ServiceAvailabilityListener
	{
		private final String m_display;
		private final RemoteLogAdm m_logAdm;

		public RemoteLogEntry(RemoteLogAdm logAdm, String display)
		{
			// Only ServiceAvailability proxies are observed, so that getLogAdm can be woken when
			// they become available.
			if (logAdm instanceof ServiceAvailability)
				((ServiceAvailability) logAdm).addServiceAvailabilityListener(this);
			m_display = display;
			m_logAdm = logAdm;
		}
		@Override
		public int compareTo(Object o)
		{
			// Casts without checking, so a non-RemoteLogEntry argument throws ClassCastException.
			return m_display.compareTo(((RemoteLogEntry) o).m_display);
		}
		@Override
		public String toString()
		{
			return m_display;
		}
		/**
		 * Returns at once for plain admin objects; for ServiceAvailability ones it blocks until
		 * isServiceAvailable is true, rechecking every 2 s or when serviceAvailabe notifies. An
		 * interrupt ends the wait and the object is returned as is.
		 */
		public RemoteLogAdm getLogAdm()
		{
			if (m_logAdm instanceof ServiceAvailability)
			{
				try
				{
					synchronized (this)
					{
						// The timed wait rechecks availability even if a notification is missed.
						while (!((ServiceAvailability) m_logAdm).isServiceAvailable())
							wait(2000);
					}
				}
				catch (InterruptedException e)
				{
				}
			}

			return m_logAdm;
		}

		@Override
		public boolean equals(Object other)
		{
			if (!(other instanceof RemoteLogEntry))
				return false;
			RemoteLogEntry rleOther = (RemoteLogEntry) other;

			return m_display.equals(rleOther.m_display);
		}

		@Override
		public int hashCode()
		{
			return m_display.hashCode();
		}

		@Override
		public synchronized void serviceAvailabe(ServiceAvailability source)
		{
			// Wakes threads blocked in getLogAdm so they recheck availability.
			notifyAll();
		}

		@Override
		public void serviceRemoval(ServiceAvailability source)
		{
			// Stops listening once the service goes away; any thread in getLogAdm keeps polling
			// every 2 s.
			source.removeServiceAvailabilityListener(this);
		}
	}
	// /////////////////////////////////////////////////////////////////////////
	// Implementation of ServiceDiscoveryListener
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public void serviceAdded(ServiceDiscoveryEvent evt)
	{
		// Only services with a VMIDEntry attribute are listed, named by its string; the first such
		// attribute is used.
		ServiceItem si = evt.getPostEventServiceItem();
		log.debug("Adding RemoteLog item " + si);
		Entry[] entries = si.attributeSets;
		RemoteLogEntry rle = null;
		int n = entries.length;
		for (int i = 0; i < n; i++)
		{
			if (entries[i] instanceof VMIDEntry)
			{
				rle = new RemoteLogEntry((RemoteLogAdm) si.service, ((VMIDEntry) entries[i]).VMIDEntryString);
				break;
			}
		}

		if (rle != null)
		{
			// The combo box is changed only on the event thread, as this callback runs on a
			// discovery thread.
			SwingUtilities.invokeLater(new AddServiceRunnable(rle));
		}
	}
	@Override
	public void serviceChanged(ServiceDiscoveryEvent evt)
	{
		// A change is handled as removing the entry named by the old item, then adding one for the
		// new item; both runnables are queued in that order, so the combo sees the removal first.
		ServiceItem siOld = evt.getPreEventServiceItem();
		log.debug("Removing RemoteLog service item " + siOld);
		Entry[] entries = siOld.attributeSets;
		RemoteLogEntry rle = null;
		int n = entries.length;
		for (int i = 0; i < n; i++)
		{
			if (entries[i] instanceof VMIDEntry)
			{
				// proxy is null; entries match by display name, so this removes the combo entry
				rle = new RemoteLogEntry(null, ((VMIDEntry) entries[i]).VMIDEntryString);
				break;
			}
		}
		if (rle != null)
		{
			SwingUtilities.invokeLater(new RemoveServiceRunnable(rle));
		}

		ServiceItem siNew = evt.getPostEventServiceItem();
		log.debug("Adding RemoteLog item " + siNew);
		entries = siNew.attributeSets;

		RemoteLogEntry rleNew = null;
		int n1 = entries.length;
		for (int i = 0; i < n1; i++)
		{
			if (entries[i] instanceof VMIDEntry)
			{
				// Built from the new item's proxy, so the listed entry refers to the current
				// service object.
				rleNew = new RemoteLogEntry((RemoteLogAdm) siNew.service, ((VMIDEntry) entries[i]).VMIDEntryString);
				break;
			}
		}

		if (rleNew != null)
		{
			SwingUtilities.invokeLater(new AddServiceRunnable(rleNew));
		}
	}

	@Override
	public void serviceRemoved(ServiceDiscoveryEvent evt)
	{
		// The pre-event item still carries the attributes, giving the name of the entry to remove.
		ServiceItem si = evt.getPreEventServiceItem();
		log.debug("Removing RemoteLog service item " + si);
		Entry[] entries = si.attributeSets;
		RemoteLogEntry rle = null;
		int n = entries.length;
		for (int i = 0; i < n; i++)
		{
			if (entries[i] instanceof VMIDEntry)
			{
				// proxy is null; entries match by display name, so this removes the combo entry
				rle = new RemoteLogEntry(null, ((VMIDEntry) entries[i]).VMIDEntryString);
				break;
			}
		}
		if (rle != null)
		{
			SwingUtilities.invokeLater(new RemoveServiceRunnable(rle));
		}
	}

	/**
	 * Carries an entry to the event thread; removeItem matches it through equals, that is by
	 * display name.
	 */
	private class RemoveServiceRunnable implements Runnable
	{
		RemoteLogEntry m_rle = null;

		@SuppressWarnings("unused")
		private RemoveServiceRunnable(RemoteLogEntry rle)
		{
			m_rle = rle;
		}

		@Override
		public void run()
		{
			// If no listed entry has that name, nothing is removed.
			m_cbRemoteLogSelect.removeItem(m_rle);
		}
	}

	private class AddServiceRunnable implements Runnable
	{
		RemoteLogEntry m_rle = null;

		@SuppressWarnings("unused")
		private AddServiceRunnable(RemoteLogEntry rle)
		{
			m_rle = rle;
		}

		@Override
		public void run()
		{
			// Appended at the end; selection changes only if the list was empty.
			m_cbRemoteLogSelect.addItem(m_rle);
		}
	}
}
