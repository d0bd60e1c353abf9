/*
 * A fixed node with a label and icon set at construction and no data source. Its ID defaults to
 * the label, and its context is built on first use by the owning DataDrivenTree.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeSimpleParent;

public class TreeSimpleNode extends DTreeSimpleParent implements TreeItem {

    private TreeProxy m_proxy = null;
    private String m_type = null;
    private String m_context = null;
    private String m_ID = null;

    public TreeSimpleNode (String label, Image icon, TreeProxy proxy, String type ) {
        super(label, icon);
        m_proxy = proxy;
        m_type = type;
        m_ID = label;
    }

    public TreeProxy getProxy() {
        return m_proxy;
    }

    public String getType() {
        return m_type;
    }


    public String getID() {
        return m_ID;
    }

    public void setID(String newID) {
        m_ID = newID;
    }

    public String getContext() {
        // Built once by the owning DataDrivenTree and cached; the tree must be a DataDrivenTree
        // when this is first called.
        if ( m_context ==null)
          m_context = ((DataDrivenTree )getTree()).constructContext(this);
        return m_context;
    }
  

}
