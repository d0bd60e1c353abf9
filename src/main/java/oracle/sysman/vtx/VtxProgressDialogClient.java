package oracle.sysman.vtx;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The work a VtxProgressDialog runs and the texts it shows. execute runs on the dialog's own
 * thread, tells the dialog of its steps (nextStep, setAction, addText) and checks isCancelled();
 * it returns whether the work succeeded. cancelCleanup undoes what a cancelled run left.
 */
public interface VtxProgressDialogClient
{
    /**
     * Runs on the dialog's own thread, not the caller's; the result tells whether the work
     * succeeded.
     */
    public boolean execute(VtxProgressDialog pd) throws Exception;

    /**
     * Called for a cancelled run, to undo what execute had done before it stopped.
     */
    public void cancelCleanup(VtxProgressDialog pd);

    public ImageLoader getImageLoader();

    public String getProcessingDoneMessage();

    public String getProcessingFailedMessage();

    public String getCancellingMessage();

    public String getCancelledByUserMessage();

    public String getForciblyTerminatedMessage();

    /** The labels of the button while the work runs (cancel) and once it ended (close). */
    public String[] getCancelCloseButtonLabels();

    /** The labels of the details button while the details are hidden and while they are shown. */
    public String[] getShowHideDetailsButtonLabels();
}
