/*
 * Holds the saved settings for the host configuration portlet and supplies the hosts that its edit
 * form can offer. getDisplayTargetType falls back to "Host" when no display type is stored.
 * getAllTargetsAndGuids queries the repository for hosts that have a configuration snapshot and
 * returns them as NameGuidPair objects for the edit bean's target shuttle.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ConfigurationCustomization extends BaseCustomization
{
  /**
   * Delegates unchanged to the base class initialisation.
   */
  public void init(PortletReference pr)
  {
	super.init(pr);
  }
  
  public String getDisplayTargetType()
  {
    // Only a null stored value yields the default "Host"; an empty string is returned as it is.
    String strType = (String)getString("DISP_TARGET_TYPE_KEY");
    if (strType == null)
    {
      strType = "Host";
    }
    return strType;
  }
  /**
   * Returns name-guid-pairs for all hosts that have a configuration snapshot,
   * each tagged with the target type passed in
   */
  public static ArrayList getAllTargetsAndGuids(String strTargetType, 
                                           ServletContext app, 
                                           HttpSession session, 
                                           ServletRequest request)
  {
    Connection conn = null;
    PreparedStatement psSelTargets = null;
    ResultSet rset = null;
    ArrayList vTargets = new ArrayList();

    try  
    {
      // The connection is obtained from the servlet context, session and request together.
      conn = ConnectionEngine.getConnection(app, session, request);
      // Get all hosts that have a configuration snapshot
      final String query  = "select s.target_name, t.target_guid, " +
                                    "t.target_name, t.type_display_name " +
                               "from mgmt_ecm_snapshot s, mgmt_targets t " +
                              "where s.target_type = 'host' " +
                                "and s.target_type = t.target_type " +
                                "and s.target_name = t.target_name ";


      // Snapshots are joined to targets on type and name, restricted to type 'host'. With no
      // DISTINCT, a host with several snapshot rows appears once per row.
      psSelTargets = conn.prepareCall(query);
      rset = psSelTargets.executeQuery();
      
      while(rset != null && rset.next()) 
      {
        String strTarget = rset.getString(1);
        String strGUID = rset.getString(2);
        String strDisplayName = rset.getString(3);
        String strDisplayType = rset.getString(4);
        
        // The first column (the snapshot's target name) becomes the pair's name and the caller's
        // type becomes its type. The third and fourth columns give the display name and display
        // type.
        NameGuidPair ngp = new NameGuidPair(strTarget, strTargetType, strGUID, strDisplayName, strDisplayType);
        vTargets.add(ngp);
      }
      if(rset != null)
        rset.close();
      if(psSelTargets != null)
        psSelTargets.close();
    }
    catch(SQLException se)
    {
	  // On any failure the list built so far is returned, so callers receive a possibly partial or
	  // empty list instead of an exception. The finally block still closes the resources.
	  return vTargets;
    }
    catch(Exception e)
    {
      return vTargets;
    }
    finally
    {
      JDBCUtil.close(conn, psSelTargets, rset);
    }
    return vTargets;
  }
}
