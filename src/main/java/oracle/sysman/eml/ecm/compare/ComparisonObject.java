/*
 * Sends the registered comparison set's queries, with per-collection-type binds, to the mgmt_delta
 * PL/SQL package and turns the returned cursors into results and summaries. The constructor looks
 * a set up by name, once, in a static registry. Each run calls resetResults, then
 * initializeDescriptors, then getDiffQueries to build MGMT_DELTA_QUERY structs before calling the
 * database. Result rows become DiffEntry objects grouped in one TreeMap per collection type.
 * Summary rows become DiffSummary objects keyed by collection type, and both maps are read back
 * through getResults and getSummary.
 */
package oracle.sysman.eml.ecm.compare;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

/** This class is made to drive comparisons.

 To define a comparison set, you would do something like:
 ComparisonSet cs = new ComparisonSet("host_configuration");
 cs.addCompareQuery(new CompareQuery("OS_COMPONENTS", new String[]{"snapshot_guid"}, new String[]{"name"}, new String[]{"version","description"}, "mgmt_hc_os_components"));
 ComparisonObject.registerComparisonSet(cs);

 To use as a comparison, you would do something like:

 ComparisonObject co = new ComparisonObject("host_configuration");
 CompareQueryBinds cqb = new CompareQueryBinds(CompareQueryBinds.RETURN_DIFFS);
 CompareQueryAttributeBindData snapshotAbd = new CompareQueryAttributeBindData(null, true, guid1, guid2);
 cqb.putAttributeBindData("snapshot_guid", snapshotAbd);
 co.putCompareQueryBind("OS_COMPONENTS", cqb);
 co.doComparisons(conn);
 HashMap results = co.getResults();
 */

public class ComparisonObject
{
	/**
	 *
	 *construct a comparison object
	 *
	 * @arg  comparisonSetName the name of the set to compare...needs to be registered with registerComparisonSet
	 */

	public ComparisonObject(String comparisonSetName)
	{
		// Stays null when no set is registered under this name, so registerComparisonSet has to
		// run first.
		m_comparisonSet = (ComparisonSet) m_registeredComparisonSets.get(comparisonSetName);
	}

	public void resetResults()
	{
		// Without a set there are no collection types, so both maps are simply replaced by empty
		// ones.
		if (m_comparisonSet == null)
		{
			m_comparisonResults = new HashMap();
			m_comparisonSummary = new HashMap();
			return;
		}

		// Installs a fresh empty TreeMap for each collection type in the set;
		// putDiffEntryIntoResults depends on a map existing for every type a result row names.
		Iterator cqiter = m_comparisonSet.m_comparisonQueries.keySet().iterator();
		while (cqiter.hasNext())
		{
			String collectionType = (String) cqiter.next();
			m_comparisonResults.put(collectionType, new TreeMap(getKeyComparator(collectionType)));
		}


	}

	/**
	 *
	 *gets the comparator for a collection type to use within a Tree set
	 *
	 * @arg  collectionType
	 *
	 * @return Comparator
	 */

	public Comparator getKeyComparator(String collectionType)
	{
		// Every collection type gets the same shared KeyComparator instance.
		return s_defaultKeyComparator;
	}

	/**
	 *
	 *get the output Map of results
	 *
	 *
	 * @return HashMap
	 */

	public HashMap getResults()
	{
		return m_comparisonResults;
	}

	/** get the output Map of summary info

	 * @return HashMap
	 */

	public HashMap getSummary()
	{
		return m_comparisonSummary;
	}

	/** @arg repConn Database connection */
	public RAW doAndSaveComparisons(Connection repConn)
	throws SQLException
	{
		// Reset and descriptor setup must come before getDiffQueries, because the ARRAY and STRUCT
		// builders use the static descriptors.
		resetResults();
		initializeDescriptors(repConn);
		CallableStatement ps =   repConn.prepareCall(
				"begin ? := mgmt_delta.DO_DIFF_QUERIES_AND_SAVE(?,?,?,null); end;");

		Object[] diffQueries = getDiffQueries(repConn);

		// Slot 1 receives the RAW guid under which the database saves this comparison; that guid
		// can later be passed to fetchComparisonResults.
		ps.registerOutParameter(1, oracle.jdbc.OracleTypes.RAW);

		ARRAY diffQueryArray = new ARRAY(s_deltaQueries_desc , repConn, diffQueries);
		((OracleCallableStatement) ps).setARRAY(2, diffQueryArray);
		ps.setString(3, m_comparisonSet.getSetName());
		// Slot 3 is the set name and slot 4 the fixed string "unknown"; the fifth procedure
		// argument is a null literal in the SQL text.
		ps.setString(4, "unknown");
		ps.execute();

		//  Get the comparison guid
		RAW compGuid = ((OracleCallableStatement) ps).getRAW(1);

		ps.close();

		return compGuid;
	}

	public void fetchComparisonResults(Connection repConn, RAW compGuid)
	throws SQLException
	{
		// The null table list is bound as a null ARRAY in slot 4.
		fetchComparisonResults(repConn, compGuid, null);
	}

	public void fetchComparisonResults(Connection repConn, RAW compGuid, String[] tableList)
	throws SQLException
	{
		resetResults();
		initializeDescriptors(repConn);
		CallableStatement ps =   repConn.prepareCall(
				"begin mgmt_delta.retrieve_saved_comparison( ?, ?, ?, ? ); end;");

		((OraclePreparedStatement) ps).setRAW(1, compGuid);
		ps.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
		ps.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
		// When tableList is given, its names go over as a VARCHAR2_TABLE; otherwise slot 4 is
		// bound to null.
		ARRAY tableListArray = null;
		if (tableList != null)
		{
			tableListArray = new ARRAY(s_varchar2Table_desc , repConn, tableList);
		}
		((OracleCallableStatement) ps).setARRAY(4, tableListArray);

		ps.execute();

		// Cursor 2 holds result rows and cursor 3 holds summary rows, and they are read in that
		// order.
		ResultSet rset = (ResultSet) ps.getObject(2);

		getComparisonResults(rset);

		rset = (ResultSet) ps.getObject(3);

		getComparisonSummary(rset);

		ps.close();

	}

	public void doComparisons(Connection repConn)
	throws SQLException
	{
		// Same flow as doAndSaveComparisons, but nothing is saved: the query array goes in slot 1
		// and both cursors come straight back.
		resetResults();
		initializeDescriptors(repConn);
		CallableStatement ps =   repConn.prepareCall(
				"begin mgmt_delta.DO_DIFF_QUERIES(?, ?, ?); end;");

		Object[] diffQueries = getDiffQueries(repConn);

		ARRAY diffQueryArray = new ARRAY(s_deltaQueries_desc , repConn, diffQueries);
		((OracleCallableStatement) ps).setARRAY(1, diffQueryArray);
		ps.registerOutParameter(2, oracle.jdbc.OracleTypes.CURSOR);
		ps.registerOutParameter(3, oracle.jdbc.OracleTypes.CURSOR);
		ps.execute();

		ResultSet rset = (ResultSet) ps.getObject(2);

		getComparisonResults(rset);

		rset = (ResultSet) ps.getObject(3);

		getComparisonSummary(rset);

		ps.close();

	}

	/**
	 * Builds one MGMT_DELTA_QUERY struct per CompareQuery in the set, in the set map's iteration
	 * order. Each struct combines the query's columns with the binds stored for its collection
	 * type.
	 */
	private Object[] getDiffQueries(Connection repConn)
	throws SQLException
	{
		Object[] diffQueries = new Object[m_comparisonSet.m_comparisonQueries.size()];

		// These three scratch arrays are refilled for each struct that is built.
		Object[] dq_attributes = new Object[7];

		Object[] attrRuleObj   = new Object[5];
		Object[] idobj = new Object[5];

		Collection cqcol = m_comparisonSet.m_comparisonQueries.values();
		Iterator cqiter = cqcol.iterator();

		int i = 0;
		while (cqiter.hasNext())
		{
			CompareQuery cq = (CompareQuery) cqiter.next(); 
			CompareQueryBinds cqb = getCollectionTypesBinds(cq.m_collectionType);

			ARRAY matchArray = new ARRAY(s_varchar2Table_desc, repConn, cq.m_matchColumns);

			// Each diff column becomes an MGMT_DELTA_VALUE of (column name, rule, "Y" or null,
			// unset slot, "S"); for example, with RETURN_ALL binds the column version yields
			// (version, null, Y, null, S).
			Object[] diffAttrRules = new Object[cq.m_diffColumns.length];
			for (int k = 0; k < cq.m_diffColumns.length; k++)
			{
				CompareQueryAttributeBindData abd = cqb.getAttributeBinds(cq.m_diffColumns[k]);
				attrRuleObj[0] =  cq.m_diffColumns[k];
				attrRuleObj[1] =  abd.getRule();
				// SAME rows are requested when either the attribute or the whole bind set
				// (RETURN_ALL) asks for them.
				if ((abd.getReturnSame()) || (cqb.getReturnSame()))
				{
					attrRuleObj[2] =  "Y";
				}
				else
				{
					attrRuleObj[2] = null;
				}
				// "S" is the same code as DiffEntry.STRING.
				attrRuleObj[4] = "S";

				STRUCT deltaValueStr = new STRUCT(s_deltaValue_desc , repConn, attrRuleObj);
				diffAttrRules[k] = deltaValueStr;
			}

			ARRAY diffArray = new ARRAY(s_deltaValues_desc , repConn, diffAttrRules);

			// Each identifier column becomes (column name, left value, right value, "B" or null,
			// "S"); snapshot_guid bound to guids g1 and g2 gives (snapshot_guid, g1, g2, null, S).
			Object[] id_binds = new Object[cq.m_identifierColumns.length];
			for (int j = 0; j < cq.m_identifierColumns.length; j++)
			{
				CompareQueryAttributeBindData abd = cqb.getAttributeBinds(cq.m_identifierColumns[j]);
				idobj[0] = cq.m_identifierColumns[j];
				idobj[1] = abd.getLeftIdVal();
				idobj[2] = abd.getRightIdVal();

				if (abd.getOnlyBind())
				{
					idobj[3] = "B";
				}
				else
				{
					idobj[3] = null;
				}
				idobj[4] = "S";

				STRUCT iddv = new STRUCT(s_deltaValue_desc , repConn, idobj);
				id_binds[j] = iddv;
			}
			ARRAY idArray = new ARRAY(s_deltaValues_desc , repConn, id_binds);

			// The second query is null when the one-query CompareQuery constructor was used, and
			// maybeNeedParens keeps it null.
			String firstQueryText = maybeNeedParens(cq.m_firstViewQuery);
			String secondQueryText = maybeNeedParens(cq.m_secondViewQuery);

			// This order must match the MGMT_DELTA_QUERY type: left query, right query, collection
			// type, match columns, diff values, identifier values, return flag.
			dq_attributes[0] = firstQueryText;
			dq_attributes[1] = secondQueryText;
			dq_attributes[2] = cq.m_collectionType;
			dq_attributes[3] = matchArray;
			dq_attributes[4] = diffArray;
			dq_attributes[5] = idArray;
			dq_attributes[6] = new NUMBER(cqb.getReturnFlag());

			STRUCT diffQuery = new STRUCT(s_deltaQuery_desc, repConn, dq_attributes);
			diffQueries[i] = diffQuery;
			i++;
		}
		return diffQueries;
	}

	private void getComparisonSummary(ResultSet rset)
	throws SQLException
	{
		// Each row holds the collection type, the different, left-only and right-only counts, and
		// an array of error strings; intValue drops any fraction from the counts.
		while (rset.next())
		{
			String collectionType = rset.getString(1);
			BigDecimal differentCount = rset.getBigDecimal(2);
			BigDecimal leftNewCount = rset.getBigDecimal(3);
			BigDecimal rightOldCount = rset.getBigDecimal(4);
			ARRAY errorsArray = (ARRAY) rset.getArray(5);
			String[] errors = (String[]) errorsArray.getArray();
			m_comparisonSummary.put(collectionType, new DiffSummary(differentCount.intValue(), leftNewCount.intValue(), rightOldCount.intValue(), errors));
		}
	}

	private void getComparisonResults(ResultSet rset)
	throws SQLException
	{
		// Each row holds the operation, the collection type, a key value list and a diff value
		// list, and both lists are arrays of structs.
		while (rset.next())
		{
			String operation = rset.getString(1);
			String collectionType = rset.getString(2);
			ARRAY keyListArray = (ARRAY) rset.getArray(3);
			ARRAY diffListArray = (ARRAY) rset.getArray(4);

			Object[] keyList = (Object[]) keyListArray.getArray();
			NameValueValue[] keyNvvArray = makeKeyNvvArray(keyList);
			Object[] diffList = (Object[]) diffListArray.getArray();
			NameValueValue[] diffNvvArray = makeDiffNvvArray(diffList);
			DiffEntry de = new DiffEntry(operation, collectionType, keyNvvArray, diffNvvArray);
			putDiffEntryIntoResults(de);
		}
	}

	private void putDiffEntryIntoResults(DiffEntry de)
	{
		// Relies on resetResults having created a TreeMap for this row's collection type.
		TreeMap tm = (TreeMap) m_comparisonResults.get(de.m_collectionType);

		// Entries the comparator treats as equal share one list, keyed by the first such entry, so
		// every row for that key is kept.
		ArrayList al = (ArrayList) tm.get(de);
		if (al == null)
		{
			al = new ArrayList();
			tm.put(de, al);
		}
		al.add(de);
	}

	private static String maybeNeedParens(String p_queryText)
	{
		// Text that contains a space is treated as a subquery and wrapped: "select a from t"
		// becomes "(select a from t)", while a bare view name such as mgmt_hc_os_components passes
		// through unchanged.
		if ((p_queryText != null) && (p_queryText.indexOf(' ') >= 0))
		{
			return new StringBuffer().append('(').append(p_queryText).append(')').toString();
		}
		else
			return p_queryText;
	}

	private NameValueValue[] makeKeyNvvArray(Object[] keyList)
	throws SQLException
	{
		NameValueValue[] nvvArray = new NameValueValue[keyList.length];
		for (int i = 0; i < keyList.length; i++)
		{
			STRUCT keyEntry_struct = (STRUCT) keyList[i];
			Object[] keyEntry_attrs = keyEntry_struct.getAttributes();
			// Key structs carry three attributes, which go into NameValueValue positions one, two
			// and five; the other two positions are null.
			nvvArray[i] = new NameValueValue((String) keyEntry_attrs[0], (String) keyEntry_attrs[1], null, null, (String) keyEntry_attrs[2]);
		}
		return nvvArray;
	}

	private NameValueValue[] makeDiffNvvArray(Object[] diffList)
	throws SQLException
	{
		NameValueValue[] nvvArray = new NameValueValue[diffList.length];
		for (int i = 0; i < diffList.length; i++)
		{
			STRUCT diffEntry_struct = (STRUCT) diffList[i];
			Object[] diffEntry_attrs = diffEntry_struct.getAttributes();
			// Diff structs carry five attributes, passed through in order.
			nvvArray[i] = new NameValueValue((String)diffEntry_attrs[0], 
					(String)diffEntry_attrs[1], 
					(String)diffEntry_attrs[2], 
					(String)diffEntry_attrs[3], 
					(String)diffEntry_attrs[4]);
		}
		return nvvArray;
	}


	/** Registers the comparison set by name so comparison objects can use it.  Must be done.
	 *
	 *
	 * @arg cs ComparisonSet to be registered
	 */

	public static void registerComparisonSet(ComparisonSet cs)
	{
		// A later set with the same name replaces the earlier one; ComparisonObjects already built
		// keep the set they looked up.
		m_registeredComparisonSets.put(cs.getSetName(), cs);
	}

	/** add a compareQueryBind for a specific collection type */

	public void putCompareQueryBind(String collectionType, CompareQueryBinds cqb)
	{
		m_compareQueryBinds.put(collectionType, cqb);
	}

	/** method used by build sql ..gets the binds
	 *
	 *
	 * @param collectionType
	 */

	public CompareQueryBinds getCollectionTypesBinds(String collectionType)
	{
		// Returns null for a collection type that was never given binds.
		return (CompareQueryBinds) m_compareQueryBinds.get(collectionType);
	}

	private ComparisonSet m_comparisonSet;   // set being compared and its query definitions
	/**
	 * Used only as a plain map from collection type to that type's CompareQueryBinds; its own
	 * return flag is never read.
	 */
	private CompareQueryBinds m_compareQueryBinds = new CompareQueryBinds();  // binds for queries, keyed by collection type

	/**
	 * Maps each collection type to a TreeMap from a key DiffEntry to the list of DiffEntry objects
	 * that share that key.
	 */
	private HashMap m_comparisonResults = new HashMap();
	/**
	 * Maps each collection type to its DiffSummary.
	 */
	private HashMap m_comparisonSummary = new HashMap();

	/**
	 * A static registry keyed by set name and shared by all instances.
	 */
	private static HashMap m_registeredComparisonSets = new HashMap();



	private void initializeDescriptors(Connection repConn)
	throws SQLException
	{
		// Descriptors are resolved once per JVM through the first connection that gets here, then
		// reused for every later connection.
		if (s_descriptorsInitialized)
			return;
		s_varchar2Table_desc     = ArrayDescriptor.createDescriptor("VARCHAR2_TABLE",repConn);
		s_deltaEntries_desc = ArrayDescriptor.createDescriptor("MGMT_DELTA_ENTRIES",repConn);
		s_deltaQueries_desc = ArrayDescriptor.createDescriptor("MGMT_DELTA_QUERIES",repConn);
		s_deltaQuery_desc   = StructDescriptor.createDescriptor("MGMT_DELTA_QUERY",repConn);
		s_deltaValues_desc  = ArrayDescriptor.createDescriptor("MGMT_DELTA_VALUES",repConn);
		s_deltaValue_desc   = StructDescriptor.createDescriptor("MGMT_DELTA_VALUE",repConn);
		s_deltaSummaries_desc = ArrayDescriptor.createDescriptor("MGMT_DELTA_SUMMARIES",repConn);
		s_deltaSummary_desc = StructDescriptor.createDescriptor("MGMT_DELTA_SUMMARY",repConn);
		s_descriptorsInitialized = true;
	}
	private static boolean s_descriptorsInitialized = false;

	private static ArrayDescriptor  s_varchar2Table_desc     = null;
	private static ArrayDescriptor  s_deltaEntries_desc      = null;
	private static ArrayDescriptor  s_deltaQueries_desc      = null;
	private static StructDescriptor s_deltaQuery_desc        = null;
	private static ArrayDescriptor  s_deltaValues_desc       = null;
	private static StructDescriptor s_deltaValue_desc        = null;
	private static ArrayDescriptor  s_deltaSummaries_desc    = null;
	private static StructDescriptor s_deltaSummary_desc      = null;

	private static KeyComparator s_defaultKeyComparator = new KeyComparator();

	/**
	 * Runs a timed demonstration with args host, port, SID, left snapshot guid and right snapshot
	 * guid. It compares directly, compares and saves, fetches the saved result, prints each
	 * summary and entry, then compares again for timing.
	 */
	public static void main(String[] args)
	{

		ConnectionService connSrv = new ConnectionService();
		setupAndRegisterComparisonSet();
		String repoHost = args[0];
		String repoPort = args[1];
		String repoSid  = args[2];
		Connection repConn = null;
		// left and right snapshot guids
		String leftGuid = args[3];  
		String rightGuid = args[4];

		try
		{
			connSrv.initialize("SYSMAN", "SYSMAN", repoHost, Integer.parseInt(repoPort), repoSid, 10, "compare");
			repConn = connSrv.getPrivateConnection();

			ComparisonObject co = new ComparisonObject("host_configuration");
			//now we store the binds....this need to be done once per 
			//host-host comparisons.

			CompareQueryBinds cqb = new CompareQueryBinds(CompareQueryBinds.RETURN_ALL);
			CompareQueryAttributeBindData snapshotAbd = new CompareQueryAttributeBindData(null, true, leftGuid, rightGuid);
			CompareQueryAttributeBindData cqabd = new CompareQueryAttributeBindData(null, true, leftGuid, rightGuid);
			cqb.putAttributeBindData("snapshot_guid", snapshotAbd);
			co.putCompareQueryBind("OS_COMPONENTS", cqb);

			long start = System.currentTimeMillis();
			co.doComparisons(repConn);
			long end = System.currentTimeMillis();
			System.out.println("First Time: " + (end - start));
			start = System.currentTimeMillis();
			RAW compGuid = co.doAndSaveComparisons(repConn);
			end = System.currentTimeMillis();
			System.out.println("Do And Save Time: " + (end - start));
			start = System.currentTimeMillis();
			co.fetchComparisonResults(repConn, compGuid);
			end = System.currentTimeMillis();
			System.out.println("Get Saved Time: " + (end - start));
			HashMap cr = co.getResults();
			HashMap sm = co.getSummary();
			Set collTypes = sm.keySet();
			Iterator collTypeIter = collTypes.iterator();
			while (collTypeIter.hasNext())
			{
				String ct = (String) collTypeIter.next();
				DiffSummary ds = (DiffSummary) sm.get(ct);
				System.out.println("");
				System.out.println("Summary for "  + ct);
				System.out.println("============================================");
				System.out.println("    DIFFERENT: " + ds.getDiffCount());
				System.out.println("    LEFT ONLY: " + ds.getLeftNewCount());
				System.out.println("   RIGHT ONLY: " + ds.getRightOldCount());
				String[] errors = ds.getErrors();
				for (int k = 0; k < errors.length; k++)
				{
					System.out.println("      " + errors[k]);
				}
				System.out.println("");
				TreeMap tm = (TreeMap) cr.get(ct);
				if (tm != null) // no results for this collection type
				{
					Iterator i = tm.keySet().iterator();
					while (i.hasNext())
					{
						DiffEntry keyDe = (DiffEntry)i.next();
						ArrayList al = (ArrayList) tm.get(keyDe);
						for (int j = 0; j < al.size(); j++)
						{
							DiffEntry de = (DiffEntry)al.get(j);
							System.out.println(de.toString());
						}
					}
				}

			}
			start = System.currentTimeMillis();
			co.doComparisons(repConn);
			end = System.currentTimeMillis();
			System.out.println("Second Time: " + (end - start));
			cr = co.getResults();

		}
		catch (Throwable e)
		{
			Trace.displayException(e);
		}
		finally
		{
			JDBCUtil.close(repConn);
		}
	}

	private static void setupAndRegisterComparisonSet()
	{
		ComparisonSet cs = new ComparisonSet("host_configuration");

		// OS_COMPONENTS rows come from view mgmt_hc_os_components, are identified by
		// snapshot_guid, matched on type and name, and compared on version and description.
		CompareQuery cq = new CompareQuery(
				"OS_COMPONENTS",
				new String[]{"snapshot_guid"},
				new String[]{"type", "name"},
				new String[]{"version", "description"},
				"mgmt_hc_os_components");
		cs.addCompareQuery(cq);
		registerComparisonSet(cs);
	}

}
