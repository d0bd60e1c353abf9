package oracle.sysman.oii.oiix;

/**
 * A program could not be started, or failed.
 */
public class OiixSpawnException extends OiixException
{
    /**
     * OiixSpawner's messages begin with the program name.
     */
    public OiixSpawnException(String message)
    {
        super(message);
    }
}
