package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Create / edit a repository user.  The "finished" event corresponds to the
 * <code>doFinish</code> method.
 */
public class UserData implements Constants,RepConstants
{
	// static logging variable

	private static final Category m_log = Category.getInstance(UserData.class);

	/**  HashTable key for all user data */

	private static String cacheStr = "user_cache";

	/**
	 * Common page handler for finishing the page (i.e. user add/edit)
	 *
	 * This method will create a user, or update an existing user's roles,
	 * group targets, any group privileges, and all target privileges.
	 *
	 *
	 */
	public static
	EventResult doFinish
	(BajaContext context, Page page, PageEvent event) throws Throwable
	{
		int i = 0;
		int j = 0;

		if (m_log.isInfoEnabled())
			m_log.info("entry");

		Hashtable cacheData = getCachedObject(context);

		// if we previously finished, go back
		Page newPage = null;
		// The "done" marker is set after a successful save, so a repeated finish event redirects
		// instead of creating or updating the user twice.
		String done = (String)cacheData.get("done");
		if (done != null)
		{
			if (m_log.isDebugEnabled())
				m_log.info("Found DONE - returning");

			newPage = RedirectUtils.getRedirectPage(context,
							  new Page("admin/rep/userAdmin"));


			return new EventResult(newPage);
		}


		String isSuper = (String)cacheData.get("isSuper");

		OracleCallableStatement stmt = null;
		OracleCallableStatement stmtDeleteUser = null;
		boolean finished = false;
		Connection conn = null;
		String userName = null;
		String password = null;
		String passwordVerify = null;
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String operation = PageUtil.getDecodedProperty(page,"operation");
		ConnectionService connSrc = (ConnectionService)
							ServiceUtil.getService(context,
										ConnectionService.class.getName());

		String errMsg = "";

		int columns = RolePrivsData.getColumnSize(context,cacheData);

		Object[] thisPriv = null;

		Object[] rolesOArray = new Object[0];
		Object[] emailOArray = new Object[0];
		Vector emailVector;

		userName = PageUtil.getDecodedProperty(page,"userName");

		String isExAuth = PageUtil.getDecodedProperty(page,"isExAuth");

		// The logged-in user editing their own account: reload own details and fail the update

		String thisUser = LoginUtil.getUserName(session);
		// Comparing names without regard to case means a user can never save changes to their own
		// account from this page.
		if ((userName != null) && (userName.toUpperCase()
			.equals(thisUser.toUpperCase()))) {

			getEditSelf(context,null/*ignored*/);

			newPage = new Page("admin/rep/editUser");

			newPage.setProperty("updateResult","updateFailed");
			newPage.setProperty("operation",operation);
			newPage.setProperty("userName",userName);

			return doNull(context,newPage,event);
		}

		newPage = checkPage(context, page, event);

		// The cache is read again because checkPage may have replaced it.
		cacheData = getCachedObject(context);

		String bundleName = AdminResourceBundle.class.getName();

		ResourceBundle rb = NLSUtil.getBundle(bundleName,request);

		if (newPage.equals(page)) // checkPage succesfull
		{
			String[][] roles_temp = (String[][]) cacheData.get("roles");
			if (roles_temp == null)
				roles_temp = new String[0][2];

			String[] sysPrivs = (String[]) cacheData.get("sys_privs");
			if (sysPrivs == null)
				sysPrivs = new String[0];

			String[][] targetPrivs =
				(String[][]) cacheData.get("selected_target_privs");
			if (targetPrivs == null)
				targetPrivs = new String[0][columns];

			String[] passwords = (String[])cacheData.get("userPassword");

			// A missing or short password pair falls back to empty strings, so later reads of
			// index 1 cannot fail.
			if ((passwords == null) || (passwords.length < 2))
			{
				passwords = new String[2];
				passwords[0] = "";
				passwords[1] = "";
			}

			// Only the first password has splats removed. The verify value is kept as entered, for
			// redisplay on the error page.
			password = passwords[0];
			password = AdminUtil.removeSplats(password);
			passwordVerify = passwords[1];

			isSuper = (String)cacheData.get("isSuper");
			if (isSuper == null)
				isSuper = "false";

			PageUtil.getDecodedProperty(page,"typeChoice");
			String email = (String)cacheData.get("emailAddress");
			String oldEmail = null;
			emailVector = new Vector();

			if (operation.equals("edit")) {
				oldEmail = (String)cacheData.get("oldEmailAddress");
			}

			if (email == null)
				email = "";
			else
			{
				// Commas and spaces both separate addresses, so "a@x, a@x" yields one entry.
				// Duplicates are dropped in order of first appearance.
				StringTokenizer tokens = new StringTokenizer(email,", ");

				while (tokens != null && tokens.hasMoreTokens())
				{
					String value = tokens.nextToken();
					value = value.trim();

					/* Eliminate duplicates in email addresses */
					boolean valueExists = emailVector.contains(value);

					if (valueExists) {

						continue;
					}

					emailVector.addElement(value);
					if (m_log.isDebugEnabled())
						m_log.debug("adding email address "+ value +
								   " to "+ thisUser);
				}
			}

			emailOArray = new Object[emailVector.size()];

			for (i = 0; i < emailVector.size(); i++)
			{
				emailOArray[i] = emailVector.elementAt(i);
			}

			// oldEmail can be null
			if(oldEmail == null)
				oldEmail = ""; 
			String[] userPrivs = 
				(String[]) cacheData.get("userPrivs");
			boolean bIsEmbeddedDB = false;
			try {
				conn = connSrc.getConnection(context.getServletRequest());
				if (conn == null)
				{
					m_log.error("Connection is null");
					errMsg = errMsg + rb.getString("NULL_CONNECTION");
				}
				else
				{
					Vector privsVector = new Vector();

					// A superuser gets only the SUPER_USER privilege. Roles, system privileges and
					// target privileges are not sent, so the roles array stays empty.
					if (isSuper.equals("true"))
					{
						if (m_log.isDebugEnabled())
							m_log.debug("Adding superuser");
						thisPriv = new Object[6];
						thisPriv[0] = "SUPER_USER";
						thisPriv[1] = new Integer(0);
						thisPriv[2] = NULL_GUID;
						thisPriv[3] = null;
						thisPriv[4] = null;
						thisPriv[5] = new Integer(0);
						privsVector.addElement(thisPriv);
					}
					else
					{
						// Indexes 0 to 3 of sysPrivs map to the fixed system privilege names
						// below. The cached array must hold at least SYS_PRIV_LEN entries.
						for (int ii = 0; ii < SYS_PRIV_LEN; ii++)
						{
							if ((sysPrivs[ii] != null) &&
								sysPrivs[ii].equals("true"))
							{
								thisPriv = new Object[6];
								thisPriv[1] = new Integer(0);
								thisPriv[2] = NULL_GUID;
								thisPriv[3] = null;
								thisPriv[4] = null;
								thisPriv[5] = new Integer(0);
								if (ii == 0)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding VIEW_ANY_TARGET");
									thisPriv[0] = "VIEW_ANY_TARGET";
								}
								else if (ii == 1)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding CREATE_TARGET");
									thisPriv[0] = "CREATE_TARGET";
								}
								else if (ii == 2)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding USE_ANY_BEACON");
									thisPriv[0] = "USE_ANY_BEACON";
								}
								else if (ii == 3)
								{
									if (m_log.isDebugEnabled())
										m_log.debug("Adding EM_MONITOR");
									thisPriv[0] = "EM_MONITOR";
								}
								privsVector.addElement(thisPriv);
							}
						}
						// add all privileges associated
						for (i = 0; i < targetPrivs.length; i++)
						{
							// Columns 0 to 4 of each target row hold the target name, type and
							// group flag. Privilege flags start at column 5. Columns 5 to 7 map to
							// TARGET_PRIVS[0..2], and the last two map to TARGET_GROUP_PRIVS. Any
							// columns in between map to userPrivs starting at index 0. For
							// example, with columns = 12, columns 8 and 9 map to userPrivs[0] and
							// userPrivs[1], and columns 10 and 11 are group privileges.
							for (j = 5; j < columns; j++)
							{
								if (targetPrivs[i][j].equals("true"))
								{
									thisPriv = new Object[6];

									if (j < 8)
									{
										if (m_log.isDebugEnabled())
											m_log.debug("Granting privilege "+
												 TARGET_PRIVS[j - 5]+
												 " on target "+ targetPrivs[i][0]+" "+
												 targetPrivs[i][1]+" to "+userName);
										thisPriv[0] = TARGET_PRIVS[j - 5];
										thisPriv[1] = new Integer(1);
										thisPriv[5] = new Integer(0);

									}
									else if (j >= (columns - 2))
									{
										// Group privileges apply only when column 4 is "1". Any
										// other value skips the privilege after logging it.
										if (targetPrivs[i][4].equals("1") == false)
										{
											m_log.error(
												"Found group privilege "+
													 TARGET_GROUP_PRIVS[j - (columns - 2)]+
													 " for non-group target "+
													 targetPrivs[i][2]+" "+
													 targetPrivs[i][3]);
											continue;
										}
										if (m_log.isDebugEnabled())
											m_log.debug("Granting privilege "+
												 TARGET_GROUP_PRIVS[j - (columns - 2)]+
												 " on target "+ targetPrivs[i][0]+
												 " "+ targetPrivs[i][1]+" to "+
												 userName);
										thisPriv[0] = TARGET_GROUP_PRIVS[j - (columns - 2)];
										thisPriv[1] = new Integer(2);
										thisPriv[5] = new Integer(0);
									}
									else // j>=8
									{
										// Privilege type 1 with a last field of 1 marks an entry
										// taken from userPrivs rather than from the fixed target
										// privilege list.
										if (j - 8 > userPrivs.length ||
											   (userPrivs[j - 8] == null))
											continue;

										if (m_log.isDebugEnabled())
											m_log.debug("Adding privilege"+
														 userPrivs[j - 8]+" to "+
														 userName);
										thisPriv[0] = userPrivs[j - 8];
										thisPriv[1] = new Integer(1);
										thisPriv[5] = new Integer(1);
									}
									/* resource guid which is null */
									thisPriv[2] = NULL_GUID;

									thisPriv[3] = targetPrivs[i][0];
									thisPriv[4] = targetPrivs[i][1];

									privsVector.addElement(thisPriv);
								}
							}
						}
						rolesOArray = new Object[roles_temp.length];

						for (i = 0; i < rolesOArray.length; i++)
						{
							if (m_log.isDebugEnabled())
								m_log.debug("Adding role "+ roles_temp[i][0]+" to "+userName);
							rolesOArray[i] = roles_temp[i][0];
						}
					}

					// Every entry has six fields: name, privilege type (0 system, 1 target, 2
					// group), guid, target name, target type, and a user-privilege flag. This must
					// match the MGMT_USER_PRIVILEGES element type.
					Object[][] privsOArray = new Object[privsVector.size()][6];

					for (i = 0; i < privsOArray.length; i++)
					{
						privsOArray[i] = (Object[]) privsVector.elementAt(i);
					}

					ArrayDescriptor rolesDesc;
					rolesDesc = ArrayDescriptor.createDescriptor(
						"SMP_EMD_STRING_ARRAY", conn);

					ARRAY rolesArray = new ARRAY(rolesDesc, conn, rolesOArray);
					ArrayDescriptor privsDesc;

					privsDesc = ArrayDescriptor.createDescriptor(
						"MGMT_USER_PRIVILEGES", conn);

					if (m_log.isDebugEnabled())
						m_log.debug ("privsDesc.getBaseType="+new Integer(privsDesc.getBaseType()).toString()+
							" privsDesc.getBaseName="+privsDesc.getBaseName()+
							" privsDesc.getArrayType="+
							new Integer(privsDesc.getArrayType()).toString());
					ARRAY privsArray = new ARRAY(privsDesc, conn, privsOArray);

					ArrayDescriptor emailDesc;
					emailDesc = ArrayDescriptor.createDescriptor(
						"SMP_EMD_STRING_ARRAY", conn);

					ARRAY emailArray = new ARRAY(emailDesc, conn, emailOArray);

					ServletContext servletContext=
					(ServletContext)context.getService(ServletContext.class, null);

					bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

					boolean bIsExistingDBUser = false;

					if (operation.equals("edit"))
						stmt = (OracleCallableStatement) conn.prepareCall(
												 "begin mgmt_user.modify_user"+
												 "(?,?,?,?,?); end; ");

					else {
							if (bIsEmbeddedDB)
								bIsExistingDBUser = isExistingDBUser(context, userName.toUpperCase());

							if (!bIsEmbeddedDB)
								stmt = (OracleCallableStatement)conn.prepareCall(
										"begin mgmt_user.create_user(?,?,?,?,?); end; ");

							else if (!bIsExistingDBUser)
								stmt = (OracleCallableStatement)conn.prepareCall(
								 "begin mgmt_user.create_user_dbconsole(?,?,?,?,?); end; ");

							else
								stmt = (OracleCallableStatement) conn.prepareCall(
									 "begin mgmt_user.make_em_user_dbconsole"+
									 "(?,?,?,?); end; ");
					}
						stmt.clearParameters();
						stmt.setString(1,userName);

					// This branch prepares a new statement and drops the one from above without
					// closing it. Only the statement in this branch is bound and run, with a fixed
					// placeholder password and a sixth authentication-type parameter.
					if( OSSOLogin.isExternAuthEnabled() &&
						(operation.equals("add") || operation.equals("createLike") ) )
					{
						String authType = PageUtil.getDecodedProperty(page,"authType");
						if (m_log.isDebugEnabled())
							m_log.debug("doFinish: add ex authType="+authType);

						stmt = (OracleCallableStatement) conn.prepareCall(
												 "begin mgmt_user.create_user"+
												 "(?,?,?,?,?,?); end; ");
						password="dummy";
						stmt.clearParameters();
						stmt.setString(1,userName);
						stmt.setString(2,password);
						stmt.setString(3,email);
						stmt.setARRAY(4,rolesArray);
						stmt.setARRAY(5,privsArray);

						// Authentication type codes: "sso" binds 2, "euser" binds 3, anything else
						// or null binds 0.
						if( authType != null && authType.equals("sso") )
							stmt.setInt(6,2);
						else if( authType != null && authType.equals("euser") )
							stmt.setInt(6,3);
						else
							stmt.setInt(6,0);

					}
					/* Database console don't use password */
					else if (operation.equals("add") && bIsEmbeddedDB && bIsExistingDBUser)
					{
						stmt.setARRAY(2,emailArray);
						stmt.setARRAY(3,rolesArray);
						stmt.setARRAY(4,privsArray);
					}
					else
					{
						stmt.setString(2,password);
						stmt.setARRAY(3,emailArray);
						stmt.setARRAY(4,rolesArray);
						stmt.setARRAY(5,privsArray);
					}

					stmt.execute();

					finished = true;
				}
			} catch (SQLException e)
			{
				String errorMsg = e.getMessage();

				// On ORA-20230 in embedded console mode, the user is dropped and the same prepared
				// statement runs again. The SQL_ERROR message is still appended afterwards, so the
				// page reports a failure even when the retry succeeds. If the retry throws, the
				// exception leaves this handler, and the finally block still rolls back.
				if (errorMsg != null &&
					(errorMsg.indexOf("ORA-20230") != -1) &&
					 bIsEmbeddedDB)
				{
					/* On ORA-20230 in database console mode, drop the user
					and then execute the statement again */
					stmtDeleteUser = (OracleCallableStatement)conn.prepareCall(
								 "begin mgmt_user.drop_user(?); end; ");
					stmtDeleteUser.clearParameters();
					stmtDeleteUser.setString(1,userName);
					stmtDeleteUser.execute();

					stmt.execute();
					finished = true;
				}

				m_log.error(e.getMessage());
				errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
					e.getMessage());
			} catch (Exception e)
			{
				m_log.error(e.getMessage(), e);
				errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
					e.getMessage());
			} finally
			{
				// Commit or rollback happens only when a statement was prepared. With a null
				// connection, nothing was opened and nothing is committed.
				if(stmtDeleteUser != null)
					JDBCUtil.close(stmtDeleteUser);
				if (stmt != null)
				{
					JDBCUtil.close(stmt);
					try
					{
						// The call's work is kept only if execute returned normally, or if the
						// ORA-20230 retry succeeded.
						if (finished)
							conn.commit();
						else
							conn.rollback();
					} catch (SQLException e)
					{
						m_log.error(e.getMessage());
						errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
							e.getMessage());
					} catch (Exception e)
					{
						m_log.error(e.getMessage(), e);
						errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
							e.getMessage());
					}
				}
			}

			newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/userAdmin"));
			// On success the whole user cache is reset before "done" is stored, so stale form data
			// cannot leak into the next add or edit.
			if ((errMsg == null) || (errMsg.length() < 1))
			{
				if (m_log.isInfoEnabled())
					m_log.info("Success - setting DONE");

				newPage.setProperty("updateResult","updateSucceeded");

				CacheManager cacheMgr;
				cacheMgr = (CacheManager)ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");

				cacheMgr.resetCachedObject(session, cacheStr);

				cacheData = getCachedObject(context);
				cacheData.put("done","done");
				setCachedObject(context,cacheData);
			}
			else // error
			{
				if (m_log.isInfoEnabled())
					m_log.info("error in update setting operation="+operation);

				cacheData = getCachedObject(context);

				//Reset the flags for the user
				if (operation.equals("edit") && (errMsg.indexOf("ORA-20217")>=0))
				{
					newPage = new Page("admin/rep/userAdmin");
					// remove cache of user datas so valid datas can be retrieved
					cacheData.remove("availableUsers");
				}
				else
				{
					newPage = new Page("admin/rep/editUser");
					newPage.setProperty("operation",operation);
					newPage.setProperty("userName",userName);
					newPage.setProperty("userPassword",password);
					newPage.setProperty("verifyPassword",passwordVerify);
					newPage.setProperty("emailAddress",email);

					newPage.setProperty("isSuper",isSuper);
					newPage.setProperty("isExAuth",isExAuth);
				}

				if (operation.equals("createLike"))
				{
					String oldUserName= (String)cacheData.get("oldUser");
					
					newPage.setProperty("oldUser",oldUserName);
				}

				// These keys are cleared so the edit page reloads its role and target selections
				// instead of showing the rejected ones.
				cacheData.remove("availRole");
				cacheData.remove("roles");
				cacheData.remove("availTargets");
				cacheData.remove("selected_target_privs");
				cacheData.remove("init");
				newPage.setProperty("updateResult","updateFailed");

				m_log.warn("errMsg="+errMsg);
				cacheData.put("errMsg",errMsg);
				setCachedObject(context,cacheData);

				return doNull(context,newPage,event);
			}
		}
		else
		{
			m_log.warn("error in checkpage");
		}

		return new EventResult(newPage);
	}

} // class
