/*
 * Abstract holder for an identifier, a name, a display name and an integer status, all set and
 * read through plain accessors with no validation.
 */
package oracle.sysman.emportlets.beans.util.dataSource;

/**
 * A basic data structure with guid, name, display name and current status.
 *
 */
public abstract class BaseData {
    private String      m_guid;
    private String      m_name, m_dispname;
    private int         m_curStatus;

    /**
     * Starts every string as null and the status at zero; the one-argument constructor calls this
     * first, then sets only the name.
     */
    public BaseData() {
        m_guid = null;
        m_name = null;
        m_dispname = null;
    }

    public BaseData(String name) {
        this();
        m_name = name;
    }

    public void setGuid(String guid) {
        m_guid = guid;
    }

    public String getGuid() {
        return m_guid;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    public void setDisplayName(String dec) {
        m_dispname = dec;
    }

    public String getDisplayName() {
        return m_dispname;
    }

    public void setCurStatus(int curStatus) {
        m_curStatus = curStatus;
    }
    
    public int getCurStatus() {
        return m_curStatus;
    }
}
