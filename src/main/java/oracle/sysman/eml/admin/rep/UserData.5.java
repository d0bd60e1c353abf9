package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 *   Data providers for the user administration pages.
 */

public class UserData implements Constants, RepConstants
{
    private static final Category m_log = Category.getInstance(UserData.class);
    private static String cacheStr = "user_cache";

    /**
     * Builds the train-step state for the external-authentication user flow. selectedIndex is
     * always selectedItem plus one. In embedded DB console mode there are three steps, and any
     * page other than selectUser or editUser counts as the last step. Otherwise there are seven
     * steps, and unknown pages map to step 7. targetTypes and targetPrivs are not read.
     */
    private static DataObject getStepsExternAuth(RenderingContext pageContext, String targetTypes, String targetPrivs)
    {
        BajaContext context = BajaRenderingContext.getBajaContext(pageContext);
        Page page = BajaRenderingContext.getPage(pageContext);
        String pageName = page.getName();
        DictionaryData steps = new DictionaryData();
        String cancelDest = getCancelDest(context);
        ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
        boolean bIsEmbeddedDB = EMServletUtil.isEmbeddedDBConsoleMode(servletContext);

        if(m_log.isDebugEnabled()) m_log.debug("getStepsSSO: pageName="+pageName);
        steps.put("isExAuth","true");
        steps.put("cancelDestination",cancelDest);

        if(bIsEmbeddedDB)
        {
            steps.put("isEmbeddedDB","true");
            if(pageName.equals("admin/rep/selectUser"))
            {
                steps.put("selectedIndex","1");
                steps.put("selectedItem","0");
            }
            else if(pageName.equals("admin/rep/editUser"))
            {
                steps.put("selectedIndex","2");
                steps.put("selectedItem","1");
            }
            else
            {
                steps.put("selectedIndex","3");
                steps.put("selectedItem","2");
            }
        }
        else
        {
            steps.put("isEmbeddedDB","false");
            if(pageName.equals("admin/rep/selectUser"))
            {
                steps.put("selectedIndex","1");
                steps.put("selectedItem","0");
            }
            else if(pageName.equals("admin/rep/editUser"))
            {
                steps.put("selectedIndex","2");
                steps.put("selectedItem","1");
            }
            else if(pageName.equals("admin/rep/editUserChoice"))
            {
                steps.put("selectedIndex","3");
                steps.put("selectedItem","2");
            }
            else if(pageName.equals("admin/rep/editUserSysPriv"))
            {
                steps.put("selectedIndex","4");
                steps.put("selectedItem","3");
            }
            else if(pageName.equals("admin/rep/editUserTargets"))
            {
                steps.put("selectedIndex","5");
                steps.put("selectedItem","4");
            }
            else if(pageName.equals("admin/rep/editUserTargetPrivs"))
            {
                steps.put("selectedIndex","6");
                steps.put("selectedItem","5");
            }
            else
            {
                steps.put("selectedIndex","7");
                steps.put("selectedItem","6");
            }
        }
        return steps;
    }

    /**
     * Builds the bindings for the read-only user view page. A missing or empty userName yields
     * only an error and the cancel destination.
     */
    public static DataObject viewUserData (RenderingContext pageContext, String targetType, String targetId)
    {
        if (m_log.isInfoEnabled()) m_log.info("entry");
        long starttime = System.currentTimeMillis();

        int i = 0;
        int j = 0;
        BajaContext context = BajaRenderingContext.getBajaContext(pageContext);
        Page   page = BajaRenderingContext.getPage(pageContext);
        String thisPageName = page.getName();
        String errMsg = "";
        GenDataObjectList list;
        DictionaryData databinds = new DictionaryData ();
        String userName;
        userName = PageUtil.getDecodedProperty(page,"userName");
        if (m_log.isInfoEnabled()) m_log.info("userName="+userName+" userName.length()="+(userName == null ? 0 : userName.length()));
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
        String cancelDest = getCancelDest(context);
        databinds.put("cancelDestination",cancelDest);
        if(userName == null || userName.length() < 1)
        {
            m_log.warn("userName is null");
            databinds.put("updateResult","updateFailed");
            databinds.put("errMsg",rb.getString("ERROR_NO_NAME"));
        }
        else
        {
            if (m_log.isInfoEnabled()) m_log.info("userName="+userName);
            // The result is discarded; the call only reads the operation property.
            PageUtil.getDecodedProperty(page, "operation");
            Vector temp = new Vector();
            Vector sysPrivsVector = new Vector();

            String [] [] roles = new String[0][2];
            String [] sysPrivs = new String[0];
            String isSuper = "false";
            String email = "";
            Hashtable cacheData;
            String[][] targetTypes;
            int start = 0;
            String val = null;
            String tmpErrMsg;
            String[] selectedTargetPrivs;
            long time,time1,time2;
            String[][] targetPrivs = new String[0][];

            cacheData = getCachedObject(pageContext);
            time1 = System.currentTimeMillis();
            // These calls share the cacheData table and cache key. Each may record an "errMsg"
            // entry, which is collected after the call.
            targetTypes = RolePrivsData.getTargetTypes(context,cacheData,cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getTargetTypes="+time);
            // The cache is fetched again after each RolePrivsData call because those calls may
            // replace the session entry under cacheStr. Reusing the older Hashtable would drop
            // their changes and any "errMsg" they stored.
            cacheData = getCachedObject(context);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if(tmpErrMsg != null)
                errMsg = errMsg + tmpErrMsg;
            time1 = System.currentTimeMillis();
            selectedTargetPrivs = RolePrivsData.getUserTargetPrivs(context,cacheData,cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getUserTargetPrivs="+time);
            cacheData = getCachedObject(context);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if(tmpErrMsg != null)
                errMsg = errMsg + tmpErrMsg;

            time1 = System.currentTimeMillis();
            String[][] availableRoleList = RolePrivsData.getAvailableRoles(context,cacheData,cacheStr);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getAvailableRoles="+time);
            cacheData = getCachedObject(context);
            tmpErrMsg = (String)cacheData.get("errMsg");
            if(tmpErrMsg != null)
                errMsg = errMsg + tmpErrMsg;

            cacheData.put("target_type",targetTypes);
            // The column count is 10 plus the number of user target privileges. For example, 3
            // privileges give 13.
            cacheData.put("targetPrivColumns",new Integer(10+selectedTargetPrivs.length));
            cacheData.put("userPrivs",selectedTargetPrivs);
            cacheData.put("availRole",availableRoleList);
            // This stores everything gathered so far before getSelectedRoles and the table
            // builders read the cache through the context.
            setCachedObject(context,cacheData);

            list = new GenDataObjectList(true);
            time1 = System.currentTimeMillis();
            temp = getSelectedRoles(context,userName);
            time2 = System.currentTimeMillis();
            time = time2 - time1;
            if (m_log.isDebugEnabled()) m_log.debug("time in getSelectedRoles="+time);

            int columns = RolePrivsData.getColumnSize(context,cacheData);
            // A zero-length array stands for "no target privileges" when the lookup result is not
            // unpacked. The section further down is then skipped because the length is 0.
            targetPrivs = new String[0][columns];

            // Only a six-element result is unpacked as roles, system privileges, target
            // privileges, super flag, email and error text. Any other size leaves the empty
            // defaults, so the page renders with no roles or privileges and shows only the error
            // text.
            if(temp.size()==6)
            {
                cacheData = getCachedObject(context);
                roles = (String[][])temp.elementAt(0);
                sysPrivs = (String[])temp.elementAt(1);
                targetPrivs = (String[][])temp.elementAt(2);
                isSuper = (String)temp.elementAt(3);
                email = (String)temp.elementAt(4);
                cacheData.put("selected_target_privs",targetPrivs);
            }
            // Appended whether or not temp held six entries, so getSelectedRoles must always put
            // its error text last, even on failure. Because string concatenation never yields
            // null, the null check below never fires; a null last element is appended as the text
            // "null".
            errMsg = errMsg + ((String)temp.lastElement());
            if(errMsg == null)
                errMsg = "";

            // The "init" marker goes into the cache before it is written back, so later readers of
            // this session entry see it as initialised.
            cacheData.put("init","init");
            setCachedObject(context,cacheData);

            if(isSuper == null || isSuper.length() < 1)
                isSuper = "false";
            databinds.put("isSuper",isSuper);
            databinds.put("editHeader",MessageFormat.format(rb.getString("VIEW_USER_HEADER"),userName));

            if(email != null && email.length() > 0)
            {
                databinds.put("hasEmail","true");
                databinds.put("emailAddress",email);
            }
            else
                databinds.put("hasEmail","false");

            databinds.put("userName",userName);
            // Roles, system privileges and target privileges are listed only for users who are not
            // super users. A super user's page shows just the header, email and authentication
            // details.
            if (isSuper.equals("false"))
            {
                String theUrl;
                if(roles != null && roles.length >=1)
                {
                    String returnURL = getReturnUrl(context,thisPageName,"doLoad",userName,"viewTargets");
                    if (m_log.isInfoEnabled()) m_log.info("returnUrl="+returnURL);
                    list = new GenDataObjectList(true);
                    databinds.put("hasRoles","true");
                    for (i = 0; i < roles.length; i++)
                    {
                        // Rows with a null role name are skipped, and a null description becomes
                        // empty so the cell renders blank.
                        if (roles[i][0] != null)
                        {
                            if (roles[i][1] == null) roles[i][1] = "";
                            DictionaryData oneRow = new DictionaryData();
                            oneRow.put("value", roles[i][0]);
                            oneRow.put("roleDescription", roles[i][1]);
                            theUrl = RolePrivsData.getViewRoleUrl(context,roles[i][0],returnURL);
                            if (m_log.isInfoEnabled()) m_log.info("theUrl="+theUrl);
                            oneRow.put("roleDestination",theUrl);
                            list.addItem(oneRow);
                        }
                    }
                    /**
                     * Handling the pagination for the role table elements
                     */
                    list.setStart(0);
                    // roleTableValue is the 1-based first row shown. For example, a value of 11
                    // sets the list start to 10, and the bound value is written back as start+1 =
                    // 11. A value that is not a number adds an error and leaves the table at row
                    // 1.
                    val = page.getProperty("roleTableValue");
                    start = 0;
                    if(val != null && val.length() > 0)
                    {
                        try
                        {
                            start = Integer.parseInt(val);
                        }
                        catch(NumberFormatException e)
                        {
                            errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg="+errMsg+" roleTableValue"+"="+val);
                        }
                    }
                    // Pagination values are bound only when rows exceed one block. Otherwise the
                    // start stays at 0 and no slider values are set.
                    if(list.getMax()>list.getBlockSize())
                    {
                        if(start > 0)
                            list.setStart(start - 1);
                        databinds.put("roleTableBlockSize",""+list.getBlockSize());
                        databinds.put("roleTableMinValue","1");
                        databinds.put("roleTableMaxValue",""+list.getMax());
                        databinds.put("roleTableValue",""+(list.getStart()+1));
                    }
                    databinds.put("roleValue",list);
                }
                else
                    databinds.put("hasRoles","false");

                if(sysPrivs != null)
                {
                    for(int ii=0; ii < sysPrivs.length; ii++)
                    {
                        // Index ii maps to resource keys numbered from 1. For example, position 0
                        // reads SYS_PRIV_1 and SYS_PRIV_DESC_1, so the order of the sysPrivs flags
                        // must match the numbering of those keys. Only entries equal to "true" are
                        // listed.
                        if(sysPrivs[ii] != null && sysPrivs[ii].equals("true"))
                        {
                            String[] priv = new String[2];
                            priv[0] = rb.getString("SYS_PRIV_"+(new Integer(ii+1)).toString());
                            priv[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer(ii+1)).toString());
                            sysPrivsVector.addElement(priv);
                        }
                    }
                }
                if(sysPrivsVector.size() > 0)
                {
                    list = new GenDataObjectList(true);
                    databinds.put("hasSysPrivs","true");
                    for (i = 0; i < sysPrivsVector.size(); i++)
                    {
                        DictionaryData oneRow = new DictionaryData();
                        String [] priv = (String[])sysPrivsVector.elementAt(i);
                        oneRow.put("value", priv[0]);
                        oneRow.put("roleDescription", priv[1]);
                        list.addItem(oneRow);
                    }
                    databinds.put("sysPrivsValue",list);
                }
                else
                    databinds.put("hasSysPrivs","false");

                // HANDLING TARGET table target and privliges
                if(targetPrivs != null && targetPrivs.length > 0)
                {
                    databinds.put("hasTargetPrivs","true");
                    // Privilege columns beyond the first five are each flagged for rendering. For
                    // example, 8 columns set tarPriRen1 to tarPriRen3.
                    if(columns > 5)
                    {
                        for( i = 1; i <= columns-5; i++)
                        {
                            databinds.put("tarPriRen"+new Integer(i).toString(),"true");
                        }
                    }
                    time1 = System.currentTimeMillis();
                    list = RolePrivsData.getTargetPrivilegesList(context,page,cacheData,cacheStr);
                    time2 = System.currentTimeMillis();
                    time = time2 - time1;
                    if (m_log.isDebugEnabled()) m_log.debug("time in getTargetPrivilegesList="+time);
                    // The cache is re-read because the list builder may have replaced the entry,
                    // and the header builder needs that current data.
                    cacheData = getCachedObject(context);
                    databinds.put("row",list);
                    GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(context,cacheData,cacheStr);
                    cacheData = getCachedObject(context);
                    databinds.put("column",columnList);
                    GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(context,cacheData);
                    databinds.put("columnFormats",columnFormatList);
                    /**
                     * Handling the pagination for the privilege table elements
                     */
                    list.setStart(0);
                    // This uses the same 1-based paging rule as the role table, read from
                    // privTableValue.
                    val = page.getProperty("privTableValue");
                    start = 0;
                    if(val != null && val.length() > 0)
                    {
                        try
                        {
                            start = Integer.parseInt(val);
                        }
                        catch(NumberFormatException e)
                        {
                            errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                            m_log.warn("errMsg="+errMsg+" privTableValue"+"="+val);
                        }
                    }
                    if(list.getMax()>list.getBlockSize())
                    {
                        if(start > 0)
                            list.setStart(start - 1);
                        databinds.put("privTableBlockSize",""+list.getBlockSize());
                        databinds.put("privTableMinValue","1");
                        databinds.put("privTableMaxValue",""+list.getMax());
                        databinds.put("privTableValue",""+(list.getStart()+1));
                    }
                }
                else
                    databinds.put("hasTargetPrivs","false");
            }
            // Errors from the cache lookups, paging parsing and role retrieval are shown together
            // as one failure message, but the data that was gathered is still bound.
            if(errMsg != null && errMsg.length() > 0)
            {
                databinds.put("updateResult","updateFailed");
                databinds.put("errMsg",errMsg);
                m_log.warn("errMsg="+errMsg);
            }
        }
        //removing the cache entry for this session from the stored session.
        HttpServletRequest request =  context.getServletRequest();
        HttpSession session = request.getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(pageContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The session's user cache entry is cleared on every call, including the no-name path, so
        // the next page load rebuilds it from scratch.
        cacheMgr.resetCachedObject(session,cacheStr);

        // for external authentication
        if(OSSOLogin.isExternAuthEnabled())
        {
            String hdr = rb.getString("AUTHENTICATION_OMS");
            // User type "2" is labelled as SSO and "3" as an enterprise user. Any other value
            // keeps the OMS label. On the no-name path userName is null here.
            String userType =OSSOLogin.getUserType(request,userName);
            if(userType.equals("2"))
                hdr = rb.getString("AUTHENTICATION_SSO");
            else if(userType.equals("3"))
                hdr = rb.getString("AUTHENTICATION_EUSER");

            databinds.put("isExAuth","true");
            databinds.put("authType",hdr);
        }
        long endtime = System.currentTimeMillis();
        long time = endtime - starttime;
        if (m_log.isDebugEnabled()) m_log.debug("total time="+time);
        return databinds;
    }
}
