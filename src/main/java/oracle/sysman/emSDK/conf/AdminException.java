package oracle.sysman.emSDK.conf;

/**
 * An entry of an administration file that TargetInstaller reads is not valid.
 */
public class AdminException extends Exception
{
    /**
     * The message describes the entry that failed.
     */
    public AdminException(String message)
    {
        super(message);
    }
}
