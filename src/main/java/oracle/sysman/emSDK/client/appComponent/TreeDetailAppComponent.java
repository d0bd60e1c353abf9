package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;

import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * An application component with a navigator tree on the left and the detail of the selected node
 * on the right. The tree knows this component as its application component, so that the proxies
 * of its nodes find the detail panel.
 */
public class TreeDetailAppComponent extends BaseAppComponent
{
    private TreeMasterPanel m_master = null;
    private TreeDetailPanel m_detail = null;

    public TreeDetailAppComponent(WebApplication container)
    {
        super(container);
    }

    protected void initClient()
    {
        m_master = new TreeMasterPanel();
        m_detail = new TreeDetailPanel();
        // The tree's node proxies reach the detail panel through this component, so this link must
        // be set before the nodes are used.
        m_master.getTree().setAppComponent(this);
        m_master.getTree().setImageLoader(this);
        Splitter split = new Splitter(m_master, m_detail, false);
        // The ratio 0.35 sets how the split divides its space between the tree and the detail.
        split.setSizeRatio(0.35);
        setLayout(new BorderLayout());
        add(split, BorderLayout.CENTER);
    }

    /**
     * Null until init has run; the same holds for getTreeDetail.
     */
    public TreeMasterPanel getTreeMaster()
    {
        return m_master;
    }

    public TreeDetailPanel getTreeDetail()
    {
        return m_detail;
    }
}
