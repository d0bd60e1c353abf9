package oracle.sysman.vtt.vtti;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.graphics.SynthesizingImageSet;
import oracle.ewt.painter.AbstractPainter;
import oracle.ewt.painter.PaintContext;

/*
 * Sub-class AbstractPainter to paint either one image or another.
 */
public class VttiTwoImagePainter
       extends AbstractPainter
{
  /** Image for TRUE condition. */
  private Image _trueImage;

  /** Image for FALSE condition. */
  private Image _falseImage;

  /** ImageSet for TRUE condition. */
  private ImageSet _trueImageSet;

  /** ImageSet for FALSE condition. */
  private ImageSet _falseImageSet;

  /**
   * Constructor.
   */
  public VttiTwoImagePainter (Image openImage, Image closedImage)
  {
    super();

    setTrueImage( openImage );
    setFalseImage( closedImage );
  }

  /**
   * Gets the TRUE image.
   */
  public Image getTrueImage ()
  {
    return _trueImage;
  }

  /**
   * Sets the TRUE image.
   */
  public void setTrueImage (Image trueImage)
  {
    _trueImage = trueImage;
    // Synthesizing sets derive the other paint state images from the one given; a null image
    // leaves the set null and paint draws nothing for that state.
    _trueImageSet = (_trueImage == null)
                     ? (ImageSet)null
                     : new SynthesizingImageSet (_trueImage, 1);
  }

  /**
   * Gets the FALSE image.
   */
  public Image getFalseImage ()
  {
    return _falseImage;
  }

  /**
   * Sets the FALSE image.
   */
  public void setFalseImage (Image falseImage)
  {
    _falseImage = falseImage;
    _falseImageSet = (_falseImage == null)
                      ? (ImageSet)null
                      : new SynthesizingImageSet (_falseImage, 1);
  }

  /**
   * Gets the preferred size for the shape, within the given bounds.
   *
   * @param context the paint context.
   * @param maxWidth the maximum width available for the region.
   * @param maxHeight the maximum height available for the region.
   * @return the preferred size for the shape.
   */
  public Dimension getSize (PaintContext context, int maxWidth, int maxHeight)
  {
    // Never larger than the bounds, but may be smaller in either direction.
    Dimension size = getMinimumSize (context);

    if (size.width > maxWidth)
    {
      size.width = maxWidth;
    }

    if (size.height > maxHeight)
    {
      size.height = maxHeight;
    }

    return size;
  }

  /**
   * Gets the minimum size for the shape.
   *
   * @param context the paint context.
   * @return the minimum size for the shape.
   */
  public Dimension getMinimumSize (PaintContext context)
  {
    // Takes the larger width and height of the two images so the cell does not resize when the
    // value flips between them.
    Dimension  size1 = _getSize (context, getFalseImage());
    Dimension  size2 = _getSize (context, getTrueImage ());

    if (size1.width > size2.width)
    {
      size2.width  = size1.width;
    }
    if (size1.height > size2.height)
    {
      size2.height  = size1.height;
    }

    return size2;
  }

  /**
   * Asks the shape to paint itself within the given bounds using
   * the given context and graphics object.
   *
   * @param context the paint context.
   * @param g the graphics object to paint with; after this method
   *    returns, the graphics state of this object must be the same
   *    as it was before the method was invoked.
   * @param bx the x location of the bounds within the given graphics object.
   * @param by the y location of the bounds within the given graphics object.
   * @param bwidth the width within the bounds in which to paint.
   * @param bheight the height within the bounds in which to paint.
   */
  public void paint (
    PaintContext context,
    Graphics g,
    int bx,
    int by,
    int bwidth,
    int bheight)
  {
    ImageSet imageSet = _getImageSet (context);

    if (imageSet != null)
    {
      // Only the bits kept by the mask pass to the image set; the paint state bits 0x20 and 0x40
      // are cleared.
      imageSet.paintImage (context.getPaintState() & 0x9f, g,
                           bx,
                           by,
                           context.getImageObserver());
    }
  }


  /**
   * Returns the repaint flags.
   *
   * @param context the paint context.
   * @return repaint flags.
   */
  public int getRepaintFlags (PaintContext context)
  {
    // No state change alone triggers a repaint; only the paint data differs between images.
    return (0);
  }

  /*-----------------------------------------------------------------------
   * Private.
   */

  /**
   * Gets the ImageSet for TRUE or FALSE.
   */
  private ImageSet _getImageSet (PaintContext context)
  {
    // Paint data of "YES" selects the TRUE image.
    Object data = context.getPaintData(getDataKey());

    // The paint data must be a non-null String; anything other than YES in any case, such as NO,
    // picks the FALSE image.
    if (((String)data).equalsIgnoreCase("YES"))
    {
      return _trueImageSet;
    }
    else
    {
      return _falseImageSet;
    }
  }

  private Dimension _getSize (
    PaintContext context,
    Image image)
  {
    int width = 0;
    int height = 0;

    // An image that is null or fails to load counts as 0 by 0.
    if (image != null && ImageUtils.loadImage (image))
    {
      ImageObserver imageObserver = context.getImageObserver();
      width = image.getWidth (imageObserver);
      height = image.getHeight (imageObserver);
    }

    return new Dimension (width, height);
  }
}
