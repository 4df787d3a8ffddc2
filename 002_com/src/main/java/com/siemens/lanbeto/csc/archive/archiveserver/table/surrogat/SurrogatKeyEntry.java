package com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * An instance of this class contains all entries of a given
 * surrogat file entry
 * 
 * normally there is no recognizable timestamp-colum in an entry,
 * so the timestamp should remain at 0
 * if the timestamp needs to be handled differently the timestamp
 * needs to be set explicitly
 */
public class SurrogatKeyEntry
{
    /**
     * the timestamp value of an entry without timestamp
     */
    public static final long NO_TIMESTAMP = 0L;

    // ID des SurrogatKeys
    private int m_surrogatId = 0;

    // XPath des Surrogatkeys
    private String m_xpath = null;

    // Tabellenname
    private String m_tablePrefixName = null;

    // Liste der Primarykeys enthalten die Werte der Pk
    private List m_pkEntries = null;

    // der Bytebuffer, der alle Pks enthält
    private ByteBuffer m_pkEntryBuffer = null;

    private long timestamp;

    public SurrogatKeyEntry()
    {
        // Every entry starts with NO_TIMESTAMP. Callers that can derive a timestamp set it
        // afterwards, as findAllSurrogatKeys does.
        setTimestamp(NO_TIMESTAMP);
    }

    public SurrogatKeyEntry(
        int surrogatId,
        String xpath,
        String tablePrefixName,
        List pkEntries,
        ByteBuffer pkEntryBuffer)
    {
        // Chaining to this() gives this constructor the same NO_TIMESTAMP start.
        this();
        m_surrogatId = surrogatId;
        m_xpath = xpath;
        m_tablePrefixName = tablePrefixName;
        m_pkEntries = pkEntries;
        m_pkEntryBuffer = pkEntryBuffer;
    }

    public String getTablePrefixName()
    {
        return m_tablePrefixName;
    }
    
    public int getSurrogatId()
    {
        return m_surrogatId;
    }
    

    public String getXPath()
    {
        return m_xpath;
    }
    
    /**
     * liefert List<String> mit allen PrimaryKeys dieser
     * Tabelle, nur bei Decodiervorgang ungleich null
     * 
     * @return List<String> mit allen PrimaryKeys dieser Tabelle
     */
    public List getPkEntries()
    {
        // Also null when the record stores a primary key count of zero, even while decoding.
        return m_pkEntries;
    }
    
    public ByteBuffer getPkEntryBuffer()
    {
        // Entries built by SurrogatKeyMap get an empty buffer, not null, when the record has no
        // primary keys.
        return m_pkEntryBuffer;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }
    
}
