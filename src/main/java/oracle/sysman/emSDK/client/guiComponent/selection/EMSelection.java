package oracle.sysman.emSDK.client.guiComponent.selection;

import oracle.sysman.vdb.VdbIDLSession;

/**
 * A selected database object: besides its type and id, the target it belongs to, the session to
 * that target, its object type numbers and whether the node is a folder or an instance.
 */
public class EMSelection extends Selection
{
    /**
     * Every selection is one of these three kinds. A new selection is a plain object; the last
     * setter called wins, and none returns it to NODE_OBJECT.
     */
    private static final int NODE_OBJECT = 0;
    private static final int NODE_FOLDER = 1;
    private static final int NODE_INSTANCE = 2;

    /**
     * The target session, name and type start null and are set independently; nothing ties them
     * together.
     */
    private VdbIDLSession m_targetSession = null;
    private String m_targetName = null;
    private String m_targetType = null;
    private String m_vtoType = null;
    /**
     * Stays -1 until set, and MenuFactoryAdapter then looks the type up by its name.
     */
    private int m_vxxType = -1;
    private int m_nodeType = NODE_OBJECT;

    public EMSelection(String type, String id)
    {
        super(type, id);
    }

    public VdbIDLSession getTargetSession()
    {
        return m_targetSession;
    }

    public void setTargetSession(VdbIDLSession session)
    {
        m_targetSession = session;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetName(String name)
    {
        m_targetName = name;
    }

    public String getTargetType()
    {
        return m_targetType;
    }

    public void setTargetType(String type)
    {
        m_targetType = type;
    }

    /** The class name of the object's editor. */
    public String getVtoType()
    {
        return m_vtoType;
    }

    public void setVtoType(String vtoType)
    {
        m_vtoType = vtoType;
    }

    /** The object's type number (VxxTypeConstants), -1 when unknown. */
    public int getVxxType()
    {
        return m_vxxType;
    }

    public void setVxxType(int vxxType)
    {
        m_vxxType = vxxType;
    }

    public void setNodeTypeFolder()
    {
        m_nodeType = NODE_FOLDER;
    }

    public boolean isNodeTypeFolder()
    {
        // False for both plain objects and instances.
        return m_nodeType == NODE_FOLDER;
    }

    public void setNodeTypeInstance()
    {
        m_nodeType = NODE_INSTANCE;
    }

    public boolean isNodeTypeInstance()
    {
        return m_nodeType == NODE_INSTANCE;
    }
}
