package oracle.sysman.assistants.dbma.backend;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ListIterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.DatabaseValidator;
import oracle.sysman.assistants.util.FileCopy;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Holds the state shared by the upgrade steps: the database, its top-level components, the rerun
 * and EM flags, the parameter updates to undo and the Oracle Text files to copy.
 */
abstract public class CompManager extends StepContext
{
  // command line arguments
  protected CmdLineArgs m_cmdArgs;

  private Component[] m_nonSubComponents;

  private Database m_database;
  /**
   * Separator used to build every home-relative path in this class.
   */
  public static final String FILE_SEPARATOR = System.getProperty("file.separator");
  private String m_defaultDocLocation;
  private ResourceBundle m_msgBundle;

  private boolean m_brerun;
  private boolean m_bemRepFlag;
  /**
   * Holds the recovery-area parameter updates set by updateEMrelatedParams so that a later call
   * can undo them. The list is never cleared, so each undo pass replays every entry recorded so
   * far.
   */
  private Vector m_undoUpdateParamList = new Vector(0);
  // List of Oracle Text files to copy to the new Oracle home
  private ArrayList m_contextFileArrayList =
    new ArrayList(20);

  /**
   * Checks on every cluster node whether the instance entry (oratab, or oradim on Windows)
   * can be written. If not, returns the warning message.
   * Return null if all nodes are writeable.
   */
  protected String checkRACOratab() throws ClusterException
  {
    // Numbers the warning, so the single message returned starts with "1. ".
    int ind = 1;
    String nodes = null;
    String msg = null;
    InstanceEntryManipulatorOPS instanceEntryObjOPS = null;
    CommonAttributes commAttr = null;
    CommonOPSAttributes opsAttr = null;
    String[] nodeNames = {""};

    if (getCommonAttributes().isOPS())
    {
      instanceEntryObjOPS =
        InstanceEntryManagerOPS.getInstanceEntryManipulator(getNewOracleHome(), false);
      commAttr = getCommonAttributes();
      opsAttr = commAttr.getOPSAttributes();
      getClusterUtils();
      nodeNames = opsAttr.getNodeNames();        //all nodes
      for (int i = 0; i < nodeNames.length; i++)
      {
        if (!instanceEntryObjOPS.checkWritePermission(nodeNames[i]))
        {
          //permission problem
          if (nodes == null)
          {
            nodes = nodeNames[i];
          }
          else
          {
            // The node names are joined with ", ", e.g. "node1, node3".
            nodes = nodes + ", " + nodeNames[i];
          }
        }
      }

      // Null is returned when every node is writeable or the database is not a cluster database.
      if (nodes != null)
      {
        if (msg == null)
        {
          msg = ind++ +". ";
        }
        else
        {
          msg += "\n\n" + ind++ + ". ";
        }

        // Windows keeps instance entries through oradim rather than oratab, hence the separate
        // message.
        if (OsUtilsBase.isWindows())
        {
          msg += MessageFormat.format(m_msgBundle.getString("NO_PERMISSION_ORADIM"), new String[] {nodes});
        }
        else
        {
          msg += MessageFormat.format(m_msgBundle.getString("NO_PERMISSION_ORATAB"), new String[] {nodes});
        }
      }

    }
    return msg;
  }

  /**
   * Dumps the common and cluster attributes to the trace; null attributes or name arrays are
   * skipped.
   */
  public void printAll()
  {
    Trace.out("*********************************************");
    CommonAttributes commAttr = getCommonAttributes();
    CommonOPSAttributes opsAttr = null;
    if (commAttr != null)
    {
      Trace.out("commAttr.isOPS() = " + commAttr.isOPS());
      Trace.out("commAttr.getOracleHome() = " + commAttr.getOracleHome());
      Trace.out("commAttr.getDBName() = " + commAttr.getDBName());
      Trace.out("commAttr.getGDBName() = " + commAttr.getGDBName());
      Trace.out("commAttr.getDBDomain() = " + commAttr.getDBDomain());
      Trace.out("commAttr.getSID() = " + commAttr.getSID());
      opsAttr = commAttr.getOPSAttributes();
    }
    if (opsAttr != null)
    {
      String[] nodeNames = opsAttr.getNodeNames();
      if (nodeNames != null)
      {
        for (int i = 0; i < nodeNames.length; i++)
        {
          Trace.out("nodeNames[" + i + "] = " + nodeNames[i]);
        }
      }
      String[] remoteNodeNames = opsAttr.getRemoteNodeNames();
      if (remoteNodeNames != null)
      {
        for (int i = 0; i < remoteNodeNames.length; i++)
        {
          Trace.out("remoteNodeNames[" + i + "] = " + remoteNodeNames[i]);
        }
      }
      String[] instanceNames = opsAttr.getInstanceNames();
      if (instanceNames != null)
      {
        for (int i = 0; i < instanceNames.length; i++)
        {
          Trace.out("instanceNames[" + i + "] = " + instanceNames[i]);
        }
      }
      Trace.out("opsAttr.getLocalNodeName() = " + opsAttr.getLocalNodeName());
      Trace.out("opsAttr.getLocalInstanceName() = " + opsAttr.getLocalInstanceName());
      Trace.out("opsAttr.isSharedOracleHome() = " + opsAttr.isSharedOracleHome());
      Trace.out("opsAttr.getClustdbUtils() = " + opsAttr.getClustdbUtils());
    }
    Trace.out("*********************************************");
  }

  public boolean isSilentMode()
  {
    return m_cmdArgs.isSilent();
  }

  /**
   * Set the flag of whether the upgrade is a rerun one
   */
  public void setRerunUpgrade(boolean rerunFlag)
  {
    m_brerun = rerunFlag;
  }

  /**
   * Check the flag of whether the upgrade step is a rerun one
   */
  public boolean isUpgradeRerun()
  {
    return m_brerun;
  }

  /**
   * Set the flag of whether the EM Repository creation step has been performed successfully
   */
  public void setEMRepositoryCreated(boolean emRepFlag)
  {
    m_bemRepFlag = emRepFlag;
  }

  /**
   * Check if the EM Repository creation step has been performed successfully or not
   */
  public boolean isEMRepositoryCreated()
  {
    return m_bemRepFlag;
  }

  // use this to determine if given database doesnot have any components to upgrade
  public int getComponentCount()
  {
    // A count of zero means the database has no components to upgrade.
    return m_nonSubComponents.length;
  }

  /**
   * To fetch TEMP Tablespace from database Catalog.
   */
  public String getATempTablespace()
  {
    String tempTbs = null;
    // Any failure is swallowed, so null is returned and traced. Only a query that succeeds with no
    // rows falls back to "SYSTEM".
    try
    {
      SQLEngine engine = (SQLEngine) getStepSQLInterface();
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, m_commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
      Trace.out("Get the Temp tbs from the database. ");
      engine.setEchoOn();
      String[] result = engine.executeQuery("select tablespace_name from dba_tablespaces where contents='TEMPORARY'");
      // Only the first TEMPORARY tablespace returned is used.
      if (result.length > 0)
      {
        tempTbs = result[0];
      }

      if (tempTbs == null)
      {
        // Fallback: a temporary tablespace assigned to some user, other than SYSTEM.
        result = engine.executeQuery("select distinct temporary_tablespace from dba_users where temporary_tablespace != 'SYSTEM'");
        if (result.length > 0)
        {
          tempTbs = result[0];
        }
        else
        {
          tempTbs = "SYSTEM";
        }
      }
    }
    catch (Exception e)
    {
    }

    Trace.out("TEMP tbs Of database:= " + tempTbs);
    return tempTbs;
  }
  // get this manager's database object
  public DatabaseValidator getDatabaseValidator()
  {
    return getDatabase();
  }

  /*
   * Update EM related parameters JOB_QUEUE_PROCESS, LOG_ARCHIVE_DEST_1, DB_RECOVERY_FILE_DEST,
   * DB_RECOVERY_FILE_DEST_SIZE:
   * update these parameters only if the database has been selected to be managed by 
   * EM during upgrade.
   */
  protected void updateEMrelatedParams()
  {
    UpdateParameter updateParam = null;

    // The EM parameters are applied when EM is chosen for this upgrade or was configured in the
    // old database. Otherwise the earlier updates are undone.
    if (getCommonAttributes().isEMConfigSelected() || getCommonAttributes().isOldEMConfigured())
    {
      // JOB_QUEUE_PROCESS must be at least 1
      if (getJobQProcesses() < 1)
      {
        Trace.out("JOB_QUEUE_PROCESS of db is less than 1, set to 1");
        updateParam = new UpdateParameter("job_queue_processes", "1", 0, 1);
        m_database.setUpdateParameter(updateParam);
      }

      if (getCommonAttributes().isAutomaticBackupSelected())
      {
        InitParamAttributes initParamAttrib = getInitParamAttributes();

        // Get the db recovery file location
        DBParameter param =  initParamAttrib.getDBParameter("db_recovery_file_dest");
            
        String  recoveryAreaLocation = param.getStringValue();
        Trace.out("Recovery Area:="+recoveryAreaLocation);
        updateParam = new UpdateParameter("db_recovery_file_dest", recoveryAreaLocation, 1, 1);
        m_database.setUpdateParameter(updateParam);
        // Recorded so the update can be undone if EM or automatic backup is later deselected.
        m_undoUpdateParamList.addElement(updateParam);

        // Get the db recovery file dest size
        param = initParamAttrib.getDBParameter("db_recovery_file_dest_size");  
            
        String  recoveryAreaSize = param.getStringValue();
        Trace.out("Recovery Area Size:="+recoveryAreaSize);
        updateParam = new UpdateParameter("db_recovery_file_dest_size", recoveryAreaSize, 0, 1);
        m_database.setUpdateParameter(updateParam);
        m_undoUpdateParamList.addElement(updateParam);

        // take log_archive_dest value from init file
        param = initParamAttrib.getDBParameter("log_archive_dest");
        String initParamValue =
          (initParamAttrib.getInitParameterFile()).getValue(param.getName());
        // Only when the init file sets log_archive_dest. Its value is wrapped as a location
        // clause, e.g. /u01/arch becomes 'LOCATION=/u01/arch'. log_archive_dest is then marked
        // obsolete.
        if (initParamValue != null)
        {
          String initParamNewValue = "'LOCATION="+initParamValue+"'";
          updateParam = new UpdateParameter(InitParamAttributes.getArchiveDestName(0),
                                            initParamNewValue, 1, 1);
          Trace.out("Rename the param:LOG_ARCHIVE_DEST::to::LOG_ARCHIVE_DEST_1");
            
          // set log_archive_dest_1 value as that in init file,
          // obsolete for log_archive_dest
          m_database.setUpdateParameter(updateParam);
          m_database.setObsoleteParameter("log_archive_dest");
        }
      }
      else
      {
        // undo the parameter updates made earlier for EM related parameters
        for (int i = 0; i < m_undoUpdateParamList.size(); i++)
        {
          updateParam = (UpdateParameter)m_undoUpdateParamList.elementAt(i);
          m_database.undoUpdateParameter(updateParam);
        }
      }
    }
    else
    {
      if ( getJobQProcesses() < 1 )
      {
        // An UpdateParameter with the same name and values as the one set above identifies the
        // update to undo. The undo happens only while the database value is still below 1.
        updateParam = new UpdateParameter( "job_queue_processes", "1", 0, 1 );

        // undo any earlier update of job_queue_processes
        m_database.undoUpdateParameter( updateParam );
      }
      // undo the parameter updates made earlier for EM related parameters
      for ( int i = 0; i < m_undoUpdateParamList.size(); i++ )
      {
        updateParam = (UpdateParameter) m_undoUpdateParamList.elementAt( i );
        m_database.undoUpdateParameter(updateParam);
      }
    }
  }
  public void setDefaultBehaviorChangesDocLocation(String fileName)
  {
    m_defaultDocLocation = fileName;
  }
    
  public String getDefaultBehaviorChangesDocLocation()
  {
    return m_defaultDocLocation;
  }
    
  /*
   * If JAVAVM is a component, checks for the JAccelerator library under javavm/admin of
   * the new Oracle home; if not present return the NCOMP_MISSING_JAVA_MESSG message
   */
  private String checkJAVAVMncompfiles()
  {
    String warningMsg = null;

    // Returns null when there are no components, when JAVAVM is absent, or when the library
    // exists.
    for (int i = 0; (m_nonSubComponents != null && i < m_nonSubComponents.length); i++)
    {

      String comp = m_nonSubComponents[i].getComponentID();
      if (comp.trim().equalsIgnoreCase("JAVAVM")) 
      {
        String nCompFilePath = getNewOracleHome() + FILE_SEPARATOR +"javavm"
          + FILE_SEPARATOR + "admin" + FILE_SEPARATOR;
        String checkJavaVMFile = null;
        // The library is a .so on Unix and a .dll on every other platform.
        if (OsUtilsBase.isUnix())
        {
          checkJavaVMFile = nCompFilePath  +"libjox10oracle_core_lmx.so";
        }
        else
        {
          checkJavaVMFile = nCompFilePath  +"orajox10oracle_core_lmx.dll"; 
        }

        Trace.out("Checking for JAccelerator:="+checkJavaVMFile);
        if (!new File(checkJavaVMFile).exists())
        {
          warningMsg = m_msgBundle.getString("NCOMP_MISSING_JAVA_MESSG");
          Trace.out("Warning Message: " +m_msgBundle.getString("NCOMP_MISSING_JAVA_MESSG"));
        }

        // Only the first JAVAVM component is checked.
        break;
      }
    }
    return warningMsg;
  }

  /*
   * if the first component is ORDIM
   * return NCOMP_MISSING_ORD_MESSG message
   */
  private String checkORDIMncompfiles()
  {
    String warningMsg = null;
    int i = 0;
    // Only the first component is examined; a null or empty array gives null.
    if (m_nonSubComponents != null && i < m_nonSubComponents.length)
    {
      String comp = m_nonSubComponents[i].getComponentID();
      if (comp.trim().equalsIgnoreCase("ORDIM"))
      {
        warningMsg = m_msgBundle.getString("NCOMP_MISSING_ORD_MESSG");
        Trace.out("Warning Message: " +m_msgBundle.getString("NCOMP_MISSING_ORD_MESSG"));
      }
    }
    return warningMsg;
  }
    
  /*
   * Copies the Oracle Text files in the generated list to the new oracle home.
   */
  public void copyContextFiles()
  {
    //nothing to copy for in place upgrades
    if (isInplaceUpgrade())
    {
      Trace.out("In place upgrade:no need to copy context files");
      return;
    }
    //if not in place then see if the file needs to copied
    if ("true".equals(System.getProperty("IGNORE.CONTEXT")))
    {
      Trace.out("IGNORE.CONTEXT is true, skip copying of context files");
      return ;
    }

    String file = null;
    String sql = null;
    String path = getNewOracleHome() + FILE_SEPARATOR + "ctx" + FILE_SEPARATOR
      + "admin" + FILE_SEPARATOR;
    String version = m_database.getDBVersion();
    Trace.out("Database being upgraded from version := " + version);
    boolean bContextInstalled = false;

    for (int i = 0; i < m_nonSubComponents.length; i++)
    {
      String comp = m_nonSubComponents[i].getComponentID();
      if (comp.trim().equalsIgnoreCase("CONTEXT"))
      {
        bContextInstalled = true;
      }
    }

    // Without an Oracle Text component there is no list to read.
    if (!bContextInstalled)
    {
      Trace.out("Oracle Text not Installed, not copying files");
      return;
    }

    // Version ranges pick the Oracle Text file list and SQL script. A version equal to 8.1 or 9.0,
    // or below 8.1, matches no branch and leaves file and sql null. Every version from 10.1 upward
    // uses ctxf101.
    if (OracleDBVersion.compareVersion(version,"8.1")  > 0
        && OracleDBVersion.compareVersion(version,"9.0") < 0)
    {
      file = path + "ctxf817.txt";
      sql = path + "ctxf817.sql";
    }
    else if (OracleDBVersion.compareVersion(version,"9.0") > 0
             && OracleDBVersion.compareVersion(version,"9.2")< 0)
    {
      file = path + "ctxf901.txt";
      sql = path + "ctxf901.sql";
    }
    else if (OracleDBVersion.compareVersion(version,"9.2") >= 0
             && OracleDBVersion.compareVersion(version,"10.1") < 0)
    {
      file = path + "ctxf920.txt";
      sql = path + "ctxf920.sql";
    }
    else if ((OracleDBVersion.compareVersion(version,"10.1") > 0)
               || (OracleDBVersion.compareVersion(version,"10.1") == 0))
    {
      file = path + "ctxf101.txt";
      sql = path + "ctxf101.sql";
    }

    Trace.out("file to read := " + file);
    Trace.out("sql to execute := " + sql);

    CommonAttributes comnAtr = getCommonAttributes();
    ArrayList[] contextFileLists = null;

    if (!comnAtr.isOPS())
    {
      if (file != null && new File(file).exists() )
      {
        Properties list = new Properties();
        try
        {
          list.load(new FileInputStream(file));
          String fileName = null;
          Enumeration listEnum = list.propertyNames();
          while (listEnum.hasMoreElements() )
          {
            // Each property key is a path relative to the Oracle home. Values are ignored, and
            // keys starting with "#" are skipped.
            fileName = (String) listEnum.nextElement();
            if ( !fileName.startsWith("#") )
            {
              m_contextFileArrayList.add( fileName );
            }
          }
          m_contextFileArrayList.trimToSize();
        }
        catch (IOException ioExp)
        {
        }
        catch ( Exception e )
        {
        }
      }
    }
    else
    {
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      String[] nodeNames = opsAtr.getNodeNames();
      OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
      OsUtils osUtls = OsUtilsBase.getOsUtils();
      contextFileLists = new ArrayList[nodeNames.length];

      for (int node = 0; node < nodeNames.length; node++)
      {
        Trace.out("Reading " + file + " on node " + nodeNames[node]);
        contextFileLists[node] = new ArrayList();
            
        // Each node's list file is fetched to a local copy named after that node, e.g.
        // ctxf920.txt.node1. The copy is deleted once it has been read.
        String tmpCtxFile = file + "." + nodeNames[node].trim();
        //create the parent directory of the local copy
        createParentDir(tmpCtxFile);
        osUtilsOPS.copyFileFromNode( nodeNames[node],file,tmpCtxFile);

        if ( new File(tmpCtxFile).exists() )
        {
          Properties list = new Properties();
          try
          {
            Trace.out("Loading " + file);
            list.load(new FileInputStream(tmpCtxFile));
            String fileName = null;
            Enumeration listEnum = list.propertyNames();
            while (listEnum.hasMoreElements() )
            {
              fileName = (String) listEnum.nextElement();
              if ( !fileName.startsWith("#") )
              {
                contextFileLists[node].add( fileName );
              }
            }
          }
          catch (IOException ioExp)
          {
            Trace.out("Error occured when loading the file: " + ioExp.getMessage());
          }
          catch ( Exception e )
          {
            Trace.out("Error occured when loading the file: " + e.getMessage());
          }
                
          osUtls.deleteFile( tmpCtxFile );
        }
        else
        {
          Trace.out("Couldn't get " + file + " from node " + nodeNames[node]);
        }
      }
    }

    // This runs before the copy loops, which read m_contextFileArrayList.
    if (sql != null && !sql.equalsIgnoreCase(""))
    {
      updateContextFilesFromSQL(sql);
    }

    if (!comnAtr.isOPS())
    {
      if (!m_contextFileArrayList.isEmpty())
      {
        String copyFile = null;
        ListIterator i = m_contextFileArrayList.listIterator();
        while (i.hasNext())
        {
          copyFile = (String) (i.next());
          //on Windows replace "/" with Windows file separators.
          if (OsUtilsBase.isWindows())
          {
            // List entries use '/' separators; they are converted to '\' on Windows before the
            // paths are built.
            copyFile = OsUtilsBase.replace(copyFile, "/", "\\");
          }
          String oldFile = m_database.getOldOracleHome()
            + FILE_SEPARATOR + copyFile;
          String newFile = getNewOracleHome()
            + FILE_SEPARATOR + copyFile;
          try 
          {
            // Files are copied only when present in the old home and absent from the new one, so
            // nothing already in the new home is overwritten. A failed copy is traced and the loop
            // goes on with the next file.
            if ((new File(oldFile) ).exists() && !(new File(newFile)).exists() )	
            {
              Trace.out("Copying file:=" + oldFile + " to :=" + newFile);
              FileCopy.copy(oldFile, newFile);
            }
          }
          catch (IOException ioException)
          {
            Trace.out("ERROR::Unable to copy the file " + oldFile + " to "
                      + newFile);
          }
        }
      }
    }
    else // in a cluster
    {
      CommonOPSAttributes opsAtr = comnAtr.getOPSAttributes();
      String[] nodeNames = opsAtr.getNodeNames();
      OsUtilsBaseOPS osUtilsOPS = (OsUtilsBaseOPS)OsUtilsBaseOPS.getOsUtilsOPS();
      OsUtilsBase.getOsUtils();
      // Whether the new home is shared across the nodes decides how copyAFile copies.
      boolean bShared = ClusterUtils.isShared( getNewOracleHome(), nodeNames );

      if (contextFileLists == null)
      {
        contextFileLists = new ArrayList[nodeNames.length];
      }

      for (int node = 0; node < nodeNames.length; node++)
      {
        Trace.out("Moving Oratext files on node " + nodeNames[node]);

        //initialise the node specific lists
        if ( contextFileLists[node] == null )
        {
          contextFileLists[node] = new ArrayList();
        }

        // The existence checks below look at this one node only.
        String[] nodeToCheck = {nodeNames[node]};

        //add m_contextFileArrayList to this node specific list
        contextFileLists[node].addAll( m_contextFileArrayList );

        for ( int i = 0; i < contextFileLists[node].size(); i++ )
        {
          String copyFile = (String)contextFileLists[node].get( i );

          // Blank or null entries are skipped rather than copied as the home directory itself.
          if ( copyFile == null || copyFile.trim().length() == 0 )
          {
            continue;
          }

          //on Windows replace "/" with windows file separators.

          if (OsUtilsBase.isWindows())
          {
            copyFile = OsUtilsBase.replace(copyFile, "/", "\\");
          }

          String oldFile = m_database.getOldOracleHome() + FILE_SEPARATOR
            + copyFile;
          String newFile = getNewOracleHome() + FILE_SEPARATOR
            + copyFile;

          boolean bOldFileExists = false;
          // bNewFileExists starts as true so that a missing old file, or a failed check on it,
          // never leads to a copy. A failed check on the new file counts as absent, so the copy is
          // still tried.
          boolean bNewFileExists = true;

          try
          {
            bOldFileExists = osUtilsOPS.fileExists( nodeToCheck,oldFile,false );
          }
          catch ( ClusterException cExp )
          {
            bOldFileExists = false;
          }

          if ( bOldFileExists )
          {
            try
            {
              bNewFileExists = osUtilsOPS.fileExists( nodeToCheck,newFile,false );
            }
            catch ( ClusterException cExp )
            {
              bNewFileExists = false;
            }
          }

          if ( bOldFileExists && ! bNewFileExists )
          {
            Trace.out("Copying file:=" + oldFile + " to :=" + newFile +
                      " on node " + nodeNames[node] );

            copyAFile(nodeNames[node], oldFile, newFile, bShared);
          }
        }
      }
    }
  }

}
