package com.siemens.lanbeto.csc.gen.exceptions;

import com.siemens.lanbeto.csc.gen.text.ResultMessage;
import com.siemens.lanbeto.csc.gen.text.ResultMessageString;

import java.io.Serializable;

/**
 * Checked exception that carries a growing array of ResultMessages and a rollback flag. The
 * rollback flag is false unless a constructor or setRollback sets it.
 */
public class ApplicationException extends Exception implements Serializable {
  private static final long serialVersionUID = 1L;
  protected boolean rollback;

  /**
   * Starts empty, not null, so getMessages after the no-arg constructor returns an empty array.
   */
  protected ResultMessage[] resmsg = new ResultMessage[0];

  /**
   * Constructor for a new application-exception.
   */
  public ApplicationException() {
  }

  /**
   * Constructor for a new application-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   */
  public ApplicationException(String msg) {
    super(msg);

    // Level 3 is the default for every constructor that takes no error level.
    ResultMessage rm = new ResultMessageString(3, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new application-exception with an other throwable.
   * 
   * @param t
   *          The throwable which is wrapped by the application-exception
   */
  public ApplicationException(Throwable t) {
    super(t);

    // t must not be null, because getMessage is called on it. A null message text is stored as is.
    ResultMessage rm = new ResultMessageString(3, t
        .getMessage());

    addResultMessage(rm);
  }

  /**
   * Constructor for a new application-exception with a string used as result-message and an other throwable.
   * 
   * @param msg
   *          The message string, which contains the exception text
   * @param t
   *          The throwable which is wrapped by the application-exception
   */
  public ApplicationException(String msg, Throwable t) {
    super(msg, t);

    // Only msg becomes a result message. The cause's text is not added.
    ResultMessage rm = new ResultMessageString(3, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new application-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public ApplicationException(String msg, boolean bRollback) {
    super(msg);

    rollback = bRollback;

    ResultMessage rm = new ResultMessageString(3, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new application-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   */
  public ApplicationException(int errLevel, String msg) {
    super(msg);

    ResultMessage rm = new ResultMessageString(errLevel, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new application-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public ApplicationException(int errLevel, String msg, boolean bRollback) {
    super(msg);

    rollback = bRollback;

    ResultMessage rm = new ResultMessageString(errLevel, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new application-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   */
  public ApplicationException(ResultMessage[] msg) {
    // The exception's own message is fixed text. The details are only in the array.
    super("See ResultMessages !");

    addResultMessage(msg);
  }

  /**
   * Constructor for a new application-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public ApplicationException(ResultMessage[] msg, boolean bRollback) {
    super("See ResultMessages !");

    rollback = bRollback;

    addResultMessage(msg);
  }

  /**
   * Sets the rollback-indicator.
   * 
   * @param bRollback
   *          indicates if rollback should get done
   */
  public void setRollback(boolean bRollback) {
    rollback = bRollback;
  }

  /**
   * Returns if rollback is set or not.
   * 
   * @return rollback-indicator.
   */
  public boolean getRollback() {
    return rollback;
  }

  /**
   * Adds an {@link ResultMessage} to the currently hold messages.
   * 
   * @param msg
   *          The {@link ResultMessage} that needs to get added.
   */
  public void addResultMessage(ResultMessage msg) {
    // Null is ignored. Each add copies everything into a new array one element longer.
    if (null == msg) {
      return;
    }

    if (null == resmsg) {
      resmsg = new ResultMessage[1];

      resmsg[0] = msg;
    } else {
      ResultMessage[] rma = new ResultMessage[resmsg.length + 1];

      System.arraycopy(resmsg, 0, rma, 0, resmsg.length);
      rma[resmsg.length] = msg;
      resmsg = rma;
    }
  }

  /**
   * Adds an array of {@link ResultMessage}s to the currently hold messages.
   * 
   * @param msgs
   *          The {@link ResultMessage}s that needs to get added.
   */
  public void addResultMessage(ResultMessage[] msgs) {
    if (null == msgs) {
      return;
    }

    // The caller's array is kept by reference only when nothing is held yet. Otherwise a merged
    // copy holds existing messages first, then the new ones.
    if (null == resmsg) {
      resmsg = msgs;
    } else {
      ResultMessage[] rma = new ResultMessage[resmsg.length + msgs.length];

      System.arraycopy(resmsg, 0, rma, 0, resmsg.length);
      System.arraycopy(msgs, 0, rma, resmsg.length, msgs.length);
      resmsg = rma;
    }
  }

  /**
   * Returns the currently hold result messages.
   * 
   * @return an array of {@link ResultMessage}s.
   */
  public ResultMessage[] getMessages() {
    // Returns the internal array itself, so writes by the caller change the stored messages.
    return resmsg;
  }
}
