/*
 * Builds last values files for the default archive: for each stored day it copies that day's final
 * values, per partition type, into a temporary file in the next day's folder and renames it into
 * place. A java.util.Timer calls onLastValuesTimer, which starts a low-priority daemon thread
 * running processAllArchives and then reschedules itself. createLastValues runs the same work on
 * the caller's thread, but only while the timer is off. processAllArchives loops over archives,
 * processSingleArchive over days, processArchiveDay over partition types, and createLastValuesFile
 * does the copy. invalidate records storage ids whose new file must be discarded, getStatus reads
 * the processing fields, and stop and shutdown end the work.
 */
package com.siemens.lanbeto.archive.storage.binary.writer.lastvalues;

import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.storage.binary.StorageFactory;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfoFactory;
import com.siemens.lanbeto.archive.storage.binary.common.DayTimeRange;
import com.siemens.lanbeto.archive.storage.binary.common.StorageConfig;
import com.siemens.lanbeto.archive.storage.binary.contract.LastValuesControlIF;
import com.siemens.lanbeto.archive.storage.binary.debug.StorageFactoryDebugIF;
import com.siemens.lanbeto.archive.storage.binary.reader.StorageReadImpl;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Responsible for generating last values files.
 */
@ThreadSafe
public final class LastValuesFileCreator implements LastValuesControlIF {

	private static final Logger LOG = LoggerFactory.getLogger(LastValuesFileCreator.class.getName());

	/**
	 * Set by stop and checked between archives, days and partition types. The worker clears it in
	 * its finally block, so a stop during one pass does not block the next pass.
	 */
	@GuardedBy("this")
	private volatile boolean stopRequested = false;

	/**
	 * The current worker thread. It stays referenced after it finishes, until stop sees that it
	 * has ended.
	 */
	@GuardedBy("this")
	private volatile Thread thread = null;

	/**
	 * Maps a partition type to the next-day storage ids whose new files are stale. It is locked on
	 * its own monitor, not on this, and processAllArchives clears it at the start of each pass.
	 */
	@GuardedBy("this")
	private final Map<String, SortedSet<StorageIdIF>> invalidateMap = new HashMap<>();

	private static final Date IGNORE_BEFORE = DateUtil.fromString("dd.MM.yyyy", "01.01.2005").getTime();

	/**
	 * Set each time the timer fires, and returned as-is by getLastRuntime.
	 */
	private Date lastRuntime = null;
	private Date nextRuntime = null;

	@GuardedBy("this")
	private Timer timer = new Timer("LastValuesFileCreatorTimer");
	/**
	 * The single pending timer task, kept so that a disable can cancel it.
	 */
	private TimerTask timerTask = null;

	/**
	 * While true, both createLastValues methods log an error and return without doing any work.
	 */
	private boolean backgroundCreationEnabled = false;

	/**
	 * Progress markers read by getStatus. The worker writes them without a lock and resets them to
	 * null after a pass.
	 */
	private String processingArchiveName = null;
	private StorageIdIF processingStorageId = null;
	private String processingPartitionType = null;

	/**
	 * Constructor.
	 */
	public LastValuesFileCreator() {
		LOG.debug("ctor");
		// Converts configured minutes to milliseconds, for example 5 * 60 * 1000 = 300000. A value
		// of zero or less leaves background creation off.
		int lastValuesIntervalStart = StorageConfig.getInstance().getLastValuesMinutesStart() * 60 * 1000;
		if (lastValuesIntervalStart > 0) {
			setBackgroundCreationEnabled(true);
		}
		else {
			LOG.debug("ctor periodic last values generation disabled");
		}
	}

	/**
	 * Returns true if background creation is enabled, false if disabled.
	 * @return true if enabled
	 */
	@Override
	public boolean isBackgroundCreationEnabled() {
		return backgroundCreationEnabled;
	}

	@Override
	public void setBackgroundCreationEnabled(boolean enabled) {
		LOG.debug("setBackgroundCreationEnabled " + enabled);
		// Each enable uses the start delay, not the repeat interval, so re-enabling waits the full
		// start time again.
		int lastValuesIntervalStart = StorageConfig.getInstance().getLastValuesMinutesStart() * 60 * 1000;
		setBackgroundCreationEnabled(enabled, lastValuesIntervalStart);
	}

	/**
	 * @param enabled true if enabled
	 * @param startInterval millis until first execution
	 */
	public void setBackgroundCreationEnabled(boolean enabled, int startInterval) {
		LOG.debug("setBackgroundCreationEnabled " + enabled + " startInterval=" + startInterval);
		// Returns early if the state is unchanged, so a second enable cannot schedule a second
		// task. This is why startNow disables first.
		if (enabled == backgroundCreationEnabled) {
			return;
		}
		// A cancelled task never runs. Cancelling it breaks the self-rescheduling chain in
		// onLastValuesTimer.
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (enabled) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					onLastValuesTimer();
				}
			};
			// The first run is due startInterval ms from now. For example, startNow passes 10, so
			// the task fires about 10 ms later.
			nextRuntime = new Date(System.currentTimeMillis() + startInterval);
			timer.schedule(timerTask, nextRuntime);
		}
		backgroundCreationEnabled = enabled;
	}

	/**
	 * Called by timer at defined interval (from configuration file).
	 */
	private void onLastValuesTimer() {
		LOG.debug("onLastValuesTimer");

		// Covers a task that fires just as background creation is switched off. Returning here
		// also stops the rescheduling.
		if (!backgroundCreationEnabled) {
			LOG.debug("onLastValuesTimer background creation is disabled");
			return;
		}

		lastRuntime = new Date();
		// Only one worker runs at a time. If the previous pass is still alive, this firing starts
		// nothing but still reschedules.
		if ((thread != null) && thread.isAlive()) {
			// the previous run has not finished yet
			LOG.error("onLastValuesTimer thread is still running");
		} else {
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// false means each archive is processed up to yesterday, not just up to
						// its last stored day.
						processAllArchives(false);
					} finally {
						stopRequested = false;
					}
				}
			});
			thread.setName("LastValuesFileCreator");
			// Minimum priority and daemon status keep the pass from competing with other threads
			// or keeping the JVM alive.
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.setDaemon(true);
			thread.start();
		}

		// restart the timer with the configured interval
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				onLastValuesTimer();
			}
		};
		// Later runs come every configured interval after each firing, for example 60 minutes
		// gives 3600000 ms. The interval is measured from the firing, not from the end of the
		// worker.
		int lastValuesInterval = StorageConfig.getInstance().getLastValuesMinutes() * 60 * 1000;
		nextRuntime = new Date(System.currentTimeMillis() + lastValuesInterval);
		// Storing the new task lets a later disable cancel it.
		timerTask = task;
		timer.schedule(task, nextRuntime);
	}

	@Override
	public void startNow() {
		LOG.debug("startNow");
		// first disable
		setBackgroundCreationEnabled(false);
		// then enable with a short delay
		setBackgroundCreationEnabled(true, 10);
	}

	@Override
	public void createLastValues(boolean stopAtLast) {
		LOG.debug("createLastValues stopAtLast=" + stopAtLast);
		if (backgroundCreationEnabled) {
			LOG.error("createLastValues background creation is enabled");
			return;
		}
		processAllArchives(stopAtLast);
	}

	@Override
	public void createLastValues(long day, String archiveName) {
		LOG.debug("createLastValues");
		if (backgroundCreationEnabled) {
			LOG.error("createLastValues background creation is enabled");
			return;
		}
		// Processes a single day. Its created list is discarded.
		StorageIdIF storageId = StorageFactoryProvider.getInstance().getStorageId(day, archiveName);
		processArchiveDay(storageId, false, new ArrayList<StorageIdIF>());
	}

	@Override
	public String getStatus() {
		// Each field is read once into a local, because the worker may change it at any time.
		String archiveName = processingArchiveName;
		if (archiveName == null) {
			return "idle";
		}
		// When a storage id is set, its text replaces the archive name, and the partition type
		// follows after a space.
		StringBuffer buffer = new StringBuffer(archiveName);
		StorageIdIF storageId = processingStorageId;
		if (storageId != null) {
			buffer = new StringBuffer(storageId.toString());
		}
		String partitionType = processingPartitionType;
		if (partitionType != null) {
			buffer.append(' ');
			buffer.append(partitionType);
		}
		return buffer.toString();
	}

	@Override
	public void stop() {
		// If no worker has ever started, stop does nothing.
		if (thread != null) {
			// request stop and wait for the creation thread to finish
			stopRequested = true;
			try {
				// Waits at most 10 seconds for the creation thread. The status fields are reset
				// afterwards only if the thread has ended.
				thread.join(10000);
			} catch (InterruptedException ex) {
				LOG.error("shutdown InterruptedException", ex);
			}
			// If the worker is still alive after the wait, the reference and status fields are
			// kept.
			if (thread.isAlive()) {
				// the creation thread clears the stop request itself when it ends
				return;
			}
			stopRequested = false;
			thread = null;
			processingArchiveName = null;
			processingStorageId = null;
			processingPartitionType = null;
		}

	}

	public synchronized void shutdown() {
		LOG.debug("shutdown");
		// The timer is cancelled first so that no new worker can start, and stop then waits for
		// the running one. A cancelled Timer throws IllegalStateException on schedule, so enabling
		// after shutdown fails.
		timer.cancel();
		stop();
	}

	/**
	 * This method will accumulate last values files that must be invalidated. A last values file created
	 * meanwhile for an invalidated storage is discarded instead of being renamed.
	 * @param invalidatedPartitions map of partitions containing sets of storage ids
	 */
	public void invalidate(Map<String, SortedSet<StorageIdIF>> invalidatedPartitions) {
		// Merges into any existing sets, and duplicates collapse in the TreeSet. These entries
		// last only until the next pass clears the map.
		synchronized (invalidateMap) {
			for (Map.Entry<String, SortedSet<StorageIdIF>> entry : invalidatedPartitions.entrySet()) {
				String partitionType = entry.getKey();
				SortedSet<StorageIdIF> storageIds =  invalidateMap.get(partitionType);
				if (storageIds == null) {
					storageIds = new TreeSet<>();
					invalidateMap.put(partitionType, storageIds);
				}
				storageIds.addAll(entry.getValue());
			}
		}
	}

	private void processAllArchives(boolean stopAtLast) {
		LOG.debug("processAllArchives");
		long start = System.currentTimeMillis();

		// first clear old invalidate map
		synchronized (invalidateMap) {
			// Invalidations received before this pass are dropped. Only those arriving during the
			// pass can cause a new file to be discarded.
			invalidateMap.clear();
		}

		Set<String> archiveNames = ArchiveFileInfoFactory.getAvailableArchiveNames();
		ArrayList<StorageIdIF> created = new ArrayList<>();
		for (String archiveName : archiveNames) {
			// Set before the stop check, so the status still names the archive when the loop
			// breaks.
			processingArchiveName = archiveName;
			if (stopRequested) {
				break;
			}
			// last values are only created for the default archive
			if (archiveName.equals("default")) {
				processSingleArchive(archiveName, stopAtLast, created);
			}
		}

		long duration = System.currentTimeMillis() - start;
		if (!created.isEmpty()) {
			LOG.debug("processAllArchives created " + created.size() + " last value files, duration=" + duration + "ms");
		}
		else {
			LOG.debug("processAllArchives no missing files found, duration=" + duration + "ms");
		}
		// Resetting these fields makes getStatus report idle again.
		processingArchiveName = null;
		processingStorageId = null;
		processingPartitionType = null;
	}

	private void processSingleArchive(String archiveName, boolean stopAtLast, ArrayList<StorageIdIF> created) {
		LOG.debug("processArchive " + archiveName);
		SortedSet<StorageIdIF> storagedIds = ArchiveFileInfoFactory.getAvailableStorages(archiveName);
		if (storagedIds.isEmpty()) {
			return;
		}
		// Without stopAtLast, processing ends before yesterday. If today is D, days up to D-2 are
		// processed, and D-2 writes the file for D-1. With stopAtLast, the last stored day is not
		// processed itself; its file comes from the day before it.
		DayTimeRange today = DayTimeRange.getInstance(System.currentTimeMillis(), true);
		long endTime = today.getPrevious().getStartOfDay();
		if (stopAtLast && !storagedIds.isEmpty()) {
			endTime = storagedIds.last().getStartOfDay();
		}
		StorageIdIF firstStorageId = storagedIds.first();
		StorageIdIF currentStorageId = firstStorageId;
		// Walks every calendar day via getNext, including gaps. Days without storage are filtered
		// out later by isStorageAvailable.
		while ((currentStorageId.getStartOfDay() < endTime) && !stopRequested) {
			processArchiveDay(currentStorageId, false, created);
			currentStorageId = currentStorageId.getNext();
		}
	}

	private void processArchiveDay(StorageIdIF currentStorageId, boolean force, ArrayList<StorageIdIF> created) {
		// Casts the admin instance to the debug interface. The writer cache is cleared before the
		// checks, and the reader cache is cleared after all partitions of the day.
		StorageFactoryDebugIF storageFactory = (StorageFactoryDebugIF) StorageFactoryProvider.getInstanceAdmin();
		// clear writer cache before checking the files
		storageFactory.clearWriterCache();

		// current day and next day
		ArchiveFileInfo currentFileInfo = ArchiveFileInfoFactory.getInstance(currentStorageId);
		StorageIdIF nextStorageId = currentStorageId.getNext();
		ArchiveFileInfo nextFileInfo = ArchiveFileInfoFactory.getInstance(nextStorageId);

		// find all partition types
		Set<String> partitionTypes = currentFileInfo.getPartitionTypes();
		if (LOG.isDebugEnabled()) {
			LOG.debug("processArchive checking " + currentFileInfo + ": " + partitionTypes);
		}
		processingStorageId = currentStorageId;
		for (String partitionType : partitionTypes) {
			// create if the last values or the last index file does not exist or length = 0
			File lastValuesFile = nextFileInfo.getLastValuesFile(partitionType);
			File lastIndexFile = nextFileInfo.getLastIndexFile(partitionType);
			// Every call in this class passes force as false, so only a missing or empty last
			// values or last index file leads to a rebuild.
			if (force || !lastValuesFile.exists() || (lastValuesFile.length() == 0) || !lastIndexFile.exists() || (lastIndexFile.length() == 0)) {
				// A stop is checked only before a creation starts, never during a copy.
				if (stopRequested) {
					break;
				}
				createLastValuesFile(currentFileInfo, nextFileInfo, partitionType, created);
			}
		}
		storageFactory.clearReaderCache();
	}

	/**
	 * @param partitionType the partition type
	 */
	private void createLastValuesFile(ArchiveFileInfo currentFileInfo, ArchiveFileInfo nextFileInfo, String partitionType, ArrayList<StorageIdIF> created) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("createLastValuesFile current=" + currentFileInfo + " next=" + nextFileInfo + " partitionType=" + partitionType);
		}
		processingPartitionType = partitionType;
		long start = System.currentTimeMillis();

		// Days that start before IGNORE_BEFORE are skipped.
		if (currentFileInfo.getStorageId().getStartOfDay() < IGNORE_BEFORE.getTime()) {
			// days before this date are not processed
			if (LOG.isDebugEnabled()) {
				LOG.debug("createLastValuesFile " + currentFileInfo + " ignored because it is before " + DateUtil.toDebugString(IGNORE_BEFORE));
			}
			return;
		}

		if (!StorageFactoryProvider.getInstance().isStorageAvailable(currentFileInfo.getStorageId())) {
			// current day does not exist
			if (LOG.isDebugEnabled()) {
				LOG.debug("createLastValuesFile storage of current day " + currentFileInfo + " does not exist");
			}
			return;
		}

		// A day that is being written now is skipped. Its file stays missing, so a later pass
		// retries it.
		if (((StorageFactory)StorageFactoryProvider.getInstance()).isWriting(currentFileInfo.getStorageId())) {
			// there is a write happening at this moment !
			if (LOG.isDebugEnabled()) {
				LOG.debug("createLastValuesFile write is pending for " + currentFileInfo);
			}
			return;
		}

		LastValuesFile tmpLastValuesFile = null;
		try {
			StorageReadImpl currentReadImpl = (StorageReadImpl) StorageFactoryProvider.getInstance().getStorageRead(currentFileInfo.getStorageId());

			// first delete the existing file
			tmpLastValuesFile = new LastValuesFile(nextFileInfo, partitionType);
			nextFileInfo.deleteLastValuesFile(partitionType);
			// then create new file
			File partitionDir = nextFileInfo.getPartitionDir(partitionType);
			// A failure to create the directory is only logged, and processing continues. If
			// createTemp then fails, the outer catch cleans up.
			if (!partitionDir.exists()) {
				boolean success = partitionDir.mkdirs();
				if (!success) {
					LOG.error("createLastValuesFile could not create partition dir " + partitionDir);
				}
				else {
					LOG.debug("createLastValuesFile created partition dir " + partitionDir);
				}
			}

			tmpLastValuesFile.createTemp();
			int numberOfValues = 0;
			try {
				// copy values from current day to new last values file
				numberOfValues = currentReadImpl.copyLastValues(partitionType, tmpLastValuesFile);
			} catch (Exception ex) {
				LOG.error("createLastValuesFile exception", ex);
				throw ex;
			}
			tmpLastValuesFile.close();

			// The check and the rename happen under the same lock that invalidate uses. An
			// invalidation therefore either comes before the check, and the file is dropped, or
			// after the rename.
			synchronized (invalidateMap) {
				// before finishing check if the storage was invalidated meanwhile
				SortedSet<StorageIdIF> invalidatedStorageIds = invalidateMap.get(partitionType);
				if ((invalidatedStorageIds != null) && invalidatedStorageIds.contains(nextFileInfo.getStorageId())) {
					// the file is invalid, discard it
					tmpLastValuesFile.delete();
				}
				else {
					// rename temporary file to the final last values file
					tmpLastValuesFile.renameTemp();
					// Only a successful rename is recorded. The list is used only for the summary
					// count in processAllArchives.
					created.add(nextFileInfo.getStorageId());
					if (LOG.isDebugEnabled()) {
						long duration = System.currentTimeMillis() - start;
						LOG.debug("createLastValuesFile wrote " + numberOfValues + " values of " + currentFileInfo + " to partition " + partitionType + " duration=" + duration + "ms");
					}
				}
			}
		} catch (Exception ex) {
			// On any failure the temporary file is closed and deleted, and processArchiveDay moves
			// on to the next partition. The file stays missing, so a later pass tries again.
			LOG.error("createLastValuesFile exception", ex);
			if (tmpLastValuesFile != null) {
				tmpLastValuesFile.close();
				tmpLastValuesFile.delete();
			}
		}
	}

	@Override
	public Date getNextRuntime() {
		return nextRuntime;
	}

	@Override
	public Date getLastRuntime() {
		return lastRuntime;
	}
}
