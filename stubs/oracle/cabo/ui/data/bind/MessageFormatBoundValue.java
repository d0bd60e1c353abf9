// A stand-in for the web page framework's MessageFormatBoundValue, written from its callers here.
package oracle.cabo.ui.data.bind;

import java.text.MessageFormat;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A message pattern, itself bound, filled with the values of bound parameters.
 */
public class MessageFormatBoundValue implements BoundValue
{
  public MessageFormatBoundValue(BoundValue format, BoundValue[] parameters)
  {
    _format = format;
    _parameters = (parameters == null) ? new BoundValue[0] : parameters;
  }

  public Object getValue(RenderingContext context)
  {
    Object pattern = _format.getValue(context);
    if (pattern == null)
      return null;
    Object[] args = new Object[_parameters.length];
    for (int i = 0; i < args.length; i++)
      args[i] = (_parameters[i] == null) ? null : _parameters[i].getValue(context);
    Locale locale = (context == null || context.getLocaleContext() == null)
                    ? Locale.getDefault() : context.getLocaleContext().getLocale();
    return new MessageFormat(pattern.toString(), locale).format(args);
  }

  private final BoundValue _format;
  private final BoundValue[] _parameters;
}
