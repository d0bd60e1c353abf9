package oracle.sysman.eml.ecm.track.compare;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.DuplicateSnapshotException;
import oracle.sysman.eml.ecm.track.RemoteAccessException;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotFactory;
import oracle.sysman.eml.ecm.track.SnapshotViewController;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SnapshotComparisonSummaryEventHandler {

    private static final String COMPARISON_DETAILS_PAGE_LINK = "comparisonDetailsPage";
    private static final int OS_COMPARE_SUMMARY_UI_TABLE_FIRST_HOST_INDEX = 1;
    private static final int OS_COMPARE_SUMMARY_UI_TABLE_SECOND_HOST_INDEX = 2;
    
    private static final int ORACLE_UI_TABLE_FIRST_HOST_INDEX = 1;
    private static final int ORACLE_UI_TABLE_SECOND_HOST_INDEX = 2;
   
    
    
    /**
     * The vendor table has an extra vendor column before the counts, so the host columns move to
     * positions 2 and 3. The other tables use 1 and 2.
     */
    private static final int VENDOR_SOFTWARE_UI_TABLE_FIRST_HOST_INDEX = 2;
    private static final int VENDOR_SOFTWARE_UI_TABLE_SECOND_HOST_INDEX = 3;
    
    /**
     * Each row gives the data key, bundle, resource key and a yes/no flag. Host column positions
     * below must match the order of these rows.
     */
    private static final String[][] s_vendorSoftwareUITableColumns = {
                                                                      { "product", TrackResourceBundle.class.getName(),"ORACLE_PRODUCT","yes"},
                                                                      { "vendorName", HCResourceBundle.class.getName(),"VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER","yes"},
                                                                      
                                                                      { "lhsCount", HCResourceBundle.class.getName(),"DIFF_FIRST_HOST","no"},
                                                                      { "rhsCount", HCResourceBundle.class.getName(),"DIFF_SECOND_HOST","no"}
                                                                     };

    private static final String[][] s_topLevelOracleUITableColumns = {
                                                                      { "product", TrackResourceBundle.class.getName(),"ORACLE_PRODUCT","yes"},
                                                                      { "lhsCount", HCResourceBundle.class.getName(),"DIFF_FIRST_HOST","no"},
                                                                      { "rhsCount", HCResourceBundle.class.getName(),"DIFF_SECOND_HOST","no"}
                                                                     };
    
    
    /**
     * Handler that first shows a page to the user where he/she is allowed to select a host to compare with the
     * function calling target target.
     * 
     * @param context
     * @param page
     * @param event
     * @return
     * @throws Throwable
     */
    public static EventResult goToPageForSelectingHostToBeCompared(BajaContext context, Page page, PageEvent event)
            throws Throwable {
        Page nextPage = null;

        try {

            OracleConnection connection = TrackUtilities.getConnection(context);
           
            SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection,
                    context, page, event);

            
            HashMap eventParams = new HashMap();            
            eventParams.put("event", "getListOfHostTargets");
            

            // The next page loads the list of host targets through the "getListOfHostTargets"
            // event, and the current page properties go along with it.
            String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
                    "ecm/track/compare/compareWizardSelectSecondTarget", null,eventParams);

            nextPage = RedirectUtils.getRedirectPage(nextPageURL);

        }
        catch (Exception e) {
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            // Any failure is shown as one generic message, and the error page returns to the
            // previous page.
            return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil
                    .getPreviousPage(context, page), e, context.getServletRequest());
        }

        return new UIEventResult(nextPage);

    }

    /**
     * Retrieves the snapshot file name from to the current page. Then performs actual comparison here and sets the
     * unique guid identifying the comparison, into the new page's properties and retrieves that page for the UI to
     * refresh.
     * 
     * @param context
     * @param page
     * @param event
     * @return
     * @throws Throwable
     */
    public static EventResult goToPageForComparingSnapshots(BajaContext context, Page page, PageEvent event)
            throws Throwable {
        Page nextPage = null;

        try {

            OracleConnection connection = TrackUtilities.getConnection(context);

            /** If this is a file comparison, the uploaded snapshot file is loaded into the
             *  repository here. Its file name is saved in the page in order to get it back
             *  later when producing the comparison summary results page.
             */
            String[] secondFileNameAndGUID = null;
            // unless fileToFile is "false", load the uploaded snapshot file
            String fileToFileComparisonCase = EcmUtil.getEventParameterString(event, "fileToFile");
            // Any value other than "false" takes the file path, so the uploaded snapshot is loaded
            // into the repository before either snapshot GUID is resolved.
            if (!fileToFileComparisonCase.equals("false")) {
                secondFileNameAndGUID = SnapshotViewController
                        .loadSnapshotFileIntoRepository(context);
            }

            /** If this is entered via a file, the user doesn't have to pick another target (host)
             *  for performing this comparison. Uploading the file here is just like selecting
             *  the second target as host.
             */
            if ((secondFileNameAndGUID != null) && (secondFileNameAndGUID[0] != null)) {
                // Now annotate the page with the second Compare file
                page.setProperty("secondCompareFile", secondFileNameAndGUID[0]);
                // Storing the GUID of the loaded file under "sguid" lets _getSnapshotGUID return
                // it directly, with no lookup or new snapshot for the second side.
                page.setProperty("sguid", secondFileNameAndGUID[1]);
            } else {

                // Look for second Compare target and if not found use the table selection
                String secondTargetName = page.getProperty("secondCompareTarget");

                // A second target already on the page is kept as is, so the table selection is
                // read only when no target was passed in.
                if (secondTargetName == null) {

                    // At this point its not a file upload scenario but its a host-host scenario.
                    // Snag the user's host target selection from the page and put it into the page
                    // properties

                    try {

                        // The selection comes from the "name" column of the
                        // "listOfHostTargetsTable" table shown on the select-second-target page.
                        secondTargetName
                                = (String)EcmUIUtil.getSelectedTableItemFromSession(context,
                                                                                    page,
                                                                                    event,
                                                                                    "listOfHostTargetsTable",
                                                                                    "name");

                    }
                    catch (ArrayIndexOutOfBoundsException ai) {

                        // An ArrayIndexOutOfBoundsException here means no row was selected, and it
                        // is reported through the MSGHDR_NOSELECT message instead of as an index
                        // error.
                        throw new RepositoryOperationException("No Comparison Host Selected",
                                                               TrackResourceBundle.class.getName(),
                                                               "MSGHDR_NOSELECT", null, null);
                    }

                    // The selected name goes into the page so that _getSnapshotGUID and
                    // SnapshotComparisonPageInfo can read it under "secondCompareTarget".
                    page.setProperty("secondCompareTarget", secondTargetName);

                }
            }

            /** Get the firstCompareTarget and secondCompareTarget or firstCompareFile, secondCompareFile
            from the page properties, get their corresponding snapshot GUIDs and pass those GUIDs to the
            comparison function compare_hc_and_save(). The returned comparison GUID is set into the
            new page's properties.
            */

            
            
            
            String firstTargetSnapshotGUID = _getSnapshotGUID(context, page, event, connection, 
                                                              "firstCompareTarget",
                                                              "firstCompareFile", "fguid");
            
            // Both sides are resolved the same way: a GUID already stored under the GUID key wins,
            // then the target name or file name is used.
            String secondTargetSnapshotGUID = _getSnapshotGUID(context, page, event, connection, 
                                                              "secondCompareTarget",
                                                              "secondCompareFile", "sguid");
                        

            // Now perform the actual comparison
            // First get a unique session id which can be used subsequently to maintain the list of xml
            // files and delete them as and when necessary

            RAW m_sessionId = TrackUtilities.getSessionId(connection, context.getServletRequest()
                    .getSession(true));

            // now get the unique guid that identifies the comparison result
      
            Object[] objects = TrackUtilities.executeCallableStatement(connection,
                                                                       "begin ? := host_config_comparison.compare_hc_and_save( ?, ?, ? ); end;",
                                                                       new int[] { 1, 1, 1 },
                                                                       new Object[] {
                                                                               firstTargetSnapshotGUID,
                                                                               secondTargetSnapshotGUID,
                                                                               m_sessionId
                                                                                       .stringValue() },
                                                                       new int[] { 2, 3, 4 },
                                                                       new int[] { 5 }, new int[] { 1 });

            // The first returned object is the RAW GUID of the stored comparison. Its string form
            // is what later handlers read back as "compGUID".
            RAW comparisonGUID = (RAW) objects[0];
            page.setProperty("compGUID", comparisonGUID.stringValue());

            // Now fetch the final comparison results page to show them to the user
            SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(
                    connection, context, page, event);
            
            
            HashMap eventParams = new HashMap();            
            eventParams.put("event", "compareSnapshots");
            
            String nextPageURL = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,
                    "ecm/track/compare/snapshotComparisonSummaryPage", null,eventParams);
            
            // The cleaner is registered only after the comparison succeeded. It is keyed by the
            // same session id passed to compare_hc_and_save, so it covers the files saved under
            // that id.
            ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(context,
                    ConnectionService.class.getName());

            SnapshotFactory.registerSessionFileCleaner(context.getServletRequest().getSession(true),
                    connectionService, m_sessionId);

            // A redirect is returned instead of the page itself, so the summary is built by the
            // "compareSnapshots" event on the next request.
            nextPage = RedirectUtils.getRedirectPage(nextPageURL);

        }
        catch (Exception e) {
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil
                    .getPreviousPage(context, page), e, context.getServletRequest());
        }
        return new UIEventResult(nextPage);
    }


    /**
     * Gets the GUID of the snapshot for the target name or file name stored in the page;
     * creates a new snapshot if none exists.
     * @param context passed in from caller
     * @param page passed in from caller
     * @param event passed in from caller
     * @param connection from Parent
     * @param targetNameKey is the page-property key of the target name
     * @param fileNameKey is the page-property key of the uploaded file name
     * @param targetGUIDKey is the page-property key of an already known snapshot guid
     * @return the guid to passed to compare_hc_and_save()
     * @throws RemoteAccessException
     * @throws RepositoryOperationException
     * @throws GettingComponentException
     * @throws DuplicateSnapshotException
     * @throws SQLException
     */
    private static String _getSnapshotGUID(BajaContext context, Page page, PageEvent event,
                                           OracleConnection connection, 
                                           String targetNameKey,
                                           String fileNameKey,
                                           String targetGUIDKey)
            throws RemoteAccessException, RepositoryOperationException, GettingComponentException,
            DuplicateSnapshotException, SQLException {
        
        String targetName = page.getProperty(targetNameKey);
        
        String fileName = page.getProperty(fileNameKey);
        
        String guidAsStr = page.getProperty(targetGUIDKey);
         
        // A lookup happens only when no GUID is stored and a target or file name is present. With
        // none of the three set, null is returned.
        if ( (guidAsStr == null) && ( (targetName != null) || (fileName != null) ) ) {
            
            // The session id narrows the lookup to snapshots of this HTTP session, which is how an
            // uploaded file's snapshot is found again.
            RAW sessionID = TrackUtilities.getSessionId(connection, context.getServletRequest()
                    .getSession(true));
            
            // The snapshot is looked up as a "host" target of the "host_configuration" type, by
            // target name or by uploaded file name.
            RAW guid = PersistenceUtil.getSnapshotGuid(connection, targetName, 
                                                       "host",
                                                       "host_configuration", 
                                                       fileName,
                                                       sessionID);
            
            
            // A null GUID means no snapshot matched, so a live snapshot of the target is taken and
            // its GUID is used.
            if ( guid == null) {
                // we assume create new snapshot                            
                
                guidAsStr =                 
                    SnapshotComparisonPageInfo.createLiveSnapshotAndReturnGUID(context, connection, 
                                                                               page, event,
                                                                               targetName, 
                                                                               "host",
                                                                               fileName,
                                                                               sessionID);

                
            }
            else {
                // A found GUID is returned in string form, the same form the comparison call
                // takes.
                guidAsStr = guid.stringValue();
            }
        }
        return guidAsStr;
    }
    
    
    /**
     * Display an error page for the given snapshot comparison.
     * @param context
     * @param page
     * @param event
     * @return
     * @throws Throwable
     */
    public static EventResult displayError( BajaContext context,Page page, PageEvent event) throws Throwable
    {
        String errorMessage = page.getProperty("errorMessage");
        String errorMessageHeader = page.getProperty("errorMessageHeader");
        
        // A message already set means _setSummaryResult collected the errors when it built the
        // link, so no repository call is needed.
        if (errorMessage != null) {
            return EcmUtil.displayError(errorMessageHeader,EcmSessionUtil.getPreviousPage(context, page),errorMessage);
        }
        
        String comparisonGUID = page.getProperty("compGUID");
        
        String comparisonErrorComponentStr = page.getProperty("comparisonErrorComponent");
        
        // The component must be the integer string put in the link by _setSummaryResult: 0 for
        // hardware, 1 for the operating system.
        Integer errorComponent = new Integer(comparisonErrorComponentStr);
        
        OracleConnection connection = TrackUtilities.getConnection(context);
        
        // Parameters 1 and 2 are the comparison GUID and component, and parameter 3 returns the
        // error rows as a cursor.
        ResultSet rset = SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                "begin host_config_comparison.get_comparison_errors( ?, ?, ? ); end;",
                new Object[]{ comparisonGUID, errorComponent}, new int[] { 1, 2 }, 
                new int[] { 1, 2 }, new int[] { 3 });
        // The cursor is closed inside the helper. When it has no rows the message is an empty
        // string.
        errorMessage = _getComparisonErrorMessageFromErrorResultSet(rset);
        
        return EcmUtil.displayError(errorMessageHeader,EcmSessionUtil.getPreviousPage(context, page),errorMessage);
        
    }
    
    /**
     * Looks into the comparison summary table and arrives at the high level summary and displays it
     * on the page. Pulls any available summary information for the comparison of Hardware, Operating System
     * and Top Level Oracle Products from comparison db tables. It also adds the row value for the
     * "more details" link.
     * 
     * @param context
     * @param page
     * @param event
     * @return
     * @throws Throwable
     */
    public static EventResult compareSnapshots(BajaContext context,Page page, PageEvent event) throws Throwable
    {
       
        EventResult uiEventResult = null;

        try {

            OracleConnection connection = TrackUtilities.getConnection(context);
            
            SnapshotComparisonPageInfo snapshotComparisonPageInfo = new SnapshotComparisonPageInfo(connection,
                    context, page, event);
            
            // Get the comparison identifier, then fetch the results and set them as data objects
            // of the page we started with

            RAW comparisonGUID = snapshotComparisonPageInfo.getComparisonGUID();
                        
            // The dictionary is stored in the session before it is filled. Every table put into it
            // afterwards is seen through the same stored object.
            DictionaryData data = new DictionaryData();
            
            // Set the result data attachment for this page
            CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);
            
            _appendSnapshotComparisonSummaryPageTitleDataObject(context, data);

            SnapshotComparisonUtil.appendSnapshotComparisonCommonPageHeader(context,
                    snapshotComparisonPageInfo, data);

            // Hardware and operating system rows come first. Each row's result decides whether its
            // link opens details or the error display.
            _appendUITableForHwOSComparisonResultSummary(context, connection,
                    snapshotComparisonPageInfo, data, comparisonGUID);

            _appendUITableForListOfTopLevelOracleProducts(context, connection,
                    snapshotComparisonPageInfo, comparisonGUID, data);

            _appendUITableForListOfVendorSoftwareProducts(context, connection,
                    snapshotComparisonPageInfo, comparisonGUID, data);

            OnlineHelp.setHelpTopic(context, page);
        }
        catch (Exception e) {
            ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
            return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), EcmSessionUtil
                    .getPreviousPage(context, page), e, context.getServletRequest());
        }
        return new UIEventResult(page);

        
    }

    /**
     * Retrieves the comparison summary of vendor software products and displays it as a UI Table on the page
     * 
     * @param context
     * @param connection
     * @param snapshotComparisonPageInfo
     * @param comparisonGUID
     * @param resultData
     * @throws SQLException
     * @throws RepositoryOperationException
     */
    private static void _appendUITableForListOfVendorSoftwareProducts(BajaContext context,
            OracleConnection connection, SnapshotComparisonPageInfo snapshotComparisonPageInfo,
            RAW comparisonGUID, DictionaryData resultData) throws SQLException,
            RepositoryOperationException {

        ResultSet rset = SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                "begin host_config_comparison.get_os_reg_sw_comp_summary( ?, ? ); end;",
                new Object[] { comparisonGUID }, 
                new int[] { 5 },
                new int[] { 1 },
                new int[] { 2 }
                );

        SimpleDataObjectList uiTableForListOfVendorSoftwareProducts = _constructUiTableForListOfVendorSoftwareProducts(context, 
                snapshotComparisonPageInfo, rset, resultData);
        
        // The table is sorted ascending by its first column, the product text.
        uiTableForListOfVendorSoftwareProducts.sort("0", true);
        
        resultData.put("vendorSoftwareProductsComparisonSummaryTable", 
                       uiTableForListOfVendorSoftwareProducts);
    }
    
    
    /**
     * Retrieves the summary information of comapres for Oracle Products detected and displays it a given
     * UI Table on the page
     * 
     * @param context
     * @param connection
     * @param snapshotComparisonPageInfo
     * @param comparisonGUID
     * @param resultData
     * @throws SQLException
     * @throws RepositoryOperationException
     */
    private static void _appendUITableForListOfTopLevelOracleProducts(BajaContext context,
            OracleConnection connection, SnapshotComparisonPageInfo snapshotComparisonPageInfo,
            RAW comparisonGUID, DictionaryData resultData) throws SQLException,
            RepositoryOperationException {

         // now retrieve the result set of information stored at the top level in the comparison
         // summary table, that is for Oracle Products, from a procedure that returns a ref cursor.
         // The rows are then put into the result data for the page.
              
            
         ResultSet rset = SnapshotComparisonUtil.getResultSetFromCallableStatement(connection,
                 "begin host_config_comparison.get_oracle_comp_summary( ?, ? ); end;",
                 new Object[] { comparisonGUID }, 
                 new int[] { 5 },
                 new int[] { 1 },
                 new int[] { 2 });
         
         SimpleDataObjectList uiTableForListOfTopLevelOracleProducts = _constructUiTableForListOfTopLevelOracleProducts(context, connection,
                 snapshotComparisonPageInfo, rset, resultData);
         
         // Sorted ascending on the first column, the same as the vendor table.
         uiTableForListOfTopLevelOracleProducts.sort("0", true);
           
         resultData.put("oracleProductsComparisonSummaryTable", 
                 uiTableForListOfTopLevelOracleProducts);
            
 
     }

    /** 
     * Contructs a UI Table for producing the summary for the Vendor software products detected on the hosts
     * being compared.
     * @param context
     * @param snapshotComparisonPageInfo
     * @param rset
     * @param resultData
     * @return
     * @throws SQLException
     */
    private static SimpleDataObjectList _constructUiTableForListOfVendorSoftwareProducts(
            BajaContext context, SnapshotComparisonPageInfo snapshotComparisonPageInfo,
            ResultSet rset, DictionaryData resultData) throws SQLException {

        Vector list = new Vector();

        // Process and format the resultset retrived from the above call
        ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_vendorSoftwareUITableColumns);

        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(snapshotComparisonPageInfo
                .getFirstTargetName(), snapshotComparisonPageInfo.getSecondTargetName(), columnInfo, VENDOR_SOFTWARE_UI_TABLE_FIRST_HOST_INDEX, VENDOR_SOFTWARE_UI_TABLE_SECOND_HOST_INDEX);

        // The rows are added to list after the table is created, and the table is returned without
        // more additions, so it relies on holding this same Vector.
        SimpleDataObjectList uiTable = new SimpleDataObjectList(list, columnInfo,
                10);

        try {
            while (rset.next()) {
                int i = 1;
                // Column order of the cursor is result, product name, version, vendor, first host
                // count, second host count.
                String result = rset.getString(i++);
                String productName = rset.getString(i++);

                String version = rset.getString(i++);
                
                String vendorName = rset.getString(i++);

                int lhsCount = rset.getInt(i++);
                int rhsCount = rset.getInt(i);
                Hashtable row = new Hashtable();
                // Name and version are joined with one space, for example "Foo" and "1.0" give
                // "Foo 1.0".
                row.put("product", productName + ' ' + version);
                row.put("vendorName", vendorName);
                                                
                // The counts and the result code are turned into the lhsCount and rhsCount cells
                // by the shared helper.
                SnapshotComparisonUtil.populateProductCounts( context, row, result, lhsCount,rhsCount);
                
                KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
                list.add(displayItem);
            }
        }
        finally {
            // The cursor is closed even when reading a row fails.
            JDBCUtil.close(rset);
        }
        return uiTable;

    }
    

    /**
     *  Contructs a UI Table for producting the summary for comparison of top level oracle products detected.
     * @param context
     * @param connection
     * @param snapshotComparisonPageInfo
     * @param rset
     * @param resultData
     * @return
     * @throws SQLException
     */
    private static SimpleDataObjectList _constructUiTableForListOfTopLevelOracleProducts(
            BajaContext context,
            OracleConnection connection, 
            SnapshotComparisonPageInfo snapshotComparisonPageInfo,
            ResultSet rset, 
            DictionaryData resultData) throws SQLException {

        Vector list = new Vector();

        // Process and format the resultset retrived from the above call
        ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_topLevelOracleUITableColumns);

        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(
                                    snapshotComparisonPageInfo.getFirstTargetName(), 
                                    snapshotComparisonPageInfo.getSecondTargetName(), 
                                    columnInfo, 
                                    ORACLE_UI_TABLE_FIRST_HOST_INDEX,
                                    ORACLE_UI_TABLE_SECOND_HOST_INDEX);

        SimpleDataObjectList uiTableForOracleComparisonResultSummary = new SimpleDataObjectList(list, 
                                                                                                columnInfo,
                                                                                                10);

        try {
            
            // These flags record whether each host had any product with a count above zero across
            // all rows.
            boolean lhsProductExists = false;
            boolean rhsProductExists = false;
            
            while (rset.next()) {
                int i = 1;
                // Column order is result, product name, version, first host count, second host
                // count, with no vendor column.
                String result = rset.getString(i++);
                String productName = rset.getString(i++);

                String version = rset.getString(i++);

                int lhsCount = rset.getInt(i++);
                if ( lhsCount > 0 ) {
                    lhsProductExists = true;
                }
                int rhsCount = rset.getInt(i);
                
                if ( rhsCount > 0 ) {
                    rhsProductExists = true;
                }
                
                Hashtable row = new Hashtable();
                row.put("product", productName + ' ' + version);
                                                
                SnapshotComparisonUtil.populateProductCounts( context, row, result, lhsCount,rhsCount);
                
                KeyedDisplayItem displayItem = new KeyedDisplayItem(row);
                list.add(displayItem);
            }
            
            
            /**
             * We display certain information if either of the hosts compared does not have any of these oracle
             * products installed. If not, we do not display any such information.
             * So set the result data value accordingly here.
             */
            if (lhsProductExists && rhsProductExists )
            {
                resultData.put("noProductExists","false");
            }
            else {
                resultData.put("noProductExists","true");
            }

        }
        finally {
            JDBCUtil.close(rset);
        }
        return uiTableForOracleComparisonResultSummary;

    }
    
    /**
     * Helper routine to return result value and possible atatched errors resultset if the result value is -1
     * @param connection
     * @param comparisonGUID
     * @param componentIndicator
     * @return
     * @throws SQLException
     * @throws RepositoryOperationException
     */
    private static Object[] _getComparisonSummaryResult(OracleConnection connection,
            RAW comparisonGUID, int componentIndicator) throws SQLException,
            RepositoryOperationException {

        // Slot 0 holds the summary result. Slot 1 stays null unless the result is -1, and then it
        // holds the joined error text.
        Object finalResult[] = new Object[2];

        // Position 1 takes the comparison GUID and position 2 the component number. The result
        // comes back at position 3 and an error cursor at position 4.
        Object[] objects = TrackUtilities.executeCallableStatement(connection,
                "begin host_config_comparison.get_comparison_summary_result( ?, ?, ?, ? ); end;",
                new int[] { 5, 2 }, new Object[] {
                        comparisonGUID, new Integer(componentIndicator) }, new int[] { 1, 2 },
                new int[] { 2, 6 }, new int[] { 3, 4 });

        // Now check the summary results

        if (objects != null && objects.length > 0) {

            // First element of the resturn is always the result summary

            finalResult[0] = objects[0];

            // -1 is the only value that means errors, and only then is the second returned object
            // read as a cursor.
            int summaryResultInt = ((Integer) objects[0]).intValue();

            // if there is errors loop thru them and extract the error message
            if (summaryResultInt == -1) {

                ResultSet errorsResultSet = (ResultSet) objects[1];
                // The helper closes the error cursor after reading it.
                String errorMessage = _getComparisonErrorMessageFromErrorResultSet(errorsResultSet);
                finalResult[1] = errorMessage;
            }

        }

        return finalResult;

    }
    
    /**
     * Depending on the results returned from the summary comparison table in the database, set
     * appropriate textual information for the UI Table being constructed for display on the page.
     * 
     * @param context
     * @param connection
     * @param comparisonGUID
     * @param snapshotComparisonPageInfo
     * @param tableList
     * @param osOrHwCaseIndicator
     * @param lhsHwOrOsSummary
     * @param rhsHwOrOsSummary
     * @param pageName
     * @param pageProperties
     * @param eventParams
     * @throws SQLException
     * @throws RepositoryOperationException
     */
    private static void _setSummaryResult(BajaContext context, 
                                                   OracleConnection connection,
                                                   RAW comparisonGUID,
                                                   SnapshotComparisonPageInfo snapshotComparisonPageInfo,                                                   
                                                   Vector tableList, 
                                                   int osOrHwCaseIndicator,
                                                   String lhsHwOrOsSummary,
                                                   String rhsHwOrOsSummary, 
                                                   String pageName,
                                                   HashMap pageProperties,
                                                   HashMap eventParams
                                                   )
            throws SQLException, RepositoryOperationException {

        Object[] summaryResult = _getComparisonSummaryResult(connection, comparisonGUID, osOrHwCaseIndicator);
        Integer summaryResultInt = (Integer) summaryResult[0];
        int result = summaryResultInt.intValue();

        String resultDisplayString = "";
        String pagePath ="";
        
        // On -1 the row links back to this summary page with the displayError event instead of to
        // the details page.
        if (result == -1) {
            
            // Indicator 1 is the operating system row; any other value is reported as a hardware
            // error.
            if (osOrHwCaseIndicator == 1) {
                resultDisplayString = EcmUIUtil.getResourceString(
                        context, TrackResourceBundle.class.getName(),"OS_COMPARISON_ERROR",null);
            }
            else {
                resultDisplayString =  EcmUIUtil.getResourceString(
                        context,  TrackResourceBundle.class.getName(), "HW_COMPARISON_ERROR", null);
            }
            
            HashMap pageProps = new HashMap();
            pageProps.put("errorMessageHeader", resultDisplayString);
            pageProps.put("errorMessage", (String) summaryResult[1]);
            // The component is passed as text so displayError can convert it back and fetch the
            // errors again if no message is present.
            pageProps.put("comparisonErrorComponent",osOrHwCaseIndicator+"" );

            HashMap eventParams_1 = new HashMap();            
            eventParams_1.put("event", "displayError");
            
            pagePath = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,                    
                    "ecm/track/compare/snapshotComparisonSummaryPage",pageProps,eventParams_1);

        }
        else {


            pagePath = snapshotComparisonPageInfo.getPagePathWithPagePropertiesAndEvent(context,                    
                    pageName,pageProperties,eventParams);

            // XXX Should this just be 0 and 1 and not something more intelligible instead?
            if (result == 0) {
                resultDisplayString = EcmUIUtil.getResourceString(
                        context,  TrackResourceBundle.class.getName(),"COW_RESULT_SAME",null);

            }
            else {
                resultDisplayString =EcmUIUtil.getResourceString(
                        context,  TrackResourceBundle.class.getName(),"COW_RESULT_DIFFERENT",null); 
            }
        }
        
        // Exactly one row is added per call, whether the comparison succeeded or failed.
        KeyedDisplayItem item = new KeyedDisplayItem(_createHwOSComparisonResultSummaryUITableRow(resultDisplayString,
                                                                                                   lhsHwOrOsSummary,
                                                                                                   rhsHwOrOsSummary,
                                                                                                   pagePath));
        tableList.add(item);

    }
    
    /**
     * Loops the given resultset and creates an error message. Caller should embed this error message to the particular top level
     * nodes such as Operating System or Hardware node as UIListItem, etc..
     * @param errorResultSet
     * @return
     * @throws SQLException
     */
    private static String _getComparisonErrorMessageFromErrorResultSet(ResultSet errorResultSet)
    	throws SQLException {
    	
    	StringBuffer errorMessageBuffer = null;
    	
    	try{   		
    		int i = 0;
    		while(errorResultSet.next()) {
    			// The buffer is created on the first row only, so a cursor with no rows gives an
    			// empty string.
    			if (i == 0) {
    				errorMessageBuffer = new StringBuffer();
    			}
    			
    			String errorMsg = errorResultSet.getString(1);
    			
    			errorMessageBuffer.append(errorMsg);
    			// Each message is followed by a newline. For example, rows "a" and "b" give
    			// "a\nb\n".
    			errorMessageBuffer.append("\n");
    			
    			i++;
    		}    		
    	}finally{
    		// The cursor is closed here, so callers must not reuse it.
    		JDBCUtil.close(errorResultSet);
    	}
    	
    	return (errorMessageBuffer == null ? "":errorMessageBuffer.toString());

    }
            
    
    /**
     * Retrieves the hardware and operating system comparison summary and displays it as a UI Table on the page
     * 
     * @param context
     * @param connection
     * @param snapshotComparisonPageInfo
     * @param resultData
     * @param comparisonGUID
     * @throws SQLException
     * @throws RepositoryOperationException
     */
    private static void _appendUITableForHwOSComparisonResultSummary(BajaContext context,
            OracleConnection connection, SnapshotComparisonPageInfo snapshotComparisonPageInfo,
            DictionaryData resultData, RAW comparisonGUID) throws SQLException,
            RepositoryOperationException {

        String firstTargetName = snapshotComparisonPageInfo.getFirstTargetName();
        String secondTargetName = snapshotComparisonPageInfo.getSecondTargetName();
        String lhsOSSummary = snapshotComparisonPageInfo.getFirstTargetOsSummary();
        String rhsOSSummary = snapshotComparisonPageInfo.getSecondTargetOsSummary();
        String lhsHWSummary = snapshotComparisonPageInfo.getFirstTargetHwSummary();
        String rhsHWSummary = snapshotComparisonPageInfo.getSecondTargetHwSummary();

        HashMap hwOSComparisonSummary = null;

        HashMap[] hwOSComparisonResults = null;
        String[] osResultSummary = null;
        String[] hwResultSummary = null;

        // One row each for Hardware and Operating System, with the summaries of both hosts
        // and the comparison result

        // create the ColumnInfo for the UI Table. Get the dynamic names for the hosts to compare as the
        // column header names
        Vector list = new Vector();
        // The hardware and operating system table uses the shared general diff columns, with the
        // host names at positions 1 and 2.
        ColumnInfo columnInfo = ColumnInfo
                .createColumnInfo(SnapshotComparisonConstants.GENERAL_DIFF_UI_TABLE_COLUMNS);

        SnapshotComparisonUtil.setTargetNamesAsColumnHeaders(firstTargetName,
                                                             secondTargetName, 
                                                             columnInfo, OS_COMPARE_SUMMARY_UI_TABLE_FIRST_HOST_INDEX,
                                                             OS_COMPARE_SUMMARY_UI_TABLE_SECOND_HOST_INDEX);

        SimpleDataObjectList uiTableForHWAndOSComparisonResultSummary = new SimpleDataObjectList(
                list, columnInfo, 10);

        HashMap eventParams = new HashMap();            
        eventParams.put("event", "showHardwareComparisonDetails");
        // Component 0 is hardware, and its details link opens the hardware compare page.
        _setSummaryResult(context, connection, comparisonGUID, snapshotComparisonPageInfo, list, 0,
                          lhsHWSummary, rhsHWSummary, 
                          "ecm/track/hc/compare/hardware",null, eventParams);

        HashMap eventParams_1 = new HashMap();            
        eventParams_1.put("event", "showOSComparisonStaticTabDetails");
        // Component 1 is the operating system, and its link opens the general operating system
        // tab.
        _setSummaryResult(context, connection, comparisonGUID, snapshotComparisonPageInfo, list, 1, 
                          lhsOSSummary, rhsOSSummary, 
                          "ecm/track/hc/compare/osGeneral",null,eventParams_1);


        // Rows are added hardware first, but the final order comes from this ascending sort on the
        // first column.
        uiTableForHWAndOSComparisonResultSummary.sort("0", true);
        resultData.put("hwOSComparisonSummaryTable", uiTableForHWAndOSComparisonResultSummary);

    }

    // Add a title data object to the dictionary data so that title/locale are properly set
    private static void _appendSnapshotComparisonSummaryPageTitleDataObject(BajaContext context, 
            DictionaryData resultData) {
        
        ResourceBundle rb = EcmUtil.getTrkMsgBundle(context.getServletRequest());
        
        String subTitle = rb.getString("COMPARISON_RESULTS_SUMMARY");
        Object[] args = { subTitle };
		String title = "";
		String msg = rb.getString("GENERAL_PAGE_TTL");		
		// The localized subtitle is passed as the only argument to the general page title pattern.
		title = EcmUtil.formatMessage(msg, args);
		resultData.put("title_str", title);        
        
    }
   
    /**
     * Creates a summary table row with the result, both host summaries and the "more details" link
     * 
     * @param resultSummaryString
     * @param lhs
     * @param rhs
     * @param detailsPagePath
     */
    private static Hashtable _createHwOSComparisonResultSummaryUITableRow(String resultSummaryString,
                                                                          String lhs, 
                                                                          String rhs, 
                                                                          String detailsPagePath) {
        
        Hashtable row = new Hashtable();

        row.put("result", resultSummaryString);
        
        row.put("lhs", lhs);

        row.put("rhs", rhs);
        
        // The link is stored under the key the table uses for its "more details" column.
        row.put(COMPARISON_DETAILS_PAGE_LINK, detailsPagePath);
        
        return row;
    }

}
