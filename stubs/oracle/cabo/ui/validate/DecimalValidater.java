// A stand-in for the web page framework's DecimalValidater, written from its callers here.
package oracle.cabo.ui.validate;

import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The value must be a decimal number, with the locale's decimal separator.
 */
public class DecimalValidater implements ClientValidater
{
  public String getPattern(Locale locale)
  {
    char point = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
    return "[-+]?[0-9]*(" + Pattern.quote(String.valueOf(point)) + "[0-9]+)?";
  }
}
