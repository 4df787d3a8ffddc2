/*
 * Exposes the objects of one to three registry containers to an external object interface. Reads
 * send every externally visible object to an ObjectOutput and then forward container change
 * events, while writes and deletes from outside are mapped back onto container objects.
 * getInitContainer initializes the containers lazily under double-checked locking and every public
 * operation goes through it; close shuts them down and resets the field, so the next call
 * initializes them again. A static pendingCreation map holds back repeated creation requests for
 * the same source and name until onObjectCreated clears the entry or its deadline passes.
 */
package com.siemens.lanbeto.ocitc.md;

import com.siemens.lanbeto.concert.externalinterface.omaccess.WSObjectIF;
import com.siemens.lanbeto.concert.framework.customer.CustomerIds;
import com.siemens.lanbeto.concert.framework.logging.ServiceLog;
import com.siemens.lanbeto.concert.omaccess.EventIF;
import com.siemens.lanbeto.concert.omaccess.container.ContainerBase;
import com.siemens.lanbeto.concert.omaccess.container.ContainerEvent;
import com.siemens.lanbeto.concert.omaccess.container.ContainerRegistry;
import com.siemens.lanbeto.concert.omaccess.container.CustomerIF;
import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.external.om.ContainerBaseAccess;
import com.siemens.lanbeto.external.om.CreateWSUnitIF;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.external.sem.BemaObjectAccessIF;
import com.siemens.lanbeto.external.sem.ObjectBemaIF;
import com.siemens.lanbeto.ocitc.soap.OcitCNameMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.axis.types.Token;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of C2C communication interface ObjectAccess and
 * BemaObjectAccessIF based on a ContainerBaseAccess.
 * 
 */
public class ContainerObjectAccess<T1, T2>
extends ContainerBaseAccess<T1>
implements ObjectAccess<T2>, BemaObjectAccessIF {
  /**
   * One entry per container in constructor order; index i here matches index i of initContainer,
   * and close relies on that to shut each container down by containerClass[i].toString(). The
   * array also serves as the lock object in getInitContainer.
   */
  private final Class<? extends ContainerBase<?, ?, ?>>[] containerClass;
  /**
   * Volatile so the unlocked null check in getInitContainer sees a fully built array; null means
   * not yet initialized or closed since.
   */
  private volatile ContainerBase<?, ?, ?>[] initContainer = null;
  /**
   * Keyed by the output passed to startObjectReading, so interruptObjectReading can find and
   * detach the same Listener instance later.
   */
  private final Map<ObjectOutput<?>, EventIF<ContainerEvent<WSObjectIF<T1>>>> eventListenerMap =
      new HashMap<ObjectOutput<?>, EventIF<ContainerEvent<WSObjectIF<T1>>>>();
  /**
   * Static, so it is shared by every instance. The key is source (empty when null) + "_" +
   * externalId, and the value is the time until which writeObject drops further create requests
   * for that key without an error.
   */
  protected static Map<String, Date> pendingCreation =
      Collections.synchronizedMap(new HashMap<String, Date>());
  protected static final Logger LOG =
      LoggerFactory.getLogger(ContainerObjectAccess.class.getName());

  /**
   * ServiceLog keys; a warning is only written when ServiceLog.isEntryLogged reports its key as
   * not yet logged.
   */
  private static final String DUPLICATE_MESSAGE = "ocitc.objectaccess.duplicate";
  private static final String EXTID_INVALID = "ocitc.objectaccess.invalidname";

  /**
   * Creates a new ContainerObjectAccess instance with one container.
   */
  public ContainerObjectAccess( 
      Class<? extends ContainerBase<? extends WSObjectIF<T1>,? extends WSObjectIF<T1>,? extends WSObjectIF<T1>>> containerClass0 ) {
    if (LOG.isDebugEnabled())
      LOG.debug(("ContainerObjectAccess(containerClass0=" + containerClass0 + ") - start"));

    // Built as a raw Class array because Java cannot create an array of a generic type; the
    // assignment is unchecked.
    containerClass = new Class[]{ containerClass0 };

    if (LOG.isDebugEnabled())
      LOG.debug(("ContainerObjectAccess(containerClass0=" + containerClass0 + ") - end"));
  }
  
  /**
   * Creates a new ContainerObjectAccess instance with two containers.
   */
  public ContainerObjectAccess( 
      Class<? extends ContainerBase<? extends WSObjectIF<T1>,? extends WSObjectIF<T1>,? extends WSObjectIF<T1>>> containerClass0,
      Class<? extends ContainerBase<? extends WSObjectIF<T1>,? extends WSObjectIF<T1>,? extends WSObjectIF<T1>>> containerClass1 ) {
    if (LOG.isDebugEnabled())
      LOG.debug(("ContainerObjectAccess(containerClass0=" + containerClass0 
    		  + ", containerClass1=" + containerClass1 + ") - start"));

    containerClass = new Class[]{ containerClass0, containerClass1 };

    if (LOG.isDebugEnabled())
      LOG.debug(("ContainerObjectAccess(containerClass0=" + containerClass0 
    		  + ", containerClass1=" + containerClass1 + ") - end"));
  }
  
  /**
   * Creates a new ContainerObjectAccess instance with three containers.
   */
  public ContainerObjectAccess( 
      Class<? extends ContainerBase<? extends WSObjectIF<T1>,? extends WSObjectIF<T1>,? extends WSObjectIF<T1>>> containerClass0,
      Class<? extends ContainerBase<? extends WSObjectIF<T1>,? extends WSObjectIF<T1>,? extends WSObjectIF<T1>>> containerClass1,
      Class<? extends ContainerBase<? extends WSObjectIF<T1>,? extends WSObjectIF<T1>,? extends WSObjectIF<T1>>> containerClass2 ) {
    if (LOG.isDebugEnabled())
      LOG.debug(("ContainerObjectAccess(containerClass0=" + containerClass0 
    		  + ", containerClass1=" + containerClass1 
    		  + ", containerClass2=" + containerClass2 + ") - start"));

    containerClass = new Class[]{ containerClass0, containerClass1, containerClass2 };

    if (LOG.isDebugEnabled())
      LOG.debug(("ContainerObjectAccess(containerClass0=" + containerClass0 
    		  + ", containerClass1=" + containerClass1 
    		  + ", containerClass2=" + containerClass2 + ") - end"));
  }

  /**
   * Returns the shared container array, building it on first use. Each container is obtained from
   * ContainerRegistry under its class's toString() as ID, its visible objects are checked by
   * checkDuplicateMessage and checkIdentifier, BEMA IDs are recorded through addBemaMapping, and a
   * MapUpdater listener is attached.
   */
  protected ContainerBase<?, ?, ?>[] getInitContainer() {
    if (LOG.isDebugEnabled())
      LOG.debug(("getInitContainer() - start"));

    // Fast path without the lock once the array has been published.
    if( initContainer == null ) {
      synchronized (containerClass) {
        if( initContainer == null ) {
          // init
          final ContainerBase<?,?,?>[] newInitContainer = 
              new ContainerBase<?,?,?>[containerClass.length];
          // Containers are filled into a local array and published only at the end, so no thread
          // sees a partly initialized array.
          for (int i = 0; i < containerClass.length; i++) {
            newInitContainer[i] = 
                ContainerRegistry.getInstance().genericInitialize(
                    containerClass[i],
                    containerClass[i].toString(), containerClass[i].toString(), null, true);
            Set<String> ids = newInitContainer[i].getAllIds();
            for( String internalId : ids ) {
              try {
                @SuppressWarnings("unchecked")
                WSTwinObjectIF<T1,T2> wsObject = 
                    (WSTwinObjectIF<T1,T2>)newInitContainer[i].getReadAccess(internalId);
                // Only externally visible objects get the duplicate and identifier checks and the
                // BEMA mapping.
                if (wsObject.isExternalVisible()) {
                	String externalId = wsObject.getExternalId();
                if( externalId != null
                     && externalId.length() > 0 )
                {
                	checkDuplicateMessage(externalId, wsObject.getWSSource(),internalId);
                	checkIdentifier(wsObject,externalId,internalId);
                }
                // Once objectsImplementObjectBemaIF is true, every later visible object is cast to
                // ObjectBemaIF without the instanceof test.
                if( objectsImplementObjectBemaIF || wsObject instanceof ObjectBemaIF ) {
                  // Remember mapping from BEMA ID to internal unit id
                  final String bemaId = ((ObjectBemaIF)wsObject).getBemaObjectId();
                  addBemaMapping(bemaId, internalId);
                  objectsImplementObjectBemaIF = true;
                }
              }
            }
              catch( Exception e ) {
                // A failure on one object is logged and skipped, so the remaining objects and
                // containers still get initialized.
                LOG.error("Exception initializing '" + internalId + "' type=" + this, e);
              }
            }
            // add listeners
            newInitContainer[i].addChangeListener(new ContainerBaseAccess.MapUpdater<WSObjectIF<T1>>(this));
            // no objects yet: check a fresh instance for the BEMA interface
            if( ids.size() == 0 ) {
              // With no stored objects there is nothing to inspect, so a fresh instance decides
              // whether the BEMA flag is set.
              Object inst = newInitContainer[i].newInstance();
              if( inst instanceof ObjectBemaIF ) {
                objectsImplementObjectBemaIF = true;
              }
            }
          }
          // Publishing the local array through the volatile field makes the fully built containers
          // visible to other threads.
          initContainer = newInitContainer;			
        }
        else {
          // Another thread finished initialization while this one waited for the lock; return its
          // result and skip the end log.
          return initContainer;
        }
      }
    }
    if (LOG.isDebugEnabled())
      LOG.debug(("getInitContainer() - end - return value=" + initContainer));
    return initContainer;
  }

  /**
   * Sends a snapshot of every visible object with an external ID to the output and keeps it
   * updated through a Listener. The listener is attached to each container before that container's
   * objects are read, so a change during the loop still reaches the output, and an object may then
   * be written twice. Snapshot writes pass false for creatingAllowed.
   */
  public void startObjectReading( ObjectOutput<? super T2> in ) {
    if (LOG.isDebugEnabled())
      LOG.debug("startObjectReading(in=" + in + ") - start");

    final EventIF<ContainerEvent<WSObjectIF<T1>>> eventListener = new Listener(in);
    eventListenerMap.put(in, eventListener);
    final ContainerBase<?,?,?>[] container = getInitContainer();
    for (int i = 0; i < container.length; i++) {
      container[i].addChangeListener(eventListener);
      final Set<String> ids = container[i].getAllIds();
      for( String internalId : ids ) {
        try {
          @SuppressWarnings("unchecked")
          WSTwinObjectIF<T1,T2> wsObject = 
              (WSTwinObjectIF<T1,T2>)container[i].getReadAccess(internalId);
          if (wsObject.isExternalVisible()) {
            final T2 wsData = wsObject.getSecondWSData();
            final String externalId = wsObject.getExternalId();
            final String wsSource = wsObject.getWSSource();
            if( externalId != null
                 && externalId.length() > 0 )
            {
              // Customer IDs are a comma list; "a, b ,c" splits on "\\s*,\\s*" into {a, b, c}. The
              // length guard yields an empty set for "", since "".split would give one empty
              // element.
              String customerIds = "";
              if (wsObject instanceof CustomerIF) {
                customerIds = ((CustomerIF) wsObject).getCustomerIds();
                if (customerIds == null)
                  customerIds = "";
              }
              Set<String> customerIdSet = new HashSet<String>();
              String[] customerId =
                  customerIds.length() > 0
                      ? customerIds.split("\\s*,\\s*") : new String[0];
              for (int j = 0; j < customerId.length; j++) {
                customerIdSet.add(customerId[j]);
              }
              in.writeObject(new ObjectIdentifier(externalId,wsSource,customerIdSet), wsData, false);
            }
            else {
              // A visible object without an external ID cannot be addressed from outside, so it is
              // logged and not sent.
              LOG.error("initialize no externalId type=" + this + " internalId=" + internalId);
            }
          }
        }
        catch( Exception e ) {
          LOG.error("Exception initializing '" + internalId + "' type=" + this, e);
        }
      }
    }
    if (LOG.isDebugEnabled())
      LOG.debug("startObjectReading(in=" + in + ") - end");
  }
  
  /**
   * Does nothing if the output was never registered. getInitContainer may initialize the
   * containers again if close ran since the listener was added.
   */
  public void interruptObjectReading( ObjectOutput<? super T2> in ) {
    if (LOG.isDebugEnabled())
      LOG.debug(("interruptObjectReading() - start"));

    EventIF<ContainerEvent<WSObjectIF<T1>>> eventListener = eventListenerMap.remove(in);
    if( eventListener != null ) {
      ContainerBase<?,?,?>[] container = getInitContainer();
      for (int i = 0; i < container.length; i++) {
        container[i].removeChangeListener(eventListener);
      }
    }
    if (LOG.isDebugEnabled())
      LOG.debug(("interruptObjectReading() - end"));
  }
  
  /**
   * Updates an existing object if getInternalId resolves source and name, otherwise creates one
   * when allowed. Update order: customer check, putSecondWSData, saveExisting; a false from either
   * of the last two becomes an IOException. A customer mismatch throws SecurityException.
   */
  public void writeObject(ObjectIdentifier objectIdentifier,
      T2 data,
      boolean creatingAllowed)
  throws Exception {
    if (LOG.isDebugEnabled())
      LOG.debug(("writeObject(objectIdentifier=" + objectIdentifier + ", data=" + data + ", creatingAllowed=" + creatingAllowed + ") - start"));

    final ContainerBase<?,?,?>[] container = getInitContainer();
    final String externalId = objectIdentifier.getName();
    final String source = objectIdentifier.getSource();
    // A null internal ID means the name is not known for this source, so control goes on to the
    // creation path.
    final String internalId = getInternalId(source, externalId);
    if( internalId != null ) {
      for (int i = 0; i < container.length; i++) {
        @SuppressWarnings("unchecked")
        WSTwinObjectIF<T1,T2> object =
            (WSTwinObjectIF<T1,T2>) container[i].getReadAccess(internalId);
        // The internal ID may exist in several containers; only an object whose external ID equals
        // the requested name is updated, and the first match returns.
        if( object != null && object.getExternalId().equals(externalId) )
        {
          if( (object = (WSTwinObjectIF<T1,T2>)container[i].getWriteAccess(internalId)) instanceof CustomerIF) {
            String objectCustomerIds = ((CustomerIF)object).getCustomerIds();
            if( !CustomerIds.isVisible(objectCustomerIds, objectIdentifier.getCustomerIdSet()) )
              throw new SecurityException("Object write access denied by customer ID");
          }
          if( ! object.putSecondWSData(source, data) )
            throw new IOException("Object cannot be modified (put error)");
          if( ! container[i].saveExisting(object) )
            throw new IOException("Object cannot be modified (save error)");
          if (LOG.isDebugEnabled())
            LOG.debug("writeObject(objectIdentifier=" + objectIdentifier + ", data=" + data + ", creatingAllowed=" + creatingAllowed + ") - end");

          return;
        }
      }
    }
    // A null source is normalized to "" so the pending key and the source comparison further down
    // agree; source null and name "K1" give key "_K1".
    final String extSource = source==null?"":source;
    final String pendingKey = extSource + "_" + externalId;
    Date pendingTill = pendingCreation.get(pendingKey);
    // Before the deadline a repeated create request returns silently; after it, a warning is
    // logged and creation is tried again.
    if( pendingTill != null ) {
      Date now = new Date();
      if( now.after(pendingTill) ) {
        LOG.warn("Pending creation of unit, creation did not happen for 60 seconds, will retry, short name: "
            + pendingKey + ", blocked till " + pendingTill.toString());
      }
      else {
        return;
      }
    }
    if( creatingAllowed ) {
      // The placeholder name is refused even when creating is allowed.
      if (externalId.equals("Please_SupplyShortname")) {
        LOG.warn("Don't create object with default name \"Please_SupplyShortname\"");
        throw new IOException("Don't create object with ID \"Please_SupplyShortname\"");
      }
      // Containers are tried in order and the first successful saveAsNew wins. A put error or an
      // ID or source mismatch throws at once without trying the next container; if every save
      // returns false, the final IOException follows.
      for (int i = 0; i < container.length; i++) {
        @SuppressWarnings("unchecked")
        WSTwinObjectIF<T1,T2> object = (WSTwinObjectIF<T1,T2>)container[i].newInstance();
        if( ! object.putSecondWSData(source, data) )
          throw new IOException("Object cannot be created (put error))");
        String unitSubtype = null;
        if (object instanceof CreateWSUnitIF) {
          CreateWSUnitIF wsUnit = (CreateWSUnitIF)object;
          // Only CreateWSUnitIF objects get the name set here; for others the external ID must
          // come out of putSecondWSData to pass the check below.
          wsUnit.setExternalId(externalId);
          unitSubtype = wsUnit.getSubtype();
        }
        if (object instanceof CustomerIF) {
          String customerIds = objectIdentifier.getCustomerIds();
          ((CustomerIF) object).setCustomerIds(customerIds);
        }
        // The new object must report exactly the requested name and source, otherwise later
        // requests could not find it again through getInternalId.
        if (!externalId.equals(object.getExternalId()))
          throw new IOException("Object cannot be created (different identifier)");
        final String objectSource = object.getWSSource()==null?"":object.getWSSource();
        if( !extSource.equals(objectSource) )
          throw new IOException("Object cannot be created (different source)");
        if( container[i].saveAsNew(object, null, unitSubtype) ) {
          if (LOG.isDebugEnabled())
            LOG.debug("writeObject(objectIdentifier=" + objectIdentifier + ", data=" + data + ", creatingAllowed=" + creatingAllowed + ") - end");
          // Blocks repeats for 3600000 ms, one hour from now, unless onObjectCreated removes the
          // key first.
          pendingCreation.put(pendingKey, new Date(System.currentTimeMillis() + 3600000));
          return;
        }
      }
      throw new IOException("Object cannot be created (save error))");
    }
    // Reached only with creatingAllowed false, since the creation branch always returns or throws.
    if( ! creatingAllowed ) {
      throw new IOException("Creating not allowed");
    }
    throw new IOException("Object not found");
  }

  @Override
  protected void emitServiceLog() {
    if ( !ServiceLog.isEntryLogged(DUPLICATE_MESSAGE)) {
      ServiceLog.warn(DUPLICATE_MESSAGE,
          "--> OCIT-C interface <--"
              + "\n\t\tSerious configuration problem detected:"
              + "\n\t\tThere are different MD Server objects with the same ID at the OCIT-C!"
              + "\n\t\tFor further information look for \"Duplicate object for external id\" at the ConcertServer.log"
              + "\n\t\tThe log entry contains the MD unit names of the objects with the same ID, mostly the short name, "
              + "at the OCIT-C interface.");
    }
  }

  @Override
  protected void onObjectCreated(String source, String externalId) {
    if (pendingCreation.size() > 0)
      pendingCreation.remove(source + "_" + externalId);
  }

  public void close() {
    if (LOG.isDebugEnabled())
      LOG.debug(("close() - start"));

    // Containers are shut down by the ID they were initialized under, and the field is reset so
    // the next getInitContainer initializes them again.
    if (initContainer != null) {
      for( int i=0; i < initContainer.length; i++ )
        ContainerRegistry.getInstance().shutdownById(containerClass[i].toString());
      initContainer = null;
    }
    if (LOG.isDebugEnabled())
      LOG.debug(("close() - end"));
  }

  /**
   * Bound to one output; turns container ADDED, CHANGED and REMOVED events into writeObject and
   * deleteObject calls on it, each with the object's customer ID set.
   */
  public class Listener implements EventIF<ContainerEvent<WSObjectIF<T1>>> {
    private final ObjectOutput<? super T2> in;

    public Listener( ObjectOutput<? super T2> in ) {
      this.in = in;
    }

    public void onEvent(ContainerEvent<WSObjectIF<T1>> event) {
      if (LOG.isDebugEnabled())
        LOG.debug(("onEvent(event=" + event + ") - start"));

      try {
        String internalId = event.getId();
        WSObjectIF<T1> eventObject = event.getNewObject();
        // Events for objects that are not WSTwinObjectIF carry no second data to send, so they are
        // ignored.
        if( ! (eventObject instanceof WSTwinObjectIF<?,?>) ) {
          return;
        }
        @SuppressWarnings("unchecked")
        WSTwinObjectIF<T1, T2> wsObject = 
        (WSTwinObjectIF<T1, T2>) eventObject;
        String externalId = wsObject.getExternalId();

        // On change, the order is: delete under the old customer IDs if they differ, write under
        // the new ones, then delete the old name and source if either changed. A change to
        // invisible only sends a delete.
        if( event.getType().equals(ContainerEvent.Type.CHANGED)) {
          final String source = wsObject.getWSSource();
          WSObjectIF<T1> oldWsObject = event.getOldObject();
          if (wsObject.isExternalVisible()) {
            final T2 wsData = wsObject.getSecondWSData();
            if( externalId != null
                && externalId.length() > 0 )
            {
              String newCustomerIds = "";
              if (event.getNewObject() instanceof CustomerIF) {
                newCustomerIds = ((CustomerIF) event.getNewObject()).getCustomerIds();
                if (newCustomerIds == null)
                  newCustomerIds = "";
              }
              String oldCustomerIds = "";
              if (oldWsObject instanceof CustomerIF) {
                oldCustomerIds = ((CustomerIF) oldWsObject).getCustomerIds();
                if (oldCustomerIds == null)
                  oldCustomerIds = "";
              }
              // delete old IDs, if different to new ones!
              if (!newCustomerIds.equals(oldCustomerIds)) {
                Set<String> oldCustomerIdSet = new HashSet<String>();
                String[] oldCustomerId =
                    oldCustomerIds.length() > 0
                        ? oldCustomerIds.split("\\s*,\\s*") : new String[0];
                for (int i = 0; i < oldCustomerId.length; i++) {
                  oldCustomerIdSet.add(oldCustomerId[i]);
                }
                in.deleteObject(new ObjectIdentifier(externalId, source, oldCustomerIdSet));
              }
              // write new IDs
              Set<String> newCustomerIdSet = new HashSet<String>();
              String[] newCustomerId =
                  newCustomerIds.length() > 0
                      ? newCustomerIds.split("\\s*,\\s*") : new String[0];
              for (int i = 0; i < newCustomerId.length; i++) {
                newCustomerIdSet.add(newCustomerId[i]);
              }
              in.writeObject(new ObjectIdentifier(externalId, source, newCustomerIdSet), wsData, false);
              // delete if name/external id or source changed
              String oldExternalId = oldWsObject.getExternalId();
              String oldSource = oldWsObject.getWSSource();
              // A source change counts only when the new source is non-null; old "S1" to new null
              // does not trigger this delete, while a change of name always does.
              if( ! externalId.equals(oldExternalId)
                  || (source != null && ! source.equals(oldSource)) )
              {
                Set<String> oldCustomerIdSet = new HashSet<String>();
                String[] oldCustomerId =
                    oldCustomerIds.length() > 0
                        ? oldCustomerIds.split("\\s*,\\s*") : new String[0];
                oldCustomerIdSet.addAll(Arrays.asList(oldCustomerId));
                in.deleteObject(new ObjectIdentifier(oldExternalId, oldSource, oldCustomerIdSet));
              }
            }
            else {
              LOG.error("onEvent no externalId type=" + this + " internalId=" + internalId);
            }
          }
          // delete if changed to external invisible
          else if (oldWsObject.isExternalVisible()) {
            // The delete uses the current name and source with the old customer IDs.
            Set<String> oldCustomerIdSet = new HashSet<String>();
            if (oldWsObject instanceof CustomerIF) {
              String oldCustomerIds = ((CustomerIF) oldWsObject).getCustomerIds();
              if (oldCustomerIds != null && oldCustomerIds.length() > 0) {
                String[] oldCustomerId = oldCustomerIds.split("\\s*,\\s*");
                for (int i = 0; i < oldCustomerId.length; i++) {
                  oldCustomerIdSet.add(oldCustomerId[i]);
                }
              }
            }
            in.deleteObject(new ObjectIdentifier(externalId, source, oldCustomerIdSet));
          }
        }
        else if( event.getType().equals(ContainerEvent.Type.ADDED)) {
          // Additions are written with creatingAllowed true, unlike the snapshot in
          // startObjectReading.
          if (wsObject.isExternalVisible()) {
            final T2 wsData = wsObject.getSecondWSData();
            final String source = wsObject.getWSSource();

            String customerIds = "";
            if (wsObject instanceof CustomerIF) {
              customerIds = ((CustomerIF) wsObject).getCustomerIds();
              if (customerIds == null)
                customerIds = "";
            }
            Set<String> customerIdSet = new HashSet<String>();
            String[] customerId =
                customerIds.length() > 0
                    ? customerIds.split("\\s*,\\s*") : new String[0];
            for (int i = 0; i < customerId.length; i++) {
              customerIdSet.add(customerId[i]);
            }

            in.writeObject(new ObjectIdentifier(externalId, source, customerIdSet), wsData, true);
          }
        }
        else if( event.getType().equals(ContainerEvent.Type.REMOVED)) {
          // Removal sends a delete for any object with an external ID, without checking
          // visibility.
          if( externalId != null
              && externalId.length() > 0 )
          {
            String customerIds = "";
            if (wsObject instanceof CustomerIF) {
              customerIds = ((CustomerIF) wsObject).getCustomerIds();
              if (customerIds == null)
                customerIds = "";
            }
            Set<String> customerIdSet = new HashSet<String>();
            String[] customerId =
                customerIds.length() > 0
                    ? customerIds.split("\\s*,\\s*") : new String[0];
            for (int i = 0; i < customerId.length; i++) {
              customerIdSet.add(customerId[i]);
            }
            in.deleteObject(new ObjectIdentifier(externalId, wsObject.getWSSource(), customerIdSet));
          }
          else {
            LOG.error("onEvent no externalId type=" + this + " id=" + internalId);
          }
        }
      }
      catch( Exception e ) {
        // Any failure is logged and the event dropped, so no exception leaves onEvent.
        LOG.error("Exception processing event " + event, e);
      }
      if (LOG.isDebugEnabled())
        LOG.debug("onEvent(event=" + event + ") - end");
    }
  }
  
  /**
   * Deletes every container object whose internal ID resolves from source and name and whose
   * external ID matches; the loop does not stop at the first hit. An unknown name returns without
   * error, unlike writeObject. A customer mismatch throws SecurityException, and a false from
   * delete throws IOException.
   */
  public void deleteObject(ObjectIdentifier objectIdentifier) 
  throws Exception {
    if (LOG.isDebugEnabled())
      LOG.debug(("deleteObject(objectIdentifier=" + objectIdentifier + ") - start"));

    final ContainerBase<?,?,?>[] container = getInitContainer();
    final String externalId = objectIdentifier.getName();
    final String source = objectIdentifier.getSource();
    final String internalId = getInternalId(source, externalId);
    if( internalId != null ) {
      for (int i = 0; i < container.length; i++) {
        @SuppressWarnings("unchecked")
        WSObjectIF<T1> object =
            (WSObjectIF<T1>) container[i].getReadAccess(internalId);
        if( object != null && object.getExternalId().equals(externalId) )
        {
          @SuppressWarnings("unchecked")
          WSObjectIF<T1> wsObject =
              (WSObjectIF<T1>) container[i].getWriteAccess(internalId);
          if (wsObject instanceof CustomerIF) {
            String objectCustomerIds = ((CustomerIF)wsObject).getCustomerIds();
            if (!CustomerIds.isVisible(objectCustomerIds, objectIdentifier.getCustomerIdSet())) {
              throw new SecurityException("Object delete access denied by customer ID");
            }
          }
          if( ! container[i].delete(internalId) ) {
            throw new IOException("Object cannot be deleted (delete error)");
          }
        }
      }
    }
    if (LOG.isDebugEnabled())
      LOG.debug("deleteObject(objectIdentifier=" + objectIdentifier + ") - end");
  }
  
  /**
   * Maps the external ID through OcitCNameMapper with the object's customer IDs, then tests the
   * result with Axis Token.isValid. A failure logs a warning naming the unit, plus a service-log
   * entry written at most once per key.
   */
  protected void checkIdentifier(WSObjectIF<T1> wsObject, String externalId, String internalId) {
    Set<String> customerIdSet = new HashSet<String>();
    if (wsObject instanceof CustomerIF) {
      String customerIds = ((CustomerIF) wsObject).getCustomerIds();
      // Null or empty customer IDs leave the set empty rather than holding one empty string.
      if (customerIds != null && !customerIds.isEmpty()) {
        String[] customerIdArr = customerIds.split("\\s*,\\s*");
        customerIdSet.addAll(Arrays.asList(customerIdArr));
      }
    }
    OcitCNameMapper nameMap = OcitCNameMapper.getInstance();
    String mappedExtId = nameMap.getExtIdent(new ObjectIdentifier(externalId, customerIdSet));
    boolean isToken = Token.isValid(mappedExtId);
    if (!isToken) {

      LOG.warn("OCIT-C: Invalid identifier \"" + externalId + "\" for OCIT-C interface in unit " + internalId);
  
      if (!ServiceLog.isEntryLogged(EXTID_INVALID)) {
        ServiceLog.warn(EXTID_INVALID,
            "--> OCIT-C interface <--"
                + "\n\t\tSerious configuration problem detected: There are identifier used which are not allowed on the interface."
                + "\n\t\tAllowed names only contains letters (also special letters used by some languages), digits and the underscore"
                + "\n\t\tFor the invalid name look for \"OCIT-C: Invalid identifier\" in the ConcertServer.log. The log entry contains the identifier and the affected MD unit."
                + "\n\t\tYou may use a mapping form the internal name to the identifier on the OCIT-C interface in the ocit-csoapserver.xml,"
                + "\n\t\tsee Parameterization Manual, chapter about OCIT-C.");
      }
    }
  } 
}
