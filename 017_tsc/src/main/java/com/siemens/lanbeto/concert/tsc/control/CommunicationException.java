package com.siemens.lanbeto.concert.tsc.control;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;

public class CommunicationException extends Exception {
  private static final long serialVersionUID = 1L;

  /**
   * Each type holds the NLS key of its message dialog title. The text is looked up on every
   * getText call.
   */
  public enum Type {
    FAILURE("tscclient.title.serverFailure"),
    STATUS("tscclient.title.information"),
    COMMUNICATION_ERROR("tscclient.title.communicationError"),
    VALIDATION_ERROR("tscclient.title.validationError"),
    VERIFY_ERROR("tscclient.title.verificationError"),
    INTERNAL_ERROR("tscclient.title.internalError");

    private final String nlsId;

    Type(String nlsId) {
      this.nlsId = nlsId;
    }

    public String getText() {
      return Util.getNlsText(this.nlsId);
    }
  };

  private final Type type;
  private final ResponseResultEnum result;
  /**
   * Optional. While null, getTitle falls back to the type's text.
   */
  private String title = null;
  private final String details;

  /**
   * Constructor.
   * @param type Type
   * @param result Result
   * @param address address
   * @param msg message
   * @param details detailed message
   */
  public CommunicationException(Type type, ResponseResultEnum result, String address, String msg, String details) {
    // The address is appended only when non-empty. For example, msg "X" and address "h:1" give
    // "X", a newline, then the address label followed by ": h:1".
    super(createMsg(msg, address));
    this.type = type;
    this.result = result;
    this.details = details;
  }

  /**
   * Constructor.
   * @param type Type
   * @param result Result
   * @param address address
   * @param msg message
   * @param details detailed msg
   * @param cause cause
   */
  public CommunicationException(Type type, ResponseResultEnum result, String address, String msg, String details, Throwable cause) {
    super(createMsg(msg, address), cause);
    this.type = type;
    this.result = result;
    this.details = details;
  }

  /**
   * Append server address to message.
   * @param msg message
   * @param address address
   * @return exception message
   */
  private static String createMsg(String msg, String address) {
    if ((address != null) && (address.length() > 0)) {
      return msg + "\n" + Util.getNlsText("tscclient.string.address") + ": " + address;
    } else {
      return msg;
    }
  }

  /**
   * Set title of message dialog.
   * @param title title
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Get the server result code
   * @return the result code returned by the server if any
   */

  public ResponseResultEnum getResult() {
    return this.result;
  }

  /**
   * Get title
   * @return title
   */
  public String getTitle() {
    if (this.title != null) {
      return this.title;
    } else {
      return this.type.getText();
    }
  }

  /**
   * Get details
   * @return details
   */
  public String getDetails() {
    return this.details;
  }

  public String toString() {
    // result and details may print as "null".
    return super.toString() + " type=" + this.type.toString() + " result=" + this.result + " details=" + this.details;
  }
}
