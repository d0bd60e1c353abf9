package oracle.sysman.migration.v41.v92;

/**
 * A target or group of the destination repository: its name and its one-character type code
 * (see Constants: H, D, L, G).
 */
class NewTarget {
    /**
     * type is one of the codes that getNewTypeFromChar maps to a type name.
     */
    NewTarget(String name, char type) {
        m_name = name;
        m_type = type;
    }

    String m_name;
    char   m_type;
}
