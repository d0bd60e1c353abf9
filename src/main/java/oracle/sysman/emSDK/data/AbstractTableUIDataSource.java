/*
 * Adapts a TwoDDataSource to the TableUIDataSource interface by forwarding every data, structure,
 * editing and sorting call to the wrapped object given at construction. The presentation queries
 * ignore that object and answer fixed defaults: no URLs, images, styles or handlers, automatic
 * alignment, no hidden columns and every row selectable. The only state kept here is the wrapped
 * source plus two mutable settings, showAll and the first visible row index, which are stored and
 * returned without checks.
 */
package oracle.sysman.emSDK.data;

import java.text.DateFormat;

/**
 A simple to use implementation of the TableUIDataSource interface
 that uses a data object which implements the TwoDDataSource interface.
 */
public class AbstractTableUIDataSource implements TableUIDataSource
{

  /**
   * Starts as the string "no" and is only stored and returned, so any string passed to setShowAll
   * is kept as given.
   */
  protected String showAll="no";

  /**
   * Starts at -1 before any setter call; setIndexOfFirstVisibleRow stores any int, including
   * negatives or values past getRowCount.
   */
  protected int indexOfFirstVisibleRow=-1;
  /**
   * The data object that contains the raw data for the table
   */
  protected TwoDDataSource twoDDataSource;

  /**
   * Constructor using TwoDDataSource
   */
  public AbstractTableUIDataSource(TwoDDataSource twoDDataSrc)
  {
    // The argument must be non-null, because every delegated method dereferences it without a null
    // check and would throw a NullPointerException.
    twoDDataSource = twoDDataSrc;
  }

  public TwoDDataSource getTwoDDataSource()
  {
    return twoDDataSource;
  }

  public int getColumnCount()
  {
    return twoDDataSource.getColumnCount();
  }

  public int getColumnType (int nColumn)
  {
    return twoDDataSource.getColumnType(nColumn);
  }

  public String[] getColumnNames ()
  {
    return twoDDataSource.getColumnNames();
  }

  public int getColumnSortingStatus (int nColumn)
  {
    return twoDDataSource.getColumnSortingStatus(nColumn);
  }

  public int getRowCount()
  {
    return twoDDataSource.getRowCount();
  }

  public Object getDataAt (int nRow,
                           int nColumn)
  {
    return twoDDataSource.getDataAt(nRow,nColumn);
  }

  public void setDataAt (int    nRow,
                         int    nColumn,
                         Object data)
  {
    twoDDataSource.setDataAt(nRow,nColumn,data);
  }

  public boolean isReadOnly (int nRow,
                             int nColumn)
  {
    return twoDDataSource.isReadOnly(nRow,nColumn);
  }

  public void addRows (int count)
  {
    twoDDataSource.addRows(count);
  }

  public void insertRowAt (int nRow)
  {
    twoDDataSource.insertRowAt(nRow);
  }

  public void removeRowAt (int nRow)
  {
    twoDDataSource.removeRowAt(nRow);
  }

  public void removeAllRows ()
  {
    twoDDataSource.removeAllRows();
  }

  public void moveRow (int nRowFrom,
                       int nRowTo)
  {
    twoDDataSource.moveRow(nRowFrom,nRowTo);
  }

  public void sort (int     nColumn,
                    boolean ascending)
  {
    twoDDataSource.sort(nColumn,ascending);
  }

  public int getMaximumLength (int nColumn)
  {
    return twoDDataSource.getMaximumLength(nColumn);
  }

  public DateFormat getDateFormat (int nColumn)
  {
    return twoDDataSource.getDateFormat(nColumn);
  }

  public String[] getEnumValues (int nColumn)
  {
    return twoDDataSource.getEnumValues(nColumn);
  }

  /**
   * Every column reports ALIGN_AUTOMATIC whatever nColumn is, even an out-of-range index.
   */
  public int getColumnAlignment(int nColumn)
  {
    return ALIGN_AUTOMATIC;
  }
  /**
   * This and the following per-cell decoration getters return null for any row and column, so a
   * table built on this class shows plain cell data only.
   */
  public String getUrlAt (int nRow, int nColumn)
  {
    return null;
  }
  public String getImageAt (int nRow, int nColumn)
  {
    return null;
  }
  public String getImageWidthAt (int nRow, int nColumn)
  {
    return null;
  }
  public String getShortDescAt (int nRow, int nColumn)
  {
    return null;
  }

  public String getStyleClassAt (int nRow, int nColumn)
  {
    return null;
  }

  public Object getInlineStyleAt (int nRow, int nColumn)
  {
    return null;
  }

  public String getOnClickAt (int nRow, int nColumn)
  {
    return null;
  }

  public String getImageHeightAt (int nRow, int nColumn)
  {
    return null;
  }

  public String getFormValueName (int nColumn)
  {
    return null;
  }

  /**
   * No column is ever hidden and every row is selectable; a subclass must override these to change
   * either.
   */
  public boolean isColumnHidden (int nColumn)
  {
    return false;
  }
  public boolean isRowSelectable (int nRow)
  {
    return true;
  }

  public int getIndexOfFirstVisibleRow ()
  {
    return indexOfFirstVisibleRow;
  }

  public void setIndexOfFirstVisibleRow (int index)
  {
    indexOfFirstVisibleRow = index;
  }

  public String getShowAll()
  {
    return showAll;
  }

  public void setShowAll(String showAllValue)
  {
    showAll=showAllValue;
  }
  
  /**
   * Every column reports two items, yet the per-item getters below all return null, so a caller
   * that walks items 0 and 1 of a cell gets null data and no decorations for both.
   */
  public int getItemCount (int nColumn){ return 2; }

  public int getItemLayout (int nColumn){ return LAYOUT_HORIZONTAL; }

  /**
   * Item spacing is fixed at 5 here, while the Column holder defaults its itemSpacing to 10.
   */
  public int getItemSpacing (int nColumn){ return 5; }

  /**
   * Item type 0 is returned for every column and item, outside the TYPE_ constants, which start at
   * 100.
   */
  public int getItemType (int nColumn,  int nItem){ return 0; }

  public Object getDataAt (int nRow,  int nColumn, int nItem){ return null; }

  public String getImageAt (int nRow,  int nColumn, int nItem){ return null; }

  public String getImageWidthAt (int nRow,  int nColumn, int nItem){ return null; }

  public String getImageHeightAt (int nRow,  int nColumn, int nItem){ return null; }

  public String getShortDescAt (int nRow,  int nColumn, int nItem){ return null; }
  
  public String getStyleClassAt (int nRow, int nColumn, int nItem){ return null; }

  public Object getInlineStyleAt (int nRow, int nColumn, int nItem){ return null; }

  public String getOnClickAt (int nRow, int nColumn, int nItem){ return null; }

  public String getUrlAt (int nRow,  int nColumn, int nItem){ return null; }

}
