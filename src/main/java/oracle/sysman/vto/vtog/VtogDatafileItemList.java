/*
 * Keeps datafile items in a sorted list and compares them field by field under a bitmask, so one
 * comparison routine serves both ordering and key search. createADatafile builds a blank new item
 * with default values. findByName fills a probe item with just the name and searches with the name
 * mask, so the probe's other fields never take part.
 */
package oracle.sysman.vto.vtog;

import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vxx.VxxSortedList;

public class VtogDatafileItemList extends VxxSortedList
{
public VtogDatafileItemList()
{
   super(6);
}


public static VbogDatafileItem createADatafile()
{
  VbogDatafileItem item = new VbogDatafileItem();

  item.isNew = true;
  item.name = new String("");
  item.filepath = new String("");
  item.status = 0;
  item.size = 5;
  item.used = 0;
  item.sizeUnit = 4;
  item.bAutoExtend = false;

  return(item);
}

public static final int STATUS_MASK = (1 << 0);
public static final int NAME_MASK   = (1 << 1);
public static final int FILEPATH_MASK = (1 << 2);
public static final int SIZE_MASK = (1 << 3);
public static final int USED_MASK = (1 << 4);
public static final int ISNEW_MASK = (1 << 5);

public int
compareWithMask(Object obj1,
                   Object obj2,
                   int mask)
{
  int result = 0;

  try
  {
    VbogDatafileItem item1 = (VbogDatafileItem)obj1;
    VbogDatafileItem item2 = (VbogDatafileItem)obj2;

    // Fields are consulted in a fixed order (status, name, filepath, size, used, isNew), each only
    // while all earlier selected fields tie. With mask NAME_MASK|SIZE_MASK (2|8 = 10), names "a"
    // and "b" give a negative result and size is never read.
    if (result == 0 && (mask & STATUS_MASK) > 0)
    {
      // First picks -1 or 1, then the next line turns equal values into 0; for statuses 3 and 3
      // this gives 1, then 0.
      result = (item1.status < item2.status) ? -1 : 1;
      result = (item1.status == item2.status) ? 0 : result;
    }

    if (result == 0 && (mask & NAME_MASK) > 0)
      result = item1.name.compareTo(item2.name);

    if (result == 0 && (mask & FILEPATH_MASK) > 0)
      result = item1.filepath.compareTo(item2.filepath);

    if (result == 0 && (mask & SIZE_MASK) > 0)
    {
      result = (item1.size < item2.size) ? -1 : 1;
      result = (item1.size == item2.size) ? 0 : result;
    }

    if (result == 0 && (mask & USED_MASK) > 0)
    {
      result = (item1.used < item2.used) ? -1 : 1;
      result = (item1.used == item2.used) ? 0 : result;
    }

    if (result == 0 && (mask & ISNEW_MASK) > 0)
      result = compareBool(item1.isNew, item2.isNew);
  }
  catch (ClassCastException e)
  {
  }

  // Both casts come before any comparison, so if either object is not a datafile item the result
  // stays 0 and the pair compares as equal.
  return(result);
}

public void
checkInstanceOf(Object obj) throws ClassCastException
{
  // Only the cast matters: it throws ClassCastException for any object that is not a datafile
  // item, and the variable is never used.
  VbogDatafileItem item = (VbogDatafileItem)obj;
}


/**
 * Searches with a probe item carrying only the name, so the match compares the name alone;
 * returns null when nothing is found.
 */
public VbogDatafileItem findByName(String name)
{
  VbogDatafileItem item = new VbogDatafileItem();
  item.name = name;

  // A negative index means no element matched on name.
  int i = searchByKey(item, NAME_MASK);

  if(i < 0)
     return null;
  else
     return (VbogDatafileItem)elementData[i];
}
}
