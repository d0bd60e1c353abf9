/*
 * Deletes a monitoring target as a job command. One stored-procedure call returns the target's
 * details as seven cursors; the members are then either deleted recursively or only have their
 * membership entry removed on their own agents. Each agent that hosts the target is then asked to
 * remove it and upload data, and the target is finally deleted from the repository with the
 * completion time the agents reported. The flag fields set by validateRuntimeParameters are shared
 * by all the helpers and by every recursive call, so executeCommand must validate before deleting.
 * forceDelete makes many agent-side failures non-fatal.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DeleteTarget implements CommandExecutor
{
    private static final Category s_log = Category.getInstance("em.jobs");
    /**
     * Returned as the detail code, next to COMMAND_FAILED, when a deletion reports false.
     */
    public static final int	     TARGET_NOT_EXIST	    = 15;
    private static final int     NO_DATA_FOUND		    	= 1403;
    /**
     * Oracle error code that deleteTarget and deleteTargetFromRepository treat as the target
     * already being gone, so the command still succeeds.
     */
    private static final int     TARGET_NOT_EXIST_SQL_ERR   = 20206;
    private static final String TARGETNAME_PARAM = "targetName";
    private static final String TARGETTYPE_PARAM = "targetType";
    private static final String DELETEMEMBERS_PARAM = "deleteMembers";
    private static final String DELETEHOST_PARAM = "deleteHost";
    private static final String FORCEDELETE_PARAM = "forceDelete";

    private String m_targetName = null;
    private String m_targetType = null;
    /**
     * These three flags default to false and are read again on every recursive deleteTarget call,
     * so members are deleted under the same rules as the top-level target.
     */
    private boolean m_deleteMembers = false;
    private boolean m_deleteHost = false;
    private boolean m_forceDelete = false;
    private String m_targetGuid = null;
    private String     m_emdUrl            = null;

     /*
     * ResultSet[0] - Basic information about the target
     * Resultset[1] - Properties of the target
     * ResultSet[2] - Composite target information (i.e membership information)
     * ResultSet[3] - Target members information (target name, target type, association, emd url)
     * ResultSet[4] - Delete target members information (removed members, associated host promoted to targets etc)
     * ResultSet[5] - Credentials for the target
     * ResultSet[6] - Agent url (emd_url).
     */

     private ResultSet[] getTargetInfo(CallableStatement stmt, String targetName,
                                      String targetType) throws SQLException
     {
         // Binds name and type to parameters 1 and 2, registers parameters 3 to 9 as cursors, runs
         // the statement and returns the cursors in the order listed above. If anything throws
         // before done is set, the cursors fetched so far are closed so none leak. On success the
         // caller owns all seven and must close them.
         ResultSet ret[] = null;
         ResultSet basicInfoRs = null;
         ResultSet propsRs = null;
         ResultSet compositeInfoRs = null;
         ResultSet memberInfoRs = null;
         ResultSet delTargetMembersRs = null;
         ResultSet credentialRs = null;
         ResultSet agentUrlRs = null;
         OracleCallableStatement ostmt = null;
         boolean done = false;
         try {
              stmt.setString(1, targetName);
              stmt.setString(2, targetType);
              stmt.registerOutParameter(3, OracleTypes.CURSOR);
              stmt.registerOutParameter(4, OracleTypes.CURSOR);
              stmt.registerOutParameter(5, OracleTypes.CURSOR);
              stmt.registerOutParameter(6, OracleTypes.CURSOR);
              stmt.registerOutParameter(7, OracleTypes.CURSOR);
              stmt.registerOutParameter(8, OracleTypes.CURSOR);
              stmt.registerOutParameter(9, OracleTypes.CURSOR);
              stmt.execute();
              // The cast needs a statement from the Oracle JDBC driver. If it fails, every cursor
              // variable is still null, so the finally block has nothing to close.
              ostmt = (OracleCallableStatement)stmt;
              basicInfoRs = (ResultSet)ostmt.getCursor(3);
              propsRs = (ResultSet)ostmt.getCursor(4);
              compositeInfoRs = (ResultSet)ostmt.getCursor(5);
              memberInfoRs = (ResultSet)ostmt.getCursor(6);
              delTargetMembersRs = (ResultSet)ostmt.getCursor(7);
              credentialRs = (ResultSet)ostmt.getCursor(8);
              agentUrlRs = (ResultSet)ostmt.getCursor(9);
              done = true;
              ret =  new ResultSet[] {basicInfoRs, propsRs, compositeInfoRs, memberInfoRs, delTargetMembersRs, credentialRs,
                                      agentUrlRs};
         } finally {
              if (!done) {
                 JDBCUtil.close(basicInfoRs);
                 JDBCUtil.close(propsRs);
                 JDBCUtil.close(compositeInfoRs);
                 JDBCUtil.close(memberInfoRs);
                 JDBCUtil.close(delTargetMembersRs);
                 JDBCUtil.close(credentialRs);
                 JDBCUtil.close(agentUrlRs);
              }
         }
         return ret;
     }

     /**
      * Decides whether an agent OperationException stops the delete. With forceDelete every such
      * error is swallowed silently. Otherwise any code other than 7 is rethrown, and code 7 is
      * only logged, so the caller carries on.
      */
     private void handleOperationException(OperationException e, String targetName,
                                            String targetType) throws OperationException
     {
        if (m_forceDelete) return;
        int errcode = e.getErrCode();
        if ( errcode != 7) {
            throw e;
        }
        s_log.info("OperationException: target " + targetName + ":"
                   + targetType + " does not exist (ignored)");
     }

    /**
     * Removes the composite target's membership entry from the target instance
     * of the member target on the member's emd.
     * @param memberEMDUrl		EMD URL of the member target
     */
    private void removeMembershipInfo(String compositeTargetName, String compositeTargetType,
                                     String association, String memberTargetName, String memberTargetType,
                                     String memberEMDUrl)
        throws CommException, OperationException, java.lang.Exception
    {
        s_log.info("Removing membership info for " + memberTargetName +
                   ":" + memberTargetType);

        // Connects to the member's agent, reads the member's target instance, removes the first
        // membership entry whose composite name, type and association match, and saves the
        // instance back.
        EMDClient clnt = null;
        try {
             clnt = EMDClient.createRemoteEMDClient (memberEMDUrl);
             TargetInstance instance = null;
             try {
                instance = clnt.getTarget(memberTargetType, memberTargetName);
             } catch (NoSuchTargetException ex) {
                s_log.info("removeMembershipInfo(): Target " + memberTargetName + ":" +
                     memberTargetType + " not found");
                // A member the agent does not know has no entry to clean up, so this returns
                // without error.
                return;
             }
             Vector v = instance.getMemberships();
             if (v == null) {
               // Target has no Composite members.
               s_log.info ("Composite target has no members");
               return;
             }
             s_log.info ("There are " + v.size() + " members");
             // Stays -1 when no entry matches. The break below means only the first matching entry
             // is removed.
             int idx = -1;
             // A blank or whitespace-only association is treated like null, so the repository and
             // the agent agree on "no association" however each one stores it.
             if (association != null) {
                association = association.trim();
                if (association.length() == 0) association = null;
             }
             for (int i = 0; i < v.size(); i++) {
                  CompositeTarget t = (CompositeTarget)v.elementAt(i);
                  String cass = t.getAssociation();
                  if (cass != null) {
                   cass = cass.trim();
                   if (cass.length() == 0) cass = null;
                  }
                  // Name and type are compared ignoring case. The associations must either both be
                  // absent or both be present and equal ignoring case. Example: "Foo" matches an
                  // agent value of "foo " after trimming, but "Foo" never matches an agent entry
                  // with no association.
                  if (t.getName().equalsIgnoreCase(compositeTargetName) &&
                      t.getType().equalsIgnoreCase(compositeTargetType) &&
                      (((association == null) && (cass == null)) ||
                      ((association != null) && (cass != null) &&
                       association.equalsIgnoreCase(cass)))) {
                      idx = i;
                      break;
                  }
             }
             if (idx >= 0) {
                // membership entry found. Remove it and try a sync
                s_log.info("Membership entry found at index " + idx);
                v.remove(idx);
                try {
                    // A save failure goes through handleOperationException. Anything it rethrows
                    // reaches the outer catch below.
                    clnt.saveTarget(instance, true);
                } catch (OperationException ex) {
                    handleOperationException(ex, memberTargetName, memberTargetType);
                }
             } else {
                s_log.info("Membership entry not found");
             }
             return;
        } catch (Exception ex) {
            // Every failure in this method ends here. With forceDelete the member is skipped
            // silently; otherwise the error propagates and aborts the whole delete.
            if (m_forceDelete) return;
            throw ex;
        }
    } // removeMembershipInfo


    /**
     * Deletes the target member, or removes its membership information if it is a host that is kept.
     * @param     Connection conn, connection to the repository
     * @param     CommandManager manager, CommandManager instance
     * @param     String compositeTargetName, name of the composite target
     * @param     String compositeTargetType, type of the composite target
     * @param     ResultSet, resultset corresponding to the target member
     * @return    boolean, true, if successful, false otherwise
     */
    private boolean deleteTargetMember(Connection conn, CommandManager manager, String compositeTargetName,
                                       String compositeTargetType, ResultSet rs)
         throws SQLException, CommException, OperationException, java.lang.Exception
    {
         // Both member cursors share this layout: column 1 is the name, 2 the type, 3 the
         // association and 4 the agent URL.
         String memberTargetName = rs.getString(1);
         String memberTargetType = rs.getString(2);
         String association = rs.getString(3);
         String memberEMDUrl = rs.getString(4);
         s_log.info("Attempting to delete/sync member " +
                    memberTargetName + ":" + memberTargetType);
         // A host member is kept unless deleteHost is set. Only its membership entry is removed,
         // and only when its URL contains "http" in any case, so a null or non-http URL leaves the
         // host untouched. Every other member is deleted through deleteTarget, which can recurse
         // into that member's own members.
         if  ((!m_deleteHost) && ( memberTargetType.equalsIgnoreCase("host") )) {
              if ((memberEMDUrl != null) && (memberEMDUrl.toLowerCase().indexOf("http") >= 0)) {
                    removeMembershipInfo (compositeTargetName, compositeTargetType, association, memberTargetName,
                                              memberTargetType, memberEMDUrl);
              }
         } else {
              boolean status = deleteTarget(conn, manager, memberTargetName, memberTargetType);
              // A false from the nested delete is passed up so that every caller up the chain
              // stops as well.
              if (status == false) return false;
         }
         return true;
    }

     /**
      * Loop through the target members, and delete each one of them
      * @param Connection conn, connection to the repository
      * @param  CommandManager manager, CommandManager instance
      * @param String compositeTargetName, name of the composite target
      * @param String compositeTargetType, type of the composite target
      * @param ResultSet rs, resultset with target member information
      * @param ResultSet drs, resultset with target members information such as removed members,
      *                     associated host promoted to targets etc.
      * @return    boolean, returns true if successful, otherwise false.
      **/
     private boolean deleteTargetMembers(Connection conn, CommandManager manager,
                                       String compositeTargetName, String compositeTargetType,
                                       ResultSet rs, ResultSet drs )  throws SQLException, CommException, OperationException,
                                       java.lang.Exception
     {
         // Firstly delete the normal members of the composite target
         while (rs.next()) {
             // Stops at the first member whose deletion returns false. The remaining rows and all
             // of drs are then left unprocessed.
             boolean status = deleteTargetMember(conn, manager, compositeTargetName, compositeTargetType,rs);
             if (status == false) return false;
         }
         /*
          * Delete the removed members as part of the delete information. It could include the
          * removed members of composite target, or removal of host which is associated with the composite target.
          * In such cases, if the host is being promoted as a target, then delete this host target also.
          */
         while (drs.next())  {
               // Reached only after every row of rs succeeded. These rows go through the same
               // host-or-delete rule.
               boolean status = deleteTargetMember(conn, manager, compositeTargetName, compositeTargetType,
                                                   drs);
               if (status == false) return false;
         }
         return true;
     } // deleteTargetMembers

     /**
      * Deletes the target and all of its associated information from the repository.
      * @param targetName	the name of the target
      * @param targetType	the target type
      * @throws  SQLException on problems deleting the target
      *
      */
     private void deleteTargetFromRepository(CommandManager manager, Connection conn,
                                             String targetName,  String targetType, String deleteCompletionTime)
         throws SQLException
     {
          // deleteCompletionTime is null when no agent reported one, for example when every agent
          // URL was skipped.
          CallableStatement stmt = null;
          String sql =
         "BEGIN " +
         "MGMT_ADMIN.delete_target_internal(?, ?, ?); " +
         "END;";
          try {
               stmt = conn.prepareCall(sql);
               stmt.setString(1, targetName);
               stmt.setString(2, targetType);
               stmt.setString(3, deleteCompletionTime);
               stmt.execute();
          } catch (SQLException e) {
               // The not-exist error is swallowed so that deleting an already removed target
               // counts as success. The statement is closed in finally on either path.
               if (e.getErrorCode() != TARGET_NOT_EXIST_SQL_ERR) {
                   throw e;
               }
          } finally {
               JDBCUtil.close(stmt);
          }
     } // deleteTargetFromRepository

    private boolean deleteTarget(Connection conn, CommandManager manager, String targetName, String targetType)
      throws SQLException, CommException, OperationException, java.lang.Exception
    {
	    // Runs the whole delete for one target and is called recursively for members. It returns
	    // true on success or when the target is already gone, returns false when a member's
	    // deletion returned false, and throws on other failures.
	    String sql =
		 "BEGIN " +
		 "MGMT_TARGET.get_delete_target_info(?, ?, ?, ?, ?, ?, ?, ?, ?); " +
		 "END; ";
        CallableStatement stmt = null;
        ResultSet targetInfo[] = null;
        String delCompleteTime = null;
        try {
              stmt = conn.prepareCall(sql);
              targetInfo = getTargetInfo(stmt, targetName, targetType);
              if (targetInfo == null) {
                  s_log.info("Could not get information about target: " +
                             targetName + ":" + targetType );
                  // A missing cursor set is treated as nothing to delete, so a parent deleting its
                  // members is not failed.
                  return true; // Return that we have successfully deleted the target.
              }
              ResultSet targetInfoRs = targetInfo[0];
              ResultSet propsRs = targetInfo[1];
              ResultSet membershipRs = targetInfo[2];
              ResultSet membersRs = targetInfo[3];
              ResultSet membersDeleteRs = targetInfo[4];
              ResultSet credsRs = targetInfo[5];
              ResultSet emdUrlRs = targetInfo[6];
              /*
               * Basic Target Information.
               */
              if (!targetInfoRs.next()) {
                 // target does not exist.
                 s_log.info("Could not get information about target: " +
                        targetName + ":" + targetType);
                 // An empty basic-info cursor means the target is already gone. This counts as
                 // success for the same reason as above.
                 return true;
              }
              // The first two columns of the basic info are read in order: the GUID, then the
              // agent URL, which serves as the fallback below.
              int guidIdx = 1;
              String guid = targetInfoRs.getString(guidIdx++);
              String emdUrl = targetInfoRs.getString(guidIdx++);
              /*
               * Information about members of the composite target.
               * Also, composite target members which are being promoted to targets.
               */
              if (m_deleteMembers) {
                // Loop through the target members, and delete each one of them
                boolean status = deleteTargetMembers(conn, manager, targetName, targetType,
                                   membersRs, membersDeleteRs);
                 // The false is passed up before any agent or repository work, so the target
                 // itself stays in place.
                 if (status == false) return false;
              } else {
                // For each member, remove the membership information on the member's EMD.
                while (membersRs.next())
                {
                   String memberTargetName = membersRs.getString(1);
                   String memberTargetType = membersRs.getString(2);
                   String association = membersRs.getString(3);
                   String memberEMDUrl = membersRs.getString(4);
                   // Without deleteMembers, members survive and only the membership entry pointing
                   // at this composite is removed on each member agent that has an http URL.
                   if ( (memberEMDUrl != null) &&
                         (memberEMDUrl.toLowerCase().indexOf("http") >= 0) ) {
                        // Update the member's target information on the member's EMD
                        removeMembershipInfo (targetName, targetType, association, memberTargetName,
                                              memberTargetType, memberEMDUrl);
                   }
                }

              }
              // Collects every agent hosting the target. If the agent cursor is empty, the
              // basic-info URL is used. Example: 0 rows gives one pass with the basic-info URL; 3
              // rows gives the multi-agent log and three passes.
              Vector emdUrlList = new Vector(1);
              while (emdUrlRs.next()) emdUrlList.addElement(emdUrlRs.getString(1));
              if (emdUrlList.size () == 0) emdUrlList.addElement(emdUrl);
              if (emdUrlList.size() > 1) {
                    s_log.info ("This is a multi-agent target which exists on " +
                                emdUrlList.size() + " agents");
              }
              int mysize = emdUrlList.size();
              EMDClient clnt = null;
              for (int i = 0; i < mysize; i++) {
                   emdUrl = (String)emdUrlList.elementAt(i);
                   // The URL must contain lowercase "http". A null or other URL is only logged,
                   // and that agent is never contacted.
                   if ((emdUrl != null ) && (emdUrl.indexOf("http") >= 0)) {
                       clnt = EMDClient.createRemoteEMDClient (emdUrl);
        	           s_log.info("Attempting to perform delete of target " + targetName +
        	                   ":" + targetType + " on emd " + emdUrl);
        		       s_log.info("Will " +
        		            (m_deleteMembers ? "" : "not ") + "delete members");
                       try
                       {
    			                clnt.removeTarget(targetType, targetName );
    			                // Overwritten on each agent whose removeTarget succeeds, so the
    			                // repository receives the completion time from the last such
    			                // agent. It stays null if none succeeded.
    			                delCompleteTime = clnt.getRequestCompletionTime();
                       } catch (OperationException ex) {
                                // After a swallowed error the loop still asks this agent to
                                // upload. A rethrown error skips the remaining agents and the
                                // repository deletion.
                                handleOperationException(ex, targetName, targetType);
                       } catch (Exception ex) {
                                 if (!m_forceDelete) throw ex;
                       }
                       s_log.info ("Deleted target from emd. Refreshing....");
                       /* Ask the emd to upload its data; this is only a hint. */
                        try
                        {
                            // An upload OperationException is ignored even without forceDelete.
                            // Other upload errors follow the forceDelete rule.
                            clnt.uploadData();
                        } catch (OperationException ex) {
                            s_log.info ("Ignoring operation exception when uploading data");
                        } catch (Exception ex) {
                                if (!m_forceDelete) throw ex;
                        }
                   } else {
                       s_log.info("null/invalid url for target " + targetName + ":" + targetType +
                                  "; will not contact emd");
                   }
              }
              s_log.info ("Deleting target from the repository....");
              // Runs only after every agent has been handled. Any exception that was not swallowed
              // above skips this step, and the target stays in the repository.
              deleteTargetFromRepository(manager, conn, targetName, targetType,
                     delCompleteTime);
              s_log.info ("Deleted target from repository");
              return true;
          } catch (SQLException e) {
             // The not-exist error from the info call or from nested deletes is reported as
             // success. Every other SQL error propagates.
             if (e.getErrorCode() == TARGET_NOT_EXIST_SQL_ERR) {
                 s_log.info ("Target " + targetName + ":" + targetType + " does not exist/seems " +
                       "to have already been deleted");
                 return true;
             }
             throw e;
         } finally {
              // Closes all seven cursors and the statement on every path, including the early
              // returns. Because this happens only after the recursion finishes, each level of
              // nesting holds its own open statement at the same time.
              if (targetInfo != null) {
                  for (int i = 0; i < targetInfo.length; i++)
                      JDBCUtil.close(targetInfo[i]);
              }
              if (stmt != null) {
                  JDBCUtil.close(stmt);
              }
          }
    } // deleteTarget

    /**
     * Returns 1 when the name or the type is missing. output is passed to CommandHelper for the
     * message that executeCommand writes. The three boolean flags fall back to false when absent.
     */
    private int validateRuntimeParameters( HashMap commandParameters,  String[] output)
    {
		if ( ( m_targetName = CommandHelper.getStringParam(
               commandParameters, TARGETNAME_PARAM, output ) ) == null )
			return 1;
		if ( ( m_targetType = CommandHelper.getStringParam(
				   commandParameters, TARGETTYPE_PARAM, output ) ) == null )
			return 1;
          m_deleteMembers = CommandHelper.getBooleanParam(
                commandParameters, DELETEMEMBERS_PARAM, false);
          m_deleteHost = CommandHelper.getBooleanParam(
                 commandParameters, DELETEHOST_PARAM, false);
          m_forceDelete = CommandHelper.getBooleanParam(
                 commandParameters, FORCEDELETE_PARAM, false);
		return 0 ;
    }


    /**
     * Returns a pair of status and detail code. Missing parameters give COMMAND_ABORTED with 1,
     * and a failure to write that message is ignored.
     */
    public int[] executeCommand( String commandName, HashMap commandParameters, CommandManager manager)
    {
		s_log.info("deleteTarget: IN executeCommand");

		String[] paramOutput = new String[1];
		int retVal = validateRuntimeParameters(commandParameters, paramOutput);
		if ( retVal > 0 )
		{
			try
			{
				manager.writeOutput(paramOutput[0]);
			}
			catch (SQLException sqe)
			{
			}
			s_log.info("deleteTarget: Aborting, insufficient params");
			return new int[]{ COMMAND_ABORTED, retVal };
		}
		s_log.info("deleteTarget: validated parameters");

		String errString = null;
		Connection conn = null;

		try
		{
			conn = manager.getConnection();

			// Only the top-level call is made here. Members are reached through recursion.
			boolean result = deleteTarget(conn, manager, m_targetName, m_targetType);
			if ( result ) {
	    		s_log.info("deleteTarget: successful");
	    		return new int[]{ COMMAND_SUCCEEDED, 0};
			} else {
				    // A false result means a member's deletion returned false. The message is
				    // written and committed so it persists, and the pair COMMAND_FAILED with
				    // TARGET_NOT_EXIST is returned.
				    manager.writeOutput(conn, "The target " + m_targetName  + ":"
					     + m_targetType + " or one of its members does not exist "
					     + " or is a repository-only target " );
				    conn.commit();
				    return new int []{COMMAND_FAILED, TARGET_NOT_EXIST};
			}
		}
		catch (SQLException e)
		{
			// Each exception type maps to its own pair: SQL errors abort with SQL_ERROR;
			// communication errors fail with REMOTE_COMM_FAILURE; operation errors fail with 5;
			// anything else fails with -1. Each sets errString so that finally records the
			// message.
			s_log.info("DeleteTarget:", e);
			errString = e.getMessage();
			return new int[]{ COMMAND_ABORTED, SQL_ERROR };
		}
		catch (CommException e)
		{
			s_log.info("DeleteTarget:", e);
			errString = e.getMessage();
			return new int[]{ COMMAND_FAILED, REMOTE_COMM_FAILURE };
		}
		catch (OperationException e)
		{
			s_log.info("DeleteTarget:", e);
			errString = e.getMessage();
			return new int[]{ COMMAND_FAILED, 5 };
		}
		catch (Exception e)
		{
			s_log.info("DeleteTarget:", e);
			errString = e.getMessage();
			return new int[]{ COMMAND_FAILED, -1 };
		}
		finally
		{
			// Runs after the return value is chosen. It writes and commits the error text,
			// ignoring any SQL failure while doing so, then closes the connection on every path.
			if ( errString != null )
			{
				try
				{
					manager.writeOutput(conn, errString);
					conn.commit();
				}
				catch (SQLException sqe)
				{
				}
			}
			if ( conn != null )
			{
				JDBCUtil.close(conn);
			}
		}
    }
}
