/*
 * Translates a database date format model into a SimpleDateFormat pattern once, in the
 * constructor, and hands every format and parse call to that delegate. toPattern scans the model
 * from left to right. Double-quoted text and punctuation are copied as literals, and FM and FX are
 * dropped. A digit outside an element is rejected, and letters are matched against ELEMENTS,
 * taking the longest element that fits. The DateFormat base is given the delegate's calendar and
 * number format, so the two objects work on the same settings.
 */
package oracle.sysman.dateFormat;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A DateFormat on the database's date format model (NLS_DATE_FORMAT, e.g. DD-MON-RR or
 * YYYY-MM-DD HH24:MI:SS), so dates show and read as the database session shows them. The model
 * is translated once into a SimpleDateFormat pattern: elements are matched case-insensitively,
 * the longest first; punctuation and "quoted text" stay as they are, and FM and FX are taken as
 * given (they change only padding and exactness).
 */
public class OracleDateFormat extends DateFormat
{
  /** Model elements and their patterns, longer elements before their prefixes. */
  private static final String[][] ELEMENTS = {
    {"YYYY", "yyyy"}, {"SYYYY", "yyyy"}, {"RRRR", "yyyy"}, {"YYY", "yyy"}, {"YY", "yy"},
    {"RR", "yy"}, {"Y", "y"}, {"MONTH", "MMMM"}, {"MON", "MMM"}, {"MM", "MM"},
    {"DAY", "EEEE"}, {"DDD", "DDD"}, {"DD", "dd"}, {"DY", "EEE"}, {"D", "u"},
    {"HH24", "HH"}, {"HH12", "hh"}, {"HH", "hh"}, {"MI", "mm"}, {"SS", "ss"},
    {"FF9", "SSS"}, {"FF6", "SSS"}, {"FF3", "SSS"}, {"FF", "SSS"}, {"A.M.", "a"}, {"P.M.", "a"},
    {"AM", "a"}, {"PM", "a"}, {"TZH:TZM", "XXX"}, {"TZR", "z"}, {"WW", "ww"}, {"W", "W"},
    {"Q", "'Q'"}};

  /**
   * The model as given, kept only so getModel can return it.
   */
  private final String m_model;
  private final SimpleDateFormat m_format;

  public OracleDateFormat(String model) throws BadOracleDateFormatException
  {
    this(model, Locale.getDefault());
  }

  public OracleDateFormat(String model, Locale locale) throws BadOracleDateFormatException
  {
    m_model = model;
    // toPattern runs before the SimpleDateFormat is built, so a model it rejects fails the
    // constructor with BadOracleDateFormatException.
    m_format = new SimpleDateFormat(toPattern(model), locale);
    setCalendar(m_format.getCalendar());
    setNumberFormat(m_format.getNumberFormat());
  }

  /**
   * Used by clone to wrap an already built delegate without translating the model again.
   */
  private OracleDateFormat(String model, SimpleDateFormat format)
  {
    m_model = model;
    m_format = format;
    setCalendar(m_format.getCalendar());
    setNumberFormat(m_format.getNumberFormat());
  }

  public String getModel()
  {
    return m_model;
  }

  /** The SimpleDateFormat pattern of model. */
  public static String toPattern(String model) throws BadOracleDateFormatException
  {
    if (model == null)
      throw new BadOracleDateFormatException("null date format");
    StringBuffer out = new StringBuffer();
    // Matching uses the upper-cased copy while literals are copied from model, so quoted text
    // keeps its case; Locale.ENGLISH keeps the upper-casing independent of the default locale.
    String upper = model.toUpperCase(Locale.ENGLISH);
    int i = 0;
    while (i < model.length())
    {
      char c = model.charAt(i);
      if (c == '"')
      {
        int end = model.indexOf('"', i + 1);
        if (end < 0)
          throw new BadOracleDateFormatException("unterminated quoted text in " + model);
        quote(out, model.substring(i + 1, end));
        i = end + 1;
        continue;
      }
      // FM and FX add nothing to the pattern; for example FMDD-MON becomes dd-MMM.
      if (upper.startsWith("FM", i) || upper.startsWith("FX", i))
      {
        i += 2;
        continue;
      }
      if (!Character.isLetter(c))
      {
        // Digits that belong to elements such as HH24 or FF9 are consumed with their element, so a
        // digit that reaches here stands alone.
        if (Character.isDigit(c))
          throw new BadOracleDateFormatException("bad element at " + i + " in " + model);
        quote(out, String.valueOf(c));
        i++;
        continue;
      }
      String[] hit = null;
      // The whole table is searched and the longest hit wins, so order does not decide the match;
      // equal lengths keep the earlier row. For example, DD-MON-RR gives dd, '-', MMM for MON over
      // MM, '-', yy.
      for (int k = 0; k < ELEMENTS.length; k++)
        if (upper.startsWith(ELEMENTS[k][0], i) && (hit == null || ELEMENTS[k][0].length() > hit[0].length()))
          hit = ELEMENTS[k];
      if (hit == null)
        throw new BadOracleDateFormatException("unknown element at " + i + " in " + model);
      out.append(hit[1]);
      i += hit[0].length();
    }
    return out.toString();
  }

  private static void quote(StringBuffer out, String text)
  {
    // Text containing letters or apostrophes is wrapped in single quotes with each apostrophe
    // doubled, so o'clock becomes 'o''clock'; other text such as - or : is appended bare.
    if (text.length() == 0)
      return;
    boolean plain = true;
    for (int i = 0; i < text.length(); i++)
      if (Character.isLetter(text.charAt(i)) || text.charAt(i) == '\'')
        plain = false;
    if (plain)
      out.append(text);
    else
      out.append('\'').append(text.replace("'", "''")).append('\'');
  }

  public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos)
  {
    return m_format.format(date, toAppendTo, pos);
  }

  public Date parse(String source, ParsePosition pos)
  {
    return m_format.parse(source, pos);
  }

  public Object clone()
  {
    // Builds a new object over a cloned delegate, so the original and the copy never share one
    // SimpleDateFormat.
    return new OracleDateFormat(m_model, (SimpleDateFormat) m_format.clone());
  }
}
