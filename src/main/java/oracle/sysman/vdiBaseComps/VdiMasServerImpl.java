/*
 * Hands out VdiMasObject references for new, copied and existing objects, and releases them again.
 * Each factory method follows the same sequence. It validates the session key, runs authorization
 * checks, and instantiates className + "Impl" through reflection. It then configures and
 * initializes the object and registers its tie with the ORB, the EM object manager and the
 * session's resource manager. The stringified tie reference is the key into
 * m_hashRegisteredResources, which maps it to its ResourceId, so release can undo the
 * registration. clientSessionTerminated is the resource-manager callback that rebuilds the
 * reference from that string and releases it. The factory methods dereference m_sessionService and
 * myManager, so setSessionService and setManager must run first.
 */
package oracle.sysman.vdiBaseComps;

import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.emSDK.adminObj.server.EMObjectManager;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vde.VdeDiagEvent;
import oracle.sysman.vds.ResourceId;
import oracle.sysman.vds.ResourceListener;
import oracle.sysman.vds.ResourceManager;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduNoOIDException;
import oracle.sysman.vdu.VduNoPrincipalException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxLocale;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdiMasServerImpl implements VdiMasServerOperations, ResourceListener
{

  /**
   * Maps the stringified ORB reference of each object handed out to the ResourceId returned at
   * registration. release looks entries up here, so only registered objects are deregistered from
   * the resource manager.
   */
  private Hashtable m_hashRegisteredResources = new Hashtable();
  private Locale m_locale  = Locale.getDefault(); 
  private VdiManagerImpl myManager;
  /**
   * Session service, used both to validate keys and, through the cast in resourceManager(), as the
   * resource manager, so it must implement ResourceManager as well.
   */
  private VdsImpl m_sessionService;      
  /**
   * Object type string, such as "JOB" or "EVENT". It decides whether the per-type security check
   * runs, and it is passed to every created object and into each VduEMOID.
   */
  private String myObjType;                      
  
  public VdiMasServerImpl()
  {
  }      

  public void setSessionService(VdsImpl sessionService)
  {
    m_sessionService = sessionService;
  }

  public void setManager(VdiManagerImpl mgr)
  {
    myManager=mgr;
  }

  public void setType(String type)
  {
    myObjType=type;
  }      

  /**
   * Returns a new VdiMasObject backed by an instance of the class named
   * className + "Impl", registered with the ORB, the EM object manager
   * and the session's resource manager.
   */
  public VdiMasObject getObjectForCreate(String className, VxxOEMKey key) 
                      throws   VxxClassNotFoundException,
                               VxxInstantiationException,
                               VxxIllegalAccessException,
                               VboInitFailureException,
                               VxxSecurityException
  {
     int status = 0;
     // The locale comes from the key and selects the "Vd" message bundle. That bundle supplies
     // every error text this call throws and is also handed to the new object.
     Locale locale = VxxLocale.getLocale(key.locale);
     MessageBundle msgBndl = MessageBundle.getMessageBundle("Vd", locale);
     try
     {
       // The key is validated before anything is created, so these failures need no cleanup. An
       // invalid key becomes VxxSecurityException code 0, and a lost connection becomes
       // VboInitFailureException carrying the connection's reason.
       m_sessionService.validateSessionKey(key);
     }
     catch (VxxInvalidOEMKeyException e)
     {
       throw new VxxSecurityException ( 0,
                                        msgBndl.getMessage("5753", true) );
                                        /* This oem key is invalid */
     }
     catch (VdbLostConnectionException l) // 254 connection has been terminated
     {
       throw new VboInitFailureException (0, 
                                          msgBndl.getMessage("254", true, new Object [] 
                                                             { l.reason }),
                                             new String [0]);    
     }

     try
     {
       VdiMasObjectImpl objImpl = null;
       // The owner is the key's user name in upper case, so "scott" becomes "SCOTT". It is the
       // name checked by the security service and recorded as the object's owner.
       String objectOwner = key.username.toUpperCase();

       // The security check runs for every JOB object. It also runs for EVENT objects unless
       // className equals VdeDiagEvent's class name exactly; other types skip it. myObjType.equals
       // requires setType to have been called.
       if (     (myObjType.equals("JOB")) 
             || ( (myObjType.equals("EVENT")) 
                  &&
                   (     (className.compareTo(VdeDiagEvent.class.getName()) != 0)  
                        // Any event except VdeDiagEvent needs security check
                     )
                ) 
           )
       {
         try
          {
            // A denial and each security-service failure all become VxxSecurityException code 1,
            // differing only in message. For the generic VduException the reason is only written
            // to the trace.
            if ( !(myManager.getSecurityService()).isAuthorized(objectOwner, myObjType ))
            {
              throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("275", true) );
                                                /* No authorization */ 
            }
          }
        catch (VduNoPrincipalException y)
        {
          throw new VxxSecurityException ( 1,
                                           msgBndl.getMessage("255", true, new Object []
                                           { objectOwner }) );
        }
        catch (VduNoOIDException x) // 276 OID not found
        {
          throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("276", true) );
                                                /* No OID instance exists for this userName */
        }
        catch (VduException t)
        {
          VxxtTRACE.out("VDI - VduException caught :"+t.reason);
          throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("2", true) );
                                                /* Internal error */
        }
       }

       // Reflection failures surface as the Vxx class exceptions declared by this method and pass
       // through the catch blocks below unchanged.
       objImpl = instantiateObject(className, msgBndl);
       VxxtTRACE.out(className + "Impl" + " instantiated");

       VxxtTRACE.out("Before setEMKey");
       // Every setter runs before initCreating, so key, manager, type, owner and bundle are set by
       // the time the object initializes.
       objImpl.setEMKey(key);
       VxxtTRACE.out("Before setManager");
       objImpl.setManager(myManager);
       objImpl.setObjType(myObjType);      
       objImpl.setObjOwner(objectOwner);      
       VxxtTRACE.out("Before setMsgBundle");
       objImpl.setMsgBundle(msgBndl);
       VxxtTRACE.out("Before initCreating");
       // A null transaction session is passed, so the object is initialized outside any
       // caller-supplied transaction.
       objImpl.initCreating(locale, (VdbTransactionSession)null);
       VxxtTRACE.out("After initCreating");
       // The tie object, not objImpl itself, is what gets registered and returned to the client.
       VdiMasObject objImplTieObject = (VdiMasObject) objImpl.getTieObject();
       // Register VdiMasObject tie with ORB
       VxaAppServer.ORB().register(objImplTieObject);
       // Register with the EM object manager
       EMObjectManager.instance().register(objImplTieObject);

       try
       {
         // Registering the object with the resource manager so that it is
         // cleaned up when the Admin session is closed
         String strObjRef = VxaAppServer.ORB().object_to_string(objImplTieObject);
         // Passing this as the listener means that when the session ends, the resource manager
         // calls clientSessionTerminated with strObjRef as its data.
         ResourceId resID = resourceManager().registerResource(key,
                                                               this,
                                                               strObjRef);
         // Stored so that release can find the ResourceId from the same stringified reference.
         m_hashRegisteredResources.put(strObjRef, resID);
       }
       catch (VdbLostConnectionException l) // 254 the connection has been terminated
       {
         // The tie is already registered with the ORB and the EM object manager here, so release
         // undoes that before the exception is thrown. With no map entry yet, release skips
         // resource deregistration.
         release(objImplTieObject);

         throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }),
                                             new String [0]);
       }
       catch ( VxxInvalidOEMKeyException vex)
       {
         release(objImplTieObject);

         throw new VxxSecurityException ( 0,
                                          msgBndl.getMessage("250", true) );
                                          /* The OEM key is invalid */
       }

       VxxtTRACE.out("After register");
       status = 1;
       return objImplTieObject;
     }
     catch (VboInitFailureException y)
     {
       // The reason is traced and the same exception rethrown, so callers see the original code
       // and message.
       VxxtTRACE.out(y.reason);
       throw y;
     }
     catch (VxxSecurityException x)
     {
       VxxtTRACE.out(x.reason);
       throw x;
     }
     catch (Throwable e) 
     {
       throw e;
     }
  }

   /**
    * Returns a new VdiMasObject backed by an instance of the class named
    * className + "Impl", created from the given source object and registered
    * with the ORB, the EM object manager and the session's resource manager.
    */
   public VdiMasObject getObjectForCreateLike(String className, VdiMasObject source, VxxOEMKey key)
                       throws VxxClassNotFoundException,
                               VxxInstantiationException,
                               VxxIllegalAccessException,
                               VboInitFailureException,
                               VxxSecurityException
   {
     int status = 0;
     Locale locale = VxxLocale.getLocale(key.locale);

     MessageBundle msgBndl = MessageBundle.getMessageBundle("Vd", locale);

     try
     {
       m_sessionService.validateSessionKey(key);
     }
     catch (VxxInvalidOEMKeyException e)
     {
       throw new VxxSecurityException ( 0,
                                        msgBndl.getMessage("5753", true) );
                                        /* This oem key is invalid */
     }
     catch (VdbLostConnectionException l) // 254 connection has been terminated
     {
       throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }),
                                           new String [0]);
     }

     VdiMasObjectImpl objImpl = null;
     
     try
     {         
      String objectOwner = key.username.toUpperCase();

      // Unlike getObjectForCreate, EVENT objects are always checked here, with no VdeDiagEvent
      // exemption. The constant-first comparison means a null type simply skips the check.
      if (("JOB".equals(myObjType)) || ("EVENT".equals(myObjType)) )
      {
              try
          {
            if ( !(myManager.getSecurityService()).isAuthorized(objectOwner, myObjType ))
            {
              throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("275", true) );
                                                /* No authorization */ 
            }
          }
        catch (VduNoPrincipalException y)
        {
          throw new VxxSecurityException ( 1,
                                           msgBndl.getMessage("255", true, new Object []
                                           { objectOwner }) );
        }      
        catch (VduNoOIDException e)  // User OID instance does not exist
        {  
          throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("276", true) );

                                                /* No OID instance exists for this userName */
        }
	catch (VduException t)
  	{
  	  VxxtTRACE.out("VDI - VduException caught :"+t.reason);
	  throw new VxxSecurityException ( 1,
	                                        msgBndl.getMessage("2", true) );
                                                /* Internal error */
	}
      }

      objImpl = instantiateObject(className, msgBndl);
      objImpl.setEMKey(key);
      objImpl.setManager(myManager);      
      objImpl.setObjType(myObjType);      
      objImpl.setObjOwner(objectOwner);      
      objImpl.setMsgBundle(msgBndl);         

      // Same sequence as getObjectForCreate, except that initCreating receives the source object,
      // so the new object is built from it.
      objImpl.initCreating(locale, source,(VdbTransactionSession)null);

      VdiMasObject objImplTieObject = (VdiMasObject) objImpl.getTieObject();

      // Register VdiMasObject tie with ORB
      VxaAppServer.ORB().register(objImplTieObject);
      // Register with the EM object manager
      EMObjectManager.instance().register(objImplTieObject);

      try     
      {
	      // Registering the object with the resource manager so that it is
        // cleaned up when the Admin session is closed
        String strObjRef = VxaAppServer.ORB().object_to_string(objImplTieObject);
        ResourceId resID = resourceManager().registerResource(key,
                                                            this,
                                                            strObjRef);

         m_hashRegisteredResources.put(strObjRef, resID);                                                   

      }
      catch (VdbLostConnectionException l) // 254 the connection has been terminated
      {
        release(objImplTieObject);

	throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }),
                                           new String [0]);          
      }
      catch ( VxxInvalidOEMKeyException vex)
      {
       release(objImplTieObject);
       throw new VxxSecurityException ( 0,
                                        msgBndl.getMessage("250", true) );
                                        /* The OEM key is invalid */
      }

      status = 1;
      return objImplTieObject;
      }
      catch (VboInitFailureException y)
      {
        VxxtTRACE.out(y.reason);
	throw y;
      }
      catch (VxxSecurityException x)
      {
       VxxtTRACE.out(x.reason);
       throw x;
      }      
      catch (Throwable e)
      {
        throw e;
      }
   }   
     
  /**
   * Copies a stored object named by source and owner into a new object owned by the caller. It
   * loads the stored object as a temporary registered tie, clones the new object from it, and
   * returns only the new tie. The finally block releases the temporary tie on every exit once it
   * has been obtained.
   */
  public VdiMasObject getObjectForCreateLikeBasedOnID(String className, String source, String owner, VxxOEMKey key)
                       throws VxxClassNotFoundException,
                               VxxInstantiationException,
                               VxxIllegalAccessException,
                               VboInitFailureException,
                               VxxSecurityException
  {
    int status = 0;
    VxxtTRACE.out("Entering: VdiMasServer::getObjectForCreateLikeBasedOnID");
    Locale locale = VxxLocale.getLocale(key.locale);
    MessageBundle msgBndl = MessageBundle.getMessageBundle("Vd", locale);
    VdiMasObjectImpl objImpl2 = null;
    VdiMasObjectImpl objImpl = null;
    VdiMasObject oldObjImplTieObject = null;

    try
    {
      m_sessionService.validateSessionKey(key);
    }
    catch (VxxInvalidOEMKeyException e)
    {
      /* This oem key is invalid */
      throw new VxxSecurityException ( 0, msgBndl.getMessage("5753", true) );
    }
    catch (VdbLostConnectionException l) // 254 The connection has been terminated
    {
        throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }), new String [0]);
    }

    try    
    {
      String objectOwner = key.username.toUpperCase();

      try
      {
        // The OID is built from this server's type, the given owner and the source id. The caller
        // needs "VIEW" rights on that stored object before the JOB/EVENT creation check runs.
        VduEMOID emOid = new VduEMOID(this.myObjType,owner,source);

       if ( !( VdiMasObjectWithACLImpl.isAuthorized(myManager.getAppServer(),key,/*roleType=*/"VIEW",/*OID=*/emOid)) )
       {
          throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("275", true) );
                                                /* No authorization */
        }

        if (("JOB".equals(myObjType)) || ("EVENT".equals(myObjType)) )
        {
          try
          {
            if ( !(myManager.getSecurityService()).isAuthorized(objectOwner, myObjType ))
            {
              throw new VxxSecurityException ( 1,
                                                msgBndl.getMessage("275", true) );
                                                /* No authorization */
            }
          }
          catch (VduNoPrincipalException y)
          {
          // The inner catch only maps a missing principal from the per-type check. The outer
          // catches map the remaining Vdu exceptions from both checks to VxxSecurityException code
          // 1.
          throw new VxxSecurityException ( 1,
                                           msgBndl.getMessage("255", true, new Object []
                                           { objectOwner }) );
          }

        } // check on myObjType
      }
      catch (VduNoPrincipalException y)
      {
        throw new VxxSecurityException ( 1,
                                         msgBndl.getMessage("255", true, new Object []
                                            { objectOwner }) );
      }      
      catch (VduNoOIDException e)  // User OID instance does not exist
      {
        /* No OID instance exists for this userName */
        throw new VxxSecurityException ( 1,
                                            msgBndl.getMessage("276", true) );
      }
      catch (VduException t)
      {
        VxxtTRACE.out("VDI - VduException caught :"+t.reason);
        throw new VxxSecurityException ( 1, msgBndl.getMessage("2", true) );
                                                                             /* Internal error */
      }
     

      VxxtTRACE.out("Instantiate Existing object");
      objImpl = instantiateObject(className, msgBndl);

      VxxtTRACE.out("Before setEMKey");
      objImpl.setEMKey(key);
      VxxtTRACE.out("Before setManager");
      objImpl.setManager(myManager);
      objImpl.setObjType(myObjType);
      // The temporary object keeps the stored object's owner, not the caller's.
      objImpl.setObjOwner(owner);
      VxxtTRACE.out("Before setMsgBundle");
      objImpl.setMsgBundle(msgBndl);
      VxxtTRACE.out("before oldObjImpl.initExisting");
      // The existing object is loaded with a fixed mode of 2 rather than a caller-supplied mode.
      objImpl.initExisting(locale, (VdbTransactionSession)null, source, 2);
      VxxtTRACE.out("After initExisting");

      // The temporary tie is registered like any returned object, so it can serve as the clone
      // source and be fully undone by release.
      oldObjImplTieObject = (VdiMasObject) objImpl.getTieObject();
      // Register VdiMasObject tie with ORB
      VxaAppServer.ORB().register(oldObjImplTieObject);
      // Register with the EM object manager
      EMObjectManager.instance().register(oldObjImplTieObject);

      try 
      {					
        // Registering the object with the resource manager so that it is

        // cleaned up when the Admin session is closed
        String strObjRef = VxaAppServer.ORB().object_to_string(oldObjImplTieObject);
        ResourceId resID = resourceManager().registerResource(key, this,strObjRef);
        m_hashRegisteredResources.put(strObjRef, resID);
      }
      catch (VdbLostConnectionException l) // 254 The connection has been terminated
      {
        release(oldObjImplTieObject);
        throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }),
                                           new String [0]);
      }
      catch ( VxxInvalidOEMKeyException vex)
      {
       release(oldObjImplTieObject);
       throw new VxxSecurityException ( 0, msgBndl.getMessage("250", true) );
                                                                    /* The OEM key is invalid */
      }

      // clone operation :	    
      objImpl2 = instantiateObject(className, msgBndl);
      objImpl2.setEMKey(key);
      objImpl2.setManager(myManager);
      objImpl2.setObjType(myObjType);
      // The new object is owned by the caller's upper-cased user name.
      objImpl2.setObjOwner(objectOwner);
      objImpl2.setMsgBundle(msgBndl);

      // The clone is initialized from the registered temporary tie rather than from objImpl
      // directly.
      objImpl2.initCreating(locale, oldObjImplTieObject,(VdbTransactionSession)null);
      VdiMasObject newObjImplTieObject = (VdiMasObject) objImpl2.getTieObject();
      // Register VdiMasObject tie with ORB
      VxaAppServer.ORB().register(newObjImplTieObject);
      // Register with the EM object manager
      EMObjectManager.instance().register(newObjImplTieObject);

      try
      {
        // Registering the object with the resource manager so that it is
        // cleaned up when the Admin session is closed
        String strObjRef = VxaAppServer.ORB().object_to_string(newObjImplTieObject);
        ResourceId resID = resourceManager().registerResource(key,this, strObjRef);
        m_hashRegisteredResources.put(strObjRef, resID);

      }
      catch (VdbLostConnectionException l) // 254 The connection has been terminated
      {
        // A lost connection while registering the new tie releases the temporary tie and the new
        // tie before the failure is rethrown.
        release(oldObjImplTieObject);
	release(newObjImplTieObject);
	throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }),
                                           new String [0]);        
      }
      catch ( VxxInvalidOEMKeyException vex)
      {
       release(oldObjImplTieObject);
       throw new VxxSecurityException ( 0, msgBndl.getMessage("250", true) );
                                                                    /* The OEM key is invalid */
      }	        

      status = 1;
      return newObjImplTieObject;
    }
    catch (VboInitFailureException y)
    {
      VxxtTRACE.out(y.reason);
      throw y;
    }
    catch (VxxSecurityException x)
    {
      VxxtTRACE.out(x.reason);
      throw x;
    }
    finally
    { 
      // avoid any leaks of our temporary object
      if ( oldObjImplTieObject != null)
      {
        // Runs after both success and failure, so the temporary object stays registered only for
        // the duration of this call.
        release(oldObjImplTieObject);
      }
    }
  }
  
  public VdiMasObject getExistingObject(String className, 
                                        VxxOEMKey key, 
                                        String objId, 
                                        int mode, 
                                        String objOwner)
                                  throws VxxClassNotFoundException,
                                         VxxInstantiationException,
                                         VxxIllegalAccessException,
                                         VboInitFailureException,
                                         VxxSecurityException
  {
     int status = 0;
     VxxtTRACE.out(getClass().getName() + "::getExistingObject...");
     Locale locale = VxxLocale.getLocale(key.locale);

     MessageBundle msgBndl = MessageBundle.getMessageBundle("Vd", locale);

     try
     {
       m_sessionService.validateSessionKey(key);
     }
     catch (VxxInvalidOEMKeyException e)
     {
           throw new VxxSecurityException ( 0,
                                             msgBndl.getMessage("5753", true) );
                                             /* This oem key is invalid */
     }
     catch (VdbLostConnectionException l) // 254 The connection has been terminated
     {
       throw new VboInitFailureException (0, msgBndl.getMessage("254", true, new Object [] { l.reason }), 
                                           new String [0]);
     }

     try
     {
        VdiMasObjectImpl objImpl = null;

        // The OID identifies the requested object by this server's type, objOwner and objId. The
        // caller must hold "VIEW" rights on it before anything is instantiated.
        VduEMOID emOid = new VduEMOID(this.myObjType,objOwner,objId);
        if ( !( VdiMasObjectWithACLImpl.isAuthorized(myManager.getAppServer(),
                                                     key,/*roleType=*/"VIEW",
                                                     /*OID=*/emOid)) )
        {

           throw new VxxSecurityException ( 1,
                                             msgBndl.getMessage("275", true) );
                                             /* No authorization */
        }
        objImpl = instantiateObject(className, msgBndl);

        VxxtTRACE.out("Before setEMKey");
        objImpl.setEMKey(key);
        VxxtTRACE.out("Before setManager");
        objImpl.setManager(myManager);
        objImpl.setObjType(myObjType);
        // The owner recorded is objOwner as given, not the caller's name.
        objImpl.setObjOwner(objOwner);

        VxxtTRACE.out("Before setMsgBundle");

        objImpl.setMsgBundle(msgBndl);
        VxxtTRACE.out("before objImpl.initExisting");

        // The caller's mode is passed through unchanged, unlike the fixed mode used in
        // getObjectForCreateLikeBasedOnID.
        objImpl.initExisting(locale, (VdbTransactionSession) null, objId, mode);

        VxxtTRACE.out("After initExisting");

        // The tie is traced, registered and returned exactly as in the create paths.
        VdiMasObject objImplTieObject = (VdiMasObject) objImpl.getTieObject();
        VxxtTRACE.out("after objImpl.getTieObject()");      

        // Register VdiMasObject tie with ORB
        VxaAppServer.ORB().register(objImplTieObject);
        // Register with the EM object manager
        EMObjectManager.instance().register(objImplTieObject);

        try
        {
        // Registering the object with the resource manager so that it is
        // cleaned up when the Admin session is closed
          String strObjRef = VxaAppServer.ORB().object_to_string(objImplTieObject);
          ResourceId resID = resourceManager().registerResource(key, this, strObjRef);
          m_hashRegisteredResources.put(strObjRef, resID);
        }
        catch (VdbLostConnectionException l) // 254
        {
          release(objImplTieObject);
          throw new VboInitFailureException (0, msgBndl.getMessage("254",true, new Object [] { l.reason }),
                                             new String [0]);
        }
        catch ( VxxInvalidOEMKeyException vex)
        {
           release(objImplTieObject);
           throw new VxxSecurityException ( 0,
                                             msgBndl.getMessage("250", true) );
                                             /* The OEM key is invalid */
        }

        VxxtTRACE.out(getClass().getName() + "::getExistingObject OUT ...");
        status = 1;
        return objImplTieObject;        
     }
     catch (VboInitFailureException y)
     {
       VxxtTRACE.out(y.reason);
       throw y;
     }        
     catch (VduNoOIDException e) // 276 OID not found
     {
        throw new VxxSecurityException ( 1,
                                          msgBndl.getMessage("276", true) );
                                          /* No OID instance exists for this userName */
     }
     catch(VduException x)
     {
       throw new VxxSecurityException ( 1,
                                             msgBndl.getMessage("2", true) );
                                             /* Internal error */
     }
     catch (VduNoPrincipalException y)
     {
       throw new VxxSecurityException ( 1,
                                             msgBndl.getMessage("255", true, 
                                                                new Object [] { objOwner }) );
     }   
     catch (VxxSecurityException x)
     {
       VxxtTRACE.out(x.reason);
       throw x;
     }         
     catch (Throwable e)
     {
       throw e;
     }
  }

  /** 
   * Release all the resources related to the passed object properly.
   * To call from any client wishing to release an object, as soon as it
   * finished it's job with it.
   */
  public void release(VboObject obj) 
  {
    VxxtTRACE.out(getClass().getName() + "::release called");
    ResourceId resourceId = null;
    // The reference is stringified the same way the factory methods did it, so the lookup key
    // matches the stored one.
    String strObjRef = VxaAppServer.ORB().object_to_string((VboObject)obj);
    resourceId = (ResourceId)m_hashRegisteredResources.get(strObjRef);
    // Removing the map entry before deregistering means a second release of the same object does
    // not deregister its resource again.
    if (resourceId != null)
    {
      m_hashRegisteredResources.remove(strObjRef);
      resourceManager().deregisterResource(resourceId);
    }
    // cleanUp runs before the object is removed from the EM object manager and the ORB.
    if (obj != null)
    {
      ((VboObject)obj).cleanUp();
      // Release the object from the Appserver's ObjectManager for this Client 
      EMObjectManager.instance().deregister(obj);
      VxaAppServer.ORB().deregister((VboObject)obj);    
    }
  } 

  /**
   * Releases the passed server object, which is expected to be a VboObject.
   */
  public final void releaseObject(ServerObject serverObject)
  {
    // Any ServerObject that is not a VboObject fails this cast with ClassCastException.
    release((VboObject)serverObject);
  } 

  // Not supported; always fails
  public ServerObject getServerObjectForCreate(String className)
                             throws VxxClassNotFoundException,
                                      VxxInstantiationException,
                                      VxxIllegalAccessException,InitFailureException
  {
    ServerObject obj = null;
    // Throws InitFailureException code 0 on every call, before any argument is used.
    throw new InitFailureException(0,"Invalid method, getServerObjectForCreate()", new String[0]);
  }

  // Not supported; always fails
  public ServerObject getServerObjectForCreateLike(String className,String source)
                            throws VxxClassNotFoundException,
                                        VxxInstantiationException,
                                        VxxIllegalAccessException,
                                        InitFailureException
  {
    ServerObject localSourceObj = null;
    // Throws InitFailureException code 0 on every call; className and source are never read.
    throw new InitFailureException(0,"Invalid method, getServerObjectForCreateLike()", new String[0]);
  }

  // Not supported; always fails
  public ServerObject getExistingServerObject(String className, String objId, int mode)
                               throws VxxClassNotFoundException,
                                         VxxInstantiationException,
                                         VxxIllegalAccessException,
                                         InitFailureException
  {
     ServerObject localObj = null;
     // Throws InitFailureException code 0 on every call; no object is loaded.
     throw new InitFailureException(0,"Invalid method, getExistingServerObject()", new String[0]);
  }   

  /**
   * Loads and instantiates the class named className + "Impl".
   */
  private VdiMasObjectImpl instantiateObject(String className, MessageBundle msgBndl) 
                            throws VxxClassNotFoundException,
                                   VxxInstantiationException,
                                   VxxIllegalAccessException
  {
    VxxtTRACE.out( getClass().getName() + "::instantiateObject called");
    try
    {
      VdiMasObjectImpl objImpl = null;

      VxxtTRACE.out("Loading class " + className + "Impl");
      // The class name gets the suffix "Impl", so "a.b.Job" loads "a.b.JobImpl". newInstance needs
      // an accessible no-argument constructor, and the result must be a VdiMasObjectImpl.
      objImpl = (VdiMasObjectImpl) Class.forName(className + "Impl").newInstance();

      VxxtTRACE.out("VdiMasObjectImpl created. instantiateObject returning.");
      return objImpl;
     }
     catch (ClassNotFoundException l)
     {
       // Each checked reflection exception is traced, then wrapped in the matching Vxx exception
       // with a message from the caller's bundle that includes the class name.
       VxxtTRACE.out(l);
       throw new VxxClassNotFoundException(msgBndl.getMessage("277", true, new Object [] { className, l.getMessage() }));
     }
     catch (InstantiationException x)
     {
       VxxtTRACE.out(x);
       throw new VxxInstantiationException(msgBndl.getMessage("278", true, new Object [] { className, x.getMessage() }));
     }
     catch (IllegalAccessException i)
     {
       VxxtTRACE.out(i);
       throw new VxxIllegalAccessException(msgBndl.getMessage("278", true, new Object []{ i.getMessage() }));
     }
   }

   public ResourceManager resourceManager()
   {
     // The session service doubles as the resource manager; every registration and deregistration
     // in this class goes through this cast.
     return(ResourceManager)m_sessionService;
   }

  /**
   * Releases the object registered for a terminated client session.
   */
  public void clientSessionTerminated(ResourceId id, Object data)
  {
    VboObject VBOObj;
    // The data is the stringified reference stored at registration. It is turned back into an
    // object through the ORB and narrowed, and release then removes the map entry, deregisters the
    // resource and cleans up the object.
    String stringObjRef = (String)data;
    org.omg.CORBA.Object sess = VxaAppServer.ORB().string_to_object(stringObjRef);
    VBOObj = (VboObject) VboObjectHelper.narrow(sess);
    release(VBOObj);
  }
}
