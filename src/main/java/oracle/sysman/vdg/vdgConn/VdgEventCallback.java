/*
 * Turns one agent event notification, read from a VdgConnection as a pipe-separated header plus a
 * message, into server notifications for every matching event registration. sendAllNotifications
 * first calls extractTokens_, which fills the instance fields that every later step reads, so it
 * must run before anything else. It then checks the domain, maps the agent name to a node row and
 * picks a timezone. Next it takes a no-wait lock on the node and opens a read-write transaction.
 * Inside that transaction, sendAllNotifications_ gets the matching registrations from the event
 * store, and sendNotification_ filters, adapts, serializes and delivers each one through NotifyEx.
 * The finally block rolls back any uncommitted work, releases the session and unlocks the node.
 */
package oracle.sysman.vdg.vdgConn;

import java.io.IOException;
import java.util.Date;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.common.tasks.Task;
import oracle.sysman.emSDK.common.tasks.V1TestTranslatorEx;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vde.VdeEventTestResult;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdg.VdgAgentLockManager;
import oracle.sysman.vdg.VdgAgentStateManager;
import oracle.sysman.vdg.VdgDebug;
import oracle.sysman.vdg.VdgException;
import oracle.sysman.vdg.VdgV1EventAdapter;
import oracle.sysman.vdg.vdgStore.VdgDbConnection;
import oracle.sysman.vdg.vdgStore.VdgEventIdRowInfo;
import oracle.sysman.vdg.vdgStore.VdgEventStore;
import oracle.sysman.vdg.vdgStore.VdgNodeRowInfo;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManager;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 *  This class is used to pass event notification from the agent to the server.
 */

public class VdgEventCallback extends VdgCallback
{
    // Class data
    VdiManager callbackRef = null;
    /**
     * Set by sendAllNotifications_ from the application server's "vde" reference;
     * sendNotification_ calls NotifyEx on it, so it must be set before any notification is sent.
     */
    VdiManagerImpl eventCallbackRef = null;
    /**
     * Fields from here to agentTimeZoneString are filled by extractTokens_ from the nine header
     * tokens; a header value equal to the null sentinel becomes an empty string.
     */
    String agentEventName = null;
    /**
     * Zero marks an unsolicited event; a positive value identifies a registered event and enables
     * orphan cleanup.
     */
    int agentEventId;
    String agentEventObject = null;
    String agentTimeStampString = null;
    /**
     * Holds the mapped severity from severityFromString_, not the raw agent value.
     */
    int agentEventSev;
    String agentEventUser = null;
    String agentEventAppId = null;
    /**
     * First holds the agent name from the header, then is overwritten with the mapped node name.
     */
    String agentNodeName = null;
    String agentEventMesg = null;
    /**
     * An empty value means the node's stored timezone is used.
     */
    String agentTimeZoneString = null;

    /**
     * Source of the header, the message, the raw test outputs and the result count.
     */
    VdgConnection conn = null;

    boolean unsolicited = false;
    boolean unsolicitedFilter = false;

    static String serviceName = "VDE";

    /**
     * Only stores the connection; nothing is parsed until sendAllNotifications runs.
     */
    public VdgEventCallback(VdgConnection connection)
    {
        VdgDebug.trace("<:VdgCallback:constructor> ", false, 2);
        conn = connection;

    }

    //---------------------------------------------------------------------
    //  sendAllNotifications : This routine retrieves all the notifications
    //  for all the tests, test and event registrations which match the
    //  arguments passed. After all notifications have been retrieved, they
    //  are sent one by one.
    //---------------------------------------------------------------------
    public boolean sendAllNotifications()
        throws VdgException,
               VniAgentException,
               Exception
    {
        // Engineering tracing.
        VdgDebug.trace("VdgEventCallback: sendAllNotifications() : conn = :" +
                          conn);


        // Extract the tokens from the event notification header and the message
        // If any error is encountered, the fields derived from the tokens
        // are not usable.
        if (!extractTokens_())
            return false;

        // Reject notification not from the OMS domain
        if (!agentEventUser.equalsIgnoreCase(VdgAgentGatewayImpl.domain()))
        {
            // Domain mismatch is rejected before any mapping, lock or transaction, so nothing
            // needs cleanup here.
            VdgDebug.trace("VdgEventCallback: sendAllNotifications() : " +
                           "Rejecting notification from agent " + agentNodeName +
                           " Domain/AgentUserName " + agentEventUser);
            return false;
        }

        // We now have all the information we need from the agent
        // Map via the agent name to get the node name and timezone
        VdgNodeRowInfo[] tempNodeVec = new VdgNodeRowInfo[1];
        // Fails when no node matches, when several match in a way that cannot be resolved, or when
        // the matched agent's state is not good; on success the row is placed in tempNodeVec[0].
        if (!mapAgentNameToNodeName(agentNodeName,
                                    "VdgEventCallback",
                                    tempNodeVec))
                                    return false;
        VdgNodeRowInfo nodeRI = tempNodeVec[0];
        // From here on the node name, not the agent name, is used for the lock, the unlock and the
        // store lookups.
        agentNodeName = nodeRI.nodeName;

        // The node's stored timezone is the default; a non-empty agent value overrides it and must
        // parse as an integer or NumberFormatException escapes, before the node lock is taken.
        int timeZoneFound = nodeRI.timezone;
        //-------------------------------------------------------
        //  Convert agent time zone string into java Timezone
        //-------------------------------------------------------
        if ( agentTimeZoneString.length()==0)
        {
            // No time zone from the agent, use the one stored for the node
            timeZoneFound = nodeRI.timezone;
        }
        else
        {
            // The converted value is later sent with each notification and also used by getGMTTime
            // as a millisecond offset to subtract from the agent timestamp.
            timeZoneFound = VdgConnection.cvtAgent2JavaTZ( Integer.parseInt( agentTimeZoneString) );
        }

        //---------------------------------------------------------------
        // acquire the agent lock on the given nodename.
        // lockInNoWaitMode gets the lock only if it is not locked;
        // otherwise the notification is rejected.
        //---------------------------------------------------------------
        if (!VdgAgentLockManager.instance().lockInNoWaitMode(agentNodeName))
        {
            // A held lock means another operation is running on this node, so the notification is
            // dropped rather than queued.
            VdgDebug.trace("VdgEventCallback: sendAllNotifications() : "
                    + "Event operation pending. Rejecting notification"
                    + " on (conn#=" + conn + ") from (agent=" + agentNodeName + ")");
            // Returns before the try block, so the finally that unlocks is not reached, and no
            // lock was taken here.
            return false;
        }

        int nodeNo = 0;
        // Both start as null so the finally block can run even if getting the session or starting
        // the transaction fails.
        VdbTransactionSession tSession = null;
        VdbReadWriteTransaction tRW = null;
        boolean status = false;
        try
        {
            tSession = VdgDbConnection.instance().getTransactionSession();
            tRW = tSession.startReadWriteTransaction();
            // The transaction is committed whatever status the helper returns; only an exception
            // skips the commit.
            status = sendAllNotifications_(tSession,tRW,timeZoneFound);
            tRW.executeCommit();
            // Cleared after commit so the rollback in finally receives null instead of the
            // committed transaction.
            tRW = null;
            return status;
        }
        catch (VdbTransactionException ex)
        {
            // The three database exceptions are each traced with their reason and turned into a
            // false result; VdgException and VniAgentException still propagate after finally runs.
            VxxtTRACE.out(ex);
            VxxtTRACE.out(ex.reason);
            return false;
        }
        catch (VdbSQLException ex)
        {
            VxxtTRACE.out(ex);
            VxxtTRACE.out(ex.reason);
            return false;
        }
        catch (VdbLostConnectionException ex)
        {
            VxxtTRACE.out(ex);
            VxxtTRACE.out(ex.reason);
            return false;
        }
        finally
        {
            // The finally block runs on every exit from the try, including the normal return: it
            // rolls back, releases the session, then unlocks the node taken above.
            Vdb.forceTransactionRollback(tRW);
            VdgDbConnection.instance().releaseSession(tSession);
            VdgAgentLockManager.instance().unlock(agentNodeName);
        }
    }

    //---------------------------------------------------------------------
    //  sendAllNotifications : Sub to allow cleanups in main
    //---------------------------------------------------------------------
    private boolean sendAllNotifications_(VdbTransactionSession tSession,
                                          VdbReadWriteTransaction tRW,
                                          int timeZoneFound)
    throws VdgException,
           VniAgentException,
           VdbSQLException,
           VdbLostConnectionException,
           VdbTransactionException
    {
        // get the event callback object from the application server
        eventCallbackRef = (VdiManagerImpl)VdgAgentGatewayImpl.getAppServer().getReference("vde");

        // check if client object has been located succesfully
        if (eventCallbackRef == null)
        {
            // A null reference stops all processing for this notification; the caller still
            // commits the empty transaction.
            VdgDebug.error("VdgEventCallback.sendAllNotifications_ : " +
                           "Rejecting notification because OMS is unavailable");
            // The four store codes and outcomes below are checked in order: orphan, stale, matches
            // found, unsolicited with no match, and everything else.
            return false;
        }


            // Holder for the list of matching event registrations
            VdgEventIdRowInfo[][] eventIdRiArray = new VdgEventIdRowInfo[1][];

            // Retrieve list of notifications matching this event.
            int result = VdgEventStore.instance().getNotificationList(tSession,
                                                            tRW,
                                                            agentNodeName,
                                                            agentEventObject,
                                                            agentEventId,
                                                            agentEventName,
                                                            agentEventSev,
                                                            eventIdRiArray);

            //  Check for orphan events
            if (result == VdgEventStore.INVALID_AGENTID_ERR)
            {
                // Orphan cleanup needs a real event id; with an id of zero or less the code falls
                // through to the checks below.
                if (agentEventId > 0)
                {
                    VdgDebug.trace("VdgEventCallback:sendAllNotifications - " +
                            "Notif of orphan event=(" + agentEventId + ", " +
                            agentEventName + ", " +
                            agentEventObject + ") from agent " + agentNodeName);
                    // Removes the registration the agent still holds for an event the server no
                    // longer knows, so the agent stops sending it.
                    VdgAgentStateManager.instance().unRegisterOrphanEvent(agentNodeName, agentEventId);
                    return true;
                }
            }
            //  Stale event: return true even though we do nothing.
            if (result == VdgEventStore.STALE_NOTIFS_ERR)
            {
                VdgDebug.trace("VdgEventCallback:sendAllNotifications - " +
                               "Notif of stale event=(" + agentEventId + ", " +
                               agentEventName + ", " +
                               agentEventObject + ") from agent " + agentNodeName);
                // Reported as handled so the caller treats it as success.
                return true;
            }

            // done with searching for the events, repeat for each event notification found
            //send event notification to client
            VdgEventIdRowInfo[] eventIdRIArray = eventIdRiArray[0];
            // eventIdRiArray is a one-element holder that getNotificationList fills as an out
            // parameter; element zero may be null or empty when nothing matched.
            if (eventIdRIArray != null && eventIdRIArray.length != 0)
            {
               for (int cnt = 0; cnt < eventIdRIArray.length; cnt++)
               {
                VdgEventIdRowInfo eventIdRowInfo = eventIdRIArray[cnt];
                // The first failed send stops the loop and makes the whole call return false;
                // earlier sends stay in the transaction that the caller commits.
                if (!sendNotification_(tSession,tRW,eventIdRowInfo,timeZoneFound))
                   return false;
               }
               return true;
            }
            
            // An unsolicited event with no matching registration is accepted silently.
            if(agentEventId == 0)
            {
                VdgDebug.trace("VdgEventCallback:sendAllNotifications "
                        + " - Notif of state unsole event =(" + agentEventId + ", "
                           + agentEventName + ", "
                           + agentEventObject + ") from agent " + agentNodeName);
                          
                return true;
            }


            VdgDebug.trace("VdgEventCallback:sendAllNotifications "
                           + " - Rejecting notification of event=(" + agentEventId + ", "
                           + agentEventName + ", "
                           + agentEventObject + ") from agent " + agentNodeName
                           + " The event is in reg pending state.");
            // A solicited event id with no matching registration is reported as pending
            // registration and rejected.
            return false;
     }


    /**
     * Parses conn's header into the agent fields and returns false on any format or parse error,
     * so callers must not use the fields after a false result.
     */
    private boolean extractTokens_()
    {
        // Token for referencing string data
        String strData = new String("SMP__NULL__STRING");

        // create token for "|" in
        StringTokenizer tokens = new StringTokenizer(conn.getEventNotifHeader(),
                                                     "|");

        // check if the number of input arguments is equal to the ones expected
        int noOfTokens = tokens.countTokens();
        // StringTokenizer drops empty tokens, so two adjacent pipes count as one separator; a
        // header with an empty field therefore yields 8 tokens and is rejected here.
        if (noOfTokens != 9)
        {
            VdgDebug.error("VdgEventCallback::extractTokens_ : Incorrect # of tokens (" +
                            noOfTokens + ") in Event Notification Header : " +
                                       conn.getEventNotifHeader());
            return false;
        }
        try
        {
            // Token order is fixed: name, id, object, timestamp, timezone, severity, user,
            // application id, node name.
            agentEventName = tokens.nextToken();
            // convert any occurences of java NULL to a zero length string
            if (agentEventName.compareTo(strData) == 0)
                agentEventName = new String("");

            // get the event Id
            String tmpEventId = tokens.nextToken();
            if (tmpEventId.compareTo(strData) == 0)
                tmpEventId = new String("");
            // A sentinel or non-numeric id gives parseInt an unparsable string; the
            // NumberFormatException is caught below and the header is rejected.
            agentEventId = Integer.parseInt(tmpEventId);

            // get the agent event object name
            agentEventObject = tokens.nextToken();
            if (agentEventObject.compareTo(strData) == 0)
                agentEventObject = new String("");

            // get the timestamp
            agentTimeStampString = tokens.nextToken() ;
            if (agentTimeStampString.compareTo(strData) == 0)
                agentTimeStampString = new String("");

            //------------------------------------------------------------
            // get the agent timezone. The value may be empty.
            //------------------------------------------------------------
            agentTimeZoneString = tokens.nextToken();
            if (agentTimeZoneString.compareTo(strData) == 0)
                agentTimeZoneString = new String("");

            // get the event severity
            String str = tokens.nextToken();
            if (str.compareTo(strData) == 0)
                str = new String("");
            // A sentinel severity becomes an empty string, which severityFromString_ cannot parse,
            // so the header is rejected in the catch below.
            agentEventSev = severityFromString_(str);

            // get the event user
            agentEventUser = tokens.nextToken();
            if (agentEventUser.compareTo(strData) == 0)
                agentEventUser = new String("");

            //---------------------------------------------------
            // get the event application id. This is the application
            // generating the event
            //---------------------------------------------------
            agentEventAppId= tokens.nextToken();
            if ( agentEventAppId.compareTo(strData) == 0 )
                agentEventAppId = new String("");

            // get the agent (ie nodename)
            agentNodeName = tokens.nextToken();
            // This is the agent's own name; sendAllNotifications later replaces it with the mapped
            // node name.
            if (agentNodeName.compareTo(strData) == 0)
                agentNodeName = new String("");

            //---------------------------------------------------
            //  Retrieve the Event Notifications Message
            //---------------------------------------------------
            agentEventMesg = conn.getEventNotifMesg();

            // The message comes from the connection, not from the header; a null message throws
            // here and is caught below.
            if ( agentEventMesg.compareTo(strData) == 0)
                 agentEventMesg = new String("");

            return true;
        }
        catch (Exception ex)
        {
            // Every failure in the token block, including parse errors, ends here and yields
            // false.
            VdgDebug.error("VdgEventCallback::extractTokens_ : " +
                             "Failed to parse Event Notification Header : " +
                              conn.getEventNotifHeader() + " : " + ex.getMessage());
            ex.printStackTrace();
            return false;
        }
    }


    /**
     * This function determines if received asynch notification
     * matches the filter and the target name
     *
     * @param   targetName         filter specification, enclosed in braces
     * @param   objectName         name matched against the filter
     * @param   gatewayObject      registered target name
     * @param   gatewayTarget      object name received from the agent
     * @return  boolean
     */
    private boolean filterUnsolicited(String targetName,
                                      String objectName,
                                      String gatewayObject,
                                      String gatewayTarget)
    {
       // targetName is the registration's event arguments; splitting on braces leaves the filter
       // text as the first token.
       StringTokenizer st = new StringTokenizer(targetName,"{}");

       String strTarget = st.nextToken();
       if ( strTarget == null)
       {
            VdgDebug.error("VdgEventCallback::filterUnsolicited: parse failure : "
                           + targetName);
            return false;
       }

       objectName = objectName.trim();
       strTarget = strTarget.trim();

       // The position of the first asterisk decides the match: greater than zero means prefix
       // match, zero means any object, and none means exact match.
       int filterSpan = strTarget.indexOf("*");

       boolean targetTypeFilter_SUCCESS = true;

       if ( filterSpan > 0)
       {
           String substring = strTarget.substring(0,filterSpan);

           // Example: filter "host*" gives prefix "host", so an object name "HostCpu" matches
           // because the comparison ignores case.
           targetTypeFilter_SUCCESS = objectName.regionMatches(true,0,substring,0,substring.length());
       }
       else if ( filterSpan < 0)
          targetTypeFilter_SUCCESS = strTarget.equalsIgnoreCase(objectName);


       boolean targetFilter_SUCCESS = true;

       // The target names are compared only when the object check passed; both checks must hold
       // for the filter to succeed.
       if ( targetTypeFilter_SUCCESS )
           targetFilter_SUCCESS = gatewayObject.trim().equalsIgnoreCase(gatewayTarget.trim());

       return ( targetTypeFilter_SUCCESS && targetFilter_SUCCESS);
    }

    /**
     * Builds one trace line from the severity and all outputs separated by spaces; for outputs a,
     * b, c the tail reads "testOutput (a b c)".
     */
    void traceTestResult( String msgstr
                          ,String testName
                          ,String targetName
                          ,VniEventTestResult vteResult)
    {
       StringBuffer msg = new StringBuffer("VdgEventCallback::adaptNotification_  - ");
       msg.append(msgstr);
       msg.append(" severity#=");
       msg.append(vteResult.severity);
       msg.append(" testOutputs#=");
       msg.append( vteResult.testOutputs.length);

       msg.append( "testOutput (");
       int i = 0;
       // Appends every output but the last with a trailing space; the last one is added after the
       // loop only when the array is non-empty.
       for (  i = 0; i < vteResult.testOutputs.length-1; i++)
       {
           msg.append( vteResult.testOutputs[i] );
           msg.append( " " );
       }

       if ( vteResult.testOutputs.length > 0)
            msg.append( vteResult.testOutputs[i] );
       msg.append( ")" );


       VdgDebug.trace(msg.toString());
    }

    /**
     * Rebuilds the test result with outputs and severity rewritten by the test's translator, if it
     * has one, and keeps the original test names.
     */
    VniEventTestResult adaptNotification_(String testName,
                                          String testedObjectName,
                                          String gatewayTestName,
                                          VniEventTestResult vEventTestResult)
        throws VniAgentException
    {

       // The test is created outside the try, so a failure here reaches the caller instead of
       // forcing the fallback severity.
       Task task =  VdgV1EventAdapter.instance().createTest(testName);

       boolean adaptSuccess = false;
       String[] adaptedTestOutputs = vEventTestResult.testOutputs;
       int adaptedSeverity = vEventTestResult.severity;

       traceTestResult( "BEFORE ADAPTING ", testName, gatewayTestName, vEventTestResult) ;

       try
       {

           // Tests that are not translators leave outputs and severity unchanged and still count
           // as adapted.
           if ( task instanceof V1TestTranslatorEx )
           {
              V1TestTranslatorEx  tt = (V1TestTranslatorEx)task;

              VdgDebug.trace("VdgEventCallback::adaptNotification  - test=" + testName +
                             " needs to adapt for agent event name=" + gatewayTestName);

              adaptedTestOutputs = tt.adaptTestNotification(testedObjectName,
                             gatewayTestName,
                             adaptedSeverity,
                             adaptedTestOutputs);
              // A null from the translator is replaced by a single empty output so the result and
              // its trace always have an array.
              if (adaptedTestOutputs == null)
              {
                  VdgDebug.error("VdgEventCallback::adaptNotification  - adapting returned null");
                  adaptedTestOutputs = new String[1];
                  adaptedTestOutputs[0] = "";
              }
           }

           adaptSuccess = true;

       }
       catch(Exception e)
       {
           VdgDebug.error("VdgEventCallback::adaptNotification : " +
                          "While adapting notification for test " + testName);
           e.printStackTrace();
       }
       finally
       {
           if ( adaptSuccess == false)
           {
               // Any exception while adapting forces severity 18, the same value
               // severityFromString_ gives for agent severity -2; the outputs keep their last
               // assigned value.
               adaptedSeverity = 18;
           }
       }

       VniEventTestResult vEventTestResult2 = new VniEventTestResult(vEventTestResult.testNames,
                                                               adaptedTestOutputs,
                                                               adaptedSeverity);

       traceTestResult( "AFTER ADAPTING ", testName, gatewayTestName, vEventTestResult2) ;

       return(vEventTestResult2);
    }//adaptNotification_

    //---------------------------------------------------------------------
    //  sendNotification : This routine sends a single notification to the
    //  client. This is a sub to allow cleanups. NOTE the tSession,tRW
    //---------------------------------------------------------------------
    private boolean sendNotification_(VdbTransactionSession tSession,
                                      VdbReadWriteTransaction tRW,
                                      VdgEventIdRowInfo evId,
                                      int timeZoneFound)
    throws VniAgentException,
           VdbSQLException,
           VdbLostConnectionException,
           VdbTransactionException
    {
            //------------------------------------------------------------------
            // If unsolicited, then filter event triggered if its attribute
            // name match the filter specified.
            // If solicited (classic style), then assume filter succeed.
            //------------------------------------------------------------------
            boolean filterSuccess = true;
            // Only unsolicited events are filtered; solicited events always pass.
            if (agentEventId == 0)  // unsolicited
            {
                filterSuccess = filterUnsolicited( evId.eventArgs,
                                               agentEventName,
                                               evId.targetName,
                                               agentEventObject);
                if ( filterSuccess == false)
                {
                    VdgDebug.trace("VdgEventCallback::filterUnsolicited : unsuccessfull "
                                   + evId.eventName);
                    // A non-matching registration returns true so the caller's loop moves on to
                    // the next registration instead of failing.
                    return true;
                }
                VdgDebug.trace("VdgEventCallback::filterUnsolicited : successful"
                                   + evId.eventName);
            }


            //--------------------------------------------------------------------
            // Event attributes are passed as 4 Name Value pairs.
            //--------------------------------------------------------------------
            VdiNameValuePair[] eventAttrNameValueArr = new VdiNameValuePair[4];
            eventAttrNameValueArr[0] = new VdiNameValuePair("event_name", evId.eventName);

            eventAttrNameValueArr[1] = new VdiNameValuePair("message", this.agentEventMesg);
            VdiAddressedNotification notifReq;

            //---------------------------------------------------------------
            //  Synthesize notification message. If test returns unsolicited
            //  event formatted according to agent side event packing details,
            //  Then following code will map the test results into the
            //  events structures appropriately.
            //---------------------------------------------------------------
            VniEventTestResult vEventTestResult;
            // For the generic unsolicited event the result is built from the agent's header
            // fields; every other event uses the connection's raw outputs and goes through
            // adaptNotification_.
            if ( evId.eventName.equalsIgnoreCase( "/oracle/host/unsolicited_event/unsolicited_event"))
            {
                vEventTestResult = new VniEventTestResult( evId.eventName ,
                                                              agentEventName,
                                                              agentEventObject,
                                                              agentEventSev,
                                                              agentEventMesg);
            }
            else
            {
                VniEventTestResult vEventToAdapt = new VniEventTestResult( evId.eventName ,
                                                              conn.getEventNotifOutput(),
                                                              conn.getNoOfEventResults(),
                                                              agentEventSev);

                vEventTestResult = adaptNotification_( evId.eventName,
                                                       evId.targetName,
                                                       agentEventName,
                                                       vEventToAdapt);
            }

            VniEventTestResult[] vServerEventTestResult = new VniEventTestResult[1];
            vServerEventTestResult[0] = vEventTestResult;

            String ret;
      try
      {
        // The single result is serialized into the test_results attribute; a serialization failure
        // fails this registration and stops the caller's loop.
        ret = VdeEventTestResult.toString( vServerEventTestResult );
      }
      catch ( IOException e )
      {
        e.printStackTrace();
        VdgDebug.error("VdgEventCallback::sendNotification_ : during VdeEventTestResult.toString() " + e.getMessage());
        return false;
      }

      eventAttrNameValueArr[2] = new VdiNameValuePair("test_results",ret);
            eventAttrNameValueArr[3] = new VdiNameValuePair("event_test_id",Integer.toString(evId.eventTestId));
            VdgDebug.trace("VdgEventCallback:sendNotification" +
                           " -> timezone:" + timeZoneFound +
                           " time:" + agentTimeStampString);

            // getGMTTime subtracts timeZoneFound as milliseconds, so a value of 3600000 moves the
            // agent's local stamp back one hour.
            Date date = new Date( VdgCallback.getGMTTime( agentTimeStampString, timeZoneFound));
           VdgDebug.traceCode("VdgEventCallback:sendNotification GMT time :" + date);

            // The node name, target name and type come from the registration, not from the agent
            // header.
            VdiNotification notification = new VdiNotification( evId.masId,
                                                                    2,
                                                                    15,
                                                                    evId.nodeName,
                                                                    evId.targetName,
                                                                    evId.targetType,
                                                                    date.getTime(),
                                                                    timeZoneFound,
                                                                    false,
                                                                    eventAttrNameValueArr);

            notifReq  = new VdiAddressedNotification( notification,
                                                      new VdiAddress[0],
                                                      new String(""));

        try
        {
            // Receives the caller's session and transaction, so its work falls under the commit or
            // rollback done in sendAllNotifications.
            eventCallbackRef.NotifyEx(
                tSession,
                tRW,
                notifReq);
            return true;
        }
        catch ( VdiNotificationException e )
        {
            // A notification failure returns false, which stops delivery to any remaining
            // registrations.
            VdgDebug.error("VdgEventCallback.sendNotification_ : "
                + "VdiNotificationException caught, code = " + e.code.value() );
            return false;
        }
    }



    /**
     * Maps agent severity -2 to 18, -1 to 15, 1 to 20 and 2 to 25; any other number, such as 0 or
     * 3, gives 0, and non-numeric text throws NumberFormatException.
     */
    private static int severityFromString_( String sev_str)
    {
        int sev_sev=0;
        switch (Integer.parseInt(sev_str))
        {
        case -2:
           sev_sev = 18;
           break;
        case -1:
           sev_sev = 15;
           break;
        case 1:
           sev_sev = 20;
           break;
        case 2:
           sev_sev = 25;
           break;
        }
        return sev_sev;
    }


}
