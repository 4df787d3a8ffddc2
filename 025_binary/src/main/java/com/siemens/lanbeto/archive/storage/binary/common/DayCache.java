package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.archive.contract.storage.StorageIdIF;
import com.siemens.lanbeto.archive.storage.binary.debug.DayCacheInfoEntryIF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Generic cache for day-dependent archive content.
 * Maintains a map of storage IDs to cache entries with LRU and daily priority policies.
 */
@ThreadSafe
public abstract class DayCache<Type extends DayCacheEntryIF>
{
   private final static Logger LOG = LoggerFactory.getLogger(DayCache.class.getName());

   /**
    * NONE lets any entry be evicted. TODAY protects the entry of the current day, and YESTERDAY
    * protects both today's and the previous day's entry.
    */
   public enum KeepType { NONE, TODAY, YESTERDAY };
   
   private final String clazz;

   private final int maxNumberOfEntries;
   
   private final long maxUsageSeconds;
   
   private final KeepType keepType;
   
   @GuardedBy("this")
   private final Map<StorageIdIF, Type> entries = new HashMap<StorageIdIF, Type>();
    
   @GuardedBy("this")
   private Type lastEntry = null;
   
   public DayCache(final Class<Type> clazz, final int maxNumberOfEntries, final long maxUsageSeconds, final KeepType keepType)
   {
      if (LOG.isDebugEnabled())
         LOG.debug("ctor class="+clazz);
      this.clazz = clazz.getSimpleName();
      if (maxNumberOfEntries < 1)
        throw new IllegalArgumentException("maxNumberOfEntries="+maxNumberOfEntries+" must be greater or equal 1 class="+clazz);
      // Protecting today's entry needs at least one more slot for other days, so a TODAY cache
      // below two entries is raised to two.
      if (keepType == KeepType.TODAY && maxNumberOfEntries < 2)
      {
         LOG.error("ctor KeepType.TODAY and maxNumberOfEntries="+maxNumberOfEntries+" change to 2 class="+clazz);
         this.maxNumberOfEntries = 2;
      }
      else
      if (keepType == KeepType.YESTERDAY && maxNumberOfEntries < 2)
      {
         // A YESTERDAY cache below two entries is raised to three: two protected days plus one
         // free slot.
         LOG.error("ctor KeepType.YESTERDAY and maxNumberOfEntries="+maxNumberOfEntries+" change to 3 class="+clazz);
         this.maxNumberOfEntries = 3;
      }
      else
         this.maxNumberOfEntries = maxNumberOfEntries;
      this.maxUsageSeconds = maxUsageSeconds;
      this.keepType = keepType;
   }

   /**
    * Builds an entry that has not been opened yet. get() opens it and returns null without caching
    * it if open() fails.
    */
   abstract protected Type create(final ArchiveFileInfo fileInfo);
   
   /**
    * Get cache entry for the given storageId and create it if not found if create==true.
    * @param storageId Key of cache entry to get.
    * @param create Flag to tell whether this entry should be created if no matching entry can be found.
    * @return Returns a cache entry of the given type or null in case of any errors.
    */
   public synchronized Type get(final StorageIdIF storageId, final boolean create)
   {
      // Fast path for repeated lookups of the same storage. Every removal must reset lastEntry, or
      // this could return a closed entry.
      if (lastEntry != null && storageId.equals(lastEntry.getStorageId()))
         return lastEntry;
      Type entry = entries.get(storageId);
      if (entry == null)
      {
         if (create)
         {
            // there is no such entry in the cache yet
            final ArchiveFileInfo fileInfo = ArchiveFileInfoFactory.getInstance(storageId);
            entry = create(fileInfo);
            if (!entry.open())
               return null;   // does not exist and could not be created
            // Evicts before inserting and reserves one slot, so after the put the size stays
            // within maxNumberOfEntries unless protected entries block eviction.
            maintainCacheSize(true);
            entries.put(storageId, entry);
            if (LOG.isDebugEnabled())
               LOG.debug("get added cache entry "+entry);
         }
      }
      if (entry != null)
         lastEntry = entry;

      return entry;
   }

   /**
    * Remove existing item from cache. Close it.
    *
    * @param storageId Key of cache item to be removed.
    * @return Returns instance of item from cache or null if not found.
    */
   public synchronized Type remove(final StorageIdIF storageId)
   {
      if (LOG.isDebugEnabled())
         LOG.debug("remove storageId="+storageId+" class="+clazz);
      final Type entry = entries.remove(storageId);
      if (entry != null)
      {
         entry.close();
         // Cleared because it may point to the entry just closed.
         lastEntry = null;
      }
      return entry;
   }

   /**
    * Removes the given items from cache and closes them.
    * @param storageIds Collection of storage IDs to be removed from cache.
    */
   public synchronized void removeAll(final Collection<StorageIdIF> storageIds)
   {
      if (LOG.isDebugEnabled())
         LOG.debug("removeAll class="+clazz);
      for (final StorageIdIF storageId : storageIds)
         remove(storageId);
   }

   
   private boolean keepEntry(final Type entry)
   {
      // none never keeps
      if (keepType == KeepType.NONE)
         return false;
      
      // Today is taken from the current clock on each call, so protection moves at midnight.
      // Ranges are compared by start of day only.
      final DayTimeRange today = DayTimeRange.getInstance(System.currentTimeMillis(), true);
      // keeping today's is required
      if ((keepType == KeepType.TODAY || keepType == KeepType.YESTERDAY) &&
            entry.getFileInfo().getDayTimeRange().equals(today))
         return true;
      final DayTimeRange yesterday = today.getPrevious();
      // keeping yesterday's is required
      if (keepType == KeepType.YESTERDAY && entry.getFileInfo().getDayTimeRange().equals(yesterday))
         return true;
      return false;
   }
   
   private boolean removeOldestEntry()
   {
      if (LOG.isDebugEnabled())
         LOG.debug("removeOldestEntry class="+clazz);
      StorageIdIF oldestStorageId = null;
      long lastUsed = 0;
      for (final Map.Entry<StorageIdIF, Type> mapEntry : entries.entrySet())
      {
         StorageIdIF storageId = mapEntry.getKey();
         Type entry = mapEntry.getValue();
         // requirement: keeping must be possible
         if (keepEntry(entry))
            continue;
         // normal case, first oldest option or last used before the previous one
         if (oldestStorageId == null || entry.getLastUsed() < lastUsed)
         {
            oldestStorageId = storageId;
            lastUsed = entry.getLastUsed();
         }
      }
      // Returns false when every entry is protected, which ends the eviction loop in
      // maintainCacheSize.
      if (oldestStorageId != null)
      {
         final Type entry = entries.remove(oldestStorageId);
         if (entry != null)
            entry.close();

         final long unusedMillis = System.currentTimeMillis() - lastUsed;
         if (LOG.isDebugEnabled())
            LOG.debug("removeOldestEntry removed oldest cache entry "+oldestStorageId+" unused="+unusedMillis+"ms class="+clazz);
         return true;
      }
      return false;
   }
   
   public synchronized void maintainCacheSize(final boolean remove)
   {
      if (LOG.isDebugEnabled())
         LOG.debug("maintainCacheSize class="+clazz);
      // Example: maxUsageSeconds 600 gives 600000 ms of allowed idle time.
      final long maxUsageMillis = maxUsageSeconds * 1000;

      // first close all files that are too old even for keeping
      // then eventually remove elements to get the size of cache below maxNumberOfEntries
      for (final Iterator<Type> i = entries.values().iterator(); i.hasNext(); )
      {
         // Expired entries are closed even when the cache is below its size limit; only protected
         // days survive.
         final Type entry = i.next();
         long unusedMillis = System.currentTimeMillis() - entry.getLastUsed();
         // condition for maintenance: too old
         if (unusedMillis > maxUsageMillis)
         {
            // exception: but is keeping required?
            if (keepEntry(entry))
               continue;
            // normal case, last accessed too long ago
            entry.close();
            i.remove();
            if (LOG.isDebugEnabled())
               LOG.debug("maintainCacheSize removed unused cache entry "+entry+" unused="+unusedMillis+"ms class="+clazz);
         }
      }
      
      // With remove true the limit drops by one. For example, a maximum of 5 trims to 4 so the
      // entry about to be added makes 5.
      int tmpMaxNumberOfEntries = maxNumberOfEntries;
      if (remove)
      {
        // reserve cache space for one more entry
        tmpMaxNumberOfEntries--;
      }
      
      // remove more elements?
      while (entries.size() > tmpMaxNumberOfEntries)
      {
         if (removeOldestEntry())
            continue;
         else
            break;
      }
      // Reset after any maintenance, because an eviction may have closed the fast-path entry.
      lastEntry = null;  // cache is not necessarily the same due to removals
   }

   /**
    * Flushes all items in cache.
    * @return Returns a map containing a set of partition types & storage IDs (archive IDs), if information was flushed to file.
    */
   public synchronized Map<String, SortedSet<StorageIdIF>> flush()
   {
      if (LOG.isDebugEnabled())
         LOG.debug("flush class="+clazz);
      
      final Map<String, SortedSet<StorageIdIF>> flushedMap = new HashMap<String, SortedSet<StorageIdIF>>();
      
      for (final Type entry : entries.values())
      {
         // Each entry returns the partition types it wrote, and the map is inverted to partition
         // type -> sorted storage ids. Entries that flushed nothing do not appear.
         final Set<String> flushedPartitions = entry.flush();
         for (final String partitionType : flushedPartitions)
         {
            SortedSet<StorageIdIF> storageIds = flushedMap.get(partitionType);
            if ( storageIds == null)
            {
               storageIds = new TreeSet<StorageIdIF>();
               flushedMap.put(partitionType, storageIds);
            }
            storageIds.add(entry.getStorageId());
         }
      }
      
      return flushedMap;
   }

   /**
    * Fills an array list of cache information items (entries).
    *
    * @param result List of cache information items.
    */
   public synchronized void getEntries(final ArrayList<DayCacheInfoEntryIF> result)
   {
      for (final Type entry : entries.values())
      {
         // The views read the live entry without the cache lock, so their values reflect later use
         // rather than a snapshot.
         result.add(new DayCacheInfoEntryIF() {

            @Override
            public long getAccessCount()
            {
               return entry.getAccessCount();
            }

            @Override
            public long getLastUsed()
            {
               return entry.getLastUsed();
            }

            @Override
            public int getNumberOfKeys()
            {
               return entry.getNumberOfKeys();
            }

            @Override
            public StorageIdIF getStorageId()
            {
               return entry.getStorageId();
            }

            @Override
            public String toString()
            {
               return String.valueOf(entry.getStorageId());
            }
         });
         
      }
   }

   /**
    * Close all values in cache.
    */
   public synchronized void close()
   {
      if (LOG.isDebugEnabled())
         LOG.debug("close class="+clazz);
      lastEntry = null;
      // Entries stay in the map after closing; clear() also removes them.
      for (final Type entry : entries.values())
         entry.close();
   }

   /**
    * Close all items in cache and remove them.
    */
   public synchronized void clear()
   {
      if (LOG.isDebugEnabled())
         LOG.debug("clear class="+clazz);
      lastEntry = null;
      for (final Type entry : entries.values())
         entry.close();
      entries.clear();
   }

   /**
    * Get an informative String containing number of entries.
    * @return String with number of entries in cache.
    */
   @Override
   public String toString()
   {
      return entries.size()+" entries";
   }
}
