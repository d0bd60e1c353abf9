// A stand-in for the portal provider kit's PerfMonitor, written from its callers here.
package oracle.portal.provider.v2.monitor;

/**
 * Counts the portlet requests a provider served.
 */
public class PerfMonitor
{
  public synchronized void requestServed()
  {
    _requests++;
  }

  public synchronized long getRequestCount()
  {
    return _requests;
  }

  private long _requests;
}
