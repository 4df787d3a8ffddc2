package com.siemens.lanbeto.archive.storage.binary.reader.values;

import javax.annotation.concurrent.Immutable;

/**
 * a generic VALUES entry
 *
 */
@Immutable
public class ValuesEntry
{
   /**
    * the structure ID
    */
   private final int structureId;

   /**
    * deleted flag
    */
   private final boolean deleted;

   /**
    * the data timestamp
    */
   private final long dataTimestamp;

   /**
    * the raw data
    */
   private final byte[] bytes;

   /**
    * c'tor
    *
    * @param structureId id
    * @param deleted delete flag
    * @param dataTimestamp data timestamp
    * @param bytes raw data
    */
   public ValuesEntry(int structureId, boolean deleted, long dataTimestamp, byte[] bytes)
   {
      this.structureId = structureId;
      this.deleted = deleted;
      this.dataTimestamp = dataTimestamp;
      // The array is kept as passed, not copied, and getBytes() returns that same array, so later
      // writes to it by anyone show through this entry.
      this.bytes = bytes;
   }

   /**
    * @return the structure ID
    */
   public int getStructureId()
   {
      return structureId;
   }

   /**
    * @return the deleted
    */
   public boolean isDeleted()
   {
      return deleted;
   }

   /**
    * @return the data timestamp
    */
   public long getDataTimestamp()
   {
      return dataTimestamp;
   }

   /**
    * @return the raw data
    */
   public byte[] getBytes()
   {
      return bytes;
   }

   /**
    * @return a String representation describing the structure ID
    */
   @Override
   public String toString()
   {
      // Only the structure ID is shown; the timestamp, deleted flag and data are left out.
      return String.valueOf(structureId);
   }
}
