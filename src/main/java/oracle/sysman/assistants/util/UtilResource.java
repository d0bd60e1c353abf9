package oracle.sysman.assistants.util;

import java.util.ResourceBundle;

/**
 * UtilResource class provides a centralized access to the resource files used by the shared
 * assistant utilities: messages, strings, and the labels of the message boxes.
 */
public class UtilResource
{
  /**
   * The first call loads all three bundles; every later call returns that same object and never
   * reloads them.
   */
  public static UtilResource getUtilResource()
  {
    if (s_utilResource == null)
      s_utilResource = new UtilResource();
    return s_utilResource;
  }

  private UtilResource()
  {
    // getBundle throws MissingResourceException when a bundle can't be found, so creating the
    // object fails instead of leaving some bundles null.
    m_msgRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.util.MessageList");
    m_strRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.util.StringList");
    m_boxRbundle = ResourceBundle.getBundle("oracle.sysman.assistants.util.MessageBoxList");
  }

  public ResourceBundle getMessageResource()
  {
    return m_msgRbundle;
  }

  public ResourceBundle getStringResource()
  {
    return m_strRbundle;
  }

  /**
   * The labels of the buttons of the message boxes (okLabel, yesLabel, noLabel, cancelLabel).
   */
  public ResourceBundle getLocalizedMessageBoxResource()
  {
    return m_boxRbundle;
  }

  private ResourceBundle m_msgRbundle;
  private ResourceBundle m_strRbundle;
  private ResourceBundle m_boxRbundle;
  private static UtilResource s_utilResource = null;
}
