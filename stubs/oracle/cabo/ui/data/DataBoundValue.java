// A stand-in for the web page framework's DataBoundValue, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A value selected by key from a data object: the named data object of a namespace when one is
 * given, else the current data object (such as the row a table is rendering).
 */
public class DataBoundValue implements BoundValue
{
  public DataBoundValue(Object select)
  {
    this(null, null, select);
  }

  public DataBoundValue(String namespaceURI, String name, Object select)
  {
    _namespaceURI = namespaceURI;
    _name = name;
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    if (context == null)
      return null;
    DataObject data = (_name == null) ? context.getCurrentDataObject()
                                      : context.getDataObject(_namespaceURI, _name);
    return (data == null) ? null : data.selectValue(context, _select);
  }

  public String toString()
  {
    return "DataBoundValue[" + ((_name == null) ? "" : (_name + "@")) + _select + "]";
  }

  private final String _namespaceURI;
  private final String _name;
  private final Object _select;
}
