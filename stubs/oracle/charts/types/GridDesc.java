// A stand-in for the charting library's grid descriptions, written from its callers here.
package oracle.charts.types;

/**
 * The grid lines across the plot at one axis's labels.
 */
public class GridDesc
{
  public boolean isDrawGrid()
  {
    return _draw;
  }

  public void setDrawGridOff()
  {
    _draw = false;
  }

  public void setDrawGridOn()
  {
    _draw = true;
  }

  private boolean _draw = true;
}
