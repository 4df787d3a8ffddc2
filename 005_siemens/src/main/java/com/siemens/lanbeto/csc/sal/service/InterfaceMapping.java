/*
 * Builds by reflection the two tables that a service proxy and its invoker share: m_proxyMapping
 * maps a method key string to an index, and m_serviceMapping maps that index to the implementation
 * Method. mapInterfaces must run once before either table is read. It walks the sync, async and
 * extern interfaces in that order and stops at the first method with no match by throwing
 * MappingException. Indices are given in the order implementation methods are first seen, so
 * interface methods that resolve to the same implementation method share one index.
 */
package com.siemens.lanbeto.csc.sal.service;

import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobAsync;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the methods of the client interfaces of a service to the methods of its implementation.
 * A sync interface method takes a Job first, an async one a JobAsync; both map to the implementation's method
 * of the same name whose first parameter is Job or JobAsync and whose other parameters are the same. An extern
 * interface method maps to the implementation's method with the same signature. The proxy mapping key is the
 * method name followed by the Class.toString() of each parameter type (as ServiceProxyInvocationHandler builds
 * it); its value indexes the service mapping.
 */
public class InterfaceMapping {

    private final Class<?>[] m_syncInterfaces;
    private final Class<?>[] m_asyncInterfaces;
    private final Class<?>[] m_externInterfaces;
    private final Object m_serviceImplRef;

    private final Map<String, Integer> m_proxyMapping = new HashMap<String, Integer>();
    private final ArrayList<Method> m_serviceMapping = new ArrayList<Method>();

    public InterfaceMapping(Class<?>[] syncInterfaces, Class<?>[] asyncInterfaces, Class<?>[] externInterfaces,
                            Object serviceImplRef) {
        // Null interface arrays become empty ones, so mapInterfaces can loop without null checks.
        // serviceImplRef is not checked, but mapping dereferences it as soon as any interface has
        // a method.
        m_syncInterfaces = syncInterfaces == null ? new Class<?>[0] : syncInterfaces;
        m_asyncInterfaces = asyncInterfaces == null ? new Class<?>[0] : asyncInterfaces;
        m_externInterfaces = externInterfaces == null ? new Class<?>[0] : externInterfaces;
        m_serviceImplRef = serviceImplRef;
    }

    public void mapInterfaces() throws MappingException {
        for (Class<?> intf : m_syncInterfaces) {
            mapInterface(intf, Job.class);
        }
        for (Class<?> intf : m_asyncInterfaces) {
            mapInterface(intf, JobAsync.class);
        }
        for (Class<?> intf : m_externInterfaces) {
            mapInterface(intf, null);
        }
    }

    private void mapInterface(Class<?> intf, Class<?> jobType) throws MappingException {
        for (Method m : intf.getMethods()) {
            Class<?>[] params = m.getParameterTypes();
            // Only exact identity with Job or JobAsync passes; a subtype as the first parameter is
            // rejected. Extern interfaces (jobType null) skip the check.
            if (jobType != null && (params.length == 0 || params[0] != jobType)) {
                throw new MappingException(intf.getName() + "." + m.getName() + " has no " + jobType.getSimpleName()
                        + " as first parameter");
            }
            Method impl = findImplMethod(m.getName(), params, jobType != null);
            if (impl == null) {
                throw new MappingException(m_serviceImplRef.getClass().getName() + " does not implement "
                        + intf.getName() + "." + m.getName());
            }
            // indexOf compares with Method.equals. For example, if the implementation has only
            // doIt(Job,int), the sync doIt(Job,int) adds it at index 0, and the async
            // doIt(JobAsync,int) finds that same method and also gets 0.
            int index = m_serviceMapping.indexOf(impl);
            if (index < 0) {
                index = m_serviceMapping.size();
                m_serviceMapping.add(impl);
            }
            // A later interface method with an equal key replaces the earlier entry.
            m_proxyMapping.put(key(m.getName(), params), Integer.valueOf(index));
        }
    }

    private Method findImplMethod(String name, Class<?>[] params, boolean withJob) {
        for (Method impl : m_serviceImplRef.getClass().getMethods()) {
            Class<?>[] implParams = impl.getParameterTypes();
            // Filtering on name and parameter count first guarantees equal-length arrays for the
            // copyOfRange comparison below. In the job case params has at least one element, as
            // mapInterface checked.
            if (!impl.getName().equals(name) || implParams.length != params.length) {
                continue;
            }
            // In the job case only the first parameter may differ, and on the implementation side
            // it may be either Job or JobAsync. The first such method in getMethods order wins,
            // whichever job type the interface used.
            if (!withJob) {
                // Extern methods need identical parameter types, compared element by element.
                if (Arrays.equals(implParams, params)) {
                    return impl;
                }
            } else if ((implParams[0] == Job.class || implParams[0] == JobAsync.class)
                    && Arrays.equals(Arrays.copyOfRange(implParams, 1, implParams.length),
                                     Arrays.copyOfRange(params, 1, params.length))) {
                return impl;
            }
        }
        return null;
    }

    /** The key of a method, as ServiceProxyInvocationHandler.forwardMessage builds it. */
    static String key(String methodName, Class<?>[] params) {
        // The parts are joined with no separator. For foo(Job, int) the key is "foo", then
        // Job.class.toString(), then "int", because Class.toString prefixes "class " or "interface
        // " and leaves primitives bare.
        StringBuffer key = new StringBuffer(methodName);
        for (Class<?> p : params) {
            key.append(p.toString());
        }
        return key.toString();
    }

    /**
     * Both getters return the live tables, not copies, and these are empty until mapInterfaces has
     * run.
     */
    public Map<String, Integer> getProxyMapping() {
        return m_proxyMapping;
    }

    public ArrayList<Method> getServiceMapping() {
        return m_serviceMapping;
    }
}
