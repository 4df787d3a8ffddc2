/*
 * Names a partition by its type and index, building the text "type[index]" once in the
 * constructor; that text alone serves as toString, the equality key and the hash source.
 */
package com.siemens.lanbeto.archive.storage.binary.info;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PartitionInfo
{
   private final String partitionType;
   private final int index;
   private final String text;

   public PartitionInfo(final String partitionType, final int index)
   {
      this.partitionType = partitionType;
      this.index = index;
      // With type "A" and index 3 the text is "A[3]"; a null type still builds a text, "null[3]".
      this.text = partitionType + "[" + index + "]";
   }

   public int getIndex()
   {
      return index;
   }

   public String getPartitionType()
   {
      return partitionType;
   }

   @Override
   public boolean equals(final Object other)
   {
      if (other == this)
      {
         return true;
      }
      else if (other instanceof PartitionInfo)
      {
         // Compares only the prebuilt text, so any subclass instance, including Partition, equals
         // a PartitionInfo whose type and index are the same.
         return text.equals(((PartitionInfo)other).text);
      }
      return false;
   }

   @Override
   public int hashCode()
   {
      return text.hashCode();
   }

   @Override
   public String toString()
   {
      return text;
   }

}
