/*
 * Converts maintenance information between its XML text form and two object models: ServiceInfo, a
 * flat record with one service company and one lamp company, and an array of ServiceExtension
 * entries. getServiceInfo and getMaintenance map text to ServiceInfo and back, while infoToService
 * and serviceToInfo do the same for the entry array. Both readers share one parser, configured in
 * the static block and used under a lock. They reject any root other than MaintenanceInformation
 * and return null for empty text or an empty root. The writers return only the root element's XML.
 */
package com.siemens.lanbeto.concert.tscutilities.servicepanel;

import com.siemens.lanbeto.external.global.ServiceExtension;
import com.siemens.lanbeto.external.global.ServiceExtensionDevice;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 *   handles the xml-format from MaintenanceInfo
   <?xml version="1.0" encoding="UTF-8" standalone="no" ?>
    <MaintenanceInformation>
      <service_info>...</service_info>
      <related_police>...</related_police>
      <service_control>...</service_control>
      <additional_info>...</additional_info>
      <type>
        <category>ServiceInfo</category>
        <service_company>...</service_company>
      </type>
      <type>
        <category>Lamp</category>
        <service_company>...</service_company>
      </type>
      <contact_person>...</contact_person>
      <device>
        <identification>...</identification>
        <model_number>...</model_number>
        <previous_maintenance>...</previous_maintenance>
        <maintenance_interval>...</maintenance_interval>
      </device>
    </MaintenanceInformation>
*/
public class MaintenanceInfoHelper {

  private final static String ROOT_NAME            = "MaintenanceInformation";
  private final static String SERVICE_INFO         = "service_info";
  private final static String CONTACT_PERSON       = "contact_person";
  private final static String CATEGORY             = "category";
  private final static String SERVICE_COMPANY      = "service_company";
  private final static String TYPE                 = "type";
  private final static String ADDITIONAL_INFO      = "additional_info";
  private final static String SERVICE_CONTROL      = "service_control";
  private final static String RELATED_POLICE       = "related_police";
  private final static String DEVICE               = "device";
  private final static String IDENTIFICATION       = "identification";
  private final static String MODEL_NUMBER         = "model_number";
  private final static String PREV_MAINTENANCE     = "previous_maintenance";
  private final static String MAINTENANCE_INTERVAL = "maintenance_interval";

  private final static String LAMP_TEXT            = "Lamp";
  /**
   * Lamp category as carried in ServiceExtension entries; it is converted from, and back to, the
   * plain Lamp text used in the XML.
   */
  private final static String LAMP_TEXT_EXTIF      = "@Lamp";

  private final static String SERVICE_INFO_TEXT    = "ServiceInfo";
  
  /**
   * One parser for the whole class; reads go through a synchronized block on it, so concurrent
   * calls parse one at a time.
   */
  private final static SAXReader reader  = new SAXReader();

  static {
    // no external entities or DTDs are resolved
    try {
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    } catch (SAXException e) {
      // parser without support for these features keeps its defaults
    }
  }
  
  /**
   * @param a_maintenanceInfo maintenance information as XML text
   * @return the parsed service info, or null if there is none
   * @throws DocumentException if the text is no MaintenanceInformation
   */
	public static ServiceInfo getServiceInfo(String a_maintenanceInfo) throws DocumentException {

    if(a_maintenanceInfo == null || a_maintenanceInfo.length() == 0)
      return null;
    
    Element root = null;
    String text = null;
    synchronized (reader) {
      root = reader.read(new InputSource(new StringReader(a_maintenanceInfo))).getRootElement();
    }

    if(!root.getName().equals(ROOT_NAME))
      throw new DocumentException("Not a MaintenanceInformation");
    
    // A root with no child nodes at all counts as no information and gives null rather than an
    // empty ServiceInfo.
    if(root.nodeCount() == 0)
      return null;

    ServiceInfo serviceInfo = new ServiceInfo();

    text = root.elementText(SERVICE_INFO);
    
    // Absent elements become empty strings, so the four root text fields are always set to
    // non-null values.
    serviceInfo.setInfo(text == null ? "" : text);
    
    text = root.elementText(RELATED_POLICE);
    serviceInfo.setPolice(text == null ? "" : text);
    
    text = root.elementText(SERVICE_CONTROL);
    serviceInfo.setAlternativeControl(text == null ? "" : text);
    
    text = root.elementText(ADDITIONAL_INFO);
    serviceInfo.setAdditionalInfo(text == null ? "" : text);

    String company, category;
    List<?> tmp = root.elements(TYPE);
    Iterator<?> it = tmp.iterator();
    // Only the Lamp and ServiceInfo categories are kept and other categories are ignored; if one
    // category appears in several type elements, the last one wins.
    while(it.hasNext()) {
      Element type = (Element) it.next();
      company = type.elementText(SERVICE_COMPANY);
      category = type.elementText(CATEGORY);
      if(LAMP_TEXT.equals(category)) {
        serviceInfo.setLightChangeCompany(company == null ? "" : company);
      }
      else if(SERVICE_INFO_TEXT.equals(category)) {
        serviceInfo.setServiceCompany(company == null ? "" : company);
      }
    }

    tmp = root.elements(CONTACT_PERSON);
    Element contact;
    // Only the first contact_person is read and further ones are ignored; with none, the contact
    // info is left unset.
    if(tmp.size() > 0) {
      contact = (Element) tmp.get(0);
      String person = contact.getText();
      serviceInfo.setContactInfo(person == null ? "" : person);
    }

    Element device = root.element(DEVICE);
    // The device fields are set only when a device element exists, and only the first device
    // element is read.
    if(device != null) {
      text = device.elementText(IDENTIFICATION);
      serviceInfo.setIdentification(text == null ? "" : text);
      text = device.elementText(MODEL_NUMBER);
      serviceInfo.setModelNumber(text == null ? "" : text);
      text = device.elementText(PREV_MAINTENANCE);
      serviceInfo.setPreventiveMaintenance(text == null ? "" : text);
      text = device.elementText(MAINTENANCE_INTERVAL);
      serviceInfo.setMaintenanceInterval(text == null ? "" : text);
    }

    return serviceInfo;
  }
  
  /**
   * Writes a ServiceInfo back as XML and leaves out every null or empty value; a null argument
   * gives the empty string.
   */
  public static String getMaintenance(ServiceInfo serviceInfo) {
    if(serviceInfo==null){
      return "";
    }
    String text = null;
    
    Document doc = DocumentFactory.getInstance().createDocument();
    Element root = doc.addElement(ROOT_NAME);

    text = serviceInfo.getInfo();
    if(text != null && text.length() > 0)
      root.addElement(SERVICE_INFO).setText(text);

    text = serviceInfo.getPolice();
    if(text != null && text.length() > 0)
      root.addElement(RELATED_POLICE).setText(text);

    text = serviceInfo.getAlternativeControl();
    if(text != null && text.length() > 0)
      root.addElement(SERVICE_CONTROL).setText(text);

    text = serviceInfo.getAdditionalInfo();
    if(text != null && text.length() > 0)
      root.addElement(ADDITIONAL_INFO).setText(text);

    text = serviceInfo.getServiceCompany();
    // The service company is written before the lamp company, each in its own type element with a
    // fixed category, matching the two categories getServiceInfo reads.
    if(text != null && text.length() > 0) {
      Element type = root.addElement(TYPE);
      type.addElement(CATEGORY).setText(SERVICE_INFO_TEXT);
      type.addElement(SERVICE_COMPANY).setText(text);
    }

    text = serviceInfo.getLightChangeCompany();
    if(text != null && text.length() > 0) {
      Element type = root.addElement(TYPE);
      type.addElement(CATEGORY).setText(LAMP_TEXT);
      type.addElement(SERVICE_COMPANY).setText(text);
    }

    text = serviceInfo.getContactInfo();
    if(text != null && text.length() > 0)
      root.addElement(CONTACT_PERSON).setText(text == null ? "" : text);

    // Unlike the other parts, the device element is always added, even when all four device values
    // are empty; an empty ServiceInfo yields a root holding only an empty device element.
    Element device = root.addElement(DEVICE);
    text = serviceInfo.getIdentification();
    if(text != null && text.length() > 0)
      device.addElement(IDENTIFICATION).setText(text);

    text = serviceInfo.getModelNumber();
    if(text != null && text.length() > 0)
      device.addElement(MODEL_NUMBER).setText(text);

    text = serviceInfo.getPreventiveMaintenance();
    if(text != null && text.length() > 0)
      device.addElement(PREV_MAINTENANCE).setText(text);

    text = serviceInfo.getMaintenanceInterval();
    if(text != null && text.length() > 0)
      device.addElement(MAINTENANCE_INTERVAL).setText(text);

    return root.asXML();
  }

  
  /**
   * Splits the XML into ServiceExtension entries. The first entry always carries the four root
   * texts and the device, which is null when the XML has no device. The type and contact_person
   * elements are merged into that first entry when there is exactly one of their kind; otherwise
   * each becomes a separate entry appended after it. For example, two type elements and one
   * contact_person give three entries: the first holding the contact, then one per type.
   */
  public static ServiceExtension[] infoToService(String a_maintenanceInfo) throws DocumentException {

    if(a_maintenanceInfo == null || a_maintenanceInfo.length() == 0)
      return null;
    
    Element root;
    synchronized (reader) {
        InputSource source = new InputSource(new StringReader(a_maintenanceInfo));
        root =  reader.read(source).getRootElement();
    }

    if(!root.getName().equals(ROOT_NAME))
      throw new DocumentException("Not a MaintenanceInformation");
    
    if(root.nodeCount() == 0)
      return null;

    String text = null;
    ServiceExtensionDevice seDev = null;
    
    Element device = root.element(DEVICE);
    if(device != null) {
      seDev = new ServiceExtensionDevice(); 
      text = device.elementText(IDENTIFICATION);
      // Unlike getServiceInfo, missing values stay null here rather than becoming empty strings.
      seDev.setIdentification(text);
      text = device.elementText(MODEL_NUMBER);
      seDev.setModel_number(text);
      text = device.elementText(PREV_MAINTENANCE);
      seDev.setPrevious_maintenance(text);
      text = device.elementText(MAINTENANCE_INTERVAL);
      seDev.setMaintenance_interval(text);
    }

    ArrayList<ServiceExtension> list = new ArrayList<ServiceExtension>();
    
    ServiceExtension se = new ServiceExtension();
    
    se.setService_info(root.elementText(SERVICE_INFO));
    se.setRelated_police(root.elementText(RELATED_POLICE));
    se.setService_control(root.elementText(SERVICE_CONTROL));
    se.setAdditional_info(root.elementText(ADDITIONAL_INFO));
    se.setDevice(seDev);
    
    list.add(se);
    
    String company, category;
    List<?> tmp = root.elements(TYPE);
    boolean singleElem = (tmp.size() == 1);
    
    Iterator<?> it = tmp.iterator();
    while(it.hasNext()) {
      Element type = (Element) it.next();
      company = type.elementText(SERVICE_COMPANY);
      category = type.elementText(CATEGORY);
      if (singleElem) {
        // Lamp becomes @Lamp; any other category text is passed through unchanged.
        se.setCategory(category.equals(LAMP_TEXT) ? LAMP_TEXT_EXTIF : category);
        se.setService_company(company);
      }
      else {
        ServiceExtension s = new ServiceExtension();
        s.setCategory(category.equals(LAMP_TEXT) ? LAMP_TEXT_EXTIF : category);
        s.setService_company(company);
        list.add(s);
      }
    }

    tmp = root.elements(CONTACT_PERSON);
    singleElem = (tmp.size() == 1);
    it = tmp.iterator();
    while(it.hasNext()) {
      Element contact = (Element) it.next() ;
      String person = contact.getText();
      if (singleElem) {
        se.setContact_person(person);
      }
      else {
        ServiceExtension s = new ServiceExtension();
        s.setContact_person(person);
        list.add(s);
      }
    }

    ServiceExtension[] ret = new ServiceExtension[list.size()];
    return list.toArray(ret);
  }

  
  /**
   * Merges the entries back into one XML document, the inverse of infoToService; a null array
   * gives the empty string and an empty array gives just the empty root element.
   */
  public static String serviceToInfo(ServiceExtension[] a_serviceExtension) {

    if(a_serviceExtension == null)
      return "";
    
    Document doc = DocumentFactory.getInstance().createDocument();
    Element root = doc.addElement(ROOT_NAME);
    ServiceExtension se;
    for (int i=0; i<a_serviceExtension.length; i++){
      se = a_serviceExtension[i];
    
      // Each root text is taken from the first entry with a non-null value, because setElement
      // skips names that already exist.
      setElement(root, SERVICE_INFO, se.getService_info());
      setElement(root, RELATED_POLICE, se.getRelated_police());
      setElement(root, SERVICE_CONTROL, se.getService_control());
      setElement(root, ADDITIONAL_INFO, se.getAdditional_info());

      String company = se.getService_company();
      String category = se.getCategory();
      // Each entry with a company or a category adds its own type element, in entry order, with
      // @Lamp turned back into Lamp and a missing half written as empty text.
      if (company != null || category != null) {
        if(category != null && category.equals(LAMP_TEXT_EXTIF))
          category = LAMP_TEXT;
        Element type = root.addElement(TYPE);
        type.addElement(CATEGORY).setText(category == null ? "" : category);
        type.addElement(SERVICE_COMPANY).setText(company == null ? "" : company);
      }

      String text = se.getContact_person() ;
      // Every non-null contact person adds another contact_person element.
      if(text != null)
        root.addElement(CONTACT_PERSON).setText(text);

      ServiceExtensionDevice seDev = se.getDevice();
      if(seDev != null) {
        // All devices share one device element, and each of its fields keeps the first non-null
        // value found.
        Element devElem = root.element(DEVICE);
        if (devElem == null) {
          devElem = root.addElement(DEVICE);
        }
        setElement(devElem, IDENTIFICATION, seDev.getIdentification());
        setElement(devElem, MODEL_NUMBER, seDev.getModel_number());
        setElement(devElem, PREV_MAINTENANCE, seDev.getPrevious_maintenance());
        setElement(devElem, MAINTENANCE_INTERVAL, seDev.getMaintenance_interval());

      }
    }
    return root.asXML();
  }
  
  /**
   * Adds the child with the text only when the text is non-null and no child of that name exists
   * yet; an existing child is left unchanged, so the first value set wins.
   */
  private static void setElement(Element element, String childElemName, String text) {
    if(text != null) {
      Element temp = element.element(childElemName);
      if (temp == null) {
        element.addElement(childElemName).setText(text);
      }        
    }
  }
  
  
  
}
