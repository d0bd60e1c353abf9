package oracle.sysman.emportlets.beans.util.dataSource;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 *  Container class which holds the data for all the rows in the display.
 */
public class TableTwoDDataSource
{
  /**
   * Constructor.
   */
  public TableTwoDDataSource()
  {
    // Rows are ArrayLists of CellContainer objects, and getSize assumes every cell is one.
    this.m_table = new ArrayList();
  }

  /**
   * Adds a row to the dataset
   * @param row ArrayList of CellContainer objects.
   */
  public void addDataRow(ArrayList data)
  {
    this.m_table.add(data);
    // The running size grows on add and insert but never shrinks on remove or setRowAt, so it is
    // only an upper estimate.
    m_tableSize += this.getSize(data);
  }

  /**
   * Replaces a cell of data.
   * @param columnIndex column index
   * @param rowIndex row index
   * @param data the new cell value
   */
  public void setData(int columnIndex, int rowIndex, Object data)
  {
      // Bad indexes are silently ignored only when the list throws one of these two exceptions.
      try
      {
          ArrayList t = (ArrayList)(this.m_table.get(rowIndex));
          t.set(columnIndex, data);
      }
      catch(NoSuchElementException e)
      {}
      catch (ArrayIndexOutOfBoundsException be)
      {}
  }

  /**
   * Returns a cell of data.
   * @param columnIndex column index
   * @param rowIndex row index
   * @return CellContainer object.
   */
  public Object getData(int columnIndex, int rowIndex)
  {
    // Only NoSuchElementException is caught here; an out-of-range index on an ArrayList still
    // propagates.
    try
    {
        ArrayList t = (ArrayList)(this.m_table.get(rowIndex));
        return (t.get(columnIndex));
    }
    catch(NoSuchElementException e)
    { }

    return (null);
  }

  /**
   * Returns the row specified.
   * @param int idx Index of the row to return
   * @return ArrayList which is the row at idx in the table.
   */
  public ArrayList getRow(int idx)
  {
    return ((ArrayList)(this.m_table.get(idx)));
  }

  /**
   * Removes a row from the dataset.
   * @param idx the row to remove from the dataset.
   */
  public void removeRow(int idx)
  {
    this.m_table.remove(idx);
  }

  /**
   * Returns the number of rows in this table.
   * @return number of rows
   */
  public int getRowCount()
  {
    return this.m_table.size();
  }

  /**
   * Returns the number of columns in this table.
   * @return number of columns
   */
  public int getColumnCount()
  {
    // The column count is read from the first row only, so ragged rows are not detected.
    if(this.getRowCount() <= 0)
    {
      return 0;
    }
    else
    {
      try {
          ArrayList t=(ArrayList)(this.m_table.get(0));
          return t.size();
      }
      catch(NoSuchElementException e)
      {}

    }
    return 0;
  }

  /**
   * Inserts an object (ArrayList of CellContainer objects) at the index specified.
   * @param data the Object (ArrayList of CellContainer objects) to insert
   * @param idx insertion index
   */
  public void insertRow(Object data, int idx)
  {
    this.m_table.add(idx,data);
    m_tableSize += this.getSize((ArrayList)data);
  }

  /**
   * Replaces an object (ArrayList of CellContainer objects) at the index specified.
   * @param data the Object (ArrayList of CellContainer objects) to insert
   * @param idx insertion index
   */
  public void setRowAt(Object data, int idx)
  {
    this.m_table.set(idx,data);
  }

  /**
   * Sort for a given column, the full array of tables for each row
   * @param int col
   */
  public void sortByColumn(int col, boolean desc)
  {
      //Make sure column is valid
      if (col <= 0)
          col = 1;
      if (col > getColumnCount())
          col = getColumnCount();

      // bubble sort the rows
      for (int i = 0; i < getRowCount(); i++)
      {
          // Rows swap whenever compare() returns true, giving descending order when desc is true
          // and ascending otherwise; every cell in the column must be a CellContainer with
          // non-null text.
          for (int j = 0; j< getRowCount()-i-1; j++)
          {
              String t1 = getSortText((CellContainer)getData(col-1, j));
              String t2 = getSortText((CellContainer)getData(col-1, j+1));

              if(compare(t1,t2, desc))
              {
                  ArrayList tmp = getRow(j);
                  setRowAt(getRow(j+1), j);
                  setRowAt(tmp,j+1);

                  tmp = null;
              }

              t1 = null;
              t2 = null;
          }
      }
  }

  private String getSortText(CellContainer cc)
  {
      return cc.getText();
  }

  /**
   * Both values are parsed as floats first; if either fails, both are compared as lower-cased
   * text, so "10" and "9a" compare as text.
   */
  private boolean compare(String t1, String t2, boolean desc)
  {
      // first assume it's all digits
      float tt1, tt2;

      try
      {
          tt1 = Float.valueOf(t1).floatValue();
          tt2 = Float.valueOf(t2).floatValue();

          if (desc)
              return tt1 < tt2;
          else
              return tt1 > tt2;
      }
      catch (Exception e)
      {
          // ok either not a number, free form text comparison
          if (desc)
              return (t1.toLowerCase().compareTo(t2.toLowerCase()) < 0);
          else
              return (t1.toLowerCase().compareTo(t2.toLowerCase()) > 0);
      }
  }

  /**
   * With no direction given, the sort is descending.
   */
  public void sortByColumn(int col)
  {
      sortByColumn(col, true);
  }
  
  /**
   * Calculate the size of the row passed in, in characters.
   * @param al row arraylist
   * @return size (characters) in the row.
   */
  public int getSize(ArrayList al)
  {
    int ts=0;
    Object[] ccarr = al.toArray();

    for(int i=0; i < ccarr.length;i++)
    {
      CellContainer cc = (CellContainer)ccarr[i];
      ts+=cc.getSize(); 
    }
    return ts;
  }

  /**
   * Returns the total size of the data in the table.  The value is in
   * counts of characters.
   */
  public int getSize()
  {
    return this.m_tableSize;
  }

  protected void finalize() throws Throwable
  {
      m_table = null;
      
      super.finalize();
  }

  protected ArrayList m_table = null;
  /**
   * The size starts at 100 characters before any row is added.
   */
  protected int m_tableSize = 100; //starting size
}
