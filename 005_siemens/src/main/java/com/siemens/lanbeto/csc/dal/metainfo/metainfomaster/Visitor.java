/*
 * Prunes a tree of remote compound meta infos: it removes each branch whose hasDaoPossibles is
 * false and does not descend below a node that is itself DAO-possible.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;

import java.util.Iterator;

import org.apache.log4j.Logger;

public class Visitor
{
	private static final Logger log = Logger.getLogger(Visitor.class);
	
	
	public MetaInfoRemoteCompoundMaster visitMetaInfo(MetaInfoRemoteCompoundMaster start){
		
		if(!start.hasDaoPossibles()){
			log.debug("visitMetaInfo removing due to no DaoPossible:"+start.getName());
			start.getMetaInfoColl().clear();
			return null;
		}
		if(start.getDAOPossible()){
			log.debug("visitMetaInfo skip processing childs of DaoPossible:"+start.getName());
			return start;
		}
		for(Iterator i = start.getMetaInfoColl().iterator(); i.hasNext();){
			MetaInfo mi = (MetaInfo)i.next();
			if(mi instanceof MetaInfoRemoteCompoundMaster){
				// A null result means the child was emptied; removing it through the iterator
				// avoids modifying the collection during iteration.
				if(visitMetaInfo((MetaInfoRemoteCompoundMaster)mi)==null){
					i.remove();
				}
			}
		}
		return start;
	}
}
