package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binary writer based on a buffered FileOutputStream.
 */
@NotThreadSafe
public class FileStreamWriter {

	private static final Logger LOG = LoggerFactory.getLogger(FileStreamWriter.class.getName());

	/** buffer size */
	private final int bufferSize;

	/** the file to be written */
	private final File file;

	/** file output stream for writing */
	private FileOutputStream fos = null;

	/**
	 * Data output stream wrapping the buffered FileOutputStream for writing.
	 */
	private DataOutputStream dataStream = null;

	/** UTF-8 character set encoder */
	private final CharsetEncoder charsetEncoder = Charset.forName("UTF-8").newEncoder();

	/** current position in the file */
	private long position = 0;

	/** indicating unflushed data if true */
	private boolean flush = false;

	/**
	 * Constructs the writer - does not yet open the file.
	 * @param file the file
	 * @param bufferSize buffer size for buffered i/o streams
	 */
	public FileStreamWriter(final File file, final int bufferSize) {
		this.file = file;
		this.bufferSize = bufferSize;
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor " + file);
		}
	}

	/**
	 * @return the file written by this writer instance
	 */
	public File getFile() {
		return file;
	}

	/**
	 * Creates the file for writing by overwriting a possibly existing file.
	 * The position is set to file position (0).
	 * @throws IOException thrown if the file cannot be created
	 */
	public void create() throws IOException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("create " + file);
		}
		// false truncates any existing content, so writing starts at position 0.
		fos = new FileOutputStream(file, false);
		position = 0;
		// file output stream --> buffered stream --> data stream
		BufferedOutputStream bos = new BufferedOutputStream(fos, bufferSize);
		dataStream = new DataOutputStream(bos);
	}

	/**
	 * Resumes writing to the file by opening (possibly an existing) file in append mode.
	 * The file is truncated to the given position if it's longer, otherwise the file remains
	 * unchanged.
	 * The position is set according to the resume point.
	 * @param resumePosition position from which to resume, all data past this position will be dropped
	 * @throws IOException thrown if the file cannot be opened
	 */
	public void resume(final long resumePosition) throws IOException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("resume " + file + " resumePosition=" + resumePosition);
		}

		// In append mode every write lands at the end of file, so the truncation below decides
		// where new data goes.
		fos = new FileOutputStream(file, true);
		// An equal size is allowed: truncating to the current size changes nothing and writing
		// continues at the end.
		if (resumePosition <= fos.getChannel().size()) {
			// the file is long enough to keep only data up to 'resumePosition'
			fos.getChannel().truncate(resumePosition);
			position = resumePosition;
		} else {
			LOG.error("resume trying to resume file " + file + " after eof  resumePosition=" + resumePosition + " length=" + fos.getChannel().size());
			// the file is not yet big enough to resume writing at the resume
			// point --> the position will be set to end-of-file
			position = fos.getChannel().size();
		}
		BufferedOutputStream bos = new BufferedOutputStream(fos, bufferSize);
		dataStream = new DataOutputStream(bos);
	}

	/**
	 * Closes this writer, flushing and closing the underlying streams.
	 */
	public void close() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("close  " + file);
		}
		try {
			if (dataStream != null) {
				// Closing the data stream flushes its buffer and closes fos, but only flush()
				// forces the data to disc.
				dataStream.close();
			}
		} catch (IOException ex) {
			LOG.error("close exception " + file, ex);
		}
	}

	/**
	 * Flushes buffered data to disc if unflushed data has been written (<code>flush</code> is true).
	 * @return true if data has been flushed 
	 * @throws IOException thrown if flushing fails
	 */
	public boolean flush() throws IOException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("flush " + file);
		}
		// Nothing written since the last flush, so the costly force call is skipped.
		if (!flush) {
			return false;
		}
		// flush the buffered streams
		dataStream.flush();
		// flush to disc
		fos.getChannel().force(true);
		// Cleared only after force succeeds, so a failed flush leaves the flag set and the next
		// call tries again.
		flush = false;
		return true;
	}

	/**
	 * @return the current file position
	 */
	public long getPosition() {
		return position;
	}

	/**
	 * Writes an array of bytes in preserved order.
	 * @param value value to be written
	 * @throws IOException thrown if writing fails
	 */
	public void write(final byte[] value) throws IOException {
		dataStream.write(value);
		position += value.length;
		flush = true;
	}

	/**
	 * Writes a short in big endian order and increments the file position accordingly.
	 * @param value value to be written
	 * @throws IOException thrown if writing the short fails
	 */
	public void writeShort(final short value) throws IOException {
		dataStream.writeShort(value);
		position += 2;
		flush = true;
	}

	/**
	 * Writes an int in big endian order and increments the file position accordingly.
	 * @param value value to be written
	 * @throws IOException thrown if writing the int fails
	 */
	public void writeInt(final int value) throws IOException {
		dataStream.writeInt(value);
		position += 4;
		flush = true;
	}

	/**
	 * Writes a long in big endian order and increments the file position accordingly.
	 * @param value value to be written
	 * @throws IOException thrown if writing the long fails
	 */
	public void writeLong(final long value) throws IOException {
		dataStream.writeLong(value);
		position += 8;
		flush = true;
	}

	/**
	 * Writes a UTF string and increments the file position accordingly.
	 * The maximum encoded length of the string is 0x7fff bytes.
	 * The string can be read with {@link FileStreamReader#readUTF} or
	 * {@link FileChannelReader#readUTF}.
	 * @param value value to be written
	 * @throws IOException thrown if writing the string fails
	 */
	public void writeUTF(final String value) throws IOException {
		CharBuffer charBuffer = CharBuffer.wrap(value);
		// The encoder reports malformed input such as a lone surrogate by throwing a
		// CharacterCodingException.
		ByteBuffer byteBuffer = charsetEncoder.encode(charBuffer);
		byte[] bytes = null;
		int offset = 0;
		// Counts encoded bytes, not chars: a single "é" gives 2 bytes.
		int byteCount = byteBuffer.remaining();
		if (byteBuffer.hasArray()) {
			// The backing array can be longer than the encoded content, hence the write uses
			// offset and byteCount.
			bytes = byteBuffer.array();
			offset = byteBuffer.position();
		} else {
			bytes = new byte [ byteBuffer.remaining() ];
			byteBuffer.get( bytes );					
		}
		// 0x7fff keeps the prefix non-negative when read back as a signed short; 0x8000 would read
		// as -32768.
		if (byteCount > 0x7fff) {
			throw new IOException("string too long " + byteCount + '/' + 0x7fff);
		}
		// write length and bytes of the string
		dataStream.writeShort(byteCount);
		dataStream.write(bytes, offset, byteCount);
		position += 2 + byteCount;
		flush = true;
	}

	/**
	 * Writes a non-UTF string and increments the file position accordingly.
	 * This stream writing method does not preserve the characters above 0x80.
	 * The maximum length of the string is 0x7fff.
	 * The string must be read with {@link FileStreamReader#readString}.
	 * @param value value to be written
	 * @throws IOException thrown if writing the string fails
	 */
	public void writeString(final String value) throws IOException {
		// The char count equals the byte count because each char becomes one byte.
		int byteCount = value.length();
		if (byteCount > 0x7fff) {
			throw new IOException("string too long " + byteCount + '/' + 0x7fff);
		}
		byte[] bytes = new byte[byteCount];
		for (int i = 0; i < byteCount; i++) {
			// Only the low 8 bits survive: 'A' (0x41) stays 0x41, while U+20AC is written as 0xAC.
			bytes[i] = (byte) (0xff & value.charAt(i));
		}
		// write length and bytes of the string
		dataStream.writeShort(byteCount);
		dataStream.write(bytes);
		position += 2 + byteCount;
		flush = true;
	}

	/**
	 * Writes an object key.
	 * <p> 
	 * The object key can be read with {@link FileStreamReader#readObjectKey} or
	 * {@link FileChannelReader#readObjectKey}.
	 * @param objectKey object key to be written
	 * @throws IOException thrown if writing the object key fails
	 */
	public void writeObjectKey(final ObjectKey objectKey) throws IOException {
		byte[] bytes = objectKey.getBytes();
		// Same signed-short limit as the string prefixes, so readers get a non-negative length.
		if (bytes.length > 0x7fff) {
			throw new IOException("objectKey too long " + bytes.length + '/' + 0x7fff);
		}
		// write length and bytes of the object key
		dataStream.writeShort(bytes.length);
		dataStream.write(bytes);
		position += 2 + bytes.length;
		flush = true;
	}

	@Override
	public String toString() {
		return String.valueOf(file);
	}

}
