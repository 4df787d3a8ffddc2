/*
 * Loads a datamodel schema from a configuration file once, at construction. In NORMAL mode only,
 * it registers that schema with a MetaInfoRoot under the file key, together with a plugin entry
 * that maps the plugin key and object type to the schema. Unregistering removes the datamodel
 * under the same key; the DAO factory hooks and the update hook do nothing.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoElementRepository;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoCompoundXsd;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoXsd;
import com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.XsdSchemaException;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;
import com.siemens.lanbeto.csc.gen.cfg.PropertyLoader;
import com.siemens.lanbeto.csc.module.ModuleDatamodel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class QcrModuleDatamodel implements ModuleDatamodel {

	private final static Logger log = LogManager.getLogger(QcrModuleDatamodel.class);

	private final String DM_KEY;
	private final String PI_KEY;
	private final String OBJTYPE;

	private final MetaInfoCompoundXsd m_metaInfo;
	
	QcrModuleDatamodel(final String metaInfoFile, final String pluginKey, final String objType) {

		DM_KEY = metaInfoFile;
		PI_KEY = pluginKey;
		OBJTYPE = objType;

	// Loading here means a bad schema file makes object creation fail, instead of failing at a
	// later registration.
	m_metaInfo = qcreportingDatamodel();
}

private MetaInfoCompoundXsd qcreportingDatamodel() {
	  try {
				   return MetaInfoXsd.getMetaInfoTree( (PropertyLoader.getInputStreamFromCfgFile(DM_KEY)));
				  } catch (XsdSchemaException e) {
					   log.error("Failed to load schema file for qcReader " + DM_KEY);
					   // The schema error is attached as the cause so the stack trace shows why
					   // loading failed; callers receive an unchecked exception.
					   final  RuntimeException t = new IllegalArgumentException("Failed to load schema file for qcReader " + DM_KEY);
					   t.initCause(e);
					   throw t;
					  }
 }

	public void registerDatamodel(final DaoContext context, final MetaInfoRoot mir) {

		// Any other MODE value skips registration, and unregisterDatamodel makes the same check,
		// so both act in the same modes.
		if (context.getAttribute("MODE").equals("NORMAL")) {
			if (log.isDebugEnabled())
				log.debug("registerDatamodel for qcReader");
			mir.addDatamodel(DM_KEY, m_metaInfo);
			mir.addPlugin(PI_KEY, OBJTYPE, DM_KEY);
		}

	}

	public void updateDatamodel(final DaoContext context, final MetaInfoRoot mir) {
		// nothing to do
	}

	public void unregisterDatamodel(final DaoContext context, final MetaInfoRoot mir) {

		if (context.getAttribute("MODE").equals("NORMAL")) {
			if (log.isDebugEnabled())
				log.debug("unregisterDatamodel for qcReader");
			mir.removeDatamodel(DM_KEY);
		}
	}

	public void registerDaoElementFactories(final DaoContext context, final DaoElementRepository repository) {
	}

	public void updateDaoElementFactories(final DaoContext context, final DaoElementRepository repository) {
	}

	public void unregisterDaoElementFactories(final DaoContext context, final DaoElementRepository repository) {
	}
}
