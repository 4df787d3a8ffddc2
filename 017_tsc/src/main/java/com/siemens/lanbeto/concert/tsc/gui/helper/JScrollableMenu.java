package com.siemens.lanbeto.concert.tsc.gui.helper;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.SortedMap;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.MenuSelectionManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Menu whose entries open in a scrollable combo-box popup instead of the normal menu popup. Each
 * entry is a JCheckBoxMenuItem named by its key and labelled "key (count)". The menu renders the
 * list itself by returning the stored item.
 */
public class JScrollableMenu extends JMenu implements ListCellRenderer {
  private static final long serialVersionUID = 1L;

  private String currentSelection = null;
  private JComboBox comboBox = null;
  private ScrollablePopup scrollablePopup = null;

  private static class ScrollablePopup extends BasicComboPopup {
    private static final long serialVersionUID = 1L;

    public ScrollablePopup(JComboBox combo) {
      super(combo);
    }

    /**
     * List index of the item currently shown as armed; -1 means none is armed yet.
     */
    private int lastArmed = -1;

    /**
     * Arms the item under the mouse so it paints highlighted, and disarms the previous one. The
     * work and the repaint happen only when the index under the mouse changes.
     */
    protected void updateListBoxSelectionForEvent(MouseEvent e, boolean shouldScroll) {
      super.updateListBoxSelectionForEvent(e, shouldScroll);

      int index = list.locationToIndex(e.getPoint());
      Object element = list.getModel().getElementAt(index);
      if (index != lastArmed) {
        if (lastArmed != -1) {
          Object lastElement = list.getModel().getElementAt(lastArmed);
          JCheckBoxMenuItem lastItem = (JCheckBoxMenuItem) lastElement;
          lastItem.setArmed(false);
        }
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) element;
        menuItem.setArmed(true);
        lastArmed = index;
        list.repaint();
      }
    }

    protected JScrollPane createScroller() {
      return new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
          ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    /**
     * Height adds up only the first min(maxRowCount, itemCount) rows. Width is the widest of all
     * items, so it stays the same while scrolling. Example: 30 rows of 18 px with maxRowCount 20
     * give a height of 360.
     */
    private Dimension getPreferredSizeForRowCount(int maxRowCount, int maxWidth) {
      // add up all JCheckBoxMenuItem objects in the combo list
      // based on max row count. keep track of the max width
      // as well.
      int minRowCount = Math.min(maxRowCount, comboBox.getItemCount());
      int height = 0;
      int width = 0;
      for (int i = 0; i < comboBox.getItemCount(); i++) {
        comboBox.getItemCount();
        Object value = list.getModel().getElementAt(i);
        Component comp = list.getCellRenderer().getListCellRendererComponent(list, value, i, false, false);
        if (i < minRowCount) {
          height += comp.getPreferredSize().height;
        }
        width = Math.max(width, comp.getPreferredSize().width);
      }

      // The cap is applied before the scroll bar width is added, so the result can exceed maxWidth
      // by that width.
      width = Math.min(width, maxWidth);

      // if the number of items in the combo is greater than the
      // max row count, then the scroller is going to paint a
      // vertical scroll bar. Make room for it by adding
      // its width to the total.
      if (comboBox.getItemCount() > maxRowCount) {
        JScrollBar verticalScrollBar = scroller.getVerticalScrollBar();
        width += verticalScrollBar.getPreferredSize().width;
      }

      return new Dimension(width, height);
    }

    public void show(Component invoker, int x, int y) {
      // 20 rows matches setMaximumRowCount(20); 250 px is the width cap before the scroll bar.
      Dimension scrollSize = getPreferredSizeForRowCount(20, 250);
      // Setting min, preferred and max to the same size keeps the layout from resizing the
      // scroller.
      scroller.setMaximumSize(scrollSize);
      scroller.setPreferredSize(scrollSize);
      scroller.setMinimumSize(scrollSize);

      super.show(invoker, x, y);
    }
  }

  /**
   * 
   * @param valueMaps
   *          key=selection name, value = use count
   * @param selection
   * @param font
   */
  public JScrollableMenu(SortedMap<String, Integer> valueMaps, String selection, Font font) {
    comboBox = new JComboBox();

    // Keys come out in SortedMap order, so the list is already sorted.
    Object[] values = valueMaps.keySet().toArray();
    for (int i = 0; i < values.length; i++) {
      String value = (String) values[i];
      JCheckBoxMenuItem menuItem = new JCheckBoxMenuItem();
      menuItem.setFont(font);
      // Only the entry equal to selection is checked; a null or unmatched selection checks none.
      if (value.equals(selection)) {
        menuItem.setSelected(true);
      }
      // The name holds the bare key; the listener reads it back because the text has the count
      // appended.
      menuItem.setName(value);
      Integer count = valueMaps.get(value);
      String menuText = value + " (" + count + ")";
      menuItem.setText(menuText);

      comboBox.addItem(menuItem);
    }
    comboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        JCheckBoxMenuItem menuItem = (JCheckBoxMenuItem) comboBox.getSelectedItem();
        currentSelection = menuItem.getName();
        // The menu path and the popup are closed before listeners are notified, so they see
        // getCurSel() already updated.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        scrollablePopup.setVisible(false);
        // notify the menu's action listeners
        ActionEvent event = new ActionEvent(JScrollableMenu.this.getComponent(), ActionEvent.ACTION_PERFORMED, null);
        JScrollableMenu.this.fireActionPerformed(event);
      }
    });
  }

  public void setPopupMenuVisible(boolean visible) {
    if (visible) {
      // create a new scrollable popup each time the menu opens.
      // this popup is what's going to be displayed. it's up to
      // us to construct something scrollable and reasonable
      // sized.
      Point pt = getPopupMenuOrigin();
      // A fresh popup is built on every open; the previous one is only hidden.
      scrollablePopup = new ScrollablePopup(comboBox);

      // set the renderer on the combo box. that's who's
      // paint method is going to get invoked when we assign
      // the combo box as the default popup.
      comboBox.setRenderer(this);
      comboBox.setMaximumRowCount(20);
      scrollablePopup.show(this, pt.x, pt.y);
    } else {
      scrollablePopup.setVisible(false);
    }
  }

  /**
   * The value is already the component; isSelected and cellHasFocus are ignored because
   * highlighting comes from arming.
   */
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
      boolean cellHasFocus) {
    return (JCheckBoxMenuItem) value;
  }

  /**
   * Returns null until an entry is chosen, otherwise the bare key without the count.
   */
  public String getCurSel() {
    return currentSelection;
  }
}
