package com.siemens.lanbeto.csc.gen.exceptions;

import com.siemens.lanbeto.csc.gen.text.ResultMessage;
import com.siemens.lanbeto.csc.gen.text.ResultMessageString;

import java.io.Serializable;

/**
 * Unchecked counterpart of ApplicationException, without a rollback flag.
 */
public class SystemException extends RuntimeException implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Starts as null, unlike ApplicationException. After the no-arg constructor getMessages returns
   * null until a message is added.
   */
  protected ResultMessage[] resmsg;

  /**
   * Constructor for a new system-exception.
   */
  public SystemException() {
  }

  /**
   * Constructor for a new system-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   */
  public SystemException(String msg) {
    super(msg);

    // Level 3 is the default when no error level is given.
    ResultMessage rm = new ResultMessageString(3, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new system-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   */
  public SystemException(int errLevel, String msg) {
    super(msg);

    ResultMessage rm = new ResultMessageString(errLevel, msg);

    addResultMessage(rm);
  }

  /**
   * Constructor for a new system-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   */
  public SystemException(ResultMessage[] msg) {
    // The exception message is fixed text. The details are only in the array.
    super("See ResultMessages !");

    addResultMessage(msg);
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

    // The first array added is kept by reference, not copied. Later arrays are merged into a fresh
    // copy.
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
    // Returns the internal array itself, or null when no message was ever added.
    return resmsg;
  }
}
