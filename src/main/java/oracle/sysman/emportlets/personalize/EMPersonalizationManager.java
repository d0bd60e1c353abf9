/*
 * Stores portlet customization objects in a relational table through JDBC, with the object
 * serialized into the long_value column. Each row is keyed by path type, locale, reference path
 * and data class. Each public operation that takes a RenderContext gets its own connection from
 * ConnectionEngine, using the servlet context and request held in the context's attributes, and
 * releases it before returning; the overloads without a RenderContext only log an error. Reads and
 * writes go through writeDataObject/writeBytes and readDataObject, which build the keys from the
 * reference and bind them through the prepare* helpers. Deletes are deferred: the destroy methods
 * only queue search patterns or locale/path pairs in per-instance Vectors, which
 * destroyBelatedPortlet and destroyBelatedPortletInstance drain and which write drains after
 * storing its data.
 */
package oracle.sysman.emportlets.personalize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import oracle.portal.provider.v2.PortletAlreadyExistsException;
import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.provider.v2.PortletNotFoundException;
import oracle.portal.provider.v2.ProviderInstance;
import oracle.portal.provider.v2.ProviderUser;
import oracle.portal.provider.v2.personalize.PersonalizationObject;
import oracle.portal.provider.v2.personalize.PortletPersonalizationManager;
import oracle.portal.provider.v2.personalize.PortletReference;
import oracle.portal.provider.v2.render.RenderContext;
import oracle.portal.provider.v2.security.AccessControlException;
import oracle.sysman.emportlets.beans.util.conn.ConnectionEngine;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.webdb.utils.HTTPUtils;
import oracle.webdb.utils.SimpleStringBuffer;

import org.apache.log4j.Category;

/**
 * Instance state is the table name, the SQL texts built from it, and three pending-delete queues
 * shared by every caller of the same instance.
 */
public class EMPersonalizationManager extends PortletPersonalizationManager {
    /**
     * Stored in default_flag for rows written for default references; other rows get SQL NULL
     * there, so the multi-row statements that test default_flag = 'Y' see only default rows.
     */
    private static final String TRUE_STRING = "Y";

    /**
     * Bound as path_type in every statement, so rows with any other path_type are never read,
     * changed or deleted here.
     */
    private static final String STANDARD_PATH_TYPE = "oracle.portal.personalization";

    private static final String SEPARATOR_CHAR = "/";

    private static final String WILDCARD_CHAR = "%";

    private static final String SINGLE_WHERE_CLAUSE = "WHERE path_type = ? AND locale = ? AND reference_path = ?";

    private static final String SINGLE_VALID_WHERE_CLAUSE = "WHERE path_type = ? AND locale = ? AND reference_path = ? AND data_class = ?";

    /**
     * The MULTI forms drop the locale test, so one reference path can match one default row per
     * locale.
     */
    private static final String MULTI_WHERE_CLAUSE = "WHERE path_type = ? AND default_flag = 'Y' AND reference_path = ?";

    private static final String MULTI_VALID_WHERE_CLAUSE = "WHERE path_type = ? AND default_flag = 'Y' AND reference_path = ? AND data_class = ?";

    /**
     * Table used until setTable names another.
     */
    private static final String DEFAULT_TABLE_NAME = "MGMT_PORTLET_PREFERENCE_STORE";

    /**
     * These SQL texts are rebuilt by initSqlStatements whenever the table name changes; their
     * placeholders are filled by the prepare* helpers in the order set out there.
     */
    private String mSelectSql;

    private String mSelectLockSql;

    private String mSelectMultiSql;

    private String mInsertSql;

    private String mUpdateSql;

    private String mDeleteSql;

    private String mDeleteAllSql;

    private String mDeleteMultiSql;

    protected DataSource mDataSource;

    private String mTableName;

    /**
     * Builds the SQL for the default table, so every statement is ready before any setTable call.
     */
    public EMPersonalizationManager() throws IOException {
        mTableName = DEFAULT_TABLE_NAME;

        initSqlStatements();
    }

    /**
     * Rebuilds all SQL only when the name differs ignoring case. The name is spliced into the SQL
     * text rather than bound, so it must be a plain table identifier.
     */
    public void setTable(String tableName) {
        if (!mTableName.equalsIgnoreCase(tableName)) {
            mTableName = tableName;
            initSqlStatements();
        }
    }

    public void init(PortletDefinition def) {
    }

    /**
     * Queues, rather than runs, the delete of every row for this provider and portlet definition.
     * The pattern is getSearchPrefix plus %: for example, provider pr and portlet p give "pr/p/%",
     * which the LIKE in mDeleteAllSql matches against search_path. Definitions with neither an
     * edit nor an edit-defaults mode queue nothing. The rows go on the next destroyBelatedPortlet
     * call.
     */
    public void destroy(ProviderInstance instance, PortletDefinition def)
            throws AccessControlException, IOException {
        if (def.hasShowEdit() || def.hasShowEditDefault()) {
            m_destroyPortletArg2.addElement(new StringBuffer().append(
                    getSearchPrefix(instance, def)).append("%").toString());
        }
    }

    /**
     * Drains the queue filled by destroy(ProviderInstance, PortletDefinition), running one LIKE
     * delete per pattern and committing after each, so earlier patterns stay deleted if a later
     * one fails. Vector.remove(0) on an empty queue throws ArrayIndexOutOfBoundsException, which
     * the inner catches turn into null to end the loop. A connection is taken even when the queue
     * is empty.
     */
    public void destroyBelatedPortlet(RenderContext rc)
            throws AccessControlException, IOException {
        Connection connection = getConnection(rc);
        PreparedStatement deleteAllStmt = null;
        String strArg2 = null;

        try {
            try {
                strArg2 = (String) m_destroyPortletArg2.remove(0);
            } catch (Exception e) {
                strArg2 = null;
            }

            while (strArg2 != null) {
                deleteAllStmt = connection.prepareStatement(mDeleteAllSql);
                deleteAllStmt.setString(1, STANDARD_PATH_TYPE);
                deleteAllStmt.setString(2, strArg2);
                deleteAllStmt.executeUpdate();
                connection.commit();

                try {
                    strArg2 = (String) m_destroyPortletArg2.remove(0);
                } catch (Exception e) {
                    strArg2 = null;
                }
            }
        } catch (ArrayIndexOutOfBoundsException ea) {
        } catch (SQLException e) {
            // Only the failing delete is rolled back; earlier patterns are already committed, and
            // the failing pattern has already been taken off the queue, so it is not retried.
            try {
                connection.rollback();
            } catch (SQLException e1) {
            }

            SimpleStringBuffer msg = new SimpleStringBuffer(100);

            msg.append("EMPersonalizationManager.destroy(): Failed to destroy ");
            throw new IOException(msg.toString());
        } finally {
            JDBCUtil.close(deleteAllStmt);
            releaseConnection(connection, rc);
        }
    }

    public void create(PortletReference ref, ProviderUser user)
            throws IOException, PortletAlreadyExistsException,
            AccessControlException {
    }

    /**
     * Without a RenderContext no connection can be obtained, so this overload only logs.
     */
    public void create(PortletReference ref, PersonalizationObject o,
            ProviderUser user) throws PortletAlreadyExistsException,
            AccessControlException, IOException {
        m_log
                .error("Attempted to call EMPersonalizationManager.create() without RenderContext");
    }

    /**
     * Writes o under the reference's own type through writeBytes, which updates an existing row
     * for the same key instead of rejecting it. A PortletNotFoundException is logged and
     * swallowed; other failures propagate as writeDataObject throws them.
     */
    public void create(PortletReference ref, PersonalizationObject o,
            ProviderUser user, RenderContext rc)
            throws PortletAlreadyExistsException, AccessControlException,
            IOException {
        Connection connection = getConnection(rc);

        try {
            writeDataObject(o, ref, ref.getType(), connection, false);
        } catch (PortletNotFoundException pnfe) {
            SimpleStringBuffer msg = new SimpleStringBuffer(100);

            msg.append("EMPersonalizationManager.create(): Failed to create ");
            msg.append("customizations for: ");
            msg.append(ref.toString());
            m_log.warn(msg.toString(), pnfe);
        } finally {
            releaseConnection(connection, rc);
        }
    }

    public boolean exists(PortletReference ref, ProviderUser user)
            throws AccessControlException {
        m_log
                .error("Attempted to call EMPersonalizationManager.exists() without RenderContext");
        return false;
    }

    /**
     * True only when a row exists for the reference path of the reference's own type, its locale
     * and the current data class, so a row stored under another data class counts as absent. A
     * failure to connect or to query ends as a logged false rather than an exception.
     */
    public boolean exists(PortletReference ref, ProviderUser user,
            RenderContext rc) throws AccessControlException {
        boolean exists = false;
        Connection connection = null;

        try {
            connection = getConnection(rc);
            exists = exists(getReferencePath(ref, ref.getType()), ref
                    .getLocale(), connection);
        } catch (IOException e) {
            SimpleStringBuffer msg = new SimpleStringBuffer(100);

            msg.append("DBPersonalizationManager.exists(): Failed to determine ");
            msg.append("existence of: ");
            msg.append(ref.toString());
            m_log.warn(msg.toString(), e);

            return exists;
        } finally {
            releaseConnection(connection, rc);
        }

        return exists;
    }

    public PersonalizationObject read(PortletReference ref, ProviderUser user)
            throws PortletNotFoundException, AccessControlException,
            IOException {
        m_log.error("Attempted to call EMPersonalizationManager.read() without RenderContext");
        return null;
    }

    /**
     * Tries the reference's own type, then each lower type down to 0, and returns the first stored
     * object. For type 2 it first reads the user path, for example "bob/i1/p/pr", then the shared
     * path "/i1/p/pr" used by types 1 and 0. Any read failure is rethrown as IOException. When
     * nothing is found, a fresh data object is initialised and stored as a type 0 row, so the next
     * read finds it.
     */
    public PersonalizationObject read(PortletReference ref, ProviderUser user,
            RenderContext rc) throws PortletNotFoundException,
            AccessControlException, IOException {
        Connection connection = getConnection(rc);

        PersonalizationObject o = null;
        int type = ref.getType();

        try {
            // Fall back through the lower reference types until one is found
            while (true) {
                o = readDataObject(ref, type, connection);
                if (o != null)
                    break;
                // The post-decrement tests the type just read: starting at 2, the loop reads types
                // 2, 1 and 0, and stops after 0 with type left at -1.
                if (type-- <= 0) {
                    break;
                }
            }
        } catch (Exception e) {
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to read ");
            msg.append("customization for Portlet: ");
            msg.append(ref.toString());
            msg.append(" Type: ");
            msg.append(type);
            m_log.error(msg.toString(), e);
            throw new IOException(msg.toString());
        } finally {
            releaseConnection(connection, rc);
        }

        if (o == null) {
            // No stored customization for the reference: create and store a default one.
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to locate ");
            msg.append("customization for reference: ");
            msg.append(ref.toString());
            msg.append("...creating new customization record");
            m_log.warn(msg.toString());

            // The first connection was released in the finally above, so the write needs a new
            // one.
            connection = getConnection(rc);
            try {
                o = createDataObject(ref, 0);
                writeDataObject(o, ref, 0, connection,
                        false);
            } catch (Exception e) {
                msg = new SimpleStringBuffer(150);
                msg.append("EMPersonalizationManager: Failed to write ");
                msg.append("substitute default customization for Portlet: ");
                msg.append(ref.toString());
                msg.append(" Type: ");
                msg.append(type);
                m_log.error(msg.toString(), e);
                // An IOException from writeDataObject keeps its own message; any other failure is
                // wrapped in a new one.
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw new IOException(msg.toString());
            } finally {
                releaseConnection(connection, rc);
            }
        }
        return o;
    }

    public void write(PortletReference ref, PersonalizationObject o,
            ProviderUser user) throws IOException, PortletNotFoundException,
            AccessControlException {
        m_log
                .error("Attempted to call EMPersonalizationManager.write() without RenderContext");
    }

    /**
     * Stores o under the reference's own type, inserting or updating as needed, then drains both
     * pending-delete queues, each with its own connection. A PortletAlreadyExistsException is
     * logged and swallowed so the queues are still drained; any other exception leaves the method
     * before the draining.
     */
    public void write(PortletReference ref, PersonalizationObject o,
            ProviderUser user, RenderContext rc) throws IOException,
            PortletNotFoundException, AccessControlException {
        Connection connection = getConnection(rc);

        try {
            writeDataObject(o, ref, ref.getType(), connection, true);
        } catch (PortletAlreadyExistsException paee) {
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to write ");
            msg.append("customization for Portlet: ");
            msg.append(ref.toString());
            m_log.warn(msg.toString(), paee);
        } finally {
            releaseConnection(connection, rc);
        }

        destroyBelatedPortlet(rc);
        destroyBelatedPortletInstance(rc);
    }

    /**
     * Only queues the delete. For a default reference the pattern is getSearchPrefix(ref) plus %,
     * for example "pr/p/i1/%", which matches the default row's search path "pr/p/i1/" and every
     * user row such as "pr/p/i1/bob". For other references a locale and reference-path pair is
     * queued, so only that one row goes. Both run on the next destroyBelatedPortletInstance call.
     */
    public void destroy(PortletReference ref, ProviderUser user)
            throws PortletNotFoundException, AccessControlException,
            IOException {
        if (ref.isDefault()) {
            m_destroyPortletInstanceAllArg2.addElement(new StringBuffer()
                    .append(getSearchPrefix(ref)).append("%").toString());
        } else {
            // Element 0 is the Locale and element 1 the path; destroyBelatedPortletInstance reads
            // them back by those positions.
            Vector v = new Vector();
            v.addElement(ref.getLocale());
            v.addElement(getReferencePath(ref, ref.getType()));
            m_destroyPortletInstanceUserArgs.addElement(v);
        }
    }

    /**
     * Drains the instance-wide patterns first, then the per-user pairs, committing after each
     * delete. The per-user delete matches only path type, language path and reference path, so it
     * removes the row whatever its data class. Each entry leaves its queue before its delete runs,
     * so a failing entry is not retried.
     */
    public void destroyBelatedPortletInstance(RenderContext rc)
            throws PortletNotFoundException, AccessControlException,
            IOException {
        Connection connection = getConnection(rc);
        PreparedStatement deleteStmt = null;

        try {
            String strArg2 = null;

            try {
                strArg2 = (String) m_destroyPortletInstanceAllArg2.remove(0);
            } catch (Exception e) {
                strArg2 = null;
            }

            while (strArg2 != null) {
                deleteStmt = connection.prepareStatement(mDeleteAllSql);
                deleteStmt.setString(1, STANDARD_PATH_TYPE);
                deleteStmt.setString(2, strArg2);
                deleteStmt.executeUpdate();
                connection.commit();

                try {
                    strArg2 = (String) m_destroyPortletInstanceAllArg2
                            .remove(0);
                } catch (Exception e) {
                    strArg2 = null;
                }
            }

            Vector strArgs = null;
            try {
                strArgs = (Vector) m_destroyPortletInstanceUserArgs.remove(0);
            } catch (Exception e) {
                strArgs = null;
            }
            while (strArgs != null) {
                Locale locale = (Locale) strArgs.elementAt(0);
                String strPath = (String) strArgs.elementAt(1);

                // Start index 1 because mDeleteSql's first placeholder is path_type.
                deleteStmt = prepareSingleWhere(connection, 1, mDeleteSql,
                        locale, strPath);
                deleteStmt.executeUpdate();
                connection.commit();

                try {
                    strArgs = (Vector) m_destroyPortletInstanceUserArgs
                            .remove(0);
                } catch (Exception e) {
                    strArgs = null;
                }
            }
        } catch (SQLException e) {
            try {
                connection.rollback();
            } catch (Exception e2) {
            }

            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EmPersonalizationManager: Failed to destroy ");
            m_log.error(msg.toString(), e);
            throw new IOException(msg.toString());
        } finally {
            JDBCUtil.close(deleteStmt);
            releaseConnection(connection, rc);
        }
    }

    public void copy(PortletReference from, PortletReference to,
            ProviderUser user) throws PortletNotFoundException,
            AccessControlException, IOException {
        m_log
                .error("Attempted to call EMPersonalizationManager.copy() without RenderContext");
    }

    /**
     * Copies stored rows from one reference to another of the same kind, replacing what the
     * destination holds. For default references, every default row for the source path is copied,
     * one per locale, after all default rows for the destination path are deleted. For other
     * references, only the source locale's row is copied, and only the destination row in that
     * locale is deleted. A missing source gives PortletNotFoundException; a default/non-default
     * mismatch gives AccessControlException.
     */
    public void copy(PortletReference from, PortletReference to,
            ProviderUser user, RenderContext rc)
            throws PortletNotFoundException, AccessControlException,
            IOException {
        Connection connection = getConnection(rc);
        PreparedStatement deleteStmt = null;
        PreparedStatement selectStmt = null;
        PreparedStatement insertStmt = null;

        String fromPath = getReferencePath(from, from.getType());
        String toPath = getReferencePath(to, to.getType());
        String toSearch = getSearchPath(to);
        Locale l = from.getLocale();

        boolean isDefault = from.isDefault();

        // The connection is released here only when the check fails or throws; on success it stays
        // open for the copy below.
        boolean found = false;
        try {
            found = exists(fromPath, l, connection);
        } finally {
            if (!found) {
                releaseConnection(connection, rc);
            }
        }
        if (!found) {
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to locate ");
            msg.append("source customization: ");
            msg.append(from.toString());
            m_log.error(msg.toString());
            throw new PortletNotFoundException(msg.toString());
        }

        // Checked after existence, so a missing source is reported even when the kinds also
        // differ.
        if (isDefault != to.isDefault()) {
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to copy ");
            msg.append("customization. Source and destination references ");
            msg.append("are not of same type");
            m_log.error(msg.toString());
            releaseConnection(connection, rc);
            throw new AccessControlException(msg.toString());
        }

        ResultSet result = null;
        try {
            if (isDefault) {
                deleteStmt = prepareMultiWhere(connection, 1, mDeleteMultiSql,
                        toPath);
                selectStmt = prepareMultiValidWhere(connection, 1,
                        mSelectMultiSql, fromPath);
            } else {
                deleteStmt = prepareSingleWhere(connection, 1, mDeleteSql, l,
                        toPath);
                selectStmt = prepareSingleValidWhere(connection, 1, mSelectSql,
                        l, fromPath);
            }

            deleteStmt.executeUpdate();

            // Binding from index 4 fills path_type, locale, reference_path and data_class of
            // mInsertSql, and the loop fills default_flag, search_path and long_value at 1 to 3.
            // The locale bound here is the source's; default copies overwrite index 5 for each
            // row.
            insertStmt = prepareSingleValidWhere(connection, 4, mInsertSql, l,
                    toPath);

            result = selectStmt.executeQuery();

            // The commit sits inside this branch, after every row is inserted, so the destination
            // delete and the inserts are committed together.
            if (result.next()) {
                if (isDefault) {
                    insertStmt.setString(1, TRUE_STRING);
                } else {
                    insertStmt.setNull(1, Types.VARCHAR);
                }

                insertStmt.setString(2, toSearch);

                do {
                    byte[] bytes = result.getBytes(1);
                    insertStmt.setBinaryStream(3,
                            new ByteArrayInputStream(bytes), bytes.length);

                    if (isDefault) {
                        // Column 2 of mSelectMultiSql is the row's locale, so each copied default
                        // row keeps its own locale at the destination.
                        insertStmt.setString(5, result.getString(2));
                    }

                    insertStmt.executeUpdate();
                } while (result.next());

                connection.commit();
            }
        } catch (SQLException e) {
            try {
                connection.rollback();
            } catch (Exception e2) {
            }

            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to copy ");
            msg.append("customization from reference: ");
            msg.append(from.toString());
            msg.append(" to reference: ");
            msg.append(to.toString());
            m_log.error(msg.toString(), e);
            throw new IOException(msg.toString());
        } finally {
            JDBCUtil.close(result);
            JDBCUtil.close(selectStmt);
            JDBCUtil.close(deleteStmt);
            JDBCUtil.close(insertStmt);
            releaseConnection(connection, rc);
        }
    }

    /**
     * Placeholder order here is what the prepare* helpers rely on. Select, select-lock and delete
     * begin with path_type, locale and reference_path. Update has four SET values before those
     * three. Insert lists default_flag, search_path and long_value first, then path_type, locale,
     * reference_path and data_class at positions 4 to 7.
     */
    private void initSqlStatements() {
        SimpleStringBuffer buff = new SimpleStringBuffer();

        buff.append("SELECT long_value FROM ");
        buff.append(mTableName);
        buff.append(" ");
        buff.append("WHERE path_type = ? AND locale = ? AND reference_path = ? AND data_class = ?");
        mSelectSql = buff.toString();

        buff.setLength(0);
        buff.append("SELECT data_class FROM ");
        buff.append(mTableName);
        buff.append(" ");
        buff.append("WHERE path_type = ? AND locale = ? AND reference_path = ?");
        // FOR UPDATE locks a matched row until commit or rollback, so no other transaction can
        // change it between writeBytes's check and its update.
        buff.append(" FOR UPDATE");
        mSelectLockSql = buff.toString();

        buff.setLength(0);
        buff.append("SELECT long_value, locale FROM ");
        buff.append(mTableName);
        buff.append(" ");
        buff
                .append("WHERE path_type = ? AND default_flag = 'Y' AND reference_path = ? AND data_class = ?");
        mSelectMultiSql = buff.toString();

        buff.setLength(0);
        buff.append("INSERT INTO ");
        buff.append(mTableName);
        buff
                .append(" (default_flag, search_path, long_value, path_type, locale, reference_path, data_class) ");
        buff.append("VALUES (?, ?, ?, ?, ?, ?, ?)");
        mInsertSql = buff.toString();

        buff.setLength(0);
        buff.append("UPDATE ");
        buff.append(mTableName);
        buff
                .append(" SET default_flag = ?, search_path = ?, long_value = ?, data_class = ? ");
        buff.append("WHERE path_type = ? AND locale = ? AND reference_path = ?");
        mUpdateSql = buff.toString();

        buff.setLength(0);
        buff.append("DELETE FROM ");
        buff.append(mTableName);
        buff.append("  ");
        buff.append("WHERE path_type = ? AND locale = ? AND reference_path = ?");
        mDeleteSql = buff.toString();

        buff.setLength(0);
        buff.append("DELETE FROM ");
        buff.append(mTableName);
        buff.append("  ");
        // search_path is matched with LIKE against the patterns queued by the destroy methods,
        // which end in %.
        buff.append("WHERE path_type = ? AND search_path LIKE ?");
        mDeleteAllSql = buff.toString();

        buff.setLength(0);
        buff.append("DELETE FROM ");
        buff.append(mTableName);
        buff.append("  ");
        buff
                .append("WHERE path_type = ? AND default_flag = 'Y' AND reference_path = ?");
        mDeleteMultiSql = buff.toString();
    }

    /**
     * Reads the ServletContext and HttpServletRequest stored in the RenderContext attributes,
     * initialises ConnectionEngine with the request and asks it for a connection for that context,
     * session and request. getSession() creates a session if the request has none. SQL failures
     * become IOException, the type callers already declare.
     */
    private Connection getConnection(RenderContext rc) throws IOException {
        try {
            Map attMap = rc.getAttributes();
            ServletContext context = (ServletContext) attMap
                    .get("oracle.portal.ServletContext");
            HttpServletRequest req = (HttpServletRequest) attMap
                    .get("oracle.portal.HttpServletRequest");
            HttpSession session = req.getSession();
            ConnectionEngine.init(req);
            Connection conn = ConnectionEngine.getConnection(context, session,
                    req);
            return conn;
        } catch (SQLException se) {
            String msg = "EMPersonalizationManager: Failed to obtain db connection";
            m_log.error(msg, se);
            throw new IOException(msg);
        }
    }

    /**
     * Closes the connection, then has ConnectionEngine release what it holds for the same context
     * and request; each public method that obtains a connection releases it here. Failures are
     * only logged, so they never mask the caller's own exception.
     */
    private void releaseConnection(Connection conn, RenderContext rc) {
        try {
            JDBCUtil.close(conn);

            Map attMap = rc.getAttributes();
            ServletContext context = (ServletContext) attMap
                    .get("oracle.portal.ServletContext");
            HttpServletRequest req = (HttpServletRequest) attMap
                    .get("oracle.portal.HttpServletRequest");

            ConnectionEngine.release(context, req);
        } catch (Exception e) {
            m_log
                    .warn(
                            "EMPPersonalizationManager: Error while releasing database connection",
                            e);
        }
    }

    private void closeStatement(Statement s) {
        try {
            s.close();
        } catch (SQLException e) {
            m_log.warn("EMPersonalizationManager: Error closing statement", e);
        }
    }

    /**
     * Instantiates the data class through its no-argument constructor and initialises it from the
     * reference. Any failure, including a class that cannot be instantiated or is not a
     * PersonalizationObject, becomes an IOException naming the data class.
     */
    private PersonalizationObject createDataObject(PortletReference ref,
            int refType) throws IOException {
        PersonalizationObject po = null;

        try {
            po = (PersonalizationObject) getDataClass().newInstance();
            po.init(ref);
        } catch (Exception e) {
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to create ");
            msg.append("data object for reference: ");
            msg.append(ref.toString());
            msg.append(" Dataclass: ");
            msg.append(getDataClass().getName());
            m_log.error(msg.toString(), e);
            throw new IOException(msg.toString());
        }

        return po;
    }

    /**
     * Yields "/instance/portletId/providerId", for example "/i1/p/pr"; the leading separator lets
     * a user name be prefixed directly.
     */
    private String getReferenceSuffix(PortletReference ref) {
        SimpleStringBuffer path = new SimpleStringBuffer();

        path.append(SEPARATOR_CHAR);
        path.append(ref.getInstanceName());
        path.append(SEPARATOR_CHAR);
        path.append(ref.getPortletId());
        path.append(SEPARATOR_CHAR);
        path.append(ref.getProviderId());

        return path.toString();
    }

    /**
     * Type 2 prefixes the encoded user name, for example "bob/i1/p/pr"; every other type uses the
     * bare suffix, so types 0 and 1 share one path.
     */
    private String getReferencePath(PortletReference ref, int type) {
        SimpleStringBuffer path = new SimpleStringBuffer();

        if (type == 2) {
            String userName = HTTPUtils.encodeUTF(ref.getUser().getName());
            path.append(userName);
        }

        path.append(getReferenceSuffix(ref));
        return path.toString();
    }

    /**
     * Gives "providerId/portletDefinitionId/", for example "pr/p/"; the search path of every
     * instance of that portlet starts with it.
     */
    private String getSearchPrefix(ProviderInstance pi, PortletDefinition pd) {
        SimpleStringBuffer path = new SimpleStringBuffer(100);

        path.append(pi.getProviderId());
        path.append(SEPARATOR_CHAR);
        path.append(pd.getId());
        path.append(SEPARATOR_CHAR);

        return path.toString();
    }

    /**
     * Extends the portlet prefix with the instance name, for example "pr/p/i1/".
     */
    private String getSearchPrefix(PortletReference ref) {
        SimpleStringBuffer path = new SimpleStringBuffer(100);

        path.append(getSearchPrefix(ref.getProviderInstance(), ref
                .getPortletDefinition()));
        path.append(ref.getInstanceName());
        path.append(SEPARATOR_CHAR);
        return path.toString();
    }

    /**
     * The search_path written for a row: the instance prefix alone for a default reference, with
     * the encoded user name appended otherwise, for example "pr/p/i1/bob". Unlike the reference
     * path, it depends on isDefault, not on the type passed in.
     */
    private String getSearchPath(PortletReference ref) {
        SimpleStringBuffer path = new SimpleStringBuffer(getSearchPrefix(ref));

        if (!ref.isDefault()) {
            String userName = HTTPUtils.encodeUTF(ref.getUser().getName());
            path.append(userName);
        }

        return path.toString();
    }

    /**
     * Key stored in the locale column: the language alone when the country is empty, otherwise
     * language_country. For example, Locale("en","US") gives "en_US" and Locale("fr") gives "fr".
     * Variants are left out, so locales that differ only by variant share rows.
     */
    private String getLanguagePath(Locale l) {
        String language = l.getLanguage();
        String country = l.getCountry();

        if ((country == null) || (country.length() == 0)) {
            return language;
        } else {
            return new StringBuffer().append(language).append("_").append(
                    country).toString();
        }
    }

    /**
     * Writes one row keyed by path type, language path and reference path for refType. The row is
     * first selected FOR UPDATE, then updated if present or inserted if not. An update also sets
     * data_class to the current data class, so it takes over a row left by another data class.
     * Nothing is committed here; writeDataObject commits or rolls back.
     */
    private void writeBytes(PortletReference ref, int refType,
            Connection connection, boolean shouldExist, byte[] bytes)
            throws SQLException, PortletAlreadyExistsException,
            PortletNotFoundException {
        PreparedStatement selectLockStmt = null;
        PreparedStatement updateStmt = null;
        ResultSet result = null;

        String out = getReferencePath(ref, refType);

        try {
            selectLockStmt = prepareSingleWhere(connection, 1, mSelectLockSql,
                    ref.getLocale(), out);
            result = selectLockStmt.executeQuery();

            boolean rowExists = result.next();
            boolean validRow = rowExists
                    && result.getString(1).equals(getDataClass().getName());

            // The lock statement is closed before the write statement is prepared; the row lock
            // itself lasts until commit.
            result.close();
            selectLockStmt.close();

            if (rowExists) {
                // Index 5 because mUpdateSql has four SET placeholders before its WHERE.
                // data_class, the fourth SET value, is bound here, while the insert gets it from
                // prepareSingleValidWhere at position 7.
                updateStmt = prepareSingleWhere(connection, 5, mUpdateSql, ref
                        .getLocale(), out);
                updateStmt.setString(4, getDataClass().getName());
            } else {
                updateStmt = prepareSingleValidWhere(connection, 4, mInsertSql,
                        ref.getLocale(), out);
            }

            // Positions 1 to 3 are default_flag, search_path and long_value in both the update and
            // the insert, so one block fills either.
            if (ref.isDefault()) {
                updateStmt.setString(1, TRUE_STRING);
            } else {
                updateStmt.setNull(1, Types.VARCHAR);
            }

            updateStmt.setString(2, getSearchPath(ref));
            updateStmt.setBinaryStream(3, new ByteArrayInputStream(bytes),
                    bytes.length);
            updateStmt.executeUpdate();

            updateStmt.close();
        } catch (SQLException se) {
            // On failure each resource is closed in its own try, so a null or already-closed one
            // does not stop the rest; the original SQLException is then rethrown.
            try {
                result.close();
            } catch (Exception e2) {
            }
            try {
                selectLockStmt.close();
            } catch (Exception e2) {
            }
            try {
                updateStmt.close();
            } catch (Exception e2) {
            }

            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to update ");
            msg.append("customization for reference: ");
            msg.append(ref.toString());
            m_log.error(msg.toString(), se);
            throw se;
        }
    }

    /**
     * Serialises o into memory first, so a failure while serialising happens before any SQL runs,
     * then stores the bytes and commits. Any failure rolls back. The three declared exception
     * types are rethrown as they are; anything else, SQLException included, is wrapped in an
     * IOException.
     */
    private void writeDataObject(PersonalizationObject o,
            PortletReference ref, int refType, Connection connection,
            boolean shouldExist) throws PortletAlreadyExistsException,
            PortletNotFoundException, IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            o.write(bos);
            bos.close();

            writeBytes(ref, refType, connection, shouldExist, bos.toByteArray());

            bos = null;
            connection.commit();
        } catch (Exception e) {
            try {
                bos.close();
            } catch (Exception e2) {
            }

            try {
                connection.rollback();
            } catch (Exception e2) {
            }

            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to write ");
            msg.append("data object to reference: ");
            msg.append(ref.toString(refType));
            m_log.error(msg.toString(), e);

            if (e instanceof PortletAlreadyExistsException) {
                throw (PortletAlreadyExistsException) e;
            }

            if (e instanceof PortletNotFoundException) {
                throw (PortletNotFoundException) e;
            }

            if (e instanceof IOException) {
                throw (IOException) e;
            }

            throw new IOException(msg.toString());
        }
    }

    /**
     * Selects long_value for the reference path of the given type, the reference's locale and the
     * current data class, and rebuilds a new data object from the first matching row. Returns null
     * when no row matches, which read uses to fall back to a lower type. The stream, statement and
     * result set are closed in finally on every path, including the early return.
     */
    private PersonalizationObject readDataObject(PortletReference ref,
            int type, Connection connection) throws IOException {
        PersonalizationObject o = null;
        InputStream is = null;
        String in = getReferencePath(ref, type);
        PreparedStatement selectStmt = null;
        ResultSet result = null;

        try {
            selectStmt = prepareSingleValidWhere(connection, 1, mSelectSql, ref
                    .getLocale(), in);
            result = selectStmt.executeQuery();
            if (result.next()) {
                is = result.getBinaryStream(1);
                o = createDataObject(ref, type);
                o.read(is);
                return o;
            }

            return null;
        } catch (Exception e) {
            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to read ");
            msg.append("data object for reference: ");
            msg.append(ref.toString());
            m_log.error(msg.toString(), e);
            throw new IOException(msg.toString());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e2) {
            }
            JDBCUtil.close(selectStmt, result);
        }
    }

    /**
     * True when at least one row matches path type, language path, reference path and the current
     * data class. On SQLException the resources are closed and an IOException is thrown.
     */
    private boolean exists(String referencePath, Locale l,
            Connection connection) throws IOException {
        PreparedStatement selectStmt = null;
        ResultSet result = null;

        try {
            selectStmt = prepareSingleValidWhere(connection, 1, mSelectSql, l,
                    referencePath);
            result = selectStmt.executeQuery();
            return result.next();
        } catch (SQLException e) {
            try {
                result.close();
            } catch (Exception e2) {
            }
            try {
                selectStmt.close();
            } catch (Exception e2) {
            }

            SimpleStringBuffer msg = new SimpleStringBuffer(150);

            msg.append("EMPersonalizationManager: Failed to determine ");
            msg.append("existence for reference path: ");
            msg.append(referencePath);
            m_log.error(msg.toString(), e);
            throw new IOException(msg.toString());
        }
    }

    /**
     * Binds path_type, language path and path to three consecutive placeholders from startIndex,
     * leaving any others for the caller to fill.
     */
    private PreparedStatement prepareSingleWhere(Connection connection,
            int startIndex, String SQL, Locale l, String path)
            throws SQLException {
        PreparedStatement stmt = connection.prepareStatement(SQL);
        int currIndex = startIndex;

        stmt.setString(currIndex++, STANDARD_PATH_TYPE);
        stmt.setString(currIndex++, getLanguagePath(l));
        stmt.setString(currIndex++, path);

        return stmt;
    }

    /**
     * Like prepareSingleWhere, plus the data class name in the fourth position, so rows stored by
     * another data class do not match.
     */
    private PreparedStatement prepareSingleValidWhere(Connection connection,
            int startIndex, String SQL, Locale l, String path)
            throws SQLException {
        PreparedStatement stmt = connection.prepareStatement(SQL);
        int currIndex = startIndex;

        stmt.setString(currIndex++, STANDARD_PATH_TYPE);
        stmt.setString(currIndex++, getLanguagePath(l));
        stmt.setString(currIndex++, path);
        stmt.setString(currIndex++, getDataClass().getName());

        return stmt;
    }

    /**
     * Binds path_type and path from startIndex for the statements that test default_flag instead
     * of locale.
     */
    private PreparedStatement prepareMultiWhere(Connection connection,
            int startIndex, String SQL, String path) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement(SQL);
        int currIndex = startIndex;

        stmt.setString(currIndex++, STANDARD_PATH_TYPE);
        stmt.setString(currIndex++, path);

        return stmt;
    }

    /**
     * Adds the data class name after the path, matching the placeholder order of mSelectMultiSql.
     */
    private PreparedStatement prepareMultiValidWhere(Connection connection,
            int startIndex, String SQL, String path) throws SQLException {
        PreparedStatement stmt = connection.prepareStatement(SQL);
        int currIndex = startIndex;

        stmt.setString(currIndex++, STANDARD_PATH_TYPE);
        stmt.setString(currIndex++, path);
        stmt.setString(currIndex++, getDataClass().getName());

        return stmt;
    }

    private static Category m_log = Category
            .getInstance("emportlets.personalize.EMPersonalizationManager");

    /**
     * Pending LIKE patterns from destroy(ProviderInstance, PortletDefinition), drained in order by
     * destroyBelatedPortlet. Vector methods are synchronized, so queueing and draining from
     * different threads do not corrupt the list.
     */
    private Vector m_destroyPortletArg2 = new Vector();

    /**
     * Pending instance-wide patterns queued by destroy(PortletReference) for default references.
     */
    private Vector m_destroyPortletInstanceAllArg2 = new Vector();

    /**
     * Pending two-element Vectors of Locale and reference path, queued by
     * destroy(PortletReference) for non-default references.
     */
    private Vector m_destroyPortletInstanceUserArgs = new Vector();
}
