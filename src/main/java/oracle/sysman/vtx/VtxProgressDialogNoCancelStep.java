package oracle.sysman.vtx;

/**
 * A step that cannot be cancelled: the Cancel button is disabled while it runs.
 */
public abstract class VtxProgressDialogNoCancelStep extends VtxProgressDialogStep
{
    /**
     * Overrides the default true, so Cancel stays disabled for the step.
     */
    public boolean isCancellable()
    {
        return false;
    }
}
