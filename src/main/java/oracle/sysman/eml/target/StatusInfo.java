/*
 * Immutable holder pairing an integer status code with a double interval, both fixed at
 * construction.
 */
package oracle.sysman.eml.target;

class StatusInfo
{
  private int status;
  private double interval;

  public StatusInfo(int status, double interval)
  {
    this.status = status;
    this.interval = interval;
  }

  public int getStatus()
  {
    return status;
  }

  public double getInterval()
  {
    return interval;
  }
}
