/*
 * Finds WSDD deployment resources on the classpath, merges their typeMapping elements into one DOM
 * document, and registers those mappings on an Axis Call. getInstance hands out one lazily created
 * instance whose constructor sets the resource path, the default name, the numbered template, the
 * wildcard and the maximum index. getDeploymentAsDocument gets the existing resource names from
 * getResourceNames and passes each one to writeWSDD2Document. The first parsed document becomes
 * the base, and each later one adds copies of its typeMapping elements under the base's first
 * service element. createCall walks the merged typeMapping elements, resolves their class names
 * through getClass4Name and registers each complete mapping, while getDeploymentAsStream
 * serializes the same merge.
 */
package com.siemens.lanbeto.ws.util.ser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.axis.ConfigurationException;
import org.apache.axis.client.Call;
import org.apache.axis.utils.XMLUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class loads automatically WSDD files. This file contains the mapping between namespace and 
 * serializer/deserializer.  
 * 
 *
 */
public class WSDDDeploymentController {
    /**
     * Prefix of every resource name, joined by plain concatenation, so it must end with a slash,
     * e.g. this prefix plus "deploy.wsdd" gives the default resource.
     */
    private static final String TYPE_MAPPING_WSDD_CLASSPATH = "/com/siemens/lanbeto/ws/protokollmgr/";
    // This is the name of the default wsdd-file with typemappings
    private static final String TYPE_MAPPING_WSDD_DEFAULT_DOCUMENT = "deploy.wsdd";
    
    // All additional wsdd files have the following name structure
    private static final String TYPE_MAPPING_WSDD_TEMPLATE_DOCUMENT = "deploy_{0}.wsdd";
    /**
     * Placeholder in the template that is replaced by the index, so "deploy_{0}.wsdd" becomes
     * "deploy_0.wsdd", "deploy_1.wsdd" and so on.
     */
    private static final String TYPE_MAPPING_WSDD_WILD_CARD = "{0}";
    /**
     * Number of numbered resources probed: with 10 the indices 0 to 9 are tried.
     */
    private static final int TYPE_MAPPING_WSDD_MAX_INDEX = 10;
    /**
     * Element name copied during the merge and read again by createCall.
     */
    private static final String TYPE_MAPPING_TAG_NAME = "typeMapping";
    /**
     * Only the first element with this name in the base document receives the copied mappings.
     */
    private static final String SERVICE_TAG_NAME = "service";
    /**
     * Attribute read for debug output during the merge and matched by createCall to get the local
     * part of the XML type.
     */
    private static final String QNAME_ATTRIBUTE_TAG_NAME = "qname";

    private static Log log = LogFactory.getLog(WSDDDeploymentController.class.getName());
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static WSDDDeploymentController _instance = null;

    /**
     * One buffer reused for several debug messages; getEmptyLogMessage clears it before each use.
     */
    private StringBuffer logMessage = null;
    /**
     * The five configuration fields below are read anew by every getDeploymentAsDocument call, so
     * a setter change takes effect at the next merge.
     */
    private String typeMappingWSDDClasspath = null;
    private String typeMappingWSDDDefaultDocument = null;
    private String typeMappingWSDDTemplateDocument = null;
    private String typeMappingWSDDWildCard = null;
    private int typeMappingMaxIndex;
    private boolean firstCall4CreateCall;
    /**
     * Names found by the latest getDeploymentAsDocument call, in merge order; createCall lists
     * them when a class name can't be resolved and it is null before the first merge.
     */
    ArrayList m_alResourceNames;
    
    /**
     * Default constructor.
     */
    private WSDDDeploymentController() {
        super();
        logMessage = new StringBuffer();
        // Defaults go through the setters, the same path callers use to change them later.
        this.setTypeMappingWSDDClasspath(TYPE_MAPPING_WSDD_CLASSPATH);
        
        // This is the name of the default wsdd-file with typemappings
        this.setTypeMappingWSDDDefaultDocument(TYPE_MAPPING_WSDD_DEFAULT_DOCUMENT);
        
        // All additional wsdd files have the following name structure
        this.setTypeMappingWSDDTemplateDocument(TYPE_MAPPING_WSDD_TEMPLATE_DOCUMENT);
        this.setTypeMappingWSDDWildCard(TYPE_MAPPING_WSDD_WILD_CARD);
        this.setTypeMappingMaxIndex(TYPE_MAPPING_WSDD_MAX_INDEX);

        if (log.isDebugEnabled()) {
            log.debug("WSDDDeploymentController();");
        }
    }

    /**
     * Creates instance if needed.
     * 
     * @return instance
     */
    public synchronized static WSDDDeploymentController getInstance() {
        // getInstance is synchronized on the class, so concurrent first calls still create only
        // one instance.
        if (_instance == null) {
            _instance = new WSDDDeploymentController();
        }

        return _instance;
    }

    /**
     *
     * @return logbuffer
     */
    private StringBuffer getEmptyLogMessage() {
        // Returns the same buffer emptied, so earlier text is lost.
        logMessage.delete(0, logMessage.length());
        return logMessage;
    }

    /**
     * This methods reads a wsdd, creates a dom document from it and insert it in the given document
     * as additional typemapping <b>typeMapping</b> element.
     * @param document
     * @param resourceName
     * @return Document
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    private Document writeWSDD2Document(Document document, String resourceName)
        throws ParserConfigurationException, SAXException, IOException {
        if (log.isDebugEnabled()) {
            log.debug("writeWSDD2Document()");
        }
        Document domDoc = null;
        // The name starts with a slash, so it is resolved from the classpath root;
        // getResourceNames only returns names it could open.
        domDoc = XMLUtils.newDocument(this.getClass().getResourceAsStream(resourceName));
        // For the first resource the parsed document itself becomes the merge base, keeping all of
        // its content.
        if (document == null) {
            document = domDoc;
        } else {
            // The base must hold a service element to receive later mappings; without one the
            // merge stops with a ConfigurationException.
            NodeList serviceNodeList = document.getElementsByTagName(SERVICE_TAG_NAME);
            if (serviceNodeList.getLength() == 0) {
                throw new ConfigurationException("Document not wellformed. Service tag is still missing.");
            }
            Node serviceNode = serviceNodeList.item(0);
            // Only typeMapping elements are taken from later resources; their services and other
            // content are ignored.
            NodeList typeMappingNodeList = domDoc.getElementsByTagName(TYPE_MAPPING_TAG_NAME);
            Element element = null;
            NamedNodeMap typeMappingNode = null;
            int index, indexMax;
            indexMax = typeMappingNodeList.getLength();
            for (index = 0; index < indexMax; index++) {
                // A node of one DOM document can't be appended to another, so a new element is
                // created by the base document and the attributes are copied; child nodes are not
                // copied.
                element = document.createElement(TYPE_MAPPING_TAG_NAME);
                typeMappingNode = typeMappingNodeList.item(index).getAttributes();
                int indexAttr, indexAttrMax;
                indexAttrMax = typeMappingNode.getLength();
                for (indexAttr = 0; indexAttr < indexAttrMax; indexAttr++) {
                    // Namespace declarations such as xmlns:ns are attributes too, so they are
                    // copied along, which createCall needs to build the QName.
                    element.setAttribute(typeMappingNode.item(indexAttr).getNodeName(), typeMappingNode.item(indexAttr)
                            .getNodeValue());
                }
                // Copies are appended at the end of the service element in resource order;
                // duplicates are not checked.
                serviceNode.appendChild(element);
                if (log.isDebugEnabled()) {
                    StringBuffer message = getEmptyLogMessage();
                    message.append("Adds TypeMapping qname=\"");
                    message.append(typeMappingNode.getNamedItem(QNAME_ATTRIBUTE_TAG_NAME).getNodeValue());
                    message.append("\" to internal wsdd.");
                    log.debug(message.toString());
                }
            }
        }

        // Returns the base document, the same object that was passed in unless it was null.
        return document;
    }

    /**
     * This method evaluates the resource names from which internal wsdds should be read.
     * @param resourcePath
     * @param defaultResource
     * @param resourceTemplate
     * @param wildcard
     * @param maxIndex
     * @return ArrayList
     * @throws ConfigurationException
     *             iff resource path or default wsdd are not defined
     */
    private ArrayList getResourceNames(
        String resourcePath,
        String defaultResource,
        String resourceTemplate,
        String wildcard,
        int maxIndex)
        throws ConfigurationException {

        if (log.isDebugEnabled()) {
            log.debug("getResourceNames()");
        }
        // The capacity is only a size hint; the list can hold the default name plus up to maxIndex
        // names.
        ArrayList resourceNames = new ArrayList(maxIndex);

        // Only the path and the default name are checked here; template and wildcard are used as
        // given.
        if (resourcePath == null || defaultResource == null) {
            throw new ConfigurationException("Resource path of WSDD resources are not defined or default WSDD resources are not defined..");
        }


        StringBuffer resourceBuffer = new StringBuffer(resourcePath);
        // The default document comes first when it resolves as a resource; otherwise the first
        // numbered document found is the base of the merge.
        resourceBuffer.append(defaultResource);
        // Existence is tested by opening a stream, so a missing default simply drops out and the
        // first numbered resource becomes the merge base.
        if (this.getClass().getResourceAsStream(resourceBuffer.toString()) != null) {
            resourceNames.add(resourceBuffer.toString());
        } else {
            if (log.isInfoEnabled()) {
                log.info("Default WSDD resources are not available.");
            }
        }

        // A template equal to the wildcard, or a maxIndex of zero or less, leaves only the default
        // document.
        if (!resourceTemplate.equals(wildcard) && maxIndex > 0) {
            String resourceName;
            int indexOfWildcard, index;
            boolean resourceEnabled;

            // Position of the wildcard in the full name: with the default prefix of 37 characters
            // and "{0}" at offset 7 of the template this is 44.
            indexOfWildcard = resourceTemplate.indexOf(wildcard) + resourcePath.length();
            for (index = 0; index < maxIndex; index++) {
                // The buffer is rebuilt each pass because the replace below changed it in place.
                resourceBuffer.delete(0, resourceBuffer.length());
                resourceBuffer.append(resourcePath);
                resourceBuffer.append(resourceTemplate);
                // For index 3 the wildcard is replaced by "3", giving the prefix plus
                // "deploy_3.wsdd"; indices with more digits also work, since replace accepts a
                // different length.
                resourceName =
                    resourceBuffer.replace(
                        indexOfWildcard,
                        indexOfWildcard + wildcard.length(),
                        String.valueOf(index)).toString();

                // Missing indices don't end the loop, so gaps such as deploy_0 and deploy_5 with
                // nothing between are allowed.
                resourceEnabled = false;
                if ((this.getClass().getResourceAsStream(resourceName)) != null) {
                    resourceEnabled = true;
                    resourceNames.add(resourceName);
                }
                if (resourceEnabled) { 
                    // Found resources are logged at warn level whatever the debug setting.
                    log.warn("Found resource=" + resourceName);
                } 
                if (log.isDebugEnabled()) {
                    StringBuffer message = getEmptyLogMessage();
                    message.append(resourceEnabled ? "Found resource \"" : "Couldn't find resource \"");
                    message.append(resourceName);
                    message.append("\".");
                    log.debug(message.toString());
                }
            }
        }

        // Order is the default resource first, then ascending index; this order decides which
        // document is the merge base.
        return resourceNames;
    }

    /**
     * This method merges the type mappings of all found WSDD resources into one document.
     * 
     * @return Document
     * @throws ConfigurationException
     */
    public Document getDeploymentAsDocument() throws ConfigurationException {
        Document doc = null;

        // Names are recomputed on every call, so resources are probed and parsed again on each
        // merge and the field is overwritten.
        m_alResourceNames  = getResourceNames(
                this.getTypeMappingWSDDClasspath(),
                this.getTypeMappingWSDDDefaultDocument(),
                this.getTypeMappingWSDDTemplateDocument(),
                this.getTypeMappingWSDDWildCard(),
                this.getTypeMappingMaxIndex());

        // startTime is only set when debug logging is on, the only case in which it is read.
        long startTime = 0;
        int index, indexMax;
        indexMax = m_alResourceNames.size();
        // doc stays null only when no resource was found.
        for (index = 0; index < indexMax; index++) {
            if (log.isDebugEnabled()) {
                log.debug("getDeploymentAsDocument(): ------ Start creating WSDDDeployment: ---------------");
                startTime = System.currentTimeMillis();
            }
            try {
                // After the first resource writeWSDD2Document returns always the same object "doc",
                // extended by the mapping elements of the next resource.
                doc =
                    writeWSDD2Document(
                        doc,
                        String.valueOf(m_alResourceNames.get(index)));
            } catch (ParserConfigurationException e1) {
                // Checked parse errors are wrapped in ConfigurationException; a failure in any
                // resource aborts the whole merge.
                throw new ConfigurationException(e1);
            } catch (SAXException e1) {
                throw new ConfigurationException(e1);
            } catch (IOException e1) {
                throw new ConfigurationException(e1);
            }
            if (log.isDebugEnabled()) {
                StringBuffer message = getEmptyLogMessage();
                message.append("getDeploymentAsDocument(): ------ Time for creating WSDDDeployment: ");
                message.append((System.currentTimeMillis()) - startTime);
                message.append(" ms ----");
                log.debug(message.toString());
            }
        }

        // Null when no resource was found.
        return doc;
    }

    /**
     * This method returns the merged WSDD document as a stream.
     * 
     * @see #getDeploymentAsDocument()
     * @return InputStream
     * @throws ConfigurationException
     */
    public InputStream getDeploymentAsStream() throws ConfigurationException {
        byte[] bytes;

        if (log.isDebugEnabled()) {
            log.debug("getDeploymentAsStream()");
        }
        // String.getBytes uses the platform default charset.
        bytes = XMLUtils.DocumentToString(getDeploymentAsDocument()).getBytes();

        return new ByteArrayInputStream(bytes);
    }

    /**
     * @return Returns the typeMappingWSDDClasspath.
     */
    public String getTypeMappingWSDDClasspath() {
        return typeMappingWSDDClasspath;
    }

    /**
     * @param typeMappingWSDDClasspath The typeMappingWSDDClasspath to set.
     */
    public void setTypeMappingWSDDClasspath(String typeMappingWSDDClasspath) {
        this.typeMappingWSDDClasspath = typeMappingWSDDClasspath;
    }

    /**
     * @return Returns the typeMappingWSDDDefaultDocument.
     */
    public String getTypeMappingWSDDDefaultDocument() {
        return typeMappingWSDDDefaultDocument;
    }

    /**
     * @param typeMappingWSDDDefaultDocument The typeMappingWSDDDefaultDocument to set.
     */
    public void setTypeMappingWSDDDefaultDocument(String typeMappingWSDDDefaultDocument) {
        this.typeMappingWSDDDefaultDocument = typeMappingWSDDDefaultDocument;
    }

    /**
     * @return Returns the typeMappingMaxIndex.
     */
    public int getTypeMappingMaxIndex() {
        return typeMappingMaxIndex;
    }

    /**
     * @param typeMappingMaxIndex The typeMappingMaxIndex to set.
     */
    public void setTypeMappingMaxIndex(int typeMappingMaxIndex) {
        this.typeMappingMaxIndex = typeMappingMaxIndex;
    }

    /**
     * @return Returns the typeMappingWSDDTemplateDocument.
     */
    public String getTypeMappingWSDDTemplateDocument() {
        return typeMappingWSDDTemplateDocument;
    }

    /**
     * @param typeMappingWSDDTemplateDocument The typeMappingWSDDTemplateDocument to set.
     */
    public void setTypeMappingWSDDTemplateDocument(String typeMappingWSDDTemplateDocument) {
        this.typeMappingWSDDTemplateDocument = typeMappingWSDDTemplateDocument;
    }

    /**
     * @return Returns the typeMappingsWSDDWildCard.
     */
    public String getTypeMappingWSDDWildCard() {
        return typeMappingWSDDWildCard;
    }

    /**
     * @param typeMappingsWSDDWildCard The typeMappingsWSDDWildCard to set.
     */
    public void setTypeMappingWSDDWildCard(String typeMappingsWSDDWildCard) {
        this.typeMappingWSDDWildCard = typeMappingsWSDDWildCard;
    }

    public boolean isFirstCall4CreateCall() {
        return firstCall4CreateCall;
    }

    /**
     * This method registers the type mappings of the WSDD resources at the given call.
     */
    public Call createCall(Call call) {
        // Locks the instance so two createCall runs don't interleave their merges and
        // registrations.
        synchronized (this) {
            Document document = null;

            try {
                // The full merge is read again on each createCall.
                document = this.getDeploymentAsDocument();
            } catch (ConfigurationException configurationException) {
                // A read failure is only logged; document stays null and the call is returned
                // unchanged.
                log.error("Can't read wsdd documents.", configurationException);
                document = null;
            } finally {
                // This work sits in finally, after the catch has run, so a failed read only skips
                // it.
                if (document != null) {
                    final String PREFIX_TYPE = "java:";
                    final String PREFIX_QNAME = "ns:";

                    final String XMLNS_ATTRIBUTE_TAG_NAME = "xmlns:ns";
                    final String TYPE_ATTRIBUTE_TAG_NAME = "type";
                    final String SERIALIZER_ATTRIBUTE_TAG_NAME = "serializer";
                    final String DESERIALIZER_ATTRIBUTE_TAG_NAME = "deserializer";
                    String attributeName = null;
                    String attributeValue = null;
                    // Slots: 0 namespace URI, 1 local name, 2 Java type, 3 serializer class, 4
                    // deserializer class.
                    Object[] typeMapping = new Object[5];
                    int indexAttr, indexAttrMax;
                    NodeList typeMappingNodeList =
                        document.getElementsByTagName(TYPE_MAPPING_TAG_NAME);
                    NamedNodeMap typeMappingNode = null;

                    // The encoding style is set to null once, before any mapping is registered.
                    call.setEncodingStyle(null);
                    int index, indexMax;
                    indexMax = typeMappingNodeList.getLength();

                    // All mapping attributes (typemappings) in this loop.
                    for (index = 0; index < indexMax; index++) {
                        typeMappingNode =
                            typeMappingNodeList.item(index).getAttributes();
                        indexAttrMax = typeMappingNode.getLength();
                        for (indexAttr = 0; indexAttr < indexAttrMax; indexAttr++) {
                            attributeName =
                                typeMappingNode.item(indexAttr).getNodeName();
                            attributeValue =
                                typeMappingNode.item(indexAttr).getNodeValue();
                            try {
                                // Collects namespace, local name, type, serializer and deserializer
                                // of one typeMapping element.
                                if (attributeName
                                    .equals(XMLNS_ATTRIBUTE_TAG_NAME)) {
                                    // The namespace comes from an xmlns:ns attribute on the
                                    // typeMapping element itself; a declaration only on an
                                    // ancestor is not seen here.
                                    typeMapping[0] = attributeValue;
                                } else if (
                                    attributeName
                                        .equals(QNAME_ATTRIBUTE_TAG_NAME)
                                        && attributeValue
                                            .startsWith(PREFIX_QNAME)) {
                                    // A qname of "ns:Address" gives the local name "Address"; a
                                    // qname with another prefix leaves slot 1 empty, so the
                                    // mapping is skipped.
                                    typeMapping[1] =
                                        attributeValue.substring(
                                            PREFIX_QNAME.length(),
                                            attributeValue.length());
                                } else if (
                                    attributeName
                                        .equals(TYPE_ATTRIBUTE_TAG_NAME)
                                        && attributeValue
                                            .startsWith(PREFIX_TYPE)) {
                                    // A type of "java:com.example.Address" loads
                                    // "com.example.Address"; if getClass4Name returns null the
                                    // slot stays empty.
                                    typeMapping[2] =
                                        this.getClass4Name(
                                            attributeValue.substring(
                                                PREFIX_TYPE.length(),
                                                attributeValue.length()));
                                } else if (
                                    attributeName.equals(
                                        SERIALIZER_ATTRIBUTE_TAG_NAME))
                                    typeMapping[3] =
                                        this.getClass4Name(attributeValue);
                                else if (
                                    attributeName.equals(
                                        DESERIALIZER_ATTRIBUTE_TAG_NAME))
                                    typeMapping[4] =
                                        this.getClass4Name(attributeValue);
                            } catch (Throwable ex) {
                                // Any Throwable, such as an error during class initialization, is
                                // logged with the resource list, and the loop moves on to the next
                                // attribute.
                                log.error(ex);
                                log.error(
                                    "Exception while creating class from name=\""
                                        + attributeValue
                                        + "\" Exception="
                                        + ex.toString());
                                log.error(
                                    "This classname was read from one of the following dynamic loaded WSDD resources:");
                                if(m_alResourceNames != null) { 
                                    for (int indexResourceNames=0;indexResourceNames<m_alResourceNames.size();indexResourceNames++)  {
                                    log.error( "  ["+indexResourceNames+"] ==>"+String.valueOf (m_alResourceNames.get(indexResourceNames)));
                                    }
                                }
                                else {
                                    log.error( "  ==> No WSDD resources found");
                                }
                             }
                        }
                            // Registration needs all five slots, whatever order the attributes
                            // came in.
                            if (    typeMapping[0] != null
                                && typeMapping[1] != null
                                && typeMapping[2] != null
                                && typeMapping[3] != null
                                && typeMapping[4] != null)
                                call.registerTypeMapping(
                                    (Class) typeMapping[2],
                                    new QName(String.valueOf(typeMapping[0]), String.valueOf(typeMapping[1])),
                                    (Class) typeMapping[3],
                                    (Class) typeMapping[4],
                                    false);
                            // Slots are cleared after each element, so a mapping that lacks an
                            // attribute can't inherit the previous element's value.
                            typeMapping[4] = null;
                            typeMapping[3] = null;
                            typeMapping[2] = null;
                            typeMapping[1] = null;
                            typeMapping[0] = null;
                        } // for
                    }
                } // finally
            } //synchronized
            // The same Call object passed in is returned, with any mappings registered on it.
            return call;
        }

        /**
        * @param className
        * @return Class
        */
        private Class getClass4Name(String className) {
                Class classInstance = null;
                try {
                    // Class.forName can't load primitive names such as "int", so the fallback
                    // below matches them against the primitive classes.
                    classInstance = Class.forName(className);
                } catch (ClassNotFoundException classNotFoundException) {
                    classInstance = null;
                    if (className.equals(boolean.class.getName()))
                        classInstance = boolean.class;
                    else if (className.equals(byte.class.getName()))
                        classInstance = byte.class;
                    else if (className.equals(char.class.getName()))
                        classInstance = char.class;
                    else if (className.equals(short.class.getName()))
                        classInstance = short.class;
                    else if (className.equals(int.class.getName()))
                        classInstance = int.class;
                    else if (className.equals(long.class.getName()))
                        classInstance = long.class;
                    else if (className.equals(float.class.getName()))
                        classInstance = float.class;
                    else if (className.equals(double.class.getName()))
                        classInstance = double.class;
                    else if (className.equals(void.class.getName()))
                        classInstance = void.class;
                }
                // Null for a name that is neither loadable nor primitive, which makes createCall
                // skip that mapping.
                return classInstance;
            }
        }
