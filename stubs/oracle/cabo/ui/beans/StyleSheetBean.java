// A stand-in for the web page framework's StyleSheetBean, written from its callers here.
package oracle.cabo.ui.beans;

public class StyleSheetBean extends MarlinBean
{
  public StyleSheetBean()
  {
    super("styleSheet");
  }

  /** The one style sheet node; it carries no per-page state. */
  public static StyleSheetBean sharedInstance()
  {
    return _INSTANCE;
  }

  private static final StyleSheetBean _INSTANCE = new StyleSheetBean();
}
