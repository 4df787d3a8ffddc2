/*
 * Reads an appStarter XML configuration into component configs and copies some of its parameters
 * into system properties. Each component element gives a name, a class name and a modes attribute.
 * Its paramMap entries are put into that component's config object as key and value pairs. Only
 * the config of the last component in document order is returned. The JINI_GROUP, LookupLocators
 * and timeout parameters of that last component become system properties.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import java.io.InputStream;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * helper to read Beanstarter cfg files
 */
public class BeanStarterHelper {
    private static final Logger LOG = Logger.getLogger(BeanStarterHelper.class.getName());
    
    private static final String TIMEOUT = "timeout";
    private static final String LOOKUP_LOCATORS = "LookupLocators";
    private static final String JINI_GROUP = "JINI_GROUP";
    
    public static AppStarterComponentCfg readCfg(String cfgName) throws Exception {
        AppStarterComponentCfg m_cfg = null;
        
        InputStream cfg = AppStarter.resolveFilename(cfgName);
        Document doc = AppStarter.getCfgDocument(cfg);
        @SuppressWarnings("unused")
        Node nMaxInitSteps = doc.selectSingleNode("appStarter/maxInitSteps");
        
        List<Node> lstComponent = doc.selectNodes("appStarter/componentList/component");
        for (Node nodeComponent : lstComponent) {
            // Components without a modes attribute get the value normal.
            final String modes = ((Element)nodeComponent).attributeValue("modes", "normal");   
        
            // If a component lacks its name or className element, selectSingleNode returns null
            // and the read stops with an exception.
            final String name = nodeComponent.selectSingleNode("name").getStringValue();
            final String className = nodeComponent.selectSingleNode("className").getStringValue();
            m_cfg = AppStarterComponentCfg.getCfgComponent(name, className, modes);
            
            
            List<Node> lstParam = nodeComponent.selectNodes("paramMap/param");
            for (Node nodeParam : lstParam) {
                String key = nodeParam.selectSingleNode("paramKey").getStringValue();
                String value = nodeParam.selectSingleNode("paramValue").getStringValue();

                m_cfg.putParam(key, value);
            }
            LOG.info("Added component " + name);
        }
        
        // The config is null only when the document has no component elements, in which case no
        // property is set and null is returned.
        if (m_cfg != null) {
            // add JINI_GROUP cfg stuff to properties
            String jiniGroup = m_cfg.getParam(JINI_GROUP, null);
            if (jiniGroup != null) {
                System.setProperty(JINI_GROUP, jiniGroup);
            }
            String lookupLocators = m_cfg.getParam(LOOKUP_LOCATORS, null);
            if (lookupLocators != null) {
                System.setProperty(LOOKUP_LOCATORS, lookupLocators);
            }
            // Unlike the other two keys, timeout is read with 100 as its default value.
            String timeout = m_cfg.getParam(TIMEOUT, "100");
            if (timeout != null) {
                System.setProperty(TIMEOUT, timeout);
            }
        }
        
        return m_cfg;
    }
}
