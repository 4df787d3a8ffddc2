package com.siemens.lanbeto.concert.guirequestprocessor;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableManager;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableModelIF;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* This class is the AppStarterComponent for the
* gui request processor interfaces.
*/
public class AppStartGUIRequestProcessor extends OneStepAppstarterComponent
{
   //---------------------------------------------------------------------------
   // Static attributes
   //---------------------------------------------------------------------------
   private static final Logger LOG = LoggerFactory.getLogger(AppStartGUIRequestProcessor.class.getName());
 
   //---------------------------------------------------------------------------
   // Attributes
   //---------------------------------------------------------------------------
   private AppStarterComponentCfg appCfg;
   /**
    * Filled once in onStartup from the file named by the DataConfigFile parameter.
    */
   private AccessDataConfig dataCfg = new AccessDataConfig();
   
   /**
    * Holds only prototypes whose initilize() succeeded, and onShutdown deinitializes exactly
    * these.
    */
   private Set<AccessibleIF> accessPrototypes = new HashSet<AccessibleIF>();
   private TSCTableManager tscTableManager = new TSCTableManager(); 
   
   
   //---------------------------------------------------------------------------
   // Methods
   //---------------------------------------------------------------------------
   /**
    * This method will called, when the process is initialized by the appstarter.
    * 
    * @param cfg the configuration for the component
    * @throws AppStarterComponentException
    */
   protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException
   {
      // Kept for onStartup, which reads the DataConfigFile parameter from it.
      appCfg = cfg;
   }
   
   /**
    * This method will called, when the the process should be startup by the appstarter.
    * In this method each implementation class does the intialization for the component.
    * 
    * @throws AppStarterComponentException
    */
   protected void onStartup() throws AppStarterComponentException
   {
      LOG.info("Starting the GUI/UTC Request Processor ...");
      
      // read the configuration for the different access classes
      String cfgFileName = appCfg.getParam("DataConfigFile");
      // Any load failure stops startup, including a bad number in the file. The cause is only
      // logged and is not passed on in the thrown exception.
      try
      {
         dataCfg.load(cfgFileName);               
      }
      catch (Exception e)
      {
         LOG.error(e + " - exception reading the config file " + cfgFileName);
         throw new AppStarterComponentException("Exception reading the config gile " + cfgFileName);
      }

      LOG.info("Starting data synchronization ...");

      // Get the Access Type Names to load them
      Iterator<String> it = dataCfg.getAllAccessTypes().iterator();
      while (it.hasNext())
      {
         // The name comes from the map's own key set, so this lookup never returns null.
         AccessDataConfig.AccessTypeConfig accessTypeCfg = dataCfg.getAccessTypeConfig(it.next());

         String className = accessTypeCfg.getClassName();

         LOG.info("Initialize the class " + className);

         Class<?> accessClass = null;
         try
         {
            // The class must be visible to this thread's context class loader.
            accessClass = Thread.currentThread().getContextClassLoader().loadClass(className);
         }
         catch (ClassNotFoundException e)
         {
            // A missing class aborts the whole startup, while a failed initilize() below only
            // skips that one type.
            throw new AppStarterComponentException(e.toString());
         }

         Object prototype = null;
         // The class needs an accessible no-argument constructor. Any failure to create it aborts
         // startup.
         try
         {
            // try instance the class an cast the type
            prototype = accessClass.newInstance();
         }
         catch (Exception e)
         {
            throw new AppStarterComponentException("Could not instance the class " + className + ": " + e);
         }

         // only AccessibleIF types are allowed
         if (prototype instanceof AccessibleIF)
         {
            LOG.info("initialize as accessible");
            try
            {
               ((AccessibleIF)prototype).initilize();
            }
            catch (Exception e)
            {
               // log the error but continue the other types
               LOG.error("Exception initiliazing the class " + className, e);
               // A type that fails here is not stored or registered with the table manager, so it
               // is not deinitialized at shutdown.
               continue;
            }

            accessPrototypes.add((AccessibleIF)prototype);

            // add the access prototype as system TSCTableManager
            if (prototype instanceof TSCTableModelIF)
            {
               LOG.info("use as tsc table model");
               // Uses the type's configured cycle and delete time, which are 0 and one hour when
               // the file leaves them out.
               tscTableManager.addTSCTableModel((TSCTableModelIF)prototype, accessTypeCfg.getUpdateCycle(), accessTypeCfg.getDeleteTime());
            }
         }
         else
         {
            // log the error but continue the other types
            LOG.error("The class " + className + " does not implement the interface AccessibleIF");
            continue;
         }
      }

      // The debug menus are registered only after every configured type has been processed.
      LOG.info("... the data is synchronized");
      
      //add the menu
      DebugGui.initialize();
      
      LOG.info("... the GUI request processor is running!");
   }

   /**
    * This method will called, when the the process should be stopped by the appstarter.
    * 
    * @throws AppStarterComponentException
    */
   protected void onShutdown() throws AppStarterComponentException
   {
      LOG.info("Shutting down GUI requst processor ...");
      
      if (LOG.isDebugEnabled()) LOG.debug("Clean put the tsc table manager");
      // The table manager is cleaned up before the prototypes it was given are deinitialized.
      tscTableManager.cleanUp();            

      if (LOG.isDebugEnabled()) LOG.debug("Unregistering all types by the buffer update and external interface and deinitialize all types");
      Iterator<AccessibleIF> it = accessPrototypes.iterator();
      while (it.hasNext())
      {
         AccessibleIF accessible = it.next();
         try
         {
            // A failure in one type is logged, and the remaining types are still deinitialized.
            accessible.deinitilize();
         }
         catch (Exception e)
         {
            // log the error but continue the other types
            LOG.error("Exception deinitilizing the class " + accessible.getClass().getName(), e);
            continue;
         }
      }
     
      LOG.info("... the GUI Request processor shuted down");
   }
}
