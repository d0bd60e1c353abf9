package oracle.sysman.vtx;

/**
 * A step that is cancelled only when it has reached a point where it can stop: a cancel during it
 * is recorded, and the client checks isCancelled() when it can.
 */
public abstract class VtxProgressDialogDelayedCancelStep extends VtxProgressDialogStep
{
    /**
     * A cancel is recorded rather than acted on; the client polls isCancelled().
     */
    public boolean isDelayedCancel()
    {
        return true;
    }
}
