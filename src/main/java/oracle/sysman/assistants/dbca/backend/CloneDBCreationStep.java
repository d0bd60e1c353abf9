/*
 * Rebuilds a database from cloned datafiles by issuing SQL through the host's SQL engine, as one
 * progress-tracked step. On the non-RMAN path it first runs the instance creation step and starts
 * the instance nomount with the pfile. It then builds a CREATE CONTROLFILE statement from the
 * datafile list and the default thread's redo log groups, and resets the DBID. It restarts on a
 * temporary pfile, recreates the control file, opens with RESETLOGS, and renames the global name.
 * After that it adds tempfiles, can plug in sample schemas, converts character sets, resets the
 * SYS and SYSTEM passwords, runs the post-create scripts and, when host.isOPS() is true, creates
 * undo tablespaces for the other instances. cancel() shuts the instance down, cancels the instance
 * creation step and deletes the cloned files unless raw devices are used.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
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
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Creates the database from the cloned datafiles, control file and redo logs.
 *
 */

public final class CloneDBCreationStep extends Step
{
	/**
	 * Progress units passed to the superclass; the sub-step shares and progressByPercentage calls
	 * in executeImpl add up to 10+10+20+20+20+20 = 100 on the non-RMAN path and 90 when RMAN is
	 * used.
	 */
	protected final static int PROGRESS_UNIT =     200;
       
    /**
     * Step log name returned by getStepLogFileName() and handed to engine.setSqlStepLogging before
     * the SYSDBA connect.
     */
    private static final String LOG_FILE_NAME      = "cloneDBCreation.log";
    /**
     * Instance field, not static, yet the constructor can read it because field initializers run
     * right after super(...) returns and before the constructor body.
     */
    private final String[]      IGNORABLE_ERRORS      =     
                                                   {"ORA-01109",
                                                    "ORA-12712", // Cannot ALTER CHARACTER SET to *, previous alter still pending
                                                    "ORA-00942"};

    /**
     * Parameters removed from the temporary pfile copy; every startup that precedes the character
     * set ALTERs uses that copy, while the main pfile keeps them.
     */
    private static final String[] DEF_CHANGE_CHARSET_PARAMS	= {"AQ_TM_PROCESSES", "JOB_QUEUE_PROCESSES"};																				


    /**
     * Registers the step id, its display string and PROGRESS_UNIT, then copies IGNORABLE_ERRORS
     * into a Vector for setIgnorableErrors.
     */
    public CloneDBCreationStep()
    {
         super (DBCAStepID.CLONE_DB_CREATION, 
                DBCAStepID.getString("CLONE_DB_CREATION"), 
                PROGRESS_UNIT);
        // add ignorable errors 
        Vector errors = new Vector();
        for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
            errors.addElement(IGNORABLE_ERRORS[i]);
        super.setIgnorableErrors(errors);
    }

    /**
     * Always reports false, so the step never claims to be finished ahead of execution.
     */
    public boolean done()
    {
        return false;
    }

    /**
     * Runs the whole clone sequence on one SQL engine session; the order matters because each SQL
     * statement depends on the instance state (nomount, mounted, open) left by the one before it.
     */
    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
    	try
    	{
			// The context must be a Host, or the cast throws ClassCastException before any SQL
			// runs.
			Host                  host         = (Host)context;
			BasicStep             preStep      = null;
			// call the instance creation step 
			if (!host.getCommandLineArguments().useRMAN())
			{
				// Only one instance creation variant runs, chosen by host.isOPS(); it accounts for
				// 10 progress units and is skipped when RMAN is used.
				if (host.isOPS())
					preStep      = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
				else
					preStep      = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);          
				// call instance creation step, it accounts for 10 of the progress
				callStep(preStep, host, 10);
			}
    		// get the SQL engine object
    		StorageAttributes  storageAtributes = host.getStorageAtributes();
            CommonAttributes   comnAtr    = host.getCommonAttributes();
			StepSQLInterface   engine        = host.getStepSQLInterface();
            CloneAttributes    cloneAttr     = host.getCloneAttributes();
            InitParamAttributes initAtributes  = host.getInitParamAttributes();
            InitParameterFile  paramFile     = initAtributes.getInitParameterFile();
            String pfile     = paramFile.getName();
    		
    		// set the SQL engine spool file, this enables the echo and echo off capability
    		StepErrorHandler errHandler = host.getStepErrorHandler();

    		// Logging, the error listener and the handler are set before connect, so errors raised
    		// during the SYSDBA connect already reach this step.
    		engine.setSqlStepLogging(getStepLogFileName());
    		errHandler.setErrorListener(this);
    		engine.setSQLErrorHandler(errHandler);
    		engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
    					   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
    					   "SYSDBA");
    		engine.setEchoOn();
    		engine.setSpool(getStepLogFile());
    
    		// startup nomount with the pfile
            if (!host.getCommandLineArguments().useRMAN())
            {
                // The nomount startup is tied to the same RMAN check as the instance creation
                // step, so both are skipped together.
                engine.startup("nomount pfile=\"" + pfile + "\"");
            }

    		//create controlfile
    		StringBuffer createCtlFileSql = new StringBuffer(
					"Create controlfile reuse "+
					"set database \"" +comnAtr.getDBName()+"\"" +CommonAttributes.LINE_SEPARATOR);
    		
    		// Reads the MAX* limits from the stored control file object; a
    		// VboInsufficientInitException here ends up as a StepExecutionException.
    		VbogControlfileImpl controlFile = (VbogControlfileImpl)host.getVboObjectImpl(
            		    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", 
            		    StorageAttributes.CONTROL_FILE_NAME);
            
    		createCtlFileSql.append("MAXINSTANCES "+controlFile.getMaxInstances()+CommonAttributes.LINE_SEPARATOR);
    		createCtlFileSql.append("MAXLOGHISTORY "+controlFile.getMaxLogHistory()+CommonAttributes.LINE_SEPARATOR);
    		createCtlFileSql.append("MAXLOGFILES "+controlFile.getMaxLogfiles()+CommonAttributes.LINE_SEPARATOR);
    		createCtlFileSql.append("MAXLOGMEMBERS "+controlFile.getMaxLogMembers()+CommonAttributes.LINE_SEPARATOR);
    		createCtlFileSql.append("MAXDATAFILES "+controlFile.getMaxDatafiles()+CommonAttributes.LINE_SEPARATOR);
    		
    		createCtlFileSql.append("Datafile ");
    		
    		// Each datafile becomes a quoted name followed by a comma; undo files are either
    		// listed the same way or deferred into undoTbsList.
    		int size = cloneAttr.m_datafiles.size();
            Vector undoTbsList = new Vector();
            for(int i=0; i<size; i++){
                CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
                if (!dfAttr.isUndo())
                {
                    createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR+"'"+dfAttr.getName()+"',");
                }
                else // create all management undo manually
                {
                    // The condition reduces to host.isOPS() && !dfAttr.isOriginalFile(): with
                    // isOPS() true, only original undo files go into the control file, and the
                    // others are created per instance at the end; with isOPS() false, every undo
                    // file is listed.
                    if (host.isOPS() && !(host.isOPS() && dfAttr.isOriginalFile()))
                    {
                        // create this undo for later, here only create original undo 
                        undoTbsList.addElement(dfAttr);
                        continue;
                    }
                    // for undo tablespace only
                    Trace.out("a.createCtlFileSql = " + createCtlFileSql.toString());
                    createCtlFileSql.append(CommonAttributes.LINE_SEPARATOR+"'"+dfAttr.getName()+"',");
                    Trace.out("b.createCtlFileSql = " + createCtlFileSql.toString());
                    
                }
    		}
    		// remove the last ',' from created control file
    		String createCtl  = createCtlFileSql.toString();
            Trace.out("createCtl="+createCtl);
    		// Strips only the final comma. For example "Datafile \n'a.dbf',\n'b.dbf'," becomes
    		// "...'b.dbf'". With no datafiles the text ends in "Datafile " and is left as it is.
    		if(createCtl.trim().endsWith(","))
    		{
    			String crtCtl = createCtl.substring(0,createCtl.lastIndexOf(","));
    		    Trace.out("crtCtl="+crtCtl);
    			createCtlFileSql = new StringBuffer(crtCtl);
    		}
    		
    		// get redo log groups of the default thread
    		StringBuffer redoLogs   = null;
            int threadID = host.getDefaultThreadNumber();
            // The thread-to-group map is keyed by the thread number as a string, for example
            // thread 1 is looked up as "1"; only the default thread's groups go into the control
            // file.
            String[] redoLogGrNames = (String[])storageAtributes.getThreadToGroupMap().get(
                        String.valueOf(threadID));
            
            Trace.out("Length of OriginalRedoLogsGrNames="+redoLogGrNames.length);
            
    		// The first group opens the clause and later groups are comma-joined; groups 1 and 2
    		// give "\nLOGFILE GROUP 1 <spec>,\nGROUP 2 <spec>".
    		for(int i=0;i<redoLogGrNames.length;i++)
    		{
                VbogRedoLogGroupImpl redoLogGr = 
                    (VbogRedoLogGroupImpl)host.getVboObjectImpl(
                        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", 
                        redoLogGrNames[i]);
    			String redoLogText = "GROUP " + redoLogGr.getName() + " "+ redoLogGr.filespecsClause();
    			Trace.out(i+"th redoLogText = "+redoLogText);
    			if(redoLogs!=null)
    				redoLogs.append(","+CommonAttributes.LINE_SEPARATOR+redoLogText);
    			else{
    				redoLogs = new StringBuffer(CommonAttributes.LINE_SEPARATOR+"LOGFILE ");
    				redoLogs.append(redoLogText);
    			}
    		}
    		
    		// append the redo log clause to the create ctl file sql
    		createCtlFileSql.append(redoLogs.toString());
    		// RESETLOGS is required by the later "open resetlogs"; the same statement text is
    		// reused for the second creation.
    		createCtlFileSql.append(" RESETLOGS;");
    		
    		// Resolves placeholders in file names through CommonAttributes; an unknown or
    		// malformed variable throws, and that exception is wrapped into a
    		// StepExecutionException.
    		String createCTLSql = comnAtr.replaceVariables(createCtlFileSql.toString());
    		
    		// execute create controlfile
    		Trace.out("createCTLSql="+createCTLSql);
    		engine.executeSql(createCTLSql);

    		// read in the controlfile name if OMF mode
    		String[] ctrlfileToDelete = null;
    		// In OMF mode the names of the control files the first creation produced are captured,
    		// so they can be deleted after the restart before the control file is created again.
    		if(initAtributes.isOMFMode())
    		{
    		// save the name of the created control file	  
				ctrlfileToDelete = engine.executeQuery("select name from v$controlfile;");
    		}
    		        
            // reset DBID
            Trace.out("calling zerodbid");
            // The DBID is zeroed against the freshly created control file, and the instance is
            // then shut down so that the control file can be rebuilt.
            engine.executeSql("exec dbms_backup_restore.zerodbid(0);"); 
            
            engine.shutdown(0);
    		Trace.out("Shutdown database");
    				
            // Second 10% of progress, after the first control file pass and shutdown.
            progressByPercentage(10);
	            // remove the problematic init parameters from a temp copy of the pfile
	            InitParameterFile tempPfile = (InitParameterFile)paramFile.clone();
				// The clone leaves paramFile untouched; only the copy loses
				// DEF_CHANGE_CHARSET_PARAMS. The copy is written to the logging folder as
				// init<SID>Temp.ora, for example initorclTemp.ora for SID orcl.
				for (int i  = 0; i  < DEF_CHANGE_CHARSET_PARAMS.length; i++ )
		            tempPfile.deleteParameter(DEF_CHANGE_CHARSET_PARAMS[i]);
				// set up a temp pfile for open resetlog
				tempPfile.setName(host.getLoggingFolder()+CommonAttributes.FILE_SEPARATOR +"init"+
								  host.getCommonAttributes().getSID()+"Temp.ora");
				
	            // The parameter goes only into the temporary copy, so the final pfile does not
	            // carry it.
	            tempPfile.setParameter("_no_recovery_through_resetlogs", "true");
	            tempPfile.save();
	            Trace.out("Startup ......nomount......");
	            // This second nomount uses the temporary pfile; all later restarts in this method
	            // also use it.
	            engine.startup("nomount pfile=\"" + tempPfile.getName() + "\"");
    		
                // empty the v$controlfile for OMF mode
    		    if(initAtributes.isOMFMode() && ctrlfileToDelete!=null)
    		    {
    		    	// Each captured OMF control file is deleted through dbms_backup_restore before
    		    	// the CREATE CONTROLFILE runs again.
    		    	for(int i=0;i<ctrlfileToDelete.length;i++)
    		                 {
                             Trace.out("deleting dummy control file from v$controlfile: "+ctrlfileToDelete[i]);
    		                 engine.executeSql("execute dbms_backup_restore.deleteFile('"+ctrlfileToDelete[i]+"');");
    		                 }
    		    }
    		//recreate controlfile
    		engine.executeSql(createCTLSql);
    		
    		//turn on restricted session.
    		Trace.out("Enabling restricted session.");
    		// Restricted session is enabled before the open, so that only privileged sessions can
    		// connect while the database is reconfigured; it is lifted near the end, before the
    		// post-create scripts.
    		engine.executeSql("alter system enable restricted session;");
    		
    		//open resetlogs
			Trace.out("alter database \"" +comnAtr.getDBName()+"\" open resetlogs;");
    		// The database name is double-quoted here, as in the CREATE CONTROLFILE, so both
    		// statements name it the same way.
    		engine.executeSql("alter database \"" +comnAtr.getDBName()+"\" open resetlogs;");

            progressByPercentage(20);

        //rename to gdbname
    		engine.executeSql("alter database rename global_name to \""+comnAtr.getGDBName()+"\";");
    		

    		
    		// update pfile with control file info for OMF only
    		if(initAtributes.isOMFMode())
    		{
    			// Outside script generation the control file names are read at run time and
    			// written into both pfiles; in script generation the generated SQL has to find
    			// them when it is run.
    			if(host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
    			{
					// get the control file list 
					String[] ctrlfile = engine.executeQuery("select name from v$controlfile;");
					String ctrlFiles="(";
					for(int i=0;i<ctrlfile.length;i++)
					{
                    Trace.out("control file from v$controlfile: "+ctrlfile[i]);
					// Builds a parenthesised, quoted list; the names c1.ctl and c2.ctl give
					// ("c1.ctl", "c2.ctl").
					if(ctrlFiles.equals("("))
						ctrlFiles = ctrlFiles+"\""+ ctrlfile[i] +"\"";
						else
						ctrlFiles = ctrlFiles+", \""+ ctrlfile[i] +"\"";
					}
    			 	ctrlFiles=ctrlFiles+")";
                    Trace.out("controlfiles" + ctrlFiles);
                    
    				paramFile.setParameter("control_files", ctrlFiles);
    				paramFile.save();
    		
    				// temp pfile
    				tempPfile.setParameter("control_files", ctrlFiles);
    				tempPfile.save(true);
    			}
                else
                {
                    engine.executeSql("set linesize 2048");
                    engine.executeSql("column ctl_files NEW_VALUE ctl_files");
                    // Get the formatted file list directly from SQL
                    // Note the value is the right format to be added directly to the pfile
                    engine.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");
                    // The substitution variable ctl_files holds a full pfile line. A value of "a,
                    // b" becomes control_files='a','b', and that line is appended to both pfiles
                    // with a shell echo, quoted as a whole on Windows.
                    if (OsUtilsBase.isWindows())
                    {
                        engine.executeSql("host \"echo &ctl_files >>" + pfile + "\"");
                        engine.executeSql("host \"echo &ctl_files >>" + tempPfile.getName() + "\"");
                    }
                    else
                    {
                        engine.executeSql("host echo &ctl_files >>" + pfile);
                        engine.executeSql("host echo &ctl_files >>" + tempPfile.getName());
                    }
                }
                
    		}
    		
    		// add temp file -- missing in controlfile
    		for(int i=0; i<cloneAttr.m_tempfiles.size(); i++)
    		{
    			CloneTempfileAttributes tempFileAttr = 
    						(CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i);
				Trace.out("Temp file to be added:=" + tempFileAttr.getName());
				Trace.out("Temp file size in KB:=" + tempFileAttr.getSize());
				// Tempfiles are missing from the recreated control file, so each one is added with
				// its size in KB; OMF mode lets the database name the file, and other modes use
				// the given name with REUSE.
				if(initAtributes.isOMFMode()) {
				engine.executeSql(comnAtr.replaceVariables(
												"ALTER TABLESPACE " + 
												tempFileAttr.getTableSpace() +
												" ADD TEMPFILE SIZE " +
                                                tempFileAttr.getSize() + "K" +
												" AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
				}			           
				else {
				engine.executeSql(comnAtr.replaceVariables(
												"ALTER TABLESPACE " + 
												tempFileAttr.getTableSpace() + 
												" ADD TEMPFILE '"+
												tempFileAttr.getName()+"' SIZE "+
												tempFileAttr.getSize() + "K" +
												" REUSE AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));

				}					
    		
    		// query user tablespace
			String[] userTbs = engine.executeQuery("select tablespace_name from dba_tablespaces where tablespace_name='USERS'; ");
			
			// execute sql script to alter default tablespace
			if(userTbs.length>0)
			{	
                // The USERS query sits inside the tempfile loop, so it runs once per tempfile and
                // is not run at all when there are no tempfiles.
                Trace.out("Establish USERS as the default permanent tablespace of the database");
				engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\"");
			}
    		}
			
            // install sample schema, if user selected
            if (host.getStepManager().getOption(StepID.SAMPLE_SCHEMA).isTransportable(comnAtr.getOracleHome()) &&
                host.getTemplateManager().isInstallTemplate() &&
                host.needSampleSchema() && cloneAttr.m_transportableDatafiles.size()>0)
            {
				// Restricted session is lifted for the sample schema install, and it is enabled
				// again after the bounce below.
				engine.executeSql("alter system disable restricted session;"); 
                    
                Trace.out("** INSTALL SAMPLE SCHEMA'S **");
                
                String importFile= comnAtr.getOracleHome() + 
                                   CommonAttributes.FILE_SEPARATOR + 
                                   TemplateManager.TEMPLATES_FOLDER+
                                   CommonAttributes.FILE_SEPARATOR + 
                                   "example.dmp";
                OsUtilsBase.getOsUtils();  		
                String datafileBackup= comnAtr.getOracleHome() + 
                                       CommonAttributes.FILE_SEPARATOR + 
                                       TemplateManager.TEMPLATES_FOLDER +
                                       CommonAttributes.FILE_SEPARATOR + 
                                       "example01.dfb";
                                                       
                String connectString = "SYS" + 
                                       "/" + 
                                       comnAtr.getPassword("SYS") +
                                       " as " + "SYSDBA";
                String connectParam;
                // On Unix the single quotes are backslash-escaped inside double quotes: "\'SYS/pw
                // as SYSDBA\'". Elsewhere the result is "'SYS/pw as SYSDBA'".
                if (OsUtilsBase.isUnix())
                    connectParam =  "\"\\\'" + connectString + "\\\'\""; 
                else
                    connectParam =  "\"\'" + connectString + "\'\"";

                // Only the first transportable datafile is passed to the script; the guard above
                // ensures there is at least one.
                CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)cloneAttr.m_transportableDatafiles.elementAt(0);
                String datafile = comnAtr.replaceVariables(dfAttr.getName());
                Trace.out("Transportable datafile:="+datafile);
                String script = comnAtr.getOracleHome() 
                                +   CommonAttributes.FILE_SEPARATOR + "demo" 
								+	CommonAttributes.FILE_SEPARATOR + "schema" 
                                +   CommonAttributes.FILE_SEPARATOR +"mkplug.sql";

                Trace.out("Script to be Excecuted ::::="+script);
				File scriptFile = new File(script);
				// If mkplug.sql is absent, the script is skipped but the database is still
				// reconnected and bounced.
				if (scriptFile.exists())
                {
                    //In case the sample schemas are to be installed then connect as SYSDBA
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
                                   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                                   "SYSDBA");

					// Arguments are positional: the SYS, HR, OE, PM, IX, SH and BI passwords, then
					// the dump file, the datafile backup, the target datafile, the logging folder
					// with a trailing separator, and the connect string.
					engine.executeScript(script 
                                         + " "
										 + comnAtr.getPassword("SYS")
										 + " "
										 + comnAtr.getPassword("HR")
										 + " "
										 + comnAtr.getPassword("OE")
										 + " "
										 + comnAtr.getPassword("PM")
										 + " "
										 + comnAtr.getPassword("IX")
										 + " "
										 + comnAtr.getPassword("SH")
										 + " "
										 + comnAtr.getPassword("BI")
										 + " "
										 + importFile
                                         + " "
                                         + datafileBackup
                                         + " "
                                         + datafile
                                         + " "
                                         + context.getLoggingFolder()
                                         + CommonAttributes.FILE_SEPARATOR
                                         + " "
                                         + connectParam);
                }
                // bounce the db
				engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
							   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
							   "SYSDBA");

                // Restarts fully open, not nomount, with the temporary pfile, and then restores
                // restricted session.
                engine.shutdown(0);

                engine.startup("pfile=\""+tempPfile.getName()+"\"");
				engine.executeSql("alter system enable restricted session;"); 
            }
            engine.executeQuery("select sid, program, serial#, username from v$session;");
    		// set db&ndb character set
    		String defCharSet = initAtributes.getCharacterSet();
    		// A null or empty character set skips the conversion.
    		if(defCharSet!=null && !defCharSet.equals(""))
    		{
			engine.executeSql("alter database character set INTERNAL_CONVERT " +  defCharSet ); 
    		}
            progressByPercentage(20);

	    // defCharSet is reused here for the national character set.
	    defCharSet = initAtributes.getNationalCharacterSet();
	    String currNCharSet = null;
	    // read the current national character set, except in mode 2
           if(host.getCurrentMode() != Host.SCRIPT_GEN_MODE){
		String[] result= engine.executeQuery("select VALUE from nls_database_parameters where PARAMETER = 'NLS_NCHAR_CHARACTERSET'");
		if(result.length > 0)
	    	currNCharSet = result[0];
	    Trace.out("current NCHAR Set: "+currNCharSet);
            } 
    		
    	// In script generation mode currNCharSet stays null, so the ALTER is emitted whenever a
    	// national character set is given; otherwise it is skipped when the value already matches.
    	if(defCharSet!=null && !defCharSet.equals("") && !defCharSet.equals(currNCharSet))
    		{
			engine.executeSql("alter database national character set INTERNAL_CONVERT " + defCharSet); 
    		}

            // reset the SYS and SYSTEM passwords
            engine.executeSql("alter user sys identified by \"" + comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"");
            // The passwords are reset after the character set changes, using the values held in
            // CommonAttributes.
            engine.executeSql("alter user system identified by \"" + comnAtr.getPassword("SYSTEM") + "\"");

    		// The temporary pfile is deleted only outside script generation mode.
    		if(host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
    		{
	    		// delete the temp pfile
	    		OsUtilsBase.getOsUtils().deleteFile(tempPfile.getName());
    		}
			 progressByPercentage(20);
            
    		// unlock the database
			engine.executeSql("alter system disable restricted session;"); 

    		// run the post create scripts
			preStep      = StepFactory.getBasicStep(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);
			// The post-create scripts run after restricted session is disabled and take the last
			// 20 progress units.
			callStep(preStep, host, 20);

            // Instance 0 is skipped, since its original undo datafile was already listed in the
            // control file; each later instance gets at most one undo tablespace.
            if (host.isOPS())
            {
            //for each undo tablespace other than the first one create it
                String[] instanceNames = comnAtr.getOPSAttributes().getInstanceNames();
                for (int i = 1; i < instanceNames.length; i++)
                {
                    for (int j = 0; j < undoTbsList.size(); j++)
                    {
                        CloneDatafileAttributes dfAttr = (CloneDatafileAttributes)undoTbsList.elementAt(j);
                        // Instance names are matched case-insensitively; the break after the
                        // CREATE stops at the first match for that instance.
                        if (!(instanceNames[i].equalsIgnoreCase(dfAttr.getInstanceName())))
                            continue;
            			//call undo create
                        StringBuffer createUndoTbsSql   = new StringBuffer("CREATE UNDO TABLESPACE ");
            
                        // Builds for example CREATE UNDO TABLESPACE "UNDOTBS2" DATAFILE 'u2.dbf'
                        // SIZE 25600K REUSE AUTOEXTEND ON MAXSIZE UNLIMITED EXTENT MANAGEMENT
                        // LOCAL; in OMF mode the file name and REUSE are left out.
                        createUndoTbsSql.append("\"" + dfAttr.m_tblSpace + "\"" + " DATAFILE ");
                        if(!initAtributes.isOMFMode())
                            createUndoTbsSql.append("\'"+dfAttr.getName()+"\'");
            		
                        createUndoTbsSql.append(" SIZE " +dfAttr.getSize()+ "K" + " ");	
            			
                        if(!initAtributes.isOMFMode())
                            createUndoTbsSql.append(" REUSE ");
            		
                        if(dfAttr.m_autoextend)
                            createUndoTbsSql.append(" AUTOEXTEND ON MAXSIZE UNLIMITED ");			

                        createUndoTbsSql.append(" EXTENT MANAGEMENT LOCAL");

                        String createUndoSql = comnAtr.replaceVariables(createUndoTbsSql.toString());
                        Trace.out("create undo tbs SQL=" + createUndoSql);
                        engine.executeSql(createUndoSql);
                        break;
                    }
                }
                // Spooling is turned off only on this isOPS() path.
                engine.spoolOff();
            }
    	}
    	catch (VboInsufficientInitException e) {throw new StepExecutionException(e.getMessage());}
		catch (SQLFatalErrorException e)       {throw new StepExecutionException(e.getMessage());}
		catch (IOException e)                  {throw new StepExecutionException(e.getMessage());}		
		catch (VariableNotFoundException e)    {throw new StepExecutionException(e.getMessage());}
		catch (VariableFormatException e)      {throw new StepExecutionException(e.getMessage());}
    	
    }

    /**
     * Only prints a message and changes no state.
     */
    public void undo()  throws StepExecutionException
    {
        System.out.println ("CloneDBCreationStep.undo()...");
    }

    /**
     * Tears down what executeImpl may have created, in this order: shut down the instance, cancel
     * the instance creation step, and then delete the files.
     */
    public void cancel(StepContext context) throws StepExecutionException
	{
        Host     host     = (Host)context;                // cast StepContext to host

        /* shutdown the database */
        CommonAttributes comnAtr = host.getCommonAttributes();
        CloneAttributes  cloneAttr  = host.getCloneAttributes();
        String[] nodeList = comnAtr.getOPSAttributes().getNodeNames();
        Trace.out("CloneDBCreationStep.cancel(): nodeList= " + Arrays.toString(nodeList));
        StepSQLInterface engine   = null;
        try{
            engine = host.getStepSQLInterface();
            // A failed connect or shutdown is swallowed, so the cleanup below still runs.
            if (engine != null)                        // if object was created, shutdown it
            {
                engine.connect(CommonAttributes.SYSDBA_USER_NAME, 
                                comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                                "SYSDBA");
                // Unlike the shutdown(0) calls in executeImpl, cancel uses mode 1.
                engine.shutdown(1);
            }
        }
        catch (SQLFatalErrorException exception){}
        catch (InterruptedException exception) {}
            
        /* call the instance creation undo steps */
        host.getStepManager();
        BasicStep    preStep      = null;
        if (host.isOPS())
        {
            preStep      = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
        }
        else
        {
            preStep      = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
        }
        // The variant is chosen by host.isOPS() alone, without the RMAN check that executeImpl
        // applies.
        preStep.cancel(host);
        /* delete the created files except for raw devices */
	    boolean bRaw        = host.useRawDevices();
        Trace.out("CloneDBCreationStep.cancel(): bRaw=" + bRaw);
        // Files on raw devices are not deleted.
        if (!bRaw)
        {
            OsUtils util  	    = OsUtilsBase.getOsUtils();

            // delete the datafiles
            try
            {
                // A variable error while resolving a name ends the datafile loop without raising,
                // so the redo logs and control files are still attempted.
                for(int i=0;i<cloneAttr.m_datafiles.size();i++)
                    util.deleteFile(comnAtr.replaceVariables(
                        ((CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i)).getName()));
            }
            catch (VariableNotFoundException e) {}
            catch (VariableFormatException e)   {}

            StorageAttributes  storageAtributes = host.getStorageAtributes();
            // Every redo log group known to storage is removed, not only those of the default
            // thread used when the control file was created.
            String[] redoLogGrNames = 
                storageAtributes.getNames(
                    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
            for(int i=0;i<redoLogGrNames.length;i++)
            {
                try
                {
                    VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl(
                            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
                    VbogRedoLogMember[] members = (redoLogGr).getMembers();

                    // Each member's path is the filepath and memberName joined directly, so
                    // filepath must already end in a separator.
                    for(int j=0;j<members.length;j++)
                        util.deleteFile(comnAtr.replaceVariables(
                                                        members[j].filepath+members[j].memberName));
                }
                catch (VboInsufficientInitException e)  {throw new StepExecutionException(e.getMessage());}
                catch (VariableNotFoundException e)     {throw new StepExecutionException(e.getMessage());}
                catch (VariableFormatException e)       {throw new StepExecutionException(e.getMessage());}
            }

            VbogControlfileAttributes attr = 
                    (VbogControlfileAttributes)storageAtributes.getAttribute(
                                "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", 
                                StorageAttributes.CONTROL_FILE_NAME);
            // Deletes each control file image, joining filepath and name the same way as the redo
            // members.
            VbogControlfileImagesList imageList = (VbogControlfileImagesList)attr.images;
            try
            {
                for(int i=0;i<imageList.size();i++)
                {
                    VbogControlfileImage image = (VbogControlfileImage)imageList.elementAt(i);
                    util.deleteFile(comnAtr.replaceVariables(image.filepath+image.name));
                }
            }
            catch (VariableNotFoundException e) {throw new StepExecutionException(e.getMessage());}
            catch (VariableFormatException e)   {throw new StepExecutionException(e.getMessage());}
        }
    }

    /**
     * Fixed file name; the directory is not part of it.
     */
    public String getStepLogFileName ()
    {
        return LOG_FILE_NAME;
    }

    /**
     * Deletes each entry directly under dir and ignores the return value of File.delete; a
     * non-empty subdirectory is left in place.
     */
    private void deleteTraceFiles(String dir)
    {
        File delDir = new File(dir);
        String[] fileList;
        
        if (delDir.exists())
        {
            Trace.out("deleting log files under " + dir);
            fileList = delDir.list();

            for(int i=0;i<fileList.length;i++)
            {
				File subfile = new File(delDir, fileList[i]);
                Trace.out("deleting  " + subfile.getAbsolutePath());
                subfile.delete();
            }
        }
    }
}
