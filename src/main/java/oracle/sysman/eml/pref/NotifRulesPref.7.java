package oracle.sysman.eml.pref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the data for the two notification-rule assignment tree tables: rules with their devices,
 * and devices with their rules. Each result is cached per context once it has been built.
 */
public class NotifRulesPref implements oracle.sysman.eml.pref.Constants
{

	/**
	 * Returns the rule-to-device tree. Level 1 is the "all rules" root, level 2 is one node per
	 * rule name and owner pair, and level 3 is one node per device row. On failure it returns a
	 * map with errMsg and node set to "errNode".
	 */
	public static DataObject getAssignDevicesToRulesData(RenderingContext rc, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignDevicesToRulesData(): IN");
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		BajaRenderingContext.getPage(rc);
		DictionaryData data = new DictionaryData();
		DictionaryData root = new DictionaryData();
		DictionaryData levelnode = new DictionaryData();
		DictionaryData levelnode1 = new DictionaryData();
		ResourceBundle resourcebundle = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
		int numOfChilds = 0;
		String savedRuleName = "";
		String savedRuleOwner = "";
		String cacheKey = "assignDevicesToRules";
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		String state = request.getParameter("state");
		String _root = request.getParameter("root");
		if(_root == null)
			_root = request.getParameter("_root");
		String node = request.getParameter("node");
		getIntVal(node, -1);
		boolean gotHGridEvent = false;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("event: " + event);
			m_log.debug("source: " + source);
			m_log.debug("state: " + state);
			m_log.debug("root: " + _root);
			m_log.debug("node: " + node);
		}
		ClientStateHGridDataProxy proxy;
		// Each tree event rebuilds the proxy from the client's state and root parameters. Any
		// other or missing event gets a fresh proxy in its default state.
		if("collapseAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("collapse all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, false);
		} else
		if("expandAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, true);
		} else
		if("focus".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("focus event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root);
		} else
		if("expand".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, node);
		} else
		{
			proxy = new ClientStateHGridDataProxy();
		}
		proxy.setBreadCrumbsEnabled(false);
		// Once the data is cached, the database is not queried again for this key, because the
		// cache entry lives for Long.MAX_VALUE. Later requests only get a new proxy attached to
		// the cached data.
		DictionaryData ddata = (DictionaryData)getCachedObject(bc, cacheKey);
		// On a tree event, the checkbox values are written into the cached data before it is
		// returned, so ticks the user made are not lost when a node expands or collapses.
		if(gotHGridEvent && ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			updateCheckBoxValues(bc, ddata, 1);
		}
		if(ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			ddata.put("hGridProxy", proxy);
			data.put("node", "okNode");
			return ddata;
		}
		if(m_log.isDebugEnabled())
			m_log.debug("cached devices config data not available ...");
		String hdrMsg = resourcebundle.getString("ASSIGN_DEVICES_TO_RULES");
		data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
		data.put("header", hdrMsg);
		String allRules = resourcebundle.getString("ALL_RULES");
		// The root is level 1 with state "expanded". Rule nodes are level 2 and device nodes are
		// level 3.
		root = createTreeNode(bc, allRules, "", "", "", "expanded", 1, -1, 0, false);
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ConnectionService cs = (ConnectionService)ServiceUtil.getService(bc, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
		Exception ex = null;
		long startTime = 0L;
		long endTime = 0L;
		ResultSet resultset = null;
		int ndsCnt = 0;
		boolean gotData = false;
		try
		{
			String query = "";
			conn = (OracleConnection)cs.getConnection(bc.getServletRequest());
			startTime = System.currentTimeMillis();
			// The privileged call takes an extra leading string argument, so the cursor moves from
			// position 2 to position 3. The isUserPrivileged checks before the call, at the binds
			// and at getCursor must all agree, or the wrong index is read.
			if(LoginUtil.isUserPrivileged(rc))
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
			else
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			if(m_log.isDebugEnabled())
				m_log.debug("Query: " + query);
			stmt.clearParameters();
			if(LoginUtil.isUserPrivileged(rc))
			{
				stmt.setString(1, "");
				// A second argument of 1 asks the shared procedure for the by-rule data. The
				// devices-to-rules method passes 2 instead.
				stmt.setInt(2, 1);
				stmt.registerOutParameter(3, -10);
			} else
			{
				stmt.setInt(1, 1);
				stmt.registerOutParameter(2, -10);
			}
			boolean ignore = stmt.execute();
			if(m_log.isDebugEnabled())
				m_log.debug("ignore: " + ignore);
			if(LoginUtil.isUserPrivileged(rc))
				resultset = stmt.getCursor(3);
			else
				resultset = stmt.getCursor(2);
			// A null cursor is treated like an empty one: no nodes are built and gotData stays
			// false.
			while(resultset != null && resultset.next())
			{
				gotData = true;
				String ruleName = resultset.getString(resultset.findColumn("rule_name"));
				String ruleOwner = resultset.getString(resultset.findColumn("owner"));
				String deviceName = resultset.getString(resultset.findColumn("device_name"));
				int deviceType = resultset.getInt(resultset.findColumn("type"));
				int devAssigned = resultset.getInt(resultset.findColumn("is_dev_assigned"));
				// A null device name becomes "" so the node text and later comparisons never see
				// null.
				if(deviceName == null)
					deviceName = "";
				String deviceTypeDisplayName = getDeviceTypeDisplayName(bc, deviceType);
				if(m_log.isDebugEnabled())
					m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " + deviceType + " - " + deviceTypeDisplayName + " - " + devAssigned);
				boolean devAssignFlag = false;
				if(devAssigned == 1)
					devAssignFlag = true;
				// Grouping only compares against the previous row. Rows must therefore arrive
				// sorted by rule name and owner. If rows for one rule are interleaved with another
				// rule, that rule appears as several level-2 nodes, and ndsCnt counts each of
				// them.
				if((savedRuleName.equals(ruleName) && savedRuleOwner.equals(ruleOwner)))
				{
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				} else
				{
					// ndsCnt is the 1-based index of the level-2 node. For example, rows for rules
					// A, A, B give A index 1 with two devices and B index 2 with one device.
					ndsCnt++;
					savedRuleName = ruleName;
					savedRuleOwner = ruleOwner;
					levelnode = createTreeNode(bc, ruleName, ruleOwner, "", "", "collapsed", 2, -1, ndsCnt, false);
					addChildToParent(root, levelnode);
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				}
			}
			endTime = System.currentTimeMillis();
		}
		catch(Exception exception)
		{
			ex = exception;
			m_log.error(exception.getMessage(), exception);
			String errMsg = "";
			if(exception instanceof SQLException)
			{
				int sqlCode = ((SQLException)exception).getErrorCode();
				m_log.error("sqlCode: " + sqlCode);
				// Error code 20221 is shown as the insufficient-privilege message, formatted with
				// "SUPER_USER" as its argument. Every other failure shows the internal error text
				// followed by the exception message.
				if(sqlCode == 20221)
				{
					Object args[] = {
						"SUPER_USER"
					};
					String insufficientPrivErrMsg = resourcebundle.getString("INSUFFICIENT_PRIV_ERR_MSG");
					errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
				} else
				{
					errMsg = resourcebundle.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
			} else
			{
				errMsg = resourcebundle.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
			}
			data.put("errMsg", errMsg);
			data.put("node", "errNode");
			JDBCUtil.close(conn, stmt, resultset);
			// The error result is never cached, so the next request queries the database again.
			return data;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, resultset);
		}
		if(m_log.isDebugEnabled())
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		numOfChilds = ndsCnt;
		if(m_log.isDebugEnabled())
			m_log.debug("numChildren: " + numOfChilds);
		// With no rule groups, the noRules request attribute decides which text is shown: "no
		// rules defined" or "no advanced configuration".
		if(numOfChilds == 0)
		{
			java.lang.Boolean rulesDef = (Boolean)request.getAttribute("noRules");
			if(rulesDef != null && rulesDef)
			{
				data.put("noRules", "true");
				data.put("altText", resourcebundle.getString("NO_NOTIF_RULES_DEFINED_MSG"));
			} else
			{
				data.put("altText", resourcebundle.getString("NO_ADVANCED_CONFIG_MSG"));
			}
		}
		data.put("node", "okNode");
		// The nodes key is set only when at least one row was read. With an empty result it is
		// absent, not an empty root.
		if(gotData)
			data.put("nodes", root);
		data.put("hGridProxy", proxy);
		data.put("dataModified", "false");
		// View-by choices for the page. This tree marks "byMethod" as selected.
		GenDataObjectList dlvarr = new GenDataObjectList(false);
		DictionaryData ddata1 = new DictionaryData();
		ddata1.put("text", resourcebundle.getString("VIEW_BY_RULE"));
		ddata1.put("value", "byMethod");
		ddata1.put("selected", "true");
		dlvarr.addItem(ddata1);
		ddata1 = new DictionaryData();
		ddata1.put("text", resourcebundle.getString("VIEW_BY_DEVICE"));
		ddata1.put("value", "byDevice");
		ddata1.put("selected", "false");
		dlvarr.addItem(ddata1);
		data.put("viewBy", dlvarr);
		// Only a successful build reaches the cache.
		setCachedObject(bc, cacheKey, data, Long.MAX_VALUE);
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignDevicesToRulesData(): OUT");
		return data;
	}

	/**
	 * Returns the device-to-rule tree. It is the mirror of the rule-to-device method: devices form
	 * level 2 and their rules form level 3. It uses the same procedure with view argument 2, and
	 * "showRuleOwner" is set from the user's privilege.
	 */
	public static DataObject getAssignRulesToDevicesData(RenderingContext rc, String namespaceURI, String name)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignRulesToDevicesData(): IN");
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest request = bc.getServletRequest();
		BajaRenderingContext.getPage(rc);
		DictionaryData data = new DictionaryData();
		DictionaryData root = new DictionaryData();
		DictionaryData levelnode = new DictionaryData();
		DictionaryData levelnode1 = new DictionaryData();
		ResourceBundle nb = NLSUtil.getBundle((class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = class$("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName(), request);
		int numOfChilds = 0;
		String savedDeviceName = "";
		int savedDeviceType = 0;
		String cacheKey = "assignRulesToDevices";
		String event = request.getParameter("event");
		String source = request.getParameter("source");
		String state = request.getParameter("state");
		String _root = request.getParameter("root");
		if(_root == null)
			_root = request.getParameter("_root");
		String node = request.getParameter("node");
		getIntVal(node, -1);
		boolean gotHGridEvent = false;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("event: " + event);
			m_log.debug("source: " + source);
			m_log.debug("state: " + state);
			m_log.debug("root: " + _root);
			m_log.debug("node: " + node);
		}
		ClientStateHGridDataProxy proxy;
		if("collapseAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("collapse all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, false);
		} else
		if("expandAll".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand all event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, true);
		} else
		if("focus".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("focus event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root);
		} else
		if("expand".equals(event))
		{
			gotHGridEvent = true;
			if(m_log.isDebugEnabled())
				m_log.debug("expand event trapped");
			proxy = new ClientStateHGridDataProxy(state, _root, node);
		} else
		{
			proxy = new ClientStateHGridDataProxy();
		}
		// The cache is read before the breadcrumb flag is set on the proxy. Both steps happen
		// before the proxy is attached to the data, so their order does not matter.
		DictionaryData ddata = (DictionaryData)getCachedObject(bc, cacheKey);
		proxy.setBreadCrumbsEnabled(false);
		if(gotHGridEvent && ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			// The 2 tells updateCheckBoxValues that the cached data is in the by-device layout,
			// matching the view argument passed to the procedure.
			updateCheckBoxValues(bc, ddata, 2);
		}
		if(ddata != null)
		{
			if(m_log.isDebugEnabled())
				m_log.debug("cached devices config data available ...");
			ddata.put("hGridProxy", proxy);
			data.put("node", "okNode");
			return ddata;
		}
		String hdrMsg = nb.getString("ASSIGN_RULES_TO_DEVICES");
		data.put("title", MntrUtil.getFormattedPageTitle(request, hdrMsg));
		data.put("header", hdrMsg);
		if(LoginUtil.isUserPrivileged(rc))
			data.put("showRuleOwner", "true");
		else
			data.put("showRuleOwner", "false");
		if(m_log.isDebugEnabled())
			m_log.debug("cached devices config data not available ...");
		String allDevices = nb.getString("ALL_DEVICES");
		// The root carries its label in the device-name position, because level-2 nodes here are
		// keyed by device.
		root = createTreeNode(bc, "", "", allDevices, "", "expanded", 1, -1, 0, false);
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ConnectionService cs = (ConnectionService)ServiceUtil.getService(bc, (class$oracle$sysman$emSDK$svc$conn$ConnectionService == null ? (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")) : class$oracle$sysman$emSDK$svc$conn$ConnectionService).getName());
		Exception ex = null;
		long startTime = 0L;
		long endTime = 0L;
		ResultSet resultset = null;
		int ndsCnt = 0;
		boolean gotData = false;
		try
		{
			String query = "";
			conn = (OracleConnection)cs.getConnection(bc.getServletRequest());
			startTime = System.currentTimeMillis();
			// This is the same procedure as the by-rule tree. Only the view argument differs.
			if(LoginUtil.isUserPrivileged(rc))
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?,?); end; ";
			else
				query = "begin mgmt_preferences.get_assign_dev_to_rules_data(?,?); end; ";
			stmt = (OracleCallableStatement)conn.prepareCall(query);
			if(m_log.isDebugEnabled())
				m_log.debug("Query: " + query);
			stmt.clearParameters();
			if(LoginUtil.isUserPrivileged(rc))
			{
				stmt.setString(1, "");
				stmt.setInt(2, 2);
				stmt.registerOutParameter(3, -10);
			} else
			{
				stmt.setInt(1, 2);
				stmt.registerOutParameter(2, -10);
			}
			boolean ignore = stmt.execute();
			if(m_log.isDebugEnabled())
				m_log.debug("ignore: " + ignore);
			if(LoginUtil.isUserPrivileged(rc))
				resultset = stmt.getCursor(3);
			else
				resultset = stmt.getCursor(2);
			while(resultset != null && resultset.next())
			{
				gotData = true;
				String ruleName = resultset.getString(resultset.findColumn("rule_name"));
				String ruleOwner = resultset.getString(resultset.findColumn("owner"));
				String deviceName = resultset.getString(resultset.findColumn("device_name"));
				int deviceType = resultset.getInt(resultset.findColumn("type"));
				int devAssigned = resultset.getInt(resultset.findColumn("is_dev_assigned"));
				// Rows with a null device name become "" and group together under a single unnamed
				// device node when they are adjacent.
				if(deviceName == null)
					deviceName = "";
				String deviceTypeDisplayName = getDeviceTypeDisplayName(bc, deviceType);
				if(m_log.isDebugEnabled())
					m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " + deviceType + " - " + deviceTypeDisplayName + " - " + devAssigned);
				boolean devAssignFlag = false;
				if(devAssigned == 1)
					devAssignFlag = true;
				// Grouping compares device name and type against the previous row only. Rows must
				// therefore be sorted by device. Two devices with the same name but different
				// types stay separate nodes.
				if((savedDeviceName.equals(deviceName) && savedDeviceType == deviceType))
				{
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				} else
				{
					ndsCnt++;
					savedDeviceName = deviceName;
					savedDeviceType = deviceType;
					// The device node takes the real device type, unlike rule nodes, which use -1.
					levelnode = createTreeNode(bc, "", "", deviceName, deviceTypeDisplayName, "collapsed", 2, deviceType, ndsCnt, false);
					addChildToParent(root, levelnode);
					levelnode1 = createTreeNode(bc, ruleName, ruleOwner, deviceName, deviceTypeDisplayName, "no", 3, deviceType, -1, devAssignFlag);
					addChildToParent(levelnode, levelnode1);
				}
			}
			endTime = System.currentTimeMillis();
		}
		catch(Exception exception)
		{
			ex = exception;
			m_log.error(exception.getMessage(), exception);
			String errMsg = "";
			if(exception instanceof SQLException)
			{
				int sqlCode = ((SQLException)exception).getErrorCode();
				m_log.error("sqlCode: " + sqlCode);
				if(sqlCode == 20221)
				{
					Object args[] = {
						"SUPER_USER"
					};
					String insufficientPrivErrMsg = nb.getString("INSUFFICIENT_PRIV_ERR_MSG");
					errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
				} else
				{
					errMsg = nb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
				}
			} else
			{
				errMsg = nb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
			}
			data.put("errMsg", errMsg);
			data.put("node", "errNode");
			JDBCUtil.close(conn, stmt, resultset);
			return data;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, resultset);
		}
		if(m_log.isDebugEnabled())
			m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
		numOfChilds = ndsCnt;
		if(m_log.isDebugEnabled())
			m_log.debug("numChildren: " + numOfChilds);
		if(numOfChilds == 0)
		{
			java.lang.Boolean rulesDef = (Boolean)request.getAttribute("noRules");
			if(rulesDef != null && rulesDef)
			{
				data.put("noRules", "true");
				data.put("altText", nb.getString("NO_NOTIF_RULES_DEFINED_MSG"));
			} else
			{
				data.put("altText", nb.getString("NO_ADVANCED_CONFIG_MSG"));
			}
		}
		data.put("node", "okNode");
		if(gotData)
			data.put("nodes", root);
		data.put("hGridProxy", proxy);
		data.put("dataModified", "false");
		// In this view, "byDevice" is the preselected choice.
		GenDataObjectList dlvarr = new GenDataObjectList(false);
		DictionaryData ddata1 = new DictionaryData();
		ddata1.put("text", nb.getString("VIEW_BY_RULE"));
		ddata1.put("value", "byMethod");
		ddata1.put("selected", "false");
		dlvarr.addItem(ddata1);
		ddata1 = new DictionaryData();
		ddata1.put("text", nb.getString("VIEW_BY_DEVICE"));
		ddata1.put("value", "byDevice");
		ddata1.put("selected", "true");
		dlvarr.addItem(ddata1);
		data.put("viewBy", dlvarr);
		// The cached entry is kept for Long.MAX_VALUE, so the device tree is not queried again
		// from the database once it is stored.
		setCachedObject(bc, cacheKey, data, Long.MAX_VALUE);
		if(m_log.isDebugEnabled())
			m_log.debug("NotifRulesPref.getAssignRulesToDevicesData(): OUT");
		return data;
	}

	/**
	 * Class objects are looked up by name on first use and kept here for later calls.
	 */
	static Class class$oracle$sysman$resources$NotifMsg;
	static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

}
