package oracle.sysman.emSDK.util.jdk;

/**
 * An operating system command could not be run, or failed.
 */
public class TaskExecuteException extends EMException
{
    public TaskExecuteException(String message)
    {
        // Only a message is kept, with no cause.
        super(message);
    }
}
