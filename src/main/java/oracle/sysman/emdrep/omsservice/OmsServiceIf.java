package oracle.sysman.emdrep.omsservice;

/**
 * OmsServiceIf
 */
public interface OmsServiceIf
{
  /**
   * do something before the service enters the main
   * task sequence.
   */
  public void preTask();

  /**
   * Execute this subclass's task. It will be
   * invoked at some given interval.
   */
  public void mainTask();


  /**
   * Get the interval that this service will like to sleep for
   * between invocation.
   *
   * @return Service sleep interval in millis
   */
  public long getSleepInterval();

  /**
   * Save the service driver for subsequent
   * requests, if any.
   * 
   */
  public void setServiceDriver(OmsServiceDriverIf driver);

  /**
   * The connection in use by the driver has been released.
   * Services working on it concurrently may be affected.
   * 
   */
  public void connectionReleased();

}
