/*
 * Runs the Windows side of the assistants through the sc and reg command-line tools and reads
 * their printed output. Service state checks parse sc query output, and start and stop calls poll
 * those checks until the state is reached or the wait runs out. SIDs are found from OracleService
 * service names and matched to homes through the registry keys under ORACLE_KEY, so listing SIDs
 * for a home costs several registry queries per service.
 */
package oracle.sysman.assistants.util;

import java.io.IOException;
import java.util.TreeSet;

import oracle.ops.mgmt.trace.Trace;

/**
 * The operating system of a Windows machine: each instance has a service (OracleServiceSID) and
 * the Oracle homes are keys of the registry (HKLM\SOFTWARE\ORACLE\KEY_home). The services and the
 * registry are worked through the system's sc and reg tools.
 */
public class OsUtilsWindows extends OsUtilsBase
{
  public static final String ORACLE_KEY = "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE";
  public static final String SERVICE_PREFIX = "OracleService";

  protected OsUtilsWindows()
  {
  }

  public String getDefaultInitDirName()
  {
    // The folder name of instance files inside an Oracle home on Windows.
    return "database";
  }

  // --- services

  private String query(String service)
  {
    try
    {
      return execProgNReturnOutput(new String[] {"sc", "query", service}, null);
    }
    catch (IOException e)
    {
      Trace.out(e);
      // An empty answer makes the checks below read the service as absent: not existing, not
      // started, and stopped.
      return "";
    }
  }

  public boolean isServiceExists(String service)
  {
    // sc prints a STATE line only for a service it found.
    return query(service).indexOf("STATE") >= 0;
  }

  public boolean isServiceStarted(String service)
  {
    return query(service).indexOf("RUNNING") >= 0;
  }

  public boolean isServiceStopped(String service)
  {
    String state = query(service);
    // A service counts as stopped when it has no STATE line, because it is absent or the query
    // failed, or when it reports STOPPED.
    return state.indexOf("STATE") < 0 || state.indexOf("STOPPED") >= 0;
  }

  public boolean startService(String service)
  {
    return run(new String[] {"sc", "start", service});
  }

  public boolean stopService(String service)
  {
    return run(new String[] {"sc", "stop", service});
  }

  /**
   * Waits (up to two minutes) until the service has started, or stopped.
   */
  public boolean waitForServiceOperation(String service, boolean bStart)
  {
    // Up to 120 checks one second apart, so about two minutes plus the time the queries take; an
    // interrupt ends the wait with false.
    for (int i = 0; i < 120; i++)
    {
      if (bStart ? isServiceStarted(service) : isServiceStopped(service))
        return true;
      try
      {
        Thread.sleep(1000);
      }
      catch (InterruptedException e)
      {
        return false;
      }
    }
    return false;
  }

  public boolean isSidServiceStarted(String sid)
  {
    return isServiceStarted(SERVICE_PREFIX + sid);
  }

  public boolean isSidServiceStopped(String sid)
  {
    return isServiceStopped(SERVICE_PREFIX + sid);
  }

  public boolean startSidService(String sid)
  {
    // Waits only when the start command itself succeeded.
    return startService(SERVICE_PREFIX + sid) && waitForServiceOperation(SERVICE_PREFIX + sid, true);
  }

  public boolean stopSidService(String sid)
  {
    return stopService(SERVICE_PREFIX + sid) && waitForServiceOperation(SERVICE_PREFIX + sid, false);
  }

  public String[] enumerateSIDs(String oracleHome)
  {
    // The TreeSet sorts the SIDs and drops duplicates.
    TreeSet sids = new TreeSet();
    try
    {
      String out = execProgNReturnOutput(new String[] {"sc", "query", "state=", "all"}, null);
      String[] lines = out.split("\r?\n");
      for (int i = 0; i < lines.length; i++)
      {
        String line = lines[i].trim();
        if (line.startsWith("SERVICE_NAME: " + SERVICE_PREFIX))
        {
          // E.g. the line "SERVICE_NAME: OracleServiceORCL" gives the SID "ORCL"; the prefix match
          // is case sensitive.
          String sid = line.substring(("SERVICE_NAME: " + SERVICE_PREFIX).length());
          // A null home lists every Oracle service; otherwise the SID's registry home must be the
          // same path.
          if (oracleHome == null || isSamePath(oracleHome, getOracleHome(sid)))
            sids.add(sid);
        }
      }
    }
    catch (IOException e)
    {
      // On failure the SIDs gathered so far, often none, are returned.
      Trace.out(e);
    }
    return (String[]) sids.toArray(new String[sids.size()]);
  }

  public String[] enumerateASMSIDs()
  {
    String[] all = enumerateSIDs(null);
    TreeSet asm = new TreeSet();
    // Automatic storage management SIDs start with "+", e.g. the service "OracleService+ASM" gives
    // "+ASM".
    for (int i = 0; i < all.length; i++)
      if (all[i].startsWith("+"))
        asm.add(all[i]);
    return (String[]) asm.toArray(new String[asm.size()]);
  }

  /**
   * The home of a SID: the ORACLE_HOME value of the key whose ORACLE_SID is the SID.
   */
  public String getOracleHome(String sid)
  {
    String[] keys = getOracleHomeKeys();
    // The SID is compared ignoring case, and the first key in sorted order that matches gives the
    // home; none gives null.
    for (int i = 0; i < keys.length; i++)
      if (sid.equalsIgnoreCase(getRegistryEntry(keys[i], "ORACLE_SID")))
        return getRegistryEntry(keys[i], "ORACLE_HOME");
    return null;
  }

  // --- registry

  private String[] getOracleHomeKeys()
  {
    try
    {
      String out = execProgNReturnOutput(new String[] {"reg", "query", ORACLE_KEY}, null);
      TreeSet keys = new TreeSet();
      String[] lines = out.split("\r?\n");
      for (int i = 0; i < lines.length; i++)
        if (lines[i].trim().startsWith(ORACLE_KEY + "\\KEY_"))
          keys.add(lines[i].trim());
      return (String[]) keys.toArray(new String[keys.size()]);
    }
    catch (IOException e)
    {
      Trace.out(e);
      return new String[0];
    }
  }

  /**
   * The registry key of the Oracle home, or null.
   */
  public String getOracleHomeKey(String oracleHome)
  {
    String[] keys = getOracleHomeKeys();
    for (int i = 0; i < keys.length; i++)
      if (isSamePath(oracleHome, getRegistryEntry(keys[i], "ORACLE_HOME")))
        return keys[i];
    return null;
  }

  public String getRegistryEntry(String key, String value)
  {
    try
    {
      String out = execProgNReturnOutput(new String[] {"reg", "query", key, "/v", value}, null);
      String[] lines = out.split("\r?\n");
      for (int i = 0; i < lines.length; i++)
      {
        // reg prints each value as name, type and data separated by runs of spaces or tabs; e.g.
        // "ORACLE_HOME    REG_SZ    C:\app\db" gives parts[2] "C:\app\db".
        String[] parts = lines[i].trim().split("\\s{2,}|\\t");
        if (parts.length >= 3 && parts[0].equalsIgnoreCase(value))
          return parts[2];
      }
    }
    catch (IOException e)
    {
      Trace.out(e);
    }
    return null;
  }

  public boolean addRegistryEntry(String key, String name, String value)
  {
    // /f makes reg replace an existing value without asking.
    return run(new String[] {"reg", "add", key, "/v", name, "/d", value, "/f"});
  }

  public boolean deleteRegistryEntry(String key, String name)
  {
    return run(new String[] {"reg", "delete", key, "/v", name, "/f"});
  }

  /**
   * Whether the value names an environment variable: %NAME%.
   */
  public boolean hasEnvironmentVar(String value)
  {
    if (value == null)
      return false;
    int start = value.indexOf('%');
    // The second '%' is searched from two places past the first, so at least one character must
    // lie between: "%HOME%\bin" gives true, "%%" gives false.
    return start >= 0 && value.indexOf('%', start + 2) > start;
  }
}
