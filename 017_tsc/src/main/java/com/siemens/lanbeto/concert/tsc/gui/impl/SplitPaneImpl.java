/*
 * Wraps a Swing split pane as a dialog container whose orientation is fixed at creation and whose
 * children are created right after the pane. loadDialogLayout applies the divider size and a
 * divider location, which comes from the user's saved settings when a save key exists and
 * otherwise from the layout. It also applies the resize weight and makes the border and divider
 * transparent. saveSettings stores the current divider location under the same key before
 * delegating to the superclass. Both loading and saving are skipped in design mode, and no dialog
 * data is forwarded to the pane.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettingsUtil;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DividerResizeWeightEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SplitPane;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SplitPaneImpl extends ComponentImpl
{
	private final static Logger LOG = LoggerFactory.getLogger(SplitPaneImpl.class.getName());

	public SplitPaneImpl(DialogContext context, SplitPane layoutSplitPane, String parentId)
	{
		super(context, "SplitPaneImpl", layoutSplitPane, parentId);
	}

	@Override
	public void createView(Component parent)
	{
		LOG.debug("createView");

		SplitPane data = (SplitPane) dialogLayout;
		
		// The split is horizontal unless the vertical flag is both present and true.
		if (data.isSetVerticalOrientation() == false || !data.isVerticalOrientation()) {
			JSplitPane rc = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);		
			create(parent, rc, false);
		} else {
			JSplitPane rc = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			create(parent, rc, false);
		}
		
		createChildren();
	}

	@Override
	public void loadDialogData(boolean update, UserSettings userSettings) {
			// not needed to forward data for Split Panes
	}	

	@Override
	public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups)
	{
		
		LOG.debug("loadDialogLayout " + buttonGroups.size());
		
		SplitPane data = (SplitPane) dialogLayout;
		JSplitPane pane = (JSplitPane) component;

		// Continuous layout repaints the children while the divider is being dragged, not only
		// when it is released.
		pane.setContinuousLayout(true);
		
		// adjust the divider size
		if (data.isSetDividerSize()) {
			int size = data.getDividerSize();
			pane.setDividerSize(size);
		}

		// get a saved location from UserSettings
		Integer saveLocation = null;
		// A saved location is read only for a non-empty save key outside design mode.
		if (data.isSetDividerLocationSaveKey() && data.getDividerLocationSaveKey().length() > 0 && !context.isDesignMode()) {
			String key = data.getDividerLocationSaveKey();
			XmlBindBase loadSaveObj = new XmlBindBase("Element");
			if (UserSettingsUtil.loadUserSettings(context,  UserSettingsUtil.Type.SPLIT_PANE, key, loadSaveObj)) {
				try {
					// Unparsable saved text is logged and left null, so the layout's own location
					// is used instead. For example, the text "abc" fails here and the configured
					// dividerLocation applies if one is set.
					saveLocation = new Integer(loadSaveObj.getText());
				} catch (Exception ex) {
					LOG.error("loadDialogLayout can't parse user setting key=" + key + " text=" + loadSaveObj.getText(), ex);
				}					
			}
		}
		
		// set the divider location
		if (saveLocation == null && data.isSetDividerLocation()) {
			saveLocation = new Integer(data.getDividerLocation());
		}
		if (saveLocation != null) {
			pane.setDividerLocation(saveLocation.intValue());
		}

		// for now assume defaults
		double dividerResizeWeightValue = 1.0;
		if (data.isSetDividerResizeWeight()) {
			DividerResizeWeightEnum dividerResizeWeight = data.getDividerResizeWeight();
			if (dividerResizeWeight == DividerResizeWeightEnum.LEFT_TOP) {
				dividerResizeWeightValue = 1.0;
			} else if (dividerResizeWeight == DividerResizeWeightEnum.RIGHT_BOTTOM) {
				dividerResizeWeightValue = 0.0;
			}
		}
		pane.setResizeWeight(dividerResizeWeightValue);
		
		pane.setBorder(BorderFactory.createEmptyBorder());
		SplitPaneUI ui = pane.getUI();
		// Only the basic UI exposes a divider that can be recoloured; the fully transparent colour
		// lets the parent show through, and other UIs keep their own divider look.
		if (ui instanceof BasicSplitPaneUI) {
		    BasicSplitPaneUI bsp = (BasicSplitPaneUI)ui;
		    pane.setOpaque(false);
		    bsp.getDivider().setBackground(new Color(0,0,0,0));
		}
	}

	@Override
	public void saveSettings(UserSettings userSettings) {
		// split panes save their divider location directly
		
		SplitPane data = (SplitPane) dialogLayout;
		JSplitPane pane = (JSplitPane) component;

		// The conditions match those used for loading, so a location is written only where it will
		// later be read.
		if (data.isSetDividerLocationSaveKey() && data.getDividerLocationSaveKey().length() > 0 && !context.isDesignMode()) {
			// save the current divider location
			int location = pane.getDividerLocation();
			
			String key = data.getDividerLocationSaveKey();
			XmlBindBase loadSaveObj = new XmlBindBase("Element");
			// The location is stored as decimal text, matching the integer parse in
			// loadDialogLayout.
			loadSaveObj.setText(String.valueOf(location));
			
			UserSettingsUtil.saveUserSettings(context,  UserSettingsUtil.Type.SPLIT_PANE, key, loadSaveObj);
		}
		
		super.saveSettings(userSettings);
	}
	
}
