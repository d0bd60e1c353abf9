/*
 * Carries one task's name, name/value system parameters, an opaque byte parameter and a numeric
 * id, which VniTaskInfoSort orders by and VniTaskInfoHelper marshals.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;

/**
 * VniTaskInfo interface definition.
 */
final public class VniTaskInfo implements java.io.Serializable {

    static final long serialVersionUID = 6591237277729742028L;

    public VniTaskName taskName;
    public VniNameValuePair[] systemParameterList;
    public byte[] parameter;
    public int taskId;

    public VniTaskInfo() {
    }

    public VniTaskInfo(VniTaskName taskName,
        VniNameValuePair[] systemParameterList, byte[] parameter,
        int taskId) {

        this.taskName = taskName;
        this.systemParameterList = systemParameterList;
        this.parameter = parameter;
        this.taskId = taskId;
    }

    /**
     * Inserts this object into a fresh Any from the default ORB and returns the Any's string form,
     * so the text depends on the ORB.
     */
    public String toString() {
        Any any = org.omg.CORBA.ORB.init().create_any();
        oracle.sysman.vni.VniTaskInfoHelper.insert(any, this);
        return (any.toString());
    }
}
