package oracle.sysman.oii.oiix;

/**
 * Data of the wrong type or form was handed to an installer structure.
 */
public class OiixInvalidDataException extends OiixException
{
    /**
     * Carries no message id, so getErrorMessage shows the message alone.
     */
    public OiixInvalidDataException(String message)
    {
        super(message);
    }
}
