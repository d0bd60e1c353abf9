package oracle.sysman.oii.oiif.oiifb;

/**
 * Lets one thread wait (sync) until another signals; a signal given before the wait is kept.
 */
public class OiifbSyncObject
{
   private boolean m_bSignalled;

   public synchronized void sync()
   {
      // The loop re-checks after each wakeup, since a wakeup may be spurious or another waiter may
      // have taken the signal.
      while (!m_bSignalled)
      {
         try
         {
            wait();
         }
         catch (InterruptedException ie)
         {
            // An interrupt keeps the thread's interrupt flag set and returns without a signal.
            Thread.currentThread().interrupt();
            return;
         }
      }
      // The signal is consumed, so two signals given before one sync count as one.
      m_bSignalled = false;
   }

   public synchronized void signal()
   {
      m_bSignalled = true;
      notifyAll();
   }
}
