/*
 * Holds the saved settings for the down-details portlet, whose display target type defaults to
 * "composite". setCompositeGuidTypeTarget stores a target GUID and then looks it up in the
 * repository to record that target's internal name and type. If the lookup fails or finds no row,
 * only the GUID changes.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Down Details Customization class
 */
public class DownDetailsCustomization extends BaseCustomization
{
  public void init(PortletReference pr)
  {
	super.init(pr);
  }
  
  public String getDisplayTargetType()
  {
    // Only a null stored value yields "composite"; an empty string is returned as it is.
    String strType = (String)getString("DISP_TARGET_TYPE_KEY");
    if (strType == null)
    {
      strType = "composite";
    }
    return strType;
  }

  public void setCompositeGuidTypeTarget(String guid, 
                                         ServletContext app, 
                                         HttpSession session, 
                                         ServletRequest request)
  {
    // The GUID is stored before the query runs, so it is kept even when the lookup below fails.
    putString("GUID_KEY",  guid);
    Connection conn = null;
    PreparedStatement psSelNameType = null;
    ResultSet rset = null;

    try  
    {
      conn = ConnectionEngine.getConnection(app, session, request);
      //Get the target type and name for the given guid
      String strSelNameType = "select target_name, target_type, target_name, type_display_name from mgmt_targets where target_guid = ?";
                               
      psSelNameType = conn.prepareStatement(strSelNameType);      

      // The GUID is bound as a statement parameter rather than concatenated into the SQL text.
      psSelNameType.setString(1, guid);

      rset = psSelNameType.executeQuery();
      //This is only one row expected as GUID is always unique.
      rset.setFetchSize(100);
      // If no row matches, the previously stored name and type are left untouched. If several rows
      // matched, the last row's values would remain.
      while(rset != null && rset.next()) 
      {
        // target name and type is retrieved and set
        setInternalTargetName(rset.getString(1));
        setInternalTargetType(rset.getString(2));
      }
      if(rset != null)
        rset.close();
      if(psSelNameType != null)
        psSelNameType.close();
    }
    catch(SQLException se)
    {
      // Errors are written to the servlet context log when a context is available, and the method
      // returns without throwing. The finally block closes the connection, statement and result
      // set.
      if(app != null)
      {
        app.log("-- SQL exception:" + se.getMessage());
      }
      return;
    }
    catch(Exception e)
    {
        if(app != null)
            app.log("-- Exception:" + e.toString());
        return;
    }
    finally
    {
      JDBCUtil.close(conn, psSelNameType, rset);
    }
  }
}
