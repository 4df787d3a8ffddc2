/*
 * Copies an input stream into an output stream in 128-byte chunks, pausing 5 ms after each chunk,
 * until the end of the stream. When debug logging is on, each chunk is also mirrored into a file
 * under the log directory's csc_platform folder. That file is created lazily and named after a new
 * job's id. The sink is never closed here, while the debug file is closed only at a normal end of
 * stream; any exception stops the copy and is logged.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * Pumps contents from InputStream is to OutputStream os
 *
 */
public class StreamPumper implements Runnable {

private static final Logger log = Logger.getLogger( StreamPumper.class );
/** output stream used for recording InputStream when debug is enabled */
private OutputStream m_debugOutputStream;


    /**
     * The pause in milliseconds after each chunk, which throttles the copy loop.
     */
    private static final int SLEEP = 5;
    private static final int SIZE = 128;

    private final InputStream is;
    private final OutputStream os;

    /**
     * Constructor
     *
     * @param is source input stream
     * @param os sink output stream
     */
    public StreamPumper( final InputStream is, final OutputStream os ) {
        this.is = is;
        this.os = os;
    }

    /**
     * Reads from the source input stream and writes bytes to the
     * sink output stream.
     *
     */
    @Override
    public void run() {
    	byte[] buf = new byte[SIZE];
    	int length;
		try {
			// read returns -1 at end of stream, which ends the loop.
			while ((length = is.read(buf)) > 0) {
			    // Checked for every chunk, so enabling debug logging mid-stream starts mirroring
			    // from that chunk on.
			    if ( log.isDebugEnabled() ) {
					log.debug("StreamPumper received data");
					OutputStream osDebug = getPumperDebugOutputStream();
					if (osDebug != null) {
						log.debug("Writing to debug stream");
						osDebug.write(buf, 0, length);
						osDebug.flush();
					} else {
						log.warn("No debug stream !");
					}
				}
				os.write(buf, 0, length);
				// Interruption during the pause is swallowed and copying continues.
				try {
					Thread.sleep(SLEEP);
				} catch (InterruptedException e) {
				}
			}
			// Closed and cleared only after a normal end of stream.
			if(m_debugOutputStream!=null){
				m_debugOutputStream.close();
				m_debugOutputStream = null;
			}
		} catch (Exception e) {
			log.error("Error in Pumper", e);
		}
    }

    private OutputStream getPumperDebugOutputStream(){
		   if (m_debugOutputStream==null) {
				// A new child of the root job, used only for its id string.
				Job job = new JobImpl(JobImpl.getRootJob());

				File f = PathInfo.log.getPath();
		    	File path = new File(f, "csc_platform");
		    	if(!path.exists()){
		    		path.mkdirs();
		    	}

				// Colons and both slash kinds become underscores, so an id "a:b/c" yields the file
				// "StreamPumper_a_b_c".
				File debFile = new File(path, "StreamPumper_"+ job.getJobIdString().replaceAll("[:/\\\\]", "_"));
				log.debug("File = "+debFile);


				try {
					log.debug("Creating debugOutStream for "+debFile.getAbsolutePath());
					// On failure the field stays null; the caller then warns for that chunk, and
					// the next chunk tries to create the file again.
					m_debugOutputStream = new FileOutputStream(debFile);
				} catch (Exception e) {
					log.error("Failed to create debug stream", e);
				}
			}
		return m_debugOutputStream;
    }
}
