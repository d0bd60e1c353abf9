package oracle.sysman.vde;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

// This class implements a simple "state machine" for maintaining the state
// of agentseverity and nodestate.
//
// This class is used only for determining new agentseverity and nodestate. It
// does not maintain raw severity.
//
// State transitions for agentseverity and nodestate
// 1. On receiving a severity notification. End state=<severity>,302
// 2. On receiving "node down". End state=X,303
// 3. On receiving "node up".   End state=X,302

class VdeEventState {

  /**
   * Stays null until setSession is called; update() dereferences it, so a session must be set
   * before any update that finds SQL to run.
   */
  private VdbTransactionSession sess = null;
  private VdbReadWriteTransaction tr = null;
  private int    subtype = 0;
  private int    eventID = -1;
  private String targetName = "";
  private String targetType = "";
  private String nodeName = "";
  /**
   * Defaults apply only to fields the constructor does not overwrite; every field here except
   * sess, tr and subtype is always replaced.
   */
  private int    agentSeverity = 15;
  private int    nodeState = 302;

  VdeEventState(int eventID, String _targetName, String _targetType,
	String nodeName, int agentSeverity, int nodeState) {

    this.eventID = eventID;

    this.targetName = _targetName;

    this.targetType = _targetType;

    this.nodeName = nodeName;

    this.agentSeverity = agentSeverity;

    this.nodeState = nodeState;
  }

  // Set the database session object.
  void setSession(VdbTransactionSession sess) {
    this.sess = sess;
  }

  // Set the database transaction object.
  void setTransaction(VdbReadWriteTransaction tr) {
    this.tr = tr;
  }

  // Return the current calculated agentseverity
  int getAgentSeverity() {
    return this.agentSeverity;
  }

  // Return the current calculated node state.
  int getNodeState() {
    return this.nodeState;
  }

  // Return the current (meant for display) severity
  int getDisplaySeverity() {
    // A node-down state masks the agent severity for display, so 303 is returned instead of the
    // stored severity.
    if (this.nodeState == 303)
      return this.nodeState;
    else
      return this.agentSeverity;
  }

  //
  // Return a new but unsynchronized object representing the new state that will
  // be the State state as transition to the subtype parameter.
  // You must call the update method to update in the database.
  //
  VdeEventState getNewState(int subtype) {
    // The new object carries subtype so its update() can choose the matching SQL; this object's
    // own subtype is left unchanged.
    VdeEventState returned = null;
    int newAgentSeverity   = getNewAgentSeverity(subtype);
    int newNodeState       = getNewNodeState(subtype);

    returned = new VdeEventState(this.eventID, this.targetName, this.targetType,
                                 this.nodeName, newAgentSeverity, newNodeState);

    // subtype is set on the new object only, so an object built directly by the constructor keeps
    // subtype 0 and its update() writes nothing.
    returned.subtype = subtype;

    return returned;
  }

  //
  // update the database with the new state.
  // Session and transaction must be set before calling update().
  //
  void update() throws VdbSQLException, VdbTransactionException,
                       VdbLostConnectionException {
    VxxtTRACE.out("Entering VdeEventState.update(thread=" +
                  Thread.currentThread().getName() + ")");
    VdbStatement      stmt = null;
    try {
      // Null when subtype matches none of the known codes; the update is then skipped silently.
      String updateSQL = this.getUpdateEventStateSQL();

      if (updateSQL != null) {
        VxxtTRACE.out(updateSQL + " (id=" + this.eventID + ")");
        VxxtTRACE.out("agent_severity=" + this.agentSeverity + ",node_state="
	              + this.nodeState);
        // Bind order must match the placeholders in the named SQL item: severity, node state,
        // event id, target name, target type.
        stmt = sess.createStatement(updateSQL);
        stmt.clearParameters();
        stmt.bindParameter(this.agentSeverity);
        stmt.bindParameter(this.nodeState);
        stmt.bindParameter(this.eventID);
        stmt.bindParameter(this.targetName);
        stmt.bindParameter(this.targetType);
        tr.executeDML(stmt);
        // Closing here and nulling stmt makes the finally block a no-op on success; on an
        // exception, it still releases the statement.
        stmt.close();
        stmt = null;
      }
    }
    finally {
      Vdb.forceStatementClose(stmt);
    }

    VxxtTRACE.out("Leaving VdeEventState.update(thread=" +
                  Thread.currentThread().getName() + ")");
  }

  //
  // Return a reference to the state update SQL string. This SQL statement
  // depends on the notification type.
  //
  private String getUpdateEventStateSQL() {
    String sql = null;
    switch (this.subtype) {
      case 15:
      case 18:
      case 20:
      case 25:
        sql = VdeEventImpl.sqlList.getSQLItem("UpdateEventStateOnAgentNotify")
				  .getStatement();
        break;
      case 302:
      case 303:
        sql = VdeEventImpl.sqlList.getSQLItem("UpdateEventStateOnNodeUpDownNotify")
				  .getStatement();
        break;
    }
    return sql;
  }

  //
  // Calculate the new severity that will be the state as a result of
  // transition to subtype 'subtype' of this notification.
  //
  private int getNewAgentSeverity(int subtype) {
    // Severity codes such as 15, 18, 20 or 25 pass straight through as the new agent severity; 302
    // and 303 keep the stored one.
    int ret = subtype;
    if ((subtype == 303) || (subtype == 302))
      // State NODE_UP or NODE_DOWN does not affect agentseverity. So to calculate
      // the new agentseverity, we need to lookup what was stored.
      ret = this.agentSeverity;
    return ret;
  }

  //
  // Calculate the new node state that will be the state as a result of
  // transition to subtype 'subtype' of this notification.
  //
  private int getNewNodeState(int subtype) {
    // Any subtype other than 303, severity codes included, resets the node state to 302, so a
    // severity notice also marks the node up.
    int ret = 302;
    if (subtype == 303)
      ret = 303;

    return ret;
  }
}
