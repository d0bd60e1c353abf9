package oracle.sysman.vxx;

import java.util.Locale;

/**
 * Turns the locale codes that clients send ("en_US", "fr", "ja_JP_variant") into Locales.
 */
public final class VxxLocale
{
  private VxxLocale()
  {
  }

  /** The Locale for code; the default locale when code is null or empty. */
  public static Locale getLocale(String code)
  {
    if (code == null || code.trim().length() == 0)
      return Locale.getDefault();
    // Hyphens are read as underscores, so "en-US" gives the same Locale as "en_US"; the limit of 3
    // keeps any further underscores inside the variant.
    String[] parts = code.trim().replace('-', '_').split("_", 3);
    if (parts.length == 1)
      return new Locale(parts[0]);
    if (parts.length == 2)
      return new Locale(parts[0], parts[1]);
    return new Locale(parts[0], parts[1], parts[2]);
  }
}
