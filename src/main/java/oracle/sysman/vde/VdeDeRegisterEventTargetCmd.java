/*
 * Withdraws one event's registration from one target: it parses the target from the incoming
 * operation, locks and reads the event's row for that target, asks the agent gateway to unregister
 * (or assumes success when told not to contact the agent), and writes the outcome back to the
 * repository. All repository work runs through the session and read-write transaction passed in.
 * execute() drives the private steps in a fixed order, filling the shared attr object first and
 * the status object second. When the outcome is final rather than pending, it also queues the
 * event for queue removal, submits a follow-up local operation and raises a notification, sending
 * it at once or appending it to a caller-supplied vector.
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
import oracle.sysman.vdd.VddIllegalOperationException;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiLocalOperation;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniTargetInfo;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxTimeStamp;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxDate;
import oracle.sysman.vxx.vxxx.VxxxString;

public class VdeDeRegisterEventTargetCmd {

    private VdeEventManagerImpl myManager = null;
    private VdiOperation op = null;
    private VdbTransactionSession sess = null;
    private VdbReadWriteTransaction tr = null;
    /**
     * Filled by extractOperationIntoAttr and extractEventInfoIntoAttr; every later step reads id,
     * target, targetType, node, name and owner from it.
     */
    private VdeDeRegisterEventTargetAttr attr = null;
    /**
     * Set once per execute, either by deregisterEventWithAgent or directly to succeed;
     * updateTargetStatus and getNotificationObjectForTargetDeregister branch on it, so it must be
     * set before either runs.
     */
    private VdeDeRegisterEventTargetStatus status = null;
    /**
     * When false, the agent is not contacted and the deregistration is recorded as succeeded.
     */
    private boolean m_contactAgent = true;
    private boolean m_commitTransaction = true;
    /**
     * When non-null, notifications are appended here, and the same vector is handed to the
     * move-to-history command, instead of this class sending its notification through the manager.
     */
    private Vector m_vecNotifications = null;

    VdeDeRegisterEventTargetCmd (
        VdbTransactionSession sess,
        VdbReadWriteTransaction tr,
        VdiOperation op,
        VdeEventManagerImpl myManager
        )
    {
        // Defaults: contact the agent and deliver notifications directly through the manager.
        this( sess, tr, op, myManager, true, null);
    }

    VdeDeRegisterEventTargetCmd(
        VdbTransactionSession sess,
        VdbReadWriteTransaction tr,
        VdiOperation op,
        VdeEventManagerImpl myManager,
        boolean a_m_contactAgent,
        Vector a_m_vecNotifications
    )
    {
        this.op = op;
        this.myManager = myManager;
        this.m_contactAgent = a_m_contactAgent;
        this.m_vecNotifications = a_m_vecNotifications;
        this.sess = sess;
        this.tr = tr;
        // A non-null session clears m_commitTransaction; the flag stays true only when sess is
        // null.
        if(sess != null) {
          m_commitTransaction = false;
        }
    }
    
    /**
     * Returns true when the deregistration is settled (succeeded, failed, event row absent or not
     * pending, or target string unparsable) and false when it is still pending or the operation is
     * illegal; repository and transaction exceptions propagate to the caller.
     */
    boolean execute(
        ) throws 
            VdbSQLException, 
            VdbLostConnectionException, 
            VdbTransactionException
    {
        VxxtTRACE.out("Entering VdeDeRegisterEventTargetCmd.execute");
        VxxtTRACE.out("VdeDeRegisterEventTargetCmd::id="+op.getId() + ",target="+
                      op.getTarget() + ",node="+op.getNode());
        boolean result = true;

        try
        {
            // A fresh attr per call keeps values from an earlier execute out of this one.
            attr = new VdeDeRegisterEventTargetAttr();
            // If the target string cannot be parsed, no further step runs and result stays true.
            if( extractOperationIntoAttr() )
            {
                extractEventInfoIntoAttr();
                if(m_contactAgent){
                    status = deregisterEventWithAgent();
                }else{
                    // Skipping the agent still records the target as successfully deregistered.
                    status = new VdeDeRegisterEventTargetStatus();
                    status.status = Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED;
                }
                
                // The repository step runs for every outcome; updateTargetStatus itself writes
                // nothing when the status is pending.
                updateRepository();

                VdiAddressedNotification anote = null;
                // A pending outcome skips the notification, queue removal and local operation
                // entirely.
                if( status.status != Vde.EVENT_TARGET_DEREGISTRATION_PENDING )
                {
                    // The notification is built before the queue and operation submissions,
                    // reading its addresses in the same transaction.
                    anote = getNotificationObjectForTargetDeregister();
                    VdeTryRemoveEventQueue.enqueue( attr.id, sess, tr );

                    VdiLocalOperation[] aOp = new VdiLocalOperation[1];
                    
                    // The target is sent as name and type joined by a bar, for example target db1
                    // of type host gives "db1|host".
                    aOp[0] = new VdiLocalOperation(  attr.id,
                                                     "EVENT",
                                                     "5",
                                                     attr.target + "|" + attr.targetType, 
                                                     attr.node,
                                                     attr.owner ); 

                    myManager.submitOperations( sess, tr, aOp );
                }

                // Only a pending status yields false here; a failed agent call still returns true.
                result = status.status != Vde.EVENT_TARGET_DEREGISTRATION_PENDING;
                if( anote != null )
                {
                    // Notifications go out only after the repository updates and the operation
                    // submission have been issued.
                    if(m_vecNotifications != null ) {
                      m_vecNotifications.addElement(anote);
                    } else {
                      myManager.Notify( sess, tr, anote );
                    }
                }
            }
        }
        catch (VdeEventNotExistsException e)
        {
            // A missing event row, or one not in the pending state, counts as already done, so the
            // caller gets true.
            VxxtTRACE.out(e);
            result = true;
        }
        catch (VddIllegalOperationException e)
        {
            // An illegal operation reports false, the same result as a pending deregistration.
            result = false;
            VxxtTRACE.out(e.toString(), 16);
        }
        VxxtTRACE.out("Leaving VdeDeRegisterEventTargetCmd.execute");
        return result;
    }

    /**
     * Copies id and node from the operation and splits its target string into name and type;
     * returns false, leaving name and type unset, when the string cannot be parsed.
     */
    private boolean extractOperationIntoAttr()
    {
        VxxtTRACE.out("Entering VdeDeRegisterEventTargetCmd.extractOperationIntoAttr");
        boolean result = false;
        attr.id = op.getId();
        attr.node = op.getNode();
        VdnTarget vdnTarget = null;

        try 
        {
            vdnTarget = VdeUtil.getVdnTarget( op.getTarget() );
            attr.target = vdnTarget.name;
            attr.targetType = vdnTarget.type;
            result = true;
        }
        catch (VdeInvalidTargetNameAndTypeStringException e) 
        {
            VxxtTRACE.out("Vde PANIC: Invalid deregistration operation");
        }
        VxxtTRACE.out("Leaving VdeDeRegisterEventTargetCmd.extractOperationIntoAttr");
        return result;
    }

    //
    // throws exception if no event with id 'attr.id' is monitoring target 'attr.target'
    //
    private void extractEventInfoIntoAttr() throws 
            VdeEventNotExistsException, 
            VdbSQLException, 
            VdbTransactionException, 
            VdbLostConnectionException
    {
        VxxtTRACE.out("Entering VdeDeRegisterEventTargetCmd.extractEventInfoIntoAttr");
        VdbStatement stmt = null;
        VdbResultSet rs = null;
        try {

            // Lock the rows containing the target
            VdeEventManagerImpl.lockOneTargetInfo(attr.id, 
                                                  attr.target, 
                                                  attr.targetType, 
                                                  sess,
                                                  tr
                                                  );
            // Binding order id, target name, target type must match the statement's parameters.
            stmt = sess.createStatement( VdeEventImpl.sqlList.getSQLItem( "ExtractEventInfoForDeRegistration" ).getStatement() );
            stmt.clearParameters();
            stmt.bindParameter( attr.id );
            stmt.bindParameter( attr.target );
            stmt.bindParameter( attr.targetType );
            rs = tr.executeQuery( stmt );
            // Only the first matching row is read.
            if( rs.next() )
            {
                int status = rs.getInt( rs.findColumn( "AGENT_STATUS" ) );
                // The row must already carry the pending deregistration status; any other status
                // is treated as if the event did not exist, which execute turns into a true result
                // with nothing changed.
                if( status != Vde.EVENT_TARGET_DEREGISTRATION_PENDING )
                    throw new VdeEventNotExistsException();

                attr.name = rs.getString( rs.findColumn( "NAME" ) );
                attr.owner = rs.getString( rs.findColumn( "OWNER" ) );
            }
            else
            {
                // cannot extract, the event is not registered to the target
                throw new VdeEventNotExistsException();
            }
            // Nulling stmt after a normal close lets the finally block skip it; on an exception
            // the finally force-closes it instead.
            stmt.close();
            stmt = null;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        VxxtTRACE.out("Leaving VdeDeRegisterEventTargetCmd.extractEventInfoIntoAttr");
    }

    //
    // Creates agent gateway and contact the agent for target deregistration
    // An agent error of type 4009 leaves the deregistration pending (status 207)
    //
    private VdeDeRegisterEventTargetStatus deregisterEventWithAgent()
    {
        VxxtTRACE.out("Entering VdeDeRegisterEventTargetCmd.deregisterEventWithAgent");
        // The result starts pending, so every caught exception below that sets no status leaves
        // the deregistration pending.
        VdeDeRegisterEventTargetStatus result = new VdeDeRegisterEventTargetStatus();
        // The default locale is used for the error message unless the owner's locale lookup
        // succeeds first.
        Locale locale = Locale.getDefault();
        VdbStatement stmt = null;
        VxxdCrypt crypt = new VxxdCrypt();

        try {

            // Let's mark that threshold is already in deregister mode
            stmt = sess.createStatement( VdeEventImpl.sqlList.getSQLItem( "UpdateThresholdState" ).getStatement() );
            stmt.clearParameters();
            stmt.bindParameter( (short)512 );
            stmt.bindParameter( attr.id );
            // This statement binds the target name lowercased, unlike the other statements in this
            // class, which bind attr.target as is.
            stmt.bindParameter( attr.target.toLowerCase() );
            tr.executeDML( stmt );
            VxxtTRACE.out("VdeDeRegisterEventTargetCmd.deregisterEventWithAgent: THRESHOLD STATE UPDATED");
        }
        catch(VdbLostConnectionException vlce) {
            // Failures of the threshold update are only traced; the agent call below is attempted
            // regardless.
            VxxtTRACE.out(vlce.reason,16);
            vlce.printStackTrace();
        }
        catch(VdbSQLException vsqle) {
            VxxtTRACE.out(vsqle.reason,16);
            vsqle.printStackTrace();
        }
        catch(Throwable t) {
            VxxtTRACE.out(t.getMessage(),16);
            t.printStackTrace();
        }


        try
        {
           
            // The owner's locale is resolved before the agent call; an unknown owner raises
            // VdvNoSuchUserException, which leaves the status pending without contacting the
            // agent.
            VdvLocale vdvLocale = myManager.getUserService().getUserLocale( attr.owner );
            locale = new Locale( vdvLocale.language, vdvLocale.country, vdvLocale.variant );
            VdgAgentGatewayImpl agw = myManager.getAgentGateway();
            // The repository user name is encrypted with a fixed key and the resulting bytes are
            // passed to the gateway.
            byte[] inbuf = VxxxString.getBytes(VxaAppServer.getReposUser());
            byte[] keybuf = VxxxString.getBytes("static");
            byte[] encbuf = crypt.encryptAsByteArray(inbuf, keybuf );           
            agw.unRegisterEventEx( sess, 
                                   tr,
                                   encbuf,
                                   attr.node,
                                   String.valueOf( attr.id ), 
                                   new VniTargetInfo(attr.target, attr.targetType, new String("username"), new String("password"), "")
                                   );
            // Only a normal return from the gateway marks success.
            result.status = Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED;
            VxxtTRACE.out("VdeDeRegisterEventTargetCmd.deregisterEventWithAgent: DEREGISTER EVENT SUCCEEDED");
            stmt.close();
            stmt = null;
        }
        catch(IOException ioe) {
            // IO, connection and SQL failures are traced and leave the status pending.
            VxxtTRACE.out(ioe.toString(),16);
            ioe.printStackTrace();
        }
        catch(VdbLostConnectionException vlce) {
            VxxtTRACE.out(vlce.reason,16);
            vlce.printStackTrace();
        }
        catch(VdbSQLException vsqle) {
            VxxtTRACE.out(vsqle.reason,16);
            vsqle.printStackTrace();
        }
        catch( VniAgentException e )
        {
            // A null description becomes an empty string so the trace and the message argument get
            // text.
            if( e.description == null ) {
              e.description = "";
            }
            VxxtTRACE.out("VdeDeRegisterEventTargetCmd.deregisterEventWithAgent  caught VniAgentException type = " + e.type + " description =" + e.description );
            int nReturn = -1;
            try {
                nReturn = Integer.parseInt( "4009" );
            }
            catch( NumberFormatException e2 ) {
                nReturn = -1;
            }
            
            // Any agent error type other than the one matched here records a failure with that
            // error code and a message from the Vni bundle in the owner's locale, with the
            // description as its argument.
            if( e.type == nReturn )
                result.status = Vde.EVENT_TARGET_DEREGISTRATION_PENDING;
            else
            {
                result.status = Vde.EVENT_TARGET_DEREGISTRATION_FAILED;
                result.error = e.type;
                result.message = MessageBundle.getMessageBundle( "Vni", locale ).getMessage( String.valueOf( e.type ), true, new Object[]{ e.description } );
                VxxtTRACE.out( e.toString() );
            }
        }
        catch(VdvNoSuchUserException e) {
          result.status = Vde.EVENT_TARGET_DEREGISTRATION_PENDING;
          VxxtTRACE.out(e.toString(),16);
        }
        finally
        { 
          // The crypt object and the statement are released on every path, including uncaught
          // exceptions.
          crypt.close();
          Vdb.forceStatementClose(stmt);
        }

        VxxtTRACE.out("Leaving VdeDeRegisterEventTargetCmd.deregisterEventWithAgent");
        return result;
    }

    private void updateRepository(
         ) throws 
            VdbSQLException, 
            VdbTransactionException, 
            VdbLostConnectionException 
    {
        VxxtTRACE.out("Entering VdeDeRegisterEventTargetCmd.updateRepository");
        // The repository update consists only of the target status update; status must be set
        // before this call.
        updateTargetStatus();
        VxxtTRACE.out("Leaving VdeDeRegisterEventTargetCmd.updateRepository");
    }

    private void updateTargetStatus(
         ) throws 
            VdbSQLException, 
            VdbTransactionException, 
            VdbLostConnectionException 
    {
        VxxtTRACE.out("Entering VdeDeRegisterEventTargetCmd.updateTargetStatus");
        VdbStatement stmt = null;

        try {

            // Pending leaves the target row untouched; succeed and failed both write a timestamp,
            // status, error and message.
            if( status.status != Vde.EVENT_TARGET_DEREGISTRATION_PENDING )
            {
                VxxtTRACE.out("Update registration status for target");
                stmt = sess.createStatement( VdeEventImpl.sqlList.getSQLItem( "UpdateTargetStatus" ).getStatement() );
                stmt.clearParameters();
                // Timestamp and time zone come from one GMT reading so the two bound values agree.
                VxxTimeStamp timestamp = VxxxDate.getCurrentGMTTimeStamp();
                stmt.bindParameter( new Timestamp(timestamp.TimeStamp) );
                stmt.bindParameter( timestamp.TimeZone );
                // Success writes empty error and message; failure writes the agent error code and
                // the localized message.
                if( status.status == Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED )
                {
                    stmt.bindParameter( Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED );
                    stmt.bindParameter( "" );
                    stmt.bindParameter( "" );
                }
                else
                {
                    stmt.bindParameter( Vde.EVENT_TARGET_DEREGISTRATION_FAILED );
                    stmt.bindParameter( status.error );
                    stmt.bindParameter( status.message );
                }
                // Condition binds follow the values: event id, target name, target type.
                stmt.bindParameter( attr.id );
                stmt.bindParameter( attr.target );
                stmt.bindParameter( attr.targetType );
                tr.executeDML( stmt );
                stmt.close();
                stmt = null;

                // Occurrence cleanup runs only on success, after the status row update and in the
                // same transaction.
                if( status.status == Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED )
                {
                    // queue the open occurrences of the target by moving them to history
                    moveOpenOccurrencesToHistory();
                    // also modify the severity and message of the occurrence to
                    // something meaningful
                    doModifyEventOccurrences();
                }
            }


        } finally { 
            Vdb.forceStatementClose(stmt);
        }
        VxxtTRACE.out("Leaving VdeDeRegisterEventTargetCmd.updateTargetStatus");
    }

    private VdiAddressedNotification getNotificationObjectForTargetDeregister()
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Builds the notification for a settled outcome: type 2 with subtype succeed or failed,
        // the target as service, the current GMT time and name and owner attributes; a pending
        // status yields null.
        if( status.status == Vde.EVENT_TARGET_DEREGISTRATION_PENDING )
            return null;

        VdiNotification note = new VdiNotification();
        note.notificationId = attr.id;
        note.notificationType = 2;
        if( status.status == Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED )
        {
            note.subtype = Vde.EVENT_TARGET_DEREGISTRATION_SUCCEED;    
        }
        else
        {
            note.subtype = Vde.EVENT_TARGET_DEREGISTRATION_FAILED;
        }
       
        note.nodeName = attr.node;
        note.serviceName = attr.target;
        note.serviceType = attr.targetType;
        VxxTimeStamp timestamp = VxxxDate.getCurrentGMTTimeStamp();
        note.timeStamp = timestamp.TimeStamp;
        note.timeZone = timestamp.TimeZone;
        note.verbose = false;
        
        String strOwner = attr.owner;
        String strEventName = attr.name;
        
        VdiNameValuePair[] attrs = new VdiNameValuePair[2];
        attrs[0] = new VdiNameValuePair("name", strEventName );
        attrs[1] = new VdiNameValuePair("owner", strOwner );
        note.attrs = attrs;

        // Addresses are looked up for an EMOID built from "EVENT", the owner and the id as text,
        // for example event 42 owned by o1 gives ("EVENT", "o1", "42").
        VduEMOID emoid = new VduEMOID( "EVENT", attr.owner, String.valueOf( attr.id ) );

        VdiAddress[] arAddresses = myManager.getAddresses( sess, tr, emoid, true );
        VdiAddressedNotification anote = new VdiAddressedNotification( note, arAddresses, "" );

        return anote;
    }

    private void moveOpenOccurrencesToHistory() throws 
        VdbSQLException, 
        VdbLostConnectionException, 
        VdbTransactionException
    {
        // Collects the ids of this event's open occurrences on the target and hands them to
        // VdeMoveToHistoryCmd under the operation's user name, passing the same notification
        // vector as this command.
        VdbStatement stmt = null;
        VdbResultSet rs = null;

        int[] ids = null;

        try
        {
            stmt = sess.createStatement( 
                            VdeEventOccurrenceImpl.sqlList.getSQLItem(
                                "GetOpenOccurrenceIds" ).getStatement() );
            stmt.bindParameter( attr.id );
            stmt.bindParameter( attr.target );
            stmt.bindParameter( attr.targetType );
            rs = tr.executeQuery( stmt );
            // Ids are gathered in a Vector first because the row count is known only after
            // iteration, then copied into an int array.
            Vector vec = new Vector();
            int nColIndex = rs.findColumn( "EVENT_OCCURRENCE_ID" );
            while( rs.next() )
            {
                int id = rs.getInt( nColIndex );
                vec.addElement( new Integer( id ) );
                VxxtTRACE.out("moveOpenOccurrencesToHistory() adding id " + id);
            }

            int nSize = vec.size();

            // With no open occurrences the move command is not run at all.
            if( nSize > 0 )
            {
                ids = new int[nSize];
                for( int i = 0; i < nSize; ++i )
                    ids[i] = ((Integer)vec.elementAt( i )).intValue();

                VdeMoveToHistoryCmd cmd = new VdeMoveToHistoryCmd( ids, op.getUserName(), myManager );
                cmd.execute( sess, tr, m_vecNotifications );
            }
        }
        catch (VdeInternalException e)
        {
            // Internal and security errors from the move are traced and swallowed so
            // deregistration continues; SQL and transaction errors still propagate.
            VxxtTRACE.out(e);
            e.printStackTrace();
        }
        catch (VxxSecurityException e)
        {
            VxxtTRACE.out(e);
            e.printStackTrace();
        }
        finally 
        { 
            Vdb.forceStatementClose(stmt);
        }
    }

    private void doModifyEventOccurrences() throws 
        VdbSQLException, 
        VdbTransactionException,
        VdbLostConnectionException 
    {
        // Finds one occurrence of this event on the target, sets its severity to 15 and status to
        // 0, updates its details with a localized message, and appends a log entry carrying that
        // message, the owner and the current time.
        VdbStatement stmt = null;
        VdbParamList params = new VdbParamList();
        // -1 marks that no occurrence was found; it stays -1 when the query returns no rows, and
        // then nothing is modified.
        int nOcEvtId = -1;
        String sel = null;
        Vector aIds = new Vector();

        // Message text comes from the Vd bundle in the JVM default locale, not the owner's locale.
        MessageBundle messageBundle = MessageBundle.getMessageBundle( "Vd", Locale.getDefault() );

        VxxtTRACE.out("VdeDeRegisterEventTargetCmd.doModifyEventOccurrences: entry");

        try
        {
            // Look up an occurrence of this event on the target
            params.addItem( VdbSQLItem.generateInClause( "TARGET_NAME", new String[]{ attr.target } ), false );
            // The one-name IN clause is substituted into the SQL text, while the event id is bound
            // as a parameter.
            sel = VdeEventOccurrenceImpl.sqlList.getSQLItem( "GetEventOccurrenceSubset" ).doSubs( params );
            VxxtTRACE.out("VdeDeRegisterEventTargetCmd.doModifyEventOccurrences: str = " + sel);
            stmt = sess.createStatement( sel );
            stmt.clearParameters();
            stmt.bindParameter( attr.id );
            VdbResultSet rs = tr.executeQuery( stmt );
            // Only the first row is used, so at most one occurrence is changed per call.
            if( rs.next() )
                nOcEvtId = rs.getInt( rs.findColumn( "EVENT_OCCURRENCE_ID" ) );
            stmt.close();
            stmt = null;

            if( nOcEvtId != -1 )
            {
                // Create timestamp to be used for the log entry
                VxxTimeStamp timestamp = VxxxDate.getCurrentGMTTimeStamp();
                // One timestamp is captured up front and reused for the log entry written after
                // the updates.
                java.sql.Timestamp time = new java.sql.Timestamp( timestamp.TimeStamp );

                // The same parameter list is cleared and refilled for each substituted statement.
                params.clearParameters();
                // These two text fragments are substituted into the update statement, and the
                // occurrence id is bound.
                params.addItem( new String( " SEVERITY = 15," ), false );
                params.addItem( new String( " STATUS = 0" ), false );
                sel = VdeEventOccurrenceImpl.sqlList.getSQLItem( "UpdateOneOccurrence" ).doSubs( params );
                VxxtTRACE.out("VdeDeRegisterEventTargetCmd.doModifyEventOccurrences:str = " + sel );
                stmt = sess.createStatement( sel );
                stmt.clearParameters();
                stmt.bindParameter( nOcEvtId );
                tr.executeDML( stmt );
                stmt.close();
                stmt = null;

                String msg = messageBundle.getMessage( "1530", false );

                params.clearParameters();
                params.addItem( msg, false );
                // The occurrence id is concatenated into the substituted condition text, while
                // severity 15 is bound as the single parameter.
                params.addItem( new String( " ( EVENT_OCCURRENCE_ID = " + nOcEvtId + " ) " ), false );
                sel = VdeEventOccurrenceImpl.sqlList.getSQLItem( "UpdateOccurrenceDetailsSubset" ).doSubs( params );
                VxxtTRACE.out("VdeDeRegisterEventTargetCmd.doModifyEventOccurrences:str = " + sel + " msg = " + msg);
                stmt = sess.createStatement( sel );
                stmt.clearParameters();
                stmt.bindParameter( 15 );
                tr.executeDML( stmt );
                stmt.close();

                stmt = null;

                // The log entry reuses the message from the details update and the timestamp
                // captured earlier.
                stmt = sess.createStatement( VdeEventOccurrenceImpl.sqlList.getSQLItem( "InsertLogEntry" ).getStatement() );
                stmt.clearParameters();
                stmt.bindParameter( nOcEvtId );
                stmt.bindParameter( msg );
                stmt.bindParameter( attr.owner );
                stmt.bindParameter( time );
                stmt.bindParameter( timestamp.TimeZone );
                tr.executeDML( stmt );
                stmt.close();
                stmt = null;
            }

        }
        finally
        {
            Vdb.forceStatementClose( stmt );
        }
    }
}
