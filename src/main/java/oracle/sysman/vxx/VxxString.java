package oracle.sysman.vxx;

import java.util.StringTokenizer;

/**
 * String helpers for showing SQL to a person.
 */
public final class VxxString
{
  /** The clauses that begin a new line when SQL is laid out for reading. */
  private static final String[] CLAUSES = {
    "ADD", "BEGIN", "CONNECT", "CONSTRAINT", "DATAFILE", "DEFAULT", "END", "EXTENT", "FROM",
    "GROUP", "IDENTIFIED", "INITRANS", "LOGFILE", "LOGGING", "MAXTRANS", "NOLOGGING", "ORDER",
    "PCTFREE", "PCTUSED", "PROFILE", "QUOTA", "SELECT", "SET", "STORAGE", "TABLESPACE",
    "TEMPORARY", "UNION", "USING", "VALUES", "WHERE", "SIZE", "AUTOEXTEND"};

  private VxxString()
  {
  }

  /**
   * Lays SQL out on lines: words are separated by single spaces, and each clause keyword outside
   * quotes starts a new line, indented; each statement ends its line at ';'.
   */
  public static String SQLStringTokenizer(String sql)
  {
    if (sql == null)
      return "";
    StringBuffer out = new StringBuffer();
    // Delimiters come back as tokens so that whitespace, quotes and ';' can each be acted on.
    StringTokenizer st = new StringTokenizer(sql, " \t\r\n'\";", true);
    boolean inQuote = false;
    char quote = 0;
    boolean lineStart = true;
    while (st.hasMoreTokens())
    {
      String tok = st.nextToken();
      char c = tok.charAt(0);
      // Inside quotes every token, whitespace and ';' included, is copied as is until a lone token
      // of the opening quote character.
      if (inQuote)
      {
        out.append(tok);
        if (tok.length() == 1 && c == quote)
          inQuote = false;
        continue;
      }
      // Whitespace is dropped; each word gets a single space or a new line before it instead, so
      // runs of whitespace become one space.
      if (c == ' ' || c == '\t' || c == '\r' || c == '\n')
        continue;
      if (c == ';')
      {
        out.append(";\n");
        lineStart = true;
        continue;
      }
      // The first word of a line gets no separator, so a clause right after ';' starts its line
      // without indent.
      if (!lineStart)
      {
        // Clause matching ignores case: "SELECT a from t where x = 1" becomes "SELECT a\n  from
        // t\n  where x = 1".
        if (isClause(tok))
          out.append("\n  ");
        else
          out.append(' ');
      }
      out.append(tok);
      lineStart = false;
      // The opening quote is placed after its separator like any word; text up to the closing
      // quote is kept as written.
      if (c == '\'' || c == '"')
      {
        inQuote = true;
        quote = c;
      }
    }
    return out.toString();
  }

  private static boolean isClause(String word)
  {
    for (int i = 0; i < CLAUSES.length; i++)
      if (CLAUSES[i].equalsIgnoreCase(word))
        return true;
    return false;
  }
}
