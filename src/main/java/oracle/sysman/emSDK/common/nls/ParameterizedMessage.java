package oracle.sysman.emSDK.common.nls;

/**
 * Classes to handle parameterized ASCII messages.
 *
 * 1) The parameter substitution criteria will always be the two characters: %s This should be used in
 * conjunction with the ParameterizedMessage object.
 *
 * 2) The parameter list class should be used to add each item; the order added is the order substituted.
 *
 * 3) Parameterized messages can have internal messages based on lookups which are pameterized; however these
 * messages should be looked up first, then used as the main parameter to this message
 *
 * @see java.util.ResourceBundle
 */
public class ParameterizedMessage {
    private String m_msg;

    public ParameterizedMessage(String msg) {
        m_msg = msg;
    }

    public ParameterizedMessage(String msg, MessageParamList paramList) {
        m_msg = msg;
        doSubs(paramList);
    }

    /**
     * Replaces each %s in order with the matching list element. Surplus %s markers are dropped
     * with nothing in their place, and surplus elements are ignored. For example, "a%sb%s" with
     * ["X"] gives "aXb". The result replaces m_msg, so a second call finds no markers left.
     */
    public String doSubs(MessageParamList list) {
        String s = new String(m_msg);
        // A null list leaves the text unchanged.
        if (list != null) {
            String tmp = new String("");
            int pos = 0;
            int x = s.indexOf("%s", pos);
            int plistIdx = 0;
            while (x != -1) {
                tmp = tmp + s.substring(pos, x);
                if (plistIdx < list.numParams())
                    tmp = tmp + list.elementAt(plistIdx);
                pos = x + 2;
                x = s.indexOf("%s", pos);
                plistIdx++;
            }
            // add on the last portion of the string...
            tmp = tmp + s.substring(pos);
            s = tmp;
        }
        m_msg = s;
        return s;
    }

    /**
     * Adds the parameter list to the message and returns the message text after the parameters are
     * added.
     */

    public String setMessageText(String s, MessageParamList param) {
        m_msg = s;
        doSubs(param);

        return m_msg;
    }

    public void setMessageText(String s) {
        m_msg = s;
    }

    public String getMessageText() {
        return m_msg;
    }

    public String clearMessageText() {
        m_msg = "";
        return m_msg;
    }

}
