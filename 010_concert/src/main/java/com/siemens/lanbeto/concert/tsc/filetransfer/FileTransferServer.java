/*
 * Serves XML file-transfer requests: directory listings, packet-wise downloads and packet-wise
 * uploads. processRequest hands the request to one of three handlers, and each handler fills the
 * response and marks it as success or failure, stopping at the first entry that fails. Uploads
 * append decoded packets to a per-session file under the application root's tmp/FileTransfer
 * directory; on the last packet the size is checked, the time is set and the file is renamed onto
 * the target. Downloads return one packet per file entry, read at an offset derived from the
 * packet number. Session ids come from a static counter, and initialize wipes the whole temporary
 * directory, including leftover session files.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64Gzip;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpFile;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpGetRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpListDir;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpListEntry;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpListRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpListResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpPutRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpPutResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLFtpResponse;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

//-----------------------------------------------------------------------------
// FileTransferServer
//-----------------------------------------------------------------------------
public class FileTransferServer
{
//-----------------------------------------------------------------------------
// Variables
//-----------------------------------------------------------------------------
    private static final Logger LOG = LoggerFactory.getLogger(FileTransferServer.class.getName());

    /**
     * Together with TMP this names the directory <app root>/tmp/FileTransfer, which getSessionFile
     * and initialize both build.
     */
    private static final String FILE_TRANSFER = "FileTransfer";
    private static final String TMP = "tmp";

    /**
     * Starts at 0 and is incremented before use, so the first id handed out is "1". It resets only
     * when the class is loaded again.
     */
    private static int sessionIdCounter = 0;

//-----------------------------------------------------------------------------
// processRequest
//-----------------------------------------------------------------------------
    public void processRequest(XMLFtpRequest request, XMLFtpResponse reponse)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("processRequest");
        }

        // processListRequest has no handler of its own, so its exceptions end up here. The get and
        // put handlers catch their own.
        try
        {
            // Each lookup is tested with isNull rather than against null, so these calls return an
            // object even when the element is absent.
            XMLFtpListRequest listRequest = request.getFirstFtpListRequest(false);
            XMLFtpGetRequest getRequest = request.getFirstFtpGetRequest(false);
            XMLFtpPutRequest putRequest = request.getFirstFtpPutRequest(false);

            // Only one kind is served per request: a list request wins over a get, and a get wins
            // over a put.
            if (!listRequest.isNull())
            {
                processListRequest(request, reponse);
            }
            else
            if (!getRequest.isNull())
            {
                processGetRequest(request, reponse);
            }
            else
            if (!putRequest.isNull())
            {
                processPutRequest(request, reponse);
            }
            else
            {
                // None of the three sub-requests is present.
                LOG.error("processRequest invalid request");

                reponse.setResultFailure();
                reponse.setErrorDetails("invalid request");
            }
        }
        catch (Exception ex)
        {
            LOG.error("processRequest exception", ex);

            reponse.setResultFailure();
            reponse.setErrorDetails("exception " + ex.getMessage());
        }
    }

//-----------------------------------------------------------------------------
// correctPath
//-----------------------------------------------------------------------------
    private String correctPath(String path)
    {
        // Backslashes become forward slashes so listings use one separator, then one trailing
        // slash is dropped, e.g. "sub\\dir\\" becomes "sub/dir". An empty path stays empty.
        path = StringUtil.replace(path, "\\", "/");

        if (path.length() > 0 && path.charAt(path.length() - 1) == '/')
        {
            return path.substring(0, path.length() - 1);
        }
        return path;
    }

//-----------------------------------------------------------------------------
// addFiles
//-----------------------------------------------------------------------------
    private void addFiles(int baseDirLength, File currentDir, XMLFtpListDir ftpList, boolean recursive, 
        String ext)
    {
        File[] files = null;

        // With no extension filter every entry is listed. Otherwise the match ignores case (ext
        // ".TXT" matches "a.txt"), and directories also pass when recursing so their contents can
        // be reached.
        if (ext == null || ext.length() == 0)
        {
            files = currentDir.listFiles();
        }
        else
        {
            final String extLowerCase = ext.toLowerCase();
            // The parameter is copied into a final local so the anonymous filter can read it.
            final boolean recurse = recursive;

            files = currentDir.listFiles(new FileFilter()
            {
                public boolean accept(File file)
                {
                    return (recurse && file.isDirectory())
                        || file.getName().toLowerCase().endsWith(extLowerCase);
                }
            });
        }

        // listFiles yields null for a path that is missing or is not a directory, so such a path
        // adds no entries and raises no error.
        if (files != null)
        {
            XMLFtpListEntry fileEntry;
            XMLDateTime time;
            String path;

            for (File file : files)
            {
                // Strips the base directory and its separator, giving a path relative to the
                // listed directory: with base "/data" (length 5 + 1 = 6), "/data/sub/a.txt"
                // becomes "sub/a.txt".
                path = file.getPath().substring(baseDirLength);
                path = correctPath(path);

                if (file.isFile())
                {
                    fileEntry = ftpList.appendFtpListEntry();
                    fileEntry.setTypeFile();
                    fileEntry.setPath(path);
                    fileEntry.setFileSize(file.length());
                
                    time = new XMLDateTime(file.lastModified());
                    // The modification time is stored under the "time" key, the same key readFile
                    // and writeFile read back.
                    fileEntry.setValueString("time", time.toString());
                }
                else
                if (file.isDirectory())
                {
                    fileEntry = ftpList.appendFtpListEntry();
                    fileEntry.setTypeDir();
                    fileEntry.setPath(path);
                    // Directories are always reported with size 0.
                    fileEntry.setFileSize(0);
                
                    time = new XMLDateTime(file.lastModified());
                    fileEntry.setValueString("time", time.toString());
                
                    if (recursive)
                    {
                        // The same baseDirLength is passed down so nested entries stay relative to
                        // the top-level directory. Each directory entry is appended before its
                        // contents.
                        addFiles(baseDirLength, file, ftpList, recursive, ext);
                    }
                }
            }
        }
    }

//-----------------------------------------------------------------------------
// processListRequest
//-----------------------------------------------------------------------------
    private void processListRequest(XMLFtpRequest request, XMLFtpResponse reponse)
    {
        XMLFtpListRequest listRequest = request.getFirstFtpListRequest(false);
        XMLFtpListResponse listResponse = reponse.appendFtpListResponse();

        String path;
        File file;
        int baseDirLength;
        XMLFtpListDir ftpListResp;
        // Directories are handled in request order, each with its percent variables expanded.
        XMLFtpListDir[] ftpList = listRequest.getAllFtpListDir();

        for (int i = 0; i < ftpList.length; i++)
        {
            XMLFtpListDir fptList = ftpList[i];

            path = fptList.getPath();
            path = TocaAccess.getInstance().replacePercentVariables(path);

            file = new File(path);

            // A missing path is accepted and lists as empty. Only an existing non-directory fails,
            // and it aborts the whole request while keeping the entries already appended for
            // earlier directories.
            if (file.exists() && !file.isDirectory())
            {
                LOG.error("processListRequest path is not a directory " + path);

                reponse.setErrorDetails("path is not a directory " + path);
                reponse.setResultFailure();
                return;
            }

            ftpListResp = listResponse.appendFtpListDir();

            // The unexpanded request path is echoed back, so it matches what the client sent.
            ftpListResp.setPath(fptList.getPath());
            ftpListResp.setRecursive(fptList.getRecursive());

            // The +1 covers the separator that follows the directory path in each child's path.
            baseDirLength = file.getPath().length() + 1;
            addFiles(baseDirLength, file, ftpListResp, fptList.getRecursive(), fptList.getExt());
        }
        reponse.setResultSuccess();
    }

//-----------------------------------------------------------------------------
// close
//-----------------------------------------------------------------------------
    private void close(BufferedOutputStream outputStream, FileOutputStream fileStream)
    {
        // The buffered stream is closed first so its buffered bytes are flushed into the file
        // stream. Close failures are only logged.
        if (outputStream != null)
        {
            try
            {
                outputStream.close();
            }
            catch (IOException ex)
            {
                LOG.error("close exception", ex);
            }
        }

        if (fileStream != null)
        {
            try
            {
                fileStream.close();
            }
            catch (IOException ex)
            {
                LOG.error("close exception", ex);
            }
        }
    }

//-----------------------------------------------------------------------------
// deleteFile
//-----------------------------------------------------------------------------
    private static boolean deleteFile(File file) 
    {
        LOG.debug("deleteFile " + file);

        // Children are deleted depth-first, because a directory can only be removed once it is
        // empty. The method stops and returns false at the first child that cannot be deleted.
        if (file.isDirectory()) 
        {
            File[] children = file.listFiles();

            for (int i = 0; i < children.length; i++) 
            {
                if (!deleteFile(children[i])) 
                {
                    return false;
                }
            }
        }
        return file.delete();
    }

//-----------------------------------------------------------------------------
// writeFile
//-----------------------------------------------------------------------------
    private boolean writeFile(XMLFtpFile ftpFile, String sessionId, String userId, String customerIds,
        StringBuffer errorDetails)
    {
        LOG.debug("writeFile " + ftpFile.getRemoteName() + " sessionId=" + sessionId);

        // The remote name has its percent variables expanded, and a relative result is resolved
        // through FileBase using the request's user and customer ids.
        String path = ftpFile.getRemoteName();
        path = TocaAccess.getInstance().replacePercentVariables(path);

        if (FileBase.isRelativePath(path))
        {
            path = FileBase.toAbsolutePath(userId, customerIds, path);
        }

        long packetNumber = ftpFile.getPacketNumber();

        File file = new File(path);

        // A directory entry carries no data. It returns true whatever mkdirs reports.
        if (ftpFile.isTypeDir())
        {
            file.mkdirs();
            return true;
        }

        // A delete entry returns true whatever deleteFile reports.
        if (ftpFile.isTypeDelete())
        {
            deleteFile(file);
            return true;
        }

        // Every packet of a session appends to the one session file named by the id. The target
        // file is touched only on the last packet.
        File sessionFile = getSessionFile(sessionId);

        // Packet 0 starts a new file: the parent directories are created and any leftover session
        // file is removed, so appends begin on an empty file. Later packets are appended in the
        // order they arrive, with no offset check.
        if (packetNumber == 0)
        {
            sessionFile.getParentFile().mkdirs();

            if (sessionFile.exists() && !sessionFile.delete())
            {
                errorDetails.append("can't delete file " + sessionFile.getPath());
                LOG.error("writeFile can't delete file " + sessionFile.getPath());
                return false;
            }
        }

        String bytesString = ftpFile.getText();
        byte[] bytes = Base64Gzip.decodeBytes(bytesString);

        if (bytes == null)
        {
            errorDetails.append("can't decode bytes");
            LOG.error("writeFile can't decode bytes");
            return false;
        }

        FileOutputStream fileStream = null;
        BufferedOutputStream outputStream = null;

        try
        {
            // Opened in append mode, so each packet lands after the previous one.
            fileStream = new FileOutputStream(sessionFile, true);

            outputStream = new BufferedOutputStream(fileStream);
            outputStream.write(bytes);

            // The file is closed before the size check so that length() sees every flushed byte.
            close(outputStream, fileStream);

            if (!ftpFile.getLastPacket())
            {
                return true;
            }

            // Last Packet

            long nominalFileSize = ftpFile.getFileSize();
            long actualFileSize = sessionFile.length();

            // The accumulated length must equal the size declared on the last packet. For example,
            // packets of 1000, 1000 and 500 bytes must match a file size of 2500. On a mismatch
            // the session file stays in place until the next packet 0 deletes it.
            if (actualFileSize != nominalFileSize)
            {
                errorDetails.append("file size difference actualFileSize=" + actualFileSize 
                    + " nominalFileSize=" + nominalFileSize);

                LOG.error("writeFile file size difference actualFileSize=" + actualFileSize
                    + " nominalFileSize=" + nominalFileSize);

                return false;
            }

            XMLDateTime time = new XMLDateTime(ftpFile.getValueString("time"));

            // The sender's time is set on the session file, which then becomes the target through
            // the rename.
            sessionFile.setLastModified(time.getDate().getTime());

            file.getParentFile().mkdirs();

            // An existing target is deleted first, because File.renameTo can fail when the
            // destination exists on some platforms.
            if (file.exists() && !file.delete())
            {
                errorDetails.append("can't delete file " + file.getPath());
                LOG.error("writeFile can't delete file " + file.getPath());
                return false;
            }

            if (sessionFile.renameTo(file))
            {
                return true;
            }

            errorDetails.append("can't move " + sessionFile.getPath() + " to " + file.getPath());
            LOG.error("writeFile can't move " + sessionFile.getPath() + " to " + file.getPath());
        }
        catch (Exception ex)
        {
            // Closes again in case the exception happened before or during the earlier close.
            close(outputStream, fileStream);
            errorDetails.append("execption " + ex.getMessage());
            LOG.error("writeFile exception", ex);
        }

        return false;
    }

//-----------------------------------------------------------------------------
// readFile
//-----------------------------------------------------------------------------
    private XMLFtpFile readFile(XMLFtpFile ftpFile, String userId, String customerIds,
        StringBuffer errorDetails)
    {
        LOG.debug("readFile " + ftpFile.getRemoteName());

        String path = ftpFile.getRemoteName();
        path = TocaAccess.getInstance().replacePercentVariables(path);

        if (FileBase.isRelativePath(path))
        {
            path = FileBase.toAbsolutePath(userId, customerIds, path);
        }

        int packetNumber = ftpFile.getPacketNumber();
        // The offset is the packet number times the maximum packet size, e.g. packet 2 with a
        // maximum of 4096 starts at 8192.
        long fileOffset = packetNumber * ftpFile.getMaxPacketSize();

        XMLDateTime time;

        File file = new File(path);

        // A missing file gives length 0 here, and then opening it throws, which ends in the catch
        // with null.
        long fileSize = file.length();

        RandomAccessFile fileStream = null;

        try
        {
            fileStream = new RandomAccessFile(file, "r");

            fileStream.seek(fileOffset);

            XMLFtpFile fptFileResp = new XMLFtpFile();

            fptFileResp.setTypeFile();
            fptFileResp.setLocalName(ftpFile.getLocalName());
            // The response carries the resolved absolute path, not the name the request sent.
            fptFileResp.setRemoteName(path);
            fptFileResp.setFileSize(fileSize);

            time = new XMLDateTime(file.lastModified());
            fptFileResp.setValueString("time", time.toString());

            fptFileResp.setPacketNumber(packetNumber);

            // For a 10000-byte file with a maximum of 4096, packets 0 and 1 read 4096 bytes each,
            // and packet 2 reads the remaining 1808 and is marked last. A remainder exactly equal
            // to the maximum is also marked last.
            long bytesToRead = fileSize - fileOffset;

            if (bytesToRead > ftpFile.getMaxPacketSize())
            {
                bytesToRead = ftpFile.getMaxPacketSize();
                fptFileResp.setActualPacketSize((int) bytesToRead);
            }
            else // last Packet
            {
                fptFileResp.setLastPacket(true);
                fptFileResp.setActualPacketSize((int) bytesToRead);
            }

            // Zero bytes remain for an empty file or an offset exactly at the end. An offset past
            // the end makes the count negative, and the array allocation below then throws into
            // the catch.
            if (bytesToRead == 0)
            {
                fptFileResp.setLastPacket(true);
            }

            byte[] bytes = new byte[(int) bytesToRead];
            fileStream.read(bytes);

            String bytesString = Base64Gzip.encodeBytes(bytes);

            if (bytesString != null)
            {
                fptFileResp.setText(bytesString);
            }

            // On the final packet, if the request sent a time, the file's current modification
            // time must match it to the second. Otherwise no packet is returned and the request
            // fails.
            if (fptFileResp.getLastPacket() && ftpFile.hasTime())
            {
                XMLDateTime xmlNominalTime = new XMLDateTime(ftpFile.getValueString("time"));

                long nominalTime = xmlNominalTime.getDate().getTime();
                long actualTime = file.lastModified();

                if (!compareTimes(actualTime, nominalTime))
                {
                    String msg = " actualTime=" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").format(new Date(actualTime))
                        + " nominalTime=" + new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS").format(new Date(nominalTime));

                    errorDetails.append("file time difference" + msg + " " + path);

                    LOG.error("readFile file time difference" + msg + " " + path);
                    return null;
                }
            }

            return fptFileResp;
        }
        catch (Exception ex)
        {
            errorDetails.append("exception " + ex.getMessage());
            LOG.error("readFile exception", ex);
            return null;
        }
        finally 
        {
            // Runs on every exit, including the early null returns, so the file handle is always
            // released.
            if (fileStream != null)
            {
                try
                {
                    fileStream.close();
                }
                catch (IOException ex)
                {
                    LOG.error("readFile exception", ex);
                }
            }
        }
    }

//-----------------------------------------------------------------------------
// compareTimes
//-----------------------------------------------------------------------------
    private boolean compareTimes(long t0, long t1)
    {
        // Milliseconds are cleared, so times within the same second compare equal: 12:00:00.250
        // matches 12:00:00.900. Because this truncates rather than rounds, 12:00:00.900 does not
        // match 12:00:01.100.
        Calendar cal0 = Calendar.getInstance();
        cal0.setTimeInMillis(t0);
        cal0.set(Calendar.MILLISECOND, 0);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(t1);
        cal1.set(Calendar.MILLISECOND, 0);

        return cal0.equals(cal1);
    }

//-----------------------------------------------------------------------------
// processPutRequest
//-----------------------------------------------------------------------------
    private void processPutRequest(XMLFtpRequest request, XMLFtpResponse reponse)
    {
        LOG.debug("processPutRequest");

        XMLFtpPutRequest putRequest = request.getFirstFtpPutRequest(false);
        XMLFtpPutResponse putResponse = reponse.appendFtpPutResponse();
        StringBuffer errorDetails;

        try
        {
            // A request without a session id gets a fresh one, returned in the response so that
            // later packets can reuse it.
            String sessionId = putRequest.getSessionId();

            if (sessionId == null)
            {
                sessionId = getSessionId();
            }

            putResponse.setSessionId(sessionId);

            XMLFtpFile[] ftpFiles = putRequest.getAllFtpFile();

            // Files are written in order. The first failure stops the request, and earlier writes
            // remain on disk.
            for (XMLFtpFile ftpFile : ftpFiles)
            {
                errorDetails = new StringBuffer();

                if (!writeFile(ftpFile, sessionId, request.getUserId(), request.getCustomerIds(), errorDetails))
                {
                    reponse.setResultFailure();
                    reponse.setErrorDetails(errorDetails.toString());
                    return;
                }
            }
            reponse.setResultSuccess();
        }
        catch (Exception ex)
        {
            reponse.setResultFailure();
            reponse.setErrorDetails("exception " + ex.getMessage());
            LOG.error("processPutRequest exception", ex);
        }
    }

//-----------------------------------------------------------------------------
// processGetRequest
//-----------------------------------------------------------------------------
    private void processGetRequest(XMLFtpRequest request, XMLFtpResponse reponse)
    {
        LOG.debug("processGetRequest");

        XMLFtpGetRequest getRequest = request.getFirstFtpGetRequest(false);
        StringBuffer errorDetails;

        try
        {
            XMLFtpFile[] ftpFiles = getRequest.getAllFtpFile();
            XMLFtpFile ftpFileResp;

            for (XMLFtpFile ftpFile : ftpFiles)
            {
                errorDetails = new StringBuffer();
                ftpFileResp = readFile(ftpFile, request.getUserId(), request.getCustomerIds(), errorDetails);

                if (ftpFileResp == null)
                {
                    reponse.setResultFailure();
                    reponse.setErrorDetails(errorDetails.toString());
                    return;
                }

                // Passing true creates the get-response element on first use. Each packet is
                // appended as a child in request order, so an empty file list succeeds without
                // that element.
                reponse.getFirstFtpGetResponse(true).appendChild(ftpFileResp);
            }

            reponse.setResultSuccess();
        }
        catch (Exception ex)
        {
            reponse.setResultFailure();
            reponse.setErrorDetails("exception " + ex.getMessage());
            LOG.error("processGetRequest exception", ex);
        }
    }

//-----------------------------------------------------------------------------
// getSessionFile
//-----------------------------------------------------------------------------
    private File getSessionFile(String sessionId)
    {
        // Resolves to <app root>/tmp/FileTransfer/<sessionId>.
        File root = Application.getRootDir(Application.Root.APP);
        File tmp = new File(root, TMP);
        File fileTransfer = new File(tmp, FILE_TRANSFER);

        return new File(fileTransfer, sessionId);
    }

//-----------------------------------------------------------------------------
// getSessionId
//-----------------------------------------------------------------------------
    private synchronized String getSessionId()
    {
        String sessionId;
        File sessionFile;

        // The counter advances until it reaches an id with no existing session file: if "1" and
        // "2" exist, "3" is returned. The file is not created here, so the id is only taken on
        // disk once packet 0 is written.
        do
        {
            sessionIdCounter++;

            sessionId = String.valueOf(sessionIdCounter);
            sessionFile = getSessionFile(sessionId);
        }
        while (sessionFile.exists());

        return sessionId;
    }

//-----------------------------------------------------------------------------
// initialize
//-----------------------------------------------------------------------------
    public static synchronized void initialize()
    {
        LOG.debug("initialize");

        File root = Application.getRootDir(Application.Root.APP);
        File tmp = new File(root, TMP);
        File fileTransfer = new File(tmp, FILE_TRANSFER);

        // Removes the directory itself as well. writeFile recreates it through mkdirs when packet
        // 0 arrives.
        deleteFile(fileTransfer);
    }

}
