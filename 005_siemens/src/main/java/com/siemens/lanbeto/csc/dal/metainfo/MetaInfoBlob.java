package com.siemens.lanbeto.csc.dal.metainfo;

/**
 * 
 * A Blob can be used to store a String of any kind. It represents a binary object.
 *
 */
public interface MetaInfoBlob extends MetaInfoSimple {
	


	
}
