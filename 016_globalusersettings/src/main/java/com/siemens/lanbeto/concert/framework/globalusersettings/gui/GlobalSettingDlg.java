/*
 * A modal dialog that lists the stored global settings of one type and lets the user save the
 * current settings under a new or an existing name. The list model is filled once from
 * GlobalUserSettings when the list is first built. Selecting an entry sets globalSettingName and
 * enables Save, while New asks for a name, adds it to the list if it is absent and saves at once.
 * For the type User a save writes the local settings of actUserId, and for other types it stores
 * the given dom4j element. A failed save of a freshly added name takes that name off the list
 * again.
 */
package com.siemens.lanbeto.concert.framework.globalusersettings.gui;

import com.siemens.lanbeto.concert.framework.globalusersettings.GlobalUserSettings;
import com.siemens.lanbeto.concert.framework.nls.NLSAccess;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalSettingDlg extends JDialog  {

    private static Logger LOG = LoggerFactory.getLogger(GlobalSettingDlg.class.getName());
    private static NLSAccess NLS = NLSAccess.getNLSAccess();
    
    /**
     * These are the possible results of the dialog, and showGlobalSettingDialog returns
     * GLOBALSETTING_CLOSED_OPTION once the dialog has been closed.
     */
    public static int GLOBALSETTING_CLOSED_OPTION = 0;
    public static int GLOBALSETTING_NEW_OPTION = 1;
    public static int GLOBALSETTING_SAVE_OPTION = 2;
    public static int GLOBALSETTING_HELP_OPTION = 3;

    private JPanel          mainContentPane     = null;
    private JPanel          buttonPanel         = null;
    private JScrollPane     listPanel           = null;
    private JButton         newButton           = null;
    private JButton         saveButton          = null;
    private JButton         helpButton          = null;
    private JButton         closeButton         = null;
    private JList           globalSettingList   = null;
    private DefaultListModel   listModel           = null;
    
    /**
     * This is the name the next save works on. It is set by selecting a list entry or by New, and
     * it is set back to null when the selection is emptied.
     */
    private String          globalSettingName   = null;
    /**
     * The type decides where saveButton stores the settings and which stored names the list shows.
     * The value User saves the local settings of actUserId, and any other value stores
     * globalSettingDom4JElement under this type.
     */
    private String          globalSettingType   = null;
    private String          actUserId           = null;
    /**
     * This element is the content saved for types other than User, and it is not read for the type
     * User.
     */
    private Element         globalSettingDom4JElement = null;
    /**
     * This flag is true only between New adding an unknown name to the list and the next save. It
     * lets the save skip the overwrite question and remove the name again if saving fails.
     */
    private boolean         isNewGlobalSetting  = false;

    /**
     * Creates a dialog of type User with an empty user id and no parent, title or element.
     */
    protected GlobalSettingDlg() {
    	this(null,
    			null, 
    			"User",//$NON-NLS-1$
    			"", //$NON-NLS-1$
    			null,
    			false);
    }
    
    protected GlobalSettingDlg(Frame parent,
    						   String title,
    						   String globalSettingType,
    						   String actUserId,
    						   Element globalSettingDom4JElement,
    						   boolean savingGlobalSetting) {
        
        // Passing true makes the dialog modal, so setVisible in showGlobalSettingDialog blocks
        // until the dialog is hidden.
        super(parent, title, true);
        
        this.globalSettingType = globalSettingType;
        this.globalSettingDom4JElement= globalSettingDom4JElement;
        
        // Der muss aus der äußeren Umgebung bekommen werden.
        this.actUserId = actUserId;
    	
    	// The fields must be set before initialize, because building the list model reads
    	// globalSettingType.
    	initialize();
    }

    /**
     * Builds the dialog, sizes it, centers it and shows it modally, and it returns only after the
     * dialog has been closed.
     */
    public static int showGlobalSettingDialog(
    		Frame parent,
    		String title,
    		String globalSettingType,
    		String actUserId,
    		Element globalSettingDom4JElement,
    		boolean savingGlobalSetting) {

        GlobalSettingDlg dialog = 
        	new GlobalSettingDlg(parent, 
        						 title,
        						 globalSettingType,
        						 actUserId,
        						 globalSettingDom4JElement,
        						 savingGlobalSetting);
        

        // The dialog is 300 by 400 pixels, cut down to the screen size, and centered on the
        // screen. On a 1920 by 1080 screen, for example, it is placed at x 810 and y 340.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int x = 300;
        int y = 400;

        if (x > screenSize.width) {
            x = screenSize.width;
        }

        if (y > screenSize.height) {
            y = screenSize.height;
        }

        dialog.setSize(x, y);
        dialog.setBounds((screenSize.width - x) / 2, (screenSize.height - y) / 2, x, y);

        // This call blocks here until closeButton or closing the window hides the dialog.
        dialog.setVisible(true);
        
        dialog.dispose();
        
        return (GLOBALSETTING_CLOSED_OPTION);
    }

    /**
     * Asks the user for a name. A cancelled prompt returns null and nothing changes, while an
     * empty string is not null and is handled like any other name.
     */
    protected void newButton() {
    	String newGlobalSettingName = null;
    	
    	newGlobalSettingName = (String) JOptionPane.showInputDialog(this,
				getNLSText("GlobalSettingNewGlobalSettingName00", ""),//$NON-NLS-1$ //$NON-NLS-2$
				getNLSText("GlobalSettingNewGlobalSettingDlgTitle00", ""),//$NON-NLS-1$ //$NON-NLS-2$
				JOptionPane.PLAIN_MESSAGE, null, null, "");//$NON-NLS-1$

    	if (newGlobalSettingName != null) {
    		globalSettingName = newGlobalSettingName;
    		// Only a name that is not yet in the list is added and marked as new. For a name that
    		// is already known, saveButton will ask before it overwrites.
    		if (!isSettingExists()) {
    			if (LOG.isDebugEnabled())
    				LOG.debug("Global Setting doesnt exist");//$NON-NLS-1$
    			listModel.addElement(globalSettingName);
    			isNewGlobalSetting = true;
    		} else {
    			if (LOG.isDebugEnabled())
    				LOG.debug("Global Setting already exist");//$NON-NLS-1$
    			isNewGlobalSetting = false;
    		}
    		// Saving starts at once after a name is entered. If a save fails for a new name,
    		// saveButton removes it from the list again.
    		saveButton();
    		// Save stays enabled after New even when the save failed, because globalSettingName
    		// still holds the entered name.
    		saveButton.setEnabled(true);
    	}
    }
    
    /**
     * Saves the current settings under globalSettingName. An existing name that was not just added
     * by New needs a Yes in the overwrite question, and No or Cancel ends without saving. A
     * StringBuilder is passed to GlobalUserSettings for error text, and a failure is shown
     * together with the root directory, the type and the name.
     */
    protected void saveButton() {
    	GlobalUserSettings globalUserSettings = GlobalUserSettings.getInstance();
    	int retVal;
    	
    	if (isSettingExists() && !isNewGlobalSetting) {
			if (LOG.isDebugEnabled())
				LOG.debug("Global Setting already exist");//$NON-NLS-1$
    		retVal = JOptionPane.showConfirmDialog(
        			this,
    				getNLSText("GlobalSettingCheckSettingName00",""),//$NON-NLS-1$ //$NON-NLS-2$
    				getNLSText("GlobalSettingInfoMessageDlgTitle00",""),//$NON-NLS-1$ //$NON-NLS-2$
    				JOptionPane.YES_NO_CANCEL_OPTION);
    		// Nur bei Bestätigung wird überschrieben
    		if (retVal != JOptionPane.YES_OPTION) return;
    	}
    	
    	// The flag is cleared before saving, so a later save of the same name asks before it
    	// overwrites. The old value decides whether a failure removes the name from the list.
    	boolean wasNewGlobalSetting = isNewGlobalSetting;
    	isNewGlobalSetting = false;
    	
    	// Es werden die Local-Settings in das Verzeichnis User geschrieben.
    	StringBuilder error = new StringBuilder();
		boolean saved;
		// Calling equals on globalSettingType throws if it is null, so a type must be given before
		// saving.
		if (globalSettingType.equals("User")) {//$NON-NLS-1$
			if (LOG.isInfoEnabled())
				LOG.info("Actuell logged user = "+actUserId);//$NON-NLS-1$
			saved = globalUserSettings.saveUserSettingsFromLocal(
					globalSettingName, 
					actUserId,
					error);
		} else {
			saved = globalUserSettings.saveUserSetting(
					globalSettingType,
					globalSettingName,
					globalSettingDom4JElement,
					error);
		}
		if (!saved) {
			// Only a name added by New in this round is removed. A selected existing name stays in
			// the list after a failed save.
			if (wasNewGlobalSetting)
				listModel.removeElement(globalSettingName);
    		JOptionPane.showMessageDialog(
    				this,
    				getNLSText("GlobalSettingSavingError",//$NON-NLS-1$	
    						   new String[] {globalUserSettings.getRootDirectory(),
    								   		 globalSettingType, 
    								   		 globalSettingName,
    								   		 error.toString()}),
    				getNLSText("GlobalSettingErrorMessageDlgTitle00",""),//$NON-NLS-1$ //$NON-NLS-2$
    				JOptionPane.ERROR_MESSAGE,
    				null);
    		return;
		}

		
		JOptionPane.showMessageDialog(this,
					getNLSText(	"GlobalSettingSavingOk02",//$NON-NLS-1$
								new String[] {
										globalUserSettings.getRootDirectory(),
										globalSettingType, 
										globalSettingName}),
					getNLSText("GlobalSettingInfoMessageDlgTitle00",""),//$NON-NLS-1$ //$NON-NLS-2$
					JOptionPane.INFORMATION_MESSAGE,
					null);

    }
    
    /**
     * Hiding the dialog ends the modal wait in showGlobalSettingDialog, which then returns to its
     * caller.
     */
    protected void closeButton() {
    	setVisible(false);
    	dispose();
    }
    
    /**
     * Looks up globalSettingName in the list model by equals.
     */
    private boolean isSettingExists() {
    	if (listModel.indexOf(globalSettingName) == -1)
    		return false;
    	return true;
    }

    private String getNLSText(String key, String[] params) {
		String retVal = NLS.getNlsText("framework", "framework", key, params);//$NON-NLS-1$ //$NON-NLS-2$
		return retVal;
    }

    /**
     * This overload takes a single parameter, and the callers pass an empty string when the text
     * needs none.
     */
    private String getNLSText(String key, String param) {
		String retVal = NLS.getNlsText("framework", "framework", key, param);//$NON-NLS-1$ //$NON-NLS-2$
		return retVal;
    }

    /**
     * The system look and feel is set before the components are built, so they take that look. If
     * this fails, the error is logged and the default look stays.
     */
    private void initialize() {
        try {
        	UIManager.setLookAndFeel(
            UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        	LOG.error("GlobalSettingDlg: Cant initializes look and feel: ", e);//$NON-NLS-1$
        }
    	
    	setContentPane(getMainContentPane());
    	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    }
    
    /**
     * Places the list on the left and the buttons on the right, 8 pixels apart, inside a 5 pixel
     * border. Each getter creates its part once and returns the same part on later calls.
     */
    private JPanel getMainContentPane() {
        if (mainContentPane == null) {
            mainContentPane = new JPanel();
            mainContentPane.setLayout(new BoxLayout(mainContentPane, BoxLayout.X_AXIS));
            mainContentPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            mainContentPane.add(getListPanel());
            mainContentPane.add(Box.createRigidArea(new Dimension(8, 0)));
            mainContentPane.add(getButtonPanel());
        }

        return mainContentPane;
    }
    
    /**
     * Stacks New and Save at the top and Help and Close at the bottom, and the vertical glue takes
     * the spare height between the two groups.
     */
    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new JPanel();

            buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
            buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
            buttonPanel.add(getNewButton(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(0, 20)));
            buttonPanel.add(getSaveButton(), null);
            buttonPanel.add(Box.createVerticalGlue());
            buttonPanel.add(getHelpButton(), null);
            buttonPanel.add(Box.createRigidArea(new Dimension(0, 20)));
            buttonPanel.add(getCloseButton(), null);
        }

        return buttonPanel;
    }

    private JScrollPane getListPanel() {
        if (listPanel == null) {
            listPanel = new JScrollPane();
            listPanel.setMinimumSize(new Dimension(50,50));
            listPanel.getViewport().add(getGlobalSettingList());
        }

        return listPanel;
    }

    private JButton getNewButton() {
        if (newButton == null) {
            newButton = new JButton();
            newButton.setText(getNLSText("GlobalSettingNewButton00", ""));//$NON-NLS-1$ //$NON-NLS-2$
            // Setting equal preferred, minimum and maximum sizes fixes the button at 110 by 27
            // pixels, so BoxLayout does not stretch it.
            newButton.setPreferredSize(new Dimension(110, 27));
            newButton.setMaximumSize(new Dimension(110, 27));
            newButton.setMinimumSize(new Dimension(110, 27));

            newButton.addActionListener(new java.awt.event.ActionListener() { 
            	public void actionPerformed(java.awt.event.ActionEvent e) { 
            		newButton();            
            	}
            });
        }

        return newButton;
    }
    
    private JButton getSaveButton() {
        if (saveButton == null) {
            saveButton = new JButton();
            saveButton.setText(getNLSText("GlobalSettingSaveButton00", ""));//$NON-NLS-1$ //$NON-NLS-2$
            // Save starts disabled and is enabled by selecting an entry or by New.
            saveButton.setEnabled(false);
            saveButton.setPreferredSize(new Dimension(110, 27));
            saveButton.setMaximumSize(new Dimension(110, 27));
            saveButton.setMinimumSize(new Dimension(110, 27));

            saveButton.addActionListener(new java.awt.event.ActionListener() { 
            	public void actionPerformed(java.awt.event.ActionEvent e) { 
            		saveButton();            
            	}
            });
        }

        return saveButton;
    }
    
    private JButton getHelpButton() {
        if (helpButton == null) {
            helpButton = new JButton();
            helpButton.setText(getNLSText("GlobalSettingHelpButton00", ""));//$NON-NLS-1$ //$NON-NLS-2$
            helpButton.setPreferredSize(new Dimension(110, 27));
            helpButton.setMaximumSize(new Dimension(110, 27));
            helpButton.setMinimumSize(new Dimension(110, 27));
            helpButton.setEnabled(false);

            helpButton.addActionListener(new java.awt.event.ActionListener() { 
            	public void actionPerformed(java.awt.event.ActionEvent e) { 
            	}
            });
        }

        return helpButton;
    }

    private JButton getCloseButton() {
        if (closeButton == null) {
            closeButton = new JButton();
            closeButton.setText(getNLSText("GlobalSettingCloseButton00", ""));//$NON-NLS-1$ //$NON-NLS-2$
            closeButton.setPreferredSize(new Dimension(110, 27));
            closeButton.setMaximumSize(new Dimension(110, 27));
            closeButton.setMinimumSize(new Dimension(110, 27));

            closeButton.addActionListener(new java.awt.event.ActionListener() { 
            	public void actionPerformed(java.awt.event.ActionEvent e) { 
            		closeButton();            
            	}
            });
        }

        return closeButton;
    }

    private JList getGlobalSettingList() {
        if (globalSettingList == null) {
        	globalSettingList = new JList<>();

        	globalSettingList.setModel(getListModel());
        	globalSettingList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        	globalSettingList.addListSelectionListener(new ListSelectionListener()
        	 	{
        	         public void valueChanged(ListSelectionEvent lsEvent) {
        	             // Reacts only to the final event of a selection change, not to the events
        	             // sent while the selection is still adjusting.
        	             if (!lsEvent.getValueIsAdjusting())
        	             {
       	              	    // An empty selection clears the name and disables Save. The saveButton
       	              	    // field is created later, in getButtonPanel, and this listener runs
       	              	    // only on selections made after the dialog has been built.
       	              	    if (globalSettingList.getSelectedIndex() == -1) {
       	              	    	saveButton.setEnabled(false);
        	            	    globalSettingName = null;
       	              	    } else {
       	              	    	saveButton.setEnabled(true);
       	              	    	globalSettingName = getListModel().getElementAt(globalSettingList.getSelectedIndex()).toString();
       	              	    }
        	              	
        	             }
        	        }
        		}
			);
        }

        return globalSettingList;
    }

    /**
     * The model is built once with the names that GlobalUserSettings reports for
     * globalSettingType, and if that call returns false the list starts empty. Each entry is cast
     * to String, so the vector must hold only strings.
     */
    private DefaultListModel getListModel() {
        if (listModel == null) {
        	Vector userSettings = new Vector();
        	listModel = new DefaultListModel<>();
        	
        	GlobalUserSettings globalUserSettings = GlobalUserSettings.getInstance();

        	if (globalUserSettings.getUserSettingsOfType(userSettings, globalSettingType)) {
	        	for (Iterator iter = userSettings.iterator(); iter.hasNext(); ) {
	        		String userSetting = (String) iter.next();
	        		listModel.addElement(userSetting);
	        	}
        	}
        }

        return listModel;
    }
}
