// A stand-in for the desktop widget toolkit's TwoDDataSource (a table of values by column and row), written from its callers here.
package oracle.ewt.dataSource;

public interface TwoDDataSource
{
  int getColumnCount();

  int getRowCount();

  Object getData(int column, int row);

  void setData(int column, int row, Object data);

  void addDataSourceListener(TwoDDataSourceListener l);

  void removeDataSourceListener(TwoDDataSourceListener l);
}
