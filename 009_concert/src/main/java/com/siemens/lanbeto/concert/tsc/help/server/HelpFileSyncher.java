package com.siemens.lanbeto.concert.tsc.help.server;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.framework.util.ServerRoleUtil;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.control.TSCCall;
import com.siemens.lanbeto.concert.tsc.filetransfer.FileSynch;
import com.siemens.lanbeto.concert.tsc.filetransfer.FileTransferClient;
import com.siemens.lanbeto.concert.tsc.filetransfer.ServerSync;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.CookieValue;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Response;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ResponseResultEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Copies the help files offered by the TSC servers into the local help root: 10 s after
 * construction, then daily, hourly after a failure, and on demand from the menu.
 */
public final class HelpFileSyncher implements MenuRegistry.MenuIF {
	private static final Logger LOG = LoggerFactory.getLogger(HelpFileSyncher.class.getName());
    private static final String BASIC_PERMISSION = "Basic_Visualize";
    private static HelpFileSyncher instance = null;
	/**
	 * Timer runs its tasks one after another on this single thread, so synchronization runs never
	 * overlap.
	 */
	private final Timer timer = new Timer("HelpFileSyncherThread");
	/** The successor scheduled by the last run; only used on the timer thread. */
	private TimerTask nextTask = null;
	
	private HelpFileSyncher() {
		LOG.debug("ctor");
		// Clear the root directory, so no old files remain.
		final File rootDir = TSCHelpServer.getInstance().getRootDir();
		// Clearing first means, once the first synch is done, the root holds only files received
		// from the servers.
		if (rootDir.exists() && rootDir.isDirectory()) {
			FileUtil.deleteDirectory(rootDir.getAbsolutePath(), false);
		}
		// Start a new timer which will synch files after initialization, then
		// again once a day.
		final TimerTask task = new TimerTask() {
			@Override
			public void run() {
				onTimer("initialization");
			}
		};
		// Only the first run is scheduled here; each run schedules its successor in onTimer.
		timer.schedule(task, 10000); // 10 seconds after launch
		MenuRegistry.getInstance().register("TSCServer", this);
	}
	public static synchronized void initialize() {
		// A second call creates another instance with its own timer; getInstance returns null
		// until the first call.
		instance = new HelpFileSyncher();
	}
	public static HelpFileSyncher getInstance() {
		return instance;
	}
	private Params getParams() {
        final Params params = new Params();
        params.setCommand("start");
        params.setProtocol("rmi");
        params.setHost("%guiServerHost%");
        params.setPort("%guiServerRmiPort%");
        params.setUserId("%concertUser%");
        params.setCustomerIds("%System.CustomerIds%");
        params.setPermissions("%System.Permissions%");
        params.setSubsystemId("TSCHelp");
        params.setSubsystemName("TSCHelp");
        params.setOperationId("HelpOp");
        params.setOperationName("HelpOp");
        params.setSequenceId("HelpSeq");
        params.replaceTocaVariables();
        return params;
	}
	/** Sends a command to the given server to get a
	 * list of the help files of this server.
	 * @param server the server to synch with
	 * @return a list of file names relative to the root
	 * directory.
	 */
	private List<String> getDownloadFiles(final ServerSync.Server server) {
		LOG.debug("getDownloadFiles server=" + server);
		final ArrayList<String> files = new ArrayList<String>();
		try {
	        final Params params = getParams();
	        params.setSequenceId("DownloadFilesSeq");
	        params.setHost(server.getHost());
	        params.setServerName(server.getName());
	        params.setPort(server.getPort());
	        params.setUserId("Admin");
	        params.setCustomerIds("");
	        params.setPermissions(BASIC_PERMISSION);
			final TSCCall call = new TSCCall(params);
			final Response response = call.sendAndWait();
			if (response == null) {
				LOG.error("getDownloadFiles response is null, server=" + server);
				return files;
			}
			if (response.getResult() != ResponseResultEnum.SUCCESS) {
				LOG.error("getDownloadFiles failed server=" + server
						+ " result=" + response.getResult() + " details=" + response.getErrorDetails());
				return files;
			}
			if (!response.isSetDialogExchangeResponse()) {
				LOG.error("getDownloadFiles missing DialogExchangeResponse, server=" + server);
				return files;
			}
			// A successful response without cookie values also yields an empty list.
			if (response.getDialogExchangeResponse().isSetCookie()
			 && response.getDialogExchangeResponse().getCookie().isSetCookieValues()) 
			{
				final List<CookieValue> cookieValues = response.getDialogExchangeResponse().getCookie().getCookieValues().getCookieValue();
				for (final CookieValue cookieValue : cookieValues) {
					files.add(cookieValue.getValue());
				}
			}
		} catch (final CommunicationException ex) {
			LOG.error("exception", ex);
		}
		return files;
	}
	/** Downloads a list of files from the given server.
	 * @param server the server to download from
	 * @param files list of files to download (relative paths).
	 * @return <code>true</code> if successful, <code>false</code> on error
	 */
	private boolean synch(final ServerSync.Server server, final List<String> files) {
		LOG.debug("synch server=" + server + " files=" + files.size());
		final Params params = getParams();
		final FileTransferClient fileTransfer = new FileTransferClient();
		fileTransfer.setRmiServer(server.getName(), server.getHost(), server.getPort());
		fileTransfer.setCredentials("", params.getControlUserId(), params.getControlPassword());
		final FileSynch synch = new FileSynch(fileTransfer, false, false);
		final File rootDir = TSCHelpServer.getInstance().getRootDir();
		for (final String file : files) {
			// Remote paths start with a separator, see HelpFileList, so plain concatenation lands
			// under rootDir. The file transfer puts a relative local name below the tmp directory,
			// so the root is made absolute.
			final String localFile = rootDir.getAbsolutePath() + file;
			// A server path like "/../x" canonicalizes outside rootDir and is dropped.
			if (!isInsideDirectory(rootDir, localFile)) {
				LOG.warn("synch skipping file outside root directory: " + file);
				continue;
			}
			final String remoteFile = "%sys.application.rootpath%" + file;
			synch.addFile(localFile, remoteFile);
		}
		if (synch.download()) {
			LOG.info("synch download from " + server.getHost() + ": " + synch.getSummary());
			return true;
		} 
		LOG.info("synch download from " + server.getHost() + " failed");
		return false;
	}
	/** Checks whether the given path lies within the given directory.
	 * @param baseDir the directory
	 * @param path the path to check
	 * @return <code>true</code> if the path is located below the directory
	 */
	private static boolean isInsideDirectory(final File baseDir, final String path) {
		try {
			String base = baseDir.getCanonicalPath();
			// The trailing separator stops a sibling like "/help2" matching base "/help".
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			final String target = new File(path).getCanonicalPath();
			return target.startsWith(base);
		} catch (final IOException ex) {
			return false;
		}
	}
	/** Executes the actual synchronization.
	 * @return true if all synch attempts successful. This information can
	 * be used to reschedule the next synchronization. */
	private synchronized boolean synch() {
		LOG.debug("synch all");
		final Collection<ServerSync.Server> servers = new ArrayList<ServerSync.Server>();
		Integer port = RegistryProvider.getInstance().getPort();
		if (port == null) {
			port = 38200;
		}
		// A core server synchronizes only with itself via localhost; others use all configured
		// servers, or localhost when none are configured.
		if (ServerRoleUtil.getInstance().isCoreServer()) {
			final ServerSync.Server localServer = new ServerSync.Server("localhost", "localhost", String.valueOf(port));
			servers.add(localServer);
		} else {
			servers.addAll(ServerSync.getServers(ServerSync.SyncType.ALL));
		}
		if (servers.isEmpty()) {
			final ServerSync.Server localServer = new ServerSync.Server("localhost", "localhost", String.valueOf(port));
			servers.add(localServer);
		}
		boolean completed = true;
		// Synchronize with each server, but do not use any host
		// more than once.
		final Set<String> synched = new HashSet<String>();
		// Deduplication is by host name only: two servers on one host with different ports give
		// one download, and a failed host is not retried in this run.
		for (final ServerSync.Server server : servers) {
			if (synched.contains(server.getHost())) {
				continue;
			}
			// Send a request to the server to ask which files it provides
			final List<String> files = getDownloadFiles(server);
			// download those files
			if (!synch(server, files)) {
				// One failed server marks the whole run failed, so the next run comes after one
				// hour.
				completed = false;
			}
			synched.add(server.getHost());
		}
		return completed;
	}
	private void onTimer(final String reason) {
		LOG.debug("onTimer " + reason);
		final boolean completed = synch();
		final Date time;
		if (completed) {
			// Reschedule three hours after the next day starts.
			final Calendar cal = DateUtil.getDateOnly(Calendar.getInstance());
			cal.add(Calendar.DAY_OF_MONTH, 1);
			cal.add(Calendar.HOUR, 3);
			time = cal.getTime();
		} else {
			// retry in one hour
			final Calendar cal = Calendar.getInstance();
			cal.add(Calendar.HOUR, 1);
			time = cal.getTime();
		}

		LOG.debug("onTimer next synch scheduled for " + DateUtil.toDebugString(time) + " completed=" + completed);
		final TimerTask task = new TimerTask() {
			@Override
			public void run() {
				onTimer("rescheduled");
			}
		};
		if (nextTask != null) {
			nextTask.cancel();
		}
		nextTask = task;
		timer.schedule(task, time);
	} // onTimer
	/** {@inheritDoc} */
	@Override
	public ArrayList<MenuRegistry.MenuEntry> getMenuEntries() {
		final ArrayList<MenuRegistry.MenuEntry> menuEntries = new ArrayList<MenuRegistry.MenuEntry>();
		final MenuRegistry.MenuEntry menuEntry = new MenuRegistry.MenuEntry("Synch Help Files", new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// manually start the file synch
				final TimerTask task = new TimerTask() {
					@Override
					public void run() {
						HelpFileSyncher.this.onTimer("manual");
					}
				};
				// The manual run shares the timer thread with scheduled runs and, like them,
				// replaces the pending successor with its own.
				timer.schedule(task, 10);
			}
		});
		menuEntries.add(menuEntry);
		return menuEntries;
	}
}
