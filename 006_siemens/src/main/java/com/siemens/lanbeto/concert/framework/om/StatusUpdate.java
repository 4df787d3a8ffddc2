/*
 * Writes the current time, in milliseconds since the epoch, as the whole content of
 * tmp/status/objectId.status under the application root. Failures are logged, never thrown.
 */
package com.siemens.lanbeto.concert.framework.om;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports that an object of the server is alive: writes the current time into
 * tmp/status/&lt;objectId&gt;.status, which the process monitoring reads.
 */
public final class StatusUpdate
{
    private static final Logger LOG = LoggerFactory.getLogger(StatusUpdate.class);

    private StatusUpdate()
    {
    }

    public static void statusUpdate(String objectId)
    {
        File dir = new File(Application.getTmpDir(Application.Root.APP), "status");
        // The result of mkdirs is not checked; if the folder cannot be made, the failure shows up
        // as the IOException below.
        dir.mkdirs();
        // objectId becomes part of the file name exactly as given.
        File file = new File(dir, objectId + ".status");
        // FileWriter truncates the file, so it only ever holds the latest time.
        try (Writer out = new FileWriter(file))
        {
            out.write(Long.toString(System.currentTimeMillis()));
        }
        catch (IOException e)
        {
            LOG.error("status update of " + objectId + " failed", e);
        }
    }
}
