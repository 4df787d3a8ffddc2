/*
 * DaoImpl stands for one data item named by a CaXPath key. It holds the item's latest DaoValue and
 * passes reads, saves and listener registration on to a DaoPlugin. Plugin calls are asynchronous,
 * so the blocking methods wait on the plugin job's monitor until the job finishes or times out.
 * The plugin pushes events into notify(), which rewrites m_currValue by the value's error code and
 * then hands the event to the registered listeners whose event mask matches. The plugin
 * subscription is made when the first listener is added and dropped when the last one is removed
 * or the item is deleted.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoException;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.constants.Line;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPathUtil;
import com.siemens.lanbeto.csc.gen.xpathparser.InvalidCaXPathException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DaoImpl implements Dao, DaoListenerMan {
    private static final long serialVersionUID = 1L;

    
    /**
     * Shared by all instances; the anonymous plugin jobs below also log through it as DaoImpl.log.
     */
    static Logger                        log           = LogManager.getLogger(DaoImpl.class);

    /**
     * Cached key: getRef fills it lazily from the current value, and setRefFromValue overwrites it
     * whenever a new value is installed.
     */
    private CaXPath                      m_key         = null;                                                          
    
    /**
     * Can be null, an EmptyDaoValue placeholder set by save and saveAsync, or a ConnLostDaoValue
     * wrapping the last good value while the connection is down.
     */
    DaoValue                             m_currValue;

    /**
     * Replaced by a fresh Vector on every add or remove, never edited in place, so fireEvent and
     * getConsumerInfos can iterate a snapshot without holding the lock.
     */
    private Vector<DaoListenerEntry>     m_listeners   = new Vector<DaoListenerEntry>();                      

    /**
     * The constructors cast the factory they are given, so any factory passed in must be a
     * DaoPluginContainer or construction fails with ClassCastException.
     */
    private DaoPluginContainer           m_factory;
    private DaoPlugin                    m_plugin;

    // info used internally by DaoPlugin
    private Object                          m_pluginInfo  = null;                                                          
    
    /**
     * Static parent job shared by every instance for the one-shot reads in getTrueCurrentValue; it
     * is created on first need.
     */
    private static DaoJob                   sm_job        = null;

    /**
     * Starts with no value, so the key stays unset until setCurrentValue or setRefFromValue
     * supplies one.
     */
    DaoImpl(DaoFactory factory, DaoPlugin plugin) {
        this.m_currValue = null;

        m_factory = (DaoPluginContainer) factory;
        this.m_plugin = plugin;
    }

    /**
     * The value must be non-null, because setRefFromValue reads its key at once.
     */
    DaoImpl(DaoValue value, DaoFactory factory, DaoPlugin plugin) {
        m_currValue = value;
        setRefFromValue(value);
        m_factory = (DaoPluginContainer) factory;
        this.m_plugin = plugin;
    }

    /**
     * Registers this instance in the factory's cache under ref; notify removes it again when a
     * DaoDeletedEvent arrives.
     */
    void cache(CaXPath ref) {
        m_factory.cacheDao(ref, this);
    }

    // implementierung der Dao-Interfaces:

    public DaoValueRef createDaoValueRef(String name) {
        // The returned reference points back at this Dao together with the element name.
        return new DaoValueRef(this, name);
    }

    /**
     * Returns null and logs an error if no factory is set; otherwise the element is bound to the
     * same factory as this Dao.
     */
    public DaoElement createDaoElement(String name) {

        if (getDaoFactory() == null) {
            log.error("no Factory");
            return null;
        }
        DaoElement de = getDaoFactory().createDaoElement(name);

        de.setDaoFactory(this.getDaoFactory());

        return de;
    }

    /**
     * Reads from getTrueCurrentValue, so a pending EmptyDaoValue is first replaced by a fresh
     * value fetched from the plugin.
     */
    public Object getValue(String name, Class elemClass) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
        return getTrueCurrentValue().getValue(name, elemClass);
    }

    public Collection getListValues(String name, Class elemClass) throws DaoInvalidKeyException, DaoInvalidArgumentException, OperationFailedException {
        return getTrueCurrentValue().getListValues(name, elemClass);
    }

    /**
     * Requests the values between fromTime and toTime, at most maxCount of them, and blocks until
     * the plugin job reports finished. Each wait is bounded by the job timeout, but the loop has
     * no overall deadline. An interrupt is logged as "timeout" and the method goes on with
     * whatever result is present, which may be null.
     */
    public DaoValue[] getDaoValues(final DaoJob job, long fromTime, long toTime, int maxCount) {
        AsyncGetDaoValuesPluginJob j;
        getPlugin().getDaoValuesAsync(j = new AsyncGetDaoValuesPluginJob(job, null) {
            public void onResult(Object message) {
                synchronized (this) {
                    // The result is written under the job's monitor before notifyAll, so the
                    // waiting thread sees it once it wakes.
                    m_daoValues = (DaoValue[]) message;
                    notifyAll();
                }
            }
        }, getRef(), fromTime, toTime, maxCount);

        synchronized (j) {
            try {
                while (!j.isFinished()) {
                    j.wait(j.getTimeoutMillis());
                }
            }
            catch (InterruptedException e) {
                job.logDebug(log, "timeout");
            }
        }

        // Each returned value is bound to this factory; a null result only logs the plugin's
        // exception, if any, and null is returned.
        if (j.m_daoValues != null) {
            for (int i = 0; i < j.m_daoValues.length; i++) {
                DaoValue v = j.m_daoValues[i];
                v.setDaoFactory(getDaoFactory());
            }
        } else if (j.getException() != null) {
            job.logError(log, "plugin throwed exception", j.getException());
        }

        return j.m_daoValues;
    }

    public int getListElementCount(String name) throws DaoInvalidKeyException, OperationFailedException {
        return getTrueCurrentValue().getListElementCount(name);
    }

    /**
     * Returns 0 when the pending value cannot be fetched from the plugin.
     */
    public long getTimeStamp() {
        try {
            return getTrueCurrentValue().getTimeStamp();
        }
        catch (OperationFailedException e) {
            return 0;
        }
    }
    
    /**
     * Same fallback as getTimeStamp: 0 if getTrueCurrentValue fails.
     */
    public long getCacsXTime() {
        try {
            return getTrueCurrentValue().getCacsXTime();
        }
        catch (OperationFailedException e) {
            return 0;
        }
    }
    /**
     * Reads the cached value directly, without resolving an EmptyDaoValue placeholder.
     */
    public long getVmInsertTime() {
        
        return getCurrentDaoValue().getVmInsertTime();
    }

    /**
     * Returns null, with an error logged, when there is no current value or fetching it fails.
     */
    public DaoElement cloneDaoValue() {
        if (m_currValue != null) {
            try {
                return getTrueCurrentValue().cloneDaoValue();
            }
            catch (OperationFailedException e) {
                log.error("getTrueCurrentValue()failed, no DaoValue available");
                return null;
            }
        }
        log.error("No DaoValue available");
        return null;
    }

    public void addListener(final DaoJob job, DaoListener li) throws OperationFailedException {
        addListener(job, li, DaoEvent.EV_CHANGE);
    }

    /**
     * Adds an entry, or merges the mask into an existing one that DaoListenerEntry.equals matches.
     * For example, a listener registered with mask 0b01 and added again with 0b10 ends up with
     * 0b11. Only the copied list is changed, and it is published under the lock.
     */
    public void addListener(final DaoJob job, final DaoListener listener, final int eventmask) throws OperationFailedException {
        boolean firstListener = false;
        synchronized (this) {
            Vector<DaoListenerEntry> new_listeners = new Vector<DaoListenerEntry>(m_listeners);
            firstListener = new_listeners.isEmpty();
            DaoListenerEntry dc = new DaoListenerEntry(eventmask, listener);
            int idx = new_listeners.indexOf(dc);
            if (idx == -1) {
                new_listeners.add(dc);
            } else {
                dc.setEventMask(eventmask | new_listeners.get(idx).getEventMask());
                new_listeners.set(idx, dc);
            }

            m_listeners = new_listeners;
        }
        // The first listener subscribes this Dao at the plugin for EV_ALL; masks are filtered
        // locally in fireEvent. No initial event is sent in this case, and the plugin call is made
        // outside the lock.
        if (firstListener) {
            try {
                getPlugin().addListener(job, getRef(), DaoEvent.EV_ALL, this);
            }
            catch (DaoInvalidKeyException e) {
                log.error("DaoInvalidKeyException SHOULD NEVER OCCUR!!!");
            }
            return;
        } 

        // send initial event
        DaoValue dv = getCurrentDaoValue();
        // A pending save or read leaves no usable value, so no initial event is sent.
        if (dv instanceof EmptyDaoValue) {
            
            return;
        }
        DaoEvent initialEvent;
        if (dv instanceof ConnLostDaoValue) {
            ConnLostDaoValue clev = (ConnLostDaoValue) dv;
            // Error code -4 marks a restored connection (see notify), so the listener gets the
            // wrapped last good value instead of the wrapper.
            if (clev.getErrorCode() == -4) {
                // connection is ok again: send the wrapped value
                initialEvent = new InitialDaoDataChangeEvent(this, getRef(), clev.getDaoValue());
            } else {
                initialEvent = new InitialDaoDataChangeEvent(this, getRef(), dv);
            }
        } else {
            initialEvent = new InitialDaoDataChangeEvent(this, getRef(), dv);
        }

        // The initial event goes only to the newly added listener, on the caller's thread and
        // regardless of its mask.
        listener.notify(initialEvent);
  
    }

    public void removeListener(final DaoJob job, DaoListener li) {
        removeListener(job, li, DaoEvent.EV_CHANGE);
    }
    
    /**
     * Clears the given mask bits for the listener and drops entries whose mask becomes zero. The
     * plugin is unsubscribed only when the list was non-empty before and is empty after, so a
     * second remove on an empty list does not unsubscribe twice.
     */
    public void removeListener(final DaoJob job, final DaoListener li, final int eventmask) {
        Vector<DaoListenerEntry> new_listeners = null;
        boolean wasLastListenerRemoved;

        synchronized (this) {
            if (m_listeners.size() > 0) {
                new_listeners = new Vector<DaoListenerEntry>(m_listeners);
                removeListenerFromArrayList(job, new_listeners, eventmask,li);
                m_listeners = new_listeners;
            }
            wasLastListenerRemoved = new_listeners != null  && m_listeners.size() == 0;
        }    
        
        if (wasLastListenerRemoved) {
            m_plugin.removeListener(job, getRef(), DaoEvent.EV_ALL,this);          
        }
    } 
 
    /**
     * Iterates the snapshot held when it starts; an exception from one listener is logged and the
     * rest are still notified.
     */
    private void fireEvent(DaoEvent ev) {
        Iterator<DaoListenerEntry> e = m_listeners.iterator();
        while (e.hasNext()) {
            DaoListenerEntry entry = e.next();
            DaoListener listener = entry.getListener();
            if ((entry.getEventMask() & ev.getEventMask()) != 0) {
                try {
                    listener.notify(ev);
                }
                catch (Exception ex) {
                    log.error(toString() + " while notifying " + listener + " with " + ev + " ignoring:", ex);
                }
            }
        }
    }

    /**
     * Entry point for plugin events. Under the lock it updates m_currValue and may replace the
     * event with a new DaoDataChangeEvent sourced from this Dao. It then fires outside the lock,
     * so listeners never run while this Dao's monitor is held.
     */
    public void notify(DaoEvent inputEvent) {
        DaoEvent event = inputEvent;
        boolean isDeleted = false;

        // An array change replaces the whole current value with no error-code handling.
        if (event instanceof DaoDataArrayChangeEvent) {
            DaoDataArrayChangeEvent arEvent = (DaoDataArrayChangeEvent) event;
            synchronized (this) {
                m_currValue = arEvent.getNewValue();

                // set the source event
                arEvent.setSource(this);
                
                m_currValue.setDaoFactory(getDaoFactory());
            }
        } else {
            if (event instanceof DaoDataChangeEvent) {
                DaoDataChangeEvent ev = (DaoDataChangeEvent) event;
                synchronized (this) {

                    DaoValue value = ev.getNewValue();

                    // Error codes -1 to -3 mean the connection was lost, -4 that it was restored,
                    // and 0 or 100 a normal value; values below -10000 are driver errors.
                    int state = value.getErrorCode();
                    switch (state) {
                        // For -5 and -6 the value is not stored; the incoming event is fired
                        // unchanged except for its source.
                        case -6:
                        case -5: {
                            log.warn("unsupported state " + state + " in " + value);
                            ev.setSource(this);
                            break;
                        }

                        case -4: {
                            // For a restored connection the incoming value is discarded. For
                            // example, with m_currValue = ConnLost(v,-2), listeners get new =
                            // ConnLost(v,-4) and old = ConnLost(v,-2), and m_currValue becomes v
                            // again.
                            DaoValue oldValue = m_currValue;
                            // unwrap the value of a lost connection
                            if (m_currValue instanceof ConnLostDaoValue) {
                                oldValue = ((ConnLostDaoValue) m_currValue).getDaoValue();
                            }
                            DaoValue newValue = new ConnLostDaoValue(oldValue, -4, getDaoFactory());
                            
                            event = new DaoDataChangeEvent(this, getRef(), newValue, m_currValue);                               
                            m_currValue = oldValue;
                            break;
                        }

                        case -3:
                        case -2:
                        case -1: {

                            // Wraps the current value instead of storing the incoming one, so
                            // readers keep the last good data while its error code shows the loss.
                            DaoValue oldValue = new ConnLostDaoValue(m_currValue, state, getDaoFactory());
                        
                            event = new DaoDataChangeEvent(this, getRef(), oldValue, m_currValue);
                            m_currValue = oldValue;
                            break;
                        }

                        case 0:
                        case 100: {
                            // Fills in a missing old value; a pending EmptyDaoValue is replaced by
                            // its previous value, so listeners see real data rather than the
                            // placeholder.
                            if (ev.getOldValue() == null) {
                                if (m_currValue instanceof EmptyDaoValue) {
                                    EmptyDaoValue edv = (EmptyDaoValue) m_currValue;

                                    ev.setOldValue(edv.getPrevious());
                                } else {
                                    ev.setOldValue(m_currValue);
                                }
                            }

                            m_currValue = value;

                            m_currValue.setDaoFactory(getDaoFactory());

                            // set the source event
                            ev.setSource(this);

                            break;
                        }

                        default: { // driver error or unknown value of errorCode
                            // For example, state -10001 is stored as a driver error and fires a
                            // new event. States such as -7 or 5 are only logged, the value is
                            // dropped, and the original event is forwarded.
                            if (state < -10000) {
                                event = new DaoDataChangeEvent(this, getRef(), value, m_currValue);
                                m_currValue = value;
                                if (log.isInfoEnabled()) {
                                    log.info("notify(): driver error " + state + " in " + value);
                                }
                            } else {
                                if (log.isInfoEnabled()) {
                                    log.info("notify(): unknown state " + state + " in " + value);
                                }
                            }
                            ev.setSource(this);

                            break;
                        }

                    } // inner switch()

                } // synchronized block

                // Logs the incoming event, which for the -4, -1..-3 and driver-error cases is not
                // the event that is actually fired.
                if (log.isInfoEnabled()) {
                    log.info("notify() of dao=" + this + Line.SEP + "new Value: " + ev.getNewValue() + Line.SEP + "old Value: " + ev.getOldValue());
                }

            } else { // another event then DaoDataChangeEvent...
                // Treated like error code -2: the current value is wrapped and a
                // DaoDataChangeEvent is fired in place of the connection event.
                if (event instanceof DaoConnectionLostEvent) {
                    log.warn("DaoConnectionLostEvent in Dao " + getRef());
                    synchronized (this) {
                        DaoValue oldValue = new ConnLostDaoValue(m_currValue, -2, getDaoFactory());
                        // here, directly fire DaoDataChangeEvent as well
                        event = new DaoDataChangeEvent(this, getRef(), oldValue, m_currValue);
                        m_currValue = oldValue; 
                    }
                } else if (event instanceof DaoConnectionOkEvent) {
                    // Treated like error code -4: the last good value is unwrapped and restored.
                    log.warn("DaoConnectionOkEvent in Dao " + getRef());
                    
                         synchronized (this) {
                                DaoValue oldValue = m_currValue;
                                // unwrap the value of a lost connection
                                if (m_currValue instanceof ConnLostDaoValue) {
                                    oldValue = ((ConnLostDaoValue) m_currValue).getDaoValue(); 
                                }
                                DaoValue newValue = new ConnLostDaoValue(oldValue, -4, getDaoFactory());
                                // here, directly fire DaoDataChangeEvent as well
                                event = new DaoDataChangeEvent(this, getRef(), newValue, m_currValue);
                                m_currValue = oldValue; 
                            }

                } else {
                    if (event instanceof DaoDeletedEvent) {
                        synchronized (this) {
                            // The -6 wrapper keeps the last value readable after deletion; the
                            // DaoDeletedEvent itself is what gets fired.
                            DaoValue oldValue = new ConnLostDaoValue(m_currValue, -6, getDaoFactory());
                            // no further event, deleted event is fired below as it is
                            m_currValue = oldValue;
                        }
                        event.setSource(this);
                        isDeleted = true;
                    } else {
                        event.setSource(this);
                    }
                }
            }

        }
        // Runs after every lock above is released.
        fireEvent(event);

        // Clean-up happens only after listeners have seen the deletion: the plugin subscription is
        // dropped using a throwaway SyncDaoJob, and this Dao is removed from the factory cache.
        if (isDeleted) {
            DaoJob dummyJob = new SyncDaoJob();
            m_plugin.removeListener(dummyJob, getRef(), DaoEvent.EV_ALL, this);
            DaoPluginContainer dpc = (DaoPluginContainer) getDaoFactory();
            dpc.removeDaoFromCache(getRef());
            if (log.isDebugEnabled()) {
                log.debug("Dao " + getRef() + " is deleted");
            }
  
        }
    }

    /**
     * Returns null if there is no value. A pending EmptyDaoValue triggers a one-shot plugin read
     * by the placeholder's key and blocks in wait4job. If the reply is not a DaoValue, the
     * placeholder stays and is returned; a plugin exception or a timeout surfaces as
     * OperationFailedException.
     */
    public DaoValue getTrueCurrentValue() throws OperationFailedException {
        if (m_currValue == null) {
            return null;
        }
        if (m_currValue instanceof EmptyDaoValue) {
            if (sm_job == null) {
                sm_job = new SyncDaoJob(RootJob.instance());
            }
            AsyncPluginJob j = null;
            // onResult installs the fetched value before waking the waiter, so the m_currValue
            // returned below is the fresh value.
            getPlugin().getDaoValueOneShotAsync(j = new AsyncPluginJob(sm_job, null) {
                public void onResult(Object message) {
                    super.onResult(message);
                    if (message instanceof DaoValue) {
                        DaoImpl.this.m_currValue = (DaoValue) message;
                    } else {
                        logWarn(DaoImpl.log, "onResult received unexpected message " + message);
                    }
                    synchronized (this) {
                        notifyAll();
                    }
                }

                public void onException(Exception e) {
                    DaoImpl.log.error("getDaoValueOneShotAsync throwed exception", e);
                    super.onException(e);
                    synchronized (this) {
                        notifyAll();
                    }
                }
            }, m_currValue.getRef());
            wait4job(j, "getTrueCurrentValue");
        }
        m_currValue.setDaoFactory(getDaoFactory());
        return m_currValue;
    }

    /**
     * Once the key is cached, later value changes through notify do not refresh it.
     */
    public CaXPath getRef() {
        if (m_key == null) {
            m_key = getCurrentDaoValue().getRef();
        }
        if (m_key == null) {
            log.error("!!!!!!! Dao.getRef(): key = null" + " CurrentDaoValueClass=" + getCurrentDaoValue().getClass() + " !!!!!!!");
        }
        return m_key;
    }

    /**
     * Compares by reference, so an equal but distinct key object is still swapped in, with an info
     * log.
     */
    void setRefFromValue(DaoValue value) {
        CaXPath vkey = value.getRef();
        if (m_key == null) {
            m_key = vkey;
        } else if (m_key != vkey) {
            if (log.isInfoEnabled()) {
                log.info("replace " + m_key + " with " + vkey);
            }
            m_key = vkey;
        }
    }

    /**
     * Marks the current value as pending by wrapping it in EmptyDaoValue, so the next read fetches
     * from the plugin. The method then blocks until the save finishes. The placeholder stays in
     * place even if the save fails.
     */
    public void save(final DaoJob job, DaoValue value) throws OperationFailedException {
        
        value.setDaoFactory(getDaoFactory());

        m_currValue = new EmptyDaoValue(m_currValue);
        
        AsyncPluginJob j;
        getPlugin().saveDaoObjectAsync(j = new AsyncPluginJob(job, null) {
            public void onResult(Object message) {
                super.onResult(message);
                synchronized (this) {
                    notifyAll();
                }
            }

            public void onException(Exception e) {
                super.onException(e);
                synchronized (this) {
                    notifyAll();
                }
            }
        }, value);
        wait4job(j, "save");
    }

    /**
     * Waits in slices of the job timeout. Once the deadline (start plus timeout) has passed, a
     * timeout InterruptedException is handed to the job's callback, and the loop keeps going until
     * the job reports finished. An interrupt of the waiting thread, or any exception stored on the
     * job, is thrown as OperationFailedException.
     */
    private static void wait4job(AsyncPluginJob j, String mname) throws OperationFailedException {

        synchronized (j) {
            long end_time = System.currentTimeMillis() + j.getTimeoutMillis();
            try {
                while (!j.isFinished()) {
                    j.wait(j.getTimeoutMillis());
                    if (System.currentTimeMillis() > end_time) {

                        j.callback(new InterruptedException("timeout during " + mname));
                    }
                }
            }
            catch (InterruptedException ex) {
                throw new OperationFailedException(ex);
            }
        }

        Exception e = j.getException();
        if (e != null) {
            throw new OperationFailedException(e);
        }

    }

    /**
     * Same placeholder step as save, but it returns at once; the result or exception is passed to
     * the caller's job through callback.
     */
    public void saveAsync(AsyncSaveDaoObjectJob job, DaoValue value) {
        
        value.setDaoFactory(getDaoFactory());

        m_currValue = new EmptyDaoValue(m_currValue);
        
        
        getPlugin().saveDaoObjectAsync(new AsyncPluginJob(job, null) {
            public void onResult(Object message) {
                ((AsyncDaoJob) getParent()).callback(message);
            }

            public void onException(Exception e) {
                ((AsyncDaoJob) getParent()).callback(e);
            }
        }, value);
    }

    public String toString() {
        if (m_currValue == null) {
            return "Dao with no current value";
        }
        return "Ref: " + m_currValue.getRef() + Line.SEP + "currValue: " + m_currValue;
    }

    /**
     * Drops every local listener without unsubscribing each one, then tells the plugin to close
     * this key.
     */
    void close() {
        m_listeners = new Vector<DaoListenerEntry>();
        getPlugin().closeDao(getRef());
  
    }

    /**
     * v must be non-null; the key is updated from it.
     */
    public void setCurrentValue(DaoValue v) {
        m_currValue = v;
        setRefFromValue(v);
    }

    public DaoValue getCurrentDaoValue() {
        return m_currValue;
    }

    public DaoPlugin getPlugin() {
        return m_plugin;
    }

    public DaoFactory getDaoFactory() {
        return m_factory;
    }

    public void setPluginInfo(Object info) {
        m_pluginInfo = info;
    }

    public Object getPluginInfo() {
        return m_pluginInfo;
    }

    /**
     * Like getErrorCode below, reads the cached value without resolving a pending placeholder.
     */
    public int getQuality() {
        return getCurrentDaoValue().getQuality();
    }

    public int getErrorCode() {
        return getCurrentDaoValue().getErrorCode();
    }

    /**
     * Appends the element name to this Dao's key and looks up meta info by the resulting path's
     * object type; an invalid path or a failed lookup gives null.
     */
    public MetaInfo getMetaInfo(String elementName) {

        try {
           
            CaXPath key = CaXPathUtil.catPath(getRef(), elementName);
            return getDaoFactory().getMetaInfo(key.getObjectType());
        }
        catch (InvalidCaXPathException e) {
            return null;
        }
        catch (MetaInfoException e) {
            return null;
        }
    }

    public void setDaoFactory(DaoFactory factory) {
        // The factory is fixed at construction, so this always throws.
        throw new UnsupportedOperationException("call of setDaoFactory not useful in this context (DaoImpl)");
    }

    public boolean contentEquals(DaoValue v) {
        return getCurrentDaoValue().contentEquals(v);
    }

    /**
     * 0xffffffff ^ eventmask equals ~eventmask, so only the given bits are cleared. For example,
     * entry 0b0110 minus 0b0010 leaves 0b0100 and is kept, while minus 0b0110 it reaches 0 and is
     * removed. Entries with a null listener are logged and skipped. Returns l if any entry
     * matched, otherwise null.
     */
    private DaoListener removeListenerFromArrayList(DaoJob job, Vector<DaoListenerEntry> listeners, int eventmask, DaoListener l) {

        DaoListener daol = null;
        for (Iterator<DaoListenerEntry> it = listeners.iterator(); it.hasNext();) {
            DaoListenerEntry entry = it.next();
            if (entry.getListener() == null) {
                job.logError(log, "entry.getListener == null", null);
                continue;
            }
            if (entry.getListener().equals(l)) {
                int entryEventMask = entry.getEventMask();
                int newEventMask = entryEventMask & (0xffffffff ^ eventmask);
                if (newEventMask == 0) {
                    // remove entry from list
                    it.remove();
                } else {
                    entry.setEventMask(newEventMask);
                }
                daol = l;
            }
        }
        return daol;
    }

    /**
     * A DaoInfoListener reports its own consumers; any other listener is described by its
     * toString, its mask in binary and this host's name.
     */
    public Collection<ConsumerInfo> getConsumerInfos() {
        Collection<ConsumerInfo> ret = new ArrayList<ConsumerInfo>();
        for (DaoListenerEntry dle:m_listeners) {
            DaoListener l = dle.getListener();
            if (l instanceof DaoInfoListener) {
                ret.addAll( ((DaoInfoListener)l).getConsumerInfos() );
            } else {
                ret.add(new ConsumerInfo(dle.m_listener.toString(),Integer.toBinaryString(dle.m_eventMask),AppStarter.getRealHostname()));
            }
        }
        return ret;
    }
    /**
     * Builds one HTML table with rows for ref, value text and consumer infos, or a single cell
     * when there is no value.
     */
    public String toHTMLString() {
        StringBuilder sb = new StringBuilder();
        final String opentable = "<table border=\"1\"><tr><td>";
        final String coldelemiter ="</td>" + Line.SEP + "<td>";
        final String rowdelemiter ="</td></tr>" + Line.SEP + "<tr><td>";
        final String closetable="</td></tr></table>" + Line.SEP;
        if (m_currValue == null) {
            sb.append(opentable).append("Dao with no current value").append( closetable );
        } else {
            sb.append(opentable);
            sb.append("Ref:").append(coldelemiter).append( m_currValue.getRef());
            sb.append(rowdelemiter);
            sb.append("toString:").append(coldelemiter).append( m_currValue );
            sb.append(rowdelemiter);
            sb.append("Consumer Infos:").append(coldelemiter).append( getConsumerInfos() );
            sb.append(closetable);                  
        }
        return sb.toString();
    }
    
}
