// A stand-in for the desktop widget toolkit's ArrayMap (a small insertion-ordered map), written from its callers here.
package oracle.bali.share.collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ArrayMap extends AbstractMap implements Cloneable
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

  public boolean containsKey(Object key)
  {
    return _indexOf(key) >= 0;
  }

  public Object get(Object key)
  {
    int i = _indexOf(key);
    return (i < 0) ? null : _values[i];
  }

  public Object put(Object key, Object value)
  {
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

  public void clear()
  {
    for (int i = 0; i < _size; i++)
    {
      _keys[i] = null;
      _values[i] = null;
    }
    _size = 0;
  }

  public Object getKey(int index)
  {
    return _keys[index];
  }

  public Object getValue(int index)
  {
    return _values[index];
  }

  public Object clone()
  {
    try
    {
      ArrayMap m = (ArrayMap)super.clone();
      m._keys = _keys.clone();
      m._values = _values.clone();
      return m;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public Set entrySet()
  {
    return new AbstractSet()
    {
      public int size()
      {
        return _size;
      }

      public Iterator iterator()
      {
        return new Iterator()
        {
          private int _next;
          private int _last = -1;

          public boolean hasNext()
          {
            return _next < _size;
          }

          public Object next()
          {
            if (_next >= _size)
              throw new NoSuchElementException();
            _last = _next++;
            return new AbstractMap.SimpleEntry(_keys[_last], _values[_last])
            {
              private final int _at = _last;

              public Object setValue(Object value)
              {
                _values[_at] = value;
                return super.setValue(value);
              }
            };
          }

          public void remove()
          {
            if (_last < 0)
              throw new IllegalStateException();
            _removeAt(_last);
            _next = _last;
            _last = -1;
          }
        };
      }
    };
  }
}
