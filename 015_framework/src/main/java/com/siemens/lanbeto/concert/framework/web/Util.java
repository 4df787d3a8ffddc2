package com.siemens.lanbeto.concert.framework.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class.
 */
public final class Util
{
   private static final String VAR_START = "${";
   private static final String VAR_END = "}";

   /**
    * Ensure that this class is never instantiated.
    * This class shall only have static helper methods!
    */
   private Util()
   {
   }

    private static final Logger LOG = LoggerFactory.getLogger(Util.class.getName());

    /**
     * Returns the value of a JsonNode field or a default String.
     *
     * @param json the json data
     * @param name the field name
     * @param defaultValue the default to return
     * @return the field value or the defaultValue
     */
    public static String getValueString(JsonNode json, String name, String defaultValue)
    {
       // The text "null" counts as absent. This covers JSON null, whose asText is "null", and also
       // a string field holding "null". json must not be null.
       if (json.has(name) && !json.get(name).asText().equals("null"))
       {
          return json.get(name).asText();
       }
       else
          return defaultValue;
    }

    /**
    * static method that replaces all properties occurrences ${..} with property entry
    * and the placeholders %CFG%, %DATA% and %FTP% with the corresponding paths
    * @param text the text to resolve
    * @param properties the properties to find elements
    * @return the resolved value
    */
   public static String replaceProperties(final String text,
                                          final DynamicProperties properties)
   {
      if (text == null)
      {
         return null;
      }

      StringBuffer result = new StringBuffer();
      int index = 0;
      int lastRight = 0;
      int left = text.indexOf(VAR_START, index);

      // Example: "a${x}b" with x=1 gives "a1b", and an unresolved name is kept as "${x}". Nesting
      // is not resolved: "${a${b}}" looks up "a${b" and leaves the last "}".
      while (left != -1 && index < text.length())
      {
         result.append(text.substring(lastRight, left));

         int right = text.indexOf(VAR_END, left + VAR_START.length());

         if (right == -1)
         {
            LOG.error("replaceProperties missing right separator in " + text);
            // Without a closing brace the rest from "${" on is dropped, and the %CFG%, %DATA% and
            // %FTP% steps are skipped.
            return result.toString();
         }

         String propertyName = text.substring(left + VAR_START.length(), right);
         String propertyValue = properties.getProperty(propertyName);

         if (propertyValue != null)
         {
            result.append(propertyValue);
         }
         else
         {
            LOG.error("replaceProperties can't resolve " + propertyName);
            result.append(VAR_START);
            result.append(propertyName);
            result.append(VAR_END);
         }

         index = right + VAR_END.length();
         left = text.indexOf(VAR_START, index);
         // index and lastRight are always equal here; both point past the brace just consumed.
         lastRight = right + VAR_END.length();
      }

      if (index < text.length())
      {
         result.append(text.substring(index));
      }

      String str = result.toString();

      // Path placeholders are replaced after property expansion, so property values may themselves
      // contain %CFG% and the like.
      String cfg = Application.getCfgDir(Application.Root.APP).getPath();

      str = StringUtil.replace(str, "%CFG%", cfg);

      String data = Application.getDataDir(Application.Root.APP).getPath();

      str = StringUtil.replace(str, "%DATA%", data);

      String ftproot = System.getProperty("FTPROOT");

      str = StringUtil.replace(str, "%FTP%", ftproot);

      return str;
   }
}
