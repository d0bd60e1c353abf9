package oracle.sysman.emSDK.adminObj.client;

/**
 * A failure of the console's editing of an object (a page that cannot show or apply it).
 */
public class GuiException extends Exception
{
    public GuiException()
    {
        super();
    }

    /**
     * PropertyPage shows this message in an alert when initializePage throws.
     */
    public GuiException(String message)
    {
        super(message);
    }
}
