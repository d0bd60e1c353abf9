/*
 * A tree parent node that holds a database session and a target name derived from it on demand. It
 * changes its label and icon for certain node types when a session is present, and it expands on a
 * background thread. setExpanded sends a collapsed-to-expanded change to ExpansionThread, which
 * freezes the tree's repaints and layouts and calls expandHelper. Collapses, and calls that leave
 * the state unchanged, run expandHelper directly. expandHelper runs the base expansion under a
 * private monitor, then shows one alert if setPopupError set the flag.
 */
package oracle.sysman.vtaGallery.vtaEmTree;

import java.awt.Image;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeParentNode;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTADbComponent;

/**
 * Parent node that linked to a SQL Server session
 */
public class VtaEmTreeSQLParentNode extends TreeParentNode implements VtaEmTreeSQLNode
{

    /** Message bundle */
    protected static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("VtaDB");

    /** Message bundle for VtaCommon */
    protected static MessageBundle m_msgBundleVtc = MessageBundle.getMessageBundle("Vtc");

    /**
     * Image bundle for Vta images
     */
    protected ImageBundle m_vtaImgBundle;

    /**
     * Whether to pop up error dialog
     */
    public boolean m_bToPopError = false;
    /**
     * session for querying children
     */
    private VdbIDLSession m_session = null;

    /**
     *   Target name used to add nodes when expanded.
     */
    private String m_targetName;

    /**
     * Non-null while a background expansion runs; setExpanded starts no second thread then, so a
     * further expand request in that time is dropped. ExpansionThread resets it to null when it
     * finishes.
     */
    private Thread _currentExpansionThread = null;

    public VtaEmTreeSQLParentNode(TreeDataSource dataSource,
                                  TreeProxy proxy, String nodeValue, VdbIDLSession session)
    {
        super(dataSource, proxy, nodeValue);
        m_session = session;
    }

    /**
     * Get the session to use for obtaining children
     */
    public VdbIDLSession getSession()
    {
        return m_session;
    }

    /**
     * Set the session to use for obtaining children
     */
    public void setSession(VdbIDLSession session)
    {
        m_session = session;
    }

    /**
     * Get the target name
     */
    public String getTargetName()
    {
        // The service name is cached on first use, so a later setSession does not change it;
        // setTargetName(null) clears the cache and the name is read again from the session.
        if (m_targetName == null && m_session != null)
        {
            m_targetName = m_session.getService();
        }

        return m_targetName;
    }

    /**
     * Set the target name
     */
    public void setTargetName(String targetName)
    {
        m_targetName = targetName;
    }

    /**
     *   Returns the label for this node.
     */
    public String getLabel()
    {
        DTreeDeferringParent dPar = getDeferringParent();
        if (dPar == null)
        {
            return null;
        }

        // The label data is the deferring parent's child entry at this node's index; null is
        // returned when the node has no deferring parent or no data.
        TreeItemData data = (TreeItemData)dPar.getChildData(getIndex());
        if (data == null)
        {
            return null;
        }

        //  in fatclient mode
        if (getType().equals("oracle_sysman_database") && m_session != null)
        {
            // The session's service name replaces the data label only when the tree's app
            // component is a VTADbComponent in fat-client mode; in every other case the method
            // falls through to data.getLabel().
            Object appComponent = ((DataDrivenTree)getTree()).getAppComponent();

            if (appComponent instanceof VTADbComponent)
                if (((VTADbComponent)appComponent).isFatClientMode())
                {
                    String label = m_session.getService();
                    // A null or empty service name falls back to message 3006 from the VtaDB
                    // bundle.
                    if (label == null || label.equals(""))
                    {
                        label = m_msgBundle.getMessage("3006", false);
                    }
                    return label;
                }
        }
        return data.getLabel();
    }

    /**
     *   Returns the icon for this node.
     */
    public Image getIcon()
    {
        DTreeDeferringParent dPar = getDeferringParent();
        if (dPar == null)
        {
            return null;
        }

        TreeItemData data = (TreeItemData)dPar.getChildData(getIndex());
        if (data == null)
        {
            return null;
        }

        //  in fatclient mode
        if (getType().equals("oracle_sysman_database") &&
                m_session != null)
        {
            // The Vta image bundle is created once per node and reused, whereas the bundle in the
            // next branch is built again on every call.
            if (null == m_vtaImgBundle)
            {
                m_vtaImgBundle = ImageBundle.getImageBundle((
                        (DataDrivenTree)getTree()).getImageLoader(),
                        "Vta");
            }
            return m_vtaImgBundle.getImage("2251");
        }
        else if (((getType().equals("oracle_sysman_ops")) ||
                (getType().equals("oracle_sysman_opsinst"))) && (m_session != null))
        {
            ImageBundle imageBundle =
                    ImageBundle.getImageBundle((
                            (DataDrivenTree)getTree()).getImageLoader(),
                            "Prvta");
            imageBundle.setPackage("oracle.sysman.prv.resources");
            String imageId = "2201";
            return imageBundle.getImage(imageId);
        }
        else
        {
            return data.getIcon();
        }
    }

    /**
     * Example: a collapsed node called with true gets a thread; an expanded node called with true,
     * or any node called with false, runs expandHelper on the caller's thread.
     */
    public void setExpanded(boolean isExpanded)
    {
        // expanding is done on a separate thread
        if (isExpanded() == isExpanded || !isExpanded)
        {
            expandHelper(isExpanded);
        }
        else
        {
            if (_currentExpansionThread == null)
            {
                _currentExpansionThread = new ExpansionThread(this, this, isExpanded);
                _currentExpansionThread.start();
            }
        }
    }

    private Object m_expandMonitor = new Object();

    public void expandHelper(boolean isExpanded)
    {
        synchronized (m_expandMonitor)
        {
            // The monitor keeps a background expansion and direct calls on other threads from
            // running the base setExpanded at the same time.
            super.setExpanded(isExpanded);
        }
        // The flag is checked after expanding and then reset, so each setPopupError(true) produces
        // at most one alert.
        if (m_bToPopError)
        {
            String msg = m_msgBundleVtc.getMessage("1125", true);

            AppAlert alert = new AppAlert(((VtaEmTree)getTree()).getFrame(), msg,
                    2, 1);
            alert.runAlert();

            m_bToPopError = false;
        }
    }


    /**
     * Runs a single expansion off the caller's thread; repaints and layouts stay frozen until it
     * ends.
     */
    static class ExpansionThread extends Thread
    {
        ExpansionThread(final VtaEmTreeSQLParentNode parent, VtaEmTreeSQLParentNode node, boolean exp)
        {
            super("VtaEmTreeSQLParentNode-Expand-Thread");
            // setExpanded passes this node as both parent and node; the parent is the object whose
            // running-thread field is cleared at the end.
            _refParent = parent;
            _node = node;
            _exp = exp;
        }

        public void run()
        {
            DTree tree = _node.getTree();
            try
            {
                tree.freezeRepaints();
                tree.freezeLayouts();
                _node.expandHelper(_exp);
            }
            finally
            {
                // Unfreezing happens in the reverse order of freezing and also runs when
                // expandHelper throws.
                tree.unfreezeLayouts();
                tree.unfreezeRepaints();
                // Cleared in finally, so an exception does not block later expansions of this node.
                _refParent._currentExpansionThread = null;
            }
        }

        private VtaEmTreeSQLParentNode _node;
        private boolean _exp;
        private final VtaEmTreeSQLParentNode _refParent;
    }

    /**
     * Sets the flag that the next expandHelper call reads.
     */
    public void setPopupError(boolean pop)
    {
        m_bToPopError = pop;
    }
}
