package com.siemens.lanbeto.csc.sal.service;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.job.JobPolling;
import com.siemens.lanbeto.csc.gen.job.JobPollingImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailabilityListener;
import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.communication.local.LocalForwarder;
import com.siemens.lanbeto.csc.sal.communication.queue.JobFilter;
import com.siemens.lanbeto.csc.sal.communication.queue.JobTable;
import com.siemens.lanbeto.csc.sal.communication.queue.JobTableFactory;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.util.SalJobAsyncImpl;
import com.siemens.lanbeto.csc.sal.util.SalSyncJobImpl;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.log4j.Logger;

/**
 * This class is the invocation handler of a service proxy. Every service is accessed using a proxy object.
 * The construction of the proxy objects is done with the java Reflection.
 */
public class ServiceProxyInvocationHandler implements InvocationHandler, Serializable, SalConnectionListener, ServiceAvailability {

    private transient RequestForwarder forw;

    final Map<String, Integer> proxyMapping;

    final Class[] adminInterfaces;

    private transient JobTable jobTable;

    private static Logger log = Logger.getLogger(ServiceProxyInvocationHandler.class);

    private static Logger logTrace = Logger.getLogger("sal_trace");

    private final Integer svcInvokerHandle;

    private final String vmID;

    protected boolean firstCall = true;

    private transient boolean m_isLocal;

    private transient Set<ServiceAvailabilityListener> m_sals;

    private transient ServiceAvailability m_proxy;

    private static final long serialVersionUID = 1L;

    /**
     * Transient fields are null after deserialization; the listener set is rebuilt here because
     * the add and fire methods use it without a null check.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        m_sals = new CopyOnWriteArraySet<ServiceAvailabilityListener>();
        firstCall = true;
    }

    /**
     * Constructor for an invocation handler of a service proxy object.
     * @param proxyMapping the mapping from java methods to service method keys as integer.
     * @param adminInterfaces the administrative interfaces of the service proxy
     * @param serviceInvokerHandle integer handle of this service in this service group at the service provider.
     * @param vmID the service provider process.
     */
    public ServiceProxyInvocationHandler(Map<String, Integer> proxyMapping, Class[] adminInterfaces,
                                         Integer serviceInvokerHandle, String vmID) {
        // A HashMap argument is kept by reference, so later changes by the caller show up in
        // lookups. Any other Map type is copied into a HashMap.
        if (!(proxyMapping instanceof HashMap)) {
            this.proxyMapping = new HashMap<String, Integer>(proxyMapping);
        }
        else {
            this.proxyMapping = proxyMapping;
        }
        this.adminInterfaces = adminInterfaces;
        svcInvokerHandle = serviceInvokerHandle;
        this.vmID = vmID;
        m_sals = new CopyOnWriteArraySet<ServiceAvailabilityListener>();
    }

    /**
     * This method creates the message to be sent to the server.
     */
    protected CallRequest createMessage(Integer methodKey, Object[] args, Integer serviceInvokerHandle, TransmitJob job) {
        return new CallRequest(methodKey, args, serviceInvokerHandle, job);
    }

    /**
     * This method is used for sending the message to the server.
     */
    protected Object forwardMessage(boolean sync, Method method, Object[] args, TransmitJob job) throws Throwable {
        // The lookup key is the method name followed by each parameter's Class.toString(), for
        // example foo(int, String) gives "foointclass java.lang.String". Keys in proxyMapping must
        // use this exact format.
        final StringBuffer key = new StringBuffer(method.getName());
        final Class[] parameterTypes = method.getParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            key.append(parameterTypes[i].toString());
        }

        final Integer methodKey = proxyMapping.get(key.toString());
        if (methodKey != null) {
            final CallRequest message = createMessage(methodKey, args, svcInvokerHandle, job);
            forw.sendMessage(message);
            if (sync) {
                synchronized (job) {
                    // The loop guards against spurious wakeups. An exception from wait is only
                    // logged and waiting continues, so an interrupt never ends a sync call early.
                    while (!job.isFinished()) {
                        try {
                            job.wait();
                        }
                        catch (Exception e) {
                            log.error("Error with waiting client thread (sync call)", e);
                        }
                    }

                    // The job must be a JobPollingImpl here. A null result means either a thrown
                    // exception or a genuine null return; the stored exception tells the two
                    // apart.
                    final Object result = ((JobPollingImpl)job).getResetResult();
                    if (result == null) {
                        final Exception e = ((JobPolling)job).getException();
                        if (e != null) {
                            throw e;
                        }
                        else {
                            return null;
                        }
                    }
                    else {
                        return result;
                    }
                }

            }
            else {
                return null;
            }
        }
        else {
            log.error("The method key for the requested method doesn't exist");
            // svcProxy is unknown in this Vm!
            throw new OperationFailedException("The method key for the requested method doesn't exist");
        }

    }

    protected boolean isLocal() {
        return RootJob.instance().getJobIdString().equals(vmID);
    }

    private void storeJobInJobTable(TransmitJob job) {
        if (jobTable == null) {
            jobTable = JobTableFactory.getInstance().getJobTable();
        }
        jobTable.addJob(job);
    }

    /**
     * This method implements the logic for the service proxy.
     * It creates ordinary calls if the local object is a job or an async job depending on the instance of the argument of the called service.
     * It also deals with local calls (if the service and the client are in the same vm).
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (log.isDebugEnabled()) {
            StringBuffer sb = new StringBuffer(255);
            sb.append(System.identityHashCode(this));
            sb.append(" INVOKING ");
            sb = invokeInfo(sb, method, args);
            log.debug(sb.toString());
        }

        // Only the method name is matched, so any service method named equals, hashCode or
        // toString is handled here and never forwarded.
        if (method.getName().equals("equals")) {
            log.debug("equals called");
            if (proxyEquals(proxy, args[0])) {
                if (log.isDebugEnabled()) {
                    log.debug("Equal = true for: the proxy: " + proxy.getClass().toString() + " ; and the other: "
                            + args[0].getClass().toString());
                }
                return Boolean.TRUE;
            }
            if (log.isDebugEnabled()) {
                log.debug("Not Equal = true for: the proxy: " + proxy.getClass().toString() + " ; and the other: "
                        + args[0].getClass().toString());
            }
            return Boolean.FALSE;

        }
        else if (method.getName().equals("hashCode")) {
            // Uses the same handle and vmID that isProxyEquals compares, so equal proxies hash
            // alike. For example, handle 5 and a vmID hash of 3 give 5 ^ 3 = 6.
            return new Integer(svcInvokerHandle.intValue() ^ vmID.hashCode());
        }
        else if (method.getName().equals("toString")) {
            return toString();
        }

        Object result = null;

        // check if this is the ServiceAvailability
        final Class declaringInterface = method.getDeclaringClass();
        // ServiceAvailability calls run on this handler itself. The proxy is recorded so that
        // listeners receive the proxy rather than the handler.
        if (declaringInterface == ServiceAvailability.class) {
            m_proxy = (ServiceAvailability)proxy;
            return method.invoke(this, args);
        }

        // Chooses the forwarder once, before anything is sent.
        checkFirstCall();

        if (log.isDebugEnabled()) {
            if (m_proxy == null) {
                StringBuffer sb = new StringBuffer(255);
                sb.append("call without availability");
                sb = invokeInfo(sb, method, args);
                Throwable throwable = new Throwable();
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                // Starts at 1 to skip the frame of invoke itself.
                for (int i = 1; i < stackTrace.length; i++) {
                    sb.append(stackTrace[i].toString());
                    sb.append('\n');
                }
                log.debug(sb.toString());
            }
        }
        if (logTrace.isDebugEnabled()) {
            // Proxy passes null for methods without parameters, so a non-null args array has at
            // least one element.
            if ((args != null) && (args[0] instanceof Job)) {
                final Job job = (Job)args[0];
                final String jobIdString = job.getJobIdString();
                logTrace.debug("A Sal Call with jobId " + jobIdString + " is executed, called by ", new Throwable());
            }
        }
        // JobAsync is tested before Job, so a JobAsync argument always takes the async path. Only
        // args[0] is examined or wrapped.
        if ((args != null) && (args[0] instanceof JobAsync)) {
            final JobAsync asyncJob = (JobAsync)args[0];
            final TransmitJob childJob = new SalJobAsyncImpl(asyncJob, this);

            // store job in jobTable for removeJob callback in case of CommunicationLoss
            storeJobInJobTable(childJob);

            // This replaces the element in the caller's array, so the wrapper is sent in place of
            // the caller's job.
            args[0] = childJob;

            // trigger the asynch call
            result = forwardMessage(false, method, args, childJob);
            asyncJob.setState(JobAsync.ST_REQUEST_SENT);
            // result should be null;

        }
        else if ((args != null) && (args[0] instanceof Job)) {
            // The job is stored in the table before it is forwarded. A connection loss during the
            // send therefore still finds it and calls it back.
            final SalSyncJobImpl syncChildJob = new SalSyncJobImpl((Job)args[0], this);
            // store job in jobTable for removeJob callback in case of CommunicationLoss
            storeJobInJobTable(syncChildJob);

            args[0] = syncChildJob;
            // trigger synch call
            result = forwardMessage(true, method, args, syncChildJob);

        }
        else {
            // With no job argument, the call runs as a child of the root job.
            final SalSyncJobImpl syncChildJob = new SalSyncJobImpl(RootJob.instance(), this);
            if (logTrace.isDebugEnabled()) {
                final Job job = syncChildJob;
                final String jobIdString = job.getJobIdString();
                final Exception callStack = new Exception();
                logTrace.debug("A Sal Call without jobId (using instead " + jobIdString + ") is executed, called by ",
                    callStack);
            }

            // store job in jobTable for removeJob callback in case of CommunicationLoss
            storeJobInJobTable(syncChildJob);

            result = forwardMessage(true, method, args, syncChildJob);
        }

        return result;
    }

    /**
     * Synchronized so that only one caller ever sees true and initializes the forwarder.
     */
    private final synchronized boolean getResetFirstCall() {
        boolean ret = firstCall;
        firstCall = false;
        return ret;
    }

    private final synchronized void checkFirstCall() {
        if (getResetFirstCall()) {
            if (log.isDebugEnabled()) {
                log.debug("This is the first call on the service proxy");
                log.debug(RootJob.instance().getJobIdString() + ": " + vmID);
            }
            // determine if the local wrapper can be used:

            if (isLocal()) {

                final RequestForwarder local = new LocalForwarder(svcInvokerHandle);

                forw = local;
                m_isLocal = true;

            }
            else {
                forw = onFirstNonLocalCall();
            }
        }
    }

    private StringBuffer invokeInfo(StringBuffer sb, Method method, Object[] args) {
        sb.append(method.getName());
        sb.append("( ");
        if (args != null) {
            final int n = args.length;
            for (int i = 0; i < n; i++) {
                // Only class names are logged, never argument values.
                sb.append(args[i] == null ? "null" : (args[i].getClass().getName()));
                sb.append(" ");
            }
        }
        sb.append(" )");
        return sb;
    }

    public String getVmId() {
        return vmID;
    }

    /**
     * method that is called in case this a serverproxy for a non local service
     * @return the RequestForwarder to be used for this serverproxy
     */
    protected RequestForwarder onFirstNonLocalCall() {
        return forw;
    }

    /**
     * @return the RequestForwarder that is used for this serverproxy
     */
    protected RequestForwarder getForwarder() {
        return forw;
    }

    protected void setForwarder(RequestForwarder f) {
        forw = f;
    }

    protected int cntAvailabilityListeners() {
        return m_sals.size();
    }

    /*
     * used when the communication infra detects conn loss
     */
    @Override
    public void srvConnectionLost(SalConnectionLostException e) {

        log.info("onConnectionLost " + toString());

        // The forwarder is captured now, so the filter matches the jobs of every proxy sharing the
        // lost forwarder, not only this one's.
        final RequestForwarder requestForwarder = forw;
        srvFilterClosed(e, new JobFilter() {

            @Override
            public boolean accept(TransmitJob j) {
                return j.getSpInvokationHandler().getForwarder() == requestForwarder;
            }
        });
    }

    /*
     * used when the loss is detected by the service using closeAvailability
     */
    public void srvAvailabilityClosed(SalConnectionLostException e) {
        log.info("onAvailabilityClosed " + toString());
        srvFilterClosed(e, new JobFilter() {

            @Override
            public boolean accept(TransmitJob j) {
                // Matches only the jobs started through this handler.
                return j.getSpInvokationHandler() == ServiceProxyInvocationHandler.this;
            }
        });
    }

    private void srvFilterClosed(SalConnectionLostException e, JobFilter f) {
        // A null table means no call has stored a job yet. Removal is still fired to the listeners
        // below.
        if (jobTable != null) {
            // Jobs are removed from the table before their callbacks run, so each affected job is
            // called back once per removal.
            final Iterator<? extends JobAsync> i = jobTable.removeFilteredJobs(f).iterator();
            while (i.hasNext()) {
                i.next().callback(e);
            }
        }
        fireAvailability(false);
    }

    @Override
    public void srvConnectionOk() {
        // inform the availability listeners
        fireAvailability(true);
    }

    @Override
    public boolean isServiceAvailable() {
        // Availability here equals locality: m_isLocal is set to true only when the local
        // forwarder is chosen.
        checkFirstCall();
        return m_isLocal;
    }

    @Override
    public void addServiceAvailabilityListener(ServiceAvailabilityListener scl) {
        checkFirstCall();
        // The listener is added first and then told right away if the service is already
        // available.
        m_sals.add(scl);
        if (isServiceAvailable()) {
            // inform new listener
            scl.serviceAvailabe(m_proxy);
        }
    }

    @Override
    public synchronized void removeServiceAvailabilityListener(ServiceAvailabilityListener scl) {
        m_sals.remove(scl);
    }

    @Override
    public synchronized void closeServiceAvailability() {
        // Listeners still get serviceRemoval before the set is cleared.
        srvAvailabilityClosed(new SalConnectionLostException("service closeServiceAvailability"));
        // remove all listeners
        m_sals.clear();
    }

    private void fireAvailability(boolean available) {
        // The copy-on-write set lets listeners be added or removed while this loop runs. A failing
        // listener is logged and does not stop the others.
        for (ServiceAvailabilityListener sal : m_sals) {
            try {
                if (available) {
                    sal.serviceAvailabe(m_proxy);
                }
                else {
                    sal.serviceRemoval(m_proxy);
                }
            }
            catch (Exception e) {
                log.error("fireAvailability sal=" + sal + " available=" + available + " ignored:", e);
            }
        }
    }

    /**
     * @param proxy the proxy handled by this invocation handler
     * @param o the other object
     * @return true if both denote the same service proxy
     */
    private boolean proxyEquals(Object proxy, Object o) {
        // Also returns true when both are null.
        if (proxy == o) {
            // short form, may be same objektreference
            return true;
        }
        // This also returns false for null.
        if (!(o instanceof Proxy)) {
            return false;
        }

        final InvocationHandler otherInvocationHandler = Proxy.getInvocationHandler(o);

        if (this == otherInvocationHandler) { // must be the same reference if the same proxy
            return true;
        }
        if (!(otherInvocationHandler instanceof ServiceProxyInvocationHandler)) {
            return false;
        }
        ServiceProxyInvocationHandler other = (ServiceProxyInvocationHandler)otherInvocationHandler;
        return isProxyEquals(other);
    }

    /**
     * Checks whether both ServiceProxies are equal.
     * @param ospih
     * @return true = equal; false = not equal 
     */
    protected boolean isProxyEquals(ServiceProxyInvocationHandler ospih) {
        // The admin interfaces are compared element by element, so order matters. The maps are
        // compared by content regardless of Map type.
        return svcInvokerHandle.equals(ospih.svcInvokerHandle)
                && vmID.equals(ospih.vmID)
                && Arrays.equals(adminInterfaces, ospih.adminInterfaces)
                && proxyMapping.equals(ospih.proxyMapping);
    }
}
