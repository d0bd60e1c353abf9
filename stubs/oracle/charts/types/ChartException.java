// A stand-in for the charting library's ChartException, written from its callers here.
package oracle.charts.types;

/**
 * A chart can't be drawn from its data.
 */
public class ChartException extends Exception
{
  public ChartException(String message)
  {
    super(message);
  }
}
