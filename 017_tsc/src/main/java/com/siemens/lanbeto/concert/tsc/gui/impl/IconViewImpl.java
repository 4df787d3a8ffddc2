/*
 * Shows a SelectionList as a grid of icon cells in a Swing JList inside a JScrollPane, and keeps
 * the list's selection in step with that data object. createView must run first, because every
 * other method casts the stored component to JScrollPane and takes the JList from its viewport.
 * loadDialogLayout sets up cell size, renderer, wrapping layout and mouse handling from the
 * IconView layout, and loadDialogData fills the list model from the selection items and restores
 * their selection. saveData writes the chosen indices and names back to the data as
 * comma-separated strings, and validateData checks them. advise attaches the selection listener
 * that drives submit-on-select, and unadvise removes it.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.ImageHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.SelectionListHelper;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.IconView;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.IconViewModeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionItem;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SelectionList;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortDirectionEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SortTypeEnum;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog component for an IconView layout; it also listens for selection changes on its own JList
 * once advised.
 */
public class IconViewImpl extends ComponentImpl implements ListSelectionListener {

    private static final Logger LOG
        = LoggerFactory.getLogger(IconViewImpl.class.getName());

    /**
     * One list entry: the item name written back by saveData, the shown text, the tooltip and an
     * optional icon; the constructor stores the text after passing it through StringUtil.unEscape.
     */
    private static class IconViewItem {
        private String name;
        private String text;
        private String tooltip;

        private Icon icon;

        public IconViewItem(String name, String text, String tooltip, Icon icon) {
            this.name = name;
            this.tooltip = tooltip;
            this.icon = icon;
            this.text = StringUtil.unEscape(text);
        }
        public String getTooltip() {
            return tooltip;
        }
        public String getName() {
            return name;
        }
        public String getText() {
            return text;
        }
        public Icon getIcon() {
            return icon;
        }
    }

    /**
     * Renders each IconViewItem by reusing one JLabel, plus one JPanel in large-icon mode, for
     * every cell, as Swing renderers do, so all visual state is set again on each call.
     */
    private static class IconViewItemRenderer implements ListCellRenderer {

        private JLabel label;
        private JPanel panel;
        private IconViewModeEnum viewMode;
        private boolean lineWrap;
        private int width;
        private int leftCellMargin;
        private int rightCellMargin;

        private static FontMetrics fontMetrics = null;

        // Metrics of the default label font, used for line wrapping
        static {
            JLabel fontLabel = new JLabel();
            Font font = fontLabel.getFont();
            fontMetrics = fontLabel.getFontMetrics(font);
        }

        /**
         * Width is the list's fixed cell width and the margins become empty borders; together they
         * give the room left for text.
         */
        public IconViewItemRenderer(IconViewModeEnum viewMode, boolean lineWrap, int width,
            int leftCellMargin, int rightCellMargin) {
            this.label = new JLabel();
            this.panel = new JPanel();
            this.viewMode = viewMode;
            this.lineWrap = lineWrap;
            this.width = width;
            this.leftCellMargin = leftCellMargin;
            this.rightCellMargin = rightCellMargin;
        }

        @Override
        public Component getListCellRendererComponent(
            JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            IconViewItem item = (IconViewItem) value;
            label.setEnabled(list.isEnabled());
            label.setFont(list.getFont());
            label.setOpaque(true);
            label.setToolTipText(item.getTooltip());
            label.setIcon(item.getIcon());
            // Selected cells take the list's selection colours so a reused label never keeps the
            // colours of the cell painted before it.
            if (isSelected) {
                label.setBackground(list.getSelectionBackground());
                label.setForeground(list.getSelectionForeground());
            } else {
                label.setBackground(list.getBackground());
                label.setForeground(list.getForeground());
            }

            // Large-icon mode places the text centered under the icon inside a padded panel; any
            // other mode returns the bare label with side margins and the label's own text
            // placement.
            if (viewMode.equals(IconViewModeEnum.LARGE_ICON)) {
                // The panel is shared by all cells, so it is emptied before the label is put back
                // in.
                panel.removeAll();
                panel.setBorder(BorderFactory.createEmptyBorder(0, leftCellMargin, 0, rightCellMargin));
                label.setHorizontalTextPosition(SwingConstants.CENTER);
                label.setVerticalTextPosition(SwingConstants.BOTTOM);
                label.setAlignmentX(Component.CENTER_ALIGNMENT);

                // Example: a cell width of 80 with margins of 5 and 5 leaves 70 pixels per text
                // line for wrapping.
                int maxLineWidth = width - leftCellMargin - rightCellMargin;
                String text = item.getText();
                if (lineWrap) {
                    text = Util.wrapTextHtml(fontMetrics, text, maxLineWidth, true);
                }
                label.setText(text);
                panel.add(label);
                // The panel shows around the label's padding, so it needs the same background as
                // the label or the margins would stay in the normal colour on selected cells.
                if (isSelected) {
                    panel.setBackground(list.getSelectionBackground());
                } else {
                    panel.setBackground(list.getBackground());
                }
                return panel;
            } else {
                label.setBorder(BorderFactory.createEmptyBorder(0, leftCellMargin, 0, rightCellMargin));
                label.setText(item.getText());
                return label;
            }

        }

    }

    /**
     * Registers under the component type name "IconViewImpl" with the given layout object and
     * path.
     */
    public IconViewImpl(DialogContext context, IconView iconView, String path) {
        super(context, "IconViewImpl", iconView, path);
    }

    @Override
    public void createView(Component parent) {
        LOG.debug("createView");
        JList list = new JList();
        JScrollPane scrollPane = new JScrollPane(list);
        list.setModel(new DefaultListModel());
        // The scroll pane, not the list, becomes the stored component; later methods reach the
        // list through its viewport.
        create(parent, scrollPane, true);
    }

    @Override
    public void loadDialogData(boolean isInitialUpdate, UserSettings usersettings) {
        LOG.debug("loadDialogData firstUpdate=" + isInitialUpdate);
        JList list = (JList)((JScrollPane)component).getViewport().getView();
        DefaultListModel listModel = (DefaultListModel) list.getModel();
        // The model is cleared on every load so a repeated load replaces the items instead of
        // appending to them.
        listModel.clear();
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            IconView iconViewLayout = (IconView) dialogLayout;
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            if (selectionListData.isSetTooltip()) {
                list.setToolTipText(selectionListData.getTooltip());
            }
            // Without an explicit attribute the list allows only one selected cell.
            boolean singleSelection = true;
            if (selectionListData.isSetSingleSelection()) {
                singleSelection = selectionListData.isSingleSelection();
            }
            if (singleSelection) {
                list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            } else {
                list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            }

            // Optionally sort SelectionList
            if (iconViewLayout.isSetSortSelectionList()) {
                // Sorting happens before the model is filled, so the list shows the items in the
                // sorted order and the restored selection is applied to that order.
                SortDirectionEnum sortDirection = iconViewLayout.getSortSelectionList();
                String sortAttribute= iconViewLayout.getSortAttributeName();
                SortTypeEnum sortType = iconViewLayout.getSortType();
                SelectionListHelper.sort(selectionListData , sortDirection, sortAttribute, sortType);
            }

            for (int i = 0; i < selectionListData.getSelectionItem().size(); i++) {
                SelectionItem item = selectionListData.getSelectionItem().get(i);
                // Missing attributes fall back to an empty name, empty text and no tooltip or
                // icon, so every item still gets a cell.
                String name = "";
                String text = "";
                String tooltip = null;
                Icon icon = null;
                if (item.isSetText()) {
                    text = item.getText();
                    text = StringUtil.unEscape(text);
                }
                if (item.isSetTooltip()) {
                    tooltip = item.getTooltip();
                }
                if (item.isSetName()) {
                    name = item.getName();
                }
                // Text doubles as the tooltip when none is given, e.g. text "Printer" with no
                // tooltip shows "Printer" on hover; empty text leaves the tooltip null.
                if (tooltip == null && text.length() > 0) {
                    tooltip = text;
                }
                if (item.isSetIcon()) {
                    String imageBase64encoded = item.getIcon();
                    // The icon attribute holds a base64-encoded image that ImageHandler turns into
                    // an Icon.
                    icon = ImageHandler.getImageIcon(getImplRoot(), imageBase64encoded);
                }
                listModel.addElement(new IconViewItem(name, text, tooltip, icon));
            }
            // Restores the selection stored in the data, as computed by SelectionListHelper.
            list.setSelectedIndices(SelectionListHelper.getSelectedIndices(selectionListData));
        }
        // getSelectedIndex returns -1 when nothing is selected, so the enabled state depends on
        // whether any cell is selected; this also runs when the data is missing and the list is
        // empty.
        setEnabledFromGui(list.getSelectedIndex() != -1);
    }

    /**
     * Fills a context menu from the comma-separated popupButtonsRef ids: each id that names a
     * ButtonImpl becomes a menu item with that button's text and enabled state, and any other id
     * is logged and skipped. Ids are used exactly as split, without trimming spaces.
     */
    private void createRefButtonsMenu(JPopupMenu popupMenu) {
        IconView iconView = (IconView) dialogLayout;
        Font font = context.getClientConfig().getFont("Normal");
        String[] buttonRefs = iconView.getPopupButtonsRef().split(",");
        for (int i = 0; i<buttonRefs.length; i++){
            ComponentImpl compImpl = getImplRoot().findComponent(buttonRefs[i]);
            if (compImpl != null) {
                if (compImpl instanceof com.siemens.lanbeto.concert.tsc.gui.impl.ButtonImpl) {
                    ButtonImpl button = (ButtonImpl)compImpl;
                    String text = button.getButton().getText();
                    JMenuItem buttonMenuItem = new JMenuItem(text);
                    buttonMenuItem.setFont(font);
                    // The menu is rebuilt for each popup, so the enabled state copied here is the
                    // button's state at the moment the menu opens.
                    buttonMenuItem.setEnabled(button.getButton().isEnabled());
                    buttonMenuItem.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent event) {
                            Object source = event.getSource();
                            // Clicking the menu item presses the real button, so the button's own
                            // listeners run the action.
                            button.getButton().doClick();
                        }
                    });
                    popupMenu.add(buttonMenuItem);
                } else {
                    LOG.error("createRefButtonsMenu invalid referenced class " + compImpl.getClass().getName()
                        + " popupButtonsRef= " + buttonRefs[i]);
                }
            } else {
                LOG.error("createRefButtonsMenu invalid popupButtonsRef" + buttonRefs[i]);
            }
        }
    }

    @Override
    public void loadDialogLayout(Hashtable<String, IdButtonGroup> listButtonGroups) {
        LOG.debug("loadDialogLayout " + listButtonGroups.size());
        final IconView iconViewLayout = (IconView) dialogLayout;
        JList list = (JList)((JScrollPane)component).getViewport().getView();

        // Defaults when the layout leaves them unset: small icons, cell width 80, no side spacing,
        // no line wrap.
        IconViewModeEnum viewMode = IconViewModeEnum.SMALL_ICON;
        if (iconViewLayout.isSetViewMode()) {
            viewMode = iconViewLayout.getViewMode();
        }

        int leftCellSpacing = 0;
        int rightCellSpacing = 0;

        int cellWidth = 80;
        if (iconViewLayout.isSetCellWidth()) {
            cellWidth = iconViewLayout.getCellWidth();
        }
        // The same cell width goes to the renderer, so wrapped text is measured against the real
        // cell width.
        list.setFixedCellWidth(cellWidth);
        if (iconViewLayout.isSetCellHeight()) {
            list.setFixedCellHeight(iconViewLayout.getCellHeight());
        }
        if (iconViewLayout.isSetLeftCellSpacing()) {
            leftCellSpacing = iconViewLayout.getLeftCellSpacing();
        }
        if (iconViewLayout.isSetRightCellSpacing()) {
            rightCellSpacing = iconViewLayout.getRightCellSpacing();
        }

        boolean lineWrap = false;
        if (iconViewLayout.isSetLineWrap()) {
            lineWrap = iconViewLayout.isLineWrap();
        }

        // HORIZONTAL_WRAP with a visible row count of 0 makes the list put as many cells in a row
        // as fit the viewport width and start new rows as needed.
        list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        list.setVisibleRowCount(0);
        Font font = context.getClientConfig().getFont("Normal");
        list.setFont(font);
        list.setCellRenderer(new IconViewItemRenderer(viewMode, lineWrap, cellWidth,
            leftCellSpacing, rightCellSpacing));

        list.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // On a double click both configured actions can run, first the default button
                // action and then the submit with its own action id.
                if (e.getClickCount() == 2) {
                    if (iconViewLayout.isSetDoubleClickDefault()
                        && iconViewLayout.isDoubleClickDefault()) {
                        // run default button action
                        doDefaultButtonAction();
                    }
                    if (iconViewLayout.isSetSubmitOnDoubleClick()
                        && iconViewLayout.isSubmitOnDoubleClick()) {
                        ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
                        String actionId = iconViewLayout.getSubmitOnDoubleClickActionId();

                        eventHandler.actionPerformed(eventParam, dialogLayout, IconViewImpl.this, id, actionType, actionId, null, null, false, false);
                    }
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Popup triggers come on mouse release on some platforms and on mouse press on
                // others, so both events are checked.
                if (e.isPopupTrigger()) {
                    doPopup(e);
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    doPopup(e);
                }
            }

            private void doPopup(MouseEvent e) {
                JPopupMenu popupMenu = new JPopupMenu();
                // Only the referenced buttons supply menu entries; an empty popupButtonsRef yields
                // an empty menu.
                if (iconViewLayout.isSetPopupButtonsRef()
                    && iconViewLayout.getPopupButtonsRef().length() > 0) {
                    createRefButtonsMenu(popupMenu);
                }
                // An empty menu is not shown, so a right click with no valid button references
                // does nothing.
                if (popupMenu.getComponentCount() > 0) {
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }

    @Override
    public void saveData() {
        LOG.debug("saveData");
        JList list = (JList)((JScrollPane)component).getViewport().getView();
        DefaultListModel listModel = (DefaultListModel) list.getModel();
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            StringBuffer selectedIndices = new StringBuffer();
            StringBuffer selectedNames = new StringBuffer();
            // Indices come back in ascending order and point into the model, whose items match the
            // loaded selection items one to one.
            int[] indices = list.getSelectedIndices();
            for (int i = 0; i<indices.length; i++) {
                IconViewItem item = (IconViewItem) listModel.getElementAt(indices[i]);
                // The separator is added before every entry except the first, e.g. cells 0 and 3
                // named "a" and "d" give "0,3" and "a,d"; no selection gives two empty strings.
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
            LOG.debug("saveData selectedIndices=" + selectedIndices + " selectedNames=" + selectedNames);
        }
    }

    @Override
    public ErrorItem validateData() {
        LOG.debug("validateData");
        JList list = (JList)((JScrollPane)component).getViewport().getView();
        // test selection: requiresSelection ?
        if (dialogdataRef != null && dialogdataRef instanceof SelectionList) {
            SelectionList selectionListData = (SelectionList) dialogdataRef;
            if (selectionListData.isSetRequiresSelection()) {
                if (selectionListData.isRequiresSelection()) {
                    int[] indices = list.getSelectedIndices();
                    if (indices.length > 0) {
                        return null;
                    }
                    return ErrorItem.createErrorNothingSelected(this, null);
                }
            }
        }
        return null;
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        // Intermediate events during a drag are skipped so the submit and the enabled update run
        // once per finished selection change.
        if (event.getValueIsAdjusting()) {
            return;
        }
        JList listBox =  (JList)((JScrollPane)component).getViewport().getView();
        // The submit uses the layout's submitOnSelect action id and the same call form as the
        // double-click submit.
        if (isSubmitOnSelect()) {
            ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
            String actionId = dialogLayout.getSubmitOnSelectActionId();
            eventHandler.actionPerformed(eventParam, dialogLayout, IconViewImpl.this, id, actionType, actionId, null, null, false, false);
        }
        updateEnabledFromGUI(listBox.getSelectedIndex() != -1);
    }

    @Override
    public void advise(ViewEventIF eventHandler, Object eventParam, boolean isTreeView) {
        // The listener is added here and removed in unadvise, so selection events reach this
        // component only while it is advised.
        super.advise(eventHandler, eventParam, isTreeView);
        JList listBox =  (JList)((JScrollPane)component).getViewport().getView();
        listBox.addListSelectionListener(this);
    }

    @Override
    public void unadvise() {
        super.unadvise();
        JList listBox =  (JList)((JScrollPane)component).getViewport().getView();
        listBox.removeListSelectionListener(this);
    }
}
