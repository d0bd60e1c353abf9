/*
 * Holds the availability-timeline portlet's saved settings on top of the inherited key/value
 * store. A target GUID is stored and then resolved against mgmt_targets into the internal target
 * name and type. The composite-only choice is kept as an integer flag and also offered as the
 * checkbox string "on" or null.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;

import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class AvailTimelineCustomization extends BaseCustomization
{
	
	private static Category m_log = Category.getInstance("emportlets.beans.monitoring.AvailTimelineCustomization");

	public void init(PortletReference pr)
	{
		super.init(pr);
	}

	public String getDisplayTargetType()
	{
		String strType = getString("DISP_TARGET_TYPE_KEY");

		// report composite only
		if (strType == null)
		{
			// When no display type was ever stored, the portlet reports composite targets.
			strType = "composite";
		}

		return strType;
	}


	public void setCompositeGuidTypeTarget(String guid, ServletContext app, HttpSession session, ServletRequest request)
	{
		// The GUID is saved before the lookup, so a failed query or an unknown GUID still keeps it
		// while name and type stay unchanged.
		putString("GUID_KEY", guid);

		Connection conn = null;
		PreparedStatement psSelNameType = null;
		ResultSet rset = null;

		try
		{
			// get the target name and type for this new target.
			// really, we can do this for any target type, but for this portlet, we
			// only need to do the composite types.
			conn = ConnectionEngine.getConnection(app, session, request);
			String strSelNameType = "select target_name, target_type, target_name, type_display_name from mgmt_targets where target_guid = ?";
			psSelNameType = conn.prepareStatement(strSelNameType);
			psSelNameType.setString(1, guid);
			rset = psSelNameType.executeQuery();
			if (rset != null && rset.next())
			{
				setInternalTargetName(rset.getString(1));
				setInternalTargetType(rset.getString(2));
			}
		}
		catch (Exception e)
		{
			m_log.error(e);
			return;
		}
		finally
		{
			// The finally block also runs after the return in the catch, so the connection is
			// closed on errors too.
			JDBCUtil.close(conn, psSelNameType, rset);
		}

	}

	public int getOnlyCompositesFlag()
	{
		Integer iFlag = (Integer)getInteger("ONLY_SHOW_COMPOSITES_KEY");

		if (iFlag == null)
		{
			// A missing key counts as off.
			return 0;
		}

		return iFlag.intValue();
	}

	public String getOnlyCompositesStr()
	{
		int iFlag = getOnlyCompositesFlag();

		// Any nonzero flag gives "on", the value the bean compares against.
		if (iFlag == 0)
			return null;
		else return "on";
	}

	public void setCompositeOnly(int flag)
	{
		Integer iFlag = new Integer(flag);
		putInteger("ONLY_SHOW_COMPOSITES_KEY", iFlag);
	}
	
}
