// A stand-in for the web page framework's DataSet, written from its callers here.
package oracle.cabo.ui.data;

/**
 * A list of data objects that is a data object itself.
 */
public interface DataSet extends DataObject, DataObjectList
{
}
