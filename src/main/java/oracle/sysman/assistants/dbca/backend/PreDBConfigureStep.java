/*
 * Applies pending init parameter changes to an existing database, either live through ALTER SYSTEM
 * or by restarting the database with regenerated parameter files. It adds a local listener entry
 * for non-cluster databases and may run an OLS directory sub-step. It then copies each configure
 * parameter into the main parameter set and runs the directory service sub-step. When
 * host.bounceDatabase() is false, every configure parameter is set at runtime. Otherwise the
 * database is shut down (for a cluster, HA services first, then all instances through the cluster
 * utilities), the spfile or pfile is rebuilt, and the database is restarted with it. Checked I/O,
 * SQL, network and variable errors all become StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class PreDBConfigureStep extends Step
{
    /**
     * Progress weight handed to the Step constructor.
     */
    protected static final int PROGRESS_UNIT = 100;
    /**
    * Log file name.
    */
    private static final String LOG_FILE_NAME = "preDBConfigure.log";

    private boolean m_bDone = false;

    public PreDBConfigureStep()
    {
        super(DBCAStepID.PRE_DB_CONFIGURE, DBCAStepID.getString("PRE_DB_CONFIGURE_NAME"), PROGRESS_UNIT);
    }

    /**
     * Applies the configured parameter changes, either at runtime or by
     * restarting the database with a regenerated init file.
     */
    public void executeImpl(StepContext context) throws StepExecutionException,InterruptedException
    {
        try
        {
            // The context must be a Host, or the cast throws ClassCastException.
            Host host = (Host)context;
            InitParamAttributes initAtributes = host.getInitParamAttributes();
            CommonAttributes comnAtr = host.getCommonAttributes();
            DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();

            // Only non-cluster databases get the local_listener entry, and only when the parameter
            // is included and non-empty. It is added to every listener the host reports as needing
            // an update.
            if (!host.isOPS())
            {
                DBParameter param = initAtributes.getDBParameter("local_listener");
                if(param != null && param.isInclude())
                {
                    String local_listener = param.getStringValue();
                    if (!local_listener.equals(""))
                    {
                        String[] listeners=host.getListenersToUpdate();
                        host.getNetworkUtil().addLocalListenerEntry(listeners,local_listener);
                    }
                }
            }

            progressByPercentage(10);
            BasicStep preStep = null;
            //setup the SQL interface.
            StepSQLInterface engine = host.getStepSQLInterface();
            StepErrorHandler errHandler=host.getStepErrorHandler();
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            // A SYSDBA session is opened here because the OLS property query below needs it.
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                               "SYSDBA");
            engine.setEchoOn();

            // Check if OLS is configured and DS registration is selected.
            if (dbOptionAtr.isCfgOptionSelected(StepID.OMS) && context.isDSRegistered() && context.isDSRegistrationSelected())
            {
                Trace.out("Checking if OLS is configured in OID");
            	// Unregistration runs only when OMS is a configured option and the directory
            	// service is both registered and selected. If the flag query returns no rows it is
            	// skipped; any first value other than "0" triggers the OLS_OID_CONFIG sub-step.
            	String result[] = engine.executeQuery( "select value$ from LBACSYS.lbac$props where name='OID_STATUS_FLAG'");
                if(result.length > 0
					&& !result[0].equals("0")
				  )
                {
                    Trace.out("Unregistering OLS configuration in OID");
                    context.setConfigureOLSOID(true);
                    preStep=StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
                    callStep(preStep,host,10);
                }
            }

            Trace.out("Memory Params to be updated : "+initAtributes.getNumOfConfigureDBParams());
            // Each configure parameter's attributes are copied onto the same-named entry in the
            // main parameter set, which must exist. This happens before the directory sub-step and
            // before the ALTER SYSTEM or file generation below, so all of them see the new values.
            for (int i=0;i<initAtributes.getNumOfConfigureDBParams();i++)
            {
                DBParameter dbConfigureParam=initAtributes.getConfigureDBParameterAt(i);
                Trace.out("Updating Mem Param "+dbConfigureParam.getName());
                DBParameter dbParam = initAtributes.getDBParameter(dbConfigureParam.getName());
                dbParam.copyAttributesFrom(dbConfigureParam);
            }

            preStep= StepFactory.getBasicStep(StepID.DIR_SERVICE);
            callStep(preStep,host,10);

            // Connects again after the sub-steps, which share the host's SQL interface, so the
            // statements that follow run in a SYSDBA session.
            engine.connect(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                   "SYSDBA");

            // Update some parameters on runtime
            if (!host.bounceDatabase())
            {
                DBParameter dbParam = initAtributes.getDBParameter("ldap_directory_access");
                // ldap_directory_access is only set when directory registration is selected and
                // the parameter is included.
                if (host.isDSRegistrationSelected() && dbParam.isInclude())
                {
                    // We should process ldap_directory_access first
                    engine.executeSql("ALTER SYSTEM SET ldap_directory_access='"+dbParam.getStringValue()+"'");
                }
                for (int i=0;i<initAtributes.getNumOfConfigureDBParams();i++)
                {
                    DBParameter dbConfigureParam=initAtributes.getConfigureDBParameterAt(i);
                    dbParam=initAtributes.getDBParameter(dbConfigureParam.getName());
                    // Each value is wrapped in single quotes. For example, a parameter sga_target
                    // with value 500M becomes ALTER SYSTEM SET sga_target='500M'. A failure raises
                    // SQLFatalErrorException and fails the step.
                    engine.executeSql("ALTER SYSTEM SET "+dbParam.getName()+"='"+dbParam.getStringValue()+"'");
                }

                // if MTS for XDB is configured and XDB prot option is not yet configured, need to reconfig the dispatchers.
                if (!dbOptionAtr.isCfgOptionSelected(StepID.XDB_PROTOCOLS) && dbOptionAtr.isOptionSelected(StepID.XDB_PROTOCOLS))
                {
                    // Dispatchers are only re-set when XDB protocols are selected but not already
                    // configured and MTS for XDB is set up.
                    if (initAtributes.isMTSForXDBConfigured())
                    {
                        dbParam = initAtributes.getDBParameter("dispatchers");
                        Trace.out("Altering dispatchers for XDB : "+dbParam.getStringValue());
                        engine.executeSql("ALTER SYSTEM SET "+dbParam.getName()+"='"+dbParam.getStringValue()+"'");
                    }
                }

                // Without an spfile, ALTER SYSTEM changes last only until the next restart, so the
                // pfile is regenerated from the updated parameters.
                if (!initAtributes.useSPFile())
                    initAtributes.createInitFile(comnAtr);
            }

            // Check if the database needs to be bounced.
            if (host.bounceDatabase())
            {
                // Restart path: shut down, rebuild the parameter file, then start up again.
                progressByPercentage(10);
                // Bounce the database.
               if (!host.isOPS())
                   engine.shutdown(0);
               else
               {
                    // Cluster shutdown first stops the HA services for this database name and then
                    // stops every instance with the immediate option. Failures in either part are
                    // shown to the user, and the step continues with the rebuild and restart.
                    ClusterDatabaseUtils clustdbUtils=comnAtr.getOPSAttributes().getClustdbUtils();

                   try
                   {
                       clustdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME, comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                                          "SYSDBA");
                       Trace.out("Shutting down the HA services");

                       boolean status = clustdbUtils.stopHAServices(context.getServices(comnAtr.getDBName()));

                      Trace.out("Shutdown HA services status = "+status);
                   }
                   catch(DatabaseException ce)
                   {

                        Trace.out(ce);
                        host.getMessageHandler().showMessage(ce.getMessage());
                   }
                   catch(ServiceException se)
                   {
                         Trace.out(se);
                        host.getMessageHandler().showMessage(se.getMessage());
                   }

                   try
                   {
                        Trace.out("Shutting down the database");
                        boolean status = clustdbUtils.stop("immediate");
                        Trace.out("Shutdown database status = "+status);
                   }
                   catch(DatabaseException ce)
                   {
                         Trace.out(ce);
                        host.getMessageHandler().showMessage(ce.getMessage());
                   }

                }
               Trace.out("Database shutdown complete");
               progressByPercentage(10);
               Trace.out("Recycling Connection");
                // The old session does not survive the shutdown, so it is closed and a new SYSDBA
                // connection is opened before the spfile commands and startup.
                engine.done();

                engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                                               comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                               "SYSDBA");

                // startup the database with the appropriate init file.
                   if (initAtributes.useSPFile())
                   {
                        OsUtils osUtils = OsUtilsBase.getOsUtils();
                        // A temporary pfile with the updated parameters is written in the logging
                        // folder; the new spfile is created from it.
                        String tempInitFile = host.getLoggingFolder()+CommonAttributes.FILE_SEPARATOR+"initTemp.ora";
                        initAtributes.createInitFile(tempInitFile,comnAtr);
                        String spfile= comnAtr.replaceVariables(initAtributes.getSPFile());
                        Trace.out("PreDBConfigureStep: get spfile = "+spfile);
                       // A raw device, or a name starting with "+" (an ASM disk group), cannot be
                       // replaced by a file move. There the spfile is rewritten in place after
                       // being backed up to a uniquely named pfile.
                       if (host.getClusterUtils().isRaw(spfile) || spfile.startsWith("+"))
                       {
                           String backupSpFile = osUtils.getUniqueFileName(host.getLoggingFolder()+
                                                                           CommonAttributes.FILE_SEPARATOR+"spBackup.ora");
                           // back up the current spfile to a pfile
                           engine.executeSql("create pfile='"+backupSpFile+"' FROM spfile='"+spfile+"'");

                           // If creating the new spfile throws, the finally block rebuilds the
                           // spfile from the backup pfile and the exception is rethrown. The
                           // backup is then kept, because the delete below is skipped.
                           boolean bCreated=false;
                           try
                           {
                                engine.executeSql("create spfile='"+spfile+"' FROM pfile='"+tempInitFile+"'");
                                bCreated=true;
                           }
                           catch (SQLFatalErrorException sqle)
                           {
                               throw sqle;
                           }
                           catch (InterruptedException ioe)
                           {
                               throw ioe;
                           }
                           finally
                           {
                                // Restore the spfile
                                if (!bCreated)
                                {
                                    engine.executeSql("create spfile='"+spfile+"' FROM pfile='"+backupSpFile+"'");
                                }
                           }
                           osUtils.deleteFile(backupSpFile);
                       }
                       else
                       {
                           // On a regular file system, the spfile is created under a unique
                           // temporary name and then moved over the real spfile path.
                           String tempSpFile = osUtils.getUniqueFileName(host.getLoggingFolder()+
                                                                           CommonAttributes.FILE_SEPARATOR+"spTemp.ora");
                           // create a temporary spfile and then rename it
                           engine.executeSql("create spfile='"+tempSpFile+"' FROM pfile='"+tempInitFile+"'");
                           Trace.out("Created spfile from pfile");
                           osUtils.moveAFile(tempSpFile,comnAtr.replaceVariables(initAtributes.getSPFile()));
                       }
                       // Remove the temp init file.
                       osUtils.deleteFile(tempInitFile);
                   }
                   else
                   {
                       // Without an spfile, only the pfile is regenerated.
                       initAtributes.createInitFile(comnAtr);
                   }

                   progressByPercentage(40);

                   // Startup gets the resolved spfile path, or null when a pfile is used.
                   host.startupDBWithApprInitFile(initAtributes.useSPFile()?comnAtr.replaceVariables(initAtributes.getSPFile()):null,engine);

            }

        }
        catch ( IOException ioe )
        {
            // Each checked failure becomes a StepExecutionException that keeps only the message.
            throw new StepExecutionException(ioe.getMessage());
        }
        catch ( SQLFatalErrorException sqle )
        {
            throw new StepExecutionException(sqle.getMessage());
        }
        catch ( NetAPIException nae )
        {
            throw new StepExecutionException(nae.getMessage());
        }
        catch (VariableFormatException ve)
        {
            throw new StepExecutionException(ve.getMessage());
        }
        catch (VariableNotFoundException vse)
        {
            throw new StepExecutionException(vse.getMessage());
        }

   }

   /**
    * Undo does nothing; parameter changes and spfile rewrites are left in place.
    */
   public void undo() throws StepExecutionException
   {

   }


    public void cancel(StepContext context) throws StepExecutionException
    {

    }

   /**
    * Log file name for this step.
    */
   public String getStepLogFileName()
   {
       return LOG_FILE_NAME;
   }

 }
