/*
 * Holds the string keys that the module's message lookups use, plus the name of the bundle class
 * that supplies their text. The value of each constant, not its Java name, is what gets matched
 * against the first column of the table in OipczRuntimeRes. A caller passes S_RESOURCE_BUNDLE to
 * locate the bundle and one of the other constants to pick a message. Most prereq checks have a
 * title key plus description, error and action keys built from the same base.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

/**
 *  Resource IDs of the Oipcz module
 */
public class OipczResID {
	/**
	 * This is the fully qualified name of the ListResourceBundle subclass in this package.
	 * ResourceBundle.getBundle with this base name loads that class for the default locale, so
	 * renaming or moving the bundle class means editing this string as well.
	 */
	public static final String S_RESOURCE_BUNDLE="oracle.sysman.oip.oipc.oipcz.resources.OipczRuntimeRes";
	/**
	 * The bundle table refers to these constants rather than to literals, so changing a value
	 * moves the key in both places. Two constants given the same value would leave only one text
	 * for both keys.
	 */
	public static final String S_ONE_OF = "OIPCZ0001";

	public static final String S_NOT_FOUND = "OIPCZ002";
	/**
	 * This key's text takes two arguments, so a name x and a value 5 render as x=5.
	 */
	public static final String S_VAR_EQ_VALUE_FORMAT = "OIPCZ003";
	public static final String S_UNKNOWN_OS = "OIPCZ004";
	public static final String S_UNKNOWN_OS_VERSION = "OIPCZ005";
	public static final String S_NO_ENTRY = "OIPCZ006";
	/**
	 * These keys use OUI-18001 to OUI-18006 codes instead of the OIPCZ prefix. S_OS_NOT_SUPPORTED
	 * takes two arguments, the system name and its version.
	 */
	public static final String S_OS_NOT_SUPPORTED = "OUI-18001";
	public static final String S_OS_NO_KERNEL_INFO = "OUI-18002";
	public static final String S_NO_SYSTEM_INFORMATION = "OUI-18003";
	public static final String S_NO_CPU_INFORMATION = "OUI-18004";
	public static final String S_NO_MEMORY_INFORMATION = "OUI-18005";
	public static final String S_NO_SWAP_SPACE_INFORMATION = "OUI-18006";
	/**
	 * From here on, each key value equals its constant name. The text for S_DISALLOWED has no
	 * placeholder and starts with a space, so it reads as a suffix to whatever a caller puts
	 * before it.
	 */
	public static final String S_DISALLOWED = "S_DISALLOWED";
	public static final String S_NO_INVENTORY_INFO = "S_NO_INVENTORY_INFO";
	public static final String S_NO_ORACLE_HOME_INFO = "S_NO_ORACLE_HOME_INFO";
	public static final String S_NO_GLIBC_INFO= "S_NO_GLIBC_INFO";
	// prereq checks
	public static final String S_CHECK_CERTIFIED_VERSIONS = "S_CHECK_CERTIFIED_VERSIONS";
  public static final String S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION = "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION";
  public static final String S_CHECK_CERTIFIED_VERSIONS_ERROR = "S_CHECK_CERTIFIED_VERSIONS_ERROR";
  public static final String S_CHECK_CERTIFIED_VERSIONS_ACTION = "S_CHECK_CERTIFIED_VERSIONS_ACTION";
  
  public static final String S_CHECK_SERVICE_PACK = "S_CHECK_SERVICE_PACK";
  public static final String S_CHECK_SERVICE_PACK_DESCRIPTION = "S_CHECK_SERVICE_PACK_DESCRIPTION";
  public static final String S_CHECK_SERVICE_PACK_ERROR = "S_CHECK_SERVICE_PACK_ERROR";
  public static final String S_CHECK_SERVICE_PACK_ACTION = "S_CHECK_SERVICE_PACK_ACTION";

  public static final String S_CHECK_PATCHES = "S_CHECK_PATCHES";
  public static final String S_CHECK_PATCHES_DESCRIPTION = "S_CHECK_PATCHES_DESCRIPTION";
  public static final String S_CHECK_PATCHES_ERROR = "S_CHECK_PATCHES_ERROR";
  public static final String S_CHECK_PATCHES_ACTION = "S_CHECK_PATCHES_ACTION";


  public static final String S_CHECK_PACKAGES = "S_CHECK_PACKAGES";
  public static final String S_CHECK_PACKAGES_DESCRIPTION = "S_CHECK_PACKAGES_DESCRIPTION";
  public static final String S_CHECK_PACKAGES_ERROR = "S_CHECK_PACKAGES_ERROR";
  public static final String S_CHECK_PACKAGES_ACTION = "S_CHECK_PACKAGES_ACTION";

  public static final String S_CHECK_KERNEL_PARAMETERS = "S_CHECK_KERNEL_PARAMETERS";
  public static final String S_CHECK_KERNEL_PARAMETERS_DESCRIPTION = "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION";
  public static final String S_CHECK_KERNEL_PARAMETERS_ERROR = "S_CHECK_KERNEL_PARAMETERS_ERROR";
  public static final String S_CHECK_KERNEL_PARAMETERS_ACTION = "S_CHECK_KERNEL_PARAMETERS_ACTION";

  public static final String S_CHECK_CPU = "S_CHECK_CPU";
  public static final String S_CHECK_CPU_DESCRIPTION = "S_CHECK_CPU_DESCRIPTION";
  public static final String S_CHECK_CPU_ERROR = "S_CHECK_CPU_ERROR";
  public static final String S_CHECK_CPU_ACTION = "S_CHECK_CPU_ACTION";

  public static final String S_CHECK_TOTAL_MEMORY= "S_CHECK_TOTAL_MEMORY";
  public static final String S_CHECK_TOTAL_MEMORY_DESCRIPTION = "S_CHECK_TOTAL_MEMORY_DESCRIPTION";
  public static final String S_CHECK_TOTAL_MEMORY_ERROR = "S_CHECK_TOTAL_MEMORY_ERROR";
  public static final String S_CHECK_TOTAL_MEMORY_ACTION = "S_CHECK_TOTAL_MEMORY_ACTION";

  public static final String S_CHECK_AVAILABLE_MEMORY = "S_CHECK_AVAILABLE_MEMORY";
  public static final String S_CHECK_AVAILABLE_MEMORY_DESCRIPTION = "S_CHECK_AVAILABLE_MEMORY_DESCRIPTION";
  public static final String S_CHECK_AVAILABLE_MEMORY_ERROR = "S_CHECK_AVAILABLE_MEMORY_ERROR";
  public static final String S_CHECK_AVAILABLE_MEMORY_ACTION = "S_CHECK_AVAILABLE_MEMORY_ACTION";

  public static final String S_CHECK_SWAP_SPACE= "S_CHECK_SWAP_SPACE";
  public static final String S_CHECK_SWAP_SPACE_DESCRIPTION = "S_CHECK_SWAP_SPACE_DESCRIPTION";
  public static final String S_CHECK_SWAP_SPACE_ERROR = "S_CHECK_SWAP_SPACE_ERROR";
  public static final String S_CHECK_SWAP_SPACE_ACTION = "S_CHECK_SWAP_SPACE_ACTION";

  public static final String S_CHECK_ROOT_ACCESS = "S_CHECK_ROOT_ACCESS";
  public static final String S_CHECK_ROOT_ACCESS_DESCRIPTION = "S_CHECK_ROOT_ACCESS_DESCRIPTION";
  public static final String S_CHECK_ROOT_ACCESS_ERROR = "S_CHECK_ROOT_ACCESS_ERROR";
  public static final String S_CHECK_ROOT_ACCESS_ACTION = "S_CHECK_ROOT_ACCESS_ACTION";
  /**
   * Only the root-access check has this extra key. Its bundle text is empty, but the row exists,
   * so a lookup returns it instead of failing.
   */
  public static final String S_CHECK_ROOT_ACCESS_INFORMATION = "S_CHECK_ROOT_ACCESS_INFORMATION";
  
  public static final String S_CHECK_COMPATIBILITY= "S_CHECK_COMPATIBILITY";
  public static final String S_CHECK_COMPATIBILITY_ERROR = "S_CHECK_COMPATIBILITY_ERROR";
  public static final String S_CHECK_COMPATIBILITY_ACTION = "S_CHECK_COMPATIBILITY_ACTION";
  public static final String S_CHECK_COMPATIBILITY_DESCRIPTION = "S_CHECK_COMPATIBILITY_DESCRIPTION";
  
  public static final String S_CHECK_GLIBC = "S_CHECK_GLIBC";
  public static final String S_CHECK_GLIBC_ERROR = "S_CHECK_GLIBC_ERROR";
  public static final String S_CHECK_GLIBC_ACTION = "S_CHECK_GLIBC_ACTION";
  public static final String S_CHECK_GLIBC_DESCRIPTION= "S_CHECK_GLIBC_DESCRIPTION";
}
