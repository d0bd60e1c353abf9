package oracle.sysman.vxx;

import java.io.File;
import java.util.StringTokenizer;

/**
 * The management server's configuration file, ORACLE_HOME/sysman/config/omsconfig.properties:
 * the repository's user, password and service, and the naming service's boot host and port.
 * Loading it also sets each of its properties as a system property, where the server reads its
 * settings.
 */
public class VxxOMSConfigProperties extends VxxPropertiesFile
{
  public static final String FILE_NAME = "omsconfig.properties";
  public static final String USER = "OEM.REPOSITORY.USER";
  public static final String PASSWORD = "OEM.REPOSITORY.PASSWORD";
  public static final String SERVICE = "OEM.REPOSITORY.DATABASE";
  public static final String ORIGINAL_SERVICE = "OEM.REPOSITORY.DATABASE_ORIG";
  public static final String LAST_CREATED_SID = "OEM.REPOSITORY.LAST_CREATED_SID";
  public static final String IS_MASTER = "oms.isMaster";
  public static final String BOOT_HOST = "oem.BootHost";
  public static final String BOOT_PORT = "oem.BootPort";

  public VxxOMSConfigProperties()
  {
    super(configFile());
    // From here on every put also sets a system property of the same name and value.
    setAutoCopy(true);
  }

  private static File configFile()
  {
    String oh = System.getProperty("ORACLE_HOME");
    // Without ORACLE_HOME the file is looked for in the working directory.
    File dir = oh != null ? new File(new File(new File(oh), "sysman"), "config")
                          : new File(System.getProperty("user.dir"));
    return new File(dir, FILE_NAME);
  }

  public String getUser() { return getProperty(USER); }
  public void setUser(String user) { put(USER, user); }
  public void removeUser() { remove(USER); }

  public String getPassword() { return getProperty(PASSWORD); }
  public void setPassword(String password) { put(PASSWORD, password); }
  public void removePassword() { remove(PASSWORD); }

  /** The repository's service, as translateService gives it. */
  public String getCanonicalService() { return getProperty(SERVICE); }
  /**
   * Stored in translated form, so a descriptor and a host:port:sid for the same service store the
   * same string.
   */
  public void setCanonicalService(String service) { put(SERVICE, translateService(service)); }
  public void removeService() { remove(SERVICE); }
  public void removeOriginalService() { remove(ORIGINAL_SERVICE); }
  public void removeIsMaster() { remove(IS_MASTER); }

  public String getBootHost() { return getProperty(BOOT_HOST); }
  public void setBootHost(String host) { put(BOOT_HOST, host); }
  public void removeBootHost() { remove(BOOT_HOST); }

  public String getBootPort() { return getProperty(BOOT_PORT); }
  public void setBootPort(String port) { put(BOOT_PORT, port); }
  public void removeBootPort() { remove(BOOT_PORT); }

  public void setLastCreatedSid(String sid) { put(LAST_CREATED_SID, sid); }

  /**
   * Host, port and SID of a service given as host:port:sid or as a connect descriptor
   * (...(HOST=h)(PORT=p)...(SID=s) or (SERVICE_NAME=s)...); null when it is neither (a net
   * service name).
   */
  public static String[] getServiceTriplet(String service)
  {
    if (service == null)
      return null;
    String s = service.trim();
    if (s.startsWith("("))
    {
      String host = descriptorValue(s, "HOST");
      String port = descriptorValue(s, "PORT");
      String sid = descriptorValue(s, "SID");
      // SERVICE_NAME stands in for the SID when the descriptor has no SID.
      if (sid == null)
        sid = descriptorValue(s, "SERVICE_NAME");
      if (host == null || port == null || sid == null)
        return null;
      return new String[] {host, port, sid};
    }
    StringTokenizer st = new StringTokenizer(s, ":");
    // StringTokenizer skips empty parts, so "h::s" counts as two tokens and gives null, as does
    // anything with more than three parts.
    if (st.countTokens() != 3)
      return null;
    return new String[] {st.nextToken().trim(), st.nextToken().trim(), st.nextToken().trim()};
  }

  private static String descriptorValue(String descriptor, String key)
  {
    // Keys are matched in upper case, but values are cut from the descriptor as given, so they
    // keep their case.
    String upper = descriptor.toUpperCase();
    int i = upper.indexOf("(" + key);
    while (i >= 0)
    {
      // j is just past "(KEY"; spaces before '=' are allowed, so "(PORT = 1521)" gives "1521".
      int j = i + key.length() + 1;
      while (j < upper.length() && upper.charAt(j) == ' ')
        j++;
      if (j < upper.length() && upper.charAt(j) == '=')
      {
        int end = descriptor.indexOf(')', j);
        if (end > j)
          return descriptor.substring(j + 1, end).trim();
      }
      // A match not followed by '=', such as "(HOSTNAME=" when looking for HOST, is passed over
      // and the next one is tried.
      i = upper.indexOf("(" + key, i + 1);
    }
    return null;
  }

  /**
   * The one form of a service that configurations are compared in: host:port:sid with the host's
   * canonical name, for a service that names its host, port and SID; else the service as given.
   */
  public static String translateService(String service)
  {
    String[] t = getServiceTriplet(service);
    if (t == null)
      return service == null ? null : service.trim();
    // Only the host is made canonical; port and SID are kept as parsed.
    return VxxHost.GetCanonicalHostName(t[0]) + ":" + t[1] + ":" + t[2];
  }
}
