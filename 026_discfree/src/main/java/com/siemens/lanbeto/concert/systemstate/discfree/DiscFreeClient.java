/*
 * Measures disk usage by running the external DiscFree.exe program and turning its
 * semicolon-separated output into a percentage occupancy for each partition. These results are
 * reported to the system-state service through SystemStateClient, together with the local host
 * name and the poll interval. start() launches a daemon thread that repeatedly sleeps, gathers and
 * sends. After a successful send it waits the configured interval, and after a failed connection
 * it waits one minute. stop() reports an empty partition list and then interrupts the thread. main
 * either prints one measurement or runs the loop in the foreground.
 */
package com.siemens.lanbeto.concert.systemstate.discfree;

import com.siemens.lanbeto.concert.systemstate.proxy.SystemStateClient;
import com.siemens.lanbeto.concert.systemstate.webservice.DiscInfo;
import com.siemens.lanbeto.concert.systemstate.webservice.DiscInfoArray;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Zyklisches messen der Plattenbelegung und Meldung der Speichernutzung an
 * den Systemzustandsserver
 */
public class DiscFreeClient
{
    private static final Logger LOG = LoggerFactory.getLogger(DiscFreeClient.class.getName());
    private static String CYCLE_TIME = "PollCycleTime";
    /**
     * Sent with every report; resolved once in the constructor, or a fixed text when the local
     * host cannot be resolved.
     */
    private String hostName;
    /**
     * Interval in seconds, 600 by default; setPollCycleInterval keeps it at least 60, and the
     * worker thread reads it on every cycle.
     */
    private int pollDelay;
    /**
     * Null until start() and again after stop().
     */
    private DiscCheckerThread thread;
    
    /**
     * internes Thread-Objekt, das zyklisch die Plattenbelegung ermittelt
     */
    private class DiscCheckerThread extends Thread
    {
        private DiscCheckerThread()
        {
            super("DiscCheckerThread");
            // A daemon thread does not keep the JVM alive on its own.
            setDaemon(true);
        }
        
        /**
         * The loop ends either through InterruptedException while sleeping or when the interrupt
         * flag is found set at the end of a pass.
         */
        public void run()
        {
            // The first report always comes one minute after start, whatever pollDelay is.
            long sleepTime = 60000;

            do
            {
                try
                {
                    // Sleeping before the work means an interrupt during the wait ends the thread
                    // without sending anything.
                    Thread.sleep(sleepTime);
                    
                    SystemStateClient systemState = new SystemStateClient();

                    DiscInfoArray di = getDiscInfo();
                    // If the send fails but a connection exists, sleepTime keeps its previous
                    // value; e.g. with pollDelay 600, a success sets the next wait to 600000 ms.
                    if (! systemState.setDiscInfo(hostName, di, pollDelay))
                    {
                        // Es kam keine Verbindung zustande
                        if (!systemState.isConnected())
                        {
                            // Service noch nicht gefunden
                            systemState = null;
                            // eine Minute warten, dann fragen
                            sleepTime = 60 * 1000;
                        }
                    }
                    else
                    {
                        // Anschliessend neue Daten uebermitteln
                        sleepTime = pollDelay * 1000L;
                    }
                }
                catch (InterruptedException ex)
                {
                    // Thread wurde beendet
                    break;
                }
                catch (Exception ex)
                {
                    // Any other failure is only logged at debug level, and the loop retries after
                    // the current sleepTime.
                    LOG.debug("Got unexpected exception", ex);
                }
            }
            while (!Thread.interrupted());
        }
    }
    
    /**
     * Konstruktor 
     */
    public DiscFreeClient()
    {
        try
        {
            hostName = InetAddress.getLocalHost().getCanonicalHostName();
        } 
        catch (UnknownHostException ex)
        {
            hostName = "unknown host";
        }
        pollDelay = 600;
        thread = null;
    }
    
    /**
     * Each call creates and starts a new thread and stores it in the field, replacing any earlier
     * one.
     */
    public void start() throws Exception
    {
        thread = new DiscCheckerThread();
        thread.start();
    }

    /**
     * The empty DiscInfoArray reports no partitions for this host before the worker is
     * interrupted.
     */
    public void stop() throws Exception
    {
        SystemStateClient systemState = new SystemStateClient();
        systemState.setDiscInfo(hostName, new DiscInfoArray(), pollDelay);
        
        if (thread != null)
            thread.interrupt();
        
        thread = null;
    }
    
    public void destroy() throws Exception
    {
    }
    
    /**
     * Values below 60 are raised, e.g. 30 becomes 60; the running thread picks up the new value
     * after its next successful send.
     */
    public void setPollCycleInterval(int value)
    {
        pollDelay = value;
        if (pollDelay < 60)
        {
            LOG.warn("Poll delay to low. Set to one minute.");
            pollDelay = 60;
        }
    }
    
    /**
     * Besorgen der Plattenbelegungsinformationen.
     * Es wird DiscFree.exe gestartet und die Ausgabe ausgewertet.
     * @return DiscInfoArray mit den Diskeintraegen, null bei zu wenig Ausgabezeilen.
     */
    private DiscInfoArray getDiscInfo()
    {
        // Reads the program's output byte by byte and splits it at '\n'; control characters such
        // as '\r' are dropped, and text after the last newline is not kept.
        InputStream inStream;
        try
        {
            Process proc = Runtime.getRuntime().exec("DiscFree.exe");
            inStream = proc.getInputStream();
            
            int ch;
            StringBuilder sb = new StringBuilder();
            ArrayList<String> al = new ArrayList<String>();
            
            // Ausgabe von DiscFree lesen und in Teile zerlegen
            ch = inStream.read();
            while (ch != -1)
            {
                if (ch == '\n')
                {
                    al.add(sb.toString());
                    sb = new StringBuilder();
                }
                else if (!Character.isISOControl((char) ch))
                {
                    sb.append((char) ch);
                }
                
                ch = inStream.read();
            }
            
            // der erste Eintrag ist keine Info ueber eine Partition
            if (al.size() < 2)
                return null;

            // Informationen zu den Festplatten extrahieren
            DiscInfoArray diArray = new DiscInfoArray();
            // Parsed entries are appended to this list of diArray.
            List<DiscInfo> diList = diArray.getValue();

            // ab dem zweiten Element sollte die Partitionsinfo stehen
            for (int i=1; i<al.size(); i++)
            {
                // Only lines with exactly four fields and a non-empty name are used: field 0 is
                // the partition, 1 the capacity, 2 the free space, and 3 is ignored.
                String[] parts = al.get(i).split(";");
                if (parts.length != 4)
                    continue;
                if (parts[0].equals(""))
                    continue;

                // A non-numeric field throws NumberFormatException, which abandons the whole parse
                // and leads to the empty array below.
                long capacity = Long.parseLong(parts[1]);
                long userFree = Long.parseLong(parts[2]);
                // Skipping zero capacity avoids a division by zero.
                if (capacity == 0)
                    continue;
                // Integer percentage used, truncated; e.g. capacity 200 and free 50 give (150 *
                // 100) / 200 = 75.
                int occ = (int)((capacity - userFree) * 100 / capacity);
                DiscInfo di = new DiscInfo();
                di.setOccupancy(occ);
                di.setPartition(parts[0]);
                diList.add(di);
            }

            return diArray;
        } 
        catch (Exception ex)
        {
            if (LOG.isDebugEnabled())
                LOG.debug("Can't exec DiscFree.exe", ex);
            else
                LOG.warn("Can't exec DiscFree.exe, got exception: " + ex.getMessage());
            
            // On failure an empty array is returned, so the caller still sends a report with no
            // partitions.
            return new DiscInfoArray();
        }
    }
    
    /**
     * "-print" measures once and prints the results; otherwise "-cycle N" sets the interval in
     * seconds and the process blocks while the thread reports.
     */
    public static void main(String[] args)
    {
        DiscFreeClient dfc = new DiscFreeClient();
        boolean print = false;
        int cycle = 600;
        
        for (int i=0; i<args.length; ++i)
        {
            if (args[i].equals("-print"))
                print = true;
            else if (args[i].equals("-cycle"))
                cycle = Integer.parseInt(args[i+1]);
        }
        
        if (print)
        {
            DiscInfoArray diArray = dfc.getDiscInfo();
            List<DiscInfo> diList = diArray.getValue();
            for (DiscInfo di : diList)
            {
                System.out.println("Disc " + di.getPartition() + " zu " + di.getOccupancy() + "% belegt");
            }
        }
        else
        {
            dfc.setPollCycleInterval(cycle);
            try
            {
                dfc.start();
                synchronized (dfc)
                {
                    // Waiting needs the monitor held; nothing in this class calls notify, so main
                    // stays here.
                    dfc.wait();
                }
            } 
            catch (Exception e)
            {
            }
        }
    }
}
