/*
 * Event naming a dialog id and whether the dialog was added or removed; DialogGroup fires one
 * through RemoteDialogManager each time it creates or removes a dialog.
 */
package com.siemens.lanbeto.concert.tsc.refresh;

/**
 * Refresh event
 */
public class RefreshEvent {
  public enum Type {
    DIALOG_ADDED,
    DIALOG_REMOVED,
  }

  private final Type type;
  private final String dialogId;

  /**
   * Constructor
   */
  public RefreshEvent(Type type, String dialogId) {
    this.type = type;
    this.dialogId = dialogId;
  }

  public Type getType() {
    return type;
  }

  public String getDialogId() {
    return dialogId;
  }

  @Override
  public String toString() {
    // Yields "<type>-<dialogId>".
    return type + "-" + dialogId;
  }
}
