package com.siemens.lanbeto.ws.helper;

import com.siemens.lanbeto.ws.deltabuffer.WSDeltaBuffer;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.objecttypeConfigFile.XMLObjecttype;
import com.siemens.lanbeto.ws.protokoll.DataListDs;
import com.siemens.lanbeto.ws.ringbuffer.WSRingBuffer;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Caches, per subsystem, the object-type settings read from the topology and registers them with a
 * WSDeltaBuffer. Each subsystem's list is loaded once, on the first call that finds no entry for
 * it, and lookups then scan that list.
 */
public class DBObjectType
{
    /**
     * Marks a numeric limit as unset. It is used for the max number and all WSRB limits, and
     * getMaxNumber also returns it for an unknown type, which the threshold checks read as
     * unlimited.
     */
    public static final long INVALID_DBOBJECTTYPE_NUMBER = -1;
    private String  m_strObjectType;
    private boolean m_createable;
    private boolean m_deleteable;
    private boolean m_writeable;
    private boolean m_readable;
    private int     m_updateTime;
    private long    m_keepTime;
    private long    m_deleteTime;
    private long    m_lMaxNumber;
    
    private boolean m_enableWSRB;
    private long    m_lMaxObjectsWSRBperFile;
    private long    m_lMaxObjectsWSRB;
    private long    m_lMaxTimeWSRB;
    private long    m_lMaxDiskspaceWSRB;
    private boolean m_enableUniqueIdentWSRB;
    private String  m_currentValueTypeWSRB;

    private String  m_namespaceURI;
    /**
     * Only types created through addDBObjectType get this namespace. Types loaded from the
     * topology take the subsystem's namespace instead.
     */
    private static final String m_defaultNamespaceURI = "http://ws.vendor.example/ws";

    /**
     * Key is the subsystem short name; the value is the ordered list of its object types.
     * Hashtable rejects null keys and values, so a null subsystem name throws here rather than
     * being cached.
     */
    private static Hashtable <String, ArrayList<DBObjectType>> m_hashDBObjectType = new Hashtable <String, ArrayList<DBObjectType>>();
    private static Log log = LogFactory.getLog(DBObjectType.class.getName());

    /**
     * constructor
     * 
     * @param strNamespaceURI
     * @param strObjectType
     * @param createable
     * @param deleteable
     * @param writeable
     * @param readable
     * @param updateTime
     * @param keepTime
     * @param deleteTime
     * @param lMaxNumber
     * @param enableWSRB
     * @param lMaxObjectsWSRBperFile
     * @param lMaxObjectsWSRB
     * @param lMaxTimeWSRB
     * @param lMaxDiskspaceWSRB
     * @param enableUniqueIdentWSRB
     * @param currentValueTypeWSRB
     */
    public DBObjectType(String strNamespaceURI,
                        String strObjectType,
                        boolean createable,
                        boolean deleteable, 
                        boolean writeable,
                        boolean readable, 
                        int updateTime, 
                        long keepTime,
                        long deleteTime,
                        long lMaxNumber,
                        boolean enableWSRB,
                        long lMaxObjectsWSRBperFile,
                        long lMaxObjectsWSRB,
                        long lMaxTimeWSRB,
                        long lMaxDiskspaceWSRB,
                        boolean enableUniqueIdentWSRB,
                        String currentValueTypeWSRB)
    {
        // Plain field copy with no checks. Numeric limits equal to INVALID_DBOBJECTTYPE_NUMBER
        // mean the limit is unset.
        m_namespaceURI       = strNamespaceURI;
        m_strObjectType      = strObjectType;
        m_createable         = createable;
        m_deleteable         = deleteable;
        m_writeable          = writeable;
        m_readable           = readable;
        m_updateTime         = updateTime;
        m_keepTime           = keepTime;
        m_deleteTime         = deleteTime;
        m_lMaxNumber         = lMaxNumber;
        
        m_enableWSRB                     = enableWSRB;
        m_lMaxObjectsWSRBperFile         = lMaxObjectsWSRBperFile;
        m_lMaxObjectsWSRB                = lMaxObjectsWSRB;
        m_lMaxTimeWSRB                   = lMaxTimeWSRB;
        m_lMaxDiskspaceWSRB              = lMaxDiskspaceWSRB;
        m_enableUniqueIdentWSRB          = enableUniqueIdentWSRB;
        m_currentValueTypeWSRB           = currentValueTypeWSRB;
    }

    /**
     * Liefert ein DBObjectType zum angegebenen String Objecttype aus der XML Datei objecttypeConfigFile.xml
     * zurück
     * 
     * @param strObjectTypeToSearch String mit dem ObjectType
     * @return DBObjectType gefundenes Topology
     */
    public static DBObjectType getDBObjectType(String strObjectTypeToSearch, String strSubsystemShortname)
    {
        // The list is loaded lazily. Once a subsystem has an entry, even an empty one, it is not
        // reloaded here.
        if (m_hashDBObjectType.get(strSubsystemShortname) == null)
            loadHashmapObjectType(strSubsystemShortname);

        ArrayList<DBObjectType> alDBObjecttype = m_hashDBObjectType.get(strSubsystemShortname);
        if (alDBObjecttype == null)
            return null;

        // Linear scan using exact, case-sensitive string comparison. If the same name appears more
        // than once, the earliest entry in the list wins.
        for (int nALCounter = 0; nALCounter < alDBObjecttype.size(); nALCounter++)
        {
            DBObjectType myDBObjectType = alDBObjecttype.get(nALCounter);
            if (myDBObjectType.getObjectType().compareTo(strObjectTypeToSearch) == 0)
            {
                return myDBObjectType;
            }
        }
        return null;
    }

    /**
     * Liest die WSRB Daten in die WSRingBufferCollection ein. Alle Daten werden für die Bestellung von Nachrichten
     * benötigt
     * 
     * @param myWSDeltaBuffer
     */
    public static void readWSRBData(WSDeltaBuffer myWSDeltaBuffer, 
                                    String strSubsystem) throws Exception
    {
        // Triggers the same lazy load as getDBObjectType, so restoring can run before any lookup.
        if (m_hashDBObjectType.get(strSubsystem) == null)
            loadHashmapObjectType(strSubsystem);

        ArrayList<DBObjectType> alDBObjecttype = m_hashDBObjectType.get(strSubsystem);
        if (alDBObjecttype != null)
        {
            for (int nALCounter = 0; nALCounter < alDBObjecttype.size(); nALCounter++)
            {
                DBObjectType myDBObjectType = alDBObjecttype.get(nALCounter);
                // Any exception from one type stops the loop, because the per-type method rethrows
                // it.
                readWSRBData(myWSDeltaBuffer, myDBObjectType, strSubsystem);
            }
        }
    }

    /**
     * Liest die WSRB Daten in die WSRingBufferCollection ein. Alle Daten werden für die Bestellung von Nachrichten
     * benötigt
     * Wenn WSRB Daten vorhanden sind, werden diese gelesen
     * 
     * @param myWSDeltaBuffer
     * @param myDBObjectType
     * @param strSubsystem
     */
    public static void readWSRBData(WSDeltaBuffer myWSDeltaBuffer, 
                                    DBObjectType myDBObjectType,
                                    String strSubsystem) throws Exception
    {
        // Logs under the WSDeltaBuffer class name with the subsystem, so these messages land with
        // the buffer's own log output.
        InstanceLogger ilog = InstanceLoggerHelper.getInstance().getLogger(
        WSDeltaBuffer.class.getName(), strSubsystem);

        String strObjectType = myDBObjectType.getObjectType();

        try
        {
            // Types without WSRB enabled are skipped silently. The default types created here
            // always have it disabled.
            if (myDBObjectType.isEnableWSRB() == true)
            {
                if (ilog.isDebugEnabled())
                {
                    ilog.debug("Restoring WSRB Buffer to WSDeltaBuffer: "+
                              "(Subsystem="+strSubsystem+")");
                    ilog.debug( "  ==> ObjectType="+strObjectType);
                    ilog.debug( "  ==> MaxObjectsWSRBperFile="+myDBObjectType.getMaxObjectsWSRBperFile());
                    ilog.debug( "  ==> MaxObjectsWSRB="+myDBObjectType.getMaxObjectsWSRB());
                    ilog.debug( "  ==> MaxTimeWSRB="+myDBObjectType.getMaxTimeWSRB());
                    ilog.debug( "  ==> MaxDiskspaceWSRB="+myDBObjectType.getMaxDiskspaceWSRB());
                    ilog.debug( "  ==> EnableUniqueIdentWSRB="+myDBObjectType.isEnableUniqueIdentWSRB());
                    ilog.debug( "  ==> CurrentValueTypeWSRB="+myDBObjectType.getCurrentValueTypeWSRB());
                }

                // ----------------------------------------------------------
                // Liest die neueren Dateien im Verzeichnis und fügt sie in den 
                // WSDeltaBuffer ein
                // ----------------------------------------------------------
                WSRingBuffer.getInstance().getWSRingBufferCollector(myWSDeltaBuffer, strSubsystem, strObjectType)
                    .checkForNewObjects();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            ilog.error("DBObjectType: Exception adding WSRB Buffer to WSDeltaBuffer "+
                                      "ex="+ex.toString());
            ilog.error("Exception", ex);
            // Rethrown after logging, so the caller sees the failure and the remaining types are
            // not restored.
            throw ex;
        }
    }

    /**
     * Registriert einen ObjectType in einen WSDeltaBuffer und WSRingBufferCollection
     * @param myWSDeltaBuffer
     * @param strSubsystem
     */
    public static void registerToWSDeltaBuffer(WSDeltaBuffer myWSDeltaBuffer, String strSubsystem)
    {
        // Same lazy load as the other static entry points.
        if (m_hashDBObjectType.get(strSubsystem) == null)
            loadHashmapObjectType(strSubsystem);

        ArrayList<DBObjectType> alDBObjecttype = m_hashDBObjectType.get(strSubsystem);
        if (alDBObjecttype != null)
        {
            for (int nALCounter = 0; nALCounter < alDBObjecttype.size(); nALCounter++)
            {
                DBObjectType myDBObjectType = alDBObjecttype.get(nALCounter);
                // Failures are logged and swallowed per type. One bad type does not prevent the
                // following ones from being registered.
                registerToWSDeltaBuffer(myWSDeltaBuffer, myDBObjectType, strSubsystem);
            }
        }
    }

    /**
     * Registers to WSDeltaBuffer
     * 
     * @param myWSDeltaBuffer
     * @param myDBObjectType
     * @param strSubsystem
     */
    public static void registerToWSDeltaBuffer(WSDeltaBuffer myWSDeltaBuffer, 
                                               DBObjectType myDBObjectType,
                                               String strSubsystem)
    {
        InstanceLogger ilog = InstanceLoggerHelper.getInstance().getLogger(
            WSDeltaBuffer.class.getName(), strSubsystem);

        try
        {
            if (ilog.isDebugEnabled())
            {
                ilog.debug("Registering to WSDeltaBuffer: "+
                          "(Subsystem="+strSubsystem+")");
                ilog.debug( "  ==> ObjectType="+myDBObjectType.getObjectType());
                ilog.debug( "  ==> NamespaceURI="+myDBObjectType.getNamespaceURI());
                ilog.debug( "  ==> isCreateable="+myDBObjectType.isCreateable());
                ilog.debug( "  ==> isDeleteable="+myDBObjectType.isDeleteable());
                ilog.debug( "  ==> isWriteable="+myDBObjectType.isWriteable());
                ilog.debug( "  ==> isReadable="+myDBObjectType.isReadable());
                ilog.debug( "  ==> UpdateTime="+myDBObjectType.getUpdateTime());
                ilog.debug( "  ==> KeepTime="+myDBObjectType.getKeepTime());
                ilog.debug( "  ==> DeleteTime="+myDBObjectType.getDeleteTime());
                ilog.debug( "  ==> MaxNumber="+myDBObjectType.getMaxNumber());
                ilog.debug( "  ==> EnableWSRB="+myDBObjectType.isEnableWSRB());
                ilog.debug( "  ==> MaxObjectsWSRBperFile="+myDBObjectType.getMaxObjectsWSRBperFile());
                ilog.debug( "  ==> MaxObjectsWSRB="+myDBObjectType.getMaxObjectsWSRB());
                ilog.debug( "  ==> MaxTimeWSRB="+myDBObjectType.getMaxTimeWSRB());
                ilog.debug( "  ==> MaxDiskspaceWSRB="+myDBObjectType.getMaxDiskspaceWSRB());
                ilog.debug( "  ==> EnableUniqueIdentWSRB="+myDBObjectType.isEnableUniqueIdentWSRB());
                ilog.debug( "  ==> CurrentValueTypeWSRB="+myDBObjectType.getCurrentValueTypeWSRB());
            }

            // Unset limits are passed to addType as null rather than as -1. MaxNumber is also
            // narrowed to int here.
            Integer MaxNumber = null;
            if (myDBObjectType.getMaxNumber() != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            {
                MaxNumber = new Integer(new Long(myDBObjectType.getMaxNumber()).intValue());
            }
            
            Long MaxObjectsWSRBperFile = null;
            if (myDBObjectType.getMaxObjectsWSRBperFile() != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            {
                MaxObjectsWSRBperFile = new Long(myDBObjectType.getMaxObjectsWSRBperFile());
            }
            
            Long MaxObjectsWSRB = null;
            if (myDBObjectType.getMaxObjectsWSRB() != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            {
                MaxObjectsWSRB = new Long(myDBObjectType.getMaxObjectsWSRB());
            }
            
            Long MaxTimeWSRB = null;
            if (myDBObjectType.getMaxTimeWSRB() != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            {
                MaxTimeWSRB = new Long(myDBObjectType.getMaxTimeWSRB());
            }
            
            Long MaxDiskspaceWSRB = null;
            if (myDBObjectType.getMaxDiskspaceWSRB() != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            {
                MaxDiskspaceWSRB = new Long(myDBObjectType.getMaxDiskspaceWSRB());
            }

            myWSDeltaBuffer.addType(myDBObjectType.getObjectType(),
                                    myDBObjectType.getNamespaceURI(),
                                    myDBObjectType.isCreateable(), 
                                    myDBObjectType.isDeleteable(), 
                                    myDBObjectType.isWriteable(),
                                    myDBObjectType.isReadable(), 
                                    myDBObjectType.getUpdateTime(), 
                                    myDBObjectType.getKeepTime(),
                                    myDBObjectType.getDeleteTime(),
                                    MaxNumber,
                                    myDBObjectType.isEnableWSRB(),
                                    MaxObjectsWSRBperFile,
                                    MaxObjectsWSRB,
                                    MaxTimeWSRB,
                                    MaxDiskspaceWSRB,
                                    myDBObjectType.isEnableUniqueIdentWSRB(),
                                    myDBObjectType.getCurrentValueTypeWSRB(),
                                    strSubsystem);
        }
        catch (Exception ex)
        {
            // Swallowed on purpose in contrast to readWSRBData. Registration of the other types
            // continues, and the caller gets no signal.
            ex.printStackTrace();
            ilog.error("DBObjectType: Exception bei addType() to WSDeltaBuffer "+
                                      "ex="+ex.toString());
            ilog.error("Exception", ex);
        }
    }

    /**
     * Fügt ein Default DBObjectType in die globale Liste ein, um einen WSDeltaBuffer und WSRB
     * mit diesem Typ zu registrieren
     * 
     * @param strObjectType String mit dem ObjectType
     * @return DBObjectType erzeugtes Topology
     */
    public static DBObjectType addDefaultDBObjectType(String strObjectType, String strSubsystem)
    {
        // Unit here is minutes: 24*60 = 1440. keepTime and deleteTime below are milliseconds.
        int updateTime = 24*60;     // by default 24h
        // 86400*1000 = 86,400,000 ms, which still fits in int arithmetic before widening to long.
        long keepTime = 86400*1000; // by default 24h
        // 60*60*1000 = 3,600,000 ms.
        long deleteTime = 60*60*1000;  // by default 1h

        // All permissions are granted, WSRB is disabled, and every numeric limit is unset. The
        // current value type is "default", the same fallback the loader uses.
        return addDBObjectType(strObjectType, strSubsystem, true, true, true, true, updateTime, keepTime, deleteTime, 
            DBObjectType.INVALID_DBOBJECTTYPE_NUMBER,
            false, DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, 
            DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, DBObjectType.INVALID_DBOBJECTTYPE_NUMBER,
            false,
            "default");
    }

    /**
     * Fügt ein Default DBObjectType in die globale Liste ein, um einen WSDeltaBuffer und WSRB
     * mit diesem Typ zu registrieren
     * 
     * @param strObjectType String mit dem ObjectType
     * @return DBObjectType erzeugtes Topology
     */
    public static DBObjectType addWSRBCurrentDBObjectType(String strObjectType, String strSubsystem, long keepTime)
    {
        // Same as the default type, except that the caller supplies keepTime and deleteTime is 0.
        int updateTime = 24*60;     // by default 24h
        long deleteTime = 0;
        return addDBObjectType(strObjectType, strSubsystem, true, true, true, true, updateTime, keepTime, deleteTime, 
            DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, false,  DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, 
            DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, DBObjectType.INVALID_DBOBJECTTYPE_NUMBER,
            DBObjectType.INVALID_DBOBJECTTYPE_NUMBER, false, "default");
    }

    /**
     * Fügt einen ObjectType in die globale Liste ein, um einen WSDeltaBuffer und WSRB
     * mit diesem Typ zu registrieren
     * 
     * @param strObjectType String mit dem ObjectType
     * @return DBObjectType erzeugtes Topology
     */
    public static DBObjectType addDBObjectType(String strObjectType, 
                                               String strSubsystem,
                                               boolean createable, 
                                               boolean deleteable, 
                                               boolean writeable,
                                               boolean readable, 
                                               int updateTime, 
                                               long keepTime, 
                                               long deleteTime,
                                               long lMaxNumber,
                                               boolean enableWSRB,
                                               long lMaxObjectsWSRBperFile,
                                               long lMaxObjectsWSRB,
                                               long lMaxTimeWSRB,
                                               long lMaxDiskspaceWSRB,
                                               boolean enableUniqueIdentWSRB,
                                               String currentValueTypeWSRB)
    {
        // The subsystem's configured list is loaded first. Otherwise a later lazy load would find
        // no entry and build a fresh list.
        if (m_hashDBObjectType.get(strSubsystem) == null)
            loadHashmapObjectType(strSubsystem);

        // Runtime-added types always get the fixed default namespace, never the one from the
        // topology.
        String namespaceURI = m_defaultNamespaceURI;

        DBObjectType myDBObjectType = new DBObjectType(namespaceURI, strObjectType, createable, deleteable,
                writeable, readable, updateTime, keepTime, deleteTime, lMaxNumber,enableWSRB, lMaxObjectsWSRBperFile,
                lMaxObjectsWSRB,  lMaxTimeWSRB, lMaxDiskspaceWSRB, enableUniqueIdentWSRB, currentValueTypeWSRB);

        // DBObjectType in Liste einfügen
        ArrayList<DBObjectType> alDBObjecttype = m_hashDBObjectType.get(strSubsystem);
        if (alDBObjecttype == null)
            alDBObjecttype = new ArrayList<DBObjectType>();

        log.info("DBObjectType: Added ObjectType \""+strObjectType+"\" is not configured in \"objecttypeConfigFile.xml\"");

        // The new type is appended after the configured ones. Lookups by the same name therefore
        // still return the configured type first.
        alDBObjecttype.add(myDBObjectType);
        
        return myDBObjectType;
    }

    /**
     * (Re)Load specific subsystem topology file!
     * @param strSubsystem
     */
    private static void loadHashmapObjectType(String strSubsystem)
    {
        // Rebuilds the whole list for the subsystem from the topology and replaces any list
        // already stored by the put at the end.
        Hashtable hashXMLObjecttype = TopologyFactory.getTopology().getHashObjectTypeToXMLObjecttype(strSubsystem);
        Enumeration eXMLObjecttype = hashXMLObjecttype.keys();

        // Aufruf aller Elemente zum hinzufügen eines Runtime ObjectTypes bzw. einer Korrelation
        ArrayList<DBObjectType> alDBObjecttype = new ArrayList<DBObjectType>();

        // Hashtable key order is unspecified, so the order of the resulting list is too. The keys
        // are unique, so the loop produces no duplicate names.
        while (eXMLObjecttype.hasMoreElements())
        {
            String strObjectType = (String)eXMLObjecttype.nextElement();
            XMLObjecttype myXMLObjecttype = (XMLObjecttype)hashXMLObjecttype.get(strObjectType);

            // One namespace per subsystem, shared by every type in it.
            String namespaceURI = TopologyFactory.getTopology().getObjectTypeNamespaceUri(strSubsystem);

            boolean createable = myXMLObjecttype.getCreateable();
            boolean deleteable = myXMLObjecttype.getDeleteable();
            boolean writeable = myXMLObjecttype.getWriteable();
            boolean readable = myXMLObjecttype.getReadable();
            int updateTime = myXMLObjecttype.getUpdateTime();
            long keepTime = myXMLObjecttype.getKeepTime();
            long deleteTime = myXMLObjecttype.getDeleteTime();
            String currentValueTypeWSRB = myXMLObjecttype.getCurrentValueTypeWSRB();
            
            // Optional field: maxNumber which defines the maximum allowed number for this object type
            long lMaxNumber = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER;
            // Each optional field has its own try block. A missing or unreadable field falls back
            // to its own default without resetting the others.
            try
            {
                lMaxNumber = myXMLObjecttype.getMaxNumber();
            }
            catch (Exception ex) { lMaxNumber = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER; }
            
            // Optional field
            boolean enableWSRB = false;
            try
            {
                enableWSRB = myXMLObjecttype.getEnableWSRB();
            }
            catch (Exception ex) { enableWSRB = false; }

            // Optional field
            long lMaxObjectsWSRBperFile = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER;
            try
            {
                lMaxObjectsWSRBperFile = myXMLObjecttype.getMaxObjectsWSRBperFile();
            }
            catch (Exception ex) { lMaxObjectsWSRBperFile = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER; }
            
            // Optional field
            long lMaxObjectsWSRB = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER;
            try
            {
                lMaxObjectsWSRB = myXMLObjecttype.getMaxObjectsWSRB();
            }
            catch (Exception ex) { lMaxObjectsWSRB = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER; }
            
            // Optional field
            long lMaxTimeWSRB = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER;
            try
            {
                lMaxTimeWSRB = myXMLObjecttype.getMaxTimeWSRB();
            }
            catch (Exception ex) { lMaxTimeWSRB = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER; }
            
            // Optional field
            long lMaxDiskspaceWSRB = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER;
            try
            {
                lMaxDiskspaceWSRB = myXMLObjecttype.getMaxDiskspaceWSRB();
            }
            catch (Exception ex) { lMaxDiskspaceWSRB = DBObjectType.INVALID_DBOBJECTTYPE_NUMBER; }
            
            // Optional field
            boolean enableUniqueIdentWSRB = false;
            try
            {
                enableUniqueIdentWSRB = myXMLObjecttype.getEnableUniqueIdentWSRB();
            }
            catch (Exception ex) { enableUniqueIdentWSRB = false; }

            // A type without a configured current value type gets "default", the same value the
            // add* methods pass.
            if (currentValueTypeWSRB == null)
                currentValueTypeWSRB = "default";

            DBObjectType myDBObjectType = new DBObjectType(namespaceURI,
                                                           strObjectType, createable, deleteable, writeable,
                                                           readable, updateTime, keepTime, deleteTime, lMaxNumber,
                                                           enableWSRB, lMaxObjectsWSRBperFile,
                                                           lMaxObjectsWSRB,  lMaxTimeWSRB, lMaxDiskspaceWSRB,
                                                           enableUniqueIdentWSRB, currentValueTypeWSRB);

            // DBObjectType in Liste einfügen
            alDBObjecttype.add(myDBObjectType);
        }
        // Stored even when empty, so a subsystem with no types is not reloaded on every call.
        m_hashDBObjectType.put(strSubsystem,alDBObjecttype);
    }

    /**
     * @return the bCreateable
     */
    public boolean isCreateable()
    {
        return m_createable;
    }

    /**
     * @return the bDeleteable
     */
    public boolean isDeleteable()
    {
        return m_deleteable;
    }

    /**
     * @return the deleteTime
     */
    public long getDeleteTime()
    {
        return m_deleteTime;
    }

    /**
     * @return the keepTime
     */
    public long getKeepTime()
    {
        return m_keepTime;
    }

    /**
     * @return the Max Number of elements for this ObjectType
     */
    public long getMaxNumber()
    {
        return m_lMaxNumber;
    }

    /**
     * Number of objects per WSRB file
     * @return the Max Number of objects per WSRB file
     */
    public long getMaxObjectsWSRBperFile()
    {
        return m_lMaxObjectsWSRBperFile;
    }

    /**
     * Number of objects stored for WSRB cross states over all files
     * @return the Max Number of objects stored for WSRB cross states over all files
     */
    public long getMaxObjectsWSRB()
    {
        return m_lMaxObjectsWSRB;
    }

    /**
     * Time to store old data for WSRB cross states
     * @return the Time to store old data for WSRB cross states
     */
    public long getMaxTimeWSRB()
    {
        return m_lMaxTimeWSRB;
    }

    /**
     * Disk size to use for WSRB cross states
     * @return the Disk size to use for WSRB cross states
     */
    public long getMaxDiskspaceWSRB()
    {
        return m_lMaxDiskspaceWSRB;
    }

    /**
     * @return the bReadable
     */
    public boolean isReadable()
    {
        return m_readable;
    }

    /**
     * @return true if WSRB shall be enabled for this ObjectType
     */
    public boolean isEnableWSRB()
    {
        return m_enableWSRB;
    }

    /**
     * @return true if enable UniqueIdentWSRB
     */
    public boolean isEnableUniqueIdentWSRB()
    {
        return m_enableUniqueIdentWSRB;
    }

    /**
     * @return String with strCurrentValueType
     */
    public String getCurrentValueTypeWSRB()
    {
        return m_currentValueTypeWSRB;
    }

    /**
     * get the ObjectType
     * @return the ObjectType
     */
    public String getObjectType()
    {
        return m_strObjectType;
    }

    /**
     * @return the bUpdateTime
     */
    public int getUpdateTime()
    {
        return m_updateTime;
    }

    /**
     * @return the bWriteable
     */
    public boolean isWriteable()
    {
        return m_writeable;
    }

    /**
     * @return namespaceURI
     */
    public String getNamespaceURI()
    {
        return m_namespaceURI;
    }

    /**
     * liest die configuration der MaxNumber zu dem Object Type aus
     * @param strObjectType
     * @param strSubsystem
     * @return max Number (-1 means unlimited)
     */
    public static long getMaxNumber(String strObjectType,String strSubsystem)
    {
        // Zunächst wird die Liste generiert
        if (m_hashDBObjectType.get(strSubsystem) == null)
            loadHashmapObjectType(strSubsystem);

        // Zunächst wird aus der Liste das entsprechende Object der gefordeten Adresse ausgelesen
        ArrayList<DBObjectType> alDBObjecttype = m_hashDBObjectType.get(strSubsystem);
        // The lazy load above always stores a list, so this guard only matters if the entry is
        // missing anyway.
        if (alDBObjecttype == null)
            return -1;

        for (int nALCounter=0;nALCounter<alDBObjecttype.size();nALCounter++)
        {
            DBObjectType myDBObjectType = alDBObjecttype.get(nALCounter);
            if (myDBObjectType.getObjectType().compareTo(strObjectType) == 0)
            {
                return myDBObjectType.getMaxNumber();
            }
        }
        return -1;
    }

    /**
     * Returns true if the local DeltaBuffer for a MaxNumber has reached its threshold.
     * 
     * @param myWSDeltaBuffer
     * @param strObjectType
     * @return true if the threshold has been reached
     */
    public static boolean isLocalDeltaBufferThresholdReached(WSDeltaBuffer myWSDeltaBuffer, 
                                                             String strSubsystem, 
                                                             String strObjectType)
    {
        InstanceLoggerHelper loggerHelper = InstanceLoggerHelper.getInstance();
        loggerHelper.getLogger(
        WSDeltaBuffer.class.getName(), strSubsystem);

        if (m_hashDBObjectType.get(strSubsystem) == null)
            loadHashmapObjectType(strSubsystem);
        
        // Checked against the buffer's in-memory element count, not the stored data as in
        // isDeltaBufferThresholdReached.
        long lMaxAllowed = DBObjectType.getMaxNumber(strObjectType, strSubsystem);
        // No limit means never full, and this includes object types that were never configured.
        if (lMaxAllowed == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            return false;

        int nObjectTypeCount = myWSDeltaBuffer.getElementCount(strObjectType);
        // Inclusive: with a max of 100, a count of 100 already reports the threshold as reached. A
        // max of 0 always reports it as reached.
        if (nObjectTypeCount >= lMaxAllowed)
            return true;
        return false;
    }

    /**
     * Counts all elements of the object type and compares it with the maxnumber
     * 
     * if the number of elements is equal or above the max number of elements,
     *    then it will return true
     * otherwise it will return false
     * 
     * @param strObjectType
     * @return true if the threshold has been reached
     */
    public static boolean isDeltaBufferThresholdReached(String strSubsystem, String strObjectType)
    {

        InstanceLoggerHelper loggerHelper = InstanceLoggerHelper.getInstance();
        InstanceLogger ilog = loggerHelper.getLogger(
        WSDeltaBuffer.class.getName(), strSubsystem);

        if (m_hashDBObjectType.get(strSubsystem) == null)
            loadHashmapObjectType(strSubsystem);
        
        long lMaxAllowed = DBObjectType.getMaxNumber(strObjectType, strSubsystem);

        if (lMaxAllowed == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER)
            return false;

        // Counts every stored object of the type through a full inquiry, so the cost grows with
        // the number of objects.
        TMCWebServicesHandler myTMCWebServicesHandler = new TMCWebServicesHandler(strObjectType, strSubsystem);
        int nObjectTypeCount = 0;

        try
        {
            DataListDs[] dataSetList = myTMCWebServicesHandler.inquireAll(null, true);
            nObjectTypeCount = dataSetList.length;
        }
        catch (Exception e)
        {
            ilog.fatal("inquireAll() on \"" + strObjectType + "\" Failed! isDeltaBufferThresholdReached()==True Exception: " + e.toString());
            ilog.fatal("Exception", e);
            // A failed count reports the threshold as reached, not as free.
            return true;
        }

        // Inclusive comparison, the same rule as the local check. For example, max 50 with 50
        // objects returns true.
        if (nObjectTypeCount >= lMaxAllowed)
        {
            ilog.warn("Warning max allowed count of strObjectType="+strObjectType+
                             " reached, lMaxAllowed="+lMaxAllowed+
                             " nObjectTypeCount="+nObjectTypeCount);
            return true;
        }

        return false;
    }
}
