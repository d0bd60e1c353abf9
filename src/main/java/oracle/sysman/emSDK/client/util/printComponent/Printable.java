package oracle.sysman.emSDK.client.util.printComponent;

/**
 * A component the container prints on its own thread (WebApplication.registerForPrintJob).
 */
public interface Printable
{
    /** The title of the print job. */
    public String getTitle();

    /** Draws the component on the pages; may throw when it cannot be laid out. */
    public boolean doPrint(PrintGraphics pg) throws PrintJobException;

    /** Told of a failure of the print job. */
    public void setException(PrintJobException e);

    /** Told that the user cancelled the print job; true when the component let it go. */
    public boolean cancelPrint();
}
