package oracle.sysman.vtx;

/**
 * One step of the work a VtxProgressDialog shows: its description (listed in the dialog) and
 * whether its progress is bounded (getBounds() not 0: the progress bar shows how far the step is;
 * 0: the working image only). A plain step can be cancelled at once.
 */
public abstract class VtxProgressDialogStep
{
    /**
     * Listed in the dialog as the step's line.
     */
    public abstract String getDescription();

    /**
     * 0 marks an unbounded step, shown by the working image; any other value drives the progress
     * bar.
     */
    public abstract int getBounds();

    /** Whether Cancel is offered while this step runs. */
    public boolean isCancellable()
    {
        return true;
    }

    /** Whether a cancel waits until the step has reached a point where it can stop. */
    public boolean isDelayedCancel()
    {
        return false;
    }
}
