package com.siemens.lanbeto.concert.tsc.refresh;

import com.siemens.lanbeto.concert.framework.tsc.RefreshJob;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class adds refresh jobs to the refresh buffer and clean up the jobs that
 * have timed out (90 seconds) in a worker thread.
 */
public final class RefreshBuffer {
	// Logger
	private static final Logger LOG = LoggerFactory.getLogger(RefreshBuffer.class.getName());

	// Singleton
	private static RefreshBuffer instance = null;

	// Refresh list, buffer for refresh requests
	private Queue<RefreshJob> refreshJobs = new LinkedList<RefreshJob>();

	// Timer for worker thread cleanup of refreshJobs
	private static Timer timer = new Timer("RefreshBufferThread");

	// Refresh job settings
	private static final long CLEANUP_INTERVAL_MS = 15 * 1000; // Time between cleanup runs for removing timed out refresh jobs; timeout for a refresh job is 6 cleanup intervals after creation of refresh job
	/**
	 * 6 x 15000 = 90000 ms. Expiry is only checked every 15 s, so a job stays readable between 90
	 * and about 105 s after it was added.
	 */
	private static final long REFRESH_JOB_TIMEOUT_MS = 6 * CLEANUP_INTERVAL_MS; // Time for a refresh job to live
	private static final long WAIT_MS = 250; // Time to sleep between refresh job polling

	// Job position counter
	private static final AtomicLong COUNTER = new AtomicLong(1);

	/**
	 * Constructor.
	 */
	private RefreshBuffer() {
		// Start cleanup timer thread
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the single Timer thread. The first run comes 15 s after the instance is
				// created, then every 15 s.
				onTimer();
			}
		}, CLEANUP_INTERVAL_MS, CLEANUP_INTERVAL_MS );
	}

	/**
	 * Return singleton instance.
	 */
	public static synchronized RefreshBuffer getInstance() {
		// Return instance, create if needed
		if (instance == null) {
			// Created lazily under the class lock, so the cleanup schedule starts with the first
			// call and only one schedule is ever registered.
			instance = new RefreshBuffer();
		}
		return instance;
	}

	/**
	 * Add refresh job to buffer. Entry contains vmid, dialogid, position and timestamp
	 */
	public void addRefreshJob(String vmId, String dialogId) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("addRefreshJob vmId=" + vmId + " dialogId=" + dialogId);
		}

		// Create refresh job
		long position = COUNTER.getAndIncrement(); // Job position index (counter)
		long timestamp = System.currentTimeMillis(); // Timestamp for job

		RefreshJob refreshJob = new RefreshJob(vmId, dialogId, position, timestamp);

		// Add refresh job to buffer
		synchronized (refreshJobs) {
			// LinkedList is not thread-safe, so every access to refreshJobs holds its lock,
			// including the timer cleanup.
			refreshJobs.add(refreshJob);
		}
	}

	/**
	 * Get refresh jobs refresh buffer matching given vmId and dialogId.
	 *
	 * @param vmId The vmId to search for
	 * @return List of matching refresh jobs
	 */
	private List<RefreshJob> getRefreshJobs(String vmId, String dialogId, long position) {
		List<RefreshJob> result = new ArrayList<RefreshJob>();

		// Check all refresh jobs
		synchronized (refreshJobs) {
			for (RefreshJob refreshJob : refreshJobs) {
				// Only jobs newer than position match. Position 0 returns every buffered job of
				// the vmId, while the last seen position returns only later ones. Jobs with a null
				// vmId never match, and a null dialogId matches any dialog.
				if (refreshJob.getPosition() > position && refreshJob.getVmId() != null && refreshJob.getVmId().equals(vmId) && (dialogId == null || dialogId.equals(refreshJob.getDialogId()))) {
					result.add(refreshJob);
				}
			}
		}
		return result;
	}

	/**
	 * Get refresh jobs from refresh buffer matching vmid and dialogid, with
	 * timeout.
	 * <p>
	 * Fast client notification, polling with wait.
	 *
	 * @param vmId The vmId to search for
	 * @return List of refresh notification client needs to handle
	 */
	public RefreshJob[] getRefreshJobs(String vmId, String dialogId, long position, long waitMillis) {
		long start = System.currentTimeMillis();
		// duration starts near 0, so a waitMillis of 0 or less returns an empty array without a
		// single check.
		long duration = System.currentTimeMillis() - start;

		// Poll matching refresh jobs until timeout
		while (duration < waitMillis) {
			// Get refresh jobs
			List<RefreshJob> result = getRefreshJobs(vmId, dialogId, position);

			// Return results if refresh jobs where found
			if (!result.isEmpty()) {
				if (LOG.isDebugEnabled()) {
					LOG.debug("getRefreshJobs vmId=" + vmId + " dialogId=" + dialogId + " jobs=" + result.size());
				}
				return result.toArray(new RefreshJob[result.size()]);
			}

			// Sleep before next iteration
			try {
				// New jobs are seen up to 250 ms late, and the call can return up to one sleep
				// after waitMillis has passed.
				Thread.sleep(WAIT_MS);
			} catch (InterruptedException ex) {
				LOG.error("getRefreshJobs exception", ex);
			}

			duration = System.currentTimeMillis() - start;
		}

		// No jobs found until timeout, empty list
		LOG.debug("getRefreshJobs vmId=" + vmId + " dialogId=" + dialogId + " timeout");

		// Timeout yields an empty array, never null.
		return new RefreshJob[] {};
	}

	/**
	 * Run on timer
	 */
	private void onTimer() {
		// Cleanup old refresh jobs from buffer
		synchronized (refreshJobs) {
			Iterator<RefreshJob> i = refreshJobs.iterator();
			while (i.hasNext()) {
				RefreshJob refreshJob = i.next();

				// Get elapsed time for refresh job
				long duration = System.currentTimeMillis() - refreshJob.getTimestamp();

				// Remove refresh job
				if (duration > REFRESH_JOB_TIMEOUT_MS) {
					// Reading never removes jobs. A job is returned to every poll with a lower
					// position until it expires here.
					i.remove();
				}
			}
		}
	}
}
