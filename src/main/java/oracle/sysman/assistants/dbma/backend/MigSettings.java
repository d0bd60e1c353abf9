/*
 * Temporarily takes the database out of ArchiveLog mode for the upgrade and records which users
 * existed beforehand, so both can be undone or reported afterward. execute must run first: it
 * checks the log mode in v$database, archives the current log, restarts in mount mode, switches to
 * NoArchiveLog and reopens, then takes a snapshot of the user list. postExecute(StepContext)
 * reverses the log mode and locks users missing from that snapshot, while postExecute() returns
 * the same actions as SQL text instead of running them. The two flags and the user snapshot are
 * the state these calls share. While the log mode changes, this object replaces the step's error
 * listener.
 */
package oracle.sysman.assistants.dbma.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.PasswordConfiguration;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.ErrorListener;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class MigSettings implements ErrorListener
{
  /**
   * Cleared by either postExecute once the revert is applied or written out, so the revert happens
   * at most once.
   */
  private boolean        m_disableArchiveLogMode;
  /**
   * Becomes true only after execute has really switched to NoArchiveLog, so a database that was
   * already in NoArchiveLog is never switched to ArchiveLog by the revert.
   */
  private boolean        m_databaseAltered;
  private boolean        m_bLockNewUsers;
  /**
   * Stays null unless execute ran with user locking requested; while it is null, postExecute locks
   * nobody and postExecute() writes no lock SQL.
   */
  private String[]       m_OldUsers;
  private MessageHandler m_messageHandler;

  /**
   * The listener that was in place before this object took over; it is restored after the mode
   * change or by handleFatalError.
   */
  private ErrorListener  m_errorListener;
  private StepErrorHandler m_errHandler;

  public MigSettings(boolean disableArchiveLogMode, boolean bNewLockUsers)
  {
    m_disableArchiveLogMode = disableArchiveLogMode;
    m_bLockNewUsers = bNewLockUsers;
  }

  // /////////////////////////////////////////////////////////////////////////////
  //
  // Public Methods
  //
  // /////////////////////////////////////////////////////////////////////////////

  /**
   * Switches the database to NoArchiveLog mode if requested and it is in ArchiveLog mode, and records the existing users if new
   * users are to be locked after the upgrade.
   * 
   * @param stepContext
   *                AbstractCompManager context between this class and other classes involved in execution of the migration
   */
  public void execute(StepContext stepContext) throws IOException, InterruptedException, SQLFatalErrorException
  {
    // Set the message handler first which can be used for display error messages
    m_messageHandler = stepContext.getMessageHandler();

    Trace.out("Disbale Archiving during Upgrade: " + m_disableArchiveLogMode);
    if (m_disableArchiveLogMode)
    {
      StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();
      // Only the first returned value is used, compared case-insensitively with ARCHIVELOG; an
      // empty result leaves the mode untouched.
      String[] results = sqlEngine.executeQuery("select log_mode from v$database;");
      if (results.length > 0)
      {
        Trace.out("Database is in log_mode: " + results[0]);
        if (results[0].equalsIgnoreCase("ARCHIVELOG"))
        {
          // Use this object as error listener while the log mode is changed.
          m_errHandler = stepContext.getStepErrorHandler();
          Trace.out("clear all errors");
          // Saved before it is replaced so that both the success path and handleFatalError can put
          // it back.
          m_errorListener = m_errHandler.getErrorListener();
          m_errHandler.setErrorListener(this);
          
          CompManager compManager = (CompManager) stepContext;
          Database database = compManager.getDatabase(); 

          // Archive the current log; a failure is passed on to the caller
          while (true)
          {
	          // The loop runs once: success breaks out, and failure restores the saved listener
	          // and rethrows, so nothing is retried.
	          try
	          {
	            sqlEngine.executeSql("alter system archive log current;");
	            break;
	          }
	          catch (SQLFatalErrorException e)
	          {
	          	Trace.out(e);
	          	if (m_errorListener != null)
	          	  m_errHandler.setErrorListener(m_errorListener);
	          	throw e;
	          }
	          
          }

          //Bounce database in mount mode
          database.bounceDBDuringMigration(stepContext, "mount");
            
          Trace.out("Database startup in mount mode");

          // Log mode can only be changed while the database is mounted, hence the restart first
          // and the open afterward.
          sqlEngine.executeSql("alter database noarchivelog;");
          sqlEngine.executeSql("alter database open;");
          m_databaseAltered = true;
          database.setDBinArchiveMode(false);
          Trace.out("Database changed to NoArchiveLog mode");
        
          // Restore the previous error listener
          if (m_errorListener != null)
            m_errHandler.setErrorListener(m_errorListener);
        }
      }
    }

    
    Trace.out("LockNewUsers: " + m_bLockNewUsers);
    if (m_bLockNewUsers)
    {
      PasswordConfiguration passConfig = (new PasswordConfiguration(stepContext));
      // Snapshot of users before the upgrade, compared later to find the accounts the upgrade
      // created.
      m_OldUsers = passConfig.getAllUsers();
      Trace.out("#Old user=" + m_OldUsers.length);
      for (int i=0; i< m_OldUsers.length; i++)
        Trace.out("Old user=" + m_OldUsers[i]);
    }
    
  }

  public void postExecute(StepContext stepContext) throws IOException, InterruptedException, SQLFatalErrorException
  {

    // Change Archive mode
    if (m_disableArchiveLogMode && m_databaseAltered)
    {
      Trace.out("Reverting Database to ArchiveLog mode");
      // Clearing this flag and m_databaseAltered keeps postExecute() from also emitting the revert
      // SQL after it has been applied.
      m_disableArchiveLogMode = false;
      StepSQLInterface sqlEngine = stepContext.getStepSQLInterface();

      CompManager compManager = (CompManager)stepContext;
      Database database = compManager.getDatabase();

      //Bounce database in mount mode
      database.bounceDBDuringMigration(stepContext, "mount");

      // Alter database
      sqlEngine.executeSql("alter database archivelog;");
      sqlEngine.executeSql("alter database open;");
      m_databaseAltered = false;
      database.setDBinArchiveMode(true);
      Trace.out("Database changed to ArchiveLog mode");
    }

    // lock users
    if (m_bLockNewUsers)
    {
      PasswordConfiguration passConfig = (new PasswordConfiguration(stepContext));
      String[] allUsers = passConfig.getAllUsers();
      Trace.out("#All user=" + allUsers.length);
      Vector<String> usersToLockList = new Vector<String>();
  
      // Without a snapshot the list stays empty and lockAccounts receives a zero-length array.
      if (m_OldUsers != null)
      {
        for (int i=0; i< allUsers.length; i++)
        {
          Trace.out("All user=" + allUsers[i]);
          int j;
          for (j=0; j<m_OldUsers.length; j++)
          {
            if (allUsers[i].equalsIgnoreCase(m_OldUsers[j]))
              break;
          }
      
          // j reaches the snapshot length only when no case-insensitive match was found. Example:
          // old users SYS, SYSTEM and current users SYS, SYSTEM, NEWUSR give NEWUSR j equal to 2,
          // so only NEWUSR is locked.
          if (j==(m_OldUsers.length))
          {
            usersToLockList.addElement(allUsers[i]);
            Trace.out("user to lock=" + allUsers[i]);
          }
        }
      }
      
      String[] usersToLock = new String[usersToLockList.size()];
      usersToLockList.copyInto(usersToLock);
      Trace.out("Lock users");
      passConfig.lockAccounts(usersToLock);
      Trace.out("users Locked");
    }
  }

  /**
   * Returns an empty string when neither action applies; otherwise returns a startup-in-mount
   * message, the archivelog and open statements, and a generic lock statement.
   */
  public String postExecute()
  {
    StringBuffer getSql = new StringBuffer();
    ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();

    // Change in the archive mode
    if (m_disableArchiveLogMode && m_databaseAltered)
    {
      m_disableArchiveLogMode = false;
      
      String msg[] = new String[1];  
      msg[0] = "mount";
      getSql.append("\n");
      getSql.append(MessageFormat.format(sbundle.getString("POST_MIG_STARTUPDB"), msg));
      getSql.append("\n");
      getSql.append("alter database archivelog;\n");
      getSql.append("alter database open;\n");
      m_databaseAltered = false;
    }

    // lock users
    if (m_bLockNewUsers && m_OldUsers != null)
    {
      getSql.append(sbundle.getString("POST_MIG_NEWUSER_LOCK") + "\n");
      // USERNAME is written literally as a placeholder, because this path does not compute which
      // users are new.
      getSql.append("alter user USERNAME password expire account lock;\n\n");
    }

    return getSql.toString();
  }

  public void gotError()
  {
  }

  public void showProgressSubStep(boolean skippedstatus)
  {
  }

  /*
   * This method is called when a fatal error has been found. Restores the previous error listener.
   */
  public void handleFatalError(String[] error)
  {
    // Both must be set, which is only true after execute reached the ArchiveLog branch.
    if (m_errorListener != null && m_errHandler != null)
    {
      m_errHandler.setErrorListener(m_errorListener);
    }
  }

  /*
   * This method is called when a sub-step is completed. Nothing is done here.
   */
  public void handleSubStep(boolean skippedStatus)
  {
  }

  public boolean handleNonIgnorableError(String[] error)
  {
    StringBuffer msg = new StringBuffer();

    // Each error line is followed by a newline before the whole text is shown.
    for (int i = 0; i < error.length; i++)
    {
      msg.append(error[i] + "\n");
    }

    // Returns true only when the message handler answers 2.
    if (getMessageHandler().showMessage(msg.toString(), 1, 5, 2) == 2)
      return true;
    return false;
  }

  protected MessageHandler getMessageHandler()
  {
    return m_messageHandler;
  }

  /* Test driver */
  public static void main(String[] args)
  {
    String oracleHome = "D:\\oracle\\orant901";
    String oracleSid = "seed901";
    CmdLineArgs cmdArgs = new CmdLineArgs(args);
    
    CompManager context = new SilentCompManager("D:\\oracle\\orant901", cmdArgs);
    context.initialize();
    context.setSelectedDatabase(oracleHome, oracleSid);
    
    try
    {
      // Runs execute and then postExecute against the selected database, so the mode change and
      // its revert happen in one run; any exception is traced and its stack printed.
      Trace.out("CAUTION: ALTERING THE DATABASE");
      context.getMigSettings().execute(context);
      Trace.out("***********************************");
      Trace.out("CAUTION: REVERTING BACK THE DATABASE");
      context.getMigSettings().postExecute(context);
    }
    catch (Exception e)
    {
      Trace.out("Exception in MigSystemResource");
      e.printStackTrace();
    }
  }
}
