// A stand-in for the desktop widget toolkit's util StringUtils (mnemonic markers in labels), written from its callers here.
package oracle.ewt.util;

public final class StringUtils
{
  private StringUtils()
  {
  }

  public static int getMnemonicIndex(String text)
  {
    return oracle.bali.share.nls.StringUtils.getMnemonicIndex(text);
  }

  public static String stripMnemonic(String text)
  {
    return oracle.bali.share.nls.StringUtils.stripMnemonic(text);
  }
}
