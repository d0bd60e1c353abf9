/*
 * Pushes a repository target definition to the agent that monitors it. executeCommand reads
 * targetName, targetType and addMembers into fields, then addTarget reads five cursors from
 * MGMT_TARGET.get_target_info. From them it builds a TargetInstance with properties, credentials
 * and composite memberships, and saves it through an EMDClient at the target's agent URL. With
 * addMembers set, members are added the same way, recursively, stopping at the first one that
 * cannot be found. Results map to status pairs: a missing target is FAILED with TARGET_NOT_EXIST,
 * SQL errors are ABORTED, and communication or operation errors are FAILED.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class AddTarget implements CommandExecutor {
  private static final Category s_log   = 
    Category.getInstance("em.jobs");

  /**
   * Status code returned with COMMAND_FAILED when addTarget reports false, so it covers both a
   * missing top target and a missing member.
   */
  public static final int TARGET_NOT_EXIST = 15;
  /**
   * Oracle error code for a query returning no rows; addTarget treats it as a target that does not
   * exist.
   */
  private static final int NO_DATA_FOUND = 1403;

  private static final String TARGETNAME_PARAM = "targetName";
  private static final String TARGETTYPE_PARAM = "targetType";
  private static final String ADDMEMBERS_PARAM = "addMembers";

  private String  m_targetName = null;
  private String  m_targetType = null;
  private boolean m_addMembers = false;
  private String m_targetGuid = null;
  private String m_emdUrl = null;

  /**
   * Returns five open cursors in a fixed order: basic info, properties, composite memberships,
   * members, credentials. The caller must close each one. It never returns null, and it closes the
   * statement itself.
   */
  private ResultSet[] getTargetInfo(Connection conn,
				   String targetName,
				   String targetType) throws SQLException {
	 
    final String SQL = 
	"BEGIN MGMT_TARGET.get_target_info(?, ?, ?, ?, ?, ?, ?); END; ";
    CallableStatement stmt = null;
    ResultSet basicInfoRs  = null;
    ResultSet propsRs      = null;
    ResultSet compositeInfoRs      = null;
    ResultSet memberInfoRs = null;
    ResultSet credentialRs  = null;
    boolean done           = false;
    try {
      stmt = conn.prepareCall(SQL);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.CURSOR);
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.execute();
      OracleCallableStatement ostmt = (OracleCallableStatement)stmt;
      basicInfoRs = ostmt.getCursor(3);
      propsRs     = ostmt.getCursor(4);
      compositeInfoRs     = ostmt.getCursor(5);
      memberInfoRs= ostmt.getCursor(6);
      credentialRs= ostmt.getCursor(7);
      done = true;
      return new ResultSet[] {basicInfoRs, propsRs, compositeInfoRs,
      		                  memberInfoRs, credentialRs };
    } finally {
      // done is set only after all five cursors are fetched, so on failure any cursor already
      // obtained is closed here.
      if (!done) {
        JDBCUtil.close(basicInfoRs);
        JDBCUtil.close(propsRs);
        JDBCUtil.close(compositeInfoRs);
        JDBCUtil.close(memberInfoRs);
        JDBCUtil.close(credentialRs);
      }
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Properties are added as non-dynamic INSTANCE properties. Each credential row is turned into
   * NAME, VALUE and ENCRYPTED=FALSE attributes and passed to init. Logs show only the name with a
   * masked value. If init throws a SAXException, it is logged and the property is still added.
   */
  private void addTargetProperties(Connection conn, ResultSet prs, ResultSet crs, 
  		TargetProperties props) throws SQLException 
  {
  	// add target properties
    for (;;) {
      if (!prs.next()) break;
      String propName = prs.getString(1);
      String propVal = prs.getString(2);
      s_log.info("AddTarget: adding property ("+propName+", ********)");
      TargetProperty tp = new TargetProperty(propName, propVal, 
                                             "INSTANCE");
      tp.setDynamic(false);
      props.setProperty(tp);
    }

    // add target credentials
    for (;;) {
      if (!crs.next()) break;

      String credName = crs.getString(1);
      String credValue = crs.getString(2);
      s_log.info("AddTarget: adding property ("+credName+", ********)");

      AttributesImpl atts = new AttributesImpl();
      atts.addAttribute(null,null,"NAME",null,credName);
      atts.addAttribute(null,null,"VALUE",null,credValue);
      atts.addAttribute(null,null,"ENCRYPTED",null,"FALSE");
      
      TargetProperty tp = new TargetProperty();
      try {
        tp.init(atts);
      } catch(SAXException e)
      {
        s_log.warn("AddTarget:",e);
      }
      tp.setDynamic(false);
      props.setProperty(tp);
    }

  }

  private void addMembershipInfo(Connection conn, ResultSet rs, 
                             TargetInstance inst)
    throws SQLException 
  {
    for (;;) {
      if (!rs.next()) break;
      
      String compTargetName = rs.getString(1);
      String compTargetType = rs.getString(2);
      String association = rs.getString(3);

      // A null association is passed on as null; otherwise surrounding whitespace is removed
      // before the CompositeTarget is built.
      if (association != null)
      	association = association.trim();
      
      CompositeTarget compTgt = new CompositeTarget(compTargetType,
					            compTargetName,
					            association);
      inst.addMembership(compTgt);
    }
  }

  /**
   * For each member of the composite to be added, attempts
   * to add them. We don't check for users abusing the 
   * composite to grant something like a "STRANGER" access to
   * a member it wouldn't otherwise have access to.
   */
  private boolean addTargetMembers(Connection conn, ResultSet rs)
    throws SQLException, CommException, OperationException
  {
    // Calls addTarget for each member row, and addTarget calls back here when m_addMembers is set,
    // so nested composites are added depth-first. The first false stops the walk, and members
    // saved before it stay on their agents.
    for (;;) {
      if (!rs.next()) break;
      
      String memberTargetName = rs.getString(1); 
      String memberTargetType = rs.getString(2);
      if (!addTarget(conn, memberTargetName, memberTargetType))
	return false;
    }
    return true;
  }

  /**
   * Returns true once the target, and its members if requested, are saved. It returns false when
   * the basic-info cursor has no row or the call fails with NO_DATA_FOUND; other SQLExceptions
   * propagate.
   */
  private boolean addTarget(Connection conn, String targetName,
			       String targetType) 
    throws SQLException, CommException, OperationException
  {
    ResultSet[] targetInfo = null;
    try {
      targetInfo = getTargetInfo(conn, targetName, targetType);
      if (targetInfo == null)
	return false;

      ResultSet targetInfoRs = targetInfo[0];
      ResultSet propsRs      = targetInfo[1];
      ResultSet membershipRs = targetInfo[2];
      ResultSet membersRs    = targetInfo[3];
      ResultSet credsRs  = targetInfo[4];

      // No basic-info row means the target cannot be built; false is returned before any agent is
      // contacted.
      if (!targetInfoRs.next())
	return false;

      String guid        = targetInfoRs.getString(1);
      String emdUrl      = targetInfoRs.getString(2);
      String displayName = targetInfoRs.getString(3);
      String hostName	 = targetInfoRs.getString(4);
      EMDClient clnt = EMDClient.createRemoteEMDClient(emdUrl);
      s_log.info("Creating a new target instance with name "+targetName+":"+targetType+" on emd "+emdUrl);
      s_log.info("Will "+(m_addMembers ? "" : "not ")+"add members");
      TargetInstance inst = new TargetInstance(targetType, targetName,
					       displayName, null, hostName);
      TargetProperties props = inst.getProperties();
      addTargetProperties(conn, propsRs, credsRs, props);
      addMembershipInfo(conn, membershipRs, inst);
      // The target is saved before its members are handled, so it stays on the agent even if a
      // later member is missing.
      clnt.saveTarget(inst, true);
      if (m_addMembers)
	return addTargetMembers(conn, membersRs);
      else
	return true;

    } catch (SQLException e) {
      if (e.getErrorCode() == NO_DATA_FOUND)
	return false;
      else
	throw e;
    } finally {
      // Closes all five cursors on every path, including the recursive calls for members, which
      // each close their own.
      if (targetInfo != null) {
	for (int i=0; i<targetInfo.length; i++) {
	  JDBCUtil.close(targetInfo[i]);
	}
      }
    }
  }

  /**
   * Returns 1 when targetName or targetType is missing and 0 otherwise, passing output along for
   * the message executeCommand then writes. addMembers defaults to false when absent.
   */
  private int validateRuntimeParameters(HashMap commandParameters, String[] output)
  {
    if ((m_targetName = CommandHelper.getStringParam(commandParameters,
                                                     TARGETNAME_PARAM,
                                                     output)) == null)
	return 1;

    if ((m_targetType = CommandHelper.getStringParam(commandParameters,
                                                     TARGETTYPE_PARAM,
                                                     output)) == null)
	return 1;

    m_addMembers = CommandHelper.getBooleanParam(commandParameters,
						 ADDMEMBERS_PARAM,
						 false);
    return 0;
  }

  public int[] executeCommand(String commandName,
                              HashMap commandParameters,
                              CommandManager manager)
  {
    s_log.info("addTarget: IN executeCommand");
    // Check passed parameters
    String[] output = new String[1];
    int errCode = 0;
    // Any code above 0 aborts the command with that code and writes output[0] to the step output.
    if ((errCode = validateRuntimeParameters(commandParameters, output))>0) {
      CommandHelper.writeOutput(manager, output[0]);
      s_log.info("addTarget: Aborting, insufficient params");
      return new int[] { COMMAND_ABORTED, errCode };
    }
    s_log.info("addTarget: validated parameters");

    Connection conn = null;
    try {
      conn = manager.getConnection();
      // false covers both a missing target and a missing member, so the message names only the top
      // target.
      if (!addTarget(conn, m_targetName, m_targetType)) {
	CommandHelper.writeOutput(manager,
				  "The target " + m_targetName +
				  ":"+ m_targetType
				  + " or one "+
				  "of its members does not exist " +
				  " or is a repository-only target ");

	return new int[] {COMMAND_FAILED,
			  TARGET_NOT_EXIST};
      }
      s_log.info("addTarget: successful");
      return new int[] {COMMAND_SUCCEEDED, 0};
    } catch (SQLException e) {
      s_log.info("AddTarget:", e);
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {COMMAND_ABORTED, SQL_ERROR};
    } catch (CommException e) {
      s_log.info("AddTarget:", e);
      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] {COMMAND_FAILED, REMOTE_COMM_FAILURE};
    } catch (oracle.sysman.emSDK.emd.comm.OperationException e) {
      s_log.info("AddTarget:", e);
      CommandHelper.writeOutput(manager, e.getErrMsg());
      return new int[] {COMMAND_FAILED, 5};
    }
    finally {
      // The connection taken from the manager is closed on every path.
      if (conn != null)
	JDBCUtil.close(conn);
    }
  }
}
