/*
 * Opens a small Swing window with a single button that the shared HelpSystem binds to help id
 * 14019.htm, so clicking it shows that help entry. The constructor builds the whole window.
 */
package com.siemens.lanbeto.concert.framework.help;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Testklasse für HelpSystem.
 */
public class HelpSystemTest implements ActionListener {
	private JFrame frame = null;
	private HelpSystem helpSystem = null;

	public HelpSystemTest() {
		testGetHelpSystem();
	}

	public static void main(String[] args) {
		final String appHomePath = Application.getRootDir(Application.Root.APP).getPath();
		final String loggingCfgFile = appHomePath + "/cfg/log4j/report.cfg";

		new HelpSystemTest();
	}

	public void testGetHelpSystem() {
		// On first use this creates the shared instance, which loads the help set for the default
		// locale before the listener is attached.
		helpSystem = HelpSystem.getHelpSystem();

		JButton dialogButton = new JButton("Help");
		helpSystem.setHelpActionListener(dialogButton, "14019.htm");

		frame = new JFrame("TestFrame for JavaHelp");
		// Closing the window ends the JVM with status 0.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		frame.getContentPane().add(dialogButton, java.awt.BorderLayout.CENTER);
		frame.setVisible(true);
	}

	public void testSetHelpActionListenerJButtonString() {
	}

	public void testGetTOCIdList() {
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
