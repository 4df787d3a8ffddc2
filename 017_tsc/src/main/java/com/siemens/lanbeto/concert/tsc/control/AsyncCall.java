package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.protocol.ProtocolIF;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.KeyboardFocusManager;
import java.awt.MenuComponent;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.lang.reflect.Method;
import java.util.Calendar;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class executing a remote call asynchronously.
 * Events are dispatched while the remote call is running.
 */
class AsyncCall {
  private static final Logger LOG = LoggerFactory.getLogger(AsyncCall.class.getName());

  private OperationDialogIF operationDialog=null;
  private ProtocolIF dataImpl=null;
  
  private byte[] responseBytes=null;
  private Exception exception=null;

  /**
   * Volatile so the dispatch loop sees the worker's write. The worker writes responseBytes and
   * exception before finished, so both are visible once the loop sees finished.
   */
  private volatile boolean finished=false;
    
  /**
   * Constructor
   * @param operationDialog operation dialog
   * @param dataImpl protocol implementation
   */
  public AsyncCall(OperationDialogIF operationDialog,ProtocolIF dataImpl) {
    this.operationDialog=operationDialog;
    this.dataImpl=dataImpl;
  }
  
  private void disableInput() {
    if (operationDialog!=null)
      operationDialog.setBusy(true);
  }
  
  private void enableInput() {
    if (operationDialog!=null)
      operationDialog.setBusy(false);
  }
  
  /**
   * Uses reflection on AWT internals to end the sequenced event now being dispatched, so that
   * events queued behind it can be dispatched by the loop in call. Any failure is only logged, and
   * call goes on.
   */
  private void disposeSequencedEvent() {
    try {
      Class<?> kfm = Class.forName ("java.awt.KeyboardFocusManager");
      Class<?> fse = Class.forName ("java.awt.SequencedEvent");

      Method getCur = kfm.getDeclaredMethod ("getCurrentSequencedEvent", (Class[]) null);
      getCur.setAccessible (true);

      Method dispose = fse.getDeclaredMethod ("dispose", (Class[]) null);
      dispose.setAccessible (true);

      Object fce = getCur.invoke (KeyboardFocusManager.getCurrentKeyboardFocusManager(), (Object[]) null);

      if (fce != null)
        dispose.invoke (fce, (Object[]) null);
    }
    catch (Exception ex) {
      LOG.error("disposeSequencedEvent exception",ex);
    }    
  }

  /**
   * Execute a remote call asynchronously.
   * It must be called by the AWT dispatch thread (e.g. indirectly).
   * A thread is created to execute the remote call, a new event is created
   * to stop the event loop spinning for events in this method, events are dispatched
   * (which allow the gui to repaint and handle events) until the remote call ends.
   * @param requestBytes request
   * @return response
   * @throws Exception throws communication error exception
   */
  public byte[] call(final byte[] requestBytes) throws Exception {
    LOG.debug("call");
    
    // The loop below pumps the system event queue itself, which is only valid on the dispatch
    // thread.
    if (!SwingUtilities.isEventDispatchThread()) {
      LOG.error("call not in event dispatch thread "+Thread.currentThread().getName());
      throw new Exception("Not in event dispatch thread "+Thread.currentThread().getName());
    }
    // The dialog stays busy until the loop ends, even though events are still dispatched
    // meanwhile.
    disableInput();

    Thread worker=new Thread("TSCClientCall") {
      public void run() {
        try {
          long start=Calendar.getInstance().getTimeInMillis();
          LOG.debug("call before remote call");
          responseBytes=dataImpl.invoke(requestBytes);
          long duration=Calendar.getInstance().getTimeInMillis()-start;
          LOG.debug("call after remote call "+duration+"ms");
        }
        catch (Exception ex) {
          LOG.error("call exception",ex);
          exception=ex;
        }
        
        finished=true;

        // stop the dispatching thread by creating a new invocation event
        // the invocation event will be processed after the already posted events
        // are processed, so all events will be processed before the event loop stops.
        
        EventQueue theQueue=Toolkit.getDefaultToolkit().getSystemEventQueue();
        // getNextEvent blocks. This empty event wakes the loop after finished is set, instead of
        // leaving it waiting for some unrelated event.
        InvocationEvent invocationEvent=new InvocationEvent(this,new Runnable() {
          public void run() {
          }
        });    
        theQueue.postEvent(invocationEvent);
      }
    };
    worker.start();
    
    // dispose the current sequenced event before dispatching events here
    
    disposeSequencedEvent();
    
    EventQueue theQueue=Toolkit.getDefaultToolkit().getSystemEventQueue();
    
    // finished is checked only between events, so every event queued before the wake-up event is
    // dispatched first.
    while (!finished) {
      AWTEvent event=theQueue.getNextEvent();
      Object src=event.getSource();

      // dispatch directly because EventQueue.dispatchEvent is protected
      
      if (event instanceof ActiveEvent)
        ((ActiveEvent)event).dispatch();
      else
      if (src instanceof Component)
        ((Component)src).dispatchEvent(event);
      else
      if (src instanceof MenuComponent)
        ((MenuComponent)src).dispatchEvent(event);
      else
        LOG.debug("call unable to dispatch event: "+event);
    }
    
    // Input is re-enabled before a worker exception is rethrown, so the dialog is never left busy
    // by a failed call.
    enableInput();
    
    // An exception from the worker thread is rethrown here on the calling thread.
    if (exception!=null) {
      throw exception;
    }    

    return responseBytes;
  }

  /**
   * Execute a remote sync call.
   * @param requestBytes request
   * @return response
   * @throws Exception throws communication error exception
   */
  public byte[] syncCall(final byte[] requestBytes) throws Exception {
    // Blocks the caller. It does not dispatch events or set the dialog busy.
    return dataImpl.invoke(requestBytes);
  }  
}
