package com.siemens.lanbeto.concert.framework.toca.items;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.toca.TocaParam;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLItem;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLItems;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParamGroup;
import com.siemens.lanbeto.concert.framework.toca.items.xmlbind.XMLParamGroupRef;
import com.siemens.lanbeto.concert.framework.toca.launch.Browser;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collection of items provided to the TOCA Access Z.
 * <p>
 * Items can be read from configuration file
 */
public class Items {

  private static final Logger LOG = LoggerFactory.getLogger(Items.class.getName());

  /**
   * Keyed by item id. load adds to this map without clearing it, so items from an earlier load
   * stay unless an item with the same id replaces them.
   */
  private Hashtable<String, Item> items = new Hashtable<String, Item>();


  /**
   * Read items and parameters from default and project file.
   * Default file is required. Nothing is loaded if it does not exist.<br>
   * A project file is optional. If it does not exists, it will not logged.<br>
   * 
   * @param cfgFile default file
   * @param dataFile project depended file
   * @param xmlCustomItems optional items
   */
  public void load(File cfgFile,
                   File dataFile,
                   List<XMLItems> xmlCustomItems) {

	// Without the default file nothing is read at all, not even the project or custom items.
	if (! cfgFile.exists()) {
      LOG.debug("load default file " + cfgFile + " does not exist");
      return;
    }

    /**
     * First read all items and all parameter groups from files.
     * Using Hashtables to replace default item configuration by project depended configuration,
     * add custom items or replace existing one.
     */
    Hashtable<String, XMLItem> xmlItems = new Hashtable<String, XMLItem>();
    Hashtable<String, XMLParamGroup> xmlParamGroups = new Hashtable<String, XMLParamGroup>();

	// Import file with items
    XMLItems defaultItems = new XMLItems();
    // A default file that exists but cannot be loaded is only logged, and the project and custom
    // items are still read.
    if (defaultItems.load(cfgFile.getPath())) {
	  XmlBindBase[] allContent = defaultItems.getAllContent();
	  for (XmlBindBase elem : allContent) {
        if (elem instanceof XMLItem) {
          xmlItems.put(((XMLItem)elem).getId(), (XMLItem)elem);
        }
        else if (elem instanceof XMLParamGroup) {
          xmlParamGroups.put(((XMLParamGroup)elem).getId(), (XMLParamGroup)elem);
        }
      }
    }
    else {
      LOG.error("load can't load default file " + cfgFile.getPath());
    }

	// Import project depended file with items
    if (dataFile.exists()) {
      XMLItems projectItems = new XMLItems();
      if (projectItems.load(dataFile.getPath())) {
		XmlBindBase[] allContent = projectItems.getAllContent();
		for (XmlBindBase elem : allContent) {
          // project depended items will overwrite default items with same id
		  if (elem instanceof XMLItem) {
            xmlItems.put(((XMLItem)elem).getId(), (XMLItem)elem);
          }
          else if (elem instanceof XMLParamGroup) {
            xmlParamGroups.put(((XMLParamGroup)elem).getId(), (XMLParamGroup)elem);
          }
        }
      }
      else {
        LOG.error("load can't load project file " + dataFile);
      }
    }

	// Import custom items
	for (XMLItems customItems : xmlCustomItems) {
	  // xmlCustomItems must not be null; an empty list adds nothing. Custom entries are read last,
	  // so they win over project and default entries with the same id, param groups included.
	  XmlBindBase[] allContent = customItems.getAllContent();
      for (XmlBindBase elem : allContent) {
        // custom items will overwrite default items with same id
        if (elem instanceof XMLItem) {
          xmlItems.put(((XMLItem)elem).getId(), (XMLItem)elem);
        }
        else if (elem instanceof XMLParamGroup) {
          xmlParamGroups.put(((XMLParamGroup)elem).getId(), (XMLParamGroup)elem);
        }
      }
    }

    /**
     * Finally create items from the XML items
     */
	for (Map.Entry<String, XMLItem> pair : xmlItems.entrySet()) {
	  String id = pair.getKey();
	  XMLItem xmlItem = pair.getValue();

	  ArrayList<XMLParam> xmlParams = new ArrayList<XMLParam>();
	  XmlBindBase[] allContent = xmlItem.getAllContent();

	  for (XmlBindBase xmlObject : allContent) {
		if (xmlObject instanceof XMLParam) {
          xmlParams.add((XMLParam)xmlObject);
        }
        else if (xmlObject instanceof XMLParamGroupRef) {
          // Group references are resolved only after all sources are read, so a default item uses
          // a group that the project or custom entries replaced. The group's params are inserted
          // where the reference stands, which keeps document order.
          String refParamGroupId = ((XMLParamGroupRef)xmlObject).getRefParamGroupId();
          XMLParamGroup xmlParamGroup = xmlParamGroups.get(refParamGroupId);
          if (xmlParamGroup != null) {
            xmlParams.addAll(Arrays.asList(xmlParamGroup.getAllParam()));
          }
          else {
            LOG.error("load item " + id + " references unknown parameter group " + refParamGroupId);
          }
        }
      }

	  ArrayList<TocaParam> params = new ArrayList<TocaParam>();
	  for (int i = 0; i < xmlParams.size(); i++) {
        XMLParam xmlParam = xmlParams.get(i);
        params.add(new TocaParam(xmlParam.getName(), xmlParam.getValue()));
      }

	  TocaParam[] paramsArray = params.toArray(new TocaParam[params.size()]);

	  String title = xmlItem.getTitle();
	  String tooltip = xmlItem.getTooltip();
      String nlsId = xmlItem.getNlsId();

	  String clazz = xmlItem.getClazz();

      TocaAccess.CallType callType = TocaAccess.CallType.TSC;
      // Order matters: a value starting with browser is checked first and always forces the
      // Browser class, replacing any clazz from the file. Any other value, or none, stays TSC.
      if ((xmlItem.getCallType() != null) && xmlItem.getCallType().startsWith("browser")) {
        callType = TocaAccess.CallType.CLASS;
        clazz = Browser.class.getName();
      }
      else if (xmlItem.isCallTypeProcess() ||
               "processSingle".equals(xmlItem.getCallType()) ||
               "processMulti".equals(xmlItem.getCallType())) {
        callType = TocaAccess.CallType.PROCESS;
      }
      else if (xmlItem.isCallTypeClass()) {
        callType = TocaAccess.CallType.CLASS;
      }

	  Item item = new Item(id,
			               title,
	                       tooltip,
                           nlsId,
                           xmlItem.getNlsProject(),
					       xmlItem.getIcon(),
					       xmlItem.getRequiredPermission(),
					       clazz,
					       callType,
		                   paramsArray,
		                   xmlItem.getUserGroups());

	  // Hashtable rejects null keys, so an item without an id throws NullPointerException here.
	  items.put(id, item);
    }

    if (LOG.isDebugEnabled()) {
	  // Sorted only to keep the debug log readable, since Hashtable order is unspecified.
	  ArrayList<String> keys = new ArrayList<String>(items.keySet());
	  Collections.sort(keys);
	  for (int i = 0; i < keys.size(); i++) {
        String key = keys.get(i);
		LOG.debug("Item: " + key + "=" + items.get(key).toString());
      }
    }
  }


  /**
   * Returns a sorted set with item ids
   * 
   * @return ids
   */
  public Set<String> getItemIds() {
	// Returns a sorted copy; changing it does not change the stored items.
	return new TreeSet<String>(items.keySet());
  }


  /**
   * Returns item for given id
   * 
   * @param itemId
   * @return item
   */
  public Item getItem(String itemId) {
	return items.get(itemId);
  }


  /**
   * Adds a new the item
   * 
   * @param item which contains id 
   */
  public void addItem(Item item) {
	// Replaces any item with the same id. A null id throws NullPointerException from Hashtable.
	items.put(item.getId(), item);
  }


  /**
   * Returns values of item parameter
   * 
   * @param itemId 
   * @return parameter values array
   */
  public String[] getItemParams(String itemId) {

	Item item = items.get(itemId);

    if (item == null) {
      LOG.error("getItemParams " + itemId + " not found");
      // Unknown ids give null, not an empty array.
      return null;
    }

	ArrayList<String> params = new ArrayList<String>();
	TocaParam[] tocaParams = item.getParams();
	for (int i = 0; i < tocaParams.length; i++) {
      TocaParam tocaParam = tocaParams[i];
	  // Unlike Item.getArgs, which always prefixes names, the output here depends on the call
	  // type. Example with (a,1): a TSC item gives [-a, 1], and a PROCESS item gives [1].
	  if (item.getCallType() == TocaAccess.CallType.TSC) {
        // TSC calls get named parameters, other call types only the values
		params.add("-" + tocaParam.getName());
        params.add(tocaParam.getValue());
      }
      else {
        params.add(tocaParam.getValue());
      }
    }

	String[] paramsArray = new String[params.size()];
    return params.toArray(paramsArray);
  }
}
