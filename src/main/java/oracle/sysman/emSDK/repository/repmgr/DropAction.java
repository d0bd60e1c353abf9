package oracle.sysman.emSDK.repository.repmgr;

/** Drops a product's schema objects from the repository. */
public interface DropAction extends Action
{
    /**
     * Throws InterruptedException when the operation is cancelled.
     */
    public void drop(String productName) throws RepositoryActionException, InterruptedException;
}
