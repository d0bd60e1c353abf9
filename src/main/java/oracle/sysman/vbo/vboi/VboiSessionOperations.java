/*
 * Declares the operations a VboiSession object offers on top of VboDBObjectOperations: readers for
 * one database session's attributes, its SQL text and command type, long-running operation rows
 * and resumable statements, plus two ways to end the session and a resumable timeout setter. Every
 * reader and the setter declare VboInsufficientInitException, while the two disconnect methods
 * declare VboDataSourceUpdateException instead.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionLongOpColumn;
import oracle.sysman.vbo.vboi.VboiSessionPackage.VboiSessionResumableStmt;

public interface VboiSessionOperations extends VboDBObjectOperations
{

  // ++++ accessor methods for VboiSession attributes ++++

  // session_id
  public long getSessionID()
          throws VboInsufficientInitException;
  // serial_id
  public long getSerialNumber()
          throws VboInsufficientInitException;
  // status
  public String getStatus()
          throws VboInsufficientInitException;
  // user_name
  public String getUserName()
          throws VboInsufficientInitException;
  // schema_name
  public String getSchemaName()
          throws VboInsufficientInitException;
  // OS_user
  public String getOSUser()
           throws VboInsufficientInitException;
  // terminal
  public String getTerminal()
           throws VboInsufficientInitException;
  // machine
  public String getMachine()
           throws VboInsufficientInitException;
  // program
  public String getProgram()
           throws VboInsufficientInitException;
  // logged_on_since
  public String getLoggedOnSince()
           throws VboInsufficientInitException;
  public String getType()
           throws VboInsufficientInitException;
  public String getLastActivity()
           throws VboInsufficientInitException;
  public String getSessionSQL()
           throws VboInsufficientInitException;
  /**
   * Returned as an int, while the other SQL-related readers here return strings.
   */
  public int getSessionSQLCommandType()
          throws VboInsufficientInitException;
  // resource consumer group
  public String getConsumerGroup()
          throws VboInsufficientInitException;

  public String getSessionAddress()
          throws VboInsufficientInitException;

  public String getSessionHashValue()
          throws VboInsufficientInitException;

  /**
   * disconnect and disconnectPostTransactional are the only methods here that act on the session
   * rather than read it, so they report failure as VboDataSourceUpdateException.
   */
  public void disconnect()
        throws VboDataSourceUpdateException;

  public void disconnectPostTransactional()
        throws VboDataSourceUpdateException;

  public VboiSessionLongOpColumn[] getSessionLongOpInfo() 
          throws VboInsufficientInitException;

  /**
   * Both long-op readers return the same element type, VboiSessionLongOpColumn, so current and
   * history rows share one shape.
   */
  public VboiSessionLongOpColumn[] getSessionLongOpHistoryInfo()
          throws VboInsufficientInitException;

  public boolean isLongOpSession()
          throws VboInsufficientInitException;

  public VboiSessionResumableStmt[] getSessionResumableStmts()
          throws VboInsufficientInitException;

  public boolean hasResumableStmts()
          throws VboInsufficientInitException;

  public int getResumableTimeOut()
          throws VboInsufficientInitException;

  /**
   * The only setter in this interface; it declares the init exception rather than
   * VboDataSourceUpdateException.
   */
  public void setResumableTimeOut(int timeOutInSecond)
          throws VboInsufficientInitException;
  
}
