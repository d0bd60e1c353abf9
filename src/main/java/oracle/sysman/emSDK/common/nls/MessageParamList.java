/*
 * Holds an ordered list of message arguments in a Vector; ParameterizedMessage.doSubs reads them
 * by index through numParams and elementAt, filling each %s in turn.
 */
package oracle.sysman.emSDK.common.nls;

import java.util.Vector;

public class MessageParamList {
    private Vector params = new Vector();

    public MessageParamList() {
    }

    public MessageParamList(MessageParamList list) {

        // Copies the references, so both lists share the item objects but later additions to one
        // list do not appear in the other.
        for (int i = 0; i < list.numParams(); i++) {
            Object obj = list.elementAt(i);
            params.addElement(obj);
        }
    }

    public MessageParamList(Object[] objectList) {

        this();

        for (int i = 0; i < objectList.length; i++)
            this.addItem(objectList[i]);
    }

    public void addItem(Object item) {
        params.addElement(item);
    }

    /**
     *  This routine does the same thing as addItem; it is here for compatibility.
     */
    public void addElement(Object item) {
        params.addElement(item);
    }

    /**
     * Same as getItem; kept for compatibility.
     */
    public Object elementAt(int index) {
        // An index outside 0 to numParams()-1 throws ArrayIndexOutOfBoundsException from Vector.
        return params.elementAt(index);
    }

    public Object getItem(int index) {
        return params.elementAt(index);
    }

    public int numParams() {
        return params.size();
    }

    public void clearParameters() {
        params.removeAllElements();
    }
}
