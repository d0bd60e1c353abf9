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

public class RolePrivsData
  implements Constants, RepConstants
{
  private static final Category m_log = Category.getInstance(RolePrivsData.class);
  private static String	 cacheStr="role_cache";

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
    cacheData.remove("done");
 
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
    cacheData = getCachedObject(bajaContext);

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
    if(list.getMax()>list.getBlockSize())
    {
	if(start>0) list.setStart(start-1);
	data.put("blockSize", ""+list.getBlockSize());
	data.put("minValue", "1");
	data.put("maxValue", ""+list.getMax());
	data.put("value", ""+(list.getStart()+1));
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

}  // end getRoleAttributes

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
    if ((returnURL != null) && (returnURL.length() >= 1))
    {
		int nameIndex = returnURL.indexOf("Name=");
		if(nameIndex>0)
		{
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
	returnURL = getReturnUrl(bajaContext,"","","","");
    }	

    if(m_log.isInfoEnabled()) m_log.info("returnUrl="+returnURL);

    data.put("returnUrl",returnURL);

    // we are expecting the roleName from handler
    if (roleName == null)
    {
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


	description  = getDescription(bajaContext,roleName);

	cacheData.put("target_type",targetTypes);
	cacheData.put("roleDescription",description);
	cacheData.put("targetPrivColumns", new Integer(10+userPrivs.length));
	cacheData.put("userPrivs", userPrivs);
	cacheData.put("availRole",availRoles);
     setCachedObject(bajaContext, cacheData);

     int columns = getColumnSize(bajaContext, cacheData);
     targetPrivs = new String[0][columns];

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
	    cacheData.put("selected_target_privs", targetPrivs);
	}
      errMsg = (errMsg+(String)temp.lastElement());

      if(errMsg==null) errMsg = "";
      cacheData.put("init","init");
      setCachedObject(bajaContext, cacheData);
      String[] users = null;
      try
    {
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

	if(roles!=null && roles.length>=1)
	{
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
	  for (int c = 1; c <= (columns-5);c++)		
		    data.put("tarPriRen"+new Integer(c).toString(), "true");


	// populate table 

      list = getTargetPrivilegesList(bajaContext,page,cacheData);
      cacheData = getCachedObject(bajaContext);
	    data.put("row",list);

	    GenDataObjectList columnList = RolePrivsData.getTargetPrivilegesHeaderList(bajaContext,cacheData);
	    cacheData = getCachedObject(bajaContext);
            data.put("column",columnList);

	    GenDataObjectList columnFormatList = RolePrivsData.getTargetPrivilegesFormatList(bajaContext,cacheData);
	    data.put("columnFormats",columnFormatList);

	  list.setStart(0);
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
  cacheMgr.resetCachedObject(session, RolePrivsData.cacheStr);

    return data;
}   // end viewRoleData method

}
