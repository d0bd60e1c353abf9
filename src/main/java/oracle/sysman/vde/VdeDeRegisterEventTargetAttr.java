package oracle.sysman.vde;

/**
 * This class is used in obtaining the event attr for deregistering the event from an agent. 
 */

class VdeDeRegisterEventTargetAttr  {
    /**
     * -1 means no event id has been set yet.
     */
    int id = -1;

    String name = "";
    String owner = "";
    String target = "";
    String targetType = "";
    String node = "";
}
