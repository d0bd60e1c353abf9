// A stand-in for the desktop widget toolkit's ColorScheme (a named set of the look's colors), written from its callers here.
package oracle.ewt;

import java.util.Map;

public class ColorScheme
{
  private final String _name;
  private final Map _colors;

  ColorScheme(String name, Map colors)
  {
    _name = name;
    _colors = colors;
  }

  public String getName()
  {
    return _name;
  }

  Map getColors()
  {
    return _colors;
  }
}
