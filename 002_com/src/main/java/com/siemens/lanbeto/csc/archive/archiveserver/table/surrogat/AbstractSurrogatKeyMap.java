package com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * AbstractSurrogatKeyMap defines a basic surrogat keymap.
 * 
 * This class manages a keymapping from a textstring which should be
 * used as a primary key to a surrogatkey. A surrogatkey is a 4 byte integer value.
 * 
 * <p>
 * Three structures are used: the <i>INDEType1</i>, the <i>INDEType2</i> and the ENTRY list.
 * </p><p>
 * The <i>INDEType1</i> is a hash map whose entries hold the surrogat id (INT - 4 byte),
 * the hashcode (INT - 4 byte) and a pointer into the ENTRY list (LONG - 8 byte).
 * It is searched by linear probing, starting at the position given by the hash
 * of the search string. An entry matches when its hashcode is equal and the
 * string stored in the ENTRY list equals the search string.
 * </p>
 * <p>
 * The <i>INDEType2</i> contains for each surrogat id the hashcode and the
 * pointer into the ENTRY list (12 byte). It is used to find the string of a
 * surrogat id and to rebuild the <i>INDEType1</i>.
 * </p>
 * <p>
 * The <i>EntryList</i> stores the strings and is managed by the subclasses.
 * </p>
 */
public abstract class AbstractSurrogatKeyMap {

    /**
     * a logger for <code>AbstractSurrogatKeyMap</code> class.
     */
    private static final Logger log = Logger.getLogger(AbstractSurrogatKeyMap.class);

    /** Seperator für timestamp keys */
    private static final char SEPARATOR = '/';

    private Map surrogatTimestamps;

    /**
     * Entry list position marking an unused entry.
     */
    private final static long EMPTY_LIST_ENTRY = -1L;

    /**
     * Fill factor for the key entries. A value of 2.0 meant that the
     * key map is twice as large as necessary. This reduces
     * the number of synonyms.
     */
    private final static double FILL_FACTOR = 2.0;

    /**
     * byte length of an <i>INDEType1</i> entry.
     */
    private final static int KEYMAP_ENTRY_LENGTH = 16;

    /**
     * length of the entries of the <i>INDEType2</i> file.
     */
    private final static int IDLIST_ENTRY_LENGTH = 12;

    /**
     * number of surrogat ids the <i>INDEType2</i> file can hold.
     */
    private int m_numSurrogatId;

    /**
     * current number of rows of the <i>INDEType1</i> file. This attributes
     * is changed, when the <i>INDEType1</i> is made larger.
     */
    private int m_keyMapEntrySize;


    // -- here the filenames of the index files

    /**
     * Filename of the <i>INDEType1</i> file.
     */
    private String m_keyMapName;

    /**
     * Filename the <i>INDEType2</i> file.
     */
    private String m_idMapName;

    /**
     * <i>INDEType1 </i> Buffer with the content of the <i>INDEType1</i> file.
     */
    private MemoryMappedFile m_keyMap;

    /**
     * <i>INDEType2</i> Buffer mit dem Inhalt der <i>INDEType2</i> Datei.
     */
    private MemoryMappedFile m_idMap;

    /**
     * next free number of the surrogatkey
     */
    private int m_nextFreeId;

    /**
     * this attribute is set by the search methods. It points to
     * the ENTRY list position which has been found, or is
     * <i>EMPTY_LIST_ENTRY</i>.
     */
    private long m_lastEntryListPositionFound;

    /**
     * this attribute is used in searching methods. When no
     * list ENTRY could be found, the free index
     * position in the index <i>INDEType1</i> is stored at this attribute.
     * When the entry was found, this value is -1.
     */
    private int m_lastEntry;


    private static StringBuffer exportKeyMap ;


     // Tracking attributes for surrogatid
     private long    exportOffset = 0;
     private long    lastExport = 0;


      /**
     * Computes the number of surrogat ids from the length
     * of the index file INDEType2.
     */
    private int startSurrogatIdNum(String idMapName)  {

      File idMap = new File(idMapName);
      // A file that does not exist has length 0, which gives 0 ids.
      long fileLength = idMap.length();


      // gives the maximum number of surrogatkeys, which can be contained
      // in the index file.
      return (int)fileLength / IDLIST_ENTRY_LENGTH;
    }

    /**
     * The surrogatememory map is created/used.
     * @param keyMapName filename of the INDEType1
     * @param idMapName filename of the INDEType2
     */
    AbstractSurrogatKeyMap(String keyMapName, String idMapName) {
        m_numSurrogatId = startSurrogatIdNum(idMapName);
        m_keyMapName = keyMapName;
        m_idMapName = idMapName;
    }

    /**
     * a finder method to find a <i>SurrogatKeyEntry</i> for a SurrogatId.
     * 
     * @param entryListPosition according entry list position.
     *
     * @return a <i>SurrogateKeyEntry</i>
     */
    protected abstract SurrogatKeyEntry getSurrogatKeyEntry(
        long entryListPosition);

    /**
     * a adder method for <i>SurrogatIdEntry</i>s.
     * @param surrogatId the new surrogatId
     * @param surrogatKey the surrogatkey , for which the id should be used
     * @param tableName name of table to which the new surrogatkey are used
     * @param pkList list of primary key values
     *
     * @return an <i>Entry</i> pointer as long value
     * @throws MemoryMappedFileException
     */

    protected abstract long addEntry(
        int surrogatId,  String surrogatKey, String tableName, String[] pkList) throws MemoryMappedFileException;


    /**
     * @param entryListPosition entrylist position of the entry
     * @return the surrogatkey belonging to the suggested entrylist position
     */
    protected abstract String getSurrogatKey(long entryListPosition);


    /**
     * creates a new entry list file.
     * This method is called by createNewKeyMap.
     * This method shoudl be implemented by the subclasses.
     */
    protected abstract void createNewEntryList() throws MemoryMappedFileException;
    
    /**
     * opens an existing entry list file.
     * This method is called by <code>openExistingKeyMaps()</code> method.
     * This method shoudl be implemented by the subclasses.
     */
    protected abstract void openEntryList() throws MemoryMappedFileException;


    /**
     * computes and returns the new hash map size to host
     * the given number of entries.
     *
     * @param numberOfEntries number of entries which should be hosted in the
     * hash map.
     *
     * @return hash map size
     */
    private int computeHashmapSize(int numberOfEntries) {


      // With FILL_FACTOR 2.0, 1000 ids give 2000. 2000, 2001 and 2002 have small prime factors, so
      // the result is 2003. Zero ids give a size of 1.
      int result = (int) (numberOfEntries * FILL_FACTOR);

      // skip sizes that are divisible by one of the small
      // prime numbers below.
      while ( (result % 2 == 0) || (result % 3 == 0)
             || (result % 5 == 0) || (result % 7 == 0)
             || (result % 11 == 0) || (result % 13 == 0)
             || (result % 17 == 0) || (result % 19 == 0)
             || (result % 23 == 0) || (result % 29 == 0)
             || (result % 31 == 0)) {
            result++;
      }
      return result;
    }

    /**
     * rounds the value down to a multiple of mod
     *
     *
     * @param value returned value can be just below him
     * @param mod want divisibility mod
     *
     * @return rounded value
     */
    private int roundDown(int value, int mod) {
         return value - (value % mod);
    }

    /**
     * calculates and returns the next divisible upward valued of the value
     *
     *
     * @param value returned value can be just above him
     * @param mod is the divisiblity mod
     *
     * @return the upward rounded value.
     */
    private int roundUp(int value, int mod) {

        // For example, roundUp(1500, 1000) rounds 2499 down to 2000.
        return roundDown(value + mod - 1, mod);
    }

    /**
     * Berechnet den modulo von value modul m
     * Das heisst value wird im Interval [0, m) eingeschraenkt.
     * @param value der Wert der eingeschraenkt werden soll
     * @param m den Modul - die Obergrenze
     * @return den Wert in den Grenzen von [0, m)
     */
    private int mod(long value, long m) {
      // The remainder of a negative hash code is negative, so it is shifted into [0, m). For
      // example, -7 mod 5 gives 3.
      long mod =  (value % m);
      if (mod < 0)
    	  mod += m;
      return (int)mod  ;
    }


    /**
     * Computes the new maximum number of surrogat ids,
     * 1.5 times the old one rounded up to a multiple of 1000.
     *
     */
    private int computeNewSurrogatIdMax(int oldSurrogatIdMax) {


      // An empty id file starts with 1000 ids. Otherwise the count grows by 1.5 and rounds up to a
      // multiple of 1000, so 1000 becomes 2000 and 2000 becomes 3000.
      if ( oldSurrogatIdMax <= 0) {
          return 1000;
      }
      else {
        double result = new Integer(oldSurrogatIdMax).doubleValue();
        result *= 1.5;
        return roundUp((int) result, 1000);
      }

    }


    /**
     * writes an entry to the index file <i>INDEType1</i>.
     * @param keymapPosition the position at which
     * an entry of <i>INDEType1</i> is to be written.
     * @param surrogatId surrogatkey to be stored
     * @param hashCode hash code of the surrogatkeys
     * @param entryListPosition a pointer to the ENTRY file
     */
    private void writeKeymapEntry(int keymapPosition, int surrogatId, int hashCode,
                                  long entryListPosition) {

      ByteBuffer keybuffer = m_keyMap.getBuffer();

      // Each slot is 16 bytes: id, hash code and entry list position. The byte order is
      // little-endian, as set by MemoryMappedFile.
      keybuffer.position(keymapPosition * KEYMAP_ENTRY_LENGTH );

      keybuffer.putInt(surrogatId);
      keybuffer.putInt(hashCode);
      keybuffer.putLong(entryListPosition);
    }

    /**
     * insert a new entry into the <i>INDEType1</i> file.
    *
    * @param surrogatId new surrogatkey whose hashcode must be stored.
    * @param hashCode hashcode which should be inserted <i>INDEType1</i>
    * @param entryListPosition
    *    position in the ENTRY file, which also belongs to the hash code
    *
    * @return the position in the keymap file where the entry was inserted
    */
    private int insertKeymapEntry(int surrogatId, int hashCode,
                                   long entryListPosition) {

       ByteBuffer keybuffer = m_keyMap.getBuffer();
 	   // Linear probing from the hash slot with wrap-around. The loop runs m_keyMapEntrySize + 1
 	   // times, so every slot is visited before giving up with an InternalError.
 	   int testPosition = mod(hashCode, m_keyMapEntrySize);
	   int numTries = m_keyMapEntrySize;



       keybuffer.position(testPosition * KEYMAP_ENTRY_LENGTH);
       while(numTries-- >= 0) {

        	int testId = keybuffer.getInt();
        	keybuffer.getInt(); // skip hash code
        	long testEntrylistPos =  keybuffer.getLong();

        	// An id already present in a probed slot is rejected with an InternalError.
        	if(testId == surrogatId) {
        		// dont insert the same value twice.
        		throw new InternalError("object inserted twice.");
        	}

        	// entry empty, insert at this point
        	if(testEntrylistPos == EMPTY_LIST_ENTRY) {
        		writeKeymapEntry(testPosition, surrogatId, hashCode, entryListPosition);
        		return testPosition;
        	}

        	// continue at start when the end of the map is reached
        	testPosition++;
        	if(testPosition >= m_keyMapEntrySize) {
        		testPosition = 0;
        		keybuffer.position(0);
        	}
        }
        throw new InternalError("the map is too full");
    }


    /**
     * Writes an entry into the keymap index file <i>INDEType2</i>,
     * by the surrogatkey index
     * @param id
     * @param hashCode
     * @param entryListPosition
     */
    private void writeIdEntry(int id, int hashCode, long entryListPosition) {

      ByteBuffer idBuffer = m_idMap.getBuffer();

      // Each id slot is 12 bytes: hash code and entry list position. The id itself is the slot
      // index.
      idBuffer.position(id * IDLIST_ENTRY_LENGTH);
      idBuffer.putInt(hashCode);
      idBuffer.putLong(entryListPosition);
    }

    /**
     * searches the first free id in the index file <i>INDEType2</i>.
     * An entry whose entry list position is EMPTY_LIST_ENTRY
     * is free.
     * @return the first free surrogatkey - or - 1
     */
    private int findFirstFreeSurrogatId()
    {
      ByteBuffer idBuffer = m_idMap.getBuffer();

      idBuffer.position(0);

      for(int i = 0; i < m_numSurrogatId; i++)
      {
        idBuffer.getInt(); // skip hash code
        long entryListCode = idBuffer.getLong();

        // A free slot still holds the fill bytes -1 written when the file was sized.
        if (entryListCode == EMPTY_LIST_ENTRY )
        {
            return i;
        }

      }

      return -1; // did not find a new one
    }




    /**
     * creates a new and empty keymap file.
     * The size is determined by the m_numSurrogatId variable.
     */
    private void createFreshKeymap() throws MemoryMappedFileException {

      m_keyMapEntrySize = computeHashmapSize(m_numSurrogatId);

      // The old mapping is closed before createNewFile deletes and recreates the same file.
      if (m_keyMap != null) {
        m_keyMap.close();
      }

      m_keyMap = new MemoryMappedFile(m_keyMapName);

      try {
        m_keyMap.createNewFile(null, -1);
      }
      catch(IOException e) {
          throw new MemoryMappedFileException(m_keyMapName, e);
      }

      // filled with -1 bytes, so every entry reads as EMPTY_LIST_ENTRY
      m_keyMap.resizeBuffer(m_keyMapEntrySize * KEYMAP_ENTRY_LENGTH, -1);
    }



    /**
     * The method reads the content of the index file
     * INDEType2 and rebuilds the mapping file
     * <i>INDEType1</i>. The mapping file must have been created before.
     */
    private void rebuildKeyMapFromIdList() {

      ByteBuffer idBuffer = m_idMap.getBuffer();

      idBuffer.position(0);

      // Every id slot is reinserted in id order, including free ones with position -1, which still
      // read as empty. The key map must have been freshly created beforehand.
      for(int surrogatId = 0; surrogatId < m_numSurrogatId; surrogatId++)
      {

        int hashCode = idBuffer.getInt();
        long entryListPos = idBuffer.getLong();

        insertKeymapEntry(surrogatId, hashCode, entryListPos);
      }

    }

    /**
     * depending on m_numSurrogatId, the index file INDEType2 is extended
     */
    private void increaseSurrogatSpace() throws MemoryMappedFileException {
      int newSurrogatIdMax = computeNewSurrogatIdMax(m_numSurrogatId);

      // The id file grows first, and its new slots are filled with -1 so they read as free. The
      // key map size derives from m_numSurrogatId, so the key map has to be recreated and rebuilt
      // afterwards.
      m_idMap.resizeBuffer(newSurrogatIdMax * IDLIST_ENTRY_LENGTH, -1);

      m_numSurrogatId = newSurrogatIdMax;

      // here we have to create a new map files and populate them with
      // the correct values
      createFreshKeymap();
      rebuildKeyMapFromIdList();
    }


    /**
     * creates a new and empty keymapping.
     * The INDEType1 file is created with the correct length for
     * the surrogatekey maximum.
     */
    public final synchronized void createNewKeyMap()
      throws MemoryMappedFileException {

      // An empty or missing id file would give 0 ids, so a new map starts with 1000.
      if (m_numSurrogatId == 0)
      {
        m_numSurrogatId = computeNewSurrogatIdMax(m_numSurrogatId);
      }

      // initalize the id -> entrylist_position map.
      m_idMap = new MemoryMappedFile(m_idMapName);

      try {
        m_idMap.createNewFile(null, -1);
      }
      catch (IOException e)
      {
          throw new MemoryMappedFileException(m_idMapName, e);
      }

      m_idMap.resizeBuffer(m_numSurrogatId * IDLIST_ENTRY_LENGTH, -1);

      // initalize the surrogatkey map.
      createFreshKeymap();


      createNewEntryList();

      // because the file is empty, the first ID should be 0.
      m_nextFreeId = 0;
    }

    /**
     * opens an existing surrogatmap.
     */
    public final synchronized void openExistingKeyMaps()
      throws MemoryMappedFileException {

      // The key map size is derived from the id file length, just as when the key map was created.
      // The two files must therefore have been sized together.
      m_keyMapEntrySize = computeHashmapSize(m_numSurrogatId);

      // initalize the INDEType1.
      m_keyMap = new MemoryMappedFile(m_keyMapName);
      m_keyMap.openFile();

      // initalize the INDEType2
      m_idMap = new MemoryMappedFile(m_idMapName);
      m_idMap.openFile();

      // opens entry list file
      openEntryList();

      // finds the next unused entry from m_idMap
      m_nextFreeId = findFirstFreeSurrogatId();

      // A full id file is grown at once, which also rebuilds the key map.
      if (m_nextFreeId == -1) {
        // there is no free id, so re open the maps with a bigger size.
        increaseSurrogatSpace();
        m_nextFreeId = findFirstFreeSurrogatId();
      }
    }


    /**
     * diese Methode durchsucht den surrogatkey.
     * Es wird ein
     * surrogate_id gesucht, der korrespondierende hashwert ist in der
     * index abgelegt. surrogatkey wird nur durchsucht, wenn
     * der hash korrekt ist. Wird ein Eintrag gefunden der nicht mehr
     * leer ist und bei dem der hash Code und der suchstring nicht
     * uebereinstimmen, so wird mit dem naechsten Eintrag weiter gesucht
     * (linear probing).
     *
     * die entry list position wird in Abhaengigkeit des suchergebnisses
     * unterschiedlich gefuellt. Wird ein surrogatkey gefunden so wird
     * dessen entry list position gesetzt. Im andernfalle wird
     * die entry list position auf <i>EMPTY_LIST_ENTRY</i> gesetzt.
     *
     * @return gibt das surrogat zurueck, der surrogatkey gefunden
     *         wird oder sonst -1.
     */
    private int _findSurrogatId(String surrogatKey)
    {
      ByteBuffer keybuffer = m_keyMap.getBuffer();

      int surrogatHashCode = surrogatKey.hashCode();

      // The search ends when the entry has been found or an
      // EMPTY_LIST_ENTRY is found.
      // We must do m_keyMapEntrySize + 1 calls, because we use
      // the value as a condition for the cycle.
      int numberOfTries = m_keyMapEntrySize + 1;

      int hashEntry = mod(surrogatHashCode, m_keyMapEntrySize);

      keybuffer.position(hashEntry * KEYMAP_ENTRY_LENGTH);

      while(numberOfTries-- > 0)
      {
        int testSurrogatId = keybuffer.getInt();
        int testHashCode = keybuffer.getInt();
        long testEntryListPosition = keybuffer.getLong();

        if (testEntryListPosition == EMPTY_LIST_ENTRY)
        {
          // we have found a free entry. Does not belong to any
          // entrylist.

          // there is no entry for this surrogate key in the key list
          m_lastEntryListPositionFound = EMPTY_LIST_ENTRY;
          m_lastEntry = hashEntry;

          // Failed - did not find the surrogatkey.
          return -1;
        }
        else if (testHashCode == surrogatHashCode )
        {

          // compute the entry list surrogatkey
          String testSurrogatKey = getSurrogatKey(testEntryListPosition);


          if ( surrogatKey.equals(testSurrogatKey) ) {

            m_lastEntryListPositionFound = testEntryListPosition;
            m_lastEntry = -1;  // no free position in the surrogatkey
                               // map is needed
            return testSurrogatId;
          }
        }

        hashEntry++;   // try a new hashEntry

        // Reading an entry already advanced the buffer by 16 bytes, so only the wrap to slot 0
        // needs an explicit reposition.
        if(hashEntry >= m_keyMapEntrySize) {
          hashEntry = 0;
          keybuffer.position(0);
        }
      }

      // surrogatkey has not been found and a EMPTY_LIST_ENTRY not even
      // be found.
      m_lastEntryListPositionFound = EMPTY_LIST_ENTRY;
      // The whole map was probed without finding an empty slot, so m_lastEntry offers no slot.
      m_lastEntry = -1;

      return -1;
    }

    /**
     * ruft _findSurrogatId() auf; liefert -1, wenn der surrogatkey
     * nicht gefunden wird.
     * @see _findSurrogatId()
     */
    public final synchronized int findLenientSurrogatId(String surrogatKey)
    {
      return _findSurrogatId(surrogatKey);
    }

    /**
     * Diese Methode durchsucht die surrogatkey nach der id.
     * Wird kein surrogatkey gefunden, so kommt eine
     * <i>SurrogatNotFoundException</i> zurueck.
     *
     * @param surrogatKey string fuer dem eine surrogate_id gesucht
     * wird.
     *
     * @return eingedeutige surrogate_id
     *
     * @exception SurrogatNotFoundException
     * falls kein surrogatkey gefunden wird
     */
    public final synchronized int findSurrogatId(String surrogatKey)
      throws SurrogatNotFoundException {

      int result = _findSurrogatId(surrogatKey);

      if (result == -1) {
          throw new SurrogatNotFoundException(surrogatKey);
      }

      return result;
    }

    /**
     * Hilfsmethode. Liefert den Eintrag, der zuletzt
     * gefunden wurde. Wurde kein Eintrag gefunden,
     * wird null zurueckgegeben.
     */
    private final SurrogatKeyEntry lastEntryFound()  {

      if (m_lastEntryListPositionFound == EMPTY_LIST_ENTRY) {
        return null;
      }
      else {
        return getSurrogatKeyEntry(m_lastEntryListPositionFound);
      }
    }

    /**
     * Diese Methode durchsucht die surrogatkey
     * nach dem Eintrag. Wird kein surrogatkey
     * gefunden, so wird null zurueckgegeben.
     *
     * @param surrogatKey string fuer den ein
     * surrogatkey gesucht wird.
     *
     * @return eindeutiger surrogatkey oder null
     */
    public final synchronized SurrogatKeyEntry findSurrogatEntry(String surrogatKey) {

      // The id is discarded; only the entry list position set by the search is used.
      _findSurrogatId(surrogatKey);
      return lastEntryFound();
    }



    /**
     * findet oder fuegt die surrogatemap ein
     * Sollte der surrogatstring schon existieren, so wird dieses
     * surrogat zurueck gegeben, falls nicht wird ein neues surrogat
     * vergeben. Auf jeden Fall wird das Timestamp des surrogat
     * aktualisiert.
     *
     * @param tableName name of table to which the new surrogatkey maps.
     * @param pkList list of primary key values
     * 
     * @returns surrogatid der surrogat
     * @throws MemoryMappedFileException
     */
    public final synchronized int findOrInsertNewSurrogatKey(
        String surrogatKey, String tableName, String[] pkList)  throws MemoryMappedFileException
    {


      int currentId  = _findSurrogatId(surrogatKey);


      // A key that already exists only gets its timestamp refreshed.
      if(  currentId >= 0  )
      {
      	  writeId2TimeStamp(currentId, tableName);
          return currentId;
      }

      // The space grows while one id slot is still unused. With 1000 ids, growth happens when
      // m_nextFreeId reaches 999.
      if (m_nextFreeId >= m_numSurrogatId - 1)
      {
        // surrogatkey has to be resize
      	increaseSurrogatSpace();
      	// the key map has been rebuilt, so the free position has to be searched again
      	_findSurrogatId(surrogatKey);
      }

      int thisSurrogatId = m_nextFreeId;

      m_nextFreeId++;

      int thisHashCode = surrogatKey.hashCode();
      // The entry list is written first, because its position is stored in both index files. The
      // key map slot comes from the last search, via m_lastEntry.
      long thisEntryListPosition = addEntry(thisSurrogatId, surrogatKey, tableName, pkList);

  	  writeId2TimeStamp(thisSurrogatId, tableName);
      
      writeIdEntry(thisSurrogatId, thisHashCode, thisEntryListPosition);
      writeKeymapEntry(m_lastEntry, thisSurrogatId, thisHashCode,
  			                                thisEntryListPosition);
      return thisSurrogatId;
    }


    /**
     * Finder method to find all surrogatekeys having the specified value in a
     * primary key like attribute at the specified positions of the list.
     * @param tableName name of the table
     * @param primaryKeyValues List with strings witch should be the values at
     * the corresponding index positions.
     * @return a List of SurrogatKeyEntry.
     */
    public abstract List findAllSurrogatKeys(String tableName, String[] primaryKeyValues);
    
    public abstract Set findAllSurrogatKeysMatching(CaXPath xPath);


    /**
     * sucht zu surrogatkey die xpath values
     *
     * @param surrogatId surrogatid von der xpath gesucht
     * werden soll.
     *
     * @return xpath der surrogat </br>
     */
    public final synchronized String getXPath(int surrogatId)
    {
      ByteBuffer idBuffer = m_idMap.getBuffer();

      // Only ids below m_nextFreeId count as assigned. For other ids, the last found position is
      // reset to EMPTY_LIST_ENTRY.
      if ((surrogatId < 0) || (surrogatId >= m_nextFreeId) )
      {
          // surrogatkey nicht im surrogatkey.
          m_lastEntryListPositionFound = -1;
          return null;
      }

      idBuffer.position(surrogatId * IDLIST_ENTRY_LENGTH);

      idBuffer.getInt(); // ignore hashcode
      m_lastEntryListPositionFound = idBuffer.getLong();

      return getSurrogatKey(m_lastEntryListPositionFound);
    }


    /**
     * sucht zu surrogatkey die surrogatkey values
     *
     * @param surrogatId surrogatid von der xpath gesucht
     * werden soll.
     *
     * @return eintrag des surrogatkeys aus der surrogatemap </br>
     * sonst null im Falle eines nicht vorhandenen surrogatkeys.
     */
    public final synchronized SurrogatKeyEntry getSurrogatKeyEntry(int surrogatId)
    {
      ByteBuffer idBuffer = m_idMap.getBuffer();

      // Only ids below m_nextFreeId count as assigned. For other ids, the last found position is
      // reset to EMPTY_LIST_ENTRY.
      if ((surrogatId < 0) || (surrogatId >= m_nextFreeId) )
      {
          // surrogatkey nicht im surrogatkey.

          m_lastEntryListPositionFound = -1;
          return null;
      }

      idBuffer.position(surrogatId * IDLIST_ENTRY_LENGTH);

      idBuffer.getInt();  // ignore hash code
      m_lastEntryListPositionFound = idBuffer.getLong();
      return getSurrogatKeyEntry(m_lastEntryListPositionFound);
    }

    

    /**
     * @return the surrogatTimestamps
     */
    public Map getSurrogatTimestamps() {
        // The timestamp map is created lazily as a Hashtable on first access.
        if (surrogatTimestamps == null) {
        	setSurrogatTimestamps(new Hashtable<>());
        }
        return surrogatTimestamps;
    }

    /**
     * @param surrogatTimestamps the surrogatTimestamps to set
     */
    private void setSurrogatTimestamps(Map surrogatTimestamps) {
        this.surrogatTimestamps = surrogatTimestamps;
    }
    
    public synchronized void removeIdFromTimeStamp(int surrogatId, String tablePrefixName){
    	getSurrogatTimestamps().remove(new Integer(surrogatId));
    	
    }

	/**
     * Schreibt den aktuellen Zeitstempel der surrogatId
     * in die Timestamp-Map
     * @param surrogatId
     * @param tablePrefixName
     */
    public synchronized void writeId2TimeStamp(int surrogatId, String tablePrefixName)
    {

        long tStamp = System.currentTimeMillis();
        
        Map surrogatemap = getSurrogatTimestamps();

        Long timeStamp = new Long(tStamp);

    	getExportMapKey(surrogatId, tablePrefixName);
        
        // Timestamps are keyed by surrogat id alone. The table prefix does not separate entries.
        surrogatemap.put(new Integer(surrogatId), timeStamp);
        

        if (log.isDebugEnabled()) {
            log.debug("writeId2TimeStamp() surrogatId=" + surrogatId + ", tablePrefixName=" + tablePrefixName 
            		+ ", timeStamp=" + new Date(timeStamp.longValue()).toString());
        }

    }

    /**
     * liefert den Zeitstempel der surrogatId aus der Timestamp-Map,
     * oder 0, wenn keiner vorhanden ist
     * @param surrogatId
     * @param tablePrefixName
     */
    public long getTimeStamp(int surrogatId, String tablePrefixName)  {

        // Yields 0 when no timestamp has been recorded for the id; the table prefix is not used.
        long currentExportTimeStamp = 0;

        Map currentExportMap = getSurrogatTimestamps();

        Object value = null;
        
        if(currentExportMap != null)
        {
        	value = currentExportMap.get(new Integer(surrogatId));
            if (value != null) {
            	currentExportTimeStamp = ((Long)value).longValue();
            }
        }
        
        return currentExportTimeStamp;
    }

    private synchronized String getExportMapKey(int surrogatId, String tablePrefixName) {
        // The buffer is static and reused by every instance; it builds keys such as "T1/42" from
        // the prefix, the separator and the id.
        if (exportKeyMap == null) {
            exportKeyMap = new StringBuffer();
        } else {
            exportKeyMap.delete(0, exportKeyMap.length());
        }
        exportKeyMap.append(tablePrefixName)
        .append(SEPARATOR)
        .append(surrogatId);
        return exportKeyMap.toString();
    }
    
	
    /**
	 * @return the exportOffset
	 */
	public long getExportOffset() {
		return exportOffset;
	}


	/**
	 * @param exportOffset the exportOffset to set
	 */
	public void setExportOffset(long exportOffset) {
		this.exportOffset = exportOffset;
	}


	/**
	 * @return the lastExport
	 */
	public long getLastExport() {
		return lastExport;
	}


	/**
	 * @param lastExport the lastExport to set
	 */
	public void setLastExport(long lastExport) {
		this.lastExport = lastExport;
	}


}
