package com.siemens.lanbeto.csc.gen.exceptions;

import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Checked failure variant. Every constructor only delegates, so message handling, the level 3
 * default and the rollback flag behave exactly as in ApplicationException. The no-arg form holds
 * no messages, and getMessages then returns an empty array.
 */
public class OperationFailedException extends ApplicationException implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Constructor for a new operation-failed-exception.
   */
  public OperationFailedException() {
  }

  /**
   * Constructor for a new operation-failed-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   */
  public OperationFailedException(String msg) {
    super(msg);
  }

  /**
   * Constructor for a new operation-failed-exception with an other throwable.
   * 
   * @param t
   *          The throwable which is wrapped by the operation-failed-exception
   */
  public OperationFailedException(Throwable t) {
    // t must not be null, since the parent reads its message.
    super(t);
  }

  /**
   * Constructor for a new operation-failed-exception with a string used as result-message and an other throwable.
   * 
   * @param msg
   *          The message string, which contains the exception text
   * @param t
   *          The throwable which is wrapped by the operation-failed-exception
   */
  public OperationFailedException(String msg, Throwable t) {
    // Only msg becomes a result message. The cause is kept as the Throwable cause but its text is
    // not added.
    super(msg, t);
  }

  /**
   * Constructor for a new operation-failed-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public OperationFailedException(String msg, boolean bRollback) {
    // Without the boolean argument, rollback stays false.
    super(msg, bRollback);
  }

  /**
   * Constructor for a new operation-failed-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   */
  public OperationFailedException(int errLevel, String msg) {
    super(errLevel, msg);
  }

  /**
   * Constructor for a new operation-failed-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public OperationFailedException(int errLevel, String msg, boolean bRollback) {
    super(errLevel, msg, bRollback);
  }

  /**
   * Constructor for a new operation-failed-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   */
  public OperationFailedException(ResultMessage[] msg) {
    // The exception message is the parent's fixed text. The array holds the details.
    super(msg);
  }

  /**
   * Constructor for a new operation-failed-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public OperationFailedException(ResultMessage[] msg, boolean bRollback) {
    super(msg, bRollback);
  }
}
