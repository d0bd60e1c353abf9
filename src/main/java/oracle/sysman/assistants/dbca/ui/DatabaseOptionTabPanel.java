/*
 * Decides how many tabs the database options panel has and which tab page object sits at each
 * index. The choice depends on configuration mode, clone creation mode, sample schema
 * transportability and whether the template is an install template. In clone creation mode,
 * getNumPages records whether only the custom script tab fits, and getPageAt reads that flag.
 * getNumPages must therefore run before getPageAt.
 */
package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public class DatabaseOptionTabPanel extends TabPanelObject
{
    private Host m_host;
    private boolean m_isCfg;
    /**
     * This flag is written only by getNumPages in clone creation mode outside configuration. It
     * starts false.
     */
    private boolean m_bOnlyCustomScriptTabPage;


    protected DatabaseOptionTabPanel(Host host, boolean isCfg)
    {
        m_host = host;
        m_isCfg = isCfg;
    }

    /**
     * <code>getNumPages</code> - return the number of panes
     * in the tab pack
     *
     * @return int - number of tab panes
     */
    public int getNumPages()
    {
        if (!m_isCfg)
        {
            if (!m_host.isModeSet(Host.CLONE_DB_CREATION_MODE))
                    return 2;
            CommonAttributes   comnAtr = m_host.getCommonAttributes();
            // A clone gets two tabs (pluggable tablespaces and custom scripts) only when the
            // sample schema is transportable and the template is an install template. Otherwise it
            // gets just the custom script tab.
            if (m_host.getStepManager()
                        .getOption(StepID.SAMPLE_SCHEMA)
                            .isTransportable(comnAtr.getOracleHome()) &&
                m_host.getTemplateManager().isInstallTemplate())
            {
                m_bOnlyCustomScriptTabPage = false;
                return 2;
            }
            else
            {
                m_bOnlyCustomScriptTabPage = true;
                return 1;
            }
        }
        else
            return 1;
    }

    /**
     * <code>getPageAt</code> - return a specific TabPane
     * @param index int - index of the desired tab pane
     *
     * @return TabPanelPageExt - <code>TabPanelPageExt</code> reference
     */

    public TabPanelPageExt getPageAt(int index)
    {
        switch (index)
        {
            // In configuration mode outside cloning, index 0 is the options tab. Any index above 1
            // returns null.
            case 0:
                if (!m_host.isModeSet(Host.CLONE_DB_CREATION_MODE))
                    return new DBOptionsTabPage(m_host);
                else
                if (m_bOnlyCustomScriptTabPage)
                    return new CustomScriptTabPage(m_host);
            else
                return new PluggableTablespacesTabPage(m_host);

            case 1:
                return new CustomScriptTabPage(m_host);

            default:
                return null;
        }
    }

}
