/*
 * Adapts the multi-step AppStarterComponent life cycle to a component that does its real start and
 * stop work at one step, its start level. The final init, startup and shutdown methods compare the
 * step with the start level. They then call protected hooks that subclasses override.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

import org.apache.log4j.Logger;

public class OneStepAppstarterComponent implements AppStarterComponent {
    private static final Logger log = Logger.getLogger("AppStarterMsg");

    /**
     * Starts as 1 or the constructor value and is replaced by the START_LEVEL parameter during
     * init.
     */
    private int startLevel;
    
    public int getStartLevel () {
        return startLevel;
    }

    protected OneStepAppstarterComponent () {
        startLevel = 1;
    }
    
    protected OneStepAppstarterComponent (int defaultStartLevel) {
        startLevel = defaultStartLevel;
    }
    
    public final void init(AppStarterComponentCfg cfg) throws AppStarterComponentException {
        try {
            // The current start level is passed as the default text, so an absent parameter keeps
            // it. A value that is not a number aborts init before onInit runs.
            startLevel = Integer.parseInt(cfg.getParam("START_LEVEL", Integer
                            .toString(startLevel)));
        } catch (NumberFormatException e) {
            log.error("Invalid component parameter for START_LEVEL");
            throw (new AppStarterComponentException("Invalid component parameter for START_LEVEL"));
        }
        onInit(cfg);
    }
    
    public final ExecState startup(int step) throws AppStarterComponentException {
        // Example with start level 3: steps 1 and 2 call onPrepareStartup and return NEEDSMORE,
        // step 3 calls onStartup, and later steps only return RUNNING.
        if (step < startLevel) {
            onPrepareStartup(step);
            return ExecState.NEEDSMORE;
        }
        else if (step == startLevel) {
            onStartup();
        }
        return ExecState.RUNNING;
    }
    
    public final ExecState shutdown(int step) throws AppStarterComponentException {
        // Shutdown counts down: steps above the start level wait, the start level step calls
        // onShutdown, and every step at or below it returns the state from onFinishShutdown.
        if (step > startLevel) {
            return ExecState.NEEDSMORE;
        }
        else if (step == startLevel) {
            onShutdown();
        }
        return onFinishShutdown();
    }
    
    protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {}
    protected void onPrepareStartup(int step) throws AppStarterComponentException {}
    protected void onStartup() throws AppStarterComponentException {}
    protected void notifyUpAndRunning() throws AppStarterComponentException {}
    protected void onShutdown() throws AppStarterComponentException {}
    protected ExecState onFinishShutdown() throws AppStarterComponentException {
        return ExecState.NOTSTARTED;
    }
}
