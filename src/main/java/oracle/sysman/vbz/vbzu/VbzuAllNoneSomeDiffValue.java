/*
 * Holds either NONE or ALL, where ALL can carry a list of excepted role names. A new object means
 * ALL with no exceptions. addExceptEntry creates the list on first use, and setNone switches to
 * NONE and drops the list. equals compares the NONE flag and the lists, and toString prints
 * "NONE", "ALL", or "ALL EXCEPT" followed by the list text.
 */
package oracle.sysman.vbz.vbzu;

import java.io.Serializable;

public class       VbzuAllNoneSomeDiffValue extends VbzuDiffValue implements Serializable
{
    private boolean  m_isNone = false;
    private VbzuRoleListDiffValue  m_exceptList = null;
    
    static final long serialVersionUID = -4575369069634503572L;
    
    public boolean equals(Object obj)
    {
        boolean     retval = false;

        if (obj instanceof VbzuAllNoneSomeDiffValue)
        {
            VbzuAllNoneSomeDiffValue  that = (VbzuAllNoneSomeDiffValue)obj;

            // A null list equals only another null list. A list that was created but is empty does
            // not equal null, even though toString prints both cases as "ALL".
            if (m_isNone == that.isNone() &&
                    (m_exceptList == null
                        ? that.getExceptList() == null
                        : m_exceptList.equals(that.getExceptList())))
                retval = true;
        }

        return retval;
    }
    public boolean isNone() { return  m_isNone;  }
    public VbzuRoleListDiffValue  getExceptList()
    {
        return  m_exceptList;
    }
    public void     setNone()
    {
        m_isNone = true;
        m_exceptList = null;
    }
    public void     addExceptEntry(String roleName)
    {
        if (m_exceptList == null)
            m_exceptList = new VbzuRoleListDiffValue();
        m_exceptList.addEntry(roleName);
    }
    public String toString()
    {
        String retval = null;
        int numEntries = 0;

        if (m_isNone)
            retval = "NONE";
        else
        {
            retval = "ALL";
            // The count check makes an existing but empty list print as plain "ALL".
            if (m_exceptList != null && (numEntries = m_exceptList.getNumEntries()) > 0)
                retval = retval + " EXCEPT " + m_exceptList.toString();
        }
        return  retval;
    }
}
