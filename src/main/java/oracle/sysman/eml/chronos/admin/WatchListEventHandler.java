package oracle.sysman.eml.chronos.admin;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.chronos.data.UrlPerfTable;
import oracle.sysman.eml.chronos.data.WatchListData;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.mntr.user.UserMntrUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers and data providers for the watch list pages. Handlers pass form values to the
 * renderers through properties in the "chronos.admin" scope. Renderers read those values and then
 * clear them.
 */
public class WatchListEventHandler implements MetaDataConstants
{
  private static final Category m_log = Category.getInstance("eml.chronos.admin.WatchListDBHelper");

  // Class name for user messages
  private static final String  CLASS_NAME        = UserMntrMsg.class.getName();
  private static final String  CH_RES_BUNDLE     = ChronosResourceBundle.class.getName();


  /**
   * Handles the detail form submit. It checks the URL, adds or modifies the item, then invalidates
   * the cached views. Every failure stores the submitted values back in the context so the form
   * can be shown again for correction.
   */
  public static EventResult addModifyWatchListItem(BajaContext context, Page page, PageEvent event) throws Throwable
  {
      m_log.debug("********************************");
      m_log.debug("Got the request addModifyWatchListItem");
      m_log.debug("Next Page : "+page.getName());
      m_log.debug("********************************");

     String tgt = PageUtil.getDecodedProperty(page, "target");
     String tgttype = PageUtil.getDecodedProperty(page, "type");
     String tgtId = null;
     if (tgt == null || tgttype == null)
     {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");

         // no target name or type is available
         // can't perform MetaDataOperation on the target 
         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
  
     }
     // get the page which displays the watchlist page.
     Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/watchlistmain");
     UIEventResult result = new UIEventResult(newPage);

     String id = event.getParameter("WLIId");
     String name = event.getParameter("WLIName");
     String url = event.getParameter("WLIUrl");
     String desc = event.getParameter("WLIDesc");
     String opType = event.getParameter("OperationType");

     // Stays true until the operation type is read. An exception thrown before that point stores
     // the input as an add.
     boolean isAdd = true;
     WatchListItem wlItem = null;
     Connection conn = null;

     m_log.debug("Id = " + id);
     m_log.debug("Name = " + name);
     m_log.debug("Url = " + url);
     m_log.debug("desc = " + desc);
     m_log.debug("opType = " + opType);

   try
     {
         conn = MetaDataUtil.getConnection(context);
         tgtId = MetaDataUtil.getTargetId(tgt, tgttype, conn);
     
         //Checking if url is valid to enter
         boolean isValid = MetaDataUtil.validateURL(conn, tgtId, url);

         // Create WatchListItem object
         // Set target name, type, and id since they are needed later.
         wlItem = new WatchListItem(tgt, tgttype, tgtId, id, name, url, desc);

         // if operation type is not available then store the input value
         // in the context and display error message
         if (opType == null)
         {
            addInputToContext(context, true, wlItem);
      
            String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INVALID_OPERATION_TYPE");
     
            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
         }

         // set add to false if operation type is modify
         if (opType.equalsIgnoreCase("Modify"))
           isAdd = false;

         //if the url is not valid then add input to context and send error message
         if (isValid == false)
         {
           addInputToContext(context, isAdd, wlItem);
           String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INVALID_WATCHLIST_ITEM_MSG");
           return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
         }

         m_log.debug("Id = " + wlItem.getId());
         m_log.debug("Name = " + wlItem.getName());
         m_log.debug("Url = " + wlItem.getUrl());
         m_log.debug("Description = " + wlItem.getDescription());
         // store item in database
         WatchListDBHelper wlDBHelper = new WatchListDBHelper(conn);

         if (isAdd)
            wlDBHelper.add(wlItem);
         else
            wlDBHelper.modify(wlItem);

         // invalidate transient objects for Watch List and URL
         // which are created on request.
         WatchListData.invalidateWatchListData(context, tgt, tgttype);
         UrlPerfTable.invalidateUrlPerfTable(context, tgt, tgttype);

     }
   catch(MetaDataException ex)
    {
            //error
            ex.printStackTrace();
            String msg = null;

            //check if duplicate entry is present in the database
            if(ex.getErrorCode() == 4)
              msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "DUPLICATE_WATCHLIST_ITEM_MSG");

            //check if caller does not have enough privileges
            else if(ex.getErrorCode() == 6)
             msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INSUFFICIENT_PRIVILEGES_MSG");

            //check if row is not available
            else if(ex.getErrorCode() == 1)
             msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "ITEM_NOT_AVAILABLE_MSG");
            else
            //any other error
            msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");

            // The item is null when the failure came before it was built, for example during the
            // connection or target id lookup. It is rebuilt from the raw request values, and tgtId
            // may still be null.
            if (wlItem == null)
              wlItem = new WatchListItem(tgt, tgttype, tgtId, id, name, url, desc);

            // store input values in context to display for correction
            addInputToContext(context, isAdd, wlItem);
  
            return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");

        }
    catch (InvalidArgumentException ex)
    { 
      // wlItem may be null here. addInputToContext then blanks the form fields instead of keeping
      // the submitted input.
      m_log.error(ex);

      // send generic error so that the details are not displayed on the page.
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

      // store input values in context to display for correction
      addInputToContext(context, isAdd, wlItem);
  
      return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
    }
    catch (Exception ex) 
      {
        m_log.error(ex);
        // send generic error so that the details are not displayed on the page.
        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

        // store input values in context to display for correction
        addInputToContext(context, isAdd, wlItem);
      
        // This failure sends the error to the watch list main page, not to the page the request
        // came from.
        return MetaDataCaboUtil.sendErrorPage(msg, newPage, "ProcessingError");
      }
    finally
      {
        JDBCUtil.close(conn);
      }

  // Reached only when the add or modify succeeded and both cached views were invalidated.
  WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
  return result;
  }

  /**
   * Renderer for the detail form. It reads the values stored by the event handlers, each
   * defaulting to an empty string, then clears them so a later visit does not show old input.
   */
  public static DataObject getWatchListItemDetail(RenderingContext context, String namespaceURI, String name)
                         throws Exception
  {
    m_log.debug("****getWatchListItemDetail***********");
    m_log.debug("Name Space URI "+namespaceURI);
    m_log.debug("Name"+name);
    // Get BajaContext
    BajaContext ctx = BajaRenderingContext.getBajaContext(context);

    // header
    String header = (String) ctx.getProperty("chronos.admin", "WLCTXId");
    // Reads the same WLCTXId key as the id below, so PageHeader and WLIIdValue carry the same
    // value.
    if (header == null) header = "";

    //id
    String id = (String) ctx.getProperty("chronos.admin", "WLCTXId");
    if (id == null) id = "";

    //name
    String nameStr = (String) ctx.getProperty("chronos.admin", "WLCTXName");
    if (nameStr == null) nameStr = "";

    //url
    String url = (String) ctx.getProperty("chronos.admin", "WLCTXUrl");
    if (url == null) url = "";

    //description
    String desc = (String) ctx.getProperty("chronos.admin", "WLCTXDesc");
    if (desc == null) desc = "";

    //operation type
    String opType = (String) ctx.getProperty("chronos.admin", "CTXOperationType");
    if (opType == null) opType = "";

    m_log.debug("header = "+header);
    m_log.debug("Id = "+id);
    m_log.debug("Name = "+nameStr);
    m_log.debug("Url = "+url);
    m_log.debug("desc = "+desc);
    m_log.debug("opType = "+opType);
    m_log.debug("*************************************");


    // create DictionaryData
    DictionaryData data = new DictionaryData();

    // put the different properties into the dictionary
    data.put("PageHeader", header);
    data.put("WLIIdValue", id);
    data.put("WLINameValue", nameStr);
    data.put("WLIUrlValue", url);
    data.put("WLIDescValue", desc);
    data.put("OperationTypeValue", opType);


    // clear all properties from chronos.admin otherwise they might be displayed again.
    // the clearing can be done by passing null as we have taken all the data from context.
    addInputToContext(ctx, false, null);

    return (DataObject)data;
  }

  /**
   * Builds the table model: one row per item, plus column titles, the selected index and the URL
   * base. A failure after the connection is opened returns a model holding only a ProcessingError
   * message.
   */
  public static DataObject getAllWatchListItems(RenderingContext context, String namespaceURI, String name)
                         throws Exception
  {
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      Page page = BajaRenderingContext.getPage(context);
      
      // Get target name 
      String tgt = PageUtil.getDecodedProperty(page, "target");
      // target name must always be present
      // hence if is is null something is wrong
     if (tgt == null)
     {
        // A missing target name or type returns null rather than an error model.
        return null;
     }

    // Get target type
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    //target type must always be present
    // hence if is is null something is wrong
    if (tgttype == null)
      return null;

    // Opened outside the try. A failure here propagates to the caller instead of becoming a
    // ProcessingError model, and the finally below does not run for it.
    Connection conn = MetaDataUtil.getConnection(bajaContext);

    try{
    // create the TargetContex object to be passed to EM API's
    TargetContext tgtCtx = new TargetContext(tgt, tgttype);

    // create DBHelper to perform watchlist operation
    WatchListDBHelper wlHelper = new WatchListDBHelper(conn);

    WatchListItem[] wItems = (WatchListItem[])wlHelper.retrieveAll(tgtCtx);

    DataObject[] dataArray = new DataObject[wItems.length];
  
    String tgtId = "";
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
  
    String destPage = EMServletUtil.getConsoleServletPath(servletContext) + "/" + "monitoring/watchlistmain";

    // event params for the item links
    Hashtable eventParams = new Hashtable(1);

    // set the event in the params
    eventParams.put("event", "modifywatchlistitem");

    m_log.debug("Number of Watch List Items = " + wItems.length);
    
    for (int i=0; i < wItems.length; i++)
    {
      Hashtable table = new Hashtable();

      if (wItems[i].isRepresentative() == true)
           table.put("WLIIsRepresentative", Boolean.TRUE);
      else
           table.put("WLIIsRepresentative", Boolean.FALSE);

           table.put("WLINameValue", wItems[i].getName());
           table.put("WLIUrlValue", wItems[i].getUrl());
           table.put("WLIIdValue", wItems[i].getId());

      // A null description becomes a single space, not an empty string. Hashtable rejects null
      // values, so the name, URL and id getters must not return null here.
      if (wItems[i].getDescription() != null)
           table.put("WLIDescValue", wItems[i].getDescription());
      else
           table.put("WLIDescValue", " ");

           // set the selected id as the page property 
           Dictionary props = page.getProperties();
           props.put("WLIId", wItems[i].getId());

      // link
      table.put("WLINameDest",
                PageUtil.getDestination(destPage, props, eventParams));

      // create DictionaryData instance
      DictionaryData rowData = new DictionaryData(table);

      dataArray[i] = rowData;
    }

    // create DictionaryData with "row" as np and data array
    DictionaryData data = new DictionaryData("row", new ArrayDataSet(dataArray));

    // set the column headers
    populateColumnTitles(bajaContext, data);

    // set the selected index = 0, as the first row will be by default selected
    data.put("WLSelectedIndex", "0");

    //add the URL Base as well for the URL
    data.put("WLBaseURL",MetaDataUtil.getURLBase(conn,tgt,tgttype));

    return (DataObject)data;
  }
  // catch different exceptions so that the page does not come up blank
  catch (MetaDataException ex)
  {
  m_log.error(ex);

    int err = ex.getErrorCode();
    String  msg = null;
    // need to check if target name or type is not available
    if(err == 5)
     msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");
    else
    msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "WL_TABLE_ERROR_MSG");
    Hashtable table = new Hashtable();

    // set the message in proccessing error so that it will get replaced by the table contents
    table.put("ProcessingError", msg);

    // create DictionaryData with the table
    DictionaryData data = new DictionaryData(table);

    return (DataObject)data;
   }
  catch (InvalidArgumentException ex)
  {
     m_log.error(ex);
     // send generic error so that the details are not displayed on the page.
     String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "WL_TABLE_ERROR_MSG");
     Hashtable table = new Hashtable();

     // set the message in proccessing error so that it will get replaced by the table contents
     table.put("ProcessingError", msg);

     // create DictionaryData with the table
     DictionaryData data = new DictionaryData(table);

     return (DataObject)data;

    }
  catch (Exception ex) 
  {
   m_log.error(ex);
   // send generic error so that the details are not displayed on the page.
   String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "WL_TABLE_ERROR_MSG");
   Hashtable table = new Hashtable();

   // set the message in proccessing error so that it will get replaced by the table contents
   table.put("ProcessingError", msg);

   // create DictionaryData with the table
   DictionaryData data = new DictionaryData(table);

   return (DataObject)data;
  }
  finally
  {
    JDBCUtil.close( conn );
  }
  }

/**
 * Formats and titles are added in pairs, in column order: name, relative URL, description. The
 * widths 15%, 30% and 55% add up to 100%.
 */
private static void populateColumnTitles(BajaContext context, DictionaryData data)
{
  // Null data is ignored.
  if (data == null)
    return;

  GenDataObjectList columnTitleList = new GenDataObjectList(false);
  GenDataObjectList columnFormatList = new GenDataObjectList(false);
  DictionaryData colData = null;

    // add the first column format
  colData = new DictionaryData();
  colData.put("columnDataFormat", "textFormat");
  colData.put("width","15%");
  columnFormatList.addItem(colData);
    
  // add the first column title
  colData = new DictionaryData();
  colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "WATCHLIST_NAME_TEXT"));
  columnTitleList.addItem(colData);

  // add the second column format
  colData = new DictionaryData();
  colData.put("columnDataFormat", "textFormat");
  colData.put("width","30%");
  columnFormatList.addItem(colData);

  // add the second column title
  colData = new DictionaryData();
  colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "RELATIVE_URL"));
  columnTitleList.addItem(colData);

  // add the third column format
  colData = new DictionaryData();
  colData.put("columnDataFormat", "textFormat");
  colData.put("width","55%");
  columnFormatList.addItem(colData);    
    
  // add the third column title
  colData = new DictionaryData();
  colData.put("columnName", UserMntrUtil.getStr(context, CLASS_NAME, "MNG_TRANS_DESCRIPTION"));
  columnTitleList.addItem(colData);

  // add the lists to data
  data.put("column", columnTitleList);
  data.put("columnFormats", columnFormatList);

  // set alternate text
  data.put("alternateText", UserMntrUtil.getStr(context, CLASS_NAME, "NO_WATCHLIST_URLS"));
}
/**
 * Checks privilege, requires a selected row, then loads the item. The item is stored in the
 * context for the delete confirmation page.
 */
public static EventResult deleteWatchListWarning(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    // Get target name 
    String tgt = PageUtil.getDecodedProperty(page, "target");

    // Get target type
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    if (tgt == null || tgttype == null)
     {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");
         // no target name or type is available
         // can't perform MetaDataOperation on the target 
         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
     }

    Connection conn = null;

    try
     {
      // first check if the user has required privileged to 
      // perform operation on the target
      // the return value will depend upon target name, target type,
      // and operation we are trying to perform.
  
      // get a connection
      conn = MetaDataUtil.getConnection(context);
      // Any nonzero result is treated as missing privilege. The same check with 11 runs before the
      // add and modify pages.
      if(MetaDataUtil.getHasPrivilege(tgt, tgttype, 11, conn) != 0)
      { 
        String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INSUFFICIENT_PRIVILEGES_MSG");
        return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
      }
    }
  catch(MetaDataException ex)
   {
       // if exception is thrown, it means there was some storage error
       // which needs to be handled by the administrator
       // hence print generic error and ask him to check 
       // eml log file
      String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");
      return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError"); 
  }
  catch (Exception ex) { 
      m_log.error(ex);
      String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");
      return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
  }
  finally
  {
   // This connection is closed before the item lookup; a new one is opened below.
   JDBCUtil.close( conn );
  }
    // get the Id of the selected  item
    String id = MetaDataUtil.getSelectedItem(context, "WatchListTable", "WLIId");

    if(m_log.isDebugEnabled())
      m_log.debug("Selected Item id = " + id);

    // if no item is selected, throw the error back to the
    // user asking him to select one
    if (id == null || id.equals(""))
    {

        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "SELECT_ITEM_FOR_ACTION_MSG");
        return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");

    }

    // get the page which needs to be forwarded
    // to allow user to confirm his delete request
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/wlistdeletewarn");

    UIEventResult result = new UIEventResult(newPage);

    //get the WatchListItem for the selected row
    // store the id in the item
    WatchListItem wlItem = new WatchListItem();

    // get the target id and store it in the item
    String tgtId = event.getParameter("TargetId");

    try
    {

      wlItem.setTargetName(tgt);
      wlItem.setTargetType(tgttype);
      wlItem.setTargetId(tgtId);
      wlItem.setId(id);

      // get a connection
      conn = MetaDataUtil.getConnection(context);

      // instantiate object of  WatchListDBHelper to perform operations on watch list table
      WatchListDBHelper wlDBHelper = new WatchListDBHelper(conn);

      // retrieve the watchlist item
      wlItem = (WatchListItem)wlDBHelper.retrieve(wlItem);

      // keep the values in Context, so that they can be used later
      addInputToContext(context, false, wlItem);
    }
  catch (MetaDataException ex) {
      m_log.error(ex);

      int err = ex.getErrorCode();
      String msg=null;
      // Code 1 returns null instead of an error page.
      if(err == 1) {
         return null;
      }
      else
     {
        // catch error so that the user does not see it.

        // check if caller does not have enough privileges
       if(ex.getErrorCode() == 6)
         msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INSUFFICIENT_PRIVILEGES_MSG");
       else
         msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");
       return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
      }
    }
  catch (InvalidArgumentException ex)
   { 
     m_log.error(ex);
     // send generic error so that the details are not displayed on the page.
     String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");
     return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
     }
   catch (Exception ex) { 
        m_log.error(ex);
        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");
        return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
        } 
       finally
      {
       JDBCUtil.close( conn );
      }

  WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
  return result;
  }

/**
 * Null is returned only when the properties were never set. Cleared values are empty strings and
 * pass this check.
 */
public static DataObject getWatchlistDeleteWarningData(RenderingContext context, String namespaceURI, String name)
                         throws Exception
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    BajaRenderingContext.getPage(context);

    String wlID = (String) bajaContext.getProperty("chronos.admin", "WLCTXId");
    String wlName = (String) bajaContext.getProperty("chronos.admin", "WLCTXName");

    if (wlID == null || wlName == null)
      return null;

    DictionaryData data = new DictionaryData();

    // set the image
    data.put("image", BajaUtil.getContextPath(bajaContext, "images/warning.gif"));

    //set the ID as the property
    data.put("WLIIdValue", wlID);

    // set the warning message
    String []args = new String[1];
    args[0] = wlName;
    // Get the current locale
    Locale locale = context.getLocaleContext().getLocale();

    // Get resource bundle
    ResourceBundle res = ResourceBundle.getBundle(CH_RES_BUNDLE, locale);
    String resStr = res.getString("WL_DEL_WARN_PMPT");
    // The item name fills {0} in the pattern. For example, the pattern "Delete {0}?" with the name
    // "Home" gives "Delete Home?". MessageFormat treats single quotes in the pattern as quoting,
    // so a literal apostrophe must be written twice.
    String msg = MessageFormat.format(resStr, args);

    data.put("WLdeleteWarnMsg", msg);

    // clear all properties from chronos.admin otherwise they might be displayed again.
    // the clearing can be done by passing null as we have taken all the data from context.
    addInputToContext(bajaContext, false, null);

    return (DataObject)data;
}

/**
 * Runs from the confirmation page and deletes the item named in the request.
 */
public static EventResult deleteWatchListItem(BajaContext context, Page page, PageEvent event) throws Throwable
{
      // Get target name 
     String tgt = PageUtil.getDecodedProperty(page, "target");

    // Get target type
    String tgttype = PageUtil.getDecodedProperty(page, "type");

    if (tgt == null || tgttype == null)
     {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");
         // no target name or type is available
         // can't perform MetaDataOperation on the target 
         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
     }
     
 String eventName = event.getName();

 // if user clicks No, then return to the previous page
 if (eventName.equals("Yes"))
 {
    // get the Id which needs to be deleted
    String id = event.getParameter("WLIId");
    m_log.debug("Selected Item id = " + id);

   // throw an error back to the user just in case
   if (id == null || id.equals(""))
   {
    {
        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "SELECT_ITEM_FOR_ACTION_MSG");
        return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
    }
   }  


   //get the WatchListItem for the selected row
   // store the id in the item
   WatchListItem wlItem = new WatchListItem();

   // get the target id and store it in the item
   String tgtId = event.getParameter("TargetId");

   Connection conn = null;

   try
    {

    wlItem.setTargetName(tgt);
    wlItem.setTargetType(tgttype);
    wlItem.setTargetId(tgtId);
    wlItem.setId(id);

    //get a connection
     conn = MetaDataUtil.getConnection(context);

     // instantiate object of  WatchListDBHelper to perform operations on watch list table
     WatchListDBHelper wlDBHelper = new WatchListDBHelper(conn);

     // delete the item from the database
     wlDBHelper.delete(wlItem);

     // invalidate WatchListData so that a new one can be created
     WatchListData.invalidateWatchListData(context, tgt, tgttype);    
    }
   catch(MetaDataException ex) {
    // check if the item is no longer available
     ex.getMessage();
     ex.printStackTrace();
     int err = ex.getErrorCode();
     String msg=null;

     // Code 1 returns null instead of an error page.
     if(err == 1)
           return null;
     else
        {
        // catch error so that the user does not see it.

         // check if caller does not have enough privileges
         if(ex.getErrorCode() == 6)
            msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INSUFFICIENT_PRIVILEGES_MSG");
         else
            msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");
      return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
     }
    }
  catch (InvalidArgumentException ex)
   { 
     m_log.error(ex);

     // send generic error so that the details are not displayed on the page.
     String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

     return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
   }
   catch (Exception ex) { 
     m_log.error(ex);

     String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

     return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
    }
    finally
    {
      JDBCUtil.close(conn);
    }
  }


    // get the page to be forwarded
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/watchlistmain");

    UIEventResult result = new UIEventResult(newPage);

    WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
    return result;
  }

  /**
   * Opens the detail page filled from the stored copy of the selected item.
   */
  public static EventResult showModifyPage(BajaContext context, Page page, PageEvent event) throws Throwable
  {
     m_log.debug("********************************");
     m_log.debug("Got the request showModifyPage");
     m_log.debug("Next Page : "+page.getName());
     m_log.debug("********************************");

     // Get target name 
     String tgt = PageUtil.getDecodedProperty(page, "target");

    // Get target type
   String tgttype = PageUtil.getDecodedProperty(page, "type");

    if (tgt == null || tgttype == null)
     {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");
         // no target name or type is available
         // can't perform MetaDataOperation on the target 
         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
     }

    // get the page which displays the item's details
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/watchlistdetail");

    UIEventResult result = new UIEventResult(newPage);

    // get the Id of the selected item
    String id = PageUtil.getDecodedProperty(page, "WLIId");
    // A WLIId page property takes precedence. The table selection is used only when the page has
    // none.
    if (id == null)
      id = MetaDataUtil.getSelectedItem(context, "WatchListTable", "WLIId");

    m_log.debug("Selected Item id = " + id);

    // if no item is selected throw an error
    if (id == null || id.equals(""))
    {
        String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "SELECT_ITEM_FOR_ACTION_MSG");

        return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
  }


    // retrieve the item details from the database
    WatchListItem wlItem = new WatchListItem();

    // get the value of target id
    String tgtId = event.getParameter("TargetId");

    Connection conn = null;

    try
    {

    wlItem.setTargetName(tgt);
    wlItem.setTargetType(tgttype);
    wlItem.setTargetId(tgtId);
    wlItem.setId(id);

    // get a Connection
    conn = MetaDataUtil.getConnection(context);
    // first check if the user has required privileges 
    // to perform the requested operation on the target  
    if(MetaDataUtil.getHasPrivilege(tgt, tgttype, 11, conn) != 0)
    {
      // The early return still passes through the finally, which closes the connection.
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INSUFFICIENT_PRIVILEGES_MSG");

      return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");

    }
    
    // instantiate object of  WatchListDBHelper to perform operations on watch list table
    WatchListDBHelper wlDBHelper = new WatchListDBHelper(conn);

    wlItem = (WatchListItem)wlDBHelper.retrieve(wlItem);

    // keep the values in Context, so that they can be used later
    addInputToContext(context, false, wlItem);
  }
catch (InvalidArgumentException ex)
 {
  m_log.error(ex);

  String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");

  return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");

}
catch (MetaDataException ex) {
  m_log.error(ex);

  int err = ex.getErrorCode();
  String  msg = null;

  // Code 1 means the item is gone and code 2 means inconsistent storage. All others get the
  // generic storage message.
  if(err == 1)
  {
   msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "ITEM_NOT_AVAILABLE_MSG");

   return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
  }
  else
    if(err == 2)
    {
     msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INCONSISTENT_DATA_STORAGE_MSG");

     return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
    }
  else
   {
    //catch other storage related errors
    msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");

    return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
    }
  }
 catch (Exception ex) {
    m_log.error(ex);
    String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");
    return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
   }
 finally
   {
     JDBCUtil.close(conn);
   }

  WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
  return result;
  }

/**
 * Checks privilege before opening a blank detail page for adding.
 */
public static EventResult showAddPage(BajaContext context, Page page, PageEvent event) throws Throwable
{
  // Get target name 
  String tgt = PageUtil.getDecodedProperty(page, "target");

  // Get target type
  String tgttype = PageUtil.getDecodedProperty(page, "type");

  if (tgt == null || tgttype == null)
   {
         String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "TGT_NAME_TYPE_MISSING_MSG");
         // no target name or type is available
         // can't perform MetaDataOperation on the target 
         return MetaDataCaboUtil.sendErrorPage(msg, null, null);
   }
    
   Connection conn = null;

   try
   {
    // first check if the user has required privileged to 
    // perform operation on the target
    // the return value will depend upon target name, target type,
    // and operation we are trying to perform.
  
    // get a connection
    conn = MetaDataUtil.getConnection(context);
    if(MetaDataUtil.getHasPrivilege(tgt, tgttype, 11, conn) != 0)
    {
       String  msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "INSUFFICIENT_PRIVILEGES_MSG");
       return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");
       }
     }
  catch(MetaDataException ex)
   {
       // if exception is thrown, it means there was some storage error
       // which needs to be handled by the administrator
       // hence print generic error and ask him to check 
       // eml log file
       String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "STORAGE_ERROR_MSG");
       return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");    
   }
   catch (Exception ex) {
      m_log.error(ex);
      String msg = UserMntrUtil.getStr(context, CH_RES_BUNDLE, "UNKNOWN_ERROR");
      return MetaDataCaboUtil.sendErrorPage(msg, page, "ProcessingError");   
   }
 finally
 {
   JDBCUtil.close( conn );
 }
    // get the page which displays the item's details.
    Page newPage = MetaDataCaboUtil.getPageWithMntrProps(page, "monitoring/watchlistdetail");

    UIEventResult result = new UIEventResult(newPage);

    // store this information in the context which can be used by 
    // the add page for later use
    addInputToContext(context, true, null);

  WebappHelpTopics.setHelpTopic(context.getServletRequest(), newPage.getName());
  return result;
}
/**
 * Stores the form values so the detail and delete-warning renderers can read them back. Event
 * handlers write these properties; renderers read and then clear them.
 */
private static void addInputToContext(BajaContext context, boolean isAdd, WatchListItem wlItem)
{
    String id = "";
    String name = "";
    String url  = "";
    String desc = "";
    String header = "";

    // With no item, every field stays an empty string. Callers rely on this to clear the fields
    // after reading them, or to start a blank add form.
    if (wlItem != null)
    {
      id = wlItem.getId();
      name = wlItem.getName();
      url = wlItem.getUrl();
      desc = wlItem.getDescription();
      header = wlItem.getTargetName();
    }

    // set the properties.
    context.setProperty("chronos.admin", "WLCTXId", header);
    // This line and the one before both write the WLCTXId key, so the id written here is the value
    // that remains. Reads of WLCTXId, whether for the header or the id, return it.
    context.setProperty("chronos.admin", "WLCTXId", id);
    context.setProperty("chronos.admin", "WLCTXName", name);
    context.setProperty("chronos.admin", "WLCTXUrl", url);
    context.setProperty("chronos.admin", "WLCTXDesc", desc);

    // Any call with isAdd false records "Modify". A call made only to clear the fields (isAdd
    // false, null item) therefore leaves CTXOperationType set to "Modify", not empty.
    if(isAdd)
      context.setProperty("chronos.admin", "CTXOperationType", "Add");
    else
      context.setProperty("chronos.admin", "CTXOperationType", "Modify");
}
}
