/*
 * Checks the data and log directories, plus an archive directory when the "archive.path" property
 * is set, once during construction against two thresholds read from DynamicProperties. Each
 * crossed threshold sets a warning flag and logs the offending Volume. When the instance was built
 * with PERFORM_SCHEDULED_SHUTDOWN and free space is below the absolute limit, it schedules a
 * delayed AppStarter shutdown. The static shutdownRunning flag ensures that at most one shutdown
 * timer exists across all instances. Callers read the results afterwards through the flag getters
 * and getErrorDetails.
 */
package com.siemens.lanbeto.concert.framework.util;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckDataDriveUsage {
    
    private static final Logger LOG = LoggerFactory.getLogger(CheckDataDriveUsage.class.getName());
    
    /** constructor param, never ever shutdown the mainsystem */
    public static final int NO_SCHEDULED_SHOTDOWN = 1;
    
    /** constructor param, will perform a scheduled shutdown in case of a drive space problem */
    public static final int PERFORM_SCHEDULED_SHUTDOWN = 2;
    
    private final boolean shutdown;
    /**
     * Static and only changed inside the class-synchronized initiateShutdown, so a second instance
     * that finds the same problem does not start another timer.
     */
    private static boolean shutdownRunning = false;
    private final List<Volume> volumes = new ArrayList<>();
    
    private final DynamicProperties properties = DynamicProperties.getDynamicProperties();
    
    private boolean percentageWarning = false;
    private boolean absoluteWarning = false;
    
    /**
     * Any value other than PERFORM_SCHEDULED_SHUTDOWN, including NO_SCHEDULED_SHOTDOWN or an
     * unknown number, disables the shutdown.
     */
    public CheckDataDriveUsage(int shutdown) {
        // set properties
        this.shutdown = shutdown == PERFORM_SCHEDULED_SHUTDOWN;
        
        // checked volumes
        volumes.add(new Volume("data", Application.getDataDir()));
        volumes.add(new Volume("log", Application.getLogDir()));
        
        String archivePath = properties.getProperty("archive.path");
        // Without this property only two volumes are checked.
        if (archivePath != null) {
            volumes.add(new Volume("archive", new File(archivePath)));
        }

        // now initiate the volume usage check
        checkVolumes();
    }

    public boolean isPercentageThresholdWarning() {
        return this.percentageWarning;
    }
    
    public boolean isAbsoluteThresholdWarning() {
        return this.absoluteWarning;
    }

    private static synchronized void initiateShutdown(int delaySec) {
        if (shutdownRunning) {
            return;
        }
        
        // This is the timer that will shutdown the system via AppStarter
        Timer timer = new Timer("ShutdownTimer");
        TimerTask shutdownTask = new TimerTask() {
            @Override
            public void run() {
                LOG.error("out of disk space, shutting down!!!");
                AppStarter.getInstance().shutdown(true);
            }
        };
        
        // schedule task in given delay
        
        LOG.error("out of disk space -> prepare to shutdown server in {} seconds!!!", delaySec);
        // The delay is converted to milliseconds in long arithmetic, so the default 120 gives
        // 120000 ms.
        timer.schedule(shutdownTask, delaySec * 1000L);
        // Set after scheduling, so every later call returns at the guard above.
        shutdownRunning = true;
    }
    
    private void checkVolumes() {
        // read the values
        int maxUsagePercent = properties.getPropertyAsInteger("diskMonitoring.WarningThresholdPercentage", 95);
        // The double is truncated to whole megabytes, so 500.9 becomes 500, which is 524288000
        // bytes.
        long minFreeMegabytes = (long) properties.getPropertyAsDouble("diskMonitoring.WarningThresholdAbsoluteMB", 500);
        long minFreeBytes = minFreeMegabytes * Volume.MB;
        LOG.debug("checkVolumes maxUsage={}%, minFreeSpace={}MB", maxUsagePercent, minFreeMegabytes);
        
        // A percentage of 0, or a byte limit of zero or below, skips all checks and leaves both
        // flags false and no shutdown scheduled.
        if (maxUsagePercent == 0 || minFreeBytes < 1.0) {
            // nothing to do
            return;
        }

        // check volumes
        for (Volume volume : volumes) {
            
            long free = volume.getFreeSpace();
            LOG.debug("checkVolumes {}", volume);
            
            // A directory that does not exist reports 0 free bytes, so it always trips this
            // warning.
            if (free < minFreeBytes) {
                // There is not enough room -> Shutdown (if enabled)
                this.absoluteWarning = true;
                LOG.error("disk space below {}MB, {}", minFreeMegabytes, volume);
            }
            
            // The comparison is inclusive on a truncated percentage: with the default 95, a volume
            // at 95.7% counts as full.
            if (volume.getUsedPercentage() >= maxUsagePercent) {
                // The Maximum filler level is reached -> warning only
                this.percentageWarning = true;
                LOG.error("disk space below {}%, {}", maxUsagePercent, volume);
            }
        }

        // Only the absolute free-space warning can trigger a shutdown; the percentage warning is
        // only logged.
        if (shutdown && this.absoluteWarning) {
            int delaySec = properties.getPropertyAsInteger("diskMonitoring.ShutdownDelaySec", 120);
            initiateShutdown(delaySec);
        }
    }
    
    public String getErrorDetails() {
        // When neither flag is set the result is empty; otherwise every volume is listed with its
        // current usage, not only the ones that failed.
        if (!this.percentageWarning && !this.absoluteWarning) return "";
        
        StringJoiner joiner = new StringJoiner(", ");
        for (Volume volume : this.volumes) {
            joiner.add(volume.getName() + "=" + volume.getUsedPercentage() + "%");
        }

        return joiner.toString();
    }
}
