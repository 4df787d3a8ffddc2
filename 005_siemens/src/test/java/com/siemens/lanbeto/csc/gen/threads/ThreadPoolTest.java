package com.siemens.lanbeto.csc.gen.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
        pool.shutdown(true);
        assertEquals(50, done.get());
        assertFalse(pool.execute(new Runnable() {
            public void run() {
                done.incrementAndGet();
            }
        }));
        assertEquals(50, done.get());
    }
}
