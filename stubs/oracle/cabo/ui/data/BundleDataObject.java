// A stand-in for the web page framework's BundleDataObject, written from its callers here.
package oracle.cabo.ui.data;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;

/**
 * A data object over a resource bundle: each key selects its translated text.
 */
public class BundleDataObject implements DataObject
{
  public BundleDataObject(ResourceBundle bundle)
  {
    _bundle = bundle;
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    if (_bundle == null || select == null)
      return null;
    try
    {
      return _bundle.getObject(select.toString());
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }

  private final ResourceBundle _bundle;
}
