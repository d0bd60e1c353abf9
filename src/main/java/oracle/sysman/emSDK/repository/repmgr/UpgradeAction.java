package oracle.sysman.emSDK.repository.repmgr;

/**
 * Upgrades a product's schema from one version to another; -1 for both when the action runs
 * whatever the versions are.
 */
public interface UpgradeAction extends Action
{
    /**
     * The action may be stopped by interrupting its thread.
     */
    public void upgrade(String productName, int fromVersion, int toVersion)
        throws RepositoryActionException, InterruptedException;
}
