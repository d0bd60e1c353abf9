package oracle.sysman.eml.beacon.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.chronos.data.MetricBaseObject;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * TargetBeaconsManage manages the beacons assigned to a target
 */
public class TargetBeaconsManage extends MetricBaseObject
{
	private static final Category m_log  = Category.getInstance("console.csm.beacon");

	private Vector  allBeacons = null;
	private Vector  targetBeacons = null;

	private String  okBtnStr = null;
	private String  cancelBtnStr = null;
	private String  formDestStr = null;
	private String  cancelBtnDestStr = null;
	private String  shuttleHeader = null;
	private String  shuttleLeadingHeader = null;
	private String  shuttleTrailingHeader = null;

	private String className = BeaconResourceBundle.class.getName();

	/**
	 * Returns the localized string for a given key defined in BeaconResourceBundle
	 */
	public String getString(String key)
	{
		return super.getString(className, key);
	}

	/**
	 * To display the header for the shuttle in the First page
	 */
	public String getShuttleHeader()
	{
		// Resource lookups are lazy and cached per instance.
		if( shuttleHeader == null)
		{
			shuttleHeader = getString("MNGBCN");
		}
		return shuttleHeader;
	}

	/**
	 * To display the left side header for the shuttle
	 */
	public String getShuttleLeadingHeader()
	{
		if( shuttleLeadingHeader == null)
		{
			shuttleLeadingHeader = getString("AVAILABLE_BEACONS");
		}
		return shuttleLeadingHeader;
	}

	/**
	 * To display the right side header for the shuttle
	 */
	public String getShuttleTrailingHeader()
	{
		if( shuttleTrailingHeader == null)
		{
			shuttleTrailingHeader = getString("MEMBER_BEACONS");
		}
		return shuttleTrailingHeader;
	}


	/**
	 * To display the text in OK Button in the First page
	 */
	public String getOkBtnStr()
	{
		if( okBtnStr == null)
		{
			okBtnStr = getString("OK");
		}
		return okBtnStr;
	}

	/**
	 * To display the text in Cancel Button in the First page
	 */
	public String getCancelBtnStr()
	{
		if( cancelBtnStr == null)
		{
			cancelBtnStr = getString("CANCEL");
		}
		return cancelBtnStr;
	}

	/**
	 * To display the destination string in OK Button in the First page
	 */
	public String getFormDestStr()
	{
		// Built once and cached, so later changes to the target name or type do not show up in the
		// URL.
		if( formDestStr == null)
		{
			String path = this.getBasePath() + "monitoring/beacon/targetBeaconsConfirmation";
			HashMap pgProp = new HashMap();
			// Add target name and target type to the page properties
			pgProp.put("target",  this.getTargetName());
			pgProp.put("type",    this.getTargetType());
			// The "addRm" event is sent to the confirmation page, together with the target name
			// and type.
			pgProp.put("event",   "addRm");
			formDestStr = URLUtil.getDestination(path, pgProp);
		}
		return formDestStr;
	}

	/**
	 * To display the destination string in Cancel Button in the First page
	 */
	public void setCancelBtnDestStr(String previousPage)
	{
		// Guarded so the message string is only built when debug logging is on.
		if (m_log.isDebugEnabled())
		{
			m_log.debug("Cancel BUTTON PATH" + previousPage);
		}

		HashMap pgProp = new HashMap();
		pgProp.put("target",  this.getTargetName());
		pgProp.put("type",    this.getTargetType());
		// Unlike the form destination, this one is rebuilt on every call, so it follows the latest
		// previousPage passed in.
		cancelBtnDestStr = URLUtil.getDestination(previousPage, pgProp);
	}

	/**
	 * To display the destination string in Cancel Button in the First page
	 */
	public String getCancelBtnDestStr()
	{
		return cancelBtnDestStr;
	}

	/**
	 * Loads the available beacons and the beacons assigned to the target
	 * @param conn Database Connection
	 */
	public void initialize(OracleConnection conn)
	{
		Vector	lAllBeacons = new Vector();
		Vector	lTargetBeacons = new Vector();
		PreparedStatement pStmt = null;
		ResultSet result = null;

		try {
			// Outer join over every beacon-type target; beacons linked to this target get '1', all
			// others get NULL, which NVL turns to 0. So each beacon shows up exactly once, on one
			// side of the shuttle.
			String query = "SELECT tgt2.target_name, NVL(tgt_bcn.present, 0) "
						 + " FROM mgmt_targets tgt2,"
						 + "    ("
						 + "      SELECT bcn.beacon_target_guid, '1' present"
						 + "        FROM mgmt_targets tgt1, mgmt_bcn_target bcn"
						 + "        WHERE tgt1.target_name = ?"
						 + "          AND tgt1.target_type = ?"
						 + "          AND tgt1.target_guid = bcn.target_guid"
						 + "    ) tgt_bcn"
						 + "  WHERE tgt2.target_type = 'oracle_beacon'"
						 + "    AND tgt2.target_guid = tgt_bcn.beacon_target_guid (+)";
			pStmt = conn.prepareStatement(query);
			pStmt.setString(1, getTargetName());
			pStmt.setString(2, getTargetType());

			result = pStmt.executeQuery();
			while(result.next())
			{
				// A value of 1 marks a beacon already assigned to the target
				if( result.getShort(2) == 1 )
					lTargetBeacons.add(result.getString(1));
				else
					lAllBeacons.add(result.getString(1));
			}
			// The lists are not added to after this point, so spare capacity is released.
			lTargetBeacons.trimToSize();
			lAllBeacons.trimToSize();
		}
		catch(SQLException ex)
		{
			m_log.error("SQLException", ex);
			// The error is recorded on the base object instead of being thrown, so the caller has
			// to check for it.
			setInternalError();
		}
		finally
		{
			// Closes the statement and result set on both the success and failure paths.
			JDBCUtil.close(pStmt, result);
		}

		// The fields are set even after a SQLException, so the getters never return null once
		// initialize has run; on failure they hold whatever rows were read before the error.
		allBeacons = lAllBeacons;
		targetBeacons = lTargetBeacons;
	}

	/**
	 * To get the available beacons not assigned to the target
	 */
	public Vector getAllBeacons()
	{
		return allBeacons;
	}

	/**
	 * To get the beacons assigned to the target
	 */
	public Vector getTargetBeacons()
	{
		return targetBeacons;
	}

}
