/*
 * Writes a Java bean as pretty-printed XML through Axis serialization, using the type mapping and
 * shared message context that TypesDeployment builds. serialize streams to any Writer, and
 * toString wraps it with a StringWriter so that any failure comes back as the exception's text
 * instead of being thrown.
 */
package com.siemens.lanbeto.ws.util.ser;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.rpc.JAXRPCException;

import org.apache.axis.ConfigurationException;
import org.apache.axis.encoding.SerializationContext;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class AxisXmlEncoder
{

  
  public static void serialize(Object theBean, Writer writer) 
  throws JAXRPCException, ConfigurationException, ParserConfigurationException, SAXException, IOException
  {
    // The XML type is looked up from the bean's runtime class, so theBean must not be null.
    QName xmlType = TypesDeployment.getXmlType(theBean.getClass());  

    SerializationContext serializationContext = 
      new SerializationContext(writer, TypesDeployment.getMessageContext());
    serializationContext.setPretty(true);
      
    // The type QName is passed as the element name, so the root element is named after the bean's
    // XML type and has no extra attributes.
    serializationContext.serialize(xmlType, new AttributesImpl(), theBean);

  }

  
  public static String toString(Object theBean) 
  { 
      StringWriter writer =new StringWriter();
      try
      {
        serialize(theBean, writer);
        writer.close();
      }
      catch (Exception serializeException)
      {
        //For serialization errors, just write the exception into the string
        return serializeException.toString();
      }
      return writer.getBuffer().toString();
  }
  


}
