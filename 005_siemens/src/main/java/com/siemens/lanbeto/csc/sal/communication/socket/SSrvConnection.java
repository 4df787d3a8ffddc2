/*
 * Server side of one accepted socket: received CallRequests are queued for execution with this
 * connection as the sink for their responses, and responses are written back through sendMessage.
 * A send is timed by an inner checker. sendMessage marks when a write starts and ends.
 * checkBlockedWrite, called from outside, closes the connection if the write has made no progress
 * for longer than the write timeout. When the receive loop in run ends, the connection's MBean is
 * unregistered.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.dal.DaoValue;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.ClientVMIdNotFoundException;
import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

class SSrvConnection extends SConnection implements ResponseForwarder {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void run() {
		super.run();
		// Runs only after the receive loop in super.run returns.
		unregisterMBean();
	}


    protected SSrvConnection(Socket sk) throws IOException {
		this(sk, DEFAULT_WRITE_TIMEOUT);
	}
    
    protected SSrvConnection(Socket sk, int writeTimeout) throws IOException {
        // Named after the peer's address and port; connect then binds the already accepted socket,
        // so no outgoing connect happens here.
        super(sk.getInetAddress().toString(),sk.getPort());
        connect(sk); 
        m_blockedWriteChecker = new BlockedWriteChecker();
        m_writeTimeout = writeTimeout;
    }

    @Override
    protected void onRcv(Object msg) throws SalConnectionLostException {
    	try {
    		if(msg instanceof CallRequest) {
    			CallRequest cr= (CallRequest)msg;
    			// Passes this as the response forwarder, so the result later comes back through
    			// sendMessage.
    			cr.enqueue(this,null);
    		}
    		else {
    			// Anything that is not a CallRequest is answered with a keep-alive reply rather
    			// than rejected.
    			send("RespKeepAlive");
    		}
    	}
    	catch (ClassCastException e ) {
    		log.error("unexpected msg received (CallRequest expected)->discarded",e);
    	}
    }    


    public void sendMessage(CallResponse message ) {
        try {
        	m_blockedWriteChecker.initBeforeSend();
        	// The boolean passed to send is true only when the result is a DaoValue array.
        	if (message.getResult() instanceof DaoValue[]){
            	send(message, true);        		
        	} else {
            	send(message, false);
        	}
        	if (log.isDebugEnabled()) {
        		log.debug("sent:"+message);
        	}
        }
        catch(OperationFailedException e) {
        	if(log.isDebugEnabled()) {
        		log.debug("not sent:"+message,e);
        	}
        	else if(log.isInfoEnabled()) {
        		log.info("not sent:"+message+" cause:"+e.getMessage());
        	}
        } finally {
        	// Clearing the checkpoint in finally stops the checker from timing out a connection
        	// that is no longer writing, even after a failed send.
        	m_blockedWriteChecker.finishAfterSend();
        }
    }

    @Override
    public void deliverMessage(CallResponse message ) {
    	log.error("deliverMessage not implemented!, message="+message);
    }
    
	String getCltVmId() throws ClientVMIdNotFoundException {
		// The peer VM id exists only once a request has arrived; until then this throws instead of
		// returning null.
		String ret= getPeerVmIdString();
		if (ret!=null) {
			return ret;
		}
		throw new ClientVMIdNotFoundException("no request received!");
	}

    

		
	private static Logger log= Logger.getLogger(SSrvConnection.class);

	private static final int DEFAULT_WRITE_TIMEOUT = 15000;
	
	 private final BlockedWriteChecker m_blockedWriteChecker;
	 private final int m_writeTimeout;
	 
	 public int getWriteTimeout() {
		return m_writeTimeout;
	}

    public void checkBlockedWrite() {
        m_blockedWriteChecker.checkBlockedWrite();
    }
	
    // Closes the connection when a send makes no progress for longer than the write timeout
    private class BlockedWriteChecker {
        
        /**
         * Zero means no send is in progress; otherwise it holds the time in milliseconds when the
         * send started or last showed progress.
         */
        private AtomicLong m_checkpointTime = new AtomicLong();
        
            
        public void initBeforeSend() {
            m_osDataWritten = false;
            m_checkpointTime.set(System.currentTimeMillis());
            
        }
        
        public void finishAfterSend() {
            m_osDataWritten = false;
            m_checkpointTime.set(0);
        }
        
        public void checkBlockedWrite() {
            long checkpointTime = m_checkpointTime.get();
            // Does nothing between sends.
            if (checkpointTime != 0) {
                if (log.isDebugEnabled()) {
                    log.debug("write in progress (checkpoint: " + checkpointTime + ")");
                }
                boolean dataWritten = m_osDataWritten;
                long currentTime = System.currentTimeMillis();                
                if (dataWritten) {
                    if (log.isDebugEnabled()) {
                        log.debug("data written on socket since last checkpoint: " + checkpointTime);
                    }
                    // The compare-and-set moves the checkpoint forward only if no send has started
                    // or finished in the meantime, so a fresh checkpoint is not overwritten.
                    if (m_checkpointTime.compareAndSet(checkpointTime, currentTime)) {
                        m_osDataWritten = false;
                    }
                } else {
                    // With the default 15000 ms and a checkpoint at 1000, a check at 17000 with no
                    // data written closes the connection (16000 > 15000); a check at 16000 does
                    // not, since the test is strictly greater.
                    if (currentTime - (checkpointTime) > m_writeTimeout) {
                        log.debug("write limit exceeed: " + getName());
                        close(new SalConnectionLostException("Write Timeout " + SSrvConnection.this.getName() + " to " + SSrvConnection.this.getPeerVmIdString()));
                    }
                }
            }
        }
    }
    
    
    @Override
    protected synchronized void close(SalConnectionLostException cle) {
        super.close(cle);
    }
    
}
