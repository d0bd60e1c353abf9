// A stand-in for the desktop widget toolkit's BoundedRangeModelImpl (a value between a minimum and maximum), written from its callers here.
package oracle.ewt.meter;

import javax.swing.DefaultBoundedRangeModel;

public class BoundedRangeModelImpl extends DefaultBoundedRangeModel
{
  public BoundedRangeModelImpl(int min, int max, int value)
  {
    super(value, 0, min, max);
  }
}
