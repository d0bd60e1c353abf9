/*
 * Drives the pages that compare Oracle software between two configuration snapshots, usually of
 * two hosts. A redirect handler leads to a page where getOracleProductsForBothHostsBeingCompared
 * lists each snapshot's top-level products into two tables held in session data. A second redirect
 * carries the chosen row indexes to compareSelectedOracleComponents, which reads those rows back
 * from the session and runs database comparisons of component dependees, patch sets and interim
 * patches. The comparison query definitions sit in a static map shared by all requests and filled
 * on first use. The results become display tables and patch text lists in a DictionaryData stored
 * in the session, so the product-listing handler must run earlier in the same session than the
 * comparison handler.
 */
package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.compare.CompareQuery;
import oracle.sysman.eml.ecm.compare.CompareQueryAttributeBindData;
import oracle.sysman.eml.ecm.compare.CompareQueryBinds;
import oracle.sysman.eml.ecm.compare.ComparisonObject;
import oracle.sysman.eml.ecm.compare.ComparisonSet;
import oracle.sysman.eml.ecm.compare.DiffEntry;
import oracle.sysman.eml.ecm.compare.DiffSummary;
import oracle.sysman.eml.ecm.compare.NameValueValue;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Every member is static, so the handlers keep no per-instance state; what a request produces goes
 * into session data, and the only state shared between requests is the cache of comparison sets
 * filled by _registerComparisonSetForOracleSoftwareComparison.
 */
public class OracleSoftwareComparisonDetailsEventHandler
{



  // The column info for the Oracle Products List Table         
  private static final String[][] s_oracleSoftwareProductsListColumnInfo =
    {
       {"product", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes"},
       {"installedLocation", TrackResourceBundle.class.getName(), "OHOME", "yes"},
       {"installationTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes"}
    };


  // The column info for the Oracle Components Comparison       
  public static final String[][] s_oracleComponentsComparisonColumnInfo =
  {
    {"result", HCResourceBundle.class.getName(), "TABLE_COMPARE_RESULT", "yes"},
    {"name", TrackResourceBundle.class.getName(), "COMPONENT_NAME", "yes"},
    {"lhs", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no"},
    {"rhs", HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no"}
  };

  /**
   * Positions of the "lhs" and "rhs" rows in s_oracleComponentsComparisonColumnInfo (row 0 result,
   * 1 name, 2 lhs, 3 rhs). setTargetNamesAsColumnHeaders uses them to replace those two headers
   * with host labels, so they must change if that array is reordered.
   */
  private static int ORACLE_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX = 2;
  private static int ORACLE_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX = 3;


  /**
   * Keys under which compareSelectedOracleComponents stores the selected products' display names
   * and install locations in the result data. The LOCATION keys receive the visible
   * "installedLocation" column, which the product query builds as the container location followed
   * by the container name in parentheses.
   */
  private static String FIRST_HOST_ORACLE_COMPONENT_NAME = "firstHostOracleComponentName";
  private static String SECOND_HOST_ORACLE_COMPONENT_NAME = "secondHostOracleComponentName";
  private static String FIRST_HOST_ORACLE_COMPONENT_LOCATION = "firstHostOracleComponentLocation";
  private static String SECOND_HOST_ORACLE_COMPONENT_LOCATION = "secondHostOracleComponentLocation";

  // Store all comparison sets as an member of a HashMap 
  private static HashMap s_comparisonSets = new HashMap();


  /**
   * Populates the PageEvent with the Oracle products which are present on both 
   * the hosts which are being compared.
   * @param bcontext
   * @param page 
   * @param pageEvent
   * @return
   * @throws Throwable
   */
  public static EventResult getOracleProductsForBothHostsBeingCompared(BajaContext bcontext, Page page, PageEvent pageEvent) throws Throwable
  {

    // Builds the data for the product-selection page: the common comparison header, one product
    // table per snapshot, a flag for empty tables, column headers and a back link. The result
    // renders the page passed in rather than redirecting.
    Page nextPage = null;
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(bcontext);

      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, bcontext, page, pageEvent);

      // The dataHandlerResultecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison data object store data that can be displayed on jsp.
      DictionaryData data = new DictionaryData();
      // The key must match the one compareSelectedOracleComponents passes to
      // getSelectedTableItemFromSession when it reads the chosen rows; renaming it on one side
      // breaks the lookup of the selected products.
      CommonUtility.setSessionData(bcontext, "dataHandlerResultecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", data);

      // Adds the target names, snapshot timestamps, host-or-file labels and result image paths. It
      // queries the snapshot table and can throw, which the catch below turns into an error page.
      _appendOracleComparisonCommonPageHeader(bcontext, connection, snapshotComparisonPageInfo, data);

      // Each element of parameters is an Object[] with the bind values for the query's single "?";
      // the list is reused for the second host after clear() so it never holds both GUIDs at once.
      ArrayList parameters = new ArrayList(1);


      // Lists the top-level components of one snapshot with their container. The outer join to
      // MGMT_INV_VERSIONED_PATCH keeps components with no versioned patch row; for those nvl falls
      // back to the component version, so the product text is the external name, a space and the
      // component version. The seven columns map in order to the seven names passed below: GUID,
      // container location, name and version are hidden, and the last three feed the product,
      // installed location and installation time columns.
      String query =
          " SELECT comp.component_guid , cont.container_location, comp.name,  comp.version, comp.external_name|| ' ' || nvl(patch.version, comp.version),  cont.container_location||' ('||cont.container_name||')', comp.TIMESTAMP " +
          " FROM MGMT_INV_COMPONENT comp , MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch " +
          " WHERE comp.is_top_level = 'Y' " +
          "    and comp.component_guid = patch.component_guid(+) " +
          "    and comp.container_guid = cont.container_guid " +
          "    and cont.snapshot_guid = ? " +
          " ORDER BY 1, 2, 3, 4 ";


      // The first table binds the first snapshot GUID; the second table later binds the second
      // GUID to the same SQL text.
      parameters.add(new Object[]{snapshotComparisonPageInfo.getFirstTargetSnapshotGUID()});

      // Oracle Products List Table on FirstHost      
      SimpleDataObjectList uiTableForOracleSoftwareProductsOnFirstHost = SnapshotComparisonUtil.constructUITableFromQuery(bcontext,
                                                                               connection,
                                                                               query,
                                                                               new int[]{1},
                                                                               parameters,
                                                                               new int[]{5, 1, 1, 1, 1, 1, 4},
                                                                               new int[]{0, 1024, 1024, 1024, 1024, 1024, 0},
                                                                               s_oracleSoftwareProductsListColumnInfo,
                                                                               false,
                                                                               10,
                                                                               new String[]{"hiddenGUID","hiddenOracleComponentContainerLocation", "hiddenOracleComponentName", "hiddenOracleComponentVersion","product","installedLocation","installationTime"},
                                                                               true);
      // These table keys are the names that goToPageForComparingSelectedOracleProducts uses for
      // the ":selected" event parameters and that compareSelectedOracleComponents uses for its
      // session lookups, so all three must stay in step.
      data.put("firstHostOracleSoftwareProductsListTable", uiTableForOracleSoftwareProductsOnFirstHost);

      
      // clear parameter from first host query before using it again for second host query
      parameters.clear();
      parameters.add(new Object[]{snapshotComparisonPageInfo.getSecondTargetSnapshotGUID()});


     //  Oracle Products List Table on Second Host       
      SimpleDataObjectList uiTableForOracleSoftwareProductsOnSecondHost = SnapshotComparisonUtil.constructUITableFromQuery(bcontext,
                                                                               connection,
                                                                               query,
                                                                               new int[]{1},
                                                                                parameters,
                                                                               new int[]{5, 1, 1, 1, 1, 1, 4},
                                                                               new int[]{0, 1024, 1024, 1024, 1024, 1024, 0},
                                                                               s_oracleSoftwareProductsListColumnInfo,
                                                                               false,
                                                                               10,
                                                                               new String[]{"hiddenGUID", "hiddenOracleComponentContainerLocation","hiddenOracleComponentName", "hiddenOracleComponentVersion","product","installedLocation","installationTime"},
                                                                               true);
      // The second table is built with the same query, type and width arrays, column names and
      // block size as the first, so both tables have identical column layouts.
      data.put("secondHostOracleSoftwareProductsListTable", uiTableForOracleSoftwareProductsOnSecondHost);

      // "noProductExists" is "false" only when both snapshots yield at least one product row; an
      // empty result on either side gives "true", since a comparison needs one row picked from
      // each table.
      if ((uiTableForOracleSoftwareProductsOnFirstHost.getList().size() > 0) && (uiTableForOracleSoftwareProductsOnSecondHost.getList().size() > 0))
        data.put("noProductExists","false");
      else
        data.put("noProductExists","true");

      // Both headers use the INSTALLED_ON resource pattern with the target name as its only
      // argument.
      String firstHostHeader = EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "INSTALLED_ON", new String[]{snapshotComparisonPageInfo.getFirstTargetName()});
      String secondHostHeader =  EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "INSTALLED_ON", new String[]{snapshotComparisonPageInfo.getSecondTargetName()});
      data.put("firstHostHeader", firstHostHeader);
      data.put("secondHostHeader", secondHostHeader);

      // The URL of the page the user came from is kept in the data as "calledFrom" so the rendered
      // page can link back to it.
      String calledFromURL = EcmSessionUtil.getPreviousPageURL(bcontext, page);
      data.put("calledFrom", calledFromURL);


      OnlineHelp.setHelpTopic(bcontext, page);
      
    }
    catch (Exception e)
    {
      // Any Exception from the queries, session calls or resource lookups becomes an error page
      // that returns to the previous page with the ERROR_SHOWING_COMPARISON_DETAILS message;
      // Throwables that are not Exceptions propagate through the declared throws clause.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bcontext.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(bcontext, page), e, bcontext.getServletRequest());
    }
    return new UIEventResult(page);
  }

  /**
   * The event handler for logic that directs page flow to the page where the Oracle products 
   * present on both hosts being compared will be listed. The created URL has an  associated 
   * event (getOracleProductsForBothHostsBeingCompared) which will be processed at 
   * the next page in order to provide the list of Oracle products needed for comparison.
   * @param bcontext
   * @param page
   * @param pageEvent
   * @return
   * @throws Throwable
   */
  public static EventResult goToPageForlistingOracleProductsForBothHosts(BajaContext bcontext, Page page, PageEvent pageEvent) throws Throwable
  {

    // Builds only a redirect; nothing is queried here except what the page info needs. The page
    // info is rebuilt from the request so its page properties travel on to the listing page.
    Page nextPage = null;
    try
    {
      OracleConnection connection = TrackUtilities.getConnection(bcontext);
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, bcontext, page, pageEvent);
      HashMap eventParams = new HashMap();
      // The "event" parameter names the handler to run when the redirect lands, here
      // getOracleProductsForBothHostsBeingCompared, which fills the session data the listing page
      // shows.
      eventParams.put("event", "getOracleProductsForBothHostsBeingCompared");

      // The data needed for the next page will be stored in the DataObject accessed by this call.
      String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", null, eventParams);
      // On success this redirect page is wrapped in the UIEventResult below; on failure the catch
      // returns an error page instead.
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);

    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bcontext.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(bcontext, page), e, bcontext.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

  /**
   * The event handler for logic that directs page flow to the page where the comparison details
   * of selected Oracle products from both the hosts being compared will be listed. The created 
   * URL has an  associated event (compareSelectedOracleComponents) which will be processed at 
   * the next page in order to provide the desired comparison details.
   * @param bcontext
   * @param page
   * @param pageEvent
   * @return
   * @throws Throwable
   */
 public static EventResult goToPageForComparingSelectedOracleProducts(BajaContext bcontext, Page page, PageEvent pageEvent) throws Throwable
  {
    // Turns the user's row choice in each product table into page properties on a redirect to the
    // comparison details page, where compareSelectedOracleComponents runs.
    EventResult uiEventResult = null;

    Page nextPage = null;
    try
    {
      // The data needed for the next page is stored in below and passed to the next page
      OracleConnection connection = TrackUtilities.getConnection(bcontext);

      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, bcontext, page, pageEvent);
      // pageProps first receives all properties the page info carries, then the two selection
      // indexes are added on top; eventParams holds only the event name.
      HashMap pageProps = new HashMap();
      HashMap eventParams = new HashMap();
      // Transfer all the page properties.
      snapshotComparisonPageInfo.setPagePropertiesOnDestinationURL(pageProps);

      // Get the chosen rows of (first host and second host) tables and set them to page properties
      int selectedIndexOfFirstTable = EcmUtil.getEventParameterAsIntWithZeroAsDefault(pageEvent, "firstHostOracleSoftwareProductsListTable:selected");
      // A missing ":selected" parameter yields 0, so with no explicit choice the first row of that
      // table is compared. Example: row 3 picked in the first table and nothing in the second
      // gives indexes 3 and 0.
      int selectedIndexOfSecondTable = EcmUtil.getEventParameterAsIntWithZeroAsDefault(pageEvent, "secondHostOracleSoftwareProductsListTable:selected");
      // Stored as strings because page properties travel in the URL;
      // compareSelectedOracleComponents reads them back as strings through the page info
      // accessors.
      pageProps.put("firstTargetRelatedTableSelectedIndex", selectedIndexOfFirstTable + "");
      pageProps.put("secondTargetRelatedTableSelectedIndex", selectedIndexOfSecondTable + "");

      eventParams.put("event", "compareSelectedOracleComponents");

      // Unlike the listing redirect, this URL is built from the explicit pageProps map through
      // EcmUIUtil, and names compareSelectedOracleComponents as its event.
      String nextPageURL = EcmUIUtil.constructURLWithPageProperties(bcontext, "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails", pageProps, eventParams);
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);

    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bcontext.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(bcontext, page), e, bcontext.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }

/**
 * Processes the request for comparing the selected oracle products from both the hosts being compared.
 * Populates the data objects with required data and creates the url for next page.
 * @param bcontext
 * @param page
 * @param pageEvent
 * @return
 * @throws Throwable
 */
 public static EventResult compareSelectedOracleComponents(BajaContext bcontext, Page page, PageEvent pageEvent) throws Throwable
  {
    // Compares the product picked in each table: it reads the chosen rows from session, runs the
    // dependees and patch comparisons, stores the tables and patch lists in new session data, and
    // redirects to the details page.
    EventResult uiEventResult = null;

    Page nextPage = null;
    try
    {
      // The data needed for the next page is stored in below and passed to the next page
      OracleConnection connection = TrackUtilities.getConnection(bcontext);
      SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection, bcontext, page, pageEvent);




      // The two snapshot GUIDs are the snapshot_guid bind values for both comparison sets and are
      // also copied onto the redirect properties.
      String firstHostGUID = snapshotComparisonPageInfo.getFirstTargetSnapshotGUID();
      String secondHostGUID = snapshotComparisonPageInfo.getSecondTargetSnapshotGUID();


      // These are the string indexes put on the URL by goToPageForComparingSelectedOracleProducts;
      // they select rows in the tables stored by getOracleProductsForBothHostsBeingCompared.
      String selectedIndexOfFirstTable = snapshotComparisonPageInfo.getFirstTargetRelatedTableSelectedIndex();
      String selectedIndexOfSecondTable = snapshotComparisonPageInfo.getSecondTargetRelatedTableSelectedIndex();

      // Every lookup below reads a column of the selected rows in the two session tables, so the
      // listing handler must have run earlier in the same session. The installed location is the
      // visible "location (container name)" text used for page labels, while the hidden container
      // location is the raw value used as a bind value and in column headers.
      String firstHostSelectedOracleSoftwareContainerInstallationLocation = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "firstHostOracleSoftwareProductsListTable", "installedLocation", selectedIndexOfFirstTable);
      String secondHostSelectedOracleSoftwareContainerInstallationLocation = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "secondHostOracleSoftwareProductsListTable", "installedLocation", selectedIndexOfSecondTable);
      String firstHostSelectedOracleSoftwareContainerLocation = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "firstHostOracleSoftwareProductsListTable", "hiddenOracleComponentContainerLocation", selectedIndexOfFirstTable);
      String secondHostSelectedOracleSoftwareContainerLocation = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "secondHostOracleSoftwareProductsListTable", "hiddenOracleComponentContainerLocation", selectedIndexOfSecondTable);

      // Name and version come from hidden columns and serve as bind values for the dependees
      // query; the display name is the visible product text used for labels.
      String firstHostSelectedOracleComponentName = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "firstHostOracleSoftwareProductsListTable", "hiddenOracleComponentName", selectedIndexOfFirstTable);
      String secondHostSelectedOracleComponentName = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "secondHostOracleSoftwareProductsListTable", "hiddenOracleComponentName", selectedIndexOfSecondTable);
      String firstHostSelectedOracleComponentDisplayName = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "firstHostOracleSoftwareProductsListTable", "product", selectedIndexOfFirstTable);
      String secondHostSelectedOracleComponentDisplayName = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "secondHostOracleSoftwareProductsListTable", "product", selectedIndexOfSecondTable);
      String firstHostSelectedOracleComponentVersion = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "firstHostOracleSoftwareProductsListTable", "hiddenOracleComponentVersion", selectedIndexOfFirstTable);
      String secondHostSelectedOracleComponentVersion = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "secondHostOracleSoftwareProductsListTable", "hiddenOracleComponentVersion", selectedIndexOfSecondTable);
      String firstHostSelectedOracleComponentInstalledLocation = (String) EcmUIUtil.getSelectedTableItemFromSession(bcontext, "ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison", "firstHostOracleSoftwareProductsListTable", "hiddenOracleComponentVersion", selectedIndexOfFirstTable);

      // The result data object is stored in the session for display on the next page
      DictionaryData data = new DictionaryData();


      // The result object is stored under "dataHandlerResult" followed by the current page's name
      // before it is filled with the tables and lists below.
      CommonUtility.setSessionData(bcontext, "dataHandlerResult" + page.getName(), data);


      // Headers for the dependees table are computed with isPatchSet false; the patch tables get a
      // second pair, computed later with true.
      String[] tableHeaders = getHostLabels(snapshotComparisonPageInfo, firstHostSelectedOracleComponentDisplayName,
                                          secondHostSelectedOracleComponentDisplayName, firstHostSelectedOracleSoftwareContainerLocation,
                                         secondHostSelectedOracleSoftwareContainerLocation,false);


      // Set the common page headers for Oracle comparison pages.
      _appendOracleComparisonCommonPageHeader(bcontext, connection, snapshotComparisonPageInfo, data);

      // Makes sure both comparison sets used below exist in the static cache and are registered
      // before _getComparisonResult asks for them by name.
      _registerComparisonSetForOracleSoftwareComparison();

      // These four entries echo the chosen products and their visible install locations for the
      // details page, next to the header entries added just above.
      data.put(FIRST_HOST_ORACLE_COMPONENT_NAME, firstHostSelectedOracleComponentDisplayName);
      data.put(SECOND_HOST_ORACLE_COMPONENT_NAME, secondHostSelectedOracleComponentDisplayName);
      data.put(FIRST_HOST_ORACLE_COMPONENT_LOCATION, firstHostSelectedOracleSoftwareContainerInstallationLocation);
      data.put(SECOND_HOST_ORACLE_COMPONENT_LOCATION, secondHostSelectedOracleSoftwareContainerInstallationLocation);

      // 1. Oracle Component Dependees      
      // The Oracle Component Dependees Comparison data received will be shown at the first Table "Oracle Component Dependees".
      // The selected tables (from first host and second host) "hidden" parameters will be used to construct the comparison lookup query (for each host)
      HashMap[] oracleComponentDependeesComparisonResults = _getComparisonResult(connection,
                                                                               "oracleComponentsComparisonSet",
                                                                               (short) 1,
                                                                               new String[]{"ORACLE_COMPONENT_DEPENDEES"},
                                                                               new String[]{"snapshot_guid", "ref_name", "ref_version", "ref_loc", "external_name"},
                                                                               new String[]{firstHostGUID, firstHostSelectedOracleComponentName, firstHostSelectedOracleComponentVersion, firstHostSelectedOracleSoftwareContainerLocation, null},
                                                                               new String[]{secondHostGUID, secondHostSelectedOracleComponentName, secondHostSelectedOracleComponentVersion, secondHostSelectedOracleSoftwareContainerLocation, null},
                                                                               new boolean[]{false,true,true,true,false}
                                                                               );

      

      // The dependees comparison just above binds five columns per side: the snapshot GUID, the
      // selected component's hidden name, version and raw container location, and external_name
      // with null on both sides, with flags false, true, true, true, false. Only element [1], the
      // result map, is used; it is keyed by query name, so "ORACLE_COMPONENT_DEPENDEES" selects
      // this query's results, and isPatchSet false makes the table show diff element 1 on both
      // sides.
      SimpleDataObjectList uiTableForOracleComponentDependeesComparisonResult = _appendUITableForOracleComponentsComparison(bcontext,
                                                                                                                            connection,
                                                                                                                            snapshotComparisonPageInfo,
                                                                                                                            oracleComponentDependeesComparisonResults[1],
                                                                                                                            "ORACLE_COMPONENT_DEPENDEES",
                                                                                                                            10,
                                                                                                                            "oracleComponentsComparisonsListTable",
                                                                                                                            s_oracleComponentsComparisonColumnInfo,
                                                                                                                            data, false);




      // set the host labels as headers of the LHS (index 2) and RHS (index 3) columns
      SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(tableHeaders[0], tableHeaders[1], uiTableForOracleComponentDependeesComparisonResult.getColumnInfo(),
                                                           ORACLE_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX, ORACLE_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX);




      // Recomputed with isPatchSet true: when both snapshots belong to the same target, the patch
      // headers carry the target name with the container location appended in parentheses.
      tableHeaders = getHostLabels(snapshotComparisonPageInfo, firstHostSelectedOracleComponentDisplayName,
                                          secondHostSelectedOracleComponentDisplayName, firstHostSelectedOracleSoftwareContainerLocation,
                                         secondHostSelectedOracleSoftwareContainerLocation,true);


      // 2. Oracle Patchset and Interim Patches Comparison      
      HashMap[] oraclePatchSetAndInterimPatchesComparisonResults = _getComparisonResult(connection,
                                                                               "oraclePatchSetsAndInterimPatchesComparisonSet",
                                                                               (short) 1,
                                                                               new String[]{"ORACLE_PATCHSET", "ORACLE_INTERIM_PATCHES"},
                                                                               new String[]{"snapshot_guid", "location"},
                                                                               new String[]{firstHostGUID, firstHostSelectedOracleSoftwareContainerLocation},
                                                                               new String[]{secondHostGUID, secondHostSelectedOracleSoftwareContainerLocation}
                                                                               );

      // One comparison run covered both the patch set and interim patch queries with the same two
      // binds, the snapshot GUID and the raw container location. The patch set results become a
      // table here; the interim patch results become the text lists built below.
      SimpleDataObjectList uiTableForOraclePatchSetComparisonResult = _appendUITableForOracleComponentsComparison(bcontext,
                                                                                                                            connection,
                                                                                                                            snapshotComparisonPageInfo,
                                                                                                                            oraclePatchSetAndInterimPatchesComparisonResults[1],
                                                                                                                            "ORACLE_PATCHSET",
                                                                                                                            10,
                                                                                                                            "oraclePatchSetsComparisonsListTable",
                                                                                                                            s_oracleComponentsComparisonColumnInfo,
                                                                                                                            data, true);

      // Same header replacement as for the dependees table, using the labels computed with
      // isPatchSet true.
      SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(tableHeaders[0], tableHeaders[1], uiTableForOraclePatchSetComparisonResult.getColumnInfo(),
                                                           ORACLE_COMPONENTS_DIFF_UI_TABLE_FIRST_HOST_INDEX, ORACLE_COMPONENTS_DIFF_UI_TABLE_SECOND_HOST_INDEX);




      // Append the other patches data that are in LHS or RHS and not common.      
      _appendOraclePatchesComparisonData(bcontext,
                                        "ORACLE_INTERIM_PATCHES",
                                        firstHostSelectedOracleSoftwareContainerLocation,
                                        secondHostSelectedOracleSoftwareContainerLocation,
                                        oraclePatchSetAndInterimPatchesComparisonResults[1],
                                        data);

      // The redirect keeps only target names, snapshot GUIDs and the comparison GUID; each is
      // added only when non-null, so no null value is put on the URL.
      HashMap pageProps = new HashMap();

      if (snapshotComparisonPageInfo.getFirstTargetName() != null)
        pageProps.put("firstCompareTarget", snapshotComparisonPageInfo.getFirstTargetName());
      if (snapshotComparisonPageInfo.getSecondTargetName() != null)
        pageProps.put("secondCompareTarget", snapshotComparisonPageInfo.getSecondTargetName());
      if (firstHostGUID != null)
        pageProps.put("fguid", firstHostGUID);
      if (secondHostGUID != null)
        pageProps.put("sguid", secondHostGUID);
      if (snapshotComparisonPageInfo.getComparisonGUID().stringValue() != null)
        pageProps.put("compGUID", snapshotComparisonPageInfo.getComparisonGUID().stringValue());


      // Unlike the URL built in goToPageForComparingSelectedOracleProducts, this one carries no
      // event parameter, only the properties collected above.
      String nextPageURL = EcmUIUtil.constructURLWithPageProperties(bcontext, "ecm/track/hc/compare/selectedOracleComponentsComparisonDetails", pageProps, null);

      String calledFromURL = EcmSessionUtil.getPreviousPageURL(bcontext, page);
      data.put("calledFrom", calledFromURL);


      // The method ends with a redirect rather than rendering the current page, so the browser
      // lands on a URL built from those properties.
      nextPage = RedirectUtils.getRedirectPage(nextPageURL);

    }
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bcontext.getServletRequest());
      return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil.getPreviousPage(bcontext, page), e, bcontext.getServletRequest());
    }

    return new UIEventResult(nextPage);
  }



  /**
   * Process the diff results and populate the data object with relevant data for UI usage.
   * @param bcontext
   * @param connection
   * @param snapshotComparisonPageInfo
   * @param comparisonResults
   * @param comparisonResultKey
   * @param tableBlockingSize
   * @param uiTableName
   * @param columnInfoStrArray
   * @param data
   * @param isPatchSet
   * @return
   */
  private static SimpleDataObjectList _appendUITableForOracleComponentsComparison(BajaContext bcontext, OracleConnection connection,
                                                                             SnapshotComparisonPageInfo snapshotComparisonPageInfo, HashMap comparisonResults,
                                                                             String comparisonResultKey,
                                                                             int tableBlockingSize, String uiTableName, String[][] columnInfoStrArray, DictionaryData data, 
                                                                             boolean isPatchSet)


  {
    // index selects which diff element fills the name column: 0 for dependees, 1 for patch sets.
    // The method builds one display row per DiffEntry of the given result key, stores the table in
    // data and returns it.
    int index = 0;
    if(isPatchSet)index = 1;

    // The table is created around the empty Vector; rows are added to that Vector afterwards.
    Vector list = new Vector();
    // The column info for the comparison table                                          
    ColumnInfo columnInfo = ColumnInfo.createColumnInfo(columnInfoStrArray);
    SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo, tableBlockingSize);
    // Get the comparison result tree map for the given result key
    TreeMap comparisonTreeMap = (TreeMap) comparisonResults.get(comparisonResultKey);

    // A missing key leaves the table with no rows, but it is still stored in data and returned, so
    // callers can always set its column headers.
    if (comparisonTreeMap != null)
    {
      // The result map holds, per query, a TreeMap from a DiffEntry key to an ArrayList of
      // DiffEntry objects; keys are walked in the TreeMap's order and every entry of every list
      // becomes one row.
      Iterator iterator = comparisonTreeMap.keySet().iterator();
      Hashtable row = null;
      while (iterator.hasNext())
      {
        DiffEntry keyOfDiffEntryList = (DiffEntry) iterator.next();
        ArrayList diffEntryList = (ArrayList) comparisonTreeMap.get(keyOfDiffEntryList);
        int numOfDiffEntries = diffEntryList.size();
        for (int i = 0; i < numOfDiffEntries; i++)
        {
          DiffEntry diffEntry = (DiffEntry) diffEntryList.get(i);
          NameValueValue[] keyList = diffEntry.getKeyList();
          NameValueValue[] diffList = diffEntry.getDiffList();

          row = new Hashtable();
          // Set result
          String result[] = SnapshotComparisonUtil.getComparisonResultDisplayStringAndImage(bcontext, diffEntry.getOperation(),
                                                                                               snapshotComparisonPageInfo.getFirstTargetName(),
                                                                                               snapshotComparisonPageInfo.getSecondTargetName(),
                                                                                               false);
          // The helper returns three strings: [0] the display text, [1] the image and [2] the
          // tooltip, chosen from the operation and both target names.
          row.put("result", result[0]);
          row.put("resultImage", result[1]);
          row.put("resultImageToolTip", result[2]);
          // set value in display table for names

          for (int j = 0; j < keyList.length; j++)
          {
            // Each key column is stored under its own name with its left value; a key named "name"
            // fills the name column but can be overwritten by the name choice below.
            row.put(keyList[j].getName(), keyList[j].getLeftValue());
          }

          // Operations are compared as the strings "DIFFERENT", "LEFT_ONLY" and "RIGHT_ONLY"; any
          // other operation leaves only the result and key columns filled.
          if (diffEntry.getOperation().equals("DIFFERENT"))
          {
            if(!isPatchSet)
            {
              // Dependee rows show diff element 1 on each side; patch set rows show the first diff
              // element.
              row.put("lhs", SnapshotComparisonUtil.getElementLeftValue(diffList, 1));
              row.put("rhs", SnapshotComparisonUtil.getElementRightValue(diffList,1));
            }
            else
            {
              row.put("lhs", SnapshotComparisonUtil.getFirstElementLeftValue(diffList));
              row.put("rhs", SnapshotComparisonUtil.getFirstElementRightValue(diffList));

            }
            // The name comes from diff element index, left value first, then the right value when
            // the left is empty. Example: a patch set DIFFERENT entry whose element 1 has left ""
            // and right "X" gets name "X"; with fewer than index + 1 elements the key-list name
            // stays.
            if(diffList.length>index && diffList[index].getLeftValue().length()>0)
            {
              row.put("name", diffList[index].getLeftValue());
            }
            else if(diffList.length>index && diffList[index].getRightValue().length()>0)
            {
              row.put("name", diffList[index].getRightValue());
            }
          }
          else if (diffEntry.getOperation().equals("LEFT_ONLY"))
          {
            // A LEFT_ONLY row fills only lhs, so the rhs cell stays absent; the name is replaced
            // only when the chosen left value is non-empty.
            if(!isPatchSet)
              row.put("lhs", SnapshotComparisonUtil.getElementLeftValue(diffList, 1));
            else
              row.put("lhs", SnapshotComparisonUtil.getFirstElementLeftValue(diffList));

            if(diffList.length>index && diffList[index].getLeftValue().length()>0)
              row.put("name", diffList[index].getLeftValue());
          }
          else if (diffEntry.getOperation().equals("RIGHT_ONLY"))
          {
            // A RIGHT_ONLY row mirrors the left case, filling only rhs and taking the name from
            // the right value.
            if(!isPatchSet)
              row.put("rhs", SnapshotComparisonUtil.getElementRightValue(diffList, 1));
            else
              row.put("rhs", SnapshotComparisonUtil.getFirstElementRightValue(diffList));

            if(diffList.length>index && diffList[index].getRightValue().length()>0)
              row.put("name", diffList[index].getRightValue());
          }


          // Each row Hashtable is wrapped so the table can read its columns by key.
          KeyedDisplayItem item = new KeyedDisplayItem(row);
          list.add(item);

        }
      }
    }

    // The same uiTable reference is put in data, sorted and returned, so header changes the caller
    // makes afterwards apply to the stored table.
    data.put(uiTableName, uiTable);
    uiTable.sort("0", true);
    return uiTable;
  }




  /**
   * Compute the max lengths of the Patch IDs in both the directions within the comparison result.
   * @param diffEntryList
   * @return Max length of Patch ID. The first element gives max length for patches present in Left and the 
   * second element holds the same for patches present in Right.
   */
  private static int[] _computeMaxLengthsOfPatches(ArrayList diffEntryList)
  {
    // Slot 0 ends as the longest left-only patch ID and slot 1 as the longest right-only one;
    // other operations are skipped and both start at 0. Example: LEFT_ONLY "12345", LEFT_ONLY
    // "987" and RIGHT_ONLY "1234567" give {5, 7}; an empty list gives {0, 0}.
    int[] maxLengths = new int[2];
    int numOfDiffEntries = diffEntryList.size();
    for (int i = 0; i < numOfDiffEntries; i++)
    {
      DiffEntry diffEntry = (DiffEntry) diffEntryList.get(i);
      NameValueValue[] diffList = diffEntry.getDiffList();
      String patchID = "";
      int length = 0;
      // The running maxima are reread from the array each pass, so the array always holds the
      // largest length seen so far.
      int lhsMaxLength = maxLengths[0];
      int rhsMaxLength = maxLengths[1];

      if (diffEntry.getOperation().equals("LEFT_ONLY"))
      {
        // Left-only entries read the left value of the first diff element as the patch ID.
        patchID = SnapshotComparisonUtil.getFirstElementLeftValue(diffList);
        length = patchID.length();
        if(length > lhsMaxLength)
          lhsMaxLength = length;
        maxLengths[0] = lhsMaxLength;
      }
      else if (diffEntry.getOperation().equals("RIGHT_ONLY"))
      {
        // Right-only entries read the right value of the first diff element.
        patchID = SnapshotComparisonUtil.getFirstElementRightValue(diffList);
        length = patchID.length();
        if(length > rhsMaxLength)
          rhsMaxLength = length;
        maxLengths[1] = rhsMaxLength;
      }
      
    }
    return maxLengths;
  }               










  /**
   * Append the patches available only in one of the host (being compared) in data object as a string.
   * @param bcontext
   * @param comparisonResultKey
   * @param lhsHostContainerLocation
   * @param rhsHostContainerLocation
   * @param comparisonResults
   * @param data
   */
  private static void _appendOraclePatchesComparisonData(BajaContext bcontext, String comparisonResultKey,
                                                        String lhsHostContainerLocation, String rhsHostContainerLocation,
                                                        HashMap comparisonResults, DictionaryData data)
  {
    // Builds two text lists of patch IDs found on only one side, padding each ID to the widest one
    // found for that side within the same TreeMap group.
    StringBuffer lhsOnlyPatches = new StringBuffer();
    StringBuffer rhsOnlyPatches = new StringBuffer();
    
    TreeMap comparisonTreeMap = (TreeMap) comparisonResults.get(comparisonResultKey);
    if (comparisonTreeMap != null)
    {
      Iterator iterator = comparisonTreeMap.keySet().iterator();

      while (iterator.hasNext())
      {
        DiffEntry keyOfDiffEntryList = (DiffEntry) iterator.next();
        ArrayList diffEntryList = (ArrayList) comparisonTreeMap.get(keyOfDiffEntryList);
        // Widths are computed per key group, so patches in different groups can be padded to
        // different widths.
        int[] maxLengths = _computeMaxLengthsOfPatches(diffEntryList);
        int numOfDiffEntries = diffEntryList.size();
        for (int i = 0; i < numOfDiffEntries; i++)
        {
          DiffEntry diffEntry = (DiffEntry) diffEntryList.get(i);
          // Here the patch ID is read from the entry's key list; the interim patch query's only
          // key column is patch_id.
          NameValueValue[] diffList = diffEntry.getKeyList();

          String patchID = "";
          int length = 0;
          

              // Only LEFT_ONLY and RIGHT_ONLY entries are listed; entries with any other operation
              // add nothing to either buffer.
              if (diffEntry.getOperation().equals("LEFT_ONLY"))
          {
            patchID = SnapshotComparisonUtil.getFirstElementLeftValue(diffList);
            
            // appendPaddedString gets the width for this side and the buffer it appends to.
            TrackUtilities.appendPaddedString(maxLengths[0],patchID, lhsOnlyPatches);
          }
          else if (diffEntry.getOperation().equals("RIGHT_ONLY"))
          {
            patchID = SnapshotComparisonUtil.getFirstElementLeftValue(diffList);
            TrackUtilities.appendPaddedString(maxLengths[1],patchID,rhsOnlyPatches);
          }
          
        }
      }
    }

    // Both headers use the ONEOFF_HDR pattern with the raw container location of that side.
    String lhsOnlyPatchListHeader = EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "ONEOFF_HDR", new String[]{lhsHostContainerLocation});
    String rhsOnlyPatchListHeader = EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "ONEOFF_HDR", new String[]{rhsHostContainerLocation});

    // Each call gets the collected text, the data key it goes under and NO_ONEOFFS_FOUND as the
    // resource key, which is the only input that can stand in for a side whose buffer stayed
    // empty.
    EcmUIUtil.appendStringToDataObject(bcontext, lhsOnlyPatches.toString(), "lhsOnlyPatchList", TrackResourceBundle.class.getName(), "NO_ONEOFFS_FOUND", data);
    EcmUIUtil.appendStringToDataObject(bcontext, rhsOnlyPatches.toString(), "rhsOnlyPatchList", TrackResourceBundle.class.getName(), "NO_ONEOFFS_FOUND", data);

    data.put("lhsOnlyPatchListHeader", lhsOnlyPatchListHeader);
    data.put("rhsOnlyPatchListHeader", rhsOnlyPatchListHeader);
  }




  /**
   * Construct and register comparison set for performing Oracle Component Dependees, Oracle Interim Patches,
   * and Patch Set comparisons.
   */

  private static void _registerComparisonSetForOracleSoftwareComparison()
  {
    // Oracle Component Dependees    
    ComparisonSet cs = (ComparisonSet) s_comparisonSets.get("oracleComponentsComparisonSet");
    // s_comparisonSets is static, so the sets are cached by name for every request. On the first
    // call both sets are built and cached; later calls return at this check, so the patch set is
    // only created in a call where the dependees set was absent.
    if (cs != null)
      return;

    // The set is cached and registered under the name that _getComparisonResult later passes to
    // the ComparisonObject constructor.
    cs = new ComparisonSet("oracleComponentsComparisonSet");
    s_comparisonSets.put("oracleComponentsComparisonSet", cs);
    ComparisonObject.registerComparisonSet(cs);

    // Bind columns are snapshot_guid, ref_name, ref_version and ref_loc, the key column is name,
    // and version and external_name are compared. The subquery finds the selected component by
    // name and version in the given snapshot and container location; CONNECT BY then walks
    // mgmt_inv_dependency_rule from referencer to dependee, reaching every dependee directly or
    // through others, and UNIQUE drops duplicates from shared paths. The outer query joins each
    // dependee to its component row and container.
    CompareQuery cq = new CompareQuery("ORACLE_COMPONENT_DEPENDEES",
                                                new String[]{"snapshot_guid", "ref_name", "ref_version", "ref_loc"},
                                                new String[]{"name"},
                                                new String[]{"version", "external_name"},
                                                                "select unique" +
                                                "   component.name," +
                                                "   ecm_util.CONCAT_COMPONENT_VERSION(component.name," +
                                                "                                     component.container_guid) version," +
                                                "   component.external_name," +
                                                "   component_home.container_location," +
                                                "   component_home.snapshot_guid from" +
                                                "   mgmt_inv_component component," +
                                                "   (     SELECT UNIQUE relationship.dependee_guid" +
                                                "     FROM mgmt_inv_dependency_rule relationship" +
                                                "     START WITH relationship.referencer_guid =" +
                                                "     ( SELECT component_guid" +
                                                "       FROM mgmt_inv_component r, mgmt_inv_container rh" +
                                                "       WHERE rh.snapshot_guid = :b1" +
                                                "         AND rh.container_location = :b4" +
                                                "         AND rh.container_guid = r.container_guid" +
                                                "         AND r.name = :b2" +
                                                            "         AND r.version = :b3)" +
                                                "     CONNECT BY relationship.referencer_guid = PRIOR relationship.dependee_guid" +
                                                "   ) rel ," +
                                                "   mgmt_inv_container component_home" +
                                                                " where component.component_guid = rel.dependee_guid" +
                                                                "   and component.container_guid = component_home.container_guid "
                  );            

    // The dependees set holds this single query, keyed by its name in the results.
    cs.addCompareQuery(cq);
     

    cs = (ComparisonSet) s_comparisonSets.get("oraclePatchSetsAndInterimPatchesComparisonSet");
    // The same cache check as above, now for the set holding the two patch queries.
    if (cs != null)
      return;

    cs = new ComparisonSet("oraclePatchSetsAndInterimPatchesComparisonSet");
    s_comparisonSets.put("oraclePatchSetsAndInterimPatchesComparisonSet", cs);

    

    // Patch sets are keyed by external name and compared on version, bound on snapshot GUID and
    // container location.
    cq = new CompareQuery("ORACLE_PATCHSET",
                                                new String[]{"snapshot_guid", "location"},
                                                new String[]{"name"},
                                                new String[]{"version"},
                                                                " SELECT home.snapshot_guid as snapshot_guid, " +
                                                                " home.container_location as location, " +
                                                                " p.external_name as name, p.version as version "+
                                                                "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home " +
                                                                "  WHERE p.container_guid = home.container_guid "
                  
                         );            

    cs.addCompareQuery(cq);

    // Interim patches are keyed by patch ID alone with an empty compare column list, bound on the
    // same two columns.
    cq = new CompareQuery("ORACLE_INTERIM_PATCHES",
                                                new String[]{"snapshot_guid", "location"},
                                                new String[]{"patch_id"},
                          new String[]{},
                                                                " SELECT home.snapshot_guid as snapshot_guid, " +
                                                                " home.container_location as location, p.id as patch_id"+
                                                                " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home " +
                                                                " WHERE p.container_guid = home.container_guid "
                  
                         );    

    cs.addCompareQuery(cq);
    
    // The patch set is registered after both queries are added, while the dependees set was
    // registered before its query was added.
    ComparisonObject.registerComparisonSet(cs);
  }







  /**
   * Appends the Common COW Page header
   * @param bcontext
   * @param connection
   * @param snapshotComparisonPageInfo
   * @param resultData
   * @throws SQLException
   * @throws RepositoryOperationException
   * @throws SnapshotStaleException
   * @throws ParseException
   */
  private static void _appendOracleComparisonCommonPageHeader(BajaContext bcontext, OracleConnection connection,
                                                              SnapshotComparisonPageInfo snapshotComparisonPageInfo,
                                                              DictionaryData resultData)
  throws SQLException, RepositoryOperationException, SnapshotStaleException, ParseException
  {
    // The single "?" takes a snapshot GUID; appendCommonSnapshotHeader runs this statement once
    // per side and stores the results under the target and timestamp keys passed to it.
    String selectStmt =
        " SELECT s.display_target_name, s.start_timestamp " +
        " FROM MGMT_ECM_SNAPSHOT s " +
        " WHERE s.snapshot_guid = ? ";

    // A null file name selects the host label for that side, a non-null one the file label; the
    // two sides are decided separately.
    String firstFileName = snapshotComparisonPageInfo.getFirstFileName();
    String secondFileName = snapshotComparisonPageInfo.getSecondFileName();

    PersistenceUtil.appendCommonSnapshotHeader(bcontext,
                                               connection,
                                               resultData,
                                               selectStmt,
                                               snapshotComparisonPageInfo.getFirstTargetSnapshotGUID(),
                                               firstFileName,
                                               "firstCompareTarget",
                                               "firstTargetTimeStamp");
    PersistenceUtil.appendCommonSnapshotHeader(bcontext,
                                               connection,
                                               resultData,
                                               selectStmt,
                                               snapshotComparisonPageInfo.getSecondTargetSnapshotGUID(),
                                               secondFileName,
                                               "secondCompareTarget",
                                               "secondTargetTimeStamp");

    if (firstFileName == null)
      resultData.put("firstHostOrFileLabel", EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "COW_FIRST_HOST", null));
    else
      resultData.put("firstHostOrFileLabel", EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "COW_FIRST_FILE", null));

    if (secondFileName == null)
      resultData.put("secondHostOrFileLabel", EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "COW_SECOND_HOST", null));
    else
      resultData.put("secondHostOrFileLabel", EcmUIUtil.getResourceString(bcontext, TrackResourceBundle.class.getName(), "COW_SECOND_FILE", null));

    // The comparison result image paths go into the same data object as the header entries.
    SnapshotComparisonUtil.appendComparisonResultImagePathsToFinalResultDataObject(bcontext, resultData);
  }




  /**
   *  Construct the comparison object (from event parameters) and get the comparison results
   *  @return the comparison result - HashMap[0] is summary and HashMap[1] is results
   */
  private static HashMap[] _getComparisonResult(OracleConnection connection,
                                               String comparisonSetKey,
                                               short compareQueryBindFlag,
                                               String[] compareQueryBindKeyValues,
                                               String[] bindColumnNames,
                                               String[] lhsBindColumnValues,
                                               String[] rhsBindColumnValues

                                               )
  throws SQLException, RepositoryOperationException
  {

    // Builds a ComparisonObject for the named set, attaches the bind data, runs the comparison on
    // the given connection, turns any reported errors into an exception, and otherwise returns the
    // summary and the results.
    ComparisonObject co = new ComparisonObject(comparisonSetKey);
    CompareQueryBinds cqb = new CompareQueryBinds(compareQueryBindFlag);
    
    // With bind names given, column i gets lhsBindColumnValues[i] and rhsBindColumnValues[i], so
    // both value arrays must be at least as long as bindColumnNames.
    if (bindColumnNames != null)
    {
      for (int i = 0; i < bindColumnNames.length; i++)
      {



        String lhsBindValue = lhsBindColumnValues[i];
        String rhsBindValue = rhsBindColumnValues[i];

        CompareQueryAttributeBindData attributeBindData = new CompareQueryAttributeBindData(null,
                                                                                            true,
                                                                                            lhsBindValue,
                                                                                            rhsBindValue);
        // The single cqb accumulates every column, and the same object is attached to every query
        // key, so all queries in the set share the full bind list.
        cqb.putAttributeBindData(bindColumnNames[i], attributeBindData);

        // This repeats on every pass with the same cqb object, so each key ends up attached to a
        // binds object that holds all columns added.
        for (int j = 0; j < compareQueryBindKeyValues.length; j++)
        {
          co.putCompareQueryBind(compareQueryBindKeyValues[j], cqb);
        }
      }
    }
    else
    {


      // Without bind names only snapshot_guid is bound, through the five-argument constructor with
      // null values on both sides.
      CompareQueryAttributeBindData defaultCQABD = new CompareQueryAttributeBindData(null, false, null, null, true);
      cqb.putAttributeBindData("snapshot_guid", defaultCQABD);

      for (int j = 0; j < compareQueryBindKeyValues.length; j++)
      {
        co.putCompareQueryBind(compareQueryBindKeyValues[j], cqb);
      }

    }

    // doComparisons runs the set's queries on this connection; the summary maps each collection
    // type to a DiffSummary.
    co.doComparisons(connection);
    HashMap sm = co.getSummary();
    Set collTypes = sm.keySet();
    Iterator collTypeIter = collTypes.iterator();

    // Return error messages if the summary contain
    // errors
    StringBuffer errorMsgIfAny = new StringBuffer("");
    while (collTypeIter.hasNext())  
    {
      String ct = (String) collTypeIter.next();
      DiffSummary ds = (DiffSummary) sm.get(ct);
      String[] errors = ds.getErrors();
      // Errors from all summaries are joined, each followed by ";". Example: "e1" and "e2" give
      // "e1;e2;", thrown as a RepositoryOperationException so no partial results are returned.
      for (int k = 0; k < errors.length; k++)
      {
        errorMsgIfAny.append(errors[k] + ";");
      }
    }

    if (errorMsgIfAny.length() > 0)
    {
      throw new RepositoryOperationException(errorMsgIfAny.toString());
    }

    // Slot [0] holds the summary and slot [1] the results keyed by query name, each mapping to the
    // TreeMap that _appendUITableForOracleComponentsComparison and
    // _appendOraclePatchesComparisonData read.
    HashMap[] comparisonResults = new HashMap[2];
    comparisonResults[0] = co.getSummary();
    comparisonResults[1] = co.getResults();


    return comparisonResults;
  }


  // Builds the column header labels for the two hosts
  private static String[] getHostLabels(SnapshotComparisonPageInfo snapshotComparisonPageInfo, 
                                        String firstHostSelectedOracleComponentDisplayName,
                                         String secondHostSelectedOracleComponentDisplayName,
                                         String firstHostSelectedOracleSoftwareContainerLocation,
                                         String secondHostSelectedOracleSoftwareContainerLocation,
                                         boolean isPatchSet)
  {
      
    // Different target names give the target names. The same target with isPatchSet true gives
    // each name with its container location in parentheses. Example: target "hostA" twice with
    // locations "/u01/a" and "/u01/b" gives "hostA (/u01/a)" and "hostA (/u01/b)". The same
    // target, not a patch table, with different display names gives the display names; otherwise
    // the raw container locations.
    String[] tableHeaders = new String[2];
    String firstTargetName = snapshotComparisonPageInfo.getFirstTargetName();
    String secondTargetName = snapshotComparisonPageInfo.getSecondTargetName();
    
    // firstTargetName is dereferenced here, so the page info must supply a first target name.
    if(!firstTargetName.equals(secondTargetName)) {
        tableHeaders[0] = firstTargetName;
        tableHeaders[1] = secondTargetName;
    }
    else  if(firstTargetName.equals(secondTargetName) && isPatchSet) {
        tableHeaders[0] = firstTargetName + " (" + firstHostSelectedOracleSoftwareContainerLocation + ")";
        tableHeaders[1] = secondTargetName + " (" + secondHostSelectedOracleSoftwareContainerLocation + ")";
    }
    else if(!firstHostSelectedOracleComponentDisplayName.equals(secondHostSelectedOracleComponentDisplayName) && !isPatchSet){
        tableHeaders[0] = firstHostSelectedOracleComponentDisplayName;
        tableHeaders[1] = secondHostSelectedOracleComponentDisplayName;
    }
    else {
        tableHeaders[0] = firstHostSelectedOracleSoftwareContainerLocation;
        tableHeaders[1] = secondHostSelectedOracleSoftwareContainerLocation;
    }
     
    return tableHeaders;  
      
      
      }

  
  /**
   * Same as the overload above, with two differences: each column also passes its
   * bindOnlyFlags[i], and bindColumnNames has no null branch. bindColumnNames must therefore be
   * non-null, with the value and flag arrays at least as long.
   */
  private static HashMap[] _getComparisonResult(OracleConnection connection,
                                               String comparisonSetKey,
                                               short compareQueryBindFlag,
                                               String[] compareQueryBindKeyValues,
                                               String[] bindColumnNames,
                                               String[] lhsBindColumnValues,
                                               String[] rhsBindColumnValues,
                                               boolean[] bindOnlyFlags

                                               )
  throws SQLException, RepositoryOperationException
  {

    ComparisonObject co = new ComparisonObject(comparisonSetKey);
    CompareQueryBinds cqb = new CompareQueryBinds(compareQueryBindFlag);       

        for (int i = 0; i < bindColumnNames.length; i++)
        {



        String lhsBindValue = lhsBindColumnValues[i];
        String rhsBindValue = rhsBindColumnValues[i];

        // The five-argument form carries the column's flag; dependees pass false for snapshot_guid
        // and external_name and true for name, version and location.
        CompareQueryAttributeBindData attributeBindData = new CompareQueryAttributeBindData(null,
                                                                                            true,
                                                                                            lhsBindValue,
                                                                                            rhsBindValue,bindOnlyFlags[i]);
        cqb.putAttributeBindData(bindColumnNames[i], attributeBindData);

        for (int j = 0; j < compareQueryBindKeyValues.length; j++)
        {
          co.putCompareQueryBind(compareQueryBindKeyValues[j], cqb);
        }
        }
    

    // From here on the code matches the other overload: run the comparisons, join every error with
    // ";" and throw, or return summary and results.
    co.doComparisons(connection);
    HashMap sm = co.getSummary();
    Set collTypes = sm.keySet();
    Iterator collTypeIter = collTypes.iterator();

    // Return error messages if the summary contain
    // errors
    StringBuffer errorMsgIfAny = new StringBuffer("");
    while (collTypeIter.hasNext())  
    {
      String ct = (String) collTypeIter.next();
      DiffSummary ds = (DiffSummary) sm.get(ct);
      String[] errors = ds.getErrors();
      for (int k = 0; k < errors.length; k++)
      {
        errorMsgIfAny.append(errors[k] + ";");
      }
    }

    if (errorMsgIfAny.length() > 0)
    {
      throw new RepositoryOperationException(errorMsgIfAny.toString());
    }

    HashMap[] comparisonResults = new HashMap[2];
    comparisonResults[0] = co.getSummary();
    comparisonResults[1] = co.getResults();


    return comparisonResults;
  }


}
