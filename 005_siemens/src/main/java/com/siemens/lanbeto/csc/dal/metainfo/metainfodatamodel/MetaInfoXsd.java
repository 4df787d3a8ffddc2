package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dom4j.Element;
import org.dom4j.Node;
import org.xml.sax.SAXException;

/**
 * Implements a node in a meta-information-tree<br>
 *
 */
public abstract class MetaInfoXsd
   implements MetaInfo
{

   /**
    * Logger.
    */
   private static final Logger log = Logger.getLogger(MetaInfoXsd.class);

   /**
    * The name of the XML-element.
    */
   private String m_name;

   /**
    * The minimal occurrence of this meta-info in its parent.
    */
   private int m_minOccurrence;

   /**
    * The maximal occurrence of this meta-info in its parent.
    */
   private int m_maxOccurrence;

   /**
    * The parent Meta-Information.
    */
   private MetaInfoCompound m_parentMetaInfo;

   /**
    * If true DAO-access is possible on this object.
    */
   private boolean m_daoPossible;

   /**
    * The object type of this object
    */
   private String m_objectType;

   /**
    * Constructs a MetaInfoXsd
    *
    * @param parentMetaInfo The parent Meta-Information.
    */
   MetaInfoXsd( MetaInfoCompound parentMetaInfo )
   {
      // A null parent marks the root of the tree, which getObjectType relies on.
      m_parentMetaInfo = parentMetaInfo;
   }

   /**
    * Sets the String value to null, if the String has length 0
    *
    * @param str the String to check
    * @return null, if the String is empty, else the original String
    */
   protected static String nullIfEmpty( String str )
   {
      // Only the empty string becomes null. Null stays null, and whitespace-only strings are kept.
      return "".equals(str) ? null : str;
   }

   /**
    * Takes an XSD Xml element from the specified Xml attribute an interpretes
    * the value as a number (with bounds check)
    *
    * @param e        the xsd element
    * @param attribID the attribute ID (e.g. "minOccurs")
    * @param std      the standard value, if the attribute does not exist
    * @param min      the min value of the attribute value
    * @param max      the max value of the attribute value
    * @return the read value as int
    * @throws XsdSchemaException if the value was not valid
    */
   protected static int getIntAttribute( Element e, String attribID, int std, int min, int max )
      throws XsdSchemaException
   {
      // An absent attribute and an empty one both yield std, which is returned without the min/max
      // check.
      String value = nullIfEmpty(e.attributeValue(attribID));
      if ( value == null )
      {
         return std;
      }

      // "unbounded" maps to max + 1, one above any accepted number. Callers therefore pass max
      // below Integer.MAX_VALUE. With the bound used in installFromXsd it becomes
      // Integer.MAX_VALUE.
      if ( value.equals("unbounded") )
      {
         return max + 1;
      }

      try{
       // Text that is not an integer, including values beyond the int range, ends in the "is not a
       // number" exception below.
       int retValue = Integer.parseInt(value);
         if ( retValue < min )
         {
            throw new XsdSchemaException("Error: attribute " + attribID + "=" + value +
                                         " < "+Integer.toString(min));	
         }
         if ( retValue > max )
         {
            throw new XsdSchemaException("Error: attribute " + attribID + "=" + value +
                                         " > "+Integer.toString(max));	
         }
      	return retValue;
      }catch( NumberFormatException except )
      {
         throw new XsdSchemaException("Error: attribute " + attribID + "=" + value + " is not a number ("+except.getMessage()+")");
      }
   }

   /**
    * If true DAO-access is possible on this object.
    *
    * @return If true DAO-access is possible on this object.
    * @see #getName
    */
   public boolean getDAOPossible()
   {
      return m_daoPossible;
   }

   /**
    * If true DAO-access is possible on this object.
    *
    * @param daoPossible If false no DAO-access is possible on this object.
    * @see #getName
    */
   void setDAOPossible( boolean daoPossible )
   {
      m_daoPossible = daoPossible;
   }

   /**
    * Sets the name of the XML-element.
    *
    * @param name The name to set.
    */
   void setName( String name )
   {
      m_name = nullIfEmpty(name);
   }

   /**
    * Gets the name of the XML-element.
    *
    * @return The name.
    * @see #getParentMetaInfo()
    */
   public String getName()
   {
      return m_name;
   }

   public MetaInfoCompound getParentMetaInfo()
   {
      return m_parentMetaInfo;
   }

   /**
    * Gets the min-occurrence in the parent.
    *
    * @return The min-occurrence in the parent.
    * @see #getMaxOccurrence()
    */
   public int getMinOccurrence()
   {
      return m_minOccurrence;
   }

   /**
    * Sets the min-occurrence in the parent.
    *
    * @param occurrence The min-occurrence in the parent.
    */
   void setMinOccurrence( int occurrence )
   {
      m_minOccurrence = occurrence;
   }

   /**
    * Gets the max-occurrence in the parent.
    *
    * @return The max-occurrence in the parent.
    * @see #getMinOccurrence()
    */
   public int getMaxOccurrence()
   {
      return m_maxOccurrence;
   }

   /**
    * Sets the max-occurrence in the parent.
    *
    * @param occurrence The max-occurrence in the parent.
    */
   void setMaxOccurrence( int occurrence )
   {
      m_maxOccurrence = occurrence;
   }

   public CaXPath getDAOIdentifierString( Map keyValuePairMap )
   {
      // This always throws, for every key map.
      throw new UnsupportedOperationException("XPath is not implemented");
   }

   /**
    * Precondition: e is a non-null element node whose local name is "element" and which has a
    * non-empty "name" attribute. Otherwise an XsdSchemaException is thrown.
    */
   void installFromXsd( Element e ) throws XsdSchemaException
   {
      if (e == null)
       {
         throw new XsdSchemaException("Error: No Element has been found");
       }

      short nodeType = e.getNodeType();
      String nodeName = e.getName();
      if ( nodeType != Node.ELEMENT_NODE )
      {
         throw new XsdSchemaException("the element node must be of the type ELEMENT_NODE");
      }
      // dom4j getName returns the local name, so a prefix such as "xs:" is not compared.
      if ( !nodeName.equals("element") )
      {
         throw new XsdSchemaException("the element node must have the name 'element', not " + nodeName);
      }

      String elementName = nullIfEmpty(e.attributeValue("name"));
      if ( elementName == null )
      {
         throw new XsdSchemaException("the element node must have a 'name' attribute");
      }
      setName(elementName);

      // The minimum must be set first, because the lower bound for maxOccurs is the stored
      // minimum. For example, minOccurs="2" maxOccurs="1" is rejected.
      setMinOccurrence(getIntAttribute(e, "minOccurs", 1, 0, Integer.MAX_VALUE - 1));
      setMaxOccurrence(getIntAttribute(e, "maxOccurs", 1, m_minOccurrence, Integer.MAX_VALUE - 1));
   }

   public static MetaInfoCompoundXsd getMetaInfoTree( Element rootElement ) throws XsdSchemaException
   {
      // The root is created without a parent, so its object type is "".
      MetaInfoCompoundXsd root = new MetaInfoCompoundXsd(null);
      root.installFromXsd(rootElement);
      return root;
   }

   /**
    * Creates a SAXReader that does not resolve external entities.
    *
    * @return the reader
    */
   private static org.dom4j.io.SAXReader createReader()
   {
      // External general and parameter entities are switched off for every parse method.
      org.dom4j.io.SAXReader reader = new org.dom4j.io.SAXReader();
      try
      {
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch ( SAXException e )
      {
         // If the parser lacks these features, parsing still goes on with its default entity
         // handling.
         log.warn("external entities could not be disabled for the XSD parser", e);
      }
      return reader;
   }

   private static org.dom4j.Document parse( File xsdFile )
      throws org.dom4j.DocumentException, MalformedURLException
    {
       // Create a SAXReader (org.dom4j.io package) to read in an
       // XML document.
       org.dom4j.io.SAXReader reader = createReader();

       // Read in the XML file and return an org.dom4j.Document.
       return reader.read(xsdFile);
    }

   private static org.dom4j.Document parse( InputStream xsdInputStream )
      throws org.dom4j.DocumentException
   {
      org.dom4j.io.SAXReader reader = createReader();
      return reader.read(xsdInputStream);
   }

   private static org.dom4j.Document parse( Reader xsdReader )
      throws org.dom4j.DocumentException
   {
      org.dom4j.io.SAXReader reader = createReader();
      return reader.read(xsdReader);
   }

   public static MetaInfoCompoundXsd getMetaInfoTree( File xsdFile )
      throws XsdSchemaException
   {
      try
      {
         org.dom4j.Document doc = MetaInfoXsd.parse(xsdFile);
         // Only the first child named "element" of the document root becomes the tree root. If
         // there is none, null is passed and installFromXsd reports that no element was found.
         return MetaInfoXsd.getMetaInfoTree(doc.getRootElement().element("element"));
      }
      catch ( MalformedURLException e )
      {
         throw new XsdSchemaException("opening the file " +
                                      xsdFile.getAbsolutePath() + " " + xsdFile.getName() +
                                      " caused a MalformedURLException");
      }
      catch ( org.dom4j.DocumentException e )
      {
         throw new XsdSchemaException("the file " +
                                      xsdFile.getAbsolutePath() + " " + xsdFile.getName() +
                                      " is not a valid XML-Document");
      }
   }

   public static MetaInfoCompoundXsd getMetaInfoTree( String xsdFilename )
      throws XsdSchemaException
   {
      File f = new File(xsdFilename);
      return MetaInfoXsd.getMetaInfoTree(f);
   }

   public static MetaInfoCompoundXsd getMetaInfoTree( InputStream xsdInputStream )
      throws XsdSchemaException
   {
      try
      {
         org.dom4j.Document doc = MetaInfoXsd.parse(xsdInputStream);
         return MetaInfoXsd.getMetaInfoTree(doc.getRootElement().element("element"));
      }
      catch ( org.dom4j.DocumentException e )
      {
         throw new XsdSchemaException("the InputStream does not contain a valid XML-Document");
      }
   }

   public static MetaInfoCompoundXsd getMetaInfoTree( Reader xsdReader )
      throws XsdSchemaException
   {
      try
      {
         org.dom4j.Document doc = MetaInfoXsd.parse(xsdReader);
         return MetaInfoXsd.getMetaInfoTree(doc.getRootElement().element("element"));
      }
      catch ( org.dom4j.DocumentException e )
      {
         throw new XsdSchemaException("the Reader does not contain a valid XML-Document");
      }
   }

   /**
    * The result is cached on the first call, so later name changes are not reflected. The root
    * gives "", and its direct children give their bare name. Deeper nodes get a dotted path, for
    * example root > "a" > "b" gives "a.b".
    */
   public String getObjectType()
   {
      if (m_objectType == null){
          if (m_parentMetaInfo != null &&
              m_parentMetaInfo.getParentMetaInfo() != null)
           {
               m_objectType = m_parentMetaInfo.getObjectType() + "." + getName();
           }
          else if (getParentMetaInfo() == null)
           {
              m_objectType= "";
           }
          else
           {
              m_objectType = getName();
           }
      }
      return m_objectType;
   }
}
