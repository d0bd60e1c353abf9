/*
 * Builds the model behind a group or composite target's home page and its members tab. The
 * constructor captures the target, type and context type from the page properties, and it derives
 * the member type from the target type. prepareHeaderData sets the header text.
 * prepareGroupTargetData publishes the related links and picks a help topic; on the members tab it
 * builds the member table. The member rows come from a stored procedure through getActualData and
 * are kept in a per-session cache. On each request, sortData orders them and setupDisplayData
 * copies one page of them into a display list. A TargetData object carries the shared state
 * between these steps: the raw rows, the display slice, the type filter list and the sorted and
 * row-limit flags.
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class GroupHomePageModel
{
  /**
   * Logs a warning when a related-link config entry fails, and an error when loading member data
   * fails.
   */
  private static final Category s_log = Category.getInstance(GroupHomePageModel.class);

  /**
   * Page descriptor captured at construction. The link, image and timestamp getters read the
   * request, context, path and properties from it.
   */
  private PageInfo  m_pageInfo;
  private String    m_targetName;
  private String    m_targetType;
  /**
   * Taken from the "ctxType" page property. It is only passed on as a query parameter in the
   * edit-group link.
   */
  private String    m_contextType;
  private String    m_hostName;
  /**
   * Holds the localized UNAVAILABLE text until prepareHeaderData replaces it with "type label:
   * name".
   */
  private String    m_targetDisplayName;
  /**
   * Set to -1 in the constructor, with the status text and image left null.
   */
  private int       m_currentStatus;
  private String    m_currentStatusImage;
  private String    m_currentStatusString;
  private int       m_percentAvailable;
  /**
   * prepareHeaderData resets this to an empty string.
   */
  private String    m_availabilityImage;
  private boolean   m_mayEditGroup = false;
  
  /**
   * Compared against the selectedTab argument of prepareGroupTargetData: 0 selects the home-tab
   * help topic and 2 the members-tab handling.
   */
  public static final int GROUP_HOME_TAB_INDEX = 0;
  public static final int GROUP_MEMBER_TAB_INDEX = 2;
  
  private int       m_numMembers;
  private int       m_numMembersUp;
  private int       m_numMembersDown;
  private int       m_numMembersAgentDown;
  private int       m_numMembersBlackout;
  private int       m_numMembersUnreachable;
  private int       m_numMembersInError;
  private int       m_numMembersUnknown;
  private String    m_summaryChartDest;
  /**
   * Derived in the constructor from the target type. It stays null when the type neither contains
   * the group suffix past its first character nor equals the composite type.
   */
  private String    m_groupMemberType; 


  /**
   * Dictionary keys for fields of the rows built for the member table.
   */
  private static final String TARGET_NAME_KEY           = "targetName";
  private static final String TARGET_DEST_KEY           = "targetDest";
  private static final String COMP_TARGET_NAME_KEY      = "compTargetName";
  private static final String COMP_TARGET_DEST_KEY      = "compTargetDest";
  private static final String AVAIL_NAME_KEY            = "availName";
  private static final String AVAIL_DEST_KEY            = "availDest";
  private static final String AVAIL_SHORT_DESC_KEY      = "availShortDesc";
  private static final String AVAIL_LABEL_KEY           = "availLabel";
  /**
   * setupDisplayData stores the string "false" under this key for rows that are groups and "true"
   * for all other rows.
   */
  private static final String HAS_AVAIL__KEY           = "hasAvailability";
  
  private static final String TYPE_NAME_KEY     = "typeName";
  private static final String STATUS_SRC_KEY            = "statusSrc";
  private static final String STATUS_DEST_KEY           = "statusDest";
  private static final String STATUS_WARNING_DEST_KEY   = "statusWarningDest";
  private static final String STATUS_CRITICAL_DEST_KEY  = "statusCriticalDest";
  /**
   * Names the same key that the raw rows in getActualData use for the status code, which is "-1"
   * for group members.
   */
  private static final String CURRENT_STATUS_CODE       = "currentStatusCode";
  private static final String CURRENT_STATUS_SRC_KEY    = "currentStatusSrc";
  private static final String WARNING_COUNT_NAME_KEY    = "warningCountName";
  private static final String CRITICAL_COUNT_NAME_KEY   = "criticalCountName";
  private static final String WARNING_SHORT_DESC_KEY    = "warningCountShortDesc";
  private static final String CRITICAL_SHORT_DESC_KEY   = "criticalCountShortDesc";


  // Dictionary keys for column data
  private static final String COMP_MEMBER_LIST_KEY             = "compositeMemberTableData";
  /**
   * Keys for per-column data and column visibility flags in the member table dictionary.
   */
  private static final String COMP_MEMBER_COL1_KEY             = "compositeMemberCol1Data";
  private static final String COMP_MEMBER_COL2_KEY             = "compositeMemberCol2Data";
  private static final String COMP_MEMBER_COL3_KEY             = "compositeMemberCol3Data";
  private static final String COMP_MEMBER_SHOW_COL1_KEY        = "compositeMemberShowCol1";
  private static final String COMP_MEMBER_SHOW_COL2_KEY        = "compositeMemberShowCol2";
  private static final String COMP_MEMBER_SHOW_COL3_KEY        = "compositeMemberShowCol3";
  /**
   * Also the key under which getCompositeMemberDetails stores the 1-based first row of the current
   * page. This is a different thing from the request attribute "value" that sortData reads as the
   * sort column.
   */
  private static final String COLUMN_NAME_KEY                  = "value";
  
  private static String _sTARGET_ID = "_targetId";
  private static String _sTYPE_ID   = "_typeId";

  
  /**
   * Internal name given only to the type ColumnInfo. It is also the row field that
   * setupSortingColumn fills with localized type labels before the list is sorted on that column.
   */
  private static final String TYPE_COLUMN = "typeName";

  
  /**
   * Requires a non-null "type" property, because indexOf is called on it. A suffix found at index
   * 0 does not count. A type made of some prefix X followed by the group suffix gives X as the
   * member type, and the composite type maps to itself.
   */
  public GroupHomePageModel( PageInfo pageInfo)
  {
    Map params = pageInfo.getProperties();
    m_pageInfo = pageInfo;
    m_targetName = (String)params.get("target");
    m_targetType = (String)params.get("type");
    m_contextType = (String)params.get("ctxType");
    
     // The display name and the host name both start as the localized UNAVAILABLE text from the
     // SDK message bundle.
     m_targetDisplayName = NLSUtil.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), pageInfo.getServletRequest())
                              .getString("UNAVAILABLE");
    m_hostName = NLSUtil.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), pageInfo.getServletRequest())
                              .getString("UNAVAILABLE");
    m_currentStatus = -1;
    m_currentStatusString = null;
    m_currentStatusImage = null;
    
    // Because the test is > 0, the suffix must follow at least one character. substring then keeps
    // only the characters before the first occurrence of the suffix.
    if (getTargetType().indexOf(GroupHomeUtil.GROUP_SUFFIX) > 0)
      m_groupMemberType = getTargetType().substring(0, getTargetType().indexOf(GroupHomeUtil.GROUP_SUFFIX));
    else if (getTargetType().equals(GroupHomeUtil.COMPOSITE_TYPE))
      m_groupMemberType = GroupHomeUtil.COMPOSITE_TYPE;      
  }

  /**
   * Returns no key columns. The method is protected and not final, so a subclass can supply its
   * own.
   */
  protected ArrayList getKeyColumns(PageInfo pageInfo, String[] selectedRows)
  {
    return null;
  }
  
  /**
   * Hook that prepareGroupTargetData calls. The default delegates to getDefaultRelatedLinks, and
   * an override may return null, which the caller tolerates.
   */
  protected RelatedLinks getRelatedLinks(PageInfo pageInfo)
  {
    return getDefaultRelatedLinks(pageInfo);
  }

  
  /**
   * Returns the list of sub-tabs that is to be displayed on the page.
   *
   * @param pageInfo <code>PageInfo</code> object that describes the current page.
   * @return the list of sub-tabs of type <code>GenDataObjectList</code> that is
   * to be displayed on the page.
   */
  public GenDataObjectList getSubTabList(PageInfo pageInfo)
  {
      // Builds the tabs from the target name and type captured at construction, not from
      // pageInfo's current properties.
      return GroupHomeUtil.getSubTabList(pageInfo.getServletContext(),
                      pageInfo.getServletRequest(),
                      getTargetName(),
                      getTargetType());
  }
  
  /**
   * Adds links in a fixed order. First come configured external links for this exact target type.
   * Next come integration links for "composite_homepage" minus three page types, then the
   * edit-group link. Last comes a view-definition link, for every type except host_group.
   */
  protected final RelatedLinks getDefaultRelatedLinks(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Map params = pageInfo.getProperties();
    URLGenerator ug = null;
    IntegrationManager im = IntegrationManager.getInstance(context);
    
    ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), request);
    RelatedLinks links = new RelatedLinks(pageInfo);
    HashMap propParams = new HashMap();
    propParams.put("target", getTargetName());
    propParams.put("type", getTargetType());
    HashMap queryParams;
    queryParams = new HashMap();
    queryParams.put("event", "doLoad");
    
    //add the external links
    ConfigManager cm = ConfigManager.getInstance(pageInfo.getServletContext());
    Properties[] props = cm.getConfigOfType(ConfigManager.RELATED_LINK);
    // A null config array is treated as no entries. Entries need a targetType equal to this
    // target's type and a non-null label and url, while desc may be null.
    for(int i=0; props != null && i < props.length; i++)
    {
      try
      {
        String targetType = props[i].getProperty("targetType");
        String label = props[i].getProperty("label");
        String desc = props[i].getProperty("desc");
        String url = props[i].getProperty("url");
        if (getTargetType().equals(targetType) && 
             label != null && url != null )
          links.addRelatedLink(label, desc, url);

      }
      catch(Exception e)
      {
        // One bad entry is logged and skipped, and the loop continues with the next entry.
        s_log.warn(e);
      }
    }
    
    // Added only after the external-link loop. It affects only the integration lookup below, not
    // the configured links.
    propParams.put("memberStatus", "true");
    
    // get related links
    String[] excludedPageTypes = new String[3];    
    // Page types that the integration manager leaves out of the related links for this page.
    excludedPageTypes[0] = "ALL_METRICS";
    excludedPageTypes[1] = "MANAGE_THRESHOLDS";
    excludedPageTypes[2] = "TARGET_CONFIG";  
    
    Link[] relatedLinks = IntegrationManager.getRelatedLinks(context, request,
                              "composite_homepage", propParams, true, excludedPageTypes);
    
    // A null result is treated as an empty array. Each link's text is used as both its label and
    // its description.
    int size = relatedLinks == null ? 0 : relatedLinks.length;
    String text = null;
    for (int i=0;i<size;i++)
    {
      text = relatedLinks[i].getText();
      links.addRelatedLink(text, text,relatedLinks[i].getDestination());
    }
    
    // Edit Group Definition    
    String editGroupLink = getEditGroupLink();
    // Added unconditionally. The URL comes from getEditGroupLink, which needs a config handler for
    // this target type.
    links.addRelatedLink(rb.getString("EDIT_GROUP_DEFINITION"), rb.getString("EDIT_GROUP_DEFINITION"),
                          editGroupLink);

    
    // if target type is not a host group, add link for view definition
    if (!"host_group".equals(getTargetType()))
    {
        // The "preLoad" event goes in its own parameter map, separate from the target, type and
        // view=true parameters for target/compTargetDefView.
        HashMap postEventParams = new HashMap();
        postEventParams.put("event", "preLoad");
        
        HashMap lparams = new HashMap();
        lparams.put("target", getTargetName());
        lparams.put("type", getTargetType());
        lparams.put("view", "true");
        links.addRelatedLink(rb.getString("VIEW_DEFINITION_DESC"), rb.getString("VIEW_DEFINITION_DESC"),
                              GroupHomeUtil.getDestination(pageInfo, 
                                                           "target/compTargetDefView", 
                                                           lparams, 
                                                           postEventParams));                                                                     
    }
    
    return links;
  }

  /**
   * Publishes the related links to the request whenever getRelatedLinks returns non-null. The home
   * tab then gets a help topic chosen by type: the composite type gets the groups topic, any other
   * type the host-group overview. The members tab builds the member table only on the
   * target/compTargetComponents path and stores it under the request attribute
   * "compositeMemberDetails".
   */
  protected final void prepareGroupTargetData(PageInfo pageInfo, OracleConnection conn,
      int selectedTab)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    RelatedLinks links = getRelatedLinks(pageInfo);
    
    	if (links != null)
      		links.addToServletRequest(pageInfo);
    
    if (selectedTab == GROUP_HOME_TAB_INDEX)
    {
      if (getTargetType().equals(GroupHomeUtil.COMPOSITE_TYPE))
        Help.setHelpTopic(request, "oem_admin_cs_groups_home");
      else
        Help.setHelpTopic(request, "oem_admin_cs_host_group_overview");
    }
    else if (selectedTab == GROUP_MEMBER_TAB_INDEX)
    {
      // compareTo returning 0 means the path equals this string exactly. Any other path on the
      // members tab gets only the related links.
      if (pageInfo.getPath().compareTo("target/compTargetComponents") == 0)
      {	
	DataObject compositeMemberDetails = getCompositeMemberDetails(pageInfo, conn);
        request.setAttribute("compositeMemberDetails", compositeMemberDetails);
      
        Help.setHelpTopic(request, "oem_admin_cs_groups_component");
      }   
    }
  }

  
  /**
   * Clears the availability image and sets the header text. Example: type "host_group", name "web"
   * and no localized label give "host_group: web". When a localized label exists, it replaces the
   * raw type.
   */
  protected final void prepareHeaderData(PageInfo pageInfo, OracleConnection conn,
      int selectedTab)
  {
    m_availabilityImage = "";
    String localizedLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(),
                                                                   getTargetType());
    String typeName = (localizedLabel != null)?localizedLabel:getTargetType();
    m_targetDisplayName = (new StringBuffer(typeName)).append(": ")
                                                      .append(getTargetName())
                                                      .toString();
   
  }
  
  /**
   * Looks up a per-session cache entry named from the target and type. On a miss it loads the rows
   * and wraps them in a new entry. In both cases it sorts, slices and packs the result, and it
   * stores the entry again with a lifetime argument of 300000. The cached TargetData is reused
   * across requests, so its sorted flag, paging start and show-all mode carry over between them.
   */
  private DataObject getCompositeMemberDetails(PageInfo pageInfo, 
                                               OracleConnection conn)
  {
    ServletContext servletContext = pageInfo.getServletContext(); 
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    
    String compTargetId = getTargetName();
    String compTypeId = getTargetType();
   
    
    DictionaryData data = new DictionaryData();

    TargetData targetData = null;
    boolean dataRefresh = false;
    Exception exception = null;
    
    
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
                    CacheManager.class.getName());
    String cacheName = GroupHomeUtil.getGrpComponentsCacheName(compTargetId, 
                                                               compTypeId);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session,
                                               cacheName); 
   
    if (cacheData != null)
    {
      // The cache entry holds the TargetData under the key "targetData". Because the object is
      // reused as it stands, rows already sorted stay in their cached order.
      targetData = (TargetData)cacheData.selectValue(null, "targetData");
      
    }
    else
    {
      
      try
      {
        // Marks the rows as freshly loaded. The flag is passed to sortData.
        dataRefresh = true;
        
        targetData = getActualData(servletContext, request, conn, 
                                   compTargetId, compTypeId);
        cacheData = new DictionaryData();
        cacheData.put("targetData", targetData);
         
      }
      catch(Exception e)
      {
         s_log.error(e.getMessage(), e);
         exception = e;
      }
    }

    // Sorting must run first: setupDisplayData copies rows from the sorted list and reads its
    // column info and sort state. Running them the other way round would show an unsorted slice.
    sortData(request, targetData, dataRefresh);
    setupDisplayData(servletContext, request, targetData);
    
    GenDataObjectList actualList = targetData._actualData;
    GenDataObjectList list = targetData._displayData;
    GenDataObjectList targetTypeList = targetData._targetTypeList;
    
    data.put(COMP_MEMBER_LIST_KEY, list);   
    data.put("targetTypes",targetTypeList);
    
    data.put("column", list.getColumnData());

    // Paging keys are added only when there are more rows than one display block. Example: 60
    // rows, block size 25 and a stored start of 25 give blockSize 25, minValue 1, maxValue 60 and
    // value 26.
    if (actualList.getMax() > list.getBlockSize())
    {
       data.put("blockSize", new Integer(list.getBlockSize()));
       data.put("minValue", new Integer(1));
       data.put("maxValue", new Integer(actualList.getMax()));      
       data.put(COLUMN_NAME_KEY, new Integer(actualList.getStart()+1));
    }
    
    // One format per table column, in the same order as the five ColumnInfo entries set in
    // sortData. The widths add up to 100%.
    GenDataObjectList columnFormats = new GenDataObjectList(false);
    DictionaryData column; 

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "50%");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "iconButtonFormat");
    column.put("width", "10%");
    columnFormats.addItem(column);
    
    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    column.put("width", "10%");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    column.put("width", "15%");
    columnFormats.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "15%");
    columnFormats.addItem(column);
    
    data.put("groupComponentColumnFormats", columnFormats);
    
    // Set when the stored procedure returned more member rows than the configured maximum. The
    // page then gets a flag and the standard message.
    if (targetData._exceededMaxNumRows)
    {
      data.put("exceededMaxNumRows", Boolean.TRUE);
      data.put("exceededMaxRowsErrMsg", 
               SearchUtil.getMaxRowsExceededMsg(servletContext, request, null, false));
    }
    
    //put data in the cache
    cacheMgr.setCachedObject(session, cacheName, cacheData, 300000L);

    return(data);
    
    
  }

  /**
   * Calls emd_mntr_comptgt.get_group_member_details with the target and type, and receives two out
   * cursors. Cursor 3 lists the member target types and cursor 4 lists the members. It builds a
   * type filter list and up to the maximum number of member rows. An exception is held until the
   * statement and member cursor are closed, and then it is rethrown.
   */
  private static TargetData getActualData(ServletContext servletContext, HttpServletRequest request, 
                                          OracleConnection con, 
                                          String compTargetId, 
                                          String compTypeId) throws Exception
  {
    ResourceBundle prefRB = 
          NLSUtil.getBundle(oracle.sysman.eml.pref.PrefMsg.class.getName(), request);

    TargetData targetData = new TargetData();
    GenDataObjectList list = new GenDataObjectList(false);
    GenDataObjectList targetTypeList = new GenDataObjectList(false);

    // Row limit from the search configuration. Rows beyond it are dropped, and the loss is
    // reported through the flag set at the end of the method.
    int maxRows = SearchUtil.getMaxNumRows(servletContext);
    int count = 0;
    
    OracleCallableStatement ocs = null;
    ResultSet rs = null; 
    ResultSet targetTypesCur = null;
    
    Exception exception = null;
    
    try{
      String call = "begin emd_mntr_comptgt.get_group_member_details(?,?,?,?); end;";
      ocs = (OracleCallableStatement)con.prepareCall(call);
      
      ocs.setString(1,compTargetId);
      ocs.setString(2,compTypeId);
      ocs.registerOutParameter(3, OracleTypes.CURSOR);
      ocs.registerOutParameter(4, OracleTypes.CURSOR);
      ocs.execute();
      targetTypesCur = ocs.getCursor(3);
      // Column positions are resolved once by name and reused for every row.
      int targetTypeColumnIndex = targetTypesCur.findColumn("target_type");
      int typeDisplayNameColumnIndex = targetTypesCur.findColumn("type_display_name");

            
      String typeDisplayName;
      String targetType;
      Link link;
      Vector targetTypeVector = new Vector();
      while(targetTypesCur!=null && targetTypesCur.next())
      {
        targetType = targetTypesCur.getString(targetTypeColumnIndex);
        typeDisplayName = targetTypesCur.getString(typeDisplayNameColumnIndex);

        // A localized type label takes precedence over the display name returned by the database.
        String localizedDisplayName = 
               TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
        typeDisplayName = (localizedDisplayName != null)?localizedDisplayName:typeDisplayName;

        link = new Link();
        link.setName(targetType);
        link.setText(typeDisplayName);
        targetTypeVector.add(link);
      }

      Link[] targetTypes = new Link[targetTypeVector.size()];
      targetTypeVector.copyInto(targetTypes);

      Locale locale = NLSUtil.getClientLocale(request);
      Collator coll = Collator.getInstance(locale);
      // A collation key is computed once per type label for the client's locale. The quick sort
      // then reorders the links alongside the keys, so the type list follows the locale's ordering
      // rules rather than raw character codes.
      CollationKey keys[] = new CollationKey[targetTypes.length];

      for (int i = 0; i < targetTypes.length; i++)
        keys[i] = coll.getCollationKey(targetTypes[i].getText());

      SortVector.quickSortItemsByCollKey(keys, targetTypes);

      // The first entry is "All Targets" with an empty value, placed ahead of the sorted types.
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("text",prefRB.getString("All Targets"));
      oneRow.put("value","");
      targetTypeList.addItem(oneRow);
      
      int len = targetTypes.length; 
      for(int i =0;i<len;i++)
      {
        oneRow = new DictionaryData();
        oneRow.put("text",targetTypes[i].getText());
        oneRow.put("value",targetTypes[i].getName());
        targetTypeList.addItem(oneRow);

      }

      // Member cursor. The type column indexes are looked up again because they belong to this
      // cursor, not to the type cursor.
      rs = ocs.getCursor(4); 
      int targetNameColumnIndex = rs.findColumn("target_name");
      targetTypeColumnIndex = rs.findColumn("target_type");
      typeDisplayNameColumnIndex = rs.findColumn("type_display_name");
      int currentStatusColumnIndex = rs.findColumn("current_status");
      int warningCountColumnIndex = rs.findColumn("warning_count");
      int criticalCountColumnIndex = rs.findColumn("critical_count");
      int isGroupColumnIndex = rs.findColumn("is_group_type");
      int policyViolationsCountIndex = rs.findColumn("policy_violation_count");

      String targetName;
      int currentStatus;
      int warningCount;
      int criticalCount;
      int isGroup;
      int policyViolationCount;
      
      // Reading stops one row past the limit so the overflow can be detected.
      while (rs != null && rs.next() && ++count <= maxRows)
      {
          // Each member becomes one dictionary. The status and alert counts are stored as strings
          // and the group flag and policy count as Integers; setupDisplayData casts them back by
          // exactly these types.
          DictionaryData row = new DictionaryData();
          
          targetName = rs.getString(targetNameColumnIndex);
          targetType = rs.getString(targetTypeColumnIndex);
          typeDisplayName = rs.getString(typeDisplayNameColumnIndex);
          currentStatus = rs.getInt(currentStatusColumnIndex);
          warningCount = rs.getInt(warningCountColumnIndex);
          criticalCount = rs.getInt(criticalCountColumnIndex);
          isGroup = rs.getInt(isGroupColumnIndex);
          policyViolationCount = rs.getInt(policyViolationsCountIndex);
          
	  row.put("targetName", targetName);
	  row.put("targetType", targetType);
	  row.put("typeDisplayName", typeDisplayName);
          // Groups get the status code "-1" whatever the database reports. Their availability is
          // later shown as not applicable.
          if(isGroup == 1)
	   row.put("currentStatusCode", "-1");
          else
	   row.put("currentStatusCode", currentStatus+"");
          
          row.put("warningCountName", warningCount + "");
          row.put("criticalCountName", criticalCount + "");
          
          row.put("isGroup", new Integer(isGroup));
          row.put("policyViolationsCountName", new Integer(policyViolationCount));                      
          list.addItem(row);
      }
      targetData._actualData = list;
      targetData._targetTypeList = targetTypeList;
    } 
    catch (Exception e) 
    {
      // Holding the exception lets the finally block close the statement and member cursor before
      // it is rethrown. _actualData is set only when the whole read succeeds.
      exception =  e;
    }
    finally{
      JDBCUtil.close(ocs, rs);
    }
    
      if(exception!=null)
        throw exception;
    
    // Example with a limit of 3: a fourth row raises count to 4 and is not added, so the flag is
    // true. With exactly 3 rows, next() returns false first, count stays 3 and the flag is false.
    targetData._exceededMaxNumRows = count > maxRows;
    return(targetData);
  }
  
  /**
   * Always gives the list five ColumnInfo entries with localized headers, even for a list that is
   * already sorted. It then sorts only if the TargetData has not been sorted before.
   */
  private static void sortData(HttpServletRequest request, 
                               TargetData targetData, boolean dataRefresh)
  {
    ResourceBundle mntrRB = NLSUtil.getBundle(oracle.sysman.resources.MntrResourceBundle.class.getName(), request);
    GenDataObjectList list = targetData._actualData;
    
    ColumnInfo[] columnInfo = new ColumnInfo[5];
    int col = 0;
    columnInfo[col++] = new ColumnInfo(mntrRB.getString("NAME"), new TargetNameComparator(), true);
    columnInfo[col++] = new ColumnInfo(mntrRB.getString("AVAIL"), new AvailabilityComparator(), false);
    columnInfo[col++] = new ColumnInfo(mntrRB.getString("ALERTS"), new AlertComparator(), true);
    columnInfo[col++] = new ColumnInfo(mntrRB.getString("POLICY_VIOLATIONS"), 
                                                        new NamedIntValueComparator("policyViolationsCountName"), false);

    // Only the type column gets an internal name. That is how the getColumnName check below
    // recognizes it.
    columnInfo[col++] = new ColumnInfo(TYPE_COLUMN, mntrRB.getString("TYPE"),
                                                         new TargetTypeComparator(), true);

    list.setColumnInfo(columnInfo);    
    
    if (targetData._sorted)
      return;  
    
    String sortValue = (String)request.getAttribute("value");
    String sortState = (String)request.getAttribute("state");
    
    if (sortValue != null)
    {     
      int columnIndex = 0;
      
      try
      {
        // The column index comes from the request attribute "value". A non-numeric value falls
        // back to column 0, the name column.
        columnIndex = Integer.parseInt(sortValue);
      }
      catch(NumberFormatException ex)
      {
        columnIndex = 0;
      }
      
      String columnName = list.getColumnName(columnIndex);
      // Only the type column needs its rows prepared with localized labels before sorting.
      if(columnName != null && columnName.equals(TYPE_COLUMN))
        setupSortingColumn(request, list, columnName);
      if (sortState != null && sortState.trim().length() > 0)
      {            
        boolean ascending = false;
        // Only the exact string "ascending" counts as ascending. Any other non-blank state, such
        // as "ASC", passes true to the second argument of sort.
        if(sortState.equals("ascending")) ascending=true;
        list.sort(columnIndex, !ascending);        
      }
      else
      {      
        list.sort(columnIndex);
      }
    }
    else
    {      
      // With no sort request the list is sorted on column 0, the name column, with flag true.
      list.sort(0, true);
    }
    
    // Once set, later calls that reuse this cached TargetData skip sorting and keep the current
    // order.
    targetData._sorted = true;
  }
  
  /**
   * Writes a localized type label into the "typeName" field of every raw row, not just the visible
   * page. Labels are remembered per target type, so the localization lookup runs once for each
   * distinct type.
   */
  private static void setupSortingColumn(HttpServletRequest request, 
                                  GenDataObjectList actualDataList,
                                  String columnName)
  {
    if (columnName.equals(TYPE_COLUMN))
    {
      HashMap typeDisplayNames = new HashMap();
      for (int i=0;i<actualDataList.getMax();i++)
      {
        DictionaryData row = (DictionaryData)actualDataList.getActualItem(i);
        String targetType = (String)row.selectValue(null, "targetType");
        String typeDisplayName = (String)typeDisplayNames.get(targetType);
        
        if(typeDisplayName == null){
          typeDisplayName = (String)row.selectValue(null, "typeDisplayName");
          String localizedDisplayName = 
           TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
          typeDisplayName = (localizedDisplayName != null)?localizedDisplayName:typeDisplayName;
          typeDisplayNames.put(targetType, typeDisplayName);
        }
        
        row.put("typeName", typeDisplayName);        
      }       
    }
  }
  /**
   * Copies one page of the sorted rows into a fresh display list, which takes the column info and
   * sort state of the full list. The paging start and show-all mode are stored back on the full
   * list, so they persist in the cached TargetData.
   */
  private static void setupDisplayData(ServletContext servletContext, 
                                       HttpServletRequest request,
                                       TargetData targetData)
  {
    ResourceBundle sdkRB = NLSUtil.getBundle(oracle.sysman.emSDK.eml.SDKUIMsg.class.getName(), request);

    DictionaryData oneRow;
    GenDataObjectList actualDataList = targetData._actualData;
    GenDataObjectList displayList = new GenDataObjectList(true);
    targetData._displayData = displayList;
    
    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if (columnInfo != null)
      displayList.setColumnInfo(columnInfo);
    
    displayList.setSortState(actualDataList.getSortedColumnIndex(), 
                             actualDataList.isSortedColumnAscending());
    
    // Check to see if we need to only render a slice of the actual
    // group component list.
    int start = 0;
    // A null tableNavValue keeps the previous mode: show all, or resume at the saved start plus
    // one. Since that is at least 1, a resumed view always takes the slice branch. "all" shows
    // every row, a number is a 1-based first row, and non-numeric text means the default first
    // batch.
    String value = (String)request.getAttribute("tableNavValue");
    boolean showAll = false;
    
    if (value == null)
    {
      boolean curShowAll = actualDataList.getShowAll();
      if (curShowAll)
        showAll = true;
      else
        start = actualDataList.getStart() + 1;
    }
    else if (value.equals("all"))
    {
      showAll = true;
    }
    else
    {
      try
      {
        start = Integer.parseInt(value);
      }
      catch(NumberFormatException ex)
      {
        start = 0;
      }
    }
    
    // Calculate where to begin, and where to end.
    int listMaxSize = actualDataList.getMax();
   
    int BATCH_SIZE = 25;   
    
    int counterStart = 0;
    // Default window is the first 25 rows, or all rows when there are fewer.
    int counterEnd = (listMaxSize > BATCH_SIZE) ? 25 : listMaxSize;

    if (start > 0)
    {
      // A particular slice of the list was asked for.
      displayList.setShowAll(false);
      actualDataList.setShowAll(false);
      if (start > listMaxSize)
      {
        counterStart = 0;
        actualDataList.setStart(0);
      }
      else
      {
        // Example with 60 rows: "26" shows indexes 25 to 49, and "51" shows 50 to 59. "100" is
        // past the end, so the view resets to indexes 0 to 24 and the stored start to 0.
        counterStart = start - 1;
        actualDataList.setStart(start - 1);
      }
      
      if (listMaxSize > (counterStart + BATCH_SIZE))
        counterEnd = counterStart + BATCH_SIZE;
      else
        counterEnd = listMaxSize;
    }
    else if (showAll)
    {
      // Show-all renders every row and records the mode on both lists. A later request with no
      // tableNavValue stays in show-all.
      displayList.setShowAll(true);
      actualDataList.setShowAll(true);
      counterEnd = listMaxSize;
    }
    
    // Retrieve the "slice" of actual list and put it in the display list.
    
    for (int i=counterStart;i<counterEnd;i++)
    {
      DictionaryData row = (DictionaryData)actualDataList.getActualItem(i);
      String targetName = (String)row.selectValue(null, "targetName");
      String targetType = (String)row.selectValue(null, "targetType");
      String typeDisplayName = (String)row.selectValue(null, "typeDisplayName");
      // The status string is parsed back to an int. For groups it is -1, but the group branch
      // below does not use it.
      int currentStatus = Integer.parseInt( (String)row.selectValue(null,"currentStatusCode"));
      String warningCount = (String)row.selectValue(null, "warningCountName");
      String criticalCount = (String)row.selectValue(null, "criticalCountName");
      int isGroup = ((Integer)row.selectValue(null, "isGroup")).intValue();
      Integer policyVC = (Integer)row.selectValue(null, "policyViolationsCountName");      
 
      oneRow = new DictionaryData();
      oneRow.put("targetName", targetName);

      // The type label is localized again for each displayed row, because the raw row may hold
      // only the database display name.
      String localizedDisplayName = 
      TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      typeDisplayName = (localizedDisplayName != null)?localizedDisplayName:typeDisplayName;
      oneRow.put("typeName", typeDisplayName);
      
      oneRow.put("targetDest",
                  GroupHomeUtil.getHomePageLink(servletContext, request,
                                                targetName, targetType));
      //Availability
      if(isGroup == 1)
      {
         // Groups have no availability icon or link, only the short "not applicable" label.
         oneRow.put(HAS_AVAIL__KEY,"false"); 
         oneRow.put(AVAIL_LABEL_KEY,sdkRB.getString("NOT_APPLICABLE_SHORT"));
      }
      else
      {
        // Other members get an availability icon and label for their status code, plus a link to
        // their availability page.
        oneRow.put(HAS_AVAIL__KEY,"true");               
        oneRow.put(CURRENT_STATUS_SRC_KEY,
                  MetricUtil.getAvailShortIconDest(request, currentStatus));
        oneRow.put(AVAIL_DEST_KEY,
                  GroupHomeUtil.getAvailabilityLink(servletContext, request,
                                                    targetName, targetType));
        oneRow.put(AVAIL_SHORT_DESC_KEY, MetricUtil.getAvailabilityLabel(request, currentStatus));
      }  
        //Warnings
      oneRow.put(WARNING_COUNT_NAME_KEY, warningCount);
      // Each count string is substituted into its localized description pattern. Each alert count
      // links to the current-status page filtered by severity.
      oneRow.put(WARNING_SHORT_DESC_KEY,
         MessageFormat.format(sdkRB.getString("WARNING_ALERTS_SHORT_DESC"), warningCount));
      oneRow.put(STATUS_WARNING_DEST_KEY,
          GroupHomeUtil.getAlertDestination(request, "monitoring/statusCurrent", 
                                                targetName, targetType, "warning"));

      //Criticals
      oneRow.put(CRITICAL_COUNT_NAME_KEY, criticalCount);
      oneRow.put(CRITICAL_SHORT_DESC_KEY,
        MessageFormat.format(sdkRB.getString("CRITICAL_ALERTS_SHORT_DESC"), criticalCount));
      oneRow.put(STATUS_CRITICAL_DEST_KEY,
        GroupHomeUtil.getAlertDestination(request, "monitoring/statusCurrent",
                                                 targetName, targetType, "critical"));
    
      //Styles
      oneRow.put("warningStyle", oracle.sysman.eml.mntr.target.TargetData.getWarningStyle());
      // The styles come from the monitoring package's TargetData class, not from the TargetData
      // holder used in this file.
      oneRow.put("criticalStyle", oracle.sysman.eml.mntr.target.TargetData.getCriticalStyle());

      //Policy Violations
      oneRow.put("policyViolationsCountName", policyVC);
      oneRow.put("violationctShortDesc",
                 MessageFormat.format(sdkRB.getString("POLICY_VIOLATIONS_SHORT_DESC"), policyVC));
      // The policy link is the request's context path, then "/console/", then the rollup path for
      // this target.
      oneRow.put("policyViolationsDest", 
                  request.getContextPath() + "/console/" + PolicyUtil.getRollupURL(targetName, targetType));
            
      displayList.addItem(oneRow);
    }    
    
  }


  /**
   * Example: file "target/groupHomepage", target "g1" and type "composite" give
   * "target/groupHomepage|g1|composite". A missing property appears as "null", since StringBuffer
   * appends null that way.
   */
  private static String getCacheName(PageInfo page)
  {

    String name = page.getFileName();
    Map props = page.getProperties();
    String compTargetId = (String) props.get("target");
    String compTypeId = (String) props.get("type");
    
    return(new StringBuffer()
               .append(name)
               .append("|")
               .append(compTargetId)
               .append("|")
               .append(compTypeId).toString());

  }
  
  protected final PageInfo getPageInfo()
  {
    return m_pageInfo;
  }

  public String getTargetName() 
  {
    return m_targetName;
  }

  public String getTargetType() 
  {
    return m_targetType;
  }
  
 /**
  * Returns the localized UNAVAILABLE text until prepareHeaderData has run.
  */
 public String getTargetDisplayName() 
  {
    return m_targetDisplayName;
  }

  /**
   * Points back to the current path with the same properties, plus event=refresh.
   */
  public String getRefreshLink()
  {    
    HashMap props = new HashMap();
    props.put("event", "refresh");
    return (GroupHomeUtil.getURL(getPageInfo(), getPageInfo().getPath(),
                    getPageInfo().getProperties(), props));
  }

  /**
   * Formats the time of this call, not the time the member data was loaded, which may have come
   * from the cache.
   */
  public String getLastUpdateTime()
  {
    return NLSUtil.getFormattedDate(m_pageInfo.getServletContext(),
                                    m_pageInfo.getServletRequest(),
                                    new Date());
  }
  
  /**
   * Builds the modify URL from the config handler for this target type, adding a returnUrl. On
   * target/groupHomepage the return URL repeats the current query string. Elsewhere it is rebuilt
   * from target, type and ctxType.
   */
  public String getEditGroupLink()
  {
    ServletContext context = m_pageInfo.getServletContext();
    HttpServletRequest request = m_pageInfo.getServletRequest();
    ConfigHandlerManager chm = ConfigHandlerManager.getInstance(context);
    TargetConfigHandler handler = chm.getConfigHandler(getTargetType());
    HashMap queryParams = new HashMap();
    queryParams.put("target", getTargetName());
    queryParams.put("type", getTargetType());
    queryParams.put("ctxType", m_contextType);

    String groupHomePageDest = null;
    String pageName = m_pageInfo.getFileName();

    if ("target/groupHomepage".equals(pageName))
    {
        groupHomePageDest = m_pageInfo.getFileName() + "?" + request.getQueryString();
    }
    else
    {
        // event=refresh goes into the same map that is later passed to getModifyURL, so the
        // handler receives it too, along with returnUrl.
        queryParams.put("event", "refresh");
        groupHomePageDest = URLUtil.getURL(m_pageInfo.getFileName(), queryParams);
    }
    
    if (groupHomePageDest != null)
       queryParams.put("returnUrl", groupHomePageDest);

    return (handler.getModifyURL(context, request, queryParams));
  }


  /**
   * Image paths are resolved against the application's context path.
   */
  public String getRefreshImage()
  {
   return GroupHomeUtil.getContextPath(getPageInfo(), "images/refresh.gif");  
  }
  
  public String getWarningImage()
  {
    return GroupHomeUtil.getContextPath(getPageInfo(), "images/warning.gif");
  }
  
  public String getMetricErrorImage()
  {
    return GroupHomeUtil.getContextPath(getPageInfo(), "images/collectionError.gif");
  }

  public String getCriticalImage()
  {
    return GroupHomeUtil.getContextPath(getPageInfo(), "images/critical.gif");
  }
}
