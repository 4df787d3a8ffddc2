package com.siemens.lanbeto.ws.ringbuffer;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.ws.helper.DBObjectType;
import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.InstanceLoggerHelper;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Properties;

public class WSRingBufferConfig
{
	class WSRBFilenameFilter implements FilenameFilter
	{
		String m_WSRBFilePrefix;
	    String m_WSRBFilePostfix;

		public WSRBFilenameFilter(String strWSRBFilePrefix, String strWSRBFilePostfix)
		{
			m_WSRBFilePrefix = strWSRBFilePrefix;
			m_WSRBFilePostfix = strWSRBFilePostfix;
		}

		@Override
		public boolean accept(File dir, String name)
		{
			if (name.startsWith(m_WSRBFilePrefix) && name.endsWith(m_WSRBFilePostfix))
			{
				return true;
			}
			return false;
		}
	}

    public static final long INVALID_WSRB_ID = -1L;
    public static final long NOT_TO_ACKNOWLEDGE_WSRB_ID = -2L;

    public static final long INVALID_FILEPOINTER = -1L;
    private static final long INVALID_COUNTER = -1L;
    private static final long INVALID_ESTIMATED_OBJECTSIZE = -1L;

    /** Key, der in der Konfigurationsdatei fuer die zuletzt verwendete WSRB-Id verwendet wird */
    private final String PROPKEY_LAST_USED_WSRB_ID = "LastUsedWSRBId";

    /** Key, der in der Konfigurationsdatei fuer die bestaetigte WSRB-Id verwendet wird */
    private final String PROPKEY_ACKNOWLEDGED_WSRB_ID = "AcknowledgedWSRBId";

    /** Name der System-Property fuer den Pfad zu den Dateien der WSRingbuffer */
	private final String PROPKEY_WSRBPATH = "WSRBPath";

	/** Subsystem-Kurzname fuer den durch diese Instanz beschriebenen WSRB */
	private String m_SubsystemShortname;

	/** DBObjectType fuer den durch diese Instanz beschriebenen WSRB */
    private String m_ObjectType;

    /** InstanceLogger fuer das Logging im Package */
    private InstanceLogger iLog;

	/** Letzte verwendete WSRB-ID (muss bei jedem Objekt in jedem WSRB eindeutig sein) */
	private long m_lastUsedWSRBId = INVALID_WSRB_ID;

    /** Letzte bestaetigte WSRB-ID */
    private long m_acknowledgedWSRBId = INVALID_WSRB_ID;

	/** Letzte Position (= File-Pointer) in der aktuellen Lese-Datei bis zu der gelesen und bestaetigt wurde */
	private long m_lastReadFilePointer = INVALID_FILEPOINTER;

	/**
	 * Name der aktuellen WSRingbuffer-Datei, in die derzeit geschrieben wird
	 * (WSRB-Dateien werden gepuffert bis Limits erreicht sind)
	 *
	 * Verwendung des Namens mit dem volleqalifizierten Pfad: getCurrentAbsWSRBWriteFile()
	 * Verwendung des Namens mit relativem Pfad (ohne "WSRBPath"): getCurrentRelWSRBWriteFile()
	 */
	private String m_CurrentRelWSRBWriteFile = null;

    /** Counter zur Bildung des Dateinamens aus DBObjectType, Subsystem, Datum und fortlaufender Nummer */
    private long m_currentWriteCounter = INVALID_COUNTER;

    /**
     * Name der aktuellen WSRingbuffer-Datei, aus der derzeit gelesen wird
     *
     * Verwendung des Namens mit dem volleqalifizierten Pfad: getCurrentAbsWSRBReadFile()
     * Verwendung des Namens mit relativem Pfad (ohne "WSRBPath"): getCurrentRelWSRBReadFile()
     */
    private String m_CurrentRelWSRBReadFile = null;

	/** Pfad, unter dem die Dateien der WSRingbuffer abgelegt werden */
	private String m_WSRBPath;

    /** Properties fuer die Persistierung der Konfigurationsdaten des WSRingbuffer */
    private Properties m_propsWSRB = new Properties();

    /** Object mit der gesetzten Konfiguration fuer den durch diese Instanz beschriebenen WSRB */
	private DBObjectType m_DBObjectType = null;

    /** Anzahl der in die aktuelle WS-Ringbuffer-Datei (siehe m_CurrentRelWSRBWriteFile) geschriebenen Objekte */
    private long m_currentWriteObjectsCount = 0;

    /** Geschaetzte durchschnittliche Byte-Groesse eines gespeicherten Objekts */
    private long m_estimatedObjectSize = INVALID_ESTIMATED_OBJECTSIZE;

	/**
	 * Konstruktor der Klasse zum Anlegen der vorgegebenen Membervariablen des Objekts
	 */
	public WSRingBufferConfig(String strSubsystemShortname, String strObjectType) throws AppStarterComponentException
	{
		m_SubsystemShortname = strSubsystemShortname;
		m_ObjectType = strObjectType;

		iLog = InstanceLoggerHelper.getInstance().getLogger(WSRingBufferConfig.class.getName(), strSubsystemShortname);

		// WSRingbuffer-Pfad setzen
		m_WSRBPath = System.getProperty(PROPKEY_WSRBPATH);
	    if (m_WSRBPath == null)
	    {
	    	// Pfad nicht als System-Property gesetzt, nutze Defaultwerte
	    	String strRootPath = TopologyFactory.getTopology().getApplicationRootpath();
	    	m_WSRBPath = strRootPath + File.separatorChar + "dat";
	    }

	    // Verzeichnis bei Bedarf anlegen
	    File fWSRBPath = new File(m_WSRBPath);
		if (!fWSRBPath.exists())
		{
			if (!fWSRBPath.mkdir())
			{
				String strErrorMessage = "Error creating WSRB directory \"" + m_WSRBPath + "\"";
				iLog.error(strErrorMessage);
				throw new IllegalArgumentException(strErrorMessage);
			}
			iLog.info("Creating WSRB directory \"" + m_WSRBPath + "\" OK");
		}
		else
		{
			iLog.info("WSRB directory \"" + m_WSRBPath + "\" already exists");
		}

		m_lastUsedWSRBId = INVALID_WSRB_ID;

		// Lade die Limit-Daten fuer den WSRB
		m_DBObjectType = DBObjectType.getDBObjectType(strObjectType, strSubsystemShortname);
		if (m_DBObjectType == null)
		{
		    String strMessage = "Error getting DBObjectType: Subsystem=" + strSubsystemShortname + " ObjectType=" + strObjectType;
		    iLog.error(strMessage);
			throw new IllegalArgumentException(strMessage);
		}

		iLog.debug(getStdLogMessage(
				"Creating WSRingBufferConfig() "
		    	+ "WSRBPath=" + m_WSRBPath
		        + " MaxNumber=" + (m_DBObjectType.getMaxNumber() == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER ? "<NOT_CONFIGURED>" : m_DBObjectType.getMaxNumber())
		        + " MaxObjectsWSRBperFile=" + (m_DBObjectType.getMaxObjectsWSRBperFile() == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER ? "<NOT_CONFIGURED>" : m_DBObjectType.getMaxObjectsWSRBperFile())
		        + " MaxObjectsWSRB=" + (m_DBObjectType.getMaxObjectsWSRB() == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER ? "<NOT_CONFIGURED>" : m_DBObjectType.getMaxObjectsWSRB())
		        + " MaxDiskspaceWSRB=" + (m_DBObjectType.getMaxDiskspaceWSRB() == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER ? "<NOT_CONFIGURED>" : m_DBObjectType.getMaxDiskspaceWSRB())
		        + "MB MaxTimeWSRB=" + (m_DBObjectType.getMaxTimeWSRB() == DBObjectType.INVALID_DBOBJECTTYPE_NUMBER ? "<NOT_CONFIGURED>" : m_DBObjectType.getMaxTimeWSRB())
		        + "sec enableUniqueIdentWSRB=" + m_DBObjectType.isEnableUniqueIdentWSRB()
		        + " KeepTime=" + (m_DBObjectType.getKeepTime() == -1 ? "<NOT_CONFIGURED>" : m_DBObjectType.getKeepTime())
		        + "ms DeleteTime=" + (m_DBObjectType.getDeleteTime() == -1 ? "<NOT_CONFIGURED>" : m_DBObjectType.getDeleteTime())
		        + "ms"
		));
		readWSRBConfig();

		// Erstes beim Start moegliches Anstossen, da die Dateien beim Installieren auch schon "alt" sein koennen
		checkLimits();

		setNextWSRBWriteFile();
		setNextWSRBReadFile();
	}

    public void incrementWriteObjects()
    {
        m_currentWriteObjectsCount++;
    }

    public long getNextWSRBId()
    {
        if (m_lastUsedWSRBId == INVALID_WSRB_ID)
        {
            m_lastUsedWSRBId = 0;
        }
        else
        {
            m_lastUsedWSRBId++;
        }

        writeWSRBConfig();

        return m_lastUsedWSRBId;
    }

    /**
     * Liefert den vollqualifizierten Dateinamen der aktuellen WSRB-Schreibdatei
     * Wenn notwendig wird vorher eine neue Datei ermittelt (z.B. wenn die letzte WSRB-Datei zu viele Objekte enthaelt)
     */
    public String getNextAbsWSRBWriteFile()
    {
    	return m_WSRBPath + File.separatorChar + getNextRelWSRBWriteFile();
    }

    /**
     * Liefert den vollqualifizierten Dateinamen der aktuellen WSRB-Lesedatei
     * Wenn notwendig wird vorher auf die naechste Datei gewechselt (z.B. wenn die aktuelle Lesedatei vollstaendig gelesen ist)
     */
    public String getNextAbsWSRBReadFile()
    {
    	return m_WSRBPath + File.separatorChar + getNextRelWSRBReadFile();
    }

    /**
     * Liefert den vollqualifizierten Dateinamen der aktuellen WSRB-Datei, auf die derzeit geschrieben wird
     */
    public String getCurrentAbsWSRBWriteFile()
    {
    	return m_WSRBPath + File.separatorChar + getCurrentRelWSRBWriteFile();
    }

    /**
     * Liefert den vollqualifizierten Dateinamen der aktuellen WSRB-Datei, von der derzeit gelesen wird
     */
    public String getCurrentAbsWSRBReadFile()
    {
    	return m_WSRBPath + File.separatorChar + getCurrentRelWSRBReadFile();
    }

    /**
     * Liefert den relativen Dateinamen der aktuellen WSRB-Datei
     */
    public String getCurrentRelWSRBWriteFile()
    {
    	if (m_CurrentRelWSRBWriteFile == null)
    	{
    		return "<none>";
    	}

    	return m_CurrentRelWSRBWriteFile;
    }

    /**
     * Liefert den relativen Dateinamen der aktuellen WSRB-Datei, von der derzeit gelesen wird
     */
    public String getCurrentRelWSRBReadFile()
    {
    	if (m_CurrentRelWSRBReadFile == null)
    	{
    		return "<none>";
    	}

    	return m_CurrentRelWSRBReadFile;
    }

    /**
     * Ermittelt ggf. die aktuelle Datei zum Schreiben im WSRingbuffer
     * und liefert dessen relativen Dateinamen zurueck
     *
     * @return relativer Dateiname der aktuellen Schreib-Datei
     */
    public String getNextRelWSRBWriteFile()
    {
    	if (m_CurrentRelWSRBWriteFile == null)
    	{
    		return "<none>";
    	}

        // Pruefen, ob MaxObjectsWSRBperFile erreicht
        if (m_DBObjectType.getMaxObjectsWSRBperFile() != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER
                && m_currentWriteObjectsCount >= m_DBObjectType.getMaxObjectsWSRBperFile())
        {
            setNextWSRBWriteFile();
        }

        return m_CurrentRelWSRBWriteFile;
    }

    /**
     * Ermittelt ggf. die aktuelle Datei zum Lesen von WSRB-Objekten
     * und liefert deren relativen Dateinamen zurueck
     *
     * @return relativer Dateiname der aktuellen WSRingbuffer-Datei
     */
    public String getNextRelWSRBReadFile()
    {
    	if (m_CurrentRelWSRBReadFile == null)
    	{
   			// Must not be null, because if write file is set, then also read file is set initially
   		    return "<none>";
    	}

        // Pruefen, ob Ende der aktuellen Read-Datei erreicht, dann auf naechste Datei wechseln
    	if (getCurrentRelWSRBWriteFile().compareTo(getCurrentRelWSRBReadFile()) != 0)
        {
            File fAbsWSRBReadFile = new File(getCurrentAbsWSRBReadFile());
            long nFileLength = fAbsWSRBReadFile.length();
            if (nFileLength <= getLastReadFilePointer())
            {
                setNextWSRBReadFile();
            }
        }

        return m_CurrentRelWSRBReadFile;
    }

    /**
     * Ueberprueft die aktuelle Read-Datei und wechselt ggf. auf die naechste
     */
    public void setNextWSRBReadFile()
    {
        String strWSRBFilePrefix = getWSRBFilePrefixWithDate();
        String strWSRBFilePostfix = getWSRBFilePostfix();

        // TODO in WSRBFilePrefix keine Zahlen von 0-9 verwenden, da sich dafuer
        // nur schlecht ein Vergleichsstring bilden laesst (wuerde sich mit Ziffern ueberschneiden)
    	strWSRBFilePrefix = getWSRBFilePrefixWithoutDate();
    	
        File myWSRBPath = new File(m_WSRBPath);
        File[] files = myWSRBPath.listFiles(new WSRBFilenameFilter(strWSRBFilePrefix, strWSRBFilePostfix));
        int fileCount = files == null ? 0 : files.length;
        if (fileCount == 0)
        {
            // Keine passenden Dateien, Default-Datei waehlen und beenden
        	iLog.info(getStdLogMessage("Switching read file to current(empty) write file \"" + m_CurrentRelWSRBWriteFile + "\""));
        	switchReadFile(m_CurrentRelWSRBWriteFile);
            return;
        }

        // Sortieren
        Arrays.sort(files);

        // Default-Datei waehlen, wenn noch keine gesetzt ist
        if (m_CurrentRelWSRBReadFile == null)
        {
        	String newCurrentRelWSRBReadFile = files[0].getName();
        	iLog.info(getStdLogMessage("Switching uninitialized read file to first file in directory \"" + newCurrentRelWSRBReadFile + "\""));
        	switchReadFile(newCurrentRelWSRBReadFile);
        	return;
        }

        // Nur eine Datei vorhanden
        if (files.length == 1)
        {
            if (m_CurrentRelWSRBReadFile.compareTo(m_CurrentRelWSRBWriteFile) != 0)
            {
            	iLog.info(getStdLogMessage("Switching read file from \"" + m_CurrentRelWSRBReadFile + "\" to current(empty) write file \"" + m_CurrentRelWSRBWriteFile + "\""));
            	switchReadFile(m_CurrentRelWSRBWriteFile);
            }
            else
            {
            	iLog.error(getStdLogMessage("Error switchToNextReadFile() only one file available"));
            }
            return;
        }

        // Mehrere Dateien vorhanden: aktuelle Lese-Datei suchen und die darauf folgende waehlen
        int iFileCounter = 0;
        while (iFileCounter < files.length)
        {
        	if (files[iFileCounter].getName().compareTo(m_CurrentRelWSRBReadFile) == 0)
        	{
        		if (iFileCounter < files.length-1 )
        		{
        	        // Naechste Datei waehlen
        			String newCurrentRelWSRBReadFile = files[iFileCounter+1].getName();
                	iLog.info(getStdLogMessage("Switching read file from \"" + m_CurrentRelWSRBReadFile + "\" to \"" + newCurrentRelWSRBReadFile + "\""));
        			switchReadFile(newCurrentRelWSRBReadFile);
        		}
        		else
        		{
                    // Bei letzter Datei auf Default-Datei zurueckschalten
                    if (m_CurrentRelWSRBReadFile.compareTo(m_CurrentRelWSRBWriteFile) != 0)
                    {
                    	iLog.info(getStdLogMessage("Switching read file from \"" + m_CurrentRelWSRBReadFile + "\" to current(empty) write file \"" + m_CurrentRelWSRBWriteFile + "\""));
                    	switchReadFile(m_CurrentRelWSRBWriteFile);
                    }
                    else
                    {
                    	String strFileList = new String();
                    	for (int iFileCounter1 = 0; iFileCounter1 < files.length; iFileCounter1++)
                    	{
                    		strFileList += " " + files[iFileCounter1].getName();
                    	}
                    	// Keine naechste Datei verfuegbar
                    	iLog.error(getStdLogMessage("Error switchToNextReadFile() no next read file available. FileList: \"" + strFileList + "\""));
                    }
        		}
        		break;
        	}

        	iFileCounter++;
        }
    }

    public boolean isMoreObjectsToRead()
    {
        if (m_CurrentRelWSRBWriteFile.compareTo(m_CurrentRelWSRBReadFile) != 0)
        {
            return true;
        }

        File fAbsWSRBReadFile = new File(getCurrentAbsWSRBReadFile());
        long nFileLength = fAbsWSRBReadFile.length();
        if (nFileLength == 0)
        {
            return false;
        }

        if (nFileLength > getLastReadFilePointer())
        {
            return true;
        }

        return false;
    }

    private void setNextWSRBWriteFile()
    {
        String strWSRBFilePrefix = getWSRBFilePrefixWithDate();
        String strWSRBFilePostfix = getWSRBFilePostfix();

        File myWSRBPath = new File(m_WSRBPath);
        File[] files = myWSRBPath.listFiles(new WSRBFilenameFilter(strWSRBFilePrefix, strWSRBFilePostfix));
        int fileCount = files == null ? 0 : files.length;
        if (fileCount == 0)
        {
            m_currentWriteCounter = 0;
        }
        else
        {
            // Sortieren (die neuste letzte Datei steht am weitesten hinten)
            Arrays.sort(files);

            // m_currentWriteCounter auf Zahlenzaehler der zuletzt verwendeten Datei + 1 setzen
            int iNewestFileIndex = files.length -1;
            String strNewestFile = files[iNewestFileIndex].getName();
            int lenPrefix = strWSRBFilePrefix.length();
            int lenPostfix = strWSRBFilePostfix.length();
            int lenFileName = strNewestFile.length();
            String strCounter = strNewestFile.substring(lenPrefix, lenFileName-lenPostfix);
            if (strCounter == null || strCounter.length() != 3)
            {
                iLog.error(getStdLogMessage("Invalid WSRB File found: \"" + strNewestFile + "\""));
                m_currentWriteCounter = 0;
            }
            else
            {
                try
                {
                    long lLastCounter = Integer.valueOf(strCounter);
                    m_currentWriteCounter = lLastCounter + 1;
                }
                catch (NumberFormatException e)
                {
                    iLog.error(getStdLogMessage("Invalid WSRB File found: \"" + strNewestFile + "\" Exception: " + e.getMessage()), e);
                    m_currentWriteCounter = 0;
                }
            }
        }

        // Setzen der neuen Dateinummer
        String strCounter = String.format("%03d", m_currentWriteCounter);
        switchWriteFile(strWSRBFilePrefix + strCounter + strWSRBFilePostfix);
    }

    /**
     * Liefert den WSRB-Dateiprefix fuer die Objekttyp-Klasse inklusive des aktuellen Datums (z.B. FAR_Ftma_JJJJMMTT_)
     */
    public String getWSRBFilePrefixWithDate()
    {
        Calendar currentTime = Calendar.getInstance();

        // Fuehrende Zahlen mit Nullen auffuellen = "%0x" (x=Anzahl der Stellen)
        String strDate = String.format("%04d%02d%02d", currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH) + 1, currentTime.get(Calendar.DAY_OF_MONTH));
        return getWSRBFilePrefixWithoutDate()  + strDate + "_";
    }

    public String getWSRBFilePrefixWithoutDate()
    {
        return m_SubsystemShortname + "_" + m_ObjectType + "_";
    }

    public String getWSRBFilePostfix()
    {
        return ".wsrb";
    }

    private String getAbsWSRBConfigFile()
    {
        return m_WSRBPath + File.separatorChar + getRelWSRBConfigFile();
    }

    private String getRelWSRBConfigFile()
    {
        return m_SubsystemShortname + "_" + m_ObjectType + ".properties";
    }

    private void writeWSRBConfig()
    {
        synchronized(m_propsWSRB)
        {
            m_propsWSRB.setProperty(PROPKEY_LAST_USED_WSRB_ID, String.valueOf(m_lastUsedWSRBId));
            m_propsWSRB.setProperty(PROPKEY_ACKNOWLEDGED_WSRB_ID, String.valueOf(m_acknowledgedWSRBId));

            try
            {
                OutputStream os = new FileOutputStream(getAbsWSRBConfigFile());
                m_propsWSRB.store(os, "Properties for WSRB. Subsystem: " + m_SubsystemShortname + " ObjectType: " + m_ObjectType + " Do not edit!");
                os.close();
            }
            catch (Exception e)
            {
                iLog.error(getStdLogMessage("Error writing Property file\"" + getAbsWSRBConfigFile() + "\""));
            }
        }
    }

    private void readWSRBConfig()
    {
        synchronized(m_propsWSRB)
        {
            iLog.info(getStdLogMessage("Reading Property file\"" + getAbsWSRBConfigFile()));

            File wsrbFile = new File(getAbsWSRBConfigFile());
            if (!wsrbFile.exists())
            {
            	iLog.info(getStdLogMessage("Property file\"" + getAbsWSRBConfigFile() + "\" does not exist! First start with WSRB enabled?"));
            }
            else
            {
	            try
	            {
	                InputStream is = new FileInputStream(wsrbFile);
	                m_propsWSRB.load(is);

	                // PROPKEY_LAST_USED_WSRB_ID
	                String strLastUsedWSRBId = m_propsWSRB.getProperty(PROPKEY_LAST_USED_WSRB_ID);
	                m_lastUsedWSRBId = Long.parseLong(strLastUsedWSRBId);
	                iLog.info(getStdLogMessage("  ==> Property LastUsedWSRBId=" + m_lastUsedWSRBId));

	                // PROPKEY_ACKNOWLEDGED_WSRB_ID
	                String strAcknowledgedWSRBId = m_propsWSRB.getProperty(PROPKEY_ACKNOWLEDGED_WSRB_ID);
	                m_acknowledgedWSRBId = Long.parseLong(strAcknowledgedWSRBId);
	                iLog.info(getStdLogMessage("  ==> Property AcknowledgedWSRBId=" + m_acknowledgedWSRBId));

	                is.close();
	            }
	            catch (Exception e)
	            {
	                iLog.error(getStdLogMessage("Error loading Property file\"" + getAbsWSRBConfigFile() + "\""));
	            }
            }
        }
    }

    private void switchReadFile(String newRelWSRBReadFile)
    {
    	boolean doCheckLimits = m_CurrentRelWSRBReadFile != null;

    	m_CurrentRelWSRBReadFile = newRelWSRBReadFile;
        m_lastReadFilePointer = INVALID_FILEPOINTER;

        if (doCheckLimits)
        {
        	checkLimits();
        }
    }

    private void switchWriteFile(String newRelWSRBWriteFile)
    {
    	boolean doCheckLimits = m_CurrentRelWSRBWriteFile != null;

        // estimatedObjectSize der bisherigen File berechnen
        if (m_CurrentRelWSRBWriteFile != null
                && m_currentWriteObjectsCount > 0)
        {
            File fCurrentWriteFile = new File(getCurrentAbsWSRBWriteFile());
            m_estimatedObjectSize = fCurrentWriteFile.length() / m_currentWriteObjectsCount;
            iLog.info(getStdLogMessage("==> estimatedObjectSize=" + m_estimatedObjectSize + "byte"));
        }

        m_CurrentRelWSRBWriteFile = newRelWSRBWriteFile;
        m_currentWriteObjectsCount = 0;

        if (doCheckLimits)
        {
        	checkLimits();
        }
    }

    private void checkLimits()
    {
    	iLog.info(getStdLogMessage("***************** Start checkLimits() ********************"));
        // Alle vorhandenen WSRB-Dateien einlesen und pruefen, welche geloescht werden koennen

        String strWSRBFilePrefix = getWSRBFilePrefixWithDate();
        String strWSRBFilePostfix = getWSRBFilePostfix();
        strWSRBFilePrefix = getWSRBFilePrefixWithoutDate();

        File myWSRBPath = new File(m_WSRBPath);
        File[] files = myWSRBPath.listFiles(new WSRBFilenameFilter(strWSRBFilePrefix, strWSRBFilePostfix));
        int fileCount = files == null ? 0 : files.length;
        if (fileCount == 0)
        {
            iLog.info(getStdLogMessage("==> Finished checkLimits() No files found"));
            return;
        }

        // Sortieren
        Arrays.sort(files); // TODO Je nach Platform (Linux/Windows) muss die Richtung der Sortierung noch geprueft werden

        // Gesamt-Diskspace berechnen
        long lTotalDiskspaceBeforeDeletion = 0;
        for (int iFileCounter = 0; iFileCounter < files.length; iFileCounter++)
        {
            File currentFile = new File(m_WSRBPath + File.separatorChar + files[iFileCounter].getName());
            lTotalDiskspaceBeforeDeletion += currentFile.length();
        }

        iLog.info(getStdLogMessage("==> checkLimits() total used diskspace: " + lTotalDiskspaceBeforeDeletion + " byte"));

        // Jede Datei fuer sich pruefen, ob sie geloescht werden soll
        long lTotalDiskspaceAfterDeletion = lTotalDiskspaceBeforeDeletion;
        for (int iFileCounter = 0; iFileCounter < files.length; iFileCounter++)
        {
            String currentRelFileName = files[iFileCounter].getName();

            // Aktuelle Datei ist die Lese-Datei (darf nicht geloescht werden)
            boolean bCurrentFileIsReadFile = false;

            // Aktuelle Datei ist die Schreib-Datei (darf nicht geloescht werden)
            boolean bCurrentFileIsWriteFile = false;

            // Wenn derzeit noch aus dieser Datei gelesen wird, kann sie nicht geloescht werden
            if (getCurrentRelWSRBReadFile().compareTo(currentRelFileName) == 0)
            {
                bCurrentFileIsReadFile = true;
            }

            // Wenn derzeit noch in diese Datei geschrieben wird, kann sie nicht geloescht werden
            if (getCurrentRelWSRBWriteFile().compareTo(currentRelFileName) == 0)
            {
                bCurrentFileIsWriteFile = true;
            }

            // Aktuelle Datei
            File currentFile = new File(m_WSRBPath + File.separatorChar + currentRelFileName);

            // Ueberpruefung 1: Zuerst lesen wir das erste geschriebene Objekt ein, wenn das nicht klappt ist die Datei nicht lesbar
            WSRingBufferContainer myWSRingBufferContainer = readFirstObjectFromFile(currentFile);
            if (myWSRingBufferContainer == null)
            {
                iLog.error(getStdLogMessage("==> checkLimits() Error reading first object from file \"" + currentRelFileName + "\"! Deleting file..."));
                long currentFileLength = currentFile.length();
                if (deleteFile(currentFile, bCurrentFileIsReadFile, bCurrentFileIsWriteFile))
                {
                    lTotalDiskspaceAfterDeletion -= currentFileLength;
                }
            }

            // Pruefungen der vorherigen Datei nur, wenn nicht die erste Datei (denn es gibt keine vorherige)
            if (myWSRingBufferContainer != null
                    && iFileCounter > 0)
            {
                // Regel 1: Datei ist veraltet, wenn die naechste Datei nur Daten enthaelt, deren WSRBIDs bereits bestaetigt sind
                String previousRelFileName = files[iFileCounter-1].getName();
                File previousFile = new File(m_WSRBPath + File.separatorChar + previousRelFileName);
                long lWSRBId = myWSRingBufferContainer.getWSRBId();
                if (m_acknowledgedWSRBId >= lWSRBId - 1 // Auf >= achten, wenn direkt anschliessende Datei ohne Luecken
                    && previousFile.exists())
                {
                    iLog.info(getStdLogMessage(
                            "==> checkLimits() deleting file \"" + previousRelFileName
                            + "\" because WSRBId=" + lWSRBId + " of first object from current file \"" + currentRelFileName + "\" is already acknowledged (Last acknowledgedWSRBId=" + m_acknowledgedWSRBId + ")"));

                    long previousFileLength = previousFile.length();
                    if (deleteFile(previousFile, false, false))
                    {
                        lTotalDiskspaceAfterDeletion -= previousFileLength;
                    }
                }

                // Regel 2: Datei ist veraltet, wenn die naechste Datei Daten enthaelt, die aelter als maxTimeWSRB sind
                long lMaxTimeWSRB = m_DBObjectType.getMaxTimeWSRB();
                if (lMaxTimeWSRB != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER
                        && previousFile.exists())
                {
                    long lStoreTime = myWSRingBufferContainer.getStoreTime();
                    String strStoreTime = myWSRingBufferContainer.getStoreTimeAsString();
                    long lCurrentTime = Calendar.getInstance().getTimeInMillis();
                    String strCurrentTime = WSRingBufferContainer.getTimeInMillisAsString(lCurrentTime);
                    if ((lCurrentTime - lStoreTime) > (lMaxTimeWSRB * 1000))
                    {
                        iLog.info(getStdLogMessage(
                                "==> checkLimits() deleting file \"" + previousRelFileName
                                + "\" because StoreTime=" + strStoreTime + " of first object from current file \"" + currentRelFileName + "\" is older than MaxTimeWSRB=" + lMaxTimeWSRB + "sec."
                                + " (CurrentTime=" + strCurrentTime + ")"));

                        long previousFileLength = previousFile.length();
                        if (deleteFile(previousFile, false, false))
                        {
                            lTotalDiskspaceAfterDeletion -= previousFileLength;
                        }
                    }
                }
            }

            // Belegter Diskspace
            long lMaxDiskspaceWSRB = m_DBObjectType.getMaxDiskspaceWSRB();
            if (lMaxDiskspaceWSRB != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER
                    && currentFile.exists())
            {
                // MB in Byte umrechnen
                long lMaxDiskspaceWSRBInByte = lMaxDiskspaceWSRB << 20;

                if (lMaxDiskspaceWSRBInByte < lTotalDiskspaceAfterDeletion)
                {
                    iLog.info(getStdLogMessage(
                            "==> checkLimits() Limit MaxDiskspaceWSRB reached, deleting file \"" + currentRelFileName + "\""));

                    long currentFileLength = currentFile.length();
                    if (deleteFile(currentFile, bCurrentFileIsReadFile, bCurrentFileIsWriteFile))
                    {
                        lTotalDiskspaceAfterDeletion -= currentFileLength;
                    }
                }
            }

            // Objekte im WSRB
            long lMaxObjectsWSRB = m_DBObjectType.getMaxObjectsWSRB();
            if (lMaxObjectsWSRB != DBObjectType.INVALID_DBOBJECTTYPE_NUMBER
                    && currentFile.exists()
                    && m_estimatedObjectSize != INVALID_ESTIMATED_OBJECTSIZE)
            {
                // Geschaetzte Anzahl Objekte im WSRB berechnen
                long lEstimatedCurrentObjectCount = lTotalDiskspaceAfterDeletion / m_estimatedObjectSize;

                if (lEstimatedCurrentObjectCount >= lMaxObjectsWSRB)
                {
                    iLog.info(getStdLogMessage(
                            "==> checkLimits() Limit MaxObjectsWSRB reached, deleting file \"" + currentRelFileName
                            + "\" (EstimatedCurrentObjectCount=" + lEstimatedCurrentObjectCount +  " EstimatedObjectSize=" + m_estimatedObjectSize  + ")"));

                    long currentFileLength = currentFile.length();
                    if (deleteFile(currentFile, bCurrentFileIsReadFile, bCurrentFileIsWriteFile))
                    {
                        lTotalDiskspaceAfterDeletion -= currentFileLength;
                    }
                }
            }


            // Wenn wir die aktuelle Lese- oder Schreibdatei erreicht haben, war es das, nicht weiterpruefen
            if (bCurrentFileIsReadFile ||bCurrentFileIsWriteFile)
            {
                iLog.info(getStdLogMessage(
                        "==> Finished checkLimits() Current file \"" + currentFile.getName()+ "\" is current " + (bCurrentFileIsReadFile ? "read" : "write") + " file"));
                break;
            }
        }

        iLog.info(getStdLogMessage("******************** Finished checkLimits() ********************"));
    }

    private boolean deleteFile(File currentFile, Boolean bCurrentFileIsReadFile, Boolean bCurrentFileIsWriteFile)
    {
        if (bCurrentFileIsReadFile || bCurrentFileIsWriteFile)
        {
            iLog.info(getStdLogMessage(
                    "==> checkLimits() Deleting file \"" + currentFile.getName()
                    + "\" not possible because file is current " + (bCurrentFileIsReadFile ? "read" : "write") + " file"));
            return false;
        }

        boolean bDeleteOK = false;
        try
        {
            bDeleteOK = currentFile.delete();
        }
        catch (Exception e)
        {
        	iLog.error("", e);
        }
        if (!bDeleteOK)
        {
            iLog.error(getStdLogMessage("==> checkLimits() Error deleting file \"" + currentFile.getName() + "\""));
        }

        return bDeleteOK;
    }

    /**
     * Liest das erste Objekt der uebergebenen Datei
     *
     * @return das erste Objekt oder null, wenn die Datei nicht existiert, zu klein oder nicht lesbar ist
     */
    private WSRingBufferContainer readFirstObjectFromFile(File currentFile)
    {
        if (currentFile == null
                || !currentFile.exists())
        {
            return null;
        }
        long nFileSize = currentFile.length();
        if (nFileSize <= 10)
        {
            return null;
        }

        WSRingBufferContainer myWSRingBufferContainer = null;
        RandomAccessFile myRandomAccessFile = null;
        ObjectInputStream myObjectInputStream = null;
        FileChannel inputChannel = null;
        InputStream myInputStream = null;
        try
        {
            myRandomAccessFile = new RandomAccessFile(currentFile, "r");
            myRandomAccessFile.seek(0);
            inputChannel = myRandomAccessFile.getChannel();
            myInputStream = Channels.newInputStream(inputChannel);
            myObjectInputStream = new ObjectInputStream(myInputStream);

            Object oContainer = myObjectInputStream.readObject();
            if (oContainer instanceof WSRingBufferContainer)
            {
            	myWSRingBufferContainer = (WSRingBufferContainer)oContainer;
            }
        }
        catch (Exception e)
        {
            iLog.error("readFirstObjectFromFile(" + currentFile.getName() + ") failed Exception: " + e.getMessage(), e);
            myWSRingBufferContainer = null;
        }
        finally
        {
            try
            {
	            if (myObjectInputStream != null)
	            {
	                myObjectInputStream.close();
	            }
	            if (myRandomAccessFile != null)
	            {
	                myRandomAccessFile.close();
	            }
	            if (inputChannel != null)
	            {
	            	inputChannel.close();
	            }
	            if (myInputStream != null)
	            {
	            	myInputStream.close();
	            }
            }
            catch (IOException e1)
            {
                iLog.error(getStdLogMessage("Error closing object stream: " + e1.getMessage()), e1);
            }
        }

        return myWSRingBufferContainer;
    }

    public DBObjectType getDBObjectType()
    {
        return m_DBObjectType;
    }

    public long getLastReadFilePointer()
    {
        return m_lastReadFilePointer;
    }

    public void setLastReadFilePointer(long mLastReadFilePointer)
    {
        m_lastReadFilePointer = mLastReadFilePointer;
    }

    public long getAcknowledgedWSRBId()
    {
        return m_acknowledgedWSRBId;
    }

    public boolean isAcknowledgedWSRBId(long WSRBId)
    {
        if (WSRBId <= m_acknowledgedWSRBId)
        {
        	return true;
        }

        return false;
    }

    public void setAcknowledgedWSRBId(long acknowledgedWSRBId)
    {
        if (acknowledgedWSRBId <= m_acknowledgedWSRBId)
        {
            iLog.warn(getStdLogMessage("WSRBId already acknowledged! Current acknowledgedWSRBId="+ m_acknowledgedWSRBId + " New acknowledgedWSRBId=" + acknowledgedWSRBId));
            return;
        }
        else if (acknowledgedWSRBId > m_acknowledgedWSRBId +1)
        {
            iLog.warn(getStdLogMessage("WSRBId acknowledged gap detected: Current acknowledgedWSRBId="+ m_acknowledgedWSRBId + " New acknowledgedWSRBId=" + acknowledgedWSRBId));
        }
        else
        {
            iLog.debug(getStdLogMessage("WSRBId acknowledged: Current acknowledgedWSRBId="+ m_acknowledgedWSRBId + " New acknowledgedWSRBId=" + acknowledgedWSRBId));
        }

        m_acknowledgedWSRBId = acknowledgedWSRBId;
        writeWSRBConfig();
    }

    private String getStdLogMessage(String strLogMessage)
    {
    	String strCurrentRelWSRBReadFile = null;
    	if (m_CurrentRelWSRBReadFile == null)
    	{
    		strCurrentRelWSRBReadFile = "<none>";
    	}
    	else
    	{
    		strCurrentRelWSRBReadFile = m_CurrentRelWSRBReadFile;
    	}

    	String strCurrentRelWSRBWriteFile = null;
    	if (m_CurrentRelWSRBWriteFile == null)
    	{
    		strCurrentRelWSRBWriteFile = "<none>";
    	}
    	else
    	{
    		strCurrentRelWSRBWriteFile = m_CurrentRelWSRBWriteFile;
    	}

    	return  "WSRB: " + strLogMessage + " (SubsystemShortname=" + m_SubsystemShortname + " ObjectType=" + m_ObjectType
    			+ " ReadFile=\"" + strCurrentRelWSRBReadFile
    			+ " WriteFile=\"" + strCurrentRelWSRBWriteFile + "\")";
    }
}
