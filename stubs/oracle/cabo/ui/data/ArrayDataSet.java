// A stand-in for the web page framework's ArrayDataSet, written from its callers here.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * A data set over an array: either of data objects, or of plain values that each item offers
 * under one key. As a data object, the set answers for its first item.
 */
public class ArrayDataSet implements DataSet
{
  public ArrayDataSet(DataObject[] items)
  {
    _items = (items == null) ? new DataObject[0] : items;
  }

  public ArrayDataSet(Object[] values, Object key)
  {
    int n = (values == null) ? 0 : values.length;
    _items = new DataObject[n];
    for (int i = 0; i < n; i++)
      _items[i] = new DictionaryData(key, values[i]);
  }

  public int getLength()
  {
    return _items.length;
  }

  public DataObject getItem(int index)
  {
    return _items[index];
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (_items.length == 0 || _items[0] == null)
      return null;
    return _items[0].selectValue(context, select);
  }

  private final DataObject[] _items;
}
