package oracle.sysman.vxx.dbCache;

import java.util.Locale;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Helpers of the database cache screens.
 */
public class DbCacheMisc
{
    /**
     * Only static helpers; the class is not meant to be instantiated.
     */
    private DbCacheMisc()
    {
    }

    /** The text of a message of the "DbCache" bundle in the default locale. */
    public static String getMessage(String key)
    {
        return MessageBundle.getMessageBundle("DbCache", Locale.getDefault()).getMessage(key, false);
    }
}
