package oracle.sysman.migration.v41.v92;

/**
 * A privilege of the destination repository: its name and type (0 system, 1 target, 2 group)
 * and the target it is granted on.
 */
class NewPriv {
    /**
     * privType is 0 (system), 1 (target) or 2 (group); the package reads the fields directly.
     */
    NewPriv(String privName, int privType, String targetName, String targetType) {
        m_privName   = privName;
        m_privType   = privType;
        m_targetName = targetName;
        m_targetType = targetType;
    }

    String m_privName;
    int    m_privType;
    String m_targetName;
    String m_targetType;
}
