/*
 * Runs a three-step wizard that creates or edits a composite target (a group): step one picks the
 * name and member targets, step two picks summary metrics, and step three shows a summary and
 * saves. It also serves the delete-confirmation, view and confirmation pages. The data methods
 * (get...Data, getSummary, getHeader) build rendering dictionaries, and the event methods
 * (handle..., doGoto, doSort, deleteCompTarget) choose the next Page. Wizard state lives in one
 * Hashtable per session, held by the CacheManager service under a key built from the page's
 * edit/view/target/type properties, so every page of one wizard run must carry the same
 * properties. Edit runs call preLoadCompositeData to fill that table, handleTargetEvents derives
 * the metric tables the later steps read, and handleFinish sends everything to the
 * emd_mntr_comptgt.update_group PL/SQL call.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TypeAndNameComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Every member is static and shares no instance state; cross-request state lives only in the
 * session cache. Unqualified constants such as INSUFFICIENT_PRIV_ERR_CODE come from the two
 * implemented interfaces.
 */
public class CompTargetManager implements RepConstants, Constants
  {
    // logging stuff
    private static final Category m_log =  Category.getInstance(CompTargetManager.compTargetManagerClass == null ?  (compTargetManagerClass = classForName("oracle.sysman.eml.admin.rep.CompTargetManager")) : CompTargetManager.compTargetManagerClass);


    /**
     * Base cache key. getCacheName uses it as is in create mode and adds an edit or view suffix
     * otherwise, so each create wizard in a session shares one entry.
     */
    private static String COMP_TARGET_CACHE_NAME = "CompTargetCache"; 	
    /**
     * Session cache entry that deleteCompTarget resets after a successful delete.
     */
    public static String FOLDER_NAMES = "folderNames";
    /**
     * Value of the blank first row in the type choice lists. An itemType equal to it, or null,
     * means no member type has been chosen, and getTargetsListData then shows no available
     * targets.
     */
    public static String EMPTY_LIST_ENTRY = "";
    /**
     * availID of the second row of the type choice list. getTargetList switches to a query over
     * every target type when it sees this value, and handleTargetEvents skips it when matching
     * selected types.
     */
    public static String SELECT_ALL_TARGET_TYPES = "<All Target Types>";

    /**
     * Shuttle component names plus this suffix form the event parameter that holds the chosen
     * items as a ";"-separated string, for example "selTarget:trailing:items" or
     * "NewMetrics:trailing:items".
     */
    public static final String SHUTTLE_TRAILING = ":trailing:items";
    public static final String SHUTTLE_LEADING  = ":leading:items";
    /**
     * Cache keys for the tables shared by the wizard steps. Each is written by one method and read
     * by later ones, so renaming any of them breaks the flow between steps.
     */
    private static final String TARGET_TYPE_NAME_TABLE = "targetTypeNameTable";
    private static final String SEL_TYPE_TARGET_LIST = "selTypeAndTargetList";
    private static final String SEL_TYPE_LIST = "selTypeList";
    private static final String ALL_METRICS_LIST = "allMetricsList";
    private static final String ALL_SUMMARY_METRICS_LIST = "allSummaryMetricsList";
    private static final String NEW_METRICS_LIST = "newMetricList";
    private static final String AGG_AVAIL_METRICS_LIST  = "aggregateMetricsList";
    private static final String NEW_METRIC_NAMES = "aggregateMetricNames";
    private static final String METRIC_LABEL_TABLE = "metricLabelTable";
    /**
     * Separates target name and internal type in ids such as "db1|oracle_database", and the three
     * parts of a metricLabelTable value, "type|metric_name|metric_column".
     */
    private static final char   SEP = '|';
    private static final String NEW_TYPES_LIST = "newTypesList";
    private static final String NEW_DISPLAY_TYPES_LIST = "newDisplayTypesList";
    /**
     * Keys for the paging of the new-metrics table on the summary page. The table name also
     * prefixes the page properties that doSort and doGoto store, such as "NewMetricsvalue".
     */
    private static final String NEW_METRICS_TABLE_NAME = "NewMetrics";
    private static final String NEW_METRICS_TABLE_MIN_VALUE = "newMetricsMinValue";
    private static final String NEW_METRICS_TABLE_MAX_VALUE = "newMetricsMaxValue";
    private static final String NEW_METRICS_TABLE_BLOCK_SIZE = "newMetricsBlockSize";
    private static final String NEW_METRICS_TABLE_VALUE = "newMetricsValue";
    private static final String NEW_METRICS_TABLE_COLUMNS = "newMetricsColumnList";

    /**
     * The same paging keys for the selected-targets table on the summary page. The table name is
     * also the doGoto/doSort source that stores "SelectedTargets"-prefixed page properties.
     */
    private static final String SELECTED_TARGETS_TABLE_NAME = "SelectedTargets";
    private static final String SELECTED_TARGETS_TABLE_MIN_VALUE = "selTargetsMinValue";
    private static final String SELECTED_TARGETS_TABLE_MAX_VALUE = "selTargetsMaxValue";
    private static final String SELECTED_TARGETS_TABLE_BLOCK_SIZE = "selTargetsBlockSize";
    private static final String SELECTED_TARGETS_TABLE_VALUE = "selTargetsValue";
    private static final String SELECTED_TARGETS_TABLE_COLUMNS = "selTargetsColumnList";

    /**
     * Names under which the new-metrics step's type choice, type list and chosen-metrics list
     * travel between handler and page.
     */
    private static final String SELECTED_ITEM_TYPE = "selItemTypeChoice";
    private static final String SELECTED_TARGET_TYPES = "selectedTargetTypes";
    private static final String SELECTED_METRICS = "selectedMetrics";

    /**
     * A table's navigation value is stored as the page property table name plus "NavigationValue",
     * for example "NewMetricsNavigationValue".
     */
    private static final String NAVIGATED_TABLE_NAME = "NavigationTable";
    private static final String NAVIGATION_VALUE = "NavigationValue";
    
    /**
     * Builds the three wizard steps in order with localized labels. A row's position is its
     * zero-based step index, and its destination is the page name that getPageIndex and
     * getNextPageName match. A new list is built on each call, so callers may change it freely.
     */
    private static GenDataObjectList getTrainList(HttpServletRequest request)
      {
        GenDataObjectList trainList  =  new GenDataObjectList(false);
        DictionaryData    oneRow =  new DictionaryData();
        ResourceBundle    rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);

        oneRow.put("text", rb.getString("GENERAL_PROPERTIES"));
        oneRow.put("destination", "admin/rep/compTargetList");
        trainList.addItem(oneRow);

        oneRow =  new DictionaryData();
        oneRow.put("text", rb.getString("DEFINE_NEW_METRICS"));
        oneRow.put("destination", "admin/rep/compTargetNewMet");
        trainList.addItem(oneRow);

        oneRow =  new DictionaryData();
        oneRow.put("text", rb.getString("SUMMARY"));
        oneRow.put("destination", "admin/rep/compTargetSum");
        trainList.addItem(oneRow);

        return(trainList);
      }

    /**
     * Returns the destination page of the step at the given zero-based index, or null when the
     * list has no row there.
     */
    private static String getNextPageName(int         index,
                                          GenDataObjectList  trainList)
      {
        DataObject    row =  trainList.getItem(index);
        if (row != null)
          {
            return((String)row.selectValue(null,"destination"));
          }
        return(null);
      }


    /**
     * Linear search for the step whose destination equals the page name. Pages outside the train,
     * such as compTargetCreate or the confirmation pages, and a null name all give -1.
     */
    private static int getPageIndex(String               currentPage,
                                    GenDataObjectList    trainList)
      {
        if (currentPage == null)  return(-1);
        int    size = trainList.getLength();
        for (int i=0; i<size; ++i)
          {
             DataObject    row =  trainList.getItem(i);
             if (row != null)
               {
                 if (currentPage.equals((String)row.selectValue(null, "destination"))) 
                   {
                     return(i);
                   }
               }
          }
        return(-1);
      }

                                              

    /**
     * Feeds the step indicator: selectedIndex is zero-based and selectedStep one-based, both as
     * strings. Pages outside the train keep the defaults "0" and "1".
     */
    public static DataObject getStepData (RenderingContext context,
                                          String           namespaceURI,
                                          String           name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }
        BajaContext           bajaContext =  BajaRenderingContext.getBajaContext(context);
        HttpServletRequest    request = bajaContext.getServletRequest();
        Page                  page =  BajaRenderingContext.getPage(context);
        DictionaryData        data  =  new DictionaryData();
        String                selectedIndex = "0";
        String                selectedStep = "1";

        GenDataObjectList  trainList =  getTrainList(request);
        int                numSteps =  trainList.getLength();

        // Example: on compTargetSum the index is 2, so selectedIndex "2", selectedStep "3",
        // numSteps "3", and because 2 equals numSteps-1 the finalStep flag is set.
        int  selIndex = getPageIndex(page.getName(),trainList);
        if (selIndex != -1)
          {
            selectedIndex = selIndex+"";
            selectedStep  = (selIndex+1)+"";
            if (selIndex == (numSteps-1))
              {
                data.put("finalStep", "true"); 
              }
          }

        data.put("selectedIndex", selectedIndex);
        data.put("selectedStep", selectedStep);
        data.put("numSteps", numSteps+"");

        if (m_log.isDebugEnabled())
          {
            m_log.debug("OUT");
          }

        return(data);
      }

    /**
     * Exposes the whole train under "row" so the page can draw one entry per step.
     */
    public static DataObject getStepsData (RenderingContext context,
                                           String           namespaceURI,
                                           String           name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }
        BajaContext           bajaContext =  BajaRenderingContext.getBajaContext(context);
        Page                  page =  BajaRenderingContext.getPage(context);
        DictionaryData    data =  new DictionaryData();

        data.put("row", getTrainList(bajaContext.getServletRequest()));

        return(data);
      }

    /**
     * Builds the wizard header from the current step's label: in edit mode it is formatted with
     * the target name and the step, in create mode with the step alone.
     */
    public static DataObject getHeader(RenderingContext   context,
                                       String           namespaceURI,
                                       String           name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }
        BajaContext       bajaContext  =  BajaRenderingContext.getBajaContext(context);
        HttpServletRequest    request = bajaContext.getServletRequest();
        Page              page         =  BajaRenderingContext.getPage(context);
        ResourceBundle    rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());

        DictionaryData       data         =  new DictionaryData();

        GenDataObjectList    trainList     = getTrainList(request);
        int                  index        =  getPageIndex(page.getName(), trainList);

        // For a page outside the train the index is -1; when getItem returns no row the step label
        // stays empty.
        DataObject    row =  trainList.getItem(index);
        String        step =  "";

        if (row != null)
          {
            step = (String)row.selectValue(null, "text");
          }

        String editStr = page.getProperty("edit");
        String headerText = null;

        if (editStr!=null && editStr.equals("true"))
          {
            String target = page.getProperty("target");
            headerText = MessageFormat.format(rb.getString("EDIT_COMPOSITE_HEADER"), target, step);
          }
        else
           {
            headerText = MessageFormat.format(rb.getString("CREATE_COMPOSITE_HEADER"), step);
           }

        data.put("header", headerText);
        data.put("title", MntrUtil.getFormattedPageTitle(request, headerText));


        return(data);
      }

    /**
     * Every handler in this class routes its chosen page through here, so the help topic set
     * always matches the page being shown. Pages not listed get no help topic, and the page is
     * returned unchanged inside an EventResult.
     */
    public static EventResult handleDefaultEvent(BajaContext bajaContext, Page page, PageEvent event)
    {
      HttpServletRequest request = bajaContext.getServletRequest();
      String pageName = page.getName();
      if ("admin/rep/compTargetList".equals(pageName))
        Help.setHelpTopic( bajaContext, "oem_admin_cs_groups_properties");
      else if ("admin/rep/compTargetNewMet".equals(pageName))
        Help.setHelpTopic( bajaContext, "oem_admin_cs_groups_summary_metrics");
      else if ("admin/rep/compTargetSum".equals(pageName))
        Help.setHelpTopic( bajaContext, "oem_admin_cs_groups_view_summary");
      else if ("admin/rep/compTargetCreate".equals(pageName))
        Help.setHelpTopic( bajaContext, "oem_admin_cs_groups_create");

      return new EventResult(page);
    }

    /**
     * Dispatches "goto" events by source. "ctNav" is the step train, whose one-based value is
     * handled by the current page's own handler. The two table names record a paging position that
     * getSummary reads. Any other source, or a train click from a page not listed, returns null.
     */
    public static EventResult doGoto(BajaContext bajaContext,
                                     Page page,
                                     PageEvent event)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }
        boolean edit = false;
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          edit = true;
          
        String source = event.getParameter("source");
        String returnUrl = page.getProperty("returnUrl");
        if (returnUrl != null)
          page.setProperty("returnUrl", returnUrl);
        if (source.equals("ctNav"))
          {
            String oldPage = page.getName();
            String value = event.getParameter("value");
            int  index =  Integer.parseInt(value)-1;
            if (m_log.isDebugEnabled())
              m_log.debug( "index: " + index);

            GenDataObjectList  trainList = getTrainList(bajaContext.getServletRequest());
            String newPage = getNextPageName(index,trainList);
            if (m_log.isDebugEnabled())
              m_log.debug("newPage: " + newPage);

            // The list and new-metrics pages delegate so their handlers can save the form and
            // validate before moving. The summary page needs no validation and always goes back to
            // the new-metrics step, whatever step was clicked.
            if (page.getName().equals("admin/rep/compTargetList"))
              {
                return(handleTargetEvents(bajaContext, page, event));
              }
            else if (page.getName().equals("admin/rep/compTargetNewMet"))
              {
                return(handleNewMetricsEvents(bajaContext, page, event));
              }
            else if (page.getName().equals("admin/rep/compTargetSum"))
              {
                Page newPage2 =  new Page("admin/rep/compTargetNewMet");
                if (returnUrl != null)
                  newPage2.setProperty("returnUrl", returnUrl);
                // Carries edit, target and type onto the new page so it resolves to the same cache
                // entry.
                addEditProps(page, newPage2);
                return(handleDefaultEvent(bajaContext, newPage2, event));
              }
          }
        else if (source.equals(NEW_METRICS_TABLE_NAME))
          {
            // Stored on the current page so that getSummary can read it when the same page
            // re-renders.
            page.setProperty(NEW_METRICS_TABLE_NAME + NAVIGATION_VALUE, event.getParameter("value"));
            return(handleDefaultEvent(bajaContext, page, event));
          }
        else if (source.equals(SELECTED_TARGETS_TABLE_NAME))
          {
            page.setProperty(SELECTED_TARGETS_TABLE_NAME + NAVIGATION_VALUE, event.getParameter("value"));
            return(handleDefaultEvent(bajaContext, page, event));
          }
        
        return(null);
      }

    /**
     * Stores the clicked column and sort direction as page properties prefixed with the table
     * name; getSummary reads them back on the next render. Example: source "NewMetrics" and value
     * "2" set the property "NewMetricsvalue" to "2".
     */
    public static EventResult doSort(BajaContext  bajaContext,
                                     Page         page,
                                     PageEvent    event)
      {
        if (m_log.isDebugEnabled())
         m_log.debug("IN doSort");

        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");
        String sortSource = event.getParameter("source");
                
        page.setProperty(sortSource + "value", sortValue);
        page.setProperty(sortSource + "state", sortState);

        return(handleDefaultEvent(bajaContext, page, event));
      }


    /**
     * Leaves the wizard: first drops the session cache for this wizard run, then redirects to the
     * page's returnUrl or, without one, to the groups folder page.
     */
    public static EventResult    handleCancel(BajaContext    bajaContext,
                                              Page           page,
                                              PageEvent      event)
      {
        cleanCache(bajaContext, page);

        String returnUrl = page.getProperty("returnUrl");
        if (returnUrl == null)
          returnUrl = getGroupsURL(bajaContext);

        String dest  =  BajaUtil.getServletContextPath(bajaContext, returnUrl );
        Page newPage =  RedirectUtils.getRedirectPage(dest);        

        return(handleDefaultEvent(bajaContext, newPage, event));
      }

    /**
     * Asks the IntegrationManager for the TARGET_FOLDER page URL generator and builds its URL with
     * ctxType set to Groups. Cancel, delete, and the cache-expired message all use this as their
     * fallback destination.
     */
    private static String getGroupsURL(BajaContext bajaContext)
      {
        ServletContext svltCtx  =  (ServletContext)bajaContext.getService( (servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass), null);
        HttpServletRequest request = bajaContext.getServletRequest();
        IntegrationManager im = IntegrationManager.getInstance(svltCtx);
        URLGenerator ug = im.getPageURLGenerator("TARGET_FOLDER");
        HashMap props = new HashMap(1);
        props.put("ctxType", "Groups");
        return (ug.getURL(svltCtx,request,props));
      }

    /**
     * Removes the wizard's cache entry. The key comes from the page's properties, so the page
     * passed in must carry the same edit/view/target/type values as the page that stored the data.
     */
    private static void cleanCache(BajaContext bajaContext, Page page)
      {

        CacheManager cacheMgr  =  (CacheManager)ServiceUtil.getService(bajaContext,
                                                                       "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession    session =  bajaContext.getServletRequest().getSession();
        String cacheStr = getCacheName(page);
        cacheMgr.resetCachedObject(session, cacheStr);
      }

    /**
     * Example: an edit of target "g1" of type "composite" gives
     * "CompTargetCache-edit-$tgt=g1$type=composite". The edit flag is checked first, so a page
     * with both edit and view set uses the edit key.
     */
    private static String getCacheName(Page page)
      {
        String cacheStr = COMP_TARGET_CACHE_NAME;
        String viewStr = page.getProperty("view");
        String editStr = page.getProperty("edit");        
        if (editStr!=null && editStr.equals("true"))
          {
            String target = page.getProperty("target");
            String type   = page.getProperty("type");
            cacheStr = COMP_TARGET_CACHE_NAME+"-"+"edit"+"-"+"$tgt="+target+"$"+"type="+type;
          }
        else if (viewStr!=null && viewStr.equals("true"))
          {
            String target = page.getProperty("target");
            String type   = page.getProperty("type");
            cacheStr = COMP_TARGET_CACHE_NAME+"-"+"view"+"-"+"$tgt="+target+"$"+"type="+type;
          }         
        return cacheStr;
      }

    /**
     * Renders step one. A page error set by preLoadCompositeData short-circuits everything else.
     * Otherwise validation flags from this request, the cached name and selection, the type choice
     * list, and the targets of the chosen type that are not yet selected are put into the returned
     * data.
     */
    public static DataObject getTargetsListData (RenderingContext context,
                                                 String           namespaceURI,
                                                 String           name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }

        BajaContext        bajaContext =  BajaRenderingContext.getBajaContext(context);
        Page               page =    BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();

        boolean edit = false;
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          edit = true;

        DictionaryData        data = new DictionaryData();
        data.put("edit", edit+"");
        String errHeader = page.getProperty("errHeader");
        String pageError = page.getProperty("error");
        String pageErrMsg = page.getProperty("errMsg");
        // Only the error fields are returned, so the page shows the load failure instead of an
        // empty form.
        if ("true".equals(pageError))
          {
            data.put("error",pageError);
            if (errHeader!= null)
             data.put("errHeader", errHeader);
            data.put("errMsg", pageErrMsg);
            return data;
          }

        String                selectedItems = "";
        Vector                selectedVector = new Vector();        
        String itemType = page.getProperty("itemType");

        if (m_log.isDebugEnabled())
          m_log.debug("itemType: " + itemType); 

        // The flags are request attributes that handleTargetEvents set earlier in the same
        // request, so they show only on the re-render right after a failed move.
        boolean dataError = hasErrorOccurred(page, request);
        if (dataError)
          {
            ResourceBundle    rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);
            String[] errorList = getListOfErrors(page);
            ErrorData[] errorDetail = getErrorDetails(page, rb);
            ErrorUtil.getErrorData(data, request, errorList, errorDetail, "errorData", "errorOccurred");
          }
        // On the first visit in create mode nothing is cached yet; the name and selection are then
        // simply absent, and only the type list and target list are built.
        Hashtable cachedData = getCachedObject(context);

        if (cachedData != null)
          {
            if (m_log.isDebugEnabled())
              {
                m_log.debug("\n\t\t\tObject found in cache for getTargetNameData() ...\n");
              }
            
            String    targetName = (String)cachedData.get("compTargetName");
            if (m_log.isDebugEnabled())
              m_log.debug( "got from cache name: " + targetName);            
            if (targetName != null)
              data.put("compTargetName", targetName);

            /* put the selected target list to the data obj */
            GenDataObjectList  selectedList = new GenDataObjectList(false);
            selectedItems = (String)cachedData.get("selectedItems");
            if (m_log.isDebugEnabled())
              m_log.debug( "selectedItems: " + selectedItems);

            Hashtable targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
            /* use this table to get NLS name for the item type */
            if (targetTypeNameTable == null)
              targetTypeNameTable = new Hashtable();
            // Each ";"-separated token must look like "name|type"; blank tokens and tokens without
            // a separator are skipped and kept out of selectedVector.
            StringTokenizer tokens = null;
            if (selectedItems != null)
              tokens = new StringTokenizer(selectedItems, ";");
            while (tokens != null && tokens.hasMoreTokens())
              {
                String item = tokens.nextToken();
                if (m_log.isDebugEnabled())
                  m_log.debug( " item: " + item);

                /* item format: MyName|target_type_internal_name */
                if (item!= null && item.trim().length()!=0 &&
                    item.indexOf(SEP) != -1)
                  {
                    DictionaryData rowData = new DictionaryData();
                    String dispItem = item.substring(0, item.indexOf(SEP));
                    String itemTargetType = item.substring(item.indexOf(SEP)+1,
                                                           item.length());
                    String dispItemType = itemTargetType;
                    // The type is appended only when it differs from the type shown in the
                    // chooser. Example: with itemType "host", "h1|host" shows as "h1", while
                    // "db1|oracle_database" shows as "db1 (Database)" when the name table maps
                    // that type to "Database".
                    if (itemTargetType != null &&
                        !itemTargetType.equals(itemType))
                     {
                      dispItemType = (String)targetTypeNameTable.get(itemTargetType);
                      if (dispItemType != null)
                        rowData.put("selected", dispItem + " (" + dispItemType + ")");
                      else
                        rowData.put("selected", dispItem);
                     }
                   else
                     {
                       rowData.put("selected", dispItem);
                     }

                     rowData.put("selID", item);

                     selectedList.addItem(rowData);
                     selectedVector.addElement(item);
                  }
              }

            data.put("selectedType", selectedList);

            // Both flags default to TRUE; only a cached "true" under noPerformance or
            // noAvailability turns them off.
            String noPerf = (String)cachedData.get("noPerformance");
            if (noPerf != null && noPerf.equals("true"))
              {
                data.put("hasPerformance", Boolean.FALSE);
              }
             else
              {
                data.put("hasPerformance", Boolean.TRUE);
              }
 
           String noAvail = (String)cachedData.get("noAvailability");
           if (noAvail != null && noAvail.equals("true"))
             {
               data.put("hasAvailability", Boolean.FALSE);
             }
           else
             {
               data.put("hasAvailability", Boolean.TRUE);
             }
         }
        /* put the selection of target type */
        GenDataObjectList targetTypeList = getTargetTypeList(context, itemType); 
        data.put("typeName", targetTypeList);
        // selectedVector holds the ids already chosen, so getTargetList can leave them out of the
        // available side of the shuttle.
        if (itemType == null ||
            itemType.equals(EMPTY_LIST_ENTRY))
          {
            if (m_log.isDebugEnabled())
              m_log.debug( "no targets to be obtained");
            GenDataObjectList  list =  new GenDataObjectList(false);
            data.put("row", list);           
          }
        else
          {
            GenDataObjectList targetList = getTargetList(context,
                                                     selectedVector,
                                                     itemType);
            data.put("row", targetList);           
          }

        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

        return(data);
      }

    /**
     * Handles step one's events: "goto" validates and moves to step two, and "Go" reloads the list
     * for a new member type. In both cases the name and selection are saved to the cache first. A
     * successful move also derives the member, type and metric tables that the later steps read
     * from the cache.
     */
    public static EventResult handleTargetEvents(BajaContext bajaContext, 
						 Page page, 
						 PageEvent event) 
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }

        Page newPage = null;

        // Only the selected side of the shuttle is read, as a ";"-separated string of "name|type"
        // ids.
        String selectedItems = event.getParameter("selTarget"+SHUTTLE_TRAILING); 
        if (m_log.isDebugEnabled())
          m_log.debug( "selectedItems: " + selectedItems);
        String compTargetName = event.getParameter("compTargetName");
        String itemType = event.getParameter("itemTypeChoice");
        String returnUrl = page.getProperty("returnUrl");
        if (m_log.isDebugEnabled())
          m_log.debug("itemType: " + itemType); 
        /* if this is edit, get target name from page pro */
        boolean edit = false;
        // In edit mode the name field is ignored and the page's target property is used, so an
        // existing group keeps its name.
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          {
            edit = true;
            compTargetName = page.getProperty("target");
          }
        if (m_log.isDebugEnabled())
          m_log.debug("Composite target Name: " + compTargetName);

        // moveOK decides between step two and re-rendering this page. changePage marks a
        // navigation attempt, which is the only case in which the derived tables are rebuilt.
        boolean moveOK = true;

        boolean changePage = false;

        if (event.getName().equals("goto"))
          {
            changePage = true;
            String pageName = page.getName();
            String value = event.getParameter("value");
            // Integer.parseInt throws NumberFormatException for a non-numeric value. The index
            // itself does not decide the destination, because step one can only move forward here.
            int  index =  Integer.parseInt(value)-1;
            /* validate */
            moveOK = true;
            newPage = new Page(pageName);
            HttpServletRequest req = bajaContext.getServletRequest();
            // The name checks run only in create mode: it must not be blank, must have at most 256
            // characters, and must pass verifyName. Each failure sets the request flag that
            // getListOfErrors maps to a message.
            if (!edit && (compTargetName==null ||
                          compTargetName.trim().length()==0))
              {
                moveOK = false;
                req.setAttribute("showTargetNameError", Boolean.TRUE);
              }
            else if (!edit && (compTargetName.length() > 256))
              {
                moveOK = false;
                req.setAttribute("showTargetLenError", Boolean.TRUE);
              }
            else if (!edit && !verifyName(compTargetName))
              {
                moveOK = false;
                req.setAttribute("showTargetNameInvError", Boolean.TRUE);
              }

            if (!edit && moveOK)
              compTargetName = compTargetName.trim();
            // A selection without any ';' counts as empty. Item strings end each id with ';', as
            // preLoadCompositeData builds them, so one target arrives as "h1|host;" and passes.
            if (selectedItems != null)
              {
               int    start = 0;
               start = selectedItems.indexOf(';');
               if (start == -1)
                 {
                  moveOK = false;
                  req.setAttribute("showSelectTargetError", Boolean.TRUE);
                 }
              }
           else
              {
                moveOK = false;
                req.setAttribute("showSelectTargetError", Boolean.TRUE);
              }

            // A failed check leaves newPage as a fresh copy of the current page, which re-renders
            // step one with the error flags.
            if (moveOK)
              newPage = new Page("admin/rep/compTargetNewMet");

            if (m_log.isDebugEnabled())
              {
                m_log.debug("current page name: "+pageName);
                m_log.debug("next page name: "+newPage.getName());
              }

          }
        else if (event.getName().equals("Go"))
          {
            // Reloads step one with the new member type; that type drives the available-targets
            // query in getTargetsListData.
            newPage = new Page("admin/rep/compTargetList");
            newPage.setProperty("itemType", itemType);
          }

        // The name and selection are saved before any derived work, so they survive even when
        // validation keeps the user on this page.
        Hashtable cachedData = getCachedObject(bajaContext, page);

        if (m_log.isDebugEnabled())
          m_log.debug("Cached Data: " + cachedData);

        if (cachedData == null)
          cachedData = new Hashtable();

        /* save the name and target list into the cache */

        if (compTargetName != null)
          cachedData.put("compTargetName", compTargetName);
        String oldSelectedItems = (String)cachedData.get("selectedItems");
        if (m_log.isDebugEnabled())
          {
            m_log.debug( "oldSelectedItems: " + oldSelectedItems);
            m_log.debug( "selectedItems: " + selectedItems);            
          }
        // A null selection leaves the previously cached one in place.
        if ( selectedItems!= null)
          cachedData.put("selectedItems", selectedItems);       
        setCachedObject(bajaContext, page, cachedData);

        // Runs only for a valid move. From the selection it builds, per type, the member lists,
        // the display rows, the metrics available for summaries, and the chosen summary metrics
        // that still apply.
        if (changePage && moveOK) 
          {
            /* get all the metrics available for each selected types */

            StringTokenizer tokens = null;
            if (selectedItems != null)
              tokens = new StringTokenizer(selectedItems, ";");
            // Maps each internal type to a Vector of its selected target names; it is rebuilt from
            // scratch on every move.
            Hashtable    selTypeAndTargetList     = new Hashtable();
            // allSummaryMetricsList keeps every type whose metrics have already been looked up.
            // Only types not yet in it are queried again. Both tables are kept in the cache across
            // step changes.
            Hashtable    allMetricsList      = (Hashtable)cachedData.get(ALL_METRICS_LIST);
            if (allMetricsList == null)
              allMetricsList = new Hashtable();
            Hashtable allSummaryMetricsList = (Hashtable)cachedData.get(ALL_SUMMARY_METRICS_LIST);
            if (allSummaryMetricsList == null)
              allSummaryMetricsList = new Hashtable();
            // Filled by getTargetTypeList or preLoadCompositeData. It maps internal type to
            // display name and supplies the labels below.
            Hashtable    targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
            Vector newTypesList = new Vector();
            /* must keep any previously chosen metrics that are still valid */
            Hashtable oldAggMetricsList = (Hashtable)cachedData.get(NEW_METRICS_LIST);
            // The previous step-two choices; they are filtered further down so that metrics whose
            // key is no longer in the label table are dropped.
            Vector oldAggMetricNames = (Vector)cachedData.get(NEW_METRIC_NAMES);
            boolean oldAggListExists = false;
            // The previous member rows hold per-target "selected" values; extractTargetSelection
            // turns them into an id-to-value map before the list is replaced.
            GenDataObjectList availTargets =  (GenDataObjectList)cachedData.get("availTargets");
            boolean oldAvailListExists = false; 
            DictionaryData   oldAvailData = null;
            if (availTargets != null)
              {
                oldAvailListExists = true;
                oldAvailData = extractTargetSelection(availTargets);
              }
            if (oldAggMetricsList != null)
              {
                oldAggListExists = true;
              }

            ColumnInfo[] columnInfoArray = null;
            // A fresh member list sorted by type and name through TypeAndNameComparator. It is
            // paged with a block size of 10 where the summary and finish steps read it.
            availTargets = new GenDataObjectList(true, 10);
            columnInfoArray = new ColumnInfo[1];
            columnInfoArray[0] = new ColumnInfo("typeName",
                                                    new TypeAndNameComparator(),
                                                    true);
            availTargets.setColumnInfo(columnInfoArray);
 
            // One row per selected type, sorted by display type name, for the type list shown
            // later.
            GenDataObjectList    selTypeList =  new GenDataObjectList(false);
            columnInfoArray = new ColumnInfo[1];
            columnInfoArray[0] = new ColumnInfo("typeName",
                                                    new TargetTypeComparator(),
                                                    true);
            selTypeList.setColumnInfo(columnInfoArray);
            /* keep a table of all the types */
            Hashtable curSelectedTypes = new Hashtable();
            /* keep another table for the labels to curSelected ones */
            Hashtable selectedTypes = new Hashtable();

            /* get the selected target types */
            while (tokens != null && tokens.hasMoreTokens())
              {
                // Each token is "name|type"; tokens without a separator are skipped, as in
                // getTargetsListData.
                String item = tokens.nextToken();

                if (m_log.isDebugEnabled())
                  m_log.debug( " item: " + item);

                /* item format: MyName|target_type_internal_name */
                if (item!= null && item.trim().length()!=0 &&
                    item.indexOf(SEP) != -1)
                  {
                    // Both substrings use the first separator, so the name ends at the first '|'
                    // and the type is everything after it.
                    String     target = item.substring(0, item.indexOf(SEP));
                    String     type   = item.substring(item.indexOf(SEP)+1, item.length());
                    curSelectedTypes.put(type,type);

                    // selectedTypes maps internal type to display name. getNewMetricsData uses
                    // those display names to filter the chosen metrics that it shows.
                    selectedTypes.put(type, (String)targetTypeNameTable.get(type));
                    /* put the target onto the type's target vector */
                    Vector    targetsOfThisType =  (Vector)selTypeAndTargetList.get(type);
                    if (targetsOfThisType == null)
                      {
                        targetsOfThisType = new Vector();
                        selTypeAndTargetList.put(type, targetsOfThisType);
                      }
                    // A target chosen twice is added twice to its type's vector.
                    targetsOfThisType.addElement(target);
                    /* put the type onto the unique info list */
                    if (allSummaryMetricsList.get(type) == null &&
                        !newTypesList.contains(type))
                      {
                        // A type is queued for lookup only when the summary-metric table has no
                        // entry for it and it is not already queued, so each type is queried at
                        // most once per wizard run.
                        newTypesList.addElement(type);
                      }
                  }
              }

            // getMetricsList fills allSummaryMetricsList in place and stores the metric label
            // table in the cache. The cache is read again so that table is visible here; the name
            // and selection saved earlier are already in the stored copy.
            if (newTypesList.size() > 0)
              {
                getMetricsList(bajaContext,
                               page, allSummaryMetricsList, newTypesList);
                cachedData = getCachedObject(bajaContext, page);          
              }

            // The first two rows are the blank entry and the all-types entry; the checks below
            // skip them, so only real types that are currently selected add metrics.
            GenDataObjectList allTargetTypesList = (GenDataObjectList)cachedData.get("allTargetTypes");
            Hashtable    metricLabelTable = (Hashtable)cachedData.get(METRIC_LABEL_TABLE);
            // The list starts with one blank row, so a length above 1 in getNewMetricsData means
            // at least one summary metric exists. Each entry is
            // "TypeDisplay:MetricLabel:ColumnLabel", for example "Host:Load:CPU Util".
            GenDataObjectList aggMetricsList = new GenDataObjectList(false);
            Hashtable newAggMetricsList = new Hashtable();
            Vector newAggMetricNames = new Vector();
            int allTypesSize = allTargetTypesList.getLength();
            DictionaryData emptySumRow = new DictionaryData();
            emptySumRow.put("available", EMPTY_LIST_ENTRY);
            emptySumRow.put("availID", EMPTY_LIST_ENTRY);
            aggMetricsList.addItem(emptySumRow);
            // Walks all known types in the order of the cached type list and keeps those present
            // in curSelectedTypes, so summary metrics are listed grouped by type.
            for (int i=0; i<allTypesSize; ++i)
              {
                DictionaryData row = (DictionaryData)allTargetTypesList.getItem(i);
                String       selType = (String)row.selectValue(null, "availID");
                if (selType != null && !selType.equals(EMPTY_LIST_ENTRY) &&
                    !selType.equals(SELECT_ALL_TARGET_TYPES) &&
                    curSelectedTypes.get(selType) != null)
                  {
                    String   selDispType = (String)row.selectValue(null, "available");
                    Vector typeMetrics =  (Vector)allSummaryMetricsList.get(selType);
                    if (typeMetrics != null && typeMetrics.size() !=0)
                      {
                         int    size = typeMetrics.size();
                         for (int j=0; j<size; ++j)
                           {
                             DictionaryData metRow = new DictionaryData();
                             String met =  (String)typeMetrics.elementAt(j);
                             metRow.put("available", selDispType+":"+met);
                             metRow.put("availID", selDispType+":"+met);

                             aggMetricsList.addItem(metRow);
                           }
                      }
                  }
              }
            // Old choices are carried over only when their cached row's metricName is a key of
            // metricLabelTable. Each kept row is rebuilt with metricName set to the list key and
            // the earlier generated summary name.
            if (oldAggListExists)
              {
                int oldAggSize = oldAggMetricNames.size();
                for (int i=0; i<oldAggSize; ++i)
                  {
                    String name = (String)oldAggMetricNames.elementAt(i);
                    if (name != null && name.trim().length()!=0)
                      {
                        DictionaryData oldSelMet = (DictionaryData)oldAggMetricsList.get(name);
                        if (oldSelMet != null)
                          {
                            /* make sure it still exists */
                            String oldSelMetName = (String)oldSelMet.selectValue(null, "metricName");
                            if (oldSelMetName != null &&
                                metricLabelTable.containsKey(oldSelMetName))
                              {
                                newAggMetricNames.addElement(name);
                                DictionaryData newAggRow = new DictionaryData();
                                newAggRow.put("newMetricName", (String)oldSelMet.selectValue(null, "newMetricName"));
                                newAggRow.put("metricName", name); 
                                newAggMetricsList.put(name, newAggRow);
                              }
                          }
                      }
                  }
              }

            // Hashtable order is unspecified; the two sort calls further down put the rows into a
            // stable order.
            Enumeration e = selTypeAndTargetList.keys();
            while (e.hasMoreElements())
              {
                String     type = (String)e.nextElement();
                Vector targetsOfThisType =  (Vector)selTypeAndTargetList.get(type);

                if (targetsOfThisType != null && targetsOfThisType.size()>0)
                  {
                    DictionaryData dispRow = new DictionaryData();
                    dispRow.put("typeName", (String)targetTypeNameTable.get(type));
                    dispRow.put("id", type);
                    selTypeList.addItem(dispRow);
                    String id;
                    String target;
                    int    size = targetsOfThisType.size();
                    for (int i=0; i<size; ++i)
                      {
                        target = (String)targetsOfThisType.elementAt(i);
                        // The id reuses the "name|type" form, so it matches the selection tokens
                        // and the keys of oldAvailData.
                        id   = target+SEP+type;
                        DictionaryData row =  new DictionaryData();
                        row.put("targetName", target); 
                        row.put("typeName", (String)targetTypeNameTable.get(type)); 
                        row.put("id", id);
                        // Restores a per-target "selected" value that the previous member list
                        // carried, matched by id.
                        if (oldAvailListExists)
                          {
                            String sel = (String)oldAvailData.selectValue(null, id);
                            if (sel != null)
                              row.put("selected", sel);
                          }
                        availTargets.addItem(row);
                      }
                  }
              }

            // Sorts on column 0 of each list's column info: type then name for the members, and
            // display type for the types.
            availTargets.sort(0);
            selTypeList.sort(0);

            // Writes back every derived table, including the ones that were read and changed in
            // place, so the next steps and later re-runs of this method see them.
            cachedData.put(SEL_TYPE_TARGET_LIST, selTypeAndTargetList);
            cachedData.put(SEL_TYPE_LIST, selTypeList);
            cachedData.put("availTargets", availTargets);
            cachedData.put(AGG_AVAIL_METRICS_LIST, aggMetricsList);
            cachedData.put(NEW_METRICS_LIST, newAggMetricsList);
            cachedData.put(NEW_METRIC_NAMES, newAggMetricNames);
            cachedData.put(ALL_METRICS_LIST, allMetricsList);
            cachedData.put(ALL_SUMMARY_METRICS_LIST, allSummaryMetricsList);
            cachedData.put(NEW_TYPES_LIST,  curSelectedTypes);
            cachedData.put(NEW_DISPLAY_TYPES_LIST, selectedTypes);
            setCachedObject(bajaContext, page, cachedData);            
          }

        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

        // Copies edit, target and type onto the next page so it resolves to the same cache entry.
        addEditProps(page, newPage);

        if (returnUrl != null)
          newPage.setProperty("returnUrl", returnUrl);

        // When the event is neither "goto" nor "Go", newPage is still null here.
        return(handleDefaultEvent(bajaContext, newPage, event));
      }

    /**
     * Renders step two from the cache written by handleTargetEvents. If the cache is gone it
     * returns only the data-loss error. Otherwise it builds the type chooser from the selected
     * types, the metrics available for the chosen type minus those already picked, and the picked
     * metrics whose type is still selected.
     */
    public static DataObject getNewMetricsData(RenderingContext   context,
                                               String             namespaceURI,
                                               String             name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }

        BajaContext          bajaContext =  BajaRenderingContext.getBajaContext(context);
        Page                 page =  BajaRenderingContext.getPage(context);
        HttpServletRequest    request = bajaContext.getServletRequest();
        DictionaryData    data = new DictionaryData();

        boolean dataError = hasErrorOccurred(page, request);
        if (dataError)
          {
            ResourceBundle    rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);
            String[] errorList = getListOfErrors(page);
            ErrorData[] errorDetail = getErrorDetails(page, rb);
            ErrorUtil.getErrorData(data, request, errorList, errorDetail, "errorData", "errorOccurred");
          }

        // The cache is missing when the session's entry has been reset, or when the page is
        // reached without step one having run.
        Hashtable cachedData = getCachedObject(context);          
        if (cachedData == null)
          {
            handleDataLoss(bajaContext, data);
            return(data);
          }
       
        GenDataObjectList    newMetricsList = new GenDataObjectList(false);     
        Vector newMetricNames = (Vector)cachedData.get(NEW_METRIC_NAMES);
        Hashtable newMetricList = (Hashtable)cachedData.get(NEW_METRICS_LIST);

        GenDataObjectList aggAvailMetricsList = (GenDataObjectList)cachedData.get(AGG_AVAIL_METRICS_LIST);

        // Greater than 1 because of the blank first row added in handleTargetEvents; with only
        // that row the page is told there are no summary metrics.
        if (aggAvailMetricsList != null &&
            aggAvailMetricsList.getLength()>1)
          {
            data.put("hasSummaryMetrics", "true");
            // itemType is set on the page by the "Go" event of handleNewMetricsEvents.
            String selItemType = page.getProperty("itemType");
            /* get all the types that have summary metrics */
            GenDataObjectList  selTargetTypes = new GenDataObjectList(false);
            Hashtable allTargetTypes = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
            Hashtable allMetricsList = (Hashtable)cachedData.get(ALL_SUMMARY_METRICS_LIST);        
            Hashtable    newTypesList = (Hashtable)cachedData.get(NEW_TYPES_LIST);
            Hashtable    newDisplayTypesList = (Hashtable)cachedData.get(NEW_DISPLAY_TYPES_LIST);
            /* get all the used targets and their metrics */
            if (newTypesList != null && newTypesList.size()>0)
              {
                // The chooser starts with a blank entry and is sorted by display name. The row
                // whose internal type equals the page's itemType is marked selected.
                DictionaryData firstData = new DictionaryData();
                firstData.put("available", EMPTY_LIST_ENTRY);
                firstData.put("availID", EMPTY_LIST_ENTRY);
                selTargetTypes.addItem(firstData);
                  
                Enumeration e = newTypesList.elements();
                while (e.hasMoreElements())
                  {
                    String key = (String)e.nextElement();
                    String dName = (String)allTargetTypes.get(key);
                    DictionaryData da = new DictionaryData();
                    da.put("available", dName);
                    da.put("availID", key);
                    if (selItemType != null && selItemType.equals(key))
                      da.put("selected", "true");
                    selTargetTypes.addItem(da);
                  }

                ColumnInfo[] columnInfo = new ColumnInfo[1];
                columnInfo[0] = new ColumnInfo("available",
                                               new NamedStringComparator("available"),
                                               true);      
                 selTargetTypes.setColumnInfo(columnInfo);
                 selTargetTypes.sort(0);
                 data.put(SELECTED_TARGET_TYPES, selTargetTypes);
             }
            // The available side lists "Metric:Column" labels of the chosen type. Each id is
            // prefixed with the type's display name so it matches the chosen-metric keys.
            if (selItemType != null &&
                selItemType.trim().length()>0)
              {
                GenDataObjectList  leading = new GenDataObjectList(false);
                String displayTargetName = (String)allTargetTypes.get(selItemType);
                /* get the metrics available for this Type */
                Vector v = (Vector)allMetricsList.get(selItemType);
                if (v != null && v.size()!=0)
                  {
                    String         disName;
                    int    size = v.size();
                    for (int i=0; i<size; ++i)
                      {
                        DictionaryData row = new DictionaryData();
                        disName = (String)v.elementAt(i);
                        // A metric already picked is left out. Example: if "Host:Load:CPU" is in
                        // the chosen names, the label "Load:CPU" for type display "Host" does not
                        // appear on the available side.
                        if (newMetricNames != null &&
                            !newMetricNames.contains(displayTargetName+":"+disName))
                          {
                            row.put("available", disName);
                            row.put("availID", displayTargetName+":"+disName);
                            leading.addItem(row);
                          }
                      }
                    ColumnInfo[] columnInfo = new ColumnInfo[1];
                    columnInfo[0] = new ColumnInfo("available",
                                                   new NamedStringComparator("available"),
                                                   true);      
                    leading.setColumnInfo(columnInfo);
                    leading.sort(0);
                    data.put("newMetrics", leading);
                  }
              }
             /* get all the selected new metrics for this type */
            if (newMetricNames != null && newMetricNames.size() > 0)
              {
                GenDataObjectList selectedMetrics = new GenDataObjectList(false);
                int size = newMetricNames.size();
                for (int i=0; i<size; ++i)
                  {
                    String selItem = (String)newMetricNames.elementAt(i);
                    DictionaryData row = new DictionaryData();
                    // The type part is everything before the first ':'. A chosen metric is shown
                    // only while that display name is one of the selected types' display names, so
                    // metrics of removed types stay hidden.
                    String targetType = selItem.substring(0, selItem.indexOf(":"));
                    if (newDisplayTypesList.containsValue(targetType))
                      {
                        // Example: "Host:Load:CPU" is shown as "Load:CPU (Host)" and keeps the
                        // full string as its id.
                        row.put("available", selItem.substring(selItem.indexOf(":")+1)+" ("+targetType+")");
                        row.put("availID", selItem);
                        selectedMetrics.addItem(row);
                      }
                  }
                data.put(SELECTED_METRICS, selectedMetrics);
              }
          }
        else
          data.put("hasSummaryMetrics", "false");

        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

        return(data);
      }

    /**
     * Handles step two's events. The chosen metrics are rebuilt from the shuttle on every event
     * and checked for duplicates. The handler then stays on the page for "Go", moves forward to
     * the summary for a later train step, and goes back to step one otherwise. If the cache is
     * gone it re-renders the current page.
     */
    public static EventResult handleNewMetricsEvents(BajaContext bajaContext, 
						     Page page, 
						     PageEvent event) 
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }

        HttpServletRequest     request = bajaContext.getServletRequest();
        boolean edit = false;
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          edit = true;
        Hashtable cachedData = getCachedObject(bajaContext, page);          
        /* save the new names and target list into the cache */
        if (cachedData == null)
          {
            return(handleDefaultEvent(bajaContext, page, event));
          }
        String pageName = page.getName();
        Page newPage = new  Page(pageName);
        boolean stayInSamePage = false;
        String itemType = event.getParameter(SELECTED_ITEM_TYPE);
        // "Go" only changes the type whose metrics are offered; the chosen metrics are still saved
        // below.
        if (event.getName().equals("Go"))
          {
           stayInSamePage = true;
           newPage.setProperty("itemType", itemType);
          }

        // The selected side of the metric shuttle, a ";"-separated string of
        // "TypeDisplay:Metric:Column" ids.
        String selectedItems = event.getParameter(NEW_METRICS_TABLE_NAME+SHUTTLE_TRAILING); 
        Vector newMetricNames = (Vector)cachedData.get(NEW_METRIC_NAMES);
        Hashtable newMetricsList = (Hashtable)cachedData.get(NEW_METRICS_LIST);
        // The cached choices are discarded: the shuttle's selected side is taken as the complete
        // new choice.
        newMetricNames = new Vector();
        newMetricsList = new Hashtable();

        // A null selection leaves both collections empty, so the cached choices are cleared.
        if (selectedItems != null)
         {
           StringTokenizer st = new StringTokenizer(selectedItems, ";");
           while (st.hasMoreTokens())
             {
               String item = st.nextToken();
               if (item.trim().length() > 0)
                 {
                   newMetricNames.addElement(item);
                   DictionaryData newMetRow = new DictionaryData();
                   // Each item needs at least two ':' characters; getSummaryMetricName throws
                   // StringIndexOutOfBoundsException otherwise.
                   newMetRow.put("newMetricName", getSummaryMetricName(item));
                   newMetRow.put("metricName", item);
                   newMetricsList.put(item, newMetRow);
                 }
             }
         }
        if (m_log.isDebugEnabled())
          {
            m_log.debug("Names: " + newMetricNames);
            m_log.debug("Metric List: " + newMetricsList);
          }
        cachedData.put(NEW_METRICS_LIST, newMetricsList);
        cachedData.put(NEW_METRIC_NAMES, newMetricNames);

        boolean moveAhead = false;
        boolean moveOK = true;
        String source = event.getParameter("source");
        // Only a train click decides direction; compared to the current step, a higher target
        // index moves forward.
        if (event.getName().equals("goto")
            && "ctNav".equals(source))
          {
            // Determine direction
            GenDataObjectList trainList = getTrainList(request);
            int curIndex = getPageIndex(pageName, trainList);
            String value = event.getParameter("value");
            int index =  Integer.parseInt(value)-1;

            if(curIndex < index)
              {
                moveAhead = true;
              }
          }

        /* ensure no duplicate names */
        if (newMetricNames.size() != newMetricsList.size())
          {
            // The Vector keeps duplicate items while the Hashtable keys them once, so the sizes
            // differ exactly when an item repeats. Example: "A;B;A" gives 3 names but 2 keys.
            moveOK = false;
            request.setAttribute("showDupNewMetricNameError", Boolean.TRUE);            
          }

        // Any move other than a forward train click, including the other "goto" sources, leads
        // back to step one.
        if (moveOK && !stayInSamePage)
          {
            if (!moveAhead)
             newPage = new Page("admin/rep/compTargetList");
            else
             newPage = new Page("admin/rep/compTargetSum");
          }
        String returnUrl = page.getProperty("returnUrl");
        if (returnUrl != null)
          newPage.setProperty("returnUrl", returnUrl);

        if (m_log.isDebugEnabled())
          {
            m_log.debug("current page name: "+pageName);
            m_log.debug("next page name: "+newPage.getName());
            m_log.debug("CompTargetManager.handleNewMetricsEvents(): OUT");
          }

        addEditProps(page, newPage);
        // Saved under the current page's key; addEditProps gave the new page the same
        // edit/target/type values, so both resolve to the same entry.
        setCachedObject(bajaContext, page, cachedData);
        return(handleDefaultEvent(bajaContext, newPage, event));
      }

    /**
     * Renders step three. It shows the finish error set by handleFinish, a paged and sortable
     * table of member targets, and a paged and sortable table of chosen summary metrics. All of
     * this is built from the cache.
     */
    public static DataObject getSummary(RenderingContext   context,
                                        String             namespaceURI,
                                        String             name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }

        BajaContext          bajaContext =  BajaRenderingContext.getBajaContext(context);
        Page                 page =  BajaRenderingContext.getPage(context);
        DictionaryData    data = new DictionaryData();
        String pageError = page.getProperty("error");
        String pageErrMsg = page.getProperty("errMsg");
        ResourceBundle    rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());

        // Set by handleFinish when the PL/SQL update failed; the cached data is still shown below
        // so the user can retry.
        if ("true".equals(pageError))
          {
            data.put("finishFailure", "true");
            data.put("finishErrMsg",  pageErrMsg);
          }

        Hashtable cachedData = getCachedObject(context);          
        if (cachedData == null)
          {
            handleDataLoss(bajaContext, data);
            return(data);
          }
        /* get the target name and selected targets */
        GenDataObjectList   selList = new GenDataObjectList(true, 10);     
        // Column labels are localized; the sort column index from doSort selects one of these two
        // comparators.
        ColumnInfo[] columnInfoArray = new ColumnInfo[2];
        columnInfoArray[0] = new ColumnInfo(rb.getString("NAME"),
                                            new TargetNameComparator(),
                                            true);      
        columnInfoArray[1] = new ColumnInfo(rb.getString("TYPE"),
                                            new TargetTypeComparator(),
                                            true);        
        selList.setColumnInfo(columnInfoArray);
       
        GenDataObjectList   newMetricsList = new GenDataObjectList(false);     
        Hashtable targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
        GenDataObjectList availTargets =  (GenDataObjectList)cachedData.get("availTargets");
        Vector newMetricNames = (Vector)cachedData.get(NEW_METRIC_NAMES);
        Hashtable newMetricList = (Hashtable)cachedData.get(NEW_METRICS_LIST);

        String   targetName = (String)cachedData.get("compTargetName");
        data.put("targetName", targetName);
        // Rows are taken by position from 0 to getMax()-1 with getActualItem, so the list's own
        // paging start does not limit what is copied.
        int    size = availTargets.getMax();
        for (int i=0; i<size; ++i)
          {
            DictionaryData row = (DictionaryData)availTargets.getActualItem(i); 
            DictionaryData newRow = new DictionaryData();
            newRow.put("targetName", (String)row.selectValue(null, "targetName"));
            newRow.put("typeName", (String)row.selectValue(null, "typeName"));
            selList.addItem(newRow);
          }

        String selTargetsNavigationValue = page.getProperty(SELECTED_TARGETS_TABLE_NAME + NAVIGATION_VALUE);
        int    start = 0;
        // Paging fields are produced only when the rows exceed one block, which is 10 rows for
        // this list.
        if (selList.getMax() > selList.getBlockSize())
          {
            data.put(SELECTED_TARGETS_TABLE_MAX_VALUE,
                     selList.getMax()+"");
            data.put(SELECTED_TARGETS_TABLE_MIN_VALUE, "1");
            data.put(SELECTED_TARGETS_TABLE_BLOCK_SIZE, selList.getBlockSize()+"");
            
            if ((selTargetsNavigationValue != null) && 
                (!(selTargetsNavigationValue.trim().equals(""))))
              {
                // "all" shows every row from the first one. A number n sets the start to n-1 and
                // reports n+1 as the current value; for example "11" gives start 10 and value
                // "12".
                if(selTargetsNavigationValue.equals("all"))
                  {
                    selList.setStart(0);
                    selList.setShowAll(true);
                    data.put(SELECTED_TARGETS_TABLE_VALUE, "1");
                  }
                else
                  {
                    start = Integer.parseInt(selTargetsNavigationValue);
                    selList.setStart(start-1);
                    start++;
                    data.put(SELECTED_TARGETS_TABLE_VALUE, start + "");
                  }
              }
            else
              data.put(SELECTED_TARGETS_TABLE_VALUE, "1");
          }
        
        String selTargetsSortValue = page.getProperty(SELECTED_TARGETS_TABLE_NAME + "value");
        String selTargetsSortState = page.getProperty(SELECTED_TARGETS_TABLE_NAME + "state");
        if ((selTargetsSortValue != null) && 
            (!(selTargetsSortValue.trim().equals(""))))
          {
            int sortColumn = getSortColumn(selTargetsSortValue);
            // getAscending is negated: state "ascending" calls sort with false, and any other
            // non-blank state calls it with true. Without a state only the column is passed to
            // sort.
            boolean ascending = !getAscending(selTargetsSortState);
            if((selTargetsSortState != null) &&
               (!(selTargetsSortState.trim().equals(""))))
              selList.sort(sortColumn, ascending);
            else
              selList.sort(sortColumn);
          }
        data.put(SELECTED_TARGETS_TABLE_COLUMNS, selList.getColumnData());
        data.put("selTargets", selList);

        // Three sortable columns: the generated summary name, the type, and the source metric
        // label.
        GenDataObjectList newMetrics = new GenDataObjectList(true, 10);
        ColumnInfo[] newMetricsColumnInfoArray = new ColumnInfo[3];
        newMetricsColumnInfoArray[0] = new ColumnInfo(rb.getString("NAME"),
                                                      new NamedStringComparator("newMetricName"),
                                                      true);      
        newMetricsColumnInfoArray[1] = new ColumnInfo(rb.getString("TYPE"),
                                                      new TargetTypeComparator(),
                                                      true);        
        newMetricsColumnInfoArray[2] = new ColumnInfo(rb.getString("METRIC"),
                                                      new NamedStringComparator("metricName"),
                                                      true);        
        newMetrics.setColumnInfo(newMetricsColumnInfoArray);
        
        int newSize = newMetricNames.size();
        for (int i=0; i<newSize; ++i)
          {
            String newName = (String)newMetricNames.elementAt(i);
            DictionaryData newMetRow = (DictionaryData)newMetricList.get(newName); 
            if (newMetRow != null)
              {
                String    metricDetail = (String)newMetRow.selectValue(null, "metricName");
                // A row is used only when its stored metricName equals its own key.
                if (metricDetail != null && metricDetail.equals(newName))
                  {
                    DictionaryData newRow = new DictionaryData();
                    String  newMetricName = (String)newMetRow.selectValue(null, "newMetricName");
                    /* parse the metricDetail */
                    String type = metricDetail.substring(0, metricDetail.indexOf(":"));
                    newRow.put("typeName", type);
                    // The offset comes from the metric key but is applied to the summary name.
                    // Example: key "Host:Load:CPU" has its ':' at 4, so "Host Load CPU Summary"
                    // becomes "Load CPU Summary".
                    String metricName = newMetricName.substring(metricDetail.indexOf(":")+1);
                    newRow.put("newMetricName", metricName);
                    newRow.put("metricName", metricDetail);
                    newMetrics.addItem(newRow);
                  }
              }
          }
        
        String newMetricsNavigationValue = page.getProperty(NEW_METRICS_TABLE_NAME + NAVIGATION_VALUE);
        // Same paging scheme as the member table, reading the navigation value stored under the
        // NewMetrics prefix.
        if (newMetrics.getMax() > newMetrics.getBlockSize())
          {
            data.put(NEW_METRICS_TABLE_MAX_VALUE,
                     newMetrics.getMax()+"");
            data.put(NEW_METRICS_TABLE_MIN_VALUE, "1");
            data.put(NEW_METRICS_TABLE_BLOCK_SIZE, newMetrics.getBlockSize()+"");
            
            if ((newMetricsNavigationValue != null) && 
                (!(newMetricsNavigationValue.trim().equals(""))))
              {
                if(newMetricsNavigationValue.equals("all"))
                  {
                    newMetrics.setStart(0);
                    newMetrics.setShowAll(true);
                    data.put(NEW_METRICS_TABLE_VALUE, "1");
                  }
                else
                  {
                    start = Integer.parseInt(newMetricsNavigationValue);
                    newMetrics.setStart(start-1);
                    start++;
                    data.put(NEW_METRICS_TABLE_VALUE, start + "");
                  }
              }
            else
              data.put(NEW_METRICS_TABLE_VALUE, "1");
          }

        String newMetricsSortValue = page.getProperty(NEW_METRICS_TABLE_NAME + "value");
        String newMetricsSortState = page.getProperty(NEW_METRICS_TABLE_NAME + "state");
        if ((newMetricsSortValue != null) && 
            (!(newMetricsSortValue.trim().equals(""))))
          {
            int sortColumn = getSortColumn(newMetricsSortValue);
            boolean ascending = !getAscending(newMetricsSortState);
            if ((newMetricsSortState != null) &&
                (!(newMetricsSortState.trim().equals(""))))
              newMetrics.sort(sortColumn, ascending);
            else
              newMetrics.sort(sortColumn);
          }
        data.put(NEW_METRICS_TABLE_COLUMNS, newMetrics.getColumnData());
        data.put("newMetrics", newMetrics);                     

        if (m_log.isDebugEnabled())
          {
            m_log.debug("OUT");
          }

        return(data);
      }


    /**
     * Saves the group. It turns the cached members into name/internal-type pairs and each chosen
     * metric into summary name, type, metric and column. It then calls
     * emd_mntr_comptgt.update_group with an update flag and goes to the confirmation page, or back
     * to the summary page with a localized error.
     */
    public static EventResult handleFinish(BajaContext bajaContext,
                                           Page        page,
                                           PageEvent  event) 
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }        

        boolean edit = false;
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          edit = true;

        // 1 asks the procedure to update an existing group and 0 to create one; the same edit flag
        // picks the confirmation message.
        int update = (edit)?1:0;

        // Without cached data the current page is simply re-rendered, and that page's own data
        // method then reports the lost data.
        Hashtable cachedData = getCachedObject(bajaContext, page);
        if (cachedData == null)
          {
            return(handleDefaultEvent(bajaContext, page, event));
          } 

        String   targetName = (String)cachedData.get("compTargetName");
        GenDataObjectList   selList = new GenDataObjectList(false);     
        GenDataObjectList availTargets =  (GenDataObjectList)cachedData.get("availTargets");
        int    size = availTargets.getMax();
        ResourceBundle rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());                 
        for (int i=0; i<size; ++i)
          {
            DictionaryData row = (DictionaryData)availTargets.getActualItem(i); 
            String id       = (String)row.selectValue(null, "id");
            DictionaryData newRow = new DictionaryData();
            newRow.put("targetName", (String)row.selectValue(null, "targetName"));
            // The type sent to the database is the internal type after the separator in the id,
            // not the display name stored in the row.
            newRow.put("typeName", id.substring(id.indexOf(SEP)+1, id.length()));
            selList.addItem(newRow);
          }
        boolean noPerformance = true;

        Hashtable    targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
        Hashtable    metricLabelTable = (Hashtable)cachedData.get(METRIC_LABEL_TABLE);
        Vector newMetricNames = (Vector)cachedData.get(NEW_METRIC_NAMES);
        Hashtable newMetricsList = (Hashtable)cachedData.get(NEW_METRICS_LIST);
        GenDataObjectList    newMetrics =  new GenDataObjectList(false);

        // The label table maps "TypeDisplay:Metric:Column" to "type|metric_name|metric_column".
        // Example: "Host:Load:CPU" might map to "host|Load|cpuUtil", which splits into type
        // "host", metric "Load" and column "cpuUtil".
        int newSize = newMetricNames.size();
        for (int i=0; i<newSize; ++i)
          {
            String metricDetail = (String)newMetricNames.elementAt(i);
            DictionaryData metRow  = (DictionaryData)newMetricsList.get(metricDetail);
            if (metRow != null)
              {
                String newName = (String)metRow.selectValue(null, "newMetricName");
                if (m_log.isDebugEnabled())
                  m_log.debug( "Agg Display Metric: " + newName);
                DictionaryData newRow = new DictionaryData();
                // A chosen metric whose key is missing from the label table gives a null here, and
                // the substring calls below then throw.
                String         metric  = (String)metricLabelTable.get(metricDetail);
                if (m_log.isDebugEnabled())
                  m_log.debug( "Agg Real Metric: " + metric);
                newRow.put("typeName", metric.substring(0,metric.indexOf(SEP)));                
                metric = metric.substring(metric.indexOf(SEP)+1, metric.length());                
                newRow.put("metricName", metric.substring(0,metric.indexOf(SEP)));
                newRow.put("metricColumn", metric.substring(metric.indexOf(SEP)+1,metric.length()));
                newRow.put("newMetricName", newName);
                newMetrics.addItem(newRow);
              }
          }

        OracleConnection    conn = null;
        OracleCallableStatement  stmt = null;

        if (m_log.isDebugEnabled())
          m_log.debug( "Target Name: " + targetName);
        size = selList.getMax();
        // Two columns per member (target name, internal type), matching the order in which the
        // rows were built.
        Object[][]  memberTargets = new String[size][2];
        for (int i=0; i<size; ++i)
          {
            DictionaryData row    = (DictionaryData)selList.getActualItem(i);
            memberTargets[i][0] =  (String)row.selectValue(null, "targetName");
            memberTargets[i][1] =  (String)row.selectValue(null, "typeName");
          }

        size = newMetrics.getLength();
        /* summary metric name, original target type, metric and column */
        Object[][] newMetricsArray  = new String[size][4];
        for (int i=0; i<size; ++i)
          {
            DictionaryData row   = (DictionaryData)newMetrics.getItem(i);
            String origTargetType     = (String)row.selectValue(null, "typeName");
            String origMetricName     = (String)row.selectValue(null, "metricName");
            String origMetricColumn   = (String)row.selectValue(null, "metricColumn");
            // The name sent to the database is generated again from the internal type, metric and
            // column. The display-based name kept in the cache is only logged.
            String newMetricName = getSummaryMetricName(origTargetType,
                                                        origMetricName,
                                                        origMetricColumn);

            // Column order matters to the PL/SQL record type: summary name, source type, source
            // metric, source column.
            newMetricsArray[i][0] = newMetricName;
            newMetricsArray[i][1] = origTargetType;
            newMetricsArray[i][2] = origMetricName;
            newMetricsArray[i][3] = origMetricColumn;

            if (m_log.isDebugEnabled())
              m_log.debug( newMetricName + " - " +
                         origTargetType + "-" +
                         origMetricName + "-" +
                         origMetricColumn);
          }

        // The connection is obtained through the session-aware ConnectionService for this request.
        ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
        Exception                  ex   = null;
        boolean                transactionDone =  false;
        Page newPage  = null;
        String returnUrl = page.getProperty("returnUrl");
        try
          {
            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            // The four binds are the group name, the member array, the metric array and the
            // create/update flag, in that order.
            stmt = (OracleCallableStatement) conn.prepareCall("begin " + "emd_mntr_comptgt.update_group(?,?,?,?); end; ");

            if (m_log.isDebugEnabled())
              m_log.debug("Query: " + "begin " +"emd_mntr_comptgt.update_group(?,?,?,?); end; ");
            stmt.clearParameters();
            stmt.setString(1, targetName);
            /* set the target info arrays */
            ArrayDescriptor targetDesc = ArrayDescriptor.createDescriptor("SMP_EMD_TARGET_REC_ARRAY", conn);
            // The member pairs are bound through the SMP_EMD_NVPAIR_ARRAY descriptor and the
            // metric rows through SMP_EMD_TARGET_REC_ARRAY, each built from a String[][].
            ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
            ARRAY newArray = new ARRAY(nvpairDesc,conn,memberTargets);
            stmt.setARRAY(2, newArray);
            newArray = new ARRAY(targetDesc,conn, newMetricsArray);
            stmt.setARRAY(3, newArray);
            stmt.setInt(4, update);
            stmt.execute();
            newPage = new Page("admin/rep/compTargetConfirm");
            newPage.setProperty("target", targetName);
            if (edit)
              newPage.setProperty("MsgID", "MODIFY_OK");
            else
              newPage.setProperty("MsgID", "ADD_OK");
            // The cache is reset after execute and before commit. A failure inside execute
            // therefore leaves the cached wizard data in place for the summary page to show again.
            cleanCache(bajaContext, page);
            conn.commit();
          }
        catch (Exception e)
          {                         
            ex = e;
            String message = ex.getMessage();
            // Specific database error codes select localized messages that name the target: 20500
            // selects TARGET_ALREADY_EXISTS, 20206 selects TARGET_DOES_NOT_EXIST, and
            // INSUFFICIENT_PRIV_ERR_CODE selects ERROR_INSUFFICIENT_ACCESS_PRIVS. Other failures
            // keep the exception's own message.
            if ( e instanceof SQLException )
              {
                SQLException sqle = (SQLException)e;
                int sqlCode = sqle.getErrorCode();
                if (sqlCode == 20500)
                  message = MessageFormat.format(rb.getString("TARGET_ALREADY_EXISTS"), targetName);
                else if (sqlCode == 20206)
                  message = MessageFormat.format(rb.getString("TARGET_DOES_NOT_EXIST"), targetName);
                else if (sqlCode == INSUFFICIENT_PRIV_ERR_CODE)
                  message = MessageFormat.format(rb.getString("ERROR_INSUFFICIENT_ACCESS_PRIVS"), targetName);
              }
            m_log.error(e.getMessage(), e);                  
            // Returns to the summary page with the error flag and message that getSummary shows as
            // finishFailure. The edit properties are copied so the same cache entry is found.
            newPage = new Page("admin/rep/compTargetSum");
            newPage.setProperty("error", "true");
            newPage.setProperty("errMsg", message);

            addEditProps(page, newPage);
            try
              {
                // Failures of the rollback itself are ignored, so the original error is what
                // reaches the page.
                conn.rollback();
              }
            catch (SQLException rollE)
              {
              }
          }
        finally
          {
            JDBCUtil.close(conn,stmt);
          }

        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

        if (returnUrl != null)
          newPage.setProperty("returnUrl", returnUrl);
        return(handleDefaultEvent(bajaContext, newPage, event));
      }

   /**
    * Handles actions from the group list page. "Remove" checks with the database whether the group
    * may be deleted and opens the delete confirmation. "Edit" opens step one pre-loaded for
    * composites and hands other types to TypedGroupManager. "Create" starts either this wizard or
    * the create page.
    */
   public static EventResult handleMainPageEvents(BajaContext bajaContext, Page page, PageEvent event)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }        

        HttpServletRequest    request = bajaContext.getServletRequest();
        Page newPage = null;
        // The return URL comes from the event first, then from the page, then from the groups
        // folder URL, and it is carried onto whichever page comes next.
        String returnUrl = event.getParameter("returnUrl");
        if (returnUrl == null)
          returnUrl = page.getProperty("returnUrl");

        if (returnUrl == null)
          returnUrl = getGroupsURL(bajaContext);
        if  (event.getName().equals("Remove"))
          {
            String target  = event.getParameter("target");
            String type    = event.getParameter("type");
            if (m_log.isDebugEnabled())
              m_log.debug("Target: " + target + " type: " + type);          
            String success = "true"; 
            String errCode = "";
            String parentTarget = ""; 
            String parentType = ""; 
            OracleConnection    conn = null;
            OracleCallableStatement  stmt = null;
            ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
            Exception                  ex   = null;
            boolean                transactionDone =  false;
            try
              {
                conn = (OracleConnection) connSrv.getConnection(request);
                // checkForDeletion takes target and type and returns four strings: a success flag,
                // an error code, and the parent target and type used in the message.
                stmt = (OracleCallableStatement) conn.prepareCall("begin " + "emd_mntr_comptgt.checkForDeletion(?,?,?,?,?,?); end; ");
                if (m_log.isDebugEnabled())
                  m_log.debug("Query: " + "begin " +"emd_mntr_comptgt.checkForDeletion(?,?,?,?,?,?); end; ");
                stmt.clearParameters();
                stmt.setString(1, target);
                stmt.setString(2, type);
                stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
                stmt.execute();
                success = stmt.getString(3);
                errCode = stmt.getString(4);
                parentTarget = stmt.getString(5);
                parentType = stmt.getString(6);
                if (m_log.isDebugEnabled())
                  m_log.debug("Result: " + success + "--" + errCode + "--" + parentTarget + "--" + parentType);                    
              }
            catch (Exception e)
              {                         
                ex = e;
                m_log.error(e.getMessage(), e);      
                // The exception path sets errCode "-1", which getDecodedErrorMsg turns into
                // ERROR_COMP_DEL_CHECK_FAILED; the success flag keeps its earlier value.
                errCode = "-1";            
              }
            finally
              {
                JDBCUtil.close(conn,stmt);
              }

            newPage = new Page("admin/rep/compTargetDelConfirm");
            newPage.setProperty("target", target);
            newPage.setProperty("type", type);
            newPage.setProperty("returnUrl", returnUrl);
            // Only a returned "false" puts the decoded header and message on the confirmation
            // page; getTargetForDeleteData shows them.
            if (success.equals("false"))
             {
               newPage.setProperty("error", "true");
               newPage.setProperty("errHeader", getDecodedErrorCode(errCode, request));
               newPage.setProperty("errMsg", getDecodedErrorMsg(errCode, target, parentTarget, parentType, request));
             }          
            if (m_log.isDebugEnabled())
              m_log.debug("NewPage: " + newPage);
          }
        else if  (event.getName().equals("Edit"))
          {
            String target  = event.getParameter("target");
            String type    = event.getParameter("type");

            // Non-composite groups are edited by TypedGroupManager; only type "composite"
            // continues into this wizard.
            if (!type.equals("composite"))
              {
                return TypedGroupManager.handleMainPageEvents(bajaContext,page,event);
              }
            newPage = new Page("admin/rep/compTargetList");
            newPage.setProperty("edit", "true");            
            newPage.setProperty("target", target);            
            newPage.setProperty("type", type);
            newPage.setProperty("returnUrl", returnUrl);
	        // Fills the cache under the new page's edit key before step one renders, so
	        // getTargetsListData finds the existing name, members and metrics.
	        preLoadCompositeData(bajaContext, newPage, target, type);  
           
          }
        else if (event.getName().equals("Create"))
          {
            String compType = event.getParameter("dispType");
            String memberType = event.getParameter("itemType");
            // "composite" starts this wizard in create mode with no edit properties. Any other
            // display type goes to compTargetCreate with the member type and edit set to "false".
            if (compType.equals("composite"))
              {
                newPage = new Page("admin/rep/compTargetList");
                newPage.setProperty("returnUrl", returnUrl);
              }
            else
              {
                newPage = new Page("admin/rep/compTargetCreate");
                newPage.setProperty("returnUrl", returnUrl);
                newPage.setProperty("dispType", compType);
                newPage.setProperty("itemType", memberType);
                newPage.setProperty("edit", "false");
              }
          } 

        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

        return(handleDefaultEvent(bajaContext, newPage, event ));
      }
    
    /**
     * Re-runs the pre-load for the target and type on the current page's properties, refreshing
     * the cached copy of the group.
     */
    public static EventResult handlePreLoad(BajaContext bajaContext, Page  page, PageEvent event)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("IN");        

        String target  = page.getProperty("target");
        String type    = page.getProperty("type");
        preLoadCompositeData(bajaContext, page, target, type);
        if (m_log.isDebugEnabled())
          m_log.debug("OUT");
        return(handleDefaultEvent(bajaContext, page, event));
      }
    
    /**
     * Loads an existing group into a new cache table from getCompTargetData's three cursors (all
     * target types, members, aggregate metrics), in the same shapes that the wizard steps write.
     * On a reported failure it sets page error properties and stores nothing; on an exception it
     * sets them and stores whatever was built.
     */
    private static void preLoadCompositeData(BajaContext bajaContext, Page page, String target, String  type)
      {
        HttpServletRequest    request = bajaContext.getServletRequest();
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
            m_log.debug("Target: " + target + " type: " + type);          
          }

        // The edit flag is passed to the procedure as 1 or 0.
        int edit = 0;
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          edit = 1;
        /* save the whole target info
         * into the cache table
         */
        Hashtable cacheData = new Hashtable();
        cacheData.put("compTargetName", target);
        String success = "true";
        String errCode = "";
        ResultSet    allTargetTypes = null;
        ResultSet    memTargets  = null;
        ResultSet    aggMetrics  = null;

        OracleConnection    conn = null;
        OracleCallableStatement  stmt = null;

        ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
        Exception                  ex   = null;
        boolean                transactionDone =  false;
        ResourceBundle rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());                      
        try
          {
            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
            // Binds 1 to 3 are inputs; 4 to 6 return cursors and 7 to 8 return the success flag
            // and error code.
            stmt = (OracleCallableStatement) conn.prepareCall("begin " + "emd_mntr_comptgt.getCompTargetData(?,?,?,?,?,?,?,?); end;");

            if (m_log.isDebugEnabled())
              m_log.debug("Query: " + "begin " +"emd_mntr_comptgt.getCompTargetData(?,?,?,?,?,?,?,?); end;");

            stmt.clearParameters();
            stmt.setString(1, target);
            stmt.setString(2, type);
            stmt.setInt(3, edit);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);
            stmt.registerOutParameter(6, OracleTypes.CURSOR);
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.executeQuery();
            success = stmt.getString(7);
            errCode = stmt.getString(8);

            if (m_log.isDebugEnabled())
              m_log.debug("Result: " + success + " code: " + errCode);                    
            // The early return skips the setCachedObject call after the finally block, so a
            // reported failure leaves the cache entry unchanged.
            if ("false".equals(success))
              {
                page.setProperty("error", "true");
                page.setProperty("errHeader", getDecodedErrorCode(errCode, request));
                page.setProperty("errMsg", getDecodedErrorMsg(errCode, target, request));
                return;
              }
            Hashtable    targetTypeNameTable = new Hashtable();
            GenDataObjectList   allTypesList = new GenDataObjectList(false);
            // Same fixed rows as getTargetTypeList: a blank entry marked selected, then the
            // all-types entry. Because the list has more than two rows, getTargetTypeList reuses
            // it instead of querying again.
            DictionaryData firstData = new DictionaryData();
            firstData.put("available", EMPTY_LIST_ENTRY);
            firstData.put("availID", EMPTY_LIST_ENTRY);
            firstData.put("selected", "true");
            allTypesList.addItem(firstData);    

            DictionaryData secondData = new DictionaryData();
            secondData.put("available", rb.getString("ALL_TARGET_TYPE"));
            secondData.put("availID", SELECT_ALL_TARGET_TYPES);
            allTypesList.addItem(secondData);    
            
            allTargetTypes = (ResultSet)stmt.getCursor(4);
            while (allTargetTypes !=null && allTargetTypes.next())
              {
                String tType = allTargetTypes.getString(1);
                String dName = allTargetTypes.getString(2);
                // A type without a display name shows its internal name. Otherwise a localized
                // label is preferred and the database display name is the fallback.
                if (dName==null)
                  dName = tType;
                else
                  {
                    String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), tType);
                    dName = (localizedDisplayType!=null?localizedDisplayType:dName);
                  }

                targetTypeNameTable.put(tType, dName);
                DictionaryData rowData = new DictionaryData();
                rowData.put("available", dName);
                rowData.put("availID", tType);
                allTypesList.addItem(rowData);
              }
            cacheData.put("allTargetTypes", allTypesList);
            cacheData.put(TARGET_TYPE_NAME_TABLE, targetTypeNameTable);

            /* aggregated metrics list */
            aggMetrics = (ResultSet)stmt.getCursor(6);
            Vector aggMetricNames = new Vector();
            Hashtable aggMetricsList = new Hashtable();
            // Each aggregate metric is keyed by "TypeDisplay:MetricLabel:ColumnLabel" with
            // localized labels, the same shape getMetricsList uses for label table keys. This lets
            // handleTargetEvents keep these metrics when the key is found there.
            while (aggMetrics != null && aggMetrics.next())
              {
                String mname = aggMetrics.getString(1);
                String ttype = aggMetrics.getString(2);
                String omname = aggMetrics.getString(3);
                String omcname = aggMetrics.getString(4);
                String omnameNLSId = aggMetrics.getString(5);
                String omcnameNLSId = aggMetrics.getString(6);
                String ttypeId = aggMetrics.getString(7);
                                
                omname = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(),ttypeId, omname, omnameNLSId);
                omcname = TargetMetricUtil.getLocalizedLabel(bajaContext.getServletRequest(),ttypeId, omcname, omcnameNLSId);
                
                String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), ttypeId);
                ttype = (localizedType!=null?localizedType:ttype);
                String dispMetric = ttype+":"+omname+":"+omcname;
                aggMetricNames.addElement(dispMetric);
                DictionaryData newAggRow = new DictionaryData();
                newAggRow.put("newMetricName", mname);
                newAggRow.put("metricName", dispMetric);
                aggMetricsList.put(dispMetric, newAggRow);
              }

            cacheData.put(NEW_METRICS_LIST, aggMetricsList);
            cacheData.put(NEW_METRIC_NAMES, aggMetricNames);

            StringBuffer    sb = new StringBuffer();
            GenDataObjectList    availTargetList =  new GenDataObjectList(true, 10);

            memTargets = (ResultSet)stmt.getCursor(5);
            while (memTargets != null && memTargets.next())
              {
                String tName   = memTargets.getString(1);
                String tType   = memTargets.getString(2);
                String id     = tName+SEP+tType;
                // Rebuilds the shuttle selection string, with ";" after every id, as
                // handleTargetEvents expects. Example: members h1/host and db1/oracle_database
                // give "h1|host;db1|oracle_database;".
                sb.append(id+";");
                DictionaryData row = new DictionaryData();
                row.put("targetName", tName);  
                row.put("typeName", (String)targetTypeNameTable.get(tType)); 
                row.put("id", id); 
                availTargetList.addItem(row);               
              }

            cacheData.put("selectedItems", sb.toString());
            cacheData.put("availTargets", availTargetList);

          }
        catch (Exception e)
          {                         
            ex = e;
            m_log.error(e.getMessage(), e);      
            
            // errCode still holds the value read before the exception, or "" if the call never
            // returned, so the header falls back to the generic one.
            page.setProperty("error", "true");
            page.setProperty("errHeader", getDecodedErrorCode(errCode, request));
            page.setProperty("errMsg", MessageFormat.format(rb.getString("ERROR_COMP_TARGET_GET_FAILED"), e.getMessage()));            
          }
        finally
          {
            JDBCUtil.close(allTargetTypes);
            JDBCUtil.close(memTargets);
            JDBCUtil.close(aggMetrics);
            
            JDBCUtil.close(conn,stmt);
          }
        // Reached after success or after a caught exception; the key comes from the page's
        // properties, so the page must already carry edit, target and type.
        setCachedObject(bajaContext, page, cacheData);
        if (m_log.isDebugEnabled())
          m_log.debug( "OUT");
      }

    /**
     * Renders the delete confirmation: target name, confirmation image, localized page title, and
     * any error that handleMainPageEvents or deleteCompTarget put on the page.
     */
    public static DataObject getTargetForDeleteData (RenderingContext context,
                                           String           namespaceURI,
                                           String           name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }

        BajaContext           bajaContext =  BajaRenderingContext.getBajaContext(context);
        HttpServletRequest    request = bajaContext.getServletRequest();
        Page page  =  BajaRenderingContext.getPage(context);
          
        String target = page.getProperty("target");
        String type   = page.getProperty("type");
        if (m_log.isDebugEnabled())
          m_log.debug("Target: " + target + " type: " + type); 
        String error = page.getProperty("error");
        String errMsg = page.getProperty("errMsg");
        DictionaryData data  =  new DictionaryData();
        data.put("targetName", target);
        // The image path is resolved against the application context path.
        data.put("image", BajaUtil.getContextPath(bajaContext, "images/confirmation.gif"));
        ResourceBundle srb = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), request);
        data.put("title", MntrUtil.getFormattedPageTitle(request, srb.getString("WARNING")));
        if (error!= null && error.equals("true"))
          {
            data.put("error","true");
            if (errMsg != null)
              data.put("errMsg", errMsg);
          }

        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

        return(data);        
      }

    /**
     * Confirms a delete. "Yes" deletes through mgmt_admin.delete_target and then redirects; any
     * other event redirects without deleting. A failure keeps the user on the confirmation page
     * with an error message.
     */
    public static EventResult deleteCompTarget(BajaContext bajaContext,
                                               Page        page,
                                               PageEvent  event) 
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");
          }        

        Page newPage = null; 

        String returnUrl = page.getProperty("returnUrl");
        if (returnUrl == null)
          returnUrl = getGroupsURL(bajaContext);

        // The redirect is prepared first so that both "Yes" and the other events have a
        // destination.
        String dest  =  BajaUtil.getServletContextPath(bajaContext, returnUrl );
        newPage =  RedirectUtils.getRedirectPage(dest);

        if (event.getName().equals("Yes"))
          {
            String target = page.getProperty("target");
            String type   = page.getProperty("type");
            if (m_log.isDebugEnabled())
              m_log.debug("Target: " + target + " type: " + type);

            OracleConnection    conn = null;
            OracleCallableStatement  stmt = null;

            ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
            Exception                  ex   = null;
            boolean                transactionDone =  false;
            try
              {
               conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
               stmt = (OracleCallableStatement) conn.prepareCall("begin " + "mgmt_admin.delete_target(?,?); end;");

               if (m_log.isDebugEnabled())
                 m_log.debug("Query: " + "begin " +"mgmt_admin.delete_target(?,?); end;");

               stmt.clearParameters();
               stmt.setString(1, target);
               stmt.setString(2, type);
               stmt.execute();
               conn.commit();
               // After commit the cached folder names are reset so that group listings are rebuilt
               // without the deleted target.
               CacheManager cacheMgr  =  (CacheManager)ServiceUtil.getService(bajaContext,
                                                                      "oracle.sysman.emSDK.svc.cache.CacheManager");
               HttpSession    session =  bajaContext.getServletRequest().getSession();
               cacheMgr.resetCachedObject(session, FOLDER_NAMES);
              }
            catch (Exception e)
              {                         
                 ex = e;
                 m_log.error(e.getMessage(), e);      
                 ResourceBundle rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());                      
                 String errMsg = rb.getString("ERROR_COMP_TARGET_DEL_FAILED");
                
                 // The same confirmation page is reused, so getTargetForDeleteData shows the error
                 // alongside the target name.
                 newPage = page; 
                 newPage.setProperty("error", "true");
                 newPage.setProperty("errMsg", errMsg);
                try
                  {
                    conn.rollback();
                  }
                catch (SQLException rollE)
                  {
                  }
              }
            finally
              {
                JDBCUtil.close(conn,stmt);
              }

          }
        if (m_log.isDebugEnabled())
          m_log.debug("OUT");
        return(handleDefaultEvent(bajaContext, newPage, event ));
      }

    /**
     * Renders the read-only view of a group from the cache under the view key. It shows members
     * sorted by type and the summary metrics in cached order, or an error taken from the page
     * properties.
     */
    public static DataObject getTargetViewData(RenderingContext context,
                                               String           namespaceURI,
                                               String           name)
      {
        if (m_log.isDebugEnabled())
          {
            m_log.debug("IN");          
          }

        BajaContext          bajaContext =  BajaRenderingContext.getBajaContext(context);
        HttpServletRequest   request =  bajaContext.getServletRequest();
        Page                 page =  BajaRenderingContext.getPage(context);
        DictionaryData    data = new DictionaryData();

        String pageError = page.getProperty("error");
        String pageErrMsg = page.getProperty("errMsg");
        String errHeader = page.getProperty("errHeader");

        // A page error short-circuits all rendering, as in getTargetsListData.
        if ("true".equals(pageError))
          {
            data.put("error", "true");
            if (errHeader != null)
              data.put("errHeader", errHeader);
            data.put("errMsg", pageErrMsg);
            return data;
          }
        
        // The view key needs the page's view, target and type properties; without matching cached
        // data only the data-loss error is returned.
        Hashtable cachedData = getCachedObject(context);          
        if (cachedData == null)
          {
            handleDataLoss(bajaContext, data);
            return(data);
          }

        ResourceBundle    rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);

        GenDataObjectList   selList = new GenDataObjectList(false);
        ColumnInfo[] columnInfoArray = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo("typeName",
                                            new TargetTypeComparator(),
                                            true);        
        selList.setColumnInfo(columnInfoArray);
       
        Hashtable targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
        GenDataObjectList availTargets =  (GenDataObjectList)cachedData.get("availTargets");
        Vector newMetricNames = (Vector)cachedData.get(NEW_METRIC_NAMES);
        Hashtable newMetricList = (Hashtable)cachedData.get(NEW_METRICS_LIST);

        // The header and title use the page's target property, not the cached name.
        String targetName = page.getProperty("target");
        data.put("targetName", targetName);
        data.put("header", MessageFormat.format(rb.getString("VIEW_COMPOSITE_HEADER"), targetName));
        data.put("title", MntrUtil.getFormattedPageTitle(request, MessageFormat.format(rb.getString("VIEW_COMPOSITE_HEADER"), targetName)));
        int size = availTargets.getMax();
        for (int i=0; i<size; ++i)
          {
            DictionaryData row = (DictionaryData)availTargets.getActualItem(i); 
            DictionaryData newRow = new DictionaryData();
            newRow.put("targetName", (String)row.selectValue(null, "targetName"));
            newRow.put("typeName", (String)row.selectValue(null, "typeName"));
            selList.addItem(newRow);
          }
        // Sorted by the single type column via TargetTypeComparator.
        selList.sort(0);
        data.put("selTargets", selList);

        GenDataObjectList newMetrics = new GenDataObjectList(false);
        // Rows keep the order of the cached name vector; keys with no row are skipped.
        int newSize = newMetricNames.size();
        for (int i=0; i<newSize; ++i)
          {
            String newName = (String)newMetricNames.elementAt(i);
            DictionaryData metRow = (DictionaryData)newMetricList.get(newName); 
            if (metRow != null)
              {
                DictionaryData newRow = new DictionaryData();
                newRow.put("newMetricName", (String)metRow.selectValue(null, "newMetricName"));
                newRow.put("metricName", (String)metRow.selectValue(null, "metricName"));            
                newMetrics.addItem(newRow);
              }
          }
        data.put("newMetrics", newMetrics);

        if (m_log.isDebugEnabled() )
          m_log.debug("OUT");

        return(data);
      }

    /**
     * Fills the standard fields for an expired cache: localized header and message, the error and
     * cacheError flags, and the groups URL as the place to restart.
     */
    private static void handleDataLoss(BajaContext    bajaContext,
                                       DictionaryData data)
      {
        ResourceBundle    rb = NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());
        data.put("errHeader", rb.getString("CACHE_ERROR_HEADER"));
        data.put("errMsg", rb.getString("CACHE_EXPIRED_MSG"));
        data.put("error", "true");
        data.put("cacheError", "true");
        data.put("restartDest", getGroupsURL(bajaContext));
      }

    /**
     * Reads the session entry named by getCacheName; a missing or reset entry yields null, which
     * every caller must handle.
     */
    private static Hashtable getCachedObject(BajaContext    bajaContext, Page  page)
      {
        CacheManager cacheMgr  =  (CacheManager)ServiceUtil.getService(bajaContext,
                                                                       "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession    session =  bajaContext.getServletRequest().getSession();
        String cacheStr = getCacheName(page); 
        return (Hashtable)cacheMgr.getCachedObject(session, cacheStr);
      }

    /**
     * Rendering-time variant that takes the Baja context and page from the rendering context.
     */
    private static Hashtable getCachedObject(RenderingContext    context)
      {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        return (getCachedObject(bajaContext, page));       
      }

    /**
     * Stores the table under the page-derived key, replacing any earlier entry, and passes
     * Long.MAX_VALUE as the last argument.
     */
    private static void setCachedObject(BajaContext    bajaContext,
                                        Page           page,
                                        Hashtable      cachedData)
      {
        CacheManager cacheMgr  =  (CacheManager)ServiceUtil.getService(bajaContext,
                                                                       "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession    session =  bajaContext.getServletRequest().getSession();
        String cacheStr = getCacheName(page);         
        cacheMgr.setCachedObject(session, 
                                 cacheStr, 
                                 cachedData, 
                                 Long.MAX_VALUE);
      }

   /**
    * Rendering-time variant of the store, used by the list-building methods that run during
    * rendering.
    */
   private static void setCachedObject(RenderingContext    context,
                                       Hashtable           cachedData)
      {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        setCachedObject(bajaContext, page, cachedData);
      }
    
    /**
     * Returns the type choice list with the row for the given type marked selected. A cached list
     * with more than the two fixed rows is reused; otherwise all distinct types are queried from
     * mgmt_targets, and the list and name table are cached.
     */
    public static GenDataObjectList getTargetTypeList(RenderingContext   context,
                                                      String             type)
      {
        if (m_log.isDebugEnabled())
          { 
            m_log.debug("IN");  
          }
        BajaContext                bajaContext =  BajaRenderingContext.getBajaContext(context);
        Hashtable cachedData = getCachedObject(context);
        if (cachedData == null)
          cachedData = new Hashtable();

        Hashtable    targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
        if (targetTypeNameTable == null)
          targetTypeNameTable = new Hashtable();

        GenDataObjectList  list = (GenDataObjectList)cachedData.get("allTargetTypes");
        // More than two rows means real types were loaded before; only the selected markers
        // change, and they are written back.
        if (list != null && list.getLength()>2)
          {
            /* set the selected */
            int  size = list.getLength();
            for (int i=0; i<size; ++i)
              {
                DictionaryData row = (DictionaryData)list.getItem(i);
                String  realType = (String)row.selectValue(null, "availID");
                // Example: type "host" marks only the row whose availID is "host" as selected. A
                // null type leaves every row unselected in this path.
                if (realType !=null &&
                    realType.equals(type))
                  row.put("selected", "true");
                else
                  row.put("selected", "false");
              }
            cachedData.put("allTargetTypes", list);
            setCachedObject(context, cachedData);
            return(list);
          }
        ResourceBundle rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), bajaContext.getServletRequest());                      

        ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
        PreparedStatement    stmt = null;
        ResultSet    result = null;
        Connection conn = null;
        // Distinct types across all targets, ordered by display name.
        String sqlString = "select distinct target_type, type_display_name "+
                                 " from mgmt_targets " +
                                 " order by type_display_name";
        list = new GenDataObjectList(false);
        DictionaryData  firstData = new DictionaryData();
        firstData.put("available", EMPTY_LIST_ENTRY);
        firstData.put("availID", EMPTY_LIST_ENTRY);
        // The blank row is selected only when no type is given; the all-types row is selected when
        // the type is the all-types value.
        if (type != null && type.trim().length()>0)
          firstData.put("selected", "false");
        else
          firstData.put("selected", "true");

        list.addItem(firstData);
        DictionaryData secondData = new DictionaryData();
        secondData.put("available", rb.getString("ALL_TARGET_TYPE"));
        secondData.put("availID", SELECT_ALL_TARGET_TYPES);
        if (type != null && type.equals(SELECT_ALL_TARGET_TYPES))
          secondData.put("selected", "true");
        else
          secondData.put("selected", "false");
        list.addItem(secondData);

        try
          {
            conn = connSrv.getConnection(bajaContext.getServletRequest());
            stmt = conn.prepareStatement(sqlString);
            if (m_log.isDebugEnabled())
              m_log.debug("Query: " + sqlString);
            result = stmt.executeQuery();
            int count = 0;
            while (result.next())
              {
                ++count;
                String     tType = result.getString(1);
                String     dName = result.getString(2);
                // A missing display name falls back to the internal type; otherwise a localized
                // label is preferred over the stored name.
                if (dName == null)
                  dName = tType;
                else
                  {
                    String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), tType);
                    dName = (localizedDisplayType!=null?localizedDisplayType:dName);
                  }
                if (m_log.isDebugEnabled())
                  m_log.debug("-- target type: " + tType + " -- display name: " + dName);                  
                targetTypeNameTable.put(tType, dName);

                DictionaryData rowData = new DictionaryData();
                rowData.put("available", dName);
                rowData.put("availID", tType);

                if (type != null && type.equals(tType))
                  rowData.put("selected", "true");
                else
                  rowData.put("selected", "false");
              
                list.addItem(rowData);
              }
          }

        catch (SQLException e)
          {
            // On a SQL error the list keeps only the two fixed rows. That list is still cached,
            // and because it has at most two rows, the next call queries again.
            m_log.error(e.getMessage(), e);            
          }
        finally
          {
            JDBCUtil.close(conn,stmt,result);
          }
        // The name table is cached together with the list, so step one and later steps can label
        // types.
        cachedData.put(TARGET_TYPE_NAME_TABLE, targetTypeNameTable);
        cachedData.put("allTargetTypes", list);
        setCachedObject(context, cachedData);

        if (m_log.isDebugEnabled())
          m_log.debug( "OUT");

        return(list);
      }

    /**
     * Returns the available targets for a type as shuttle rows with ids "name|type", leaving out
     * ids already in vec. For the all-types value it also labels each row with its type and
     * records the type names.
     */
    private static GenDataObjectList getTargetList(RenderingContext   context,
                                                   Vector             vec,
                                                   String             type)
      {
        if (m_log.isDebugEnabled())
          { 
            m_log.debug("IN");  
          }

        BajaContext                bajaContext =  BajaRenderingContext.getBajaContext(context);
        Hashtable cachedData = getCachedObject(context);
        Hashtable    targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
        if (targetTypeNameTable == null)
          targetTypeNameTable = new Hashtable();

        String compTargetName = (String)cachedData.get("compTargetName");

        // A null type yields an empty list without touching the database.
        if (type == null)
          {
            return(new GenDataObjectList(false));
          }

        if (m_log.isDebugEnabled())
          m_log.debug("itemType: " + type);
        ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
        PreparedStatement    stmt = null;
        ResultSet    result = null;
        Connection conn = null;
        GenDataObjectList   list = new GenDataObjectList(false);     
        String sqlString = "";
        // Three query forms. All types excludes the composite target whose name equals the group
        // being built. A "composite" type with a known group name excludes that name. Any other
        // type just filters by type.
        if (type.equals(SELECT_ALL_TARGET_TYPES))
          sqlString = "select target_name, target_type, type_display_name "+
                                 " from mgmt_targets " +
                                " where ( NOT (target_type = ? and DECODE(target_name, ?, 1, 0) = 1)) " + 
                                 " order by type_display_name";
        else if (type.equals("composite") && compTargetName != null && compTargetName.trim().length()>0)
             sqlString = "select target_name"+
                                  " from mgmt_targets " +
                                 " where target_type = ? and " + 
                                 "target_name != ? ";
        else
            sqlString = "select target_name"+
                                 " from mgmt_targets" +
                                 " where target_type = ?";

        try
          {
            conn = connSrv.getConnection(bajaContext.getServletRequest());
            stmt = conn.prepareStatement(sqlString);
            // Bind positions differ per form: all-types binds "composite" and the group name (or
            // ""); the other forms bind the type first, and the composite form binds the name
            // second.
            if (type.equals(SELECT_ALL_TARGET_TYPES))
              {
                 stmt.setString(1, "composite");
                 if (compTargetName != null && compTargetName.trim().length()>0)
                    stmt.setString(2, compTargetName);
                 else
                    stmt.setString(2, "");
               }

            if (!type.equals(SELECT_ALL_TARGET_TYPES))
              stmt.setString(1, type);

            if (type.equals("composite") && compTargetName != null && compTargetName.trim().length()>0)
              stmt.setString(2, compTargetName);

            if (m_log.isDebugEnabled())
              m_log.debug("Query: " + sqlString);

            result = stmt.executeQuery();
            while (result.next())
              {
                String     tName = "";
                String     tType = "";
                String     tTypeName = "";
                tName = result.getString(1);
                if (type.equals(SELECT_ALL_TARGET_TYPES))
                 {
                   tType = result.getString(2);
                   tTypeName = result.getString(3);
                   String localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), tType);
                   tTypeName = (localizedDisplayType!=null?localizedDisplayType:tTypeName);
                   targetTypeNameTable.put(tType, tTypeName);
                   // All-types rows show "name (TypeDisplay)", for example "db1 (Database)", and
                   // keep "db1|oracle_database" as their id.
                   if (!vec.contains(tName+SEP+tType))
                     {
                       DictionaryData   rowData = new DictionaryData();
                       rowData.put("available", tName+" ("+tTypeName+")");
                       rowData.put("availID", tName+SEP+tType);
                       list.addItem(rowData);
                     }
                  }
                else
                  {
                    // Single-type rows show only the target name; the id appends the requested
                    // type.
                    if (!vec.contains(tName+SEP+type))
                     {
                       DictionaryData   rowData = new DictionaryData();
                       rowData.put("available", tName);
                       rowData.put("availID", tName+SEP+type);
                       list.addItem(rowData);
                     }
                  }
              }
          }
        catch (SQLException e)
          {
            m_log.error(e.getMessage(), e);            
          }
        finally
          {
            JDBCUtil.close(conn,stmt,result);
          }
        
        // Type names found in all-types mode are kept for labeling the selected side.
        cachedData.put(TARGET_TYPE_NAME_TABLE, targetTypeNameTable);
        setCachedObject(context, cachedData);

        if (m_log.isDebugEnabled())
          m_log.debug( "OUT");

        return(list);
      }



    /**
     * Looks up the summary-eligible metrics of the given types and stores them in two ways.
     * allMetricsList (the caller passes its summary-metric table) maps each type to
     * "MetricLabel:ColumnLabel" strings. The cached label table maps
     * "TypeDisplay:MetricLabel:ColumnLabel" to "type|metric_name|metric_column".
     */
    private static void getMetricsList(BajaContext       context, 
				       Page              page, 
				       Hashtable         allMetricsList,
                                       Vector            types)
      {
        if (m_log.isDebugEnabled())
          { 
            m_log.debug("IN");          
          }
        // A null type vector returns before the cache is read or written.
        if (types == null) return;

        Hashtable cachedData = getCachedObject(context, page);
        Hashtable    targetTypeNameTable = (Hashtable)cachedData.get(TARGET_TYPE_NAME_TABLE);
        Hashtable    metricLabelTable = (Hashtable)cachedData.get(METRIC_LABEL_TABLE);
        if (metricLabelTable == null)
          metricLabelTable = new Hashtable();
        String sql = null; 
        String singleType = null;
        StringBuffer buffer = new StringBuffer();
        // Every requested type first gets an empty Vector in the table. A type with no summary
        // metrics is then still recorded as looked up, and handleTargetEvents will not query it
        // again.
        if (types.size()==1)
          {
            singleType = (String)types.elementAt(0);
            Vector metricsOfThisType =  (Vector)allMetricsList.get(singleType);
            if (metricsOfThisType == null)
              allMetricsList.put(singleType, new Vector());

            sql = "select distinct target_type, metric_column, "+
                  " column_label, column_label_nlsid, "+
                  " metric_name, metric_label, metric_label_nlsid "+
                  " from mgmt_metrics "+
                  " where target_type = ? and metric_type = 0 and is_for_summary=1 and num_keys=0 " + 
                  "and NOT (metric_name = 'Response' and metric_column = 'Status')";
          }
        else
          {
            // One bind marker per type; for example, two types build " in ( ?, ? ) ".
            buffer.append(" in ( ");
            int    size  = types.size();
            
            for (int i=0; i<size; ++i)
              {
                String type = (String)types.elementAt(i);
                Vector metricsOfThisType =  (Vector)allMetricsList.get(type);
                if (metricsOfThisType == null)
                  allMetricsList.put(type, new Vector());
                
                /* one bind variable per type */
                buffer.append("?");
                if (i!=(size-1))
                  {
                    buffer.append(", ");
                  }
              }
            buffer.append(" ) ");
            // MessageFormat turns each doubled quote into one literal quote, so the SQL text still
            // reads 'Response' and 'Status'. The only substituted part is the marker list.
            sql = MessageFormat.format("select distinct target_type, metric_column, "+
                  " column_label, column_label_nlsid, "+
                  " metric_name, metric_label, metric_label_nlsid "+
                  " from mgmt_metrics "+
                  " where target_type {0} " + 
                  " and metric_type = 0 and is_for_summary=1 and num_keys=0 " + 
                  "and (NOT (metric_name = ''Response'' and metric_column = ''Status''))",
                  buffer.toString());
           
          }


        if(m_log.isDebugEnabled())
            m_log.debug("SQL: " + sql);
        
        ConnectionService connSrv =  (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName() );
        
        PreparedStatement    stmt = null;
        ResultSet    result = null;
        Connection conn = null;

        try
        {
            conn = connSrv.getConnection(context.getServletRequest());
            stmt = conn.prepareStatement(sql);
            // The binds follow the vector's order, so marker i+1 carries type i.
            if (singleType != null)
                 stmt.setString(1, singleType);
            else
              {
                for (int i=0; i<types.size(); ++i)
                  stmt.setString(i+1, (String)types.elementAt(i));
              }
            result = stmt.executeQuery();
            
            // Columns are looked up by name, so the SELECT order can change without breaking the
            // reads below.
            int  typeIndex = result.findColumn("target_type");
            int  cIndex = result.findColumn("metric_column");
            int  clIndex = result.findColumn("column_label");
            int  clNLSIdIndex = result.findColumn("column_label_nlsid");
            int  mIndex = result.findColumn("metric_name");
            int  mlIndex = result.findColumn("metric_label");
            int  mlNLSIdIndex = result.findColumn("metric_label_nlsid");
            while (result.next())
              {
                String type = result.getString(typeIndex);
                String mcName = result.getString(cIndex);
                String mcLabel = result.getString(clIndex);
                String mcLabelNLSId = result.getString(clNLSIdIndex);
                String mnName = result.getString(mIndex);
                String mnLabel = result.getString(mlIndex);
                String mnLabelNLSId = result.getString(mlNLSIdIndex);
                                
                mcLabel = TargetMetricUtil.getLocalizedLabel(context.getServletRequest(),type, mcLabel, mcLabelNLSId);
                mnLabel = TargetMetricUtil.getLocalizedLabel(context.getServletRequest(),type, mnLabel, mnLabelNLSId);
                // The key uses the display name from targetTypeNameTable, so it matches the
                // entries that handleTargetEvents builds and the keys that preLoadCompositeData
                // caches for existing metrics.
                metricLabelTable.put((String)targetTypeNameTable.get(type)+":"+mnLabel+":"+mcLabel, type+SEP+mnName+SEP+mcName); 

                /* put this info into the hashtable for this type */
                Vector metricsOfThisType =  (Vector)allMetricsList.get(type);
                if (metricsOfThisType == null)
                  {
                    metricsOfThisType = new Vector();
                    allMetricsList.put(type, metricsOfThisType);
                  }
                metricsOfThisType.addElement(mnLabel+":"+mcLabel);
              }
        }
        catch (SQLException e)
          {
                      // On a SQL error the empty Vectors remain, so the types count as looked up
                      // without metrics for the rest of the wizard run.
                      m_log.error(e.getMessage(), e);            
          }
        finally
          {
            JDBCUtil.close(conn,stmt,result);
          }

        // The label table is stored back under the page's key; handleTargetEvents re-reads the
        // cache to see it.
        cachedData.put(METRIC_LABEL_TABLE, metricLabelTable);
        setCachedObject(context, page, cachedData);
        if (m_log.isDebugEnabled())
          m_log.debug("OUT");

      }

    /**
     * Maps each row's id to its "selected" value, covering every row by position. Rows without a
     * selected value are left out.
     */
    private static DictionaryData extractTargetSelection(GenDataObjectList     list)
      {
        int  size = list.getMax();
        DictionaryData avail = new DictionaryData();
        for (int i=0; i<size; ++i)
          {
            DictionaryData row = (DictionaryData)list.getActualItem(i); 
            String  selected = (String)row.selectValue(null, "selected");
            if (selected != null)
              avail.put((String)row.selectValue(null, "id"), selected);
          }

        return avail;
      }

    /**
     * Copies edit, target and type only when the source page is in edit mode. View properties are
     * not copied, so create-mode pages keep the plain cache key.
     */
    private static void addEditProps(Page page, Page newPage)
      {
        boolean  edit = false;
        String editStr = page.getProperty("edit");
        if (editStr!=null && editStr.equals("true"))
          {
            String target = page.getProperty("target");
            String type   = page.getProperty("type");
            newPage.setProperty("edit", "true");
            newPage.setProperty("target", target);
            newPage.setProperty("type", type);
          }
      }

    /**
     * True when any validation flag named for this page is a Boolean TRUE request attribute. A
     * page with no list, or a null request, reports no error.
     */
    private static boolean hasErrorOccurred(Page page,HttpServletRequest request)
      {
        if (request == null) return false;
        String[] errorList = getListOfErrors(page);
        if (errorList == null || errorList.length == 0)
          return false;
        
        for (int i=0;i<errorList.length;i++)
          {
            Boolean error = (Boolean)request.getAttribute(errorList[i]);
            if (error != null && error.booleanValue())
              return true;
          }
      return false;
      }
//*********** errors for validation **********************************
    private static String[] getListOfErrors(Page page) 
      {
        // The flag names are listed in the same order as the ErrorData entries that
        // getErrorDetails builds for the same page, and both arrays are passed together to
        // ErrorUtil.getErrorData. Adding a flag here needs a matching entry there at the same
        // position.
        String name = page.getName();

        if (name.equals("admin/rep/compTargetList"))
          {
            return(new String[] {
                    "showTargetNameError",     //0
                    "showTargetLenError",      //1
                    "showTargetNameInvError",   //2
                    "showSelectTargetError"  //3
            });

           }
        else if (name.equals("admin/rep/compTargetPerfMet"))
          {
            return(new String[] {
                    "showSelectPerfError"     //0                                  
            });            
           }
        else if (name.equals("admin/rep/compTargetPerfDef"))
          {
            return(new String[] {
                    "showPctError", //0
                    "showSelectTargetError"   //1
            });
           }
        else if (name.equals("admin/rep/compTargetAvail"))
          {
            return(new String[] {
                    "showPctError", //0
                    "showSelectTargetError"   //1
            });
           }
        else if (name.equals("admin/rep/compTargetNewMet"))
          {
            return(new String[] {
                    "showDupNewMetricNameError", //0                                 
                    "showDupNewMetricError", //1
                    "showMetricExistsError" //2
            });            
           }
        else if (name.equals("admin/rep/compTargetSum"))
          {

            
           }

        // The summary page and unknown pages have no flag list, so hasErrorOccurred is false for
        // them.
        return(null);
      }

    /**
     * Builds the localized error entries for each page, position for position with
     * getListOfErrors. Each entry carries a label, a message, an anchor, a field name, an inline
     * message id, a prompt and a message-type id.
     */
    private static ErrorData[] getErrorDetails(Page page, ResourceBundle rb)
      {
         String name = page.getName();
         if (name.equals("admin/rep/compTargetList"))
           {
            ErrorData[] errorDataObj = new ErrorData[4];
            errorDataObj[0] = new ErrorData(false, rb.getString("NAME"), rb.getString("COMP_TARGET_NAME_ERROR"), "compTargetNameAnchor", "targetName", "compTargetNameInlineMsg", rb.getString("COMP_TARGET_NAME_PROMPT"), "compTargetNameMsgType");

            // 256 matches the length limit checked in handleTargetEvents and is inserted into both
            // the message and the prompt.
            errorDataObj[1] = new ErrorData(false, rb.getString("NAME"), MessageFormat.format(rb.getString("COMP_TARGET_NAME_LENGTH_ERROR"), Integer.toString(256)), "compTargetNameAnchor", "targetName", "compTargetNameInlineMsg", MessageFormat.format(rb.getString("COMP_TARGET_NAME_LENGTH_PROMPT"), Integer.toString(256)), "compTargetNameMsgType");

            errorDataObj[2] = new ErrorData(false, rb.getString("NAME"), rb.getString("COMP_TARGET_NAME_INVALID_ERROR"), "compTargetNameAnchor", "targetName", "compTargetNameInlineMsg", rb.getString("COMP_TARGET_NAME_INVALID_PROMPT"), "compTargetNameMsgType");

            errorDataObj[3] = new ErrorData(false, rb.getString("SELECTED_TARGETS"), rb.getString("SELECT_TARGETS_ERROR"), "targetsAnchor", "targets", "targetsInlineMsg", rb.getString("SELECT_TARGETS_PROMPT"), "targetsMsgType");
               
            return errorDataObj;
          }
        else if (name.equals("admin/rep/compTargetPerfMet"))
          {
            ErrorData[] errorDataObj = new ErrorData[1];
            errorDataObj[0] = new ErrorData(false,rb.getString("SELECT_PERF_METRICS_HEADER"), rb.getString("PERF_METRICS_ERROR_PROMPT"), "metricsAnchor", "PerfMetrics", "metricsInlineMsg", rb.getString("SELECT_PERF_METRICS_ERROR"), "metricsMsgType");
            return errorDataObj;
          }
        else if (name.equals("admin/rep/compTargetPerfDef"))
          {
            ErrorData[] errorDataObj = new ErrorData[2];
            errorDataObj[0] = new ErrorData(false, rb.getString("DEF_PERF_PCT_TARGETS_PROMPT"), rb.getString("INVALID_PCT_ERROR"), "pctAnchor", "pctChoice", "pctInlineMsg", rb.getString("INVALID_PCT_ERROR_PROMPT"), "pctMsgType");
            errorDataObj[1] = new ErrorData(false, rb.getString("DEF_PERF_SEL_TARGETS_PROMPT_1"), rb.getString("SELECT_TARGETS_ERROR"), "targetsAnchor", "targets", "targetsInlineMsg", rb.getString("SELECT_TARGETS_PROMPT"), "targetsMsgType");
            return errorDataObj;
          }
        else if (name.equals("admin/rep/compTargetAvail"))
          {
            ErrorData[] errorDataObj = new ErrorData[2];
            errorDataObj[0] = new ErrorData(false, rb.getString("DEF_AVAIL_PCT_TARGETS_PROMPT"), rb.getString("INVALID_PCT_ERROR"), "pctAnchor", "pctChoice", "pctInlineMsg", rb.getString("INVALID_PCT_ERROR_PROMPT"), "pctMsgType");
            errorDataObj[1] = new ErrorData(false, rb.getString("DEF_AVAIL_SEL_TARGETS_PROMPT_1"), rb.getString("SELECT_TARGETS_ERROR"), "targetsAnchor", "targets", "targetsInlineMsg", rb.getString("SELECT_TARGETS_PROMPT"), "targetsMsgType");
            return errorDataObj;
          }
        else if (name.equals("admin/rep/compTargetNewMet"))
          {
            ErrorData[] errorDataObj = new ErrorData[3];
            errorDataObj[0] = new ErrorData(false,rb.getString("DEFINE_NEW_METRICS_HEADER"), rb.getString("INVALID_NEW_METRIC_NAME_ERROR"), "metricsAnchor", "NewMetrics", "metricsInlineMsg", rb.getString("INVALID_NEW_METRIC_NAME_ERROR_PROMPT"), "metricsMsgType");
            errorDataObj[1] = new ErrorData(false, rb.getString("DEFINE_NEW_METRICS_HEADER"), rb.getString("INVALID_NEW_METRIC_ERROR"), "metricsAnchor", "NewMetrics", "metricsInlineMsg", rb.getString("INVALID_NEW_METRIC_ERROR_PROMPT"), "metricsMsgType");
            errorDataObj[2] = new ErrorData(false, rb.getString("DEF_AVAIL_SEL_TARGETS_PROMPT_1"), rb.getString("SELECT_TARGETS_ERROR"), "targetsAnchor", "targets", "targetsInlineMsg", rb.getString("SELECT_TARGETS_PROMPT"), "targetsMsgType");
            return errorDataObj;
          }

        return(null);
      }
//**************************************************************
   private static boolean verifyName(String    name)
      {
        // A name passes when its first character is a letter and every later character is a
        // letter, a digit, '_', space, '-', '.' or ':'. For example "My Group-1" passes, while
        // "1abc" and "a/b" fail. Null or empty names fail.
        boolean    ret = false;

        if (name == null || name.length()<=0)
          {
            return (ret);
          }

        /* checks first letter to be alpha */
        char c = name.charAt(0);

        if (Character.isLetter(c))
          {
            ret = true;
          }
        else
          {
            return (ret);
          }

        // The loop stops at the first character that is not allowed.
        for (int i=1; i<name.length(); ++i)
          {
            c = name.charAt(i);
            if (Character.isLetterOrDigit(c) || 
                c=='_' || c==' ' || c=='-'||c=='.' ||c==':')
              {
                /* ok */
              }
            else
              {
                ret = false;
                break;
              }
	  }
        return (ret);
      }

    /**
     * Splits "Type:Metric:Column" at the first two colons; the column keeps any further colons.
     * Example: "Host:Load:CPU" becomes Host, Load and CPU. A string with fewer than two colons
     * throws StringIndexOutOfBoundsException.
     */
    private static String getSummaryMetricName(String    metricName)
      {
        String type = metricName.substring(0, metricName.indexOf(":"));
        metricName = metricName.substring(metricName.indexOf(":")+1, metricName.length());
        String metric = metricName.substring(0,metricName.indexOf(":"));
        String metricColumn = metricName.substring(metricName.indexOf(":")+1,metricName.length());
      
        return getSummaryMetricName(type, metric, metricColumn);
      }

    /**
     * Builds "Type Metric Column Summary" when the three parts together have at most 54
     * characters. Otherwise the type and metric are shortened to 18 characters each, and the
     * column to whatever remains of 54 after them and their spaces.
     */
    private static String getSummaryMetricName(String    type,
                                               String    metric,
                                               String    metricColumn)
      {
        final String SUMMARY_SUFFIX = " Summary";
        if (type.length() + metric.length() + metricColumn.length() <= 54)
          {
            return type + " " + metric + " " + metricColumn + SUMMARY_SUFFIX;
          }
        /* strip out the vowels, and whitespace from the metric names */
        StringBuffer ret =  new StringBuffer();
        ret.append(stripVowels(type,18));
        ret.append(" ");
        ret.append(stripVowels(metric,18));
        ret.append(" ");
        // Example: type "Host" (4 characters) and a metric shortened to 18 leave 54-24=30 for the
        // column, so a 25-character column stays whole.
        ret.append(stripVowels(metricColumn, 54-ret.length()));
        ret.append(SUMMARY_SUFFIX);
		 
        return ret.toString();
      }

    /**
     * Returns orig unchanged when it fits. Otherwise it keeps the first character, drops lowercase
     * a, e, i, o, u, spaces and any other non-alphanumeric character, and stops at maxLength.
     * Example: "Memory Utilization" with 10 gives "MmryUtlztn".
     */
    private static String stripVowels(String   orig,
                                      int      maxLength)
      {
        /* if too short, return it */
        if (orig.length() <= maxLength)
          return orig;

        /* strips the vowles and spaces */

        StringBuffer    ret = new StringBuffer();
        // lastChar starts as '-' and changes only when a character is kept. Since a space is kept
        // only as the first character, the lastChar==' ' test applies only right after a leading
        // space.
        char   c, lastChar='-';
        int    len = orig.length();
        for (int i=0; i<len && ret.length()<maxLength; ++i)
          {
            c = orig.charAt(i);
            if (i == 0 || lastChar==' ' ||
                (c != 'a' &&
                c != ' ' &&
                c != 'i' &&
                c != 'e' &&
                c != 'o' &&
                c != 'u' &&
                Character.isLetterOrDigit(c)))
              {
	        lastChar = c;
                ret.append(c);
              }
          }
        return ret.toString();
      }

    /**
     * Maps the procedure's error code to a localized header: "0" for a missing target, "1" for
     * denied access, and the generic load-failure header for anything else, including null.
     */
    public static String getDecodedErrorCode(String     errCode,
                                             HttpServletRequest request)
      {
        ResourceBundle rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request);                                      
        if("0".equals(errCode))
          return rb.getString("ERROR_TARGET_DOES_NOT_EXIST");

        if("1".equals(errCode))
          return rb.getString("ERROR_ACCESS_DENIED");

        return rb.getString("ERROR_COMP_TARGET_GET_HEADER");

      }
    /**
     * Variant for messages that need no parent target; it passes empty parent values.
     */
    public static String getDecodedErrorMsg(String     errCode,
                                            String     target,
                                            HttpServletRequest request)
      {
        return(getDecodedErrorMsg(errCode, target, "","", request));
      }

    /**
     * Maps the error code to a localized message about the target. "-1" gives the deletion-check
     * failure, and unknown codes give the generic load-failure text. The parent target and type
     * are accepted but no message uses them.
     */
    public static String getDecodedErrorMsg(String     errCode,
                                            String     target,
                                            String     parentTarget,
                                            String     parentType,
                                            HttpServletRequest request)
      {
        ResourceBundle rb =  NLSUtil.getBundle((adminResourceBundleClass == null ? (adminResourceBundleClass = classForName("oracle.sysman.eml.admin.rep.AdminResourceBundle")) : adminResourceBundleClass).getName(), request); 
        if("0".equals(errCode))
          return MessageFormat.format(rb.getString("ERROR_TARGET_DOES_NOT_EXIST_MSG"), target);

        if("1".equals(errCode))
          return MessageFormat.format(rb.getString("ERROR_ACCESS_DENIED_MSG"), target);

        if ("-1".equals(errCode))
          return rb.getString("ERROR_COMP_DEL_CHECK_FAILED");

        return MessageFormat.format(rb.getString("ERROR_COMP_TARGET_GET_FAILED"), target);

      }

    /**
     * Renders the confirmation after a successful save. ADD_OK is formatted with the target and
     * "Group", MODIFY_OK is used unformatted, and any other id leaves confirmText unset.
     */
    public static DataObject getConfirmData(RenderingContext context,
                                            String           namespaceURI,
                                            String           name) 
      {
        BajaContext           bajaContext =  BajaRenderingContext.getBajaContext(context);
        Page  page =  BajaRenderingContext.getPage(context);
        DictionaryData    data =  new DictionaryData();
        String target  = page.getProperty("target");
        String msgID = page.getProperty("MsgID");
        HttpServletRequest    req = bajaContext.getServletRequest();
        ResourceBundle    bundle = NLSUtil.getBundle( (emdConfigMsgClass == null ? (emdConfigMsgClass = classForName("oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg")) : emdConfigMsgClass).getName(), req );
        ResourceBundle    commonBundle = NLSUtil.getBundle( (commonResourceBundleClass == null ? (commonResourceBundleClass = classForName("oracle.sysman.resources.CommonResourceBundle")) : commonResourceBundleClass).getName(), req );   
	data.put("title", MntrUtil.getFormattedPageTitle(req,commonBundle.getString("CONFIRMATION")));
        if (msgID.equals("ADD_OK"))
          {      
            Object[] args = {target,"Group"};
            data.put("confirmText", MessageFormat.format(bundle.getString(msgID), args)); 
          }
        if (msgID.equals("MODIFY_OK"))
          {
            data.put("confirmText", bundle.getString(msgID));
          }
  
        return data;
      }


     /**
      * Parses the sort column index from doSort's value; text that is not a number gives -1.
      */
     private static int getSortColumn(String    sortValue)
       {
         int    columnIndex = -1;
         try
           {
             columnIndex = Integer.parseInt(sortValue);
           }
         catch (NumberFormatException ne)
           {
           }
          return columnIndex;
        }

      /**
       * True only for the exact string "ascending"; null and any other value give false.
       */
      private static boolean getAscending(String sortState)
        {
          if ("ascending".equals(sortState))
            {
              return true;
            }
          return false;
        }

   /**
    * Class fields filled lazily by the lookups throughout the class; each is set on first use and
    * reused after that.
    */
   static Class compTargetManagerClass;
   static Class adminResourceBundleClass;
   static Class servletContextClass;
   static Class connectionServiceClass;
   static Class sdkUiMsgClass;
   static Class emdConfigMsgClass;
   static Class commonResourceBundleClass;
                 
    
    // Retrieves a Class object associated with the specified Java class name.
   static Class classForName(String className)
     {
       try
         {
           return Class.forName(className);
         }
       catch (ClassNotFoundException e)
         {
           // The checked ClassNotFoundException becomes an Error, so the field initializers and
           // lookups that call this method need no try block.
           throw new NoClassDefFoundError(e.getMessage());
         }
     }
  }
