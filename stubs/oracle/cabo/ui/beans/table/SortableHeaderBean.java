// A stand-in for the web page framework's SortableHeaderBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.message.MessageStyledTextBean;

public class SortableHeaderBean extends MessageStyledTextBean
{
  public SortableHeaderBean()
  {
    super();
  }

  public String getLocalName()
  {
    return "sortableHeader";
  }

  public void setSortable(String value)
  {
    setAttributeValue(SORTABLE_ATTR, value);
  }

  public void setSortableBinding(Object select)
  {
    setAttributeValue(SORTABLE_ATTR, bindingOf(select));
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }
}
