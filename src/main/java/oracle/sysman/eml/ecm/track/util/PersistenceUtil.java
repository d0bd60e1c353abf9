/*
 * Runs snapshot lookups against the repository over an OracleConnection, mostly through
 * TrackUtilities.executePreparedStatementWithStaleSnapshotCheck, with the snapshot GUID as the
 * only bind value and as the key for the stale check. Results come back as an ArrayList of
 * Object[] rows, and the methods that read them use the first row. getRAWSnapshotGuid resolves a
 * GUID from a hex string, or else from a target through getSnapshotGuid's PL/SQL call, and throws
 * when nothing is found. The resource bundle class used for error messages is loaded on first use
 * and kept in a static field.
 */
package oracle.sysman.eml.ecm.track.util;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Static helper methods for snapshot repository queries.
 */
public final class PersistenceUtil
{

    /**
     * Set the first time getRAWSnapshotGuid needs it and reused after that; only the class name is
     * passed to message lookups.
     */
    static Class trackResourceBundleClass;
  
    /**
     * Runs selectStmt with snapshotGUID bound and puts two header values from the first row into
     * result. Under targetNameKey it puts column 1, or fileName when one is given. Under
     * targetTimeStampKey it puts column 2, formatted for the context. Column 2 is cast to
     * Timestamp, so selectStmt must return the name first and a Timestamp second.
     */
    public static void appendCommonSnapshotHeader
      ( BajaContext bajaContext,
        OracleConnection  connection, 
        DictionaryData    result, 
        String            selectStmt, 
        String            snapshotGUID, 
        String            fileName, 
        String            targetNameKey, 
        String            targetTimeStampKey)
      throws SQLException, ParseException, SnapshotStaleException,
             RepositoryOperationException 
    {
      // Set incoming bind data

      ArrayList parameters = new ArrayList(1);

      parameters.add(new Object[] { snapshotGUID });

      ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
          connection, selectStmt,
          new int[] { 1 },
          parameters,
          new int[] { 1, 4 },
          new int[] { 4000, 0},
          false,
          snapshotGUID);

                // Assign context header values
                if(fileName == null)
                  result.put(targetNameKey, ((Object[])rows.get(0))[0]);
                else 
                  result.put(targetNameKey, fileName);

                Timestamp ts = (Timestamp) ((Object[])rows.get(0))[1];
                String timeStamp = NLSUtil.getFormattedDate(bajaContext, ts);

                result.put(targetTimeStampKey, timeStamp);                
    }

    /**
     * Selects the display target name and the start timestamp, but returns only the name from the
     * first row; a null row list gives null.
     */
    public static String getTargetName(OracleConnection connection, 
                                       String           snapshotGUID) 
      throws SQLException, RepositoryOperationException, 
             SnapshotStaleException
    {
      String selectStmt =
                  " SELECT s.display_target_name, s.start_timestamp " +
                  " FROM MGMT_ECM_SNAPSHOT s " +
                  " WHERE s.snapshot_guid = ? ";

      // Set incoming bind data

      ArrayList parameters = new ArrayList(1);

      parameters.add(new Object[] { snapshotGUID });

      ArrayList rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(
          connection, selectStmt,
          new int[] { 1 },
          parameters,
          new int[] { 1, 4 },
          new int[] { 4000, 0},
          false,
          snapshotGUID);

      String targetName = null;

      if( rows != null )
        targetName = (String) ((Object[])rows.get(0))[0];

      return targetName;
    } // getTargetName

    /**
     * A general form for any query with one snapshot-GUID bind and one string column. It returns
     * column 1 of the first row, or null when the row list is null, so callers must handle null.
     */
    public static String executeQueryReturningSingleStringResultForASnapshot(
                            OracleConnection connection, 
                                     String  selectStmt,
                                     String  snapshotGUID)
      throws SQLException, RepositoryOperationException, SnapshotStaleException 
    {
            // Set incoming bind data
            ArrayList parameters = new ArrayList(1);
            parameters.add(new Object[] { snapshotGUID });

            ArrayList rows = 
              TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection, selectStmt,
                                                                            new int[] { 1 },
                                                                            parameters,
                                                                            new int[] { 1 },
                                                                            new int[] { 4000},
                                                                            false,
                                                                            snapshotGUID);
            // Assign context header values (none without a row: the caller checks for null)
            String stringResult = (rows == null) ? null : (String)((Object[])rows.get(0))[0];
            return stringResult;
    } // executeQueryReturningSingleStringResultForASnapshot

    // Looks up the current host or file snapshot GUID; returns null on a SQL error.
    public static RAW getSnapshotGuid(OracleConnection connection, 
        String targetName,
        String targetType,
        String snapshotType,
        String filename,
        RAW	id)
    throws SQLException, RepositoryOperationException
    {
      RAW snapshotGUID = null;

      // The PL/SQL call runs when either a target name or a file name is given; with neither, null
      // is returned without any query.
      if (targetName != null || filename != null)
      {
        OracleResultSet rset = null;
        try
        {
          Object objects[] = TrackUtilities.executeCallableStatement
          (
              connection,
              "begin ? := host_config_comparison.get_curr_host_or_file_guid( ?, ? ); end;",
              new int [] {1,
                          5   },   
              new Object [] {targetName,
                             id       },
              new int [] {2,
                          3  }, 
              new int [] {5 },
              new int [] {1}
          );
          
          // The function's result comes back as objects[0] and is cast to RAW. An SQLException
          // from the call makes the method return null instead of throwing.
          snapshotGUID =  (RAW) objects[0];
        }
        catch(SQLException sqle){
          return null;
        }
        finally
        {
          JDBCUtil.close(rset);
        }
      }

      return snapshotGUID;
    }

    /**
     * The rows from the stale-checked query are returned exactly as received, without being read
     * or copied here.
     */
    public static ArrayList getVendorSoftwareProductsList(OracleConnection connection, String snapshotGUID)
    throws SQLException, RepositoryOperationException, SnapshotStaleException
    {
      // Set incoming bind data
      ArrayList parameters = new ArrayList(1);
      parameters.add(new Object[] { snapshotGUID });
  
      ArrayList  rows = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck(connection, SqlConstants.getVendorSoftwareProductsListStmt,
      new int[] { 1 },
      parameters,
      new int[] {1,
                 1,
                 1,
                 1,
                 1},
      new int[] { 4000, 4000, 4000, 4000, 0},
      false,
      snapshotGUID);
        
      return rows;
    }

    /**
     * A non-empty snapGuid is converted from hex. Otherwise a non-empty filename throws
     * SnapshotStaleException with the STALE_FILE_SNAPSHOT message, and failing both,
     * getSnapshotGuid looks up the target's current GUID. A null result from either route,
     * including the null that getSnapshotGuid returns on an SQLException, throws
     * RepositoryOperationException with HOSTCONFIG_NOT_FOUND, so this method never returns null.
     */
    public static RAW getRAWSnapshotGuid(OracleConnection conn, String snapGuid,
                                      String target, String type, String snapshotType, String filename) throws 
    RepositoryOperationException, SQLException, SnapshotStaleException
    {
        RAW snapshotGuid = null;
        
        // If a snapshot GUID is given, convert it to its RAW value.
        if (snapGuid != null  && !snapGuid.equals(""))
        {
            snapshotGuid = TrackUtilities.convertHexToRaw(conn, snapGuid);
        }
        else
        {
            // A snapshot identified only by a file name is reported as stale.
            if (filename != null && !filename.equals(""))
            {
                String msg = EcmUIUtil.getResourceString(
                    (HttpServletRequest)null, 
                    (trackResourceBundleClass == null ?
                        (trackResourceBundleClass = classForName(
                            "oracle.sysman.eml.ecm.resources.TrackResourceBundle")
                        ) 
                        : trackResourceBundleClass).getName(),
                    "STALE_FILE_SNAPSHOT", null);
                throw new SnapshotStaleException(msg);
            }
            else
            {
                // With filename and id both null, only target is bound in the PL/SQL call, and
                // getSnapshotGuid returns null without querying when target is also null.
                snapshotGuid = getSnapshotGuid(conn, target, type, snapshotType, null, null);
            }
        }

        if (snapshotGuid == null)
        {
            throw new RepositoryOperationException("Host Configuration not found.",
                (trackResourceBundleClass == null ?
                    (trackResourceBundleClass = classForName(
                        "oracle.sysman.eml.ecm.resources.TrackResourceBundle")
                    ) 
                    : trackResourceBundleClass).getName(),
                "HOSTCONFIG_NOT_FOUND", null, null);
        }
        return snapshotGuid;
    }

    /**
     * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     * 
     * @param className The name of the class to load
     * @return The class requested
     */
   static Class classForName( String className )
   {
      try
      {
         return Class.forName( className );
      }
      catch ( ClassNotFoundException e )
      {
         throw new NoClassDefFoundError( e.getMessage() );
      }
   }
}
