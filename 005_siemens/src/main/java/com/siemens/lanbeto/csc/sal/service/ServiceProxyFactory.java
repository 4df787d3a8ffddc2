/*
 * Static entry point that picks the Dispatcher a component is configured for and asks it to build
 * the service proxy. Both getProxy overloads end in the six-argument one. That overload looks the
 * dispatcher up by the component's "Dispatcher" parameter and replaces each null interface array
 * with the shared empty one. A missing dispatcher becomes an AppStarterComponentException that
 * names the id, the parameter and the component. removeProxy goes straight to the static
 * Dispatcher registry and ignores cfg.
 */
package com.siemens.lanbeto.csc.sal.service;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;

/**
 * Makes the proxy of a service through a dispatcher. The component's param "Dispatcher" names the dispatcher
 * component (SDispatcherStarter, SecureSDispatcherStarter, JMSDispatcherStarter) that serves it;
 * default "SDispatcher".
 */
public class ServiceProxyFactory {

    public static final String DISPATCHER = "Dispatcher";

    /**
     * A zero-length array has no elements to change, so this one instance serves every null
     * argument.
     */
    private static final Class<?>[] NONE = new Class<?>[0];

    private ServiceProxyFactory() {
    }

    public static Object getProxy(AppStarterComponentCfg cfg, Object serviceImplRef, Class<?>[] syncInterfaces,
                                  Class<?>[] asyncInterfaces, Class<?>[] adminInterfaces)
            throws MappingException, AppStarterComponentException {
        // This overload passes no extern interfaces; its null becomes NONE in the overload it
        // delegates to.
        return getProxy(cfg, serviceImplRef, syncInterfaces, asyncInterfaces, adminInterfaces, null);
    }

    public static Object getProxy(AppStarterComponentCfg cfg, Object serviceImplRef, Class<?>[] syncInterfaces,
                                  Class<?>[] asyncInterfaces, Class<?>[] adminInterfaces, Class<?>[] externInterfaces)
            throws MappingException, AppStarterComponentException {
        return getDispatcher(cfg).getProxy(cfg, serviceImplRef, orNone(syncInterfaces), orNone(asyncInterfaces),
                                           orNone(adminInterfaces), orNone(externInterfaces));
    }

    public static void removeProxy(AppStarterComponentCfg cfg, Object serviceImplRef) {
        Dispatcher.removeProxy(serviceImplRef);
    }

    private static Dispatcher getDispatcher(AppStarterComponentCfg cfg) throws AppStarterComponentException {
        // When the parameter is unset, "SDispatcher" is used. A null from the registry means no
        // dispatcher is known under that id, and the component's start fails with the message
        // below.
        String id = cfg.getParam(DISPATCHER, "SDispatcher");
        Dispatcher d = Dispatcher.getDispatcher(id);
        if (d == null) {
            throw new AppStarterComponentException("no dispatcher " + id + " started (param " + DISPATCHER + " of "
                    + cfg.getName() + ")");
        }
        return d;
    }

    private static Class<?>[] orNone(Class<?>[] c) {
        return c == null ? NONE : c;
    }
}
