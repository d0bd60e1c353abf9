package oracle.sysman.vto;

import oracle.sysman.emSDK.adminObj.client.CreationFailureException;

/**
 * This defines the exception object that can be thrown when creation of 
 * a VtoObject or VtoWizard fails.
 */
public final class VtoCreationFailureException extends CreationFailureException {

  /**
   * Null after the no-argument constructor. Both other constructors copy the reason here as well
   * as passing it to the superclass.
   */
  public String reason ;

  public VtoCreationFailureException () {
    super() ;
  }

  public VtoCreationFailureException (String reason) {
    super(reason) ;
    this.reason = reason ;
  }

  /**
   * Creates a <code>VtoCreationFailureException</code>.
   * @param reason The reason for the exception.
   */
  public VtoCreationFailureException (
    int trace, String reason, String[] clazzArray
    ) {
    super(trace, reason, clazzArray) ;
    this.reason = reason ;
  }
}
