package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element for SCT user interface description
 * 
 * 
 * Java class for TrafficSubControlDescription complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * 
 * 
 * 
 *   &lt;complexType name="TrafficSubControlDescription">
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="dialogDataSequence" maxOccurs="unbounded"/>
 *         &lt;/sequence>
 *         &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="nlsPropertiesFileBase" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="subsystemId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="textNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="package" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="template" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="outputDir" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="classPrefix" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="nlsFile" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="uniqueHelpIds" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * 
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dialogDataSequence" })
@XmlRootElement(name = "trafficSubControlDescription")
public class TrafficSubControlDescription {

	// Required by the schema with at least one entry. The field stays null until the unmarshaller
	// fills it or getDialogDataSequence creates it, so read it through the getter.
	@XmlElement(required = true)
	protected List<DialogDataSequence> dialogDataSequence;
	// These string attributes are optional, and null means absent. None of them has an unset
	// method, so pass null to a setter to clear it.
	@XmlAttribute(name = "description")
	protected String description;
	@XmlAttribute(name = "nlsPropertiesFileBase")
	protected String nlsPropertiesFileBase;
	@XmlAttribute(name = "subsystemId")
	protected String subsystemId;
	@XmlAttribute(name = "text")
	protected String text;
	@XmlAttribute(name = "textNlsId")
	protected String textNlsId;
	// The leading underscore is there because package is a Java keyword. The XML attribute name is
	// still "package".
	@XmlAttribute(name = "package")
	protected String _package;
	@XmlAttribute(name = "template")
	protected String template;
	@XmlAttribute(name = "outputDir")
	protected String outputDir;
	@XmlAttribute(name = "classPrefix")
	protected String classPrefix;
	@XmlAttribute(name = "nlsFile")
	protected String nlsFile;
	@XmlAttribute(name = "uniqueHelpIds")
	protected String uniqueHelpIds;
	// Integer wrapper, so an absent attribute stays null. getVersion unboxes it.
	@XmlAttribute(name = "version")
	protected Integer version;

	/**
	 * Gets the value of the dialogDataSequence property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dialogDataSequence property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDialogDataSequence().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DialogDataSequence }
	 * 
	 * 
	 */
	public List<DialogDataSequence> getDialogDataSequence() {
		// Creates the list on first access, so callers never get null. The list is live: adding to
		// it changes what gets marshalled.
		if (dialogDataSequence == null) {
			dialogDataSequence = new ArrayList<DialogDataSequence>();
		}
		return this.dialogDataSequence;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the nlsPropertiesFileBase property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNlsPropertiesFileBase() {
		return nlsPropertiesFileBase;
	}

	/**
	 * Sets the value of the nlsPropertiesFileBase property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNlsPropertiesFileBase(String value) {
		this.nlsPropertiesFileBase = value;
	}

	/**
	 * Gets the value of the subsystemId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSubsystemId() {
		return subsystemId;
	}

	/**
	 * Sets the value of the subsystemId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSubsystemId(String value) {
		this.subsystemId = value;
	}

	/**
	 * Gets the value of the text property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the value of the text property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setText(String value) {
		this.text = value;
	}

	/**
	 * Gets the value of the textNlsId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTextNlsId() {
		return textNlsId;
	}

	/**
	 * Sets the value of the textNlsId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTextNlsId(String value) {
		this.textNlsId = value;
	}

	/**
	 * Gets the value of the package property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPackage() {
		return _package;
	}

	/**
	 * Sets the value of the package property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPackage(String value) {
		this._package = value;
	}

	/**
	 * Gets the value of the template property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTemplate() {
		return template;
	}

	/**
	 * Sets the value of the template property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTemplate(String value) {
		this.template = value;
	}

	/**
	 * Gets the value of the outputDir property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOutputDir() {
		return outputDir;
	}

	/**
	 * Sets the value of the outputDir property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOutputDir(String value) {
		this.outputDir = value;
	}

	/**
	 * Gets the value of the classPrefix property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getClassPrefix() {
		return classPrefix;
	}

	/**
	 * Sets the value of the classPrefix property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setClassPrefix(String value) {
		this.classPrefix = value;
	}

	/**
	 * Gets the value of the nlsFile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNlsFile() {
		return nlsFile;
	}

	/**
	 * Sets the value of the nlsFile property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNlsFile(String value) {
		this.nlsFile = value;
	}

	/**
	 * Gets the value of the uniqueHelpIds property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUniqueHelpIds() {
		return uniqueHelpIds;
	}

	/**
	 * Sets the value of the uniqueHelpIds property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUniqueHelpIds(String value) {
		this.uniqueHelpIds = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 */
	public int getVersion() {
		// Throws NullPointerException when the version attribute was absent or after unsetVersion.
		// Check isSetVersion first.
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 */
	public void setVersion(int value) {
		// Boxes the value, so isSetVersion is true after this call even for 0.
		this.version = value;
	}

	/**
	 * Gets a value indicating whether the dialogDataSequence property is set.
	 * 
	 */
	public boolean isSetDialogDataSequence() {
		// An empty list counts as not set. Calling getDialogDataSequence alone creates an empty
		// list and does not make this return true.
		return ((this.dialogDataSequence != null) && (!this.dialogDataSequence
				.isEmpty()));
	}

	/**
	 * Unsets the dialogDataSequence property.
	 * 
	 */
	public void unsetDialogDataSequence() {
		// Drops the list. A reference obtained earlier from the getter is no longer attached, and
		// the next getter call creates a new empty list.
		this.dialogDataSequence = null;
	}

	/**
	 * Gets a value indicating whether the description property is set.
	 * 
	 */
	public boolean isSetDescription() {
		return (this.description != null);
	}

	/**
	 * Gets a value indicating whether the nlsPropertiesFileBase property is
	 * set.
	 * 
	 */
	public boolean isSetNlsPropertiesFileBase() {
		return (this.nlsPropertiesFileBase != null);
	}

	/**
	 * Gets a value indicating whether the subsystemId property is set.
	 * 
	 */
	public boolean isSetSubsystemId() {
		return (this.subsystemId != null);
	}

	/**
	 * Gets a value indicating whether the text property is set.
	 * 
	 */
	public boolean isSetText() {
		return (this.text != null);
	}

	/**
	 * Gets a value indicating whether the textNlsId property is set.
	 * 
	 */
	public boolean isSetTextNlsId() {
		return (this.textNlsId != null);
	}

	/**
	 * Gets a value indicating whether the package property is set.
	 * 
	 */
	public boolean isSetPackage() {
		return (this._package != null);
	}

	/**
	 * Gets a value indicating whether the template property is set.
	 * 
	 */
	public boolean isSetTemplate() {
		return (this.template != null);
	}

	/**
	 * Gets a value indicating whether the outputDir property is set.
	 * 
	 */
	public boolean isSetOutputDir() {
		return (this.outputDir != null);
	}

	/**
	 * Gets a value indicating whether the classPrefix property is set.
	 * 
	 */
	public boolean isSetClassPrefix() {
		return (this.classPrefix != null);
	}

	/**
	 * Gets a value indicating whether the nlsFile property is set.
	 * 
	 */
	public boolean isSetNlsFile() {
		return (this.nlsFile != null);
	}

	/**
	 * Gets a value indicating whether the uniqueHelpIds property is set.
	 * 
	 */
	public boolean isSetUniqueHelpIds() {
		return (this.uniqueHelpIds != null);
	}

	/**
	 * Gets a value indicating whether the version property is set.
	 * 
	 */
	public boolean isSetVersion() {
		return (this.version != null);
	}

	/**
	 * Unsets the version property.
	 * 
	 */
	public void unsetVersion() {
		this.version = null;
	}

}
