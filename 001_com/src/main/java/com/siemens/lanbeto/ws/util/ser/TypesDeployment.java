/*
 * Builds, on first request, the Axis configuration that maps Java classes to XML types, and caches
 * each piece in a static field for reuse. getDeployment loads the main WSDD resource and merges
 * into it the type mappings of every service in the OCIT WSDD. The engine, message context,
 * service and type mapping are each derived from that deployment on first call. getXmlType and
 * getSerializerFactory answer lookups against the type mapping of the TMCWebServices service.
 */
package com.siemens.lanbeto.ws.util.ser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.encoding.SerializerFactory;

import org.apache.axis.AxisEngine;
import org.apache.axis.ConfigurationException;
import org.apache.axis.MessageContext;
import org.apache.axis.deployment.wsdd.WSDDDeployment;
import org.apache.axis.deployment.wsdd.WSDDService;
import org.apache.axis.deployment.wsdd.WSDDTypeMapping;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.server.AxisServer;
import org.apache.axis.utils.XMLUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class TypesDeployment
{
  
  /**
   * @pre /com/siemens/lanbeto/ws/protokollmgr/deploy.wsdd is present
   * it contains the type mappings (for serialization)
   */
  final static String TYPE_MAPPING_WSDD = "/com/siemens/lanbeto/ws/protokollmgr/deploy.wsdd";
  /**
   * Only the type mappings of this resource's services are merged into the main deployment.
   */
  final static String OCIT_TYPE_MAPPING_WSDD = "/com/siemens/lanbeto/ws/ocitmgr/deploy.wsdd";
  final static String TOPOLOGY_TYPE_MAPPING_WSDD = "/com/siemens/lanbeto/ws/topologymgr/deploy.wsdd";
    
  final static String SERVICE_NAME = "TMCWebServices";
  /**
   * Used by AxisXmlParser as the target service of its topology message context.
   */
  final static String SERVICE_NAME_TOPOLOGY = "TMCWebServicesTopology";
  final static QName SERVICE_QNAME = new QName(null, SERVICE_NAME);
  
  /**
   * The same empty style is given to the message context and used as the key in getTypeMapping.
   */
  final static String ENCODING_STYLE = "";
  
  /**
   * Lazily filled caches; null means not yet built. Each getter fills its field on first call and
   * returns the same object afterwards.
   */
  private static WSDDDeployment deployment = null;
  private static WSDDService service = null;
  private static TypeMapping typeMapping = null;
  private static AxisEngine engine = null;
  private static MessageContext msgContext =  null;

  private final static Logger log = LoggerFactory.getLogger(TypesDeployment.class.getName());


  /**
   * @pre TYPE_MAPPING_WSDD is available (via classpath)
   */  
  public static WSDDDeployment getDeployment() throws ParserConfigurationException, 
    SAXException, IOException
  {
    if (deployment == null)
    {
      InputStream input = TypesDeployment.class.getResourceAsStream(TYPE_MAPPING_WSDD);
      if (input == null) {
          throw new ConfigurationException("The resouce "+TYPE_MAPPING_WSDD+" could not be found");
      }
      Document deployDocument = XMLUtils.newDocument(input);
      
      //debug
      {
        String strMessage = "------ Start creating WSDDDeployment: ---------------";
        log.warn(strMessage);
      }
      long startTime = System.currentTimeMillis();      
      
      Element elem = deployDocument.getDocumentElement();
      // The main deployment is built from the root element of the protokollmgr WSDD.
      deployment = new WSDDDeployment(elem);
   
      input = TypesDeployment.class.getResourceAsStream(OCIT_TYPE_MAPPING_WSDD);
      if (input == null) {
          throw new ConfigurationException("The resouce "+OCIT_TYPE_MAPPING_WSDD+" could not be found");
      }
      Document deployDocInst = XMLUtils.newDocument(input);
      Element elemInst = deployDocInst.getDocumentElement();
      WSDDDeployment ocitDeployment = new WSDDDeployment(elemInst);

      WSDDService[] ocitService = ocitDeployment.getServices();
      // Only type mappings are copied, not the OCIT service definitions. For example, two services
      // with three mappings each lead to six deployTypeMapping calls.
      for (int i=0; i<ocitService.length; i++)
      {
        Vector<?> types = ocitService[i].getTypeMappings();
        Iterator<?> iter = types.iterator();
        while(iter.hasNext())
        {
          deployment.deployTypeMapping((WSDDTypeMapping) iter.next());
        }
      }     
      
      
      //debug
      {
        // The duration covers both building the main deployment and merging the OCIT mappings.
        long duration = System.currentTimeMillis()-startTime;
        String strMessage = "------ Time for creating WSDDDeployment: " + duration + " ms ----";
        log.warn(strMessage);
      }
      
    }
    return deployment;
  }
  
  
  public static AxisEngine getAxisEngine() throws ParserConfigurationException, SAXException, IOException
  {
    if (engine == null)
    {
      // The engine is built on the cached deployment and then configured from it explicitly.
      engine = new AxisServer(getDeployment());
      getDeployment().configureEngine(engine);
    }

    return engine;
  }
  
  public static MessageContext getMessageContext() throws ParserConfigurationException, SAXException, IOException
  {
    if (msgContext == null)
    {
      // A single context is shared by AxisXmlEncoder and by non-topology parses in AxisXmlParser.
      msgContext = new MessageContext(getAxisEngine());
      
      msgContext.setTargetService( SERVICE_NAME );
      msgContext.setEncodingStyle(ENCODING_STYLE);
    }
    
    return msgContext;
  }

  public static WSDDService getService() throws ParserConfigurationException, 
  SAXException, IOException
  {
    if (service == null)
    {
      // The lookup uses the null-namespace QName "TMCWebServices". A null result is turned into an
      // exception, and the field stays null for a retry.
      service = getDeployment().getWSDDService( SERVICE_QNAME );
      
      if (service == null)
      {
          throw new ConfigurationException("Could not found service " + SERVICE_NAME + " in the " + TYPE_MAPPING_WSDD);
      }
    }
    return service;
  }


  public static TypeMapping getTypeMapping() throws ConfigurationException,
  ParserConfigurationException, SAXException, IOException
  {
    if (typeMapping == null)
    {
      // The mapping is read from the TMCWebServices service under the empty encoding style.
      typeMapping = getService().getTypeMapping(ENCODING_STYLE);

      if (typeMapping == null)
      {
        throw new ConfigurationException("No type mapping is configurated for the encoding " + " in the "+TYPE_MAPPING_WSDD);
      }      
    }
    
    return typeMapping;
  }

  public static SerializerFactory getSerializerFactory(Class<?> javaType) 
  throws JAXRPCException, ConfigurationException, ParserConfigurationException, SAXException, IOException
  {
    // Passing null as the XML type lets the mapping choose a serializer from the Java class alone.
    return getTypeMapping().getSerializer(javaType,null);
  }

  public static QName getXmlType(Class<?> javaType) 
  throws ConfigurationException,ParserConfigurationException, SAXException, IOException
  {
    return getTypeMapping().getTypeQName(javaType);
  }

  
}
