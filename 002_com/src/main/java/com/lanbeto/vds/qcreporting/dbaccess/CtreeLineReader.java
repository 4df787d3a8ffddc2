package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

/**
 * callback interface for ctree read Table
 *
 */
interface CtreeLineReader<CResult> {
	/** implement this to process read data
	 * @param buffer
	 * @param stringCodec 
	 * @throws CharacterCodingException 
	 */
	void readLine(ByteBuffer buffer, StringCodec stringCodec)
			throws CharacterCodingException, BufferUnderflowException;
	/**
	 * Returns the result built up by the readLine calls so far.
	 */
	CResult getResult();
}
