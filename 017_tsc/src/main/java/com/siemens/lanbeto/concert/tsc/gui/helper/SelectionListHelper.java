package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Column;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.tree.TreeWalker;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Aufgabe: Konvertieren zwischen SelectionList und Auswahl (ausgewählte Indizes und Namen).
 */
public final class SelectionListHelper {
  private static final Logger LOG = LoggerFactory.getLogger(SelectionListHelper.class.getName());

  private static final String TEXT = "text";

  /**
   * Orders items by their text or by a named attribute. A missing value counts as an empty string.
   */
  private static class SelectionListComparator implements Comparator<SelectionItem> {

    /** Sort direction */
    private boolean ascending;

    private String sortAttribute;

    private boolean mixed;

    private Collator collator;

    /**
     * 
     * @param ascending
     * @param sortAttribute
     *          Attribute to sort by.
     * @param mixed
     */
    public SelectionListComparator(boolean ascending, String sortAttribute, boolean mixed) {
      this.collator = StringUtil.getCollator();
      this.ascending = ascending;
      this.sortAttribute = sortAttribute;
      this.mixed = mixed;
    }

    @Override
    public int compare(SelectionItem i1, SelectionItem i2) {
      int result = 0;
      String text1 = null;
      String text2 = null;
      // "text" selects getText(); any other name is read as an attribute through TreeWalker.
      if (this.sortAttribute.equals(TEXT)) {
        text1 = i1.getText();
        text2 = i2.getText();
      } else {
        text1 = TreeWalker.getTextAttribute(i1, this.sortAttribute);
        text2 = TreeWalker.getTextAttribute(i2, this.sortAttribute);
      }
      if (text1 == null) {
        text1 = "";
      }
      if (text2 == null) {
        text2 = "";
      }
      // mixed is true only for SortTypeEnum.MIXED.
      result = InputTypeHelper.compareText(this.collator, text1, text2, mixed);
      if (!this.ascending) {
        // Negating keeps 0 for equal items. Arrays.sort on objects is stable, so equal items keep
        // their order in both directions.
        result *= -1;
      }
      return result;
    }
  }

  private SelectionListHelper() {

  }

  /**
   * 
   * Converts indices to absolute index numbers
   * 
   * @param selectionListData
   *          Input list.
   * @param selectedIndicesString
   *          Indices.
   * 
   * @return Selected index.
   */
  public static Vector<Integer> getSelectedIndicesFromIndices(final SelectionList selectionListData,
                                                              final String selectedIndicesString) {
    // The result follows list order, not input order. Empty entries are skipped and indices
    // outside the list never match. Example: 3 items and "2,,0,7" give [0, 2]. A repeated index is
    // added twice. An unparsable entry such as " 1" is logged once per list item, since the string
    // is split inside the loop.
    final Vector<Integer> selectedIndices = new Vector<Integer>();
    List<SelectionItem> selectionList = selectionListData.getSelectionItem();
    for (int i = 0; i < selectionList.size(); i++) {
      String[] indices = selectedIndicesString.split(",");
      for (int j = 0; j < indices.length; j++) {
        String str = indices[j];
        try {
          if (str.length() > 0) {
            int index = Integer.parseInt(str);
            if (index == i) {
              selectedIndices.add(i);
            }
          }
        } catch (final Exception ex) {
          LOG.error("getSelectedIndicesFromIndices invalid index " + str, ex);
        }
      }
    }
    return selectedIndices;
  }

  /**
   * 
   * Converts selectedNames to absolute index numbers
   * 
   * @param selectionListData
   *          Input list.
   * @param selectedNames
   *          Selected name.
   * 
   * @return Selected index.
   */
  public static Vector<Integer> getSelectedIndicesFromNames(final SelectionList selectionListData,
                                                            final String selectedNames) {
    // Matching is exact and case-sensitive, with no trimming. Items with a null name never match.
    // Every item sharing a listed name is added, in list order.
    final Vector<Integer> selectedIndices = new Vector<Integer>();
    List<SelectionItem> selectionList = selectionListData.getSelectionItem();
    for (int i = 0; i < selectionList.size(); i++) {
      SelectionItem item = selectionList.get(i);
      String name = item.getName();
      String[] names = selectedNames.split(",");
      for (int j = 0; j < names.length; j++) {
        if ((name != null) && names[j].equals(name)) {
          selectedIndices.add(i);
        }
      }
    }
    return selectedIndices;
  }

  /**
   * Converts selectedNames and selectedIndices to absolute index numbers.
   * 
   * @param definition
   *          selection list definition.
   * @param selection
   *          selection list.
   * 
   * @return Selected index.
   */
  public static int[] getSelectedIndices(final SelectionList definition, final SelectionList selection) {
    // Index matches come first, then name matches, with no de-duplication. An item selected both
    // ways appears twice, and callers use element 0.
    Vector<Integer> selectedIndices = new Vector<Integer>();

    if (selection.isSetSelectedIndices()) {
      selectedIndices.addAll(getSelectedIndicesFromIndices(definition, selection.getSelectedIndices()));
    }
    if (selection.isSetSelectedNames()) {
      selectedIndices.addAll(getSelectedIndicesFromNames(definition, selection.getSelectedNames()));
    }

    return Util.integerVectorToIntArray(selectedIndices);
  }

  /**
   * The same list serves as both definition and selection.
   */
  public static int[] getSelectedIndices(final SelectionList selectionListData) {
    return getSelectedIndices(selectionListData, selectionListData);
  }

  /**
   * 
   * Get selected item from the selection list.
   * 
   * @param definition
   *          Selection list definition.
   * @param selection
   *          Selection list.
   * 
   * @return Selected item.
   */
  public static SelectionItem getSelectedItem(final SelectionList definition, final SelectionList selection) {
    // The first resolved index wins, so a valid selectedIndices entry takes precedence over names.
    final int[] selectedIndices = getSelectedIndices(definition, selection);
    if (selectedIndices.length > 0) {
      return definition.getSelectionItem().get(selectedIndices[0]);
    } else {
      return null;
    }
  }

  /**
   * 
   * Get selection text from selection list.
   * 
   * @param definition
   *          Selection list definition.
   * @param selection
   *          Selection list.
   * 
   * @return Selection text.
   */
  public static String getSelectionText(final SelectionList definition, final SelectionList selection) {
    final int[] selectedIndices = getSelectedIndices(definition, selection);
    // Stays empty when nothing is selected or the item has no text.
    String text = "";
    if (selectedIndices.length > 0) {
      SelectionItem item = definition.getSelectionItem().get(selectedIndices[0]);
      if (item.isSetText()) {
        text = item.getText();
      }
    }

    return text;
  }

  /**
   * 
   * Set selection for the selection list
   * 
   * @param comboBox
   *          ComboBox.
   * @param definition
   *          Selection list definition.
   * @param selection
   *          Selection list.
   */
  public static void setSelection(final JComboBox comboBox, final SelectionList definition, final SelectionList selection) {
    final int[] selectedIndices = getSelectedIndices(definition, selection);
    // With no resolvable selection the combo box is left as it is.
    if (selectedIndices.length > 0) {
      comboBox.setSelectedIndex(selectedIndices[0]);
    }
  }

  /**
   * Returns the first "editItemN" for N from 0 to 9999 that no item uses. A null name in the set
   * does not block any candidate.
   */
  private static String getUniqueName(final SelectionList selectionList) {
    Set<String> names = new HashSet<String>();
    List<SelectionItem> items = selectionList.getSelectionItem();
    for (int i = 0; i < items.size(); i++) {
      SelectionItem item = items.get(i);
      String name = item.getName();
      names.add(name);
    }
    String name = "";
    for (int i = 0; i < 10000; i++) {
      name = "editItem" + i;
      if (!names.contains(name)) {
        return name;
      }
    }
    return "CantFindUniqueName";
  }

  /**
   * Save selection data from combo box into selection list.
   * 
   * @param comboBox
   *          ComboBox.
   * @param cellSelectionList
   * @param definition
   *          Selection list definition.
   * @param selection
   *          Selection list.
   */
  public static void saveSelection(final JComboBox comboBox, final boolean cellSelectionList,
                                   final SelectionList definition, final SelectionList selection) {
    if ((selection == null) || (definition == null)) {
      // this should not happen..
      LOG.error("saveSelection selection=" + selection + " definition=" + definition);
      return;
    }
    String selectedName = "";
    int selectedIndex = comboBox.getSelectedIndex();
    // When the editor holds a String, the user typed text, so the combo selection is ignored.
    if (comboBox.isEditable()) {
      ComboBoxEditor editor = comboBox.getEditor();
      Object selectedItem = editor.getItem();
      if (selectedItem instanceof String) {
        // user has edited the input field
        selectedIndex = -1;
      }
    }

    if (selectedIndex >= 0) {
      // from selected entry
      ComboBoxItem item = (ComboBoxItem) comboBox.getSelectedItem();
      selectedName = item.getName();
      selectedIndex = item.getIndex();
    } else {
      // from edited entry
      Object obj = comboBox.getEditor().getItem();
      final String text = obj.toString();
      // Empty edited text falls through, which writes "" to both selectedIndices and selectedNames
      // and clears the selection.
      if (text.length() > 0) {
        // add text as new item
        addItem(text, cellSelectionList, definition, selection);
        return;
      }
    }

    // No selection is stored as an empty string, never as "-1".
    if (selectedIndex != -1) {
      final String selectedIndices = String.valueOf(selectedIndex);
      selection.setSelectedIndices(selectedIndices);
    } else {
      selection.setSelectedIndices("");
    }
    selection.setSelectedNames(selectedName);
  }

  /**
   * Adds a new selection item to the selection list.
   * 
   * @param text
   *          text of the selection item.
   * @param cellSelectionList
   * @param definition
   *          Selection list definition.
   * @param selection
   *          Selection list.
   */
  public static void addItem(final String text, final boolean cellSelectionList, final SelectionList definition,
                             final SelectionList selection) {
    // A cell selection list keeps its items in selection itself; otherwise they go into
    // definition.
    SelectionList theDefinition;
    if (cellSelectionList) {
      theDefinition = selection;
    } else {
      theDefinition = definition;
    }
    // add new element
    SelectionItem selectionItem = new SelectionItem();
    // The new item is appended before the name search; its null name cannot collide with an
    // "editItemN" candidate.
    theDefinition.getSelectionItem().add(selectionItem);
    String selectedName = getUniqueName(theDefinition);
    selectionItem.setText(text);
    selectionItem.setName(selectedName);
    // The new item is last, so its index is size - 1.
    selection.setSelectedIndices(String.valueOf(theDefinition.getSelectionItem().size() - 1));
    selection.setSelectedNames(selectedName);
  }

  /**
   * Stores the current selection as flags on the items so it survives reordering. All flags are
   * reset first so stale ones do not carry over.
   */
  private static void markSelectedItems(final SelectionList selectionList) {
    List<SelectionItem> items = selectionList.getSelectionItem();
    for (int i = 0; i < items.size(); i++) {
      items.get(i).setSelected(false);
    }
    int[] selIndices = getSelectedIndices(selectionList, selectionList);
    for (int i = 0; i < selIndices.length; i++) {
      int index = selIndices[i];
      if ((index >= 0) && (index < selectionList.getSelectionItem().size())) {
        selectionList.getSelectionItem().get(index).setSelected(true);
      }
    }
  }

  /**
   * Rewrites selectedIndices from the flags in the new order and clears the flags. Example: flags
   * on positions 0 and 2 give "0,2". selectedNames is not touched and still resolves by name.
   */
  private static void unmarkSelectedItems(final SelectionList selectionList) {
    StringBuffer selectedIndices = new StringBuffer();
    List<SelectionItem> items = selectionList.getSelectionItem();
    for (int i = 0; i < items.size(); i++) {
      SelectionItem item = items.get(i);
      if (item.isSetSelected() && item.isSelected()) {
        if (selectedIndices.length() == 0) {
          selectedIndices.append(i);
        } else {
          selectedIndices.append(",");
          selectedIndices.append(i);
        }
        item.setSelected(false);
      }
    }
    selectionList.setSelectedIndices(selectedIndices.toString());
  }

  /**
   * Sort the selection list according to sortDirection and sortAttribute.
   * 
   * @param selectionList
   *          Selection list to sort.
   * @param sortDirection
   *          Sort direction.
   * @param sortAttribute
   *          Attribute to sort for.
   * @param sortType
   *          Sort type.
   */
  public static void sort(final SelectionList selectionList, final SortDirectionEnum sortDirection,
                          String sortAttribute, SortTypeEnum sortType) {
    // A null direction leaves both the order and the selection untouched.
    if (sortDirection == null) {
      // no sorting
      return;
    }
    // remember selected items
    markSelectedItems(selectionList);

    if (sortAttribute == null) {
      sortAttribute = "text";
    }

    boolean mixed = (sortType == SortTypeEnum.MIXED);

    List<SelectionItem> selectionItems = selectionList.getSelectionItem();
    final int count = selectionItems.size();
    final SelectionItem[] items = new SelectionItem[count];
    for (int i = 0; i < count; i++) {
      final SelectionItem item = selectionItems.get(i);
      items[i] = item;
    }

    // The list returned by getSelectionItem() is refilled in place rather than replaced.
    selectionList.getSelectionItem().clear();

    boolean ascending = true;
    // Any value other than DESCENDING sorts ascending.
    if (sortDirection == SortDirectionEnum.DESCENDING) {
      ascending = false;
    }

    Comparator<SelectionItem> comparator = new SelectionListComparator(ascending, sortAttribute, mixed);
    Arrays.sort(items, comparator);

    for (int i = 0; i < items.length; i++) {
      final SelectionItem item = items[i];
      selectionList.getSelectionItem().add(item);
    }

    // unmark selected items
    unmarkSelectedItems(selectionList);
  }

  /**
   * 
   * Get if a cell selection list is shown as combobox.
   * 
   * @param layout
   *          Layout shown.
   * @param data
   *          Data shown.
   * 
   * @return Is a cell selection list shown as combobox.
   */
  public static boolean isCellSelectionList(final Column layout, final InputType data) {
    // The default is false. The data's own flag, when set, overrides the layout's.
    boolean cellSelectionList = false;

    if (layout.isSetCellSelectionList()) {
      cellSelectionList = layout.isCellSelectionList();
    }

    if ((data instanceof SelectionList) && ((SelectionList) data).isSetCellSelectionList()) {
      cellSelectionList = ((SelectionList) data).isCellSelectionList();
    }

    return cellSelectionList;
  }
}
