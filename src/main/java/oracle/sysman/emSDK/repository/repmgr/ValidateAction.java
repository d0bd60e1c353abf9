package oracle.sysman.emSDK.repository.repmgr;

/** Checks a product's schema in the repository; throws when it is not valid. */
public interface ValidateAction extends Action
{
    /**
     * Returning normally means the schema is valid.
     */
    public void validate(String productName) throws RepositoryActionException, InterruptedException;
}
