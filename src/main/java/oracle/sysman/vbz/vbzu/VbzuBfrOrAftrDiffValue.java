/*
 * A trigger timing value with three shared constants, BEFORE, AFTER and INSTEAD_OF, created
 * through a private constructor. equals compares the timing code rather than identity, and
 * toString turns the code into text.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class       VbzuBfrOrAftrDiffValue extends VbzuDiffValue implements Serializable
{
    static final long serialVersionUID = 8177261130538675053L;
    public final static int  VBZU_BEFORE = 1;
    public final static int  VBZU_AFTER = 2;
    public final static int  VBZU_INSTEAD_OF = 3;
    
    public final static VbzuBfrOrAftrDiffValue  BEFORE = new VbzuBfrOrAftrDiffValue(VBZU_BEFORE);
    public final static VbzuBfrOrAftrDiffValue  AFTER = new VbzuBfrOrAftrDiffValue(VBZU_AFTER);
    public final static VbzuBfrOrAftrDiffValue  INSTEAD_OF = new VbzuBfrOrAftrDiffValue(VBZU_INSTEAD_OF);

    private int  m_when;
    private VbzuBfrOrAftrDiffValue(int when) { m_when = when; }
    public boolean equals(Object obj)
    {
        boolean     retval = false;

        if (obj instanceof VbzuBfrOrAftrDiffValue)
        {
            VbzuBfrOrAftrDiffValue  that = (VbzuBfrOrAftrDiffValue)obj;
            if (m_when == that.getWhen())
                retval = true;
        }

        return retval;
    }
    public int      getWhen() { return  m_when; }
    public String   toString()
    {
        // Only the two named codes are tested. Every other code, including INSTEAD_OF's, prints
        // "INSTEAD_OF".
        if (m_when == VBZU_BEFORE)
            return "BEFORE";
        else
        if (m_when == VBZU_AFTER)
            return "AFTER";
        else
            return "INSTEAD_OF";
    }
}
