/*
 * Static helpers for UIX pages whose data handlers keep their results in the session as a
 * DictionaryData under "dataHandlerResult" plus a page name or a table name. The table event
 * handlers (sorting, blocking, row deletion, multiple selection) look up a SimpleDataObjectList in
 * that dictionary, change it in place, and return an EventResult for the page. When no table data
 * is found, they redirect to the same page with the doLoad event. Other helpers turn query result
 * rows into table lists or name/value dictionaries, build UIX URLs and links from page properties
 * and event parameters, and read and format localized messages. A data handler must have stored
 * the dictionary before any lookup, because several getters cast and use it without a null check.
 */
package oracle.sysman.eml.ecm.ui;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Holds only static members; its only state is the lazily cached bundle class used by
 * getPageTitle.
 */
public final class EcmUIUtil
{

  /**
   * Returns the DataObject previously stored in session by the Baja layer.
   * The session key is built from the name of the page (from the rendering context).
   * 
   * This method is potentially used when DataHandlers or event delegates have created
   * UI objects.
   * 
   * @param  context          the rendering context
   * @param  namespaceURI     the namespaceURI of the component
   * @param  tableName        the tableName of the particular UI Table 
   * @return dataObject       the UI DataObject  
   */
  public static DataObject getUIDataObject(RenderingContext context, String namespaceURI, String tableName)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page    page            = BajaRenderingContext.getPage(context);
    String  key             = page.getName();

    // The namespaceURI and tableName arguments play no part in the lookup, so every table on a
    // page receives the same dictionary for that page.
    DataObject data   = (DataObject) CommonUtility.getSessionData(bajaContext, "dataHandlerResult" + page.getName());
    return data;
  }

  /**
   * Returns the DataObject previously stored in session by the Baja layer.
   * The session key is built from the tableName passed in as parameter.
   * 
   * This method is potentially used when DataHandlers or event delegates have created
   * UI objects.
   * 
   * @param  context          the rendering context
   * @param  namespaceURI     the namespaceURI of the component
   * @param  tableName        the tableName of the particular UI Table 
   * @return dataObject       the UI DataObject  
   */
  public static DataObject getUIDataObjectWithGeneratedKey(RenderingContext context, String namespaceURI, String tableName)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    // The key suffix here is the table name, not the page name, so the value must have been stored
    // under "dataHandlerResult" plus that table name.
    DataObject data         = (DataObject) CommonUtility.getSessionData(bajaContext, "dataHandlerResult"  + tableName);
    return     data;
  }

  /**
   * Returns the page's session DataObject after storing the column headers
   * of the named UI table in it under "uiTableColumnHeaders".
   * The session key is built from the name of the page (from the rendering context).
   * 
   * @param  context          the rendering context
   * @param  namespaceURI     the namespaceURI of the component
   * @param  tableName        the tableName of the particular UI Table 
   * @return dataObject       the UI DataObject  
   */
  public static DataObject getUITableColumnHeadersData(RenderingContext context, String namespaceURI, String tableName)
  {
    BajaContext bajaContext   = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page    page            = BajaRenderingContext.getPage(context);
    String  key             = page.getName();
    // The page dictionary and the named table must already be in session; if either is absent, the
    // following calls throw NullPointerException.
    DictionaryData data   = (DictionaryData) CommonUtility.getSessionData(bajaContext, "dataHandlerResult" + page.getName());
    SimpleDataObjectList uiTable  = (SimpleDataObjectList)data.selectValue(null, tableName);
    

    String  event   = request.getParameter("event");
    
    ColumnInfo colInfo = uiTable.getColumnInfo();
    // Column details are computed from the current request and put into the same dictionary that
    // is returned, under "uiTableColumnHeaders".
    data.put("uiTableColumnHeaders",colInfo.getColumnDetails(request));
    return data;
  }

  /**
   * Resolves the table an event refers to by preferring the event's "source" parameter and falling
   * back to the PAGE_TABLE_NAME entry of the page dictionary; for example, an empty source with
   * PAGE_TABLE_NAME "hostTable" yields "hostTable". It returns null when the source is empty and
   * no dictionary is stored.
   */
  private static String getSourceTableName(BajaContext context, Page page, PageEvent event)
  {
    String    sourceTableName = EcmUtil.getEventParameterString(event, "source");
    if (sourceTableName == null || sourceTableName.length() == 0)
    {
      DictionaryData data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());
      SimpleDataObjectList uiTableData = null;
    
      if (data != null)
      {
        return (String) data.selectValue(null, EcmUIConstants.PAGE_TABLE_NAME);
      }
    }
    return sourceTableName;
  }

  /**
   * Returns any entry of the page dictionary by key; the dictionary must exist, otherwise
   * selectValue throws NullPointerException.
   */
  public static Object getDataItemFromSession(BajaContext context, String pageName, String dataKey)
  {
    DictionaryData data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + pageName);
    Object dataItem = data.selectValue(null, dataKey);

    return dataItem;
  }

  /**
   * Resolves the table name from the event or the session, then delegates to the overload that
   * takes the name.
   */
  public static SimpleDataObjectList getTableDataFromSession(BajaContext context, Page page, PageEvent event)
  {
    String    sourceTableName = getSourceTableName(context, page, event);
    
    return getTableDataFromSession(sourceTableName,context,page,event);
  }

  /**
   * Returns null when no dictionary is stored for the page or the name is null; the stored value
   * must be a SimpleDataObjectList or the cast fails.
   */
  public static SimpleDataObjectList getTableDataFromSession(String sourceTableName,BajaContext context, Page page,PageEvent event)
  {
    
    DictionaryData data = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());
    SimpleDataObjectList uiTableData = null;
    
    if (data != null && sourceTableName != null)
    {
      uiTableData = (SimpleDataObjectList) data.selectValue(null, sourceTableName);
    }

    return uiTableData;
  }

  /**
   * Removes rows from the named session table in one of two modes, chosen by the event's
   * "deleteByRowValue" parameter.
   */
  public static void removeSelectedTableItemFromSession(BajaContext context, Page page, PageEvent event, String tableName)
  throws Exception
  {

    String deleteByRowValue = event.getParameter("deleteByRowValue");

    String relativeIndexOfSelectedElement = null;
    DictionaryData data               = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());
    SimpleDataObjectList uiTableData      = (SimpleDataObjectList) data.selectValue(null, tableName);
    // In row-value mode, the "<table>:selected" parameter holds a row's "name" value rather than
    // an index, and every row whose name matches is removed.
    if (deleteByRowValue != null && deleteByRowValue.equals("true"))
    {
      relativeIndexOfSelectedElement  = EcmUtil.getEventParameterString(event, tableName + ":selected") + "";
      List compareList = uiTableData.getList();
      int tSize = compareList.size();
      for(int count = 0; count < tSize; count++)
      {
        DataObject dObj     = null;
        // The list can shrink while items are removed from it
        if( compareList.size() <= count )
          break;
        dObj= (DataObject)compareList.get(count);        

        String dObj_name = (String)dObj.selectValue(null,"name");
        if( dObj_name.equals(relativeIndexOfSelectedElement))
        {
          int index = uiTableData.indexOf(dObj);
          uiTableData.removeItem(index);
        }
      }      
    }
    else
    {
      // In index mode, the selected value is an index relative to the displayed block and defaults
      // to 0.
      relativeIndexOfSelectedElement  = EcmUtil.getEventParameterAsIntWithZeroAsDefault(event, tableName + ":selected") + "";
      Integer start                   = (Integer) uiTableData.selectValue(null, "start");

      // A row is removed only for single-select tables; for other tables, index mode changes
      // nothing.
      if (uiTableData.isSingleSelectEnabled())
      {
        // start is 1-based, so the absolute index is selected + start - 1; for example, selected 2
        // with start 11 removes item 12. A missing "start" entry makes intValue throw.
        int relativeIndexOfSelectedElementAsInt = Integer.parseInt(relativeIndexOfSelectedElement) + (start.intValue() - 1);
        uiTableData.removeItem(relativeIndexOfSelectedElementAsInt);
      }
    }
  }

  public static Object getSelectedTableItemFromSession(BajaContext context, Page page, PageEvent event, String tableName, String itemName)
  throws Exception
  {
    // The index defaults to 0 and, unlike in removal, no start offset is added, so the item is
    // fetched at exactly this index.
    String relativeIndexOfSelectedElement = EcmUtil.getEventParameterAsIntWithZeroAsDefault(event, tableName + ":selected") + "";
    return getSelectedTableItemFromSession(context, page, tableName, itemName, relativeIndexOfSelectedElement);
  }

  public static Object getSelectedTableItemFromSession(BajaContext context, String pageName, String tableName, String tableDataItem, String relativeIndexOfSelectedElement)
  {

    DictionaryData data               = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + pageName);
    SimpleDataObjectList uiTableData      = (SimpleDataObjectList) data.selectValue(null, tableName);
    // A non-numeric index throws NumberFormatException; the stored rows must be KeyedDisplayItem
    // instances for the cast below.
    int relativeIndexOfSelectedElementAsInt = Integer.parseInt(relativeIndexOfSelectedElement);

                     /* KeyedDisplayItem is used on the view side 
                     (a complicated way to structure a HashTable)
                   */
    KeyedDisplayItem selectedItem           = (KeyedDisplayItem) uiTableData.getItem(relativeIndexOfSelectedElementAsInt);

    return selectedItem.selectValue(null, tableDataItem);
  }

  public static Object getSelectedTableItemFromSession(BajaContext context, Page page, String tableName, String tableDataItem, String relativeIndexOfSelectedElement)
  {
    return getSelectedTableItemFromSession(context, page.getName(), tableName, tableDataItem, relativeIndexOfSelectedElement);
  }

  public static EventResult handleUITableSortingEvent(BajaContext context, Page page, PageEvent event)
  {
    SimpleDataObjectList uiTableData = getTableDataFromSession(context, page, event);

    if (uiTableData != null)
    {
      String columnIndex  = event.getParameter("value");
      String sortState    = event.getParameter("state");

      // The flag is the inverse of the posted state: "ascending" gives false and any other value
      // gives true. A missing "state" parameter throws NullPointerException.
      boolean isAscending = !(sortState.equals("ascending"));

      uiTableData.sort(columnIndex, isAscending);
    }
    else
    {
      // With no table data in session, the page is redirected with the doLoad event so its data
      // handler runs again.
      page = regeneratePageWithPropertiesAndDoLoadEvent(context, page);
    }
    // The help topic is set on whichever page is returned, the original page or the redirect.
    OnlineHelp.setHelpTopic(context, page);

    return new EventResult(page);
  }

  /**
   * Wraps the URL built from the page name, properties and event in a redirect page.
   */
  public static Page constructPage(BajaContext context, String pageName, Dictionary pageProperties, String eventName)
  {
        String url = constructURLWithPagePropertiesAndEvent(context, pageName, pageProperties, eventName);

        return RedirectUtils.getRedirectPage(url);
  }

  public static String constructURLWithPagePropertiesAndEvent(BajaContext context, String pageName, Dictionary pageProperties, String eventName)
  {
    return constructURLWithPageProperties(context, pageName, pageProperties, eventName);
  }

  /**
   * Copies the Dictionary into a HashMap; keys and values must be Strings or the casts fail. A
   * null dictionary passes a null map, and an empty one passes an empty map.
   */
  public static String constructURLWithPageProperties(BajaContext context, String pageName, Dictionary pageProperties, String eventName)
  {
    int numOfElements       = 0;
    HashMap pageProps       = null;
    HashMap  eventParams     = null;
    
    
    if (pageProperties != null)
    {
        pageProps      = new HashMap();
        numOfElements      = pageProperties.size();
      if (numOfElements > 0)
      {
        Enumeration keys = pageProperties.keys();
        while (keys.hasMoreElements())
        {
          String key    = (String) keys.nextElement();
          String value  = (String) pageProperties.get(key);
          pageProps.put(key, value);
        }
      }
    }
    
    // The "event" parameter is added only for a non-empty name; otherwise eventParams stays null.
    if (eventName != null && !eventName.equals(""))
    {          eventParams = new HashMap();
              eventParams.put("event", eventName);
    }           
    return constructURLWithPageProperties(context,pageName,pageProps,eventParams);
  }

  public static String constructURLWithPageProperties(BajaContext context, String pageName, HashMap pageProps, HashMap eventParams)
  {
      // The page name is resolved against the request's servlet context path before UIX adds the
      // properties and event parameters.
      String url =  ServletUtil.getServletContextPath(context.getServletRequest(), pageName);
      return URLUtil.getUixURL(context, url, pageProps, eventParams);
  }
  public static String constructURLWithPageProperties(HttpServletRequest request, String pageName, HashMap pageProps, HashMap eventParams)
  {
      String url =  ServletUtil.getServletContextPath(request, pageName);
      return URLUtil.getUixURL(request, null,null, url, pageProps, eventParams);
  }
  public static String constructURLWithPageProperties(HttpServletRequest request,String servletPath, String pageName, HashMap pageProps, HashMap eventParams)
  {
      // Joins the two parts with a single "/"; for example, "/em/console" and "hostPage" give
      // "/em/console/hostPage".
      String fullpagePath = servletPath + "/"+pageName;
      return URLUtil.getUixURL(request, null,null, fullpagePath, pageProps, eventParams);
  }

  /**
   * Redirects to the same page with its current properties and the doLoad event, so the data
   * handler rebuilds the session data.
   */
  private static Page regeneratePageWithPropertiesAndDoLoadEvent(BajaContext context, Page page)
  {
    StringBuffer url = new StringBuffer( constructURLWithPageProperties(context, page.getName(), page.getProperties(), EcmUIConstants.DOLOAD_EVENT));

    return RedirectUtils.getRedirectPage(url.toString());
  }

  private static Page regeneratePageWithError(BajaContext context, Page page, String ErrorHdr, String ErrorMsg)
  {
    // Builds the same doLoad redirect to the current page with its properties.
    StringBuffer url = new StringBuffer( constructURLWithPageProperties(context, page.getName(), page.getProperties(), EcmUIConstants.DOLOAD_EVENT));

    return RedirectUtils.getRedirectPage(url.toString());
  }

  /**
   * Writes the posted checkbox selection into the session table: selected rows get "IS_SELECTED" =
   * "true", and previously selected rows that were not posted lose the key.
   */
  public static void setMultipleSelection(BajaContext context, Page page, PageEvent event)
  {

    SimpleDataObjectList uiTableData = getTableDataFromSession(context, page, event);

    if (uiTableData == null)
      return;
    String tableName = uiTableData.getTableName();
    if(tableName==null)
      return;

    if (uiTableData.isMultipleSelectEnabled())
    {
      // Indices come from the posted event data for this table; a null result leaves the first
      // loop with nothing to mark.
      int[] indices   = getIndicesOfSelectedElementsFromAMultipleSelectUITable(context, event, tableName);
      Vector idxs = new Vector();

      //down to set selection (none selected: no indices)
      for (int i = 0; indices != null && i < indices.length; i++)
      {
        idxs.add(Integer.toString(indices[i]));

        // Each selected row is rebuilt as a new KeyedDisplayItem and swapped in with modifyItem,
        // rather than being edited in place.
        java.util.Hashtable hTable        = new java.util.Hashtable();
        KeyedDisplayItem dObj             = (KeyedDisplayItem) uiTableData.getItem(indices[i]);
        java.util.Enumeration e           = dObj.keys();

        while (e.hasMoreElements())
        {
          String keyName = (String) e.nextElement();
          if( keyName.equals("IS_SELECTED") )
            continue;

          String keyValue = (String) dObj.selectValue(null, keyName);
          // Null values are dropped because a Hashtable rejects null values.
          if (keyValue != null)
          {
            hTable.put(keyName,keyValue);
          }
        }
        hTable.put("IS_SELECTED", "true");

        KeyedDisplayItem newdObj = new KeyedDisplayItem(hTable);

        uiTableData.modifyItem(dObj, newdObj);
     }
      //down to reset selection

      for ( int i = 0; i < uiTableData.getLength(); i++)
      {
        if( idxs.contains( Integer.toString(i)) ) //already set
          continue;

        KeyedDisplayItem dObj             = (KeyedDisplayItem) uiTableData.getItem(i);
        String selVal = (String) dObj.selectValue(null, "IS_SELECTED");
        if( selVal != null && selVal.equals("true"))
        {
          java.util.Hashtable hTableNew   = new java.util.Hashtable();
          java.util.Enumeration e           = dObj.keys();
          while (e.hasMoreElements())
          {
            String keyName = (String) e.nextElement();
            String keyValue = (String) dObj.selectValue(null, keyName);

            // The flag key is skipped so the rebuilt row has no "IS_SELECTED" entry; the remove
            // call is applied to a table that never received that key.
            if( keyName.equals("IS_SELECTED") )
            {
              hTableNew.remove(keyName);
              continue;
            }
            hTableNew.put(keyName, keyValue);
          }
          KeyedDisplayItem newdObj = new KeyedDisplayItem(hTableNew);
          uiTableData.modifyItem(dObj, newdObj);
        }
      }

      DictionaryData data   = (DictionaryData) CommonUtility.getSessionData(context, "dataHandlerResult" + page.getName());
      if(data != null)
      {
        SimpleDataObjectList get_uiTable  = (SimpleDataObjectList)data.selectValue(null, tableName);
        // The stored table is reset to start at 0 and the count tip is stored under
        // "rowSelectCountTip", then the dictionary is written back to the session.
        get_uiTable.setStart(0);
      
        String tip  = getCountMultiSelectTip(context,get_uiTable);
        if( tip != null)
        {
          data.put("rowSelectCountTip",tip);
        }
        CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
      }
    }
  }

  public static EventResult handleUITableBlockingEvent(BajaContext context, Page page, PageEvent event)
  {

    SimpleDataObjectList uiTableData = getTableDataFromSession(context, page, event);
    // Selection is recorded before the new block start is applied, because setMultipleSelection
    // resets start to 0 and the start from the event must overwrite it afterwards.
    if( uiTableData != null && uiTableData.isMultipleSelectEnabled())
      setMultipleSelection(context, page, event);
    if (uiTableData != null)
    { 
      int start = SimpleDataObjectList.getStart(event);
      uiTableData.setStart(start);
    }
    else
    {
      page = regeneratePageWithPropertiesAndDoLoadEvent(context, page);
    }
    OnlineHelp.setHelpTopic(context, page);

    return new EventResult(page);
  }
  /**
   * Counts rows whose "IS_SELECTED" is "true" and formats the TIP_ROWSELECT message with that
   * count; for example, three flagged rows give argument "3". A null table gives a count of 0.
   */
  public static String getCountMultiSelectTip(BajaContext context, SimpleDataObjectList uiTable)
  {
    int cnt = 0;
    if(uiTable != null)
    {
      int tSize = uiTable.getSize();
      for(int i=0;i<tSize;i++)
      {
        DataObject dObj = uiTable.getItem(i);
        String name     = (String)dObj.selectValue(null,"name");
        String isSelected  = (String)dObj.selectValue(null, "IS_SELECTED");
        if( isSelected != null && isSelected.equals("true"))
            cnt++;
      }
    }
    Object [] arg = { Integer.toString(cnt)};
    ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
    String msg = rb.getString("TIP_ROWSELECT");
    String tip = MessageFormat.format(msg,arg);
    return tip;
  }

  
  public static EventResult handleUITableDeleteRowEvent(BajaContext context, Page page, PageEvent event)
  {

    // Any exception from resolving the table or removing rows is caught, and the same page is
    // returned with its help topic set either way.
    try
    {
      String sourceTableName = getSourceTableName(context, page, event);
      removeSelectedTableItemFromSession(context, page, event, sourceTableName);
    }
    catch (Exception e)
    {

      String errorHdr = "Error Header";
      String errorMsg = "Error Message";
      regeneratePageWithError(context, page, errorHdr, errorMsg);
    }
    OnlineHelp.setHelpTopic(context, page);

    return new EventResult(page);
  }

  /**
   * Turns query result rows into a table with one KeyedDisplayItem per row; a null result list
   * gives an empty table, while null column names give null.
   */
  public static final SimpleDataObjectList createUITableFromQueryResults(ArrayList resultList, String[] columns)
  {

    if (resultList == null)
    {
      return new SimpleDataObjectList();
    }

    if (columns == null)
    {
      return null;
    }
    SimpleDataObjectList list = new SimpleDataObjectList();

    for (int i = 0; i < resultList.size(); i++)
    {
      // Each row must be an Object[] no longer than columns, because values are matched to column
      // names by position.
      Object[] objArray = (Object[]) resultList.get(i);
      java.util.Hashtable hTable = new java.util.Hashtable();

      for (int j = 0; j < objArray.length; j++)
      {

        // A null column name drops that value, and a null value becomes ""; for example, row
        // {"db1", null} with columns {"name", "status"} gives name=db1 and status="".
        if (columns[j] != null)
        {
          if (objArray[j] == null)
          {
            hTable.put(columns[j], "");
          }
          else
          {
            hTable.put(columns[j], objArray[j]);
          }
        }
      }
      KeyedDisplayItem kdi = new KeyedDisplayItem(hTable);
      list.addItem(kdi);
    }

    return list;
  }


    /**
     * Uses the request-aware NLSUtil lookup when a request is present and falls back to the JVM
     * default locale without one.
     */
    public static ResourceBundle getBundle(HttpServletRequest request,String bundleClassName)
        {
            ResourceBundle bundle = null;

            if(request != null )
            {
              bundle = NLSUtil.getBundle(bundleClassName, request);
            }
            else
            {
              bundle = ResourceBundle.getBundle(bundleClassName, Locale.getDefault());
            }

           return bundle;
        }

        /**
         * A null locale falls back to the JVM default locale.
         */
        public static final ResourceBundle getBundle(String basename, Locale aLocale)
        {
            if(aLocale != null )
              return ResourceBundle.getBundle(basename, aLocale);
            else
              return ResourceBundle.getBundle(basename, Locale.getDefault());
        }

	/**
	 * Caches the class loaded by classForName in getPageTitle so the lookup happens only once.
	 */
	static Class commonResourceBundleClass;

	public static String getPageTitle(BajaContext bajaContext, String pageTitleString)
	{
            HttpServletRequest request = bajaContext.getServletRequest();

            String[] array = new String[2];
            array[0] = LoginUtil.getUserName(request);
            array[1] = pageTitleString;

            // Formats TITLE_WITH_USER with the signed-in user name as argument 0 and the given
            // title as argument 1; the bundle base name is the cached class's name.
            return getResourceString(request,(commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), "TITLE_WITH_USER", array);
     	}

        public static String getResourceString(HttpServletRequest request, String bundleClassName, String messageID, String[] array)
        {

            ResourceBundle bundle = getBundle(request,bundleClassName);
            // getString throws MissingResourceException for an unknown ID; a null array returns
            // the message unformatted.
            String msg = bundle.getString(messageID);
            if(array != null)
              msg =  EcmUtil.formatMessage(msg, array);
            return msg;
        }

        public static String getResourceString(Locale aLocale, String bundleClassName, String messageID, String[] array)
        {

            ResourceBundle bundle = getBundle(bundleClassName,aLocale);
            String msg = bundle.getString(messageID);
            if(array != null)
              msg =  EcmUtil.formatMessage(msg, array);
            return msg;
        }

	/**
	 * Method getResourceString.
    *
    * Takes the request from the BajaContext and delegates to the request-based overload.
    *
    * @param bajaContext
    * @param bundleClassName
    * @param messageID
    * @param array
    * @return String
    */
   public static String getResourceString(BajaContext bajaContext, String bundleClassName, String messageID, String[] array)
   {
       HttpServletRequest request = bajaContext.getServletRequest();

       return getResourceString(request,  bundleClassName,  messageID,  array);
   }

        /**
         * Builds a name/value dictionary from the first result row only; any further rows are
         * ignored.
         */
        public static final DictionaryData createUINameValuePairsFromQueryResults(ArrayList resultList, String[] names)
      {

        if (resultList == null)
        {
          return null;
        }

        if (names == null)
        {
          return null;
        }

        DictionaryData data = new DictionaryData();
        // An empty result list makes get(0) throw, and row values must be Strings; names must be
        // at least as long as the row.
        Object[] oArray = (Object[]) resultList.get(0);

        for (int i = 0; i < oArray.length; i++)
        {
          String value = (String) oArray[i];
          String name = names[i];

          // Null values and null names both become ""; for example, names {"host", "port"} with
          // row {"h1", null} give host=h1 and port="".
          if (value == null)
          {
            value = "";
          }

          if (name == null)
          {
            name = "";
          }

          data.put(name, value);
        }

        return data;
      }

      /**
       * Builds a link to the given page that carries the named properties of the current link
       * and the given parameters.
       * @param request
       * @param pageURL
       * @param displayText
       * @param curLink
       * @param propertyNames
       * @param parameters
       * @return the new link
       */
      public static Link getLink(HttpServletRequest request, String pageURL, String displayText, Link curLink, String[] propertyNames, Hashtable parameters)
      {
        Link link = new Link();
        String linkURL = ServletUtil.getServletContextPath(request, pageURL);

        Hashtable propertyTable = new Hashtable();

        // Only the named properties that the current link actually has, with non-null values, are
        // carried over; curLink must not be null.
        if(propertyNames != null)
        {
          for (int i = 0; i < propertyNames.length; i++)
          {
            String propertyName = propertyNames[i];
            String propertyValue = curLink.getProperty(propertyName);
            if (propertyValue != null)
            {
              propertyTable.put(propertyName, propertyValue);
            }
          }
        }
        request.getParameterMap();

        Hashtable parameterTable = new Hashtable();

        if (parameters != null)
        {
          java.util.Enumeration e = parameters.keys();

          while (e.hasMoreElements())
          {
            // Parameter values must be Strings or the cast fails.
            String parameterName    = (String) e.nextElement();
            String parameterValue = (String) parameters.get(parameterName);
            parameterTable.put(parameterName, parameterValue);
          }
        }

        // PageUtil combines the context-relative URL with the copied properties and parameters
        // into the link destination.
        linkURL = PageUtil.getDestination(linkURL, propertyTable, parameterTable);
        link.setDestination(linkURL);
        link.setText(displayText);
        // The new link keeps the current link's name, while its destination and text are the new
        // ones.
        link.setName(curLink.getName());

        return link;
      }
      /**
       * Puts the string into the data object under the given key, or the resource
       * message when the string is empty.
       * @param context
       * @param string
       * @param key
       * @param bundleClassName
       * @param messageID
       * @param data
       */
      public static void appendStringToDataObject(BajaContext context, String string, String key, String bundleClassName, String messageID, DictionaryData data)
      {
        String       msg = string;

        // string must not be null; an empty string is replaced by the unformatted resource message
        // for messageID.
        if (msg.length() > 0)
        {
          data.put(key, msg);
        }
        else
        {
          msg = getResourceString(context, bundleClassName, messageID, null);
          data.put(key, msg);
        }
      }

      public static int[] getIndicesOfSelectedElementsFromAMultipleSelectUITable(BajaContext bajaContext, PageEvent event, String sourceTableName)
      {
        int[] indices;
        // Selected indices are read by the UIX SelectionUtils from the event's flattened data for
        // the named table.
        PageEventFlattenedDataSet tableRows = new PageEventFlattenedDataSet(event, sourceTableName);

        indices = SelectionUtils.getSelectedIndices(tableRows);

        return indices;
      }

      /**
       * Collects the integer values of request parameters named with the table's selected prefix,
       * keeps at most as many as the length parameter allows, and returns them sorted ascending.
       */
      public static int[] getIndicesOfSelectedElementsFromAMultipleSelectUITable(HttpServletRequest request, String tableName)
      {
        java.util.Enumeration parameterNames     = request.getParameterNames();
        String selectedParameterPrefix           = tableName + EcmUIConstants.UI_TABLE_SELECTED_SUFFIX;
        String lengthParameterName               = tableName + EcmUIConstants.UI_TABLE_LENGTH_SUFFIX;
        String numberOfElementsAsStr             = request.getParameter(lengthParameterName);
        // A missing or non-numeric length parameter throws NumberFormatException, as does a
        // non-numeric selected value.
        int    numberOfElements                  = Integer.parseInt(numberOfElementsAsStr);
        List   selectedElements                  = new ArrayList();
        int[]  selectedElementsIndices           = null;

        if (parameterNames != null)
        {
          while (parameterNames.hasMoreElements())
          {
            String parameterName = (String) parameterNames.nextElement();
            if (parameterName.startsWith(selectedParameterPrefix) && selectedElements.size() < numberOfElements)
            {
              String parameterValue = request.getParameter(parameterName);
              int    index          = Integer.parseInt(parameterValue);
              selectedElements.add(Integer.valueOf(index));
            }
          }

          selectedElementsIndices = new int[selectedElements.size()];

          for (int j = 0; j < selectedElementsIndices.length; j++)
          {
              selectedElementsIndices[j] = ((Integer) selectedElements.get(j)).intValue();
          }

          // Request parameter order is not defined, so the indices are sorted; for example, values
          // "4" and "1" with length 10 give {1, 4}.
          Arrays.sort(selectedElementsIndices);
        }

        // If the request returns no parameter names, an empty array is returned instead of null.
        if (selectedElementsIndices == null)
        {
          selectedElementsIndices = new int[0];
        }

        return selectedElementsIndices;
      }
      /**
       * This method return a String by appending a parameterKey and value to a pagePath.
       * @param pagePath
       * @param parameterKey
       * @param parameterValue
       * 
       * @return String
       */
      public static String  appendParameterToPagePathEvent(String pagePath, String parameterKey, String parameterValue)
      {
        StringBuffer pagePathAsStringBuffer= new StringBuffer(pagePath);
        appendParameterToPagePathEvent(pagePathAsStringBuffer, parameterKey, parameterValue);
        return pagePathAsStringBuffer.toString();
      }

      /**
       * This method appends a parameterKey and value to the given pagePath buffer.
       * @param pagePath
       * @param parameterKey
       * @param parameterValue
       */
      public static void appendParameterToPagePathEvent(StringBuffer pagePath, String parameterKey, String parameterValue)
      {
        // An "&" is always written first, so the path must already contain a query string; for
        // example, "page?a=1" plus b and 2 gives "page?a=1&b=2". Key and value are appended
        // without encoding.
        pagePath.append("&");
        pagePath.append(parameterKey);
        pagePath.append("=");
        pagePath.append(parameterValue);
      }

        static Class classForName(String str)
	{
            try
            {
                return Class.forName(str);
            }
            catch(ClassNotFoundException localClassNotFoundException)
            {
                // A missing class is rethrown as the unchecked NoClassDefFoundError, so callers
                // need no checked exception handling.
                throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
            }
	}

}
