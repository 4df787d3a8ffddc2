/*
 * Hosts a component class named in the layout, loads it by reflection, and acts as its container.
 * Outside design mode, createView creates the instance and passes it the layout and data as DOM
 * elements. If that fails, returns null, or yields an object of the wrong type, a grey "Custom
 * Component" label is shown and customComponent stays null, so the delegating methods skip their
 * work. Data loading, startup, shutdown, saving and validation are forwarded with exceptions
 * logged rather than rethrown. Through the container methods the hosted component can queue
 * submit, print and hardcopy actions on the Swing event thread and read user, customer, permission
 * and operation details from the dialog context.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CustomComponent;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CustomInput;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Constructor;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomComponentImpl extends ComponentImpl implements CustomComponentIF.ContainerIF {

	private static final Logger LOG = LoggerFactory.getLogger(CustomComponentImpl.class.getName());
	/**
	 * Holds the hosted component; null in design mode or when creation failed, and every
	 * delegating method checks for that.
	 */
	private CustomComponentIF customComponent = null;

	public CustomComponentImpl(DialogContext context, CustomComponent dialogLayout, String id) {
		super(context, "CustomComponentImpl", dialogLayout, id);
	}
	
	@Override
	public void createView(Component parent) {
		LOG.debug("createView");
		if (context.isDesignMode() == false) {
			try {
				CustomComponent layoutData = (CustomComponent)dialogLayout;
				CustomInput dialogData = (CustomInput)dialogdataRef;
				String className = layoutData.getClazz();
				Class<?> clazz = Class.forName(className);
				// A null parameter-type array means no parameters, so the named class needs a
				// public no-argument constructor; otherwise the exception is caught below.
				Constructor<?> constr = clazz.getConstructor((Class<?>[])null);
				Object object = constr.newInstance((Object[])null);
				if (object instanceof CustomComponentIF) {
					customComponent = (CustomComponentIF)object;
					// The JAXB layout object is turned into an XML string and re-parsed so the
					// hosted component receives a DOM element instead of the bound type.
					XmlBindBase layoutEl = new XmlBindBase();
					String layoutXml = JaxbConverter.getInstance().objectToString(layoutData, false);
					layoutEl.fromString(layoutXml);
					
					XmlBindBase dataEl = new XmlBindBase();
					// When there is no data, dataEl is left unparsed before its element is handed
					// over.
					if (dialogData != null && dialogData.isSetData())
						dataEl.fromString(dialogData.getData());
					// The enclosing check has already found design mode off when this call is
					// made.
					JComponent comp = customComponent.createComponent(this, layoutEl.getDomElement(), dataEl.getDomElement(), context.isDesignMode());
					if (comp != null)
						create(parent, comp, false);
					else {
						LOG.error("createView createComponent returned null");
						customComponent = null;
					}
				}
				else {
					LOG.error("createView object doesn't implement CustomComponentIF");
				}
			} catch (Throwable ex) {
	    		LOG.error("createView can't create instance of Custom Component", ex);
	    		customComponent = null;
			}
		}
		// Shown as a placeholder in design mode and after any creation failure.
		if (customComponent == null) {
	        JLabel label = new JLabel("Custom Component");
	        label.setBackground(Color.lightGray);
	        create(parent, label, true);
		}
	}

	@Override
	public void loadDialogLayout(Hashtable<String,IdButtonGroup> buttonGroups) {
		LOG.debug("loadDialogLayout "+buttonGroups.size());
	}

	@Override
	public void loadDialogData(boolean refresh, UserSettings userSettings) {
		LOG.debug("loadDialogData firstUpdate=" + refresh);
		// Data is re-parsed and pushed into the hosted component only when refresh is false.
		if (refresh == false) {
			CustomInput dialogData = (CustomInput)dialogdataRef;
			XmlBindBase dataEl = new XmlBindBase();
			if (dialogData != null && dialogData.isSetData())
				dataEl.fromString(dialogData.getData());
			try {
				if (customComponent != null)
					customComponent.refresh(dataEl.getDomElement());
			} catch (Exception ex) {
				LOG.error("loadDialogData unknown exception", ex);
			}
		}
	}
	
	@Override
	public void startup() {
		if (customComponent != null) {
			try {
				customComponent.startup();
			} catch (Exception ex) {
				LOG.error("startup unknown exception", ex);
			}
		}
		// The hosted component starts before the base startup runs; shutdown below also calls the
		// hosted component first.
		super.startup();
	}

	@Override
	public void shutdown() {
		if (customComponent != null) {
			try {
				customComponent.shutdown();
			} catch (Exception ex) {
				LOG.error("shutdown unknown exception", ex);
			}
		}
		super.shutdown();
	}

	@Override
	public void saveData() {
		LOG.debug("saveData");
		if (customComponent != null && dialogdataRef != null) {
			try {
				// The component's returned element is wrapped and stored as an XML string. setData
				// is the last step, so an exception leaves the dialog data unchanged.
				XmlBindBase dataEl = new XmlBindBase(customComponent.saveData());
				CustomInput dialogData = (CustomInput)dialogdataRef;
				dialogData.setData(dataEl.toString());
			} catch (Exception ex) {
				LOG.error("saveData unknown exception", ex);
			}
		}
	}

	@Override
	public ErrorItem validateData() {
		LOG.debug("validateData");
		if (customComponent != null) {
			try {
				ErrorItem error = customComponent.validateData();
				// The error is tied to this host so the dialog can point at the custom component.
				if (error != null)
					error.setComponent(this);
				return error;
			} catch (Exception ex) {
				LOG.error("validateData unknown exception", ex);
			}
		}
		return null;
	}

	@Override
	public void setFocus(Object target) {
		if (customComponent != null) {
			customComponent.setFocus(target);
		}
	}
	
	// start interface CustomComponentIF.ContainerIF
	
	@Override
	public void submit(final String actionId) {
		// invokeLater defers the action to the event dispatch thread, after the current event
		// finishes, whichever thread the hosted component calls from.
		SwingUtilities.invokeLater(new Runnable() {
			@SuppressWarnings("synthetic-access")
			@Override
			public void run() {
		        ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;
		        eventHandler.actionPerformed(eventParam, dialogLayout, CustomComponentImpl.this, id, actionType, actionId, null, null, false, false);
			}
		});
	}

	@Override
	public void print() {
		SwingUtilities.invokeLater(new Runnable() {
			@SuppressWarnings("synthetic-access")
			@Override
			public void run() {
		        ActionTypeEnum actionType = ActionTypeEnum.PRINT;
		        eventHandler.actionPerformed(eventParam, dialogLayout, CustomComponentImpl.this, id, actionType, null, null, null, false, false);
			}
		});
	}
	
	@Override
	public void printHardcopy() {
		SwingUtilities.invokeLater(new Runnable() {
			@SuppressWarnings("synthetic-access")
			@Override
			public void run() {
		        ActionTypeEnum actionType = ActionTypeEnum.HARDCOPY;
		        eventHandler.actionPerformed(eventParam, dialogLayout, CustomComponentImpl.this, id, actionType, null, null, null, false, false);
			}
		});
	}
	
	@Override
	public String getUserId() {
		return context.getUserId();
	}

	@Override
	public String getCustomerIds() {
		return context.getCustomerIds();
	}

	@Override
	public String getPermissions() {
		return context.getPermissions();
	}

	@Override
	public String getOperationObjectId() {
		return context.getOperationObjectId();
	}
	
	@Override
	public OperationDialogIF getOperationDialog() {
		// The operation dialog is taken from the implementation root rather than from the dialog
		// context.
		return getImplRoot().getOperationDialog();
	}

	// end interface CustomComponentIF.ContainerIF			
}
