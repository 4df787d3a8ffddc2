/*
 * Asynchronous counterpart of the command execution contract: the same operations take a JobAsync
 * instead of a Job, return nothing and declare no checked exceptions.
 */
package com.siemens.lanbeto.csc.module.commandif;

import com.siemens.lanbeto.csc.gen.job.JobAsync;

public interface ICommandExecAsync {
    void startExecution(JobAsync j, ICommandDescription s);
    void stopExecution(JobAsync j, String strCommandId);
    void checkStatus(JobAsync j, String strCommandId);
    void modifyCommand(JobAsync j, ICommandDescription s);
    void getCommand(JobAsync j, String strCommandId);
    void queryRunningCommands(JobAsync j);
    void addListener(JobAsync j);
    void removeListener(JobAsync j);
    
    void addListener(JobAsync j, String strCommandId);
    void removeListener(JobAsync j, String strCommandId);
}
