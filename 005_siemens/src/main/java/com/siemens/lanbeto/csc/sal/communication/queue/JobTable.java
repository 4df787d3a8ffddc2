package com.siemens.lanbeto.csc.sal.communication.queue;

import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tabelle für ausgehende asynchrone Job, wird von allen Senderichtungen benutzt
 * Das Empfangen von Job wird nicht verfolgt
 */
public class JobTable {
	/** Verbleibende Jobs */
	private Hashtable m_jobs = new Hashtable(100);

	/** timer zur verfolgung von Timeouts */
	private Timer m_timer = new Timer(true);

	/**
	 * Next key to hand out. It starts at Integer.MIN_VALUE and wraps from Integer.MAX_VALUE back
	 * to MIN_VALUE on overflow.
	 */
	private int m_keyCounter;
	private static Logger log = LogManager.getLogger(JobTable.class);

	public JobTable() {
		// das folgende wird gemacht, damit der Timer Thread (bzw. Timer Task
		// Thread) einen besseren namen bekommt
		m_timer.schedule(new TimerTask() {
			// Runs once on the timer thread, about 1 ms after construction, only to prefix the
			// thread name with "SAL Timeout-".
			public void run() {
				Thread.currentThread().setName(
						"SAL Timeout-" + Thread.currentThread().getName());
			}
		}, 1);
		m_keyCounter = Integer.MIN_VALUE;
	}

	/**
	 * Fügt einen neuen Job in die JobTabelle ein
	 * 
	 * @param job
	 *            Job
	 */
	public void addJob(TransmitJob job) {
		Object ret = null;
		Integer key = null;

		// kein timer wenn keine timeout zeit und dann auch keine aufnahme in
		// die joblist
		long timeout = job.getTimeoutMillis();
		// With a timeout of zero or less the job gets no key and is never tracked. A response for
		// it finds nothing in the table.
		if (timeout <= 0) {
			if (job.isDebugEnabled(log))
				job
						.logDebug(log, "job not inserted into JobTable, due to timeout=" + timeout);
			return;
		}

		// zeile addJobTable primär schützen
		synchronized (m_jobs) {
			// es kann vorkommen, das die Nummer schon benutzt wird, dann wird
			// die nächste Nummer probiert
			boolean inserted = false;

			{
				// put returns the previous entry if the key is in use, which can only happen after
				// the counter wraps. That older job is put back so it keeps its key, and the next
				// number is tried.
				while (!inserted) {
					key = new Integer(m_keyCounter);
					ret = m_jobs.put(key, job);
					if (ret == null)
						inserted = true;
					else
						// key schon belegt (Überlauf der Nummer), den alten
						// Job belassen
						m_jobs.put(key, ret);
					// Incremented after every attempt, so after the loop the counter is one past
					// the assigned key. The debug message below prints that next value.
					m_keyCounter++;
				}
			}

			job.setJobIdKey(key);
			if (log.isDebugEnabled())
				job.logDebug(log, "Job with timeout=" + timeout
						+ " and job key :" + m_keyCounter + " added. " + job);
		}

		// timer Eintrag kommt ausserhalb der synchronized statenment;
		// bei Timeout Long.MAX_VALUE wird kein Timer Task erstellt
		if (job.getTimeoutMillis() != Long.MAX_VALUE) {
			m_timer.schedule(new TimeOutTask(job), timeout);
			if (job.isDebugEnabled(log))
				job.logDebug(log, "Timeout task mit delay: " + timeout	+ " erstellt");
		}
	}

	/**
	 * Löscht einen einzelnen Job aus der Joblist
	 * 
	 * @param jobKey
	 *            key des jobs
	 * @return gelöschter Job
	 * @throws JobTimeOutException
	 *             Job ist nicht mehr in der List (z.B. Timeout)
	 */
	public TransmitJob removeJob(Integer jobKey) throws JobTimeOutException {
		// Removal hands a job to exactly one caller. A second remove of the same key, whether from
		// a response or the timeout task, finds nothing and throws.
		TransmitJob origin = null;
		// schütze Zeile removeJob prmär
		synchronized (m_jobs) {
			origin = (TransmitJob) m_jobs.remove(jobKey);
		}
		if (origin != null) {
			if (log.isDebugEnabled())
				log.debug("Job with the id " + origin.getJobIdString() + " removed");
			return origin;
		}
		throw new JobTimeOutException();
	}

	/**
	 * Fetch one job (can be more than one response until Job is closed on
	 * server). Job bleibt in der Tabelle
	 * 
	 * @param jobKey
	 *            Key des Jobs
	 * @return gelesener Job
	 * @throws JobTimeOutException
	 *             Job ist nicht mehr in der Liste (z.B. Job timeout).
	 */
	public TransmitJob fetchJob(Integer jobKey) throws JobTimeOutException {
		// Unlike removeJob, the job stays in the table and its timeout task remains scheduled.
		TransmitJob origin = null;
		// schütze Zeile fetchJob prmär
		synchronized (m_jobs) {
			origin = (TransmitJob) m_jobs.get(jobKey);
		}
		if (origin != null) {
			if (log.isDebugEnabled())
				log.debug("Job with the id " + origin.getJobIdString() + " fetched");
			return origin;
		}
		throw new JobTimeOutException();
	}

	/**
	 * Löscht Elemente aus der Jobliste, wenn Filter Methode accept
	 * true liefert
	 * 
	 * @param f
	 *            Filter, das über das Entfernen entscheidet
	 * @return Liste mit Elementen, die Entfernt worden sind
	 */
	public List removeFilteredJobs(JobFilter f) {
		List removedJobs = new LinkedList();

		// zum löschen wird das remove des Iterators auf dem Entry Set benutzt
		synchronized (m_jobs) {
			// Entries are removed through the iterator while the lock is held, which keeps the
			// iteration valid. Their timeout tasks stay scheduled but find nothing when they fire.
			Iterator jte = m_jobs.entrySet().iterator();
			while (jte.hasNext()) {
				Map.Entry me = (Map.Entry) jte.next();
				// me.getValue() ist ein transmitJob
				if (f.accept((TransmitJob) me.getValue())) {
					// der ist entfernbar
					removedJobs.add(me.getValue());
					jte.remove();
				}
			}
		}
		return removedJobs;
	}

	/**
	 * Klasse für Timer Tasks zur Verfolgung von Job timeouts Benutzt die Methode
	 * callback, wenn Sie nicht schon extern gelöscht worden ist (wenn das
	 * geschehen ist, liefert das remove null, da der job nicht mehr
	 * in der Liste vorhanden ist
	 */
	public class TimeOutTask extends TimerTask {
		/** Key des Jobs, das überwacht wird */
		private Integer m_key;

		/**
		 * erstellt einen neuen Task zur verfolgung des job
		 * 
		 * @param job
		 *            Job, der zu überwachen ist
		 */
		public TimeOutTask(TransmitJob job) {
			super();
			// Only the key is kept, so the task must be created after setJobIdKey.
			m_key = job.getJobIdKey();
		}

		/**
		 * Task method for TimerTask when the job is not actually finished (by
		 * the server)
		 */
		public void run() {
			TransmitJob origin = null;
			synchronized (m_jobs) {
				// Whoever removes the entry first wins. If a final response already took the job,
				// this finds null and no timeout callback is sent.
				origin = (TransmitJob) m_jobs.remove(m_key);
			}
			if (origin != null) {
				origin.callback(new JobTimeOutException());
				if (log.isDebugEnabled())	log.debug("Time out task removed the job" + origin.getJobIdString());
			}
		}
	}
}
