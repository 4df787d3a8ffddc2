package com.siemens.lanbeto.concert.framework.xmlbind;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reserved for static helper methods.
 */
public final class XmlBindUtil
{

	   private static final Logger LOG = LoggerFactory.getLogger( XmlBindUtil.class.getName() );

   /**
    * No instances are allowed as this is a utility class.
    */
   private XmlBindUtil()
   {
   }

   /**
    * Creates a class of bind.<p>
    *
    * @param elem the element to bind the class to.
    * @param pck the package to search
    * @return the generated class or a base class as default.<p>
    */
   public static XmlBindBase toBindClass(Element elem, String pck)
   {
      // Returns a new object on every call and never null. Falls back to a base instance when the
      // bind class cannot be created.
      XmlBindBase retVal = null;

      if (elem != null &&
		  pck != null)
      {
        // Builds the class name from the package, ".XML" and the element name with its first
        // letter upper-cased. Element "signal" in package "a.b" gives "a.b.XMLSignal". An empty
        // name leaves just pck + ".XML".
        String  bindClassName = pck + ".XML" + firstCharToUpper(elem.getName());
      try
      {
         // The bind class needs an accessible no-argument constructor. A class that is found but
         // is not an XmlBindBase throws ClassCastException, which none of the catches below
         // handle.
         retVal = (XmlBindBase)Class.forName(bindClassName).newInstance();

         if (retVal != null)
         {
            retVal.setElement(elem);
         }
      }
      catch (InstantiationException e)
      {
    	  LOG.error("toBindClass: Can't generate class " + bindClassName + ", return base class");
      }
      catch(IllegalAccessException e)
      {
    	  LOG.error("toBindClass: Can't generate class " + bindClassName + ", return base class");
      }
      catch(ClassNotFoundException e)
      {
    	  LOG.error("toBindClass: Can't generate class " + bindClassName + ", return base class");
      }
      }

      // Reached on a null argument or on any caught failure. The base instance is built from the
      // same, possibly null, elem.
      if (retVal == null)
      {
         retVal = new XmlBindBase(elem);
      }

      return retVal;
   }

   /**
    * Creates a class of bind.<p>
    *
    * @param bindBase the bindClass to type or the type itself when there is
    *                 no unique
    * @param pck the package to search
    * @return the generated class or the given bind class as default.<p>
    */
   public static XmlBindBase toBindClass(XmlBindBase bindBase, String pck)
   {
      // On null input or a failed lookup, the given object itself is returned, not a new one.
      XmlBindBase retVal = bindBase;

      if (bindBase != null &&
		  bindBase.getDomElement() != null &&
		  pck != null)
      {
         String bindClassName = pck + ".XML" +
                                firstCharToUpper(bindBase.getDomElement().getName());

         try
         {
            retVal = (XmlBindBase)Class.forName(bindClassName).newInstance();

             if (retVal != null)
             {
                 // The new instance is bound to the same DOM element as the given one.
                 retVal.setElement(bindBase.getDomElement());
             }
         }
         catch (InstantiationException e)
         {
     	  LOG.error("toBindClass: Can't generate class " + bindClassName + ", return base class");
         }
         catch(IllegalAccessException e)
         {
       	  LOG.error("toBindClass: Can't generate class " + bindClassName + ", return base class");
         }
         catch(ClassNotFoundException e)
         {
       	  LOG.error("toBindClass: Can't generate class " + bindClassName + ", return base class");
         }
      }

      return retVal;
   }


   /**
    * Modifies a given string so that the first char is upper.<p>
    *
    * @param name the string to handle
    * @return the new name with the first char in upper case, an empty string
    * if given name is <code>null</code> or empty
    */
   public static String firstCharToUpper(String name)
   {
      // Null yields an empty string without logging. Only an empty name is logged as an error.
      if (name == null)
      {
         return new String();
      }

      if (name.length() == 0)
      {
    	  LOG.error("firstCharToUpper(\"\") called with name.length=0");
         return new String();
      }

      // Upper-casing uses the default locale, so "signal" gives "Signal".
      return name.substring(0, 1).toUpperCase() + name.substring(1);
   }
}
