package oracle.sysman.vxa;

import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.EMExternalService;
import oracle.sysman.emSDK.common.registry.EMOMSExternalRegistry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.OracleHomeMissingException;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdrRegistry.VdrConst;
import oracle.sysman.vdrRegistry.VdrRegistryImpl;
import oracle.sysman.vdrRegistry.VdrRegistryKeyNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxUtility;

// ************************************************************************
//
// NAME
//   VxaServiceRegistry - class for accessing the OMS Registry
//
// ************************************************************************

public class VxaServiceRegistry    
{
    //
    //This is the client side registry API requires for access to OMS Registry
    //
    private VdrRegistryImpl    m_refRegistry   = null;

    //
    //Root Keys of the Service Registry
    //
    private static final String m_strServiceRegistryRoot = 
        new String(VdrConst.ROOT+"/OMS/Services");
    /**
     * The external root is spelled in lower case, unlike the "OMS/Services" root above, so the two
     * key trees are separate.
     */
    private static final String m_strExternalServiceRegistryRoot = 
        new String(VdrConst.ROOT+"/oms/services/external");
       
    //
    //Value Constants
    //
    private static final String NAME         = new String("name");
    /**
     * These are sub key names read under each service key, not values.
     */
    private static final String ENTRYPOINT   = new String("oms_service_interface");
    private static final String STARTUP      = new String("startup_mode");
    private static final String NAME_VALUE_PAIR = new String("name_value_pair");
    private static final String ARGS         = new String("args");
    private static final String SERVICE_CLASSPATH = new String("service_classpath");
    private static final String LOGFILE_NAME = new String("logfile_name");

    //
    //Storage Variables for Service Registry Returned Table
    //
    private Vector m_vectorResult = new Vector();

    //Storage Vector for Returned External Registry Table
    private Vector m_extVectorResult = new Vector(); 

    /**
     * Every constructor sets this to a bundle named "Vxa" in the default locale.
     */
    private MessageBundle    m_messageBundle = null;

  //
  // Construct an VxaServiceRegistry on an existing registry
  //
  VxaServiceRegistry(VdrRegistryImpl refRegistry)
  {
      //
      // assign the values
      //
      m_refRegistry = refRegistry;
      m_messageBundle = new MessageBundle("Vxa", Locale.getDefault());
  }

  //
  // Connect to the Repository and construct an VxaServiceRegistry
  //
  VxaServiceRegistry(String fullConnectString, String strUsername, String strPassword)
       throws VdbSQLException,
              VdbLostConnectionException
  {
      //
      // connect to the client registry
      //
      m_refRegistry =
          new VdrRegistryImpl(fullConnectString, 
                              strUsername, 
                              strPassword, 
                              "");
      m_messageBundle = new MessageBundle("Vxa", Locale.getDefault());
  }


  //
  // Connect to the client registry
  //
  VxaServiceRegistry(String strRegistryDir)
       throws VdbSQLException,
              VdbLostConnectionException
  {
      //
      // connect to the client registry
      //
      m_refRegistry = new VdrRegistryImpl(strRegistryDir);
      m_messageBundle = new MessageBundle("Vxa", Locale.getDefault());
  }
  

  /**
   * Results accumulate in m_vectorResult and are never cleared, so a second call appends every
   * service again after the entries from the first call.
   */
  public synchronized Vector getServices()
      throws VdbLostConnectionException
  {

      // The root key holds the whole service list as one packed string that is unpacked below.
      String strServiceList = null;

      //get registry list of settings under plurality of "Services" entry...
      try 
      {
          //
          //List of Services is returned as a packed string
          //
          strServiceList = m_refRegistry.getValue(m_strServiceRegistryRoot);
          VxxtTRACE.out(new StringBuffer().append("VXA - the registered services are: ")
                        .append(strServiceList).toString(), 
                        2);
      }
      catch (VdbTransactionException ite) 
      {
          // A transaction failure returns whatever was collected so far, possibly an empty vector,
          // without printing anything.
          return m_vectorResult;
      }
      catch (VdbSQLException e)
      {
          // Message "2000" carries the SQL reason, and the caller still gets a vector rather than
          // an exception.
          System.out.println(m_messageBundle.getMessage("2000", true,
                             new Object[]{e.reason}));
          return m_vectorResult;
      }
      catch (VdrRegistryKeyNotFoundException kne)
      {
          // A missing root key means no services are registered, so message "1002" is printed and
          // the current vector is returned.
          System.out.println(m_messageBundle.getMessage("1002", true));
          return m_vectorResult;
      }

      //
      //unpack the list of services
      //
      String astrServiceList[] = VxxxUtility.unpackList(strServiceList);

      //
      //Loop through the values to get the settings per Service
      //
      for(int j = 0; j < astrServiceList.length; j++)
      {
          // Each service is read on its own, so one broken entry is skipped and the rest are still
          // added.
          try 
          {
              //
              //Service Name
              //
              String strServiceName = getServiceValue(astrServiceList[j], NAME);
              //
              //Service Entry Point
              //
              String strServiceEntryPoint = getServiceValue(astrServiceList[j], ENTRYPOINT);
              //
              //Service Loading Mode
              //
              String strServiceModeValue  = getServiceValue(astrServiceList[j], STARTUP);
              //
              //Create a VxaServiceDefinition
              //
              VxaServiceDefinition service = new VxaServiceDefinition(strServiceName, strServiceEntryPoint, strServiceModeValue);
              //
              //Add this service to the vector of services
              //
              m_vectorResult.addElement(service);
          }
          catch (VdbTransactionException ite) 
          {
              continue;
          }
          catch (VdbSQLException e)
          {
              continue;
          }
          catch (VdrRegistryKeyNotFoundException kne)
          {
              // A service that lacks one of its sub keys is traced at level 15 and left out,
              // rather than added half filled.
              VxxtTRACE.out(new StringBuffer().append("*** Invalid Service definition for: ")
                            .append(astrServiceList[j]).toString(), 
                                15);
              VxxtTRACE.out(new StringBuffer().append("    subkey not found! (")
                            .append(kne.getMessage()).toString(), 15);
              continue;
          }
      }

      //
      //Process the External Service (if any)
      //
      process_external_services();

      //
      //Return the computed service list
      //
      return m_vectorResult;
  }

  //
  //terminate the use of the registry
  //
  public void shutdown()
  {
      // After shutdown m_refRegistry is null, so any later registry call throws
      // NullPointerException.
      m_refRegistry.closeRegistry();
      m_refRegistry = null;
  }

  //
  //Adds the External Services to the service lists
  //
  private void process_external_services()
  {
      // External services come from EMOMSExternalRegistry, not from m_refRegistry, so they are
      // read even when the main list failed.
      try
      {
          //
          //Create an Object to get External Service Registry Values 
          //
          EMOMSExternalRegistry ext_reg = new EMOMSExternalRegistry();
          EMExternalService[] externalServices = ext_reg.getExternalServices();
          // A null array means there are no external services, and only the main list is kept.
          if(externalServices == null)
          {
              return;
          }
          //Iterate through the External Service List
          for( int i = 0; i < externalServices.length; i++ )
          {
              String strName       = externalServices[i].getName();
              String strEntryPoint = externalServices[i].getEntrypoint();
              String strStartup    = externalServices[i].getStartupMode();
              String strNameValue  = externalServices[i].getNameValuePair();
              String strArgs       = externalServices[i].getArgs();
              String strClasspath  = externalServices[i].getClasspath();
              String strLogfileName= externalServices[i].getLogfile();

              // Each external service is added twice: as a plain definition to the combined list
              // and as a full definition to the external list.
              VxaServiceDefinition serviceDef = new VxaServiceDefinition(strName, strEntryPoint, strStartup);
              VxaExtServiceDefinition extServiceDef = 
                  new VxaExtServiceDefinition(strName, strEntryPoint, strStartup, 
                                              strNameValue, strArgs, 
                                              strClasspath, strLogfileName);

              m_vectorResult.addElement(serviceDef);
              
              //Keep the External Services apart as well
              m_extVectorResult.addElement(extServiceDef);
          }
      }
      // External services are optional, failures are ignored
      catch (IOException e)
      {
      }
      catch (OracleHomeMissingException e)
      {
      }          
      catch (InvalidKeyException e)
      {
      }
      catch (RegistryException e)
      {
      }
  }

  //
  //Reads a sub key of a Service, an empty string if it has no value
  //
  private String getServiceValue(String strServiceName, String strSubKey)
      throws VdbLostConnectionException,
             VdbTransactionException,
             VdbSQLException,
             VdrRegistryKeyNotFoundException
  {
      // Returns an empty string, never null, when the key exists but has no value; a missing key
      // throws instead.
      String strResult = null;

      //
      //Append the Service Root with the Service Name
      //
      String strKey = new String(m_strServiceRegistryRoot + "/" + strServiceName + "/" + strSubKey);

      //get the value for the key
      strResult = m_refRegistry.getValue(strKey);

      if (strResult == null)
      {
          strResult = new String("");
      }

      return strResult;
  }

  //
  //Reads a sub key of an External Service, an empty string if it has no value
  //
  private String getExternalServiceValue(String strServiceName, String strSubKey)
      throws VdbLostConnectionException,
             VdbTransactionException,
             VdbSQLException,
             VdrRegistryKeyNotFoundException
  {
      // Same contract as getServiceValue, but rooted at the external services key tree.
      String strResult = null;

      //
      //Append the Service Root with the Service Name
      //
      String strKey = new String(m_strExternalServiceRegistryRoot + "/" + strServiceName + "/" + strSubKey);

      //get the value for the key
      strResult = m_refRegistry.getValue(strKey);

      if (strResult == null)
      {
          strResult = new String("");
      }

      return strResult;
  }

  //Method for getting only the external Services
  public Vector getOnlyExternalServices()
      throws VdbLostConnectionException
  {
      // An empty combined list is taken as "not loaded yet"; if no services exist at all, every
      // call reloads.
      if( m_vectorResult.isEmpty() )
      {
          getServices();
          return m_extVectorResult;
      }
      else
      {
          return m_extVectorResult;
      }
  }
}
