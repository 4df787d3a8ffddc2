/*
 * Sends batches of test messages to Bema from a timer thread. startSim replaces any running timer
 * with a new one. After one second, and then every period milliseconds, that timer's task writes
 * the same numbered message count times, reading count from the outer object on each run.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.bema.Bema;
import com.siemens.lanbeto.concert.framework.bema.BemaError;
import com.siemens.lanbeto.concert.framework.bema.BemaMsg;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BemaSimulatorImpl
{
    private static final Logger log = LoggerFactory.getLogger(BemaSimulatorImpl.class);
    private Timer timer = null;
    private TimerTask task = null;
    private long count = 0;

    void BemaSimulator()
    {
    }

    public class BemaSimulatorTimerTask extends TimerTask
    {
        /**
         * Increments once per run, not once per write, so every write in one batch carries the
         * same number: the first batch uses 0 and the second uses 1.
         */
        long MessageCnt = 0;
        @Override
        public void run()
        {
            final BemaMsg msg = new BemaMsg((long) 32001, "KLARTEXT=BemaSimulatorImpl message number " + Long.toString(MessageCnt++));
            final Bema bema = new Bema();
            try
            {
                for (long n=0; n<count; n++)
                {
                    bema.writeToBema(msg);
                }
            } catch (final BemaError e)
            {
                // A failed write ends this batch, but the timer keeps running and the next run
                // starts a new batch.
                log.error("BemaError writing test message : " + e);
            }
        }
    }

    public void startSim(long period, int cnt)
    {
        this.startTimerTask(period, cnt);
    }

    public void stopSim()
    {

    }

    void startTimerTask(long period, long cnt)
    {
        try
        {
            if(this.timer != null)
            {
                this.timer.cancel();
            }
            this.task = new BemaSimulatorTimerTask();
            this.timer = new Timer("FrameworkBemaSimulatorTimer");
            // A period of zero or less makes schedule throw IllegalArgumentException, which is
            // logged below, and count then keeps its old value.
            this.timer.schedule(this.task, 1000, period);
            count = cnt;
        }
        catch( final Exception e )
        {
            log.error("error starting timer for bema message simulator", e);
        }
    }

    void stopTimerTask()
    {
        this.timer.cancel();
        this.timer = null;
    }

}
