package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

/**
 * BackendResource class provides a centralized access to the resource
 * files used in backend DBCA module.
 */
public class BackendResource
{
 /**
  * Returns the BackendResource singleton object
  *
  * @return BackendResource singleton object
  */
  public static BackendResource getBackendResource()
  {
    // Lazy singleton without synchronization; two threads calling this at once could each build an
    // instance, each loading both bundles.
    if (s_BackendResource == null)
      s_BackendResource = new BackendResource();

    return s_BackendResource;
  }

  //--------------------
  // constructor
  //--------------------

  private BackendResource()
  {
    // Both bundles load in the constructor, so a missing bundle throws MissingResourceException on
    // the first getBackendResource call.
    m_msgRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.MessageList");
    m_strRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.StringList");
  }

  /**
   * Bundles load once per instance, so every call returns the same bundle object.
   */
  public ResourceBundle getMessageResource()
  {
    return m_msgRbundle;
  }

  public ResourceBundle getStringResource()
  {
    return m_strRbundle;
  }

  //--------------------
  // member variables
  //--------------------

  private ResourceBundle     m_msgRbundle;
  private ResourceBundle     m_strRbundle;
  /**
   * Set on the first getBackendResource call and never cleared, so both bundles stay in the
   * default locale current at that moment.
   */
  private static BackendResource s_BackendResource = null;
}
