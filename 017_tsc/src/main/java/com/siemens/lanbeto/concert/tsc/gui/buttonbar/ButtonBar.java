package com.siemens.lanbeto.concert.tsc.gui.buttonbar;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JPopupMenu;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel mit horizontaler Anordnung von Buttons in einer Leiste. Makro: ButtonBar bb = new
 * ButtonBar(options, customerIds); bb.addButton(xxx); bb.addButton(yyy); bb.setPopupMenu(0,
 * xxx-PopupMenu); Bei isSelected()=true und Option LARGE Vordergrundfarbe weiss
 * 
 */
public class ButtonBar extends JBackgroundPanel implements ActionListener {
  protected static final Logger LOG = LoggerFactory.getLogger(ButtonBar.class.getName());

  private static final long serialVersionUID = 1L;

  /**
   * Mögliche Optionen bei der Erzeugung der Buttonbar
   * 
   */
  public static enum Option {
    LARGE
  }

  private final String customerIds;

  private final EnumSet<Option> options;

  /**
   * A button's position in this list is the index returned by addButton and used in events;
   * spacers are components but are not in this list.
   */
  private ArrayList<ButtonBarButton> buttons = new ArrayList<ButtonBarButton>();

  private ButtonGroup buttonGroup = new ButtonGroup();

  /**
   * -1 means no selectable button is selected.
   */
  private int selectedIndex = -1;

  /**
   * A copy-on-write list lets a listener add or remove listeners inside onEvent without disturbing
   * the loop in fireEvent.
   */
  private List<ButtonBarListenerIF> listeners = new CopyOnWriteArrayList<ButtonBarListenerIF>();

  /**
   * @param options
   * @param customerIds
   */
  public ButtonBar(EnumSet<Option> options, String customerIds) {

    this.options = options;
    this.customerIds = customerIds;

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    // Null lets the maximum size come from the layout again instead of a fixed value.
    setMaximumSize(null);
  }

  /**
   * Leert die Leiste, so daß die Buttons wieder gelöscht werden
   */
  public void clear() {
    // Removes spacers as well as buttons; the selection is reset without firing an event.
    removeAll();
    buttons.clear();
    buttonGroup.clearSelection();
    selectedIndex = -1;
  }

  /**
   * Fügt einen Button in der Leiste hinzu
   * 
   * @param text ist Pflichtparameter
   * @param tooltip
   * @param icon
   * @param selectable Ein Button kann auch nur ausgelöst werden, ohne selektierbar zu sein
   * @param id optional
   * @return index des eingefügten Buttons in der Buttonleiste
   */
  public int addButton(String text, String tooltip, Icon icon, boolean selectable, String id) {

    final ButtonBarButton bbb = new ButtonBarButton(options.contains(Option.LARGE), selectable,
        customerIds, id);

    bbb.setAlignmentY(0.5f);

    // A null or empty tooltip falls back to the button text.
    if ((tooltip == null) || (tooltip.length() == 0)) {
      tooltip = text;
    }

    bbb.setText(text);
    bbb.setToolTipText(tooltip);
    bbb.setIcon(icon);

    bbb.addActionListener(this);

    // Only selectable buttons join the group, so at most one of them is selected at a time; the
    // others act as plain click buttons.
    if (selectable) {
      buttonGroup.add(bbb);
    }
    buttons.add(bbb);

    add(bbb);

    // Every button is recomputed because adding one turns the previous last button into MIDDLE.
    // addSpace does not recompute, so a gap changes the shapes only at the next addButton.
    updatePositions();

    // Spacers do not count. For button, space, button the calls return 0 and then 1.
    return buttons.size() - 1;
  }

  /**
   * Ermöglicht das Einfügen von Luecken zwischen schon eingefügten Elementen der Buttonbar
   * 
   * @param width
   */
  public void addSpace(int width) {
    // The rigid area is a Box.Filler, which updatePositions treats as a segment boundary.
    add(Box.createRigidArea(new Dimension(width, 0)));
  }

  /**
   * Liefert, zum übergebenen Parameter, die Komponente, die davor liegt
   * 
   * @param component
   * @return Liefert die Komponente die VOR der übergebenen Komponente liegt
   */
  private Component getPredecessor(Component component) {
    // Returns null for the first component or for a component that is not a child of this bar.
    Component predecessor = null;
    for (int i = 0; i < getComponentCount(); i++) {
      if (getComponent(i) == component) {
        return predecessor;
      }
      predecessor = getComponent(i);
    }

    return null;
  }

  /**
   * Liefert, bezogen auf übergebenen Parameter, die Komponente, die danach liegt
   * 
   * @param component
   * @return Liefert die Komponente die NACH der übergebenen Komponente liegt
   */
  private Component getSuccessor(Component component) {
    // Scans from the end so the last component seen before the match is the one after it.
    Component successor = null;
    for (int i = getComponentCount() - 1; i >= 0; i--) {
      if (getComponent(i) == component) {
        return successor;
      }
      successor = getComponent(i);
    }

    return null;
  }

  /**
   * Aktualisiert die Positionen der Buttons. Die Buttons, die von Separatoren begrenzt sind, sind
   * die letzten jeweils im Segment bzw. die ersten.
   */
  private void updatePositions() {
    // Example: A, gap, B, C gives A SINGLE (first and followed by a filler), B FIRST (after a
    // filler) and C LAST (the last button).
    final int buttonCount = buttons.size();

    for (int i = 0; i < buttonCount; i++) {
      final ButtonBarButton button = buttons.get(i);

      ButtonBarButton.Position p = ButtonBarButton.Position.MIDDLE;
      if (i == 0
          || getPredecessor(button) instanceof javax.swing.Box.Filler) {
        p = ButtonBarButton.Position.FIRST;
        // nur FIRST und LAST?
        if ((i == buttonCount - 1)
            || (getSuccessor(button) instanceof javax.swing.Box.Filler)) {
          p = ButtonBarButton.Position.SINGLE;
        }
      } else if ((i == buttonCount - 1)
          || (getSuccessor(button) instanceof javax.swing.Box.Filler)) {
        p = ButtonBarButton.Position.LAST;
        // nur FIRST und LAST?
        if (getPredecessor(this) instanceof javax.swing.Box.Filler) {
          p = ButtonBarButton.Position.SINGLE;
        }
      }
      button.setPosition(p);
    }
  }

  /**
   * API für den Versand von Events.
   * 
   * @param evt
   */
  private void fireEvent(ButtonBarEvent evt) {
    for (final ButtonBarListenerIF l : listeners) {
      l.onEvent(evt);
    }
  }

  /**
   * API für das Feuern von Aktionen auf Button-Bar-Buttons
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // The source is matched by identity; if no button matches, newSelectedIndex stays -1 and no
    // event is fired.
    final int oldSelectedIndex = selectedIndex;
    int newSelectedIndex = -1;
    ButtonBarButton bbb = null;

    for (int i = 0; i < buttons.size(); i++) {
      if (e.getSource() == buttons.get(i)) {
        bbb = buttons.get(i);
        newSelectedIndex = i;
        break;
      }
    }

    // Ein Klick, keine Toggle-Operation
    if (bbb != null && !bbb.isSelectable()) {
      // The toggle button has already flipped itself on the click, so this undoes it. CLICKED
      // carries the unchanged selection as both new and old index.
      bbb.setSelected(false);
      fireEvent(new ButtonBarEvent(ButtonBarEvent.Type.CLICKED, selectedIndex, selectedIndex,
          bbb.getId()));
      return;
    }

    // Toggle-Operation
    selectedIndex = newSelectedIndex;
    // Clicking the already selected button fires nothing, because the index does not change.
    if (bbb != null && oldSelectedIndex != selectedIndex) {
      fireEvent(new ButtonBarEvent(ButtonBarEvent.Type.SELECTED, newSelectedIndex,
          oldSelectedIndex, bbb.getId()));
    }
  }

  /***************************************************************************
   * SPEZIELLES
   **************************************************************************/

  /**
   * Setzt den aktuell selektierten Button
   * 
   * @param selectedIndex
   */
  public void setSelectedIndex(int selectedIndex) {

    // doClick goes through actionPerformed, so listeners get the same SELECTED or CLICKED event as
    // for a user click. An index out of range throws IndexOutOfBoundsException.
    buttons.get(selectedIndex).doClick();
  }
  
  /**
   * Setzt den selektierten Button mit entsprechendem Text
   * 
   * @param s
   */
  public void setSelectedText(String s) {
    // The first button with equal text wins. With no match, including a null s, nothing changes.
    for(int i=0; i<buttons.size(); ++i){
      String buttonText = buttons.get(i).getText();
      if((buttonText != null) && buttonText.equals(s)){
        setSelectedIndex(i);
        return;
      }
    }
  }

  /**
   * Liefert den aktuell selektierten Button
   * 
   * @return index
   */
  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Liefert den Text, des aktuell selektierten Button
   * 
   * @return text
   */
  public String getSelectedText() {
    // Returns null while nothing is selected.
    if(selectedIndex >= 0 && selectedIndex < buttons.size())
    {
      return buttons.get(selectedIndex).getText();
    }
    return null;
  }

  /**
   * Listener API
   * 
   * @param l
   */
  public void addButtonBarListener(ButtonBarListenerIF l) {
    // Adding the same listener twice makes it get each event twice.
    listeners.add(l);
  }

  /**
   * Listener API
   * 
   * @param l
   */
  public void removeButtonBarListener(ButtonBarListenerIF l) {
    listeners.remove(l);
  }

  /**
   * Ermöglicht das Setzen eines Popup-Menus zu einem bestimmten Button
   * 
   * @param index
   * @param popupMenu
   * @param hoverPopupMenu
   */
  public void setPopupMenu(int index, JPopupMenu popupMenu, boolean hoverPopupMenu) {

    // index is the button index from addButton, not a component index.
    final ButtonBarButton bbb = buttons.get(index);
    bbb.setPopupMenu(popupMenu, hoverPopupMenu);
  }

  /**
   * Ermöglicht das Setzen eines Popup-Menus zu einem bestimmten Button
   * 
   * @param index
   * @param popupMenu
   */
  public void setPopupMenu(int index, JPopupMenu popupMenu) {
    setPopupMenu(index, popupMenu, false);
  }

  /**
   * Liefert die Anzahl der aktuell indizierten Buttons
   * 
   * @return number
   */
  public int getNumberOfButtons() {
	  return buttons.size();
  }

  /**
   * 
   * @param f
   * @param w
   * @param h
   * @param arcSize
   * @param outline
   * @param c1
   * @param c2
   */
  private static void generate(File f, int w, int h, int arcSize, Color outline, Color c1,
      Color c2) {
    // Draws a strip of five equal tiles that ButtonBarButton cuts apart at w/5. For w=80 the tiles
    // are 16 wide. Tile 0 is the left cap, 1 the right side of a button that continues, 2 the
    // fill, 3 the left side after a neighbour, and 4 the right cap.
    try {
      final BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);

      final Graphics2D g2 = (Graphics2D) image.getGraphics();
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

      g2.setStroke(new BasicStroke(1.0f));

      // A vertical gradient from c1 at the top to c2 at the bottom.
      final Paint gp = new GradientPaint(0, 0, c1, 0, h, c2, true);
      g2.setPaint(gp);
      // w-1 and h-1 keep the one-pixel outline inside the image.
      g2.fillRoundRect(0, 0, w - 1, h - 1, arcSize, arcSize);

      g2.setPaint(outline);
      g2.drawRoundRect(0, 0, w - 1, h - 1, arcSize, arcSize);

      final int x = w / 5;
      final int y0 = 0;
      int y1 = h - 1;

      // Trennlinie: von x:2 zu x:3
      g2.drawLine(2 * x - 1, y0, 2 * x - 1, y1);

      // Trennlinie: von x:3 zu x:*
      g2.drawLine(3 * x, y0, 3 * x, y1);

      final FileOutputStream fos = new FileOutputStream(f);
      ImageIO.write(image, "png", fos);
      fos.close();
    } catch (Exception e) {
      // Failures are only logged; the caller gets no error.
      LOG.error("generate exception", e);
    }
  }

  /**
   * 
   * @param dir
   */
  public static void generate(File dir) {
    // The file names and the heights 32 and 22 must match the images ButtonBarButton loads for
    // large and normal buttons.
    generate(new File(dir, "ButtonBarPressed_32.png"), 80, 32, 6, new Color(0x3b66), new Color(
        0x77cc), new Color(0x96ff));
    generate(new File(dir, "ButtonBarNormal_32.png"), 80, 32, 6, new Color(0x6d6f72), new Color(
        0xeff4fa), new Color(0xdbe1e7));
    generate(new File(dir, "ButtonBarHover_32.png"), 80, 32, 6, new Color(0x7a6107), new Color(0xf9c70d),
        new Color(0xedaa12));

    generate(new File(dir, "ButtonBarPressed_22.png"), 80, 22, 6, new Color(0x6d6f72), new Color(
        0xf1f5fb), new Color(0xffffff));
    generate(new File(dir, "ButtonBarNormal_22.png"), 80, 22, 6, new Color(0x6d6f72), new Color(
        0xeff4fa), new Color(0xdbe1e7));
    generate(new File(dir, "ButtonBarHover_22.png"), 80, 22, 6, new Color(0x7a6107), new Color(
        0xf9c70d), new Color(0xedaa12));
  }
}
