package oracle.sysman.vxs;

/**
 * A command that VxaProcess launches: its name and the three parts of its command line (what
 * comes before the entry point, the entry point, what comes after it). An empty part is left out.
 */
public class VxsCommand
{
    private String m_name;
    private String m_preEntry;
    private String m_entryPoint;
    private String m_postEntry;

    /**
     * Each part is stored separately so the launcher can put the entry point between them.
     */
    public VxsCommand(String name, String preEntry, String entryPoint, String postEntry)
    {
        m_name = name;
        // A null part becomes an empty string, so the getters never return null for the parts. The
        // name is kept as given, null included.
        m_preEntry = (preEntry == null) ? "" : preEntry;
        m_entryPoint = (entryPoint == null) ? "" : entryPoint;
        m_postEntry = (postEntry == null) ? "" : postEntry;
    }

    public String getName()
    {
        return m_name;
    }

    public String getPreEntry()
    {
        return m_preEntry;
    }

    public String getEntryPoint()
    {
        return m_entryPoint;
    }

    public String getPostEntry()
    {
        return m_postEntry;
    }
}
