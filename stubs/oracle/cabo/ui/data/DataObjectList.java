// A stand-in for the web page framework's DataObjectList, written from its callers here.
package oracle.cabo.ui.data;

/**
 * An indexed list of data objects, such as the rows of a table.
 */
public interface DataObjectList
{
  public int getLength();

  public DataObject getItem(int index);
}
