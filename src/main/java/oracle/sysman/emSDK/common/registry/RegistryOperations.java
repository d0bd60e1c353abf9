package oracle.sysman.emSDK.common.registry;

/**
 * Operations of the IDL interface Registry: a tree of string keys ("/a/b/c") with string values.
 */
public interface RegistryOperations
{
    /** Sets the value of the key. */
    public void put(String key, String value)
        throws InvalidKeyException, RegistryException;

    /** Removes the key. */
    public void removeKey(String key)
        throws NotFoundException, InvalidKeyException, RegistryException;

    /** Sets the keys under the key: each entry key is taken relative to it. */
    public void putSubtree(String key, Entry[] values)
        throws InvalidKeyException, RegistryException;

    /** Removes the key and every key under it. */
    public void removeSubtree(String key)
        throws NotFoundException, InvalidKeyException, RegistryException;

    /** Writes the registry to where it is kept. */
    public void saveRegistry()
        throws RegistryException;

    /** The value of the key. */
    public String get(String key)
        throws NotFoundException, InvalidKeyException, RegistryException;

    /** The keys under the key, relative to it (each starting with "/"), with their values. */
    public Entry[] getSubtree(String key)
        throws InvalidKeyException, RegistryException;

    /** The names of the keys one level under the key. */
    public String[] getSubtreeKeys(String key)
        throws InvalidKeyException, RegistryException;
}
