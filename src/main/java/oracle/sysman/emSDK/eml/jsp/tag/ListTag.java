/*
 * Extends the option container tag to build a ListBean. It adds a multiple-selection flag and a
 * visible size after the superclass applies its properties.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ListBean;

public class ListTag extends OptionContainerTag
{
  public String getMultiple()
  {
    return multiple;
  }

  public void setMultiple(String newMultiple)
  {
    multiple = newMultiple;
  }
  public String getSize()
  {
    return size;
  }

  public void setSize(String newSize)
  {
    this.size = newSize;
  }
  String multiple;
  String size;

  public UINode createBean()
  {
    return new ListBean();
  }

  public void initializeProperties()
  {
    super.initializeProperties();

    ListBean bean = (ListBean) getBean();
    // Only "true", in any letter case, allows multiple selection.
    if (multiple != null) bean.setMultiple(multiple.equalsIgnoreCase("true"));
    // size="5" yields 5; non-numeric text throws NumberFormatException.
    if (size != null) bean.setSize(Integer.parseInt(size));
  }

  public void releaseBean()
  {
    super.releaseBean();
    multiple = null;
    size = null;
  }
}
