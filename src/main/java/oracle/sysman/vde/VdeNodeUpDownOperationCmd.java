/*
 * Runs the per-event step of node up/down handling for the event id and target named by the
 * operation. It dequeues that event and target's up/down items and, when their count is odd, maps
 * the latest item to subtype 302 (updown "Y") or 303, then builds a single test result. For node
 * down it pings the agent first, and a true ping result suppresses the notification. Otherwise it
 * builds a notification carrying test_results and event_test_id attributes and passes it to the
 * manager's NotifyEx. The queue is cleaned up, and released only after a successful dequeue; IO
 * and notification errors return false.
 */
package oracle.sysman.vde;

import java.io.IOException;
import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdg.VdgAgentGatewayImpl;
import oracle.sysman.vdiBaseComps.VdiAddress;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vni.VniAgentException;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

public class VdeNodeUpDownOperationCmd
{
    private VdeEventManagerImpl    myManager   = null;
    private VdiOperation           op          = null;
    private VdbTransactionSession  sess        = null;
    private VdbReadWriteTransaction tr         = null;    
    /**
     * Defaults remain -1 and empty strings for any value the constructor cannot fill.
     */
    private int                    eventID     = -1;
    private String                 target      = "";
    private String                 targetType  = "";
    private String                 node        = "";
    private int                    subtype     = 0;
    /**
     * Shared between methods: getTestsToFire sets it and execute reads it, so getTestsToFire must
     * run first. It is assigned only on the node-down path.
     */
    private boolean                dontSend    = false;


    /*
     * Takes the event id, node and target of the operation.
     */

    VdeNodeUpDownOperationCmd(VdbTransactionSession s, VdbReadWriteTransaction t,
                              VdiOperation o, VdeEventManagerImpl m)
    {
      sess = s;
      tr = t;
      op = o;
      myManager = m;
      eventID = op.getId();
      VdnTarget vdnTarget = null;
      node = op.getNode();
      
      try 
      {
        // Splits the operation's target string into name and type. On an invalid string the
        // exception is only traced and target and targetType stay empty, so the dequeue below uses
        // empty keys.
        vdnTarget = VdeUtil.getVdnTarget(op.getTarget());
        target = vdnTarget.name;
        targetType = vdnTarget.type;
      } 
      catch ( VdeInvalidTargetNameAndTypeStringException ttnse1 )
      {
        VxxtTRACE.out("VDE PANIC: Invalid target name and type string exception occurs inside VdeNodeUpDownOperationCmd::constructor()");
      }
    }

    boolean execute() throws VdbSQLException, VdbLostConnectionException,
    VdbTransactionException
  {
    VxxtTRACE.out("Entering VdeNodeUpDownOperationCmd.execute");

    VdiAddressedNotification notifyObj = null;
    VdeEventUpDownQueueItem[] items = null;
    boolean itemsDequeued = false;
    
    VxxtTRACE.out("VdeNodeUpDownOperationCmd::id="+op.getId()+",target="+op.getTarget()+",node="+op.getNode());                    
    
    boolean rValue = true;
    try
    {
      // The queue is keyed by event id, target name and target type.
      items = VdeEventUpDownQueue.dequeue(eventID,target,targetType,sess,tr);
      itemsDequeued = true;

      // Only an odd item count leads to a notification, and only the latest item is used; an even
      // or empty batch is just cleaned up.
      if (items.length>0 && items.length%2 != 0)
      {
        VdeEventUpDownQueueItem item = items[items.length-1]; // latest item
        VxxtTRACE.out("VdeNodeUpDwonOperationCmd::node up/down = " + item.updown);          
        // Compared case-insensitively: "Y" or "y" gives 302, and anything else gives 303.
        subtype = item.updown.equalsIgnoreCase("Y") ? 302 : 303;
        // Must precede the dontSend check, because the node-down ping inside sets dontSend.
        VniEventTestResult[] testResults = getTestsToFire(item.updown);
                             

        // Skip the notification when the agent answered the ping
        if (!dontSend)
        {
          notifyObj = getNotificationObject(
                                            item,
                                            testResults);

          if (notifyObj!=null)
            myManager.NotifyEx(sess,tr,notifyObj);
        }
      }      
      // Cleanup also runs when the notification was skipped after a successful ping.
      VdeEventUpDownQueue.cleanUp(items,sess,tr);
    }
    catch(VdeTooManyWaitersException twe)
    {
        VxxtTRACE.out("Bail out of this operation because there's already one waiter");
    }
    catch(IOException iox)
    {
      VxxtTRACE.out(iox.toString(),16);
      rValue = false;
    }
    catch (VdiNotificationException nex)
    {
      // Both branches return false; the RETRY code only changes what is traced.
      if (nex.code == VdiNotificationExceptionCode.RETRY)
      {
        VxxtTRACE.out("Need to retry node up/down test for event [" +
                      eventID + "," + target + "," + targetType + "]");
        rValue = false;
      }
      else
      {
        VxxtTRACE.out(nex.toString(),16);
        rValue = false;
      }
    }
    finally
    {
      if (itemsDequeued)
        VdeEventUpDownQueue.release(eventID,target,targetType);
    }
    
    VxxtTRACE.out("Leaving VdeNodeUpDownOperationCmd.execute");

    return rValue;
  }
  
  //-----------------------------------------------------------------
  // Generate a VniEventTestResult array with one element inside.
  //-----------------------------------------------------------------

  private VniEventTestResult[] getTestsToFire(String updown)
  {
      VxxtTRACE.out("Entering VdeNodeUpDownOperationCmd.getTestsToFire");

      String nlsMessage = new String();
      // Maps 303 to 303 and every other subtype to 15; for example, 302 becomes 15.
      int   eventSubtype = (subtype==303) ? 303 : 15;

      VniEventTestResult[] rValue = new VniEventTestResult[1];

      /**
       * Ping the agent when the node is down. If the agent is really down then a 
       * an exception will be thrown.
       */
      if(eventSubtype == 303)
      {
        try
        {
          VdgAgentGatewayImpl gateway = (VdgAgentGatewayImpl)myManager.
                                                getAppServer()
                                                .getReference("vdgGateway");
          byte[] reposUser = VxxxString.getBytes(VxaAppServer.getReposUser());
          // A true result means the agent answered, and execute then sends nothing.
          dontSend = gateway.pingAgent(reposUser, node);
        }
        catch (VniAgentException vniae)
        {
          // An empty string replaces a null description before it becomes a message argument.
          if (vniae.description == null)
            vniae.description = "";
          // Uses the agent exception type as the message key in the Vni bundle for the default
          // locale. The exception's own message is appended when present. dontSend is left
          // unchanged on this path.
          nlsMessage = MessageBundle.getMessageBundle("Vni",
                                                      Locale.getDefault())
                      .getMessage(new Integer(vniae.type).toString(), true,
                                  new Object[] {vniae.description});

          if (vniae.getMessage() != null)
            nlsMessage = nlsMessage.concat(vniae.getMessage());
          VxxtTRACE.out("VDE.VdeNodeUpDownOperationCmd: pinAgent() error: "
                                  + nlsMessage, 15);
        }
        catch(Exception e)
        {
          // Any other failure leaves nlsMessage empty and dontSend unchanged.
          e.printStackTrace();
          VxxtTRACE.out("VDE.VdeNodeUpDownOperationCmd: Error", 15);
        }
      }

      // The array always holds exactly this one result, which carries the four-part test name, the
      // message text and the mapped subtype.
      rValue[0] = new VniEventTestResult(new String[]{"oracle","host","fault","updown"},
                                         new String[] {nlsMessage}, eventSubtype);
      VxxtTRACE.out("Leaving VdeNodeUpDownOperationCmd.getTestsToFire(id="+op.getId()+")");
      return rValue;
  }

  private VdiAddressedNotification getNotificationObject(VdeEventUpDownQueueItem item,
                                                         VniEventTestResult[]    tests)
    throws IOException, VdbSQLException, VdbTransactionException,
    VdbLostConnectionException
  {
    VxxtTRACE.out("Entering VdeNodeUpDownOperationCmd.getNotificationObject");

    VdiNotification notification = null;
    VdiAddressedNotification rValue = null;

    int size = 0;

    // A zero-length test array yields null, and execute then calls NotifyEx on nothing.
    if (tests.length > 0)
      size = tests.length;
    else
      return rValue;

    String testResultBlob = VdeEventTestResult.toString(tests);
    VdiNameValuePair[] attrs;
    // The event test id is resolved by the manager from the event id and sent as text in the
    // attributes.
    int eventTestID = myManager.getUpdownTestId(item.eventID);
    
    int nvpSize=2;

    // Attrs
    attrs = new VdiNameValuePair[nvpSize];
    attrs[0] = new VdiNameValuePair("test_results", testResultBlob);
    attrs[1] = new VdiNameValuePair("event_test_id", Integer.toString(eventTestID));

    VxxtTRACE.out("Event test id is " + eventTestID);
    int timeZone = 0;
    try
    {
      // Get time zone by reaching out to the agent
      VdnTarget vdnTarget = new VdnTarget();
      vdnTarget.name=item.target;
      vdnTarget.type=item.targetType;
      // Asks the agent for its time zone; any exception falls back to the time zone stored in the
      // queue item.
      timeZone=myManager.getTargetService().getAgentTimeZone(vdnTarget);
    }
    catch (Exception ioe)
    {
        ioe.printStackTrace();
        VxxtTRACE.out("Unable to obtain agent timeZone", 2);
        timeZone = item.timeZone;
    }

    VxxtTRACE.out("Vde: Created notification with timeZone " + timeZone);
    // Uses the operation's event id and node with this command's parsed target, plus the subtype
    // set in execute and the queued item's time.
    notification = new VdiNotification(eventID, 2,
                                       subtype,
                                       op.getNode(), target, targetType,
                                       item.time.getTime(),
                                       timeZone,
                                       false, attrs);
    // Created with an empty address array and an empty string; no recipients are set here.
    rValue = new VdiAddressedNotification(notification,
                                          new VdiAddress[0], "");

    VxxtTRACE.out("Leaving VdeNodeUpDownOperationCmd.getNotificationObject");

    return rValue;
  }


}
