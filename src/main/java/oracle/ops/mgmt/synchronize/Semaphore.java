/*
 * A wait/notify counting semaphore; toString shows the name and the permits left.
 */
package oracle.ops.mgmt.synchronize;

/**
 * A counting semaphore with a name for tracing.
 */
public class Semaphore
{
   private int m_permits;
   private final String m_name;

   public Semaphore(int permits, String name)
   {
      m_permits = permits;
      m_name = name;
   }

   public synchronized void acquire() throws InterruptedException
   {
      // The while loop rechecks after every wakeup, so a waiter proceeds only when a permit is
      // really free.
      while (m_permits <= 0)
         wait();
      m_permits--;
   }

   public synchronized void release()
   {
      m_permits++;
      // notify wakes a single waiter, since one release frees one permit.
      notify();
   }

   public String toString()
   {
      return m_name + "(" + m_permits + ")";
   }
}
