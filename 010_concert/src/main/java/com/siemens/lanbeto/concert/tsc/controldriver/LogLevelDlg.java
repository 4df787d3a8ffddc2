/*
 * Backs a debug dialog that lists the application's log4j loggers with their levels, changes the
 * level of selected loggers and offers a log file for download. Log4j is reached only by
 * reflection on class names under BASE_PCK, so a missing or changed log4j API surfaces as a
 * caught, logged exception. onStart and onChangeLevel both rebuild the table through fillTable,
 * and onChangeLevel first applies levels through setLogLevel. onDownload copies the chosen file
 * into the user's temporary area and hands it to the file transfer dialog, which reports back
 * through onDownloadFinished.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileBase;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.tsc.filetransfer.TSCFileTransferDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSelectionItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticBitmap;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Collection;
import java.util.EnumSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogLevelDlg extends DebugGuiOp
{
    private static final Logger LOG = LoggerFactory.getLogger(LogLevelDlg.class.getName());

    private static final String BASE_PCK = "org.apache.logging.log4j.";

    public LogLevelDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd)
    {
        super(request, response, tscd);
    }

    /**
     * Fills the logger table, then the file list with the log directory's entries that the
     * extension filter accepts for log and gz, preselecting ConcertServer.log when present.
     */
    public boolean onStart()
    {
        DebugGuiOp.LogLevelSeq dataAccess = new DebugGuiOp.LogLevelSeq(getFindResponse());
        fillTable(dataAccess);

        File logDir = Application.getLogDir();
        File[] files = logDir.listFiles(new FileExtensionFilter("log", "gz", false, "log files"));
        // listFiles returns null when the directory cannot be listed, which leaves the list
        // without entries.
        if (files != null)
        {
            for (int i = 0; i < files.length; ++i)
            {
                File file = files[i];
                XMLSelectionItem xmlItem = dataAccess.getLogFile().appendSelectionItem();
                xmlItem.setText(file.getName());

                if (file.getName().equals("ConcertServer.log"))
                {
                    // The array index is used as the selection index, so it matches the appended
                    // item only while the list is filled from empty in array order.
                    dataAccess.getLogFile().setSelectedIndices(String.valueOf(i));
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds one row per named logger from the live logger context. Any reflective failure is
     * caught and logged, which can leave the table partly filled.
     */
    private void fillTable(DebugGuiOp.LogLevelSeq dataAccess)
    {
        try
        {
            XMLTableData xmlTableData = dataAccess.getTable().getFirstTableData(true);
            dataAccess.getTable().removeAllRows();

            long start = System.currentTimeMillis();

            int count = 0;

            // log4j is accessed via reflection
            Class<?> logManager = Class.forName(BASE_PCK + "LogManager");
            Method getContextMethod = logManager.getMethod("getContext", boolean.class);
            Object loggerContext = getContextMethod.invoke(null, Boolean.FALSE);
            Method getLoggersMethod = loggerContext.getClass().getMethod("getLoggers");
            @SuppressWarnings("unchecked")
            Collection<?> loggers = (Collection<Object>) getLoggersMethod.invoke(loggerContext);

            for (Object logger : loggers)
            {
                Method getNameMethod = logger.getClass().getMethod("getName");
                String key = (String) getNameMethod.invoke(logger);
                // Skips log4j's root logger, whose name is empty, so it never gets a row.
                if (key.equals(""))
                {
                    continue;
                }

                // The row name is the logger name, which onChangeLevel reads back from the
                // selected rows.
                XMLRow xmlRow = xmlTableData.appendRow();
                xmlRow.setName(key);
                ++count;

                XMLStaticText xmlName = xmlRow.appendStaticText();
                xmlName.setName("Name");
                xmlName.setValue(key);

                Method getLevelMethod = logger.getClass().getMethod("getLevel");
                Object level = getLevelMethod.invoke(logger);
                // A logger without a level keeps its row and its count but gets no Level cell.
                if (level == null)
                {
                    continue;
                }

                XMLStaticBitmap xmlLevel = xmlRow.appendStaticBitmap();
                xmlLevel.setName("Level");
                // For example, level INFO gives the value ref:INFO and the text INFO.
                xmlLevel.setValue("ref:" + level.toString());
                xmlLevel.setText(level.toString());
            }

            long duration = System.currentTimeMillis() - start;
            LOG.debug("fillTable count=" + count + " duration=" + duration + "ms");
        }
        catch (Exception ex)
        {
            LOG.error("fillTable exception", ex);
        }
    }

    /**
     * Applies a resolved level string through Configurator.setLevel; otherwise it reapplies the
     * level of the logger's entry in the active configuration.
     */
    private void setLogLevel(String name, String strLevel)
    {
        try
        {
            Object level = Class.forName(BASE_PCK + "Level").getMethod("toLevel", String.class).invoke(null, strLevel);

            if ((strLevel == null) || (level == null))
            {
                Object ctx = Class.forName(BASE_PCK + "LogManager").getMethod("getContext").invoke(null);
                Object cfg = ctx.getClass().getMethod("getConfiguration").invoke(ctx);
                // getLoggerConfig returns the closest configured entry, so a logger without its
                // own entry takes its ancestor's level.
                Object loggerName = cfg.getClass().getMethod("getLoggerConfig", String.class).invoke(cfg, name);
                Object oldLevel = loggerName.getClass().getMethod("getLevel").invoke(loggerName);

                // getMethod matches parameter types exactly, so the runtime class of the level
                // object must be the declared parameter type of setLevel.
                Method method = Class.forName(BASE_PCK + "core.config.Configurator").getMethod("setLevel", String.class, oldLevel.getClass());
                method.invoke(null, name, oldLevel);
            }
            else
            {
                Method method = Class.forName(BASE_PCK + "core.config.Configurator").getMethod("setLevel", String.class, level.getClass());
                method.invoke(null, name, level);
            }
        }
        catch (Exception ex)
        {
            LOG.error("fillTable exception", ex);
        }
    }

    /**
     * Applies strLevel to each selected logger, then rebuilds the table so the shown levels
     * reflect the change; a null strLevel takes the reset branch of setLogLevel.
     */
    public boolean onChangeLevel(String strLevel)
    {
        copyAndSetDialog();

        DebugGuiOp.LogLevelSeq dataAccess = new DebugGuiOp.LogLevelSeq(getFindResponse());
        String[] names = dataAccess.getTable().getSelectedNamesVector();
        for (String name : names)
        {
            setLogLevel(name, strLevel);
        }

        fillTable(dataAccess);

        return true;
    }

    public boolean onDownload()
    {
        DebugGuiOp.LogLevelSeq dataAccess = new DebugGuiOp.LogLevelSeq(getFindRequest());
        String filename = dataAccess.getLogFile().getSelectedItemText();

        File logDir = Application.getLogDir();
        File file = new File(logDir, filename);

        // A name that resolves outside the log directory, to the directory itself or to a missing
        // file ends the request with an empty response.
        if (!isInsideDir(logDir, file) || !file.exists())
        {
            setResponseToNothing();
            return true;
        }

        // The relative path under USERTMP is what the transfer dialog is given; the absolute copy
        // target is derived from it and the user and customer ids.
        String relativePath = FileBase.combineRelativePath(FileBase.Prefix.USERTMP, filename);
        String absolutePath = FileBase.toAbsolutePath(request.getUserId(), request.getCustomerIds(), relativePath);
        FileUtil.copyFile(file, new File(absolutePath), EnumSet.of(FileUtil.FCOption.CREATE_DIRECTORY));

        TSCFileTransferDlg fileSynchDlg = new TSCFileTransferDlg(request);
        fileSynchDlg.addDownloadFile(filename, relativePath);
        fileSynchDlg.createProgressDialog(response, true, "fileDownloaded", 0);

        return true;
    }

    /**
     * Canonical paths resolve .. segments and symbolic links first, and Path.startsWith compares
     * whole name elements. With base /data/logs, /data/logs/a.log is inside, /data/logs2/a.log is
     * not, and /data/logs/../x becomes /data/x and is rejected; a canonicalisation error counts as
     * outside.
     */
    private static boolean isInsideDir(File baseDir, File file)
    {
        try
        {
            Path basePath = baseDir.getCanonicalFile().toPath();
            Path filePath = file.getCanonicalFile().toPath();
            return filePath.startsWith(basePath) && !filePath.equals(basePath);
        }
        catch (IOException ex)
        {
            LOG.error("isInsideDir exception", ex);
            return false;
        }
    }

    public boolean onDownloadFinished()
    {
        return TSCFileTransferDlg.createDownloadFinishedResponse(request, response, "DebugGuiOp", "LogLevelSeq");
    }
}
