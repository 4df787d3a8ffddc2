/*
 * Holds one access parameter, a value with an optional name and repeat and append flags, converts
 * arrays of them to and from the XMLParam binding type, and renders them as text. fromXml carries
 * name, value and append over but sets repeat to false for every entry. toXml sets the name only
 * when it is non-null and sets append only when it is true. The repeat flag is therefore not kept
 * by either conversion.
 */
package com.siemens.lanbeto.concert.framework.toca;

import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLParam;

import java.util.ArrayList;

/**
 * Toca Access Parameter.
 * Contains all Information of an Access-Parameter.
 */
public class TocaParam
{
   /**
    * The Name of the Parameter.
    */
   private String name = null;
   private String value = null;
   private boolean repeat = false;
   private boolean append = false;

   public TocaParam(String name, String value, boolean repeat, boolean append)
   {
      this.name = name;
      this.value = value;
      this.repeat = repeat;
      this.append = append;
   }

   public TocaParam(String name, String value, boolean repeat)
   {
      this( name, value, repeat, false );
   }

   public TocaParam(String name, String value)
   {
      this(name, value, false, false);
   }

   /**
    * Builds an unnamed parameter: name is null and append keeps its default false, so toString
    * prints only the value.
    */
   public TocaParam(String value) {
       this.name = null;
       this.value = value;
       this.repeat = false;
   }

   public String getName() {
      return name;
   }

   public String getValue()
   {
      return value;
   }

   public boolean isRepeat()
   {
      return repeat;
   }

   /**
    * Joins each element's toString with ", " between neighbours; an empty array gives an empty
    * string, and a null element throws NullPointerException when its toString is called.
    */
   public static String toString( TocaParam[] params )
   {
      StringBuffer buffer = new StringBuffer();
      for ( int i = 0; i < params.length; i++ )
      {
         TocaParam param = params[i];
         if (i > 0) {
            buffer.append( ", " );
         }
         buffer.append( param.toString() );
      }
      return buffer.toString();
   }

   /**
    * Gets append.
    * @return the value
    */
   public boolean isAppend()
   {
      return append;
   }

   /**
    * Builds one TocaParam per XMLParam, in input order; repeat is false for all of them because
    * the XML side has no repeat flag here.
    */
   public static TocaParam[] fromXml(XMLParam[] xmlParams)
   {
      ArrayList<TocaParam> params = new ArrayList<TocaParam>();
      for ( XMLParam xmlParam : xmlParams )
      {
         String value = xmlParam.getValue();

         TocaParam tocaParam = new TocaParam(xmlParam.getName(),
                                             value,
                                             false,
                                             xmlParam.getAppend() );
         params.add( tocaParam );
      }
      return params.toArray(new TocaParam[params.size()]);
   }

   /**
    * Leaves name and append unset on the XML side when they are null or false, so a round trip
    * through fromXml gives null name and false append back.
    */
   public static XMLParam[] toXml(TocaParam[] params)
   {
      ArrayList<XMLParam> xmlParams = new ArrayList<XMLParam>();
      for ( TocaParam param : params )
      {
         XMLParam xmlParam = new XMLParam();
         if (param.getName() != null) {
            xmlParam.setName(param.getName());
         }
         xmlParam.setValue(param.getValue());
         if (param.isAppend()) {
            xmlParam.setAppend(true);
         }
         xmlParams.add(xmlParam);
      }

      return xmlParams.toArray(new XMLParam[xmlParams.size()]);
   }

   /**
    * Example: name "host", value "a", repeat true gives "host=a (repeat)"; with a null name it
    * gives "a (repeat)". A null value is printed as "null".
    */
   public String toString()
   {
        if (name != null)
        {
            if (repeat) {
                return name + "=" + value + " (repeat)";
            }
            else {
                return name + "=" + value;
            }
        }
        else
        {
            if (repeat) {
                return value + " (repeat)";
            }
            else {
                return value;
            }
        }
   }
}
