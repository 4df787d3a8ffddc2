package com.siemens.lanbeto.csc.module;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * The <code>CacsModuleRepository</code> provides
 * repository for <code>CacsModule</code>s.
 */
public class CacsModuleRepository {
  static final Logger log = Logger.getLogger(CacsModuleRepository.class);

  private static CacsModuleRepository instance = null;

  private Set modules = new HashSet();
  
  /** Module filter which returns all CacsModules. */
  public static final CacsModuleFilter MODULE_FILTER_ALL = null;

  /**
   * Module filter which returns all modules which provide an GUI.
   */
  public static final CacsModuleFilter MODULE_FILTER_GUI = new CacsModuleFilter(){

    public boolean accept(CacsModule m){
      return m.getModuleGUI() != null;
    }

    @Override
    public String toString()
    {
      return "MODULE_FILTER_GUI"; //$NON-NLS-1$
    }

  };

  /**
   * Module filter which returns all modules which provide an Datamodel provider.
   */
  public static final CacsModuleFilter MODULE_FILTER_DATAMODEL = new CacsModuleFilter(){

    public boolean accept(CacsModule m){
      if (log.isDebugEnabled())
      {
        log.debug("MODULE_FILTER_DATAMODEL accept: CacsModule=" + m); //$NON-NLS-1$
      }
      if (log.isDebugEnabled())
      {
        log.debug("MODULE_FILTER_DATAMODEL accept: ModuleDatamodel=" + m.getModuleDatamodel()); //$NON-NLS-1$
      }
      return m.getModuleDatamodel() != null;
    }

    @Override
    public String toString()
    {
      return "MODULE_FILTER_DATAMODEL"; //$NON-NLS-1$
    }

  };


  /**
   * Module filter which returns all modules which provide an dal plugin provider.
   */
  public static final CacsModuleFilter MODULE_FILTER_DALPLUGIN = new CacsModuleFilter(){

    public boolean accept(CacsModule m){
      if (log.isDebugEnabled())
      {
        log.debug("accept: CacsModule=" + m + " ModuleDalPlugin=" + m.getModuleDalPlugin()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
      return m.getModuleDalPlugin() != null;
    }

    @Override
    public String toString()
    {
      return "MODULE_FILTER_DALPLUGIN"; //$NON-NLS-1$
    }

  };



  /**
   * Not private, so subclasses are possible, but getInstance only ever creates this class.
   */
  protected CacsModuleRepository() {
  }

  /**
   * Gets instance of a CacsModuleRepository.
   * @return CacsModuleRepository the only defined instance
   */
  public static CacsModuleRepository getInstance() {
    if (log.isDebugEnabled())
    {
      log.debug("getInstance()"); //$NON-NLS-1$
    }
    if (instance == null) {
      // The second check under the class lock makes concurrent first calls create just one
      // instance.
      synchronized(CacsModuleRepository.class) {
        if (instance == null) {
          instance = new CacsModuleRepository();
        }
      }
    }
    if (log.isDebugEnabled())
    {
      log.debug("getInstance() returns " + instance); //$NON-NLS-1$
    }
    return instance;
  }

  /** list of registered listeners to fire events to, strictly read-only between fires */
  Vector m_CacsModuleRepositoryListener = null;

  /**
   * Register a listener to be notified when a module is added, changed or removed.
   * @param listener the listener to be notified
   */
  public synchronized void addCacsModuleRepositoryListener(final CacsModuleRepositoryListener listener) {
    // Copy-on-write: the listener vector is replaced, never changed in place. A listener that is
    // already registered is ignored.
    final Vector v = m_CacsModuleRepositoryListener == null ? new Vector(2) : (Vector) m_CacsModuleRepositoryListener.clone();
    if (!v.contains(listener)) {
      v.addElement(listener);
      m_CacsModuleRepositoryListener = v;
    }
  }

  /**
   * Unregister a listener for module notifications.
   *
   * @param listener the listener to be removed
   */
  public synchronized void removeCacsModuleRepositoryListener(final CacsModuleRepositoryListener listener) {
    // Removing a listener that is not registered leaves the vector untouched.
    if (m_CacsModuleRepositoryListener != null && m_CacsModuleRepositoryListener.contains(listener)) {
      final Vector v = (Vector) m_CacsModuleRepositoryListener.clone();
      v.removeElement(listener);
      m_CacsModuleRepositoryListener = v;
    }
  }

  /**
   * Registers a CacsModule.
   * @param m CacsModule to register
   */
  public void registerCacsModule(CacsModule m) {
    // The event is fired outside the lock, so listeners can call back into the repository. Only a
    // newly added module fires.
    boolean bFire = false;
    synchronized(this) {
      if (!modules.contains(m)) {
        modules.add(m);
        bFire = true;
      }
    }
    if (bFire) {
      fireModuleAdded(m);
    }
  }

  /**
   * Unregisters a CacsModule.
   * @param dpp CacsModule to unregister
   */
  public void unregisterCacsModule(CacsModule dpp) {
    boolean bFire = false;
    synchronized(this) {
      // remove returns false for a module that is not registered, so no event is fired.
      bFire = modules.remove(dpp);
    }
    if (bFire){
      fireModuleRemoved(dpp) ;
    }
  }

  /**
   * Indicate that the CacsModule changed.
   * @param dpp the module
   */
  public void cacsModuleChanged(final CacsModule dpp) {
    // Fires without any membership check, also for modules that are not registered.
    fireModuleChanged(dpp);
  }


  /**
   * Gets all registered modules.
   * @return List of CacsModules
   */
  public synchronized List getCacsModules() {
    // MODULE_FILTER_ALL is null, so this returns a copy of the whole set.
    return getCacsModules(MODULE_FILTER_ALL);
  }

  /**
   * Gets a list of <code>CacsModule</code> matching the given filter requirements.
   * @param f the filter
   * @return List list of CacsModules
   */
  public synchronized List getCacsModules(CacsModuleFilter f) {
    if (log.isDebugEnabled())
    {
      log.debug("getCacsModules: filter=" + f + " #modules=" + modules.size()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    // A null filter, which includes MODULE_FILTER_ALL, skips filtering entirely.
    if (f == null) {
      // Callers get their own list, which they can change without touching the set. The order
      // follows the HashSet and is not defined.
      return new ArrayList(modules);
    }
    else {
      List lst = new ArrayList();
      for (Iterator it = modules.iterator(); it.hasNext(); ){
        CacsModule m = (CacsModule) it.next();
        if (log.isDebugEnabled())
        {
          log.debug("getCacsModules: modul=" + m); //$NON-NLS-1$
        }
        // The filter runs while the repository lock is held.
        if (f.accept(m)){
          lst.add(m);
        }
      }
      if (log.isDebugEnabled())
      {
        log.debug("getCacsModules: returned list of size " + lst.size()); //$NON-NLS-1$
      }
      return lst;
    }
  }

 
  /**
   * Notify the listeners that a module was added.
   * @param dpp the module
   */
  private void fireModuleAdded(final CacsModule dpp) {
    if (m_CacsModuleRepositoryListener != null) {
      // Listeners added or removed during notification are seen only from the next event.
      final Vector v = (Vector) m_CacsModuleRepositoryListener.clone();
      for (final Iterator it = v.iterator(); it.hasNext(); ) {
        final CacsModuleRepositoryListener listener = (CacsModuleRepositoryListener) it.next();
        // An exception from one listener stops notification of the remaining ones.
        listener.cacsModuleAdded(dpp);
      }
    }
  }

  /**
   * Notify the listeners that a module was removed.
   * @param dpp the module
   */
  private void fireModuleRemoved(final CacsModule dpp) {
    if (m_CacsModuleRepositoryListener != null) {
      final Vector v = (Vector) m_CacsModuleRepositoryListener.clone();
      for (final Iterator it = v.iterator(); it.hasNext(); ) {
        final CacsModuleRepositoryListener listener = (CacsModuleRepositoryListener) it.next();
        listener.cacsModuleRemoved(dpp);
      }
    }
  }
  /**
   * Notify the listeners that a module was changed.
   * @param dpp the module
   */
  private void fireModuleChanged(final CacsModule dpp) {
    if (m_CacsModuleRepositoryListener != null) {
      final Vector v = (Vector) m_CacsModuleRepositoryListener.clone();
      for (final Iterator it = v.iterator(); it.hasNext(); ) {
        final CacsModuleRepositoryListener listener = (CacsModuleRepositoryListener) it.next();
        listener.cacsModuleChanged(dpp);
      }
    }
  }
}
