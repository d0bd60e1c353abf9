/*
 * Pairs one bug id with its ouiComponents list; both are set once in the constructor, and the list
 * is kept as given, not copied.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

public class ARUAdvisoryFixesBugData
{
    private int m_bugId;
    private ArrayList m_ouiComponents;

    /* Public API section
     */
    public ARUAdvisoryFixesBugData(int bugId, ArrayList ouiComponents)
    {
        m_bugId = bugId;
        m_ouiComponents = ouiComponents;
    }

    /**
     * Getters
     */
    public int getBugId()
    {
        return m_bugId;
    }

    public ArrayList getOuiComponents()
    {
        return m_ouiComponents;
    }
};
