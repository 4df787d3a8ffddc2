package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Binary reader using java.nio.channels.FileChannel.  Caution: a single FileChannelReader instance
 * cannot keep more than one job open.
 * 
 */
@NotThreadSafe
public class FileChannelReader {

	private static final Logger LOG = LoggerFactory.getLogger(FileChannelReader.class.getName());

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
	private long length = 0;
	/** RandomAccessFile */
	private RandomAccessFile raf = null;
	/** UTF-8 character set decoder */
	private final CharsetDecoder charsetDecoder = Charset.forName("UTF-8").newDecoder();

	/**
	 * Constructs the reader - does not yet open the file.
	 * @param file the file
	 */
	public FileChannelReader(final File file) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor " + file);
		}
		this.file = file;
	}

	/**
	 * Constructs the reader - does not yet open the file.
	 * @param directory directory containing a file
	 * @param filename name of a file in the given directory
	 */
	public FileChannelReader(final File directory, final String filename) {
		this (new File (directory, filename));
		if (LOG.isDebugEnabled()) {
			LOG.debug("ctor " + directory + " " + filename);
		}
	}

	/**
	 * @return the file read by this reader instance
	 */
	public File getFile() {
		return file;
	}

	/**
	 * Opens the file.
	 * @param lengthLimit limit file length for reading, use -1 to limit by physical file length
	 * @throws FileNotFoundException thrown if the file is not found
	 */
	public void open(final long lengthLimit) throws FileNotFoundException {
		if (LOG.isDebugEnabled()) {
			LOG.debug("open " + file + " length=" + lengthLimit);
		}
		// Each call replaces raf with a new file handle, so one instance holds only one open job
		// at a time; close before opening again.
		raf = new RandomAccessFile(file, "r");
		// A negative limit, such as the -1 passed by open(), makes getLength fall back to the
		// channel's physical size on every call.
		length = lengthLimit;
	}

	/**
	 * Opens the file (length limit is set to the physical length of the file).
	 * @throws FileNotFoundException thrown if the file is not found
	 */
	public void open() throws FileNotFoundException {
		open(-1L);
	}

	/**
	 * Returns the effective file length, respecting a possible length limit.
	 * @return the effective file length (capped by a possibly set length limit)
	 * @throws IOException thrown if the file size cannot be determined
	 */
	public long getLength() throws IOException {
		// Zero is a valid limit here; with a limit of 0 only position 0 can be sought.
		if (length >= 0L) {
			return length;
		}
		// return the physical length of the file (opened in read mode)
		return raf.getChannel().size();
	}

	/**
	 * Seeks a given position in the file.
	 * Seeking beyond the effective file length causes an IOException to be thrown.
	 * @param position position to seek, must be within file boundaries
	 * @throws IOException thrown if the seek exceeds file length
	 */
	public void seek(final long position) throws IOException {
		// Seeking exactly to the length is allowed, being the end position: with length 100, 100
		// is accepted and 101 throws.
		if (position > getLength()) {
			throw new IOException("seek exceeds length " + position + '/' + getLength());
		}
		raf.getChannel().position(position);
	}

	/**
	 * Skips some bytes.
	 * @param count number of bytes to skip
	 * @throws IOException thrown if the skip exceeds file length
	 */
	public void skip(final int count) throws IOException {
		// The target is checked against the length by seek, so a skip past the effective end
		// throws and leaves the position unchanged.
		long position = raf.getChannel().position() + count;
		seek(position);
	}

	/**
	 * @return the current file position
	 * @throws IOException thrown on error
	 */
	public long getPosition() throws IOException {
		return raf.getChannel().position();
	}

	/**
	 * @return the file channel
	 */
	public FileChannel getChannel() {
		return raf.getChannel();
	}

	/**
	 * Reads a short and increments the file position accordingly.
	 * @return the short
	 * @throws IOException thrown if reading the short fails
	 */
	public short readShort() throws IOException {
		ByteBuffer byteBuffer = ByteBuffer.allocate(2);
		// The channel read starts at the current channel position and advances it, so all reads
		// share the position moved by seek, skip and getPosition.
		raf.getChannel().read(byteBuffer);
		byteBuffer.flip();
		// A new ByteBuffer is big endian, matching DataOutputStream.writeShort in
		// FileStreamWriter.
		return byteBuffer.asShortBuffer().get();
	}

	/**
	 * Reads an int and increments the file position accordingly.
	 * @return the int
	 * @throws IOException thrown if reading the int fails
	 */
	public int readInt() throws IOException {
		ByteBuffer byteBuffer = ByteBuffer.allocate(4);
		raf.getChannel().read(byteBuffer);
		byteBuffer.flip();
		return byteBuffer.asIntBuffer().get();
	}

	/**
	 * Reads a long and increments the file position accordingly.
	 * @return the long
	 * @throws IOException thrown if reading the long fails
	 */
	public long readLong() throws IOException {
		ByteBuffer byteBuffer = ByteBuffer.allocate(8);
		raf.getChannel().read(byteBuffer);
		byteBuffer.flip();
		return byteBuffer.asLongBuffer().get();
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
		short byteCount = readShort();
		// byteCount is the 2-byte prefix; FileStreamWriter caps it at 0x7fff so it reads back
		// non-negative as a signed short.
		ByteBuffer byteBuffer = ByteBuffer.allocate(byteCount);
		raf.getChannel().read(byteBuffer);
		byteBuffer.flip();
		// decode(ByteBuffer) resets the shared decoder before each use; malformed bytes throw a
		// CharacterCodingException, which is an IOException.
		CharBuffer charBuffer = charsetDecoder.decode(byteBuffer);
		return charBuffer.toString();
	}

	/**
	 * Reads an object key.  Object keys are internalized via ObjectKeyFactory,
	 * i.e. they share a common instance if they are equal.
	 * <p> 
	 * The ObjectKey must have been written via FileStreamWriter with {@link FileStreamWriter#writeObjectKey}.
	 * @return the object key
	 * @throws IOException thrown if reading the object key fails
	 */
	public ObjectKey readObjectKey() throws IOException {
		// read length of the object key bytes
		short byteCount = readShort();
		ByteBuffer byteBuffer = ByteBuffer.allocate(byteCount);
		raf.getChannel().read(byteBuffer);
		byteBuffer.flip();
		// array() is the whole backing array, which holds exactly the key bytes because the buffer
		// was sized to byteCount.
		ObjectKey objectKeyTmp = ObjectKey.valueOf(byteBuffer.array());
		// Interning lets equal keys read from many records share one instance.
		return ObjectKeyFactory.get(objectKeyTmp);
	}

	/**
	 * Reads bytes into the given array, the array is filled completely.
	 * @param bytes byte array to read into
	 * @throws IOException thrown if reading fails
	 */
	public void read(final byte[] bytes) throws IOException {
		ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
		int bytesRead = raf.getChannel().read(byteBuffer);
		// Any short read, including -1 at end of file, ends in an IOException.
		if (bytesRead != bytes.length) {
			throw new IOException("read byte count mismatch " + bytesRead + '/' + bytes.length);
		}
	}

	/**
	 * Closes this reader.
	 */
	public void close() {
		if (LOG.isDebugEnabled()) {
			LOG.debug("close " + file);
		}
		try {
			if (raf != null) {
				raf.close();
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
