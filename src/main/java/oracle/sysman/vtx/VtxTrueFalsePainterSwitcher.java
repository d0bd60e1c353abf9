/*
 * Picks one of two painters from a cell's paint data: a Boolean decides directly, and any other
 * value goes through toString() and Boolean.valueOf. So only text equal to "true", ignoring case,
 * selects the true painter.
 */
package oracle.sysman.vtx;

import java.awt.Image;

import oracle.ewt.painter.AbstractPainterSwitcher;
import oracle.ewt.painter.FixedImagePainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

public 
class VtxTrueFalsePainterSwitcher
      extends AbstractPainterSwitcher 
{
  public
  VtxTrueFalsePainterSwitcher(Painter truePainter,
                              Painter falsePainter)
  {
    super(truePainter,
          falsePainter) ;
  }

  public
  VtxTrueFalsePainterSwitcher(Image trueImage,
                              Image falseImage)
  {
    super(new FixedImagePainter(trueImage, 0),
          new FixedImagePainter(falseImage, 0)) ;
  }

  protected boolean
  useTruePainter(PaintContext context)
  {
    Object data = context.getPaintData(null) ;

    if (data instanceof Boolean)
    {
      return(((Boolean) data).booleanValue()) ;
    }
    else 
    {
      // For example, "TRUE" selects the true painter, while "yes" or "1" select the false one.
      return(Boolean.valueOf(data.toString()).booleanValue()) ;
    }
  }
}
