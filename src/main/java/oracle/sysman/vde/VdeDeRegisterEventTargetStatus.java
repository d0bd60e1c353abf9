/*
 * Outcome of one target deregistration attempt; starts pending, with error 0 and an empty message.
 */
package oracle.sysman.vde;

class VdeDeRegisterEventTargetStatus {

    int status; 
    int error;
    String message;

    VdeDeRegisterEventTargetStatus()
    {
        this.status = Vde.EVENT_TARGET_DEREGISTRATION_PENDING; 
        this.error = 0;
        this.message = "";
    }

}
