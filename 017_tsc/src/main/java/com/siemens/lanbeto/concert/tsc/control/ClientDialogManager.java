package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton for dialog manager.
 * Used for processing advise from server.
 */
public class ClientDialogManager {
  private static final Logger LOG = LoggerFactory.getLogger(ClientDialogManager.class.getName());

  private static ClientDialogManager instance = null;

  /**
   * Iteration works on a snapshot. Dialogs can therefore add or remove themselves during refresh
   * or close without a ConcurrentModificationException, and dialogs added during a loop are not
   * visited.
   */
  private final CopyOnWriteArrayList<OperationDialogIF> dialogs=new CopyOnWriteArrayList<OperationDialogIF>();

  /**
   * Lazily created. Synchronized so that concurrent first calls share one instance.
   */
  public static synchronized ClientDialogManager getInstance() {
    if (instance==null) {
      LOG.debug("getInstance create new instance");
      instance=new ClientDialogManager();
    }
    return instance;
  }

  /**
   * refresh dialogs with the same operation
   * @param subsystemId - subsystem  of the dialog
   * @param operationId - operation of the dialog
   * @param sequenceId  - sequence id of the dialog
   * @param objectId        - object id of the dialog
   */
  public void refresh(String subsystemId, String operationId, String sequenceId, String objectId) {
    // Subsystem, operation and sequence must all be non-null in the dialog and equal the
    // arguments, so a null argument never matches. A null or empty objectId matches every object
    // id.
    if (LOG.isDebugEnabled())
      LOG.debug("refresh "+subsystemId+"-"+operationId+"-"+sequenceId+"-"+objectId);

    Iterator<OperationDialogIF> it=dialogs.iterator();

    while (it.hasNext()) {
      OperationDialogIF dialog=it.next();
      if (dialog.getDialogContext().getSubsystemId()!=null && dialog.getDialogContext().getSubsystemId().equals(subsystemId) && dialog.getDialogContext().getOperationId()!=null && dialog.getDialogContext().getOperationId().equals(operationId) && dialog.getDialogContext().getSequenceId()!=null && dialog.getDialogContext().getSequenceId().equals(sequenceId)) {
        boolean objectMatch=true;

        if (objectId!=null && objectId.length()>0)
          objectMatch=objectId.equals(dialog.getDialogContext().getOperationObjectId());

        if (objectMatch) {
          if (LOG.isDebugEnabled())
            LOG.debug("refresh found dialog "+dialog);
          dialog.startRefresh();
        }
        else
        if (LOG.isDebugEnabled())
          LOG.debug("refresh no match dialog");
        continue;
      }
      if (LOG.isDebugEnabled())
        LOG.debug("refresh wrong dialog "+dialog);
    }
  }

  /**
   * refresh dialogs with the same session
   * @param sessionId - session id of the dialog
   */

  public void refresh(String sessionId) {
    if (LOG.isDebugEnabled())
      LOG.debug("refresh "+sessionId);

    // Every dialog of the session is refreshed. A null sessionId matches none.
    Iterator<OperationDialogIF> it=dialogs.iterator();

    while (it.hasNext()) {
      OperationDialogIF dialog=it.next();
      if (dialog.getDialogContext().getSessionId()!=null && dialog.getDialogContext().getSessionId().equals(sessionId)) {
        if (LOG.isDebugEnabled())
          LOG.debug("refresh found dialog "+dialog);
        dialog.startRefresh();
        continue;
      }
      if (LOG.isDebugEnabled())
        LOG.debug("refresh no match dialog");
    }
  }

  /**
   * refresh the dialog with dialog id
   * @param dialogId - dialog id of the dialog
   */
  public void refreshDialog(String dialogId) {
    if (LOG.isDebugEnabled())
      LOG.debug("refresh "+dialogId);

    Iterator<OperationDialogIF> it=dialogs.iterator();

    while (it.hasNext()) {
      OperationDialogIF dialog=it.next();
      // Refreshes every dialog with this id, not only the first.
      if (dialog.getDialogContext().getDialogId()!=null && dialog.getDialogContext().getDialogId().equals(dialogId))
        dialog.startRefresh();
    }
  }

  /**
   * add dialog
   * @param dialog dialog
   */
  public void addDialog(OperationDialogIF dialog) {
    LOG.debug("addDialog "+dialog.getDialogContext().getSubsystemId()+"-"+dialog.getDialogContext().getOperationId()+"-"+dialog.getDialogContext().getSequenceId());
    // Duplicates are not prevented. removeDialog removes only one occurrence per call.
    dialogs.add(dialog);
    return;
  }

  /**
   * remove dialog
   * @param dialog dialog
   */
  public void removeDialog(OperationDialogIF dialog) {
    LOG.debug("removeDialog "+dialog.getDialogContext().getSubsystemId()+"-"+dialog.getDialogContext().getOperationId()+"-"+dialog.getDialogContext().getSequenceId());
    dialogs.remove(dialog);
    return;
  }

  /**
   * close all dialogs for a session.
   * @param sessionId session id
   */

  public void closeRoutingDialogs(String sessionId) {
    Iterator<OperationDialogIF> it=dialogs.iterator();

    while (it.hasNext()) {
      OperationDialogIF dialog=it.next();
      DialogData dialogData=dialog.getDialogData();
      // The session id is compared with internalUser4. Matching dialogs are closed
      // unconditionally.
      if (dialogData!=null && dialogData.isSetInternalUser4() && dialogData.getInternalUser4().equals(sessionId)) {
        dialog.closeDialog(true);
      }
    }
    return;
  }

  /**
   * Off the dispatch thread this blocks until the close has run on it. Returns the dialogs still
   * registered afterwards, for example those that did not close when unconditional is false.
   * Errors are logged, and the count is still returned.
   */
  public int closeDialogs(final boolean unconditional) {
    try {
      if (!SwingUtilities.isEventDispatchThread()) {
        final int[] result=new int[] {0};

        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            result[0]=closeDialogs(unconditional);
          }
        });
        return result[0];
      }
      else {
        Iterator<OperationDialogIF> it=dialogs.iterator();

        while (it.hasNext()) {
          OperationDialogIF dialog=it.next();
          dialog.closeDialog(unconditional);
        }
      }
    }
    catch (Exception ex) {
      LOG.error("shutdown exception",ex);
    }

    return dialogs.size();
  }
  /**
   * get the number of open dialogs
   * @return number of dialogs
   */

  public int getNumberOfDialogs() {
    return dialogs.size();
  }

  /**
   * get the last dialog with the window position save key
   * @param windowPositionSaveKeyUnqiue unique window position key
   * @return dialog or null
   */

  public OperationDialogIF getLastDialog(String windowPositionSaveKeyUnqiue) {
    // Dialogs are kept in registration order, so the most recently added match wins.
    if (windowPositionSaveKeyUnqiue==null)
      return null;

    Iterator<OperationDialogIF> it=dialogs.iterator();

    OperationDialogIF lastDialog=null;

    while (it.hasNext()) {
      OperationDialogIF dialog=it.next();
      if (windowPositionSaveKeyUnqiue.equals(dialog.getWindowPositionSaveKeyUnique()))
        lastDialog=dialog;
    }
    return lastDialog;
  }

  /**
   * get the dialog by dialog id
   * @param dialogId  dialog id
   * @return dialog or null
   */
  public OperationDialogIF getDialog(String dialogId) {

    Iterator<OperationDialogIF> it=dialogs.iterator();

    while (it.hasNext()) {
      OperationDialogIF dialog=it.next();
      // A null id always gives null.
      if (dialogId!=null && dialogId.equals(dialog.getDialogId()))
        return dialog;
    }
    return null;
  }
}
