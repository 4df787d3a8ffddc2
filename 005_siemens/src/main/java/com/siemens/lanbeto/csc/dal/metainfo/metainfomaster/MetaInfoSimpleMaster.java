/*
 * Extends the merged node with the default value, primary-key flag and relative key name of a
 * simple element. All three are taken from the first map entry. Later entries must agree on the
 * primary-key flag, and key elements must also agree on the relative key name, or construction
 * fails. A non-key element combined from more than one model outside any DAO-possible context only
 * logs a warning.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSimple;
import com.siemens.lanbeto.csc.gen.xpathparser.StringIntern;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class MetaInfoSimpleMaster extends MetaInfoMaster implements MetaInfoSimple {

   private static final long serialVersionUID = 1L;
   private static final Logger log = Logger.getLogger(MetaInfoSimpleMaster.class);
   private Serializable m_default;
   private String m_relativeKeyName;
   private boolean m_isPrimaryKey;

   /**
    * Constructor.
    *
    * @param basicObjType prefijo del tipo de objeto, al que se añade el nombre
    *    del elemento.
    * @param parent el padre.
    * @param modelVersion
    * @param metaInfos
    * @throws MetaInfoMasterException
    */
   public MetaInfoSimpleMaster(String basicObjType, MetaInfoCompound parent,
      long modelVersion, HashMap metaInfos)
   throws MetaInfoMasterException {

      super(basicObjType, parent, modelVersion, metaInfos);
      boolean first = true;

      Iterator iter = metaInfos.values().iterator();
      while (iter.hasNext()) {
         MetaInfoSimple element = (MetaInfoSimple) iter.next();
         if (first) {
            first = false;
            // The default comes from the first entry alone; defaults from other models are neither
            // compared nor combined.
            m_default = intern(element.getDefault());
            m_isPrimaryKey = element.isPrimaryKey();
            m_relativeKeyName = intern(element.getRelativeKeyName());
         } else {
             if (m_isPrimaryKey != element.isPrimaryKey()) {
                 Error("an element must be a primary key in all datamodels, if it is a primary key in one datamodel");
             }
             if (m_isPrimaryKey) {
                 if (!m_relativeKeyName.equals(element.getRelativeKeyName())) {
                     Error("the relative key name " + m_relativeKeyName + " differs from " + element.getRelativeKeyName());
                 }
             } else {
                 // Logged once for each entry after the first, so an element from a single data
                 // model never triggers it.
                 if (!isInsideDaoPossible()) {
                     log.warn("useless Element:" + getObjectType());
                 }
            }
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static<T> T intern(T str) {
      if (!(str instanceof String)) {
         return str;
      }
      return (T) StringIntern.intern((String)str);
   }

   /**
    * True if this node or any ancestor reached through getParentMetaInfo up to the root is DAO
    * possible.
    */
   private boolean isInsideDaoPossible() {
      if (getDAOPossible()) {
         return true;
      }
      for (MetaInfoCompound t = getParentMetaInfo(); t != null; t = t.getParentMetaInfo()) {
         if (t.getDAOPossible()) {
            return true;
         }
      }
      return false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Serializable getDefault() {
      return m_default;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public String getRelativeKeyName() {
      return m_relativeKeyName;
   }

   @Override
   public boolean isPrimaryKey() {
      return m_isPrimaryKey;
   }

   @Override
   public boolean hasChildDAOPossibles() {
      return false;
   }
}
