/*
 * Pairs an integer status with a double interval, both fixed by the constructor and read through
 * the two getters.
 */
package oracle.sysman.eml.mntr.metrics;

class AvailState
{
  private int status;
  private double interval;

  public AvailState(int status, double interval)
  {
    this.status = status;
    this.interval = interval;
  }

  public int getStatus()
  {
    return this.status;
  }

  public double getInterval()
  {
    return this.interval;
  }
}
