/*
 * Holds the default English texts for the message keys declared in OipchResID, served through the
 * standard ListResourceBundle mechanism under the base name S_RESOURCE_BUNDLE. Language bundles
 * such as OipchRuntimeRes_de are tried first for their locale, and this class is the fallback for
 * any key they do not hold. The first eight entries are short display patterns for package names,
 * memory sizes and CPU speeds; the rest are error texts whose numbered placeholders match the
 * argument lists documented on the OipchResID constants.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * OipchRuntimeRes This is used to obtain resources for use at runtime.
 */

public class OipchRuntimeRes extends ListResourceBundle
{
  /**
   * Each row pairs a key with its text, and the key is taken from OipchResID rather than written
   * as a literal so both sides share one spelling. Row order has no effect, since
   * ListResourceBundle finds texts by key. A placeholder such as {0} in the pattern {0}MB is
   * filled from the caller's arguments, so an argument of 512 gives 512MB. Leading spaces in the
   * last four texts are part of the returned string.
   */
  static final Object[][] contents =
  {
      { OipchResID.S_SOLARIS_PKG_VER_FORMAT, "{0},REV={1}" },
      { OipchResID.S_SOLARIS_PKG_EXTNAME_NAME_VERSION, "{0}({1}) Version:{2}" },
      { OipchResID.S_SOLARIS_PKG_EXTNAME_NAME, "{0}({1})" },
      { OipchResID.S_SOLARIS_PKG_NAME_VERSION, "{0} Version:{1}" },
      { OipchResID.S_MEMORY_IN_MB, "{0}MB" },
      { OipchResID.S_MEMORY_IN_GB, "{0}GB" },
      { OipchResID.S_CPU_SPEED_IN_MHZ, "{0} MHz" },
      { OipchResID.S_CPU_SPEED_IN_GHZ, "{0} GHz" },

      { OipchResID.S_CANNOT_BUILD_KNOWLEDGE_SOURE_IO_EXCEPTION,
        "An error occurred while reading file ''{0}'' [{1}]. Make sure that the file exists and you have sufficient priveledges to read the same." },
      { OipchResID.S_CANNOT_BUILD_KNOWLEDGE_SOURE_SAX_EXCEPTION,
        "An error occurred while reading file ''{0}'' [{1}]. Make sure that the file is in a valid XML format." },
      { OipchResID.S_CANNOT_BUILD_KNOWLEDGE_SOURE_PARSER_CONFIG_EXCEPTION,
        "An error occurred while reading file ''{0}'' [{1}]. Make sure that the XML parser is available available in the classpath." },
      { OipchResID.S_INVALID_HOST_DOCUMENT,
        "The host information cannot be created from file ''{0}''. Make sure that the file adheres to the format required to build the host information." },
      { OipchResID.S_INVALID_REF_HOST_DOCUMENT,
        "The reference host information cannot be created from file ''{0}''. Make sure that the file adheres to the format required to build the reference host information." },
      { OipchResID.S_INVALID_SOLARIS_VERSION_NULL,
        "The version cannot be null. The version is expected to be in the form <major version (numeric)>-<minor version (numeric)>." },
      { OipchResID.S_INVALID_SOLARIS_VERSION_FORMAT,
        "The version ''{0}'' is in an incorrect format. The verson is expected to be in the form <major version (numeric)>-<minor version (numeric)>." },
      { OipchResID.S_INVALID_SOLARIS_VERSION_FORMAT2,
        "The version ''{0}'' is in an incorrect format [{1}]. The version is expected to be in the form <major version (numeric)>-<minor version (numeric)>." },
      { OipchResID.S_INVALID_LINUX_VERSION_NULL,
        "The version cannot be null or empty. The version is expected to be in the form [epoch:]version[-release]." },
      { OipchResID.S_INVALID_LINUX_VERSION_FORMAT,
        "The version ''{0}'' is in an incorrect format. The version is expected to be in the form [epoch:]version[-release]." },
      { OipchResID.S_INVALID_OS_NO_VALUE_FOR_ATTRIB,
        "Mandatory attribute ''{1}'' missing for ''{0}''." },
      { OipchResID.S_UNKNOWN_PROPERTY_SPECIFIED,
        "Unknown property ''{0}'' specified. Cannot set the value ''{1}'' to ''{0}''." },
      { OipchResID.S_INVALID_OS_PKG_DATE_FORMAT,
        "The install date ''{0}'' is not in the expected date format [{1}]. Make sure the date is specified in the format ''{2}''." },
      { OipchResID.S_INVALID_NO_VALUE_FOR_ATTRIB,
        "Mandatory attribute ''{1}'' missing for ''{0}''." },
      { OipchResID.S_INVALID_CPU_SPEED_UNIT,
        "Invalid unit of CPU speed specified for the attribute ''{1}'' for tag ''{0}''. Make sure the unit is one of Mhz or Ghz. If not specified, Mhz is assumed by default." },
      { OipchResID.S_INVALID_MEMORY_UNIT,
        "Invalid unit of memory specified for the attribute ''{1}'' for tag ''{0}''. Make sure the unit is one of MB or GB. If not specified, MB is assumed by default." },
     
      { OipchResID.S_NO_ATTRIBUTES_PRESENT, " No attributes specified for ''{0}''." },
      { OipchResID.S_NO_PKGS_INFO, " Packages information not specified." },
      { OipchResID.S_UNSPECIFIED, " unspecified" },
      { OipchResID.S_KERNEL_PROPERTY_NOT_SPECIFIED, " Kernel Property not specified or step algorithm needs to be specified correctly." }

  };

  /**
   * Returns the static array itself, which ListResourceBundle reads into its own lookup table when
   * a text is first requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
