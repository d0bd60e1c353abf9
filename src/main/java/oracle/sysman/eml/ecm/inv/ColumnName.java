/*
 * Immutable pairing of a column name with the Comparator used to sort that column; both values are
 * stored as given, null included.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.Comparator;

public class ColumnName
{
  private String m_columnName;
  private Comparator m_sortOrder;

  public ColumnName(String columnName, Comparator sortOrder)
  {
    m_columnName = columnName;
    m_sortOrder = sortOrder;
  }    // constructor

public String getColumnName()
  {
    return m_columnName;
  }    // getColumnName

public Comparator getSortOrder()
  {
    return m_sortOrder;
  }    // getSortOrder
} // end ColumnName
