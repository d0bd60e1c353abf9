/*
 * Base for the objects that supply a tree node's children. getChildren fetches them, after which
 * getNumChildren and the index-based getters describe each child row. A tree node disables the
 * payload once it has built its children, and re-enables it to fetch again.
 */
package oracle.sysman.vtaGallery;

public abstract class VTAPayloadBase
{
    protected Object m_session = null;
    /**
     * Starts true; VTATreeNodeBase loads children from this payload only while it is true.
     */
    protected boolean m_enabled = true;
    protected String m_gridDataSourceAction = null;

    public void setSession(Object session)
    {
        m_session = session;
    }

    public abstract void    getChildren() throws Exception;
    public abstract int    getChildType(int index);
    public abstract VTAPayloadBase getChildPayload(int index);
    public abstract String getChildClassName(int index);
    public abstract String getChildLabel(int index);
    /**
     * -1 means the child has no state icon.
     */
    public int            getChildStateIconIndex(int index)
    {
        return -1;
    }

    protected Object getSessionBase()
    {
        return m_session;
    }

    public void disable()
    {
        setEnabled(false);
    }

    public void setEnabled(boolean value)
    {
        m_enabled = value;
    }

    public boolean isEnabled()
    {
        return m_enabled;
    }


    public abstract int getNumChildren();

    public String getObjName(int index)
    {
      // The object name is the first column of row index.
      return getField(index, 0);
    }

    public abstract String getField(int row, int col);

    public void setGridDataSourceAction(String action) {
       m_gridDataSourceAction = action;
    }

    public String getGridDataSourceAction() {
       return m_gridDataSourceAction;
    }

}
