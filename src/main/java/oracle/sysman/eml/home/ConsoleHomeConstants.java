/*
 * Holds the shared keys, slot indexes and chart settings used by the console home code. The four
 * availability index constants are positions in NUM_AVAIL_STATES-sized arrays, and AVAIL_MSG_IDS
 * and AVAIL_COLORS list their entries in that same slot order.
 */
package oracle.sysman.eml.home;

import java.awt.Color;

public final class ConsoleHomeConstants {

	/**
	 * Same value as the session cache key read in ConsoleHome.
	 */
	public static final String CACHE_NAME = "home";

	public static final String ECM_HOME_BEAN = "ecmHomeBean";

	public static final String TARGET_TYPE = "targetType";

	public static final String CONFIG_TYPE = "configType";

	public static final String SORT_VALUE = "sortValue";

	public static final String SORT_STATE = "sortState";

	public static final String VALUE = "value";

	/**
	 * Length of the availability count, destination, label and color arrays.
	 */
	public static final int NUM_AVAIL_STATES = 4;

	public static final int AVAIL_DOWN_IDX = 0;

	// several availability statuses are combined into this one unknown slot
	public static final int AVAIL_COMBINED_UNKNOWN_IDX = 1;

	public static final int AVAIL_BLACKOUT_IDX = 2;

	public static final int AVAIL_UP_IDX = 3;

	public static final String[] AVAIL_MSG_IDS = { "AVAIL_DOWN",
			"AVAIL_COMBINED_UNKNOWN", "AVAIL_BLACKOUT", "AVAIL_UP" };

	public static final String[] AVAIL_COLORS = { "downColor", "unknownColor",
			"blackoutColor", "upColor" };

	/**
	 * Returned as the pie chart background.
	 */
	public static final Color BACKGROUND_COLOR = new Color(247, 247, 231);

	public static final String DB_APP_SOFTWARE = "db_app_software";
	public static final String OPERATING_SYSTEMS = "operating_systems";
	public static final String HARDWARE = "hardware";

	public static final String SEARCH_NAME_EMPTY_ERROR = "seachNameEmptyError";

	/**
	 * Request attribute name. A true value there makes ConsoleHome show the not-found error
	 * message.
	 */
	public static final String TARGET_NOT_FOUND_ERROR = "targetNotFoundError";
}
