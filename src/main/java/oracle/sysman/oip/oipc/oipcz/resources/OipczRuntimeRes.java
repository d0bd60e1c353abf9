/*
 * Supplies the English texts for the keys in OipczResID as a ListResourceBundle, so ResourceBundle
 * lookups with the base name in OipczResID.S_RESOURCE_BUNDLE resolve to this class. On the first
 * lookup, ListResourceBundle calls getContents once and indexes the returned key/text pairs into a
 * map. After that, getString and getObject find a text by its key without reading the array again.
 * Texts with {n} markers are patterns that the caller fills in. The table covers general labels,
 * notes about missing system data, and the title, description, error and action lines of each
 * prereq check.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * The class name must stay equal to the last part of S_RESOURCE_BUNDLE. The class must also keep a
 * public no-argument constructor, the implicit one here, because ResourceBundle.getBundle creates
 * the bundle reflectively from that name. A translated variant would be a sibling class whose name
 * adds a locale suffix and whose table reuses the same keys.
 */
public class OipczRuntimeRes extends ListResourceBundle {

  /**
   * This overrides the protected ListResourceBundle method as public, so code outside the bundle
   * machinery can also read the raw key/text table directly.
   */
  public Object[][] getContents()
    {
        // Each call returns the same static array rather than a copy. The bundle's own lookup map
        // is built from it only once, so later changes to the array's rows show up in getContents
        // results but not in getString results.
        return contents;
    }

    /**
     * Each row is a key from OipczResID followed by its text. Keys and texts must not be null, or
     * ListResourceBundle throws NullPointerException when it indexes the table. Row order does not
     * affect lookup, so the glibc rows can list ACTION before ERROR. Formatted with
     * java.text.MessageFormat, a doubled quote yields one literal quote. For example,
     * S_OS_NOT_SUPPORTED with arguments A and 2 becomes The operating system 'A Version 2' is not
     * supported., and S_ONE_OF with x gives One of x.
     */
    static final Object[][] contents =
    {
		{ OipczResID.S_ONE_OF, "One of {0}" },

		{ OipczResID.S_VAR_EQ_VALUE_FORMAT, "{0}={1}" },
		{ OipczResID.S_UNKNOWN_OS, "(Unknown OS)" },
		{ OipczResID.S_UNKNOWN_OS_VERSION, "(Unknown OS version)" },
		{ OipczResID.S_NOT_FOUND, "Not found" },
		{ OipczResID.S_NO_ENTRY, "no entry" },
        
        //for the checks in oipcz module     
        { OipczResID.S_OS_NOT_SUPPORTED, "The operating system ''{0} Version {1}'' is not supported." },
        { OipczResID.S_OS_NO_KERNEL_INFO, "No kernel information available." },
        { OipczResID.S_NO_SYSTEM_INFORMATION, "No system information available." },
        { OipczResID.S_NO_CPU_INFORMATION, "No CPU information available to perform the check." },
        { OipczResID.S_NO_MEMORY_INFORMATION, "No memory information available to perform the check." },
        { OipczResID.S_NO_SWAP_SPACE_INFORMATION, "No swap space information available to perform the check." },
        { OipczResID.S_DISALLOWED, " is disallowed." },
        { OipczResID.S_NO_GLIBC_INFO," No glibc information provided for reference host model." },
        { OipczResID.S_NO_INVENTORY_INFO, "No install inventory information to perform compatibility check." },
        { OipczResID.S_NO_ORACLE_HOME_INFO," No Oracle home information to perform compatibility checks." },
        
        //prereq checks
        { OipczResID.S_CHECK_CERTIFIED_VERSIONS , "Checking operating system certification" },
        { OipczResID.S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION, "This is a prerequisite condition to test whether the Oracle software is certified on the current O/S or not." },
        { OipczResID.S_CHECK_CERTIFIED_VERSIONS_ERROR, "This Oracle software is not certified on the current operating system." },
        { OipczResID.S_CHECK_CERTIFIED_VERSIONS_ACTION, "Make sure you are installing the software on the correct platform." },
        
        { OipczResID.S_CHECK_SERVICE_PACK , "Checking service pack" },
        { OipczResID.S_CHECK_SERVICE_PACK_DESCRIPTION, "This is a prerequisite condition to test whether the Service Pack level recommended for installing the product is available on the system." },
        { OipczResID.S_CHECK_SERVICE_PACK_ERROR, "The system does not have the minimum Service Pack level."},
        { OipczResID.S_CHECK_SERVICE_PACK_ACTION, "Install the recommended Service Pack." },
        
        { OipczResID.S_CHECK_PATCHES , "Checking recommended operating system patches" },
        { OipczResID.S_CHECK_PATCHES_DESCRIPTION, "This is a prerequisite condition to test whether the patches recommended for installing the product are available on the system." },
        { OipczResID.S_CHECK_PATCHES_ERROR, "Some recommended patches are missing (see above)." },
        { OipczResID.S_CHECK_PATCHES_ACTION, "You may actually have installed patches which have obsoleted these, in which case you can  successfully continue with the install. If you have not, it is recommended that you do not continue. Refer to the readme to find out how to get the missing patches." },
        
        { OipczResID.S_CHECK_PACKAGES , "Checking recommended operating system packages" },
        { OipczResID.S_CHECK_PACKAGES_DESCRIPTION, "This is a prerequisite condition to test whether the packages recommended for installing the product are available on the system." },
        { OipczResID.S_CHECK_PACKAGES_ERROR, "Some recommended packages are missing (see above)." },
        { OipczResID.S_CHECK_PACKAGES_ACTION, "You may actually have installed packages which have obsoleted these, in which case you can successfully continue with the install. If you have not, it is recommended that you do not continue. Refer to the readme to find out how to get the missing packages." },
        
        { OipczResID.S_CHECK_KERNEL_PARAMETERS , "Checking kernel parameters" },
        { OipczResID.S_CHECK_KERNEL_PARAMETERS_DESCRIPTION, "This is a prerequisite condition to test whether the minimum required kernel parameters are configured." },
        { OipczResID.S_CHECK_KERNEL_PARAMETERS_ERROR, "The kernel parameters do not meet the minimum requirements (see above)."},
        { OipczResID.S_CHECK_KERNEL_PARAMETERS_ACTION, "Perform operating system specific instructions to update the kernel parameters."},
        
        { OipczResID.S_CHECK_CPU , "Checking CPU speed" },
        { OipczResID.S_CHECK_CPU_DESCRIPTION, "This is a prerequisite condition to test whether the CPU speed meets the minimum requirements." },
        { OipczResID.S_CHECK_CPU_ERROR, "The system runs on a CPU that is too slow for Oracle software." },
        { OipczResID.S_CHECK_CPU_ACTION, "Make sure that the system runs on a CPU with the minimum required speed."},
        
        { OipczResID.S_CHECK_TOTAL_MEMORY , "Checking physical memory" },
        { OipczResID.S_CHECK_TOTAL_MEMORY_DESCRIPTION, "This is a prerequisite condition to test whether the system has sufficient physical memory." },
        { OipczResID.S_CHECK_TOTAL_MEMORY_ERROR, "The system does not have sufficient physical memory to perform the install." },
        { OipczResID.S_CHECK_TOTAL_MEMORY_ACTION, "Upgrade the memory for your system in order for Oracle software to function."},
        
        { OipczResID.S_CHECK_AVAILABLE_MEMORY , "Checking available memory" },
        { OipczResID.S_CHECK_AVAILABLE_MEMORY_DESCRIPTION, "This is a prerequisite condition to test whether the system has sufficient available memory to perform the install." },
        { OipczResID.S_CHECK_AVAILABLE_MEMORY_ERROR, "The system does not have sufficient free memory to perform the install. You may need to close some applications running on your system to make more memory available for the install." },
        { OipczResID.S_CHECK_AVAILABLE_MEMORY_ACTION, "Close applications to make sure that the system has sufficient free memory to perform the install."},
        
        { OipczResID.S_CHECK_SWAP_SPACE , "Checking available swap space" },
        { OipczResID.S_CHECK_SWAP_SPACE_DESCRIPTION, "This is a prerequisite condition to test whether the system has sufficient available swap space to perform the install." },
        { OipczResID.S_CHECK_SWAP_SPACE_ERROR, "The system does not have the required swap space." },
        { OipczResID.S_CHECK_SWAP_SPACE_ACTION, "Make more swap space available to perform the install."},
        
        { OipczResID.S_CHECK_ROOT_ACCESS , "Does the user have root access?" },
        { OipczResID.S_CHECK_ROOT_ACCESS_DESCRIPTION, "This is a prerequisite condition to test whether the user has root access or not." },
        { OipczResID.S_CHECK_ROOT_ACCESS_ERROR, "Make sure that the you have necessary privileges to run scripts as root." },
        { OipczResID.S_CHECK_ROOT_ACCESS_ACTION, "Make sure that the you have necessary privileges to run scripts as root."},
        { OipczResID.S_CHECK_ROOT_ACCESS_INFORMATION,""},
        
        { OipczResID.S_CHECK_COMPATIBILITY, "Checking product compatibility"},
        { OipczResID.S_CHECK_COMPATIBILITY_ERROR, "The current home is incompatible for this product installation."},
        { OipczResID.S_CHECK_COMPATIBILITY_ACTION, "Please choose another install location that is compatible for chosen product."},
        { OipczResID.S_CHECK_COMPATIBILITY_DESCRIPTION, "This is a prerequisite condition to check whether the product installation is compatible under current home."},
        
        { OipczResID.S_CHECK_GLIBC, "Checking Recommended glibc version"},
        { OipczResID.S_CHECK_GLIBC_ACTION, "You may actually have installed packages which have obsoleted these, in which case you can successfully continue with the install. If you have not, it is recommended that you do not continue. Refer to the readme to find out how to get the missing packages."},
        { OipczResID.S_CHECK_GLIBC_ERROR, "Recommended glibc packages are missing (see above)." },
        { OipczResID.S_CHECK_GLIBC_DESCRIPTION, "This is a prerequisite condition to check whether the recommended glibc version is available on the system"},
        
    };
}
