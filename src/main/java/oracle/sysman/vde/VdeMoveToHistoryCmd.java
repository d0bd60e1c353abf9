/*
 * Moves selected event occurrences from the event_occurrence table to event_occurrence_history
 * inside one database transaction, either one this object opens and commits itself or one the
 * caller supplies. executeCommand runs the steps in a fixed order: it loads the requested
 * occurrences and keeps only those the caller may modify, moves them, clears every user's
 * acknowledgement of the affected events, writes two log entries per moved occurrence, and builds
 * one notification for all affected addresses. The fields carry results from one step to the next
 * and are never reset. notifyAndCheckSecurity then sends or queues that notification, and it
 * throws a security exception if any occurrence was refused.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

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
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeMoveToHistoryCmd
{
    /**
     * OEM key of the caller. It is null when the object is built from a user name, and then every
     * occurrence counts as authorized and error messages use the default locale.
     */
    private VxxOEMKey key = null;
    private VdeEventManagerImpl myManager = null;
    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;
    private String userName = "";
    private int[] occurrencesToMove = null;
    /**
     * Occurrences that passed authorization, filled by getMoveableOccurrences. It starts as an
     * empty array, so it is never null even before that query runs.
     */
    private VdiObjectExecID [] moveable = new VdiObjectExecID[0];
    /**
     * VduEMOIDs of authorized events. The isAuthorized cache adds each one only once, and
     * createNotifications gathers its addresses from these.
     */
    private Vector eventsInvolved = new Vector();
    /**
     * Authorization cache keyed by the object name, so rows that belong to the same event need
     * only one permission check.
     */
    private Hashtable ht = new Hashtable();
    /**
     * Locale of each authorized event's owner, keyed like ht. insertLogEntries uses it to write
     * the log text for each occurrence.
     */
    private Hashtable locales = new Hashtable();
    /**
     * Stays null unless createNotifications ran, which happens only when at least one occurrence
     * was moveable.
     */
    private VdiAddressedNotification notifyObj = null;

    /**
     * Number of returned rows that isAuthorized refused. Any value above zero makes
     * notifyAndCheckSecurity throw.
     */
    private int m_numEntriesNotRemoved=0;

    /**
    *  Construct a new VdeMoveToHistoryCmd object
    *
    *  @param      key   VxxOEMKey for the management app
    *  @param      myManager   pointer back to the VdeEventManagerImpl
    *              that created this job
    **/
    VdeMoveToHistoryCmd(int[] occurrencesToMove, VxxOEMKey key, VdeEventManagerImpl myManager)
    {
        this.key = key;
        this.myManager = myManager;
        this.occurrencesToMove = occurrencesToMove;
    }


    /**
    *  Construct a new VdeMoveToHistoryCmd object
    *
    *  @param      userName   user name string
    *  @param      myManager   pointer back to the VdeEventManagerImpl
    *              that created this job
    **/
    VdeMoveToHistoryCmd(int[] occurrencesToMove, String userName
                      , VdeEventManagerImpl myManager)
    {
        // No key is kept, so isAuthorized accepts every occurrence, and the given user name is
        // used as is in the moved rows and in the log entries.
        this.myManager = myManager;
        this.occurrencesToMove = occurrencesToMove;
        this.userName = userName;
        key = null;
        sess = null;
        tr = null;
    }



    /**
    *  Do the heavy lifting associated with e move event to hostory command
    */
    private void executeCommand()
      throws VxxSecurityException, VdbSQLException
           , VdbLostConnectionException, VdeInternalException
    {
        //  Do nothing if occurrencesToMove array is empty
        //
        if (occurrencesToMove.length <= 0)
            return;

        //  Assemble the occurrences to be moved from the
        //  event_occurrence table to the event_occurrence_history table
        //
        String theMessage = "Moving: ";
        // Lists every requested id with a trailing comma. For example, {3, 9} is traced as
        // "Moving: 3,9,".
        for (int i = 0; i < occurrencesToMove.length; i++)
            theMessage += occurrencesToMove[i] + ",";
        VxxtTRACE.out(theMessage);

        try
        {
            // Must run first, because it fills moveable, eventsInvolved and locales, which all
            // later steps read. If no row is both returned and authorized, nothing is written and
            // notifyObj stays null.
            getMoveableOccurrences();
            if (moveable.length > 0)
            {
                //  Move the event_occurrence records to
                //  the event_occurrence_history table
                //
                moveOccurrencesToHistory();

                //  Clear the acknowledgement of all users
                //  for the events involved
                //
                updateAckInfo();

                //  Insert a move event to history log entries
                //  in the event log table
                //
                insertLogEntries();

                //  Create the necessary notification objects
                //
                createNotifications();
            }
        }
        catch(VdbTransactionException e)
        {
            VxxtTRACE.out(e.toString(), 16);
            // Transaction failures are rethrown as VdeInternalException, which carries only the
            // reason text.
            throw new VdeInternalException(e.reason);
        }
    }


    /**
    *  Execute the command as part of the single transaction
    *
    *  @param      sess  VdbTransactionSession object
    *  @param      tr  VdbReadWriteTransaction object
    */
    void execute(VdbTransactionSession sess, VdbReadWriteTransaction tr, Vector theNotifyQueue)
      throws VxxSecurityException, VdbSQLException, VdbLostConnectionException
           , VdbTransactionException, VdeInternalException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.execute(sess, tr)");

        // The caller owns this session and transaction. Nothing here commits or rolls back, and
        // the notification is added to theNotifyQueue instead of being sent. A refused occurrence
        // still throws VxxSecurityException after the database statements have run, so the caller
        // decides the outcome.
        this.sess = sess;
        this.tr = tr;
        executeCommand();
        notifyAndCheckSecurity(theNotifyQueue);

        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.execute(sess, tr)");
    }


    /**
    *  Execute the command
    */
    void execute()
      throws VxxSecurityException, VdbSQLException
           , VdbLostConnectionException, VdeInternalException
    {
        // Uses the key to find the caller's name, upper-cased. That name is stored with the moved
        // rows and in the log entries.
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.execute");

        //  Determine the name of the user who's removing the event
        //
        userName = (myManager.getUserOID(key).getName()).toUpperCase();

        //  Get a system session
        //
        sess = myManager.getSessionService().getSystemTransactionSession(false);
        try
        {
            //  Start a read-write transaction
            //
            tr = sess.startReadWriteTransaction();

            //  Call the routine that move occurrences to the
            //  event_occurrence_history table
            //
            executeCommand();
            // Runs before the commit, so the notification is sent through the open transaction. If
            // any occurrence was refused, the VxxSecurityException skips the commit, and the
            // finally block hands the still-open transaction to forceTransactionRollback,
            // including the moves of the authorized occurrences.
            notifyAndCheckSecurity(null);

            //  Commit the transaction
            //
            tr.executeCommit();
            // Clearing tr after the commit means forceTransactionRollback in the finally block
            // gets null on success. It gets the open transaction only when an exception came
            // first.
            tr = null;
        }
        catch (VdbTransactionException e)
        {
            VxxtTRACE.out(e.toString(), 16);
            throw new VdeInternalException(e.reason);
        }
        finally
        {
            //  If something bad happpened, roll the transaction back
            //
            Vdb.forceTransactionRollback(tr);

            //  Always release the session
            //
            myManager.getSessionService().releaseSession(sess);
        }

        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.execute");
    }




    /**
    *  Move the event occurrencess which correspond to
    *  the input parameters into the history table
    */
    private void moveOccurrencesToHistory()
      throws VdbSQLException, VdbTransactionException
           , VdbLostConnectionException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.moveOccurrencesToHistory");

        VdbStatement stmt = null;

        try
        {
            VdbParamList paramList = new VdbParamList();
            // The WHERE fragment built from the moveable execution numbers is put into the SQL
            // text rather than bound. userName is the only bound parameter.
            paramList.addItem(getExecNumList(moveable));
            stmt = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("MoveOccurrencesToHistory").doSubs(paramList));
            stmt.clearParameters();
            stmt.bindParameter(userName);
            tr.executeDML(stmt);
            stmt.close();
            // Setting stmt to null after the close means forceStatementClose in the finally block
            // acts only when an exception skipped the close. Each query method here uses the same
            // pattern.
            stmt = null;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.moveOccurrencesToHistory");
    }



    /**
    *  Concatenate the event execution numbers into a SQL list
    */
    private String getExecNumList(VdiObjectExecID[] evtList)
    {
        // In practice this empty result never reaches SQL, because the caller runs only when
        // moveable has entries.
        if (evtList.length <= 0)
            return "";

        // Splits the ids into IN lists of at most Vde.MAXITEMS items joined by OR. With MAXITEMS
        // of 2 and execution numbers 5, 6 and 7, the result is "event_occurrence_id IN (5,6) OR
        // event_occurrence_id IN (7)".
        String theValue = "event_occurrence_id IN (";
        boolean firstIteration;
        // i advances only in the inner loop. Each outer pass therefore takes the next chunk, and
        // the outer loop stops once the inner loop has used up the array.
        for (int i = 0; i < evtList.length;)
        {
            firstIteration = true;
            for (int j = 0; (i < evtList.length) && (j < Vde.MAXITEMS); i++, j++)
            {
                if (!firstIteration)
                    theValue += ",";
                else
                    firstIteration = false;
                theValue += evtList[i].execNum;
            }
            theValue += ")";
            if (i < evtList.length)
                theValue += " OR event_occurrence_id IN (";
        }
        return theValue;
    }




    /**
    *  Clear the acknowledgement of all users for the moved events
    */
    private void updateAckInfo()
      throws VdbSQLException, VdbTransactionException
           , VdbLostConnectionException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.updateAckInfo");

        VdbStatement stmt = null;

        try
        {
            VdbParamList paramList = new VdbParamList();
            // One bulk statement covers the event, target name and target type of every moved
            // occurrence.
            paramList.addItem(getEventIDTargetTargetTypeTuples(moveable), false);
            stmt = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("UnAcknowledgeAllUsersInBulk").doSubs(paramList));
            tr.executeDML(stmt);
            stmt.close();
            stmt = null;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }

        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.updateAckInfo");
    }



    /**
    *  Form a list of csv values based on the event ID,
    *  target name, and target type
    */
    private String getEventIDTargetTargetTypeTuples(VdiObjectExecID[] evtList)
    {
        if (evtList.length <= 0)
            return "";

        // Uses the same chunking as getExecNumList. One entry with name 12 on target db1 of type
        // host yields "(event_id, target_name, target_type) IN ((12,'db1','host'))".
        String theValue = "(event_id, target_name, target_type) IN (";
        boolean firstIteration;
        for (int i = 0; i < evtList.length;)
        {
            firstIteration = true;
            for (int j = 0; (i < evtList.length) && (j < Vde.MAXITEMS); i++, j++)
            {
                if (!firstIteration)
                    theValue += ",";
                else
                    firstIteration = false;
                // The name is written without quotes. The target name and type go through
                // VdbSQLItem.fixQuotes and are then wrapped in single quotes.
                theValue += ("(" + evtList[i].name + ",'"
                            + VdbSQLItem.fixQuotes(evtList[i].target.name)
                            + "','" + VdbSQLItem.fixQuotes(evtList[i].target.type) + "')");
            }
            theValue += ")";
            if (i < evtList.length)
                theValue += " OR (event_id, target_name, target_type) IN (";
        }
        return theValue;
    }



    /**
    *  Determine if the caller has permission to move occurrences
    *  to the history table
    */
    private void getMoveableOccurrences()
        throws VdeInternalException, VxxSecurityException, VdbSQLException
             , VdbTransactionException, VdbLostConnectionException
    {
        VxxtTRACE.out("Entering VdeClearHistoryCmd.getMoveableOccurrences");

        VdbStatement stmt = null;
        Vector tempVec = new Vector();

        try
        {
            //  Form a csv list of the occurrence ids
            //  in the occurrencesToMove array
            //
            VdbParamList paramList = new VdbParamList();
            // Candidates are chosen by the requested ids alone. Ids that match no row are dropped
            // and are not counted as refused.
            paramList.addItem(Vde.getIdList(occurrencesToMove,"o.event_occurrence_id"));

            stmt = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("GetEventsForMoveOccurrencesToHistory").doSubs(paramList));
            VdbResultSet rs = tr.executeQuery(stmt);
            // Column positions are looked up by name once, before the loop, and reused for every
            // row.
            int indID=rs.findColumn("ID");
            int indOwner=rs.findColumn("OWNER");
            int indExecNum=rs.findColumn("EVENT_OCCURRENCE_ID");
            int indTargetName=rs.findColumn("TARGET_NAME");
            int indTargetType=rs.findColumn("TARGET_TYPE");


            while(rs.next())
            {
                //  Check out the privileges associated with the user
                //
                String id=rs.getString(indID);
                String theOwner=rs.getString(indOwner);
                int execNum = rs.getInt(indExecNum);
                String theTarget = rs.getString(indTargetName);
                String theTargetType = rs.getString(indTargetType);


                // Permission is checked per event, not per occurrence. The check is keyed by the
                // event object's name in ht, so several occurrences of one event share the first
                // answer. A refused row is counted rather than failing the query.
                if (isAuthorized(new VduEMOID("EVENT", theOwner, id)))
                {
                    //  Add it to the list of moveable objects
                    //
                    tempVec.addElement(new VdiObjectExecID(id, theOwner, new VdnTarget(theTarget, theTargetType), execNum));
                }
                else
                    m_numEntriesNotRemoved++;
            }
            stmt.close();
            stmt = null;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }

        //  Copy the contents of tempVec into the class array variable
        //
        moveable = new VdiObjectExecID[tempVec.size()];
        // moveable is replaced by a new array sized to tempVec, so it holds exactly the authorized
        // rows from this query.
        tempVec.copyInto(moveable);

        VxxtTRACE.out("Leaving VdeClearHistoryCmd.getMoveableOccurrences");
    }



    /**
    *  See if the caller has permission to modify the object whose oid was
    *  passed to this routine
    */
    private boolean isAuthorized(VduEMOID oid)
      throws VdeInternalException
    {
        // A cached answer returns without side effects, so eventsInvolved and locales get one
        // entry per authorized name, however many rows share it.
        Object result = ht.get(oid.getName());
        if (result != null)
            return ((Boolean) result).booleanValue();
        boolean theAnswer;
        // Without a key, every object is treated as modifiable. Otherwise the manager checks
        // MODIFY rights for the key.
        if (key == null)
            theAnswer = true;
        else
            theAnswer = myManager.isAuthorized(key, oid, "MODIFY");
        ht.put(oid.getName(), new Boolean(theAnswer));
        if (theAnswer)
        {
            // Only authorized events gain an entry here and an owner locale. The answer is already
            // cached by this point, so a failed locale lookup throws after ht has been updated.
            eventsInvolved.addElement(oid);
            getLocaleOfEventOwner(oid);
        }
        return theAnswer;
    }


    /**
    *  Record the locale of the event owner
    */
    private void getLocaleOfEventOwner(VduEMOID oid)
      throws VdeInternalException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.getLocaleOfEventOwner");

        VdvLocale vdvLocale = null;

        try
        {
            // Looks up the owner's locale once per authorized event and turns it into a
            // java.util.Locale for that event's log messages.
            vdvLocale = myManager.getUserService().getUserLocale(oid.getOwner());
            Locale targetLocale = new Locale(vdvLocale.language, vdvLocale.country, vdvLocale.variant);
            locales.put(oid.getName(), targetLocale);
        }
        catch (VdvNoSuchUserException e)
        {
            VxxtTRACE.out(e.toString(), 16);

            // Report the error in the locale of the caller
            //
            Locale sysmanLocale
                = (key == null) ? Locale.getDefault()
                                : VxxLocale.getLocale(key.locale);
            // An unknown owner aborts the whole command with message 1522. The message uses the
            // caller's key locale, or the JVM default when there is no key.
            MessageBundle bundle = new MessageBundle("Vd", sysmanLocale);
            String theMsg = bundle.getMessage("1522", true);
            throw new VdeInternalException(theMsg);
        }
        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.getLocaleOfEventOwner");
    }



    /**
    *  Insert log entries for all events that were moved
    */
    private void insertLogEntries()
      throws VdbSQLException, VdbTransactionException, VdbLostConnectionException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.insertLogEntries");

        VdbStatement stmt = null;
        try
        {
            stmt = sess.createStatement(VdeEventOccurrenceImpl.sqlList.getSQLItem("InsertLogEntry").getStatement());
            // One timestamp is taken before the loop, so every log row from this run has the same
            // time and zone.
            VxxTimeStamp theTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
            Timestamp TimeStamp = new Timestamp(theTimeStamp.TimeStamp);
            for (int i = 0; i < moveable.length; i++)
            {
                // The bundle uses the locale stored in locales under this entry's name field.
                MessageBundle bundle = new MessageBundle("Vd", (Locale) locales.get(moveable[i].name));
                String msgNum = "1502";
                // Each occurrence gets two rows from the same statement: message 1502 with the
                // user name filled in twice, then 1501 with it once. Calling clearParameters
                // before each set keeps the five binds in the order of InsertLogEntry's
                // placeholders.
                String theMsg = bundle.getMessage(msgNum, false, new Object[] { userName, userName });

                stmt.clearParameters();
                stmt.bindParameter(moveable[i].execNum);
                stmt.bindParameter(theMsg);
                stmt.bindParameter(userName);
                stmt.bindParameter(TimeStamp);
                stmt.bindParameter(theTimeStamp.TimeZone);
                tr.executeDML(stmt);

                msgNum = "1501";
                theMsg = bundle.getMessage(msgNum, false, new Object[] { userName });
                stmt.clearParameters();
                stmt.bindParameter(moveable[i].execNum);
                stmt.bindParameter(theMsg);
                stmt.bindParameter(userName);
                stmt.bindParameter(TimeStamp);
                stmt.bindParameter(theTimeStamp.TimeZone);
                tr.executeDML(stmt);
            }
            stmt.close();
            stmt = null;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.insertLogEntries");
    }




    /**
    *  Create notifications
    */
    private void createNotifications()
        throws VdbSQLException, VdbLostConnectionException,
             VdbTransactionException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.createNotifications");

        //  Determine the complete list of addresses
        //
        int i = 0, j;
        // This local table hides the authorization cache field. It maps each user name to one
        // address and keeps the first address seen for that user across all events.
        Hashtable ht = new Hashtable();
        Enumeration e = eventsInvolved.elements();
        while (e.hasMoreElements())
        {
            VduEMOID oid = (VduEMOID) e.nextElement();
            // Addresses are fetched through the current session and transaction, once for each
            // authorized event.
            VdiAddress[] sendList = myManager.getAddresses(sess, tr, oid, true);
            for (j = 0; j < sendList.length; j++)
                if (ht.get(sendList[j].username) == null)
                    ht.put(sendList[j].username, sendList[j]);
        }
        VxxtTRACE.out("createNotifications: Finished evaluating all addresses");

        i = 0;
        // The array follows Hashtable enumeration order, not the order in which addresses were
        // found.
        VdiAddress[] addressArray = new VdiAddress[ht.size()];
        e = ht.elements();
        while (e.hasMoreElements())
            addressArray[i++] = (VdiAddress) e.nextElement();
        VxxtTRACE.out("createNotifications: Finished copying all addressed");

        //  Create the notification object
        //
        VdiNotification notify = new VdiNotification();
        // A single notification covers all moved occurrences. Its fixed type, subtype and
        // placeholder service fields carry no per-event data, and attrs is empty.
        notify.notificationId = -1;
        notify.notificationType = 2;
        notify.subtype = 100;
        notify.nodeName = "DONT CARE";
        notify.serviceName = "DONT CARE";
        notify.serviceType = "DONT CARE";
        VxxTimeStamp timeStamp = VxxxDate.getCurrentGMTTimeStamp();
        notify.timeStamp = timeStamp.TimeStamp;
        notify.timeZone = timeStamp.TimeZone;
        notify.verbose = false;
        notify.attrs = new VdiNameValuePair[0];
        notifyObj = new VdiAddressedNotification(notify, addressArray, "");

        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.createNotifications");
    }


    /**
    *  Notify the repository server and check Security Privilege
    */
    private void notifyAndCheckSecurity(Vector theNotifyQueue)
        throws VxxSecurityException, VdbSQLException, VdbLostConnectionException,
            VdbTransactionException
    {
        VxxtTRACE.out("Entering VdeMoveToHistoryCmd.notifyAndCheckSecurity");

        // notifyObj is null when nothing was moved, so then no notification is sent or queued.
        if (notifyObj != null)
        {
            //  Send out the notifications
            //
            if (theNotifyQueue == null)
                myManager.Notify(sess, tr, notifyObj);
            else
                theNotifyQueue.addElement(notifyObj);
        }
        // Refusals are reported only after the authorized work and the notification are done.
        // Message 1527 uses the key owner's locale, or the default locale when there is no key or
        // the lookup fails.
        if (m_numEntriesNotRemoved > 0)
        {
            Locale userLocale;
            if (key == null)
                userLocale = Locale.getDefault();
            else
            {
                try
                {
                    VdvLocale vdvLocale = myManager.getUserService().getUserLocale(key);
                    userLocale = new Locale(vdvLocale.language, vdvLocale.country, vdvLocale.variant);
                }
                catch (VxxIllegalAccessException | VxxInvalidOEMKeyException | VdvNoSuchUserException e)
                {
                    userLocale = Locale.getDefault();
                }
            }
            MessageBundle bundle = new MessageBundle("Vd", userLocale);
            String theMessage = bundle.getMessage("1527", false);
            // The exception carries code 1 and the message only, not the number of refused
            // occurrences.
            throw new VxxSecurityException(1, theMessage);
        }
        VxxtTRACE.out("Leaving VdeMoveToHistoryCmd.notifyAndCheckSecurity");
    }
}
