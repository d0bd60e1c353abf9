/*
 * Keeps patch metadata and patch zip contents in the repository table MGMT_ECM_PATCH_CACHE, using
 * the caller's JDBC connection. checkAndDownload is the main path: it looks up the row by aru id,
 * and if there is none it fetches metadata from ARUConnection and inserts it with postPatch. If
 * the file contents are still empty, it reads the Patch_Cache_Max limit and calls cachePatchFile,
 * which first evicts stale automatically cached patches through checkTableSpace. cachePatchFile
 * then gets a BLOB locator and URL fragment from ECM_DEPOT.INSERT_PATCH_ZIP and streams the
 * download into that BLOB. Finally last_referenced is refreshed. All members are static and share
 * no state beyond the connection passed in, and main drives the same path from the command line.
 */
package oracle.sysman.eml.ecm.patch;

import HTTPClient.HttpURLConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.BLOB;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.HTTPProxyUtil;

import org.xml.sax.SAXException;

public class PatchCache
{
  // SQL strings
  private static final String GET_FREE_SPACE =
    "SELECT SUM(bytes) FROM USER_FREE_SPACE WHERE tablespace_name = 'MGMT_ECM_DEPOT_TS'";

  /**
   * Counts only downloaded, automatically posted patches and excludes the patch being cached, so a
   * partly written row for that patch never counts against its own space.
   */
  private static final String GET_USED_SPACE =
    "SELECT SUM(file_size) FROM MGMT_ECM_PATCH_CACHE "
    + "WHERE aru_id <> ? and manually_posted = 'N' and "
    + "      DBMS_LOB.getLength( file_contents ) > 0";

  /**
   * Lists eviction candidates oldest first: automatically posted rows other than the current one,
   * last referenced more than three days ago. Callers read only the first row.
   */
  private static final String GET_OLDEST_PATCH =
    "SELECT aru_id FROM MGMT_ECM_PATCH_CACHE "
    + "WHERE aru_id <> ? and manually_posted = 'N' and "
    + "      last_referenced < (SYSTIMESTAMP - 3) ORDER BY last_referenced ASC";

  private static final String UPDATE_LAST_REFERENCED =
    "UPDATE MGMT_ECM_PATCH_CACHE "
    + "SET last_referenced = SYSTIMESTAMP WHERE aru_id = ?";

  private static final String DELETE_PATCH =
    "DELETE FROM MGMT_ECM_PATCH_CACHE WHERE aru_id = ?";

  /**
   * Binds 16 values and stamps last_referenced on the database side; file_contents is left out
   * here and is filled later by cachePatchFile.
   */
  private static final String POST_PATCH =
    "INSERT INTO MGMT_ECM_PATCH_CACHE "
    + "( aru_id, bug_no, type, manually_posted, platform_id, "
    + "language_id, abstract, product_id, release, patch_date, status, "
    + "readme_url, patch_url, comments, automated, file_size, "
    + "last_referenced ) "
    + "VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,SYSTIMESTAMP ) ";

  /**
   * Matches on the six identity columns; postPatch uses this query only for manually posted
   * patches.
   */
  private static final String DUPLICATE_PATCH =
    "SELECT aru_id FROM MGMT_ECM_PATCH_CACHE "
    + "WHERE (bug_no = ?)  AND (type = ?)  AND (platform_id = ?)  AND "
    + "(language_id = ?)  AND (product_id = ?)  AND (release = ?)";

  /**
   * Parameter 1 is the aru id passed in; the procedure returns a URL fragment in parameter 2 and a
   * BLOB locator in parameter 3, and the caller writes the zip bytes into that locator.
   */
  private static final String INSERT_PATCH_BLOB =
    "begin ECM_DEPOT.INSERT_PATCH_ZIP(?, ?, ?); end;"; 
 
  /**
   * Column 18 is 'Y' only when file_contents has a positive length. Column order must match the
   * CachePatchData constructor arguments in getPatchAll and getCachePatchData.
   */
  private static final String SELECT_PATCH_ALL =
    "SELECT aru_id, status, type, bug_no, product_id, platform_id, "
    + "language_id, release, abstract, patch_date, readme_url, patch_url, "
    + "comments, file_size, automated, manually_posted, last_referenced, "
    + "DECODE(DBMS_LOB.getLength(file_contents),NULL,'N',0,'N','Y') "
    + "FROM MGMT_ECM_PATCH_CACHE";

  private static final String SELECT_PATCH =
    SELECT_PATCH_ALL + " WHERE aru_id = ?";

  /**
   * main reads this through Trace.formatVersion to print its version line.
   */
  private static final String m_header =
    "$Header: PatchCache.java 15-dec-2004.17:25:19 devuser Exp $";

  // Post the patch metadata to the cache
  public static long postPatch( Connection repConn, ARUPatchData patchData,
                                boolean manuallyPosted )
                     throws PatchCacheUniquenessException, SQLException
  {
    OracleCallableStatement stmt = null;

    // Map aru id and manually posted field
    long aruId = patchData.getAruId();
    String manEntStr = "N";
    // For manual posts, an existing row with the same identity columns supplies its aru id, so the
    // insert reuses that key instead of the caller's.
    if( manuallyPosted )
    {
      manEntStr = "Y";
      long dupId = checkDuplicate( repConn, patchData );
      if( dupId != -1 )
      {
        aruId = dupId;
      }
    }

    try
    {
      // Build INSERT string without file contents
      stmt = (OracleCallableStatement)
             repConn.prepareCall( POST_PATCH );

      // Set values from patch data
      stmt.setLong( 1, aruId );
      stmt.setLong( 2, patchData.getBugNo() );
      stmt.setString( 3, patchData.getType() );
      stmt.setString( 4, manEntStr );
      stmt.setLong( 5, patchData.getPlatform() );
      stmt.setLong( 6, patchData.getLanguage() );
      stmt.setString( 7, patchData.getAbstract() );
      stmt.setLong( 8, patchData.getProduct() );
      stmt.setString( 9, patchData.getRelease() );
      stmt.setTimestamp( 10, patchData.getPatchDate() );
      stmt.setString( 11, patchData.getStatus() );
      stmt.setString( 12, patchData.getReadmeUrl() );
      stmt.setString( 13, patchData.getPatchUrl() );
      stmt.setString( 14, patchData.getComments() );
      stmt.setString( 15, patchData.getAutomated() );
      stmt.setLong( 16, patchData.getSize() );
      stmt.executeUpdate();
    }
    catch( SQLException e )
    {
      // Error code 1 is the database's unique-constraint violation; it becomes
      // PatchCacheUniquenessException, and any other SQL error is rethrown unchanged.
      if( e.getErrorCode() == 1 )
      {
        // If the insert fails, the keys aren't unique
        PatchCacheUniquenessException pe =
          new PatchCacheUniquenessException();
        throw pe;
      }
      else
      {
        // Some other error
        throw e;
      }
    }
    finally
    {
      JDBCUtil.close( stmt );
    }
    // The value returned can differ from patchData.getAruId() when a manual duplicate was found,
    // so callers should use it for later calls.
    return aruId;
  }

  /*
   * Stores the patch zip in the cache, either from the given stream or
   * downloaded from ARU. Before a download, old automatically cached
   * patches are removed to stay under the threshold.
   */
  public static void cachePatchFile( Connection repConn, long aruId,
                                     String aruUrl,
                                     String aruPassword,
                                     InputStream patchStream,
                                     ARUConnection aruConn,
                                     long patchSize,
                                     long maxThreshold)
                                     throws SQLException, IOException,
                                     Exception
  {
    OracleCallableStatement stmt = null;

    try
    {
      // Eviction runs only before a download; when the caller supplies a stream, the threshold is
      // not checked.
      if( patchStream == null )
      {
        checkTableSpace( repConn, aruId, patchSize, maxThreshold );
      }

      // Insert BLOB value
      stmt = (OracleCallableStatement) repConn.prepareCall(INSERT_PATCH_BLOB);
      // The procedure returns both the BLOB locator for this aru id and the path used to build the
      // download URL.
      stmt.setLong( 1, aruId );
      stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 3, java.sql.Types.BLOB );
      stmt.execute();

      // Get the file from ARU or from the stream
      BLOB blob = stmt.getBLOB( 3 );
      OutputStream os = blob.getBinaryOutputStream();
      if( patchStream == null )
      {
        String fullURL = new StringBuffer()
          .append(aruUrl).append(stmt.getString(2)).toString();
        // The password is appended only when the fragment ends with an empty user_password
        // parameter and a password was given.
        if (aruPassword != null && fullURL.endsWith(";user_password=")) {
          fullURL = fullURL + URLEncoder.encode(aruPassword);
        }
        savePatchZip( repConn, fullURL, os, aruConn );
      }
      else
      {
        writeZip( patchStream, os );
      }
      // Closing the BLOB output stream completes the write into the locator returned above.
      os.flush();
      os.close();
    }
    finally
    {
      JDBCUtil.close( stmt );
    }
  }

  public static void deletePatch( Connection repConn, String aruId )
    throws SQLException
  {
    // Runs the delete as its own transaction and restores the caller's auto-commit mode
    // afterwards, even on failure. The commit also commits any other pending work on the
    // connection. Rollback errors are ignored so the original exception is the one that
    // propagates.
    boolean priorAutoCommitState = repConn.getAutoCommit();
    repConn.setAutoCommit(false);
    try {
      removePatch( repConn, aruId );
      repConn.commit();
    } catch ( SQLException e ) {
      try { repConn.rollback(); } catch (SQLException innerE) {}
      throw e;
    } finally {
      repConn.setAutoCommit( priorAutoCommitState );
    }
  }


  //------------------------------------------------------------------------

  private static void removePatch( Connection repConn, String aruId )
    throws SQLException
  {
    PreparedStatement stmt = null;
    String            sql  = DELETE_PATCH;

    try {
      stmt = repConn.prepareStatement( sql );
      // aru id is bound as a string here; checkTableSpace converts its long id with Long.toString.
      stmt.setString( 1, aruId );
      stmt.executeUpdate();
    } finally {
      JDBCUtil.close( stmt );
    }
  }

  public static void emptyPatchFile( Connection repConn, long aruId )
  {
    OracleCallableStatement stmt = null;
    try
    {
      // Empty BLOB value
      stmt = (OracleCallableStatement) 
              repConn.prepareCall( INSERT_PATCH_BLOB );
      // Calls the same procedure as cachePatchFile but writes nothing into the returned BLOB. SQL
      // errors are ignored, so the caller gets no sign of failure.
      stmt.setLong( 1, aruId );
      stmt.registerOutParameter( 2, java.sql.Types.VARCHAR );
      stmt.registerOutParameter( 3, java.sql.Types.BLOB );
      stmt.execute();
    }
    catch( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( stmt );
    }
  }

  public static Vector getPatchAll( Connection repConn )
                             throws SQLException
  {
    Vector patches = new Vector();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    CachePatchData obj = null;
    String sql = SELECT_PATCH_ALL;

    try
    {
      stmt = repConn.prepareStatement( sql );
      rs = stmt.executeQuery();
      // Builds one CachePatchData per row; the query has no ORDER BY, so SQL does not fix the
      // order of the vector.
      while (rs != null && rs.next()) {
        obj = new CachePatchData(rs.getLong(1),
                                 rs.getString(2),
                                 rs.getString(3),
                                 rs.getLong(4),
                                 rs.getLong(5),
                                 rs.getLong(6),
                                 rs.getLong(7),
                                 rs.getString(8),
                                 rs.getString(9),
                                 rs.getTimestamp(10),
                                 rs.getString(11),
                                 rs.getString(12),
                                 rs.getString(13),
                                 rs.getLong(14),
                                 rs.getString(15),
                                 rs.getString(16),
                                 rs.getTimestamp(17),
                                 rs.getString(18).equals("Y"));
        patches.addElement( obj );
      }
    }
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
    return patches;
  }

  public static CachePatchData getCachePatchData( Connection repConn,
                                                  long aruId )
                                               throws SQLException
  {
    PreparedStatement stmt = null;
    String sql = SELECT_PATCH;
    ResultSet rs = null;
    CachePatchData obj = null;
    try
    {
      stmt = repConn.prepareStatement( sql );
      stmt.setLong( 1, aruId );
      rs = stmt.executeQuery();
      // At most one row is expected per aru id. The method returns null when no row matches, and
      // checkAndDownload treats null as not yet cached.
      while( rs != null && rs.next() )
      {
        obj = new CachePatchData( rs.getLong( 1 ),
                                  rs.getString( 2 ),
                                  rs.getString( 3 ),
                                  rs.getLong( 4 ),
                                  rs.getLong( 5 ),
                                  rs.getLong( 6 ),
                                  rs.getLong( 7 ),
                                  rs.getString( 8 ),
                                  rs.getString( 9 ),
                                  rs.getTimestamp( 10 ),
                                  rs.getString( 11 ),
                                  rs.getString( 12 ),
                                  rs.getString( 13 ),
                                  rs.getLong( 14 ),
                                  rs.getString( 15 ),
                                  rs.getString( 16 ),
                                  rs.getTimestamp( 17 ),
                                  rs.getString( 18 ).equals( "Y" ) );
      }
    }
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
    return obj;
  }

  /*
   * Download the zip file into the cache if it isn't there yet, keeping
   * the cache under the Patch_Cache_Max threshold (default 300 MBytes).
   */
  public static void checkAndDownload( ARUConnection aruConn,
                                       Connection repConn,
                                       String aruUrl,long aruId,
                                       String aruPassword)
                                       throws SQLException,
                                       SAXException, IOException, Exception
  {
    long            patchSize    = 0;
    long            maxThreshold   = 0;
    final long      MBytes       = (1024 * 1024);

    CachePatchData patchData = getCachePatchData( repConn, aruId );
    if( patchData == null )
    {
      // When ARU returns no metadata for the id, the method returns without posting, downloading
      // or touching last_referenced.
      ARUPatchData aruPatchData = aruConn.getPatchData( aruId );
      if( aruPatchData == null )
      {
        return;
      }
      // postPatch is called with manuallyPosted false, so no duplicate lookup happens and the aru
      // id passed in stays the key.
      postPatch( repConn, aruPatchData, false );
      patchSize = aruPatchData.getSize();
    }
    else
    {
      patchSize = patchData.getSize();
    }
    // A download happens both for a new row and for an existing row whose file contents are empty.
    if( ( patchData == null ) || ( !( patchData.getFileDownloaded() ) ) )
    {
      String cacheThreshold =
        getParameterValue( repConn, "Patch_Cache_Max", "300" );
      // The parameter is in megabytes; the default "300" gives 300 * 1048576 = 314572800 bytes. A
      // non-numeric value throws NumberFormatException here.
      maxThreshold = Long.parseLong( cacheThreshold )*MBytes;
      cachePatchFile( repConn, aruId, aruUrl,aruPassword, null, aruConn,
                      patchSize, maxThreshold );
    }
    // last_referenced is refreshed even when the file was already cached, which keeps the patch
    // out of GET_OLDEST_PATCH for the next three days.
    updateLastReferenced( repConn, aruId );
  }

  private static void writeZip( InputStream is, OutputStream os )
    throws IOException
  {
    // Copies in 100000-byte chunks until end of stream and closes the input; the output stream is
    // left for the caller to close.
    byte    tempbuf[] = new byte[100000];
    int     bytesRead = 0;

    while( ( bytesRead = is.read( tempbuf, 0, 100000 ) ) != -1 )
    {
      os.write( tempbuf, 0, bytesRead );
    }
    is.close();
  }

  private static void savePatchZip( Connection repConn, String zipUrl,
                                    OutputStream os,
                                    ARUConnection aruConn )
                  throws IOException, Exception
  {
    // The whole URL is decoded before use, which also undoes the encoding that cachePatchFile
    // applied to the appended password.
    URL              url     = new URL(URLDecoder.decode(zipUrl));

    HttpURLConnection urlConn = new HttpURLConnection( url );

    // Pass credentials
    aruConn.authentication( urlConn );

    InputStream is = urlConn.getInputStream();
    writeZip( is, os );
  }

  /**
   * Returns the summed free bytes of the MGMT_ECM_DEPOT_TS tablespace, or 0 when there is no row
   * or on any SQL error.
   */
  private static long getTableFree( Connection repConn )
  {
    PreparedStatement stmt = null;
    String sql = GET_FREE_SPACE;
    ResultSet rs = null;
    long freeSpace = 0;
    try
    {
      stmt = repConn.prepareStatement( sql );
      rs = stmt.executeQuery();
      if( rs != null && rs.next() )
      {
        freeSpace = rs.getLong( 1 );
      }
    }
    catch( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
    return freeSpace;
  }

  // Only count downloaded patches that were not posted manually
  private static long getUsedSpace( Connection repConn, long aruId )
  {
    PreparedStatement stmt = null;
    String sql = GET_USED_SPACE;
    ResultSet rs = null;
    long usedSpace = 0;
    try
    {
      stmt = repConn.prepareStatement( sql );
      stmt.setLong( 1, aruId );
      rs = stmt.executeQuery();
      if( rs != null && rs.next() )
      {
        // SUM over no matching rows yields NULL, which getLong maps to 0; SQL errors also yield 0.
        usedSpace = rs.getLong( 1 );
      }
    }
    catch( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
    return usedSpace;
  }

  private static long getOldestPatch( Connection repConn, long aruId )
  {
    PreparedStatement stmt = null;
    String sql = GET_OLDEST_PATCH;
    ResultSet rs = null;
    long patchId = 0;
    try
    {
      stmt = repConn.prepareStatement( sql );
      stmt.setLong( 1, aruId );
      rs = stmt.executeQuery();
      if( rs != null && rs.next() )
      {
        // A result of 0 means no patch is eligible or the query failed; checkTableSpace stops
        // evicting on 0.
        patchId = rs.getLong( 1 );
      }
    }
    catch( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
    return patchId;
  }

  private static void updateLastReferenced( Connection repConn, long aruId )
  {
    PreparedStatement stmt = null;
    String sql = UPDATE_LAST_REFERENCED;
    try
    {
      stmt = repConn.prepareStatement( sql );
      stmt.setLong( 1, aruId );
      // Errors are ignored, so a failed update only leaves the old timestamp in place.
      stmt.executeUpdate();
    }
    catch( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( stmt );
    }
  }

  private static String getParameterValue( Connection repConn,
                                           String parameterName,
                                           String defaultValue )
  {
    String parameterValue = null;

    try
    {
      parameterValue = ParametersSql.getParameterValue( repConn,
                                                        parameterName );
    }
    catch( SQLException e )
    {}

    // A missing parameter and a failed lookup both fall back to the default.
    if( parameterValue == null )
    {
      parameterValue = defaultValue;
    }

    return parameterValue;
  }

  private static void checkTableSpace( Connection repConn, long aruId,
                                       long patchSize, long maxThreshold )
  {
    // Remove the oldest patches until the new one fits under the threshold
    long objectId    = 0;
    long usedSpace   = getUsedSpace( repConn, aruId );

    // Example with the default limit of 314572800 bytes: 290 MB used plus a 20 MB patch is 310 MB,
    // so the oldest eligible patch is deleted and usage is measured again. The loop also ends when
    // nothing is eligible or a delete fails, and the download then goes ahead even if still over
    // the limit.
    while( ( usedSpace + patchSize ) > maxThreshold )
    {
      objectId = getOldestPatch( repConn, aruId );
      if( objectId == 0)
      {
        break;
      }
      try
      {
        // Each eviction goes through deletePatch, so it is committed on its own before the next
        // one.
        deletePatch( repConn, ( new Long( objectId ).toString() ) );
      }
      catch( SQLException e )
      {
       return;
      }
      usedSpace   = getUsedSpace( repConn, aruId );
    }
  }

  private static long checkDuplicate( Connection repConn,
                                      ARUPatchData patchData )
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // -1 means no duplicate; a query error also returns -1.
    long aruId = -1;
    try
    {
      stmt = repConn.prepareStatement( DUPLICATE_PATCH );
      stmt.setLong( 1, patchData.getBugNo() );
      stmt.setString( 2, patchData.getType() );
      stmt.setLong( 3, patchData.getPlatform() );
      stmt.setLong( 4, patchData.getLanguage() );
      stmt.setLong( 5, patchData.getProduct() );
      stmt.setString( 6, patchData.getRelease() );
      rs = stmt.executeQuery();
      if( rs != null && rs.next() )
      {
        aruId = rs.getLong( 1 );
      }
    }
    catch( SQLException e )
    {}
    finally
    {
      JDBCUtil.close( stmt, rs );
    }
    return aruId;
  }

  public static void main(String[] argv)
  {
    Trace.trace("PatchCache.main(): Version " +
                Trace.formatVersion(m_header));
    //
    // Defaults for parameters
    //
    int  bugNo  = 2072050;
    
    String  username = "";
    String  password = "";
    String  aruPassword = "";
    
    Connection repConn = null;

    //
    // Parse command-line arguments
    //
    int n = 0;
    // Arguments are an optional -d, then bug number, ARU username, ARU password and password. When
    // -d is followed by any other argument, that next argument is always parsed as the trace
    // level.
    int argc = argv.length;
    if (argc > 0)
    {
      if (argv[n].equalsIgnoreCase("-d")) 
      {
        if (argc > 1)
        {
          Trace.setTraceLevel(Integer.parseInt(argv[++n]));
        }
        else
        {
          Trace.enableDebugTracing();
        }
        ++n;
      }
      if (n < argc) bugNo  = Integer.parseInt(argv[n++]);
      if (n < argc) username = argv[n++];
      if (n < argc) password = argv[n++];
      if (n < argc) aruPassword = argv[n++];
      
      //
      // Get database connection and fetch patch-specific parameters
      //
      try
      {
        // Get connection
        ConnectionService connSrv = new ConnectionService();
        // Repository host, port and SID come from system properties, with the defaults shown here.
        String repoHost =
          System.getProperty("EM_REPOS_HOST", "repo-host.example");
        String repoPort =
          System.getProperty("EM_REPOS_PORT", "1521");
        String repoSid =
          System.getProperty("EM_REPOS_SID", "d901");
        connSrv.initialize("SYSMAN", "<REPOSITORY_PASSWORD>",
                           repoHost, Integer.parseInt(repoPort),
                           repoSid, 10, "PatchCache");
        repConn = connSrv.getPrivateConnection();

        // Get ARU URL
        String aruUrl =
          getParameterValue(repConn,"Patch_Search_URL",
                            "http://updates.oracle.com");

        HTTPProxyUtil.setProxyInfo( "proxy.example", 80,
                                    null, null, null,
                                    null );

        // Create connection to ARU
        ARUConnection aruConn = new ARUConnection(aruUrl, username, 
                                                  password);
        ArrayList al = null;

        // All three filters are passed as -1.
        al = aruConn.getPatchData( bugNo, -1, -1, -1 );

        if( al!= null )
        {
          Iterator i = al.iterator();
          while ( i.hasNext() ) 
          {
            // Step through the patches
            ARUPatchData pd = ( ARUPatchData ) i.next();

            // Cache patch metadata
            long aruId = PatchCache.postPatch( repConn, pd, false );
            PatchCache.checkAndDownload( aruConn, repConn, aruUrl,aruId,
                                         aruPassword );
          }
        }
        //Downloading patch zipfile for aruId 514510
        PatchCache.checkAndDownload( aruConn, repConn, aruUrl,514510,
                                     aruPassword );

      }
      catch( Throwable e )
      {
        // Any failure, including runtime errors, is traced and ends the run.
        Trace.displayException(e);
      }
      finally
      {
        // The repository connection is closed on both success and failure.
        JDBCUtil.close( repConn );
      }
    }

    Trace.trace("PatchCache.main(): Done!");
  }
}
