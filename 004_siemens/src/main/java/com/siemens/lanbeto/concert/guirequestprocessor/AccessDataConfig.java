/*
 * Reads an XML file of access types and keeps one AccessTypeConfig per type, keyed by its class
 * name. load parses the file and passes the root to loadFromXml, which walks each Type under
 * DeltaRefreshTypes and lets a new AccessTypeConfig read its own values. The app starter then
 * takes the key set and looks up each entry to get the class to create and the update cycle and
 * delete time to register.
 */
package com.siemens.lanbeto.concert.guirequestprocessor;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class AccessDataConfig 
{
   //---------------------------------------------------------------------------
   //  Attributes
   //---------------------------------------------------------------------------
   private Map<String, AccessTypeConfig> accessTypesConfigsMap = new HashMap<String, AccessTypeConfig>();  
 
   
   /**
    * Name of the root's child element that holds the Type entries.
    */
   private final static String ACCESS_TYPES = "DeltaRefreshTypes";
   //---------------------------------------------------------------------------
   //  Constructor and initilization
   //---------------------------------------------------------------------------
   public void load(String fileName) throws FileNotFoundException, DocumentException
   {
      SAXReader reader = new SAXReader();
      try
      {
         // Turns off resolving external general and parameter entities; a parser that does not
         // know these features throws SAXException, which is ignored so reading still goes ahead.
         reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
         reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (SAXException e)
      {
         // the parser does not support these features, keep its defaults
      }
      
      // A missing file surfaces as FileNotFoundException and a parse error as DocumentException,
      // both passed to the caller of load.
      Document document = reader.read(new java.io.FileReader(fileName));
      
      Element root = document.getRootElement();
      
      loadFromXml(root);
   }

   protected void loadFromXml(Element root) 
   {   
      // The root must contain a DeltaRefreshTypes element; if it does not, element returns null
      // and the next line throws NullPointerException.
      Element deltaRefreshTypes =  root.element(ACCESS_TYPES);   
      
      Iterator<Element> it = deltaRefreshTypes.elementIterator(AccessTypeConfig.TYPE);
            
      //go throug all types
      while(it.hasNext()) 
      {
         final Element type = it.next();
         
         AccessTypeConfig typeConfig = new AccessTypeConfig();
         
         typeConfig.loadFromXml(type);
         
         // Keyed by class name, so a later Type with the same ClassName replaces the earlier one,
         // and a Type without ClassName is stored under a null key.
         accessTypesConfigsMap.put(typeConfig.getClassName(), typeConfig);
      }
   
   }


   //---------------------------------------------------------------------------
   //  Access to the configuration informations
   //---------------------------------------------------------------------------
   public Set<String> getAllAccessTypes() { return new HashSet<String>(accessTypesConfigsMap.keySet());}
   /**
    * Returns null for a class name that was not loaded.
    */
   public AccessTypeConfig getAccessTypeConfig(String className) { return accessTypesConfigsMap.get(className); }

   
   public class AccessTypeConfig
   {
      //---------------------------------------------------------------------------
      //  Constants by reading of the xml
      //---------------------------------------------------------------------------
      private static final String TYPE   = "Type";
      private static final String CLASS_NAME     = "ClassName";
      private static final String UPDATE_CYCLE  = "UpdateCycle"; //wie oft soll ein Client ein update von der Klasse bekommen, wenn der undo stack ein volumen hat 
      private static final String KEEP_TIME    = "KeepTime";     //wie lange muessen informationen behalten werden
      private static final String DELETE_TIME    = "DeleteTime";     //wielange bleibt eine Pared gesperrt
      
      //---------------------------------------------------------------------------
      //  Attribtues
      //---------------------------------------------------------------------------   
      private String className = "";
      private long updateCycle = 0;
      private long keepTime = 0;
      /**
       * 1*60*60*1000 is 3,600,000, which the comment calls one hour, so the times are taken as
       * milliseconds; this default stays when DeleteTime is absent, while the other two stay 0.
       */
      private long deleteTime = 1*60*60*1000; //one hour

      //---------------------------------------------------------------------------
      //  constructor and initialization
      //---------------------------------------------------------------------------   
      public void loadFromXml(final Element config)
      {
         className = config.elementText(CLASS_NAME);

         Element updateCycleElem = config.element(UPDATE_CYCLE);
         if (updateCycleElem != null)
         {
            // The text is parsed as is, so whitespace around the number or non-numeric text makes
            // parseLong throw NumberFormatException, which leaves load and makes the startup throw
            // AppStarterComponentException.
            updateCycle = Long.parseLong(updateCycleElem.getText());
         }
         
         Element keepTimeElem = config.element(KEEP_TIME);
         if (keepTimeElem != null)
         {
            keepTime = Long.parseLong(keepTimeElem.getText());
         }
         
         Element deleteTimeElem = config.element(DELETE_TIME);
         if (deleteTimeElem != null)
         {
            deleteTime = Long.parseLong(deleteTimeElem.getText());
         }

      }
      
      //---------------------------------------------------------------------------
      //  Access to the parameter
      //---------------------------------------------------------------------------   
      public String getClassName() {return className;}
      public long getUpdateCycle() {return updateCycle;}
      public long getDeleteTime() { return deleteTime; }
      public long getKeepTime() { return keepTime; }
   }
   
}
