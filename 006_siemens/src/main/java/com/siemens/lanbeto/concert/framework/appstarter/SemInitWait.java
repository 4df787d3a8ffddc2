/*
 * Holds up startup until a status file in the sem data directory says the SEM setup has finished,
 * then deletes that file. Its public no-argument constructor and its initialize, startup and
 * shutdown methods let ReflectionStarter drive it, and only startup does any work. startup returns
 * at once if the file is absent. Otherwise it polls the file's first line once a second on the
 * calling thread, with no time limit.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Startup está un poco rarillo - esto intenta parar y esperar la SEM hasta acabe de configuraral
 */
public class SemInitWait
{
     private static final Logger LOG = LoggerFactory.getLogger(SemInitWait.class);
     
     /**
      * Fixed at construction from Application.getDataDir; the file itself is read fresh on every
      * poll.
      */
     private final File statusFile;
     
     private static final String STATUS_UNKNOWN = "unknown";     
     private static final String STATUS_FINISHED = "finished";

     /**
      * While waiting, a progress line is logged at most once every 60,000 ms.
      */
     private static final int LOG_DELAY_MILLIS = 60000; 
     
     public SemInitWait()
     {
          // el fichero sem-init-status contiene "finished" cuando la SEM está ready
          File sem = Application.getDataDir("sem");
          statusFile = new File(sem, "sem-init-status");
     }
     
     public void initialize()
     {
          LOG.debug("initialize");
     }

     private String getStatus()
     {
          try
          {
               // Only the first line counts, and it must equal "finished" exactly, with no
               // trimming or case folding. An empty file and a read error both give "unknown".
               List<String> lines = Files.readAllLines(statusFile.toPath());
               if (lines.isEmpty())
               {
                    return STATUS_UNKNOWN;
               }
               return lines.get(0);
          }
          catch (IOException ex)
          {
               LOG.error("getStatus exception", ex);
               return STATUS_UNKNOWN;
          }
     }
     
     private void deleteStatusFile()
     {
          // A failed delete is only logged, so the next startup would find "finished" and continue
          // at once.
          if (!statusFile.delete())
          {
               LOG.error("cannot delete file {}", statusFile);
          }
     }
     
     public void startup()
     {
          LOG.debug("startup");

          if (!statusFile.exists())
          {
               LOG.info("file {} does not exist, continue startup", statusFile);
               return;
          }

          String status = getStatus();
          if (status.equals(STATUS_FINISHED))
          {
               LOG.info("sem-init-status={}, continue startup", status);
               deleteStatusFile();
               return;
          }
          
          LOG.info("sem-init-status={}, waiting...", status);
          
          long lastLog = System.currentTimeMillis();
          
          while (true)
          {
               status = getStatus();
               
               if (status.equals(STATUS_FINISHED))
               {
                    LOG.info("sem-init-status={}, continue startup", status);
                    deleteStatusFile();
                    return;
               }

               // y log de vez en cuando
               
               if (System.currentTimeMillis() - lastLog > LOG_DELAY_MILLIS)
               {
                    LOG.info("sem-init-status={}, waiting...", status);
                    lastLog = System.currentTimeMillis();
               }
               
               // a esperar
               
               try
               {
                    Thread.sleep(1000);
               }
               catch (InterruptedException ex) 
               {
                    // The interrupt flag is restored rather than leaving the loop, so an interrupt
                    // does not end the wait.
                    Thread.currentThread().interrupt();
               }               
          }
     }
     
     public void shutdown()
     {
          LOG.debug("shutdown");
     }
}
