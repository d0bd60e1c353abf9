/*
 * Stores this portlet's saved setting for the target type to show and lists the target types that
 * carry a 'Version' property. getDisplayTargetType reads one saved string. getTargetTypes opens a
 * connection from ConnectionEngine and runs one query. It fills two caller-owned lists with
 * matching entries, leaving out excluded types, and returns how many pairs it added.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class VersionInfoCustomization extends BaseCustomization
{
  private static Category	m_log = Category.
			  getInstance("emportlets.beans.monitoring.VersionInfoCustomization");

  public void init (PortletReference pr)
  {
    super.init(pr);
  }

  /**
   * Falls back to "Database" only when nothing is stored under DISP_TARGET_TYPE_KEY.
   */
  public String getDisplayTargetType()
  {
    String strType = getString("DISP_TARGET_TYPE_KEY");
    if (strType == null)
      strType = "Database";
    return strType;    
  }
  
  /**
   * The two output lists are parallel: index i in each describes the same type. Returns 0 and
   * leaves both untouched if either is null. hExcludeTypes is matched on internal type names, and
   * a null map excludes nothing.
   */
  public static int getTargetTypes(ServletContext app, HttpSession session, ServletRequest request,
                                    HashMap hExcludeTypes, ArrayList lTargetTypes, ArrayList lDisplayTargetTypes)
  {
    if( (lTargetTypes == null) || (lDisplayTargetTypes == null))
      return 0;
      
    // Both lists are emptied first, so afterwards they hold only this query's rows.
    lTargetTypes.clear();
    lDisplayTargetTypes.clear();
    
    int iCount = 0;
    Connection    conn  = null;
    PreparedStatement stmt = null;
    ResultSet         rset = null;
    try
    {
      conn = ConnectionEngine.getConnection(app, session, request);
      // DISTINCT removes repeats of the same (display name, type) pair, so ten targets of one type
      // that all have a Version property yield one row.
      String strSel = "select distinct t.type_display_name, t.target_type from "+
                      " mgmt_targets t, mgmt_target_properties p where t.target_guid = p.target_guid" +
                      " and p.property_name = 'Version'";
                      
      stmt = conn.prepareStatement(strSel);
      rset = stmt.executeQuery();

      String strDisplayType, strType;
      while(rset != null && rset.next())
      {
        strDisplayType = rset.getString(1);
        strType        = rset.getString(2);
        
        // If the target type is in the exclude list, then skip it
        if(hExcludeTypes != null && hExcludeTypes.containsKey(strType))
          continue;
          
        lTargetTypes.add(strType);
        lDisplayTargetTypes.add(strDisplayType);
        iCount++;
      }
    }
    catch(Exception e)
    {
      // Any failure, including getting the connection, is only logged. The lists and iCount then
      // keep whatever rows were added before it.
      m_log.error(e);
    }
    finally
    {
      // Sits in finally so the connection, statement and result set are closed on both paths.
      JDBCUtil.close(conn, stmt, rset);
    }
    
    return iCount;
  }
}
