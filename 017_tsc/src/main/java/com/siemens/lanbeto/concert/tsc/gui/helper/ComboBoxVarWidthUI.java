/*
 * Replaces the combo box popup with one that grows its width to fit the widest rendered item. When
 * there are more than 10 items, it shows a filter text field in the scroll pane's column header.
 * The popup drives a FilteredComboBoxModel: show resets the filter, typing in the field sets it,
 * and hide clears it again, so the combo box model must be a FilteredComboBoxModel. setVisible
 * also makes an enclosing JWindow focusable.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.JWindow;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

public class ComboBoxVarWidthUI extends BasicComboBoxUI {
	
	/**
	 * Supplies the client font used for the filter label and field.
	 */
	private final DialogContext context;
	
	public ComboBoxVarWidthUI(DialogContext context) {
		this.context = context;
	}
	
	@Override
	protected ComboPopup createPopup() {
		BasicComboPopup popup = new BasicComboPopup(comboBox) {

			/**
			 * Serial Version UID
			 */
			private static final long serialVersionUID = 1L;
			
			private JTextField filterTextField;
			
			private FilteredComboBoxModel getFilteredComboBoxModel() {
				JComboBox<?> combo = comboBox;
				// Throws ClassCastException if the combo box uses any other model type.
				return (FilteredComboBoxModel) combo.getModel();
			}
			
			@Override
			public void show() {
				// clear any "last active" filters
				FilteredComboBoxModel model = getFilteredComboBoxModel();
				// The filter is reset before the size is read, so the count below covers all
				// items, not just those matching a filter from a previous opening.
				model.setFilter("", true);
				
				// with more than 10 elements we add a filtering row
				if (model.getSize() > 10) {
					Font font = context.getClientConfig().getFont("Normal");
					Color backgroundColor = new Color(232, 232, 232);
					Color bottomBorderColor = new Color(232, 232, 232);
					JViewport viewport = new JViewport();
					// row panel
					JPanel panel = new JPanel();
					panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
					panel.setBackground(backgroundColor);
					panel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, bottomBorderColor));
					panel.add(Box.createRigidArea(new Dimension(2, 0)));
					// label
					String labelText = Util.getNlsText("tscclient.string.filter") + ":";
					JLabel label = new JLabel(labelText);
					label.setFont(font);
					panel.add(label);
					panel.add(Box.createRigidArea(new Dimension(6, 0)));
					// filter text field
					filterTextField = new JTextField("");
					filterTextField.setFont(font);
					filterTextField.setBorder(BorderFactory.createEmptyBorder());
					filterTextField.requestFocus();
					panel.add(filterTextField);
					// bind text field to filtered model
					filterTextField.getDocument().addDocumentListener(new DocumentListener() {
						@Override public void removeUpdate(DocumentEvent e) { onFilterChanged(); }
						@Override public void insertUpdate(DocumentEvent e) { onFilterChanged(); }
						@Override public void changedUpdate(DocumentEvent e) { onFilterChanged(); }
					});
					viewport.setView(panel);
					// A column header stays fixed above the list while it scrolls.
					scroller.setColumnHeader(viewport);
				} else {
					// we don't allow filtering on few elements
					scroller.setColumnHeader(null);
				}
				
				// Set the popup width so that it
				// is at least as wide as the combo box,
				// but grows if the contents don't fit
				int width = comboBox.getWidth();
				// The insets are subtracted, so the base width fits inside the popup border.
				Insets insets = getInsets();
				width -= (insets.right + insets.left);
				
				int height = getPopupHeightForRowCount(comboBox.getMaximumRowCount());
				// Scroll bar width is added only when the list's preferred height exceeds the
				// height for the maximum row count.
				int scrollBarWidth = 0;
				Dimension popupSize = list.getPreferredSize();
				if (popupSize.getHeight() > height) {
					JScrollBar verticalBar = new JScrollBar();
					scrollBarWidth = (int) verticalBar.getPreferredSize().getWidth();
				}
				
				int maxWidth = 0;
				int count = comboBox.getItemCount();
				for (int i = 0; i < count; i++) {
					Object comp = comboBox.getItemAt(i);
					// Each item is measured with the real renderer, unselected, at its own index.
					java.awt.Component c = comboBox.getRenderer().getListCellRendererComponent(listBox, comp, i, false, false);
					Dimension currentSize = c.getPreferredSize();
					maxWidth = Math.max(maxWidth, currentSize.width + scrollBarWidth);
				}
				// Width only grows, capped at 600: with 200 left after insets, a widest item of
				// 450 plus a 17-pixel scroll bar gives 467, while a widest item of 700 gives 600.
				if (maxWidth > width) {
					width = Math.min(maxWidth, 600);
				}
				
				// The bounds start just below the combo box, at y equal to its height.
				Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height, width, height);
				
				// Setting minimum, maximum and preferred sizes alike makes the layout use exactly
				// the computed size.
				scroller.setMinimumSize(popupBounds.getSize());
				scroller.setMaximumSize(popupBounds.getSize());
				scroller.setPreferredSize(popupBounds.getSize());
				list.invalidate();
				
				int selectedIndex = comboBox.getSelectedIndex();
				if (selectedIndex == -1) {
					list.clearSelection();
				} else {
					list.setSelectedIndex(selectedIndex);
				}
				list.ensureIndexIsVisible(list.getSelectedIndex());
				setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
				
				show(comboBox, popupBounds.x, popupBounds.y);
			}
			
			@Override
			public void hide() {
				super.hide();
				
				// remove any filter when popup is closing
				FilteredComboBoxModel model = getFilteredComboBoxModel();
				// The filter is cleared after the popup closes, so the combo box sees all items
				// again.
				model.setFilter("", false);
			}
			
			private void onFilterChanged() {
				FilteredComboBoxModel model = getFilteredComboBoxModel();
				model.setFilter(filterTextField.getText(), true);
			}
			
			@Override
			public void setVisible(final boolean visible) {
				super.setVisible(visible);
				
				// Walks up from the first child through its ancestors and stops at the first
				// JWindow; without one, nothing changes.
				for (Component parent = getComponent(0); parent != null; parent = parent.getParent()) {
					
					if (parent instanceof JWindow) {
						JWindow wnd = (JWindow) parent;
						if (!wnd.getFocusableWindowState()) {
							wnd.setFocusableWindowState(true);
							// The name is set only when this code changed the focus flag.
							wnd.setName("###focusableSwingPopup###");
						}
						return;
					}
				}
			}
		};
		
		// Makes assistive technology treat the popup as part of the combo box.
		popup.getAccessibleContext().setAccessibleParent(comboBox);
		return popup;
	}
	
}
