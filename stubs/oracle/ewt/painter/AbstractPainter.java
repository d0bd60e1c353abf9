// A stand-in for the desktop widget toolkit's AbstractPainter, written from its callers here.
package oracle.ewt.painter;

import java.awt.Dimension;

public abstract class AbstractPainter implements Painter
{
  private Object _dataKey;

  protected AbstractPainter()
  {
  }

  protected AbstractPainter(Object dataKey)
  {
    _dataKey = dataKey;
  }

  /** The key of the data this painter shows (null: the painted value). */
  public Object getDataKey()
  {
    return _dataKey;
  }

  protected Object getData(PaintContext context)
  {
    return context.getPaintData(getDataKey());
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return getMinimumSize(context);
  }

  public Dimension getMinimumSize(PaintContext context)
  {
    return new Dimension(0, 0);
  }

  public Dimension getSize(PaintContext context, int maxWidth, int maxHeight)
  {
    Dimension d = getPreferredSize(context);
    return new Dimension(Math.min(d.width, maxWidth), Math.min(d.height, maxHeight));
  }

  public int getRepaintFlags(PaintContext context)
  {
    return 1;
  }

  public int getInvalidateFlags(PaintContext context)
  {
    return 1;
  }

  public boolean isTransparent(PaintContext context)
  {
    return true;
  }
}
