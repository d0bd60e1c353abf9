package oracle.sysman.vxx.vxxc;

/**
 * The receiver of a VxxcTimer's ticks.
 */
public interface VxxcTimerEvent
{
  /**
   * Called on the timer's own thread, outside the timer's lock.
   */
  public void fire(VxxcTimer timer);
}
