package oracle.sysman.assistants.dbma.backend.storage;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.OracleDBVersion;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Tablespace is used to create/drop a tablespace from the database.  Both
 * undo and general tablespaces are handled here.
 */
public class Tablespace
{
  private StorageClause  m_storageClause;     // Storage Clause

  private Autoextend     m_autoExtend;        // autoextend for storage clause

  private String         m_datafileName;      // datafilename for tablespace

  private String         m_name;              // Tablespace name

  private String         m_fileName = null;   // resolved datafile name

  private String         m_userUndoTablespace;

  private long           m_size;              // Size of the Tablespace

  private boolean        m_bUndoTablespaceCreated;// Indicates whether the UndoTablespace creation is successful

  private boolean        m_bTablespaceCreated;    // Indicates whether the aux rollback tablespace was created

  private boolean        m_bTablespacePresent;// aux rollback tbs is present

  private boolean        m_goAheadCreateUndoTbs; //variable to identify undo to be creted

  private boolean        m_goAheadCreateTbs; //variable to identify aux rollback tbs to be created

  private boolean        m_bisOPS = false;

  /** Locally managed extents of uniform size 128K, with manual segment
   * space management
   */
  private static final String SEGMENT_SPACE_MGMT_CLAUSE  = 
    " EXTENT MANAGEMENT LOCAL UNIFORM SIZE 128K SEGMENT SPACE MANAGEMENT MANUAL ";


  /**
   * Constructs a Tablespace object.
   *
   * @param name             Name of tablespace.
   * @param datafileName     Name of datafile for the tablespace.
   * @param size             Size of the tablespace.
   * @param autoExtend       An Autoextend object which holds the autoextend info.
   * @param storageClause    A StorageClause object which holds the storage clause.
   */
  public Tablespace(String          name,
                    String          datafileName,
                    long            size,
                    Autoextend      autoExtend,
                    StorageClause   storageClause)
  {
    m_name = name;
    m_size = size;
    m_datafileName = datafileName;
    m_autoExtend = autoExtend;
    m_storageClause = storageClause;
  }

  /**
   * Given a tablespace Name this method returns Tablespace Name
   *
   * @return m_name Name of the Tablespace
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the datafile name for the tablespace
   * 
   * @return String datafile name
   */
  public String getDatafileName()
  {
    return m_fileName;
  }

  /**
   * Create the tablespace object and add to initParam object.
   */
  public void createTableSpace(StepContext stepContext)
    throws InterruptedException,  SQLFatalErrorException,  IOException
  {
    CompManager compManager = (CompManager)stepContext;
    compManager.getDatabase();
    InitParamAttributes initAttr = compManager.getInitParamAttributes();
    initAttr.getInitParameterFile();
    StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();

    /*If given undo has not enough space, dbua will create one for user */
    if (m_goAheadCreateUndoTbs == true)
    {
      createUndoTablespace(sqlEngine);
			
      // The init parameters are only updated for the undo case. The auxiliary rollback tablespace
      // is never written to them.
      initAttr.setUndoTablespaceParams(m_name);						
      Trace.out("Writing to initParam object as undotbs not present");			
      return;
    }

    /*In manual undo management mode Dbua will create an aux rollback Tablespace*/
    if (m_goAheadCreateTbs == true)
      {
	Trace.out("Tablespace given by user"+m_name);
	Trace.out("Tablespace datafileName: "+m_fileName);
	Trace.out("Tablespace tablespaceSize: "+m_size);
	Trace.out("Autoextend info:= " + m_autoExtend.toString());
	/* Create the tablespace */
	String sql = "CREATE TABLESPACE "+ m_name+ " DATAFILE '"+m_fileName+"' SIZE " +
	  m_size+" REUSE "+ m_autoExtend.toString()+ SEGMENT_SPACE_MGMT_CLAUSE+";";
	
	Trace.out("Auxillary rollback tbs created by DBUA:="+sql);
	sqlEngine.executeSql(sql);
	/* Since this tablespace was created by us, we keep track of it for 
	 * cleanup.
	 */
	m_bTablespaceCreated = true;
      }
  }

  /* Caters the computations of freespace and sizes of tbsp */
  private String spaceCheckforTablespace(StepContext stepContext)
    throws InterruptedException,  SQLFatalErrorException,  IOException
  {
    boolean bUndoManagement = false;
    String  undoTablespace = null;
    String  errMessg = null;
    ResourceBundle msgBundle =
      BackendResource.getBackendResource().getMessageResource();    
    CompManager compManager = (CompManager)stepContext;
    Database database = compManager.getDatabase();
    // m_bisOPS is set here and read later in createDatafileDirs, so this method must run before
    // that one.
    m_bisOPS = database.isOPS();

    StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
    
    CommonAttributes commAttr = stepContext.getCommonAttributes();
    sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
		      "SYSDBA");
    
    Trace.out("-- Check for Database is Auto Undo Mgmt mode ");
    
    /* check for the DB in the Undo space management mode */
    if (database.isUndoManagementAuto(sqlEngine))
      {
	bUndoManagement = true;
	undoTablespace = database.getUndoTablespace(sqlEngine);
	
	// This is kept so dropTableSpace can restore it as the undo tablespace after dropping one
	// created here.
	m_userUndoTablespace = undoTablespace;
	Trace.out("undo tablespace in database = "+undoTablespace);
      }
    
    /* Now perform a series of checks 
       Check case when the given undo tablespace
       cannot be created   */
    
    /* database is in auto undo management mode */
    if (bUndoManagement)
      {
	/* 1.if there is undo tablespace present got from the database check 
	   for enough space */
	if (undoTablespace != null)
	  {
	    /* 2.Check if the existing undo tablespace is too small */
	    if (canICreateUserGivenUndoTbs(sqlEngine, undoTablespace, compManager))
	      {		
		/* First check for space for the given undo tablespace
		   datafile, if not, give proper error msg 
		*/
		errMessg = checkForSpace(m_fileName, msgBundle.getString("FOR_UNDO"));
		// When the existing undo tablespace is large enough, neither flag is set, and
		// createTableSpace later creates nothing.
		if (errMessg != null)
		  return errMessg;
		//Everything went ok, dbua can now create tbs for the user
		m_goAheadCreateUndoTbs = true;
	      }

	  }
	
	/* 2.#1.Check for the datafile given, if not OK give Error */
	else 
	  { 
	    // No undo tablespace is present in database, but is auto.
	    //Also database has no undo tbs, so
	    //check for enough space
	    //1.check datafile given by user is ok;
	    errMessg = checkForSpace(m_fileName, msgBundle.getString("FOR_UNDO"));
	    // Auto undo management with no undo tablespace present always leads to creating one, as
	    // long as there is disk space.
	    if (errMessg != null)
	      return errMessg;
	    
	    //2.Dbua will create an undo tbs
	    m_goAheadCreateUndoTbs = true;
	  }
      }   

    /* database is in manual undo management mode */
    else   
      {
	/* undo management is manual; check if there is enough space
	 * for the auxiliary rollback tablespace
	 */
	Trace.out("-- Database NOT in Auto Undo Mgmt mode ");
	Trace.out("-- checkForSpace:= "+msgBundle.getString("FOR_RBS"));
	errMessg = checkForSpace(m_fileName, msgBundle.getString("FOR_RBS"));

	
	if (errMessg != null)	  
	  return errMessg;

	//3. Dbua will create an aux rollback tbs
	m_goAheadCreateTbs = true;
      }
    return null;
  }
 

  
  //Returns true if the existing undo tablespace is too small and a new one has to be created, else false
  private boolean canICreateUserGivenUndoTbs(StepSQLInterface sqlEngine, String undoTablespace, CompManager compManager)
    throws InterruptedException,  SQLFatalErrorException,  IOException
  {
    //add up the sizes of all the datafiles in the tablespace
    //the filesize: blocks has to be multiplied by the block size to get size in bytes
    
    Database database = compManager.getDatabase();
    String[] block_sizeQuery = null;
    
    long totalSize = 0;
    // This stays 0 if the block size query returns no rows, which makes every datafile size 0 and
    // forces a new undo tablespace to be created.
    long blockSize = 0;
    
    // Before 9.0, only the database-wide db_block_size is queried. From 9.0 on, the undo
    // tablespace's own BLOCK_SIZE is read from dba_tablespaces.
    if (OracleDBVersion.compareVersion(database.getDBVersion(),"9.0") < 0)
      //before 9.0 use the database block size
      block_sizeQuery = sqlEngine.executeQuery(" select value from v$parameter where name ='db_block_size';");
    else
      block_sizeQuery = sqlEngine.executeQuery("select BLOCK_SIZE from dba_tablespaces where tablespace_name = '"+
					undoTablespace+"'; ");
    
    if (block_sizeQuery.length > 0)
      {
	blockSize = Long.valueOf(block_sizeQuery[0]).longValue();
	Trace.out("Block size for the tablespace = "+ blockSize);
      }
   
    //Get all the datafile names in this tablespace
    String m_datafiles[] = sqlEngine.executeQuery("Select FILE_NAME from dba_data_files where TABLESPACE_NAME = '"+ undoTablespace+"';");
    Trace.out("Get all the datafiles from undo tablespace= "+ undoTablespace);
    
    if (m_datafiles.length > 0)
      {
	for (int i=0; i < m_datafiles.length; i++)
	  {
	    
	    Trace.out("Datafile in UndoTablespace:= "+ m_datafiles[i]);
	    String []isAutoExtend =  sqlEngine.executeQuery("SELECT AUTOEXTENSIBLE FROM dba_data_files where FILE_NAME = '"+ m_datafiles[i]+"';");
	    
	    // An autoextensible file counts at its maximum size (MAXBLOCKS times the block size),
	    // while a fixed file counts at its current BLOCKS. A value other than YES or NO adds
	    // nothing.
	    if ((isAutoExtend.length > 0) && (isAutoExtend[0].equalsIgnoreCase("YES")))
	      {
		//sum up the total size
		String []max_sizeQuery =  sqlEngine.executeQuery("SELECT MAXBLOCKS FROM dba_data_files where FILE_NAME = '"+ m_datafiles[i]+"';");
		
		if (max_sizeQuery.length > 0)
		  {
		    Trace.out("MAXSIZE of datafile ["+ m_datafiles[i]+"] = "+ max_sizeQuery[0]);
		    long maxBlocks = Long.valueOf(max_sizeQuery[0]).longValue();
		    long maxSize = maxBlocks * blockSize;
		    totalSize = totalSize + maxSize;
		  }
	      }	
	    
	    if ((isAutoExtend.length > 0) && (isAutoExtend[0].equalsIgnoreCase("NO")))
	      {
		String []sizeQuery =  sqlEngine.executeQuery("SELECT BLOCKS FROM dba_data_files where FILE_NAME = '"+ m_datafiles[i]+"';");
		
		if (sizeQuery.length > 0)
		  {
		    Trace.out("SIZE of datafile ["+ m_datafiles[i]+"] = "+ sizeQuery[0]);
		    long blocks = Long.valueOf(sizeQuery[0]).longValue();
		    long size = blocks * blockSize;
		    totalSize = totalSize + size;
		  }
	      }
	    Trace.out("total size of undo tablespace ["+ undoTablespace +"] in bytes: "+ totalSize);
	    
	  }
	//convert the summed size of all datafiles to Mbytes
	totalSize = bytestoMbytes(totalSize);
	Trace.out("total size of undo tablespace ["+ undoTablespace +"] in Mbytes: "+ totalSize);
	
	//Find out the amount of space user has allocated for tablespace
	long requiredSpace = m_autoExtend.isAutoExtend() ? m_autoExtend.getMaxSize() : m_size;
	
	Trace.out("Requred space for tablespace"+m_name +" = "+requiredSpace+" KB");
 
	requiredSpace = bytestoMbytes(requiredSpace);

	// Both sides are in MB after truncation, so sizes under about 1 MB compare as 0. A user size
	// of 0 MB against an existing 0 MB tablespace still returns true.
	if (totalSize > requiredSpace)
	  {
	    Trace.out("undo tablespace not created, user has large enough");	   
	    m_bTablespacePresent = true;
	    return false;	  
	  }
	Trace.out("undo tablespace to be created, user DOES NOT have enough space");
	
      }
    // Reached when the undo tablespace has no datafiles, and when the summed size is not larger
    // than the requested size. Equal sizes also count as too small.
    return true;  
  }


  // nags user about diskspace for creating tablespace
  // this is the rbs and undo tbs that dbua creates
  private String checkForSpace(String fileName, String mode)  throws IOException {
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    //checking disk availability if there's enough disk space to create a rollbacksegment
    long requiredSpace = 0;
    long freeDiskSpace = 0;
    requiredSpace = m_autoExtend.isAutoExtend() ? m_autoExtend.getMaxSize() : 
                                                      m_size;
    
    String errMessg = null;  
    //comparing it with space available
    requiredSpace /= 1024;
    
    Trace.out("Requred space for file:"+fileName +" = "+requiredSpace+" KB"); 
    
    // Any failure while reading the mount point or free space leaves freeDiskSpace at 0. A null
    // mount point also leaves it at 0. In both cases any nonzero requirement produces the space
    // error.
    try 
      {
	/* get the disk space of the disk where the rollback segment will be created */
	String mountPoint = osUtil.getMountPoint(fileName);
	
	if(mountPoint != null) 
	  freeDiskSpace = osUtil.getFreeDiskSpaceInKB(mountPoint);
      }
    catch(Exception e) 
      {
	Trace.out("error finding the space on the datafile disk.");
	freeDiskSpace = 0;
      }
    
    Trace.out("Freespace ="+freeDiskSpace);    
 
    if(freeDiskSpace < requiredSpace) 
    {
    	/* The required free disk space is not available for creating the rollback segment */           
    	ResourceBundle msgBundle = 
    			BackendResource.getBackendResource().getMessageResource();
    	/* Convert the required size to megabytes */
    	requiredSpace = requiredSpace / 1024;
    	String []values = new String[4];
    	values[0] = (new Long(requiredSpace)).toString();
    	// For a bare file name with no directory this is null, and the message is formatted with
    	// it as it stands.
    	values[1] =  new File(fileName).getParent();
    	values[2] =  m_name;
    	values[3] = mode;
    	errMessg = MessageFormat.format( msgBundle.getString("NEED_SPACE_FOR_TBS"),
                                values);
      }
    return errMessg; 
  }


  /**
   * Manages dropping and altering the tablespace if necessary.
   */
  public void dropTableSpace(StepSQLInterface sqlEngine) 
    throws InterruptedException,  SQLFatalErrorException
  {
    if (m_bTablespaceCreated || m_bUndoTablespaceCreated)
      {
	// The undo tablespace of the instance is switched back to the one found at validation before
	// the drop. The tablespace being dropped is still the active undo tablespace, so this order is
	// needed.
	if (m_bUndoTablespaceCreated && m_userUndoTablespace != null)
	  sqlEngine.executeSql("ALTER SYSTEM SET UNDO_TABLESPACE="
			       + m_userUndoTablespace + ";");
	
	// Only tablespaces created by this object are dropped. When m_bTablespacePresent alone is set,
	// the user's existing undo tablespace is never touched.
	sqlEngine.executeSql("DROP TABLESPACE " + m_name
			     + " INCLUDING CONTENTS AND DATAFILES;");
      }
  }

  /**
   * Returns whether the undo tablespace was created.
   */
  public boolean isUndoTablespaceCreated()
  {
    // This is also true when the existing undo tablespace was large enough and no new one was
    // created.
    return (m_bUndoTablespaceCreated || m_bTablespacePresent);//if user has an aux rollback tbs its fine 
  }


  /**
   * Performs a validation on the tablespace.
   *
   * @return null   if all attributes are valid as far as we are able to check
   *         errMessg if there is a problem.
   */
  public String getValidateMsg(StepContext stepContext)
    throws InterruptedException, SQLFatalErrorException, IOException
  {
    Trace.out("Validate of Tablespace");
    String errMessg = null;

    // Get the datafile name for this tablespace.
    try
      {
    	//resolving the datafile name
    	m_fileName = stepContext.getCommonAttributes().
                     replaceVariables(m_datafileName);
       Trace.out("-- SDatafile name from MEP file:="+m_fileName);
      }
    catch (VariableNotFoundException e)
      {
    	Trace.out(e);
    	return e.getMessage();
      }
    catch (VariableFormatException e)
      {
        Trace.out(e);
    	return e.getMessage();
      }
    

    /* no tablespace name was given */
    if (m_name == null || m_name.trim().equals(""))
      {
	ResourceBundle msgBundle =
	  BackendResource.getBackendResource().getMessageResource();
	String []values = new String[1];
	values[0] = ((CompManager)stepContext).getMEP();
	errMessg =  MessageFormat.format(
				       msgBundle.getString("NO_RBS_TABLESPACE"),
				       values);  	
	Trace.out("No auxiliary rollback tablespace given by the user\n"+errMessg);
	return errMessg;
      }
    /*Caters for all undo/tablespaces sizes, avaliable disk space */
    if ((errMessg = spaceCheckforTablespace(stepContext)) != null)
      {
	Trace.out("Could not create auxiliary rollback Tablespace: \n" + errMessg);
	return errMessg;
      }
    
    /* Now even if m_goAheadCreateTbs is set to TRUE, it might be possible that the directories do not exist
     so create the datafile directories */
    if ((errMessg = createDatafileDirs(m_fileName)) != null)
      {
	Trace.out("Could not create auxiliary rollback  Tablespace: \n" + errMessg);
	return errMessg;
      }    
    return null;
  }

  /* This method creates an undo tablespace for the user and
     and sets it as the system undo tablespace
     The undo tablespace is set in the init.ora file in InitParamAttributes
  */
  private void createUndoTablespace(StepSQLInterface sqlEngine)
    throws InterruptedException, SQLFatalErrorException, IOException
  {
    Trace.out("Create UNDO tablespace and set it for the session");
    
    //Now create the undo tablespace
    sqlEngine.executeSql("CREATE UNDO TABLESPACE "+ m_name+ " DATAFILE '"+m_fileName+"' SIZE " +
			 m_size+" REUSE "+ m_autoExtend.toString()+";");
    
    //set the new undo tablespace in the database
    sqlEngine.executeSql("ALTER SYSTEM SET UNDO_TABLESPACE=" +
			 m_name + ";");    

    /* since this tablespace is created by DBUA we set this flag*/
    m_bUndoTablespaceCreated = true;   
  }
  

  
  private String createDatafileDirs(String filename)  throws IOException
  {
    /* If the directories are to be created on ASM, then no point in getting into   
       all this business, just return null.
    */
    if (filename.startsWith("+"))
      return null;

    filename = new File(filename).getParent();
    if (filename == null)
      return null;
   
    File dir = new File(filename);
    // An existing directory is left as it is. Admin permissions are set only on directories
    // created here, and only on Windows without OPS.
    if (!dir.isDirectory())
      {
	if (!dir.mkdirs())
	  {
	    String []values = new String[1];
	    values[0] = dir.getPath();
	    
	    ResourceBundle msgBundle =
	      BackendResource.getBackendResource().getMessageResource();

	    return MessageFormat.format(
					msgBundle.getString("DIR_CREATE_ERROR"),
					values);
	  }
	else if (OsUtilsBase.isWindows() && (!m_bisOPS))
	  {
            OsUtils osUtils = OsUtilsBase.getOsUtils();  
            osUtils.setAdminPermissions(filename); 
	  }	
      }
    return null;
  }


  /** 
   * This function converts bytes to mbytes
   * 
   * @param data bytes
   * @return  Mbytes
   **/
  public long bytestoMbytes(long data)
  {   
    // Two integer divisions by 1024, each truncating. A value of 1024 or less at either step gives
    // 0. For example, 3,145,728 bytes gives 3 MB, and 1,048,576 bytes gives 0, because 1024 is not
    // greater than 1024.
    for (int i=0; i<2; i++)
      if (data > 1024)
	data = data/1024;
      else
	data = 0;
    
    return(data);
  }

}
