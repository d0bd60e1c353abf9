package oracle.sysman.vxx;

/**
 * The management server's ports, all counted from one base port, the boot port of its naming
 * service (oem.BootPort, 7771 by default): the ORB listens on base+1, the crypto server on
 * base+2, the agent gateway on base+3 and the paging server on base+4. Clients and server set the
 * same base, so they agree on every port.
 */
public final class VxxPortComputer
{
  public static final int DEFAULT_BASE_PORT = 7771;

  /**
   * Read once when the class loads; a later change to the system property has no effect, only
   * setBasePort does.
   */
  private static int s_basePort = Integer.getInteger("oem.BootPort", DEFAULT_BASE_PORT).intValue();

  private VxxPortComputer()
  {
  }

  public static synchronized void setBasePort(int port)
  {
    s_basePort = port;
  }

  public static synchronized int getBasePort()
  {
    return s_basePort;
  }

  public static int getORBListenPort()
  {
    // With the default base 7771: ORB 7772, crypto 7773, gateway 7774, paging server 7775.
    return getBasePort() + 1;
  }

  public static int getCryptoPort()
  {
    return getBasePort() + 2;
  }

  public static int getGatewayPort()
  {
    return getBasePort() + 3;
  }

  public static int getPagingServerPort()
  {
    return getBasePort() + 4;
  }
}
