package oracle.sysman.assistants.dbma.backend;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OradimOPS;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.OsUtilsWindowsOPS;
import oracle.sysman.assistants.util.RawDeviceException;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;

public class  BackupDatabase
{

  private CompManager      m_compManager         = null;
  private Step             m_progressor          = null;
  private String           m_location            = null;  //backup location
  private final String     fileSeparator         = CompManager.FILE_SEPARATOR;
  private String           m_BackupFileName      = null;
  private String           m_oracleHome          = null;
  private String           m_sidSelected         = null;
  private String           m_MountPoint          = null;
  private long             m_requiredSpace;


  /**
   * BackupDatabase
   * @param stepContext  the stepContext
   */
  public BackupDatabase(StepContext stepContext)
  {
    this.m_compManager = (CompManager) stepContext;
    this.m_progressor = null;
  }

  /**
   * Creates a BackupDatabase object.
   * @param stepContext  the stepContext
   * @param progressor   the progress bar
   */
  public BackupDatabase(StepContext stepContext, Step progressor)
  {
    this.m_compManager = (CompManager) stepContext;
    this.m_progressor = progressor;
  }

  /** takeBackup
   * This routine retrieves the data file path
   * and takes backup of the database based on the
   * type of Operating System
   * @return boolean  updated backup status
   */

  public boolean takeBackup() throws
                              IOException,
                              ConfigurationException,
                              SQLFatalErrorException,
                              InterruptedException
  {

    // The status of backup
    boolean               backupStatus          = false;


    // Initialize the instance to perform various OS
    // based operations
    OsUtils osUtil = OsUtilsBase.getOsUtils();

    Database database = this.m_compManager.getDatabase();
    MessageHandler msgHandler = this.m_compManager.getMessageHandler();
    ClusterUtils   clusterUtil = this.m_compManager.getClusterUtils();
    InstanceEntryManipulator  instanceEntryObj = null;
    InitParamAttributes       initAttr         = this.m_compManager.getInitParamAttributes();
    CommonAttributes          comnAtr          = this.m_compManager.getCommonAttributes();
    CommonOPSAttributes       opsAtr           = comnAtr.getOPSAttributes();
    ClusterDatabaseUtils      cdbUtils         = null;
    InstanceEntryManipulatorOPS instanceEntryObjOPS = null;

    this.m_location = database.getBackupLocation();
    this.m_oracleHome = database.getOldOracleHome();
    if( ! database.isOPS())
    {
      this.m_sidSelected = database.getSID();
    }else
    {
      this.m_sidSelected = database.getDBUniqueName();
    }
    // Programs used to copy the files (and the raw devices) back in the restore script
    String copyExecutable = null, ddCommand = null, blockSize = null;

    if(OsUtilsBase.isWindows())
    {
      copyExecutable =  new OracleHome( this.m_oracleHome ).getOCopyCmd();
    }
    else
    {
      String os = System.getProperty("os.name");
      if (os.equals("Linux"))
      {
        copyExecutable = "/bin/cp";
        ddCommand      = "/bin/dd";
      }
      else {
        copyExecutable = "/usr/bin/cp";
        ddCommand      = "/usr/bin/dd";
      }
      blockSize = "16k";
    }
    Trace.out("copyExecutable = " + copyExecutable);
    // Handle for BackendResource for accessing Messages
    ResourceBundle msgBundle =
      BackendResource.getBackendResource().getMessageResource();

    // The list of data files of a database
    Vector dataFilesList = database.getDataFileList();
    // The list of CONTROL files of a database
    Vector controlFilesList = database.getControlFileList();

    Vector listOfFiles = new Vector();

    // Backup Location String
    Trace.out("Backup Location is: " + this.m_location);
    // Create a handle for the backup Directory
    File backupDirectory = new File(this.m_location);
    // Set Flag to see if we created the directory for backup
    boolean dirCreated = false, bAborted=false;
    try
    {
    if( backupDirectory.isAbsolute() )
    {
       // Check for existence of backup location,
       // If no create directory
       if( ! backupDirectory.isDirectory() )
       {
           // Create directory specified as the backup directory
           boolean created = backupDirectory.mkdirs( );
           if(! created)
           {
              // Give Alert Screen saying "Cannot Create Dir."
              msgHandler.showMessage(msgBundle.getString("BACKUPDIR_NOT_CREATED"));
              return backupStatus;
           }else
           {
              if(OsUtilsBase.isWindows() && ( ! database.isOPS()))
              {
                osUtil.setAdminPermissions(this.m_location);
              }
              dirCreated = true;
           }
       }
    }
    // Check for space availability.
    if( ! hasSpaceForBackup() )
    {
      insufficientSpaceErrMessage(msgHandler);
      bAborted = true;
      if( dirCreated )
       backupDirectory.delete();
      return backupStatus;
    }

    String[] nodeNames = null;
    String[] instNames = null;
    if( database.isOPS() )
    {
      cdbUtils  = opsAtr.getClustdbUtils();
      nodeNames = opsAtr.getNodeNames();
      instNames = opsAtr.getInstanceNames();
    }

    // Shutdown database for backup
    if (database.isOPS())
    {
      // A RAC shutdown is retried as long as the user picks retry in the dialog and some instance
      // still reports active. If shutdown fails with no active instance left, or the active
      // instances cannot be read, the loop ends and treats the database as down.
      boolean bLoop = true;
      short   nTries = 0;

      while( bLoop )
      {
        try
        {
          database.shutdownOPSDuringMigration();
          bLoop = false;
        }
        catch ( ConfigurationException ce )
        {
          Trace.out("Shutdown of OPS database has failed");

          String [] activeInsts = null;
          try
          {
            // Looking up the active instances is only used to build the dialog text; if this
            // lookup fails, the retry is skipped and the backup goes on.
            activeInsts = database.getActiveInstances( m_compManager.getCommonAttributes().getGDBName() );
          }
          catch ( ConfigurationException cce )
          {
            Trace.out("Error accessing OCR");
            bLoop = false;
          }
          String[] args = new String[ 1 ];

          String msgString = null;

          if (bLoop)
          {
            if( activeInsts == null || activeInsts.length == 0 )
            {
              bLoop = false;
            }
            else
            {
              // show a wait dialog saying that RAC database
              // cannot shutdown, with retry and cancel buttons
              // so the user can shut things down and retry

              args[ 0 ] = activeInsts[ 0 ];

              for( int i = 1; i < activeInsts.length; i++ )
              {
                args[0] += ", "+activeInsts[ i ];
              }

              // The first failure shows the shutdown-failed text; each retry after it shows the
              // still-active-instances text.
              if(nTries > 0)
              {
                msgString =
                  MessageFormat.format( msgBundle.getString("RAC_INSTANCES_ACTIVE"), args );
              }
              else
              {
                msgString =
                  MessageFormat.format( msgBundle.getString("RAC_SHUTDOWN_FAILED"), args );
              }

              msgString += "\n" + ce.getMessage();

              // Button and result codes are passed on to the helper as plain numbers; a result of
              // 3 is handled as cancel below.
              WaitDialogAlertHelper  waitDlg      = new WaitDialogAlertHelper(
                this.m_compManager.getMessageHandler(),
                msgString,
                1,
                4,
                3 );

              WaitDialogAlertHelper.displayMessage(waitDlg, 1 );
              int result = waitDlg.getResultValue();

              if (result == 3)
              {
                // cancel selected
                Trace.out("Abortiung upgrade");
                // Rethrowing the shutdown error here ends in the generic catch at the end of the
                // method, which aborts the backup and returns false.
                throw ce;
              }

              nTries++;

            }
          }
          else
          {
            // throw current Exception on to the caller
            throw ce;
          }// bLoop
        }
      } // while

    }
    else
    {
      database.databaseShutdown(this.m_compManager);
    }

    // The initial capacity is only a sizing hint; the Vector still grows past it when the RAC or
    // EM sections add more lines.
    Vector restoreCommands = new Vector( dataFilesList.size()+controlFilesList.size()+10 ); // increase to 10 extra

    int    index       = 0;
    String f_startupSQL = m_location+fileSeparator+"startup_" + m_sidSelected + ".sql";
    String f_shutdownSQL= m_location+fileSeparator+"shutdown_" + m_sidSelected + ".sql";
    // The restore file name is stored on the database so later steps can find the script;
    // getRestoreFile caches it after the first call.
    String f_name     = getRestoreFile();
    database.setRestoreFile( f_name ); // Save it in the database also.
    String comment ;
    if (OsUtilsBase.isUnix())
      comment = "# ";
    else
      comment = "REM ";

    String[] msgArg = new String[ 1 ];
    msgArg[ 0 ] = m_sidSelected;

    // The first script line is a comment, so its prefix follows the shell: "# " on Unix, "REM " on
    // Windows.
    String cmd = comment
        + MessageFormat.format( msgBundle.getString("RESTORE_REM_MESSG"), msgArg );
    restoreCommands.addElement( cmd );

    // Generate Restore script ....
    //
    if( ! database.isOPS())
    {
      String setOracleSid       = null;
      String setOracleHome      = null;
      if(OsUtilsBase.isUnix())
      {
        cmd = "echo " + msgBundle.getString("RESTORE_ECHO_MESSG1");
        restoreCommands.addElement( cmd );

        setOracleHome = "ORACLE_HOME=" + this.m_compManager.getNewOracleHome()
                        +"; export ORACLE_HOME";
        setOracleSid  = "ORACLE_SID=" + m_sidSelected
                        +"; export ORACLE_SID";

      }else // windows
      {
        setOracleHome = "set ORACLE_HOME=" + this.m_compManager.getNewOracleHome();
        setOracleSid  = "set ORACLE_SID=" + m_sidSelected;

      }

      String shutdownCmd = this.m_compManager.getNewOracleHome()+fileSeparator+"bin"+fileSeparator+
                            "sqlplus "+'/'+ "nolog @"+f_shutdownSQL;

      Trace.out("shutdownCmd command:= " + shutdownCmd);

      restoreCommands.addElement( setOracleHome );
      restoreCommands.addElement( setOracleSid );
      restoreCommands.addElement( shutdownCmd );
    }
    else if(database.isOPS())
    {
      // For OPS shutdown is different from Single Inst.

      String setOracleHome = null;
      if(OsUtilsBase.isUnix())
      {
        setOracleHome = "ORACLE_HOME=" + this.m_compManager.getNewOracleHome()
                         +"; export ORACLE_HOME";
      }
      else
      {
        setOracleHome = "set ORACLE_HOME=" + this.m_compManager.getNewOracleHome();
      }
      String shutdownCmd = this.m_compManager.getNewOracleHome()+fileSeparator+"bin"+fileSeparator
            + "srvctl stop database -d "+database.getDBUniqueName();
      // Windows batch files must launch srvctl (itself a batch file) with call, or the restore
      // script would end after it.
      if( ! OsUtilsBase.isUnix() )
            shutdownCmd = "call " + shutdownCmd;
      Trace.out("shutdownCmd command:= " + shutdownCmd);
      cmd = "echo " + msgBundle.getString("RESTORE_RAC_SHUTDOWN_DB_MSG");
      restoreCommands.addElement( cmd );
      restoreCommands.addElement( setOracleHome );
      if( OsUtilsBase.isWindows() )
      {
        cmd = "cd %ORACLE_HOME%\\bin";
        restoreCommands.addElement( cmd );
      }
      restoreCommands.addElement( shutdownCmd );

      String rscRemoveCmd = this.m_compManager.getNewOracleHome()+fileSeparator+"bin"+fileSeparator+
                                  "srvctl remove database -d "+database.getDBUniqueName();
      if(!OsUtilsBase.isUnix())
      {
        rscRemoveCmd = "echo y | call " + rscRemoveCmd;
      }
      else
      {
        rscRemoveCmd = "echo y | " + rscRemoveCmd;
      }

      cmd = "echo " + msgBundle.getString("RESTORE_RAC_DEL_CRS_MSG");
      restoreCommands.addElement( cmd );
      restoreCommands.addElement( rscRemoveCmd);

    }

    // remove sid entry
    if ( ! database.isOPS() )
    {
      String removeCommand = null;
      instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(
        this.m_compManager.getNewOracleHome() );
      removeCommand = instanceEntryObj.getRemoveEntryToScript(m_sidSelected);
      restoreCommands.addElement(removeCommand);
      Trace.out("Oradim cmd to remove new sid instance: " + removeCommand );
    }
    else if( database.isOPS() )
    {
      // On windows, add the oradim commands that stop the service
      // of each instance on its node
      if( OsUtilsBase.isWindows() )
      {
        OradimOPS oradimOPS = (OradimOPS)InstanceEntryManagerOPS.
              getInstanceEntryManipulator(cdbUtils, this.m_compManager.getNewOracleHome());
        String removeCommand = null; String [] removeCmdArr = null;
        // The instance and node arrays are walked by the same index, so nodeNames[i] has to be the
        // node of instNames[i].
        for( int i = 0; i < instNames.length; i++ )
        {
          removeCmdArr = oradimOPS.getStopServiceCommand( instNames[i], nodeNames[i], false );
          // When no command comes back, the previous instance's command string is added again, or
          // null on the first pass.
          if( removeCmdArr != null )
          {
            removeCommand = "";
            for( int j = 0; j < removeCmdArr.length; j++ )
            {
              removeCommand = removeCommand + " " + removeCmdArr[ j ];
            }
          }
          Trace.out("Oradim cmd to delete the new sid instance:= " + removeCommand );
          restoreCommands.addElement( removeCommand );
        } // for i
      } // if windows
      else if( instNames.length > 0 )
      {
        // Tell the user to remove the oratab entries on all nodes
        String nodesStr = nodeNames[ 0 ];

        for( int i = 1; i < nodeNames.length; i++ )
        {
          nodesStr += ", " + nodeNames[ i ];
        }
        cmd = "echo " + MessageFormat.format( msgBundle.getString("RESTORE_RAC_RM_ORATAB_ENT_MSG"), new String []
                                                { database.getDBUniqueName(), this.m_compManager.getNewOracleHome(),
                                                  Oratab.ORATAB_FILE, nodesStr} );
        restoreCommands.addElement(cmd);
      }
    }


    // Build the cmd line for copying the dataFiles
    cmd = "echo " + msgBundle.getString("RESTORE_ECHO_MESSG3");
    restoreCommands.addElement( cmd );

    String fileName = null;

    // The loop also stops when bAborted is set, so no further datafile is copied once one copy
    // fails.
    for( int x = 0; ( !bAborted) && x < dataFilesList.size(); x++ )
    {
      fileName = (String) dataFilesList.elementAt( x );
      Trace.out("Datafilename being backed up:="+fileName);

      // Skip empty entries
      if( fileName == null || fileName.trim().equals("") )
      {
            continue;
      }

      File f = new File( fileName );
      String name = f.getName();
      File f2 = new File(this.m_location + fileSeparator + name );

      // Two source files with the same base name would overwrite each other in the flat backup
      // directory, so a unique name is chosen. The restore line uses that chosen name.
      if( f2.exists() )
      {
        // get a unique file name to copy over
        f2 = osUtil.getUniqueFile( f2 );
      }//if

      // For each file the restore line is queued before the file is copied, so the script always
      // copies from the backup path back to the original path, the reverse of the backup
      // direction. Raw devices on Unix are written back with dd in 16k blocks, and every other
      // file uses the plain copy program.
      if( OsUtilsBase.isUnix() && clusterUtil.isRaw( fileName ))
      {
        cmd = ddCommand + " if=" + f2.getPath()+ " of=" +fileName +" bs="+blockSize;
        restoreCommands.addElement( cmd );
      }else
      {
        cmd = copyExecutable + " " + f2.getPath()+ " " +fileName ;
        restoreCommands.addElement( cmd );
      }

      // Copy one Datafile to the other
      m_compManager.checkCurrentThreadStatus();
      if( OsUtilsBase.isUnix() && clusterUtil.isRaw( fileName ))
      {
        // Print statement
        Trace.out("Copying Raw file to a flat file");
        if( ! osUtil.copyARawFile( fileName, f2.getPath()))
        {
          // Printing out statement
          Trace.out("Error occured while backing up file: "+fileName);

          // Backup unsuccessful
          bAborted = true;
          break;
        }
        // Only files that were actually written are recorded, so onCancel deletes these and no
        // original file.
        listOfFiles.addElement( f2.getPath() );

      }
      else if( database.isOPS() && OsUtilsBase.isWindows() )
      {
        // Copy with the external copy program
        String[] args = new String[3];

        args[ 0 ] = copyExecutable;
        args[ 1 ] = fileName;
        args[ 2 ] = f2.getPath();

        if( ! osUtil.execProgNReturnStatus( args, null ) )
        {
          // Printing out statement
          Trace.out("Error occured while backing up file: "+fileName);

          // Backup unsuccessful
          bAborted = true;
          break;
        }

        listOfFiles.addElement( f2.getPath() );
      }
      else
      {
         if( ! osUtil.copyFile( fileName,
              f2.getPath(), true ) )
         {
            // Print statement
            Trace.out("Error occured while backing up file: "+fileName);

            // Backup unsuccessful
            bAborted = true;
            break;
         }
         listOfFiles.addElement( f2.getPath() );

      }

      // Increase the Progress Bar value
      if( this.m_progressor != null )
        this.m_progressor.progressByPercentage( 5 );

    }

    // Build the cmd line for copying the controlFiles
    for( int x = 0; (!bAborted) && x < controlFilesList.size(); x++ )
    {
      m_compManager.checkCurrentThreadStatus();

      fileName = (String) controlFilesList.elementAt( x );
      Trace.out("Controlfilename being backed up:="+fileName);

      // Skip empty entries
      if( fileName == null || fileName.trim().equals("") )
         continue;

      File f = new File( fileName );
      String name = f.getName();
      File f2 = new File( this.m_location + fileSeparator + name );

      if( f2.exists() )
      {
        // get a unique file name to copy over
        f2 = osUtil.getUniqueFile( f2 );
      } //if

      if( OsUtilsBase.isUnix() && clusterUtil.isRaw( fileName ))
      {
        cmd = ddCommand + " if=" + f2.getPath()+ " of=" +fileName +" bs="+blockSize;
        restoreCommands.addElement( cmd );
      }else
      {
        cmd = copyExecutable + " " + f2.getPath()+ " " +fileName ;
        restoreCommands.addElement( cmd );
      }


      // Copy one Controlfile to the other
      if( OsUtilsBase.isUnix() && clusterUtil.isRaw( fileName ))
      {
        // Print statement here
        Trace.out("Copying Raw file to a flat file");
        if( ! osUtil.copyARawFile( fileName, f2.getPath()))
        {
          // Backup Unsuccessful
          bAborted = true;
          break;
        }
        listOfFiles.addElement( f2.getPath() );

      } else if( database.isOPS() && OsUtilsBase.isWindows() )
      {
        String[] args = new String[3];

        args[ 0 ] = copyExecutable;
        args[ 1 ] = fileName;
        args[ 2 ] = f2.getPath();

        if( ! osUtil.execProgNReturnStatus( args, null ) )
        {
          // Print statement here
          Trace.out("Error occured while backing up file: "+fileName);

          // Backup Unsuccessful
          bAborted = true;
          break;
        } // if

        listOfFiles.addElement( f2.getPath() );

      } // if
      else
      {
        if( ! osUtil.copyFile( fileName,
              f2.getPath(), true ) )
        {
          // Backup Unsuccessful
          bAborted = true;
          break;
        } // if

        listOfFiles.addElement( f2.getPath() );

      }
    } // for

    // If mode of database is RAC, back up the SPFILE too
    if(database.isOPS() && (!bAborted) && initAttr.useSPFile())
    {
        fileName = initAttr.getSPFile();
        Trace.out("taking backup of SPFILE="+fileName);

        // Skip an empty SPFILE name
        if( fileName != null && !fileName.trim().equals("") )
        {

          File f = new File( fileName );
          String name = f.getName();
          File f2 = new File( this.m_location + fileSeparator + name );

          if( f2.exists() )
          {
            // get a unique file name to copy over
            f2 = osUtil.getUniqueFile( f2 );
          }//if

          if( OsUtilsBase.isUnix() && clusterUtil.isRaw( fileName ))
          {
            cmd = ddCommand + " if=" + f2.getPath()+ " of=" +fileName +" bs="+blockSize;
            restoreCommands.addElement( cmd );
          }else
          {
            cmd = copyExecutable + " " + f2.getPath()+ " " +fileName ;
            restoreCommands.addElement( cmd );
          }


          // Copy the SPFILE
          if( OsUtilsBase.isUnix() && clusterUtil.isRaw( fileName ))
          {
            // Print statement
            Trace.out("Copying Raw file to a flat file");
            // The SPFILE is the last copy, so a failure here only sets bAborted and needs no
            // break. The target path is still recorded for cleanup, because a failed copy may have
            // left a partial file.
            if( ! osUtil.copyARawFile( fileName, f2.getPath()))
            {
              // error occured while copying
              bAborted = true;
            }

            listOfFiles.addElement( f2.getPath() );

          }else if( database.isOPS() && OsUtilsBase.isWindows() )
          {
            String[] args = new String[3];

            args[ 0 ] = copyExecutable;
            args[ 1 ] = fileName;
            args[ 2 ] = f2.getPath();

            if(! osUtil.execProgNReturnStatus( args, null ) )
            {
              // Printing out statement
              Trace.out("Error occured while backing up file: "+fileName);

              // Backup unsuccessful
              bAborted = true;
            }

            listOfFiles.addElement( f2.getPath() );

          }
          else
          {
            if( ! osUtil.copyFile( fileName,
               f2.getPath(), true ) )
            {
              // error occured while copying
              bAborted = true;
            }

            listOfFiles.addElement( f2.getPath() );

          } // else
        }// if not empty
    }

     if(!bAborted)
     {
      if (!database.isOPS())
      {
        try
        {
                 // The old instance entry is added back from the old Oracle home with useSPFile
                 // false and the pre-10g flag set, and the database is then started through the
                 // startup sqlplus file.
                 String oracleHome = database.getOldOracleHome();
                 instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome );

                 boolean useSPFile = false;
                 boolean before10g = true;
                 String addCommand = instanceEntryObj.getEntryToScript( m_sidSelected, useSPFile, before10g );
                 Trace.out("Oradim cmd to add back the old sid instance:= " + addCommand );

                 String setOracleSid  = null;
                 String setOracleHome = null;
                 if(OsUtilsBase.isUnix())
                 {
                   cmd = "echo " + msgBundle.getString("RESTORE_ECHO_MESSG2");
                   restoreCommands.addElement( cmd );
                   setOracleHome = "ORACLE_HOME=" + oracleHome + "; export ORACLE_HOME";
                   setOracleSid  = "ORACLE_SID=" + m_sidSelected + "; export ORACLE_SID";
                 }
                 else
                 {
                   setOracleHome = "set ORACLE_HOME=" + oracleHome;
                   setOracleSid  = "set ORACLE_SID=" + m_sidSelected;
                 }

                 restoreCommands.addElement(setOracleHome);
                 restoreCommands.addElement(setOracleSid);
                 restoreCommands.addElement( addCommand );

                 //
                 // Also add a startup command here ...
                 //
                 String startupCmd = oracleHome+fileSeparator+"bin"+fileSeparator
                                     +"sqlplus "+'/'+ "nolog @"+f_startupSQL;

                 Trace.out("startupCmd command:= " + startupCmd);
                 restoreCommands.addElement( startupCmd );

        }
        catch(Exception e)
        {
          e.printStackTrace();
        }

      }else if (database.isOPS())
      {
          String oracleHome = database.getOldOracleHome();

          if(OsUtilsBase.isWindows() )
          {
            // On Windows RAC each instance service is renamed and edited back, and before 10g it
            // is also started from the old home. oradim itself runs from the new home, set just
            // below.
            boolean useSPFile = initAttr.useSPFile();
            boolean bShared   = opsAtr.isSharedOracleHome();
            String oracleHomeKey = null;

            // With a shared Oracle home one registry key serves all nodes; otherwise the key is
            // looked up for each node inside the loop.
            if( bShared )
            {
              oracleHomeKey = ((OsUtilsWindows) OsUtilsBase.getOsUtils()).
                                    getOracleHomeKey( oracleHome );
              Trace.out("Oracle home key = " +oracleHomeKey);
            }

            OradimOPS oradimOPS = (OradimOPS)InstanceEntryManagerOPS.
                  getInstanceEntryManipulator(cdbUtils, oracleHome);
            oradimOPS.setOradimHome( this.m_compManager.getNewOracleHome() );
            String [] addCmdArr = null; String [] editCmdArr = null;
            String addCommand = null;
            String editCommand = null;

            String [] startCmdAttr = null;
            String startCommand    = null;

            for( int i = 0; i < instNames.length; i++ )
            {
              // note in the script which Oracle home key gets the ORACLE_SID
              if( !bShared )
              {
                oracleHomeKey = ((OsUtilsWindowsOPS) OsUtilsBaseOPS.getOsUtilsOPS()).
                                          getOracleHomeKey( nodeNames[i], oracleHome );
              }
              cmd = "rem add ORACLE_SID=" + instNames[i] + " value in key=" + oracleHomeKey;
              restoreCommands.addElement(cmd);

              addCmdArr = oradimOPS.getRenameEntryCommand(instNames[i], instNames[i], nodeNames[i],
                                       useSPFile, null, null, false );

              if( addCmdArr != null )
              {
                addCommand = "";
                for( int j = 0; j < addCmdArr.length; j++ )
                {
                  addCommand = addCommand + " " + addCmdArr[ j ];
                }
              }
              Trace.out("Oradim cmd to rename the new sid instance:= " + addCommand );
              restoreCommands.addElement( addCommand );

              editCmdArr = oradimOPS.getEditEntryCommand( instNames[i], nodeNames[i]);
              if( editCmdArr != null )
              {
                editCommand = "";
                for( int j = 0; j < editCmdArr.length; j++ )
                {
                  editCommand = editCommand + " " + editCmdArr[ j ];
                }
              }
              Trace.out("Oradim cmd to edit the new sid instance:= " + editCommand );
              restoreCommands.addElement( editCommand );

              // start the service from the old oracle home
              if( !database.isDBon10g() )
              {
                startCmdAttr = oradimOPS.getStartServiceCommand(instNames[i], nodeNames[i], false, oracleHome );
                if( startCmdAttr != null )
                {
                  startCommand = "";
                  for( int j = 0; j < startCmdAttr.length; j++ )
                  {
                    startCommand = startCommand + " " + startCmdAttr[ j ];
                  }
                  Trace.out("Oradim cmd to start the sid service:= " + startCommand );
                  restoreCommands.addElement( startCommand );
                }
              } // if for 9i
            } // for i
          }
          else if( instNames.length > 0 )
          {
            // Tell the user to add back the oratab entries on all nodes
            String nodesStr = nodeNames[ 0 ];
            for( int i = 1; i < nodeNames.length; i++ )
            {
              nodesStr = nodesStr + ", " + nodeNames[ i ];
            }
            cmd = "echo " + MessageFormat.format( msgBundle.getString("RESTORE_RAC_ADD_ORATAB_ENT_MSG"), new String []
                                                { database.getDBUniqueName(), oracleHome,
                                                  Oratab.ORATAB_FILE, nodesStr} );
            restoreCommands.addElement(cmd);
          }


          // Register the database with CRS again from the old oracle home
          {
            String setOracleHome = null;
            if(OsUtilsBase.isUnix())
            {
              setOracleHome = "ORACLE_HOME=" + oracleHome + "; export ORACLE_HOME";
            }
            else
            {
              setOracleHome = "set ORACLE_HOME=" + oracleHome;
            }
            restoreCommands.addElement(setOracleHome);
            if( OsUtilsBase.isWindows() )
            {
              cmd = "cd %ORACLE_HOME%\\bin";
              restoreCommands.addElement( cmd );
            }

            VIPAddress dbCluAlias = null;

            // The cluster alias VIP is only read for 10g databases; if that read fails, the
            // add-database line is built without -A.
            if ( database.isDBon10g() )
            {
              try
              {
                dbCluAlias = cdbUtils.getDBClusterAliasAddress();
              }
              catch( ConfigurationException ce )
              {
                Trace.out("Failed to getDBClusterAliasAddress()");
                Trace.out(ce);
              }
            }

            String rscAddCmd = null;
            rscAddCmd = oracleHome+fileSeparator+"bin"+fileSeparator+
                   "srvctl add database -d "+database.getDBUniqueName()+" -o "+oracleHome;

            String domain = null;

            try
            {
              domain = cdbUtils.getDatabaseDomain();
            }
            catch( ConfigurationException ce )
            {
              Trace.out("Failed to getDatabaseDomain");
              Trace.out(ce);
            }

            // A domain that is null or empty, including one that could not be read, leaves out the
            // -m option.
            if ( ( domain != null ) && ( ! domain.equals("")) )
            {
              rscAddCmd += (" -m " + domain);
            }

            if ( dbCluAlias != null )
            {
              // The alias is passed to srvctl in quotes as address/netmask.
              String aliasArgs =  " -A " + "\"" + dbCluAlias.getAddressAsString() + "/" + dbCluAlias.getNetmask() + "\"";

              rscAddCmd += aliasArgs;
            }

            if( ! OsUtilsBase.isUnix() )
            {
              rscAddCmd = "call " + rscAddCmd;
            }

            cmd = "echo " + msgBundle.getString("RESTORE_RAC_ADD_CRS_MSG");

            restoreCommands.addElement( cmd );
            restoreCommands.addElement( rscAddCmd );
          }

          // Add the instances, the dependencies and services to CRS
          //
          {
            String   rscAddCmd = null;

            for( int i = 0; i < instNames.length; i++ )
            {
              rscAddCmd = oracleHome+fileSeparator+"bin"+fileSeparator+
                     "srvctl add instance -d "+database.getDBUniqueName()+" -i "+instNames[i]+" -n "+nodeNames[i];

              if( ! OsUtilsBase.isUnix() )
              {
                rscAddCmd = "call " + rscAddCmd;
              }
              restoreCommands.addElement( rscAddCmd );
            }

            // Write out add service commands
            try
            {
              HAService[] haServices = cdbUtils.getHAServices();
              if( haServices != null && haServices.length > 0 )
              {
                String svcCmdPrefix = oracleHome+fileSeparator+"bin"+fileSeparator+
                                          "srvctl add service -d "+database.getDBUniqueName()+" ";
                for( int i = 0; i < haServices.length; i++)
                {
                  String svcCmd = svcCmdPrefix + getAddServiceSrvctlCmdArgs(haServices[i]);
                  if ( !OsUtilsBase.isUnix() )
                  {
                    svcCmd = "call " + svcCmd;
                  }
                  restoreCommands.addElement( svcCmd );
                }
              }
            }
            catch( ServiceException se )
            {
              Trace.out("Failed to get HAServices");
              Trace.out(se);
            }

            // storage type 1: ASM
            if( m_compManager.getStorageType() == StepContext.ASM_STORAGE )
            {
               // add ASM dependencies
               String depCmdPrefix = oracleHome+fileSeparator+"bin"+fileSeparator+
                                     "srvctl modify instance -d "+database.getDBUniqueName()+" -i ";

               for( int i = 0; i < instNames.length; i++ )
               {
                  String asmInst = getASMInstanceOnNode( nodeNames[ i ] );
                  if( asmInst != null )
                  {
                    Trace.out( "ASM instance " + asmInst + " is found on node " + nodeNames[ i ] +
                               ". Create dependence to it for " + instNames[ i ] );
                    String depCmd = depCmdPrefix + instNames[i]+" -s "+asmInst;
                    if ( !OsUtilsBase.isUnix() )
                    {
                        depCmd = "call " + depCmd;
                    }
                    restoreCommands.addElement( depCmd );
                  }
                  else
                  {
                    Trace.out("No ASM instance found on node " + nodeNames[ i ] );
                  }
               } // for
            } // if
          }

          // Start the database again
          {
            String startCmd = null;
            startCmd = oracleHome+fileSeparator+"bin"+fileSeparator+
                     "srvctl start database -d "+ database.getDBUniqueName();
            if( ! OsUtilsBase.isUnix() )
              startCmd = "call " + startCmd;

            cmd = "echo " + msgBundle.getString("RESTORE_RAC_START_DB_MSG");
            restoreCommands.addElement(cmd);

            restoreCommands.addElement( startCmd );
          }
      }


        // add commands to call emca for emConfig
        if( this.m_compManager.getCommonAttributes().isEMConfigSelected()
            || this.m_compManager.getCommonAttributes().isOldEMConfigured())
        {
          // Switch the context operation while emca builds its script
          int curr_operation = m_compManager.getContextOperation();
          // The context operation is switched while emca builds its script and is put back right
          // after, so emca builds its restore output.
          m_compManager.setContextOperation(3);

          String emcaCmd = null;
          EMConfiguration emConfig = new EMConfiguration( this.m_compManager );
          if( emConfig != null )
          {
            emConfig.run();
            emcaCmd = emConfig.getEMConfigScript();

            if ( emConfig.getEMConfigError() != null )
            {
              Trace.out("Failed to get the restore command for emca, Run emca manually");
              Trace.out(emConfig.getEMConfigError());
            }
          }
          // restore the previous operation
          m_compManager.setContextOperation(curr_operation);

          // add the emca call to the restore script
          if (OsUtilsBase.isWindows())
          {
            // on RAC, run emca from the bin directory of the new oracle home
            if ( database.isOPS() )
            {
                cmd = "set ORACLE_HOME=" + this.m_compManager.getNewOracleHome();
                restoreCommands.addElement(cmd);

                cmd = "cd %ORACLE_HOME%\\bin";
                restoreCommands.addElement(cmd);
            }

            // If the EM configuration failed, emcaCmd may be null, and the script then gets the
            // literal text "null" or "call null".
            emcaCmd = "call "+emcaCmd;
          }
          Trace.out("emca command:= " + emcaCmd);
          restoreCommands.addElement(emcaCmd);
          if (OsUtilsBase.isWindows())
          {
            // The emca call on Windows can turn echo off, so the batch file turns it back on.
            restoreCommands.addElement("@echo on");
          }
          else
          {
            restoreCommands.addElement("#Performed EM Restore Config Changes.");
          }

        } // end EM Config

        Trace.out("Write all the data into the filename obtained");

        // Only reached when no copy failed; the restore script and the two sqlplus files are
        // written after every copy succeeded, so a half-done backup never leaves a runnable
        // restore script behind.
        try
        {
          String[] data = new String[ restoreCommands.size() ];
          restoreCommands.copyInto( data );

          osUtil.writeCommandIntoFile(f_name, data);
          Trace.out("Script Name is: "+f_name);

          // Write data for sqlplus files
          if (!database.isOPS())
          {
            // The two sqlplus files differ only in their second line: first shutdown abort, then
            // startup.
            data = new String[3];
            data[0] = "connect / as sysdba";
            data[1] = "shutdown abort;";
            data[2] = "exit;";

            osUtil.writeCommandIntoFile(f_shutdownSQL, data);

            data[1] = "startup;";
            osUtil.writeCommandIntoFile(f_startupSQL, data);
          }

          // Success is set only after the restore script and, for a single instance, both sqlplus
          // files were written; an IOException before this point sets bAborted and the copied
          // files are deleted in the finally block.
          backupStatus = true;

        }
        catch( IOException ioe)
        {
          bAborted=true;
          throw ioe;
        }
     }

    }
    catch( InterruptedException exception )
    {
      // Return the control (interrupted exception caught)
      bAborted = true;
      // A fresh InterruptedException is thrown so the caller sees the cancel, while the finally
      // block still deletes the partial backup first.
      throw new InterruptedException();
    }catch(Exception e)
    {
      // any other failure aborts the backup
      bAborted = true;
    }
    finally
    {
      Trace.out("in finally block");
      // Cleanup runs for every abort path: a copy failure, an interrupt or any other exception.
      // After a successful run nothing is deleted.
      if (bAborted)
        onCancel(listOfFiles, dirCreated, backupDirectory);
    }
    Trace.out("** Backup Status is **"+backupStatus);

    return backupStatus;
  }


    public void onCancel(Vector listOfFiles, boolean dirCreated, File backupDirectory)
    {
      // step1: delete the datafiles copied
      Trace.out("delete the datafiles copied by dbua");
      // Deletes only the backup copies listed here, never the source files. Any delete failure is
      // ignored.
      for (int i=0; i<listOfFiles.size(); i++)
      {
        File fileobj = new File((String)listOfFiles.elementAt(i));
        fileobj.delete();
      }

      // step2: delete the backup directory if it has been created by dbua
      if (dirCreated)
      {
        Trace.out("delete the bkup dir created by dbua");
        // File.delete removes only an empty directory, so this can fail when unlisted files remain
        // in it; that failure is only shown by the missing trace line.
        if (backupDirectory.delete())
          Trace.out("backup dir succ. deleted");
      }

    }

  /**
   * hasSpaceForBackup
   *
   * This method determines if there is enough disk space on this
   * system to perform a backup.
   *
   * @return true if there is enough space, false otherwise
   */

  public boolean hasSpaceForBackup( )
  {

    // Instantiate OsUtils
    OsUtils osUtil = OsUtilsBase.getOsUtils();

    Database database = null;

    // get database object from compManager
    database = this.m_compManager.getDatabase();

    // get backup directory
    String backupDir = database.getBackupLocation();

    // Free space is measured on the mount point of the backup directory. If the directory does not
    // exist yet, queryDiskSpace returns 0 for that path.
    String sMountPt = osUtil.getMountPoint( backupDir );

    m_requiredSpace = getSpaceForBackup();
    m_MountPoint = sMountPt;

    // When free space is 0 because the path was empty or missing, the check fails unless nothing
    // at all needs to be copied.
    long freeSpace = queryDiskSpace(sMountPt);

    Trace.out("diskSpace Available in KB:= " + (freeSpace/1024));


    // check for disk space on system
    if( freeSpace < m_requiredSpace )
    {
      Trace.out("You do not have enough Free Space!!");
      return false;
    }
    else
    {
      // Set the freeSpace found and total Space required into the database
      database.setFreeSpaceAvailable( freeSpace );
      database.setBackupSpaceNeeded(m_requiredSpace);
      // All is ok
      return true;
    }

  }



  /** insufficientSpaceErrMessage
   *
   * This method shows the message that there is not enough
   * disk space for the backup.
   *
   */


  public void insufficientSpaceErrMessage( MessageHandler msgHandler )
  {
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    String[] msgs = new String[2];

    // Converting Bytes to KB
    msgs[0] = new Long(m_requiredSpace/1024).toString();
    msgs[1] = m_MountPoint;

    msgHandler.showMessage(
     MessageFormat.format( msgBundle.getString("INSUFFICIENT_BACKUP_SPACE"), msgs ));
  }



  /**getSpaceForBackup
   * This routine calculates and returns the free space
   * required for the datafiles and controlfiles to be
   * copied.
   *
   *
   * @return long  returns the free space required
   */

  public long    getSpaceForBackup()
  {

    // Handle to the database instance of the compAssistant for the backup
    Database database = m_compManager.getDatabase();
    // The list having all the datafile names and controlfile names of a database
    Vector dataFiles = database.getDataFileList();
    Vector controlFiles = database.getControlFileList();


    // The free space required
    long requiredSpace = 0;
    // Create a handle for a file
    File fileObj = null;

    // ClusterUtils Instance
    ClusterUtils      clusterUtil = m_compManager.getClusterUtils();

    // OsUtils Instance
    OsUtils  osUtils = OsUtilsBase.getOsUtils();

    // Oracle Home instance
    OracleHome newOHObject  = new OracleHome( m_compManager.getNewOracleHome() );

    // The Name of the file
    String fileName = null;
    // Steps through all the datafiles
    for( int x = 0; x < dataFiles.size(); x++ )
    {
      // Get the value for the item in the vector
      fileName = (String) dataFiles.elementAt( x );
      // Skip empty entries
      if( fileName == null || fileName.trim().equals("") )
         continue;
      if( clusterUtil.isRaw( fileName ) )
      {
         try
         {
          // A raw device whose size cannot be read adds nothing to the total, so the estimate can
          // come out lower than the real need.
          requiredSpace += osUtils.getRawDeviceSize( newOHObject.getRawUtlCmd(), fileName);

         }
         catch( RawDeviceException re )
         {
          Trace.out(re);

         }
      }else
      {
        fileObj = new File( fileName );
        // Add the length of the file
        requiredSpace += fileObj.length();
      }
    }

    // Steps through all the ControlFiles
    for(int x = 0; x < controlFiles.size(); x++)
    {
      fileName = (String) controlFiles.elementAt( x );
      // Skip empty entries
      if( fileName == null || fileName.trim().equals("") )
         continue;
      if( clusterUtil.isRaw( fileName ) )
      {
         try
         {
          requiredSpace += osUtils.getRawDeviceSize( newOHObject.getRawUtlCmd(), fileName );

         } catch( RawDeviceException re )
           {
            Trace.out(re);
           }

      }else
      {
        fileObj = new File(fileName);
        // Add the length of the controlfile
        requiredSpace += fileObj.length();
      }
    }

    // add some extra space per file, plus three more files
    requiredSpace += 256 * ( controlFiles.size() + dataFiles.size() + 3);

    Trace.out("Space needed for backup in KB:=" + (requiredSpace/1024) );


    // Return the required space
    return requiredSpace;
  }




  /**queryDiskSpace
   * This routine returns the free disk space available
   * at the given path, in bytes.
   *
   * @param path  path of the name of the directory
   * @return long  returns the free space available
   */

  public long queryDiskSpace(String path)
  {
    Trace.out("Querying diskSpace on: "+path);

    long diskSpace = 0;

    if(path==null || path.trim().equals(""))
    {
      return diskSpace;
    }

    File filePath = new File(path);

    // A path that is empty or does not exist reports 0 free bytes.
    if( ! filePath.exists() )
    {
      return diskSpace;
    }

    diskSpace = getFreeDiskSpace(path);

    //Multi-platform available disk space verification
    if(OsUtilsBase.isUnix())
    {
      // Handle Overflow when converting KB to bytes
      if(diskSpace> Long.MAX_VALUE/1024)
      {
         diskSpace = Long.MAX_VALUE;
      }
      else
      {
        diskSpace *= 1024;
      }

      return diskSpace;
    }

    return diskSpace;
  }


  /** getFreeDiskSpace
   * This method queries the free space associated with the
   *  directory mentioned
   * @return long  returns the free space available
   */

  public long   getFreeDiskSpace( String path )
  {

    // Create a handle for the operating system instance
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    // Return the result of freespace
    return (osUtil.getFreeDiskSpace( path ));
  }


  /**getRestoreFile
   * This routine returns the name of the restore script,
   * which is kept in the backup directory.
   *
   */

  public String getRestoreFile()
  {

    // The name is built once and cached, so m_location and m_sidSelected must be set before the
    // first call. On a platform that is neither Windows nor Unix, the name stays null.
    if (this.m_BackupFileName == null)
    {
      String backupFileName = this.m_location + this.fileSeparator + this.m_sidSelected +
            "_restore.";

      if(OsUtilsBase.isWindows())
        this.m_BackupFileName = backupFileName + "bat";

      if(OsUtilsBase.isUnix())
        this.m_BackupFileName = backupFileName + "sh";
    }

    return this.m_BackupFileName;

  }



  /**
   * getAddServiceSrvctlCmdArgs()
   * builds the srvctl add service arguments of the service, with its
   * preferred instances and available instances
   * @return       String           addServiceSrvctlCmdArgs string
   */
  public static String getAddServiceSrvctlCmdArgs( HAService svc )
  {
    String[]     instances        = svc.getDBInstances();
    String       cmd              = null;

    // A service with no instance list gives null, and the caller then appends "null" to its srvctl
    // line.
    if( instances != null )
    {
      Vector         pref             = new Vector( instances.length );
      Vector         avail            = new Vector( instances.length );
      int            status           = -1;
      String         insts            = null;

      for( int i = 0; i < instances.length; i++ )
      {
        status = svc.getInstanceStatus( instances[ i ] );

        // 1: preferred, 2: available
        if( status == 1 )
        {
          pref.addElement( instances[ i ] );
        }
        else if( status == 2 )
        {
          avail.addElement( instances[ i ] );
        }
      }

      cmd = "-s "+svc.getName();

      insts = getInstStr( pref );
      // The -r or -a option is only added when at least one instance has that status.
      if( insts != null )
      {
        cmd += " -r "+insts;
      }

      insts = getInstStr( avail );
      if( insts != null )
      {
        cmd += " -a "+insts;
      }

      cmd += " -P "+svc.getTAFString();
    }

    return cmd;
  }


  private static String getInstStr( Vector v )
  {
    String         str        = null;

    // A null or empty vector gives null, never an empty string; callers use null to mean "leave
    // the option out".
    if( v != null && v.size() > 0 )
    {
      str = (String)v.elementAt( 0 );

      for( int i = 1; i < v.size(); i++ )
      {
        str += ","+(String)v.elementAt( i );
      }
    }

    return str;
  }


  // find ASM instance name on the input node
  public static String getASMInstanceOnNode( String node )
  {
    String rst = null;
    try
    {
      Version version = new Version();
      String[] asmInsts = ASM.getInstances( node, version );

      // Only the first ASM instance reported on the node is used. Any failure is traced and gives
      // null, meaning no dependency.
      if( asmInsts != null && asmInsts.length > 0 )
      {
        rst = asmInsts[ 0 ];
      }
    }
    catch( Exception e )
    {
      Trace.out(e);
    }

    return rst;
  }


  /**
   * main
   *
   * Runs method
   *
   *
   */

  public static void main( String[] args )
  {
    String           username      = System.getProperty("user.name");                 //User's account name
    System.out.println("username "+username);

    String           userhome      = System.getProperty("user.home");                 //User's home directory
    System.out.println("userhome"+userhome);

    String           userdir       = System.getProperty("user.dir");                  //User's current working directory
    System.out.println("userdir"+userdir);

    String           javaclasspath = System.getProperty("java.class.path");
    System.out.println("javaclasspath"+javaclasspath);

    String           javahome      = System.getProperty("java.home");
    System.out.println("javahome"+javahome);


    String line = "DBUA_TIMESTAMP RDBMS      VALID       2003-07-24 16:29:16";

    StringTokenizer strTok = new StringTokenizer(line);

    System.out.println(strTok.nextElement());

    String component = strTok.nextToken();
    String status    = strTok.nextToken();

    System.out.println("..Status of Upgarded Component:"+component+" is: "+status);



    // Only the println line depends on this if; the rest of main runs no matter what the status
    // is.
    if(!status.trim().equalsIgnoreCase("VALID"))
      System.out.println("Set the image SKIPPED for the component");

      String bkupLocation = "c:\\test\\odmaBkup";
      String oracleHome=  "C:\\oracle\\ora90110";
      String oracleSid=   "ora901";


      // Create a handle for the command line args
      CmdLineArgs cmdArgs = new CmdLineArgs( args );


      // Create a handle for the specific CompManager
      // for the context object for testing
      CompManager context = new SilentCompManager( "c:\\oracle\\ora10100", cmdArgs );
      context.initialize();
      context.setSelectedDatabase(oracleHome, oracleSid);

      // Get the database from the context
      Database database = context.getDatabase();
      // Create a vector and add some datafiles and controlfiles
      Vector dataFiles = new Vector( 4 );
      dataFiles.addElement( "C:\\oracle\\ora90110\\oradata\\ora901\\USERS01.DBF" );
      database.setDataFileList( dataFiles );

      Vector controlFiles = new Vector( 2 );
      controlFiles.addElement( "C:\\oracle\\ora90110\\oradata\\ora901\\TOOLS01.DBF" );
      database.setControlFileList( controlFiles );

      try
      {

        Trace.out("CAUTION: BACKUP THE DATABASE");
        // Set the db Name
        database.setDBName( "ora901" );

        database.setBackupLocation(bkupLocation);

        // This test harness never calls takeBackup; backupDone is always false, so it always traces the
        // failed message.
        boolean backupDone = false;

         if(backupDone)
         {
           Trace.out("CAUTION: BACKUP DONE FOR THE DATABASE");
         }
         else
         {
          Trace.out( "CAUTION: BACKUP FAILED FOR THE DATABASE" );
         }
        Trace.out("***********************************");
      }catch( Exception e )
      {
          Trace.out("Exception in SqlEngine..");
          e.printStackTrace();
      }

  }


}
