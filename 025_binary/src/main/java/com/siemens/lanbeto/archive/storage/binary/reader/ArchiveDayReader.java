/*
 * Reads one archive day: open reads the info file, which maps each object key to a partition, and
 * sets up one PartitionTypeReader per partition type found there. Each query groups the requested
 * keys by partition type and index in getObjectKeyMap, hands each group to that type's reader, and
 * the readers append into one shared result list. Latest-value and last-value queries then look up
 * any keys still missing in the last-values file index. open must run before the queries that use
 * lastValuesFileIndex, because that field is created only there. Each query method updates
 * lastUsed and accessCount, which the cache reads through DayCacheEntryIF.
 */
package com.siemens.lanbeto.archive.storage.binary.reader;

import com.siemens.lanbeto.archive.contract.storage.StorageException;
import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.contract.storage.StorageReadIF;
import com.siemens.lanbeto.archive.contract.storage.StorageValuesIF;
import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.DayCacheEntryIF;
import com.siemens.lanbeto.archive.storage.binary.info.InfoFile;
import com.siemens.lanbeto.archive.storage.binary.info.Partition;
import com.siemens.lanbeto.archive.storage.binary.info.PartitionInfo;
import com.siemens.lanbeto.archive.storage.binary.reader.lastvalues.LastValuesFile;
import com.siemens.lanbeto.archive.storage.binary.reader.lastvalues.LastValuesFileIndex;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;
import com.siemens.lanbeto.archive.storage.binary.util.MutableLong;
import com.siemens.lanbeto.archive.storage.binary.writer.lastvalues.LastValuesWriteIF;
import com.siemens.lanbeto.contract.common.ObjectKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NotThreadSafe
public class ArchiveDayReader implements DayCacheEntryIF
{
   private static final Logger LOG = LoggerFactory.getLogger(ArchiveDayReader.class.getName());

   private final ArchiveFileInfo fileInfo;
   /**
    * Filled by open only when the info file could be read, so a reader here always implies
    * infoFile is not null; close empties it.
    */
   private final Map<String,PartitionTypeReader>   partitionTypeReaderMap = new HashMap<>();
   /**
    * Stays null when the info file can't be read, and every method that uses it then falls back to
    * an empty or default result.
    */
   private InfoFile infoFile;
   /**
    * Created in open whether or not the info file was read, so last values can still be found for
    * a day with no readable info file.
    */
   private LastValuesFileIndex lastValuesFileIndex;
   /**
    * Set at construction, so an entry that is never queried still has a usage time.
    */
   private long lastUsed = System.currentTimeMillis();
   private long accessCount = 0;

   public ArchiveDayReader(final ArchiveFileInfo fileInfo)
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("ctor " + fileInfo);
      }
      this.fileInfo = fileInfo;
   }

   @Override
   public ArchiveFileInfo getFileInfo()
   {
      return fileInfo;
   }

   @Override
   public boolean open()
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("open " + this);
      }
      lastValuesFileIndex = new LastValuesFileIndex(fileInfo);
      final InfoFile.VerificationResult result = new InfoFile.VerificationResult();
      infoFile            = InfoFile.read(fileInfo, false, result);

      if (infoFile != null)
      {
         final Map<String, ArrayList<Partition>> partitionMap = infoFile.getPartitionMap();
         for (final Map.Entry<String, ArrayList<Partition>> entry : partitionMap.entrySet())
         {
            final String partitionType = entry.getKey();
            final ArrayList<Partition> partitionList = entry.getValue();
            final PartitionTypeReader partitionTypeReader = new PartitionTypeReader(fileInfo, partitionType, partitionList);
            partitionTypeReaderMap.put(partitionType, partitionTypeReader);
            // Each reader is opened right after it is put into the map.
            partitionTypeReader.open();
         }
         return true;
      }
      return fileInfo.getDirectory().exists();
   }

   /**
    * Groups keys as type, then index, then keys. For example k1 and k2 in A[0], k3 in A[1] and k4
    * in B[0] give {A:{0:{k1,k2},1:{k3}},B:{0:{k4}}}. Keys with no partition are left out and only
    * logged at debug. The map is empty when there is no info file.
    */
   private Map<String,Map<Integer,Set<ObjectKey>>> getObjectKeyMap(final Set<ObjectKey> objectKeys)
   {
      final boolean debugEnabled = LOG.isDebugEnabled();
      final Map<String,Map<Integer,Set<ObjectKey>>> objectKeyMap = new HashMap<>();
      if (infoFile != null)
      {
         for (final ObjectKey objectKey : objectKeys)
         {
            final PartitionInfo partition = infoFile.getPartitionInfo(objectKey);
            if (partition != null)
            {
               final String partitionType = partition.getPartitionType();
               Map<Integer,Set<ObjectKey>> partitionMap = objectKeyMap.get(partitionType);
               if (partitionMap == null)
               {
                  partitionMap = new HashMap<>();
                  objectKeyMap.put(partitionType, partitionMap);
               }
               final Integer partitionIndex = partition.getIndex();
               Set<ObjectKey> partitionObjectKeys = partitionMap.get(partitionIndex);
               if (partitionObjectKeys == null)
               {
                  partitionObjectKeys = new HashSet<>();
                  partitionMap.put(partitionIndex, partitionObjectKeys);
               }
               partitionObjectKeys.add(objectKey);
            }
            else if (debugEnabled)
            {
               LOG.debug("getObjectKeyMap can't find key " + objectKey);
            }
         }
      }
      return objectKeyMap;
   }

   /**
    * Every type reader appends into the same list for the given time, and the last-values index
    * then covers the keys the partitions did not answer.
    */
   public List<StorageValuesIF> getLatestValues(final long time, final Set<ObjectKey> objectKeys) throws StorageException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getLatestValues time=" + DateUtil.toDebugString(new Date(time)) + " " + this);
      }
      lastUsed = System.currentTimeMillis();
      final Map<String,Map<Integer,Set<ObjectKey>>> objectKeyMap = getObjectKeyMap(objectKeys);
      final List<StorageValuesIF> result = new ArrayList<>();
      for (final Map.Entry<String,Map<Integer,Set<ObjectKey>>> entry : objectKeyMap.entrySet())
      {
         final String partitionType = entry.getKey();
         final Map<Integer,Set<ObjectKey>> partitionObjectKeyMap = entry.getValue();
         final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
         if (partitionTypeReader != null)
         {
            partitionTypeReader.getLatestValues(time, partitionObjectKeyMap, result);
         }
      }
      // Removes every key that got at least one entry. For a request {k1,k2,k3} where the
      // partitions returned only k1, the index is searched for k2 and k3 and appends to the same
      // list.
      final Set<ObjectKey> searchKeys = new HashSet<>(objectKeys);
      for (final StorageValuesIF value : result)
      {
         searchKeys.remove(value.getKey());
      }
      if (!searchKeys.isEmpty())
      {
         lastValuesFileIndex.getLastValues(searchKeys, result);
      }
      // accessCount is counted only after a query completes; if a reader throws, it stays
      // unchanged while lastUsed has already moved.
      ++accessCount;
      return result;
   }

   public List<StorageValuesIF> getNextValues(final long time, final Set<ObjectKey> objectKeys) throws StorageException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getNextValues time=" + DateUtil.toDebugString(new Date(time)) + " " + this);
      }
      lastUsed = System.currentTimeMillis();
      final Map<String,Map<Integer,Set<ObjectKey>>> objectKeyMap = getObjectKeyMap(objectKeys);
      final List<StorageValuesIF> result = new ArrayList<>();
      // One MutableLong, starting at -1, is passed to each type reader in turn, so a timestamp one
      // reader stores there is seen by the readers after it; the order follows HashMap iteration.
      // No last-values fallback is done here.
      final MutableLong foundTimestamp = new MutableLong(-1);
      for (final Map.Entry<String,Map<Integer,Set<ObjectKey>>> entry : objectKeyMap.entrySet())
      {
         final String partitionType = entry.getKey();
         final Map<Integer,Set<ObjectKey>> partitionObjectKeyMap = entry.getValue();
         final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
         if (partitionTypeReader != null)
         {
            partitionTypeReader.getNextValues(time, partitionObjectKeyMap, foundTimestamp, result);
         }
      }
      ++accessCount;
      return result;
   }

   /**
    * Appends into the caller's list and, unlike the public queries, hands infoFile to each reader.
    * Keys found in no partition get no entry.
    */
   void getFirstValues(final Set<ObjectKey> objectKeys, final List<StorageValuesIF> result) throws StorageException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getFirstValues " + this);
      }
      lastUsed = System.currentTimeMillis();
      final Map<String,Map<Integer,Set<ObjectKey>>> objectKeyMap = getObjectKeyMap(objectKeys);
      for (final Map.Entry<String,Map<Integer,Set<ObjectKey>>> entry : objectKeyMap.entrySet())
      {
         final String partitionType = entry.getKey();
         final Map<Integer,Set<ObjectKey>> partitionObjectKeyMap = entry.getValue();
         final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
         if (partitionTypeReader != null)
         {
            partitionTypeReader.getFirstValues(partitionObjectKeyMap, infoFile, result);
         }
      }
      ++accessCount;
   }

   /**
    * With lastValuesFileOnly true the partitions are skipped and every requested key goes to the
    * last-values index.
    */
   void getLastValues(final Set<ObjectKey> objectKeys, final boolean lastValuesFileOnly, final List<StorageValuesIF> result) throws StorageException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getLastValues lastValuesFileOnly=" + lastValuesFileOnly + " " + this);
      }
      lastUsed = System.currentTimeMillis();
      final Set<ObjectKey> searchKeys = new HashSet<>(objectKeys);
      if (!lastValuesFileOnly)
      {
         final Map<String,Map<Integer,Set<ObjectKey>>> objectKeyMap = getObjectKeyMap(objectKeys);
         for (final Map.Entry<String,Map<Integer,Set<ObjectKey>>> entry : objectKeyMap.entrySet())
         {
            final String partitionType = entry.getKey();
            final Map<Integer,Set<ObjectKey>> partitionObjectKeyMap = entry.getValue();
            final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
            if (partitionTypeReader != null)
            {
               partitionTypeReader.getLastValues(partitionObjectKeyMap, infoFile, result);
            }
         }
         // This scans the whole list, including entries the caller put there before this call, so
         // keys already present in result are not searched again.
         for (final StorageValuesIF value : result)
         {
            searchKeys.remove(value.getKey());
         }
      }
      if (!searchKeys.isEmpty())
      {
         lastValuesFileIndex.getLastValues(searchKeys, result);
      }
      ++accessCount;
   }

   /**
    * Does not touch lastUsed or accessCount. The partition reader runs first and fills foundKeys,
    * and the last-values file for the type then receives those keys. The return value is the sum
    * of both counts, or 0 when neither source exists.
    */
   public int copyLastValues(final String partitionType,
                             final LastValuesWriteIF lastValuesWrite) throws StorageException
   {
      int numberOfValues = 0;
      final Set<ObjectKey> foundKeys = new HashSet<>();
      final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
      if (partitionTypeReader != null)
      {
         numberOfValues += partitionTypeReader.copyLastValues(infoFile, lastValuesWrite, foundKeys);
      }
      // A new LastValuesFile is built on each call and is used only if it exists on disk.
      final LastValuesFile lastValuesFile = new LastValuesFile(fileInfo, partitionType);
      if (lastValuesFile.exists())
      {
         numberOfValues += lastValuesFile.copyLastValues(lastValuesWrite, foundKeys);
      }
      return numberOfValues;
   }

   /**
    * A range query for from and to, with options passed unchanged to each type reader. Keys with
    * no partition get no entry, and there is no last-values fallback.
    */
   public List<StorageValuesIF> getValues(final long from,
                                          final long to,
                                          final Set<ObjectKey> objectKeys,
                                          final EnumSet<StorageReadIF.Option> options) throws StorageException
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("getValues from=" + DateUtil.toDebugString(new Date(from)) +
                   " to=" + DateUtil.toDebugString(new Date(to)) +
                   " options=" + options + " " + this);
      }
      lastUsed = System.currentTimeMillis();
      final Map<String,Map<Integer,Set<ObjectKey>>> objectKeyMap = getObjectKeyMap(objectKeys);
      final List<StorageValuesIF> result = new ArrayList<>();
      for (final Map.Entry<String,Map<Integer,Set<ObjectKey>>> entry : objectKeyMap.entrySet())
      {
         final String partitionType = entry.getKey();
         final Map<Integer,Set<ObjectKey>> partitionObjectKeyMap = entry.getValue();
         final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
         if (partitionTypeReader != null)
         {
            partitionTypeReader.getValues(from, to, partitionObjectKeyMap, options, result);
         }
      }
      ++accessCount;
      return result;
   }

   /**
    * Returns a new empty set on each call.
    */
   @Override
   public Set<String> flush()
   {
      return new HashSet<>();
   }

   public void closeLastValuesFiles(final String partitionType)
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("closeLastValuesFiles partitionType=" + partitionType + " " + this);
      }
      lastValuesFileIndex.close(partitionType);
   }

   @Override
   public void close()
   {
      if (LOG.isDebugEnabled())
      {
         LOG.debug("close " + this);
      }
      // flush returns nothing to act on; each reader is then closed and the map emptied, so later
      // queries find no reader for any type.
      flush();
      for (final PartitionTypeReader partitionTypeReader : partitionTypeReaderMap.values())
      {
         partitionTypeReader.close();
      }
      partitionTypeReaderMap.clear();
   }

   /**
    * Also counts as a use for the cache, but not as an access; false when there is no info file.
    */
   public boolean isReadOnly()
   {
      lastUsed = System.currentTimeMillis();
      if (infoFile != null)
      {
         return infoFile.isReadOnly();
      }
      return false;
   }

   /**
    * A null partitionType means all types. The info file keys are copied into a new set, and with
    * includePrevious the last-values index adds its keys to that same set.
    */
   public Set<ObjectKey> getKeys(final String partitionType, final boolean includePrevious)
   {
      lastUsed = System.currentTimeMillis();
      HashSet<ObjectKey> objectKeys = new HashSet<>();
      if (partitionType != null)
      {
         if (infoFile != null)
         {
            objectKeys = new HashSet<>(infoFile.getKeys(partitionType, -1));
         }
         if (includePrevious)
         {
            lastValuesFileIndex.getKeys(partitionType, objectKeys);
         }
      }
      else
      {
         if (infoFile != null)
         {
            objectKeys = new HashSet<>(infoFile.getKeys());
         }
         if (includePrevious)
         {
            lastValuesFileIndex.getKeys(objectKeys);
         }
      }
      return objectKeys;
   }

   /**
    * Returns the key-set view of the map InfoFile returns, not a copy; without an info file a new
    * empty set.
    */
   public Set<String> getPartitionTypes()
   {
      if (infoFile != null)
      {
         return infoFile.getPartitionMap().keySet();
      }
      return new HashSet<>();
   }

   /**
    * -1 means no info file was read.
    */
   public short getInfoFileVersion()
   {
      if (infoFile != null)
      {
         return infoFile.getVersion();
      }
      return -1;
   }

   public String getInfoFileName()
   {
      if (infoFile != null)
      {
         return infoFile.getFilename();
      }
      return "";
   }

   /**
    * Returns an empty array when there is no info file, the key has no partition, or its type has
    * no reader.
    */
   public int[] getVersions(final ObjectKey objectKey) throws StorageException
   {
      if (infoFile != null)
      {
         final PartitionInfo partition = infoFile.getPartitionInfo(objectKey);
         if (partition != null)
         {
            final String partitionType = partition.getPartitionType();
            final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
            if (partitionTypeReader != null)
            {
               return partitionTypeReader.getVersions(partition.getIndex(), objectKey);
            }
         }
      }
      return new int[0];
   }

   /**
    * 0 when the type has no reader, including after close.
    */
   public int getNumberOfKeys(final String partitionType) throws StorageException
   {
      final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
      if (partitionTypeReader != null)
      {
         return partitionTypeReader.getNumberOfKeys();
      }
      return 0;
   }

   public int getNumberOfStructures(final String partitionType) throws StorageException
   {
      final PartitionTypeReader partitionTypeReader = partitionTypeReaderMap.get(partitionType);
      if (partitionTypeReader != null)
      {
         return partitionTypeReader.getNumberOfStructures();
      }
      return 0;
   }

   @Override
   public long getLastUsed()
   {
      return lastUsed;
   }

   @Override
   public long getAccessCount()
   {
      return accessCount;
   }

   /**
    * Counts only the info file keys; keys known only to the last-values index are not included.
    */
   @Override
   public int getNumberOfKeys()
   {
      if (infoFile != null)
      {
         return infoFile.getKeys().size();
      }
      return 0;
   }

   @Override
   public StorageIdIF getStorageId()
   {
      return fileInfo.getStorageId();
   }

   @Override
   public String toString()
   {
      // String.valueOf turns a null fileInfo into "null" rather than throwing.
      return String.valueOf(fileInfo);
   }
}
