/*
 * Looks up stored event occurrences for remote callers and refuses requests to create new ones.
 * For a lookup it borrows a system session from the session service, finds the event that owns the
 * occurrence, and checks that the caller may view it; it then rolls back and releases the session.
 * Next it builds a VdeEventOccurrenceImpl carrying the event owner's message bundle and registers
 * its tie object with the ORB. release() undoes that registration. The three package-private
 * setters must run before any lookup, because the service fields start as null.
 */
package oracle.sysman.vde;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiMasObject;
import oracle.sysman.vdiBaseComps.VdiMasServerImpl;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduImpl;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvUserManagerImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdeEventOccurrenceServerImpl extends VdiMasServerImpl implements VdeEventOccurrenceServerOperations {
   
   /**
    * Captured once, when the server is constructed, and later passed to initExisting for every
    * object this server builds.
    */
   private Locale myLocale = Locale.getDefault();
   private VdeEventManagerImpl eventManager = null;
   private VdsImpl sessionService = null;
   private VduImpl securityService = null;
      
   /**
    * The session service is used without a null check in getExistingObject, so it must be set
    * before the first lookup.
    */
   void setVds(VdsImpl vds) {
      sessionService = vds;
   }
   
   void setVdu(VduImpl vdu) {
      securityService = vdu;
   }
   
   void setEventManager(VdeEventManagerImpl manager) {
      eventManager = manager;
   }
   
   /**
    * Always ends in VxxInstantiationException; the message text comes from the default-locale "Vd"
    * bundle and names the concrete class.
    */
   public VdiMasObject getObjectForCreate(
      String appName,
      VxxOEMKey reqKey
   ) throws
      VxxClassNotFoundException,
      VxxInstantiationException,
      VxxIllegalAccessException,
      VboInitFailureException { 
      
      VxxLocale.getLocale(reqKey.locale);
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd",Locale.getDefault());
      
      VxxtTRACE.out("getObjectForCreate() not supported in "+this.getClass().getName());
      throw new VxxInstantiationException(msgBundle.getMessage("1520",true,new Object[] {this.getClass().getName()}));
   }

   /**
    * Like getObjectForCreate, it rejects every request, whatever object is passed in.
    */
   public VdiMasObject getObjectForCreateLike(
      String appName,
      VdiMasObject existingObject,
      VxxOEMKey reqKey
   ) throws
      VxxClassNotFoundException,
      VxxInstantiationException,
      VxxIllegalAccessException,
      VboInitFailureException { 
      
      VxxLocale.getLocale(reqKey.locale);
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd",Locale.getDefault());
      
      VxxtTRACE.out("getObjectForCreateLike() not supported in "+this.getClass().getName());
      throw new VxxInstantiationException(msgBundle.getMessage("1520",true,new Object[] {this.getClass().getName()}));
   }

   public VdiMasObject getExistingObject(
      String appName,
      VxxOEMKey reqKey,
      String existingObjectId,
      int existingObjectType,
      String user
   ) throws
      VxxClassNotFoundException,
      VxxInstantiationException,
      VxxIllegalAccessException,
      VboInitFailureException,
      VxxSecurityException {
      
      VxxLocale.getLocale(reqKey.locale);
      MessageBundle msgBundle = MessageBundle.getMessageBundle("Vd",Locale.getDefault());
      
      VxxtTRACE.out("ENTERING VdeEventOccurrenceServerImpl.getExistingObject");

      VdbTransactionSession sess = null;
      VdbReadWriteTransaction tr = null;
      boolean hasClobs = false;
      // The session must be returned through releaseSession, which the finally block below does on
      // every path out of the try.
      sess = sessionService.getSystemTransactionSession(hasClobs);
      
      if(null == sess)
      {
         String msg = msgBundle.getMessage("1521",true);
         throw new VboInitFailureException(0,msg,new String[] {});
      }
      
      VduEMOID eventObjectID;
      try {
         // The read-write transaction serves only the event lookup and the authorization check;
         // nothing is written, and it is rolled back either way.
         tr = sess.startReadWriteTransaction();
         eventObjectID = eventManager.getEventForOccurrence(existingObjectId,sess,tr);
         // A VxxSecurityException thrown here matches none of the catch clauses, so it reaches the
         // caller; the finally block still rolls back and releases the session first.
         if(!eventManager.isAuthorized(reqKey,eventObjectID,"VIEW"))
         {
            String msg = msgBundle.getMessage("1515",true);
            throw new VxxSecurityException(1,msg);
         }
         
         tr.executeRollback();
         // Clearing tr means the finally block gets null rather than a transaction that has
         // already been rolled back.
         tr = null;
      }
      catch(VdeEventNotExistsException eenee) {
         String msg = msgBundle.getMessage("1512",true);
         throw new VboInitFailureException(0,msg,new String[] {});
      }
      catch (VdbSQLException e) {
         VxxtTRACE.out(e.toString(),16);
         throw new VboInitFailureException(e.oracleError,e.reason,new String[] {});
      }
      catch (VdbTransactionException e) {
         VxxtTRACE.out(e.toString(),16);
         throw new VboInitFailureException(0,e.reason,new String[] {});
      }
      catch(VdbLostConnectionException e) {
         VxxtTRACE.out(e.toString(),16);
         throw new VboInitFailureException(e.oracleError,e.reason,new String[] {});
      }
      finally {
         Vdb.forceTransactionRollback(tr);
         sessionService.releaseSession(sess);
      }
      

      VdeEventOccurrenceImpl newObject;
    
      newObject = new VdeEventOccurrenceImpl();
      newObject.setEMKey(reqKey);
      newObject.setManager(eventManager);
      
      // The new object takes the owner of the parent event, not the requesting user, so its
      // messages use the owner's locale.
      newObject.setObjOwner(eventObjectID.getOwner());
      VdvUserManagerImpl uMgr = eventManager.getUserService();
      VdvLocale vdvLocale = null;
      try {
         vdvLocale = uMgr.getUserLocale(eventObjectID.getOwner());
      }
      catch(VdvNoSuchUserException e) {
         VxxtTRACE.out("Unexpected VdvNoSuchUserException encountered",16);
         String msg = msgBundle.getMessage("1522",true);
         throw new VboInitFailureException(0,msg,new String[] {});
      }
      // The object's messages follow the owner's stored language, country and variant, while the
      // messages this method throws use the default locale.
      newObject.setMsgBundle(MessageBundle.getMessageBundle("Vd",new Locale(vdvLocale.language,vdvLocale.country,vdvLocale.variant)));
      
      try {
         // The object is given no session; failures are traced and rethrown unchanged.
         newObject.initExisting(myLocale,(VdbTransactionSession) null,existingObjectId,existingObjectType);
      }
      catch (VboInitFailureException e) {
         VxxtTRACE.out(e.toString(),16);
         throw e;
      }
      VdeEventOccurrence tie = (VdeEventOccurrence)newObject.getTieObject();
      // The registered tie is what the caller receives, and release() should later get the same
      // object so it can be deregistered.
      VxaAppServer.ORB().register(tie);
      
      VxxtTRACE.out("LEAVING VdeEventOccurrenceServerImpl.getExistingObject");

      return tie;
   }

   public void release(
      VboObject object
   ) {
      // A null argument is ignored. Otherwise cleanUp runs before the object is deregistered from
      // the ORB.
      if(null != object)
      {
         object.cleanUp();
         VxaAppServer.ORB().deregister(object);
      }
   }
}
