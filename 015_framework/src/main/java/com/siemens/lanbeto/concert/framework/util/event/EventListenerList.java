package com.siemens.lanbeto.concert.framework.util.event;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class to handle events and to fire event to registered listener.
 * This class allows the registration and unregistration of listeners dynamically.
 *
 * @param <EVENT> the event type.
 */
public class EventListenerList<EVENT>
{
   private static final Logger LOG = LoggerFactory.getLogger(EventListenerList.class.getName());

   /** all event listeners */
   private CopyOnWriteArrayList<EventIF<EVENT>> listeners;

   /**
    * Constructor.
     */
   public EventListenerList()
   {
      listeners = new CopyOnWriteArrayList<EventIF<EVENT>>();
   }

   /**
    * Add a event listener.
    *
    * @param listener the listener to add.
    * @return the number of current registered listeners.
    */
   public synchronized int addListener(final EventIF<EVENT> listener) // synchronized to add/remove and clear
   {
      if (listener == null) {
         throw new NullPointerException();
      }

      // Duplicates are kept, so a listener added twice gets each event twice and needs two
      // removals.
      listeners.add(listener);

      return listeners.size();
   }

   /**
    * Remove a specified event listener.
    *
    * @param listener the event listener to remove.
    * @return the number of remaining registered listeners.
    */
   public synchronized int removeListener(final EventIF<EVENT> listener) // synchronized to add/remove and clear
   {
      listeners.remove(listener);
      return listeners.size();
   }

   /**
    * Fire an event to all listeners.
    *
    * @param event the event to fire.
    */
   public void fireEvent(final EVENT event)
   {
      // The copy-on-write iterator walks a snapshot, so firing needs no lock, and listeners added
      // or removed meanwhile only see the next event.
      Iterator<EventIF<EVENT>> iter = listeners.iterator();

      while (iter.hasNext()) {
         EventIF<EVENT> listener = iter.next();

         // Each listener is isolated: an Exception from one is logged and the rest still run.
         // Errors are not caught.
         try {
            listener.onEvent(event);
         }
         catch (Exception ex) {
            LOG.error("fireEvent exception in changed method " + event, ex);
         }
      }
   }

   /** clears and removes all event listeners */
   public synchronized void clear()
   {
      listeners.clear();
   }
}
