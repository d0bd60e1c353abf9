package oracle.sysman.emdrep.notification;

/**
 * TcpTest will attempt to connect to a tcp port within the specified
 * number of seconds and  return any error if the connect fails. The
 * class can be used by other socket clients to ensure that the server is
 * available before attempting a connection.
 */
public class TcpTest
{
  public static final int UNKNOWN_ERROR = -1;
  public static final int NO_ERROR = 0;
  public static final int UNKNOWN_HOST = 1;
  public static final int CONNECTION_REFUSED = 2;
  public static final int CONNECTION_TIMED_OUT = 3;

  public TcpTest()
  {
  }

  /**
   * timeout is in seconds and is checked once a second. For example, a timeout of 3 allows about
   * three seconds. With a timeout of zero or less and no finished connect, the result is
   * CONNECTION_TIMED_OUT.
   */
  public static int testPort(String host, int port, int timeout)
  {
    try
    {
      // attempt to connect
      Connect c = new Connect(host, port);
      Thread t = new Thread(c);
      t.setName("notificationTcpTest");
      t.start();

      for (int i = 0; i < timeout; i++)
      {
        try
        {
          Thread.sleep(1000);
          // The result is checked only after each one-second wait, so even a quick connect takes
          // at least one second to report.
          if (c.isFinished())
          {
            if (c.wasSuccessful())
            {
              return NO_ERROR;
            }
            else
            {
              return c.getError();
            }
          }
        }
        catch (InterruptedException e)
        {
          // otherwise fall through
        }
      }

      if (!c.isFinished())
      {
        // connect attempt timed out
        t.interrupt();
        return CONNECTION_TIMED_OUT;
      }

      // something must have gone wrong
      return c.getError();
    }
    catch (Exception e)
    {
      // some sort of error occurred
      return UNKNOWN_ERROR;
    }
  }
}
