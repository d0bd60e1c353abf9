/*
 * Holds the lookup keys for the MissingConfigMsg bundles as compile-time String constants whose
 * values equal their own names, one for each row of the contents tables. Callers can pass them to
 * ResourceBundle.getString instead of literal keys. Because they are constants, the compiler
 * copies their values into the calling classes, so changing one needs those callers recompiled.
 */
package oracle.sysman.resources.eml.ecm.track;

/**
 * Being final with a private constructor, it cannot be subclassed or instantiated from outside.
 */
public final class MissingConfigMsgID
{
	/**
	 * Each value must match a bundle key exactly. getString throws MissingResourceException when
	 * neither the locale table nor the base table has the key.
	 */
	public static final String TITLE_COLLECTION_STATUS        = "TITLE_COLLECTION_STATUS";
	public static final String HDR_COLLECTION_STATUS          = "HDR_COLLECTION_STATUS";
	public static final String MSG_COLLECTION_STATUS          = "MSG_COLLECTION_STATUS";
	public static final String HDR_MISSING_CONFIGURATION      = "HDR_MISSING_CONFIGURATION";
	public static final String MSG_MISSING_CONFIGURATION      = "MSG_MISSING_CONFIGURATION";
	public static final String MSG_NO_ITEMS_FOUND             = "MSG_NO_ITEMS_FOUND";
	public static final String BTN_REFRESH_HOST_CONFIGURATION = "BTN_REFRESH_HOST_CONFIGURATION";
	public static final String BTN_REFRESH_ALL_HOSTS          = "BTN_REFRESH_ALL_HOSTS";
	public static final String HDR_RELATED_LINKS              = "HDR_RELATED_LINKS";
	public static final String LNK_LOADER_ERRORS              = "LNK_LOADER_ERRORS";
	public static final String LNK_METRIC_ERRORS              = "LNK_METRIC_ERRORS";
	public static final String TITLE_ERROR_DETAILS            = "TITLE_ERROR_DETAILS";
	public static final String HDR_ERROR_DETAILS              = "HDR_ERROR_DETAILS";
	public static final String TITLE_WARNING_DETAILS          = "TITLE_WARNING_DETAILS";
	public static final String HDR_WARNING_DETAILS            = "HDR_WARNING_DETAILS";
	public static final String LBL_NAME                       = "LBL_NAME";
	public static final String LBL_PROBLEM_TYPE               = "LBL_PROBLEM_TYPE";
	public static final String LBL_TIME                       = "LBL_TIME";
	public static final String LBL_MESSAGE                    = "LBL_MESSAGE";
	public static final String LBL_PAGE_REFRESHED_AT          = "LBL_PAGE_REFRESHED_AT";
	public static final String LBL_DATA_RETRIEVED_AT          = "LBL_DATA_RETRIEVED_AT";
	public static final String MSG_HOST_NOT_FOUND             = "MSG_HOST_NOT_FOUND";
	public static final String MSG_ERROR                      = "MSG_ERROR";
	public static final String MSG_WARNING                    = "MSG_WARNING";
	/**
	 * Names the one value that has a {0} argument and a leading space, unlike the plain labels
	 * around it.
	 */
	public static final String MSG_COLLECTION_OF              = "MSG_COLLECTION_OF";
	public static final String MSG_INTERNAL_NAME              = "MSG_INTERNAL_NAME";
	public static final String MSG_NOT_AVAILABLE              = "MSG_NOT_AVAILABLE";
	public static final String MSG_SELECT_ROW                 = "MSG_SELECT_ROW";

	/**
	 * Blocks instantiation, since the class holds only constants.
	 */
	private MissingConfigMsgID() {}
}
