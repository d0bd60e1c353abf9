/*
 * Holds the SQL statements and PL/SQL blocks, with JDBC ? placeholders, that the chronos metadata
 * classes run. They cover watch list URLs and regions, target id lookup, privilege checks and
 * target deletion. Parameters bind in the order the ? marks appear; for example,
 * INSERT_WATCHLISTITEM_SQL takes the target guid, display name, URL file name and description, in
 * that order. In the BEGIN ... END blocks that open with "? :=", the first placeholder receives a
 * function result and must be registered as an out parameter.
 */
package oracle.sysman.eml.chronos.admin;

/**
 * Represents Meta Data SQL constants. Contains SQLs used by other chronos
 * metadata classes.
 */
public class MetaDataSQL {
	// Watch list queries.
	public static final String INSERT_WATCHLISTITEM_SQL = "INSERT INTO MGMT_RT_URLS "
			+ "(TARGET_GUID, DISPLAY_NAME,  URL_FILENAME, DESCRIPTION ) VALUES "
			+ " (  ?,?,?,? ) ";

	public static final String RETRIEVE_WATCHLIST_ALL_SQL = "SELECT URL_GUID, TARGET_GUID, "
			+ "DISPLAY_NAME,  URL_FILENAME, DESCRIPTION FROM MGMT_RT_URLS  WHERE TARGET_GUID = ?";

	/**
	 * Result columns are positional: the display name is column 1 and the target guid is column 4,
	 * whereas RETRIEVE_WATCHLIST_ALL_SQL returns the target guid as column 2.
	 */
	public static final String RETRIEVE_WATCHLISTITEM_SQL = "SELECT "
			+ "DISPLAY_NAME, URL_FILENAME, DESCRIPTION, TARGET_GUID  FROM MGMT_RT_URLS "
			+ "WHERE URL_GUID = ?";

	/**
	 * Binding order is display name, URL file name and description, with the URL guid last for the
	 * WHERE clause.
	 */
	public static final String UPDATE_WATCHLISTITEM_SQL = "UPDATE "
			+ "MGMT_RT_URLS SET DISPLAY_NAME=? , URL_FILENAME=?, "
			+ " DESCRIPTION=? WHERE URL_GUID=?";

	public static final String DELETE_WATCHLISTITEM_SQL = "DELETE FROM "
			+ "MGMT_RT_URLS  WHERE URL_GUID=?";

	public static final String GET_TARGET__ID_SQL = "SELECT TARGET_GUID FROM "
			+ "MGMT_TARGETS WHERE TARGET_NAME=?  AND TARGET_TYPE=?";

	public static final String INSERT_REGION_SQL = "INSERT INTO "
			+ "MGMT_RT_REGIONS (TARGET_GUID, REGION_NAME )  VALUES (?,?)";
	/**
	 * INSERT_REGION_SQL returns no guid; this query finds a region by its name, bound first, and
	 * its target guid, bound second.
	 */
	public static final String SELECT_REGION_GUID_SQL = "SELECT "
			+ "REGION_GUID FROM MGMT_RT_REGIONS WHERE REGION_NAME=? AND "
			+ "TARGET_GUID=?";

	public static final String UPDATE_REGION_SQL = "UPDATE "
			+ "MGMT_RT_REGIONS SET REGION_NAME = ?  WHERE REGION_GUID = ?";

	public static final String DELETE_REGION_SQL = "DELETE FROM "
			+ "MGMT_RT_REGIONS WHERE REGION_GUID = ? ";

	/**
	 * Removes only mapping rows; the region row itself is removed separately by DELETE_REGION_SQL.
	 */
	public static final String DELETE_REGION_MEMBERS_SQL = "DELETE FROM "
			+ "MGMT_RT_REGION_MAPPING WHERE REGION_GUID = ? ";

	public static final String INSERT_REGION_MEMBERS_SQL = "BEGIN "
			+ "  ? := EMD_MNTR_USER.AddRegionEntry(?, ?, ?, ?); END; ";

	public static final String RETRIEVE_REGION_MEMBERS_SQL = "SELECT e.DOMAIN "
			+ "FROM MGMT_RT_REGION_MAPPING m,  MGMT_RT_REGION_ENTRIES e WHERE "
			+ "e.ID = m.ID AND  REGION_GUID = ?";

	/**
	 * The inner joins through the mapping table mean that a region with no members returns no rows
	 * at all.
	 */
	public static final String RETRIEVE_REGION_DETAIL_SQL = "SELECT "
			+ "r.REGION_NAME, r.TARGET_GUID, e.DOMAIN from  MGMT_RT_REGIONS "
			+ "r, MGMT_RT_REGION_MAPPING m,  MGMT_RT_REGION_ENTRIES e WHERE "
			+ "e.ID = m.ID AND  r.REGION_GUID = ? AND "
			+ "r.REGION_GUID = m.REGION_GUID ";

	public static final String RETRIEVE_REGION_DETAIL_FROM_NAME_SQL = "SELECT "
			+ "r.REGION_GUID, e.DOMAIN from  MGMT_RT_REGIONS "
			+ "r, MGMT_RT_REGION_MAPPING m,  MGMT_RT_REGION_ENTRIES e WHERE "
			+ "e.ID = m.ID AND  r.TARGET_GUID = ? AND r.REGION_NAME = ? AND  "
			+ "r.REGION_GUID = m.REGION_GUID";

	/**
	 * Returns one row per member domain, ordered by REGION_GUID so each region's rows are
	 * contiguous and can be grouped by watching for a guid change; regions with no members are
	 * absent because of the inner joins.
	 */
	public static final String RETRIEVE_ALL_REGIONS_SQL = "SELECT "
			+ "r.REGION_GUID, r.REGION_NAME, e.DOMAIN  FROM MGMT_RT_REGIONS "
			+ "r, MGMT_RT_REGION_MAPPING m,  MGMT_RT_REGION_ENTRIES e  WHERE "
			+ "TARGET_GUID = ? AND r.REGION_GUID = m.REGION_GUID  AND e.ID = "
			+ "m.ID  order by r.REGION_GUID";

	/**
	 * The property name is concatenated into the text from the first entry of
	 * WebsiteTargetConstants.PROPERTY_NAMES when the class loads, so TARGET_GUID is the only value
	 * bound.
	 */
	public static final String GET_URL_BASE = ("SELECT PROPERTY_VALUE "
			+ "FROM MGMT_TARGET_PROPERTIES  " + " WHERE PROPERTY_NAME = '"
			+ WebsiteTargetConstants.PROPERTY_NAMES[0]
			+ "'" + "  AND TARGET_GUID = ?");

	public static final String HAS_TGT_PRIV = "BEGIN "
			+ "  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ? );"
			+ "END;";

	/**
	 * Same function as HAS_TGT_PRIV with one more input: five placeholders in total against four,
	 * the first being the result.
	 */
	public static final String HAS_TGT_PRIV_TGTNAME_TYPE = "BEGIN "
			+ "  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ?, ? );"
			+ "END;";

	public static final String DELETE_TARGET = "begin "
			+ "mgmt_admin.delete_target(?,?); " + "end; ";

	/**
	 * Takes five bound inputs, where DELETE_TARGET takes two; neither block returns a value.
	 */
	public static final String DELETE_TARGET2 = "begin "
			+ "mgmt_admin.delete_target(?,?,?,?,?); " + "end; ";

	public static final String HAS_USER_TGT_PRIV = "BEGIN "
			+ "  ? := MGMT_USER.HAS_PRIV(?,?,?); END; ";

	public static final String HAS_USER_TGT_NAME_TYPE_PRIV = "BEGIN "
			+ "  ? := MGMT_USER.HAS_PRIV(?,?,?,?); END; ";

	/**
	 * A plain value rather than SQL.
	 */
	public static final String VIEW_TARGET = "VIEW_TARGET";

}
