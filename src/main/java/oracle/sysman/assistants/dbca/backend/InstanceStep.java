/*
 * Creates a database instance as one step: it makes the dump and parameter-file folders and writes
 * the parameter file, then either appends the instance commands to the generated scripts or, when
 * run live, writes the password file and adds the instance entry, plus a registry key and service
 * on Windows. Progress is reported after each stage and m_bDone marks success. cancel removes the
 * entry and the password file, while undo only clears the flag.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Makes the instance of a new database: the folders of its diagnostic files, its parameter file,
 * its password file (the home's orapwd) and its entry (oratab, or its service on Windows). The
 * database creation step starts the instance afterwards.
 */
public class InstanceStep extends BasicStep
{
  /**
   * Parameters whose values are folders to create; only included, non-empty ones are made, after
   * variable replacement.
   */
  protected static final String[] DUMP_PARAMS =
    {"background_dump_dest", "user_dump_dest", "core_dump_dest", "audit_file_dest"};

  protected boolean m_bDone = false;

  public InstanceStep()
  {
    super(DBCAStepID.INSTANCE_CREATION);
  }

  protected InstanceStep(oracle.sysman.assistants.util.step.StepID id)
  {
    super(id);
  }

  /**
   * Makes the folders the parameters name (dump destinations, the parameter file's folder).
   */
  protected static void createFolders(Host host) throws StepExecutionException
  {
    CommonAttributes common = host.getCommonAttributes();
    InitParamAttributes init = host.getInitParamAttributes();
    try
    {
      for (int i = 0; i < DUMP_PARAMS.length; i++)
      {
        DBParameter p = init.getDBParameter(DUMP_PARAMS[i]);
        if (p != null && p.isInclude() && p.getStringValue() != null && p.getStringValue().length() > 0)
          mkdirs(common.replaceVariables(p.getStringValue()));
      }
      // The parameter file's own folder is made too; a file name with no folder gives a null
      // parent, which mkdirs ignores.
      mkdirs(new File(common.replaceVariables(init.getInitFile())).getParent());
    }
    catch (Exception e)
    {
      // Any failure, a folder that cannot be made included, is rethrown as StepExecutionException
      // carrying only its message.
      throw new StepExecutionException(e.getMessage());
    }
  }

  protected static void mkdirs(String dir) throws StepExecutionException
  {
    if (dir == null)
      return;
    // Every single quote is dropped first, so a quoted value such as '/u01/diag' names the folder
    // /u01/diag; a folder that already exists is accepted.
    File d = new File(dir.replace("'", ""));
    if (!d.isDirectory() && !d.mkdirs())
      throw new StepExecutionException("Cannot create the folder " + d);
  }

  /**
   * Makes the password file with the SYS password (orapwd of the home).
   */
  protected static void createPasswordFile(String oracleHome, String file, String password)
    throws StepExecutionException
  {
    String orapwd = new OracleHome(oracleHome).getBinDir() + File.separator + "orapwd";
    // Both the plain and the .exe name are looked for so one check serves Unix and Windows homes;
    // with neither, no password file is written and the step goes on.
    if (!new File(orapwd).exists() && !new File(orapwd + ".exe").exists())
    {
      Trace.out("No orapwd in " + oracleHome + "; the instance authenticates through the operating system");
      return;
    }
    OsUtils os = OsUtilsBase.getOsUtils();
    // The old file is deleted before the program runs, and force=y lets it overwrite anyway; a
    // false status from the run becomes a StepExecutionException.
    os.deleteFile(file);
    try
    {
      if (!os.execProgNReturnStatus(new String[] {orapwd, "file=" + file, "password=" + password, "force=y"}, null))
        throw new StepExecutionException("orapwd could not write " + file);
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Script generation: the generated scripts make the instance. The shell script sets the SID,
   * adds the instance's entry and runs the master SQL script, which makes the password file before
   * the database (the SYS password is the script's parameter there).
   */
  protected static void writeScriptCommands(Host host, StepContext context, InstanceEntryManipulator entry)
    throws StepExecutionException
  {
    CommonAttributes common = host.getCommonAttributes();
    String sid = common.getSID();
    String bin = new OracleHome(common.getOracleHome()).getBinDir() + File.separator;
    try
    {
      String master = ((SQLScript) context.getStepSQLInterface()).getMasterSQLScript();
      // Three lines go to the host script in this order: the SID setting in Unix or Windows shell
      // syntax, the entry command, then sqlplus running the master script.
      append(host.getScriptName(), new String[] {
        OsUtilsBase.isUnix() ? "ORACLE_SID=" + sid + "; export ORACLE_SID" : "set ORACLE_SID=" + sid,
        entry.getEntryToScript(sid, host.getInitParamAttributes().useSPFile(), false),
        bin + "sqlplus /nolog @" + master});
      // The master script gets a host command that runs orapwd with the SYS password written into
      // it as text.
      append(master, new String[] {"host " + bin + "orapwd file=" + entry.getPasswordFile(sid) + " password="
                                   + common.getPassword(CommonAttributes.SYSDBA_USER_NAME) + " force=y"});
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  private static void append(String file, String[] lines) throws IOException
  {
    // The writer opens in append mode, so each call adds after what earlier steps wrote; close
    // runs even when a write fails.
    java.io.PrintWriter out = new java.io.PrintWriter(new java.io.FileWriter(file, true));
    try
    {
      for (int i = 0; i < lines.length; i++)
        out.println(lines[i]);
    }
    finally
    {
      out.close();
    }
  }

  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    Host host = (Host) context;
    CommonAttributes common = host.getCommonAttributes();
    InitParamAttributes init = host.getInitParamAttributes();
    String sid = common.getSID();
    createFolders(host);
    // Progress is reported in stages of 20, 30 and 20 after the folders, the parameter file and
    // the password file.
    progressByPercentage(20);
    try
    {
      init.createInitFile(common);
    }
    catch (Exception e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    progressByPercentage(30);
    InstanceEntryManipulator entry = InstanceEntryManager.getInstanceEntryManipulator(common.getOracleHome());
    // Script generation stops here, before the password file and the entry, and still marks the
    // step done, since the appended commands do that work when the scripts run.
    if (host.getCurrentMode() == Host.SCRIPT_GEN_MODE)
    {
      writeScriptCommands(host, context, entry);
      m_bDone = true;
      return;
    }
    createPasswordFile(common.getOracleHome(), entry.getPasswordFile(sid),
                       common.getPassword(CommonAttributes.SYSDBA_USER_NAME));
    progressByPercentage(20);
    try
    {
      // On Windows the SID is then added to the registry and its service started, in that order;
      // an InstanceAccessException from any of these ends the step.
      entry.addEntry(sid, init.useSPFile(), false);
      if (OsUtilsBase.isWindows())
      {
        entry.addSidToRegistry(sid);
        OsUtilsBase.getOsUtils().startSidService(sid);
      }
    }
    catch (InstanceAccessException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    m_bDone = true;
  }

  /**
   * Removes what the step made.
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    CommonAttributes common = context.getCommonAttributes();
    InstanceEntryManipulator entry = InstanceEntryManager.getInstanceEntryManipulator(common.getOracleHome());
    try
    {
      // A failed entry removal is only traced, so the password file below is still deleted.
      entry.removeEntry(common.getSID());
    }
    catch (InstanceAccessException e)
    {
      Trace.out(e);
    }
    OsUtilsBase.getOsUtils().deleteFile(entry.getPasswordFile(common.getSID()));
    m_bDone = false;
  }

  public boolean done()
  {
    return m_bDone;
  }

  public void undo()
  {
    // Only the flag is cleared; nothing the step made is removed, unlike cancel.
    m_bDone = false;
  }

  public String getStepLogFileName()
  {
    return "CreateInstance.log";
  }
}
