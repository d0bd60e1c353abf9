/*
 * Stores the row count and the sort column for this website portlet, with defaults "25" and
 * "showAvg" when nothing is saved. It also lists website targets through a query from
 * SQLStatements, turning each row into a NameGuidPair. The type in each pair comes from the
 * caller, not from the query. Failures are logged, and the list built so far is returned.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;
import oracle.sysman.util.jdbc.JDBCUtil;

public class WebsiteTop25Customization extends BaseCustomization
{

  public void init (PortletReference pr)
  {
    super.init(pr);
  }

  /**
   * Kept as a string: "25" when unset, otherwise whatever setNumRowsDisplay stored, with no check.
   */
  public String getNumRowsDisplay()
  {
    String numRows = getString("ROWSDISPLAY_KEY");
    if (numRows == null) 
    {
      return "25";
    }
    else 
    {
      return numRows;
    }
  }

  public void setNumRowsDisplay(String sc)
  {
    putString("ROWSDISPLAY_KEY", sc);
  }  

  /**
   * Returns "showAvg" until setSelectedColumn has stored a value.
   */
  public String getSelectedColumn()
  {
    String selectedColumn = getString("SELCOLUMN_KEY");
    if (selectedColumn == null) 
    {
      return "showAvg";
    }
    else 
    {
      return selectedColumn;
    }
  }

  public void setSelectedColumn(String sc)
  {
    putString("SELCOLUMN_KEY", sc);
  }  

  /**
   * Returns an empty list when no rows match or when the query fails before its first row.
   */
  public static ArrayList getAllTargetsAndGuids(String strTargetType, ServletContext app, HttpSession session,
                                                 ServletRequest request)
  {
    Connection    conn  = null;
    PreparedStatement psSelTargets = null;
    ResultSet         rset = null;

    // Results will be stored here
    ArrayList vTargets = new ArrayList();
    String strGUID, strTarget, strDisplayName, strTypeDisplayName;
    try
    {
      
      conn = ConnectionEngine.getConnection(app, session, request);
      String query = SQLStatements.getAllWebsites();
      psSelTargets = conn.prepareCall(query);
      rset = psSelTargets.executeQuery();

      NameGuidPair ngp;
      // Result columns are name, GUID, display name, type display name. NameGuidPair takes the
      // caller's type second, so the arguments are reordered here.
      while(rset != null && rset.next())
      {
        strTarget = rset.getString(1);
        strGUID = rset.getString(2);
        strDisplayName = rset.getString(3);
        strTypeDisplayName = rset.getString(4);
        // Every pair gets the same strTargetType, whatever the row's actual type.
        ngp = new NameGuidPair(strTarget, strTargetType, strGUID, strDisplayName, strTypeDisplayName);
        vTargets.add(ngp);
      } 

    }
    catch(Exception e)
    {
      m_log.error(e);
    }
    finally
    {
      // Closed in finally so all three are released on success and on failure.
      JDBCUtil.close(conn, psSelTargets, rset);
    }
    
    return vTargets;
  }
}
