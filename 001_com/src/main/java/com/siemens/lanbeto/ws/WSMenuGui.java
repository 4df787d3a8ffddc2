package com.siemens.lanbeto.ws;

import com.siemens.lanbeto.csc.gen.log4jhelper.rlog.RemoteLogFrame;
import com.siemens.lanbeto.deltabuffer.view.DeltaBufferViewer;
import com.siemens.lanbeto.ws.clients.TestdataClient;
import com.siemens.lanbeto.ws.helper.TMCWebServicesServer;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;

import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.axis.utils.tcpmon;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Internal Debug GUI for WebService.
 * 
 */
public class WSMenuGui extends JFrame {
	/** Logger */
	private static final Logger logWSMenuGui = LoggerFactory.getLogger(WSMenuGui.class.getName());

	/** List of DeltaBufferViewer */
	private List<DeltaBufferViewer> m_lDeltaBufferViewer = new LinkedList<>();

	/** Hashmap for all ServerMenus to be started */
	private static Map sm_ServerMenuHashmap = Collections.synchronizedMap(new LinkedHashMap());

	/** jPanelWebservice */
	JPanel jPanelWebservice = new JPanel();
	/** Menubar in Menu */
	JMenuBar MenuBarWebService = new JMenuBar();
	/** LOGS in Menubar */
	JMenu Menu1Logs = new JMenu();
	/** Menu1MenuitemLogs */
	JMenuItem Menu1MenuitemLogs = new JMenuItem();
	/** WebService in Menubar */
	JMenu Menu2WebService = new JMenu();
	/** Server in Menubar */
	JMenu Menu3Server = new JMenu();
	/**
	 * Sending Test Data to Delta Buffer Item in Menubar: only for Development
	 * Tests, not for customers
	 */
	JMenuItem Menu2ItemFillWithTestData = new JMenuItem();
	/**
	 * Delete Data from Delta Buffer Item in Menubar: only for Development
	 * Tests, not for customers
	 */
	JMenuItem Menu2ItemDeleteData = new JMenuItem();
	/** Start TcpMon, the TCP monitor */
	JMenuItem Menu2ItemStartTcpMon = new JMenuItem();
	/** Start Delta Buffer Viewer */
	JMenuItem Menu2ItemStartDeltaBufferViewer = new JMenuItem();
	/** NEW SUBSYSTEMS in Menubar */
	JMenu Menu4Subsystems = new JMenu();

	/** Height of the Test Dialog */
	static int m_nHeight = 300;
	/** Width of the Test Dialog */
	static int m_nWidth = 600;

	/** Active Subsystem */
	private String m_strActSubsystem = null;

	/** The singleton instance. */
	private static WSMenuGui sm_this = null;

	/** TCP commun monitor */
	private tcpmon m_Tcpmon = null;

	/**
	 * Construct the frame
	 * 
	 * @param sSubsystems
	 *            All Subsystems for the Main Subsystem Menu
	 * @throws HeadlessException
	 */
	public WSMenuGui(final String[] sSubsystems) throws HeadlessException {

		// An exception from jbInit is only printed; construction continues with whatever menus
		// were built, so the frame still appears.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (sSubsystems != null) {
			for (int i = 0; i < sSubsystems.length; i++) {
				JMenuItem myMenuItem = new JMenuItem();
				myMenuItem.setText(sSubsystems[i]);
				// The first subsystem becomes the active one. The disabled item marks the active
				// subsystem, and it cannot be picked again until another one is chosen.
				if (i == 0) {
					m_strActSubsystem = sSubsystems[0];
					myMenuItem.setEnabled(false);
				}

				myMenuItem.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
						MenuItemNewSubsystemActionPerformed(e);
					}
				});
				Menu4Subsystems.add(myMenuItem);
			}
		} else {
			logWSMenuGui.error("No Subsystems found for Menu!!");
		}

		// Added after jbInit, so Subsystems is always the last menu on the bar.
		MenuBarWebService.add(Menu4Subsystems);
		// Must run after the loop, because the title is built from m_strActSubsystem.
		setTitle();

		// Set before replaying the queued items. From here on, addServerMenuStatic adds items
		// straight to this frame instead of queueing them.
		sm_this = this;

		// Replays the queued server items in insertion order. The map keeps its entries afterwards
		// and is cleared only in onShutdown.
		Iterator iMap = sm_ServerMenuHashmap.entrySet().iterator(); // Get an iterator
		while (iMap.hasNext()) {
			Map.Entry pairs = (Map.Entry) iMap.next();
			String strItemName = (String) pairs.getKey();
			WSMenuGuiItemIf myWSMenuGuiItem = (WSMenuGuiItemIf) sm_ServerMenuHashmap.get(strItemName);
			addServerMenu(myWSMenuGuiItem, strItemName);
		}
	}

	/**
	 * Static fcn to add Server Menu Item; kept until the frame exists
	 * 
	 * @param myMenuGuiItem
	 *            MenuItem to be added
	 * @param strItemName
	 *            the Name of the Menu Item
	 */
	public static void addServerMenuStatic(WSMenuGuiItemIf myMenuGuiItem, String strItemName) {
		// Before a frame exists, items are queued by name, so a second item with the same name
		// replaces the first but keeps its position.
		if (sm_this == null) {
			sm_ServerMenuHashmap.put(strItemName, myMenuGuiItem);
		} else {
			sm_this.addServerMenu(myMenuGuiItem, strItemName);
		}
	}

	/**
	 * Add Server Menu Item
	 * 
	 * @param myMenuGuiItem
	 *            MenuItem to be added
	 * @param strItemName
	 *            the Name of the Menu Item
	 */
	public void addServerMenu(WSMenuGuiItemIf myMenuGuiItem, String strItemName) {
		// Each call appends a new entry, so repeated names give separate menu items once the frame
		// exists.
		JMenuItem serverMenuItem = new JMenuItem();
		serverMenuItem.setText(strItemName);
		Menu3Server.add(serverMenuItem);
		serverMenuItem.addActionListener(new WSMenuGuiActionListener(this, myMenuGuiItem));
	}

	/** Set the Title with all hints (SS, ...) */
	private void setTitle() {
		if (m_strActSubsystem != null) {

			String strWebserviceName = TopologyFactory.getTopology().getWebserviceParam(m_strActSubsystem)
					.getWebservicename();
			setTitle("WSGui (SS=" + m_strActSubsystem + " WS=" + strWebserviceName + ")");
		} else {
			logWSMenuGui.error("No Act Subsystem found for Title!!");
			setTitle("WSGui (NO SUBSYSTEMS FOUND IN TOPOLOGY)");
		}
	}

	/** Start TCP Monitor */
	void Menu2ItemStartTcpMonActionPerformed(ActionEvent e) {
		// Without an active subsystem this and the other WebService actions do nothing.
		if (m_strActSubsystem == null) {
			return;
		}
		int nSoapPort = TopologyFactory.getTopology().getWebserviceParam(m_strActSubsystem).getSoapPort();
		if (m_Tcpmon != null) {
			m_Tcpmon.setVisible(true);
		} else {
			// Listens one port above the SOAP port and forwards to the SOAP port on localhost. For
			// example, SOAP port 8080 gives a listener on 8081. The monitor is created only once;
			// later picks show it again with the port from the first creation.
			m_Tcpmon = new tcpmon(nSoapPort + 1, "localhost", nSoapPort, true);
			// Hiding rather than disposing keeps the instance, so it can be shown again.
			m_Tcpmon.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		}
	}

	/** Start CSCLogGui */
	void Menu1StartCSCLogGuiActionPerformed(ActionEvent e) {
		RemoteLogFrame frame = new RemoteLogFrame();
		frame.setSize(500, 700);
		// Center the frame
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		// Clamped to the screen so that the centering offsets are never negative. Only the
		// position uses the clamped size; the frame keeps 500x700. On a 1920x1080 screen the frame
		// is placed at (710, 190).
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}

	/** Sending Test Data to Delta Buffer */
	void Menu2SendTestDataToDeltaBufferActionPerformed(ActionEvent e) {
		if (m_strActSubsystem == null) {
			return;
		}
		// add warning to avoid nosense
		String strMessage = "Caution: \"Sending Test Data to DeltaBuffer\" is \nonly for Development Tests, not for customers!\nAre you sure you want to continue?";
		int nRet = JOptionPane.showConfirmDialog(this, strMessage, "Warning", JOptionPane.YES_NO_OPTION);
		// Any answer other than Yes, including closing the dialog, aborts.
		if (nRet != JOptionPane.YES_OPTION) {
			return;
		}

		WSManager.getInstance().getTMCWebServicesServerForSubsystem(m_strActSubsystem);
		TestdataClient myWSTestClient = new TestdataClient();
		myWSTestClient.sendTestDataToDeltaBuffer(m_strActSubsystem);
	}

	/** Delete Data from Delta Buffer */
	void Menu2DeleteDataFromDeltaBufferActionPerformed(ActionEvent e) {
		if (m_strActSubsystem == null) {
			return;
		}
		// add warning to avoid nosense
		String strMessage = "Caution: \"Deleting Data from DeltaBuffer\" is \nonly for Development Tests, not for customers!\nAre you sure you want to continue?";
		int nRet = JOptionPane.showConfirmDialog(this, strMessage, "Warning", JOptionPane.YES_NO_OPTION);
		if (nRet != JOptionPane.YES_OPTION) {
			return;
		}

		WSManager.getInstance().getTMCWebServicesServerForSubsystem(m_strActSubsystem);
		TestdataClient myWSTestClient = new TestdataClient();
		myWSTestClient.DeleteDataFromDeltaBuffer(m_strActSubsystem);
	}

	/** Start Subsystem, Title */
	void MenuItemNewSubsystemActionPerformed(ActionEvent e) {
		// Re-enable every item, then disable the chosen one, so only the active subsystem is
		// disabled. The cast relies on this menu holding only JMenuItems.
		int nCountMenueItems = Menu4Subsystems.getMenuComponentCount();
		for (int i = 0; i < nCountMenueItems; i++) {
			JMenuItem myJMenuItem = (JMenuItem) Menu4Subsystems.getMenuComponent(i);
			myJMenuItem.setEnabled(true);
		}
		JMenuItem myJMenuItem = ((JMenuItem) e.getSource());
		myJMenuItem.setEnabled(false);
		m_strActSubsystem = myJMenuItem.getText();
		setTitle();
	}

	/** Delta Buffer Viewer */
	void Menu4TestStartDeltaBufferViewerActionPerformed(ActionEvent e) {
		if (m_strActSubsystem == null) {
			return;
		}
		// The server is resolved at click time, so the viewer shows the buffer of the subsystem
		// that was active at the click.
		TMCWebServicesServer myTMCWebServicesServer = WSManager.getInstance()
				.getTMCWebServicesServerForSubsystem(m_strActSubsystem);
		// Although declared as a Thread, it is never started; invokeLater only runs it on the
		// event dispatch thread.
		Thread WSDeltaBufferViewerThread = new Thread() {
			public void run() {
				logWSMenuGui.error("Starting Deltabuffer Viewer");
				DeltaBufferViewer m_DeltaBufferViewer = new DeltaBufferViewer(
						myTMCWebServicesServer.getWSDeltaBuffer());
				logWSMenuGui.error("Showing Deltabuffer Viewer");
				m_DeltaBufferViewer.setVisible(true);
				// The list is appended to only on the event dispatch thread; onShutdown disposes
				// every viewer in it.
				m_lDeltaBufferViewer.add(m_DeltaBufferViewer);
			}
		};
		SwingUtilities.invokeLater(WSDeltaBufferViewerThread);
	}

	/** Init menus, size and position of the frame */
	private void jbInit() throws Exception {
		Menu1MenuitemLogs.setText("CSC Log Gui");
		Menu1MenuitemLogs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Menu1StartCSCLogGuiActionPerformed(e);
			}
		});

		Menu1Logs.setText("Logs");
		Menu2WebService.setText("WebService");
		Menu3Server.setText("Server");
		Menu4Subsystems.setText("Subsystems");

		Menu2ItemFillWithTestData.setText("Send Test Data to DeltaBuffer");
		Menu2ItemDeleteData.setText("Delete Data from DeltaBuffer");
		Menu2ItemStartTcpMon.setText("Start TcpMon");
		Menu2ItemStartDeltaBufferViewer.setText("Start DeltaBuffer Viewer");
		Menu2ItemStartTcpMon.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Menu2ItemStartTcpMonActionPerformed(e);
			}
		});
		Menu2ItemFillWithTestData.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Menu2SendTestDataToDeltaBufferActionPerformed(e);
			}
		});
		Menu2ItemDeleteData.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Menu2DeleteDataFromDeltaBufferActionPerformed(e);
			}
		});
		Menu2ItemStartDeltaBufferViewer.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Menu4TestStartDeltaBufferViewerActionPerformed(e);
			}
		});

		getContentPane().add(jPanelWebservice, java.awt.BorderLayout.WEST);
		// The order of adding sets the left-to-right order on the menu bar.
		MenuBarWebService.add(Menu1Logs);
		MenuBarWebService.add(Menu2WebService);
		MenuBarWebService.add(Menu3Server);

		Menu1Logs.add(Menu1MenuitemLogs);
		Menu2WebService.add(Menu2ItemFillWithTestData);
		Menu2WebService.add(Menu2ItemDeleteData);
		Menu2WebService.add(Menu2ItemStartDeltaBufferViewer);
		Menu2WebService.add(Menu2ItemStartTcpMon);

		// Erstellung des aktiven Fensters mit Vorgaben wie Groesse und Rand
		Dimension dlgSize = new Dimension(m_nWidth, m_nHeight);
		// Gesamte Groesse der Dialogbox wird determiniert
		setSize(dlgSize);
		// derzeitige Bildschirmgroesse wird festgestellt
		Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Fenster wird auf der Bildschirmmitte positioniert (in H und V)
		setLocation((frmSize.width - dlgSize.width) / 2, (frmSize.height - dlgSize.height) / 2);
		setJMenuBar(MenuBarWebService);

	}

	/** Call on Shutdown */
	public void onShutdown() {
		logWSMenuGui.info("onShutdown()");
		int i = 0;
		try {
			for (; i < m_lDeltaBufferViewer.size(); i++) {
				DeltaBufferViewer myDeltaBufferViewer = m_lDeltaBufferViewer.get(i);
				logWSMenuGui.info("onShutdown() stopping DeltaBufferViewer Nr. " + i);
				if (myDeltaBufferViewer != null) {
					myDeltaBufferViewer.dispose();
				}
			}
			// Any exception in these steps skips the remaining ones, so sm_this and the queue may
			// stay set.
			Menu3Server.removeAll();
			dispose();
			// After this, addServerMenuStatic queues items again for the next frame.
			sm_this = null;
			sm_ServerMenuHashmap.clear();
		} catch (Exception ex) {
			logWSMenuGui.error("Exception in onShutdown Exception=" + ex.toString());
		}
	}

	/** Get the Actual Subsystem */
	public String getActSubsystem() {
		return m_strActSubsystem;
	}
	
	/** Get the instance. */
	public static WSMenuGui getInstance() {
		return sm_this;
	}
}
