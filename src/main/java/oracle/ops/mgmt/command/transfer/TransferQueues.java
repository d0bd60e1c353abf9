/*
 * Recycles a fixed set of DataBuffers between a filling thread and a draining one. The cycle the
 * methods support is this: a filler takes from the free queue and puts to the data queue, and a
 * drainer takes from the data queue and returns each buffer to the free queue. The constructor's
 * count bounds how many chunks can be in flight; with zero, the free queue starts empty. Both
 * queues share this object's single monitor.
 */
package oracle.ops.mgmt.command.transfer;

import java.util.LinkedList;

/**
 * The two queues of a block copy: free buffers for the reader to fill, and filled buffers for
 * the writer to write. Both block while empty.
 */
public class TransferQueues
{
   private final LinkedList m_free = new LinkedList();
   private final LinkedList m_data = new LinkedList();
   private boolean m_readerDone = false;

   public TransferQueues(int numBuffers)
   {
      for (int i = 0; i < numBuffers; i++)
         m_free.add(new DataBuffer());
   }

   public DataBuffer getFreeBuffer() throws InterruptedException
   {
      return take(m_free);
   }

   public void putFreeBuffer(DataBuffer buffer)
   {
      put(m_free, buffer);
   }

   public DataBuffer getDataBuffer() throws InterruptedException
   {
      return take(m_data);
   }

   public void putDataBuffer(DataBuffer buffer)
   {
      put(m_data, buffer);
   }

   public synchronized int getNumDataBuffers()
   {
      return m_data.size();
   }

   public synchronized void setReaderDone()
   {
      m_readerDone = true;
   }

   public synchronized boolean isReaderDone()
   {
      return m_readerDone;
   }

   private synchronized DataBuffer take(LinkedList queue) throws InterruptedException
   {
      while (queue.isEmpty())
         wait();
      return (DataBuffer)queue.removeFirst();
   }

   private synchronized void put(LinkedList queue, DataBuffer buffer)
   {
      queue.addLast(buffer);
      // Uses notifyAll because waiters on either queue share the one monitor, and each waiter
      // rechecks its own queue in the while loop of take.
      notifyAll();
   }
}
