package oracle.sysman.emdrep.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A map of at most a given number of entries. get and put make an entry the most recently used;
 * a put past the capacity drops the least recently used entry, telling the listeners first.
 */
public class LRUCache
{
  private final int m_capacity;
  private final LinkedHashMap m_map;
  private final ArrayList m_listeners = new ArrayList(1);

  public LRUCache(int capacity)
  {
    m_capacity = capacity;
    // The third argument turns on access order: get and put move an entry to the end, so the first
    // key is always the least recently used.
    m_map = new LinkedHashMap(16, 0.75f, true);
  }

  public synchronized void addEventListener(LRUCacheEventListener listener)
  {
    m_listeners.add(listener);
  }

  public synchronized Object get(Object key)
  {
    return m_map.get(key);
  }

  public synchronized Object put(Object key, Object value)
  {
    Object old = m_map.put(key, value);
    while (m_map.size() > m_capacity)
    {
      Object eldest = m_map.keySet().iterator().next();
      // Reading the value moves the entry to the end, which does no harm because it is removed by
      // key below.
      Object eldestValue = m_map.get(eldest);
      // Iterating over a copy lets a listener add listeners during the callback without upsetting
      // this loop.
      for (Iterator it = new ArrayList(m_listeners).iterator(); it.hasNext();)
        ((LRUCacheEventListener)it.next()).objectRemoved(eldest, eldestValue);
      // a listener may have removed it already
      m_map.remove(eldest);
    }
    return old;
  }

  public synchronized Object remove(Object key)
  {
    return m_map.remove(key);
  }

  public synchronized Set keySet()
  {
    return m_map.keySet();
  }
}
