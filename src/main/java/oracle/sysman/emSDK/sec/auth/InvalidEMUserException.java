/*
 * Checked exception with an optional reason message, visible only within this package.
 */
package oracle.sysman.emSDK.sec.auth;

class InvalidEMUserException extends Exception
{
   InvalidEMUserException(){ super();}
   InvalidEMUserException(String pReason) {super(pReason);}
}
