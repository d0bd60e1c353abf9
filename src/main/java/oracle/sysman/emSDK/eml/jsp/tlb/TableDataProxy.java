package oracle.sysman.emSDK.eml.jsp.tlb;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 *  Exposes a block of at most blockSize rows of a TwoDDataSource, starting at
 *  the first visible row, as a DataObjectList.
 */
class TableDataProxy implements DataObjectList
{
  private int rowCount;
  private int blockSize;
  private int indexOfFirstVisibleRow;
  private TwoDDataSource dataSource;

  public TableDataProxy(int rowCount, 
                  int blockSize, 
                  int indexOfFirstVisibleRow, 
                  TwoDDataSource dataSource)
  {
    this.rowCount = rowCount;
    this.blockSize = blockSize;
    this.indexOfFirstVisibleRow = indexOfFirstVisibleRow;
    this.dataSource = dataSource;
  }

  public DataObject getItem(int index)
  {
    // Index is relative to the block; for example index 2 with first visible row 10 reads row 12.
    return new RowDataProxy(index + indexOfFirstVisibleRow, dataSource);
  }
  
  public int getLength() 
  {
    // The last block may be short: rowCount 25, first row 20, blockSize 10 gives length 5.
    int amountLeft = rowCount - indexOfFirstVisibleRow;
    return (amountLeft < blockSize) ? amountLeft : blockSize;
  }
}
