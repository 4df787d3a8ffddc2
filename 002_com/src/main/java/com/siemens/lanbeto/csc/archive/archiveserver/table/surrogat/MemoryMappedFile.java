package com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * MemoryMappedFile class benutzt um die Dateien öffen und Beschreiben.
 *
 */
public class MemoryMappedFile {

  /**
  * Puffer, derzur Datenerweiterung benutzt wird.
  */
  private byte[] fillBuffer = new byte[8192];

  /**
  * Dateiname
  */
  protected String m_filename;

  /**
  * Dateiobjekt
  */
  private File m_file;

  /**
  * RandomAccessFile Wrapper
  */
  private RandomAccessFile m_randomAccessFile;

  /**
  * Kanal zum Beschreiben der Datei.
  */
  private FileChannel m_fileChannel;

  /**
   * Puffer, der den Inhalt der Datei im Speicher haelt.
   * aber auch auf die Datei schreibt!
   */
  private MappedByteBuffer m_buffer;

  /**
   * Nach dem Aufruf muss <code>openFile</code> oder
   * <code>createNewFile</code> aufgerufen werden.
   *
   * @param filename Dateiname
   */
  public MemoryMappedFile(String filename)
    throws MemoryMappedFileException
  {

    m_filename = filename;
    m_file = new File(filename);
  }

  /**
  * Gibt die Länge des Puffers zurück.
  */
  public long bufferLength()
  {
    // This is the length of the file on disk, not of the mapped buffer.
    return m_file.length();
  }

  /**
  * Erzeugt die Datei neu. Eine vorhandene Datei wird geloescht.
  * Ist filename gesetzt, wird der Inhalt dieser Datei uebernommen.
  *
  * @param filename dateiname
  * @param byteToUse Fuellbyte beim Vergroessern
  */
  public void createNewFile(String filename, int byteToUse)
    throws MemoryMappedFileException, IOException
  {

    if (m_file.exists()) {
        // löscht die Datei
        int numTries = 100;
        // A mapping is released only when its buffer is garbage collected, so a still-mapped file
        // may refuse deletion. Retries sleep 10 ms each, ask for a collection after 50 failures,
        // and give up after about 100.
        while (! m_file.delete()) {
        	if (numTries-- <= 0) {
        		throw new MemoryMappedFileException(m_filename, "cannot delete " + m_filename);
        	}
        	if (numTries < 50) {
	            System.gc();
        	}
        	try {
        		Thread.sleep(10);
        	}
        	catch(InterruptedException ex) {
        	}
        }
    }



    // Opening in "rw" mode creates the file empty, so the initial mapping has length 0.
    openFile();

    if (filename != null)
    {
      File source = new File(filename);
      // The file is first sized to the source, then overwritten byte by byte from position 0 of
      // the new mapping.
      resizeBuffer(source.length(), byteToUse);

      InputStream is = new FileInputStream(source);

      int ch;
      while ( (ch = is.read() ) >= 0)
      {
        m_buffer.put( (byte) ch);
      }

      is.close();
    }

  }

  /**
  * Oeffnet die Datei mit dem vorgegebenen Dateiname
  */
  public void openFile() throws MemoryMappedFileException
  {

    try {
      m_randomAccessFile = new RandomAccessFile(m_file, "rw");
    }
    catch (FileNotFoundException e)
    {
        throw new MemoryMappedFileException(m_filename, e);
    }

    m_fileChannel = m_randomAccessFile.getChannel();

    try {
      m_buffer = m_fileChannel.map(FileChannel.MapMode.READ_WRITE, 0,
        m_file.length() );
      // Every file handled here is read and written little-endian.
      m_buffer.order(ByteOrder.LITTLE_ENDIAN);
    }
    catch (IOException e)
    {
         throw new MemoryMappedFileException(m_filename, e);
    }
  }

  /**
  * Ändert die Puffergröße
  *
  * @param newBufferSize neue Puffergröße
  * @param byteToUse Fuellbyte beim Vergroessern
  */
  public void resizeBuffer(long newBufferSize, int byteToUse)
    throws MemoryMappedFileException
  {

    if (newBufferSize == m_file.length())
    {
      return;
    }

    try {

        // Pending changes are written back before the mapping is dropped. An empty file has
        // nothing to write back.
        if (m_file.length() > 0)
        {
          m_buffer.force();
        }

        m_buffer = null;


        if ( m_file.length() > newBufferSize)
        {
          // Datei muss kleiner gemacht werden.
          m_fileChannel.truncate(newBufferSize);
        }
        else
        {
          // Die Datei wird mit dem RandomAccessFile am Ende erweitert.

          m_randomAccessFile.seek(m_file.length());

          for(int i = 0; i < fillBuffer.length; i++)
          {
              // The fill value is truncated to a byte, so -1 fills with 0xFF.
              fillBuffer[i] = (byte) byteToUse;
          }

          // Wir fuellen die Datei mit byteToUse in Buffergroesse
          // soweit, bis der Rest kleiner als die Buffergroesse
          // ist
          long pos = m_file.length();
          // Whole 8192-byte chunks are written while more than a chunk remains, then the rest. For
          // example, growing from 0 to 12000 writes 8192 and then 3808 bytes.
          while (pos < newBufferSize - fillBuffer.length)
          {
            m_randomAccessFile.write(fillBuffer);
            pos += fillBuffer.length;
          }

          // der Rest wird geschrieben
          long rest = newBufferSize - pos;
          
          byte[] rest_buffer = new byte[(int)rest];
          
          for(int i=0; i < rest; i++)
        	  rest_buffer[i] = fillBuffer[i]; 
          
          m_randomAccessFile.write(rest_buffer);
        }

        // RndFile-Objekt wird geschlossen
        m_randomAccessFile.close();

        // Datei wird neu gemappt.
        openFile();
        long flength = m_file.length();
        m_buffer = m_fileChannel.map(FileChannel.MapMode.READ_WRITE, 0,
                            flength);
        m_buffer.order(ByteOrder.LITTLE_ENDIAN);

    } catch (IOException err)
    {
          throw new MemoryMappedFileException(m_filename, err);
    }

  }

  /*
  * Haengt den Inhalt von line an das Ende der Datei an
  */
  public void appendLine(ByteBuffer line) throws MemoryMappedFileException
  {
    try {
      if (m_file.length() > 0)
      {
        m_buffer.force();
      }

      m_buffer = null;

        // ans Ende der Datei positionieren
      m_randomAccessFile.seek(m_file.length());

      // Only the bytes between the line's position and limit are appended.
      m_fileChannel.write(line);
       // RndFile-Objekt wird geschlossen
      m_randomAccessFile.close();
       // Datei wird neu gemappt.
      openFile();
      long flength = m_file.length();
      m_buffer = m_fileChannel.map(FileChannel.MapMode.READ_WRITE, 0,
                          flength);
      m_buffer.order(ByteOrder.LITTLE_ENDIAN);

  } catch (IOException err) {
          throw new MemoryMappedFileException(m_filename, err);
    }
  }



  /**
  * Gibt den aktuellen Puffer zurueck.
  */
  public MappedByteBuffer getBuffer()
  {
    // The returned buffer is replaced on every resize or append, so it must not be kept across
    // such calls.
    return m_buffer;
  }

  /**
   * dieses Methode schliesst Datei
   */
  public void close()
  {
    m_buffer.force();
    m_buffer = null;

    try {
      m_fileChannel.close();
    }
    catch(IOException dd)
    {
    }

    m_fileChannel = null;

    try {
      m_randomAccessFile.close();
    }
    catch(IOException dd)
    {
    }

    m_randomAccessFile = null;


  }

  @Override
  protected void finalize() throws Throwable
  {
      try {
          close();
      }
      finally {
          super.finalize();
      }
  }

  /**
   * Schreibt das erste Byte der Datei unveraendert zurueck.
   */
   public void touch() throws IOException
   {
     RandomAccessFile f = new RandomAccessFile(m_file, "rw");
       // das erste Byte wird ausgelesen und nicht veraendert.
       // wir schieben den Zeiger an den Anfang der Datei
     f.seek(0);
     int tmp = f.read();
     // An empty file is left unchanged. Otherwise one unchanged byte is written back through the
     // regular file API.
     if (tmp >= 0) {
       f.seek(0);
       f.write(tmp); // overwrites one byte of same value
     }
     f.close();
    }

    /**
     * Write all buffers to the file
     * @throws java.io.IOException
     */
    public void force() throws IOException {
    	// Passing true forces file metadata to the device as well as the content.
    	m_fileChannel.force(true);
    	touch();
    }


    }
