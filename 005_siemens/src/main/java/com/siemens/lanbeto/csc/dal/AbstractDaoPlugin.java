package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.csc.module.CacsModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstract base class for DaoPlugins.
 */
public abstract class AbstractDaoPlugin implements DaoPlugin {
	private final static Logger log = LogManager.getLogger(AbstractDaoPlugin.class);

	// Mapping from Table identifiers (represeted as strings) to DaoListeners
	// listening for any key
    private HashMap<Serializable, ArrayList<DaoListenerEntry> > m_FactoryListenerMap = null;
    // Mapping from key to Listeners listening for that key
    private HashMap<Serializable, ArrayList<DaoListenerEntry> >  m_listenerMap = null;

	// points to DaoContext of root DaoFactory
	protected DaoContext m_context = null;
	private CacsModule m_CacsModule = null;
	
	   /**
     * Obtains all primary keys that are supported at a database level. Not implemented here: the job is called back
     * with an UnsupportedOperationException.
     */
    public void getInstanceKeysAsync(AsyncPluginJob job, CaXPath key) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    }

    /**
     * Creates a new AbstractDaoPlugin (called by derived class).
     * 
     * @param context
     *            context of root DaoFactory
     * @param cacsModule
     *            module this plugin belongs to
     */
    public AbstractDaoPlugin(DaoContext context, CacsModule cacsModule) {
        m_context = context;
        m_CacsModule = cacsModule;
    }

    /**
     * Gets the DaoValue for a given key (asynchronously). (See DaoPlugin interaface for documentation)
     */
    public void getDaoObjectAsync(AsyncPluginJob job, CaXPath key) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    }

    /**
     * Gets list of DaoValues for all key which have the values (or are a datapattern which has info fields matching all
     * that values), whose key's objecttype is the same as namekey's objecttype, and which are located (daoAddress)
     * nearest to namekey
     */
    public void getDaoObjectListAsync(AsyncPluginJob job, CaXPath key) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    }
    public void getDaoValuesAsync(AsyncPluginJob job, CaXPath daoKey, long from, long to, int maxCount) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    };
    /**
     * Creates the DaoValue for a given key in the database (asynchronously). (See DaoPlugin interaface for
     * documentation)
     */
    public void createDaoObjectAsync(AsyncPluginJob job, DaoValue element) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    }

    /**
     * Deletes the DaoValue for a given key in the database (asynchronously). (See DaoPlugin interaface for
     * documentation)
     */
    public void deleteDaoObjectAsync(AsyncPluginJob job, CaXPath key) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    }

    /**
     * gets the DaoContext this DaoPlugin belongs to.
     *
     * @return the DaoContext this DaoPlugin belongs to.
     */
    public DaoContext getDaoContext() {
        return m_context;
    }

    /**
     * Saves the DaoValue for the given key (which is only stored locally) asynchronously. (See DaoPlugin interaface for
     * documentation)
     */
    public void saveDaoObjectAsync(AsyncPluginJob job, DaoValue value) {
        job.callback(new UnsupportedOperationException("Not yet implemented"));
    }

	/**
	 * Wildcard listeners are stored under the object type string, not the full CaXPath, so one
	 * registration receives events for every key of that type. Because this method is
	 * synchronized, the hook and the initial event below run with this plugin's monitor held.
	 */
	public synchronized void addFactoryListener(DaoJob job, CaXPath key , int eventMask,
			DaoListener listener) throws DaoInvalidKeyException, OperationFailedException {
        boolean first = false;
        synchronized (this) {
           if (m_FactoryListenerMap == null) {
                m_FactoryListenerMap = new HashMap< Serializable,ArrayList<DaoListenerEntry> >();
            }
          String objType = key.getObjectType();  
           
            ArrayList<DaoListenerEntry> listeners = m_FactoryListenerMap.get(objType);
            if (listeners == null) {
                listeners = new ArrayList<DaoListenerEntry>();
                first = true;
            } else {
                // Listener lists are copy-on-write: once a list is stored, no entries are added to
                // it or removed from it. Notify paths can therefore fetch a list under the lock
                // and iterate it after releasing the lock.
                listeners = new ArrayList<DaoListenerEntry>(listeners);
            }
            listeners.add(new DaoListenerEntry(eventMask, listener));
            m_FactoryListenerMap.put(objType, listeners);
        }

        // Only the first listener for a type triggers onFirstListenerAdded. Later listeners get a
        // connection OK or lost event instead, so they learn the current state at once; the first
        // one does not get that event.
        if (first) {
            onFirstListenerAdded(job, key, eventMask, listener);
        } else {
            // send the current connection state to the new listener
            DaoEvent initial_event = null;
            if (isConnectionOk()) {
                initial_event = new DaoConnectionOkEvent(this, key);
            } else {
                initial_event = new DaoConnectionLostEvent(this, key);
            }
            fireEvent(listener, eventMask, initial_event);
        }
    }
	 /**
     * Adds a DaoListener (called by DaoImpl).
     * 
     * @param job
     *            job that called this method (used for tracing)
     * @param key
     *            key to listen for
     * @param eventMask
     *            event types that are important for the listener
     * @param listener
     *            listener (needed for remove)
     * @throws DaoInvalidKeyException
     *             exception is the key is invalid
     * @throws OperationFailedException
     */
    public void addListener(DaoJob job, CaXPath key, int eventMask, DaoListenerMan listener)
            throws DaoInvalidKeyException, OperationFailedException {
        boolean first = false;
        synchronized (this) {
            if (m_listenerMap == null) {
                m_listenerMap = new HashMap< Serializable,ArrayList<DaoListenerEntry> >();
            }
            // Per-key listeners are stored under the CaXPath itself, so lookup relies on CaXPath
            // equality and hashing.
            ArrayList<DaoListenerEntry> listeners = m_listenerMap.get(key);
            if (listeners == null) {
                listeners = new ArrayList<DaoListenerEntry>();
                first = true;
            } else {
                listeners = new ArrayList<DaoListenerEntry>(listeners);
            }
            listeners.add(new DaoListenerEntry(eventMask, listener));
            m_listenerMap.put(key, listeners);
        }

        if (first) {
            try {
                // If subscribing the first listener fails, the whole entry for the key is dropped.
                // The next addListener then counts as first again and retries, and the exception
                // still reaches the caller.
                onFirstDaoListenerAdded(job, key, eventMask, listener);
            } catch (OperationFailedException e) {
                synchronized (this) {
                    m_listenerMap.remove(key);
                }
                throw e;
            }
        } else {
            // send the current value to the new listener
            DaoImpl dao = (DaoImpl) listener;
            DaoValue daoValue = dao.getTrueCurrentValue();
            // if no data present use a default: quality depends on isConnectionOk
            if (daoValue instanceof EmptyDaoValue) {
                // A late listener with no value yet still gets an initial event, with an invalid
                // value of quality 100 when connected and -2 otherwise.
                daoValue = new InvalidDaoValue((isConnectionOk() ? 100 : -2), dao.getRef());
            }
            DaoEvent initial_event = new InitialDaoDataChangeEvent(dao, dao.getRef(), daoValue);
            fireEvent(listener, eventMask, initial_event);
        }
    }
    	/**
    	 * Removes a FactoryListener (called by DaoFactoryImpl).
    	 */
      public synchronized void removeFactoryListener(DaoJob job, CaXPath key, int eventMask, DaoListener listener) {
    		// A null key removes the listener from every object type. A null listener with a key
    		// drops all listeners of that type at once, and that path does not call
    		// onLastListenerRemoved.
    		if (m_FactoryListenerMap == null)
    			return;
    		if (key == null) {
    			if (listener == null) {
    				job.logError(log, "key and listener are null", new Exception("callstack"));
    				return;
    			}
    			removeListenerForAnyKey(job, m_FactoryListenerMap, eventMask, listener);
    		} else {
    			String objType = key.getObjectType();
    			ArrayList<DaoListenerEntry> listeners = m_FactoryListenerMap.get(objType);
    			if (listeners == null) {
    				job.logWarn(log, "key " + key + " with objtype " + objType + " not in map");
    				return;
    			}
    			if (listener == null) {
    				m_FactoryListenerMap.remove(objType);
    			} else {
    				listeners = new ArrayList<DaoListenerEntry>(listeners);
    				removeListenerFromArrayList(job, listeners, eventMask, listener);
    				if (listeners.size() == 0) {
    					m_FactoryListenerMap.remove(objType);
    					// Called after the map update, so the hook sees the type already gone.
    					onLastListenerRemoved(job, key, eventMask, listener);
    				} else {
    					m_FactoryListenerMap.put(objType, listeners);
    				}
    			}
    		}
    		// The map is reset to null when empty, so every reader checks for null first.
    		if (m_FactoryListenerMap.size() == 0)
    			m_FactoryListenerMap = null;
    	}
      /**
       * get the set of CaXPathes of DaoElements that have listeners
       * 
       * @return HashSet of CaXPathes or empty HashSet
       */
      protected synchronized Set<CaXPath> getCaXPathesWithListeners(
    		  int eventMask,  boolean bWildCardListeners) {
    		  // A new set is built on each call, so callers may modify it.
    		  Set<CaXPath>  setCaXPath = new HashSet<CaXPath>();
    		  
    		  if (bWildCardListeners)
    		  {
    			  if (m_FactoryListenerMap != null)
    			      {
    			    	  Iterator<Serializable> itKey = m_FactoryListenerMap.keySet().iterator();
    			    	  
    			    	  while (itKey.hasNext()) {
    			    		  String key = (String)itKey.next();
    			    		  
    			    		  List<DaoListenerEntry> lstDaoListenerEntry =  m_FactoryListenerMap.get(key);
    			      
    			    		  int n = lstDaoListenerEntry.size();
    			    	
    			    		  for	(int i=0; i<n; i++)
    			    	 		{
    			    	 		  DaoListenerEntry listenerEntry = lstDaoListenerEntry.get(i);
    			    	 		  if ((eventMask & listenerEntry.getEventMask()) > 0) {
    			    	 			  // Object types use '.' where paths use '/'; for example,
    			    	 			  // object type "a.b" becomes the CaXPath "a/b". Each key is
    			    	 			  // added at most once, on its first matching listener.
    			    	 			  setCaXPath.add(CaXPath.createFromString(key.replace('.', '/')));
    			    	 			  break;
    			    	 		  }
    			    	 		}
    			    	  }
    			      }
    		  }
    		  else
    		  {
    			  if (m_listenerMap != null)
    		      {
    		    	  Iterator<Serializable> itKey = m_listenerMap.keySet().iterator();
    		    	  
    		    	  while (itKey.hasNext()) {
    		    		  CaXPath xp = (CaXPath) itKey.next();
    		    		  
    		    		  List<DaoListenerEntry> lstDaoListenerEntry =  m_listenerMap.get(xp);
    		      
    		    		  int n = lstDaoListenerEntry.size();
    		    	
    		    		  for	(int i=0; i<n; i++)
    		    	 		{
    		    	 		  DaoListenerEntry listenerEntry = lstDaoListenerEntry.get(i);
    		    	 		  if ((eventMask & listenerEntry.getEventMask()) > 0) {
    		    	 			  setCaXPath.add(xp);
    		    	 			  break;
    		    	 		  }
    		    	 		}
    		    	  }
    		      }
    		  }
    		  
    		  return setCaXPath;
    	  }

    /**
     * Removes the listener's eventMask bits under every key of the map. Keys left without entries
     * are dropped through the iterator and reported to onLastListenerManRemoved for m_listenerMap,
     * else to onLastListenerRemoved. Returns the listener
     * if it was found under any key, else null.
     */
    private DaoListener removeListenerForAnyKey(DaoJob job, HashMap<Serializable, ArrayList<DaoListenerEntry> > map, int eventMask,
            DaoListener listener) {
        DaoListener daol = null;
        for (Iterator<Map.Entry<Serializable, ArrayList<DaoListenerEntry>>> ientry = map.entrySet()
                .iterator(); ientry.hasNext();) {
            Map.Entry<Serializable, ArrayList<DaoListenerEntry>> me = ientry.next();
            // Copy first so that lists already handed to notifying threads keep their content.
            ArrayList<DaoListenerEntry> listeners = new ArrayList<DaoListenerEntry>(me.getValue());
            DaoListener  dl = removeListenerFromArrayList(job, listeners, eventMask, listener);
            if (dl != null) { daol = dl; }
            if (listeners.size() == 0) {
                ientry.remove();
                if (map == m_listenerMap) {
                    onLastListenerManRemoved(job, (CaXPath) me.getKey(), eventMask, (DaoListenerMan) dl);
                } else {
                    CaXPath key = CaXPath.createFromString(((String) me.getKey()).replace('.', '/'));
                    onLastListenerRemoved(job, key, eventMask, dl);
                }
            } else {
                me.setValue(listeners);
            }

        }
        return daol;
    }
    /**
	 * Remove the given event types for the listener from the array list. The
	 * entry is removed if only listener-change event types remain.
	 * 
	 * @param job
	 *            current job for tracing
	 * @param listeners
	 *            must be modifieable array (copy of existing array);
	 * @param eventMask
	 * @param listener
	 *            listener to be removed
	 * @return DaoListener
	 */
    private DaoListener removeListenerFromArrayList( DaoJob job,
	        ArrayList<DaoListenerEntry> listeners,
	        int eventMask, 
	        DaoListener listener) {
        DaoListener daol = null;
        Iterator<DaoListenerEntry> it = listeners.iterator();
        while (it.hasNext()) {
            DaoListenerEntry entry = it.next();
            // Matching is by identity, so every entry of the same listener object is treated, not
            // just the first.
            if (entry.getListener() == listener) {
                int entryEventMask = entry.getEventMask();
                int newEventMask = entryEventMask & ~eventMask;
                // The given bits are cleared, and the entry is dropped when nothing outside 0x18
                // is left. Example: mask 0x1C minus 0x04 leaves 0x18, so the entry goes; mask 0x1F
                // minus 0x04 leaves 0x1B, so the entry stays with that mask.
                if ((newEventMask & ~0x18) == 0) {
                    it.remove();
                } else {
                    entry.setEventMask(newEventMask);
                }
                daol = listener;
            }
        }
        return daol;
    }

	   public synchronized DaoListenerMan removeListener(DaoJob job, CaXPath key
	            , int eventMask, DaoListenerMan listener) {
	        DaoListenerMan daol = null;
	        // Same rules as removeFactoryListener, but keyed by CaXPath and reporting to
	        // onLastListenerManRemoved.
	        if (m_listenerMap == null) return daol;
	        
	        if (key == null) {
	            if (listener == null) {
	                job.logError(log, "key and listener are null", new Throwable("callstack"));
	                return daol;
	            } 
	            daol = (DaoListenerMan)removeListenerForAnyKey(job, m_listenerMap, eventMask, listener);
	        } else {
	        	
	        	ArrayList<DaoListenerEntry> listeners = m_listenerMap.get(key);
	            if (listeners == null) {
	                job.logWarn(log,"key "+key+" not in map");
	                return daol;
	            }
	            if (listener == null) {
	               ArrayList<DaoListenerEntry> al = m_listenerMap.remove(key);
	               if  (job.isDebugEnabled(log)) {
	                   job.logDebug(log,"removed "+al.size()+" listeners for key "+key);
	               }
	               daol = ( DaoListenerMan ) al.get( 0 ).getListener();
	               onLastListenerManRemoved(job, key, eventMask, daol);
	            } else { 
	            	listeners = new ArrayList<DaoListenerEntry>(listeners);
	            	daol = ( DaoListenerMan )removeListenerFromArrayList(job, listeners, eventMask, listener);
	                if (listeners.size() == 0) {
	                    m_listenerMap.remove(key);
	                    onLastListenerManRemoved(job, key, eventMask, daol);
	                } else {
	                    m_listenerMap.put(key, listeners);
	                }
	            }
	        }
	        if (m_listenerMap.size() == 0) m_listenerMap = null;
	        return daol;
	    }
	   /**
	     * This method is called by addListener, if the listener produces the first listener for this dao.
	     *
	     * @param job called from addListener
	     * @param key CaXPath
	     * @param eventMask 
	     * @param listener DaoListenerMan
	     */
	    @Deprecated
	    protected void onFirstListenerManAdded(DaoJob job, CaXPath key, int eventMask, DaoListenerMan listener) {
	    }
	    /**
	     * This method is called by addListener, if the listener produces the first listener for this dao.
	     *
	     * @param job called from addListener
	     * @param key CaXPath
	     * @param eventMask 
	     * @param listener DaoListenerMan
	     * @throws OperationFailedException 
	     *
	     */
	    protected void onFirstDaoListenerAdded(DaoJob job, CaXPath key, int eventMask, DaoListenerMan listener) throws OperationFailedException {
	        // The default chains to the deprecated hook, so subclasses that override only
	        // onFirstListenerManAdded are still called.
	        onFirstListenerManAdded(job, key, eventMask, listener);
	    }
	    /**
            * This method is called by addFactoryListener if the listener is the first listener for this factory.
            *
            * @param job 
            * @param key
            * @param eventMask
            * @param listener
            */
           protected void onFirstListenerAdded(DaoJob job, CaXPath key, int eventMask, DaoListener listener) {
               // default no action
               return;
           }
	    /**
	     * This method is called by removeListener if the listener was the last listener for this dao.
	     * @param job - job, that wants to remove the listener
	     * @param key - keys
	     * @param eventMask
	     * @param l - listener that was removed
	     *
	     */
	    protected void onLastListenerManRemoved(DaoJob job, CaXPath key, int eventMask, DaoListenerMan l) {
	    }
        /**
         * This method is called by removeListener if the listener was the last listener for this factory.
         * @param job - job, that wants to remove the listener
         * @param key - keys
         * @param eventMask
         * @param l - listener that was removed
         *
         */
        protected void onLastListenerRemoved(DaoJob job, CaXPath key, int eventMask, DaoListener l) {
        }
        /**
         * Notifies Daos that a new DaoValue has been read or generated.
         *
         * @param  newDaoValue  DaoValue that has just been read or generated
         */
        protected void notifyNewDaoValue(DaoValue newDaoValue) {
            // Only entries whose mask has bit 4 receive the change event; a value whose ref has no
            // listeners is dropped. Listeners are notified outside the lock, which works because
            // stored lists are copy-on-write.
            ArrayList<DaoListenerEntry> listeners = null;
            synchronized (this) {
                if (m_listenerMap != null) {
                    listeners =
                            m_listenerMap.get(newDaoValue.getRef());
                }
                if (listeners == null) {
                	return;
                }
            }
            DaoDataChangeEvent ev = new DaoDataChangeEvent(this, newDaoValue, null);
            for (Iterator<DaoListenerEntry> it = listeners.iterator(); it.hasNext();) {
                DaoListenerEntry entry = it.next();
                int eventMask = entry.getEventMask();
                if ((eventMask & DaoEvent.EV_CHANGE) != 0) {
                    DaoListener listener = entry.getListener();
                    listener.notify(ev);
                }
            }
        }
	@Override
	public Estimator getEstimator() {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void estimate(EstimateJob j) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/**
	 * Notify listeners about DaoEvent.
	 * <ul>
	 * <li>CaXPath key = event.getKey(); - objid
	 * <li>"."+CaXPath key = event.getKey().getObjectType(); - prefix/objtype
	 * <li>null wildcard key
	 * </ul>
	 * 
	 * @param event
	 *            newly generated event
	 */
	protected void notify(DaoEvent event) {
		// Fires twice: first to listeners of the exact key, then to wildcard listeners of its
		// object type. A null key makes both calls notify every listener in each map.
		CaXPath key = event.getKey();
		if (key == null) {
			log.error(
							"notifyWildcardListeners() with null CaXPathes are not supported anymore. "
									+ "Events will be fired with null key, which will lead to further problems.");
		}
		fireEvent(m_listenerMap, key, event);
		String objType = key == null ? null : key.getObjectType();
		fireEvent(m_FactoryListenerMap, objType, event);
	}
	   /**
     * Notifies wildcard listeners (registered via addFactoryListener()) about events.
     *
     * @param event
     */
    protected void notifyWildcardListeners(DaoEvent event) {
        CaXPath key = event.getKey();
        if (key == null) {
            log.error("notifyWildcardListeners() with null CaXPathes are not supported anymore. "
                    +"Events will be fired with null key, "
                    +"which will lead to further problems.");
        }
        String objType = key == null ? null : key.getObjectType();
        fireEvent(m_FactoryListenerMap, objType, event);
    }
    /**
     * Notifies PK listeners (registered via addListener()) about events.
     * 
     * @param event
     */
    protected void notifyPKListeners(DaoEvent event) {
        CaXPath key = event.getKey();
        if (key == null) {
            log.error("notifyWildcardListeners() with null CaXPathes are not supported anymore. "
                    +"Events will be fired with null key, "
                    +"which will lead to further problems.");
        }
        fireEvent(m_listenerMap, key, event);
}
    /**
     * Notifies the Listeners about a DaoEvent (DaoListener or wildcard listeners ).
     *
     * @param map HashMap either m_listenerMap or m_FactoryListenerMap
     * @param key CaXPath if null then all DaoListeners of this map are notified 
     * @param event   event that was generated
     */
    private void fireEvent(HashMap<Serializable, ArrayList<DaoListenerEntry>> map 
            ,Object key,  DaoEvent event ) {
        // A null key means broadcast to every list in the map.
        if (key == null) {
            Iterator<ArrayList<DaoListenerEntry>> it = null;
            synchronized (this) {
                if (map != null) {
                    it = map.values().iterator();
                }
            }
            if (it != null) {
                while (it.hasNext()) {
                    ArrayList<DaoListenerEntry> listeners = it.next();
                    fireEvent(listeners, event);
                }
            }
        } else {
            ArrayList<DaoListenerEntry>  listeners = null;
            synchronized (this) {
                if (map != null) {
                    listeners = map.get(key);
                } 
            }
            fireEvent(listeners, event);
        }
    } 

     /**
     * Notifies the set of listeners about a DaoEvent .
     *
     * @param listeners ArrayList of DaoListenerEntry - might be null
     * @param event 
     */
    private void fireEvent(ArrayList<DaoListenerEntry> listeners, DaoEvent event) {
        if (listeners == null) { return; }
        Iterator<DaoListenerEntry> it = listeners.iterator();
        while (it.hasNext()) {
            DaoListenerEntry entry = it.next();
            int eventMask = entry.getEventMask();
            // A listener is notified when its mask shares at least one bit with the event's mask.
            if ((eventMask & event.getEventMask()) != 0) {
                DaoListener listener = entry.getListener();
                listener.notify(event);
            }
        }
    }
    /**
	 * Notifies 1 DaoListener about a DaoEvent .
	 * 
	 * @param listener
	 *            DaoListener - might be null
	 * @param event
	 */
	private void fireEvent(DaoListener listener, int eventMask, DaoEvent event) {
		if (listener == null) {
			return;
		}
		if ((eventMask & event.getEventMask()) != 0) {
			listener.notify(event);
		}
	}
	/**
     * Notifies all listeners listening for key that Dao has been created or deleted.
     *
     * @param  key        CaXPath of Dao
     * @param  eventMask  mask for all required event types
     */
    protected void notifyCreateDeleteDao(CaXPath key,int eventMask ) {
        ArrayList<DaoListenerEntry> listeners = null;
        // Deleted events (bit 2) first go to per-key listeners. Created events (bit 1) reach only
        // wildcard listeners of the key's object type. A matching wildcard listener can get both
        // events from one call when eventMask has bits 1 and 2.
        if ((eventMask & DaoEvent.EV_DELETE) != 0) {
            DaoDeletedEvent deletedEvent = new DaoDeletedEvent(this, key);
            notifyPKListeners(deletedEvent); 
        }
        synchronized (this) {
            if (m_FactoryListenerMap != null) {
            		// The key must not be null once any wildcard listener exists.
            		String objType = key.getObjectType();
                listeners = m_FactoryListenerMap.get(objType);
            }
        }
        if (listeners != null) {
            for (Iterator<DaoListenerEntry> it = listeners.iterator(); it.hasNext();) {
                DaoListenerEntry entry = it.next();
                int entryEventMask = entry.getEventMask();
                if ((entryEventMask & eventMask) != 0) {
                    DaoListener listener = entry.getListener();
                    if ((eventMask & DaoEvent.EV_CREATE) != 0) {
                        DaoCreatedEvent createdEvent = new DaoCreatedEvent(this, key);
                        listener.notify(createdEvent);
                    }
                    if ((eventMask & DaoEvent.EV_DELETE) != 0) {
                        DaoDeletedEvent deletedEvent = new DaoDeletedEvent(this, key);
                        listener.notify(deletedEvent);
                    }
                }
            }
        }
    }
    /**
     *  Combines the event masks of all listeners for key,
     *  including the wildcard listeners for its object type.
     * @param key
     *
     * @return eventMask is combined eventMask from all listeners
     */
    public int getListeners(CaXPath key) {
        // Example: a wildcard listener with 0x01 and a key listener with 0x0C give 0x0D. A null
        // key yields 0. Lists are copied before iterating because this method takes no lock.
        int eventMask = 0;
        if (key == null) { return eventMask; }
        String objType = key.getObjectType();
        if (m_FactoryListenerMap != null) {
        	ArrayList<DaoListenerEntry>  listeners = m_FactoryListenerMap.get(objType);
            if (listeners != null ) {
          	  for (Iterator<DaoListenerEntry> it = (new ArrayList<DaoListenerEntry>(listeners)).iterator(); it.hasNext();) {
                  DaoListenerEntry entry = it.next();
                  int entryEventMask = entry.getEventMask();
                  eventMask = eventMask | entryEventMask;
              }
            }
        }

        if (m_listenerMap != null) {
        	ArrayList<DaoListenerEntry> listeners = m_listenerMap.get(key);
            if (listeners != null ) {
            for (Iterator<DaoListenerEntry> it = (new ArrayList<DaoListenerEntry>(listeners)).iterator(); it.hasNext();) {
                DaoListenerEntry entry = it.next();
                int entryEventMask = entry.getEventMask();
                eventMask = eventMask | entryEventMask;
            }
            }
        }

        return eventMask;
    }
    
    /**
     * Gibt die Anzahl der Keys mit Listenern zurueck.
     *
     * @return  Anzahl der Keys mit Listenern, -1 wenn keine Listener registriert sind.
     */
    public int getListenerCount() {
        // -1 means no map exists at all. A map emptied by a failed first addListener can still
        // yield 0.
        if (m_listenerMap != null)
            return m_listenerMap.size();
        else
            return -1;
    }

	/**
	 * Closes the whole dao plugin resource. Default: There is no resource to close.
	 * 
	 * @param rootKey -
	 *            key to close default: not used.
	 */
	public void closeDao(CaXPath rootKey) {
	}
    
    public boolean shutdown(){
	    return false;	
	}

    public void unregisterPlugin(String name){
		throw new UnsupportedOperationException("Not yet implemented");
	
	}

    /**
     * Gibt Plugin-Id zurueck (Klassenname).
     *
     * @return Plugin-Id (Klassenname).
     */
    public String getPluginId() {
        // Every instance of the same class shares this id.
        return this.getClass().getName();
    }

    public void getDaoValueOneShotAsync(AsyncPluginJob job, CaXPath key){
		throw new UnsupportedOperationException("Not yet implemented in " + this);
    }
    
    public CacsModule getCacsModule() {
        return m_CacsModule;
    }
    
    public String getExplorerInfo() {
    	return toString();
    }
    /**
     * indicates, if connection the external source is ok. used for the initial events in addListener and addFactoryListener.
     * @return boolean true, if connection is ok. default return true
     */
    protected boolean isConnectionOk() {
    	// Subclasses override this to choose the initial connection event in addFactoryListener
    	// and the invalid value quality in addListener.
    	return true;
    }
}
