/*
 * Builds the data object behind the repository administration navigation, one entry per admin
 * page. For each page it resolves the servlet-context path of the destination and asks
 * PageAccessCtlEP whether the current user may open it, storing a "true"/"false" string flag. The
 * embedded DB console mode check, fetched once, also hides the role/privilege and rpw pages. The
 * notification devices and blackout links are only published when LicenseUtil reports them
 * licensed. Finally the current page name chooses exactly one "...Selected" key, set to
 * Boolean.TRUE, to mark which link is highlighted.
 */
package oracle.sysman.eml.admin.rep;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.app.PageAccessCtlEP;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

public class AdminData implements Constants, RepConstants
{
   private static final Category m_log = Category.getInstance(AdminData.class);

   public AdminData()
   {
   }

   /**
    * Returns a fresh DictionaryData on every call, built only from the rendering context;
    * namespace and name play no part in the result. The last step sets a single selection key from
    * the current page name. For example, "admin/rep/editUser" sets only userSelected, and
    * "webapp/admin/websiteAgents" sets only manageWebsiteSelected. Any name matched by none of the
    * branches, such as "admin/rep/main", sets mainSelected, so some key is always set.
    */
   public static DataObject getAdminData(RenderingContext context, String namespace, String name)
   {
      if(m_log.isDebugEnabled())
         m_log.debug("AdminData.getAdminData(): IN");

      // The servlet request is needed later for the license checks, and the page name drives the
      // link highlighting.
      BajaContext bajaContext= BajaRenderingContext.getBajaContext(context);
      HttpServletRequest request= bajaContext.getServletRequest();
      Page page= BajaRenderingContext.getPage(context);
      page.getName();

      DictionaryData data= new DictionaryData();
      String pageName= page.getName();
      // Reused for each page in turn, so every block overwrites it before reading it.
      boolean hasAccess= false;
      if(m_log.isInfoEnabled())
         m_log.info("pageName: "+pageName);

      // Set up repository administration page destination link 		
      String repInfoDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rep/main");
      // The destination is stored whether or not access is granted; the show flag alone decides
      // whether the link is displayed.
      data.put("repInfoDestPage", repInfoDestPage);
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/main");
      if (hasAccess)
      {
         // The show flags are the strings "true" and "false", while the selection keys set at the
         // end are Boolean values.
         data.put("showAdminPage", "true");
      } else {
         data.put("showAdminPage", "false");
      }

      // Set up user page destination link 		
      String manageUsersDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rep/userAdmin");
      data.put("manageUsersDestPage", manageUsersDestPage);
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/userAdmin");
      if (hasAccess)
      {
         data.put("showUsersPage", "true");
      } else {
         data.put("showUsersPage", "false");
      }

      // Set up role and Privileges page destination link 
      String rolePrivsDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");
      data.put("rolePrivsDestPage", rolePrivsDestPage);
      boolean bIsEmbeddedDB= false;
      // Read once here and reused for both the roles page and the rpw page, which are hidden in
      // embedded DB console mode even when access is granted.
      Object o= bajaContext.getService(ServletContext.class, null);
      ServletContext servletContext= (ServletContext) o;
      bIsEmbeddedDB= EMServletUtil.isEmbeddedDBConsoleMode(servletContext);
      // Both conditions must hold: with access granted but embedded mode on, showRolesPage is
      // still "false".
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/rolePrivsAdmin") && !bIsEmbeddedDB;
      if (hasAccess)
      {
         data.put("showRolesPage", "true");
      } else {
         data.put("showRolesPage", "false");
      }


      // Set up target credentials page destination link 
      String credentialsDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rep/credentialsAdmin");
      data.put("credentialsDestPage", credentialsDestPage);
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/credentialsAdmin");
      if (hasAccess)
      {
         data.put("showCredPage", "true");
      } else {
         data.put("showCredPage", "false");
      }

      // Set up manage website page destination link 		
      String manageWebsiteDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "webapp/admin/websiteMain");
      data.put("manageWebsiteDestPage", manageWebsiteDestPage);
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "webapp/admin/websiteMain");
      if (hasAccess)
      {
         data.put("showWebsitePage", "true");
      } else {
         data.put("showWebsitePage", "false");
      }

      // Set up notification devices page destination link 		
      String notifDevicesSetupDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rep/notifDevicesSetup");
      // When the page is not licensed, the notifDevicesDestPage key is never set at all.
      if(LicenseUtil.isLicensed(request, notifDevicesSetupDestPage, new Vector()))
      {
         data.put("notifDevicesDestPage", notifDevicesSetupDestPage);

      };
      // This flag is computed independently of the license check, so it can be "true" while no
      // destination key exists.
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/notifDevicesSetup");
      if (hasAccess)
         data.put("showNotifDevicesPage", "true");
      else 
         data.put("showNotifDevicesPage", "false");
      

      // Set up rpw admin page destination link		
      String rpwDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rpw/rpwAdmin");
      data.put("rpwDestPage", rpwDestPage);
      // As for the roles page, embedded DB console mode hides this link regardless of access.
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rpw/rpwAdmin") && !bIsEmbeddedDB;
      if (hasAccess)
      {
         data.put("showRpwPage", "true");
      } else {
         data.put("showRpwPage", "false");
      }

      // Set up patch config params page destination link 
      String patchParamsDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "ecm/patch/patchConfigParams");
      data.put("patchParamsDestPage", patchParamsDestPage);
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "ecm/patch/patchConfigParams");
      if (hasAccess)
      {
         data.put("showPatchPage", "true");
      } else {
         data.put("showPatchPage", "false");
      }

      // Set up blackout page destination link 		
      String blackoutDestPage= 
                BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain");
      // As with notification devices, blackoutDestPage is added only when licensed, and
      // showBlackoutPage is set either way.
      if(LicenseUtil.isLicensed(request, blackoutDestPage, new Vector()))
      {
         data.put("blackoutDestPage", blackoutDestPage);
      };
      
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/blackout/blackoutsMain");
      if (hasAccess)
         data.put("showBlackoutPage", "true");
      else 
         data.put("showBlackoutPage", "false");


      // Set up license setup page visibility
      hasAccess= PageAccessCtlEP.hasPageAccess(context, "admin/rep/licenseSetup");
      // The license setup page gets a visibility flag and a selection key but no destination link
      // in this data.
      if (hasAccess)
      {
         data.put("showLicenseSetupPage", "true");
      } else {
         data.put("showLicenseSetupPage", "false");
      }

      // Highlight the apropriate link 
      if((pageName.equals("admin/rep/userAdmin") ) || 
         (pageName.equals("admin/rep/editUser") ) ||
         (pageName.equals("admin/rep/editUserChoice") ) ||
         (pageName.equals("admin/rep/userUpdate") ) ||
         (pageName.equals("admin/rep/editUserSysPriv") ) ||
         (pageName.equals("admin/rep/editUserTargets") ) ||
         (pageName.equals("admin/rep/editUserTargetPrivs") ) ||
         (pageName.equals("admin/rep/confirmUser") ) ||
         (pageName.equals("admin/rep/targetView") ) )
         data.put("userSelected", Boolean.TRUE);
      else if((pageName.equals("admin/rep/rolePrivsAdmin") ) || 
         (pageName.equals("admin/rep/rolePrivsSystem") ) ||
         (pageName.equals("admin/rep/rolePrivsSystemPriv") ) ||
         (pageName.equals("admin/rep/rolePrivsRoles") ) ||
         (pageName.equals("admin/rep/rolePrivsSummary") ) ||
         (pageName.equals("admin/rep/rolePrivsTarget") ) ||
         (pageName.equals("admin/rep/rolePrivsUsers") ) ||
         (pageName.equals("admin/rep/rolePrivsAddUsers") ) ||
         (pageName.equals("admin/rep/rolePrivsTargetPriv") ) )
         data.put("rolePrivsSelected", Boolean.TRUE);
      else if (pageName.equals("admin/rep/credentialsAdmin"))
         data.put("credentialsSelected", Boolean.TRUE);
      else if (pageName.equals("admin/rep/notifDevicesSetup"))
         data.put("notifDevicesSelected", Boolean.TRUE);
      else if ((pageName.equals("webapp/admin/websiteMain") ) || 
         (pageName.equals("webapp/admin/websiteGenProps") ) ||
         (pageName.equals("webapp/admin/websiteTargetList") ) ||
         (pageName.equals("webapp/admin/websiteAgents") ) ||
         (pageName.equals("webapp/admin/websiteSummary") ) ||
         (pageName.equals("webapp/admin/websiteThresholds") ) )
         data.put("manageWebsiteSelected", Boolean.TRUE);
      else if (pageName.equals("admin/rpw/rpwAdmin"))
         data.put("rpwSelected", Boolean.TRUE);
      else if (pageName.equals("ecm/patch/patchConfigParams"))
         data.put("patchParamsSelected", Boolean.TRUE);
      else if (pageName.equals("admin/rep/blackout/blackoutsMain"))
         data.put("blackoutSelected", Boolean.TRUE);
      else if (pageName.equals("admin/rep/licenseSetup"))
         data.put("licenseSetupSelected", Boolean.TRUE);
      else 
         data.put("mainSelected", Boolean.TRUE);
   

      if(m_log.isDebugEnabled())
         m_log.debug("AdminData.getAdminData(): OUT");

      return data;
   }
}
