/*
 * Keeps one user's settings in repository tables, using the manager for sessions, key checks and
 * the lookups it shares. The general attributes are held in two Attributes snapshots. They are
 * loaded once at construction, and every setter writes all of them back at once through
 * updateDataSource. Mail, page, preference, credential, permission and filter settings are not
 * cached. Each call reads rows through query or writes through update, and a write that changes
 * zero rows is usually followed by an insert. Keyed methods pass checkAccess and then delegate to
 * MBS counterparts that check nothing, while paging server and carrier calls only validate the key
 * before forwarding to the manager found under "vdm".
 */
package oracle.sysman.vdv;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotificationPref;
import oracle.sysman.vdiBaseComps.VdiPermission;
import oracle.sysman.vdm.VdmDeliveryException;
import oracle.sysman.vdm.VdmNotificationManager;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdu.VduException;
import oracle.sysman.vdu.VduInt;
import oracle.sysman.vdu.VduPrincipalDetails;
import oracle.sysman.vdu.VduUnAuthorizedAccessException;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxIllegalArgumentException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

/**
 * An OMS user: its general attributes (SMP_VDV_USER, SMP_VDV_GENERAL), locale, named
 * preferences, preferred credentials, default permissions and notification preferences for the
 * other users, and its mail and page settings (SMP_VDV_SMTP_EMAIL, SMP_VDV_PAGE). The calls that
 * take a key check it first; a user may read and change only its own settings unless it is a super
 * user. Paging servers and carriers, and test mails and pages, are the notification manager's.
 */
public class VdvUserImpl extends VboObjectImpl implements VdvUserOperations, VdvConstants
{
    /** The attributes of a user. */
    static class Attributes extends VboAttributesObject implements Cloneable
    {
        /**
         * Text fields default to empty strings rather than null, so getters never return null for
         * a user without a general row.
         */
        String userName = "";
        String displayName = "";
        boolean advancedFeatures = false;
        String description = "";
        String timeZoneID = "";
        /**
         * 1 is also the value initFromDataSource uses when the stored preference is null.
         */
        int timeZonePref = 1;

        /**
         * Snapshot used to reset m_original after a load or save; the strings are immutable, so
         * copying the references is enough.
         */
        Attributes copy()
        {
            Attributes a = new Attributes();
            a.userName = userName;
            a.displayName = displayName;
            a.advancedFeatures = advancedFeatures;
            a.description = description;
            a.timeZoneID = timeZoneID;
            a.timeZonePref = timeZonePref;
            return a;
        }
    }

    /** The named preferences of the OMS itself are kept under this application. */
    static final String DEFAULT_APP = "OEM";

    private VdvUserManagerImpl m_manager;
    /**
     * Getters return m_current and setters change it; after every successful load or save
     * m_original is replaced by a copy of it, so the two differ only after a failed save or a
     * user-name change.
     */
    private Attributes m_current = new Attributes();
    private Attributes m_original = new Attributes();
    /**
     * Created on the first getTieObject call and reused after that.
     */
    private _tie_VdvUser m_tieObj = null;
    private VdvPagingPreference m_pagingSettings = null;

    VdvUserImpl(VdvUserManagerImpl manager, String userName)
    {
        m_manager = manager;
        // The name must be set before the load below, because initFromDataSource selects the row
        // by m_current.userName.
        m_current.userName = userName;
        setName(userName);
        try
        {
            initFromDataSource(0);
        }
        catch (VboInitFailureException e)
        {
            // the general attributes stay at their defaults
        }
    }

    //------------------------------------------------ object framework

    public synchronized VboObject getTieObject()
    {
        // The method is synchronized, so two first calls cannot each create and register a tie;
        // every later call returns the same registered object.
        if (m_tieObj == null)
        {
            m_tieObj = new _tie_VdvUser(this);
            VxaAppServer.ORB().register(m_tieObj);
        }
        return m_tieObj;
    }

    protected VboAttributesObject getCurrent()
    {
        return m_current;
    }

    protected VboAttributesObject getOriginal()
    {
        return m_original;
    }

    protected void setCurrent(VboAttributesObject newAtts)
    {
        m_current = (Attributes)newAtts;
    }

    protected void setOriginal(VboAttributesObject newAtts)
    {
        m_original = (Attributes)newAtts;
    }

    protected void initFromDataSource(int init_level) throws VboInitFailureException
    {
        try
        {
            // Six columns are read: the first is not used, and columns two to six map in order to
            // display name, advanced flag, description, time zone id and preference.
            String[][] rows = query(s_sSelectGeneralAttr, new Object[] {m_current.userName}, 6);
            if (rows.length > 0)
            {
                m_current.displayName = nz(rows[0][1]);
                // The flag is true for "1", which updateDataSource writes, or for "Y" in any case;
                // anything else, null included, reads as false.
                m_current.advancedFeatures = "1".equals(rows[0][2]) || "Y".equalsIgnoreCase(rows[0][2]);
                m_current.description = nz(rows[0][3]);
                m_current.timeZoneID = nz(rows[0][4]);
                // A null preference falls back to 1, as in a fresh Attributes; a non-numeric one
                // makes parseInt throw, which comes out as VboInitFailureException.
                m_current.timeZonePref = (rows[0][5] == null) ? 1 : Integer.parseInt(rows[0][5]);
            }
            // The snapshot is taken even when no row exists, so a user without a general row
            // starts with m_original equal to the defaults.
            m_original = m_current.copy();
        }
        catch (Exception e)
        {
            // Every failure, whether SQL or parsing, becomes the framework's init exception, with
            // the original text as its reason.
            throw new VboInitFailureException(0, e.toString(), new String[0]);
        }
    }

    public void updateDataSource(boolean setupDepObjs) throws VboDataSourceUpdateException
    {
        try
        {
            // The display name is kept in the user table and is always updated there; the other
            // four attributes are kept in the general table.
            update(s_sUpdateDisplayName, new Object[] {m_current.displayName, m_current.userName});
            Object[] general = {m_current.advancedFeatures ? "1" : "0", m_current.description,
                                m_current.timeZoneID, Integer.valueOf(m_current.timeZonePref),
                                m_current.userName};
            // Zero rows changed means the user has no general row yet. The same array is then
            // bound to the insert, so the insert must take its placeholders in the same order,
            // ending with the user name.
            if (update(s_sUpdateGeneralTable, general) == 0)
                update(s_sInsertGeneralTable, general);
            // This line runs only after both statements succeed, so m_original matches what is
            // stored.
            m_original = m_current.copy();
        }
        catch (Exception e)
        {
            throw new VboDataSourceUpdateException(0, e.toString(), new String[0]);
        }
    }

    /** Users are removed by the security service; this drops the user's own settings. */
    public void removeFromDataSource() throws VboDataSourceUpdateException
    {
        try
        {
            // Only the general row found through the user's id is deleted; other rows keyed on
            // this user are not touched here.
            update("DELETE FROM SMP_VDV_GENERAL WHERE user_id = (SELECT user_id FROM SMP_VDV_USER "
                   + "WHERE user_name = ?)", new Object[] {m_current.userName});
        }
        catch (Exception e)
        {
            throw new VboDataSourceUpdateException(0, e.toString(), new String[0]);
        }
    }

    //------------------------------------------------ repository helpers

    private String[][] query(String sql, Object[] params, int columns)
        throws VdbSQLException, VdbLostConnectionException
    {
        // Each call takes its own auto-commit session and returns it in the finally block, even
        // when binding or reading fails, so no session is held between calls.
        VdbAutoCommitSession session = m_manager.getSessionService().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(sql);
            bind(stmt, params);
            VdbResultSet rs = session.executeQuery(stmt);
            Vector rows = new Vector();
            while (rs.next())
            {
                // Columns are read by 1-based position. A SQL NULL stays null in the array, which
                // is why callers wrap values in nz or test them for null.
                String[] row = new String[columns];
                for (int i = 0; i < columns; i++)
                    row[i] = rs.getString(i + 1);
                rows.addElement(row);
            }
            // An empty result gives a zero-length array, never null; callers test its length to
            // detect a missing row.
            String[][] out = new String[rows.size()][];
            rows.copyInto(out);
            return out;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            m_manager.getSessionService().releaseSession(session);
        }
    }

    private int update(String sql, Object[] params) throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession session = m_manager.getSessionService().getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = session.createStatement(sql);
            bind(stmt, params);
            // The affected row count is returned. The update-then-insert callers treat 0 as "no
            // matching row" and insert in that case.
            return session.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            m_manager.getSessionService().releaseSession(session);
        }
    }

    private static void bind(VdbStatement stmt, Object[] params)
        throws VdbSQLException, VdbLostConnectionException
    {
        // Earlier bindings are cleared, and values are then bound in array order, so each array
        // must follow its statement's placeholder order.
        stmt.clearParameters();
        for (int i = 0; i < params.length; i++)
        {
            // An Integer binds as int and a byte[] as bytes. Everything else, null included, goes
            // through the String cast, so a value of any other type throws ClassCastException.
            if (params[i] instanceof Integer)
                stmt.bindParameter(((Integer)params[i]).intValue());
            else if (params[i] instanceof byte[])
                stmt.bindParameter((byte[])params[i]);
            else
                stmt.bindParameter((String)params[i]);
        }
    }

    private static String nz(String s)
    {
        // Turns a null column or argument into the empty string, both before storing and before
        // returning.
        return (s == null) ? "" : s;
    }

    /** Checks the key and that its user may act on this user's settings. */
    private void checkAccess(VxxOEMKey key) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        // checkKey validates the key and returns the name of its user; an invalid key throws
        // VxxInvalidOEMKeyException before any access decision is made.
        String caller = m_manager.checkKey(key);
        // Access to one's own settings compares names ignoring case, so a key for ADMIN passes for
        // user admin.
        if (caller.equalsIgnoreCase(m_current.userName))
            return;
        try
        {
            // Otherwise the caller must be a super user. Any error from that lookup counts as "not
            // a super user" and ends in the access exception below rather than propagating.
            if (m_manager.getSessionService().isSuperUser(key))
                return;
        }
        catch (Exception e)
        {
        }
        // The exception carries the caller's name, not this user's.
        throw new VxxIllegalAccessException(caller);
    }

    private VdmNotificationManager notificationManager()
    {
        // The reference is looked up by name on every call rather than cached.
        return (VdmNotificationManager)m_manager.getAppServer().getReference("vdm");
    }

    //------------------------------------------------ general attributes

    public String getUserName()
    {
        return m_current.userName;
    }

    public String getDisplayName(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        // Each keyed accessor checks access first and then delegates to the MBS method for the
        // same attribute, which checks nothing; the MBS setters also save at once.
        checkAccess(oemKey);
        return MBSgetDisplayName();
    }

    public void setDisplayName(VxxOEMKey oemKey, String displayName) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetDisplayName(displayName);
    }

    public void setAdvancedFeatures(VxxOEMKey oemKey, boolean advancedFeatures) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetAdvancedFeatures(advancedFeatures);
    }

    public boolean getAdvancedFeatures(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return MBSgetAdvancedFeatures();
    }

    public void setDescription(VxxOEMKey oemKey, String description) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetDescription(description);
    }

    public String getDescription(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return MBSgetDescription();
    }

    public String getTimeZoneID(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return MBSgetTimeZoneID();
    }

    public void setTimeZoneID(VxxOEMKey oemKey, String timeZoneID) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetTimeZoneID(timeZoneID);
    }

    /** 1: the session's own offset, 2: GMT, 3: the target's time zone (see VdiManagerImpl). */
    public int getTimeZonePref()
    {
        return m_current.timeZonePref;
    }

    public void setTimeZonePref(int timeZonePref) throws VxxIllegalArgumentException
    {
        // Only 1 to 3 are accepted, so 0 or 4 throws with the rejected number as its message.
        // Unlike the keyed setters, this one takes no key and checks none.
        if (timeZonePref < 1 || timeZonePref > 3)
            throw new VxxIllegalArgumentException(String.valueOf(timeZonePref));
        m_current.timeZonePref = timeZonePref;
        save();
    }

    private void save()
    {
        try
        {
            // All general attributes are written, not just the one that changed, so every setter
            // costs a display-name update plus a general-table update or insert.
            updateDataSource(false);
        }
        catch (VboDataSourceUpdateException e)
        {
            // The checked framework exception becomes an unchecked one carrying its reason.
            // m_current keeps the new value, while m_original keeps the stored one.
            throw new RuntimeException(e.reason);
        }
    }

    public void MBSsetUserName(String userName)
    {
        // Changes the key that every later query and update binds, without writing anything; calls
        // made afterwards act on the rows of the new name.
        m_current.userName = userName;
        setName(userName);
    }

    public String MBSgetUserName()
    {
        return m_current.userName;
    }

    public String MBSgetDisplayName()
    {
        return m_current.displayName;
    }

    public void MBSsetDisplayName(String displayName)
    {
        // Null is stored as the empty string; the same applies in the other text setters below.
        m_current.displayName = nz(displayName);
        save();
    }

    public void MBSsetAdvancedFeatures(boolean advancedFeatures)
    {
        m_current.advancedFeatures = advancedFeatures;
        save();
    }

    public boolean MBSgetAdvancedFeatures()
    {
        return m_current.advancedFeatures;
    }

    public void MBSsetDescription(String description)
    {
        m_current.description = nz(description);
        save();
    }

    public String MBSgetDescription()
    {
        return m_current.description;
    }

    public String MBSgetTimeZoneID()
    {
        return m_current.timeZoneID;
    }

    public void MBSsetTimeZoneID(String timeZoneID)
    {
        m_current.timeZoneID = nz(timeZoneID);
        save();
    }

    //------------------------------------------------ schedule and locale

    public void setNotificationSchedule(VxxOEMKey oemKey, VdvNotificationSchedule schedule)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        // A new schedule object is built on each call and saved under this user's name; nothing is
        // kept on this object.
        VdvNotificationScheduleImpl impl = new VdvNotificationScheduleImpl(m_manager.getAppServer());
        impl.setSchedule(schedule.getSchedule());
        impl.save(m_current.userName);
    }

    public VdvNotificationSchedule getNotificationSchedule(VxxOEMKey oemKey)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        // The schedule is restored from the rows stored for this user's name into a fresh object.
        VdvNotificationScheduleImpl impl = new VdvNotificationScheduleImpl(m_manager.getAppServer());
        impl.restore(m_current.userName);
        _tie_VdvNotificationSchedule tie = new _tie_VdvNotificationSchedule(impl);
        // Every call registers a new tie with the ORB, so each returned schedule should be passed
        // back to releaseNotificationSchedule to be deregistered.
        VxaAppServer.ORB().register(tie);
        return tie;
    }

    public void releaseNotificationSchedule(VdvNotificationSchedule schedule)
    {
        VxaAppServer.ORB().deregister(schedule);
    }

    public void setUserLocale(VxxOEMKey oemKey, VdvLocale locale) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetUserLocale(locale);
    }

    public VdvLocale getUserLocale(VxxOEMKey oemKey) throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return MBSgetUserLocale();
    }

    public void MBSsetUserLocale(VdvLocale locale)
    {
        try
        {
            // Update-then-insert keyed by the user id for the user name. The update binds the user
            // name first and again last for the appended WHERE clause, while the insert needs only
            // the three locale parts and the name.
            if (update(s_sUpdateLocaleInfo + " WHERE user_id = (SELECT user_id FROM SMP_VDV_USER WHERE user_name = ?)",
                       new Object[] {m_current.userName, locale.language, locale.country,
                                     locale.variant, m_current.userName}) == 0)
                update(s_sInsertLocaleInfo, new Object[] {locale.language, locale.country,
                                                          locale.variant, m_current.userName});
        }
        catch (Exception e)
        {
            // SQL failures surface unchecked, with the original text.
            throw new RuntimeException(e.toString());
        }
    }

    public VdvLocale MBSgetUserLocale()
    {
        try
        {
            return m_manager.getUserLocale(m_current.userName);
        }
        catch (VdvNoSuchUserException e)
        {
            // A user the manager cannot find gets the JVM's default locale instead of an error, so
            // callers of this method never receive VdvNoSuchUserException from it.
            Locale l = Locale.getDefault();
            return new VdvLocale(l.getLanguage(), l.getCountry(), l.getVariant());
        }
    }

    //------------------------------------------------ mail and page settings

    private String[] emailPageRow()
    {
        try
        {
            // Reads the single mail-and-page row of sixteen columns. With no row, or on any error,
            // sixteen nulls are returned, so callers can index freely and treat null as unset.
            String[][] rows = query(s_sSelectEmailPagePrefs, new Object[] {m_current.userName}, 16);
            // Indexes used in this class: 0 address, 1 subject prefix, 2 data length, 4 to 6
            // subject, body and signature formats, 8 to 10 carrier, pin and paging address, 11
            // page prefix, 14 and 15 page header and detail formats; 3, 7, 12 and 13 are only
            // carried over.
            return (rows.length > 0) ? rows[0] : new String[16];
        }
        catch (Exception e)
        {
            return new String[16];
        }
    }

    private void updateEmail(String address, String prefix, int length, String subjectFormat,
                             String bodyHeader, String bodyDetail)
    {
        // The row is read again to carry column 3 over unchanged, because the update statement
        // rewrites every mail column. There is no insert fallback: when the user has no row, the
        // zero count is ignored.
        String[] row = emailPageRow();
        try
        {
            // Column 3 must be numeric when present; otherwise Integer.valueOf throws inside the
            // try and the error comes out as a RuntimeException.
            update(s_sUpdateEmailPrefs, new Object[] {nz(address), nz(prefix), Integer.valueOf(length),
                   row[3] == null ? Integer.valueOf(0) : Integer.valueOf(row[3]), nz(subjectFormat),
                   nz(bodyHeader), nz(bodyDetail), m_current.userName});
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public void setSMTPEmailAddress(VxxOEMKey oemKey, String address) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // Read-modify-write: the other mail columns are copied from the stored row, so only the
        // address changes. A non-numeric stored length throws NumberFormatException here, outside
        // any catch.
        updateEmail(address, row[1], row[2] == null ? 0 : Integer.parseInt(row[2]), row[4], row[5], row[6]);
    }

    public String getSMTPEmailAddress(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return nz(emailPageRow()[0]);
    }

    public void setEmailSubjectPrefix(String prefix) throws VdvUserManagerException
    {
        // The same pattern changes the prefix alone; this setter and its getter take no key and
        // check no access.
        String[] row = emailPageRow();
        updateEmail(row[0], prefix, row[2] == null ? 0 : Integer.parseInt(row[2]), row[4], row[5], row[6]);
    }

    public String getEmailSubjectPrefix() throws VdvUserManagerException
    {
        return nz(emailPageRow()[1]);
    }

    public void setEmailPreference(VxxOEMKey oemKey, VdvEmailPreference preference) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // The preference replaces address, prefix and data length together, while the three
        // formats are carried over.
        updateEmail(preference.address, preference.subject_prefix, preference.email_data_length,
                    row[4], row[5], row[6]);
    }

    public VdvEmailPreference getEmailPreference(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // A missing data length reads as 0.
        return new VdvEmailPreference(nz(row[0]), nz(row[1]), row[2] == null ? 0 : Integer.parseInt(row[2]));
    }

    public void setEmailFormat(VxxOEMKey oemKey, String bodyFormat, String subjectFormat, String signatureFormat)
        throws VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // The argument order differs from updateEmail's parameter names: the subject goes to
        // column 4, the body to 5 and the signature to 6, which is what getEmailFormat reads back.
        updateEmail(row[0], row[1], row[2] == null ? 0 : Integer.parseInt(row[2]), subjectFormat,
                    bodyFormat, signatureFormat);
    }

    public void getEmailFormat(VxxOEMKey oemKey, StringHolder bodyFormat, StringHolder subjectFormat, StringHolder signatureFormat)
        throws VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // The holders are filled in place as CORBA out parameters, with nulls returned as empty
        // strings.
        bodyFormat.value = nz(row[5]);
        subjectFormat.value = nz(row[4]);
        signatureFormat.value = nz(row[6]);
    }

    private void updatePage(String carrier, String pin, String pageEmail, String prefix,
                            String headerFormat, String detailFormat)
    {
        // Every page column is rewritten, with columns 7, 12 and 13 carried over from a fresh
        // read. As with updateEmail there is no insert fallback, and a non-numeric column 12 or 13
        // throws inside the try.
        String[] row = emailPageRow();
        try
        {
            update(s_sUpdatePagePrefs, new Object[] {nz(row[7]), nz(carrier), nz(pin), nz(pageEmail),
                   nz(prefix), row[12] == null ? Integer.valueOf(0) : Integer.valueOf(row[12]),
                   row[13] == null ? Integer.valueOf(0) : Integer.valueOf(row[13]), nz(headerFormat),
                   nz(detailFormat), m_current.userName});
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public void setPagePreference(VxxOEMKey oemKey, VdvPagingPreference preference) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        setPagingSettings(preference);
    }

    public VdvPagingPreference getPagePreference(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // Built from columns 10, 8 and 9 in that argument order, which setPagingSettings fills
        // from pagingServerName, carrierName and pin. Unlike getPagingSettings, an unset carrier
        // is not rejected here.
        return new VdvPagingPreference(nz(row[10]), nz(row[8]), nz(row[9]));
    }

    public void setPageFormat(VxxOEMKey oemKey, String bodyFormat, String subjectFormat)
        throws VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // The subject goes to the page prefix column and the body to the header format, while
        // carrier, pin, paging address and detail format are carried over.
        updatePage(row[8], row[9], row[10], subjectFormat, bodyFormat, row[15]);
    }

    public void getPageFormat(VxxOEMKey oemKey, StringHolder bodyFormat, StringHolder subjectFormat)
        throws VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        bodyFormat.value = nz(row[14]);
        subjectFormat.value = nz(row[11]);
    }

    public VdvPagingPreference getPagingSettings() throws VdvNoPagerPreferencesException
    {
        String[] row = emailPageRow();
        // An absent or empty carrier counts as having no paging settings and raises the exception
        // with this user's name; the pin and address may still be empty.
        if (row[8] == null || row[8].length() == 0)
            throw new VdvNoPagerPreferencesException(m_current.userName);
        return new VdvPagingPreference(nz(row[10]), row[8], nz(row[9]));
    }

    public void setPagingSettings(VdvPagingPreference settings)
    {
        String[] row = emailPageRow();
        // Carrier, pin and paging address are replaced, while the page prefix and both formats are
        // carried over.
        updatePage(settings.carrierName, settings.pin, settings.pagingServerName, row[11], row[14], row[15]);
    }

    /** The email and page notification filters. */
    public void setNotificationFilter(VxxOEMKey oemKey, int filterType, int filterValue)
        throws VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        // filterType 1 selects the page filter, and any other value, not only 0, selects the email
        // filter. Table and column come from constants, and only the values are bound. A missing
        // row is not created.
        String column = (filterType == 1) ? "page_filter" : "email_filter";
        String table = (filterType == 1) ? s_sPageTable : s_sSMTPTable;
        try
        {
            update("UPDATE " + table + " SET " + column + " = ? WHERE user_id = "
                   + "(SELECT user_id FROM SMP_VDV_USER WHERE user_name = ?)",
                   new Object[] {Integer.valueOf(filterValue), m_current.userName});
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public void getNotificationFilter(VxxOEMKey oemKey, IntHolder filterType, IntHolder filterValue)
        throws VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        try
        {
            String[][] rows = query(s_sRetrieveEmailPagingFilters, new Object[] {m_current.userName}, 2);
            // filterType is only read: 1 takes the second selected column and anything else the
            // first. Only filterValue is written.
            int type = (filterType.value == 1) ? 1 : 0;
            filterValue.value = (rows.length == 0 || rows[0][type] == null) ? 0 : Integer.parseInt(rows[0][type]);
        }
        catch (Exception e)
        {
            // Any failure, including a non-numeric stored value, reports 0 instead of raising an
            // error.
            filterValue.value = 0;
        }
    }

    public void setDefaultNotificationFilter(VdvNotificationFilter filter) throws VdvUserManagerException
    {
        // The states are ORed into one mask, so {1, 4} gives 5; states that share bits cannot be
        // told apart afterwards.
        int value = 0;
        for (int i = 0; i < filter.operationStates.length; i++)
            value |= filter.operationStates[i];
        try
        {
            update("UPDATE " + s_sSMTPTable + " SET email_filter = ? WHERE user_id = "
                   + "(SELECT user_id FROM SMP_VDV_USER WHERE user_name = ?)",
                   new Object[] {Integer.valueOf(value), m_current.userName});
        }
        catch (Exception e)
        {
            throw new VdvUserManagerException(e.toString());
        }
    }

    public VdvNotificationFilter getDefaultNotificationFilter() throws VdvUserManagerException
    {
        try
        {
            String[][] rows = query(s_sRetrieveEmailPagingFilters, new Object[] {m_current.userName}, 2);
            // Only the first selected column is decoded, and a missing row or null reads as an
            // empty filter.
            int value = (rows.length == 0 || rows[0][0] == null) ? 0 : Integer.parseInt(rows[0][0]);
            Vector states = new Vector();
            // Splits the mask into single-bit states in rising order: 5 gives bit 1, skips 2, adds
            // 4 and stops once bit exceeds 5, giving {1, 4}. A stored 3 comes back as {1, 2}. The
            // bit != 0 test ends the loop after the shift passes bit 31, and a negative mask
            // yields no states.
            for (int bit = 1; bit != 0 && bit <= value; bit <<= 1)
                if ((value & bit) != 0)
                    states.addElement(Integer.valueOf(bit));
            int[] ops = new int[states.size()];
            for (int i = 0; i < ops.length; i++)
                ops[i] = ((Integer)states.elementAt(i)).intValue();
            return new VdvNotificationFilter(m_current.userName, ops);
        }
        catch (Exception e)
        {
            throw new VdvUserManagerException(e.toString());
        }
    }

    //------------------------------------------------ named preferences

    private static String app(String[] path)
    {
        // A null or empty path maps to DEFAULT_APP; otherwise the parts are joined with "/", so
        // {"a", "b"} gives "a/b". A one-element {"OEM"} path names the same application as an
        // empty path.
        return (path == null || path.length == 0) ? DEFAULT_APP : String.join("/", path);
    }

    public void setNamedPreference(String path[], String name, String value)
    {
        try
        {
            // Update-then-insert on application, name and user; the two statements take their
            // parameters in different orders.
            if (update(s_sUpdateUserPref, new Object[] {value, app(path), name, m_current.userName}) == 0)
                update(s_sInsertUserPref, new Object[] {app(path), name, value, m_current.userName});
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public String getNamedPreference(String path[], String name) throws VdvNameNotFoundException
    {
        try
        {
            String[][] rows = query(s_sSelectUserPref, new Object[] {m_current.userName, app(path), name}, 1);
            // A missing row raises VdvNameNotFoundException with the name. That exception passes
            // the catch clauses below, which only turn SQL and connection failures into the same
            // type with their reason.
            if (rows.length == 0)
                throw new VdvNameNotFoundException(name);
            return nz(rows[0][0]);
        }
        catch (VdbSQLException e)
        {
            throw new VdvNameNotFoundException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdvNameNotFoundException(e.reason);
        }
    }

    public VdvPreference[] getAllNamedPreference(String[] targetType)
    {
        try
        {
            // targetType serves as the preference path, so null reads the DEFAULT_APP entries.
            // Each row is name then value, with a null value returned as empty.
            String[][] rows = query(s_sSelectAllUserPref, new Object[] {m_current.userName, app(targetType)}, 2);
            VdvPreference[] prefs = new VdvPreference[rows.length];
            for (int i = 0; i < rows.length; i++)
                prefs[i] = new VdvPreference(rows[i][0], nz(rows[i][1]));
            return prefs;
        }
        catch (Exception e)
        {
            // Errors return an empty array, which looks the same as having no preferences.
            return new VdvPreference[0];
        }
    }

    //------------------------------------------------ preferred credentials

    public VdvSessionInfo getSessionInfo(VxxOEMKey oemKey, String targetName, String targetTypeName)
        throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        // The credential lookup runs first, so an unknown user raises VdvNoSuchUserException
        // there; the locale step itself never fails for that reason.
        return new VdvSessionInfo(m_manager.getPreferredCredential(m_current.userName, targetName, targetTypeName),
                                  MBSgetUserLocale());
    }

    public VdvPreferredCredential getPreferredCredential(VxxOEMKey oemKey, String targetName, String targetTypeName)
        throws VxxIllegalAccessException, VdvNoSuchUserException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return m_manager.getPreferredCredential(m_current.userName, targetName, targetTypeName);
    }

    public void setPreferredCredential(VxxOEMKey oemKey, VdvPreferredCredential preferredCredential)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetPreferredCredential(oemKey, preferredCredential);
    }

    public void removePreferredCredential(VxxOEMKey oemKey, String targetName, String targetTypeName)
        throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        // For this keyed call, removing a credential that is not stored is not an error, unlike
        // MBSremovePreferredCredential.
        try
        {
            MBSremovePreferredCredential(new VdnTarget(targetName, targetTypeName));
        }
        catch (VdvNameNotFoundException e)
        {
            // nothing stored
        }
    }

    public VdvPreferredCredential MBSgetPreferredCredential(VxxOEMKey oemKey, VdnTarget target)
        throws VdvNameNotFoundException
    {
        try
        {
            return m_manager.getPreferredCredential(m_current.userName, target.name, target.type);
        }
        catch (VdvNoSuchUserException e)
        {
            // The manager's no-such-user error is reported as a missing name.
            throw new VdvNameNotFoundException(e.reason);
        }
    }

    public VdvPreferredCredential[] getAllPreferredCredentials(VxxOEMKey oemKey)
    {
        VdbAutoCommitSession session = null;
        VdbStatement stmt = null;
        try
        {
            // Its own statement is run instead of query because the credential column must be read
            // as bytes. The access check is inside the try, so a bad key or denied access returns
            // an empty array rather than throwing, as does any SQL error.
            checkAccess(oemKey);
            session = m_manager.getSessionService().getAutoCommitSession();
            stmt = session.createStatement(s_sSelectAllPC);
            stmt.bindParameter(m_current.userName);
            VdbResultSet rs = session.executeQuery(stmt);
            Vector v = new Vector();
            while (rs.next())
            {
                // Columns 2 to 4 are read, and a row stored under DEFAULT_SERVICE comes back
                // flagged as default, which reverses what MBSsetPreferredCredential does on write.
                String service = rs.getString(3);
                v.addElement(new VdvPreferredCredential(service, rs.getString(2), rs.getBytes(4),
                        VdvUserManagerImpl.DEFAULT_SERVICE.equals(service)));
            }
            VdvPreferredCredential[] out = new VdvPreferredCredential[v.size()];
            v.copyInto(out);
            return out;
        }
        catch (Exception e)
        {
            return new VdvPreferredCredential[0];
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            // The session is released only if it was obtained, because the access check or the
            // session lookup can fail first.
            if (session != null)
                m_manager.getSessionService().releaseSession(session);
        }
    }

    /** Stores the credential (as sent, encrypted); a default one goes under "&lt;DEFAULT&gt;". */
    public void MBSsetPreferredCredential(VxxOEMKey oemKey, VdvPreferredCredential prefCred)
    {
        // A default credential is stored under DEFAULT_SERVICE instead of its own service name, so
        // saving a second default for the same service type updates the first.
        String service = prefCred.isDefault ? VdvUserManagerImpl.DEFAULT_SERVICE : prefCred.serviceName;
        try
        {
            // The update is keyed on user, service type and service name; if nothing matched, the
            // insert adds the row, binding its values in its own order.
            if (update(s_sUpdatePC, new Object[] {prefCred.credential, m_current.userName,
                                                  prefCred.serviceType, service}) == 0)
                update(s_sInsertPC, new Object[] {prefCred.serviceType, service, prefCred.credential,
                                                  m_current.userName});
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public void MBSremovePreferredCredential(VdnTarget target) throws VdvNameNotFoundException
    {
        try
        {
            // A zero delete count means nothing matched this user, target name and type. That case
            // raises VdvNameNotFoundException, and SQL and connection failures become the same
            // exception.
            if (update(s_sDeletePC, new Object[] {m_current.userName, target.name, target.type}) == 0)
                throw new VdvNameNotFoundException(target.name);
        }
        catch (VdbSQLException e)
        {
            throw new VdvNameNotFoundException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdvNameNotFoundException(e.reason);
        }
    }

    //------------------------------------------------ default permissions and notification preferences

    public VdiPermission[] getDefaultPermissions(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return MBSgetDefaultPermissions();
    }

    public VdiPermission getDefaultPermission(VxxOEMKey oemKey, String permissionName) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        return MBSgetDefaultPermission(permissionName);
    }

    public void setDefaultPermissions(VxxOEMKey oemKey, VdiPermission[] permissions) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        MBSsetDefaultPermissions(permissions);
    }

    public void setDefaultPermission(VxxOEMKey oemKey, VdiPermission permission) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        // A single permission goes through the same update-then-insert loop as a one-element
        // array.
        MBSsetDefaultPermissions(new VdiPermission[] {permission});
    }

    public VdiPermission[] MBSgetDefaultPermissions()
    {
        try
        {
            // The first column becomes the permission's name field and the second its permission
            // text, with null read as empty; errors give an empty array.
            String[][] rows = query(s_sSelectAllDfltPerms, new Object[] {m_current.userName}, 2);
            VdiPermission[] perms = new VdiPermission[rows.length];
            for (int i = 0; i < rows.length; i++)
                perms[i] = new VdiPermission(rows[i][0], nz(rows[i][1]));
            return perms;
        }
        catch (Exception e)
        {
            return new VdiPermission[0];
        }
    }

    /** The default permission this user gives the named user; NONE when none is set. */
    public VdiPermission MBSgetDefaultPermission(String permissionName)
    {
        try
        {
            // permissionName is bound as the other party's name; a missing row and any error both
            // report NONE.
            String[][] rows = query(s_sSelectDP, new Object[] {m_current.userName, permissionName}, 1);
            return new VdiPermission(permissionName, rows.length == 0 ? "NONE" : nz(rows[0][0]));
        }
        catch (Exception e)
        {
            return new VdiPermission(permissionName, "NONE");
        }
    }

    public void MBSsetDefaultPermissions(VdiPermission[] permissions)
    {
        try
        {
            // One update-then-insert per entry, keyed on this user and the other user, with both
            // statements binding the same three values in the same order. Each statement uses its
            // own auto-commit session, so entries written before a failure stay written and the
            // rest are skipped.
            for (int i = 0; i < permissions.length; i++)
                if (update(s_sUpdateDP, new Object[] {permissions[i].permission, m_current.userName,
                                                      permissions[i].userName}) == 0)
                    update(s_sInsertDP, new Object[] {permissions[i].permission, m_current.userName,
                                                      permissions[i].userName});
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public VdiNotificationPref[] getDefaultNotificationPrefs(VxxOEMKey oemKey) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        try
        {
            String[][] rows = query(s_sSelectAllDfltNotifyPrefs, new Object[] {m_current.userName}, 2);
            VdiNotificationPref[] prefs = new VdiNotificationPref[rows.length];
            for (int i = 0; i < rows.length; i++)
                prefs[i] = new VdiNotificationPref(rows[i][0], "1".equals(rows[i][1]));
            return prefs;
        }
        catch (Exception e)
        {
            return new VdiNotificationPref[0];
        }
    }

    public VdiNotificationPref getDefaultNotificationPref(VxxOEMKey oemKey, String prefName) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        try
        {
            String[][] rows = query(s_sSelectNP, new Object[] {m_current.userName, prefName}, 1);
            // A missing row and any error both report false.
            return new VdiNotificationPref(prefName, rows.length > 0 && "1".equals(rows[0][0]));
        }
        catch (Exception e)
        {
            return new VdiNotificationPref(prefName, false);
        }
    }

    public void setDefaultNotificationPrefs(VxxOEMKey oemKey, VdiNotificationPref[] notificationPrefs) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        checkAccess(oemKey);
        try
        {
            for (int i = 0; i < notificationPrefs.length; i++)
            {
                // The boolean is stored as 1 or 0, which the getters read back by comparing with
                // "1". As with permissions, entries written before a failure stay stored.
                Object notify = Integer.valueOf(notificationPrefs[i].notifyState ? 1 : 0);
                if (update(s_sUpdateNP, new Object[] {notify, m_current.userName, notificationPrefs[i].userName}) == 0)
                    update(s_sInsertNP, new Object[] {notify, m_current.userName, notificationPrefs[i].userName});
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.toString());
        }
    }

    public void setDefaultNotificationPref(VxxOEMKey oemKey, VdiNotificationPref pref) throws VxxIllegalAccessException, VxxInvalidOEMKeyException
    {
        // Access is checked once, inside setDefaultNotificationPrefs.
        setDefaultNotificationPrefs(oemKey, new VdiNotificationPref[] {pref});
    }

    //------------------------------------------------ access details

    public VduPrincipalDetails getAccessDetails(VxxOEMKey oemKey)
        throws VxxInvalidOEMKeyException, VduUnAuthorizedAccessException, VdbLostConnectionException, VduException
    {
        // Only the key's validity is checked here, not that its user is this one or a super user;
        // the principal lookup receives the key and this user's name.
        m_manager.checkKey(oemKey);
        VduInt vdu = (VduInt)m_manager.getAppServer().getReference("vdu");
        return vdu.getPrincipalDetails(oemKey, m_current.userName);
    }

    //------------------------------------------------ paging and test notifications (vdm)

    public String[] getPagingCarrierList()
    {
        try
        {
            // Only the first column of each row is returned, and any error gives an empty list.
            String[][] rows = query(s_sGetDistinctCarriers, new Object[0], 1);
            String[] out = new String[rows.length];
            for (int i = 0; i < rows.length; i++)
                out[i] = rows[i][0];
            return out;
        }
        catch (Exception e)
        {
            return new String[0];
        }
    }

    public String[] getCarrierAttributes(String carrier)
    {
        return notificationManager().getCarrierAttributes(carrier);
    }

    public boolean sendPage(VdiNameValuePair[] attr) throws VdvPagingDeliveryException
    {
        // No key is checked; the notification manager receives this user's name together with the
        // attributes.
        return notificationManager().sendPage(m_current.userName, attr);
    }

    public boolean sendTestEmail(VxxOEMKey oemKey)
        throws VxxInvalidOEMKeyException, VdmDeliveryException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        // The test mail goes to the stored address, which is null when the user has no mail row or
        // the read fails.
        return notificationManager().sendTestEmail(oemKey, emailPageRow()[0]);
    }

    public String[] getPagingProtocols(VxxOEMKey oemKey) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        // This and the server and carrier calls below only validate the key; none of them applies
        // the per-user access check.
        m_manager.checkKey(oemKey);
        return notificationManager().getPagingProtocols();
    }

    public VdvPagingServerInfo[] getPagingServers(VxxOEMKey oemKey) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        return notificationManager().getPagingServers();
    }

    public void addPagingServer(VxxOEMKey oemKey, String serverURL) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        notificationManager().addPagingServer(serverURL);
    }

    public void deletePagingServer(VxxOEMKey oemKey, String serverURL) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        notificationManager().deletePagingServer(serverURL);
    }

    public boolean pingPagingServer(VxxOEMKey oemKey, String serverURL) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        return notificationManager().pingPagingServer(serverURL);
    }

    public VdvPagingCarrierInfo[] getPagingCarriers(VxxOEMKey oemKey, String serverURL) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        return notificationManager().getPagingCarriers(serverURL);
    }

    public VdvPagingCarrierInfo getPagingCarrier(VxxOEMKey oemKey, String carrierName, String serverURL) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        return notificationManager().getPagingCarrier(carrierName);
    }

    /** The carrier of this user's paging settings. */
    public VdvPagingCarrierInfo getPagingCarrierNEW(VxxOEMKey oemKey, String serverURL) throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        // Uses the carrier stored in this user's page row, or the empty string when none is set.
        return notificationManager().getPagingCarrier(nz(emailPageRow()[8]));
    }

    public void addPagingCarrier(VxxOEMKey oemKey, String serverURL, VdvPagingCarrierInfo carrier)
        throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        // The caller's carrier object is changed in place: its server is set to serverURL before
        // the object is passed on.
        carrier.pagingServerName = serverURL;
        notificationManager().addPagingCarrier(carrier);
    }

    public void deletePagingCarrier(VxxOEMKey oemKey, String serverURL, VdvPagingCarrierInfo carrier)
        throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        // Deletes by carrier name alone through deletePagingCarrierNEW, which performs the key
        // check.
        deletePagingCarrierNEW(oemKey, serverURL, carrier.carrierName);
    }

    public void deletePagingCarrierNEW(VxxOEMKey oemKey, String serverURL, String carrierName)
        throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        notificationManager().deletePagingCarrier(carrierName);
    }

    public void updatePagingCarrier(VxxOEMKey oemKey, String serverURL, VdvPagingCarrierInfo newInfo)
        throws VdvPagingCarrierException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        // As with addPagingCarrier, the caller's object has its server overwritten with serverURL.
        newInfo.pagingServerName = serverURL;
        notificationManager().updatePagingCarrier(newInfo);
    }

    public boolean sendTestPage(VxxOEMKey oemKey, String recipient, VdvPagingCarrierInfo payload, String emailAddress)
        throws VdvPagingCarrierException, VdmDeliveryException, VxxInvalidOEMKeyException
    {
        m_manager.checkKey(oemKey);
        // The page is composed in this user's locale, or the JVM default when the manager does not
        // know the user.
        return notificationManager().sendTestPage(MBSgetUserLocale(), recipient, payload);
    }

    public boolean sendTestPageWithSavedPrefs(VxxOEMKey oemKey)
        throws VdvPagingCarrierException, VdmDeliveryException, VxxInvalidOEMKeyException, VxxIllegalAccessException
    {
        checkAccess(oemKey);
        String[] row = emailPageRow();
        // Carrier and recipient come from the stored page row, the carrier from column 8 and the
        // pin from column 9, both empty when unset. Unlike sendTestPage, this method checks access
        // to this user.
        VdvPagingCarrierInfo carrier = notificationManager().getPagingCarrier(nz(row[8]));
        return notificationManager().sendTestPage(MBSgetUserLocale(), nz(row[9]), carrier);
    }
}
