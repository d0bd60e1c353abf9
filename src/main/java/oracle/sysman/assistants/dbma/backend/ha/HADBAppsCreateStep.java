/*
 * Moves a cluster database's registration from its non-RACHA configuration to a RACHA one, applies
 * the pending HA service changes, and adjusts the active_instance_count and service_names
 * parameters. executeStepImpl, cancel and setContext each bind the shared fields m_compManager,
 * m_msgBundle and m_msgHandler from the step context, and every other method reads them, so one of
 * those three must run first. The forward path is createDbApplications, which calls
 * createParallelServer, createHAServices, updateActiveInstanceCount(false) for non-RAC types and
 * then updateServiceNames. doCancel runs the reverse path: it stops and deletes the RACHA
 * configuration and recreates the non-RACHA one under the home returned by getOldOracleHome. Both
 * paths finish by refreshing the ClusterDatabaseUtils cached in CommonOPSAttributes, which later
 * steps read.
 */
package oracle.sysman.assistants.dbma.backend.ha;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.SummarizableStep;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Step registered under DBMAStepID.HA_CREATE_DBAPPS with PROGRESS_UNIT units. On a full successful
 * run the percentages it reports add up to exactly 100: createParallelServer reports
 * 20+10+10+10+10+10 = 70, and createDbApplications adds 20 and 10. Adding or removing a
 * progressByPercentage call changes that total.
 */
public class HADBAppsCreateStep extends SummarizableStep
{
   /**
    * Progress units handed to the superclass constructor, matched by the 100 percent reported
    * across a successful run.
    */
   public static final int PROGRESS_UNIT =100;

   /**
    * Public, static and not final, so assigning it changes the log name that getStepLogFileName
    * returns for every instance of this step.
    */
   public  static String LOG_FILENAME = "clustdbresources.log";

   private   final String fileSeparator         = CompManager.FILE_SEPARATOR;

   /**
    * Step context cast to CompManager. It stays null until executeStepImpl, cancel or setContext
    * runs, and every helper below dereferences it without a null check.
    */
   private   CompManager         m_compManager;

   /**
    * Shows messages to the user. The second argument passed in this class is 1 for errors the code
    * carries on after and 2 for errors that make doCancel return false.
    */
   private   MessageHandler      m_msgHandler    = null;

   /**
    * Resource bundle supplying the CREATE_DBAPPS_FAILURE pattern, which is formatted with the
    * database name.
    */
   private   ResourceBundle      m_msgBundle     = null;

   public HADBAppsCreateStep()
   {
      // Registers the step id, the display name and the operation name, both looked up through
      // DBMAStepID.getString, together with the unit count.
      super(   DBMAStepID.HA_CREATE_DBAPPS,
               DBMAStepID.getString("CREATE_DBAPPS_NAME"),
               DBMAStepID.getString("CREATE_DBAPPS_OP_NAME"),
               PROGRESS_UNIT);
   }

   /**
    * Lets the framework place this step's log under LOG_FILENAME.
    */
   public String getStepLogFileName()
   {
      return LOG_FILENAME;
   }

   /**
    * Binds the context fields, resets the error handler, then runs createDbApplications. A false
    * result is reported to the user and recorded as a step detail but throws nothing, so the step
    * does not fail on it. Any thrown exception whose message is null or blank is replaced by one
    * carrying the formatted failure text, so callers always receive a non-empty message.
    */
   protected void executeStepImpl(StepContext stepContext) throws StepExecutionException, InterruptedException
   {
      boolean dDbAppsStatus ;

      Trace.out("Executing the step for creatiing database HA resources");

      // These three fields must be set before createDbApplications, since every helper it calls
      // reads them.
      m_compManager = (CompManager)stepContext;
      m_msgBundle = BackendResource.getBackendResource().getMessageResource();
      m_msgHandler = m_compManager.getMessageHandler();

      String dbName = m_compManager.getCommonAttributes().getDBName();

      try
      {
         StepErrorHandler errHandler = stepContext.getStepErrorHandler();

         Trace.out("clear all errors");
         // Errors recorded earlier are cleared before this step registers itself as the listener,
         // so only errors raised during this run are reported to it.
         errHandler.clearErrors();
         errHandler.setErrorListener(this);

         dDbAppsStatus= createDbApplications();
         // Displaying the message and adding the detail both use the same formatted text, so the
         // user and the step summary see identical wording.
         if( dDbAppsStatus == false )
         {
            m_msgHandler.showMessage( MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"),new String[] {dbName}));
            addDetail( MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"),new String[] {dbName}));
         }
         else
         {
            // RACHA mode is turned on in the HACompManager only after a true result. The trace
            // names a network update as the work that reads this flag.
            HACompManager haComp = m_compManager.getHACompManager();
            Trace.out("Setting RACHAMode=treue for network update");
            haComp.setRACHAMode(true);
         }
      }
      catch(InterruptedException e)
      {
         Trace.out(e);

         // For example, an InterruptedException whose message is "   " trims to empty, so a new
         // InterruptedException carrying the formatted failure text for dbName is thrown. One with
         // a real message is rethrown unchanged.
         if (e.getMessage() == null || e.getMessage().trim().equals(""))
         {
            throw new InterruptedException( MessageFormat.format( m_msgBundle.getString("CREATE_DBAPPS_FAILURE"),
                                                             new String[] {dbName}));
         }
         else
         {
            throw e;
         }
      }
      catch (StepExecutionException e)
      {
         Trace.out(e);

         // Same blank-message rule as above: an empty message is replaced by the formatted failure
         // text, and any other message is kept by rethrowing the original exception.
         if (e.getMessage() == null || e.getMessage().trim().equals(""))
         {
            throw new StepExecutionException( MessageFormat.format( m_msgBundle.getString("CREATE_DBAPPS_FAILURE"),
                                                             new String[] {dbName}));
         }
         else
         {
            throw e;
         }
      }
      catch(Exception e)
      {
         Trace.out(e);

         // Every other exception type is converted to StepExecutionException. Only the message
         // survives the conversion; the original exception and its stack are visible only through
         // the trace.
         if (e.getMessage() == null || e.getMessage().trim().equals(""))
         {
            throw new StepExecutionException(MessageFormat.format(m_msgBundle.getString("CREATE_DBAPPS_FAILURE"),
                                                             new String[] {dbName}));
         }
         else
         {
            throw new StepExecutionException(e.getMessage());
         }
      }

   }

   /**
    * Rebinds the context fields, since cancel can be reached without executeStepImpl having run,
    * and then runs doCancel. A null status from getStatus makes it return without doing anything.
    * Exceptions from doCancel are shown as level 1 messages and not rethrown, and its boolean
    * result is ignored, because doCancel already displays its own failures.
    */
   public void cancel(StepContext context)
   {
      String    runStatus;

      Trace.out("Cancelling HA configuration repository for the database");

      m_compManager = (CompManager)context;
      m_msgBundle   = BackendResource.getBackendResource().getMessageResource();
      m_msgHandler  = m_compManager.getMessageHandler();

      runStatus = getStatus();

      Trace.out("repository conversion status: " + runStatus);

      // A null status from getStatus means no undo is attempted at all.
      if (runStatus == null) return;

      try
      {
         Trace.out("Performing cancel operation...");
         doCancel();

      }
      catch (StepExecutionException e)
      {
         Trace.out("Error performing cancel operation");
         Trace.out(e);
         m_msgHandler.showMessage(e.getMessage(), 1);
      }
      catch (InterruptedException e)
      {
         Trace.out("Error performing cancel operation");
         Trace.out(e);
         m_msgHandler.showMessage(e.getMessage(), 1);
      }
   }

   /**
    * Runs the forward phases in a fixed order: the RACHA configuration must exist and be cached
    * before the services are applied to it and before the parameter updates look up instances
    * through it. The thread status is checked between phases. The false return comes only from
    * createHAServices; the other phases report failure by throwing.
    */
   public boolean createDbApplications() throws InterruptedException,StepExecutionException
   {
      boolean status;

      Trace.out("Start of CREATE_DB_APPS Step ------------>");

      /* Create parallel server database */

      createParallelServer();

      // Checked before the services change, so the step can stop between the configuration rebuild
      // and the service updates. The trace that follows marks that the check passed.
      m_compManager.checkCurrentThreadStatus();

      Trace.out("Runner thread is OK");

      status = createHAServices();

      if( status == false )
      {
         return false;
      }

      m_compManager.checkCurrentThreadStatus();
      Trace.out("Runner thread is OK");

      // 20 of the 30 percent reported in this method come here, after the services are applied.
      progressByPercentage(20);

      // active_instance_count is unset only when the database type is not HACompManager.RAC.
      // doCancel restores it under the same condition, so the two paths stay symmetric.
      if( m_compManager.getHACompManager().getDatabaseType() != HACompManager.RAC )
      {
         /* Unset ACTIVE_INSTANCE_COUNT */
         updateActiveInstanceCount(false);
      }

      // service_names is reconciled for every database type, unlike active_instance_count.
      updateServiceNames();

      progressByPercentage(10);

      Trace.out("End of CREATE_DB_APPS Step ------------->");

      return true;

   }

   /**
    * Deletes the existing configuration and checks the delete, then works out the SPFILE name,
    * builds a new RACHA ClusterDatabaseUtils, optionally creates a VIP from the cluster alias, and
    * registers the database under the new home. It then adds each instance on its node, reads the
    * instances back, and caches the new object. Each failure that matters throws
    * StepExecutionException carrying the underlying message.
    */
   protected void createParallelServer() throws StepExecutionException,InterruptedException
   {
      CommonAttributes commonAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

      String oracleHome = commonAttr.getOracleHome();
      String oldOHome = m_compManager.getDatabase().getOldOracleHome();
      String newOHome = m_compManager.getNewOracleHome();
      String dbName  = commonAttr.getDBName();
      String gdbName  = commonAttr.getGDBName();
      String domainName = commonAttr.getDBDomain();

      // May be null. In that case a non-RACHA object is built from the global name and cached, so
      // that the delete below has something to act on.
      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();
      InitParamAttributes initAttr =  m_compManager.getInitParamAttributes();

      Trace.out("cdbUtils = " + cdbUtils);

      /* cdbUtils should not be null but has been */

      if( cdbUtils == null )
      {
         Trace.out( "Setting OPS Attributes" );
         cdbUtils = new ClusterDatabaseUtils( gdbName );

         cdbUtils.setRACHA(false);
         opsAttr.setConfiguredAttributes(cdbUtils);
      }

      // The flag is forced off so that the delete below works on the non-RACHA form of the
      // configuration.
      if( cdbUtils.isRACHA() )
      {
         cdbUtils.setRACHA(false);
      }

      Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

      // Read as parallel arrays: instanceNames[i] runs on nodeNames[i]. The add loop indexes
      // nodeNames by the instance index, so a shorter node array raises
      // ArrayIndexOutOfBoundsException.
      String nodeNames[] = opsAttr.getNodeNames();
      String instanceNames[] = opsAttr.getInstanceNames();

      Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

      // Last thread check before the repository is changed. After this point the old configuration
      // is deleted.
      m_compManager.checkCurrentThreadStatus();

      Trace.out("Runner thread is OK");

      boolean bStatus = false;

      Trace.out("Deleting Version92 ParallelServer object from OCR");

      /* Delete the non RACHA configuration object before the RACHA one is created */

      try
      {
         /* Remove the configuration from OCR */

         Trace.out("Removing the database object");

         // A delete failure aborts the step with the ConfigurationException message, before
         // anything new is created.
         cdbUtils.delete();

         bStatus = true;

         progressByPercentage(20);
      }
      catch (ConfigurationException e)
      {
         Trace.out("Failed to remove configuration of the database:"+ gdbName);

         throw new StepExecutionException(e.getMessage());
      }

      Trace.out("Verifying if the delete was successfull");


      String instances[] = null;
      // Either outcome of this check is only traced; the step goes on to create the new
      // configuration in both cases.
      try
      {
         /* If this call is success it means delete did not happen */

         instances = cdbUtils.getInstances();

         Trace.out("No. of instances = " + instances.length);
      }
      catch (ConfigurationException e)
      {
         /* This does not mean error instead it means delete  of the parallel server confguration is
          * successful
         */
         Trace.out( e.getMessage() );
         Trace.out( "Delete of " + gdbName + " from OCR is successful");
      }

      progressByPercentage(10);

      /* Create the RACHA configuration of the database, then add its instances */
      String spfileName = null;

      // The name stays null when no SPFILE is used. Otherwise marker variables are resolved
      // through replaceVariables, and if either variable exception occurs the unresolved value
      // from getSPFile is used as is.
      if( initAttr.useSPFile() == true )
      {
         try
         {
            spfileName = commonAttr.replaceVariables(initAttr.getSPFile());
         }
         catch( VariableFormatException e )
         {
            Trace.out("Marker variables not found");
            spfileName = initAttr.getSPFile();
         }
         catch( VariableNotFoundException e )
         {
            Trace.out("variable Format is unknown");
            spfileName = initAttr.getSPFile();
         }
      }

      progressByPercentage(10);

      Trace.out("SP File name = " + spfileName);

      Trace.out("Creating new HA version of configuration for the database:"+ gdbName);

      // A fresh object replaces the one used for the delete, so the RACHA configuration is built
      // on a new instance rather than the deleted one.
      cdbUtils = new ClusterDatabaseUtils( gdbName );

      if( ! cdbUtils.isRACHA() )
      {
         Trace.out("Setting cdbUtils.setRACHA() to true");
         cdbUtils.setRACHA(true);
      }

      Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());
      String dbCluaAddr = null;
      VIPAddress dbCluVIPAddr = null;
      ClusterUtils clusterUtils = ClusterUtils.getInstance();

      // A VIP is made only where cluster aliases are supported. It is created from the alias for
      // the global name and the new home, and its address is passed to create. Elsewhere the
      // address stays null.
      if (clusterUtils.isClusterAliasSupported())
      {
         Trace.out ("Retrieving the database cluster alias");
         try
         {
            dbCluaAddr = clusterUtils.getDBClusterAlias(gdbName);
            Trace.out("dbCluaAddr = " + dbCluaAddr);

            Trace.out("Creating VIP for the database: "+ gdbName);
            VIP dbVIp = clusterUtils.createVIP(gdbName,oracleHome, dbCluaAddr,null);
            dbCluVIPAddr =  dbVIp.getVIPAddress();
            Trace.out("dbCluVIPAddr = " + dbCluVIPAddr);
         }
         catch(VirtualIPException e)
         {
            Trace.out("Error in getting the database cluster alias");
            Trace.out(e);
            // A VIP failure aborts after the old configuration has already been deleted. In this
            // class, doCancel is the path that recreates it.
            throw new StepExecutionException(e.getMessage());
         }
      }

      try
      {
         Trace.out("Creating ParallelServer object for RACHA");

         // With no SPFILE in use, null is passed as the SPFILE argument. Both branches use the
         // home from getNewOracleHome.
         if( spfileName != null )
         {
            cdbUtils.create(newOHome, spfileName, dbCluVIPAddr);
         }
         else
         {
            cdbUtils.create(newOHome,null, dbCluVIPAddr);
         }
      }
      catch (ConfigurationException e)
      {
         Trace.out("Failed to create RACHA configuration for the database:"+ gdbName );

         throw new StepExecutionException(e.getMessage());
      }

      bStatus = true;
      progressByPercentage(10);

      Trace.out("Adding instances of the database : "+gdbName);

      /* AddInstance Code */
      try
      {
         Trace.out( "Adding RACHA instances of database to OCR" );
         // Each instance is added on its paired node, in array order. A ConfigurationException or
         // DatabaseException stops the loop, and any instances already added stay registered.
         for (int i = 0; i < instanceNames.length; i++ )
         {
            Trace.out("Adding instance: "+ instanceNames[i] +
                      " running on node: " + nodeNames[i] +
                      " to OCR");
            cdbUtils.addInstance( instanceNames[i], nodeNames[i] );
         }
      }
      catch (ConfigurationException e)
      {
         Trace.out("Failed to add instances for the database:"+ gdbName);

         throw new StepExecutionException( e.getMessage());
      }
      catch (DatabaseException e)
      {
         Trace.out("Failed to add instances for the database:"+ gdbName);

         throw new StepExecutionException( e.getMessage());
      }

      bStatus = true;

      progressByPercentage(10);

      /************************************************************************/
      /*                                                                        */
      /* Read the information about the instance from repository for verification*/
      /*                                                                        */
      /*************************************************************************/

      Trace.out("veryfying adding of instances");

      String[] haInstances = null;

      try
      {
         Trace.out("Reading the configuration of database instances");
         // Here any read failure aborts the step. That differs from the earlier post-delete check,
         // where the same exception was treated as success.
         haInstances = cdbUtils.getInstances();

         for (int i = 0; i < haInstances.length; i++ )
         {
            Trace.out( "haInstances[" + i + "] = " + haInstances[i]);
         }
         Trace.out( "No. of instances (RACHA) = " + haInstances.length);
      }
      catch (ConfigurationException e)
      {
         Trace.out("Error in retrieving the database configuration");
         Trace.out(e);
         throw new StepExecutionException(e.getMessage());
      }

      /* Refresh the cached configuration in CommonOPSAttributes as it has changed above */

      opsAttr.setConfiguredAttributes(cdbUtils);

      // The last 10 percent of this method's 70, reported once the cache holds the new
      // configuration.
      progressByPercentage(10);

   }


   /**
    * Groups the database's HA services by state and applies them as at most three batches:
    * deletions by name first, then modifications, then creations. Each batch is one call and runs
    * only if it is non-empty. Any ConfigurationException or ServiceException is converted to
    * StepExecutionException. The method returns true whenever no exception escapes, and the
    * boolean results of the batch calls do not change what it returns.
    */
   protected boolean createHAServices() throws InterruptedException,StepExecutionException
   {
      boolean bStatus;

      Trace.out("Creating HA Services");

      CommonAttributes commonAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      String dbName  = commonAttr.getDBName();
      String gdbName  = commonAttr.getGDBName();

      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

      Trace.out("cdbUtils = " + cdbUtils);

      // When nothing is cached, configured attributes are loaded from the global name and the
      // object is read back from the cache.
      if( cdbUtils == null )
      {
         Trace.out("Settimg OPS attributes");
         opsAttr.setConfiguredAttributes(gdbName);

         cdbUtils = opsAttr.getClustdbUtils();
      }

      // Forced to RACHA, since the services are applied to the configuration that
      // createParallelServer just created.
      if( ! cdbUtils.isRACHA() )
      {
         Trace.out("Setting cdbUtils.setRACHA() to true");
         cdbUtils.setRACHA(true);
      }

      // Services are looked up by the short database name, while the repository object was built
      // from the global name.
      HAService[] haServices = m_compManager.getServices(dbName);

      Vector servicesToCreate = new Vector(0);
      Vector servicesToModify = new Vector(0);
      Vector servicesToDelete = new Vector(0);

      bStatus = false;

      /* Service states: 200 to create, 300 to modify, 400 to delete */
      for (int i=0; i < haServices.length ; i++)
      {
         if( haServices[i].getState() ==  HAService.STATE_CREATE)
         {
            servicesToCreate.addElement(haServices[i]);
         }
         else if( haServices[i].getState() ==  HAService.STATE_MODIFY)
         {
            servicesToModify.addElement(haServices[i]);
         }
         else if( haServices[i].getState() ==  HAService.STATE_DELETE)
         {
            // Only names are kept for deletion, because deleteHAServices takes a String array,
            // while the modify and create calls take HAService objects.
            servicesToDelete.addElement(haServices[i].getName());
         }
      }

      // Thread check after the services are sorted and before the first repository change.
      m_compManager.checkCurrentThreadStatus();
      Trace.out("Runner thread is OK");

      if( servicesToDelete.size() != 0)
      {
         Trace.out("Deleting existing HA Services");
         String[] deleteHAServices = new String[servicesToDelete.size()];
         // copyInto needs an array at least as large as the vector, which is why it is sized from
         // size().
         servicesToDelete.copyInto(deleteHAServices);

         Trace.out("Deleting HA Services: " + servicesToDelete.toString() +
                 " from the repository");

         try
         {
            bStatus = cdbUtils.deleteHAServices(deleteHAServices);
         }
         catch( ServiceException e )
         {
            Trace.out("Failed to delete HA services: " + servicesToDelete.toString() +
                    " from the repository");
            throw new StepExecutionException(e.getMessage());
         }
      }

      // Runs after any deletions, so the modify call sees the repository with deleted services
      // already gone.
      if( servicesToModify.size() != 0)
      {
         Trace.out("Modifying existing HA Services");
         HAService[] modifyHAServices = new HAService[servicesToModify.size()];
         servicesToModify.copyInto(modifyHAServices);
         Trace.out("Modifying HA Services: " + servicesToModify.toString() +
                  " in the repository");

         try
         {
            bStatus = cdbUtils.modifyHAServices(modifyHAServices);
         }
         catch( ConfigurationException e )
         {
            Trace.out("Failed to modify HA services: " + servicesToModify.toString() +
                    " in the repository");

            throw new StepExecutionException(e.getMessage());
         }
         catch( ServiceException e )
         {
            Trace.out("Failed to modify HA services: " + servicesToModify.toString() +
                    " in the repository");

            throw new StepExecutionException(e.getMessage());
         }
      }

      // Creations run last, after both deletions and modifications have completed.
      if( servicesToCreate.size() != 0)
      {
         Trace.out("Creating new HA Services");
         HAService[] createHAServices = new HAService[servicesToCreate.size()];
         servicesToCreate.copyInto(createHAServices);
         Trace.out("Creating HA Services: " + servicesToCreate.toString() +
                   " in the repository");
         try
         {
            bStatus = cdbUtils.createHAServices(createHAServices);
         }
         catch( ConfigurationException e )
         {
            Trace.out("Failed to create HA services: " + servicesToCreate.toString() +
                    " in the repository");

            throw new StepExecutionException(e.getMessage());
         }
         catch( ServiceException e )
         {
            Trace.out("Failed to create HA services: " + servicesToCreate.toString() +
                    " in the repository");

            throw new StepExecutionException(e.getMessage());
         }
      }

      return true;

   }

   /**
    * Removes every HA service configured for the database through the no-argument deleteHAServices
    * on a RACHA object. A ServiceException is shown as a level 1 message and false is returned
    * rather than thrown, so callers can keep undoing. m_msgHandler must already be bound.
    */
   protected boolean deleteHAServices()
   {
      boolean bStatus;

      CommonAttributes commonAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      String dbName  = commonAttr.getDBName();
      String gdbName  = commonAttr.getGDBName();

      ClusterDatabaseUtils clustdbHA = null;

      clustdbHA = opsAttr.getClustdbUtils();

      // Same fallback as createHAServices: load from the global name, then read the object back
      // from the cache.
      if( clustdbHA == null )
      {
         Trace.out("Setting OPS attributes");
         opsAttr.setConfiguredAttributes(gdbName);

         clustdbHA = opsAttr.getClustdbUtils();
      }

      if( ! clustdbHA.isRACHA() )
      {
         Trace.out("Setting clustdbHA.setRACHA() to true");
         clustdbHA.setRACHA(true);
      }
      Trace.out("clustdbHA.isRACHA() = " + clustdbHA.isRACHA());

      bStatus = false;
      try
      {
         Trace.out("Deleting configured HA services");
         bStatus = clustdbHA.deleteHAServices();
      }
      catch(ServiceException e)
      {
         Trace.out("Failed to delete HAServices for database :"+ gdbName);
         m_msgHandler.showMessage(e.getMessage(),1);
         // Continue to do CANCEL operation
      }

      return bStatus;
   }

   /**
    * Undoes the forward path. It stops the database if it is running, deletes the RACHA
    * configuration and checks the delete, then recreates the non-RACHA configuration under the
    * home from getOldOracleHome, adds the instances, reads them back and recaches it. For non-RAC
    * types it finally restores active_instance_count. A failure to create the configuration or add
    * instances is shown as a level 2 message and returns false, skipping every later stage. Other
    * failures are traced or shown at level 1, and the undo continues.
    */
   public boolean doCancel() throws InterruptedException,StepExecutionException
   {
      Trace.out("Start of CREARTE_DB_APPS CANCEL Step --------->");

      CommonAttributes commonAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();

      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

      String oracleHome = commonAttr.getOracleHome();
      String oldOHome = m_compManager.getDatabase().getOldOracleHome();
      String newOHome = m_compManager.getNewOracleHome();
      String dbName  = commonAttr.getDBName();
      String gdbName  = commonAttr.getGDBName();
      String domainName = commonAttr.getDBDomain();

      InitParamAttributes initAttr =  m_compManager.getInitParamAttributes();

      if( cdbUtils == null )
      {
         Trace.out("Setting OPS attributes");
         opsAttr.setConfiguredAttributes(gdbName);

         cdbUtils = opsAttr.getClustdbUtils();
      }

      // Forced to RACHA so that stopping and deleting act on the configuration the forward path
      // created.
      if( ! cdbUtils.isRACHA() )
      {
         Trace.out("Setting cdbUtils.setRACHA() to true");
         cdbUtils.setRACHA(true);
      }

      Trace.out("Check if CRS database resources are running");

      try
      {
         // If the check or the stop throws DatabaseException, stop("none") is tried once more. A
         // second failure is only shown, so the undo continues with the database possibly still
         // running.
         if( cdbUtils.isRunning() )
         {
            Trace.out("Stopping the deatabase");
            cdbUtils.stop("none");
         }
      }
      catch(DatabaseException e)
      {
         Trace.out("Error stopping the database");
         Trace.out(e);

         Trace.out("Trying to stop only the CRS resources of database");

         try
         {
            cdbUtils.stop("none");
         }
         catch(DatabaseException de)
         {
            Trace.out("Error stopping the database resources");
            Trace.out(de);
            m_msgHandler.showMessage(de.getMessage(),1);
         }
      }
      // Read before the configuration is rebuilt. Both arrays are indexed together in the add loop
      // below, so the node array must be at least as long as the instance array.
      String nodeNames[] = opsAttr.getNodeNames();
      String instanceNames[] = opsAttr.getInstanceNames();

      Trace.out("Deleting the HA configuration for the database:"+ gdbName);

      Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

      try
      {
         Trace.out("Checking if the cluster database is up");
         // The running check is repeated before the delete. Here a failure is shown at level 1
         // with no retry.
         if( cdbUtils.isRunning() )
         {
            Trace.out("Stopping the database: "+ gdbName);
            cdbUtils.stop("none");
         }
      }
      catch(DatabaseException e)
      {
         Trace.out("Error stopping database: "+ gdbName);
         Trace.out(e);
         m_msgHandler.showMessage(e.getMessage(),1);
      }

      try
      {
         /* Remove the configuration from OCR */

         Trace.out("Removing HA configuration for the database:"+ gdbName);

         // A delete failure is tolerated and the undo carries on to restoring the old
         // configuration.
         cdbUtils.delete();
      }
      catch (ConfigurationException e)
      {
         Trace.out("Failed to remove the HA version of configuration for "+
                   "the database:"+ gdbName);

         /* This is minor error mostly as the HA configuration was never created */

         Trace.out("Maybe HA configuration was never created");
      }

      /******************************************************************/
      /*                                                                    */
      /* Read the information about the deleted instance for verification   */
      /*                                                                    */
      /******************************************************************/
      Trace.out("Verifying if the delete was successfull");

      String instances[] = null;
      // As in createParallelServer, only traced, whichever outcome occurs.
      try
      {
         /* If this call is success it means delete did not happen */

         instances = cdbUtils.getInstances();
         Trace.out("No. of HA instances = " + instances.length);
      }
      catch (ConfigurationException e)
      {
         /* This does not mean error instead it means delete  of the parallel server confguration is
          * successful
         */
         Trace.out( e.getMessage() );
         Trace.out( "Delete of " + gdbName + " from OCR is successful");
      }


      String spfileName = null;

      // Resolved with the same rule as in createParallelServer: null without an SPFILE, and the
      // raw value if either variable exception occurs.
      if( initAttr.useSPFile() == true )
      {
         try
         {
            spfileName = commonAttr.replaceVariables(initAttr.getSPFile());
         }
         catch( VariableFormatException e )
         {
            Trace.out("Marker variables not found");
            spfileName = initAttr.getSPFile();
         }
         catch( VariableNotFoundException e )
         {
            Trace.out("variable Format is unknown");
            spfileName = initAttr.getSPFile();
         }
      }

      Trace.out("SP File name = " + spfileName);

      /*******************************************************************/
      /*                                                                    */
      /* Create 92 version of configuration */
      /*                                                                    */
      /*******************************************************************/

      Trace.out("Restoring the old configuration of the database:"+ gdbName);

      // A new object built with RACHA off, so that create registers the non-RACHA configuration
      // rather than reusing the deleted RACHA one.
      cdbUtils = new ClusterDatabaseUtils( gdbName );

      cdbUtils.setRACHA(false);

      if( cdbUtils.isRACHA() )
      {
         Trace.out("Setting cdbUtils.setRACHA() to false");
         cdbUtils.setRACHA(false);
      }
      Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());
      Trace.out("Old Oracle Home = " + oldOHome);

      try
      {
         Trace.out("Creating 92Version of configuration for the database:"+ gdbName);

         // The create overloads used here take no VIP address, so no VIP is set up on the restored
         // configuration.
         if( spfileName != null )
         {
            cdbUtils.create(oldOHome,spfileName);
         }
         else
         {
            cdbUtils.create(oldOHome);
         }
      }
      catch (ConfigurationException e)
      {
         Trace.out("Failed to restore old configuration of the database:"+ gdbName);
         Trace.out(e);
          // Returning here leaves the instances unadded, the cached attributes unrefreshed and
          // active_instance_count unrestored.
          m_msgHandler.showMessage(e.getMessage(),2);

         return false;
      }

      Trace.out("Adding instances of the database:"+ gdbName);

      /* AddInstance Code */
      try
      {
         // Re-adds each instance on its paired node. If one fails, the ones added before it stay
         // registered and false is returned.
         for (int i = 0; i < instanceNames.length; i++ )
         {
            Trace.out("Adding instance: "+ instanceNames[i] +
                      " running on node: " + nodeNames[i] +
                      " to OCR");
            cdbUtils.addInstance( instanceNames[i], nodeNames[i] );
         }
      }
      catch (ConfigurationException e)
      {
         Trace.out("Failed to add instances of the database:"+ gdbName);

         Trace.out(e);
         m_msgHandler.showMessage(e.getMessage(),2);

         return false;
      }
      catch (DatabaseException e)
      {
         Trace.out("Failed to add instances of the database:"+ gdbName);

         Trace.out(e);
          m_msgHandler.showMessage(e.getMessage(),2);

         return false;
      }

      /******************************************************************/
      /*                                                                    */
      /* Read the information about the instance for verification           */
      /*                                                                    */
      /******************************************************************/

      Trace.out("veryfying adding of instances");

      String[] haInstances = null;

      /* Read the information about the instance */

      try
      {
         Trace.out("Reading the information added database instances");
         // Unlike the forward path, a failed read-back is only traced and the undo still
         // completes.
         haInstances = cdbUtils.getInstances();

         for (int i = 0; i < haInstances.length; i++ )
         {
            Trace.out( "haInstances[" + i + "] = " + haInstances[i]);
         }
         Trace.out( "No. of instances (non RACHA) = " + haInstances.length);
      }
      catch (ConfigurationException e)
      {
         Trace.out( e.getMessage() );
         Trace.out( "Error in retrieving the number of instances");
      }

      /* Refresh the cached configuration in CommonOPSAttributes as it has changed above */

      opsAttr.setConfiguredAttributes(cdbUtils);

      // Restores the parameter only for non-RAC types, the same condition under which
      // createDbApplications unset it.
      if( m_compManager.getHACompManager().getDatabaseType() != HACompManager.RAC )
      {
         /* Restore ACTIVE_INSTANCE_COUNT for version 9iR2 */
         updateActiveInstanceCount(true);
      }

      Trace.out("******** End of CREARTE_DB_APPS CANCEL Step **********");

      return true;
   }

   /**
    * Binds the same three fields as executeStepImpl and cancel. This lets a caller use the public
    * methods, such as doCancel or updateActiveInstanceCount, without running the step first.
    */
   public void setContext(StepContext stepContext)
   {
      Trace.out("Setting context for executing methods...");
      m_compManager = (CompManager)stepContext;
      m_msgBundle   = BackendResource.getBackendResource().getMessageResource();
      m_msgHandler  = m_compManager.getMessageHandler();
   }

   /**
    * With bSet true, active_instance_count is set to 1 and included, and the cached object is
    * switched to non-RACHA. With bSet false, an existing parameter is excluded, and the object is
    * switched to RACHA. Any change then goes through a running local instance and is written
    * either to the SPFILE of every instance or to the init file. Start, SQL and IO failures become
    * StepExecutionException, while InterruptedException is rethrown.
    */
   public boolean updateActiveInstanceCount(boolean bSet)
                                throws InterruptedException, StepExecutionException
   {
      /* If bSet is false, we unset any vlaue for this INIT parameter
         so that instance restart restores the default internal value.
         In case of bSet is true, we restore the value
         back to that of 9iR2. */

      if( bSet == true )
      {
         Trace.out("Restore setting of ACTIVE_INSTANCE_COUNT parameter");
      }
      else
      {
         Trace.out("Unset ACTIVE_INSTANCE_COUNT parameter");
      }

      CommonAttributes commonAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      InitParamAttributes initAttr =  m_compManager.getInitParamAttributes();
      String dbName  = commonAttr.getDBName();
      String gdbName  = commonAttr.getGDBName();

      Database database = m_compManager.getDatabase();

      String paramName = "active_instance_count";
      StepSQLInterface sqlEngine = null;
      // May be null when the parameter is not among the init attributes; the bSet branches below
      // handle both cases.
      DBParameter dbParam =  initAttr.getDBParameter(paramName);
      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

      Trace.out("dbParam = " + dbParam );

      // With nothing cached, a restore builds and caches a non-RACHA object directly, while an
      // unset loads the configured attributes from the global name.
      if( cdbUtils == null )
      {
         Trace.out("Setting OPS attrobutes");
         if( bSet == true )
         {
            Trace.out("Restoring of ACTIVE_INSTANCE_COUNT for 9iR2");
            cdbUtils = new ClusterDatabaseUtils(gdbName);
            cdbUtils.setRACHA(false); /* As we want the attributes for 9iR2 configuration */
            opsAttr.setConfiguredAttributes(cdbUtils);
         }
         else
         {
            Trace.out("Resetting of ACTIVE_INSTANCE_COUNT for HA");
            opsAttr.setConfiguredAttributes(gdbName);
            cdbUtils = opsAttr.getClustdbUtils();
         }
      }
      else
      {
         // The flag is set on the cached object itself, so the change is visible to later users of
         // getClustdbUtils.
         if( bSet == true )
         {
            cdbUtils.setRACHA(false);
         }
         else
         {
            cdbUtils.setRACHA(true);
         }
      }

      Trace.out("cdbUtils.isRACHA() = " + cdbUtils.isRACHA());

      if( bSet == true )
      {
         InitParameterFile initFile = null;

         // For example, a restore with no existing parameter adds it to the init parameter file
         // with value 1 and registers it in the attributes as "1". An existing parameter just has
         // its value set to 1.
         if( dbParam == null )
         {
            initFile = initAttr.getInitParameterFile();
            initFile.addParameter(  paramName, 1);
            dbParam = initAttr.addParameter(paramName, "1");
         }
         else
         {
            dbParam.setValue(1);
         }

         dbParam.setInclude(true);
      }
      else
      {
         // An unset with no parameter returns true straight away, without starting any instance or
         // writing anything.
         if( dbParam != null )
         {
            dbParam.setInclude(false);
         }
         else
         {
            Trace.out("Nothing to unset for ACTIVE_INSTANCE_COUNT parameter");
            return true;
         }
      }

      // dbParam is non-null at this point on every path that reaches it.
      Trace.out("ACTIVE_INSTANCE_COUNT=" + dbParam.getIntValue());

      String localSid = opsAttr.getLocalInstanceName();

      try
      {
         // The local instance is started only if it is not already running. A start failure aborts
         // with the DatabaseException message before any parameter is written.
         if( !cdbUtils.isRunning(localSid) )
         {
            /* Start the local instance */
            Trace.out("Local Sid is not running. Starting it now");
            cdbUtils.startInstance(localSid);
         }
         else
         {
            Trace.out("Local instance is already running");
         }
      }
      catch (DatabaseException e)
      {
         Trace.out("Error starting local instance for update");
         Trace.out(e);

         throw new StepExecutionException( e.getMessage() );
      }

      String[] sids = opsAttr.getInstanceNames();

      try
      {
         // The SQL interface comes from the Database object, not from the cluster utilities.
         sqlEngine = database.getStepSQLInterface();

         if(initAttr.useSPFile() == true)
         {
            DBParameter paramToSet[] = new DBParameter[1];

            paramToSet[0] = dbParam;

            // One updateSpFile call per instance, each with a one-element array. For example,
            // three instance names give three calls with the same parameter.
            for( int i = 0; i < sids.length; i++ )
            {
               initAttr.updateSpFile(sqlEngine, sids[i], paramToSet );
            }
         }
         else
         {
            // Without an SPFILE, a single updateInitFile call writes the changes made above. It
            // takes no parameter argument.
            initAttr.updateInitFile();
         }
         return true;
      }
      catch (SQLFatalErrorException e)
      {
         Trace.out("Error updating ACTIVE_INSTANCE_COUNT");
         Trace.out(e);

         throw new StepExecutionException( e.getMessage() );
      }
      catch (InterruptedException e)
      {
         Trace.out("Error updating ACTIVE_INSTANCE_COUNT");
         Trace.out(e);

         throw e;
      }
      catch (IOException e)
      {
         Trace.out("Error updating ACTIVE_INSTANCE_COUNT");
         Trace.out(e);

         throw new StepExecutionException( e.getMessage() );
      }
   }

   /**
    * Leaves service_names alone when the parameter is absent, its value is empty, or its trimmed
    * value equals the global or the short database name ignoring case. Otherwise it replaces the
    * whole value with the global name and writes it through a running local instance, as
    * updateActiveInstanceCount does. For example, a value of "hr_svc,payroll" becomes the global
    * name, and both listed names are dropped.
    */
   private boolean updateServiceNames()
                                throws InterruptedException, StepExecutionException
   {
      String serviceNameValue;

      Trace.out("Set service_names INIT parameter");

      CommonAttributes commonAttr = m_compManager.getCommonAttributes();
      CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
      InitParamAttributes initAttr =  m_compManager.getInitParamAttributes();
      String dbName  = commonAttr.getDBName();
      String gdbName  = commonAttr.getGDBName();

      Database database = m_compManager.getDatabase();

      StepSQLInterface sqlEngine = null;

      String paramName = "service_names";

      DBParameter serviceNameParam =  initAttr.getDBParameter(paramName);

      ClusterDatabaseUtils cdbUtils = opsAttr.getClustdbUtils();

      // Unlike updateActiveInstanceCount, the RACHA flag is not set here, so the object is used as
      // it is cached.
      if( cdbUtils == null )
      {
         Trace.out("Setting OPS attributes");

         opsAttr.setConfiguredAttributes(gdbName);
         cdbUtils = opsAttr.getClustdbUtils();
      }

      Trace.out("dbParam = " + serviceNameParam );

      String serviceName = "service_names";

      // An absent parameter is treated the same as an empty value.
      serviceNameValue = (serviceNameParam == null) ? null : serviceNameParam.getStringValue();

      if(serviceNameValue == null || serviceNameValue.length() == 0)
      {
         Trace.out("Nothing to set for SERVICE_NAMES parameter");
         return true;
      }
      else
      {
         // For example, with dbName "orcl", a value of " ORCL " trims and matches ignoring case,
         // so nothing changes and no instance is started.
         if(serviceNameValue.trim().equalsIgnoreCase(gdbName))
         {
            Trace.out("Nothing to set for SERVICE_NAMES parameter");
            return true;
         }
         else
         {
            if(serviceNameValue.trim().equalsIgnoreCase(dbName))
            {
               Trace.out("Nothing to set for SERVICE_NAMES parameter");
               return true;
            }
            else
            {
               serviceNameValue =  gdbName;

               // serviceNameParam is non-null here, since a null parameter already returned
               // through the empty-value check.
               serviceNameParam.setValue(serviceNameValue);

               Trace.out("serviceNameValue = " + serviceNameValue);
            }
         }
      }

      String[] sids = opsAttr.getInstanceNames();

      String localSid = opsAttr.getLocalInstanceName();

      Trace.out("SERVICE_NAMES = " + serviceNameValue );

      try
      {
         // The local instance is started if needed before the write, and a start failure aborts
         // with the DatabaseException message.
         if( !cdbUtils.isRunning(localSid) )
         {
            Trace.out("Starting the local sid for parameter update");
            cdbUtils.startInstance(localSid);
         }
         else
         {
            Trace.out("Local Sid is already running");
         }
      }
      catch (DatabaseException e)
      {
         Trace.out("Error starting database update");
         Trace.out(e);

         throw new StepExecutionException(e.getMessage());
      }

      try
      {
         sqlEngine = database.getStepSQLInterface();

         if(initAttr.useSPFile() == true)
         {
            DBParameter paramToSet[] = new DBParameter[1];

            paramToSet[0] = serviceNameParam;

            // Writes the parameter once per instance SPFILE, one call per name in
            // getInstanceNames.
            for(int i = 0; i < sids.length; i++)
            {
               Trace.out("Updating SPFILE parameter 'service_names' for "+
                         "instance: " +sids[i]);
               initAttr.updateSpFile( sqlEngine, sids[i], paramToSet );
            }
         }
         else
         {
            // With an init file, a single call writes the changed value; no per-instance loop is
            // needed.
            initAttr.updateInitFile();
         }
         return true;
      }
      catch (SQLFatalErrorException e)
      {
         Trace.out("Error occured updating service_names");
         Trace.out(e);

         throw new StepExecutionException(e.getMessage());
      }
      catch(InterruptedException e)
      {
         Trace.out("Error occured updating service_names");
         Trace.out(e);

         // InterruptedException is rethrown unchanged, while SQL and IO errors are converted to
         // StepExecutionException with their messages.
         throw e;
      }
      catch(IOException e)
      {
         Trace.out("Error occured updating service_names");
         Trace.out(e);

         throw new StepExecutionException(e.getMessage());
      }
   }

}
