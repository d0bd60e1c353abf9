/*
 * Names the string keys used to look up message templates in the WBEM resource bundles. The 10xx
 * constants label captions, descriptions and element names for databases, instances, statistics,
 * alerts and computer systems. The 90xx constants label error messages; for example,
 * RepositoryAccessor reads CAN_NOT_CONNECT_REPO when a repository connection fails.
 */
package oracle.sysman.wbem;

public final class WbemResourceID {

	/**
	 * Each value must equal a key in the bundle contents, because a key with no entry fails at
	 * lookup time.
	 */
	public static final String DATABASE_SYSTEM_DESCRIPTION = "1000";
	public static final String DATABASE_SYSTEM_CAPTION = "1001";
	public static final String DATABASE_SYSTEM_ELEMENT_NAME = "1002";
	public static final String DATABASE_DESCRIPTION = "1003";
	public static final String DATABASE_CAPTION = "1004";
	public static final String DATABASE_DESCRIPTION_RAC = "1005";
	public static final String DATABASE_CAPTION_RAC = "1006";
	public static final String DATABASE_ELEMENT_NAME = "1007";
	public static final String DATABASE_INSTANCE_DESCRIPTION = "1008";
	public static final String DATABASE_INSTANCE_CAPTION = "1009";
	public static final String DATABASE_INSTANCE_ELEMENT_NAME = "1010";

	public static final String DB_INSTANCE_STAT_ELEMENT_NAME = "1011";
	public static final String DB_INSTANCE_STAT_CAPTION = "1012";
	public static final String DB_INSTANCE_STAT_DESCRIPTION = "1013";

	/**
	 * The element-name template joins arguments 0, 1, 2 and 4 with slashes and skips 3, so callers
	 * pass at least five arguments.
	 */
	public static final String MGMT_ALERT_ELEMENT_NAME = "1014";
	public static final String MGMT_ALERT_CAPTION = "1015";
	public static final String MGMT_ALERT_DESCRIPTION = "1016";

	/**
	 * This group lists the element name, 1017, before the caption and description, in a different
	 * order from the groups above.
	 */
	public static final String COMPSYS_ELEMENT_NAME = "1017";
	public static final String COMPSYS_CAPTION = "1018";
	public static final String COMPSYS_DESCRIPTION = "1019";

	public static final String FAILED_TO_LOAD_PROPERTIES_FILE = "9000";
	/**
	 * The suffix counts the data items named before the exception text. For example, 9002 takes
	 * {0} and {1} as data and the exception as {2}.
	 */
	public static final String CAN_NOT_RETRIEVE_DATA1 = "9001";
	public static final String CAN_NOT_RETRIEVE_DATA2 = "9002";
	public static final String CAN_NOT_RETRIEVE_DATA3 = "9003";
	public static final String CAN_NOT_ACCESS_REPO = "9004";
	public static final String NO_REPO_CONNECTION = "9005";
	public static final String CAN_NOT_CONNECT_REPO = "9006";
	public static final String METRIC_METADATA_ERROR = "9007";
	public static final String METRIC_METADATA_ERROR2 = "9008";
	public static final String FAILED_TO_CONNECT_TO_AGENT = "9009";

}
