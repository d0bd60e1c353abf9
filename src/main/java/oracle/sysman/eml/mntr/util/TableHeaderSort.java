/*
 * Sorts a table's rows by the header the user clicked. doSort stores the column and its new
 * direction on the EventResult. During rendering, sort and getIsSortable return shared data
 * objects that read those two properties back. The sort object yields a new sorted ArrayDataSet,
 * and the sortable object gives the current direction for the sorted column and the caller's
 * default for any other.
 */
package oracle.sysman.eml.mntr.util;

import java.util.Arrays;
import java.util.Comparator;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class TableHeaderSort
{

  /**
   * Orders DataObject rows by the Comparable value each selects for one key, and flips the sign
   * for a descending sort.
   */
  private static final class Comp implements Comparator
  {

    private final Object _key;
    private final boolean _ascending;
    private final RenderingContext _rc;

    public Comp(RenderingContext rc, Object key, boolean ascending)
    {
      _rc = rc;
      _key = key;
      _ascending = ascending;
    }

    public int compare(Object ob1, Object ob2)
    {
      DataObject dob1 = (DataObject)ob1;
      DataObject dob2 = (DataObject)ob2;
      Comparable v1 = (Comparable)dob1.selectValue(_rc, _key);
      Comparable v2 = (Comparable)dob2.selectValue(_rc, _key);
      int result = v1.compareTo(v2);
      return _ascending ? result : -result;
    }

  }

  public static EventResult doSort(
    BajaContext   context,
    Page        page,
    PageEvent   event)
  {
    EventResult result = new EventResult(page);
    // The header value later serves as the key that each row is asked for in selectValue.
    String columnHeader = event.getParameter("value");
    String state = event.getParameter("state");
    // toggle the sort direction of the clicked column
    boolean descending = "ascending".equals(state);
    result.setProperty(_COLUMN_HEADER, columnHeader);
    // Example: a column last shown as "ascending" is stored as "descending", and any other or
    // absent state becomes "ascending".
    result.setProperty("state", descending ? "descending" : "ascending");
    return result;
  }

  public static DataObject sort(
    RenderingContext rc,
    String ns,
    String name)
  {
    return _SORT;
  }

  public static DataObject getIsSortable(
    RenderingContext rc,
    String ns,
    String name)
  {
    return _IS_SORTABLE;
  }

  /**
   * Selected with the table data as its key. It sorts only when doSort's EventResult holds both
   * properties, and otherwise returns the rows unchanged.
   */
  private static final DataObject _SORT = new DataObject()
  {
    public Object selectValue(
      RenderingContext  rc,
      Object      tableData)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      if (er != null) 
      {
        DataObjectList data = (DataObjectList)tableData;
        Object state = er.getProperty("state");
        Object columnHeader = er.getProperty(_COLUMN_HEADER);
        if (state == null || columnHeader == null)
          return tableData;
        // The rows are copied into an array so Arrays.sort reorders the copy and not the incoming
        // list.
        DataObject[] dataArray = _convert2Array(data);
        Arrays.sort(
          dataArray,
          new Comp(rc, columnHeader, "ascending".equals(state)));
        return new ArrayDataSet(dataArray);
      }
      else
        return tableData;
    }
  };


  private static DataObject[] _convert2Array(DataObjectList list)
  {
    int sz = list.getLength();
    DataObject data[] = new DataObject[sz];
    for (int i=0; i<sz; ++i)
    {
      data[i] = list.getItem(i);     
    }
    return data;
  }

  /**
   * Evaluated through TwoArgDataObject, so the first selection supplies the column header and the
   * second supplies the default value.
   */
  private static final DataObject _IS_SORTABLE = new TwoArgDataObject()
  {
    protected Object selectValue(
      RenderingContext  rc,
      Object      columnHeader,
      Object      defaultSortable)
    {
      BajaContext bc = BajaRenderingContext.getBajaContext(rc);
      EventResult er = EventResult.getEventResult(bc);
      Object currentlySortedHeader = er != null 
        ? er.getProperty(_COLUMN_HEADER) : null;
      return columnHeader.equals(currentlySortedHeader)
        ? er.getProperty("state")
        : defaultSortable;
    }
  };

  /**
   * A private Object rather than a string, so no other key on the EventResult can equal it.
   */
  private static final Object _COLUMN_HEADER = new Object();

}
