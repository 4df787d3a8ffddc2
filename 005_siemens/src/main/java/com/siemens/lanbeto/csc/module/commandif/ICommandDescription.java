/*
 * Describes one command: its id, target paths, named parameters, priority, start time and
 * duration, plus comparison with another description.
 */
package com.siemens.lanbeto.csc.module.commandif;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

public interface ICommandDescription {
    // getters
    String getId(); 
    CaXPath[] getTargets();
    String[] getParamNameList();
    Object getParamValue(String strParamName);
    int getPrio();
    long getStartTime();
    long getDuration();
    String toString();
    
    // miscellaneous:
    boolean compare(ICommandDescription sd);
}
