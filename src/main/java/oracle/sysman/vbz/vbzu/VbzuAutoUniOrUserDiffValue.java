/*
 * Represents one of three allocation kinds (auto, uniform or user) as one shared constant per
 * kind, each built through the private constructor. getDiffValue maps an integer code to its
 * constant. equals compares codes, and toString prints a label for each kind.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class       VbzuAutoUniOrUserDiffValue extends VbzuDiffValue
    implements Serializable
{
    static final long serialVersionUID = -3148812393148351393L;
    public final static int  VBZU_AUTO_ALLOCATION = 1;
    public final static int  VBZU_UNIFORM_ALLOCATION = 2;
    public final static int  VBZU_USER_ALLOCATION = 3;

    public final static VbzuAutoUniOrUserDiffValue  AUTO_ALLOCATION = new VbzuAutoUniOrUserDiffValue(VBZU_AUTO_ALLOCATION);
    public final static VbzuAutoUniOrUserDiffValue  UNIFORM_ALLOCATION = new VbzuAutoUniOrUserDiffValue(VBZU_UNIFORM_ALLOCATION);
    public final static VbzuAutoUniOrUserDiffValue  USER_ALLOCATION = new VbzuAutoUniOrUserDiffValue(VBZU_USER_ALLOCATION);

    private int  m_allocType;
    private VbzuAutoUniOrUserDiffValue(int val) { m_allocType = val; }
    /**
     * Returns the shared constant for codes 1, 2 or 3 and null for any other code. For example,
     * getDiffValue(2) returns UNIFORM_ALLOCATION, while getDiffValue(0) falls through the switch
     * and returns null.
     */
    public static VbzuAutoUniOrUserDiffValue  getDiffValue(int val)
    {
        VbzuAutoUniOrUserDiffValue    retval = null;

        switch (val)
        {
            case VBZU_AUTO_ALLOCATION:
                    retval = AUTO_ALLOCATION;
                    break;
            case VBZU_UNIFORM_ALLOCATION:
                    retval = UNIFORM_ALLOCATION;
                    break;
            case VBZU_USER_ALLOCATION:
                    retval = USER_ALLOCATION;
                    break;
        }
        return  retval;
    }
    public boolean equals(Object obj)
    {
        boolean     retval = false;

        if (obj == null)
        {
            return false;
        }
        else
        {
            if (obj instanceof VbzuAutoUniOrUserDiffValue)
            {
                VbzuAutoUniOrUserDiffValue  that = (VbzuAutoUniOrUserDiffValue)obj;
                // Codes are compared rather than references, so a deserialized copy still equals
                // its shared constant.
                if (m_allocType == that.getAllocType())
                    retval = true;
            }
        }

        return retval;
    }
    public int      getAllocType() { return  m_allocType; }
    public String   toString()
    {
        String      retval;

        // Any code other than the three constants gets the label "UnknownAllocationType".
        switch (m_allocType)
        {
            case VBZU_AUTO_ALLOCATION:
                retval = "AUTO ALLOCATION";
                break;
            case VBZU_UNIFORM_ALLOCATION:
                retval = "UNIFORM ALLOCATION";
                break;
            case VBZU_USER_ALLOCATION:
                retval = "USER ALLOCATION";
                break;
            default:
                retval = "UnknownAllocationType";
        }
        return  retval;
    }
}
