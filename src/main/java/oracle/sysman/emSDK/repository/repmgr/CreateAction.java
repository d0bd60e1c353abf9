package oracle.sysman.emSDK.repository.repmgr;

/** Creates a product's schema objects in the repository. */
public interface CreateAction extends Action
{
    /**
     * Throws InterruptedException when the operation is cancelled.
     */
    public void create(String productName) throws RepositoryActionException, InterruptedException;
}
