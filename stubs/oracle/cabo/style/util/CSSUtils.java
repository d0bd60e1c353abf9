// A stand-in for the web page framework's CSSUtils, written from its callers here.
package oracle.cabo.style.util;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads CSS values.
 */
public class CSSUtils
{
  /**
   * The color of a CSS color value: "#rgb", "#rrggbb" or a basic color name (such as "Blue");
   * null when the value is none of these.
   */
  public static Color parseColor(String value)
  {
    if (value == null)
      return null;
    String v = value.trim().toLowerCase();
    Color named = (Color) _NAMES.get(v);
    if (named != null)
      return named;
    if (v.startsWith("#"))
      v = v.substring(1);
    try
    {
      if (v.length() == 3)
        return new Color(Integer.parseInt(v.substring(0, 1), 16) * 17,
                         Integer.parseInt(v.substring(1, 2), 16) * 17,
                         Integer.parseInt(v.substring(2, 3), 16) * 17);
      if (v.length() == 6)
        return new Color(Integer.parseInt(v, 16));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    return null;
  }

  private static void _name(String name, int rgb)
  {
    _NAMES.put(name, new Color(rgb));
  }

  private static final Map _NAMES = new HashMap();

  static
  {
    _name("black", 0x000000);
    _name("silver", 0xC0C0C0);
    _name("gray", 0x808080);
    _name("grey", 0x808080);
    _name("white", 0xFFFFFF);
    _name("maroon", 0x800000);
    _name("red", 0xFF0000);
    _name("purple", 0x800080);
    _name("fuchsia", 0xFF00FF);
    _name("green", 0x008000);
    _name("lime", 0x00FF00);
    _name("olive", 0x808000);
    _name("yellow", 0xFFFF00);
    _name("navy", 0x000080);
    _name("blue", 0x0000FF);
    _name("teal", 0x008080);
    _name("aqua", 0x00FFFF);
    _name("orange", 0xFFA500);
  }

  private CSSUtils()
  {
  }
}
