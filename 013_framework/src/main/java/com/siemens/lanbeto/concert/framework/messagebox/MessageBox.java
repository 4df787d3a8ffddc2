/*
 * Builds and shows a non-modal Swing dialog laid out like an option pane, with a message area of
 * text, icons, components or nested arrays above a row of buttons, styled from the look and feel's
 * OptionPane keys. showMessageBox constructs the instance, and createDialog then resolves an owner
 * window, builds the panel through createUI (message area first, then button area), centers the
 * dialog and makes it visible. The owner is disabled afterwards. A button press runs
 * MBButtonActionListener, which stores the chosen value and notifies the MessageBoxEventIF
 * handler; the caller reads getMessageBoxValue and must call closeMessageBox to re-enable the
 * owner and dispose the dialog. When no parent is given, a hidden frame cached in the AppContext
 * serves as the owner.
 */
package com.siemens.lanbeto.concert.framework.messagebox;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.awt.AppContext;

/**
 * Class to show a dialog with a list of buttons. The owner window is
 * disabled while the message box is shown. (A message box should be
 * closed by the closeMessageBox() method)
 * 
 * This dialog is based on swing and awt API.
 *
 */
public class MessageBox extends JComponent {

	private static final long serialVersionUID = 1L;
	private static Logger LOG = LoggerFactory.getLogger(MessageBox.class.getName());
	/**
	 * Message types choose the default icon in getIcon when no icon is passed; PLAIN_MESSAGE
	 * matches no case, so no icon and no spacer are shown.
	 */
	public static final int ERROR_MESSAGE = 0;
    public static final int INFORMATION_MESSAGE = 1;
    public static final int WARNING_MESSAGE = 2;
    public static final int QUESTION_MESSAGE = 3;
    public static final int PLAIN_MESSAGE = -1;

    /**
     * Option types choose the default button set in getButtons when options is null;
     * DEFAULT_OPTION, like any unlisted value, yields a single OK button.
     */
    public static final int DEFAULT_OPTION = -1;
    public static final int YES_NO_OPTION = 0;
    public static final int YES_NO_CANCEL_OPTION = 1;
    public static final int OK_CANCEL_OPTION = 2;
    public static final int ONLY_CANCEL_OPTION = 3;
    /**
     * Result codes equal the button index of the default button sets (YES and OK are both 0),
     * except that every cancel button is reported as CANCEL_OPTION; CLOSED_OPTION means no
     * recognised choice was recorded.
     */
    public static final int YES_OPTION = 0;
    public static final int NO_OPTION = 1;
    public static final int CANCEL_OPTION = 2;
    public static final int OK_OPTION = 0;
    public static final int CLOSED_OPTION = -1;
    
    /**
     * A string line longer than this, with no line break in it, is wrapped at spaces by
     * burstStringInto instead of being shown as one label.
     */
    private static final int MAXCHAR_PER_LINE_COUNT = 100;

    private Object   message = null;
    /**
     * Stays null until a button is pressed; it then holds an Integer result code when default
     * buttons are used, or the chosen element of options.
     */
    private Object   value = null;
    private Object[] options = null;
    /**
     * Assigned only in createDialog, so closeMessageBox and getDialog depend on the box having
     * been shown through showMessageBox.
     */
    private JDialog  mbDialog = null;
    private Icon     icon = null;
    private MessageBoxEventIF eventHandler = null;
    /**
     * The platform separator is the first line break that addMessageComponents looks for; CRLF and
     * LF are tried after it.
     */
    private String   newline = System.getProperty("line.separator");
    private int      messageType, optionType;
    private int[]    mnemonics;

    /**
     * Constructor with arguments
     * 
     * @param message {@link Object}
     * @param messageType {@link Integer}
     * @param optionType {@link Integer}
     * @param icon {@link Icon}
     * @param options {@link Object[]}
     * @param eventHandler {@link MessageBoxEventIF}
     */
    public MessageBox(Object message, int messageType, int optionType, 
                      Icon icon, Object[] options, MessageBoxEventIF eventHandler){
    	// Only stores the arguments; no dialog or component exists until createDialog runs.
    	LOG.debug("MessageBox (1)");
        this.message     = message;
        this.options     = options; 
        this.icon        = icon;
        this.messageType = messageType;
        this.optionType  = optionType;
        this.eventHandler = eventHandler;
    }
    
    /**
     * This static method creates a MessageBox object
     * 
     * @param parentComponent {@link Component}
     * @param message {@link Object}
     * @param title {@link String}
     * @param optionType {@link Integer}
     * @param messageType {@link Integer}
     * @param icon {@link Icon}
     * @param options {@link Object[]}
     * @param eventHandler {@link MessageBoxEventIF}
     * @return MessageBox object.
     */
    public static MessageBox showMessageBox(Component     parentComponent,
    							            Object        message, 
    							            String        title, 
    							            int           optionType, 
    							            int           messageType, 
    							            Icon          icon, 
    							            Object[]      options,
    							            MessageBoxEventIF eventHandler){
    	LOG.debug("showMessageBox (1)");
        // createDialog already makes the dialog visible, and because a JDialog built from an owner
        // and a title is non-modal, the call returns at once; the returned pane is the caller's
        // handle for reading the result and closing the box.
        MessageBox pane = new MessageBox(message, messageType, optionType, icon, options, eventHandler);
        JDialog dialog = pane.createDialog(parentComponent, title, messageType);
        Window owner   = dialog.getOwner();
        // The owner stays disabled until closeMessageBox runs, either called by the caller or
        // triggered by the window-closing listener.
        owner.setEnabled(false);
        return pane;
    }

    /**
     * This method is to close the current displayed message box.
     */
    public void closeMessageBox(){
    	LOG.debug("closeMessageBox");
		// The owner is re-enabled before disposal so input returns to it as soon as the box goes
		// away.
		Window owner = mbDialog.getOwner();
		owner.setEnabled(true);
        mbDialog.dispose();
    }
    
    /**
     * This method returns the value object of the dialog.
     * 
     * @return {@link Integer}
     */
    public int getMessageBoxValue(){
    	LOG.debug("getMessageBoxValue");
        // Example: with options {"Save", "Discard"} and Discard pressed, value is "Discard" and 1
        // is returned; with OK_CANCEL_OPTION and Cancel pressed, value is Integer 2 and
        // CANCEL_OPTION is returned; with nothing pressed the result is CLOSED_OPTION.
        if (value == null) {
            return CLOSED_OPTION;
        }
        if (options == null) {
            if (value instanceof Integer) {
                return ((Integer)value).intValue();
            }
            return CLOSED_OPTION;
        }
        // Options are matched with equals and the first match wins, so equal duplicate options
        // always report the lower index.
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(value)){
            	return i;
            }
        }
        return CLOSED_OPTION;
    }

    private JDialog createDialog(Component parentComponent, String title, 
    							 int style){
    	LOG.debug("createDialog");
        // getWindowForComponent returns only a Frame or a Dialog, so one of these two casts always
        // applies.
        Window window = getWindowForComponent(parentComponent);
        if (window instanceof Frame) {
            mbDialog = new JDialog((Frame)window, title);
        } else {
            mbDialog = new JDialog((Dialog)window, title);
        }
        JPanel dialogPanel = new JPanel();
        Container contentPane = mbDialog.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(createUI(dialogPanel), BorderLayout.CENTER);

        mbDialog.setLocationRelativeTo(parentComponent);
        mbDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);  
        // Closing the window goes through closeMessageBox so the owner is re-enabled; value is not
        // changed, so the result stays CLOSED_OPTION unless a button was pressed before.
        mbDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
            	closeMessageBox();
            }
        });
        mbDialog.setResizable(false);
        // The dialog is packed before centering because the centering needs its final size.
        mbDialog.pack();
        
        // With a parent, the dialog is centered over the resolved owner window rather than over
        // the parent component itself; without one, it is centered on the desktop.
        if(parentComponent != null){
        	centerComponent(window);
        	
        }else{
        	GuiUtil.centerWindowToDesktop(mbDialog); 
        }
        mbDialog.setVisible(true);
        return mbDialog;
    }

    
    /**
     * This method centers the message box over the given window.
     * 
     * @param parentComponent {@link Window}
     */
    private void centerComponent(Window parentComponent){
    	LOG.debug("centerComponent");
    	// Besides delegating the placement to GuiUtil, this step also makes the dialog visible.
    	GuiUtil.centerComponent(parentComponent, mbDialog);
		mbDialog.setVisible(true);
    
    }
    
    private JComponent createUI(JPanel dialogPanel) {
    	LOG.debug("createUI");
    	// Background, foreground, font and border come from the OptionPane look-and-feel keys; the
    	// message area and the button area are then stacked vertically in that order.
    	LookAndFeel.installColorsAndFont(dialogPanel, "OptionPane.background",
    			"OptionPane.foreground", "OptionPane.font");
    	LookAndFeel.installBorder(dialogPanel,"OptionPane.border");

    	dialogPanel.setOpaque(true);
    	dialogPanel.setLayout(new BoxLayout(dialogPanel, BoxLayout.Y_AXIS));
    	dialogPanel.add(createMessageArea());
    	dialogPanel.add(createButtonArea());
        dialogPanel.applyComponentOrientation(getComponentOrientation());
        return dialogPanel;
    }

    private Component createMessageArea() {
    	LOG.debug("createMessageArea");
        // The top panel holds the icon at the line start, added by addIcon, and realBody in the
        // center; realBody holds the optional spacer and the GridBag body that receives one row
        // per message piece.
        JPanel top = new JPanel();
        top.setBorder(UIManager.getBorder("OptionPane.messageAreaBorder"));
        top.setLayout(new BorderLayout());
        
        /* Fill the body */
        Container body = new JPanel();
        Container realBody = new JPanel();
        realBody.setLayout(new BorderLayout());
        
        if (getIcon() != null) {
            // A fixed 15-pixel gap between the icon and the text, added only when getIcon returns
            // an icon, which is the same test addIcon uses.
            Container seperator = new JPanel() {

				private static final long serialVersionUID = 1L;

				public Dimension getPreferredSize() {
                    return new Dimension(15, 1);
                }
            };
            realBody.add(seperator, BorderLayout.BEFORE_LINE_BEGINS);
        }
        realBody.add(body, BorderLayout.CENTER);

        body.setLayout(new GridBagLayout());
        // One shared constraints object: each row spans the full width, is aligned to the line
        // start and has 3 pixels below it, and gridy advances once per added component.
        GridBagConstraints constranits = new GridBagConstraints();
        constranits.gridx = 0;
        constranits.gridy = 0;
        constranits.gridwidth = GridBagConstraints.REMAINDER;
        constranits.gridheight = 1;
        constranits.anchor = GridBagConstraints.LINE_START;
        constranits.insets = new Insets(0, 0, 3, 0);
        addMessageComponents(body, message, constranits);
        top.add(realBody, BorderLayout.CENTER);

        addIcon(top);

        return top;
    }

    private Icon getIcon() {
    	LOG.debug("getIcon");
        // An explicit icon always wins; otherwise the look-and-feel icon for the message type is
        // used, and any other type yields null.
        if( icon == null){
        	switch (messageType) {
	            case ERROR_MESSAGE:
	                return UIManager.getIcon("OptionPane.errorIcon");
	            case INFORMATION_MESSAGE:
	                return UIManager.getIcon("OptionPane.informationIcon");
	            case WARNING_MESSAGE:
	                return UIManager.getIcon("OptionPane.warningIcon");
	            case QUESTION_MESSAGE:
	                return UIManager.getIcon("OptionPane.questionIcon");
	        }
        }else{
        	return icon;
        }
        return null;
    }

    private void addIcon(Container top) {
    	LOG.debug("addIcon");
    	Icon sideIcon = getIcon();
        if (sideIcon != null) {
            JLabel iconLabel = new JLabel(sideIcon);
            // Top alignment keeps the icon level with the first line of a multi-line message.
            iconLabel.setVerticalAlignment(SwingConstants.TOP);
            top.add(iconLabel, BorderLayout.BEFORE_LINE_BEGINS);
        }
    }

    private void addMessageComponents(Container container, Object msg, GridBagConstraints cons) {
    	LOG.debug("addMessageComponents");
        
    	// Objects that are not a Component, an Object[], an Icon or a String add nothing, and null
    	// elements of an array are skipped the same way.
    	if(msg == null){
    		LOG.warn("No message object available for the messagebox");
    		return;
    	}
    	
    	// Scroll panes and panels stretch both ways and take the extra vertical space; other
    	// components stretch only horizontally. The fill and weights are reset afterwards because
    	// the same constraints object is reused for the next row.
    	if (msg instanceof Component) {
            if ((msg instanceof JScrollPane) || 
                (msg instanceof JPanel)) {
                cons.fill = GridBagConstraints.BOTH;
                cons.weighty = 1;
                cons.weightx=1;
            } else {
                cons.fill = GridBagConstraints.HORIZONTAL;
                cons.weightx=1;
            }
            container.add((Component)msg, cons);
            cons.weightx=0;
            cons.weighty = 0;
            cons.fill = GridBagConstraints.NONE;
            // This is the only place a row is added, since every other branch ends by recursing
            // with a Component.
            cons.gridy++;

        } else if (msg instanceof Object[]) {
            // Arrays are flattened in order, and nested arrays are flattened recursively.
            Object[] messages = (Object[])msg;
            for (int i = 0; i < messages.length; i++) {
                addMessageComponents(container, messages[i], cons);
            }
        } else if (msg instanceof Icon) {
            // An icon message becomes a centered label styled like the text labels.
            JLabel label = new JLabel((Icon)msg, SwingConstants.CENTER);
            configureMessageLabel(label);
            addMessageComponents(container, label, cons);

        } else if (msg instanceof String) {
            String msgString = msg.toString();
            int len = msgString.length();
            if(len <= 0)
            	return;
            
            // The message is split at its first line break, and index2 holds the length of the
            // separator found. Example: "Saved.\nRestart?" on a platform whose separator is CRLF
            // finds no CRLF, finds LF at 6, sets index2 to 1, and produces the rows "Saved." and
            // "Restart?".
            int index1 = -1, index2 = 0;
            if ((index1 = msgString.indexOf(newline)) >= 0) {
                index2 = newline.length();
            } else if ((index1 = msgString.indexOf("\r\n")) >= 0) {
                index2 = 2;
            } else if ((index1 = msgString.indexOf("\n")) >= 0) {
                index2 = 1;
            }
            if (index1 >= 0) {
                // A break at position 0 means a blank line, which is kept visible by an empty
                // component one font size plus 2 pixels high; Component.getFont falls back to the
                // parent's font, and with no font at all the row collapses to 0x0. Example:
                // "a\n\nb" gives the rows "a", blank, "b".
                if (index1 == 0) {
                    Component empty = new Component() {

						private static final long serialVersionUID = 1L;

						public Dimension getPreferredSize() {
                            Font             font = getFont();

                            if (font != null) {
                                return new Dimension(1, font.getSize() + 2);
                            }
                            return new Dimension(0, 0);
                        }
                    };
                    addMessageComponents(container, empty, cons);
                } else {
                    addMessageComponents(container, msgString.substring(0, index1), cons);
                }

                // The remainder is processed recursively, so every line break produces its own
                // row.
                addMessageComponents(container, msgString.substring(index1 + index2), cons);
            } 
            else if (len > MAXCHAR_PER_LINE_COUNT) {
                // A long line becomes a vertical Box of wrapped labels. A Box is not a JPanel, so
                // that row stretches only horizontally.
                Container boxContainer = Box.createVerticalBox();
                burstStringInto(boxContainer, msgString);
                addMessageComponents(container, boxContainer, cons);
            } 
            else {
                JLabel label = new JLabel(msgString, SwingConstants.LEADING);
                configureMessageLabel(label);
                addMessageComponents(container, label, cons);
            }
        }
    }



    /**
     * Recursively adds <code>msgString</code> into Container <code>c</code> as JLabels. 
     * It will burst <code>msgString</code> and add it into <code>c</code>. It assumes
     * that it can only have up to MAXCHAR_PER_LINE_COUNT characters on a line. This is
     * an extremely crude means of wrapping, but will work for all strings. 
     * 
     * Note that <code>msgString</code> is assumed to be space separated.
     * @param c {@link Container}
     * @param msgString {@link String}
     */
    private void burstStringInto(Container c, String msgString) {
        // Splits at the last space at or before index 100, or else at the first space after it,
        // dropping the space and recursing on both halves. Example: 150 characters with spaces at
        // 40 and 120 give labels of 40, 79 and 29 characters. A line with no usable space is kept
        // whole.
        int len = msgString.length();
        if(len <= 0)
        	return;
        
        if (len > MAXCHAR_PER_LINE_COUNT) {
            int p = msgString.lastIndexOf(' ', MAXCHAR_PER_LINE_COUNT);
            if (p <= 0) { 
                p = msgString.indexOf(' ', MAXCHAR_PER_LINE_COUNT);
            }
            if (p > 0 && p < len) {
                burstStringInto(c, msgString.substring(0, p));
                burstStringInto(c, msgString.substring(p + 1));
                return;
            }
        }
        JLabel label = new JLabel(msgString, SwingConstants.LEFT);
        configureMessageLabel(label);
        c.add(label);
    }

    private void configureMessageLabel(JLabel label) {
    	LOG.debug("configureMessageLabel");
        // The font is replaced only when the look and feel provides one, while the foreground is
        // set from the key in every case.
        Font messageFont = UIManager.getFont("OptionPane.messageFont");
        label.setForeground(UIManager.getColor("optionPane.messageForeground"));
        if (messageFont != null) {
            label.setFont(messageFont);
        }
    }
    
    private Component createButtonArea() {
    	LOG.debug("createButtonArea");
        JPanel bottom = new JPanel();
        bottom.setBorder(UIManager.getBorder("OptionPane.buttonAreaBorder"));
        // ButtonAreaLayout is created with width syncing on and a 6-pixel gap between buttons.
        bottom.setLayout(new BasicOptionPaneUI.ButtonAreaLayout(true, 6));
        addButtonComponents(bottom, getButtons());
        mnemonics = null;
        return bottom;
    }

    private void addButtonComponents(Container container, 
    								 Object[] buttons) {
    	LOG.debug("addButtonComponents");
        // Component entries are added as they are, with no listeners, so they neither set value
        // nor notify the handler. Icon entries become buttons named "IconButton", and every other
        // entry becomes a button whose text and name come from toString.
        if (buttons != null && buttons.length > 0){
            int numButtons = buttons.length;
            int            maxWidth = 0;
            JButton[]      createdButtons = new JButton[numButtons];
            if (mnemonics != null && mnemonics.length != buttons.length) {
                mnemonics = null;
            }
            for (int counter = 0; counter < numButtons; counter++) {
                JButton   button = null;
                Object    obj = buttons[counter];
                if (obj instanceof Component) {
                    container.add((Component)obj);
                } else {
                    if (obj instanceof Icon) {
                        button = new JButton((Icon)obj);
                        button.setName("IconButton");
                    } else {
                        button = new JButton(obj.toString());
                        button.setName(obj.toString());
                    }
                    button.setMultiClickThreshhold(UIManager.getInt("OptionPane.buttonClickThreshhold"));
                    Font buttonFont = UIManager.getFont("OptionPane.buttonFont");
                    if (buttonFont != null) {
                        button.setFont(buttonFont);
                    }
                    container.add(button);
                    // counter is the entry's position in the buttons array, so the recorded index
                    // lines up with options and with the default result codes.
                    button.addActionListener(new MBButtonActionListener(counter));
                    final int buttonIdx = counter;
                    final JComponent jcomp = button;
                    // A mouse click reaches the handler through both mouseClicked and
                    // actionPerformed, while keyboard activation reaches only actionPerformed.
                    button.addMouseListener(new MouseAdapter() {
                    							public void mouseClicked(MouseEvent event) {
                    								eventHandler.mouseClicked(jcomp, buttonIdx);
                    							}
                    	 });
                    if (mnemonics != null) {
                        button.setMnemonic(mnemonics[counter]);
                    }
                }
                // Component entries leave null here, which makes the margin loop below skip them.
                createdButtons[counter] = button;
                if (button != null) {
                    maxWidth = Math.max(maxWidth, button.getMinimumSize().width);
                }
            }
            ((BasicOptionPaneUI.ButtonAreaLayout)container.getLayout()).setSyncAllWidths(true);
            // Horizontal margins are 8 pixels when there are at most two entries and 4 otherwise;
            // for example, YES_NO_CANCEL_OPTION gives three buttons with 4-pixel margins.
            int border = 4;
            if (numButtons <= 2) {
                border = 8;
            }
            for (int counter = 0; counter < numButtons; counter++) {
                JButton button = createdButtons[counter];
                if (button != null) {
                    button.setMargin(new Insets(2, border, 2, border));
                }
            }
        }
    }


    private Object[] getButtons() {
    	LOG.debug("getButtons");
    	// The default labels come from UIManager in the order yes, no, cancel, so the button index
    	// equals YES_OPTION, NO_OPTION and CANCEL_OPTION; with OK_CANCEL_OPTION, Cancel sits at
    	// index 1, which the action listener remaps.
    	if (options == null) {
    		Locale      locale = getLocale();
    		Object[] defaultOptions = null;
    		int[]    localMnemonics = null;

    		if (optionType == YES_NO_OPTION) {
    			defaultOptions = new String[2];
    			defaultOptions[0] = UIManager.get(
    					"OptionPane.yesButtonText", locale);
    			defaultOptions[1] = UIManager.get(
    					"OptionPane.noButtonText", locale);

    			localMnemonics = new int[2];
    			localMnemonics[0] = getMnemonic(
    					"OptionPane.yesButtonMnemonic", locale);
    			localMnemonics[1] = getMnemonic(
    					"OptionPane.noButtonMnemonic", locale);
    		} else if (optionType == YES_NO_CANCEL_OPTION) {
    			defaultOptions = new String[3];
    			defaultOptions[0] = UIManager.get(
    					"OptionPane.yesButtonText", locale);
    			defaultOptions[1] = UIManager.get(
    					"OptionPane.noButtonText", locale);
    			defaultOptions[2] = UIManager.get(
    					"OptionPane.cancelButtonText", locale);

    			localMnemonics = new int[3];
    			localMnemonics[0] = getMnemonic(
    					"OptionPane.yesButtonMnemonic", locale);
    			localMnemonics[1] = getMnemonic(
    					"OptionPane.noButtonMnemonic", locale);
    			localMnemonics[2] = getMnemonic(
    					"OptionPane.cancelButtonMnemonic", locale);
    		} else if (optionType == OK_CANCEL_OPTION) {
    			defaultOptions = new String[2];
    			defaultOptions[0] = UIManager.get(
    					"OptionPane.okButtonText", locale);
    			defaultOptions[1] = UIManager.get(
    					"OptionPane.cancelButtonText", locale);

    			localMnemonics = new int[2];
    			localMnemonics[0] = getMnemonic(
    					"OptionPane.okButtonMnemonic", locale);
    			localMnemonics[1] = getMnemonic(
    					"OptionPane.cancelButtonMnemonic", locale);
    		} else if (optionType == ONLY_CANCEL_OPTION) {
    			defaultOptions = new String[1];
    			defaultOptions[0] = UIManager.get(
    					"OptionPane.cancelButtonText", locale);
    			localMnemonics = new int[1];
    			localMnemonics[0] = getMnemonic(
    					"OptionPane.cancelButtonMnemonic", locale);
    		} else {
    			// DEFAULT_OPTION and any unrecognised option type get a single OK button at index
    			// 0, which is OK_OPTION.
    			defaultOptions = new String[1];
    			defaultOptions[0] = UIManager.get(
    					"OptionPane.okButtonText", locale);
    			localMnemonics = new int[1];
    			localMnemonics[0] = getMnemonic(
    					"OptionPane.okButtonMnemonic", locale);
    		}
    		return (defaultOptions);
    	}
    	return options;
    }

    private int getMnemonic(String key, Locale l) {
        // A missing key yields 0, and a non-numeric value is logged and also yields 0.
        String value = (String)UIManager.get(key, l);

        if (value == null) {
            return (0);
        }
        try {
            return (Integer.parseInt(value));
        } catch (NumberFormatException nfe) {
        	LOG.error("MessageBox: Exception = "+nfe.getMessage());
            }
        return 0;
    }

    // --------------------------------------------------------------
    // -------------   MessageBox BUTTON ACTIONLISTENER --------------
    // --------------------------------------------------------------
    private class MBButtonActionListener implements ActionListener {
        private int buttonIdx = -1;
        public MBButtonActionListener(int buttonIdx) {
        	LOG.debug("MBButtonActionListener");
        	this.buttonIdx = buttonIdx;
        }
        public void actionPerformed(ActionEvent e) {
            LOG.debug("actionPerformed");
            // With default buttons, value becomes an Integer; Cancel at index 1 of
            // OK_CANCEL_OPTION and the single button of ONLY_CANCEL_OPTION are mapped to
            // CANCEL_OPTION (2), so callers test one constant whatever the layout. With custom
            // options, the option object itself is stored and getMessageBoxValue maps it back to
            // its index.
            if( options == null){
            	if( (optionType == OK_CANCEL_OPTION && 
            		buttonIdx == 1) || (optionType == ONLY_CANCEL_OPTION && buttonIdx == 0)){
            		//Cancel button index is 1, or 0 when it is the only button!!!
            		setValue(new Integer(CANCEL_OPTION));
            	}else{
            		setValue(new Integer(buttonIdx));
            	}
            }else{
            	setValue(options[buttonIdx]);
            }
            // The value is stored before the handler is notified, so the handler can already read
            // getMessageBoxValue; the dialog stays open until closeMessageBox is called.
            eventHandler.actionPerformed();
        }
    }

    // --------------------------------------------------------------
    // --------------- Miscellaneous methods ------------------------
    // --------------------------------------------------------------
    private void setValue(Object newValue) {
    	LOG.debug("setValue");
        value = newValue;
    }
    
    private Window getWindowForComponent(Component parentComponent){
    	LOG.debug("getWindowForComponent");
        // Walks up getParent until it reaches a Frame or a Dialog; a null parent, or a chain
        // without one, falls back to the shared root frame.
        if (parentComponent == null){
        	return getRootFrame();
        }
        if (parentComponent instanceof Frame ||
            parentComponent instanceof Dialog){
        	 return (Window)parentComponent;
        }
        return getWindowForComponent(parentComponent.getParent());
    }
    
    private Frame getRootFrame() {
    	LOG.debug("getRootFrame");
        // The frame is cached in the AppContext under MessageBox.class, so all boxes shown without
        // a parent in one app context share a single owner.
        Frame sharedFrame = (Frame)AppContext.getAppContext().get(MessageBox.class);
        if (sharedFrame == null) {
            sharedFrame = getSharedOwnerFrame();
            AppContext.getAppContext().put(MessageBox.class, sharedFrame);
        }
        return sharedFrame;
    }
    
    private Frame getSharedOwnerFrame() {
    	LOG.debug("getSharedOwnerFrame");
        Frame sharedOwnerFrame = (Frame)AppContext.getAppContext().get(MessageBox.class);
        if (sharedOwnerFrame == null) {
            // Its show method is overridden to do nothing, so this frame only serves as an owner
            // and never appears on screen.
            sharedOwnerFrame = new Frame() {
             	
				private static final long serialVersionUID = 1L;

				public void show(){}   // Prevent the Frame being shown

                public synchronized void dispose() {  // Failures on dispose are ignored
                	try {
                		getToolkit().getSystemEventQueue(); 
                		super.dispose();
                	} catch (Exception e) {}
                }
            };
            AppContext.getAppContext().put(MessageBox.class, sharedOwnerFrame);
        }
        return sharedOwnerFrame;
    }
    
    /**
     * Returns the dialog of this message box.
     * 
     * @return the dialog
     */
    public JDialog getDialog(){
    	// Null until showMessageBox has built the dialog.
    	return this.mbDialog;
    }
}
