package com.siemens.lanbeto.ws.ringbuffer;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class WSAppendObjectOutputStream extends ObjectOutputStream{

	
	WSAppendObjectOutputStream(OutputStream os) throws IOException{
		super(os);
	}
	
	// No new stream header, so objects can be appended to an existing object stream
	@Override
	protected void writeStreamHeader() throws IOException{
		// Writes a reset marker in place of the header, which a reader already inside the stream
		// accepts.
		reset();
	}
	
	
	
}
