// A stand-in for the desktop widget toolkit's Range (the whole numbers from a minimum to a maximum), written from its callers here.
package oracle.ewt.iterator;

public class Range
{
  private final int _min;
  private final int _max;

  public Range(int min, int max)
  {
    _min = min;
    _max = max;
  }

  public int getMinimum()
  {
    return _min;
  }

  public int getMaximum()
  {
    return _max;
  }

  /** The value moved into the range. */
  public int clip(int value)
  {
    return Math.max(_min, Math.min(_max, value));
  }
}
