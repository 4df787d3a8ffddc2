/*
 * Brings up any class named by the ClassName parameter through reflection and maps the starter
 * lifecycle onto that class's public no-argument methods initialize, startup and shutdown. onInit
 * resolves the class and gets an object either from a static getInstance method or from a public
 * no-argument constructor, then calls initialize on it. The resulting object is kept in component
 * for the later phases. SemInitWait in this package has this shape.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This starts a component via reflection
 */
public class ReflectionStarter extends OneStepAppstarterComponent 
{
    private static final Logger LOG = LoggerFactory.getLogger(ReflectionStarter.class);

    private String className = null;
    /**
     * Null before a successful onInit and again after onShutdown; onStartup refuses to run while
     * it is null.
     */
    private Object component = null;

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onInit(com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg)
     */
    @Override
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException 
    {
        // For example, a ClassName naming SemInitWait loads that class, finds no getInstance, and
        // builds the object with its constructor.
        className = cfg.getParam("ClassName");
        if (className == null)
        {
            throw new AppStarterComponentException("onInit missing paramter ClassName");
        }

        Class<?> clazz = null;
        try
        {
            clazz = Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            LOG.error("onInit missing class " + className);
            throw new AppStarterComponentException("onInit failed className=" + className);
        }
        
        // check for a singleton
        try
        {
            // Any failure here, such as a missing getInstance, an instance method invoked with a
            // null target, or a getInstance that throws, is logged only at debug level and leads
            // to the constructor path.
            Method getInstanceMethod = clazz.getMethod("getInstance");
            component = getInstanceMethod.invoke(null);
        }
        catch(Exception ex)
        {
            LOG.debug("onInit exception", ex);
        }

        // A getInstance that returns null is treated the same as having no getInstance.
        if (component == null)
        {
            // create instance
            Constructor<?> ctor = null;
            try 
            {
                // Only a public constructor that takes no arguments is accepted.
                ctor = clazz.getConstructor();
            }
            catch (NoSuchMethodException | SecurityException ex) 
            {
                LOG.error("onInit missing default constructor for " + className);
                throw new AppStarterComponentException("onInit missing default constructor for " + className);
            }
            try 
            {
                component = ctor.newInstance();
            }
            catch (Exception ex) 
            {
                LOG.error("onInit failed to create instance of " + className, ex);
                throw new AppStarterComponentException("onInit failed to create instance of " + className);
            }
        }

        Method initializeMethod = null;
        try 
        {
            // initialize is required, so a class without a public no-argument initialize fails
            // onInit even after the object has been created.
            initializeMethod = clazz.getMethod("initialize");            
        }
        catch (NoSuchMethodException | SecurityException ex) 
        {
            LOG.error("onInit missing initialize method for " + className);
            throw new AppStarterComponentException("onInit initialize method for " + className);
        }
        try 
        {
            initializeMethod.invoke(component);            
        }
        catch (Exception ex) 
        {
            LOG.error("onInit failed to initialize instance of " + className, ex);
            throw new AppStarterComponentException("onInit failed to initialize instance of " + className);
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onStartup()
     */
    @Override
    protected void onStartup() throws AppStarterComponentException 
    {
        if (component == null)
        {
            throw new AppStarterComponentException("onStartup component not initialized");
        }
        
        try
        {
            // The class is resolved again by name rather than kept from onInit. Every failure,
            // including a missing startup method, becomes an AppStarterComponentException.
            Class<?> clazz = Class.forName(className);
            Method initializeMethod = clazz.getMethod("startup");
            initializeMethod.invoke(component);
        }
        catch(Exception ex)
        {
            LOG.error("onStartup exception", ex);
            throw new AppStarterComponentException("onStartup failed className=" + className);            
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent#onShutdown()
     */
    @Override
    protected void onShutdown() 
    {
        if (component == null)
        {
            LOG.error("onShutdown component not initialized");
            return;
        }
        
        // Errors here are only logged, so shutdown never fails the starter.
        try
        {
            Class<?> clazz = Class.forName(className);
            Method shutdownMethod = clazz.getMethod("shutdown");
            shutdownMethod.invoke(component);
        }
        catch(Exception ex)
        {
            LOG.error("onShutdown exception", ex);
        }
        finally
        {
            // The field is cleared even when shutdown fails, so a second onShutdown only logs and
            // returns.
            component = null;
        }
    }
}
