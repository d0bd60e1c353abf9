/*
 * Pushes refreshed settings for a cluster database member and for its cluster database to the
 * agent that monitors the member. executeCommand first copies the job parameters into instance
 * fields, and the later methods read those fields. UpdateRacTargets then looks up three things in
 * the repository in a fixed order: the member's GUID, its rac_database composite and its agent
 * URL. The first lookup that comes back empty stops the run with a message. updateProperties
 * rebuilds each target's INSTANCE properties and monitoring credentials from the repository, with
 * caller-supplied overrides, and saves both targets through one remote agent client.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.TargetCredRecord;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * A job command whose entry point is executeCommand. It reports its outcome as a two-element
 * array: a command status, then a detail code.
 */
public class UpdateRacTargets implements CommandExecutor
{
    /* logging */
    private static final Category s_log = Category.getInstance("em.jobs");

    /**
     * Detail code sent with COMMAND_SUCCEEDED when the target is missing, is not in a cluster
     * database, has no agent URL, or the agent raises NoSuchTargetException.
     */
    public static final int TARGET_NOT_EXIST = 15;

    /**
     * These names mark the member properties whose repository values are captured and then written
     * into the cluster database's properties of the same name.
     */
    public static final String HOST_PROPERTY = "MachineName";
    public static final String PORT_PROPERTY = "Port";
    public static final String SID_PROPERTY = "SID";
    /**
     * Association used for the membership that updateProperties adds when the member instance has
     * no memberships at all.
     */
    public static final String CLUSTER_MEMBER = "cluster_member";

    private static final int NO_DATA_FOUND = 1403;

    /**
     * Keys read from the command parameter map by validateRuntimeParameters.
     */
    private static final String TARGETNAME_PARAM = "targetName";
    private static final String TARGETTYPE_PARAM = "targetType";
    private static final String UPDATEINSTANCE_PARAM = "updateInstance";
    private static final String PROPERTYNAMES_PARAM = "propertyNames";
    private static final String PROPERTYVALUES_PARAM = "propertyValues";

    /**
     * Property type given to every TargetProperty built here, for repository rows and credential
     * columns alike.
     */
    private static final String INSTANCE_PROPERTY = "INSTANCE";

    /**
     * These fields are filled by validateRuntimeParameters, and the other methods only read them.
     * A nonzero m_updateInstance means the member instance is also rewritten and saved, not just
     * the cluster database.
     */
    private String m_targetName = null;
    private String m_targetType = null;
    private String[] m_propertyNames = null;
    private String[] m_propertyValues = null;
    private int m_updateInstance = 0;

    /**
     * getTargetGuid reads only the first row this query returns.
     */
    private static final String getTargetGuid =
           "SELECT target_guid "
         + "FROM mgmt_targets "
         + "WHERE target_name = ? AND target_type = ?";

    /**
     * The GUID bound here is the string that getTargetGuid read, and HEXTORAW turns it back into a
     * raw value for the comparison.
     */
    private static final String  getEmdUrl =
           "SELECT emd_url "
         + "FROM mgmt_targets "
         + "WHERE target_guid = HEXTORAW(?)";

    /**
     * Selects only INSTANCE-type properties. The same statement serves both the member and the
     * cluster database.
     */
    private static final String getProperties =
           "SELECT p.property_name, p.property_value "
         + "FROM mgmt_target_properties p, mgmt_targets t "
         + "WHERE p.target_guid=t.target_guid AND  t.target_name = ? AND t.target_type= ? AND p.property_type='INSTANCE'";


    /**
     * Matches rac_database composites only. If the member belongs to several, getRacTargetInfo
     * keeps just the first row.
     */
    private static final String getRacTargetInfo =
           "SELECT composite_target_name, composite_target_type, "
         + "composite_target_guid   "
         + "FROM mgmt_target_memberships  "
         + "WHERE member_target_guid = HEXTORAW(?) and composite_target_type='rac_database'";


    /**
     * Update the instance's properties as well as those of the associated
     * RAC database
     */
    public void updateProperties(Connection conn, EMDClient emd, String targetName, String targetType,
                                 String racTargetName, String racTargetType) throws SQLException,
                                                                                    CommException,
                                                                                    OperationException,
                                                                                    NoSuchTargetException
    {
        if(s_log.isInfoEnabled())
        {
            s_log.info("UpdateRacTargets: IN updateProperties");
        }
        if(s_log.isInfoEnabled())
        {
            s_log.info("UpdateRacTargets: Getting target instance with name "+targetName+":"
                       +targetType+" on emd "+emd.getEMDUrl());
        }

        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Host, port and SID start as empty strings, so any of them missing from the member's rows
        // makes the cluster database's matching property empty.
        CredentialManager cmgr = CredentialManager.getInstance();
        String host="";
        String port="";
        String sid="";
        // Fetches the member's current definition from the agent before any repository work, so an
        // unknown target fails here with NoSuchTargetException.
        TargetInstance inst = emd.getTarget(targetType, targetName);
        // The property set is built from repository rows, not from the properties the agent just
        // returned.
        TargetProperties instProps = new TargetProperties();
        try
        {
           stmt = conn.prepareStatement(getProperties);
           stmt.setString(1, targetName);
           stmt.setString(2, targetType);
           rs = stmt.executeQuery();
           while(rs.next())
           {
              String propName = rs.getString(1);
              String propVal = rs.getString(2);
              // Host, port and SID are captured before overrides are applied. The cluster still
              // gets the override, because its loop passes the copied value through
              // getPropertyValue as well: with propertyNames ["Port"] and propertyValues ["1522"],
              // both targets end up with Port 1522.
              if(propName.equals(HOST_PROPERTY))
                 host=propVal;
              else if(propName.equals(PORT_PROPERTY))
                 port=propVal;
              else if(propName.equals(SID_PROPERTY))
                 sid=propVal;

              // Replaces the repository value when the caller passed a case-insensitively matching
              // name in propertyNames.
              propVal = getPropertyValue(propName, propVal);
              if(s_log.isInfoEnabled())
                {
                  // The value is masked in the log because credential-derived and overridden
                  // values pass through the same path.
                  s_log.info("UpdateRacTargets: adding property ("+propName+", ********)");
                }

              TargetProperty tp = new TargetProperty(propName, propVal, INSTANCE_PROPERTY);
              tp.setDynamic(false);
              instProps.setProperty(tp);
           }

        }
        finally
        {
            // Closing in finally releases the cursor even if building a property throws. stmt and
            // rs are reassigned for the cluster query below.
            if ( rs != null )
            {
                JDBCUtil.close(rs);
            }
            if ( stmt != null )
            {
                JDBCUtil.close(stmt);
            }
        }

        // The member is rewritten only when updateInstance is nonzero. Otherwise the rows read
        // above contribute only host, port and SID to the cluster.
        if (m_updateInstance!=0)
        {
           // Each column of the "DBCredsMonitoring" credential set becomes an INSTANCE property,
           // overrides apply to it too, and the column named "password" is flagged encrypted.
           TargetCredRecord creds = cmgr.getTargetCredentials(conn, targetName, targetType, "DBCredsMonitoring",null);
           for(int i=0;i<creds.m_values.length;i++)
           {
               String creName = creds.m_values[i].m_credentialSetColumn;
               String creValue = creds.m_values[i].m_credentialValue;
               creValue = getPropertyValue(creName, creValue);
               TargetProperty tp = new TargetProperty(creName, creValue, INSTANCE_PROPERTY);
               tp.setDynamic(false);
               if(creName.equals("password"))
                   tp.setEncrypted(true);
                       instProps.setProperty(tp);
           }

           inst.setProperties(instProps);
           // A cluster_member membership to the cluster database is added only when the instance
           // has none; any existing membership is kept as it is.
           if( (inst.getMemberships() == null) ||
               (inst.getMemberships().size()==0))
           {
              String association = CLUSTER_MEMBER;
              CompositeTarget compTgt = new CompositeTarget(racTargetType, racTargetName, association);
              inst.addMembership(compTgt);
           }
           if(s_log.isInfoEnabled())
           {
              s_log.info("UpdateRacTargets: Saving cluster database instance "+targetName+" to emd");
           }
           emd.saveTarget(inst, true);
        }
        // The cluster database is fetched from the same agent after the member has been saved, so
        // a failure here leaves the member already updated.
        TargetInstance rac = emd.getTarget(racTargetType, racTargetName);
        TargetProperties racProps = new TargetProperties();
        try
        {
           stmt = conn.prepareStatement(getProperties);
           stmt.setString(1, racTargetName);
           stmt.setString(2, racTargetType);
           rs = stmt.executeQuery();
           while(rs.next())
           {
              String propName = rs.getString(1);
              String propVal = rs.getString(2);
              // Replaces the cluster's own MachineName, Port and SID with the values taken from
              // the member's rows, so the cluster is pointed at this instance.
              if(propName.equals(HOST_PROPERTY))
                 propVal=host;
              else if(propName.equals(PORT_PROPERTY))
                 propVal=port;
              else if(propName.equals(SID_PROPERTY))
                 propVal=sid;
              propVal = getPropertyValue(propName, propVal);
              if(s_log.isInfoEnabled())
                {
                  s_log.info("UpdateRacTargets: adding property ("+propName+", ********)");
                }

              TargetProperty tp = new TargetProperty(propName, propVal, INSTANCE_PROPERTY);
              tp.setDynamic(false);
              racProps.setProperty(tp);
           }

        }
        finally
        {
            if ( rs != null )
            {
                JDBCUtil.close(rs);
            }
            if ( stmt != null )
            {
                JDBCUtil.close(stmt);
            }
        }
        // Cluster credentials are copied whatever m_updateInstance says, so the cluster database
        // is always rewritten and saved.
        TargetCredRecord rcreds = cmgr.getTargetCredentials(conn, racTargetName, racTargetType, "DBCredsMonitoring",null);
        for(int i=0;i<rcreds.m_values.length;i++)
        {
            String creName = rcreds.m_values[i].m_credentialSetColumn;
            String creValue = rcreds.m_values[i].m_credentialValue;
            creValue = getPropertyValue(creName, creValue);
            TargetProperty tp = new TargetProperty(creName, creValue, INSTANCE_PROPERTY);
            if(creName.equals("password"))
                tp.setEncrypted(true);
            tp.setDynamic(false);
            racProps.setProperty(tp);
        }

        rac.setProperties(racProps);
        if(s_log.isInfoEnabled())
        {
           s_log.info("UpdateRacTargets: Saving cluster database "+racTargetName+" to emd");
        }
        emd.saveTarget(rac, true);

    }


    /**
     * Returns the GUID from the first matching row, or null when no target has this name and type;
     * UpdateRacTargets treats null as a missing target.
     */
    private String getTargetGuid(Connection conn, String targetName, String targetType) throws SQLException
    {
        String targetGuid = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.prepareStatement(getTargetGuid);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            if ( rs.next() )
            {
                targetGuid = rs.getString(rs.findColumn("target_guid"));
            }
        }
        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return targetGuid;
    }

    /**
     * Returns {name, type, guid} of the member's rac_database composite, or null when it belongs
     * to none. The caller uses only the name and type.
     */
    private String[] getRacTargetInfo(Connection conn, String targetGuid) throws SQLException
    {
        String[] targetInfo = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.prepareStatement(getRacTargetInfo);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();
            if ( rs.next() )
            {
                targetInfo = new String[3];
                targetInfo[0] = rs.getString(rs.findColumn("composite_target_name"));
                targetInfo[1] = rs.getString(rs.findColumn("composite_target_type"));
                targetInfo[2] = rs.getString(rs.findColumn("composite_target_guid"));
            }
        }
        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return targetInfo;
    }


    /**
     * Returns the target's agent URL, or null when no row matches.
     */
    private String getEmdUrl(Connection conn,String targetGuid) throws SQLException
    {
        String emdUrl = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try
        {
            stmt = conn.prepareStatement(getEmdUrl);
            stmt.setString(1, targetGuid);
            rs = stmt.executeQuery();
            if ( rs.next() )
            {
                emdUrl = rs.getString(rs.findColumn("emd_url"));
            }
        }
        finally
        {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
        }
        return emdUrl;
    }

    /**
     * Updates the target and its cluster database on the target's agent.
     * Returns an error message, or null on success.
     */
    private String UpdateRacTargets(Connection conn)
                                throws SQLException,
                                       CommException,
                                       OperationException,
                                       NoSuchTargetException,
                                       SAXException,
                                       SetCollectionException
    {
       if(s_log.isInfoEnabled())
        {
            s_log.info("UpdateRacTargets: IN UpdateRacTargets");
        }

       // The lookups run in this order because each needs the GUID. Each failure returns a message
       // instead of throwing, and executeCommand reports it with TARGET_NOT_EXIST.
       String memTargetGuid=getTargetGuid(conn, m_targetName, m_targetType);
       if(memTargetGuid == null)
       {
         if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets: Could not get information about target: "+
                            m_targetName+":"+m_targetType);
            }
          return "The target "+ m_targetName+":"+ m_targetType + " does not exist";
       }
       String[] racTargetInfo = getRacTargetInfo(conn, memTargetGuid);
       if(racTargetInfo == null)
       {
          if(s_log.isInfoEnabled())
            {
              s_log.info("UpdateRacTargets: Could not get information about rac database"+
                         " info for target: "+ m_targetName+":"+ m_targetType);
            }
          return "The target "+ m_targetName+":"+ m_targetType + " is not a member of a cluster database.";
       }
       String emdUrl = getEmdUrl(conn, memTargetGuid);
       if(emdUrl == null)
       {
           if(s_log.isInfoEnabled())
       {
           s_log.info("UpdateRacTargets: Could not get URL for target: "+ m_targetName );
       }
           return  "The URL of target "+ m_targetType +" does not exist";
       }

       // The member's agent URL is used for both targets; the cluster database is read and saved
       // through this same client.
       EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
       PreparedStatement stmt = null;
       ResultSet rs = null;

       try
       {
          // The catch blocks rethrow unchanged so that executeCommand can map each exception type.
          // SAXException and SetCollectionException are declared but pass through without a catch.
          updateProperties(conn, clnt, m_targetName, m_targetType,
                           racTargetInfo[0], racTargetInfo[1]);
       }

       catch (SQLException e)
       {
           throw e;
       }
       catch (CommException e)
       {
           throw e;
       }
       catch (OperationException e)
       { 
           throw e;
       }
       catch (NoSuchTargetException e)
       { 
           throw e;
       }
       finally
       {
            JDBCUtil.close(rs);
            JDBCUtil.close(stmt);
       }


       if(s_log.isInfoEnabled())
        {
                    s_log.info("UpdateRacTargets: OUT UpdateRacTargets");
                }
	// A null result tells executeCommand that both saves completed.
	return null;

    }

    /**
     * Returns 1 at the first missing required parameter, with output passed along to CommandHelper
     * for the message, and 0 when all are present. updateInstance is optional and defaults to 0.
     */
    private int validateRuntimeParameters(HashMap commandParameters,
                                          String[] output)
    {
        m_targetName = CommandHelper.getStringParam(commandParameters,
                                                    TARGETNAME_PARAM, output);
        if (m_targetName == null)
            return 1;

        m_targetType = CommandHelper.getStringParam(commandParameters,
                                                    TARGETTYPE_PARAM, output);
        if (m_targetType == null)
            return 1;

        // Both arrays are fetched with a plain cast, so each parameter must hold a String[]. They
        // are required here even though getPropertyValue tolerates null.
        m_propertyNames = (String[]) commandParameters.get(PROPERTYNAMES_PARAM);
        if (m_propertyNames == null)
            return 1;

        m_propertyValues = (String[]) commandParameters.get(PROPERTYVALUES_PARAM);
        if (m_propertyValues == null)
            return 1;

        m_updateInstance = CommandHelper.getIntParam(commandParameters,
                                                     UPDATEINSTANCE_PARAM, 0);
        return 0;
    }

    public int[] executeCommand(String commandName,
                                HashMap commandParameters,
                                CommandManager manager)
    {
        if (s_log.isInfoEnabled())
        {
            s_log.info("UpdateRacTargets: IN executeCommand");
        }
        String output[] = new String[1];
        String errStr=null;

        // Only a positive code aborts; validateRuntimeParameters returns just 0 or 1.
        int errCode = validateRuntimeParameters(commandParameters, output);

        if (errCode > 0)
        {
            CommandHelper.writeOutput(manager,
                                      output [0]);
            if (s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets: Aborting, insufficient params");
            }
            return new int[] {COMMAND_ABORTED,
                              errCode};
        }
        if (s_log.isInfoEnabled())
            s_log.info("UpdateRacTargets: validated parameters");

        Connection conn = null;

        try
        {
            conn = manager.getConnection();
            // A non-null message means a lookup found nothing. The connection is closed and nulled
            // here so that the finally block does not close it again.
            errStr = UpdateRacTargets(conn);
            if (errStr != null)
            {
                 JDBCUtil.close(conn);
                 conn = null;
                 CommandHelper.writeOutput(manager, errStr);
                 return new int []{COMMAND_SUCCEEDED,TARGET_NOT_EXIST};
            }
        }
        catch (SQLException e)
        {
            if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets:", e);
            }

            JDBCUtil.close(conn);
            conn = null;

            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] {COMMAND_ABORTED,
                              SQL_ERROR};

        }
        catch (CommException e)
        {
            if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets:", e);
            }

            JDBCUtil.close(conn);
            conn = null;

            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] {COMMAND_FAILED,
                              REMOTE_COMM_FAILURE};
        }

        catch (NoSuchTargetException e)
        {
	    if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets:", e);
            }
            JDBCUtil.close(conn);
            conn = null;
            // getErrMsg is used here and for OperationException, while the other handlers report
            // getMessage.
            CommandHelper.writeOutput(manager, e.getErrMsg());
            return new int[] {COMMAND_SUCCEEDED, TARGET_NOT_EXIST};
	}
        catch (OperationException e)
        {
	    if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets:", e);
            }
            JDBCUtil.close(conn);
            conn = null;
            CommandHelper.writeOutput(manager, e.getErrMsg());
            return new int[] {COMMAND_SUCCEEDED,
            		5};
	}
        catch (SAXException e)
        {   
            if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets:", e);
            }
            JDBCUtil.close(conn);
            conn = null;
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] {COMMAND_SUCCEEDED, 5};
        }
	catch (SetCollectionException e)
        {
            if(s_log.isInfoEnabled())
            {
                s_log.info("UpdateRacTargets:", e);
            }
            JDBCUtil.close(conn);
            conn = null;
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] {COMMAND_SUCCEEDED, 5};
        }   
        finally
        {
            // Each error path nulls conn after closing it, so this close runs only on the normal
            // path.
            if (conn != null)
            {
                JDBCUtil.close(conn);
            }
        }

        if (s_log.isInfoEnabled())
        {
            s_log.info("UpdateRacTargets: successful");
        }

        // The result is success with detail code 0 only when both saves returned without an
        // exception.
        return new int [] {COMMAND_SUCCEEDED, 0};
    }

    /**
     * Returns true as soon as an element's name equals propName, ignoring case, and false for an
     * empty vector. Each element is cast to InstanceProperty.
     */
    private boolean updateProp(Vector props, String propName)
    {
        boolean toBeUpdated = false;
        for(int i=0; i<props.size(); i++)
        {
            InstanceProperty ip = (InstanceProperty)props.elementAt(i);
            if(ip.getName().equalsIgnoreCase(propName))
            {
                toBeUpdated = true;
                break;
            }
        }
        return toBeUpdated;
    }

    /**
     * Returns the caller's override for propertyName, or the given value when there is none.
     * Overrides are used only when both arrays exist and have equal length: names ["port","SID"]
     * with values ["1522"] override nothing. Names match case-insensitively and the first match
     * wins, so with names ["Port","port"] and values ["1","2"], "PORT" yields "1". A matching
     * entry whose value is null falls back to propertyValue.
     */
    private String getPropertyValue(String propertyName, String propertyValue)
    {
        String value = null;

        if(m_propertyNames!=null && m_propertyValues!=null && m_propertyNames.length==m_propertyValues.length)
        {
            for(int i=0; i<m_propertyNames.length; i++)
            {
                if(m_propertyNames[i].equalsIgnoreCase(propertyName))
                {
                    value=m_propertyValues[i];
                    break;
                }
            }
        }
        if(value == null)
            value = propertyValue;

        return value;
    } 
}
