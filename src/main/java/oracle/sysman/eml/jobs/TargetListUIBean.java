/*
 * Holds the target rows of a jobs target list as MapDataObject rows with display-name, type and
 * host columns, each column sorted by a TargetSearchComparator. Rows come in as maps, as data
 * objects or from a delimited string, and getTargets turns them back into Target objects by their
 * TARGET_NAME and TARGET_TYPE entries. Selection is stored on each row as an isSelected entry: the
 * set methods clear and then mark rows, and removeSelectedItems drops every marked row and pulls
 * the page start back if it now lies past the end. removeDuplicates requires the list to be sorted
 * first.
 */
package oracle.sysman.eml.jobs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class TargetListUIBean extends GenDataObjectList
{

  /**
   * Row key for the selection mark; rows count as selected whenever this key holds any non-null
   * value, not only TRUE.
   */
  public static final String       IS_ITEM_SELECTED         = "isSelected";
  private static final String[]    m_s_DEFAULT_COLUMNS      = {"DISPLAY_NAME", "TYPE_DISPLAY_NAME", "HOST_NAME"};
  static Class                     targetListUIBeanClass;
  /**
   * classForName turns a ClassNotFoundException into a NoClassDefFoundError, so a failed lookup
   * fails class initialization.
   */
  private static final Category    m_log                    = Category.getInstance(targetListUIBeanClass == null ? (targetListUIBeanClass = classForName("oracle.sysman.eml.jobs.TargetListUIBean")) : targetListUIBeanClass);
  private Locale          m_locale                 = null;



  /**
   * Non-paging constructor.
   * @param locale
   */
  public TargetListUIBean(Locale locale)
  {
    m_locale = locale;
    // Installs the three default columns first, then sorts on column 1.
    showColumns(m_s_DEFAULT_COLUMNS);
    sort(1);
  }


  /**
   * Paging constructor.
   * @param locale
   * @param pageSize
   */
  public TargetListUIBean(Locale locale, int pageSize)
  {
    super(true, pageSize);
    m_locale = locale;
    showColumns(m_s_DEFAULT_COLUMNS);
    sort(1);
  }

  /**
   * Sets up the given columns, each sorted with a TargetSearchComparator.
   * @param columnID
   */
  public void showColumns(String[] columnID)
  {
    String[]  sortKeys   = null;
    ColumnInfo[] columnInfo = new ColumnInfo[columnID.length];

    // Each column sorts on its own key first, then falls back to coarser keys; for example
    // HOST_NAME sorts by HOST_NAME, then TYPE_DISPLAY_NAME, then DISPLAY_NAME, and the comparator
    // adds TARGET_GUID as a last tie-breaker.
    for (int i = 0; i < columnID.length; i++)
    {
      // NOTE: if existing columns are changed, this code needs to be changed too.
      if (columnID[i].equals("DISPLAY_NAME"))
      {
        sortKeys = new String[] {columnID[i]};
      }
      else if (columnID[i].equals("TYPE_DISPLAY_NAME"))
      {
        sortKeys = new String[] {columnID[i], "DISPLAY_NAME"};
      }
      else
      {
        sortKeys = new String[] {columnID[i], "TYPE_DISPLAY_NAME", "DISPLAY_NAME"};
      }
      String nlsColumnName = columnID[i];
      columnInfo[i] = new ColumnInfo(nlsColumnName, new TargetSearchComparator(m_locale, sortKeys), true);
    }
    setColumnInfo(columnInfo);
  }

  /**
   * Removes the isSelected entry from a range of rows; without currentPageOnly the range is index
   * 0 up to getMax() minus one.
   */
  public void clearSelectionFlag(boolean currentPageOnly)
  {
    int startIndex = 0;
    int length     = getMax();

    // TO DO: double check this code with start, min, and max.
    if (currentPageOnly == true)
    {
      // On a page the loop runs from the page's offset for getLength() rows, so the end index is
      // the offset plus getLength().
      startIndex = getStart() - getMin();
      // Example: with getStart() 21, getMin() 1 and getLength() 10, rows 20 through 29 are
      // cleared.
      length     = startIndex + getLength();
    }

    for (int i = startIndex; i < length; i++)
    {
      MapDataObject row = (MapDataObject)getActualItem(i);
      row.remove(IS_ITEM_SELECTED);
    }
  }

  /**
   * Clears the selection flags, then marks the items at the given indexes as selected.
   * @param currentPageOnly
   * @param index
   */
  public void setSelectionFlag(boolean currentPageOnly, int[] index)
  {
    clearSelectionFlag(currentPageOnly);

    // Indexes in the array are relative to the current page when currentPageOnly is set, so they
    // are shifted by the same offset clearSelectionFlag uses.
    int offset = 0;
    if (currentPageOnly == true)
    {
      offset = getStart() - getMin();
    }
    for (int i = 0; i < index.length; i++)
    {
      MapDataObject curr = (MapDataObject)getActualItem(index[i] + offset);
      curr.put(IS_ITEM_SELECTED, Boolean.TRUE);
    }
  }

  /**
   * Marks each row whose value under key equals value and returns how many matched; earlier marks
   * are kept, and value must be non-null because equals is called on it.
   */
  public int selectItems(String key, String value)
  {
    Iterator      it    = iterator();
    MapDataObject curr  = null;
    int           found = 0;

    while (it.hasNext() == true)
    {
      curr = (MapDataObject)it.next();
      if (value.equals( curr.selectValue(null, key)) == true)
      {
        curr.put(IS_ITEM_SELECTED, Boolean.TRUE);
        found += 1;
      }
    }

    return found;
  }

  public void removeSelectedItems()
  {
    Iterator   it   = iterator();
    DataObject curr = null;

    while (it.hasNext() == true)
    {
      curr = (DataObject)it.next();
      if (null != curr.selectValue(null, IS_ITEM_SELECTED)   )
      {
        // Removing through the iterator keeps the traversal valid while rows are dropped.
        it.remove();
      }
    }

    resetStart();
  }

  /**
   * Example: with min 1 and start 21, shrinking to 20 rows gives 20 <= 20, so the start goes back
   * to 1 instead of pointing at an empty page.
   */
  private void resetStart()
  {
    int min = getMin();
    int size = getMax();
    int start = getStart();
    if (size <= start - min)
    {
      setStart(min);
    }
  }

  public void removeDuplicates()
  {
    if (isSorted() == false)
    {
      throw new IllegalStateException("list not sorted");
    }

    // Equal rows sit next to each other only because the list is sorted with this same comparator,
    // so one pass that compares each row to its predecessor finds them.
    Comparator comp = getColumnComparator(getSortedColumnIndex());
    DataObject prev = null;
    DataObject curr = null;
    Iterator it = iterator();

    if (it.hasNext() == true)
    {
      prev = (DataObject)it.next();
    }
    while(it.hasNext() == true)
    {
      curr = (DataObject)it.next();
      if (0 == comp.compare(curr, prev))
      {
        it.remove();
      }

      // After a removal curr equals prev, so advancing prev to curr still compares the next row
      // with a value equal to the kept one.
      prev = curr;
    }
  }

  /**
   * Adds the given targets, converting map entries to data objects first.
   * @param targetSearchUIBeanList
   * @return the result of the superclass addMultipleItems
   */
  public boolean addMultipleItems(ArrayList targetSearchUIBeanList)
  {
    return super.addMultipleItems(getDataObjectList(targetSearchUIBeanList));
  }

  public void addFromString(String formattedData)
  {
    addFromString(formattedData, ";", ":");
  }

  /**
   * Rows are split by rowDelim, and each row is read as alternating key and value tokens; a key
   * with no value after it makes nextToken throw NoSuchElementException. For example
   * "TARGET_NAME:db1:TARGET_TYPE:oracle_database" with the default delimiters becomes one row with
   * two entries.
   */
  public void addFromString(String formattedData, String rowDelim, String colDelim)
  {
    StringTokenizer row       = new StringTokenizer(formattedData, rowDelim);
    StringTokenizer col       = null;
    String formattedRow = null;
    String colKey       = null;
    String colData      = null;
    MapDataObject mapData = null;

    while (row.hasMoreTokens() == true)
    {
      mapData = new MapDataObject();
      formattedRow = row.nextToken();

      col = new StringTokenizer(formattedRow, colDelim);
      while (col.hasMoreTokens() == true)
      {
        colKey  = col.nextToken();
        colData = col.nextToken();

        mapData.put(colKey, colData);
      }
      addItem(mapData);
    }
  }

  public Target[] getTargets()
  {
    DataObject row  = null;
    String     name = null;
    String     type = null;

    // One Target per row, read from the TARGET_NAME and TARGET_TYPE entries; a row lacking them
    // gives a Target with null fields.
    Target[]   targets = new Target[getMax()];
    for (int i = 0; i < targets.length; i++)
    {
      row  = getActualItem(i);
      name = (String)row.selectValue(null, "TARGET_NAME");
      type = (String)row.selectValue(null, "TARGET_TYPE");

      targets[i] = new Target(name, type);
    }

    return targets;
  }

  /**
   * Only the first element decides the conversion: if it is a DataObject the list is returned
   * unchanged, otherwise every element is cast to Map. Null and empty lists are returned as they
   * are.
   */
  private ArrayList getDataObjectList(ArrayList addedTargets)
  {
    Map target = null;

    ArrayList targetsDO = addedTargets;

    if (addedTargets != null && addedTargets.size() > 0)
    {
      Object obj = addedTargets.get(0);

      if (!(obj instanceof DataObject))
      {
        targetsDO = new ArrayList();
        for (int i = 0; i < addedTargets.size(); i++)
        {
          target = (Map) addedTargets.get(i);

          // The caller's map is changed in place before it is wrapped.
          massageTargetData(target);

          targetsDO.add(new MapDataObject(target));
        }
      }
    }
    return targetsDO;
  }

  private void massageTargetData(Map target)
  {
    // Cluster and RAC database targets get an empty HOST_NAME, so the host column shows no value
    // for them.
    String type = (String) target.get("TARGET_TYPE");

    if ("cluster".equals(type) || "rac_database".equals(type))
    {
      target.put("HOST_NAME", "");
    }
  }

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
}
