/*
 * A sort direction with two shared instances, ASC and DESC, created through the private
 * constructor. equals compares the direction code rather than identity, and toString prints "ASC"
 * for the ascending code and "DESC" for any other code.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class       VbzuAscOrDescDiffValue extends VbzuDiffValue
    implements Serializable
{
    public final static int  VBZU_ASCENDING = 1;
    public final static int  VBZU_DESCENDING = 2;
    
    public final static VbzuAscOrDescDiffValue  ASC = new VbzuAscOrDescDiffValue(VBZU_ASCENDING);
    public final static VbzuAscOrDescDiffValue  DESC = new VbzuAscOrDescDiffValue(VBZU_DESCENDING);

    static final long serialVersionUID = 3256871214419349578L;
    
    private int  m_direction;
    private VbzuAscOrDescDiffValue(int val) { m_direction = val;  }
    public boolean equals(Object obj)
    {
        boolean     retval = false;

        if (obj instanceof VbzuAscOrDescDiffValue)
        {
            VbzuAscOrDescDiffValue  that = (VbzuAscOrDescDiffValue)obj;
            // Comparing codes rather than references lets a deserialized copy equal its shared
            // constant.
            if (m_direction == that.getDirection())
                retval = true;
        }

        return retval;
    }
    public int      getDirection() { return  m_direction; }
    public String   toString()
    {
        if (m_direction == VBZU_ASCENDING)
            return "ASC";
        else
            return "DESC";
    }
}
