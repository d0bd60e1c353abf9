// A stand-in for the desktop widget toolkit's FixedAlignmentPainter (a wrapped painter placed at a fixed alignment, centered by default), written from its callers here.
package oracle.ewt.painter;

public class FixedAlignmentPainter extends AlignmentPainter
{
  private final float _x;
  private final float _y;

  public FixedAlignmentPainter(Painter wrapped)
  {
    this(wrapped, 0.5f, 0.5f);
  }

  public FixedAlignmentPainter(Painter wrapped, float alignmentX, float alignmentY)
  {
    super(wrapped);
    _x = alignmentX;
    _y = alignmentY;
  }

  protected float getAlignmentX(PaintContext context)
  {
    return _x;
  }

  protected float getAlignmentY(PaintContext context)
  {
    return _y;
  }
}
