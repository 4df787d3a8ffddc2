/*
 * Receives browser file uploads in blocks carried by JMS byte messages and writes them to disk
 * under a per-user location. Each request carries the pathname, the block position, a block number
 * and a last-block flag as properties. doPost checks the file extension, then the token, resolves
 * the absolute path and hands the bytes to writeFile. writeFile keeps one open buffered stream per
 * file in a map between requests. The handler reports itself not multi-threaded, and the stream
 * map is an unsynchronized HashMap shared by all calls. The reply echoes pathname, position, block
 * and last flag.
 */
package com.siemens.lanbeto.concert.tsc.http.web.backend.handler;

import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.UserIF;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.tsc.filetransfer.TSCFileTransferDlg;
import com.siemens.lanbeto.concert.tsc.http.web.backend.router.Handler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles uploads from the browser.
 */
public class UploadHandler extends Handler {
    private static final Logger LOG = LoggerFactory.getLogger(UploadHandler.class.getName());

    /**
     * Open streams keyed by target file; an entry lives from the block at position 0 until the
     * block flagged last, or until a new position-0 block replaces it.
     */
    private Map<File,BufferedOutputStream> outputStreams = new HashMap<>();
  
    /**
     * Constructs a new object.
     */
    public UploadHandler(String context) {
        super(context);
    }

    @Override
    public boolean isMultiThreaded() {
        return false;
    }

    /**
     * Position 0 starts a new upload: missing parent directories are created, an existing file is
     * deleted, and a stream left open by an earlier unfinished upload of the same file is closed
     * and replaced. Later positions only append to the stored stream, since pos is used just for
     * this test and for logging. Blocks are therefore written in arrival order whatever their pos.
     */
    private boolean writeFile(File file, long pos, byte[] bytes, boolean close) {
        if ( pos == 0 ) {
            File dir = file.getParentFile();
            if ( dir.exists() == false ) {
                if ( dir.mkdirs() == false ) {
                    LOG.error("writeFile create director failed " + dir);
                    return false;
                }
            }
            if ( file.exists() ) {
                if ( file.delete() == false ) {
                    LOG.error("writeFile can't delete file " + file);
                    return false;
                }
                
            }
            BufferedOutputStream outputStream = outputStreams.remove(file);
            if ( outputStream != null ) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    LOG.error("writeFile exception", ex);
                }
            }
            try {
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
                outputStreams.put(file, outputStream);
            } catch (FileNotFoundException ex) {
                LOG.error("writeFile exception", ex);
                return false;
            }
        }

        try {
            BufferedOutputStream outputStream = outputStreams.get(file);
            // A non-zero position with no stored stream means the start block was never handled or
            // the upload was already closed, so the block is rejected.
            if ( outputStream == null ) {
                LOG.error("writeFile missing output stream for " + file);
                return false;
            }
            outputStream.write(bytes);
            if ( LOG.isDebugEnabled() ) {
                LOG.debug("writeFile file=" + file + " pos=" + pos + " bytes=" + bytes.length);
            }
            // The entry is removed before closing, so a close failure is only logged and the call
            // still returns true.
            if ( close ) {
                outputStreams.remove(file);
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    LOG.error("writeFile exception", ex);
                }
            }
            return true;
        } catch (Exception ex) {
            LOG.error("writeFile exception", ex);
            return false;
        }
    }

    @Override
    public void doPost(BytesMessage request, BytesMessage response) {
        try {
            String accessToken = request.getStringProperty("accessToken");
            String locale = request.getStringProperty("locale");
            UserIF user = TokenCache.getInstance().getUser(accessToken, locale);
            
            String pathname = request.getStringProperty("pathname");
            
            String extension = FileUtil.getExtension(pathname);

            // The extension is checked before the token, so a disallowed extension gets 400 even
            // for an invalid user, and none of the echo properties are set.
            if(!TSCFileTransferDlg.isFileExtensionSecure(extension)){
                LOG.error("doPost does not allow file extension " + extension);
                response.setIntProperty("status", 400);
                
            }
            // check token
            else if (user.isValid()) {
                String serverHostname = request.getStringProperty("serverHostname");
                response.setStringProperty("serverHostname",serverHostname);

                response.setStringProperty("msgType", "upload");
                // Preset to 500 so that a null path, a failed write or an exception below leaves
                // an error status; only a successful writeFile turns it into 200.
                response.setIntProperty("status", 500);
                response.setStringProperty("contentType", "application/json;charset=UTF-8");
                
                String userId = user.getUsername();
                String customerIds = user.getTid();
                
                long pos = request.getLongProperty("filePos");
                boolean last = request.getBooleanProperty("fileLast");
                long block = request.getLongProperty("fileBlock");
                // A null result rejects the pathname with 500 without touching the disk.
                String absolutePath = FileBase.toAbsolutePath(userId, customerIds, pathname);
                if ( absolutePath != null ) {
                    File file = new File(absolutePath);

                    // Get the content of request.
                    byte[] requestBytes = new byte[(int) request.getBodyLength()];
                    request.readBytes(requestBytes);
                    
                    if ( writeFile(file, pos, requestBytes, last) ) {
                        response.setIntProperty("status", 200);
                    } else {
                        response.setIntProperty("status", 500);
                    }
                    if ( last ) {
                        // writeFile has closed the stream by now, so the logged length counts the
                        // flushed file.
                        LOG.info("doPost uploaded file to " + file + " length=" + file.length());
                    }
                } else {
                    LOG.error("doPost invalid pathname " + pathname);
                    response.setIntProperty("status", 500);
                }
                // These are set on the success and failure paths alike, so every reply names the
                // block it answers.
                response.setStringProperty("pathname", pathname);
                response.setLongProperty("filePos", pos);
                response.setLongProperty("fileBlock", block);
                response.setBooleanProperty("fileLast", last);
            }else {
                response.setIntProperty("status", 401);
                LOG.debug("status access tokens: not valid");			
            }
        } catch (Exception ex) {
            LOG.error("doPost exception", ex);
        }
    }
}
