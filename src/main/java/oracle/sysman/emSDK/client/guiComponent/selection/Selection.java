package oracle.sysman.emSDK.client.guiComponent.selection;

/**
 * A selected object: its type, its id, and data its component attaches (such as the group it
 * was selected in).
 */
public class Selection
{
    private String m_type;
    private final String m_id;
    private Object m_data = null;

    public Selection(String type, String id)
    {
        // The type can change later; the id is fixed at construction.
        m_type = type;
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

    public String getID()
    {
        return m_id;
    }

    public Object getData()
    {
        return m_data;
    }

    public void setData(Object data)
    {
        m_data = data;
    }

    public String toString()
    {
        // Type "host" and id "h1" give "host=h1".
        return m_type + "=" + m_id;
    }
}
