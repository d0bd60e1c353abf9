/*
 * Deconfigures databases and an ASM instance described by a Properties object. cleanConfig reads
 * DB_UNIQUE_NAME_LIST and sends each database, according to its CREATION_MODE entry, to either the
 * upgrade or the creation cleanup. It then cleans ASM when ASM_IN_HOME is "y" and returns
 * localized summary lines. Each cleanup method runs a fixed sequence of named steps through
 * performAction, which looks up a shared CleanAction in the static actions table and passes it the
 * same properties and target name. Steps whose failure stops the run throw FatalException; the
 * other steps' results are ignored.
 */
package oracle.sysman.assistants.util.deconfig;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.FatalException;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.deconfig.clean.AddOratabEntry;
import oracle.sysman.assistants.util.deconfig.clean.ChangeOHASMCRSResource;
import oracle.sysman.assistants.util.deconfig.clean.CleanAction;
import oracle.sysman.assistants.util.deconfig.clean.DeleteASMDB;
import oracle.sysman.assistants.util.deconfig.clean.DeleteASMFiles;
import oracle.sysman.assistants.util.deconfig.clean.DeleteDB;
import oracle.sysman.assistants.util.deconfig.clean.DropDiskGroups;
import oracle.sysman.assistants.util.deconfig.clean.EditWinOraService;
import oracle.sysman.assistants.util.deconfig.clean.ReCreateCRSResource;
import oracle.sysman.assistants.util.deconfig.clean.RemoveASMCRSResource;
import oracle.sysman.assistants.util.deconfig.clean.RemoveASMConfigDirs;
import oracle.sysman.assistants.util.deconfig.clean.RemoveCRSResource;
import oracle.sysman.assistants.util.deconfig.clean.RemoveConfigDirs;
import oracle.sysman.assistants.util.deconfig.clean.RemoveConfigFiles;
import oracle.sysman.assistants.util.deconfig.clean.RemoveDBFFile;
import oracle.sysman.assistants.util.deconfig.clean.RemoveDirs;
import oracle.sysman.assistants.util.deconfig.clean.RemoveFiles;
import oracle.sysman.assistants.util.deconfig.clean.RemoveHAService;
import oracle.sysman.assistants.util.deconfig.clean.RemoveOratabEntry;
import oracle.sysman.assistants.util.deconfig.clean.RemoveSPFile;
import oracle.sysman.assistants.util.deconfig.clean.RestoreASMSPFile;
import oracle.sysman.assistants.util.deconfig.clean.RunRestoreScript;
import oracle.sysman.assistants.util.deconfig.clean.StopASM;
import oracle.sysman.assistants.util.deconfig.clean.StopDB;

/**
 *  Runs the cleanup actions for the databases and the ASM instance
 *  described in the given properties.
 */

public class CleanConfig implements DBConstantsInterface
{

  /**
   * Shared message bundle; the step methods below read their failure texts from this field.
   */
  public static ResourceBundle msgBundle = ResourceBundle
      .getBundle("oracle.sysman.assistants.util.deconfig.DeconfigMessage");

  /**
   * Splits on commas without trimming, so "db1, db2" yields "db1" and " db2". StringTokenizer
   * drops empty tokens, so "a,,b" gives two entries and "" gives an empty array.
   */
  public static String[] toStringArray(String str)
  {
    StringTokenizer st = new StringTokenizer(str, ",");
    String[] result = new String[st.countTokens()];
    for (int i = 0; i < result.length; i++)
    {
      result[i] = st.nextToken();
    }
    return result;
  }

  /**
   * Maps each step name used by the clean methods to a single CleanAction instance created once in
   * the static block and reused for every database.
   */
  private static Hashtable actions = new Hashtable();

  /**
   * Reset from the "silent" property, case-insensitively, on every cleanConfig call.
   */
  private static boolean SILENT = false;
  /**
   * Keys must match the exact strings the clean methods pass to performAction; an unregistered
   * name makes performAction return false instead of running anything.
   */
  static
  {
    actions.put("AddOratabEntry", new AddOratabEntry());
    actions.put("ChangeOHASMCRSResource", new ChangeOHASMCRSResource());
    actions.put("DeleteASMDB", new DeleteASMDB());
    actions.put("DeleteASMFiles", new DeleteASMFiles());
    actions.put("DeleteDB", new DeleteDB());
    actions.put("DropDiskGroups", new DropDiskGroups());
    actions.put("EditWinOraService", new EditWinOraService());
    actions.put("ReCreateCRSResource", new ReCreateCRSResource());
    actions.put("RemoveASMConfigDirs", new RemoveASMConfigDirs());
    actions.put("RemoveASMCRSResource", new RemoveASMCRSResource());
    actions.put("RemoveConfigDirs", new RemoveConfigDirs());
    actions.put("RemoveConfigFiles", new RemoveConfigFiles());
    actions.put("RemoveCRSResource", new RemoveCRSResource());
    actions.put("RemoveDBFFile", new RemoveDBFFile());
    actions.put("RemoveDirs", new RemoveDirs());
    actions.put("RemoveFiles", new RemoveFiles());
    actions.put("RunRestoreScript", new RunRestoreScript());
    actions.put("RestoreASMSPFile", new RestoreASMSPFile());
    actions.put("RemoveHAService", new RemoveHAService());
    actions.put("RemoveOratabEntry", new RemoveOratabEntry());
    actions.put("RemoveSPFile", new RemoveSPFile());
    actions.put("StopASM", new StopASM());
    actions.put("StopDB", new StopDB());
  }

  /**
   * Runs all database cleanups before the ASM cleanup. The summary lists ASM first, then created
   * databases, then upgraded databases. A FatalException from any step propagates out and skips
   * the remaining databases, ASM, the summary and the call that turns tracing off.
   */
  public static ArrayList cleanConfig(Properties props) throws FatalException
  {
    ArrayList cleanSummary = new ArrayList();

    ArrayList cleanedCreateDBList = new ArrayList();
    ArrayList cleanedUpgradeDBList = new ArrayList();
    boolean cleanedCreateASM = false;
    boolean cleanedUpgradeASM = false;

    ResourceBundle msgBundle = ResourceBundle
        .getBundle("oracle.sysman.assistants.util.deconfig.DeconfigMessage");

    //enable logging
    String traceDir = props.getProperty("LOGDIR", System.getProperty("java.io.tmpdir"));
    // Fallback log path, kept when the temporary file cannot be created in LOGDIR (or in the JVM
    // temp directory when LOGDIR is unset).
    String traceFile = "/tmp/assistantsdc_clean.log";
    try
    {
      // createTempFile inserts a unique part between prefix and suffix, so repeated runs write
      // separate logs instead of overwriting one.
      File fLog = File.createTempFile("assistantsdc_clean", ".log",
          new File(traceDir));
      traceFile = fLog.getAbsolutePath();
    }
    catch (IOException e)
    {
      //traceFile name already initialized
    }
    Trace.enableLogging(traceFile);
    Trace.traceEnabled(true);
    Trace.enableDebugTracing();

    // Prints the chosen log path so the user can find the trace output.
    System.out.println(MessageFormat.format(msgBundle
        .getString("MSG_LOG_LOCATION"),
        new String[]
        { traceFile }));
    String dbstr = props.getProperty("DB_UNIQUE_NAME_LIST");
    props.getProperty("ORACLE_BINARY_OK");
    //log the DC_HOME and oracle.installer.library_loc values
    String dcHome = System.getProperty("DC_HOME");
    Trace.out("DC home value " + dcHome);

    String installLibLoc = System.getProperty("oracle.installer.library_loc");
    Trace.out("Property value oracle.installer.library_loc " + installLibLoc);
    // The "local" flag only prints an informational message here; it does not change which steps
    // run.
    String local = props.getProperty("local");
    if ("true".equalsIgnoreCase(local))
    {
      System.out.println(msgBundle.getString("MSG_CLEAN_LOCAL_OPTION"));
    }

    SILENT = "true".equalsIgnoreCase(props.getProperty("silent"));
    if (SILENT)
    {
    }
    // ASM cleanup runs only when ASM_IN_HOME equals "y" in any case; a missing property means no
    // ASM cleanup.
    boolean asmPresent = "y".equalsIgnoreCase(props
        .getProperty("ASM_IN_HOME"));

    // With no DB_UNIQUE_NAME_LIST, only ASM (if present) is cleaned.
    if (dbstr != null)
    {
      String[] dbs = toStringArray(dbstr);
      // For example, CREATION_MODE.orcl=n sends orcl to cleanUpgradeDB, while any other value or a
      // missing key sends it to cleanCreateDB. A name is added to its summary list only after its
      // cleanup returns without throwing.
      for (int i = 0; i < dbs.length; i++)
      {
        // Check if the db is Upgrade mode.
        if (isUpgradeDB(props, dbs[i]))
        {
          // DBUA cleanup
          Trace.out("DB Upgrade cleanup " + dbs[i]);
          System.out.println(msgBundle.getString("MSG_DBUA_CLEANUP_START")
              + " " + dbs[i]);
          cleanUpgradeDB(props, dbs[i], msgBundle);
          System.out.println(msgBundle.getString("MSG_DBUA_CLEANUP_END")
              + " " + dbs[i]);
          cleanedUpgradeDBList.add(dbs[i]);
        }
        else
        {
          // DBCA cleanup
          Trace.out("DB Creation cleanup " + dbs[i]);
          System.out.println(msgBundle.getString("MSG_DBCA_CLEANUP_START")
              + " " + dbs[i]);
          cleanCreateDB(props, dbs[i], msgBundle);
          System.out.println(msgBundle.getString("MSG_DBCA_CLEANUP_END")
              + " " + dbs[i]);
          cleanedCreateDBList.add(dbs[i]);
        }
      }

    }

    if (asmPresent)
    {
      Trace.out("ASM cleanup ");
      String asmMode = props.getProperty("ASM_CREATION_MODE");
      System.out.println(msgBundle.getString("MSG_ASM_CLEANUP_START"));
      // "n" here is compared case-sensitively and means an upgraded ASM; any other value,
      // including a missing one, takes the creation path. The fixed instance name "+ASM" is the
      // target passed to every ASM step.
      if ("n".equals(asmMode))
      {
        Trace.out("ASM Upgrade cleanup ");
        // remove old oratab entry, create new oratab entry change the
        // resource of ASM from old OH to new OH
        cleanUpgradeASM(props, "+ASM", msgBundle);
        cleanedUpgradeASM = true;
      }
      else
      // the creation ASM
      {
        Trace.out("ASM Creation cleanup ");
        cleanCreateASM(props, "+ASM", msgBundle);
        cleanedCreateASM = true;
      }
      System.out.println(msgBundle.getString("MSG_ASM_CLEANUP_END"));

    }

    // add cleanup summary information
    if (asmPresent)
    {
      // The mode is read again so that the summary message matches the branch taken above. The
      // upgrade messages are formatted with the old ASM home taken from DBUA.ASM_OLD_OH.
      String asmMode = props.getProperty("ASM_CREATION_MODE");
      if ("n".equals(asmMode))
      {
        String oldOH = props.getProperty("DBUA.ASM_OLD_OH");
        if (cleanedUpgradeASM)
        {
          cleanSummary.add(MessageFormat.format(msgBundle
              .getString("MSG_ASM_UPGRADE_CLEAN_SUCCESS"),
              new String[]
              { oldOH }));
        }
        else
        {
          cleanSummary.add(MessageFormat.format(msgBundle
              .getString("MSG_ASM_UPGRADE_CLEAN_FAILED"),
              new String[]
              { oldOH }));
        }
      }
      else
      // the creation ASM
      {
        if (cleanedCreateASM)
        {
          cleanSummary.add(msgBundle.getString("MSG_ASM_CREATE_CLEAN_SUCCESS"));
        }
        else
        {
          cleanSummary.add(msgBundle.getString("MSG_ASM_CREATE_CLEAN_FAILED"));
        }
      }
    }
    // Database names are joined by StringUtil.listToString into one message per mode, so three
    // created databases produce a single line.
    if (cleanedCreateDBList != null && cleanedCreateDBList.size() > 0)
    {
      cleanSummary.add(MessageFormat.format(
          msgBundle.getString("MSG_DB_CREATE_CLEAN_SUCCESS"),
          new String[]
          {StringUtil.listToString(cleanedCreateDBList) }));
    }
    if (cleanedUpgradeDBList != null && cleanedUpgradeDBList.size() > 0)
    {
      cleanSummary.add(MessageFormat.format(
          msgBundle.getString("MSG_DB_UPGRADE_CLEAN_SUCCESS"),
          new String[]
          {StringUtil.listToString(cleanedUpgradeDBList) }));
    }
    // The summary is also written to the trace log before tracing is turned off.
    if (cleanSummary != null && cleanSummary.size() > 0)
    {
      for (int i = 0; i < cleanSummary.size(); i++)
      {
        Trace.out((String) cleanSummary.get(i));
      }
    }
    Trace.traceEnabled(false);

    return cleanSummary;

  }

  /**
   * A database counts as upgraded only when CREATION_MODE.<name> is exactly "n"; for example,
   * CREATION_MODE.orcl=N or a missing key selects creation cleanup.
   */
  public static boolean isUpgradeDB(Properties props, String dbName)
  {
    String mode = props.getProperty("CREATION_MODE." + dbName);
    if (mode != null && mode.equals("n"))
      return true;
    else
      return false;
  }

  /**
   * Returns the step's own result, or false when no action is registered under that name.
   */
  private static boolean performAction(String action, Properties props,
                                       String dbName)
  {
    CleanAction ca = (CleanAction) actions.get(action);
    if (ca != null)
    {
      return ca.clean(props, dbName);
    }
    else
    {
      return false;
    }

  }

  /**
   * On Unix the oratab entry is swapped by removing it and then adding it again; elsewhere the
   * Windows service entry is edited instead. Only the move of the ASM resource to the new home
   * aborts on failure. The oratab, service and spfile restore results are ignored.
   */
  public static void cleanUpgradeASM(Properties props, String dbName,
                                     ResourceBundle bundle)
      throws FatalException
  {
    boolean ret;
    if (OsUtilsBase.isUnix())
    {
      performAction("RemoveOratabEntry", props, dbName);
      performAction("AddOratabEntry", props, dbName);
    }

    // Windows platform
    else
    {
      performAction("EditWinOraService", props, dbName);
    }

    // smartly change the OLD oh to NEW oh of ASM
    // Unix platfrom, change oratab from older ASM_HOME to new ASM_HOME
    // Windows platform, change services entry from older ASM_HOME to
    // new ASM_HOME
    // remove the old resource and create a new resource of ASM
    ret = performAction("ChangeOHASMCRSResource", props, dbName);
    if (!ret)
    {
      Trace.out(msgBundle.getString("MSG_UNABLE_TO_CHANGE_OH_ASM"));
      throw new FatalException(msgBundle
          .getString("MSG_UNABLE_TO_CHANGE_OH_ASM"));
    }

    // Finally copy the old SPfile into ASM storage
    performAction("RestoreASMSPFile", props, dbName);
  }

  /**
   * Stopping the database must succeed before anything else is touched. The restore script's
   * result then decides the rest: when it returns false, the Windows service entry is restored and
   * the cluster resource is recreated, and a failed recreation aborts the run.
   */
  public static void cleanUpgradeDB(Properties props, String dbName,
                                    ResourceBundle bundle)
      throws FatalException
  {
    boolean ret, scriptRun;

    // stop the databases.
    ret = performAction("StopDB", props, dbName);
    if (!ret)
    {
      Trace.out(msgBundle.getString("MSG_UNABLE_TO_STOP_DB"));
      throw new FatalException(msgBundle.getString("MSG_UNABLE_TO_STOP_DB"));
    }

    // check if the ORACLE_BINARY flag to determine
    // it is a homeless case or not.
    // only remove crs resource in homeless case
    Trace.out("before homeless checking");
    // Only the exact string "false" marks the homeless case. A missing ORACLE_BINARY_OK leaves the
    // cluster resource in place before the restore script runs.
    if ("false".equals(props.getProperty("ORACLE_BINARY_OK")))
    {
      Trace.out("homeless case, remove crs resource before run restore script");
      ret = performAction("RemoveCRSResource", props, dbName);
      if (!ret)
      {
        Trace.out(msgBundle.getString("MSG_UNABLE_TO_REMOVE_CRS_RESOURCE"));
        throw new FatalException(msgBundle
            .getString("MSG_UNABLE_TO_REMOVE_CRS_RESOURCE"));
      }
    }
    Trace.out("after homeless checking");

    // Run the restore script to recover DB files
    // Remove the db files in any case
    scriptRun = performAction("RunRestoreScript", props, dbName);
    // Directories and files are removed whatever the restore script returned.
    performAction("RemoveDirs", props, dbName);
    performAction("RemoveFiles", props, dbName);

    // On Unix the oratab is rewritten regardless of scriptRun; on other platforms the service edit
    // happens only when the script returned false.
    if (OsUtilsBase.isUnix())
    {
      performAction("RemoveOratabEntry", props, dbName);
      performAction("AddOratabEntry", props, dbName);
    }
    else
    {
      // When no script is run, restore the old service entries into the
      // registry
      if (!scriptRun)
        performAction("EditWinOraService", props, dbName);
    }

    // Recreates the cluster resource only when the restore script returned false; failure throws
    // and ends the whole cleanConfig run.
    if (!scriptRun)
    {
      ret = performAction("ReCreateCRSResource", props, dbName);
      if (!ret)
      {
        Trace.out(msgBundle.getString("MSG_UNABLE_TO_CREATE_CRS_RESOURCE"));
        throw new FatalException(msgBundle
            .getString("MSG_UNABLE_TO_CREATE_CRS_RESOURCE"));
      }
    }

  }

  /**
   * The stop step and the HA service removal are the only fatal steps. Database deletion,
   * datafile, ASM file, config file, spfile and directory removals continue after a failure. The
   * oratab entry is removed only on Unix.
   */
  public static void cleanCreateDB(Properties props, String dbName,
                                   ResourceBundle bundle)
      throws FatalException
  {
    boolean ret;

    // stop the databases.
    ret = performAction("StopDB", props, dbName);
    if (!ret)
    {
      Trace.out(msgBundle.getString("MSG_UNABLE_TO_STOP_DB"));
      throw new FatalException(msgBundle.getString("MSG_UNABLE_TO_STOP_DB"));
    }
    else
    {
      Trace.out("Stopped Instances " + dbName);
    }

    // delete the databases.
    performAction("DeleteDB", props, dbName);

    // remove db files
    performAction("RemoveDBFFile", props, dbName);

    // delete the ASM files.
    performAction("DeleteASMFiles", props, dbName);
    Trace.out("Deleted ASM Files");

    // remove the db instances
    ret = performAction("RemoveHAService", props, dbName);
    Trace.out("Removed HA Services");
    // The result is checked after the trace line, so "Removed HA Services" is logged even when
    // removal failed.
    if (!ret)
    {
      Trace.out("Failed to Remove DB instances");
      throw new FatalException(msgBundle
          .getString("MSG_UNABLE_TO_REMOVE_DB"));
    }
    // remove config files
    performAction("RemoveConfigFiles", props, dbName);
    Trace.out("Deleted Config Files " + dbName);

    // remove SPFile
    performAction("RemoveSPFile", props, dbName);
    Trace.out("Deleted SP Files " + dbName);

    // remove config directories
    performAction("RemoveConfigDirs", props, dbName);
    Trace.out("Deleted Config Directories " + dbName);

    if (OsUtilsBase.isUnix())
    {
      performAction("RemoveOratabEntry", props, dbName);
      Trace.out("Removed Oratab " + dbName);
    }

  }

  /**
   * Stopping ASM and removing its cluster resource must both succeed, or FatalException is thrown.
   * Disk group drop, config file, spfile and ASM directory removals ignore their results. The
   * oratab entry is removed only on Unix.
   */
  public static void cleanCreateASM(Properties props, String dbName,
                                    ResourceBundle bundle)
      throws FatalException
  {
    // boot out of ASM
    boolean ret = performAction("StopASM", props, dbName);
    if (!ret)
    {
      Trace.out("Failed to stop ASM instances");
      throw new FatalException(msgBundle.getString("MSG_UNABLE_TO_STOP_ASM"));
    }
    else
    {
      Trace.out("Stopped Remote ASM instances successfully");
    }

    // drop diskgroups
    performAction("DropDiskGroups", props, dbName);
    Trace.out("Dropped Diskgroups " + dbName);

    // remove asm resource
    ret = performAction("RemoveASMCRSResource", props, dbName);
    if (!ret)
    {
      Trace.out("Failed to remove ASM instances");
      throw new FatalException(msgBundle
          .getString("MSG_UNABLE_TO_REMOVE_ASM"));
    }
    else
    {
      Trace.out("Removed ASM Resources " + dbName);
    }
    // remove config files
    performAction("RemoveConfigFiles", props, dbName);
    Trace.out("Deleted Config Files " + dbName);

    // remove SPFile
    performAction("RemoveSPFile", props, dbName);
    Trace.out("Deleted SP Files " + dbName);

    // remove ASM config directories
    performAction("RemoveASMConfigDirs", props, dbName);
    Trace.out("Deleted ASM Config Directories " + dbName);
    if (OsUtilsBase.isUnix())
    {
      performAction("RemoveOratabEntry", props, dbName);
      Trace.out("Removed Oratab " + dbName);
    }

  }

}
