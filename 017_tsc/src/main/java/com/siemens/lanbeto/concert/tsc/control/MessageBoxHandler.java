/*
 * Builds a message box from a MessageBoxInput, shows it through the view, and turns the user's
 * answer into an action for the event handler. show copies the unescaped text, maps the input's
 * type and button enums onto the box's icon and button types, and attaches a listener. That
 * listener calls actionPerformed, which picks the action id that belongs to the result. It also
 * decides from the input's no-validation setting whether the action skips validation. The event
 * handler must be set for any action to reach it.
 */
package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MessageBoxButtonEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MessageBoxInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MessageBoxInputButton;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.MessageBoxTypeEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message box handler.
 */
class MessageBoxHandler
{
    /** Logger of this class. */
    private static final Logger LOG = LoggerFactory.getLogger(MessageBoxHandler.class.getName());

    /** Handler for event communication. */
    private EventIF eventHandler;

    /**
     * With no handler set, or a null one, button presses are logged but no action is submitted.
     */
    public void setEventHandler(EventIF eventHandler)
    {
        this.eventHandler = eventHandler;
    }

    /**
     * Adds only custom buttons whose text and action id are both set and non-empty; other entries
     * are skipped without any message.
     */
    private void addCustomButtons(MessageBoxInput messageBoxInput, MessageBoxIF messageBox)
    {
        LOG.debug("getCustomButtons");

        for (MessageBoxInputButton button: messageBoxInput.getMessageBoxInputButton())
        {
            if (button.isSetButtonText() && (button.getButtonText().length() > 0)
                    && button.isSetActionId() && (button.getActionId().length() > 0))
            {
                messageBox.addCustomButton(button.getButtonText(), button.getActionId());
            }
        }
    }

    /**
     * Each call creates a fresh box. parent, tocaId and customerIds are passed on unchanged.
     */
    public void show(OperationDialogIF parent, String tocaId, ViewIF view, String customerIds,
            final MessageBoxInput messageBoxInput)
    {
        LOG.debug("show");

        // Create the message box object
        final MessageBoxIF messageBox = MessageBoxImpl.create();
        messageBox.setCustomerIds(customerIds);

        // Set text
        String message = messageBoxInput.getMessage();
        String title = messageBoxInput.getTitle();
        messageBox.setMessage(StringUtil.unEscape(message));
        messageBox.setTitle(StringUtil.unEscape(title));

        // Set type
        MessageBoxTypeEnum type = messageBoxInput.getType();

        // A type that matches none of the five values, including null, sets no icon type, so the
        // box keeps its own setting.
        if (type == MessageBoxTypeEnum.PLAIN)
        {
            messageBox.setIconType(MessageBoxIF.IconType.PLAIN);
        }
        else if (type == MessageBoxTypeEnum.INFO)
        {
            messageBox.setIconType(MessageBoxIF.IconType.INFO);
        }
        else if (type == MessageBoxTypeEnum.WARNING)
        {
            messageBox.setIconType(MessageBoxIF.IconType.WARNING);
        }
        else if (type == MessageBoxTypeEnum.ERROR)
        {
            messageBox.setIconType(MessageBoxIF.IconType.ERROR);
        }
        else if (type == MessageBoxTypeEnum.QUESTION)
        {
            messageBox.setIconType(MessageBoxIF.IconType.QUESTION);
        }

        // Set buttons
        MessageBoxButtonEnum buttons = messageBoxInput.getButtons();

        // Likewise, an unmatched button value sets no button type. Only CUSTOM also reads the
        // input's list of custom buttons.
        if (buttons == MessageBoxButtonEnum.OK)
        {
            messageBox.setButtonType(MessageBoxIF.ButtonType.OK);
        }
        else if (buttons == MessageBoxButtonEnum.OK_CANCEL)
        {
            messageBox.setButtonType(MessageBoxIF.ButtonType.OK_CANCEL);
        }
        else if (buttons == MessageBoxButtonEnum.YES_NO)
        {
            messageBox.setButtonType(MessageBoxIF.ButtonType.YES_NO);
        }
        else if (buttons == MessageBoxButtonEnum.YES_NO_CANCEL)
        {
            messageBox.setButtonType(MessageBoxIF.ButtonType.YES_NO_CANCEL);
        }
        else if (buttons == MessageBoxButtonEnum.CUSTOM)
        {
            messageBox.setButtonType(MessageBoxIF.ButtonType.CUSTOM);
            addCustomButtons(messageBoxInput, messageBox);
        }

        view.showMessageBox(parent, tocaId, messageBox);

        // Add handler for ok, cancel, etc.
        messageBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Passes the box and input captured when this box was created, so the answer is
                // matched to the input it came from.
                MessageBoxHandler.this.actionPerformed(messageBox, messageBoxInput);
            }
        });
    }

    /**
     * Handle the message box action.
     * @param messageBox The message box object.
     * @param messageBoxInput The message box action input object.
     */
    private void actionPerformed(MessageBoxIF messageBox,
            MessageBoxInput messageBoxInput)
    {
        LOG.debug("actionPerformed result=" + messageBox.getResult()
                + " buttonId=" + messageBox.getButtonId());

        String actionId = null;

        // CLOSE is handled like CANCEL and sends the cancel action id. CUSTOM and any other result
        // send the id of the pressed button. For example, OK sends the input's ok action id.
        switch (messageBox.getResult())
        {
        case YES:       actionId = messageBoxInput.getYesActionId();       break;
        case OK:        actionId = messageBoxInput.getOkActionId();        break;
        case NO:        actionId = messageBoxInput.getNoActionId();        break;
        case CANCEL:    actionId = messageBoxInput.getCancelActionId();    break;
        case CLOSE:     actionId = messageBoxInput.getCancelActionId();    break;
        case CUSTOM:    actionId = messageBox.getButtonId();               break;
        default:        actionId = messageBox.getButtonId();               break;
        }

        // Inform the event handler
        ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;

        // The no-validation value has two uses. The text true, in any letter case, makes every
        // action from this box skip validation. Otherwise it is read as a comma-separated list of
        // action ids that skip it.
        if (Boolean.parseBoolean(messageBoxInput.getNoValidation()))
        {
            actionType = ActionTypeEnum.SUBMIT_NO_VALIDATION;
        }
        else
        {
            // Create a list of actionId that do not validate. This is tricky.
            // First the string is split into a list of strings. To search this list, it needs to
            // be put into a hash set.
            String[] fields = StringUtil.parseCSVString(messageBoxInput.getNoValidation());
            Set<String> noValidation = new HashSet<String>(Arrays.asList(fields));

            // With noValidation cancel,help and an answer mapped to help, the action goes out as
            // SUBMIT_NO_VALIDATION. An action id of ok stays SUBMIT.
            if (noValidation.contains(actionId))
            {
                actionType = ActionTypeEnum.SUBMIT_NO_VALIDATION;
            }
        }

        // A null action id submits nothing, for example YES when the input sets no yes action id.
        if ((actionId != null) && (eventHandler != null))
        {
            eventHandler.submitAction(actionType, actionId);
        }
    }

    /**
     * Event handler interface.
     */
    public static interface EventIF
    {
        /**
         * Receives the chosen action id and whether it is submitted with or without validation.
         */
        void submitAction(ActionTypeEnum actionType, String actionId);
    }
}
