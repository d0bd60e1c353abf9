package oracle.sysman.vtaDbApp;

import oracle.sysman.vtaGallery.VTATreeNodeBase;

/**
 * The node of the database application's object tree: a tree node that loads its children
 * from its payload (VTATreeNodeBase), whose children are nodes of this class too. The type
 * icons it shows are set once for all nodes (VtxVtaIconInitializer).
 */
public class VTATreeNode extends VTATreeNodeBase
{
    public VTATreeNode()
    {
    }

    /**
     * The session, type and name are passed to VTATreeNodeBase unchanged.
     */
    public VTATreeNode(Object session, int type, String name)
    {
        super(session, type, name);
    }

    /**
     * The base class makes children through this method, so every child is a VTATreeNode too.
     */
    public VTATreeNodeBase newInstance()
    {
        return new VTATreeNode();
    }
}
