/*
 * Handles an operation that checks a target's node after an event registration. It takes the event
 * id, node and target from the operation, confirms the event's target row is still awaiting
 * registration, and reads the node's status through the manager's ping service. When the node is
 * down it queues a down entry and submits a follow-up local operation. Then, unless an earlier
 * step threw, it marks the target registered and sends a registration notification. Every step
 * runs in the session and transaction given to the constructor and nothing here commits. Fields
 * set by one step are read by later ones, so the steps must run in the order execute uses.
 */
package oracle.sysman.vde;

import java.sql.Timestamp;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdp.VdpNode;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;

public class VdeCheckNodeUpDownCmd {
  private VdeEventManagerImpl myManager = null;

  private VdiOperation op = null;
  private VdbTransactionSession sess = null;
  private VdbReadWriteTransaction tr = null;

  private int eventID = -1;
  /**
   * Defaults hold until extractInfoFromOp runs; target keeps an empty name and type if the target
   * string fails to parse.
   */
  private VdnTarget target = new VdnTarget("", "");
  private String node = "";

  /**
   * Set by isNodeDown and read by sendNodeDownNotification for the node's down time and zone.
   */
  private VdpNode vdpNode = null;
  /**
   * Read from the event row by extractEventInfo and sent, with eventOwner, as the attributes of
   * the registered notification.
   */
  private String eventName = null;
  private String eventOwner = null;

  VdeCheckNodeUpDownCmd(VdbTransactionSession session, VdbReadWriteTransaction transaction, 
                         VdiOperation operation, VdeEventManagerImpl manager) 
  {
    sess = session;
    tr = transaction;
    op = operation;
    myManager = manager;
  }

  /**
   * Returns true whenever it returns. A VddIllegalOperationException or VdeEventNotExistsException
   * is traced and swallowed, which skips the remaining steps, while database exceptions propagate
   * to the caller.
   */
  boolean execute() throws VdbSQLException, VdbLostConnectionException, VdbTransactionException 
  {
    VxxtTRACE.out("Entering VdeCheckNodeUpDownCmd.execute");

    VxxtTRACE.out("VdeCheckNodeUpDownCmd::id=" + op.getId() +
                  ",target=" + op.getTarget() +
                  ",node=" + op.getNode());

    try {
      try {
        // Must run first, because extractEventInfo and the later steps use the id, node and target
        // it sets.
        extractInfoFromOp();
        extractEventInfo();

        boolean bNodeDown = isNodeDown();
        VxxtTRACE.out("VdeCheckNodeUpDownCmd: nodeDown = "+bNodeDown);

        if (bNodeDown) {
          sendNodeDownNotification();
        }

        // Runs whether or not the node is down, so a down node still ends with the target recorded
        // as registered.
        updateTargetInfo();
        sendRegisteredNotification();
      }
      catch (VddIllegalOperationException e) {
        VxxtTRACE.out(e.toString(), 16);
      }
      catch (VdeEventNotExistsException e) {
        VxxtTRACE.out(e.toString(), 16);
      }
    }
    finally {
    }

    VxxtTRACE.out("Leaving VdeCheckNodeUpDownCmd.execute");
    return true;
  }

  /**
   * Copies id and node from the operation. A target string that cannot be parsed only writes a
   * trace line and leaves target unchanged, so later queries use the old, initially empty, name
   * and type.
   */
  private void extractInfoFromOp()
  {
    eventID = op.getId();
    node = op.getNode();
    try {
      target = VdeUtil.getVdnTarget(op.getTarget());
    }
    catch (VdeInvalidTargetNameAndTypeStringException vtnae) {
      VxxtTRACE.out("VDE PANIC: VdeInvalidTargetNameAndTypeStringException caught in VdeCheckNodeUpDownCmd");
    }
  }

  private void extractEventInfo() throws VdeEventNotExistsException, 
          VdbSQLException, VdbTransactionException, VdbLostConnectionException 
  {
    // get event info
    VdbStatement st = null;
    try {

      // Takes the target info lock before reading, ahead of the status check and the update done
      // later in the same transaction.
      VdeEventManagerImpl.lockOneTargetInfo(eventID, target.name, target.type, sess, tr);
      st = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("ExtractEventInfoForRegistration").getStatement());
      st.clearParameters();
      // Bind order must match the ExtractEventInfoForRegistration placeholders: event id, target
      // name, target type, pending status.
      st.bindParameter(eventID);
      st.bindParameter(target.name);
      st.bindParameter(target.type);
      // 204: agent status of a target still awaiting registration
      st.bindParameter(Vde.EVENT_TARGET_REGISTRATION_PENDING);

      VdbResultSet rs = tr.executeQuery(st);
      // No matching row means the event is treated as gone, so execute skips every later step.
      if (!rs.next()) 
        throw new VdeEventNotExistsException();

      eventName = rs.getString(rs.findColumn("NAME"));
      eventOwner = rs.getString(rs.findColumn("OWNER"));
      // Re-checks the status read back, so a row in any state other than pending also counts as a
      // missing event.
      if (rs.getInt(rs.findColumn("AGENT_STATUS")) != 
          Vde.EVENT_TARGET_REGISTRATION_PENDING) 
        throw new VdeEventNotExistsException();
 
      // Clearing st after the normal close leaves the finally block a statement to close only when
      // an exception skipped this close.
      st.close();
      st = null;
    }
    finally {
      Vdb.forceStatementClose(st);
    }
  }

  private boolean isNodeDown() 
        throws VdbSQLException, VdbTransactionException, VdbLostConnectionException 
  {
    VxxtTRACE.out("Entering VdeCheckNodeUpDownCmd.isNodeDown");

    vdpNode = myManager.getPingService().getAndLockNode(node, sess, tr);

    VxxtTRACE.out("Leaving VdeCheckNodeUpDownCmd.isNodeDown");
    // Status is compared without case, so "N" or "n" means down and any other value means up.
    return vdpNode.status.equalsIgnoreCase("N");
  }

  private void sendNodeDownNotification()
          throws VddIllegalOperationException, VdbSQLException,
                 VdbTransactionException, VdbLostConnectionException 
  {
    VxxtTRACE.out("Entering VdeCheckNodeUpDownCmd.sendNodeDownNotification");

    // The down time and zone come from the node record fetched and locked in isNodeDown.
    VdeEventUpDownQueue.enqueue(eventID,
                                target.name, target.type, "N",
                                vdpNode.downTime, vdpNode.downTimezone,
                                sess, tr);

    // "11": node-down phase of the operation
    VdiLocalOperation ops[] = new VdiLocalOperation[1];
    ops[0] = new VdiLocalOperation(eventID, op.getType(), "11",
                                    op.getTarget(), node, op.getUserName());
    // Submitted through the manager in the same session and transaction as the queue entry above.
    myManager.submitOperations(sess, tr, ops);

    VxxtTRACE.out("Leaving VdeCheckNodeUpDownCmd.sendNodeDownNotification");
  }

  private void sendRegisteredNotification() throws VdbSQLException, VdbLostConnectionException, VdbTransactionException 
  {
    VxxtTRACE.out("Entering VdeCheckNodeUpDownCmd.sendRegisteredNotification");

    VdiNotification vdiNotification = new VdiNotification();

    vdiNotification.notificationId = eventID;
    vdiNotification.notificationType = 2;
    vdiNotification.subtype = Vde.EVENT_TARGET_REGISTRATION_SUCCEED;
    vdiNotification.nodeName = node;
    vdiNotification.serviceName = target.name;
    vdiNotification.serviceType = target.type;
    VxxTimeStamp currtimeStamp = VxxxDate.getCurrentGMTTimeStamp();
    vdiNotification.timeStamp = currtimeStamp.TimeStamp;
    vdiNotification.timeZone = currtimeStamp.TimeZone;
    vdiNotification.verbose = false;
    VdiNameValuePair attrs[]= new VdiNameValuePair[2];
    attrs[0] = new VdiNameValuePair("name", eventName);
    attrs[1] = new VdiNameValuePair("owner", eventOwner);
    vdiNotification.attrs = attrs;

    // An empty address array and an empty string are passed, so the notification carries no
    // addresses of its own.
    VdiAddress nullAddrs[] = new VdiAddress[0];
    VdiAddressedNotification vdiAddressedNotification = 
                 new VdiAddressedNotification(vdiNotification, nullAddrs, "");

    myManager.Notify(sess, tr, vdiAddressedNotification);

    VxxtTRACE.out("Leaving VdeCheckNodeUpDownCmd.sendRegisteredNotification");
  }

  private void updateTargetInfo() throws VdbSQLException, VdbTransactionException, VdbLostConnectionException 
  {
    VdbStatement st = null;
    try {
      VxxTimeStamp currtimeStamp = VxxxDate.getCurrentGMTTimeStamp();
      Timestamp currTS = new Timestamp(currtimeStamp.TimeStamp);
      st = sess.createStatement(VdeEventImpl.sqlList.getSQLItem("UpdateTargetStatus").getStatement());
      st.clearParameters();
      // Binds in the order UpdateTargetStatus expects: current time and zone, registered status,
      // two empty strings, then event id, target name and type.
      st.bindParameter(currTS);
      st.bindParameter(currtimeStamp.TimeZone);
      // 205: registered
      st.bindParameter(Vde.EVENT_TARGET_REGISTRATION_SUCCEED);
      st.bindParameter("");
      st.bindParameter("");
      st.bindParameter(eventID);
      st.bindParameter(target.name);
      st.bindParameter(target.type);
      // Left uncommitted; the transaction belongs to the caller.
      tr.executeDML(st);

      st.close();
      st = null;
    }
    finally {
      Vdb.forceStatementClose(st);
    }
  }
}
