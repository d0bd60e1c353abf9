package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SortableHeaderBean;

/**
  This class implements a sortable header item tag for a table. This tag is simply a java-bean wrapper for the oracle.cabo.ui.beans.table.SortableHeaderBean class.
*/

public class SortableTableHeaderTag extends MessageStyledTextTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Variables
  /////////////////////////////////////////////////////////////////////////////

  /**
    boolean value indicating whether the header is sortable

  */

  String sortable;

  /**
    value of this header

  */

  String value;

  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.table.SortableHeaderBean.
  */

  public UINode createBean()
  {
    return new SortableHeaderBean();
  }

  /**
    Initializes the properties of the bean.
    @after the bean object has its <code>sortable</code> and <code>value</code>
    attributes set to the values for the corresponding jsp attributes in the JSP.
  */

  public void initializeProperties()
  {
    // The superclass sets its message properties first, then sortable and value are applied on
    // top.
    super.initializeProperties();

    SortableHeaderBean bean = (SortableHeaderBean) getBean();
    if (sortable != null)
    {
      bean.setSortable(sortable);
    }
    if (value != null)
    {
      bean.setValue(value);
    }
  }

  // ACCESSOR/MUTATOR METHODS

  /**
    Returns the sortable attribute

  */

  public String getSortable()
  {
    return sortable;
  }

  /**
    set the sortable attribute

    @param newSortable The value of sortable attribute in the sortableTableHeader tag

  */

  public void setSortable(String newSortable)
  {
    sortable = newSortable;
  }

  /**
    Returns the value of the header tag

  */

  public String getValue()
  {
    return value;
  }

  /**
    set the value of the header tag

    @param newValue The value of value attribute in the sortableTableHeader tag

  */

  public void setValue(String newValue)
  {
    value = newValue;
  }

  /**
    Release the bean and its properties

  */

  public void releaseBean()
  {
    super.releaseBean();
    sortable = null;
    value = null;
  }

} // end SortableTableHeaderTag
