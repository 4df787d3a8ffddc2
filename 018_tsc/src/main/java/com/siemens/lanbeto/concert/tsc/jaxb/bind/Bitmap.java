package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}componentType">
 *       &lt;attribute name="image" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="invisible" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="animatedGif" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="scroll" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="scale" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bitmap")
public class Bitmap extends ComponentType {

	/**
	 * Image reference kept as plain text; no unset method, so setImage(null) returns it to unset.
	 */
	@XmlAttribute(name = "image")
	protected String image;
	/**
	 * The Boolean attributes are boxed so an absent attribute (null) stays distinct from false;
	 * each has an unset method.
	 */
	@XmlAttribute(name = "invisible")
	protected Boolean invisible;
	@XmlAttribute(name = "animatedGif")
	protected Boolean animatedGif;
	@XmlAttribute(name = "scroll")
	protected Boolean scroll;
	@XmlAttribute(name = "scale")
	protected Boolean scale;

	/**
	 * Gets the value of the image property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImage() {
		return image;
	}

	/**
	 * Sets the value of the image property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImage(String value) {
		this.image = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if image has been set.
	 * 
	 */
	public boolean isSetImage() {
		return (this.image != null);
	}

	/**
	 * Gets the value of the invisible property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isInvisible() {
		// Unboxes invisible; throws NullPointerException while unset, so check isSetInvisible
		// first.
		return invisible;
	}

	/**
	 * Sets the value of the invisible property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setInvisible(boolean value) {
		// Any call stores a boxed value, so isSetInvisible stays true until unsetInvisible.
		this.invisible = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if invisible has been set.
	 * 
	 */
	public boolean isSetInvisible() {
		return (this.invisible != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetInvisible() {
		this.invisible = null;
	}

	/**
	 * Gets the value of the animatedGif property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isAnimatedGif() {
		// Same precondition for animatedGif: call only when isSetAnimatedGif is true.
		return animatedGif;
	}

	/**
	 * Sets the value of the animatedGif property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setAnimatedGif(boolean value) {
		this.animatedGif = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if animatedGif has been set.
	 * 
	 */
	public boolean isSetAnimatedGif() {
		return (this.animatedGif != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetAnimatedGif() {
		this.animatedGif = null;
	}

	/**
	 * Gets the value of the scroll property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isScroll() {
		// Requires scroll to be set; a null field fails on unboxing.
		return scroll;
	}

	/**
	 * Sets the value of the scroll property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setScroll(boolean value) {
		this.scroll = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if scroll has been set.
	 * 
	 */
	public boolean isSetScroll() {
		return (this.scroll != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetScroll() {
		this.scroll = null;
	}

	/**
	 * Gets the value of the scale property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isScale() {
		// Requires scale to be set; otherwise unboxing throws NullPointerException.
		return scale;
	}

	/**
	 * Sets the value of the scale property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setScale(boolean value) {
		this.scale = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if scale has been set.
	 * 
	 */
	public boolean isSetScale() {
		return (this.scale != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetScale() {
		this.scale = null;
	}

}
