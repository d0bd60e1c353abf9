package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

/** Centralized place for receiving the UI resources.
 *  It is a singleton class (only a single instance 
 * is created)
 */
public class UIResource
{
  private static ResourceBundle m_rbundle;
  
  private static UIResource m_uiResource;
  
  static
  {
    // The bundle is loaded once when the class is first used, for the default locale; a missing
    // bundle fails class initialization.
    m_rbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.ui.StringList");
  }
   private UIResource(){
    
  }
   
   public static UIResource getUIResource(){
    // Lazy creation is not synchronized, so two threads may each create an instance; both share
    // the same static bundle.
    if(m_uiResource == null)
      m_uiResource=new UIResource();
    return m_uiResource;
    
  }
  
  /**
   * Returns the Resource Bundle representing the StringList
   * @return Returns the ResourceBundle that could be processed to get
   * the output strings.
   */
  public ResourceBundle getResource(){
    // Every caller gets this one bundle object, so strings stay in the locale that was the default
    // when the class was first initialized; a later change of the default locale is not picked up.
    return m_rbundle;
  }
}
