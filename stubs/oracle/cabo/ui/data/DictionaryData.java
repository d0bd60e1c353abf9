// A stand-in for the web page framework's DictionaryData, written from its callers here.
package oracle.cabo.ui.data;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;

/**
 * A data object over a dictionary of key and value pairs. Putting a null value removes the key.
 */
public class DictionaryData implements KeyedDataObject
{
  public DictionaryData()
  {
    this(new Hashtable());
  }

  public DictionaryData(Dictionary dictionary)
  {
    _dictionary = (dictionary == null) ? new Hashtable() : dictionary;
  }

  public DictionaryData(Object key, Object value)
  {
    this();
    put(key, value);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return (select == null) ? null : _dictionary.get(select);
  }

  public void put(Object key, Object value)
  {
    if (value == null)
      _dictionary.remove(key);
    else
      _dictionary.put(key, value);
  }

  public void updateValue(RenderingContext context, Object select, Object value)
  {
    put(select, value);
  }

  public Enumeration keys(RenderingContext context)
  {
    return _dictionary.keys();
  }

  public String toString()
  {
    return "DictionaryData" + _dictionary;
  }

  private final Dictionary _dictionary;
}
