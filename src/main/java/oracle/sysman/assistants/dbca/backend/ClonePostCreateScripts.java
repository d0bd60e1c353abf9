package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.i18n.util.LocaleMapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep;

/**
 * This step executes the scripts dbmssml.sql, ordlib.sql, the ctx default
 * scripts and catxdbdbca.sql
 *
 * @stereotype Step
 */
public final class ClonePostCreateScripts extends BasicStep
{
  private static final int PROGRESS_UNIT = 100;
  private static final String[] FATAL_ERRORS = new String[]
  {
  };
  private static final String LOG_FILE_NAME = "postScripts.log";
  private boolean m_bDone = false;
 
  // Errors that are ignored while running the scripts
  private static final String[] IGNORABLE_ERRORS = new String[]
  {
    "ORA-00942", "ORA-06512", "ORA-20000",  "ORA-01952", "ORA-01927"
  };
    
  /**
   * Creates and initialize this Step object.
   */
  public ClonePostCreateScripts()
  {
    super( DBCAStepID.CLONE_POST_CREATE_SCRIPTS );
    // Script errors with these codes are passed over instead of failing the step.
    Vector ignorableErrors = new Vector( IGNORABLE_ERRORS.length );
    for( int i = 0; i < IGNORABLE_ERRORS.length; i++ )
    {
      ignorableErrors.addElement( IGNORABLE_ERRORS[ i ] );
    }
    super.setIgnorableErrors( ignorableErrors );
  }
 
  /**
   * Execute this clone post create scripts.
   * REFERENCE:
   *   $ORACLE_HOME/rdbms/admin/dbmssml.sql
   *   $ORACLE_HOME/ord/im/admin/ordlib.sql
   *   $ORACLE_HOME/rdbms/admin/catxdbdbca.sql
   *   $ORACLE_HOME/ctx/admin/defaults/dr0defdp.sql
   *   $ORACLE_HOME/ctx/admin/defaults/dr0defin.sql
   * @param context shared data
   * @exception StepExecutionException when the step contains execution errors
   */
  protected void executeImpl( StepContext context )
    throws StepExecutionException, InterruptedException
  {
    try
    {
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      comnAtr.getOracleHome();
      File scriptFile;
      String script;
        
      StepSQLInterface engine = host.getStepSQLInterface();
      // Logging and the error handler are set up before connecting, and spooling starts only after
      // the connection.
      engine.setSqlStepLogging(getStepLogFileName());
      StepErrorHandler errHandler = host.getStepErrorHandler();
      errHandler.setErrorListener( this );
      engine.setSQLErrorHandler( errHandler );
      engine.connect( CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA");
      engine.setEchoOn();
      engine.setSpool( getStepLogFile() );
      // Three steps of 10 percent, 30 in all.
      progressByPercentage( 10 );
        
      // The body runs exactly once; the final break leaves the loop.
      for( ;; )
      {
        // 1) Run dbmssml.sql
        script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                    "rdbms" + CommonAttributes.FILE_SEPARATOR +
                    "admin" + CommonAttributes.FILE_SEPARATOR +
                    "dbmssml.sql";
          
        scriptFile = new File( script );
        // A missing script is skipped, but the two statements after it still run.
        if( scriptFile.exists() )
        {
          engine.executeScript( script );
        }

        engine.executeSql( "execute dbms_datapump_utl.replace_default_dir" );
        engine.executeSql( "commit;" );
         
        // 2) Check if Imedia or Spatial is selected. If yes, run ordlib.sql
        DBOptionAttributes dbAttr = host.getDBOptionAttributes();
        boolean bOptionPresent = dbAttr.isOptionSelected( StepID.IMEDIA ) ||
                                 dbAttr.isOptionSelected( StepID.SPATIAL );
        // Add more checking logic for adding/removing mode.
        if( host.getCurrentMode() != Host.SCRIPT_GEN_MODE )
        {
          String detectQuery =
            ( (OrdInstDBOptionStep)StepFactory.getBasicStep( StepID.ORD_INST ) ).getDetectSql();
          String result[] = engine.executeQuery( detectQuery );
          bOptionPresent = result.length > 0 && !( result[ 0 ].equals( "0" ) );
        }
          
        if( bOptionPresent )
        {
          script = comnAtr.getOracleHome() +  CommonAttributes.FILE_SEPARATOR +
                    "ord" + CommonAttributes.FILE_SEPARATOR +
                    "im" + CommonAttributes.FILE_SEPARATOR +
                    "admin" + CommonAttributes.FILE_SEPARATOR+
                    "ordlib.sql" ;
          scriptFile = new File( script );
          if( scriptFile.exists() )
          {
            // Reconnects as SYSDBA and switches the schema to ORDSYS for the script, then switches
            // back.
            engine.connect( CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA");
            engine.executeSql( "alter session set current_schema=ORDSYS" ) ;
            engine.executeScript( script );
            engine.executeSql( "alter session set current_schema=" + CommonAttributes.SYSDBA_USER_NAME ) ;
          }
        }
          
        // 3) Check if oracle Text is selected. If yes, run ctx scripts
        bOptionPresent = dbAttr.isOptionSelected( StepID.ORACLE_TEXT );
        // Add more checking logic for adding/removing mode.
        if( host.getCurrentMode() != Host.SCRIPT_GEN_MODE )
        {
          String detectQuery =  ( host.getStepManager().getOption( StepID.ORACLE_TEXT ) ).generateDetectOption();
          String result[] = engine.executeQuery( detectQuery );
          bOptionPresent = result.length > 0 && !( result[ 0 ].equals( "0" ) );
        }
       
        // Connect as sysdba before running CONTEXT scripts.
        engine.connect( CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA" );
        if( bOptionPresent )
        {
          // Get the UI locale language. 
          String nls_Language = LocaleMapper.getOraLanguage(Locale.getDefault());
          Trace.out( "OraNLSLanguage: " + nls_Language );
          
          // execute the ctx scripts only when the language is not the default "AMERICAN".
          if (nls_Language != null && nls_Language.equals("AMERICAN") == false )
          {
            engine.connect( CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA");
            // The account is unlocked and its password set before the CTXSYS login on the next
            // line.
            engine.spoolOff();
            engine.executeSql("alter user CTXSYS account unlock identified by "+ comnAtr.getPassword("CTXSYS"));
            engine.setSpool( getStepLogFile(), true );
            engine.connect( "CTXSYS", comnAtr.getPassword("CTXSYS"));
            // execute ctx default scripts.
            engine.executeScript(comnAtr.getOracleHome()+ CommonAttributes.FILE_SEPARATOR +
                                 "ctx" + CommonAttributes.FILE_SEPARATOR +
                                 "admin" + CommonAttributes.FILE_SEPARATOR + 
                                 "defaults" + CommonAttributes.FILE_SEPARATOR + "dr0defdp.sql");
            // The language is passed to the script as a quoted upper-case argument.
            engine.executeScript(comnAtr.getOracleHome()+ CommonAttributes.FILE_SEPARATOR +
                                 "ctx" + CommonAttributes.FILE_SEPARATOR +
                                 "admin" + CommonAttributes.FILE_SEPARATOR +
                                 "defaults" + CommonAttributes.FILE_SEPARATOR +"dr0defin.sql"+" \""+nls_Language.toUpperCase()+"\"");
          }
        }
          
        progressByPercentage( 10 );
          
        // 4) Check if Xdb is selected. 
        if( comnAtr.isXDBConfigSelected() )
        {
          script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR +
                      "rdbms" + CommonAttributes.FILE_SEPARATOR +
                      "admin" + CommonAttributes.FILE_SEPARATOR +
                      "catxdbdbca.sql";
          scriptFile = new File( script );
          if( scriptFile.exists() )
          {
            engine.connect( CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA" );
            // The FTP port is passed first, then the HTTP port.
            engine.executeScript(script + " " + comnAtr.getXDBFtpPort() + " " + 
                     comnAtr.getXDBHttpPort());
          }
        }
        
        // 5) cleanup AWR data
        engine.connect( CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA" );
        Trace.out( "cleaning up AWR data" );
        engine.executeSql( "execute dbms_swrf_internal.cleanup_database(cleanup_local => FALSE)" );
        engine.executeSql( "commit;" );
          
        // done with everything
        break;
      }
        
      progressByPercentage( 10 );
        
      engine.spoolOff();
      
      // In mode 2 done() stays false, so the step runs again.
      if (host.getCurrentMode() != Host.SCRIPT_GEN_MODE)
      {
        m_bDone = true;
      }
      return;
    }
    catch( SQLFatalErrorException e )
    {
      Trace.out( e );
      throw new StepExecutionException( e.getMessage() );
    }
    catch( IOException e )
    {
      Trace.out( e );
      throw new StepExecutionException( e.getMessage() );
    }
  }
  
  /**
   * Cancels the changes caused by this Step's execution.
   * @param context shared data
   * @exception StepExecutionException when the step contains execution errors
   */
  public void cancel( StepContext context )
    throws StepExecutionException
  {
    // Resets done() so the step runs again after a cancel.
    m_bDone = false;
  }

  /**
   * Undo the changes caused by this Step's execution. It is empty. <B/> As a
   * safety policy, this method should only undo its own changes and not
   * anybody else's.
   * @exception StepExecutionException when the step contains execution errors
   */
  public void undo()
    throws StepExecutionException
  {
  }

  /**
   * Returns weither or not this Step is already done successfully.
   * @return boolean
   */
  public boolean done()
  {
    return m_bDone;
  }

  /**
   * Returns the step log file.
   */
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
}
