/*
 * Drives the pages that create, edit and view a group target and choose its member targets, on the
 * Baja page framework. Data methods fill DictionaryData for rendering, and event handlers react to
 * Finish, Go, Cancel, Edit and preload events. State between requests is a per-session Hashtable
 * held by CacheManager under a key built from the page's edit, view, target, type and dispType
 * properties, so a handler that moves to another page must copy those properties or the next page
 * will not find the entry. Members travel as "name|type;" strings; Finish sends them as a
 * two-column array to the repository procedure update_typed_group and commits on success.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.HashMap;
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
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Manages Creating a new Group Target
 */
public class TypedGroupManager implements RepConstants, Constants
{
  /**
   * Shared log category; each debug message is built only after isDebugEnabled returns true, so
   * the string work costs nothing when debug is off.
   */
  private final static Category m_log = Category.getInstance(TypedGroupManager.class);
  /**
   * Prefix of every cache key. getCacheName appends the mode, target, type and member type to it,
   * so create, edit and view sessions for different groups use separate entries.
   */
  private static String COMP_TARGET_CACHE_NAME = "GroupCreateCache";

  /**
   * Value of the blank first entry in the type choice list. An itemType equal to it makes
   * getTargetsListData return an empty available list instead of querying.
   */
  public static String EMPTY_LIST_ENTRY = "";
  /**
   * Marker availID for the "all types" choice. getTargetList compares against it to query every
   * target instead of one type.
   */
  public static String SELECT_ALL_TARGET_TYPES = "<All Target Types>";
  public static final String SHUTTLE_TRAILING = ":trailing:items";
  public static final String SHUTTLE_LEADING = ":leading:items";  

  /**
   * Key in the cached Hashtable for a map from target type to display name. getTargetTypeList and
   * getTargetList fill it and getTargetViewData reads it.
   */
  private final static String TARGET_TYPE_NAME_TABLE = "targetTypeNameTable";
  private final static String SEL_TYPE_TARGET_LIST = "selTypeAndTargetList";
  private final static String SEL_TYPE_LIST = "selTypeList";
  private final static String MAIN_TARGET_LIST = "mainTargetList";
  /**
   * Separates target name from target type in member ids, e.g. "host1|host". The same character
   * starts the "|composite" id in getCompTargetTypes.
   */
  private static final char SEP = '|'; 
  /**
   * Class objects loaded by class$ on first use and then reused, so each later lookup skips
   * Class.forName.
   */
  static Class class$oracle$sysman$eml$admin$rep$AdminResourceBundle;
  static Class class$javax$servlet$ServletContext;
  static Class class$oracle$sysman$eml$admin$rep$TypedGroupManager;
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  /**
   * Returns the header and page title for the create/edit page. In edit mode the header message is
   * formatted with the target name; otherwise the fixed create header is used.
   */
  public static DataObject getHeader(RenderingContext context, String namespaceURI, String name) 
  {
    if (m_log.isDebugEnabled())
      m_log.debug ("IN");
       
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    Page page = BajaRenderingContext.getPage (context);
    
    // check if this is an create new group or an edit
    ResourceBundle rb = 
      NLSUtil.getBundle (
        (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), 
        bajaContext.getServletRequest());
    DictionaryData data = new DictionaryData();
    String step = "Properties";
    String editStr = page.getProperty ("edit");
    String headerText = null;
    // Only the exact string "true" selects edit mode; null or any other value produces the create
    // header.
    if (editStr != null && editStr.equals ("true"))
    {
      String target = page.getProperty ("target");      
      headerText = MessageFormat.format (rb.getString ("EDIT_COMPOSITE_HEADER2"), target);
    }
    else 
    {
      headerText = rb.getString ("CREATE_COMPOSITE_HEADER2");
    }
    data.put ("header", headerText);
    // The title is derived from the same header text, so both always agree.
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), headerText));

    return (data);
  }

/**
 * Every handler in this class ends here. The only work is attaching the group-create help topic
 * when the page is compTargetCreate; the page is then returned unchanged as the result.
 */
public static EventResult handleDefaultEvent(BajaContext context, Page page, PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    String pageName = page.getName();    

    if ("admin/rep/compTargetCreate".equals (pageName))
      Help.setHelpTopic (context, "oem_admin_cs_groups_create");

    return new EventResult(page);
  }

  /**
   * Drops the session cache entry for this page before leaving, so a later create or edit starts
   * without old names or selections, then redirects to returnUrl or to the groups folder.
   */
  public static EventResult handleCancel(BajaContext context, Page page, PageEvent event)
  {
    // need to cleanup cache here 
    cleanCache (context, page);

    // With no returnUrl on the page, the groups folder URL from getGroupsURL is the destination.
    String returnUrl = page.getProperty ("returnUrl");
    if (returnUrl == null)
      returnUrl = getGroupsURL (context);
    
    // The URL is turned into a path under the servlet context and wrapped in a redirect page,
    // which then goes through handleDefaultEvent like any other result.
    String dest = BajaUtil.getServletContextPath( context, returnUrl);
	Page newPage = RedirectUtils.getRedirectPage ( dest);
    return( handleDefaultEvent( context, newPage, event ) );    
  }

  /**
   * Builds the groups folder URL through the integration manager's TARGET_FOLDER page generator,
   * passing ctxType=Groups as its only property. Used wherever no returnUrl was supplied.
   */
  private static String getGroupsURL (BajaContext context)
  {
    ServletContext svltCtx = (ServletContext)context.getService ((class$javax$servlet$ServletContext != null ? class$javax$servlet$ServletContext : (class$javax$servlet$ServletContext = class$("javax.servlet.ServletContext"))), null);
    HttpServletRequest request = context.getServletRequest ();
    IntegrationManager im = IntegrationManager.getInstance (svltCtx);
    URLGenerator ug = im.getPageURLGenerator ("TARGET_FOLDER");

    HashMap props = new HashMap(1);
    props.put ("ctxType", "Groups");
    return ug.getURL (svltCtx, request, props);
   
  } 
  /**
   * Resets the entry stored under getCacheName(page). The page must still carry the same edit,
   * view, target, type and dispType properties it had when the entry was stored, or a different
   * key is reset.
   */
  private static void cleanCache (BajaContext context, Page page)
  {

    // clean the cache
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = context.getServletRequest().getSession(); 
    String cacheStr = getCacheName (page);
    cacheMgr.resetCachedObject (session, cacheStr);        
  }
  
  /**
   * Derives the cache key from page properties. Example: edit "true", target "db1", type
   * "composite", dispType "host" gives
   * "GroupCreateCache-edit-$tgt=db1$type=composite$memberType=host". A create page with no
   * dispType uses plain "GroupCreateCache". The page name is not part of the key, so the list and
   * create pages of one session share an entry.
   */
  private static String getCacheName (Page page)
  {
    String cacheStr = TypedGroupManager.COMP_TARGET_CACHE_NAME;
    String viewStr = page.getProperty ("view");
    String editStr = page.getProperty ("edit");
    String target = page.getProperty ("target"); 
    String type = page.getProperty ("type"); 
    String memberType = page.getProperty ("dispType");

    // Edit is tested first, so when edit and view are both "true" the edit form of the key is
    // used.
    if (editStr != null && editStr.equals ("true"))
    {
      cacheStr = new StringBuffer ().append (TypedGroupManager.COMP_TARGET_CACHE_NAME).append ("-")
         .append ("edit").append ("-").append ("$tgt=").append (target).append ("$type=").append (type).toString ();               
    }
    else if (viewStr != null && viewStr.equals ("true"))
    {
      cacheStr = new StringBuffer ().append (TypedGroupManager.COMP_TARGET_CACHE_NAME).append ("-")
         .append ("view").append ("-").append ("$tgt=").append (target).append ("$type=").append (type).toString ();               
    }
    // The member type suffix is added in every mode, including create, so typed and untyped lists
    // for the same group never share cached type lists.
    if (memberType != null && memberType.length() > 0)
      cacheStr = new StringBuffer ().append (cacheStr).append ("$memberType=").append (memberType).toString ();  
    return cacheStr;
  }

  /**
   * Supplies the create/edit page: the edit flag, returnUrl, any page error, field validation
   * errors, the cached group name and chosen members, the type choice list and the available
   * targets for the chosen type. The chosen members are read first because getTargetList needs
   * them to leave those targets out of the available list.
   */
  public static DataObject getTargetsListData(RenderingContext context, String namespaceURI, String name) 
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug ("IN");
    }
    // check if this is an create new group or an edit
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    Page page = BajaRenderingContext.getPage (context);
    HttpServletRequest request = bajaContext.getServletRequest ();
    boolean edit = false;
 
    String editStr = page.getProperty ("edit");
    String returnUrl = page.getProperty ("returnUrl");
    if (returnUrl == null)
      returnUrl = getGroupsURL (bajaContext);    
   
    if (editStr != null && editStr.equals ("true"))
    {
      edit = true;
    }    

    // get the typed group members type
    String memberType = page.getProperty ("dispType"); 
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("memberType: ").append (memberType).toString ());
    
    DictionaryData data = new DictionaryData();
    // The edit flag is passed to the page as the string "true" or "false".
    data.put ("edit", new StringBuffer ().append (edit).append ("").toString ());
    data.put ("returnUrl", returnUrl);

    String errHeader = page.getProperty ("errHeader");
    String pageError = page.getProperty ("error");
    String pageErrMsg = page.getProperty ("errMsg");
    
    // When a handler put an error on the page, only the error fields, edit and returnUrl are
    // returned, with no cache lookup or database query.
    if ("true".equals(pageError)) 
    {
      data.put("error", pageError);
      if (errHeader != null) 
      {
        data.put ("errHeader",  errHeader);
      }
      data.put ("errMsg", pageErrMsg);
      return data;
    }

    String selectedItems = "";
    Vector selectedVector = new Vector();
    String itemType = page.getProperty("itemType");
    if (m_log.isDebugEnabled ())  
      m_log.debug (new StringBuffer ().append ("itemType: ").append (itemType).toString ());

    // The checks in handleTargetEvents set request attributes on a failed Finish; if any flag for
    // this page name is set, the matching field error details are added to the data.
    boolean dataError = hasErrorOccurred(page, request); 
    if (dataError) 
    {
      ResourceBundle rb = 
        NLSUtil.getBundle (
          (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), 
          request);
       
      ErrorUtil.getErrorData(data, request, getListOfErrors(page), 
                             getErrorDetails (page, rb), "errorData", "errorOccurred");
    }
    
    // The cache entry may be absent, for example on the first visit to the create page; then no
    // name and no chosen members are added.
    Hashtable cachedData = getCachedObject (context);            

    if (cachedData != null) 
    {
      if (m_log.isDebugEnabled ())
      {
        m_log.debug ("\n\t\t\tObject found in cache for getTargetNameData() ...\n" );
      }
      // Get the info from cache first
      String targetName = (String)cachedData.get ("compTargetName");
      if (m_log.isDebugEnabled ())
        m_log.debug (new StringBuffer ().append ("got from cache name: ").append (targetName).toString ());
      if (targetName != null) 
        data.put ("compTargetName", targetName);

      GenDataObjectList selectedList = new GenDataObjectList(false);    
      selectedItems = (String)cachedData.get("selectedItems");
      if (m_log.isDebugEnabled ())
        m_log.debug (new StringBuffer ().append ("selectedItems: ").append (selectedItems).toString ());
      
      StringTokenizer tokens = null;
      if (selectedItems != null) 
      {
        // Example: "db1|oracle_database;host1|host;" gives two rows shown as "db1" and "host1",
        // each keeping the full id as selID. The full ids also go into selectedVector so
        // getTargetList can skip them.
        tokens = new StringTokenizer(selectedItems, ";");
      }
      
      while (tokens != null && tokens.hasMoreTokens()) 
      {    
        String item = tokens.nextToken();
        DictionaryData rowData = new DictionaryData();
      
        // Each token is expected to contain SEP; a token without it makes indexOf return -1 and
        // substring throw StringIndexOutOfBoundsException.
        String dispItem = item.substring (0, item.indexOf (SEP));
        rowData.put ("selected", dispItem);
        rowData.put ("selID", item);
        selectedList.addItem (rowData);
        selectedVector.addElement (item);
      }
      data.put("selectedType", selectedList);
    } 

    GenDataObjectList targetTypeList = null;    
    // For a typed group the member type overrides the user's type choice, so only that type is
    // offered and listed.
    if (memberType != null && memberType.length() > 0)
    {
      itemType = memberType;
      data.put ("unTypedGroup", "false");
    }
    // Builds the type choice list; this call also records type display names in the cache for
    // later use.
    targetTypeList = getTargetTypeList (context, itemType, memberType);
    data.put("typeName", targetTypeList);
    
    // The blank choice or a null itemType gives an empty available list without a query.
    if (itemType != null && !itemType.equals(EMPTY_LIST_ENTRY)) 
    {
      GenDataObjectList targetList = getTargetList(context, selectedVector, itemType);
      data.put("row", targetList); 
    }
    else 
    {
      if (m_log.isDebugEnabled ())
        m_log.debug ("no targets to be obtained");
      GenDataObjectList emptyList = new GenDataObjectList(false);
      data.put ("row", emptyList);
    }

    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");

    return data;
  }

  /**
   * Handles Finish and Go on the create/edit and list pages. A failed Finish stores the typed name
   * and selection in the cache and redisplays the page. Otherwise the members are parsed and
   * update_typed_group is called with them, and the confirm page is shown or the error is put on
   * the current page.
   */
  public static EventResult handleTargetEvents(BajaContext bajaContext, Page page, PageEvent event) 
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");

    Page newPage = null;
    // The shuttle's trailing list arrives as one string of "name|type;" ids; the parameter name is
    // "selTarget" followed by SHUTTLE_TRAILING.
    String selectedItems = event.getParameter ("selTarget:trailing:items");
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("selectedItems: ").append (selectedItems).toString ());

    String compTargetName = event.getParameter("compTargetName");
    String itemType = event.getParameter ("itemTypeChoice");

    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("itemType: ").append (itemType).toString ());

    boolean edit = false;
    String editStr = page.getProperty ("edit");
    String returnUrl = event.getParameter ("returnUrl");
    
    if (returnUrl == null)
      returnUrl = getGroupsURL (bajaContext);    
    
  
    // In edit mode the name comes from the page's target property, not from the request, and the
    // name checks below are skipped.
    if (editStr != null && editStr.equals ("true"))
    {
      edit = true;
      // we need to get the target name from existing page property 
      compTargetName = page.getProperty ("target"); 
      
    }
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("Composite target Name: ").append (compTargetName).toString ());
    String memberType = page.getProperty ("dispType");
    
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("memberType: ").append (memberType).toString ());

    boolean moveOK = true;
  
    if (event.getName().equals ("Finish")) {
            // verify user input        
      String pageName = page.getName();                
      moveOK = true;
      newPage = new Page(pageName);
      HttpServletRequest req = bajaContext.getServletRequest();
    
      // Only the first failing check is flagged: blank, then longer than 256 characters, then
      // verifyName. Example: "   " sets showTargetNameError.
      if (!edit && (compTargetName == null || compTargetName.trim().length() == 0))
      {
        moveOK = false;
        req.setAttribute ("showTargetNameError", Boolean.TRUE);
      }
      else if (!edit && compTargetName.length() > 256) {
        moveOK = false;
        req.setAttribute ("showTargetLenError", Boolean.TRUE);
      }
      else if (!edit && !verifyName (compTargetName)) 
      {
        moveOK = false;
        req.setAttribute ("showTargetNameInvError", Boolean.TRUE);
      }
      // Trimming happens after the checks, so the 256 limit counts spaces. A leading space fails
      // verifyName, while "abc " passes and is stored as "abc".
      if (!edit && moveOK) 
      {
        compTargetName = compTargetName.trim();
      }

      // A selection string with no ';' counts as no members, the same as a missing parameter.
      if (selectedItems != null)
      {
        int start = 0;
        start = selectedItems.indexOf(';');
        if (start == -1) 
        {
          moveOK = false;
          req.setAttribute ("showSelectTargetError", Boolean.TRUE);
        }
      }
      else
      {
        moveOK = false;
        req.setAttribute ("showSelectTargetError", Boolean.TRUE);
      }

      if (moveOK) 
      {
        String dest = BajaUtil.getServletContextPath( bajaContext, returnUrl);
		newPage = RedirectUtils.getRedirectPage (  dest);
      }
      else 
      {
        // On failure the same page name is shown again with the chosen type and member type, so
        // the lists and the cache key stay the same.
        newPage.setProperty ("itemType",  itemType);
        
        if (memberType != null && memberType.length() > 0)
          newPage.setProperty ("dispType", memberType);
      }        
      if (m_log.isDebugEnabled ()) 
      {
        m_log.debug (new StringBuffer ().append ("current page name: ").append (pageName).toString ());
        m_log.debug (new StringBuffer ().append ("next page name: ").append (newPage.getName ()).toString ());
      }
    }
    else if (event.getName().equals ("Go")) {
      // Go shows the list page for the chosen type; dispType is copied so that page uses the same
      // cache key.
      newPage = new Page("admin/rep/compTargetList");
      newPage.setProperty ("itemType", itemType);
      
      if (memberType != null && memberType.length() > 0)
          newPage.setProperty ("dispType", memberType);
    }
        
    // When moveOK is false, the current input is saved under the current page's key. addEditProps
    // then copies edit, target and type to the new page so its key matches and it reads that entry
    // back.
    if (!moveOK) 
    {
      Hashtable cachedData = getCachedObject (bajaContext, page);  
      if (m_log.isDebugEnabled ())
        m_log.debug (new StringBuffer ().append ("Cached Data: ").append (cachedData).toString ());
      
      if (cachedData == null)
        cachedData = new Hashtable();
      
      // The name is kept even when it failed validation, so the form shows what the user typed.
      if (compTargetName != null) 
      {
        cachedData.put ("compTargetName", compTargetName);                
      }
      // Get target members info
      String oldSelectedItems = (String)cachedData.get("selectedItems");
      if (m_log.isDebugEnabled ())
      {
        m_log.debug (new StringBuffer ().append ("oldSelectedItems: ").append (oldSelectedItems).toString ());
        m_log.debug (new StringBuffer ().append ("selectedItems: ").append (selectedItems).toString ());
      }
      // A null selection keeps the earlier cached selection instead of clearing it.
      if (selectedItems != null) 
      {
        cachedData.put("selectedItems", selectedItems);
      }
      if (returnUrl != null)
          newPage.setProperty("returnUrl",  returnUrl);
      setCachedObject (bajaContext, page, cachedData);
      addEditProps (page, newPage);
      return( handleDefaultEvent( bajaContext, newPage, event  )); 
    }
    // The procedure's fourth argument: 1 for edit, 0 for create.
    int update = (edit ? 1 : 0);
    // Without a cache entry, for example after the session cache expired, the current page is
    // shown again and nothing is written.
    Hashtable cachedData = getCachedObject (bajaContext, page);            
    if (cachedData == null) 
      return( handleDefaultEvent( bajaContext, page, event  ));  
    
    String targetName = compTargetName;

    GenDataObjectList selList =  new GenDataObjectList (false);       
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("selectedItems: ").append (selectedItems).toString ());

    // Each member id is split at SEP into a row; "db1|oracle_database" gives targetName "db1" and
    // typeName "oracle_database".
    StringTokenizer tokens = null;
    if (selectedItems != null) 
    {
      tokens = new StringTokenizer(selectedItems, ";");
    }      
    while (tokens != null && tokens.hasMoreTokens()) 
    {
      String item = tokens.nextToken();
      String target = item.substring (0, item.indexOf (SEP)); 
      String type = item.substring ((item.indexOf (SEP) + 1), item.length ());                   
      DictionaryData newRow = new DictionaryData();
      newRow.put ("targetName", target);
      newRow.put ("typeName", type);                
      selList.addItem (newRow);
    }

    if (m_log.isDebugEnabled ()) 
    {
      m_log.debug (new StringBuffer ().append ("Target Name: ").append (targetName).toString ());
    }           

    DictionaryData row = null;
    // Copies the rows into a String[size][2] of {name, type} pairs, which becomes the
    // SMP_EMD_NVPAIR_ARRAY argument. With no rows the array is empty.
    int size = selList.getMax ();
    Object [][] memberTargets  = new String [size][2];
    for (int i = 0; i < size; i++) 
    {
      row = (DictionaryData)selList.getActualItem (i);
      memberTargets [i][0] = (String) row.selectValue (null, "targetName");
      memberTargets [i][1] = (String) row.selectValue (null, "typeName");
    }
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
    (bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    Exception ex = null;
    boolean transactionDone = false;

    try 
    {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      // Arguments are the group name, member type, member array and edit flag, bound in that order
      // below.
      stmt = (OracleCallableStatement)conn.prepareCall ("begin emd_mntr_comptgt.update_typed_group(?,?,?,?); end; ");
      if (m_log.isDebugEnabled ()) 
      {
        m_log.debug ("Query: begin emd_mntr_comptgt.update_typed_group(?,?,?,?); end; ");
      }
      stmt.clearParameters  ();
      stmt.setString (1, targetName);
      stmt.setString (2, memberType);
      // The array type is looked up by its SQL type name on this connection, so the ARRAY must be
      // built on the same connection that runs the call.
      ArrayDescriptor nvpairDesc 
         = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      ARRAY newArray = new ARRAY(nvpairDesc, conn,  memberTargets);
      stmt.setARRAY (3, newArray);
      stmt.setInt (4, update); 
      stmt.execute(); 

      // On success the confirm page receives the target name, returnUrl and a message id that
      // tells modify apart from add.
      newPage = new Page ("admin/rep/compTargetConfirm");
      newPage.setProperty ("target", targetName);

      if (returnUrl != null)
        newPage.setProperty("returnUrl",  returnUrl); 
      // Finally we do not need the cached objects
      if (edit) 
      {
        newPage.setProperty ("MsgID", "MODIFY_OK");
      }
      else 
      {
        newPage.setProperty ("MsgID", "ADD_OK");
      }
      if (m_log.isDebugEnabled ())
      {
        m_log.debug ("Clean up cache of main comp target list.");
      }
        
      // Stores an empty table under the confirm page's own key, then resets the current page's
      // entry. Commit comes last, so a failure in it goes to the catch like any other error.
      setCachedObject (bajaContext, newPage, new Hashtable ()); 
      cleanCache (bajaContext, page);
      
      conn.commit ();
    } 
    catch (Exception e) 
    {
      // The message defaults to the exception text. Two SQL error codes are replaced with resource
      // messages naming the target: 20500 with TARGET_ALREADY_EXISTS and 20206 with
      // TARGET_DOES_NOT_EXIST.
      ex = e;
      String message = ex.getMessage ();
      if (e instanceof SQLException) 
      {
        int sqlCode = ((SQLException)e).getErrorCode ();
        ResourceBundle rb = 
          NLSUtil.getBundle (
            (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), 
            bajaContext.getServletRequest());
        if (sqlCode == 20500) 
        {
          message = MessageFormat.format (rb.getString ("TARGET_ALREADY_EXISTS"), targetName);
          if (m_log.isEnabledFor(Priority.ERROR)) 
          {
            m_log.error ("UpdateGroup: trying to add a target already exists.");
          }
        }
        else if (sqlCode == 20206) 
        {
          message = MessageFormat.format (rb.getString ("TARGET_DOES_NOT_EXIST"), targetName);
          if (m_log.isEnabledFor(Priority.ERROR)) 
          {
            m_log.error ("UpdateGroup: trying to update a target does not exist.");
          }
        }
      }
      m_log.error (e.getMessage(), e);
      // The current page object is reused and receives the error, type and edit properties, so
      // getTargetsListData shows errMsg on redisplay.
      newPage =page;
      newPage.setProperty ("itemType", itemType);
      
      if (memberType != null && memberType.length() > 0)
        newPage.setProperty ("dispType", memberType);

      newPage.setProperty ("error", "true");
      newPage.setProperty ("errMsg", message);
      addEditProps (page, newPage);
      // A failed rollback is ignored so the error page still renders. If the exception came from
      // getConnection, conn is null and no rollback is attempted.
      try 
      {
        if (conn != null)
          conn.rollback ();        
      } 
      catch (SQLException rollE) 
      {

      }
    } 
    finally 
    {
      // Connection and statement are closed on both the success and the error path.
      JDBCUtil.close(conn, stmt);
    }
   
    // The current page's entry is reset on every path that gets here, errors included. The error
    // page is rendered from page properties and returns before reading the cache.
    cleanCache (bajaContext, page);
    
    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");      

    return( handleDefaultEvent( bajaContext, newPage, event  ) );
  }

/**
 * Handles Edit from the group list by opening the create page in edit mode with the group's data
 * preloaded. Any other event returns null.
 */
public static EventResult handleMainPageEvents(BajaContext bajaContext, Page page, PageEvent event)
  {
    // returnUrl is taken first from the request, then from the page, then from getGroupsURL.
    String returnUrl = event.getParameter ("returnUrl");
    if (returnUrl == null)
      returnUrl = page.getProperty ("returnUrl");
    if (returnUrl == null)
      returnUrl = getGroupsURL (bajaContext);     
  
    if (event.getName().equals ("Edit")) 
    {
      String target =event.getParameter ("target");
      String type = event.getParameter ("type");  
      Page newPage = new Page ("admin/rep/compTargetCreate");
      newPage.setProperty("edit", "true");
      newPage.setProperty ("target", target);
      newPage.setProperty ("type", type);
      newPage.setProperty ("returnUrl", returnUrl);
            
      // Must run after edit, target and type are set, because the preload passes the edit flag to
      // the database and its cache key depends on those properties.
      preLoadCompositeData (bajaContext, newPage, target, type);
      if (returnUrl != null)
          newPage.setProperty("returnUrl",  returnUrl);      
      return( handleDefaultEvent( bajaContext, newPage, event  ) );
    }
    
    return null;
  }

  /**
   * Preloads group data for a page that already carries target and type properties, then shows
   * that page.
   */
  public static EventResult handlePreLoad(BajaContext bajaContext, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");

    String target = page.getProperty ("target");
    String type = page.getProperty ("type");
    preLoadCompositeData (bajaContext, page, target, type);

    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");
      
    return( handleDefaultEvent( bajaContext, page, event  ));
  }

  /**
   * Reads a group's member type and members through getGroupData and caches the name and a
   * "name|type;" selection string under the page's key. It also sets dispType on the page, or sets
   * error properties if the procedure reports failure or an exception occurs.
   */
  private static void preLoadCompositeData (BajaContext bajaContext, Page page, String target, String type)
  {
    HttpServletRequest request = bajaContext.getServletRequest ();

    if (m_log.isDebugEnabled ())
    {
      m_log.debug ("IN");
      m_log.debug (new StringBuffer ().append ("Target: ").append (target).append (" type: ").append (type).toString ());
    }
    // Passed as the third argument: 1 in edit mode, else 0.
    int edit = 0;
 
    String editStr = page.getProperty ("edit");
    if (editStr != null && editStr.equals ("true"))
    {
      edit = 1;   
    }    
    Hashtable cacheData = new Hashtable ();
    cacheData.put ("compTargetName", target);
    String success = "true";
    String errCode = "";
    String memberType = null;
    ResultSet memTargets = null;
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
    (bajaContext, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    Exception ex = null;
    boolean transactionDone = false;

    try 
    {
      conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
      // Inputs are target, type and edit flag. Outputs are member type (4), member cursor (5), a
      // success flag (6) and an error code (7).
      stmt = (OracleCallableStatement)conn.prepareCall ("begin emd_mntr_comptgt.getGroupData(?,?,?,?,?,?,?); end;");
      
      if (m_log.isDebugEnabled ()) 
      {
        m_log.debug ("Query: begin emd_mntr_comptgt.getGroupData(?,?,?,?,?,?,?); end;");
      }
      stmt.clearParameters  ();
      stmt.setString (1, target);
      stmt.setString (2, type);
      stmt.setInt (3, edit);
      stmt.registerOutParameter (4, Types.VARCHAR);
      stmt.registerOutParameter (5, OracleTypes.CURSOR);
      stmt.registerOutParameter (6, Types.VARCHAR);
      stmt.registerOutParameter (7, Types.VARCHAR);
      stmt.executeQuery();
      success = stmt.getString(6);
      errCode = stmt.getString(7);
      if (m_log.isDebugEnabled ())
      {
       m_log.debug (new StringBuffer ().append ("Result: ").append (success).append (" message: ").append (errCode).toString ());
      }
      // A "false" flag puts decoded error text on the page and returns before anything is cached;
      // the finally block still closes the statement and connection.
      if ("false".equals (success)) 
      {
        page.setProperty ("error", "true");
        page.setProperty ("errHeader", CompTargetManager.getDecodedErrorCode (errCode, request));
        page.setProperty ("errMsg", CompTargetManager.getDecodedErrorMsg (errCode, target, request));
        return;
      }

      memberType = stmt.getString (4);
      // dispType is set on the page before setCachedObject runs at the end, so the stored key
      // includes the $memberType suffix that later pages compute.
      page.setProperty ("dispType", memberType);

      StringBuffer sb = new StringBuffer ();     
      memTargets = (ResultSet) stmt.getCursor(5);
      
      // Builds one "name|type;" id per cursor row; rows db1/oracle_database and host1/host give
      // "db1|oracle_database;host1|host;".
      while (memTargets != null && memTargets.next ()) 
      {
        String tName = memTargets.getString(1);
        String tType = memTargets.getString(2);
        String id = new StringBuffer ().append (tName).append (SEP).append (tType).toString ();
        sb.append (new StringBuffer ().append (id).append (";").toString ());
      }
      cacheData.put ("selectedItems", sb.toString ());
    } 
    catch (Exception e)
    {
      // On an exception the header is decoded from whatever errCode held at that point, and the
      // message embeds the exception text. The cache is still written below, holding only the
      // name.
      ex = e;
      m_log.error (e.getMessage(), e);
      ResourceBundle rb = 
        NLSUtil.getBundle (
          (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), 
          bajaContext.getServletRequest());
      page.setProperty ("error", "true");
      page.setProperty ("errHeader", CompTargetManager.getDecodedErrorCode (errCode, request));
       page.setProperty ("errMsg", MessageFormat.format (rb.getString ("ERROR_COMP_TARGET_GET_FAILED"), e.getMessage ()));
    } 
    finally 
    {
      // The cursor is closed before the statement and connection that produced it.
      JDBCUtil.close(memTargets);
      JDBCUtil.close(conn, stmt);
    }
    setCachedObject (bajaContext, page, cacheData); 
    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");
  }

  /**
   * Supplies the read-only view page: a header naming the group type's display name and the group,
   * plus the cached members with their type display names. With no cache entry it returns
   * data-loss error fields instead.
   */
  public static DataObject getTargetViewData(RenderingContext context, String namespaceURI, String name) 
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");
        
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    HttpServletRequest request = bajaContext.getServletRequest ();
    Page page = BajaRenderingContext.getPage (context);

    DictionaryData data = new DictionaryData ();
    
    String pageError = page.getProperty ("error");
    String pageErrMsg = page.getProperty ("errMsg");
    String errHeader = page.getProperty ("errHeader");

    ResourceBundle rb = 
      NLSUtil.getBundle (
        (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), request);
    // Unlike getTargetsListData, a page error does not stop rendering here; the members are still
    // added.
    if ("true".equals(pageError)) 
    {
  
      data.put ("error", "true");
      if (errHeader != null) 
      {
        data.put ("errHeader", errHeader);
      }
      data.put ("errMsg", pageErrMsg);
    }

    String memberType = page.getProperty ("dispType");        

    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("memberType: ").append (memberType).toString ());

    String targetName = page.getProperty ("target");         
    String typeName = page.getProperty ("type");  
    data.put ("targetName", targetName);                 
    Hashtable cachedData = getCachedObject (context);
    if (cachedData == null) 
    {
      // Adds the error fields and the restart destination, then returns without member rows.
      handleDataLoss (bajaContext, data);
      return( data );  
    }
    Hashtable targetTypeNameTable = (Hashtable)cachedData.get (TARGET_TYPE_NAME_TABLE);
    if (targetTypeNameTable == null) 
    {
      // If the name table is missing, the type list is built with memberType for both arguments so
      // the table gets filled, and the table is read again from cachedData.
      getTargetTypeList (context, memberType, memberType);      
      targetTypeNameTable = (Hashtable)cachedData.get (TARGET_TYPE_NAME_TABLE);
    }
    data.put("targetName", targetName);
    // The header takes the display name of the group's type and the target name as its two
    // arguments.
    String temp = MessageFormat.format (rb.getString ("VIEW_GROUP_HEADER"), (String)targetTypeNameTable.get (typeName), targetName);
    data.put ("header", temp);
    data.put("title", MntrUtil.getFormattedPageTitle(request, temp));
    String selectedItems = "";
    boolean dataError = hasErrorOccurred (page, request); 
    if (dataError) 
    {
      ErrorUtil.getErrorData (data, request, getListOfErrors (page),
                              getErrorDetails(page, rb), "errorData", "errorOccurred");
    }
    GenDataObjectList selectedList = new GenDataObjectList(false);    
    selectedItems = (String)cachedData.get("selectedItems");
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("selectedItems: ").append (selectedItems).toString ());
    
    StringTokenizer tokens = null;
    if (selectedItems != null) 
    {
      tokens = new StringTokenizer(selectedItems, ";");
    }
      
    while (tokens != null && tokens.hasMoreTokens()) 
    {    
      String item = tokens.nextToken();
      if (m_log.isDebugEnabled ())
        m_log.debug (new StringBuffer ().append ("item: ").append (item).toString ());
      
      DictionaryData rowData = new DictionaryData();
      
      String dispItem = item.substring (0, item.indexOf (SEP));
      String type = item.substring ((item.indexOf (SEP) + 1), item.length ());
      // A type missing from the table is shown under its raw type name.
      String dispType = (String)targetTypeNameTable.get (type);        
      if (dispType == null) 
      {
        dispType = type;
      }
      rowData.put ("targetName", dispItem);
      rowData.put ("typeName", dispType);
      selectedList.addItem (rowData);
    } 
    data.put ("selTargets", selectedList);

    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");

    return( data );    
  }

  /**
   * Lists the group kinds that can be created. The first row is always "Generic Group" with id
   * "|composite", followed by one row per type that has a baseMemberType property naming a target
   * type present in mgmt_targets.
   */
  public static DataObject getCompTargetTypes(RenderingContext context, String namespaceURI, String name) 
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
    BajaRenderingContext.getPage (context);
   
    DictionaryData data = new DictionaryData();    
    GenDataObjectList list = new GenDataObjectList(false);    
    DictionaryData rowData = new DictionaryData();
    rowData.put ("typeName", "Generic Group");
    rowData.put ("id", "|composite");
    
    list.addItem (rowData);
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService
     (context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());

    
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    // Joins type properties to targets so that only member types that actually have targets are
    // offered.
    String sqlString = "SELECT DISTINCT tgt.type_display_name, tgt.target_type, "
     + " prop.target_type  FROM mgmt_type_properties prop," 
     + " mgmt_targets tgt "
     + " WHERE prop.property_name='baseMemberType' AND "
     + " prop.property_value IS NOT NULL AND "
     + " prop.property_value = tgt.target_type ";
   
    try 
    {
      conn = connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement(sqlString);     
      if (m_log.isDebugEnabled ())
      {
        m_log.debug (new StringBuffer ().append ("Query: ").append (sqlString).toString ());
      }
      result = stmt.executeQuery();
      
      while (result.next()) 
      {
        String dispName = result.getString(1);
        String memberType = result.getString(2);
        String compType = result.getString(3);
        rowData = new DictionaryData();  
        // Example: display name "Host", member type "host" and group type "g1" give "Host Group"
        // with id "host|g1"; the part before SEP is the member type.
        rowData.put("typeName", new StringBuffer ().append (dispName).append (" Group").toString ());
        rowData.put ("id", new StringBuffer ().append (memberType).append (SEP).append (compType).toString ());
        list.addItem(rowData);
      }
    } 
    catch (SQLException e) 
    {        
      // A SQL error is only logged; the list keeps the rows read so far, and the Generic Group row
      // is always among them.
      m_log.error (e.getMessage(), e);
    } 
    finally 	    
    {
      JDBCUtil.close(conn, stmt, result);
    }
    data.put("row", list);
    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");  

    return( data );
  }
  /**
   * Supplies the delete confirmation page with the target name, the confirmation image path and
   * any error message from the page.
   */
  public static DataObject getTargetForDeleteData(RenderingContext context, String namespaceURI, String name) 
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);    
    Page page = BajaRenderingContext.getPage (context);

    String target = page.getProperty ("target");
    String type = page.getProperty ("type");
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("Target: ").append (target).append (" type: ").append (type).toString ());
    
    String error = page.getProperty ("error");
    String errMsg = page.getProperty ("errMsg");
    DictionaryData data = new DictionaryData();
    data.put ("targetName", target);   
    data.put ("image", BajaUtil.getContextPath (bajaContext, "images/confirmation.gif"));
    if (error != null && error.equals ("true"))
    {
      data.put ("error", "true");
      if (errMsg != null)        
         data.put ("errMsg", errMsg);
    }
    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");

    return( data );
  }
  
  /**
   * Fills the data with the cache-expired header and message and flags error and cacheError.
   * restartDest points at the groups folder so the user can start over.
   */
  private static void handleDataLoss (BajaContext context, DictionaryData data)
{
    ResourceBundle rb = NLSUtil.getBundle ((class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), context.getServletRequest());
    data.put ("errHeader", rb.getString ("CACHE_ERROR_HEADER"));
    data.put ("errMsg", rb.getString ("CACHE_EXPIRED_MSG"));
    data.put("error", "true");
    data.put ("cacheError", "true");  
    data.put ("restartDest", getGroupsURL (context));
  }

  /**
   * Returns the session's Hashtable for the key getCacheName derives from the page, or whatever
   * CacheManager returns when nothing is stored.
   */
  private static Hashtable getCachedObject (BajaContext bajaContext, Page page)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService (bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    String cacheStr = getCacheName (page);
    return (Hashtable)cacheMgr.getCachedObject (session, cacheStr);        
  }
  
  /**
   * Same lookup for data methods, which get the context and page from the rendering context.
   */
  private static Hashtable getCachedObject (RenderingContext context)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);    
    Page page = BajaRenderingContext.getPage (context);
    return getCachedObject (bajaContext, page);
  }
  /**
   * Stores the table under the page-derived key.
   */
  private static void setCachedObject (BajaContext bajaContext, Page page, Hashtable cachedData)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService (bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = bajaContext.getServletRequest().getSession();
    String cacheStr = getCacheName (page);
    cacheMgr.setCachedObject (session, cacheStr, cachedData);         
  }
  
  /**
   * Same store for data methods, which get the context and page from the rendering context.
   */
  private static void setCachedObject (RenderingContext context, Hashtable cachedData)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);    
    Page page = BajaRenderingContext.getPage (context);
    setCachedObject (bajaContext, page, cachedData);
  }

  /**
   * Builds the type choice list from distinct target types, marks the row whose availID equals
   * itemType as selected, and caches both the list and a type-to-display-name table. In typed
   * mode, meaning a non-empty memberType, only rows of that type are listed and the blank and
   * all-types entries are left out.
   */
  public static GenDataObjectList getTargetTypeList(RenderingContext context, String itemType, String memberType)
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);    
    Hashtable cachedData = getCachedObject (context);
    if (cachedData == null) 
    {
      cachedData = new Hashtable ();
    }
    Hashtable targetTypeNameTable = (Hashtable)cachedData.get (TARGET_TYPE_NAME_TABLE);
    if (targetTypeNameTable == null) 
    {
      targetTypeNameTable = new Hashtable ();
    }

    boolean typedGroup = false;
    if (memberType != null && memberType.length() > 0)
      typedGroup = true;

    // see if we have cached the list
    GenDataObjectList list = (GenDataObjectList)cachedData.get ("allTargetTypes");
    // A cached list is reused, with only its selection marks redone, when it has more than two
    // rows. An untyped list always starts with the blank and all-types entries, so one holding
    // just those two is queried again. A typed list with at most two rows is also queried again.
    if (list != null && list.getLength() > 2) 
    {
      int size = list.getLength ();
      for (int i =0; i < size; i++) 
      {
        DictionaryData row = (DictionaryData) list.getItem(i);
        String type = (String)row.selectValue (null, "availID");
        if (type != null && type.equals (itemType)) 
        {
          row.put ("selected", "true");
        }
        else 
        {
          row.put ("selected", "false");
        }
      }
      cachedData.put ("allTargetTypes", list);
      setCachedObject (context, cachedData);      
      return list;      
    }

    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService
        (context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    
    String sqlString = "select distinct target_type, type_display_name "
       + " from mgmt_targets "
       + " order by type_display_name";      
    
    list = new GenDataObjectList(false);  

    // Untyped lists start with the blank entry, selected when itemType is null or blank, and the
    // all-types entry, selected when itemType equals SELECT_ALL_TARGET_TYPES.
    if (!typedGroup) 
    {
      DictionaryData firstData = new DictionaryData();
          
      firstData.put("available", EMPTY_LIST_ENTRY);
      firstData.put("availID", EMPTY_LIST_ENTRY);
          
      if (itemType != null && itemType.trim ().length() > 0) 
         firstData.put("selected", "false");
      else
         firstData.put("selected", "true");
          
      list.addItem(firstData);
      ResourceBundle rb = 
        NLSUtil.getBundle (
          (class$oracle$sysman$eml$admin$rep$AdminResourceBundle != null ? class$oracle$sysman$eml$admin$rep$AdminResourceBundle : (class$oracle$sysman$eml$admin$rep$AdminResourceBundle = class$("oracle.sysman.eml.admin.rep.AdminResourceBundle"))).getName(), 
          bajaContext.getServletRequest());
      
      DictionaryData secondData = new DictionaryData();
          
      secondData.put("available", rb.getString ("ALL_TARGET_TYPE"));
      secondData.put("availID", SELECT_ALL_TARGET_TYPES);
      
      if (itemType != null && itemType.equals (SELECT_ALL_TARGET_TYPES)) 
         secondData.put("selected", "true");
      else
         secondData.put("selected", "false");
      
      list.addItem(secondData);
    }
  
    try 
    {
      conn = connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement(sqlString);     
      if (m_log.isDebugEnabled ())
      {
        m_log.debug (new StringBuffer ().append ("Query: ").append (sqlString).toString ());
      }
      result = stmt.executeQuery();
      
      int count = 0;
      while (result.next()) 
      {
        count++;
        String tType = result.getString(1);
        String dName = result.getString(2);
        
        // A type with no display name is shown under its type name.
        if (dName == null)
          dName = tType;

        if (m_log.isDebugEnabled ())
        {
          m_log.debug (new StringBuffer ().append ("-- target type: ").append (tType).append (" -- display name: ").append (dName).toString ());
        }
        
        // Every type goes into the name table even when typed mode leaves it out of the list, so
        // views can still show display names for all types.
        targetTypeNameTable.put (tType, dName);
        DictionaryData rowData = new DictionaryData();
        rowData.put("available", dName);
        rowData.put("availID", tType);
        if (itemType != null && itemType.equals (tType)) 
        {
          rowData.put ("selected", "true");
        }
        else 
        {
          rowData.put("selected", "false");
        }
        // Typed mode keeps only the row whose type equals memberType; untyped mode keeps every
        // row.
        if (typedGroup && memberType != null && memberType.equals (tType))
          list.addItem(rowData);
        else if (!typedGroup)
          list.addItem(rowData);
      }
    } 
    catch (SQLException e) 
    {        
      // A SQL error is only logged; the rows read so far are still cached and returned.
      m_log.error (e.getMessage(), e);
    } 
    finally 	    
    {
      JDBCUtil.close(conn, stmt, result);
    }
    // Both list and table go back into the same session entry so the next render can reuse them.
    cachedData.put (TARGET_TYPE_NAME_TABLE, targetTypeNameTable);
    cachedData.put ("allTargetTypes", list);
    setCachedObject (context, cachedData);      
    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");
    return list;
  }   
  
  /**
   * Lists targets that can be added for itemType, skipping ids already in selectedVector. The
   * shape of the query depends on whether itemType is the all-types marker, "composite" with a
   * group name in the cache, or any other type. It also adds type display names to the cached
   * table.
   */
  private static GenDataObjectList getTargetList(RenderingContext context, Vector selectedVector, String itemType) 
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("IN");
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
  
    Hashtable cachedData = getCachedObject (context);
    if (cachedData == null) 
    {
      cachedData = new Hashtable ();
    }
     
    Hashtable targetTypeNameTable = (Hashtable)cachedData.get (TARGET_TYPE_NAME_TABLE);
    if (targetTypeNameTable == null) 
    {
      targetTypeNameTable = new Hashtable ();
    }

    String compTargetName = (String)cachedData.get ("compTargetName");
    // A null itemType returns an empty list without a query or a cache write.
    if (itemType == null)
      return  (new GenDataObjectList (false));  
    
    if (m_log.isDebugEnabled ())
      m_log.debug (new StringBuffer ().append ("itemType: ").append (itemType).toString ());
    
    ConnectionService connSrv = (ConnectionService) ServiceUtil
        .getService(context, (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    PreparedStatement stmt = null;
    ResultSet result = null;
    Connection conn = null;
    GenDataObjectList list = null;

    list = new GenDataObjectList(false);    
    
    String sqlString = "";
    if (itemType.equals (SELECT_ALL_TARGET_TYPES)) 
    {
      // All types: every target except the one whose type is "composite" and whose name equals the
      // bound name, ordered by type display name.
      sqlString = "select target_name, target_type, type_display_name "
              + " from mgmt_targets "
              + " where ( NOT (target_type = ? and DECODE(target_name, ?, 1, 0) = 1))"
              + "  order by type_display_name";
    }
    else if (itemType.equals ("composite") && compTargetName != null && compTargetName.trim ().length() > 0) 
    {
      // Composite type with a known group name: the group itself is excluded so it is not offered
      // as its own member.
      sqlString = "select target_name from mgmt_targets " 
         + " where target_type = ? and target_name != ? ";
    }
    else 
    {
      sqlString = "select target_name from mgmt_targets "
          + "where target_type = ?";
    }
  
    try 
    {
      conn = connSrv.getConnection(bajaContext.getServletRequest());
      stmt = conn.prepareStatement(sqlString);
      if (itemType.equals (SELECT_ALL_TARGET_TYPES)) 
      {
        // For the all-types query the first parameter is "composite" and the second is the cached
        // group name, or an empty string when there is none.
        stmt.setString (1, "composite");
        if (compTargetName != null && compTargetName.trim ().length() > 0) 
        {
          stmt.setString (2, compTargetName);
        }
        else 
        {
          stmt.setString (2, "");  
        }
      }
      // The other two query shapes bind itemType first; the composite shape also binds the group
      // name second.
      if (!itemType.equals (SELECT_ALL_TARGET_TYPES)) 
        stmt.setString (1, itemType);
      
      if (itemType.equals ("composite") && compTargetName != null && compTargetName.trim ().length() > 0) 
      {
        stmt.setString (2, compTargetName);        
      }

      if (m_log.isDebugEnabled ())
      {
        m_log.debug (new StringBuffer ().append ("Query: ").append (sqlString).toString ());
      }
      result = stmt.executeQuery();

      while (result.next()) 
      {
        String tName = "";
        String tType = "";
        String tTypeName = "";
         
        tName = result.getString(1);
        if (itemType.equals (SELECT_ALL_TARGET_TYPES)) 
        {
          // All-types rows carry their own type and display name; they are shown as "name
          // (Display)" with id "name|type", and the display name is recorded in the table.
          tType = result.getString(2);
          tTypeName = result.getString(3);
          targetTypeNameTable.put (tType, tTypeName);
          // Example: with "host1|host" in selectedVector, a row host1 of type host is skipped,
          // while host2 of type host is offered.
          if (!selectedVector.contains (new StringBuffer ().append (tName).append (SEP).append (tType).toString ())) 
          {
            DictionaryData rowData = new DictionaryData();  
            rowData.put("available", new StringBuffer ().append (tName).append (" (").append (tTypeName).append (")").toString ());
            rowData.put ("availID", new StringBuffer ().append (tName).append (SEP).append (tType).toString ());
            list.addItem(rowData);
          }
        }
        else 
        {
          // Single-type rows are shown by name alone, and their id uses itemType as the type.
          if (!selectedVector.contains (new StringBuffer ().append (tName).append (SEP).append (itemType).toString ())) 
          {
            DictionaryData rowData = new DictionaryData();  
            rowData.put("available", tName);
            rowData.put ("availID", new StringBuffer ().append (tName).append (SEP).append (itemType).toString ());
            list.addItem(rowData);
          }
        }
      }
    } 
    catch (SQLException e) 
    {        
      m_log.error (e.getMessage(), e);
    } 
    finally 	    
    {
      JDBCUtil.close(conn, stmt, result);
    }
    // The table is written back even after a SQL error, so names gathered before the failure are
    // kept.
    cachedData.put (TARGET_TYPE_NAME_TABLE, targetTypeNameTable);  
    setCachedObject (context, cachedData);    
    if (m_log.isDebugEnabled ())
      m_log.debug ("OUT");
    return list;
  } 

  /**
   * Copies edit, target and type from page to newPage when page is in edit mode, so newPage
   * derives the same cache key and stays in edit mode. Outside edit mode newPage is left
   * unchanged.
   */
  private static void addEditProps (Page page, Page newPage)
  {
    boolean edit = false;
 
    String editStr = page.getProperty ("edit");
    if (editStr != null && editStr.equals ("true"))
    {
      String target = page.getProperty ("target");
      String type = page.getProperty ("type");
      newPage.setProperty("edit", "true");
      newPage.setProperty ("target", target);
      newPage.setProperty ("type", type);
    }    
  }

  /**
   * True when any request attribute named by getListOfErrors for this page holds Boolean.TRUE.
   * Pages without a list, and attributes that are absent, give false.
   */
  private static boolean hasErrorOccurred (Page page, HttpServletRequest request)
  {
    String[] errorList = getListOfErrors (page);
    if (errorList == null || errorList.length == 0)
      return false;
    for (int i = 0; i < errorList.length; i++) 
    {
      Boolean error = (Boolean)request.getAttribute (errorList[i]);
      if (error != null && error) 
        return true;
    }
    return false;
  }

  /**
   * Names of the request attributes that flag field errors on each page. compTargetList and
   * compTargetCreate use the same four names that handleTargetEvents sets on a failed Finish.
   * Unknown pages and compTargetSum give null.
   */
  private static String[] getListOfErrors (Page page)
  {
    String name = page.getName ();
    
    if (name.equals ("admin/rep/compTargetList"))
    {
      return new String[] {"showTargetNameError", "showTargetLenError", 
        "showTargetNameInvError", "showSelectTargetError"};    
    }
     
    else if (name.equals ("admin/rep/compTargetCreate"))
    {
      return new String[] {"showTargetNameError", "showTargetLenError", 
        "showTargetNameInvError", "showSelectTargetError"};    
    }
    else if (name.equals ("admin/rep/compTargetPerfMet"))
      return new String[] {"showSelectPerfError"};
    else if (name.equals ("admin/rep/compTargetPerfDef"))
      return new String[] {"showPctError", "showSelectTargetError"};
    else if (name.equals ("admin/rep/compTargetAvail"))
      return new String[] {"showPctError", "showSelectTargetError"};
    else if (name.equals ("admin/rep/compTargetNewMet"))
      return new String[] {"showDupNewMetricNameError", "showDupNewMetricError",
               "showMetricExistsError"};
    else if (name.equals ("admin/rep/compTargetSum"))
      return null;  
    
    return null;
  }

  /**
   * Builds field error details for compTargetList and compTargetCreate, in the same order as their
   * flag names from getListOfErrors. The length messages are formatted with 256, the same limit
   * handleTargetEvents checks. Any other page gives null.
   */
  private static ErrorData []  getErrorDetails (Page page, ResourceBundle rb)
  {
    String name = page.getName ();
    
    if (name.equals ("admin/rep/compTargetList"))
    {     
      ErrorData[] errorDataObj = new ErrorData[4];
      errorDataObj[0] = new ErrorData(false,   
                              rb.getString("NAME") , 
                              rb.getString("COMP_TARGET_NAME_ERROR"), 
                              "compTargetNameAnchor",
                              "targetName", 
                              "compTargetNameInlineMsg", 
                              rb.getString("COMP_TARGET_NAME_PROMPT"),
                              "compTargetNameMsgType");  
      errorDataObj[1] = new ErrorData(false,   
                              rb.getString("NAME"), 
                              MessageFormat.format (rb.getString("COMP_TARGET_NAME_LENGTH_ERROR"), Integer.toString (256)), 
                              "compTargetNameAnchor",
                              "targetName", 
                              "compTargetNameInlineMsg", 
                              MessageFormat.format (rb.getString("COMP_TARGET_NAME_LENGTH_PROMPT"), Integer.toString (256)),
                              "compTargetNameMsgType"); 
      errorDataObj[2] = new ErrorData(false,                                        
                              rb.getString("NAME") , 
                              rb.getString("COMP_TARGET_NAME_INVALID_ERROR"), 
                              "compTargetNameAnchor",
                              "targetName", 
                              "compTargetNameInlineMsg", 
                              rb.getString("COMP_TARGET_NAME_INVALID_PROMPT"),
                              "compTargetNameMsgType");
      errorDataObj[3] = new ErrorData(false, 
                              rb.getString ("SELECTED_TARGETS"), 
                              rb.getString("SELECT_TARGETS_ERROR"),
                              "targetsAnchor",                         
                              "targets",
                              "targetsInlineMsg",
                              rb.getString("SELECT_TARGETS_PROMPT"),
                              "targetsMsgType"); 
      return errorDataObj;
    }
    
    else if (name.equals ("admin/rep/compTargetCreate"))
    {      
      ErrorData[] errorDataObj = new ErrorData[4];
      errorDataObj[0] = new ErrorData(false,   
                              rb.getString("NAME") , 
                              rb.getString("COMP_TARGET_NAME_ERROR"), 
                              "compTargetNameAnchor",
                              "targetName", 
                              "compTargetNameInlineMsg", 
                              rb.getString("COMP_TARGET_NAME_PROMPT"),
                              "compTargetNameMsgType");  
      errorDataObj[1] = new ErrorData(false,   
                              rb.getString("NAME"), 
                              MessageFormat.format (rb.getString("COMP_TARGET_NAME_LENGTH_ERROR"), Integer.toString (256)), 
                              "compTargetNameAnchor",
                              "targetName", 
                              "compTargetNameInlineMsg", 
                              MessageFormat.format (rb.getString("COMP_TARGET_NAME_LENGTH_PROMPT"), Integer.toString (256)),
                              "compTargetNameMsgType"); 
      errorDataObj[2] = new ErrorData(false,                                        
                              rb.getString("NAME") , 
                              rb.getString("COMP_TARGET_NAME_INVALID_ERROR"), 
                              "compTargetNameAnchor",
                              "targetName", 
                              "compTargetNameInlineMsg", 
                              rb.getString("COMP_TARGET_NAME_INVALID_PROMPT"),
                              "compTargetNameMsgType");
      errorDataObj[3] = new ErrorData(false, 
                              rb.getString ("SELECTED_TARGETS"), 
                              rb.getString("SELECT_TARGETS_ERROR"),
                              "targetsAnchor",                         
                              "targets",
                              "targetsInlineMsg",
                              rb.getString("SELECT_TARGETS_PROMPT"),
                              "targetsMsgType"); 
      return errorDataObj;
    }
    return null;
  }

  /**
   * Accepts a name that starts with a letter and continues with letters, digits, '_', ' ', '-',
   * '.' or ':'. Examples: "My-Group.1" and "Web: Tier" pass; "1abc", "_x", "a/b", null and the
   * empty string fail.
   */
  private static boolean verifyName (String name) 
  {
    boolean ret = false;
    if (name != null && name.length() > 0) 
    {
      char c = name.charAt(0);
      if (Character.isLetter(c)) 
      {
        ret = true;
        for (int i =1; i < name.length(); i++) 
        {
          c = name.charAt(i);
          if (!Character.isLetterOrDigit(c) && c != '_' && c != ' ' && c != '-' && c != '.' && c != ':')
          {
            ret = false;
            break;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Loads a class by name for the cached Class fields, rethrowing ClassNotFoundException as
   * NoClassDefFoundError with the same message.
   */
  static Class class$(String x0)
  {
    try
    {
      return Class.forName(x0);
    }
    catch(ClassNotFoundException x1)
    {
      throw new NoClassDefFoundError(x1.getMessage());
    }
  }
}
