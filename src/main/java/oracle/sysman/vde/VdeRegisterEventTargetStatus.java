/*
 * Mutable status record that starts as registration pending, with error 0 and an empty message.
 */
package oracle.sysman.vde;

class VdeRegisterEventTargetStatus
{
  int status=Vde.EVENT_TARGET_REGISTRATION_PENDING;
  int error=0;
  String message="";
}
