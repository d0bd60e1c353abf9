package oracle.sysman.eml.admin.rep;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class UserData implements Constants, RepConstants {
    private static final Category m_log = Category.getInstance(UserData.class);
    private static String cacheStr = "user_cache";
    /**
     * Cached data is stored in the HTTP session under one fixed key with the longest possible
     * lifetime.
     */
    private static void setCachedObject(BajaContext context, Hashtable cachedData) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = context.getServletRequest().getSession();
        cacheMgr.setCachedObject(session, cacheStr, cachedData, Long.MAX_VALUE);
    }

    
    private static String init(BajaContext bajaContext, Page page) {
        String errMsg = "";
        String userName = "";
        String operation = PageUtil.getDecodedProperty(page,"operation");
        String isExAuth = PageUtil.getDecodedProperty(page,"isExAuth");
        if (m_log.isDebugEnabled()) 
            m_log.debug("init: operation=" + operation + ", isExAuth=" + isExAuth);
        Hashtable cacheData = getCachedObject(bajaContext);
        ResourceBundle rb = NLSUtil.getBundle(
                                              AdminResourceBundle.class.getName(),
                                              bajaContext.getServletRequest());
        // Without an operation nothing can be loaded, so the error is cached for the page and
        // returned at once.
        if (operation == null) {
            errMsg = rb.getString("ERROR_NO_OPERATION");
            cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
            setCachedObject(bajaContext, cacheData);
            m_log.warn("errMsg=" + errMsg);
            return errMsg;
        }
        // The "init" marker is set only after a full load, so role, privilege and target data are
        // fetched once per cached session and later calls skip straight to the password check.
        String init = (String) cacheData.get("init");
        if (init == null) {
            // Each RolePrivsData call may write "errMsg" into the cache, so the cache is re-read
            // after every call and any new message is appended to errMsg.
            String[][] targetTypes = RolePrivsData.getTargetTypes(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            String tmpErrMsg = (String) cacheData.get("errMsg");
            if (tmpErrMsg != null)
                errMsg += tmpErrMsg;
            String[] userPrivs = RolePrivsData.getUserTargetPrivs(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            tmpErrMsg = (String) cacheData.get("errMsg");
            if (tmpErrMsg != null)
                errMsg += tmpErrMsg;
            String[][] availRoles = RolePrivsData.getAvailableRoles(bajaContext, cacheData, cacheStr);
            cacheData = getCachedObject(bajaContext);
            /*
             * When adding a new user, only the PUBLIC role is selected by
             * default; the other roles can be selected in the editUser page.
             */
	    if(operation.equals("add")) {
		// When no PUBLIC role is available, no "roles" entry is written and the new user starts
		// with no selected role.
		for(int i=0; i<availRoles.length; i++) {
		    if(availRoles[i][0].equals("PUBLIC")) {
			String[][] role = new String[1][2];
			role[0][0] = availRoles[i][0];
			role[0][1] = availRoles[i][1];
			cacheData.put("roles", role);
			if (m_log.isDebugEnabled())
			    m_log.debug("Added PUBLIC role");
			break;
		    }
		}
	    }
            tmpErrMsg = (String) cacheData.get("errMsg");
            if (tmpErrMsg != null)
                errMsg += tmpErrMsg;
            
            cacheData.put("target_type", targetTypes);
            // The column count is ten plus one per user target privilege, e.g. four privileges
            // give 14 columns.
            cacheData.put("targetPrivColumns", new Integer(10 + userPrivs.length));
            cacheData.put("userPrivs", userPrivs);
            cacheData.put("availRole", availRoles);
            setCachedObject(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
            if (!operation.equals("edit") && !operation.equals("createLike")) {
                // New users start from a copy of the default system privileges, so later edits to
                // the cached array leave the shared default untouched.
                String sysPrivData[] = new String[RepConstants.SYS_PRIV_LEN];
                System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS, 0, sysPrivData, 0, RepConstants.SYS_PRIV_LEN);
                cacheData.put("sys_privs", sysPrivData);
                cacheData.put("isSuper", "false");
            }else{
                if(operation.equals("edit"))
                    userName = PageUtil.getDecodedProperty(page,"userName");
                else
                    userName = PageUtil.getDecodedProperty(page,"oldUser");
                if (userName == null || userName.length() < 1) {
                    errMsg += rb.getString("ERROR_NO_NAME");
                } else {
                    // Get the username and the assigned roles/targets/privs
                    Vector temp = getSelectedRoles(bajaContext, userName);
                    // Only a six-element result is unpacked: roles, system privileges, target
                    // privileges, super-user flag, email address, and a trailing message that is
                    // appended even when the size differs.
                    if (temp.size() == 6) {
                        cacheData.put("roles", temp.elementAt(0)); // selected role
                        cacheData.put("sys_privs", temp.elementAt(1)); // system priv
                        cacheData.put("selected_target_privs", temp.elementAt(2)); // target priv
                        cacheData.put("isSuper", temp.elementAt(3));
                        if (operation.equals("edit")) {
                            // Only "edit" keeps the original target privileges and email address;
                            // "createLike" copies roles and privileges but never the source user's
                            // email.
                            cacheData.put("orig_selected_target_privs", temp.elementAt(2));
                            cacheData.put("oldEmailAddress", temp.elementAt(4)); //emailaddress
                            cacheData.put("emailAddress", temp.elementAt(4));
                        }
                    }
                    errMsg += (String) temp.lastElement();
                }
            }
            cacheData.put("init", "init");
        }
        String[] passwords = (String[])cacheData.get("userPassword");
        // A missing or short password array is treated as two empty strings, so passwords[0] and
        // passwords[1] are always safe to read.
        if(passwords == null || passwords.length < 2){
                passwords = new String[]{"",""};
        }
        String password = passwords[0];

        // for DB-console mode, an existing DB user being added needs no password
        ServletContext servletContext=(ServletContext)bajaContext.getService(ServletContext.class, null);
        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
        
        // A password is required only for "add" or "createLike", outside the editUser and
        // selectUser pages, without external authentication, and unless an existing database user
        // is being added in embedded DB-console mode.
        if((operation.equals("add") || operation.equals("createLike"))&& (password == null || password.length() < 1) &&
           !page.getName().equals("admin/rep/editUser") && !page.getName().equals("admin/rep/selectUser") &&
           (isExAuth == null || !(isExAuth.equals("true")))&&
           ((!operation.equals("add")||!bIsEmbeddedDB || !isExistingDBUser(bajaContext, PageUtil.getDecodedProperty(page,"userName").toUpperCase()))) ){
                errMsg += rb.getString("ERROR_NO_PASSWORD");
        }
        if (errMsg != null && errMsg.length() > 0) {
            cacheData.put("errMsg", errMsg);
        }
        setCachedObject(bajaContext, cacheData);
        return errMsg;
    }
	/**
	 * Validates the operation, user name and password of the user page and
	 * returns the page to show next.
	 */
	private static Page checkPage(BajaContext context, Page page, PageEvent event) {
		String userName = null;
		String oldUserName = null;
		String password = null;
		String passwordVerify = null;
		Page newPage = page;
		Hashtable cacheData = getCachedObject(context);
		String isSuper = (String) cacheData.get("isSuper");
		String errMsg = "";
		if(isSuper == null)
			isSuper = "false";

		String email = (String) cacheData.get("emailAddress");
		if(email == null)
			email = "";
		ResourceBundle rb = NLSUtil.getBundle(
                AdminResourceBundle.class.getName(),
                context.getServletRequest());
        String operation = PageUtil.getDecodedProperty(page,"operation");
		String isExAuth = PageUtil.getDecodedProperty(page,"isExAuth");
		String authType = PageUtil.getDecodedProperty(page,"authType");
		if(m_log.isDebugEnabled())
			m_log.debug("checkPage: page=" + page.getName() + ", operation=" + operation + ", isSuper=" + isSuper + ", isExAuth=" + isExAuth + ", authType=" + authType);
		// Any operation other than "add", "edit" or "createLike" sends the user back to the user
		// list with a failed result.
		if (operation == null || (!operation.equals("add") && !operation.equals("edit") && !operation.equals("createLike"))) {
			newPage = new Page("admin/rep/userAdmin");
			newPage.setProperty("updateResult", "updateFailed");
			errMsg += rb.getString("ERROR_NO_OPERATION");
			m_log.warn("op error - operation=" + operation);
		}else{
			if(operation.equals("createLike")) {
				oldUserName = PageUtil.getDecodedProperty(page,"oldUser");
				if(oldUserName == null || oldUserName.length() < 1) {
					errMsg += rb.getString("ERROR_NO_OPERATION");
					oldUserName = "";
					m_log.warn("CreateLike found with no old user name");
				}
			}
			// On the editUser page for "add" or "createLike" the name comes from the submitted
			// event, because the page property does not yet hold the typed value.
			if (operation.equals("edit") || !page.getName().equals("admin/rep/editUser"))
				userName = PageUtil.getDecodedProperty(page,"userName");
			else
				userName = event.getParameter("userName");

			// The name is trimmed so that a value of only spaces counts as missing.
			if (userName != null)
				userName = userName.trim();
			if (        
					(userName == null || userName.length() < 1) && 
					(operation.equals("edit")||!page.getName().equals("admin/rep/editUser")) 
					 && !page.getName().equals("admin/rep/selectUser")
				){
				// A missing name while editing returns to the user list, since there is no user to
				// edit.
				if (operation.equals("edit"))
					newPage = new Page("admin/rep/userAdmin");
				else if(!page.equals("admin/rep/editUser")) {
					newPage = new Page("admin/rep/editUser");
					newPage.setProperty("operation", operation);
					newPage.setProperty("userName", userName);
					newPage.setProperty("isSuper", isSuper);
					newPage.setProperty("emailAddress", email);
					if(operation.equals("createLike"))
						newPage.setProperty("oldUser", oldUserName);
				}
				newPage.setProperty("updateResult", "updateFailed");
				errMsg += rb.getString("ERROR_NO_NAME");
				m_log.warn("username is null");
			}
			ServletContext servletContext=(ServletContext)context.getService(ServletContext.class, null);
			boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

			if ((operation.equals("add")||operation.equals("createLike")) && !page.getName().equals("admin/rep/editUser") && !page.getName().equals("admin/rep/selectUser") &&
				(isExAuth == null || isExAuth.equals("false")) &&
				(!operation.equals("add")|| !bIsEmbeddedDB||!isExistingDBUser(context, userName.toUpperCase()))) {
				String[] passwords = (String[])cacheData.get("userPassword");
				if(passwords == null || passwords.length < 2){
					passwords = new String[]{"",""};
				}
				
				password = passwords[0];
				passwordVerify = passwords[1];
				// Only the first password is trimmed; the verify value is passed back unchanged.
				password = password.trim();

				// On an empty password the editUser page is rebuilt with every entered value so
				// the form can be shown again filled in.
				if (password.length() < 1) {
					newPage = new Page("admin/rep/editUser");
					newPage.setProperty("updateResult", "updateFailed");
					errMsg += rb.getString("ERROR_NO_PASSWORD");
					m_log.warn("No password");
					newPage.setProperty("operation", operation);
					newPage.setProperty("userName", userName);
					newPage.setProperty("isSuper", isSuper);
					newPage.setProperty("emailAddress", email);
					if(operation.equals("createLike"))
						newPage.setProperty("oldUser", oldUserName);
					newPage.setProperty("userPassword", password);
					newPage.setProperty("verifyPassword", passwordVerify);
				}
			}
		}
		// The authentication properties are copied onto whichever page is returned so later checks
		// see the same mode.
		newPage.setProperty("authType", authType);
		newPage.setProperty("isExAuth", isExAuth);
		setCachedObject(context, cacheData);
        if(m_log.isInfoEnabled())
		    m_log.info("checkPage: returning page "+newPage.getName());
		return newPage;		
	}

    /**
     * Appends the self-edit error to any cached error, hands it to the page data when given, and
     * removes it from the cache so it is shown only once.
     */
    private static void getEditSelf(BajaContext context, DictionaryData data) {
        Hashtable cacheData = getCachedObject(context);
	    String errMsg = (String) cacheData.get("errMsg");
        if(errMsg == null)
	        errMsg = "";

        ResourceBundle rb = NLSUtil.getBundle(
                AdminResourceBundle.class.getName(),
                context.getServletRequest());
	    errMsg += rb.getString("ERROR_SELF_EDIT");
	    if (data != null) {
	    	data.put("updateResult", "updateFailed");
	    	data.put("errMsg", errMsg);
	    }
        m_log.warn("errMsg=" + errMsg);
	    cacheData.remove("errMsg");
	    setCachedObject(context, cacheData);
    }
}
