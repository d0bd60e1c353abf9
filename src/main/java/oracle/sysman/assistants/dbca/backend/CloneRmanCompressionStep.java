/*
 * Puts a database instance into mount state, writes a SQL*Plus script of PL/SQL calls that back up
 * groups of datafiles into compressed pieces, runs that script, and then opens the database. The
 * Host context supplies every input: the clone and common attributes, the SQL engine, the logging
 * folder and the mapping from piece file names to datafile ids. Both generateBackupScript and
 * cancel walk that same mapping. In executeImpl the order is fixed: connect, probe, shut down if
 * needed, mount, write the script, run it, optionally rename files, then open. With OFA enabled,
 * only in-memory file names are rewritten, after the backup has run.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Step whose progress is reported in units of PROGRESS_UNIT, with 10 percent reported once the
 * instance is mounted.
 */
public final
class CloneRmanCompressionStep extends Step
{
   //Unit in which the progress is computed for this step
   protected static final int PROGRESS_UNIT = 300;

   private static final String LOG_FILE_NAME           = "CloneRmanCompressionStep.log";

   /**
    * Literal selected from dual; getting it back as the first value is what marks the instance as
    * running.
    */
   private static final String DB_RUNNING              = "database_running";

   /**
    * Name of the generated script, created inside the host's logging folder.
    */
   private static final String RMAN_BACKUP_SQL         = "rmanBackup.sql";
   
   /**
    * Constructor
    */
   public CloneRmanCompressionStep()
   {
      super(DBCAStepID.CLONE_RMAN_COMPRESSION, DBCAStepID.getString("CLONE_RMAN_COMPRESSION"), PROGRESS_UNIT);
   }

   /**
    * Returns false unconditionally.
    */
   public boolean done() 
   {
   return false;   
   }

   protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
   {
      Trace.out("Executing the step Clone Data Compression");
      
      // The context must be a Host; any other StepContext fails this cast with ClassCastException.
      Host host = (Host) context;

      try
      {
         CloneAttributes cloneAttr      = host.getCloneAttributes();
         CommonAttributes commAttr         = host.getCommonAttributes();
         SQLEngine engine = (SQLEngine)host.getStepSQLInterface();

         OsUtils osUtil = OsUtilsBase.getOsUtils();
         // The SID service is started before connecting, because the SYSDBA connect below needs
         // it.
         if (!osUtil.isSidServiceStarted(commAttr.getSID()))
         {
        	 osUtil.startSidService(commAttr.getSID());
         }
         StepErrorHandler errHandler = host.getStepErrorHandler();
         errHandler.setErrorListener(this);
         engine.setSQLErrorHandler(errHandler);
         engine.connect(cloneAttr.m_sysUserName,cloneAttr.m_sysPassword,"SYSDBA");
         
         engine.setEchoOn();
         engine.spoolOff();
         // With no handler attached, a failure of the probe only raises SQLFatalErrorException,
         // which the empty catch swallows so bDBRunning stays false.
         engine.setSQLErrorHandler(null);
         
         // To check if the database is running
         boolean bDBRunning =  false;
         boolean bMounted = false;
         try
         {
          String[] value = engine.executeQuery("select  '" + DB_RUNNING + "' from dual;");
          // An empty result or any other first value also leaves bDBRunning false, which leads to
          // startup("mount") below.
          if(value.length > 0 && value[0].equals(DB_RUNNING))
          {
        	  bDBRunning = true;
          }
         }
         catch (SQLFatalErrorException sqfe)
         {
         }        
         
         // The handler and the spool are restored only after the probe, so later statements report
         // through errHandler and are logged to the step log file.
         engine.setSQLErrorHandler(errHandler);
         engine.setSpool(getStepLogFile());

         if(bDBRunning)
         {
        	 // For example, OPEN leads to shutdown immediate and then mount; MOUNTED is left as
        	 // is; no status row at all gives no shutdown but still a mount.
        	 String[] mode = engine.executeQuery("select status from v$instance");

	         // Only an instance that is not already MOUNTED is shut down; a mounted one is left
	         // alone and the following startup("mount") is skipped for it.
	         bMounted = mode.length > 0 && mode[0].equalsIgnoreCase("MOUNTED");
	         if(mode.length > 0 && ! mode[0].equalsIgnoreCase("MOUNTED"))
	         {
	        	 Trace.out("Database Open, Shutdown and Starup in mount mode...");
	        	 engine.shutdown("immediate");
	         }
         }
        
         // Reached with bMounted false both when the instance was not running and when it was just
         // shut down.
         if (!bMounted)
         {
            engine.startup("mount");
         }
         progressByPercentage(10);

         // A fresh FileOutputStream truncates any script left by an earlier run at this path.
         String backupScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_BACKUP_SQL;
         generateBackupScript(backupScript, host);
         
         engine.executeScript(backupScript);
 
         // Renaming happens after the backup script has run, so the script always uses the names
         // as they were before any OFA prefixing.
         boolean bOFAEnabled = host.isOFAInTemplateEnabed();
         if (bOFAEnabled)
         {
        	 OFAEnabling(host);
         }
         engine.executeSql("alter database open");

      }
      catch(SQLFatalErrorException sqlfe)
      {
         // Each checked failure is rewrapped with its message only; just the IOException path also
         // prints its stack trace.
         throw new StepExecutionException(sqlfe.getMessage());    	  
      }
      catch(IOException ioe)
      {
         System.out.println(ioe);
         ioe.printStackTrace();
         throw new StepExecutionException(ioe.getMessage());    	  
      }
      catch(VariableNotFoundException vnfe)
      {
         throw new StepExecutionException(vnfe.getMessage());    	  
      }
      catch(VariableFormatException vfe)
      {
         throw new StepExecutionException(vfe.getMessage());    	  
      }
   }

   /**
    * Prints a message and performs no rollback.
    */
   public void undo() throws StepExecutionException
   {
      System.out.println("CloneDataJarringStep.undo()...");
   }
   
   /**
    * Deletes every existing non-directory file named as a key of the clone jar mapping, ignoring
    * the result of delete, then empties the datafile and tempfile lists.
    */
   public void cancel(StepContext context) throws StepExecutionException
   {
      Host host = (Host) context;
      CloneAttributes cloneAttr      = host.getCloneAttributes();
      try
      {
         Hashtable  jarFiles = host.getClonejarFileMapping();

         Enumeration enumeration = jarFiles.keys();
         while(enumeration.hasMoreElements()) 
         {
        	 String backupFile = (String)enumeration.nextElement();
        	 File jarFile = new File(backupFile);
        	 if (!jarFile.isDirectory())
             {
                 if (jarFile.exists())
                 {
                	 jarFile.delete();
                 }
             }
         }
         // Clearing these lists leaves later steps with no datafiles or tempfiles to process.
         cloneAttr.m_datafiles.removeAllElements();
         cloneAttr.m_tempfiles.removeAllElements();
         

      }
      catch(VariableNotFoundException vnfe)
      {
         throw new StepExecutionException(vnfe.getMessage());    	  
      }
      catch(VariableFormatException vfe)
      {
         throw new StepExecutionException(vfe.getMessage());    	  
      }
   }
   
   public String getStepLogFileName() 
   {
      return LOG_FILE_NAME;
   }
   
   /**
    * Generates rman script for taking the backup
    */
   private void generateBackupScript(String scriptFileName, Host host) throws IOException, InterruptedException, VariableNotFoundException, VariableFormatException
   {
      File          fileObj = new File(scriptFileName);
      FileOutputStream  fout  = new FileOutputStream(fileObj);
      // Autoflush is on, so each println is pushed to the file at once.
      PrintWriter   pwrite  = new PrintWriter(fout, true);
      try
      {
         // Keys are piece file names and values are Vectors of datafile id strings.
         Hashtable  idBlockMapping = host.getClonejarFileMapping();

         pwrite.println("set echo off;");
         pwrite.println("set serveroutput on;");

         // Timestamps printed before and after the PL/SQL block mark the backup's duration in the
         // spool.
         pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");
         pwrite.println("  variable devicename varchar2(255);");
         // set_stamp and set_count are bind variables that backupSetDataFile fills in for the
         // backup set it opens.
         pwrite.println("  variable set_stamp number;");
         pwrite.println("  variable set_count number;");
         pwrite.println("  declare "); 
         pwrite.println("    done boolean;");
         pwrite.println("    concur boolean;");
         pwrite.println("    pieceno binary_integer;");
         pwrite.println("    handle varchar2(256);" );
         pwrite.println("    comment varchar2(255);" );
         pwrite.println("    media varchar2(255);" );
         pwrite.println("    params varchar2(255);" );
         pwrite.println("    archlog_failover boolean;" );
         pwrite.println("    recid number;");
         pwrite.println("    stamp number;");
         pwrite.println("    tag varchar2(32);");
         pwrite.println("  begin ");
         
         // Each key gets its own allocate, backup set, piece and deallocate sequence; Hashtable
         // enumeration order is unspecified, so piece order can vary.
         Enumeration jarFiles = idBlockMapping.keys();

         while(jarFiles.hasMoreElements())
         {
            String compressedFileName = (String)jarFiles.nextElement();
            Vector ids = (Vector)idBlockMapping.get(compressedFileName);
            pwrite.println("    dbms_output.put_line(' ');");
            pwrite.println("    dbms_output.put_line(' BACKUP: Allocating device... ');");
            pwrite.println("      :devicename := dbms_backup_restore.deviceAllocate;");

            pwrite.println("    dbms_output.put_line(' BACKUP: Specifing datafiles... ');");
            pwrite.println("    dbms_backup_restore.backupSetDataFile(:set_stamp, :set_count);");
            // For example, a key "p1" mapped to ["1","3"] writes backupDataFile(1) and
            // backupDataFile(3), then backupPieceCreate('p1', ...).
            for (int i=0; i< ids.size(); i++)
            {
               String id = (String)ids.elementAt(i);
               Trace.out("id of the datafile name:="+id);
               // Each id is written unquoted, so it must be a numeric literal.
               pwrite.println("    dbms_backup_restore.backupDataFile("+id+");");
            }

            pwrite.println("    dbms_output.put_line(' BACKUP: Create piece ');");

            // reuse=>true lets an existing piece file be overwritten, and docompress=>true
            // requests a compressed piece.
            pwrite.println("    dbms_backup_restore.backupPieceCreate('"+compressedFileName+"', pieceno, done," 
                   		+"handle,comment,media,concur,params,reuse=>true," 
                        + "archlog_failover=>archlog_failover,deffmt=>0,recid=>recid,stamp=>stamp,tag=>tag,docompress=>true);");

            // The done flag is only printed; a false value raises no error, so executeScript does
            // not see it as a failure.
            pwrite.println("    IF done then");
			pwrite.println("        dbms_output.put_line(' BACKUP: Backup datafile done.');");
			pwrite.println("    else");
			pwrite.println("        dbms_output.put_line(' BACKUP: Backup datafile failed');");
			pwrite.println("    end if;");
			pwrite.println("dbms_backup_restore.deviceDeallocate;");

         }

         pwrite.println("  end;");
         pwrite.println("/");
         pwrite.println("select TO_CHAR(systimestamp,'YYYYMMDD HH:MI:SS') from dual;");

         // The control file is backed up after all pieces, to the clone control file name after
         // variable substitution.
         pwrite.println("ALTER DATABASE BACKUP CONTROLFILE TO '" + host.getCommonAttributes().replaceVariables(host.getCloneAttributes().getBackupControlfileName())+ "' REUSE;");

         pwrite.println("exit;");
      }
      finally
      {
         // Runs even when writing throws, so the script file is always closed.
         if(pwrite != null)
         {
            pwrite.flush();
            pwrite.close();
         }
      }
   }
   
   /**
    * Rewrites file locations in memory to the datafile folder in its variable form; no file on
    * disk is moved.
    */
   private void OFAEnabling(Host host) throws IOException
   {
      CommonAttributes commAttr = host.getCommonAttributes();
      String fileDestination = commAttr.getDatafileFolderInVars();
      
      CloneAttributes cloneAttr      = host.getCloneAttributes();             
      Vector     datafiles           = cloneAttr.m_datafiles;
      Vector     tempfiles           = cloneAttr.m_tempfiles;
      
      for (int i = 0; i < datafiles.size(); i++)
      {
    	  CloneDatafileAttributes datafile = (CloneDatafileAttributes) datafiles.elementAt(i);
          // Plain concatenation with no separator: folder "D/" and name "system01.dbf" give
          // "D/system01.dbf", so the folder must end with a separator. A second call would add the
          // prefix twice.
          datafile.setName(fileDestination + datafile.m_name);
      }
      
      for (int i = 0; i < tempfiles.size(); i++)
      {
    	  CloneTempfileAttributes tempfile = (CloneTempfileAttributes) tempfiles.elementAt(i);
          tempfile.setName(fileDestination + tempfile.m_name);
      }
      
      StorageAttributes storageAtributes = host.getStorageAtributes();
      // Redo log groups are looked up by this class-name key, and each group object is fetched
      // under the same key.
      String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
      for (int i = 0; i < redoLogGrNames.length; i++)
      {
         try
         {
        	VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);
            VbogRedoLogMember[] members = redoLogGr.getMembers();
            for (int j = 0; j < members.length; j++)
            {  
            	// The member's filepath is replaced outright by the folder.
            	members[j].filepath = fileDestination;
            }
         }
         catch(VboInsufficientInitException viie)
         {
           // Converted to IOException so that executeImpl's IOException handler rewraps it as a
           // StepExecutionException.
           throw new IOException(viie.getMessage());
         }
      }
   
   }
   
   
}
