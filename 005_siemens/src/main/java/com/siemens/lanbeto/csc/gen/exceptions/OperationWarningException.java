package com.siemens.lanbeto.csc.gen.exceptions;

import com.siemens.lanbeto.csc.gen.text.ResultMessage;

import java.io.Serializable;

/**
 * Checked warning variant that only delegates to ApplicationException. Unlike
 * OperationFailedException it has no constructor taking a Throwable, so a cause can only be
 * attached through initCause.
 */
public class OperationWarningException extends ApplicationException implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor for a new operation-warning-exception.
   */
  public OperationWarningException() {
  }

  /**
   * Constructor for a new operation-warning-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   */
  public OperationWarningException(String msg) {
    // A result message is created at level 3. Rollback stays false.
    super(msg);
  }

  /**
   * Constructor for a new operation-warning-exception with a string used as result-message.
   * 
   * @param msg
   *          The message string, which contains the exception text
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public OperationWarningException(String msg, boolean bRollback) {
    super(msg, bRollback);
  }

  /**
   * Constructor for a new operation-warning-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   */
  public OperationWarningException(int errLevel, String msg) {
    // errLevel is passed through unchecked.
    super(errLevel, msg);
  }

  /**
   * Constructor for a new operation-warning-exception with an error-level and a string used as result-message.
   * 
   * @param errLevel
   *          The error-level of the exception. See {@link ResultMessage} for different levels.
   * @param msg
   *          The message string, which contains the exception text
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public OperationWarningException(int errLevel, String msg, boolean bRollback) {
    super(errLevel, msg, bRollback);
  }

  /**
   * Constructor for a new operation-warning-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   */
  public OperationWarningException(ResultMessage[] msg) {
    super(msg);
  }

  /**
   * Constructor for a new operation-warning-exception with an array of {@link ResultMessage}s.
   * 
   * @param msg
   *          An array of {@link ResultMessage}s.
   * @param bRollback
   *          Marks if rollback should get done.
   */
  public OperationWarningException(ResultMessage[] msg, boolean bRollback) {
    super(msg, bRollback);
  }
}
