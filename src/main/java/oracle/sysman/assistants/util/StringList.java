package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the English labels of the shared assistant utilities' pages, keyed by
 * constant names.
 */
public class StringList extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"ARCHIVE_LOG_DESC", "Archive log destinations"},
    {"CLUSTER_FILE_SYSTEM", "Cluster File System"},
    {"CLUSTER_FILE_SYSTEM_DESC", "The database files are stored on a file system that all nodes of the cluster share."},
    {"CONFIRM_PASSWORD", "Confirm Password:"},
    {"OS_PASSWORD_LABEL", "OS Password:"},
    {"OS_USER_NAME", "OS User Name:"},
    {"RAW_CONFIG_FILE", "Specify Raw Devices Mapping File"},
    {"RAW_CONFIG_FILE_TITLE", "Raw Devices Mapping File"},
  };
}
