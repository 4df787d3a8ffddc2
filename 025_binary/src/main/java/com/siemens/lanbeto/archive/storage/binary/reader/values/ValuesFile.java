package com.siemens.lanbeto.archive.storage.binary.reader.values;

import com.siemens.lanbeto.archive.storage.binary.common.ArchiveFileInfo;
import com.siemens.lanbeto.archive.storage.binary.common.FileChannelReader;
import com.siemens.lanbeto.archive.storage.binary.debug.LogIF;
import com.siemens.lanbeto.archive.storage.binary.debug.LogLevel;
import com.siemens.lanbeto.archive.storage.binary.util.DateUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

import javax.annotation.concurrent.NotThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ValuesFile access.
 *
 */
@NotThreadSafe
public class ValuesFile
{
   /** the logger */
   private static final Logger LOG = LoggerFactory.getLogger(ValuesFile.class.getName());

   /** the reader */
   private final FileChannelReader reader;

   /** max bytes case */
   private static final int MAX_BYTES = 1024 * 1024;

   /**
    * c'tor
    *
    * @param fileInfo archive file info
    * @param ptName the partition type name
    * @param pisId the file index
    */
   public ValuesFile(ArchiveFileInfo fileInfo, String ptName, int pisId)
   {
      reader = new FileChannelReader(fileInfo.getValuesFile(ptName, pisId));
   }

   /**
    * open the file
    *
    * @throws FileNotFoundException on error
    */
   public void open(long chunkLength) throws FileNotFoundException
   {
      if (LOG.isDebugEnabled())
         LOG.debug("open " + reader);
      reader.open(chunkLength);
   }

   /**
    * close the values file.
    */
   public void close()
   {
      if (LOG.isDebugEnabled())
         LOG.debug("close " + reader);
      reader.close();
   }

   /**
    * read a generic entry from the values file at file position
    *
    * @param filepos the file position
    * @return the entry or null on error
    */
   public ValuesEntry readEntry(long filepos)
   {
      try
      {
         // An entry is laid out as int structure ID, long timestamp, int payload length, then the
         // payload; the 16-byte header must be read in this order.
         reader.seek(filepos);
         int id = reader.readInt();
         long timestamp = reader.readLong();
         int bytes = reader.readInt();

         // A negative length means the position is not at an entry start or the data is damaged;
         // null is returned instead of an exception.
         if (bytes < 0)
         {
            LOG.error("readEntry invalid number of bytes " + bytes + " at filepos " + filepos + " of " + this);
            return null;
         }

         // Lengths above MAX_BYTES (1024 * 1024 = 1048576) are refused before allocating, so a
         // damaged length field cannot request a huge array.
         if (bytes > MAX_BYTES)
         {
            LOG.error("readEntry invalid number of bytes " + bytes + " at filepos " + filepos + " of " + this);
            return null;
         }

         byte[] b = new byte[bytes];
         reader.read(b);
         // The top bit of the stored timestamp is the deleted flag and is masked off next, e.g.
         // 0x8000000000000010 gives deleted=true and timestamp 0x10.
         boolean deleted = (timestamp & Long.MIN_VALUE) == Long.MIN_VALUE;
         timestamp = timestamp & Long.MAX_VALUE;
         return new ValuesEntry(id, deleted, timestamp, b);
      }
      catch (IOException e)
      {
         LOG.error("readEntry exception", e);
         return null;
      }
   }

   /**
    * scan the current file starting with the current file position.
    */
   public void scan()
   {
      try
      {
         long länge = reader.getLength();
         // Walks entries back to back from the current position to the file end; only a negative
         // length stops the walk early.
         while (reader.getPosition() < länge)
         {
            long startpos = reader.getPosition();
            int id = reader.readInt();
            long timestamp = reader.readLong();
            int bytes = reader.readInt();
            if (bytes < 0)
               throw new IOException("invalid number of bytes " + bytes + " at filepos " + startpos);

            reader.skip(bytes);
            System.out.printf("pos=%06x sid=%06d ts=%s bytes=%d\n", startpos, id, DateUtil.toDebugString(new Date(timestamp)), bytes);
         }
      }
      catch (IOException e)
      {
         LOG.error("scan exception", e);
      }
   }

   /**
    * verify the current file for consistent entries
    *
    * @param log the LogIF to log error message
    */
   public void verify(long chunkLength, LogIF log)
   {
      long startposition = -1;
      log.log(LogLevel.INFO, "verifying " + reader);
      try
      {
         reader.open();
         // Bounded by chunkLength, not by the file length, so data after the chunk is not checked.
         while (reader.getPosition() < chunkLength)
         {
            startposition = reader.getPosition();
            reader.readInt();
            reader.readLong();
            int bytes = reader.readInt();
            if (bytes < 0)
               throw new IOException("invalid number of bytes " + bytes + " at filepos " + startposition);
            reader.skip(bytes);
         }
      }
      catch (Exception e)
      {
         LOG.error("verify exception", e);
         long pos = -1;
         if (reader != null)
         {
            try
            {
               pos = reader.getPosition();
            }
            catch (IOException e1)
            {
               LOG.error("verify exception", e);
            }
         }
         // The position is shown as 32-bit hex, so a failed lookup (-1) prints as ffffffff.
         log.log(LogLevel.ERROR, "verify error at position 0x" + Integer.toHexString((int) pos));
      }
      finally
      {
         // The reader is closed whether or not verification succeeded.
         if (reader != null)
            reader.close();
      }
   }

   /**
    * @return the reader description.
    */
   @Override
   public String toString()
   {
      return String.valueOf(reader);
   }
}
