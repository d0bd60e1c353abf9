package oracle.sysman.emSDK.data;

import java.text.DateFormat;

/**
 * Data in rows and columns: the cells, their column's type, name, sorting status and format, and
 * the row edits.
 */
public interface TwoDDataSource
{
  public int getColumnCount();
  public int getColumnType (int nColumn);
  public String[] getColumnNames ();
  /**
   * 0: the column is not sortable; else sortable.
   */
  public int getColumnSortingStatus (int nColumn);
  public int getRowCount();
  public Object getDataAt (int nRow,  int nColumn);
  public void setDataAt (int nRow,  int nColumn, Object data);
  public boolean isReadOnly (int nRow,  int nColumn);
  public void addRows (int count);
  public void insertRowAt (int nRow);
  public void removeRowAt (int nRow);
  public void removeAllRows ();
  public void moveRow (int nRowFrom,  int nRowTo);
  /**
   * Reorders the rows themselves, so a row index taken before the sort may name a different row
   * after it.
   */
  public void sort (int nColumn, boolean ascending);
  public int getMaximumLength (int nColumn);
  public DateFormat getDateFormat (int nColumn);
  public String[] getEnumValues (int nColumn);
}
