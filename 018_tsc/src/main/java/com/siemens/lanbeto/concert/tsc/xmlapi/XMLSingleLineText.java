package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * Binds the singleLineText element. Every property lives as an XML attribute on the wrapped
 * element, so the has and delete methods are what tell an unset property from one set to its
 * default.
 */
public class XMLSingleLineText extends XMLComponentType {
   
   public XMLSingleLineText() {
      super();
      // Creates a detached element named by TAGNAME, so a new instance starts with no attributes
      // or children and belongs to no document.
      element = DocumentFactory.getInstance().createElement(TAGNAME);
   }
   
   public XMLSingleLineText(XmlBindBase bindElement) {
      // Wraps the binding as it is; the tag name is not checked here, so use isXMLSingleLineText
      // or fromStringXMLSingleLineText where it must be singleLineText.
      super(bindElement);
   }

   public XMLSingleLineText(Element elem) {
      // Wraps the element as it is, without checking its name.
      super(elem);
   }
   
   /**
    * If set, the user can edit the text content by keyboard.

    */
   public void setEditable(boolean attrValue) {
      setValueBool(EDITABLE, attrValue);
   }
   
   public boolean getEditable() {
      return getValueBool(EDITABLE);
   }

   public boolean hasEditable() {
      return hasAttribute(EDITABLE);
   }

   public void deleteEditable() {
      deleteAttribute(EDITABLE);
   }

   
   /**
    * If set, a text component which represents a password field will be displayed.

    */
   public void setPasswordField(boolean attrValue) {
      setValueBool(PASSWORDFIELD, attrValue);
   }
   
   public boolean getPasswordField() {
      return getValueBool(PASSWORDFIELD);
   }

   public boolean hasPasswordField() {
      return hasAttribute(PASSWORDFIELD);
   }

   public void deletePasswordField() {
      deleteAttribute(PASSWORDFIELD);
   }

   
   /**
    * If set, the text input using keyboard will be converted with the MD5 algorithm and then sent to the server. In this case the service library has to be prepared to receive the content as MD5.

    */
   @Deprecated
   public void setEncodeAsMd5(boolean attrValue) {
      setValueBool(ENCODEASMD5, attrValue);
   }
   
   @Deprecated
   public boolean getEncodeAsMd5() {
      return getValueBool(ENCODEASMD5);
   }

   @Deprecated
   public boolean hasEncodeAsMd5() {
      return hasAttribute(ENCODEASMD5);
   }

   @Deprecated
   public void deleteEncodeAsMd5() {
      deleteAttribute(ENCODEASMD5);
   }

   
   /**
    * If set, allows the textfield to show a dropdown box with strings that the user entered earler into this field.

    */
   public void setUsePos(boolean attrValue) {
      setValueBool(USEPOS, attrValue);
   }
   
   public boolean getUsePos() {
      return getValueBool(USEPOS);
   }

   public boolean hasUsePos() {
      return hasAttribute(USEPOS);
   }

   public void deleteUsePos() {
      deleteAttribute(USEPOS);
   }

   
   /**
    * This attribute specifies the dictionary that shall be used for spell checking. If no value is provided or no dictionary of this type exists, the default dictionary will be used.

    */
   public void setSpellCheckDictionaryType(String attrValue) {
      setValueString(SPELLCHECKDICTIONARYTYPE, attrValue);
   }
   
   public String getSpellCheckDictionaryType() {
      return getValueString(SPELLCHECKDICTIONARYTYPE);
   }

   public boolean hasSpellCheckDictionaryType() {
      return hasAttribute(SPELLCHECKDICTIONARYTYPE);
   }

   public void deleteSpellCheckDictionaryType() {
      deleteAttribute(SPELLCHECKDICTIONARYTYPE);
   }

   
   /**
    * This attribute specifies the spellCheckMode. Possible values are: "check", "strict"

    */
   public void setSpellCheckMode(String attrValue) {
      setValueString(SPELLCHECKMODE, attrValue);
   }
   
   public String getSpellCheckMode() {
      return getValueString(SPELLCHECKMODE);
   }

   public boolean hasSpellCheckMode() {
      return hasAttribute(SPELLCHECKMODE);
   }

   public void deleteSpellCheckMode() {
      deleteAttribute(SPELLCHECKMODE);
   }

   
   /**
    * If given, the input cannot be entered if it does not satisfy the pattern. Pattern syntax is a subset of standard posix extended regular expressions. Most operators are supported plus the following:<br			><br>1.) Case sensitive literals must begin with "\^"<br>2.) Case insensitive literals must begin with "\^i"<br>3.) Case alterations can be marked with "?u", "?l" and "?i". Note, this is different from typical regex syntax, this way it can be used inside character set defs.<br>4.) Character sets must start with "?["<br><br>Domain: Regexp

    */
   public void setInputPattern(String attrValue) {
      setValueString(INPUTPATTERN, attrValue);
   }
   
   public String getInputPattern() {
      return getValueString(INPUTPATTERN);
   }

   public boolean hasInputPattern() {
      return hasAttribute(INPUTPATTERN);
   }

   public void deleteInputPattern() {
      deleteAttribute(INPUTPATTERN);
   }

   
   /**
    * If set to true, the contents of the widget can be dragged out.
Can be used together with attribute allowedDropSources

    */
   @Deprecated
   public void setDrag(boolean attrValue) {
      setValueBool(DRAG, attrValue);
   }
   
   @Deprecated
   public boolean getDrag() {
      return getValueBool(DRAG);
   }

   @Deprecated
   public boolean hasDrag() {
      return hasAttribute(DRAG);
   }

   @Deprecated
   public void deleteDrag() {
      deleteAttribute(DRAG);
   }

   
   /**
    * Comma separated list of components that are acceptable sources for drag and drop operations with this component. They are referenced via their names. There reserved keywords:
ALLGOOD : all inserted components are acceptable. 
NOTHING: nothing accepted.
NOTSELF (default): every component except myself (same name) accepted.
Regular expressions in combination with Regexp can be used.

    */
   @Deprecated
   public void setAllowedDropSources(String attrValue) {
      setValueString(ALLOWEDDROPSOURCES, attrValue);
   }
   
   @Deprecated
   public String getAllowedDropSources() {
      return getValueString(ALLOWEDDROPSOURCES);
   }

   @Deprecated
   public boolean hasAllowedDropSources() {
      return hasAttribute(ALLOWEDDROPSOURCES);
   }

   @Deprecated
   public void deleteAllowedDropSources() {
      deleteAttribute(ALLOWEDDROPSOURCES);
   }

   
   /**
    * If this component is activated with a drop, this attribute contains the action id that is executed.
Can be used together with attribute allowedDropSources.

    */
   @Deprecated
   public void setDropActionId(String attrValue) {
      setValueString(DROPACTIONID, attrValue);
   }
   
   @Deprecated
   public String getDropActionId() {
      return getValueString(DROPACTIONID);
   }

   @Deprecated
   public boolean hasDropActionId() {
      return hasAttribute(DROPACTIONID);
   }

   @Deprecated
   public void deleteDropActionId() {
      deleteAttribute(DROPACTIONID);
   }

   
   public void setSpellCheckModeCheck() {
      setSpellCheckMode(SPELLCHECKMODE_CHECK);
   }
   
   public boolean isSpellCheckModeCheck() {
      // The comparison is exact and case-sensitive, so only the stored value "check" yields true;
      // "Check" or "strict" yield false.
      return getSpellCheckMode().equals(SPELLCHECKMODE_CHECK);
   }
   
   public void setSpellCheckModeStrict() {
      setSpellCheckMode(SPELLCHECKMODE_STRICT);
   }
   
   public boolean isSpellCheckModeStrict() {
      return getSpellCheckMode().equals(SPELLCHECKMODE_STRICT);
   }
   
   public static boolean isXMLSingleLineText(XmlBindBase xmlObject) {
      Element e = xmlObject.getDomElement();
      // A wrapper holding no element yields false; xmlObject itself must not be null, since it is
      // dereferenced first.
      if ( (e != null) && (e.getName().equals(XMLSingleLineText.TAGNAME)) ) {
         return true;
      }
      return false;
   }
   
   public XMLSingleLineText exportXMLSingleLineText(boolean copyChildren) {
      warnIfNull();
      XMLSingleLineText retVal;
      // With no element there is nothing to copy, so null is returned rather than an empty
      // instance.
      if ( element == null ) {
         /*
          * This xml fragment is null, so we can not be copied.
           */
         return null;
      }
      if ( copyChildren ) {
         // createCopy builds a deep, detached copy, so later changes to either tree do not reach
         // the other.
         retVal = new XMLSingleLineText(element.createCopy());
      }
      else {
         // Without children only the attributes are carried over onto a fresh singleLineText
         // element; child elements and text content are left behind.
         retVal = new XMLSingleLineText();
         retVal.element.appendAttributes(element);
      }
      return retVal;
   }
   
   public void importXMLSingleLineText(XMLSingleLineText newXMLSingleLineText, boolean copyChildren) {
      super.importXML(newXMLSingleLineText, copyChildren);
   }
   
   /*
    * Parses a standalone XMLSingleLineText from a string.
     */
   public final static XMLSingleLineText fromStringXMLSingleLineText(String xmlData) {
      XmlBindBase elem = new XmlBindBase();
      elem.fromString(xmlData);
      // Null is returned both when parsing gives no element and when the root has another name, so
      // callers cannot tell these cases apart.
      if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
         return null;
      }
      return new XMLSingleLineText(elem);
   }

   protected String getPackageName() {
      // Each class returns its own package here, resolved from the class literal rather than the
      // runtime class.
      return XMLSingleLineText.class.getPackage().getName();
   }
   /**
    * Values known to the spellCheckMode helpers; setSpellCheckMode still stores any other string
    * unchanged.
    */
   public final static String SPELLCHECKMODE_CHECK = "check";
   public final static String SPELLCHECKMODE_STRICT = "strict";
   /**
    * Attribute names exactly as they appear in the XML; changing one changes the document format
    * these accessors read and write.
    */
   public final static String EDITABLE = "editable";
   public final static String PASSWORDFIELD = "passwordField";
   @Deprecated
   public final static String ENCODEASMD5 = "encodeAsMd5";
   public final static String USEPOS = "usePos";
   public final static String SPELLCHECKDICTIONARYTYPE = "spellCheckDictionaryType";
   public final static String SPELLCHECKMODE = "spellCheckMode";
   public final static String INPUTPATTERN = "inputPattern";
   @Deprecated
   public final static String DRAG = "drag";
   @Deprecated
   public final static String ALLOWEDDROPSOURCES = "allowedDropSources";
   @Deprecated
   public final static String DROPACTIONID = "dropActionId";
   /**
    * Element name used by the no-argument constructor, the type check and string parsing alike.
    */
   public final static String TAGNAME = "singleLineText";
}
