/*
 * Maps target GUIDs to their name, type and emd_url, and keeps the results in a static Hashtable
 * shared by all callers. getUrlData returns a cached entry, or queries mgmt_targets through a
 * pooled repository connection and caches the row it finds. setUrlData stores an entry directly.
 */
package oracle.sysman.wbem.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.wbem.cim.CIMException;

public final class UrlCache {
  private static Hashtable urlCache = new Hashtable();

  private static final String getUrlForTarget =
    "select " +
    "   target_name, " +
    "   target_type, " +
    "   emd_url " +
    " from " +
    "   mgmt_targets " +
    " where " +
    "   target_guid = ?";

  public static void setUrlData(String guid, TargetUrlData url)
  {
    urlCache.put(guid,url);
  }

  public static TargetUrlData getUrlData(String guid)
  {
    TargetUrlData url = (TargetUrlData) urlCache.get(guid);

    // An unknown GUID, a failed connection or an SQL error yields null and caches nothing, so the
    // next call queries again.
    if (url == null)
    {
      Connection conn = null;
      PreparedStatement stmt = null;
      try
      {
        conn = RepositoryAccessor.getConnection();
        stmt = conn.prepareStatement(getUrlForTarget);
        stmt.setString(1, guid);
        ResultSet res = stmt.executeQuery();
        if (res.next())
        {
          url = new TargetUrlData(res.getString(1), res.getString(2), res.getString(3));
          urlCache.put(guid,url);
        }
      }
      catch (CIMException e)
      {
        url = null;
      }
      catch (SQLException e)
      {
        url = null;
      }
      finally
      {
        // The statement is closed before the connection goes back to the pool, and both calls
        // accept null when an earlier step failed.
        RepositoryAccessor.closeStatement(stmt);
        RepositoryAccessor.releaseConnection(conn);
      }
    }
    return url;
  }



}
