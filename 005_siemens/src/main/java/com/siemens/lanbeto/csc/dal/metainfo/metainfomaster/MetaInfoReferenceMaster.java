/*
 * Builds a reference node and combines, across data models, the set of meta infos that the
 * reference may point to. The set is the intersection of the sets from each model, once the first
 * non-empty one has been found.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoReference;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class MetaInfoReferenceMaster extends MetaInfoSimpleMaster implements MetaInfoReference {

   private static final long serialVersionUID = 1L;
   /**
    * Holds the combined result; getPossibleMetaInfos returns this same set, not a copy.
    */
   Collection m_possibleMetaInfos;
   /**
    * @param basicObjType 
    * @param parent
    * @param modelVersion
    * @param metaInfos
    * @throws MetaInfoMasterException
    */
   public MetaInfoReferenceMaster(String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos) throws MetaInfoMasterException {
      super(basicObjType, parent, modelVersion, metaInfos);

      boolean first = true;
      boolean emptyMetaInfo = true;
      m_possibleMetaInfos = new HashSet();
      Iterator iter = metaInfos.values().iterator();
      while (iter.hasNext()) {
         MetaInfoReference element = (MetaInfoReference) iter.next();
         // Until a non-empty set has been collected, sets are unioned in, so leading null or empty
         // sets are ignored. For example, null then {A,B} gives {A,B}.
         if (first || emptyMetaInfo) {
            first = false;
            Collection pm = element.getPossibleMetaInfos();
            if (pm != null) {
               m_possibleMetaInfos.addAll(pm);
               emptyMetaInfo = m_possibleMetaInfos.size() == 0;
            }
         } else {
            // After that, each later non-null set intersects the result: {A,B} and then {B,C}
            // leaves {B}. An empty set at this point clears it, while null sets are skipped.
            Collection pm = element.getPossibleMetaInfos();
            if (pm != null) {
               Iterator checkpm = m_possibleMetaInfos.iterator();
               while (checkpm.hasNext()) {
                  Object pmElement = checkpm.next();
                  if (!pm.contains(pmElement)) {
                     checkpm.remove();
                  }
               }
            }
         }
      }
   }

   /** 
    * {@inheritDoc}
    */
   @Override
   public Collection getPossibleMetaInfos() {
      return m_possibleMetaInfos;
   }

}
