package oracle.sysman.assistants.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;

/**
 * The network configuration of an Oracle home: the listeners and the instances they serve
 * (listener.ora), the net service names (tnsnames.ora), the profile (sqlnet.ora) and the
 * directory service (ldap.ora). The files are in ORACLE_HOME/network/admin, or in TNS_ADMIN; a
 * file may be named elsewhere (setFilename).
 */
public class NetworkUtils
{
  public static final int SQLNET_FILE = 1;
  public static final int TNSNAMES_FILE = 2;
  public static final int LISTENER_FILE = 3;
  public static final int LDAP_FILE = 4;
  /**
   * Indexed by the file constants 1 to 4; slot 0 is unused so a constant is its own index.
   */
  private static final String[] FILE_NAMES = {null, "sqlnet.ora", "tnsnames.ora", "listener.ora", "ldap.ora"};

  public static final String DEFAULT_PORT = "1521";

  protected String m_oracleHome;
  /**
   * Paths set by setFilename, same index; null means the default place.
   */
  private String[] m_files = new String[FILE_NAMES.length];

  public NetworkUtils(String oracleHome)
  {
    m_oracleHome = oracleHome;
  }

  protected String getConfigDir()
  {
    // A TNS_ADMIN system property wins over the environment variable, and either wins over the
    // Oracle home.
    String tnsAdmin = System.getProperty("TNS_ADMIN", System.getenv("TNS_ADMIN"));
    if (tnsAdmin != null)
      return tnsAdmin;
    return m_oracleHome + File.separator + "network" + File.separator + "admin";
  }

  public void setFilename(int file, String path)
  {
    m_files[file] = path;
  }

  public String getFilename(int file)
  {
    // For example, with home H and no TNS_ADMIN, LISTENER_FILE gives H/network/admin/listener.ora.
    return (m_files[file] != null) ? m_files[file] : getConfigDir() + File.separator + FILE_NAMES[file];
  }

  // --- the .ora files: NAME = (value), a value spanning lines until its parentheses close

  /**
   * The entries of a configuration file, by name in their order.
   */
  public static LinkedHashMap readEntries(String file)
  {
    LinkedHashMap entries = new LinkedHashMap();
    File f = new File(file);
    // A missing file, or one that can't be read, gives no entries rather than an error.
    if (!f.exists())
      return entries;
    String text;
    try
    {
      // Read in the platform's default charset.
      text = new String(Files.readAllBytes(f.toPath()));
    }
    catch (IOException e)
    {
      Trace.out(e);
      return entries;
    }
    StringBuffer clean = new StringBuffer();
    String[] lines = text.split("\r?\n");
    for (int i = 0; i < lines.length; i++)
    {
      // Everything from # to the end of the line is dropped before parsing, wherever the # stands.
      int hash = lines[i].indexOf('#');
      clean.append(hash >= 0 ? lines[i].substring(0, hash) : lines[i]).append('\n');
    }
    String s = clean.toString();
    int pos = 0;
    while (pos < s.length())
    {
      // Text with no further = ends the parse.
      int eq = s.indexOf('=', pos);
      if (eq < 0)
        break;
      String name = s.substring(pos, eq).trim();
      int depth = 0;
      int end = eq + 1;
      // A value ends at the first newline outside parentheses once some non-blank text is seen, so
      // it may start on the line after the = and run over lines while parentheses are open. E.g.
      // "L =", "(A = (B = 1)", "(C = 2))" give L with value (A = (B = 1) (C = 2)).
      while (end < s.length())
      {
        char c = s.charAt(end);
        if (c == '(')
          depth++;
        else if (c == ')')
          depth--;
        else if (c == '\n' && depth == 0 && s.substring(eq + 1, end).trim().length() > 0)
          break;
        end++;
      }
      // Runs of whitespace, newlines included, become one space. A name met twice keeps its first
      // place and takes the last value.
      entries.put(name, s.substring(eq + 1, end).replaceAll("\\s+", " ").trim());
      pos = end + 1;
    }
    return entries;
  }

  public static void writeEntries(String file, Map entries) throws IOException
  {
    File f = new File(file);
    if (f.getAbsoluteFile().getParentFile() != null)
      f.getAbsoluteFile().getParentFile().mkdirs();
    // The file is rewritten whole in the map's order; the old comments and layout are not kept.
    FileWriter out = new FileWriter(f);
    try
    {
      for (Iterator it = entries.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry e = (Map.Entry) it.next();
        // Each entry ends with the line separator and one more newline, leaving a blank line
        // between entries.
        out.write(e.getKey() + " = " + e.getValue() + System.getProperty("line.separator", "\n") + "\n");
      }
    }
    finally
    {
      out.close();
    }
  }

  /**
   * The value of the first (NAME = value) in a text, or null.
   */
  public static String getValue(String text, String name)
  {
    if (text == null)
      return null;
    // Matches only a value without parentheses, ignoring case, and trims it; e.g. (HOST = h1)(PORT
    // = 1521) with PORT gives 1521.
    Matcher m = Pattern.compile("\\(\\s*" + Pattern.quote(name) + "\\s*=\\s*([^()]*?)\\s*\\)", Pattern.CASE_INSENSITIVE)
      .matcher(text);
    return m.find() ? m.group(1) : null;
  }

  /**
   * The parts (NAME = ...) of a text, each with its parentheses balanced.
   */
  public static String[] getSections(String text, String name)
  {
    Vector out = new Vector();
    // Each section runs from its ( to the ) that balances it, an unbalanced one to the end of the
    // text. The search resumes after the section, so sections nested in one already found are not
    // returned on their own.
    Matcher m = Pattern.compile("\\(\\s*" + Pattern.quote(name) + "\\s*=", Pattern.CASE_INSENSITIVE).matcher(text);
    int from = 0;
    while (m.find(from))
    {
      int depth = 0;
      int i = m.start();
      for (; i < text.length(); i++)
      {
        if (text.charAt(i) == '(')
          depth++;
        else if (text.charAt(i) == ')' && --depth == 0)
          break;
      }
      out.addElement(text.substring(m.start(), Math.min(i + 1, text.length())));
      from = Math.min(i + 1, text.length());
    }
    String[] s = new String[out.size()];
    out.copyInto(s);
    return s;
  }

  // --- listeners

  /**
   * The listeners of the home: the entries of listener.ora that have addresses.
   */
  public String[] getListeners() throws NetAPIException
  {
    LinkedHashMap entries = readEntries(getFilename(LISTENER_FILE));
    Vector out = new Vector();
    for (Iterator it = entries.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry) it.next();
      // An entry counts as a listener when its value contains ADDRESS in any case.
      if (((String) e.getValue()).toUpperCase().indexOf("ADDRESS") >= 0)
        out.addElement(e.getKey());
    }
    String[] s = new String[out.size()];
    out.copyInto(s);
    return s;
  }

  /**
   * The listeners that serve the SID statically; all the listeners when sid is the Oracle home
   * (or null).
   */
  public String[] getListeners(String sid) throws NetAPIException
  {
    String[] all = getListeners();
    // The sid equal to the Oracle home path means all listeners; the comparison is exact and
    // case-sensitive.
    if (sid == null || sid.equals(m_oracleHome))
      return all;
    Vector out = new Vector();
    for (int i = 0; i < all.length; i++)
      if (getSID_DESC(all[i], sid) != null)
        out.addElement(all[i]);
    String[] s = new String[out.size()];
    out.copyInto(s);
    return s;
  }

  /**
   * The (SID_DESC = ...) of the SID in the listener's SID list, or null.
   */
  public String getSID_DESC(String listener, String sid)
  {
    // A listener's static SIDs are in the entry SID_LIST_<listener>, the listener name matched
    // exactly; the SID matches SID_NAME ignoring case.
    String list = (String) readEntries(getFilename(LISTENER_FILE)).get("SID_LIST_" + listener);
    if (list == null)
      return null;
    String[] descs = getSections(list, "SID_DESC");
    for (int i = 0; i < descs.length; i++)
      if (sid.equalsIgnoreCase(getValue(descs[i], "SID_NAME")))
        return descs[i];
    return null;
  }

  public static String getValueFromSID_DESC(String sidDesc, String name)
  {
    return getValue(sidDesc, name);
  }

  /**
   * The first listener, in the order given, with a TCP address that has the value wins; listeners
   * not in the file are skipped.
   */
  private String getAddressValue(String[] listeners, String name)
  {
    LinkedHashMap entries = readEntries(getFilename(LISTENER_FILE));
    for (int i = 0; listeners != null && i < listeners.length; i++)
    {
      String value = (String) entries.get(listeners[i]);
      if (value == null)
        continue;
      String[] addrs = getSections(value, "ADDRESS");
      for (int j = 0; j < addrs.length; j++)
        if ("TCP".equalsIgnoreCase(getValue(addrs[j], "PROTOCOL")) && getValue(addrs[j], name) != null)
          return getValue(addrs[j], name);
    }
    return null;
  }

  /**
   * The port of the first TCP address of the listeners.
   */
  public String getPortNum(String[] listeners)
  {
    return getAddressValue(listeners, "PORT");
  }

  public String getHostName(String[] listeners)
  {
    return getAddressValue(listeners, "HOST");
  }

  /**
   * The protocols of the listeners' addresses.
   */
  /**
   * The protocols the listeners listen on (TCP, IPC ...); none when the listeners can't be read.
   */
  public Vector getProtocols()
  {
    Vector out = new Vector();
    LinkedHashMap entries = readEntries(getFilename(LISTENER_FILE));
    String[] listeners;
    try
    {
      listeners = getListeners();
    }
    catch (NetAPIException e)
    {
      oracle.ops.mgmt.trace.Trace.out(e);
      return out;
    }
    for (int i = 0; i < listeners.length; i++)
    {
      String[] addrs = getSections((String) entries.get(listeners[i]), "ADDRESS");
      for (int j = 0; j < addrs.length; j++)
      {
        String protocol = getValue(addrs[j], "PROTOCOL");
        // Protocols are kept upper-cased, once each, in the order first met.
        if (protocol != null && !out.contains(protocol.toUpperCase()))
          out.addElement(protocol.toUpperCase());
      }
    }
    return out;
  }

  /**
   * An instance needs its local_listener set when a listener does not listen on the default port.
   */
  public boolean needLocalListener(String[] listeners)
  {
    for (int i = 0; listeners != null && i < listeners.length; i++)
    {
      String port = getPortNum(new String[] {listeners[i]});
      // A listener with no TCP port is not counted; e.g. ports 1521 and 1522 give true because of
      // 1522.
      if (port != null && !port.equals(DEFAULT_PORT))
        return true;
    }
    return false;
  }

  /**
   * The net service name the local_listener parameter of the SID names.
   */
  public static String getLocalListenerEntryName(String sid)
  {
    // E.g. sid orcl1 gives LISTENER_ORCL1.
    return "LISTENER_" + sid.toUpperCase();
  }

  /**
   * Adds the net service name whose addresses are those of the listeners.
   */
  public void addLocalListenerEntry(String[] listeners, String entryName) throws NetAPIException
  {
    LinkedHashMap lsnr = readEntries(getFilename(LISTENER_FILE));
    StringBuffer addrs = new StringBuffer();
    for (int i = 0; listeners != null && i < listeners.length; i++)
    {
      // A listener not in the file becomes the text "null", which has no sections, so it adds
      // nothing.
      String[] a = getSections(String.valueOf(lsnr.get(listeners[i])), "ADDRESS");
      for (int j = 0; j < a.length; j++)
        addrs.append(a[j]);
    }
    if (addrs.length() == 0)
      throw new NetAPIException("The listeners have no address");
    // The value is (ADDRESS_LIST = (ADDRESS = ...)(ADDRESS = ...)), the addresses in listener
    // order.
    putEntry(TNSNAMES_FILE, entryName, "(ADDRESS_LIST = " + addrs + ")");
  }

  /**
   * Reads the whole file, changes one entry and rewrites it: a null value removes the entry, a new
   * one goes last, names are matched exactly.
   */
  protected void putEntry(int file, String name, String value) throws NetAPIException
  {
    String path = getFilename(file);
    LinkedHashMap entries = readEntries(path);
    if (value == null)
      entries.remove(name);
    else
      entries.put(name, value);
    try
    {
      writeEntries(path, entries);
    }
    catch (IOException e)
    {
      throw new NetAPIException("Cannot write " + path + ": " + e.getMessage());
    }
  }

  // --- net service names

  /**
   * Adds (or replaces) the net service name in tnsnames.ora of the files.
   */
  public static void writeEntry(NetworkUtils files, String name, String value) throws NetAPIException
  {
    files.putEntry(TNSNAMES_FILE, name, value);
  }

  public String[] getNetServiceAliases() throws NetAPIException
  {
    LinkedHashMap entries = readEntries(getFilename(TNSNAMES_FILE));
    // In file order.
    return (String[]) entries.keySet().toArray(new String[entries.size()]);
  }

  public String getNetServiceNameValue(String alias)
  {
    LinkedHashMap entries = readEntries(getFilename(TNSNAMES_FILE));
    for (Iterator it = entries.keySet().iterator(); it.hasNext(); )
    {
      String name = (String) it.next();
      // The first name in file order that equals the alias ignoring case, or is the alias followed
      // by a domain: sales matches SALES.DOM.
      if (name.equalsIgnoreCase(alias) || name.toUpperCase().startsWith(alias.toUpperCase() + "."))
        return (String) entries.get(name);
    }
    return null;
  }

  // --- profile

  public String getSQLNetAuthenticationServices() throws NetAPIException
  {
    // The key is matched exactly, so the file must spell it in upper case.
    return (String) readEntries(getFilename(SQLNET_FILE)).get("SQLNET.AUTHENTICATION_SERVICES");
  }

  // --- directory service

  /**
   * Whether the home is configured to use a directory service (ldap.ora).
   */
  public boolean isDirServiceInstalled()
  {
    return new File(getFilename(LDAP_FILE)).exists();
  }

  /**
   * Credentials count as required whenever a directory service is configured.
   */
  public boolean areDirServiceCredentialsReqd()
  {
    return isDirServiceInstalled();
  }

  /**
   * Binds to the directory server that ldap.ora names.
   */
  public boolean bindDirService(String userName, String password)
  {
    String servers = (String) readEntries(getFilename(LDAP_FILE)).get("DIRECTORY_SERVERS");
    if (servers == null || userName == null)
      return false;
    // Only the first server listed is tried; e.g. (h1:389:636, h2:389) gives host h1, port 389,
    // and a server with no port uses 389.
    String server = servers.replaceAll("[()]", "").split(",")[0].trim();
    String[] hostPort = server.split(":");
    java.util.Hashtable env = new java.util.Hashtable();
    env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
    env.put("java.naming.provider.url", "ldap://" + hostPort[0] + ":" + (hostPort.length > 1 ? hostPort[1] : "389"));
    env.put("java.naming.security.principal", userName);
    env.put("java.naming.security.credentials", password == null ? "" : password);
    try
    {
      // The context is opened only to test the bind and closed at once; any naming error gives
      // false.
      new javax.naming.directory.InitialDirContext(env).close();
      return true;
    }
    catch (javax.naming.NamingException e)
    {
      Trace.out(e);
      return false;
    }
  }

  /**
   * Whether the database is registered with the directory service.
   */
  public boolean isDBRegistered(String dbName)
  {
    if (!isDirServiceInstalled() || dbName == null)
      return false;
    // Registered means a default admin context is configured and dbName resolves as a local net
    // service name; the directory itself is not asked.
    String context = (String) readEntries(getFilename(LDAP_FILE)).get("DEFAULT_ADMIN_CONTEXT");
    return context != null && getNetServiceNameValue(dbName) != null;
  }

  /**
   * Whether the password opens the wallet of the folder (ewallet.p12).
   */
  public boolean validateWalletPassword(String walletFolder, String password)
  {
    File wallet = new File(walletFolder, "ewallet.p12");
    if (!wallet.exists() || password == null)
      return false;
    try
    {
      // The password is right when the PKCS12 keystore loads with it; any failure, wrong password
      // or unreadable file, gives false.
      KeyStore ks = KeyStore.getInstance("PKCS12");
      InputStream in = Files.newInputStream(wallet.toPath());
      try
      {
        ks.load(in, password.toCharArray());
      }
      finally
      {
        in.close();
      }
      return true;
    }
    catch (Exception e)
    {
      Trace.out(e);
      return false;
    }
  }
}
