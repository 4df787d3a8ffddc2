/*
 * Synchronous command execution contract: each call runs under a Job. It starts, stops, modifies
 * or inspects a command by description or id, returns the resulting status or description, and
 * reports failure as OperationFailedException.
 */
package com.siemens.lanbeto.csc.module.commandif;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;

public interface ICommandExec {
    CommandExecStatus startExecution(Job j, ICommandDescription s) throws OperationFailedException;
    CommandExecStatus stopExecution(Job j, String commandId) throws OperationFailedException;
    CommandExecStatus checkStatus(Job j, String commandId) throws OperationFailedException;
    CommandExecStatus modifyCommand(Job j, ICommandDescription s) throws OperationFailedException;
    ICommandDescription getCommand(Job j, String commandId) throws OperationFailedException;
    ICommandDescription[] queryRunningCommands(Job j) throws OperationFailedException;
    /**
     * Listeners register either for all commands of the job or, through the id overloads below,
     * for one command.
     */
    void addListener(Job j);
    void removeListener(Job j);
    
    void addListener(Job j, String commandId);
    void removeListener(Job j, String commandId);
}
