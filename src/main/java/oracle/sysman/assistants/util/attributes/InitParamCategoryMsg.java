/*
 * Serves the English display names of initialization parameter categories as a ListResourceBundle
 * keyed by category code.
 */
package oracle.sysman.assistants.util.attributes;

import java.util.ListResourceBundle;

/**
 * Resource bundle holding the English names of the categories of initialization parameters
 * (InitParamAttributes.NLS_CATEGORY_BUNDLE).
 */
public class InitParamCategoryMsg extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {category key, display name}. Lookup is by key, so a key missing here makes
   * getString throw MissingResourceException. getContents returns this array itself.
   */
  static final Object[][] contents =
  {
    {"ARCHIVE", "Archive"},
    {"CACHE", "Cache and I/O"},
    {"CLUSTER", "Cluster Database"},
    {"CURSORS", "Cursors and Library Cache"},
    {"DIAGNOSTICS", "Diagnostics and Statistics"},
    {"DISTRIBUTED", "Distributed, Replication and Snapshot"},
    {"FILES", "File Configuration"},
    {"IDENTIFICATION", "Database Identification"},
    {"JOB_QUEUES", "Job Queues"},
    {"MEMORY", "SGA Memory"},
    {"MISC", "Miscellaneous"},
    {"NETWORK", "Network Registration"},
    {"NLS", "NLS"},
    {"OPTIMIZER", "Optimizer"},
    {"POOLS", "Pools"},
    {"PROCESSES", "Processes and Sessions"},
    {"RECOVERY", "Redo Log and Recovery"},
    {"SECURITY", "Security and Auditing"},
    {"SHARED_SERVER", "Shared Server"},
    {"SORT", "Sort, Hash Joins, Bitmap Indexes"},
    {"UNDO", "System Managed Undo and Rollback Segments"},
  };
}
