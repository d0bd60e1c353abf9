package oracle.sysman.emdrep.util;

/**
 * Told by an LRUCache when it drops its least recently used entry to make room.
 */
public interface LRUCacheEventListener
{
  /**
   * Called while the entry is still in the cache; the cache removes it afterwards.
   */
  public void objectRemoved(Object key, Object value);
}
