/*
 * Forwards each Vds call unchanged to _impl and returns its result. Any exception _impl throws
 * passes back to _invoke in _VdsImplBase, which marshals the declared ones into exception replies.
 */
package oracle.sysman.vds;

import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Tie servant for Vds: every operation is passed to the VdsOperations delegate.
 */
public class _tie_Vds extends _VdsImplBase
{
    private VdsOperations _impl;

    /**
     * Leaves _impl null, which _delegate then returns.
     */
    public _tie_Vds()
    {
    }

    public _tie_Vds(VdsOperations impl)
    {
        _impl = impl;
    }

    public boolean principalLogout(VxxOEMKey keyOEMSession)
    {
        return _impl.principalLogout(keyOEMSession);
    }

    public VxxOEMKey secureLogon(String p_Username, String p_Password)
        throws VdsInvalidPrincipalException
    {
        return _impl.secureLogon(p_Username, p_Password);
    }

    public VxxOEMKey secureLogonEx(String p_Username, String p_Password, String p_ClientVersion)
        throws VdsInvalidPrincipalException, VdsVersionMismatchException
    {
        return _impl.secureLogonEx(p_Username, p_Password, p_ClientVersion);
    }

    public boolean logout(VxxOEMKey keyOEMSession)
    {
        return _impl.logout(keyOEMSession);
    }

    public void clientHeartbeat(VxxOEMKey keyOEMSession) throws VxxInvalidOEMKeyException
    {
        _impl.clientHeartbeat(keyOEMSession);
    }

    public void validateProduct(VxxOEMKey id, String p1, int version)
        throws VdsValidationFailedException
    {
        _impl.validateProduct(id, p1, version);
    }

    /**
     * Returns the very object given to the constructor, not a copy, so callers share it with this
     * servant.
     */
    public VdsOperations _delegate()
    {
        return _impl;
    }
}
