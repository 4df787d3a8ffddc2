/*
 * Reference-counts the initialization of one shared instance per access class id and sends every
 * data and listener operation to that instance. A static map, locked by synchronizing on the map
 * itself, holds at most one registered instance per id from getAccessClassId. The first instance
 * whose initilize finds no entry runs singleInitilize and registers itself, and later initilize
 * calls on any instance with the same id only raise the registered instance's counter. Each public
 * operation looks up the registered instance and calls its matching single hook, and returns null,
 * false or nothing when none is registered. deinitilize lowers the counter, and at zero it
 * unregisters the instance and runs its singleDeinitilize.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ChangingListenerIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.CreatingListenerIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.RemovingListenerIF;
import com.siemens.lanbeto.concert.multicustomer.CustomerSpecificAccessible;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * Defines an abstract base class that manages initilization states for defined
 * singleton implementations of the {@link CustomerSpecificAccessible}
 * interface.
 */
public abstract class AccessibleSingleTon implements CustomerSpecificAccessible {
	
	/**
	 * Shared by every subclass and keyed by getAccessClassId, so subclasses that return the same
	 * id share one entry. All reads and writes are done inside synchronized blocks on this map.
	 */
	private static Map<String, AccessibleSingleTon> singletons = new HashMap<String, AccessibleSingleTon>();
	
	/**
	 * Counts outstanding initilize calls, but only on the registered instance, which takes every
	 * increment and decrement. On an unregistered instance it changes only through the reset in
	 * singleInitilize.
	 */
	private int initCount;

	private static final Logger LOG = LoggerFactory.getLogger(AccessibleSingleTon.class);  


	/**
	 * True when any instance with this id is registered, not necessarily this one.
	 */
	public boolean isInitialized() {
    	String classId = getAccessClassId();
    	synchronized (singletons) {
    		AccessibleSingleTon singleton = singletons.get(classId);
    		if (singleton != null) {
    			return true;
    		}
    	}
    	return false;
	}	
	
    @Override
	public void initilize() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("initilize()");  
        }
        AccessibleSingleTon singleton;
    	String classId = getAccessClassId();
        // If an instance is already registered, this call is only counted against it, and
        // singleInitilize is skipped.
        synchronized (singletons) {
        	singleton = singletons.get(classId);
        	if (singleton != null) {
        		singleton.initCount++;
			}
		}
        if (singleton == null) {
        	LOG.info("Initialize access class for "+classId);
        	// Runs outside the lock, so two threads may both get here for the same id. The second
        	// check below decides which instance is registered.
        	singleInitilize();
			synchronized (singletons) {
				singleton = getInitializedInst();
				// Nothing was registered in the meantime, so this instance registers itself. The
				// base singleInitilize reset initCount to 0, so the increment makes it 1.
				if (singleton == null) {
    				initCount++;
    				singletons.put(classId, this);
    			} else {
    				// Another thread registered first, so this call is counted against that
    				// instance and this one stays unregistered.
    				singleton.initCount++;
    			}
			}
		}
    }

	public AccessibleSingleTon getInitializedInst() {
    	synchronized (singletons) {
    		return singletons.get(getAccessClassId());
		}
	}
	
	/**
	 * Resets the counter before this instance can be registered. The increment in initilize relies
	 * on it starting at 0.
	 */
	protected void singleInitilize() {
		initCount = 0;
	}
	
	abstract protected String getAccessClassId();

    @Override
	public void deinitilize() {
    	// Example: instances A and B share an id. A.initilize registers A with count 1, and
    	// B.initilize raises it to 2. B.deinitilize drops it to 1, and A.deinitilize drops it to
    	// 0, removes A and calls A.singleDeinitilize.
    	String classId = getAccessClassId();
        if (LOG.isDebugEnabled()) {
            LOG.debug("deinitilize()");  
        }
        AccessibleSingleTon singleton;
        boolean callDeinitialize = false;
        synchronized (singletons) {
    		singleton = singletons.get(classId);
    		if (singleton != null) {
    			singleton.initCount--;
    			if (singleton.getInitCount()<=0) {
    				LOG.info("Deinitialize access class for "+classId);
    				singletons.remove(classId);
    				callDeinitialize = true;
    			}
    		}
    		else {
    			// There is no entry, so nothing is decremented and no teardown runs.
    			LOG.warn("Calling deinitilize() on the uninitialized class "+classId);
    		}
        }
        if (callDeinitialize && singleton != null) {
			// Runs after the lock is released, so teardown does not hold the map lock. The id is
			// already unregistered by then, so a new initilize registers a fresh instance.
			singleton.singleDeinitilize();
		}
    }
    
    abstract protected void singleDeinitilize();

    @Override
	public Set<String> getAll() {
    	// Passes null customerIds, and singleGetAll decides what null means.
    	return getAll(null);
    }
    
    @Override
	public Set<String> getAll(String customerIds) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getAll("+customerIds+")");  
        }
        // The registered instance may differ from this one. Passing this as caller lets the hook
        // know which instance received the call.
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling getAll() on the not initialized class "+getAccessClassId());
			return null;				
		}
        return singleton.singleGetAll(this, customerIds);
    }  
    
    /**
     * Like every single hook below, this runs on the registered instance, with caller set to the
     * instance whose public method was invoked.
     */
    abstract protected Set<String> singleGetAll(AccessibleSingleTon caller, String customerIds);

    @Override
	public boolean load(String id) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("load("+id+")");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling load() on the not initialized class "+getAccessClassId());
			return false;				
		}
        return singleton.singleLoad(this, id);
    }    
    
    abstract protected boolean singleLoad(AccessibleSingleTon caller, String id);
        
    @Override
	public boolean saveAsEx(String id) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("saveAsEx("+id+")");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling saveAsEx() on the not initialized class "+getAccessClassId());
			return false;				
		}
        return singleton.singleSaveAsEx(this, id);
    }
    
    abstract protected boolean singleSaveAsEx(AccessibleSingleTon caller, String id);

    @Override
	public String saveAsNew() {
    	// Passes null customerIds on to the overload below.
    	return saveAsNew(null);
    }   
    
    @Override
    public String saveAsNew(String customerIds) {
        if (LOG.isDebugEnabled()) {
            // The debug message leaves out customerIds.
            LOG.debug("saveAsNew()");  
        }
        // When nothing is registered, the null return is the caller's only sign of failure besides
        // the error log.
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling saveAsNew() on the not initialized class "+getAccessClassId());
			return null;				
		}
        return singleton.singleSaveAsNew(this, customerIds);
    }

    abstract protected String singleSaveAsNew(AccessibleSingleTon caller, String customerIds);

    @Override
	public boolean remove(String id) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("remove("+id+")");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling remove() on the not initialized class "+getAccessClassId());
			return false;				
		}
        return singleton.singleRemove(this, id);
    }  
    
    abstract protected boolean singleRemove(AccessibleSingleTon caller, String id);
        
    @Override
	public boolean adviseOnChange(String id, ChangingListenerIF changingListener) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("adviseOnChange("+id+")");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling adviseOnChange() on the not initialized class "+getAccessClassId());
			return false;				
		}
        return singleton.singleAdviseOnChange(this, id, changingListener);
    }
    
    abstract protected boolean singleAdviseOnChange(AccessibleSingleTon caller, String id, ChangingListenerIF changingListener);
        
    @Override
	public void unadviseOnChange(ChangingListenerIF changingListener) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("unadviseOnChange()");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		// These void listener methods only log an error when nothing is registered, so the caller
		// gets no signal that the call had no effect.
		if (singleton == null) {
			LOG.error("Calling unadviseOnChange() on the not initialized class "+getAccessClassId());
			return;				
		}
        singleton.singleUnadviseOnChange(this, changingListener);
    }
    
    abstract protected void singleUnadviseOnChange(AccessibleSingleTon caller, ChangingListenerIF changingListener);
    
    @Override
	public void adviseOnCreate(CreatingListenerIF creatingListener) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("adviseOnCreate()");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling adviseOnCreate() on the not initialized class "+getAccessClassId());
			return;				
		}
        // The listener is handed to the registered instance, so it is tied to that instance and
        // not to this one.
        singleton.singleAdviseOnCreate(this, creatingListener);
    }
    
    abstract protected void singleAdviseOnCreate(AccessibleSingleTon caller, CreatingListenerIF creatingListener);
        
    @Override
	public void unadviseOnCreate(CreatingListenerIF creatingListener) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("unadviseOnCreate()");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling unadviseOnCreate() on the not initialized class "+getAccessClassId());
			return;				
		}
        singleton.singleUnadviseOnCreate(this, creatingListener);
    }    
    
    abstract protected void singleUnadviseOnCreate(AccessibleSingleTon caller, CreatingListenerIF creatingListener);
        
    @Override
	public void adviseOnRemove(RemovingListenerIF removingListener) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("adviseOnRemove()");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling adviseOnRemove() on the not initialized class "+getAccessClassId());
			return;				
		}
        singleton.singleAdviseOnRemove(this, removingListener);
    }    
    
    abstract protected void singleAdviseOnRemove(AccessibleSingleTon caller, RemovingListenerIF removingListener);
        
    @Override
	public void unadviseOnRemove(RemovingListenerIF removingListener) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("unadviseOnRemove()");  
        }
        AccessibleSingleTon singleton = getInitializedInst();
		if (singleton == null) {
			LOG.error("Calling unadviseOnRemove() on the not initialized class "+getAccessClassId());
			return;				
		}
        // After the last deinitilize removes the entry, this returns here without reaching any
        // hook.
        singleton.singleUnadviseOnRemove(this, removingListener);
    }    
    
    abstract protected void singleUnadviseOnRemove(AccessibleSingleTon caller, RemovingListenerIF removingListener);

	/**
	 * Only the registered instance's value reflects outstanding initilize calls. deinitilize reads
	 * it inside the map lock.
	 */
	public int getInitCount() {
		return initCount;
	}
}
