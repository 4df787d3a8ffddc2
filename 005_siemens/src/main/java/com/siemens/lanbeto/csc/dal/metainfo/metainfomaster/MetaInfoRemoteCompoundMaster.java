/*
 * Builds the meta-info tree for remote export. Each child is created as the master subclass that
 * matches its type code. DAO-possible children receive only the plugins that the PluginIdFilter
 * lets through. A DAO-possible child that ends up with no exported plugin is not returned, and a
 * returned one marks itself and its compound ancestors through m_hasDaoPossibles. Nested compounds
 * are built with the same filter, so the whole subtree follows the same export rules.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.rplugin.PluginIdFilter;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class MetaInfoRemoteCompoundMaster extends MetaInfoCompoundMaster {

    private static final long serialVersionUID = 1L;
    static final Logger log = Logger.getLogger(MetaInfoRemoteCompoundMaster.class);
    /**
     * Set by setDaoPossibleFlag when this node, or any node below it, is a DAO-possible child with
     * at least one exported plugin.
     */
    protected boolean m_hasDaoPossibles = false;
    /**
     * Transient, so it is not written when the node is serialized. Every nested compound created
     * in case 10 shares this same filter.
     */
    protected final transient PluginIdFilter m_notExportPlugins;

    @Override
    protected MetaInfoMaster createMetaInfoChild(int metaInfoType, String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos) throws MetaInfoMasterException {
        // Each case builds the typed master and returns it only if addPluginsForRemote accepts it;
        // otherwise the break leads to the final return null. The default case calls Error, which
        // throws, so null only means the child was rejected.
        switch (metaInfoType) {
            case 0: {
                MetaInfoStringMaster child = new MetaInfoStringMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 1: {
                MetaInfoIntMaster child = new MetaInfoIntMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 2: {
                MetaInfoDoubleMaster child = new MetaInfoDoubleMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 3: {
                MetaInfoEnumListMaster child = new MetaInfoEnumListMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 4: {
                MetaInfoBlobMaster child = new MetaInfoBlobMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 5: {
                MetaInfoReferenceMaster child = new MetaInfoReferenceMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 6: {
                MetaInfoLongMaster child = new MetaInfoLongMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 7: {
                MetaInfoDateTimeMaster child = new MetaInfoDateTimeMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 8: {
                MetaInfoBooleanMaster child = new MetaInfoBooleanMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 9: {
                MetaInfoSoftlinkMaster child = new MetaInfoSoftlinkMaster(basicObjType, parent, modelVersion, metaInfos);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            case 10: {
                // A nested compound gets this node's filter, and its constructor builds its own
                // children recursively before it is checked here.
                MetaInfoRemoteCompoundMaster child = new MetaInfoRemoteCompoundMaster(
                        basicObjType,
                        parent,
                        modelVersion,
                        metaInfos,
                        m_notExportPlugins);
                if (addPluginsForRemote(child, metaInfos)) {
                    return child;
                }
            }
            break;
            default: {
                Error("unknown MetaInfoType. cannot create Object " + metaInfoType);
            }
        }
        return null;
    }

    private boolean exportPlugin(String plugin) {
        return m_notExportPlugins.exportPlugin(plugin);
    }

    /**
     * A child that is not DAO possible is accepted as is, with no plugins copied. Otherwise every
     * DAO-possible source element, which must be a MetaInfoMaster, offers its supporting plugins.
     * Those that pass the filter are added to the child under the element's data model id.
     * addPlugin drops any pairing whose data model the child does not hold.
     */
    private boolean addPluginsForRemote(MetaInfoMaster child, HashMap metaInfos) {
        if (child.getDAOPossible()) {
            for (Iterator iter = metaInfos.entrySet().iterator(); iter.hasNext();) {
                Map.Entry elementEntry = (Map.Entry) iter.next();
                MetaInfoMaster element = (MetaInfoMaster) elementEntry.getValue();
                if (element.getDAOPossible()) {
                    for (String plugin : element.getSupportingPlugins()) {
                        if (exportPlugin(plugin)) {
                            child.addPlugin(plugin, (String) elementEntry.getKey());
                        }
                    }
                }
            }
            // This call rebuilds the child's plugin cache from the additions above and also raises
            // the child's useCount.
            if (child.getSupportingPlugins().isEmpty()) {
                return false;
            }
            setDaoPossibleFlag(child);
            return true;
        } else {
         return true;
      }
   }

   /**
    * The node itself is flagged only if it is a remote compound. Every ancestor must be a
    * MetaInfoRemoteCompoundMaster, or the cast fails.
    */
   private void setDaoPossibleFlag(MetaInfo node) {
      if (node instanceof MetaInfoRemoteCompoundMaster) {
         ((MetaInfoRemoteCompoundMaster)node).m_hasDaoPossibles = true;
      }
      // The walk stops at the first ancestor that is already flagged, since its own ancestors were
      // flagged when it was. For a chain root, A, B with a new child under B, it flags B, A and
      // root; a later child under A stops at A.
      for (MetaInfoRemoteCompoundMaster t = (MetaInfoRemoteCompoundMaster) node.getParentMetaInfo(); 
         t != null && !t.m_hasDaoPossibles; t = (MetaInfoRemoteCompoundMaster)t.getParentMetaInfo()) {
         t.m_hasDaoPossibles = true;
      }
   }
   
   public MetaInfoRemoteCompoundMaster(String basicObjType, 
         MetaInfoCompound parent,
         long modelVersion,
         HashMap metaInfos,
         PluginIdFilter notExportPlugins) 
   throws MetaInfoMasterException
    {
        super(basicObjType, parent, modelVersion, metaInfos, true);
        // The filter is assigned before createChilds, because every child creation reaches
        // exportPlugin and needs the filter.
        m_notExportPlugins = notExportPlugins;
        createChilds(basicObjType, parent,modelVersion,metaInfos);
    }
    
    public boolean hasDaoPossibles() {
        return m_hasDaoPossibles;
    }

   @Override
   public void debugMetaInfoStruct(PrintStream stream, String prefix) {
      super.debugMetaInfoStruct(stream, prefix);
      // Appended after the base debug line, which ends with the useCount.
      stream.print(getName() + " hasDaoPossibles: " + m_hasDaoPossibles);
   }

}
