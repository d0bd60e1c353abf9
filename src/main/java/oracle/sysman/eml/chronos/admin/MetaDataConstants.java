/*
 * Collects the string keys and small integer codes shared by the chronos admin pages: names under
 * which watch list, region and page-context values are stored and looked up, event names, and
 * operation codes. Because it is an interface extending Constants, a class such as
 * MetaDataCaboUtil can implement it and use every constant unqualified. getPageDetails does this
 * when it fills its DictionaryData with PAGE_HEADER_KEY and TARGET_ID_VALUE_KEY.
 */
package oracle.sysman.eml.chronos.admin;

import oracle.sysman.eml.mntr.Constants;

/**
 * All Meta Data Package related constants.
 * 
 */
public interface MetaDataConstants extends Constants {
	// watch list constants
	public static final String WLI_ID_KEY = "WLIId";
	/**
	 * Keys come in pairs tied only by naming: a _KEY string and its _VALUE_KEY string differ, so
	 * both can sit as separate entries in one dictionary.
	 */
	public static final String WLI_ID_VALUE_KEY = "WLIIdValue";
	public static final String WLI_NAME_KEY = "WLIName";
	public static final String WLI_NAME_VALUE_KEY = "WLINameValue";
	public static final String WLI_NAME_DEST_KEY = "WLINameDest";
	public static final String WLI_URL_KEY = "WLIUrl";
	public static final String WLI_URL_VALUE_KEY = "WLIUrlValue";
	public static final String WLI_DESC_KEY = "WLIDesc";
	public static final String WLI_DESC_VALUE_KEY = "WLIDescValue";
	public static final String WL_TABLE_NAME_STR = "WatchListTable";
	public static final String WLI_IS_REP_VALUE_KEY = "WLIIsRepresentative";
	public static final String WL_MODIFY_ITEM_EVENT = "modifywatchlistitem";
	public static final String WL_SELECTED_INDEX = "WLSelectedIndex";
	public static final String WL_BASE_URL = "WLBaseURL";
	public static final String TARGET_ID_KEY = "TargetId";
	/**
	 * getPageDetails stores, under this key, the target id it resolves from the page's decoded
	 * target and type properties.
	 */
	public static final String TARGET_ID_VALUE_KEY = "TargetIdValue";
	/* constants for watch list context display */
	public static final String WL_CTX_HEADER = "WLCTXId";
	public static final String WL_CTX_ID = "WLCTXId";
	public static final String WL_CTX_NAME = "WLCTXName";
	public static final String WL_CTX_URL = "WLCTXUrl";
	public static final String WL_CTX_DESC = "WLCTXDesc";
	public static final String PAGE_CTX_OPTYPE = "CTXOperationType";
	public static final String PROP_MIN_HITS_KEY = "PropsMinHits";
	public static final String PROP_MIN_HITS_VALUE_KEY = "PropsMinHitsValue";
	public static final String PROP_MAX_RT_KEY = "PropsMaxResTime";
	public static final String PROP_MAX_RT_VALUE_KEY = "PropsMaxResTimeValue";

	/* constants for Regions */
	public static final String RGN_ID_KEY = "RegionId";
	public static final String RGN_ID_VALUE_KEY = "RegionIdValue";
	public static final String RGN_NAME_KEY = "RegionName";
	public static final String RGN_NAME_VALUE_KEY = "RegionNameValue";
	public static final String RGN_ELM_KEY = "RegionElement";
	public static final String RGN_ELM_VALUE_KEY = "RegionElementValue";
	public static final String RGN_ELM_ID_KEY = "RegionElementId";
	public static final String RGN_ELM_ID_VALUE_KEY = "RegionElementIdValue";
	public static final String RGN_TABLE_NAME_STR = "RegionTable";
	public static final String RGN_DETAIL_TABLE_NAME_STR = "RegionDetailTable";
	public static final String RGN_ELM_ADD_DEST_VALUE_KEY = "RegionAddRowDestValue";
	public static final String ADD_MORE_ROWS_EVENT = "addRows";
	public static final int RGN_ELEMENTS_STR_LENGTH = 80;
	public static final int NUMBER_OF_EMPTY_ROWS = 1;
	/**
	 * The three region action codes are the distinct values 1, 2 and 3, so a request can be told
	 * apart by comparing against them; any new code needs a value not already taken.
	 */
	public static final int RGN_ADD_MORE_ELMS = 1;
	public static final int RGN_DELETE_ELMS = 2;
	public static final int RGN_SAVE_AND_RETURN = 3;
	/*
	 * context data for the region pages. includes context id, name, number of
	 * region elements and the elments as array.
	 */
	public static final String RGN_CTX_DATA = "RGNCTXData";
	public static final String RGN_CTX_ID = "RGNCTXId";
	public static final String RGN_CTX_NAME = "RGNCTXName";
	public static final String RGN_CTX_ELMS = "RGNCTXElements";
	public static final String RGN_CTX_ELMS_LENGTH = "RGNCTXNumberOfElements";
	public static final String RGN_CTX_STATE = "RGNCTXState";
	public static final String RGN_DETAIL_ERROR = "RGNDetailError";
	// this is used to check if more rows were added to CTX elements
	public static final String RGN_ADD_MORE_ROWS = "RGNAddMoreRows";

	public static final String PAGE_OPTYPE_KEY = "OperationType";
	public static final String PAGE_OPTYPE_VALUE_KEY = "OperationTypeValue";
	/**
	 * PAGE_ADD and PAGE_MODIFY are the two operation values defined here to go with the operation
	 * type keys above.
	 */
	public static final String PAGE_ADD = "Add";
	public static final String PAGE_MODIFY = "Modify";
	/**
	 * getPageDetails puts the decoded target name under this key.
	 */
	public static final String PAGE_HEADER_KEY = "PageHeader";
	public static final String PAGE_ERROR_KEY = "ProcessingError";

	/**
	 * The value is a plain dotted string, unlike the mixed-case keys above.
	 */
	public static final String CHRONOS_NAMESPACE = "chronos.admin";

}
