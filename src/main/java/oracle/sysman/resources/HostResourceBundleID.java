/*
 * Defines the lookup keys for host report text. Each constant's value is the same string as its
 * name, and the locale bundles in this package key their translations by these exact strings.
 * Callers only read the constants; nothing is stored or computed.
 */
package oracle.sysman.resources;

public final class HostResourceBundleID
{
  // Section titles
  public static final String MOST_ACTIVE_HOSTS_BY_CPU = "MOST_ACTIVE_HOSTS_BY_CPU";
  public static final String MOST_ACTIVE_HOSTS_BY_MEM = "MOST_ACTIVE_HOSTS_BY_MEM";
  public static final String MOST_ACTIVE_HOSTS_BY_IO = "MOST_ACTIVE_HOSTS_BY_IO";
  public static final String LEAST_AVAILABLE_HOSTS = "LEAST_AVAILABLE_HOSTS";
  public static final String CPU_UTILIZATION = "CPU_UTILIZATION";
  public static final String DISK_IO_USAGE = "DISK_IO_USAGE";
  public static final String MEMORY_USAGE = "MEMORY_USAGE";
  public static final String PROBLEM_FILESYSTEMS = "PROBLEM_FILESYSTEMS";
  public static final String HARDWARE = "HARDWARE";
  public static final String OPERATING_SYSTEM = "OPERATING_SYSTEM";
 
  // Report Title
  public static final String LIST_OF_HOSTS = "LIST_OF_HOSTS";
  
  //Numeric Table Headers:
  public static final String NO_OF_HOSTS = "NO_OF_HOSTS";
    
  //Column Headers:
  public static final String HOST     = "HOST";
  public static final String HOST_GROUP = "HOST_GROUP";
  
  //Summary Table Header Names
  public static final String HOSTS_UP                       = "HOSTS_UP";
  /**
   * If a key is missing from a bundle and from its parents, ResourceBundle.getString throws
   * MissingResourceException, so a new constant here needs a row in every locale table.
   */
  public static final String HOSTS_UNREACHABLE_AGENTS       = "HOSTS_UNREACHABLE_AGENTS";
  public static final String HOSTS_IN_BLACKOUT              = "HOSTS_IN_BLACKOUT";
  public static final String HOSTS_STATUS_PENDING           = "HOSTS_STATUS_PENDING";
  public static final String TOTAL_HOSTS                   = "TOTAL_HOSTS";
  
  //Informational messages
  public static final  String NO_HOST_DETAILS =  "NO_HOST_DETAILS";
 

    /**
     * Private, so the class is never instantiated.
     */
    private HostResourceBundleID()
    {
    }
  }
