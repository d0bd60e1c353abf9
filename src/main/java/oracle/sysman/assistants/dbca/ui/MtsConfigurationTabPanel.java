/*
 * Supplies the two tab pages of the shared-server dialog, both bound to the same MtsAttributes
 * object. Each call to getPageAt builds a new page and remembers it in a field. reinitialize
 * therefore relies on both indices 0 and 1 having been requested first, or it meets a null field.
 * Any other index yields null.
 */
package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public class MtsConfigurationTabPanel extends TabPanelObject
{
    private MtsAttributes                        m_mtsAttributes;
    private MtsBasicConfigTabPage          m_basicConfigTabPanel;
    private MtsAdvConfigTabPage              m_advConfigTabPanel;

    protected MtsConfigurationTabPanel(MtsAttributes mtsAttributes)
    {
        m_mtsAttributes = mtsAttributes;
    }

    public int getNumPages()
    {
        // Must match the cases in getPageAt, which builds pages only for indices 0 and 1.
        return 2;
    }

    public TabPanelPageExt getPageAt(int index)
    {
        switch (index)
        {
            case 0:
                m_basicConfigTabPanel = new MtsBasicConfigTabPage (m_mtsAttributes);
                return m_basicConfigTabPanel;
            case 1:
                m_advConfigTabPanel = new MtsAdvConfigTabPage(m_mtsAttributes);
                return m_advConfigTabPanel;
            default:
                return null;
        }
    }

    public void reinitialize()
    {
        // The basic page just re-reads the attributes. The advanced page is first flagged with
        // setInitNeeded so that its reinitialize runs the full initialization again.
        m_basicConfigTabPanel.reinitialize();

        m_advConfigTabPanel.setInitNeeded();
        m_advConfigTabPanel.reinitialize();
    }
}
