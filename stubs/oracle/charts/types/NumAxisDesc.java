// A stand-in for the charting library's NumAxisDesc, written from its callers here.
package oracle.charts.types;

/**
 * The range of a value axis; an end not set follows the data.
 */
public class NumAxisDesc
{
  public void setExtentMin(double min)
  {
    _min = Double.valueOf(min);
  }

  public void setExtentMax(double max)
  {
    _max = Double.valueOf(max);
  }

  /** The axis minimum, or null to follow the data. */
  public Double getExtentMin()
  {
    return _min;
  }

  public Double getExtentMax()
  {
    return _max;
  }

  private Double _min;
  private Double _max;
}
