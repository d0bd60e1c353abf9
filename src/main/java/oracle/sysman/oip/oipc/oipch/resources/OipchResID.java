package oracle.sysman.oip.oipc.oipch.resources;

/**
 * Resources constants for accessing resources at runtime
 *
 */
public class OipchResID
{
  /**
   * Name of the resource bundle
   */
  public static final String S_RESOURCE_BUNDLE =
    "oracle.sysman.oip.oipc.oipch.resources.OipchRuntimeRes";

  /**
   * {0}-Package namer and {1}-Version
   */
  public static final String S_SOLARIS_PKG_VER_FORMAT = "OIPCH0001";

  /**
   * {0}-Extended Name(e.g SUNWdtezt), {1}-Name(e.g ezt), {2}-Version(e.g 11.10.0)
   */
  public static final String S_SOLARIS_PKG_EXTNAME_NAME_VERSION = "OIPCH0002";

  /**
   * {0}-Extended Name(e.g SUNWdtezt), {1}-Name(e.g ezt)
   */
  public static final String S_SOLARIS_PKG_EXTNAME_NAME = "OIPCH0003";

  /**
   * {0}-Name(e.g ezt), {1}-Version(e.g 11.10.0)
   */
  public static final String S_SOLARIS_PKG_NAME_VERSION = "OIPCH0004";

  /**
   * {0}-Size in MB
   */
  public static final String S_MEMORY_IN_MB = "OIPCH0005";

  /**
   * {0}-Size in GB
   */
  public static final String S_MEMORY_IN_GB = "OIPCH0006";

  /**
   * {0}-Speed in MHz
   */
  public static final String S_CPU_SPEED_IN_MHZ = "OIPCH0007";

  /**
   * {0}-Speed in GHz
   */
  public static final String S_CPU_SPEED_IN_GHZ = "OIPCH0008";

  // resources for exceptions

  public static final String S_CANNOT_BUILD_KNOWLEDGE_SOURE_IO_EXCEPTION = "OUI-11001";

  /**
   * Keys in the OUI-110xx/111xx/112xx range identify exception messages; keys starting with OIPCH
   * identify display formats.
   */
  public static final String S_CANNOT_BUILD_KNOWLEDGE_SOURE_SAX_EXCEPTION = "OUI-11002";

  public static final String S_CANNOT_BUILD_KNOWLEDGE_SOURE_PARSER_CONFIG_EXCEPTION = "OUI-11003";

  public static final String S_INVALID_HOST_DOCUMENT = "OUI-11011";

  /**
   * {0} - will contain input reference host file
   */
  public static final String S_INVALID_REF_HOST_DOCUMENT = "OUI-11021";

  /**
   * Unbundled Solaris package version is null
   */
  public static final String S_INVALID_SOLARIS_VERSION_NULL = "OUI-11031";

  /**
   * {0} - version with invalid format
   */
  public static final String S_INVALID_SOLARIS_VERSION_FORMAT = "OUI-11032";

  /**
   * {0} - version with invalid format, {1} - details of the error
   * 
   */
  public static final String S_INVALID_SOLARIS_VERSION_FORMAT2 = "OUI-11033";

  /**
   * Version is null or empty
   * 
   */
  public static final String S_INVALID_LINUX_VERSION_NULL = "OUI-11034";

  /**
   * {0} - invalid version string
   * 
   */
  public static final String S_INVALID_LINUX_VERSION_FORMAT = "OUI-11035";

  /**
   * {0} - name and version , {1} - attribute
   */
  public static final String S_INVALID_OS_NO_VALUE_FOR_ATTRIB = "OUI-11101";

  /**
   * {0} - install date, {2} - expected install date format
   */
  public static final String S_INVALID_OS_PKG_DATE_FORMAT = "OUI-11102";

  /**
   * {0} - install status recogonized
   */
  public static final String S_INVALID_OS_PKG_INSTALL_STATUS_FORMAT = "OUI-11103";

  /**
   * {0} - property specified, {1} - value against property
   */
  public static final String S_UNKNOWN_PROPERTY_SPECIFIED = "OUI-11104";

  /*
   * Invalid unit specified for CPU SPeed
   * {0} - node, {1} - attribute name 
   */
  public static final String S_INVALID_CPU_SPEED_UNIT = "OUI-11105";
  
  /*
   * Invalid unit specified for memory
   * {0} - node, {1} - attribute name 
   */
  public static final String S_INVALID_MEMORY_UNIT = "OUI-11106";

  /**
   * {0} - element missing the attribute, {1} - attribute name
   */
  public static final String S_INVALID_NO_VALUE_FOR_ATTRIB = "OUI-11201";

  /**
   * {0} - element without attributes
   */
  public static final String S_NO_ATTRIBUTES_PRESENT = "OUI-11202";

  /**
   * Kernel property not specified
   */
  public static final String S_KERNEL_PROPERTY_NOT_SPECIFIED = "OUI-11107";

  /**
   * Packages information not specified
   */
  public static final String S_NO_PKGS_INFO = "OUI-11108";

  /**
   * used to display 'unspecified'
   */
  public static final String S_UNSPECIFIED = "OIPCH0009";
}
