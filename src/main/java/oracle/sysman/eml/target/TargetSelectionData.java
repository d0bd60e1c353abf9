package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.uiBeans.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * This class implements data model for the selectTargets.page fragment
 */
public class TargetSelectionData
{

	/** Log category. */
	private static final Category m_log = Category.getInstance(TargetSelectionData.class);

	/**
	 * wildChar1
	 */
	private static final String wildChar1 = "%";

	/**
	 * wildChar2 
	 */
	private static final String wildChar2 = "*";
	
	/**
	 * Request object
	 */
	private HttpServletRequest m_request = null;

	/**
	 * Servlet context
	 */
	private ServletContext m_context = null;

	/**
	 * Response object
	 */
	private HttpServletResponse m_response = null;

	/**
	 * Session object
	 */
	private HttpSession m_session = null;

	/** Target type criterion selection */
	protected static final String NONE = "NONE";

	protected static final String BY_MEMBERSHIP = "BY_MEMBERSHIP";

	protected static final String BY_MEMBERS = "BY_MEMBERS";

	protected static final String BY_HOSTS = "BY_HOSTS";

	protected ArrayList m_targetTypesList = null;

	protected ArrayList m_parentTypesList = null;

	protected ArrayList m_childTypesList = null;

	/**
	 * targetSearchUIBean 
	 */
	protected TargetSearchUIBean m_beanData = null;

	/**
	 * Properties used in constructing page navigation URL 
	 */
	private Map m_properties = null;

	/**
	 * context map used by navigation utility
	 */
	private Map m_map = null;

	/** Resource bundle object */
	private ResourceBundle m_mntrBundle = null;
	private ResourceBundle m_commonBundle = null;
	private ResourceBundle m_prefBundle = null;
	private ResourceBundle m_adminBundle = null;

	/**
	 * availableTargetsTableData for the available targets table 
	 */
	private DataObject m_availableTargetsTableData = null;

	/**
	 * columnFormatsData for the available targets table 
	 */
	private GenDataObjectList m_columnFormatsData = null;

	/**
	 * value paramater when sorting the table 
	 */
	private String m_sortValue = null;

	/**
	 * state paramater when sorting the table 
	 */
	private String m_sortState = null;

	/**
	 * Error message
	 */
	private String m_errorMessage = null;

	/**
	 * Target name search string for base target search
	 */
	private String m_searchString = null;

	/**
	 * Host name serach string for base target search
	 */
	private String m_hostSearchString = null;

	/**
	 * Expended target type seach criteria
	 */
	private String m_criteriaSel = null;

	/**
	 * Target type drop-down selection
	 */
	private String m_typeSelected = "";

	/**
	 * parent target type drop-down selection
	 */
	private String m_parentTypeSelected = "";

	/**
	 * child target type drop-down selection
	 */
	private String m_childTypeSelected = "";

	/**
	 * parent target search string when seaching by membership
	 */
	private String m_parentName = null;

	/**
	 * child target search string when seaching by member containment
	 */
	private String m_childName = null;

	/**
	 * flag to indicate cache loss
	 */
	private boolean m_isCacheLoss = false;

	/**
	 * Table message box data hashtable
	 */
	private Hashtable m_messageBox = null;

	/**
	 * Constructor
	 * @param pageInfo data object
	 */
	public TargetSelectionData(PageInfo pageInfo)
	{
		m_request = pageInfo.getServletRequest();
		m_context = pageInfo.getServletContext();
		m_response = pageInfo.getServletResponse();
		m_session = m_request.getSession();

		m_properties = pageInfo.getProperties();
		m_map = ContextUtil.getContext(m_properties);

		// load resource bundle
		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
		m_prefBundle = NLSUtil.getBundle(PrefMsg.class.getName(), m_request);
		m_adminBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), m_request);

		String beanID = m_request.getParameter("targetSearchId");

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(m_context,
				CacheManager.class.getName());
		// cached the object
		m_beanData = (TargetSearchUIBean) cacheMgr.getCachedObject(m_session, beanID);

		String selectedTargetType = m_request.getParameter("targetType");
		if (selectedTargetType != null)
			m_typeSelected = selectedTargetType;

		if (m_beanData == null)
			setCacheLoss(true);
		else
		{
			// Type lists are loaded only when the bean exists, because loading reads its privilege
			// level.
			getAvailableTargetTypes();
		}
	}

	/**
	 * getMessageBox method returns the message info if any
	 * @return DataObject messageData
	 */
	public DataObject getMessageBox()
	{
		if (m_messageBox == null)
		{
			m_messageBox = new Hashtable();
			m_messageBox.put("showMessage", Boolean.FALSE);
		}
		return new DictionaryData(m_messageBox);
	}

	/**
	 * getTableSelection method returns the table type
	 * If multipe selection, then return "multSel"
	 * and in this case a checkboxGroupCell is used
	 * If single selection, then return "singSel"
	 * and in this case a singleCheckboxCell is used
	 * @return String tableType
	 */
	public String getTableSelection()
	{
		// Criteria by members needs exactly one parent, so whenever child types are available the
		// table falls back to single selection, even in multi-select mode.
		if (m_beanData.getIsMultipleSelection() && !getShowByMembers())
			return "multSel";
		else
			return "singSel";
	}

	/**
	* getShowByMembers method returns whether or not to show by member criterion
	* If so, then the singleCheckboxCell is used in the table
	* Even in multi-select mode, because this criterion expects a single selection only
	* @return boolean isShowByMembers
	*/
	public boolean getShowByMembers()
	{
		return (m_childTypesList != null && m_childTypesList.size() > 0);
	}

	/**
	 * getShowTrainData method returns whether or not to show train data
	 * @return true if show train data; false if not
	 */
	public boolean getShowTrainData()
	{
		if (m_beanData == null)
			return false;

		// get the array list to validate.
		ArrayList trainData = m_beanData.getTrainData();

		if (trainData != null && trainData.size() >= 2)
			return true;
		else
			return false;
	}

	/**
	 * getTrainData method returns the train data
	 * @return DataObject trainData
	 */
	public DataObject getTrainData()
	{
		//get the array list.
		ArrayList trainData = m_beanData.getTrainData();
		Hashtable train = new Hashtable();

		// The train needs at least two entries: index 0 the current step name, index 1 a Link
		// array.
		if (trainData != null && trainData.size() >= 2)
		{
			// first element is the current step name, second the array of step links
			ArrayList tmpList = new ArrayList();
			HashMap  map = null;
			String currentStepName = (String) trainData.get(0);
			Link[] link = (Link[]) trainData.get(1);

			for (int i = 0; i < link.length; i++)
			{
				String stepName = link[i].getName();

				if (currentStepName.equals(stepName))
				{
					// store the step index as Integer
					train.put ("trainIndex", new Integer(i));
				}
				map = new HashMap();
				map.put("text", link[i].getText());
				//add list
				tmpList.add (map);
			}
			train.put ("trainLegend", tmpList);
		}
		return new DictionaryData(train);
	}

	/**
	 * getSearchCriteria method returns the datatObject of args to determine which item
	 * in the drop down menu to display
	 * @return DataObject searchCriteria
	 */
	public DataObject getSearchCriteria()
	{
		Hashtable searchCriteria = new Hashtable();

		// NOTE for default is to show all criterias
		searchCriteria.put("showNone", Boolean.TRUE);
		searchCriteria.put("showMembership", Boolean.TRUE);
		searchCriteria.put("showMembers", Boolean.TRUE);
		searchCriteria.put("showHosts", Boolean.TRUE);
		searchCriteria.put("showAllCriteria", Boolean.TRUE);
		searchCriteria.put("showTopButton", Boolean.FALSE);

		boolean showNone = m_beanData.getShowByNone();
		boolean showMembership = m_beanData.getShowByMembership();
		boolean showMembers = m_beanData.getShowByMembers();
		boolean showHosts = m_beanData.getShowByHosts();
		// Based on the the caller's boolean flag
		// create boolean to be used in selectTarget page to show representation

		// Show top top button if showAll's flags are all false
		if ((!showMembership && !showMembers && !showHosts))
		{
			searchCriteria.put("showAllCriteria", Boolean.FALSE);
			searchCriteria.put("showTopButton", Boolean.TRUE);
			return new DictionaryData(searchCriteria);
		}

		if (!showMembership || m_parentTypesList == null)
		{
			searchCriteria.put("showMembership", Boolean.FALSE);
		}

		// Members is hidden when its child-type list is null or empty as well as when the bean
		// disallows it.
		if (!showMembers || m_childTypesList == null ||
				(m_childTypesList != null && !(m_childTypesList.size() > 0)))
		{
			searchCriteria.put("showMembers", Boolean.FALSE);
		}

		if (!showHosts)
		{
			searchCriteria.put("showHosts", Boolean.FALSE);
		}

		if (!showNone)
			searchCriteria.put("showNone", Boolean.FALSE);


		return new DictionaryData(searchCriteria);
	}

	/**
	 * getParentTypes method returns a list of parent types for drop - down menu
	 * @return ArrayList parentTypesList
	 */
	public ArrayList getParentTypes()
	{
		TargetTypesOption option = m_beanData.getParentTypesOption();
		ArrayList displayList = processTypesOption(option, m_parentTypesList, m_parentTypeSelected);
		return displayList;
	}

	/** setParentTypesList
	 */
	public void setParentTypesList(ArrayList parentTypesList)
	{
		m_parentTypesList = parentTypesList;
	}

	/**
	 * getChildTypes method returns a list of child types for drop - down menu
	 * @return ArrayList childTypesList
	 */
	public ArrayList getChildTypes()
	{
		TargetTypesOption option = m_beanData.getChildTypesOption();
		ArrayList displayList = processTypesOption(option, m_childTypesList, m_childTypeSelected);
		return displayList;
	}

	/** setChildTypesList
	 */
	public void setChildTypesList(ArrayList childTypesList)
	{
		m_childTypesList = childTypesList;
	}

	/**
	 * getTargetTypes method returns a list of target types for drop - down menu
	 * @return ArrayList targetTypesList
	 */
	public ArrayList getTargetTypes()
	{
		TargetTypesOption option = m_beanData.getTargetTypesOption();
		ArrayList displayList = processTypesOption(option, m_targetTypesList, m_typeSelected);
		return displayList;
	}

	/** setTargetTypesList(ArrayList typeList)
	 */
	public void setTargetTypesList(ArrayList targetTypesList)
	{
		m_targetTypesList = targetTypesList;
	}

	/**
	 * getSearchTipText method returns the search tip for the privilege level
	 * @return string searchTipText
	 */
	public String getSearchTipText()
	{
		String privLevel = m_beanData.getPrivilegeLevel();
		String searchTip = null;
		String messageID = null;
		if (privLevel.equals("VIEW_TARGET"))
		{
			messageID = "TARGET_PRIV_1";
		}
		else if (privLevel.equals("OPERATOR_TARGET"))
		{
			messageID = "TARGET_PRIV_2";
		}
		else if (privLevel.equals("FULL_TARGET"))
		{
			messageID = "TARGET_PRIV_5";
		}
		else if (privLevel.equals("MANAGE_TARGET_GROUP"))
		{
			messageID = "TARGET_PRIV_7";
		}

		// messageID stays null for any privilege level other than the four listed, and getString
		// is then called with that null.
		searchTip = MessageFormat.format(m_mntrBundle.getString("TARGET_SEARCH_TIP"),
				new Object[] { m_adminBundle.getString(messageID) });
		return searchTip;
	}

	/** setTypeSelected(String typeSelected) */
	public void setTypeSelected(String typeSelected)
	{
		m_typeSelected = typeSelected;
	}

	/** setParentSelection(String tType, String tName) */
	public void setParentSelection(String parentTypeSelected, String parentName)
	{
		m_parentTypeSelected = parentTypeSelected;
		m_parentName = parentName;
	}

	/**
	 * setChildSelection(String tType, String tName)
	 * @param childTypeSelected: server-side type value
	 * @param childName: child target name
	 */
	public void setChildSelection(String childTypeSelected, String childName)
	{
		m_childTypeSelected = childTypeSelected;
		m_childName = childName;
	}

	/**
	 * getTargetName method returns a string object
	 * @return string -> target name that was restored from the session before
	 */
	public String getTargetName()
	{
		if (m_searchString == null)
			return "";
		else
			return m_searchString;
	}

	/**
	 * setSearchString method sets a string object
	 * @param searchString - target name that was set by target selection page
	 */
	public void setSearchString(String searchString)
	{
		m_searchString = searchString;
	}

	/**
	 * getChildName method returns child name string
	 * @return m_childName
	 */
	public String getChildName()
	{
		return m_childName;
	}

	/**
	 * setChildName method sets child name string
	 * @param searchString - child name that was set by target selection page
	 */
	public void setChildName(String searchString)
	{
		m_childName = searchString;
	}

	/**
	 * setHostSearchString method sets a string object
	 * @param hostSearchString - host name that was set by target selection page
	 */
	public void setHostSearchString(String hostSearchString)
	{
		m_hostSearchString = hostSearchString;
	}

	/**
	 * getHostName method returns a string object
	 * @return String hostSearch string
	 */
	public String getHostName()
	{
		if (m_hostSearchString == null)
			return "";
		else
			return m_hostSearchString;
	}

	/**
	 * getCriteriaSel method returns target type criteria
	 * @return m_criteriaSel
	 */
	public String getCriteriaSel()
	{
		if (m_criteriaSel == null)
			return TargetSelectionData.NONE;
		else
			return m_criteriaSel;
	}

	/**
	 * setCriteriaSel method sets target type criteria
	 * @param criteriaSel
	 */
	public void setCriteriaSel(String criteriaSel)
	{
		m_criteriaSel = criteriaSel;
	}

	/**
	 * getCacheName method returns the key to cache the hash map that holds various object
	 * @return String key to the object in the cache
	 */
	public static String getCacheName()
	{
		// The type lists and the result rows share this one session cache key.
		String cName = "monitoring/targetSelection";
		return cName;
	}

	/**
	 * getColumnFormats method returns the column format object
	 * This info determines what cell object is used for the table
	 */
	public DataObjectList getColumnFormats()
	{
		if (m_columnFormatsData == null)
		{
			m_columnFormatsData = new GenDataObjectList(false);
			DictionaryData column = new DictionaryData();

			column.put("columnDataFormat", "textFormat"); // name
			m_columnFormatsData.addItem(column);

			column = new DictionaryData();
			column.put("columnDataFormat", "textFormat"); // type
			m_columnFormatsData.addItem(column);

			column = new DictionaryData();
			column.put("columnDataFormat", "textFormat"); // host name
			m_columnFormatsData.addItem(column);

			column = new DictionaryData();
			column.put("columnDataFormat", "textFormat"); // parent type
			m_columnFormatsData.addItem(column);

			column = new DictionaryData();
			column.put("columnDataFormat", "iconButtonFormat");//	link, availability
			m_columnFormatsData.addItem(column);

		}
		return m_columnFormatsData;
	} // end of method getColumnFormats()

	/**
	 * populateColumnHeaderData method populate the data that defined
	 * column header in the availabe target table.
	 * This method is called by getColumnHeaderData().
	 */
	private void populateColumnHeaderData(GenDataObjectList tableData)
	{
		if (tableData == null)
		{
			return;
		}

		ColumnInfo[] columnInfoArray = null;
		columnInfoArray = new ColumnInfo[5];

		columnInfoArray[0] = new ColumnInfo(m_commonBundle.getString("NAME"),
				new NamedStringComparator("targetName"), true);

		columnInfoArray[1] = new ColumnInfo(m_commonBundle.getString("TYPE"),
				new NamedStringComparator("targetType"), true);

		if (TargetSelectionData.BY_MEMBERSHIP.equals(m_criteriaSel))
		{
			// For membership the third column shows the parent name but still sorts on the
			// "hostName" field.
			columnInfoArray[2] = new ColumnInfo(m_commonBundle.getString("PARENT_NAME"),
					new NamedStringComparator("hostName"), true);
		}
		else
		{
			columnInfoArray[2] = new ColumnInfo(m_commonBundle.getString("HOST"),
					new NamedStringComparator("hostName"), true);
		}

		columnInfoArray[3] = new ColumnInfo(m_commonBundle.getString("PARENT_TYPE"),
				new NamedStringComparator("parentType"), true);

		columnInfoArray[4] = new ColumnInfo(m_mntrBundle.getString("AVAIL"),
				new AvailabilityComparator(), true);

		tableData.setColumnInfo(columnInfoArray);

	} // end of method populateColumnHeaderData

	/**
	* getColumnHeaderData method returns data that defined column header. 
	* @return GenDataObjectList columnData
	*/
	public DataObjectList getColumnHeaderData()
	{
		GenDataObjectList tableData = null;
		if (m_availableTargetsTableData != null)
		{
			// Use m_availableTargetsTableData as the DataObject.
			// Can't apply selectValue(null, "columnData") directly to m_availableTargetTableData,
			// since in that case the inner object will be selected and NOT as expected.
			tableData = (GenDataObjectList) m_availableTargetsTableData.
					selectValue(null, "tableDataKey");
		}
		else
		{
			tableData = new GenDataObjectList(false);
			this.populateColumnHeaderData(tableData);
		}

		// Before any search there is no table, so headers are built on an empty list to give the
		// page its columns.
		return tableData.getColumnData();
	}

	/**
	 * getColumnHeaderByCriteria 
	 *
	 * @return dynamic column header list depends on search criteria
	 */
	public DataObject getColumnHeaderByCriteria()
	{
		Hashtable ht = new Hashtable();
		ht.put("showHost", Boolean.TRUE);
		ht.put("showParentType", Boolean.FALSE);
		if (TargetSelectionData.BY_MEMBERSHIP.equals(m_criteriaSel))
		{
			ht.put("showParentType", Boolean.TRUE);
		}
		else if (TargetSelectionData.BY_MEMBERS.equals(m_criteriaSel))
		{
			ht.put("showHost", Boolean.FALSE);
		}

		return new DictionaryData(ht);
	}

	/**
	 * getTableData method returns tableData that was processed from ResultSet
	 * @return DataObject tableData
	 */
	public DataObject getTableData()
	{
		return m_availableTargetsTableData;
	}

	/**
	 * getMinValue mehtod returns the min value of the table
	 * @return long 
	 */
	public long getMinValue()
	{
		return (long) 1;
	}

	/**
	 * getMaxValue method returns the max value of the table
	 * @return long
	 */
	public long getMaxValue()
	{
		if (m_availableTargetsTableData == null)
			return getMinValue();

		GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.
				selectValue(null, "tableDataKey");
		// The slider ranges from 1 to the total row count in the table.
		return list.getMax();
	}

	/**
	 * getValue method returns the current value in the list
	 * @return long value
	 */
	public long getValue()
	{
		if (m_availableTargetsTableData == null)
			return (long) 0;

		GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.
				selectValue(null, "tableDataKey");

		if (m_log.isDebugEnabled())
			m_log.debug("in getValue(), list.getStart() + 1 = " + list.getStart() + (long) 1);
		// getStart is zero-based, so one is added to give the 1-based position shown on the page.
		return list.getStart() + (long) 1;
	}

	/**
	 * setCacheLoss sets the value of m_isCacheLoss (boolean) object
	 */
	public void setCacheLoss(boolean isCacheLoss)
	{
		m_isCacheLoss = isCacheLoss;
	}

	/**
	 * getCacheLossData returns the display flags depending on m_isCacheLoss
	 * @return DataObject cache loss data
	 */
	public DataObject getCacheLossData()
	{
		Hashtable ht = new Hashtable();
		if (m_isCacheLoss)
		{
			ht.put("showCacheLoss", Boolean.TRUE);
			ht.put("showContents", Boolean.FALSE);
			ht.put("restartDest", LoginUtil.getHomeUrl(m_request));
		}
		else
		{
			ht.put("showContents", Boolean.TRUE);
			ht.put("showCacheLoss", Boolean.FALSE);
		}

		return new DictionaryData(ht);
	}

	/**
	 * getSingSelection method returns single selection 
	 * @return int index of the single slection in the table list
	 */
	public int getSingSelection()
	{
		ArrayList selections = new ArrayList();

		// get the info from tableData
		GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.
				selectValue(null, "tableDataKey");

		// Only the rows of the current page are scanned, from getStart() for up to getBlockSize()
		// rows, stopping at getMax().
		for (int i = 0; i < list.getBlockSize(); i++)
		{
			HashMap map = new HashMap();

			int index = i + list.getStart();
			if (index == list.getMax())
				break;

			DictionaryData data = (DictionaryData) list.getActualItem(index);

			String selection = (String) data.selectValue(null, "selected");
			// convert string to boolean
			Boolean sel = new Boolean(selection);

			// The return value is the position within the page, not the absolute row index; -1
			// means no row on the page is selected.
			if (sel.booleanValue())
				return i;
		}
		return -1;
	}

	/**
	 * getSelection method returns selection 
	 * @return selections
	 */
	public ArrayList getSelection()
	{
		ArrayList selections = new ArrayList();

		// get the info from tableData
		GenDataObjectList list = (GenDataObjectList) m_availableTargetsTableData.
				selectValue(null, "tableDataKey");

		// Like getSingSelection, this returns one map per row of the current page only, in page
		// order.
		for (int i = 0; i < list.getBlockSize(); i++)
		{
			// Process one row of data at a time.
			HashMap map = new HashMap();

			int index = i + list.getStart();
			if (index == list.getMax())
				break;

			DictionaryData data = (DictionaryData) list.getActualItem(index);

			String selection = (String) data.selectValue(null, "selected");
			// convert string to boolean
			map.put("selected", new Boolean(selection));

			String targetName = (String) data.selectValue(null, "targetName");
			map.put("targetName", targetName);

			selections.add(map);
		}
		if (m_log.isDebugEnabled())
		{
			for (int i = 0; i < selections.size(); i++)
				m_log.debug("selections[" + i + "] = " + selections.get(i));
		}
		return selections;
	}

	/**
	 * getAvailableTargetTypes method
	 *
	 * It produces the following lists:
	 * 1, m_targetTypesList - by none, membership and host targets 
	 * 2, m_childTypesList - by group and composite 
	 */
	public void getAvailableTargetTypes()
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("TargetSelectionData.getAvailableTargetTypes: IN");
		}

		String cacheName = TargetSelectionData.getCacheName();
		String searchQuery = "begin emd_mntr.get_types_in_target_selection(?,?,?,?); end;";

		// try to fech the data from cache
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
				CacheManager.class.getName());

		// query object from the cache. look for stmt type target type criteria
		HashMap cacheData = (HashMap) cacheManager.getCachedObject(m_session, getCacheName());

		// if the map is not found in the cache then query the repository

		if (cacheData == null)
		{
			//reset to a new map
			cacheData = new HashMap();

			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
					ConnectionService.class.getName());

			ResultSet targetTypesCur = null;
			ResultSet parentTypesCur = null;
			ResultSet childTypesCur = null;

			Exception ex = null;
			String errMsg = "";

			try
			{

				conn = (OracleConnection)
						connSrv.getConnection(m_request);
				stmt = (OracleCallableStatement) conn.prepareCall(searchQuery);
				if (m_log.isDebugEnabled())
				{
					m_log.debug("Query: " + searchQuery);
				}

				// Now that you have  sql stmt, now bind the parameter right before the query
				stmt.clearParameters();

				// set the input parameter
				stmt.setString(1, m_beanData.getPrivilegeLevel());

				stmt.registerOutParameter(2, OracleTypes.CURSOR); // target types
				stmt.registerOutParameter(3, OracleTypes.CURSOR); // composite types
				stmt.registerOutParameter(4, OracleTypes.CURSOR); // member types of composite

				stmt.execute();

				// get the result set: target type, composite type & member type
				// note: at this point, we don't run query for members
				targetTypesCur = (ResultSet) stmt.getCursor(2);
				parentTypesCur = (ResultSet) stmt.getCursor(3);
				childTypesCur = (ResultSet) stmt.getCursor(4);

				// fresh lists, they are added to the cache below
				m_targetTypesList = new ArrayList();
				m_parentTypesList = new ArrayList();
				ArrayList childList = new ArrayList();

				//processing resultSet
				int targetTypeIdx = targetTypesCur.findColumn("target_type");
				int parentTypeIdx = parentTypesCur.findColumn("composite_target_type");
				int childTypeIdx = childTypesCur.findColumn("member_target_type");

				// Processing targetTypesCur
				while (targetTypesCur != null && targetTypesCur.next())
				{
					String typeName = targetTypesCur.getString(targetTypeIdx);
					m_targetTypesList.add(typeName);
				}

				// m_targetTypesList was just assigned, so this check always passes; the same holds
				// for the parent and child checks below.
				if (m_targetTypesList != null)
				{
					//store the target types list data with key="baseList"
					cacheData.put("baseList", m_targetTypesList);
				}

				// Processing parentTypesCur
				while (parentTypesCur != null && parentTypesCur.next())
				{
					m_parentTypesList.add(parentTypesCur.getString(parentTypeIdx));
				}

				// Cache the parent types list with key data = "parentList"
				if (m_parentTypesList != null)
				{
					cacheData.put("parentList", m_parentTypesList);
				}

				// processing childTypesCur
				// NOTE: use local variable for the member list now
				while (childTypesCur != null && childTypesCur.next())
				{
					childList.add(childTypesCur.getString(childTypeIdx));
				}

				// set child list to the appropriate selected type	
				setChildTypesListByTypeSelected(childList);

				if (childList != null)
				{
					//store the child lists with key data = "childList"
					cacheData.put("childList", childList);
				}

			}
			catch (Exception e)
			{
				ex = e;
				m_log.error(e.getMessage(), e);
				m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
			}
			finally
			{
				JDBCUtil.close(targetTypesCur);
				JDBCUtil.close(parentTypesCur);
				JDBCUtil.close(childTypesCur);
				// close the connection and stmt objects.
				JDBCUtil.close(conn, stmt);
			} // end of finally block

			// in this method, we are adding to cache the MAP data, not just GenDataObjectList row data
			if (ex == null)
				cacheManager.setCachedObject(m_session, getCacheName(),
						cacheData, Long.MAX_VALUE);
			m_log.debug("TargetSelectionData.getAvailableTargetTypes: OUT");
			// On the query path the child list is already narrowed inside the try, so this return
			// skips the cache branch below.
			return;
		} // end of special part of if (cacheData==null)

		//otherwise, get the data item from Cache
		ArrayList typeList = (ArrayList) cacheData.get("baseList");
		ArrayList parentList = (ArrayList) cacheData.get("parentList");
		ArrayList childList = (ArrayList) cacheData.get("childList");
		//now, refresh class data based on what we found in cache
		//set target list
		setTargetTypesList(typeList);
		//set parent list
		setParentTypesList(parentList);
		//set child list
		setChildTypesListByTypeSelected(childList);

		if (m_log.isDebugEnabled())
			m_log.debug("getAvailableTargetTypes: use type lists in cache");

	}

	/**
	 * setChildTypesListByTypeSelected set child member list according
	 * to target type selection
	 * @param childList: full childlsit from DB query
	 */
	private void setChildTypesListByTypeSelected(ArrayList childList)
	{
		//if no type selected, do nothing
		if (m_typeSelected == null || m_typeSelected.equals(""))
			return;

		// The list is replaced when it is null or already has entries, so child types from an
		// earlier call are not appended twice; an existing empty list is reused as is.
		if (m_childTypesList == null || (m_childTypesList != null && m_childTypesList.size() > 0))
			m_childTypesList = new ArrayList();

		// also apply the target type
		if ("oracle_database_group".equals(m_typeSelected) || "rac_database".equals(m_typeSelected))
		{
			// These composite types have exactly one member type, so no intersection with the
			// repository list is needed.
			m_childTypesList.add("oracle_database");
		} // add host to the base list. There is only one member type for these two composite types
		else if ("host_group".equals(m_typeSelected) || "cluster".equals(m_typeSelected))
		{
			m_childTypesList.add("host");
		} // otherwise need to intersect	
		// the member list and the display list
		else if ("composite".equals(m_typeSelected) && m_beanData != null && childList != null)
		{
			int cSize = childList.size();
			//get target list from from targetTypesOption in m_beanData
			int tSize = 0;
			ArrayList tTypes = null;
			TargetTypesOption tOption = m_beanData.getChildTypesOption();
			if (tOption != null)
			{
				//with child lists, don't process exclude list since it will not include them anyway
				tTypes = tOption.getTargetTypes();
				// an option without its own types takes the repository's (TargetTypesOption)
				if (tTypes == null)
					tTypes = childList;
				tSize = tTypes.size();
			}
			// Capacity tSize with load factor 1.0 lets the map hold every option type without
			// rehashing; when the option is null, tSize stays 0 and the intersection below adds
			// nothing.
			HashMap tMap = new HashMap(tSize, (float) 1.0);
			for (int i = 0; i < tSize; i++)
			{
				tMap.put(tTypes.get(i), tTypes.get(i));
			}
			for (int i = 0; i < cSize; i++)
			{
				// The map serves as a set: a child type is kept only if it also appears in the
				// option's type list, and the kept order follows the repository child list.
				String match = (String) tMap.get(childList.get(i));
				if (match != null && match.length() > 0)
					m_childTypesList.add(match);
			}
		} //end of if ("host_group".equals..->start intersection processing

		//if none of the special types processed, the list is still empty
		return;

	} //end of setChildTypesListByTypeSelected

	/**
	* getAvailableTargets method is expensive
	* It will query the database and set the query result into
	* a GenDataObjectList, unless the rows are already cached.
	* 
	* @param optionType - target type under the consideration
	* @param optionName - either target name or host name, dependent on the optionType
	*/
	public void getAvailableTargets(String searchQuery, String searchString, String targetType,
			String hostSearchString, String optionType, String optionName)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("TargetSelectionData.getAvailableTargets: IN");
		}

		GenDataObjectList list = null;
		HashMap cacheData = null;
		int columnIndex = -1;
		// try to fech the data from cache
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
				CacheManager.class.getName());

		// query object from the cache.
		cacheData = (HashMap) cacheManager.getCachedObject(m_session, TargetSelectionData.getCacheName());

		// Cached rows, sort column and sort state all come from the same session map that holds
		// the type lists, so a cached result skips the database entirely, even when the search
		// arguments differ.
		if (cacheData != null)
		{
			list = (GenDataObjectList) cacheData.get("row");
			m_sortValue = (String) cacheData.get("value");
			m_sortState = (String) cacheData.get("state");
		}
		else
		{
			// just in case it's null
			cacheData = new HashMap();
		}

		if (list != null)
		{
			if (m_log.isDebugEnabled())
				m_log.debug("Calling createAvailableTargetsTable with cached data");

			// print out the status when you have the data
			if (m_log.isDebugEnabled())
			{
				for (int i = 0; i < list.getMax(); i++)
				{
					// Process one row of data at a time.
					DictionaryData data = (DictionaryData) list.getActualItem(i);
					String selection = (String) data.selectValue(null, "selected");
					String name = (String) data.selectValue(null, "targetName");
					m_log.debug("selection for " + name + " = " + selection);
				}
			}
			//sort the data acoording to column selection, if any
			if (m_sortValue != null)
			{
				try
				{
					// the following could also fail
					columnIndex = Integer.parseInt(m_sortValue);
				}
				catch (NumberFormatException nfe)
				{
				}

				if (m_sortState == null || m_sortState.trim().equals(""))
				{
					list.sort(columnIndex);
				}
				else
				{
					boolean ascending = false;
					if (m_sortState.equals("ascending"))
					{
						ascending = true;
					} //list.sort(<column index>, <is-descending?>);
					// The second sort argument means descending, hence the negation; any state
					// other than "ascending" sorts descending.
					list.sort(columnIndex, !ascending);
				}
			}
			else //no column selection, use default target name column
			{
				// With no column chosen, rows are sorted on column 0, the target name.
				list.sort(0);
			}
			m_availableTargetsTableData = new DictionaryData("tableDataKey", list);
		} //end of if (list!=null)-> sort using cached data
		else //no cached rows: run the SQL query and build the table with createAvailableTargetsTable
		{
			if (m_log.isDebugEnabled())
				m_log.debug("Calling createAvailableTargetsTable with DB connection");
			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context,
					ConnectionService.class.getName());

			ResultSet result = null;
			Exception ex = null;
			String errMsg = "";

			try
			{
				conn = (OracleConnection)
						connSrv.getConnection(m_request);
				stmt = (OracleCallableStatement) conn.prepareCall(searchQuery);

				// Now that you have  sql stmt, now bind the parameter right before the query
				stmt.clearParameters();

				// In this call the cursor is out parameter 1 and the inputs start at 2, the
				// reverse of the type-list call, where the privilege level is parameter 1.
				stmt.registerOutParameter(1, OracleTypes.CURSOR);

				stmt.setString(2, m_beanData.getPrivilegeLevel());
				stmt.setString(3, formatSearchType(targetType));
				stmt.setString(4, formatSearchString(searchString));

				//These are the optional criteria
				String optionSearchString = null;
				// Parameter 5 means different things by criterion: for membership and members it
				// carries the related target type and parameter 6 the related name; otherwise it
				// carries the host pattern and no parameter 6 is bound, so the query must fit the
				// chosen criterion.
				if (TargetSelectionData.BY_MEMBERSHIP.equals(m_criteriaSel) ||
						TargetSelectionData.BY_MEMBERS.equals(m_criteriaSel))
				{

					optionSearchString = formatSearchString(optionName);
					stmt.setString(5, formatSearchType(optionType));
					stmt.setString(6, optionSearchString);

				}
				else
				{
					optionSearchString = formatSearchString(hostSearchString);
					stmt.setString(5, optionSearchString);
				}

				if (m_log.isDebugEnabled())
				{
					m_log.debug("[[Query:searchType:searchString:optionType:optionString]]\n");
					m_log.debug("[[" +
							searchQuery +
							":" +
							formatSearchType(targetType) +
							":" +
							formatSearchString(searchString) +
							":" +
							formatSearchType(optionType) +
							":" + optionSearchString + "]]\n");
				}

				stmt.execute();

				// this result is just the table that is returned
				result = (ResultSet) stmt.getCursor(1);

				createAvailableTargetsTable(result, searchString);

			}
			catch (Exception e)
			{
				m_log.error(e.getMessage(), e);
				m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
			}
			finally
			{
				JDBCUtil.close(result);
				// close the connection and stmt objects.
				JDBCUtil.close(conn, stmt);

			}

		} //end of else block for "need to get data from DB"

		if (m_log.isDebugEnabled())
		{
			m_log.debug("TargetSelectionData.getAvailableTargets: OUT");
		}

		return;
	}

	/**
	 * createAvailableTargetsTable method takes the result set
	 * from the getAvailableTargets method and creates a GenDataObjectList
	 * which is used later by getColumnHeaderData and getTableData
	 * @param result : ResultSet containing available targets data
	 * @param searchString: target search string
	 */
	private void createAvailableTargetsTable(ResultSet result, String searchString)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("TargetSelectionData.createAvailableTargetsTable: IN");

		GenDataObjectList tableData = new GenDataObjectList();
		HashMap cacheData = null;

		String cacheName = "";

		String targetName = "";
		String targetType = "";
		String hostName = "";
		String displayType = ""; //resource bundle's version of target type name
		String parentType = ""; // member type to be displayed appropriately
		String selectedTargetName = "";
		String targetGuid = "";

		int currentStatus = 0;

		// a counter
		int count = 0;

		populateColumnHeaderData(tableData);

		try
		{
			// populate the table data object with the rows that match the search query criteria
			while (result != null && result.next())
			{
				count++;
				DictionaryData rowData = new DictionaryData();

				//obtain database info from database
				targetGuid = result.getString(result.findColumn("target_guid")); //for edit
				targetName = result.getString(result.findColumn("target_name"));
				targetType = result.getString(result.findColumn("target_type"));
				hostName = result.getString(result.findColumn("host_name"));
				currentStatus = result.getInt(result.findColumn("cur_status"));

				//get localized target type name
				displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);

				// Falls back to the raw type name when no localized label exists.
				displayType = (displayType != null) ? displayType : targetType;

				if (m_log.isDebugEnabled())
				{
					m_log.debug("targetName: " + targetName);
					m_log.debug("displayType: " + displayType);
				}

				// put data for certain column headers
				putData(rowData, "targetGuid", targetGuid);// not in the table
				putData(rowData, "targetName", targetName);
				//selected property will be dependent on whether can multi-select or not	
				putData(rowData, "selected", "false");
				putData(rowData, "targetType", displayType);
				putData(rowData, "hostName", hostName);

				// this wil be the sorting data too
				putData(rowData, "currentStatusCode", "" + currentStatus);
				//put the availabillity info
				HashMap props = new HashMap();
				props.put("target", targetName);
				props.put("type", targetType);

				//set data for the availability link
				putData(rowData,
						"availDest",
						IntegrationManager.getPageURL(m_context,
								m_request,
								"AVAILABILITY",
								props));

				putData(rowData,
						"currentStatusSrc",
						MetricUtil.getAvailClickableShortIconDest(m_request,
								currentStatus));

				putData(rowData,
						"availShortDesc",
						MetricUtil.getAvailabilityLabel(m_request, currentStatus));

				// put parent type if selection criteria is membership
				if (TargetSelectionData.BY_MEMBERSHIP.equals(m_criteriaSel))
				{
					// The composite_target_type column is read only for membership searches, so
					// only that query has to return it.
					parentType = result.getString(result.findColumn("composite_target_type"));
					String displayParentType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, parentType);
					displayParentType = (displayParentType != null) ? displayParentType : parentType;
					putData(rowData, "parentType", displayParentType);
				}
				tableData.addItem(rowData);
			}
		}
		catch (SQLException e)
		{
			m_log.error(e.getMessage(), e);
		}
		// The count is only used for this warning; every fetched row is still added to the table,
		// so any cap on rows has to come from the query.
		if (count > 200)
		{
			m_messageBox = new Hashtable();
			m_messageBox.put("showMessage", Boolean.TRUE);
			m_messageBox.put("message", m_mntrBundle.getString("MAX_ROW_FETCHED_WARNING"));
			m_messageBox.put("messageType", "warning");
		}
		// tableData.sort(<column index>, <is-descending?>);

		//sort the table on the first column
		tableData.sort(0, true);

		// after getting the result set into tableData, set it to the table datat object
		m_availableTargetsTableData = new DictionaryData("tableDataKey", tableData);

		if (m_log.isDebugEnabled())
		{
			m_log.debug("tableData.getMax() = " + tableData.getMax());
			m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
			m_log.debug("tableData.getStart() = " + tableData.getStart());
		}

		// store the table data in the cache for later retrieval
		CacheManager cacheManager = (CacheManager) ServiceUtil.getService(m_context,
				CacheManager.class.getName());
		cacheName = TargetSelectionData.getCacheName();

		cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);

		// unlikely to be null, but try to prepare in case
		if (cacheData == null)
		{
			cacheData = new HashMap();
		}

		//there might be cachedData which has Map data
		//in that case, add another item to the HashMap
		cacheData.put("row", tableData);

		cacheManager.setCachedObject(m_session, cacheName,
				cacheData, Long.MAX_VALUE);

		m_log.debug("TargetSelectionData.createAvailableTargetsTable: OUT");

		return;
	}

	/**
	 * formatSearchType method returns the target type to search for,
	 * or the wildcard character if no type is given.
	 * @param searchType - the target type string
	 * @return searchType string to be searched in the repository.
	 */
	private String formatSearchType(String searchType)
	{
		// A blank type becomes "%", so the query matches all target types rather than none.
		if (searchType == null || searchType.trim().length() == 0)
		{
			searchType = TargetSelectionData.wildChar1;
		}
		return searchType;
	}

	/**
	 * formatSearchString method formats the search string for the repository query.
	 * The first and last character can be wildcard characters.
	 * If there is no wildcard character, then the string should be a search with
	 * starts with as a search criteria. 
	 * @param searchString - the string to be formatted 
	 * @return formatted search string
	 */
	private String formatSearchString(String searchString)
	{
		// Null, empty or blank input matches every name, since it turns into the single wildcard
		// "%".
		if (searchString == null || searchString.trim().length() == 0)
		{
			searchString = TargetSelectionData.wildChar1;
		}
		else
		{
			boolean startWildChar1 = searchString.startsWith(TargetSelectionData.wildChar1);
			boolean endWildChar1 = searchString.endsWith(TargetSelectionData.wildChar1);
			boolean startWildChar2 = searchString.startsWith(TargetSelectionData.wildChar2);
			boolean endWildChar2 = searchString.endsWith(TargetSelectionData.wildChar2);

			if (startWildChar1 || endWildChar1 || startWildChar2 || endWildChar2)
			{
				// A leading or trailing "*" becomes "%", so both wildcard forms reach the query as
				// "%". For example "*db" becomes "%DB", and "web*" becomes "WEB%".
				if (startWildChar2)
					searchString =
							TargetSelectionData.wildChar1 + searchString.substring(1);
				if (endWildChar2)
					searchString =
							searchString.substring(0, searchString.length() - 1) +
							TargetSelectionData.wildChar1;
				// Upper-casing happens after the wildcard swap, so the substring positions above
				// still refer to the text as the user typed it.
				searchString = searchString.toUpperCase();
			}
			else
			{
				// With no wildcard the search is a starts-with match. For example "orcl" becomes
				// "ORCL%".
				searchString = searchString.toUpperCase() +
						TargetSelectionData.wildChar1;
			}

		}
		return searchString;
	}

	/** 
	 * putData method puts data into the DictionaryData using the key
	 */
	void putData(DictionaryData data, String key, Object value)
	{
		if (data == null || key == null)
			return;

		// Null values are stored as "" so the rendered cells never hold null.
		if (value == null)
			data.put(key, "");
		else
			data.put(key, value);

		if (m_log.isDebugEnabled())
		{
			m_log.debug(key + " = " + value);
		}
	}

	/** 
	 * processTypesOption process the target type option to get the drop down list.
	 * There are different target types lists: parent, children, and targets
	 * 
	 */
	private ArrayList processTypesOption(TargetTypesOption option, ArrayList typeListFromRep, String typeSelected)
	{
		ArrayList types = option.getTargetTypes();
		ArrayList excludeTypes = option.getExcludeTypes();
		boolean showAllTypes = option.showAllTargetTypes();

		if (m_log.isDebugEnabled())
		{
			m_log.debug("");
		}

		// use type list from repository if the option gives no types
		ArrayList tmpTypes = typeListFromRep;
		//if caller has an option
		if (types != null && types.size() > 0)
		{
			tmpTypes = types;
		}

		if (tmpTypes == null || tmpTypes.size() == 0)
			return new ArrayList();

		//remove exclusion typeList once
		if (excludeTypes != null && excludeTypes.size() > 0)
		{
			for (int i = 0; i < excludeTypes.size(); i++)
			{
				//search tmpTypes for excluded item
				int index = tmpTypes.indexOf(excludeTypes.get(i));
				//only removed if found at an index > 0
				if (index > 0)
				{
					// Removal mutates tmpTypes in place, which is either the caller's option list
					// or the repository list held in the session cache, so excluded types stay
					// removed for later calls that share that list.
					tmpTypes.remove(index);
				}
			}
		}

		// process the target type only if it is in the typesList from Database
		ArrayList displayList = new ArrayList();
		HashMap map = null;

		//Sort the typeStrings with Collator collation keys
		Locale locale = NLSUtil.getClientLocale(m_request);
		Collator coll = Collator.getInstance(locale);
		//collate key alarray
		CollationKey[] keys = new CollationKey[tmpTypes.size()];
		//populate key array
		for (int i = 0; i < tmpTypes.size(); i++)
		{
			String typeName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request,
					(String) tmpTypes.get(i));
			//just in case typeName is null
			typeName = (typeName != null) ? typeName : (String) tmpTypes.get(i);
			keys[i] = coll.getCollationKey(typeName);
		}

		//get typeList array
		Object[] list = tmpTypes.toArray();
		//quick sort by collation keys
		SortVector.quickSortItemsByCollKey(keys, list);

		for (int i = 0; i < list.length; i++)
		{
			map = new HashMap();
			String name = (String) list[i];

			//It's in the list from database, then we can process
			if (typeListFromRep != null && typeListFromRep.contains(name))
			{
				String typeName = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, name);
				//just in case typeName is null
				typeName = (typeName != null) ? typeName : (String) list[i];

				//set the html info for the text
				map.put("text", typeName);
				//set the html property for value
				map.put("value", name);

				// set the default selection
				if (typeSelected.equals(name))
				{
					map.put("selected", Boolean.TRUE);
				}

				// add it to the display list
				displayList.add(map);
			} //end of outer-if(target type name in the DB's list)
		} //end of for-loop for inspecting the target type list

		//add "All Targets" option for first element of drop down list
		if (showAllTypes && displayList.size() > 1)
		{
			//only show if there's more than one "real" options
			map = new HashMap();
			map.put("text", m_prefBundle.getString("All Targets"));
			map.put("value", "");
			displayList.add(0, map);
		}

		return displayList;

	} // end of method processTypesOption

} // end class TargetSelectionData
