/*
 * JSP tag that renders through this package's ListBean. It turns the options and selected-values
 * binding strings into bound attribute values on the tag.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.MutableUINode;

public class ListTag extends oracle.cabo.ui.jsps.tags.ListTag {
  private ListBean list;

  protected void init() {
    list = null;
  }

  /**
   * Clearing the bean reference after the parent release keeps a reused tag instance from holding
   * the previous page's bean.
   */
  public void release() {
    super.release();
    init();
  }

  public ListTag() {
    init();
  }

  protected MutableUINode createUINode() {
    list = new ListBean();
    return list;
  }

  public void setOptionsBinding(String binding) {
    setBoundAttributeValue(Constants.OPTIONS_ATTR, parseBoundValue(binding));
  }

  public void setSelectedValuesBinding(String binding) {
    setBoundAttributeValue(Constants.SELECTED_VALUES_ATTR,
                           parseBoundValue(binding));

  }
}
