/*
 * Turns XML back into a Java bean through Axis deserialization. The static deserialize and
 * fromString helpers create a fresh parser for each call, and every path ends in
 * parse(InputSource, ...). That method picks a message context: one built from the topology WSDD
 * resource when bTopologyOnly is set, otherwise the shared one from TypesDeployment. It then
 * pushes an anonymous root handler, which picks a BeanDeserializer from the root element's name
 * and records it in m_deserializer, runs the SAX parse, and returns the value that deserializer
 * built. On a parse error, the message is extended with the path of element names before it is
 * rethrown.
 */
package com.siemens.lanbeto.ws.util.ser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis.MessageContext;
import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.encoding.DeserializationContext;
import org.apache.axis.encoding.DeserializerImpl;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.message.MessageElement;
import org.apache.axis.message.SOAPHandler;
import org.apache.axis.server.AxisServer;
import org.apache.axis.utils.XMLUtils;
import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * @WARNING:
 *  This class is not thread safe.
 */

public class AxisXmlParser
{
  
  /**
   * Set by the root handler while context.parse() runs and read by parse afterwards; it stays null
   * until onStartChild has run.
   */
  private BeanDeserializer m_deserializer = null; 

  public static Object deserialize(Reader reader) 
  throws ParserConfigurationException, SAXException, IOException
  {
    // A null type name means the root element's own local name selects the type.
    return deserialize(reader, (String) null);
  }
  
  public static Object deserialize(Reader reader, String localTypeName) 
  throws ParserConfigurationException, SAXException, IOException
  {
    return deserialize(reader, localTypeName, false);
  }
  
  
  public static Object deserialize(Reader reader, String localTypeName, boolean bTopologyOnly) 
  throws ParserConfigurationException, SAXException, IOException
  {
    // A new instance per call keeps m_deserializer from being shared between calls.
    AxisXmlParser inst = new AxisXmlParser(); 
    return inst.parse(reader, localTypeName, bTopologyOnly);
  }
  
  public static Object deserialize(InputStream stream, String localTypeName, boolean bTopologyOnly) 
  throws ParserConfigurationException, SAXException, IOException
  {
    AxisXmlParser inst = new AxisXmlParser(); 
    return inst.parse(stream, localTypeName, bTopologyOnly);
  }
  
  
  public Object parse(Reader reader, String localTypeName) 
  throws ParserConfigurationException, SAXException, IOException
  {
    return parse(reader, localTypeName, false);
  }   

  
  public Object parse(Reader reader, String localTypeName, boolean bTopologyOnly) 
  throws ParserConfigurationException, SAXException, IOException
  {
    return parse(new InputSource(reader), localTypeName, bTopologyOnly);
  }   
  
  public Object parse(InputStream stream, String localTypeName, boolean bTopologyOnly) 
  throws ParserConfigurationException, SAXException, IOException
  {
    return parse(new InputSource(stream), localTypeName, bTopologyOnly);
  }   
  

  public Object parse(InputSource source, String localTypeName, boolean bTopologyOnly) 
  throws ParserConfigurationException, SAXException, IOException
  {
   
    MessageContext myMessageContext = null;
    if (bTopologyOnly)
    {
      // Unlike the cached default context, the topology path reads this resource and builds a new
      // AxisServer on every call.
      InputStream input = TypesDeployment.class.getResourceAsStream("/com/siemens/lanbeto/ws/topologymgr/deploy.wsdd");
      if (input == null) {
              throw new IllegalArgumentException("ERROR Cannot read Topology Deployment File /com/siemens/lanbeto/ws/topologymgr/deploy.wsdd");
      }
      
      Document deployDocument = XMLUtils.newDocument(input);
      // The DOM is turned back into text because XMLStringProvider takes the WSDD as a string.
      String strWSDD = XMLUtils.DocumentToString(deployDocument);
    
      XMLStringProvider provider = new XMLStringProvider( strWSDD );
      AxisServer myAxisServer = new AxisServer( provider );
  
      myMessageContext = new MessageContext( myAxisServer );
    
      // The target service decides whose type mappings resolve the root element's type.
      myMessageContext.setTargetService( TypesDeployment.SERVICE_NAME_TOPOLOGY );
      myMessageContext.setEncodingStyle(TypesDeployment.ENCODING_STYLE);
    }
    else
    {
      myMessageContext = TypesDeployment.getMessageContext();
    }
      
    DeserializationContext context = 
      new DeserializationContext(source,myMessageContext,"");
  
    // Feed the root deserializer.  Any deserializer for a root node
    // should be a subclass of DeserializerImpl.  When the root has been
    // deserialized, we'll have the object...
    // Emulate SOAPEnvelope.getFirstBody(), since we don't know how many levels deep
    // the root is.
    
    context.popElementHandler();  // Pop the envelope handler so we don't check for a body
    
    // Root handler: it is the top handler when the parser reaches the document's root element, so
    // its onStartChild chooses the deserializer for that element.
    DeserializerImpl myDeserializerImpl = new DeserializerImpl()
    {
      public SOAPHandler onStartChild(String namespace,
                                      String localName,
                                      String prefix,
                                      Attributes attributes,
                                      DeserializationContext context)
      throws SAXException
      {
        // The namespace always comes from the element. For example, <ns:Foo> with localTypeName
        // "Bar" looks up {ns}Bar, and with a null localTypeName it looks up {ns}Foo.
        QName type = new QName(namespace, (localTypeName == null) ? localName : localTypeName);
        
        BeanDeserializer retDes = (BeanDeserializer) context.getDeserializerForType(type);
        // Stored before the check so that parse can read the built value after context.parse()
        // returns.
        m_deserializer = retDes;
        if (retDes instanceof BeanDeserializer)
        {
          return retDes;
        }
        
        // Reached when no deserializer is registered for the type, so the cast above yields null.
        throw new SAXException("Got no BeanDeserializer. Can't deserialize! Wrong root element?");
      }

      
      // Overridden to do nothing, so this handler does no element processing of its own beyond
      // handing the root to the bean deserializer.
      public void startElement(String namespace, String localName, 
          String prefix, Attributes attributes, DeserializationContext context) {
          // DO NOTHING
      }
      
    };    
    
    
    // Must be pushed after the envelope handler is popped and before parse(), so that it is on top
    // when the root element arrives.
    context.pushElementHandler(myDeserializerImpl);
    
    
    
    try
    {
      //This will do the complete parsing....
      context.parse();  
    }
    catch (SAXException sax)
    {
      String strSaxMessage = new String();
      strSaxMessage = "Parse Exception: " + sax.getMessage();
    
      //Iterate over messageElements until parent reached.
      
      
      //get the Current message Element
      MessageElement myMessageElement = context.getCurElement(); 
      String strElementStack = new String();
      while (myMessageElement != null)
      {
        // Names are prepended while walking up to the root. A failure inside <a><b><c> gives
        // "=>a=>b=>c", and the final message ends with "Last Element:=>a=>b=>c".
        strElementStack = "=>" + myMessageElement.getName() + strElementStack;
        myMessageElement = (MessageElement) myMessageElement.getParentElement();
      }
      
      strElementStack = "Last Element:" + strElementStack;
      
      strSaxMessage += strElementStack;
      
      System.out.println(strSaxMessage);
      
      // The original SAXException is kept as the cause.
      SAXException mySAXException = new SAXException(strSaxMessage, sax);
      throw mySAXException;
    }   
    
    // The bean deserializer filled in this value while context.parse() ran.
    return m_deserializer.getValue();
  }
  
  
  
  public static Object fromString(String xmlString)
  {
    return fromString(xmlString, null);
  }
  
  
  public static Object fromString(String xmlString, String localTypeName)
  {
    StringReader reader = new StringReader(xmlString);
    
    Object object;
    try
    {
      object = deserialize(reader, localTypeName);
    }
    catch (Exception e)
    {
      // Any parse or configuration exception is printed and turned into a null result.
      e.printStackTrace();
      return null;
    }
    
    reader.close();
    
    return object;
    
  }
  
  
}
