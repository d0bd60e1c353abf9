/*
 * Keeps a database grantee's privileges as paired original and current attribute lists: system,
 * object, column, role, consumer group and XDB resource privileges. It loads each kind through
 * named SQL items chosen by an init mask, and turns the differences between the two snapshots into
 * grant and revoke work. updatePrivileges rebuilds the private grant and revoke lists;
 * granteeSQLText renders them as text, while commitPrivRevokes and commitPrivGrants run them as
 * DDL, so the lists must be rebuilt first. granteeSQLText also fills the regrant vectors that
 * commitPrivRevokes replays. The compare methods turn the same diffs into diff entries, and
 * applyDiff edits the current lists from such entries.
 */
package oracle.sysman.vbo.vboy;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyConsumerGroupPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyRoleItem;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboySysPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyXDBResPriv;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxSortedList;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Subclasses supply doSQLText. The protected b-prefixed flags let a subclass switch off admin,
 * grantable, default and initial-group handling, which changes both the fields the diffs compare
 * and the option clauses placed in generated statements.
 */
public abstract class VboyGranteeImpl extends VboDBObjectImpl
        implements VboyGranteeOperations {
    /**
     * Selectors for the type argument of granteeSQLText and defaultRoleSQLText. PRIVS_ONLY and
     * ALL_SQL produce privilege statements. DEFAULT_ROLES_ONLY and ALL_SQL produce the
     * default-role statement. GRANTEE_ONLY makes both methods return an empty string.
     */
    public static short GRANTEE_ONLY = 1;
    public static short PRIVS_ONLY = 2;
    public static short DEFAULT_ROLES_ONLY = 3;
    public static short ALL_SQL = 4;

    /**
     * Sentinel accepted by reducedCMInitFlags, which replaces it with a mask that has every bit
     * set except 0x40.
     */
    public static final int NO_GRANTS_INIT = -2;

    /**
     * Queue privilege names with their PL/SQL spellings. _isAQSysPriv and _getAQSysPriv compare
     * against string literals with the same text rather than against these fields.
     */
    private static final String _AQ_GRANT_ENQUEUE = "ENQUEUE ANY QUEUE";
    private static final String _AQ_GRANT_ENQUEUE_PLSQL = "ENQUEUE_ANY";
    private static final String _AQ_GRANT_DEQUEUE = "DEQUEUE ANY QUEUE";
    private static final String _AQ_GRANT_DEQUEUE_PLSQL = "DEQUEUE_ANY";
    private static final String _AQ_GRANT_MANAGE = "MANAGE ANY QUEUE";
    private static final String _AQ_GRANT_MANAGE_PLSQL = "MANAGE_ANY";

    /**
     * Resource manager privilege name and its underscore spelling, matched in _isRsrcMgrSysPriv
     * and _getRsrcMgrSysPriv through literals of the same text.
     */
    private static final String _RSRCMGR_GRANT_ADMIN = "ADMINISTER RESOURCE MANAGER";
    private static final String _RSRCMGR_GRANT_ADMIN_PLSQL = "ADMINISTER_RESOURCE_MANAGER";

    /**
     * Workspace privilege names. The ANY forms are recognised as system privileges by
     * _isVerWkspcSysPriv and the plain forms below as object privileges by _isVerWkspcObjPriv;
     * each group is sent through its own SQL items.
     */
    private static final String ACCESS_ANY_WKSPC = "ACCESS_ANY_WORKSPACE";
    private static final String CREATE_ANY_WKSPC = "CREATE_ANY_WORKSPACE";
    private static final String REMOVE_ANY_WKSPC = "REMOVE_ANY_WORKSPACE";
    private static final String ROLLBACK_ANY_WKSPC = "ROLLBACK_ANY_WORKSPACE";
    private static final String MERGE_ANY_WKSPC = "MERGE_ANY_WORKSPACE";

    private static final String ACCESS_WKSPC = "ACCESS_WORKSPACE";
    private static final String CREATE_WKSPC = "CREATE_WORKSPACE";
    private static final String REMOVE_WKSPC = "REMOVE_WORKSPACE";
    private static final String ROLLBACK_WKSPC = "ROLLBACK_WORKSPACE";
    private static final String MERGE_WKSPC = "MERGE_WORKSPACE";

    /**
     * Each privilege kind has a grant list and a revoke list. The _update methods clear and refill
     * them on every updatePrivileges call, and granteeSQLText, commitPrivGrants and
     * commitPrivRevokes read them.
     */
    private VboySysPrivList _sysPrivGrantList;
    private VboySysPrivList _sysPrivRevokeList;

    private VboyObjPrivList _objPrivGrantList;
    private VboyObjPrivList _objPrivRevokeList;

    private VboyColumnPrivList _columnPrivGrantList;
    private VboyColumnPrivList _columnPrivRevokeList;

    private VboyConsumerGroupPrivList _consumerGroupPrivGrantList;
    private VboyConsumerGroupPrivList _consumerGroupPrivRevokeList;

    private VboyRoleItemList _roleGrantList;
    private VboyRoleItemList _roleRevokeList;


    private VboyXDBResPrivList _xdbResPrivGrantList;
    private VboyXDBResPrivList _xdbResPrivRevokeList;

    /**
     * _isRoleDefaultChanged gates the default-role statement in defaultRoleSQLText and
     * commitDefaultRoles. _isInitialConsumerGroupChanged gates the initial-group statement.
     * _updateRole and _updateConsumerGroupPriv recompute them during updatePrivileges.
     */
    private boolean _isRoleDefaultChanged;
    private boolean _isInitialConsumerGroupChanged;

    /**
     * Set at the end of updatePrivileges when any grant or revoke list is non-empty; the XDB
     * resource lists are not part of that test.
     */
    private boolean _isPrivilegesModified;


    /**
     * Capability flags, all starting true. When an option flag is false, the matching diff
     * compares only key fields, so a change to that option alone produces no grant or revoke, and
     * the grant builders emit the plain form without the admin or grant option.
     */
    protected boolean bAvailableRoleAdminOption = true;
    protected boolean bAvailableRoleDefaultOption = true;


    protected boolean bAvailableSysPrivAdminOption = true;
    protected boolean bAvailableObjPrivGrantableOption = true;
    protected boolean bAvailableColumnPrivGrantableOption = true;

    protected boolean bAvailableConsumerGroupPrivGrantableOption = true;
    protected boolean bAvailableConsumerGroupPrivInitialGroupOption = true;

    /**
     * When true, the compare methods add no entries for privileges that exist only on the original
     * side; additions and option changes are still reported.
     */
    protected boolean ignoreRevokesInCompare = false;

    /**
     * Scratch lists. _getColumnRevokeSQL reassigns the first and granteeSQLText the second, each
     * from a clone of the matching current list.
     */
    private VboyColumnPrivList grantedColPrivsList = new VboyColumnPrivList();
    private VboyObjPrivList revokedObjPrivsList = new VboyObjPrivList();
    /**
     * Shared between granteeSQLText and commitPrivRevokes. revokedPrivToBeGranted holds finished
     * SQL strings, revokedObjPrivToBeGranted holds the column privileges whose object privilege is
     * revoked, and toGrantObjPrivs holds the object privileges to grant again. granteeSQLText
     * clears and refills them, so commitPrivRevokes replays what the last text generation left.
     */
    Vector revokedPrivToBeGranted = new Vector();
    Vector revokedObjPrivToBeGranted = new Vector();
    Vector toGrantObjPrivs = new Vector();
    Vector objColumnList = new Vector();
    private boolean adminOption = false;
    /**
     * Three-state marker held in granteeObjPrivEnabled. It is UNKNOWN until objGranteePrivEnabled
     * is called, then SET or UNSET from the grantable flag of the last object privilege passed.
     * granteeSQLText and commitPrivGrants reset it to UNSET. Only UNKNOWN stops
     * populateColumnPrivs from working.
     */
    private short ADMIN_OPTION_SET = 0;
    private short ADMIN_OPTION_UNSET = 1;
    private short ADMIN_OPTION_UNKNOWN = 2;
    private short granteeObjPrivEnabled = ADMIN_OPTION_UNKNOWN;
    /**
     * columnPrivsLst gathers column privileges that match an object privilege recorded by
     * objGranteePrivEnabled, and revert empties it. objPrivsGrantables holds every object
     * privilege passed to objGranteePrivEnabled and is only appended to. alreadyAddedColumnPrivs
     * marks column grants already emitted during one granteeSQLText call.
     */
    private Vector columnPrivsLst = new Vector();
    private Vector objPrivsGrantables = new Vector();
    private Vector alreadyAddedColumnPrivs = new Vector();

    private String versionWkspc = null;
    
    /**
     * XDB privilege bit values used by generatePrivNumberString. The composite values are sums of
     * the single bits: DAV_READ 6 = 2 + 4, DAV_WRITE 2104 = 8 + 16 + 32 + 2048, and DAV_WRITEACL
     * 384 = 128 + 256.
     */
    private static int DAV_ALL=1;
    private static int XDB_READPROPERTIES=2;
    private static int XDB_READCONTENTS=4;
    private static int XDB_UPDATE=8;
    private static int XDB_BIND=16;
    private static int XDB_UNBIND=32;
    private static int DAV_READACL=64;
    private static int XDB_WRITEACLREF=128;
    private static int XDB_UPDATEACL=256;
    private static int XDB_EXECUTE=512;
    private static int XDB_LINK=1024;
    private static int XDB_UNLINK=2048;
    private static int DAV_READ=6;
    private static int DAV_WRITE=2104;
    private static int DAV_WRITEACL=384;
  
    /**
     * Namespace attribute text, bound as the first parameter of the CheckWriteACLPriv item in
     * hasXDBWriteAclPriv.
     */
    private static String XDB_RES_NAME_SPACE = 
    	"xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"  \n" +
    	"xmlns:dav=\"DAV:\" \n" +
    	"xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n" +
    	"xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd \n" +
    	"http://xmlns.oracle.com/xdb/acl.xsd \n" +
    	"DAV:http://xmlns.oracle.com/xdb/dav.xsd\"\n";
                                
    /**
     * Opening ace element carrying the same namespaces. bindXDBSqlParam binds it first for the
     * GrantXDBResPriv item.
     */
    private static String XDB_ACE_RES_NAME_SPACE = 
    	"<ace \n" +
        "xmlns=\"http://xmlns.oracle.com/xdb/acl.xsd\"  \n" +
        "xmlns:dav=\"DAV:\" \n" +
        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n" +
        "xsi:schemaLocation=\"http://xmlns.oracle.com/xdb/acl.xsd \n" +
        "http://xmlns.oracle.com/xdb/acl.xsd \n" +
        "DAV:http://xmlns.oracle.com/xdb/dav.xsd\">\n";

    /**
     * Creates empty grant and revoke lists for every kind; the scratch vectors and lists come from
     * their field initialisers.
     */
    public VboyGranteeImpl() {
        _sysPrivGrantList = new VboySysPrivList();
        _sysPrivRevokeList = new VboySysPrivList();

        _objPrivGrantList = new VboyObjPrivList();
        _objPrivRevokeList = new VboyObjPrivList();

        _columnPrivGrantList = new VboyColumnPrivList();
        _columnPrivRevokeList = new VboyColumnPrivList();

        _consumerGroupPrivGrantList = new VboyConsumerGroupPrivList();
        _consumerGroupPrivRevokeList = new VboyConsumerGroupPrivList();

        _roleGrantList = new VboyRoleItemList();
        _roleRevokeList = new VboyRoleItemList();
        
        _xdbResPrivRevokeList = new VboyXDBResPrivList();
        _xdbResPrivGrantList = new VboyXDBResPrivList();

        _isRoleDefaultChanged = false;
        _isPrivilegesModified = false;
    }

    /**
     * Implemented by subclasses; this class does not interpret the two short arguments.
     */
    public abstract String doSQLText(short paramShort1, short paramShort2)
            throws VboInsufficientInitException;

    /**
     * Loads each privilege kind whose bit is set in mask and marks it initialised, so checkInit
     * and the _update methods accept it afterwards. The object-privilege bit also loads column
     * privileges and sets COLUMN_PRIVS_INIT, so a mask carrying both bits queries column
     * privileges twice. A loader that throws stops the method before any later bit is set.
     */
    protected void initFromDataSource(int mask) throws VboInitFailureException {
        if ((mask & VboyGrantee.SYS_PRIVS_INIT) > 0) {
            initSysPrivs();
            setInit(VboyGrantee.SYS_PRIVS_INIT);
        }
        
        if ((mask & VboyGrantee.OBJ_PRIVS_INIT) > 0) {
            initObjPrivs();
            setInit(VboyGrantee.OBJ_PRIVS_INIT);
            initColumnPrivs();
            setInit(VboyGrantee.COLUMN_PRIVS_INIT);
        }
        
        if ((mask & VboyGrantee.COLUMN_PRIVS_INIT) > 0) {
            initColumnPrivs();
            setInit(VboyGrantee.COLUMN_PRIVS_INIT);
        }
        
        if ((mask & VboyGrantee.ROLES_INIT) > 0) {
            initRoles();
            setInit(VboyGrantee.ROLES_INIT);
        }
        
        if ((mask & VboyGrantee.CONSUMER_GROUP_PRIVS_INIT) > 0) {
            initConsumerGroupPrivs();
            setInit(VboyGrantee.CONSUMER_GROUP_PRIVS_INIT);
        }
        
        if ((mask & VboyGrantee.XDB_RES_PRIVS_INIT) > 0) {
            initXDBResPrivs();
            setInit(VboyGrantee.XDB_RES_PRIVS_INIT);
        }
        
    }

    /**
     * Rejects an invalid grantee name first. Then each role and system privilege must have a
     * non-empty name, and each object and column privilege a non-empty privilege, schema, object
     * and, for columns, column. The first bad entry throws. A list holding the wrong element type
     * is reported through the ClassCastException branches, each with its own message key.
     */
    protected void validate() throws VboValidateException {
        if (!VxxnStringUtil.isValidOracleID(getName())) {
            String msg = vboMsgBundle.getMessage("1506", true);

            throw new VboValidateException(0, msg, new String[0]);
        }

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        int i;
        try {
            int maxCnt = curAttr.roleList.size();
            for (i = 0; i < maxCnt; ++i) {
                VboyRoleItem ri = (VboyRoleItem) curAttr.roleList.elementAt(i);

                // Null and empty names both fail with message 5506.
                if ((ri.name == null) || (ri.name.equals(""))) {
                    String msg = vboMsgBundle.getMessage("5506", true);

                    throw new VboValidateException(0, msg, new String[0]);
                }
            }
        }
        catch (ClassCastException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: validate(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            String msg = vboMsgBundle.getMessage("5507", true);

            throw new VboValidateException(0, msg, new String[0]);
        }
        try {
            int maxCnt = curAttr.sysPrivList.size();
            for (i = 0; i < maxCnt; ++i) {
                VboySysPriv si = (VboySysPriv) curAttr.sysPrivList
                        .elementAt(i);

                if ((si.name == null) || (si.name.equals(""))) {
                    String msg = vboMsgBundle.getMessage("5508", true);

                    throw new VboValidateException(0, msg, new String[0]);
                }
            }
        }
        catch (ClassCastException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: validate(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            String msg = vboMsgBundle.getMessage("5509", true);

            throw new VboValidateException(0, msg, new String[0]);
        }
        try {
            int maxCnt = curAttr.objPrivList.size();
            for (i = 0; i < maxCnt; ++i) {
                VboyObjPriv oi = (VboyObjPriv) curAttr.objPrivList
                        .elementAt(i);

                // All three fields must be non-null and non-empty to reach continue; any failure
                // falls through to the throw with message 5510.
                if ((oi.privilege != null) && (!oi.privilege.equals(""))
                        && (oi.schemaName != null)
                        && (!oi.schemaName.equals("")) && (oi.objectName != null)
                        && (!oi.objectName.equals("")))
                    continue;
                String msg = vboMsgBundle.getMessage("5510", true);

                throw new VboValidateException(0, msg, new String[0]);
            }
        }
        catch (ClassCastException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: validate(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            String msg = vboMsgBundle.getMessage("5511", true);

            throw new VboValidateException(0, msg, new String[0]);
        }
        try {
            int maxCnt = curAttr.columnPrivList.size();
            for (i = 0; i < maxCnt; ++i) {
                VboyColumnPriv ci = (VboyColumnPriv) curAttr.columnPrivList
                        .elementAt(i);

                if ((ci.privilege != null) && (!ci.privilege.equals(""))
                        && (ci.schemaName != null)
                        && (!ci.schemaName.equals("")) && (ci.objectName != null)
                        && (!ci.objectName.equals("")) && (ci.columnName != null)
                        && (!ci.columnName.equals("")))
                    continue;
                // Column privileges reuse the object-privilege message keys 5510 and 5511.
                String msg = vboMsgBundle.getMessage("5510", true);

                throw new VboValidateException(0, msg, new String[0]);
            }
        }
        catch (ClassCastException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: validate(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            String msg = vboMsgBundle.getMessage("5511", true);

            throw new VboValidateException(0, msg, new String[0]);
        }
    }

    /**
     * Reads consumer group grants only when the database version compares at or above 8.1.5; on
     * older versions the current list is left as it was. Each row gives a group name and two
     * YES/NO flags. The flags are upper-cased before comparing, so any other text gives false.
     */
    protected final void initConsumerGroupPrivs() throws VboInitFailureException {
        try {
            VboyGranteeAttributes curAttr;
            if (compareDBVersionTo("8.1.5") >= 0) {
                curAttr = (VboyGranteeAttributes) getCurrent();

                VdbParamList params = new VdbParamList();

                params.addItem(getName());

                VdbStatement stmt = createStatement(VboyGranteeSQLList.sqlList
                        .getSQLItem("GetConsumerGroupPrivsInfo"), params);

                VdbResultSet rs = executeQuery(stmt);

                // The list is cleared only after the query has returned, so a failed query keeps
                // the previous contents.
                curAttr.consumerGroupPrivList.removeAllElements();
                while (rs.next()) {
                    VboyConsumerGroupPriv ai = new VboyConsumerGroupPriv();

                    ai.groupName = rs.getString(1);
                    ai.isGrantable = rs.getString(2).toUpperCase()
                            .equals("YES");
                    ai.isInitialGroup = rs.getString(3).toUpperCase()
                            .equals("YES");

                    curAttr.consumerGroupPrivList.insertElement(ai);
                }

                stmt.close();
            }
        }
        catch (VdbLostConnectionException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: initConsumerGroupPrivs(): VdbLostConnectionException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

            // Each failure becomes a VboInitFailureException carrying message 1508 followed by the
            // reason. ClassCastException has no Oracle error and passes 0.
            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        }
        catch (VdbSQLException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: initConsumerGroupPrivs(): VdbSQLException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        }
        catch (ClassCastException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: initConsumerGroupPrivs(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(0,
                    vboMsgBundle.getMessage("1508", true)
                            + e.getMessage(), new String[0]);
        }
    }

    /**
     * Binds the grantee name three times, once for each placeholder of GetSysPrivsInfo. Each row
     * gives a privilege name and a YES/NO admin flag.
     */
    protected final void initSysPrivs() throws VboInitFailureException {
        try {
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

            VdbParamList params = new VdbParamList();

            params.addItem(getName());
            params.addItem(getName());
            params.addItem(getName());

            VdbStatement stmt = createStatement(VboyGranteeSQLList.sqlList
                    .getSQLItem("GetSysPrivsInfo"), params);

            VdbResultSet rs = executeQuery(stmt);

            curAttr.sysPrivList.removeAllElements();
            while (rs.next()) {
                VboySysPriv ai = new VboySysPriv();

                ai.name = rs.getString(1);
                ai.isAdmin = rs.getString(2).toUpperCase().equals(
                        "YES");

                curAttr.sysPrivList.insertElement(ai);
            }

            stmt.close();

            // Workspace system privileges are appended after the main rows without clearing the
            // list again. Their Vdb exceptions are converted by the catch blocks below in the same
            // way as those of the main query.
            if (isVerWkspcInstalled()) {
                initVerWkspcSysPrivs();
            }
        } catch (VdbLostConnectionException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initSysPrivs(): VdbLostConnectionException: "
                                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (VdbSQLException e) {
            VxxtTRACE
                    .out("VboyGranteeImpl.java: initSysPrivs(): VdbSQLException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (ClassCastException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initSysPrivs(): ClassCastException: "
                                    + e.getMessage());
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(0,
                    vboMsgBundle.getMessage("1508", true)
                            + e.getMessage(), new String[0]);
        }
    }

    /**
     * Uses the GetObjPrivsInfo item when the session reports option 19, otherwise
     * GetObjPrivsInfo80. Both are read as privilege, schema, object and a YES/NO grantable column.
     */
    protected void initObjPrivs() throws VboInitFailureException {
        try {
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

            VdbParamList params = new VdbParamList();

            params.addItem(getName());

            String sqlItemString = "GetObjPrivsInfo";

            if (!getSession().isOptionSupported((short) 19)) {
                sqlItemString = "GetObjPrivsInfo80";
            }

            VdbStatement stmt = createStatement(VboyGranteeSQLList.sqlList
                    .getSQLItem(sqlItemString), params);

            VdbResultSet rs = executeQuery(stmt);

            curAttr.objPrivList.removeAllElements();
            while (rs.next()) {
                VboyObjPriv ai = new VboyObjPriv();

                ai.privilege = rs.getString(1);
                ai.schemaName = rs.getString(2);
                ai.objectName = rs.getString(3);
                ai.isGrantable = rs.getString(4).toUpperCase().equals(
                        "YES");

                curAttr.objPrivList.insertElement(ai);
            }

            stmt.close();

            // Workspace privileges are appended with the schema name *Workspace*. The grant and
            // revoke builders route them by privilege name, so that schema value never reaches the
            // SQL.
            if (isVerWkspcInstalled()) {
                initVerWkspcObjPrivs();
            }
        } catch (VdbLostConnectionException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initObjPrivs(): VdbLostConnectionException: "
                                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (VdbSQLException e) {
            VxxtTRACE
                    .out("VboyGranteeImpl.java: initObjPrivs(): VdbSQLException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (ClassCastException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initObjPrivs(): ClassCastException: "
                                    + e.getMessage());
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(0,
                    vboMsgBundle.getMessage("1508", true)
                            + e.getMessage(), new String[0]);
        }
    }

    /**
     * Replaces the current column list with one entry per row: privilege, schema, object, column
     * and a YES/NO grantable flag.
     */
    protected void initColumnPrivs() throws VboInitFailureException {
        try {
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

            VdbParamList params = new VdbParamList();

            params.addItem(getName());

            VdbStatement stmt = createStatement(VboyGranteeSQLList.sqlList
                    .getSQLItem("GetColPrivsInfo"), params);

            VdbResultSet rs = executeQuery(stmt);

            curAttr.columnPrivList.removeAllElements();
            while (rs.next()) {
                VboyColumnPriv ai = new VboyColumnPriv();

                ai.privilege = rs.getString(1);
                ai.schemaName = rs.getString(2);
                ai.objectName = rs.getString(3);
                ai.columnName = rs.getString(4);
                ai.isGrantable = rs.getString(5).toUpperCase().equals(
                        "YES");

                curAttr.columnPrivList.insertElement(ai);
            }

            stmt.close();
        } catch (VdbLostConnectionException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initColumnPrivs(): VdbLostConnectionException: "
                                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (VdbSQLException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initColumnPrivs(): VdbSQLException: "
                                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (ClassCastException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initColumnPrivs(): ClassCastException: "
                                    + e.getMessage());
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(0,
                    vboMsgBundle.getMessage("1508", true)
                            + e.getMessage(), new String[0]);
        }
    }

    /**
     * Binds the name on the statement itself rather than through a parameter list. Each row gives
     * the role name, then YES/NO admin and default flags.
     */
    protected void initRoles() throws VboInitFailureException {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        try {
            VdbStatement stmt = createStatement(VboyGranteeSQLList.sqlList
                    .getSQLItem("GetRolesInfo"));

            stmt.bindParameter(getName());

            VdbResultSet rs = executeQuery(stmt);

            curAttr.roleList.removeAllElements();
            while (rs.next()) {
                VboyRoleItem ai = new VboyRoleItem();

                ai.name = rs.getString(1);
                ai.isAdmin = rs.getString(2).toUpperCase().equals(
                        "YES");
                ai.isDefault = rs.getString(3).toUpperCase().equals(
                        "YES");

                curAttr.roleList.insertElement(ai);
            }

            stmt.close();
        } catch (VdbLostConnectionException e) {
            VxxtTRACE
                    .out(
                            "VboyGranteeImpl.java: initRoles(): VdbLostConnectionException: "
                                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        }
        catch (VdbSQLException e) {
            VxxtTRACE
                    .out("VboyGranteeImpl.java: initRoles(): VdbSQLException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError,
                    vboMsgBundle.getMessage("1508", true)
                            + e.reason, new String[0]);
        }
        catch (ClassCastException e) {
            VxxtTRACE
                    .out("VboyGranteeImpl.java: initRoles(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(0,
                    vboMsgBundle.getMessage("1508", true)
                            + e.getMessage(), new String[0]);
        }
    }

    /**
     * Also empties columnPrivsLst, so column privileges gathered through objGranteePrivEnabled do
     * not survive a revert.
     */
    public void revert() {
        super.revert();
        columnPrivsLst.removeAllElements();
    }

    /**
     * Saves new entries built from the current ones rather than the same objects, so later edits
     * to current entries leave the original snapshot, which the diffs compare against, unchanged.
     */
    protected void saveSysPrivList() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        oriAttr.sysPrivList.removeAllElements();
        for (Enumeration e = curAttr.sysPrivList.elements(); e
                .hasMoreElements();) {
            VboySysPriv ai = (VboySysPriv) e.nextElement();
            VboySysPriv backUpAI = new VboySysPriv(ai.name, ai.isAdmin);

            oriAttr.sysPrivList.insertElement(backUpAI);
        }
    }

    protected void saveObjPrivList() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        oriAttr.objPrivList.removeAllElements();
        for (Enumeration e = curAttr.objPrivList.elements(); e
                .hasMoreElements();) {
            VboyObjPriv oi = (VboyObjPriv) e.nextElement();
            VboyObjPriv backUpOI = new VboyObjPriv(oi.privilege,
                    oi.schemaName, oi.objectName, oi.isGrantable);

            oriAttr.objPrivList.insertElement(backUpOI);
        }
    }

    protected void saveColumnPrivList() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        oriAttr.columnPrivList.removeAllElements();
        for (Enumeration e = curAttr.columnPrivList.elements(); e
                .hasMoreElements();) {
            VboyColumnPriv ci = (VboyColumnPriv) e.nextElement();
            VboyColumnPriv backUpCI = new VboyColumnPriv(
                    ci.privilege, ci.schemaName, ci.objectName,
                    ci.columnName, ci.isGrantable);

            oriAttr.columnPrivList.insertElement(backUpCI);
        }
    }

    protected void saveRoleList() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        oriAttr.roleList.removeAllElements();
        for (Enumeration e = curAttr.roleList.elements(); e
                .hasMoreElements();) {
            VboyRoleItem ri = (VboyRoleItem) e.nextElement();
            // Passes name, isDefault and isAdmin in that order.
            VboyRoleItem backUpRI = new VboyRoleItem(ri.name,
                    ri.isDefault, ri.isAdmin);

            oriAttr.roleList.insertElement(backUpRI);
        }
    }

    protected void saveConsumerGroupPrivList() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        oriAttr.consumerGroupPrivList.removeAllElements();
        for (Enumeration e = curAttr.consumerGroupPrivList.elements(); e
                .hasMoreElements();) {
            VboyConsumerGroupPriv ri = (VboyConsumerGroupPriv) e.nextElement();
            VboyConsumerGroupPriv backUpRI = new VboyConsumerGroupPriv(
                    ri.groupName, ri.isGrantable, ri.isInitialGroup);

            oriAttr.consumerGroupPrivList.insertElement(backUpRI);
        }
    }


    /**
     * Copies the current lists into the original snapshot for the kinds named by initMask. As in
     * initFromDataSource, the object bit also saves column privileges, and the XDB bit saves the
     * resource list.
     */
    protected void saveSelectiveState(int initMask) {
        super.saveSelectiveState(initMask);

        if ((initMask & VboyGrantee.SYS_PRIVS_INIT) > 0) {
            saveSysPrivList();
        }

        if ((initMask & VboyGrantee.OBJ_PRIVS_INIT) > 0) {
            saveObjPrivList();

            saveColumnPrivList();
        }
        
        if ((initMask & VboyGrantee.COLUMN_PRIVS_INIT) > 0) {
            saveColumnPrivList();
        }

        if ((initMask & VboyGrantee.ROLES_INIT) > 0) {
            saveRoleList();
        }

        if ((initMask & VboyGrantee.CONSUMER_GROUP_PRIVS_INIT) > 0) {
            saveConsumerGroupPrivList();
        }
        if ((initMask & VboyGrantee.XDB_RES_PRIVS_INIT) > 0) {
            saveXDBResPrivList();
        }
    }

    /**
     * When creating, each current entry becomes a grant. Otherwise VxxSortedList.diff compares
     * original with current. The revoke and grant lists are passed twice, so the outputs the
     * compare methods treat as changed entries land in the same lists as removals and additions.
     * With ALL_FIELDS, a privilege whose admin flag alone changed appears in both lists; with the
     * key mask it appears in neither.
     */
    private void _updateSysPriv() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        if (isInitialized(VboyGrantee.SYS_PRIVS_INIT)) {
            _sysPrivGrantList.removeAllElements();
            _sysPrivRevokeList.removeAllElements();

            if (isCreating()) {
                int i = 0;
                for (int maxCnt = curAttr.sysPrivList.size(); i < maxCnt; ++i) {
                    _sysPrivGrantList
                            .insertElement(curAttr.sysPrivList
                                    .elementAt(i));
                }

            } else if (bAvailableSysPrivAdminOption) {
                VxxSortedList.diff(oriAttr.sysPrivList,
                        curAttr.sysPrivList, _sysPrivRevokeList,
                        _sysPrivGrantList, _sysPrivRevokeList,
                        _sysPrivGrantList, VxxSortedList.ALL_FIELDS);
            } else {
                VxxSortedList.diff(oriAttr.sysPrivList,
                        curAttr.sysPrivList, _sysPrivRevokeList,
                        _sysPrivGrantList, _sysPrivRevokeList,
                        _sysPrivGrantList, curAttr.sysPrivList
                                .getKeyMask());
            }
        }
    }

    /**
     * Same scheme as _updateSysPriv, with the grantable flag taking part in the comparison only
     * while bAvailableObjPrivGrantableOption holds.
     */
    private void _updateObjPriv() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();
        
        if (isInitialized(VboyGrantee.OBJ_PRIVS_INIT)) {
            _objPrivGrantList.removeAllElements();
            _objPrivRevokeList.removeAllElements();

            if (isCreating()) {
                int i = 0;
                for (int maxCnt = curAttr.objPrivList.size(); i < maxCnt; ++i) {
                	
                    _objPrivGrantList
                            .insertElement(curAttr.objPrivList
                                    .elementAt(i));
                }

            } else if (bAvailableObjPrivGrantableOption) {
                VxxSortedList.diff(oriAttr.objPrivList,
                        curAttr.objPrivList, _objPrivRevokeList,
                        _objPrivGrantList, _objPrivRevokeList,
                        _objPrivGrantList, VxxSortedList.ALL_FIELDS);
            } else {
                VxxSortedList.diff(oriAttr.objPrivList,
                        curAttr.objPrivList, _objPrivRevokeList,
                        _objPrivGrantList, _objPrivRevokeList,
                        _objPrivGrantList, curAttr.objPrivList
                                .getKeyMask());
            }
        }
    }

    /**
     * When the grantable option is available, adminOption picks the comparison: the key mask when
     * true, ALL_FIELDS when false. adminOption starts false. Without the option, only key fields
     * are compared.
     */
    private void _updateColumnPriv() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        if (isInitialized(VboyGrantee.COLUMN_PRIVS_INIT)) {
            _columnPrivGrantList.removeAllElements();
            _columnPrivRevokeList.removeAllElements();
           
            if (isCreating()) {
                int i = 0;
                for (int maxCnt = curAttr.columnPrivList.size(); i < maxCnt; ++i) {
                    _columnPrivGrantList
                            .insertElement(curAttr.columnPrivList
                                    .elementAt(i));
                }

            } else if (bAvailableColumnPrivGrantableOption) {
            	if (adminOption == true) {
            		VxxSortedList.diff(oriAttr.columnPrivList,
                            curAttr.columnPrivList, _columnPrivRevokeList,
                            _columnPrivGrantList, _columnPrivRevokeList,
                            _columnPrivGrantList, curAttr.columnPrivList
                                    .getKeyMask());
        		} else {
        			VxxSortedList.diff(oriAttr.columnPrivList,
                            curAttr.columnPrivList, _columnPrivRevokeList,
                            _columnPrivGrantList, _columnPrivRevokeList,
                            _columnPrivGrantList, VxxSortedList.ALL_FIELDS);
        		}
            } else {
                VxxSortedList.diff(oriAttr.columnPrivList,
                        curAttr.columnPrivList, _columnPrivRevokeList,
                        _columnPrivGrantList, _columnPrivRevokeList,
                        _columnPrivGrantList, curAttr.columnPrivList
                                .getKeyMask());
            }
        }
    }

    /**
     * Adds to columnPrivsLst each current column privilege whose privilege, schema and object
     * equal those of an object privilege recorded by objGranteePrivEnabled, skipping exact
     * duplicates. Does nothing while the marker is still UNKNOWN. Example: with UPDATE on S.T
     * recorded and current column privileges UPDATE S.T.C1 and SELECT S.T.C2, only C1 is added.
     */
    private void populateColumnPrivs() {
    	VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();
        VboyColumnPriv cp = new VboyColumnPriv();
        VboyObjPriv op = new VboyObjPriv();
        
        if (granteeObjPrivEnabled != ADMIN_OPTION_UNKNOWN) {
            for (int ind = 0; ind < curAttr.columnPrivList.size(); ++ind) {
                cp = (VboyColumnPriv) curAttr.columnPrivList.elementAt(ind);
                for (int count = 0; count < objPrivsGrantables.size(); ++count) {
                    op = (VboyObjPriv)objPrivsGrantables.elementAt(count);
                    if (op.privilege.equals(cp.privilege)) {
                        if (op.schemaName.equals(cp.schemaName)) {
                            if (op.objectName.equals(cp.objectName)) {
                                // An empty list takes the first match without a duplicate scan.
                                if (columnPrivsLst.size() == 0) {
                                    columnPrivsLst.addElement(cp);
                                } else {
                                    boolean addColumnPriv = false;
                                    for (int cnt = 0; cnt < columnPrivsLst.size(); ++cnt) {
                                        VboyColumnPriv cPriv = (VboyColumnPriv)columnPrivsLst.elementAt(cnt);
                                        if (cp.privilege.equals(cPriv.privilege)) {
                                            if (cp.schemaName.equals(cPriv.schemaName)) {
                                                if (cp.objectName.equals(cPriv.objectName)) {
                                                    if (cp.columnName.equals(cPriv.columnName)) {
                                                        addColumnPriv = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    
                                    // The flag is true when an equal entry was found, so false
                                    // means add. The four compared fields leave out isGrantable,
                                    // so an entry that differs only in grantable counts as
                                    // present.
                                    if (addColumnPriv == false) {
                                        columnPrivsLst.addElement(cp);
                                    }
                                }
                            }
                        }
                    }
                    
                }
            }
        }
    }
    
    /**
     * When the column grant list is non-empty, appends each current column privilege missing from
     * it, but only if its privilege, schema and object equal those of the entry the inner loop
     * examined last. The entries go on with addElement, at the end of the list.
     */
    private void populateExistingColumnPrivs() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();
        VboyColumnPriv cPriv = new VboyColumnPriv();
                
        if (_columnPrivGrantList.size() > 0) {
            for (int count = 0; count < curAttr.columnPrivList.size(); ++count) {
                VboyColumnPriv cp = (VboyColumnPriv)curAttr.columnPrivList.elementAt(count);
                boolean addColumnPriv = false;
                for (int cnt = 0; cnt < _columnPrivGrantList.size(); ++cnt) {
                cPriv = (VboyColumnPriv)_columnPrivGrantList.elementAt(cnt);
                    if (cPriv.privilege.equals(cp.privilege)) {
                        if (cPriv.schemaName.equals(cp.schemaName)) {
                            if (cPriv.objectName.equals(cp.objectName)) {
                                if (cPriv.columnName.equals(cp.columnName)) {
                                    addColumnPriv = true; 
                                }
                            }
                        }
                    }
                }
                if (addColumnPriv == false) {
                    if (cPriv.privilege.equals(cp.privilege)) {
                        if (cPriv.schemaName.equals(cp.schemaName)) {
                            if (cPriv.objectName.equals(cp.objectName)) {
                                _columnPrivGrantList.addElement(cp);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * When creating, every role becomes a grant, and the default-role statement is needed whenever
     * there is at least one role. Otherwise the diff includes the admin flag only while that
     * option is available. The default flag is not compared, so a change to default alone yields
     * no grant or revoke and is detected separately below.
     */
    private void _updateRole() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        if (isInitialized(VboyGrantee.ROLES_INIT)) {
            _roleGrantList.removeAllElements();
            _roleRevokeList.removeAllElements();

            if (isCreating()) {
                int i = 0;
                for (int maxCnt = curAttr.roleList.size(); i < maxCnt; ++i) {
                    _roleGrantList.insertElement(curAttr.roleList
                            .elementAt(i));
                }

                if ((bAvailableRoleDefaultOption)
                        && (curAttr.roleList.size() > 0))
                    _isRoleDefaultChanged = true;
                else
                    _isRoleDefaultChanged = false;
            }
            else
            {
                if (bAvailableRoleAdminOption) {
                    VxxSortedList.diff(oriAttr.roleList,
                            curAttr.roleList, _roleRevokeList,
                            _roleGrantList, _roleRevokeList,
                            _roleGrantList, curAttr.roleList.getKeyMask() | VboyRoleItemList.ADMIN_MASK);
                } else {
                    VxxSortedList.diff(oriAttr.roleList,
                            curAttr.roleList, _roleRevokeList,
                            _roleGrantList, _roleRevokeList,
                            _roleGrantList, curAttr.roleList.getKeyMask());
                }

                // A default role among the new grants is enough; otherwise _isDefaultRolesChanged
                // compares the full default sets of both snapshots.
                _isRoleDefaultChanged = false;
                if (bAvailableRoleDefaultOption) {
                    for (int i = 0; i < _roleGrantList.size(); ++i) {
                        VboyRoleItem ri = (VboyRoleItem) _roleGrantList
                                .elementAt(i);
                        if (ri.isDefault) {
                            _isRoleDefaultChanged = true;

                            break;
                        }
                    }

                    if (!_isRoleDefaultChanged)
                        _isRoleDefaultChanged = _isDefaultRolesChanged();
                }
            }
        }
    }

    /**
     * When creating, every consumer group becomes a grant, and an initial group, if one is marked,
     * must be set. Otherwise the initial-group statement is needed only when the current list
     * names an initial group and the original had none or named a different group. Clearing the
     * initial group produces no statement.
     */
    private void _updateConsumerGroupPriv() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        if (isInitialized(VboyGrantee.CONSUMER_GROUP_PRIVS_INIT)) {
            _consumerGroupPrivGrantList.removeAllElements();
            _consumerGroupPrivRevokeList.removeAllElements();

            if (isCreating()) {
                _isInitialConsumerGroupChanged = false;

                int i = 0;
                for (int maxCnt = curAttr.consumerGroupPrivList.size(); i < maxCnt; ++i) {
                    VboyConsumerGroupPriv cgpi = (VboyConsumerGroupPriv) curAttr.consumerGroupPrivList
                            .elementAt(i);

                    _consumerGroupPrivGrantList
                            .insertElement(cgpi);
                }

                if ((bAvailableConsumerGroupPrivInitialGroupOption)
                        && (_consumerGroupPrivGrantList
                                .findInitialConsumerGroup() != null))
                    _isInitialConsumerGroupChanged = true;
            }
            else
            {

                if (bAvailableConsumerGroupPrivGrantableOption) {
                    VxxSortedList.diff(oriAttr.consumerGroupPrivList,
                            curAttr.consumerGroupPrivList,
                            _consumerGroupPrivRevokeList,
                            _consumerGroupPrivGrantList,
                            _consumerGroupPrivRevokeList,
                            _consumerGroupPrivGrantList, VxxSortedList.ALL_FIELDS);
                } else {
                    VxxSortedList.diff(oriAttr.consumerGroupPrivList,
                            curAttr.consumerGroupPrivList,
                            _consumerGroupPrivRevokeList,
                            _consumerGroupPrivGrantList,
                            _consumerGroupPrivRevokeList,
                            _consumerGroupPrivGrantList,
                            curAttr.consumerGroupPrivList
                                    .getKeyMask());
                }

                _isInitialConsumerGroupChanged = false;
                if (bAvailableConsumerGroupPrivInitialGroupOption) {
                    VboyConsumerGroupPriv newInitialGroup = curAttr.consumerGroupPrivList
                            .findInitialConsumerGroup();
                    if (newInitialGroup != null) {
                        VboyConsumerGroupPriv oldInitialGroup = oriAttr.consumerGroupPrivList
                                .findInitialConsumerGroup();

                        if ((oldInitialGroup == null)
                                || (!newInitialGroup.groupName
                                        .equals(oldInitialGroup.groupName)))
                            _isInitialConsumerGroupChanged = true;
                    }
                }
            }
        }
    }

    /**
     * Builds lists of default roles from both snapshots and diffs them on key plus default flag;
     * any addition or removal means the default set changed. Example: original defaults {A, B} and
     * current {A} put B in the revoke output and return true. Null is passed for the two
     * changed-entry outputs.
     */
    private boolean _isDefaultRolesChanged() {
        if (!bAvailableRoleDefaultOption) {
            return false;
        }

        boolean defRolesChanged = false;

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        VboyRoleItemList oriDefs = new VboyRoleItemList();
        VboyRoleItemList curDefs = new VboyRoleItemList();

        for (Enumeration e = oriAttr.roleList.elements(); e.hasMoreElements();) {
            VboyRoleItem ri = (VboyRoleItem) e.nextElement();

            if (ri.isDefault)
                oriDefs.insertElement(ri);
        }
        for (Enumeration e = curAttr.roleList.elements(); e.hasMoreElements();) {
            VboyRoleItem ri = (VboyRoleItem) e.nextElement();

            if (ri.isDefault) {
                curDefs.insertElement(ri);
            }
        }
        VboyRoleItemList grantList = new VboyRoleItemList();
        VboyRoleItemList revokeList = new VboyRoleItemList();
        VxxSortedList.diff(oriDefs, curDefs, revokeList, grantList, null,
                null, curAttr.roleList.getKeyMask() | VboyRoleItemList.DEFAULT_MASK);

        if ((grantList.size() > 0) || (revokeList.size() > 0)) {
            defRolesChanged = true;
        }

        return defRolesChanged;
    }

    /**
     * Rebuilds every grant and revoke list from the snapshots and sets the role-default and
     * initial-group flags. granteeSQLText and commitGranteeUpdate call it before reading the
     * lists, so edits made after the last call are picked up there.
     */
    protected void updatePrivileges() {  
        _updateSysPriv();
        _updateObjPriv();
        _updateColumnPriv();
        _updateRole();
        _updateConsumerGroupPriv();
        _updateXDBResPriv();

        _isPrivilegesModified = ((!_sysPrivGrantList.isEmpty())
                || (!_objPrivGrantList.isEmpty()) 
                || (!_columnPrivGrantList.isEmpty())
                || (!_roleGrantList.isEmpty())
                || (!_consumerGroupPrivGrantList.isEmpty())
                || (!_sysPrivRevokeList.isEmpty())
                || (!_objPrivRevokeList.isEmpty())
                || (!_columnPrivRevokeList.isEmpty())
                || (!_roleRevokeList.isEmpty())
                || (!_consumerGroupPrivRevokeList.isEmpty()));
    }

    /**
     * Parameter order for an object revoke: privilege, schema, object, grantee.
     */
    private void _getObjPrivRevokeActionInfo(VboyObjPriv oi, String grantee,
            VdbParamList params) {
        params.addItem(oi.privilege);
        params.addItem(oi.schemaName);
        params.addItem(oi.objectName);
        params.addItem(grantee);
    }

    /**
     * Parameter order for a column revoke: privilege, column, schema, object, grantee.
     */
    private void _getColumnPrivRevokeActionInfo(VboyColumnPriv ci,
            String grantee, VdbParamList params) {
        params.addItem(ci.privilege);
        params.addItem(ci.columnName);
        params.addItem(ci.schemaName);
        params.addItem(ci.objectName);
        params.addItem(grantee);
    }

    /**
     * Parameter order for a role revoke: role name, then grantee.
     */
    private void _getRoleRevokeActionInfo(VboyRoleItem ri, String grantee,
            VdbParamList params) {
        params.addItem(ri.name);
        params.addItem(grantee);
    }

    /**
     * The consumer group items take the grantee before the group name, the reverse of the role
     * items.
     */
    private void _getConsumerGroupRevokeActionInfo(VboyConsumerGroupPriv cgpi,
            String grantee, VdbParamList params) {
        params.addItem(grantee);
        params.addItem(cgpi.groupName);
    }

    /**
     * Revokes a column privilege by revoking the object-level privilege and granting back the
     * column privileges still current. Example: current UPDATE on S.T.C1 with S.T.C2 being revoked
     * gives ObjPrivRevoke for UPDATE on S.T, then ColPrivGrant for C1. Each text is also stored in
     * revokedPrivToBeGranted for commitPrivRevokes, and the revoked column privilege goes into
     * revokedObjPrivToBeGranted.
     */
    private String _getColumnRevokeSQL(VboyColumnPriv ci,
            String grantee) {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VdbParamList params = new VdbParamList();
        VdbParamList objParams = new VdbParamList();
        VboyColumnPriv cp = new VboyColumnPriv();
        String sqlText = "";
        int retval = 0;
        // Works on a clone of the current column list, which no longer holds the revoked column,
        // so the loop below regrants only what remains.
        grantedColPrivsList = (VboyColumnPrivList)curAttr.columnPrivList.clone();

        
        // The object revoke is skipped when the same privilege on the same object is already in
        // the object revoke list, since that revoke is emitted on its own.
        boolean addObjRevoke = false;        
        for (int count = 0; count < _objPrivRevokeList.size(); ++count) {
            VboyObjPriv objPriv = (VboyObjPriv) _objPrivRevokeList.elementAt(count);
            if (ci.privilege.equals(objPriv.privilege)) {
                if (ci.schemaName.equals(objPriv.schemaName)) {
                    if (ci.objectName.equals(objPriv.objectName)) {
                        addObjRevoke = true;
                    }
                }
            }
        }
        
        if (addObjRevoke == false) {
            String sqlItemString = "ObjPrivRevoke";
        
            params.addItem(ci.privilege);
            // READ is revoked with DIRECTORY as the second parameter; every other privilege gets
            // an empty string there.
            if(ci.privilege!=null && ci.privilege.equalsIgnoreCase("READ"))
            	params.addItem("DIRECTORY");
            else
            	params.addItem("");
            
            params.addItem(ci.schemaName);
            params.addItem(ci.objectName);
            params.addItem(grantee);
            revokedObjPrivToBeGranted.addElement(ci);
            sqlText += doShowSQLText(VboyGranteeSQLList.sqlList
                            .getSQLItem(sqlItemString), params);
            sqlText += ";\n";
            retval++;
            revokedPrivToBeGranted.addElement(doShowSQLText(VboyGranteeSQLList.sqlList
                    .getSQLItem(sqlItemString), params));
        }
        
        for (int count = 0; count < grantedColPrivsList.size(); ++count) {
            objParams.clearParameters();
            cp = (VboyColumnPriv) grantedColPrivsList.elementAt(count);
            if (cp.privilege.equals(ci.privilege)) {
                if (cp.schemaName.equals(ci.schemaName)) {
                    if (cp.objectName.equals(ci.objectName)) {
                        // A column regrant is skipped when an object grant for the same privilege
                        // and object is pending, since that grant is emitted separately.
                        boolean addObjPriv = false;
                        for (int cnt = 0; cnt < _objPrivGrantList.size(); ++cnt) {
                            VboyObjPriv objPriv = (VboyObjPriv) _objPrivGrantList.elementAt(cnt);
                            if ((ci.privilege).equals(objPriv.privilege)) {
                                if ((ci.schemaName).equals(objPriv.schemaName)) {
                                    if ((ci.objectName).equals(objPriv.objectName))
                                        addObjPriv = true;
                                }
                            }
                        }

                        if (addObjPriv == false) {
                            _getColumnPrivGrantActionInfo(cp, grantee, objParams);
                            sqlText += doShowSQLText(VboyGranteeSQLList.sqlList
                                    .getSQLItem("ColPrivGrant"), objParams);
                            revokedPrivToBeGranted.addElement(doShowSQLText(VboyGranteeSQLList.sqlList
                                    .getSQLItem("ColPrivGrant"), objParams));
                            // Every regrant except one taken from the last list element gets ;\n.
                            // The last element's regrant gets one only when revokedPrivToBeGranted
                            // is non-empty, which holds after the addElement just above.
                            if (count != (grantedColPrivsList.size() - 1)) {
                                sqlText += ";\n";
                                ++retval;
                            }
                            if (count == (grantedColPrivsList.size() - 1) &&
                                    (revokedPrivToBeGranted.size() != 0)) {
                                sqlText += ";\n";
                            } 
                        }
                    }
                }
            }
        }
        
        return sqlText;
    }

    /**
     * Enqueue and dequeue go to AQObjPrivRevoke with a schema.object queue name. Workspace
     * privileges go to VerWkspcPrivRevoke with the object name alone. Every other privilege goes
     * to ObjPrivRevoke, with DIRECTORY as the kind for READ.
     */
    private String _getObjRevokeSQL(VboyObjPriv oi, String grantee) {
        VdbParamList params = new VdbParamList();
        String sqlItemString;
        if (_isAQObjPriv(oi)) {
            sqlItemString = "AQObjPrivRevoke";

            params.addItem(oi.privilege);
            params.addItem(oi.schemaName + "." + oi.objectName);
            params.addItem(grantee);
        } else if (_isVerWkspcObjPriv(oi)) {
            sqlItemString = "VerWkspcPrivRevoke";

            params.addItem(oi.privilege);
            params.addItem(oi.objectName);
            params.addItem(grantee);
        } else {
            sqlItemString = "ObjPrivRevoke";

            params.addItem(oi.privilege);
            if(oi.privilege!=null && oi.privilege.equalsIgnoreCase("READ"))
            	params.addItem("DIRECTORY");
            else
            	params.addItem("");
            params.addItem(oi.schemaName);
            params.addItem(oi.objectName);
            params.addItem(grantee);
        }

        return doShowSQLText(VboyGranteeSQLList.sqlList
                .getSQLItem(sqlItemString), params);
    }

    /**
     * Same routing as _getObjRevokeSQL, plus a grant-option parameter spelled per item. Queue
     * grants take TRUE or FALSE. Workspace grants take YES or NO, governed by
     * bAvailableSysPrivAdminOption. Every other grant takes WITH GRANT OPTION or an empty string.
     */
    private String _getObjGrantSQL(VboyObjPriv oi, String grantee) {
    	
        VdbParamList params = new VdbParamList();
        String sqlItemString;
        if (_isAQObjPriv(oi)) {
            sqlItemString = "AQObjPrivGrant";

            params.addItem(oi.privilege);
            params.addItem(oi.schemaName + "." + oi.objectName);
            params.addItem(grantee);

            if ((bAvailableObjPrivGrantableOption) && (oi.isGrantable)) {
                params.addItem("TRUE");
            } else {
                params.addItem("FALSE");
            }

        } else if (_isVerWkspcObjPriv(oi)) {
            sqlItemString = "VerWkspcPrivGrant";

            params.addItem(oi.privilege);
            params.addItem(oi.objectName);
            params.addItem(grantee);

            if ((bAvailableSysPrivAdminOption) && (oi.isGrantable)) {
                params.addItem("YES");
            } else {
                params.addItem("NO");
            }

        } else {
        	
        	// Names longer than 30 characters are mapped to their short Java names
        	if(oi.objectName.length()>VxxnStringUtil.MAX_ID_LENGTH){
        	
        		// Looks up the short name in javasnm with the name written into the SQL as a
        		// literal, single quotes doubled; when several rows come back, the last wins. Any
        		// exception leaves the name unchanged. The new name is written into oi itself, so
        		// the list entry it came from keeps the short name.
        		try{

        			String selectSql = 
        				"select short from javasnm where longname = '" 
        				+ oi.objectName.replace("'", "''")
        				+ "'"; 
        			
        			VdbResultSet rs;
        			
        			rs = executeQuery(createStatement(new VdbSQLItem("LongToShort",selectSql)));
        			
        			while(rs.next())
    				{
        				oi.objectName = rs.getString(1);        				
    				}
        		}
        		catch(Exception e){        			
        		}
        	}
        	
            sqlItemString = "ObjPrivGrant";

            params.addItem(oi.privilege);
            if(oi.privilege!=null && oi.privilege.equalsIgnoreCase("READ"))
            	params.addItem("DIRECTORY");
            else
            	params.addItem("");
            params.addItem(oi.schemaName);
            params.addItem(oi.objectName);
            params.addItem(grantee);

            if ((bAvailableObjPrivGrantableOption) && (oi.isGrantable)) {
                params.addItem(" WITH GRANT OPTION");
            } else {
                params.addItem("");
            }
        }

        return doShowSQLText(VboyGranteeSQLList.sqlList
                .getSQLItem(sqlItemString), params);
    }

    /**
     * Picks the SQL item by privilege name. Queue and resource manager privileges are passed in
     * their underscore spelling, workspace ANY privileges use their own item, and every other
     * privilege uses SysPrivRevoke with its name as is.
     */
    private String _getSysRevokeSQL(VboySysPriv si, String grantee) {
        VdbParamList params = new VdbParamList();
        String sqlItemString;
        if (_isAQSysPriv(si)) {
            sqlItemString = "AQSysPrivRevoke";

            params.addItem(_getAQSysPriv(si));
            params.addItem(grantee);
        } else if (_isRsrcMgrSysPriv(si)) {
            sqlItemString = "RsrcMgrSysPrivRevoke";

            params.addItem(_getRsrcMgrSysPriv(si));
            params.addItem(grantee);
        } else if (_isVerWkspcSysPriv(si)) {
            sqlItemString = "VerWkspcSysPrivRevoke";

            params.addItem(si.name);
            params.addItem(grantee);
        } else {
            sqlItemString = "SysPrivRevoke";

            params.addItem(si.name);
            params.addItem(grantee);
        }

        return doShowSQLText(VboyGranteeSQLList.sqlList
                .getSQLItem(sqlItemString), params);
    }

    /**
     * The admin flag counts only while bAvailableSysPrivAdminOption holds. It is spelled
     * TRUE/FALSE for the queue and resource manager items, YES/NO for the workspace item, and WITH
     * ADMIN OPTION or an empty string for SysPrivGrant.
     */
    private String _getSysGrantSQL(VboySysPriv si, String grantee) {
        VdbParamList params = new VdbParamList();
        String sqlItemString;
        if (_isAQSysPriv(si)) {
            sqlItemString = "AQSysPrivGrant";

            params.addItem(_getAQSysPriv(si));
            params.addItem(grantee);

            if ((bAvailableSysPrivAdminOption) && (si.isAdmin)) {
                params.addItem("TRUE");
            } else {
                params.addItem("FALSE");
            }

        } else if (_isRsrcMgrSysPriv(si)) {
            sqlItemString = "RsrcMgrSysPrivGrant";

            params.addItem(_getRsrcMgrSysPriv(si));
            params.addItem(grantee);

            if ((bAvailableSysPrivAdminOption) && (si.isAdmin)) {
                params.addItem("TRUE");
            } else {
                params.addItem("FALSE");
            }

        } else if (_isVerWkspcSysPriv(si)) {
            sqlItemString = "VerWkspcSysPrivGrant";

            params.addItem(si.name);
            params.addItem(grantee);

            if ((bAvailableSysPrivAdminOption) && (si.isAdmin)) {
                params.addItem("YES");
            } else {
                params.addItem("NO");
            }
        } else {
            sqlItemString = "SysPrivGrant";

            params.addItem(si.name);
            params.addItem(grantee);

            if ((bAvailableSysPrivAdminOption) && (si.isAdmin)) {
                params.addItem(" WITH ADMIN OPTION");
            } else {
                params.addItem("");
            }
        }

        return doShowSQLText(VboyGranteeSQLList.sqlList
                .getSQLItem(sqlItemString), params);
    }

    /**
     * Exact, case-sensitive match on ENQUEUE or DEQUEUE. A null privilege throws
     * NullPointerException.
     */
    private boolean _isAQObjPriv(VboyObjPriv oi) {
        return ((oi.privilege.equals("ENQUEUE")) || (oi.privilege
                .equals("DEQUEUE")));
    }

    private boolean _isAQSysPriv(VboySysPriv si) {
        return ((si.name.equals("ENQUEUE ANY QUEUE"))
                || (si.name.equals("DEQUEUE ANY QUEUE")) || (si.name
                .equals("MANAGE ANY QUEUE")));
    }

    /**
     * Maps the spaced name to the underscore form, for example ENQUEUE ANY QUEUE to ENQUEUE_ANY.
     * Returns null for any name _isAQSysPriv rejects, so the callers test with _isAQSysPriv first.
     */
    private String _getAQSysPriv(VboySysPriv si) {
        String qtrSP = si.name;

        if (qtrSP.equals("ENQUEUE ANY QUEUE"))
            return "ENQUEUE_ANY";
        if (qtrSP.equals("DEQUEUE ANY QUEUE"))
            return "DEQUEUE_ANY";
        if (qtrSP.equals("MANAGE ANY QUEUE"))
            return "MANAGE_ANY";
        return null;
    }

    /**
     * Only ADMINISTER RESOURCE MANAGER, matched exactly, is routed to the resource manager items.
     */
    private boolean _isRsrcMgrSysPriv(VboySysPriv si) {
        return (si.name.equals("ADMINISTER RESOURCE MANAGER"));
    }

    /**
     * Returns ADMINISTER_RESOURCE_MANAGER for the one accepted name, otherwise null.
     */
    private String _getRsrcMgrSysPriv(VboySysPriv si) {
        String qtrSP = si.name;

        if (qtrSP.equals("ADMINISTER RESOURCE MANAGER")) {
            return "ADMINISTER_RESOURCE_MANAGER";
        }
        return null;
    }

    /**
     * The five ANY workspace names count as system privileges; the match is exact and
     * case-sensitive.
     */
    private boolean _isVerWkspcSysPriv(VboySysPriv si) {
        return ((si.name.equals("ACCESS_ANY_WORKSPACE"))
                || (si.name.equals("CREATE_ANY_WORKSPACE"))
                || (si.name.equals("REMOVE_ANY_WORKSPACE"))
                || (si.name.equals("ROLLBACK_ANY_WORKSPACE")) || (si.name
                .equals("MERGE_ANY_WORKSPACE")));
    }

    /**
     * The five plain workspace names count as object privileges, so their grants and revokes skip
     * the schema-qualified object statements.
     */
    private boolean _isVerWkspcObjPriv(VboyObjPriv op) {
        return ((op.privilege.equals("ACCESS_WORKSPACE"))
                || (op.privilege.equals("CREATE_WORKSPACE"))
                || (op.privilege.equals("REMOVE_WORKSPACE"))
                || (op.privilege.equals("ROLLBACK_WORKSPACE")) || (op.privilege
                .equals("MERGE_WORKSPACE")));
    }

    /**
     * Grant parameters: privilege, column, schema, object, grantee, then a suffix. The suffix WITH
     * GRANT OPTION depends on bAvailableObjPrivGrantableOption and the entry's own grantable flag;
     * otherwise it is empty.
     */
    private void _getColumnPrivGrantActionInfo(VboyColumnPriv ci,
            String grantee, VdbParamList params) {
        params.addItem(ci.privilege);
        params.addItem(ci.columnName);
        params.addItem(ci.schemaName);
        params.addItem(ci.objectName);
        params.addItem(grantee);
        if ((bAvailableObjPrivGrantableOption) && (ci.isGrantable))
            params.addItem(" WITH GRANT OPTION");
        else
            params.addItem("");
    }

    /**
     * Role grant parameters: role, grantee, then WITH ADMIN OPTION when the admin option is
     * available and set, else an empty string.
     */
    private void _getRoleGrantActionInfo(VboyRoleItem ri, String grantee,
            VdbParamList params) {
        params.addItem(ri.name);
        params.addItem(grantee);
        if ((bAvailableRoleAdminOption) && (ri.isAdmin))
            params.addItem(" WITH ADMIN OPTION");
        else
            params.addItem("");
    }

    /**
     * Consumer group grants take grantee, group, then TRUE only when the grantable option is
     * available and set on the entry.
     */
    private void _getConsumerGroupGrantActionInfo(VboyConsumerGroupPriv cgpi,
            String grantee, VdbParamList params) {
        params.addItem(grantee);
        params.addItem(cgpi.groupName);
        if ((bAvailableConsumerGroupPrivGrantableOption)
                && (cgpi.isGrantable))
            params.addItem("TRUE");
        else
            params.addItem("FALSE");
    }

    /**
     * Trimmed name used in every generated statement; the queries and the PUBLIC checks use
     * getName untrimmed.
     */
    private String getGranteeName() {
        return getName().trim();
    }

    /**
     * Returns an empty string for PUBLIC, for types other than ALL_SQL and DEFAULT_ROLES_ONLY,
     * when no default change was detected, and when there are no roles. Otherwise the clause is
     * NONE when no role is default, and ALL when every role is, or nothing at all when
     * bSkipAllRoles is set. Otherwise it is ALL EXCEPT the non-default roles. Example: A default,
     * B and C not gives ' ALL EXCEPT B, C'.
     */
    protected String defaultRoleSQLText(short type, boolean bSkipAllRoles) {
        String totalSQL = "";

        if (("PUBLIC".equals(getName()))
                || ((type != ALL_SQL) && (type != DEFAULT_ROLES_ONLY)))
            return totalSQL;

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        if ((bAvailableRoleDefaultOption) && (_isRoleDefaultChanged)
                && (0 < curAttr.roleList.size())) {
            int defRoleCnt = 0;
            String defRoleNames = " ALL EXCEPT ";
            for (Enumeration e = curAttr.roleList.elements(); e
                    .hasMoreElements();) {
                VboyRoleItem ri = (VboyRoleItem) e
                        .nextElement();
                if (ri.isDefault)
                    ++defRoleCnt;
                else {
                    defRoleNames = defRoleNames + ri.name + ", ";
                }
            }

            String ids = null;
            if (defRoleCnt == 0)
                ids = " NONE";
            else if (defRoleCnt == curAttr.roleList.size()) {
                if (bSkipAllRoles)
                    return totalSQL;
                else
                    ids = " ALL";
            } else {
                // Drops the trailing comma and space left by the loop.
                ids = defRoleNames.substring(0,
                        defRoleNames.length() - 2);
            }

            VdbParamList params = new VdbParamList();

            params.addItem(getGranteeName());
            params.addItem(ids);

            totalSQL = totalSQL
                    + doShowSQLText(VboyGranteeSQLList.sqlList
                            .getSQLItem("RoleDefaultChange"), params);
        }

        return totalSQL;
    }

    /**
     * Relies on the flag from the last updatePrivileges. That flag is set only when the current
     * list then held an initial group, so findInitialConsumerGroup is not null unless the list
     * changed since.
     */
    protected String initialConsumerGroupSQLText() {
        String totalSQL = "";
        if (_isInitialConsumerGroupChanged) {
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

            VdbParamList params = new VdbParamList();

            params.addItem(getGranteeName());
            params.addItem(curAttr.consumerGroupPrivList
                    .findInitialConsumerGroup().groupName);
            totalSQL = totalSQL
                    + doShowSQLText(VboyGranteeSQLList.sqlList
                            .getSQLItem("SetInitialConsumerGroup"), params);
        }
        return totalSQL;
    }

    /**
     * Rebuilds the lists. For PRIVS_ONLY and ALL_SQL it emits, in order: system, object and column
     * revokes, object regrants, role and consumer group revokes, system and object grants, column
     * grants tied to recorded object privileges, the remaining column grants, then role and
     * consumer group grants. System, object and consumer group statements end with a newline only;
     * role and column statements end with ;\n.
     */
    protected String granteeSQLText(short type) {
        String totalSQL = "";

        updatePrivileges();

        if ((type == ALL_SQL) || (type == PRIVS_ONLY)) {
        	
            boolean first = true;
            Vector seenColumnPrivs = new Vector();
            VboyColumnPriv column = null;
            Vector dup = new Vector();
            boolean objIsGrantable = false;
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();


            int SysPrivRevokes = 0;
            SysPrivRevokes = _sysPrivRevokeList.size();
            for (int i = 0; i < SysPrivRevokes; ++i) {
                VboySysPriv si = (VboySysPriv) _sysPrivRevokeList
                        .elementAt(i);
                totalSQL = totalSQL
                        + _getSysRevokeSQL(si, getGranteeName());
                totalSQL = totalSQL + "\n";
            }
            
            int ObjPrivRevokes = _objPrivRevokeList.size();
            for (int i = 0; i < ObjPrivRevokes; ++i) {
                VboyObjPriv oi = (VboyObjPriv) _objPrivRevokeList
                        .elementAt(i);
                totalSQL = totalSQL
                        + _getObjRevokeSQL(oi, getGranteeName());
                totalSQL = totalSQL + "\n";
            }
            
            int columnPrivRevokes = _columnPrivRevokeList.size();    
            // Cleared before the column revokes refill them, so the vectors hold only this
            // generation's work for commitPrivRevokes.
            revokedObjPrivToBeGranted.removeAllElements();
            toGrantObjPrivs.removeAllElements();
            revokedPrivToBeGranted.removeAllElements();
            // Column revokes are grouped per privilege and object. The first entry is rendered at
            // once. A later entry whose privilege and object have not been seen goes into dup and
            // is rendered after the loop. Repeats on a seen object are skipped, because
            // _getColumnRevokeSQL already handles the whole object. Example: SELECT on S.T.C1,
            // S.T.C2 and S.U.C1 gives two calls, for S.T and S.U.
            for (int i = 0; i < columnPrivRevokes; ++i) {
                column = (VboyColumnPriv) _columnPrivRevokeList
                        .elementAt(i);
                if (i > 0) {
                    boolean rowOnlyPriv = false;
                    for (int c = 0; c < seenColumnPrivs.size(); ++c) {
                        VboyColumnPriv cp = (VboyColumnPriv) seenColumnPrivs.elementAt(c);
                        if (((column.privilege).equals(cp.privilege))
                                && ((column.schemaName).equals(cp.schemaName))
                                && ((column.objectName).equals(cp.objectName))) {
                            rowOnlyPriv = true;
                        }
                    }

                    if (rowOnlyPriv == false) {
                        dup.addElement(column);
                        seenColumnPrivs.addElement(column);
                    }
                } else {
                    seenColumnPrivs.addElement(column);
                    totalSQL = totalSQL
                        + _getColumnRevokeSQL(column, getGranteeName());
                }
            }
            
            for (int d = 0; d < dup.size(); ++d) {
                column = (VboyColumnPriv) dup.elementAt(d);
                totalSQL = totalSQL
                    + _getColumnRevokeSQL(column, getGranteeName());
            }
            
            // For each column privilege whose object privilege is being revoked, every current
            // object privilege with the same privilege and object is queued in toGrantObjPrivs to
            // be granted again, both here and in commitPrivRevokes.
            revokedObjPrivsList = (VboyObjPrivList)curAttr.objPrivList.clone();      
            
            String privName = "";
            String objName = "";
            for (int count = 0; count < revokedObjPrivToBeGranted.size(); ++count) {
                VboyColumnPriv cp = (VboyColumnPriv) revokedObjPrivToBeGranted.elementAt(count);
                boolean addObject = false;
                for (int cnt = 0; cnt < revokedObjPrivsList.size(); ++cnt) {
                    VboyObjPriv op = (VboyObjPriv) revokedObjPrivsList.elementAt(cnt);
                    if (op.privilege.equals(cp.privilege)) {
                        if (op.schemaName.equals(cp.schemaName)) {
                            if (op.objectName.equals(cp.objectName))
                                addObject = true;
                        }
                    }
                }
                if (addObject == true) {
                    for (int i = 0; i < curAttr.objPrivList.size(); ++i) {
                        VboyObjPriv oi = (VboyObjPriv) curAttr.objPrivList.elementAt(i);
                        if (cp.privilege.equals(oi.privilege)) {
                            if (cp.schemaName.equals(oi.schemaName)) {
                                if (cp.objectName.equals(oi.objectName)) {
                                    toGrantObjPrivs.addElement(oi);
                                }
                            }
                        }
                    }
                }
                
            }
            
            int oPrivsToGrant = toGrantObjPrivs.size();
            for (int i = 0; i < oPrivsToGrant; ++i) {
                VboyObjPriv oi = (VboyObjPriv) toGrantObjPrivs
                    .elementAt(i);
                totalSQL = totalSQL
                    + _getObjGrantSQL(oi, getGranteeName());
                // Every object regrant except the last ends with ;\n; the last ends with a
                // newline.
                if (i != (oPrivsToGrant-1)) {
                    totalSQL = totalSQL
                    + ";\n";
                } else {
                    totalSQL = totalSQL + "\n";
                }
            }
            
            
            int roleRevokes = _roleRevokeList.size();
            for (int i = 0; i < roleRevokes; ++i) {
                VboyRoleItem ri = (VboyRoleItem) _roleRevokeList
                        .elementAt(i);

                VdbParamList roleRevokeParams = new VdbParamList();

                _getRoleRevokeActionInfo(ri, getGranteeName(),
                        roleRevokeParams);

                totalSQL = totalSQL
                        + doShowSQLText(VboyGranteeSQLList.sqlList
                                .getSQLItem("RoleRevoke"), roleRevokeParams);

                totalSQL = totalSQL + ";\n";
            }

            int consumerGroupRevokes = _consumerGroupPrivRevokeList
                    .size();
            for (int i = 0; i < consumerGroupRevokes; ++i) {
                VboyConsumerGroupPriv cgpi = (VboyConsumerGroupPriv) _consumerGroupPrivRevokeList
                        .elementAt(i);

                VdbParamList consumerGroupRevokeParams = new VdbParamList();

                _getConsumerGroupRevokeActionInfo(cgpi,
                        getGranteeName(), consumerGroupRevokeParams);

                totalSQL = totalSQL
                        + doShowSQLText(VboyGranteeSQLList.sqlList
                                .getSQLItem("ConsumerGroupRevoke"),
                                consumerGroupRevokeParams);

                totalSQL = totalSQL + "\n";
            }

            int sysPrivGrants = _sysPrivGrantList.size();
            for (int i = 0; i < sysPrivGrants; ++i) {
                VboySysPriv si = (VboySysPriv) _sysPrivGrantList
                        .elementAt(i);
                totalSQL = totalSQL
                        + _getSysGrantSQL(si, getGranteeName());
                totalSQL = totalSQL + "\n";
            }
            int objPrivGrants = _objPrivGrantList.size();
            
            for (int i = 0; i < objPrivGrants; ++i) {
                VboyObjPriv oi = (VboyObjPriv) _objPrivGrantList
                        .elementAt(i);
                totalSQL = totalSQL
                        + _getObjGrantSQL(oi, getGranteeName());
                totalSQL = totalSQL + "\n";
            }
            
            // Adds to columnPrivsLst, which only revert empties, so its entries carry over to
            // later calls and to commitPrivGrants.
            populateColumnPrivs();
           
            Vector unique = new Vector();
            VboyObjPriv objPriv = new VboyObjPriv();
            VboyColumnPriv colPriv = new VboyColumnPriv();
            
            // Where a gathered column privilege differs in grantable from its current version, it
            // is replaced by the current entry at the end of the list. The removal shifts later
            // entries down one index before count advances.
            for (int count = 0; count < columnPrivsLst.size(); ++count) {
                boolean objCount = false;
                VboyColumnPriv cp = (VboyColumnPriv)columnPrivsLst.elementAt(count);
                for (int cnt = 0; cnt < curAttr.columnPrivList.size(); ++cnt) {
                    VboyColumnPriv ci = (VboyColumnPriv)curAttr.columnPrivList.elementAt(cnt);
                    if (cp.privilege.equals(ci.privilege)) {
                        if (cp.schemaName.equals(ci.schemaName)) {
                            if (cp.objectName.equals(ci.objectName)) {
                                if (cp.columnName.equals(ci.columnName)) {
                                    if (cp.isGrantable != ci.isGrantable) {
                                        columnPrivsLst.removeElementAt(count);
                                        columnPrivsLst.addElement(ci);
                                    }
                                }
                            }  
                        }
                    }
                }
            }
            
            
            // A gathered column privilege is emitted only when an object grant for the same
            // privilege and object is pending. It is then recorded in alreadyAddedColumnPrivs so
            // the loop below skips it. Both separator branches append ;\n.
            for (int count = 0; count < columnPrivsLst.size(); ++count) {
                VboyColumnPriv cp = (VboyColumnPriv)columnPrivsLst.elementAt(count);
                boolean objCount = false;    
                for (int cnt = 0; cnt < _objPrivGrantList.size(); ++cnt) {
                    objPriv = (VboyObjPriv)_objPrivGrantList.elementAt(cnt);
                    if (objPriv.privilege.equals(cp.privilege)) {
                        if (objPriv.schemaName.equals(cp.schemaName)) {
                            if (objPriv.objectName.equals(cp.objectName)) {
                                objCount = true;   
                            }
                        }
                    }
                }
                
                int count3 = 0;
                for (int cnt2 = 0; cnt2 < _columnPrivGrantList.size(); ++cnt2) {
                	
                	colPriv = (VboyColumnPriv)_columnPrivGrantList.elementAt(cnt2);
                    if (colPriv.privilege.equals(cp.privilege)) {
                        if (colPriv.schemaName.equals(cp.schemaName)) {
                            if (colPriv.objectName.equals(cp.objectName)) {
                               if (colPriv.columnName.equals(cp.columnName)) {
                                   count3 = 1;
                               }
                            }
                        }
                    }
                }
                
                if ((objCount == true) ) {
                	alreadyAddedColumnPrivs.addElement(cp);
                    VdbParamList colPrivParams = new VdbParamList();   
                    _getColumnPrivGrantActionInfo(cp, getGranteeName(),
                            colPrivParams);
                    String sqlItemString = "";
                    sqlItemString = "ColPrivGrant";
                    totalSQL = totalSQL
                    + doShowSQLText(VboyGranteeSQLList.sqlList
                                    .getSQLItem(sqlItemString), colPrivParams);
                    if (count != columnPrivsLst.size() - 1) {
                        totalSQL = totalSQL + ";\n";
                    }
                    if (count == columnPrivsLst.size() - 1) {
                        totalSQL = totalSQL + ";\n";
                    }
                    
                    
                }  
            }
            // Left UNSET after text generation, so populateColumnPrivs keeps working on later
            // calls.
            granteeObjPrivEnabled = ADMIN_OPTION_UNSET;
            
            VboyColumnPriv colPriv2 = new VboyColumnPriv();
            int columnPrivGrants = _columnPrivGrantList.size();
            // Remaining column grants are emitted unless already emitted above, or unless their
            // privilege and object belong to a column revoke group, whose columns
            // _getColumnRevokeSQL already regrants.
            for (int i = 0; i < columnPrivGrants; ++i) {
                VboyColumnPriv ci = (VboyColumnPriv) _columnPrivGrantList
                        .elementAt(i);
                String sqlItemString = "";
                boolean objCount = false;
                boolean colCount = false;    
                for (int count = 0; count < alreadyAddedColumnPrivs.size(); ++count) {
                	colPriv2 = (VboyColumnPriv)alreadyAddedColumnPrivs.elementAt(count);
                    if (colPriv2.privilege.equals(ci.privilege)) {
                        if (colPriv2.schemaName.equals(ci.schemaName)) {
                            if (colPriv2.objectName.equals(ci.objectName)) {
                               if (colPriv2.columnName.equals(ci.columnName)) {
                            	   colCount = true;
                               }
                            }
                        }
                    }
                }
                for (int cnt2 = 0; cnt2 < seenColumnPrivs.size(); ++cnt2) {
                    VboyColumnPriv cp = (VboyColumnPriv) seenColumnPrivs.elementAt(cnt2);
                    if (cp.privilege.equals(ci.privilege)) {
                        if (cp.schemaName.equals(ci.schemaName)) {
                            if (cp.objectName.equals(ci.objectName)) {
                                objCount = true;   
                            }
                        }
                    }
                }
                if ((objCount == false) && (colCount == false)) {
                    VdbParamList colPrivParams = new VdbParamList();   
                    _getColumnPrivGrantActionInfo(ci, getGranteeName(),
                            colPrivParams);
                    sqlItemString = "ColPrivGrant";
                    totalSQL = totalSQL
                    + doShowSQLText(VboyGranteeSQLList.sqlList
                                    .getSQLItem(sqlItemString), colPrivParams);
                    totalSQL = totalSQL + ";\n"; 
                }
            }
            

            // Cleared so the next generation starts without skipped entries.
            alreadyAddedColumnPrivs.removeAllElements();
            int roleGrants = _roleGrantList.size();
            for (int i = 0; i < roleGrants; ++i) {
                VboyRoleItem ri = (VboyRoleItem) _roleGrantList
                        .elementAt(i);

                VdbParamList roleGrantParams = new VdbParamList();

                _getRoleGrantActionInfo(ri, getGranteeName(),
                        roleGrantParams);

                totalSQL = totalSQL
                        + doShowSQLText(VboyGranteeSQLList.sqlList
                                .getSQLItem("RoleGrant"), roleGrantParams);

                totalSQL = totalSQL + ";\n";
            }

            int consumerGroupGrants = _consumerGroupPrivGrantList
                    .size();
            for (int i = 0; i < consumerGroupGrants; ++i) {
                VboyConsumerGroupPriv cgpi = (VboyConsumerGroupPriv) _consumerGroupPrivGrantList
                        .elementAt(i);

                VdbParamList consumerGroupGrantParams = new VdbParamList();

                _getConsumerGroupGrantActionInfo(cgpi,
                        getGranteeName(), consumerGroupGrantParams);

                totalSQL = totalSQL
                        + doShowSQLText(VboyGranteeSQLList.sqlList
                                .getSQLItem("ConsumerGroupGrant"),
                                consumerGroupGrantParams);

                totalSQL = totalSQL + "\n";
            }
        }

        return totalSQL;
    }

    /**
     * Rebuilds the lists, then runs all revokes before all grants. The column revoke statements
     * are replayed from vectors that granteeSQLText fills, so it must have run for the same
     * changes. Default roles and the initial consumer group have their own commit methods.
     */
    protected void commitGranteeUpdate() throws VdbSQLException,
            VdbLostConnectionException {
        updatePrivileges();

        commitPrivRevokes();
        commitPrivGrants();
    }

    /**
     * Builds the same role clause as defaultRoleSQLText and runs it through executeDDL with the
     * parameter list. PUBLIC, an unchanged default set, an empty role list and the all-default
     * case with bSkipAllRoles do nothing.
     */
    protected void commitDefaultRoles(boolean bSkipAllRoles)
            throws VdbSQLException, VdbLostConnectionException {
        if ("PUBLIC".equals(getName())) {
            return;
        }
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        if ((bAvailableRoleDefaultOption) && (_isRoleDefaultChanged)
                && (0 < curAttr.roleList.size())) {
            int defRoleCnt = 0;
            String defRoleNames = " ALL EXCEPT ";
            for (Enumeration e = curAttr.roleList.elements(); e
                    .hasMoreElements();) {
                VboyRoleItem ri = (VboyRoleItem) e
                        .nextElement();

                if (ri.isDefault)
                    ++defRoleCnt;
                else {
                    defRoleNames = defRoleNames + ri.name + ", ";
                }
            }

            String ids = null;
            if (defRoleCnt == 0)
                ids = " NONE";
            else if (defRoleCnt == curAttr.roleList.size()) {
                if (bSkipAllRoles)
                    return;
                else
                    ids = " ALL";
            }
            else
            {
                ids = defRoleNames.substring(0,
                        defRoleNames.length() - 2);
            }

            VdbParamList params = new VdbParamList();

            params.addItem(getGranteeName());
            params.addItem(ids);

            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("RoleDefaultChange"), params);
        }
    }

    /**
     * Runs the text from initialConsumerGroupSQLText only when it is non-empty.
     */
    protected void commitInitialConsumerGroup() throws VdbSQLException,
            VdbLostConnectionException {
        String totalSQL = initialConsumerGroupSQLText();
        if (totalSQL.length() > 0)
            executeDDL(totalSQL);
    }

    /**
     * Executes grants in order: system and object privileges, column privileges in columnPrivsLst
     * whose object grant is pending, every entry of the column grant list, then roles, consumer
     * groups and XDB resource privileges. Each statement runs separately through executeDDL, so a
     * failure stops the rest.
     */
    protected void commitPrivGrants() throws VdbSQLException,
            VdbLostConnectionException {
        int i = 0;
        for (int maxCnt = _sysPrivGrantList.size(); i < maxCnt; ++i) {
            VboySysPriv si = (VboySysPriv) _sysPrivGrantList
                    .elementAt(i);

            executeDDL(_getSysGrantSQL(si, getGranteeName()));
        }

        i = 0;
        for (int maxCnt = _objPrivGrantList.size(); i < maxCnt; ++i) {
            VboyObjPriv oi = (VboyObjPriv) _objPrivGrantList
                    .elementAt(i);

            executeDDL(_getObjGrantSQL(oi, getGranteeName()));
        }
        
        VboyObjPriv objPriv = new VboyObjPriv();
        VboyColumnPriv cp = new VboyColumnPriv();
        for (int count = 0; count < columnPrivsLst.size(); ++count) {
            boolean objCount = false;
            cp = (VboyColumnPriv)columnPrivsLst.elementAt(count);
            for (int cnt = 0; cnt < _objPrivGrantList.size(); ++cnt) {
                objPriv = (VboyObjPriv)_objPrivGrantList.elementAt(cnt);
                if (objPriv.privilege.equals(cp.privilege)) {
                    if (objPriv.schemaName.equals(cp.schemaName)) {
                        if (objPriv.objectName.equals(cp.objectName)) {
                            objCount = true;   
                        }
                    }
                }
            }
            if (objCount == true) {
                VdbParamList colPrivParams = new VdbParamList();   
                _getColumnPrivGrantActionInfo(cp, getGranteeName(),
                        colPrivParams);
                executeDDL(VboyGranteeSQLList.sqlList
                                .getSQLItem("ColPrivGrant"), colPrivParams);
            }
        }
        // Set to UNSET as granteeSQLText does, keeping populateColumnPrivs active for later calls.
        granteeObjPrivEnabled = ADMIN_OPTION_UNSET;

       
        i = 0;
        for (int maxCnt = _columnPrivGrantList.size(); i < maxCnt; ++i) {
            VboyColumnPriv ci = (VboyColumnPriv) _columnPrivGrantList
                    .elementAt(i);

            VdbParamList colPrivParams = new VdbParamList();

            _getColumnPrivGrantActionInfo(ci, getGranteeName(),
                    colPrivParams);

            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("ColPrivGrant"), colPrivParams);
        }

        i = 0;
        for (int maxCnt = _roleGrantList.size(); i < maxCnt; ++i) {
            VboyRoleItem ri = (VboyRoleItem) _roleGrantList
                    .elementAt(i);

            VdbParamList roleGrantParams = new VdbParamList();

            _getRoleGrantActionInfo(ri, getGranteeName(),
                    roleGrantParams);

            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("RoleGrant"), roleGrantParams);
        }

        i = 0;
        for (int maxCnt = _consumerGroupPrivGrantList
                .size(); i < maxCnt; ++i) {
            VboyConsumerGroupPriv cgpi = (VboyConsumerGroupPriv) _consumerGroupPrivGrantList
                    .elementAt(i);

            VdbParamList consumerGroupGrantParams = new VdbParamList();

            _getConsumerGroupGrantActionInfo(cgpi,
                    getGranteeName(), consumerGroupGrantParams);
            
            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("ConsumerGroupGrant"),
                    consumerGroupGrantParams);
            
        }
        i = 0;
        // Each XDB grant binds the ace element, grantee, granted flag, privilege and resource name
        // through bindXDBSqlParam.
        for (int maxCnt = _xdbResPrivGrantList.size(); i < maxCnt; ++i) {
            VboyXDBResPriv ri = (VboyXDBResPriv) _xdbResPrivGrantList
                    .elementAt(i);
            VdbParamList XDBResPrivGrantParams = new VdbParamList();
            this.bindXDBSqlParam(true, XDBResPrivGrantParams, ri);
            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("GrantXDBResPriv"),XDBResPrivGrantParams);
        }
    }

    /**
     * System and object revokes are built here from the revoke lists. Column revokes come from the
     * vectors granteeSQLText filled. Role, consumer group and XDB revokes follow. With an empty
     * column revoke list, nothing from those vectors is run.
     */
    protected void commitPrivRevokes() throws VdbSQLException,
            VdbLostConnectionException {
        int i = 0;
        for (int maxCnt = _sysPrivRevokeList.size(); i < maxCnt; ++i) {
            VboySysPriv si = (VboySysPriv) _sysPrivRevokeList
                    .elementAt(i);
            executeDDL(_getSysRevokeSQL(si, getGranteeName()));
        }

        i = 0;
        for (int maxCnt = _objPrivRevokeList.size(); i < maxCnt; ++i) {
            VboyObjPriv oi = (VboyObjPriv) _objPrivRevokeList
                    .elementAt(i);
            executeDDL(_getObjRevokeSQL(oi, getGranteeName()));
        }
        
        // The column-revoke statements and regrants prepared by granteeSQLText are replayed once,
        // the first time a column revoke is processed. Object regrants run on every pass of this
        // loop. Failures are traced and passed on to the caller.
        i = 0;
        boolean regrantsPending = true;
        for (int maxCnt = _columnPrivRevokeList.size(); i < maxCnt; ++i) {
            try{
                VboyColumnPriv ci = (VboyColumnPriv) _columnPrivRevokeList.elementAt(i);
                if (revokedPrivToBeGranted.size() > 0) {
                   if (regrantsPending == true) {
                    for (int count = 0; count < revokedPrivToBeGranted.size(); ++count) {
                        executeDDL((String)revokedPrivToBeGranted.elementAt(count));
                    }
                    regrantsPending = false;
                   }
                }
                for (int count = 0; count < toGrantObjPrivs.size(); ++count) {
                    VboyObjPriv ob = (VboyObjPriv) toGrantObjPrivs.elementAt(count);
                    executeDDL(_getObjGrantSQL(ob, getGranteeName()));
                }
            } catch (VdbLostConnectionException e) {
                VxxtTRACE
                        .out(
                                "VboyGranteeImpl.java: _getColumnRevokeSQL(): VdbLostConnectionException: "
                                        + e.reason);
                VxxtTRACE.stackTrace();
                throw e;
            } catch (VdbSQLException e) {
                e.printStackTrace();
                VxxtTRACE.out("VboyGranteeImpl.java: _getColumnRevokeSQL(): VdbSQLException: "
                                       + e.reason);
                VxxtTRACE.stackTrace();
                throw e;
            }
        }

        i = 0;
        for (int maxCnt = _roleRevokeList.size(); i < maxCnt; ++i) {
            VboyRoleItem ri = (VboyRoleItem) _roleRevokeList
                    .elementAt(i);

            VdbParamList roleRevokeParams = new VdbParamList();

            _getRoleRevokeActionInfo(ri, getGranteeName(),
                    roleRevokeParams);

            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("RoleRevoke"), roleRevokeParams);
        }

        i = 0;
        for (int maxCnt = _consumerGroupPrivRevokeList.size(); i < maxCnt; ++i) {
            VboyConsumerGroupPriv cgpi = (VboyConsumerGroupPriv) _consumerGroupPrivRevokeList
                    .elementAt(i);
            VdbParamList consumerGroupRevokeParams = new VdbParamList();

            _getConsumerGroupRevokeActionInfo(cgpi,
                    getGranteeName(), consumerGroupRevokeParams);

            executeDDL(VboyGranteeSQLList.sqlList
                            .getSQLItem("ConsumerGroupRevoke"),
                            consumerGroupRevokeParams);
            
        }
        i = 0;
        for (int maxCnt = _xdbResPrivRevokeList.size(); i < maxCnt; ++i) {
            VboyXDBResPriv ri = (VboyXDBResPriv) _xdbResPrivRevokeList
                    .elementAt(i);
            VdbParamList XDBResPrivRevokeParams = new VdbParamList();
            // A revoke binds the negated granted flag and uses the same GrantXDBResPriv item as a
            // grant. Example: an entry with isGranted true is sent with false.
            this.bindXDBSqlParam(false, XDBResPrivRevokeParams, ri);
            executeDDL(VboyGranteeSQLList.sqlList
                    .getSQLItem("GrantXDBResPriv"),XDBResPrivRevokeParams);
        }        
    }

    /**
     * Returns a new array holding the same role objects as the current list, so changing an
     * element changes the current state. Throws when roles were not loaded.
     */
    public VboyRoleItem[] getAllGrantedRoles()
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.ROLES_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        int maxCnt = curAttr.roleList.size();
        VboyRoleItem[] hdlrple = new VboyRoleItem[maxCnt];

        for (int i = 0; i < maxCnt; ++i) {
            hdlrple[i] = ((VboyRoleItem) curAttr.roleList
                    .elementAt(i));
        }

        return hdlrple;
    }
    
    
    /**
     * Records an object privilege for populateColumnPrivs and sets the marker from its grantable
     * flag; the last call decides between SET and UNSET.
     */
    public void objGranteePrivEnabled(VboyObjPriv op) throws VboInsufficientInitException {
    	objPrivsGrantables.addElement(op);
        if (op.isGrantable == true) {
        	granteeObjPrivEnabled = ADMIN_OPTION_SET;
        } else if (op.isGrantable == false) {
        	granteeObjPrivEnabled = ADMIN_OPTION_UNSET;
        }
    }

    /**
     * Returns the current system privilege objects in list order after checking they were loaded.
     */
    public VboySysPriv[] getAllGrantedSysPrivs()
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.SYS_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        int maxCnt = curAttr.sysPrivList.size();
        VboySysPriv[] hdsple = new VboySysPriv[maxCnt];

        for (int i = 0; i < maxCnt; ++i) {
            hdsple[i] = ((VboySysPriv) curAttr.sysPrivList
                    .elementAt(i));
        }

        return hdsple;
    }

    /**
     * copyInto fills a new array sized to the list with the list's element references.
     */
    public VboyObjPriv[] getAllGrantedObjPrivs()
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.OBJ_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyObjPriv[] hdople = new VboyObjPriv[curAttr.objPrivList
                .size()];

        curAttr.objPrivList.copyInto(hdople);

        return hdople;
    }

    /**
     * Requires COLUMN_PRIVS_INIT, which loading object privileges also sets.
     */
    public VboyColumnPriv[] getAllGrantedColumnPrivs()
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.COLUMN_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyColumnPriv[] hdcole = new VboyColumnPriv[curAttr.columnPrivList.size()];

        curAttr.columnPrivList.copyInto(hdcole);

        return hdcole;
    }

    /**
     * Returns the current consumer group entries; throws when that kind was not loaded.
     */
    public VboyConsumerGroupPriv[] getAllGrantedConsumerGroupPrivs()
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.CONSUMER_GROUP_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyConsumerGroupPriv[] hdcgple = new VboyConsumerGroupPriv[curAttr.consumerGroupPrivList
                .size()];

        curAttr.consumerGroupPrivList.copyInto(hdcgple);

        return hdcgple;
    }
    
        
    /**
     * Inserts into the current list; the next updatePrivileges turns it into a grant. Unlike the
     * consumer group and XDB methods, it does not call setModified.
     */
    public void grantSysPriv(VboySysPriv si) throws VboInsufficientInitException {
        checkInit(VboyGrantee.SYS_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.sysPrivList.insertElement(si);
    }
    
    /**
     * Inserts into the current column list after checking that column privileges were loaded.
     */
    public void grantColumnPriv(VboyColumnPriv ci)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.COLUMN_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        
        curAttr.columnPrivList.insertElement(ci);
   
  
    }

    /**
     * Inserts into the current object list; the change becomes a grant on the next
     * updatePrivileges.
     */
    public void grantObjPriv(VboyObjPriv oi)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.OBJ_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.objPrivList.insertElement(oi);
    }


    /**
     * Inserts the role item as given, so its admin and default flags decide the grant clause and
     * the default-role statement.
     */
    public void grantRoleItem(VboyRoleItem ri)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.ROLES_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.roleList.insertElement(ri);
    }
    
    /**
     * Only one group may be the initial group: a new initial group clears the flag on the existing
     * one in place. A copy of cgpi is inserted, so later changes to the caller's object do not
     * reach the list.
     */
    public void grantConsumerGroupPriv(VboyConsumerGroupPriv cgpi)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.CONSUMER_GROUP_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        if (cgpi.isInitialGroup) {
            VboyConsumerGroupPriv initialGroup = curAttr.consumerGroupPrivList
                    .findInitialConsumerGroup();

            if (initialGroup != null) {
                initialGroup.isInitialGroup = false;
            }
        }

        curAttr.consumerGroupPrivList.insertElement(new VboyConsumerGroupPriv(
                        cgpi.groupName, cgpi.isGrantable,
                        cgpi.isInitialGroup));

        setModified(true);
    }

    /**
     * Removes the entry whose key matches si; the next updatePrivileges turns it into a revoke.
     */
    public void revokeSysPriv(VboySysPriv si)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.SYS_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.sysPrivList.removeKey(si);
    }

    /**
     * Removes by key from the current object list after checking that object privileges were
     * loaded.
     */
    public void revokeObjPriv(VboyObjPriv oi)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.OBJ_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.objPrivList.removeKey(oi);
    }
    
    /**
     * Removes by key; at the next granteeSQLText the removal triggers the object revoke and column
     * regrant handled by _getColumnRevokeSQL.
     */
    public void revokeColumnPriv(VboyColumnPriv ci) throws VboInsufficientInitException {  
    	checkInit(VboyGrantee.COLUMN_PRIVS_INIT);
    	VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
    	   	
		curAttr.columnPrivList.removeKey(ci);
        
    }


    /**
     * Removes the role by key from the current list; any default-role change is recomputed in
     * _updateRole.
     */
    public void revokeRoleItem(VboyRoleItem ri)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.ROLES_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.roleList.removeKey(ri);
    }

    /**
     * Removes by key and marks the object modified.
     */
    public void revokeConsumerGroupPriv(VboyConsumerGroupPriv cgpi)
            throws VboInsufficientInitException {
        checkInit(VboyGrantee.CONSUMER_GROUP_PRIVS_INIT);

        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

        curAttr.consumerGroupPrivList.removeKey(cgpi);

        setModified(true);
    }

    /**
     * Quick change test. Returns true when the base class reports a change, when exactly one
     * snapshot is null, or when the role, system or object lists differ in size or in any field.
     * Column, consumer group and XDB lists are not examined. The diff is called with current
     * first, so the outputs named grants hold entries found only in current.
     */
    protected boolean simpleDiff() {
        if (super.simpleDiff()) {
            return true;
        }
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        if ((curAttr == null) && (oriAttr == null))
            return false;
        if ((curAttr == null) || (oriAttr == null)) {
            return true;
        }

        if ((curAttr.roleList != null) && (oriAttr.roleList != null)) {
            if (curAttr.roleList.size() != oriAttr.roleList.size()) {
                return true;
            }

            VboyRoleItemList roleGrants = new VboyRoleItemList();
            VboyRoleItemList roleRevokes = new VboyRoleItemList();
            VboyRoleItemList roleCurGrants = new VboyRoleItemList();
            VboyRoleItemList roleCurRevokes = new VboyRoleItemList();

            VxxSortedList.diff(curAttr.roleList,
                    oriAttr.roleList, roleGrants, roleRevokes,
                    roleCurGrants, roleCurRevokes, VxxSortedList.ALL_FIELDS);
            if ((roleGrants.size() > 0) || (roleRevokes.size() > 0) || (roleCurGrants.size() > 0)
                    || (roleCurRevokes.size() > 0))
                return true;
        }
        else if ((curAttr.roleList != null) || (oriAttr.roleList != null)) {
            return true;
        }

        if ((curAttr.sysPrivList != null) && (oriAttr.sysPrivList != null)) {
            if (curAttr.sysPrivList.size() != oriAttr.sysPrivList.size()) {
                return true;
            }

            VboySysPrivList sysAdds = new VboySysPrivList();
            VboySysPrivList sysSubs = new VboySysPrivList();
            VboySysPrivList sysCurAdds = new VboySysPrivList();
            VboySysPrivList sysCurSubs = new VboySysPrivList();

            VxxSortedList.diff(curAttr.sysPrivList,
                    oriAttr.sysPrivList, sysAdds, sysSubs,
                    sysCurAdds, sysCurSubs, VxxSortedList.ALL_FIELDS);

            if ((sysAdds.size() > 0) || (sysSubs.size() > 0)
                    || (sysCurAdds.size() > 0) || (sysCurSubs.size() > 0))
                return true;
        }
        else if ((curAttr.sysPrivList != null)
                || (oriAttr.sysPrivList != null)) {
            return true;
        }

        if ((curAttr.objPrivList != null) && (oriAttr.objPrivList != null)) {
            if (curAttr.objPrivList.size() != oriAttr.objPrivList.size()) {
                return true;
            }

            VboyObjPrivList objAdds = new VboyObjPrivList();
            VboyObjPrivList objSubs = new VboyObjPrivList();
            VboyObjPrivList objCurAdds = new VboyObjPrivList();
            VboyObjPrivList objCurSubs = new VboyObjPrivList();

            VxxSortedList.diff(curAttr.objPrivList,
                    oriAttr.objPrivList, objAdds, objSubs,
                    objCurAdds, objCurSubs, VxxSortedList.ALL_FIELDS);

            if ((objAdds.size() > 0) || (objSubs.size() > 0)
                    || (objCurAdds.size() > 0) || (objCurSubs.size() > 0))
                return true;
        }
        else if ((curAttr.objPrivList != null)
                || (oriAttr.objPrivList != null)) {
            return true;
        }
        return false;
    }

    /**
     * Adds diff entries for system, object, column and role differences between obj1, the original
     * side, and obj2, the current side. Consumer group and XDB lists are not compared here.
     */
    protected void internalCompare(VboAttributesObject obj1,
            VboAttributesObject obj2, VbzuDiffCollection diffColl) {
        super.internalCompare(obj1, obj2, diffColl);

        VboyGranteeAttributes attr1 = (VboyGranteeAttributes) obj1;
        VboyGranteeAttributes attr2 = (VboyGranteeAttributes) obj2;

        if ((attr1 == null) || (attr2 == null)) {
            return;
        }

        _getDiffForSysPriv(attr1.sysPrivList, attr2.sysPrivList,
                diffColl);

        _getDiffForObjPriv(attr1.objPrivList, attr2.objPrivList,
                diffColl);

        _getDiffForColumnPriv(attr1.columnPrivList,
                attr2.columnPrivList, diffColl);

        _getDiffForRole(attr1.roleList, attr2.roleList, diffColl);
    }

    /**
     * Privileges only on the original side give an EXISTENCE true-to-false entry, unless
     * ignoreRevokesInCompare. Those only on the current side give an EXISTENCE false-to-true entry
     * plus an admin entry. Changed entries give an admin entry when the flag differs. Duplicate
     * entries are traced and dropped.
     */
    private void _getDiffForSysPriv(VboySysPrivList oriList,
            VboySysPrivList curList, VbzuDiffCollection diffColl) {
        if (!isInitialized(VboyGrantee.SYS_PRIVS_INIT)) {
            return;
        }

        VboySysPrivList grantList = new VboySysPrivList();
        VboySysPrivList revokeList = new VboySysPrivList();
        VboySysPrivList curGrantList = new VboySysPrivList();
        VboySysPrivList curRevokeList = new VboySysPrivList();

        if (bAvailableSysPrivAdminOption) {
            VxxSortedList.diff(oriList, curList, revokeList,
                    grantList, curRevokeList, curGrantList, VxxSortedList.ALL_FIELDS);
        } else {
            VxxSortedList.diff(oriList, curList, revokeList,
                    grantList, curRevokeList, curGrantList,
                    revokeList.getKeyMask());
        }

        if (bAvailableSysPrivAdminOption) {
            for (Enumeration e = curGrantList.elements(); e
                    .hasMoreElements();) {
                VboySysPriv curPriv = (VboySysPriv) e.nextElement();
                // The original entry is looked up by key. An index outside the list throws
                // ArrayIndexOutOfBoundsException, which is traced, and the entry is skipped.
                int oriInd = oriList.search(curPriv);
                try {
                    VboySysPriv oriPriv = (VboySysPriv) oriList
                            .elementAt(oriInd);

                    if (!oriPriv.name.equals(curPriv.name)) {
                    }

                    if (oriPriv.isAdmin != curPriv.isAdmin) {
                        VbzuDiffEntry de = new VbzuDiffEntry(
                                VbzuDiffAttribute.SYSPRIV_ADMIN,
                                VbzuDiffSubobject.SYSPRIV, oriPriv.name,
                                new VbzuBoolDiffValue(oriPriv.isAdmin),
                                new VbzuBoolDiffValue(curPriv.isAdmin));
                        try
                        {
                            diffColl.insert(de);
                        } catch (VbzuUniquenessException e2) {
                            VxxtTRACE.out(e2.getMessage());
                        }
                    }

                } catch (ArrayIndexOutOfBoundsException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }
            }

        }

        if (!ignoreRevokesInCompare) {
            for (Enumeration e = revokeList.elements(); e
                    .hasMoreElements();) {
                VboySysPriv oriPriv = (VboySysPriv) e.nextElement();
                VbzuDiffEntry de = new VbzuDiffEntry(
                        VbzuDiffAttribute.EXISTENCE,
                        VbzuDiffSubobject.SYSPRIV, oriPriv.name,
                        VbzuBoolDiffValue.TRUE, VbzuBoolDiffValue.FALSE);
                try
                {
                    diffColl.insert(de);
                } catch (VbzuUniquenessException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }
            }
        }

        for (Enumeration e = grantList.elements(); e.hasMoreElements();) {
            VboySysPriv curPriv = (VboySysPriv) e.nextElement();

            _insertANewSysPrivInDiffColl(curPriv, diffColl);
        }
    }

    /**
     * The grantable change uses privilege ON schema.object as its subobject id. Existence entries
     * use VboyObjPrivList.getName, the form applyDiff parses with createUseName.
     */
    private void _getDiffForObjPriv(VboyObjPrivList oriList,
            VboyObjPrivList curList, VbzuDiffCollection diffColl) {
        if (!isInitialized(VboyGrantee.OBJ_PRIVS_INIT)) {
            return;
        }

        VboyObjPrivList grantList = new VboyObjPrivList();
        VboyObjPrivList revokeList = new VboyObjPrivList();
        VboyObjPrivList curGrantList = new VboyObjPrivList();
        VboyObjPrivList curRevokeList = new VboyObjPrivList();

        if (bAvailableObjPrivGrantableOption) {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, VxxSortedList.ALL_FIELDS);
        }
        else
        {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, curGrantList.getKeyMask());
        }

        if (bAvailableObjPrivGrantableOption) {
            for (Enumeration e = curGrantList.elements(); e
                    .hasMoreElements();) {
                VboyObjPriv curPriv = (VboyObjPriv) e.nextElement();
                int oriInd = oriList.search(curPriv);
                try {
                    VboyObjPriv oriPriv = (VboyObjPriv) oriList
                            .elementAt(oriInd);

                    if (oriPriv.isGrantable != curPriv.isGrantable) {
                        VbzuDiffEntry de = new VbzuDiffEntry(
                                VbzuDiffAttribute.OBJPRIV_GRANTABLE,
                                VbzuDiffSubobject.OBJPRIV, oriPriv.privilege + " ON " 
                                		+oriPriv.schemaName + "." + oriPriv.objectName,
                                new VbzuBoolDiffValue(oriPriv.isGrantable),
                                new VbzuBoolDiffValue(curPriv.isGrantable));
                        try {
                        	
                            diffColl.insert(de);
                        } catch (VbzuUniquenessException e2) {
                            VxxtTRACE.out(e2.getMessage());
                        }
                    }

                } catch (ArrayIndexOutOfBoundsException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }
            }

        }

        if (!ignoreRevokesInCompare) {
            for (Enumeration e = revokeList.elements(); e
                    .hasMoreElements();) {
                VboyObjPriv oriPriv = (VboyObjPriv) e.nextElement();
                VbzuDiffEntry de = new VbzuDiffEntry(
                        VbzuDiffAttribute.EXISTENCE,
                        VbzuDiffSubobject.OBJPRIV,
                        VboyObjPrivList.getName(oriPriv),
                        VbzuBoolDiffValue.TRUE, VbzuBoolDiffValue.FALSE);
                try
                {
                    diffColl.insert(de);
                } catch (VbzuUniquenessException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }
            }
        }

        for (Enumeration e = grantList.elements(); e.hasMoreElements();) {
            VboyObjPriv curPriv = (VboyObjPriv) e.nextElement();

            _insertANewObjPrivInDiffColl(curPriv, diffColl);
        }
    }

    /**
     * Same pattern for column privileges, naming every entry through VboyColumnPrivList.getName
     * and reporting grantable changes only while that option is available.
     */
    private void _getDiffForColumnPriv(VboyColumnPrivList oriList,
            VboyColumnPrivList curList, VbzuDiffCollection diffColl) {
        if (!isInitialized(VboyGrantee.COLUMN_PRIVS_INIT)) {
            return;
        }

        VboyColumnPrivList grantList = new VboyColumnPrivList();
        VboyColumnPrivList revokeList = new VboyColumnPrivList();
        VboyColumnPrivList curGrantList = new VboyColumnPrivList();
        VboyColumnPrivList curRevokeList = new VboyColumnPrivList();

        if (bAvailableColumnPrivGrantableOption) {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, VxxSortedList.ALL_FIELDS);
        }
        else
        {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, curGrantList
                            .getKeyMask());
        }

        if (bAvailableColumnPrivGrantableOption) {
            for (Enumeration e = curGrantList.elements(); e
                    .hasMoreElements();) {
                VboyColumnPriv curPriv = (VboyColumnPriv) e.nextElement();
                int oriInd = oriList.search(curPriv);
                try {
                    VboyColumnPriv oriPriv = (VboyColumnPriv) oriList.elementAt(oriInd);

                    if (oriPriv.isGrantable != curPriv.isGrantable) {
                        VbzuDiffEntry de = new VbzuDiffEntry(
                                VbzuDiffAttribute.COLUMNPRIV_GRANTABLE,
                                VbzuDiffSubobject.COLUMNPRIV,
                                VboyColumnPrivList.getName(oriPriv),
                                new VbzuBoolDiffValue(oriPriv.isGrantable),
                                new VbzuBoolDiffValue(curPriv.isGrantable));
                        try {
                            diffColl.insert(de);
                        } catch (VbzuUniquenessException e2) {
                            VxxtTRACE.out(e2.getMessage());
                        }
                    }

                } catch (ArrayIndexOutOfBoundsException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }        
            }
        }

        if (!ignoreRevokesInCompare) {
            for (Enumeration e = revokeList.elements(); e.hasMoreElements();) {
                VboyColumnPriv oriPriv = (VboyColumnPriv) e.nextElement();
                VbzuDiffEntry de = new VbzuDiffEntry(
                        VbzuDiffAttribute.EXISTENCE,
                        VbzuDiffSubobject.COLUMNPRIV,
                        VboyColumnPrivList.getName(oriPriv),
                        VbzuBoolDiffValue.TRUE, VbzuBoolDiffValue.FALSE);
                try {
                    diffColl.insert(de);
                } catch (VbzuUniquenessException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }

            }

        }

        for (Enumeration e = grantList.elements(); e.hasMoreElements();) {
            VboyColumnPriv curPriv = (VboyColumnPriv) e
                    .nextElement();

            _insertANewColumnPrivInDiffColl(curPriv, diffColl);
        }
    }

    /**
     * The comparison includes the admin and default flags only when the matching option is
     * available. A changed role then gets separate ROLE_ADMIN and ROLE_DEFAULT entries for
     * whichever flag differs.
     */
    private void _getDiffForRole(VboyRoleItemList oriList,
            VboyRoleItemList curList, VbzuDiffCollection diffColl) {
        if (!isInitialized(VboyGrantee.ROLES_INIT)) {
            return;
        }

        VboyRoleItemList grantList = new VboyRoleItemList();
        VboyRoleItemList revokeList = new VboyRoleItemList();
        VboyRoleItemList curGrantList = new VboyRoleItemList();
        VboyRoleItemList curRevokeList = new VboyRoleItemList();

        if ((bAvailableRoleAdminOption) && (bAvailableRoleDefaultOption)) {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, VxxSortedList.ALL_FIELDS);
        }
        else if (bAvailableRoleAdminOption)
        {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, curGrantList.getKeyMask()
                            | VboyRoleItemList.ADMIN_MASK);
        }
        else if (bAvailableRoleDefaultOption)
        {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, curGrantList.getKeyMask()
                            | VboyRoleItemList.DEFAULT_MASK);
        }
        else
        {
            VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, curGrantList
                            .getKeyMask());
        }

        if ((bAvailableRoleAdminOption) || (bAvailableRoleDefaultOption)) {
            for (Enumeration e = curGrantList.elements(); e
                    .hasMoreElements();) {
                VboyRoleItem curPriv = (VboyRoleItem) e.nextElement();
                int oriInd = oriList.search(curPriv);
                try {
                    VboyRoleItem oriPriv = (VboyRoleItem) oriList.elementAt(oriInd);

                    if ((bAvailableRoleAdminOption)
                            && (oriPriv.isAdmin != curPriv.isAdmin)) {
                        VbzuDiffEntry de = new VbzuDiffEntry(
                                VbzuDiffAttribute.ROLE_ADMIN,
                                VbzuDiffSubobject.ROLE, oriPriv.name,
                                new VbzuBoolDiffValue(oriPriv.isAdmin),
                                new VbzuBoolDiffValue(curPriv.isAdmin));
                        try {
                            diffColl.insert(de);
                        } catch (VbzuUniquenessException e2) {
                            VxxtTRACE.out(e2.getMessage());
                        }
                    }

                    if ((bAvailableRoleDefaultOption)
                            && (oriPriv.isDefault != curPriv.isDefault)) {
                        VbzuDiffEntry de = new VbzuDiffEntry(
                                VbzuDiffAttribute.ROLE_DEFAULT,
                                VbzuDiffSubobject.ROLE, oriPriv.name,
                                new VbzuBoolDiffValue(oriPriv.isDefault),
                                new VbzuBoolDiffValue(curPriv.isDefault));
                        try {
                            diffColl.insert(de);
                        } catch (VbzuUniquenessException e2) {
                            VxxtTRACE.out(e2.getMessage());
                        }
                    }

                } catch (ArrayIndexOutOfBoundsException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }        
            }

        }

        if (!ignoreRevokesInCompare) {
            for (Enumeration e = revokeList.elements(); e
                    .hasMoreElements();) {
                VboyRoleItem oriPriv = (VboyRoleItem) e
                        .nextElement();
                VbzuDiffEntry de = new VbzuDiffEntry(
                        VbzuDiffAttribute.EXISTENCE,
                        VbzuDiffSubobject.ROLE, oriPriv.name,
                        VbzuBoolDiffValue.TRUE, VbzuBoolDiffValue.FALSE);
                try
                {
                    diffColl.insert(de);
                } catch (VbzuUniquenessException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }
            }
        }

        for (Enumeration e = grantList.elements(); e.hasMoreElements();) {
            VboyRoleItem curPriv = (VboyRoleItem) e.nextElement();

            _insertANewRoleItemInDiffColl(curPriv, diffColl);
        }
    }

    /**
     * A new system privilege is described by an existence entry plus, when the option is
     * available, an admin entry with a null old value.
     */
    private void _insertANewSysPrivInDiffColl(VboySysPriv curPriv,
            VbzuDiffCollection diffColl) {
        VbzuDiffEntry de0 = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
                VbzuDiffSubobject.SYSPRIV, curPriv.name,
                VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);

        try
        {
            diffColl.insert(de0);
        } catch (VbzuUniquenessException e3) {
            VxxtTRACE.out(e3.getMessage());
        }

        if (bAvailableSysPrivAdminOption) {
            VbzuDiffEntry de = new VbzuDiffEntry(
                    VbzuDiffAttribute.SYSPRIV_ADMIN,
                    VbzuDiffSubobject.SYSPRIV, curPriv.name, null,
                    new VbzuBoolDiffValue(curPriv.isAdmin));

            try
            {
                diffColl.insert(de);
            } catch (VbzuUniquenessException e4) {
                VxxtTRACE.out(e4.getMessage());
            }
        }
    }

    /**
     * A new object privilege gets an existence entry and, when the option is available, a
     * grantable entry with a null old value.
     */
    private void _insertANewObjPrivInDiffColl(VboyObjPriv curPriv,
            VbzuDiffCollection diffColl) {
        VbzuDiffEntry de0 = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
                VbzuDiffSubobject.OBJPRIV,
                VboyObjPrivList.getName(curPriv),
                VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);

        try
        {
            diffColl.insert(de0);
        } catch (VbzuUniquenessException e3) {
            VxxtTRACE.out(e3.getMessage());
        }

        if (bAvailableObjPrivGrantableOption) {
            VbzuDiffEntry de = new VbzuDiffEntry(
                    VbzuDiffAttribute.OBJPRIV_GRANTABLE,
                    VbzuDiffSubobject.OBJPRIV,
                    VboyObjPrivList.getName(curPriv), null,
                    new VbzuBoolDiffValue(curPriv.isGrantable));

            try
            {
                diffColl.insert(de);
            } catch (VbzuUniquenessException e4) {
                VxxtTRACE.out(e4.getMessage());
            }
        }
    }

    /**
     * Same pair of entries for a new column privilege, both named through
     * VboyColumnPrivList.getName.
     */
    private void _insertANewColumnPrivInDiffColl(VboyColumnPriv curPriv,
            VbzuDiffCollection diffColl) {
        VbzuDiffEntry de0 = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
                VbzuDiffSubobject.COLUMNPRIV,
                VboyColumnPrivList.getName(curPriv),
                VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);

        try {
            diffColl.insert(de0);
        } catch (VbzuUniquenessException e3) {
            VxxtTRACE.out(e3.getMessage());
        }

        if (bAvailableColumnPrivGrantableOption == true) {
            VbzuDiffEntry de = new VbzuDiffEntry(
                    VbzuDiffAttribute.COLUMNPRIV_GRANTABLE,
                    VbzuDiffSubobject.COLUMNPRIV, VboyColumnPrivList.getName(curPriv), null,
                    new VbzuBoolDiffValue(curPriv.isGrantable));

            try {
                diffColl.insert(de);
            } catch (VbzuUniquenessException e4) {
                VxxtTRACE.out(e4.getMessage());
            }
        }
    }
    
    /**
     * A new role gets an existence entry plus admin and default entries for the options that are
     * available, each with a null old value.
     */
    private void _insertANewRoleItemInDiffColl(VboyRoleItem curPriv,
            VbzuDiffCollection diffColl) {
        VbzuDiffEntry de0 = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
                VbzuDiffSubobject.ROLE, curPriv.name,
                VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);

        try
        {
            diffColl.insert(de0);
        } catch (VbzuUniquenessException e3) {
            VxxtTRACE.out(e3.getMessage());
        }

        if (bAvailableRoleAdminOption) {
            VbzuDiffEntry de = new VbzuDiffEntry(VbzuDiffAttribute.ROLE_ADMIN,
                    VbzuDiffSubobject.ROLE, curPriv.name, null,
                    new VbzuBoolDiffValue(curPriv.isAdmin));

            try
            {
                diffColl.insert(de);
            } catch (VbzuUniquenessException e4) {
                VxxtTRACE.out(e4.getMessage());
            }
        }

        if (bAvailableRoleDefaultOption) {
            VbzuDiffEntry de = new VbzuDiffEntry(VbzuDiffAttribute.ROLE_DEFAULT,
                    VbzuDiffSubobject.ROLE, curPriv.name, null,
                    new VbzuBoolDiffValue(curPriv.isDefault));

            try
            {
                diffColl.insert(de);
            } catch (VbzuUniquenessException e4) {
                VxxtTRACE.out(e4.getMessage());
            }
        }
    }

    /**
     * Applies one entry to the current lists after the base class declines it, handling system,
     * object, column and role subobjects. Returns false for other subobject types. Throws
     * VboDiffNotAppliedException when the target is missing, the id cannot be parsed, or the
     * changed option is unavailable. Other attribute types are ignored but still return true.
     */
    public boolean applyDiff(VbzuDiffEntry diffEntry)
            throws VboDiffNotAppliedException, 
            VboInsufficientInitException {
        if (super.applyDiff(diffEntry)) {
            return true;
        }

        VbzuDiffValue newVal = diffEntry.getNewValue();

        VboyGranteeAttributes attr = (VboyGranteeAttributes) getCurrent();
        if (diffEntry.getSubObjectType().equals(VbzuDiffSubobject.SYSPRIV)) {
            String privId = diffEntry.getSubObjectIdName();

            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.EXISTENCE)) {
                // A new system privilege keeps the default field values apart from its name; a
                // later SYSPRIV_ADMIN entry sets admin.
                if (((VbzuBoolDiffValue) newVal).booleanValue()) {
                    VboySysPriv si = new VboySysPriv();

                    si.name = privId;

                    attr.sysPrivList.insertElement(si);
                } else {
                    VboySysPriv si = attr.sysPrivList.findByName(privId);

                    if (si == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.sysPrivList.removeKey(si);
                }

            }

            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.SYSPRIV_ADMIN)) {
                VboySysPriv si = attr.sysPrivList.findByName(privId);

                if ((!bAvailableSysPrivAdminOption) || (si == null)) {
                    throw new VboDiffNotAppliedException(1);
                }

                si.isAdmin = ((VbzuBoolDiffValue) newVal)
                        .booleanValue();
            }

            return true;
        }

        if (diffEntry.getSubObjectType().equals(VbzuDiffSubobject.OBJPRIV)) {
            String subObjId = diffEntry.getSubObjectIdName();
            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.EXISTENCE)) {
                if (((VbzuBoolDiffValue) newVal).booleanValue()) {
                    // createUseName parses the subobject id; null means the id could not be
                    // parsed.
                    VboyObjPriv oi = VboyObjPrivList.createUseName(subObjId);
                    if (oi == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.objPrivList.insertElement(oi);
                } else {
                    VboyObjPriv oi = attr.objPrivList.findByName(subObjId);
                    if (oi == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.objPrivList.removeKey(oi);
                }

            }

            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.OBJPRIV_GRANTABLE)) {
                VboyObjPriv oi = attr.objPrivList.findByName(subObjId);

                if ((!bAvailableObjPrivGrantableOption) || (oi == null)) {
                    throw new VboDiffNotAppliedException(1);
                }

                oi.isGrantable = ((VbzuBoolDiffValue) newVal)
                        .booleanValue();
            }

            return true;
        }
        if (diffEntry.getSubObjectType().equals(VbzuDiffSubobject.COLUMNPRIV)) {
            String subObjId = diffEntry.getSubObjectIdName();
            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.EXISTENCE)) {
                if (((VbzuBoolDiffValue) newVal).booleanValue()) {
                    // Column privileges are rebuilt from the id by
                    // VboyColumnPrivList.createUseName, with null meaning the id could not be
                    // parsed.
                    VboyColumnPriv si = VboyColumnPrivList.createUseName(subObjId);
                    if (si == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.columnPrivList.insertElement(si);
                } else {
                    VboyColumnPriv si = attr.columnPrivList.findByName(subObjId);
                    if (si == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.columnPrivList.removeKey(si);
                }
            }

            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.COLUMNPRIV_GRANTABLE)) {
                VboyColumnPriv si = attr.columnPrivList.findByName(subObjId);

                if ((!bAvailableColumnPrivGrantableOption) || (si == null)) {
                    throw new VboDiffNotAppliedException(1);
                }

                si.isGrantable = ((VbzuBoolDiffValue) newVal)
                        .booleanValue();
            }
            return true;
        }
        
        if (diffEntry.getSubObjectType().equals(VbzuDiffSubobject.ROLE)) {
            String privId = diffEntry.getSubObjectIdName();
            if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.EXISTENCE)) {
                if (((VbzuBoolDiffValue) newVal).booleanValue()) {
                    VboyRoleItem ri = new VboyRoleItem();

                    ri.name = privId;
                    if (ri == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.roleList.insertElement(ri);
                } else {
                    VboyRoleItem ri = attr.roleList.findByName(privId);

                    if (ri == null) {
                        throw new VboDiffNotAppliedException(1);
                    }

                    attr.roleList.removeKey(ri);
                }

            }
            else if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.ROLE_ADMIN)) {
                // An admin change requires the option and an existing role of that name.
                VboyRoleItem ri = attr.roleList.findByName(privId);

                if ((!bAvailableRoleAdminOption) || (ri == null)) {
                    throw new VboDiffNotAppliedException(1);
                }

                ri.isAdmin = ((VbzuBoolDiffValue) newVal)
                        .booleanValue();
            }
            else if (diffEntry.getAttributeType().equals(
                    VbzuDiffAttribute.ROLE_DEFAULT)) {
                VboyRoleItem ri = attr.roleList.findByName(privId);

                if ((!bAvailableRoleDefaultOption) || (ri == null)) {
                    throw new VboDiffNotAppliedException(1);
                }

                ri.isDefault = ((VbzuBoolDiffValue) newVal)
                        .booleanValue();
            }
            return true;
        }
        return false;
    }

    public void setIgnoreRevokesInCompare(boolean b) {
        ignoreRevokesInCompare = b;
    }

    public boolean getIgnoreRevokesInCompare() {
        return ignoreRevokesInCompare;
    }

    /**
     * Rewrites the schema names of object and column privileges through the map, in place. Entries
     * with a null schema are left alone. A wrong element type ends that list's pass with a stack
     * trace.
     */
    public void mapSchemaNames(VbzuSchemaMap map) {
        super.mapSchemaNames(map);

        VboyGranteeAttributes attr = (VboyGranteeAttributes) getCurrent();
        try
        {
            int maxCnt = attr.objPrivList.size();
            for (int i = 0; i < maxCnt; ++i) {
                VboyObjPriv oi = (VboyObjPriv) attr.objPrivList
                        .elementAt(i);

                if (oi.schemaName != null)
                    oi.schemaName = map.applyMap(oi.schemaName);
            }
        }
        catch (ClassCastException cce) {
            VxxtTRACE.stackTrace(cce);
        }
        try
        {
            int maxCnt = attr.columnPrivList.size();
            for (int i = 0; i < maxCnt; ++i) {
            	VboyColumnPriv ci = (VboyColumnPriv)attr.columnPrivList
                        .elementAt(i);
                if (ci.schemaName != null) {
                    // applyMap is called twice per column entry, once for the trace line and once
                    // for the assignment.
                    VxxtTRACE.out("*** mapSchemaNames: "+ci.schemaName+"/"+map.applyMap(ci.schemaName));
                    ci.schemaName = map.applyMap(ci.schemaName);
                }
            }
        }
        catch (ClassCastException cce) {
            VxxtTRACE.stackTrace(cce);
        }
    }

    /**
     * Appends workspace system privileges to the current list without clearing it. Exceptions pass
     * on to initSysPrivs. The finally block closes the statement again and ignores errors from
     * that close.
     */
    private void initVerWkspcSysPrivs() throws VdbSQLException,
            VdbLostConnectionException {
        VdbStatement stmt = null;
        try {
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

            VdbParamList params = new VdbParamList();

            params.addItem(getName());

            stmt = createStatement(VboyGranteeSQLList.sqlList
                    .getSQLItem("GetVerWkspcSysPrivsInfo"), params);

            VdbResultSet rs = executeQuery(stmt);

            while (rs.next()) {
                VboySysPriv ai = new VboySysPriv();

                ai.name = rs.getString(1);
                ai.isAdmin = rs.getString(2).toUpperCase().equals(
                        "YES");

                curAttr.sysPrivList.insertElement(ai);
            }

            stmt.close();
        } catch (VdbSQLException e) {
            throw e;
        } catch (VdbLostConnectionException e) {
            throw e;
        } finally {
            if (stmt != null)
                try {
                    stmt.close();
                } catch (VdbLostConnectionException e) {
                } catch (VdbSQLException e) {
                }
        }
    }

    /**
     * Appends workspace object privileges with the fixed schema *Workspace*, reading privilege,
     * workspace name and a YES/NO grantable column.
     */
    private void initVerWkspcObjPrivs() throws VdbSQLException,
            VdbLostConnectionException {
        VdbStatement stmt = null;
        try {
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();

            VdbParamList params = new VdbParamList();

            params.addItem(getName());

            stmt = createStatement(VboyGranteeSQLList.sqlList
                    .getSQLItem("GetVerWkspcObjPrivsInfo"), params);

            VdbResultSet rs = executeQuery(stmt);

            while (rs.next()) {
                VboyObjPriv ai = new VboyObjPriv();

                ai.privilege = rs.getString(1);
                ai.schemaName = "*Workspace*";
                ai.objectName = rs.getString(2);
                ai.isGrantable = rs.getString(3).toUpperCase().equals(
                        "YES");

                curAttr.objPrivList.insertElement(ai);
            }

            stmt.close();
        } catch (VdbSQLException e) {
            throw e;
        } catch (VdbLostConnectionException e) {
            throw e;
        } finally {
            if (stmt != null)
                try {
                    stmt.close();
                } catch (VdbLostConnectionException e) {
                } catch (VdbSQLException e) {
                }
        }
    }

    /**
     * Any throwable from the option check is absorbed and reported as false.
     */
    public boolean isVerWkspcInstalled() {
        try {
            return isOptionSupported((short) 20);
        } catch (Throwable e) {
        }
        return false;
    }
    
    
    /**
     * Inserts into the current XDB list and marks the object modified; the next updatePrivileges
     * turns it into a grant.
     */
    public void grantXDBResPriv(VboyXDBResPriv xdb)
    		throws VboInsufficientInitException {
    	checkInit(VboyGrantee.XDB_RES_PRIVS_INIT);
    	VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
    	curAttr.xdbResPrivList.insertElement(xdb);
        setModified(true);
    }
    
    /**
     * Removes by key and marks the object modified.
     */
    public void revokeXDBResPriv(VboyXDBResPriv xdb)
    		throws VboInsufficientInitException{
    	checkInit(VboyGrantee.XDB_RES_PRIVS_INIT);
    	VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
    	curAttr.xdbResPrivList.removeKey(xdb);
        setModified(true);
    }
    
    /**
     * Loads XDB resource privileges only when the session reports option 22; otherwise the current
     * XDB list is left as it was. Failures become VboInitFailureException with message 1508.
     */
    protected final void initXDBResPrivs() throws VboInitFailureException {
    	VdbStatement stmt = null;
    	String ownerID = "";
    	String privNum = "";
    	String xml = "";
    	try {
    		if (getSession().isOptionSupported((short) 22)){
    			VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
    			VdbParamList params = new VdbParamList();
                params.addItem(getName());
                stmt = createStatement(VboyGranteeSQLList.sqlList
                                .getSQLItem("GetXDBResPrivsInfo"), params);
    			VdbResultSet rs = executeQuery(stmt);
    			curAttr.xdbResPrivList.removeAllElements();
    			insertXDBResPrivs(rs);
    			stmt.close();
    		}
    	}catch (VdbLostConnectionException e) {
            VxxtTRACE.out("VboyGranteeImpl.java: initXDBResPrivs(): VdbLostConnectionException: "
                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError, vboMsgBundle
                            .getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (VdbSQLException e) {
            VxxtTRACE.out("VboyGranteeImpl.java: initXDBResPrivs(): VdbSQLException: "
                    + e.reason);
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(e.oracleError, vboMsgBundle
                            .getMessage("1508", true)
                            + e.reason, new String[0]);
        } catch (ClassCastException e) {
            VxxtTRACE.out(
                    "VboyGranteeImpl.java: initXDBResPrivs(): ClassCastException: "
                            + e.getMessage());
            VxxtTRACE.stackTrace();

            throw new VboInitFailureException(0, vboMsgBundle
                    .getMessage("1508", true)
                    + e.getMessage(), new String[0]);
        } finally {
            if (stmt != null)
                try {
                    stmt.close();
                } catch (VdbLostConnectionException e) {
                } catch (VdbSQLException e) {
                }
        }
    }
    
    /**
     * Saves new entries copied field by field, so edits to current XDB entries do not alter the
     * original snapshot.
     */
    protected void saveXDBResPrivList() {
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();

        oriAttr.xdbResPrivList.removeAllElements();
        for (Enumeration e = curAttr.xdbResPrivList.elements(); e
                .hasMoreElements();) {
        	
            VboyXDBResPriv ai = (VboyXDBResPriv) e.nextElement();
            
            VboyXDBResPriv backUpXDB = new VboyXDBResPriv(ai.isGranted,
                    				ai.privilege, ai.owner, ai.resourceName);

            oriAttr.xdbResPrivList.insertElement(backUpXDB);
        }
    }
    
    /**
     * Returns the current XDB entries in list order after checking that kind was loaded.
     */
    public VboyXDBResPriv[] getAllGrantedXDBResPrivs()
    		throws VboInsufficientInitException{
    	    checkInit(VboyGrantee.XDB_RES_PRIVS_INIT);
            VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
            VboyXDBResPriv[] hdorple = new VboyXDBResPriv[curAttr.xdbResPrivList
                    .size()];
            curAttr.xdbResPrivList.copyInto(hdorple);
            return hdorple;
    }
    
    /**
     * Reports XDB resource privileges under the OBJPRIV subobject type with names from
     * VboyXDBResPrivList.getName. Only additions and removals are reported, because the comparison
     * uses key fields alone.
     */
    private void _getDiffForXDBResPriv(VboyXDBResPrivList oriList,
            VboyXDBResPrivList curList, VbzuDiffCollection diffColl) {
        if (!isInitialized(VboyGrantee.XDB_RES_PRIVS_INIT)) {
            return;
        }  
        VboyXDBResPrivList grantList = new VboyXDBResPrivList();
        VboyXDBResPrivList revokeList = new VboyXDBResPrivList();
        VboyXDBResPrivList curGrantList = new VboyXDBResPrivList();
        VboyXDBResPrivList curRevokeList = new VboyXDBResPrivList();
        VxxSortedList.diff(oriList, curList, revokeList, grantList,
                    curRevokeList, curGrantList, curGrantList.getKeyMask());
            if (!ignoreRevokesInCompare) {
            for (Enumeration e = revokeList.elements(); e
                    .hasMoreElements();) {
                VboyXDBResPriv oriPriv = (VboyXDBResPriv) e.nextElement();
                VbzuDiffEntry de = new VbzuDiffEntry(
                        VbzuDiffAttribute.EXISTENCE,
                        VbzuDiffSubobject.OBJPRIV,
                        VboyXDBResPrivList.getName(oriPriv),
                        VbzuBoolDiffValue.TRUE, VbzuBoolDiffValue.FALSE);
                try
                {
                    diffColl.insert(de);
                } catch (VbzuUniquenessException e2) {
                    VxxtTRACE.out(e2.getMessage());
                }
            }
        }
        for (Enumeration e = grantList.elements(); e.hasMoreElements();) {
            VboyXDBResPriv curPriv = (VboyXDBResPriv) e.nextElement();
            _insertANewXDBResPrivInDiffColl(curPriv, diffColl);
        }
    }
    
    /**
     * An added XDB privilege gets only an existence entry, since these entries carry no option
     * flag.
     */
    private void _insertANewXDBResPrivInDiffColl(VboyXDBResPriv curPriv,
            VbzuDiffCollection diffColl) {
        VbzuDiffEntry de0 = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE,
                VbzuDiffSubobject.OBJPRIV,
                VboyXDBResPrivList.getName(curPriv),
                VbzuBoolDiffValue.FALSE, VbzuBoolDiffValue.TRUE);
        try
        {
            diffColl.insert(de0);
        } catch (VbzuUniquenessException e3) {
            VxxtTRACE.out(e3.getMessage());
        }
    }
    
    /**
     * Each row holds a resource name (trimmed), the owner, a granted flag that is true only for
     * the exact text true, and privilege XML. One entry is inserted for each name getPrivs
     * extracts from that XML.
     */
    private void insertXDBResPrivs(VdbResultSet rs)
    		throws VdbLostConnectionException, VdbSQLException {
    	while (rs.next()) {
   
    		String resName = rs.getString(1).trim();
    		String owner = rs.getString(2);
    		boolean isGranted = rs.getString(3).equals("true");
    		String privNumString = rs.getString(4);
    		
    		Vector privNums = getPrivs(privNumString);
    		Enumeration e = privNums.elements();
    		while(e.hasMoreElements()) {    			
    			String privNum = (String) e.nextElement();
    			insertOneXDBResPriv(resName,owner,isGranted,privNum);
    		}
    	}
    }

    /**
     * Builds one XDB entry from row values and inserts it into the current list; no SQL runs here.
     */
    private void insertOneXDBResPriv(String resName, String owner, 
    		boolean isGranted,String privName)  {
    	VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
    	VboyXDBResPriv xdb = new VboyXDBResPriv();
    	xdb.resourceName = resName;
    	xdb.owner = owner;
    	xdb.privilege = privName;
    	xdb.isGranted = isGranted;
    	curAttr.xdbResPrivList.insertElement(xdb);
    }
    
    /**
     * Returns the grantee's principal id as lower-case hex, padded to two digits, for example 10
     * gives 0a and 255 gives ff. With several rows the last wins; with none the result stays
     * empty. Integer.decode also reads 0x and # prefixes, and a leading 0 as octal.
     */
    private String getXDBPrincipalID()
    		throws VdbLostConnectionException, VdbSQLException {
	   	  VdbStatement stmt1 = null;

	 	  String pid = "";
	 	  try {

	 		  VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
	          VdbParamList params = new VdbParamList();
	          params.addItem(getName());
	          stmt1 = createStatement(VboyGranteeSQLList.sqlList
	                          .getSQLItem("GetXDBPrincipalID"), params);
	          VdbResultSet rs = executeQuery(stmt1);
	          while (rs.next()) {
	        	  pid = rs.getString(1);
	        	  pid = Integer.toHexString(Integer.decode(pid));
	        	  if(pid.length()==1) pid="0".concat(pid);
	        	  
	          }
	          stmt1.close();
	 	   } catch (VdbSQLException e) { 	   
	 		   VxxtTRACE.stackTrace();
	 		   throw e;
	 	   } catch (VdbLostConnectionException e) {		   
	 		   VxxtTRACE.stackTrace();
	 		   throw e;
	 	   } finally {
	 		  if (stmt1 != null) {
	 			  try {
	 				  stmt1.close();
	 				  // Returning from finally drops any exception rethrown by the catch blocks
	 				  // once the statement exists, so the caller receives the id read so far.
	 				  return pid;
	 			  } catch (VdbSQLException e) { 		  
	 			  } catch (VdbLostConnectionException e) {
	 			  }
	 		  }
	 	   }
	 
	    return pid;
    }
    
    /**
     * Returns the owner from the last row read, or null when no row came back. The return inside
     * finally drops any exception rethrown above.
     */
    private String getXDBResOwnerID(String resName)
    		throws VdbLostConnectionException, VdbSQLException {
	   	  VdbStatement stmt1 = null;

	 	  String pid = null;
	 	  try {
	          VdbParamList params = new VdbParamList();
	          params.addItem(resName);
	          stmt1 = createStatement(VboyGranteeSQLList.sqlList
	                          .getSQLItem("GetXDBResOwner"), params);
	          VdbResultSet rs = executeQuery(stmt1);
	          while (rs.next()) {
	        	  pid = rs.getString(1);	        	  
	          }
	          stmt1.close();
	 	   } catch (VdbSQLException e) { 	   
	 		   VxxtTRACE.out("VboyGranteeImpl.java: getXDBResOwnerID(): VdbLostConnectionException: "
	 	                    + e.reason);
	 	       VxxtTRACE.stackTrace();
	 	      throw e;
	 	   } catch (VdbLostConnectionException e) {		   
	 		  VxxtTRACE.out("VboyGranteeImpl.java: getXDBResOwnerID(): VdbLostConnectionException: "
	 	                    + e.reason);
	 	        VxxtTRACE.stackTrace();
	 		   throw e;
	 	   } finally {
	 		  try {
	 			  if (stmt1 != null) {	 			  
	 				  stmt1.close();
	 			  }
	 	       } catch (Exception e) { 		  
	 	       } 
	 		  return pid;
	 	   }
    }

    /**
     * Rebuilds the XDB grant and revoke lists: every current entry when creating, otherwise a
     * key-field diff of the snapshots. Nothing happens unless XDB privileges were loaded.
     */
    private void _updateXDBResPriv() {
    	
        VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
        VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();
        if (!isInitialized(VboyGrantee.XDB_RES_PRIVS_INIT)) {
            return;
        }
        _xdbResPrivGrantList.removeAllElements();
        _xdbResPrivRevokeList.removeAllElements();
        if (isCreating()) {
            int i = 0;
            for (int maxCnt = curAttr.xdbResPrivList.size(); i < maxCnt; ++i) {
            	_xdbResPrivGrantList.insertElement(
            			curAttr.xdbResPrivList.elementAt(i));
            }
        } else {
            VxxSortedList.diff(oriAttr.xdbResPrivList,
                        curAttr.xdbResPrivList, _xdbResPrivRevokeList,
                        _xdbResPrivGrantList, _xdbResPrivRevokeList,
                        _xdbResPrivGrantList, 
                        curAttr.xdbResPrivList.getKeyMask());
        }
    }
    
    
    /**
     * Maps an XDB privilege name to its bit value as a decimal string; unknown names give 0.
     * Example: dav:read gives 6 and dav:writeACL gives 384.
     */
    protected String generatePrivNumberString(String privName) {
    	int privInt = 0;
    	if(privName.equals("dav:all")) privInt=DAV_ALL;
    	else if (privName.equals("readProperties")) privInt=XDB_READPROPERTIES;
    	else if (privName.equals("readContents")) privInt=XDB_READCONTENTS;
    	else if (privName.equals("update")) privInt=XDB_UPDATE;
    	else if (privName.equals("bind")) privInt= XDB_BIND;
    	else if (privName.equals("unbind")) privInt=XDB_UNBIND;
    	else if (privName.equals("dav:readACL")) privInt=DAV_READACL;
    	else if (privName.equals("writeACLRef")) privInt=XDB_WRITEACLREF;
    	else if (privName.equals("updateACL")) privInt=XDB_UPDATEACL;
    	else if (privName.equals("execute")) privInt=XDB_EXECUTE;
    	else if (privName.equals("link")) privInt=XDB_LINK;
    	else if (privName.equals("unlink")) privInt=XDB_UNLINK;
    	else if (privName.equals("dav:read")) privInt=DAV_READ;
    	else if (privName.equals("dav:write")) privInt=DAV_WRITE;
    	else if (privName.equals("dav:writeACL")) privInt=DAV_WRITEACL;
        return String.valueOf(privInt);
    }
    /**
     * Builds one GrantXDBResPriv text per XDB privilege added, then one per privilege removed, by
     * diffing the snapshots on key fields and substituting parameters with doSubs. Example: two
     * additions and one removal give an array of three, with the removal at index 2. Removals bind
     * the negated granted flag.
     */
    protected String[] getPrincipalXDBResPrivForSQLText() {
    	 Vector grants = new Vector();
    	 Vector revokes = new Vector();
    	 VboyXDBResPrivList totalRevoke = new VboyXDBResPrivList();
    	 VboyXDBResPrivList totalGrant = new VboyXDBResPrivList();
    	 VboyXDBResPrivList totalNoChange = new VboyXDBResPrivList();
    	 VboyXDBResPrivList cur = new VboyXDBResPrivList();
    	 String name = "";
    	 VboyGranteeAttributes curAttr = (VboyGranteeAttributes) getCurrent();
    	 VboyGranteeAttributes oriAttr = (VboyGranteeAttributes) getOriginal();
    	 VboyXDBResPrivList oriList = (VboyXDBResPrivList)oriAttr.xdbResPrivList;
    	 VboyXDBResPrivList curList = (VboyXDBResPrivList)curAttr.xdbResPrivList;
         VxxSortedList.diff(oriList, curList, totalRevoke, totalGrant,
                 totalNoChange, cur, cur.getKeyMask());
         int numGrants = totalGrant.size();
         int numRevokes = totalRevoke.size();
         int result = 0;
         if(numGrants>0) result++;
         if(numRevokes>0) result++;
         String ResPrivProg[] = new String[numGrants + numRevokes];          
         String privGrantSql = "";
         String privRevokeSql = "";
         String[] col = new String[2];
         VdbParamList params;
         for (int i=0; i<numGrants; i++) {
        	 VboyXDBResPriv xdbGrant = (VboyXDBResPriv)totalGrant.elementAt(i);
        	 params = new VdbParamList();
        	 this.bindXDBSqlParam(true,params,xdbGrant);
              privGrantSql = VboyGranteeSQLList.sqlList
      				.getSQLItem("GrantXDBResPriv").doSubs(params);
              ResPrivProg[i]=privGrantSql;
         }
         for (int i=numGrants; i<(numGrants+numRevokes);i++) {
        	 VboyXDBResPriv xdbRevoke = (VboyXDBResPriv)totalRevoke.elementAt(i-numGrants);
        	 params = new VdbParamList();
        	 this.bindXDBSqlParam(false,params,xdbRevoke);
             privRevokeSql = VboyGranteeSQLList.sqlList
     				.getSQLItem("GrantXDBResPriv").doSubs(params);
             ResPrivProg[i]=privRevokeSql;
         }
         
  		
    	return ResPrivProg;
    }
    
    /**
     * Substitutes the namespace text and owner into CheckWriteACLPriv, runs it as a callable
     * statement, and reports true when integer result 1 is positive. Every exception is traced or
     * absorbed and leaves the result false.
     */
    public boolean hasXDBWriteAclPriv(String owner){
    	boolean hasPriv = false;
    	String procCode = "";
    	
    	VdbParamList params = new VdbParamList();
    	params.addItem(XDB_RES_NAME_SPACE);
    	params.addItem(owner);
    	procCode = VboyGranteeSQLList.sqlList.getSQLItem("CheckWriteACLPriv")
                .doSubs(params);
    	VdbCallableStatement stmt1 = null;
    	
    	try{ 
			VdbAutoCommitSession session = getSession();
			stmt1 = session.createCallableStatement(procCode);
			stmt1.registerOutParameter(2);
			session.executeQuery(stmt1);
			int success = -1;
			success = stmt1.getInt(1);
			hasPriv = (success>0);
			stmt1.close();
    	
    	} catch (VdbLostConnectionException e) {
            VxxtTRACE.out(
                    "VbosXMLSchema.java: initializeGeneral(): VdbLostConnectionException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

        } catch (VdbSQLException e) {
            VxxtTRACE.out(
                    "VbosXMLSchema.java: initializeGeneral(): VdbSQLException: "
                            + e.reason);
            VxxtTRACE.stackTrace();

        } catch (Exception e) {
        	
    	} finally {
    		try {	
    	          if (stmt1 != null) {	 			  
    	             stmt1.close();
    	             
    	          }        	          
    	       } catch (VdbSQLException e) { 		  
    	       } catch (VdbLostConnectionException e) {
    	       }
    	    
    	}  
    	return hasPriv;
    }
    
    // Collects the privilege element names that follow the first tag, up to a <privilege/> element
    private Vector getPrivs(String privNumStr) {
    	boolean finish = false;
    	int index = 0;
    	String subString = "";
    	Vector result = new Vector();
    	// Text without any tag yields an empty vector.
    	if(privNumStr.indexOf('<')==-1) return result;
    	index = privNumStr.indexOf('>');
    	if(index==-1) return result;
    	// Scanning starts just after the first tag.
    	subString = privNumStr.substring(index+1);
    	// Example: <privNum><read/></privNum> <write/></privNum> <privilege/> yields read and
    	// write; the privilege element stops the scan.
    	while(finish==false) {
    		int indexBegin = subString.indexOf('<');
    		int indexEnd = subString.indexOf("/>");
    		// Stops once no further '<' or '/>' remains.
    		if(indexBegin==-1||indexEnd==-1) {
    			finish = true;
    		} else {
    			// The text between the next '<' and the next '/>' is taken as a name. The name
    			// privilege ends the scan and is not added.
    			String a = subString.substring(indexBegin+1, indexEnd);
    			if(!a.equals("privilege")) result.addElement(a);
    			else finish = true;
    			// Skips past '/>', then past the next closing privNum tag (ten characters) plus
    			// one more character. When that tag is missing, indexOf returns -1 and ten
    			// characters are dropped instead.
    			subString = subString.substring(indexEnd+2);
    			index = subString.indexOf("</privNum>");
    			subString = subString.substring(index+11);
    		}
    	}
    	return result;
    }
    
    /**
     * Binds, in order, the ace opening element, the grantee, the granted flag as true or false
     * text (negated when grant is false), the privilege and the resource name. Example: revoking
     * an entry with isGranted true binds false.
     */
    private void bindXDBSqlParam(boolean grant
    		,VdbParamList params,VboyXDBResPriv xdb ) {
		params.addItem(XDB_ACE_RES_NAME_SPACE);
		params.addItem(getName());
		if(!grant) params.addItem(String.valueOf(!xdb.isGranted));
		else params.addItem(String.valueOf(xdb.isGranted));
		params.addItem(xdb.privilege);
		params.addItem(xdb.resourceName);
    }
    
    /**
     * Returns initFlags unchanged except for NO_GRANTS_INIT (-2). That value becomes 0xFFFFFFBF,
     * which is -65: ~0 is all ones, and the XOR with 0x40 clears only bit 6.
     */
    public int reducedCMInitFlags(int initFlags) {
        // All init flags except the object privilege flag (0x40)
        if (initFlags == NO_GRANTS_INIT)
            return ~0 & (0xffffffff ^ 0x40);
     
        return initFlags;
    }
}
