/*
 * Holds a surrogate file name and an array of query types, both set once by the constructor; the
 * array reference is stored as given, not copied.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

class SurrogatMapCache {
	static Logger log  = LogManager.getLogger(SurrogatMapCache.class);
	protected final String surrogatFileName;
	protected final ArchiveQuery.QueryType[] tableName2Sef;
	
	protected SurrogatMapCache(String surrogatFileName,ArchiveQuery.QueryType[] tableName2Sef) {
		 this.tableName2Sef=tableName2Sef;
		 this.surrogatFileName=surrogatFileName;		
	}
}
