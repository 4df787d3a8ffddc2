package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.ActionParams;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Action;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Button;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ButtonTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ClipboardTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ColorInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ComponentType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;

import java.awt.Color;
import java.awt.Image;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GrayFilter;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * implementation class for {button} XML tag. The GUI representation is a JButton.
 */
public class ButtonImpl extends ComponentImpl implements java.awt.event.ActionListener {

    /**
     * Component ids in log lines come from getId(), so every button shares this logger.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ButtonImpl.class.getName());

    //the original border of the button, restored when the button is not marked
    private Border defaultBorder = null;
    
    /**
     * constructor with all required data
     * 
     * @param context dialog context for this screen
     * @param buttonLayout JAXB object for this button
     * @param parentId id of the parent  (or null for top level)
     */
    public ButtonImpl(DialogContext context, final Button buttonLayout, final String parentId) {
    	super(context, "ButtonImpl", buttonLayout, parentId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createView(java.awt.Component parent) {
    	LOG.debug("createView");
        // The look-and-feel border is captured before anything else touches the button, so
        // loadDialogData can later restore it after a red "marked" border.
        final JButton button = new JButton();
        defaultBorder = button.getBorder();
        final Button buttonLayout = (Button)dialogLayout;
        // An invisible button is still created and wired, but it is not added to a parent.
        if (buttonLayout.isSetInvisible() && buttonLayout.isInvisible()) {
            // create not visible widgets
            create(null, button, true);
        }
        else {
            create(parent, button, true);
        }
    }

    /**
     * the button is disabled if its action is unauthorized,
     * otherwise the parent isEnabled is used
     * @return false if component shall be disabled
     */
    @Override
    protected boolean isEnabled() {
        // An unauthorized action disables the button whatever the parent would allow. Other data
        // types defer to the parent.
        if (dialogdataRef instanceof Action) {
            final Action buttonData = (Action)dialogdataRef;
            if (buttonData.isSetUnauthorized() && buttonData.isUnauthorized()) {
                return false;
            }
        }
        return super.isEnabled();
    }
    
    /**
     * calculate the string for actionModifiers
     * 
     * @param actionEvent action event for the button click
     * @return the actionModifiers
     */
    public static String getActionModifiers(final java.awt.event.ActionEvent actionEvent) {
        // With no event, for example a programmatic call, the result is the empty string rather
        // than null.
        String actionModifiers = "";
        if (actionEvent != null) {
            final int modifiers = actionEvent.getModifiers();
            actionModifiers = Util.getModifiersAsText(modifiers);
        }
        return actionModifiers;
    } 
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {
        // Only the per-button spell-check flag is added here. All other behaviour lives in the
        // static method so the same dispatch can be driven with explicit arguments.
        actionPerformed(component, this, id, dialogLayout, dialogdataRef, eventHandler, eventParam, actionEvent, isSpellCheck());
    }
    
    public boolean isSpellCheck() {
    	// Both "set" and "true" are required. An absent attribute means no spell check.
    	final Button buttonLayout = (Button)dialogLayout;
        return (buttonLayout.isSetSpellCheck() && buttonLayout.isSpellCheck());
    }
    
    /**
     * handle actionPerformed for a JButton.
     * 
     * @param component component of the button
     * @param componentIf button implementation class
     * @param objectId id of the button
     * @param dialogLayout button layout
     * @param dialogdataRef button data
     * @param eventHandler event handler for this dialog to dispatch the action
     * @param eventParam custom event parameter for identification of the dispatched event
     * @param actionEvent action event for the button click
     * @param spellCheck additional flag if spell check is requested
     */
    public static void actionPerformed(final java.awt.Component component, 
    		final ComponentIF componentIf, final String objectId, final ComponentType dialogLayout, 
    		final InputType dialogdataRef, final ViewEventIF eventHandler, final Object eventParam,
            final java.awt.event.ActionEvent actionEvent, boolean spellCheck) {
        // The data type decides the click behaviour. An Action is dispatched to the handler, a
        // ColorInput opens a chooser, and any other data or null makes the click do nothing.
        if (dialogdataRef != null && dialogdataRef instanceof Action) {
            final Action buttonData = (Action) dialogdataRef;
            ActionTypeEnum actionType = null;
            ActionParams actionParams = null;
            
            //check, if we have to do a spell check
            if (buttonData.isSetActionType()) {
                actionType = buttonData.getActionType();
            }
            // A submit on a spell-check button is sent as SPELL_CHECK instead. Other action types
            // are passed through unchanged.
            if (actionType == ActionTypeEnum.SUBMIT && spellCheck) {
                //we have to perform a spell check convert the action
                actionType = ActionTypeEnum.SPELL_CHECK;
            }
            
            // actionParams stays null unless a clipboard type is given, so the handler must accept
            // null params.
            if (buttonData.isSetClipboardType()) {
                //copy to Clipboard
                final ClipboardTypeEnum clipboardType = buttonData.getClipboardType();
                actionParams = new ActionParams();
                actionParams.setClipboardType(clipboardType);
            }
            boolean sendDialogLayout = false;
            if (buttonData.isSetSendDialogLayout() && buttonData.isSendDialogLayout()) {
                sendDialogLayout = true;
            }
            
            final String modifiers = getActionModifiers(actionEvent);
            
            String actionId = null;
            if (buttonData.isSetActionId()) {
                actionId = buttonData.getActionId();
            }

            final boolean submitOnClose = buttonData.isSetSubmitOnClose() && buttonData.isSubmitOnClose();
            
            // A close without submitOnClose is sent with a null action id even if one is
            // configured. Only submitOnClose keeps the id for a close.
            if (actionType == ActionTypeEnum.CLOSE && !submitOnClose) {
                //force sending without an action id
                actionId = null;
            }

            eventHandler.actionPerformed(eventParam, dialogLayout, componentIf, objectId, 
                                             actionType, actionId, actionParams, 
                                             modifiers, false, sendDialogLayout);
        }
        else if (dialogdataRef != null && (Object) dialogdataRef instanceof ColorInput) {
            final ColorInput colorInput = (ColorInput) (Object) dialogdataRef;
            //calculate the color for component originating from input rgb
            final String title = Util.getNlsText("tscclient.title.colorChooser");
            // Gray is only the chooser's starting colour when the data carries none. It is never
            // written back unless the user picks a colour.
            Color color = Color.GRAY;
            boolean updateOnSelect = false;
            if (colorInput.isSetColor()) {
                // The mask keeps the 24 RGB bits. For example, 0x12FF8000 opens the chooser as
                // opaque orange 0xFF8000.
                color = new Color(colorInput.getColor()&0x00FFFFFF);
            }
            //get the new color from user
            final Color colorSelected = JColorChooser.showDialog(component, title, color);
            if (colorSelected != null) {
                // getRGB includes alpha. Opaque red 0xFFFF0000 is stored as 0x00FF0000, so the
                // data only ever holds RGB.
                colorInput.setColor(colorSelected.getRGB()&0x00FFFFFF);
            }
            // The submit is sent even when the chooser was cancelled, as long as an action id is
            // present. An empty id sends nothing.
            if (colorInput.isSetActionId() && colorInput.getActionId().length() > 0) {
                final ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;
                final String actionId = colorInput.getActionId();
                eventHandler.actionPerformed(eventParam, dialogLayout, componentIf, objectId, 
                        actionType, actionId, null, null, updateOnSelect, false);
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void advise(ViewEventIF eventHandler, final Object param, boolean preview) {
        super.advise(eventHandler, param, preview);

        final JButton button = (JButton)component;
        // The listener is attached only here, so clicks before advise, or after unadvise, dispatch
        // nothing.
        button.addActionListener(this);
    }

    
    /**
     * {@inheritDoc}
     */
    @Override
    public void unadvise() {
        super.unadvise();

        final JButton button = (JButton)component;
        button.removeActionListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadDialogData(boolean firstUpdate, final UserSettings userSettings) {
    	LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
        final JButton button = (JButton)component;
        if (dialogdataRef != null && dialogdataRef instanceof Action) {
            final Action buttonData = (Action) dialogdataRef;
            if (buttonData.isSetText()) {
                // Mnemonic markers are stripped from the text, so the button shows plain text.
                button.setText(Util.getStringWithoutMnemonics(buttonData.getText()));
            }
            if (buttonData.isSetTooltip()) {
                final String tooltipText = buttonData.getTooltip();
                // An empty tooltip removes the tooltip instead of showing an empty one. An unset
                // tooltip leaves the previous one in place.
                if (tooltipText.length() > 0) {
                    button.setToolTipText(tooltipText);
                }
                else {
                    button.setToolTipText(null);
                }
            }
            
            if (buttonData.isSetIcon()) {
            	setImage(buttonData.getIcon());
            }
            
            // The else branch is needed because data can be reloaded. Without it, a button that
            // was marked once would keep the red border.
            if (buttonData.isSetMarked() && buttonData.isMarked()) {
                final Border buttonBorder = BorderFactory.createLineBorder(Color.RED, 3);
                button.setBorder(buttonBorder);
            } else {
                //set the default border if needed
                button.setBorder(defaultBorder);
            }
            //simulated disable by comparing the required permission with user permissions
            if (buttonData.isSetRequiredPermission()) {
                final String permission = buttonData.getRequiredPermission();
                // The permission tooltip is set after the data tooltip and replaces it while the
                // permission is missing.
                if (!context.isPermitted(permission)) {
                    final String tooltip = Util.getNlsText("tscclient.string.disableTooltip", permission);
                    button.setToolTipText(tooltip);
                    //simulate setEnabled=false
                    setEnabledByData(false);
                    //no further call to updating setEnabled
                    return;
                }
            }
        }
        else if (dialogdataRef != null && (Object) dialogdataRef instanceof ColorInput) {
            final ColorInput colorInput = (ColorInput) (Object) dialogdataRef;
            if (colorInput.isSetText()) {
                button.setText(Util.getStringWithoutMnemonics(colorInput.getText()));
            }
            if (colorInput.isSetTooltip()) {
                button.setToolTipText(colorInput.getTooltip());
            }
        }
    }

    /**
     * set icon on the button. The image is loaded via ImageHandler;
     * a grayed copy is used as disabled icon.
     * @param imageString image name with extension (e.g. "image1.png")
     */
    public void setImage(final String imageString) {
        try {
            final JButton button = (JButton)component;
            //load the image
            final SyncImageIcon imageIcon = ImageHandler.getImageIcon(getImplRoot(), imageString);
            // A null icon clears the current icon. A gray copy is made as the disabled icon only
            // when loading succeeded.
            button.setIcon(imageIcon);
            if (imageIcon != null) {
                final Image disabledImage = GrayFilter.createDisabledImage(imageIcon.getImage());
                final SyncImageIcon disabledImageIcon = new SyncImageIcon(disabledImage);
                button.setDisabledIcon(disabledImageIcon);
            }
        }
        catch (final Exception ex) {
            // Load failures are logged and swallowed, so a bad image name never stops layout or
            // data loading.
            LOG.error("setImage exception imageString=" + imageString + " id=" + getId(), ex);
        }
    }
    
    /**
     * apply the layout settings to the button.
     * 
     * @param buttonGroups group related data structure not needed
     */
    @Override
    public void loadDialogLayout(final java.util.Hashtable<String, IdButtonGroup> buttonGroups) {
    	LOG.debug("loadDialogLayout " + buttonGroups.size());
        final Button buttonLayout = (Button)dialogLayout;
        final JButton button = (JButton)component;
        
        // Opacity is only ever switched off here, never back on.
        if (context.getClientConfig().isOpaqueButtons() == false) {
            button.setOpaque(false);
        }

        if (buttonLayout.isSetText()) {
            button.setText(Util.getStringWithoutMnemonics(buttonLayout.getText()));
        }
        if (buttonLayout.isSetTooltip()) {
        	((JComponent)component).setToolTipText(buttonLayout.getTooltip());
        }
        if (buttonLayout.isSetHorizontalAlignment()) {
            button.setHorizontalAlignment(convertHorizontalAlignment(buttonLayout));
        }
        if (buttonLayout.isSetDefaultButton() && buttonLayout.isDefaultButton()) {
            // The default button is only registered when the button already sits in a root pane.
            // Otherwise the flag has no effect. An existing default button is replaced after
            // logging.
            final JRootPane rootPane = button.getRootPane();
            if (rootPane != null) {
                final JButton defaultButton = rootPane.getDefaultButton();
                if (defaultButton != null) {
                    LOG.error("hasDefaultButton rootPane has already defaultButton text=" + defaultButton.getText());
                }
                rootPane.setDefaultButton(button);
            }
        }
        if (buttonLayout.isSetEscButton() && buttonLayout.isEscButton()) {
            // Condition 2 is JComponent.WHEN_IN_FOCUSED_WINDOW, so Escape clicks this button while
            // any component of its window has focus.
            final InputMap inputMap = button.getInputMap(2);
            final KeyStroke escKey = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0);
            inputMap.put(escKey, "escPressed");
            button.getActionMap().put("escPressed", new AbstractAction("escPressed") {

				private static final long serialVersionUID = 1L;

				@Override
            public void actionPerformed(final java.awt.event.ActionEvent actionEvent) {
                    // simulate button press
                    button.doClick();
                }
            }
            );
        }
        
        // An empty image name is treated like an unset one and leaves any icon untouched.
        if (buttonLayout.isSetImage() && buttonLayout.getImage().length() > 0) {
            setImage(buttonLayout.getImage());
        }
        
        final ButtonTypeEnum buttonType = buttonLayout.getButtonType();
        if (ButtonTypeEnum.TOP == buttonType) {
            button.setFont(context.getClientConfig().getFont("Small"));
            // place button text right of icon
            button.setHorizontalTextPosition(SwingConstants.RIGHT);
            button.setVerticalTextPosition(SwingConstants.CENTER);
            button.setIconTextGap(2);
            button.setMargin(new java.awt.Insets(2, 4, 2, 4));
        }
        else {
            button.setFont(context.getClientConfig().getFont("Normal"));
        }
        
        // For these types the background is painted only while the mouse is over the button. The
        // margin set here replaces the one set above for TOP.
        if (ButtonTypeEnum.TOP == buttonType
            || ButtonTypeEnum.FLAT == buttonType
            || ButtonTypeEnum.BADGE == buttonType) {
        	//content area is only filled while the mouse is over the button
            button.setMargin(new java.awt.Insets(2, 2, 2, 2));
            button.setContentAreaFilled(false);
            button.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseEntered(final java.awt.event.MouseEvent me) {
                    button.setContentAreaFilled(true);
                }

                public void mouseExited(final java.awt.event.MouseEvent me) {
                    button.setContentAreaFilled(false);
                }
            });
        } 
    }

    public JButton getButton() {
    	return (JButton)component;
    }

    @Override
    public void sendActionPerformed(final ActionTypeEnum actionType, final String actionId) {
        // The data is cast to Action without a check, so this method assumes Action data.
        // Modifiers are sent as "" because there is no input event.
        final Action buttonData = (Action) dialogdataRef;
        boolean sendDialogLayout = false;
        if (buttonData.isSetSendDialogLayout() && buttonData.isSendDialogLayout()) {
            sendDialogLayout = true;
        }
        eventHandler.actionPerformed(eventParam, dialogLayout, this, id, 
                                         actionType, actionId, null, 
                                         "", false, sendDialogLayout);
    }

}
