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
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

public class HardwareViewEventHandler 
{
  private static HardwareViewEventHandler s_eventHandler = null;

  /**
   * Wrapper function to gather information about the hardware page and display it to the user
   * @param context a BajaContext
   * @param page a Page
   * @param event a PageEvent
   * @return an EventResult
   */
  public static EventResult viewHardwarePageDetails( BajaContext context, Page page, PageEvent event )
  {
    HttpServletRequest request = context.getServletRequest();
    final ResourceBundle bundle = CommonUtility.getHCResourceBundle(request);

    try
    {
      OracleConnection conn = TrackUtilities.getConnection( context );
      
      // Retrieve the snapshot ID.
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context,  "host_configuration");
      // The snapshot GUID read here is the single bind value for every hardware query below.
      RAW sGuid = spInfo.getSnapshotGuid(conn);
      
      // Get the main hardware page details for this snapshot.
      DictionaryData data = _getHardwarePageDetails( conn, context, page, spInfo, sGuid );

      // Add the data to the session
      CommonUtility.setSessionData( context, "dataHandlerResult" + page.getName(), data );

    }
    catch( IllegalArgumentException iae )
    { 
      // This catch must stay before the general Exception catch. Otherwise the more specific "no
      // view object" message would never be shown.
      return EcmUtil.displayError( bundle.getString( "HC_NO_VIEW_OBJ_ERROR" ),
                                   EcmSessionUtil.getPreviousPage( context, page ), iae, context.getServletRequest() );
    }
    catch (Exception e)
    {
        // Any other failure, including a stale snapshot or SQL error raised while building the
        // page data, is reported with the generic error message and a link back to the previous
        // page.
        return EcmUtil.displayError( bundle.getString("ERROR"), 
                                EcmSessionUtil.getPreviousPage( context, page ), e, context.getServletRequest() );         
    }

      // This is reached only when no exception occurred, because both catch blocks return.
      OnlineHelp.setHelpTopic(context, page);

      return new UIEventResult( page );
  }

  public static HardwareViewEventHandler getInstance()
  {
    // The instance is created lazily, at most once. The second null check inside the lock keeps
    // two threads that both saw null from each creating an instance.
    if( HardwareViewEventHandler.s_eventHandler == null )
    {
      Class lockClass;
      // handlerClass caches the Class object of this handler, so the lookup by name happens only
      // on first use. The lock is therefore taken on the class object of HardwareViewEventHandler
      // itself.
      if (handlerClass == null)
      {
        lockClass = handlerClass = classForName("oracle.sysman.eml.ecm.track.hc.view.HardwareViewEventHandler");
      }
      else
      {
        lockClass = handlerClass;
      }
      synchronized( lockClass )
      {
        if( HardwareViewEventHandler.s_eventHandler == null )
          HardwareViewEventHandler.s_eventHandler = new HardwareViewEventHandler( );
      }
    }
    return HardwareViewEventHandler.s_eventHandler;
  }

  
  /**
   * Populates a page with details of the hardware of the selected snapshot.  
   * @param conn = Database connection.
   * @param bajaContext = baja context
   * @param page = page to be populated.
   * @param spInfo = snapshot page info.
   * @param snapshot_guid = snapshot id.
   * @return DictionaryData containing the hardware page details.
   * @throws SQLException
   * @throws ParseException
   * @throws SnapshotStaleException A stale snapshot exception is thrown when no results are retrieved 
   *                                indicating that data was purged for a selected snapshot. 
   * @throws RepositoryOperationException
   */
  private static DictionaryData _getHardwarePageDetails( Connection conn, BajaContext bajaContext, Page page,
                                                        SnapshotPageInfo spInfo, RAW snapshot_guid )
  throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {
    DictionaryData data = new DictionaryData();
    // populate the title with resource string
    String msg = EcmUIUtil.getResourceString(
      bajaContext,
      (hcResourceBundleClass == null ? (
        hcResourceBundleClass = classForName("oracle.sysman.eml.ecm.resources.HCResourceBundle")) :
          hcResourceBundleClass).getName(),
      "HC_VIEW_HARDWARE_TITLE",
      null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));
    // set the information whether a file is being viewed
    if(spInfo.isFile() == true)
    	data.put("isFileBeingViewed", "yes");
    else
    	data.put("isFileBeingViewed", "no");

    // This must run before the host-name comparison below, because it fills the "targetName" and
    // "capturedTime" keys that the comparison reads.
    PersistenceUtil.appendCommonSnapshotHeader( bajaContext , (OracleConnection) conn , data,
		                                    		" SELECT s.display_target_name, s.start_timestamp  FROM MGMT_ECM_SNAPSHOT s  WHERE s.snapshot_guid = ? ",
		                                            snapshot_guid.stringValue(),
		                                            null,
		                                            "targetName",
		                                            "capturedTime");
    String hostname = PersistenceUtil.executeQueryReturningSingleStringResultForASnapshot( (OracleConnection) conn,
        SqlConstants.getCollectedHostNameInfoStmt ,
        snapshot_guid.stringValue() );
    
    if (hostname != null) {
    	String targetName = (String) data.selectValue(null, "targetName");
    	// The collected host name is appended only when it differs from the target name, ignoring
    	// case. For example, target "hostA" with host name "hostB" becomes "hostA (hostB) ",
    	// trailing space included. If targetName was not filled, equalsIgnoreCase(null) is false
    	// and the result begins with "null".
    	if (!hostname.equalsIgnoreCase(targetName)) {
    		targetName = targetName + " (" + hostname + ") ";
    		data.put("targetName", targetName);
    	}
    }

    // provide the history link only if a snapshot is being viewed
    if( !(spInfo.isFile()) )
    {
      String histURL = EcmUIUtil.constructURLWithPageProperties(bajaContext, 
                                                                "ecm/track/history/historyOracleHardware",
                                                                spInfo.getBasicPageProperties(),
                                                                null);
      data.put( "histHardwareDest", histURL );
    }
    //display general info 
    data.put("generalHWInfo", _getGeneralHWDetails( conn, bajaContext, page, spInfo, snapshot_guid ) );

    // display CPU info
    data.put("hwViewCpuTable", _getCPUDetails( conn, bajaContext, page, spInfo, snapshot_guid ) );
    
    // display IO Device info 
    data.put("hwViewIoDeviceTable", _getIODeviceDetails( conn, bajaContext, page, spInfo, snapshot_guid ) );
    
    //display NIC info
    data.put("hwViewNicTable", _getNICDetails( conn, bajaContext, page, spInfo, snapshot_guid ) );

    return data;
  }

  /**
   * This method retrieves general hardware details
   * @param conn
   * @param bajaContext
   * @param page
   * @param spInfo
   * @param snapshot_guid
   * 
   * @return DictionaryData containing general info
   * @throws SQLException
   * @throws RepositoryOperationException
   * @throws SnapshotStaleException If no results are retrieved then the system must have purged snapshot data. 
   *                                Throw stale snapshot exception.
   */
  private static DictionaryData _getGeneralHWDetails(Connection conn, BajaContext bajaContext, Page page,
                                                    SnapshotPageInfo spInfo, RAW snapshot_guid)
  throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    DictionaryData data = null; 
    ArrayList<Object[]> inputBindsForPreparedStatement = new ArrayList<Object[]>();
    Object[] inputBindForPreparedStatement= new Object[1];
    inputBindForPreparedStatement[0] = snapshot_guid;
    inputBindsForPreparedStatement.add( inputBindForPreparedStatement );

    // Each output column is bound with type 1 and width 1024, and there are 11 of them. Their
    // count must equal the length of generalHwColumnName, because names are paired with result
    // values by position. The single input type 5 matches the one snapshot GUID in
    // inputBindsForPreparedStatement. Per the Javadoc, the stale-snapshot check throws
    // SnapshotStaleException when no rows come back.
    ArrayList generalHwResultList = 
      TrackUtilities.executePreparedStatementWithStaleSnapshotCheck( 
              (OracleConnection) conn ,
              SqlConstants.getGeneralHWInfoStmt ,
              new int[] { 5 },
              inputBindsForPreparedStatement ,
              new int[] { 1,
                          1,
                      1,
                      1,
                      1,
                      1,
                      1,
                      1,
                      1,
                      1,
                      1 },
           new int[] { 1024 , 
                       1024 ,
                       1024 ,
                   1024 ,
                   1024 ,
                   1024 ,
                   1024 ,
                   1024 ,
                   1024 ,
                   1024 ,
                   1024  },
              false,
              snapshot_guid.stringValue() );

    // now build the dictionary data from result
    String generalHwColumnName[] = { "systemConfiguration",
        							"machineArchitecture",
                    "hardwareProvider",
                "memorySize",
                "totalLocalDiskSpace",
                "clockFrequency",
                "numberOfCPUs",
                "numberOfCPUBoards",
                "numberOfIODevices",
                "numberOfFans",
                "numberOfPowerSupplies" };
    // When the result list is null, data stays null, and "generalHWInfo" is stored as null in the
    // page data.
    if(generalHwResultList != null)
    {
      // The 11 values of the single result row are paired with the 11 names above in order.
      data = EcmUIUtil.createUINameValuePairsFromQueryResults( generalHwResultList , generalHwColumnName );
    }
    return data;
  }

  /**
   * This method queries the database to retrieve CPU details and returns a SimpleDataObjectList
   * @param conn
   * @param bajaContext
   * @param page
   * @param spInfo
   * @param snapshot_guid
   * 
   * @return a SimpleDataObjectList 
   * @throws SQLException
   * @throws RepositoryOperationException
   * @throws SnapshotStaleException If no results are retrieved then the system must have purged snapshot data. 
   *                                Throw stale snapshot exception.
   */
  private static SimpleDataObjectList _getCPUDetails(Connection conn, BajaContext bajaContext, Page page,SnapshotPageInfo spInfo, RAW snapshot_guid )
  throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    ArrayList<Object[]> inputBindsForPreparedStatement = new ArrayList<Object[]>();
    Object[] inputBindForPreparedStatement = new Object[1];

    inputBindForPreparedStatement[0] = snapshot_guid;
    inputBindsForPreparedStatement.add(inputBindForPreparedStatement);
    ArrayList cpuResultList = 
      TrackUtilities.executePreparedStatementWithStaleSnapshotCheck( 
              (OracleConnection) conn ,
              SqlConstants.getCPUInfoStmt ,
              new int[] { 5 },
              inputBindsForPreparedStatement ,
              new int[] { 1,
                          1,
                          1,
                          1,
                          1,
                          1 },
           new int[] { 1024,
                       1024,
                       1024,
                   1024,
                   1024,
                   1024 },
              false ,
              snapshot_guid.stringValue() );
    // Build a UITable from the query results for cpu
    String cpuColumnName[] = { "cpuSpeed" ,
                               "cpuVendor" ,
                               "promRevision" ,
                               "cpuEcache" ,
                               "cpuImplementation" ,
                               "cpuMask" };
    // The six names match the six output columns bound in the query above, in the same order.
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults( 
      cpuResultList, cpuColumnName );
    // The column headers come from a shared constant and must list the same columns as
    // cpuColumnName.
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.HW_CPU_COLUMN_HEADER);
    sList.setColumnInfo(c);
    return sList;
  }
  
  /**
   * This method queries the database to retrieve IO details and returns a sorted SimpleDataObjectList
   * @param conn
   * @param bajaContext
   * @param page
   * @param spInfo
   * @param snapshot_guid
   * 
   * @return a sorted SimpleDataObjectList 
   * @throws SQLException
   * @throws RepositoryOperationException
   * @throws SnapshotStaleException If no results are retrieved then the system must have purged snapshot data. 
   *                                Throw stale snapshot exception.
   */
  private static SimpleDataObjectList _getIODeviceDetails(Connection conn, BajaContext bajaContext, Page page,
                                                         SnapshotPageInfo spInfo, RAW snapshot_guid ) 
  throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    ArrayList<Object[]> inputBindsForPreparedStatement = new ArrayList<Object[]>();
    Object[] inputBindForPreparedStatement = new Object[1];

    inputBindForPreparedStatement[0] = snapshot_guid;
    inputBindsForPreparedStatement.add(inputBindForPreparedStatement);
    ArrayList ioDeviceResultList = 
      TrackUtilities.executePreparedStatementWithStaleSnapshotCheck( 
              (OracleConnection) conn ,
              SqlConstants.getIODeviceInfoStmt ,
              new int[] { 5 },
              inputBindsForPreparedStatement ,
              new int[] { 1,
                          1,
                          1,
                          1,
                          1 },
           new int[] { 1024,
                       1024,
                       1024,
                   1024,
                   1024 },
              false ,
              snapshot_guid.stringValue() );

    // Build a UITable from the query results for iodevice
    String ioDeviceColumnName[] = { "ioDeviceName" ,
                                    "ioDeviceVendor" ,
                    "ioDeviceBusType" ,
                    "ioDeviceFrequency" ,
                    "ioDevicePromRevision" };
    
    // The five names match the five output columns bound above, in order. The first name,
    // "ioDeviceName", is also the key the comparator uses.
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults( 
      ioDeviceResultList, ioDeviceColumnName );
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.HW_IO_DEVICE_COLUMN_HEADER);
    // if sorting is necessary, we need a comparator
    c.setColumnComparator(0, new NamedStringComparator("ioDeviceName"));
    sList.setColumnInfo(c);
    // sort the list by device name
    sList.setSorted("ioDeviceName", true);
    // The key "0" refers to column index 0, which is where the NamedStringComparator on
    // "ioDeviceName" was registered. The column index and the comparator index must stay in step.
    // The true flag marks ascending order, matching setSorted above.
    sList.sort("0", true);
    return sList;
  }

  /**
   * This method queries the database to retrieve NIC details and returns a SimpleDataObjectList
   * @param conn
   * @param bajaContext
   * @param page
   * @param spInfo
   * @param snapshot_guid
   * 
   * @return a SimpleDataObjectList 
   * @throws SQLException
   * @throws RepositoryOperationException
   * @throws SnapshotStaleException If no results are retrieved then the system must have purged snapshot data. 
   *                                Throw stale snapshot exception.
   */
  private static SimpleDataObjectList _getNICDetails(Connection conn, BajaContext bajaContext, Page page,
                                                          SnapshotPageInfo spInfo, RAW snapshot_guid )
  throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    ArrayList<Object[]> inputBindsForPreparedStatement = new ArrayList<Object[]>();
    Object[] inputBindForPreparedStatement = new Object[1];

    inputBindForPreparedStatement[0] = snapshot_guid;
    inputBindsForPreparedStatement.add(inputBindForPreparedStatement);

    ArrayList nicResultList = 
      TrackUtilities.executePreparedStatementWithStaleSnapshotCheck( (OracleConnection) conn ,
                                                     SqlConstants.getNICInfoStmt ,
                                                     new int[] { 5 },
                                                     inputBindsForPreparedStatement ,
                                                     new int[] { 1,
                                                                 1,
                                                                 1,
                                                                 1,
                                                                 1,
                                                                 1,
                                                                 1,
                                                             1 },
                                                  new int[] { 1024,
                                                              1024,
                                                              1024,
                                                          1024,
                                                          1024,
                                                          1024,
                                                          1024,
                                                          1024 },
                                                     false ,
                                                     snapshot_guid.stringValue() );

    String nicColumnName[] = { "nicName" ,
                               "nicInetAddress" ,
                               "nicMtu" ,
                               "nicBroadcastAddress" ,
                               "nicMask" ,
                               "nicFlags" ,
                               "nicMacAddress" ,
                               "nicHostNameAliases" };
    
    // The eight names match the eight output columns of the NIC query, in order.
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults( nicResultList, nicColumnName );
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.HW_NIC_COLUMN_HEADER);
    sList.setColumnInfo(c);
    return sList;
  }
  
  /**
   * This method gets the hostname from the database
   * @param conn  The connection object 
   * @param snapshot_guid  Snapshot Guid
   * @return hostName
   * @throws SQLException, RepositoryOperationException, SnapshotStaleException
   */
  
   private static String _getHostName(Connection conn, RAW snapshot_guid)
	  throws SQLException, RepositoryOperationException, SnapshotStaleException
	  {
     // This is returned as an empty string when the query yields a null result list.
     String hostName = "";

     ArrayList<Object[]> inputBindsForPreparedStatement = new ArrayList<Object[]>();
	 Object[] inputBindForPreparedStatement= new Object[1];

	 inputBindForPreparedStatement[0] = snapshot_guid;
	 inputBindsForPreparedStatement.add(inputBindForPreparedStatement);

	 // One output column of type 1 and width 1024 matches the single selected display_target_name.
	 ArrayList snapshotHostNameResultList = 
	 TrackUtilities.executePreparedStatementWithStaleSnapshotCheck( (OracleConnection) conn ,
			 														"select display_target_name from MGMT_ECM_SNAPSHOT where snapshot_guid = ?" ,
                                                                             new int[] { 5 },
                                                                               inputBindsForPreparedStatement ,
                                                                               new int[] { 1 },
                                                                               new int[] { 1024 },
                                                                                          false ,
                                                                                          snapshot_guid.stringValue() );
	  if( snapshotHostNameResultList != null )
	  {
		// Only the first column of the first row is read. Any further rows are ignored.
		Object snapshotHostNameResult[] = (Object[]) snapshotHostNameResultList.get( 0 );
	    hostName = (String) snapshotHostNameResult[0]; 
	  }
	  return hostName;
  }	

  /**
   * The constructor is private, so instances are created only through getInstance.
   */
  private HardwareViewEventHandler()
  {
    super();
  }
  
  static Class handlerClass;
  static Class hcResourceBundleClass;

  static Class classForName(String s)
  {
    try
    {
      // ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError. Static
      // initial lookups can then call this without declaring it. The names passed in are fixed
      // class names.
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
