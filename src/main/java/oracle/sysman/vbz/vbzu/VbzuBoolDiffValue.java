/*
 * Wraps a Boolean as a diff value. TRUE and FALSE are shared instances, but the public
 * constructors allow other instances, so equals compares the wrapped boolean values rather than
 * references. toString gives "true" or "false".
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class       VbzuBoolDiffValue extends VbzuDiffValue implements Serializable
{
    static final long serialVersionUID = -7486338787103962050L;
    public final static VbzuBoolDiffValue  TRUE = new VbzuBoolDiffValue(Boolean.TRUE);
    public final static VbzuBoolDiffValue  FALSE = new VbzuBoolDiffValue(Boolean.FALSE);

    private Boolean  m_value = Boolean.FALSE;
    /**
     * The Boolean is stored as given. booleanValue, equals and toString all unwrap it.
     */
    public VbzuBoolDiffValue(Boolean val) { m_value = val; }
    public VbzuBoolDiffValue(boolean val) { m_value = val ? Boolean.TRUE : Boolean.FALSE; }
    public boolean equals(Object obj)
    {
        boolean     retval = false;

        if (obj instanceof VbzuBoolDiffValue)
        {
            VbzuBoolDiffValue  that = (VbzuBoolDiffValue)obj;
            if (m_value.booleanValue() == that.booleanValue())
                retval = true;
        }

        return retval;
    }
    public boolean  booleanValue() { return  m_value; }
    public String   toString() { return  m_value.toString(); }
}
