/*
 * Hosts a dialog help panel as a custom component. createComponent converts the dialog data XML
 * into a DialogHelp, then builds a panel class by name through reflection, passing itself as the
 * DialogHelpIF callback; any failure falls back to a localized no-help panel. The showDialog,
 * showHelp and globalSearch callbacks each clear the shared data, store their arguments and submit
 * a named action to the container, and saveData returns that data as XML. createComponent must run
 * before any callback, because each callback uses the stored container. getParams separately
 * builds start parameters for a help subsystem popup.
 */
package com.siemens.lanbeto.concert.tsc.gui.help;

import com.siemens.lanbeto.concert.framework.dialoghelp.DialogHelpIF;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogHelp;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HelpViewerCustomComponent implements CustomComponentIF, DialogHelpIF {
	
	private static final Logger LOG = LoggerFactory.getLogger(HelpViewerCustomComponent.class.getName());
	
	/**
	 * Set only by createComponent; the error panel and every callback dereference it.
	 */
	private CustomComponentIF.ContainerIF container = null;
	//XmlBindBase to store data
	private XmlBindBase data = new XmlBindBase("Data");
	
	@Override
	public JComponent createComponent(CustomComponentIF.ContainerIF container, Element dialogLayout, Element dialogData, boolean designMode) {
		
		// Stored first, because createErrorPanel on the failure paths below already reads the
		// container's customer ids.
		this.container = container;
		
		
		//Convert behavioral section xml element to DialogHelp
		Object xmlObject = JaxbConverter.getInstance().dom4jToObject(dialogData);
		// The instanceof test also rejects a null conversion result, so anything that is not a
		// DialogHelp yields the error panel.
		if (!(xmlObject instanceof DialogHelp)) {
			LOG.error("createComponent xmlObject is not a DialogHelp");
			return createErrorPanel();
		}
		DialogHelp dialogHelp = (DialogHelp) xmlObject;
		
		// The user1 and user2 fields of the help data are passed on as the layout reference and
		// the initial search text.
		String layoutRef = dialogHelp.getUser1();
		String searchText = dialogHelp.getUser2();
		JPanel helpViewerPanel = createHelpViewerPanel(dialogHelp, layoutRef, searchText);
		if (helpViewerPanel == null) {
			return createErrorPanel();
		}
		return helpViewerPanel;
	}
	
	private JPanel createErrorPanel() {
		JBackgroundPanel panel = new JBackgroundPanel();
		panel.setGradientFill("unicolored", container.getCustomerIds());
		panel.add(new JLabel(Util.getNlsText("tscclient.string.noHelp")));
		return panel;
	}
	
	private JPanel createHelpViewerPanel(DialogHelp dialogHelp, String layoutRef, String searchText) {
			
		try {
			//The help panel class is loaded by reflection
			Class<?> clazz = Class.forName("com.siemens.lanbeto.concert.tscutilities.dialoghelp.DialogHelpPanel");
			// The panel class must declare a public constructor taking exactly (DialogHelp,
			// String, DialogHelpIF, String) in this order; this component goes in the third slot,
			// so the panel can reach the callbacks below.
			Constructor<?> ctor = clazz.getConstructor(DialogHelp.class, String.class, DialogHelpIF.class, String.class);
			return (JPanel) ctor.newInstance(dialogHelp, layoutRef, this, searchText);
		} catch (SecurityException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		} catch (IllegalArgumentException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		} catch (ClassNotFoundException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		} catch (NoSuchMethodException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		} catch (InstantiationException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		} catch (IllegalAccessException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		} catch (InvocationTargetException ex) {
			LOG.error("createHelpViewerPanel exception", ex);
		}
		// Each reflective failure is only logged, and null tells createComponent to show the error
		// panel instead.
		return null;
	}
	
	@Override
	public void startup() {
		// Nothing to do
	}

	@Override
	public void refresh(Element dialogData) {
		// Nothing to do
	}
	
	@Override
	public void enable(boolean enabled) {
		// Nothing to do
	}
	
	@Override
	public void setFocus(Object hint) {
		// Nothing to do
	}

	@Override
	public ErrorItem validateData() {
		return null;
	}

	@Override
	public Element saveData() {
		// Holds only the keys stored by the most recent callback, because each callback clears the
		// data before writing.
		return data.getDomElement();
	}
	
	@Override
	public void shutdown() {
		// Nothing to do
	}
	
	public void showDialog(String topicRef) {
		LOG.debug("showDialog " + topicRef);
		//Start new help viewer
		data.clear();
		// Clearing first means saveData never mixes keys from an earlier action, such as a
		// leftover searchText, into this request.
		data.setValueString("topicRef", topicRef);
		container.submit("showDialog");
	}
	
	public void showHelp(String filename, String operationId, String sequenceId) {
		LOG.debug("showHelp filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);
		//Save data so that the correct dialog gets active
		data.clear();
		data.setValueString("filename", filename);
		data.setValueString("operationId", operationId);
		data.setValueString("sequenceId", sequenceId);
		container.submit("showHelp");
	}
	
	public void globalSearch(String searchText) {
		LOG.debug("globalSearch " + searchText);
		data.clear();
		data.setValueString("searchText", searchText);
		container.submit("globalSearch");
	}
	
	public static Params getParams(String filename, String operationId, String sequenceId, String layoutRef) {
		
		Params params = new Params();
		params.setCommand("start");
		params.setProtocol("rmi");
		params.setHost("%guiServerHost%");
		params.setPort("%guiServerRmiPort%");
		params.setUserId("%concertUser%");
		params.setCustomerIds("%System.CustomerIds%");
		params.setPermissions("Basic_Visualize");
		params.setSubsystemId("TSCHelp");
		params.setSubsystemName("TSCHelp");
		params.setOperationId("HelpOp");
		params.setOperationName("HelpOp");
		params.setSequenceId("HelpSeq");
		// Runs after the fixed values are set and before the caller's values are added below.
		params.replaceTocaVariables();
		
		params.addParam("filename", filename);
		params.addParam("operationId", operationId);
		params.addParam("sequenceId", sequenceId);
		// A null layout reference adds no parameter at all.
		if (layoutRef != null) {
			params.addParam("layoutRef", layoutRef);
		}
		
		//The popup name is built from filename, operation and sequence
		String popup = filename + "." + operationId + "." + sequenceId;
		// Example: filename a.xml, operation Op1 and sequence Seq2 give the popup a.xml.Op1.Seq2;
		// a null part appears as the text null.
		params.setPopup(popup);
		
		return params;
	}
	
}
