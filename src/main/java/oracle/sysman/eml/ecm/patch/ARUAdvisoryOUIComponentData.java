/*
 * Wraps a single integer OUI component id, set once by the constructor and read back through
 * getOuiComponentId.
 */
package oracle.sysman.eml.ecm.patch;

public class ARUAdvisoryOUIComponentData
{
    private int m_ouiComponentId;

    /* Public API section
     */
    public ARUAdvisoryOUIComponentData(int ouiComponentId)
    {
        m_ouiComponentId = ouiComponentId;
    }

    /**
     * Getters
     */
    public int getOuiComponentId()
    {
        return m_ouiComponentId;
    }
};
