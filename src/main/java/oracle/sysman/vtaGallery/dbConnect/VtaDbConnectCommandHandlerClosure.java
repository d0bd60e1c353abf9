package oracle.sysman.vtaGallery.dbConnect;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;

/**
 * Shows the exception of a failed connect in an error alert (run on the event thread by
 * VtaDbConnectCommandHandler).
 */
class VtaDbConnectCommandHandlerClosure implements Runnable
{
    private final BufferedFrame frame;
    private final Exception ex;

    /**
     * ex must not be null: run reads its message.
     */
    VtaDbConnectCommandHandlerClosure(BufferedFrame frame, Exception ex)
    {
        this.frame = frame;
        this.ex = ex;
    }

    public void run()
    {
        // The alert's text is the exception's own message, which may be null.
        new ExceptionAlert(frame, ex, ex.getMessage(), 0, 1).runAlert();
    }
}
