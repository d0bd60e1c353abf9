/*
 * Bounded blocking buffer for producer and consumer threads: put waits while every slot is taken
 * and get waits while nothing is stored. Two counting semaphores guard a BufferArray, with empty
 * counting free slots down from capacity and full counting stored elements up from zero. With
 * capacity 2, two puts drop empty to 0 and a third put blocks until a get releases a slot. The
 * read, getElementAt and getAllElements methods take no permits, so they neither wait nor remove
 * anything.
 */
package oracle.ops.mgmt.synchronize;

public class SyncBuffer {

  protected final BufferArray buff;
  protected final Semaphore empty;
  protected final Semaphore full;

  public SyncBuffer(int capacity) {
    // With zero capacity, empty would start with no permits and every put would block.
    if (capacity <= 0) {
      throw new IllegalArgumentException();
    }

    buff = new BufferArray(capacity);
    empty = new Semaphore(capacity, "SyncBufferEmpty");
    full = new Semaphore(0, "SyncBufferFull");
  }

  public void put(Object elem) throws InterruptedException {
    empty.acquire();
    buff.insert(elem);
    full.release();
  }

  public Object get() throws InterruptedException {
    full.acquire();
    Object x = buff.extract();
    empty.release();
    return x;
  }

  public Object getElementAt(int index) {
    return buff.getElementAt(index);
  }

  public Object[] read() {
    return buff.read();
  }

  /**
   * Takes a full permit for each stored element before clearing and hands them back as free slots,
   * so the semaphore counts keep matching the buffer contents.
   */
  public void clearAll() {
    int n = buff.getFillCount();
    int taken = 0;
    try {
      while (taken < n) {
        full.acquire();
        taken++;
      }
    } catch (InterruptedException e) {
      // On interrupt, the full permits already taken are handed back and the buffer is left
      // unchanged, then the thread's interrupt flag is set again.
      for (; taken > 0; taken--) {
        full.release();
      }
      Thread.currentThread().interrupt();
      return;
    }
    buff.clearAll();
    for (; taken > 0; taken--) {
      empty.release();
    }
  }

  public int getFillCount() {
    return buff.getFillCount();
  }

  public int getCapacity() {
    return buff.getCapacity();
  }

  public Object[] getAll() {
    Object[] out = buff.read();
    clearAll();
    return out;
  }

  public Object[] getAllElements() {
    return buff.getAllElements();
  }
}
