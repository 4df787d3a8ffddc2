/*
 * Wraps a dom4j element tagged "slider" and exposes each slider setting as an XML attribute, with
 * set, get, has and delete accessors that pass one of the name constants at the bottom to
 * inherited attribute helpers. All accessors read and write the inherited element field, so a
 * wrapper built from an existing element edits that element in place. Static helpers test and
 * parse raw XML for the slider tag. Export produces a separate copy, and import hands another
 * slider to the inherited import logic.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLSlider extends XMLComponentType {
   
   /**
    * Builds a new element named by TAGNAME, so a wrapper made this way starts with no attributes
    * or children and belongs to no document.
    */
   public XMLSlider() {
      super();
      element = DocumentFactory.getInstance().createElement(TAGNAME);
   }
   
   public XMLSlider(XmlBindBase bindElement) {
      super(bindElement);
   }

   public XMLSlider(Element elem) {
      super(elem);
   }
   
   public void setVerticalOrientation(boolean attrValue) {
      setValueBool(VERTICALORIENTATION, attrValue);
   }
   
   public boolean getVerticalOrientation() {
      return getValueBool(VERTICALORIENTATION);
   }

   public boolean hasVerticalOrientation() {
      return hasAttribute(VERTICALORIENTATION);
   }

   public void deleteVerticalOrientation() {
      deleteAttribute(VERTICALORIENTATION);
   }

   
   /**
    * Major and minor spacing are separate attributes, so setting one leaves the other untouched.
    */
   public void setMajorTickSpacing(int attrValue) {
      setValueInt(MAJORTICKSPACING, attrValue);
   }
   
   public int getMajorTickSpacing() {
      return getValueInt(MAJORTICKSPACING);
   }

   public boolean hasMajorTickSpacing() {
      return hasAttribute(MAJORTICKSPACING);
   }

   public void deleteMajorTickSpacing() {
      deleteAttribute(MAJORTICKSPACING);
   }

   
   public void setMinorTickSpacing(int attrValue) {
      setValueInt(MINORTICKSPACING, attrValue);
   }
   
   public int getMinorTickSpacing() {
      return getValueInt(MINORTICKSPACING);
   }

   public boolean hasMinorTickSpacing() {
      return hasAttribute(MINORTICKSPACING);
   }

   public void deleteMinorTickSpacing() {
      deleteAttribute(MINORTICKSPACING);
   }

   
   public void setPaintLabels(boolean attrValue) {
      setValueBool(PAINTLABELS, attrValue);
   }
   
   public boolean getPaintLabels() {
      return getValueBool(PAINTLABELS);
   }

   public boolean hasPaintLabels() {
      return hasAttribute(PAINTLABELS);
   }

   public void deletePaintLabels() {
      deleteAttribute(PAINTLABELS);
   }

   
   public void setPaintTicks(boolean attrValue) {
      setValueBool(PAINTTICKS, attrValue);
   }
   
   public boolean getPaintTicks() {
      return getValueBool(PAINTTICKS);
   }

   public boolean hasPaintTicks() {
      return hasAttribute(PAINTTICKS);
   }

   public void deletePaintTicks() {
      deleteAttribute(PAINTTICKS);
   }

   
   public void setInverted(boolean attrValue) {
      setValueBool(INVERTED, attrValue);
   }
   
   public boolean getInverted() {
      return getValueBool(INVERTED);
   }

   public boolean hasInverted() {
      return hasAttribute(INVERTED);
   }

   public void deleteInverted() {
      deleteAttribute(INVERTED);
   }

   
   public void setSnapToTicks(boolean attrValue) {
      setValueBool(SNAPTOTICKS, attrValue);
   }
   
   public boolean getSnapToTicks() {
      return getValueBool(SNAPTOTICKS);
   }

   public boolean hasSnapToTicks() {
      return hasAttribute(SNAPTOTICKS);
   }

   public void deleteSnapToTicks() {
      deleteAttribute(SNAPTOTICKS);
   }

   
   /**
    * True only when the wrapped element exists and its name is exactly "slider"; attributes are
    * not checked, so a bare "slider" element passes.
    */
   public static boolean isXMLSlider(XmlBindBase xmlObject) {
      Element e = xmlObject.getDomElement();
      if ( (e != null) && (e.getName().equals(XMLSlider.TAGNAME)) ) {
         return true;
      }
      return false;
   }
   
   /**
    * With copyChildren true, createCopy gives a deep copy including child elements. With false, a
    * fresh empty slider element receives only the attributes, so any children are left behind.
    * Either way the result is detached from this element, so later edits to it do not reach this
    * one.
    */
   public XMLSlider exportXMLSlider(boolean copyChildren) {
      warnIfNull();
      XMLSlider retVal;
      if ( element == null ) {
         /*
          * This xml fragment is null, so we can not be copied.
           */
         return null;
      }
      if ( copyChildren ) {
         retVal = new XMLSlider(element.createCopy());
      }
      else {
         retVal = new XMLSlider();
         retVal.element.appendAttributes(element);
      }
      return retVal;
   }
   
   public void importXMLSlider(XMLSlider newXMLSlider, boolean copyChildren) {
      super.importXML(newXMLSlider, copyChildren);
   }
   
   /*
    * Parses a standalone XMLSlider from a string.
     */
   public final static XMLSlider fromStringXMLSlider(String xmlData) {
      // Parses into a generic binding first, then accepts it only if a root element exists and is
      // named "slider": "<slider paintTicks=\"true\"/>" yields a slider, while
      // "<spellCheckInput/>" yields null.
      XmlBindBase elem = new XmlBindBase();
      elem.fromString(xmlData);
      if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
         return null;
      }
      return new XMLSlider(elem);
   }

   protected String getPackageName() {
      return XMLSlider.class.getPackage().getName();
   }
   /**
    * Attribute names used as keys by the accessors above; changing one changes which XML attribute
    * is written and read.
    */
   public final static String VERTICALORIENTATION = "verticalOrientation";
   public final static String MAJORTICKSPACING = "majorTickSpacing";
   public final static String MINORTICKSPACING = "minorTickSpacing";
   public final static String PAINTLABELS = "paintLabels";
   public final static String PAINTTICKS = "paintTicks";
   public final static String INVERTED = "inverted";
   public final static String SNAPTOTICKS = "snapToTicks";
   /**
    * Element name checked by isXMLSlider and fromStringXMLSlider and given to new elements by the
    * no-argument constructor.
    */
   public final static String TAGNAME = "slider";
}
