/*
 * Checked base exception for printing failures, with or without a message.
 */
package oracle.sysman.emSDK.client.util.printComponent;

/**
 * Printing a component failed.
 */
public class PrintJobException extends Exception
{
    public PrintJobException()
    {
        super();
    }

    public PrintJobException(String message)
    {
        super(message);
    }
}
