package oracle.sysman.eml.ecm.ui;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.KeyedDataObject;

/**
 * The KeyedDisplayItem object is a data object for use with Bali.
 *
 * It is conceptually a hash of one value, stored against a key index.  It
 * is used for Bali calls to display objects stored into an SDO list. 
 * An example of use is given below:
 *
 *   Hashtable hTable = new Hashtable();
 *   hTable.put(TRACK_DISPLAY_OBJECT, trackObject);
 *   KeyedDisplayItem item = new KeyedDisplayItem(hTable);
 *
 */

public final class KeyedDisplayItem implements DataObject, KeyedDataObject
{

  /**
   * This is the hash table for this object, storing key/value pairs.
   */

  private final Hashtable _itemTable;


  public KeyedDisplayItem(Hashtable hTable)
  {
    _itemTable = hTable;
  }


  /**
   * The rendering context is ignored; lookups are the same with or without it.
   */
  public Object selectValue(RenderingContext rc, Object key)
  {
    return selectValue(key);
  }


  /**
   * A missing key gives null, so callers cannot tell an absent key from one mapped to null.
   */
  public Object selectValue(Object key)
  {
    if (_itemTable.containsKey(key))
      return _itemTable.get(key);

    return null;
  }

  public Enumeration keys(RenderingContext context) 
  {
    return _itemTable.keys();
  }

  public Enumeration keys()
  {
    return _itemTable.keys();
  }

  /**
   * Adding under an existing key replaces the old value, and the length stays the same.
   */
  public void addItem(Object key, Object value)
  {
    _itemTable.put(key, value);
  }

  public int getLength()
  {
     return _itemTable.size();
  }

  /**
   * Only replaces keys already present; an unknown or null key leaves the table unchanged.
   */
  public void updateItem ( Object key, Object newValue)
  {
     if ((_itemTable == null) || (key == null))
       return;

     if (_itemTable.containsKey(key))
      {
        _itemTable.remove(key);
        addItem(key, newValue);
      }
  }
}
