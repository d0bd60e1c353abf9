package oracle.sysman.emSDK.eml.jsp.tag;

/**
 * Shared instance implementing the cabo UIConstants interface.
 */
public  class UIConstants implements oracle.cabo.ui.UIConstants {
  /**
   * Created eagerly when the class loads, so getInstance never returns null.
   */
  private static UIConstants instance = new UIConstants();


  public static oracle.cabo.ui.UIConstants getInstance() {
    return instance;
  }
}
