package oracle.sysman.emSDK.repository.repmgr;

/**
 * Lets a long repository action stop when the user cancels the operation.
 */
public interface CancelChecker
{
    /** Throws InterruptedException once the operation has been cancelled. */
    public void checkForCancel() throws InterruptedException;
}
