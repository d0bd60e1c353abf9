// A stand-in for the web page framework's ClientValidater, written from its callers here.
package oracle.cabo.ui.validate;

import java.util.Locale;

/**
 * A check of a text field that the browser makes: the value must match a pattern (written as
 * the field's HTML "pattern" attribute).
 */
public interface ClientValidater
{
  /** The regular expression the whole value must match, for the user's locale. */
  public String getPattern(Locale locale);
}
