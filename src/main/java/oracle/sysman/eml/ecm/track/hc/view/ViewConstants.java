/*
 * Defines the string constants for the health-check view package. They are attribute keys for
 * hardware, CPU, I/O device, network card, operating system, file system and vendor software
 * values, plus two-dimensional arrays that describe table columns and sub-tabs. Each array row
 * pairs one of those keys with the class name of HCResourceBundle and a resource key, so a label
 * text is looked up rather than stored here. The class holds no methods and no instance state, and
 * every field is static and final. All fields but OS_VIEW_SUB_TABS are protected, so only this
 * package and subclasses can reach them.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import oracle.sysman.eml.ecm.resources.HCResourceBundle;

/**
 * With no constructor declared, Java gives the class a public no-argument one, and a subclass can
 * use the protected constants without qualifying them.
 */
public class ViewConstants
{
  /**
   * System summary keys; the literal is what other code would compare, so renaming a constant is
   * harmless but editing its string changes the key.
   */
  protected static final String SYSTEM_CONFIGURATION = "systemConfiguration";
  protected static final String MACHINE_ARCHITECTURE = "machineArchitecture";
  protected static final String HARDWARE_PROVIDER = "hardwareProvider";
  protected static final String MEMORY_SIZE = "memorySize";
  protected static final String TOTAL_LOCAL_DISK_SPACE = "totalLocalDiskSpace";
  protected static final String CLOCK_FREQUENCY = "clockFrequency";
  protected static final String NUMBER_OF_CPUS = "numberOfCPUs";
  protected static final String NUMBER_OF_CPU_BOARDS = "numberOfCPUBoards";
  protected static final String NUMBER_OF_IO_DEVICES = "numberOfIODevices";
  protected static final String NUMBER_OF_FANS = "numberOfFans";
  protected static final String NUMBER_OF_POWER_SUPPLIES = "numberOfPowerSupplies";
  
  /**
   * These six CPU keys appear, in this same order, as the first element of the rows of
   * HW_CPU_COLUMN_HEADER.
   */
  protected static final String CPU_SPEED = "cpuSpeed";
  protected static final String CPU_VENDOR = "cpuVendor";
  protected static final String PROM_REVISION = "promRevision";
  protected static final String CPU_ECACHE = "cpuEcache";
  protected static final String CPU_IMPLEMENTATION = "cpuImplementation";
  protected static final String CPU_MASK = "cpuMask";
  
  /**
   * The five I/O device keys head the rows of HW_IO_DEVICE_COLUMN_HEADER in this order.
   */
  protected static final String IO_DEVICE_NAME = "ioDeviceName";
  protected static final String IO_DEVICE_VENDOR = "ioDeviceVendor";
  protected static final String IO_DEVICE_BUS_TYPE = "ioDeviceBusType";
  protected static final String IO_DEVICE_FREQUENCY = "ioDeviceFrequency";
  protected static final String IO_DEVICE_PROM_REVISION = "ioDevicePromRevision";
  
  /**
   * The eight network card keys head the rows of HW_NIC_COLUMN_HEADER in this order.
   */
  protected static final String NIC_NAME = "nicName";
  protected static final String NIC_INET_ADDR = "nicInetAddress";
  protected static final String NIC_MTU = "nicMtu";
  protected static final String NIC_BROADCAST_ADDRESS = "nicBroadcastAddress";
  protected static final String NIC_MASK = "nicMask";
  protected static final String NIC_FLAGS = "nicFlags";
  protected static final String NIC_MAC_ADDRESS = "nicMacAddress";
  protected static final String NIC_HOSTNAME_ALIASES = "nicHostNameAliases";
  
  /**
   * HW_HISTORY_DESTINATION holds "histHardwareDest", whose wording differs from the constant name,
   * so search by the literal when tracing it.
   */
  protected static final String GENERAL_HARDWARE_INFO = "generalHWInfo";
  protected static final String HW_VIEW_CPU_TABLE = "hwViewCpuTable";
  protected static final String HW_VIEW_IO_DEVICE_TABLE = "hwViewIoDeviceTable";
  protected static final String HW_VIEW_NIC_TABLE = "hwViewNicTable";
  protected static final String HW_HISTORY_DESTINATION = "histHardwareDest";
  
  /**
   * Each row holds four strings: the column key, the fully qualified name of HCResourceBundle
   * taken from getName so it follows a rename of that class, the bundle key for the label, and
   * "yes", the same text as YES. Because getName is a method call, these arrays are built when the
   * class initializes.
   */
  protected static final String[][] HW_CPU_COLUMN_HEADER = 
    {
      {CPU_SPEED, HCResourceBundle.class.getName(), "CPU.CPU_SPEED_IN_MHZ", "yes"},
      {CPU_VENDOR, HCResourceBundle.class.getName(), "CPU.VENDOR", "yes"},
      {PROM_REVISION, HCResourceBundle.class.getName(), "CPU.REVISION", "yes"},
      {CPU_ECACHE, HCResourceBundle.class.getName(), "CPU.ECACHE_IN_MB", "yes"},
      {CPU_IMPLEMENTATION, HCResourceBundle.class.getName(), "CPU.CPU_IMPLEMENTATION", "yes"},
      {CPU_MASK, HCResourceBundle.class.getName(), "CPU.MASK", "yes"}
    };
  
  /**
   * Five rows with the same four-string layout as the CPU header, one per I/O device key.
   */
  protected static final String[][] HW_IO_DEVICE_COLUMN_HEADER = 
    {
      {IO_DEVICE_NAME, HCResourceBundle.class.getName(), "IO_DEVICES.NAME", "yes"}, 
      {IO_DEVICE_VENDOR, HCResourceBundle.class.getName(), "IO_DEVICES.VENDOR", "yes"}, 
      {IO_DEVICE_BUS_TYPE, HCResourceBundle.class.getName(), "IO_DEVICES.BUS_TYPE", "yes"}, 
      {IO_DEVICE_FREQUENCY, HCResourceBundle.class.getName(), "IO_DEVICES.FREQUENCY_IN_MHZ", "yes"}, 
      {IO_DEVICE_PROM_REVISION, HCResourceBundle.class.getName(), "IO_DEVICES.REVISION", "yes"}
    };

  /**
   * Eight rows, one per network card key, in the same four-string layout.
   */
  protected static final String[][] HW_NIC_COLUMN_HEADER = 
  {
      {NIC_NAME, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.NAME", "yes"}, 
      {NIC_INET_ADDR, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.INET_ADDRESS", "yes"}, 
      {NIC_MTU, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "yes"}, 
      {NIC_BROADCAST_ADDRESS, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "yes"}, 
      {NIC_MASK, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.MASK", "yes"}, 
      {NIC_FLAGS, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.FLAGS", "yes"}, 
      {NIC_MAC_ADDRESS, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.MAC_ADDRESS", "yes"}, 
      {NIC_HOSTNAME_ALIASES, HCResourceBundle.class.getName(), "NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "yes"} 
  };
  
  /**
   * TIME_STAMP holds "capturedTime", not a word matching its name.
   */
  protected static final String TITLE = "title";
  protected static final String TARGET_NAME = "targetName";
  protected static final String TIME_STAMP = "capturedTime";
  protected static final String OS = "os";
  protected static final String OS_VENDOR = "osVendor";
  protected static final String SUBTABS = "subTabs";
  protected static final String OS_DISTRIBUTOR_VERSION = "osDistributorVersion";

  protected static final String MAX_SWAP_SPACE = "maxSwapSpace";
  
  /**
   * The three history destination literals each end in "Dest"; the kernel one is
   * "historyOSKernelDest".
   */
  protected static final String IS_FILE_BEING_VIEWED = "isFileBeingViewed";
  protected static final String OS_KERNEL_HIST_DESTINATION = "historyOSKernelDest";
  protected static final String OS_FILE_SYSTEMS_HIST_DESTINATION = "historyFileSystemsDest";
  protected static final String OS_COMPONENT_HIST_DESTINATION = "historyOSComponentDest";

  /**
   * NAME, SOURCE and VALUE are the column keys of OS_PROPERTIES_COLUMN_HEADER; note SOURCE is
   * labeled with the bundle key OS_PROPERTY.TYPE.
   */
  protected static final String OS_PROPERTY_VIEW_TABLE = "osPropertiesViewTable";
  protected static final String NAME = "name";
  protected static final String SOURCE = "source";
  protected static final String VALUE = "value";

  /**
   * YES has the same text as the fourth element of every column-header row in this class.
   */
  protected static final String YES = "yes";
  protected static final String NO = "no";
  protected static final String RESOURCE_NAME = "resourceName";
  protected static final String TYPE = "type";
  protected static final String MOUNT_LOCATION = "mountLocation";
  protected static final String MOUNT_OPTIONS = "mountOptions";
  protected static final String OS_FILE_SYSTEMS_VIEW_TABLE = "osFileSystemsViewTable";
  protected static final String OS_COMPONENT_HEADER = "osComponentHeader";
  protected static final String OS_COMPONENT_INFO = "osComponentInfo";

  /**
   * GENERAL and FILE_SYSTEMS are the first elements of the two OS_VIEW_SUB_TABS rows.
   */
  protected static final String GENERAL = "general";
  protected static final String FILE_SYSTEMS = "fileSystems";
  protected static final String HIST_SEARCH_TYPE = "searchType";
  protected static final String HIST_SEARCH_LABEL = "searchLbl";

  /**
   * Unlike the column headers, the fourth element of each row is a path under ecm/track/hc/view
   * instead of "yes", and this array alone is public.
   */
  public static final String[][] OS_VIEW_SUB_TABS = 
  {
    {GENERAL, HCResourceBundle.class.getName(), "HC_OS_GENERAL_SUBTAB","ecm/track/hc/view/osGeneral"},
    {FILE_SYSTEMS, HCResourceBundle.class.getName(), "HC_FILE_SYSTEM_SUBTAB", "ecm/track/hc/view/osFileSystems"}
  };
  
  protected static final String[][] OS_PROPERTIES_COLUMN_HEADER = 
    {
      {NAME, HCResourceBundle.class.getName(), "OS_PROPERTY.NAME", "yes"}, 
      {SOURCE, HCResourceBundle.class.getName(), "OS_PROPERTY.TYPE", "yes"}, 
      {VALUE, HCResourceBundle.class.getName(), "OS_PROPERTY.VALUE", "yes"}
    };
  
  /**
   * TYPE here is the file system type column key, labeled by FILE_SYSTEM.TYPE.
   */
  protected static final String[][] OS_FILE_SYSTEMS_COLUMN_HEADER = 
    {
      {RESOURCE_NAME, HCResourceBundle.class.getName(), "FILE_SYSTEM.RESOURCE_NAME", "yes"}, 
      {TYPE, HCResourceBundle.class.getName(), "FILE_SYSTEM.TYPE", "yes"}, 
      {MOUNT_LOCATION, HCResourceBundle.class.getName(), "FILE_SYSTEM.MOUNT_LOCATION", "yes"}, 
      {MOUNT_OPTIONS, HCResourceBundle.class.getName(), "FILE_SYSTEM.MOUNT_OPTIONS", "yes"} 
    };
  
  protected static final String EVENT = "event";
  protected static final String VIEW_DETAILS_EVENT = "doLoad";
  /**
   * Joins the literal "event" with VIEW_DETAILS_EVENT into "?event=doLoad", so changing
   * VIEW_DETAILS_EVENT changes this string too; it repeats EVENT's text instead of referencing it.
   */
  protected static final String VIEW_UI_EVENT_STRING = "?event="+VIEW_DETAILS_EVENT;
  
  // Vendor Software general info related tags
  protected static final String VENDOR_SOFTWARE_GENERAL_INFO = "generalVendorSWInfo";
  /**
   * Keys for the vendor name, software name and software version within the general vendor
   * software section.
   */
  protected static final String VENDOR_NAME = "vendorName";
  protected static final String VENDOR_SOFTWARE_NAME = "vendorSoftwareName";
  protected static final String VENDOR_SOFTWARE_VERSION = "vendorSoftwareVersion";
  
  // UI Node Name identifying the UI flow using current class
  protected static final String UI_NODE = "uiNode";
}
