/*
 * Builds oradim command lines for an instance's Windows service and either runs them or joins them
 * into text for a script. A run throws InstanceAccessException when the tool fails or cannot
 * start. newArgs makes the argument list shared by the add, rename and script methods, and command
 * puts the oradim of m_oradimHome in front. So setOradimHome changes the tool used by every later
 * call, while the init and password files stay in m_oracleHome's database folder. Registry and
 * service checks cast getOsUtils to OsUtilsWindows, so they expect the Windows object.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The instance entries of a Windows machine: each instance is a service (OracleServiceSID) that
 * the Oracle home's oradim tool creates, edits and deletes; the home's registry key holds the
 * default SID. The oradim of another home may be used (setOradimHome), e.g. to move an instance to
 * a new home.
 */
public class Oradim implements InstanceEntryManipulator
{
  /**
   * Home whose database folder and registry key the entries belong to.
   */
  protected String m_oracleHome;
  /**
   * Home whose bin\oradim.exe is run; it starts out equal to m_oracleHome.
   */
  protected String m_oradimHome;

  public Oradim(String oracleHome)
  {
    m_oracleHome = oracleHome;
    m_oradimHome = oracleHome;
  }

  public void setOradimHome(String oracleHome)
  {
    m_oradimHome = oracleHome;
  }

  protected String oradim()
  {
    return m_oradimHome + File.separator + "bin" + File.separator + "oradim.exe";
  }

  protected String[] command(String[] args)
  {
    String[] cmd = new String[args.length + 1];
    cmd[0] = oradim();
    System.arraycopy(args, 0, cmd, 1, args.length);
    return cmd;
  }

  protected void run(String[] args) throws InstanceAccessException
  {
    boolean ok;
    try
    {
      // A null environment keeps the current one; a non-zero exit status arrives here as false.
      ok = OsUtilsBase.getOsUtils().execProgNReturnStatus(command(args), null);
    }
    catch (java.io.IOException e)
    {
      throw new InstanceAccessException(e.getMessage());
    }
    if (!ok)
      throw new InstanceAccessException("oradim " + String.join(" ", args) + " failed");
  }

  /**
   * Example: newArgs("orcl", false, false, true, "C:\h\database\initorcl.ora") gives -NEW -SID
   * orcl -STARTMODE auto -PFILE C:\h\database\initorcl.ora. With bUseSPFile the list ends in
   * -SPFILE instead and the pfile is dropped.
   */
  protected static String[] newArgs(String sid, boolean bASM, boolean bUseSPFile, boolean bAutoStart, String pfile)
  {
    Vector v = new Vector();
    v.addElement("-NEW");
    v.addElement(bASM ? "-ASMSID" : "-SID");
    v.addElement(sid);
    v.addElement("-STARTMODE");
    v.addElement(bAutoStart ? "auto" : "manual");
    if (bUseSPFile)
      v.addElement("-SPFILE");
    else if (pfile != null)
    {
      v.addElement("-PFILE");
      v.addElement(pfile);
    }
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }

  public void addEntry(String sid, boolean bUseSPFile) throws InstanceAccessException
  {
    // Services made through this overload start automatically.
    addEntry(sid, bUseSPFile, true);
  }

  public void addEntry(String sid, boolean bUseSPFile, boolean bAutoStart) throws InstanceAccessException
  {
    // A SID starting with + is made as an ASM instance; without an SP file the service points at
    // init<SID>.ora in this home's database folder.
    run(newArgs(sid, sid.startsWith("+"), bUseSPFile, bAutoStart, bUseSPFile ? null : getIFileName(sid)));
  }

  public void removeEntry(String sid) throws InstanceAccessException
  {
    run(new String[] {"-DELETE", sid.startsWith("+") ? "-ASMSID" : "-SID", sid});
  }

  /**
   * The service of the old SID is deleted and one of the new SID is made by this home's oradim.
   */
  public void renameEntry(String oldSid, String newSid, boolean bASM, boolean bUseSPFile, boolean bBefore10g,
                          boolean bAutoStart) throws InstanceAccessException
  {
    // The delete is skipped when the old SID has no service, so a missing old service does not
    // make the rename fail.
    if (isSIDPresent(oldSid))
      run(new String[] {"-DELETE", bASM ? "-ASMSID" : "-SID", oldSid});
    // When both bUseSPFile and bBefore10g are set, neither -SPFILE nor -PFILE is passed.
    run(newArgs(newSid, bASM, bUseSPFile && !bBefore10g, bAutoStart, bUseSPFile ? null : getIFileName(newSid)));
  }

  /**
   * Makes the service depend on the services given (they start first).
   *
   * @param node the node of the service, or null for this machine
   */
  public void createServiceDep(String service, String[] dependsOn, String node) throws InstanceAccessException
  {
    // The remote form of sc takes the machine as \\node, while the local form omits that argument
    // entirely, so cmd is only run when a node is given. Example: node n1 gives sc \\n1 config svc
    // depend= a/b.
    String machine = (node != null) ? "\\\\" + node + " " : "";
    String[] cmd = {"sc", machine.trim(), "config", service, "depend=", String.join("/", dependsOn)};
    try
    {
      if (!OsUtilsBase.getOsUtils().execProgNReturnStatus(node != null ? cmd
          : new String[] {"sc", "config", service, "depend=", String.join("/", dependsOn)}, null))
        throw new InstanceAccessException("Cannot make " + service + " depend on " + String.join(", ", dependsOn));
    }
    catch (java.io.IOException e)
    {
      throw new InstanceAccessException(e.getMessage());
    }
  }

  public void editStartmodeEntry(String sid, boolean bAutoStart) throws InstanceAccessException
  {
    run(new String[] {"-EDIT", "-SID", sid, "-STARTMODE", bAutoStart ? "auto" : "manual"});
  }

  public boolean isSIDPresent(String sid)
  {
    // A SID is present when a service named SERVICE_PREFIX + sid exists.
    return ((OsUtilsWindows) OsUtilsBase.getOsUtils()).isServiceExists(OsUtilsWindows.SERVICE_PREFIX + sid);
  }

  public void addSidToRegistry(String sid) throws InstanceAccessException
  {
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();
    String key = osw.getOracleHomeKey(m_oracleHome);
    if (key == null || !osw.addRegistryEntry(key, "ORACLE_SID", sid))
      throw new InstanceAccessException("Cannot record ORACLE_SID=" + sid + " for " + m_oracleHome);
  }

  public void deleteSidFromRegistry(String sid) throws InstanceAccessException
  {
    OsUtilsWindows osw = (OsUtilsWindows) OsUtilsBase.getOsUtils();
    String key = osw.getOracleHomeKey(m_oracleHome);
    // The value is removed only when the key holds this very SID, ignoring case, so a different
    // default SID stays.
    if (key != null && sid.equalsIgnoreCase(osw.getRegistryEntry(key, "ORACLE_SID")))
      osw.deleteRegistryEntry(key, "ORACLE_SID");
  }

  public String checkWritePermission()
  {
    // Only checks that the tool exists; null means usable, and any other value is the message to
    // show.
    if (new File(oradim()).exists())
      return null;
    return "The tool " + oradim() + " is missing.";
  }

  public String getEntryToScript(String sid, boolean bUseSPFile, boolean bBefore10g)
  {
    // Script lines always ask for automatic start.
    return String.join(" ", command(newArgs(sid, sid.startsWith("+"), bUseSPFile && !bBefore10g, true,
                                            bUseSPFile ? null : getIFileName(sid))));
  }

  public String getRemoveEntryToScript(String sid)
  {
    return String.join(" ", command(new String[] {"-DELETE", "-SID", sid}));
  }

  public String getRenameEntryToScript(String oldSid, String newSid, boolean bASM, boolean bUseSPFile,
                                       boolean bBefore10g, boolean bAutoStart)
  {
    String delete = String.join(" ", command(new String[] {"-DELETE", bASM ? "-ASMSID" : "-SID", oldSid}));
    String create = String.join(" ", command(newArgs(newSid, bASM, bUseSPFile && !bBefore10g, bAutoStart,
                                                     bUseSPFile ? null : getIFileName(newSid))));
    // Delete comes first on its own line, so the old service is gone before the new one is made.
    return delete + System.getProperty("line.separator", "\n") + create;
  }

  public String getDatabaseDirectory()
  {
    return m_oracleHome + OsUtils.FILE_SEPARATOR + "database";
  }

  public String getIFileName(String sid)
  {
    // Example: home C:\h and SID orcl give C:\h\database\initorcl.ora.
    return getDatabaseDirectory() + OsUtils.FILE_SEPARATOR + "init" + sid + ".ora";
  }

  public String getPasswordFile(String sid)
  {
    return getDatabaseDirectory() + OsUtils.FILE_SEPARATOR + "PWD" + sid + ".ora";
  }

  protected static void trace(String[] cmd)
  {
    Trace.out(String.join(" ", cmd));
  }
}
