/*
 * Keeps surrogate-key records in a memory-mapped value file, appending each record at the current
 * end of data and reading records back by offset or by scanning. Each record is a frame: the
 * marker -1286, a frame length, a record length 10 smaller, the surrogate id, the XPath, the table
 * name, a key count, the keys, and zero padding up to PK_MAX keys. addEntry writes a frame at
 * m_topPos and returns its start. getSurrogatKeyEntry and getSurrogatKey decode one frame, while
 * findAllSurrogatKeys and findAllSurrogatKeysMatching walk the frames from BASE to m_topPos by
 * frame length. createNewEntryList builds a new file from an embedded zip template and
 * openEntryList opens an existing one; both set m_topPos from the last-used offset stored at
 * POSITION_DATALENGTH. Results of findAllSurrogatKeys sit in a softly referenced cache that
 * addEntry and createNewEntryList empty.
 */
package com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;

public class SurrogatKeyMap
    extends AbstractSurrogatKeyMap
{
    /**
     * Name of the zip entry that extract copies out of ms_fileContent; it also appears in the log
     * message when forcing the data file fails.
     */
    private static final String ms_filename = "surrogat.dat";

    /**
     * Key for the findAllSurrogatKeys result cache, combining the table name filter with the
     * primary key prefix list; its hash is computed once, in the constructor.
     */
    private static final class CacheKey
    {
        private final String tableName;
        /**
         * The array is kept by reference, not copied, so the caller must not change it after the
         * key is stored in the cache, or the cached hash and equals would disagree with the
         * contents.
         */
        private final String[] pks;
        private final int _hashCode;

        public CacheKey(String tableName, String[] pks)
        {
            this.tableName = tableName;
            this.pks = pks;
            // a null table name stands for all tables
            int h = tableName == null ? 0 : tableName.hashCode();
            // Every element must be non-null, since each one is asked for its hashCode. Example:
            // table null and pks {"a"} give 8191 * 0 + 97 = 97; adding a second key "b" gives 8191
            // * 97 + 98 = 794625.
            for (int i = 0; i < pks.length; i++)
            {
                h = 8191 * h + pks[i].hashCode();
            }
            _hashCode = h;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof CacheKey))
            {
                return false;
            }
            CacheKey other = (CacheKey) obj;
            // Comparing the cached hashes and the array lengths first rejects most unequal keys
            // before any string comparison runs.
            if (_hashCode != other._hashCode || pks.length != other.pks.length)
            {
                return false;
            }
            for (int i = pks.length - 1; i >= 0; i--)
            {
                if (!pks[i].equals(other.pks[i]))
                {
                    return false;
                }
            }
            // Two null table names count as equal, so the all-tables query is cached under its own
            // key.
            return tableName == null ? other.tableName == null : tableName.equals(other.tableName);
        }

        @Override
        public int hashCode()
        {
            return _hashCode;
        }
    }

    /**
     * Bytes that extract writes out as a zip archive and reads back with ZipFile; the entry named
     * ms_filename inside it is the template for a new data file.
     */
    private static final byte[] ms_fileContent =
        {
            (byte) 0x50,
            (byte) 0x4b,
            (byte) 0x03,
            (byte) 0x04,
            (byte) 0x14,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x08,
            (byte) 0x00,
            (byte) 0x2d,
            (byte) 0x6a,
            (byte) 0xb5,
            (byte) 0x2e,
            (byte) 0xac,
            (byte) 0x49,
            (byte) 0x8b,
            (byte) 0x0a,
            (byte) 0xa8,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0xe0,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x0c,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x73,
            (byte) 0x75,
            (byte) 0x72,
            (byte) 0x72,
            (byte) 0x6f,
            (byte) 0x67,
            (byte) 0x61,
            (byte) 0x74,
            (byte) 0x2e,
            (byte) 0x64,
            (byte) 0x61,
            (byte) 0x74,
            (byte) 0xed,
            (byte) 0xd4,
            (byte) 0xbd,
            (byte) 0x6a,
            (byte) 0x53,
            (byte) 0x61,
            (byte) 0x18,
            (byte) 0xc0,
            (byte) 0xf1,
            (byte) 0x27,
            (byte) 0x69,
            (byte) 0xb0,
            (byte) 0x16,
            (byte) 0x2b,
            (byte) 0x3a,
            (byte) 0x89,
            (byte) 0x93,
            (byte) 0x55,
            (byte) 0x2f,
            (byte) 0x40,
            (byte) 0xf2,
            (byte) 0xd1,
            (byte) 0xb4,
            (byte) 0x15,
            (byte) 0x41,
            (byte) 0x48,
            (byte) 0xdb,
            (byte) 0x54,
            (byte) 0x4b,
            (byte) 0x6d,
            (byte) 0x1b,
            (byte) 0xfa,
            (byte) 0x01,
            (byte) 0xe2,
            (byte) 0x60,
            (byte) 0x11,
            (byte) 0xba,
            (byte) 0x08,
            (byte) 0x8e,
            (byte) 0x0e,
            (byte) 0xae,
            (byte) 0x8e,
            (byte) 0x6e,
            (byte) 0xe2,
            (byte) 0x54,
            (byte) 0xf0,
            (byte) 0x06,
            (byte) 0xc4,
            (byte) 0xc5,
            (byte) 0x2b,
            (byte) 0xf0,
            (byte) 0x0a,
            (byte) 0xbc,
            (byte) 0x01,
            (byte) 0xc1,
            (byte) 0x41,
            (byte) 0x07,
            (byte) 0x07,
            (byte) 0x71,
            (byte) 0x70,
            (byte) 0x76,
            (byte) 0x4a,
            (byte) 0x7c,
            (byte) 0xfb,
            (byte) 0x9c,
            (byte) 0xaa,
            (byte) 0x5d,
            (byte) 0xec,
            (byte) 0x60,
            (byte) 0x91,
            (byte) 0x0e,
            (byte) 0xfe,
            (byte) 0x7e,
            (byte) 0x87,
            (byte) 0xe7,
            (byte) 0xff,
            (byte) 0x1e,
            (byte) 0xce,
            (byte) 0xc9,
            (byte) 0x4b,
            (byte) 0x0e,
            (byte) 0x07,
            (byte) 0x92,
            (byte) 0xd1,
            (byte) 0xc7,
            (byte) 0x48,
            (byte) 0x97,
            (byte) 0x26,
            (byte) 0x4b,
            (byte) 0x1a,
            (byte) 0xf1,
            (byte) 0x47,
            (byte) 0x4f,
            (byte) 0xab,
            (byte) 0xbb,
            (byte) 0x9f,
            (byte) 0x1a,
            (byte) 0x65,
            (byte) 0x79,
            (byte) 0x3f,
            (byte) 0xf6,
            (byte) 0x6d,
            (byte) 0x2c,
            (byte) 0xa2,
            (byte) 0x56,
            (byte) 0x8f,
            (byte) 0x7a,
            (byte) 0xad,
            (byte) 0x51,
            (byte) 0x8f,
            (byte) 0xc9,
            (byte) 0x38,
            (byte) 0x42,
            (byte) 0x6d,
            (byte) 0x54,
            (byte) 0xf2,
            (byte) 0x26,
            (byte) 0x2a,
            (byte) 0xe3,
            (byte) 0x65,
            (byte) 0x96,
            (byte) 0xef,
            (byte) 0xbf,
            (byte) 0xbb,
            (byte) 0x19,
            (byte) 0x87,
            (byte) 0x8c,
            (byte) 0x80,
            (byte) 0x13,
            (byte) 0x33,
            (byte) 0x1c,
            (byte) 0x4e,
            (byte) 0x45,
            (byte) 0xc4,
            (byte) 0x44,
            (byte) 0x54,
            (byte) 0xa6,
            (byte) 0x1a,
            (byte) 0x39,
            (byte) 0xbf,
            (byte) 0x0d,
            (byte) 0x87,
            (byte) 0x71,
            (byte) 0x3a,
            (byte) 0xe2,
            (byte) 0xeb,
            (byte) 0x78,
            (byte) 0x54,
            (byte) 0x1a,
            (byte) 0x39,
            (byte) 0xa9,
            (byte) 0x56,
            (byte) 0x66,
            (byte) 0x69,
            (byte) 0xe1,
            (byte) 0xca,
            (byte) 0x62,
            (byte) 0x7f,
            (byte) 0x29,
            (byte) 0xe2,
            (byte) 0xf9,
            (byte) 0x58,
            (byte) 0xc4,
            (byte) 0xb3,
            (byte) 0xf2,
            (byte) 0xc3,
            (byte) 0xbe,
            (byte) 0x58,
            (byte) 0x2e,
            (byte) 0x7e,
            (byte) 0x8f,
            (byte) 0xb7,
            (byte) 0x71,
            (byte) 0xbe,
            (byte) 0x1e,
            (byte) 0xb1,
            (byte) 0x57,
            (byte) 0x8e,
            (byte) 0x57,
            (byte) 0x65,
            (byte) 0xfd,
            (byte) 0x12,
            (byte) 0x9f,
            (byte) 0xe3,
            (byte) 0x7f,
            (byte) 0xf1,
            (byte) 0xe2,
            (byte) 0xde,
            (byte) 0x85,
            (byte) 0x18,
            (byte) 0x8d,
            (byte) 0xaa,
            (byte) 0xbf,
            (byte) 0xc9,
            (byte) 0xfd,
            (byte) 0x46,
            (byte) 0x3c,
            (byte) 0x2a,
            (byte) 0x57,
            (byte) 0x5e,
            (byte) 0x96,
            (byte) 0xf9,
            (byte) 0x50,
            (byte) 0xa6,
            (byte) 0x7a,
            (byte) 0x89,
            (byte) 0x9b,
            (byte) 0xdb,
            (byte) 0x1b,
            (byte) 0x1b,
            (byte) 0xeb,
            (byte) 0xb7,
            (byte) 0x7a,
            (byte) 0x5b,
            (byte) 0xbf,
            (byte) 0x4e,
            (byte) 0x76,
            (byte) 0x96,
            (byte) 0x17,
            (byte) 0xe3,
            (byte) 0x6f,
            (byte) 0x0c,
            (byte) 0x56,
            (byte) 0x3a,
            (byte) 0xcd,
            (byte) 0x38,
            (byte) 0x86,
            (byte) 0x6b,
            (byte) 0xbb,
            (byte) 0x0f,
            (byte) 0x1e,
            (byte) 0xe7,
            (byte) 0xfa,
            (byte) 0x70,
            (byte) 0xf7,
            (byte) 0xc9,
            (byte) 0x51,
            (byte) 0xdf,
            (byte) 0xb2,
            (byte) 0x5c,
            (byte) 0x6e,
            (byte) 0xff,
            (byte) 0x7c,
            (byte) 0xd6,
            (byte) 0xfc,
            (byte) 0x6c,
            (byte) 0xb5,
            (byte) 0xf1,
            (byte) 0xb0,
            (byte) 0x7a,
            (byte) 0x2d,
            (byte) 0x2e,
            (byte) 0xef,
            (byte) 0x95,
            (byte) 0xf5,
            (byte) 0xea,
            (byte) 0xc1,
            (byte) 0x34,
            (byte) 0xe2,
            (byte) 0x46,
            (byte) 0xe9,
            (byte) 0xeb,
            (byte) 0x9c,
            (byte) 0x83,
            (byte) 0xf3,
            (byte) 0x13,
            (byte) 0x99,
            (byte) 0xb3,
            (byte) 0x87,
            (byte) 0xdf,
            (byte) 0xf1,
            (byte) 0xc4,
            (byte) 0x42,
            (byte) 0xef,
            (byte) 0xee,
            (byte) 0xa0,
            (byte) 0xb7,
            (byte) 0x75,
            (byte) 0x3b,
            (byte) 0xce,
            (byte) 0x6c,
            (byte) 0xf5,
            (byte) 0xe6,
            (byte) 0xef,
            (byte) 0xf4,
            (byte) 0xd7,
            (byte) 0x7a,
            (byte) 0xab,
            (byte) 0xfd,
            (byte) 0x38,
            (byte) 0xb7,
            (byte) 0xb6,
            (byte) 0xbd,
            (byte) 0x3a,
            (byte) 0xdf,
            (byte) 0xdf,
            (byte) 0xd8,
            (byte) 0x59,
            (byte) 0x5f,
            (byte) 0xda,
            (byte) 0x19,
            (byte) 0xac,
            (byte) 0x6c,
            (byte) 0xc6,
            (byte) 0xa9,
            (byte) 0xc1,
            (byte) 0x4a,
            (byte) 0xb3,
            (byte) 0x95,
            (byte) 0x6d,
            (byte) 0x67,
            (byte) 0x3b,
            (byte) 0xd9,
            (byte) 0xe9,
            (byte) 0x6c,
            (byte) 0x37,
            (byte) 0x3b,
            (byte) 0x93,
            (byte) 0x9d,
            (byte) 0xcd,
            (byte) 0xce,
            (byte) 0x65,
            (byte) 0xaf,
            (byte) 0xef,
            (byte) 0xb7,
            (byte) 0xd5,
            (byte) 0xcc,
            (byte) 0xb6,
            (byte) 0xb2,
            (byte) 0xed,
            (byte) 0x6c,
            (byte) 0x27,
            (byte) 0x3b,
            (byte) 0x9d,
            (byte) 0xed,
            (byte) 0x66,
            (byte) 0x67,
            (byte) 0xb2,
            (byte) 0xb3,
            (byte) 0xd9,
            (byte) 0xb9,
            (byte) 0x6c,
            (byte) 0xee,
            (byte) 0x6d,
            (byte) 0x37,
            (byte) 0xb3,
            (byte) 0xad,
            (byte) 0x6c,
            (byte) 0x3b,
            (byte) 0xdb,
            (byte) 0xc9,
            (byte) 0x4e,
            (byte) 0x67,
            (byte) 0xbb,
            (byte) 0xd9,
            (byte) 0x99,
            (byte) 0xec,
            (byte) 0x6c,
            (byte) 0x76,
            (byte) 0x2e,
            (byte) 0x9b,
            (byte) 0x7b,
            (byte) 0x3b,
            (byte) 0xcd,
            (byte) 0x00,
            (byte) 0xf8,
            (byte) 0x37,
            (byte) 0x46,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x70,
            (byte) 0x1c,
            (byte) 0x3f,
            (byte) 0x00,
            (byte) 0x50,
            (byte) 0x4b,
            (byte) 0x01,
            (byte) 0x02,
            (byte) 0x14,
            (byte) 0x00,
            (byte) 0x14,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x08,
            (byte) 0x00,
            (byte) 0x2d,
            (byte) 0x6a,
            (byte) 0xb5,
            (byte) 0x2e,
            (byte) 0xac,
            (byte) 0x49,
            (byte) 0x8b,
            (byte) 0x0a,
            (byte) 0xa8,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0xe0,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x0c,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x21,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x73,
            (byte) 0x75,
            (byte) 0x72,
            (byte) 0x72,
            (byte) 0x6f,
            (byte) 0x67,
            (byte) 0x61,
            (byte) 0x74,
            (byte) 0x2e,
            (byte) 0x64,
            (byte) 0x61,
            (byte) 0x74,
            (byte) 0x50,
            (byte) 0x4b,
            (byte) 0x05,
            (byte) 0x06,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x3a,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0xd2,
            (byte) 0x01,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00,
            (byte) 0x00 };

    // position der DateiEndeKennung im MemoryMappedFile
    public static final int POSITION_DATALENGTH = 8;

    // position der Dateigröße im MemoryMappedFile
    public static final int POSITION_FILELENGTH = 0;

    // base für den Start des Dateiablegens
    public static final int BASE = 3103;

    // maximale Anzahl der primary keys
    public static final int PK_MAX = 30;

    /** Method to extract a zipped file to filename
     * @param filename filename to be extracted
     * @throws java.io.IOException can occure whenever a filesystem problem happens..
     */
    public static void extract(String filename) throws IOException
    {
        // The archive bytes go to filename plus ".zip" first, because ZipFile reads from a file
        // and not from an array.
        String zipname = filename + ".zip";
        File zip = new File(zipname);
        FileOutputStream os = new FileOutputStream(zip);
        os.write(ms_fileContent);
        // The zip file has to be fully written and closed before ZipFile opens it.
        os.close();
        os = null;
        zip = null;

        // Inhalt von filename aus zipname extrahieren
        ZipFile zf = new ZipFile(zipname);
        File f = new File(filename);
        // The entry is looked up by ms_filename, so the embedded archive has to contain an entry
        // with that name.
        InputStream is = zf.getInputStream(zf.getEntry(ms_filename));

        os = new FileOutputStream(f);
        int ch;
        // Copies one byte per read call until read returns -1 at the end of the entry.
        while ((ch = is.read()) >= 0)
        {
            os.write(ch);
        }
        is.close();
        os.close();
    }

    private static final Logger log = Logger.getLogger(SurrogatKeyMap.class);

    /** MemoryMapped-File, das alle Datenzeilen enthält */
    private MemoryMappedFile m_datafile;

    /** Endepositon der Daten des Files */
    private int m_topPos;

    /**
     * Encodes and decodes every string field of a record, using the "UTF-8" charset name given to
     * it in the constructor.
     */
    private StringCodec m_stringCodec;

    /**
     * Most recently constructed instance, returned by getLastMapCreated; each constructor call
     * overwrites it.
     */
    private static SurrogatKeyMap ms_lastMapCreated;

    /**
     * Soft reference to the findAllSurrogatKeys cache, a map from CacheKey to an unmodifiable
     * result list. The garbage collector may clear it under memory pressure, and
     * findAllSurrogatKeys then starts a new map.
     */
    private Reference surrogateMap = new SoftReference(new HashMap());

    /**
     * The value file is wrapped in a MemoryMappedFile here, but m_topPos only gets a real value
     * when createNewEntryList or openEntryList runs.
     */
    public SurrogatKeyMap(String keyMapName, String idMapName, String valueMapName) throws MemoryMappedFileException
    {
        super(keyMapName, idMapName);
        m_datafile = new MemoryMappedFile(valueMapName);
        m_stringCodec = new StringCodec("UTF-8");
        ms_lastMapCreated = this;
    }

    /**
     * returns the SurrogatKeyEntry of a given surrogatEntryPosition
     * in the Surrogat File
     * 
     * @param surrogatEntryPosition the Position of the Entry in the
     * Surrogat File
     * @return the SurrogatKeyEntry
     */
    @Override
    protected synchronized SurrogatKeyEntry getSurrogatKeyEntry(long surrogatEntryPosition)
    {
        // Reads a whole record at an offset that addEntry returned, and checks the frame header
        // before decoding anything. The position of the shared buffer moves, which is why this
        // method is synchronized like the other readers and addEntry.
        try
        {
            final ByteBuffer buffer = m_datafile.getBuffer();
            // The long offset is cast to int, so offsets must fit in an int.
            buffer.position((int) surrogatEntryPosition); // set the position to entry
            short frameStart = buffer.getShort();
            int frameLength = buffer.getInt();
            int recordLength = buffer.getInt();
            // A valid frame starts with the marker -1286 and a frame length exactly 10 more than
            // the record length, that is, the 2-byte marker plus the two 4-byte lengths. Any other
            // values mean the offset does not point at a record, and the method logs a fatal entry
            // and returns null instead of throwing.
            if (frameStart != -1286 || frameLength != recordLength + 10)
            {
                log.fatal("Internal inconsistency in Surrogat File " + m_datafile.m_filename);
                return null;
            }
            int surrogateId = buffer.getInt();
            // The XPath and the table name are decoded in the same order in which addEntry encoded
            // them.
            final String xpath = m_stringCodec.decode(buffer);
            final String tablePrefixName = m_stringCodec.decode(buffer);
            // This is the number of keys actually written; the zero padding ints that follow them
            // are not read here.
            int pkNum = buffer.getInt();
            List pkEntries = null;
            ByteBuffer pkEntryBuffer;

            // The keys are decoded once to find where the last one ends, and then their raw
            // encoded bytes are copied as well.
            if (pkNum != 0)
            {
                final int pkStartPosition = buffer.position();
                pkEntries = new ArrayList(pkNum);
                for (int i = 0; i < pkNum; i++)
                {
                    String pkEntry = m_stringCodec.decode(buffer);
                    pkEntries.add(pkEntry);
                }
                final int restSize = buffer.position() - pkStartPosition; // size of the rest
                // set the limit to the end of all PKEntries
                int oldLimit = buffer.limit();
                // Limiting the shared buffer to the end of the last key makes put copy exactly
                // restSize bytes. The old limit is restored right afterwards so that later reads
                // are not cut short.
                buffer.limit(buffer.position());
                buffer.position(pkStartPosition); // set the position to the start of the PK's
                // After put, the position of the copy sits at its end, so a consumer has to rewind
                // or flip it before reading.
                pkEntryBuffer = ByteBuffer.allocate(restSize).put(buffer);
                buffer.limit(oldLimit);
            }
            else
            {
                // A record without keys gets an empty buffer and a null key list, not an empty
                // list.
                pkEntryBuffer = ByteBuffer.allocate(0);
            }
            // The byte order is set on the copy only; it affects later multi-byte reads from that
            // buffer, not the copied bytes.
            pkEntryBuffer.order(ByteOrder.LITTLE_ENDIAN);
            SurrogatKeyEntry keyEntry = new SurrogatKeyEntry(surrogateId, xpath, tablePrefixName, pkEntries, pkEntryBuffer);
            // Jumps over the key padding to the start of the next record, leaving the shared
            // buffer at a frame boundary.
            buffer.position((int) surrogatEntryPosition + frameLength);

            return keyEntry;
        }
        catch (CharacterCodingException e)
        {
            // Decode errors and reads past the buffer limit are treated as broken invariants and
            // surface as AssertionError rather than as checked exceptions.
            throw new AssertionError("CharacterCodingException in the SurrogatKeyMap");
        }
        catch (BufferUnderflowException e)
        {
            throw new AssertionError("BufferUnderflowException in the SurrogatKeyMap");
        }
    }

    /** Fügt den Wert value in die Map zum Schlüssel key ein und liefert den Schlüssel, der der Keyund Value-Map zugewiesen wurde.
     *
     * @param surrogatId Surrogat-Id des to be added entrys
     * @param surrogatKey zu speichernder String (XPath)
     * @param tableName tabellenname des Surrogatkeyeintrages
     * @param primaryKeys primarykeys des surrogagtkeyeintrages
     * @return die surrogatEntryPosition, der dem Eingabeparament surrogatKey zugeordnet wurde
     * @throws MemoryMappedFileException wenn das Filehandling nicht funktioniert
     */
    @Override
    protected synchronized long addEntry(int surrogatId, String surrogatKey, String tableName, String[] primaryKeys) throws MemoryMappedFileException
    {
        // A cached query result could miss the record being added, so a non-empty cache is
        // replaced by a new empty map. A cleared reference needs no action, because
        // findAllSurrogatKeys creates a new map.
        Map map = (Map) surrogateMap.get();
        if (map != null)
        {
            if (map.size() > 0)
            {
                map = new HashMap();
                surrogateMap = new SoftReference(map);
            }
        }

        // maxSize is a size estimate: 14 header bytes, 4 + 6 per char for the XPath, and 4 + 6 per
        // char for the table name (8 when null), with the XPath term counted twice, plus the PK
        // count, PK_MAX padding ints and 4 + 6 per char for each primary key. Example: a 10-char
        // XPath, a 5-char table and no keys give 14 + 64 + 34 + 64 + 124 = 300.
        int startRecord = m_topPos;
        int headerLength = 14; // Block + Rec-Laenge + TotalLaenge (von StringLaengen nicht mitgezählt!!)
        int caxPathLength = 4 + 6 * surrogatKey.length();
        int tableNameLength = 4 + (tableName == null ? 4 : 6 * tableName.length());
        int pkLength = 4 + 4 * PK_MAX;
        if (primaryKeys != null)
        {
            for (int i = 0; i < primaryKeys.length; i++)
            {
                pkLength += 4 + (primaryKeys[i] == null ? 4 : 6 * primaryKeys[i].length());
            }
        }
        int maxSize = headerLength + caxPathLength + tableNameLength + caxPathLength + pkLength;
        // If the estimate does not fit between m_topPos and the end of the mapping, the file grows
        // by 0x10000 bytes and its new length is stored as a long at POSITION_FILELENGTH.
        if (m_topPos + maxSize > m_datafile.bufferLength())
        {
            m_datafile.resizeBuffer(m_datafile.bufferLength() + 0x10000L, -1);
            m_datafile.getBuffer().putLong(POSITION_FILELENGTH, m_datafile.bufferLength());
        }
        // The record is written directly into the mapped buffer, starting at the current end of
        // the data.
        final MappedByteBuffer newEntry = m_datafile.getBuffer();
        newEntry.position(m_topPos);
        // Frame marker that every reader checks before it trusts a record.
        newEntry.putShort((short) -1286);
        // Menge einfügen
        newEntry.putInt(0); // placeholder Längenmarke Frame
        newEntry.putInt(0); // placeholder Index in Rec
        newEntry.putInt(surrogatId); // Surrogat-ID
        // in StringCodec schreiben
        m_stringCodec.encode(newEntry, surrogatKey);
        m_stringCodec.encode(newEntry, tableName);
        // With no keys, a count of 0 and PK_MAX zero ints are written. Otherwise the count, each
        // key, and zero ints up to PK_MAX are written, so a record with fewer than PK_MAX keys
        // still takes up that padding. Readers skip the padding by jumping by the frame length.
        if (primaryKeys == null)
        {
            newEntry.putInt(0);
            for (int i = 0; i < PK_MAX; i++)
                newEntry.putInt(0);
        }
        else
        {
            newEntry.putInt(primaryKeys.length);
            for (int i = 0; i < primaryKeys.length; i++)
            {
                m_stringCodec.encode(newEntry, primaryKeys[i]);
            }
            for (int i = primaryKeys.length; i < PK_MAX; i++)
            {
                newEntry.putInt(0);
            }
        }
        // m_topPos now marks the first free byte, where the next addEntry call will start.
        m_topPos = newEntry.position();
        // Example: a record starting at 3103 and ending at 3403 stores a frame length of 300 and a
        // record length of 290, which satisfies the frameLength == recordLength + 10 check. It
        // also writes 3402 at offset 8 (POSITION_DATALENGTH), the last used byte, which
        // openEntryList reads back and adds 1 to.
        newEntry.putInt(startRecord + 2, m_topPos - startRecord); // Frame von Index hinten
        newEntry.putInt(startRecord + 6, m_topPos - startRecord - 10); // Index in Record von Menge
        newEntry.putInt(8, m_topPos - 1); // Gesamtlänge aktualisieren
        // The mapped bytes are flushed first. If the file-level force afterwards fails, the
        // failure is only logged; the record stays in the mapping and its offset is still
        // returned.
        newEntry.force();

        try
        {
            m_datafile.force();
        }
        catch (IOException e)
        {
            log.warn("adding:" + surrogatKey + " force " + ms_filename + " failed, ignored", e);
        }

        // The start offset of the record is the handle that callers later pass to
        // getSurrogatKeyEntry and getSurrogatKey.
        return startRecord;
    }

    /**
     * gibt den surrogategKey zum zu einem bestimmten
     * Eintrag in der SurrogatKeyMap (surrogat.dat)
     * 
     * @param surrogatEntryPosition
     * @return den zu lesenden surrogateKey
     */
    @Override
    protected synchronized String getSurrogatKey(long surrogatEntryPosition)
    {
        // Uses the same frame check as getSurrogatKeyEntry but decodes only the XPath string, so
        // the shared buffer is left just after that string and not at the end of the frame.
        try
        {
            final ByteBuffer buffer = m_datafile.getBuffer();
            buffer.position((int) surrogatEntryPosition); // set the position to entry
            short frameStart = buffer.getShort();
            int frameLength = buffer.getInt();
            int recordLength = buffer.getInt();
            if (frameStart != -1286 || frameLength != recordLength + 10)
            {
                log.fatal("Internal inconsistency in Surrogat File " + m_datafile.m_filename);
                return null;
            }
            buffer.getInt(); // lese die ID weg
            return m_stringCodec.decode(buffer);
        }
        catch (CharacterCodingException e)
        {
            throw new AssertionError("CharacterCodingException in the SurrogatKeyMap.getSurrogatKey");
        }
        catch (BufferUnderflowException e)
        {
            throw new AssertionError("BufferUnderflowException in the SurrogatKeyMap.getSurrogatKey");
        }
    }

    @Override
    protected void createNewEntryList() throws MemoryMappedFileException
    {
        // Empties the query cache in the same way addEntry does, since the new file replaces all
        // records.
        Map map = (Map) surrogateMap.get();
        if (map != null)
        {
            if (map.size() > 0)
            {
                map = new HashMap();
                surrogateMap = new SoftReference(map);
            }
        }

        // neue Datei anlegen
        try
        {
            // The embedded archive is unpacked to the data file name plus ".template", and that
            // file is then passed to createNewFile.
            extract(m_datafile.m_filename + ".template");
            m_datafile.createNewFile(m_datafile.m_filename + ".template", -1);
        }
        catch (IOException e)
        {
            // I/O errors from extraction are wrapped in a MemoryMappedFileException that carries
            // the data file name.
            throw new MemoryMappedFileException(m_datafile.m_filename, e);
        }
        // The new mapping is sized to 0x10000 bytes before its length is recorded at
        // POSITION_FILELENGTH.
        m_datafile.resizeBuffer(0x10000L, -1);
        // Initiale Dateigröße schreiben
        m_datafile.getBuffer().putLong(POSITION_FILELENGTH, m_datafile.bufferLength() - 1);
        // The first free byte is the last-used offset that the file holds at POSITION_DATALENGTH,
        // plus 1.
        m_topPos = m_datafile.getBuffer().getInt(POSITION_DATALENGTH) + 1;

    }

    @Override
    protected void openEntryList() throws MemoryMappedFileException
    {
        // An existing file sets m_topPos in the same way; addEntry keeps that stored int current
        // by writing m_topPos - 1 after each record.
        m_datafile.openFile();
        m_topPos = m_datafile.getBuffer().getInt(POSITION_DATALENGTH) + 1;
    }

    @Override
    public synchronized List findAllSurrogatKeys(String tableName, String[] pkList)
    {
        // Returns every record whose table matches tableName (null matches all tables) and whose
        // first pkList.length keys equal pkList in order; pkList must be non-null. Example: pkList
        // {"A"} matches keys ["A", "B"] but not ["B", "A"] or a record without keys, while an
        // empty pkList matches every record of the table. Results stay cached per table and key
        // list until addEntry or createNewEntryList empties the cache.
        try
        {
            // A cleared soft reference is replaced by a new empty map so that this result can be
            // cached.
            Map map = (Map) surrogateMap.get();
            if (map == null)
            {
                map = new HashMap();
                surrogateMap = new SoftReference(map);
            }

            CacheKey ck = new CacheKey(tableName, pkList);
            // Cached lists are unmodifiable, so giving the same instance to several callers cannot
            // let one caller change another's result.
            if (map.size() > 0)
            {
                List result = (List) map.get(ck);
                if (result != null)
                {
                    return result;
                }
            }

            List result = new ArrayList();
            final ByteBuffer buffer = m_datafile.getBuffer();
            // The scan starts at BASE and walks from record to record by frame length up to
            // m_topPos, so every frame in between must be intact.
            int startPos = BASE;
            buffer.position(startPos); // set the position to the start of the surrogat File (BASE)
            // repeat until the buffer is top of the surrogat file
            while ((startPos = buffer.position()) < m_topPos)
            {
                short frameStart = buffer.getShort();
                int frameLength = buffer.getInt();
                int recordLength = buffer.getInt();
                // The same frame check as in the single-record readers; the frame length also
                // drives the jump to the next record.
                if (frameStart != -1286 || frameLength != recordLength + 10)
                {
                    log.fatal("Internal inconsistency in Surrogat File " + m_datafile.m_filename);
                    // A broken frame ends the scan with null, and nothing is cached for that
                    // query.
                    return null;
                }
                int surrogateId = buffer.getInt();
                final String xpath = m_stringCodec.decode(buffer);
                final String tablePrefixName = m_stringCodec.decode(buffer);
                // Table names are compared with equals, so a record stored with a null table name
                // is returned only by the all-tables query.
                if (tableName == null || tableName.equals(tablePrefixName))
                {
                    int pkNum = buffer.getInt();
                    // A record with fewer keys than requested cannot match the prefix, so it is
                    // skipped without decoding its keys.
                    if (pkNum < pkList.length)
                    {
                        buffer.position(startPos + frameLength);
                        continue;
                    }
                    List pkEntries = null;
                    ByteBuffer pkEntryBuffer;
                    if (pkNum != 0)
                    {
                        final int pkStartPosition = buffer.position();
                        pkEntries = new ArrayList(pkNum);
                        boolean pkMatch = true;
                        for (int i = 0; i < pkNum; i++)
                        {
                            String pkEntry = m_stringCodec.decode(buffer);
                            pkEntries.add(pkEntry);
                            // Only the first pkList.length keys are compared; the remaining keys
                            // are still decoded so that the copied key bytes cover all of them.
                            if (i < pkList.length && !pkEntry.equals(pkList[i]))
                            {
                                pkMatch = false;
                                break;
                            }
                        }
                        if (!pkMatch)
                        {
                            buffer.position(startPos + frameLength);
                            continue;
                        }
                        final int restSize = buffer.position() - pkStartPosition; // size of the rest
                        // set the limit to the end of all PKEntries
                        int oldLimit = buffer.limit();
                        buffer.limit(buffer.position());
                        buffer.position(pkStartPosition); // set the position to the start of the PK's
                        pkEntryBuffer = ByteBuffer.allocate(restSize).put(buffer);
                        buffer.limit(oldLimit);
                    }
                    else
                    {
                        pkEntryBuffer = ByteBuffer.allocate(0);
                    }
                    pkEntryBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    SurrogatKeyEntry keyEntry = new SurrogatKeyEntry(surrogateId, xpath, tablePrefixName, pkEntries, pkEntryBuffer);
                    // Unlike entries from getSurrogatKeyEntry, entries found here get their
                    // timestamp from the inherited getTimeStamp for their id and table.
                    keyEntry.setTimestamp(getTimeStamp(surrogateId, tablePrefixName));
                    buffer.position(startPos + frameLength);
                    result.add(keyEntry);
                }
                else
                {
                    // skip the record
                    buffer.position(startPos + frameLength);
                }
            }
            // The same unmodifiable list is both cached and returned.
            List r = Collections.unmodifiableList(result);
            map.put(ck, r);
            return r;
        }
        catch (CharacterCodingException e)
        {
            throw new AssertionError("CharacterCodingException in the SurrogatKeyMap.findAllSurrogatKeys");
        }
        catch (BufferUnderflowException e)
        {
            throw new AssertionError("BufferUnderflowException in the SurrogatKeyMap.findAllSurrogatKeys");
        }
    }

    @Override
    public synchronized Set findAllSurrogatKeysMatching(CaXPath search)
    {
        try
        {
            // Parses the XPath of every record with CaXPath.createFromString and collects each
            // non-null matchedBySearch result; the HashSet drops results that are equal to one
            // another. No table or key filter is applied and nothing is cached, so every call
            // parses all records again.
            Set result = new HashSet();
            final ByteBuffer buffer = m_datafile.getBuffer();
            int startPos = BASE;
            buffer.position(startPos); // set the position to the start of the surrogat File (BASE)
            // repeat until the buffer is top of the surrogat file
            while ((startPos = buffer.position()) < m_topPos)
            {
                short frameStart = buffer.getShort();
                int frameLength = buffer.getInt();
                int recordLength = buffer.getInt();
                if (frameStart != -1286 || frameLength != recordLength + 10)
                {
                    log.fatal("Internal inconsistency in Surrogat File " + m_datafile.m_filename);
                    // A broken frame returns null instead of a partial set.
                    return null;
                }
                buffer.getInt(); // lese die ID weg
                final String xpathAsString = m_stringCodec.decode(buffer);
                final CaXPath xpath = CaXPath.createFromString(xpathAsString);
                final CaXPath resultXpath = xpath.matchedBySearch(search);
                if (resultXpath != null)
                {
                    result.add(resultXpath);
                }
                // Skips the table name and the keys by jumping to the end of the frame.
                buffer.position(startPos + frameLength);
            }
            return result;
        }
        catch (CharacterCodingException e)
        {
            throw new AssertionError("CharacterCodingException in the SurrogatKeyMap.findAllSurrogatKeys");
        }
        catch (BufferUnderflowException e)
        {
            throw new AssertionError("BufferUnderflowException in the SurrogatKeyMap.findAllSurrogatKeys");
        }
    }

    public static SurrogatKeyMap getLastMapCreated()
    {
        // Null until the first constructor call; after that, the instance built last, whichever
        // map file it uses.
        return ms_lastMapCreated;
    }
}
