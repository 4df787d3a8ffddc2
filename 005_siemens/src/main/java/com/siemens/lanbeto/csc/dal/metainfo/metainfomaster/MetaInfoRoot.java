package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * La clase gestiona la cobertura dinámica de plugins,
 * además de facilitar la combinación de arboles con información
 * de otros metainfos de un modelo de datos jerárquico.
 * <p>
 * Acceso al árbol:
 * El árbol MetaInfo es un árbol de objetos a partir de un objeto root
 * el hijo se debe buscar utilizando el objectType.
 * <br>
 * Ej: ROOT: objectType=""
 * siguiente nodo: objectType="Cabinet[]"
 * siguiente nodo: objectType="Cabinet[].AddressInfo"
 * siguiente nodo: objectType="Cabinet[].AddressInfo.Address"
 * <br>
 * el nodo se puede localizar obteniendo recursivamente el hijo correspondiente.
 */
public class MetaInfoRoot {

    /**
     * One registration of a plugin for an object type within a datamodel. Registrations are
     * replayed onto every rebuilt tree.
     */
    class pluginData {

        String objType;
        String dataModelIdentifier;

        pluginData(String objType, String dataModelIdentifier) {
            this.objType = objType;
            this.dataModelIdentifier = dataModelIdentifier;
        }
    }
    private MetaInfoMaster m_currentMetaInfo = null;
    private final HashMap<String, MetaInfoCompound> m_datamodels = new HashMap<>();
    private final HashMap<String, Collection<pluginData>> m_plugins = new HashMap<>();
    /**
     * Current version of the data model. Le última actualización. Se pone al
     * objeto root y por tanto a cualquier objeto MetaInfoMaster cuando se
     * utiliza por primera vez.
     */
    private long m_currentVersion = System.currentTimeMillis();

    /**
     * The datamodel must be added, when it is installed.
     */
    public synchronized void addDatamodel(
            String datamodelIdentifier,
            MetaInfoCompound root) {
        // Every mutation bumps the version, so the next getMetaInfoMaster call discards the cached
        // tree and rebuilds it.
        m_currentVersion++;
        m_datamodels.put(datamodelIdentifier, root);
    }

    /**
     * The Plugin must be added when it is installed.
     */
    public synchronized void addPlugin(
            String pluginIdentifier,
            String objType,
            String datamodelIdentifier) {
        m_currentVersion++;
        _getMetaInfoMaster(objType);

        if (pluginIdentifier == null) {
            Logger.getLogger(MetaInfoRoot.class)
                    .error(String.format("addPlugin null pluginIdentifier ignored, objType=%s datamodelIdentifier=%s", objType,
                            datamodelIdentifier), new Throwable("4StackTraceOnly"));
            return;
        }

        Collection<pluginData> pluginDataColl = m_plugins.get(pluginIdentifier);
        // One plugin can hold many registrations. Duplicates are kept as they are.
        if (pluginDataColl == null) {
            pluginDataColl = new ArrayList<>();
            m_plugins.put(pluginIdentifier, pluginDataColl);
        }
        pluginDataColl.add(new pluginData(objType, datamodelIdentifier));
    }

    /**
     * remove the Plugin
     */
    public synchronized void removePlugin(String pluginIdentifier) {
        m_currentVersion++;
        m_plugins.remove(pluginIdentifier);
    }

    /**
     * remove the Datamodel.
     */
    public synchronized void removeDatamodel(String datamodelIdentifier) {
        m_currentVersion++;
        m_datamodels.remove(datamodelIdentifier);
    }

    /**
     * Registrations whose datamodel is not installed are skipped. A registration whose object type
     * no longer resolves throws IllegalArgumentException.
     */
    private void addPluginsToTree() {
        for (Map.Entry<String, Collection<pluginData>> entry : m_plugins.entrySet()) {
            String plugin = entry.getKey();
            Collection<pluginData> dataCollection = entry.getValue();

            for (pluginData data : dataCollection) {
                if (m_datamodels.containsKey(data.dataModelIdentifier)) {
                    MetaInfoMaster target = _getMetaInfoMaster(data.objType);
                    if (target == null) {
                        throw new IllegalArgumentException("the object type "
                                + data.objType
                                + " is not supported in the datamodel any more");
                    }
                    target.addPlugin(plugin, data.dataModelIdentifier);
                }
            }
        }

    }

    /**
     * Walks the dot-separated path from the root. For example, "Cabinet[].AddressInfo" steps
     * through Cabinet[] and then AddressInfo. An empty path returns the root itself. The result is
     * null when no tree is built, when a segment is missing, or when a non-compound node is
     * reached before the path ends.
     */
    private MetaInfoMaster _getMetaInfoMaster(String objType) {

        StringTokenizer tokenizer = new StringTokenizer(objType, ".");

        MetaInfoMaster current = m_currentMetaInfo;
        while (tokenizer.hasMoreTokens()) {
            if (current == null) {
                return null;
            }
            String token = tokenizer.nextToken();
            if (!(current instanceof MetaInfoCompoundMaster)) {
                return null;
            }

            MetaInfoCompoundMaster node = (MetaInfoCompoundMaster) current;
            current = node.getElementMetaInfoMaster(token);
        }

        return current;
    }

    public synchronized MetaInfoMaster getMetaInfoMaster(String objType)
            throws MetaInfoException {
        // The root carries the version it was built with, so any change since then makes it stale.
        if ((m_currentMetaInfo != null)
                && (m_currentVersion != m_currentMetaInfo.getModelVersion())) {
            m_currentMetaInfo = null;
        }

        if (m_currentMetaInfo == null) {
            // Plugins are attached only after the tree exists, because each node accepts a plugin
            // only for a datamodel it was built from.
            m_currentMetaInfo = new MetaInfoCompoundMaster("", null, m_currentVersion, m_datamodels);
            try {
                addPluginsToTree();
            } catch (RuntimeException e) {
                m_currentMetaInfo = null;
                throw e;
            }
        }

        return _getMetaInfoMaster(objType);
    }

    public synchronized MetaInfo getMetaInfo(String objType)
            throws MetaInfoException {
        return getMetaInfoMaster(objType);
    }

    /**
     * version of the metainfo data at the moment
     */
    public synchronized long getCurrentVersion() {
        return m_currentVersion;
    }
}
