/*
 * Defines string keys for eleven groups of fields, plus a set of rule names and two boolean words.
 * Each key is written as a group name, a dot and a field name. Each group opens with a
 * SUBCOMPONENT key, and the text after "SUBCOMPONENT." in that key equals the prefix of the field
 * keys listed under it. Because the constants live in an interface, they are implicitly final, and
 * any class that implements it can refer to them unqualified.
 */
package oracle.sysman.eml.ecm.track.cc.utils.common;

/**
 * An interface with no methods. Every field is implicitly public, static and final whatever
 * modifiers are written, so no value can be reassigned at run time.
 */
public interface XmlConstants
{
    /**
     * System summary group: this SUBCOMPONENT key and the five keys below it share the
     * SYSTEM_SUMMARY prefix.
     */
    public static String SUBCOMPONENT_SYSTEM_SUMMARY = "SUBCOMPONENT.SYSTEM_SUMMARY";

    public static String SYSTEM_SUMMARY_HOSTNAME = "SYSTEM_SUMMARY.HOSTNAME";

    public static String SYSTEM_SUMMARY_DOMAIN = "SYSTEM_SUMMARY.DOMAIN";

    public static String SYSTEM_SUMMARY_CC_PARTNER_INFO = "SYSTEM_SUMMARY.CC_PARTNER_INFO";

    public static String SYSTEM_SUMMARY_CC_SOFTWARE_VERSION = "SYSTEM_SUMMARY.CC_SOFTWARE_VERSION";

    public static String SYSTEM_SUMMARY_CC_SOFTWARE_BUILD_DATE = "SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE";

    /**
     * Hardware details group with eleven field keys. Unit suffixes such as _IN_MHZ, _IN_MB and
     * _IN_GB are part of the key text itself, so changing a unit in a name changes the key that
     * matching code must use.
     */
    public static String SUBCOMPONENT_HARDWARE_DETAILS = "SUBCOMPONENT.HARDWARE_DETAILS";

    public static String HARDWARE_DETAILS_SYSTEM_CONFIGURATION = "HARDWARE_DETAILS.SYSTEM_CONFIGURATION";

    public static String HARDWARE_DETAILS_CLOCK_FREQUENCY_IN_MHZ = "HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ";

    public static String HARDWARE_DETAILS_MEMORY_SIZE_IN_MB = "HARDWARE_DETAILS.MEMORY_SIZE_IN_MB";

    public static String HARDWARE_DETAILS_TOTAL_LOCAL_DISK_SPACE_IN_GB = "HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB";

    public static String HARDWARE_DETAILS_HARDWARE_PROVIDER = "HARDWARE_DETAILS.HARDWARE_PROVIDER";

    public static String HARDWARE_DETAILS_MACHINE_ARCHITECTURE = "HARDWARE_DETAILS.MACHINE_ARCHITECTURE";

    public static String HARDWARE_DETAILS_NUMBER_OF_CPUS = "HARDWARE_DETAILS.NUMBER_OF_CPUS";

    /**
     * A key wrapped onto a second line, here and further down, is still one ordinary string
     * literal. The line break plays no part in the value.
     */
    public static String HARDWARE_DETAILS_NUMBER_OF_CPU_BOARDS = 
        "HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS";

    public static String HARDWARE_DETAILS_NUMBER_OF_IO_DEVICES = 
        "HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES";

    public static String HARDWARE_DETAILS_NUMBER_OF_FANS = "HARDWARE_DETAILS.NUMBER_OF_FANS";

    public static String HARDWARE_DETAILS_NUMBER_OF_POWER_SUPPLIES = 
        "HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES";

    /**
     * CPU group with six field keys. The first field key repeats CPU because the field name itself
     * begins with CPU.
     */
    public static String SUBCOMPONENT_CPU = "SUBCOMPONENT.CPU";

    public static String CPU_CPU_SPEED_IN_MHZ = "CPU.CPU_SPEED_IN_MHZ";

    /**
     * CPU.MASK and NETWORK_INTERFACE_CARD.MASK share a field name but differ in prefix, so they
     * stay distinct keys.
     */
    public static String CPU_MASK = "CPU.MASK";

    public static String CPU_CPU_IMPLEMENTATION = "CPU.CPU_IMPLEMENTATION";
    
    public static String CPU_ECACHE_IN_MB = "CPU.ECACHE_IN_MB";

    public static String CPU_REVISION = "CPU.REVISION";

    public static String CPU_VENDOR = "CPU.VENDOR";

    /**
     * I/O device group with five field keys, all prefixed IO_DEVICES.
     */
    public static String SUBCOMPONENT_IO_DEVICES = "SUBCOMPONENT.IO_DEVICES";

    public static String IO_DEVICES_BUS_TYPE = "IO_DEVICES.BUS_TYPE";

    public static String IO_DEVICES_FREQUENCY_IN_MHZ = "IO_DEVICES.FREQUENCY_IN_MHZ";

    public static String IO_DEVICES_NAME = "IO_DEVICES.NAME";

    public static String IO_DEVICES_REVISION = "IO_DEVICES.REVISION";

    public static String IO_DEVICES_VENDOR = "IO_DEVICES.VENDOR";

    /**
     * Network interface card group with eight field keys, all prefixed NETWORK_INTERFACE_CARD.
     */
    public static String SUBCOMPONENT_NETWORK_INTERFACE_CARD = "SUBCOMPONENT.NETWORK_INTERFACE_CARD";

    public static String NETWORK_INTERFACE_CARD_NAME = "NETWORK_INTERFACE_CARD.NAME";

    public static String NETWORK_INTERFACE_CARD_FLAGS = "NETWORK_INTERFACE_CARD.FLAGS";

    public static String NETWORK_INTERFACE_CARD_MAX_TRANSFER_UNIT = "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT";

    public static String NETWORK_INTERFACE_CARD_INET_ADDRESS = "NETWORK_INTERFACE_CARD.INET_ADDRESS";

    public static String NETWORK_INTERFACE_CARD_MASK = "NETWORK_INTERFACE_CARD.MASK";

    public static String NETWORK_INTERFACE_CARD_BROADCAST_ADDRESS = 
        "NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS";

    public static String NETWORK_INTERFACE_CARD_MAC_ADDRESS = "NETWORK_INTERFACE_CARD.MAC_ADDRESS";

    public static String NETWORK_INTERFACE_CARD_HOSTNAME_ALIASES = 
        "NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES";

    /**
     * OS summary group with seven field keys, all prefixed OS_SUMMARY.
     */
    public static String SUBCOMPONENT_OS_SUMMARY = "SUBCOMPONENT.OS_SUMMARY";

    public static String OS_SUMMARY_OS = "OS_SUMMARY.OS";

    public static String OS_SUMMARY_OS_VENDOR = "OS_SUMMARY.OS_VENDOR";

    public static String OS_SUMMARY_OS_BASE_VERSION = "OS_SUMMARY.OS_BASE_VERSION";

    public static String OS_SUMMARY_OS_UPDATE_LEVEL = "OS_SUMMARY.OS_UPDATE_LEVEL";

    /**
     * The constant name lacks an OS_ before DISTRIBUTOR_VERSION, but the string's field part is
     * OS_DISTRIBUTOR_VERSION. The next key's string likewise adds OS_ before MAX_SWAP_SPACE_IN_MB.
     * Code comparing keys sees these string values, not the constant names.
     */
    public static String OS_SUMMARY_DISTRIBUTOR_VERSION = "OS_SUMMARY.OS_DISTRIBUTOR_VERSION";

    public static String OS_SUMMARY_MAX_SWAP_SPACE_IN_MB = "OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB";

    public static String OS_SUMMARY_OS_ADDRESS_LENGTH_IN_BITS = 
        "OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS";

    /**
     * OS property group with three field keys: TYPE, NAME and VALUE.
     */
    public static String SUBCOMPONENT_OS_PROPERTY = "SUBCOMPONENT.OS_PROPERTY";

    public static String OS_PROPERTY_TYPE = "OS_PROPERTY.TYPE";

    public static String OS_PROPERTY_NAME = "OS_PROPERTY.NAME";

    public static String OS_PROPERTY_VALUE = "OS_PROPERTY.VALUE";

    /**
     * OS component group with five field keys, all prefixed OS_COMPONENT.
     */
    public static String SUBCOMPONENT_OS_COMPONENT = "SUBCOMPONENT.OS_COMPONENT";

    public static String OS_COMPONENT_NAME = "OS_COMPONENT.NAME";

    public static String OS_COMPONENT_TYPE = "OS_COMPONENT.TYPE";

    public static String OS_COMPONENT_DESCRIPTION = "OS_COMPONENT.DESCRIPTION";

    public static String OS_COMPONENT_VERSION = "OS_COMPONENT.VERSION";

    public static String OS_COMPONENT_INSTALLATION_DATE = "OS_COMPONENT.INSTALLATION_DATE";

    /**
     * File system group with four field keys, all prefixed FILE_SYSTEM.
     */
    public static String SUBCOMPONENT_FILE_SYSTEM = "SUBCOMPONENT.FILE_SYSTEM";

    public static String FILE_SYSTEM_RESOURCE_NAME = "FILE_SYSTEM.RESOURCE_NAME";

    public static String FILE_SYSTEM_TYPE = "FILE_SYSTEM.TYPE";

    public static String FILE_SYSTEM_MOUNT_OPTIONS = "FILE_SYSTEM.MOUNT_OPTIONS";

    public static String FILE_SYSTEM_MOUNT_LOCATION = "FILE_SYSTEM.MOUNT_LOCATION";

    /**
     * Vendor software summary group with seven field keys. Each field name repeats VENDOR or
     * VENDOR_SOFTWARE after the group prefix.
     */
    public static String SUBCOMPONENT_VENDOR_SOFTWARE_SUMMARY = 
        "SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_NAME = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_NAME = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_VERSION = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_DESCRIPTION = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_SPECIFIC_INFORMATION = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_LOCATION = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION";

    public static String VENDOR_SOFTWARE_SUMMARY_VENDOR_SOFTWARE_INSTALLATION_DATE = 
        "VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE";

    /**
     * Vendor component group with five field keys, all prefixed VENDOR_COMPONENT.
     */
    public static String SUBCOMPONENT_VENDOR_COMPONENT = "SUBCOMPONENT.VENDOR_COMPONENT";

    public static String VENDOR_COMPONENT_NAME = "VENDOR_COMPONENT.NAME";

    public static String VENDOR_COMPONENT_TYPE = "VENDOR_COMPONENT.TYPE";

    public static String VENDOR_COMPONENT_VERSION = "VENDOR_COMPONENT.VERSION";

    public static String VENDOR_COMPONENT_DESCRIPTION = "VENDOR_COMPONENT.DESCRIPTION";

    public static String VENDOR_COMPONENT_INSTALLATION_DATE = 
        "VENDOR_COMPONENT.INSTALLATION_DATE";
    /**
     * The rule names sit outside the GROUP.FIELD scheme. None contains a dot, so none can equal
     * any key above.
     */
    public static String NA_RULE = "NA";
    public static String STRING_RULE = "STRING";
    public static String RANGE_RULE = "RANGE";
    public static String DEFAULT_RULE = "DEFAULT";
    public static String ENUM_RULE = "ENUM";
    public static String PAIRS_RULE = "PAIRS";
    public static String NUMBER_RULE = "NUMBER";
    public static String SIMPLE_ENUM_RULE = "SIMPLE_ENUM";
    /**
     * TRUE and FALSE are upper-case strings. A case-sensitive equals against them does not match
     * the lower-case "true" that CompareHostsData tests its page flags for.
     */
    public static String TRUE = "TRUE";
    public static String FALSE = "FALSE";
}
