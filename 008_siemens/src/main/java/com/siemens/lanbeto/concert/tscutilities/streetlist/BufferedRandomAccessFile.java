package com.siemens.lanbeto.concert.tscutilities.streetlist;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Supports buffered readLine() and fast seek().
 */
public class BufferedRandomAccessFile extends RandomAccessFile {


	/**
	 * filePointer is the file offset just past the buffered bytes, and bufferPosition is the next
	 * byte to return. Example: after filling 100 bytes from offset 0 and reading 40,
	 * getFilePointer() gives 100 - 100 + 40 = 40.
	 */
	private byte[] buffer = null;
	private int bufferEnd = 0;
	private int bufferPosition = 0;
	private long filePointer = 0;
	private int bufferSize = 0;

	/* ------------------------------------------------------------------------------------------ */

	public BufferedRandomAccessFile(String filename, String mode, int bufferSize) throws IOException {
		super(filename, mode);
		// Runs before the buffer is allocated. It only resets counters and reads the file offset.
		invalidate();
		this.bufferSize = bufferSize;
		buffer = new byte[bufferSize];
	}

	/* ------------------------------------------------------------------------------------------ */

	public int read() throws IOException {
		if (bufferPosition >= bufferEnd) {
			if (fillBuffer() < 0) {
				return -1;
			}
		}
		// With a zero bufferSize, fillBuffer returns 0, and an empty buffer is then treated as end
		// of file.
		if (bufferEnd == 0) {
			return -1;
		} else {
			// The mask keeps bytes 0x80..0xFF positive, so they are never mistaken for -1.
			return 0xff & buffer[bufferPosition++];
		}
	}

	/* ------------------------------------------------------------------------------------------ */

	private int fillBuffer() throws IOException {
		int numberOfBytes = super.read(buffer, 0, bufferSize);
		if (numberOfBytes >= 0) {
			filePointer += numberOfBytes;
			bufferEnd = numberOfBytes;
			bufferPosition = 0;
		}
		return numberOfBytes;
	}

	/* ------------------------------------------------------------------------------------------ */

	private void invalidate() throws IOException {
		bufferEnd = 0;
		bufferPosition = 0;
		filePointer = super.getFilePointer();
	}

	/* ------------------------------------------------------------------------------------------ */

	public int read(byte[] b, int off, int len) throws IOException {

		// Try reading from buffer
		int leftOver = bufferEnd - bufferPosition;
		// The buffer is used directly only when it holds all len bytes. Otherwise bytes are copied
		// one at a time through read(), refilling as needed. At end of file the count read so far
		// is returned, 0 rather than -1.
		if (len <= leftOver) {
			System.arraycopy(buffer, bufferPosition, b, off, len);
			bufferPosition += len;
			return len;
		}

		// Read one byte at a time
		for (int i = 0; i < len; i++) {
			int c = read();
			if (c == -1) {
				return i;
			}
			b[off + i] = (byte) c;
		}

		// All requested bytes read
		return len;
	}

	/* ------------------------------------------------------------------------------------------ */

	public long getFilePointer() {
		return filePointer - bufferEnd + bufferPosition;
	}

	/* ------------------------------------------------------------------------------------------ */

	public void seek(long pos) throws IOException {

		// Try seeking within buffer
		int numberOfBytes = (int) (filePointer - pos);
		if (numberOfBytes >= 0 && numberOfBytes <= bufferEnd) {
			bufferPosition = bufferEnd - numberOfBytes;
		} else {
			// Seek out of buffer
			super.seek(pos);
			// Drops the buffer, so the next read fills it from the new offset.
			invalidate();
		}
	}

	/* ------------------------------------------------------------------------------------------ */

	/**
	 * Read a file line using a buffered read. The returned string does not contain the terminating CR/LF characters. Lines end with '\n' or '\r\n'.
	 * 
	 * @return
	 * @throws IOException
	 */
	public final String readLineBuffered() throws IOException {

		String line = null;
		// Is there any data pending in the buffer?
		int leftOver = bufferEnd - bufferPosition;
		if (leftOver <= 0) {
			if (fillBuffer() < 0) {
				return null;
			}
		}

		// Find end of line in buffer
		int lineEnd = -1;
		// Only the buffered bytes are scanned. A line crossing the buffer end is read byte by byte
		// below.
		for (int i = bufferPosition; i < bufferEnd; i++) {
			if (buffer[i] == '\n') {
				lineEnd = i;
				break;
			}
		}

		// Line end not found in buffer?
		if (lineEnd < 0) {
			// Each byte becomes one char here, while new String(buffer, ...) below decodes with
			// the default charset.
			StringBuffer input = new StringBuffer(256);
			int c = 0;
			while (((c = read()) != -1) && (c != '\n')) {
				input.append((char) c);
			}
			if ((c == -1) && (input.length() == 0)) {
				return null;
			}
			// Truncate trailing '\r' character
			int len = input.length();
			if (input.charAt(len - 1) == '\r') {
				input.setLength(len - 1);
			}
			return input.toString();
		}

		if (lineEnd > 0 && buffer[lineEnd - 1] == '\r') {
			line = new String(buffer, bufferPosition, (lineEnd - bufferPosition - 1));
		} else {
			line = new String(buffer, bufferPosition, (lineEnd - bufferPosition));
		}
		// Steps past the '\n', so the next call starts at the following line.
		bufferPosition = lineEnd + 1;
		return line;
	}
}
