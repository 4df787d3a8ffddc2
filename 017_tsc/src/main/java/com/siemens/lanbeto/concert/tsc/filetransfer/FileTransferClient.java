/*
 * Moves files between the local file system and a server by exchanging JAXB request and response
 * objects through a ProtocolIF, which is either an in-process LocalDataImpl or an RMIDataImpl.
 * Callers set credentials and a server, queue work with the add methods, and then call listFiles,
 * putFiles or getFiles. Each of these copies and empties its queue, resets the progress counters
 * and processes the snapshot. Files are split into packets of up to 256 KiB that are Gzip/Base64
 * encoded, packets are batched into requests up to the same budget, and every request goes through
 * callServer, which stamps the credentials and keeps only successful responses. Downloads are
 * assembled in a session file under tmp/FileTransfer and renamed to their target once the last
 * packet passes a size check. cancel() from another thread stops the put and get loops, and the
 * static initialize() clears leftover session files.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64Gzip;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpFile;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpFileTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpGetRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpGetResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpListDir;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpListEntry;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpListEntryTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpListRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpListResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpPutRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpPutResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpRequest;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpResponseResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.protocol.LocalDataImpl;
import com.siemens.lanbeto.concert.tsc.protocol.ProtocolIF;
import com.siemens.lanbeto.concert.tsc.protocol.RMIDataImpl;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.rmi.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for sending and receiving files
 * 
 */
public class FileTransferClient
{
    private final static Logger LOG = LoggerFactory.getLogger(FileTransferClient.class.getName());

    /**
     * FILE_TRANSFER and TMP name the two directory levels under the application root,
     * root/tmp/FileTransfer, that hold download session files and that initialize() deletes.
     */
    private final static String FILE_TRANSFER = "FileTransfer";
    private final static String TMP = "tmp";

    /**
     * Static, so every instance draws from one sequence when getSessionId builds ids such as
     * main-1 and main-2; it is only ever incremented.
     */
    private static int sessionIdCounter = 0;

    // Credentials
    private String userId = null;
    /**
     * Together with userId, these are written into every outgoing request by callServer; the
     * setters only store them, so they must be set before a list, put or get call.
     */
    private String customerIds = null;
    private String controlUserId = null;
    private String controlPassword = null;

    // communication
    private ProtocolIF dataImpl = null;
    /**
     * Optional listener; while it is null, reportProgress does nothing, but the counters below are
     * still maintained.
     */
    private ProgressIF progress = null;

    // files
    private ArrayList<FileEntry> putFileTransfers = new ArrayList<FileEntry>();
    /**
     * Queues filled by the add methods; putFiles and getFiles copy their queue and clear it before
     * any server call, so a failed run does not requeue its entries.
     */
    private ArrayList<FileEntry> getFileTransfers = new ArrayList<FileEntry>();
    /**
     * List requests from addListDir, consumed by listFiles in the same copy-and-clear way.
     */
    private ArrayList<FileList> fileListEntries = new ArrayList<FileList>();

    // progress reporting
    private long summaryStart = 0;
    private String currentFilename = "";
    private int sentFileCount = 0;
    /**
     * Starts at -1 after reset, so the first reportProgress call always reports a changed file
     * count, even while that count is still 0.
     */
    private int lastSentFileCount = -1;
    /**
     * Number of entries in the current run, counting directory and delete entries as well as
     * files.
     */
    private int summaryFileCount = 0;
    /**
     * For puts it grows only after the server accepted a request; for gets it grows with each
     * received packet by that packet's actual size.
     */
    private long sentBytes = 0;
    /**
     * Planned total bytes; for gets it starts with the known sizes only and grows in
     * processGetFtpFiles when a first packet reveals a size.
     */
    private long summaryBytes = 0;

    // current session id
    private String putSessionId = null;
    /**
     * Names the download session file; processGetFtpFiles creates it lazily. Unlike putSessionId,
     * reset does not clear it, so later getFiles runs on this instance reuse the same session
     * file.
     */
    private String getSessionId = null;

    /**
     * volatile, so that a cancel() from another thread is seen by the put and get loops, which
     * test the flag before each packet.
     */
    private volatile boolean cancel=false;

    /**
     * 262144 bytes; this is both the largest data slice per packet and the batching budget per
     * request in putFiles and getFiles.
     */
    private final static int PACKET_SIZE = 256 *1024;

    /**
     * Constructor
     */
    public FileTransferClient()
    {
    }

    /**
     * Set credentials
     * @param userId application name
     * @param controlUserId control user identification
     * @param controlPassword control password
     */
    public void setCredentials(String userId, String controlUserId, String controlPassword)
    {
        this.userId = userId;
        this.controlUserId = controlUserId;
        this.controlPassword = controlPassword;
    }

    /**
     * Set customerIds
     * @param customerIds customerIds
     */
    public void setCustomerIds(String customerIds)
    {
        this.customerIds = customerIds;
    }

    /**
     * Set local server
     */
    public void setLocalServer()
    {
        LOG.debug("setLocalServer");
        // Replaces any previously set protocol; every later callServer goes through the in-process
        // implementation.
        dataImpl = new LocalDataImpl();
    }

    /**
     * Set remote server
     * @param serverGuiName GUI name of server
     * @param serverHostname proxy name of server
     * @param port port used for RMI and SOAP communication
     */
    public void setRmiServer(String serverGuiName, String serverHostname, String port)
    {
        LOG.debug("setRmiServer serverGuiName=" + serverGuiName + " serverHostname=" + serverHostname + ":" + port);
        // Stays -1 when port is null, empty, has more than two parts or its first number fails to
        // parse; a parse error is only logged, and the server is still configured.
        int rmiPort = -1;
        int soapPort = -1;
        try
        {
            if ((port != null) && (port.length() > 0))
            {
                // The port string holds either one number used for both RMI and SOAP, or rmi:soap;
                // for example "1099" gives 1099 and 1099, and "1099:8080" gives 1099 and 8080.
                String[] parts = port.split(":");	
                if (parts.length == 1)
                {
                    rmiPort = Integer.parseInt(parts[0]);
                    soapPort = Integer.parseInt(parts[0]);
                }
                else if (parts.length == 2)
                {
                    rmiPort = Integer.parseInt(parts[0]);
                    soapPort = Integer.parseInt(parts[1]);							
                }		
            }
        }
        catch (Exception ex)
        {
            LOG.error("setRmiServer exception port=" + port, ex);
        }

        // A new RMIDataImpl replaces any earlier protocol, local or remote, and setServer receives
        // the GUI name, the host and the RMI port.
        dataImpl = new RMIDataImpl();
        dataImpl.setServer(serverGuiName, serverHostname, rmiPort);
    }

    /**
     * Set progress
     * @param progress progress
     */
    public void setProgress(ProgressIF progress)
    {
        this.progress = progress;
    }

    /**
     * Call progress that some packet was received
     */
    private void reportProgress()
    {
        if (progress != null)
        {
            // The rate covers the whole run since reset: bits sent, divided by 1024, divided by
            // elapsed seconds. For example, 262144 bytes after 2000 ms give 2048 kilobits / 2 s =
            // 1024 kbit/s. At 0 ms elapsed the rate stays 0.
            int summaryKbps = 0;
            long durationMs = System.currentTimeMillis() - summaryStart;
            if (durationMs > 0)
            {
                double durationSec = (double) durationMs / 1000.0;
                double kilobits = (double) (sentBytes * 8) / 1024.0;
                summaryKbps = (int) (kilobits / durationSec);
            }

            // Tells the listener whether a file completed since the previous report;
            // lastSentFileCount then catches up, so the same completion is flagged only once.
            boolean sentFileCountChanged = (lastSentFileCount != sentFileCount);
            progress.update(currentFilename, sentFileCount, summaryFileCount, sentBytes, summaryBytes, summaryKbps, durationMs, sentFileCountChanged);
            lastSentFileCount = sentFileCount;
        }
    }

    /**
     * Get summary
     * @return summary
     */
    public FileTransferSummary getSummary()
    {
        // Uses the same rate formula as reportProgress, but can be called at any time, including
        // after a run has finished.
        int summaryKbps = 0;
        long durationMs = System.currentTimeMillis() - summaryStart;
        if (durationMs > 0)
        {
            double durationSec = (double) durationMs / 1000.0;
            double kilobits = (double) (sentBytes * 8) / 1024.0;
            summaryKbps = (int) (kilobits / durationSec);
        }

        return new FileTransferSummary(sentFileCount, sentBytes, summaryKbps, durationMs);
    }

    /**
     * Send XML data to TSC server
     * @param request request
     * @param errorDetails error details
     * @return response
     */
    private FtpResponse callServer(FtpRequest request, StringBuffer errorDetails)
    {
        LOG.debug("callServer");

        // Without a protocol set by setLocalServer or setRmiServer there is nowhere to send, so
        // null is returned and errorDetails is left untouched.
        if (dataImpl == null)
        {
            LOG.error("callServer dataImpl==null");
            return null;
        }

        try
        {
            // errorDetails is cleared first, so it holds only this call's text; the credentials
            // are stamped here on every request, overwriting whatever the caller set.
            errorDetails.setLength(0);
            request.setUserId(userId);
            request.setCustomerIds(customerIds);
            request.setControlUserId(controlUserId);
            request.setControlPassword(controlPassword);

            // Call server
            byte[] requestBytes = JaxbConverter.getInstance().objectToBytes(request, false);
            // Request and response travel as serialized bytes; any failure in serializing,
            // invoking or parsing lands in the catch blocks below and yields null.
            byte[] responseBytes = dataImpl.invoke(requestBytes, null);

            // Parse and check response result
            Object obj = JaxbConverter.getInstance().bytesToObject(responseBytes, true);
            // Only an FtpResponse whose result is set and equals SUCCESS is returned. A negative
            // result copies the server's error details into errorDetails, and any other object is
            // reported as an invalid response.
            if (obj instanceof FtpResponse)
            {
                FtpResponse response = (FtpResponse) obj;
                if ((response.isSetResult() == true) && (response.getResult() == FtpResponseResultEnum.SUCCESS))
                {
                    return response;
                }
                else
                {
                    LOG.error("callServer negative response result=" + response.getResult());							
                    errorDetails.append(response.getErrorDetails());
                }
            }
            else
            {
                errorDetails.append("invalid response");
            }
        }
        catch (UnknownHostException ex)
        {
            // For an unknown host, only the cause is logged, without a stack trace.
            LOG.error("callServer exception: " + ex.getCause());
            errorDetails.append("callServer exception: " + ex.getCause());
        }
        catch (Exception ex)
        {
            LOG.error("callServer exception", ex);
            errorDetails.append("callServer exception" + ex.getMessage());
        }
        // Every path that did not return a successful response ends here, so callers treat null as
        // failure.
        return null;	
    }	

    private void reset()
    {
        // Restarts the run clock and zeroes all progress counters. It also drops putSessionId, so
        // the first put request of a new run goes without a session id, while getSessionId and
        // cancel keep their values.
        summaryStart = System.currentTimeMillis();
        currentFilename = "";
        sentFileCount = 0;
        lastSentFileCount = -1;
        summaryFileCount = 0;
        sentBytes = 0;
        summaryBytes = 0;
        putSessionId = null;
    }

    /**
     * Add file transfer entry.
     * @param localName local filename
     * @param remoteName remote filename
     * @param fileSize size of file
     * @param lastModified last modified time
     */
    public void addGetFile(String localName, String remoteName, long fileSize, long lastModified)
    {
        // Replace %VARIABLES% with values
        localName = StringUtil.replacePercentVariables(localName);

        LOG.debug("addGetFile localName=" + localName + " remoteName=" + remoteName + " fileSize=" + fileSize + " lastModified=" + lastModified);

        // The entry is only queued here. The -1 values of the short overload mean size or time
        // unknown, and processGetFtpFiles fills them in from the first received packet.
        FileEntry entry = new FileEntry(FileEntry.Type.FILE, localName, remoteName, fileSize, lastModified, null);
        getFileTransfers.add(entry);
    }

    /**
     * Add file transfer entry.
     * @param localName local filename
     * @param remoteName remote filename
     */
    public void addGetFile(String localName, String remoteName)
    {
        addGetFile(localName, remoteName, -1, -1);
    }

    /**
     * Add file transfer entry.
     * @param localName local filename
     * @param remoteName remote filename
     * @param fileSize size of file
     * @param lastModified last modified time
     */
    public void addPutFile(String localName, String remoteName, long fileSize, long lastModified)
    {
        // Replace %VARIABLES% with values
        localName = StringUtil.replacePercentVariables(localName);

        LOG.debug("addPutFile localName=" + localName + " remoteName=" + remoteName + " fileSize=" + fileSize + " lastModified=" + lastModified);

        // With -1 size or time, putFiles reads both from the local file before sending. Passing
        // real values lets the last-packet check in getNextPutFtpFile detect a file that changed
        // after they were taken.
        FileEntry entry = new FileEntry(FileEntry.Type.FILE, localName, remoteName, fileSize, lastModified, null);
        putFileTransfers.add(entry);
    }	

    /**
     * Add file transfer entry.
     * @param localName local filename
     * @param remoteName remote filename
     */
    public void addPutFile(String localName, String remoteName)
    {
        addPutFile(localName, remoteName, -1, -1);
    }

    /**
     * Add create directory entry.
     * @param localName local filename
     * @param remoteName remote filename
     */
    public void addPutDir(String localName, String remoteName)
    {
        // Replace %VARIABLES% with values
        localName = StringUtil.replacePercentVariables(localName);

        LOG.debug("addPutDir localName=" + localName + " remoteName=" + remoteName);

        // A DIR entry is sent as a single empty packet asking the server to create remoteName; no
        // local file is read.
        FileEntry entry = new FileEntry(FileEntry.Type.DIR, localName, remoteName, -1, -1, null);
        putFileTransfers.add(entry);
    }	

    /**
     * Add delete file entry.
     * @param remoteName remote filename
     */
    public void addDeleteFile(String remoteName)
    {
        LOG.debug("addDeleteFile remoteName=" + remoteName);
        // remoteName fills both name slots because no local file is involved; putFiles skips its
        // existence check for delete entries and sends one empty DELETE packet.
        FileEntry entry = new FileEntry(FileEntry.Type.DELETE, remoteName, remoteName, -1, -1, null);
        putFileTransfers.add(entry);
    }	

    /**
     * Add list file entry.
     * @param remoteName remote filename
     * @param recursive recursive
     * @param ext filter string for files
     */
    public void addListDir(String remoteName, boolean recursive, String ext)
    {
        LOG.debug("addListDir remoteName=" + remoteName + " recursive=" + recursive + " ext=" + ext);
        // ext may be null, in which case listFiles sends no filter for this directory.
        FileList entry = new FileList(remoteName, recursive, ext);
        fileListEntries.add(entry);
    }	

    /**
     * List files and directories of added list file entries.
     * @return list of file entries
     */
    public ArrayList<FileList> listFiles()
    {
        LOG.debug("listFiles " + fileListEntries.size() + " directories");

        reset();

        long start = System.currentTimeMillis();

        // The queue is emptied before the server call, so queued directories are consumed even
        // when the call fails and null is returned.
        ArrayList<FileList> tmpFileListEntries = new ArrayList<FileList>(fileListEntries);
        fileListEntries.clear();

        ArrayList<FileList> resultFileList = new ArrayList<FileList>();

        StringBuffer errorDetails = new StringBuffer();;

        // Create XML request
        FtpRequest request = new FtpRequest();  // FtpRequest
        FtpListRequest listRequest = new FtpListRequest();  // FtpListRequest
        request.setFtpListRequest(listRequest);

        // All queued directories go into one request, one FtpListDir each, so a single round trip
        // lists them all; with an empty queue, an empty list request is still sent.
        for (FileList fileList:tmpFileListEntries)
        {
            FtpListDir ftpList = new FtpListDir();  // FtpListDir
            ftpList.setPath(fileList.getPath());
            if (fileList.getExt() != null)
            {
                ftpList.setExt (fileList.getExt());
            }
            ftpList.setRecursive(fileList.isRecursive());

            listRequest.getFtpListDir().add(ftpList);
        }

        // Send XML request to server
        FtpResponse response = callServer(request, errorDetails);
        // A null response, a failed result and a missing list part all return null, which callers
        // must tell apart from an empty list.
        if (response == null)
        {
            LOG.error("listFiles response==null");
            return null;
        }
        FtpResponseResultEnum result = FtpResponseResultEnum.FAILURE;
        if (response.isSetResult())
        {
            result = response.getResult();
        }
        if (result != FtpResponseResultEnum.SUCCESS)
        {
            LOG.error("listFiles result=" + result.toString());
            return null;
        }
        FtpListResponse ftpListResponse = response.getFtpListResponse();
        if (ftpListResponse ==null)
        {
            LOG.error("listFiles ftpListResponse==null");
            return null;
        }

        for (int i=0; i<ftpListResponse.getFtpListDir().size(); i++)
        {
            FtpListDir ftpList = ftpListResponse.getFtpListDir().get(i);

            // One FileList per directory in the response, in response order; recursive counts as
            // true only if the server both set it and set it to true.
            FileList fileList = new FileList(ftpList.getPath(), (ftpList.isSetRecursive() && ftpList.isRecursive()), ftpList.getExt());
            resultFileList.add(fileList);

            for (int j=0; j<ftpList.getFtpListEntry().size(); j++)
            {
                FtpListEntry ftpFile = ftpList.getFtpListEntry().get(j);

                // Entries without a type are taken as files; every type other than FILE becomes a
                // DIR entry.
                FtpListEntryTypeEnum type = FtpListEntryTypeEnum.FILE;
                if (ftpFile.isSetType())
                {
                    type = ftpFile.getType();
                }

                // Both names of the resulting FileEntry are the server path, and the time is
                // converted to epoch milliseconds.
                String localName  = ftpFile.getPath();
                String remoteName = ftpFile.getPath();
                long   fileSize = ftpFile.getFileSize();
                long   lastModified = ftpFile.getTime().getTime();

                if (type == FtpListEntryTypeEnum.FILE)
                {
                    FileEntry entry = new FileEntry(FileEntry.Type.FILE, localName, remoteName, fileSize, lastModified, null);
                    fileList.add(remoteName, entry);
                }
                else
                {
                    FileEntry entry = new FileEntry(FileEntry.Type.DIR, localName, remoteName, fileSize, lastModified, null);
                    fileList.add(remoteName, entry);
                }
            }
        }
        LOG.debug("listFiles " + resultFileList.size() + " directories " + (System.currentTimeMillis()-start) + "ms");
        return resultFileList;
    }	

    /**
     * Send put request to server and update progress.
     * @param putRequest put request
     * @param requestSize number of data bytes in request
     * @param requestFiles number of files completed by request
     * @return true if request was successful
     */
    private boolean sendPutRequest(FtpPutRequest putRequest, long requestSize, long requestFiles)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("sendPutRequest ftpFileCount=" + putRequest.getFtpFile().size());
        }

        try
        {
            FtpRequest request = new FtpRequest();
            request.setFtpPutRequest(putRequest);

            // The first request of a run goes without a session id; after that, each request
            // carries the id returned by the previous successful response.
            if (putSessionId != null)
            {
                putRequest.setSessionId(putSessionId);
            }

            // Send XML request to server
            StringBuffer errorDetails = new StringBuffer();;
            FtpResponse response = callServer(request, errorDetails);	
            if (response == null)
            {
                LOG.error("sendPutRequest response==null");
                return false;
            }
            FtpResponseResultEnum result = FtpResponseResultEnum.FAILURE;
            if (response.isSetResult())
            {
                result = response.getResult();
            }
            if (result != FtpResponseResultEnum.SUCCESS)
            {
                LOG.error("sendPutRequest result=" + result.toString());
                return false;
            }
            FtpPutResponse ftpPutResponse = response.getFtpPutResponse();
            if (ftpPutResponse == null)
            {
                LOG.error("sendGetRequest ftpPutResponse==null");
                return false;
            }
            // Counters move only after the server accepted the request, so progress shows
            // acknowledged data; requestFiles counts the files whose last packet was in this
            // request.
            putSessionId = ftpPutResponse.getSessionId();

            sentFileCount += requestFiles;
            sentBytes += requestSize;
            reportProgress();

            return true;
        }
        catch (Exception ex)
        {
            // Any exception, including one thrown from the progress listener, ends as false.
            LOG.error("sendPutRequest exception", ex);
            return false;
        }
    }	


    /**
     * Send get request to server.
     * @param getRequest get request
     * @return received file packets or null on error
     */
    private ArrayList<FtpFile> sendGetRequest(FtpGetRequest getRequest)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("sendGetRequest ftpFileCount=" + getRequest.getFtpFile().size());
        }

        try
        {
            FtpRequest request = new FtpRequest();
            request.setFtpGetRequest(getRequest);

            // Send XML request to server
            StringBuffer errorDetails = new StringBuffer();;
            FtpResponse response = callServer(request, errorDetails);	
            if (response == null)
            {
                LOG.error("sendGetRequest response==null");
                return null;
            }
            FtpResponseResultEnum result = FtpResponseResultEnum.FAILURE;
            if (response.isSetResult())
            {
                result = response.getResult();
            }
            if (result != FtpResponseResultEnum.SUCCESS)
            {
                LOG.error("sendGetRequest result=" + result.toString());
                return null;
            }
            FtpGetResponse ftpGetResponse = response.getFtpGetResponse();
            if (ftpGetResponse == null)
            {
                LOG.error("sendGetRequest ftpGetResponse==null");
                return null;
            }
            // A successful response without packets is also treated as failure, so
            // processGetFtpFiles receives either at least one packet or null.
            if (ftpGetResponse.getFtpFile().size() <= 0)
            {
                LOG.error("sendGetRequest getFtpFileCount<=0");
                return null;
            }

            // Packets are copied in response order, which is the order processGetFtpFiles appends
            // them to the session file.
            ArrayList<FtpFile> ftpFiles = new java.util.ArrayList<FtpFile>();
            for (int i=0; i<ftpGetResponse.getFtpFile().size(); i++)
            {
                ftpFiles.add(ftpGetResponse.getFtpFile().get(i));
            }

            return ftpFiles;
        }
        catch (Exception ex)
        {
            LOG.error("sendGetRequest exception", ex);
            return null;
        }
    }	

    /**
     * Build the next packet of an entry to be put to the server.
     * @param entry file entry
     * @param packetNumber packet number
     * @return packet or null on error
     */
    private FtpFile getNextPutFtpFile(FileEntry entry, int packetNumber)
    {
        LOG.debug("getNextPutFtpFile " + entry.getLocalName() + " packetNumber=" + packetNumber);

        // Directory and delete entries carry no data: each becomes a single packet 0 of size 0,
        // flagged as last and stamped with the current time.
        if (entry.isDir())
        {
            FtpFile ftpFile = new FtpFile();
            ftpFile.setType(FtpFileTypeEnum.DIR);
            ftpFile.setLocalName(entry.getLocalName());
            ftpFile.setRemoteName(entry.getRemoteName());
            ftpFile.setFileSize(0);
            ftpFile.setTime(new Date());
            ftpFile.setPacketNumber(0);
            ftpFile.setMaxPacketSize(PACKET_SIZE);
            ftpFile.setActualPacketSize(0);
            ftpFile.setLastPacket(true);
            return ftpFile;
        }
        else if (entry.isDelete())
        {
            FtpFile ftpFile = new FtpFile();
            ftpFile.setType(FtpFileTypeEnum.DELETE);
            ftpFile.setLocalName(entry.getLocalName());
            ftpFile.setRemoteName(entry.getRemoteName());
            ftpFile.setFileSize(0);
            ftpFile.setTime(new Date());
            ftpFile.setPacketNumber(0);
            ftpFile.setMaxPacketSize(PACKET_SIZE);
            ftpFile.setActualPacketSize(0);
            ftpFile.setLastPacket(true);
            return ftpFile;
        }

        // Packet n starts at byte n*262144. For a 600000-byte file, packets 0 and 1 carry 262144
        // bytes each and packet 2 carries 75712 and is the last; a 0-byte file gives one empty
        // last packet.
        long fileOffset = ((long) packetNumber * PACKET_SIZE);

        FtpFile ftpFile = new FtpFile();
        ftpFile.setType(FtpFileTypeEnum.FILE);
        ftpFile.setLocalName(entry.getLocalName());
        ftpFile.setRemoteName(entry.getRemoteName());
        ftpFile.setFileSize(entry.getFileSize());
        // The time sent is the one recorded in the entry, not read now, so the last-packet check
        // below can compare it with the file.
        ftpFile.setTime(new Date(entry.getLastModified()));
        ftpFile.setPacketNumber(packetNumber);

        // Remaining bytes from the offset; anything above PACKET_SIZE is cut to PACKET_SIZE,
        // otherwise this is the final packet.
        long byteCount = entry.getFileSize() - fileOffset;
        if (byteCount > PACKET_SIZE)
        {
            byteCount = PACKET_SIZE;
            ftpFile.setMaxPacketSize(PACKET_SIZE);
            ftpFile.setActualPacketSize((int)byteCount);
        }
        else
        {
            ftpFile.setMaxPacketSize(PACKET_SIZE);
            ftpFile.setActualPacketSize((int)byteCount);
            ftpFile.setLastPacket(true);
        }

        // Read file data
        byte[] bytes = new byte[(int)byteCount];
        RandomAccessFile file = null;
        try
        {
            // The file is opened, positioned at the offset and closed for each packet, so no
            // handle stays open between packets.
            file = new RandomAccessFile(entry.getLocalName(), "r");
            file.seek(fileOffset);
            int bytesRead = file.read(bytes);
            if (bytesRead != bytes.length)
            {
                LOG.error("getNextPutFtpFile read mismatch " + bytes.length + "/" + bytesRead);
            }
            file.close();

            // Gzip compress and encode data
            String bytesString = Base64Gzip.encodeBytes(bytes);
            // A null result from the encoder becomes a null packet, which makes putFiles stop.
            if (bytesString == null)
            {
                return null;
            }
            ftpFile.setValue(bytesString);

            // Compare nominal and actual time of last packet
            if ((ftpFile.isSetLastPacket()) && (ftpFile.isLastPacket()))
            {
                // On the last packet, the file's current modification time must match the time
                // recorded in the entry to the second; if the file changed in between, null aborts
                // the whole putFiles run.
                File tmpFile = new File(entry.getLocalName());
                long nominalTime = ftpFile.getTime().getTime();
                long actualTime = tmpFile.lastModified();

                if (compareTimes(actualTime, nominalTime))
                {
                    return ftpFile;
                }
                else
                {
                    // File was modified since its timestamp was taken
                    LOG.error("getNextPutFtpFile time difference actualTime=" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").format(new Date(actualTime))
                            + " nominalTime=" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").format(new Date(nominalTime))
                            + " " + entry.getLocalName());
                    return null;
                }
            }}
        catch (Exception ex)
        {
            // Any I/O error closes the file if it was opened and returns null.
            LOG.error("getNextPutFtpFile exception", ex);

            if (file != null)
            {
                try
                {
                    file.close();

                }
                catch (Exception ex2)
                {
                    LOG.error("getNextPutFtpFile exception2", ex2);
                }
            }
            return null;
        }

        // Non-last packets return here without the time check.
        return ftpFile;
    }

    /**
     * Compare two timestamps ignoring milliseconds.
     */
    private boolean compareTimes(long t0, long t1)
    {
        // Both values go into the default calendar with their millisecond field cleared, so
        // 12:00:05.100 and 12:00:05.900 compare equal, while 12:00:05.900 and 12:00:06.000 do not.
        Calendar cal0 = Calendar.getInstance();
        cal0.setTimeInMillis(t0);
        cal0.set(Calendar.MILLISECOND, 0);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(t1);
        cal1.set(Calendar.MILLISECOND, 0);
        return cal0.equals(cal1);
    }

    /**
     * Build the next packet request of an entry to be fetched from the server.
     * @param entry file entry
     * @param packetNumber packet number
     * @return packet request or null if no further packet exists
     */
    private FtpFile getNextGetFtpFile(FileEntry entry, int packetNumber)
    {
        LOG.debug("getNextGetFtpFile " + entry.getRemoteName() + " packetNumber=" + packetNumber);

        // Directory entries are requested with their size and packet number only, without time or
        // actual packet size.
        if (entry.isDir())
        {
            FtpFile ftpFile = new FtpFile();
            ftpFile.setType(FtpFileTypeEnum.DIR);
            ftpFile.setLocalName(entry.getLocalName());
            ftpFile.setRemoteName(entry.getRemoteName());
            ftpFile.setFileSize(entry.getFileSize());
            ftpFile.setMaxPacketSize(PACKET_SIZE);
            ftpFile.setPacketNumber(packetNumber);
            return ftpFile;
        }

        // Same offset rule as for puts: packet n starts at byte n*262144.
        long fileOffset = ((long) packetNumber * PACKET_SIZE);

        // File size may not be set
        long fileSize = entry.getFileSize();
        long lastModified = entry.getLastModified();

        FtpFile ftpFile = new FtpFile();
        ftpFile.setType(FtpFileTypeEnum.FILE);
        ftpFile.setLocalName(entry.getLocalName());
        ftpFile.setRemoteName(entry.getRemoteName());
        // An unknown size (-1) and a time of 0 or less are left unset in the request.
        if (fileSize >= 0)
        {
            ftpFile.setFileSize(fileSize);
        }
        if (lastModified > 0)
        {
            ftpFile.setTime(new Date(lastModified));
        }
        ftpFile.setPacketNumber(packetNumber);

        ftpFile.setMaxPacketSize(PACKET_SIZE);
        // With a known size, an offset past the end returns null, which getFiles takes as the end
        // of this file. Otherwise the usual cut applies; for 600000 bytes, packet 2 asks for 75712
        // bytes and is the last.
        if (fileSize >= 0)
        {
            long byteCount = entry.getFileSize() - fileOffset;
            if (byteCount < 0)
            {
                return null;
            }
            else if (byteCount > PACKET_SIZE)
            {
                byteCount = PACKET_SIZE;
                ftpFile.setActualPacketSize((int)byteCount);
            }
            else
            {
                ftpFile.setActualPacketSize((int)byteCount);
                ftpFile.setLastPacket(true);
            }
        }
        else
        {
            // With an unknown size, a full 262144 bytes are requested without a last flag. That
            // alone meets the batching budget, so getFiles sends it at once, and
            // processGetFtpFiles stores the size from the reply for the next call.
            ftpFile.setActualPacketSize(PACKET_SIZE);
        }

        return ftpFile;
    }

    /**
     * Put files to remote server.
     * @return true if all files transferred successfully
     */
    public boolean putFiles()
    {
        LOG.debug("putFiles " + putFileTransfers.size() + " files");

        FtpPutRequest ftpPutRequest = new FtpPutRequest();  // FtpPutRequest
        long requestSize = 0;
        long requestFiles = 0;

        // The queue is snapshotted and cleared, so add calls made during the run do not change it.
        ArrayList<FileEntry> tmpFileTransfers = new ArrayList<FileEntry>(putFileTransfers);
        putFileTransfers.clear();

        // Reset progress
        reset();

        // Check if file exist and calculate summary size 
        summaryFileCount = tmpFileTransfers.size();
        // First pass: every non-delete entry lacking a size or time gets both from the local file,
        // and a missing file fails the run before anything is sent.
        for (int i=0; i<tmpFileTransfers.size(); i++)
        {
            FileEntry entry = tmpFileTransfers.get(i);
            if (entry.isDelete() == false)
            {
                if ((entry.getFileSize() < 0) || (entry.getLastModified() < 0))
                {
                    // File size or timestamp was not set, get it from file.
                    File file = new File(entry.getLocalName());
                    if (file.exists() == false)
                    {
                        LOG.error("putFiles file " + entry.getLocalName() + " does not exist");
                        return false;
                    }              
                    entry.setFileSize(file.length());
                    entry.setLastModified(file.lastModified());
                }
            }

            // summaryBytes adds up the entry sizes and serves as the 100% mark for progress.
            summaryBytes += entry.getFileSize();
        }

        long start = System.currentTimeMillis();
        FtpFile ftpFile = null;

        for (int i=0; i<tmpFileTransfers.size(); i++)
        {
            FileEntry entry = tmpFileTransfers.get(i);
            currentFilename = entry.getLocalName();

            int packetNumber=0;
            // start is restarted for each file, giving logCompletion a per-file rate.
            start = System.currentTimeMillis();

            // Report initial 0% progress
            if (i == 0)
            {
                // Called only before the first file, so the listener sees 0% once.
                reportProgress();
            }

            while (true)
            {
                // Check if transmission has been canceled.
                if (cancel == true)
                {
                    LOG.debug("putFiles canceled");
                    return false;
                }

                // Read next package
                ftpFile = getNextPutFtpFile(entry, packetNumber);
                // A null packet (read error, encoding failure or changed file) aborts the run
                // without sending the batch collected so far.
                if (ftpFile == null)
                {
                    return false;
                }

                // Send put request with all actual file packets when packet size would be exceeded
                if ((requestSize + ftpFile.getActualPacketSize()) > PACKET_SIZE)
                {
                    // If this packet would push the batch over 262144 bytes, the batch is sent
                    // first and a new one started; for example, a pending 100000 plus a 200000
                    // packet sends the 100000 alone. A single packet never exceeds the budget, so
                    // an empty batch is never sent.
                    if (sendPutRequest(ftpPutRequest, requestSize, requestFiles) == false)
                    {
                        return false;
                    }
                    ftpPutRequest = new FtpPutRequest();
                    requestSize = 0;
                    requestFiles = 0;
                }
                ftpPutRequest.getFtpFile().add(ftpFile);
                requestSize += ftpFile.getActualPacketSize();

                // Check if last packet has been reached
                if ((ftpFile.isSetLastPacket()) && (ftpFile.isLastPacket()))
                {
                    // requestFiles counts the files finished in the current batch, so
                    // sentFileCount rises only once sendPutRequest sees that batch acknowledged.
                    requestFiles++;
                    // A file's packet count is its last packet number plus one, for example 3 for
                    // packets 0, 1 and 2.
                    logCompletion(start, ftpFile.getLocalName(), ftpFile.getFileSize(), ftpFile.getPacketNumber()+1);
                    break;
                }

                packetNumber++;
            }
        }

        // The last, partly filled batch still has to be sent, and its result decides the return
        // value; with nothing queued, the method returns true without a server call.
        if (ftpPutRequest.getFtpFile().size() > 0)
        {
            return sendPutRequest(ftpPutRequest, requestSize, requestFiles);
        }

        return true;
    }	

    /**
     * Close streams
     * @param outputStream outputStream
     * @param fileStream fileStream
     */
    private void close(BufferedOutputStream outputStream, FileOutputStream fileStream)
    {
        if (outputStream != null)
        {
            // Closing the buffered stream flushes it and closes fileStream too; the separate close
            // of fileStream covers the case where the buffered wrapper was never created.
            try {outputStream.close();} catch (IOException ex) {LOG.error("close exception", ex);}
        }

        if (fileStream != null)
        {
            try {fileStream.close();} catch (IOException ex) {LOG.error("close exception", ex);}
        }
    }

    /**
     * Log completion of file transmission
     * @param start start time in milliseconds
     * @param filename filename
     * @param fileSize fileSize
     * @param numberOfPackets numberOfPackets
     */
    private void logCompletion(long start, String filename, long fileSize, int numberOfPackets)
    {
        if (LOG.isDebugEnabled())
        {
            // Same formula as reportProgress, but per file. For example, 600000 bytes in 1500 ms
            // give 4687.5 kilobits / 1.5 s = 3125 kbit/s; it is computed only when debug logging
            // is on.
            int kbps = 0;
            long durationMs = System.currentTimeMillis() - start;
            if (durationMs > 0)
            {
                double durationSec = (double) durationMs / 1000.0;
                double kilobits = (double) (fileSize * 8) / 1024.0;
                kbps = (int) (kilobits / durationSec);
            }

            LOG.debug("logCompletion file " + filename + " numberOfPackets=" + numberOfPackets + " time=" + durationMs + "ms " + kbps + "kbit/s");
        }
    }

    /**
     * Process ftp files to session file
     * @param ftpFiles files
     * @param fileTransferEntryMap map of waiting FileEntries
     * @return true if processing was successful
     */
    private boolean processGetFtpFiles(ArrayList<FtpFile> ftpFiles, Map<String, FileEntry> fileTransferEntryMap)
    {
        // null from sendGetRequest means the request failed, and returning false makes getFiles
        // stop.
        if (ftpFiles == null)
        {
            return false;
        }

        // Get or create session id and session file
        if (this.getSessionId == null)
        {
            // One session id per client instance, created on first use; all files of this instance
            // are assembled one after another in the same session file.
            this.getSessionId = getSessionId();
        }
        File sessionFile = getSessionFile(this.getSessionId);

        // Now process ftpFiles of this response
        for (int i=0; i<ftpFiles.size(); i++)
        {
            FtpFile ftpFile = ftpFiles.get(i);

            // Get entry corresponding to packet
            String path = ftpFile.getLocalName();
            // Packets are matched by the local name the server echoes back; a packet for a name
            // that was not queued stops the run.
            FileEntry entry = fileTransferEntryMap.get(path);
            if (entry == null)
            {
                LOG.error("processGetFtpFiles can't find entry " + path);
                return false;
            }

            // sentBytes grows by the actual packet size reported in the reply.
            sentBytes += ftpFile.getActualPacketSize();

            // Get type of package
            FtpFileTypeEnum type = FtpFileTypeEnum.FILE;
            if (ftpFile.isSetType())
            {
                type = ftpFile.getType();
            }

            // Get filesystem file
            long packetNumber = ftpFile.getPacketNumber();
            File file = new File(path);
            // Relative local names are placed under the application temp directory; absolute names
            // are used as given.
            if (file.isAbsolute() == false)
            {
                File tmp = Application.getTmpDir(Application.Root.APP);
                file = new File(tmp, path);
            }

            // Returns immediately; a failed mkdirs is only logged.
            if (type == FtpFileTypeEnum.DIR)
            {
                // Create directory and DO NOT update progress info
                if ((file.exists() == false) && (file.mkdirs() == false))
                {
                    LOG.error("processGetFtpFiles can't create directory " + file);
                }
                return true;
            }

            // First packet of next file received -> delete old file and update filesize
            if (packetNumber == 0)
            {
                // Packet 0 starts a new file in the session file: its directory is created if
                // needed and leftovers from the previous file are deleted, because later packets
                // are appended.
                if ((sessionFile.getParentFile().exists() == false) && (sessionFile.getParentFile().mkdirs() == false))
                {
                    LOG.error("processGetFtpFiles can't create directory " + sessionFile.getParentFile());
                }

                // First packet of file -> delete old file and update filesize
                if (sessionFile.exists() == true)
                {
                    if (sessionFile.delete() == false)
                    {
                        LOG.error("processGetFtpFiles can't delete file " + sessionFile.getPath());
                        return false;
                    }
                }

                // Filesize may not be set
                if (entry.getFileSize() < 0)
                {
                    // For an entry queued with unknown size, the size from the first packet
                    // becomes the entry's size and is added to the run total; getNextGetFtpFile
                    // then computes the remaining packets from it.
                    entry.setFileSize(ftpFile.getFileSize());
                    summaryBytes += ftpFile.getFileSize();
                }
                if (entry.getLastModified() < 0)
                {
                    // An unknown time is likewise taken from the first packet.
                    entry.setLastModified(ftpFile.getTime().getTime());
                }
            }

            FileOutputStream fileStream = null;
            BufferedOutputStream outputStream = null;
            try
            {
                // Decompress data
                String bytesString = ftpFile.getValue();
                // The packet data is Base64 decoded and Gzip decompressed back to raw bytes.
                byte[] bytes = Base64Gzip.decodeBytes(bytesString);

                // Store packet into session file
                fileStream = new FileOutputStream(sessionFile, true);
                // The session file is opened in append mode for each packet and closed right
                // after, so packets of a file must arrive in packet order.
                outputStream = new BufferedOutputStream(fileStream);
                outputStream.write(bytes);
                // The stream is closed before the checks below, so the session file length
                // includes this packet's bytes.
                close(outputStream, fileStream);

                // Error checks on last packet
                if ((ftpFile.isSetLastPacket()) && (ftpFile.isLastPacket()))
                {
                    // Compare total filesize with sum of received bytes
                    sentFileCount++;
                    long nominalFileSize = ftpFile.getFileSize();
                    long actualFileSize = sessionFile.length();
                    // The assembled length must equal the size the server stated in the last
                    // packet; for example, packets of 262144, 262144 and 75712 bytes give 600000.
                    // A mismatch stops the run and leaves the session file in place.
                    if (actualFileSize != nominalFileSize)
                    {
                        LOG.error("processGetFtpFiles file size difference actualFileSize=" + actualFileSize
                                + " nominalFileSize=" + nominalFileSize + " file=" + file.getPath());
                        return false;
                    }

                    // Set timestamp of file to timestamp of ftp file
                    if (sessionFile.setLastModified(ftpFile.getTime().getTime()) == false)
                    {
                        LOG.error("processGetFtpFiles can modify file " + sessionFile);
                    }

                    // Move session file to real file
                    if ((file.getParentFile().exists() == false) && (file.getParentFile().mkdirs() == false))
                    {
                        LOG.error("processGetFtpFiles can't create directory " + file.getParentFile());
                    }
                    // An existing target is deleted first, since File.renameTo is platform
                    // dependent when the destination exists; if the target cannot be deleted, the
                    // run fails.
                    if (file.exists() == true)
                    {
                        if (file.delete() == false)
                        {
                            LOG.error("processGetFtpFiles can't delete file " + file.getPath());
                            return false;
                        }
                    }
                    // After the move the session file name is free again for the next file's
                    // packet 0.
                    if (sessionFile.renameTo(file) == false)
                    {
                        LOG.error("processGetFtpFiles can't move " + sessionFile.getPath() + " to " + file.getPath());
                        return false;
                    }
                }
            }
            catch (Exception ex)
            {
                // Streams opened before the exception are closed here as well.
                close(outputStream, fileStream);
                LOG.error("processGetFtpFiles exception", ex);
                return false;
            }
        }

        // Report progress
        reportProgress();
        return true;
    }

    /**
     * Get files from remote server.
     * @return true if all files transferred successfully
     */
    public boolean getFiles()
    {
        LOG.debug("getFiles " + getFileTransfers.size() + " files");

        FtpGetRequest ftpGetRequest = new FtpGetRequest();  // FtpGetRequest
        long requestSize = 0;

        ArrayList<FileEntry> tmpFileTransfers = new ArrayList<FileEntry>(getFileTransfers);
        getFileTransfers.clear();

        // Keyed by local name, so processGetFtpFiles can find the entry for each returned packet;
        // a second entry with the same local name replaces the first in the map.
        Map<String, FileEntry> fileTransferEntryMap = new Hashtable<String, FileEntry>();

        // Reset progress
        reset();

        // Calculate summary size and info for progress
        summaryFileCount = tmpFileTransfers.size();
        for (int i=0; i<tmpFileTransfers.size(); i++)
        {
            FileEntry entry = tmpFileTransfers.get(i);

            // Unknown sizes add nothing here; processGetFtpFiles adds them when the first packet
            // arrives.
            if (entry.getFileSize() >= 0)
            {
                // Filesize may not be set
                summaryBytes += entry.getFileSize();
            }

            // Key is the local filename which is unique. Remote files can get another name on server.
            fileTransferEntryMap.put(entry.getLocalName(), entry);
        }

        long start = System.currentTimeMillis();
        FtpFile ftpFile = null;

        for (int i=0; i<tmpFileTransfers.size(); i++)
        {
            FileEntry entry = tmpFileTransfers.get(i);
            currentFilename = entry.getLocalName();

            int packetNumber=0;
            // start is restarted for each file, giving logCompletion a per-file rate.
            start = System.currentTimeMillis();

            // Report initial 0% progress
            if (i == 0)
            {
                // Called only before the first file, so the listener sees 0% once.
                reportProgress();
            }

            while (true)
            {
                // Check if transmission has been canceled.
                if (cancel == true)
                {
                    LOG.debug("getFiles canceled");
                    return false;
                }

                // Read next package
                ftpFile = getNextGetFtpFile(entry, packetNumber);
                // A null packet occurs after an unknown-size first packet. For example, a
                // 1000-byte file queued without a size is fetched as packet 0, the reply sets its
                // size, and packet 1 then lies past the end, so the file ends with 1 packet.
                if (ftpFile == null)
                {
                    // No further packet for this file
                    logCompletion(start, entry.getLocalName(), entry.getFileSize(), packetNumber);
                    break;
                }

                // Add package to list
                ftpGetRequest.getFtpFile().add(ftpFile);

                // Send get request with all actual file packets when packet size is reached
                if ((requestSize + ftpFile.getActualPacketSize()) >= PACKET_SIZE)
                {
                    // Unlike putFiles, the packet is added before the test and the test uses >=,
                    // so the packet that fills the budget goes out in this request. For example, a
                    // pending 100000 plus a 200000 packet sends both, and a single full 262144
                    // packet is sent alone at once.
                    ArrayList<FtpFile> ftpFiles = sendGetRequest(ftpGetRequest);
                    // processGetFtpFiles also receives the null of a failed request and returns
                    // false, which ends the run.
                    if (processGetFtpFiles(ftpFiles, fileTransferEntryMap) == false)
                    {
                        return false;
                    }
                    ftpGetRequest = new FtpGetRequest();  // FtpGetRequest
                    requestSize = 0;
                }
                requestSize += ftpFile.getActualPacketSize();

                // Check if last packet has been reached
                if ((ftpFile.isSetLastPacket()) && (ftpFile.isLastPacket()))
                {
                    // A file's packet count is its last packet number plus one.
                    logCompletion(start, ftpFile.getLocalName(), ftpFile.getFileSize(), ftpFile.getPacketNumber()+1);
                    break;
                }

                packetNumber++;
            }
        }

        // Send last get request
        if (ftpGetRequest.getFtpFile().size() > 0)
        {
            // Packets still requested after the loop are fetched in one final request.
            ArrayList<FtpFile> ftpFiles = sendGetRequest(ftpGetRequest);
            if (processGetFtpFiles(ftpFiles, fileTransferEntryMap) == false)
            {
                return false;
            }
        }

        // With nothing queued, the method returns true without a server call.
        return true;
    }

    private File getSessionFile(String sessionId)
    {
        // tmp/FileTransfer directory
        File root = Application.getRootDir(Application.Root.APP);
        // The path is root/tmp/FileTransfer/<sessionId>, for example .../tmp/FileTransfer/main-1;
        // processGetFtpFiles creates the directory on packet 0.
        File tmp  = new File(root, TMP);
        File fileTransfer = new File(tmp, FILE_TRANSFER);
        return new File(fileTransfer, sessionId);
    }

    private synchronized String getSessionId()
    {
        // VMTYPE is read as a JVM system property; without it, ids start with main.
        String vmType = System.getProperty("VMTYPE", "main");

        String sessionId = "";
        File sessionFile = null;
        do
        {
            // The counter is incremented until an id is found whose session file does not yet
            // exist; for example, if main-1 is left over on disk, main-2 is used.
            sessionId = vmType + "-" + String.valueOf(++sessionIdCounter);
            sessionFile = getSessionFile(sessionId);
        }
        while (sessionFile.exists() == true);
        return sessionId;
    }

    private static boolean deleteFile(File file)
    {
        LOG.debug("deleteFile " + file);
        // Depth first: children are deleted before their directory, and the first failure stops
        // the walk and returns false.
        if (file.isDirectory() == true)
        {
            File[] children = file.listFiles();
            for (int i=0; i<children.length; i++)
            {
                if (deleteFile(children[i]) == false)
                {
                    return false;
                }
            }
        }

        // For a file or an emptied directory this is the result; a path that does not exist also
        // gives false.
        return file.delete();
    }

    public void cancel()
    {
        // No code in this class clears the flag, so after a cancel every later putFiles or
        // getFiles on this instance returns false as soon as its loop reaches a packet.
        cancel = true;
    }

    /**
     * Cleanup directory tmp/FileTransfer.
     */
    public static synchronized void initialize()
    {
        LOG.debug("initialize");

        // Cleanup session directory of previous sessions
        File root = Application.getRootDir(Application.Root.APP);
        File tmp  = new File(root, TMP);
        File fileTransfer = new File(tmp, FILE_TRANSFER);
        // Removes the whole tmp/FileTransfer tree, including any session file that a running
        // getFiles is still appending to.
        deleteFile(fileTransfer);
    }
}
