package oracle.sysman.vde;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMApplicationName;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * The VdeEventOccurrenceImpl class represents a specific occurrence of a VdeEventImpl, and holds
 * all the necessary detail about that occurrence (which target the event occurred on, where
 * it occurred, etc.), along with all the components needed to communicate with the VBO infrastructure.
 *
 * This class extends the VdiMasObjectImpl class and implements the VdeEventOccurrenceOperations
 * interface; instead of directly implementing the server-side portion of IIOP, a _tie_ object
 * is returned via the getTieObject() method.
 *
 * @see _tie_VdeEventOccurrence
 * @see VdeEventManagerImpl
 */

public class VdeEventOccurrenceImpl extends VdiMasObjectImpl
       implements VdeEventOccurrenceOperations
{
  /**
   * Static SQLItemList used to hold the SQL statements used by this
   * class.
   */
  static VdeEventOccurrenceSQLList sqlList = new VdeEventOccurrenceSQLList();

  /**
   * Bits recorded in the modify flag.
   */
  private static final int FLAG_ASSIGNEE         = 1;
  private static final int FLAG_COMMENT          = 2;
  private static final int FLAG_MOVE_TO_HISTORY  = 4;

  /**
   * The tie object
   */
  private _tie_VdeEventOccurrence tie;

  /**
   * The modify flag.
   * For occurrences, there are a few different modification states that we need
   * to handle differently during updateDataSource()
   */
  private int modifyFlag = 0;

  /**
   * The current username
   */
  private String currentUsername = "";

  /**
   * The original attributes object.
   * The state of the object as it was when most recently read from the data source.
   */
  protected VdeEventOccurrenceAttributes original;

  /**
   * The current attributes object.
   * The state of the object as it exists in memory.
   */
  protected VdeEventOccurrenceAttributes current;

  /**
   * Editable object flag
   * This flag indicates whether or not the current user may edit this
   * Event Occurrence, based on the user's MODIFY permission on the event.
   */
  private boolean bIsEditable = false;


  /**
   * The default VdeEventOccurrenceImpl constructor.
   */
  public VdeEventOccurrenceImpl()
  {
    tie = null;
    original = new VdeEventOccurrenceAttributes();
    current = new VdeEventOccurrenceAttributes();
  }


  /**
   * Clear this object's modification state.
   */
  public void resetState()
  {
    modifyFlag = 0;
    setModified(false);

    // Now clear the new Log Entry - otherwise we can resubmit the same
    // comment over and over again.
    current.newLogEntry = "";
  }


  /*
   * -------------------------------------------------
   * |            IDL Interface Methods              |
   * -------------------------------------------------
   */

  /**
   * Gets this event occurrence unique ID. Note that we are encoding
   * the unique ID into this implementation during initialization of the
   * VBO object, so this is a simple accessor method. This method is part
   * of the VdeEventOccurrence interface.
   *
   * @return the event occurrence's unique id, or -1 if the name is not a number.
   */
  public int getEventOccurrenceID()
  {
    // -1 is returned when the object name is not a decimal integer.
    int id = -1;
    try
    {
      id = Integer.parseInt(getName());
    }
    catch (NumberFormatException nfe)
    {
    }
    return id;
  }

  /**
   * Gets the unique ID associated with this event occurrence's parent event.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the parent event's unique id.
   */
  public int getEventID()
  {
    return current.eventID;
  }

  /**
   * Gets the parent event's name
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the parent event's name.
   */
  public String getEventName()
  {
    return current.eventName;
  }

  /**
   * Gets the parent event's owner.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the parent event's owner.
   */
  public String getEventOwner()
  {
    return current.owner;
  }

  /**
   * Get the name of the target on which this event occurred.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the name of the target on which this event occurred
   */
  public String getTargetName()
  {
    return current.targetName;
  }

  /**
   * Get the type of the target on which this event occurred.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the type of the target on which this event occurred
   */
  public String getTargetType()
  {
    return current.targetType;
  }

  /**
   * Get the name of the node from which this event occurred.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the name of the node from which this event occurred.
   */
  public String getNodeName()
  {
    return current.nodeName;
  }

  /**
   * Gets the event's status at the time this occurrence of the
   * event was generated: 1 while awaiting acknowledgement, 0 once
   * moved to history.
   *
   * @return the event's status at the time this occurrence of
   *         the event was generated.
   */
  public int getStatus()
  {
    return current.status;
  }

  /**
   * Moves this event occurrence to history.
   * This method is part of the VdeEventOccurrence interface.
   */
  public void moveToHistory()
  {
    // Only an occurrence still awaiting acknowledgement, according to the last data source read,
    // can move to history; otherwise the call does nothing. If no assignee was chosen in this
    // edit, the current user becomes the assignee.
    if(original.status == 1)
    {
      current.status = 0;
      if((modifyFlag & FLAG_ASSIGNEE) == 0)
      {
        current.assignee = currentUsername;
      }
      modifyFlag |= FLAG_MOVE_TO_HISTORY;
      setModified(true);
    }
  }

  /**
   * Gets the date that this event occurrence was generated, in String form.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the date that this event occurrence was generated.
   */
  public String getOccurDateString()
  {
    return current.occurDateString;
  }

  /**
   * Gets the date that this event occurrence was generated, in timestamp form.
   * This method is a non-interface extension.
   *
   * @return the date that this event occurrence was generated.
   */
  public VxxTimeStamp getOccurDate()
  {
    return current.occurDate;
  }

  /**
   * Gets the severity of this event occurrence.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the severity of this event occurrence.
   */
  public int getSeverity()
  {
    return current.severity;
  }

  /**
   * Gets a list of the usernames that could potentially be assigned to work on this
   * event occurrence, i.e. the users that have VIEW, MODIFY or FULL permission
   * on this specific event.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return a list of users who are assignable.
   */
  public String[] getAvailableAssignees()
  {
    return ((VdeEventManagerImpl) getManager()).getUsersWithPermission(
      new VduEMOID("EVENT", current.owner, String.valueOf(current.eventID)),
      new String[] {"VIEW", "MODIFY", "FULL"}
    );
  }

  /**
   * Gets the username of the user that this event occurrence is
   * assigned to.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return the username of the user that this event occurrence
   *         is assigned to.
   */
  public String getAssignee()
  {
    return current.assignee;
  }

  /**
   * Sets the username of the user that this event occurrence is
   * assigned to.
   * This method is part of the VdeEventOccurrence interface.
   *
   * @param assignee  the new assignee
   */
  public void setAssignee(String assignee)
  {
    // Comparison is against the original, not the current, value, so setting the assignee back to
    // its stored value after another change still sets FLAG_ASSIGNEE. A null assignee throws
    // NullPointerException.
    if(!assignee.equals(original.assignee))
    {
      modifyFlag |= FLAG_ASSIGNEE;
      setModified(true);
    }
    current.assignee = assignee;
  }

  /**
   * Gets a list of the log entries for this event occurrence
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return a list of the log entries for this event occurrence
   */
  public VdeLogEntry[] getLogEntries()
  {
    // Returns a fresh array, so callers can change it without affecting the stored log vector.
    VdeLogEntry [] entrys = new VdeLogEntry[current.log.size()];
    current.log.copyInto(entrys);
    return entrys;
  }

  /**
   * Adds a new log comment to this object's comment history
   * This method is part of the VdeEventOccurrence interface.
   *
   * @param newLogEntry     the new log comment
   */
  public void addComment(String newLogEntry)
  {
    // Blank or whitespace-only comments are ignored; a later comment before saving replaces an
    // earlier unsaved one, since only one new entry is kept. A null argument throws
    // NullPointerException.
    if(!newLogEntry.trim().equals(""))
    {
      current.newLogEntry = newLogEntry;
      modifyFlag |= FLAG_COMMENT;
      setModified(true);
    }
  }

  /**
   * Get the tasks associated with this event
   * This method is part of the VdeEventOccurrence interface.
   *
   * @return  The array of tasks for this event
   */
  public VniTaskInfo[] getTasks()
    throws VxxCryptoException, VdbTransactionException, VdbLostConnectionException,
           VboInitFailureException, VdbSQLException
  {
    VniTaskInfo[] retval = null;

    // First we get the appropriate transaction and its session.
    VdbTransactionSession session = getRepTransactionSession();
    VdbReadWriteTransaction transaction = session.startReadWriteTransaction();

    // The repository user is converted here but the result is not used.
    try
    {
      // The conversion can throw IOException, which is only traced; task retrieval continues
      // either way.
      VxxxString.getBytes(VxaAppServer.getReposUser());
    }
    catch (IOException e)
    {
      VxxtTRACE.out(e.toString());
    }

    // Key identifying the event's tasks.
    VdiMasPOKey masPOKey = new VdiMasPOKey();
    // Tasks are looked up by the parent event's ID with type EVENT, not by this occurrence's ID.
    masPOKey.id = current.eventID;
    masPOKey.type = "EVENT";
    masPOKey.taskId = 1;

    // All of the work is done in this utility function.
    try
    {
      retval = (VniTaskInfo[])VdiMasAgentObjectImpl.get(session, transaction, masPOKey);

      // end work.
      transaction.executeCommit();
      transaction = null;
    }
    catch(VdiMasStorageException e)
    {
      VxxtTRACE.out("Unexpected error in getting event tests", 16);
      transaction.executeRollback();
      transaction = null;
      throw new VboInitFailureException(0, getMsgBundle().getMessage("1514", true), new String[]{});
    }
    finally
    {
      Vdb.forceTransactionRollback(transaction);
      releaseSession(session);
    }
    return retval;
  }

  /*
   ---------------------------------------------------
   |     Additional Non-Interface Methods            |
   ---------------------------------------------------
  */

  /**
   * Get a cached result set of the notification details for this event.
   * This method is a non-interface extension.
   *
   * @param objID the execution id of the notification
   * @return a CachedResultSet representing the notification details.
   *
   * @exception VdbSQLException for general SQL errors
   * @exception VdbLostConnectionException for connection errors to the repository
   */
  public VdbCachedResultSet getNotificationDetails(VdiObjectExecID objID)
    throws VdbSQLException, VdbLostConnectionException
  {
    return ((VdeEventManagerImpl) getManager()).getNotificationDetails(getEMKey(), objID);
  }

  /**
   * Release a cached result set of notification details for this event.
   * This method is a non-interface extension.
   *
   * @param crs  the cached result set
   */
  public void releaseNotificationDetails(VdbCachedResultSet crs)
  {
    ((VdeEventManagerImpl) getManager()).releaseNotificationDetails(crs);
  }

  /**
   * Get a cached result set of the event occurrence details for this event.
   * This method is a non-interface extension.
   *
   * @return a CachedResultSet representing the event details.
   *
   * @exception VdbSQLException for general SQL errors
   * @exception VdbLostConnectionException for connection errors to the repository
   */
  public VdbCachedResultSet getEventOccurrenceDetails()
    throws VdbSQLException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering getEventOccurrenceDetails");
    VdbCachedResultSet rs   = null;
    VdbAutoCommitSession commit_session = null;
    VxxOEMKey emKey = null;
    VdbParamList subs = null;

    try
    {
      commit_session = myManager.getSessionService().getAutoCommitSession();
    }
    catch(VdbLostConnectionException ex)
    {
      throw new RuntimeException("Unable to get an AutoCommitSession - " + ex.reason);
    }

    try
    {
      emKey = getEMKey();
      // Timezone handling: 1 = session offset, 2 = no offset, 3 = timezone column
      int tzlID = 3;
      int timeZoneOffset = 0;
      int timeZoneColumn = 0;
      switch (tzlID)
      {
        case 1:
          timeZoneOffset = emKey.timezoneOffset;
          break;
        case 2:
          timeZoneOffset = 0;
          break;
        case 3:
          timeZoneColumn = 5;
          break;
        default:
          throw new RuntimeException("Unknown Timezone ID");
      }
      VxxtTRACE.out("set TZL for getEventOccurrenceDetails: timeZoneId=" + tzlID +
        ", timeZoneOffset=" + timeZoneOffset + ", timeZoneColumn=" + timeZoneColumn + ", locale=" + emKey.locale);

      subs = new VdbParamList();
      subs.addItem(this.getName());
      VdbSQLItem sqlitem = sqlList.getSQLItem("GetEventOccurrenceDetails");
      rs = commit_session.executeCachedQueryTZL(sqlitem.doSubs( subs ), timeZoneOffset, timeZoneColumn, emKey.locale);
      // The result set is registered against the session key so the manager can release it later.
      // On a lost connection it is released and the error rethrown; on an invalid key it is
      // released but still returned to the caller.
      try
      {
        ((VdeEventManagerImpl)getManager()).registerResource(emKey, rs);
      }
      catch (VdbLostConnectionException ex)
      {
        rs.release();
        throw ex;
      }
      catch (VxxInvalidOEMKeyException ex)
      {
        rs.release();
      }
    }
    catch (VdbLostConnectionException ex)
    {
      VxxtTRACE.out(ex.toString(), 16);
      throw ex;
    }
    catch (VdbSQLException ex)
    {
      VxxtTRACE.out(ex.toString(), 16);
      throw ex;
    }
    finally
    {
      // The auto-commit session is always handed back, including when the query or registration
      // fails.
      myManager.getSessionService().releaseSession(commit_session);
    }

    VxxtTRACE.out("rs is NULL ? " + (rs == null));
    VxxtTRACE.out("Leaving getEventOccurrenceDetails");
    return rs;
  }

  /**
   * Release a cached result set of event details for this event occurrence.
   * This method is a non-interface extension.
   *
   * @param crs  the cached result set
   *
   */
  public void releaseEventOccurrenceDetails(VdbCachedResultSet crs)
  {
    ((VdeEventManagerImpl)getManager()).releaseResource(crs);
  }

  /**
   * Get a cached result set of the log entries for this event.
   * This method is a non-interface extension.
   *
   * @return the cached result set
   *
   * @exception VdbSQLException for SQL errors occurring while interacting with the repository
   * @exception VdbLostConnectionException if the session to the repository dies
   */
  public VdbCachedResultSet getLogEntriesCRS()
    throws VdbSQLException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering getLogEntriesCRS");
    VdbCachedResultSet rs  = null;
    VdbAutoCommitSession commit_session = null;
    VxxOEMKey emKey = null;
    VdbParamList subs = null;

    try
    {
      commit_session = myManager.getSessionService().getAutoCommitSession();
    }
    catch(VdbLostConnectionException ex)
    {
      throw new RuntimeException("Unable to get an AutoCommitSession - " + ex.reason);
    }

    try
    {
      emKey = getEMKey();
      // Timezone handling: 1 = session offset, 2 = no offset, 3 = timezone column
      int tzlID = 3;
      int timeZoneOffset = 0;
      int timeZoneColumn = 0;
      switch (tzlID)
      {
        case 1:
          timeZoneOffset = emKey.timezoneOffset;
          break;
        case 2:
          timeZoneOffset = 0;
          break;
        case 3:
          timeZoneColumn = 4;
          break;
        default:
          throw new RuntimeException("Unknown Timezone ID");
      }
      VxxtTRACE.out("set TZL for getLogEntriesCRS: timeZoneId=" + tzlID +
        ", timeZoneOffset=" + timeZoneOffset + ", timeZoneColumn=" + timeZoneColumn + ", locale=" + emKey.locale);
      subs = new VdbParamList();
      subs.addItem( this.getName() );
      VdbSQLItem sqlitem = sqlList.getSQLItem("GetLogEntriesCRS");
      rs = commit_session.executeCachedQueryTZL(sqlitem.doSubs( subs ), timeZoneOffset, timeZoneColumn, emKey.locale);
      try
      {
        ((VdeEventManagerImpl)myManager).registerResource(emKey, rs);
      }
      catch (VdbLostConnectionException ex)
      {
        rs.release();
        throw ex;
      }
      catch (VxxInvalidOEMKeyException ex)
      {
        rs.release();
        throw new RuntimeException("Invalid OEM Session");
      }
    }
    catch (VdbLostConnectionException ex)
    {
      VxxtTRACE.out(ex.toString(), 16);
      throw ex;
    }
    catch (VdbSQLException ex)
    {
      VxxtTRACE.out(ex.toString(), 16);
      throw ex;
    }
    finally
    {
      myManager.getSessionService().releaseSession(commit_session);
    }
    VxxtTRACE.out("rs is NULL ? " + (rs == null));
    VxxtTRACE.out("Leaving getLogEntriesCRS");
    return rs;
  }

  /**
   * Release the cached result set of log entries associated with an event.
   * This method is a non-interface extension.
   *
   * @param crs the cached result set
   *
   */
  public void releaseEventLogEntries(VdbCachedResultSet crs)
  {
    ((VdeEventManagerImpl)getManager()).releaseResource( crs);
  }
  /**
   * Return the editable flag for Event Occurrence object
   * This method is a non-interface extension.
   */
  public boolean isEditable()
  {
    return bIsEditable;
  }

  /**
   * Gets the tie object for this VdeEventOccurrenceImpl.
   * The tie object is created on first use.
   *
   * This method is a non-interface extension.
   *
   * @return the _tie_VdeEventOccurrence object.
   */
  public VboObject getTieObject()
  {
    if(tie == null)
    {
      tie = new _tie_VdeEventOccurrence(this);
    }
    return tie;
  }

  /**
   * Gets the current VboAttributesObject.
   *
   * This method is a non-interface extension.
   *
   * @return the current VboAttributesObject.
   */

  protected VboAttributesObject getCurrent()
  {
    return current;
  }

  /**
   * Gets the original VboAttributesObject.
   *
   * This method is a non-interface extension.
   *
   * @return the original VboAttributesObject.
   */

  protected VboAttributesObject getOriginal()
  {
    return original;
  }

  /**
   * Sets the current VboAttributesObject.
   *
   * This method is a non-interface extension.
   *
   * @param vboAttributesObject the new current VboAttributesObject
   */
  protected void setCurrent(VboAttributesObject vboAttributesObject)
  {
    current = (VdeEventOccurrenceAttributes) vboAttributesObject;
  }

  /**
   * Sets the original VboAttributesObject.
   *
   * This method is a non-interface extension.
   *
   * @param vboAttributesObject the new original VboAttributesObject
   */
  protected void setOriginal(VboAttributesObject vboAttributesObject)
  {
    original = (VdeEventOccurrenceAttributes) vboAttributesObject;
  }

  /**
   * Set the original state of this object using the current state. This
   * routine is intended to be called after successfully changing the state
   * of this object in the data source.
   *
   * This method is a non-interface extension.
   *
   * @param pi passed on to the superclass
   *
   */
  protected void saveSelectiveState(int pi)
  {
    // The current state is cloned so that later edits to current do not also change original,
    // which is what setAssignee and moveToHistory compare against.
    original = (VdeEventOccurrenceAttributes)current.clone();
    super.saveSelectiveState(pi);
  }

  /**
   * The strategy for initializing this Impl object from the data source.
   *
   * This method is a non-interface extension.
   *
   * @param pi passed on to the loading helpers
   *
   * @exception VboInitFailureException an error during initialization
   */
  protected void initFromDataSource(int pi)
    throws VboInitFailureException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.initFromDataSource");

    // First we get the appropriate transaction and its session.
    VdbTransactionSession session = getRepTransactionSession();
    VdbReadWriteTransaction transaction = null;

    try
    {
      // We need a transaction for the data loading so we start new transaction here.
      transaction = startReadWriteTransaction();

      // This is static data that exists for the lifetime of this object, so we'll only
      // need to calculate this once.
      currentUsername = ((VdeEventManagerImpl)getManager()).getUserOID(getEMKey()).getName();

      // Get all that "basic info" stuff:
      getBasicInfo(pi, session, transaction);

      // Get the log entries
      getEventLog(pi, session, transaction);

      // Check if the event is editable by the current user
      bIsEditable = ((VdeEventManagerImpl)getManager()).isAuthorized(
                                                                      getEMKey(),
                                                                      new VduEMOID( "EVENT", current.owner,   String.valueOf( current.eventID) ),
                                                                      "MODIFY" ) ;

      // Re-init modified information
      resetState();

      // Transaction is set to null only after commit so the finally block rolls back exactly when
      // something failed.
      commitReadWriteTransaction();
      transaction = null;
    }
    catch (VxxSecurityException se)
    {
      throw new VboInitFailureException(0, se.reason, new String[]{});
    }
    catch (VdbSQLException e)
    {
      // If there were problems getting data from the repository then rollback
      // the transaction
      VxxtTRACE.out(e.toString(), 16);
      e.printStackTrace();
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.out(e.toString(), 16);
      e.printStackTrace();
      throw new VboInitFailureException(0, e.reason, new String[]{});
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out(e.toString(), 16);
      // The connection to the repository has gone away
      // hence rollback the transaction and report as a VBO failure condition
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    finally
    {
      // If there was a problem then rollback the transaction
      if(transaction != null)
        forceRollbackReadWriteTransaction();
      if(session != null)
        releaseSession(session);
    }

    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.initFromDataSource");
    return;
  }

  private void getBasicInfo(int pi,
       VdbTransactionSession repSession, VdbReadWriteTransaction transaction )
    throws VboInitFailureException,
           VdbSQLException,
           VdbTransactionException,
           VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.getBasicInfo");
    VdbStatement stmt = null;

    try
    {
      // Set up and execute the query
      stmt  = repSession.createStatement(sqlList.getSQLItem("GetEventOccurrence").getStatement());
      stmt.clearParameters();
      stmt.bindParameter( this.getName());
      // Column 11 of this query carries the timezone for the date conversion.
      stmt.setTimeZoneColumn(11);
      stmt.setLocale(VxxLocale.getLocale(getEMKey().locale));
      VdbResultSet rs =  transaction.executeQuery(stmt);

      // Grab this objects info
      if (rs.next())
      {
        // Now populate the 'current' attributes object with the basic data.
        current.eventID = rs.getInt(rs.findColumn("EVENT_ID"));
        current.eventName = rs.getString(rs.findColumn("NAME"));
        current.owner = rs.getString(rs.findColumn("OWNER"));
        current.targetName = rs.getString(rs.findColumn("TARGET_NAME"));
        current.targetType = rs.getString(rs.findColumn("TARGET_TYPE"));
        current.nodeName = rs.getString(rs.findColumn("NODE_NAME"));
        current.status = rs.getInt(rs.findColumn("STATUS"));

        current.occurDateString = rs.getString(rs.findColumn("OCCUR_DATE"));
        if(rs.wasNull())
          current.occurDateString = "";

        // The stored time is local to the recorded offset; subtracting the offset yields the GMT
        // milliseconds. For example, a local time of 10000 ms with offset 3600000 gives -3590000
        // ms. A null OCCUR_DATE would make getTimestamp return null and fail here.
        Timestamp localTimeStamp = rs.getTimestamp(rs.findColumn("OCCUR_DATE"));
        int timezoneOffset = rs.getInt(rs.findColumn("TIMEZONE"));
        long timeStamp = localTimeStamp.getTime() - timezoneOffset;
        current.occurDate = new VxxTimeStamp(timeStamp, timezoneOffset);

        current.severity = rs.getInt(rs.findColumn("SEVERITY"));
        current.assignee = rs.getString(rs.findColumn("ASSIGNEE"));
        if(rs.wasNull())
          current.assignee = "";
      }
      else
      {
        // The event doesn't exist anymore.
        throw new VboInitFailureException(0, getMsgBundle().getMessage("1518" ,true), new String[]{});
      }

      // Closing on success and nulling stmt lets the finally block close it only when an exception
      // skipped this point.
      stmt.close();
      stmt = null;
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }
    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.getBasicInfo");
  }

  private void getEventLog(int pi,
       VdbTransactionSession repSession, VdbReadWriteTransaction transaction )
    throws VdbSQLException,
           VdbTransactionException,
           VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.getEventLog");
    VdbStatement stmt = null;

    // The log is emptied first so a reload does not append duplicates of the entries already held.
    if(current.log != null && !current.log.isEmpty())
      current.log.removeAllElements();

    try
    {
      // Set up and execute the query
      stmt  = repSession.createStatement(sqlList.getSQLItem("GetLogEntries").getStatement());
      stmt.clearParameters();
      stmt.bindParameter( this.getName() );
      getManager().setStmtTZL(stmt, getEMKey(), 4);
      VdbResultSet rs =  transaction.executeQuery(stmt);
      int entryNdx = rs.findColumn("ENTRY");
      int authorNdx = rs.findColumn("AUTHOR");
      int timestampNdx = rs.findColumn("TIMESTAMP");
      int timezoneNdx = rs.findColumn("TIMEZONE");
      while (rs.next())
      {
        // Retrieve the log entries for this occurrence
        String entryStr = rs.getString(entryNdx);
        if(rs.wasNull())
          entryStr = "";
        String authorStr = rs.getString(authorNdx);
        if(rs.wasNull())
          authorStr = "";
        String tsString = rs.getString(timestampNdx);
        if(rs.wasNull())
          tsString = "";
        Timestamp localTimeStamp = rs.getTimestamp(timestampNdx);
        int timezoneOffset = rs.getInt(timezoneNdx);
        // Same GMT conversion as the occurrence date; here too a null TIMESTAMP would make
        // localTimeStamp null.
        long timeStamp = localTimeStamp.getTime() - timezoneOffset;
        VxxTimeStamp timeStampLog = new VxxTimeStamp(timeStamp, timezoneOffset);
        VdeLogEntry currentEntry = new VdeLogEntry(entryStr, authorStr, tsString, timeStampLog);
        current.log.addElement(currentEntry);
      }
      stmt.close();
      stmt = null;
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }
    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.getEventLog");
    return;
  }

  /**
   * The strategy for removing this object from the data source.
   * The event occurrence record is removed from the repository, along with
   * its notification details.
   *
   * This method is a non-interface extension.
   */

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    VdbReadWriteTransaction transaction = null;
    VdbStatement                                      stmt = null;
    VdbTransactionSession repSession = null;

    try
    {
      // Start a read/write transaction.
      repSession = getRepTransactionSession();
      transaction = repSession.startReadWriteTransaction();

      // Update the data source
      VdeEventManagerImpl manager = (VdeEventManagerImpl)getManager();
      VduEMOID emoid = new VduEMOID("EVENT", getEventOwner(), String.valueOf(getEventID()));

      /* Check for permission */
      if(!manager.isAuthorized(getEMKey(), emoid, "FULL"))
      {
        throw new VboDataSourceUpdateException(0, getMsgBundle().getMessage("1515", true), new String[]{});
      }

      stmt = repSession.createStatement(sqlList.getSQLItem("RemoveOneEventOccurrence").getStatement());
      stmt.clearParameters();
      stmt.bindParameter(this.getName());

      int rc = transaction.executeDML(stmt);
      // No deleted row means the occurrence no longer exists; this is reported as message 1518.
      if(rc <= 0)
      {
        // throw an "event occurrence record not found" exception.
        throw new VdeEventOccurrenceNotExistsException();
      }

      stmt.close();
      stmt = null;

      int occurNum = -1;
      try
      {
        occurNum = Integer.parseInt(this.getName());
      }
      catch( NumberFormatException nfe )
      {
        // do nothing for NumberFormatException
      }

      // Now delete all of the notification details
      VdiObjectExecID myExecID = new VdiObjectExecID("", // not needed
                                                     "", // not needed
                                                     new VdnTarget("", ""), // not needed
                                                     occurNum);

      ((VdeEventManagerImpl)myManager).getNotificationManager().deleteNotificationDetails(transaction,
        2L, myExecID);

      transaction.executeCommit();
      transaction = null;

      // Clear this objects state.
      modifyFlag = 0;
      setModified(false);
    }
    catch(VdeEventOccurrenceNotExistsException nee)
    {
      throw new VboDataSourceUpdateException(0, getMsgBundle().getMessage("1518" ,true), new String[]{});
    }
    catch(VdbSQLException ee)
    {
      // If there were problems getting data from the repository then rollback
      // the transaction
      VxxtTRACE.out(ee.toString(), 16);
      throw new VboDataSourceUpdateException(ee.oracleError, ee.reason, new String[]{ee.sqlStmt});
    }
    catch(VdbTransactionException ete)
    {
      VxxtTRACE.out(ete.toString(), 16);
      throw new VboDataSourceUpdateException(0, ete.reason, new String[]{});
    }
    catch(VdbLostConnectionException ele)
    {
      VxxtTRACE.out(ele.toString(), 16);
      throw new VboDataSourceUpdateException(ele.oracleError, ele.reason, new String[]{});
    }
    finally
    {
      // If there was a problem then rollback the transaction
      Vdb.forceStatementClose(stmt);
      Vdb.forceTransactionRollback(transaction);
      if(repSession != null)
      {
        releaseSession(repSession);
      }
    }
    return;
  }

  /**
   * The strategy for updating this object in the data source.
   * Acknowledges the occurrence if it is awaiting acknowledgement, writes any
   * modifications (after checking permissions and validating), and sends the
   * resulting notifications.
   *
   * This method is a non-interface extension.
   *
   * @param fullRefresh whether to reload this object from the data source afterwards
   */
  public void updateDataSource(boolean fullRefresh)
    throws VboValidateException,
           VboDataSourceUpdateException,
           VboInsufficientInitException
  {
    VxxtTRACE.out("ENTERING updateDataSource()");
    VdbReadWriteTransaction transaction = null;
    VdbTransactionSession repSession = null;

    // Just checking.
    if(isCreating())
    {
      throw new VboDataSourceUpdateException(0, getMsgBundle().getMessage("1519" ,true), new String[]{});
    }

    // Dont bother if NOTHING has changed.
    if(isModified() || (current.status == 1))
    {
      try
      {
        repSession = getRepTransactionSession();
        transaction = repSession.startReadWriteTransaction();

        VdeEventManagerImpl manager = (VdeEventManagerImpl)getManager();
        VduEMOID emoid = new VduEMOID("EVENT", getEventOwner(), String.valueOf(getEventID()));

        int occurNum = -1;
        try
        {
          occurNum = Integer.parseInt(this.getName());
        }
        catch( NumberFormatException nfe )
        {
          // do nothing for NumberFormatException
        }

        // Lock the event occurrence row to prevent conflict situations.
        VdeEventManagerImpl.lockOneEventOccurrence(occurNum, repSession, transaction);

        // Acknowledge the occurrence if it is awaiting acknowledgement.
        if(current.status == 1)
        {
          if(!manager.isAuthorized(getEMKey(), emoid, "VIEW"))
          {
            throw new VboDataSourceUpdateException(0, getMsgBundle().getMessage("1515", true), new String[]{});
          }
          doAcknowledge(repSession, transaction);
        }

        VxxtTRACE.out("VdeEventOccurrenceImpl::Checking for modification permissions", 2);

      if(isModified())
      {
        // There are modifications, check permission first.
          if(!manager.isAuthorized(getEMKey(), emoid, "MODIFY"))
          {
            throw new VboDataSourceUpdateException(0, getMsgBundle().getMessage("1515", true), new String[]{});
        }

        // Validate the data before writing it to the data source.
        validate();
          doUpdate(repSession, transaction);
      }

        // Now that the update is done, get the notification list.
        VdiAddressedNotification[] aNotList = getNotifications( repSession, transaction);

        // Reload this object so that it is in the right state the next time it is used.
        if(fullRefresh)
          reinitFromDataSource(1, repSession, transaction);

        // Do notifications.
        for(int i = 0; i < aNotList.length; i++)
        {
          manager.Notify(repSession, transaction, aNotList[i]);
        }

        // Commit the update!
        transaction.executeCommit();
        transaction = null;
      }
      catch(VdeEventOccurrenceNotExistsException nee)
      {
        throw new VboDataSourceUpdateException(0, getMsgBundle().getMessage("1518" ,true), new String[]{});
      }
      catch (VxxSecurityException se)
      {
        throw new VboDataSourceUpdateException(0, se.reason, new String[]{});
      }
      catch (VdbSQLException ee)
      {
        // If there were problems getting data from the repository then rollback
        // the transaction
        VxxtTRACE.out(ee.toString(), 16);
        throw new VboDataSourceUpdateException(ee.oracleError, ee.reason, new String[]{ee.sqlStmt});
      }
      catch (VdbTransactionException ete)
      {
        VxxtTRACE.out(ete.toString(), 16);
        throw new VboDataSourceUpdateException(0, ete.reason, new String[]{});
      }
      catch (VdbLostConnectionException ele)
      {
        VxxtTRACE.out(ele.toString(), 16);
        // The connection to the repository has gone away
        // hence rollback the transaction and report as a VDB failure condition
        throw new VboDataSourceUpdateException(ele.oracleError, ele.reason, new String[]{});
      }
      catch (VboInitFailureException vbe)
      {
        throw new VboDataSourceUpdateException(0, vbe.reason, new String[]{});
      }
      finally
      {
        // If there was a problem then rollback the transaction
        Vdb.forceTransactionRollback(transaction);
        if(repSession != null)
        {
          releaseSession(repSession);
        }
      }
    }
    VxxtTRACE.out("LEAVING updateDataSource()");
    return;
  }

  /**
   * This method insures that any changes made to an object are still valid before
   * being written to the data source.
   *
   * When the assignee has changed, the occurrence must not have severity 15, and
   * a non-empty assignee must have VIEW permission on the event.
   *
   * This method is a non-interface extension.
   */
  private void validate()
    throws VboValidateException
  {
    if((modifyFlag & FLAG_ASSIGNEE) != 0)
    {
      // Occurrences of severity 15 cannot be assigned.
      if(current.severity == 15)
      {
        throw new VboValidateException(0, getMsgBundle().getMessage("1526" ,true), new String[]{});
      }

      // An empty assignee means unassigned, which needs no permission check.
      if( current.assignee.trim().length() == 0 )
        return;

      VdeEventManagerImpl manager = (VdeEventManagerImpl)getManager();
      VduEMOID eoid =  new VduEMOID("EVENT", current.owner, Integer.toString(current.eventID));
      VduEMOID userOid = new VduEMOID("OEM_USER", current.assignee, current.assignee);
      // The new assignee, not the updating user, must have VIEW permission on the event.
      if(!manager.isAuthorized(userOid, eoid, "VIEW"))
      {
        throw new VboValidateException(0, getMsgBundle().getMessage("1515", true), new String[]{});
      }
    }

    return;
  }

  /**
   * Reload this object's state from the DB within the given transaction.
   *
   * This method is a non-interface extension.
   *
   * @param pi  passed on to the loading helpers
   * @param repSession  The transaction session
   * @param transaction The transaction
   *
   * @exception VboInitFailureException an error during initialization
   */
  private void reinitFromDataSource(int pi,
      VdbTransactionSession repSession, VdbReadWriteTransaction transaction )
    throws VboInitFailureException
  {
    try
    {
      // Reload the current state, then copy it into 'original'
      resetState();
      getBasicInfo(pi, repSession, transaction);
      getEventLog(pi, repSession, transaction);
      saveSelectiveState(pi);
    }
    catch (VdbSQLException e)
    {
      VxxtTRACE.out(e.toString(), 16);
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    catch (VdbTransactionException e)
    {
      VxxtTRACE.out(e.toString(), 16);
      throw new VboInitFailureException(0, e.reason, new String[]{});
    }
    catch (VdbLostConnectionException e)
    {
      VxxtTRACE.out(e.toString(), 16);
      throw new VboInitFailureException(e.oracleError, e.reason, new String[]{});
    }
    return;
  }

  private VdiAddressedNotification[] getNotifications(VdbTransactionSession repSession,
    VdbReadWriteTransaction transaction)
    throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    Vector              aNotVec = new Vector();
    VdeEventManagerImpl manager = (VdeEventManagerImpl)getManager();
    int                 i;
    // The resulting list may be empty.
    VdiNameValuePair structArray[] = new VdiNameValuePair[3];

    // Fill up the struct array
    structArray[0] = new VdiNameValuePair("name", current.eventName);
    structArray[1] = new VdiNameValuePair("owner", current.owner);
    structArray[2] = new VdiNameValuePair("exec_num", this.getName());

    VxxTimeStamp gmtStamp      = VxxxDate.getCurrentGMTTimeStamp();
    String       externAppName = "";

    try
    {
      externAppName = new EMApplicationName("EMSystem").getName();
    }
    catch (BadParameterException exc)
    {
      VxxtTRACE.out(exc.toString(), 16);
    }

    // Acknowledgement notification, addressed to the current user.
    if(current.status == 1)
    {
      VdiNotification notification = new VdiNotification(current.eventID,
        2, 103, current.nodeName,
        current.targetName, current.targetType, gmtStamp.TimeStamp,
        gmtStamp.TimeZone, false, structArray);

      VdiAddress future[] = new VdiAddress[1];
      future[0] = new VdiAddress(currentUsername, externAppName, false);

      // add this not to the vector we will return
      aNotVec.addElement(new VdiAddressedNotification(notification, future, ""));
    } // end of ack stuff notification

    // Notifications for reassignment and move to history.
    if((modifyFlag & (FLAG_ASSIGNEE | FLAG_MOVE_TO_HISTORY)) != 0)
    {
      VduEMOID emoid = new VduEMOID("EVENT", current.owner, String.valueOf(current.eventID));

      // First the simpler case: move to history
      if((modifyFlag & FLAG_MOVE_TO_HISTORY) != 0)
      {
        // The move-to-history notification is addressed to every recipient for the event, as
        // returned for this emoid.
        VdiAddress[] future = manager.getAddresses( repSession, transaction, emoid, true);

        VdiNotification moveHistNot = new VdiNotification(current.eventID,
          2, 100,
          current.nodeName, current.targetName, current.targetType, gmtStamp.TimeStamp,
          gmtStamp.TimeZone, false, structArray);

        // stick it in the vector
        aNotVec.addElement(new VdiAddressedNotification(moveHistNot, future, ""));
      }

      // Now the reassignment.
      if( (modifyFlag & FLAG_ASSIGNEE) != 0 )
      {
        VdiAddress future[] = manager.getAddresses( repSession, transaction, emoid, false, 101);

        // The user who made the update gets no enhanced notification.
        for( i = 0; i < future.length; i++ )
        {
          if(future[i].username.equalsIgnoreCase(currentUsername))
            future[i].enhancedNotification = false;
        }

        // An empty assignee is reported as "unassigned".
        String assOrUnAss = current.assignee.trim();
        if( assOrUnAss.length() == 0 )
          assOrUnAss = getMsgBundle().getMessage("1002" ,false);

        VdiNameValuePair structArrayReAss[] = new VdiNameValuePair[4];
        // Fill up the struct array
        structArrayReAss[0] = structArray[0];
        structArrayReAss[1] = structArray[1];
        structArrayReAss[2] = structArray[2];
        // Localized text describing the reassignment
        String nlsMsgToOutput = getMsgBundle().getMessage("1502" ,false, new Object[]{assOrUnAss, currentUsername});
        structArrayReAss[3] = new VdiNameValuePair("nls_output", nlsMsgToOutput);

        VdiNotification reAssignMsg = new VdiNotification(current.eventID,
          2, 101, current.nodeName,
          current.targetName, current.targetType, gmtStamp.TimeStamp,
          gmtStamp.TimeZone, false, structArrayReAss);

        // stick it in the vector
        aNotVec.addElement(new VdiAddressedNotification(reAssignMsg, future, ""));
      }
    } // end of non-ack notifications

    VdiAddressedNotification[] aNotSend = new VdiAddressedNotification[aNotVec.size()];
    aNotVec.copyInto(aNotSend);

    return aNotSend;
  }

  /**
   * This method executes the write of updates to the data source.
   *
   * @param repSession the repository session
   * @param transaction the update transaction
   */
  private void doUpdate(VdbTransactionSession repSession,
    VdbReadWriteTransaction transaction)
    throws VdeEventOccurrenceNotExistsException, VxxSecurityException,VdbSQLException,
           VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.doUpdate");
    // Update the event occurrence record
    updateBasicInfo(repSession, transaction);

    // Add the log entries
    updateEventLog(repSession, transaction);

    // Update the acknowledgement rows (as appropriate - most will do nothing)
    updateAckInfo(repSession, transaction);

    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.doUpdate");
    return;
  }

  private void updateBasicInfo(
    VdbTransactionSession repSession,
    VdbReadWriteTransaction transaction )
    throws VdeEventOccurrenceNotExistsException, VdbSQLException,
           VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.updateBasicInfo");
    VdbStatement stmt = null;
    try
    {
      // Update the occurrence record only if there is something to change.
      if((modifyFlag & (FLAG_ASSIGNEE | FLAG_MOVE_TO_HISTORY)) != 0)
      {
        String idOfEvent = this.getName();

        int rc = 0;
        // Construct the substitution object
        VdbParamList subs;

        // Do the update.
        subs = doUpdateOccurrenceSubs();
        stmt  = repSession.createStatement(sqlList.getSQLItem("UpdateOneOccurrence").doSubs(subs));
        stmt.clearParameters();
        stmt.bindParameter(idOfEvent);
        rc = transaction.executeDML(stmt);
        stmt.close();
        stmt = null;

        // If there is no record, the handle this problem.
        if(rc <= 0)
        {
          // We'll throw an event occurrence deleted exception.
          throw new VdeEventOccurrenceNotExistsException();
        }
      }
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }

    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.updateBasicInfo");
    return;
  }

  /**
   * Generate substitution object containing the parts of the set clause of
   * the occurrence update statement that depend on the modify flag.
   *
   * @return VdbParamList substitutions for a SQL statement
   */
  private VdbParamList doUpdateOccurrenceSubs()
  {
    VxxtTRACE.out("Entering doUpdateOccurrenceSubs()");
    VdbParamList subs = new VdbParamList();

    // Move to history takes precedence: when both flags are set the assignee is written together
    // with status=0, so a reassignment made in the same edit is not lost. The assignee is embedded
    // as a literal, so its quotes are doubled by fixQuotes; for example O'Neil becomes O''Neil.
    if((modifyFlag & FLAG_MOVE_TO_HISTORY) != 0)
    {
      subs.addItem("status=0");
      subs.addItem(",assignee='" + VdbSQLItem.fixQuotes(current.assignee) + "'", false);
    }
    else if((modifyFlag & FLAG_ASSIGNEE) != 0)
    {
      subs.addItem("assignee='" + VdbSQLItem.fixQuotes(current.assignee) + "'", false);
    }

    VxxtTRACE.out("Leaving doUpdateOccurrenceSubs()");
    return subs;
  }

  private void updateEventLog(
    VdbTransactionSession repSession,
    VdbReadWriteTransaction transaction )
    throws VxxSecurityException, VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.updateEventLog");
    VdbStatement stmt = null;
    String idOfEvent = this.getName();

    try
    {
      // If there is new user comment text, then add it to the log.
      if((modifyFlag & FLAG_COMMENT) != 0)
      {
        VxxtTRACE.out("  VdeEventOccurrenceImpl.updateLog: About to write user comment");
        stmt = repSession.createStatement(sqlList.getSQLItem("InsertLogEntry").getStatement());

        stmt.clearParameters();

        VxxTimeStamp gmtStamp   = VxxxDate.getCurrentGMTTimeStamp();
        Timestamp    nowInTime  = new Timestamp(gmtStamp.TimeStamp);

        stmt.bindParameter(idOfEvent);
        stmt.bindParameter(current.newLogEntry);
        stmt.bindParameter(currentUsername);
        stmt.bindParameter(nowInTime);
        stmt.bindParameter(gmtStamp.TimeZone);

        transaction.executeDML(stmt);
        VxxtTRACE.out("  VdeEventOccurrenceImpl.updateLog: Done writing user comment");
      }

      // A move to history also writes this assignee line, because moveToHistory fills in the
      // current user as assignee when none was chosen; a move to history therefore produces two
      // log rows plus any comment.
      if((modifyFlag & (FLAG_ASSIGNEE | FLAG_MOVE_TO_HISTORY)) != 0)
      {
        // If the assignee was changed, then make a note of it in the log.
        VxxtTRACE.out("  VdeEventOccurrenceImpl.updateLog: About to write assignee change to log");
        String assOrUnAss = current.assignee.trim();
        if( assOrUnAss.length() == 0 )
          assOrUnAss = getMsgBundle().getMessage("1002" ,false);


          // Message 1502 takes the new assignee (or the localized "unassigned" text for an empty
          // one) and the updating user, the same arguments used for the reassignment notification.
          String logMsg = getMsgBundle().getMessage("1502" ,false, new Object[]{assOrUnAss, currentUsername});

        // Reuse the statement if one was already created
        if( stmt == null )
          stmt = repSession.createStatement(sqlList.getSQLItem("InsertLogEntry").getStatement());
        stmt.clearParameters();

        VxxTimeStamp gmtStamp   = VxxxDate.getCurrentGMTTimeStamp();
        Timestamp    nowInTime  = new Timestamp(gmtStamp.TimeStamp);

        stmt.bindParameter(idOfEvent);
        stmt.bindParameter(logMsg);
        stmt.bindParameter(currentUsername);
        stmt.bindParameter(nowInTime);
        stmt.bindParameter(gmtStamp.TimeZone);

        transaction.executeDML(stmt);
        VxxtTRACE.out("  VdeEventOccurrenceImpl.updateLog: Done writing assignee change to log");
      }

      if((modifyFlag & FLAG_MOVE_TO_HISTORY) != 0)
      {
        // Record the move to history in the log.
        VxxtTRACE.out("  VdeEventOccurrenceImpl.updateLog: About to write move to history to log");
        // Reuse the statement if one was already created
        if(stmt == null)
          stmt = repSession.createStatement(sqlList.getSQLItem("InsertLogEntry").getStatement());
        stmt.clearParameters();


        VxxTimeStamp gmtStamp   = VxxxDate.getCurrentGMTTimeStamp();
        Timestamp    nowInTime  = new Timestamp(gmtStamp.TimeStamp);

        stmt.bindParameter(idOfEvent);
        stmt.bindParameter(getMsgBundle().getMessage("1501" ,false, new Object[]{currentUsername}));
        stmt.bindParameter(currentUsername);
        stmt.bindParameter(nowInTime);
        stmt.bindParameter(gmtStamp.TimeZone);

        transaction.executeDML(stmt);
        VxxtTRACE.out("  VdeEventOccurrenceImpl.updateLog: Done writing move to history to log");
      }

      // Closing here on success and setting stmt to null keeps the finally block from closing it a
      // second time.
      if(stmt != null)
      {
        stmt.close();
        stmt = null;
      }
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }

    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.updateEventLog");
    return;
  }

  /**
   * Inserts an acknowledgement row for the current user only; returns at once unless the
   * occurrence is still awaiting acknowledgement (status 1). A duplicate-row error is swallowed,
   * so acknowledging twice in the same or separate updates is harmless, while every other SQL
   * error still propagates.
   */
  private void doAcknowledge(
    VdbTransactionSession repSession,
    VdbReadWriteTransaction transaction )
    throws VdeEventOccurrenceNotExistsException,
           VdbSQLException, VdbTransactionException,
           VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.doAcknowledge");
    if(current.status != 1)
    {
      // only occurrences awaiting acknowledgement are acknowledged
      return;
    }

    VdbStatement stmt = null;
    try
    {
      // Acknowledge for the current username only.
      stmt  = repSession.createStatement(
        VdeEventImpl.sqlList.getSQLItem("AcknowledgeOneUser").getStatement());
      stmt.clearParameters();
      stmt.bindParameter(current.eventID);
      stmt.bindParameter(current.targetName);
      stmt.bindParameter(current.targetType);
      stmt.bindParameter(current.nodeName);
      stmt.bindParameter(currentUsername);
      transaction.executeDML(stmt);
      stmt.close();
      stmt = null;
    }
    catch(VdbSQLException e)
    {
      // Error 1 means that an attempt to insert a duplicate row was
      // made, which is okay. The user already acknowledged the event.
      // all other sql problems will still get thrown.
      if(e.oracleError != 1)
        throw e;
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }
    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.doAcknowledge");
    return;
  }

  /**
   * Runs only while status is 1, so it compares the in-memory status before the update is
   * reloaded; after moveToHistory has set status to 0 this method returns immediately and the
   * move-to-history branch below is only reached if status was left at 1.
   */
  private void updateAckInfo(
    VdbTransactionSession repSession,
    VdbReadWriteTransaction transaction )
    throws VdeEventOccurrenceNotExistsException,
           VdbSQLException, VdbTransactionException,
           VdbLostConnectionException
  {
    VxxtTRACE.out("ENTERING VdeEventOccurrenceImpl.updateAckInfo");
    if(current.status != 1)
    {
      return;
    }

    VdbStatement stmt = null;
    try
    {
      if((modifyFlag & FLAG_MOVE_TO_HISTORY) != 0)
      {
        // Remove all acknowledgement rows for the occurrence.
        stmt  = repSession.createStatement(VdeEventImpl.sqlList.getSQLItem("UnAcknowledgeAllUsers").getStatement());
        stmt.clearParameters();

        stmt.bindParameter(current.eventID);
        stmt.bindParameter(current.targetName);
        stmt.bindParameter(current.targetType);

        transaction.executeDML(stmt);

        stmt.close();
        stmt = null;
      }
      else if((modifyFlag & FLAG_ASSIGNEE) != 0)
      {
        // On an assignee change, remove the new assignee's acknowledgement
        // unless the assignee is the user doing the update.
        if(!currentUsername.equalsIgnoreCase(current.assignee))
        {
          stmt  = repSession.createStatement(VdeEventImpl.sqlList.getSQLItem("UnAcknowledgeOneUser").getStatement());
          stmt.clearParameters();

          stmt.bindParameter(current.eventID);
          stmt.bindParameter(current.targetName);
          stmt.bindParameter(current.targetType);
          stmt.bindParameter(current.assignee);
          transaction.executeDML(stmt);
          stmt.close();
          stmt = null;
        }
      }
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
    }
    VxxtTRACE.out("LEAVING VdeEventOccurrenceImpl.updateAckInfo");
    return;
  }
}
