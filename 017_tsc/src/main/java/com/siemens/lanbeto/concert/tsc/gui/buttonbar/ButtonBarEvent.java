package com.siemens.lanbeto.concert.tsc.gui.buttonbar;

/**
 * Klasse, die ein Event beschreibt, das von einem Button einer Buttonleiste übergeben wird. Das Event beschreibt,
 * welcher Index, welchen oder selektiert hat (toggle button) oder zum Event des "Klicks", des "Button getätigt wurde"
 * 
 * 
 */
public class ButtonBarEvent {
  /**
   * SELECTED means the selection changed. CLICKED comes from a non-selectable button and leaves
   * the selection as it was.
   */
  enum Type {
    SELECTED, CLICKED
  };

  private final Type type;

  private final int newIndex;

  /**
   * Is -1 when nothing was selected before.
   */
  private final int oldIndex;
  
  /**
   * May be null, because the button id is optional.
   */
  private final String id;
  
  public ButtonBarEvent(Type type, int newIndex, int oldIndex, String id) {
    this.type = type;
    this.newIndex = newIndex;
    this.oldIndex = oldIndex;
    this.id = id;
  }

  public boolean isTypeSelected() {
    return type == Type.SELECTED;
  }

  public boolean isTypeClicked() {
    return type == Type.CLICKED;
  }

  
  /**
   * 
   * @return newIndex
   */
  public int getNewIndex() {
    return newIndex;
  }


  /**
   * 
   * @return oldIndex
   */
  public int getOldIndex() {
    return oldIndex;
  }
  
  /**
   * 
   * @return Id des ausgelösten Buttons
   */
  public String getId() {
    return id;
  }


  /**
   * Für Debugging
   */
  public String toString() {
    return type + "," + newIndex + "/" + oldIndex + "," + id;
  }
  
}
