/*
 * One listener type covering change, creation and removal callbacks together.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

public interface ListenerIF extends ChangingListenerIF, CreatingListenerIF, RemovingListenerIF
{
    
}
