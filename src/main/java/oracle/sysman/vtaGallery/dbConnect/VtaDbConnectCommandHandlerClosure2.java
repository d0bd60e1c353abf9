package oracle.sysman.vtaGallery.dbConnect;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;

/**
 * Shows a message alert of the given type and buttons (run on the event thread by
 * VtaDbConnectCommandHandler): with the exception's details when there is one, and with the
 * help topic messageCode of the help book moduleName when one is named.
 */
class VtaDbConnectCommandHandlerClosure2 implements Runnable
{
    private final BufferedFrame frame;
    private final Exception ex;
    private final int alertType;
    private final int buttonMask;
    private final String message;
    private final String moduleName;
    private final String messageCode;

    /**
     * ex and moduleName may be null; messageCode is read only when moduleName is set.
     */
    VtaDbConnectCommandHandlerClosure2(BufferedFrame frame, Exception ex, int alertType, int buttonMask,
                                       String message, String moduleName, String messageCode)
    {
        this.frame = frame;
        this.ex = ex;
        this.alertType = alertType;
        this.buttonMask = buttonMask;
        this.message = message;
        this.moduleName = moduleName;
        this.messageCode = messageCode;
    }

    public void run()
    {
        // Without an exception a plain alert shows just the message; with one, the exception's
        // details are added.
        AppAlert alert = (ex != null)
            ? new ExceptionAlert(frame, ex, message, alertType, buttonMask)
            : new AppAlert(frame, message, alertType, buttonMask);
        // The help topic is set only together with its book, so a topic without a book is never
        // set.
        if (moduleName != null)
        {
            alert.setHelpBook(moduleName);
            alert.setHelpTopic(messageCode);
        }
        alert.runAlert();
    }
}
