/*
 * Creates the database as one step. executeImpl runs the instance-creation step (the OPS variant
 * for OPS configurations), connects as SYSDBA with output spooled to the step log, and starts the
 * instance NOMOUNT from the parameter file. It then builds and runs a single CREATE DATABASE
 * statement from the control file, tablespace and redo log objects the Host provides. In OMF mode
 * it then records the control file names in the parameter file. cancel shuts the instance down,
 * cancels the instance-creation step and, when raw devices are not used, deletes the redo, control
 * and SYSTEM files.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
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
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

public final class DBEntryStep extends Step 
{
  /**
   * Passed to the Step constructor as this step's progress unit; executeImpl reports pieces of it
   * through progressByPercentage and callStep.
   */
  protected static final int PROGRESS_UNIT = 100;
  // This is the logfile where all the sql commands are spooled.
  private static final String LOG_FILE_NAME = "CreateDB.log";
  /**
   * Error codes registered with the base class for this step; the constructor copies them in order
   * into the Vector handed to setFatalErrors.
   */
  private final String[] FATAL_ERRORS = { "ORA-01501","ORA-01092","ORA-01034", "ORA-03114", "ORA-12560" };

  public DBEntryStep()
  {
    super(DBCAStepID.DB_ENTRY, DBCAStepID.getString("DB_ENTRY_NAME"), PROGRESS_UNIT);

    Vector errors = new Vector();
    for(int i=0; i<FATAL_ERRORS.length; i++)
      errors.addElement(FATAL_ERRORS[i]);
    super.setFatalErrors(errors);
  }

  /**
   * Always reports the step as not done.
   */
  public boolean done()
  {
    return false;
  }

  /**
   * The order is fixed: the instance is created before connecting, and it is started NOMOUNT from
   * the parameter file before CREATE DATABASE runs. Progress is reported in pieces: 1 at the
   * start, 20 passed to callStep for instance creation, 10 after setup and 10 after startup.
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException 
  {
    try
    {
      // The context must be a Host; any other StepContext fails this cast with ClassCastException.
      Host      host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      progressByPercentage(1);	// small register to start

                // must bring up the instance to do the create of the DB
      host.getStepManager();
      BasicStep   preStep = null;

      // OPS selects the cluster instance-creation step, otherwise the single-instance one; cancel
      // makes a matching choice, so creation and cancellation go through the same kind of step.
      if (comnAtr.isOPS())
      	preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      else            
      	preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);

      callStep(preStep, host, 20);

      // Get info from attributes
      String                dbname      = comnAtr.getDBName();
      InitParamAttributes   initAtributes         = host.getInitParamAttributes();
      StorageAttributes     storageAtributes    = host.getStorageAtributes();
      InitParameterFile     paramFile   = initAtributes.getInitParameterFile();
      String                pfile       = paramFile.getName();

      StepSQLInterface engine = host.getStepSQLInterface();
      
      //setup engine          
      StepErrorHandler errHandler  = host.getStepErrorHandler();

      //setup engine logging      
        engine.setSqlStepLogging(getStepLogFileName());      
      // The handler gets this step as its listener and is attached to the engine before connect,
      // so it is in place for every SQL call that follows.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);      

      //connect as sys as sysdba
      engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
                        comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                        "SYSDBA");
      engine.setEchoOn();
      // Echo and spooling to the step log file are switched on before startup and stay on until
      // spoolOff at the end of the normal path.
      engine.setSpool(getStepLogFile());

                // Decide the undo tablespace to use
            String undoTbs = null;
            String undoMgmt = paramFile.getValue("undo_management");
            Trace.out("undoMgmt="+undoMgmt);
            Trace.out("undoMgmt="+initAtributes.getUndoManagement());
            // An undo clause is produced only when undo_management in the parameter file is AUTO,
            // compared ignoring case; for any other value or a missing parameter undoTbs stays
            // null and no undo clause is added.
            if(undoMgmt!=null && undoMgmt.equalsIgnoreCase("AUTO"))
            {
	      if(comnAtr.isOPS())
	      {
                // In OPS mode the undo tablespace comes from the storage attributes for the first
                // instance name, so the instance list must hold at least one name; otherwise
                // undo_tablespace is read from the parameter file.
                String[] instances = comnAtr.getOPSAttributes().getInstanceNames();
                undoTbs = storageAtributes.getUndoTablespace(instances[0]);
	      }
	      else
              	undoTbs = paramFile.getValue("undo_tablespace");

              Trace.out("undoTBS="+undoTbs);
            }

      // The parameter file path is wrapped in double quotes inside the startup argument, e.g.
      // nomount pfile="/db/init.ora".
      progressByPercentage(10);	// consider 10% of time for connect/exec pfile check/spool
      //startup database
      engine.startup("nomount pfile=\"" +pfile+"\"");
      progressByPercentage(10);	// consider 10% of time for startup


      //get the SQL
      StringBuffer createDBSQL = new StringBuffer("CREATE DATABASE \""+dbname+"\"" +                              
                                                 CommonAttributes.LINE_SEPARATOR);

      // CONTROLFILE REUSE is added only when OPS and raw devices are both in use.
      if (comnAtr.isOPS() && host.useRawDevices())
                createDBSQL.append("CONTROLFILE REUSE" +
                                                 CommonAttributes.LINE_SEPARATOR);

      //Construct the controlfiles and maxlogs etc   statements
      VbogControlfileImpl controlFile = (VbogControlfileImpl)
                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
                                      StorageAttributes.CONTROL_FILE_NAME);

      // Each MAX limit comes from the control file object and goes on its own line, e.g.
      // MAXINSTANCES 8 followed by LINE_SEPARATOR.
      createDBSQL.append("MAXINSTANCES " + controlFile.getMaxInstances() +
                                CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXLOGHISTORY " + controlFile.getMaxLogHistory() +
                                CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXLOGFILES " + controlFile.getMaxLogfiles() +
                                CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXLOGMEMBERS " + controlFile.getMaxLogMembers() +
                                 CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("MAXDATAFILES " + controlFile.getMaxDatafiles() +
                                 CommonAttributes.LINE_SEPARATOR);

      // Construct the datafiles SQL
      VbogTablespaceImpl systemTablespace = (VbogTablespaceImpl)
            host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                       "SYSTEM");
      VbogTablespaceImpl sysauxTablespace = (VbogTablespaceImpl)
            host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                       "SYSAUX");
            // Make sure that if one is bigfile, both are..
            if(systemTablespace.isBigfile() || sysauxTablespace.isBigfile())
            {
              // Syncing happens before any clause is built, so the DATAFILE, SYSAUX DATAFILE and
              // later SET DEFAULT BIGFILE TABLESPACE clauses agree; e.g. a smallfile SYSTEM with a
              // bigfile SYSAUX ends up with both bigfile.
              systemTablespace.setBigfile(true);
              sysauxTablespace.setBigfile(true);
            }

      // Create Database DML containing these tablespace clauses
      String dataFiles = "DATAFILE " +
                         systemTablespace.filespecsClause(true,true).trim();
      // The filespec text is trimmed so it joins directly after the DATAFILE keyword; EXTENT
      // MANAGEMENT LOCAL follows only when SYSTEM is locally managed.
      createDBSQL.append(dataFiles + CommonAttributes.LINE_SEPARATOR);
      if(systemTablespace.isLocal())
        createDBSQL.append("EXTENT MANAGEMENT LOCAL" +
                             CommonAttributes.LINE_SEPARATOR);
      String sysauxDataFiles = "SYSAUX DATAFILE " +
                               sysauxTablespace.filespecsClause(true,true).trim();
      createDBSQL.append(sysauxDataFiles + CommonAttributes.LINE_SEPARATOR);

      // The default temporary tablespace clause is emitted only when the storage attributes name a
      // temp tablespace, and it is prefixed by that tablespace's own setting, e.g. BIGFILE DEFAULT
      // TEMPORARY TABLESPACE TEMP TEMPFILE followed by its filespecs.
      String tempTblSpaceName = storageAtributes.getATempTablespace();
      if(tempTblSpaceName != null)
      {
            VbogTablespaceImpl tempTablespace = (VbogTablespaceImpl)
                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                            tempTblSpaceName);
            // Temp tablespaces can be big/s-file as well
            if(tempTablespace.isBigfile())
              createDBSQL.append("BIGFILE ");
            else
              createDBSQL.append("SMALLFILE ");
            createDBSQL.append("DEFAULT TEMPORARY TABLESPACE " +
                                   tempTblSpaceName +
                                   " TEMPFILE " +
                               tempTablespace.filespecsClause(true, true).trim());
            createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
      }

      if(undoTbs != null)
      {
              VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
                                host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                                      undoTbs);

              // Vbo init fails for undo tablespaces w/o blocksize set
              // hence, we set it to invalid
              try { tablespace.setBlockSize(-1); } catch(VboInsufficientInitException e) { }
              // The tablespace's complete definition text is taken here and turned into a clause
              // of CREATE DATABASE below.
              String sqlStr = tablespace.getDefinitionText();
              Trace.out("undoTBS create SQL="+sqlStr);

              // Strip the leading CREATE keyword from the definition
              String CREATE = "CREATE";
              sqlStr = comnAtr.replaceVariables(sqlStr);
              // Variables are expanded first. When the text contains CREATE, its first six
              // characters are then dropped and the rest trimmed, e.g. "CREATE UNDO TABLESPACE
              // ..." becomes "UNDO TABLESPACE ...".
              int index = sqlStr.indexOf(CREATE);
              if(index != -1)
              {
                 sqlStr = sqlStr.substring(CREATE.length()).trim();
              }
              createDBSQL.append(sqlStr + CommonAttributes.LINE_SEPARATOR);
      }

      // Construct the charset, national chars stmts
      createDBSQL.append("CHARACTER SET ");
      createDBSQL.append(initAtributes.getCharacterSet() +
                                 CommonAttributes.LINE_SEPARATOR);
      createDBSQL.append("NATIONAL CHARACTER SET ");
      createDBSQL.append(initAtributes.getNationalCharacterSet() +
                                 CommonAttributes.LINE_SEPARATOR);


                // Construct the set default bigfile tablespace clause
            if(systemTablespace.isBigfile())
            {
              // Reached whenever SYSTEM or SYSAUX was bigfile, because of the earlier syncing.
              createDBSQL.append("SET DEFAULT BIGFILE TABLESPACE ");
              createDBSQL.append(CommonAttributes.LINE_SEPARATOR);
            }

                  // Construct the logfiles DML from the redo log groups of the default thread
                StringBuffer redoLogs = null;

                // Only the default thread's groups go into LOGFILE. The map is keyed by the thread
                // number as a string, e.g. thread 1 looks up "1", and its value is that thread's
                // array of group names.
                int threadID = host.getDefaultThreadNumber();

                String[] redoLogGrNames =
                        (String[])storageAtributes.getThreadToGroupMap().get(String.valueOf(threadID));
                for (int i = 0; i < redoLogGrNames.length; i++)
                {
                	VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
                		host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                                              redoLogGrNames[i]);

                          String redoLogText = "GROUP " + redoLogGr.getName() + " " + redoLogGr.filespecsClause();
                          Trace.out(i + "th redoLogText = " + redoLogText);
                          // The first group opens the clause and later ones are comma-joined on
                          // new lines; groups 1 and 2 give "LOGFILE GROUP 1 <specs>," then a new
                          // line with "GROUP 2 <specs>".
                          if (redoLogs != null) {
                              redoLogs.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
                        } else {
                              redoLogs = new StringBuffer("LOGFILE ");
                              redoLogs.append(redoLogText);
                      } // if
                } // for
            createDBSQL.append(redoLogs.toString());

	    // This trace is written before the USER SYS and USER SYSTEM clauses are appended, so their
	    // passwords are not in it.
	    Trace.out("CREATEDB without passwords = "+comnAtr.replaceVariables(createDBSQL.toString()));

          	
      //add user identified by clause
        createDBSQL.append(CommonAttributes.LINE_SEPARATOR + 
                                 "USER SYS IDENTIFIED BY \"" + 
                                 comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"" +
                                 " USER SYSTEM IDENTIFIED BY \"" +
                                 comnAtr.getPassword("SYSTEM") + "\"");

      //execute dml
      String createDBSQLStr = createDBSQL.toString();
      // Expansion runs over the whole statement, password clauses included; a missing or malformed
      // variable ends the step through the catch blocks below.
      createDBSQLStr = comnAtr.replaceVariables(createDBSQLStr);

      // The whole statement goes in one executeSql call; a SQLFatalErrorException from it ends the
      // step as a StepExecutionException.
      engine.executeSql(createDBSQLStr);      
      
	// Outside script-generation mode the live instance is queried and the parameter file rewritten
	// directly; in script-generation mode the same result is produced by SQL*Plus commands that
	// append to the file.
	if (initAtributes.isOMFMode()) {
		// record the created control files in the parameter file
		if (host.getCurrentMode() != Host.SCRIPT_GEN_MODE) { 
		        String[] ctrlfile =  engine.executeQuery("select name from v$controlfile;");
		    
		        // Builds a parenthesized, quoted, comma-separated list; names a.ctl and b.ctl give
		        // ("a.ctl", "b.ctl"), and an empty query result gives ().
		        String ctrlFiles = "(";
		    
		        for(int i=0; i<ctrlfile.length; i++) {
		                Trace.out("control file from v$controlfile: " + ctrlfile[i]);
		            	if (ctrlFiles.equals("("))
		            		ctrlFiles = ctrlFiles + "\"" + ctrlfile[i] + "\"";
		            	else
		            		ctrlFiles = ctrlFiles + ", \"" + ctrlfile[i] + "\"";
		    	}

		        ctrlFiles = ctrlFiles + ")";
		        Trace.out("controlfiles"+ctrlFiles);
		        paramFile.setParameter("control_files",ctrlFiles);
		        paramFile.save();
		} else {
			// append the control_files parameter to the parameter file from SQL*Plus
			engine.executeSql("set linesize 2048");		    
			// NEW_VALUE stores the selected ctl_files column in a SQL*Plus substitution variable,
			// and the wide linesize keeps the long value on one line.
			engine.executeSql("column ctl_files NEW_VALUE ctl_files");
			
			// Turns the comma-space list in v$parameter into a quoted assignment; a value of
			// a.ctl, b.ctl yields control_files='a.ctl','b.ctl'.
			engine.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");
			// The host command appends the substituted &ctl_files line to the parameter file; on
			// Windows the whole echo command is wrapped in double quotes.
			if(OsUtilsBase.isWindows() )
			{
				engine.executeSql("host \"echo &ctl_files >>" + pfile + "\"");
			}
			else
			{
				engine.executeSql("host echo &ctl_files >>" + pfile);				
			}

		}
	}
      engine.spoolOff();
    }
    catch(VboInsufficientInitException e)
    {
      // Each of these failures reaches the caller as a StepExecutionException built from the
      // original message.
      throw new StepExecutionException(e.getMessage());
    }
    catch(SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }
  
  /**
   * Only prints a message; no work is reversed.
   */
  public void undo() throws StepExecutionException
  {
	System.out.println("DBEntryStrp.undo()...");
  }

  /**
   * Cleanup runs only outside script-generation mode. Shutdown is tried first, with SQL-fatal and
   * interrupt errors swallowed so file deletion still goes ahead. Then the instance-creation step
   * is cancelled and, unless raw devices are in use, files are deleted by their variable-expanded
   * paths.
   */
  public void cancel(StepContext context) throws StepExecutionException 
  {
      Host             host        = (Host)context;
      CommonAttributes comnAtr     = host.getCommonAttributes();
      String []        nodeList    = comnAtr.getOPSAttributes().getNodeNames();
      
      Trace.out("DBEntryStep.cancel(): nodeList= "+ nodeList);
      StepSQLInterface engine       = null;

	if (host.getCurrentMode() != Host.SCRIPT_GEN_MODE) { 
		  try
		  {
			engine = host.getStepSQLInterface();

			if(engine!=null)
			{
			  //connect as sys as sysdba
			  engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
								comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
								"SYSDBA");
			  
			  engine.shutdown(1);
			}
		  }
		  catch(SQLFatalErrorException e)
		  {
			// can be ignored - keep cleaning up files
		  }
		  catch(InterruptedException e)
		  {
			// can be ignored - keep cleaning up files
		  }

		// Force delete all files
		try
		{
                    BasicStep preStep = null;
                    if(host.isOPS())
        	        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
                    else
            	        preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
                    // The instance-creation step picked by host.isOPS() is cancelled before any
                    // file is deleted.
                    preStep.cancel(host);

                    boolean bRaw = host.useRawDevices();
                    Trace.out("DBEntryStep.cancel(): bRaw="+bRaw);
                    if(!bRaw)
                    {
			StorageAttributes storageAtributes =  host.getStorageAtributes();
			// Delete logs
			OsUtils util = OsUtilsBase.getOsUtils();

			// Unlike executeImpl, which uses only the default thread's groups, this takes every
			// redo log group name in the storage attributes; each member's path is filepath plus
			// memberName, e.g. a directory ending in a separator followed by redo01.log.
			String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
			for(int i=0; i<redoLogGrNames.length; i++)
			{
				VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
										host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
															  redoLogGrNames[i]);																			 
				VbogRedoLogMember[] members = redoLogGr.getMembers();
				for(int j=0; j<members.length; j++)
					util.deleteFile(comnAtr.replaceVariables(members[j].filepath + members[j].memberName));
			}
			// Delete control Files
			VbogControlfileAttributes attr = (VbogControlfileAttributes)storageAtributes.
			getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile",
			StorageAttributes.CONTROL_FILE_NAME);
			// Control file images come from the stored attributes rather than a VBO object, and
			// each path is filepath plus name.
			VbogControlfileImagesList imageList = attr.images;

			for(int i=0; i<imageList.size(); i++)
			{
			VbogControlfileImage image = (VbogControlfileImage)imageList.elementAt(i);
				util.deleteFile(comnAtr.replaceVariables(image.filepath + image.name));
			}
			// Delete SYSTEM datafiles
			VbogTablespaceImpl systemTablespace = (VbogTablespaceImpl)
				host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
								"SYSTEM");
			// Each SYSTEM datafile item is deleted at filepath plus name after variable expansion.
			VbogDatafileItem[] datafileItems = systemTablespace.getAllDatafileItems();

			for(int i=0; i<datafileItems.length; i++)
				util.deleteFile(comnAtr.replaceVariables(datafileItems[i].filepath + datafileItems[i].name));
                    }
		}
		catch(VboInsufficientInitException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch(VariableNotFoundException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
		catch(VariableFormatException e)
		{
			throw new StepExecutionException(e.getMessage());
		}
	}
  }

  /**
   * Returns the constant log file name that executeImpl passes to setSqlStepLogging.
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
