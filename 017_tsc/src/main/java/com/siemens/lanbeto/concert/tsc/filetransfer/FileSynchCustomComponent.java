/*
 * Shows a progress bar in a dialog while a background thread uploads, downloads or synchronizes
 * the files listed in an FtpTask read from the dialog data. createComponent must run before
 * startup, because it sets the task, the container and the progress bar that later calls use.
 * startup configures a FileTransferClient from the task and registers this object as its progress
 * listener. It then starts a thread whose run method writes the overall and per-file results back
 * into the task and submits the task's close action. update is called from the transfer side: it
 * records the file counts in the task and moves the bar on the Swing event thread. shutdown
 * cancels the work and waits briefly for the thread.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.CustomComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpTask;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpTaskFile;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.FtpTaskResultEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;

import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileSynchCustomComponent implements CustomComponentIF, ProgressIF, Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(FileSynchCustomComponent.class.getName());
    
    private FtpTask ftpTask = null;
    private Thread thread = null;
    private FileTransferClient fileTransfer = null;
    private FileSynch fileSynch = null;
    private ContainerIF container = null;
    
    private JProgressBar progress = null;
    
    /**
     * Volatile because shutdown writes it on one thread and run reads it on the worker thread.
     */
    private volatile boolean shutdown = false;  // can't call container after shutdown
    
    public FileSynchCustomComponent() {
        super();
    }
    
    /**
     * Creates the custom component.
     */
    public JComponent createComponent(ContainerIF container, Element dialogLayout, Element dialogData, boolean designMode) {
        LOG.debug("createComponent");
        
        this.container = container;
        
        Object oXmlObject = JaxbConverter.getInstance().dom4jToObject(dialogData);
        // A non-FtpTask result leaves ftpTask unset, so startup, which reads the task at once,
        // needs an earlier successful call.
        if (!(oXmlObject instanceof FtpTask)) {
            LOG.error("createComponent can't convert dialogData");
            return null;
        }
        
        ftpTask = (FtpTask) oXmlObject;
        
        // Resets the results so that saveData before or without a finished run reports no success
        // and zero counts.
        ftpTask.setResultSuccess(false);
        ftpTask.setResultSummaryFileCount(0);
        ftpTask.setResultSentFileCount(0);
        
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        
        progress = new JProgressBar();
        // The 0 to 100 range matches the percentage computed in update.
        progress.setMinimum(0);
        progress.setMaximum(100);
        panel.add(progress);
        
        return panel;
    }
    
    public void enable(boolean enable) {
    }
    
    public void refresh(Element dialogData) {
    }
    
    /**
     * Returns the current content of the component as XML data.
     */
    public Element saveData() {
        LOG.debug("saveData");
        return JaxbConverter.getInstance().objectToDom4j(ftpTask);
    }
    
    public void setFocus(Object param) {
    }
    
    public void startup() {
        LOG.debug("startup");

        fileTransfer = new FileTransferClient();
        fileTransfer.setCredentials(ftpTask.getUserId(), ftpTask.getControlUserId(), ftpTask.getControlPassword());
        fileTransfer.setCustomerIds(ftpTask.getCustomerIds());
        fileTransfer.setRmiServer(ftpTask.getServerName(), ftpTask.getServerHostname(), ftpTask.getServerPort());
        // Routes the client's progress callbacks to update, which keeps the sent file count that
        // transferFiles later relies on.
        fileTransfer.setProgress(this);
        
        // The transfer runs off the calling thread, so the dialog stays responsive while it is in
        // progress.
        thread = new Thread(this, "FileSynchCustomComponentThread");
        thread.start();
    }
    
    private void transferFiles() {
        LOG.debug("transferFiles");
        
        for(int i = 0; i < ftpTask.getFtpTaskFile().size(); ++i) {
            FtpTaskFile ftpTaskFile = ftpTask.getFtpTaskFile().get(i);
            // Each file starts as SUCCESS. An upload whose local file does not exist is marked
            // MISSING but is still queued. A failed run marks the files it did not send below.
            ftpTaskFile.setResult(FtpTaskResultEnum.SUCCESS);
            
            String localName = StringUtil.unEscape(ftpTaskFile.getLocalName());
            String remoteName = StringUtil.unEscape(ftpTaskFile.getRemoteName());
            
            // Download happens only when the flag is both set and true; an unset flag means
            // upload.
            if (ftpTask.isSetDownload() && ftpTask.isDownload()) {
                fileTransfer.addGetFile(localName, remoteName);
            }
            else {
                if (!new File(localName).exists())
                    ftpTaskFile.setResult(FtpTaskResultEnum.MISSING);
                fileTransfer.addPutFile(localName, remoteName);
            }
        }
        
        boolean result = false;
        if (ftpTask.isSetDownload() && ftpTask.isDownload())
            result = fileTransfer.getFiles();
        else
            result = fileTransfer.putFiles();
           
        ftpTask.setResultSuccess(result);

        // Files go in order and a run stops at its first failure, so after a failed run every
        // file from the sent count on failed (a MISSING one keeps its result).
        for(int i = ftpTask.getResultSentFileCount(); !result && i < ftpTask.getFtpTaskFile().size(); ++i) {
            if (ftpTask.getFtpTaskFile().get(i).getResult() == FtpTaskResultEnum.SUCCESS)
                ftpTask.getFtpTaskFile().get(i).setResult(FtpTaskResultEnum.FAILURE);
        }
    }
    
    private void synchFiles() {
        LOG.debug("synchFiles");
        
        // Delete and overwrite-newer are each false unless the task sets them to true.
        fileSynch = new FileSynch(fileTransfer, ftpTask.isSetDelete() && ftpTask.isDelete(), ftpTask.isSetOverwriteNewer() && ftpTask.isOverwriteNewer());
        
        for(int i = 0; i < ftpTask.getFtpTaskFile().size(); ++i) {
            FtpTaskFile ftpTaskFile = ftpTask.getFtpTaskFile().get(i);
            String localName = StringUtil.unEscape(ftpTaskFile.getLocalName());
            String remoteName = StringUtil.unEscape(ftpTaskFile.getRemoteName());
            
            if (ftpTaskFile.isSetDirectory() && ftpTaskFile.isDirectory() ) {
                fileSynch.addDir(localName, remoteName);
            }
            else {
                fileSynch.addFile(localName, remoteName);
            }
        }
        
        boolean result = false;
        // Unlike transferFiles, a synch run records only the overall success and leaves the
        // per-file results untouched.
        if (ftpTask.isSetDownload() && ftpTask.isDownload())
            result = fileSynch.download();
        else
            result = fileSynch.upload();
            
        ftpTask.setResultSuccess(result);
    }

    public void run() {
        LOG.debug("run");
        
        if (ftpTask.isSetFileSynch() && ftpTask.isFileSynch())
            synchFiles();
        else
            transferFiles();
        // With thread cleared, a later shutdown has nothing to join.
        fileSynch = null;
        thread = null;
        
        // Once shutdown has started, the close action is not submitted.
        if (!shutdown)
            container.submit(ftpTask.getCloseActionId());
    }
    
    public void shutdown() {
        LOG.debug("shutdown");
        
        // Set before cancelling so that the worker, when it returns, skips the container call.
        shutdown = true;
        
        try {
            // During a synch run the FileSynch is cancelled instead of the client it wraps. The
            // join waits at most 5000 ms, and any exception, such as an interruption, is only
            // logged.
            if (fileSynch != null)
                fileSynch.cancel();
            else if (fileTransfer != null)
                fileTransfer.cancel();
            
            if (thread != null)
                thread.join(5000);
        }
        catch(Exception e) {
            LOG.error("shutdown exception", e);
        }
    }
    
    /**
     * Validates the entered content of the dialog.
     */
    public ErrorItem validateData() {
        // Always null, so the dialog never reports a validation error from this component.
        return null;
    }

    // ProgressIF
    
    public void update(String currentFilename, int sentFileCount, int summaryFileCount, long sentBytes, long summaryBytes, int summaryKbps, long durationMs, boolean sentFileCountChanged) {
        // Example: 512 of 2048 bytes gives 0.25, shown as 25. With summaryBytes 0 the quotient is
        // NaN or Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        final int percentage = (int) (100*((double)sentBytes/summaryBytes));
        
        // These counts are stored on the calling thread and later drive the failure marking in
        // transferFiles.
        ftpTask.setResultSummaryFileCount(summaryFileCount);
        ftpTask.setResultSentFileCount(sentFileCount);
        
        // The bar is changed only on the event dispatch thread; percentage is final so the
        // anonymous Runnable can capture it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                progress.setValue(percentage);
            }
        });
    }

}
