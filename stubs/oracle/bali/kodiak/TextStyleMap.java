// A stand-in for the desktop widget toolkit's kodiak TextStyleMap (the styles of the kinds of text a code editor shows), written from its callers here.
package oracle.bali.kodiak;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class TextStyleMap
{
  public static final String PLAIN_STYLEKEY = "plain";
  public static final String KEYWORD_STYLEKEY = "keyword";
  public static final String QUOTE_STYLEKEY = "quote";
  public static final String COMMENT_STYLEKEY = "comment";

  private final Map _styles = new HashMap();

  /** A new map of the default styles. */
  public static TextStyleMap getDefault()
  {
    TextStyleMap m = new TextStyleMap();
    m.put(PLAIN_STYLEKEY, new TextStyle(Color.black, Font.PLAIN));
    m.put(KEYWORD_STYLEKEY, new TextStyle(new Color(0, 0, 160), Font.BOLD));
    m.put(QUOTE_STYLEKEY, new TextStyle(new Color(0, 128, 0), Font.PLAIN));
    m.put(COMMENT_STYLEKEY, new TextStyle(Color.gray, Font.ITALIC));
    return m;
  }

  public TextStyle get(String key)
  {
    return (TextStyle)_styles.get(key);
  }

  public void put(String key, TextStyle style)
  {
    _styles.put(key, style);
  }
}
