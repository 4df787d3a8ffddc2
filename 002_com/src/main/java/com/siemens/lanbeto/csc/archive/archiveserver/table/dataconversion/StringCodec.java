package com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

import org.apache.log4j.Logger;

/**
 * The StringCodec provides methods to encode and
 * decode strings.  
 */
public final class StringCodec {

	/**
	 * logger for StringCodec.
	 */
	private static final Logger log = Logger.getLogger(StringCodec.class);

	private CharsetEncoder m_enc;
	private CharsetDecoder m_dec;
	private final boolean charsetIsutf8;
	
	/**
	 * Creates a StringCodec and initializes it for the specified charset.
	 * 
	 * @param charset		must be a valid charset name.
	 */
	public StringCodec(String charset) {
		m_enc = Charset.forName(charset).newEncoder();
		m_dec = Charset.forName(charset).newDecoder();
		charsetIsutf8 = "utf-8".equals(charset);
	}
	/**
	 * encodes the source String using the charset given in the constructor.
	 * 
	 * @param destination	the ByteBuffer to take the encoded byte stream
	 * @param source	the String or StringBuilder object
	 * @throws BufferOverflowException
	 * if the ByteBuffer has not enough free bytes.
	 */
	public void encode(
		ByteBuffer destination,
		CharSequence source) throws BufferOverflowException {

		// The 4-byte length prefix is reserved here and patched in afterwards with an absolute
		// putInt. For example, "abc" in UTF-8 writes length 3 plus 3 bytes, so the position
		// advances by 7. A null source leaves the prefix at 0.
		int startPosition = destination.position();
	
		// size filled later
		destination.putInt(0);
		
		if (source != null) {
			int len = source.length();
			
			for (int i = 0; i < len; i++) {
				char ch = source.charAt(i);
				// Only the exact lower-case name "utf-8" enables this path, which copies each
				// ASCII char as one byte. The first other char hands the rest of the string to the
				// encoder and ends the loop.
				if (charsetIsutf8 && ch<=127 && ch>=0) {
					destination.put((byte)ch);
				} else {
					CharBuffer localBuf = CharBuffer.wrap(source);
					localBuf.position(i);
					// The encoder keeps state between calls, so it is reset and used under its own
					// lock when one codec is shared by several threads.
					synchronized (m_enc) {
						m_enc.reset();
						CoderResult cr = m_enc.encode(localBuf,destination, true);
						if (!cr.isError() && !cr.isOverflow()) {
							cr = m_enc.flush(destination);
						}
						if (cr.isOverflow()) {
							throw new BufferOverflowException();
						}
						if (cr.isError()) {
							throw new IllegalArgumentException("StringCodec.encode: " + cr);
						}
					}
					break;
				}	
			}
			
			destination.putInt(startPosition
			, destination.position() - startPosition - 4 );
		}
	}
	
	/**
	 * Decodes the byte stream to the java.lang.String.
	 * @param source the byte stream
	 * @return the decoded string
	 * @throws CharacterCodingException
	 * if a characterset conversion problem occurs
	 * @throws BufferUnderflowException
	 * if the buffer is not large enough 
	 * (this happen when the buffer is damaged)
	 */
	public String decode(ByteBuffer source)
	throws CharacterCodingException, BufferUnderflowException {
		
		ByteOrder oldOrder = source.order();
		int size = source.getInt();
		
		if(
				size<0 
				||
				(size > 1000000 && source.position() + size > source.capacity() )
		) {
				// seems to be the wrong byte order
			log.fatal("StringCodec.decode: The buffer seems to be set in the wrong order");
			source.order(oldOrder == ByteOrder.LITTLE_ENDIAN ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
			source.position(source.position() - 4);
			size = source.getInt();
			if (size < 0 || source.position() + size > source.limit()) {
				source.order(oldOrder);
				throw new BufferUnderflowException();
			}
		}
		
		
		int oldLimit = source.limit();
		int nextPosition = source.position() + size;
		CharBuffer cb = CharBuffer.allocate((int) (size * m_dec.averageCharsPerByte()));
		// ASCII bytes are taken directly. The first byte with the high bit set is pushed back, and
		// the rest of the string goes to the decoder.
		if(charsetIsutf8) {
			while(size>0) {
				byte b =  source.get();
				if(b<0) {
					source.position(source.position()-1);
					break;
				}
				cb.put((char)b);
				size--;
			}
		}
		if (size>0)
		{
			// The limit stops the decoder at the end of this string. It is restored afterwards,
			// and the position is moved past the string whatever the decoder consumed.
			source.limit(nextPosition);
		    synchronized (m_dec) {
			   m_dec.reset();
			   m_dec.decode(source,cb,true);
		    }
		}
		
		cb.flip();
		String result = cb.toString();
		source.limit(oldLimit);
		source.position(nextPosition);
		source.order(oldOrder);
		
		return result;
	}
	

	public int maxByteSize(int codeLength) {
		// This is the worst-case encoded size plus the 4-byte length prefix. For example, 3 bytes
		// per char and 10 chars give 34.
		return ((int)m_enc.maxBytesPerChar()) * codeLength + 4;
	}


	
	static public String decodeAsHex(ByteBuffer buffer, int startPos, int endPos) {
		StringBuffer result = new StringBuffer();
		
		// Both bounds are clamped to [0, capacity] and swapped if reversed, so any pair of ints is
		// accepted.
		if(startPos < 0) {
			startPos = 0;
		}
		if(startPos > buffer.capacity()) {
			startPos = buffer.capacity();
		}
		if(endPos < 0) {
			endPos = 0;
		}
		if(endPos > buffer.capacity()) {
			endPos = buffer.capacity();
		}
		if(endPos < startPos) {
			int temp = startPos;
			startPos = endPos;
			endPos = temp;
		}
		
		int oldPos = buffer.position();
		int oldLimit = buffer.limit();
		

		// The limit is set before the position, so a start beyond the old limit is still accepted.
		buffer.limit(endPos);
		buffer.position(startPos);
		while(buffer.position() < endPos) {
			int value =  buffer.get();
			
			// Bytes are sign-extended, so 0xFF reads as -1 and gives "ffffffff". Only the last two
			// digits are kept, and single digits get a leading zero.
			String hexCode = Integer.toHexString(value);
			
			if(hexCode.length() == 1) {
				hexCode = "0" + hexCode;
			}
			if(hexCode.length() > 2) {
				hexCode = hexCode.substring(hexCode.length() - 2);
			}
			result.append(hexCode).append(' ');
		}

		// The caller's position and limit are restored, so dumping does not disturb reading.
		buffer.limit(oldLimit);
		buffer.position(oldPos);
		
		return result.toString();
	}
	
	static public String decodeAsHex(ByteBuffer buffer) {
		
		// Dumps what has been written so far, from 0 to the current position.
		return decodeAsHex(buffer, 0
				, buffer.position());
		
	}
	static public String decodeReadableAsHex(ByteBuffer buffer) {
		
		// Dumps the bytes still readable, from position to limit.
		return decodeAsHex(buffer, buffer.position()
				, buffer.limit());
		
	}

}
