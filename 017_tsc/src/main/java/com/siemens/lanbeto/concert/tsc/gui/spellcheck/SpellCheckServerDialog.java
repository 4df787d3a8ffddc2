package com.siemens.lanbeto.concert.tsc.gui.spellcheck;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Cookie;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckText;

import java.util.Hashtable;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class SpellCheckServerDialog.
 * Shows the result of a server side spell-check so that the words marked as wrong
 * can be fixed interactively by the user.
 * When the user is finished, the corrected texts are submitted with the ok action.
 */
public class SpellCheckServerDialog implements SpellCheckPanel.EventIF {

    /** Standard Logger */
    private static final Logger LOG = LoggerFactory.getLogger(SpellCheckServerDialog.class.getName());

    /** The event handler. */
    private final ViewEventIF eventHandler;
    
    /** The parent dialog. */
    private final OperationDialogIF parentDialog;
    
    /** The dialog data. */
    private final DialogData dialogData;
    
    /** The cookie. */
    private final Cookie cookie;
    
    /** The spell check panel. */
    private SpellCheckPanel spellCheckPanel = null;
    
    /** The ok action id. */
    private String okActionId;
    
    /** The operation dialog. */
    private OperationDialogIF operationDialog;

    /**
     * Instantiates a new spell check server dialog.
     *
     * @param parentDialog the parent dialog
     * @param dialogData the dialog data
     * @param cookie the cookie
     * @param eventHandler the event handler
     */
    public SpellCheckServerDialog(OperationDialogIF parentDialog, DialogData dialogData, Cookie cookie, ViewEventIF eventHandler) {
        this.parentDialog = parentDialog;
        this.dialogData = dialogData;
        this.cookie = cookie;
        this.eventHandler = eventHandler;
    }

    /**
     * Creates and shows the spellcheck dialog.
     */
    public void showSpellCheckDialog() {
        // Exactly one content element is expected; with none or several, the error is logged and
        // no dialog is shown.
        if (dialogData.getContent().size() != 1) {
            LOG.error("create invalid content count " + dialogData.getContent().size());
            return;
        }
        InputType xmlObject = dialogData.getContent().get(0);
        // Only a SpellCheckInput child is accepted; any other InputType is logged and the dialog
        // is not shown.
        if (!((Object) xmlObject instanceof SpellCheckInput)) {
            LOG.error("create invalid child element " + ((Object) xmlObject).getClass().getSimpleName());
            return;
        }

        SpellCheckInput spellCheckInput = (SpellCheckInput) (Object) xmlObject;
        
        // This is set only after validation succeeds, so onFinished does nothing after an early
        // return above. It also does nothing when the input carries no ok action id.
        this.okActionId = spellCheckInput.getOkActionId();
        
        // create a new dialog, that looks just like the parent dialog.
        operationDialog = parentDialog.getView().createDialog(parentDialog, parentDialog.getDialogContext(), parentDialog.getParams(), false);
        // The new dialog is built from the same dialog data but with an empty parameter table.
        operationDialog.create(dialogData, null, new Hashtable<>());
        operationDialog.setCookie(cookie);
        DialogIF dialog = operationDialog.getDialog();
        dialog.setImageIcon(parentDialog.getDialog().getImageIcon());
        ViewIF view = operationDialog.getView();
        JPanel containerPanel = dialog.getContentPanePanel().getContainerPanel();
        // A vertical BoxLayout stacks the spell check panel in the content pane.
        containerPanel.setLayout(new BoxLayout(containerPanel, BoxLayout.Y_AXIS));

        spellCheckPanel = new SpellCheckPanel(operationDialog);
        containerPanel.add(spellCheckPanel);
        spellCheckPanel.setEventHandler(this);
        spellCheckPanel.setSpellCheckResult(spellCheckInput);

        // Pack and centering apply only when the dialog is backed by a window.
        if (dialog.isWindow()) {
            dialog.getWindow().pack();
            Util.centerComponent(Util.getFrame(parentDialog), dialog.getWindow());
        }

        // The dialog is registered with the view under the panel's title.
        view.addDialog(operationDialog, spellCheckPanel.getTitle());
        
        // make dialog container visible
        operationDialog.showDialog();
        // The panel is advanced only after the dialog has been made visible.
        spellCheckPanel.next();
    }

    @Override
    public void onFinished() {
        // Nothing is submitted without an event handler or ok action id.
        if (eventHandler != null && this.okActionId != null) {
            SpellCheckInput spellCheckOutput = spellCheckPanel.getSpellCheckOutput();
            // The original input inside dialogData is updated in place, so the submit action
            // carries the corrected texts and results.
            SpellCheckInput spellCheckInput = (SpellCheckInput) dialogData.getContent().get(0);
            // Texts are copied pairwise by index, which needs equal counts. On a mismatch, only
            // the error is logged and nothing is submitted.
            if (spellCheckInput.getSpellCheckText().size() == spellCheckOutput.getSpellCheckText().size()) {
                for (int i = 0; i < spellCheckOutput.getSpellCheckText().size(); i++) {
                    SpellCheckText spellCheckTextOutput = spellCheckOutput.getSpellCheckText().get(i);
                    SpellCheckText spellCheckTextInput = spellCheckInput.getSpellCheckText().get(i);
                    spellCheckTextInput.setValue(spellCheckTextOutput.getValue());
                    spellCheckTextInput.setResult(spellCheckTextOutput.getResult());
                }
                spellCheckInput.setResult(spellCheckOutput.getResult());
                ActionTypeEnum submitActionType = ActionTypeEnum.SUBMIT;
                eventHandler.actionPerformed(operationDialog, null, null, null, submitActionType, okActionId, null, null, false, false);
            
            } else {
                LOG.error("onFinished count mismatch " + spellCheckInput.getSpellCheckText().size() + "/" + spellCheckOutput.getSpellCheckText().size());
            }
        }
    }
}
