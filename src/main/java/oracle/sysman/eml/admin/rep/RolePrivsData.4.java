package oracle.sysman.eml.admin.rep;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;

/**
 
* This class is the backing class for the role privileges page in
*the Management Server administration UI. It also provides some common functions
*that the other role privs pages will use.
 */

public class RolePrivsData implements Constants, RepConstants {

    /**
     * Backing method for the roles step of the role privs pages. Builds the available and
     * selected role lists for the shuttle and the header text.
     */
    public static DataObject getRoleRoles(RenderingContext context,
                                          String namespaceURI,
                                          String name)
    {

        int i = 0;
        int j = 0;
        GenDataObjectList aTargets = null;
        GenDataObjectList sTargets = null;
        Vector availableRoles = new Vector();
        Vector selectedRoles = new Vector();
        String[] thisRole = null;
        String[][] selectedRole = null;
        String[][] selRole = null;
        String[][] availRoles = null;
        Hashtable cacheData = null;
        String errMsg;

        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String pageName = page.getName();
        ResourceBundle rb =
            NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                              bajaContext.getServletRequest());
        String roleName = PageUtil.getDecodedProperty(page, "roleName");

        String operation = PageUtil.getDecodedProperty(page, "operation");
        DictionaryData data = new DictionaryData();
        String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

        cacheData = getCachedObject(context);

        errMsg = (String)cacheData.get("errMsg");
        if (errMsg == null) {
            errMsg = "";
        }
        // A cached error from an earlier finish is merged with any error from init, so one message
        // can show both.
        errMsg += init(bajaContext, page);

        if (errMsg != null && errMsg.length() > 0) {
            updateResult = "updateFailed";
            data.put("updateResult", updateResult);
            data.put("errMsg", errMsg);
            m_log.warn("errMsg=" + errMsg);
            //if persistence failed, show error and clear
            cacheData.remove("errMsg");
            setCachedObject(bajaContext, cacheData);
        } else {
            // everything is OK
            data.put("updateResult", "updateSucceeded");
        }

        // The cache is read again because the error branch may have written it back.
        cacheData = getCachedObject(context);

        // operation is dereferenced without a null check, so every page that reaches this method
        // must carry an "operation" property; only "edit" gets the header with the role name, and
        // any other value gets the create header.
        if (operation.equals("edit")) {
            data.put("editHeader",
                     MessageFormat.format(rb.getString("ROLE_PRIVS_ROLE_EDIT_HEADER"),
                                          roleName));
        } else {
            data.put("editHeader",
                     rb.getString("ROLE_PRIVS_ROLE_CREATE_HEADER"));
        }


        // The values assigned here replace the ones set in the declarations; selectedRole is not
        // read again after this point.
        selectedRole = new String[0][2];
        selectedRoles = new Vector();
        availableRoles = new Vector();
        // The available role list is built once and kept in the cache, so later renders and steps
        // reuse it and make no new lookup.
        availRoles = (String[][])cacheData.get("availRole");
        if (availRoles == null) {
            availRoles = getAvailableRoles(bajaContext,
                                           cacheData);
            cacheData.put("availRole", availRoles);
            setCachedObject(bajaContext, cacheData);
            // The cache is re-read after the write so the copy used below matches what is stored.
            cacheData = getCachedObject(bajaContext);
        }

        selRole = (String[][])cacheData.get("roles");
        if (selRole == null) {
            if ( m_log.isInfoEnabled()) {
                m_log.info("selectedRoles is null");
            }
        } else {
            if ( m_log.isDebugEnabled()) {
                for (i = 0; i < selRole.length; i++) {
                    m_log.debug("selected role from cache=" + selRole[i][0] +
                            " " + selRole[i][1]);

                }
            }
        }
        // Missing lists are replaced with empty ones, so the loops below run zero times and the
        // shuttle falls through to "noData".
        if (selRole == null) {
            selRole = new String[0][2];
        }
        if (availRoles == null) {
            availRoles = new String[0][2];
        }

        // Offer only roles that are not selected yet and are not the role being edited
        for (i = 0; i < availRoles.length; i++) {
            // Empty-bodied scan: j stops at the first selected role whose name equals this
            // available role, or at selRole.length when there is none. Null names in the selected
            // list never match.
            for (j = 0;
                 j < selRole.length && (selRole[j][0] == null || !selRole[j][0].equals(availRoles[i][0]));
                 j++) ;
            // j reaching selRole.length means no match was found. The role being edited is also
            // left out, so a role is never offered as a grant to itself. roleName must be non-null
            // here.
            if (j >= selRole.length && !roleName.equals(availRoles[i][0])) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Adding role " + availRoles[i][0] +
                                 " to available roles - description " +
                                 availRoles[i][1]);
                }
                availableRoles.addElement(availRoles[i]);
            } else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("not adding role " + availRoles[i][0] +
                                 " j=" + j + " roleName=" + roleName);
                }
            }
        }

        //aTargets holds the available roles
        aTargets = new GenDataObjectList(false);
        //sTargets holds the selected roles
        sTargets = new GenDataObjectList(false);
        for (i = 0; i < availableRoles.size(); i++) {
            DictionaryData rowData = new DictionaryData();
            thisRole = (String[])availableRoles.elementAt(i);
            rowData.put("availRole", thisRole[0]);
            // A null description becomes an empty string so the row always has an "availDesc" key.
            if (thisRole[1] != null) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("decription for " + thisRole[0] + "=" +
                                 thisRole[1]);
                }
                rowData.put("availDesc", thisRole[1]);
            } else {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("decription for " + thisRole[0] +
                                 " is null");
                }
                rowData.put("availDesc", "");
            }
            aTargets.addItem(rowData);
        }
        for (i = 0; i < selRole.length; i++) {
            // Selected entries with a null name are skipped and never shown in the shuttle.
            if (selRole[i][0] != null) {
                DictionaryData rowData = new DictionaryData();
                rowData.put("selRole", selRole[i][0]);
                if (selRole[i][1] != null) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("decription for " + selRole[i][0] +
                                     "=" + selRole[i][1]);
                    }
                    rowData.put("selDesc", selRole[i][1]);
                } else {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("decription for " + selRole[i][0] +
                                     " is null");
                    }
                    rowData.put("selDesc", "");
                }
                sTargets.addItem(rowData);
            }
        }
        if (m_log.isInfoEnabled()) {
            m_log.info("aTargets.getLength = " + aTargets.getLength() +
                     " sTargets.getlength=" + sTargets.getLength());
        }
        //if both lists are empty
        if (aTargets.getLength() < 1 && sTargets.getLength() < 1) {
            //nothing to show in the shuttle
            data.put("displayShuttle", "noData");
        } else {
            data.put("displayShuttle", "hasData");
            data.put("availableRoles", aTargets);
            data.put("selectedRoles", sTargets);
        }
        return data;
    }

    /**
     * This method is the backing method for the steps on the role privs pages.
     * It selects the step that matches the current page and sets the cancel destination.
     */

    public static DataObject getSteps(RenderingContext context,
                                      String namespaceURI,
                                      String name)
    {
        BajaContext bajaContext;
        String cancelDest;

        bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        String pageName = page.getName();
        DictionaryData data = new DictionaryData();

        // Put the cancel destination URL into data
        cancelDest = getCancelDest(bajaContext);
        data.put("cancelDestination", cancelDest);
        // Each step page maps to a one-based selectedIndex and a zero-based selectedItem. For
        // example, rolePrivsRoles gives 2 and 1. Any page name not listed here, such as the
        // summary, falls into the last step, 7 and 6.
        if (pageName.equals("admin/rep/rolePrivsSystem")) {
            data.put("selectedIndex", new String("1"));
            data.put("selectedItem", new String("0"));
        } else if (pageName.equals("admin/rep/rolePrivsRoles")) {
            data.put("selectedIndex", new String("2"));
            data.put("selectedItem", new String("1"));
        } else if (pageName.equals("admin/rep/rolePrivsSystemPriv")) {
            data.put("selectedIndex", new String("3"));
            data.put("selectedItem", new String("2"));
        } else if (pageName.equals("admin/rep/rolePrivsTarget")) {
            data.put("selectedIndex", new String("4"));
            data.put("selectedItem", new String("3"));
        } else if (pageName.equals("admin/rep/rolePrivsTargetPriv")) {
            data.put("selectedIndex", new String("5"));
            data.put("selectedItem", new String("4"));
        } else if (pageName.equals("admin/rep/rolePrivsUsers")) {
            data.put("selectedIndex", new String("6"));
            data.put("selectedItem", new String("5"));
        } else {
            data.put("selectedIndex", new String("7"));
            data.put("selectedItem", new String("6"));
        }
        return data;
    }

    /**
     * This method is called when the user has entered all the data for
     *the role priv use case and pressed Finish
     */

    public static EventResult finish(BajaContext context,
                                     Page page,
                                     PageEvent event) throws Throwable
    {
        String key;
        String val;
        String errMsg=null;
        int i = 0;
        int j = 0;
        Enumeration enum1;
        Hashtable cacheData = null;
        Page newPage;
        String roleName = "";
        String roleDesc = "";
        String pageName = page.getName();
        String operation = PageUtil.getDecodedProperty(page, "operation");
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

        if ( m_log.isDebugEnabled()) {
            m_log.debug("entry");
            enum1 = event.getParameterNames();
            while (enum1.hasMoreElements()) {
                key = (String)enum1.nextElement();
                val = event.getParameter(key);
                m_log.debug("Event parameter =" + key + " value=" + val);
            }
        }
        cacheData = getCachedObject(context);
        // Force page to summary no matter what we are going to set the data
        // Except if checkPage fails

        newPage = checkPage(context, page, event);
        if (newPage.equals(page)) {
            if ( m_log.isInfoEnabled()) {
                m_log.info("checkpage OK");
            }

            newPage = new Page("admin/rep/rolePrivsSummary");
            // Only the first step form posts the role name and description. When creating, the
            // name comes from the event; when editing, it comes from the page property, because
            // the name cannot be changed there.
            if ((page.getName()).equals("admin/rep/rolePrivsSystem")) {
                if (!operation.equals("edit")) {
                    roleName =
                            event.getParameter("roleName");
                } else {
                    roleName = PageUtil.getDecodedProperty(page, "roleName");
                }
                roleDesc =
                        event.getParameter("roleDescription");
                // A missing description is stored as an empty string, so the cache never holds
                // null for it.
                if (roleDesc == null) {
                    roleDesc = "";
                }
                cacheData.put("roleDescription", roleDesc);
                setCachedObject(context, cacheData);
            } else {
                roleName = PageUtil.getDecodedProperty(page, "roleName");
            }

            // For "createLike", the source role name is carried to the summary page so the copy
            // can be shown there.
            if (operation.equals("createLike")) {
                String oldRoleName = PageUtil.getDecodedProperty(page, "oldRole");
                newPage.setProperty("oldRole", oldRoleName);
                if (m_log.isInfoEnabled()) {
                    m_log.info("Setting OLD_ROLE_NAME_PROPERTY to " + oldRoleName);
                }

            }

            // Any non-empty string returned by setData counts as a failure.
            errMsg = setData(context, page, event);

            // if setting the data failed, keep the error in the cache
            // and go back to the role details page.
            if ( errMsg != null && errMsg.length() > 0)
            {
                cacheData = getCachedObject(context);
                // On failure, the user goes back to the first step instead of the summary. The
                // error is cached so getRoleRoles and the related pages can show it once.
                newPage = new Page("admin/rep/rolePrivsSystem");
                cacheData.put("errMsg", errMsg);
                m_log.warn("errMsg=" + errMsg);
                //keep the error for the page to show
                setCachedObject(context,cacheData);
                newPage.setProperty("updateResult", "updateFailed");
            }
            // Carry the page properties over to the next page

//  The roleName property may have been modified in place so we set it again
            newPage.setProperty("roleName", roleName);

            // typeChoice is copied over only when present, because a null value would set an empty
            // property on the next page.
            if (typeChoice != null) {
                newPage.setProperty("typeChoice", typeChoice);
            }

            // Every later page depends on operation being set, because getRoleRoles dereferences
            // it without a null check.
            newPage.setProperty("operation", operation);

        } else {
           m_log.warn("Error in check page");
        }
        // The event always ends by navigating to newPage, which is the summary on success, the
        // first step on a setData failure, or the checkPage result.
        return doNull(context, newPage, event);

    }
}
