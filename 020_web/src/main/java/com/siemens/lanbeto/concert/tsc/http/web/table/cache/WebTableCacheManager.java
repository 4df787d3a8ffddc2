package com.siemens.lanbeto.concert.tsc.http.web.table.cache;

import com.siemens.lanbeto.concert.tsc.http.web.table.common.RowWrapper;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.TableInfo;
import com.siemens.lanbeto.concert.tsc.http.web.table.common.WebTableFullFilter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumns;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRow;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableData;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * THE CLASS MANAGES APPLICATION WEB TABLE CACHES.
 */
public final class WebTableCacheManager {

    /** THE SYSTEM LOGGER. */
    private static final Logger LOG = LoggerFactory.getLogger(WebTableCacheManager.class);

    /** A REFERENCE TO SINGLETON INSTANCE OF THE MANAGER. */
    private static WebTableCacheManager instance = null;

    /** A MAP OF CACHES; EACH CACHE HOLDS DATA FOR A SINGLE TABLE. */
    private final ConcurrentHashMap<WebTableId, WebTableCache> caches;

    /** A CLEANER TASK REMOVING UNUSED TABLE CACHES. */
    private final WebTableCacheCleaner webTableCacheCleaner;

    /** A TIMER LOGGING WEBTABLE CACHE PROPERTIES. */
    private Timer timer;

    /** A TIMER PERIOD IN MILLISECONDS. */
    private static final long WEBTABLE_LOG_TIMER_PERIOD = 20 * 1000;

    /**
     * LAZY SINGLETON. THE METHOD IS SYNCHRONIZED SO THAT CONCURRENT FIRST CALLS CANNOT CREATE TWO
     * MANAGERS WITH TWO CACHE MAPS.
     */
    public static synchronized WebTableCacheManager getInstance() {
        if (instance == null) {
            instance = new WebTableCacheManager();
        }
        return instance;
    }

    /**
     * THE CONSTRUCTOR IS PRIVATE - USE GETINSTANCE() TO OBTAIN THE SINGLETON. IF DEBUG LOGGING IS ENABLED, A TIMER
     * PERIODICALLY LOGS THE STATE OF ALL CACHES.
     */
    private WebTableCacheManager() {
        caches = new ConcurrentHashMap<>();
        webTableCacheCleaner = new WebTableCacheCleaner(this);
        timer = new Timer("LogWebTableCacheTimer");
        // THE TIMER THREAD IS CREATED ALWAYS, BUT THE LOGGING TASK IS SCHEDULED ONLY IF DEBUG IS
        // ENABLED WHEN THE MANAGER IS BUILT. ENABLING DEBUG LATER DOES NOT START IT.
        if (LOG.isDebugEnabled()) {
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    caches.forEach((tableId, cache) -> LOG.debug(
                            "table id: " + tableId.getId() + " table name: " + tableId.getTableName()
                                    + " dialog id: " + tableId.getDialogId() + " rows count: " + cache.getRowsCount()));

                }
            };
            // THE FIRST RUN IS IMMEDIATE, THEN EVERY 20 000 MS. THE TASK READS THE CONCURRENT MAP
            // WITHOUT THE MANAGER LOCK.
            timer.schedule(timerTask, 0, WEBTABLE_LOG_TIMER_PERIOD);
        }
    }

    /**
     * INITIALIZES A BACKGROUND CLEANER OF USELESS TABLE CACHES.
     */
    public void initCleaner() {
        webTableCacheCleaner.start();
    }

    /**
     * STOPS A BACKGROUND CLEANER OF USELESS TABLE CACHES.
     */
    public void stopCleaner() {
        webTableCacheCleaner.stop();
    }

    /**
     * RETURN THE WEB TABLE CACHE ASSIGNED TO THE GIVEN TABLE ID. IF NO CACHE IS AVAILABLE YET, THEN RETURN NULL.
     *
     * @param tableId WEB TABLE ID
     * @return THE WEB TABLE CACHE ASSIGNED TO THE GIVEN TABLE ID
     */
    public synchronized WebTableCache getCache(WebTableId tableId) {
        // A NULL ID IS ANSWERED WITH NULL INSTEAD OF BEING PASSED TO THE MAP, SO CALLERS SEE IT AS
        // "NO CACHE".
        if (tableId == null) {
            return null;
        }
        return caches.get(tableId);
    }

    /**
     * RETURN AN IMMUTABLE MAP CONTAINING ALL CACHES MANAGED BY THE CACHE MANAGER.
     *
     * @return AN IMMUTABLE MAP CONTAINING ALL CACHES MANAGED BY THE CACHE MANAGER
     */
    public synchronized Map<WebTableId, WebTableCache> getAllCaches() {
        // THIS IS A READ-ONLY VIEW, NOT A SNAPSHOT. CACHES ADDED OR REVOKED LATER STILL SHOW
        // THROUGH IT.
        return Collections.unmodifiableMap(caches);
    }

    /**
     * RETURN ALL DATA AVAILABLE IN THE CACHE FOR A TABLE WITH THE GIVEN TABLE ID. IF THE TABLE IS NOT LOCATED IN THE
     * CACHE, RETURN AN EMPTY LIST.
     *
     * @param tableId WEB TABLE ID
     * @return THE LIST CONTAINING ALL CACHE DATA FOR A TABLE WITH THE GIVEN TABLE ID
     */
    public synchronized List<RowWrapper> getTableRows(WebTableId tableId) {
        return getTableRows(tableId, null);
    }

    /**
     * RETURN ALL DATA AVAILABLE IN THE CACHE FOR A TABLE WITH THE GIVEN TABLE ID. IF THE TABLE IS NOT LOCATED IN THE
     * CACHE, RETURN AN EMPTY LIST.
     *
     * THE GIVEN FILTER IS APPLIED TO THE RESULTS.
     *
     * @param tableId WEB TABLE ID
     * @param fullFilter A FILTER TO BE APPLIED ON TOP OF THE CACHE CONTENT
     * @return THE LIST CONTAINING ALL CACHE DATA FOR A TABLE WITH THE GIVEN TABLE ID
     */
    public synchronized List<RowWrapper> getTableRows(WebTableId tableId, WebTableFullFilter fullFilter) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Getting rows from cache for table " + tableId);
        }

        WebTableCache cache = getCache(tableId);
        if (cache == null) {
            LOG.debug("No cache found");
            // A FRESH MUTABLE LIST IS RETURNED, ALSO FOR A NULL TABLE ID. IT IS NEVER NULL.
            return new ArrayList<RowWrapper>();
        }

        if (fullFilter == null) {
            LOG.debug("No filter provided - returning all data");
            return cache.getRows();
        } else {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Filtering data according to a filter " + fullFilter);
            }
            return cache.getRows(fullFilter);
        }
    }

    /**
     * RETURN COUNT OF ALL DATA AVAILABLE IN THE CACHE FOR A TABLE WITH THE GIVEN TABLE ID. IF THE TABLE IS NOT LOCATED
     * IN THE CACHE, RETURN -1.
     *
     * @param tableId WEB TABLE ID
     * @return THE COUNT OF ALL CACHE DATA FOR A TABLE WITH THE GIVEN TABLE ID
     */
    public synchronized int getTableRowCount(WebTableId tableId) {
        // PASSES A NULL FILTER. THE CACHE DECIDES WHAT A NULL FILTER MEANS FOR THE COUNT.
        return getTableRowCount(tableId, null);
    }

    /**
     * RETURN COUNT OF ALL DATA AVAILABLE IN THE CACHE FOR A TABLE WITH THE GIVEN TABLE ID. IF THE TABLE IS NOT LOCATED
     * IN THE CACHE, RETURN -1.
     *
     * THE GIVEN FILTER IS APPLIED TO THE RESULTS.
     *
     * @param tableId WEB TABLE ID
     * @param filter A FILTER TO BE APPLIED ON TOP OF THE CACHE CONTENT
     * @return THE COUNT OF ALL CACHE DATA FOR A TABLE WITH THE GIVEN TABLE ID
     */
    public synchronized int getTableRowCount(WebTableId tableId, WebTableFullFilter filter) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Getting row count from cache for table " + tableId);
        }

        WebTableCache cache = getCache(tableId);
        if (cache != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Filtering row count according to a filter " + filter);
            }
            return cache.getRowsCount(filter);
        }

        // -1 SEPARATES "NO CACHE" FROM AN EXISTING CACHE WITH ZERO ROWS.
        return -1;
    }

    /**
     * RETURN TRUE IF THE TABLE WITH THE GIVEN TABLE ID IS LOCATED IN THE CACHE.
     *
     * @param tableId WEB TABLE ID
     * @return TRUE IF THE TABLE WITH THE GIVEN TABLE ID IS LOCATED IN THE CACHE
     */
    public synchronized boolean isTableInCache(WebTableId tableId) {
        return caches.containsKey(tableId);
    }

    /**
     * CHECKS WHETHER THE GIVEN BY PARAM TABLE CONTAINS CHANGED DATA and THEIR TYPE.
     *
     * @param tableId UNIQUE TABLE IDENTIFIER
     * @param table GIVEN AS A CHECK POINT
     * @return TRUE, AS SOON AS THERE IS DIFFERENCE BETWEEN GIVEN TABLE AND CACHED DATA OF THE TABLE
     */
    public synchronized boolean isTableChanged(WebTableId tableId, XMLTableInput table) {
        // WITHOUT A CACHE, THE TABLE COUNTS AS CHANGED.
        boolean changed = true;

        WebTableCache cache = getCache(tableId);
        if (cache != null) {

            // BOTH SIDES ARE COMPARED AS SETS, SO ROW ORDER AND DUPLICATE ROWS ARE IGNORED.
            // EQUALITY COMES FROM ROWWRAPPER: ROW ID, VALUES AND TYPES.
            Set<RowWrapper> originalRows = new HashSet<>(cache.getRows());
            // THE INCOMING ROWS ARE WRAPPED WITH THE CACHED TABLE INFO, NOT WITH ANY NEW ONE.
            Set<RowWrapper> newRows = new HashSet<>(getRows(table, cache.getTableInfo()));

            changed = !Objects.equals(originalRows, newRows);
        }

        LOG.debug("Given table has different data then the cache: " + changed);
        return changed;
    }

    /**
     * PUT THE ROWS OF THE GIVEN XML TABLE INTO THE WEB TABLE CACHE ASSIGNED TO THE TABLE ID. IF THE TABLE IS A DELTA
     * REFRESH AND A CACHE ALREADY EXISTS, THE ROWS ARE MERGED INTO IT; OTHERWISE A NEW CACHE IS CREATED.
     *
     * RETURN TRUE, IF THE ROWS WERE MERGED INTO AN EXISTING CACHE. OTHERWISE, RETURN FALSE.
     *
     * @param tableId WEB TABLE ID UNIQUE INSTANCE DEFINITION
     * @param table XML TABLE DEFINITION CONTAINING ALL NECESSARY DATA
     * @param updateFilteredRows IF THE FILTERED DATA SHOULD BE UPDATED
     * @param tableInfo TABLE INFO
     * @return TRUE, IF THE ROWS WERE MERGED INTO AN EXISTING CACHE
     */
    public synchronized boolean updateTable(WebTableId tableId, XMLTableInput table, boolean updateFilteredRows,
            TableInfo tableInfo) {
        List<RowWrapper> newRows = getRows(table, tableInfo);

        // THE DELTA REFRESH FLAG OF THE INPUT DECIDES WHETHER ITS ROWS ARE MERGED OR REPLACE THE
        // CACHE.
        return updateTable(tableId, newRows, table.getDeltaRefresh(), updateFilteredRows, tableInfo);
    }

    /**
     * PUT THE GIVEN ROWS INTO THE WEB TABLE CACHE ASSIGNED TO THE TABLE ID. IF MERGING IS REQUESTED AND A CACHE ALREADY
     * EXISTS, THE ROWS ARE MERGED INTO IT; OTHERWISE A NEW CACHE IS CREATED.
     *
     * RETURN TRUE, IF THE ROWS WERE MERGED INTO AN EXISTING CACHE. OTHERWISE, RETURN FALSE.
     *
     * @param tableId WEB TABLE ID UNIQUE INSTANCE DEFINITION
     * @param updateRows NEW ROWS FOR MERGING INTO CACHE, IF MERGE IS POSSIBLE
     * @param mergeRows SPECIFIES WHETHER WE CAN MERGE THE NEW ROWS INTO CACHE OR MUST BE ALL REPLACED
     * @param updateFilteredRows IF THE FILTERED DATA SHOULD BE UPDATED
     * @param tableInfo TABLE INFO
     * @return TRUE, IF THE ROWS WERE MERGED INTO AN EXISTING CACHE
     */
    public synchronized boolean updateTable(WebTableId tableId, List<RowWrapper> updateRows, boolean mergeRows,
            boolean updateFilteredRows, TableInfo tableInfo) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Setting data into the cache for table " + tableId + ", mergeRows= " + mergeRows);
        }

        // add data to an existing cache
        if (mergeRows) {
            WebTableCache cache = getCache(tableId);
            if (cache != null) {
                updateTableInternal(tableId, updateRows, cache, updateFilteredRows);
                return true;
            }
        }

        // create a new cache and add data to it
        if (updateRows != null) {
            WebTableCache old = getCache(tableId);
            // THE REPLACEMENT IS BUILT FROM THE PREVIOUS CACHE WHEN ONE EXISTS. THE GIVEN TABLE
            // INFO IS APPLIED ONLY WHEN THERE WAS NO PREVIOUS CACHE.
            WebTableCache cache = new WebTableCache(old);
            if (old == null) {
                cache.setTableInfo(tableInfo);
            }
            updateTableInternal(tableId, updateRows, cache, updateFilteredRows);
        }

        // FALSE ALSO COVERS A MERGE REQUEST THAT FOUND NO CACHE.
        return false;
    }

    /**
     * RETURN A LIST CONTAINING ALL ROW NAMES AVAILABLE IN THE CACHE FOR GIVEN INDEXES. INDEXES SHOULD CORRESPOND TO
     * THE GLOBAL INDEXES LOCATED IN THE WEB TABLE MODEL.
     *
     * @param tableId WEB TABLE ID UNIQUE INSTANCE DEFINITION
     * @param indices GLOBAL TABLE INDEXES FOR WHICH ROW NAMES SHOULD BE RETURNED
     * @return A LIST CONTAINING ALL ROW NAMES ASSIGNED TO GIVEN INDEXES
     */
    public synchronized List<String> getRowNames(WebTableId tableId, int[] indices) {
        WebTableCache cache = getCache(tableId);
        if (cache != null) {
            return cache.getRowNames(indices);
        }

        // AN UNKNOWN TABLE GIVES AN EMPTY LIST, NOT NULL.
        return new ArrayList<String>();
    }

    /**
     * ADDS LIST OF ORIGINAL INDICES. THESE INDICES CORRESPOND TO FILTERED ROW ASSIGNED TO SAME INDEX NUMBER FOR ONE
     * START INDEX.
     *
     * @param tableId WEB TABLE ID UNIQUE INSTANCE DEFINITION
     * @param startIndex START INDEX NUMBER FOR WHICH LIST IS USED
     * @param endIndex END INDEX FOR THIS LIST
     * @param indices LIST OF ORIGINAL INDICES ASSIGNED TO START INDEX
     * @param rowNames LIST OF ORIGINAL ROW NAMES ASSIGNED TO START INDEX
     */
    public synchronized void addOriginIndicesAndNames(WebTableId tableId, int startIndex, int endIndex,
            List<Integer> indices, List<String> rowNames) {
        WebTableCache cache = getCache(tableId);
        if (cache != null) {
            // A CALL FOR A TABLE WITHOUT A CACHE IS SILENTLY IGNORED.
            cache.addOriginIndicesAndNames(startIndex, endIndex, indices, rowNames);
        }
    }

    /**
     * RETURN AN ARRAY CONTAINING ALL TABLE MODEL GLOBAL INDEXES ASSIGNED TO GIVEN ROW NAMES.
     *
     * @param tableId WEB TABLE ID UNIQUE INSTANCE DEFINITION
     * @param rowNames GLOBAL TABLE ROW NAMES FOR WHICH MODEL INDEX SHOULD BE RETURNED
     * @return AN ARRAY CONTAINING ALL ROW INDEXES ASSIGNED TO GIVEN ROW NAMES
     */
    public synchronized int[] getRowIndices(WebTableId tableId, String[] rowNames) {
        WebTableCache cache = getCache(tableId);
        if (cache != null) {
            return cache.getRowIndexes(rowNames);
        }

        // AN UNKNOWN TABLE GIVES AN EMPTY ARRAY, NOT NULL.
        return new int[0];
    }

    /**
     * REMOVE SINGLE CACHE WITH THE GIVEN WEB TABLE ID.
     *
     * @param tableId WEB TABLE ID
     */
    public synchronized void revoke(WebTableId tableId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("revoke tableId=" + tableId);
        }

        if (tableId != null) {
            caches.remove(tableId);
        }
    }

    /**
     * REMOVE ALL CACHES WITH THE GIVEN DIALOG ID.
     *
     * @param dialogId DIALOG ID
     */
    public synchronized void revoke(String dialogId) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("revoke dialogId=" + dialogId);
        }

        // REMOVING ENTRIES WHILE ITERATING THE KEY SET IS ALLOWED FOR A CONCURRENTHASHMAP. ITS
        // ITERATOR DOES NOT THROW CONCURRENTMODIFICATIONEXCEPTION.
        Set<WebTableId> currentCacheIds = caches.keySet();
        for (WebTableId tableId : currentCacheIds) {
            // A NULL DIALOG ID MATCHES NOTHING, SO NO CACHE IS REMOVED.
            if (dialogId != null && dialogId.equals(tableId.getDialogId())) {
                revoke(tableId);
            }
        }
    }

    /**
     * CLEAR THE CACHE CONTENT.
     */
    public synchronized void clear() {
        caches.clear();
    }

    /**
     * CONVERTS DATA FROM THE GIVEN INPUT TABLE INTO A LIST OF ROW WRAPPERS.
     *
     * @param tableInput CONTAINS A NEW TABLE DATA (INPUT)
     * @param tableInfo TABLE INFO
     * @return LIST OF ROW WRAPPERS, MADE FROM INPUT TABLE, NEVER NULL
     */
    private List<RowWrapper> getRows(XMLTableInput tableInput, TableInfo tableInfo) {
        List<RowWrapper> result = new ArrayList<>();
        // ONLY THE FIRST COLUMNS DEFINITION IS USED, FOR THE ROWS OF EVERY TABLE DATA BLOCK.
        XMLColumns columns = tableInput.getColumns(0);

        for (XMLTableData tableData : tableInput.getAllTableData()) {
            for (XMLRow row : tableData.getAllRow()) {
                result.add(new RowWrapper(row, columns, tableInfo));
            }
        }

        // INPUT WITHOUT ROWS GIVES AN EMPTY LIST.
        return result;
    }

    /**
     * UPDATE GIVEN CACHE BY THE NEW TABLE DATA.
     *
     * @param tableId UNIQUE TABLE IDENTIFIER
     * @param data GIVEN AS A WRAPPER OF TABLE DATA
     * @param cache THE CACHE TO BE USED TO UPDATE
     * @param updateFilteredRows IF THE FILTERED DATA SHOULD BE UPDATED
     */
    private void updateTableInternal(WebTableId tableId, List<RowWrapper> data, WebTableCache cache,
            boolean updateFilteredRows) {

        // THE COUNT IS READ BEFORE THE UPDATE, ONLY FOR THE LOG MESSAGE.
        int previousCount = cache.getRowsCount();

        // set/refresh web table id in a cache AND update rows
        cache.setWebTableId(tableId);
        cache.updateRows(data, updateFilteredRows);
        LOG.debug("Cache contains " + cache.getRowsCount() + " items now [previously " + previousCount + "]");
        // THE CACHE IS REGISTERED AFTER IT IS FILLED. A NEW CACHE REPLACES ANY EARLIER ENTRY FOR
        // THE SAME ID.
        caches.put(tableId, cache);
    }

}
