package oracle.sysman.eml.pref;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDatabaseMetaData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class NotifRulesPref implements Constants
{

	// Target types that are matched as embedded database types.
	private static String s_embeddedDBType[] = {
		"oracle_database",
		"oracle_listener",
		"host",
		"oracle_emd",
		"rac_database",
		"osm_instance"
	};

	// Create a tree node
	private static DictionaryData createTreeNode(BajaContext ctx, String ruleName, String ruleOwner, String deviceName,
													String deviceTypeDisplayName, String expandInfo, int nodeType, int deviceType,
														int order, boolean assignment)
	{

		DictionaryData retData = new DictionaryData();

		GenDataObjectList retList = new GenDataObjectList(false);

		NotifRulesPref.getCurrentOwner(ctx);

		retData.put("ruleName", ruleName);
		retData.put("ruleOwner", ruleOwner);
		retData.put("deviceName", deviceName);
		retData.put("deviceTypeDisplayName", deviceTypeDisplayName);
		retData.put("deviceType", deviceType + "");
		retData.put("order", order + "");
		retData.put("nodeType", nodeType+"");
		// Only node type 1 shows bare names; every other type decorates the device name with its
		// type display name, and the rule name with its owner for privileged users.
		if (nodeType != 1)
		{
			if (LoginUtil.isUserPrivileged(ctx))
			{
				retData.put("ruleDisplayName", ruleName+" ("+ruleOwner+")");
			}
			else
			{
				retData.put("ruleDisplayName", ruleName);
			}

			retData.put("deviceDisplayName", deviceName+" ("+deviceTypeDisplayName+")");
		}
		else
		{
			retData.put("ruleDisplayName", ruleName);
			retData.put("deviceDisplayName", deviceName);

		}
		// Type 3 nodes are the leaf rows: they hide the name columns and show a checkbox instead.
		if (nodeType == 3)
		{
			retData.put("showRuleName", "false");
			retData.put("showDeviceName", "false");
			retData.put("showCheckBox", "true");
		}
		else
		{
			retData.put("showRuleName", "true");
			retData.put("showDeviceName", "true");
			retData.put("showCheckBox", "false");
		}
		if (nodeType == 3)
		{
			// Row id packs rule name, owner, device name, device type and the assignment flag,
			// '|'-separated, e.g. "r1|SYSMAN|mail1|2|true"; a '|' inside any name shifts the
			// fields.
			String rowId = ruleName+"|"+ruleOwner+"|"+deviceName+"|"+deviceType+"|";
			if (assignment)
			{
			 	rowId = rowId+"true";
			 	retData.put("assign", "true");
			 	retData.put("rowId", rowId);
			}
			else
			{
			 	rowId = rowId+"false";
				retData.put("assign", "false");
				retData.put("rowId", rowId);
			}

		}
		else
		{
			retData.put("assign", "ignore");
			retData.put("rowId", "ignore");

		}
		// Any expand value other than "expanded", "collapsed" or "no", including null, leaves
		// "expandable" unset.
		if (expandInfo != null && (expandInfo.equals("expanded") || expandInfo.equals("collapsed") || expandInfo.equals("no")))
		{
			retData.put("expandable", expandInfo);
		}

		retData.put("expandAll", "false");

		retData.put("nodes", retList);

		return retData;

	}

	// Add a child node to its parent node
	private static boolean addChildToParent(DictionaryData parentData, DictionaryData childData)
	{
		if (parentData != null && childData != null)
		{
			// A node built by createTreeNode already carries a "nodes" list; for any other node a
			// missing list is created here but never stored back, so the child is dropped while
			// true is still returned.
			GenDataObjectList retList = (GenDataObjectList)parentData.selectValue(null, "nodes");
			if (retList == null )
				{
					retList = new GenDataObjectList(false);
				}
			retList.addItem(childData);

			return true;
		}
		return false;

	}

	private static void addSortData(BajaContext bajaCtx, Page page, DictionaryData forData, GenDataObjectList unsortForm)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("NotifRulesPref.addSortData(): IN");
			m_log.debug("page.getName(): " + page.getName());
		}
		// The bundle is read from the context before the null checks below, so a null bajaCtx
		// fails here rather than being skipped.
		HttpServletRequest servletRequest = bajaCtx.getServletRequest();
		ResourceBundle notifMsg = NLSUtil.getBundle(NotifMsg.class.getName(), servletRequest);
		if( bajaCtx != null &&
			page != null &&
			forData != null &&
			unsortForm != null )
		{
			//modes are
			// 1 - org view
			// 2 - private view
			// 3 - public view
			int mode = 1;
			// Page names other than the two below keep mode 1, the org view with the owner column.
			if (page.getName().equals("pref/configNotifRules"))
			{
				if (LoginUtil.isUserPrivileged(bajaCtx))
				{
					mode = 1;
				}
				else
				{
					mode = 2;
				}
			}
			else if (page.getName().equals("pref/publicNotifRules"))
			{
				mode = 3;
			}

			// Column order must match the index used in the default sort: index 1 is the owner
			// column here.
			if (mode==1)
			{

				String nrName = notifMsg.getString("RULE_NAME");
				String nrOwner = notifMsg.getString("RULE_OWNER");
				String nrDesc = notifMsg.getString("RULE_DESCRIPTION");
				String nrPublic = notifMsg.getString("RULE_PUBLIC");
				NamedStringComparator notifRuleNameComp = new NamedStringComparator ("notifRuleName");
				NamedStringComparator notifRuleOwnerComp = new NamedStringComparator ("notifRuleOwner");
				NamedStringComparator notifRuleDescComp = new NamedStringComparator ("notifRuleDesc");
				NamedStringComparator notifRulePublicComp = new NamedStringComparator ("publicChecked");
				ColumnInfo[] columnInfo = new ColumnInfo[4];
				columnInfo[0] = new ColumnInfo(nrName, notifRuleNameComp, true);
				columnInfo[1] = new ColumnInfo(nrOwner, notifRuleOwnerComp, true);
				columnInfo[2] = new ColumnInfo(nrDesc, notifRuleDescComp, true);
				columnInfo[3] = new ColumnInfo(nrPublic, notifRulePublicComp, true);

				unsortForm.setColumnInfo(columnInfo);

				// Get value and state properties of the page
				String valueProperty = PageUtil.getDecodedProperty(page, "value");
				String stateProperty = PageUtil.getDecodedProperty(page, "state");

				// If values
				if( valueProperty != null )
				{
					int column = getSortColumn( valueProperty, bajaCtx, page );
					// getSortState returns the inverse of the ascending flag, hence the negation.
					boolean ascending = !getSortState( stateProperty );


					// With no state the comparator's own direction is used; otherwise the
					// requested direction.
					if ( stateProperty == null || "".equals( stateProperty.trim() ) ) {
						unsortForm.sort( column );
					} else {
						unsortForm.sort( column, ascending );
					}
				}
 			else // null value property
				{
					//  Default sort
					unsortForm.sort( 1, true );
				}
			}
			else if (mode==2)
			{


				String nrName = notifMsg.getString("RULE_NAME");
				String nrDesc = notifMsg.getString("RULE_DESCRIPTION");
				String nrPublic = notifMsg.getString("RULE_PUBLIC");
				NamedStringComparator notifRuleNameComp = new NamedStringComparator ("notifRuleName");
				NamedStringComparator notifRuleDescComp = new NamedStringComparator ("notifRuleDesc");
				NamedStringComparator notifRulePublicComp = new NamedStringComparator ("publicChecked");
				// The private view has no owner column, so column 0 (rule name) is the default.
				ColumnInfo[] columnInfo = new ColumnInfo[3];
				columnInfo[0] = new ColumnInfo(nrName, notifRuleNameComp, true);
				columnInfo[1] = new ColumnInfo(nrDesc, notifRuleDescComp, true);
				columnInfo[2] = new ColumnInfo(nrPublic, notifRulePublicComp, true);

				unsortForm.setColumnInfo(columnInfo);

				// Get value and state properties of the page
				String valueProperty = PageUtil.getDecodedProperty(page, "value");
				String stateProperty = PageUtil.getDecodedProperty(page, "state");

				// If values
				if( valueProperty != null )
				{
					int column = getSortColumn( valueProperty, bajaCtx, page );
					boolean ascending = !getSortState( stateProperty );


						if ( stateProperty == null || "".equals( stateProperty.trim() ) ) {
							unsortForm.sort( column );
						} else {
							unsortForm.sort( column, ascending );
						}
				}
 			else // null value property
				{
					//  Default sort, rule name
					unsortForm.sort( 0, true );
				}

			}
			else if (mode==3)
			{


				String nrName = notifMsg.getString("RULE_NAME");
				String nrOwner = notifMsg.getString("RULE_OWNER");
				String nrDesc = notifMsg.getString("RULE_DESCRIPTION");
				NamedStringComparator notifRuleNameComp = new NamedStringComparator ("notifRuleName");
				NamedStringComparator notifRuleOwnerComp = new NamedStringComparator ("notifRuleOwner");
				NamedStringComparator notifRuleDescComp = new NamedStringComparator ("notifRuleDesc");
				// The public view drops the public flag column; index 1 is again the owner.
				ColumnInfo[] columnInfo = new ColumnInfo[3];
				columnInfo[0] = new ColumnInfo(nrName, notifRuleNameComp, true);
				columnInfo[1] = new ColumnInfo(nrOwner, notifRuleOwnerComp, true);
				columnInfo[2] = new ColumnInfo(nrDesc, notifRuleDescComp, true);

				unsortForm.setColumnInfo(columnInfo);

				// Get value and state properties of the page
				String valueProperty = PageUtil.getDecodedProperty(page, "value");
				String stateProperty = PageUtil.getDecodedProperty(page, "state");

				// If values
				if( valueProperty != null )
				{
					int column = getSortColumn( valueProperty, bajaCtx, page );
					boolean ascending = !getSortState( stateProperty );


						if ( stateProperty == null || "".equals( stateProperty.trim() ) ) {
							unsortForm.sort( column );
						} else {
							unsortForm.sort( column, ascending );
						}
				}
 			else // null value property
				{
					//  Default sort
					unsortForm.sort( 1, true );
				}
			}

			// Publishes the column header data only after sorting, so it reflects the chosen sort
			// column and direction.
			forData.put( "column", unsortForm.getColumnData() );

			if (m_log.isDebugEnabled())
			{
				m_log.debug("NotifRulesPref.addSortData(): OUT");
			}
		}
	}

	/**
	 * Returns the database user of the repository connection, or "" when no connection, no
	 * metadata, a null user name or a SQLException occurs; the connection is always closed.
	 */
	public static String getRepositoryUser(BajaContext gCtx)
	{
	    String reposUser = "";
		OracleConnection conn = null;

	    ConnectionService cs =(ConnectionService) ServiceUtil.getService(gCtx, ConnectionService.class.getName());


		try
		{

			conn = (OracleConnection)cs.getConnection(gCtx.getServletRequest());
			if(conn != null) {
				OracleDatabaseMetaData odmd = (OracleDatabaseMetaData)conn.getMetaData();
				if(odmd != null) {
					reposUser = odmd.getUserName();
					reposUser = reposUser == null ? "" : reposUser;
				}
			}
		}
		catch(SQLException e)
		{
			m_log.error( "Exception trying to obtain repository user name: "+e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn);
		}

	    return reposUser;
	}

	/**
	 * Looks up the condition's target type by "name|owner" and tests it against the embedded type
	 * list; a missing key gives false.
	 */
	private static boolean isEmbeddedDBType(String name, String owner, HashMap condHashMap)
	{
		for (int i=0; i< s_embeddedDBType.length; i++)
		{
			if (condHashMap.containsKey(name+"|"+owner)&&
				((String)condHashMap.get(name+"|"+owner)).equals(s_embeddedDBType[i]))
			{
				return true;
			}
		}
	    return false;
	}

	/**
	 * condName must hold at least three '|'-separated tokens (type, metric, column); fewer throws
	 * NoSuchElementException.
	 */
	private static String getKeyColLabel(BajaContext ctx, String condName)
	{

		StringTokenizer st = new StringTokenizer(condName, "|");
		String type = st.nextToken();

		String metricName = st.nextToken();
		String metricColumn = st.nextToken();

		return getKeyColLabel(ctx, type, metricName, metricColumn);
	}

	/**
	 * Returns null when the rule cache is absent. Otherwise falls back from the key column's own
	 * label, to its parts' labels joined with "; ", to the raw key column name.
	 */
	private static String getKeyColLabel(BajaContext ctx, String type, String metricName, String metricColumn)
	{
		DictionaryData notifRuleCacheData = (DictionaryData)NotifRulesPref.getCachedObject(ctx, "notifRuleCache");


		if (notifRuleCacheData == null)
			return null;

		HashMap metricLabelMap = (HashMap) notifRuleCacheData.selectValue(null, "metricLabelMap");
		HashMap keyColMap = (HashMap)  notifRuleCacheData.selectValue(null, "keyColumnMap");

		String myKey = type+"|"+metricName+"|"+metricColumn;
		// keyColMap and metricLabelMap must both be present in the cache; a null map throws here.
		String keyCol = (String) keyColMap.get(myKey);
		String myKeyColKey = type+"|"+metricName+"|"+keyCol;
		String keyColLabel = (String) metricLabelMap.get(myKeyColKey);

		if (m_log.isDebugEnabled())
			m_log.debug("1 keyColLabel="+keyColLabel);
		// No label for the whole key column: join the labels of its ';'-separated parts
		if (keyColLabel == null || (keyColLabel.trim()).length() == 0)
		{
			keyColLabel = null;
			// keyCol must be non-null at this point, since StringTokenizer rejects a null string.
			// A part with no label contributes "null" to the joined text, e.g. labels A and none
			// give "A; null".
			StringTokenizer st = new StringTokenizer(keyCol, ";");
			while (st != null && st.hasMoreTokens())
			{
				String nextKey = st.nextToken();
				String nextKeyCol = (String) metricLabelMap.get(type+"|"+metricName+"|"+nextKey);
				if (keyColLabel == null)
				{
					keyColLabel = nextKeyCol;
				}
				else
				{
					keyColLabel = keyColLabel+"; "+nextKeyCol;
				}
			}
		}

		if (m_log.isDebugEnabled())
			m_log.debug("2 keyColLabel="+keyColLabel);

		// Reached when keyCol is empty or all lookups failed; the unlabeled key column name is
		// used as is.
		if (keyColLabel == null)
		{
			keyColLabel = keyCol;
		}

		return keyColLabel;
	}


}
