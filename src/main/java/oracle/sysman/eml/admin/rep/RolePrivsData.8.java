package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.CollationKey;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

public class RolePrivsData implements Constants, RepConstants
{

	private static String cacheStr = "role_cache";

	protected static String getViewRoleUrl(BajaContext bajaContext, String roleName)
	{
		ArrayMap userMap = new ArrayMap(6);
		String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/viewRolePrivs");
		userMap.put("roleName", roleName);
		userMap.put("operation", "viewTargets");
		
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "doLoad");
		return PageUtil.getDestination(pageName, userMap, eventParams);
	}
	protected static String getReturnUrl(BajaContext bajaContext, String page, String event, String roleName, String operation)
	{
		ArrayMap eventParams = new ArrayMap(1);
		ArrayMap userMap = new ArrayMap(2);
		String pageName="";
		// Falls back to the role admin page when no page is given. Empty role, operation or event
		// values are left out of the URL.
		if(page != null && page.length()>=1)
			pageName = BajaUtil.getServletContextPath(bajaContext, page);
		else
			pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");
		if(roleName != null && roleName.length()>0)
			userMap.put("roleName", roleName);
		if(operation != null && operation.length()>0)
			userMap.put("operation", operation);
		if(event != null && event.length()>0)
			eventParams.put("event", event);
		return PageUtil.getDestination(pageName, userMap, eventParams);
	}

	protected static String getCancelDest(BajaContext bajaContext)
	{
		ArrayMap userMap = new ArrayMap(0);
		String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");
		ArrayMap eventParams = new ArrayMap(1);
		eventParams.put("event", "refresh");
		return PageUtil.getDestination(pageName, userMap, eventParams);
	}

	
	private static GenDataObjectList getTargetTypeList(RenderingContext context,
			String itemType, Hashtable cachedData)
	{
		return getTargetTypeList(context, itemType,cachedData, cacheStr);
	}

	/** generate target type list
	* Entries are an empty choice, "all target types" and every known target type;
	* the entry matching itemType is marked as selected.
	* 
	*	@return The target type list.
	*/	
	public static GenDataObjectList getTargetTypeList(RenderingContext context,
			String itemType, Hashtable cachedData, String cacheString)
	{
		if (m_log.isDebugEnabled()) m_log.debug("entry");

		// Set up locale stuff
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();
		String adminRb = AdminResourceBundle.class.getName();
		ResourceBundle rb = NLSUtil.getBundle(adminRb, request);

		//generate TargetNameTable
		String[][] targetTypeNameTable = getTargetTypes(bajaContext, cachedData, cacheString); 
		if (m_log.isDebugEnabled()) m_log.debug("targetTypeNameTable length=" + targetTypeNameTable.length);

    String errMsg = (String)cachedData.get("errMsg");
    if(errMsg == null)
      errMsg = "";
 
		// check if cache contain listObject
		GenDataObjectList list = (GenDataObjectList) cachedData.get("allTargetTypes");		
		// The list is reused only when it has more than the two fixed entries (blank and
		// all-types). A list with no real target types is rebuilt on every call.
		if (list != null && list.getLength() > 2)
		{
			int size = list.getLength();
			// A cached list keeps its old selection flags, so every row is reset here. Only a row
			// whose availID equals itemType is selected. A null itemType leaves every row
			// unselected.
			for (int i = 0; i < size; i++ )
			{
				DictionaryData row = (DictionaryData) list.getItem(i);
				String type = (String) row.selectValue(null, "availID");
				if ((type != null) && (itemType != null) && type.equals(itemType) )
					row.put("selected", "true");
				else
					row.put("selected", "false");

				if(m_log.isDebugEnabled()) m_log.debug("type="+type);
			}

			cachedData.put("allTargetTypes",list);
			setCachedObject(bajaContext, cachedData, cacheString);
			return list;
		}

		// no cached list, build a new one
		list = new GenDataObjectList(false);
		DictionaryData firstData = new DictionaryData();
		firstData.put("available", "");
		firstData.put("availID", "");
		// The blank entry is selected only for an empty, non-null itemType. A null itemType
		// selects nothing.
		if (itemType!= null && itemType.length() < 1)
			firstData.put("selected", "true");
		else
			firstData.put("selected", "false");

		list.addItem(firstData);

		// "All target type"
		DictionaryData secondData = new DictionaryData();
		secondData.put("available", rb.getString("ALL_TARGET_TYPE"));
		// The all-types entry uses the localized text as both label and ID. Callers therefore
		// compare itemType against the text for the current request locale.
		secondData.put("availID", rb.getString("ALL_TARGET_TYPE"));
		if(itemType!= null && itemType.equals(rb.getString("ALL_TARGET_TYPE")) )
			secondData.put("selected", "true");
		else
			secondData.put("selected", "false");

		list.addItem(secondData);

		for (int i = 0; i < targetTypeNameTable.length; i++)
		{
			DictionaryData rowData = new DictionaryData();
			// Column 0 is the type ID used for matching and column 1 is the display name.
			rowData.put("available", targetTypeNameTable[i][1]);
			rowData.put("availID", targetTypeNameTable[i][0]);
			if(itemType!= null && itemType.equals(targetTypeNameTable[i][0]) )
				rowData.put("selected", "true");
			else
				rowData.put("selected", "false");
			list.addItem(rowData);
		}

		cachedData.put("targetTypeTable", targetTypeNameTable);
		cachedData.put("allTargetTypes", list);
    // Any error text read from the cache at entry is only put back unchanged and logged again.
    // This method adds no error of its own.
    if( errMsg != null && errMsg.length()>0 )
    {
      m_log.warn("errMsg="+errMsg);
      cachedData.put("errMsg", errMsg);
    }

		setCachedObject(bajaContext, cachedData, cacheString);
		return list;
	}

	private static GenDataObjectList getAvailableTargetList(RenderingContext context, 
			String[][] selectedTargetPrivs, String typeChoice, Hashtable cacheData)
	{
		return getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr); 
	}
	/**
  * Method that generate available target list for the selected type
  * 
  * @param context : base context
  * @param selectedTargetPrivs : current target privs set in db
  * @param typeChoice : user chosen type
	* @param cacheData : Hashtable which contain cached info :availTargets=available targets
  */
	public static GenDataObjectList getAvailableTargetList(RenderingContext context,
			String[][] selectedTargetPrivs, String typeChoice, Hashtable cacheData, String cacheString)
	{
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		if (m_log.isInfoEnabled()) m_log.info("Entry");

		GenDataObjectList availList = new GenDataObjectList(false);
		Vector availableTargets = new Vector();
		// With no type chosen, an empty list is returned and the cache is neither read nor
		// written.
		if( null == typeChoice || typeChoice.length() < 1)
		{
			if (m_log.isDebugEnabled()) m_log.debug("typeChoice is null");
			return new GenDataObjectList(false);
		}
		
		// A null list of granted targets is treated as empty, so every available target is
		// offered.
		if(selectedTargetPrivs == null)
			selectedTargetPrivs = new String[0][10];	

    // availVector = all the visiable targets -- all targets
		Vector availVector = getAvailableTargets(bajaContext, typeChoice, cacheData, cacheString);

		Vector availTargets = new Vector();
		//compare with the selectedTargetPrivs to see the one selected or not
		int comp = 0;
		if(availVector != null )
		{
			String[][] availArray = new String[availVector.size()][5];
			availVector.copyInto(availArray);
			cacheData.put("availTargets",availArray);  //cache it

			// sort availArray & selectedTargetPrivs
			Collator coll = Collator.getInstance(Locale.getDefault());

			CollationKey[] keys1 = new CollationKey[availArray.length];
			CollationKey[] keys2 = new CollationKey[selectedTargetPrivs.length];
			CollationKey nullKey = coll.getCollationKey("");

			int i, j;
			for (i = 0; i < availArray.length; i++)
			{
				// The key is type followed by name, with no separator, so "ab"+"c" and "a"+"bc"
				// compare equal. The merge below uses the same concatenation and must stay in step
				// with this key.
				keys1[i] = coll.getCollationKey(availArray[i][3] + availArray[i][2]);
				if (keys1[i] == null) keys1[i] = nullKey;
			}
			SortVector.quickSortItemsByCollKey(keys1, availArray);

			for (i = 0; i < selectedTargetPrivs.length; i++)
			{
				// Must build the same type+name key as the available targets, or the merge below
				// stops finding matches.
				keys2[i] = coll.getCollationKey(selectedTargetPrivs[i][3] + // target type
						selectedTargetPrivs[i][2]); // target name
				if (keys2[i] == null) keys2[i] = nullKey;
			}
			SortVector.quickSortItemsByCollKey(keys2, selectedTargetPrivs);

			i = 0; j = 0;
			// Sorted merge: both arrays are ordered by the same collator on type+name, so one
			// forward pass finds what is already granted. A smaller key means the available target
			// is not granted; a larger key means the granted target is not in the available list
			// and is skipped.
			while ( i < availArray.length && j < selectedTargetPrivs.length )
			{
				if (m_log.isInfoEnabled())
					m_log.info("Comparing " + availArray[i][3] + // target type
						availArray[i][2] + // target name
						" to " + selectedTargetPrivs[j][3] + // target type
						selectedTargetPrivs[j][2]); // target name

        comp=coll.compare(availArray[i][3] + availArray[i][2], selectedTargetPrivs[j][3] + selectedTargetPrivs[j][2]);
				if(comp == 0) // found selected target
				{
					if(m_log.isDebugEnabled()) m_log.debug("Found selected target "+selectedTargetPrivs[j][2]);
					++i;
					++j;
				} else if (comp < 0) // available target that is not selected
				{
					String availTarget = availArray[i][2]+"("+availArray[i][3]+")";
					if(m_log.isInfoEnabled()) m_log.info("Found available target "+availArray[i][0]+" ="+availTarget);
					availTargets.addElement(availArray[i]);
					++i;
				} else
				{
					if(m_log.isDebugEnabled()) m_log.debug("Did not find selected target "+selectedTargetPrivs[j][2]);
					++j;
				}
			}

			// Targets left after the selected list runs out are all not granted. Each one is added
			// to both vectors, and only availTargets is used afterwards.
			for (; i < availArray.length; i++)
			{
				String availTarget = availArray[i][2]+"("+availArray[i][3]+")";
				availableTargets.addElement(availArray[i]);
				if(m_log.isInfoEnabled()) m_log.info("Found available target "+availArray[i][0]+" ="+availTarget);
				availTargets.addElement(availArray[i]);
			}

			// sort availTargets and create the GendataObject "availList"
			String[][] availT = new String[availTargets.size()][5];
			availTargets.copyInto(availT);

			CollationKey[] keys9 = new CollationKey[availT.length];
			for (i = 0; i < availT.length; i++)
			{
				// The final display order is by target name only, so targets of different types
				// with the same name end up next to each other.
				keys9[i] = coll.getCollationKey(availT[i][2]);
				if (keys9[i] == null) keys9[i] = nullKey;
			}
			SortVector.quickSortItemsByCollKey(keys9, availT);

			for (i = 0; i < availT.length; i++)
			{
				String availTarget = availT[i][2]+"("+availT[i][3]+")";
				DictionaryData data = new DictionaryData();
				data.put("availTarget", availTarget);
				availList.addItem(data);
			}

			// This replaces the full array cached above with only the ungranted targets, sorted by
			// name. Readers of "availTargets" see the full list only between these two puts.
			cacheData.put("availTargets",availT);  //cache it
      setCachedObject(bajaContext,cacheData, cacheString);
		}
		return availList;
	}

	/**
	* Put all the items in a String into a GendataObjectList
	*
	* @param selectItems : String contain items
	* @return : a GendataObjectList which contain all the items
	*/
	public static GenDataObjectList putItemsInList(String selectItems)
	{
			// Empty segments such as ";;" are skipped by the tokenizer, so no blank rows are
			// added. A null selectItems throws.
			StringTokenizer tokenizer = new StringTokenizer(selectItems, ";");
			GenDataObjectList newList = new GenDataObjectList(false);
			String item;
			while (tokenizer.hasMoreTokens())
			{
				item = tokenizer.nextToken();
				DictionaryData rowData = new  DictionaryData();
				rowData.put("target", item);
				newList.addItem(rowData);
			}
			return newList;
	}

	private static Hashtable getCachedObject(RenderingContext context)
	{
		// get bajaContext from the RenderingContext
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);		
		return getCachedObject(bajaContext);
	}
	private static Hashtable getCachedObject(BajaContext context)
	{
		return getCachedObject(context, cacheStr);
	}
	private static Hashtable getCachedObject(BajaContext context, String cacheString)
	{
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
	
		HttpSession session = context.getServletRequest().getSession();
		Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, cacheString);

		// A missing cache entry gives a fresh empty table, so callers never get null. That table
		// is not stored until setCachedObject is called.
		if(cacheData ==null)
			cacheData = new Hashtable();

		return cacheData;
	}
	private static void setCachedObject(RenderingContext context, Hashtable cachedData)
	{
		// get bajaContext from the RenderingContext
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);		
		setCachedObject(bajaContext, cachedData);
	}
	private static void setCachedObject(BajaContext context, Hashtable cachedData)
	{
		setCachedObject(context, cachedData, cacheStr);
	}
	private static void setCachedObject(BajaContext context, Hashtable cachedData, String cacheString)
	{
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");

		HttpSession session = context.getServletRequest().getSession();
		// Stored under the session with Long.MAX_VALUE as the last argument. Callers rely on this
		// to keep the table for the whole session.
		cacheMgr.setCachedObject(session, cacheString, cachedData, Long.MAX_VALUE);
	}

	public static GenDataObjectList getAvailableRolesList(BajaContext bajaContext, Hashtable cacheData)
	{
		return getAvailableRolesList(bajaContext, cacheData,"");
	}

	private static GenDataObjectList getAvailableRolesList(BajaContext bajaContext, 
			Hashtable cacheData, String searchName)
	{	
		return getAvailableRolesList(bajaContext, cacheData, searchName, cacheStr);
	}

	/**
  * Method that generate available Role list (All roles in db whose name contains searchName)
  * @param bajaContext : BajaContext of this page
  * @return : available Role list
  */
	public static GenDataObjectList getAvailableRolesList(BajaContext bajaContext, 
			Hashtable cacheData, String searchName, String cacheString)
	{
		if (m_log.isInfoEnabled()) m_log.info("Entry: searchName="+searchName);
		GenDataObjectList availList = new GenDataObjectList(true);

		// Get roles from database
		String[][] roles = getAvailableRoles(bajaContext, cacheData, cacheString);
		
		GenDataObjectList rolesList = new GenDataObjectList(true);
		//sort roles by name
		Collator coll = Collator.getInstance(Locale.getDefault());

		// First, generate a CollationKey for all the Strings
		CollationKey[] keys = new CollationKey[roles.length];
		CollationKey nullKey = coll.getCollationKey("");
		int i;
		for (i = 0; i < roles.length; i++)
		{
			keys[i] = coll.getCollationKey(roles[i][0]);
			if (keys[i] == null) keys[i] = nullKey;
		}

		// Next, do the sort of all of the CollationKeys.  At the same time, also reorder
		// the role strings
		SortVector.quickSortItemsByCollKey(keys, roles);		

		// Matching is a case-sensitive substring test against the upper-cased search text, so role
		// names are expected to be stored in upper case. An empty search matches every role. A
		// null searchName throws here.
		searchName = searchName.trim().toUpperCase();

		// This check comes after the sort, which already dereferences roles. getAvailableRoles
		// never returns null, so it only guards the empty case.
		if (roles != null &&  roles.length> 0)
		{

			for(i = 0; i< roles.length; i++)
			{
				if( roles[i][0].indexOf(searchName) >= 0)
				{
					DictionaryData oneRow = new DictionaryData();
					oneRow.put("value", roles[i][0]);
					oneRow.put("roleDescription", roles[i][1]);
					oneRow.put("roleDestination", getAddRoleUrl(bajaContext,roles[i][0],
								"edit"));

					rolesList.addItem(oneRow);
				}
			}
		}

		return rolesList;
	}

	private static String[][] getAvailableRoles(BajaContext bajaContext, Hashtable cacheData)
	{
		return getAvailableRoles(bajaContext, cacheData, cacheStr);
	}
	/**
	* Method that get Available Roles
	* Calls mgmt_user.get_roles and returns the role names and descriptions sorted by name.
	*/
	public static String[][] getAvailableRoles(BajaContext bajaContext, Hashtable cacheData, String cacheString)
	{
		if (m_log.isInfoEnabled()) m_log.info("Entry");

		int i = 0;
		Object oneRole[]  = null;
		Connection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, 
				ConnectionService.class.getName());
		ResultSet nameDescriptionRes = null; 

		Object[][] nameDescriptionObject = new Object[0][1];
		Vector nameAndDescriptionVector = new Vector();
		String[][] nameAndDescriptions = new String[0][2]; // roles = string[i][0]

		String role = "";
		String description = "";
      
    // Errors build up in the cached "errMsg" and are never cleared here. Messages from earlier
    // calls in the same session stay, and new ones are appended after them.
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null)
      errMsg = "";
 
		ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

		try
		{
			conn = connSrc.getConnection(bajaContext.getServletRequest());
			if (conn == null)
			{
				m_log.error("Connection is null");
        // With no connection, the error is recorded and an empty array is returned instead of an
        // exception.
        errMsg += rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_roles(?); end; ");
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.execute();
        nameDescriptionRes = stmt.getCursor(1);
        while (nameDescriptionRes!= null && nameDescriptionRes.next())
        {
          String name = nameDescriptionRes.getString(1);
          String descript = nameDescriptionRes.getString(2);
          // A null description becomes "" so the display and sort code can use column 1 without
          // null checks.
          if(descript == null) descript ="";
          String[] nameDes = {name, descript};
          if(m_log.isDebugEnabled()) m_log.debug("name="+name+" "+"description="+descript);
          nameAndDescriptionVector.addElement(nameDes);
        }

        nameAndDescriptions = new String[nameAndDescriptionVector.size()][2];
        nameAndDescriptionVector.copyInto(nameAndDescriptions);

        if(m_log.isInfoEnabled()) m_log.info("roleNames.length = "+ nameAndDescriptions.length);

      }
		} catch(Exception e)
		{
			m_log.error(e.getMessage(), e);
      // Any failure, including one partway through reading the cursor, discards the rows read so
      // far. The result stays the empty array set up before the try.
      errMsg += e.getMessage();
		} finally
		{
			JDBCUtil.close(nameDescriptionRes);
			JDBCUtil.close(conn, stmt, result);
		}

		// Sorting is skipped for zero or one role, since there is nothing to reorder.
		if(nameAndDescriptions!=null && nameAndDescriptions.length >1)
		{   //sort roleNames      
			Collator coll = Collator.getInstance(Locale.getDefault());
		 
			// First, generate a CollationKey for all the Strings
			CollationKey[] keys = new CollationKey[nameAndDescriptions.length];
			CollationKey nullKey = coll.getCollationKey("");
			for (i = 0; i < nameAndDescriptions.length; i++)
			{
				keys[i] = coll.getCollationKey(nameAndDescriptions[i][0]);
				if (keys[i] == null) keys[i] = nullKey;
			}
		 
			// Next, do the sort of all of the CollationKeys.  At the same time, also reorder
			// the role strings
			SortVector.quickSortItemsByCollKey(keys, nameAndDescriptions);		
		}		
		
		if(nameAndDescriptions ==null)
			nameAndDescriptions = new String[0][2];

    // The cache is written only when there is error text. A successful call with no earlier errors
    // leaves the session cache untouched.
    if( errMsg != null && errMsg.length()>0 )
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject(bajaContext,cacheData, cacheString);
      m_log.warn("errMsg="+errMsg);
    }
		return nameAndDescriptions;
	}
}
