/*
 * Holds table rows in a vector and exposes them one page at a time as a DataObjectList. The start
 * index set by setStart, usually taken from a page event through getStart, and the block size
 * decide which rows getLength and getItem report. A start equal to SHOW_ALL_START_VALUE makes the
 * page span the whole list. The two sort methods read the sort state and column key from the
 * current EventResult and order rows with the nested comparator: one reorders only the visible
 * page, the other the entire list.
 */
package oracle.sysman.eml.ecm.util;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class TableDOL implements DataObjectList
  {
  /**
   * Sentinel start index meaning every row is shown; getLength, getItem and sort(RenderingContext)
   * test for it before using startIdx as an offset.
   */
  public static final int SHOW_ALL_START_VALUE = -2577;
  private Vector list;
  private int startIdx = 0;
  /**
   * Rows per page; 25 when built with no argument.
   */
  private int blockSize;
  
  public TableDOL(int blocksize)
    {
    blockSize = blocksize;
    list = new Vector();
    }

  public TableDOL()
    {
    blockSize = 25;
    list = new Vector();
    }

  /**
   * Rows on the current page are those after startIdx, capped at blockSize. With 60 rows and a
   * block size of 25, a start of 50 gives 10 and a start of 0 gives 25, while show-all mode gives
   * 60.
   */
  public int getLength()
    {
    int len = list.size();
    if (SHOW_ALL_START_VALUE != startIdx)
      {
      len -= startIdx; 
      return (len > blockSize ? blockSize : len);
      }
    else
      return len;
    }

  /**
   * Reads items through the given list's page-relative getItem, so for this class the array holds
   * only the visible page.
   */
  private static DataObject[] convert2Array(DataObjectList dObjlist)
    {
    int sz = dObjlist.getLength();
    DataObject []data = new DataObject[sz];
    for (int i = 0; i < sz; i++)
      data[i] = dObjlist.getItem(i);
    return data;
    }
  
  /**
   * Sorts the list based on the current
   * active sort column
   */
  public void sort(RenderingContext rc)
    {
  	BajaContext bc = BajaRenderingContext.getBajaContext(rc);
  	EventResult er = EventResult.getEventResult(bc);
  	
  	Object state = er.getProperty("state");
    Object key = er.getProperty("value");
    
  	// A null state means no sort was requested, and the list is left untouched.
  	if (state != null)
  	  {
      // Only the current page is sorted here, and it is written back to the same rows of the
      // whole list.
      DataObject []data = convert2Array(this);
      // The state "ascending" selects ascending order; any other non-null state sorts descending.
      Arrays.sort(data, new DOCompare(rc, key, "ascending".equals(state)));
  
      // Copy the data back to our array list.
      for (int i = 0; i < data.length; i++)
      	list.setElementAt(data[i], (SHOW_ALL_START_VALUE == startIdx ? 0 : startIdx) + i);
  	  }
    }
  
  /**
   * Sorts every row, not just the page, and the comparator built here selects values with a null
   * rendering context.
   */
  public void sort(BajaContext bc, EventResult er)
    {
  	Object state = er.getProperty("state");
    Object key = er.getProperty("value");
    
  	if (state != null)
  	  {
      DOCompare doc = new DOCompare(bc, key, "ascending".equals(state));
      Collections.sort(list, doc);
  	  }
    }

  /**
   * Orders rows by the value each one selects for the sort key. Keys whose uppercase text holds
   * TIME past the first character are parsed as MEDIUM date-time strings in the request locale,
   * keys holding DATE there as MEDIUM dates, and all others use natural ordering.
   */
  private static final class DOCompare implements Comparator
    {
    private DateFormat m_dateFormatter;
    private DateFormat m_datetimeFormatter;
    private final Object _key;
    private final boolean _ascending;
    private final RenderingContext _rc;

    public DOCompare(RenderingContext rc, Object key, boolean ascending)
      {
      super();
      _rc = rc;
      _key = key;
      _ascending = ascending;
      BajaContext context = BajaRenderingContext.getBajaContext(rc);
      Locale locale = context.getLocaleContext().getLocale();
      m_dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
      m_datetimeFormatter = DateFormat.getDateTimeInstance
                                  (DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
      }

    public DOCompare(BajaContext context, Object key, boolean ascending)
      {
      super();
      _rc = null;
      _key = key;
      _ascending = ascending;
      Locale locale = context.getLocaleContext().getLocale();
      m_dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
      m_datetimeFormatter = DateFormat.getDateTimeInstance
                                  (DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
      }

    public int compare(Object ob1, Object ob2)
      {
      DataObject dob1 = (DataObject)ob1;
      DataObject dob2 = (DataObject)ob2;
      Comparable v1 = (Comparable)dob1.selectValue(_rc, _key);
      Object v2 = dob2.selectValue(_rc, _key);

      int comp;

      if (_key.toString().toUpperCase().indexOf("TIME") > 0)
        {
        Date d1 = null;
        Date d2 = null;
        try
          {
          d1 = m_datetimeFormatter.parse((String)v1);
          d2 = m_datetimeFormatter.parse((String)v2);
          comp = d1.compareTo(d2);
          return _ascending ? comp : -comp;
          }
        catch (Exception e)
          {
          // A parse failure, including a null or non-string value, falls back to natural order
          // with null ranked lowest, so nulls come first when ascending and last when descending.
          if (v1 == null || v2 == null)
            comp = (v1 == null ? (v2 == null ? 0 : -1) : 1);
          else
            comp = v1.compareTo(v2);
          return _ascending ? comp : -comp;
          }
        }
      else if (_key.toString().toUpperCase().indexOf("DATE") > 0)
        {
        Date d1 = null;
        Date d2 = null;
        try
          {
          d1 = m_dateFormatter.parse((String)v1);
          d2 = m_dateFormatter.parse((String)v2);
          comp = d1.compareTo(d2);
          return _ascending ? comp : -comp;
          }
        catch (Exception e)
          {
          if (v1 == null || v2 == null)
            comp = (v1 == null ? (v2 == null ? 0 : -1) : 1);
          else
            comp = v1.compareTo(v2);
          return _ascending ? comp : -comp;
          }
        }
      else
        {
        if (v1 == null && v2 == null)
          return 0;

        if (v1 != null && v2 != null)
          {
          comp = v1.compareTo(v2);
          return _ascending ? comp : -comp;
          }

        // Exactly one value is null here: ascending puts it first, while descending returns -1
        // when v2 is null so the non-null v1 comes first.
        if (_ascending)
          return  v1 == null ? -1 : 1;
        else
          return v2 == null ? -1 : 1;
        }
      }
    }

  public DataObject getItem(int pgIndex)
    {
    // Page-relative index. If the start is the show-all value, this indexes from the first row.
    return (DataObject)list.elementAt((SHOW_ALL_START_VALUE == startIdx ? 0 : startIdx) + pgIndex);
    }

  public void setItem(DataObject obj, int pgIndex)
    {
    list.setElementAt(obj, startIdx + pgIndex);
    }

  /**
   * Total row count regardless of paging, unlike getLength.
   */
  public int getMax()
    {
    return list.size();
    }

  public int getBlockSize()
    {
    return blockSize;
    }

  public void setBlockSize(int setSize)
    {
    blockSize = setSize;
    }

  public void addItem(DataObject obj)
    {
    list.addElement(obj);
    }

  public void removeItem(int pgIndex)
    {
    list.removeElementAt(startIdx + pgIndex);
    }

  public void clear()
    {
    list.clear();
    }

  public void setStart(int start)
    {
    startIdx = start;
    }

  /**
   * The value "all" yields SHOW_ALL_START_VALUE; anything else is parsed as the start row, and a
   * non-numeric value throws NumberFormatException.
   */
  public static int getStart(PageEvent event)
    {
    String val = ((String)event.getParameter("value"));
    
    if (!val.equals("all"))
      return Integer.parseInt(((String)event.getParameter("value")));
    else
      return SHOW_ALL_START_VALUE;
    }
  }
