/*
 * Carries out one queued registration or modification of an event on a target, inside a repository
 * transaction the caller supplies. execute parses the operation's target, then locks and loads the
 * event row, which must be in the matching pending state. It loads the event's test list and task
 * tree and compiles the controller; for subtype "3" it also loads each test's operation, with
 * deletes placed last. It then calls the agent gateway and keeps the outcome in the shared status
 * object. It writes that outcome to the repository and, unless the result is still pending,
 * notifies the UI. The attr and status fields carry data between these steps, so they must run in
 * the order execute uses.
 */
package oracle.sysman.vde;

import java.io.IOException;
import java.sql.Timestamp;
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
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiAgentCompiler;
import oracle.sysman.vdiBaseComps.VdiMasAgentObjectImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdiBaseComps.VdiTaskTree;
import oracle.sysman.vdiPOS.VdiMasPOKey;
import oracle.sysman.vdiPOS.VdiMasStorageException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniEventFlags;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vni.VniNameValuePair;
import oracle.sysman.vni.VniOperation;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vni.VniTaskInfoSort;
import oracle.sysman.vni.VniTaskName;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * Transaction Command Class
 * Register an Emp Target with Available and pending state
 */
public class VdeRegisterEventTargetCmd

{

  /**
   * Supplies the agent gateway, the user service, the agent object registry and the Notify call
   * used in later steps.
   */
  private VdeEventManagerImpl myManager = null;
  private VdiOperation op = null;
  /**
   * The session creates statements and tr runs every query and DML, so all reads and writes of one
   * execute share one transaction.
   */
  private VdbTransactionSession sess = null;
  private VdbReadWriteTransaction tr = null;
  /**
   * Replaced in each execute and filled step by step by the extract methods; later steps only read
   * it.
   */
  private VdeRegisterEventTargetAttr attr = null;
  /**
   * Outcome of the agent call: a status code and, on failure, the agent error type and a localized
   * message. updateTargetStatus, execute and sendUINotification all read it.
   */
  private VdeRegisterEventTargetStatus status = new VdeRegisterEventTargetStatus();
  /**
   * Copied from the operation when the command is built. "1" selects the first-registration path
   * and any other value the modification path; "3" also loads each test's operation.
   */
  private String subType = new String();
  /**
   * Parallel to testIdList, so opList[i] is the operation for test testIdList[i]. It is filled
   * only by extractOperations. For subtype "1" only testIdList is set, from the task ids in the
   * test list.
   */
  private int[] opList;
  private int[] testIdList;

  /**
   * Only stores references; op must be non-null because its subtype is read here.
   */
  VdeRegisterEventTargetCmd(VdbTransactionSession sess, VdbReadWriteTransaction tr,
                            VdiOperation op, VdeEventManagerImpl aManager)
  {
    this.sess = sess;
    this.tr = tr;
    this.op = op;
    this.myManager = aManager;
    this.subType = this.op.getSubType();
  }

  /**
   * Gets the counts from VdeEventImpl.getNumUpdowns over the loaded test list and returns true
   * only when the first count is above one; attr.testList must already be loaded.
   */
  private boolean duplicateNodeUpdown()
  {
    int[] nUpDowns = VdeEventImpl.getNumUpdowns(this.attr.testList);
    if (nUpDowns[0] > 1)
      return true;
    else
      return false;
  }

  /**
   * Returns false when the outcome leaves the target pending or the stored test data cannot be
   * read, so the operation can be run again. Returns true for a final success or failure, for an
   * unparsable target string, or when no matching pending event row exists. Database exceptions
   * propagate, and registerEventWithAgent can throw RuntimeException.
   */
  boolean execute() throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
    boolean ret = true;
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.execute");
    VxxtTRACE.out("VdeRegisterEventTargetCmd::" + "id=" + this.op.getId() + "," + "target="
                 + this.op.getTarget() + "," + "node=" + this.op.getNode());
    try
    {
      // A new attr on each call keeps values from an earlier execute out of this run.
      this.attr = new VdeRegisterEventTargetAttr();

      // False only when the target string cannot be split into name and type; then no later step
      // runs and ret stays true.
      if (this.extractOperationIntoAttr())
      {
        // Must come before the agent call: it checks the pending state and supplies the owner,
        // schedule, fixit job and trap flag. It throws VdeEventNotExistsException, which is caught
        // below.
        this.extractEventInfoIntoAttr();
        this.extractTestList();
        // extractTaskTree must run before extractController, which compiles attr.taskTree.
        this.extractTaskTree();
        this.extractController();

        if (this.subType.equals("3"))
        {
          //
          // if this is a reregistration, we have to get the operation
          // for each target
          //
          this.extractOperations();
        }

        //
        // Registration Process logic
        //
        this.registerEventWithAgent(); //send register to agent

        // Runs after the agent call because it writes the status set there; while the status is
        // pending it writes nothing.
        this.updateRepository();

        // Example: an unavailable agent during a modification sets MODIFICATION_PENDING, so ret is
        // false. A FAILED status gives true, because that failure is final and is recorded.
        ret = !(this.status.status == Vde.EVENT_TARGET_REGISTRATION_PENDING || this.status.status == Vde.EVENT_TARGET_MODIFICATION_PENDING);

        //
        // here we know reg success or failure, send xml to UI to notify it
        //
        this.sendUINotification();

      } // if
    } // try
    catch(VdeEventNotExistsException e)
    {
      VxxtTRACE.out("Event [" + op.getId() + "," + op.getTarget()
                  + "] with PENDING state does not exists");
      // A missing row, or a row in the wrong state, ends the command as done rather than leaving
      // it to be run again.
      ret = true;
    }
    catch(VdiMasStorageException sse)
    {
      ret = false;
      VxxtTRACE.out("Error while getting event tests", 16);
    }
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.execute");
    return ret;
  }

  private boolean extractOperationIntoAttr()
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.extractOperationIntoAttr");
    boolean ret = false;
    // id and node are copied before parsing, so they are set even when parsing fails.
    this.attr.id = this.op.getId();
    this.attr.node = this.op.getNode();

    VdnTarget vdnTarget = null;

    try
    {
      // The operation's target is one string holding both name and type, which VdeUtil parses.
      vdnTarget = VdeUtil.getVdnTarget(this.op.getTarget());
      this.attr.target = vdnTarget.name;
      this.attr.targetType = vdnTarget.type;
      ret = true;
    }
    catch(VdeInvalidTargetNameAndTypeStringException tne)
    {
      VxxtTRACE.out("Vde PANIC: Invalid registration operation");
    }
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.extractOperationIntoAttr");
    return ret;
  }

  /**
   * Takes the target lock through lockOneTargetInfo, then reads every EVENT_TEST_ID and OPERATION
   * row for the event and target.
   */
  private void extractOperations() throws VdbSQLException,
                                          VdbTransactionException,
                                          VdbLostConnectionException,
                                          VdeEventNotExistsException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.extractOperations attr.target="+this.attr.target);

    VdbStatement targetStatement = null;
    try {
      Vector testIdVec = new Vector();
      Vector opVec     = new Vector();

      VdeEventManagerImpl.lockOneTargetInfo( this.attr.id,
                                             this.attr.target,
                                             this.attr.targetType,
                                             this.sess,
                                             this.tr );

      VdbSQLItem pStatement = VdeEventImpl.sqlList.getSQLItem("ExtractEventOperations");
      targetStatement = this.sess.createStatement( pStatement.getStatement() );
      targetStatement.clearParameters();
      targetStatement.bindParameter( this.attr.id );
      targetStatement.bindParameter( this.attr.target );
      VdbResultSet result = this.tr.executeQuery( targetStatement );

      while (result.next()) {
        // added a testId and operation to the list
        int column = result.findColumn("EVENT_TEST_ID");
        int testId = result.getInt( column );
        column = result.findColumn("OPERATION");
        int op = result.getInt( column );
        testIdVec.addElement(new Integer(testId));
        opVec.addElement(new Integer(op));
      } // wend

      // Both arrays are sized to the row count. An empty result gives empty arrays, and the loop
      // below does not run because dpos 0 already exceeds spos -1.
      opList = new int[opVec.size()];
      testIdList = new int[opVec.size()];

      // move the delete operations to the end of the list
      int spos = opList.length - 1;
      int dpos = 0;
      int i = 0;

      // Fills from both ends: non-deletes go forward from index 0 in query order, and deletes go
      // backward from the last index, so deletes end up last in reverse query order. Example: ops
      // [D,A,D,M] for tests [1,2,3,4] give opList [A,M,D,D] and testIdList [2,4,3,1]. Each pass
      // moves one end inward, so each row is placed exactly once.
      while (dpos <= spos) {
        if (((Integer)opVec.elementAt(i)).intValue() == VniOperation.DELETE.value()) {
          // delete operation, put at end of list
          opList[spos] = ((Integer)opVec.elementAt(i)).intValue();
          testIdList[spos] = ((Integer)testIdVec.elementAt(i)).intValue();
          VxxtTRACE.out("VdeRegisterEventTargetCmd.extractOperations adding delete operation for "+testIdList[spos]);
          --spos;
        } else {
          // not a delete, go sequentially into array
          opList[dpos] = ((Integer)opVec.elementAt(i)).intValue();
          testIdList[dpos] = ((Integer)testIdVec.elementAt(i)).intValue();
          VxxtTRACE.out("VdeRegisterEventTargetCmd.extractOperations adding non-delete operation for "+testIdList[dpos]);
          ++dpos;
        } // end if
        ++i;
      } // wend
    }// try
    finally { Vdb.forceStatementClose(targetStatement);  }
  } // extractOperations

  private void extractEventInfoIntoAttr() throws VdeEventNotExistsException,
                                                 VdbSQLException,
                                                 VdbTransactionException,
                                                 VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.extractEventInfoIntoAttr");
    VdbStatement stmt = null;

    try {
      // Locks the target info through lockOneTargetInfo before its state is read here and later
      // updated in the same transaction.
      VdeEventManagerImpl.lockOneTargetInfo( this.attr.id, this.attr.target, this.attr.targetType, this.sess, this.tr );

      VdbSQLItem pStatement = VdeEventImpl.sqlList.getSQLItem("ExtractEventInfoForRegistration");
      stmt = this.sess.createStatement(pStatement.getStatement());
	    stmt.clearParameters();
	    stmt.bindParameter(this.attr.id);
	    stmt.bindParameter(this.attr.target);
	    stmt.bindParameter(this.attr.targetType);

      // The pending state bound into the query follows the subtype: REGISTRATION_PENDING for "1"
      // and MODIFICATION_PENDING for any other value.
      if (this.subType.equals("1"))
        stmt.bindParameter( Vde.EVENT_TARGET_REGISTRATION_PENDING );
      else
        stmt.bindParameter( Vde.EVENT_TARGET_MODIFICATION_PENDING );

      VdbResultSet result = this.tr.executeQuery(stmt);

      // No row means the event and target are not in the requested state, which execute treats as
      // done.
      if (!result.next())
        throw new VdeEventNotExistsException();

      //
      // if registration, then you must be in pending
      // if reregistration, then you must be in modify pending
      //
      int column = result.findColumn("AGENT_STATUS");
      int agentStatus = result.getInt(column);

      // Checks the returned state again; a subtype other than "1" or "3" skips this check.
      if((this.subType.equals("1") && (agentStatus != Vde.EVENT_TARGET_REGISTRATION_PENDING)) ||
         (this.subType.equals("3") && (agentStatus != Vde.EVENT_TARGET_MODIFICATION_PENDING)))
      {
        throw new VdeEventNotExistsException();
      } // if

      column = result.findColumn("NAME");
      this.attr.name = result.getString(column);

      column = result.findColumn("OWNER");
      this.attr.owner = result.getString(column);

      column = result.findColumn("SCHEDULE");
      this.attr.schedule = result.getString(column);

      column = result.findColumn("FIXIT_JOB_ID");
      this.attr.fixitJobID = result.getInt( column );

      // SNMP_TRAP_ATTRIBUTE
      column = result.findColumn("SNMP_TRAP_ATTRIBUTE");
      String SNMPTrapAttribStr = result.getString( column );
      // Only the exact string "Y" enables the trap; any other value, including lowercase "y",
      // disables it.
      if( SNMPTrapAttribStr.equals( "Y" ) )
        this.attr.SNMPTrapAttribute = true;
      else
        this.attr.SNMPTrapAttribute = false;

      // Setting stmt to null after closing it leaves nothing for the finally block on the normal
      // path; forceStatementClose covers the exception paths.
      stmt.close();
      stmt = null;
    } //try
    finally { Vdb.forceStatementClose(stmt); }
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.extractEventInfoIntoAttr");
  }

  private void extractTaskTree() throws VdiMasStorageException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.extractTaskTree()");
    // The event's task tree is stored as an agent object under task id 0. The result is cast, so
    // the stored object must be a VdiTaskTree.
    VdiMasPOKey pk = new VdiMasPOKey();
    pk.id = this.attr.id;
    pk.taskId = 0;
    pk.type = "EVENT";
    this.attr.taskTree = (VdiTaskTree)VdiMasAgentObjectImpl.get(this.sess, this.tr, pk);

    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.extractTaskTree()");
  }

  private void extractController() throws VdiMasStorageException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.extractController()");
    // Compiles the loaded task tree into the controller that is sent to the agent.
    VdiAgentCompiler comp = new VdiAgentCompiler();
    this.attr.controller = comp.genCode(this.attr.taskTree);
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.getController()");
  }

  private void extractTestList() throws VdiMasStorageException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.extractTestList()");
    // Task id 1 under the same event key holds the test array. The error handling in
    // registerEventWithAgent indexes into this array after it is sorted.
    VdiMasPOKey pk = new VdiMasPOKey();
    pk.id = this.attr.id;
    pk.taskId = 1;
    pk.type = "EVENT";
    this.attr.testList = (VniTaskInfo[])VdiMasAgentObjectImpl.get(this.sess, this.tr, pk);
    VniTaskInfoSort.sort(this.attr.testList);
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.extractTestList()");
  }

  /**
   * Reports its result only through status. Agent errors are caught and become PENDING or FAILED
   * statuses. An IOException, a missing user or any other runtime error is rethrown as
   * RuntimeException.
   */
  private void registerEventWithAgent()
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.registerEventWithAgent");

    // The default locale applies to messages only if the failure comes before the user's locale is
    // loaded below.
    Locale locale = Locale.getDefault();
    VxxdCrypt crypt = new VxxdCrypt();
    VdbStatement targetStatement = null;

    try {
      new VdnTarget(this.attr.node, "oracle_sysman_node");
      VdgAgentGatewayImpl agtObj = myManager.getAgentGateway();

      // This should NOT happen!
      if(agtObj == null)
      {
        // With no gateway the status becomes REGISTRATION_PENDING for either subtype, so execute
        // returns false and nothing is written.
        VxxtTRACE.out("VDE: registerEventWithAgent(): can't find agent gwy, will retry");
        status.status = Vde.EVENT_TARGET_REGISTRATION_PENDING;
        return;
      }

      VdvUserManagerImpl userService = myManager.getUserService();

      // Fetched once for the target. Node credentials are fetched lazily below, at most once, and
      // only if some test asks for them.
      VdvPreferredCredential cred = userService.getPreferredCredential(this.attr.owner, this.attr.target, this.attr.targetType);
      VdvPreferredCredential nodeCred = null;

      VdvLocale sznLocale = userService.getUserLocale(this.attr.owner);
      locale = new Locale(sznLocale.language, sznLocale.country, sznLocale.variant);

      VniTargetInfo targetInfo = new VniTargetInfo(this.attr.target, this.attr.targetType, "", "", "");

      String reposUser = VxaAppServer.getReposUser();

      // Changes the loaded test objects in place. It fills credential and target system
      // parameters, and it replaces each test's parameter bytes with their decrypted form, using
      // the repository user name as the key.
      for(int i = 0 ; i<this.attr.testList.length ; i++)
      {
        VniNameValuePair[] params = this.attr.testList[i].systemParameterList;
        for(int j=0 ; j<params.length ; j++)
        {
          // Matches exact parameter names; any other parameter passes through unchanged.
          if(params[j].name.equals("CREDENTIALS"))
          {
            //if no preferred credentials have been set
            //the default credentials are returned
            params[j].value = cred.credential;
          }
          else if(params[j].name.equals("NODE_CREDENTIALS"))
          {
            if(nodeCred == null)
              nodeCred = userService.getPreferredCredential(this.attr.owner, this.attr.node, "oracle_sysman_node");

            params[j].value = nodeCred.credential;
          }
          else if(params[j].name.equals("TARGETNAME"))
          {
            // String.getBytes encodes with the platform default charset.
            params[j].value = targetInfo.name.getBytes();
          }
          else if(params[j].name.equals("TARGETTYPE"))
          {
            params[j].value = targetInfo.type.getBytes();
          }
        }
        this.attr.testList[i].parameter =
          crypt.decryptAsByteArray(this.attr.testList[i].parameter, VxxxString.getBytes(reposUser));
      }

      // decide if SNMP Trap should be enabled for the event
      int trapFlag = VniEventFlags.SNMP_TRAP_ATTRIBUTE_DISABLED.value();
      if( this.attr.SNMPTrapAttribute )
        trapFlag = VniEventFlags.SNMP_TRAP_ATTRIBUTE_ENABLED.value();

      // Call the Agent Gateway.
      // Encrypt repository user
      byte[] encryptedUser =
        VxxxString.getBytes("static");
      
      // k is sent to the gateway in place of the plain repository user name.
      byte[] k = crypt.encryptAsByteArray(VxxxString.getBytes(reposUser), encryptedUser);

      // Registration sends the task ids built here as testIdList. Modification sends the opList
      // and testIdList from extractOperations, with deletes last.
      if (this.subType.equals("1"))
      {
        this.testIdList = new int[this.attr.testList.length];
        for (int i = 0; i < this.testIdList.length; i++) {
          this.testIdList[i] = this.attr.testList[i].taskId;
        }
        agtObj.registerEventEx(k,
                               this.attr.node,
                               "",
                               String.valueOf(this.attr.id),
                               targetInfo,
                               this.attr.schedule,
                               this.attr.controller,
                               this.attr.testList,
                               this.testIdList,
                               this.attr.fixitJobID,
                               trapFlag );
      } else {
        agtObj.modifyEvent(k,
                           this.attr.node,
                           "",
                           String.valueOf(this.attr.id),
                           targetInfo,
                           this.attr.schedule,
                           this.attr.controller,
                           this.attr.testList,
                           this.testIdList,
                           this.opList,
                           this.attr.fixitJobID,
                           trapFlag );
      }

      // Reached only when the gateway call returns without an exception.
      if (this.subType.equals("1")) {
        this.status.status = Vde.EVENT_TARGET_REGISTRATION_SUCCEED;
        VxxtTRACE.out("VdeRegisterEventTargetCmd.registerEventWithAgent REGISTER EVENT SUCCEEDS");
      }
      else {
        this.status.status = Vde.EVENT_TARGET_MODIFICATION_SUCCEED;
        VxxtTRACE.out("VdeRegisterEventTargetCmd.registerEventWithAgent MODIFY EVENT SUCCEEDS");
      }

    }// try
    catch(IOException ioe)
    {
      VxxtTRACE.out(ioe.toString(), 16);

      //
      // this is Vde problem, should not happen
      //
      ioe.printStackTrace();
      throw new RuntimeException(ioe.getMessage());
    }
    catch(VniAgentException vae)
    {
      if(vae.description == null) vae.description = "";
      VxxtTRACE.out(vae.toString());

      // vae.type is compared as decimal text, which is the same as testing the number 4009.
      if(String.valueOf(vae.type).equalsIgnoreCase("4009"))//Emp Target Agent Unavailability error
      {
        //
        // to do: log the error and description
        //
        if (this.subType.equals("1"))
          this.status.status = Vde.EVENT_TARGET_REGISTRATION_PENDING;
        else
          this.status.status = Vde.EVENT_TARGET_MODIFICATION_PENDING;
      }
      else if(String.valueOf(vae.type).equalsIgnoreCase("4053"))//UpDown Test Emp Error
      {
        // Example: four parsed fields [2, x, y, t] with at least three tests give message "4053".
        // Its arguments are the quoted display name of test 2's task for target t, then x and y.
        // Otherwise the generic "4002" message with the raw description stays.
        if (this.subType.equals("1"))
          this.status.status = Vde.EVENT_TARGET_REGISTRATION_FAILED;
        else
          this.status.status = Vde.EVENT_TARGET_MODIFICATION_FAILED;

        this.status.error = vae.type;

        // Messages come from the "Vni" bundle in the owner's locale, if it was loaded.
        MessageBundle mesgBundle = MessageBundle.getMessageBundle("Vni",locale);
        Object[] s = new Object[1];
        s[0] = vae.description;
        this.status.message = mesgBundle.getMessage("4002", true, s);

        //parse the replacement value from the error report from the agent
        try{
          VdeNLSOutputHandler oh = new VdeNLSOutputHandler(locale, this.myManager.getAgentObjectRegistry());

          String[] replacementStr = VniEventTestResult.parseEventTestOutput(vae.description,4);
          // Any other field count keeps the generic message. A non-numeric index throws, is caught
          // below, and also keeps it.
          if(replacementStr.length == 4) //only an expected error message is translated
          {
            int testIndex = Integer.parseInt(replacementStr[0]);

            // The index must be below the test list length to be translated.
            if ( this.attr.testList.length > testIndex)
            {
              VniTaskName code = this.attr.testList[testIndex].taskName;
              String updownTarget = replacementStr[3];
              String[] targetStr = new String[1];
              targetStr[0] = updownTarget;
              String updownTargetTrans = oh.getDisplayName(code, targetStr);

              s = new Object[3];
              s[0] = "\"" + updownTargetTrans + "\"";
              s[1] = replacementStr[1];
              s[2] = replacementStr[2];

              this.status.message = mesgBundle.getMessage("4053",false,s);
            }
          }
        }//try
        catch(Exception e)
        {
          e.printStackTrace();
          VxxtTRACE.out("VdeRegisterEventTargetCmd: Unexpected error mesg="+e.getMessage()+" description = "+vae.description, 16);
        }
      }
      else
      {
        if (this.subType.equals("1"))
          this.status.status = Vde.EVENT_TARGET_REGISTRATION_FAILED;
        else
          this.status.status = Vde.EVENT_TARGET_MODIFICATION_FAILED;

        this.status.error = vae.type;

        MessageBundle mesgBundle = MessageBundle.getMessageBundle("Vni", locale);

        // Only types 3000 to 3018 inclusive get the three-field translation; all other types get
        // the bundle message keyed by the type number, with the description.
        if(vae.type >= 3000 && vae.type <= 3018)
        {
          Object[] s = new Object[1];
          s[0] = vae.description;
          this.status.message = mesgBundle.getMessage(String.valueOf(vae.type), true, s);

          //parse the replacement value from the error report from the agent
          try{
            VdeNLSOutputHandler oh = new VdeNLSOutputHandler(locale, this.myManager.getAgentObjectRegistry());

            // Expects three fields: a test index, a target name to translate and one more value;
            // the translated result uses key "4037".
            String[] replacementStr = VniEventTestResult.parseEventTestOutput(vae.description,3);
            if(replacementStr.length == 3) //only an expected error message is translated
            {
              int testIndex = Integer.parseInt(replacementStr[0]);

              if ( this.attr.testList.length > testIndex)
              {
                VniTaskName code = this.attr.testList[testIndex].taskName;
                String target = replacementStr[1];
                String[] targetStr = new String[1];
                targetStr[0] = target;
                String targetTrans = oh.getDisplayName(code, targetStr);

                s = new Object[2];
                s[0] = "\"" + targetTrans + "\"";
                s[1] = replacementStr[2];

                this.status.message = mesgBundle.getMessage("4037",false,s);
              }
            }
          }//try
          catch(Exception e)
          {
            e.printStackTrace();
            VxxtTRACE.out("VdeRegisterEventTargetCmd: Unexpected error mesg="+e.getMessage()+" description = "+vae.description, 16);
          }

        }
        else
        {
          Object[] s = new Object[1];
          s[0] = vae.description;
          this.status.message = mesgBundle.getMessage(String.valueOf(vae.type), true, s);
        }//else
      }//else
    }
    catch(VdvNoSuchUserException vnee)
    {
      vnee.printStackTrace();
      VxxtTRACE.out(vnee.toString(), 16);

      //
      // if preferred credential does not exist, log the error and report it
      //
      throw new RuntimeException(vnee.reason);
    }
    catch(RuntimeException e)
    {
      // Traces and rethrows, so runtime failures still end execute.
      e.printStackTrace();
      VxxtTRACE.out(e.toString(), 16);
      throw e;
    }
    finally
    {
      // crypt is closed on every path, including the early return when the gateway is missing.
      crypt.close();
      Vdb.forceStatementClose(targetStatement);
    }//finally
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.registerEventWithAgent");
  }

  private void updateRepository() throws VdbSQLException,
                                         VdbTransactionException,
                                         VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.updateRepository");
    this.updateTargetStatus();
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.updateRepository");
  }

  /**
   * Writes only final outcomes; nothing is written while the status is pending. UpdateTargetStatus
   * is bound in this order: timestamp, time zone, status, error, message, id, target, target type.
   */
  private void updateTargetStatus() throws VdbSQLException,
                                           VdbTransactionException,
                                           VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.updateTargetStatus");
    VdbStatement targetStatement = null;

    // Stays 0 on success, so the threshold update below is skipped.
    int thresholdState = 0; // 0 will imply no modification to threshold state...
    // The current GMT time and its time zone are stored as the time of the status change.
    VxxTimeStamp vxxTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
    Timestamp timeStamp = new Timestamp(vxxTimeStamp.TimeStamp);

    try {
      if (status.status != Vde.EVENT_TARGET_REGISTRATION_PENDING &&
          status.status != Vde.EVENT_TARGET_MODIFICATION_PENDING )
      {
        VxxtTRACE.out("VdeRegisterEventTargetCmd.updateTargetStatus Update registration status for target");

        // on success, the error and message columns are cleared as well
        VdbSQLItem pStatement = VdeEventImpl.sqlList.getSQLItem("UpdateTargetStatus");
        targetStatement = this.sess.createStatement(pStatement.getStatement());
        targetStatement.clearParameters();
        targetStatement.bindParameter(timeStamp);
        targetStatement.bindParameter(vxxTimeStamp.TimeZone);

        VxxtTRACE.out("VdeRegisterEventCmd.updateTargetStatus date="+timeStamp+" timezone = "+vxxTimeStamp.TimeZone);

        if (status.status == Vde.EVENT_TARGET_REGISTRATION_SUCCEED) {
          targetStatement.bindParameter(Vde.EVENT_TARGET_REGISTRATION_SUCCEED);
          targetStatement.bindParameter("");
          targetStatement.bindParameter("");

        }
        else if (status.status == Vde.EVENT_TARGET_MODIFICATION_SUCCEED) {
          targetStatement.bindParameter(Vde.EVENT_TARGET_MODIFICATION_SUCCEED);
          targetStatement.bindParameter("");
          targetStatement.bindParameter("");
        } else {

          if (status.status == Vde.EVENT_TARGET_REGISTRATION_FAILED) {
            targetStatement.bindParameter(Vde.EVENT_TARGET_REGISTRATION_FAILED);
            thresholdState = VdeEventManager.STATE_EVENT_REGISTRATION_FAILED;
          }
          else {
            targetStatement.bindParameter(Vde.EVENT_TARGET_MODIFICATION_FAILED);
            thresholdState = VdeEventManager.STATE_EVENT_MODIFICATION_FAILED;
          }
          targetStatement.bindParameter(this.status.error);

          // Example: a 1500-character message is cut to its first 1328 characters plus "...", 1331
          // in all; a message of up to 1333 characters is kept whole.
          final int MAXSIZE = 1333;

          if(status.message.length() > MAXSIZE)
          {
            VxxtTRACE.out("VDE: status message size is "+status.message.length()+" , truncating to " + (MAXSIZE - 5));
            status.message = status.message.substring(0,MAXSIZE - 5);
            status.message = status.message + "...";
          }

          // Every FAILED path in registerEventWithAgent assigns status.message before this point.
          targetStatement.bindParameter(this.status.message);
        }
        targetStatement.bindParameter(this.attr.id);
        targetStatement.bindParameter(this.attr.target);
        targetStatement.bindParameter(this.attr.targetType);

        this.tr.executeDML (targetStatement);
        targetStatement.close();
        targetStatement = null;

        //
        // if threshold state has to be modified, do it now
        //
        if( thresholdState > 0 )  // if we need to update thresholdState...
        {
          pStatement = VdeEventImpl.sqlList.getSQLItem("UpdateThresholdState");
          targetStatement = this.sess.createStatement(pStatement.getStatement());
          targetStatement.clearParameters();
          targetStatement.bindParameter(thresholdState);
          targetStatement.bindParameter(this.attr.id);
          // The target name is lowercased for this statement only.
          targetStatement.bindParameter(this.attr.target.toLowerCase());
          this.tr.executeDML (targetStatement);
          targetStatement.close();
          targetStatement = null;
        }

        // update the modification records for any
        // threshold changes made against a particular target
        // and test combination
        if (this.status.status == Vde.EVENT_TARGET_MODIFICATION_SUCCEED) {
          VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.updateTargetStatus: RemoveEventTargetInfoModForOneEvent ");

          // for tests that were added or changed, set the threshold to -1
          // to indicate that they've been registered with agent.
          // if, however, a test has been deleted from the event,
          // update its outstanding occurrences
          Vector activeTests = new Vector();
          Vector deletedTests = new Vector();

          // Depends on opList and testIdList being the parallel arrays built by extractOperations.
          for (int i = 0; i < this.testIdList.length; i++) {
            if (this.opList[i] != VniOperation.DELETE.value()) {
              activeTests.addElement((new Integer (this.testIdList[i])).toString());
            } else {
              deletedTests.addElement((new Integer (this.testIdList[i])).toString());
            }
          } // end for

          // now update the threshold value to indicate success
          if (activeTests.size() > 0) {
            // The IN clauses for test ids and target name are built as text and substituted into
            // the SQL; then -1 and the event id are bound.
            VdbParamList paramList = new VdbParamList();

            String[] paramVals = new String[activeTests.size()];
            activeTests.copyInto(paramVals);
            paramList.addItem(VdbSQLItem.generateInClause("EVENT_TEST_ID", paramVals), false);
            paramVals = new String[1];
            paramVals[0] = this.attr.target;
            paramList.addItem(VdbSQLItem.generateInClause("TARGET_NAME", paramVals), false);
            pStatement = VdeEventImpl.sqlList.getSQLItem("UpdateEventModDetails");
            String theStmt = pStatement.doSubs(paramList);
            VxxtTRACE.out("VdeRegisterEventTargetCmd.updateTargetStatus updating operations: "+theStmt);

            targetStatement = this.sess.createStatement(theStmt);

            targetStatement.clearParameters();

            targetStatement.bindParameter(-1);
            targetStatement.bindParameter(this.attr.id);
            this.tr.executeDML (targetStatement);

            targetStatement.close();
            targetStatement = null;
          }

          // if we've deleted any tests from an event, go ahead and update any
          // lingering occurrences stored in the repository involving these tests
          // and targets
          if (deletedTests.size()>0) {
            pStatement = VdeEventOccurrenceImpl.sqlList.getSQLItem("GetOutstandingOccurrence");
            targetStatement = this.sess.createStatement(pStatement.getStatement());
            targetStatement.clearParameters();
            targetStatement.bindParameter(this.attr.id);
            targetStatement.bindParameter(this.attr.target);
            targetStatement.bindParameter(this.attr.targetType);
            targetStatement.bindParameter(this.attr.node);
            VdbResultSet results = this.tr.executeQuery(targetStatement);
            // Only the first outstanding occurrence row is handled; updateOccurrenceForDelete
            // receives the whole list of deleted tests.
            if (results.next()) {
              int occID = results.getInt(results.findColumn("EVENT_OCCURRENCE_ID"));
              int occStat = results.getInt(results.findColumn("STATUS"));
              int occSev = results.getInt(results.findColumn("SEVERITY"));

              VxxtTRACE.out("VdeRegisterEventTargetCmd.updateTargetStatus occId="+occID+" severity="+occSev);
              this.myManager.updateOccurrenceForDelete
                (this.sess, this.tr, deletedTests, this.attr.target, this.attr.targetType,
                 this.attr.node, this.attr.owner, this.attr.id, occID, occStat, occSev, false);
            }
            targetStatement.close();
            targetStatement = null;

          }

          // Cleans up the target modification records for this event, target and type, with
          // VniOperation.DELETE bound as the fourth parameter.
          pStatement = VdeEventImpl.sqlList.getSQLItem("RemoveEventTargetInfoModForOneEvent");
          targetStatement = this.sess.createStatement(pStatement.getStatement());
          targetStatement.clearParameters();
          targetStatement.bindParameter(this.attr.id);
          targetStatement.bindParameter(this.attr.target);
          targetStatement.bindParameter(this.attr.targetType);
          targetStatement.bindParameter(VniOperation.DELETE.value());
          this.tr.executeDML (targetStatement);
          targetStatement.close();
          targetStatement = null;

          // remove the test modification records of this event
          VxxtTRACE.out("Entering VdeRegisterEventTargetCmd.updateTargetStatus: RemoveEventTestModForOneEvent ");
          // Bound by event id alone, not by target.
          pStatement = VdeEventImpl.sqlList.getSQLItem("RemoveEventTestModForOneEvent");
          targetStatement = this.sess.createStatement(pStatement.getStatement());
          targetStatement.clearParameters();
          targetStatement.bindParameter(this.attr.id);
          this.tr.executeDML (targetStatement);
          targetStatement.close();
          targetStatement = null;
        }
      }
    }//try
    finally { Vdb.forceStatementClose(targetStatement); }
    VxxtTRACE.out("Leaving VdeRegisterEventTargetCmd.updateTargetStatus");
  }

  /**
   * Sends nothing while pending. Modification outcomes are reported with the registration
   * subtypes, so the UI sees only REGISTRATION_SUCCEED or REGISTRATION_FAILED.
   */
  private void sendUINotification() throws VdbSQLException,
                                           VdbLostConnectionException,
                                           VdbTransactionException
  {
    //
    // if agent is not available, do not send UI notification
    //
    if(this.status.status == Vde.EVENT_TARGET_REGISTRATION_PENDING ||
       this.status.status == Vde.EVENT_TARGET_MODIFICATION_PENDING)
    {
      return;
    }
    VdiNotification n = new VdiNotification();
    n.notificationId = this.attr.id;
    n.notificationType = 2;

    if(this.status.status == Vde.EVENT_TARGET_REGISTRATION_SUCCEED ||
       this.status.status == Vde.EVENT_TARGET_MODIFICATION_SUCCEED)
    {
      n.subtype = Vde.EVENT_TARGET_REGISTRATION_SUCCEED;
    }
    else
    {
      n.subtype = Vde.EVENT_TARGET_REGISTRATION_FAILED;
    }

    n.nodeName = this.attr.node;
    n.serviceName = this.attr.target;
    n.serviceType = this.attr.targetType;

    VxxTimeStamp vxxTimeStamp = VxxxDate.getCurrentGMTTimeStamp();
    n.timeStamp = vxxTimeStamp.TimeStamp;
    n.timeZone = vxxTimeStamp.TimeZone;

    n.verbose = false;
    // Carries the event name and owner loaded by extractEventInfoIntoAttr.
    n.attrs = new VdiNameValuePair[2];
    n.attrs[0] = new VdiNameValuePair("name", this.attr.name);
    n.attrs[1] = new VdiNameValuePair("owner", this.attr.owner);

    //
    // Send notification
    //
    VdiAddressedNotification an = new VdiAddressedNotification(n, new VdiAddress[0], "");
    this.myManager.Notify(this.sess, this.tr, an);
  }
}//class
