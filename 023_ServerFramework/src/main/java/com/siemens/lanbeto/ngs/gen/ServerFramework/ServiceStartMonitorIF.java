/*
 * Declares a single getter reporting the current progress of a service start as an int.
 */
package com.siemens.lanbeto.ngs.gen.ServerFramework;

public interface ServiceStartMonitorIF {
    int getCurrentProgress();
}
