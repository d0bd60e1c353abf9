package oracle.sysman.emSDK.client.omsClient;

/**
 * The credentials to use for a target (user, password and role), as a drag and drop provider
 * hands them to the drop target.
 */
public interface Credential
{
    /**
     * Values come as the drag and drop provider handed them; nothing here checks them.
     */
    public String getUsername();

    public String getPassword();

    public String getRole();
}
