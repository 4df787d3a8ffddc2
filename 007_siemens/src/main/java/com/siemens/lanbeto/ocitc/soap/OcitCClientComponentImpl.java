/*
 * Reads an XML client configuration and, for every configured remote server, starts background
 * threads that exchange object data with that server over the OCIT-C SOAP interface. Input threads
 * poll the server with inquireAll followed by repeated get calls. Wait4gets threads do the same
 * for several object types at once through long-polling wait4Get calls. Output threads push
 * locally buffered object changes with put and delete. All threads share the static counter
 * asConnection, which onConnectionState raises so that pollers resynchronize. Extra object types
 * must be registered before start(), and shutdown() interrupts every thread that start() managed
 * to launch.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.concert.framework.appstarter.LastStartupComponent;
import com.siemens.lanbeto.concert.framework.license.License;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.omaccess.ConnectionStateIF;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessSource;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.external.ObjectDeleteEvent;
import com.siemens.lanbeto.external.ObjectEvent;
import com.siemens.lanbeto.external.ObjectEventBuffer;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectValueEvent;
import com.siemens.lanbeto.external.cfg.ClientDocument;
import com.siemens.lanbeto.external.cfg.ExternalIdentifierFilter;
import com.siemens.lanbeto.external.cfg.IdentifierMapEntry;
import com.siemens.lanbeto.external.cfg.InternalIdentifierFilter;
import com.siemens.lanbeto.external.cfg.ObjectTypeInputCfg;
import com.siemens.lanbeto.external.cfg.ObjectTypeOutputCfg;
import com.siemens.lanbeto.external.cfg.Wait4GetsTypeCfg;
import com.siemens.lanbeto.external.om.SubsystemErrorstateServer;
import com.siemens.lanbeto.external.sem.BemaObjectTypesAccess;
import com.siemens.lanbeto.external.soap.ClientSupervisor;
import com.siemens.lanbeto.external.util.UsersAccess;
import com.siemens.lanbeto.extif.ExtIfUsersAccess;
import com.siemens.lanbeto.extif.util.ClientConnectionContext;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.rpc.encoding.TypeMapping;

import odg.external.soap.OCIT_C;
import odg.external.soap.OCIT_CIfServiceLocator;

import odg_und_partner.OCIT_C.DataList;
import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.DeleteType;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.Filter;
import odg_und_partner.OCIT_C.FilterList;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.OCIT_C.GetType;
import odg_und_partner.OCIT_C.IdentifierType;
import odg_und_partner.OCIT_C.InquireAllResponseType;
import odg_und_partner.OCIT_C.InquireAllType;
import odg_und_partner.OCIT_C.ObjectState;
import odg_und_partner.OCIT_C.PutResponseType;
import odg_und_partner.OCIT_C.PutType;
import odg_und_partner.OCIT_C.PutTypePutList;
import odg_und_partner.OCIT_C.PutTypePutListPutds;
import odg_und_partner.OCIT_C.Wait4GetResponseType;
import odg_und_partner.OCIT_C.Wait4GetType;
import odg_und_partner.OCIT_C.WaitResponseListType;
import odg_und_partner.OCIT_C.Watchdog;
import odg_und_partner.external.intersection_rawData.NamedValueFilterType;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.apache.xmlbeans.XmlException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lifecycle is constructor (parses the configuration), then optional registerObjectType calls,
 * then start() (creates and starts the threads), then shutdown(). As a ConnectionStateIF it is
 * advised to OMAccess at the end of start(), so each reported good connection bumps asConnection
 * and makes the read threads restart their full synchronization.
 */
public class OcitCClientComponentImpl implements ConnectionStateIF {
    private static final Logger LOG = LoggerFactory.getLogger(OcitCClientComponentImpl.class);
    
    /**
     * Counts the reported AS connections; a change tells the threads that the AS was restarted
     */
    protected static AtomicInteger asConnection = new AtomicInteger(0);
    
    /**
     * Parsed client configuration; start() walks its server entries, each of which may define
     * input types, output types and wait4gets groups.
     */
    private final ClientDocument.Client clientCfg;
    /**
     * Every thread started by start() is added here so that shutdown() can interrupt it. It is a
     * plain HashSet, so start() and shutdown() are expected to run from the same controlling
     * thread rather than concurrently.
     */
    private final Set<Thread> connectionThreadSet = new HashSet< Thread >();
    
    /**
     * Pairs an object type implementation registered through registerObjectType with its optional
     * extra SOAP type mapping, which start() adds to the service locator for that type.
     */
    private static class RegistrationData {
        OcitCType<?> implementationClass;
        TypeMapping typeMapping;
        
        private RegistrationData( OcitCType<?> implementationClass, TypeMapping typeMapping ) {
            this.implementationClass = implementationClass;
            this.typeMapping = typeMapping;
        }
    }
    
    /**
     * Object types that OcitCObjectTypes does not know, keyed by type id. start() consults it only
     * after the built-in lookup returns null, so a built-in type with the same id takes
     * precedence. A second registration for the same id replaces the first.
     */
    private Map<NMToken, RegistrationData> additionalObjectTypes = new HashMap< NMToken, RegistrationData >();

    /**
     * Both parse and read failures are logged and rethrown as AppStarterComponentException with
     * the cause attached, so a broken configuration file stops the component before any thread
     * exists.
     */
    public OcitCClientComponentImpl( File clientCfgFile ) throws AppStarterComponentException {
        if ( LOG.isDebugEnabled() ) {
            LOG.debug( "onInit(clientCfgFile=" + clientCfgFile
                + ") - start" );
        }

        ClientDocument clientCfgDoc = null;
        try {
            clientCfgDoc = ClientDocument.Factory.parse( clientCfgFile );
        } catch( XmlException e ) {
            LOG.error( "Parsing of '" + clientCfgFile + "' failed", e );
            throw new AppStarterComponentException(
                "Unable to parse config file - " + e, e );
        } catch( IOException e ) {
            LOG.error( "Reading of '" + clientCfgFile + "' failed", e );
            throw new AppStarterComponentException(
                "Unable to read config file - " + e, e );
        }

        // Only the Client element is kept; the rest of the parsed document is not needed
        // afterwards.
        clientCfg = clientCfgDoc.getClient();
        
        // UsersAccess is initialized here, before start(), because every connection thread fetches
        // UsersAccess.getInstance() for its permission checks.
        UsersAccess.initialize();
    }
    
    /**
     * Runs three passes per server entry: input types, output types and wait4gets groups. Each
     * config entry gets its own SOAP stub and its own thread. Any unknown type, a type lacking the
     * needed read or write capability, or a stub that cannot be created aborts start() with
     * AppStarterComponentException; threads already started for earlier entries stay in
     * connectionThreadSet, so shutdown() can still stop them.
     */
    public void start() throws AppStarterComponentException {
        // The project name from the license is handed to each ClientConnectionContext together
        // with its server entry.
        String projectName = License.getInstance().getProjectName();
        
        // The errorstate server and the client supervisor are initialized before any thread
        // exists, because the threads report to ClientSupervisor (registerSource,
        // notifyClientCommunication).
        SubsystemErrorstateServer.initialize();
        ClientSupervisor.initialize();
        
        // This mapper is told about every object type a thread handles, in all three passes, by
        // bemaMapper.initialize after the thread is started.
        BemaObjectTypesAccess bemaMapper = BemaObjectTypesAccess.getOcitInstance();

        ClientDocument.Client.Server[] serverCfg = clientCfg.getServerArray();

        // A missing server array simply starts nothing; the same null guard is used for the input,
        // output and wait4gets arrays below.
        for( int i = 0; ( serverCfg != null ) && ( i < serverCfg.length ); i++ ) {

            ClientConnectionContext context =
                new ClientConnectionContext( serverCfg[ i ], projectName );
            
            // Two lookup maps per server, filled from the configured object entries and shared by
            // every thread of this server. Output threads turn internal names into external idents
            // with extIdentMap; input and wait4gets threads turn external idents into internal
            // names with intNameMap. Concurrent maps are used because several threads read them at
            // once.
            Map< ObjectIdentifier, String > extIdentMap =
                new ConcurrentHashMap < ObjectIdentifier, String >();
            Map< ObjectIdentifier, String > intNameMap =
                new ConcurrentHashMap < ObjectIdentifier, String >();
            
            // Each entry fills both directions. For example an entry with name "K1", ident "X7"
            // and customer ids "c" puts (K1, c) -> "X7" into extIdentMap and (X7, c) -> "K1" into
            // intNameMap. Unlike the other arrays this one is iterated without a null check.
            IdentifierMapEntry[] idMapEntry = serverCfg[ i ].getObjectArray();
            for ( int j = 0; j < idMapEntry.length; ++j )
            {
                String intName = idMapEntry[ j ].getName();
                String extIdent = idMapEntry[ j ].getIdent();
                String customerIds = idMapEntry[ j ].getCustomerIds();
                
                ObjectIdentifier intIdentifier =
                    new ObjectIdentifier( intName, customerIds );
                ObjectIdentifier extIdentifier =
                    new ObjectIdentifier( extIdent, customerIds) ;
                
                extIdentMap.put( intIdentifier, extIdent );
                intNameMap.put( extIdentifier, intName );
            }
            // One InputConnectionThread is created per configured input object type;
            // updateCycleMillis is the sleep between successive get calls of that thread.
            ObjectTypeInputCfg[] objectTypeInputCfg = serverCfg[ i ].getObjectTypeInputArray();
            for( int j = 0; ( objectTypeInputCfg != null ) && ( j < objectTypeInputCfg.length ); j++ ) {
                
                NMToken objectTypeId =
                    new NMToken( objectTypeInputCfg[ j ].getId() );
                long updateCycleMillis =
                    objectTypeInputCfg[ j ].getUpdateCycleMillis();
                
                TypeMapping additionalTypeMapping = null;
                
                // Built-in types are looked up first; only when none exists is the type taken from
                // registerObjectType, and only then can an extra type mapping be set.
                OcitCType< ? > objectType =
                    OcitCObjectTypes.getObjectType( objectTypeId );
                if ( objectType == null ) {
                    RegistrationData registrationData =
                        additionalObjectTypes.get( objectTypeId );
                    if ( registrationData == null ) {
                        LOG.error( "Could not found implementing for the object type '" + objectTypeId + "'");
                        throw new AppStarterComponentException(
                            "'" + objectTypeId + " not implemented" );
                    }
                    objectType = registrationData.implementationClass;
                    additionalTypeMapping = registrationData.typeMapping;
                }
                
                // Input data is written into the local store through writeObject, so a type
                // without write support cannot be used for input and stops start().
                if ( !objectType.isWriteable() ) {
                    LOG.error( "Can't write " + objectTypeId + " to the MD: write interface not implemented" );
                    throw new AppStarterComponentException( "Unable to input data of type " + objectTypeId );    
                }
                
                // The configured identifiers become the filter sent with every inquireAll and get;
                // an empty set produces an empty filter list.
                Set<ObjectIdentifier> extIdentifierSet =
                    createFilterSet( objectTypeInputCfg[ j ].getObjectArray());
                
                // Named-value filter strings for this type; createNameValueFilter later turns a
                // null or empty array into no filter at all.
                String[] namedValueFilter =
                    objectTypeInputCfg[ j ].getNamedValueArray();
                
                // Create services to connec to the client
                OCIT_C ocitCIf = null;
                try {
                    // A fresh service locator per thread, pointed at the server address from the
                    // context, so each thread owns its own SOAP stub and type mapping registry.
                    OCIT_CIfServiceLocator service =
                        new OCIT_CIfServiceLocator();
                    service.setOCIT_CSOAPEndpointAddress( context.getAddress() );
                    // The extra type mapping of a registered type is added under the empty
                    // encoding-style key, so the stub can serialize that type's data.
                    if ( additionalTypeMapping != null ) {
                        service.getTypeMappingRegistry()
                            .register( "", additionalTypeMapping );
                    }
                    // Any failure while locating or creating the stub, checked or runtime, is
                    // logged and rethrown as a startup error that names the address.
                    ocitCIf = service.getOCIT_CSOAP();
                } catch( Exception e ) {
                    LOG.error( "Exception locating remote service '"
                        + context.getAddress() + "'", e );
                    throw new AppStarterComponentException(
                        "Unable to instantiate ocit-c soap client - " + e );
                }

                // Create and start connection thread
                Thread inputConnectionThread = new InputConnectionThread( ocitCIf, context,
                    objectTypeId, extIdentifierSet, namedValueFilter,
                    updateCycleMillis, objectType, intNameMap );
                // The thread starts right away but its run() first waits for LastStartupComponent
                // to report that startup has finished, so no request is sent during start().
                inputConnectionThread.start();
                
                bemaMapper.initialize( objectTypeId.toString(), objectType );

                // Registered only after start() has returned normally for this thread, so
                // shutdown() can interrupt it later.
                connectionThreadSet.add( inputConnectionThread );
            }
            
            // One OutputConnectionThread is created per configured output object type; it pushes
            // local changes to the server with put and delete.
            ObjectTypeOutputCfg[] objectTypeOutputCfg = serverCfg[ i ].getObjectTypeOutputArray();
            for ( int j = 0;
                ( objectTypeOutputCfg != null)
                && ( j < objectTypeOutputCfg.length ); j++ ) {
                
                NMToken objectTypeId =
                    new NMToken( objectTypeOutputCfg[ j ].getId() );
                long updateCycleMillis =
                    objectTypeOutputCfg[ j ].getUpdateCycleMillis();
                // Passed on to the ObjectEventBuffer that the thread builds in its start().
                boolean compareObjectValue =
                    objectTypeOutputCfg[ j ].getCompareObjectValue();
                
                TypeMapping additionalTypeMapping = null;
                
                OcitCType< ? > objectType =
                    OcitCObjectTypes.getObjectType( objectTypeId );
                if ( objectType == null ) {
                    RegistrationData registrationData =
                        additionalObjectTypes.get( objectTypeId );
                    if ( registrationData == null ) {
                        LOG.error( "Could not found implementing for the object type '" + objectTypeId + "'");
                        throw new AppStarterComponentException(
                            "'" + objectTypeId + " not implemented" );
                    }
                    objectType = registrationData.implementationClass;
                    additionalTypeMapping = registrationData.typeMapping;
                }

                // Output data is pulled from the local store through startObjectReading, so the
                // type must support reading.
                if ( !objectType.isReadable() ) {
                    LOG.error( "Can't read " + objectTypeId + " from the MD: read interface not implemented" );
                    throw new AppStarterComponentException( "Unable to output data of type " + objectTypeId );    
                }
                
                // Internal identifiers that limit what this thread sends; the output thread treats
                // an empty set as "send every object of the type".
                Set<ObjectIdentifier> intIdentifierSet =
                    new HashSet< ObjectIdentifier >();

                // Unlike the input filters, these identifiers include the configured customer ids,
                // because output filtering works on internal identifiers taken from the event
                // buffer.
                InternalIdentifierFilter[] idFilter = objectTypeOutputCfg[j].getObjectArray();
                for ( int k = 0; k < idFilter.length; ++k )
                {
                    String name = idFilter[k].getName();
                    String source = idFilter[k].getSource();
                    String customerIds = idFilter[k].getCustomerIds();
                    
                    ObjectIdentifier intIdentifier =
                        new ObjectIdentifier( name, source, customerIds );
                    intIdentifierSet.add( intIdentifier );
                }
                
                // Create services to connec to the client
                OCIT_C ocitCIf = null;
                try {
                    OCIT_CIfServiceLocator service =
                        new OCIT_CIfServiceLocator();
                    service.setOCIT_CSOAPEndpointAddress( context.getAddress() );
                    if ( additionalTypeMapping != null ) {
                        service.getTypeMappingRegistry()
                            .register( "", additionalTypeMapping );
                    }
                    ocitCIf = service.getOCIT_CSOAP();
                } catch( Exception e ) {
                    LOG.error( "Exception locating remote service '"
                        + context.getAddress() + "'", e );
                    throw new AppStarterComponentException(
                        "Unable to instantiate ocit-c soap client - " + e );
                }

                // Create and start connection thread
                Thread outputConnectionThread = new OutputConnectionThread( objectType, intIdentifierSet,
                    context, updateCycleMillis, compareObjectValue, ocitCIf, objectTypeId, extIdentMap );
                // OutputConnectionThread overrides start() to create its event buffer and begin
                // reading objects before the thread runs.
                outputConnectionThread.start();
                
                bemaMapper.initialize( objectTypeId.toString(), objectType );

                connectionThreadSet.add(outputConnectionThread);
            }
            
            // Each wait4gets group bundles several input object types into one long-polling
            // thread; the group's maxWaitSeconds is passed on to each wait4Get call.
            Wait4GetsTypeCfg[] wait4GetsCfg =
                serverCfg[ i ].getWait4GetsArray();
            for( int j = 0;
                ( wait4GetsCfg != null ) && ( j < wait4GetsCfg.length ); j++ ) {
                
                // Fall back to 300 seconds if no positive wait time is configured
                int maxWaitSeconds =
                    wait4GetsCfg[ j ].getMaxWaitSeconds();
                if ( maxWaitSeconds <= 0 ) {
                    maxWaitSeconds = 300;
                }
                // The local objectTypeInputCfg variable is reused for the group's types. A group
                // must hold between 1 and 100 types; 0 or 101 types abort start().
                objectTypeInputCfg = wait4GetsCfg[ j ].getObjectTypeInputArray();
                if ( ( objectTypeInputCfg == null )
                    || ( objectTypeInputCfg.length < 1 )
                    || (objectTypeInputCfg.length > 100 ) ) {
                    LOG.error( "Illegal input size on wait4gets!" );
                    throw new AppStarterComponentException( "Illegal input size on wait4gets." );
                }
                NMToken[] objectTypeIds =
                    new NMToken[ objectTypeInputCfg.length];
                // Parallel arrays indexed by the position k of the type in the group: type id,
                // identifier filter, named-value filter, extra mapping and implementation. The
                // thread relies on the same index meaning the same type in each array.
                Set<ObjectIdentifier>[] filterObjectIds =
                    new Set[ objectTypeInputCfg.length ];
                String[][] namedValueFilters =
                    new String[ objectTypeInputCfg.length][];
                TypeMapping[] additionalTypeMapping =
                    new TypeMapping[ objectTypeInputCfg.length ];
                OcitCType< ? >[] objectType =
                    new OcitCType<?>[ objectTypeInputCfg.length ];
                
                for ( int k = 0; k < objectTypeInputCfg.length; ++k )
                {
                    // Same lookup, writeable check and error handling as in the input pass, but
                    // done per type of the group; additionalTypeMapping[k] stays null for built-in
                    // types.
                    NMToken objectTypeId = new NMToken( objectTypeInputCfg[ k ].getId() );
                    objectType[ k ] =
                        OcitCObjectTypes.getObjectType( objectTypeId );
                    if ( objectType[ k ] == null ) {
                        RegistrationData registrationData =
                            additionalObjectTypes.get( objectTypeId );
                        if ( registrationData == null ) {
                             LOG.error( "Could not find implementation for the object type '" + objectTypeId + "'");
                            throw new AppStarterComponentException(
                                "'" + objectTypeId + " not implemented" );
                        }
                        objectType[ k ] = registrationData.implementationClass;
                        additionalTypeMapping[ k ] = registrationData.typeMapping;
                    }

                    if ( !objectType[ k ].isWriteable() ) {
                        LOG.error( "Can't write " + objectTypeId + " to the MD: write interface not implemented" );
                        throw new AppStarterComponentException( "Unable to input data of type " + objectTypeId );
                    }
                    
                    objectTypeIds[ k ] = objectTypeId;
                    
                    filterObjectIds[ k ] =
                        createFilterSet( objectTypeInputCfg[k].getObjectArray() );
                    
                    namedValueFilters[k] = objectTypeInputCfg[k].getNamedValueArray();
                }
                
                // Create services to connec to the client
                OCIT_C ocitCIf = null;
                // One stub serves the whole group, so the extra mappings of all registered types
                // in it are added to the same registry; null slots belong to built-in types and
                // are skipped.
                try {
                    OCIT_CIfServiceLocator service =
                        new OCIT_CIfServiceLocator();
                    service.setOCIT_CSOAPEndpointAddress( context.getAddress() );
                    for ( TypeMapping typeMapping : additionalTypeMapping )
                    {
                        if ( typeMapping != null ) {
                            service.getTypeMappingRegistry()
                                .register( "", typeMapping );
                        }
                    }
                    ocitCIf = service.getOCIT_CSOAP();
                } catch( Exception e ) {
                    LOG.error( "Exception locating remote service '"
                        + context.getAddress() + "'", e );
                    throw new AppStarterComponentException(
                        "Unable to instantiate ocit-c soap client - " + e );
                }

                // Create and start connection thread
                Thread wait4GetsConnectionThread = new Wait4GetsConnectionThread(
                    ocitCIf, context, objectTypeIds, filterObjectIds,
                    namedValueFilters, maxWaitSeconds, objectType, intNameMap );
                // A single thread handles every type of the group through one wait4Get call per
                // cycle.
                wait4GetsConnectionThread.start();
                
                // Each type of the group is announced to the mapper separately, in group order.
                for ( int k = 0; k < objectTypeIds.length; k++ )
                {
                    bemaMapper.initialize(
                        objectTypeIds[ k ].toString(), objectType[ k ] );
                }

                connectionThreadSet.add(wait4GetsConnectionThread);
            }
        }
        
        // Done last, after all threads are created, so every later good-connection report
        // increments asConnection and the read threads notice the change.
        OMAccess.getInstance(OMAccessSource.EXT_IF).adviseConnectionStateIF( this );
        
        if ( LOG.isDebugEnabled() ) {
            LOG.debug( "onStartup() - end" );
        }
    }

    /**
     * Create the set fo ObjectIdetifiers that match the external provided Ids
     * out of the configuration.
     * @param idFilter Array of the configuration entries
     * @return a not null Set of identifiers that match for data filtering
     */
    private Set< ObjectIdentifier > createFilterSet( ExternalIdentifierFilter[] idFilter )
    {
        // The source is kept but customer ids are left empty, because the set only becomes filter
        // entries that carry ident and source. An empty array gives an empty set; a null array is
        // not handled.
        Set< ObjectIdentifier > extIdentifierSet =
            new HashSet< ObjectIdentifier >();
        for ( int k = 0; k < idFilter.length; ++k )
        {
            String extIdent = idFilter[k].getIdent();
            String source = idFilter[k].getSource();
            ObjectIdentifier extIdentifier = 
                new ObjectIdentifier( extIdent, source, Collections.<String>emptySet() );
            extIdentifierSet.add( extIdentifier );
        }
        return extIdentifierSet;
    }

    /**
     * Interrupts each thread through its overridden interrupt(), which also sets that thread's
     * stop flag, then forgets them all. It does not wait for the threads to end.
     */
    public void shutdown() throws AppStarterComponentException {
        Iterator< Thread > connectionThreadIt = connectionThreadSet.iterator();
        while( connectionThreadIt.hasNext() ) {
            Thread connectionThread = connectionThreadIt.next();

            connectionThread.interrupt();
        }

        connectionThreadSet.clear();

        if ( LOG.isDebugEnabled() ) {
            LOG.debug( "onShutdown() - end" );
        }
    }
    
    /**
     * Common base of the input and wait4gets threads: holds the per-server data and turns received
     * data lists into local writes and deletes through inputDataList. Subclasses supply the
     * request loop.
     */
    private abstract static class ReadConnectionThread extends Thread {
        private static final Logger LOG2 = 
            LoggerFactory.getLogger( ReadConnectionThread.class );
        /**
         * Shared server-wide map from external identifier to internal name, created in start() and
         * read by inputDataList.
         */
        private final Map< ObjectIdentifier, String > intNameMap;
        /**
         * Customer ids configured for the server; inputDataList merges them with the owner user's
         * ids for every received list.
         */
        private final Set< String > serverCustomerIdSet;
        /**
         * Name of the user whose customer ids and create, write and delete rights apply to
         * received data.
         */
        private final String owner;
        private final UsersAccess userMngt;
        protected final String clientId;
        /**
         * Source used for received entries that arrive without a source.
         */
        private final String defaultSource;

        protected ReadConnectionThread( String threadName,
            ClientConnectionContext context, Map< ObjectIdentifier, String > intNameMap )
        {
            super( threadName );
            this.intNameMap = intNameMap;
            serverCustomerIdSet = context.getServerCustomerIdSet();
            this.owner = context.getOwner();
            this.clientId = context.getClientId();
            this.defaultSource = context.getDefaultSource();
            // Taken once per thread; UsersAccess must already be initialized, which the component
            // constructor does.
            userMngt = UsersAccess.getInstance();
        }
        
        /**
         * Create FilterList data construct for local filtering.
         */
        public static FilterList createFilterList( Set<ObjectIdentifier> filterSet )
        {
            // Builds one Filter per identifier with ident and source only, in the iteration order
            // of the set. An empty set gives a FilterList holding an empty array, not a null one.
            FilterList filterList = new FilterList();
            Filter[] filter = new Filter[filterSet.size()];
            filterList.setFilter( filter );
            Iterator< ObjectIdentifier > extIdentifierIt =
                filterSet.iterator();
            int i = 0;
            while( extIdentifierIt.hasNext() ) {
                ObjectIdentifier extIdentifier =
                    extIdentifierIt.next();

                filter[ i ] = new Filter();
                IdentifierType identifier =
                    new IdentifierType();
                identifier.setIdent( new NMToken( extIdentifier.getName() ) );
                identifier.setSource(extIdentifier.getSource());
                filter[ i ].setIdentifier( identifier );
                ++i;
            }
            return filterList;
        }
        
        /**
         * Create named value filter construct for local filtering.
         */
        public static NamedValueFilterType createNameValueFilter(
            String[] namedValues )
        {
            // Returns null for null or empty input, so the request then carries no named-value
            // filter element.
            if ( ( namedValues == null)
                || ( namedValues.length == 0 ) )
            {
                return null;
            }
            return new NamedValueFilterType( namedValues );
        }
        
        
        /**
         * For each received entry, maps the external ident to an internal name and then writes or
         * deletes the local object according to its object state. A null array does nothing.
         * Failures are handled per entry, so one bad entry is logged and the remaining entries are
         * still processed.
         */
        protected void inputDataList( DataListDs[] ds, NMToken objectTypeId, OcitCType< ? > in )
        {
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "inputDataList(ds=" + ds
                    + ") - start" );
            }
            
            if ( ds == null ) {
                if( LOG2.isDebugEnabled() ) {
                    LOG2.debug( "inputDataList(ds=" + ds
                        + ") - end" );
                }
                return;
            }
            
            // Permissions and customer ids are recomputed for every list, so changes to the owner
            // user take effect on the next received data.
            ExtIfUsersAccess.UserInfo ownerUser =
                userMngt.getUserInfoByName( owner );
            // Server customer ids plus, when the owner user exists, that user's ids. For example
            // server {A} and user {B} give {A, B}.
            Set< String > customerIds =
                new HashSet<String>( serverCustomerIdSet );
            if ( ownerUser != null )
            {
                customerIds.addAll( ownerUser.getCustomerIdSet() );
            }
            
            // An unknown owner user, looked up as null, gets create, write and delete rights
            // alike; otherwise each right is checked for this object type.
            boolean hasCreate = ( ownerUser == null )
                || userMngt.hasCreateAccess( objectTypeId, ownerUser );
            boolean hasWrite = ( ownerUser == null )
                    || userMngt.hasWriteAccess( objectTypeId, ownerUser );
            boolean hasDelete = ( ownerUser == null )
                    || userMngt.hasDeleteAccess( objectTypeId, ownerUser );
                
            // Objects are created only if the type supports creation and the owner may create;
            // otherwise writeObject receives false.
            boolean create = in.isCreateable() && hasCreate;
            // Identifier rewriting inside the data only happens when the type supports it and at
            // least one name mapping is configured for the server.
            boolean updateObjIdentifier = in.hasIdentifierUpdate() && !intNameMap.isEmpty();
            
            for (int i = 0; i < ds.length; i++) {
                IdentifierType identifier =
                    ds[i].getIdentifier();
                String source = identifier.getSource();

                Object data = ds[i].getData();
                ObjectState state = ds[i].getObjectState();
                
                // A missing or empty source is replaced by the default source, when one is
                // configured, before registering the source and building identifiers.
                if ( ( defaultSource != null )
                     && ( ( source == null ) || ( source.isEmpty() ) ) )
                {
                    source = defaultSource;
                }
                // Tells the supervisor which source this client delivers, once for each received
                // entry.
                ClientSupervisor.registerSource( clientId, source );
                
                // Map the external id to the internal id using the
                // configured server customer ids as customer ids for the object.
                ObjectIdentifier extIdentifier =
                    new ObjectIdentifier(
                        identifier.getIdent().toString(), source, customerIds );
                
                // Get internal name from internal name map
                // if no name mapping given, use then external id as
                // internal id
                String intName = intNameMap.get( extIdentifier );
                // Without a mapping the external ident is used unchanged as the internal name. For
                // example ident "X7" with no entry in intNameMap is stored as "X7".
                if ( intName == null ) {
                    intName = extIdentifier.getName();
                }
                
                // Internal identifier of the local object: the mapped name with the same source
                // and merged customer ids.
                ObjectIdentifier intIdentifier =
                    new ObjectIdentifier( intName, source, customerIds);
                // Start handling the data
                if ( state.equals( ObjectState.value1 )
                    || state.equals( ObjectState.value2 ) ) {
                    // value1 and value2 both lead to a write; without write permission the entry
                    // is skipped silently.
                    try {
                        if ( hasWrite ) {
                            if ( updateObjIdentifier )
                            {
                                // The raw cast lets the wildcard-typed implementation accept the
                                // untyped data object; the data is rewritten before writeObject so
                                // that the stored copy uses the mapped names.
                                data = ( (OcitCType) in ).updateIdentifier( data, extIdentifier, intNameMap );
                            }
                            ( (OcitCType) in ).writeObject( intIdentifier, data, create );
                        }
                    } catch( Exception e ) {
                        // With debug logging the full stack trace is logged at debug level;
                        // otherwise only a one-line error with type, id and message is written.
                        if( LOG2.isDebugEnabled() ) {
                            LOG2.debug( "Exception storing recieved data for '"
                                + objectTypeId + "'", e );
                        } else {
                            LOG2.error( "Can't store data for '"
                                + objectTypeId + "', id '" + intName + "' "
                                + e.getMessage() );
                        }
                    }
                } else if( state.equals( ObjectState.value3 ) ) {
                    // value3 deletes the local object, again only when the owner may delete; any
                    // other state is ignored with a warning.
                    try {
                        if ( hasDelete ) {
                            in.deleteObject( intIdentifier );
                        }
                    } catch( Exception e ) {
                        if( LOG2.isDebugEnabled() ) {
                            LOG2.debug( "Exception processing recieved deleting for '"
                                + objectTypeId + "'", e );
                        } else {
                            LOG2.error( "Can't delete object for '"
                                + objectTypeId + "', id '"
                                + intName + "' " + e.getMessage() );
                        }
                    }
                } else {
                    LOG2.warn( "Received unknown state '" + state
                        + "'. Ignore the data" );
                }
            }
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "inputDataList(ds=" + ds + ") - end" );
            }
        }
    }
    
    /**
     * Synchronizes one object type from the server: an inquireAll fetches the full state, then get
     * calls every update cycle fetch changes from the returned position. A failure, a server
     * restart, a changed asConnection or the daily sync time makes it start over with a new
     * inquireAll.
     */
    private static class InputConnectionThread extends ReadConnectionThread {
        private static final Logger LOG2 = 
            LoggerFactory.getLogger( InputConnectionThread.class );
        
        /**
         * SOAP stub of the remote server; here out is the remote side and in the local object type
         * implementation.
         */
        private final OCIT_C out;
        private final NMToken objectTypeId;
        private final Set< ObjectIdentifier > extIdentifierSet;
        private String[] namedValueFilter;
        private final String username;
        private final String password;
        /**
         * Sleep between get calls and the basis of the watchdog timeout.
         */
        private final long udpateCycleMillis;
        private final OcitCType< ? > in;

        /**
         * Start of the daily resynchronization taken from the context, or null for none. The
         * thread advances this Calendar itself, one day per scheduled resync.
         */
        private final Calendar syncTime;
        
        /**
         * Stop flag set by interrupt(). Both loops test it, because the inner catch of Exception
         * also catches InterruptedException from sleep and would otherwise keep the thread
         * running.
         */
        private volatile boolean interrupted = false;
        
        /**
         * Pause of 10 000 ms after server errors and communication failures before the next
         * attempt.
         */
        private static final long CONNECTION_FAILURE_SYNCHRONIZING_DELAY =
            10 * 1000;

        public InputConnectionThread(
            OCIT_C out, ClientConnectionContext context, NMToken objectTypeId,
            Set<ObjectIdentifier> extIdentifierSet, String[] namedValueFilter,
            long udpateCycleMillis, OcitCType< ? > in,
            Map< ObjectIdentifier, String > intNameMap ) {
            
            // The thread name includes the object type, which identifies the thread in logs and
            // thread dumps.
            super( "InputConnection of '" + objectTypeId + "'",
                context, intNameMap );
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "InputConnectionThread(out=" + out + ", username="
                    + context.getUsername() + ", password=***, objectTypeId=" + objectTypeId
                    + ", extIdentifierSet=" + extIdentifierSet
                    + ", udpateCycleMillis=" + udpateCycleMillis + ", in="
                    + in
                    + ", serverCustomerIdSet=" + context.getServerCustomerIdSet()
                    + ", intNameMap=" + intNameMap
                    + ") - start" );
            }
            
            this.out = out;
            this.objectTypeId = objectTypeId;
            this.extIdentifierSet = extIdentifierSet;
            this.namedValueFilter = namedValueFilter;
            this.username = context.getUsername();
            this.password = context.getPassword();
            this.udpateCycleMillis = udpateCycleMillis;
            this.in = in;
            // Only the reference is stored; run() later advances it with add().
            syncTime = context.getSyncTimeStart();

            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "InputConnectionThread(out=" + out + ", username="
                    + username + ", password=***, objectTypeId=" + objectTypeId
                    + ", extIdentifierSet=" + extIdentifierSet
                    + ", udpateCycleMillis=" + udpateCycleMillis + ", in="
                    + in
                    + ", serverCustomerIdSet=" + context.getServerCustomerIdSet()
                    + ", intNameMap=" + intNameMap
                    + ") - end" );
            }
        }

        @Override
        public void run() {
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "run() - start" );
            }
            
            try {
                // Polls every 5 seconds until the application reports startup finished. An
                // interrupt here leaves run() through the outer InterruptedException handler.
                while( !LastStartupComponent.isStartupFinished() ) {
                    sleep( 5 * 1000 );
                }
                // Loaded once per run; only the continueGetAfterCommError switch is read from it,
                // at the time a get fails.
                DynamicProperties dynProp = DynamicProperties
                    .getDynamicProperties( "OCPI-2_OCIT-C.properties" );
                long nextSnyc = 0;
                // The first scheduled resync is one day after the configured start. For example a
                // start of 02:00 today gives a first forced inquireAll at 02:00 tomorrow.
                if ( syncTime != null ) {
                    syncTime.add( Calendar.DAY_OF_MONTH, 1 );
                    nextSnyc = syncTime.getTimeInMillis();
                    LOG2.info( objectTypeId + ": input syncronization start at "
                        + syncTime.getTime().toString() );
                }
                
                // Each pass of this loop is one full synchronization: inquireAll followed by the
                // get loop below.
                while ( !interrupted ) {
                    try {
                        Watchdog watchdog = new Watchdog();
                        watchdog.setClientId( clientId );
                        // Watchdog timeout derived from the update cycle, +1 keeps it at least 1
                        int to = (int) (udpateCycleMillis / 54500L) + 1;
                        // The timeout grows by one per 54500 ms of update cycle, plus one. For
                        // example 60000 ms gives 60000 / 54500 = 1, plus 1 = 2, and 10000 ms gives
                        // 0 + 1 = 1.
                        watchdog.setTimeOut( to );
                        
                        // Filters are rebuilt for every full synchronization and reused unchanged
                        // by every following get call.
                        FilterList filterList = createFilterList( extIdentifierSet );
                        NamedValueFilterType namedFilter = createNameValueFilter( namedValueFilter );
                        
                        InquireAllType inquireAllRequest = new InquireAllType();
                        inquireAllRequest.setObjectType( objectTypeId );
                        inquireAllRequest.setUserName( new NMToken( username ) );
                        inquireAllRequest.setPassWord( password );
                        inquireAllRequest.setWatchdog( watchdog );
                        inquireAllRequest.setFilterList( filterList );
                        inquireAllRequest.setData( namedFilter );
                        
                        LOG2.info( objectTypeId + ": start inquireAll syncronization" );
                        // Synchronous SOAP call; a RemoteException skips the rest of this pass and
                        // lands in the catch below, which waits before retrying.
                        InquireAllResponseType inquireAllResponse = out
                            .inquireAll( inquireAllRequest );

                        ErrorCode errorCode = inquireAllResponse.getErrorCode();
                        // Only value1 counts as success. Any other code waits 10 seconds and
                        // repeats the inquireAll without starting the get loop.
                        if( errorCode != ErrorCode.value1 ) {
                            LOG2.error( "The server returns error " + errorCode
                                + " calling inquireAll:"
                                + inquireAllResponse.getErrorText() );
                            sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                            continue;
                        }

                        // Reports successful contact to the supervisor with the same timeout value
                        // sent in the watchdog.
                        ClientSupervisor.notifyClientCommunication( clientId, to );
                        
                        // A response without a data list is only logged, and polling continues
                        // from the returned position.
                        DataList dl = inquireAllResponse.getDataList();
                        if ( dl != null )
                        {
                            inputDataList( dl.getDs(), objectTypeId, in );
                        } else {
                            LOG2.warn( "Missing element dataList in response received from client " + clientId +
                                " for object type " + objectTypeId );
                        }
                        
                        // The server's last start time becomes the reference for restart detection
                        // in the get loop, and the position is where the first get continues.
                        Calendar serverLastStart = inquireAllResponse.getLastStart();
                        UnsignedInt position = inquireAllResponse.getPosition();
                        
                        // Snapshot of the connection counter; a later difference means
                        // onConnectionState reported a new connection and a full resync is needed.
                        int lastAsConnection = asConnection.get();
                        
                        if( LOG2.isDebugEnabled() ) {
                            LOG2.debug( "inquireAll(Client polling): objectType="
                                + objectTypeId + " clientId=" + clientId
                                + " position="
                                + position + " lastStart="
                                + ( ( serverLastStart == null ) ? "null"
                                    : serverLastStart.getTime() ) );
                        }
                        
                        // Sleeps first, so the first get follows the inquireAll only after one
                        // update cycle.
                        while ( !interrupted ) {
                            sleep( udpateCycleMillis );

                            // Once the current time passes the scheduled resync, the schedule
                            // moves one day ahead and the loop breaks, so the outer loop repeats
                            // inquireAll.
                            if ( syncTime != null ) {
                                if ( System.currentTimeMillis() > nextSnyc ) {
                                    syncTime.add( Calendar.DAY_OF_MONTH, 1 );
                                    nextSnyc = syncTime.getTimeInMillis();
                                    LOG2.info( objectTypeId
                                        + ": next input syncronization at "
                                        + syncTime.getTime().toString() );
                                    break;
                                }
                            }
                            
                            // The counter changed since the last inquireAll, so the local side
                            // reconnected and everything is fetched again.
                            if ( lastAsConnection != asConnection.get() ) {
                                LOG2.info( objectTypeId + ": AS restart detected" );
                                break;
                            }
                            
                            // A new request is built for each cycle from the latest position,
                            // while the same watchdog, filters and credentials are reused.
                            GetType getRequest = new GetType();
                            getRequest.setObjectType( objectTypeId );
                            getRequest.setUserName( new NMToken( username ) );
                            getRequest.setPassWord( password );
                            getRequest.setPosition( position );
                            getRequest.setWatchdog( watchdog );
                            getRequest.setFilterList( filterList );
                            getRequest.setData( namedFilter );

                            GetResponseType getResponse;
                            try {
                                // On a RemoteException the dynamic switch decides: when it is true
                                // the error is only logged and the same position is retried after
                                // the next sleep; when false the exception ends this
                                // synchronization and the outer catch waits 10 seconds.
                                getResponse = out.get( getRequest );
                            } catch( RemoteException e ) {
                                if ( dynProp.getPropertyAsBoolean(
                                    "OcitC.continueGetAfterCommError", false ) )
                                {
                                    LOG2.info( "RemoteException on getting "
                                        + objectTypeId + ": " + e.getMessage() );
                                    continue;
                                } else {
                                    throw e;
                                }
                            }

                            errorCode = getResponse.getErrorCode();
                            // A non-success code on get waits 10 seconds and then restarts with
                            // inquireAll instead of retrying the same position.
                            if( errorCode != ErrorCode.value1 ) {
                                LOG2.error( "The server returns error "
                                    + errorCode + " calling get:"
                                    + getResponse.getErrorText() );
                                sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                                break;
                            }
                            
                            // A last start time different from the one seen at inquireAll means
                            // the server restarted, so the current position is no longer valid and
                            // a full resync follows.
                            if ( !getResponse.getLastStart().equals( serverLastStart ) ) {
                                LOG2.info( "Detected server reboot. Break the soap polling." );
                                break;
                            }
                            
                            ClientSupervisor.notifyClientCommunication( clientId, to );
                            
                            DataList getDl = getResponse.getDataList();
                            DataListDs[] ds = ( getDl == null ) ? null : getDl.getDs();
                            // A missing data list is passed on as null, which inputDataList treats
                            // as nothing to do.
                            inputDataList( ds, objectTypeId, in );

                            // The position advances only after the data has been handed to
                            // inputDataList, so the next get continues after what was just
                            // received.
                            position = getResponse.getPosition();
                            if( LOG2.isDebugEnabled() ) {
                                LOG2.debug( "get(Client polling): objectType="
                                    + objectTypeId + " clientId=" + clientId
                                    + " position=" + position + " ds=" +
                                    (ds == null ? "null" : Integer.toString( ds.length )  + "Entries") );
                            }
                        }
                    } catch( RemoteException e ) {
                        // Communication failures of inquireAll, or of get when continuing is
                        // switched off, end up here. The full exception is logged only when info
                        // logging is on, then the thread waits before a new inquireAll.
                        LOG2.error( "Communication failure - " + e.getMessage() );
                        if( LOG2.isInfoEnabled() ) {
                            LOG2.info( "Communication failure:", e );
                        }
                        sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                    } catch( Exception e ) {
                        // Any other exception, including an InterruptedException from a sleep
                        // inside the try, is logged and followed by the same pause; the stop flag
                        // then ends the loop.
                        LOG2.error( "Unexpected exception", e );
                        sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                    }
                }
            } catch( InterruptedException e ) {
            }
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "run() - end" );
            }
        }
        
        @Override
        public void interrupt() {
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "interrupt() - start" );
            }
            
            // The flag is set before interrupting the thread, so that once a sleep is woken or the
            // pause in the catch ends, the loops see the stop request.
            interrupted = true;
            super.interrupt();
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "interrupt() - end" );
            }
        }
    }
    
    /**
     * Pushes local changes of one object type to the server. A first pass sends the last value of
     * every buffered object with put; after that, each update cycle sends the events that arrived
     * since the highest position already sent. A server restart or the daily sync time makes it
     * start over with a full put.
     */
    private static class OutputConnectionThread extends Thread {
        private static final Logger LOG2 = 
            LoggerFactory.getLogger( OutputConnectionThread.class );
        
        /**
         * Local object type implementation that feeds the event buffer; in is the remote SOAP
         * stub, the opposite naming to the input thread.
         */
        private final OcitCType< ? > out;
        private final Set<ObjectIdentifier> intIdentifierSet;
        private final long udpateCycleMillis;
        private final boolean compareObjectValue;
        private final OCIT_C in;
        private final NMToken objectTypeId;
        private final String username;
        private final String password;
        private final String clientId;
        private final Map<ObjectIdentifier, String> extIdentMap;
        /**
         * Decided in start() once the event buffer exists: true when the type rewrites identifiers
         * and a name mapping is configured.
         */
        private boolean updateIdentifier;
        private final Set< String > serverCustomerIdSet;
        private final String owner;
        
        /**
         * Created in start() and dropped in interrupt(); it collects the object events the local
         * type reports after startObjectReading.
         */
        private ObjectEventBuffer<Object> eventBuffer = null;
        private final Calendar syncTime;
        private final String defaultSource;

        private volatile boolean interrupted = false;
        
        private static final long CONNECTION_FAILURE_SYNCHRONIZING_DELAY =
            10 * 1000;
        
        public OutputConnectionThread(
            OcitCType< ? > out, Set<ObjectIdentifier> intIdentifierSet,
            ClientConnectionContext context, long udpateCycleMillis,
            boolean compareObjectValue, OCIT_C in,
            NMToken objectTypeId, Map<ObjectIdentifier, String> extIdentMap ) {
            
            this.out = out;
            this.intIdentifierSet = intIdentifierSet;
            this.udpateCycleMillis = udpateCycleMillis;
            this.clientId = context.getClientId();
            this.compareObjectValue = compareObjectValue;
            this.in = in;
            this.objectTypeId = objectTypeId;
            this.username = context.getUsername();
            this.password = context.getPassword();
            this.extIdentMap = extIdentMap;
            this.serverCustomerIdSet = context.getServerCustomerIdSet();
            this.owner = context.getOwner();
            syncTime = context.getSyncTimeStart();
            defaultSource = context.getDefaultSource();
            
            updateIdentifier = false;
        }
        
        @Override
        public synchronized void start() {
            // The buffer is created and registered before super.start(), so run() sees it from its
            // first statement. Its first argument is twice the update cycle, for example 20000 for
            // a 10000 ms cycle.
            eventBuffer = new ObjectEventBuffer<Object>(
                2 * udpateCycleMillis, 0, compareObjectValue);
            out.startObjectReading( eventBuffer );
            // Uses the same rule as the input side: identifiers are rewritten only if the type
            // supports it and extIdentMap is not empty.
            updateIdentifier = out.hasIdentifierUpdate() && !extIdentMap.isEmpty();
            super.start();
        }

        @Override
        public void run() {
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "run() - start" );
            }
            
            UsersAccess userMngt = UsersAccess.getInstance();
            
            try {
                // Like the read threads, nothing is sent until the application reports that
                // startup has finished.
                while( !LastStartupComponent.isStartupFinished() ) {
                    sleep( 5 * 1000 );
                }
                long nextSnyc = 0;
                if ( syncTime != null ) {
                    syncTime.add( Calendar.DAY_OF_MONTH, 1 );
                    nextSnyc = syncTime.getTimeInMillis();
                    LOG2.info( objectTypeId + ": output syncronization start at "
                        + syncTime.getTime().toString() );
                }
                
                while ( !interrupted ) {
                    try {
                        // Each full synchronization starts at position 0 and raises it to the
                        // highest event position it has handled, which is then where the
                        // incremental history query starts.
                        long position = 0;
                        
                        // Snapshot of the latest value per object; sending all of them is the full
                        // synchronization the server receives after startup, a restart or the
                        // daily sync time.
                        Map< ObjectIdentifier, ObjectValueEvent< Object > >
                            lastValueEventMap =
                                eventBuffer.getLastObjectValueEvents();
                        Iterator< Map.Entry< ObjectIdentifier, ObjectValueEvent< Object > > >
                            lastValueEventMapEntryIt =
                                lastValueEventMap.entrySet().iterator();
                        LinkedList< PutTypePutListPutds > putList =
                            new LinkedList< PutTypePutListPutds >();
                        // Stays null unless a delete event is collected; sendDeleteEvent then
                        // sends nothing.
                        LinkedList< Filter > deleteList = null;
                        
                        // As on the input side, an unknown owner user gets read access and only
                        // the server customer ids apply.
                        ExtIfUsersAccess.UserInfo ownerUser =
                            userMngt.getUserInfoByName( owner );
                        Set< String > customerIds =
                            new HashSet< String >( serverCustomerIdSet );
                        if ( ownerUser != null )
                        {
                            customerIds.addAll( ownerUser.getCustomerIdSet() );
                        }
                        
                        boolean hasRead = ( ownerUser == null)
                            || userMngt.hasReadAccess(objectTypeId, ownerUser );
                        
                        while ( lastValueEventMapEntryIt.hasNext() )
                        {
                            Map.Entry< ObjectIdentifier, ObjectValueEvent< Object > >
                                lastValueEventMapEntry =
                                    lastValueEventMapEntryIt.next();
                            
                            ObjectValueEvent<Object> valueEvent =
                                lastValueEventMapEntry.getValue();
                            
                            if (hasRead )
                            {

                                ObjectIdentifier intIdentifier =
                                    lastValueEventMapEntry.getKey();
                                
                                // An empty configured identifier set lets every object through;
                                // otherwise only listed internal identifiers are sent.
                                if ( intIdentifierSet.isEmpty()
                                    || intIdentifierSet.contains( intIdentifier ) )
                                {
                                    ObjectEvent< Object > event = valueEvent;
                                    if (event instanceof ObjectValueEvent) {
                                        appendToPutList( putList, intIdentifier, event, customerIds );
                                    } else if ( event instanceof ObjectDeleteEvent ) {
                                        if (deleteList == null) {
                                            deleteList = new LinkedList< Filter >();
                                        }
                                        appendToDeleteList( deleteList, intIdentifier, event, customerIds );
                                    }
                                }
                            }
                            // The position is advanced for every event, also for those skipped by
                            // permission or filter, so skipped events are not queried again.
                            long valueEventPosition = valueEvent.getPosition();
                            if ( valueEventPosition > position )
                            {
                                position = valueEventPosition;
                            }
                        }
                        LOG2.info( objectTypeId + ": put all objects to remote site " );
                        // The put is sent even when the list is empty; its response supplies the
                        // server's last start time that later puts are compared with.
                        Calendar serverLastStart = sendPutEvent(putList);

                        sendDeleteEvent(deleteList);

                        while ( !interrupted ) {

                            // Sleeps before each incremental pass, so changes are sent in batches
                            // once per update cycle.
                            sleep( udpateCycleMillis );

                            // Same daily schedule as the input thread; breaking here repeats the
                            // full put of all objects.
                            if ( syncTime != null ) {
                                if ( System.currentTimeMillis() > nextSnyc ) {
                                    syncTime.add( Calendar.DAY_OF_MONTH, 1 );
                                    nextSnyc = syncTime.getTimeInMillis();

                                    LOG2.info( objectTypeId + ": next output syncronization at "
                                        + syncTime.getTime().toString() );
                                    break;
                                }
                            }
                            
                            // Owner user, customer ids and read access are refreshed every cycle,
                            // so permission changes apply from the next batch. The set is cleared
                            // and refilled in place.
                            ownerUser = userMngt.getUserInfoByName( owner );
                            customerIds.clear();
                            customerIds.addAll( serverCustomerIdSet );
                            if ( ownerUser != null )
                            {
                                customerIds.addAll( ownerUser.getCustomerIdSet() );
                            }
                            
                            hasRead = ( ownerUser == null )
                                || userMngt.hasReadAccess(objectTypeId, ownerUser );
                            

                            // Events newer than the last handled position, in the order of the
                            // sorted map; they are turned into put and delete lists exactly as in
                            // the full pass.
                            SortedMap<ObjectEvent< Object >, ObjectIdentifier >
                                eventHistory =
                                    eventBuffer.getEventHistoryFrom( position );
                            Iterator< Map.Entry< ObjectEvent< Object >,
                                ObjectIdentifier > >
                                eventHistoryEntryIt =
                                    eventHistory.entrySet().iterator();
                            // Fresh lists for each cycle; the delete list again stays null until a
                            // delete event appears.
                            putList = new LinkedList< PutTypePutListPutds >();
                            deleteList = null;
                            while ( eventHistoryEntryIt.hasNext() ) {
                                Map.Entry< ObjectEvent< Object >,
                                    ObjectIdentifier >
                                    eventHistoryEntry =
                                        eventHistoryEntryIt.next();
                                
                                ObjectEvent<Object> valueEvent =
                                    eventHistoryEntry.getKey();
                                
                                if ( hasRead )
                                {
                                    ObjectIdentifier intIdentifier =
                                        eventHistoryEntry.getValue();
                                    
                                    if ( intIdentifierSet.isEmpty() || intIdentifierSet.contains( intIdentifier ) )
                                    {
                                        ObjectEvent< Object > event = valueEvent;
                                        if ( event instanceof ObjectValueEvent ) {
                                            appendToPutList( putList, intIdentifier, event, customerIds );
                                        } else if ( event instanceof ObjectDeleteEvent ) {
                                            if ( deleteList == null ) {
                                                deleteList = new LinkedList< Filter >();
                                            }
                                            appendToDeleteList( deleteList, intIdentifier, event, customerIds );
                                        }
                                    }
                                }
                                long eventPosition = valueEvent.getPosition();
                                if ( eventPosition > position )
                                {
                                    position = eventPosition;
                                }
                            }

                            // Every cycle sends a put, even an empty one, which also serves as a
                            // keep-alive. A changed last start time from the server breaks to a
                            // full resend, and in that case the deletes of this batch are not
                            // sent.
                            if ( !sendPutEvent( putList ).equals( serverLastStart ) ) {
                                LOG2.info( "Detected server reboot. Break SOAP polling for sending all objects." );
                                break;
                            }
                            sendDeleteEvent( deleteList );
                        }
                    } catch( RemoteException e ) {
                        // Failures from put or delete, including the RemoteException raised by
                        // sendPutEvent on a server error code, wait 10 seconds and then start a
                        // full resend from position 0.
                        LOG2.error( "Communication failure - " + e.getMessage() );
                        if( LOG2.isInfoEnabled() ) {
                            LOG2.info( "Communication failure:", e );
                        }
                        
                        sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                    } catch( Exception e ) {
                        LOG2.error( "Unexpected exception", e );
                        sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                    }
                }
            } catch( InterruptedException e ) {
            }
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "run() - end" );
            }
        }

        /**
         * Builds one put entry from a buffered value event, or adds nothing when the customer id
         * check rejects the object. The external ident comes from extIdentMap, falling back to the
         * internal name.
         */
        private void appendToPutList(
            LinkedList<PutTypePutListPutds> putList,
            ObjectIdentifier intIdentifier, ObjectEvent< Object > event,
            Set<String> customerIds)
        {
            String extIdent = extIdentMap.get( intIdentifier );
            if ( extIdent == null ) {
                extIdent = intIdentifier.getName();
            }
            String source = intIdentifier.getSource();
            
            if ( defaultSource != null
                && defaultSource.equals( source ) )
            {
                // remove default source
                // this allows to use the default source more than once
                // for connections between different system
                source = "";
            }
            
            Set<String> objectCustomerIdSet =
                intIdentifier.getCustomerIdSet();
            // Customer filtering applies only when both sets are non-empty. For example allowed
            // {A, B} and object {B, C} keeps the object, while object {C} drops it; an empty set
            // on either side lets it through. retainAll narrows the set returned by
            // getCustomerIdSet in place.
            if ( !customerIds.isEmpty() && !objectCustomerIdSet.isEmpty() ) {
                objectCustomerIdSet.retainAll(customerIds);
                if ( objectCustomerIdSet.isEmpty() )
                {
                    return;
                }
            }
            
            // The cast holds because callers pass only events that matched instanceof
            // ObjectValueEvent.
            ObjectValueEvent<Object> valueEvent =
                (ObjectValueEvent<Object>) event;
            PutTypePutListPutds ds = new PutTypePutListPutds();
            IdentifierType identifier = new IdentifierType();
            identifier.setIdent(new NMToken(extIdent));
            identifier.setSource(source);
            ds.setIdentifier( identifier );
            Object data = valueEvent.getData();
            // The raw cast lets the wildcard-typed implementation rewrite internal names in the
            // data into external ones, mirroring updateIdentifier on the input side.
            if (updateIdentifier) {
                data = ( (OcitCType) out ).updateIdentifier(data, intIdentifier, extIdentMap );
            }
            ds.setData( data );
            putList.add( ds );
        }
        
        /**
         * Builds a delete filter with the same ident mapping, source handling and customer check
         * as appendToPutList, so a delete names the same remote object the earlier put created.
         */
        private void appendToDeleteList(
            LinkedList<Filter> deleteList,
            ObjectIdentifier intIdentifier, ObjectEvent< Object > event,
            Set<String> customerIds)
        {
            String extIdent = extIdentMap.get( intIdentifier );
            if ( extIdent == null ) {
                extIdent = intIdentifier.getName();
            }
            // As in puts, the default source is removed, so the delete names the object the put sent.
            String source = intIdentifier.getSource();
            if ( defaultSource != null && defaultSource.equals( source ) ) {
                source = "";
            }
            
            Set<String> objectCustomerIdSet =
                intIdentifier.getCustomerIdSet();
            if ( !customerIds.isEmpty() && !objectCustomerIdSet.isEmpty() ) {
                objectCustomerIdSet.retainAll(customerIds);
                if ( objectCustomerIdSet.isEmpty() )
                {
                    return;
                }
            }
            
            Filter filter = new Filter();
            IdentifierType identifier = new IdentifierType();
            identifier.setIdent( new NMToken( extIdent ) );
            identifier.setSource( source );
            filter.setIdentifier( identifier );
            deleteList.add( filter );            
        }

        /**
         * Sends one put for the object type and returns the server's last start time from the
         * response; callers use it to detect a server restart. An empty list sends a
         * PutTypePutList without entries.
         */
        private Calendar sendPutEvent(LinkedList<PutTypePutListPutds> putListDs)
            throws RemoteException, InterruptedException {
            PutType request = new PutType();
            request.setUserName( new NMToken( username ) );
            request.setPassWord( password );
            Watchdog watchdog = new Watchdog();
            watchdog.setClientId( clientId );
            // Watchdog timeout derived from the update cycle, +1 keeps it at least 1
            int to = (int) (udpateCycleMillis / 54500L) + 1;
            watchdog.setTimeOut( to );
            request.setWatchdog(watchdog);             
            request.setObjectType( objectTypeId );
            PutTypePutList  putList = new PutTypePutList();
            request.setPutList( putList );
            // The entries are set only when there is at least one, so an empty put carries no
            // putds array.
            if ( putListDs.size() > 0 )
            {
                PutTypePutListPutds[] ds;
                ds = new PutTypePutListPutds[ putListDs.size() ];
                putList.setPutds( putListDs.toArray( ds ) );
            }
            
            PutResponseType response = in.put( request );

            // Contact is reported as soon as any response arrives, before its error code is
            // checked.
            ClientSupervisor.notifyClientCommunication( clientId, to );
            
            // A missing error code or a code value of 0 counts as success. Any other value waits
            // 20 seconds and then throws RemoteException, so run() adds its own 10 second pause
            // and restarts with a full put.
            if( (response.getErrorCode() != null) && ( response.getErrorCode().getValue() != 0 ) ) {
                if( LOG2.isDebugEnabled() ) {
                    LOG2.debug( "Got error " + response.getErrorCode()
                        + ", message \"" + response.getErrorText()
                        + "\" on put for object type " + objectTypeId.toString() );
                }
                sleep( 1000 * 20 );
                throw new RemoteException( "Error " + response.getErrorCode() +": " + response.getErrorText());
            } 
            return response.getLastStart();
        }
        
        /**
         * Sends nothing for a null or empty list. The response is not inspected; only a
         * RemoteException from the call reaches the caller.
         */
        private void sendDeleteEvent( LinkedList<Filter> deleteList )
            throws RemoteException {
            
            if ( ( deleteList == null ) || ( deleteList.size() == 0 ) )
            {
                return;
            }

            DeleteType request = new DeleteType();
            request.setUserName( new NMToken( username ) );
            request.setPassWord( password );
            Watchdog watchdog = new Watchdog();
            watchdog.setClientId( clientId );
            // Watchdog timeout derived from the update cycle, +1 keeps it at least 1
            int to = (int) (udpateCycleMillis / 54500L) + 1;
            watchdog.setTimeOut( to );
            request.setWatchdog(watchdog);
            request.setObjectType( objectTypeId);
            FilterList filterList = new FilterList();
            request.setFilterList( filterList );
            
            
            Filter[] filter = new Filter[deleteList.size()];
            filterList.setFilter( deleteList.toArray( filter ) );
            
            in.delete( request );
        }
        
        @Override
        public void interrupt() {
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "interrupt() - start" );
            }
            
            // Reading from the local type is stopped and the buffer released before the thread is
            // interrupted; the null check keeps a second interrupt from repeating it.
            if ( eventBuffer != null ) {
                out.interruptObjectReading( eventBuffer );
                eventBuffer = null;
            }
            // The stop flag ends both loops even when the interrupt is absorbed by the generic
            // catch around the synchronization.
            interrupted = true;
            super.interrupt();
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "interrupt() - end" );
            }
        }
    }
    
    /**
     * Handles a group of input types through one connection: an inquireAll per type fetches the
     * full state, then repeated wait4Get calls, each bundling a get for every type that answered
     * the inquireAll, wait on the server until data arrives or the maximum wait time passes.
     */
    private static class Wait4GetsConnectionThread extends ReadConnectionThread {
        private static final Logger LOG2 = 
            LoggerFactory.getLogger( Wait4GetsConnectionThread.class );
        
        private final OCIT_C out;
        private final NMToken[] objectTypeIds;
        /**
         * Raw generic array holding one identifier filter set per type, at the same index as
         * objectTypeIds.
         */
        private final Set<ObjectIdentifier>[] extIdentifierSet;
        private final String[][] namedValueFilters;
        private final String username;
        private final String password;
        /**
         * Maximum server wait per wait4Get call, at least 1 because start() replaces non-positive
         * values with 300. It also sets the watchdog timeout and the minimum time between calls
         * after an empty reply.
         */
        private final int maxWaitSeconds;
        private final OcitCType< ? >[] in;
        private final Calendar syncTime;
        
        private volatile boolean interrupted = false;
        
        private static final long CONNECTION_FAILURE_SYNCHRONIZING_DELAY =
            10 * 1000;


        public Wait4GetsConnectionThread(
            OCIT_C out, ClientConnectionContext context, NMToken[]
            objectTypeIds, Set< ObjectIdentifier >[] extIdentifierSet,
            String[][] namedValueFilters, int maxWaitSeconds,
            OcitCType< ? >[] in, Map< ObjectIdentifier, String > intNameMap )
        {
            super( "Wat4GetsConnectionThread for '"
                + context.getClientId() + "'", context, intNameMap );
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "Wat4GetsConnectionThread(out=" + out + ", username="
                    + context.getUsername() + ", password=***, objectTypeIds=" + objectTypeIds
                    + ", extIdentifierSet=" + extIdentifierSet
                    + ", maxWaitSeconds=" + maxWaitSeconds + ", in="
                    + in
                    + ", serverCustomerIdSet=" + context.getServerCustomerIdSet()
                    + ", intNameMap=" + intNameMap
                    + ") - start" );
            }
            
            this.out = out;
            this.objectTypeIds = objectTypeIds;
            this.extIdentifierSet = extIdentifierSet;
            this.namedValueFilters = namedValueFilters;
            this.username = context.getUsername();
            this.password = context.getPassword();
            this.maxWaitSeconds = maxWaitSeconds;
            this.syncTime = context.getSyncTimeStart();
            this.in = in;
            
            if( LOG2.isDebugEnabled() ) {
                LOG2.debug( "Wat4GetsConnectionThread(...) - end" );
            }
        }
        
        /**
         * Per-type polling state kept while the group synchronizes: the filters sent with each
         * get, the implementation that receives the data, and the position, which is the one field
         * updated after each answer.
         */
        private static class ObjectRequestType
        {
            final FilterList filter;
            final NamedValueFilterType namedValues;
            UnsignedInt position;
            final OcitCType< ? > in;
            
            ObjectRequestType(
                FilterList filter, NamedValueFilterType namedValues,
                UnsignedInt position, OcitCType< ? > in )
            {
                this.filter = filter;
                this.namedValues = namedValues;
                this.position = position;
                this.in = in;
            }
        }

        @Override
        public void run() {
            try {
                while( !LastStartupComponent.isStartupFinished() ) {
                    sleep( 5 * 1000 );
                }
                
                // Only the continueGetAfterCommError switch is read from these properties, when a
                // wait4Get call fails.
                DynamicProperties dynProp = DynamicProperties
                .getDynamicProperties( "OCPI-2_OCIT-C.properties" );
                
                long nextSnyc = 0;
                if ( syncTime != null ) {
                    syncTime.add( Calendar.DAY_OF_MONTH, 1 );
                    nextSnyc = syncTime.getTimeInMillis();
                    LOG2.info( objectTypeIds + ": wait4gets syncronization start at "
                        + syncTime.getTime().toString() );
                }
                
                while ( !interrupted )
                {
                    // Rebuilt at every full synchronization, so a type whose inquireAll failed
                    // last time gets a new chance.
                    HashMap< NMToken, ObjectRequestType >
                    activeTypes = new HashMap<NMToken, ObjectRequestType >();
                    try {
                        
                        Watchdog watchdog = new Watchdog();
                        watchdog.setClientId( clientId );
                        // Watchdog timeout derived from the maximum wait time, +1 keeps it at least 1
                        int to = maxWaitSeconds / 50 + 1;
                        watchdog.setTimeOut( to );
                        
                        // Set from each successful inquireAll, so it ends up holding the last
                        // start time of the last type that answered successfully.
                        Calendar serverLastStart = null;
                        
                        // Types are inquired one after another; a failing type is logged and left
                        // out of activeTypes, while the others still take part.
                        for ( int i = 0; i < objectTypeIds.length; ++i )
                        {
                            FilterList filterList = 
                                createFilterList( extIdentifierSet[i] );
                        
                            NamedValueFilterType namedValueFilter =
                                createNameValueFilter( namedValueFilters[i] );
                            
                            InquireAllType inquireAllRequest =
                                new InquireAllType( new NMToken( username ),
                                    password, watchdog, objectTypeIds[i],
                                    filterList, namedValueFilter );
                            
                            LOG2.info( objectTypeIds[i] +
                                ": start wait4gets inquiteAll syncronization" );
                            InquireAllResponseType inquireAllResponse =
                                out.inquireAll( inquireAllRequest );
                            
                            ErrorCode errorCode = inquireAllResponse.getErrorCode();
                            // Only value1 counts as success; only then is the type stored with the
                            // position from which its gets continue.
                            if( errorCode == ErrorCode.value1) {
                                
                                ObjectRequestType rqType =
                                    new ObjectRequestType( filterList,
                                        namedValueFilter,
                                        inquireAllResponse.getPosition(),
                                        in[i] );
                                
                                activeTypes.put( objectTypeIds[i], rqType );
                                
                                DataList dl = inquireAllResponse.getDataList();
                                if ( dl != null )
                                {
                                    inputDataList( dl.getDs(), objectTypeIds[i], in[i] );
                                } else {
                                    LOG2.warn( "Missing element dataList in response received from client " + clientId +
                                        " for object type " + objectTypeIds[i] );
                                }
                                
                                serverLastStart = inquireAllResponse.getLastStart();
                            } else {
                                LOG2.error( "The server returns error "
                                    + errorCode + " calling inquireAll for "
                                        + objectTypeIds[i]
                                        + ":" + inquireAllResponse.getErrorText() );
                            }
                        }
                        
                        // When no type answered successfully the thread waits 10 seconds and
                        // repeats every inquireAll.
                        if ( activeTypes.size() == 0 )
                        {
                            LOG2.error( "Non of the requested object types"
                                + " found for client " + clientId );
                            sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                            continue;
                        }
                        
                        ClientSupervisor
                            .notifyClientCommunication( clientId, to );
                        
                        // Snapshot of the connection counter after the full synchronization; a
                        // later change triggers a new one.
                        int lastAsConnection = asConnection.get();
                        
                        while ( !interrupted ) {
                            // Unlike the input thread, this check runs before each call rather
                            // than after a sleep, because the wait4Get call itself does the
                            // waiting.
                            if (syncTime != null ) {
                                if ( System.currentTimeMillis() > nextSnyc ) {
                                    syncTime.add( Calendar.DAY_OF_MONTH, 1 );
                                    nextSnyc = syncTime.getTimeInMillis();
                                    LOG2.info( objectTypeIds
                                        + ": next wait4gets syncronization at "
                                        + syncTime.getTime().toString() );
                                    break;
                                }
                            }
                            
                            if ( lastAsConnection != asConnection.get() )
                            {
                                LOG2.info( objectTypeIds + ": AS restart detected" );
                                break;
                            }
                            
                            // One get per active type, built fresh each cycle from the current
                            // positions; the array order follows the HashMap iteration order.
                            GetType[] gets = new GetType[ activeTypes.size() ];
                            int i = 0;
                            for ( Map.Entry< NMToken, ObjectRequestType > entry : activeTypes.entrySet() )
                            {
                                NMToken objTypeId = entry.getKey();
                                ObjectRequestType rq = entry.getValue();
                                // The per-type entries carry empty user name and password and no
                                // watchdog; credentials and watchdog travel once in the enclosing
                                // Wait4GetType.
                                gets[ i++ ] = new GetType(
                                    new NMToken( "" ), "", null, objTypeId,
                                    rq.filter, rq.namedValues, rq.position, null,
                                    null );
                            }
                            
                            // Start time of the call, used below to make an early empty reply wait
                            // out the rest of the maximum wait time.
                            long start = System.currentTimeMillis();
                            
                            Wait4GetType wait4Gets = new Wait4GetType(
                                new NMToken( username ), password, watchdog,
                                maxWaitSeconds, gets );                            
                            
                            Wait4GetResponseType response;

                            // With the switch set, a communication failure is logged and the next
                            // cycle calls again with unchanged positions and no pause; otherwise
                            // the exception leads to a 10 second wait and a full resync.
                            try {
                                response = out.wait4Get( wait4Gets );
                            } catch( RemoteException e ) {
                                if ( dynProp.getPropertyAsBoolean(
                                    "OcitC.continueGetAfterCommError", false ) )
                                {
                                    LOG2.info( "RemoteException on getting "
                                        + objectTypeIds + ": " + e.getMessage() );
                                    continue;
                                } else {
                                    throw e;
                                }
                            }
                            // Contact is reported before the error code is checked, so any answer
                            // counts as communication.
                            ClientSupervisor.notifyClientCommunication( clientId, to );
                            
                            ErrorCode errorCode = response.getErrorCode();
                            // A non-success code waits 10 seconds and then restarts the full
                            // synchronization of the group.
                            if( errorCode != ErrorCode.value1 ) {
                                LOG2.error( "The server returns error "
                                    + errorCode + " calling get:"
                                    + response.getErrorText() );
                                sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                                break;
                            }
                            
                            // Compared with the last start time gathered during the inquireAll
                            // calls; a difference means the server restarted, and every type is
                            // synchronized again.
                            if ( ! response.getLastStart().equals(
                                serverLastStart ) ) {
                                
                                LOG2.info( "Detected server reboot. Break the soap polling." );
                                break;
                            }
                            
                            WaitResponseListType[] resonseList =
                                response.getWaitResponseList();
                            // A null or empty list is the server's timeout reply and is not an error.
                            if ( ( resonseList == null ) || ( resonseList.length == 0 ) )
                            {
                                LOG2.debug( "Received empty list -- timeout" );
                                // Ensure, that the complete maximum
                                // wai time is passed before next call
                                long duration = ( System.currentTimeMillis() - start ) - ( 1000L * maxWaitSeconds );
                                // Example with maxWaitSeconds 300: an empty reply after 12000 ms
                                // gives 12000 - 300000 = -288000, so the thread sleeps 288000 ms.
                                // A reply after the full wait time gives a non-negative value and
                                // the next call follows at once.
                                if ( duration < 0 ) {
                                    LOG2.debug("Short timeout, wait " + -duration + "milliseconds.");
                                    sleep( -duration );
                                }
                                continue;
                            }
                            
                            if (LOG2.isDebugEnabled()) {
                                LOG2.debug("Successful received " + resonseList.length + " response object types");
                            }
                            
                            boolean gotData = false;
                            
                            // Each element names the object type it belongs to; its data goes to
                            // the implementation stored for that type.
                            for ( WaitResponseListType responseElem : resonseList )
                            {
                                NMToken responseObjType =
                                    responseElem.getObjectType();
                                // Elements without a type, or with a type this thread did not
                                // request, are logged and skipped without changing any position.
                                if ( responseObjType == null )
                                {
                                    LOG2.warn(
                                        "Received response without object type, client ID "
                                        + clientId + ", ignore response object" );
                                } else {
                                    ObjectRequestType rq =
                                        activeTypes.get( responseElem
                                            .getObjectType() );
                                    if ( rq == null )
                                    {
                                        LOG2.warn(
                                            "Illegal object type within response, client ID "
                                                + clientId + ", ignore response object" );
                                    } else {
                                        DataList waitDl = responseElem.getDataList();
                                        inputDataList( ( waitDl == null ) ? null : waitDl.getDs(), responseObjType, rq.in );
                                        // The type's position advances only after its data was
                                        // handed to inputDataList, so the next wait4Get continues
                                        // from there.
                                        rq.position = responseElem.getPosition();
                                        gotData = true;
                                    }
                                }
                            }
                            
                            // A non-empty reply in which no element could be used waits 10 seconds
                            // before the next call, instead of polling again at once.
                            if ( !gotData )
                            {
                                LOG2.error( "Server returned wait4Gets"
                                    + " without any data, wait soem time before retrying." );
                                sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                            }
                        }
                    } catch( RemoteException e ) {
                        // Failed inquireAll calls and failed wait4Get calls, when continuing is
                        // switched off, wait 10 seconds and then restart the full synchronization.
                        LOG2.error( "Communication failure - " + e.getMessage() );
                        if( LOG2.isInfoEnabled() ) {
                            LOG2.info( "Communication failure: ", e );
                        }
                        
                        sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                    } catch( Exception e ) {
                        LOG2.error( "Unexpected exception", e );
                        sleep( CONNECTION_FAILURE_SYNCHRONIZING_DELAY );
                    }
                }
            } catch( InterruptedException e ) {
            }
        }
        
        @Override
        public void interrupt() {
            // The flag is set first so that both loops stop even if the interrupt is absorbed by
            // the generic catch inside the loop.
            interrupted = true;
            super.interrupt();
        }
    }
    
    /**
     * Register an additional object type with the OCIT-C client.
     * The registration must be done before start() is called.
     * @param objectTyp id of the object type
     * @param implementationClass implementation handling the object type
     * @param typeMapping additional SOAP type mapping, may be null
     */
    public void registerObjectType(
        NMToken objectTyp, OcitCType<?> implementationClass,
        TypeMapping typeMapping )
    {
        // Only the map entry is stored. start() reads it when a configured type id is not a
        // built-in type, so registrations made after start() has run have no effect on the threads
        // already created.
        additionalObjectTypes.put( objectTyp,
            new RegistrationData(implementationClass, typeMapping ));
    }

    @Override
    public void onConnectionState( boolean connectionOK ) {
        // Reports of a lost connection are ignored; only a good connection counts.
        if ( !connectionOK ) {
            return;
        }
        // Each good report changes the counter, which every input and wait4gets thread compares
        // with its snapshot before the next request. A thread that sees a change breaks off its
        // polling and runs a full inquireAll again.
        asConnection.incrementAndGet();
    }
}
