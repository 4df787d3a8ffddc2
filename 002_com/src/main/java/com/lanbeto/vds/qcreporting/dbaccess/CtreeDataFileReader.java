/*
 * Reads a file of length-framed records through memory-mapped windows and passes each record to a
 * CtreeLineReader callback. The constructor opens the file and sets m_topPos, the end of valid
 * data, from a little-endian header value. If that value points past the end of the file, it
 * searches the file tail for the last frame marker instead. readAll walks the frames from a fixed
 * start offset up to m_topPos, remapping a window of at most 128 KiB when the next header or
 * record would cross its end. isWriteable, false here, decides the access and mapping modes, and
 * close releases the mapping, channel and file.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat.MemoryMappedFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.apache.log4j.Logger;

class CtreeDataFileReader 
{ 
	private static Logger log = Logger.getLogger(CtreeDataFileReader.class);
	
	private File m_file;
	private RandomAccessFile m_randomAccessFile;
	private FileChannel m_fileChannel;
	protected MappedByteBuffer m_buffer;
	protected long mappingStartPosition;
	protected StringCodec m_stringCodec = sm_stringCodecUTF8;
	public  static final StringCodec sm_stringCodecUTF8 = new StringCodec("UTF-8");
	/** end of the written data, read from the position header (8 Byte) */
	protected long m_topPos;
	/**
	 * Each frame must begin with this marker, and the scan of a truncated file searches for it.
	 */
	public static final short FRAME_START = (short) 0xFAFA; //used for error check

	/** POSTION_HL look at 8 Byte HighLow rotation c-tree position **/
	protected int getPositionDataLength() {	return 8; }
	/** POSTION_START */
	protected int getPositionStart() { return 3103; }
			
	public CtreeDataFileReader(File f) throws MemoryMappedFileException
	{
		m_file = f;
		openFile();
		setTopPos();
		log.debug(String.format(" file: %s topPos=%2$d %2$x", f.getName(), m_topPos));
	}
	private void setTopPos() throws MemoryMappedFileException { 
		try {
			// The header is read at offset getPositionDataLength() (8); only its low 40 bits are
			// kept and one is added, so a stored value of 0x1000 gives m_topPos 0x1001.
			ByteBuffer buffer=ByteBuffer.allocate(512);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			m_fileChannel.read(buffer, getPositionDataLength());
			buffer.flip();
			m_topPos = (buffer.getLong() & 0xFFFFFFFFFFl) + 1;
			// The tail, at most 1 MiB (128*8192 bytes), is scanned backwards for the marker, which
			// reads the same in either byte order, and m_topPos becomes its absolute offset, so
			// the partial last frame is left out; if no marker is found, m_topPos keeps the header
			// value.
			if (m_topPos > m_file.length()) {
				// truncated file: search the last frame start in the file tail
				long mlen = Math.min(m_file.length(), 128l * 8192l );
				long mstart = m_file.length() - mlen;
				buffer = m_fileChannel.map(FileChannel.MapMode.READ_ONLY, mstart, mlen);
				for(int pos= buffer.limit()-2;pos>0;--pos){
					if(buffer.getShort(pos) == FRAME_START){
						log.warn(String.format("file %s truncated %2$d %2$x Bytes", m_file.getName(), buffer.limit()-pos));
						m_topPos = mstart + pos;
						return;
					}
				}
			}
		} catch (IOException e1) {
			throw new MemoryMappedFileException("failed setTopPos "+m_file.getAbsolutePath(), e1);
		}
	}
	public CtreeDataFileReader(String dataFileName)
			throws MemoryMappedFileException
	{
		this(new File(dataFileName));
	}

	/** read all records from the data file */
	public void readAll(CtreeLineReader<?> lineReader) throws MemoryMappedFileException {
		// Each frame header holds a 2-byte marker, a 4-byte frame length and a 4-byte record
		// length, 10 bytes in all; the frame length must equal the record length plus 10, so a
		// 40-byte record has a 50-byte frame.
		final int LenFsFlRl = 10;
		long abspos = getPositionStart();
		ByteBuffer buffer = m_buffer;
		try {
			buffer = mapFrom(abspos);
			while(abspos<m_topPos)
			{
				// A header cut off by the end of the window is read again from a new mapping that
				// starts at the frame.
				if(buffer.remaining()<LenFsFlRl){
					buffer = mapFrom(abspos);
				}
				int pos = buffer.position();
				short frameStart =buffer.getShort();
				int frameLength = buffer.getInt(); 
				int recordLength = buffer.getInt();				
				
				if((frameStart != FRAME_START)
						||(frameLength != recordLength+LenFsFlRl))
				{		//read error
					log.fatal("Internal inconsistency in ctree data File:"+m_file);
					throw new MemoryMappedFileException("Internal inconsistency in "
							+m_file.getAbsolutePath()+" at "+ mappingStartPosition+buffer.position());
				}
				//DataBuffer records do not fit into buffer, remap
				if(buffer.remaining()<frameLength) { 
					buffer = mapFrom(abspos+LenFsFlRl);
					pos = buffer.position() - LenFsFlRl;
				}
				// The next position is set explicitly afterwards, so a reader that reads more or
				// less than its record does not move the next frame.
				lineReader.readLine(buffer, m_stringCodec);
				abspos += frameLength;
				buffer.position(pos+frameLength);
			}
		} catch (BufferUnderflowException e) {
			String msg=String.format("BufferUnderflowException file %s at position %2$d %2$x",
					m_file.getName(),
					mappingStartPosition+buffer.position());
			throw new MemoryMappedFileException(m_file.getName(), msg, e);
		} catch (IOException e) {
			String msg=String.format("IOException file %s at position %2$d %2$x",
					m_file.getName(),
					mappingStartPosition+buffer.position());
			throw new MemoryMappedFileException(m_file.getName(), msg, e);
		} catch (IllegalArgumentException e) {
			String msg=String.format("IllegalArgumentException file %s at position %2$d %2$x top=%3$d",
					m_file.getName(),
					mappingStartPosition+buffer.position(),
					m_topPos);
			throw new MemoryMappedFileException(m_file.getName(), msg, e);
		}
	}
	/**
	 * The fields are nulled, so the reader cannot be used after close; errors while closing are
	 * only logged at debug level.
	 */
	public void close(){
		if(isWriteable())
			m_buffer.force();
		m_buffer=null;
		try {m_fileChannel.close();} catch (IOException e) { log.debug("closing Channel "+m_file.getAbsolutePath()+" ignored", e);}
		m_fileChannel=null;
		try {m_randomAccessFile.close();} catch (IOException e) {log.debug("closing randomAccessFile "+m_file.getAbsolutePath()+" ignored",e);}
		m_randomAccessFile=null;
	}
 /** read only access default implementation */
 	protected boolean isWriteable(){return false; }
 	private String getAccessMode(){ return isWriteable()?"rw":"r"; }
 	private FileChannel.MapMode getMapMode(){ return isWriteable()? FileChannel.MapMode.READ_WRITE:FileChannel.MapMode.READ_ONLY; }
 	 
	protected long getMapLength() { return 128*1024l; }
	/**
	 * The window is min(128 KiB, m_topPos-start) bytes, so it never passes the end of valid data;
	 * with start = m_topPos-1000 it is 1000 bytes. mappingStartPosition records the window start
	 * for the error messages.
	 */
	protected ByteBuffer mapFrom(long start) throws IOException {
		long mlen = Math.min(getMapLength(), m_topPos-start);
		m_buffer = m_fileChannel.map(getMapMode(), start, mlen);
		m_buffer.order(ByteOrder.LITTLE_ENDIAN);
		mappingStartPosition = start;
		return m_buffer;
	}
	protected void openFile() throws MemoryMappedFileException
	{
		try {
			m_randomAccessFile = new RandomAccessFile(m_file, getAccessMode());
		} catch (FileNotFoundException e) {
			throw new MemoryMappedFileException(m_file.getAbsolutePath(), e);
		}
		m_fileChannel = m_randomAccessFile.getChannel();		
	}
}
