// A stand-in for the desktop widget toolkit's kodiak SQL language (what a code editor marks in SQL), written from its callers here.
package oracle.bali.kodiak.lang;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SQL
{
  private static final SQL _INSTANCE = new SQL();
  private final Set _keywords = new HashSet(Arrays.asList(new String[] {
    "ADD", "ALL", "ALTER", "AND", "ANY", "AS", "ASC", "BEGIN", "BETWEEN", "BY", "CASCADE", "CHECK", "COLUMN",
    "COMMIT", "CONSTRAINT", "CREATE", "DATABASE", "DEFAULT", "DELETE", "DESC", "DISTINCT", "DROP", "ELSE", "END",
    "EXISTS", "FOR", "FOREIGN", "FROM", "FUNCTION", "GRANT", "GROUP", "HAVING", "IDENTIFIED", "IN", "INDEX",
    "INSERT", "INTO", "IS", "KEY", "LIKE", "NOT", "NULL", "ON", "OR", "ORDER", "PACKAGE", "PRIMARY", "PROCEDURE",
    "REFERENCES", "REPLACE", "REVOKE", "ROLE", "ROLLBACK", "SELECT", "SEQUENCE", "SET", "SYNONYM", "TABLE",
    "TABLESPACE", "THEN", "TO", "TRIGGER", "UNION", "UNIQUE", "UPDATE", "USER", "VALUES", "VIEW", "WHERE", "WITH" }));

  private SQL()
  {
  }

  public static SQL getLanguage()
  {
    return _INSTANCE;
  }

  public boolean isKeyword(String word)
  {
    return _keywords.contains(word.toUpperCase());
  }

  /** The start of a comment running to the end of its line. */
  public String getLineComment()
  {
    return "--";
  }

  public char getQuote()
  {
    return '\'';
  }
}
