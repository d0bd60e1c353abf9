package oracle.sysman.vbo.vboe.repmgr;

/**
 Holder for status information for products in cache table.

 */

class RepositoryProductStatus
{
  /**
   * The version is the product's installed version as read from the cache table.
   */
  private String m_name;        // E.g. /com/oracle/Sysman/EM/EMSystem
  private int m_version;
  private boolean m_updateInProgress;   // True if an update is in progress on the product

  RepositoryProductStatus(String name, int version, boolean updateInProgress)
  {
    m_name = name;
    m_version = version;
    m_updateInProgress = updateInProgress;
  }

  String getName()
  {
    return m_name;
  }

  int getCurrentVersion()
  {
    return m_version;
  }

  boolean isUpdateInProgress()
  {
    return m_updateInProgress;
  }
}
