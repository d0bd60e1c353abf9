/*
 * Server-side adapter that lets an object implementing RegistryOperations stand in as a
 * _RegistryImplBase: each registry operation is passed unchanged, with the same arguments, results
 * and exceptions, to the delegate given at construction.
 */
package oracle.sysman.emSDK.common.registry;

public class _tie_Registry
    extends _RegistryImplBase
{

    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and every forwarded call dereferences it.
     */
    private RegistryOperations _impl;


    // Constructors

    public _tie_Registry() {
        super();
    }

    /**
     * The delegate is stored as given; null is not checked here.
     */
    public _tie_Registry(RegistryOperations delegate) {
        super();
        this._impl = delegate;
    }

    public void put(String key, String value)
        throws InvalidKeyException, RegistryException
    {
        _impl.put(key,value);
    }

    public void removeKey(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        _impl.removeKey(key);
    }

    public void putSubtree(String key, Entry[] values)
        throws InvalidKeyException, RegistryException
    {
        _impl.putSubtree(key,values);
    }

    public void removeSubtree(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        _impl.removeSubtree(key);
    }

    public void saveRegistry()
        throws RegistryException
    {
        _impl.saveRegistry();
    }

    public String get(String key)
        throws NotFoundException, InvalidKeyException, RegistryException
    {
        return _impl.get(key);
    }

    public Entry[] getSubtree(String key)
        throws InvalidKeyException, RegistryException
    {
        return _impl.getSubtree(key);
    }

    public String[] getSubtreeKeys(String key)
        throws InvalidKeyException, RegistryException
    {
        return _impl.getSubtreeKeys(key);
    }


    /**
     * Returns the object that all operations are forwarded to.
     */
    public RegistryOperations _delegate() {
        return _impl;
    }
}
