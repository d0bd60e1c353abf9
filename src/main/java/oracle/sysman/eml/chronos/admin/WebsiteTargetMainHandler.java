/*
 * Backs the website-target admin pages: data providers fill DictionaryData for the target list and
 * the remove-confirmation page, and event handlers turn page events into the next Page. The target
 * list is read from the database once and then held by WebsiteCacheHelper for the BajaContext;
 * getWebsiteTargetsData fills that cache on a miss and doGoto moves its start position. Create and
 * edit store a return URL that handleDoReturn later reads, removes and redirects to, while remove
 * carries it as a page property instead. Errors pass from handlers to renderers as page
 * properties, "error"/"ProcessingError" for the main page and "error"/"errMsg" for the
 * confirmation page.
 */
package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class WebsiteTargetMainHandler implements MetaDataConstants, WebsiteTargetConstants
{
    private static final Category m_log = Category.getInstance( "console.csm.target");
	/**
	 * Bundle name for the storage and selection error messages looked up through
	 * UserMntrUtil.getStr.
	 */
	private static final String CH_RES_BUNDLE    = ChronosResourceBundle.class.getName();
	private static final String SELECTED_TGT_TO_REMOVE = "selectedTgtToRemove";
	private static final String WEBSITE_DELETE_NAME_SPACE ="website:remove";    

	// Main Page Based Static Methods
    public static DataObject getWebsiteTargetsTextData(RenderingContext context, String namespaceURI, String name)
    {
        // BEGIN: System Services
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        BajaRenderingContext.getPage(context);
        // END: System Services

        DictionaryData data = new DictionaryData();
        // Bundle is looked up with the servlet request, so these labels are resolved per request.
        ResourceBundle rb = NLSUtil.getBundle(ChronosResourceBundle.class.getName(), bajaContext.getServletRequest());

        data.put("WebsiteTargetText",rb.getString("MANAGE_WEBSITE_TEXT"));
		data.put("CreateWebsiteText",rb.getString("CREATE_WEBSITE_TEXT"));
		data.put("NoWebsiteTargetsText",rb.getString("NO_TARGETS_TEXT"));
		data.put("WebsiteTgtTableColHeader",rb.getString("WEBSITE_TABLE_COL_HEADER"));
		data.put("EditText",rb.getString("EDIT_TEXT"));
		data.put("RemoveText",rb.getString("REMOVE_TEXT"));

        return data;
    }

    public static DataObject getWebsiteTargetsData(RenderingContext context, String namespaceURI, String name)
    {
        // BEGIN: System Services
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        // END: System Services

	DictionaryData data = new DictionaryData();

    // These properties are set by handleMainPageEvents or handleEditWebsite when they re-show this
    // page; they are copied only when "error" is exactly "true".
    String processingError = PageUtil.getDecodedProperty(page, "error");
	String errMsg = PageUtil.getDecodedProperty(page, "ProcessingError");

	if ("true".equals(processingError) ) {
	    data.put("error","true");
	    data.put("ProcessingError",errMsg);
	}


	/* Use the cached target list, loading and caching it on a miss.
	 */
	GenDataObjectList list = (GenDataObjectList) WebsiteCacheHelper.getWebsiteTargetList(bajaContext);
	try {
	    if (list != null) {
	      m_log.debug("****The cache data is not null") ;
	    }
	    else {
	      m_log.debug("****The cache data is null") ;
	      // On a miss the database is queried and the result cached, so later renders in this
	      // context reuse the list instead of querying again.
	      list = getWebsiteTargetList(context);
	      m_log.debug("****Adding the targets data to thw cache") ;
	      WebsiteCacheHelper.setWebsiteTargetList(bajaContext, list);
	    }

        data.put("CreateWebsiteDestination", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"webapp/admin/websiteGenProps"),null,null));

		data.put("row", list);

	    // Paging controls are added only when getMax exceeds the block size; "value" is the
	    // 1-based form of the 0-based getStart, which doGoto converts back by subtracting 1 (a
	    // list started at 25 shows value "26").
	    int size = list.getMax();
	    int block = list.getBlockSize();

	    if (size > block) {
	    	data.put("blockSize", list.getBlockSize() + "");
			data.put("value", (list.getStart() + 1) + "") ;
	    	data.put("maxValue", list.getMax()  + "") ;
	    	data.put("minValue", "1") ;
	    }

	}
	catch(SQLException e) {
		// A database failure shows the localized storage message, while any other Throwable below
		// shows its raw message; either way the partly filled data is still returned.
		String msg = UserMntrUtil.getStr(bajaContext, CH_RES_BUNDLE,"STORAGE_ERROR_MSG");
		data.put("ProcessingError",msg);
	    e.printStackTrace();

	}
	catch (Throwable e) {
		data.put("ProcessingError",e.getMessage());
	    e.printStackTrace();
	}
        return data;
    }


    /**
     * Builds one row per target whose type is "website", holding the name, the GUID and an edit
     * link to websiteMain that raises selectEvent with the target's name.
     */
    private static GenDataObjectList getWebsiteTargetList(RenderingContext context)
		throws Throwable
	{
        // BEGIN: System Services
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        BajaRenderingContext.getPage(context);
        // END: System Services

			Hashtable eventProps= new Hashtable();
	        eventProps.put("event","selectEvent");
			Hashtable propMap = new Hashtable();
			// propMap and eventProps are shared by every row; "target" is overwritten on each
			// pass, so each row's destination is built from that row's name.
			propMap.put("edit", "true");
			// List that will be returned
			GenDataObjectList list = new GenDataObjectList(true,25);
			PreparedStatement stmt = null;
			ResultSet           result = null;
			// The connection is taken before the try, and the finally closes it along with the
			// statement and result set on success and failure alike.
			Connection          conn = MetaDataUtil.getConnection(bajaContext);
			String sqlString = WebsiteTargetSQL.RETRIEVE_ALL_WEBSITES_SQL;
			try{
				// Prepare & execute SQL
				stmt = conn.prepareStatement(sqlString);
				// Binds the query's single TARGET_TYPE placeholder.
				stmt.setString(1,"website");
				result = stmt.executeQuery();
				String tName,tId;
				int count = 0;
				while (result.next()) {
					count++;
					tName = result.getString(1);
					tId = result.getString(2);
					// Extract info
					DictionaryData rowData = new DictionaryData();
					// Add Data to Row data
					rowData.put("WebsiteTargetNameValue", tName);
		    		rowData.put("WebsiteTargetIdValue", tId);
					propMap.put("target",tName);
					propMap.put("type","website");
					rowData.put("WebsiteEditDestValue", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"webapp/admin/websiteMain"),propMap, eventProps));
					// Add RowData to List
					list.addItem(rowData);
				}

			}
			catch(Exception e){
				e.printStackTrace() ;
				// Rethrown so getWebsiteTargetsData can turn it into a ProcessingError.
				throw e;
			}
			finally {
				JDBCUtil.close(conn, stmt,result);
			}

		return list;

	}



    // Main Page Based Methods
    public static EventResult handleDoReturn(BajaContext bajaContext, Page page, PageEvent event)
    {
	// Only pageType "edit" selects edit-mode keys for the return URL and cache; null or any other
	// value means create mode.
	String editStr = PageUtil.getDecodedProperty(page,"pageType");
	boolean edit=false;

	if(editStr!=null && editStr.equals("edit") ){
	    edit=true;
	}

		String target = PageUtil.getDecodedProperty(page,"target");
		String type = PageUtil.getDecodedProperty(page,"type");


	// Must be read before removeReturnUrl below, or the stored URL would be lost.
	String retUrl = WebsiteCacheHelper.retrieveReturnUrl(bajaContext,edit,target);

			if(m_log.isDebugEnabled()) {
				m_log.debug("retUrl = "+ retUrl);
			}

		// Remove the cache entry
        WebsiteCacheHelper.cleanCache(bajaContext,target, type, edit);
        WebsiteCacheHelper.removeReturnUrl(bajaContext,edit,target);

	// With no stored URL, redirect to the targets home with ctxType "Web Applications" and a
	// refresh event.
	if(retUrl== null || retUrl.equals("")) {
	    // Go to Targets Home Page
	    Hashtable props = new Hashtable();
	    props.put("ctxType","Web Applications");

	    Hashtable eventProps = new Hashtable();
	    eventProps.put("event","refresh");

	    retUrl = PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,"targets"),props,eventProps);
	}
	else {
	    // A stored URL is relative and is made absolute against the servlet context path.
	    retUrl = BajaUtil.getServletContextPath(bajaContext, retUrl);
	}

			if(m_log.isDebugEnabled()) {
				m_log.debug("retUrl = "+ retUrl);
			}

		Page redirectPage = RedirectUtils.getRedirectPage(retUrl);




	return new EventResult(redirectPage);
    }


    public static EventResult handleMainPageEvents(BajaContext bajaContext, Page page, PageEvent event)
    {
			m_log.debug("IN MAIN EVENT");

        // A null event gives a null result, before any selection is examined.
        if(event == null) return null;

			m_log.debug("Looking for WebsiteTargetTable:WebsiteTargetNameId");

		// A row selected in WebsiteTargetTable wins; the page's "target" property is only the
		// fallback.
		String targetName =  MetaDataUtil.getSelectedItem(bajaContext, "WebsiteTargetTable",  "WebsiteTargetNameId");

	    if(targetName==null)
			targetName = PageUtil.getDecodedProperty(page,"target");

			m_log.debug ("Selected Item = " + targetName);
			m_log.debug ("TGT: "+ targetName);

		// selectEvent comes from the edit links built in getWebsiteTargetList, so it ignores the
		// table selection and uses the "target" property the link carries.
		if(event.getName().equals ("selectEvent")) {
			m_log.debug ("IN SELECT EVENT");
			targetName = PageUtil.getDecodedProperty(page,"target");
			return handleViewWebsite(targetName,bajaContext,page);
		}

	    // For edit, remove and view an empty selection re-shows this page with the error
	    // properties that getWebsiteTargetsData displays.
	    if( targetName == null || targetName.equals(""))
        {
			page.setProperty("error","true");

			String msg = UserMntrUtil.getStr(bajaContext, CH_RES_BUNDLE, "SELECT_ITEM_FOR_ACTION_MSG");

			page.setProperty("ProcessingError",msg);

			m_log.debug ("IN CORR TGT");
			return new EventResult(page);
        }

		String retUrl = event.getParameter("returnUrl");

		if(event.getName().equals ("edit")) {
			return handleEditWebsite(targetName, bajaContext, page,retUrl);
		}
		else if(event.getName().equals ("remove")) {
			return handleRemoveWebsite(targetName, bajaContext, page,retUrl);
		}
		else if(event.getName().equals ("view")) {
			return handleViewWebsite(targetName, bajaContext, page);
		}

        // Event names other than those handled above give a null result.
        return null;
    }

	public static EventResult handleCreateWebsite(BajaContext ctx, Page page, PageEvent event){
			m_log.debug("Inside handleCreateWebsite ");

	    Page newPage = new Page ("webapp/admin/websiteGenProps");
	    DictionaryData data = new DictionaryData();
	    data.put("pageType","create");
		m_log.debug ("Adding pageType = "+ (String)data.selectValue(null,"pageType"));

		String retUrl = event.getParameter("returnUrl");

		if(m_log.isDebugEnabled()) {
				m_log.debug ("return URL " + retUrl);
		}
		if(retUrl!=null&&!retUrl.equals("")){
				// Stored in create mode with no target, the key handleDoReturn reads when pageType
				// is not "edit".
				WebsiteCacheHelper.storeReturnURL(ctx,false,null,retUrl);
		}

		WebappHelpTopics.setHelpTopic(ctx.getServletRequest(), newPage.getName());
	    return new EventResult(newPage);
	}


	public static EventResult handleEditWebsite(String targetName, BajaContext bajaContext, Page page,String retUrl){

		try {
		// The edit cache must be set up before leaving; if that fails the user stays on the
		// current page with the exception message as the error.
		WebsiteCacheHelper.initialiseWebsiteCache(bajaContext,page,targetName);
		}
		catch(Exception ex) {
			page.setProperty("error","true");
			page.setProperty("ProcessingError",ex.getMessage());
			return new EventResult(page);
		}

	    Page newPage = new Page ("webapp/admin/websiteGenProps");
	    newPage.setProperty("edit","true");
	    newPage.setProperty("target",targetName);
	    newPage.setProperty("type","website");
		if(m_log.isDebugEnabled()) {
				m_log.debug ("return URL " + retUrl);
		}
		if(retUrl!=null&&!retUrl.equals("")){
				// Stored in edit mode under the target name, matching the lookup handleDoReturn
				// makes when pageType is "edit".
				WebsiteCacheHelper.storeReturnURL(bajaContext,true,targetName,retUrl);
		}

		WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), newPage.getName());
	    return new EventResult(newPage);
	}


	/* Prepares the website remove confirmation page, flagging an
	 * error when the user lacks the required privilege on the target.
	 */

	public static EventResult handleRemoveWebsite(String targetName, BajaContext bajaContext, Page page,String retUrl) {


		bajaContext.getServletRequest();

		if(m_log.isDebugEnabled()) {
			m_log.debug("In Remove Website. Target "+ targetName);
		}

	    Page newPage = new Page ("webapp/admin/websiteRemoveConfirmation");

		if(m_log.isDebugEnabled()) {
			m_log.debug("Return URL "+ retUrl);
		}
		newPage.setProperty("target",targetName);
        newPage.setProperty("type","website");

		 // The return URL travels as a page property here, and getWebsiteDeleteWarnData reads it
		 // back.
		 if((retUrl!=null)&&(!retUrl.equals(""))) {
			newPage.setProperty("returnUrl",retUrl);
		}

			if(m_log.isDebugEnabled()) {
			m_log.debug ("NewPage: webapp/admin/websiteRemoveConfirmation");

		}


        OracleConnection conn=null;
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
		int result = 0;

        try {

	    conn=(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());


				if(m_log.isDebugEnabled()) {
				m_log.debug ("Checking Target Privilege ");
			}
	    // A result of 0 lets removal proceed; any exception sets -1 above, so a failed check
	    // counts as a denial.
	    result = MetaDataUtil.getHasPrivilege(targetName, "website", 15, conn);

    } catch (Exception ex ) {
		result = -1;
		m_log.error ("Exception ", ex);
    } finally {
        // Released in the finally whether or not the privilege check threw.
        JDBCUtil.close(conn);
    } 
	    
		if(m_log.isDebugEnabled()) {
				m_log.debug("Result = " + result);
        }

		// On denial the confirmation page is still shown, but "errMsg" makes
		// getWebsiteDeleteWarnData render an error block.
		if (result != 0) {
			String msg = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), bajaContext.getServletRequest()).getString("FULL_TGT_PRIV_REQ_MSG");
	            newPage.setProperty("error", "yes");
            	newPage.setProperty("errMsg", msg);

		if(m_log.isDebugEnabled()) {
				m_log.debug("Returning = webapp/admin/websiteRemoveConfirmation");
	        }

		if(m_log.isDebugEnabled()) {
				m_log.debug("Error Msg = " + msg);
	        }

			m_log.error ("Insufficient privileges ");

	    }

		WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), newPage.getName());
	    return new EventResult(newPage);
	}


	/**
	 * Every view request opens websiteView with edit "true", whatever page it came from.
	 */
	public static EventResult handleViewWebsite(String targetName, BajaContext bajaContext, Page page) {
	    Page newPage = new Page ("webapp/admin/websiteView");
	    newPage.setProperty("edit","true");
	    newPage.setProperty("target",targetName);
	    newPage.setProperty("type","website");

	    return new EventResult(newPage);
	}



	public static EventResult doGoto(BajaContext bajaContext, Page page, PageEvent event)
	{
		// "value" is 1-based; Integer.parseInt throws NumberFormatException if it is missing or
		// not numeric.
		int start = Integer.parseInt(event.getParameter("value")) ;

		GenDataObjectList list = (GenDataObjectList) WebsiteCacheHelper.getWebsiteTargetList(bajaContext);

		// Entering 26 sets the cached list to start at index 25; a value of 0 or less, or no
		// cached list, leaves the position as it was.
		if (list != null && start > 0) {
			m_log.debug("Setting the list starting position to " + (start - 1)) ;
			list.setStart(start -1) ;
		}

		WebappHelpTopics.setHelpTopic(bajaContext.getServletRequest(), page.getName());
		// Re-renders the same page, so getWebsiteTargetsData shows the cached list from its new
		// start.
		EventResult result = new EventResult(page);

	    return result;
	}

	public static DataObject getWebsiteDeleteWarnData(RenderingContext context, String namespaceUri, String name)
	{
    	// BEGIN: System Services
    	BajaContext bajaContext =
    	BajaRenderingContext.getBajaContext(context);

		HttpServletRequest req =
    	bajaContext.getServletRequest();

    	Page page =
    	BajaRenderingContext.getPage(context);
    	// END: System Services

		String selectedWebsiteTarget = page.getProperty("target");
		String retUrl = page.getProperty("returnUrl");

		if(m_log.isDebugEnabled()) {
				m_log.debug("selectedWebsiteTarget" + selectedWebsiteTarget);
		}
		if(m_log.isDebugEnabled()) {
				m_log.debug("retUrl" + retUrl);
		}
		DictionaryData data = new DictionaryData();
			data.put("target", selectedWebsiteTarget);
			data.put("type", "website");
		// Image, Form Action URL, return URL
		// Set them first
		data.put("image", BajaUtil.getContextPath(bajaContext, "images/confirmation.gif")) ;

				// A missing or empty return URL sends the user to the targets home page.
				if(retUrl==null || retUrl.equals("")) {
				// If the return URL is not set, then send the
				// request to the targets homepage
				retUrl = "targets";
			}


				 retUrl = BajaUtil.getServletContextPath(bajaContext, retUrl);

				m_log.debug("Return URL :" + retUrl);

			// The confirmation form posts to the websiteRemoveResults page.
			String formDest = BajaUtil.getServletContextPath(bajaContext, "webapp/admin/websiteRemoveResults");

			data.put("formDest", formDest);
			data.put("returnUrl", retUrl);

			// If any Errors, set them up

		String errStr = page.getProperty("errMsg");

		if(m_log.isDebugEnabled()) {

			m_log.debug("Error Msg = " + errStr);

		}

	    // Only a non-empty errMsg, set by handleRemoveWebsite on a failed privilege check, turns
	    // on the error block; otherwise "error" is "no".
	    if((errStr!=null)&&(errStr.length() > 0)){

			if(m_log.isDebugEnabled()) {
				m_log.debug("Setting errors ");
	        }

	    data.put("error", "yes");
		String title = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), req).getString("ERROR_TEXT");
	    data.put("errTitle",title);
	    data.put("errMsg", errStr);
	    }
	    else {
		data.put("error", "no");
	    }
	    ResourceBundle rb = NLSUtil.getBundle(WebsiteResourceBundle.class.getName(), req);

	     // The header joins the confirmation header and the warning text with a space, and the
	     // title prefixes it with EM_TITLE and " - ".
	     String header =  rb.getString("TGT_DELETE_CONF_HEADER") +
	    " "+ rb.getString("WARNING") ;
	    String title = rb.getString("EM_TITLE") +" - "+
	    header;

	    data.put("header", header);
	    data.put("pageTitle", title);

		return data;
   }
}
