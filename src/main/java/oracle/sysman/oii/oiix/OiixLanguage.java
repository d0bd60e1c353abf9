package oracle.sysman.oii.oiix;

import java.util.Locale;

/**
 * The languages the installer knows.
 */
public class OiixLanguage
{
   public static final Locale ENGLISH = Locale.ENGLISH;
}
