// A stand-in for the desktop widget toolkit's OneDDataSource (a list of values), written from its callers here.
package oracle.ewt.dataSource;

public interface OneDDataSource
{
  int getItemCount();

  Object getData(int index);

  void setData(int index, Object data);

  void addDataSourceListener(OneDDataSourceListener l);

  void removeDataSourceListener(OneDDataSourceListener l);
}
