package com.siemens.lanbeto.csc.gen.junit;

/**
 * A class counting notifications.
 * <p/>
 * Tests or unit test helpers use it to count asynchronous notifications and to wait for them.
 * <p/>
 */
public class NotifCount {

    /**
     * Guarded by this object's monitor. Every read and write goes through a synchronized method.
     */
    private int m_notifCount = 0;

    /**
     * Increment the notification count.
     * <p/>
     * Whenever the related callback is called, the test or unit test helper
     * must call this method to increment the counter. Waiting threads get notified.
     */
    public synchronized void incNotifCount() {
        m_notifCount++;
        // notifyAll wakes every thread blocked in wait4, and each one rechecks its own expected
        // count.
        this.notifyAll();
    }

    /**
     * Wait for notifications.
     * <p/>
     * Wait specific time until a certain number of notifications have been received or the time
     * has expired. <p/>
     * The caller must increment the counter by calling incNotifCount() when receiving the asynchronous
     * notification.
     * <p/>
     * This method returns immediately, if called with a timeout of <= 0 {milliseconds}. It does not
     * return, until either the maximum timeout has expired or the expected number of notifications
     * has been reached.
     *
     * @param expectedNotifCount as long as getNotifCount() < expectedNotifCount, renew pending timeout
     * @param timeout
     *           {milliseconds}, <= 0 returns immediately
     * @return true if receivedNotifCount >= expectedNotifCount
     * @throws java.lang.InterruptedException if some other process has interrupted the current thread
     */
    public synchronized boolean wait4(int expectedNotifCount, long timeout) throws InterruptedException {
        if (timeout > 0) {
            // This is an absolute deadline, so an early or spurious wakeup does not restart the
            // full timeout. With a timeout of 500 and a wakeup after 200 ms, the next wait lasts
            // only 300 ms.
            long endWait = System.currentTimeMillis() + timeout;
            while (m_notifCount < expectedNotifCount) {
                long ct = System.currentTimeMillis();
                // The loop must leave here before calling wait, because wait(0) would block with
                // no limit.
                if (endWait <= ct) {
                    break;
                }
                wait(endWait - ct);
            }
        }
        // This also runs when timeout <= 0, so such a call only reports the current count against
        // the expected one.
        return (m_notifCount >= expectedNotifCount);
    }

    /**
     * Get number of received notifications
     *
     * @return current receivedNotifCount value
     */
    public synchronized int getNotifCount() {
        return m_notifCount;
    }
}
