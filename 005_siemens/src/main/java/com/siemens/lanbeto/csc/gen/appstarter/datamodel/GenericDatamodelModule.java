/*
 * Turns configuration parameters into datamodel registrations. During init, each parameter whose
 * key starts with "datamodel" names a datamodel, and the related keys supply its schema file,
 * plugin, optional mode and optional object types; a missing or duplicate value aborts init.
 * Startup registers the module with CacsModuleRepository, and shutdown unregisters it and drops
 * the stored entries. When asked, it parses each matching schema, adds the resulting meta info
 * tree to a MetaInfoRoot and binds the plugin to object types. Update calls are an unregister
 * followed by a register.
 */
package com.siemens.lanbeto.csc.gen.appstarter.datamodel;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoElementRepository;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoCompoundXsd;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoXsd;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.XsdSchemaException;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.cfg.PropertyLoader;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.CacsModuleRepository;
import com.siemens.lanbeto.csc.module.ModuleDalPlugin;
import com.siemens.lanbeto.csc.module.ModuleDatamodel;
import com.siemens.lanbeto.csc.module.ModuleGUI;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * This module provides access to a datamodel and is responsible for registering the correct
 * plugin for each object type.
 * 
 */
public class GenericDatamodelModule extends OneStepAppstarterComponent 
						implements CacsModule, ModuleDatamodel {

    static final Logger log = Logger.getLogger(GenericDatamodelModule.class);
    /**
     * Configuration errors in onInit are logged here as well as thrown, so they appear in the
     * startup log.
     */
    private static final Logger logStartup = Logger.getLogger("AppStarterMsg");
	
	/**
	 * Matched as a prefix, so any key such as "datamodel.1" or "datamodelA" declares a datamodel,
	 * and its value is the name.
	 */
	private static final String PARAM_DATAMODEL = "datamodel";
	/**
	 * The remaining prefixes are joined with the datamodel name; for datamodel "abc" the keys read
	 * are "xsd.abc", "plugin.abc", "mode.abc" and "objecttype.abc".
	 */
	private static final String PARAM_DATAMODELXSD = "xsd.";
	private static final String PARAM_PLUGIN = "plugin.";
    private static final String PARAM_MODE = "mode.";
	private static final String PARAM_OBJECTTYPE = "objecttype.";
	
	/**
	 * Structure to store meta information on each configured plugin
	 * 
	 */
	private class MetaInfoRegistryElement {
		private String m_mode = null;
		private String m_datamodel = null;
		private String m_plugin = null;
		private String m_schemaFile = null;
		/**
		 * Whitespace-separated list of object types; null means the plugin is bound to every meta
		 * info object of the schema.
		 */
		String objecttype = null;
		
		/**
		 * Default constructor
		 */
		MetaInfoRegistryElement() {}
		
		/**
		 * 
		 * @return Datamodel name
		 */
		public String getDatamodel() {
			return m_datamodel;
		}
		
		/**
		 * 
		 * @return Plugin name
		 */
		public String getPlugin() {
			return m_plugin;
		}
		
		/**
		 * 
		 * @return Meta information schema file
		 */
		public String getSchemaFile() {
			return m_schemaFile;
		}
		
		/**
		 * 
		 * @param datamodel Datamodel name
		 */
		public void setDatamodel(String datamodel) {
			this.m_datamodel = datamodel;
		}
		
		/**
		 * 
		 * @param plugin Plugin name
		 */
		public void setPlugin(String plugin) {
			this.m_plugin = plugin;
		}
		
		/**
		 * 
		 * @param schemaFile Meta information schema file
		 */
		public void setSchemaFile(String schemaFile) {
			this.m_schemaFile = schemaFile;
		}
		
	    public String getMode() {
	            return m_mode;
	    }
        public void setMode(String mode) {
	            this.m_mode = mode;
	    }
	    
	    /**
	     * bind datamodel to plugin in MetaInfoRoot
	     * @param mir
	     * @param metaInfo
	     */
        void register(MetaInfoRoot mir, MetaInfoCompoundXsd metaInfo) {
			// onInit rejects a missing or empty plugin, so for entries built there this branch is
			// always taken.
			if (getPlugin() != null) {
				log.debug("Binding datamodel " + getDatamodel() +
						  " to plugin " + getPlugin());
				if ( objecttype != null ) {
					// Splits on runs of whitespace, e.g. "Door  Window" gives "Door" and "Window",
					// each bound to the same plugin and datamodel.
					String[] objtypes = objecttype.split("\\s++");
					for (String ot : objtypes ) {
						log.debug("Binding plugin " + getPlugin() +
								" to " + ot );
						mir.addPlugin(getPlugin(), ot, getDatamodel());
					}
				} else {
					register2All(mir, metaInfo);
				}
			}
		}

        /**
         * bind plugin to all objects
         * @param mir
         * @param metaInfo
         */
        void register2All(MetaInfoRoot mir, MetaInfoCompoundXsd metaInfo) {
        	/* Register meta information object for each configured object type
			 * to the plugin */
			Collection coll = metaInfo.getMetaInfoColl();
			// A schema without a meta info collection binds nothing.
			if (coll != null) {
				Iterator itCol = coll.iterator();
				while (itCol.hasNext()) {
					MetaInfo miCur = (MetaInfo) itCol.next();
					log.debug("Binding plugin " + getPlugin() +
							  " to " + miCur.getName() );
					mir.addPlugin(getPlugin(), miCur.getName(), getDatamodel());
				}
			}
        }
	}
	
	/**
	 * Keyed by datamodel name, which is why duplicate names can be detected in onInit; filled in
	 * onInit and emptied on shutdown.
	 */
	private Map<String, MetaInfoRegistryElement> m_dmRegElem = new HashMap<String,MetaInfoRegistryElement>();
	
	@Override
	public synchronized ModuleGUI getModuleGUI() {
		// This module only offers the datamodel facet; the GUI and DAL plugin facets are null.
		return null;
	}

	@Override
	public synchronized ModuleDatamodel getModuleDatamodel() {
		return this;
	}

	@Override
	public synchronized ModuleDalPlugin getModuleDalPlugin() {
		return null;
	}

	@Override
	protected synchronized void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
		Iterator itParamKeys = cfg.getParamKeySet().iterator();
		while (itParamKeys.hasNext()) {
			String key = (String) itParamKeys.next();
			if (key.startsWith(PARAM_DATAMODEL)) {
				String dmName = cfg.getParam(key);
				// A second key carrying an already used name fails init, as does a key with no
				// value.
				if (dmName == null || m_dmRegElem.containsKey(dmName)) {
					logStartup.error("Datamodel name not set or not unique: " + dmName);
					throw new AppStarterComponentException("Datamodel name not set or not unique: " + dmName);
				}
				MetaInfoRegistryElement mire = new MetaInfoRegistryElement();
				mire.setDatamodel(dmName);
				String xsd = cfg.getParam(PARAM_DATAMODELXSD + dmName);
				// The schema file is required because registerDatamodel parses it to build the
				// meta info tree.
				if (xsd == null || xsd.length() == 0) {
					logStartup.error("No configured schema file for datamodel " + dmName);
					throw new AppStarterComponentException("No configured schema file for datamodel " + dmName);
				}
				mire.setSchemaFile(xsd);
				String plugin = cfg.getParam(PARAM_PLUGIN + dmName);
				if (plugin == null || plugin.length() == 0) {
					logStartup.error("Plugin identifier must be configured for datamodel " + dmName);
					throw new AppStarterComponentException("Plugin identifier must be configured for datamodel " + dmName);
				}
				mire.setPlugin(plugin);
                String mode = cfg.getParam( PARAM_MODE + dmName );
                // Mode may stay null, which registerDatamodel treats as valid in every mode.
                mire.setMode( mode );
				//suche objektlist für datamodel/plugin
                mire.objecttype = cfg.getParam(PARAM_OBJECTTYPE + dmName, null);
				// Stored only after all required checks pass; a later failure still leaves entries
				// stored earlier in the map.
				m_dmRegElem.put(dmName, mire);
			}
		}
	}

	@Override
	protected synchronized void onStartup() throws AppStarterComponentException {
        // Registration makes the module reachable through the repository; onShutdown reverses it.
        CacsModuleRepository.getInstance().registerCacsModule(this);
	}
	
	@Override
	protected synchronized void onShutdown() throws AppStarterComponentException {
        CacsModuleRepository.getInstance().unregisterCacsModule(this);
        // Clearing lets a later onInit reuse the same names without tripping the uniqueness check.
        m_dmRegElem.clear();
	}

	@Override
	public void registerDatamodel(DaoContext dc, MetaInfoRoot mir) {
        // The requested mode comes from the DAO context and selects which configured datamodels
        // apply.
        String modeRequested = dc.getAttribute( "MODE" );

        Iterator<MetaInfoRegistryElement> it = m_dmRegElem.values().iterator();
		while (it.hasNext()) {
			MetaInfoRegistryElement mire = it.next();
            String modeCur = mire.getMode();
            modeCur = modeCur == null ? "" : modeCur;
            // An entry with null or empty mode always applies; an entry with mode "sim" applies
            // only when the context mode is "sim", and is skipped when the context has no mode.
            if (!modeCur.equals( "" ) && !modeCur.equals( modeRequested )) {
            	continue;
            }
			try {
				// The schema file is opened through PropertyLoader and parsed into the compound
				// meta info tree that is then registered.
				MetaInfoCompoundXsd metaInfo = MetaInfoXsd.getMetaInfoTree(PropertyLoader.getInputStreamFromCfgFile(mire.getSchemaFile()));
				// The datamodel is added before the plugin bindings that refer to it by name.
				mir.addDatamodel(mire.getDatamodel(), metaInfo);
				log.debug("Registering datamodel " + mire.getDatamodel());
				mire.register(mir, metaInfo);
			
			} catch (XsdSchemaException e) {
				// A broken schema is only logged; nothing is added for this datamodel and the loop
				// continues with the others.
				log.error("Failed to load schema file " + mire.getSchemaFile());
			}
		}
	}
	
	@Override
	public void unregisterDatamodel(DaoContext dc, MetaInfoRoot mir) {
        String modeRequested = dc.getAttribute( "MODE" );

        Iterator<MetaInfoRegistryElement> it = m_dmRegElem.values().iterator();
		while (it.hasNext()) {
			MetaInfoRegistryElement mire = it.next();
            String modeCur = mire.getMode();
            modeCur = modeCur == null ? "" : modeCur;
            // Same mode filter as registerDatamodel, so the datamodels removed are the ones a
            // register call in that mode would add.
            if (!modeCur.equals( "" ) && !modeCur.equals( modeRequested )) {
            	continue;
            }
			log.debug("Unregistering datamodel " + mire.getDatamodel());
			mir.removeDatamodel(mire.getDatamodel());
		}
	}

	/**
	 * No DAO element factories are supplied; both factory hooks do nothing.
	 */
	@Override
	public void registerDaoElementFactories(DaoContext context,
			DaoElementRepository repository) {
	}

	@Override
	public void unregisterDaoElementFactories(DaoContext context,
			DaoElementRepository repository) {
	}

	@Override
	public void updateDaoElementFactories(DaoContext dc, DaoElementRepository der) {
		// Removes before adding, matching the order used by updateDatamodel.
		unregisterDaoElementFactories(dc,  der);
		registerDaoElementFactories(dc,  der);
	}

	@Override
	public void updateDatamodel(DaoContext dc, MetaInfoRoot mir) {
		// Removes and then re-adds each matching datamodel, so the schema files are read again.
		unregisterDatamodel(dc, mir);
		registerDatamodel(dc, mir);
	}
}
