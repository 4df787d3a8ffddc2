package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.Serializable;
import java.util.Collection;

/**
 * Dao Objekte bestehen aus einem (sich evtl. asynchron ändernden) Satz
 * von Values, auf die über Schlüssel (Pfade) zugegriffen wird.
 *
 */
public interface DaoValue extends Serializable {

	/**
	 * Serialization reads serialVersionUID only from each class's own declaration, so implementers
	 * need their own. The quality constants below are short, but getQuality returns int, and
	 * comparing with == widens them without loss. Only ST_OK and ST_DRIVER_INFO_INVALIDATE are
	 * positive. Any code combined with ST_DRIVER_ERROR_OFFSET must stay within the short range if
	 * it is stored as short.
	 */
	static final public long serialVersionUID=1;
	
	/**
	 * Erfolgreicher Abschluss der Kommunikation: 100
	 */
	static final public short ST_OK 			 = 100;
	
	/** Unbekannter Status:0 */
	static final public short ST_UNKNOWN		 = 0;
	/** Allgemeiner Fehler:-1 */
	static final public short ST_ERROR 			 = -1;
	/** Verbindung nicht zustande gekommen:-2 */
	static final public short ST_CONN_LOST		 = -2;
	/** Verbindungsaufbau wegen niedriger Prio gelöscht:-3 */
	static final public short ST_PRIO_LOST			 = -3;
	/** Verbindung aufgebaut:-4 */
	static final public short ST_CONN_OK		 = -4;
	/** Wertänderung; Value ist neu:-5 */
	static final public short ST_VALUE_STARTED		 = -5;
	/** Wert wurde gelöscht:-6 */
	static final public short ST_VALUE_DELETED		 = -6;
	/** Fehler des Kommunikationstreibers; Fehlercode des Treibers
	 * wird in einen Offset von -10000 eingerechnet
	 */
	static final public short ST_DRIVER_ERROR_OFFSET = -10000;
	/** Invalidierung der Dateninformationen einer Treiberinstanz
	 * benötigt: 1001
	 */
	static final public short ST_DRIVER_INFO_INVALIDATE = 0x3E9;

	/**
	 * liest den Wert eines Attributs aus.
	 * 
	 * @param key path auf das Attribut
	 * @param type Java-Typ entsprechend dem Objekttyp des xpath
	 * @return der Wert
	 * @throws DaoInvalidArgumentException oder allgemeine Fehler
	 */
	Object getValue(String key,Class type) 
		throws DaoInvalidKeyException,DaoInvalidArgumentException,OperationFailedException;
	
	/**
	 * liefert die Anzahl der Elemente in einem DaoValue
	 * 
	 * @param key path auf das Attribut
	 * @return int Anzahl Elemente
	 * @throws DaoInvalidKeyException oder allgemeine Fehler
	 */
	int getListElementCount(String key)
		throws DaoInvalidKeyException,OperationFailedException;
	
	/**
	 * holt die Liste einer Ausprägung eines Attributs
	 * 
	 * @param key path auf das Attribut
	 * @param type Typ entsprechend dem Objekttyp aus dem xpath (im DAO)
	 * @return die Liste
	 * @throws DaoInvalidArgumentException oder allgemeine Fehler
	 */
	Collection getListValues(String key,Class type)
		throws DaoInvalidKeyException,DaoInvalidArgumentException,OperationFailedException;

	/** die Zeit im Format System.currentTimeMillis() an dem der Wert
	 * erstellt wurde.
	 *  
	 *  liefert 0 falls unbekannt.
	 */
	long getTimeStamp();

	/** Die Zeit, an der der Wert in die Virtual Machine
	 *  (=den CACS, also nicht zwingend das Plugin) eingebracht wurde.  Angegeben in 
	 *  System.currentTimeMillis() 
	 *
	 *  liefert 0 falls unbekannt.
	 * 
	 */
	long getVmInsertTime();
	
	/**
	 * liefert die Zeit (autark, vgl. getTimeStamp) zurück, bei dem der Wert
	 * auf dem Cac-X-Server empfangen wurde.
	 * @return die Zeit, bei dem der Wert auf dem Cac-X-Server empfangen wurde
	 */
	long getCacsXTime();
	
	/**
	 * returns the CaXPath of the current Value
	 * 
	 * @return CaXPath
	 */
	CaXPath getRef();
	
	/**
	 * liefert die Qualität eines Objektes. Normalerweise sollte der Wert ST_OK sein,
	 * d.h. der Wert wurde erfolgreich ausgelesen. Andere Werte geben Statusinformationen
	 * zu Verbindung oder Treiber.
	 * Ausserdem besteht die Möglichkeit, dass das Objekt neu eingefügt wurde (ST_VALUE_STARTED) 
	 * oder gelöscht wurde (ST_VALUE_DELETED).
	 * ST_UNKNOWN bedeutet, dass noch keine Kommunikationsverbindung aufgebaut wurde.
	 * 
	 * @return den Wert der Qualität 
	 */
	int getQuality();

	/**
	 * liefert den Fehlercode. 0 bedeutet 'ok'.
	 * Wenn der Wert nicht 0 ist, handelt es sich um einen
	 * treiberspezifischen Fehlercode.
	 * 
	 * verwende diese Methode dann, wenn dir die vordefinierten Qualities nicht ausreichen.
	 * 
	 * @return den Fehlercode 
	 */
	int getErrorCode();

	/**
	 * create with the key a DaoValueRef
	 * 
	 * @param key
	 * @return a subkey DaoValue 
	 */
	DaoValueRef createDaoValueRef(String key);
	
	/* Danach folgen die nicht direkt für den User interessanten Methoden*/
	/* (im Wesentlichen intern für den CACS) */
	
	DaoElement cloneDaoValue();

	/**
	 * The key is passed on as given; in DaoValueRef it is first joined to the ref's path.
	 */
	DaoElement createDaoElement(String key);
	
	/**
	 * DaoValueRef returns null here on an invalid path or a MetaInfoException, so callers must
	 * handle null.
	 */
	MetaInfo getMetaInfo(String selectedAttrPathFromObject);
	
	/**
	 * The factory can be replaced after construction, and DaoValueRef forwards both calls to the
	 * value it wraps.
	 */
	DaoFactory getDaoFactory();
	void setDaoFactory(DaoFactory factory);
	
	/**
	 * Content comparison kept separate from equals, which this interface does not redefine.
	 */
	boolean contentEquals(DaoValue other);
}
