package oracle.sysman.vtx;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

/**
 * Image filter that makes pixels of the given color fully transparent.
 */
public class VtxAlphaFilter extends RGBImageFilter
{
  private int _transparentColorRGB;

  public VtxAlphaFilter(Color transparentColor)
  {
    // Alpha is masked off, so only the red, green and blue channels are compared.
    _transparentColorRGB = transparentColor.getRGB() & 0x00FFFFFF;
    // The result depends only on the color, so filtering a palette gives the same image.
    canFilterIndexColorModel = true;
  }

  public int filterRGB(int x, int y, int rgb)
  {
    boolean transparent = ((rgb & 0x00FFFFFF) == _transparentColorRGB);
    // 0 means fully transparent; all other pixels pass through unchanged.
    return (transparent ? 0 : rgb);
  }
}
