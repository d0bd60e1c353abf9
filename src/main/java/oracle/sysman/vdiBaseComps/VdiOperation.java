package oracle.sysman.vdiBaseComps;

/**
 * An operation kept by the reliability service (SMP_VDD_OPERATIONS_TABLE) until the manager that
 * owns it has processed it: the object id, the object type, the operation subtype, the target
 * ("name|type" for events), the node and the user. An operation of this class goes out to an
 * agent; VdiLocalOperation stays within the OMS.
 */
public class VdiOperation
{
    /**
     * Row id of the stored operation; no constructor sets it, only setRowId.
     */
    private String m_rowId = null;
    /**
     * Object id; it stays 0 until set.
     */
    private int m_id = 0;
    private String m_type = null;
    private String m_subType = null;
    private String m_target = null;
    private String m_node = null;
    private String m_userName = null;

    /** An empty operation, filled through the setters when read back from the queue. */
    public VdiOperation()
    {
    }

    /**
     * Leaves m_rowId null; set it with setRowId.
     */
    public VdiOperation(int id, String type, String subType, String target, String node,
                        String userName)
    {
        m_id = id;
        m_type = type;
        m_subType = subType;
        m_target = target;
        m_node = node;
        m_userName = userName;
    }

    /** "Y": the operation is sent out to an agent. */
    public String getInteractionType()
    {
        // Constant for every instance of this class; it depends on no field.
        return "Y";
    }

    public String getRowId()
    {
        return m_rowId;
    }

    public void setRowId(String rowId)
    {
        m_rowId = rowId;
    }

    public int getId()
    {
        return m_id;
    }

    public void setId(int id)
    {
        m_id = id;
    }

    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public String getSubType()
    {
        return m_subType;
    }

    public void setSubType(String subType)
    {
        m_subType = subType;
    }

    public String getTarget()
    {
        return m_target;
    }

    public void setTarget(String target)
    {
        m_target = target;
    }

    public String getNode()
    {
        return m_node;
    }

    public void setNode(String node)
    {
        m_node = node;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setUserName(String userName)
    {
        m_userName = userName;
    }
}
