// A stand-in for the desktop widget toolkit's ArrayMap (a small insertion-ordered dictionary), written from its callers here.
package oracle.bali.share.collection;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public class ArrayMap extends Dictionary
{
  private Object[] _keys;
  private Object[] _values;
  private int _size;
  private final int _increment;

  public ArrayMap()
  {
    this(1);
  }

  public ArrayMap(int size)
  {
    this(size, 1);
  }

  public ArrayMap(int size, int increment)
  {
    _keys = new Object[Math.max(size, 0)];
    _values = new Object[_keys.length];
    _increment = Math.max(increment, 1);
  }

  public int size()
  {
    return _size;
  }

  private int _indexOf(Object key)
  {
    for (int i = 0; i < _size; i++)
    {
      Object k = _keys[i];
      if (k == key || (k != null && k.equals(key)))
        return i;
    }
    return -1;
  }

  public Object get(Object key)
  {
    int i = _indexOf(key);
    return (i < 0) ? null : _values[i];
  }

  public Object put(Object key, Object value)
  {
    // a dictionary holds no null values: putting null takes the key out
    if (value == null)
      return remove(key);
    int i = _indexOf(key);
    if (i >= 0)
    {
      Object old = _values[i];
      _values[i] = value;
      return old;
    }
    if (_size == _keys.length)
    {
      int n = _size + Math.max(_increment, _size / 2 + 1);
      Object[] k = new Object[n];
      Object[] v = new Object[n];
      System.arraycopy(_keys, 0, k, 0, _size);
      System.arraycopy(_values, 0, v, 0, _size);
      _keys = k;
      _values = v;
    }
    _keys[_size] = key;
    _values[_size] = value;
    _size++;
    return null;
  }

  public Object remove(Object key)
  {
    int i = _indexOf(key);
    return (i < 0) ? null : _removeAt(i);
  }

  private Object _removeAt(int i)
  {
    Object old = _values[i];
    int tail = _size - i - 1;
    System.arraycopy(_keys, i + 1, _keys, i, tail);
    System.arraycopy(_values, i + 1, _values, i, tail);
    _size--;
    _keys[_size] = null;
    _values[_size] = null;
    return old;
  }

  public boolean isEmpty()
  {
    return _size == 0;
  }

  public Enumeration keys()
  {
    return _enumerate(_keys);
  }

  public Enumeration elements()
  {
    return _enumerate(_values);
  }

  private Enumeration _enumerate(final Object[] array)
  {
    final int size = _size;
    return new Enumeration()
    {
      private int _next;

      public boolean hasMoreElements()
      {
        return _next < size;
      }

      public Object nextElement()
      {
        if (_next >= size)
          throw new NoSuchElementException();
        return array[_next++];
      }
    };
  }
}
