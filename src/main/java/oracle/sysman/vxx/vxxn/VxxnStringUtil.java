package oracle.sysman.vxx.vxxn;

/**
 * Checks on names as the database takes them.
 */
public final class VxxnStringUtil
{
  /** The longest identifier the database takes. */
  public static final int MAX_ID_LENGTH = 30;

  private VxxnStringUtil()
  {
  }

  /**
   * True for a valid identifier: unquoted, a letter followed by letters, digits, _, $ or #; or
   * in double quotes, any characters but the double quote and NUL. At most 30 characters,
   * the quotes not counted.
   */
  public static boolean isValidOracleID(String id)
  {
    if (id == null || id.length() == 0)
      return false;
    // Both ends must be quotes; a lone leading quote falls through to the unquoted rules and fails
    // there.
    if (id.length() >= 2 && id.charAt(0) == '"' && id.charAt(id.length() - 1) == '"')
    {
      String inner = id.substring(1, id.length() - 1);
      // The quotes are not counted, so a quoted id may be 32 characters long.
      return inner.length() > 0 && inner.length() <= MAX_ID_LENGTH
          && inner.indexOf('"') < 0 && inner.indexOf('\0') < 0;
    }
    // isLetter accepts any Unicode letter, not only ASCII ones.
    if (id.length() > MAX_ID_LENGTH || !Character.isLetter(id.charAt(0)))
      return false;
    for (int i = 1; i < id.length(); i++)
    {
      char c = id.charAt(i);
      // isLetterOrDigit likewise accepts non-ASCII letters and digits.
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#')
        return false;
    }
    return true;
  }
}
