package com.siemens.lanbeto.csc.module;

/**
 * An exception thrown by a {@link GuiComponent}.
 */
public class GuiComponentException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
   * Create exception with a cause.
   * @param ex the origin
   */
  public GuiComponentException(final Exception ex) {
    // Exception(Throwable) also takes cause.toString() as the message.
    super(ex);
  }
}
