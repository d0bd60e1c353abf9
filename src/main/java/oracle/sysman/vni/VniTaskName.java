/*
 * Names a task by company, organization, product and file name. It is marshalled by
 * VniTaskNameHelper, which toString uses through a CORBA Any.
 */
package oracle.sysman.vni;

import org.omg.CORBA.Any;

/**
 * Task Name interface definition.
 */
final public class VniTaskName implements java.io.Serializable {

    static final long serialVersionUID = 346151671458626347L;

    public String company;
    public String organization;
    public String product;

    public String fileName;

    public VniTaskName() {
    }

    public VniTaskName(String company, String organization, String product,
        String fileName) {

        this.company = company;
        this.organization = organization;
        this.product = product;

        this.fileName = fileName;
    }

    /**
     * The text is the default ORB's rendering of an Any holding this value, not a join of the four
     * fields.
     */
    public String toString() {
        Any any = org.omg.CORBA.ORB.init().create_any();
        oracle.sysman.vni.VniTaskNameHelper.insert(any, this);
        return (any.toString());
    }
}
