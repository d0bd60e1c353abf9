/*
 * Exposes a TwoDDataSource as a TableUIDataSource, like AbstractTableUIDataSource, except that the
 * wrapped source is optional. It can be supplied at construction, set later, or left null. Every
 * delegated method first checks it for null and, when it is absent, acts as a read-only table of
 * one row and one column whose only cell holds an empty string, ignoring all edits. The
 * presentation getters answer fixed defaults whether or not a source is set.
 */
package oracle.sysman.emSDK.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 A very simple to use implementation of the TableUIDataSource interface.
 */
public class SimpleTableUIDataSource implements TableUIDataSource
{

  protected String showAll="no";

  protected int indexOfFirstVisibleRow=-1;

  /**
   * The data object that contains the raw data for the table
   */
  protected TwoDDataSource twoDDataSource = null;

  /**
   * Default Constructor
   */
  public SimpleTableUIDataSource()
  {
  }

  /**
   * Constructor using TwoDDataSource
   * 
   * @param twoDDataSrc twoDDataSource
   */
  public SimpleTableUIDataSource(TwoDDataSource twoDDataSrc)
  {
    twoDDataSource = twoDDataSrc;
  }

  public TwoDDataSource getTwoDDataSource()
  {
    return twoDDataSource;
  }

  /**
   * Can replace the source at any time, and later calls go to the new object; showAll and
   * indexOfFirstVisibleRow are not reset.
   */
  public void setTwoDDataSource(TwoDDataSource twoDDataSrc)
  {
    twoDDataSource = twoDDataSrc;
  }

  public int getColumnCount()
  {
    // With no source the table reports one column; together with the one row from getRowCount,
    // this gives a single cell that getDataAt fills with "".
    if (twoDDataSource == null)
      return 1;

    return twoDDataSource.getColumnCount();
  }

  public int getColumnType (int nColumn)
  {
    if (twoDDataSource == null)
      return 0;

    return twoDDataSource.getColumnType(nColumn);
  }

  public String[] getColumnNames ()
  {
    if (twoDDataSource == null)
      return null;

    return twoDDataSource.getColumnNames();
  }

  public int getColumnSortingStatus (int nColumn)
  {
    if (twoDDataSource == null)
      return 0;

    return twoDDataSource.getColumnSortingStatus(nColumn);
  }

  public int getRowCount()
  {
    // One row, not zero, so a renderer still draws the single placeholder cell.
    if (twoDDataSource == null)
      return 1;

    return twoDDataSource.getRowCount();
  }

  public Object getDataAt (int nRow,
                           int nColumn)
  {
    // The placeholder cell holds an empty string rather than null.
    if (twoDDataSource == null)
      return "";

    return twoDDataSource.getDataAt(nRow,nColumn);
  }

  public void setDataAt (int    nRow,
                         int    nColumn,
                         Object data)
  {
    // With no source the write is dropped silently; this and the row-editing and sort methods
    // below do nothing until a source is set.
    if (twoDDataSource == null)
      return;

    twoDDataSource.setDataAt(nRow,nColumn,data);
  }

  public boolean isReadOnly (int nRow,
                             int nColumn)
  {
    // Without a source every cell is read-only, which matches setDataAt ignoring writes.
    if (twoDDataSource == null)
      return true;

    return twoDDataSource.isReadOnly(nRow,nColumn);
  }

  public void addRows (int count)
  {
    if (twoDDataSource == null)
      return;

    twoDDataSource.addRows(count);
  }

  public void insertRowAt (int nRow)
  {
    if (twoDDataSource == null)
      return;

    twoDDataSource.insertRowAt(nRow);
  }

  public void removeRowAt (int nRow)
  {
    if (twoDDataSource == null)
      return;

    twoDDataSource.removeRowAt(nRow);
  }

  public void removeAllRows ()
  {
    if (twoDDataSource == null)
      return;

    twoDDataSource.removeAllRows();
  }

  public void moveRow (int nRowFrom,
                       int nRowTo)
  {
    if (twoDDataSource == null)
      return;

    twoDDataSource.moveRow(nRowFrom,nRowTo);
  }

  public void sort (int     nColumn,
                    boolean ascending)
  {
    if (twoDDataSource == null)
      return;

    twoDDataSource.sort(nColumn,ascending);
  }

  public int getMaximumLength (int nColumn)
  {
    // The placeholder column reports 15, the same default as Column.maximumLength, while
    // AbstractTwoDDataSource defaults to 10.
    if (twoDDataSource == null)
      return 15;

    return twoDDataSource.getMaximumLength(nColumn);
  }

  public DateFormat getDateFormat (int nColumn)
  {
    // A new SimpleDateFormat with default pattern and locale is created on each call, so callers
    // never share one instance.
    if (twoDDataSource == null)
      return (new SimpleDateFormat());

    return twoDDataSource.getDateFormat(nColumn);
  }

  public String[] getEnumValues (int nColumn)
  {
    if (twoDDataSource == null)
    {
      // Returns a one-element array holding "" instead of null, so a caller listing enum values
      // gets a single blank choice for the placeholder column.
      String[] theEnumValues = {""};
      return theEnumValues;
    }

    return twoDDataSource.getEnumValues(nColumn);
  }

  /**
   * Alignment and every per-cell decoration getter below ignore the source and answer fixed
   * defaults: automatic alignment and null values.
   */
  public int getColumnAlignment(int nColumn)
  {
    return ALIGN_AUTOMATIC;
  }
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
  
  public String getImageHeightAt (int nRow, int nColumn)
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

  public String getFormValueName (int nColumn)
  {
    return null;
  }
  /**
   * No column is ever hidden and every row is selectable, with or without a source.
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
   * Two items are reported per column while every per-item getter below returns null, so both
   * items of any cell come back empty.
   */
  public int getItemCount (int nColumn){ return 2; }

  public int getItemLayout (int nColumn){ return LAYOUT_HORIZONTAL; }

  /**
   * Spacing 5 and item type 0 are fixed for every column and item; 0 lies outside the TYPE_
   * constants, which start at 100.
   */
  public int getItemSpacing (int nColumn){ return 5; }

  public int getItemType (int nColumn,  int nItem){ return 0; }

  public Object getDataAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getImageAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getImageWidthAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getImageHeightAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getShortDescAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getStyleClassAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public Object getInlineStyleAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getOnClickAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  public String getUrlAt(int nRow, int nColumn, int nItem) 
  {  
    return null;   
  }
  
}
