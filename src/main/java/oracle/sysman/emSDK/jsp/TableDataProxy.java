package oracle.sysman.emSDK.jsp;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.data.TwoDDataSource;

/**
  * Exposes the visible block of rows of a TwoDDataSource as a
  * DataObjectList, creating a row proxy for each requested item.
  */
public class TableDataProxy implements DataObjectList
{
  private int rowCount;
  private int blockSize;
  private int indexOfFirstVisibleRow;
  private TwoDDataSource dataSource;
  private String copyParams;
  private HttpServletRequest request;
  private String showAll;
  
  public TableDataProxy(int rowCount, int blockSize, int indexOfFirstVisibleRow, TwoDDataSource dataSource)
  {
    this(rowCount, blockSize, indexOfFirstVisibleRow, dataSource, null, null);
  }
  
  public TableDataProxy(int rowCount, int blockSize, int indexOfFirstVisibleRow, TwoDDataSource dataSource,
                        String copyParams, HttpServletRequest request)
  {
    // The showAll value defaults to "no", which limits the length to one block.
    this(rowCount, blockSize, indexOfFirstVisibleRow, dataSource, copyParams, request, "no");
  }
  
  public TableDataProxy(int rowCount, int blockSize, int indexOfFirstVisibleRow, TwoDDataSource dataSource,
                        String copyParams, HttpServletRequest request, String showAll)
  {
    this.rowCount = rowCount;
    this.blockSize = blockSize;
    this.indexOfFirstVisibleRow = indexOfFirstVisibleRow;
    this.dataSource = dataSource;
    this.copyParams = copyParams;
    this.request = request;
    this.showAll = showAll;
  }
  
  public DataObject getItem(int rowIndex)
  {
    return new RowDataProxy(rowIndex + indexOfFirstVisibleRow, dataSource, copyParams, request);
  }
  
  public int getLength()
  {
    // With showAll "yes", the length is every row from the first visible row to the end, since
    // getItem offsets by the first visible row.
    if ("yes".equals(showAll))
      return rowCount - indexOfFirstVisibleRow;
    else
    {
      // The length is capped at the rows left after the first visible row. For rowCount 23, first
      // row 20 and blockSize 10, it is 3. A first row past rowCount gives a negative length.
      int remaining = rowCount - indexOfFirstVisibleRow;
      return (remaining < blockSize) ? remaining : blockSize;
    }
  }
}
