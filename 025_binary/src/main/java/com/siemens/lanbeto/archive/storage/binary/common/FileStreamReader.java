package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binary reader based on a buffered FileInputStream.
 */
@NotThreadSafe
public class FileStreamReader {

	private static final Logger LOG = LoggerFactory.getLogger(FileStreamReader.class.getName());

	/** buffer size */
	private final int bufferSize;

	/** the file to be read */
	private final File file;

	/**
	 * nominal length of the file - this may differ from the physical
	 * file length if data is externally added to a file while it is read
	 * Caution: the file length is not verified while the file is read; hence
	 * resuming a read may surface corruption past the length boundary
	 * if the file had been externally modified and the read job was started
	 * without a length limit!
	 */
	private final long length;

	/**
	 * Data input stream wrapping the buffered input stream.
	 * Used for all primitive type reading incl. strings.
	 */
	private DataInputStream dataStream = null;

	/** buffered input stream */
	private BufferedInputStream bis = null;

	/** UTF-8 character set decoder */
	private final CharsetDecoder charsetDecoder = Charset.forName("UTF-8").newDecoder();

	/** current position in the file */
	private long position = 0;

	/**
	 * Constructs the reader - does not yet open the file.
	 * No length limit is set, reads are limited by the physical length of the file.
	 * @param file the file
	 * @param bufferSize buffer size for buffered i/o streams
	 */
	public FileStreamReader(final File file, final int bufferSize) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor " + file);
		}
		this.file = file;
		// -1 means no nominal length; available() then reports the buffered stream's estimate.
		this.length = -1;
		this.bufferSize = bufferSize;
	}

	/**
	 * Constructs the reader - does not yet open the file.
	 * The given file length is limiting reads in case the actual physical file
	 * is larger.
	 * @param file the file
	 * @param length nominal length of the file, this length limits reads from a file that's larger
	 * @param bufferSize buffer size for buffered i/o streams
	 */
	public FileStreamReader(final File file, final long length, final int bufferSize) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor " + file);
		}
		this.file = file;
		this.length = length;
		this.bufferSize = bufferSize;
	}

	/**
	 * @return the file read by this reader instance
	 */
	public File getFile() {
		return file;
	}

	/**
	 * Opens the file.
	 * @throws FileNotFoundException thrown if the file is not found
	 */
	public void open() throws FileNotFoundException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("open " + file);
		}
		FileInputStream fis = new FileInputStream(file);
		bis = new BufferedInputStream(fis, bufferSize);
		dataStream = new DataInputStream(bis);
	}

	/**
	 * Returns an estimate of the number of bytes that can be read (or skipped over)
	 * without blocking by the next invocation of a method for this input stream.
	 * @return the available (estimated) number of bytes
	 * @throws IOException thrown if byte availability cannot be determined
	 */
	public long available() throws IOException {
		if (length >= 0L) {
			// With a nominal length the result comes from the tracked position, e.g. length 1000
			// at position 640 gives 360, whatever the physical size.
			return length - position;
		}
		// Only an estimate of bytes readable without blocking; the int result widens to long.
		return bis.available();
	}

	/**
	 * Reads a short in big endian order and increments the file position accordingly.
	 * @return the short
	 * @throws IOException thrown if reading the short fails
	 */
	public short readShort() throws IOException {
		short value = dataStream.readShort();
		// The streams do not report a position, so every read method must add exactly the bytes it
		// consumed.
		position += 2;
		return value;
	}

	/**
	 * Reads an int in big endian order and increments the file position accordingly.
	 * @return the int
	 * @throws IOException thrown if reading the int fails
	 */
	public int readInt() throws IOException {
		int value = dataStream.readInt();
		position += 4;
		return value;
	}

	/**
	 * Reads a long in big endian order and increments the file position accordingly.
	 * @return the long
	 * @throws IOException thrown if reading the long fails
	 */
	public long readLong() throws IOException {
		long value = dataStream.readLong();
		position += 8;
		return value;
	}

	/**
	 * Reads a UTF string and increments the file position accordingly.
	 * The string must have been written via FileStreamWriter with
	 * {@link FileStreamWriter#writeUTF}.
	 * @return the string
	 * @throws IOException thrown if reading the string fails
	 */
	public String readUTF() throws IOException {
		// read length of the string
		short byteCount = dataStream.readShort();
		byte[] bytes = new byte[byteCount];
		// DataInputStream.read may return fewer bytes than requested, or -1 at end of stream;
		// either throws.
		int readBytes = dataStream.read(bytes);
		if (readBytes != bytes.length) {
			throw new IOException("byte mismatch " + readBytes + '/' + bytes.length);
		}
		// 2 for the length prefix plus the payload, so a 5-byte string advances the position by 7.
		position += 2 + byteCount;
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
		CharBuffer charBuffer = charsetDecoder.decode(byteBuffer);
		return charBuffer.toString();
	}

	/**
	 * Reads a non-UTF string and increments the file position accordingly.  The string
	 * must have been written via FileStreamWriter with {@link FileStreamWriter#writeString}.
	 * @return the string
	 * @throws IOException thrown if reading the string fails
	 */
	public String readString() throws IOException {
		// read length of the string
		short byteCount = dataStream.readShort();
		byte[] bytes = new byte[byteCount];
		int readBytes = dataStream.read(bytes);
		if (readBytes != bytes.length) {
			throw new IOException("byte mismatch " + readBytes + '/' + bytes.length);
		}
		position += 2 + byteCount;
		char[] characters = new char[byteCount];
		for (int i = 0; i < byteCount; i++) {
			// One byte per char, mirroring FileStreamWriter.writeString, which keeps only the low
			// 8 bits of each char.
			characters[i] = (char) (bytes[i] & 0xFF);
		}
		return new String(characters);
	}

	/**
	 * Reads an object key.  Object keys are internalized via {@link ObjectKeyFactory},
	 * i.e. they share a common instance if they are equal.
	 * <p> 
	 * The ObjectKey must have been written via FileStreamWriter with {@link FileStreamWriter#writeObjectKey}.
	 * @return the object key
	 * @throws IOException thrown if reading the object key fails
	 */
	public ObjectKey readObjectKey() throws IOException {
		// Kept before reading so the error message points at the start of the key record,
		// including its length prefix.
		long oldPos = position;
		// read length of the object key bytes
		short byteCount = dataStream.readShort();
		byte[] bytes = new byte[byteCount];
		int readBytes = dataStream.read(bytes);
		if (readBytes != bytes.length) {
			throw new IOException("byte mismatch " + readBytes + '/' + bytes.length);
		}
		position += 2 + byteCount;
		try {
			ObjectKey objectKeyTmp = ObjectKey.valueOf(bytes);
			return ObjectKeyFactory.get(objectKeyTmp);
		} catch (Exception ex) {
			// Any failure while building or interning the key is wrapped so callers only deal with
			// IOException.
			throw new IOException("corrupted object key in file " + file + " at position 0x" + Integer.toHexString((int) oldPos), ex);
		}
	}

	/**
	 * Reads bytes into the given array, the array is filled completely.
	 * @param bytes byte array to read into
	 * @throws IOException thrown if reading fails
	 */
	public void read(final byte[] bytes) throws IOException {
		int readBytes = dataStream.read(bytes);
		if (readBytes != bytes.length) {
			throw new IOException("byte mismatch " + readBytes + '/' + bytes.length);
		}
		position += bytes.length;
	}

	/**
	 * Skips some bytes.  A mismatch between requested and skipped bytes is logged.
	 * @param count number of bytes to skip
	 * @throws IOException thrown if skipping fails
	 */
	public void skip(final int count) throws IOException {
		// skipBytes may skip fewer bytes at end of stream; the mismatch is only logged, and the
		// position advances by the actual count so it stays in step with the stream.
		long skipped = dataStream.skipBytes(count);
		if (skipped != count) {
			LOG.error("skip count mismatch nominal=" + count + " actual=" + skipped);
		}
		position += skipped;
	}

	/**
	 * Returns the current file position.
	 * @return the current file position
	 */
	public long getPosition() {
		return position;
	}

	/**
	 * Closes this reader.
	 */
	public void close() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("close " + file);
		}
		try {
			if (dataStream != null) {
				// Closing the data stream also closes the buffered and file streams beneath it.
				dataStream.close();
			}
		} catch (IOException ex) {
			LOG.error("close exception " + file, ex);
		}
	}

	@Override
	public String toString() {
		return String.valueOf(file);
	}

}
