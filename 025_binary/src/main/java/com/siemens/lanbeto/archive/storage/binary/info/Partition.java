/*
 * Partition adds mutable bookkeeping to the type-and-index identity it inherits from
 * PartitionInfo: a count of object keys and three file positions, for structures, values and
 * timestamps. update sets all four at once, while setFilePos moves only the three positions and
 * keeps the key count. equals and hashCode are inherited unchanged, so two Partitions with the
 * same type and index are equal whatever their counts or positions, and a Partition is equal to a
 * plain PartitionInfo with the same type and index.
 */
package com.siemens.lanbeto.archive.storage.binary.info;

import javax.annotation.concurrent.NotThreadSafe;

@NotThreadSafe
public class Partition extends PartitionInfo
{
   /**
    * All three positions and the key count stay zero until update or setFilePos assigns them.
    */
   private long structuresFilePos = 0;
   private long valuesFilePos = 0;
   private long timestampsFilePos = 0;
   private int numberOfObjectKeys = 0;

   public Partition(final String partitionType, final int index)
   {
      super(partitionType, index);
   }

   public void update(final int newNumberOfObjectKeys,
                      final long newStructuresFilePos,
                      final long newValuesFilePos,
                      final long newTimestampsFilePos)
   {
      numberOfObjectKeys = newNumberOfObjectKeys;
      structuresFilePos = newStructuresFilePos;
      valuesFilePos = newValuesFilePos;
      timestampsFilePos = newTimestampsFilePos;
   }

   public int getNumberOfObjectKeys()
   {
      return numberOfObjectKeys;
   }

   public long getStructuresFilePos()
   {
      return structuresFilePos;
   }

   public long getValuesFilePos()
   {
      return valuesFilePos;
   }

   public long getTimestampsFilePos()
   {
      return timestampsFilePos;
   }

   /**
    * Unlike update, this leaves numberOfObjectKeys as it is.
    */
   public void setFilePos(final long newStructuresFilePos, final long newValuesFilePos, final long newTimestampsFilePos)
   {
      structuresFilePos = newStructuresFilePos;
      valuesFilePos = newValuesFilePos;
      timestampsFilePos = newTimestampsFilePos;
   }

   /**
    * Hashing uses only the inherited type-and-index text, so changing the positions or key count
    * never changes the hash of a Partition held in a hash set or map.
    */
   @Override
   public int hashCode()
   {
      return super.hashCode();
   }

   @Override
   public boolean equals(final Object other)
   {
      return super.equals(other);
   }

   @Override
   public String toString()
   {
      // For type "A", index 2, 5 keys and positions 0, 128 and 64 this gives "A[2] keys=5, s=0,
      // v=128, t=64".
      return String.format("%s keys=%d, s=%d, v=%d, t=%d",
                              super.toString(),
                              numberOfObjectKeys,
                              structuresFilePos,
                              valuesFilePos,
                              timestampsFilePos);
   }

}
