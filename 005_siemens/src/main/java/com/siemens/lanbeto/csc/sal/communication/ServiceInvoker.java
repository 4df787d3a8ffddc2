/*
 * Runs incoming call requests against one service implementation object on its own thread pool and
 * sends every result or exception back through a ResponseForwarder. invoke hands the request and
 * this invoker to the request's enqueue, and getServiceInvokerTask and execute let the request
 * build and schedule a ServiceInvokerRunnable. The runnable finds the reflective Method by the
 * request's method key in the shared m_serviceMapping list and picks the calling convention from
 * the method's first parameter type. It then turns each outcome into a CallResponse. When admin
 * interfaces are given, the implementation is also registered as a JMX MBean at construction and
 * unregistered in shutdown.
 */
package com.siemens.lanbeto.csc.sal.communication;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.job.JobAsyncImpl;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.threads.ThreadPool;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;
import com.siemens.lanbeto.csc.sal.communication.util.LastCallResponse;
import com.siemens.lanbeto.csc.sal.communication.util.LastMultipleCallResponse;
import com.siemens.lanbeto.csc.sal.communication.util.MultipleCallResponse;
import com.siemens.lanbeto.csc.sal.service.CacsMBeanRegistration;
import com.siemens.lanbeto.csc.sal.service.ConnectionManagerListener;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServiceInvoker {

	/**
	 * Threads that run the service calls, sized by maxThreadCount and stopped in shutdown.
	 */
	private ThreadPool m_pool = null;

	/**
	 * Target of every reflective call; Is4ServiceImpl compares against it by identity.
	 */
	Object m_serviceImplRef = null;

	static Logger log = LogManager.getLogger(ServiceInvoker.class);

	static Logger logTrace = LogManager.getLogger("sal_trace");

	/**
	 * Index-addressed table: the request's method key is the list position of the Method to call;
	 * run reads it while holding the list's own monitor.
	 */
	ArrayList<Method> m_serviceMapping = null;

	/**
	 * A non-empty array switches MBean registration and unregistration on; the interfaces
	 * themselves are not inspected here.
	 */
	private Class<?>[] m_adminInterfaces = null;

	private ObjectName mBeanName;

	public ServiceInvoker(Object serviceImplRef,
			ArrayList<Method> serviceMApping, Class<?>[] adminInterfaces,
			int maxThreadCount, String cfgName, Integer maxThreadPoolCmdQueueSize) {
		log.debug("Create ServiceInvoker"); 

		// Derives the pool name: when the class name contains "lanbeto.", the rest after it is
		// prefixed with cfgName and a space, e.g. cfgName "Svc" and class a.lanbeto.x.Impl give
		// "Svc x.Impl"; otherwise the full class name is used.
		String tpname = serviceImplRef.getClass().getName();
		int pos = tpname.indexOf("lanbeto.");
		if (pos >= 0) {
			tpname = cfgName + " "
					+ tpname.substring(pos + "lanbeto.".length());
		}

		m_pool = new ThreadPool(maxThreadCount, tpname, maxThreadPoolCmdQueueSize);
		m_serviceImplRef = serviceImplRef;
		m_serviceMapping = serviceMApping;
		m_adminInterfaces = adminInterfaces;
		// MBean failures are only logged, so the invoker still serves calls when JMX registration
		// fails.
		try {
			mBeanName = getMBeanName(cfgName);
			registerMBean();
		} catch (Exception e) {
			log.error("Couldn't create and register the MBean for the service: "
					+ cfgName, e);
		}
	}

	/**
	 * Uses the first server from MBeanServerFactory.findMBeanServer(null); when no server exists,
	 * nothing is registered and no error is raised.
	 */
	private void registerMBean()
			throws InstanceAlreadyExistsException,
			MBeanRegistrationException, NotCompliantMBeanException {
		if (m_adminInterfaces != null && m_adminInterfaces.length > 0) {
			log.debug("Try to register the MBean for the service" + mBeanName);
			ArrayList<?> mBeanServer = MBeanServerFactory
					.findMBeanServer(null);
			if (!(mBeanServer == null || mBeanServer.isEmpty())
					&& mBeanServer.get(0) instanceof MBeanServer) {
				log.debug("MBean server found");
				MBeanServer server = (MBeanServer) mBeanServer.get(0);
				StandardMBean mbean = null;
				// A service implementing CacsMBeanRegistration may supply its own StandardMBean;
				// if it returns null, the implementation itself is registered and must then be a
				// compliant MBean, or NotCompliantMBeanException reaches the constructor's catch.
				if (m_serviceImplRef instanceof CacsMBeanRegistration) {
					mbean = ((CacsMBeanRegistration) m_serviceImplRef)
							.getStandardMBean();
				}
				if (mbean != null) {
					server.registerMBean(mbean, mBeanName);
					
				} else {
					server.registerMBean(m_serviceImplRef, mBeanName);
					
				}
				log.debug("MBean registered");
			}
		}
	}

	/**
	 * mBeanName is null when getMBeanName failed in the constructor; JMX errors here are logged,
	 * not thrown, so shutdown always completes.
	 */
	private void unregisterMBean() {
		if (m_adminInterfaces != null && m_adminInterfaces.length > 0
				&& mBeanName != null) {
			log
					.debug("Try to unregister the MBean for the service"
							+ mBeanName);
			try {
				ArrayList<?> mBeanServer = MBeanServerFactory
						.findMBeanServer(null);
				if (!(mBeanServer == null || mBeanServer.isEmpty())
						&& mBeanServer.get(0) instanceof MBeanServer) {
					log.debug("MBean server found");
					MBeanServer server = (MBeanServer) mBeanServer.get(0);
					server.unregisterMBean(mBeanName);	
					log.debug("MBean unregistered");
				}
			} catch (Exception e) {
				log
						.error("Couldn't unregister the MBean for the service: "
								+ mBeanName, e);
			}
		}
	}

	public void invoke(CallRequest request,
			ResponseForwarder responseForwarder) {
		request.enqueue(responseForwarder, this);
	}
	
	public ServiceInvokerTask getServiceInvokerTask( CallRequest request, ResponseForwarder responseForwarder) {
		return new ServiceInvokerRunnable(request, responseForwarder);
	}

	public void execute(Runnable r) {
		m_pool.execute(r);
	}

	/**
	 * Identity check, not equals: true only for the very object given to the constructor.
	 */
	public boolean Is4ServiceImpl(Object svcImplRef) {
		return m_serviceImplRef == svcImplRef;
	}

	public void shutdown() {
		log.info("shutdown ServiceInvoker for " + m_serviceImplRef);
		m_pool.shutdown(true);
		unregisterMBean();
	}

	/**
	 * Only services implementing ConnectionManagerListener hear that a client VM's connection was
	 * lost; for others this does nothing.
	 */
	public void notifyClientConnectionLost(String cltVmString) {
		if (m_serviceImplRef instanceof ConnectionManagerListener) {
			((ConnectionManagerListener) m_serviceImplRef)
					.clientConnectionLost(cltVmString);
		}
	}

	/**
	 * A cfgName already containing ":name=" is taken as a full ObjectName, e.g. "Dom:name=X";
	 * otherwise it goes into the CACS domain, so "Svc" becomes "CACS:name=Svc".
	 */
	ObjectName getMBeanName(String cfgName) throws MalformedObjectNameException {
		int pos = cfgName.indexOf(":name=");
		if (pos >= 0) {
			return new ObjectName(cfgName);
		} else {
			return new ObjectName("CACS:name=" + cfgName);
		}
	}

	/**
	 * Binds one request to its forwarder; run performs the call, and forwardException reports a
	 * failure for the same job.
	 */
	class ServiceInvokerRunnable implements ServiceInvokerTask {

		private final CallRequest m_request;

		private final ResponseForwarder m_responseForwarder;

		public ServiceInvokerRunnable(CallRequest request,
				ResponseForwarder forwarder) {
			m_request = request;
			m_responseForwarder = forwarder;

			// A new Throwable is logged so the trace shows the creating call stack; "<<null>>"
			// marks a missing request and "<null>" a request without a job.
			if (logTrace.isDebugEnabled()) {
				Job transmitJob = m_request == null ? null : m_request.getJob();
				String transmitJobName = m_request == null ? "<<null>>" : (transmitJob == null ? "<null>" : transmitJob.getJobIdString());
				logTrace.debug("ServiceInvokerRunnable (job == " + transmitJobName + ") request=" + request + " forwarder=" + forwarder, new Throwable());
			}
		}

		// job state bit 4 marks the final result, bit 0x10 a job with multiple callbacks
		void forwardResponse(Object result, Integer jobKey, int jobState) {
			// Without a job key the response can't be matched on the client, so nothing is sent.
			if (jobKey == null)
				return;
			CallResponse response = null;
			// Finished plus multiple callbacks gives LastMultipleCallResponse, finished alone
			// gives LastCallResponse, and any unfinished state gives an intermediate
			// MultipleCallResponse; result must be Serializable for the casts.
			if ((jobState & JobAsync.ST_FINISHED) != 0) {
				if ((jobState & JobAsync.ST_MULTIPLE_CALLBACK) != 0) {
					response = new LastMultipleCallResponse(jobKey,
							(Serializable) result);
				} else {
					response = new LastCallResponse(jobKey,
							(Serializable) result);
				}
			} else {
				response = new MultipleCallResponse(jobKey,
						(Serializable) result);
			}
			m_responseForwarder.sendMessage(response);
		}

		/**
		 * For methods whose first parameter is Job: the call runs to completion on this thread and
		 * its return value is sent as the final response.
		 */
		private void invokeServiceSynchron(Method method, Object[] callArgs,
				TransmitJob parantJob) {
			Job childJob = new JobImpl(parantJob);
			// callArgs must reserve slot 0 for the job; whatever arrived there is replaced by a
			// child JobImpl of the transmitted job.
			callArgs[0] = childJob;
			Object result;
			try {
				result = method.invoke(m_serviceImplRef, callArgs);

				log.debug("sync call: result returned");
				forwardResponse(result, parantJob.getJobIdKey(),
						JobAsync.ST_FINISHED);
				parantJob.logSend(log);

			} catch (InvocationTargetException e) {
				parantJob.logDebug(log, "sync call: exception returned");
				handleIte(parantJob, e);
			} catch (Exception e) {
				// Reflection failures other than exceptions thrown by the service, e.g.
				// IllegalAccessException, are logged and produce no response.
				log.fatal("sync call: method invocation failed "
						+ (method == null ? "null" : method.getName()), e);
			}
		}

		/**
		 * For methods without a leading job parameter: arguments pass unchanged, and the return
		 * value is the final response.
		 */
		private void invokeExternServiceSynchron(Method method,
				Object[] callArgs, TransmitJob parantJob) {
			Object result;
			try {
				result = method.invoke(m_serviceImplRef, callArgs);
				log.debug("extern sync call: result returned");
				forwardResponse(result, parantJob.getJobIdKey(),
						JobAsync.ST_FINISHED);
				parantJob.logSend(log);
			} catch (InvocationTargetException e) {
				parantJob.logDebug(log, "sync call: exception returned");
				handleIte(parantJob, e);
			} catch (Exception e) {
				log.fatal("sync call: method invocation failed "
						+ (method == null ? "null" : method.getName()), e);
			}
		}

		/**
		 * Sends the exception thrown inside the service method as the final response, falling back
		 * to the InvocationTargetException itself when it has no cause.
		 */
		private void handleIte(TransmitJob parantJob, InvocationTargetException e) {
			Throwable t = e.getCause();			
			if(t == null){
				forwardResponse(e, parantJob.getJobIdKey(),
						JobAsync.ST_FINISHED);
			}
			else{
				forwardResponse(t, parantJob.getJobIdKey(),
						JobAsync.ST_FINISHED);
			}
			
			parantJob.logSend(log);
		}

		/**
		 * For methods whose first parameter is JobAsync: the service reports through the child
		 * job's callbacks, so nothing is sent when invoke returns normally.
		 */
		private void invokeServiceAsynchron(final Method method,
				Object[] callArgs, final TransmitJob parantJob) {
			try {

				JobAsync childJob = new JobAsyncImpl(parantJob) {

					// Each result is sent with the job's current state, so results delivered
					// before the finished bit is set go out as intermediate MultipleCallResponse
					// messages.
					@Override
					public void onResult(Object result) {
						ServiceInvokerRunnable.this.forwardResponse(result, parantJob.getJobIdKey(),
								getState());
						parantJob.logSend(log);
					}

					@Override
					public void onException(Exception e) {
						ServiceInvokerRunnable.this.forwardResponse(e, parantJob.getJobIdKey(),
								JobAsync.ST_FINISHED);
						parantJob.logSend(log);
					}

				};

				callArgs[0] = childJob;
				method.invoke(m_serviceImplRef, callArgs);

			} catch (InvocationTargetException e) {

				// An exception thrown straight out of the invocation is answered like in the
				// synchronous paths.
				parantJob.logError(log,
						"async call: got exception while invoking service", e);
				handleIte(parantJob, e);

			} catch (Exception e) {
				parantJob
						.logFatal(log, "async call: method invocation failed "
								+ (method == null ? "null" : method.getName()),
								e);
			}
		}

		@Override
		public Object run() {
			try {
				log.debug("ServiceInvokerRunnable start executing the method call");
				Object[] callArgs = m_request.getCallArgs();
				Integer methodKey = m_request.getMethodKey();
				TransmitJob job = m_request.getJob();

				Method mapping = null;
				job.logReceive(log, "service invoker received the request: ");
				synchronized (m_serviceMapping) {
					try {
						// A key outside the list, negative or too large, is answered with
						// OperationFailedException.
						mapping = m_serviceMapping.get(methodKey
								.intValue());
					} catch (IndexOutOfBoundsException e) {
						forwardResponse(new OperationFailedException(
								"The service doesn't implement the requested method"),
								job.getJobIdKey(), JobAsync.ST_FINISHED);
					}
				}
				if (mapping != null) {
					Class<?>[] parameterTypes = mapping.getParameterTypes();
					// Exact class comparison on the first parameter: JobAsync means asynchronous,
					// Job means synchronous, anything else, subtypes included, takes the extern
					// path.
					if (parameterTypes.length > 0
							&& parameterTypes[0].equals(JobAsync.class)) {
						invokeServiceAsynchron(mapping, callArgs, job);
					} else if (parameterTypes.length > 0 && parameterTypes[0].equals(Job.class)) {
						invokeServiceSynchron(mapping, callArgs, job);
					} else {
						invokeExternServiceSynchron(mapping, callArgs, job);
					}
				} else {
					// A null entry in the mapping list is also treated as a method the service
					// doesn't implement.
					forwardResponse(new OperationFailedException(
							"The service doesn't implement the requested method"),
							job.getJobIdKey(), JobAsync.ST_FINISHED);
				}
			} catch (Exception e) {
				log.error("Error in run", e);
			}
			return null;
		}

		@Override
		public void forwardException(Exception e) {
			forwardResponse(e, m_request.getJob().getJobIdKey(), JobAsync.ST_FINISHED);
			
		}
	}
}
