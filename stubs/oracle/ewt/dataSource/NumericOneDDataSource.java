// A stand-in for the desktop widget toolkit's NumericOneDDataSource (a list of the numbers 1, 2, 3...), written from its callers here.
package oracle.ewt.dataSource;

public class NumericOneDDataSource extends NullOneDDataSource
{
  public NumericOneDDataSource(int count)
  {
    super(count);
  }

  /** The item's number, counted from 1. */
  public Object getData(int index)
  {
    return Integer.valueOf(index + 1);
  }
}
