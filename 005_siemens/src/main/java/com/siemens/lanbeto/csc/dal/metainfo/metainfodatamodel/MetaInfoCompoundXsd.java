/*
 * Compound meta info built from a complexType whose complexContent extension base is "DPNode" (DAO
 * possible) or "Node". Each element of the extension's sequence becomes a child, either a nested
 * compound or a simple typed meta info. Each child is installed from its element and stored by
 * name in schema order. Children point back to this compound, so pkAlreadyExist can climb to the
 * root, which holds the only set of key names seen anywhere in the tree.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSimple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public class MetaInfoCompoundXsd extends MetaInfoXsd implements MetaInfoCompound
{
   private static final Logger log = Logger.getLogger(MetaInfoCompoundXsd.class);

  MetaInfoCompoundXsd(MetaInfoCompound parentMetaInfo) {
    super(parentMetaInfo);

    if (log.isDebugEnabled() && parentMetaInfo != null)
      log.debug("compound below: " + parentMetaInfo.getObjectType());
  }

  /**
   * Maps a type name to a new simple child. A null type yields a softlink, and that path skips
   * setDAOPossible. A leading "DP" is stripped and marks the child DAO possible: "DPInt" becomes
   * an int child with DAO possible set. Any other name outside the supported list throws.
   */
  private MetaInfoXsd createSimpleElement(String typeValue,
                                          boolean isEnumeration) throws
      XsdSchemaException {

    MetaInfoXsd newChild = null;

    if (typeValue == null) {
      newChild = new MetaInfoSoftlinkXsd(this);
    } else {

      // Rejects prefixed type names such as "xs:string", because only the bare names listed in
      // MetaInfo are handled.
      if (typeValue.indexOf(":") >= 0) {
        throw new XsdSchemaException(typeValue +
                                     " does contain a ':' which is not allowed.");
      }

      boolean isSimpleDaoPossible = typeValue.startsWith("DP");
      if (isSimpleDaoPossible)
        typeValue = typeValue.substring(2);

      // Enumerations are only allowed on String. The enum-list child created here is kept, because
      // the String branch below creates a plain string child only when isEnumeration is false.
      if (isEnumeration) {
        if (!typeValue.equals(META_TYPE_NAME_STRING))
          throw new XsdSchemaException(typeValue +
                                       " are not used for enumeration in MetaInfo");

          newChild = new MetaInfoEnumListXsd(this);
      }

      if (typeValue.equals(META_TYPE_NAME_INT)) {
        newChild = new MetaInfoIntXsd(this);
      }
      else if (typeValue.equals(META_TYPE_NAME_LONG)) {
        newChild = new MetaInfoLongXsd(this);
      }
      else if (typeValue.equals(META_TYPE_NAME_STRING)) {
          if (!isEnumeration) {
            newChild = new MetaInfoStringXsd(this);
          }
          else if (newChild == null) {
            throw new XsdSchemaException(
                "strange internal error: please call 0700 55501234 if you encounter this one.");
          }
      }
      else if (typeValue.equals(META_TYPE_NAME_REFERENCE)) {
        newChild = new MetaInfoReferenceXsd(this);
      }
      else if (typeValue.equals(META_TYPE_NAME_DOUBLE)) {
        newChild = new MetaInfoDoubleXsd(this);
      }
      else if (typeValue.equals(META_TYPE_NAME_BOOLEAN)) {
        newChild = new MetaInfoBooleanXsd(this);
      }
      else if (typeValue.equals(META_TYPE_NAME_DATE)) {
        newChild = new MetaInfoDateTimeXsd(this);
      }
      else if (typeValue.equals(META_TYPE_NAME_BLOB)) {
        newChild = new MetaInfoBlobXsd(this);
      }
      else
        throw new XsdSchemaException(typeValue +
                                     " is not a supported type for MetaInfo");

      newChild.setDAOPossible(isSimpleDaoPossible);
    }
    return newChild;
  }

  /**
   * Picks the child kind. A complexType with no simpleContent means a nested compound. Otherwise
   * the type attribute gives a simple, non-enumerated child. Failing that, the restriction base is
   * used, and any enumeration facets under it make the child an enum list.
   */
  private MetaInfoXsd createMetaInfoFromElement(Element e) throws
                               XsdSchemaException
  {
    List complexTypeList = e.elements("complexType");
    if (complexTypeList.size() > 0) {

      List tmp = ((Element)complexTypeList.get(0)).elements("simpleContent");
      int listSize = tmp.size();
      if (listSize == 0) {
        return new MetaInfoCompoundXsd(this);
      }
    }

    String typeValue = nullIfEmpty(e.attributeValue("type"));
    if (typeValue != null) {
      return createSimpleElement(typeValue, false);
    }
    else {
      try {
        List enums;
        try {
          Element restrictionElement =
              e.element("complexType").element("simpleContent").element("restriction");
          typeValue = restrictionElement.attributeValue("base");
          enums = restrictionElement.elements("enumeration");
        } catch (NullPointerException npe) {
          // A missing restriction path is tolerated only when maxOccurs is exactly "0". That case
          // becomes a softlink through a null type; any other case rethrows and becomes the schema
          // error below.
          if ("0".equals(e.attributeValue("maxOccurs"))) {
            //this is OK for obsolete soft links
            typeValue = null;
            enums = null;
          } else {
            throw npe;
          }
        }
        return createSimpleElement(typeValue, (enums != null) && (enums.size() > 0));
      }
      catch (NullPointerException except) {
        except.printStackTrace();
        throw new XsdSchemaException("in the element a simpleType/restriction/base is needed");
      }
    }
  }

  void installFromXsd(Element xsdElement) throws XsdSchemaException
  {
    // The inherited installation runs before the structure is read, so getObjectType can name this
    // element in the error built below.
    super.installFromXsd(xsdElement);
    try {
        Element children = xsdElement.element("complexType").
                           element("complexContent").
                           element("extension");

        String baseClass = nullIfEmpty(children.attributeValue("base"));

        if (baseClass == null)
            throw new XsdSchemaException("base class not found");

        // The extension base decides whether this compound itself is DAO possible; own complex
        // base types are refused.
        if (baseClass.equals("DPNode"))
            setDAOPossible(true);
        else if (baseClass.equals("Node"))
            setDAOPossible(false);
        else
            throw new XsdSchemaException("Handling of own complex types are not (yet) supported");

        Iterator subElementIter = children.element("sequence").elementIterator(
            "element");
        while (subElementIter.hasNext()) {
            Element subElement = (Element) subElementIter.next();
            // The kind is chosen from a detached copy, while installation reads the original
            // element.
            MetaInfoXsd child = createMetaInfoFromElement(subElement.
                createCopy());
            child.installFromXsd(subElement);
            // A later child with the same name replaces the earlier value but keeps the earlier
            // position in iteration order.
            m_metaInfoCollection.put(child.getName(), child);
        }
    }
    catch(NullPointerException e)
    {
        // Any null dereference in this block becomes a schema error naming this compound,
        // including one raised while a child installs. The original exception is kept as the
        // cause.
        String thisElement = getObjectType();
        XsdSchemaException se = new XsdSchemaException("the complex element " + thisElement + " does not have the necessary structure");
        se.initCause(e);
        throw se;

    }
  }

  /**
   * Children keyed by name; LinkedHashMap keeps the schema's element order for getMetaInfoColl and
   * getRelativeKeys.
   */
  private LinkedHashMap m_metaInfoCollection = new LinkedHashMap();

  /**
   * Returns the map's live values view, so it reflects later puts.
   */
  public Collection getMetaInfoColl() {
    return m_metaInfoCollection.values();
  }

  public MetaInfo getElementMetaInfo(String elementName) {
    return (MetaInfo) m_metaInfoCollection.get(elementName);
  }

  /**
   * Collects the direct simple children flagged as primary key, in schema order. Compound children
   * are skipped, not searched.
   */
  public Collection getRelativeKeys() {
    Collection result = new ArrayList();

    Collection children = m_metaInfoCollection.values();
    for (Iterator iter = children.iterator(); iter.hasNext(); ) {
      Object obj = iter.next();
      if (obj instanceof MetaInfoSimple) {
        MetaInfoSimple simple = (MetaInfoSimple) obj;
        if (simple.isPrimaryKey()) {
          result.add(simple);
        }
      }
    }

    return result;
  }

  /**
   * Unknown names and compound children both give false.
   */
  public boolean elementIsRelativeKey(String elementName) {
    Object obj = m_metaInfoCollection.get(elementName);
    if ( (obj == null) || (!(obj instanceof MetaInfoSimple))) {
      return false;
    }
    MetaInfoSimple simple = (MetaInfoSimple) obj;
    return simple.isPrimaryKey();
  }

  public int getMetaInfoType() {
    return META_INFO_TYPE_COMPOUND;
  }


  /**
   * Delegates up the parent chain to the root, which lazily creates the set. It returns true for a
   * name already recorded, and otherwise records it and returns false. For example, "id" checked
   * twice anywhere in the tree gives false, then true. Each parent must be a MetaInfoCompoundXsd
   * for the cast.
   */
  boolean pkAlreadyExist(String pkName) {
    if (getParentMetaInfo() == null) {
      if (m_allKeys == null) {
        m_allKeys = new HashSet();
      }
      if (m_allKeys.contains(pkName)) {
        return true;
      }
      else {
        m_allKeys.add(pkName);
        return false;
      }
    }
    else
      return ((MetaInfoCompoundXsd)getParentMetaInfo()).pkAlreadyExist(pkName);
  }


  private static Pattern m_referencePattern =
      Pattern.compile("\\s*([a-zA-Z0-9_.]+)\\s*");
  private HashSet m_allKeys;

  /**
   * Depth-first search that stops at the first DAO-possible child at any depth. This compound's
   * own flag is not considered.
   */
  public boolean hasChildDAOPossibles() {
    Iterator iter = m_metaInfoCollection.values().iterator();
    while(iter.hasNext()) {
      MetaInfoXsd child = (MetaInfoXsd)iter.next();
      if (child.getDAOPossible())
        return true;

      if (child instanceof MetaInfoCompoundXsd ) {
        MetaInfoCompoundXsd compoundChild = (MetaInfoCompoundXsd)child;
        boolean thisHasChildDaoPossibles = compoundChild.hasChildDAOPossibles();

        if ( thisHasChildDaoPossibles)
          return true;
      }
    }
    return false;
  }
}
