package oracle.sysman.migration.v41.v92;

/**
 * A host, database or listener of the source repository, with the machine, port and SID of its
 * TNS address. Hosts match destination targets by name, databases by machine, port and SID,
 * listeners by machine and port; machine names and SIDs match in any letter case.
 */
class OldTarget {
    OldTarget(int id, String name, char type, String machine, String port, String sid) {
        m_id      = id;
        m_name    = name;
        m_type    = type;
        m_machine = machine;
        m_port    = port;
        m_sid     = sid;
    }

    /**
     * A null name never matches, nor does a null argument.
     */
    boolean equals(String name) {
        return m_name != null && m_name.equalsIgnoreCase(name);
    }

    boolean equals(String machine, String port) {
        // Ports are trimmed and compared exactly; a null machine or port on either side never
        // matches.
        return m_machine != null && m_machine.equalsIgnoreCase(machine)
            && m_port != null && port != null && m_port.trim().equals(port.trim());
    }

    boolean equals(String machine, String port, String sid) {
        // The SID is compared in any case, after the machine and port match.
        return equals(machine, port) && m_sid != null && m_sid.equalsIgnoreCase(sid);
    }

    int    m_id;
    String m_name;
    char   m_type;
    String m_machine;
    String m_port;
    String m_sid;
}
