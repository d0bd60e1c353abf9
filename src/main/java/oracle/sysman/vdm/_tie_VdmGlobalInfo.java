/*
 * Wraps a VdmGlobalInfoOperations object and implements the SMTP server and e-mail getters and
 * setters of _VdmGlobalInfoImplBase by passing each call's arguments unchanged to that object,
 * returning or throwing whatever it does.
 */
package oracle.sysman.vdm;

import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

public class _tie_VdmGlobalInfo extends _VdmGlobalInfoImplBase {
  private VdmGlobalInfoOperations _impl;

  /**
   * Leaves _impl null, so every forwarded call throws NullPointerException; only the delegate
   * constructor makes the operations usable.
   */
  public _tie_VdmGlobalInfo() {
  }

  public _tie_VdmGlobalInfo( VdmGlobalInfoOperations delegate ) {
    this._impl = delegate;
  }

  public void setSMTPServer( VxxOEMKey seaKey, String smtpServer ) throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException {
      this._impl.setSMTPServer( seaKey, smtpServer );
  }

  public String getSMTPServer( VxxOEMKey seaKey ) throws VxxInvalidOEMKeyException, VdmGlobalInfoException {
      return this._impl.getSMTPServer( seaKey );
  }

  public void setSMTPEmail( VxxOEMKey seaKey, String smtpEmail ) throws VxxIllegalAccessException, VxxInvalidOEMKeyException, VdmGlobalInfoException {
      this._impl.setSMTPEmail( seaKey, smtpEmail );
  }

  public String getSMTPEmail( VxxOEMKey seaKey ) throws VxxInvalidOEMKeyException, VdmGlobalInfoException {
      return this._impl.getSMTPEmail( seaKey );
  }

  /**
   * Returns the wrapped object itself, not a copy.
   */
  public VdmGlobalInfoOperations _delegate() {
    return (VdmGlobalInfoOperations)this._impl;
  }
}
