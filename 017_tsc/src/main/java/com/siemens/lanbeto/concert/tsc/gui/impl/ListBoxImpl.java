package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ListBox;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The <code>ListBoxImpl</code> class creates a <code>JList</code>
 * representation. <br>
 * The following table describes the details of the rendering
 * of a <code>ListBox</code>:
 *
 * <table border="1" width="100%">
 *   <caption>Rendering</caption>
 *   <tr nowrap="nowrap">
 *     <th>dialogLayout:</th>
 *     <th>Rendering:</th>
 *   </tr>
 *   <tr>
 *     <td>doubleClickDefault</td>
 *     <td>Perform default action for a double click event
 *         (e.g press OK-Button).</td>
 *   </tr>
 *   <tr>
 *     <td>ensureSelectionVisible</td>
 *     <td>Make sure the selection is visible.</td>
 *   </tr>
 *   <tr>
 *     <td>submitOnDoubleClick</td>
 *     <td>Perform submit-action on a double click event.</td>
 *   </tr>
 *   <tr>
 *     <td>tooltip</td>
 *     <td>Tool tip.</td>
 *   </tr>
 *   <tr>
 *     <td>sortSelectionList</td>
 *     <td>Sort the list according a specified parameter</td>
 *   </tr>
 *   <tr>
 *     <td>submitOnDoubleClickActionId</td>
 *     <td>Action ID to perform.</td>
 *   </tr>
 * </table>
 *
 * <table border="1" width="100%">
 *   <caption>Rendering</caption>
 *   <tr nowrap="nowrap">
 *     <th>dialogData:</th>
 *     <th>Rendering:</th>
 *   </tr>
 *   <tr>
 *     <td>tooltip</td>
 *     <td>Tooltip.</td>
 *   </tr>
 *   <tr>
 *     <td>selectedIndices</td>
 *     <td>The initially selected items.</td>
 *   </tr>
 *   <tr>
 *     <td>selectionItem</td>
 *     <td>The list entries.</td>
 *   </tr>
 * </table>
 *
 */
public class ListBoxImpl extends ComponentImpl implements ListSelectionListener {
    /**
     * Logger of this class
     */
    private static final Logger LOG = LoggerFactory.getLogger(ListBoxImpl.class.getName());

    /**
     * One list model entry. toString supplies the text shown in the list, and name is what
     * saveData writes back.
     */
    static class ListBoxItem {
        private String name;
        private String text;
        private String tooltip;

        public ListBoxItem(String name, String text, String tooltip) {
            this.name = name;
            this.text = text;
            this.tooltip = tooltip;
        }

        public String getTooltip() {
            return tooltip;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * One label instance paints every cell. Each property therefore has to be set on every call,
     * or values from the previous cell carry over. The label is opaque so the background colours
     * are painted.
     */
    static class ListBoxItemRenderer extends JLabel implements ListCellRenderer {
      private static final long serialVersionUID = 1L;

      public ListBoxItemRenderer() {
            setOpaque(true);
        }

        /* (non-Javadoc)
         * @see javax.swing.ListCellRenderer
         * #getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
         */
        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {

            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }

            // The tooltip is left unchanged when there is no index or when the value is not a
            // ListBoxItem.
            if (index > -1 && value instanceof ListBoxItem) {
                // show the item's tooltip for the entry
                if (((ListBoxItem) value).getTooltip().length() > 0) {
                    setToolTipText(((ListBoxItem) value).getTooltip());
                } else {
                    setToolTipText(null);
                }
            }

            setFont(list.getFont());
            if (value != null && value instanceof ListBoxItem) {
                setText(((ListBoxItem) value).toString());
            } else {
                setText("");
            }
            return this;
        }
    }

    /**
     * @param context Dialog context
     * @param listBox  Layout of the list
     * @param parentId Id of the parent layout container widget
     */
    public ListBoxImpl(DialogContext context, ListBox listBox,
            String parentId) {
        super(context, "ListBoxImpl", listBox, parentId);
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl
     * #createView(java.awt.Component)
     */
    public void createView(Component container) {
        LOG.debug("createView");
        // The component is the scroll pane, so every other method reaches the list through the
        // viewport view.
        JList listBox = new JList();
        listBox.setFont(context.getClientConfig().getFont("Normal"));
        listBox.setModel(new DefaultListModel());
        listBox.setCellRenderer(new ListBoxItemRenderer());
        JScrollPane scrollPane = new JScrollPane(listBox);
        create(container, scrollPane, true);
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl
     * #loadDialogData(boolean, com.siemens.lanbeto.concert.tsc.gui.user.UserSettings)
     */
    public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
        LOG.debug("loadDialogData firstUpdate=" + firstUpdate);
        JList listBox = (JList) ((JScrollPane) component).getViewport().getView();
        DefaultListModel listModel = (DefaultListModel) listBox.getModel();
        // The model is cleared on every load. When the data is missing or is not a SelectionList,
        // the list stays empty.
        listModel.removeAllElements();
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            ListBox listBoxLayout = (ListBox) dialogLayout;
            SelectionList selectionListData = (SelectionList) dialogdataRef;

            if (selectionListData.isSetTooltip()) {
                listBox.setToolTipText(selectionListData.getTooltip());
            }

            // respect the setting "singleSelection" from the configuration data
            boolean singleSelection = true;
            if (selectionListData.isSetSingleSelection()) {
                singleSelection = selectionListData.isSingleSelection();
            }
            if (singleSelection) {
                listBox.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            } else {
                listBox.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }

            // if sorting selection list is defined
            if (listBoxLayout.isSetSortSelectionList()) {
                SortDirectionEnum sortDirection = listBoxLayout.getSortSelectionList();
                String sortAttribute = listBoxLayout.getSortAttributeName();
                SortTypeEnum sortType = listBoxLayout.getSortType();
                // Sorting happens before the items are copied, so the model order follows the
                // sorted list.
                SelectionListHelper.sort(selectionListData, sortDirection, sortAttribute, sortType);
            }

            // fill items into selection list
            for (int i = 0; i < selectionListData.getSelectionItem().size(); i++) {
                SelectionItem item = selectionListData.getSelectionItem().get(i);
                // Unset item fields become empty strings.
                String name = "";
                String text = "";
                String tooltip = "";

                if (item.isSetText()) {
                    text = item.getText();
                }

                if (item.isSetTooltip()) {
                    tooltip = item.getTooltip();
                }

                if (item.isSetName()) {
                    name = item.getName();
                }

                listModel.addElement(new ListBoxItem(name, text, tooltip));
            }

            // select provided items
            int[] selectedIndices = SelectionListHelper.getSelectedIndices(selectionListData);
            // If advise has already registered this object, a changed selection here fires
            // valueChanged, including any submit on select.
            listBox.setSelectedIndices(selectedIndices);

            // if configured ensure also the selection is visible
            if (selectedIndices.length > 0 && listBoxLayout.isSetEnsureSelectionVisible()
                    && listBoxLayout.isEnsureSelectionVisible()) {
                // Only the first selected index is scrolled into view.
                listBox.ensureIndexIsVisible(selectedIndices[0]);
            }
        }
        // update the enabled state depending on the selection
        setEnabledFromGui(listBox.getSelectedIndex() != -1);
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#loadDialogLayout(
     * java.util.Hashtable)
     */
    public void loadDialogLayout(Hashtable<String, ComponentImpl.IdButtonGroup> buttonGroups) {
        LOG.debug("loadDialogLayout " + buttonGroups.size());
        final ListBox listBoxLayout = (ListBox) dialogLayout;
        JList listBox = (JList) ((JScrollPane) component).getViewport().getView();
        if (listBoxLayout.isSetTooltip()) {
            listBox.setToolTipText(listBoxLayout.getTooltip());
        }
        // handle double click of list box
        listBox.addMouseListener(
                new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent ev) {
                        if (ev.getClickCount() == 2) {
                            if (listBoxLayout.isSetDoubleClickDefault()
                                    && listBoxLayout.isDoubleClickDefault()) {
                                ListBoxImpl.this.doDefaultButtonAction();
                            } else if (listBoxLayout.isSetSubmitOnDoubleClick()
                                    && listBoxLayout.isSubmitOnDoubleClick()) {
                                // perform submit with possibly modified dialog data
                                ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
                                String actionId = listBoxLayout.getSubmitOnDoubleClickActionId();
                                eventHandler.actionPerformed(eventParam, dialogLayout,
                                        ListBoxImpl.this, ListBoxImpl.this.id,
                                        actionType, actionId, null, null,
                                        false, false);
                            }
                        }
                    }
                });
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#saveData()
     */
    public void saveData() {
        LOG.debug("saveData");
        JList listBox = (JList) ((JScrollPane) component).getViewport().getView();
        DefaultListModel listModel = (DefaultListModel) listBox.getModel();

        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            StringBuffer selectedIndices = new StringBuffer();
            StringBuffer selectedNames = new StringBuffer();

            // Writes comma-separated indices and names in selection order. For example, items 0
            // and 3 named "a" and "d" give "0,3" and "a,d". An empty selection writes "" to both.
            int[] indices = listBox.getSelectedIndices();
            for (int i = 0; i < indices.length; ++i) {
                ListBoxItem item = (ListBoxItem) listModel.getElementAt(indices[i]);
                // After the first append the buffer holds at least one digit, so this check marks
                // only the first entry.
                if (selectedIndices.length() == 0) {
                    selectedIndices.append(indices[i]);
                    selectedNames.append(item.getName());
                } else {
                    selectedIndices.append(",");
                    selectedIndices.append(indices[i]);
                    selectedNames.append(",");
                    selectedNames.append(item.getName());
                }
            }

            selectionListData.setSelectedIndices(selectedIndices.toString());
            selectionListData.setSelectedNames(selectedNames.toString());
            LOG.debug("saveData selectedIndices=" + selectedIndices
                    + " selectedNames=" + selectedNames);
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent event) {
        JList listBox = (JList) ((JScrollPane) component).getViewport().getView();
        // Any completed selection change, including one made by loadDialogData, submits when
        // submit on select is configured.
        if (isSubmitOnSelect() && !event.getValueIsAdjusting()) {
            // perform submit with possibly modified dialog data
            ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
            String actionId = dialogLayout.getSubmitOnSelectActionId();
            eventHandler.actionPerformed(eventParam, dialogLayout, this, id,
                    actionType, actionId, null, null, false, false);
        }
        // update the enabled state depending on the selection
        updateEnabledFromGUI(listBox.getSelectedIndex() != -1);
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#advise(
     * com.siemens.lanbeto.concert.tsc.gui.ViewEventIF, java.lang.Object, boolean)
     */
    public void advise(ViewEventIF eventHandler, Object param,
            boolean preview) {
        // The selection listener is added here and removed in unadvise, so selection events reach
        // the handler only between the two calls.
        super.advise(eventHandler, param, preview);
        JList listBox = (JList) ((JScrollPane) component).getViewport().getView();
        listBox.addListSelectionListener(this);
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#unadvise()
     */
    public void unadvise() {
        super.unadvise();
        JList listBox = (JList) ((JScrollPane) component).getViewport().getView();
        listBox.removeListSelectionListener(this);
    }
}
