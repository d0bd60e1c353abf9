// A stand-in for the desktop widget toolkit's LookAndFeel (named colors and color schemes over Swing's look and feel), written from its callers here.
package oracle.ewt;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;

public class LookAndFeel
{
  /** Keys of the look's colors. */
  public static final String LIGHT_INTENSITY = "LookAndFeel.lightIntensity";
  public static final String DARK_LOOK = "LookAndFeel.darkLook";
  public static final String DIALOG = "LookAndFeel.dialog";
  public static final String CONTROL_SHADOW = "LookAndFeel.controlShadow";

  private final UIDefaults _defaults = new UIDefaults();
  private final ColorScheme[] _schemes;
  private ColorScheme _scheme;

  LookAndFeel()
  {
    java.util.HashMap standard = new java.util.HashMap();
    standard.put(LIGHT_INTENSITY, _swing("TextField.background", Color.white));
    standard.put(DARK_LOOK, _swing("control", Color.lightGray));
    standard.put(DIALOG, _swing("control", Color.lightGray));
    standard.put(CONTROL_SHADOW, _swing("controlShadow", Color.gray));
    java.util.HashMap contrast = new java.util.HashMap();
    contrast.put(LIGHT_INTENSITY, Color.white);
    contrast.put(DARK_LOOK, Color.gray);
    contrast.put(DIALOG, Color.lightGray);
    contrast.put(CONTROL_SHADOW, Color.darkGray);
    _schemes = new ColorScheme[] { new ColorScheme("Standard", standard), new ColorScheme("High Contrast", contrast) };
    _defaults.put("Alert.warningImage", javax.swing.UIManager.getIcon("OptionPane.warningIcon"));
    _defaults.put("Alert.errorImage", javax.swing.UIManager.getIcon("OptionPane.errorIcon"));
    _defaults.put("Alert.informationImage", javax.swing.UIManager.getIcon("OptionPane.informationIcon"));
    _defaults.put("Alert.questionImage", javax.swing.UIManager.getIcon("OptionPane.questionIcon"));
    setDefaultColorScheme(_schemes[0]);
  }

  private static Color _swing(String key, Color fallback)
  {
    Color c = javax.swing.UIManager.getColor(key);
    return (c != null) ? c : fallback;
  }

  public UIDefaults getDefaults()
  {
    return _defaults;
  }

  public ColorScheme[] getColorSchemes()
  {
    return _schemes.clone();
  }

  /** Makes the scheme's colors the defaults' colors. */
  public void setDefaultColorScheme(ColorScheme scheme)
  {
    _scheme = scheme;
    for (Iterator it = scheme.getColors().entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry)it.next();
      _defaults.put(e.getKey(), e.getValue());
    }
  }

  public ColorScheme getDefaultColorScheme()
  {
    return _scheme;
  }
}
