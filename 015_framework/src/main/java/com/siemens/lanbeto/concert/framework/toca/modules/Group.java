/*
 * Holds one group's modules in insertion order; only package code can create a group or add to it,
 * while callers outside the package get a read-only view of the list.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//A group is a sequence of several Modules
public class Group {
    private final List<Module> modules = new ArrayList<Module>();
    
    Group() {
    }
    
    void add(Module module) {
        modules.add(module);
    }
    
    void add(int index, Module module) {
        modules.add(index, module);
    }
    
    public List<Module> getModules() {
        return Collections.unmodifiableList(modules);
    }
    
    @Override
    public String toString() {
        return Arrays.toString(modules.toArray());
    }
}
