package oracle.sysman.eml.ecm.ui;

import java.util.Comparator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * This is a convenience class that stores the displayable names(or external names) that can be
 * displayed in the column headers in the UI as well as the internal names which are the actual names
 * used to represent properties of the underlying data model object.
 *  
 */
public class ColumnInfo
{
  /**
   * All six vectors are parallel and indexed by column position; each holds one entry per column.
   */
  private Vector m_bundleNames;     // stores bundle names

  private Vector m_msgIDs;         // stores message id

  private Vector m_states;         // stores the sort state of each column

  private Vector m_internalNames; // stores the internal names (e.g. variable names)

  private Vector m_names;         // stores the displayable names

  private Vector m_comparators;   // stores comparators for columns

  public static final String COLUMN         = "column";

  // following are tags for a column_details vector
  private static final String TEXT           = "text";

  private static final String ID             = "id";
  private static final String SORTABLE       = "sortable";

  /**
   * @param internalNames the internal names of the columns
   * @param bundleNames the bundle names of the columns
   * @param msgIDs the message ids of the columns
   * @param states the sort states of the columns
   */
  private ColumnInfo(Vector internalNames, Vector bundleNames, Vector msgIDs, Vector states)
  {
    m_internalNames = internalNames;
    m_bundleNames = bundleNames;
    m_msgIDs = msgIDs;
    m_states = states;
    // Names and comparators start as null for every column so that later set calls can replace
    // entries by index.
    m_names = _initVectorToNullOfSize(m_internalNames.size());
    m_comparators = _initVectorToNullOfSize(m_internalNames.size());
  }
  
  /**
   * Keeps track of the sort state of columns. If a column is sorted in ascending order, the value
   * of this property equals "ascending". If a column is sorted in descending order, the value of
   * this property equals "descending". If it can be sorted but the current order
   * is not known, the value of this property equals "yes". If it can not be sorted, the value of
   * this property equals "no".
   * 
   * @param ci index
   * @param state
   * 
   */
  public void setColumnState(String ci, String state)
  {
    // The column index arrives as a decimal string, as posted by the table events; a non-numeric
    // value throws NumberFormatException.
    int index = _getIndex(ci);
    // set the state of the specified column
    m_states.removeElementAt(index);
    m_states.insertElementAt(state, index);
    int len = m_states.size();
    // the rest of the columns should be reset from either "ascending" or "descending" to
    // "yes"
    for(int i = 0; i < len; i++)
    {
      // Only one column can show a sort direction at a time: the others drop back to "yes" while
      // "no" stays unsortable. For example, sorting column 2 of ("ascending", "yes", "no") with
      // "descending" gives ("yes", "yes", "descending").
      if(i != index)
      {
        String s = (String) m_states.elementAt(i);
        // A null state here throws a NullPointerException, so every column needs a non-null state.
        if(s.equalsIgnoreCase("ascending") || s.equalsIgnoreCase("descending"))
        {
          m_states.removeElementAt(i);
          m_states.insertElementAt("yes", i);
        }
      }
    }
  }

  /**
   * Returns the details for all the columns
   * 
   * @param request The request from which the user's locale is determined
   * @return A DataObjectList of the columns
   */
  public SimpleDataObjectList getColumnDetails(HttpServletRequest request)
  {
    SimpleDataObjectList list = new SimpleDataObjectList();
    int len = m_internalNames.size();
    for(int i = 0; i < len; i++)
    {
      Hashtable table = new Hashtable();
      String bundleClassName = (String)m_bundleNames.elementAt(i);
      String msgID = (String)m_msgIDs.elementAt(i);
      String name = (String)m_names.elementAt(i);
      String internalName = (String) m_internalNames.elementAt(i);
      if(internalName != null)
        table.put(ID, internalName);
      else
        table.put(ID, ""); // should never happen
      // An explicitly set display name wins over the bundle lookup.
      if(name != null)
      {
        table.put(TEXT, name);
      }
      else if( bundleClassName!=null && msgID!=null )
      {
        ResourceBundle bundle = EcmUIUtil.getBundle(request, bundleClassName);
        // A message id that is not in the bundle throws MissingResourceException.
        table.put( TEXT, bundle.getString(msgID) );
      }
      else  // should never happen
      {
        table.put(TEXT, "");
      }
      // The sort state is passed as the "sortable" value so that the header shows the current
      // direction.
      table.put(SORTABLE, (String) m_states.elementAt(i));
      KeyedDisplayItem kdi = new KeyedDisplayItem(table);
      list.addItem(kdi);
    }
    return list;
  }

  /**
   * Sets the displayable name of a column. A set name takes precedence over the bundle name and
   * message id of the column. Indexes beyond the number of columns are ignored.
   * 
   * @param colIndex the index of the specified column
   * @param name
   */
  public void setColumnName(int colIndex, String name)
  {
    // Negative indexes are not caught and throw from the vector.
    if(colIndex < m_names.size())
    {
      m_names.removeElementAt(colIndex);
      m_names.insertElementAt(name, colIndex);
    }
  }

  /**
   * This method is used to instantiate a ColumnInfo object. 
   *  
   * @param columns - A 2-dimensional array with one row per column; each row holds the internal
   * name, the bundle name, the message id and the sort state of the column.
   * 
   * @return ColumnInfo instance
   */
  public static ColumnInfo createColumnInfo(String[][] columns)
  {
    Vector columnInternalNames = new Vector(); // stores the internal names of columns
    Vector columnBundleNames = new Vector(); //stores the bundle names of columns
    Vector columnMsgIDs = new Vector(); //stores the message ids of columns
    Vector columnStates = new Vector(); //stores the state of the every column

    for(int i = 0; i < columns.length; i++)
    {
      // Each row must have at least four entries in this order: internal name, bundle name,
      // message id and sort state; shorter rows throw ArrayIndexOutOfBoundsException.
      columnInternalNames.addElement(columns[i][0]);
      columnBundleNames.addElement(columns[i][1]);
      columnMsgIDs.addElement(columns[i][2]);
      // columnStates property is used for tracking ascending, descending or sortable.
      columnStates.addElement(columns[i][3]);
    }
    ColumnInfo c = new ColumnInfo(columnInternalNames, columnBundleNames, columnMsgIDs, columnStates);
    return c;

  }

  /**
   * Gets the property name(internal name) for the specified column
   * 
   * @param columnIndex
   * @return the internal name representation of the column
   */
  public String getColumnInternalName(String columnIndex)
  {
    int index = _getIndex(columnIndex);
    return (String) m_internalNames.elementAt(index);
  }

  /**
   * Sets the Comparator to be used to sort the specified column
   * @param colIndex
   * @param c
   */
  public void setColumnComparator(int colIndex, Comparator c)
  {
    // Unlike setColumnName, an index outside the columns throws here instead of being ignored.
    m_comparators.removeElementAt(colIndex);
    m_comparators.insertElementAt(c, colIndex);
  }
  
  /**
   * Gets the comparator used to sort the specified column
   * @param columnIndex
   * @return  the comparator
   */
  public Comparator getColumnComparator(String columnIndex)
  {
    int index = _getIndex(columnIndex);
    return (Comparator)m_comparators.elementAt(index);
  }

  private static int _getIndex(String index)
  {
    // The parsed Integer is auto-unboxed to the returned int.
    Integer integer = new Integer(index);
    return integer;  
  }

  private static Vector _initVectorToNullOfSize(int size)
  {
    Vector v = new Vector();
    for(int i=0; i<size; i++)
    {
      // Explicit nulls are added because Vector capacity alone does not create elements that can
      // be addressed by index.
      v.add(null);
    }
    return v;
  }

} // ColumnInfo
