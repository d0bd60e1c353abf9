/*
 * Pairs a double with a locale, a precision and an optional suffix so the value can be rendered
 * later through toString. getNumber keeps the raw value for sorting, and getComparator hands out a
 * comparator that orders data objects by such a value stored under a key.
 */
package oracle.sysman.eml.webapp;

import java.util.Comparator;
import java.util.Locale;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Allows number and Locale to be associated for later output.
 */
public class FormattedNumber 
{
  private Locale locale;
  private double number;
  private String suffix;
  private int precision;
  
  /**
   * Used by every constructor that takes no precision; it is static but not final, so changing it
   * affects only instances built afterwards.
   */
  protected static int DEFAULT_PRECISION = 1;

  public FormattedNumber(PageInfo p, double n) 
  {
    // The locale is taken from the current servlet request, so output follows the client's
    // preferred locale.
    this(p.getServletRequest().getLocale(), n, null, DEFAULT_PRECISION);
  }

  public FormattedNumber(PageInfo p, double n, String s) 
  {
    this(p.getServletRequest().getLocale(), n, s, DEFAULT_PRECISION);
  }

  public FormattedNumber(Locale l, double n) 
  {
    this(l, n, null, DEFAULT_PRECISION);
  }

  public FormattedNumber(PageInfo p, double n, int precision) 
  {
    this(p.getServletRequest().getLocale(), n, null, precision);
  }

  public FormattedNumber(Locale l, double n, String s, int p) 
  {
    locale = l;
    number = n;
    suffix = s;
    precision = p;
  }

  public String toString() {

    // With a suffix, it is appended with no separator, so suffix "%" yields the formatted digits
    // immediately followed by %.
    if(suffix == null) {
      return WebappUtil.formatNumber(locale, number, precision);
    } else {
      return new StringBuffer().append(WebappUtil.formatNumber(locale, 
                                                               number, 
                                                               precision)).
                                                               append(suffix).
                                                               toString();
    }
  }

  public double getNumber() {
    return number;
  }

  public static Comparator getComparator(String key) {
    return new FormattedNumberComparator(key);
  }

}
