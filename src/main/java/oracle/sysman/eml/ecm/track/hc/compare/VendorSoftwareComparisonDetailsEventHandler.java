package oracle.sysman.eml.ecm.track.hc.compare;

import java.sql.SQLException;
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
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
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
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonPageInfo;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonUtil;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.KeyedDisplayItem;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

public class VendorSoftwareComparisonDetailsEventHandler
{
  
  /******************************************************************************************************
   ******************************************************************************************************
   ***  START DATA MEMBERS 
   ******************************************************************************************************
   *******************************************************************************************************/
  
  /**
   * This is a String matrix defining the columns of the table showing vendor software components with version differences.
   */
  private static final String[][] s_vendorSoftwareComponentsVersionDiffTableColumns =
  {
    { "name", HCResourceBundle.class.getName(), "VENDOR_COMPONENT.NAME", "yes"},
    { "lhs", HCResourceBundle.class.getName(), "DIFF_FIRST_HOST", "no"},
    { "rhs",HCResourceBundle.class.getName(), "DIFF_SECOND_HOST", "no"}
   };
    
  /**
   * This is a data handler name (String) for the table header of the vendor software component table showing vendor software components 
   * with different versions. 
   */
  private static final String HEADER_FOR_VENDOR_SOFTWARE_COMPONENTS_WITH_DIFFERENT_VERSIONS = "headerForComponentsWithDifferentVersions";
  
  /**
   * This is an index in the diff result list for vendor software components whose versions differ on the two hosts.
   */
  private static final int VENDOR_SOFTWARE_COMPONENT_DIFFERENT_ENTRY_INDEX = 0;
  
  /**
   * This is an index in the diff result ArrayList for vendor software components present only on the host that was first selected for
   * comparison.
   */
  private static final int VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX = 1;
  
  /**
   * This is an index in the diff result list for vendor software components present only on the host that was selected second for
   * comparison.
   */
  private static final int VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX = 2;
     
  /**
   * This is a list containing columns to be shown as headers in the two product listing(s) that allow selection of products 
   * to compare.
   */
  private static final String[][] s_vendorSoftwareProductsListColumnInfo =
  {
    { "product", TrackResourceBundle.class.getName(), "ORACLE_PRODUCT", "yes" },
    { "vendorName", HCResourceBundle.class.getName(), "VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "yes" },
    { "installedLocation", HCResourceBundle.class.getName(), "VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION", "yes" },
    { "installationTime", TrackResourceBundle.class.getName(), "INSTALLTIME", "yes" }
  };
  
  /**
   * This is the repository of the comparison sets
   */
  private static HashMap s_comparisonSets = new HashMap();
  
  /******************************************************************************************************
   *******************************************************************************************************
   ***  END DATA MEMBERS 
   *******************************************************************************************************
   *******************************************************************************************************/
  
  
  /******************************************************************************************************
   ******************************************************************************************************
   ***  START PUBLIC EVENT HANDLERS
   ******************************************************************************************************
   *******************************************************************************************************/  
  
  /**
   * This is the event handler for getting the 2 lists of vendor products installations on the two hosts being compared.
   */
  public static EventResult getVendorProductsForBothHostsBeingCompared(BajaContext bc, Page page, PageEvent event) throws Throwable
  {
    EventResult eventResult    = null;
    Page        redirectPage   = null;
    
    try
      {
        // get the DB connection
        OracleConnection con = TrackUtilities.getConnection(bc);
        
        // obtain targets for which the user searched, as well as the event that would have originated this page
      // submission.
      SnapshotComparisonPageInfo pageInformation = new SnapshotComparisonPageInfo(con, bc, page, event);
      
      // create a dictionary to hold data handler results, and save in session to be available to next page.
      DictionaryData dictionaryData = new DictionaryData();
      // The session key is "dataHandlerResult" plus the page name. The dictionary is registered
      // before it is filled, so entries put in later are visible through the same object.
      oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility.setSessionData(bc, "dataHandlerResult" + page.getName(), dictionaryData);
      
      // One bind row holds a single value, the snapshot GUID. The list is cleared and reused for
      // the second host.
      ArrayList       bindValues  = new ArrayList(1);
      SimpleDataObjectList   uiTable;
      
      // create the table handling binds for the first host at this point.
      bindValues.add(new Object[] { pageInformation.getFirstTargetSnapshotGUID() });  
      
      // Now, obtain the list of vendor software products from the host for which vendor software products list
      // was searched. This is the first host. Construct a UI table for this list, and make this table available
      // to the next page via the data handler.
      uiTable = SnapshotComparisonUtil.constructUITableFromQuery(bc, con, SqlConstants.getVendorSoftwareProductsListForComparisonPagesStmt,
                                          new int[] { 1 },
                                          bindValues, new int[] { 1, 1, 1, 1, 4 },
                                          new int[] { 1024, 1024, 1024, 1024, 0},
                                          s_vendorSoftwareProductsListColumnInfo, false, 10, new String[] { "hiddenGUID", "product", "vendorName",
                                                                                                   "installedLocation", "installationTime" }, true);
      // The next handlers read the selection using this key and
      // "secondHostVendorSoftwareProductsListTable", so the keys must stay in step.
      dictionaryData.put("firstHostVendorSoftwareProductsListTable", uiTable);
    
      // Create the UI table for the second host, and make this table available to display to the next page via the data handler.
      bindValues.clear();
      bindValues.add(new Object[] { pageInformation.getSecondTargetSnapshotGUID() });
      uiTable = SnapshotComparisonUtil.constructUITableFromQuery(bc, con, SqlConstants.getVendorSoftwareProductsListForComparisonPagesStmt,
                                          new int[] { 1 },
                                          bindValues, new int[] { 1, 1, 1, 1, 4 },
                                          new int[] { 1024, 1024, 1024, 1024, 0},
                                          s_vendorSoftwareProductsListColumnInfo, false, 10, new String[] { "hiddenGUID", "product", "vendorName",
                                                                                                   "installedLocation", "installationTime" }, true);
      dictionaryData.put("secondHostVendorSoftwareProductsListTable", uiTable);
      
      // create the table headers for the two lists by internationalizing a host related string in the host table header.
      String firstTableHeader = EcmUIUtil.getResourceString(bc, TrackResourceBundle.class.getName(), "INSTALLED_ON",
                                   new String[] { pageInformation.getFirstTargetName() });
      String secondTableHeader = EcmUIUtil.getResourceString(bc, TrackResourceBundle.class.getName(), "INSTALLED_ON",
                                   new String[] { pageInformation.getSecondTargetName() });
      dictionaryData.put("firstHostHeader", firstTableHeader);
      dictionaryData.put("secondHostHeader", secondTableHeader);
      
      // Register all the page attributes useful to next page.
      HashMap pageAttributes = new HashMap();
      
      // remember the firstly selected host name
      if(pageInformation.getFirstTargetName() != null)
        pageAttributes.put("firstCompareTarget", pageInformation.getFirstTargetName());
    
      // remember the secondly selected host name
      if(pageInformation.getSecondTargetName() != null)
        pageAttributes.put("secondCompareTarget", pageInformation.getSecondTargetName()); 
      
      // redirect to the next page
      String nextPageURL = EcmUIUtil.constructURLWithPageProperties(bc, "ecm/track/hc/compare/vendorSoftware", pageAttributes, null);
      redirectPage = RedirectUtils.getRedirectPage(nextPageURL); 
   
    }
    // catch any application errors and set application errorpage
    catch (Exception e)
    {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bc.getServletRequest());
      return EcmUtil.displayError(rb.  getString("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                   EcmSessionUtil.getPreviousPage(bc, page), e, bc.getServletRequest() );
    }
  
    // Reached only on success. Errors return the error page from the catch block.
    eventResult = new oracle.cabo.servlet.ui.UIEventResult(redirectPage);
  
    return eventResult;
  }
  
  /**
   * Records the row selected in each host's product list and redirects to the details page. The
   * redirect carries the event "compareSelectedVendorSoftware", which triggers the comparison
   * there.
   */
  public static EventResult goToPageForComparingSelectedVendorSoftwareProducts(BajaContext bc, Page page, PageEvent event) throws Throwable
  {
    EventResult eventResult = null;
    Page        redirectPage = null;
    
    try{
        // get the DB connection
        OracleConnection con                       = TrackUtilities.getConnection(bc);
        
        // obtain targets for which the user searched, as well as the event that would have originated this page
      // submission.
      SnapshotComparisonPageInfo pageInformation = new SnapshotComparisonPageInfo(con, bc, page, event);
      
      HashMap     pageProperties              = new HashMap();
      HashMap     eventParameterForRedirectPage = new HashMap();
       
      // The comparison page properties are copied first, so that the selected indexes added below
      // travel along with them.
      pageInformation.setPagePropertiesOnDestinationURL(pageProperties);
    
      // Now obtain the information of the products/vendor software selected for comparison.
      String hiddenGUIDValue = null;
      
      // get the GUID of the first selected vendor software product
      hiddenGUIDValue = (String) EcmUIUtil.getSelectedTableItemFromSession(bc, page, event, 
                   "firstHostVendorSoftwareProductsListTable", "hiddenGUID");
      // The selected GUIDs are looked up here but are not put on the URL. The compare handler
      // reads them from the session again.
      String firstTargetSelectedVendorSoftwareProductGUID =  hiddenGUIDValue;
    
      hiddenGUIDValue = (String) EcmUIUtil.getSelectedTableItemFromSession(bc, page, event,
                "secondHostVendorSoftwareProductsListTable", "hiddenGUID");
      String secondTargetSelectedVendorSoftwareProductGUID =  hiddenGUIDValue;
      
      int firstTargetSelectedIndex = EcmUtil.getEventParameterAsInt(event, "firstHostVendorSoftwareProductsListTable:selected");
      int secondTargetSelectedIndex = EcmUtil.getEventParameterAsInt(event, "secondHostVendorSoftwareProductsListTable:selected");
    
      // The indexes are passed as strings so that the next page can restore the selection in each
      // list.
      pageProperties.put("firstTargetRelatedTableSelectedIndex", firstTargetSelectedIndex + "");
      pageProperties.put("secondTargetRelatedTableSelectedIndex", secondTargetSelectedIndex + "");  
      
      eventParameterForRedirectPage.put("event", "compareSelectedVendorSoftware");
      
      // redirect to the next page
      String nextPageURL = EcmUIUtil.constructURLWithPageProperties(bc, "ecm/track/hc/compare/selectedVendorSoftwareComparisonDetails", pageProperties, 
                 eventParameterForRedirectPage);
      
      redirectPage = RedirectUtils.getRedirectPage(nextPageURL);
      
    }catch(Exception e){
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(bc.getServletRequest());
      return EcmUtil.displayError(rb.  getString("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                   EcmSessionUtil.getPreviousPage(bc, page), e, bc.getServletRequest() );
    }
     
    eventResult = new oracle.cabo.servlet.ui.UIEventResult(redirectPage);
    return eventResult;
  }
  
  /**
   * Compares the components of the two selected products, one component type at a time, and builds
   * the data the details page reads from the session. The version-difference table goes under
   * "vendorSoftwareComponentsDiffTable", and the one-sided lists go into "marlinBean". Any failure
   * leads to the error page instead of a redirect.
   */
  public static EventResult compareSelectedVendorProducts(BajaContext bc, Page page, PageEvent event) throws Throwable{
      EventResult eventResult = null;
      Page        redirectPage = null;
      
      try{
          // Get the DB connection
          OracleConnection con                         = TrackUtilities.getConnection(bc);
          SnapshotComparisonPageInfo pageInformation   = new SnapshotComparisonPageInfo(con, bc, page, event);
          String                     hiddenGUIDValue   = null;
          
          // The GUIDs come from the tables stored in the session by the list handler. If that
          // handler has not run for this page, the lookup has nothing to select from.
          hiddenGUIDValue = (String) EcmUIUtil.getSelectedTableItemFromSession(bc, page, event, "firstHostVendorSoftwareProductsListTable", "hiddenGUID");
          String  firstTargetSelectedVendorSoftwareProductGUID = hiddenGUIDValue;
          
          hiddenGUIDValue = (String) EcmUIUtil.getSelectedTableItemFromSession(bc, page, event, "secondHostVendorSoftwareProductsListTable", "hiddenGUID");
          String  secondTargetSelectedVendorSoftwareProductGUID = hiddenGUIDValue;
          
          // create a dictionary to hold data hander results and save in session. The results will be picked up 
        // by next page. The data handler result will be used for showing the components table resulting from the comparison
        // of selected vendor products. A marlin bean will be used to show the lists of components not present on one host.
        DictionaryData dictionaryData = new DictionaryData();
        CommonUtility.setSessionData(bc, "dataHandlerResult"+page.getName(), dictionaryData);
      
        // get the sorted list of component types for the first installation of products selected for comparison.
          String[][] selectedVendorSoftwareProducts1ComponentTypes = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder(con, bc, 
                                      SqlConstants.getVendorSoftwareComponentTypesStmt, firstTargetSelectedVendorSoftwareProductGUID);
      
        // get the sorted list of component types for the second installation of products selected for comparison.
          String[][] selectedVendorSoftwareProducts2ComponentTypes = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder(con, bc,
                                      SqlConstants.getVendorSoftwareComponentTypesStmt, secondTargetSelectedVendorSoftwareProductGUID);
      
        // create the union of component types of the products selected for comparison. This is the superset of component
        // types that needs to be used for doing the catalog compare.
          String[][] vendorSoftwareComponentTypesToConsiderForCatalogCompare = 
                      HCUIUtil.createUnionOfOSOrVendorComponentTypes(selectedVendorSoftwareProducts1ComponentTypes, selectedVendorSoftwareProducts2ComponentTypes);
          
          // diffResultList array stores, per component type vendorSoftwareComponentTypesToConsiderForCatalogCompare[i][0]:
        // diffResultList[i][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX] => name/version of components present only on lhs host
        // diffResultList[i][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX] => name/version of components present only on rhs host
        // diffResultList[i][VENDOR_SOFTWARE_COMPONENT_DIFFERENT_ENTRY_INDEX] is allocated as well, components with different
        // versions go into the version difference table instead.
          ArrayList[][] diffResultList = new ArrayList[vendorSoftwareComponentTypesToConsiderForCatalogCompare.length][3];
          
          // a marlin bean to hold the header for components on lhs/rhs/etc. per type. 
          StackLayoutBean marlinBean =  new StackLayoutBean();
          
          // for all the types of vendor software components to consider for comparison, give a catalog compare call and
          // analyze the results.
        for(int typesIndex = 0; typesIndex < vendorSoftwareComponentTypesToConsiderForCatalogCompare.length; typesIndex++){
            // Figure out the type of the vendor software components currently being considered for this catalog compare call.
              String vendorSoftwareComponentType = vendorSoftwareComponentTypesToConsiderForCatalogCompare[typesIndex][0];
            
              // the table component used to show vendor software components with different versions. Defers creation of this
            // table until atleast one such component is obtained as the result of catalog compare.
              SimpleDataObjectList vendorComponentsWithDifferentVersionsTable = null;
              Vector diffEntriesTable = null;
              
              // Figure out if the current component type is a patch or equivalent component type, and pass
              // the flag on to the next page.
            boolean isCurrentComponentTypePatchOrEquivalent =  HCUIUtil.isPatchOrEquivalentComponentType(con, vendorSoftwareComponentType, 
    	                                     SqlConstants.getCountOfVendorSoftwareComponentsWithNonNullVersionStmt, 
    	                                    firstTargetSelectedVendorSoftwareProductGUID, secondTargetSelectedVendorSoftwareProductGUID);
              
              // The key is overwritten on every pass of the loop, so the next page sees only the
              // flag computed for the last component type.
              dictionaryData.put("isComponentTypePatchOrEquivalentFlag", isCurrentComponentTypePatchOrEquivalent + "");
              
              // This replaces the row allocated with the array above, so each type starts with
              // three empty lists. Slot 0 is never filled, because DIFFERENT entries go into the
              // table instead.
              diffResultList[typesIndex] = new ArrayList[3];
              for(int k = 0; k < 3; k++){
                  diffResultList[typesIndex][k] = new ArrayList();
              }
              
              // Headers for components with different versions, and for components only on the lhs/rhs host.
          String headerForVendorSoftwareGroups1 = null;
          String headerForVendorSoftwareGroups2 = null;
          String headerForVendorSoftwareGroups3 = null;
          
            // register comparison set for catalog compare of vendor software components of this particular type.
            _registerComparisonSetForVendorSoftwareComparison(vendorSoftwareComponentType);
            
            // Give the catalog compare call with current comparison set.
          HashMap[] result = _getDefaultComparisonResult(con,  "selectedVendorSoftwareProductsComparisonSet" + vendorSoftwareComponentType, 
                           (short) 1, new String[] { "ECM$OS_REGISTERED_SW"},
                           "vendor_software_guid",
                           firstTargetSelectedVendorSoftwareProductGUID,
                           secondTargetSelectedVendorSoftwareProductGUID);
          
          TreeMap        targetDiffs;
          
          // get the differences (if any) between the vendor software components present on the two installations of products selected
          // by user for comparison.
          targetDiffs = (TreeMap)result[1].get("ECM$OS_REGISTERED_SW");
          
          // go through the diff entries of each key
          if(targetDiffs != null){
            for(Iterator it = targetDiffs.keySet().iterator(); it.hasNext(); )
            {
              // The keys of this map are themselves DiffEntry objects. Each key maps to a list of
              // DiffEntry differences.
              DiffEntry      de     = (DiffEntry)it.next();
              ArrayList      diffs  = (ArrayList)targetDiffs.get(de);
              int            nDiffs = diffs.size();
              
              for(int i = 0; i < nDiffs; i++)
              {
                ArrayList currentDiffEntry = null;
                Object[]  currentEntryStringValues = null;
                
                DiffEntry diff = (DiffEntry)diffs.get(i);
                NameValueValue[] keyList = diff.getKeyList();
                NameValueValue[] diffList = diff.getDiffList();
                if( diff.getOperation().equals("DIFFERENT") )
                {
                  // show both versions in the version difference table
                  
                  if(headerForVendorSoftwareGroups1 == null){
                      headerForVendorSoftwareGroups1 = EcmUIUtil.getResourceString(bc, HCResourceBundle.class.getName(), "TYPE_WITH_DIFFERENT_VERSION",
                            new String[] { vendorSoftwareComponentTypesToConsiderForCatalogCompare[typesIndex][1] });
                    // The header key is fixed, so a later type that also has version differences
                    // overwrites the header set by an earlier type.
                    dictionaryData.put("headerForComponentsWithDifferentVersions", headerForVendorSoftwareGroups1);
                  }
                  
                  // A single table and backing vector are created per type. The dictionary key is
                  // shared, though, so the last type with version differences is the one left in
                  // the dictionary. diffEntriesTable is set whenever the table is set, so the
                  // append below always has a vector.
                  if(vendorComponentsWithDifferentVersionsTable == null){
                    diffEntriesTable = new Vector();
                      ColumnInfo columnInfo = ColumnInfo.createColumnInfo(s_vendorSoftwareComponentsVersionDiffTableColumns);
                      vendorComponentsWithDifferentVersionsTable = new SimpleDataObjectList(diffEntriesTable, columnInfo, 10);
                      dictionaryData.put("vendorSoftwareComponentsDiffTable", vendorComponentsWithDifferentVersionsTable);
                  }
                  
                  _appendDiffRowForOSOrVendorComponentWithDifferentVersions(bc, keyList, diffList, diffEntriesTable); 
                }
                else if(diff.getOperation().equals("LEFT_ONLY"))
                {
                  // for describing the components on the lhs host we require component name and version.
                  
                  if(headerForVendorSoftwareGroups2 == null){
                    headerForVendorSoftwareGroups2 = EcmUIUtil.getResourceString(bc, HCResourceBundle.class.getName(), "TYPE_ONLY_ON_HOST",
                          new String[] { vendorSoftwareComponentTypesToConsiderForCatalogCompare[typesIndex][1], pageInformation.getFirstTargetName() });
                  }
                  currentDiffEntry =  diffResultList[typesIndex][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX];
                  currentEntryStringValues = new Object[2];
                  currentDiffEntry.add(currentEntryStringValues);
                  currentEntryStringValues[0] = _getValueFromNameValueValueArr(keyList, "name", true);
                  // For a left-only row the version is taken as the left value of the first diff
                  // element.
                  currentEntryStringValues[1] = SnapshotComparisonUtil.getFirstElementLeftValue(diffList);
                }
                else if(diff.getOperation().equals("RIGHT_ONLY"))
                {
                  // for describing the components on the rhs host we require component name and version.
                  
                  if(headerForVendorSoftwareGroups3 == null){
                    headerForVendorSoftwareGroups3 = EcmUIUtil.getResourceString(bc, HCResourceBundle.class.getName(), "TYPE_ONLY_ON_HOST",
                          new String[] { vendorSoftwareComponentTypesToConsiderForCatalogCompare[typesIndex][1], pageInformation.getSecondTargetName() });
                  }
                  
                  currentDiffEntry =  diffResultList[typesIndex][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX];
                  currentEntryStringValues = new Object[2];
                  currentDiffEntry.add(currentEntryStringValues);
                  currentEntryStringValues[0] = _getValueFromNameValueValueArr(keyList, "name", true);
                  // The right-only row reads the version from the right side of the diff list.
                  currentEntryStringValues[1] = _getValueFromNameValueValueArr(diffList, "version", false);
                }
              }
            }
          }
            // Now the catalog compare has been done for this component type, it's time to make some String rendered
          // blobs of diff out of the diff entries.
          String stringRenderedBlob = null;
          HeaderBean headerBean = null;
          RawTextBean rawTextBean = null;
          RawTextBean rawTextBean1 = null;
          RawTextBean rawTextBean2 = null;
          // When a type has both left-only and right-only components, both headers are added.
          if(headerForVendorSoftwareGroups2 != null){
              // The list holds Object[2] pairs of name and version, in the order the diffs were
              // iterated.
              stringRenderedBlob = HCUIUtil.generateWernersViewString(diffResultList[typesIndex][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_LHS_ENTRY_INDEX]);
              headerBean = new HeaderBean(headerForVendorSoftwareGroups2);
              rawTextBean1 = new RawTextBean(stringRenderedBlob);
              headerBean.addIndexedChild(rawTextBean1);
          }
          if(headerForVendorSoftwareGroups3 != null){
              if(headerBean != null){
                marlinBean.addIndexedChild(headerBean);
              }
            stringRenderedBlob = HCUIUtil.generateWernersViewString(diffResultList[typesIndex][VENDOR_SOFTWARE_COMPONENT_ONLY_ON_RHS_ENTRY_INDEX]);
              headerBean =new HeaderBean(headerForVendorSoftwareGroups3);
              rawTextBean2 = new RawTextBean(stringRenderedBlob);
              headerBean.addIndexedChild(rawTextBean2);
          }
          
          // Types with no one-sided differences add no header to the stack.
          if(headerBean != null){
            marlinBean.addIndexedChild(headerBean);
          }
        }
          // push the marlin bean into the data handler results.
          dictionaryData.put("marlinBean", marlinBean);
          
          HashMap destinationPageProperties = new HashMap();
          // Unlike the list handler, null target names are put here without a check.
          destinationPageProperties.put("firstCompareTarget", pageInformation.getFirstTargetName());
          destinationPageProperties.put("secondCompareTarget", pageInformation.getSecondTargetName());
          
          String nextPageURL = EcmUIUtil.constructURLWithPageProperties(bc, "ecm/track/hc/compare/selectedVendorSoftwareComparisonDetails", destinationPageProperties, null);
          
          redirectPage = RedirectUtils.getRedirectPage(nextPageURL);
      }catch(Exception e){
          ResourceBundle rb = EcmUtil.getTrkMsgBundle(bc.getServletRequest());
        return EcmUtil.displayError(rb.getString("ERROR_SHOWING_COMPARISON_DETAILS"), 
                                    EcmSessionUtil.getPreviousPage(bc, page), e, bc.getServletRequest());
      }
      eventResult = new oracle.cabo.servlet.ui.UIEventResult(redirectPage);
      return eventResult;
  }
  
  /******************************************************************************************************
   ******************************************************************************************************
   ***  END PUBLIC EVENT HANDLERS
   ******************************************************************************************************
   *******************************************************************************************************/   
  
  
  /******************************************************************************************************
   ******************************************************************************************************
   ***  START PRIVATE HELPER METHODS
   ******************************************************************************************************
   *******************************************************************************************************/
  private static void _appendDiffRowForOSOrVendorComponentWithDifferentVersions(BajaContext bc, NameValueValue[] keyList, NameValueValue[] diffList, Vector diffEntriesTable){
      // create a hash table of values, that corresponds to an entry in the table having the version differences:
      // the component name, and the versions on the lhs and rhs host.
      
      Hashtable h = new Hashtable();
      
      // create the key column of the table entry
      h.put("name", _getValueFromNameValueValueArr(keyList, "name", true));
      // The version is read from diffList, not keyList, because version is the value column of the
      // compare query. Name is a key column, so it is read from keyList on the line above.
      h.put("lhs", _getValueFromNameValueValueArr(diffList, "version", true));
      h.put("rhs", _getValueFromNameValueValueArr(diffList, "version", false));
    
      KeyedDisplayItem table_row_entry = new KeyedDisplayItem(h);
    diffEntriesTable.add(table_row_entry);
  }
  
  /**
   * Returns the left or right value of the first entry whose name matches property, ignoring case.
   * If nothing matches, or the array is empty, it returns "" rather than null. A null array would
   * throw.
   */
  private static String _getValueFromNameValueValueArr(NameValueValue[] keyList, String property, boolean lhsValue){
      String result = "";
    for(int i = 0; i < keyList.length; i++){
        if(keyList[i].getName().equalsIgnoreCase(property)){
            if(lhsValue){
                result = keyList[i].getLeftValue();
          }else{
              result = keyList[i].getRightValue();
          }
          break;
        }
    }
    return result;
  }
  
  /**
   * Registers, once per component type, a comparison set named
   * "selectedVendorSoftwareProductsComparisonSet" plus the type. Later calls for the same type
   * return early, so the first registered query stays in force for the life of the class. The name
   * built here must match the name passed to _getDefaultComparisonResult, or the comparison object
   * will look up a set that was never registered.
   */
  private static void _registerComparisonSetForVendorSoftwareComparison(String vendorSoftwareComponentType){
      // Create the name of the comparison set.
      String comparisonSetName = "selectedVendorSoftwareProductsComparisonSet" + vendorSoftwareComponentType;
      // The static map is shared by every request and is not synchronized. Two requests that
      // register the same new type at the same moment can both miss here and both register a set.
      ComparisonSet cs = (ComparisonSet)s_comparisonSets.get(comparisonSetName);
      
      if(cs != null){
        // Already registered
        return;
      }
      
      cs = new ComparisonSet(comparisonSetName);
      s_comparisonSets.put(comparisonSetName, cs);
    
      // Create the complete select statement, with quotes in the type escaped for the SQL literal
      String selstmt = SqlConstants.getVendorSoftwareComponentsInfoStmt +  " where type = '" + String.valueOf(vendorSoftwareComponentType).replace("'", "''") + "'";
      
    // The row key is vendor_software_guid, the compared key columns are name and type, and version
    // is the value column. Two rows with the same name and type but different versions come back
    // as DIFFERENT. A name present on only one side comes back as LEFT_ONLY or RIGHT_ONLY.
    CompareQuery cq = new CompareQuery("ECM$OS_REGISTERED_SW", new String[] { "vendor_software_guid" },
                                       new String[]{ "name", "type"}, new String[] { "version"},
                                       selstmt);
      
    cs.addCompareQuery(cq);
    ComparisonObject.registerComparisonSet(cs);
  }
  
  /**
   * Runs one comparison and returns a two-element array. Element 0 holds the summary map and
   * element 1 holds the results map, which is keyed by compare query name. Any error reported in
   * any summary is collected into one exception, and in that case no results are returned.
   */
  private static HashMap[] _getDefaultComparisonResult(OracleConnection con, String comparisonSet, short queryBindType, String[] compareQueries,
                                        String bindAttribute, String lhsBindValue, String rhsBindValue)
    throws SQLException, RepositoryOperationException
    {
      ComparisonObject    co = new ComparisonObject(comparisonSet);
      CompareQueryBinds   cqb = new CompareQueryBinds(queryBindType);
      // The same attribute data carries both sides' bind values. The left side gets lhsBindValue
      // and the right side gets rhsBindValue, which makes the first host the lhs throughout.
      CompareQueryAttributeBindData abd = new CompareQueryAttributeBindData(null, true, lhsBindValue, rhsBindValue);
      
      cqb.putAttributeBindData(bindAttribute, abd);
      
      for (int i = 0; i < compareQueries.length; i++)
    {
      co.putCompareQueryBind(compareQueries[i], cqb);
    }
      
    co.doComparisons(con);
      
    HashMap sm = co.getSummary();
      
    Set collTypes = sm.keySet();
    Iterator collTypeIter = collTypes.iterator();
      
    StringBuffer errorMsgIfAny = new StringBuffer("");
      
    while (collTypeIter.hasNext())
    {
      String ct = (String)collTypeIter.next();
      DiffSummary ds = (DiffSummary)sm.get(ct);           
      String[] errors = ds.getErrors();
          
      for (int k = 0; k < errors.length; k++)
      {
        // Every error is followed by ";", so two errors read as "e1;e2;". An empty error array
        // adds nothing.
        errorMsgIfAny.append(errors[k] + ";");
      }     
    }          
      // The exception is thrown only when at least one collection type reported an error. An empty
      // summary counts as success.
      if (errorMsgIfAny.length() > 0)
    {
      throw new RepositoryOperationException(errorMsgIfAny.toString());
    }
      
    HashMap[] compResult = new HashMap[2];
    compResult[0] = co.getSummary();
    compResult[1] = co.getResults();
      
    return compResult;
  }
  
  /******************************************************************************************************
   ******************************************************************************************************
   ***  END PRIVATE HELPER METHODS
   ******************************************************************************************************
   *******************************************************************************************************/
  
} // public class VendorSoftwareComparisonDetailsEventHandler
