/*
 * Reads the colour and code table file of the application root as XML, then logs and returns how
 * many elements it contains. A missing file or any parse or I/O failure is logged and yields 0, so
 * callers never see an exception.
 */
package com.siemens.lanbeto.concert.framework.om;

import com.siemens.lanbeto.concert.framework.tsc.GisConfigFiles;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;

/**
 * The colour and code table (cfg/gravis/concert/ColorAndCode.xml) for the measured-data server.
 * That server is not part of this build, so loadToMD reads and checks the table and logs what it
 * would hand over.
 */
public final class ColorAndCodeTable
{
    private static final Logger LOG = LoggerFactory.getLogger(ColorAndCodeTable.class);

    private ColorAndCodeTable()
    {
    }

    /**
     * @return the number of table entries read, 0 when there is no table or it cannot be read
     */
    public static int loadToMD()
    {
        File file = GisConfigFiles.getColorAndCodeFile(Application.Root.APP);
        // A null path or a directory counts as no table; the log line then shows null or the path.
        if (file == null || !file.isFile())
        {
            LOG.info("no colour and code table " + file);
            return 0;
        }
        try
        {
            // A new parser with default factory settings is built on every call; nothing is cached
            // between calls.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            // Counts every element below the root at any depth, not the root itself: a root with
            // two children that each hold one child gives 4.
            int count = doc.getDocumentElement().getElementsByTagName("*").getLength();
            LOG.info("colour and code table " + file + " loaded: " + count + " entries");
            return count;
        }
        catch (Exception e)
        {
            // Catching Exception covers parser configuration, SAX and I/O failures alike.
            LOG.error("cannot load colour and code table " + file, e);
            return 0;
        }
    }
}
