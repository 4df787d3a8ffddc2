/*
 * Adds two debug entries to the registry returned by MenuRegistry.getInstance(), each opening a
 * window when chosen. initialize registers one MenuIF under "UTCRequestProcessor" for the delta
 * buffer viewer and one under "WSManager" for the web service subsystem view; the request
 * processor's startup calls it after all access types are set up. Both windows fetch their data
 * only at the moment the entry is chosen.
 */
package com.siemens.lanbeto.concert.guirequestprocessor;

import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuEntry;
import com.siemens.lanbeto.concert.framework.guiutil.MenuRegistry.MenuIF;
import com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable.TSCTableDeltaBuffer;
import com.siemens.lanbeto.deltabuffer.DeltaBuffer;
import com.siemens.lanbeto.deltabuffer.view.DeltaBufferViewer;
import com.siemens.lanbeto.ws.WSManager;
import com.siemens.lanbeto.ws.WSMenuGui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * This class provide the menu for the different debug guis of the UTC request processor
 */
public final class DebugGui 
{
   //---------------------------------------------------------------------------
   // Constructors
   //---------------------------------------------------------------------------   
   private DebugGui()
   {
      //empty
   }
   
   
   //---------------------------------------------------------------------------
   // Initialization
   //---------------------------------------------------------------------------   
   /**
    * Register the menu entry
    */
   public static void initialize()
   {
      // Registration key; each key gets its own MenuIF with a single entry.
      MenuRegistry.getInstance().register("UTCRequestProcessor", 
                                          new MenuIF() 
                                          {
                                             @Override
                                             public ArrayList<MenuEntry> getMenuEntries() 
                                             {
                                                // A new list, entry and listener are built on each
                                                // call; nothing is cached here.
                                                final ArrayList<MenuEntry> menuEntries = new ArrayList<MenuEntry>();
                                                final MenuEntry menuEntry = new MenuEntry("DeltaBuffer Viewer", new ActionListener() 
                                                {
                                                   public void actionPerformed(ActionEvent e)
                                                   {
                                                      // Runs when the entry is chosen; the listener only
                                                      // forwards to the private static handler.
                                                      onDeltaBufferViewer();
                                                   }
                                                });
                                                      
                                                menuEntries.add(menuEntry);
                                                return menuEntries;
                                             }
                                          });      
      
      MenuRegistry.getInstance().register("WSManager", 
            new MenuIF() 
            {
               @Override
               public ArrayList<MenuEntry> getMenuEntries() 
               {
                  final ArrayList<MenuEntry> menuEntries = new ArrayList<MenuEntry>();
                  final MenuEntry menuEntry = new MenuEntry("WSGui", new ActionListener() 
                  {
                     public void actionPerformed(ActionEvent e)
                     {
                        // Same pattern as the delta buffer entry: the click only forwards to
                        // onWSGui.
                        onWSGui();
                     }
                  });
                        
                  menuEntries.add(menuEntry);
                  return menuEntries;
               }
            });            
   }
   
   //---------------------------------------------------------------------------
   // Menu entries
   //---------------------------------------------------------------------------      
   /**
    * Debug GUI to display the delta buffer
    */
   private static void onDeltaBufferViewer()
   {
      // The buffer is looked up at click time, so the viewer shows whatever
      // TSCTableDeltaBuffer.inst() holds then.
      final DeltaBuffer deltaBuffer = TSCTableDeltaBuffer.inst().getDeltaBuffer();
      
      final DeltaBufferViewer deltaBufferViewer = new DeltaBufferViewer(deltaBuffer);
      
      // Each choice creates and shows a new viewer; no reference is kept, so repeated choices open
      // several windows.
      deltaBufferViewer.setVisible(true);
   }
   
   /**
    * Debug GUI to display the subsystems of the web service manager
    */
   private static void onWSGui()
   {
      final WSManager wsManager = WSManager.getInstance();
      
      // Subsystems are read from WSManager.getInstance() when the entry is chosen, and each choice
      // opens a new frame.
      WSMenuGui frame = new WSMenuGui(wsManager.getSubsystems());
      
      frame.setVisible(true);
   }   
}
