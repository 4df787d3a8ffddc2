/*
 * Exposes the archive over RMI. initialize sets up the binary storage factory, installs a fresh
 * ByTeSizer registry, creates the single instance and binds it under BINDNAME. add wraps its
 * arguments as one storage record, which goes to the storage picked by data timestamp and archive
 * name. The read methods fetch stored records from the storage picked by the query time and unpack
 * each one with the ByTeSizer registered for its key and version. They can filter and repack it,
 * and they return TransferValues as lists or maps. StorageException is rethrown as
 * ArchiveException, but an unavailable storage gives getNextValues and both getValues an empty
 * result.
 */
package com.siemens.lanbeto.concert.archive.server;

import com.siemens.lanbeto.archive.contract.ByTeSizerRegistryProvider;
import com.siemens.lanbeto.archive.contract.StorageFactoryProvider;
import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveIdIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerFilterIF;
import com.siemens.lanbeto.archive.contract.application.ByTeSizerIF;
import com.siemens.lanbeto.archive.contract.application.StructureIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageFactoryIF;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageNotAvailableException;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.contract.storage.StorageWriteIF;
import com.siemens.lanbeto.archive.storage.binary.StorageFactory;
import com.siemens.lanbeto.concert.archive.common.Util;
import com.siemens.lanbeto.concert.archive.data.ByTeSizerRegistry;
import com.siemens.lanbeto.concert.archive.data.DatapointByTeSizer;
import com.siemens.lanbeto.concert.archive.data.TransferValues;
import com.siemens.lanbeto.concert.framework.appstarter.LastStartupComponent;
import com.siemens.lanbeto.concert.framework.rmi.RMIRegistryServer;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.contract.common.PartitionType;

import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A concrete class must implement every ArchiveServerIF method, so the ones not declared here,
 * such as getKeys, clear and flush, come from ArchiveServerLocal or its supertypes.
 */
@ThreadSafe
public final class ArchiveServer extends ArchiveServerLocal implements ArchiveServerIF
{
	private static final Logger LOG = LoggerFactory.getLogger(ArchiveServer.class.getName());

	// singleton
	private static volatile ArchiveServer instance = null;

	/**
	 * Built once from the properties passed to initialize and never replaced. updateConfiguration
	 * reaches only the storage factory, so these values keep their start-up settings.
	 */
	private final ArchiveServerConfig config;


	private ArchiveServer(Map<String, String> configProperties)
	{
		this.config = new ArchiveServerConfig(configProperties);
	}


	/**
	 * Order matters. If the storage factory reports failure, this returns false before touching
	 * the ByTeSizer registry or the instance, so an earlier instance stays in place. The return
	 * value is the RMI registration result. instance is assigned before registration, so
	 * getInstance returns the new object even when binding fails.
	 */
	public static synchronized boolean initialize(Map<String, String> configProperties)
	{
		LOG.debug("initialize");
		boolean initialized = StorageFactory.initialize(configProperties);
		if (!initialized)
		{
			return false;
		}
		// The registry is installed before the object is bound at the next steps, so no remote
		// read can arrive before ByTeSizers can be looked up.
		initializeByTeSizers();
		instance = new ArchiveServer(configProperties);
		return instance.rmiRegister();
	}

	/**
	 * New properties reach only a binary StorageFactory. Any other factory type, or a null
	 * provider result (instanceof is false for null), turns this into a no-op.
	 */
	public void updateConfiguration(Map<String, String> configProperties)
	{
		LOG.debug("updateConfiguration");
		StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
		if (storageFactory instanceof StorageFactory)
		{
			StorageFactory binaryStorageFactory = (StorageFactory) storageFactory;
			binaryStorageFactory.updateConfiguration(configProperties);
		}
	}

	/**
	 * Each call installs a new registry, so ByTeSizers registered earlier are dropped. The
	 * DatapointByTeSizer is then put as the default under "DP".
	 */
	public static synchronized void initializeByTeSizers()
	{
		LOG.debug("initializeByTeSizers");
		ByTeSizerRegistryProvider.setInstance(new ByTeSizerRegistry());
		ByTeSizerRegistryProvider.getInstance().putDefault("DP", new DatapointByTeSizer());
	}

	/**
	 * Stops a binary storage factory first, then removes the RMI binding, but only if initialize
	 * got far enough to create an instance.
	 */
	public static synchronized void shutdown()
	{
		LOG.debug("shutdown");
		StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
		if (storageFactory instanceof StorageFactory)
		{
			StorageFactory binaryStorageFactory = (StorageFactory) storageFactory;
			binaryStorageFactory.shutdown();
		}
		if (instance != null)
		{
			instance.rmiUnregister();
		}
	}

	/**
	 * Returns true only after this object has been exported and its stub bound. A missing registry
	 * server, a null registry, or any exception while exporting or binding is logged and gives
	 * false.
	 */
	private boolean rmiRegister()
	{
		LOG.debug("rmiRegister try binding " + BINDNAME);
		try
		{
			RMIRegistryServer registryServer = RMIRegistryServer.getInstance();
			if (registryServer != null)
			{
				Registry registry = registryServer.getRegistry();
				if (registry != null)
				{
					// Port 0 lets the RMI runtime pick an anonymous port. The returned stub, not
					// this object, is what gets bound.
					ArchiveServerIF obj = (ArchiveServerIF) UnicastRemoteObject.exportObject((ArchiveServerIF) this, 0);
					// rebind replaces any existing binding for the name, so a repeated initialize
					// does not fail on an earlier registration.
					registry.rebind(BINDNAME, obj);
					LOG.debug("rmiRegister " + BINDNAME + " bound in registry");
					LOG.debug("rmiRegister obj=" + obj.toString());
					return true;
				}
				else
				{
					LOG.error("rmiRegister registry is null");
				}
			}
			else
			{
				LOG.error("rmiRegister RMIRegistryServer not initialized");
			}
		}
		catch (Exception ex)
		{
			LOG.error("initializeRmi can't bind " + BINDNAME + " to RMI registry", ex);
		}
		return false;
	}

	/**
	 * Unbinds the name before unexporting. Any exception, for example when the name is not bound,
	 * is logged and swallowed, so it never propagates into shutdown.
	 */
	private void rmiUnregister()
	{
		LOG.debug("rmiUnregister " + BINDNAME);
		try
		{
			RMIRegistryServer registryServer = RMIRegistryServer.getInstance();
			if (registryServer != null)
			{
				Registry registry = registryServer.getRegistry();
				if (registry != null)
				{
					registry.unbind(BINDNAME);
					// true forces the unexport even while remote calls are still running.
					UnicastRemoteObject.unexportObject((ArchiveServerIF) this, true);
					LOG.debug("rmiUnregister " + BINDNAME + " successfully unbound and unexported");
				}
			}
		}
		catch (Exception ex)
		{
			LOG.error("rmiUnregister can't unbind " + BINDNAME, ex);
		}
	}

	public static ArchiveServer getInstance()
	{
		return instance;
	}

	public ArchiveServerConfig getConfig()
	{
		return this.config;
	}


	/**
	 * While startup is not finished, nothing is written and the method returns normally, so
	 * callers get no sign that their values were dropped. Otherwise this method passes the byte
	 * arrays on by reference without copying them.
	 */
	@Override
	public void add(ArchiveIdIF archiveId, final ObjectKey objectKey, PartitionType partitionType,
			final int version, final boolean deleted, final int structureHash, final byte[] structureBytes, final long dataTimestamp, final byte[] valuesBytes) throws ArchiveException
	{
		if (!LastStartupComponent.isStartupFinished())
		{
			if (LOG.isDebugEnabled())
			{
				LOG.debug("add ignored because startup is not finished yet, objectKey=" + objectKey);
			}
			return;
		}

		StorageValuesIF storageValues = new StorageValuesIF()
		{
			public long getDataTimestamp()
			{
				return dataTimestamp;
			}

			public ObjectKey getKey()
			{
				return objectKey;
			}

			public byte[] getValuesAsBytes()
			{
				return valuesBytes;
			}

			public int getVersion()
			{
				return version;
			}

			public int getStructureHash()
			{
				return structureHash;
			}

			public byte[] getStructureAsBytes()
			{
				return structureBytes;
			}

			public boolean isDeleted()
			{
				return deleted;
			}
		};

		StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
		StorageIdIF storageId = storageFactory.getStorageId(dataTimestamp, archiveId.getArchiveName());
		StorageWriteIF storageWrite;
		try
		{
			storageWrite = storageFactory.getStorageWrite(storageId);
			storageWrite.add(storageValues, partitionType);
		}
		catch (StorageException ex)
		{
			// This wrapping carries objectKey and dataTimestamp, while the read methods wrap
			// without that context.
			throw new ArchiveException(ex, objectKey, dataTimestamp);
		}
	}

	/**
	 * Keeps input order. A record for which unpackValues returns null is left out, so the result
	 * can be shorter than the input or empty. Without a filter the stored bytes pass through
	 * untouched. With one, structure and values are repacked from the unpacked result.
	 */
	private ArrayList<TransferValues> collectValues(Collection<StorageValuesIF> storageValues, ByTeSizerFilterIF filter) throws ArchiveException
	{
		ArrayList<TransferValues> result = new ArrayList<TransferValues>();
		for (StorageValuesIF storageValue : storageValues)
		{
			byte[] structureBytes = storageValue.getStructureAsBytes();
			int version = storageValue.getVersion();
			ObjectKey objectKey = storageValue.getKey();
			ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);

			StructureIF structure = byTeSizer.unpackStructure(objectKey, version, structureBytes);

			byte[] valuesBytes = storageValue.getValuesAsBytes();
			ValuesIF values = byTeSizer.unpackValues(objectKey, storageValue.getDataTimestamp(), structure, valuesBytes, filter);
			if (values != null)
			{
				if (filter != null)
				{
					// repack the filtered structure and values
					structureBytes = byTeSizer.packStructure(values.getStructure());
					valuesBytes = byTeSizer.packValues(values);
				}
				// The version comes from the unpacked structure and the timestamp from the
				// unpacked values, not from the stored record.
				TransferValues transferValues = new TransferValues(objectKey, structure.getVersion(), structureBytes, values.getDataTimestamp(), valuesBytes);
				result.add(transferValues);
			}
		}
		return result;
	}


	/**
	 * Asks the storage chosen by time for the latest values of the keys at that time and decodes
	 * them through collectValues.
	 */
	@Override
	public ArrayList<TransferValues> getLatestValues(ArchiveIdIF archiveId, long time, Set<ObjectKey> objectKeys,
			ByTeSizerFilterIF filter) throws ArchiveException
	{
		try
		{
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(time, archiveId.getArchiveName());
			StorageReadIF read = storageFactory.getStorageRead(storageId);

			Collection<StorageValuesIF> storageValues = read.getLatestValues(time, objectKeys);
			return collectValues(storageValues, filter);
		}
		catch (StorageException ex)
		{
			throw new ArchiveException(ex);
		}
	}


	@Override
	public ArrayList<TransferValues> getNextValues(ArchiveIdIF archiveId, long time, Set<ObjectKey> objectKeys,
			ByTeSizerFilterIF filter) throws ArchiveException
	{
		try
		{
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(time, archiveId.getArchiveName());
			StorageReadIF read = storageFactory.getStorageRead(storageId);

			Collection<StorageValuesIF> storageValues = read.getNextValues(time, objectKeys);
			ArrayList<TransferValues> result = collectValues(storageValues, filter);
			// A batch whose values all drop is read past, as in ValuesChangeIteratorImpl, so the
			// client's iterator does not end while newer values exist.
			while (result.isEmpty() && !storageValues.isEmpty())
			{
				for (StorageValuesIF storageValue : storageValues)
				{
					// Moves to the newest timestamp in the dropped batch. For example, time 100
					// with records at 150 and 170 gives 170. The storage id is then recomputed for
					// that time. The loop ends once a batch keeps something or the storage returns
					// nothing.
					time = Math.max(time, storageValue.getDataTimestamp());
				}
				storageId = storageFactory.getStorageId(time, archiveId.getArchiveName());
				read = storageFactory.getStorageRead(storageId);
				storageValues = read.getNextValues(time, objectKeys);
				result = collectValues(storageValues, filter);
			}
			return result;
		}
		catch (StorageNotAvailableException ex)
		{
			return new ArrayList<TransferValues>();
		}
		catch (StorageException ex)
		{
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Returns one map per distinct data timestamp, in ascending time order. Each map holds the
	 * decoded TransferValues of all keys that share that timestamp.
	 */
	@Override
	public List<Map<ObjectKey, TransferValues>> getValues(ArchiveIdIF archiveId, Set<ObjectKey> objectKeys, long from, long to,
			ByTeSizerFilterIF filter, boolean export) throws ArchiveException
	{
		try
		{
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(from, archiveId.getArchiveName());
			StorageReadIF read = storageFactory.getStorageRead(storageId);

			// An empty option set is passed, unlike the other getValues overload, which converts
			// the caller's options.
			Collection<StorageValuesIF> storageValues = read.getValues(from, to, objectKeys, EnumSet.noneOf(StorageReadIF.Option.class));

			// order by dataTimestamp
			SortedMap<Long, Map<ObjectKey, TransferValues>> result = new TreeMap<Long, Map<ObjectKey, TransferValues>>();
			for (StorageValuesIF storageValuesReadIF : storageValues)
			{
				byte[] structureBytes = storageValuesReadIF.getStructureAsBytes();
				int version = storageValuesReadIF.getVersion();
				ObjectKey objectKey = storageValuesReadIF.getKey();
				ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);

				StructureIF structure = byTeSizer.unpackStructure(objectKey, version, structureBytes);

				byte[] valuesBytes = storageValuesReadIF.getValuesAsBytes();
				ValuesIF values = byTeSizer.unpackValues(objectKey, storageValuesReadIF.getDataTimestamp(), structure, valuesBytes, filter);
				if (values != null)
				{
					if (filter != null)
					{
						// repack the filtered structure and values
						structureBytes = byTeSizer.packStructure(values.getStructure());
						valuesBytes = byTeSizer.packValues(values);
					}

					// Grouping uses the timestamp of the unpacked values, while the version stored
					// in each TransferValues is the record's stored version.
					Long dataTimestamp = values.getDataTimestamp();
					Map<ObjectKey, TransferValues> objectKeyMap = result.get(dataTimestamp);
					if (objectKeyMap == null)
					{
						objectKeyMap = new HashMap<ObjectKey, TransferValues>();
						result.put(dataTimestamp, objectKeyMap);
					}

					TransferValues transferValues = new TransferValues(objectKey, version, structureBytes, values.getDataTimestamp(), valuesBytes);
					// A later record for the same key and timestamp replaces the earlier one. For
					// example, records A@10, B@10, A@20 give [{A, B}, {A}].
					objectKeyMap.put(objectKey, transferValues);
				}
			}

			// TreeMap.values() iterates in ascending key order, and that fixes the order of the
			// list.
			ArrayList<Map<ObjectKey, TransferValues>> list = new ArrayList<Map<ObjectKey, TransferValues>>();
			for (Map<ObjectKey, TransferValues> entry : result.values())
			{
				list.add(entry);
			}
			return list;
		}
		catch (StorageNotAvailableException ex)
		{
			return new ArrayList<Map<ObjectKey, TransferValues>>();
		}
		catch (StorageException ex)
		{
			throw new ArchiveException(ex);
		}
	}

	/**
	 * Groups decoded records by object key. Each key's list keeps the order the storage returned,
	 * and a key with no surviving record is absent from the map.
	 */
	@Override
	public Map<ObjectKey, List<TransferValues>> getValues(ArchiveIdIF archiveId, Set<ObjectKey> objectKeys, long from, long to,
			ByTeSizerFilterIF filter, EnumSet<ArchiveReadIF.Option> options) throws ArchiveException
	{
		try
		{
			StorageFactoryIF storageFactory = StorageFactoryProvider.getInstance();
			StorageIdIF storageId = storageFactory.getStorageId(from, archiveId.getArchiveName());
			StorageReadIF read = storageFactory.getStorageRead(storageId);
			// The caller's read options are mapped to storage options before the query.
			EnumSet<StorageReadIF.Option> storageOptions = Util.convertOptions(options);

			Collection<StorageValuesIF> storageValues = read.getValues(from, to, objectKeys, storageOptions);

			Map<ObjectKey, List<TransferValues>> result = new HashMap<ObjectKey, List<TransferValues>>();
			for (StorageValuesIF storageValuesReadIF : storageValues)
			{
				byte[] structureBytes = storageValuesReadIF.getStructureAsBytes();
				int version = storageValuesReadIF.getVersion();
				ObjectKey objectKey = storageValuesReadIF.getKey();
				ByTeSizerIF byTeSizer = ByTeSizerRegistryProvider.getInstance().get(objectKey, version);

				StructureIF structure = byTeSizer.unpackStructure(objectKey, version, structureBytes);

				byte[] valuesBytes = storageValuesReadIF.getValuesAsBytes();
				ValuesIF values = byTeSizer.unpackValues(objectKey, storageValuesReadIF.getDataTimestamp(), structure, valuesBytes, filter);
				if (values != null)
				{
					if (filter != null)
					{
						// repack the filtered structure and values
						structureBytes = byTeSizer.packStructure(values.getStructure());
						valuesBytes = byTeSizer.packValues(values);
					}

					List<TransferValues> list = result.get(objectKey);
					if (list == null)
					{
						list = new ArrayList<TransferValues>();
						result.put(objectKey, list);
					}
					TransferValues transferValues = new TransferValues(objectKey, version, structureBytes, values.getDataTimestamp(), valuesBytes);
					list.add(transferValues);
				}
			}
			return result;
		}
		catch (StorageNotAvailableException ex)
		{
			return new HashMap<ObjectKey, List<TransferValues>>();
		}
		catch (StorageException ex)
		{
			throw new ArchiveException(ex);
		}
	}

}
