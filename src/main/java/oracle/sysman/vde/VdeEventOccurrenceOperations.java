package oracle.sysman.vde;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdiBaseComps.VdiMasObjectOperations;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxTimeStamp;

/**
 * The operations available on an occurrence of an event.
 */

public interface VdeEventOccurrenceOperations extends VdiMasObjectOperations
{
  //public instance methods
  /**
   * get the id of this eventOccurrence
   *
   * @return the event occurrence id as an int
   */
  public int getEventOccurrenceID();

  /**
   * Id of the event this occurrence belongs to, not the occurrence's own id that
   * getEventOccurrenceID returns.
   */
  public int getEventID();

  /**
   * get the name of this eventOccurrence
   *
   * @return the name as a String
   */
  public String getEventName();

  /**
   * get the owner of this eventOccurrence
   *
   * @return the owner as a String
   */
  public String getEventOwner();

  /**
   * get the target name of this eventOccurrence
   *
   * @return the target name as a String
   */
  public String getTargetName();

  /**
   * get the target type of this eventOccurrence
   *
   * @return the target type as a String
   */
  public String getTargetType();

  /**
   * get the node name of this eventOccurrence
   *
   * @return the node name as a String
   */
  public String getNodeName();

  /**
   * get the status of this eventOccurrence
   *
   * @return the status as an int
   */
  public int getStatus();
  
  /**
   * moves this eventOccurrence to event history
   */

  public void moveToHistory();

  /**
   * get the the date and time as a String when this eventOccurrence
   * occurred
   *
   * @return the occurrence date and time as a String
   */
  public String getOccurDateString();

  /**
   * get the date and time as a VxxTimeStamp when this eventOccurrence
   * occurred
   *
   * @return the occurrence date and time as a VxxTimeStamp
   */
  public VxxTimeStamp getOccurDate();

  /**
   * get the severity that this eventOccurrence occurred at
   *
   * @return the severity as an int
   */
  public int getSeverity();

  /**
   * gets the users available to whom this eventOccurrence could
   * be assigned
   *
   * @return the users as a String[]
   */
  public String[] getAvailableAssignees();

  /**
   * gets the user to whom this eventOccurrence has been assigned
   *
   * @return the assignee as a String
   */
  public String getAssignee();

  /**
   * assigns this eventOccurrence to the specified user
   *
   * @param user the user as a String
   */
  public void setAssignee(String user);

  /**
   * gets the log associated with this eventOccurrence
   */

  public VdeLogEntry[] getLogEntries();
  /**
   * Log of this occurrence as a cached result set rather than an array. Unlike getLogEntries, it
   * can fail with a SQL error or a lost connection.
   */
  public VdbCachedResultSet getLogEntriesCRS() 
  throws VdbSQLException, VdbLostConnectionException;

  /**
   * gets the CRS containing details of this occurrence of the event
   */
  public VdbCachedResultSet getEventOccurrenceDetails() 
  throws VdbSQLException, VdbLostConnectionException;

  /**
   * The execution id selects which notification details come back. Database failures surface as
   * the declared exceptions.
   */
  public VdbCachedResultSet getNotificationDetails(VdiObjectExecID execID)
    throws VdbSQLException, VdbLostConnectionException;
  
  /**
   * The three release methods take back a cached result set the caller has finished with. The
   * method name says which getter produced it.
   */
  public void releaseNotificationDetails(VdbCachedResultSet crs);
  
  public void releaseEventOccurrenceDetails(VdbCachedResultSet crs);
  public void releaseEventLogEntries(VdbCachedResultSet crs);

  /**
   * indicates whether or not this event occurrence can be edited
   */
  public boolean isEditable();
  
  /**
   * add the given comment to this occurrence log
   */
  public void addComment(String s);
  
  /**
   * Callers must handle five checked exceptions, covering crypto, transaction, initialisation,
   * connection and SQL failures.
   */
  public VniTaskInfo[] getTasks()throws VxxCryptoException,VdbTransactionException,VboInitFailureException,VdbLostConnectionException,VdbSQLException;


}
