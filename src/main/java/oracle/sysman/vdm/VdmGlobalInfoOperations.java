/*
 * Declares the key-checked operations for reading and writing the global SMTP server and sender
 * e-mail settings; only the setters also declare VxxIllegalAccessException for refused callers.
 */
package oracle.sysman.vdm;

import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

public interface VdmGlobalInfoOperations
{

    void setSMTPServer(VxxOEMKey key, String server)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException;

    String getSMTPServer(VxxOEMKey key)
        throws VxxInvalidOEMKeyException, VdmGlobalInfoException;

    void setSMTPEmail(VxxOEMKey key, String email)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException;

    String getSMTPEmail(VxxOEMKey key)
        throws VxxInvalidOEMKeyException, VdmGlobalInfoException;
}
