/*
 * Wraps a dom4j element tagged "spellCheckInput" that carries an ok action id and a result
 * attribute and holds spellCheckText child elements. Attribute accessors pass name constants to
 * inherited helpers, and the result shortcuts write or compare one of three fixed values. Child
 * methods work on the element's own child list, so appends, inserts and lookups change or read the
 * wrapped element directly. Each returned XMLSpellCheckText wraps the live child rather than a
 * copy. Static helpers test and parse XML for this tag, and export makes a detached copy.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLSpellCheckInput extends XMLInputType {
   
   public XMLSpellCheckInput() {
      super();
      element = DocumentFactory.getInstance().createElement(TAGNAME);
   }
   
   public XMLSpellCheckInput(XmlBindBase bindElement) {
      super(bindElement);
   }

   public XMLSpellCheckInput(Element elem) {
      super(elem);
   }
   
   public void setOkActionId(String attrValue) {
      setValueString(OKACTIONID, attrValue);
   }
   
   public String getOkActionId() {
      return getValueString(OKACTIONID);
   }

   public boolean hasOkActionId() {
      return hasAttribute(OKACTIONID);
   }

   public void deleteOkActionId() {
      deleteAttribute(OKACTIONID);
   }

   
   /**
    * Result of the spell check operation.

    */
   public void setResult(String attrValue) {
      setValueString(RESULT, attrValue);
   }
   
   public String getResult() {
      return getValueString(RESULT);
   }

   public boolean hasResult() {
      return hasAttribute(RESULT);
   }

   public void deleteResult() {
      deleteAttribute(RESULT);
   }

   
   public void setResultChecked() {
      setResult(RESULT_CHECKED);
   }
   
   /**
    * Exact string comparison against the constant, so a stored value differing only in case, such
    * as "Checked", does not match.
    */
   public boolean isResultChecked() {
      return getResult().equals(RESULT_CHECKED);
   }
   
   public void setResultCorrected() {
      setResult(RESULT_CORRECTED);
   }
   
   public boolean isResultCorrected() {
      return getResult().equals(RESULT_CORRECTED);
   }
   
   public void setResultMisspelled() {
      setResult(RESULT_MISSPELLED);
   }
   
   public boolean isResultMisspelled() {
      return getResult().equals(RESULT_MISSPELLED);
   }
   
   /**
    * The index counts all child elements, not only spellCheckText ones. With children [other,
    * spellCheckText], index 0 gives null and index 1 gives a wrapper, and an index past the end
    * throws from the list's get.
    */
   public XMLSpellCheckText getSpellCheckText(int index) {
      warnIfNull();
      if ( element != null ) {
         Element e = element.elements().get(index);
         if ( (e != null) && (e.getName().equals("spellCheckText")) ) {
            return new XMLSpellCheckText(e);
         }
      }
      return null;
   }
   
   /**
    * The new child is added after all existing children, so it becomes the last in document order.
    */
   public XMLSpellCheckText appendSpellCheckText() {
      warnIfNull();
      if ( element == null ) {
         return null;
      }
      XMLSpellCheckText newChild = new XMLSpellCheckText();
      element.add(newChild.getDomElement());
      return newChild;
   }
   
   /**
    * As in getSpellCheckText, the index is a position among all child elements; index 0 puts the
    * new child first.
    */
   public XMLSpellCheckText insertSpellCheckText(int index) {
      warnIfNull();
      if ( element == null ) {
         return null;
      }
      XMLSpellCheckText newChild = new XMLSpellCheckText();
      element.elements().add(index, newChild.getDomElement());
      return newChild;
   }
   
   /**
    * Places the new child just before the given one. If before is not a direct child of this
    * element, the new node is created but never attached and null is returned.
    */
   public XMLSpellCheckText insertSpellCheckText(Element before) {
      warnIfNull();
      if ( (element == null) || (before == null) ) {
         return null;
      }
      XMLSpellCheckText newChild = new XMLSpellCheckText();
      List list = element.elements();
      for ( int i = 0, max = list.size(); i < max; i++ ) {
         Element e = (Element) list.get(i);
         if ( e.equals(before) ) {
            list.add(i, newChild.getDomElement());
            return newChild;
         }
      }
      return null;
   }
   
   /**
    * element(name) yields the first child with that tag. Only when none exists and
    * createIfNotExist is true is one appended; otherwise the wrapper is built around whatever
    * element returned, including null.
    */
   public XMLSpellCheckText getFirstSpellCheckText(boolean createIfNotExist) {
      warnIfNull();
      if ( element == null ) {
         return null;
      }
      Element e = element.element("spellCheckText");
      if ( (e == null) && createIfNotExist ) {
         return appendSpellCheckText();
      }
      return new XMLSpellCheckText(e);
   }
   
   /**
    * Keeps only spellCheckText children, in document order. The result is an empty array when
    * there are none, and null only when nothing is wrapped.
    */
   public XMLSpellCheckText[] getAllSpellCheckText() {
      warnIfNull();
      if ( element == null ) {
         return null;
      }
      List list = element.elements();
      ArrayList<XMLSpellCheckText> vector = new ArrayList<XMLSpellCheckText>(list.size());
      for ( int i = 0, max = list.size(); i < max; i++ ) {
         XMLSpellCheckText retVal;
         Element e = (Element) list.get(i);
         if ( e.getName().equals("spellCheckText") ) {
            retVal = new XMLSpellCheckText(e);
            vector.add(retVal);
         }
      }
      return vector.toArray(new XMLSpellCheckText[vector.size()]);
   }
   
   public void removeSpellCheckText(XMLSpellCheckText child) {
      removeChild(child);
   }
   
   /**
    * The loop does not stop at a match, so when several spellCheckText children match, the last
    * one wins. With key values "a", "b", "a" and value "a", the third child is returned. Children
    * lacking the attribute never match.
    */
   public XMLSpellCheckText findSpellCheckText(String key, String value) {
      warnIfNull();
      if ( element == null ) {
         return null;
      }
      XMLSpellCheckText retVal = null;
      List list = element.elements();
      for ( int i = 0, max = list.size(); i < max; i++ ) {
         Element e = (Element) list.get(i);
         if ( e.getName().equals("spellCheckText") ) {
            String attrValue = e.attributeValue(key);
            if ( (attrValue != null) && (attrValue.equals(value)) ) {
               retVal = new XMLSpellCheckText(e);
            }
         }
      }
      return retVal;
   }
   
   public static boolean isXMLSpellCheckInput(XmlBindBase xmlObject) {
      Element e = xmlObject.getDomElement();
      if ( (e != null) && (e.getName().equals(XMLSpellCheckInput.TAGNAME)) ) {
         return true;
      }
      return false;
   }
   
   /**
    * True gives a deep copy that includes the spellCheckText children. False copies only the
    * attributes, such as okActionId and result, into a fresh element and drops the children.
    */
   public XMLSpellCheckInput exportXMLSpellCheckInput(boolean copyChildren) {
      warnIfNull();
      XMLSpellCheckInput retVal;
      if ( element == null ) {
         /*
          * This xml fragment is null, so we can not be copied.
           */
         return null;
      }
      if ( copyChildren ) {
         retVal = new XMLSpellCheckInput(element.createCopy());
      }
      else {
         retVal = new XMLSpellCheckInput();
         retVal.element.appendAttributes(element);
      }
      return retVal;
   }
   
   public void importXMLSpellCheckInput(XMLSpellCheckInput newXMLSpellCheckInput, boolean copyChildren) {
      super.importXML(newXMLSpellCheckInput, copyChildren);
   }
   
   /*
    * Parses a standalone XMLSpellCheckInput from a string.
     */
   public final static XMLSpellCheckInput fromStringXMLSpellCheckInput(String xmlData) {
      // Accepts only input whose root is named "spellCheckInput"; any other root, or a parse that
      // yields no element, returns null.
      XmlBindBase elem = new XmlBindBase();
      elem.fromString(xmlData);
      if (elem.isNull() || !elem.getTagName().equals(TAGNAME)) {
         return null;
      }
      return new XMLSpellCheckInput(elem);
   }

   protected String getPackageName() {
      return XMLSpellCheckInput.class.getPackage().getName();
   }
   /**
    * Allowed values of the result attribute, written and compared by the set and is shortcuts
    * above.
    */
   public final static String RESULT_CHECKED = "checked";
   public final static String RESULT_CORRECTED = "corrected";
   public final static String RESULT_MISSPELLED = "misspelled";
   public final static String OKACTIONID = "okActionId";
   public final static String RESULT = "result";
   public final static String TAGNAME = "spellCheckInput";
}
