/*
 * Assigns a batch of event occurrences to a named user in one read-write transaction. execute()
 * drives the steps in a fixed order. It loads the occurrences and keeps only those whose event the
 * caller may MODIFY and the assignee may VIEW. It then writes the assignee onto them, records the
 * caller's acknowledgement, removes the assignee's acknowledgement, adds one localized log row per
 * occurrence, and queues a single UI notification to every user addressed by the involved events.
 * Every later step reads the assignable array and the caches that getEventsInvolved fills, so that
 * step must run first.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMApplicationName;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.Vdb;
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
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeAssignOccurrencesCmd
{

  // members that are constructor parameters
  private VxxOEMKey key = null;
  /**
   * Supplies the caller's user OID, privilege checks, user locales, address lookup, notification
   * delivery and the session service that both opens and releases the session.
   */
  private VdeEventManagerImpl myManager = null;

  // members to manage the connection
  private VdbTransactionSession sess = null;
  /**
   * Both are set by execute() and shared by every step, so all SQL and the notification insert run
   * in the same transaction and commit or roll back together.
   */
  private VdbReadWriteTransaction tr = null;

  // members describing the assignment
  private VdiObjectExecID toAssign[] = null;
  /**
   * Starts as an empty array rather than null so the length checks in the parameter builders and
   * in execute() hold before getEventsInvolved replaces it.
   */
  private VdeAssignable[] assignable = new VdeAssignable[0];

  /**
   * Built from the upper-cased name; its getName() value is the one bound into the assignment and
   * unacknowledge statements and passed into the log message.
   */
  private VduEMOID  assignee = null;

  /**
   * Resolved from the key at the start of execute(); supplies the acknowledging user, the log
   * entry owner and the user excluded from enhanced notification.
   */
  private VduEMOID currentUser = null;

  private Hashtable ht = new Hashtable();       // ht to do privilege caching
  /**
   * Locale of each event's owner, filled in checkSecurity on the first sight of an event and read
   * when each log message is localized.
   */
  private Hashtable locales = new Hashtable();
  /**
   * One OID per distinct event id, added on first sight whether or not privileges were granted;
   * createUINotification gathers addresses from this list.
   */
  private Vector eventsInvolved = new Vector();

  private VdiAddressedNotification notifyObj[] = new VdiAddressedNotification[0];

  private String m_appName = "";

  //******************************************* constructor routines ***********************************************
  VdeAssignOccurrencesCmd(VxxOEMKey oemKey, VdiObjectExecID[] occurrences, String assigneeName, VdeEventManagerImpl manager)
  {
    key = oemKey;
    toAssign = occurrences;
    VxxtTRACE.out("assignee=" + assigneeName);

    // A null assignee name fails here with a NullPointerException, before any session is opened.
    assignee = new VduEMOID("OEM_USER", assigneeName.toUpperCase(), assigneeName.toUpperCase());
    myManager = manager;
    // If the application name cannot be built, the error is only traced and m_appName keeps its
    // empty default, so construction still succeeds.
    try
    {
      EMApplicationName appTypeObj = new EMApplicationName("EMSystem");
      m_appName = appTypeObj.getName();
    }
    catch (BadParameterException ex)
    {
      VxxtTRACE.out("Critical Error:VdeAssignOccurrencesCmd:" + ex, 16);
      ex.printStackTrace();
    }

  }

  //******************************************* execute() routine ***********************************************
  void execute() throws VxxSecurityException, VdbSQLException, VdbLostConnectionException, VdeIncompleteAssignmentException, VdeInternalException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.execute");

    VdiAddressedNotification UINotifyObject = null;

    // The caller is resolved before the session is taken, so a lookup failure needs no release.
    currentUser = myManager.getUserOID(key);
    sess = myManager.getSessionService().getSystemTransactionSession(false);

    try
    {
      tr = sess.startReadWriteTransaction();

      // Filters the requested occurrences down to the ones both users are permitted on; if none
      // survive, the write steps are skipped.
      getEventsInvolved();

      if (assignable.length > 0)
      {
        assignOccurrences();
        updateAckInfo();
        insertLogEntries();
        UINotifyObject = createUINotification();
      }

      // When nothing was assignable this array holds a single null, which sendNotifications skips,
      // so the transaction still commits with no changes.
      VdiAddressedNotification notifyObjects[] = new VdiAddressedNotification[]
                                                                              {UINotifyObject};

      sendNotifications(notifyObjects);

      // Notifications are queued through the same transaction before this commit, so a failed
      // commit discards them together with the assignment.
      tr.executeCommit();
      // Clearing tr means the rollback call in finally gets null after a successful commit and the
      // live transaction after any earlier failure.
      tr = null;
    }
    catch (VdbTransactionException tex)
    {
      VxxtTRACE.out(tex.toString(), 16);
      throw new VdeInternalException(tex.reason);
    }
    finally
    {
      Vdb.forceTransactionRollback(tr);
      // Runs on every path, including exceptions from the steps, so the system session is always
      // handed back.
      myManager.getSessionService().releaseSession(sess);
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.execute");
  }

  //******************************************* Steps in execute() processing ***********************************************
  private void getEventsInvolved() throws VdeInternalException, VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.lockEventsInvolved");

    VdbStatement stat = null;

    Vector acVector = new Vector();

    try
    {
      // An empty requested-occurrence array yields a list with no parameters, so no query runs and
      // assignable becomes empty.
      VdbParamList pl = getParamListForLockEventsInvolved();

      if (pl.numParams() > 0)
      {
        VdbSQLItem sqlItem = VdeEventOccurrenceImpl.sqlList.getSQLItem("GetEventsForAssignOccurrences");

        String strSQL = sqlItem.doSubs(pl);

        stat = sess.createStatement(strSQL);

        // The query can return several rows for the same event id; checkSecurity caches its
        // decision per id so the authorization calls run once per event.
        VdbResultSet rs = tr.executeQuery(stat);

        // column indexes are looked up once, outside the row loop
        int intID = rs.findColumn("ID");
        int intName = rs.findColumn("NAME");
        int intOwner = rs.findColumn("OWNER");
        int intExecNum = rs.findColumn("EVENT_OCCURRENCE_ID");
        int intTargetName = rs.findColumn("TARGET_NAME");
        int intTargetType = rs.findColumn("TARGET_TYPE");
        int intNodeName = rs.findColumn("NODE_NAME");
        int intSeverity = rs.findColumn("SEVERITY");

        while (rs.next())
        {
          int id = rs.getInt(intID);
          String name = rs.getString(intName);
          String owner = rs.getString(intOwner);
          int execNum = rs.getInt(intExecNum);
          String targetName = rs.getString(intTargetName);
          String targetType = rs.getString(intTargetType);
          String nodeName = rs.getString(intNodeName);
          int severity = rs.getInt(intSeverity);

          // first exclude all the clears
          if (severity == 15)
          {
            continue;
          }

          // here we collect up the events that satisfy our context.
          VdeAssignable ac = new VdeAssignable(id, name, owner, targetName, targetType, nodeName, execNum);

          // make sure we have privileges
          if (checkSecurity(ac))
          {
            // Occurrences of events that fail the check are silently dropped rather than raising
            // an error.
            acVector.addElement(ac);
          }
        }
        stat.close();
        stat = null;
      }
    }
    finally
    {
      Vdb.forceStatementClose(stat);
    }

    // spool out the data
    assignable = new VdeAssignable[acVector.size()];
    // Replaces the initial empty array; its size is the count of authorized, non-clear
    // occurrences.
    acVector.copyInto(assignable);

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.lockEventsInvolved");
  }

  private VdbParamList getParamListForLockEventsInvolved()
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.getParamListForLockEventsInvolved");
    VdbParamList pl = new VdbParamList();

    // Zero occurrences add no parameter, which callers read as nothing to query.
    if (toAssign.length <= 0)
    {
      VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getParamListForLockEventsInvolved");
      return pl;
    }

    StringBuffer sb = new StringBuffer("o.event_occurrence_id IN (");

    // Splits the ids into several IN lists joined by OR; for example with a limit of 2 and
    // occurrences 5, 6, 7 the text becomes "o.event_occurrence_id IN (5,6) OR
    // o.event_occurrence_id IN (7)".
    for (int i = 0; i < toAssign.length;)
    {
      // at most 254 values per IN list
      for (int k = 0; i < toAssign.length && k < Vde.MAXITEMS; ++k, ++i)
      {
        if (k != 0)
        {
          sb.append(",");
        }
        sb.append((toAssign[i]).execNum);
      }

      // close off this segment of events
      sb.append(")");

      // start another segment if more remain
      if (i < toAssign.length)
      {
        sb.append(" OR o.event_occurrence_id IN (");
      }
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getParamListForLockEventsInvolved");

    // The whole predicate is one substitution item for doSubs; the ids are numbers appended as
    // text, not bound values.
    pl.addItem(sb.toString());

    return pl;
  }

  private boolean checkSecurity(VdeAssignable ac) throws VdeInternalException
  {
    VxxtTRACE.out("Entering VdeClearHistorySubsetCmd.checkSecurity");

    boolean hasPrivilege = false;
    // The cache key is the event id, not the occurrence, so occurrences of the same event share
    // one result.
    Boolean privBool = (Boolean) ht.get(String.valueOf(ac.id));

    if (privBool == null)
    {
      VduEMOID eventID = new VduEMOID("EVENT", ac.owner, String.valueOf(ac.id));

      // Checked with the caller's key, so the caller needs MODIFY on the event.
      hasPrivilege = myManager.isAuthorized(key, eventID, "MODIFY");
      VxxtTRACE.out("hasPrivilege=" + hasPrivilege);

      // Checked with the assignee's OID, so the assignee must also be able to view the event; both
      // must hold for the occurrence to be assignable.
      boolean assigneeCanView = myManager.isAuthorized(assignee, eventID, "VIEW");
      VxxtTRACE.out("hasPrivilege=" + assigneeCanView);

      hasPrivilege = hasPrivilege && assigneeCanView;

      // Caching a false result as well keeps later occurrences of a denied event from repeating
      // both checks.
      ht.put(String.valueOf(ac.id), new Boolean(hasPrivilege));

      // This runs only on a cache miss, so each event is added to the list and has its locale
      // looked up exactly once.
      eventsInvolved.addElement(eventID);

      // get some locale information here
      getLocaleOfEventOwner(eventID);

      VxxtTRACE.out("eventID=" + eventID.getName() + ",owner=" + eventID.getOwner() + ",hasPrivilege=" + hasPrivilege);
    }
    else
    {
      hasPrivilege = privBool.booleanValue();
    }

    VxxtTRACE.out("Leaving VdeClearHistorySubsetCmd.checkSecurity");

    return hasPrivilege;
  }

  private void getLocaleOfEventOwner(VduEMOID event) throws VdeInternalException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.getLocaleOfEventOwner");

    try
    {
      // The owner's locale, not the caller's, is stored so log text later matches the language of
      // the event owner.
      VdvLocale l = myManager.getUserService().getUserLocale(event.getOwner());
      locales.put(event.getName(), new Locale(l.language, l.country, l.variant));
    }
    catch (VdvNoSuchUserException ex)
    {
      VxxtTRACE.out(ex.toString(), 16);
      // An unknown owner aborts the whole command with message 1522 in the caller's locale; the
      // exception leaves execute() and the finally block rolls the transaction back.
      MessageBundle mz = new MessageBundle("Vd", VxxLocale.getLocale(key.locale));

      String strCausalMesg = mz.getMessage("1522", true);
      throw new VdeInternalException(strCausalMesg);
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getLocaleOfEventOwner");
  }

  private void assignOccurrences() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.assignOccurrences");

    VdbStatement stat = null;

    try
    {
      VdbParamList pl = getParamListForAssignOccurrences();

      if (pl.numParams() > 0)
      {
        VdbSQLItem sqlItem = VdeEventOccurrenceImpl.sqlList.getSQLItem("AssignOccurrences");

        String strSQL = sqlItem.doSubs(pl);
        VxxtTRACE.out("SQL=" + strSQL, 2);

        stat = sess.createStatement(strSQL);
        // The assignee is bound while the occurrence list is substituted as text, so one statement
        // updates every assignable occurrence.
        stat.bindParameter(assignee.getName());
        int update = tr.executeDML(stat);
        VxxtTRACE.out("#Occurrences assigned = " + update);
        stat.close();
        stat = null;
      }
    }
    finally
    {
      Vdb.forceStatementClose(stat);
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.assignOccurrences");
  }

  private VdbParamList getParamListForAssignOccurrences()
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.getParamListForAssignOccurrences");
    VdbParamList pl = new VdbParamList();

    if (assignable.length <= 0)
    {
      VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getParamListForAssignOccurrences");
      return pl;
    }

    // Same chunking as the lookup predicate but without the table alias, since it feeds a
    // different statement.
    StringBuffer sb = new StringBuffer("event_occurrence_id IN (");

    for (int i = 0; i < assignable.length;)
    {
      // at most 254 values per IN list
      for (int k = 0; i < assignable.length && k < Vde.MAXITEMS; ++k, ++i)
      {
        if (k != 0)
        {
          sb.append(",");
        }
        sb.append((assignable[i]).execNum);
      }

      // close off this segment of events
      sb.append(")");

      // start another segment if more remain
      if (i < assignable.length)
      {
        sb.append(" OR event_occurrence_id IN (");
      }
    }
    VxxtTRACE.out(sb.toString());

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getParamListForAssignOccurrences");

    pl.addItem(sb.toString());
    return pl;
  }

  private void updateAckInfo() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.updateAckInfo");
    VdbStatement stat = null;
    int update = 0;

    try
    {
      VdbParamList pl = getParamListForUpdateAckInfo();

      if (pl.numParams() > 0)
      {
        // A single prepared statement is reused for every occurrence by clearing and rebinding its
        // parameters on each pass.
        String sqlAckOneUserString = VdeEventImpl.sqlList.getSQLItem("AcknowledgeOneUser").getStatement();

        stat = sess.createStatement(sqlAckOneUserString);

        for (int i = 0; i < assignable.length; i++)
        {
          try
          {
            stat.clearParameters();
            stat.bindParameter(assignable[i].id);
            stat.bindParameter(assignable[i].targetName);
            stat.bindParameter(assignable[i].targetType);
            stat.bindParameter(assignable[i].nodeName);
            // The acknowledgement is recorded for the caller performing the assignment, keyed by
            // event id, target name, target type and node.
            stat.bindParameter(currentUser.getName());
            update = tr.executeDML(stat);
          }
          catch (VdbSQLException ex)
          {
            // ignore duplicate-key errors: the acknowledgement already exists
            if (ex.oracleError != 1)
            {
              throw ex;
            }
          }
        }
        stat.close();
        stat = null;

        // make sure the assignee is no longer acknowledged (i.e. unack them)

        VdbSQLItem sqlItem = VdeEventImpl.sqlList.getSQLItem("UnAcknowledgeOneUserInBulk");

        // Reuses the tuple predicate that guarded the loop so the assignee is unacknowledged for
        // every event and target pair in one statement.
        String strSQL = sqlItem.doSubs(pl);
        VxxtTRACE.out("SQL=" + strSQL);

        stat = sess.createStatement(strSQL);
        stat.clearParameters();
        // This runs after the caller's acknowledgements are written, so the assignee ends up
        // unacknowledged even if the caller and assignee are the same user.
        stat.bindParameter(assignee.getName());
        update = tr.executeDML(stat);
      }
    }
    finally
    {
      Vdb.forceStatementClose(stat);
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.updateAckInfo");
  }

  private VdbParamList getParamListForUpdateAckInfo()
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.getParamListForUpdateAckInfo");
    VdbParamList pl = new VdbParamList();

    if (assignable.length <= 0)
    {
      VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getParamListForUpdateAckInfo");
      return pl;
    }

    // Builds tuples like (12,'db1','oracle_database'), chunked with OR the same way as the
    // occurrence id lists.
    StringBuffer sb = new StringBuffer("(event_id, target_name, target_type) IN (");

    for (int i = 0; i < assignable.length;)
    {
      // at most 254 tuples per IN list
      for (int k = 0; i < assignable.length && k < Vde.MAXITEMS; ++k, ++i)
      {
        if (k != 0)
        {
          sb.append(",");
        }

        sb.append("(");
        sb.append((assignable[i]).id);
        sb.append(",'");
        // Target name and type are embedded as quoted literals rather than bound, so they go
        // through fixQuotes first; the numeric id is appended as is.
        sb.append(VdbSQLItem.fixQuotes((assignable[i]).targetName));
        sb.append("','");
        sb.append(VdbSQLItem.fixQuotes((assignable[i]).targetType));
        sb.append("')");
      }

      // close off this segment of events
      sb.append(")");

      // start another segment if more remain
      if (i < assignable.length)
      {
        sb.append(" OR (event_id, target_name, target_type) IN (");
      }
    }

    VxxtTRACE.out(sb.toString());
    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.getParamListForUpdateAckInfo");

    pl.addItem(sb.toString());
    return pl;
  }

  private void insertLogEntries() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.insertLogEntries");

    VdbStatement stat = null;

    try
    {
      String strSQL = VdeEventOccurrenceImpl.sqlList.getSQLItem("InsertLogEntry").getStatement();
      stat = sess.createStatement(strSQL);

      // The assignee and the caller are the two arguments of message 1502.
      String strAssignee = assignee.getName();
      String entryOwner = currentUser.getName();

      // Taken once, before the loop, so every log row in the batch carries the same time and time
      // zone.
      VxxTimeStamp logTime = VxxxDate.getCurrentGMTTimeStamp();

      Timestamp logTimeOracle = new java.sql.Timestamp(logTime.TimeStamp);

      for (int i = 0; i < assignable.length; i++)
      {
        // A new bundle is created for each occurrence so each message uses the locale stored for
        // that event's owner.
        String message = (new MessageBundle("Vd", (Locale) locales.get(String.valueOf(assignable[i].id)))).getMessage("1502", false, new Object[]
        {strAssignee, entryOwner});

        stat.clearParameters();
        stat.bindParameter(assignable[i].execNum);
        stat.bindParameter(message);
        stat.bindParameter(entryOwner);
        stat.bindParameter(logTimeOracle);
        stat.bindParameter(logTime.TimeZone);
        int update = tr.executeDML(stat);
        VxxtTRACE.out("#Log inserted = " + update);

        // Keeps the localized text on the assignable after its log row is inserted.
        assignable[i].mesg = message;
      }

      stat.close();
      stat = null;

    }
    finally
    {
      Vdb.forceStatementClose(stat);
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.insertLogEntries");
  }

  private VdiAddressedNotification createUINotification() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrences.createUINotifications");
    VdiNotification notification = null;

    /**
     * At this point, the user privilege has been confirmed.
     * Build one notification addressed to every user of the involved events.
     */

    Hashtable addressesHT = new Hashtable(); // for collecting the users
    Enumeration e = eventsInvolved.elements();

    while (e.hasMoreElements())
    {
      VduEMOID eventID = (VduEMOID) e.nextElement();

      // Addresses are read inside the open transaction, so they reflect its current state.
      VdiAddress[] addrs = myManager.getAddresses(sess, tr, eventID, true);

      for (int i = 0; i < addrs.length; i++)
      {
        // Deduplicates by username across all events; the first address found for a user is the
        // one kept.
        if (addressesHT.get(addrs[i].username) == null)
        {

          // the current user gets no enhanced notification
          if (addrs[i].username.equals(currentUser.getName()))
          {
            VxxtTRACE.out("VdeAssignOccurrencesCmd: Setting enhancedNotification OFF for " + currentUser.getName());
            // Only the kept entry for the caller is changed, and because it is stored by reference
            // the copied array carries the change.
            addrs[i].enhancedNotification = false;
          }

          addressesHT.put(addrs[i].username, addrs[i]);

        }// user not already there
      }// per address loop
    }// for all events

    VxxtTRACE.out("createNotifications: Finished evaluating all addresses");

    // transform hashTable into array
    int counter = 0;
    // Hashtable enumeration order is unspecified, so the order of recipients in this array is
    // arbitrary.
    VdiAddress[] addresses = new VdiAddress[addressesHT.size()];

    e = addressesHT.elements();

    while (e.hasMoreElements())
    {
      addresses[counter++] = (VdiAddress) e.nextElement();
    }

    VxxtTRACE.out("createNotifications: Finished copying all addressed");

    VxxTimeStamp now = VxxxDate.getCurrentGMTTimeStamp();

    notification = new VdiNotification(-1, 2, 101, "DONT CARE", "DONT CARE", "DONT CARE",
        now.TimeStamp, now.TimeZone, false, new VdiNameValuePair[0]);

        // One notification covers the whole batch, addressed to the merged recipient set.
        return new VdiAddressedNotification(notification, addresses, "");
  }

  // ************************************** notification routines ******************************************************
  private void sendNotifications(VdiAddressedNotification[] notifies) throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
    VxxtTRACE.out("Entering VdeAssignOccurrencesCmd.sendNotifications");

    // Null entries are skipped, which is how an empty assignment sends nothing.
    for (int i = 0; i < notifies.length; ++i)
    {
      if (notifies[i] != null)
      {
        // Sent with the command's session and transaction, so a failure here leaves tr uncommitted
        // and the finally block rolls it back.
        myManager.Notify(sess, tr, notifies[i]);
      }
    }

    VxxtTRACE.out("Leaving VdeAssignOccurrencesCmd.sendNotifications");
  }

}
