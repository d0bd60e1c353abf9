/*
 * Reads target, platform, patch and credential data from the management repository over JDBC for a
 * patching wizard, and writes credentials back. Most members are static helpers that each prepare
 * one statement, bind parameters, read the first row or all rows, and then close the statement and
 * result set through JDBCUtil in a finally block; the Connection always comes from the caller and
 * is never closed here. Instances double as row holders: getTargetByName and getTargetsAll fill
 * one TargetsSql per target. getListeners, getdbTargets, getListenerTargets and getTargetIsPatched
 * first call getTargetByName to find a target's host and home, then run their own query. An
 * instance also keeps a credential cache that getCredential fills only when reload is true, so a
 * reload must happen before the cache can answer.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.creds.ContainerCredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.util.jdbc.JDBCUtil;

public class TargetsSql {

    /**
     * Set only by the one-argument constructor; the static helpers never read it and take their
     * own connection argument.
     */
    protected Connection          currConn                          = null;

    /**
     * Fields from here to m_isPatched hold one target's row. They start as empty strings, so the
     * getters return "" when getTargetByName finds no match, but the setters store null straight
     * from a NULL column.
     */
    private String  m_targetName         = "";
    private String  m_targetType         = "";
    private String  m_targetPlatform     = "";
    private String  m_targetRelease      = "";
    private String  m_hostName           = "";
    private String  m_targetBitLen       = "";
    private String  m_oracleHome         = "";
    private boolean m_isPatched          = false;

    /**
     * Column names inside the credential set named by S_OHCREDSET; the credential readers match
     * rows against them to put the user name in slot 0 and the password in slot 1.
     */
    private static final String S_OHUSERNAME = "OHUsername";
    private static final String S_OHPASSWORD = "OHPassword";
    private static final String S_OHCREDSET  = "OHCreds";

    /**
     * Maps "target:home" keys to ContainerCredRecord. It stays null until getCredential runs with
     * reload true, and each reload replaces it wholesale.
     */
    private HashMap credentialsMap = null;

    /**
     * Links a product id to the display name of its target type through mgmt_aru_products; UNIQUE
     * drops repeats because many targets share one type.
     */
    private static final String selectProductTargetDisplayName =
        "SELECT UNIQUE t.type_display_name " +
        "FROM mgmt_targets t, mgmt_aru_products m " +
        "WHERE (t.target_type = m.em_target_type) " +
        "  AND (m.product_id = ?) ";

    private static final String selectTargetDisplayName =
        "SELECT UNIQUE type_display_name " +
        "FROM mgmt_targets " +
        "WHERE (target_type = ?) ";

    private static final String selectAllTargets =
        "SELECT target_name, target_type, platform," +
        "version, address_size " +
        "FROM em$ecm_targets_view ";

    /**
     * Matched with LIKE, so a name that contains % or _ can match other targets; callers read only
     * the first row.
     */
    private static final String selectTargetbyName =
        "SELECT target_name, target_type, platform, " +
        "version, host, oracle_home " +
        "FROM em$ecm_targets_view " +
        "WHERE (target_name LIKE ?) ";

    /**
     * Uses the alias t, so it can only be appended to the ALL_TARGETS queries, which name the view
     * t.
     */
    private static final String orderByClause =
        " ORDER BY t.target_name ";

    /**
     * Both DUAL queries call a repository package function for one host and home and return its
     * single string result.
     */
    private static final String getListeners =
        "SELECT ECM_UTIL.HOST_HOME_LSNR_LIST(?,?) " +
        "FROM DUAL ";

    private static final String getdbTargets =
        "SELECT ECM_UTIL.HOST_HOME_TARGET_LIST(?,?,?) " +
        "FROM DUAL ";

    private static final String getEmdURL =
        "SELECT emd_url FROM MGMT_TARGETS " +
        "WHERE (target_name = ?) " +
        "AND (target_type = ?) ";

    /**
     * Accepts either the internal name or the display name of a host, and returns the internal
     * name.
     */
    private static final String getTargetName =
        "SELECT tgt.target_name " +
        "FROM mgmt_targets tgt " +
        "WHERE (tgt.target_type = 'host') " +
        "  AND (tgt.target_name = ? OR tgt.display_name = ?) ";

    /**
     * Both checks bind host, home, and the patch id or patchset name; any returned row means the
     * home already has it.
     */
    private static final String get_Patch_hasbeenPatched =
        "SELECT patch_id " +
        "FROM mgmt$software_patches_in_homes " +
        "WHERE (host_name = ?) " +
        "  AND (home_location = ?) " +
        "  AND (patch_id = ?) ";

    private static final String get_Patchset_hasbeenPatched =
        "SELECT name " +
        "FROM mgmt$software_patchsets " +
        "WHERE (host_name = ?) " +
        "  AND (home_location = ?) " +
        "  AND (name = ?) ";

    /**
     * Reads the host's OS property, the same value that getHostPlatform_forSelectedHost matches
     * against em_os_name.
     */
    private static final String getPlatformType =
        "SELECT tp.property_value " +
        "FROM mgmt_target_properties tp, mgmt_targets tgt " +
        "WHERE (tp.property_name = 'OS') " +
        "  AND (tgt.target_type = 'host') " +
        "  AND (tgt.target_name = ?) " +
        "  AND (tgt.target_guid = tp.target_guid) ";

    /**
     * Joins the host's current host_configuration snapshot to its OS summary and OS property. It
     * then picks the platform row whose em_os_name equals the property and whose em_os_bitlength
     * is a prefix of the snapshot's address length in bits.
     */
    private static final String getHostPlatform_forSelectedHost =
        "SELECT p.platform_id " +
        "FROM mgmt_targets t, mgmt_ecm_snapshot s, " +
        "     mgmt_hc_os_summary os, mgmt_aru_platforms p," +
        "     mgmt_target_properties prop " +
        "WHERE t.target_type = 'host' " +
        "  AND t.target_name = s.target_name " +
        "  AND s.snapshot_type = 'host_configuration' " +
        "  AND s.target_type = 'host' " +
        "  AND s.is_current = 'Y' " +
        "  AND s.snapshot_guid = os.snapshot_guid " +
        "  AND prop.target_guid = t.target_guid " +
        "  AND prop.property_name = 'OS' " +
        "  AND p.em_os_name = prop.property_value " +
        "  AND os.address_length_in_bits LIKE p.em_os_bitlength || '%' " +
        "  AND (t.target_name = ?) ";

    private static final String getAllHostHome_forSelectedPlatform =
        "SELECT t.target_name as host_name, " +
        "     c.container_location as home_location " +
        "FROM mgmt_targets t, mgmt_ecm_snapshot s, mgmt_inv_container c " +
        "WHERE t.target_type = 'host' " +
        "  AND s.target_name = t.target_name " +
        "  AND s.is_current = 'Y' " +
        "  AND s.snapshot_type = 'host_configuration' " +
        "  AND s.snapshot_guid = c.snapshot_guid " +
        "  AND (c.oui_platform = ?) ";


    private static final String getHostPlatformName =
        "SELECT platform_name " +
        "FROM mgmt_aru_platforms " +
        "WHERE (platform_id = ?) ";

    /**
     * getKnownPlatforms binds "Unknown" here, so platforms whose OS name begins with that word are
     * left out.
     */
    private static final String getKnownPlatform =
        "SELECT platform_name " +
        "FROM mgmt_aru_platforms " +
        "WHERE (em_os_name NOT LIKE ? || '%') ";

    private static final String getOSname =
        "SELECT em_os_name " +
        "FROM mgmt_aru_platforms " +
        "WHERE (platform_name = ?) ";

    private static final String getAddressSize =
        "SELECT ADDRESS_SIZE FROM EM$ECM_TARGETS_VIEW " +
        "WHERE (TARGET_NAME = ?) " +
        "AND (TARGET_TYPE = ?) ";

    private static final String getOSbitLength =
        "SELECT em_os_bitlength FROM mgmt_aru_platforms " +
        "WHERE (platform_name = ?) ";

    /**
     * The (+) outer joins keep every target, and IS_PATCHED is 'Y' only when a patchset row with
     * the bound name exists for the target's host and home. That name is always parameter 1, so
     * any filter appended later starts at index 2.
     */
    private static final String ALL_TARGETS_PATCHSET_SQL =
        "SELECT unique t.target_name  as TARGET_NAME, " +
        "t.target_type  as TARGET_TYPE, " +
        "t.platform     as PLATFORM, " +
        "t.version      as VERSION, " +
        "t.address_size as ADDRESS_SIZE, " +
        "decode( p.name, null, 'N', 'Y')       as IS_PATCHED " +
        "FROM em$ecm_targets_view t, mgmt$software_patchsets p " +
        "WHERE t.host = p.host_name (+) " +
        "AND t.oracle_home = p.home_location (+) " +
        "AND ? = p.name (+) ";

    /**
     * Same shape as ALL_TARGETS_PATCHSET_SQL, but IS_PATCHED tests mgmt$software_patches_in_homes
     * against the bound patch id.
     */
    private static final String ALL_TARGETS_PATCH_SQL =
        "SELECT unique t.target_name  as TARGET_NAME, " +
        "t.target_type  as TARGET_TYPE, " +
        "t.platform     as PLATFORM, " +
        "t.version      as VERSION, " +
        "t.address_size as ADDRESS_SIZE, " +
        "decode( p.patch_id, null, 'N', 'Y')       as IS_PATCHED " +
        "FROM em$ecm_targets_view t, mgmt$software_patches_in_homes p " +
        "WHERE t.host = p.host_name (+) " +
        "AND t.oracle_home = p.home_location (+) " +
        "AND ? = p.patch_id (+) ";

    /**
     * Platform and address size are substring matches and version is a prefix match; getTargetsAll
     * binds them as parameters 2 to 5 in that order.
     */
    private static final String ALL_TARGETS_WHERE_SQL =
        "AND (t.target_type = ?) " +
        "AND (t.platform LIKE '%' || ? || '%') " +
        "AND (t.address_size LIKE '%' || ? || '%') " +
        "AND (t.version LIKE ? || '%') ";

    /**
     * Holds the resource bundle class after getTargetsAll has loaded it through classForName;
     * later calls reuse it.
     */
    static Class patchResourceBundleClass;

    public TargetsSql(Connection conn) {
        currConn = conn;
    }

    /**
     * Leaves currConn null, so an instance built this way only serves as a value holder.
     */
    public TargetsSql() {
    }

    /**
     * Returns the part of the release before its third '.', or null
     * if the release has fewer than three dots.
     */
    public static String getSeriesFromRelease(String releaseName) {
        // Counts dots from the left and stops at the third. For "10.2.0.4.0", the dots at 2, 4 and
        // 6 reach cnt 3 with idx 6, giving "10.2.0". For "10.2.0" only two dots exist, so the loop
        // ends with idx -1 and null is returned. Null or blank input also gives null.
        String seriesVal = null;

        if (releaseName != null &&
            releaseName.trim().length() > 0) {
            int start = 0;
            int idx = 0;
            int cnt = 0;

            while (idx != -1) {
                idx = releaseName.indexOf('.', start);

                // On -1 the continue jumps back to the loop test, which ends the loop with cnt
                // below 3.
                if (idx == -1)
                    continue;

                cnt++;

                if (cnt == 3)
                    break;

                start = idx+1;
            }

            if (cnt == 3)
                seriesVal =
                    releaseName.substring(0, idx).trim();
        }

        return seriesVal;
    }


    /**
     * Finds the target's host and home with getTargetByName, then asks the repository function for
     * the listeners in that home. Returns null when no row comes back. If the name matches no
     * target, empty host and home strings are bound.
     */
    public static String getListeners(Connection conn, String targetName)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getListeners;
        String listeners = null;

        TargetsSql target = getTargetByName(conn, targetName);
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, target.getHostName());
            stmt.setString(2, target.getOracleHome());

            rs = stmt.executeQuery();
            if (rs != null && rs.next() )
            {
                listeners = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return listeners;
    }

    /**
     * Same lookup as getListeners, but the function also receives the target's own type, so the
     * result covers targets of that type in the same host and home.
     */
    public static String getdbTargets(Connection conn, String targetName)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getdbTargets;
        String targets = null;

        TargetsSql target = getTargetByName(conn, targetName);
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, target.getHostName());
            stmt.setString(2, target.getOracleHome());
            stmt.setString(3, target.getTargetType());

            rs = stmt.executeQuery();
            if (rs != null && rs.next() )
            {
                targets = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return targets;
    }

    /**
     * Reuses the getdbTargets query with the type fixed to "oracle_listener", so it lists listener
     * targets in the named target's host and home.
     */
    public static String getListenerTargets(Connection conn,
        String targetName)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getdbTargets;
        String targets = null;

        TargetsSql target = getTargetByName(conn, targetName);
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, target.getHostName());
            stmt.setString(2, target.getOracleHome());
            stmt.setString(3, "oracle_listener");

            rs = stmt.executeQuery();
            if (rs != null && rs.next() )
            {
                targets = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return targets;
    }

    /**
     * Always returns a non-null object bound to conn. When no row matches, its fields keep their
     * empty-string defaults, so a caller must check the name to tell a miss from a hit. Only the
     * first matching row is read.
     */
    public static TargetsSql getTargetByName(Connection conn, String targetName)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql =  selectTargetbyName;
        TargetsSql obj = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);

            rs = stmt.executeQuery();

            obj = new TargetsSql(conn);

            if (rs != null && rs.next() ) {
                obj.setTargetName(rs.getString(1));
                obj.setTargetType(rs.getString(2));
                obj.setTargetPlatform(rs.getString(3));
                obj.setTargetRelease(rs.getString(4));
                obj.setHostName(rs.getString(5));
                obj.setOracleHome(rs.getString(6));
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return obj;
    }

    /**
     * Returns the platform names joined as "A; B; ", with a trailing separator, or an empty string
     * when no platform qualifies.
     */
    public static String getKnownPlatforms(Connection conn)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getKnownPlatform;
        // Used first as the bound exclusion pattern, then overwritten with each platform name as
        // rows are read.
        String emName = "Unknown";
        String supported = "";

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, emName);

            rs = stmt.executeQuery();
            while (rs != null && rs.next() ) {
                emName = rs.getString(1);
                supported = supported+emName+"; ";
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return supported;
    }

    /**
     * Maps a platform name to its em_os_name. Returns "Unknown" for a null or blank platform or
     * when no row matches. SQL errors propagate, unlike in platformBitLen.
     */
    public static String platformSupported(Connection conn, String platform)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getOSname;
        String emName = "Unknown";

        if (platform != null && platform.trim().length() > 0) {
            try {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, platform);

                rs = stmt.executeQuery();
                if (rs != null && rs.next() ) {
                    emName = rs.getString(1);
                }
            } finally {
                JDBCUtil.close(stmt, rs);
            }
        }
        return emName;
    }

    /**
     * Reads the target's address size from the view. "Unknown" is returned for blank arguments,
     * when no row matches, or on any SQLException, which is swallowed after the finally block
     * closes the statement.
     */
    public static String getKnownTargetBitLen
        (Connection conn, String targetName, String targetType) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getAddressSize;
        String emBitLength = "Unknown";

        if (targetName != null && targetName.trim().length() > 0 &&
            targetType != null && targetType.trim().length() > 0) {
            try {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, targetName);
                stmt.setString(2, targetType);

                rs = stmt.executeQuery();
                if (rs != null && rs.next() ) {
                    emBitLength = rs.getString(1);
                }
            } catch(SQLException e) {
                return (emBitLength);
            } finally {
                JDBCUtil.close(stmt, rs);
            }
        }
        return emBitLength;
    }

    /**
     * Returns em_os_bitlength for a platform name, or "Unknown" for blank input, no row, or an SQL
     * error.
     */
    public static String platformBitLen(Connection conn, String platform) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getOSbitLength;
        String emBitLength = "Unknown";

        if (platform != null && platform.trim().length() > 0) {
            try {
                stmt = conn.prepareStatement(sql);
                stmt.setString(1, platform);

                rs = stmt.executeQuery();
                if (rs != null && rs.next() ) {
                    emBitLength = rs.getString(1);
                }
            } catch(SQLException e) {
                return (emBitLength);
            } finally {
                JDBCUtil.close(stmt, rs);
            }
        }
        return emBitLength;
    }

    /**
     * Get all targets from Management Repository
     */
    public static Vector getTargetsAll(DictionaryData data,
        BajaContext context, PatchWizardObject pwo,
        Connection conn, String patchType, String ttype,
        String platform, String release)
        throws Throwable {
        Vector targets = new Vector();
        String emName = "";
        String emBitLen = "";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = null;
        boolean platformSupported = true;
        // Loads the patch resource bundle for the request's locale; the class is resolved once and
        // cached in patchResourceBundleClass.
        ResourceBundle patch_rb = NLSUtil.getBundle(
            ( patchResourceBundleClass==null ?
                ( patchResourceBundleClass = classForName("oracle.sysman.eml.ecm.patch.util.PatchResourceBundle")) :
                patchResourceBundleClass).getName(),
            context.getServletRequest());


        // Any value other than exactly "Patch" selects the patchset query, while the checks
        // further down compare "Patchset" case-insensitively.
        if (patchType.equals("Patch"))
            sql = ALL_TARGETS_PATCH_SQL;
        else
          sql = ALL_TARGETS_PATCHSET_SQL;

        // Full filtering needs type, platform and release together. With only a type, the narrower
        // clause binds just parameter 2; with no type, all targets are listed.
        if (ttype != null &&
            platform != null &&
            release != null) {
            // emName stays "" unless the full filter applies, so the "Unknown" check below can
            // only block the query when a platform filter was requested and the platform is not
            // found.
            emName = platformSupported(conn, platform);
            emBitLen = platformBitLen(conn, platform);
            sql +=
                ALL_TARGETS_WHERE_SQL;
        }
        else if (ttype != null)
            sql += "AND t.target_type=? ";

        // Appended last so that both the full filter and the type-only clause stay inside the
        // WHERE part.
        sql += orderByClause;

        TargetsSql obj = null;
        try {
            stmt = conn.prepareStatement(sql);

            // With no patch chosen, a single space is bound as parameter 1, and the IS_PATCHED
            // column is then never read.
            String patchName = " ";
            if (pwo.getARUPatchToApply() != null) {
                patchName =
                    Long.toString(pwo.getARUPatchToApply().getBugNo());
            }

            // Parameter 1 always feeds the outer join in the ALL_TARGETS query, for either patch
            // type; the bug number is bound as text.
            stmt.setString(1, patchName);

            // When the platform lookup returned "Unknown", nothing is executed and the empty
            // Vector is returned.
            if (!emName.equalsIgnoreCase("Unknown")) {
                // "ALL" clears both the platform and bit-length filters to empty strings before
                // they are bound.
                if (emName.equalsIgnoreCase("ALL")) {
                    emBitLen = "";
                    emName = "";
                }
                if (ttype != null &&
                    platform != null &&
                    release != null &&
                    patchType != null) {
                    stmt.setString(2, ttype);
                    stmt.setString(3, emName);
                    // A 32-bit platform binds an empty bit-length filter instead of "32"; any
                    // other value, such as "64", is bound as read.
                    if (emBitLen.equals("32")) {
                        stmt.setString(4, "");
                    }
                    else {
                        stmt.setString(4, emBitLen);
                    }

                    String releaseLookup = release;

                    if (release.equalsIgnoreCase("any")) {
                        releaseLookup = "%";
                    }
                    else if (patchType.equalsIgnoreCase("Patchset")) {
                        String patchsetLookup =
                            getSeriesFromRelease(release);

                        if (patchsetLookup != null)
                            releaseLookup = patchsetLookup + '.';
                    }
                    stmt.setString(5, releaseLookup);
                }
                else if (ttype != null) {
                    stmt.setString(2, ttype);
                }

                rs = stmt.executeQuery();

                // Builds one TargetsSql per row. The name is decorated before it is stored, so
                // getTargetName returns display text rather than the raw target name.
                while (rs != null && rs.next() ) {
                    obj = new TargetsSql(conn);

                    String targetName = rs.getString(1);
                    obj.setTargetType(rs.getString(2));
                    obj.setTargetPlatform(rs.getString(3));
                    obj.setTargetRelease(rs.getString(4));
                    obj.setTargetBitLen(rs.getString(5));
                    boolean validRelease = true;

                    if (patchType.equalsIgnoreCase("Patchset")) {
                        String curRel = obj.getTargetRelease();

                        if (release != null &&
                            VersionUtil.compareVersions(curRel, release) >= 0)
                            validRelease = false;
                    }

                    if (validRelease) {
                        if (pwo.getARUPatchToApply() != null &&
                            patchName != null) {
                            // get if the instance is patched
                            String isPatched = rs.getString(6);
                            if (isPatched != null && isPatched.equals("Y")) {
                                obj.setTargetIsPatched(true);
                            }
                            else {
                                obj.setTargetIsPatched(false);
                            }
                        }

                        String isApplied = "";

                        if (obj.getTargetIsPatched()) {
                            isApplied =
                                patch_rb.getString("XPATCHAPPLIED");
                        }

                        // The 64-bit note is added only when the platform's bit length is "32" or
                        // "64" and the target reports exactly "64". It also stores the platform
                        // bit length under "has64bit" in data.
                        String is64bit = "";
                        if (!emName.equalsIgnoreCase("ALL") &&
                            (emBitLen.equals("32") ||
                             emBitLen.equals("64")) &&
                            obj.getTargetBitLen().equals("64")) {
                            Object[] arg = { "64" };
                            String msg = patch_rb.getString("N_BITOS");
                            is64bit = MessageFormat.format(msg, arg);
                            data.put("has64bit", emBitLen);
                        }

                        // Labels take the form "name ( applied, 64-bit note )", with the comma
                        // only when both parts are present; a target with one part gets just that
                        // part inside the parentheses.
                        if (isApplied.length() > 0 ||
                            is64bit.length() > 0) {
                            targetName +=
                                " ( "+isApplied;
                            if (isApplied.length() > 0 &&
                                is64bit.length() > 0) {
                                targetName += ", ";
                            }
                            targetName += is64bit+" )";
                        }
                        obj.setTargetName(targetName);
                        targets.addElement(obj);
                    }
                }
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return targets;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public String getHostName() {
        return m_hostName;
    }

    public String getOracleHome() {
        return m_oracleHome;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public String getTargetPlatform() {
        return m_targetPlatform;
    }

    public String getTargetRelease() {
        String m_releaseName = m_targetRelease;
        if (m_targetRelease.length() > 7) {
            // parse the series from version
            int index = m_targetRelease.lastIndexOf('.');
            if (index != -1) {
                m_releaseName = m_targetRelease.substring(0, index);
            }
        }
        return m_releaseName;
    }

    public String getTargetBitLen() {
        return m_targetBitLen;
    }

    public void setTargetName(String tName) {
        m_targetName = tName;
    }

    /**
     * Set by getTargetsAll from the IS_PATCHED column; otherwise it stays false.
     */
    public void setTargetIsPatched(boolean isPatched) {
        m_isPatched = isPatched;
    }

    public boolean getTargetIsPatched() {
        return m_isPatched;
    }
    public void setHostName(String hName) {
        m_hostName = hName;
    }

    public void setOracleHome(String hName) {
        m_oracleHome = hName;
    }

    public void setTargetType(String tType) {
        m_targetType = tType;
    }

    public void setTargetRelease(String tRelease) {
        m_targetRelease = tRelease;
    }

    public void setTargetPlatform(String tPlatform) {
        m_targetPlatform = tPlatform;
    }

    public void setTargetBitLen(String bitlen) {
        m_targetBitLen = bitlen;
    }

    /**
     * Get Oracle Home credential from Management Repository
     */
    public static String[] getTargetCredentials
        (Connection conn, String targetName, String targetType,
        String user, String containerLocation)
        throws SQLException {
        CredentialManager cm = CredentialManager.getInstance();
        ContainerCredRecord creds = null;
        CredRowRecord[] values = null;
        // Slot 0 receives the OHUsername value and slot 1 the OHPassword value. A slot stays null
        // when the record lacks that column, and both stay null when no record exists.
        String[] cred = new String[2];

        // Credentials are scoped by target, type, home location, credential set name and user.
        creds =
            cm.getContainerCredentials(conn, targetName, targetType,
            containerLocation, S_OHCREDSET, user);

        if (creds != null) {
            values = creds.m_values;
            if ( values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (values[i].m_credentialSetColumn.equals(S_OHUSERNAME)) {
                        cred[0] = values[i].m_credentialValue;
                    }
                    else if (values[i].m_credentialSetColumn.equals(S_OHPASSWORD)) {
                        cred[1] = values[i].m_credentialValue;
                    }
                }
            }
        }

        return cred;
    }

    /**
     * Set Oracle Home's credential in Management Repository
     */
    public static void setTargetCredentials
        (Connection conn, String targetName, String targetType,
        String user,
        String username, String password, String containerLocation)
        throws SQLException {
        CredentialManager cm = CredentialManager.getInstance();
        // Writes a single record for this home holding both columns, then commits on the caller's
        // connection, which also commits any other pending work on it.
        ContainerCredRecord[] creds = new ContainerCredRecord[1];
        CredRowRecord[] values = new CredRowRecord[2];

        values[0] = new CredRowRecord(S_OHUSERNAME,username);
        values[1] = new CredRowRecord(S_OHPASSWORD,password);

        creds[0] =
            new ContainerCredRecord(targetName, targetType,
                containerLocation, user, S_OHCREDSET, values);

        cm.setContainerCredentials(conn, creds);
        conn.commit();
    }


    /**
     * Get ARU credential from Management Repository
     */
    public static String[] getMetalinkCredentials(Connection conn)
        throws SQLException {
        CredentialManager cm = CredentialManager.getInstance();
        String[] values = null;
        String[] cred = new String[2];

        // Only the first two entries are copied; a null result leaves both slots null.
        values = cm.getARUCredentials(conn);
        if (values != null) {
            cred[0] = values[0];
            cred[1] = values[1];
        }
        return cred;
    }

    /**
     * A blank user name and a blank password together delete the stored ARU credentials; otherwise
     * both values are stored as given, even when only one is blank. The connection is committed in
     * either case.
     */
    public static void setMetalinkCredentials
        (Connection conn, String username, String password)
        throws SQLException {
        CredentialManager cm = CredentialManager.getInstance();

        if ((username == null || username.trim().length() == 0) &&
            (password == null || password.trim().length() == 0)) {
            cm.deleteARUCredentials(conn);
        }
        else
            cm.setARUCredentials(conn, username, password);
        
        conn.commit();
    }

    /**
     * Returns the platform_name for an id, or null when the id is not in the table.
     */
    public static String getHostPlatformName(Connection conn, long platformId)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getHostPlatformName;
        String platformName = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, platformId);

            rs = stmt.executeQuery();
            if (rs != null && rs.next() ) {
                platformName = rs.getString(1);
            }
        }
        finally {
            JDBCUtil.close(stmt,rs);
        }

        return platformName;
    }

    /**
     * Returns -1 when the host has no current host_configuration snapshot, no OS property, or no
     * platform row matching both OS name and bit length.
     */
    public static long getHostPlatformId(Connection conn, String hostName)
        throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getHostPlatform_forSelectedHost;
        long platformId =  -1L;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, hostName);

            rs = stmt.executeQuery();
            if (rs != null && rs.next() ) {
                platformId = rs.getLong(1);
            }
        }
        finally {
            JDBCUtil.close(stmt,rs);
        }

        return platformId;

    }

    /**
    * Looks up the EMD URL of a target.
    * Returns null if no match is found.
    */
    public static String locateEMD
        (Connection conn, String targetName, String targetType) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getEmdURL;
        String emd_url = null;

        // SQL errors are swallowed and give null, the same result as no match.
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1,targetName);
            stmt.setString(2,targetType);

            rs = stmt.executeQuery();
            if (rs != null && rs.next() ) {
                emd_url = rs.getString(1);
            }
        } catch(SQLException e) {
            return(emd_url);
        } finally {
            JDBCUtil.close(stmt,rs);
        }

        return(emd_url);
    }

    /**
     * Returns the type display name of any target whose type is linked to the product. Returns
     * "Unknown" when no such target exists or the query fails.
     */
    public static String getTargetDisplayName
        (Connection conn, long productId) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = selectProductTargetDisplayName;
        String displayName = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setLong(1, productId);

            rs = stmt.executeQuery();
            if (rs != null && rs.next() ) {
                displayName = rs.getString(1);
            }
        } catch (SQLException e)
        { // forget about it
        }
        finally
        {
            JDBCUtil.close(stmt,rs);
        }

        if (displayName == null)
            displayName = "Unknown";

        return displayName;
    }

    /**
     * Overload keyed by target type, with the same "Unknown" fallback for a missing row or a
     * failed query.
     */
    public static String getTargetDisplayName
        (Connection conn, String targetType) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = selectTargetDisplayName;
        String displayName = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetType);

            rs = stmt.executeQuery();
            if (rs != null && rs.next() ) {
                displayName = rs.getString(1);
            }
        } catch (SQLException e)
        { // forget about it
        }
        finally
        {
            JDBCUtil.close(stmt,rs);
        }

        if (displayName == null)
            displayName = "Unknown";

        return displayName;
    }


    /**
     * Returns the host's target_name when the argument matches its name or display name, and null
     * otherwise. SQL errors also give null.
     */
    public static String getHostExists
        (Connection conn, String targetName) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getTargetName;
        String retTargetName = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetName);

            rs = stmt.executeQuery();
            if (rs.next()) {
                retTargetName = rs.getString(1);
            }
        } catch (SQLException e)
        {
            return(retTargetName);
        }
        finally
        {
            JDBCUtil.close(stmt,rs);
        }

        return(retTargetName);
    }

    /**
     * Returns the host's OS property value; null for no match or an SQL error.
     */
    public static String getPlatformType
        (Connection conn, String targetName) {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = getPlatformType;
        String platformType = null;

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, targetName);

            rs = stmt.executeQuery();
            if (rs != null && rs.next() ) {
                platformType = rs.getString(1);
            }
        } catch (SQLException e) {
            return(platformType);
        } finally {
            JDBCUtil.close(stmt,rs);
        }
        return(platformType);
    }

    /**
     * Finds the target's host and home through getTargetByName, then checks for a matching row of
     * the patch or patchset. patchType is compared case-insensitively, and only "Patch" and
     * "Patchset" select a query.
     */
    public static boolean getTargetIsPatched
        (Connection conn, String targetName, String patchName,
        String patchType)
        throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sql = null;

        if (patchType.equalsIgnoreCase("Patch")) {
            sql = get_Patch_hasbeenPatched;
        }
        else if (patchType.equalsIgnoreCase("Patchset")) {
            sql = get_Patchset_hasbeenPatched;
        }

        TargetsSql obj = null;
        String  isPatched = null;

        TargetsSql target =
            getTargetByName(conn, targetName);

        String hostName = target.getHostName();
        String homeLoc = target.getOracleHome();

        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, hostName);
            stmt.setString(2, homeLoc);
            stmt.setString(3, patchName);

            rs = stmt.executeQuery();

            if (rs != null && rs.next() ) {
                isPatched = rs.getString(1);
            }

        } finally {
            JDBCUtil.close(stmt, rs);
        }
        // True exactly when the query returned at least one row.
        return (isPatched != null);
    }

    /**
     * Collects the host and home pairs that advisories link to the given patch, platform, product,
     * release, language and patch type, and hands them to the wizard as DictionaryData rows keyed
     * hostName and directory. A host appears only if it also has violation rows for the named
     * policy rule, through the join on hv.
     */
    public static void setPatchHomesImpacted
        (Connection conn, PatchWizardObject pwo, long alert,
        long patch, long product, long platform, long language,
        long release, String patchType)
        throws SQLException {
        String S_HOSTNAME = "hostName";
        String S_DIRECTORY = "directory";

        PreparedStatement stmt = null; ResultSet rs = null;
        String sql =
            "select unique ahp.host_name, "+
            " ahp.home_location, "+
            "ahp.home_location_display, "+
            "case "+
            "when p.patch_type = 'Patchset' then null "+
            "when ahp.prereq_release is not null then r.release_name else null end, "+
            "hv.last_date "+
            "from "+
            "mgmt_targets t, " +
            "mgmt_bug_adv_home_patch ahp, "+
            "mgmt_bug_available_patch p, "+
            "mgmt_bug_patch_platform pp, "+
            "mgmt_aru_releases r, "+
            "(select v.target_guid, max(vr.last_date) as last_date "+
            "from mgmt_policy_rule p, "+
            "mgmt_policy_violations v, "+
            "mgmt_policy_violation_rows vr "+
            "where p.author = 'Oracle' "+
            "and p.target_type = 'host' "+
            "and p.category = 'Configuration' "+
            "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' "+
            "and p.rule_id = v.rule_id "+
            "and v.violation_id = vr.violation_id "+
            "group by v.target_guid) hv "+
            "where p.ap_guid = pp.ap_guid "+
            "and p.patch_id = ? "+
            "and pp.platform_id = ? "+
            "and p.product_id = ? "+
            "and p.release_id = ? "+
            "and p.language_id = ? "+
            "and p.patch_type = ? "+
            "and ahp.patch_guid = pp.patch_guid "+
            "and ahp.host_name = t.target_name "+
            "and hv.target_guid = t.target_guid "+
            "and r.release_id = p.release_id "
            ;
        ArrayList hdList = new ArrayList(); String targetType = "HOST";
        try {
            stmt = conn.prepareStatement(sql);
            // Binds follow the WHERE clause order (patch, platform, product, release, language,
            // type), which differs from the method's parameter order.
            stmt.setLong(1, patch);
            stmt.setLong(2, platform);
            stmt.setLong(3, product);
            stmt.setLong(4, release);
            stmt.setLong(5, language);
            stmt.setString(6, patchType);
            rs = stmt.executeQuery();
            while (rs != null && rs.next() ) {
                String hostName = rs.getString(1);
                String homeLoc = rs.getString(2);
                DictionaryData rowData = new DictionaryData();
                rowData.put(S_HOSTNAME, hostName);
                rowData.put(S_DIRECTORY, homeLoc);
                hdList.add(rowData);
            }
            // The list is stored even when empty, replacing whatever the wizard held before.
            pwo.setHostDirList(hdList);
            int size = hdList.size();
            // The row count has a floor of 10: 3 homes give 10, and 12 homes give 12.
            if (size < 10) size = 10;
            pwo.setHostDirRowCount(size);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Reads through the credential cache. With reload false, it uses whatever getCredential loaded
     * last, and returns two null slots if nothing was ever loaded.
     */
    public String[] getTargetCredentials
        (Connection conn, String targetName, String targetType,
        String user, String containerLocation, boolean reload)
        throws SQLException {
        ContainerCredRecord creds =
            getCredential(conn, targetName, targetType, containerLocation,
                S_OHCREDSET, user, reload);

        CredRowRecord[] values = null;
        String[] cred = new String[2];

        if (creds != null) {
            values = creds.m_values;
            if (values != null) {
                for (int i = 0; i < values.length; i++) {
                    if (values[i].m_credentialSetColumn.equals(S_OHUSERNAME)) {
                        cred[0] = values[i].m_credentialValue;
                    }
                    else if (values[i].m_credentialSetColumn.equals(S_OHPASSWORD)) {
                        cred[1] = values[i].m_credentialValue;
                    }
                }
            }
        }
        return (cred);
    }

    /**
     * With reload true, loads every credential set of this name for the target type and user in
     * one query and caches the results per target and home. The requested record is then fetched
     * from the cache by "targetName:containerLocation".
     */
    public ContainerCredRecord getCredential
        (Connection conn, String targetName, String targetType,
        String containerLocation,
        String credentialSetName, String userName, boolean reload)
        throws SQLException {
        final String SQL =
            "SELECT credential_set_column, decode(credential_value, null, null, decrypt(credential_value)) \"VALUE\", t.target_name target_name, tc.container_location home_location " +
            "FROM MGMT_CONTAINER_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t " +
            "WHERE t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid AND t.target_type=? AND tc.credential_set_name=? AND tc.user_name=? " +
            " ORDER BY target_name, home_location, credential_set_column";

        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            if (reload) {
                credentialsMap = new HashMap();
                stmt = conn.prepareStatement(SQL);
                stmt.setString(1, targetType);
                stmt.setString(2, credentialSetName);
                // A null user is looked up as "<SYSTEM>"; any other name is upper-cased before
                // binding.
                stmt.setString(3, (userName==null?"<SYSTEM>":
                    userName.toUpperCase()));

                rs = stmt.executeQuery();

                // Rows arrive sorted by target, home and column, and values are gathered two rows
                // at a time. With two rows for "h1:home", the second row brings data to four
                // entries while the key differs from "start", so a record is stored under
                // "h1:home" and data restarts. The next pair is grouped the same way when its key
                // differs.
                String oldKey = "start";
                String newKey = "";

                Vector data = new Vector();

                while ((rs != null) && (rs.next())) {

                    newKey = rs.getString(3) + ":" + rs.getString(4);

                    data.add(rs.getString(1));
                    data.add(rs.getString(2));

                    if ((!oldKey.equals(newKey)) && (data.size() >= 4)) {
                        CredRowRecord rows[] = extractCredRows(data);
                        // Each cached record carries the caller's targetName and containerLocation
                        // rather than the row's; only the map key comes from the row.
                        ContainerCredRecord cred =
                            new ContainerCredRecord(targetName, targetType,
                                containerLocation, userName, credentialSetName, rows);
                        credentialsMap.put(newKey, cred);
                        data = new Vector();
                        oldKey = newKey;
                    }
                }
            }
        }
        finally {
            JDBCUtil.close(stmt,rs);
        }

        // If no reload has ever run, the map is null and null is returned.
        if (credentialsMap != null) {
            return ((ContainerCredRecord) credentialsMap.get(targetName + ":" +
                containerLocation));
        }
        else
            return(null);

    }

    /**
     * Turns the first four gathered values into two column/value rows; with fewer than four values
     * both slots stay null.
     */
    private CredRowRecord[] extractCredRows(Vector data) {

        CredRowRecord[] rows = new CredRowRecord[2];

        if ((data != null) && (data.size() >= 4)) {
            rows[0] = new CredRowRecord((String) data.get(0), (String) data.get(1));

            rows[1] = new CredRowRecord((String) data.get(2), (String) data.get(3));
        }

        return rows;
    }


    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so the bundle lookup
     * in getTargetsAll needs no checked handler.
     */
    static Class classForName(String className) {
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
