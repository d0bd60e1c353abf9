package oracle.sysman.vxx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VxxOneWaiterLockTest
{
  @Test
  public void oneHolderOneWaiterAndTheThirdIsTurnedAway() throws Exception
  {
    final VxxOneWaiterLock lock = new VxxOneWaiterLock();
    assertTrue(lock.shouldThisRequestBlock("node1"));
    assertTrue(lock.shouldThisRequestBlock("node2"));     // other keys are not held

    final boolean[] waiterGot = new boolean[1];
    Thread waiter = new Thread() { public void run() { waiterGot[0] = lock.shouldThisRequestBlock("node1"); } };
    waiter.start();
    for (int i = 0; i < 100 && waiter.getState() != Thread.State.WAITING; i++)
      Thread.sleep(10);

    assertFalse(lock.shouldThisRequestBlock("node1"));    // a waiter is already there
    lock.releaseLock("node1");
    waiter.join(5000);
    assertTrue(waiterGot[0]);
  }
}
