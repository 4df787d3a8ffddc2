/*
 * Merges one element's description from several data models, given as a map from data model id to
 * MetaInfo, into a single node that keeps the shared name, object type and type code, and the
 * widest occurrence range. Any disagreement on name, object type, type code or the DAO-possible
 * flag throws MetaInfoMasterException during construction. The node records every data model id it
 * was built from and, through addPlugin, the plugins that support it. It hands both out as cached
 * lists. The plugin list is only filled for plugins whose data model is already recorded, so data
 * models must be known before plugins are added.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.StringIntern;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Procesa un objeto {@code java.util.Map} con información de la clase
 * {@code MetaInfo} procedentes de los distintos Modelos de Datos y devuelve un
 * nuevo objeto de la clase {@code MetaInfo} con la información conjunta que se
 * deriva de cada uno de ellos.
 */
public abstract class MetaInfoMaster implements MetaInfoModel, MetaInfo,
   Serializable {

   private static final long serialVersionUID = 1L;
   private static final Logger log = Logger.getLogger(MetaInfoMaster.class);
   private String m_name;
   private long m_modelVersion;
   private int m_minOccurrence;
   private int m_maxOccurrence;
   private int m_metaInfoType;
   private boolean m_daoPossible;
   /**
    * Basic object type with the element name appended once the first element is read; the text
    * appears in every Error message.
    */
   private String m_objType;

   private final MetaInfoCompound m_parent;
   private final HashSet<String> m_supportingPlugins;
   /**
    * Cached list view of m_supportingPlugins; it is cleared whenever a plugin is added and rebuilt
    * on the next read.
    */
   private Collection<String> m_pluginCollection;
   private final HashSet<String> m_supportingDatamodels;
   /**
    * Cached list view of m_supportingDatamodels, cleared by addDatamodel and rebuilt lazily by
    * getSupportingDataModels.
    */
   private Collection<String> m_datamodelCollection;
   private String m_objectType;

   /**
    * Counts calls to getSupportingPlugins and is printed at the end of debugMetaInfoStruct.
    */
   private int useCount;
   private int id;
   /**
    * Static counter shared by all instances; each constructor takes the next value as its id, so
    * ids follow creation order.
    */
   private static int idCount = 0;

   /**
    * Always throws, so a caller never continues past a failed check.
    */
   protected void Error(String msg) throws MetaInfoMasterException {

      throw new MetaInfoMasterException("MetaInfoMasterError in " + m_objType + ": " + msg);
   }

   /**
    * Constructor.
    *
    * @param basicObjType
    * @param parent
    * @param modelVersion
    * @param metaInfos
    * @throws MetaInfoMasterException
    */
   public MetaInfoMaster(String basicObjType, MetaInfoCompound parent,
      long modelVersion, HashMap<String, MetaInfo> metaInfos)
      throws MetaInfoMasterException {
      m_objType = intern(basicObjType);
      m_parent = parent;
      m_name = null;
      m_modelVersion = modelVersion;
      // These values remain if metaInfos is empty: null name, type code Integer.MIN_VALUE,
      // occurrence range 0 to Integer.MAX_VALUE, and not DAO possible.
      m_metaInfoType = Integer.MIN_VALUE;
      m_minOccurrence = 0;
      m_maxOccurrence = Integer.MAX_VALUE;
      m_daoPossible = false;

      m_supportingDatamodels = new HashSet<String>();
      m_supportingPlugins = new HashSet<String>();

      m_objectType = null;
      useCount = 0;
      id = idCount++;

      for (Map.Entry<String, MetaInfo> mapEntry: metaInfos.entrySet()) {
         MetaInfo element = mapEntry.getValue();
         // The data model is recorded before the checks run, so an entry that fails a check has
         // already been added when the exception is thrown.
         addDatamodel(mapEntry.getKey());
         // Whichever entry the HashMap yields first supplies the reference values, and every later
         // entry is checked against them.
         if (m_name == null) {

            m_name = intern(element.getName());
            // Plain concatenation with no separator: basic type "X" and name "Y" give "XY".
            m_objType = intern(basicObjType + m_name);
            m_objectType = intern(element.getObjectType());
            m_metaInfoType = element.getMetaInfoType();

            m_minOccurrence = element.getMinOccurrence();
            m_maxOccurrence = element.getMaxOccurrence();
            m_daoPossible =  element.getDAOPossible();
         } else {
            if (!m_name.equals(element.getName())) {
               Error("two combined elements must have the same name");
            }
            if (!m_objectType.equals(element.getObjectType())) {
               Error("the two object types do not match");
            }
            if (m_metaInfoType != element.getMetaInfoType()) {
               Error("the combined elements does not have the same type");
            }
            // The range is widened to cover every model: minimums 1 and 0 give 0, maximums 1 and 5
            // give 5.
            m_minOccurrence = Math.min(m_minOccurrence, element.getMinOccurrence());
            m_maxOccurrence = Math.max(m_maxOccurrence, element.getMaxOccurrence());
            if (m_daoPossible != element.getDAOPossible()) {
               Error("element cannot be DaoPossible in one Datamodel and in another NOT DaoPossible");
            }
            if (m_daoPossible) {
               log.info("combining DaoPossible Datamodel:" + mapEntry.getKey());
            }
         }
      }
   }

   /**
    * Only String values are interned; null and any other type are returned unchanged.
    */
   @SuppressWarnings("unchecked")
   private static<T> T intern(T str) {
      if (!(str instanceof String)) {
         return str;
      }
      return (T) StringIntern.intern((String)str);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long getModelVersion() {
      return m_modelVersion;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public CaXPath getDAOIdentifierString(Map keyValuePairColl) {
      // TODO implement getDAOIdentifierString
      throw new UnsupportedOperationException("not yet implemented");
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getName() {
      return m_name;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public MetaInfoCompound getParentMetaInfo() {
      return m_parent;
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public int getMinOccurrence() {
      return m_minOccurrence;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getMaxOccurrence() {
      return m_maxOccurrence;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int getMetaInfoType() {
      return m_metaInfoType;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean getDAOPossible() {
      return m_daoPossible;
   }

   /**
    * Interns only ids that are new to the set, then always drops the cached list.
    */
   private void addDatamodel(String datamodelId) {
      if (!m_supportingDatamodels.contains(datamodelId)) {
         m_supportingDatamodels.add(intern(datamodelId));
      }
      m_datamodelCollection = null;
   }

   /**
    * Package-level entry point used by tree builders such as MetaInfoRemoteCompoundMaster. A null
    * plugin id is logged with a stack trace and ignored.
    */
   void addPlugin(String pluginId, String datamodelId) {
      if (pluginId == null) {
         log.error("addPlugin " + m_objType + " datamodelId=" + datamodelId +  " ignoring null pluginId", new Throwable("4StackTraceOnly"));
         return;
      }
      // A plugin is attached only through a data model this node was combined from; for other ids
      // the call does nothing.
      if (m_supportingDatamodels.contains(datamodelId)) {

         m_supportingPlugins.add(intern(pluginId));
         m_pluginCollection = null;
      }
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public Collection<String> getSupportingPlugins() {
      // Counted on every call, including calls made only for debug output.
      useCount++;
      if (m_pluginCollection == null) {
         // Snapshot of the set; later addPlugin calls discard it rather than update it.
         m_pluginCollection = new ArrayList<String>(m_supportingPlugins);
      }
      return m_pluginCollection;
   }


   /**
    * {@inheritDoc}
    */
   @Override
   public Collection<String> getSupportingDataModels() {
      if (m_datamodelCollection == null) {
         m_datamodelCollection = new ArrayList<String>();
         Iterator<String> iter = m_supportingDatamodels.iterator();
         while (iter.hasNext()) {
            m_datamodelCollection.add(iter.next());
         }
      }
      return m_datamodelCollection;
   }

   /**
    * {@inheritDoc}
    */
   public void debugMetaInfoStruct(PrintStream stream, String prefix) {

      stream.println();

      // Casting null is allowed, so the null check that follows still works; a non-null parent
      // must be a MetaInfoMaster.
      MetaInfoMaster parent = (MetaInfoMaster)m_parent;
      if (m_parent != null) {
         stream.print(parent.id + "." + id + " ");
      } else {
         stream.print(".." + id + " ");
      }
      String typClass = getClass().getSimpleName();
      // Drops an 8-character prefix and a 6-character suffix from the class name, so
      // MetaInfoStringMaster prints as String. Shorter class names throw
      // StringIndexOutOfBoundsException.
      String typ = typClass.substring(8, typClass.length() - 6);
      stream.print(prefix + getObjectType() + ": " + typ);

      stream.print(" . DMs:(");
      boolean first = true;
      Iterator<String> iter = getSupportingDataModels().iterator();
      while (iter.hasNext()) {
         if (first) {
            first = false;
         } else {
            stream.print(", ");
         }

         String element = iter.next();
         stream.print(element);
      }
      stream.print(")");
      stream.print(" . PLUGINs:(");
      first = true;
      Iterator<String> iter1 = getSupportingPlugins().iterator();
      while (iter1.hasNext()) {
         if (first) {
            first = false;
         } else {
            stream.print(", ");
         }

         String element = iter1.next();
         stream.print(element);
      }
      stream.print(") ");
      if (getDAOPossible()) {
         stream.print(" (DP) ");
      }
      stream.print(useCount);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getObjectType() {
      return m_objectType;
   }



   /**
    * Writes only the default serializable fields; the cached lists are included as they currently
    * stand.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
   }
}
