/*
 * A toggle button that paints its own background from one of six strip images, picked by size (22
 * or 32 pixels high, from the large flag) and by state (normal, pressed, hover). Each strip holds
 * five equal tiles side by side. The position set by the bar decides which end tiles are used:
 * left tile 0 or 3, tile 2 repeated across the middle, right tile 4 or 1. A mouse listener keeps
 * the hover flag for painting, and presses over the popup arrow open the attached menu instead of
 * toggling.
 */
package com.siemens.lanbeto.concert.tsc.gui.buttonbar;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;

class ButtonBarButton extends JToggleButton {
  private static final long serialVersionUID = 1L;

  /**
   * Die möglichen Positionen eines Buttons innerhalb der Buttonbar
   * 
   */
  public static enum Position {
    FIRST, LAST, MIDDLE, SINGLE
  }

  /**
   * Stays null until the bar calls setPosition; while null, paintLeft and paintRight draw no end
   * tile and only the middle tiles appear.
   */
  private ButtonBarButton.Position position = null;

  private JPopupMenu popupMenu = null;

  /**
   * When true, the popup arrow is drawn only while hovering; a press in the arrow area still opens
   * the menu either way.
   */
  private boolean hoverPopupMenu = false;

  private final boolean selectable;

  private final String id;

  private static final SyncImageIcon POPUP_ICON = Icons.getInstance().getSyncImageIconRes(
      "ButtonBarPopup.png");

  private static final BufferedImage IMAGE_NORMAL_22 = Icons.getInstance().getBufferdImage(
      "ButtonBarNormal_22.png");
  private static final BufferedImage IMAGE_PRESSED_22 = Icons.getInstance().getBufferdImage(
      "ButtonBarPressed_22.png");
  private static final BufferedImage IMAGE_HOVER_22 = Icons.getInstance().getBufferdImage(
      "ButtonBarHover_22.png");

  private static final BufferedImage IMAGE_NORMAL_32 = Icons.getInstance().getBufferdImage(
      "ButtonBarNormal_32.png");
  private static final BufferedImage IMAGE_PRESSED_32 = Icons.getInstance().getBufferdImage(
      "ButtonBarPressed_32.png");
  private static final BufferedImage IMAGE_HOVER_32 = Icons.getInstance().getBufferdImage(
      "ButtonBarHover_32.png");

  /**
   * Picked once in the constructor from the shared static strips, so all buttons of one size share
   * the same images.
   */
  private final BufferedImage imageNormal, imagePressed, imageHover;

  private final boolean large;

  private final int tileWidth, tileHeight;

  private boolean hover = false;

  /**
   * 
   * 
   * @param large
   */
  public ButtonBarButton(boolean large, boolean selectable, String customerIds, String id) {
    this.large = large;
    this.selectable = selectable;
    this.id = id;

    setContentAreaFilled(false);
    setFocusPainted(false);
    setBorderPainted(false);
    
    if(large)
    {
        setFont(ClientConfig.getInstance(customerIds).getFont("NormalBold"));
    }
    else
    {
        setFont(ClientConfig.getInstance(customerIds).getFont("Normal"));
    }

    if (large) {
      imageNormal = IMAGE_NORMAL_32;
      imagePressed = IMAGE_PRESSED_32;
      imageHover = IMAGE_HOVER_32;
    } else {
      imageNormal = IMAGE_NORMAL_22;
      imagePressed = IMAGE_PRESSED_22;
      imageHover = IMAGE_HOVER_22;
    }

    // Every strip holds five tiles; an 80 pixel wide strip, as ButtonBar.generate writes, gives 16
    // pixel tiles and a minimum width of 32 for the two end tiles.
    tileWidth = imageNormal.getWidth(null) / 5;
    tileHeight = imageNormal.getHeight(null);

    setMinimumSize(new Dimension(2 * tileWidth, tileHeight));

    // The flag is only read in paintComponent to choose the hover strip and whether to show a
    // hover-only popup arrow.
    addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        hover = true;
      }

      public void mouseExited(MouseEvent e) {
        hover = false;
      }
    });
  }

  /**
   * Height is pinned to the tile height so BoxLayout cannot stretch the button vertically; only
   * the width follows text and icon.
   */
  public Dimension getPreferredSize() {
    return new Dimension(super.getPreferredSize().width, tileHeight);
  }

  public Dimension getMaximumSize() {
    return new Dimension(super.getMaximumSize().width, tileHeight);
  }

  /**
   * 
   * @param position
   */
  public void setPosition(ButtonBarButton.Position position) {
    this.position = position;
  }

  protected void processMouseEvent(MouseEvent e) {
    // zusätzliche Abfrage auf Popupmenue
    if (e.getID() == MouseEvent.MOUSE_PRESSED && popupMenu != null) {
      // A press within the rightmost popup-icon-width pixels shows the menu below the button and
      // returns before super, so no toggle or action event happens.
      if (e.getX() > getWidth() - POPUP_ICON.getIconWidth()) {
        popupMenu.show(this, 0, getHeight());
        return;
      }
    }

    super.processMouseEvent(e);
  }

  /**
   * 
   * @param popupMenu
   * @param hoverPopupMenu
   */
  public void setPopupMenu(JPopupMenu popupMenu, boolean hoverPopupMenu) {
    this.popupMenu = popupMenu;
    this.hoverPopupMenu = hoverPopupMenu;
    invalidate();
    validate();
    repaint();
  }

  /**
   * 
   * @return selectable
   */
  public boolean isSelectable() {
    return selectable;
  }
  
  /**
   * 
   * @return Id des Buttons
   */
  public String getId() {
    return id;
  }

  /**
   * 
   * @return Position
   */
  private String getPositionAsText() {
    switch (position) {
    case FIRST:
      return "FIRST";
    case LAST:
      return "LAST";
    case MIDDLE:
      return "MIDDLE";
    case SINGLE:
      return "SINGLE";
    }
    return "";
  }

  /**
   * 
   * @param g2
   * @param image
   */
  private void paintLeft(Graphics2D g2, BufferedImage image) {
    if ((position == ButtonBarButton.Position.FIRST)
        || (position == ButtonBarButton.Position.SINGLE)) {
      g2.drawImage(image.getSubimage(0 * tileWidth, 0, tileWidth, tileHeight), 0, 0, null);
    }
    // Position.MIDDLE / Position.LAST
    else if ((position == ButtonBarButton.Position.LAST) || (position == ButtonBarButton.Position.MIDDLE)) { 
      // Tile 3 is used as the left edge where the button joins a predecessor in the same segment.
      g2.drawImage(image.getSubimage(3 * tileWidth, 0, tileWidth, tileHeight), 0, 0, null);
    }
  }

  /**
   * 
   * @param g2
   * @param image
   */
  private void paintRight(Graphics2D g2, BufferedImage image) {
    int x = getWidth() - tileWidth;

    if ((position == ButtonBarButton.Position.LAST)
        || (position == ButtonBarButton.Position.SINGLE)) {
      g2.drawImage(image.getSubimage(4 * tileWidth, 0, tileWidth, tileHeight), x, 0, null);
    }
    // Position.FIRST / Position.MIDDLE
    else if ((position == ButtonBarButton.Position.FIRST) || (position == ButtonBarButton.Position.MIDDLE)) { 
      // Tile 1 is the joining right edge for buttons followed by another in the segment.
      g2.drawImage(image.getSubimage(1 * tileWidth, 0, tileWidth, tileHeight), x, 0, null);
    }
  }

  /**
   * 
   * @param g2
   * @param image
   */
  private void paintMiddle(Graphics2D g2, BufferedImage image) {
    // Fills between the two end tiles: width 100 with 16 pixel tiles draws full tiles at 16, 32,
    // 48 and 64, then a 4 pixel slice at 80. Widths under two tiles draw nothing.
    int x = 0 + tileWidth;
    int w = 0;
    while (x < getWidth() - tileWidth) {
      w = Math.min(getWidth() - tileWidth - x, tileWidth);
      g2.drawImage(image.getSubimage(2 * tileWidth, 0, w, tileHeight), x, 0, null);
      x += w;
    }
  }

  public void paintComponent(Graphics g) {
    // Selected wins over hover, so a selected button keeps the pressed strip while the mouse is
    // over it.
    BufferedImage image = imageNormal;
    if (isSelected()) {
      image = imagePressed;
    } else if (hover) {
      image = imageHover;
    }

    Graphics2D g2 = (Graphics2D) g;

    paintLeft(g2, image);
    paintMiddle(g2, image);
    paintRight(g2, image);

    int w = getWidth();
    int h = getHeight();

    // Popup Icon
    if ((popupMenu != null) && ((!hoverPopupMenu) || hover)) {
      g2.drawImage(POPUP_ICON.getImage(), w - POPUP_ICON.getIconWidth(),
          (h - POPUP_ICON.getIconHeight()) / 2, null);
    }

    // Called last so text and icon are drawn over the tiles; the disabled content area fill keeps
    // super from painting over them.
    super.paintComponent(g);

  }

  @Override
  public Color getForeground() {
    // White text only for selected large buttons; all other cases return black, whatever
    // setForeground was given.
    if (isSelected() && (large)) {
      return Color.WHITE;
    } else {
      return Color.BLACK;
    }
  }
  
  /**
   * Für Debugging-Zwecke
   */
  public String toString() {
    return getText() + ", " + getPositionAsText();
  }
}
