package oracle.sysman.vt.ioTopology;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbStringResultSetEx;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * The storage layout of a file (or an element of the storage map): its I/O stack, each element
 * the file's blocks pass through down to the disks (depth, element, type, size and the offsets of
 * the file's extents on it), from the database's storage map (V$MAP_FILE_IO_STACK,
 * V$MAP_ELEMENT).
 */
public class LayoutBean extends EwtContainer
{
    /**
     * Ordered by depth and then by offset, so the stack reads level by level from the file
     * downward, with each level's extents in offset order.
     */
    static final String FILE_LAYOUT_SQL =
        "SELECT s.depth, e.elem_name, e.elem_type, e.elem_size, s.elem_offset, s.cu_size "
        + "FROM v$map_file f, v$map_file_io_stack s, v$map_element e "
        + "WHERE f.file_name = ? AND s.file_map_idx = f.file_map_idx AND e.elem_idx = s.elem_idx "
        + "ORDER BY s.depth, s.elem_offset";
    /**
     * For an element, lists its subelements from V$MAP_SUBELEMENT, ordered by the subelement's
     * elem_idx.
     */
    static final String ELEMENT_LAYOUT_SQL =
        "SELECT c.elem_idx, e.elem_name, e.elem_type, e.elem_size, c.num_cu, c.cu_size "
        + "FROM v$map_element p, v$map_subelement c, v$map_element e "
        + "WHERE p.elem_name = ? AND c.parent_idx = p.elem_idx AND e.elem_idx = c.child_idx "
        + "ORDER BY c.elem_idx";

    private VdbCORBASession m_session;
    private String m_objectName;
    /**
     * True by default, so the file query runs unless setIsFile(false) was called.
     */
    private boolean m_isFile = true;
    private VtoPropertyPage m_page;

    public LayoutBean()
    {
        super(new BorderLayout());
    }

    public void setSession(VdbCORBASession session)
    {
        m_session = session;
    }

    public void setObjectName(String name)
    {
        m_objectName = name;
    }

    /** Whether the object is a file (else an element of the map). */
    public void setIsFile(boolean isFile)
    {
        m_isFile = isFile;
    }

    /** The page showing the bean. */
    public void setPropertyPage(VtoPropertyPage page)
    {
        m_page = page;
    }

    /** Shows the layout; false when the map has none for the object. */
    public boolean initPlanDisplayPanel()
    {
        // Cleared before any check, so a false return leaves the bean empty instead of showing the
        // previous object's layout.
        removeAll();
        if (m_objectName == null)
            return false;
        // Shares its query and grid with FileMapPanel. A missing session or a failed query gives
        // null, which is handled below like an empty result.
        VdbStringResultSetEx result = FileMapPanel.query(m_session, m_isFile ? FILE_LAYOUT_SQL : ELEMENT_LAYOUT_SQL,
                                                         new String[] { m_objectName });
        if (result == null || result.rows == null || result.rows.length == 0)
            return false;
        add(FileMapPanel.table(result), BorderLayout.CENTER);
        validate();
        return true;
    }
}
