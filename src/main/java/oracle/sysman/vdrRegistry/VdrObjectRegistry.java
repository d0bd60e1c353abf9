package oracle.sysman.vdrRegistry;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaMASService;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Base for services that read the registry through the "vdr" reference on the application server.
 * Every lookup needs initializeService to have run first, and none may run after stop or kill
 * clears the server.
 */
public abstract class VdrObjectRegistry implements VxaMASService
{
   protected VxaAppServer m_appServer = null;

   /**
    * Called by the application server to allow the service to initialize
    * itself before it is exported.
    *
    * @param   target     the initializing application server instance.
    * @return             always <code>true</code>.
    */
   public boolean initializeService(VxaAppServer target, String service)
   {
      m_appServer = target;
      return true;
   }

   /**
    * Called by the application server before the services are started.
    */
   public boolean exportServices()
   {
      return true;
   }

   /**
    * Called by the application server after all services are exported.
    *
    * @return  always <code>true</code>.
    */
   public boolean startService() throws VxaStartupException
   {
      return true;
   }

   /**
    * Called by the application server when the system is shutting down.
    */
   public void stopService()
   {
      // Once this is cleared, any registry lookup fails with a NullPointerException.
      m_appServer = null;
   }

   /**
    * Called by the application server to tell the service to clean up any internal structures.
    */
   public void killService()
   {
      m_appServer = null;
   }

   /**
    * Any exception from the lookup, including a lost connection, is reported as a missing key, not
    * passed on.
    */
   boolean keyExists(String skeyName)
   {
      VdrRegistryImpl regImpl = 
        (VdrRegistryImpl)(m_appServer.getReference("vdr"));
      
      try 
      {
        regImpl.getValue(skeyName);
        return true;
      }
      catch (Exception ex)
      {
        return false;
      }
   } //keyExists

   /**
    * Method to return a registry value
    * @param  skeyName - name of key to get value of
    * @return retrieved registry value
    * @throws VdrInvalidRegKeyException - thrown when trying to get a nonexistent registry value
    */
   String getRegValue(String skeyName)
            throws VdrInvalidRegKeyException, VdrInternalException, VdbLostConnectionException
   {
      String retVal;
      VdrRegistryImpl regImpl = (VdrRegistryImpl)(m_appServer.getReference("vdr"));

      try
      {
         retVal = regImpl.getValue(skeyName);
      }
      catch (VdrRegistryKeyNotFoundException exc)
      {
         // The low-level not-found error is turned into the CORBA-visible invalid-key exception,
         // carrying the key name.
         throw new VdrInvalidRegKeyException(skeyName);
      }
      catch (VdbSQLException sqlExc)
      {
         // SQL and transaction failures are traced at level 16 and rethrown as an internal error.
         // Both use message 7000; the boolean passed to getMessage differs between the trace copy
         // and the thrown copy.
         Object[] msgArgs = new Object[]{sqlExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }
      catch (VdbTransactionException transExc)
      {
         Object[] msgArgs = new Object[]{transExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }

      // A null value is returned as an empty string.

      if (retVal == null)
         retVal = "";   // Convert NULL to ""

      return retVal;
   }

   /**
    * Method to return a registry ID
    * @param  skeyName - name of key to get the id of
    * @return retrieved registry id
    * @throws VdrInvalidRegKeyException - thrown when trying to get a nonexistent registry value
    */
   int getRegID(String skeyName)
            throws VdrInvalidRegKeyException, VdrInternalException, VdbLostConnectionException
   {
      int retVal;
      VdrRegistryImpl regImpl = (VdrRegistryImpl)(m_appServer.getReference("vdr"));

      try
      {
         retVal = regImpl.getRegID(skeyName);
      }
      catch (VdrRegistryKeyNotFoundException exc)
      {
         throw new VdrInvalidRegKeyException(skeyName);
      }
      catch (VdbSQLException sqlExc)
      {
         Object[] msgArgs = new Object[]{sqlExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }
      catch (VdbTransactionException transExc)
      {
         Object[] msgArgs = new Object[]{transExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }

      return retVal;
   }

   /**
    * Returns the child keys of a key. Failures are mapped the same way as in getRegValue.
    */
   Vector getRegSubKeys(String skeyName)
            throws VdrInvalidRegKeyException, VdrInternalException, VdbLostConnectionException
   {
      Vector retVect;
      VdrRegistryImpl regImpl = (VdrRegistryImpl)(m_appServer.getReference("vdr"));

      try
      {
         retVect = regImpl.getKeys(skeyName);
      }
      catch (VdrRegistryKeyNotFoundException exc)
      {
         throw new VdrInvalidRegKeyException(skeyName);
      }
      catch (VdbSQLException sqlExc)
      {
         Object[] msgArgs = new Object[]{sqlExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }
      catch (VdbTransactionException transExc)
      {
         Object[] msgArgs = new Object[]{transExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }

      return retVect;
   }


   /** Returns the first-level values under the given key; an empty result
    *  is reported as an invalid key.
    */
   Hashtable getRegKeyL1Values(String skeyName )
            throws VdrInternalException, VdbLostConnectionException, VdrInvalidRegKeyException
   {
      Hashtable retHash;
      VdrRegistryImpl regImpl = (VdrRegistryImpl)(m_appServer.getReference("vdr"));

      try
      {
         retHash = regImpl.getRegKeyL1Values(skeyName);
         // Unlike the other lookups, a missing key shows up here as an empty table, not as
         // VdrRegistryKeyNotFoundException. A null table would throw NullPointerException.
         if (retHash.isEmpty())
         {
           throw new VdrInvalidRegKeyException(skeyName);
         }
      }
      catch (VdbSQLException sqlExc)
      {
         Object[] msgArgs = new Object[]{sqlExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }
      catch (VdbTransactionException transExc)
      {
         Object[] msgArgs = new Object[]{transExc.reason};
         MessageBundle vdMessageBundle = MessageBundle.getMessageBundle("Vd", Locale.US);
         VxxtTRACE.out(vdMessageBundle.getMessage("7000", true, msgArgs), 16);

         throw new VdrInternalException(vdMessageBundle.getMessage("7000", false, msgArgs));
      }

      return retHash;
   }
}
