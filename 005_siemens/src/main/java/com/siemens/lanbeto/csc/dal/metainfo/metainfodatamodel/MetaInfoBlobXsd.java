/*
 * Blob meta info built from an XSD element. The inherited installation runs first. Then the
 * element's declared type, or failing that the base of its restriction, must name the blob type.
 * Blobs carry no default value.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoBlob;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dom4j.Element;

public class MetaInfoBlobXsd extends MetaInfoSimpleXsd implements MetaInfoBlob
{
  private static final Logger log = Logger.getLogger(MetaInfoBlobXsd.class);

  MetaInfoBlobXsd(MetaInfoCompound parentMetaInfo) {
    super(parentMetaInfo);

    if (log.isDebugEnabled() && parentMetaInfo != null)
      log.debug("blob below: " + parentMetaInfo.getObjectType());
  }

  void installFromXsd(Element xsdElement) throws XsdSchemaException
  {
    super.installFromXsd(xsdElement);
    // An empty type attribute counts as absent, which sends control to the restriction lookup
    // below.
    String attrTypeValue = coreTypeValue(nullIfEmpty(xsdElement.attributeValue("type")));
    if (attrTypeValue == null)
    {
      try
      {
        // Any missing step in complexType/simpleContent/restriction dereferences null, and the
        // catch turns that into a schema error.
        Element restrict = xsdElement.element("complexType").
                           element("simpleContent").
                           element("restriction");
        attrTypeValue = coreTypeValue(restrict.attributeValue("base"));

      }
      catch (NullPointerException except)
      {
        except.printStackTrace();
        throw new XsdSchemaException("a simpleType with a restriction and a base must be defined");
      }
    }
    // Only the blob type name is accepted, so a blob element declared with any other base type is
    // rejected here.
    if (!attrTypeValue.equals(META_TYPE_NAME_BLOB))
      throw new XsdSchemaException("internal error: the simple type " + attrTypeValue + " is not accepted");
  }

  public int getMetaInfoType()
  {
    return META_INFO_TYPE_BLOB;
  }

   /**
    * Always null, since blobs have no default.
    */
   public Serializable getDefault() {
   return null;
}

  private static Pattern m_referencePattern =
      Pattern.compile("\\s*([a-zA-Z0-9_.]+)\\s*");
}
