/*
 * Processes one node up/down notification inside the caller's session and read-write transaction.
 * It locks the target's event state, loads the notification object and derives the new event state
 * from the notification subtype. It then stores the test results and an outstanding or newly
 * created event occurrence. Finally it rewrites the incoming notification with addresses and extra
 * attributes. execute drives these steps and calls getAddressedNotification last, which mutates
 * the same notifyObj given to the constructor, so a non-null result is that very instance.
 * Recoverable failures become a RETRY notification exception; a deregistered event yields null.
 */
package oracle.sysman.vde;

import java.io.IOException;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiNotificationExceptionCode;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vni.VniEventTestResult;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdeNodeUpDownNotificationCmd
{
  private VdeEventManagerImpl    myManager     = null;
  private VdiAddressedNotification notifyObj        = null;
  private VdbTransactionSession  sess          = null;
  private VdbReadWriteTransaction tr            = null;
  
  /**
   * Only stores references; the same session and transaction pair is handed to every helper call,
   * so all locking, reads and writes below happen in that one transaction.
   */
  VdeNodeUpDownNotificationCmd(VdbTransactionSession s, 
                               VdbReadWriteTransaction t, 
                               VdiAddressedNotification n, 
                               VdeEventManagerImpl m)
  {
    sess=s; 
    tr=t;
    notifyObj=n;
    myManager = m;    
  }

  public VdiAddressedNotification execute()
    throws VdiNotificationException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
    // The subtype is traced twice, raw and decoded: 303 prints as node_down and any other value,
    // for example 302, prints as node_up.
    VxxtTRACE.out("Entering VdeNodeUpDownNotificationCmd.execute"+
                  "::id="+notifyObj.notification.notificationId+
                  ",service="+notifyObj.notification.serviceName + ",node="+notifyObj.notification.nodeName+
                  ",subtype="+notifyObj.notification.subtype+
                  ",subtype="+((notifyObj.notification.subtype==303)? "node_down":"node_up"));

    // Note that down is 303
    VdiAddressedNotification rValue = null;

    try
    {
      // Lock down the event state for update.
      VdeEventManagerImpl.lockOneTargetState(notifyObj.notification.notificationId,
                                             notifyObj.notification.serviceName,
                                             notifyObj.notification.serviceType,
                                             sess,tr);

      // Loaded after the lock above, so the current state read here is the one held for update in
      // this transaction.
      VdeNotificationObject notificationObject = VdeNotificationObject.
                                                 getNotificationObject(sess, tr, myManager,
                                                                       notifyObj.notification);
      int subtype = notificationObject.getNotificationSubtype();
      // The target state is chosen by the current state object from the subtype; it is only
      // written by vdeEventState.update() further down.
      VdeEventState vdeEventState = notificationObject.getCurrentState().getNewState(subtype);
      vdeEventState.setSession(sess);
      vdeEventState.setTransaction(tr);

      VniEventTestResult[] eventTestResults = notificationObject.getTestsFired();
      // Built from the tests that fired; it is persisted later by vdeTestResults.update(), after
      // the occurrence has been updated.
      VdeEventTestResult vdeTestResults = new VdeEventTestResult(notificationObject.getEventID(),
        notificationObject.getEventTestID(),
        notificationObject.getTargetName(),
        notificationObject.getTargetType(),
        notificationObject.getNodeName(),
        notificationObject.getOccurDate(),
        notificationObject.getTimeZone(),
        eventTestResults, /* update row in db */ false);

      vdeTestResults.setSession(sess);
      vdeTestResults.setTransaction(tr);
      // The NLS handler uses the notification's locale and the manager's agent object registry to
      // produce localized test output.
      vdeTestResults.setNLSOutputHandler(new VdeNLSOutputHandler(notificationObject.getLocale(),
                                                                myManager.getAgentObjectRegistry()));



      // An outstanding occurrence is reused when one is returned; only a null result leads to
      // creating a new one.
      VdeEventOccurrence_ eventOccurrence = VdeEventOccurrence_.getOutstandingOccurrence(sess,tr,notificationObject);

      if (eventOccurrence == null)
        eventOccurrence=VdeEventOccurrence_.newOccurrence(sess,tr,notificationObject);

      eventOccurrence.setSession(sess);
      eventOccurrence.setTransaction(tr);
      eventOccurrence.setOccurDate(notificationObject.getOccurDate());
      eventOccurrence.setTimeZone(notificationObject.getTimeZone());
      eventOccurrence.setTestResults(vdeTestResults);
      // The occurrence severity is taken from the new state computed above, not from the old
      // state.
      eventOccurrence.setSeverity(vdeEventState.getDisplaySeverity());
      // Writes happen in a fixed order: occurrence, then event state, then test results, all in
      // the same transaction.
      eventOccurrence.update();

      // Update event state with new state
      vdeEventState.update();

      // Save the test results
      vdeTestResults.update();

      // Collect the status of all tests for the notification
      VniEventTestResult[] resultsForNotification = eventOccurrence.getAllTestStatus(notificationObject.getTargetName());

      // This second result covers the status of all tests for the target and is flagged not to
      // update the database. No session or transaction is set on it; it only feeds the serialized
      // NLS output attached to the outgoing notification.
      VdeEventTestResult wholeTestResult = new VdeEventTestResult(notificationObject.getEventID(),
        notificationObject.getEventTestID(),
        notificationObject.getTargetName(),
        notificationObject.getTargetType(),
        notificationObject.getNodeName(),
        notificationObject.getOccurDate(),
        notificationObject.getTimeZone(),
        resultsForNotification,
        /* doNotUpdateDB */ true);

      wholeTestResult.setNLSOutputHandler(new VdeNLSOutputHandler(notificationObject.getLocale(),
                                                                  myManager.getAgentObjectRegistry()));

      // Mutates notifyObj and returns it, so rValue is non-null only when every step above
      // succeeded.
      rValue = getAddressedNotification(sess,tr,notificationObject,
                                        wholeTestResult,eventOccurrence);
    }
    catch (VdeRetryNotificationException rne)
    {
      VxxtTRACE.out(rne.toString());
      // A retry request from the event layer is passed up as a RETRY code so the caller can run
      // the notification again.
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    }
    catch (VdeEventNotExistsException eex)
    {
      // Event was deregistered or is being deregistered.  Just discard this notification
      VxxtTRACE.out(eex.toString());
      // No exception is rethrown here, so execute returns null and the notification is dropped.
      VxxtTRACE.out("Event has been dereigstered or is being deregistered");
    }
    catch (VdeInternalException iex)
    {
      // Internal, class-not-found and IO failures are traced at level 16 and, like the retry case,
      // surface as RETRY.
      VxxtTRACE.out(iex.toString(), 16);
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    }
    catch (ClassNotFoundException cex)
    {
      VxxtTRACE.out(cex.toString(), 16);
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    }
    catch (IOException ioe)
    {    
      VxxtTRACE.out(ioe.toString(), 16);
      throw new VdiNotificationException(VdiNotificationExceptionCode.RETRY);
    }

    VxxtTRACE.out("rValue is NULL? " +
                  (rValue==null) + " (thread=" +
                  Thread.currentThread().getName()+")");    

      VxxtTRACE.out("Leaving VdeNodeUpDownNotificationCmd.execute"+
                  "(thread="+Thread.currentThread().getName()+")");    

    // Either null, for a deregistered event, or the same notifyObj instance rewritten by
    // getAddressedNotification.
    return rValue;
  }

  /**
   * Rewrites notifyObj in place: subtype, service type, recipient addresses and an attribute array
   * extended by four entries. The session, transaction and occurrence must be the ones just
   * updated in execute.
   */
  protected  VdiAddressedNotification getAddressedNotification(VdbTransactionSession s,
                VdbReadWriteTransaction t,
                VdeNotificationObject notification,
                VdeEventTestResult testResult,
                VdeEventOccurrence_ eventOccurrence)
  throws IOException, VdbSQLException, VdbLostConnectionException, VdbTransactionException
  {
  VxxtTRACE.out("Entering VdeNodeUpDownNotificationCmd.getAddressedNotification" +
                         "(thread="+Thread.currentThread().getName()+")");

    // 302 is node up, 303 is node down
    if (notification.getNotificationSubtype() == 302)
    {
      // For node up, the outgoing subtype becomes the occurrence's new severity rather than 302.
      // Any other subtype is forced to 303, so recipients see either a severity or the node-down
      // code.
      notifyObj.notification.subtype = eventOccurrence.getNewSeverity();
    }
    else
    {
      notifyObj.notification.subtype = 303;
    }

    // Set the service type from the target type
    notifyObj.notification.serviceType = notification.getTargetType();

    // Identifies the event by owner and id; for example, event id 42 becomes the string "42".
    VduEMOID emoid = new VduEMOID("EVENT", notification.getEventOwner(),
                                  String.valueOf(notification.getEventID()));
    // Addresses are looked up with the rewritten subtype, so recipient selection uses the severity
    // or 303, not the raw 302.
    notifyObj.addresses = myManager.getAddresses(s,t,emoid,false,
                                                 notifyObj.notification.subtype);

    VdiNameValuePair[] oldAttrs = notifyObj.notification.attrs;
    // The array gets four extra slots for the appended pairs; for example, 3 existing attributes
    // give a length of 7.
    VdiNameValuePair[] newAttrs = new VdiNameValuePair[oldAttrs.length+4];

    // Make a copy of the name value pair array and add additional properties
    int i=0;
    for (; i<oldAttrs.length; i++)
    {
      newAttrs[i] = oldAttrs[i];
      // The new array shares the pair objects with oldAttrs, so renaming test_results to
      // raw_output also changes the entry seen through the old array.
      if (oldAttrs[i].name.equals("test_results"))
      {
        newAttrs[i].name="raw_output";
      }
    }

    // After the loop, i equals oldAttrs.length, so the four new pairs fill the last slots; with 3
    // old entries they land at indexes 3 to 6.
    newAttrs[i] = new VdiNameValuePair("nls_output",testResult.getSerializedNLSTestResults());
    newAttrs[i+1] = new VdiNameValuePair("name",notification.getEventName());
    newAttrs[i+2] = new VdiNameValuePair("owner",notification.getEventOwner());
    // exec_num carries the occurrence id as text, tying the notification to the occurrence stored
    // in execute.
    newAttrs[i+3] = new VdiNameValuePair("exec_num",String.valueOf(eventOccurrence.getID()));
    notifyObj.notification.attrs=newAttrs;
    VxxtTRACE.out("Leaving VdeNodeUpDownNotificationCmd.getAddressedNotification"+
                         "(thread="+Thread.currentThread().getName()+")");

    return notifyObj;

  }
  
}
