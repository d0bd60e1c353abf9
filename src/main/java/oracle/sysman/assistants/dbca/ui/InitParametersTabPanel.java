/*
 * Supplies the tabs of the initialization-parameters page: getNumPages decides whether there are
 * four or five, and getPageAt builds the page for each index. The host and shared variables button
 * passed in are given to the pages.
 */
package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.assistants.util.step.StepContext;

public class InitParametersTabPanel extends TabPanelObject
{
    private Host m_host;
    private LWButton m_variablesButton;

    protected InitParametersTabPanel(Host host, LWButton variablesButton)
    {
        super();
        m_host = host;
        m_variablesButton = variablesButton;
    }

    /**
     * Examples: raw devices give 5; a single-instance file-system database gives 4; a cluster on a
     * file system with an SPFile that fails the check gives 5.
     */
    public int getNumPages()
    {
        int coreNumTabPanels = 4;
        // Storage type 2, or storage type 0 for a cluster database whose SPFile
        // fails validation, adds the File Locations tab panel
        if (((m_host.getStorageType() == StepContext.RAW_DEVICES)) ||
            ((m_host.isOPS()) && (m_host.getStorageType() == StepContext.FILE_SYSTEM) &&
            (m_host.getInitParamAttributes().useSPFile()) &&
             (!m_host.getVerifier().validateSPFile(m_host.getInitParamAttributes().getSPFile(), false))))
        {
            coreNumTabPanels++;
        }
        return coreNumTabPanels;
    }

    public TabPanelPageExt getPageAt(int index)
    {
        // Builds a new page object on every call; index 4, the File Locations page, is asked for
        // only when getNumPages returns 5.
        switch (index)
        {
            case 0:
                return new InitParamsMemoryTabPage(m_host, m_variablesButton);
            case 1:
                return new InitParamsOptionsTabPage(m_host, m_variablesButton);
            case 2:
                return new InitParamsCharSetTabPage(m_host, m_variablesButton);
            case 3:
                return new InitParamsDBConnectionTabPage(m_host);
            case 4:
                return new InitParamsFileLocsTabPage(m_host, m_variablesButton);
        }

        // Any index outside 0 to 4 gives null.
        return null;
    }
}
