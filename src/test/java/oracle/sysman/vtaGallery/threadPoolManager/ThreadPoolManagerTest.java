/*
 * After one getWorker call has taken a worker, a second call on another thread waits. The pool is
 * then shut down, and the busy worker is given work to finish. The waiting caller must then fail
 * with NoAvailabilityException instead of receiving a worker or waiting forever.
 */
package oracle.sysman.vtaGallery.threadPoolManager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pool of worker threads (the management server's timers and pipelines take theirs from it). */
public class ThreadPoolManagerTest
{
    @Test
    public void callerWaitingForAWorkerGivesUpWhenThePoolShutsDown() throws Exception
    {
        final ThreadPoolManager pool = new ThreadPoolManager(0, 1);
        Worker busy = pool.getWorker();
        // The anonymous thread can only write through a final reference, so the array carries its
        // result or exception out.
        final Object[] outcome = new Object[1];
        Thread waiter = new Thread()
        {
            public void run()
            {
                try
                {
                    outcome[0] = pool.getWorker();
                }
                catch (NoAvailabilityException e)
                {
                    outcome[0] = e;
                }
            }
        };
        // If the waiter never wakes, a daemon thread will not keep the JVM alive after the test.
        waiter.setDaemon(true);
        waiter.start();
        // Polling until the waiter is blocked makes shutDown happen while it waits, not before it
        // calls getWorker.
        while (waiter.getState() != Thread.State.WAITING)
            Thread.sleep(10);
        pool.shutDown();
        // the busy worker ends its work and comes back to the pool that is shut down
        busy.setWork(new Runnable()
        {
            public void run()
            {
            }
        });
        // The join is bounded; on timeout the outcome stays null, and the assertion fails with the
        // message "null".
        waiter.join(5000);
        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof NoAvailabilityException);
    }
}
