// A stand-in for the desktop widget toolkit's nls StringUtils (mnemonic markers in labels), written from its callers here.
package oracle.bali.share.nls;

public final class StringUtils
{
  private StringUtils()
  {
  }

  /**
   * Index in the stripped text of the character after the first single '&amp;', or -1.
   */
  public static int getMnemonicIndex(String text)
  {
    if (text == null)
      return -1;
    int removed = 0;
    for (int i = 0; i < text.length() - 1; i++)
    {
      if (text.charAt(i) == '&')
      {
        if (text.charAt(i + 1) == '&')
        {
          i++;
          removed++;
        }
        else
          return i - removed;
      }
    }
    return -1;
  }

  /**
   * The text with its mnemonic marker removed ('&amp;&amp;' stands for a plain '&amp;').
   */
  public static String stripMnemonic(String text)
  {
    if (text == null || text.indexOf('&') < 0)
      return text;
    StringBuffer b = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == '&' && i + 1 < text.length())
      {
        i++;
        c = text.charAt(i);
      }
      else if (c == '&')
        continue;
      b.append(c);
    }
    return b.toString();
  }
}
