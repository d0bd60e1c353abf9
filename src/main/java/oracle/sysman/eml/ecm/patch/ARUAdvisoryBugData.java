/*
 * Holds one advisory bug entry as read-only values: a list of bug ids, impact, an integer
 * severity, a URL, an abstract, a display name and a release date kept as a string. All fields are
 * set once by the constructor, and there are no setters.
 */
package oracle.sysman.eml.ecm.patch;

import java.util.ArrayList;

public class ARUAdvisoryBugData
{
    private ArrayList m_bugIdList;
    private String m_impact;
    private int m_severity;
    private String m_url;
    private String m_abstract;
    private String m_displayName;
    private String m_releaseDate;


    public ARUAdvisoryBugData(ArrayList bugId, String impact, int severity, String url, String abs, String displayName, String rel)
    {
        // The list is stored as given, not copied, so getBugIdList hands back the caller's own
        // list.
        m_bugIdList = bugId;
        m_impact = impact;
        m_severity = severity;
        m_url = url;
        m_abstract = abs;
        m_displayName = displayName;
        m_releaseDate = rel;
    }

    /**
     * Getters
     */
    public ArrayList getBugIdList()
    {
        return m_bugIdList;
    }

    public String getImpact()
    {
        return m_impact;
    }

    public int getSeverity()
    {
        return m_severity;
    }

    public String getUrl()
    {
        return m_url;
    }

    public String getAbstract()
    {
        return m_abstract;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public String getReleaseDate()
    {
        return m_releaseDate;
    }
};
