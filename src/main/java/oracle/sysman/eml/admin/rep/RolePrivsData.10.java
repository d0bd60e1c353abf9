package oracle.sysman.eml.admin.rep;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.SortVector;

public class RolePrivsData implements Constants, RepConstants {   

  /**
   * Returns the cached available users minus those already selected, one row per user under the
   * "availUser" key. If either list is empty, the cached list is returned in its cached order with
   * nothing removed.
   */
  public static GenDataObjectList getAvailableUsers(BajaContext context, String[] selectedUsers, String roleName) {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    String availableUsers[] = null;
    int i=0;
    int j=0;
    int k=0;

    Hashtable cacheData = getCachedObject(context);
    GenDataObjectList aUsers = new GenDataObjectList(false);
    availableUsers = (String[])cacheData.get("availUser");

    if (availableUsers == null) {
      availableUsers = new String[0];
    }
    if (selectedUsers == null) {
      selectedUsers = new String[0];
    }

    // The merge below relies on both arrays being sorted by the same collator that compares them.
    // Sorting the keys and the names together keeps each name aligned with its key.
    if ((selectedUsers.length > 0)&&(availableUsers.length>0)) {
      // Remove the already selected users from the available users.
      Vector available = new Vector();
      Vector notAvailable = new Vector();

      Collator coll = Collator.getInstance(Locale.getDefault());
      CollationKey[] keys1 = new CollationKey[availableUsers.length];
      CollationKey[] keys2 = new CollationKey[selectedUsers.length];
      // The key of "" stands in for any name whose key comes back null, so the sort never sees a
      // null key.
      CollationKey nullKey = coll.getCollationKey("");

      for (i = 0; i < availableUsers.length; i++) {
	keys1[i] = coll.getCollationKey(availableUsers[i]);
	if (keys1[i] == null)
	  keys1[i] = nullKey;
      }

      // This sorts the arrays in place, so the caller's selectedUsers array is reordered as well.
      SortVector.quickSortItemsByCollKey(keys1, availableUsers);

      for (i = 0; i < selectedUsers.length; i++) {
	keys2[i] = coll.getCollationKey(selectedUsers[i]);
	if (keys2[i] == null)
	  keys2[i] = nullKey;
      }

      SortVector.quickSortItemsByCollKey(keys2, selectedUsers);
	
      // do comparison
      i = 0;
      j = 0;
      // This is a single pass over two sorted lists. An equal pair consumes one entry from each
      // list, so a user listed twice as available but selected once still stays available once.
      while ((i < availableUsers.length)&&(j < selectedUsers.length)) {
	int comp = coll.compare(availableUsers[i], selectedUsers[j]);
	if (comp == 0) {
	  if (m_log.isDebugEnabled()) m_log.debug("Found selected user "+selectedUsers[j]);
	  i++;
	  j++;
	} else if (comp < 0) {
	  if (m_log.isDebugEnabled()) m_log.debug("Found available user "+availableUsers[i]);
	  available.addElement(availableUsers[i]);
	  i++;
	} else {
	  // Possible that selected users is a superset of the
	  // available users list.
	  j++;
	}
      }

      // Whatever is left in the available list sorts after the last selected user, so it is kept.
      while (i<availableUsers.length) {
	if (m_log.isDebugEnabled()) m_log.debug("Found available user "+availableUsers[i]);
	available.addElement(availableUsers[i]);
	i++;
      }

      availableUsers = new String[available.size()];
      available.copyInto(availableUsers);
    }

    for (i=0; i<availableUsers.length; i++) {
      DictionaryData rowData = new DictionaryData();
      rowData.put("availUser", availableUsers[i]);
      aUsers.addItem(rowData);
      if (m_log.isDebugEnabled()) m_log.debug("Adding available user "+availableUsers[i]);
    }

    return aUsers;
  }

  /**
   * Copies the submitted fields of the current wizard page into the cached role data and writes
   * the cache back. Returns the accumulated error text, or "" if there is none.
   */
  private static String setData(BajaContext context, Page page, PageEvent event) {
    if (m_log.isInfoEnabled()) m_log.info("Entry");
    // Set the decoded properties from the page.
    PageUtil.decodePageProperties(page);

    String errMsg = "";
    String pageName = page.getName();

    String operation = (PageUtil.getDecodedProperty(page, "operation"));
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    
    HttpServletRequest request = context.getServletRequest();
    request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    
    String roleDesc = ""; 
    String roleName = ""; 

    PageUtil.getDecodedProperty(page, "typeChoice");

    String eventName = event.getName();
    
    // Get the cached information.
    Hashtable cacheData = getCachedObject(context);
    int columns = getColumnSize(context, cacheData);

    if (m_log.isInfoEnabled()) m_log.info("pageName="+pageName);
    // While editing, the role name comes from the decoded page property rather than from the
    // submitted field. A missing description is stored as "", so later pages never read null from
    // the cache.
    if (pageName.equals("admin/rep/rolePrivsSystem")) {

      roleDesc = event.getParameter("roleDescription"); 
      if (operation.equals("edit"))
	roleName = PageUtil.getDecodedProperty(page, "roleName");
      else
	roleName = event.getParameter("roleName"); 
      if (roleDesc == null)
	roleDesc = "";

      if (m_log.isInfoEnabled()) m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      cacheData.put("roleDescription", roleDesc);
    }
    else {
      roleName = PageUtil.getDecodedProperty(page, "roleName");
      roleDesc = (String)cacheData.get("roleDescription");
      if (m_log.isInfoEnabled()) m_log.info("roleName="+roleName+" roleDesc="+roleDesc);

      // Builds one row per role in the shuttle, in sorted order, as {name, cached second column}.
      // A role with no cached match gets "" as its second column.
      if (pageName.equals("admin/rep/rolePrivsRoles")) {
	String[][] availRoles = (String[][])cacheData.get("availRole");
	// The available roles are loaded once, stored, and then the cache is read again, so that
	// cacheData refers to the stored copy before the new rows are added.
	if (availRoles == null) {
	  availRoles = getAvailableRoles(context, cacheData);
	  cacheData = getCachedObject(context);
	  cacheData.put("availRole", availRoles);
	  setCachedObject(context, cacheData);
	  cacheData = getCachedObject(context);
	}
	
	String[] tempRoles = event.getParameterValues("roleShuttle:trailing:items");
	Vector tempRoleVector = new Vector();
	if (tempRoles == null)
	  tempRoles = new String[0];
	for (int i=0; i<tempRoles.length; i++) {
	  tempRoleVector = AdminUtil.getShuttleItems(tempRoles[i], tempRoleVector);
	}
	tempRoles = new String[tempRoleVector.size()];
	tempRoleVector.copyInto(tempRoles);
	
	Collator coll = Collator.getInstance(Locale.getDefault());
	CollationKey[] keys = new CollationKey[tempRoles.length];
	CollationKey nullKey = coll.getCollationKey("");
	
	for (int i = 0; i < tempRoles.length; i++) {
	  keys[i] = coll.getCollationKey(tempRoles[i]);
	  if (keys[i] == null)
	    keys[i] = nullKey;
	}
	SortVector.quickSortItemsByCollKey(keys, tempRoles);
	
	CollationKey[] keys1 = new CollationKey[availRoles.length];
	for (int i = 0; i < availRoles.length; i++) {
	  keys1[i] = coll.getCollationKey(availRoles[i][0]);
	  if (keys1[i] == null)
	    keys1[i] = nullKey;
	}
	
	SortVector.quickSortItemsByCollKey(keys1, availRoles);
	// newRoles is indexed by the shuttle position i, so every submitted role fills exactly one
	// row. Cached roles that are not in the shuttle are skipped.
	String[][] newRoles = new String[tempRoles.length][2];
	int i=0;
	int j=0;
	while ((i<tempRoles.length)&&(j<availRoles.length)) {
	  if (m_log.isDebugEnabled()) m_log.debug("comparing temp "+tempRoles[i]+" to "+availRoles[j][0]);
	  int comp = tempRoles[i].compareTo(availRoles[j][0]);
	  if (comp == 0) {
	    newRoles[i] = availRoles[j];
	    i++;
	    j++;
	  }
	  else if (comp < 0) {
	    newRoles[i][0] = tempRoles[i];
	    newRoles[i][1] = "";
	    i++;
	  }
	  else
	    j++;
	}
	while (i<tempRoles.length) {
	  newRoles[i][0] = tempRoles[i];
	  newRoles[i][1] = "";
	  i++;
	}
	cacheData.put("roles", newRoles);
      } else if (pageName.equals("admin/rep/rolePrivsSystemPriv")) {
	int len = 0;

	try {
	  // The work is done on a copy, so the shared default array is never changed. Only boxes that
	  // are present are set to "true"; the others keep their default. The loop runs over
	  // SYS_PRIV_LEN entries, not over the submitted length.
	  String[] newPrivs = new String[RepConstants.SYS_PRIV_LEN];
	  System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, RepConstants.SYS_PRIV_LEN);
	  len = Integer.parseInt(event.getParameter("roleAdminSysPrivsTable:length"));
	  for (int i=0; i<newPrivs.length; i++) {
	    String priv = event.getParameter("roleAdminSysPrivsTable:value:"+new Integer(i).toString());
	    String privSel = event.getParameter("roleAdminSysPrivsTable:sysPriv:"+new Integer(i).toString());
	    if (privSel != null) {
	      if (m_log.isDebugEnabled()) m_log.debug("found system priv "+priv+" privSel "+privSel);
	      newPrivs[i] = "true";
	    }
	  }
	  cacheData.put("sys_privs", newPrivs);
	} catch (NumberFormatException e) {
	  errMsg += rb.getString("ERROR_NO_OPERATION");
	  m_log.warn("errMsg="+errMsg+" len="+len);
	}
      } else if (pageName.equals("admin/rep/rolePrivsTarget")) {
	// The cached target rows are reconciled with the targets now in the shuttle. Rows that are
	// still selected keep their privilege flags, rows that were removed are dropped, and new
	// targets get fresh rows.
	String[] tempTargets = event.getParameterValues("targetShuttle:trailing:items");
	Vector tempTargetVector = new Vector();
	String[][] availTargets = (String[][])cacheData.get("availTargets");
	if (availTargets == null) {
	  Vector availTs = getAvailableTargets(context);
	  availTargets = new String[availTs.size()][5];
	  availTs.copyInto(availTargets);
	  cacheData.put("availTargets", availTargets);
	}

	if (tempTargets == null)
	  tempTargets = new String[0];
	for (int i=0; i<tempTargets.length; i++) {
	  tempTargetVector = AdminUtil.getNestedShuttleItems(tempTargets[i], tempTargetVector);
	}
	if (m_log.isInfoEnabled()) m_log.info("temp_selected_vector.size()="+tempTargetVector.size());
	if (m_log.isInfoEnabled()) m_log.info("tempTargets.length="+tempTargets.length);

	// tempTargetName has 2 entries: target_name and target_type (NAME and TYPE)
	String[][] tempTargetNames = new String[tempTargetVector.size()][2];
	tempTargetVector.copyInto(tempTargetNames);
	String[][] selectedTargetPrivileges = (String[][])cacheData.get("selected_target_privs");
	if (selectedTargetPrivileges == null) {
	  selectedTargetPrivileges = new String[0][columns];
	}
	Collator coll = Collator.getInstance(Locale.getDefault());
	CollationKey[] keys1 = new CollationKey[selectedTargetPrivileges.length];
	CollationKey[] keys2 = new CollationKey[tempTargetNames.length];
	CollationKey nullKey = coll.getCollationKey("");
	Vector selectedTargetPrivsVector = new Vector();
      
	for (int i = 0; i < selectedTargetPrivileges.length; i++) {
	  // Compare the Type name and Target name
	  keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2]);
	  if (keys1[i] == null)
	    keys1[i] = nullKey;
	}
	
	SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);
      
	for (int i = 0; i < tempTargetNames.length; i++) {
	  keys2[i] = coll.getCollationKey(tempTargetNames[i][1]+tempTargetNames[i][0]);
	  if (keys2[i] == null)
	    keys2[i] = nullKey;
	}
	SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);
	// do comparison
	int i=0;
	int j=0;
	while ((i<selectedTargetPrivileges.length)&&(j<tempTargetNames.length)) {
	  int comp = coll.compare(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2],
				  tempTargetNames[j][1]+tempTargetNames[j][0]);
	  if (comp == 0) {
	    if (m_log.isDebugEnabled()) m_log.debug("Found existing target "+tempTargetNames[j][0]+" "+
						    tempTargetNames[j][1]);
	    selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
	    i++;
	    j++;
	  }
	  else if (comp < 0) {
	    i++;
	  }
	  else {
	    // New target
	    String[] thisPriv = new String[columns];
	    thisPriv[2] = tempTargetNames[j][0];
	    thisPriv[3] = tempTargetNames[j][1];
	    
	    // Copy the target details from the matching available target
	    for (int l = 0; l < availTargets.length; l++) {
	      if (thisPriv[2].equals(availTargets[l][2]) &&
		  thisPriv[3].equals(availTargets[l][3])) {
		thisPriv[0] = availTargets[l][0];
		thisPriv[1] = availTargets[l][1];
		thisPriv[4] = availTargets[l][4];
		break;
	      }
	    }
	    thisPriv[5] = "true";

	    for (int k = 6; k < columns; k++) {
	      thisPriv[k] = "false";
	    }
	    selectedTargetPrivsVector.addElement(thisPriv);
	    if (m_log.isDebugEnabled()) m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+
						    tempTargetNames[j][1]);
	    j++;
	  }
	}
	// The remaining shuttle targets sort after every cached row, so they are all new.
	while (j<tempTargetNames.length) {
	  String[] thisPriv = new String[columns];
	  thisPriv[2] = tempTargetNames[j][0];
	  thisPriv[3] = tempTargetNames[j][1];
	  
	  // Copy the target details from the matching available target
	  for (int l = 0; l < availTargets.length; l++) {
	    if (thisPriv[2].equals(availTargets[l][2]) &&
		thisPriv[3].equals(availTargets[l][3])) {
	      thisPriv[0] = availTargets[l][0];
	      thisPriv[1] = availTargets[l][1];
	      thisPriv[4] = availTargets[l][4];
	      break;
	    }
	  }
	  thisPriv[5] = "true";

	  for (int k = 6; k < columns; k++) {
	    thisPriv[k] = "false";
	  }
	  selectedTargetPrivsVector.addElement(thisPriv);
	  j++;
	  i++;
	}
	selectedTargetPrivileges = new String[selectedTargetPrivsVector.size()][columns];
	selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
      
	cacheData.put("selected_target_privs", selectedTargetPrivileges);
	if (m_log.isInfoEnabled()) m_log.info("Setting SELECTED_TARGET_PRIVS length="+selectedTargetPrivileges.length);
      } else if (pageName.equals("admin/rep/rolePrivsTargetPriv")) {
	if (m_log.isInfoEnabled()) m_log.info("from target privileges page");

	// Check for the target privileges submission and the group selection
	String groupPriv = event.getParameter("groupKey");
	if (m_log.isInfoEnabled()) m_log.info("groupPriv is "+groupPriv);
	
	String[][] privData = (String[][])cacheData.get("selected_target_privs");
	int len = 0;

	String size = page.getProperty("size");
	String val = page.getProperty("privTableValue");

	String eventSize = event.getParameter("size");
	String eventVal = event.getParameter("privTableValue");

	// Only the visible page of rows, from start to start+len, is read back from the request. Rows
	// outside that window are kept unchanged.
	int start = 0;
	boolean listing = false;

	if (eventSize != null && eventSize.length() > 0) {
	  listing = true;
	}

	if (privData == null)
	  privData = new String[0][columns];
	
	if (m_log.isInfoEnabled()) m_log.info("size="+size+" val="+val+" eventSize="+eventSize+" eventVal="+eventVal);

	// A non-numeric page offset leaves start at 0 and appends the error text. Negative offsets are
	// clamped to 0.
	if (size != null && size.length() > 0) {
	  if (val != null && val.length()>0) {
	    try {
	      start = Integer.parseInt(val);
	    } catch (NumberFormatException e) {
	      errMsg += rb.getString("ERROR_NO_OPERATION");	
	      m_log.warn("errMsg="+errMsg+" val="+val);
	    }
	  }
	  if (start<0) start = 0;
	}
	
	Vector targetPrivsChoices = new Vector();
	try {
	  len = Integer.parseInt(event.getParameter("roleAdminTargetPrivsTable:length"));
	  // addTargetIndex is the second-to-last column; for example, columns=9 gives index 7.
	  int privLen = start+len;
	  int addTargetIndex = columns-2;
	  String columnString;
	  int columnIndex = 1;
	  // Request parameters are numbered by position within the page (index), not by the row number
	  // i.
	  int index = 0;

	  if (m_log.isInfoEnabled()) m_log.info("roleAdminTargetPrivsTable:length="+len+" privLen="+privLen+" start="+start+
		    " privData.length="+privData.length);

	  for (int i=0; i<privData.length; i++) {
	    if ((i>=start) && (i<privLen)) {
	      boolean found = false;
	      
	      // Check for the privileges for each target
	      int j = 5;
	      columnIndex = 1;
	      // Privilege columns 5 up to columns-1 map to the check boxes tarPri1 onward. For
	      // example, with columns=9, columns 5 to 8 are tarPri1 to tarPri4. Every flag is
	      // rewritten, so an absent box clears it.
	      while (j<columns) {
		columnString = new Integer(columnIndex).toString();

		String priv = event.getParameter("roleAdminTargetPrivsTable:tarPri"+columnString+":"+(new Integer(index)).toString());
		
		if (m_log.isDebugEnabled()) m_log.debug("found j="+j+" "+"roleAdminTargetPrivsTable"+":"+"tarPri"+
							columnString+":"+(new Integer(i).toString())+" = "+priv);
		
		if (priv != null) {
		  if (m_log.isDebugEnabled()) m_log.debug("Setting privData["+i+"]["+j+"] true");
		  found = true;
		  privData[i][j] = "true";
		} else {
		  if (m_log.isDebugEnabled()) m_log.debug("Setting privData["+i+"]["+j+"] false");
		  privData[i][j] = "false";
		}
		j++;
		columnIndex++;
	      }
	      
	      // Handle changes in the group check box
	      if (privData[i][0] != null && privData[i][0].equals(groupPriv)) { 
		privData[i][addTargetIndex] = "true";
		if (m_log.isInfoEnabled()) m_log.info("Set add target to group for "+privData[i][0]+" "+privData[i][2]+" index="+addTargetIndex);
		found = true;
	      } else {
		if (m_log.isInfoEnabled()) m_log.info("name="+privData[i][0]+" groupPriv="+groupPriv);
	      }
	    
	      // On a plain submit, a visible row with nothing checked is removed from the selection.
	      if (found || eventName.equals("sort") || listing) {
		// Keep rows with a selection, or every row when sorting or listing.
		targetPrivsChoices.addElement(privData[i]);
	      }
	      
	      index++;
	    } else {
	      targetPrivsChoices.addElement(privData[i]);
	    }
	  }
	  privData = new String[targetPrivsChoices.size()][columns];
	  targetPrivsChoices.copyInto(privData);
	} catch (NumberFormatException e) {
	  len = 0;
	  privData = new String[0][columns];
	}
	
	cacheData.put("selected_target_privs", privData);
      }
      else if (pageName.equals("admin/rep/rolePrivsUsers")) {
	if (m_log.isInfoEnabled()) m_log.info("from users page");
	
	// The shuttle values are expanded into individual user names and replace the cached selection
	// as a whole.
	String[] tempUser = event.getParameterValues("userShuttle:trailing:items");
	Vector tempUserVector = new Vector();
	if (tempUser == null)
	  tempUser = new String[0];
	for (int i=0; i<tempUser.length; i++) {
	  tempUserVector = AdminUtil.getShuttleItems(tempUser[i], tempUserVector);
	}
	tempUser = new String[tempUserVector.size()];
	tempUserVector.copyInto(tempUser);
	if (m_log.isDebugEnabled()) {
	  for (int i=0; i<tempUser.length; i++) {
	    m_log.debug("user["+i+"]="+tempUser[i]);
	  }
	}
	
	cacheData.put("selected_users", tempUser);
      } else if (m_log.isDebugEnabled()) m_log.debug("from summary page");
    }

    // Every branch changes cacheData, so it must be stored again for the next page to see the
    // changes.
    setCachedObject(context, cacheData);

    return errMsg;
  }

}
