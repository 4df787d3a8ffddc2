package com.siemens.lanbeto.concert.archive.client;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesChangeIteratorIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.data.TransferValues;
import com.siemens.lanbeto.concert.framework.util.DateUtil;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Iterator that returns changed values from archive server stub.
 */

@NotThreadSafe
class ValuesChangeIteratorProxy implements ValuesChangeIteratorIF {

	/** Archive server URL. */
	private final String url;

	/** Archive ID. */
	private final ArchiveIdIF archiveId;

	/** Flag for first request. */
	private boolean first = true;

	/** Timestamp for next request to server. */
	private long time;

	/** Requested object keys. */
	private final Set<ObjectKey> objectKeys;

	/** Optional value filter. */
	private final ByTeSizerFilterIF filter;

	/** Iterator state. */
	private boolean closed = false;

	/**
	 * Creates the value change iterator.
	 * 
	 * @param url the archive server URL
	 * @param archiveId the archive ID
	 * @param time the timestamp to start from
	 * @param objectKeys object keys
	 * @param filter optional values filter
	 */
	ValuesChangeIteratorProxy(String url, ArchiveIdIF archiveId, long time, Set<ObjectKey> objectKeys, ByTeSizerFilterIF filter) {
		this.url = url;
		this.archiveId = archiveId;
		this.time = time;
		this.objectKeys = objectKeys;
		this.filter = filter;
	}

	public Collection<ValuesIF> next() throws ArchiveException {

		try {

			// A non-positive time marks an exhausted iterator. A closed or exhausted iterator
			// returns a fresh empty list on every call and never contacts the server.
			if (time <= 0 || closed) {
				return new ArrayList<ValuesIF>();
			}

			// split the filter
			ByTeSizerFilterIF clientFilter = null;
			ByTeSizerFilterIF serverFilter = null;
			// A filter is applied on one side only. If its type reports both server and client
			// filtering, it goes to the server.
			if (filter != null && filter.getFilterType().isFilteredOnServer()) {
				serverFilter = filter;
			}
			else if (filter != null && filter.getFilterType().isFilteredOnClient()) {
				clientFilter = filter;
			}

			// get values from server
			ArrayList<TransferValues> storageValues = null;
			// The first call asks for the latest values at the start time, and later calls ask for
			// the values after the last seen timestamp. The flag is cleared only after the server
			// call returns, so a failed first request is retried as a latest-values request.
			if (first) {
				storageValues = ArchiveServerStubCache.get(url).getLatestValues(archiveId, time, objectKeys, serverFilter);
				first = false;
			}
			else {
				storageValues = ArchiveServerStubCache.get(url).getNextValues(archiveId, time, objectKeys, serverFilter);
			}

			ArrayList<ValuesIF> result = new ArrayList<ValuesIF>();
			for (TransferValues storageValue : storageValues) {
				ObjectKey objectKey = storageValue.getKey();
				ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, storageValue.getVersion());
				StructureIF structure = byTeSizer.unpackStructure(objectKey, storageValue.getVersion(), storageValue.getStructureBytes());
				ValuesIF values = byTeSizer.unpackValues(objectKey, storageValue.getDataTimestamp(), structure, storageValue.getValuesBytes(), clientFilter);
				if (values != null) {
					result.add(values);
				}
			}

			// if no new values, set time to -1 so that next return the empty list
			// else get max timestamp as the next request timestamp
			if (result.isEmpty()) {
				// An empty batch ends the iteration, including one where every unpacked value came
				// back null.
				time = -1;
			}
			else {
				// The next request time only moves forward. Starting at 1000 with values stamped
				// 1200 and 1500, it becomes 1500.
				for (ValuesIF value : result) {
					time = Math.max(time, value.getDataTimestamp());
				}
			}

			return result;
		}
		catch (RemoteException ex) {
			// Drops the cached stub for this URL before reporting the failure. The time and first
			// flag are left unchanged, so next may be called again for the same request.
			ArchiveServerStubCache.remove(url);
			throw new ArchiveException(ex);
		}
	}

	public void close() {
		closed = true;
	}

	@Override
	public String toString() {
		return "time=" + DateUtil.toDebugString(new Date(time)) + " first=" + first + " closed=" + closed;
	}
}
