package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a tabbed pane or an expander pane used to group different panels.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "tabbedPane")
public class TabbedPane extends ComponentType {

	// Only panel and embeddedDialog children are bound here. The element name picks the subclass,
	// and list order follows the document.
	@XmlElements({ @XmlElement(name = "panel", type = Panel.class), @XmlElement(name = "embeddedDialog", type = EmbeddedDialog.class) })
	protected List<ComponentType> content;

	@XmlAttribute(name = "tabbedPaneType")
	protected TabbedPaneTypeEnum tabbedPaneType;

	@XmlAttribute(name = "tabbedConfSaveKey")
	protected String tabbedConfSaveKey;


	/**
	 * <inputRepository> The 'content' element contains the sub components of the container. This element is mandatory.
	 */
	public List<ComponentType> getContent() {
		// This never returns null. There is no setter, so child components are added through the
		// returned live list.
		if (content == null) {
			content = new ArrayList<ComponentType>();
		}
		return this.content;
	}

	/**
	 * Returns true if content is set.
	 */
	public boolean isSetContent() {
		// True only for a non-empty list, so an empty list reads as unset.
		return ((this.content != null) && (!this.content.isEmpty()));
	}

	/**
	 * Unsets the value of the content property.
	 */
	public void unsetContent() {
		// A list held from an earlier getContent() call is no longer attached to this pane after
		// this.
		this.content = null;
	}

	/**
	 * Defines the tabbed pane type which will be used for this tab.
	 */
	public TabbedPaneTypeEnum getTabbedPaneType() {
		return tabbedPaneType;
	}

	/**
	 * Sets the value of the tabbedPaneType property.
	 * 
	 */
	public void setTabbedPaneType(TabbedPaneTypeEnum value) {
		// There is no unset method for this attribute. Passing null clears it, and a null
		// attribute is left out when written.
		this.tabbedPaneType = value;
	}

	/**
	 * Returns true if tabbedPaneType is set.
	 */
	public boolean isSetTabbedPaneType() {
		return (this.tabbedPaneType != null);
	}

	/**
	 * If this exists, the tab configuration of the tabbed pane will be saved with the given key.
	 */
	public String getTabbedConfSaveKey() {
		return tabbedConfSaveKey;
	}

	/**
	 * Sets the value of the tabbedConfSaveKey property.
	 * 
	 */
	public void setTabbedConfSaveKey(String value) {
		// Passing null clears the key, just as unsetting would for other attributes.
		this.tabbedConfSaveKey = value;
	}

	/**
	 * Returns true if tabbedConfSaveKey is set.
	 */
	public boolean isSetTabbedConfSaveKey() {
		return (this.tabbedConfSaveKey != null);
	}

}
