// A stand-in for the desktop widget toolkit's Sortable (a source that sorts its rows by a column), written from its callers here.
package oracle.ewt.dataSource;

public interface Sortable
{
  void sort(int column, boolean ascending);
}
