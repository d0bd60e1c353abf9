package oracle.sysman.vde;

import oracle.sysman.vdiBaseComps.VdiObjectExecID;

// This object helps to figure out which occurrences can be acknowledged.
class VdeAcknowledgeableObj {
    VdiObjectExecID execID;
    String nodeName = null;

    VdeAcknowledgeableObj(VdiObjectExecID execID, String nodeName) {
        this.execID = execID;
        this.nodeName = nodeName;
    }
}
