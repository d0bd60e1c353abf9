/*
 * Builds the view data for one vendor software entry in a host configuration snapshot and stores
 * it in the session for the page to render. The event entry point resolves the snapshot GUID, then
 * collects a title, a common snapshot header, a summary and per-component detail sections into one
 * DictionaryData. Summary and details each look up the vendor software GUID from the event's name,
 * vendor, version and optional installed-location parameters. Every repository query goes through
 * TrackUtilities' stale-snapshot-checked executor. Class objects for the handler and the resource
 * bundle are cached in static fields, loaded by name on first use.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.RawTextBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

/**
 * Exposes only static methods plus a lazily created instance; the private constructor keeps
 * getInstance the only way to obtain one.
 */
public class VendorSoftwareViewEventHandler
{
  /**
   * Returns the same page on success, after the data is stored in session and the help topic is
   * set; on any exception it returns an error result aimed at the previous page and skips the help
   * topic.
   */
  public static EventResult viewVendorSoftwarePageDetails(BajaContext context, 
                                                          Page page, 
                                                          PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle bundle = CommonUtility.getHCResourceBundle(request);
    
      
    try
      {
        // The connection comes from the Baja context and is handed to every helper below; none of
        // them close it.
        OracleConnection conn = TrackUtilities.getConnection(context);
        SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, 
                                                       "host_configuration");        
        // This GUID is bound into every query below, and its string form is what the
        // stale-snapshot check receives.
        RAW sGuid = spInfo.getSnapshotGuid(conn);
                
        DictionaryData data = _getVendorSoftwarePageDetails(conn, context, page, event, 
                                                            spInfo, sGuid);
        // Appending the page name gives each page its own session slot, so two pages using this
        // key prefix do not overwrite each other.
        CommonUtility.setSessionData(context, "dataHandlerResult" + page.getName(), data);                                                             
      }
    catch (IllegalArgumentException iae)
      {
        // This clause must come before the general Exception clause, because Java rejects a catch
        // for a subclass placed after its superclass as unreachable.
        return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"),
                                    EcmSessionUtil.getPreviousPage(context, page),
                                    iae, context.getServletRequest());
      }
    catch (Exception e)
      {  
        // Covers everything else, including the RepositoryOperationException thrown when no vendor
        // software GUID matches, and SQL or stale-snapshot failures.
        return EcmUtil.displayError(bundle.getString("ERROR"), 
                                    EcmSessionUtil.getPreviousPage(context, page),                                    
                                    e, context.getServletRequest());        
      }
    OnlineHelp.setHelpTopic(context, page);
    return new UIEventResult(page);
  }
  
  /**
   * Checks s_eventHandler once without the lock and again inside it, so only the first callers pay
   * for synchronization.
   */
  public static VendorSoftwareViewEventHandler getInstance()
  {
    if(s_eventHandler == null)
    { 
      // The lock is the handler's Class object; the ternary loads it by name once and stores it in
      // vendorSoftwareViewEventHandlerClass, so later calls lock on the same cached object.
      synchronized(vendorSoftwareViewEventHandlerClass != null? vendorSoftwareViewEventHandlerClass:(vendorSoftwareViewEventHandlerClass = classForName("oracle.sysman.eml.ecm.track.hc.view.VendorSoftwareViewEventHandler")))
      {
        if(s_eventHandler == null)
          s_eventHandler = new VendorSoftwareViewEventHandler();
      }
    }
    return s_eventHandler;
  }
  /**
   * Fills keys "title", "isFileBeingViewed", "generalVendorSWInfo" and "uiNode", plus the header
   * fields added by PersistenceUtil; any query failure propagates with nothing returned.
   */
  private static DictionaryData _getVendorSoftwarePageDetails(Connection conn, 
                                                              BajaContext bajaContext, 
                                                              Page page, 
                                                              PageEvent event, 
                                                              SnapshotPageInfo spInfo,
                                                              RAW snapshot_guid) 
                                                              throws SQLException, 
                                                              ParseException, 
                                                              SnapshotStaleException, 
                                                              RepositoryOperationException
  {
    DictionaryData data = new DictionaryData();
    // The bundle name is taken from the bundle class's fully qualified name, and the class is
    // loaded and cached on first use.
    String msg = EcmUIUtil.getResourceString(bajaContext, (hcResourceBundleClass != null? hcResourceBundleClass: (hcResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName(),"HC_VIEW_OTHER_SOFTWARE_TITLE",null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));    

    // The flag is stored as the strings "yes" or "no" rather than a Boolean.
    if(spInfo.isFile())
      data.put("isFileBeingViewed", "yes");
    else
      data.put("isFileBeingViewed", "no");

    //HC-Common Attributes
    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, (OracleConnection)conn,
                                               data, 
                                               " SELECT s.display_target_name, s.start_timestamp  FROM MGMT_ECM_SNAPSHOT s " + " WHERE s.snapshot_guid = ? ",
                                               snapshot_guid.stringValue(), null, "targetName", "capturedTime");
 
    //VendorSoftware Summary
    data.put("generalVendorSWInfo", _getVendorSoftwareSummaryDetails(conn, bajaContext, page, event, spInfo, snapshot_guid)); 
    
    //VendorSoftware Details
    data.put("uiNode", _getVendorSoftwareDetails(conn, bajaContext, page, event, spInfo, snapshot_guid)); 

    return data;
  }
  /**
   * Produces a vertical stack with one header section per component type, in the order HCUIUtil
   * returns the types for this vendor software.
   */
  private static UINode _getVendorSoftwareDetails(Connection conn, 
                                                  BajaContext bajaContext, 
                                                  Page page, 
                                                  PageEvent event, 
                                                  SnapshotPageInfo spInfo,
                                                  RAW snapshot_guid) 
                                                  throws SQLException, 
                                                  SnapshotStaleException, 
                                                  RepositoryOperationException
  {
    
    // Throws if no GUID is found, so an empty stack here means only that no component types came
    // back.
    RAW vsGUID = _getVendorSoftwareGUID(conn, bajaContext, page, event, snapshot_guid);
    String componentMapping[][] = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder((OracleConnection)conn, 
                                                                                        bajaContext,
                                                                            SqlConstants.getVendorSoftwareComponentTypesStmt,
                                                                            vsGUID.stringValue());
    
    StackLayoutBean stkBean = new StackLayoutBean();
    
    // A null mapping yields an empty StackLayoutBean rather than null, so "uiNode" always holds a
    // node.
    if (componentMapping != null)
    {
      for (int i=0; i<componentMapping.length; i++)
      {
        // Column 0 of each row is the component type bound into the detail query; column 1 is the
        // text inserted into the section heading.
        String type = componentMapping[i][0];
        String[] compInfo = _getVendorSoftwareComponentInfo(conn, bajaContext, type, 
                                                            componentMapping[i][1], vsGUID);
        // compInfo[0] is the localized heading and compInfo[1] the body text built from that
        // type's detail rows.
        HeaderBean hBean = new HeaderBean(compInfo[0]);
        RawTextBean rawBean = new RawTextBean(compInfo[1]);
        hBean.addIndexedChild(rawBean);
        stkBean.addIndexedChild(hBean); 
      }
    }

    return stkBean;
  }
 
  /**
   * Returns null when the query yields no result list, so "generalVendorSWInfo" can be null.
   */
  private static DictionaryData _getVendorSoftwareSummaryDetails(Connection conn, 
                                                                BajaContext bajaContext, 
                                                                Page page, 
                                                                PageEvent event, 
                                                                SnapshotPageInfo spInfo,
                                                                RAW snapshot_guid) 
                                                                throws SQLException, 
                                                                RepositoryOperationException,
                                                                SnapshotStaleException 
  {
    DictionaryData data = null;
    // The two-entry array matches the two bind values in objArray; the three-entry arrays match
    // the three result columns named below.
    int[] vendorSoftwaresDetailsQueryDataTypeArray = {5, 5};     
    int[] vendorSoftwaresDetailsBindValueTypeArray = {1, 1, 1};
    int[] vendorSoftwareDetailsBindSizeArray = {1024, 1024, 1024};
    
    RAW vsGUID = _getVendorSoftwareGUID(conn, bajaContext, page, event, snapshot_guid);
    ArrayList list = new ArrayList();
    // Bind order is vendor software GUID then snapshot GUID and must match the placeholders in the
    // summary statement.
    Object[] objArray = {vsGUID, snapshot_guid};
    list.add(objArray);
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, 
                                                                                         SqlConstants.getVendorSoftwareSummaryDetailsStmt,
                                                                                         vendorSoftwaresDetailsQueryDataTypeArray, 
                                                                            list,
                                                                            vendorSoftwaresDetailsBindValueTypeArray,
                                                                            vendorSoftwareDetailsBindSizeArray, false, 
                                                                            snapshot_guid.stringValue());
    // These names label the three result columns in order: software name, vendor name, version.
    String[] names = {"vendorSoftwareName", "vendorName", "vendorSoftwareVersion"};
    if (resultList != null)
      data = EcmUIUtil.createUINameValuePairsFromQueryResults(resultList, names);
    return data;
  }
  
  /**
   * Resolves the vendor software GUID within the snapshot from the event parameters, throwing
   * RepositoryOperationException when no GUID is found.
   */
  private static RAW _getVendorSoftwareGUID(Connection conn, 
                                            BajaContext bajaContext, 
                                            Page page, 
                                            PageEvent event,
                                            RAW snapshot_guid) 
                                            throws SQLException, 
                                            RepositoryOperationException,
                                            SnapshotStaleException 
  {
    String vendorSoftwareName = EcmUtil.getEventParameterString(event, "softwareName");
    String vendorName = EcmUtil.getEventParameterString(event, "vendorName");
    String vendorSoftwareVersion = EcmUtil.getEventParameterString(event, "softwareVersion");
    String vendorSoftwareInstLocation = EcmUtil.getEventParameterString(event, "installedLocation");

    // An empty installed location counts as absent, which selects the statement without an
    // installed-location placeholder below.
    if (vendorSoftwareInstLocation.equals(""))
      vendorSoftwareInstLocation = null;    

    RAW vendorSoftwareGUID = null;
    //Order : vendor SW Name, vendor Name, vendor Version, [installed location,] snapshot guid
    ArrayList list = new ArrayList();
    Object[] objArray = null;
    // With no location there are four bind values, otherwise five; the snapshot GUID is last in
    // both, matching the order noted above.
    if (vendorSoftwareInstLocation == null)
    {
      objArray = new Object[] {vendorSoftwareName, vendorName,
                             vendorSoftwareVersion, snapshot_guid};
    }
    else
    {
      objArray = new Object[] {vendorSoftwareName, vendorName,
                             vendorSoftwareVersion,
                             vendorSoftwareInstLocation, snapshot_guid};
    }
    list.add(objArray);
    // One result column is read back: the GUID.
    int[] vendorSoftwareGUIDBindValueTypeArray = {5};
    int[] vendorSoftwareGUIDBindSizeArray = {1024};
    ArrayList resultList = null;
    // The choice of statement and type array must follow the same null test as the bind array
    // above, or the bind count would not match the placeholders.
    if (vendorSoftwareInstLocation == null)
    {
      int[] vendorSoftwaresGUIDQueryDataTypeArray = {1, 1, 1, 5};
      resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn,
                                                                                 SqlConstants.getVendorSoftwareGUIDStmtNoInstLoc,
                                                                                 vendorSoftwaresGUIDQueryDataTypeArray, list,
                                                                                 vendorSoftwareGUIDBindValueTypeArray,
                                                                                 vendorSoftwareGUIDBindSizeArray, 
                                                                                 false, snapshot_guid.stringValue());

    }
    else     
    {
      int[] vendorSoftwaresGUIDQueryDataTypeArray = {1, 1, 1, 1, 5};
      resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, 
                                                                                 SqlConstants.getVendorSoftwareGUIDStmt,
                                                                                 vendorSoftwaresGUIDQueryDataTypeArray, list,
                                                                                 vendorSoftwareGUIDBindValueTypeArray,
                                                                                 vendorSoftwareGUIDBindSizeArray, 
                                                                                 false, snapshot_guid.stringValue());
    }

    // Only the first row is used; further matching rows are ignored.
    if (resultList != null)
    {
      Object[] oArray = (Object[])resultList.get(0);
      vendorSoftwareGUID = (RAW)oArray[0];
    }
    // A null GUID, from no result list or a null first column, becomes a
    // RepositoryOperationException with a localized message.
    if (vendorSoftwareGUID == null)
    {      
      String msg = EcmUIUtil.getResourceString(bajaContext, (hcResourceBundleClass != null? hcResourceBundleClass: (hcResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName(),
                                               "ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", null);
      throw new RepositoryOperationException(msg);        
    }
    return vendorSoftwareGUID; 
  }
  
  /**
   * Returns a two-element array: a heading from the "VENDOR_TYPES" message with resourceString as
   * its single argument, and text generated from the component detail rows.
   */
  private static String[] _getVendorSoftwareComponentInfo(Connection conn, 
                                                          BajaContext bajaContext,
                                                          String type, 
                                                          String resourceString, 
                                                          RAW guid) 
                                                          throws SQLException, 
                                                          RepositoryOperationException,                                                          
                                                          SnapshotStaleException 
  {
    String[] s = new String[2];
    String[] array = new String[1];
    array[0] = resourceString;
    // The one-element array supplies the only substitution argument for the "VENDOR_TYPES"
    // message.
    s[0] = EcmUIUtil.getResourceString(bajaContext, (hcResourceBundleClass != null? hcResourceBundleClass: (hcResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle"))).getName(),"VENDOR_TYPES", array);

    // The two-entry array matches the bind values type and guid, and the other two arrays describe
    // the two result columns.
    int[] vendorSoftwareComponentDetailsQueryDataTypeArray = {1, 5};     
    int[] vendorSoftwareComponentDetailsBindValueTypeArray = {1, 1};
    int[] vendorSoftwareComponentDetailsBindSizeArray = {1024, 1024};
    
    ArrayList list = new ArrayList();
    // Binds the component type first, then the vendor software GUID, which is also passed as the
    // stale-check key instead of the snapshot GUID.
    Object[] objArray = {type, guid};
    list.add(objArray);
    
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn,
                                                                                         SqlConstants.getVendorSoftwareComponentDetailsStmt,                                                                          
                                                                            vendorSoftwareComponentDetailsQueryDataTypeArray,
                                                                            list,
                                                                            vendorSoftwareComponentDetailsBindValueTypeArray, 
                                                                            vendorSoftwareComponentDetailsBindSizeArray, 
                                                                            false, guid.stringValue());
    
    // The result list is passed on unchanged; HCUIUtil turns the rows into the section's text.
    s[1] = HCUIUtil.generateWernersViewString(resultList);
    return s;                 
  }
  /**
   * Set once by getInstance; stays null until the first call.
   */
  private static VendorSoftwareViewEventHandler s_eventHandler = null;

  private VendorSoftwareViewEventHandler()
  {
  }

  /**
   * Caches filled lazily by the ternaries above so each Class.forName lookup happens at most once
   * per field, barring concurrent first use.
   */
  static Class vendorSoftwareViewEventHandlerClass;
  static Class hcResourceBundleClass;
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
   * inside expressions with no try block; only the message is kept, not the cause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
