/*
 * Processes one agent notification: it records the notification's effect in the event tables and
 * turns it into an enriched outgoing notification. execute first works out an event-wide severity
 * from the fired test and the event's other stored tests (getEventState) and writes it into the
 * notification's subtype. It then loads the event's notification object, derives a new event state
 * from the current one, and finds or creates the outstanding occurrence. The occurrence, state and
 * test results are updated through the caller's session and transaction, then
 * getAddressedNotification resolves transport addresses and appends extra name-value pairs. The
 * command mutates and returns the very notification object it was built with, and storage or
 * test-result streaming failures reach the caller as RETRY.
 */
package oracle.sysman.vde;

import java.io.IOException;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vxx.vxxt.VxxtRuntimeException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Holds one notification plus the caller's database context; every query and update below runs in
 * the session and read-write transaction handed to the constructor, and nothing here commits or
 * rolls back tr.
 */
public class VdeAgentNotificationCmd {

  /**
   * Supplies the transport addresses and the agent object registry used by the NLS output
   * handlers.
   */
  private VdeEventManagerImpl    myManager = null;
  /**
   * Input notification; execute and getAddressedNotification overwrite its subtype, serviceType,
   * addresses and attrs in place, and the same instance is what execute returns.
   */
  private VdiAddressedNotification notifyObj = null;
  private VdbTransactionSession  sess = null;
  private VdbReadWriteTransaction tr = null;

  VdeAgentNotificationCmd(VdbTransactionSession sess,
                          VdbReadWriteTransaction tr,
                          VdiAddressedNotification notifyObj,
                          VdeEventManagerImpl myManager) {
    this.sess = sess;
    this.tr = tr;
    this.notifyObj = notifyObj;
    this.myManager = myManager;
  }

  /**
   * Returns the enriched notification. It throws VdiNotificationException with RETRY on the
   * node-down state or on a storage, stream or class-loading failure. A VxxtRuntimeException from
   * a malformed event_test_id or test_results attribute is not caught here and propagates
   * unchanged.
   */
  public VdiAddressedNotification execute() throws VdiNotificationException, VdbSQLException,
                                                   VdbTransactionException, VdbLostConnectionException {

    VdiAddressedNotification rValue = null;

    VdeNotificationObject myNotifyObj = null;

    // subtype 15 = green, 20 = yellow, 25 = red
    VxxtTRACE.out("Entering VdeAgentNotificationCmd.execute:: "
                  + " id=" + notifyObj.notification.notificationId
                  + ",type=" + notifyObj.notification.notificationType
                  + ",subtype=" + notifyObj.notification.subtype
                  + ",subtype(flag)="
                  + ((notifyObj.notification.subtype == 15) ? "green"
                                                            :
                    ((notifyObj.notification.subtype == 20) ? "yellow"
                                                            :
                    ((notifyObj.notification.subtype == 25) ? "red"
                                                            : "error"))));
    VxxtTRACE.out("        node=" + notifyObj.notification.nodeName + ",serviceName="
                  + notifyObj.notification.serviceName + ",serviceType="
                  + notifyObj.notification.serviceType);
    VxxtTRACE.out("        timeStamp=" + notifyObj.notification.timeStamp + ",timeZone="
                  + notifyObj.notification.timeZone);
    VxxtTRACE.out("    NAME-VALUE pairs .. " + "CNT =" + notifyObj.notification.attrs.length);

    StringBuffer sb = null;
    // Trace-only loop: for test_results, only the first decoded result is printed, and a decode
    // failure is just traced, so it cannot stop processing here; getEventState decodes the same
    // value again and does fail on it.
    for (int forI = 0; forI < notifyObj.notification.attrs.length; forI++) {
      sb = new StringBuffer("    i = " + forI + " " + notifyObj.notification.attrs[forI].name
                            + " = ");
      if (notifyObj.notification.attrs[forI].name.equalsIgnoreCase("test_results")) {
        try {
          VniEventTestResult result = (VdeEventTestResult.fromString(notifyObj.notification.attrs[forI].value))[0];
          sb.append(result.toString());
        } catch (Exception e) {
          VxxtTRACE.out("Exception caught" + e);
        }
      } else {
        sb.append(notifyObj.notification.attrs[forI].value);
      }
      VxxtTRACE.out(sb.toString());
    }
    sb = null;

    // The order of the following operations is
    /*
    1. Determine resulting event state.
    2. Pack VniEventTestResult[] into VdeEventTestResult.
    3. Serialize VdeEventTestResult and pack into VdiNameValuePair queue.
    */
    try {
      // 1. Determine resulting event state.
      int mySeverity = getEventState();
      int mySubType;
      // The rejection happens before anything is read or written beyond getEventState's query, so
      // a RETRY at this point leaves the event tables untouched.
      if (mySeverity == 303) {
        //Cannot accept this notification since node is down. Notification will be accepted as soon as event state becomes accessible
        VxxtTRACE.out("VdeAgentNotificationCmd.execute : Rejecting notification. Will be accepted after node down clears");
        throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
      } else {
        mySubType = mySeverity;
      }

      // The event-wide severity replaces the agent's own subtype before the notification object is
      // loaded, so everything downstream, including the address lookup in
      // getAddressedNotification, sees it. Example: the agent reports 20 but another test of the
      // event is stored at 25, so subtype becomes 25.
      notifyObj.notification.subtype = mySubType;
      myNotifyObj = VdeNotificationObject.getNotificationObject(sess, tr, myManager, notifyObj.notification);

      VdeEventState currentState = myNotifyObj.getCurrentState();
      VxxtTRACE.out("VDE: VdeAgentNotifCmd.exec : CURRENT STATE  " + "agentSev = "
                    + currentState.getAgentSeverity() + " " + "nodeState= "
                    + currentState.getNodeState() + " " + "dispSev  = "
                    + currentState.getDisplaySeverity());
      // The subtype is read back from the notification object rather than reused from mySubType,
      // and the state transition is computed from that value.
      mySubType = myNotifyObj.getNotificationSubtype();
      VdeEventState newState = currentState.getNewState(mySubType);

      newState.setSession(sess);
      newState.setTransaction(tr);
      VxxtTRACE.out("VDE: VdeAgentNotifCmd.exec : " + "mySubType = " + mySubType);
      VxxtTRACE.out("VDE: VdeAgentNotifCmd.exec : NEW STATE  " + "agentSev = "
                    + newState.getAgentSeverity() + " " + "nodeState= " + newState.getNodeState()
                    + " " + "dispSev  = " + newState.getDisplaySeverity());


      // 2. Pack VniEventTestResult[] into VdeEventTestResult
      VniEventTestResult[] firedTests = myNotifyObj.getTestsFired();
      boolean added = false;
      // For now, appending node up/down tests is turned off by default
      if (added) {
        firedTests = appendNodeUpDownTest(firedTests);
      }

      // Pack into an object holding the test results actually returned Format
      VdeEventTestResult results = new VdeEventTestResult(myNotifyObj.getEventID(),
                                                          myNotifyObj.getEventTestID(),
                                                          myNotifyObj.getTargetName(),
                                                          myNotifyObj.getTargetType(),
                                                          myNotifyObj.getNodeName(),
                                                          myNotifyObj.getOccurDate(),
                                                          myNotifyObj.getTimeZone(), firedTests,
                                                          false);
      results.setSession(sess);
      results.setTransaction(tr);
      // The handler pairs the notification object's locale with the manager's registry;
      // getAddressedNotification later serializes NLS text through it.
      results.setNLSOutputHandler(new VdeNLSOutputHandler(myNotifyObj.getLocale(),
                                                          myManager.getAgentObjectRegistry()));

      // 3. Serialize VdeEventTestResult
      // Create a current occurrence object to hold this entry.
      VdeEventOccurrence_ currentOccurrence =
      VdeEventOccurrence_.getOutstandingOccurrence(sess, tr, myNotifyObj);
      // An occurrence that is still outstanding is reused, so repeated notifications report the
      // same occurrence ID (sent as exec_num); a new one is created only when none is outstanding.
      if (currentOccurrence == null) {
        currentOccurrence = VdeEventOccurrence_.newOccurrence(sess, tr, myNotifyObj);
      }

      // Update the occurrence object
      currentOccurrence.setSession(sess);
      currentOccurrence.setTransaction(tr);
      currentOccurrence.setOccurDate(myNotifyObj.getOccurDate());
      currentOccurrence.setTimeZone(myNotifyObj.getTimeZone());
      currentOccurrence.setTestResults(results);
      // The occurrence takes the new state's display severity, not the raw subtype the agent sent.
      currentOccurrence.setSeverity(newState.getDisplaySeverity());
      // The occurrence, state and test-result updates all use the same transaction tr, and none of
      // them commits it.
      currentOccurrence.update();

      // Update the state and occurrence tables
      newState.update();
      results.update();

      // Queried after the updates above, so the outgoing results are read from the occurrence as
      // it now stands.
      VniEventTestResult[] outTestResults = currentOccurrence.getAllTestStatus(myNotifyObj.getTargetName());
      VdeEventTestResult outResults = new VdeEventTestResult(myNotifyObj.getEventID(),
                                                             myNotifyObj.getEventTestID(),
                                                             myNotifyObj.getTargetName(),
                                                             myNotifyObj.getTargetType(),
                                                             myNotifyObj.getNodeName(),
                                                             myNotifyObj.getOccurDate(),
                                                             myNotifyObj.getTimeZone(),
                                                             outTestResults, true);
      outResults.setNLSOutputHandler(new VdeNLSOutputHandler(myNotifyObj.getLocale(),
                                                             myManager.getAgentObjectRegistry()));

      // upDownTestAdded only decides whether the raw test_results value is replaced with the full
      // serialized results.
      rValue = getAddressedNotification(sess, tr, myNotifyObj, results, outResults,
                                        currentOccurrence, added);
    } catch (VdeRetryNotificationException ex) {
      VxxtTRACE.out(ex.toString());
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    } catch (VdeInternalException ex) {
      VxxtTRACE.out(ex.toString() + " : " + ex.getMessage(), 16);
      VxxtTRACE.out(ex);
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    } catch (IOException e) {
      VxxtTRACE.out(e.toString() + " : " + e.getMessage(), 16);
      VxxtTRACE.out(e);
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    } catch (ClassNotFoundException e) {
      VxxtTRACE.out(e.toString() + " : " + e.getMessage(), 16);
      VxxtTRACE.out(e);
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    }

    VxxtTRACE.out("rValue is NULL? " + (rValue == null) + " (thread="
                  + Thread.currentThread().getName() + ")");
    VxxtTRACE.out("Leaving VdeAgentNotificationCmd.execute(thread="
                  + Thread.currentThread().getName() + ")");

    return rValue;
  }

  /**
   * Forces the addition of a node up/down test result into the set of test results, in cases where
   * the event definition did not have this test and therefore the <node up/down> tests did not run on the agents.
   * Currently, we append the <oracle,host,fault,updown> test result as a black box with a green (no-fault) state.
   * This is reasonable since the notification has arrived on the Event Manager, which means the target node
   * must be up.
   */
  private VniEventTestResult[] appendNodeUpDownTest(VniEventTestResult[] inTests) {
    // Append 1 more VdeEventTestResult.
    VniEventTestResult[] tmpInTests = new VniEventTestResult[inTests.length + 1];
    // Example: three incoming results give a four-element array whose index 3 holds the new updown
    // result with severity 15.
    int forI = 0;
    for (; forI < inTests.length; forI++) {
      tmpInTests[forI] = inTests[forI];
    }
    tmpInTests[inTests.length] =
    new VniEventTestResult(new String[] { "oracle", "host", "fault", "updown" }, new String[] {},
                           15);
    return tmpInTests;
  }

  /**
   * Runs the IsUpDownRegistered count query for the event ID and returns true only when the count
   * is above zero.
   */
  private boolean isUpDownRegistered(int eventID) throws VdbSQLException,
                                                         VdbTransactionException,
                                                         VdbLostConnectionException {
    VxxtTRACE.out("Entering VdeAgentNotificationCmd.isUpDownRegistered(thread="
                  + Thread.currentThread().getName() + ")");

    boolean rValue = false;
    VdbStatement stmt = null;
    try {
      stmt =
      sess.createStatement(VdeEventImpl.sqlList.getSQLItem("IsUpDownRegistered").getStatement());
      stmt.clearParameters();
      stmt.bindParameter(eventID);
      int count = tr.executeSingletonIntQuery(stmt);
      stmt.close();
      // Clearing the reference after a successful close means the finally block receives a
      // statement only when an exception interrupted the query.
      stmt = null;
      rValue = (count > 0) ? true : false;
    } finally {
      Vdb.forceStatementClose(stmt);
    }
    VxxtTRACE.out("isUpDownRegistered = " + rValue + " ("
                  + "thread=" + Thread.currentThread().getName() + ")");
    VxxtTRACE.out("Leaving VdeAgentNotificationCmd.isUpDownRegistered(thread="
                  + Thread.currentThread().getName() + ")");
    return rValue;
  }


  private VdiAddressedNotification getAddressedNotification(VdbTransactionSession sess,
                                                            VdbReadWriteTransaction tr,
                                                            VdeNotificationObject eventObj,
                                                            VdeEventTestResult testResultsIn,
                                                            VdeEventTestResult testResultsOut,
                                                            VdeEventOccurrence_ curOcc,
                                                            boolean upDownTestAdded) throws IOException,
                                                                                            VdbSQLException,
                                                                                            VdbLostConnectionException,
                                                                                            VdbTransactionException {
    VxxtTRACE.out("Entering VdeAgentNotificationCmd.getAddressedNotification(thread="
                  + Thread.currentThread().getName() + ")");

    // This is called once the core processing is complete and there is a notification for the EventManager in question.

    notifyObj.notification.serviceType = eventObj.getTargetType();

    // Do this to switch in the correct transport addresses.
    VduEMOID eoid =
    new VduEMOID("EVENT", eventObj.getEventOwner(), String.valueOf(eventObj.getEventID()));
    // Addresses are looked up by the event's owner and ID together with the subtype that execute
    // overwrote with the event-wide severity.
    notifyObj.addresses =
    myManager.getAddresses(sess, tr, eoid, false, notifyObj.notification.subtype);

    VdiNameValuePair[] origPairs = notifyObj.notification.attrs;
    // 7 is for NLS_OUTPUT, EVENT_NAME, EVENT_OWNER, EXEC_NUM, UP/DOWN, ASSIGNEE, NLS_TEST_OUTPUT
    VdiNameValuePair[] addPairs = new VdiNameValuePair[origPairs.length + 7];
    int forI = 0;
    for (; forI < origPairs.length; forI++) {
      addPairs[forI] = origPairs[forI];
      // The pair objects are shared with origPairs, so the rename to raw_output and any value
      // replacement also change the original array. The match here is case-sensitive, unlike the
      // equalsIgnoreCase used in execute's trace loop.
      if (origPairs[forI].name.equals("test_results")) {
        addPairs[forI].name = "raw_output";

        // If the node up/down test was appended, pass on the test results including it.
        if (upDownTestAdded) {
          origPairs[forI].value = testResultsOut.getSerializedTestResults();
        }
      }
    }

    // Append NLS filtered, serialized test results.
    addPairs[forI++] =
    new VdiNameValuePair("nls_output", testResultsOut.getSerializedNLSTestResults());

    // Append event name.
    addPairs[forI++] = new VdiNameValuePair("name", eventObj.getEventName());

    // Append event owner.
    addPairs[forI++] = new VdiNameValuePair("owner", eventObj.getEventOwner());

    // Append execution number.
    addPairs[forI++] = new VdiNameValuePair("exec_num", String.valueOf(curOcc.getID()));

    // Append updown.
    boolean hasUpDown = testResultsIn.containsTargetUpDown();
    addPairs[forI++] = new VdiNameValuePair("updown", (hasUpDown ? "true" : "false"));

    // Append Assignee
    addPairs[forI++] = new VdiNameValuePair("assignee", curOcc.getAssignee());

    // Append the NLS filtered, plain text test results.
    addPairs[forI++] =
    new VdiNameValuePair("nls_test_output", testResultsIn.getSerializedNLSTestResults());

    // The enlarged array replaces attrs on the shared notification, which is returned as the same
    // instance execute received.
    notifyObj.notification.attrs = addPairs;

    VxxtTRACE.out("Leaving VdeAgentNotificationCmd.getAddressedNotification(thread="
                  + Thread.currentThread().getName() + ")");
    return notifyObj;
  }

  private void contactStateManager() {
    VxxtTRACE.out("Entering VdeAgentNotificationCmd.contactStateManager");
    VxxtTRACE.out("Leaving VdeAgentNotificationCmd.contactStateManager");
  }

  /**
   * Returns the highest severity among the fired test and the event's other tests stored for this
   * target and node. Example: fired test 12 reports 20 and the query returns (12,15), (8,25) and
   * (-1,30); rows 12 and -1 are skipped, so the result is max(20,25)=25. With no remaining rows,
   * the fired severity is returned.
   */
  private int getEventState() throws VdbSQLException, VdbTransactionException,
                                     VdbLostConnectionException {
    // Need two pieces of information: ALL the tests whose ID appears in the test set of this event, all of their severities,
    // and the fired test's severity.

    VdiNotification incomingPiece = notifyObj.notification;
    // 1. which test fired?
    // 2. all the tests FOR THIS EVENT.
    // 3. in each case, the severities.
    // in the incoming piece find out the event_test_id.

    int eventState = -1;
    int myEvtTstID = -1;
    int mySeverity = -1;
    VdbStatement configStmt = null;
    int mySvrty = -1;
    VniEventTestResult[] upDownRes = new VniEventTestResult[0];

    // The following obtained from incoming piece.
    int myID = incomingPiece.notificationId;
    String myTargetName = incomingPiece.serviceName;
    String myTargetType = incomingPiece.serviceType;
    String myNodeName = incomingPiece.nodeName;

    VxxtTRACE.out("VDE: VdeAgentNotificationCmd.getEventState() :  " + "eventID = " + myID + " "
                  + "targetName = " + myTargetName + " " + "targetType = " + myTargetType + " "
                  + "node_name = " + myNodeName);
    for (int forI = 0; forI < incomingPiece.attrs.length; forI++) {
      if (incomingPiece.attrs[forI].name.equals("event_test_id")) {
        // Set fire_test_id to atoi of the string attrs[forI].value
        try {
          // If event_test_id appears more than once, the last value wins. If it is absent, the ID
          // stays -1, which only excludes the rows already skipped for -1.
          myEvtTstID = Integer.parseInt(incomingPiece.attrs[forI].value);
        } catch (NumberFormatException e) {
          VxxtTRACE.out("VDE: Invalid event id in notification: "
                        + incomingPiece.attrs[forI].value, 16);
          // This unchecked exception is not among those execute converts to RETRY.
          throw new VxxtRuntimeException("Invalid event ID in notification. "
                                         + "Cannot parse testID ..", e);
        }
        continue;
      } else if (incomingPiece.attrs[forI].name.equals("test_results")) {
        // parse the severity
        String testResult = incomingPiece.attrs[forI].value;
        try {
          upDownRes = VdeEventTestResult.fromString(testResult);
          // Only the first decoded test result's severity counts as the fired severity. Without a
          // test_results attribute it stays -1, so the result is the highest stored severity, or
          // -1 when no rows qualify.
          mySeverity = upDownRes[0].severity;
        } catch (IOException e) {
          throw new VxxtRuntimeException("Invalid Test results. IO Exception while streaming test results..",
                                         e);
        } catch (ClassNotFoundException e) {
          throw new VxxtRuntimeException("Invalid Test results. ClassNotFoundException while streaming test results..",
                                         e);
        }
      }
    }
    VxxtTRACE.out("VDE: VdeAgentNotificationCmd.getEventState() :  " + "firedEventTestID = "
                  + myEvtTstID + " " + "firedEventTestSvrty = " + mySeverity);
    int maxSvrty = mySeverity;
    try {
      // Retrieve the severities for these tests.
      configStmt =
      sess.createStatement(VdeEventImpl.sqlList.getSQLItem("GetEventTestsWithSvrtyForEventTarget").getStatement());
      configStmt.clearParameters();
      configStmt.bindParameter(myID);
      configStmt.bindParameter(myTargetName);
      configStmt.bindParameter(myTargetType);
      configStmt.bindParameter(myNodeName);
      VdbResultSet rs = tr.executeQuery(configStmt);
      VxxtTRACE.out("VDE: VdeAgentNotificationCmd.getEventState() : TESTS...");
      while (rs.next()) {
        int testID = rs.getInt(rs.findColumn("EVENT_TEST_ID"));
        mySvrty = rs.getInt(rs.findColumn("SEVERITY"));
        VxxtTRACE.out("    eventTestId = " + testID + " " + "svrty = " + mySvrty);
        // The fired test's severity is already counted.
        if (testID == myEvtTstID || testID == -1) {
          continue;
        }
        maxSvrty = (mySvrty > maxSvrty) ? mySvrty : maxSvrty;
      }
      VxxtTRACE.out("VDE: maxSvrty(incl. the fired test) = " + maxSvrty);
      eventState = maxSvrty;
    } finally {
      // Closes the statement on both the normal and the exceptional path; the result set is only
      // read inside the try.
      Vdb.forceStatementClose(configStmt);
    }
    return eventState;
  }
}
