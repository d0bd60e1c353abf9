/*
 * Holds English labels for host summary pages, such as most active hosts by CPU and counts of
 * hosts by status. Because the class name has no locale suffix, getBundle uses it as the base
 * bundle for its name when no more specific locale class applies.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle extends ListResourceBundle 
{
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * The value strings are returned exactly as written, including the trailing space in "Total
   * Hosts " and after the final sentence of "NO_HOST_DETAILS", so any caller that joins these
   * strings gets that space as well.
   */
  static final Object[][] contents = {
    // LOCALIZE THIS
    {"MOST_ACTIVE_HOSTS_BY_CPU", "Most Active Hosts by CPU Usage"},
    {"MOST_ACTIVE_HOSTS_BY_MEM", "Most Active Hosts by Memory Usage"},
    {"MOST_ACTIVE_HOSTS_BY_IO", "Most Active Hosts by IO"},
    {"LEAST_AVAILABLE_HOSTS", "Least Available Hosts"},
    {"CPU_UTILIZATION", "CPU Utilization"},
    {"DISK_IO_USAGE", "Disk IO Usage"},
    {"MEMORY_USAGE", "Memory Usage"},
    {"PROBLEM_FILESYSTEMS", "Problem Filesystems"},
    {"HARDWARE", "Hardware"},
    {"OPERATING_SYSTEM", "Operating System"},
    {"LIST_OF_HOSTS", "Host List"},
    {"NO_OF_HOSTS", "Hosts"},
    {"HOST", "Host"},
    {"HOST_GROUP", "Host Group"},
    {"HOSTS_UP", "Hosts Up"},
    {"HOSTS_UNREACHABLE_AGENTS", "Hosts with Unreachable Agents"},
    {"HOSTS_IN_BLACKOUT", "Hosts in Blackout"},
    {"HOSTS_STATUS_PENDING", "Hosts with Status Pending"},
    {"TOTAL_HOSTS", "Total Hosts "},
    {"NO_HOST_DETAILS", "No host details obtained from database. "},
    // STOP LOCALIZING
  };
}
