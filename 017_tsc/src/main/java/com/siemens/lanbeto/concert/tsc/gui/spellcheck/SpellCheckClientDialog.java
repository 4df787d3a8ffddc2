/*
 * Runs a spell check on a dialog's text components before a pending action is passed on. start
 * picks out the components that have a spell-check mode, sends all their texts in one request, and
 * keeps the call so the reply can be read later. When the reply comes back, the action is either
 * forwarded through finish or held back while a correction panel is shown, whose onFinished
 * callback writes the corrected texts back. The component array, the call, the child dialog and
 * the panel are fields shared between these steps, so start must run before any callback.
 */
package com.siemens.lanbeto.concert.tsc.gui.spellcheck;

import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxImpl;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.TSCCall;
import com.siemens.lanbeto.concert.tsc.gui.ComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckText;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SpellCheckTextResultEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the panel's event interface so the correction panel can report back through
 * onFinished.
 */
public class SpellCheckClientDialog implements SpellCheckPanel.EventIF
{
  private static final Logger LOG = LoggerFactory.getLogger(SpellCheckClientDialog.class.getName());

  private OperationDialogIF parentDialog;
  private ComponentIF component;
  /**
   * Holds only the components whose mode is non-null. Index i here matches the i-th text sent in
   * the request and the i-th text in the panel's output.
   */
  private SpellCheckComponentIF [] spellCheckComponents;
  private ActionTypeEnum actionType;
  private String actionId;

  private DialogIF dialog = null;
  private SpellCheckPanel spellCheckPanel = null;
  private TSCCall spellCheckCall = null;

  /**
   * If spell check is off in the dialog context, or no component has a mode, finish runs at once
   * and the action goes ahead unchecked. If the params fail to verify or the send fails, only an
   * error box is shown and finish is not called, so the action is held back.
   */
  public void start(OperationDialogIF parentDialog, ComponentIF component, ActionTypeEnum actionType, String actionId)
  {
    this.parentDialog = parentDialog;
    this.component = component;
    this.actionType = actionType;
    this.actionId = actionId;

    if(!parentDialog.getDialogContext().isSpellCheck())
    {
      finish();
      return;
    }

    SpellCheckComponentIF [] textComponents = parentDialog.getSpellCheckComponents();
    ArrayList<SpellCheckComponentIF> spellCheckComponentsList = new ArrayList<SpellCheckComponentIF>();

    if(textComponents != null)
    {
      for(SpellCheckComponentIF textComponent : textComponents)
      {
        if(textComponent.getSpellCheckMode() != null)
        {
          spellCheckComponentsList.add(textComponent);
        }
      }
    }

    if(spellCheckComponentsList.isEmpty())
    {
      finish();
      return;
    }

    spellCheckComponents = spellCheckComponentsList.toArray(new SpellCheckComponentIF[spellCheckComponentsList.size()]);

    SpellCheckInput spellCheckInput = new SpellCheckInput();

    // Each text is named with its index as a string, so the third component is sent as "2". The
    // label and value are escaped here and unescaped again in onFinished.
    for(int i = 0; i < spellCheckComponents.length; i++)
    {
      SpellCheckComponentIF spellCheckComponent = spellCheckComponents[i];
      SpellCheckText spellCheckText = new SpellCheckText();
      spellCheckText.setLabel(StringUtil.escape(spellCheckComponent.getLabel()));
      spellCheckText.setName(String.valueOf(i));
      spellCheckText.setDictionaryType(spellCheckComponent.getSpellCheckDictionaryType());
      spellCheckText.setMode(spellCheckComponent.getSpellCheckMode());
      spellCheckText.setValue(StringUtil.escape(spellCheckComponent.getText()));
      spellCheckInput.getSpellCheckText().add(spellCheckText);
    }
    
    Params params = new Params();
    params.setTopicRef("SpellCheck");
    params.replaceTopicRef();
    params.setUserId(parentDialog.getDialogContext().getUserId());
    params.setPermissions(parentDialog.getDialogContext().getPermissions());
    params.setCustomerIds(parentDialog.getDialogContext().getCustomerIds());

    // If verification fails, the error is logged and no request is sent.
    if(!params.verify())
    {
      LOG.error("spellCheck invalid params " + params.getCommandLine());
      showError();
      return;
    }

    DialogData dialogDataReq = new DialogData();
    dialogDataReq.getContent().add(spellCheckInput);

    // The callback reads the spellCheckCall field, so it depends on the call kept by this
    // assignment.
    spellCheckCall = send(params, dialogDataReq, new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        onSpellCheckFinished();
      }
    });

    if(spellCheckCall == null)
    {
      showError();
    }

  }

  /**
   * Sets the parent dialog busy before sending. The wrapping listener clears the busy flag before
   * passing the event on. If send reports failure, busy is cleared here and null is returned,
   * which start treats as an error.
   */
  private TSCCall send(Params params, DialogData dialogData, final ActionListener actionListener)
  {
    TSCCall call = new TSCCall(params);
    call.setDialogData(dialogData);
    parentDialog.setBusy(true);
    boolean success = call.send(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e)
      {
        parentDialog.setBusy(false);
        actionListener.actionPerformed(e);
      }
    });
    if(success)
    {
      return call;
    }
    
    parentDialog.setBusy(false);
    return null;
  }

  private void showError()
  {
    final String title = Util.getNlsText("tscclient.title.error");
    final String msg = Util.getNlsText("tscclient.msg.spellCheckFailed");
    final MessageBoxIF messageBox = MessageBoxImpl.create();
    messageBox.setCustomerIds(parentDialog.getDialogContext().getCustomerIds());
    messageBox.setIconType(MessageBoxIF.IconType.ERROR);
    messageBox.setButtonType(MessageBoxIF.ButtonType.OK);
    messageBox.setMessage(msg);
    messageBox.setTitle(title);
    parentDialog.getView().showMessageBox(parentDialog, null, messageBox);
  }

  /**
   * Checks the reply in stages: the response result, then a dialog-exchange payload with exactly
   * one content element, then that element being a SpellCheckInput. Any failed stage logs and
   * shows the error box. MISSPELLED opens the correction dialog and CHECKED forwards the action.
   * Any other result, including null, does nothing, so the action is not sent.
   */
  private void onSpellCheckFinished()
  {
    Response response = spellCheckCall.getResponse();
    if((response == null) || !response.isSetResult() || (response.getResult() != ResponseResultEnum.SUCCESS))
    {
      LOG.error("actionPerformed invalid response");
      showError();
      return;
    }

    if((response.getDialogExchangeResponse() == null) ||
        (response.getDialogExchangeResponse().getDialogData() == null) ||
        (response.getDialogExchangeResponse().getDialogData().getContent().size() != 1))
    {
      LOG.error("actionPerformed invalid dialogData");
      showError();
      return;
    }

    DialogData dialogDataResp = response.getDialogExchangeResponse().getDialogData();
    if((dialogDataResp.getContent().size() != 1) || !(dialogDataResp.getContent().get(0) instanceof SpellCheckInput))
    {
      LOG.error("spellCheck invalid SpellCheckInput");
      showError();
      return;
    }

    SpellCheckInput spellCheckResult = (SpellCheckInput)dialogDataResp.getContent().get(0);
    SpellCheckResultEnum result = spellCheckResult.getResult();
    if(result == SpellCheckResultEnum.MISSPELLED)
    {
      showSpellCheckDialog(spellCheckResult);
    }
    else if(result == SpellCheckResultEnum.CHECKED)
    {
      finish();
    }
  }

  /**
   * Builds a child dialog from the parent's view, context and params, and gives it the parent's
   * icon. The dialog stacks the panel vertically and gets this object as its event handler. It is
   * packed and centred over the parent frame only when it is a window. next is called only after
   * the dialog has been shown.
   */
  private void showSpellCheckDialog(SpellCheckInput spellCheckResult)
  {
    OperationDialogIF operationDialog = parentDialog.getView().createDialog(parentDialog, parentDialog.getDialogContext(), parentDialog.getParams(), false);
    this.dialog = operationDialog.getDialog();
    dialog.setImageIcon(parentDialog.getDialog().getImageIcon());
    ViewIF view = operationDialog.getView();

    final JPanel containerPanel = dialog.getContentPanePanel().getContainerPanel();
    containerPanel.setLayout(new BoxLayout(containerPanel, BoxLayout.Y_AXIS));

    spellCheckPanel = new SpellCheckPanel(operationDialog);
    containerPanel.add(spellCheckPanel);
    spellCheckPanel.setEventHandler(this);
    spellCheckPanel.setSpellCheckResult(spellCheckResult);

    if(dialog.isWindow())
    {
    dialog.getWindow().pack();
      Util.centerComponent(Util.getFrame(parentDialog), dialog.getWindow());
    }

    view.addDialog(operationDialog, spellCheckPanel.getTitle());

    operationDialog.showDialog();

    spellCheckPanel.next();
  }

  @Override
  public void onFinished()
  {
    // The dialog is closed before the output is read. If the number of returned texts differs from
    // the number of components, nothing is written back and finish is not called.
    dialog.closeDialog();

    final SpellCheckInput spellCheckOutput = spellCheckPanel.getSpellCheckOutput();
    if(spellCheckOutput.getSpellCheckText().size() != spellCheckComponents.length)
    {
      LOG.error("onFinished mismatch " + spellCheckOutput.getSpellCheckText().size() + "/" + spellCheckComponents.length);
      return;
    }

    boolean completed = true;

    for(int i = 0; i < spellCheckOutput.getSpellCheckText().size(); i++)
    {
      SpellCheckText spellCheckTextOutput = spellCheckOutput.getSpellCheckText().get(i);
      SpellCheckTextResultEnum result = spellCheckTextOutput.getResult();
      // Writes back only texts whose result is not CHECKED. The value is unescaped to undo the
      // escaping done when the request was built.
      if(result != SpellCheckTextResultEnum.CHECKED)
      {
        spellCheckComponents[i].setText(StringUtil.unEscape(spellCheckTextOutput.getValue()));
      }

      SpellCheckModeEnum mode = spellCheckTextOutput.getMode();
      // A STRICT text still marked MISSPELLED blocks the action. For example, with two texts where
      // one is STRICT and MISSPELLED, corrections to both are still applied, but completed becomes
      // false and finish is skipped.
      if((mode == SpellCheckModeEnum.STRICT) && (result == SpellCheckTextResultEnum.MISSPELLED))
      {
        completed = false;
      }
    }

    if(completed)
    {
      finish();
    }
  }
  
  /**
   * Forwards the stored action only when an actionId was given and the component is a
   * ComponentImpl; otherwise it does nothing.
   */
  private void finish()
  {
    if((actionId != null) && (component instanceof ComponentImpl))
    {
      ComponentImpl componentImpl = (ComponentImpl)component;
      componentImpl.sendActionPerformed(actionType, actionId);
    }
  }
}
