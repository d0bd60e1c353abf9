/*
 * Keeps up to a fixed number of objects in a ring, taking them out oldest first. insert and
 * extract move their own pointers around the array and m_fill counts the live slots; the read
 * methods walk from the take pointer, so they see elements in insertion order.
 */
package oracle.ops.mgmt.synchronize;

/**
 * A fixed-size ring of elements, first in first out; not synchronized (SyncBuffer guards it).
 */
public class BufferArray
{
   private final Object[] m_array;
   private int m_putPtr = 0;
   private int m_takePtr = 0;
   private int m_fill = 0;

   public BufferArray(int capacity)
   {
      m_array = new Object[capacity];
   }

   public synchronized void insert(Object elem)
   {
      // A full ring refuses the insert instead of overwriting the oldest element; with capacity 0
      // every insert fails.
      if (m_fill == m_array.length)
         throw new IllegalStateException("buffer full");
      m_array[m_putPtr] = elem;
      // The pointer wraps: with capacity 3, slot 2 is followed by slot 0.
      m_putPtr = (m_putPtr + 1) % m_array.length;
      m_fill++;
   }

   public synchronized Object extract()
   {
      if (m_fill == 0)
         throw new IllegalStateException("buffer empty");
      Object x = m_array[m_takePtr];
      // The taken slot is cleared so the ring holds no reference to the extracted object.
      m_array[m_takePtr] = null;
      m_takePtr = (m_takePtr + 1) % m_array.length;
      m_fill--;
      return x;
   }

   /** The index-th element in order of insertion, or null past the filled part. */
   public synchronized Object getElementAt(int index)
   {
      if (index < 0 || index >= m_fill)
         return null;
      // index counts from the oldest element, not from slot 0.
      return m_array[(m_takePtr + index) % m_array.length];
   }

   /** The filled elements in order of insertion. */
   public synchronized Object[] read()
   {
      Object[] out = new Object[m_fill];
      for (int i = 0; i < m_fill; i++)
         out[i] = m_array[(m_takePtr + i) % m_array.length];
      return out;
   }

   /** Takes out all filled elements, in order of insertion. */
   public synchronized Object[] getAll()
   {
      Object[] out = read();
      clearAll();
      return out;
   }

   /** The whole ring as stored, empty slots included. */
   public synchronized Object[] getAllElements()
   {
      // A copy in storage order, which differs from insertion order once the pointers have
      // wrapped.
      return m_array.clone();
   }

   public synchronized void clearAll()
   {
      java.util.Arrays.fill(m_array, null);
      m_putPtr = m_takePtr = m_fill = 0;
   }

   public synchronized int getFillCount()
   {
      return m_fill;
   }

   public int getCapacity()
   {
      return m_array.length;
   }
}
