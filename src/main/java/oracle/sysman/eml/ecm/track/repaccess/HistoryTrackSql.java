package oracle.sysman.eml.ecm.track.repaccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.HistoryDataObject;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * This class contains SQL query expressions used for selecting history records.
 */
public class HistoryTrackSql
{
    /**
     * The inner select renames the view columns to LBL_ labels, and the outer select fixes their
     * order. That order is the positional contract with the colKeys arrays in the getter methods.
     */
    private static final String SELECT_OSKERNELHISTORY_ALL = "select LBL_DELTATIME, LBL_OPERATION, LBL_PARAMNAME,      LBL_OLDVALUE, LBL_NEWVALUE  from (    select      delta_time as LBL_DELTATIME,      operation as LBL_OPERATION,      param_name as LBL_PARAMNAME,      old_value as LBL_OLDVALUE,      new_value as LBL_NEWVALUE    from mgmt$delta_os_kernel_params    where host_name = ? )";

    /**
     * This query has two placeholders: the host name first and the component type second.
     * getOSCompHistory passes its searchType as the type.
     */
    private static final String SELECT_OSCOMPHISTORY_ALL = "select LBL_DELTATIME, LBL_COMPNAME, LBL_OPERATION,      LBL_ATTRNAME, LBL_OLDVALUE, LBL_NEWVALUE  from (    select      delta_time as LBL_DELTATIME,      name as LBL_COMPNAME,      operation as LBL_OPERATION,      attribute_name as LBL_ATTRNAME,      old_value as LBL_OLDVALUE,      new_value as LBL_NEWVALUE    from mgmt$delta_OS_COMP_DETAILS    where host_name = ? and type = ? )";

    /**
     * Only rows whose type is 'Patch' are returned, so this query takes the host name as its only
     * parameter.
     */
    private static final String SELECT_OSPATCHHISTORY_ALL = "select LBL_DELTATIME, LBL_OPERATION, LBL_PATCHNAME  from (    select      delta_time as LBL_DELTATIME,      operation as LBL_OPERATION,      name as LBL_PATCHNAME    from mgmt$delta_OS_COMPONENTS    where type = 'Patch' and host_name = ? )";

    /**
     * This query reads the same view as the host configuration history, but only for the fixed
     * hardware collection types listed here, and it has no time filter.
     */
    private static final String SELECT_ORACLEHARDWAREHISTORY_ALL = "select LBL_DELTATIME, LBL_OPERATION, LBL_CATEGORY, LBL_KEY, LBL_DETAILS  from (    select      refresh_time as LBL_DELTATIME,      operation as LBL_OPERATION,      coll_type_text as LBL_CATEGORY,      key as LBL_KEY,      details as LBL_DETAILS   from mgmt$delta_host_config    where host = ?    and (collection_type = 'MGMT_HC_NIC_DETAILS' or collection_type = 'MGMT_HC_CPU_DETAILS' or collection_type = 'MGMT_HC_IOCARD_DETAILS' or collection_type = 'MGMT_HC_HARDWARE_MASTER' or collection_type = 'MGMT_HC_SYSTEM_SUMMARY') )";

    private static final String SELECT_ORACLESOFTWAREHISTORY_ALL = "select LBL_UPDATETIME, LBL_HOME, LBL_OPERATION, LBL_COMPTYPE,      LBL_DESCRIPTION  from (    select      delta_time as LBL_UPDATETIME,      home_path as LBL_HOME,      operation as LBL_OPERATION,      type as LBL_COMPTYPE,      description as LBL_DESCRIPTION    from mgmt$delta_oracle_home    where host_name = ? )";

    private static final String SELECT_OTHERSWHISTORY_ALL = "select LBL_UPDATETIME, LBL_OPERATION, LBL_PRODUCT, LBL_VENDOR,      LBL_VERSION, LBL_LOCATION, LBL_DESCRIPTION  from (    select      refresh_time as LBL_UPDATETIME,      operation as LBL_OPERATION,      product as LBL_PRODUCT,      vendor as LBL_VENDOR,      version as LBL_VERSION,      location as LBL_LOCATION,      description as LBL_DESCRIPTION    from  mgmt$delta_vendor_sw    where host_name = ? )";

    // The closing parenthesis is appended by the caller, optionally after a time filter
    private static final String SELECT_HOSTCONFIGHISTORY_ALL = "select LBL_DELTATIME, LBL_OPERATION, LBL_CATEGORY, LBL_KEY, LBL_DETAILS  from (    select      refresh_time as LBL_DELTATIME,      operation as LBL_OPERATION,      coll_type_text as LBL_CATEGORY,      key as LBL_KEY,      details as LBL_DETAILS   from mgmt$delta_host_config    where host = ?";

    /**
     * The column order here must match the colKeys in getFileSystemsHistory, where the operation
     * comes fifth rather than second.
     */
    private static final String SELECT_FILESYSTEMSHISTORY_ALL = "select LBL_DELTATIME, LBL_RESNAME, LBL_TYPE, LBL_MOUNT_LOC, LBL_OPERATION, LBL_MOUNT_OPT  from (    select      refresh_time as LBL_DELTATIME,      resource_name as LBL_RESNAME,      type as LBL_TYPE,      mount_location as LBL_MOUNT_LOC,      operation as LBL_OPERATION,      mount_options as LBL_MOUNT_OPT   from mgmt$delta_fs_mount    where host_name = ? )";

    // Filter value is bound as the second statement parameter
    private static final String SELECT_FILTER_HISTORY_ALL = " and SYSDATE - refresh_time < ?)";

     /**
      * This function retrieves OS Kernel History of a specific host from Management Repository
      * @param userContext
      * @param c
      * @param hostName
      * @return an arraylist of the selected record data
      * @throws SQLException
      */
    public static ArrayList getOSKernelHistory(BajaContext userContext,
                                               Connection c,
                                               String hostName)
    throws SQLException
    {
      String sql= null;
      String[] colKeys = new String[]{
              "LBL_DELTATIME",
              "LBL_OPERATION",
              "LBL_PARAMNAME",
              "LBL_OLDVALUE",
              "LBL_NEWVALUE"
      };

      sql = SELECT_OSKERNELHISTORY_ALL;

      Trace.println("sql: " + sql);
      return getHistory(userContext,  c,  hostName, colKeys,sql );
    }

    /**
     * This function retrieves the OS component history of specific host from Management Repository
     * @param userContext
     * @param c
     * @param hostName
     * @param searchType
     * @return an arraylist of the selected record data
     * @throws SQLException
     */
  public static ArrayList getOSCompHistory(BajaContext userContext,
                                               Connection c,
                                               String hostName,
                                               String searchType)
    throws SQLException
    {
      String sql= null;
      String[] colKeys = new String[]{
              "LBL_DELTATIME",
              "LBL_COMPNAME",
              "LBL_OPERATION",
              "LBL_ATTRNAME",
              "LBL_OLDVALUE",
              "LBL_NEWVALUE"
      };

      // searchType is bound as the component type filter, so a null value leaves the second
      // placeholder unbound and the query fails when executed.
      sql = SELECT_OSCOMPHISTORY_ALL;

      Trace.println("sql: " + sql);
      return getHistory(userContext,  c,  hostName, searchType, colKeys,sql );
    }

    public static ArrayList getOSPatchHistory(BajaContext userContext,
                                               Connection c,
                                               String hostName)
    throws SQLException
    {
      String sql= null;
      String[] colKeys = new String[]{
              "LBL_DELTATIME",
              "LBL_OPERATION",
              "LBL_PATCHNAME"
      };

      sql = SELECT_OSPATCHHISTORY_ALL;
      Trace.println("sql: " + sql);
      return getHistory(userContext,  c,  hostName, colKeys,sql );
    }

    /**
      * This function retrieves Oracle hardware history of a specific host from Management Repository
      *
      * @param userContext
      * @param c
      * @param hostName
      * @return an arraylist of the selected record data
      * @throws SQLException
      */
     public static ArrayList getOracleHardwareHistory(BajaContext userContext,
					    Connection c,
					    String hostName)
     throws SQLException
     {
     	 String sql= null;
     	 String[] colKeys = new String[]{
     	         "LBL_DELTATIME",
     	         "LBL_OPERATION",
     	         "LBL_CATEGORY",
     	         "LBL_KEY",
     	         "LBL_DETAILS"
     	         };

     	 sql = SELECT_ORACLEHARDWAREHISTORY_ALL;
     	 Trace.println("sql: " + sql);
     	 return getHistory(userContext,  c,  hostName, colKeys,sql );
     }


    /**
     * This function is used to get Other Software History from Management Repository
     * @param userContext
     * @param c
     * @param hostName
     * @return an arraylist of the selected record data
     * @throws SQLException
     */
    public static ArrayList getOtherSoftwareHistory(BajaContext userContext,
                                               		   Connection c,
                                               		   String hostName)
    throws SQLException
    {
      String sql= null;
      // LBL_UPDATETIME ends in TIME, so it is formatted as a date, while the other six labels are
      // read as strings.
      String[] colKeys = new String[] {
                "LBL_UPDATETIME",
                "LBL_OPERATION",
                "LBL_PRODUCT",
                "LBL_VENDOR",
                "LBL_VERSION",
                "LBL_LOCATION",
                "LBL_DESCRIPTION"
        };
      sql = SELECT_OTHERSWHISTORY_ALL;
      Trace.println("sql: " + sql);
      return getHistory(userContext,  c,  hostName, colKeys,sql );
    }


     /**
      * This function retrieves Oracle Software History of a specific host from Management Repository
      * @param userContext
      * @param c
      * @param hostName
      * @return an arraylist of the selected record data
      * @throws SQLException
      */
     public static ArrayList getOracleSoftwareHistory(BajaContext userContext,
					    Connection c,
					    String hostName)
     throws SQLException
     {
     	 String sql= null;
     	 // The order follows SELECT_ORACLESOFTWAREHISTORY_ALL, where LBL_UPDATETIME is read as a
     	 // formatted date.
     	 String[] colKeys = new String[]{
     	         "LBL_UPDATETIME",
     	         "LBL_HOME",
     	        "LBL_OPERATION",
         	     "LBL_COMPTYPE",
     	         "LBL_DESCRIPTION"
     	         };

     	 sql = SELECT_ORACLESOFTWAREHISTORY_ALL;
     	 Trace.println("sql: " + sql);
     	 return getHistory(userContext,  c,  hostName, colKeys,sql );
     }

  /**
   * This function retrieves File system info
   * @param userContext
   * @param c
   * @param hostName
   * @return an arraylist of the selected record data
   * @throws SQLException
   */
  public static ArrayList getFileSystemsHistory(BajaContext userContext,
                                                Connection c,
                                                String hostName)
  throws SQLException
  {
    String sql= null;
    String[] colKeys = new String[]{
            "LBL_DELTATIME",
            "LBL_RESNAME",
            "LBL_TYPE",
            "LBL_MOUNT_LOC",
            "LBL_OPERATION",
            "LBL_MOUNT_OPT",
    };
    sql = SELECT_FILESYSTEMSHISTORY_ALL;
    Trace.println("sql: " + sql);
    return getHistory(userContext,  c,  hostName, colKeys,sql );
  }

    public static ArrayList getHostConfigHistory(BajaContext userContext,
                                              Connection c,
                                              String hostName, String filterValue)
              throws SQLException
     {
           String sql= null;
           String filterArg = null;
           String[] colKeys = new String[]{
                   "LBL_DELTATIME",
                   "LBL_OPERATION",
                   "LBL_CATEGORY",
                   "LBL_KEY",
                   "LBL_DETAILS"
           };
           // A null filter and the value "all" both return the unfiltered history. Any other value
           // becomes an age limit on refresh_time.
           if(null != filterValue)
           {if (!filterValue.equals("all"))
           {
           filterArg = filterValue;
           // The appended filter both adds the placeholder and closes the inner select. For
           // example, a filter of "7" keeps rows whose refresh_time is less than seven days before
           // SYSDATE, because subtracting dates in Oracle gives days.
           sql = SELECT_HOSTCONFIGHISTORY_ALL + SELECT_FILTER_HISTORY_ALL;
           }
           else{
           // The inner select opened by SELECT_HOSTCONFIGHISTORY_ALL has to be closed here, or the
           // statement is not valid SQL.
           sql = SELECT_HOSTCONFIGHISTORY_ALL + ")" ;
           }}
           else
           {
           sql = SELECT_HOSTCONFIGHISTORY_ALL + ")" ;
           }
           Trace.println("sql: " + sql);
          // filterArg goes in the searchType slot, so it is bound as parameter 2, which matches
          // the placeholder in SELECT_FILTER_HISTORY_ALL. It stays null when there is no time
          // filter, so nothing is bound for a query that has no second placeholder.
          return getHistory(userContext,  c,  hostName, filterArg, colKeys,sql );
         }

     /**
      * This function retrieves one type of history from Management Repository
      * @param userContext
      * @param c
      * @param hostName
      * @param colKeys
      * @param sql
      * @return an arraylist of the retrieved data
      * @throws SQLException
      */
     public static ArrayList getHistory(BajaContext userContext,
                                        Connection c,
                                        String hostName, String[] colKeys,String sql)
    throws SQLException
    {
      // Passing null for both optional values binds only the host name, so this overload suits
      // queries that have a single placeholder.
      return getHistory(userContext, c, hostName,
                        (java.lang.String)null, (String) null,
                        colKeys, sql);
    }

    /**
     * Another version of the getHistory method
     * @param userContext
     * @param c
     * @param hostName
     * @param searchType
     * @param colKeys
     * @param sql
     * @return an arraylist of the retrieved data
     * @throws SQLException
     */
    public static ArrayList getHistory(BajaContext userContext,
                                        Connection c,
                                        String hostName, String searchType, String[] colKeys,String sql)
    throws SQLException
    {
      // extraValue is null, so at most two parameters are bound: the host name and, when non-null,
      // searchType.
      return getHistory(userContext, c, hostName, searchType,
                        (String) null, colKeys, sql);
    }

  /**
   * This function gets one type of history from the Management Repository.
   *
   * @param userContext
   * @param c
   * @param hostName
   * @param searchType
   * @param extraValue
   * @param colKeys
   * @param sql
   * @return an arraylist of the selected record data
   * @throws SQLException
   */
    public static ArrayList getHistory(BajaContext userContext,
                                       Connection c,
                                       String hostName,
                                       String searchType,
                                       String extraValue,
                                       String[] colKeys,
                                       String sql)
                                       throws SQLException {
      // The returned list is never null. If no rows match, it is empty.
      ArrayList searchRows=new ArrayList();
      OraclePreparedStatement stmt = null;
      OracleResultSet rs = null;
      HistoryDataObject hobj = null;
      Timestamp ts;

      // The connection must be an OracleConnection, or this cast throws ClassCastException before
      // any query runs.
      OracleConnection oconn = (OracleConnection)c;
      try
      {
        // Parameters are bound by position. The host name is always parameter 1. The second and
        // third are bound only when non-null, so the SQL passed in must contain exactly as many
        // placeholders as there are non-null values.
        stmt = (OraclePreparedStatement)oconn.prepareStatement(sql);
        stmt.setString(1,hostName);
        if(searchType!=null){
          stmt.setString(2,searchType);
        }

        if(extraValue!=null){
          // Parameter 3 is set only when extraValue is non-null, and it assumes a second
          // placeholder already exists. None of the queries in this class declare a third
          // placeholder.
          stmt.setString(3,extraValue);
        }

        rs = (OracleResultSet)stmt.executeQuery();

        // Each row becomes one HistoryDataObject whose map is keyed by the labels in colKeys, in
        // result order.
        while(rs!=null && rs.next())
        {
          ArrayMap row = new ArrayMap();
          for(int i=0;i<colKeys.length;i++)
          {
            // Time columns are returned as locale formatted dates
            if(colKeys[i].endsWith("TIME")){
              // A null timestamp is passed to the formatter as is, so how a missing time appears
              // depends on NLSUtil.
              ts = rs.getTimestamp(i+1);
              String formatted = NLSUtil.getFormattedDate(userContext, ts);
              row.put(colKeys[i],formatted);
            } else {
              row.put(colKeys[i],rs.getString(i+1));
            }
          }
          hobj = new HistoryDataObject(row);
          searchRows.add(hobj);
        }
      } finally {
        // The statement and result set are released on both the normal and the exception path. The
        // connection belongs to the caller and is not closed here.
        JDBCUtil.close(stmt, rs);
      }

      return searchRows;
    }
}
