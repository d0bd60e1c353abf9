/*
 * Runs the post-configuration stage of database control setup: invoke first restores files that
 * earlier patching steps overwrote, then picks one operation from command-line flags (start, add
 * or delete instance, deconfigure, configure, reconfigure, upgrade, restore) and runs it. All
 * flags, node lists, SID lists and port values are read from ParamsManager's static state, so that
 * state must be filled before invoke runs. The operations share helpers that check the configured
 * ports are free, edit portlist.ini, start the console on the local host or a list of cluster
 * nodes, write the console URL into readme.txt, and create or remove Windows services and
 * shortcuts. When the console is secured, the configure and add-instance paths do not start it;
 * they store step-by-step instructions in two instance fields, and invoke throws them as a warning
 * EMConfigException after logging the cluster summary.
 */
package oracle.sysman.emcp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.emSDK.conf.Platform;
import oracle.sysman.emcp.exception.EMConfigException;
import oracle.sysman.emcp.resource.ResourceBundleManager;
import oracle.sysman.emcp.util.ClusterUtil;
import oracle.sysman.emcp.util.DBControlUtil;
import oracle.sysman.emcp.util.EMCALogManager;
import oracle.sysman.emcp.util.FileUtil;
import oracle.sysman.emcp.util.GeneralUtil;
import oracle.sysman.emcp.util.PlatformInterface;
import oracle.sysman.emcp.util.PortManager;

/**
 * Keeps per-run warning state in instance fields, and nothing in this class clears them, so a
 * fresh instance is expected for each invoke call.
 */
public class EMDBPostConfig {
    
    /**
     * Set to true only by the secured-console branches of performAddInstConfiguration and
     * performConfiguration; once true, invoke ends by throwing warnExcepMsg instead of returning
     * true.
     */
    private boolean raiseWarnExcep = false;
    
    /**
     * Holds the full user instruction text built by a secured-console branch; a later branch
     * overwrites it rather than appending to it.
     */
    private String warnExcepMsg = "";
    
    /**
     * Platform line separator, used to build every multi-line user message so the text breaks
     * correctly on both Windows and Unix.
     */
    private static String ls = System.getProperty("line.separator");
    
    private static Logger m_logger = EMCALogManager.getLogger();

    /**
     * Decides whether Windows services, Start Menu or Oracle-home shortcuts and the Windows emctl
     * script are used; computed once, when the class loads.
     */
    private static boolean onWindows;
    
    static {
        // Compares against the running platform a single time, so every method sees the same
        // answer for the whole run.
        onWindows = Platform.getCurPlatform() == Platform.WINDOWS;
    }
    
    public EMDBPostConfig() {
        this( null );
    }
    
    /**
     * The argument is ignored, so both constructors build the same empty object.
     */
    public EMDBPostConfig( Object obj ) {
        //do nothing
    }

    public int getWeight() {
        return 0;
    }
    
    public void abort() {
        
    }
    
    /**
     * The four-argument form ignores all of its arguments, so passing null and zeros changes
     * nothing.
     */
    public boolean invoke() throws Exception {
        return invoke( null, 0, 0, null );
    }

    /**
     * Flow is fixed: restore shared files, run at most one operation, log the cluster summary,
     * then either throw the stored warning or log the END metric and return true; failures inside
     * an operation propagate as EMConfigException and skip everything after them.
     */
    public boolean invoke( String actionID, int stepIndex, int microIndex, String argv ) throws Exception {
        EMCALogManager.logMetrics( "EM DB Post Config START" );
        //Restore files if necessary
        restoreSharedFiles();
        
        // Nothing but the summary runs unless dbcontrol is selected or already configured. The
        // else-if chain tests flags in a fixed order, so only the first set flag runs: with both
        // -addInst and -config set, only the add-instance path executes.
        if( ParamsManager.getFlag( "dbcontrol" ) || ParamsManager.getFlag( "IS_DBCONTROL_CONFIGURED" ) ) {
        	
            //Check for (-startDBControl)
            if( ParamsManager.getFlag( "-startDBControl" ) ) {
                performStartDBControl();
            }
            //Check for (-addInst)
            else if( ParamsManager.getFlag( "-addInst" ) ) {
                performAddInstConfiguration();
            }
            //Delete Instance mode
            else if( ParamsManager.getFlag( "-deleteInst" ) ) {
                performDeleteInstConfiguration();
            }
            //Check for (-deconfig)
            else if( ParamsManager.getFlag( "-deconfig" ) ) {
                performDeconfiguration();
            }
            //Check for (-config)
            else if( ParamsManager.getFlag( "-config" ) ) {
                performConfiguration();
            }
            //Check for (-reconfig)
            else if( ParamsManager.getFlag( "-reconfig" ) ) {
                performReconfiguration();
            }
            //Check for (-upgrade)
            else if( ParamsManager.getFlag( "-upgrade" ) ) {
                performUpgrade();
            }
            //Check for (-restore)
            else if( ParamsManager.getFlag( "-restore" ) ) {
                performRestore();
            }
            
        }
        
        //print the current cluster dbcontrol and agent configuration if -cluster is specified
        showClusterDBCAgentMessage();
        
        // Thrown after showClusterDBCAgentMessage so the cluster summary is still logged; the END
        // metric line is then never written for this run. The true second argument marks the
        // exception as a warning.
        if ( raiseWarnExcep ) {
        	throw new EMConfigException( warnExcepMsg, raiseWarnExcep );
        }
        
    	EMCALogManager.logMetrics( "EM DB Post Config END" );
        return true;
    }

    /**
     * Starts DB Control on the cluster nodes or on the local host.
     */
    void performStartDBControl() throws EMConfigException{
    	// With -cluster, the console is started on every node of the dbcontrol node list with the
    	// matching SID list; otherwise only on the local host with the local SID. A false result
    	// from startOMS becomes a fatal exception.
    	if( ParamsManager.getFlag( "-cluster" ) ) {
    		
    		if( !DBControlUtil.startOMS( ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(),
                                         ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
    			String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
    			throw new EMConfigException( errmsg );
    		}
    		m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
    	}
    	else {
    		if( !DBControlUtil.startOMS( ParamsManager.getLocalHost(), ParamsManager.getLocalSID( false ),
                                         ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
    			String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
    			throw new EMConfigException( errmsg );        			
    		}
    		m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
    	}
    }
    
    
    /**
     * Adds database control for a new cluster instance: checks ports, rewrites the repository
     * connect descriptor in the other instances' emoms.properties, creates the Windows service,
     * then either starts the console or, if it is secured, queues instructions for the user. Does
     * nothing unless dbcontrol is selected.
     */
    void performAddInstConfiguration() throws EMConfigException {
    	if( ParamsManager.getFlag( "dbcontrol" ) ) {
    		
    		String oh = ParamsManager.getParam( "ORACLE_HOME" );
    		// usual case use m_modifyNode
    		String modifyNode = ParamsManager.getParam( "MODIFY_NODE" );
    		String modifySid  = ParamsManager.getParam( "MODIFY_SID" );
    		// In delete-and-re-add mode the node and SID of the surviving instance replace
    		// MODIFY_NODE and MODIFY_SID for the service, start and shortcut steps; the config
    		// file update below still reads MODIFY_NODE and MODIFY_SID itself.
    		if( ParamsManager.getFlag( "-deleteInstMode" ) ) {
    			// if -deleteInstMode is set, use existing instance node and sid
    			// DEL_ADD_INST_SID is set to existing instance
    			// DEL_ADD_INST_NODE is set to existing node
    			modifyNode = ParamsManager.getParam( "DEL_ADD_INST_NODE" );
    			modifySid  = ParamsManager.getParam( "DEL_ADD_INST_SID" );
    		}            	

    		// Throws unless -view is set, so no files are touched when any required port is busy.
    		areDbcPortsFree();
            
    		if( !updateConfigFilesForModifyNode() ) {
    			m_logger.log( Level.CONFIG, "Unable to update all the necessary config files for the new RAC node" );
    			String errmsg = ResourceBundleManager.getString( "ERROR_UPDATE_NODE", new String[]{ ParamsManager.getParam( "MODIFY_NODE" ) }  );
    			m_logger.log( Level.SEVERE, errmsg );
				throw new EMConfigException( errmsg );
    		}

    		// The Windows service must exist before startOMS runs in the unsecured branch below,
    		// so its failure aborts the operation.
    		if( onWindows ) {
    			if( !PlatformInterface.createWindowsService( new String[]{modifyNode}, new String[]{modifySid}, oh ) ) {
    				String errorMessage = ResourceBundleManager.getString( "FAILED_TO_CREATE_SERVICE_ON_WINDOWS" );
    				m_logger.log( Level.SEVERE, errorMessage );
    				throw new EMConfigException( errorMessage );
    			}
    		}
    		
    		// check whether console is already secured
    		// if so, then print message to user to execute secure dbconsole command
    		boolean isDbcSecure = ParamsManager.getFlag( "IS_DBCONSOLE_SECURED" );

    		//If Secured then build message for user
    		if( isDbcSecure ) {
    			// Starts from the Unix emctl script path and switches to the Windows script on
    			// Windows; the path only appears in the instruction text.
    			String emctl = oh + File.separator + IEMCAConstants.EMCTL_UNIX;
                String modifyHost = ClusterUtil.getHostName( modifyNode );

    			if( onWindows ) {
    				emctl = oh + File.separator + IEMCAConstants.EMCTL_WINDOWS;
    			}

    			// A secured console cannot be started here because it needs the SYSMAN and agent
    			// registration passwords, so the user gets three numbered steps: set ORACLE_SID,
    			// run secure dbconsole, then start dbconsole.
    			raiseWarnExcep = true;
                String sysmanPwdMsg = ResourceBundleManager.getString( "SYSMAN_PASSWORD" );
                String agentRegistrationPwdMsg = ResourceBundleManager.getString( "AGENT_REGISTRATION_PWD" );
                String setEnvVarMsg = ResourceBundleManager.getString( "SET_ENV_VARIABLE", new String[]{ "1)", "ORACLE_SID", modifySid } );
                String execSecureDbcMsg = ResourceBundleManager.getString( "EXECUTE", new String[]{ "2)", emctl + " secure dbconsole <" + sysmanPwdMsg + "> <" + agentRegistrationPwdMsg + ">" } );
                String execStartDbcMsg = ResourceBundleManager.getString( "EXECUTE", new String[]{ "3)", emctl + " start dbconsole" } );
                // Two separators on each side set the three steps apart as a block inside the
                // EM_CONFIG_COMPLETE message.
                String cmdToExec = ls + ls + setEnvVarMsg + ls + execSecureDbcMsg + ls + execStartDbcMsg + ls + ls;

                // Names the host of the new node, resolved from its node name, so the user knows
                // where to run the commands.
                warnExcepMsg = ls + ls + ResourceBundleManager.getString( "EM_CONFIG_COMPLETE", new String[]{ modifyHost, cmdToExec } );
    		}
    		else {
                //If not Secured, then Start it
                if( !DBControlUtil.startOMS( new String[]{modifyNode}, new String[]{modifySid},
                                             oh ) ) {
                    // Logged as SEVERE before throwing so the failure is in the log even if the
                    // caller only reports the exception.
                    String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
                    m_logger.log( Level.SEVERE, errmsg );
                    throw new EMConfigException( errmsg );        			
                }
    			m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
    		}

            // A shortcut failure is only logged as a warning; configuration has already succeeded
            // by this point.
            if( onWindows ) {
     			if( !createDBConsoleShortcut( new String[]{modifyNode}, new String[]{modifySid} ) ) {
     				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_FAILURE" ) );
     			}
     			else {
     				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_SUCCESS" ) );
     			}
     		}

    	}
    }

    /**
     * Removes an instance from database control. In delete-and-re-add mode the surviving instance
     * is re-added instead of the config files being updated; then shortcuts are removed and the
     * console is restarted on the remaining agent nodes.
     */
    void performDeleteInstConfiguration() throws EMConfigException {
    	if( ParamsManager.getFlag( "dbcontrol" ) ) {
            
    		String oh = ParamsManager.getParam( "ORACLE_HOME" );
    		String modifyNode = ParamsManager.getParam( "MODIFY_NODE" );
    		String modifySid = ParamsManager.getParam( "MODIFY_SID" );
    		// performAddInstConfiguration reads -deleteInstMode again itself and targets
    		// DEL_ADD_INST_NODE and DEL_ADD_INST_SID, which are only logged here.
    		if( ParamsManager.getFlag( "-deleteInstMode" ) ) {
    			// if -deleteInstMode is set, use existing instance node and sid
    			// DEL_ADD_INST_SID is set to existing instance
    			// DEL_ADD_INST_NODE is set to existing node
    			String node = ParamsManager.getParam( "DEL_ADD_INST_NODE" );
    			String sid = ParamsManager.getParam( "DEL_ADD_INST_SID" );
    			m_logger.log( Level.CONFIG, "Performing del add inst operation for " + 
    					        "Node: " + node + " Sid: " +  sid );

    			performAddInstConfiguration();
    			
    			
    		}
    		else {
    			// Rewrites the repository connect descriptor for the remaining instances; the
    			// deleted node is left out of the descriptor and of the copy targets by
    			// updateConfigFilesForModifyNode.
    			if( !updateConfigFilesForModifyNode() ) {
    				m_logger.log( Level.CONFIG, "Unable to update all the necessary config files for the new RAC node" );
    				String errmsg = ResourceBundleManager.getString( "ERROR_UPDATE_NODE",new String[]{ ParamsManager.getParam( "MODIFY_NODE" ) }  );
    				m_logger.log( Level.SEVERE, errmsg );
    				throw new EMConfigException( errmsg );
    			}
    		}
    		
    		// Remove the Database Control shortcut for this instance
    		if( onWindows ) {
     			// Uses the MODIFY_NODE and MODIFY_SID values read above, even in delete-and-re-add
     			// mode, because the local variables here are never reassigned.
     			if( !removeDBConsoleShortcut( new String[]{modifyNode}, new String[]{modifySid} ) ) {
     				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_REMOVAL_FAILURE" ) );
     			}
     			else {
     				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_REMOVAL_SUCCESS" ) );
     			}
     		}

    		// A null or empty agent node list skips the restart entirely.
    		if( ParamsManager.getAgentNodeList() != null && ParamsManager.getAgentNodeList().length > 0 ) {

    			m_logger.log( Level.CONFIG, "Performing dbcReconfiguration." );
    			// Perform reconfiguration and restart dbconsole on all remaining 
    			// nodes.
    			String[] nodeList = ParamsManager.getAgentNodeList(); 
    			String[] sidList = ParamsManager.getAgentSIDList();
    			List tmpNodeList = GeneralUtil.convertArrayToList( nodeList );
    			List tmpSidList = GeneralUtil.convertArrayToList( sidList );
    			// The surviving delete-and-re-add instance was already started by
    			// performAddInstConfiguration, so it is dropped from both lists. Removing the same
    			// index from each keeps node and SID aligned: SIDs [a, b, c] with nodes [n1, n2,
    			// n3] and DEL_ADD_INST_SID b gives idx 1, leaving [a, c] and [n1, n3].
    			if( ParamsManager.getFlag( "-deleteInstMode" ) ) {
    				// leave the existing instance used for delete/add out of the lists
    				ParamsManager.getParam( "DEL_ADD_INST_NODE" );
    				String sid  = ParamsManager.getParam( "DEL_ADD_INST_SID" );
    				int idx = tmpSidList.indexOf( sid );
    				if( idx != (-1) ) {
    					// remove from lists
    					tmpSidList.remove( idx );
    					tmpNodeList.remove( idx );
    				}
    			}
    			// When the filtered lists are empty, startOMS is skipped and nodeList and sidList
    			// still hold the unfiltered arrays from ParamsManager for the shortcut step below.
    			// The startOMS result is not checked here.
    			if( tmpNodeList.size() > 0 ) {
	    			nodeList = new String[tmpNodeList.size()];
	    			sidList = new String[tmpSidList.size()];
	    			tmpNodeList.toArray( nodeList );
	    			tmpSidList.toArray( sidList );
	    			DBControlUtil.startOMS( nodeList, sidList,
	                        oh );
    			}

    			if( onWindows ) {
    				if( !createDBConsoleShortcut( nodeList, sidList ) ) {
         				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_FAILURE" ) );
         			}
         			else {
         				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_SUCCESS" ) );
         			}
        		}

    		}
    	}
    }
    
    /**
     * Deconfiguration only cleans up portlist.ini and the shortcuts; a failure in either is logged
     * and does not stop the run.
     */
    void performDeconfiguration() throws EMConfigException{
        if ( ParamsManager.getFlag( "dbcontrol" ) ) {
            if( !removePortEntries() ) {
            	m_logger.log( Level.CONFIG, "Failed to remove entries from portlist.ini" );
            }
            
            if( onWindows ) {
     			if( !removeDBConsoleShortcut() ) {
     				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_REMOVAL_FAILURE" ) );
     			}
     			else {
    				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_REMOVAL_SUCCESS" ) );
    			}
    		}
        } 
    }
    
    /**
     * Runs for a new dbcontrol selection, or when dbcontrol is already configured and the central
     * agent is being reconfigured. The backup step at the end is checked separately and needs
     * dbcontrol itself.
     */
    void performConfiguration() throws EMConfigException{
        if ( ParamsManager.getFlag( "dbcontrol" ) || 
             (ParamsManager.getFlag( "IS_DBCONTROL_CONFIGURED" ) && ParamsManager.getFlag( "IS_CENTRAL_AGENT_RECONFIG" )) ) {
            //Check whether dbcontrol ports not occupied
            areDbcPortsFree();
            
            //Add DB control ports to portlist.ini
            addPortEntries();
            
            //Get dbconsole security parameter.. that determines dbconsole is running in secured mode or not.
            boolean isDbcSecure = false;
            // Read once and used by both the cluster and single-instance branches to choose
            // between starting the console and queuing instructions.
            isDbcSecure = ParamsManager.getFlag( "IS_DBCONSOLE_SECURED" );
            
            //Check for cluster parameter
            String oh = ParamsManager.getParam( "ORACLE_HOME" );
            // The cluster path uses the dbcontrol node and SID lists for both the Windows service
            // and startOMS, so those lists must already be filled in ParamsManager.
            if ( ParamsManager.getFlag( "-cluster" ) ) {
            	if( onWindows ) {
            		if( !PlatformInterface.createWindowsService( ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(), ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
            			String errorMessage = ResourceBundleManager.getString( "FAILED_TO_CREATE_SERVICE_ON_WINDOWS" );
            			m_logger.log( Level.SEVERE, errorMessage );
            			throw new EMConfigException( errorMessage );
            		}
            	}

            	//If Secured then build message for user
            	if( isDbcSecure ) {
            		String emctl = oh + File.separator + IEMCAConstants.EMCTL_UNIX;
            		// The whole node list is joined into one string for the message because the
            		// secure commands must be run on every node.
            		String nodeList = GeneralUtil.convertArrayToString( ParamsManager.getDBCNodeList() );
            		
            		if( onWindows ) {
            			emctl = oh + File.separator + IEMCAConstants.EMCTL_WINDOWS;
            		}
            		
                    raiseWarnExcep = true;
                    String sysmanPwdMsg = ResourceBundleManager.getString( "SYSMAN_PASSWORD" );
                    String agentRegistrationPwdMsg = ResourceBundleManager.getString( "AGENT_REGISTRATION_PWD" );
                    String dbSid = ResourceBundleManager.getString( "DATABASE_SID" );
                    // With many instances there is no single SID to name, so the message shows a
                    // localized placeholder in angle brackets for the user to substitute.
                    String setEnvVarMsg = ResourceBundleManager.getString( "SET_ENV_VARIABLE", new String[]{ "1)", "ORACLE_SID", "<" + dbSid + ">" } );
                    String execSecureDbcMsg = ResourceBundleManager.getString( "EXECUTE", new String[]{ "2)", emctl + " secure dbconsole <" + sysmanPwdMsg + "> <" + agentRegistrationPwdMsg + ">" } );
                    String execStartDbcMsg = ResourceBundleManager.getString( "EXECUTE", new String[]{ "3)", emctl + " start dbconsole" } );
                    String cmdToExec = ls + ls + setEnvVarMsg + ls + execSecureDbcMsg + ls + execStartDbcMsg + ls + ls;

                    warnExcepMsg = ls + ls + ResourceBundleManager.getString( "EM_CONFIG_COMPLETE", new String[]{ nodeList, cmdToExec } );
            	}
            	else {
            		//If not Secured, then Start it
                    if( !DBControlUtil.startOMS( ParamsManager.getDBCNodeList(), ParamsManager.getDBCSIDList(),
                           ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
                    	String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
                        throw new EMConfigException( errmsg );
                    }
                    m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
            	}
            }
            //No Cluster
            //check for (-view), if (-view) then not starting DB control as perhaps it would be running.
            else if( !ParamsManager.getFlag( "-view" ) ) {
                if( isDbcSecure ) {
                	String emctl = oh + File.separator + IEMCAConstants.EMCTL_UNIX;
                    // The single-instance message names the local host and its SID, which
                    // getLocalSID(false) returns.
                    String host = ParamsManager.getLocalHost();
                    String sid = ParamsManager.getLocalSID( false );

                    if( onWindows ) {
            			emctl = oh + File.separator + IEMCAConstants.EMCTL_WINDOWS;
            		}
                    
                    raiseWarnExcep = true;
                    String sysmanPwdMsg = ResourceBundleManager.getString("SYSMAN_PASSWORD");
                    String agentRegistrationPwdMsg = ResourceBundleManager.getString("AGENT_REGISTRATION_PWD");
                    String setEnvVarMsg = ResourceBundleManager.getString("SET_ENV_VARIABLE", new String[] { "1)", "ORACLE_SID", sid });
                    String execSecureDbcMsg = ResourceBundleManager.getString("EXECUTE", new String[] { "2)", emctl + " secure dbconsole <" + sysmanPwdMsg + "> <" + agentRegistrationPwdMsg + ">" });
                    String execStartDbcMsg = ResourceBundleManager.getString("EXECUTE", new String[] { "3)", emctl + " start dbconsole" });
                    String cmdToExec = ls + ls + setEnvVarMsg + ls + execSecureDbcMsg + ls + execStartDbcMsg + ls + ls;

                    warnExcepMsg = ls + ls + 
                    	ResourceBundleManager.getString( "EM_CONFIG_COMPLETE", new String[]{ host, cmdToExec } );
                }
                else {
                    //non cluster
                    //If not Secured, then Start it
                    if( !DBControlUtil.startOMS( ParamsManager.getLocalHost(),
                                                 ParamsManager.getLocalSID( false ),
                                                 ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
                    	String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
                        throw new EMConfigException( errmsg );
                    }
                    m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
                }
            }
            
            // Update the readme file to include dbconsole url
            if( !logDBConsoleURL() ) {
                m_logger.log( Level.CONFIG, "Failed to append DBConsole URL to readme.txt" );
            }
            
            if( onWindows ) {
    			if( !createDBConsoleShortcut() ) {
    				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_FAILURE" ) );
    			}
    			else {
    				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_SUCCESS" ) );
    			}
    		}

            //log the repository url
            m_logger.log( Level.INFO, getRepositoryURLMessage() );
        }
        
        // Runs outside the block above, so it needs both dbcontrol and -backup; a failed backup
        // setup is logged and configuration still succeeds.
        if( ParamsManager.getFlag( "dbcontrol" ) && ParamsManager.getFlag( "-backup" ) ) {
            if ( !setAutomaticBackup() ) {
            	String errmsg = ResourceBundleManager.getString( "ERROR_SET_AUTO_BACKUP" );
                m_logger.log( Level.SEVERE, errmsg );
                m_logger.log( Level.CONFIG, "Automatic backup can be set up through DB Control" );
            }
            else {
                m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "SET_AUTO_BACKUP_SUCC" ) );
            }
        }
    }
    
    /**
     * Upgrade does not test the dbcontrol flag itself; it checks ports, adds portlist.ini entries
     * and starts the console, using the full node and SID lists on a cluster rather than the
     * dbcontrol-only lists.
     */
    void performUpgrade() throws EMConfigException {
        //Check whether dbcontrol ports not occupied
        areDbcPortsFree();
        
        //Add DB control ports to portlist.ini
        addPortEntries();
        
        if ( ParamsManager.getFlag( "-cluster" ) ) {
        	if( onWindows ) {
        		if( !PlatformInterface.createWindowsService( ParamsManager.getNodeList(), ParamsManager.getSIDList(), ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
        			String errorMessage = ResourceBundleManager.getString( "FAILED_TO_CREATE_SERVICE_ON_WINDOWS" );
        			m_logger.log( Level.SEVERE, errorMessage );
        			throw new EMConfigException( errorMessage );
        		}
        	}

        	// Unlike the configure path, there is no secured-console branch here, so startOMS
        	// always runs after an upgrade.
        	if( !DBControlUtil.startOMS( ParamsManager.getNodeList(), ParamsManager.getSIDList(),
                                         ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
        		String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
            	throw new EMConfigException( errmsg );        			
        	}
        }
        else if( !DBControlUtil.startOMS( ParamsManager.getLocalHost(), ParamsManager.getLocalSID( false ),
                                          ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
        	String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
        	throw new EMConfigException( errmsg );        			
        }
        m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
        
        // Update the readme file to include dbconsole url
        if( !logDBConsoleURL() ) {
            m_logger.log( Level.CONFIG, "Failed to append DBConsole URL to readme.txt" );
        }
        
        if( onWindows ) {
			if( !createDBConsoleShortcut() ) {
				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_FAILURE" ) );
			}
			else {
				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_SUCCESS" ) );
			}
		}

        //log the repository url
        m_logger.log( Level.INFO, getRepositoryURLMessage() );
    }

    /**
     * Removes portlist.ini entries first, then restarts the console from SRC_OH rather than
     * ORACLE_HOME, since restore returns to the source home. The Windows service step passes
     * command code 4 to serviceCommand and reuses the service creation error text.
     */
    void performRestore() throws EMConfigException {
    	//Remove Portlist.ini entries
    	performDeconfiguration();
        
    	//Now execute restart
    	if( ParamsManager.getFlag( "-cluster" ) ) {
    		if( onWindows ) {
        		if( !PlatformInterface.serviceCommand( 4, ParamsManager.getNodeList(), ParamsManager.getSIDList(), ParamsManager.getParam( "SRC_OH" ) ) ) {
        			String errorMessage = ResourceBundleManager.getString( "FAILED_TO_CREATE_SERVICE_ON_WINDOWS" );
        			m_logger.log( Level.SEVERE, errorMessage );
        			throw new EMConfigException( errorMessage );
        		}
        	}

    		//cluster
    		if( !DBControlUtil.startOMS( ParamsManager.getNodeList(), ParamsManager.getSIDList(),
                                         ParamsManager.getParam( "SRC_OH" ) ) ) {
    			String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
    			throw new EMConfigException( errmsg );        			
    		}
    	}
    	else {
    		//no cluster
    		if( onWindows ) {
    			if( !PlatformInterface.serviceCommand( 4, ParamsManager.getLocalHost(), ParamsManager.getLocalSID( false ), ParamsManager.getParam( "SRC_OH" ) ) ) {
        			String errorMessage = ResourceBundleManager.getString( "FAILED_TO_CREATE_SERVICE_ON_WINDOWS" );
        			m_logger.log( Level.SEVERE, errorMessage );
        			throw new EMConfigException( errorMessage );
        		}
    		}

    		if( !DBControlUtil.startOMS( ParamsManager.getLocalHost(), ParamsManager.getLocalSID( false ),
                                         ParamsManager.getParam( "SRC_OH" ) ) ) {
    			String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
    			throw new EMConfigException( errmsg );        			
    		}
    	}
    	m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
    	
    	if( onWindows ) {
   			// Shortcuts are removed rather than created after a restore; failure here is only a
   			// warning.
   			if( !removeDBConsoleShortcut() ) {
   				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_REMOVAL_FAILURE" ) );
   			}
   			else {
   				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_REMOVAL_SUCCESS" ) );
   			}
   		}

        // Uses the overload that takes a home so the URL comes from the source home's
        // emd.properties.
        m_logger.log( Level.INFO, getRepositoryURLMessage( ParamsManager.getParam( "SRC_OH" ) ) );
    }
    
    /**
     * With dbcontrol selected, only the console reconfiguration runs and returns; the port,
     * portlist.ini and readme steps below apply to the other case.
     */
    void performReconfiguration() throws EMConfigException {
    	if( ParamsManager.getFlag( "dbcontrol" ) ) {
    		// reconfiguration for dbconsole
    		performDbcReconfiguration();
    		return;
    	}

        //Check whether dbcontrol ports not occupied
        areDbcPortsFree();
        
        //Add DB control ports to portlist.ini
        addPortEntries();
        
        // Cluster restart uses the full node and SID lists; either branch throws on startOMS
        // failure before readme and shortcut steps.
        if ( ParamsManager.getFlag( "-cluster" ) ) {

        	if( !DBControlUtil.startOMS( ParamsManager.getNodeList(), ParamsManager.getSIDList(),
                                         ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
        		String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
        		m_logger.log( Level.SEVERE, errmsg );
                throw new EMConfigException( errmsg );        			
        	}
        	m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
        }
        //No Cluster
        else if( !DBControlUtil.startOMS( ParamsManager.getLocalHost(), ParamsManager.getLocalSID( false ),
                                          ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
        	String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
        	m_logger.log( Level.SEVERE, errmsg );
            throw new EMConfigException( errmsg );
        }
        
        // Update the readme file to include dbconsole url
        if( !logDBConsoleURL() ) {
            m_logger.log( Level.CONFIG, "Failed to append DBConsole URL to readme.txt" );
        }
        
        if( onWindows ) {
			if( !createDBConsoleShortcut() ) {
				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_FAILURE" ) );
			}
			else {
				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_SUCCESS" ) );
			}
		}

        //log the repository url
        m_logger.log( Level.INFO, getRepositoryURLMessage() );
    }

    /**
     * Restarts the console on every node of the agent node list with its SIDs and recreates the
     * Windows shortcuts for those same lists; a start failure is fatal, a shortcut failure is not.
     */
    void performDbcReconfiguration() throws EMConfigException {

        areDbcPortsFree();
        
        String[] nodeList = ParamsManager.getAgentNodeList(); 
		String[] sidList = ParamsManager.getAgentSIDList();
        
        if( !DBControlUtil.startOMS( nodeList, sidList,
                                     ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
        	String errmsg = ResourceBundleManager.getString( "ERROR_START_OMS" );
        	m_logger.log( Level.SEVERE, errmsg );
            throw new EMConfigException( errmsg );			
        }
        m_logger.log( Level.INFO, ResourceBundleManager.getString( "START_OMS_SUCC" ) );
        
        if( onWindows ) {
			if( !createDBConsoleShortcut( nodeList, sidList ) ) {
				m_logger.log( Level.WARNING, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_FAILURE" ) );
			}
			else {
				m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "DBC_SHORTCUT_CREATION_SUCCESS" ) );
			}
		}

	}
    
    /**
     * Only -config, -addInst and -upgrade run patching steps that overwrite these files, so other
     * operations leave them alone. Each file has a sibling copy ending in .emca.tmp made before
     * patching.
     */
    void restoreSharedFiles() {
        //Do only for config , addinst and upgrade that contain patching steps, which overwrites shared files
        if( ParamsManager.getFlag( "-config" ) ||
            ParamsManager.getFlag( "-addInst" ) ||
            ParamsManager.getFlag( "-upgrade" )) {
                
            //emd.properties restore
            String oracleHome = ParamsManager.getParam( "EM_HOME" );
            String emd_prop = oracleHome + File.separator + IEMCAConstants.EMD_PROPS;
            String emd_prop_tmp = emd_prop + ".emca.tmp";
            //check if emd.properties was patched, if not, just delete modified file
            File temp = new File( emd_prop_tmp );
            // With no temporary copy, emd.properties was never patched, so the modified file under
            // EM_HOME is deleted; otherwise the copy is put back and removed only when that copy
            // back succeeded.
            if ( !temp.exists() ) {
                temp = new File( emd_prop );
                temp.delete();
            }
            //restore emd.properties from the temp copy
            else if( FileUtil.backupFile( emd_prop_tmp, emd_prop ) ) {
                //delete the temp file
                File tmp = new File( emd_prop_tmp );
                tmp.delete();
            }
                
            String emoms_prop = oracleHome + File.separator + IEMCAConstants.EMOMS_PROPS;
            String emoms_prop_tmp = emoms_prop + ".emca.tmp";
            //check if emoms.properties was patched, if not, just delete modified file
            temp = new File( emoms_prop_tmp );
            // Same rule as emd.properties: delete the modified file when no temporary copy exists,
            // restore from the copy otherwise.
            if ( !temp.exists() ) {
                temp = new File( emoms_prop );
                temp.delete();
            }
            //restore emoms.properties from the temp copy
            else if( FileUtil.backupFile( emoms_prop_tmp, emoms_prop ) ) {
                //delete the temp file
                File tmp = new File( emoms_prop_tmp );
                tmp.delete();
            }
            
            String targets_xml = oracleHome + File.separator + IEMCAConstants.TARGETS_XML;
            String targets_xml_tmp = targets_xml + ".emca.tmp";
            //restore targets.xml from the temp copy
            if( FileUtil.backupFile( targets_xml_tmp, targets_xml ) ) {
                //delete the temp file
                File tmp = new File( targets_xml_tmp );
                tmp.delete();
            }
        }
    }
    
    /**
     * Adds two lines to portlist.ini, for the HTTP port and the agent port, labelled with the DB
     * unique name on a cluster or the local SID otherwise. Returns false only when copying the
     * file to the cluster fails; adding the entries is not checked.
     */
    boolean addPortEntries() {
        String portlist = ParamsManager.getParam( "ORACLE_HOME" ) + File.separator + IEMCAConstants.PORT_LIST_INI;
        String db = null;
        //Get DB unique name
        if( ParamsManager.getFlag( "-cluster" ) ) {
        	db = ParamsManager.getParam( "DB_UNIQUE_NAME" );
        }
        //not Cluster database, then use local sid name
        else {
        	db = ParamsManager.getLocalSID( false );
        }
        String oh = ParamsManager.getParam( "ORACLE_HOME"  );
        String localNode = ClusterUtil.getLocalNode();
        // The port values are looked up by SID suffix: for SID orcl1 the keys are
        // DBCONTROL_HTTP_PORT_orcl1 and AGENT_PORT_orcl1.
        String localSid = getDBCSid( oh, localNode, null );

        PortManager portManager = new PortManager();
        //add em port
        portManager.addPortEntries( portlist, 
                                    ResourceBundleManager.getString( "EM_HTTP_PORT", 
                                                                new String[] { db } ), 
                                    ParamsManager.getParam( "DBCONTROL_HTTP_PORT_" + localSid ) );
        //add agent port
        portManager.addPortEntries( portlist, 
                ResourceBundleManager.getString( "EM_AGENT_PORT", 
                                            new String[] { db } ), 
                ParamsManager.getParam( "AGENT_PORT_" + localSid ) );

    	if( ParamsManager.getFlag( "-cluster" ) ) {
    		// Every dbcontrol node gets the same portlist.ini so the entries are visible from any
    		// node.
    		if( !ClusterUtil.copyFileToCluster( portlist, ParamsManager.getDBCNodeList() ) ) {
        		m_logger.log( Level.CONFIG, "Error copying portlist.ini to all cluster nodes" );
        		return false;
    		}
    	}
        return true;
    }
    
    /**
     * Removes all lines that start with the localized HTTP and agent port labels for this
     * database, so one call per label clears the entries added for every node.
     */
    boolean removePortEntries() {
        String portlist = ParamsManager.getParam( "ORACLE_HOME" ) + File.separator + IEMCAConstants.PORT_LIST_INI;
        String db = null;
        //Get DB unique name
        if( ParamsManager.getFlag( "-cluster" ) ) {
        	db = ParamsManager.getParam( "DB_UNIQUE_NAME" );
        }
        //not Cluster database, then use local sid name
        else {
        	db = ParamsManager.getLocalSID( false );
        }
        PortManager portManager = new PortManager();
        //Create patterns, so that we have to remove one pattern for all nodes
        String httpPortEntryPrefix = ResourceBundleManager.getString( "EM_HTTP_PORT", new String[] { db } );
        String agentPortEntryPrefix = ResourceBundleManager.getString( "EM_AGENT_PORT", new String[] { db } );
        //remove em port
        portManager.removePortEntries( portlist, httpPortEntryPrefix );
        //remove agent port
        portManager.removePortEntries( portlist, agentPortEntryPrefix);
        
        if( ParamsManager.getFlag( "-cluster" ) ) {
        	// The updated file is copied to the full cluster node list, not just the dbcontrol
        	// nodes.
        	if( !ClusterUtil.copyFileToCluster( portlist, ParamsManager.getNodeList() ) ) {
        		m_logger.log( Level.CONFIG,  "Error copying portlist.ini to all cluster nodes" );
        		return false;
        	}
        }
        return true;
    }
    
    /**
     * Ensures readme.txt exists under EM_HOME, then records the console URL under a label tagged
     * with the database name. Returns false if the file cannot be created or addUrl fails.
     */
    boolean logDBConsoleURL() {
        String oracleHome = ParamsManager.getParam( "EM_HOME" );
        String readme = oracleHome + File.separator + IEMCAConstants.README_TXT;
        String readme_tmp = readme + ".emca.tmp";
        File f = new File( readme );
        if( !f.exists() ) {
        	m_logger.log( Level.CONFIG, f.getAbsolutePath() + " does not exist; creating it now." );
            try {
                f.createNewFile();
            } catch ( Exception e ) {
            	m_logger.log( Level.CONFIG, "Error creating " + f.getAbsolutePath(), e );
            	return false;
            }
        }
        
        String db = null;
        //Get DB unique name
        if( ParamsManager.getFlag( "-cluster" ) ) {
        	db = ParamsManager.getParam( "DB_UNIQUE_NAME" );
        }
        //not Cluster database, then use local sid name
        else {
        	db = ParamsManager.getLocalSID( false );
        }
        // Wraps the name for the label: a DB unique name orcl becomes "(orcl) ".
        db = "(" + db + ") ";
        
        String oh = ParamsManager.getParam( "ORACLE_HOME"  );
        String localNode = ClusterUtil.getLocalNode();
        // The URL comes from the emd.properties of the SID that has database control on the local
        // node.
        String sid = getDBCSid( oh, localNode, null );

        String url = getRepositoryURL( sid );

        return addUrl( readme, 
                ResourceBundleManager.getString( "DBCONTROL_URL", new String[] { db } ), 
                url );
    }

    /**
     * On a cluster, delegates to the list form with the dbcontrol lists; otherwise creates one
     * Start Menu shortcut named after the local SID that points at that SID's console URL.
     */
    boolean createDBConsoleShortcut() {
        String[] nodeList = null;
        String[] sidList = null;
        
        if( ParamsManager.getFlag( "-cluster" ) ) {
        	nodeList = ParamsManager.getDBCNodeList();
        	sidList = ParamsManager.getDBCSIDList();
        	
        	return createDBConsoleShortcut( nodeList, sidList );
        }
        else {
    		String oracleHome = ParamsManager.getParam( "EM_HOME" );
        	String sid = ParamsManager.getLocalSID( ParamsManager.getFlag( "-cluster" ) );
        	return PlatformInterface.createStartMenuShortcut( "Database Control - " + sid, getRepositoryURL( sid ), oracleHome );
    	}
    }
    
    /**
     * Returns true without doing anything unless running on Windows with -cluster and both lists
     * non-empty. sidList is indexed by each node position, so it must be parallel to nodeList and
     * at least as long.
     */
    boolean createDBConsoleShortcut( String[] nodeList, String[] sidList ) {
    	if( !onWindows || !ParamsManager.getFlag( "-cluster" ) || nodeList == null || nodeList.length == 0 || sidList == null || sidList.length == 0 ) {
    		return true;
    	}

    	boolean success = true;
    	
    	String oracleHome = ParamsManager.getParam( "EM_HOME" );
    	String ohShortcutLoc = PlatformInterface.getOracleHomeShortcutLocation( oracleHome );
    	
    	// One node's failure only clears success; the loop still tries every remaining node.
    	for( int i = 0; i < nodeList.length; ++i ) {
    		String shortcutName = "Database Control - " + sidList[i];
    		String hostName = ClusterUtil.getHostName( nodeList[i] );
    		// Each node's URL is read from that node's own state directory, since ports and hosts
    		// differ per instance.
    		String url = getRepositoryURL( hostName, nodeList[i], sidList[i] );
    		String tempShortcutFileName = FileUtil.getStateDir( oracleHome, hostName, nodeList[i], sidList[i] ) + File.separator + shortcutName;
    		String fullTempShortcutFileName = tempShortcutFileName + ".url";
    		String fullShortcutFileName = ohShortcutLoc + File.separator + shortcutName + ".url";
    		
    		//create the temp shortcut file and than copy it to the node
    		PlatformInterface.createShortcutFile( tempShortcutFileName, url, oracleHome );
    		if( !ClusterUtil.copyFileToNode( fullTempShortcutFileName, nodeList[i], fullShortcutFileName ) ) {
				m_logger.log( Level.CONFIG, "Unable to create Database Control shortcut on node: " + hostName );
				success = false;
    		}
    		else {
    			m_logger.log( Level.CONFIG, "Database Control shortcut on " + hostName + " created successfully" );
    		}
    		
    		// The temporary file is deleted whether or not the copy succeeded.
    		File file = new File( fullTempShortcutFileName );
    		file.delete();
		}
    	
    	return success;
	}
    
    /**
     * Mirrors createDBConsoleShortcut(): the cluster case removes shortcuts on the dbcontrol
     * nodes, the single-instance case removes the Start Menu entry for the local SID.
     */
    boolean removeDBConsoleShortcut() {
    	String[] nodeList = null;
        String[] sidList = null;
        
        if( ParamsManager.getFlag( "-cluster" ) ) {
        	nodeList = ParamsManager.getDBCNodeList();
        	sidList = ParamsManager.getDBCSIDList();
        	
        	return removeDBConsoleShortcut( nodeList, sidList );
        }
        else {
    		String oracleHome = ParamsManager.getParam( "EM_HOME" );
        	return PlatformInterface.removeStartMenuShortcut( "Database Control - " + ParamsManager.getLocalSID( ParamsManager.getFlag( "-cluster" ) ), oracleHome );
    	}
	}

    /**
     * Same preconditions as the create form: outside Windows clusters, or with empty lists, this
     * returns true and removes nothing.
     */
    boolean removeDBConsoleShortcut( String[] nodeList, String[] sidList ) {
    	if( !onWindows || !ParamsManager.getFlag( "-cluster" ) || nodeList == null || nodeList.length == 0 || sidList == null || sidList.length == 0 ) {
    		return true;
    	}

    	boolean success = true;
    	
    	String oracleHome = ParamsManager.getParam( "EM_HOME" );
    	String ohShortcutLoc = PlatformInterface.getOracleHomeShortcutLocation( oracleHome );
    	
    	for( int i = 0; i < nodeList.length; ++i ) {
    		String shortcutName = "Database Control - " + sidList[i];
    		String hostName = ClusterUtil.getHostName( nodeList[i] );
    		String fullshortcutFileName = ohShortcutLoc + File.separator + shortcutName + ".url";
    		//remove the shortcut file from the node
    		if( !ClusterUtil.removeFileFromNode( nodeList[i], fullshortcutFileName ) ) {
				m_logger.log( Level.CONFIG, "Unable to remove the Database Control shortcut from node: " + hostName );
				success = false;
    		}
    		else {
    			m_logger.log( Level.CONFIG, "Database Control shortcut on " + hostName + " removed successfully" );
    		}
		}
    	
    	return success;
	}

    /**
     * Schedules the out-of-box backup job in the repository. Returns false if the database target
     * cannot be found or uploaded, the SYS connection fails, or the utility run fails; the caller
     * only logs that.
     */
    boolean setAutomaticBackup() {
        //only if dbc is managing db setup backup

        if( !isDatabaseTargetInDB() && !uploadTarget() ) {
            m_logger.log( Level.CONFIG, "Failed to upload database target" );
            return false;
        }
        
        //get all required variables
        String user = ParamsManager.getParam( "HOST_USER" );
        String user_pwd = ParamsManager.getParam( "HOST_USER_PWD" );
        String hourStr = ParamsManager.getParam( "BACKUP_HOUR" );
        String minStr = ParamsManager.getParam( "BACKUP_MINUTE" );
        String host = ParamsManager.getParam( "HOST" );
        String sys_password = ParamsManager.getParam( "SYS_PWD" );
        String unique_name = ParamsManager.getParam( "GLOBAL_DB_UNIQUE_NAME" );
        String db_unique_name = ParamsManager.getParam( "DB_UNIQUE_NAME" );
        // The job name starts as BACKUP_ plus the global DB unique name; a sequence suffix is
        // added below when the query works.
        String db = unique_name;
        String backupJobName = "BACKUP_" + db;
        String oracleHome = ParamsManager.getParam( "ORACLE_HOME" );
        String localSid = ParamsManager.getLocalSID( ParamsManager.getFlag( "-cluster" ) );
        
        SQLEngine engine = GeneralUtil.initSQLEngine( oracleHome, localSid,
                "SYS", sys_password, "SYSDBA" );
        if( engine == null ) {
            m_logger.log( Level.WARNING, ResourceBundleManager.getString( "ERROR_INIT_SQLENGINE" ) );
            return false;
        }
        
        //check whether target is in archive log or no archive log mode
        //we need to know this for automatic backup
        String archiveStr = null;
        // The fourth-from-last procedure argument is "YES" for NOARCHIVELOG and "NO" for any other
        // log mode; an empty result or a query error also gives "YES".
        try {
            String sql = "select log_mode from v$database";
            String[] result = engine.executeQuery( sql );
            if( result != null && result.length > 0 ) {
                if( result[0].equalsIgnoreCase( "NOARCHIVELOG" ) ) {
                    archiveStr = "YES";
                }
                else {
                    archiveStr = "NO";
                }
            }
            else {
                m_logger.log( Level.CONFIG, "Log mode not set, will use No-Archivelog as default" );
                archiveStr = "YES";
            }
        }
        catch (Exception ex) {
            m_logger.log( Level.CONFIG, "Unable to get the log mode, will use No-Archivelog as default", ex );
            archiveStr = "YES";
        }

        //get db sequence to generate job name
        try {
            // lpad pads the sequence value to six characters: nextval 42 gives 000042, so the name
            // becomes BACKUP_orcl_000042 for a database orcl. On error the name stays without the
            // suffix.
            String sql = "select lpad ( sysman.db_job_sequence.nextval, 6, '0' ) from dual";
            String[] result = engine.executeQuery( sql );
            backupJobName = backupJobName + "_" + result[0];
        }
        catch (Exception ex) {
            m_logger.log( Level.CONFIG, "Unable to get the db_sequence", ex );
        }
        
        try {
            m_logger.log( Level.CONFIG, "Executing automatic backup setup ..." );

            String dbKey = null;
            // The target type key must match the type used by isDatabaseTargetInDB: rac_database
            // on a cluster, oracle_database otherwise.
            if( ParamsManager.getFlag( "-cluster" ) ) {
                dbKey = "rac_database";
            }
            else {
                dbKey = "oracle_database";
            }

            //get connect descriptor
            String conn_string = "";
            if ( ParamsManager.getFlag( "-cluster" ) ) {
                conn_string = ClusterUtil.getClusterDesc( ParamsManager.getNodeList(), ParamsManager.getParam( "PORT" ), ParamsManager.getParam( "SERVICE_NAME" ) );
            } 
            else {
                conn_string = GeneralUtil.getConnectDesc( ParamsManager.getParam( "HOST" ), ParamsManager.getParam( "PORT" ),
                    ParamsManager.getParam( "SERVICE_NAME" ), ParamsManager.getLocalSID( false ) );
            }
            // The role is chosen before the password is defaulted below, so a null or empty SYS
            // password both give NORMAL.
            String role = "SYSDBA";
            if( sys_password == null || sys_password.length() == 0 ) {
                role = "NORMAL";
            }

            // The host user and SYS passwords are ? placeholders supplied through the name/value
            // pairs below, so the SQL logged next holds no password text. String values go through
            // escapeSqlLiteral; hourStr and minStr are inserted as written, as numeric literals.
            String bkupSql = "BEGIN SYSMAN.MGMT_REC.submit_out_of_box_backup ( '" + escapeSqlLiteral( user ) + "', ?, '" +
                "SYS" + "', ?, '" + role + "', '" + escapeSqlLiteral( conn_string ) + "', '" + escapeSqlLiteral( db_unique_name ) 
                + "', '" + escapeSqlLiteral( unique_name ) + "', '" + dbKey + "', '" + escapeSqlLiteral( backupJobName ) + "', 'Backup Job', " 
                + hourStr + ", " + minStr + ", '" + archiveStr + "' ); END; ";

            m_logger.log( Level.CONFIG, "Automatic backup sql: " + bkupSql );

            // Defaulted after the role check so the pair below reads SYS_PWD= instead of
            // SYS_PWD=null.
            if( sys_password == null ) {
                sys_password = "";
            }

            // paramsName and nameValues are parallel: entry 0 pairs with the first ? and entry 1
            // with the second, in the order the SQL uses them.
            String[] paramsName = { "HOST_USER_PWD", "SYS_PWD" };
            String[] nameValues = { "HOST_USER_PWD=" + user_pwd,
                    "SYS_PWD=" + sys_password };
            
            if( !PlatformInterface.executeEmcaDbUtil( oracleHome, localSid,
                    "SYS", "SYSDBA", sys_password, bkupSql, paramsName,
                    nameValues ) ) {
                return false;
            }
            
            m_logger.log( Level.CONFIG, "Finished executing automatic backup setup" );
            return true;
        } 
        catch (Exception e) {
            m_logger.log( Level.CONFIG, e.getMessage(), e );
            return false;
        }
    }

    // doubles single quotes so the value can sit inside a SQL string literal
    private static String escapeSqlLiteral( String value ) {
        // A name such as O'Neil becomes O''Neil; null is returned unchanged.
        return value == null ? null : value.replace( "'", "''" );
    }

    /**
     * Connects as SYSMAN and checks mgmt_targets for a row with this DB unique name and the
     * rac_database or oracle_database type. A missing engine, an empty result or any query error
     * all return false, which makes setAutomaticBackup try an upload.
     */
    boolean isDatabaseTargetInDB() {
        
        String passwd = ParamsManager.getParam( "SYSMAN_PWD" );
        SQLEngine engine = GeneralUtil.initSQLEngine( ParamsManager.getParam( "ORACLE_HOME" ),
        													ParamsManager.getLocalSID( ParamsManager.getFlag( "-cluster" ) ),
                                                            "SYSMAN", passwd );

        if( engine == null ) {
            m_logger.log( Level.WARNING, ResourceBundleManager.getString( "ERROR_INIT_SQLENGINE" ) );
            return false;
        }
        String name = ParamsManager.getParam( "DB_UNIQUE_NAME" );
        String type = null;
        
        if( ParamsManager.getFlag( "-cluster" ) ) {
            type = "rac_database";
        }
        else {
            type = "oracle_database";
        }
        
        try {
            String[] result = engine.executeQuery( "select target_name from mgmt_targets where " +
                                "target_name=\'" + escapeSqlLiteral( name ) + "\' and target_type=\'" + type + "\'" );
            if( result == null || result.length == 0 ) {
                return false;
            }
            
            return true;
        } 
        catch (Exception e) {
        	m_logger.log( Level.CONFIG, e.getMessage(), e );
            return false;
        }
    }

    /**
     * Tries emctl upload up to five times, sleeping 30 seconds before each try, so it waits at
     * least 30 and at most 150 seconds plus command time. An interrupted sleep is logged and the
     * upload is still attempted.
     */
    boolean uploadTarget() {
        boolean result = false;

        for( int i = 0; i < 5; i++ ) {
            try {
            	m_logger.log( Level.CONFIG, "sleeping for: 30 seconds" );
                Thread.sleep( 30000 );
            } catch ( Exception e ) {
                m_logger.log( Level.CONFIG, "Error while waiting before attempting to upload data" );
                m_logger.log( Level.CONFIG, e.getMessage(), e );
            }
            
            if( PlatformInterface.executeEMCTL( new String[]{"upload"}, ParamsManager.getLocalSID( ParamsManager.getFlag( "-cluster" ) ),
                                                ParamsManager.getParam( "ORACLE_HOME" ) ) ) {
                result = true;
                m_logger.log( Level.CONFIG, "emctl upload succeeded" );
                break;
            }
        }

        return result;
    }

    /**
     * Builds the repository URL message from emd.properties under the given home, for the SID that
     * has database control on the local node.
     */
    public static String getRepositoryURLMessage( String oracleHome ) {
        String localNode = ClusterUtil.getLocalNode();
        String sid = getDBCSid( oracleHome, localNode, null );
        Properties emdProps = getEMDProperties( oracleHome, sid );

        return ResourceBundleManager.getString( "DISPLAY_REPOS_URL",
                                        new String[] { DBControlUtil.getRepositoryURL( emdProps ) } );
    }

    /**
     * Same as the one-argument form but always reads from ORACLE_HOME.
     */
    public static String getRepositoryURLMessage() {
        String oh = ParamsManager.getParam( "ORACLE_HOME"  );
    	String localNode = ClusterUtil.getLocalNode();
    	String sid = getDBCSid( oh, localNode, null );

        return ResourceBundleManager.getString( "DISPLAY_REPOS_URL",
                new String[] { getRepositoryURL( sid ) } );
    }
    
    /**
     * Reads emd.properties for the given SID under ORACLE_HOME on the local host and node.
     */
    public static String getRepositoryURL( String sid ) {
        Properties emdProps = getEMDProperties( sid );

        return DBControlUtil.getRepositoryURL( emdProps );
    }
    
    /**
     * Unlike the static form, reads the properties of an arbitrary node from its state directory
     * under EM_HOME, which the shortcut loop needs for remote nodes.
     */
    String getRepositoryURL( String hostName, String nodeName, String sid ) {
    	String oracleHome = ParamsManager.getParam( "EM_HOME" );
    	String emd_prop_file = FileUtil.getStateDir( oracleHome, hostName, nodeName, sid ) + File.separator + IEMCAConstants.EMD_PROPS;
        Properties emdProps = FileUtil.getProperties( emd_prop_file );

        return DBControlUtil.getRepositoryURL( emdProps );
    }

    static Properties getEMDProperties( String sid ) {
    	return getEMDProperties( ParamsManager.getParam( "ORACLE_HOME" ), sid );
    }
    
    /**
     * The local node is resolved with the -cluster flag, so the state directory path differs
     * between cluster and single-instance layouts.
     */
    static Properties getEMDProperties( String oracleHome, String sid ) {
    	String localHost = ParamsManager.getLocalHost();
        String localNode = ClusterUtil.getLocalNode( ParamsManager.getFlag( "-cluster" ) );
    	String emd_prop = FileUtil.getStateDir( oracleHome, localHost, localNode, sid ) + File.separator + IEMCAConstants.EMD_PROPS;
    	Properties emdProps = FileUtil.getProperties( emd_prop );
    	
    	return emdProps;
    }
    
    /**
     * Rewrites emdRepConnectDescriptor in emoms.properties for every instance except MODIFY_SID
     * and copies each rewritten file to the cluster. Returns false on the first hostname lookup,
     * write or copy failure; an unreadable file is only logged.
     */
    boolean updateConfigFilesForModifyNode() {
        String oracleHome = ParamsManager.getParam( "EM_HOME" );
        
        String[] nodeList = ParamsManager.getDBCNodeList();
        String[] sidList = ParamsManager.getDBCSIDList();
        String[] copyDirNodeList = nodeList;
        String modifyNode = ParamsManager.getParam(  "MODIFY_NODE" );

    	m_logger.log( Level.CONFIG, "Updating emdRepConnectDescriptor in all state directories" );
    	
    	String rep_Desc = null;
    	// when an instance is being deleted, leave its node out
    	if ( (ParamsManager.getFlag( "-deleteInst" )    && !ParamsManager.getFlag("-deleteInstMode")) &&
    	     !ParamsManager.getFlag( "MULTIPLE_RAC_INSTANCES" ) ) 
    	{
    		copyDirNodeList = GeneralUtil.removeNodeFromList( copyDirNodeList, modifyNode );
    		rep_Desc = ClusterUtil.getClusterDesc( nodeList, ParamsManager.getParam( "PORT" ), ParamsManager.getParam( "SERVICE_NAME" ), modifyNode );
    	}
    	else {
    		rep_Desc = ClusterUtil.getClusterDesc( nodeList, ParamsManager.getParam( "PORT" ), ParamsManager.getParam( "SERVICE_NAME" ) );
    	}
        
        // nodeList and sidList are read in parallel, so they must have matching order and length.
        for( int i = 0; i < nodeList.length; i++ ) {
            // The instance being added or removed is skipped; its own configuration is handled by
            // other steps.
            if( !sidList[i].equals( ParamsManager.getParam( "MODIFY_SID" ) ) ) {
                String hostname = ClusterUtil.getHostName( nodeList[i] );
                if( hostname == null ) {
                    return false;
                }
	            String emoms_prop = FileUtil.getStateDir( oracleHome, hostname, nodeList[i], sidList[i] )
	                                + File.separator + IEMCAConstants.EMOMS_PROPS;
	            Properties emomsProps = FileUtil.getProperties( emoms_prop );
	            
	            if( emomsProps == null ) {
	            	m_logger.log( Level.SEVERE, ResourceBundleManager.getString( "ERROR_READ_FILE", new String[] { emoms_prop } ) );
	            }
	            else {
	            	emomsProps.setProperty( "oracle.sysman.eml.mntr.emdRepConnectDescriptor", rep_Desc );

		            if( !FileUtil.writeProperties( emomsProps, emoms_prop ) ) {
		                return false;
		            }
		    
		            //copy emoms.properties to other cluster nodes
		            if( !ClusterUtil.copyFileToCluster( emoms_prop, copyDirNodeList ) ) {
		                return false;
		            }
	            }	
            }
        }
        
        return true;
        
    }

    /**
     * Chooses which SIDs and nodes to check by operation, gathers every busy-port message into one
     * string, and throws once with a localized prefix; with -view the same text is only logged as
     * a warning.
     */
    void areDbcPortsFree() throws EMConfigException {
    	String errMsg = "";
    	
    	// The else branch covers -config and the ports flag: those check only the local dbcontrol
    	// SID across the dbcontrol nodes.
    	if( !ParamsManager.getFlag( "-config" ) && !ParamsManager.getFlag( "ports" ) ) {
    		//When Add Node is performed, check if new node's ports are free 
    		if( ParamsManager.getFlag( "-addInst" ) || ParamsManager.getFlag( "-deleteInstMode" ) ) {
    			String modifyNode = ParamsManager.getParam( "MODIFY_NODE" );
    			String modifySid  = ParamsManager.getParam( "MODIFY_SID" );
    			String localNode = ClusterUtil.getLocalNode();
    			// As in performAddInstConfiguration, delete-and-re-add mode checks the surviving
    			// instance's ports instead of MODIFY_SID's.
    			if( ParamsManager.getFlag( "-deleteInstMode" ) ) {
    				// use values not equal to MODIFY_SID and MODIFY_NODE
    				modifyNode = ParamsManager.getParam( "DEL_ADD_INST_NODE" );
    				modifySid  = ParamsManager.getParam( "DEL_ADD_INST_SID" );
    			}
    			
    			if( modifyNode.equals( localNode ) ) {
        			try{
        				areDbcPortsFree( new String[]{ modifySid }, new String[]{ modifyNode }, false );
            		} catch(EMConfigException emce) {
            			errMsg = emce.getLocalizedMessage();
            		}
        		}
        		else {
        			try{
        				areDbcPortsFree( new String[]{ modifySid }, new String[]{ modifyNode }, false );
            		} catch(EMConfigException emce) {
            			errMsg = emce.getLocalizedMessage();
            		}
        		}
    		}
			//When Reconfig is performed, check if there are any sid exists for specified node on the current machine 
			else if( ParamsManager.getFlag( "-reconfig" ) ) {
				// Reconfiguration is checked only when dbcontrol is selected; other
				// reconfigurations skip the port check.
				if( ParamsManager.getFlag( "dbcontrol" ) ) {
					String localNode = ClusterUtil.getLocalNode();
					String dbcNode  = ParamsManager.getParam( "EM_NODE" );
					String dbcSid  = ParamsManager.getParam( "EM_SID" );

					String[] agtNodeList = ParamsManager.getAgentNodeList();
					String[] agtSidList = ParamsManager.getSIDList();

					errMsg = "";
					//Check for the dbconsole node
					if( localNode.equals( dbcNode ) ) {
						try{
	    					areDbcPortsFree( new String[]{ dbcSid }, agtNodeList, false );
	        			} catch(EMConfigException emce) {
	        				errMsg = emce.getLocalizedMessage();
	        			}
					}

					//Check if the localnode is part of agent nodelist 
					if( GeneralUtil.isElemInList( localNode, agtNodeList ) ) {
						// Only the SIDs that the agent lists assign to the local node are checked;
						// their messages are appended with a space after any from the console
						// check.
						String[] sidList = ParamsManager.getSids( localNode, agtNodeList, agtSidList );
						
						if( sidList != null ) {
							try{
		    					areDbcPortsFree( sidList, agtNodeList, false );
		        			} catch(EMConfigException emce) {
		        				if (errMsg.length() != 0) {
		        					errMsg = errMsg + " ";
		        				}
		        				errMsg = errMsg + emce.getLocalizedMessage();
		        			}
						}
					}
				}
			}
    	}
    	else {
    		ParamsManager.getFlag( "-cluster" );
    		String oh = ParamsManager.getParam( "ORACLE_HOME" );
			String localNode = ClusterUtil.getLocalNode();
    		String sid = getDBCSid( oh, localNode, null );
	        String[] nodeList = ParamsManager.getDBCNodeList();

	        try{
				areDbcPortsFree( new String[]{ sid }, nodeList, false );
			} catch(EMConfigException emce) {
				errMsg = emce.getLocalizedMessage();
			}
    	}
    	
    	// errMsg is non-empty only when some check threw; the collected text is shown in brackets
    	// inside the PORTS_STILL_IN_USE message.
    	if( errMsg != null && errMsg.length() > 0 ) {
    		errMsg = ResourceBundleManager.getString( "ERROR_CANNOT_START_OMS" ) + " " +
					 ResourceBundleManager.getString( "PORTS_STILL_IN_USE", new String[] {"[" + errMsg + "]" } );

    		if ( !ParamsManager.getFlag( "-view" ) ) {
    			throw new EMConfigException( errMsg );
    		}
    		else {
    			m_logger.log( Level.WARNING, errMsg );
    		}
    		
    	}
    }

    /**
     * For each non-empty SID, checks the HTTP, agent, RMI and JMS ports (or only the agent port)
     * across the node list, collecting every busy one before throwing once. A null sids array
     * returns with no check.
     */
    void areDbcPortsFree( String[] sids, String[] nodeList, boolean checkAgentPortsOnly ) throws EMConfigException {
    	boolean 		  success = true;
		String 			  errMsg = "";
		String[] 		  ports;
		
		if( sids == null ) return;
		
		for( int i = 0; i < sids.length; ++i ) {
			
			String sid = sids[i];

			if( sid == null || sid.length() == 0 ) continue;

			if( checkAgentPortsOnly ) {
				ports = new String[]{ "AGENT_PORT" };
			} 
			else {
				ports = new String[]{ "DBCONTROL_HTTP_PORT", "AGENT_PORT", "RMI_PORT", "JMS_PORT" };
			}
			
			PortManager pm = new PortManager();
			
			for( int j = 0; j < ports.length ; j++ ) {
				// Ports are stored per SID, so for SID orcl1 the keys are
				// DBCONTROL_HTTP_PORT_orcl1, AGENT_PORT_orcl1 and so on.
				String value = ParamsManager.getParam( ports[j] + "_" + sid );
				if(!pm.isPortFree( value, nodeList ) ) {
					success = false;
					if (errMsg.length() != 0) {
						errMsg = errMsg + " ";
					}
					// Each busy port adds its localized label, a colon and the value: a busy agent
					// port 3938 adds the AGENT_PORT text followed by :3938.
					errMsg = errMsg + ResourceBundleManager.getString( ports[j] ) + ":" + value;
				}
			}
		}

		if( !success ) {
			throw new EMConfigException( errMsg );
		}
	}
    
    //log the current dbcontrol and agent configuration for all the cluster-nodes
    public void showClusterDBCAgentMessage() {
        // The summary table is logged only for cluster runs of the listed operations, and only
        // when dbcontrol is selected or already configured.
        if( ParamsManager.getFlag( "-cluster" ) &&
            (ParamsManager.getFlag( "-config" ) ||
             ParamsManager.getFlag( "-reconfig" ) ||
             ParamsManager.getFlag( "-addInst" ) ||
             ParamsManager.getFlag( "-deleteInst" ) ||
             ParamsManager.getFlag( "-upgrade" ) ||
             ParamsManager.getFlag( "-restore" ) ||
             ParamsManager.getFlag( "-displayConfig" )) ) {

            //Proceed only when dbcontrol is selected or already configured
            if( ParamsManager.getFlag( "dbcontrol" ) || ParamsManager.getFlag( "IS_DBCONTROL_CONFIGURED" ) ) {
                String oracleHome = ParamsManager.getParam( "ORACLE_HOME" );
                String nodeList[] = ParamsManager.getNodeList();
                String sidList[] = ParamsManager.getSIDList();
                String ignoreSid = null;
                
				// On instance delete the removed SID is left out of the table; it is matched by
				// SID, not by node.
				if ( ParamsManager.getFlag( "-deleteInst" ) ) {
					ignoreSid = ParamsManager.getParam( "MODIFY_SID" );
				}

                // Same value as the class field; the local copy shadows it inside this method.
                String ls = System.getProperty( "line.separator" );
                String space = getSpace( null );
                String infoMsg = ls + ResourceBundleManager.getString( "CURRENT_CONFIGURATION" ) + ls;
                
                String instMsg = ResourceBundleManager.getString( "INSTANCE" );
                String nodeMsg = ResourceBundleManager.getString( "NODE" );
                String dbcMsg = ResourceBundleManager.getString( "DBCONTROL_UPLOAD_HOST" );
                
                //Instance           Node              DBCONTROL
                infoMsg += instMsg + space + nodeMsg + space + dbcMsg + ls;
                
                //----------        ----------        ---------------------
                infoMsg += "----------" + space + "----------" + space + "---------------------" + ls + ls;
                
                // Set when any node's emd.properties could not be copied, which adds the footnote
                // that the node may be down.
                boolean showPS = false;
                String notConfigMsg = ResourceBundleManager.getString( "NOT_CONFIGURED" ) + ls;
                
                for( int i = 0; i < nodeList.length; i++ ) {
                    if( ignoreSid == null || !ignoreSid.equals( sidList[i] ) ) {
                        String hostName = ClusterUtil.getHostName( nodeList[i] );
                        String emdProps = FileUtil.getStateDir( oracleHome, hostName, nodeList[i], sidList[i] ) + File.separator + IEMCAConstants.EMD_PROPS;
                        String oc4jDir = FileUtil.getOC4JDir( oracleHome, hostName, nodeList[i], sidList[i] );
                        
                        infoMsg += sidList[i] + getSpace( sidList[i] ) + nodeList[i] + getSpace( nodeList[i] );
                        // An instance without its OC4J directory has no console configured and is
                        // reported as such without reading its properties.
                        if( !new File( oc4jDir).isDirectory() ) {
                            infoMsg += notConfigMsg;
                        }
                        else {
                            // Copies the remote emd.properties over the same local path; on
                            // failure the local copy is still read, so its upload host is shown
                            // with a (*) mark.
                            boolean copySuccess = ClusterUtil.copyFileFromNode( nodeList[i], emdProps, emdProps );
                            
                            if( !copySuccess ) {
                                showPS = true;
                            }
                            
                            Properties props = FileUtil.getProperties( emdProps );
                            if( props == null || props.size() == 0 ) {
                              infoMsg += notConfigMsg;
                            }
                            else {
                                String reposUrl = props.getProperty( "REPOSITORY_URL" );
                                
                                if( reposUrl == null ) {
                                  infoMsg += notConfigMsg;
                                }
                                else {
                                    int startIdx = reposUrl.indexOf( "http://" );
                                    boolean secure = false;
                                    if( startIdx == -1 ) {
                                        secure = true;
                                        startIdx = reposUrl.indexOf( "https://" );
                                    }
                                    int endIdx = reposUrl.lastIndexOf( ":" );
                                    
                                    if( startIdx == -1 || endIdx == -1 ) {
                                        infoMsg += notConfigMsg;
                                    }
                                    else {
                                        //7 for http:// and 8 for https://
                                        startIdx += 7;
                                        if( secure ) {
                                            startIdx++;
                                        }
                                        String uploadHost = reposUrl.substring( startIdx, endIdx );
    
                                        infoMsg += uploadHost;
                                        if ( !copySuccess ) {
                                            infoMsg += " (*)";
                                        }
                                        
                                        infoMsg += ls;
                                    }
                                }
                            }
                        }
                    }
                }
                infoMsg += ls;
                if( showPS ) {
                    infoMsg += "(*) " + ResourceBundleManager.getString( "NODE_MAY_BE_DOWN" ) + ls;
                }

				m_logger.log( Level.INFO, infoMsg );
            }
        }
    }

    /**
     * Off a cluster returns the local SID; on a cluster returns the first SID on the node, other
     * than ignoreSid, whose console is configured under the given home. Returns null when the node
     * has no SIDs or none is configured, and an empty home falls back to ORACLE_HOME.
     */
    static String getDBCSid( String oracleHome, String node, String ignoreSid ) {
    	if( !ParamsManager.getFlag( "-cluster" ) ) {
    		return ParamsManager.getLocalSID( false );
    	}
    	
    	String host = ClusterUtil.getHostName( node );
    	String[] sids = ParamsManager.getSids( node, ignoreSid );
    	
    	if( oracleHome == null || oracleHome.length() == 0 ) {
    		oracleHome = ParamsManager.getParam( "ORACLE_HOME" );
    	}

    	if( sids == null || sids.length == 0 ) {
        	return null;
    	}

    	for( int i = 0; i < sids.length; ++i ) {
    		if( ignoreSid != null && ignoreSid.equals( sids[i] ) ) {
    			continue;
    		}

			if( DBControlUtil.isDBConsoleConfigured( sids[i], host, node, oracleHome ) ) {
				return sids[i];
			}
		}
    	
		return null;
    }
        
    /**
     * Pads column text to 18 characters (a 10-character field plus 8 spaces): orcl1 of length 5
     * gets 13 spaces, null or empty text gets 8. Text longer than 18 gets no padding.
     */
    String getSpace( String text ) {
        int SPACE_LEN = 8;
        int STR_LEN = 10;
        
        if( text == null || text.length() == 0 ) {
            return getSpace( SPACE_LEN );
        }
        
        return getSpace( STR_LEN + SPACE_LEN - text.length() );
    }
    
    /**
     * A zero or negative length returns the empty string.
     */
    String getSpace( int len ) {
        String space = "";
        for( int i = 0; i < len; ++i ) {
            space += " ";
        }
        
        return space;
    }
    
    /**
     * Rewrites the file with the new entry line, the url and a blank line at the top, followed by
     * the old content minus any earlier entry with the same label and its two following lines; the
     * result is built in a temporary file and copied back. Returns false on any read, write or
     * copy failure.
     */
    public boolean addUrl( String fileName, String entryName, String url ) {
        String readme = fileName;
        String readme_tmp = readme + ".emca.util.tmp";
        
        m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "UPDATE_FILE", new String[]{ readme } ) );

        //take backup of the file
        if( !FileUtil.backupFile( readme, readme_tmp ) ) {
            return false;
        }
        
        FileReader in = null;
        FileWriter out = null;
        BufferedReader bi = null;
        BufferedWriter bw = null;
        
        try {
            in = new FileReader( readme );
            // FileWriter truncates the temporary file, so it holds only the newly built content
            // from here on.
            out = new FileWriter( readme_tmp );
            bi = new BufferedReader( in );
            bw = new BufferedWriter( out );
            m_logger.log(Level.CONFIG, "Writing the selected url to readme.txt " );
            bw.write( entryName, 0, entryName.length() );
            bw.newLine();
            bw.write( url, 0, url.length() );
            bw.newLine();
            bw.newLine();
            
            String s = null;
            while( ( s = bi.readLine() ) != null ) {
                // Drops an old entry together with its URL line and blank line; if the file ends
                // inside that block, the loop stops instead of reading past the end.
                if( s.startsWith( entryName ) ) {
                    m_logger.log(Level.CONFIG, "Removing existing entries from readme.txt " + s );
                    //Now delete its next two lines which represents its configuration
                    if( ( s = bi.readLine() ) == null || (s = bi.readLine()) == null ) {
                        break;
                    }
                }
                else {
                    bw.write(s, 0, s.length());
                    bw.newLine();
                }
            }//while
        }
        catch (Exception e) {
        	m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "ERROR_UPDATE", new String[]{ readme } ) );
        	return false;
        }
        finally {
            // Each stream is closed in its own try so one close failure does not keep the others
            // open.
            try{
                if(bi != null) bi.close();
            }catch(Exception ex){}
            try{
                if(bw != null) bw.close();
            }catch(Exception ex){}
            
            try{
                if(in != null) in.close();
            }catch(Exception ex){}
            try{
                if(out != null) out.close();
            }catch(Exception ex){}
        }//try-catch

        try {
            // The temporary file is deleted only after the copy back succeeds, so on failure it
            // remains holding the new content.
            FileUtil.copyFile( readme_tmp, readme, null, false );
            m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "UPDATE_COMPLETE", new String[]{ readme } ) );
           
        } 
        catch (Exception e) {
            m_logger.log( Level.CONFIG, ResourceBundleManager.getString( "ERROR_WRITE_FILE", new String[]{ readme } ), e );
            return false;
        }

        //delete the tmp file
        File tmp=new File( readme_tmp );
        tmp.delete();
        
        return true;
    }//addUrl
}
