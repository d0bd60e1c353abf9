package oracle.sysman.emSDK.client.util.printComponent;

/**
 * The component does not fit the page layout (a column wider than the page).
 */
public class UnsupportedLayoutException extends PrintJobException
{
    /**
     * Carries no message; the type itself says why.
     */
    public UnsupportedLayoutException()
    {
        super();
    }
}
