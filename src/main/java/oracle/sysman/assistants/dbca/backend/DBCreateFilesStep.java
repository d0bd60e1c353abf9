/*
 * Creates the database's tablespaces and, when undo is not managed automatically, its rollback
 * segments, by running each object's definition SQL over a SYSDBA connection with statements
 * echoed and spooled to a step log. It reads undo_management from the init parameter file to
 * choose which undo tablespaces to skip and whether rollback segments are needed. SYSTEM, SYSAUX
 * and the temp tablespace are never created here; they are only altered for default storage and
 * logging. cancel() removes the datafiles of every tablespace except SYSTEM unless raw devices or
 * configure-database mode are in use, and undo() relies on that.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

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
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboNotModifyableException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

public final class DBCreateFilesStep extends Step
{
  /**
   * Passed to the Step constructor; each tablespace actually created later reports
   * progressByPercentage(10).
   */
  protected static final int PROGRESS_UNIT = 100;
  /**
   * Returned by getStepLogFileName(), which executeImpl hands to the SQL engine for step logging.
   */
  private static final String LOG_FILE_NAME = "CreateDBFiles.log";

  public DBCreateFilesStep()
  {
    super( DBCAStepID.DB_CREATE_FILES, DBCAStepID.getString( "DB_CREATE_FILES_NAME" ),
           PROGRESS_UNIT );
  }



  /**
   * Always reports not done, whatever executeImpl has run.
   */
  public boolean done()
  {
      return false;
  }



  protected void executeImpl( StepContext context )throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      comnAtr.getOracleHome();
      StepSQLInterface engine = host.getStepSQLInterface();

      engine.setSqlStepLogging(getStepLogFileName());

      // The listener is set to this step before the handler goes to the engine, so SQL errors from
      // every statement below reach this step.
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      // Every later statement runs on this SYSDBA connection, using the password kept in the
      // common attributes.
      engine.connect( CommonAttributes.SYSDBA_USER_NAME,
                      comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA");
      engine.setEchoOn();
      // The spool is turned off only at the end of the success path; an exception skips
      // spoolOff().
      engine.setSpool( getStepLogFile() );

      StorageAttributes storageAtributes = host.getStorageAtributes();

      /******************************************************************************************************/
      /*
      /*  The following part is put into the code to provide support for setting undo tablespace of an
      /*  OPS DB during the creation period.
      /*
      /******************************************************************************************************/

      InitParamAttributes initAtributes = host.getInitParamAttributes();

      InitParameterFile paramFile = initAtributes.getInitParameterFile();

      String undoTbs = null;
      String instanceName = null;  // for an OPS db

      boolean bAutoUndoMgmt = false;

      // Automatic undo is detected only when a parameter file exists and undo_management equals
      // AUTO in any case; otherwise rollback segments are created instead.
      if( paramFile != null )
      {
          String undoMgmt = paramFile.getValue("undo_management");

          if( undoMgmt != null && undoMgmt.equalsIgnoreCase( "AUTO" ))
          {
              bAutoUndoMgmt = true;

              // For OPS the first instance's name is kept, and its undo tablespace is skipped in
              // the loop below.
              if(comnAtr.isOPS())
              {
                  // pick up one undo tablespace that will be set on one of the instances later

                    instanceName = comnAtr.getOPSAttributes().getInstanceNames()[0];

              }
              else {
                    // For a single instance, the tablespace named by undo_tablespace is skipped in
                    // the loop.
                    undoTbs = paramFile.getValue("undo_tablespace");
              }
          }
      }

      /*******************************************************************************************************/

      // 1. create tablespaces

      String[] tablespaceNames = storageAtributes.getNames(
                              "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace" );

      // These names are used only when undo management is not AUTO.
      String[] rollbackSegsNames = storageAtributes.getNames(
                              "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment" );

      // Starts at 1 under AUTO to count the first instance's skipped undo tablespace. With three
      // instances, creating undo tablespaces for the second and third raises it to 3, after which
      // further undo tablespaces are skipped.
      int undoTbsCount = 0;

      if( bAutoUndoMgmt)
          undoTbsCount = 1;

      for( int i=0; i < tablespaceNames.length; i++)
      {
        VbogTablespaceImpl tablespace = (VbogTablespaceImpl)host.getVboObjectImpl(
                                          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                          tablespaceNames[i]);

        // These three are never created from their definition text here; the branch always ends in
        // continue.
        if( tablespace.getName().equals( "SYSTEM" ) ||
            tablespace.getName().equals( "SYSAUX" ) ||
            tablespace.getName().equals( storageAtributes.getATempTablespace()) )
        {
            // handle System, Sysaux and temp tablespace

            if(tablespace.getName().equals( "SYSTEM" ) ) {

              if(!tablespace.isLocal()) {

                // For system tablespace in dictionary, the DEFAULT STORAGE should be altered

                String defStr = tablespace.getDefinitionText();

                defStr = comnAtr.replaceVariables(defStr);

                Trace.out("Dictionary Managed: "+defStr);

                // Given "... DEFAULT STORAGE (INITIAL 64K NEXT 64K) ONLINE", the first ALTER uses
                // text up to the first ")" after the clause and the second uses " ONLINE". Without
                // the clause nothing is altered.
                int index = defStr.indexOf("DEFAULT STORAGE");

                if(index != -1)
                {
                  defStr = defStr.substring(index);

                  index = defStr.indexOf(")");

                  engine.executeSql("ALTER TABLESPACE " + tablespace.getName() + " " + defStr.substring(0, index + 1));

                  Trace.out("Dictionary Managed: defStr.substring: "+defStr.substring(index + 1));

                  // The second ALTER runs only when text remains after the closing parenthesis.
                  if((defStr.substring(index + 1) != null) && !defStr.substring(index + 1).trim().equals("")){
                    engine.executeSql("ALTER TABLESPACE " + tablespace.getName() + " " + defStr.substring(index+1));
                  }
                }
              }
            }

            // NOLOGGING is applied to SYSTEM and SYSAUX but never to the temp tablespace.
            if(!(tablespace.getName().equals(storageAtributes.getATempTablespace())))
            {
                if(tablespace.isLogging() == false)
                {
                      engine.executeSql("ALTER TABLESPACE "+tablespace.getName()+" NOLOGGING");
                }
            }
            continue;

        }

        /**********************************************************************************************************/
        /*
        /*  This following portion of code are put into the segment of creating tablespaces
        /*
        /***********************************************************************************************************/

        if( bAutoUndoMgmt)
        {
            // For a single instance only the named undo tablespace is skipped; other undo
            // tablespaces are created.
            if(!host.isOPS()){

              if( undoTbs != null && tablespace.getName().equals(undoTbs) )
                    continue;
            }

            else {

              // If the instance-name check throws VboNotModifyableException, it is traced and the
              // tablespace falls through to creation.
              try{

                    // If tablespace is an UNDO type and either belongs to current instance or there are as many
                    // undo tablespaces as instances, skip it.

                    if(tablespace.isUndo() &&
                            ((tablespace.getInstanceName().equalsIgnoreCase(instanceName)) ||
                            (comnAtr.getOPSAttributes().getInstanceNames().length == undoTbsCount)) )

                      continue;
              }
              catch ( VboNotModifyableException e)
              {
                  Trace.out( e );
              }
            }
        }

        /************************************************************************************************************/

        String sqlStr = tablespace.getDefinitionText();
        // Unresolved or malformed variables raise exceptions that end the step through the catch
        // blocks below.
        sqlStr = comnAtr.replaceVariables(sqlStr);

        Trace.out("creating TBS SQL="+sqlStr);

        engine.executeSql(sqlStr);

        // This runs right after USERS is created, because the ALTER DATABASE needs the tablespace
        // to exist.
        if(tablespace.getName().equals("USERS"))
        {
          Trace.out("Establish USERS as the default permanent tablespace of the database");

          engine.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\"");
        }

        // Only created tablespaces advance progress; skipped and special ones do not.
        progressByPercentage(10);

        // Counts undo tablespaces created for OPS, feeding the skip test above.
        if(host.isOPS() && tablespace.isUndo()){

            undoTbsCount ++;

            Trace.out("current undoTbsCount ="+undoTbsCount);
        }
      }


      // 2. create rollback segments when we are not using AUTO undo management

      if( !bAutoUndoMgmt)
      for( int i=0; i < rollbackSegsNames.length; i++)
      {
        VbogRollbackSegmentImpl rollbackSeg = (VbogRollbackSegmentImpl)host.getVboObjectImpl(
                                              "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment",
                                              rollbackSegsNames[i]);

        String sql = rollbackSeg.getDefinitionText();

        String EOL = "\n";

        StringBuffer sqlToRun = new StringBuffer();

        int spaceIndx = -1;

        // Each "\n" becomes ";" plus the platform line separator, and the last piece is appended
        // as is. For example, "A\nB" becomes "A;" + separator + "B".
        do
        {
          spaceIndx = sql.indexOf(EOL);
          if (spaceIndx != -1)
          {
            sqlToRun.append(sql.substring(0,spaceIndx));
            sqlToRun.append(";"+CommonAttributes.LINE_SEPARATOR);
            sql = sql.substring(spaceIndx + EOL.length());
          } else
          { sqlToRun.append(sql);
          }
        } while (spaceIndx != -1);

        String sqlStr = sqlToRun.toString();

        // Variables are replaced after splitting, so line breaks inside substituted values are not
        // turned into statement ends.
        sqlStr = comnAtr.replaceVariables(sqlStr);
        engine.executeSql(sqlStr);
      }

      // Reached only when every statement succeeded.
      engine.spoolOff();
    }
    catch( VboInsufficientInitException e )
    {
      // Each checked failure is rethrown as StepExecutionException carrying only the original
      // message.
      throw new StepExecutionException( e.getMessage() );
    }
    catch( SQLFatalErrorException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }
    catch( VariableNotFoundException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }
    catch( VariableFormatException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }
    catch( IOException e )
    {
      throw new StepExecutionException( e.getMessage() );
    }

  }

  /**
   * No work here; cleanup happens in cancel().
   */
  public void undo() throws StepExecutionException
  {
      // Nothing needed - we removed our changes in cancel()
  }

  /**
   * Undoes file creation by deleting datafiles; statements already run in the database are not
   * reversed.
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    Host host = (Host)context;
    Trace.out("DBCreateFilesStep.cancel(): useRawDevices ="+host.useRawDevices());
    // if raw device are used then do nothing
    if(!host.isModeSet(Host.CONFIG_DATABASE_MODE) && !host.useRawDevices() )
    {
      // Reached only outside configure-database mode and without raw devices, so existing or raw
      // storage is never deleted.
      StorageAttributes storageAtributes = host.getStorageAtributes();
      OsUtils util = OsUtilsBase.getOsUtils();

      try
      {
        // get the list of datafiles and call in to delete each one
        String[] tablespaceNames = storageAtributes.getNames(
                              "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace" );

        // The rollback segment names are fetched but the result is discarded; only tablespace
        // datafiles are deleted.
        storageAtributes.getNames(
                              "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment" );

        for( int i=0; i < tablespaceNames.length; i++)
        {
          VbogTablespaceImpl tablespace = (VbogTablespaceImpl)host.getVboObjectImpl(
                                            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace",
                                            tablespaceNames[i]);

          // if system tablespace then don't delete any files
          if(tablespace.getName().equals( "SYSTEM" ))
          {
            // SYSTEM datafiles are kept. SYSAUX and temp files are still deleted.
            continue;
          }

          VbogDatafileItem[] datafileItems = tablespace.getAllDatafileItems();

          // delete each of the datafiles
          for( int j=0; j < datafileItems.length; j++)
          {
            // The path is filepath and name joined with no separator added, then passed through
            // variable replacement before deletion.
            util.deleteFile(host.getCommonAttributes().
                            replaceVariables(datafileItems[j].filepath+
                                                     datafileItems[j].name));

          }
        }
      }
      catch( VboInsufficientInitException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
      catch( VariableNotFoundException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
      catch( VariableFormatException e )
      {
        throw new StepExecutionException( e.getMessage() );
      }
    }
  }

  /**
   * Also used by executeImpl to set the engine's SQL step log.
   */
  public String getStepLogFileName() { return LOG_FILE_NAME; }
}
