package com.siemens.lanbeto.csc.gen.appstarter;

/**
 * Type-safe enumeration. The private constructor limits instances to these constants, so comparing
 * with == is valid. toString returns the display name.
 */
public class ExecState {
    private final String name;
    private ExecState(String name) { this.name = name; }
    public String toString() { return name; }

    /** Komponente nach Initialisierung in Ausführung */
    public static final ExecState RUNNING = new ExecState("Running");
    
    /** Komponente braucht mehrere Initialisierungsschritte */
    public static final ExecState NEEDSMORE = new ExecState("NeedsMore");
    
    /** Komponente nach Shutdown terminiert */
    public static final ExecState TERMINATED = new ExecState("Terminated");
    
    /** Komponente wurde noch nicht gestartet */
    public static final ExecState NOTSTARTED = new ExecState("NotStarted");
      
    /** Komponente hat die Initialisierung durchlaufen */
    public static final ExecState INITPASSED = new ExecState("InitPassed");
}
