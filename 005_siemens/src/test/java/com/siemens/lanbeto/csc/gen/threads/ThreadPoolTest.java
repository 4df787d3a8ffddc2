/*
 * Tests the shutdown contract of ThreadPool. shutdown(true) blocks until every command already
 * queued has run, and execute returns false once shutdown has begun. That also holds when a pool
 * thread submits during the shutdown, a case the second test bounds with a 20 second timeout
 * against hanging.
 */
package com.siemens.lanbeto.csc.gen.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ThreadPoolTest {

    @Test
    public void runsAllQueuedCommandsBeforeAWaitingShutdownReturnsAndRefusesLaterOnes() {
        ThreadPool pool = new ThreadPool(3, "ThreadPoolTest");
        final AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < 50; i++) {
            pool.execute(new Runnable() {
                public void run() {
                    done.incrementAndGet();
                }
            });
        }
        // A waiting shutdown: when it returns, all 50 increments must have happened even though
        // only 3 threads ran them.
        pool.shutdown(true);
        assertEquals(50, done.get());
        // A refused command is never run, so the counter stays at 50 below.
        assertFalse(pool.execute(new Runnable() {
            public void run() {
                done.incrementAndGet();
            }
        }));
        assertEquals(50, done.get());
    }

    @Test(timeout = 20000)
    public void aCommandSubmittingWhileAWaitingShutdownRunsIsRefusedAndTheShutdownEnds() throws Exception {
        final ThreadPool pool = new ThreadPool(1, "ThreadPoolTestSubmit");
        final CountDownLatch started = new CountDownLatch(1);
        // Starts as true, so the assertion fails unless the nested execute actually returned
        // false.
        final AtomicBoolean accepted = new AtomicBoolean(true);
        pool.execute(new Runnable() {
            public void run() {
                started.countDown();
                try {
                    // The sleep gives the test thread time to enter shutdown(true) before the
                    // nested execute happens.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // go on
                }
                accepted.set(pool.execute(new Runnable() {
                    public void run() {
                    }
                }));
            }
        });
        started.await();
        // Must return although the pool's only thread is the one submitting; the test timeout
        // catches a deadlock here.
        pool.shutdown(true);
        assertFalse(accepted.get());
    }
}
