package oracle.sysman.emSDK.common.tasks;

/**
 * A task name lacks one of its four parts (company, organization, product, file) or has a '/'
 * inside one.
 */
public class InvalidTaskNameException extends Exception
{
    /**
     * TaskName's checks put the offending part into the message.
     */
    public InvalidTaskNameException(String message)
    {
        super(message);
    }
}
