package com.siemens.lanbeto.concert.framework.util.event;

/**
 * Generic interface to listen to events.
 *
 * @param <EVENT> the event type.
 */
public interface EventIF<EVENT>
{
   /**
    * Event listener method.
    *
    * @param event the Event data.
    */
   public void onEvent(final EVENT event);
}
