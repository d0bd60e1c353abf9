package oracle.sysman.eml.admin.rep;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Holds the per-session user-editing state in a cached Hashtable; each wizard page stores its
 * submitted values there.
 */
public class UserData implements Constants, RepConstants
{
    private static final Category m_log = 
        Category.getInstance(UserData.class);
    
    private static String cacheStr = "user_cache";
    
    static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle;
    
   /**
    * Stores the values submitted on the current user page in the cached
    * user data and returns any error message.
    */
   private static String setData( BajaContext context, 
                                  Page page,
                                  PageEvent event)
   {
      if (m_log.isInfoEnabled())
         m_log.info("Entry");
         
      oracle.sysman.util.cabo.PageUtil.decodePageProperties(page);
      String errMsg = "";

      String pageName = page.getName();
      String operation = (String)oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "operation");

      String userName, emailAddr, userPassword, verPassword, isSuper;
      String typeChoice, isExAuth;

      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
         "oracle.sysman.emSDK.svc.cache.CacheManager");

      HttpServletRequest request = context.getServletRequest();
      HttpSession session = request.getSession();
    
      userName = "";
      emailAddr = "";
      userPassword = "";
      verPassword = "";
      isSuper = "";
      typeChoice = (String)oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "typeChoice");
      isExAuth = (String)oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "isExAuth");

      ResourceBundle rb;
      rb = (ResourceBundle)NLSUtil.getBundle((class$oracle$sysman$eml$admin$rep$AdminResourceBundle == null
            ? (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))
            : class$oracle$sysman$eml$admin$rep$AdminResourceBundle).getName(), request);

      Hashtable data = getCachedObject(context);

      String eventName = event.getName();
      int columns = RolePrivsData.getColumnSize(context, data);

      String source = event.getParameter("source");

      if (m_log.isDebugEnabled())  {
          Enumeration e = event.getParameterNames();
          while (e.hasMoreElements())  {
              String parm = (String)e.nextElement();
              // Password fields are masked so they never reach the debug log.
              String val = ("userPassword".equals(parm) || "verifyPassword".equals(parm))
                  ? "********" : event.getParameter(parm);
              m_log.debug("Event parameter ="+parm+" value="+val);
          }
      }

      if (m_log.isInfoEnabled())
         m_log.info("pageName="+pageName);
      if (pageName.equals("admin/rep/editUser"))  {
          // When editing, the user name comes from the page properties instead of the request.
          // This assumes operation is present on this page.
          if (operation.equals("edit"))
            userName = PageUtil.getDecodedProperty(page, "userName");
          else
            userName = event.getParameter("userName");
          userPassword = event.getParameter("userPassword");
          if (userPassword == null)
              userPassword = "";
          verPassword = event.getParameter("verifyPassword");
          if (verPassword == null)
              verPassword = "";
          emailAddr = event.getParameter("emailAddress");
          if (emailAddr == null || emailAddr.length() < 1)
              emailAddr = "";
          isSuper = event.getParameter("isSuper");
          // A missing isSuper value is stored as "false".
          if (isSuper == null || isSuper.length() < 1)
              isSuper = "false";

          // The password and its confirmation are cached together as one two-element array.
          String[] pwAndVerify = new String[] {userPassword, verPassword};
          data.put("userPassword", pwAndVerify);
          data.put("emailAddress", emailAddr);
          data.put("isSuper", isSuper);

      } else {
          userName = (String)oracle.sysman.util.cabo.PageUtil.getDecodedProperty(page, "userName");
          emailAddr = (String)data.get("emailAddress");
          if (m_log.isInfoEnabled())
            m_log.info("userName="+userName);
          if (pageName.equals("admin/rep/editUserChoice")) {

             String availRoles[][] = (String[][])data.get("availRole");
             if (availRoles == null)  {
                 availRoles = RolePrivsData.getAvailableRoles(context, data, cacheStr);
                 data.put("availRole", availRoles);
             }
             String[] tempRoles = event.getParameterValues("roleShuttle:trailing:items");
             Vector tempRoleVector = new Vector();
             if (tempRoles == null)  {
                 tempRoles = new String[0];
                 if (m_log.isDebugEnabled()) m_log.debug("tempRoles is null");
             }
             int i;
             for (i = 0; i < tempRoles.length; i++)
             {
                 if (m_log.isDebugEnabled()) m_log.debug("tempRoles["+i+"]="+tempRoles[i]);
                 tempRoleVector = oracle.sysman.eml.admin.rep.AdminUtil.getShuttleItems(tempRoles[i], tempRoleVector);
             }
             tempRoles = new String[tempRoleVector.size()];
             tempRoleVector.copyInto(tempRoles);

             // Now sort selected roles and cabo list of all available roles
             Collator coll = Collator.getInstance(Locale.getDefault());
             CollationKey[] keys = new CollationKey[tempRoles.length];
             CollationKey nullKey = coll.getCollationKey("");

             for (i = 0; i < tempRoles.length; i++)
                 {
                 keys[i] = coll.getCollationKey(tempRoles[i]);
                 // nullKey stands in for a missing collation key, so the sort never sees a null
                 // entry.
                 if (keys[i] == null)
                     keys[i] = nullKey;
                 }
             // Both lists must be sorted with the same collator used in the merge below, or
             // matches are skipped.
             oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys, tempRoles);
             
             CollationKey[] keys1 = new CollationKey[availRoles.length];

             for (i = 0; i < availRoles.length; i++)
                 {
                 keys1[i] = coll.getCollationKey(availRoles[i][0]);
                 if (keys1[i] == null)
                     keys1[i] = nullKey;
                 }
             oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys1, availRoles);

             int j, comp;

             // One output row per selected role, in sorted order; rows not filled from availRoles
             // keep their own two-element arrays.
             String newRoles[][] = new String[tempRoles.length][2];

             i=0; j=0;
             // Merge of two collation-sorted lists. A selected role that matches an available role
             // reuses that role's row; a selected role that sorts before the current available
             // role gets an empty second column. For example, selected {A, C} against available
             // {A, B} gives A from available, then C is left over for the trailing loop.
             while (i < tempRoles.length && j < availRoles.length)
                 {
                 if (m_log.isDebugEnabled()) m_log.debug("comparing temp "+tempRoles[i]+" to "+availRoles[j][0]);
                 comp = coll.compare(tempRoles[i], availRoles[j][0]);
                 if (comp == 0)
                     {
                     if (m_log.isDebugEnabled()) m_log.debug("found a match");
                     newRoles[i] = availRoles[j];
                     i++;
                     j++;
                     }
                 else if (comp < 0)
                     {
                     if (m_log.isDebugEnabled()) m_log.debug("temp < avail");
                     newRoles[i][0] = tempRoles[i];
                     newRoles[i][1] = "";
                     i++;
                     }
                 else
                     {
                     if (m_log.isDebugEnabled()) m_log.debug("temp > avail");
                     j++;
                     }
                 }

             // Selected roles left over after the available list runs out have no match and get an
             // empty second column.
             for (i = i; i < tempRoles.length; i++)
                 {
                 newRoles[i][0] = tempRoles[i];
                 newRoles[i][1] = "";
                 }
             data.put("roles", newRoles);
          }
          else if (pageName.equals("admin/rep/editUserSysPriv"))  {
             int len = 0;
             try  {
              // Starts from the default system privileges and sets to true only the rows whose
              // checkbox parameter is present. Unchecked rows keep their default value rather than
              // becoming false.
              String[] newPrivs = new String[SYS_PRIV_LEN];
              System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, SYS_PRIV_LEN);
              // A missing or non-numeric length parameter ends in the catch block, so sys_privs is
              // left unchanged and an error message is stored instead.
              len = Integer.parseInt(event.getParameter("roleAdminSysPrivsTable:length"));
              for (int i=0; i<newPrivs.length; i++)  {
                  String priv = event.getParameter("roleAdminSysPrivsTable:value:"+new Integer(i).toString());
                  String privSel = event.getParameter("roleAdminSysPrivsTable:sysPriv:"+new Integer(i).toString());
                  if (privSel != null)  {
                      if (m_log.isDebugEnabled()) m_log.debug("found system priv "+priv+" privSel "+privSel);
                      newPrivs[i] = "true";
                  }
              }
              data.put("sys_privs", newPrivs);
             } catch (NumberFormatException nfe) {
                 errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                 data.put("errMsg", errMsg);
             }
          } else if (pageName.equals("admin/rep/editUserTargets")) {

              String[] tempTargets = event.getParameterValues("targetShuttle:trailing:items");
              Vector tempTargetVector = new Vector();
              if (tempTargets == null)  {
                  tempTargets = new String[0];
              }
              int i;
              for (i = 0; i < tempTargets.length; i++)
              {
                  if (m_log.isDebugEnabled()) m_log.debug("tempTargets["+i+"]="+tempTargets[i]);
                  tempTargetVector = oracle.sysman.eml.admin.rep.AdminUtil.getNestedShuttleItems(tempTargets[i], tempTargetVector);
              }
              if (m_log.isInfoEnabled()) m_log.info("temp_selected_vector.size()="+tempTargetVector.size());
              if (m_log.isInfoEnabled()) m_log.info("tempTargets.length="+tempTargets.length);
              String[][] tempTargetNames = new String[tempTargetVector.size()][2];
              tempTargetVector.copyInto(tempTargetNames);

              // get available targets
              String[][] availTargets = (String[][])data.get("availTargets");
              if (availTargets == null)  {
                 // retrieve available targets
                 java.util.Vector availTs = RolePrivsData.getAvailableTargets(context, data, cacheStr);
                 // getAvailableTargets may update the cache, so the Hashtable is fetched again
                 // before availTargets is added to it.
                 data = getCachedObject(context);
                 // copy to array
                 availTargets = new String[availTs.size()][5];
                 availTs.copyInto(availTargets);
                 data.put("availTargets", availTargets);
              }

              String[][] selectedTargetPrivileges = (String[][])data.get("selected_target_privs");
              if (selectedTargetPrivileges == null)  {
                  selectedTargetPrivileges = new String[0][columns];
              }
              Collator coll = Collator.getInstance(Locale.getDefault());
              
              CollationKey[] keys1 = new CollationKey[selectedTargetPrivileges.length];
              CollationKey[] keys2 = new CollationKey[tempTargetNames.length];
              CollationKey nullKey = coll.getCollationKey("");

              Vector selectedTargetPrivsVector = new Vector();
                 
              for (i = 0; i < selectedTargetPrivileges.length; i++)
              {
                  // The sort key is column 3 followed by column 2, and the merge below compares
                  // the same concatenation, so the two must stay in step.
                  keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2]);
                  if (keys1[i] == null)
                      keys1[i] = nullKey;
              }
              oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);
              
              for (i = 0; i < tempTargetNames.length; i++)
              {
                  // Shuttle rows hold column 0 and column 1 in the reverse order of privilege
                  // rows, so the key concatenates index 1 then index 0 to line up with the
                  // privilege key above.
                  keys2[i] = coll.getCollationKey(tempTargetNames[i][1]+tempTargetNames[i][0]);
                  if (keys2[i] == null)
                      keys2[i] = nullKey;
              }
              oracle.sysman.util.jdk.SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);
              
              int j, comp;
              
              i=0; j=0;
              // Merge of the previously stored target privileges with the targets now chosen in
              // the shuttle. A stored row is kept only if its target is still selected, so a
              // stored target that sorts lower than every remaining selection is dropped. A newly
              // selected target with no stored row gets a fresh row.
              while (i < selectedTargetPrivileges.length && j < tempTargetNames.length)
              {
                 comp = coll.compare(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2],
                                     tempTargetNames[j][1]+tempTargetNames[j][0]);
                 if (comp == 0)
                 {
                     if (m_log.isDebugEnabled()) m_log.debug("Found selected target "+selectedTargetPrivileges[i][2]);
                     selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
                     i++;
                     j++;
                 }
                 else if (comp < 0)
                 {
                     i++;
                 }
                 else
                 {
                     // A new row copies columns 0, 1 and 4 from the matching available target when
                     // one exists. Otherwise those columns stay null. Column 5 is set to true and
                     // every later privilege column is set to false.
                     String[] thisPriv = new String[columns];
                     thisPriv[2] = tempTargetNames[j][0];
                     thisPriv[3] = tempTargetNames[j][1];
                     for (int l=0; l<availTargets.length; l++)  {
                      if (thisPriv[2].equals(availTargets[l][2]) && 
                             thisPriv[3].equals(availTargets[l][3]))  {

                          thisPriv[0] = availTargets[l][0];
                          thisPriv[1] = availTargets[l][1];
                          thisPriv[4] = availTargets[l][4];

                          break;
                      }
                     }
                     // add new target
                     thisPriv[5] = "true";
                     for (int k = 6; k < columns; k++) {
                         thisPriv[k] = "false";
                     }
                     selectedTargetPrivsVector.addElement(thisPriv);
                     if (m_log.isDebugEnabled()) m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
                     j++;
                 }
              }
              // Selected targets left after the stored rows run out are all new and are built the
              // same way.
              while (j < tempTargetNames.length)
              {
                     String[] thisPriv = new String[columns];
                     thisPriv[2] = tempTargetNames[j][0];
                     thisPriv[3] = tempTargetNames[j][1];
                     for (int l=0; l<availTargets.length; l++)  {
                      if (thisPriv[2].equals(availTargets[l][2]) && 
                             thisPriv[3].equals(availTargets[l][3]))  {

                          thisPriv[0] = availTargets[l][0];
                          thisPriv[1] = availTargets[l][1];
                          thisPriv[4] = availTargets[l][4];

                          break;
                      }
                     }
                     // add new target
                     thisPriv[5] = "true";
                     for (int k = 6; k < columns; k++) {
                         thisPriv[k] = "false";
                     }
                     selectedTargetPrivsVector.addElement(thisPriv);
                     if (m_log.isDebugEnabled()) m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
                     j++;
                     i++;
              }

              selectedTargetPrivileges = new String[selectedTargetPrivsVector.size()][9];
              selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
              data.put("selected_target_privs", selectedTargetPrivileges);

          } else if (pageName.equals("admin/rep/editUserTargetPrivs")) {
              Vector targetPrivsChoices = new Vector();

              String[][] privData = (String[][])data.get("selected_target_privs");
              // get group name
              String groupPriv = event.getParameter("groupKey");
              if (m_log.isInfoEnabled()) m_log.info("groupPriv is "+groupPriv);

              int addTargetIndex = columns - 2;
              int len = 0;
              String size = (String)page.getProperty("size");
              String val = (String)page.getProperty("privTableValue");
              String eventSize = event.getParameter("size");
              String eventVal = event.getParameter("privTableValue");
              int start = 0;
              int index = 0;
              String columnString;

              boolean listing = false;

              if (privData == null) {
                  privData = new String[0][columns];
              }

              // if not navigating from nav, make sure you save
              // all the selected privileges.
              if (source == null || !source.equals("adminNav")) {
                  listing = true;
              }
              
              // The table shows one page of rows. start is the zero-based first row, taken from
              // the one-based privTableValue. For example, a value of 11 gives start 10, so rows
              // 10 up to 10+len-1 are read from the request.
              if (size != null && size.length() > 0) {
                if (val != null)  {
                  try  {
                    start = Integer.parseInt(val)-1;
                  } catch (NumberFormatException nfe) {
                      errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                  }
                }
               if (start < 0) {
                start = 0;
               }
              }

              // A missing or invalid table length is treated as zero rows shown, so every stored
              // row is kept unchanged.
              try {
               len = Integer.parseInt(event.getParameter("roleAdminTargetPrivsTable:length"));
              } catch (NumberFormatException nfe) {
               len = 0;
              }

              int privLen = start + len;
              int j;
              int columnIndex = 1;
              index = 0;
              if (m_log.isInfoEnabled())
                  m_log.info("roleAdminTargetPrivsTable:length="+len);
              if (m_log.isInfoEnabled())
                  m_log.info("eventVal="+eventVal+" eventSize="+eventSize);
              if (m_log.isInfoEnabled())
                  m_log.info("privLen="+privLen+" start="+start+" val="+val+" privData.length="+privData.length);

              // each row in privData is 1 target and its set of privileges
              for (int i = 0; i < privData.length; i++)  {
                  // Rows outside the visible page were not submitted, so they are passed through
                  // as they are.
                  if (i<start || i>=privLen) {
                      targetPrivsChoices.addElement(privData[i]);
                      continue;
                  }

                  boolean found = false;
                  // Privilege columns run from 5 up to columns-1. Request parameters number them
                  // from 1 and address the row by its position on the page (index), not by i.
                  for (j = 5, columnIndex = 1; j < columns; j++, columnIndex++) {
                      columnString = new Integer(columnIndex).toString();
                      String priv = event.getParameter("roleAdminTargetPrivsTable:tarPri"+columnString+":"+new Integer(index).toString());
                      if (priv != null)  {
                          if (m_log.isInfoEnabled())
                              m_log.info("Setting privData["+i+"]["+j+"] true");
                          found = true;
                          privData[i][j] = "true";
                      } else {
                          if (m_log.isDebugEnabled())
                              m_log.debug("Setting privData["+i+"]["+j+"] false");
                          privData[i][j] = "false";
                      }
                  }

                  // A row whose column 0 equals the groupKey parameter gets the add-target column
                  // (columns-2) set to true, which also keeps the row.
                  if (privData[i][0] != null && privData[i][0].equals(groupPriv)) {
                      privData[i][addTargetIndex] = "true";
                      found = true;
                      if (m_log.isInfoEnabled()) 
                          m_log.info("Set add target to group for "+
                              privData[i][0]+" "+privData[i][2]);
                  } else if (m_log.isInfoEnabled()) {
                          m_log.info("name="+privData[i][0]+" groupPriv="+groupPriv);
                  }

                  // A visible row with no privileges checked is dropped unless the event is a sort
                  // or the request did not come from adminNav.
                  if (found || eventName.equals("sort") || listing)  {
                      targetPrivsChoices.addElement(privData[i]);
                  }
                  index++;
              }
              privData = new String[targetPrivsChoices.size()][columns];
              targetPrivsChoices.copyInto(privData);

              data.put("selected_target_privs", privData);

          } else if (pageName.equals("admin/rep/selectUser"))  {
            if (m_log.isDebugEnabled())
                m_log.debug("setData: ADMIN_SSO_USE_SELECT_PAGE page");

          } else {
            if (m_log.isDebugEnabled())
                m_log.debug("from summary page");
          }
      }

      // cache our data
      setCachedObject(context, data);
     
      return errMsg;
   }
}
