package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;

/**
 * Tag that builds this package's ShuttleBean, so the leading and trailing lists get
 * applyAttributes at render time.
 */
public class ShuttleTag extends oracle.cabo.ui.jsps.tags.ShuttleTag {
    /*
     * Uses this package's ShuttleBean, whose render method calls
     * ListBean::applyAttributes on leading and trailing lists of type ListBean.
     */
    
  private ShuttleBean shuttle;

  protected void init() {
    shuttle = null;
  }
  
  /**
   * The pooled tag instance drops its bean reference so the next use starts clean.
   */
  public void release() {
    super.release();
    init();
  }

  public ShuttleTag() {
    super();
    init();
  }

  protected MutableUINode createUINode() {
    shuttle = new ShuttleBean();
    return shuttle;
  }

}
