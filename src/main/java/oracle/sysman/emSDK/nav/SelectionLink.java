package oracle.sysman.emSDK.nav;

/**
 * A link representing a selection item. When rendering a SelectionLink,
 * only the text, not the link of the SelectionLink is rendered.
 * All other properties of factory, such as children links, parent link etc., 
 * are ignored.
 *
 */
public final class SelectionLink extends Link
{
  /**
   * Constructor.
   *
   * @param name Selection item name.
   */
  public SelectionLink(String name)
  {
    // selection link is not in the XML file. 
    setName(name);
    // A SelectionLink is marked not rendered, so only its text shows and it never navigates.
    setRendered(false);
  }
}
