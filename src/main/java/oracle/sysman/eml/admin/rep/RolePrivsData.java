/*
 * Serves the role administration pages and the multi-step role privileges wizard. Static
 * data-provider methods fill a DictionaryData for each page, static event handlers choose the next
 * Page, and helper methods query the repository through mgmt_user PL/SQL calls and SQL on
 * mgmt_targets. All steps share one Hashtable kept in the HTTP session under cacheStr, and any
 * helper may store a changed copy of it, so callers read it again after every helper call. init
 * loads the lookup data once, setData saves each step's input, and doFinish sends everything to
 * create_role or modify_role. Error text passes between requests under the cache key "errMsg".
 */
package oracle.sysman.eml.admin.rep;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;
import java.util.Enumeration;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import java.sql.Connection;
import java.sql.SQLException;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;
import java.sql.Types;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.MessageData;
import oracle.bali.share.collection.ArrayMap;
import oracle.sysman.emSDK.util.help.Help;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import oracle.jdbc.OracleTypes;
import java.sql.PreparedStatement;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class RolePrivsData
  implements Constants, RepConstants
{
  /**
   * Logger for the whole class. Nearly every call is wrapped in isInfoEnabled or isDebugEnabled,
   * so the joined messages, some of which walk whole arrays, are built only when that level is on.
   * The warn and error calls are not guarded.
   */
  private static final Category m_log = Category.getInstance(RolePrivsData.class);
  /**
   * Session cache key used by every overload that takes no cache string. All wizard state lives in
   * the one Hashtable stored under this key: member roles, system and target privilege choices,
   * users, lookup lists, errMsg, and the init and done markers. doFinish, updateUsers,
   * viewRoleData and doRefresh reset this key, which drops all of that state at once. The public
   * overloads that take a cacheString let the same helpers keep their data under a different key.
   */
  private static String	 cacheStr="role_cache";

/**
 * Builds the role list page. It lists every role from getAvailableRolesList whose name contains
 * the searchName page property, adds a paging window over those rows, and sets an updateResult
 * flag along with any error text carried over in the cache. When nothing matches, the table is
 * disabled and given one row whose value is the localized ROLE_TABLE_DOES_NOT_EXIST text, so the
 * page never renders an empty table body.
 */
public static DataObject getRoleAttributes(RenderingContext context, String namespaceURI, String name)
{
    if(m_log.isInfoEnabled())
	m_log.info("entry");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    page.getName();

    DictionaryData data = new DictionaryData();

    String	errMsg;
    String	searchName;
    Hashtable	cacheData = getCachedObject(context);
    // Removes the "done" marker that doFinish stores after a successful create or modify. While
    // that marker is present, doFinish skips all database work and redirects straight back to this
    // admin page.
    cacheData.remove("done");
 
    // Takes error text left in the cache by an earlier handler, such as the ERROR_NO_NAME text
    // that several handlers cache when no table row was selected. It is read now, before the role
    // lookup below runs.
    errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null) errMsg = "";  

    ResourceBundle rb = NLSUtil.getBundle(
                          AdminResourceBundle.class.getName(),
                          bajaContext.getServletRequest());

    CacheManager cacheMgr =
         (CacheManager)ServiceUtil.getService(context,
                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    bajaContext.getServletRequest().getSession();

    String val;
    // searchName is the page property that doSearch sets, already trimmed. It is echoed back to
    // the page only when present. A missing value becomes "", and since "" is contained in every
    // role name, the list is then unfiltered.
    searchName = page.getProperty("searchName");
    data.put("header", rb.getString("ROLE_ADMIN_HEADER"));
    page.getName();
    data.put("node","okNode");
    PageUtil.getDecodedProperty(page, "updateResult");
    if (searchName == null)
      searchName = "";
    else
      data.put("searchName", searchName);

    // get all the roles
    GenDataObjectList list =
            getAvailableRolesList(bajaContext, cacheData, searchName);
    // The cache is read again because getAvailableRolesList, through getAvailableRoles, stores the
    // table under cacheStr whenever it holds error text. The error branch below then removes
    // errMsg from this newer copy and stores it.
    cacheData = getCachedObject(bajaContext);

    // An empty role list still gets one row, so list.getLength() is 1 from here on and the paging
    // check below works with that count. DISABLED_ATTR is set to "true" on the page data, and the
    // single row has only a value key holding the localized message.
    if(list.getLength()<1)
    {
	// empty list
      data.put(UIConstants.DISABLED_ATTR.getAttributeName(), "true");
      // no roles
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("value",rb.getString("ROLE_TABLE_DOES_NOT_EXIST"));
      list.addItem(oneRow);  
    }	
    data.put("table","okTable");
    data.put("row",list);

    // Initialize our table pagination value
    int start = 0;
    // value is the 1-based first row picked in the paging control, which doGoTo writes onto the
    // page. Text that does not parse adds ERROR_NO_OPERATION to errMsg and leaves start at 0, so
    // the list keeps its first row and the page is marked failed below.
    val = page.getProperty("value");
    if(val!=null && val.length() >0)
    {
	try
	{
	    start = Integer.parseInt(val);
	} catch (NumberFormatException e) {
	    errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
	    m_log.warn("errMsg="+errMsg+" val="+val);
	}
    }
    // Paging values are produced only when the list is longer than one block. Example: with block
    // size 25, value "26" gives setStart(25), and value is reported back as getStart()+1, which is
    // "26". A start of 0, or a value that did not parse, leaves the list start where
    // GenDataObjectList set it.
    if(list.getMax()>list.getBlockSize())
    {
	if(start>0) list.setStart(start-1);
	data.put("blockSize", ""+list.getBlockSize());
	data.put("minValue", "1");
	data.put("maxValue", ""+list.getMax());
	data.put("value", ""+(list.getStart()+1));
    }

    // The error text is put on the page and then removed from the cached table, which is stored
    // again, so the message appears on this render only.
    if(errMsg!=null && errMsg.length()>0)
    {
	    data.put("updateResult","updateFailed");
	    data.put("errMsg", errMsg);
	    m_log.warn("errMsg="+errMsg);
        cacheData.remove("errMsg");
	    setCachedObject(bajaContext, cacheData);
    }
    else
	data.put("updateResult", "updateSucceeded");

   return data;

}  // end getRoleAttributes

/**
 * Builds the delete confirmation page for the role named by the roleName page property, which
 * deleteRole sets from the selected table row. The message is the ROLE_DELETE_CONFIRM_MESSAGE
 * bundle text formatted with the role name, shown next to the confirmation image. Without a name,
 * the ROLE_NAME_NOT_SPECIFIED text is added to errMsg and neither the message nor the image is
 * set.
 */
public static DataObject deleteRoleData(RenderingContext context, String namespaceURI, String name)
{

    if(m_log.isInfoEnabled())
	m_log.info("entry");

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    ResourceBundle rb = NLSUtil.getBundle(
                          AdminResourceBundle.class.getName(),
                          bajaContext.getServletRequest());

    Page page = BajaRenderingContext.getPage(context);
    page.getName();

    String confirmImage;

    String roleName;
    String errMsg;
    String message;

    PageUtil.getDecodedProperty(page, "operation");
    PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(context);
    // Text cached by an earlier request is shown with this page and then cleared from the cache
    // below. This is the same show-once pattern the other data providers follow.
    errMsg =  (String)cacheData.get("errMsg"); 
    if (errMsg == null) errMsg = "";

    roleName = PageUtil.getDecodedProperty(page, "roleName");

    if(m_log.isInfoEnabled())
    {
	m_log.info("roleName="+roleName);
    }

    confirmImage = BajaUtil.getContextPath(bajaContext,
                            "images/confirmation.gif");
    DictionaryData data = new DictionaryData();

    if (roleName == null)
    {
	errMsg = errMsg + rb.getString("ROLE_NAME_NOT_SPECIFIED");
	roleName = "";
    }	
    else
    {
      // The role name is passed as argument {0}. Quote or brace characters in a name are therefore
      // printed as they are and are not read as MessageFormat pattern syntax.
      message = 
        MessageFormat.format(rb.getString("ROLE_DELETE_CONFIRM_MESSAGE"),
                           new Object [] {
                           roleName});

      data.put("message",message  );
      data.put("confirmation",confirmImage  );
    }
    if(errMsg!=null && errMsg.length()>0)
    {
	    data.put("updateResult","updateFailed");
	    data.put("errMsg", errMsg);
	    m_log.warn("errMsg="+errMsg);
        cacheData.remove("errMsg");
	    setCachedObject(bajaContext, cacheData);
    }
    else
	data.put("updateResult", "updateSucceeded");

  return data;

}   // end deleteRoleData

/**
 * Builds the read-only view of one role: a back link, its description, member roles, system
 * privileges, the target privilege table and assigned users, each behind a has* flag the page can
 * test. It queries the repository directly for the role named by the roleName page property. The
 * session cache serves only as scratch space for the shared helpers and is reset before the method
 * returns.
 */
public static DataObject viewRoleData(RenderingContext context, String namespaceURI, String name)
{
    String thisPageName;
    String returnURL	 = null;
    String errMsg;
    String val;
    String description;
    String roleName;
    String[][] roles;
    String[] sysPrivs;
    GenDataObjectList  list;

    Vector temp;

    String returnName = null;
    String[] thisReturnURL = null;

    if(m_log.isInfoEnabled())
	m_log.info("entry");

    int i=0,j=0;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    ResourceBundle rb = NLSUtil.getBundle(
                          AdminResourceBundle.class.getName(),
                          bajaContext.getServletRequest());

    thisPageName = page.getName();
    roleName = PageUtil.getDecodedProperty(page, "roleName");
    returnURL = PageUtil.getDecodedProperty(page, "returnUrl");
    DictionaryData data = new DictionaryData();
    Hashtable cacheData = getCachedObject(context);

    // get return url
    // remove our url if already here
    int index=0;
    boolean added = false;
    // returnUrl in the cache is a stack of {name, url} pairs. A view opened from a link pushes
    // that link's role name and URL. A view opened without a link removes its own entries and pops
    // the last remaining entry to use as its back link.
    Vector returnURLs = (Vector)cacheData.get("returnUrl");
    if(returnURLs==null) returnURLs = new Vector();

    if(m_log.isInfoEnabled()) m_log.info("roleName="+roleName);

    if(m_log.isInfoEnabled()) m_log.info("returnURLs.size()="+returnURLs.size());
    for (i=0;i<returnURLs.size();i++)
    {
      String[] entry = (String[])returnURLs.elementAt(i);
      if(m_log.isDebugEnabled()) 
      {
	m_log.debug("returnURLs "+i+"="+entry[0]+" "+entry[1]);
      }
    }
    // A non-empty returnUrl page property means the view was opened from a link, and the role name
    // is cut out of that link. The name runs from just after the first "Name=" up to the next "?"
    // after it. Example: in "page?roleName=R1?event=doLoad", "Name=" starts inside "roleName=", so
    // R1 is pushed with the full URL, and that URL also becomes the back link.
    if ((returnURL != null) && (returnURL.length() >= 1))
    {
		int nameIndex = returnURL.indexOf("Name=");
		if(nameIndex>0)
		{
		    // The name must be followed by a "?". When it is not, or when "Name=" sits at position
		    // 0, nothing is pushed, but the URL is still used as the back link below.
		    int endIndex = returnURL.indexOf("?",nameIndex+5);
		    if(endIndex>nameIndex)
		    {
			returnName = returnURL.substring(nameIndex+5,endIndex);
			thisReturnURL = new String[2];
			thisReturnURL[0] = returnName;
			thisReturnURL[1] = returnURL;
                        if(m_log.isDebugEnabled())
                        {
                          m_log.debug("returnName="+returnName+" returnURL="+returnURL);
                        }
			        returnURLs.addElement(thisReturnURL);
			cacheData.put("returnUrl",returnURLs);
		    }
		}
    }
    else if ((returnURLs != null) && (returnURLs.size() >= 1))
    {
        returnURL = getReturnUrl(bajaContext,"","","","");
        // The scan advances only when an entry is kept, because removing an element shifts the
        // next one into the same index. Example: viewing role A with the stack [A, B, A] removes
        // index 0, keeps B at index 0, then removes the A now at index 1. That leaves [B], which
        // is then popped as the back link.
        boolean done = false;
	index=0;
        while(!done)
        {
              thisReturnURL = (String[])returnURLs.elementAt(index);
             if(m_log.isDebugEnabled()) 
              {
                m_log.debug("thisReturnURL="+thisReturnURL[0]+" "+thisReturnURL[1]);
              }
              if(thisReturnURL[0].equals(roleName))
              { 
                if(m_log.isDebugEnabled()) m_log.debug("removing our URL");
                returnURLs.removeElementAt(index);
              }
              else index++;
      
              if(index>=returnURLs.size()) done=true;
        }

        if(!returnURLs.isEmpty())		// take the last remaining entry as the return URL
        {
          thisReturnURL = (String[])returnURLs.elementAt(returnURLs.size()-1);
          returnURL = thisReturnURL[1];
          if(m_log.isInfoEnabled())
            {
              m_log.info("removing and setting returnURL to "+thisReturnURL[0]+" "+thisReturnURL[1]);
            }
          returnURLs.removeElementAt(returnURLs.size()-1);
        }
        cacheData.put("returnUrl",returnURLs);        
    }
    else
    {
	// With neither a link nor a stack, getReturnUrl gets an empty page name and falls back to the
	// role admin page, with no event and no properties.
	returnURL = getReturnUrl(bajaContext,"","","","");
    }	

    if(m_log.isInfoEnabled()) m_log.info("returnUrl="+returnURL);

    data.put("returnUrl",returnURL);

    // we are expecting the roleName from handler
    if (roleName == null)
    {
	// Without a role name nothing is queried. updateResult is set on the page and ERROR_NO_NAME is
	// cached and stored, but the returned data carries only returnUrl, and the cache reset at the
	// end of the method still follows.
	page.setProperty("updateResult", "updateFailed");
	cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
        setCachedObject(bajaContext, cacheData);
    }
    else
    {
	String[][] availRoles;
	String[][] targetPrivs;
	String[][] targetTypes; 

	String errMsg1;

	errMsg = "";
	errMsg1 = "";


	PageUtil.getDecodedProperty(page, "operation");

	temp = new Vector();
	Vector sysPrivsVector = new Vector();

	list = new GenDataObjectList(true);
	roles = new String[0][2];
	sysPrivs = new String[0];

	// The lookups run in the same order as in init: target types, then the current user's target
	// privileges, then all roles. Any of them may store the table with error text, so the table is
	// read back after every call and its errMsg is appended to the text being built.
	targetTypes = getTargetTypes(bajaContext, cacheData);
	cacheData = getCachedObject(bajaContext);
	errMsg1 = (String)cacheData.get("errMsg");
	if(errMsg1 !=null) errMsg = errMsg+errMsg1;

	String[] userPrivs = getUserTargetPrivs(bajaContext,cacheData);
	cacheData = getCachedObject(bajaContext);
	errMsg1 = (String)cacheData.get("errMsg");
	if(errMsg1 !=null) errMsg = errMsg+errMsg1;

	availRoles = getAvailableRoles(bajaContext, cacheData);
	cacheData = getCachedObject(bajaContext);
	errMsg1 = (String)cacheData.get("errMsg");
	if(errMsg1 !=null) errMsg = errMsg+errMsg1;


	// getDescription looks the role up by exact name in the cached "availRole" list, loading and
	// caching that list first when it is absent. An unknown role gives "".
	description  = getDescription(bajaContext,roleName);

	cacheData.put("target_type",targetTypes);
	cacheData.put("roleDescription",description);
	// The column count is ten fixed columns plus one per user privilege, the same count init
	// stores. getSelectedRoles needs "userPrivs" in the cache before it runs, which is why the
	// table is stored right after these puts.
	cacheData.put("targetPrivColumns", new Integer(10+userPrivs.length));
	cacheData.put("userPrivs", userPrivs);
	cacheData.put("availRole",availRoles);
     setCachedObject(bajaContext, cacheData);

     int columns = getColumnSize(bajaContext, cacheData);
     // Until getSelectedRoles returns its rows, an empty table with the current column count is
     // used, so the target privilege section below reports no privileges.
     targetPrivs = new String[0][columns];

     // getSelectedRoles returns four elements on success: member roles, system privilege flags,
     // target privilege rows and the error text. It returns fewer when an exception cuts it short.
     // In both cases the error text is the last element.
     temp = getSelectedRoles(bajaContext, roleName);
     int start = 0;
     val = null;

     	if(temp.size()==4)
	{	    
	    // We expect a vector that represents roleList, sysPrivs, and targetPrivs
	    cacheData = getCachedObject(context);

	    roles = (String[][])temp.elementAt(0);	// roles for this role
	    sysPrivs = (String[])temp.elementAt(1);	// Sys Privs for this role
	    targetPrivs = (String[][])temp.elementAt(2);// Target Privs for this role
	    // The target rows are cached because getTargetPrivilegesList and the header and format
	    // builders below read them from the table, not from a parameter.
	    cacheData.put("selected_target_privs", targetPrivs);
	}
      // The last element is getSelectedRoles' error text, "" on success. Concatenating it never
      // yields null, so the null check that follows never fires.
      errMsg = (errMsg+(String)temp.lastElement());

      if(errMsg==null) errMsg = "";
      cacheData.put("init","init");
      setCachedObject(bajaContext, cacheData);
      String[] users = null;
      try
    {
      // Element 1 of getSelectedUsers is the role's assigned users. getSelectedUsers reuses
      // "selected_users" and "availUser" when both are cached, so this list may come from the
      // table instead of the database.
      Vector allUsers =  getSelectedUsers(bajaContext,roleName);
      users = (String[])allUsers.elementAt(1);
    }
   catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg = errMsg +e.getMessage();
    }
   
	   errMsg1 = (String)cacheData.get("errMsg");
	   if(errMsg1 !=null) errMsg = errMsg+errMsg1;



	  data.put("editHeader", 
			  MessageFormat.format(rb.getString("VIEW_ROLE_PRIVS_HEADER"),
		       new Object [] {roleName}));

	data.put("roleName",roleName);

	if( description != null && description.length() >0)
	{
	    data.put("roleDescription",description);
	    data.put("hasRoleDescription","true");
	}
	else
	    data.put("hasRoleDescription","false");

	// Each member role becomes a row with a link to that role's own view. The link carries a back
	// URL to this page for the current role. This is how the return stack above collects entries
	// as the user moves from role to role.
	if(roles!=null && roles.length>=1)
	{
          // back reopens this page through event doLoad, with roleName and operation viewTargets.
          // doLoad checks that both properties are present before decoding them, so both must be
          // in the URL.
          String back = getReturnUrl(bajaContext, thisPageName,
                            "doLoad",roleName, "viewTargets");

    	  if(m_log.isDebugEnabled()) m_log.debug("back="+back);

	  list = new GenDataObjectList(true);
	  data.put("hasRoles", "true");
			
	  for(i=0;i<roles.length;i++)
	  {
	      DictionaryData oneRow = new DictionaryData();
	      oneRow.put("value", roles[i][0]);
	      oneRow.put("roleDescription", roles[i][1]);
	      oneRow.put("roleDestination", getViewRoleUrl(bajaContext,roles[i][0],back));  
	      list.addItem(oneRow);
	  }
	  list.setStart(0);
	  // roleTableValue is the paging position doGoTo stores when the event source is
	  // roleRoleTable. It uses the same 1-based parsing and window logic as the role list page.
	  val = page.getProperty("roleTableValue");
	  start = 0;
	  if(val!=null && val.length() >0)
	  {
	      try
	      {
		 start = Integer.parseInt(val);
	      } catch (NumberFormatException e) {
		 errMsg = errMsg+rb.getString("ERROR_NO_OPERATION");
		 m_log.warn("errMsg="+errMsg+" "+
			    "roleTableValue"+"="+val);
	      }
	  }
	  if(list.getMax()>list.getBlockSize())
	  {
	      if(start>0) list.setStart(start-1);
			    data.put("roleTableBlockSize", ""+list.getBlockSize());
			    data.put("roleTableMinValue", "1");
			    data.put("roleTableMaxValue", ""+list.getMax());
			    data.put("roleTableValue", ""+(list.getStart()+1));
	  }

	  data.put("row", list);
	  data.put("roleValue", list);
	}
	else
	  data.put("hasRoles", "false");


	// system privileges
	if(m_log.isInfoEnabled())
	{
	    m_log.info("sysPrivs.length="+sysPrivs.length+" SYS_PRV_LEN="+
		       SYS_PRIV_LEN);
	}
	// Here the flag array only needs to be at least SYS_PRIV_LEN long, and every entry is read. A
	// "true" entry past SYS_PRIV_LEN would therefore need its own numbered SYS_PRIV and
	// SYS_PRIV_DESC bundle keys.
	if(sysPrivs!=null && sysPrivs.length>=SYS_PRIV_LEN)
	{
	    for(i = 0;i<sysPrivs.length;i++)
	    {
	      if(sysPrivs[i]!=null)
	      if(sysPrivs[i].equals("true"))
	      {
		  String[] priv = new String[2] ;
		  priv[0] = rb.getString("SYS_PRIV_"+(new Integer(i+1).toString()));
		  priv[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer(i+1)).toString());
		  sysPrivsVector.addElement(priv);
	      }
	    }
	}

	if(sysPrivsVector.size() >0)
	{
	    list = new GenDataObjectList(true);
	    data.put("hasSysPrivs", "true");
			
	    for(i=0;i<sysPrivsVector.size();i++)
	    {
		DictionaryData oneRow = new DictionaryData();
	        String[] priv  =(String[])sysPrivsVector.elementAt(i); 
		oneRow.put("value", priv[0]);
		oneRow.put("roleDescription", priv[1]);
	        list.addItem(oneRow);
	    }
	    data.put("sysPrivsValue", list);
	}
	else
	  data.put("hasSysPrivs", "false");

	    if(targetPrivs!=null && targetPrivs.length>0)
	{


	  data.put("hasTargetPrivs", "true");
	  // One tarPriRen<n> flag is set per column past the five fixed ones. With 12 columns,
	  // tarPriRen1 to tarPriRen7 are set to "true".
	  for (int c = 1; c <= (columns-5);c++)		
		    data.put("tarPriRen"+new Integer(c).toString(), "true");


	// populate table 

      list = getTargetPrivilegesList(bajaContext,page,cacheData);
      // The cache is read again after each helper because getSortIndex, called inside
      // getTargetPrivilegesList, and the header builder both store the table with
      // ERROR_NO_OPERATION when the cached sort index does not parse.
      cacheData = getCachedObject(bajaContext);
	    data.put("row",list);

	    GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(bajaContext,cacheData);
	    cacheData = getCachedObject(bajaContext);
            data.put("column",columnList);

	    GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(bajaContext,cacheData);
	    data.put("columnFormats",columnFormatList);

	  list.setStart(0);
	  // privTableValue is the position doGoTo stores for the roleAdminTargetPrivsTable source.
	  // Paging works the same way as for the member roles above.
	  val = page.getProperty("privTableValue");
	  start = 0;
	  if(val!=null && val.length() >0)
	  {
	      try
	      {
		 start = Integer.parseInt(val);
	      } catch (NumberFormatException e) {
		 errMsg = errMsg+rb.getString("ERROR_NO_OPERATION");
		 m_log.warn("errMsg="+errMsg+" "+
			    "privTableValue"+"="+val);
	      }
	  }
	  if(list.getMax()>list.getBlockSize())
	  {
		    if (start > 0) list.setStart(start-1);
		    data.put("privTableBlockSize", ""+list.getBlockSize());
		    data.put("privTableMinValue", "" + 1);
		    data.put("privTableMaxValue", list.getMax()+"");
		    data.put("privTableValue", ""+(list.getStart()+1));
	  }

	    data.put("row", list);
	}
	else
	{
	    data.put("hasTargetPrivs", "false");
	}
	// users assigned to this role
	if(users!=null && users.length>0)
	{
	    list = new GenDataObjectList(true);
	    data.put("hasUsers", "true");
			
            // Users are ordered with the default-locale collator rather than String.compareTo.
            // quickSortItemsByCollKey reorders the user array together with its keys, so each name
            // stays paired with its own key.
            Collator coll = Collator.getInstance(Locale.getDefault());
            CollationKey[] keys = new CollationKey[users.length];
            CollationKey  nullKey = coll.getCollationKey("");
            for(i=0;i<users.length;i++)
            {
              keys[i] = coll.getCollationKey(users[i]);
              if (keys[i] == null) { keys[i] = nullKey;}
            }
  
            SortVector.quickSortItemsByCollKey(keys,users);
	    for(i=0;i<users.length;i++)
	    {
		DictionaryData oneRow = new DictionaryData();
		oneRow.put("value", users[i]);
	        list.addItem(oneRow);
	    }

	    list.setStart(0);
	    // userTableValue is stored by doGoTo when the event source is roleUserTable.
	    val = page.getProperty("userTableValue");
	    start = 0;
	    if(val!=null && val.length() >0)
	    {
	      try
	      {
		 start = Integer.parseInt(val);
	      } catch (NumberFormatException e) {
		 errMsg = errMsg+rb.getString("ERROR_NO_OPERATION");
		 m_log.warn("errMsg="+errMsg+" "+
			    "userTableValue"+"="+val);
	      }
	    }
	    if(list.getMax()>list.getBlockSize())
	    {
		    if(start>0) list.setStart(start-1);
		    data.put("userTableBlockSize", ""+list.getBlockSize());
		    data.put("userTableMinValue", "1");
		    data.put("userTableMaxValue", list.getMax()+"");
		    data.put("userTableValue", ""+(list.getStart()+1));
	    }

	    data.put("userValue", list);
	}
	else
	{
	    data.put("hasUsers", "false");
	}


	// The error is only put on the page here. It needs no separate removal from the cache, because
	// the whole cache is reset just below.
	if(errMsg!=null && errMsg.length()>0)
	{
	    data.put("updateResult","updateFailed");
	    data.put("errMsg", errMsg);
	    m_log.warn("errMsg="+errMsg);
	}

    }	// end else role!=null

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();

  CacheManager cacheMgr =
     (CacheManager)ServiceUtil.getService(context,
                  "oracle.sysman.emSDK.svc.cache.CacheManager");
  // Resetting the role cache means every view starts with fresh lookups, and nothing loaded for
  // this view is reused by the wizard pages.
  cacheMgr.resetCachedObject(session, RolePrivsData.cacheStr);

    return data;
}   // end viewRoleData method
  /**
   * Builds the role header data. The editHeader text depends on operation: "edit", "createLike" or
   * anything else for a new role. Operation must be non-null here, because equals is called on it
   * directly.
   */
  public static DataObject getRoleData(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
      
    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String oldRole = "";
    Vector selectedUsers = new Vector();
    String[] selectedUsersArray = new String[0];

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (roleName == null)
      roleName = "";

    String operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
      m_log.info("operation=" + operation);

    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
    String roleDescription = "";
    // The cached table can carry errMsg from a failed finish, doFinish or doGoTo. Each of these
    // sends the user back to this first step with the error cached.
    Hashtable cachedData = getCachedObject(context);

    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    String updateTarget = PageUtil.getDecodedProperty(page, "typeChoice");

    // Any message returned by init is appended to the one carried over in the cache, so both
    // appear together on the page.
    errMsg += init(bajaContext, page);

      // get the updated cache because init (may have) updated/changed it
    cachedData = getCachedObject(context);
    
    if (m_log.isInfoEnabled())
      m_log.info("operation=" + operation);
    data.put("operation", operation);

    //Initialize role description
    roleDescription = (String)cachedData.get("roleDescription");
    if (roleDescription == null)
      roleDescription = "";

    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIV_SYS_HEADER"), new Object[] {roleName}));
    }
    else if (operation.equals("createLike"))
    {
      // For createLike, the source role is taken from the cache first and then from the page. If
      // both are missing or empty, an error is recorded and the header is formatted with an empty
      // name.
      oldRole = (String)cachedData.get("oldRole");
      if (oldRole == null || oldRole.length() < 1)
      {
        oldRole = PageUtil.getDecodedProperty(page, "oldRole");
      }
      if (oldRole == null || oldRole.length() < 1)
      {
        errMsg += arb.getString("ERROR_NO_OPERATION");
        m_log.warn("errMsg=" + errMsg);
        oldRole = "";
      }
        if (m_log.isInfoEnabled())
          m_log.info("oldRole=" + oldRole);

          data.put("editHeader", MessageFormat.format(arb.getString("CREATE_LIKE_ROLE_PRIV_SYS_HEADER"), new Object[] {oldRole}));
    }
    else
    {
      data.put("editHeader", arb.getString("CREATE_NEW_PRIV_ROLE_HEADER"));
    }
    // roleDescription comes from the cache. finish, doGoTo and setData store what the user typed
    // on this step, and init stores the existing description when editing or creating like another
    // role.
    data.put("roleDescription", roleDescription);
    data.put("roleName", roleName);
    // The cached errMsg is removed once it has been copied into the page data, so the same error
    // is not shown again on the next render.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // Writes operation and roleName back to the page so later requests still see them. roleName is
    // never null here, because it was defaulted to "" above.
    page.setProperty("operation", operation);
    page.setProperty("roleName", roleName);           
    return data;
  }

  /**
   * Builds the system privilege step: the target type list, the header, the privilege rows and the
   * paging values for those rows.
   */
  public static DataObject getRoleSystem(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String oldRole = "";
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (roleName == null)
      roleName = "";

    String operation = PageUtil.getDecodedProperty(page, "operation");
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
    String roleDescription = "";
    Hashtable cachedData = getCachedObject(bajaContext);
    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    errMsg += init(bajaContext, page);
    // Success is set early and is overwritten below only if any error text builds up.
    data.put("updateResult", "updateSucceeded");

    // get the updated cache because init (may have) updated/changed it
    cachedData = getCachedObject(bajaContext);
    
    if (m_log.isInfoEnabled())
      m_log.info("roleName=" + roleName + " operation=" + operation);
    String updateTarget = null;
    updateTarget = PageUtil.getDecodedProperty(page, "typeChoice");
    data.put("operation", operation);
    // getTargetTypeList builds the choice list once and caches it under "allTargetTypes". On later
    // calls it only moves the "selected" flag to the row whose ID equals typeChoice.
    GenDataObjectList targetTypeLOV =
      getTargetTypeList(context, updateTarget, cachedData);

    // The cache is re-read because getTargetTypeList may have stored a new errMsg. That message is
    // appended to the one from init.
    cachedData = getCachedObject(bajaContext);
    String tgtMsg = (String)cachedData.get("errMsg");
    if (tgtMsg != null)
      errMsg += tgtMsg;
    data.put("tgt", targetTypeLOV);

    // Only "edit" shows the role name here. "add" and "createLike" both get the create header on
    // this step.
    if (operation.equals("edit"))
    {
      data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIV_HEADER_1"), new Object[] {roleName}));
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" +
          MessageFormat.format(arb.getString("EDIT_ROLE_PRIV_HEADER_1"), new Object[] {roleName}));
    }
    else
    {
      data.put("editHeader", arb.getString("CREATE_NEW_PRIV_ROLE_HEADER_1"));
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" + arb.getString("CREATE_NEW_PRIV_ROLE_HEADER_1"));
    }
    data.put("roleName", roleName);

    data.put("node", "okNode");
    data.put("table", "okTable");
    roleDescription = (String)cachedData.get("roleDescription");
    if (roleDescription == null)
      roleDescription = "";
    data.put("roleDescription", roleDescription);

    // getSysPrivs gives one row per flag in the cached "sys_privs" array, or in a copy of the
    // defaults. The check boxes therefore show what init loaded or what setData saved on an
    // earlier visit.
    GenDataObjectList sysPrivList = getSysPrivs(bajaContext);
      

    if (m_log.isInfoEnabled())
      m_log.info("list.length()=" + sysPrivList.getLength());

      data.put("row", sysPrivList);
      // "value" is the 1-based row number chosen in the paging control. Text that is not a number
      // adds an error and leaves i at 0, so the list start stays unchanged.
      String val = page.getProperty("value");
      i = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          i = Integer.parseInt(val);
        }
        catch (NumberFormatException ne)
        {
          errMsg += arb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "value" + "=" + val);
        }
      }
      // Paging data is produced only when the rows do not fit in one block. Example: with max 120
      // and block size 25, value "26" gives setStart(25), and value is reported back as "26".
      if (sysPrivList.getMax() > sysPrivList.getBlockSize())
      {
        if (i > 0)
        {
          sysPrivList.setStart(i - 1);
        }
        data.put("blockSize", "" + sysPrivList.getBlockSize());

        data.put("minValue", "1");
        data.put("maxValue", "" + sysPrivList.getMax());
        // The start index is 0-based, so one is added to match minValue "1".
        data.put("value", "" + (sysPrivList.getStart() + 1));
      }

    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    }
    return data;
  }

  /**
   * Builds the user shuttle for a role while it is being created or edited. The selected users
   * come from the cache under "selected_users" rather than from the repository.
   */
  public static DataObject getUsers(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cachedData = getCachedObject(context);

    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    errMsg += init(bajaContext, page);

    // The cached errMsg is cleared and the cache saved before it is re-read on the next line, so
    // the later lookups see the saved state.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    cachedData = getCachedObject(bajaContext);

    // Put role name and operation into the data
    data.put("roleName", roleName);
    data.put("operation", operation);

    // Only "edit" shows the role name; any other operation gets the create header. operation must
    // be present, because equals is called on it directly.
    if (operation.equals("edit"))
      data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), new Object[] {roleName}));
    else
      data.put("editHeader", arb.getString("CREATE_ROLE_PRIVS_USERS_HEADER"));

    // A missing list is treated as an empty selection, so the loop and the available-user query
    // still run.
    String[] selectedUsers = (String[])cachedData.get("selected_users");
    if (selectedUsers == null)
      selectedUsers = new String[0];

    if (m_log.isInfoEnabled())
      m_log.info("selectedUsers length=" + selectedUsers.length);

    // Create list objects and get users
    GenDataObjectList sUsers  = new GenDataObjectList(false);
    // The current selection is passed in, presumably so that available users can be separated from
    // the ones already chosen.
    GenDataObjectList aUsers  = getAvailableUsers(bajaContext, selectedUsers, roleName);

    // Add selected users to list
    if (selectedUsers.length > 0)
    {
      for (i = 0; i < selectedUsers.length; i++)
      {
        DictionaryData rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
      }
    }

    // The shuttle is marked "noData" only when both the available list and the selected list are
    // empty.
    if ( (aUsers.getLength() <= 0) && (sUsers.getLength() <= 0) )
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    // Set data objects
    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);
    // The selected-users header is stored under the selectedTargetsHeader key, the same key
    // getRoleTargets uses for the selected side of its shuttle.
    data.put("availableUsersHeader", arb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", arb.getString("SELECTED_USERS"));
    return data;
  }

  /**
   * Same as getUsers, but the selected users are loaded for an existing role through
   * getSelectedUsers, and the header always uses the edit text.
   */
  public static DataObject getUserUpdate(RenderingContext context,
                                         String namespaceURI,
                                         String name)
  {
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    int i = 0;
    int j = 0;

    // Get / set some information on the web page and context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req   = bajaContext.getServletRequest();
    ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();

    String pageName  = page.getName();
    String result = "Incomplete parameters";
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cachedData = getCachedObject(bajaContext);
    String errMsg = (String)cachedData.get("errMsg");
    if (errMsg == null)
      errMsg = "";

    // Get role name and operation from the page
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
      m_log.info("roleName=" + roleName);
    data.put("roleName", roleName);
    data.put("operation", operation);
    // The edit header is used whatever value operation holds. assignUsers, which opens this page,
    // sets operation to "assignUsers".
    data.put("editHeader", MessageFormat.format(arb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), new Object[] {roleName}));

    String[] selectedUsers = null;
    String[] users = null;

    // Get users attached to this role
    try
    {
      // Element 0 of the result is taken as the user array and element 1 as the selected users.
      // Any exception becomes page error text, and selectedUsers stays null.
      Vector userList = getSelectedUsers(bajaContext, roleName);
      users = (String[])userList.elementAt(0);
      selectedUsers = (String[])userList.elementAt(1);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg += e.getMessage();
    }

    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cachedData.remove("errMsg");
      setCachedObject(bajaContext, cachedData);
      // The cache is re-read after saving so that later code works from the stored copy.
      cachedData = getCachedObject(bajaContext);    // pick up any changes
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }
      
    // After a failed lookup the selection defaults to empty, so the shuttle still renders, showing
    // only the available users.
    if (selectedUsers == null)
      selectedUsers = new String[0];

    if (m_log.isInfoEnabled())
      m_log.info("selectedUsers length=" + selectedUsers.length);

    // Create list objects and get users
    GenDataObjectList sUsers  = new GenDataObjectList(false);
    // getAvailableUsers removes the assigned users from the cached "availUser" list that
    // assignUsers stored, so each user appears on only one side of the shuttle.
    GenDataObjectList aUsers  = getAvailableUsers(bajaContext, selectedUsers, roleName);

    // Add selected users to list
    if (selectedUsers != null && selectedUsers.length > 0)
    {
      for (i = 0; i < selectedUsers.length; i++)
      {
        DictionaryData rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
        if (m_log.isDebugEnabled())
          m_log.debug("adding user " + selectedUsers[i] + " to selected list");
      }
    }

    if ( (aUsers.getLength() <= 0) && (sUsers.getLength() <= 0) )
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    // Set data objects
    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);
    data.put("availableUsersHeader", arb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", arb.getString("SELECTED_USERS"));

    // The cancel target is supplied for this page only; the other methods do not set
    // cancelDestination.
    String dest = getCancelDest(bajaContext);
    data.put("cancelDestination", dest);
    return data;
  }

  /**
   * Builds the data for the role privileges summary page: role description, member roles, granted
   * system privileges, target privileges and selected users, each with a has* flag the page can
   * test. Any error text returns a DataObject with updateResult set to updateFailed and errMsg
   * filled.
   */
  public static DataObject getSummary(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }
    
    int i = 0, j = 0, k=0;
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();
    
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    
    // create output DataObject
    DictionaryData data = new DictionaryData();
    String pageName = page.getName();
    
    DictionaryData dd  = null;
    Vector sysPrivsVector = new Vector();
    GenDataObjectList list = new GenDataObjectList(true);
    
    // operation must be present, because the header code below calls equals on it without a null
    // check. checkPage and doGoTo carry it to this page.
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    
    // populate the summary page
    // Init result 
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
    
    // Init start row
    int start = 0;
    String val = null;
    
    // get cache data
    Hashtable cacheData = getCachedObject(context);
    
    // Error text left in the cache by an earlier step is shown once, then removed from the cache
    // so it does not show again on the next render.
    String errMsg = (String)cacheData.get("errMsg");
    
    if (errMsg == null) {
      errMsg = "";
    }
    // init wizard
    errMsg += init(bajaContext, page);
    
    // When the cached or init() errors are not empty, the method returns before any table is
    // built, so the page gets only updateResult and errMsg.
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);

      m_log.warn("errMsg="+errMsg);

      // remove the error messages
      cacheData.remove("errMsg");
      
      // update cache data
      setCachedObject(bajaContext, cacheData);
      return data;
    }
    else {
      data.put("updateResult", "updateSucceeded");
    }
    // Read the cache again because init() may have replaced it.
    cacheData = getCachedObject(context);

    // save name and operation
    data.put ("roleName", roleName);
    data.put ("operation", operation);
    
    // reserve space for page header, i.e., "editHeader"
    if (operation.equals("edit")) {
      // The summary header shows the role name only when editing. add and createLike share the
      // create text.
      data.put ("editHeader", MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_SUMMARY_HEADER"), new Object[] { roleName }));
    }
    else {
      data.put ("editHeader", rb.getString("CREATE_ROLE_PRIVS_SUMMARY_HEADER"));
    }


    // role description
    val = (String) cacheData.get("roleDescription");
    if (val != null && val.length() > 0) {
      data.put("roleDescription", val);
      data.put("hasRoleDescription", "true");
    }
    else {
      data.put("hasRoleDescription", "false");
    }
    

    // get role members list
    String[][] rm = (String[][]) cacheData.get("roles");
    
    // Each entry of "roles" is read as a pair: index 0 is the role name and index 1 its
    // description.
    if (rm != null && rm.length >= 1) {
      list = new GenDataObjectList(true);
      // set flag
      data.put("hasRoles", "true");

      for (i=0; i<rm.length; i++) {
        // create new DD
        dd = new DictionaryData();
          
        // set value 
        dd.put("value", rm[i][0]);

        dd.put("roleDescription", rm[i][1]);

        // add to GDOL
        list.addItem(dd);
        if (m_log.isDebugEnabled()) {
          m_log.debug("roleDescription adding role " + rm[i][0] + " description=" + rm[i][1]);
        }
      }
      // init start row
      list.setStart(0);
      
      val = (String) page.getProperty("roleTableValue");
      start = 0;
      
      // A start value that is not a number keeps start at 0, so the table opens at the first row,
      // and the error text is appended to errMsg.
      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
      
          m_log.warn("errMsg="+errMsg + " roleTableValue=" + val);
        }
      }
      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          // The page value is 1-based and the list start is 0-based: a roleTableValue of 11 starts
          // the list at row 10, and the value put back is 11.
          list.setStart(start - 1);
        }
        data.put("roleTableBlockSize", "" + list.getBlockSize());
        data.put("roleTableMinValue", "1");
        data.put("roleTableMaxValue","" + list.getMax());
        data.put("roleTableValue", "" + (list.getStart()+1));
      }
        
      //
      // populate GDOL, iterate through row
      //
      data.put("roleValue", list);
    }
    else {
      // set flag
      data.put("hasRoles", "false");
    }
    //
    // put sys_privs
    //
    String[] sysPrivs = (String[]) cacheData.get("sys_privs");
    
    // The flags are only read when the array length is exactly SYS_PRIV_LEN. Flag i maps to the
    // bundle keys SYS_PRIV_<i+1> and SYS_PRIV_DESC_<i+1>, so flag 0 uses SYS_PRIV_1.
    if (sysPrivs != null && sysPrivs.length == SYS_PRIV_LEN) {
      for (i=0; i<sysPrivs.length; i++) {
        if (sysPrivs[i] != null && sysPrivs[i].equals("true")) {
          // privilege name and description
          String[] priv = new String[2];
          
          priv[0] = rb.getString("SYS_PRIV_"+(new Integer(i+1)).toString());
          priv[1] = rb.getString("SYS_PRIV_DESC_"+(new Integer(i+1)).toString());
              
          sysPrivsVector.addElement(priv);
        }
      }
    }
    
    // System privilege rows use the same value and roleDescription keys as the member role rows
    // above.
    if (sysPrivsVector.size() > 0) {
      list = new GenDataObjectList(true);
      // set flag
      data.put("hasSysPrivs", "true");

      for (i=0; i<sysPrivsVector.size(); i++) {
        // create new DD
        dd = new DictionaryData();
          
        // set value
        String[] priv = (String[]) sysPrivsVector.elementAt(i);
        
        dd.put("value", priv[0]);

        dd.put("roleDescription", priv[1]);
          
        // add to GDOL
        list.addItem(dd);
      }
      //
      // populate GDOL, iterate through row
      //
      data.put("sysPrivsValue", list);
    }
    else {
      data.put("hasSysPrivs", "false");
    }

    //
    // put target privileges
    //
    String[][] targetPrivs = (String[][]) cacheData.get("selected_target_privs");
    // The first five columns are fixed: target type, target, privilege, restrict and delete
    // target. Every column past those five gets a tarPriRen<n> flag, numbered from 1.
    int columns = getColumnSize(bajaContext, cacheData);
    // Target rows come from setData on the targets and target privileges steps, or from init when
    // editing a role or creating one like an existing role.
    if (targetPrivs != null && targetPrivs.length > 0) {
      // set flag
      data.put("hasTargetPrivs", "true");

      //
      // target_type, target, privilege, restrict, delete_target
      // set columns   specifies column names
      //
      for (i = 1; i <= columns - 5; i++) {
        data.put("tarPriRen"+(new Integer(i)).toString(), "true");
      }
      //
      // get GDOL via static call
      //
      list = getTargetPrivilegesList(bajaContext, page, cacheData);
        
      //
      // refresh cache data
      //
      cacheData = getCachedObject(bajaContext);
      // The cache is read again after each helper call, because the helpers may store a new cache
      // object.
      data.put("row", list);

      //
      //
      // get headers on columns of GDOL
      //
      GenDataObjectList gdol = getTargetPrivilegesHeaderList(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);
      //
      // populate column headers
      //
      data.put("column", gdol);
      //
      // get columns formats for GDOL
      //
      gdol = getTargetPrivilegesFormatList(bajaContext, cacheData);
        
      data.put("columnFormats", gdol);
        
      //
      // init start row
      //
      list.setStart(0);
        
      val = (String) page.getProperty("privTableValue");
        
      start = 0;
      
      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
      
          m_log.warn("errMsg="+errMsg + " privTableValue=" + val);
        }
      }
      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue","" + list.getMax());
        data.put("privTableValue", "" + (list.getStart()+1));
      }
        
      //
      // populate GDOL
      //
      data.put("row", list);
    }
    else {
      // flag for no target privileges
      data.put("hasTargetPrivs", "false");
    }
    
    // get selected users list
    String[] mUserList = (String[]) cacheData.get("selected_users");
    
    if (mUserList != null && mUserList.length >= 1) {
      // Users are listed in the order the cached array holds them; no sort is done here.
      list = new GenDataObjectList(true);
      // set flag
      data.put("hasUsers", "true");

      for (i=0; i<mUserList.length; i++) {
        // create new DD
        dd = new DictionaryData();
          
        // set value
        dd.put("value", mUserList[i]);
          
        // add to GDOL
        list.addItem(dd);
      }
      // init start row
      list.setStart(0);
      
      val = (String) page.getProperty("userTableValue");
      start = 0;
      
      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");
      
          m_log.warn("errMsg="+errMsg + " userTableValue=" + val);
        }
      }
      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          list.setStart(start - 1);
        }
        data.put("userTableBlockSize", "" + list.getBlockSize());
        data.put("userTableMinValue", "1");
        data.put("userTableMaxValue","" + list.getMax());
        data.put("userTableValue", "" + (list.getStart()+1));
      }
        
      //
      // populate GDOL, iterate through row
      //
      data.put("userValue", list);
    }
    else {
      // set flag
      data.put("hasUsers", "false");
    }

    // Errors found while parsing the table positions do not stop the page from building. They
    // still mark the page as failed and clear errMsg from the cache.
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
    
      m_log.warn("errMsg="+errMsg);
    

      // remove the error messages
      cacheData.remove("errMsg");
    
      // update cache data
      setCachedObject(bajaContext, cacheData);
    }
    
    return data;
  }

  /**
   * Builds the data for step 3 of the role wizard: the target type choice and the available and
   * selected targets shuttle. Unlike getSummary, it keeps building the page after an error is
   * reported.
   */
  public static DataObject getRoleTargets(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }

    int i = 0, j = 0, k=0;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);

    // create output DataObject
    DictionaryData data = new DictionaryData();
    String pageName = page.getName();

    GenDataObjectList dol = null;
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // get cache data
    Hashtable cacheData = getCachedObject(context);

    // get error messages
    String errMsg = (String)cacheData.get("errMsg");

    if (errMsg == null) {
      errMsg = "";
    }

    errMsg += init(bajaContext, page);

    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);

      m_log.warn("errMsg="+errMsg);

      // remove the error messages
      cacheData.remove("errMsg");

      // update cache data
      setCachedObject(bajaContext, cacheData);
    }
    else {
      data.put("updateResult", "updateSucceeded");
    }

    cacheData = getCachedObject(bajaContext);

    // The column count is needed only to size an empty selection when none is cached.
    int columns = getColumnSize(bajaContext, cacheData);

    // role name
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    // get operation
    String operation = PageUtil.getDecodedProperty(page, "operation");

    // typeChoice is the target type shown in the choice list. doGoType writes it onto the page
    // after saving the shuttle, and doGoTo carries it from step to step.
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    // Init name and operation
    data.put ("roleName", roleName);
    data.put ("operation", operation);

    //
    // ----- Mandatory, fill:   setting = "tgt"
    // targetType, stTypePage
    //

    dol = getTargetTypeList(context, typeChoice, cacheData);

    // get error message again
    cacheData = getCachedObject(context);

    // append
    String tmpErrMsg = (String)cacheData.get("errMsg");

    // Errors that getTargetTypeList stores in the cache are added to errMsg. This text is not put
    // into data again, so only the earlier errMsg reaches the page.
    if (tmpErrMsg != null) {
      errMsg += tmpErrMsg;
    }

    data.put ("tgt", dol);

    // reserve space for page header, i.e., "editHeader"
    if (operation.equals("edit")) {
      data.put ("editHeader", MessageFormat.format(rb.getString("EDIT_ROLE_STEP_3_HEADER"), new Object[] { roleName }));
    }
    else {
      data.put ("editHeader", rb.getString("CREATE_ROLE_STEP_3_HEADER"));
    }


    // The shuttle is always marked as having data here, even when both sides are empty.
    data.put("displayShuttle", "hasData");


    //
    // fill:   setting = "availableTargets",
    //         setting = "selectedTargets", setting = "availableTargetsHeader",
    //         setting = "selectedTargetsHeader"
    //

    String[][] selectedTargetPrivs = (String[][]) cacheData.get("selected_target_privs");

    // An empty array stands in for a missing selection, so the available list and the loop below
    // work with no null checks.
    if (selectedTargetPrivs == null) {
      selectedTargetPrivs = new String[0][columns];
    }

    // getAvailableTargetList returns an empty list when typeChoice is missing or empty, so the
    // available side stays empty until a type is chosen. For a chosen type it offers only the
    // targets not already selected.
    GenDataObjectList aTargets = getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData);

    // refresh cache data
    cacheData = getCachedObject(context);

    // set selected targets
    GenDataObjectList sTargets = new GenDataObjectList(false);

    // Fields 2 and 3 hold the display name and the type display name. setData fills them for
    // targets added in the shuttle, and getSelectedRoles copies them from the available targets
    // for targets already granted.
    for (i = 0; i< selectedTargetPrivs.length; i++) {
      DictionaryData rowData = new DictionaryData();

      // Each selected row shows column 2 followed by column 3 in parentheses, for example
      // "db1(oracle_database)".
      rowData.put("selTarget", selectedTargetPrivs[i][2]+"("+selectedTargetPrivs[i][3]+")");

      sTargets.addItem(rowData);
    }

    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);

    // selected and available target headers
    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));


    return data;
  }
  
/**
 * Builds the data for step 4 of the role wizard: the selected target privileges table with paging,
 * and the choice of groups. The error state is only set at the end.
 */
public static DataObject getRoleTargetPrivs(RenderingContext context, String namespaceURI, String name) {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }
    
    int i = 0, j = 0, k=0;
    
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);    
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);

    // create output DataObject
    DictionaryData data = new DictionaryData();
    String pageName = page.getName();

    GenDataObjectList dol = null;


    String rc = "Incomplete parameters";
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // get cache data
    Hashtable cacheData = getCachedObject(bajaContext);

    // Init error message
    String errMsg = (String)cacheData.get("errMsg");

    if (errMsg == null) {
      errMsg = "";
    }

    // init runs first, so the lookup data and, when editing, the existing grants are cached before
    // the table is built from "selected_target_privs".
    errMsg += init(bajaContext, page);

    // get cache data
    cacheData = getCachedObject(context);

    // get role name
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    // get operation
    String operation = PageUtil.getDecodedProperty(page, "operation");

    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    // Init name and operation
    data.put ("roleName", roleName);
    data.put ("operation", operation);

    //
    // ----- Mandatory, fill:   setting = "tgt"
    // targetType, stTypePage
    //

    dol = getTargetTypeList(context, typeChoice, cacheData);

    // get error message again
    cacheData = getCachedObject(bajaContext);

    // append
    String tmpErrMsg = (String)cacheData.get("errMsg");

    if (tmpErrMsg != null) {
      errMsg += tmpErrMsg;
    }

    data.put ("tgt", dol);

    // reserve space for page header, i.e., "editHeader"
    if (operation.equals("edit")) {
      data.put ("editHeader", MessageFormat.format(rb.getString("EDIT_ROLE_STEP_4_HEADER"), new Object[] { roleName }));
    }
    else {
      data.put ("editHeader", rb.getString("CREATE_ROLE_STEP_4_HEADER"));
    }


    data.put("node", "okNode");
    data.put("table", "okTable");

    // populate

    GenDataObjectList list = new GenDataObjectList(true);

    //
    //  get selected target privs
    //
    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");

    // Init start row
    String val = null;
    int start = 0;

    //
    // populate GDOL
    //
    if (selectedTargetPrivileges != null && selectedTargetPrivileges.length >= 1) {
      // set shuttle
      data.put("displayShuttle", "hasData");
      //
      // set batchPriv
      //
      data.put("batchPriv", "hasData");

      int columns = getColumnSize(bajaContext, cacheData);

      // This step shows two fewer columns than getSummary, so fewer tarPriRen flags are set.
      columns -= 2;

      //
      // columns specifies column names
      //
      for (i = 1; i <= columns - 5; i++) {
        data.put("tarPriRen"+(new Integer(i)).toString(), "true");
      }

      // Delete target is always shown on this step. The flag is set no matter how many columns
      // there are.
      data.put("tarPriRen5", "true");   // Delete target

      //
      // get GDOL via static call
      //
      list = getTargetPrivilegesList(bajaContext, page, cacheData);

      //
      // refresh cache data
      //
      cacheData = getCachedObject(bajaContext);

      //
      // populate rows
      //
      data.put("row", list);

      //
      //
      // get headers on columns of GDOL
      //
      GenDataObjectList gdol = getTargetPrivilegesHeaderList(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);

      //
      // populate column headers
      //
      data.put("column", gdol);
      //
      // get columns formats for GDOL
      //
      gdol = getTargetPrivilegesFormatList(bajaContext, cacheData);

      data.put("columnFormats", gdol);

      //
      // init start row
      //
      list.setStart(0);

      val = (String) page.getProperty("privTableValue");

      start = 0;

      if (val != null && val.length() > 0) {
        try {
          start = Integer.parseInt(val);
        }
        catch(NumberFormatException nfe) {
          errMsg += rb.getString("ERROR_NO_OPERATION");

          m_log.warn("errMsg="+errMsg + " privTableValue=" + val);
        }
      }

      //
      // if list size exceed threshold
      //
      if (list.getMax() > list.getBlockSize()) {
        //
        // adjust start row
        //
        if (start > 0) {
          // The page value is 1-based and the list start is 0-based: a privTableValue of 11 starts
          // the list at row 10.
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue","" + list.getMax());
        data.put("privTableValue", "" + (list.getStart()+1));
      }

    }
    else {
      data.put("displayShuttle", "noData");
    }

    //
    // get choices from EM groups
    //
    GenDataObjectList gdol = getGroupList(bajaContext, cacheData, data);

    // The group choice appears only when at least one selected row is a composite group target.
    // getGroupList also puts the index of the chosen group into data.
    if (gdol != null && gdol.getLength() >= 1) {
      data.put("displayAddToGroup", "hasData");
      data.put("groupKey", gdol);
    }
    else {
      // empty group
      data.put("displayAddToGroup", "noData");
    }

    // An errMsg taken from the cache is removed from the cache only on this path, so that it is
    // shown once.
    if (errMsg != null && errMsg.length() > 0) {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);

      // remove the error messages
      cacheData.remove("errMsg");

      // update cache data
      setCachedObject(bajaContext, cacheData);
    }
    else {
      data.put("updateResult", "updateSucceeded");
    }

    return data;
  }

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
        // Each entry is a {name, description} array taken from the cached available roles, so the
        // same array object can also be a row of "availRole".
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
            // The lists are put into data only when at least one of them has rows. With noData the
            // page gets neither key.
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
        // The cancel link is the same for every step.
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
        // operation and typeChoice are read before validation. Once checkPage accepts the page,
        // operation is known to be non-null, so the equals calls below never see null.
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
        // The table is read before checkPage, which may itself cache an error when it rejects the
        // page.
        cacheData = getCachedObject(context);
        // Force page to summary no matter what we are going to set the data
        // Except if checkPage fails

        newPage = checkPage(context, page, event);
        // checkPage returns the page it was given when the operation and role name pass. Any other
        // page is where the user must go instead, and its error is already cached.
        if (newPage.equals(page)) {
            if ( m_log.isInfoEnabled()) {
                m_log.info("checkpage OK");
            }

            // The summary is the normal next page after finish. It is replaced only when setData
            // fails.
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



  /**
   * Creates or modifies the role with its privileges, roles and users, then
   * redirects to the role administration page, or back to the role page
   * with an error message.
   * 
   * @param c General context.
   * @param p The page.
   * @param pe Event that triggered activity.
   * 
   * @return Event result.
   * 
   */

  public static EventResult doFinish(BajaContext c, Page p, PageEvent pe)
      throws Throwable
  {
    Page page;
    int i = 0, j = 0;
    if (m_log.isInfoEnabled()) m_log.info("entry");
    page = null;
    // The table read here is kept in one variable for the whole method. It is read again only
    // after the reset on success.
    Hashtable ht = getCachedObject(c);

    String doneFlag = (String) ht.get("done");

    // The "done" flag is set only after a successful update. Sending the user straight to the
    // admin page keeps a revisited finish event from running create or modify a second time.
    if (doneFlag != null)
    {

      // The update has already been performed. The user must have navigated
      // away from the window and then back.

      page = RedirectUtils.getRedirectPage(c, new Page(
          "admin/rep/rolePrivsAdmin"));

      return new EventResult(page);
    }

    OracleCallableStatement stmt = null;
    boolean finished = false;
    Connection conn = null;
    int columns;
    Object[] rolesOArray, usersOArray, thisPriv;
    Object[][] privsOArray;
    String errMsg = "";
    String[] sysPrivs;
    String[][] roles;
    String[] userPrivs;
    String[] selectedUserNames;
    String roleName = "";
    String roleDescription = "";
    String operation = "";
    HttpServletRequest request = c.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    // userPrivs is the list init cached. The plugin columns map to it by position, so it must be
    // present whenever a row has a plugin column set to "true".
    userPrivs = (String[]) ht.get("userPrivs");
    Collator coll = Collator.getInstance(Locale.getDefault());
    coll.getCollationKey("");

    thisPriv = null;
    rolesOArray = new Object[0];
    usersOArray = new Object[0];
    Vector pv = new Vector();
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(c,
        ConnectionService.class.getName());

    // Any other page returned by checkPage means validation sent the user elsewhere, and it is
    // passed on to doNull with no database work.
    page = checkPage(c, p, pe);

    if (page.equals(p))
    {
      if (m_log.isInfoEnabled()) m_log.info("checkpage ok");
      operation = PageUtil.getDecodedProperty(p, "operation");

      /* Retrieve privilege data from cache */
      columns = getColumnSize(c, ht);
      // roles holds {name, description} pairs, stored by setData on the roles step or by init for
      // an existing role. Only the names are sent below.
      roles = (String[][]) ht.get("roles");
      if (roles == null)
      {
        if (m_log.isInfoEnabled()) m_log.info("No roles defined");
        roles = new String[0][2];
      }
      if (m_log.isInfoEnabled()) m_log.info("roles length = " + roles.length);
      sysPrivs = (String[]) ht.get("sys_privs");
      // A missing entry falls back to a copy of the defaults, so the shared DEFAULT_SYSTEM_PRIVS
      // array is never handed out to be changed.
      if (sysPrivs == null)
      {
        sysPrivs = new String[SYS_PRIV_LEN];
        System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivs, 0, SYS_PRIV_LEN);
      }
      // These are the target rows cached by setData or init, each columns wide. An empty table
      // means no target privileges are granted.
      String[][] targetPrivs = (String[][]) ht.get("selected_target_privs");
      if (targetPrivs == null)
      {
        targetPrivs = new String[0][columns];
      }
      // The role name is the page property that finish or doGoTo carried from step to step, not a
      // form field.
      roleName = PageUtil.getDecodedProperty(p, "roleName");
      PageUtil.getDecodedProperty(p, "updateResult");
      errMsg = (String) ht.get("errMsg");
      if (errMsg == null)
      {
        errMsg = "";
      }
      selectedUserNames = (String[]) ht.get("selected_users");
      if (selectedUserNames == null)
      {
        selectedUserNames = new String[0];
      }

      roleDescription = (String) ht.get("roleDescription");
      if (roleDescription == null)
      {
        roleDescription = "";
      }
      else
      {
        // A present description goes through AdminUtil.oracleizeText before it is bound. An absent
        // one is bound as "".
        roleDescription = AdminUtil.oracleizeText(roleDescription);
      }

      // errMsg may already hold text cached from an earlier failed attempt. Any non-empty errMsg
      // skips the database call and leads to the failure page.
      if (!AdminUtil.verifyName(roleName))
      {
        errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"),
            new Object[]
            { roleName });
      }

      if (errMsg == null || errMsg.length() < 1)
      {
        try
        {
          // The connection comes from the request's ConnectionService. This method commits or
          // rolls it back but never calls close on it.
          conn = connSrc.getConnection(c.getServletRequest());

          if (conn == null)
          {
            m_log.error("Connection is null");
            errMsg += rb.getString("NULL_CONNECTION");
          }
          else
          {
        	  // Only edit calls modify_role. add and createLike both call create_role; for
        	  // createLike, init has already prefilled the data from the source role.
        	  if (operation.equals("edit"))
              {
                stmt = (OracleCallableStatement) conn
                    .prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");
              }
              else
              // Create role
              {
                stmt = (OracleCallableStatement) conn
                    .prepareCall("begin mgmt_user.create_role(?,?,?,?,?); end; ");
              }

            // Each checked system-privilege flag becomes one six-field privilege row with no
            // target (NULL_GUID, null name and type). The array index picks the privilege name, so
            // sysPrivs order must match this 0..3 mapping; a "true" flag past index 3 adds a row
            // whose name is null.
            for (int ii = 0; ii < sysPrivs.length; ii++)
            {
              if (sysPrivs[ii] != null && (sysPrivs[ii].equals("true")))
              {
                // Every grant uses this row layout: field 0 is the privilege name, 1 the grant
                // kind (0 for system privileges), 2 NULL_GUID, 3 and 4 the target name and type,
                // and 5 the plugin flag. Fields 3 and 4 are null here, because system privileges
                // have no target.
                thisPriv = new Object[6];
                thisPriv[1] = new Integer(0);
                thisPriv[2] = NULL_GUID;
                thisPriv[3] = null;
                thisPriv[4] = null;
                thisPriv[5] = new Integer(0);
                if (ii == 0)
                {
                  thisPriv[0] = "VIEW_ANY_TARGET";
                }
                else if (ii == 1)
                {
                  thisPriv[0] = "CREATE_TARGET";
                }
                else if (ii == 2)
                {
                  thisPriv[0] = "USE_ANY_BEACON";
                }
                else if (ii == 3)
                {
                  thisPriv[0] = "EM_MONITOR";
                }
                
                pv.addElement(thisPriv);
              }
            }
            for (i = 0; i < targetPrivs.length; i++)
            {
              // Columns 0 to 4 of a target row hold target data (0 and 1 go into the row, 2 and 3
              // are logged); privilege flags start at column 5 and every flag cell must be
              // non-null, or equals throws. Columns 5 to 7 map to TARGET_PRIVS, the last two to
              // TARGET_GROUP_PRIVS, and anything in between to userPrivs starting at column 8.
              for (j = 5; j < columns; j++)
              {
                if (targetPrivs[i][j].equals("true"))
                {
                  thisPriv = new Object[6];
                  // The second field marks the grant kind: 1 for a target privilege, 2 for a group
                  // privilege. The sixth field is 1 only for plugin privileges from userPrivs.
                  if (j < 8)
                  {
                    if (m_log.isInfoEnabled())
                      m_log.info("Granting privilege " + TARGET_PRIVS[j - 5]
                          + " on target " + targetPrivs[i][2] + " "
                          + targetPrivs[i][3] + " to " + roleName);
                    thisPriv[0] = TARGET_PRIVS[j - 5];
                    thisPriv[1] = new Integer(1);
                    thisPriv[5] = new Integer(0);
                  }
                  else if (j >= (columns - 2))
                  {
                    if (m_log.isInfoEnabled())
                      m_log.info("Granting privilege "
                          + TARGET_GROUP_PRIVS[j - (columns - 2)]
                          + " on target " + targetPrivs[i][2] + " "
                          + targetPrivs[i][3] + " to " + roleName);
                    thisPriv[0] = TARGET_GROUP_PRIVS[j - (columns - 2)];
                    thisPriv[1] = new Integer(2);
                    thisPriv[5] = new Integer(0);
                  }
                  else
                  // Plugin privs
                  {
                    // With columns 12, column 8 maps to userPrivs[0] and column 9 to userPrivs[1],
                    // while 10 and 11 go to the group privileges. A null entry drops the grant.
                    if (j - 8 <= userPrivs.length)
                    {
                      if (userPrivs[j - 8] != null)
                      {
                        if (m_log.isInfoEnabled())
                          m_log.info("Adding privilege" + userPrivs[j - 8]
                              + " to " + roleName);
                        thisPriv[0] = userPrivs[j - 8];
                        thisPriv[1] = new Integer(1);
                        thisPriv[5] = new Integer(1);
                      }
                      else
                      {
                        continue;
                      }
                    }
                    else
                    {
                      continue;
                    }
                  }
                  // Target grants carry NULL_GUID too. Fields 3 and 4 take columns 0 and 1 of the
                  // cached row, which are the target name and type.
                  thisPriv[2] = NULL_GUID;
                  thisPriv[3] = targetPrivs[i][0];
                  thisPriv[4] = targetPrivs[i][1];

                  pv.addElement(thisPriv);
                }
              }
            }

            // Only the role names are sent. The descriptions in column 1 stay in the cache.
            rolesOArray = new Object[roles.length];
            for (i = 0; i < rolesOArray.length; i++)
            {
              if (m_log.isInfoEnabled())
                m_log.info("Adding role " + roles[i][0] + " to " + roleName);
              rolesOArray[i] = roles[i][0];
            }
            usersOArray = new Object[selectedUserNames.length];
            for (i = 0; i < usersOArray.length; i++)
            {
              if (m_log.isInfoEnabled())
                m_log.info("Adding user " + selectedUserNames[i] + " to "
                    + roleName);
              usersOArray[i] = selectedUserNames[i];
            }

            // The rows go into a MGMT_USER_PRIVILEGES array in the order they were added, system
            // privileges first, then target rows in table order.
            privsOArray = new Object[pv.size()][6];
            for (i = 0; i < privsOArray.length; i++)
            {
              privsOArray[i] = (Object[]) pv.elementAt(i);
            }
            // The same SMP_EMD_STRING_ARRAY type carries both the role names and the user names.
            // MGMT_USER_PRIVILEGES carries the six-field privilege rows built above.
            ArrayDescriptor rolesDesc = ArrayDescriptor.createDescriptor(
                "SMP_EMD_STRING_ARRAY", conn);
            ARRAY rolesArray = new ARRAY(rolesDesc, conn, rolesOArray);
            ArrayDescriptor usersDesc = ArrayDescriptor.createDescriptor(
                "SMP_EMD_STRING_ARRAY", conn);
            ARRAY usersArray = new ARRAY(usersDesc, conn, usersOArray);
            ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor(
                "MGMT_USER_PRIVILEGES", conn);
            ARRAY privsArray = new ARRAY(privsDesc, conn, privsOArray);

            // The bind order is name, description, roles, privileges, users, and it must match the
            // five placeholders of both create_role and modify_role.
            stmt.clearParameters();
            stmt.setString(1, roleName);
            stmt.setString(2, roleDescription);
            stmt.setARRAY(3, rolesArray);
            stmt.setARRAY(4, privsArray);
            stmt.setARRAY(5, usersArray);
            stmt.execute();

            // Set only after execute returns, so the finally block commits on success and rolls
            // back on any exception.
            finished = true;
          }
        }

        catch (SQLException e)
        {
          m_log.error(e.getMessage());
          String[] pAboveLength = new String[]
          { e.getMessage() };

          errMsg += MessageFormat.format(rb.getString("SQL_ERROR"),
              pAboveLength);

        }
        catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          String[] pAboveLength = new String[]
          { e.getMessage() };

          errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"),
              pAboveLength);
        }
        finally
        {
          // Commit or rollback runs only when a statement was prepared. If the connection was null
          // or prepareCall failed, nothing is ended here. A failure during commit or rollback is
          // added to the error message, so the user sees a failure page.
          if (stmt != null)
          {
            JDBCUtil.close(stmt);

            try
            {
              if (finished == true)
              {
                conn.commit();
              }
              else
              {
                conn.rollback();
              }
            }
            catch (SQLException e)
            {
              m_log.error(e.getMessage());
              String[] pAboveLength = new String[]
              { e.getMessage() };

              errMsg += MessageFormat.format(rb.getString("SQL_ERROR"),
                  pAboveLength);
            }
            catch (Exception e)
            {
              m_log.error(e.getMessage(), e);
              String[] pAboveLength = new String[]
              { e.getMessage() };

              errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                  pAboveLength);
            }
          }

        }
      }

      // The admin page is the destination on success. The failure branch replaces it with the
      // first step.
      page = RedirectUtils.getRedirectPage(c, new Page("admin/rep/rolePrivsAdmin"));
      // On success the whole role cache is reset first, and a fresh cached table then gets only
      // the "done" flag, so a later re-entry redirects instead of updating again.
      if (errMsg == null || errMsg.length() <= 0)
      {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
            c,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
        cacheMgr.resetCachedObject(session, cacheStr);
        page.setProperty("updateResult", "updateSucceeded");
        
        // After the reset the table is read again. When nothing is stored, getCachedObject returns
        // a new empty table, so the done marker is the only entry written to it.
        ht = getCachedObject(c);
        ht.put("done", "done");
        setCachedObject(c, ht);

        return new EventResult(page);

      }
      else
      {
        // On failure the user goes back to the role page with the entered values. The roles and
        // targets lists are dropped from the cache and will be loaded again, and errMsg is kept
        // for display there.
        page = new Page("admin/rep/rolePrivsSystem");
        page.setProperty("updateResult", "updateFailed");
        page.setProperty("operation", operation);
        page.setProperty("roleName", roleName);
        page.setProperty("roleDescription", roleDescription);
        if (operation.equals("createLike"))
        {
          String oldRole = (String) ht.get("oldRole");
          page.setProperty("oldRole", oldRole);
        }
        ht.remove("availRole");
        ht.remove("roles");
        ht.remove("availTargets");
        ht.remove("selected_target_privs");
        // Dropping "init" makes init run its database lookups again when the first step renders,
        // so the failed attempt restarts from repository data.
        ht.remove("init");
        ht.put("errMsg", errMsg);
        setCachedObject(c, ht);

        m_log.warn("errMsg=" + errMsg);
      }

    }

    // Only the failure path and a page chosen by checkPage end here. Success returns earlier with
    // a plain EventResult, without the help topic that doNull sets.
    return doNull(c, page, pe);
  }



  /**
   * Replaces the user list of roleName with the users in the trailing list of the shuttle, in one
   * call to mgmt_user.modify_role. Any error text already in the cache is prefixed to new errors,
   * so a stale errMsg makes this update report failure too.
   */
  public static EventResult updateUsers(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    // No event means a plain page render, not a submit.
    if(event == null) return doNull(ctx, page, event);
    
    if (m_log.isInfoEnabled()){
      m_log.info("entry");
    }

    int i=0;
    int state=0;

    ConnectionService connSrc = (ConnectionService )
      ServiceUtil.getService(ctx, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    HttpServletRequest request = ctx.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    Hashtable cacheData = getCachedObject(ctx);


    boolean finished = false;
    Connection conn = null;
    Object[] usersOArray = new Object[0];
    // Error text left in the cache by an earlier handler is carried forward and counts as a
    // failure below.
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null) errMsg = "";

    // The description comes from the cache, not from the form, so it is the value stored when the
    // role was selected.
    String roleDesc = (String)cacheData.get("roleDescription");
    if(roleDesc == null) roleDesc = "";
    if (m_log.isInfoEnabled())
      m_log.info("roleDesc="+roleDesc);

    // Calculate the final list of assigned users 
    String[] tempUsers = event.getParameterValues("userShuttle:trailing:items");
    Vector tempUserVector = new Vector();
    // No trailing values means the selected side was empty. That becomes an empty array, which is
    // still sent to modify_role.
    if(tempUsers == null) tempUsers = new String[0];
    for(i=0; i< tempUsers.length; i++)
      tempUserVector = AdminUtil.getShuttleItems(tempUsers[i],tempUserVector);

    // Each submitted value was passed to AdminUtil.getShuttleItems together with the vector, and
    // the vector it returns is used for the next value. The array is rebuilt from the vector's
    // final contents.
    tempUsers = new String[tempUserVector.size()];
    tempUserVector.copyInto(tempUsers);

    // The role name is the page property assignUsers set when it opened this page.
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if(m_log.isDebugEnabled()){
      for(i=0; i< tempUsers.length; i++)
        m_log.debug("user["+i+"]="+tempUsers[i]);
    }
    
    try{
      conn = connSrc.getConnection(ctx.getServletRequest());
      // Without a connection nothing runs and stmt stays null, so the finally block neither
      // commits nor rolls back.
      if(conn == null)
      {
        m_log.error("Connection is null");
        errMsg = errMsg + rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt = (OracleCallableStatement)
          conn.prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");

        // ARRAY needs Object elements, so the user names are copied into an Object array of the
        // same length.
        usersOArray = new Object[tempUsers.length];
        for(i=0; i< usersOArray.length; i++) {
          if (m_log.isInfoEnabled())
            m_log.info("Adding user " + tempUsers[i] + " to " + roleName) ;
          usersOArray[i] = tempUsers[i];
        }
        
        ArrayDescriptor usersDesc;
        ARRAY usersArray;
        // The collection type name has to match the type the procedure declares for its user
        // argument.
        usersDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",
                                                         conn);
        usersArray = new ARRAY(usersDesc, conn, usersOArray);

        stmt.clearParameters();
        stmt.setString(1,roleName);
        stmt.setString(2,roleDesc);

        // Passing null for the third and fourth arguments limits this call to the user list. Only
        // argument 5 carries data.
        stmt.setNull(3, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
        stmt.setNull(4,Types.ARRAY,"MGMT_USER_PRIVILEGES");
        stmt.setARRAY(5,usersArray);

        stmt.execute();
        finished = true;
      }
    }catch(SQLException sqle){
      m_log.error(sqle.getMessage());
      errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
                                             sqle.getMessage()); 
    }catch(Exception ex){
      m_log.error(ex.getMessage(),ex);
      errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                                             ex.getMessage()); 
    }
    finally{
      // Commit or roll back only when a statement was prepared, because conn may be null
      // otherwise. finished is set only after execute returns, so any exception before that point
      // leads to a rollback.
      if(stmt != null){
        JDBCUtil.close(stmt);
        try{
          if(finished)
            conn.commit();
          else
            conn.rollback();
        }catch(SQLException sqle){
          m_log.error(sqle.getMessage());
          errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"),
                                                 sqle.getMessage()); 
        }catch(Exception ex){
          m_log.error(ex.getMessage(),ex);
          errMsg = errMsg + MessageFormat.format(rb.getString("SYSTEM_ERROR"),
                                                 ex.getMessage()); 
        }
      }
    }

    // Build the redirect target first; on error the current page is reused so the message shows
    // next to the form.
    Page newPage = RedirectUtils.getRedirectPage(ctx, new Page("admin/rep/rolePrivsAdmin"));

    // On failure the current page is reused, and the error is set on it as a page property rather
    // than through the cache, because the cache is reset below in both cases.
    if(errMsg != null && errMsg.length() > 0) {
      newPage = page;
      newPage.setProperty("updateResult","updateFailed");
      newPage.setProperty("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
    }
    else
      newPage.setProperty("updateResult","updateSucceeded");

    //clear cache
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(ctx,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache is cleared on success and on failure alike, so an error shown here does not carry
    // into the next request.
    cacheMgr.resetCachedObject(session, cacheStr);

    return new EventResult(newPage);
  }


  /**
   * Opens the system privileges page with an empty role name in add mode.
   */
  public static EventResult addRole(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if(event == null) return doNull(ctx, page, event);
    if (m_log.isInfoEnabled()){
      m_log.info("entry");
    }

    // operation "add" is one of the three values checkPage accepts. init treats it as a new role
    // and caches a copy of the default system privileges.
    Page newpage = new Page("admin/rep/rolePrivsSystem");
    newpage.setProperty("roleName","");
    newpage.setProperty("operation","add");
    newpage.setProperty("updateResult","updateSucceeded");

    return doNull(ctx, newpage, event);
  }


  /**
   * Sends the selected table row to the privileges page. createLike starts from an empty name and
   * keeps the source role in oldRole. edit keeps the name. add starts empty. Any other event name
   * returns to the admin page with an error.
   */
  public static EventResult assignTargets(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    int i = 0;
    
    boolean found = false;

    // The table is read before the null-event check. When there is no event, it is simply not
    // used.
    Hashtable cacheData = getCachedObject(ctx);

    if (m_log.isInfoEnabled()){
      m_log.info("entry");
    }

    if(event == null) return doNull(ctx, page, event);

   ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());


    if(m_log.isDebugEnabled()){
      Enumeration en = event.getParameterNames();
      while(en.hasMoreElements())
        m_log.debug("event parameter ="+(String)en.nextElement());
    }

    // The value this returns is not used.
    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");
    // The row fields are named by the selected index. When no row is selected the index is null,
    // the lookup is made with the text "null", and it finds nothing.
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String description =
      event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);

    if(description == null) description = "";
    
    if (m_log.isInfoEnabled()){
      m_log.info(new String("name="+selected+" description="+description));
    }
    
    Page newpage;

    // An event with no row selected goes to the error branch before the operation name is checked,
    // even for add.
    String operation = event.getName();
    if(selected != null && selected.length() >= 1)
    {
      
      newpage = new Page("admin/rep/rolePrivsSystem");
      if(operation.equals("createLike")) { 
        newpage.setProperty("roleName","");
        // pass off oldRoleName in oldRole variable
        
        newpage.setProperty("oldRole",selected);
        if (m_log.isInfoEnabled()) {
          m_log.info(new String("oldRoleName="+selected));
        }
        // oldRole is cached as well as set on the page. getRoleData looks in the cache first, and
        // getSelectedRoles keeps this role in the available list when it prunes that list.
        cacheData.put("oldRole",selected);
      }
      else if(operation.equals("edit")) {
        newpage.setProperty("roleName",selected);
        if (m_log.isInfoEnabled()) {
          m_log.info(new String("roleName="+selected));
        }
      }
      else if(operation.equals("add")) {
        newpage.setProperty("roleName","");
      }
      else{
        // An unknown event name replaces the destination with the admin page. operation is still
        // set to that name below.
        newpage = new Page("admin/rep/rolePrivsAdmin");
        newpage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      }
      // The description is cached for every operation, including an unknown one. updateUsers later
      // reads it under this key.
      cacheData.put("roleDescription", description);
      newpage.setProperty("operation",operation);
      setCachedObject(ctx,cacheData);
    }else{
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult","updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(ctx, cacheData);
    }
    return doNull(ctx, newpage, event);
  }

  /**
   * Opens the view page for the selected row's role. When no row is selected it falls back to a
   * roleName request parameter, and if that is missing too it returns to the admin page with an
   * error.
   */
  public static EventResult viewTargets(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }

    if(event == null) return doNull(ctx, page, event);
    int i = 0;
    boolean found = false;
    Hashtable cacheData = getCachedObject(ctx);
    if(m_log.isDebugEnabled()) {
      Enumeration en = event.getParameterNames();

      while(en.hasMoreElements())
        m_log.debug("event parameter ="+(String)en.nextElement());
    }

    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);

    // The view page is the destination for a selected row or a roleName parameter. It is replaced
    // by the admin page only when both are missing.
    Page newpage = new Page("admin/rep/viewRolePrivs");

    if(selected == null || selected.length() < 1) { 
      // A roleName event parameter is the fallback when no table row is selected.
      selected = event.getParameter("roleName");
      if(selected == null || selected.length() < 1) { 
        ResourceBundle rb =
          NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());
        newpage = new Page("admin/rep/rolePrivsAdmin");

        newpage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
        setCachedObject(ctx, cacheData);
      }
    }
    // An empty role name is still set on the admin page here, and only null is skipped.
    if(selected != null)
      newpage.setProperty("roleName",selected);

    // returnUrl is passed through so the view page can send the user back to where they came from.
    String returnURL = event.getParameter("returnUrl");
    if(returnURL != null)
      newpage.setProperty("returnUrl",returnURL);

    return doNull(ctx, newpage, event);
  }


  /**
   * Loads available and assigned users for the selected role and caches them for the add users
   * page. origUsers keeps the assigned list as loaded.
   */
  public static EventResult assignUsers(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if (m_log.isInfoEnabled()){
      m_log.info("entry");}

    if(event == null) return doNull(ctx, page, event);

    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());

    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");

    Page newpage = new Page("admin/rep/rolePrivsAddUsers");
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    
    String roleDesc =
      event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);


    Hashtable cacheData = getCachedObject(ctx);

    if(selected != null && selected.length() >= 1)
    {

      if(roleDesc == null) roleDesc = "";

      newpage.setProperty("roleName",selected);
      // operation "assignUsers" is not one of the values checkPage accepts. updateUsers, which
      // writes the user list, does not call checkPage.
      newpage.setProperty("operation","assignUsers");

      if(m_log.isInfoEnabled()){
        m_log.info("role="+selected+" roleDesc="+roleDesc);} 
      
      String[] users = new String[0];
      String[] availUsers = new String[0];
      try
      {
        // Element 0 of the result holds the available users and element 1 the assigned users.
        Vector allUsers = getSelectedUsers(ctx, selected);
        availUsers = (String[]) allUsers.elementAt(0);
        users = (String[]) allUsers.elementAt(1);
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(),e);
        String errMsg = e.getMessage();
        newpage = new Page("admin/rep/rolePrivsAdmin");
        newpage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", errMsg);
      }

      // These keys are written even when loading failed, so the cache then holds empty arrays and
      // not stale lists.
      cacheData.put("selected_users", users);
      cacheData.put("availUser", availUsers);
      cacheData.put("origUsers", users);
      cacheData.put("roleDescription", roleDesc);
    }
    else{
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult","updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
    }
    
        
    // The cache is stored on every path, so both the loaded lists and any error reach the next
    // page.
    setCachedObject(ctx, cacheData);
    return doNull(ctx, newpage, event);
  }


  // check to see if we can eliminate the role
  public static EventResult deleteRole(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if (m_log.isInfoEnabled()) {
      m_log.info("entry");
    }
    if(event == null) return doNull(ctx, page, event);

    // The confirmation page is the default destination. deleteRoleData builds its message from the
    // roleName property set below.
    Page newpage = new Page("admin/rep/confirmPrivsUsers");
    PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = event.getParameter("roleAdminPrivsTable:selected");
    String selected =
      event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);

    String description =
      event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);
    
    if(selected != null && selected.length() >= 1)
    {

      if (m_log.isInfoEnabled())
      {
        m_log.info(new String("name="+selected+" description="+description));
      }
      
      // Only the role name goes to the confirmation page. The description read above is used only
      // for logging.
      newpage.setProperty("roleName",selected);
    }
    else{
      ResourceBundle rb =
        NLSUtil.getBundle(AdminResourceBundle.class.getName(), ctx.getServletRequest());
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult","updateFailed");
      Hashtable cacheData = getCachedObject(ctx);
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(ctx, cacheData);
    }
    return doNull(ctx, newpage, event);
  }

  /**
   * Deletes the role only when the event is update. Any other event returns to the admin page with
   * no change.
   */
  public static EventResult deleteRoleConfirm(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {    
    if(event == null) return doNull(ctx, page, event);
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if(m_log.isInfoEnabled()){
      m_log.info("roleName="+roleName);
    }
    // The user is redirected to the admin page in every case. Only the updateResult property and
    // the cached error differ.
    Page newpage = RedirectUtils.getRedirectPage(ctx,
                                                 new Page("admin/rep/rolePrivsAdmin"));

    // Any event name other than "update", such as a cancel, skips the delete and just returns to
    // the list.
    if(event.getName().equals("update"))
    {
      String errMsg;

      // A null or empty result from deleteRole counts as success.
      if((errMsg = deleteRole(roleName,ctx)) != null && errMsg.length() > 0) {
        Hashtable cacheData = getCachedObject(ctx);
        cacheData.put("errMsg", errMsg);
        setCachedObject(ctx, cacheData); 
        m_log.warn("errMsg="+errMsg);
        newpage.setProperty("updateResult","updateFailed");
      }
    }
    return new EventResult(newpage);
  }
   

  /**
   * Checks that roleName and operation are present before the page properties are decoded. If
   * either check fails, the error page is shown with the collected messages.
   */
  public static EventResult doLoad(BajaContext ctx, Page page, PageEvent event) throws Throwable
  {
    if(event == null) return doNull(ctx, page, event);
    EventResult result = null;


    String[] params = null;

    params = new String[]{ "roleName","operation"};   
    MessageData msgData = new MessageData();
    // checkParams is called for both required properties. A true result means at least one check
    // failed, and msgData then holds the messages shown on the error page.
    boolean error = PageUtil.checkParams(page, params, msgData);

    if(error)
      {
        m_log.error("Error occured in edit role page property validation ");
        Page errorPage = new Page("error");
        UIEventResult errResult = new UIEventResult(errorPage);
        errResult.setDataProvider(msgData.toDataProvider());
        result = errResult;
      }
    else{
      // The properties are decoded only after both are known to be present, and then the same page
      // is shown.
      PageUtil.decodePageProperties(page);
      result = doNull(ctx, page, event);
    }

    return result;
  }

  /**
   * Handles the wizard's train and the paging controls of its tables. A paging event only stores
   * the new position on the page and redraws it. A step change validates with checkPage, saves the
   * current step through setData when moving to the step after it, and opens the page for step "1"
   * to "7". Any save or validation error sends the user to the first step with the error cached.
   */
  public static EventResult doGoTo(BajaContext context, Page page, PageEvent event)
    throws java.lang.Throwable
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    if(event == null)
      return doNull(context, page, event);

    if(m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while(a.hasMoreElements())
      {
        String parm = (String) a.nextElement();
        String val = event.getParameter(parm);
        m_log.debug("Event parameter =" + parm + " value=" + val);
      }
    }

    // Properties are decoded before any of them are read in this handler.
    PageUtil.decodePageProperties(page);
    String pageName = page.getName();
    // value is either a step number or a 1-based row position, depending on source, which names
    // the table or control that fired the event.
    String value = event.getParameter("value");
    String source = event.getParameter("source");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
      m_log.info("Operation=" + operation+" pageName=" + pageName);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    String roleDesc=new String();
    String roleName=new String();
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    String errMsg="";
    Hashtable cacheData = getCachedObject( context );
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),request);
    // Without a value there is no destination, so the first step is shown with ERROR_NO_OPERATION
    // cached.
    if(value == null)
    {
      Page newPage = new Page("admin/rep/rolePrivsSystem");
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      setCachedObject( context,cacheData );
      newPage.setProperty("updateResult","updateFailed");
      return doNull(context, newPage, event);
    } // if(value == null)

    String size = event.getParameter("size");
    if (m_log.isInfoEnabled())
      m_log.info("pageName=" + pageName+" value="+value+" size="+size);
    // Navigation from the admin side bar skips all per-table handling and goes straight to the
    // operation and step logic below.
    if(source != null && source.equals("adminNav")) {}
    else{

      // Leaving the target privilege page saves its selections first; on failure the wizard
      // restarts at the system page with the error cached.
      if (pageName.equals( "admin/rep/rolePrivsTargetPriv"))
      {
        // Any event from the target privilege page, including its own paging, saves the visible
        // check boxes first, because setData reads only the rows currently shown.
        errMsg += setData(context,page,event);
        if(errMsg != null && errMsg.length() > 0)
        {
          page = new Page("admin/rep/rolePrivsSystem");
          cacheData.put("errMsg", errMsg);
          setCachedObject( context,cacheData );
          m_log.warn("errMsg="+errMsg);
          page.setProperty("updateResult","updateFailed");
        }
        else
          page.setProperty("privTableValue", value);
      }
      else{
        if(source != null)
        {
          if (source.equals( "roleRoleTable"))
            page.setProperty("roleTableValue", value);
          else if (source.equals( "roleUserTable"))
            page.setProperty("userTableValue", value);
          else if (source.equals( "roleAdminTargetPrivsTable"))
            page.setProperty("privTableValue", value);
          else
            page.setProperty("value", value);
        } // if(source != null)
        else
          page.setProperty("value", value);
      } // else
      // size is kept on the page when it is sent. setData on the target privilege page uses it to
      // decide whether privTableValue holds a window start.
      if(size!=null && size.length() > 0)
        page.setProperty("size", size);
      // Any non-null, non-empty source means a table navigation event, which only redraws the
      // current page and never advances the wizard.
      if(source != null && source.length() > 0)
      {
        return doNull(context, page, event);
      } // if(source != null)
    } // else

    Page newPage;
    // Without an operation the wizard cannot tell create from edit, so it redirects to the first
    // step and reports the failure.
    if(operation == null)
    {
      newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsSystem"));
      cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
      setCachedObject( context,cacheData );
      newPage.setProperty("updateResult","updateFailed");
      return new EventResult( newPage );
    } // if(operation == null)
    // init runs before the step is chosen, so a table cleared by a failed doFinish is loaded again
    // before the next page renders.
    errMsg += init( context, page );

    // Any value other than "1" to "7" falls back to the system page, so an unknown step never
    // leaves newPage unset.
    if (value.equals( "1"))
      newPage = new Page("admin/rep/rolePrivsSystem");
    else if (value.equals( "2"))
      newPage = new Page("admin/rep/rolePrivsRoles");
    else if (value.equals( "3"))
      newPage = new Page("admin/rep/rolePrivsSystemPriv");
    else if (value.equals( "4"))
      newPage = new Page("admin/rep/rolePrivsTarget");
    else if (value.equals( "5"))
      newPage = new Page("admin/rep/rolePrivsTargetPriv");
    else if (value.equals( "6"))
      newPage = new Page("admin/rep/rolePrivsUsers");
    else if (value.equals( "7"))
      newPage = new Page("admin/rep/rolePrivsSummary");
    else
      newPage = new Page("admin/rep/rolePrivsSystem");
    // Only when checkPage returns the same page does step processing run; any other page it
    // returns is shown as is, with only the operation copied onto it.
    Page verifyPage = checkPage( context, page, event );
    if( verifyPage.equals( page ) )
    {
    if (pageName.equals( "admin/rep/rolePrivsSystem"))
    {
      roleDesc = event.getParameter("roleDescription");
      // When editing, the role name comes from the page properties and is not validated again; for
      // other operations the name typed in the request is checked.
      if (operation.equals( "edit"))
        roleName = PageUtil.getDecodedProperty(page, "roleName");
      else
      {
        roleName = event.getParameter("roleName");
        if(!AdminUtil.verifyName(roleName))
        {
          // An invalid typed name keeps the user on the current page with updateResult failed. The
          // error is also cached, and the table is stored when the description is cached below.
          newPage = page;
          errMsg += MessageFormat.format (rb.getString("ERROR_NAME_INVALID"), roleName);
          newPage.setProperty("updateResult","updateFailed");
          cacheData.put("errMsg", errMsg);
          m_log.warn("roleName is invalid");
        }
      }

      // A missing description is stored as an empty string. A description longer than 256
      // characters keeps the user on this page with an error.
      if(roleDesc == null)
        roleDesc = "";
      else if (roleDesc.length()>256)
      {
        newPage = page;
        // The length error reuses the ERROR_NAME_INVALID text, with the description as its
        // argument.
        errMsg += MessageFormat.format (rb.getString("ERROR_NAME_INVALID"), roleDesc);
        newPage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg", errMsg);
        m_log.warn("description is too long");
      }
      if (m_log.isInfoEnabled())
        m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      // The description is cached even when it failed the length check, so the page shows back
      // what the user typed.
      cacheData.put("roleDescription", roleDesc);
      setCachedObject( context,cacheData );

    } // if (pageName.equals( "admin/rep/rolePrivsSystem"))
    else{
      roleName= PageUtil.getDecodedProperty(page, "roleName");
      // Later steps read the description from the session cache, because only the first step posts
      // it.
      roleDesc=(String)cacheData.get("roleDescription");
      if (m_log.isInfoEnabled())
        m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      if (pageName.equals( "admin/rep/rolePrivsRoles"))
      {
        // Each step saves its data only when moving forward to the step after it, for example
        // Roles to "3"; moving to any other step saves nothing.
        if (value.equals( "3"))
          errMsg += setData(context,page,event);
        else
          newPage.setProperty("roleDescription", roleDesc);
      }
      else if (pageName.equals( "admin/rep/rolePrivsSystemPriv"))
      {
        if (value.equals( "4"))
          errMsg += setData(context,page,event);
      }
      else if (pageName.equals( "admin/rep/rolePrivsTarget"))
      {
        if (value.equals( "5"))
          errMsg += setData(context,page,event);
      }
      else if (pageName.equals( "admin/rep/rolePrivsTargetPriv"))
      {
        if (value.equals( "6"))
          errMsg += setData(context,page,event);
      }
      else if (pageName.equals( "admin/rep/rolePrivsUsers"))
      {
        if (value.equals( "7"))
          errMsg += setData(context,page,event);
      }
      else{
        if (m_log.isDebugEnabled())
          m_log.debug("from summary page");
      }

      // A save failure on any step sends the user back to the first step, with the error left in
      // the cache for display.
      if(errMsg != null && errMsg.length() > 0)
      {
        newPage = new Page("admin/rep/rolePrivsSystem");
        cacheData.put("errMsg", errMsg);
        setCachedObject( context,cacheData );
        m_log.warn("errMsg="+errMsg);
        newPage.setProperty("updateResult","updateFailed");
      }
      else
      newPage.setProperty("updateResult","updateSucceeded");
    } // else
    // typeChoice and roleName are copied onto the destination on every accepted move. typeChoice
    // may be null here and is set anyway.
    newPage.setProperty("typeChoice", typeChoice);
    newPage.setProperty("roleName", roleName);
    // Create-like has to carry the source role name through every step, so it is copied forward on
    // each navigation.
    if( operation.equals("createLike"))
    {
      String oldName = PageUtil.getDecodedProperty(page,"oldRole");
      newPage.setProperty("oldRole", oldName);
    }
    }
    else
      newPage = verifyPage;
    // operation is copied last, so a page returned by checkPage keeps it too.
    newPage.setProperty("operation",operation);
    return doNull(context, newPage, event);
  }
 // doGoTo

  public static EventResult doGoType(BajaContext context, Page page, PageEvent event)
    throws java.lang.Throwable
  {

    // Changes the target type on the targets step. The current selections are saved, and the same
    // page is shown again with the new typeChoice. A setData failure sends the user to the first
    // step instead.
    Page newPage = page;
    Hashtable cacheData = getCachedObject( context );

    // Changing the target type saves the current selections first. The shuttle items are then
    // cached as selectedList, so the choice survives the page reload.
    String errMsg = setData(context,page,event);
    if(errMsg != null && errMsg.length() > 0)
    {
      newPage = new Page("admin/rep/rolePrivsSystem");
      cacheData.put("errMsg", errMsg);
      m_log.warn("errMsg="+errMsg);
      newPage.setProperty("updateResult","updateFailed");
    }
    else
    {
      // typeChoice comes from the event here, because the page property still holds the previous
      // type.
      String typeChoice = event.getParameter("typeChoice");
      String selectItems = event.getParameter("targetShuttle:trailing:items");
      GenDataObjectList selectedList = putItemsInList(selectItems);
      cacheData.put("selectedList", selectedList);
      newPage.setProperty("typeChoice", typeChoice);
    }
    // The cache is written back on both paths, so an error message is kept even when the type
    // change fails.
    setCachedObject( context,cacheData );
    return doNull(context, newPage, event);
  }
 // doGoType

  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    throws java.lang.Throwable
  {

    // Sorts the target privilege table. Pending check boxes are saved through setData, then the
    // clicked column and the new direction are cached, and the page is drawn again;
    // getTargetPrivilegesList applies the sort when it builds the rows.
    if(m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while(a.hasMoreElements())
      {
        m_log.debug("Event parameter =" + (String) a.nextElement()); }
      }

    Hashtable cacheData = getCachedObject( context );
    // Pending selections are saved before sorting; if that fails, the user goes back to the first
    // step and the sort is not applied.
    String errMsg = setData(context,page,event);
    if(errMsg != null && errMsg.length() > 0)
    {
      Page newPage = new Page("admin/rep/rolePrivsSystem");
      cacheData.put("errMsg", errMsg);
      newPage.setProperty("updateResult","updateFailed");
      m_log.warn("errMsg="+errMsg);
      return doNull(context, newPage, event);
    }
    PageUtil.decodePageProperties(page);

    // value is the position of the clicked header. getSortIndex later shifts it to a row column,
    // so header 0 reads row column 2.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    String ascending = "true";

    // The flag is inverted: a column that is already ascending is stored as descending (for
    // example "ascending" stores "false"), and any other state stores "true".
    if("ascending".equals(sortState)) {
        ascending = "false";
    }
    cacheData.put("targetPrivSortIndex", sortValue);
    cacheData.put("targetPrivSortAscending", ascending);
    setCachedObject( context,cacheData );
    return doNull(context, page, event);
  }
 // doSort

  public static EventResult doBatch(BajaContext context, Page page, PageEvent event)
  {
    // Batch events are handed to the shared handler, keyed by this class's session cache name.
    return doGenericBatch(context, page, event, cacheStr);
  }

  /**
   * Stores the trimmed search text as the searchName page property and redraws the page.
   * getRoleAttributes reads that property to filter the role list by substring.
   */
  public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
    String searchName = null;
    EventResult result = null;
    if(event != null) {
      searchName = event.getParameter("searchName");
    } // if(event != null)

    // A missing search name becomes an empty string and surrounding spaces are trimmed, so the
    // page property is never null.
    if(searchName != null) {
      searchName = searchName.trim();
    } // if(searchName != null)
    else {
      searchName = "";
    } // else

    page.setProperty("searchName", searchName);


    return doNull(context, page, event);

  }

    /**
     * Clears all wizard state for the session and draws the same page again, so the next data
     * provider starts from fresh lookups.
     */
    public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
    {
      if (m_log.isInfoEnabled())
        m_log.info("Entry");
      EventResult result;
      result = null;
      {
            HttpServletRequest request = context.getServletRequest();
            HttpSession session = request.getSession();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                            "oracle.sysman.emSDK.svc.cache.CacheManager");
            // Dropping the session cache discards all wizard state for this role, including cached
            // errors and selections.
            cacheMgr.resetCachedObject(session, cacheStr);
            result = doNull(context, page, event);

      }
      return result;
    }

    /**
     * Every handler returns through here, so each page shows the same help topic.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {
      Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");

      return new EventResult(page);
    }



  /**
   * Builds one row per system privilege flag, naming it from the bundle and marking it selected
   * from the cached "sys_privs" array. The row count follows the array length, so a cached array
   * longer than SYS_PRIV_LEN gives extra rows, each of which needs its own bundle keys.
   */
  public static GenDataObjectList getSysPrivs(BajaContext bajaContext)
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    String privName=new String();
    String privDesc=new String();
    Hashtable cacheData = getCachedObject( bajaContext );
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),bajaContext.getServletRequest());
    String[] selectedSysPrivData = (String[])cacheData.get("sys_privs");
    // With nothing cached, a copy of the defaults is used, so marking null entries as "false"
    // below never changes DEFAULT_SYSTEM_PRIVS itself.
    if(selectedSysPrivData == null)
    {
      if (m_log.isInfoEnabled())
        m_log.info("selectedSysPrivData.length is null");
      selectedSysPrivData = new String[SYS_PRIV_LEN];
      System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, selectedSysPrivData, 0, SYS_PRIV_LEN);
    }
    else
    {
      if (m_log.isInfoEnabled())
        m_log.info("selectedSysPrivData.length="+selectedSysPrivData.length);
    }
    GenDataObjectList list = new GenDataObjectList(true);
    for(int  i = 0; i < selectedSysPrivData.length; i++)
    {
      DictionaryData oneRow = new DictionaryData();
      // Resource keys are numbered from 1, so array index 0 matches SYS_PRIV_1 and
      // SYS_PRIV_DESC_1; every index needs a key in the bundle.
      privName = rb.getString("SYS_PRIV_"+new Integer(i+1).toString());
      privDesc = rb.getString("SYS_PRIV_DESC_"+new Integer(i+1).toString());
      // Null entries are written back as "false" into the cached array, so later reads see
      // explicit values.
      if(selectedSysPrivData[i] == null)
      {
        selectedSysPrivData[i] = "false";
      }
      oneRow.put("value",privName);
      oneRow.put("roleDescription",privDesc);
      oneRow.put("selected",selectedSysPrivData[i]);
      list.addItem( oneRow);
    } // for

    return list;

  }
 // getSysPrivs

  /**
   * Appends to any error already in the cache and returns the combined text; an empty result means
   * the role was dropped and committed.
   */
  private static String deleteRole(String roleName,BajaContext context)
  {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    boolean  finished = false;
    Hashtable cacheData = getCachedObject( context );
    String errMsg = (String)cacheData.get("errMsg");
    if(errMsg == null) errMsg="";
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),context.getServletRequest());

    ConnectionService  connSrc = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName());

    try
    {
      conn = connSrc.getConnection(context.getServletRequest());
      // A null connection is reported as an error only; the finally block below still runs and
      // calls rollback on it.
      if(conn == null) {
        m_log.error("Connection is null");
        errMsg += rb.getString("NULL_CONNECTION");
      } // if(conn == null)
      else
      {
        // drop_role is bound with the role name only. The commit or rollback happens in the
        // finally block below.
        stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.drop_role(?); end; ");
        stmt.clearParameters();

        stmt.setString(1, roleName);
        stmt.execute();
        finished = true;
      } // else
    } // try

    catch (SQLException e) {
      m_log.error(e.getMessage());
      errMsg += MessageFormat.format (rb.getString("SQL_ERROR"), e.getMessage());
    } // catch (SQLException e)
    catch(Exception e)
    {
      m_log.error(e.getMessage(), e);
      errMsg += MessageFormat.format ( rb.getString("SYSTEM_ERROR"), e.getMessage());
    } // catch(Exception e)
    finally
    {
      if (stmt != null)
        JDBCUtil.close(stmt);
      try
      {
        // A commit happens only after execute returns normally; every other path rolls back, so a
        // partial drop is never kept.
        if ( finished == true )
          conn.commit();
        else
          conn.rollback();
      } // try
      catch (SQLException e1) {
        m_log.error(e1.getMessage());
        errMsg += MessageFormat.format (rb.getString("SQL_ERROR"), e1.getMessage());
      } // catch (SQLException e1)
      catch(Exception e1)
      {
        m_log.error(e1.getMessage(), e1);
        errMsg += MessageFormat.format ( rb.getString("SYSTEM_ERROR"), e1.getMessage());
      } // catch(Exception e1)

    } // finally

    // On error the combined text is cached as well as returned. deleteRoleConfirm then caches the
    // returned text again under the same key.
    if(errMsg != null && errMsg.length() > 0 )
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject( context, cacheData );
      m_log.warn("errMsg="+errMsg);
    }
    return ( errMsg );
  }

  /**
   * Builds the link that opens the first wizard step for roleName with the given operation,
   * through event doLoad, which checks both properties. getAvailableRolesList gives every role row
   * this link with "edit".
   */
  private static String getAddRoleUrl(BajaContext bajaContext, String roleName, String operation)
  {
    ArrayMap userMap = new ArrayMap(6);
    String pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/rolePrivsSystem");
    userMap.put("roleName", roleName);
    userMap.put("operation", operation);
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    return PageUtil.getDestination(pageName, userMap, eventParams);
  }

  /**
   * Builds the link to a role's view page with operation viewTargets and a return URL, using the
   * admin page when none is given. viewRoleData pushes that URL onto its return stack when it can
   * read a role name from it.
   */
  protected static String getViewRoleUrl( BajaContext bajaContext, String roleName, String returnURL )
  {
    ArrayMap userMap  = new ArrayMap(6);
    String pageName  = BajaUtil.getServletContextPath( bajaContext, "admin/rep/viewRolePrivs" );
    // With no return URL given, viewing a role returns to the role admin page.
    if (returnURL == null ) returnURL = BajaUtil.getServletContextPath( bajaContext, "admin/rep/rolePrivsAdmin" );
    userMap.put( "roleName", roleName );
    userMap.put( "operation", "viewTargets" );
    userMap.put( "returnUrl", returnURL );
    if ( m_log.isInfoEnabled()) m_log.info("returnUrl="+returnURL);

    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "doLoad");
    return PageUtil.getDestination( pageName, userMap, eventParams );
  }

	/**
	 * Builds the same link with no return URL, so viewRoleData falls back to its cached stack or
	 * to the admin page.
	 */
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

	/**
	 * Builds the cancel link: the role admin page with event "refresh" and no page properties.
	 */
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

		// The type table is cached as well, so getTargetTypes finds it and does not query again.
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
			// Each target row has five fields, as built by getAvailableTargets: name, type,
			// display name, type display name and group flag.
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
					// This label is built only for the log message. The shuttle rows are built
					// after the final sort.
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
				// The shuttle label is the display name followed by the type display name in
				// parentheses, for example "db1(Database)".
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

	/**
	 * This is the form used by data providers. It reaches the same session table as the
	 * BajaContext form.
	 */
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

	/**
	 * Public form with no filter, so every role is listed.
	 */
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
		
		// Each kept row carries the role name, its description and a link that opens the role in
		// the wizard for edit.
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
				// Example: the search text " dba " becomes "DBA", which matches "DBA_ROLE" and
				// "MY_DBA" but not "dba_role".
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
        // get_roles returns its rows through the single out parameter as a REF CURSOR. Column 1 is
        // the role name and column 2 the description.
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
			// The cursor from the out parameter is closed on its own. Then the connection,
			// statement and result are passed to JDBCUtil.close together.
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


    /**
     * Loads what is granted to roleName: member roles with descriptions, system privilege flags,
     * and one row per target with a "true" or "false" flag for each privilege column. It may prune
     * the cached available roles, and it reads the available targets from the cache or from the
     * database. It returns a Vector whose last element is always the error text.
     */
    public static Vector getSelectedRoles(BajaContext bajaContext,
                                   String roleName)
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry roleName=" + roleName);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ResultSet privs = null;

        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,  ConnectionService.class.getName());
        String[][] names = null;
        Vector sysPriv = new Vector();
        Vector targetPriv = new Vector();
        Vector usrPriv = new Vector();
        String privName = new String();
        int privType = 0;
        int userDefined = 0;
        String targetName = new String();
        String targetType = new String();
        Vector results = new Vector();
        String errMsg = "";
        ResultSet availRolesRes = null;
        ResultSet selRolesRes = null;
        Vector availRolesVec = new Vector();
        Vector selRolesVec = new Vector();
        boolean found = false;
        Hashtable cacheData = getCachedObject(bajaContext);
  	    String[] newSelRoles = null;
  	    String[] newAvailRoles = null;

       // Get the values from the cache
        String[][] availRoles = (String [][])cacheData.get("availRole");
        // The available roles come from the cache when present. Otherwise they are loaded here and
        // cached only if the pruning below runs.
        if (availRoles == null)
        {
            availRoles = getAvailableRoles(bajaContext, cacheData);
       }

        cacheData = getCachedObject(bajaContext);
        String[][] targetTypes = getTargetTypes( bajaContext, cacheData );
        cacheData = getCachedObject(bajaContext);
        // The type table is put into the table just read, so it is present whichever copy is
        // stored next.
        cacheData.put( "targetTypeTable", targetTypes);
        int columns = getColumnSize(bajaContext, cacheData);
        String[] userPrivs = (String[])cacheData.get("userPrivs");
        // userPrivs is dereferenced here before the null check below, so a missing "userPrivs"
        // cache entry throws here rather than reaching that fallback. The row layout is: columns
        // 0..4 for target name, type and three copied fields, then TARGET_PRIVS up to
        // targetPrivEnd, then user privileges up to userPrivEnd, then the last two columns for
        // TARGET_GROUP_PRIVS.
        int targetPrivEnd = columns - (userPrivs.length + 2);
        // Example: with columns = 12 and three user privileges, targetPrivEnd = 7 and userPrivEnd
        // = 10, so 5..6 hold target privileges, 7..9 user privileges and 10..11 group privileges.
        int userPrivEnd = columns - 2;
        int i = 0;
        int j = 0;
        if( m_log.isInfoEnabled() ) m_log.info( "columns="+ columns );
        String oldRole = (String)cacheData.get( "oldRole" );
        if( m_log.isInfoEnabled() ) m_log.info( "oldRole="+ oldRole );
        Collator coll=Collator.getInstance(Locale.getDefault());
        CollationKey nullKey = coll.getCollationKey("");
        
        if (userPrivs == null)
        {
            if (m_log.isInfoEnabled())
                m_log.info("userPrivs is null");
            userPrivs = new String[0];
        }
        else if (m_log.isDebugEnabled())
        {
            for (i = 0; i <  userPrivs.length;i++)
            {
                m_log.debug("userPrivs[" + i + "]=" + userPrivs[i]);
            }
        }

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
        try
        {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            if (conn == null)
            {
                m_log.error("Connection is null");
                errMsg += rb.getString( "NULL_CONNECTION" );
            }
            else {
                // Out parameter 2 is read as the available role names, and parameter 3 as the
                // names already granted to roleName.
                stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.GET_ROLES_FOR_ROLE(?, ?, ?); end; ");

                stmt.clearParameters();
                stmt.setString(1, roleName);
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);
                stmt.execute();
                availRolesRes = stmt.getCursor(2);
                selRolesRes = stmt.getCursor(3);

                while ((availRolesRes != null)&&(availRolesRes.next()))
                {
            	   availRolesVec.addElement(availRolesRes.getString(1));
                }
                while ((selRolesRes != null)&&(selRolesRes.next()))
                {
                    selRolesVec.addElement(selRolesRes.getString(1));
                }
        	   newAvailRoles =  new String[availRolesVec.size()];
        	   availRolesVec.copyInto(newAvailRoles);
        	   newSelRoles  = new String[selRolesVec.size()];
        	   selRolesVec.copyInto(newSelRoles);

        	   // The cached available role list is pruned only when the database now returns fewer
        	   // roles in total than are cached; otherwise the cached list is kept as it is.
        	   if ((newSelRoles.length + newAvailRoles.length) < availRoles.length)
        	   {
        	   	    Vector newAvailVector = new Vector();
        	   	    String temp[] = new String[newSelRoles.length + newAvailRoles.length];
        	   	    System.arraycopy(newSelRoles, 0, temp, 0, newSelRoles.length);
        	   	    System.arraycopy(newAvailRoles, 0, temp, newSelRoles.length, newAvailRoles.length);

        	   	    // start sorting available and selected roles so we do not have to traverse all
        	   	    // names and available roles every time
                    
                    CollationKey[] keys = new CollationKey[temp.length];
                    for (i = 0; i < temp.length; i++){
                        keys[i]=coll.getCollationKey(temp[i]);
                        if(keys[i] ==null)
                        {
                            keys[i]= nullKey;
                        }
                    }
                    // Both lists are sorted with the same collator so the merge walk below can
                    // advance two indexes in one pass instead of nesting loops.
                    SortVector.quickSortItemsByCollKey(keys, temp);
                    
                    if (m_log.isDebugEnabled())
                    {
                        for (i = 0; i < temp.length; i++)
                        {
                            m_log.debug("temp[" + i + "]=" +temp[i]);
                        }
                    }                        
                    CollationKey[] keys1 = new CollationKey[availRoles.length];
                    for (i = 0; i < availRoles.length; i++){
                        keys1[i]=coll.getCollationKey(availRoles[i][0]);
                        if(keys1[i] == null)
                        {
                            keys1[i]= nullKey;
                        }
                    }
                    SortVector.quickSortItemsByCollKey(keys1, availRoles);
                    if (m_log.isDebugEnabled())
                    {
                        for (i = 0; i < availRoles.length; i++)
                        {
                            m_log.debug("availRoles[" + i + "]=" +availRoles[i][0]);
                        }
                    }            		   

                    // Merge walk over two sorted lists: equal names keep the cached row, a cached
                    // name that sorts earlier is dropped unless it is oldRole, and a database name
                    // with no cached row is skipped.
                    for (i = 0, j = 0; i < availRoles.length && j < temp.length;)
                    {
                        int comp;
                        if (m_log.isDebugEnabled())   
                            m_log.debug("comparing "+availRoles[i][0]+" to "+ temp[j]);
            	   	    	comp = coll.compare(availRoles[i][0],temp[j]);
                        if (comp == 0)
                        {
                            newAvailVector.addElement(availRoles[i]);
                            i++;
                            j++;
                        }
                        else if (comp < 0) 
                        {
                            // oldRole is kept in the pruned list even though the database no
                            // longer reports it for this role.
                            if (oldRole != null && oldRole.equals(availRoles[i][0]))
                            {
                                newAvailVector.addElement(availRoles[i]);
                            }
                            i++;
                        }
                        else
                        {
                            j++;
                        }
                    }
                    
                    // The rebuilt list keeps the cached rows themselves, so descriptions loaded
                    // earlier survive the pruning.
                    availRoles = new String[newAvailVector.size()][2];
                    newAvailVector.copyInto( availRoles );
    		
                    // The pruned list is written back and the cache reread, so later steps work on
                    // the stored copy.
                    cacheData.put("availRole", availRoles);
                    setCachedObject(bajaContext, cacheData);
                    cacheData = getCachedObject(bajaContext);
        	   }

                // names holds {role name, description} pairs for the granted roles. This is the
                // same shape as the "roles" cache entry that init fills from this result.
                names = new String[newSelRoles.length][2];

                for (i =0; i < newSelRoles.length; i++)
                {
                    names[i][0] = newSelRoles[i];
                    // The second column starts empty and is filled from the matching available
                    // role below; a selected role with no match keeps the empty string.
                    names[i][1] = "";
                }

                CollationKey[] keys = new CollationKey[names.length];
                for (i = 0; i < names.length; i++){
                    keys[i]=coll.getCollationKey(names[i][0]);
                    if(keys[i] ==null)
                    {
                        keys[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys, names);
                
                CollationKey[] keys1 = new CollationKey[availRoles.length];
                for (i = 0; i < availRoles.length; i++){
                    keys1[i]=coll.getCollationKey(availRoles[i][0]);
                    if(keys1[i] == null)
                    {
                        keys1[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys1, availRoles);
                
                // Same sorted merge as above; it only copies the second column of the available
                // role into the matching selected role.
                for (i = 0, j = 0; i < availRoles.length && j < names.length;)
    	        {
                    int comp;
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("comparing available" + availRoles[i][0] + 
                                        " to selected " + names[j][0]);
                    }
                        comp = coll.compare(availRoles[i][0],names[j][0]);
                        if (comp == 0)
                        {
                            names[j][1] = availRoles[i][1];
                            i++;
                            j++;
                        }
                        else if (comp < 0)
                        {
                            i++;
                        }
                        else
                        {
                            j++;
                        }
                }

                if (names == null) {
                    names = new String[0][2];
                }
                // Element 0 of the result is the granted roles.
                results.addElement(names);

                if (stmt != null)
                {
                    JDBCUtil.close(stmt);
                }
                // The previous statement is closed above before the variable is reused, because
                // the finally block closes only the last statement held in stmt.
                stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_role_grants(?, ?, ?); end; ");

                stmt.clearParameters();
                stmt.setString(1, roleName);
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);
                stmt.execute();
                // Only cursor 2 of get_role_grants is read. Each row gives the privilege name,
                // grant type, user-defined flag, target name and target type.
                privs = stmt.getCursor(2);
                while ((privs != null)&&(privs.next()))
                {
                    privName = privs.getString(1);
                    privType = privs.getInt(2);
                    userDefined = privs.getInt(3);
                    targetName = privs.getString(4);
                    targetType = privs.getString(5);
                    found = false;
                    // Rows without a privilege name are skipped entirely, so they never add a
                    // system or target entry.
                    if (privName == null)
                    {
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug("Found a privilege with no name. privType=" + privType + " targetName=" + 
                                targetName + " targetType=" + targetType);
                        }
                        continue;
                    }
                    // Type 0 is a system privilege; types 1 and 2 are target and target group
                    // privileges and need both a non-empty target name and type. Any other row is
                    // ignored.
                    if (privType == 0 ) // system privilege
                    {
                        // System privilege names are collected as text and turned into fixed flags
                        // after the loop.
                        sysPriv.addElement( privName);
                    }
                    else if ( (privType == 1 || privType == 2) && 
                        (targetName != null && targetName.length() >= 1 && targetType != null && targetType.length() >= 1) ) // target privilege and target group privilege
                    {
                            // find index of insertion
                        for (i = 0; i < targetPriv.size(); i++)
                        {
                            String[] target = (String[])targetPriv.elementAt(i);
                            // targetPriv is kept in descending String order of name plus type, so
                            // the scan stops at the first smaller key and a new row is inserted
                            // there. Example: with rows for db2+host and db1+host, a grant on
                            // db1+host is found at index 1. A grant on db3+host stops at index 0
                            // and becomes the first row.
                            if ((targetName + targetType).compareTo(target[0]+target[1]) > 0)
                            {
                                break;
                            }
                            if ((targetName.equals(target[0])) && (targetType.equals(target[1])))
                            {
                                found = true;
                                boolean pfound = false;
                                // A built-in privilege is looked up first in the TARGET_PRIVS
                                // columns and then in the group columns; a user-defined one is
                                // looked up only in the userPrivs columns. A name found nowhere
                                // leaves the row unchanged.
                                if (userDefined == 0)
                                {
                                    // k walks the row columns and l walks the constant's entries
                                    // in step, so column 5 pairs with TARGET_PRIVS[0].
                                    for (int k=5, l=0; k<targetPrivEnd; k++,l++)
                                    {
                                        if (RepConstants.TARGET_PRIVS[l].equals(privName))
                                        {
                                             pfound = true;
                                             target[k] = "true";
                                             break;
                                        }
                                    }
                                    if (!pfound)   /* must be a group privilege */
                                    {
                                        // Group privileges sit in the last two columns, from
                                        // userPrivEnd on, paired with TARGET_GROUP_PRIVS[0] and
                                        // [1].
                                        for (int k=userPrivEnd, l=0; k<columns; k++,l++)
                                        {
                                            if (RepConstants.TARGET_GROUP_PRIVS[l].equals(privName))
                                            {
                                                pfound = true;
                                                target[k] = "true";
                                                break;
                                            }
                                        }
                                    }
                                }
                                else    /* user defined privilege */
                                {
                                    // User-defined privileges pair column targetPrivEnd with
                                    // userPrivs[0], and so on up to userPrivEnd.
                                    for (int k=targetPrivEnd, l=0; k<userPrivEnd; k++,l++)
                                    {
                                        if (userPrivs[l].equals(privName))
                                        {
                                            pfound = true;
                                            target[k] = "true";
                                            break;
                                        }
                                    }    
                                }         
                                if (m_log.isDebugEnabled())
                                {
                                    if (pfound)
                                        m_log.debug("added "+targetName+" "+targetType+" "+privName);
                                    else
                                        m_log.debug("did not add "+targetName+" "+targetType+" "+privName);
                                }
                                break;
                            }
                        }

                        // A new row is created only if at least one column matched; otherwise the
                        // privilege is dropped and nothing is inserted. found is reused here as
                        // the match flag, so once one column is set the later loops fill the rest
                        // with "false".
                        if (found == false)
                        {
                            String[] target = new String[columns];
                            found = false;
                            // Only the name and type are known here. Fields 2 to 4 are copied from
                            // the available targets after all grants have been read.
                            target[0] = targetName;
                            target[1] = targetType;
                            // Every privilege column is set explicitly to "true" or "false", so
                            // the row never holds null in those positions; columns 2..4 stay null
                            // until they are copied from the available targets.
                            for (int k=5, l=0; k<targetPrivEnd; k++,l++)
                            {
                                if ((userDefined == 1) || !RepConstants.TARGET_PRIVS[l].equals(privName))
                                {
                                    target[k] = "false";
                                }
                                else
                                {
                                    found = true;
                                    target[k] = "true";
                                }
                            }
                            for (int k=targetPrivEnd, l=0; k<userPrivEnd; k++,l++)
                            {
                                if ( found || userDefined != 1 || !userPrivs[l].equals(privName))
                                {
                                    target[k] = "false";
                                }
                                else
                                {
                                    found = true;
                                    target[k] = "true";
                                }
                            }
                            for (int k=userPrivEnd, l=0; k<columns; k++,l++)
                            {
                                if ( found || userDefined == 1 || !RepConstants.TARGET_GROUP_PRIVS[l].equals(privName))
                                {
                                    target[k] = "false";
                                }
                                else
                                {
                                    found = true;
                                    target[k] = "true";
                                }
                            }
                            if (found)
                            {
                                if (m_log.isDebugEnabled())
                                    m_log.debug("added "+targetName+" "+targetType+" "+privName);
                                targetPriv.insertElementAt(target, i);
                            }
                            else
                                if (m_log.isDebugEnabled())
                                    m_log.debug("Did not add "+targetName+" "+targetType+" "+privName);
                        }
                    }
                }

                // The defaults are copied into a new array so that setting flags never changes the
                // shared DEFAULT_SYSTEM_PRIVS constant.
                String[] sysPrivArray = new String[RepConstants.SYS_PRIV_LEN];
                System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS,0, sysPrivArray, 0, RepConstants.SYS_PRIV_LEN);

                // Only four system privilege names map to fixed slots 0..3; any other system
                // privilege name is ignored.
                for (i = 0; i < sysPriv.size() ; i++)
                {
                    if ("VIEW_ANY_TARGET".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[0] = "true";
                    }
                    else if ("CREATE_TARGET".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[1] = "true";
                    }
                    else if ("USE_ANY_BEACON".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[2] = "true";
                    }
                    else if ("EM_MONITOR".equals((String)sysPriv.elementAt(i)))
                    {
                        sysPrivArray[3] = "true";
                    }
                }
                results.addElement(sysPrivArray);

                // The rows are put into an array so they can be sorted with the collator for the
                // merge below.
                String[][] targetPArray = new String[targetPriv.size()][columns];
                targetPriv.copyInto(targetPArray);

                // Available targets come from the cache when present and are loaded and cached
                // once otherwise; each row is expected to have at least 5 columns.
                String[][] availArray = (String[][])cacheData.get("availTargets");
                // availArray rows are {name, type, display name, type display name, group flag}.
                // The keys below use fields 0 and 1, which line up with the name and type of the
                // privilege rows.
                if (availArray == null) {
                    Vector availVector = getAvailableTargets(bajaContext, cacheData, cacheStr);
                    cacheData = getCachedObject(bajaContext);
                    availArray = new String[availVector.size()][5];
                    availVector.copyInto(availArray);
                    cacheData.put("availTargets", availArray);
                }
                // Rows built above are re-sorted by name plus type in the collator order so that
                // they can be merged against the available targets.
                keys1 = new CollationKey[targetPArray.length];
                for (i = 0; i < targetPArray.length; i++){
                    keys1[i]=coll.getCollationKey(targetPArray[i][0]+targetPArray[i][1]);
                    if(keys1[i] ==null)
                    {
                        keys1[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys1, targetPArray);
                
                CollationKey[] keys2 = new CollationKey[availArray.length];
                Vector definedTargets = new Vector();

                for (i = 0; i < availArray.length; i++){
                    keys2[i]=coll.getCollationKey(availArray[i][0]+availArray[i][1]);
                    if(keys2[i] ==null)
                    {
                        keys2[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys2, availArray);

                // Only targets that are also available survive. A match copies columns 2..4 from
                // the available row into the privilege row; unmatched privilege rows are dropped.
                for (i = 0, j = 0; i < targetPArray.length && j < availArray.length;)
                {
                    int comp;
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Comparing "+targetPArray[i][0]+targetPArray[i][1]+
                                        " to " + availArray[j][0] +availArray[j][1] );
                    }
    				comp = coll.compare(targetPArray[i][0]+targetPArray[i][1], availArray[j][0]+availArray[j][1]);
                    if (comp==0)
                    {
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug( "Found a match" );
                        }
                        // After the copy, fields 2 to 4 of the privilege row hold the display
                        // name, type display name and group flag. The privilege table, the shuttle
                        // and the group list read these fields.
                        targetPArray[i][2] = availArray[j][2];
                        targetPArray[i][3] = availArray[j][3];
                        targetPArray[i][4] = availArray[j][4];
                        definedTargets.addElement(targetPArray[i]);
                        i++;
                        j++;
                    }
                    else if (comp<0)
                    {
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug( "Did not find " + targetPArray[i][0]+targetPArray[i][1] +
                                     " in current available target array - skipping");
                        }
                        i++;
                    }
                    else
                    {
                        j++;
                    }
                }
                targetPArray = new String [definedTargets.size()][columns];
                definedTargets.copyInto(targetPArray);
            
                // The final order sorts on columns 2 and 3 copied from the available targets, not
                // on target name and type.
                keys1 = new CollationKey[targetPArray.length];
                for (i = 0; i < targetPArray.length; i++)
                {
                    keys1[i]=coll.getCollationKey(targetPArray[i][2]+targetPArray[i][3]);
                    if(keys1[i] ==null)
                    {
                        keys1[i]= nullKey;
                    }
                }
                SortVector.quickSortItemsByCollKey(keys1, targetPArray);

                if (targetPArray == null ) 
                {
                    targetPArray = new String[0][columns];
                }
                results.addElement(targetPArray);

            }
        } // end try

    	catch (Exception e)
    	{
    		// Any failure is caught and its message appended to errMsg, so callers always get a
    		// vector; the last element is the error text, empty on success.
    		m_log.error(e.getMessage(),e);
    		errMsg += e.getMessage();
    	}
        finally
        {
    	    if (privs != null) {
    	        JDBCUtil.close(privs);
    	    }

            if (stmt != null)
            {
                // The statement held at this point is the get_role_grants one. The
                // GET_ROLES_FOR_ROLE statement was closed before stmt was reused.
                JDBCUtil.close(stmt, result);
            }

            if (availRolesRes != null) {
            	JDBCUtil.close(availRolesRes);
            }

            if (selRolesRes != null) {
            	JDBCUtil.close(selRolesRes);
            }
        }

      	// On success the vector holds role names, system flags, target rows and then the error
      	// string; on failure it holds only what was added before the error, followed by the error
      	// text.
      	results.addElement(errMsg);
        return results;
    }

    /**
     * Returns a vector of two arrays: available users and then selected users for the role. Both
     * come from the cache when both are present; otherwise both are reloaded from the database.
     */
    public static Vector getSelectedUsers(BajaContext bajaContext,
                                   String roleName) throws Exception
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry roleName=" + roleName);
        int i = 0;
        int j = 0;
        Hashtable cacheData = getCachedObject(bajaContext);
        String[] users = (String[])cacheData.get("selected_users");
        String[] availUsers = (String[])cacheData.get("availUser");
        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ResultSet availUserRes = null;
        ResultSet selUserRes = null;
        ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,  ConnectionService.class.getName());
        Vector availUserVector = new Vector();
        Vector selUserVector = new Vector();
        Vector userVector = new Vector();
        // Error text is carried over from earlier calls through the cache, so it accumulates
        // across requests until something removes it.
        String errMsg = (String)cacheData.get("errMsg");
        if (errMsg==null)
            errMsg = "";
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
        // A single missing cache entry causes both lists to be fetched again, which keeps them
        // consistent with each other.
        if ((users == null)||(availUsers == null))
        {
            try
            {
                conn = connSrc.getConnection(bajaContext.getServletRequest());
            	if (conn == null)
            	{
                    m_log.error("Connection is null");
                    errMsg += rb.getString( "NULL_CONNECTION" ); 
                }
                else {

                    // get_role_users returns the available users in cursor 2 and the selected
                    // users in cursor 3, one name per row.
                    stmt = (OracleCallableStatement) conn.prepareCall("begin mgmt_user.get_role_users(?,?,?); end; ");

                    stmt.clearParameters();
                    stmt.setString(1, roleName);
                    stmt.registerOutParameter(2, OracleTypes.CURSOR);
                    stmt.registerOutParameter(3, OracleTypes.CURSOR);
                    stmt.execute();
                    availUserRes = stmt.getCursor(2);
                    selUserRes = stmt.getCursor(3);

                    while ((availUserRes != null)&&(availUserRes.next()))
                    {
                        availUserVector.addElement(availUserRes.getString(1));
                    }
                    while ((selUserRes != null)&&(selUserRes.next()))
                    {
                        selUserVector.addElement(selUserRes.getString(1));
                    }
                    availUsers =  new String[availUserVector.size()];
                    availUserVector.copyInto(availUsers);
                    users  = new String[selUserVector.size()];
                    selUserVector.copyInto(users);
                    if (m_log.isInfoEnabled())
                    {
                        m_log.info("availUsers.length = " + availUsers.length);
                        m_log.info("users.length = " + users.length);
                    }	
                }
            } // end try
            catch (SQLException e)
            {
                // Only SQL errors are caught here; any other exception propagates to the caller
                // after the finally block runs.
                errMsg += MessageFormat.format(rb.getString( "SQL_ERROR" ), e.getMessage());
                m_log.error(errMsg);
            }
            finally
            {
                JDBCUtil.close(availUserRes);
                JDBCUtil.close(selUserRes);  
                if (stmt != null) {
                    JDBCUtil.close(stmt, result);
                }
            }
            // Error text is cached so later calls can show it; the freshly loaded user lists
            // themselves are not written to the cache here.
            if (errMsg != null && errMsg.length()>0)
            {
                cacheData.put("errMsg", errMsg);
                setCachedObject(bajaContext, cacheData);
            }
        }
       	// Null lists, left that way after a failed load, become empty arrays, so callers never
       	// receive null elements.
       	if (availUsers == null)
       	{
       		availUsers = new String[0];
       	}
        if (users == null)
        {
            users = new String[0];
        }
        // The order is fixed: available users first, selected users second. Every caller reads the
        // elements by these positions.
        userVector.addElement(availUsers);
        userVector.addElement(users);
        return userVector;
    }
   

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
    // The candidates come only from the cache, as stored by init or assignUsers; nothing is
    // queried here.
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

    // One row is added per remaining user, in collator order when the filtering ran and in cached
    // order otherwise.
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

    // operation is needed on the first step, where equals is called on it without a null check.
    String operation = (PageUtil.getDecodedProperty(page, "operation"));
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    
    HttpServletRequest request = context.getServletRequest();
    request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    
    String roleDesc = ""; 
    String roleName = ""; 

    PageUtil.getDecodedProperty(page, "typeChoice");

    // The event name matters only on the target privilege page, where a "sort" event keeps rows
    // that have nothing checked.
    String eventName = event.getName();
    
    // Get the cached information.
    Hashtable cacheData = getCachedObject(context);
    // columns sizes new and empty target rows. It is the count init cached, or 10.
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
	
	// Each trailing shuttle value goes through AdminUtil.getShuttleItems with the running vector,
	// and the vector it returns is used for the next value.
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
	    // A matched row reuses the cached {name, description} array itself, so "roles" and
	    // "availRole" in this table share that row object.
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
	// The new list replaces "roles" entirely; roles moved out of the shuttle are simply absent
	// from it.
	cacheData.put("roles", newRoles);
      } else if (pageName.equals("admin/rep/rolePrivsSystemPriv")) {
	int len = 0;

	try {
	  // The work is done on a copy, so the shared default array is never changed. Only boxes that
	  // are present are set to "true"; the others keep their default. The loop runs over
	  // SYS_PRIV_LEN entries, not over the submitted length.
	  String[] newPrivs = new String[RepConstants.SYS_PRIV_LEN];
	  System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, RepConstants.SYS_PRIV_LEN);
	  // The length is parsed only to check that the table was submitted. Integer.parseInt also
	  // throws NumberFormatException for a missing value; that leaves "sys_privs" unchanged and
	  // adds ERROR_NO_OPERATION.
	  len = Integer.parseInt(event.getParameter("roleAdminSysPrivsTable:length"));
	  for (int i=0; i<newPrivs.length; i++) {
	    // priv is read only for the debug message. A box counts as checked when its sysPriv
	    // parameter is present at all, whatever its value.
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
	// availTargets supplies the name, type and group flag for targets new to the selection. When
	// it is not cached, all targets of every type are loaded.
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
	// The existing selection starts from the cached rows, or from an empty table on the first
	// visit.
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
	  // Shuttle rows are {display name, type display name}, so the key joins field 1 and then
	  // field 0. That matches the cached rows' field 3 followed by field 2.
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
	    // A cached row that sorts before the current shuttle entry is no longer in the shuttle, so
	    // it is dropped together with its privilege flags.
	    i++;
	  }
	  else {
	    // New target
	    String[] thisPriv = new String[columns];
	    thisPriv[2] = tempTargetNames[j][0];
	    thisPriv[3] = tempTargetNames[j][1];
	    
	    // Copy the target details from the matching available target
	    for (int l = 0; l < availTargets.length; l++) {
	      // The lookup matches on display name and type display name. When nothing matches, fields
	      // 0, 1 and 4 of the new row stay null.
	      if (thisPriv[2].equals(availTargets[l][2]) &&
		  thisPriv[3].equals(availTargets[l][3])) {
		thisPriv[0] = availTargets[l][0];
		thisPriv[1] = availTargets[l][1];
		thisPriv[4] = availTargets[l][4];
		break;
	      }
	    }
	    // A new target starts with column 5 checked and every other privilege column unchecked.
	    // doFinish maps column 5 to TARGET_PRIVS[0].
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
	
	// These rows are changed in place as the check boxes are read.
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

	// A size in the event marks a paging request. Every row is then kept, even one with nothing
	// checked.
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
	      // The page value is 1-based: privTableValue "26" gives start 25, the first row shown on
	      // that page.
	      start = Integer.parseInt(val) - 1;
	    } catch (NumberFormatException e) {
	      errMsg += rb.getString("ERROR_NO_OPERATION");	
	      m_log.warn("errMsg="+errMsg+" val="+val);
	    }
	  }
	  if (start<0) start = 0;
	}
	
	Vector targetPrivsChoices = new Vector();
	try {
	  // A missing or non-numeric length throws before any row is read. The catch below then
	  // empties the cached selection.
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

		// Example: the third row shown on the page, whatever its row number, reads
		// roleAdminTargetPrivsTable:tarPri1:2 for column 5.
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
		// The group choice forces the second-to-last column to "true" on the row whose field 0
		// equals groupKey. On other rows, that column keeps what the check box loop wrote.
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
	      // Rows outside the shown window are kept unchanged.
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
	
	// getSummary and doFinish read the new list from "selected_users".
	cacheData.put("selected_users", tempUser);
      } else if (m_log.isDebugEnabled()) m_log.debug("from summary page");
    }

    // Every branch changes cacheData, so it must be stored again for the next page to see the
    // changes.
    setCachedObject(context, cacheData);

    return errMsg;
  }


  /*************************************************************************/
  /* These are the methods used to initialize the data.  They get data     */
  /* from the database and model.                                          */
  /*************************************************************************/

  /**
   * This method performs the getting of all data from the DB and
   * sets that as well as some of the strings used for reporting
   * information into the cache.  This will include the available
   * roles and users table, the current role and users and the available
   * column names etc.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @return The error message, empty if there was none
   */
  private static String init(BajaContext bajaContext, Page page) {

    if(m_log.isInfoEnabled())
      m_log.info("entry");

    String errMsg = "";
    String roleName = null;

    // operation decides whether to load an existing role or to set defaults for a new one.
    String operation = PageUtil.getDecodedProperty(page, "operation");

    Hashtable cacheData = getCachedObject(bajaContext);


    ////////////////////////////////////////////////////////////////////
    // First let's check for an operation
    ////////////////////////////////////////////////////////////////////

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
    // With no operation, the error is cached and returned, and nothing is loaded.
    if(operation == null)
    {
      errMsg = rb.getString("ERROR_NO_OPERATION");
      cacheData.put("errMsg",rb.getString("ERROR_NO_OPERATION"));
      setCachedObject(bajaContext,cacheData);
      m_log.warn("errMsg=" + errMsg);
      return errMsg;
    }


    ////////////////////////////////////////////////////////////////////
    // Get the available roles and target types
    ////////////////////////////////////////////////////////////////////

    String init = (String)cacheData.get("init");
    // The database lookups run only once per cache; the "init" marker set at the end stops later
    // requests from querying again.
    if(init == null)
    {
      String[][] targetTypes = getTargetTypes(bajaContext, cacheData);
      // Each helper may write an error into the cache and store it again, so the cache is read
      // back after every call before its "errMsg" entry is checked.
      cacheData = getCachedObject(bajaContext);
      String tmpErrMsg = (String)cacheData.get("errMsg");
      // Errors from the three lookups are joined in order into one message instead of stopping at
      // the first failure.
      if(tmpErrMsg != null)
        errMsg += tmpErrMsg;
      String[] userPrivs = getUserTargetPrivs(bajaContext, cacheData);
      cacheData = getCachedObject(bajaContext);
      tmpErrMsg = (String)cacheData.get("errMsg");
      if(tmpErrMsg != null)
        errMsg += tmpErrMsg;
      String[][] availRoles = getAvailableRoles(bajaContext,cacheData);
      cacheData = getCachedObject(bajaContext);
      tmpErrMsg = (String)cacheData.get("errMsg");
      if(tmpErrMsg != null)
        errMsg += tmpErrMsg;
      cacheData.put("target_type",targetTypes);
      cacheData.put("userPrivs",userPrivs);
      cacheData.put("availRole",availRoles);
      // The column count is ten fixed columns plus one per user-level target privilege; with 3
      // user privileges the table has 13 columns, which getColumnSize later returns in place of
      // its default of 10.
      cacheData.put("targetPrivColumns",new Integer(10 + userPrivs.length));
      setCachedObject(bajaContext,cacheData);


      ////////////////////////////////////////////////////////////////////
      // Need to set some default stuff for if we are creating or we should
      // get the selected roles and send if we are editing or creating like.
      ////////////////////////////////////////////////////////////////////
      if((operation.equals("edit"))||(operation.equals("createLike")))
      {
        if(operation.equals("createLike"))
          roleName = PageUtil.getDecodedProperty(page, "oldRole");
        else
          roleName = PageUtil.getDecodedProperty(page, "roleName");

        if((roleName != null)&&(roleName.length() > 0))
        {
          String description = RolePrivsData.getDescription(bajaContext,roleName);
          Vector temp2 = getSelectedRoles(bajaContext,roleName);
          // The selected role data is copied into the cache only when all four parts come back;
          // the last element is taken as the error message whatever the size.
          if(temp2.size() == 4)
          {
            cacheData = getCachedObject(bajaContext);
            cacheData.put("roles",temp2.elementAt(0));
            cacheData.put("sys_privs",temp2.elementAt(1));
            cacheData.put("selected_target_privs",temp2.elementAt(2));
            // Only an edit keeps a copy of the original target privileges, so a create-like copy
            // is saved as a new role with nothing to compare against.
            if(operation.equals("edit"))
              cacheData.put("orig_selected_target_privs",temp2.elementAt(2));
          }
          // errMsg is set to getSelectedRoles' error text, replacing the text collected from the
          // three lookups above.
          errMsg = (String)temp2.lastElement();
          // The description is stored even when getSelectedRoles failed.
          cacheData.put("roleDescription",description);
        }
      }
      else
      {
        cacheData = getCachedObject(bajaContext);
        String[] sysPrivData = new String[RepConstants.SYS_PRIV_LEN];
        // A new role starts from a copy of the default system privileges, so changes on the page
        // do not alter the shared default array.
        System.arraycopy(RepConstants.DEFAULT_SYSTEM_PRIVS,0,sysPrivData,0,RepConstants.SYS_PRIV_LEN);
        cacheData.put("sys_privs",sysPrivData);
      }


      ////////////////////////////////////////////////////////////////////
      // Get the available users and selected users.  These will not be
      // present or needed if we are doing a create from scratch.
      // This also caches them.
      ////////////////////////////////////////////////////////////////////
      String[] users = new String[0];
      String[] availUsers = new String[0];
      try
      {
        // For a create from scratch roleName is still null here; any failure leaves both user
        // lists empty and adds its message to the returned error.
        Vector allUsers = getSelectedUsers(bajaContext, roleName);
        availUsers = (String[])allUsers.elementAt(0);
        users = (String[])allUsers.elementAt(1);
      }
      catch(Exception e)
      {
        m_log.error(e.getMessage(),e);
        errMsg += e.getMessage();
      }
      // Both user lists are stored even when loading failed; in that case they are empty arrays.
      cacheData.put("availUser",availUsers);
      cacheData.put("selected_users",users);
      // Only an edit records the original users, matching the original target privileges kept
      // above.
      if(operation.equals("edit"))
        cacheData.put("origUsers",users);
      cacheData.put("init","init");
      setCachedObject(bajaContext,cacheData);

    }

    if(m_log.isInfoEnabled())
      m_log.info("errMsg=" + errMsg);

    return errMsg;

  }

  /**
   * This method checks for special cases and other inconsistencies in the page
   * that can happen before the page has been submitted.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @param PageEvent the page event
   * @return the correct page
   */
  private static Page checkPage(BajaContext context, Page page, PageEvent event) {

    if(m_log.isInfoEnabled())
      m_log.info("entry");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

    String operation = null;
    String roleName = null;
    String oldRoleName = null;
    // The page passed in is the result when everything checks out. Callers compare with equals to
    // detect that.
    Page newPage = page;


    ////////////////////////////////////////////////////////////////////
    // First let's check for an operation
    ////////////////////////////////////////////////////////////////////

    operation = PageUtil.getDecodedProperty(page, "operation");
    Hashtable cacheData = getCachedObject(context);
    String description = (String)cacheData.get("roleDescription");
    if(description == null)
      description = "";


    if(operation != null)
      operation = operation.trim();
    // Only "add", "edit" and "createLike" are accepted; anything else, or no operation, goes back
    // to the admin page with a failed result.
    if(!((operation != null)&&((operation.equals("add"))||(operation.equals("edit"))||(operation.equals("createLike")))))
    {
      newPage = new Page("admin/rep/rolePrivsAdmin");
      newPage.setProperty("updateResult","updateFailed");
      cacheData.put("errMsg",rb.getString("ERROR_NO_OPERATION"));
      setCachedObject(context,cacheData);
      m_log.warn("operation is null");
    }
    else
    {


      ////////////////////////////////////////////////////////////////////
      // Now let's check for name
      ////////////////////////////////////////////////////////////////////

      if((operation.equals("edit"))||(!page.getName().equals("admin/rep/rolePrivsSystem")))
      {
        // When editing, or on any page other than the first step, the name comes from the page
        // property. On the first step of a create it comes from the submitted field.
        roleName = PageUtil.getDecodedProperty(page, "roleName");
      }
      else
      {
        roleName = event.getParameter("roleName");
      }
      if(roleName != null)
      {
        roleName = roleName.trim();
      }

      // if error from system page event will not have the role name set
      // so check for this first, we don't want to report that there
      // is no role name in that case.
      if((roleName != null)&&(roleName.length() >= 1)||
         ((!operation.equals("edit"))&&(page.getName().equals("admin/rep/rolePrivsSystem"))))
      {
        // Names are checked with verifyName only away from the system page; on the system page the
        // page is returned as is.
        if((page.getName().equals("admin/rep/rolePrivsSystem"))||
           AdminUtil.verifyName(roleName))
        {
          // No name check is made here on the first step, so a create with an empty name passes.
          // doGoTo and doFinish check the name with AdminUtil.verifyName.
          return newPage;
        }
        else // invalid
        {
          // An invalid name returns to the first step with the operation and name kept, so the
          // user can correct it.
          newPage = new Page("admin/rep/rolePrivsSystem");
          newPage.setProperty("operation",operation);
          newPage.setProperty("roleName",roleName);
          String errMsg = MessageFormat.format(rb.getString("ERROR_NAME_INVALID"),roleName);
          newPage.setProperty("updateResult","updateFailed");
          cacheData.put("errMsg",errMsg);
          setCachedObject(context,cacheData);
          m_log.warn("roleName is invalid");
        }
      }
      else // name is null
      {
        // An edit with no name cannot continue and goes to the admin list, while add and
        // create-like return to the system page to enter a name.
        if(operation.equals("edit"))
          newPage = new Page("admin/rep/rolePrivsAdmin");
        else
        {
          newPage = new Page("admin/rep/rolePrivsSystem");
          newPage.setProperty("operation",operation);
          newPage.setProperty("roleName",roleName);
        }
        newPage.setProperty("updateResult","updateFailed");
        cacheData.put("errMsg",rb.getString("ERROR_NO_NAME"));
        setCachedObject(context,cacheData);
        m_log.warn("roleName is null");
      } // name is null
    }
    return newPage;
  }

  /**
   * This method adds to the table the various target types and their
   * corresponding display names.  The table consists of
   * arrays of { target_type, display name, is_group }.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @return The target type table
   */
  private static String[][] getTargetTypes(BajaContext bajaContext,Hashtable cacheData) {
    return getTargetTypes(bajaContext,cacheData,cacheStr);
  }

  /**
   * This method adds to the table the various target types and their
   * corresponding display names.  The table consists of
   * arrays of { target_type, display name, is_group }.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @param String The cache string used by the page
   * @return The target type table
   */
  public static String[][] getTargetTypes(BajaContext bajaContext,Hashtable cacheData, String cacheString) {


    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    ////////////////////////////////////////////////////////////////////
    // First get the target types from the database and cache them
    ////////////////////////////////////////////////////////////////////

    String[][] types =(String[][])cacheData.get("targetTypeTable");
    if(types == null)
    {
      // Starts as an empty table so a failed query still returns a usable, zero-length result.
      types = new String[0][3];

      Connection conn = null ;
      PreparedStatement stmt  = null;
      ResultSet result = null ;

      String targetType = null;
      String errMsg = "";

      ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
      // Returns one row per distinct type, type display name and group flag, ordered by the stored
      // display name. The localized label replaces the display name afterwards, so the final order
      // can differ from the order of the labels.
      String sqlString = "select distinct target_type, type_display_name, is_group from mgmt_targets order by type_display_name";

      try
      {
        conn = connSrc.getConnection(bajaContext.getServletRequest());
        if(conn == null)
        {
          m_log.error("Connection is null");
          errMsg += rb.getString("NULL_CONNECTION");
        }
        else
        {
          Vector targetTypeNameVector = new Vector();

          stmt =  conn.prepareStatement(sqlString);
          result=   stmt.executeQuery();

        // Loop through each TARGET type and get its respective display string.
          while(result.next())
          {
            targetType = result.getString(1) ;
            String displayName = result.getString(2);
            // getInt returns 0 for a SQL null, so the group flag is always "0" or a number and
            // never null.
            String is_group = new Integer(result.getInt(3)).toString();
            // TargetMetricUtil gives the label for the request's locale, or null when it has none.
            String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), targetType);
            // The localized type label is preferred over the stored display name, and the type
            // name itself is the last fallback.
            displayName = (localizedDisplayType != null)? localizedDisplayType:displayName;
            if(displayName == null) displayName = targetType;
            if(is_group == null) is_group = "0";
            String thisType[] = { targetType, displayName, is_group };
            targetTypeNameVector.addElement(thisType);
            if(m_log.isDebugEnabled())
              m_log.debug("type=" + targetType + " displayName=" + displayName);
          }
          // types is replaced only after every row has been read. A SQLException while reading
          // therefore leaves it as the empty table set above.
          types = new String[targetTypeNameVector.size()][3];
          targetTypeNameVector.copyInto(types);
          // The table is cached only after a successful query, so a failed lookup is retried on
          // the next call.
          cacheData.put("targetTypeTable",types);
        }
      }
      catch (SQLException e)
      {
        errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
        m_log.error(errMsg);
      }
      finally
      {
        // The connection, statement and result are released here whether or not the query ran.
        JDBCUtil.close (conn, stmt, result);
      }
      // The cache is saved under the given cache string whether or not there was an error.
      if((errMsg != null)&&(errMsg.length() > 0))
      {
        cacheData.put("errMsg", errMsg);
      }
      setCachedObject(bajaContext,cacheData,cacheString);
    }

    return types;

  }
 // End of getTargetTypes()

  /**
   * This method returns the description of the passed role name
   * @param BajaContext The baja context for the page
   * @param String the roleName that the description is desired for
   * @return the description of the passed rolename
   */
  public static String getDescription(BajaContext bajaContext, String roleName) {

    if(m_log.isInfoEnabled())
      m_log.info("Entry roleName=" + roleName);

    String description = "";

    Hashtable cacheData = getCachedObject(bajaContext);
    String[][] availRoles=(String[][])cacheData.get("availRole");
    if(availRoles == null)
    {
      availRoles = getAvailableRoles(bajaContext,cacheData);
      cacheData = getCachedObject(bajaContext);
      cacheData.put("availRole",availRoles);
      setCachedObject(bajaContext,cacheData);
    }
    // An unknown role name gives the empty description.
    for(int i=0; i<availRoles.length; i++)
    {
      // The first exact, case-sensitive name match wins.
      if(availRoles[i][0].equals(roleName))
      {
        description = availRoles[i][1];
        break;
      }
    }

    return description;
  }


  /**
   * This method returns a vector of String arrays of targets.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * This is for all targets.
   * @param BajaContext The baja context for the page
   * @return The available target vector list
   */
  private static Vector getAvailableTargets(BajaContext context) {

    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // Returns all targets of every type, keeping any errors in this class's cache.
    return getAvailableTargets(context,rb.getString("ALL_TARGET_TYPE"),getCachedObject(context),cacheStr);
  }


  /**
   * This method returns a vector of String arrays of targets of the given type.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * @param BajaContext The baja context for the page
   * @param String the target type to select
   * @return The available target vector list
   */
  private static Vector getAvailableTargets(BajaContext context, String typeChoice) {
    return getAvailableTargets(context,typeChoice,getCachedObject(context),cacheStr);
  }

  /**
   * This method returns a vector of String arrays of all targets.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * This is using cached data and a cache string
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @param String the page specific cache string
   * @return The available target vector list
   */
  public static Vector getAvailableTargets(BajaContext context, Hashtable cacheData, String cacheString) {

    HttpServletRequest request = context.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // Same as the typed form, called with the localized all-types text, which selects the query
    // without a type filter.
    return getAvailableTargets(context,rb.getString("ALL_TARGET_TYPE"),cacheData,cacheString);
  }

  /**
   * This method returns a vector of String arrays of targets of the given type.
   * The table consists of arrays of { name, target_type, display_name, type display name, is_group }.
   * This is using cached data and a cache string
   * @param BajaContext The baja context for the page
   * @param String the target type to select
   * @param Hashtable The page specific cache data
   * @param String the page specific cache string
   * @return The available target vector list
   */
  public static Vector getAvailableTargets(BajaContext context, String typeChoice, Hashtable cacheData, String cacheString) {



    Vector availableTargets = new Vector();


    Connection conn = null ;
    PreparedStatement stmt  = null;
    ResultSet result = null ;

    String targetName = null;
    String targetType = null;
    String displayName = null;
    String targetDisplayType = null;
    String is_group = null;

    // target_name is selected twice; the second copy becomes the display name field of each row.
    String sqlString = "select target_type, target_name, target_name as display_name, type_display_name, is_group from mgmt_targets where target_type = ? order by target_type, target_name";
    String errMsg = "";

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    //if type is all, select all types
    if(typeChoice.equals(rb.getString("ALL_TARGET_TYPE")))
      sqlString = "select target_type, target_name, target_name as display_name, type_display_name, is_group from mgmt_targets  order by target_type, target_name";
    try
    {
      conn = connSrc.getConnection(context.getServletRequest());
      if(conn == null)
      {
        m_log.error("Connection is null");
        errMsg += rb.getString("NULL_CONNECTION");
      }
      else
      {
        stmt =  conn.prepareStatement(sqlString);
        // The type is bound only for the filtered query, which has the single parameter marker.
        if(!typeChoice.equals(rb.getString("ALL_TARGET_TYPE")))
        {
          stmt.setString(1,typeChoice);
        }
        result=   stmt.executeQuery();

        while(result.next())
        {
          targetType = result.getString(1);
          targetName = result.getString(2);
          displayName = result.getString(3);
          targetDisplayType = result.getString(4);
          String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(context.getServletRequest(), targetType);
          targetDisplayType = (localizedDisplayType != null)? localizedDisplayType:targetDisplayType;
          // getInt gives 0 for a SQL null, so an unset group flag reads as "0".
          is_group = new Integer(result.getInt(5)).toString();

          // This is the row layout every user of available targets relies on: {name, type, display
          // name, type display name, group flag}.
          String thisArray[] = { targetName, targetType, displayName, targetDisplayType, is_group };
          availableTargets.addElement(thisArray);
        }
      }
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(),e);
      // Any exception, not only SQLException, becomes error text. Rows read before the failure
      // stay in the returned vector.
      errMsg += e.getMessage();
    }
    finally
    {
      // Only the statement and result set are closed here; the connection is not passed to the
      // close call.
      if(stmt != null)
      {
        JDBCUtil.close(stmt, result);
      }
    }
    // The cache is written back only when an error occurred, so a successful call leaves it
    // unchanged.
    if((errMsg != null)&&(errMsg.length() > 0))
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject(context,cacheData,cacheString);
    }


    return availableTargets;

  }
// End of this utility method

  /**
   * This method returns the number of columns that are needed to display
   * the target privs.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @return the number of columns
   */
  protected static int getColumnSize(BajaContext context, Hashtable cacheData) {

    int columns = 10;

    Integer priv = (Integer)cacheData.get("targetPrivColumns");
    // Without a stored column count the default of 10 covers the fixed columns alone.
    if(priv != null)
      columns =(int)(priv);

    return columns;
  }

  /**
   * This method sets the list to be used for target privileges data and the
   * table headers.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @param Hashtable The page specific cache data
   * @return The table of target privileges data
   */
  private static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData) {
    return getTargetPrivilegesList(bajaContext,page,cacheData,cacheStr);
  }

  /**
   * This method sets the list to be used for target privileges data and the
   * table headers.
   * @param BajaContext The baja context for the page
   * @param Page the page itself
   * @param Hashtable The page specific cache data
   * @param String the cache string used by the page
   * @return The table of target privileges data
   */
  protected static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData, String cacheString) {

    int i=0;
    int j=0;
    int k=0;
    GenDataObjectList list = new GenDataObjectList(true);

    ////////////////////////////////////////////////////////////////////
    // Get the selected target privileges for this role being worked on
    ////////////////////////////////////////////////////////////////////

    String[][] selectedTargetPrivileges=(String[][])cacheData.get("selected_target_privs");
    String[] userPrivs = (String[])cacheData.get("userPrivs");
    if(userPrivs == null)
      userPrivs = new String[0];

    if(selectedTargetPrivileges != null && selectedTargetPrivileges.length > 0)
    {

      ////////////////////////////////////////////////////////////////////
      // Sort the data according to user selections from the page
      ////////////////////////////////////////////////////////////////////

      String ascending = (String)cacheData.get("targetPrivSortAscending");
      String [] temp;
      int columns = getColumnSize(bajaContext, cacheData);
      // getSortIndex turns the clicked header position into a row column, for example header 2
      // into column 5. It returns -1 when no sort is set.
      int sortInt = getSortIndex(bajaContext, cacheData, cacheString);
      // Rows are sorted only when the sort index falls within the column count; a negative index
      // leaves the rows in their stored order.
      if((sortInt >= 0)&&(sortInt <= columns))
      {

        Collator coll = Collator.getInstance(Locale.getDefault());
        CollationKey[] keys = new CollationKey[selectedTargetPrivileges.length];
        CollationKey nullKey = coll.getCollationKey("");
        for(i=0; i<selectedTargetPrivileges.length; i++)
        {
          // Each row is sorted by the text in the chosen column; a null key falls back to the key
          // of the empty string so every row has a key to compare.
          keys[i] = coll.getCollationKey(selectedTargetPrivileges[i][sortInt]);
          if(keys[i] == null)
            keys[i] = nullKey;
        } // end for
        // The privilege rows are reordered in place, so the cached array itself changes order and
        // later reads of the cache see the sorted rows.
        SortVector.quickSortItemsByCollKey(keys, selectedTargetPrivileges);

        // Only the exact text "true" counts as ascending. Any other cached value reverses the
        // sorted rows.
        if((ascending != null)&&(ascending.equals("true")))
        {
          if(m_log.isInfoEnabled())
          m_log.info("Sorted ascending");
        }
        else
        {
          if(m_log.isInfoEnabled())
            m_log.info("Sorted descending");

          // Reverse the array
          int len = selectedTargetPrivileges.length;
          // The sort always produces ascending order, so descending order is made by swapping ends
          // toward the middle; with 5 rows, rows 0 and 4 and rows 1 and 3 swap while row 2 stays
          // put.
          for (i=0;i<(len/2);i++)
          {
            temp = selectedTargetPrivileges[i];
            selectedTargetPrivileges[i] = selectedTargetPrivileges[len-1-i];
            selectedTargetPrivileges[(len-1)-i] = temp;
          }
        } // end else descending
      } // of sortInt in range of columns to sort by

      // The last two columns are only enabled for group targets
      int targetPrivEnd = columns - 2;
      int columnIndex = 1;
      String columnString = "";


      // Now load the data into the collection
      for(i=0;i<selectedTargetPrivileges.length;i++)
      {
        DictionaryData oneRow = new DictionaryData();

        // The first two cells show the display name and type display name fields.
        oneRow.put("value",selectedTargetPrivileges[i][2]);
        oneRow.put("TYPE",selectedTargetPrivileges[i][3]);

        //privilege columns start at 5
        for(j=5,columnIndex = 1;j<columns;j++,columnIndex++)
        {
         columnString = new Integer(columnIndex).toString();
          // The last two columns hold group privileges. On a non-group row they get no value and
          // are always disabled.
          if(j >= targetPrivEnd)
          {
            //find out if we're looking at a group target
            if((selectedTargetPrivileges[i][4] != null) && (selectedTargetPrivileges[i][4].equals("1")))
            {
              //we're looking at a group target, so the value is shown
              oneRow.put("tarPri"+columnString,selectedTargetPrivileges[i][j]);

              if(m_log.isInfoEnabled())
                m_log.info(selectedTargetPrivileges[i][2]+" group privilege "+j+" is "+selectedTargetPrivileges[i][j]);
              // Privilege cells can be edited only on the target privilege selection page and the
              // user target privilege edit page; on every other page they are shown disabled.
              if(page.getName().equals("admin/rep/rolePrivsTargetPriv") || // selecting target privs
                 page.getName().equals("admin/rep/editUserTargetPrivs")) // editing a user
                oneRow.put("tarPridisabled"+columnString,"false");

              else
                oneRow.put("tarPridisabled"+columnString,"true");

            } //end if the target is a group
            else
              oneRow.put("tarPridisabled"+columnString,"true");
          }
          else // regular system privs
          {
            // Ordinary privilege cells always show the row's value. They are enabled only on the
            // two editing pages.
            oneRow.put("tarPri"+columnString,selectedTargetPrivileges[i][j]);

            if(page.getName().equals("admin/rep/rolePrivsTargetPriv") || // selecting target privs
               page.getName().equals("admin/rep/editUserTargetPrivs")) // editing a user
              oneRow.put("tarPridisabled"+columnString,"false");

            else
              oneRow.put("tarPridisabled"+columnString,"true");
          }
        } // of looping through columns for one row
        list.addItem(oneRow);
      } // of row loop
    } // if target privs exist

    return list;

  }
 // end of getTargetPrivilegesList()

  /**
   * This method sets the headings for the columns in the table of target privileges
   * that are to be displayed to the user.
   * @param BajaContext The baja context for the page
   * @param Hashtable The page specific cache data
   * @return The table of target privileges headers for the data table
   */
  private static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData) {

    return getTargetPrivilegesHeaderList(bajaContext,cacheData,cacheStr);

  }

  /**
   * Builds one header entry per visible column, which is the column count minus 3. The first five
   * are fixed labels, the middle ones are the user's privilege names, and the last two are group
   * headers. For example, 12 columns give 9 headers: 0-4 fixed, 5-6 privileges, 7-8 group labels.
   */
  protected static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, String cacheString)
  {
    if (m_log.isInfoEnabled()) 
      m_log.info("entry");

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());      
    int i=0;
    int j=0;
    
    int sortInt=0;

    GenDataObjectList columnList = new GenDataObjectList(false);

    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");
    String[] userPrivs = (String[])cacheData.get("userPrivs");

    String ascending = (String) cacheData.get("targetPrivSortAscending");  
    int columns = getColumnSize(bajaContext,cacheData);

    // Three of the cached row's columns are not shown as table columns, so they get no header.
    columns= columns-3;

    String sortIndex = (String) cacheData.get("targetPrivSortIndex"); 
    // A missing, empty or unparsable sort index becomes -1, which matches no column, so every
    // header stays plainly sortable.
    if ((sortIndex !=null) && (sortIndex.length() >=1)) { 
      try
      {
        sortInt = Integer.parseInt(sortIndex); 
      }
      catch (NumberFormatException e) {
               String errMsg=rb.getString("ERROR_NO_OPERATION") ;        
               cacheData.put("errMsg",errMsg);
      		 // A bad sort index is reported to the page through the cached error message, not by
      		 // throwing.
      		 setCachedObject(bajaContext, cacheData, cacheString);  
               m_log.warn("errMsg=" + errMsg + " sortIndex="+sortIndex);
               sortInt = -1;
      }
    } else { 
             sortInt = -1;
    }
    int userPrivIndex=0;
    if ((selectedTargetPrivileges !=null) && (selectedTargetPrivileges.length > 0)) { 
       // Five fixed headers cover the first five shown columns: target name, target type, and the
       // TARGET_PRIV_1, _2 and _5 labels. The user privilege names and the two group labels
       // follow.
       String[] columnGroupHeaders ={rb.getString("TARGET_PRIV_6"),rb.getString("TARGET_PRIV_7")};  
       String[] columnHeaders ={rb.getString("TARGET_NAME"),rb.getString("TARGET_TYPE"),rb.getString("TARGET_PRIV_1"),rb.getString("TARGET_PRIV_2"),rb.getString("TARGET_PRIV_5")};  
      int groupIndex =0;
      for (i=0;i<columns;i++) {
         String[] dataKeys = {
            UIConstants.TEXT_ATTR.getAttributeName(),
            UIConstants.SORTABLE_ATTR.getAttributeName()
           };
         
         ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
         if (i < columnHeaders.length) { 
            oneCol.put(dataKeys[0], columnHeaders[i]);
         } else if (i < columns - columnGroupHeaders.length) { 
                   // If there are fewer user privileges than middle columns, the rest get a
                   // placeholder label so the header count still equals the column count.
                   if ((userPrivs!=null) && (userPrivIndex < userPrivs.length)) { 
                     oneCol.put(dataKeys[0], userPrivs[userPrivIndex++]);
                   } else { 
                     oneCol.put(dataKeys[0], "DUMMY HEADER");
                   }
         } else { 
           oneCol.put(dataKeys[0], columnGroupHeaders[groupIndex++]);
         }
         String sortState = "yes";
         // The header that matches the stored sort index shows the sort direction. doSort caches
         // the index and the direction together.
         if (i==sortInt) {
    	  // Only the current sort column is marked ascending or descending; the others are "yes".
    	  if ( ascending.equals("true")) { 
    	      sortState = "ascending"; 
    	  } else {  
    	          sortState = "descending"; 
    	  }
          }
         oneCol.put(dataKeys[1], sortState);
         DictionaryData colData = new DictionaryData(oneCol);
         columnList.addItem(colData);
      }        
    }
    return columnList;
    
  }
  /**
   * Gives one width and no-wrap entry per visible column, in the same order as the header list.
   */
  protected static GenDataObjectList getTargetPrivilegesFormatList(BajaContext bajaContext, Hashtable cacheData) {
    int i = 0;
    int j =0;
    GenDataObjectList columnList = new GenDataObjectList(false);
    int columns = getColumnSize(bajaContext,cacheData);

    columns= columns-3;

    // The first two columns get double width, so the shares add up to about 100. For example, 9
    // columns give 100/11 = 9, then 18 + 18 + 7*9 = 99.
    int width = 100/(columns + 2);
    String[] dataKeys = {UIConstants.WIDTH_ATTR.getAttributeName(), "cellNoWrapFormat"};
   for (i=0;i<columns;i++) {
      ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
    if (i> 1) { 
      oneCol.put(dataKeys[0],(new Integer(width)).toString());
    } else { 
      oneCol.put(dataKeys[0],(new Integer(width*2)).toString());
    }
      oneCol.put(dataKeys[1],"false");
      DictionaryData colData = new DictionaryData(oneCol);
      columnList.addItem(colData);
   }
   return columnList;
  }
  /**
   * Lists the selected rows whose field 4 is "1" and field 1 is "composite". The label comes from
   * field 2 and the value from field 0.
   */
  protected static GenDataObjectList getGroupList(BajaContext bajaContext, Hashtable cacheData, DictionaryData data) { 
    int i=0;
    GenDataObjectList groupList = new GenDataObjectList(false);

    // get the selected target privileges from the cache
    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");


    int columns = getColumnSize(bajaContext,cacheData);
    // This cached field holds "true" for the row chosen as the current group.
    int addTargetIndex = columns-2;

    int count=0;
     if (selectedTargetPrivileges!=null) {

       // Field 4 "1" marks a group target and field 1 "composite" gives its type, so only
       // composite groups can be chosen.
       for (i=0;i<selectedTargetPrivileges.length; i++) { 
          if ((selectedTargetPrivileges[i][4] !=null) &&
              (selectedTargetPrivileges[i][1] !=null) &&
              (selectedTargetPrivileges[i][4].equals("1") &&
              (selectedTargetPrivileges[i][1].equals("composite")) ))  {
				     

            // A "--" entry goes in front of the first match only, so match number n sits at list
            // position n. That is why count can be used directly as the selected value.
            if (++count ==1) { 
              // add an empty row 
              ArrayMap col = new ArrayMap(2);
              col.put(UIConstants.TEXT_ATTR.getAttributeName(), "");
              col.put("value", "--");
              DictionaryData colD = new DictionaryData(col);
              groupList.addItem(colD);
            }
            ArrayMap oneCol = new ArrayMap(2);
            oneCol.put(UIConstants.TEXT_ATTR.getAttributeName(), selectedTargetPrivileges[i][2]);
            oneCol.put("value",selectedTargetPrivileges[i][0]);
            DictionaryData colData = new DictionaryData(oneCol);
            groupList.addItem(colData);
            // If several rows are flagged, the last one wins, since each match overwrites the
            // selected value.
            if (selectedTargetPrivileges[i][addTargetIndex].equals("true")) { 
              data.put(UIConstants.SELECTED_VALUE_ATTR.getAttributeName(), new Integer(count).toString());
              if (m_log.isInfoEnabled())   
                m_log.info("Selected index " + count + " " + UIConstants.SELECTED_VALUE_ATTR.getAttributeName());
            }
            if (m_log.isInfoEnabled()) 
              m_log.info("Added "+selectedTargetPrivileges[i][2]+" to group list");
         }
       }
     }
     return groupList;
  }

  private static int getSortIndex(BajaContext context, Hashtable cacheData) {
    return getSortIndex(context, cacheData, cacheStr);
  }

  /**
   * Turns the cached sort index into a table column position. Indexes 0 and 1 move up by 2; higher
   * indexes move up by 3, so 2 becomes 5. It returns -1 when the index or the sort direction is
   * missing, or the index does not parse.
   */
  public static int getSortIndex(BajaContext context, Hashtable cacheData, String cacheString) {
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
    String sortIndex = (String) cacheData.get("targetPrivSortIndex"); 
    String ascending = (String) cacheData.get("targetPrivSortAscending");
    int sortInt=-1;
    if ( sortIndex!=null && sortIndex.length() >0 && ascending!=null) {
      try { 
       // Header positions 0 and 1 are the name and type cells, which read row columns 2 and 3.
       // Privilege headers start at position 2 and read row column 5 onward.
       sortInt = Integer.parseInt(sortIndex); 
       // shift the sort index to the position of this column in the table
       if (sortInt < 2)
    	 sortInt+=2;
       else
    	 sortInt+=3;
      } 
      catch (NumberFormatException e) {    	
               String errMsg=rb.getString("ERROR_NO_OPERATION") ;                      
               cacheData.put("errMsg",errMsg);
      		 setCachedObject(context, cacheData, cacheString);  
               m_log.warn("errMsg=" + errMsg + " sortIndex=" + sortIndex);
      }
    }
    return sortInt; 
  }

  private static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable  cacheData)
  {
    return getUserTargetPrivs(bajaContext, cacheData, cacheStr);
  }
  
  /*
   * Gets the list of all of the target privileges for the current user
   */
  public static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable cacheData, String cacheString)
  {
      if(m_log.isInfoEnabled()) 
          m_log.info("Entry");
      
      // On a null connection or a failed call, the empty array stays as the result, so callers
      // never get null.
      String[] privsArray = new String[0];
      String priv = null;
      ARRAY privsA = null;
      Object[] privsObj = null;

      String errMsg=(String)cacheData.get("errMsg");
      if (errMsg==null) 
          errMsg="";
      Connection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());      
      try
      {
          conn = connSrc.getConnection(bajaContext.getServletRequest());
  
          if (conn==null) 
          { 
              m_log.error("Connection is null");
              ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
              errMsg=errMsg+rb.getString("NULL_CONNECTION");
          } 
          else  
          {
            stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.GET_PRIVS(1,1,?); end; ");
            stmt.clearParameters();
            // The only bind is the out array of strings; the other two procedure arguments are
            // fixed in the call text.
            stmt.registerOutParameter(1,OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
            stmt.execute();
            privsA = stmt.getARRAY(1);
            // The out ARRAY is read into Java objects, and each element's toString gives one
            // privilege name.
            privsObj    = (Object[])privsA.getArray();
            privsArray = new String[privsObj.length];     
            if (m_log.isInfoEnabled())  
                m_log.info("privsArray.length = " + privsArray.length ); 
            for(int i=0;i<privsObj.length; i++)
            {
                privsArray[i] =  privsObj[i].toString(); 
                if (m_log.isDebugEnabled()) 
                    m_log.debug("privsArray["+i+"]="+privsArray[i]);
            }
          } // else
      }
      catch (Exception e)
      {
        errMsg=errMsg+ e.getMessage();
        m_log.error(e.getMessage());     
      } 
      finally
      {
        if (stmt != null)
        {
          // Only the statement is closed here; the connection comes from the connection service.
          JDBCUtil.close(stmt);
        }
      } // finally
      
      privsA = null;
      privsObj = null;
      
      if (privsArray == null)
          privsArray = new String[0];
  
      // As in the other loaders, the error is appended to the cached text and stored only when
      // there is any.
      if (errMsg!=null && errMsg.length() >0) 
      { 
          cacheData.put("errMsg",errMsg);
          setCachedObject(bajaContext, cacheData, cacheString);
      }

      return privsArray;
  }

  /**
   * Sets or clears whole privilege columns for every cached row at once. The "batchClear" event
   * clears them, and any other event name sets them.
   */
  public static EventResult doGenericBatch(BajaContext context, Page page, PageEvent event, String cacheString)
  {
    String   eventName =   event.getName();
    boolean   clear =   false;
    boolean[]   privs = {false,false,false,false};
    Vector batch = new Vector();
    if(eventName.equals("batchClear")) 
      clear = true;
    if (m_log.isInfoEnabled()) 
      m_log.info("Entry event="+eventName+" clear="+clear);

      // Get the cached data for this page
      Hashtable cacheData = getCachedObject(context, cacheString);

      int columns = getColumnSize(context,cacheData);
      
      // Every parameter name in the event is checked, so one event can set or clear several
      // columns.
      for (Enumeration  parameterNames = event.getParameterNames(); parameterNames.hasMoreElements();) 
      {
         String parm =  (String) parameterNames.nextElement();
         String val  =   event.getParameter(parm);
         if (m_log.isDebugEnabled())  
          m_log.debug("Event parameter ="+parm+" value=" + val);
         // Each submitted parameter name maps to a fixed column of the cached row: View to 5,
         // Operator to 6, Full to 7, and Manage to the last column. Other names are ignored.
         if (parm.equals("View")) 
           batch.addElement(new Integer(5));
         else if (parm.equals("Operator")) 
           batch.addElement(new Integer(6));
          else if (parm.equals("Full")) 
           batch.addElement(new Integer(7));
         else if (parm.equals("Manage")) 
           batch.addElement(new Integer(columns-1));
      }

      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
               
      // privIndex holds the chosen column numbers. A repeated button only sets the same cell
      // twice.
      int[] privIndex = new int[batch.size()];

      for (int i=0;i<batch.size();i++) { 
         privIndex[i] = ((Integer)(batch.elementAt(i))).intValue();
         if (m_log.isDebugEnabled())  
           m_log.debug("Index="+privIndex[i]);
      }
      // populate the cache with the selected counter items

      // get the selected target privileges from the cache
      String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");
      int i = 0; 
      int j = 0;
      // The cached array is changed in place. The put and setCachedObject below store it again so
      // the change is saved to the cache.
      if ((selectedTargetPrivileges !=null) && (selectedTargetPrivileges.length > 0)) { 
        for (i=0;i<selectedTargetPrivileges.length;i++) { 
           for (j=0;j<privIndex.length;j++) {
	     if (clear) {
               selectedTargetPrivileges[i][privIndex[j]] = "false";
            } else { 
	              selectedTargetPrivileges[i][privIndex[j]] = "true";
	    }
           }
        }
      }
      cacheData.put("selected_target_privs",selectedTargetPrivileges);
      // The table is stored under the cache string passed in, so doBatch's call updates this
      // class's table.
      setCachedObject(context, cacheData, cacheString);
      if(m_log.isInfoEnabled()) 
        m_log.info("Exit");          
     // Control goes back to the page through the default null handler.
     return doNull (context,  page, event);
  }
}
