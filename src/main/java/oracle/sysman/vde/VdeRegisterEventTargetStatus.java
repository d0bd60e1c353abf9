package oracle.sysman.vde;

class VdeRegisterEventTargetStatus
{
  /**
   * Starts at 204 with no error until something sets it.
   */
  int status=204;
  int error=0;
  String message="";
}
