// A stand-in for the web page framework's BundleBoundValue, written from its callers here.
package oracle.cabo.ui.data.bind;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A text of a resource bundle, in the locale of the page being rendered.
 */
public class BundleBoundValue implements BoundValue
{
  public BundleBoundValue(String bundleName, Object key)
  {
    _bundleName = bundleName;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    Locale locale = (context == null || context.getLocaleContext() == null)
                    ? Locale.getDefault() : context.getLocaleContext().getLocale();
    try
    {
      return ResourceBundle.getBundle(_bundleName, locale).getObject(_key.toString());
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private final String _bundleName;
  private final Object _key;
}
