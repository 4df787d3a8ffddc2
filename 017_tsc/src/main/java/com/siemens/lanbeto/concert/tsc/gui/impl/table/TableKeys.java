/*
 * Limits a JTreeTable's keyboard handling to a fixed set of keystrokes and wraps several of the
 * table's existing actions so that navigation skips cells that cannot be selected.
 * installKeyBindings first rebinds every keystroke in the table's ancestor-of-focused-component
 * input map, then puts back the keystrokes from KEY_BINDINGS, and finally replaces each action
 * named in ACTIONS with a wrapper that hands the previously registered action to the matching
 * ActionIF handler. Navigation handlers go through move, which repeats the original action until
 * it lands on a selectable cell. Range, page and select-all handlers go through
 * ignoreInCellSelectionMode, which drops them while column selection is allowed.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl.table;

import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableColumnType;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.model.TableImplModel;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* Collection of keyboard bindings, and setup code for JTreetable
*  
*
*/
public final class TableKeys 
{
  private static final Logger LOG = LoggerFactory.getLogger(TableKeys.class.getName());

  /**
   * Pairs of keystroke text, in the form KeyStroke.getKeyStroke parses, and the action name each
   * one triggers. ESCAPE and F2 have no entry in ACTIONS, so they keep whatever action the table
   * already registers under "cancel" and "startEditing".
   */
  private static final String[][] KEY_BINDINGS = new String[][] {
    { "RIGHT",        "selectNextColumn" },
    { "TAB",          "selectNextColumnCell" },
    { "LEFT",         "selectPreviousColumn" },
    { "shift TAB",    "selectPreviousColumnCell" },
    { "DOWN",         "selectNextRow" },
    { "ENTER",        "selectNextRowCell" },
    { "UP",           "selectPreviousRow" },
    { "shift UP",     "selectPreviousRowExtendSelection" },
    { "shift DOWN",   "selectNextRowExtendSelection" },
    { "PAGE_DOWN",    "scrollDownChangeSelection" },
    { "PAGE_UP",      "scrollUpChangeSelection" },
    { "ctrl A",       "selectAll" },
    { "ctrl HOME",    "selectFirstRow" },
    { "ctrl END",     "selectLastRow" },
    { "ESCAPE",       "cancel" },
    { "F2",           "startEditing" }
  };
  
  /**
   * Direction of a navigation request: move ignores ENTER in row selection mode, and TAB_RIGHT or
   * TAB_LEFT can hand focus out of the table.
   */
  enum MoveType { RIGHT, LEFT, UP, ENTER, DOWN, TAB_RIGHT, TAB_LEFT };
  
  /**
   * Replacement behaviour for one table action; it receives the action that was registered before
   * the override so it can delegate to it.
   */
  private interface ActionIF
  {
    void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event);
  }
  
  /**
   * Pairs of action-map key and handler; each key is looked up in the table's action map before
   * being replaced, so it should name an action the table already has.
   */
  private static final Object[][] ACTIONS = new Object[][] {
    { "selectNextColumn", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.RIGHT, originalAction, table, event);
        }
      }
    },
    { "selectNextColumnCell", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.TAB_RIGHT, originalAction, table, event);
        }
      }
    },
    { "selectPreviousColumn", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.LEFT, originalAction, table, event);
        }
      }
    },
    { "selectPreviousColumnCell", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.TAB_LEFT, originalAction, table, event);
        }
      }
    },
    { "selectNextRow", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.DOWN, originalAction, table, event);
        }
      }
    },
    { "selectNextRowCell", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.ENTER, originalAction, table, event);
        }
      }
    },
    { "selectPreviousRow", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          move(MoveType.UP, originalAction, table, event);
        }
      }
    },
    { "selectPreviousRowExtendSelection", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
      }
    },
    { "selectNextRowExtendSelection", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
      }
    },
    { "scrollDownChangeSelection", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
    }
    },
    { "scrollUpChangeSelection", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
    }
    },
    { "selectAll", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
      }
    },
    { "selectFirstRow", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
      }
    },
    { "selectLastRow", new ActionIF() {
        public void actionPerformed(Action originalAction, JTreeTable table, ActionEvent event) {
          ignoreInCellSelectionMode(originalAction, table, event);
        }
      }
    } 
  };

  /**
   * All members are static; the class is not meant to be instantiated.
   */
  private TableKeys()
  {
  }

  /**
   * Each call wraps whatever is currently registered under each name, so a second call on the same
   * table puts a second layer of wrappers around the first.
   */
  static void installKeyBindings(final JTreeTable table)
  {
    InputMap inputMap = table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);  
    
    inputMap = table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT); 
    // disable all default-keystrokes
    KeyStroke[] keys = inputMap.allKeys();
    // Rebinds every existing keystroke to the name "none" so that its former action is no longer
    // reached through this map.
    for (KeyStroke k : keys) {
      inputMap.put(k, "none");
    }
    
    // set the enabled keystrokes
    for (String[] s : KEY_BINDINGS) {
      KeyStroke key = KeyStroke.getKeyStroke(s[0]);
      final String binding = s[1];
      LOG.debug("installKeyBindings added input mapping: " + key + "->" + binding);
      // Entries put here replace the "none" mapping for the same keystroke, so this loop must run
      // after the disabling loop.
      inputMap.put(key, s[1]);
    }   

    // modify action accordingly
    for (Object[] o : ACTIONS) {
      final Object o0 = o[0]; 
      final ActionIF overrideAction = (ActionIF)o[1];
      // The current action is fetched once, before it is replaced, and captured by the wrapper as
      // the original action passed to the handler.
      final Action action = table.getActionMap().get(o0);
      table.getActionMap().put(o0, new AbstractAction() {
        private static final long serialVersionUID = 1L;

        public void actionPerformed(java.awt.event.ActionEvent event) {
          // The table comes from the event source rather than the method parameter, so the cast
          // assumes events are fired by a JTreeTable.
          JTreeTable table = (JTreeTable) event.getSource();
          overrideAction.actionPerformed(action, table, event);
        }
      });
    }
  }
  
  /**
   * A cell counts as selectable only when neither index is -1 and its column, converted from view
   * to model order, is user-visible, server-visible and not the tree column; the row takes part
   * only in the -1 check.
   */
  private static boolean isCellSelectable(JTreeTable table, int row, int col)
  {
    boolean ret = false;
    if ((row != -1) && (col != -1)) {
      TableImplModel tableModel = table.getTableImplModel();
      int modelCol = table.convertColumnIndexToModel(col);
      TableColumnType layoutColumn = tableModel.getColumnAt(modelCol);
      ret = layoutColumn.isUserVisible() && layoutColumn.isServerVisible() && !layoutColumn.isTreetable(); 
      LOG.debug("isCellSelectable row=" + row + " col=" + col + " modelCol=" + modelCol + " cellSelectable=" + ret);
    }
    return ret;
  }
  
  /**
   * True only when the selected row's model index is 0 and the selected column is the leftmost
   * selectable view column; the scan stops at the first selectable column found.
   */
  private static boolean isFirstCell(JTreeTable table)
  {
    int row = table.convertRowIndexToModelIndex(table.getSelectedRow());
    if (row == 0) {
      // compute column of first cell
      for (int col=0; col<table.getColumnCount(); col++) {
        if (isCellSelectable(table, row, col)) {
          return table.getSelectedColumn() == col;
        }
      }
    }
    return false;
  }
  
  /**
   * Mirror of isFirstCell: true only when the selected row's model index equals getRowCount()-1
   * and the selected column is the rightmost selectable view column.
   */
  private static boolean isLastCell(JTreeTable table)
  {
    int row = table.convertRowIndexToModelIndex(table.getSelectedRow());
    if (row == table.getRowCount()-1) {
      // compute column of last cell
      for (int col=table.getColumnCount()-1; col >=0; col--) {
        if (isCellSelectable(table, row, col)) {
          return table.getSelectedColumn() == col;
        }
      }
    }
    return false;
  }
  
  /**
   * Runs the original action once, then repeats it while the selection rests on a non-selectable
   * cell. Example: RIGHT from column 1 with column 2 hidden selects column 2, which fails
   * isCellSelectable, so the action runs again and stops on column 3. The loop ends when an action
   * no longer moves the selection, restoring the starting cell, or when the selection cycles back
   * to that cell.
   */
  private static void move(MoveType type, Action originalAction, JTreeTable table, ActionEvent event)
  {
    LOG.debug("move " + type);
    
    // ENTER is passed over entirely when column selection is off; every other move type always
    // proceeds.
    if (table.getColumnSelectionAllowed() || type != MoveType.ENTER) {
      int originalRow = table.getSelectedRow();
      int originalColumn = table.getSelectedColumn();

      // workaround for not disabling TAB-key in JTables...
      if (isLastCell(table) && type == MoveType.TAB_RIGHT) {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
        return;
      } else if (isFirstCell(table) && type == MoveType.TAB_LEFT) {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
        return;
      }

      // execute default action
      originalAction.actionPerformed(event);
      int row = table.getSelectedRow();
      int col = table.getSelectedColumn();

      while(!isCellSelectable(table, row, col)) {
        // execute default action
        originalAction.actionPerformed(event);

        // The selection is compared with where it was before this repeat, so an action that can no
        // longer move ends the loop instead of spinning forever.
        if ((row == table.getSelectedRow()) && (col == table.getSelectedColumn())) {
          // no moving happened, return to original position
          table.changeSelection(originalRow, originalColumn, false, false);
          break;
        } else {
          row = table.getSelectedRow();
          col = table.getSelectedColumn();
          if ((row == originalRow) && (col == originalColumn)) {
            // we are back at where we started, so presumably no possible
            // cell found - give up
            break;
          }
        }
      }
    }
  }

  /**
   * Passes the event to the original action only when column selection is not allowed, so range,
   * page, select-all and first or last row actions do nothing in cell selection mode.
   */
  private static void ignoreInCellSelectionMode(Action originalAction, JTreeTable table, ActionEvent event)
  {
    LOG.debug("onSelectFirstRow"+ event);
    if (!table.getColumnSelectionAllowed()) {
      originalAction.actionPerformed(event);
    }
  }

}
