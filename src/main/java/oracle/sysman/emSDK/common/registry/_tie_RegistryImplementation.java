/*
 * Server-side adapter that lets an object implementing RegistryImplementationOperations stand in
 * as a _RegistryImplementationImplBase. Each operation, including the name, scope and
 * naming-context queries, is passed unchanged to the delegate given at construction, and results
 * and exceptions come back untouched.
 */
package oracle.sysman.emSDK.common.registry;

public class _tie_RegistryImplementation
    extends _RegistryImplementationImplBase
{

    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and each forwarded call dereferences it.
     */
    private RegistryImplementationOperations _impl;


    // Constructors

    public _tie_RegistryImplementation() {
        super();
    }

    /**
     * The delegate is stored as given, without a null check.
     */
    public _tie_RegistryImplementation(RegistryImplementationOperations delegate) {
        super();
        this._impl = delegate;
    }

    /**
     * Forwards to the delegate, and the result is returned as is; the same holds for every
     * operation below.
     */
    public String getRegistryName() {
        return _impl.getRegistryName();
    }

    public String getRegistryScope() {
        return _impl.getRegistryScope();
    }

    public String getRegistryNamingContext()
        throws RegistryException
    {
        return _impl.getRegistryNamingContext();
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
    public RegistryImplementationOperations _delegate() {
        return _impl;
    }
}
