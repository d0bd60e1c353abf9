package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Step that starts the new instance in nomount, writes and runs a PL/SQL script that restores
 * datafiles from backup pieces through dbms_backup_restore, and under OMF reads back the names the
 * files were given.
 */
public final class CloneRmanRestoreStep extends Step
{

  // Progress is handled in percentages...
  // here we are setting the progress for this step to 300.
  protected static final int PROGRESS_UNIT = 300;
  private static final String LOG_FILE_NAME = "CloneRmanRestore.log";
  /**
   * Paths written by this step, kept so cancel() can delete them; created afresh by
   * generateRestoreScript and set to null by cancel().
   */
  private Vector m_filesExtracted;

  /**
   * Progress checkpoints use this unit: 2 MB for downloads, 512 KB for the download buffer.
   */
  private static int MEGA_BYTE = 1024 * 1024;

  // steps used for displaying progress when downloading files from URL
  private static int STATUS_CKPT_RD_CNT_FOR_URL = (2) * MEGA_BYTE;

  // keeps track of PROGRESS_UNIT
  protected static int PROGRESS_UNIT_REMAINING = PROGRESS_UNIT;

  // for RMAN...
  private static final String RMAN_RESTORE_DATA_SQL = "rmanRestoreDatafiles.sql";
  private static final String RMAN_RESTORE_SWITCH_SQL = "rmanSwitchToCopy.sql";
  private static final String RMAN_DELETE_FILES_SQL = "rmanDeleteFiles.sql";
  private static final String SEED_CONTROL_FILE = "Seed_Database.ctl";
  private static final String SEED_DB_NAME = "seeddata";


  // Error handler related arrays holding the error strings which are
  // fatal or ignorable
  private final String IGNORABLE_ERRORS[] = { "ORA-01109"// database not open
  };
  /**
   * Any of these ORA codes stops the step; the ignorable list above lets a closed database pass
   * during startup.
   */
  private final String FATAL_ERRORS[] = { "ORA-01092", // instance shutdown
                                          "ORA-01034", // not available from user program
                                          "ORA-03114", // not connected to ORACLE
                                          "ORA-12560" // TNS:protocol adapter error
  };



  public CloneRmanRestoreStep()
  {
    super(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE, DBCAStepID.getString("CLONE_DB_CREATION_RMAN_RESTORE"), PROGRESS_UNIT);
    @SuppressWarnings("rawtypes")
    Vector errors = new Vector();
    for (int i = 0; i < FATAL_ERRORS.length; i++)
    {
      errors.addElement(FATAL_ERRORS[i]);
    }
    super.setFatalErrors(errors);

    @SuppressWarnings("rawtypes")
    Vector errors2 = new Vector();
    for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
    {
      errors2.addElement(IGNORABLE_ERRORS[i]);
    }
    super.setIgnorableErrors(errors2);
  } //constructor closed



  public boolean done()
  {
    return false;
  }


  /**
   * Order matters: the instance is created first, then started in nomount, then the restore script
   * is written and run; the progress thread is always stopped in the finally block.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host) context;
      CloneAttributes cloneAttr = host.getCloneAttributes();
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      BasicStep preStep = null;
      if (host.isOPS())
      {
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      }
      else
      {
        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
      }
      // The instance creation step counts for 5 of this step's 300 progress units.
      callStep(preStep, host, 5);

      Trace.out("Instance Creation went fine..........");

      CommonAttributes comnAtr = host.getCommonAttributes();
      StepSQLInterface engine = host.getStepSQLInterface();
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      InitParameterFile paramFile = initAtributes.getInitParameterFile();
      Trace.out("db_recovery_file_dest=" + paramFile.getValue("db_recovery_file_dest"));
      Trace.out("db_recovery_file_dest_size=" + paramFile.getValue("db_recovery_file_dest_size"));
      // A recovery destination with no size, or a size below 1, gets 2147483648 bytes (2 * 1024 *
      // 1024 * 1024, i.e. 2 GB).
      if (paramFile.getValue("db_recovery_file_dest") != null
            && (paramFile.getValue("db_recovery_file_dest_size") == null || paramFile
                  .getLongValue("db_recovery_file_dest_size") < 1))
      {
        paramFile.setParameter("db_recovery_file_dest_size", "2147483648"); //set to 2 GB
      }
      String pfile = paramFile.getName();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);
      engine.setSqlStepLogging(this.getStepLogFileName());

      // Connecting as sysdba
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

      //safer to set echo on  for debugging
      engine.setEchoOn();
      // Spooling the logs to a file
      engine.setSpool(this.getStepLogFile());

      InitParameterFile tempPfile = null;
      // Under OMF the datafile names are not known ahead of time, so the database is mounted
      // against a copy of a seed control file just long enough to read the generated names.
      if (initAtributes.isOMFMode())
      {

        // start in nomount with a temporary pfile that points to a copy of
        // the seed control file and uses the source database name

        tempPfile = (InitParameterFile) paramFile.clone();

        tempPfile.setName(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "init"
                          + host.getCommonAttributes().getSID() + "TempOMF.ora");
        tempPfile.setParameter("db_unique_name", comnAtr.getDBUniqueName());
        String seedControlFile = null;
        String sourceDBName = null;
        String backupCtlfile = comnAtr.replaceVariables(cloneAttr.getBackupControlfileName());
        // Chosen in this order: the command line (only when both the control file and the DB name
        // are given), then an existing backup control file, then the seed file in the templates
        // folder.
        if (host.getCommandLineArguments().m_backupCtlFile != null
              && host.getCommandLineArguments().m_seedDBName != null)
        {
          // use the seed control file and database name given on the command line
          seedControlFile = host.getCommandLineArguments().m_backupCtlFile;
          sourceDBName = host.getCommandLineArguments().m_seedDBName;
        }
        else if (backupCtlfile != null && new File(backupCtlfile).exists())
        {
          // if a backup control file already exists then use it
          seedControlFile = backupCtlfile;
          sourceDBName = cloneAttr.m_sourceDBName;
        }
        else
        {
          seedControlFile = host.getOracleHome() + CommonAttributes.FILE_SEPARATOR
                            + "assistants" + CommonAttributes.FILE_SEPARATOR + "dbca" + CommonAttributes.FILE_SEPARATOR
                            + "templates" + CommonAttributes.FILE_SEPARATOR + SEED_CONTROL_FILE;
          sourceDBName = SEED_DB_NAME;
        }
        // fail if the chosen control file does not exist
        if (!new File(seedControlFile).exists())
        {
          Trace.out(seedControlFile + " does not exist");
          throw new IOException("File not found: " + seedControlFile);
        }

        //copy the control file to a temp location...
        String tempControlFile = null;
        tempControlFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "tempControl.ctl";
        // A copy is used so that mounting never writes to the source control file.
        osUtls.copyFile(seedControlFile, tempControlFile);
        tempPfile.setParameter("control_files", tempControlFile);
        // db_name must match the name recorded in that control file, otherwise the mount fails.
        tempPfile.setParameter("db_name", sourceDBName);
        tempPfile.save();
        engine.startup("nomount pfile=\"" + tempPfile.getName() + "\"");
        
      }
      else
      {
        Trace.out("starting with pfile=" + pfile);
        engine.startup("nomount pfile=\"" + pfile + "\"");
      }

      progressByPercentage(5);

      // Generate restore datafiles script
      String restoreScript = new String(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_RESTORE_DATA_SQL);
      generateRestoreScript(restoreScript, host);

      // Mode 2 appears to write a script rather than run it, so there is no alert log to follow
      // and no cleanup of downloaded jars.
      if(host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
      {
        // get alert log file...
        String bdumpDest = host.getbDumpDest();
        if (!bdumpDest.endsWith(File.separator))
        {
          bdumpDest = bdumpDest + File.separator;
        }
        String sid = comnAtr.getSID();
        if (host.isOPS())
        {
          String[] inst = comnAtr.getOPSAttributes().getInstanceNames();
          // For OPS only the alert log of the first instance is followed.
          sid = inst[0]; //only first instane name is neded
        }
        String alertLog = bdumpDest + "alert_" + sid + ".log";
        // Reads at most the last 32 KB of the log, then polls every 10000 ms.
        ProgressTracker progressTracker = new ProgressTracker(alertLog, 32 * 1024, 10000); // 10 sec sleep
  
        // Starting progress thread...
        m_progressThread = new Thread(progressTracker);
        m_continueProgress = true;
        m_progressThread.start();
      }

      if (initAtributes.isOMFMode())
      {
        // under OMF mount the database to fetch the datafile names
        // 1) Switch to mount mode
        // 2) Execute 'select name from v$datafile_copy' per file
        // 3) Update DF name in clone attribute
        // 4) shutdown 5) startup up in nomount
        engine.executeSql("ALTER DATABASE MOUNT");

        Trace.out("Clearing v$datafile_copy entries");
        //need to clear V$datafile_copy entries
        
        engine.executeSql("execute dbms_backup_restore.resetCfileSection(dbms_backup_restore.RTYP_DFILE_COPY)");
        
        Trace.out("Generate restore datafiles script");

        // Running restore datafiles script
        engine.executeScript(restoreScript);

        Trace.out("Restored datafiles");

        // Get the datafiles locations from v$datafile_copy
        for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
        {
          CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
          Trace.out("Updating datafile name:" + datafile.getName());

          // In mode 2 the SQL*Plus substitution variable &&file<i> holds the name; the real name
          // is only known when the generated script runs.
          if (host.getCurrentMode() == Host.SCRIPT_GEN_MODE)
          {
            engine.executeSql("column file" + i + " NEW_VALUE " + "file" + i);
            datafile.setName("&&file" + i);
            engine.executeQuery("select NAME file" + i + " FROM V$DATAFILE_COPY where file# = "
                         + datafile.m_ID);
          }
          else
          {
            String[] name = engine.executeQuery("select NAME FROM V$DATAFILE_COPY where file# = "
            + (datafile.m_ID));
            // When no copy row is found, the datafile keeps its earlier name.
            if(name.length > 0)
            {
              Trace.out("Updated datafile name:" + name[0]);
              datafile.setName(name[0]);
              /// Add datafiles to the vector of newly added datafiles for cleanup in case of error
              m_filesExtracted.addElement(name[0]);
            }
          }
          
        }
        // restart in nomount with the original pfile
        engine.shutdown(1);
        Trace.out("pfile for startup=" + pfile);
        engine.startup("nomount pfile=\"" + pfile + "\"");
      }
      else
      {
        engine.executeScript(restoreScript);
      }

      if(host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
      {
        /*Deleting the jar files downloaded from internet*/
        cloneAttr.removeDownloadedJars();
        
        // need to delete the temp copy of the copied pfile
        if (tempPfile != null)
        {
          OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());
        }
      }
    }
    catch (MalformedURLException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (SQLFatalErrorException e)
    {
      e.printStackTrace();
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
      m_continueProgress = false;
      if (m_progressThread != null && m_progressThread.isAlive())
      {
        m_progressThread.interrupt();
      }
    }
  }




  /**
   * Copies the URL's content to a new, unique file in the logging folder and returns its path;
   * cancellation is checked every 2 MB read.
   */
  private String downloadJarfile(Host host, String remoteURL) throws MalformedURLException, IOException,
                    InterruptedException
  {

    InputStream is = null;
    FileOutputStream os = null;
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    // unique destination file name in the logging folder

    String localLocation = OsUtilsBase.getOsUtils().getUniqueFileName(
          host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "downloaded.jar");
    try
    {
      URL url = new URL(remoteURL);
      is = url.openStream();
      os = new FileOutputStream(localLocation);
      int bufferSize = MEGA_BYTE / 2; // 512 k 
      byte[] buf = new byte[bufferSize];
      bis = new BufferedInputStream(is, bufferSize);
      bos = new BufferedOutputStream(os, bufferSize);
      int byteRead;
      int readCntr = 0;
      long totalBytesRead = 0;
      while ((byteRead = bis.read(buf, 0, bufferSize)) != -1)
      {
        readCntr += byteRead;
        // At about every 2 MB the current thread is checked for cancel and progress moves by one
        // unit, e.g. a 10 MB jar gives 4 or 5 units.
        if (readCntr > STATUS_CKPT_RD_CNT_FOR_URL)
        {
          // check if we are currently running in a thread then check the status
          // if cancel has been called raise an exception
          host.checkCurrentThreadStatus();
          readCntr = 0;
          progress(1);
          PROGRESS_UNIT_REMAINING--;
        }
        bos.write(buf, 0, byteRead);
      }
      bos.flush();
    }
    finally
    {
      try
      {
        if (is != null)
        {
          is.close();
        }
      }
      catch (IOException e)
      {
      }
      try
      {
        if (os != null)
        {
          os.close();
        }
      }
      catch (IOException e)
      {
      }
      try
      {
        if (bis != null)
        {
          bis.close();
        }
      }
      catch (IOException e)
      {
      }
      try
      {
        if (bos != null)
        {
          bos.close();
        }
      }
      catch (IOException e)
      {
      }
    }
    return localLocation;
  }



  public void undo() throws StepExecutionException
  {
    System.out.println("CloneDBUnjarringStep.undo()...");
  }



  /**
   * Best effort: a failure in the RMAN delete script is only traced, and the tracked files and
   * downloaded jars are still removed.
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host) context;
    OsUtils util = OsUtilsBase.getOsUtils();
    try
    {
      Trace.out("Cleaning up partially extracted files failed");
      CommonAttributes comnAtr = host.getCommonAttributes();
      StepSQLInterface engine = host.getStepSQLInterface();

      // Connecting as sysdba
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

      // Generate delete files script
      String cancelScript = new String(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR
                                      + RMAN_DELETE_FILES_SQL);
      // The file list comes from the running instance, so this only works while the database is at
      // least mounted.
      generateCancelScript(cancelScript, engine);

      // Running delete files script
      engine.executeScript(cancelScript);
    }

    catch (Exception e)
    {
      Trace.out("RMAN cleanup failed");
      Trace.out(e);
    }

    //Delete remaining files
    if (m_filesExtracted != null)
    {
      for (int i = 0; i < m_filesExtracted.size(); i++)
      {
        util.deleteFile((String) m_filesExtracted.elementAt(i));
      }
    }

    //Deleting if any downloaded jars left
    host.getCloneAttributes().removeDownloadedJars();

    m_filesExtracted = null;


  }



  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }



  // doubles single quotes so the value can sit inside a PL/SQL string literal
  private static String quoteLiteral(String value)
  {
    return value == null ? null : value.replace("'", "''");
  }



  /**
   * Writes one anonymous PL/SQL block. For each backup piece it allocates a device, maps each
   * datafile in that piece to its target, restores the piece, then frees the device.
   */
  @SuppressWarnings("unchecked")
  private void generateRestoreScript(String scriptFileName, Host host) throws IOException, StepExecutionException,
                    InterruptedException, VariableNotFoundException, VariableFormatException, MalformedURLException
  {
    // Intiialilizing the datafiles location vector
    m_filesExtracted = new Vector();

    String id;
    String name;
    @SuppressWarnings("rawtypes")
    Enumeration ids;
    // Maps a backup piece (a local path or a URL) to a Vector of datafile ids held in that piece.
    Hashtable idBlockMapping = host.getClonejarFileMapping();

    // Create rman script
    File fileObj = new File(scriptFileName);

    FileOutputStream fout = null;
    PrintWriter pwrite = null;

    fout = new FileOutputStream(fileObj);
    pwrite = new PrintWriter(fout, true);

    try
    {
      pwrite.println("set echo off;");
      pwrite.println("set serveroutput on;");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
      pwrite.println("variable devicename varchar2(255);");
      pwrite.println("declare");
      pwrite.println("omfname varchar2(512) := NULL;");
      pwrite.println("  done boolean;");
      pwrite.println("  begin");

      ids = idBlockMapping.keys();
      /*
       * If download of the jar files fails, then after the whole copy operation it becomes difficult
       * to delete the jars
       * So we add the clone files extracted as we go...
       * */

      while (ids.hasMoreElements())
      {
        // get id
        id = (String) ids.nextElement();        
        String compressedFileName = id;
        Vector blocks = (Vector) idBlockMapping.get(id);

        /*
         * for remote linking it is ssential to download the
         * file to local system first, once that is done
         * we will use the new downloaded jar file to restore the
         * compressedFileName if this is a URL
         * */
        if (CloneAttributes.isURL(compressedFileName))
        {
          // start dowload

          compressedFileName = downloadJarfile(host, compressedFileName);
          host.getCloneAttributes().addDownloadedJar(compressedFileName);
        }


        // need to do the below statements *each time*
        pwrite.println("    dbms_output.put_line(' ');");
        pwrite.println("    dbms_output.put_line(' Allocating device.... ');");
        pwrite.println("    dbms_output.put_line(' Specifying datafiles... ');");
        pwrite.println("       :devicename := dbms_backup_restore.deviceAllocate;");
        pwrite.println("    dbms_output.put_line(' Specifing datafiles... ');");
        pwrite.println("    dbms_backup_restore.restoreSetDataFile;");
        // write restoreDataFileTo statements for all files in this block
        for (int i = 0; i < blocks.size(); i++)
        {
          id = (String) blocks.elementAt(i);
          Trace.out("id of the datafile name:=" + id);
          CloneDatafileAttributes attr = host.getCloneAttributes().getDatafileAttributesById(id);
          if(attr == null)
          {
            Trace.out("ERROR: can't file datafile with id:" + id);
            continue;
          }
          name = attr.getName();
          String tablespaceName = attr.m_tblSpace;
          // The return value is not used.
          host.getCloneAttributes().getTablespaceName(name);
          Trace.out("datafile name:=" + name);
          name = host.getCommonAttributes().replaceVariables(name);
          // Add datafiles to the vector of newly added datafiles for cleanup in case of error
          m_filesExtracted.addElement(name);
          Trace.out("After replacing vars, datafile name:=" + name);
          Trace.out("tablespace name:=" + tablespaceName);

          // Under OMF the name comes from getOMFFileName when it returns one; the explicit name is
          // then the ELSE branch inside the same IF.
          if (host.getInitParamAttributes().isOMFMode())
          {
            pwrite.println("    dbms_backup_restore.getOMFFileName('" + quoteLiteral(tablespaceName) + "',omfname);");
            pwrite.println("    if (omfname IS NOT NULL) ");
            pwrite.println("    THEN ");
            pwrite.println("      dbms_backup_restore.restoreDataFileTo(" + id + ", omfname, 0, '" + quoteLiteral(tablespaceName)
                              + "');");
            pwrite.println("    ELSE ");
          }

          pwrite.println("      dbms_backup_restore.restoreDataFileTo(" + id + ", '" + quoteLiteral(name) + "', 0, '" + quoteLiteral(tablespaceName)
                        + "');");

          if (host.getInitParamAttributes().isOMFMode())
          {
            pwrite.println("    END IF; ");
          }

        }
        // restore backup file.
        pwrite.println("    dbms_output.put_line(' Restoring ... ');");
        pwrite.println("    dbms_backup_restore.restoreBackupPiece('" + quoteLiteral(compressedFileName) + "', done);");
        pwrite.println("    if done then");
        pwrite.println("        dbms_output.put_line(' Restore done.');");
        pwrite.println("    else");
        // Printed with an ORA- prefix, which suggests the error handler is meant to see a failed
        // piece.
        pwrite.println("        dbms_output.put_line(' ORA-XXXX: Restore failed ');");
        pwrite.println("    end if;");
        pwrite.println("    dbms_backup_restore.deviceDeallocate;");
      }
      pwrite.println("  end;");
      pwrite.println("/");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
    }
    finally
    {
      if (pwrite != null)
      {
        pwrite.flush();
        pwrite.close();
      }

    }

  }




  private void generateCancelScript(String scriptFileName, StepSQLInterface engine) throws IOException,
                    SQLFatalErrorException, InterruptedException
  {
    // Create rman script
    File fileObj = new File(scriptFileName);
    FileOutputStream fout = null;
    PrintWriter pwrite = null;

    // The file is created before the query runs, so a failed query leaves behind an empty script.
    fout = new FileOutputStream(fileObj);
    pwrite = new PrintWriter(fout, true);

    try
    {
      // fetch the existing file names
      String[] filenames = engine.executeQuery("SELECT name FROM v$datafile_copy union " +
                                              "SELECT name FROM v$datafile union " + 
                                              "SELECT name FROM v$tempfile union " + 
                                              "select name from v$controlfile union " +
                                              "select member from v$logfile");
      
      pwrite.println("set echo off;");
      pwrite.println("set serveroutput on;");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
      pwrite.println("declare");
      pwrite.println("  begin");
      pwrite.println("    dbms_output.put_line(' Deleting files... ');");
      for (int i = 0; i < filenames.length; i++)
      {
        pwrite.println("    dbms_backup_restore.deleteFile('" + quoteLiteral(filenames[i]) + "');");
      }
      pwrite.println("    dbms_output.put_line(' Deleted files ... ');");
      pwrite.println("  end;");

      pwrite.println("/");
      pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");

    }
    finally
    {
      if (pwrite != null)
      {
        pwrite.flush();
        pwrite.close();
      }
    }
  }

  

  /**
   * Thread implementation for reading the tailing the alert log file
   * and notifying the progress indicator
   */
  class ProgressTracker implements Runnable
  {
    private File m_file;
    private int m_bufferSize;
    private int m_latency;


    /**
     * Constructor
     * @param fileName The name of the file that needs to be tailed
     * @param bufferSize the buffer size of the read space
     * @param latency		the delay in millisecond for reading if the end of file has
     * 							been reached
     */
     ProgressTracker(String fileName, int bufferSize, int latency)
    {
      m_file = new File(fileName);
      m_bufferSize = bufferSize;
      m_latency = latency;
    }



    public void run()
    {
      BufferedInputStream bis = null;
      try
      {
        long fileSize = m_file.length();
        byte[] byteArray;
        byteArray = new byte[m_bufferSize];
        long lastActivityTime = 0;
        FileInputStream fis = new FileInputStream(m_file);

        // Only the last bufferSize bytes of the existing log are read, so old content counts as at
        // most one read.
        if (fileSize > m_bufferSize)
        {
          fis.skip(fileSize - m_bufferSize);
        }

        bis = new BufferedInputStream(fis);
        int numBytesRead = 0;
        while (m_continueProgress)
        {
          numBytesRead = bis.read(byteArray, 0, byteArray.length);
          Trace.out("numBytesRead: " + numBytesRead);
          if (numBytesRead > 0)
          {
            // advance progress each time new alert log content is read
            progressByPercentage(20);
          }
          // A short read means the reader is at end of file; it sleeps for m_latency ms, and an
          // interrupt during the sleep ends the thread.
          if (numBytesRead < byteArray.length)
          {
            // fewer bytes than the buffer size have been read,
            // so there is potentially no activity; sleep
            // to avoid polling the file too often
            Thread.sleep(m_latency);
          }
        }
        bis.close();
        fis.close();
      }
      catch(IOException e)
      {
        // not a major concern just trace this
        Trace.out(e);
      }
      catch (InterruptedException e)
      {
    	// not a major concern just trace this
        Trace.out(e);
      }

    }
  }

  /**
   * Shared with ProgressTracker, which loops while this is true; executeImpl sets it to false in
   * its finally block.
   */
  private boolean m_continueProgress = true;
  private Thread m_progressThread;
}
