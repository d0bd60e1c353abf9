package oracle.sysman.eml.ecm.track.hc;

/**
 * All the UI-related constants of the HC tracking
 * are defined here.
 */
public class HCUIConstants
{
//  Constants for generating ViewString
    public static final String SPACE                    = " ";
    public static final String START_TABLE              = "<table cellpadding=\"0\" cellspacing=\"0\" width=\"0\">";
    public static final String END_TABLE                = "</table>";
    public static final String NON_BREAKING_SPACE       = "&nbsp;";
    /**
     * Length of NON_BREAKING_SPACE as it appears in the markup, six characters, used when sizing
     * padded entries.
     */
    public static final int    NON_BREAKING_SIZE        = 6;
    public static final String NON_BREAKING_START_TAG   = "<nobr>";
    public static final String NON_BREAKING_END_TAG     = "</nobr>";
    public static final String START_ROW                = "<tr><td class=\"OraTableCellText\"><font class=\"fixed\">";
    public static final String END_ROW                  = "</font></td></tr>";
    /**
     * Closes one entry: a trailing "&nbsp;" and </nobr>, then a plain space so the browser may
     * wrap between entries but never inside one.
     */
    public static final String END_WERNER_TAG           = NON_BREAKING_SPACE + NON_BREAKING_END_TAG + SPACE;
    /**
     * Closes the current row and opens the next one with the same cell and font classes as
     * START_ROW.
     */
    public static final String ANOTHER_ROW              = END_ROW + "<tr><td class=\"OraTableCellText\"><font class=\"fixed\">";

    // Order in which the known component types are listed
    public static final String[] ORDER_OF_TYPES         = {"BUNDLE", "PRODUCT", "SUBPRODUCT", "PACKAGE", "PATCH"};

    // Maximum length of a string value read from the database
    public static final int STRING_LENGTH_LIMIT         = 1024;

    // Names of session data
    public static final String OS_COMPONENT_TYPE                        = "osComponentType";
    /**
     * The session key names below differ from their constant names, so look them up by value when
     * matching other code.
     */
    public static final String VENDOR_SOFTWARE_NAME                     = "softwareName";
    public static final String VENDOR_NAME                              = "vendorName";
    public static final String VENDOR_SOFTWARE_VERSION                  = "softwareVersion";
    public static final String VENDOR_SOFTWARE_INSTALLED_LOCATION       = "installedLocation";
    public static final String IS_COMPONENT_TYPE_PATCH_OR_EQUIVALENT_FLAG = "isComponentTypePatchOrEquivalentFlag";
}
