package oracle.sysman.eml.ecm.search;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.TableDOL;

/**
 * Return dictionary of data objects to DHH. This holds the data for initializing the
 * filter selection elements for list filters in search UI.
 */
public class SearchData
{
  /**
   * Shared, stateless data object for sortable column headers; the sort state comes from the
   * current event, so one instance serves every request.
   */
  private static final DataObject _SORT_COLUMN_HEADER = new DataObject()
    {
      // Returns the event's "state" only for the column whose key matches the event's "value", so
      // just the clicked column shows a sort indicator; all others and requests without an event
      // get null.
      public Object selectValue(RenderingContext rc, Object key)
      {
        BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        EventResult er = EventResult.getEventResult(bc);

        if (er == null)
          return null;

        // handle sort
        if (key.equals(er.getProperty("value")))
        {
          return er.getProperty("state");
        }

        return null;
      }
    };


  /**
   * This holds the filter info to be populated on init only
   */
  public static DataObject populateSearchData(RenderingContext rc, String qname, String key)
  {
    DictionaryData data = new DictionaryData();
    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    SearchObject sobj = SearchObject.getHandle(httpSess);
    String [] colkeys = sobj.getColumnKeys();

    //for dates
    data.put("tipDate", Formatter.getDateTip(context));

    // get column id's, populate filter info for each column and put into data dictionary
    if (colkeys != null)
    {
      // Only columns that have a UIX filter value control contribute entries; the rest are
      // skipped.
      for (int i=0;i<colkeys.length;i++)
      {
        if (sobj.getUIXControlInfo(colkeys[i],"filterVal") != null)
        {
          String operatorKey = (String)sobj.getColumnListInfo(colkeys[i],"filterOp");
          // Between filters are shown from the display dates held in the search object, split into
          // two page keys derived from the one filterVal key.
          if (operatorKey.equals("OPT_BETWEEN"))
          {
            String beginVal = sobj.getDisplayBeginDate();
            String endVal = sobj.getDisplayEndDate();
            String valKey = (String)sobj.getColumnListInfo(colkeys[i],"filterVal");
            String beginValKey = SearchObject.getFirstKey(valKey);
            String endValKey = SearchObject.getSecondKey(valKey);
            if (beginVal != null)
              data.put(beginValKey,beginVal);
            if (endVal != null)
              data.put(endValKey,endVal);
          }
          else
          {
            data.put((String)sobj.getColumnListInfo(colkeys[i],"filterVal"),
                     (String)sobj.getUIXControlInfo(colkeys[i],"filterVal"));
            // The operator is written only when a UIX operator control exists, keyed by the
            // column's filterOp list key.
            if ((String)sobj.getUIXControlInfo(colkeys[i],"filterOp") != null)
              data.put(operatorKey,(String)sobj.getUIXControlInfo(colkeys[i],"filterOp"));
          }
        }
      }
    }

    return data;
  }

  /**
   * Return table model
   */
  public static DataObject populateResultsTable(RenderingContext rc, String qname, String name)
  {
    final String S_BLOCKSTART = "blockStart";
    final String S_ANCHOR = "anchor";
    final String S_ANCHOR_VAL = "displayResults";
    String startRow;

    DictionaryData data = new DictionaryData();
    DataObjectList colKeyListDOL;
    DictionaryData colKeyListDD;
    String []colKeys;

    KeyedDataObject colKeyDO;
    ArrayList searchData = null;

    Enumeration enumeration;
    String dataKey;
    DictionaryData condListDD;
    DataObjectList condListDOL;
    KeyedDataObject condDO;
    String []cond;

    DictionaryData iconListDD;
    DataObjectList iconListDOL;
    KeyedDataObject iconDO;
    String [] icon;

    TableDOL tableDOL;

    int rowNum = 0;

    Connection conn = null;
    BajaContext bajaContext = null;
    ServletContext servletContext = null;

    try
    {
      bajaContext = BajaRenderingContext.getBajaContext(rc);
      Page page = BajaRenderingContext.getPage(rc);
      // get search object to keep track of dta
      HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
      SearchObject sobj = SearchObject.getHandle(httpSess);

      // only the add hosts for patching page needs a connection that is not view only
      boolean viewOnlyConnection = !"ecm/patch/patchAddMultipleHosts".equals(page.getName());

      // get the ecm connection
      conn = EcmSessionUtil.getConnection(rc,bajaContext, viewOnlyConnection); 
      startRow = page.getProperty("rowNum");
      String eventParam = null;

      EventResult er = EventResult.getEventResult(bajaContext);
      if (er != null)
        eventParam = (String) er.getProperty("event");

      int start = 0;
      try
      {
        if (startRow != null)
        {
          // rowNum from the page is 1-based while the table model start is 0-based, so row 26
          // becomes start 25; a missing or unparsable value falls back to the first row.
          start = (Integer.parseInt(startRow))-1;
        }
      }
      catch (Exception e1)
      {
        start = 0;
      }

      String init = (String)page.getProperty("INIT");
      // INIT must be present on the page, or this throws and the request ends with a failure
      // status.
      if (init.equals("true"))
      {
        // hard refresh, wipe out old stuff and create new searchobject
        CommonUtility.removeSessionData(bajaContext, "dataHandlerResultHDR_SEARCH");
        sobj = SearchObject.createNew(httpSess);
      }

      // get stored data
      data = (DictionaryData)CommonUtility.getSessionData(bajaContext, "dataHandlerResultHDR_SEARCH");

      // use stored data if present and the event is sort or goto.
      // For goto, move the table model to the requested start row.
      if (data != null && eventParam != null &&
          (eventParam.equals("sort") || eventParam.equals("goto")) )
      {
        if (eventParam.equals("goto"))
        {
          tableDOL = (TableDOL)data.selectValue(null, "tabledata");
          data.put( S_BLOCKSTART, String.valueOf(start));
          // The pager value stays the 1-based row as sent by the page.
          data.put(UIConstants.VALUE_ATTR.getAttributeName(), startRow);
          tableDOL.setStart(start);
        }
        return data;
      }
      // no data, might need to execute query so clear this
      data = new DictionaryData();

      // get block size
      int blockSize = 25;
      if (page.getName().equals("ecm/patch/patchAddMultipleHosts") || // if this is add hosts for patching
          page.getName().equals("ecm/search/searchCSAClients"))       // search mas clients
        blockSize=10;                                                 // show only 10 rows

      // initialize table dol
      tableDOL = new TableDOL(blockSize);
      // A new table model always starts at the requested row, whether or not results follow.
      tableDOL.setStart(start);

      // load column, condition and icon info into sobj if not done yet
      if (sobj.getInnerQuery() == null)
      {
        // get column ids and their associated properties/info and load into dict
        colKeyListDD = (DictionaryData)rc.getDataObject(qname, "columnListInfo");
        colKeyListDOL = (DataObjectList)colKeyListDD.selectValue(rc,"column");
        colKeys = new String[colKeyListDOL.getLength()];
        for (int i=0; i<colKeyListDOL.getLength(); i++)
        {
          colKeyDO = (KeyedDataObject)colKeyListDOL.getItem(i);
          colKeys[i] = (String)colKeyDO.selectValue(rc, "displayName");

          // Each column's info map is cleared before being refilled so keys from an earlier load
          // do not linger.
          HashMap columnInfo = sobj.clearColumnListColumnInfo(colKeys[i]);
          enumeration = colKeyDO.keys(rc);
          while (enumeration.hasMoreElements())
          {
            dataKey = (String) enumeration.nextElement();
            columnInfo.put(dataKey, colKeyDO.selectValue(rc, dataKey));
          }
        }

        // put column keys into sobj
        sobj.setColumnKeys(colKeys);

        // get inner query and load into dict
        DictionaryData innerQueryDD = (DictionaryData) rc.getDataObject(qname,"searchCallbackText");
        String innerQuery = (String)innerQueryDD.selectValue(rc, "innerQuery");
        sobj.setInnerQuery(innerQuery);
        Boolean distinct = (Boolean)innerQueryDD.selectValue(rc, "distinct");

        // The distinct setting is only changed when the callback text supplies one.
        if (distinct != null)
        {
          sobj.setDistinct(distinct.booleanValue());
        }

        condListDD = (DictionaryData) rc.getDataObject(qname, "predicateOperatorOverrides");

        // get condition names and their associated properties/info and load into dict
        if (condListDD != null)
        {
          condListDOL = (DataObjectList)condListDD.selectValue(rc,"condition");
          cond = new String[condListDOL.getLength()];
          for (int i=0; i<condListDOL.getLength(); i++)
          {
            condDO = (KeyedDataObject) condListDOL.getItem(i);
            cond[i] = (String) condDO.selectValue(rc, "name");

            HashMap condInfo = sobj.clearCondListInfo(cond[i]);
            enumeration = condDO.keys(rc);
            while (enumeration.hasMoreElements())
            {
              dataKey = (String) enumeration.nextElement();
              condInfo.put(dataKey, condDO.selectValue(rc, dataKey));
            }
          }
        }

        // get the icon source data
        iconListDD = (DictionaryData) rc.getDataObject(qname, "iconSourceData");

        // get icon values and their associated properties/info and load into dict
        if (iconListDD != null)
        {
          // Icon entries are read from the "condition" list of the icon source data and keyed by
          // their "value".
          iconListDOL = (DataObjectList)iconListDD.selectValue(rc,"condition");
          icon = new String[iconListDOL.getLength()];
          for (int i=0; i<iconListDOL.getLength(); i++)
          {
            iconDO = (KeyedDataObject) iconListDOL.getItem(i);
            icon[i] = (String) iconDO.selectValue(rc, "value");

            HashMap iconInfo = sobj.clearIconListInfo(icon[i]);
            enumeration = iconDO.keys(rc);
            while (enumeration.hasMoreElements())
            {
              dataKey = (String) enumeration.nextElement();
              iconInfo.put(dataKey, iconDO.selectValue(rc, dataKey));
            }
          }
        }
      }

      String doSearch = (String)page.getProperty("doSearch");
      // execute query if doing a search and store in sobj
      if (doSearch != null && doSearch.equals("true"))
      {
        // Old results are dropped first, so an empty or null query result leaves no results rather
        // than stale ones.
        sobj.setLookupResults(null);

        // save updated filter selections
        saveSearchSelections(sobj,page,bajaContext);

        searchData = SearchObject.getSearchDataAll(bajaContext,page,httpSess,conn,sobj);
        if (searchData != null && searchData.size() > 0)
          sobj.setLookupResults(searchData);
      }

      // hook for table sort
      if (er != null)
      {
        Object state  = er.getProperty("state");
        Object key = er.getProperty("value");

        // A sort event carries both state and column key; the query runs again with the new order
        // rather than sorting cached rows.
        if (state != null && key != null)
        {
          // save updated sort information
          sobj.setSortAscending("ascending".equals(state));
          sobj.setSortBy((String) key);

          sobj.setLookupResults(null);

          searchData = SearchObject.getSearchDataAll(bajaContext,page,httpSess,conn,sobj);
          if (searchData != null && searchData.size() > 0)
            sobj.setLookupResults(searchData);
        }
        else
        {
          //insure that sort crud is set up
          String sortState = "yes";
          String sortBy;

          sortBy = sobj.getSortBy();
          // Without a sort event, the stored sort column is turned into the header key by
          // replacing its first three characters with SORT, so the header shows the current order;
          // a name of three characters or fewer is skipped.
          if (sortBy != null && sortBy.length()>3)
          {
            sortBy = "SORT"+sortBy.substring(3);
            if (sobj.getSortOrder().equals("ASC"))
              sortState = "ascending";
            else
              sortState = "descending";

            data.put(sortBy, sortState);
          }
        }
      }

      // get the stored results
      searchData = sobj.getLookupResults();
      data.put( S_BLOCKSTART, String.valueOf(start));

      // set results in dict
      int origRows=0;
      // get the desired rows and put into table dol
      servletContext = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass,null);
      origRows = (searchData != null) ? searchData.size() : 0;
      int maxRows = SearchUtil.getMaxNumRows(servletContext);
      // At most maxRows rows go into the table model, and the pager maximum is capped to match;
      // with 500 results and a limit of 200, the pager reports 200.
      if (searchData != null && searchData.size() != 0)
      {
        SearchDataObject searchRow;
        for (int i=0; i<searchData.size(); i++)
        {
          if (i >= maxRows)
          {
            origRows = maxRows;
            break;
          }

          searchRow = (SearchDataObject) searchData.get(i);
          tableDOL.addItem(searchRow);
        }

        data.put(S_ANCHOR, S_ANCHOR_VAL);
        data.put("tabledata", tableDOL);
        // Pager values are strings; the value is shown 1-based, so start 0 becomes "1".
        data.put(UIConstants.VALUE_ATTR.getAttributeName(), Integer.toString(start+1));
        data.put(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), Integer.toString(blockSize));
        data.put(UIConstants.MAX_VALUE_ATTR.getAttributeName(), Integer.toString(origRows));
      }

      data.put("status", "success");
      // Only a successful result is cached; a later sort or goto event reuses this dictionary.
      CommonUtility.setSessionData(bajaContext, "dataHandlerResultHDR_SEARCH", data);
    }
    catch(Throwable t)
    {
      if (data == null)
        data = new DictionaryData();
      data.put("status", "failure");
    }

    return data;
  }


  /**
   * This method can be used to get any resource text used to generate tips
   */
  public static DataObject getResourceText(RenderingContext rc, String qname, String key)
  {
    DictionaryData data = new DictionaryData();
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    // The bundle name comes from the class, loaded once and cached in a static field.
    String resourceName = (searchResourceBundleClass == null ? (searchResourceBundleClass = loadClass("oracle.sysman.eml.ecm.search.util.SearchResourceBundle")) : searchResourceBundleClass).getName();

    // get text from resource
    String text = NLSUtil.getBundle(resourceName, context.getServletRequest()).getString(key);
    data.put("text", text);
    return data;
  }

  public static DataObject getSortColumnHeader(RenderingContext rc,
                                               String          qname,
                                               String          key)
  {
    // Every call returns the same shared instance.
    return _SORT_COLUMN_HEADER;
  }

  /**
   * Save the current filter selections of the page into the search object.
   * For the "between" operator the begin and end values are read separately
   * from the page and combined into the filter value and operator.
   */

  private static void saveSearchSelections(SearchObject sobj,
                                           Page page,
                                           BajaContext bajaContext)
  {
    String value=null;
    String op=null;
    String operatorKey;
    String valueKey;
    String beginKey;
    String endKey;
    String beginVal;
    String endVal;
    String [] colkeys;

    // clear old values
    sobj.clearFilters();

    // check if column modification done
    colkeys = sobj.getOrigColumnKeys();
    // If the column set was changed, the original column keys are restored before filters are
    // read, so filters apply to the original columns.
    if (sobj.getOrigColumnKeys() == null)
      colkeys = sobj.getColumnKeys();
    else
      sobj.setColumnKeys(colkeys);

    // use column ids to write filter information to sobj
    if (colkeys != null)
    {
      for (int i=0;i<colkeys.length;i++)
      {
        operatorKey = (String)sobj.getColumnListInfo(colkeys[i],"filterOp");
        valueKey = (String)sobj.getColumnListInfo(colkeys[i],"filterVal");
        // Columns without a filter operator key are not filterable and get no filter entry.
        if (operatorKey != null)
        {
          if (operatorKey.equals("OPT_BETWEEN"))
          {
            beginKey = SearchObject.getFirstKey(valueKey);
            endKey = SearchObject.getSecondKey(valueKey);
            beginVal = (String)page.getProperty(beginKey);
            endVal = (String)page.getProperty(endKey);
            // Display dates are stored first because the timestamp values read next are taken from
            // the search object.
            sobj.setDisplayBeginDate(beginVal);
            sobj.setDisplayEndDate(endVal);

            beginVal = sobj.getTSBeginDate();
            endVal = sobj.getTSEndDate();
            value = SearchObject.getBetweenValues(beginVal,endVal);
            op = SearchObject.getBetweenOperator(beginVal,endVal);
          }
          else
          {
            value = (String)page.getProperty(valueKey);
            op = (String)page.getProperty(operatorKey);
          }

          sobj.addFilter(colkeys[i],op,value);
        }
      }
    }
  }

  /* Code to support class loading*/
  static Class loadClass(String className)
  {
    try
    {
      Class loadedClass;
      loadedClass = Class.forName(className);
      return loadedClass;
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }

  }
  /** Save the loaded classes in static variables */
  static Class servletContextClass;
  static Class searchResourceBundleClass;
}
