/*
 * Queues notifications addressed to users in repository tables and hands them out to console
 * sessions. It also serves delivery-detail queries, test mail over SMTP, and paging servers and
 * carriers. Calls must come in order: initializeService stores the app server, startService builds
 * the global info and starts the daemon poller, and exportServices registers the CORBA ties.
 * processNotification writes a notification inside the caller's transaction. fetchNotification
 * later reads it, drops the user's address row and lowers or removes the notification in one
 * transaction of its own. watchImmediateJob and the poller share two hashtables guarded by
 * m_immediateJobNotifLock.
 */
package oracle.sysman.vdm;

import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vdiBaseComps.VdiAddressedNotification;
import oracle.sysman.vdiBaseComps.VdiManagerImpl;
import oracle.sysman.vdiBaseComps.VdiMasObjectWithACLImpl;
import oracle.sysman.vdiBaseComps.VdiNameValuePair;
import oracle.sysman.vdiBaseComps.VdiNotification;
import oracle.sysman.vdiBaseComps.VdiNotificationException;
import oracle.sysman.vdiBaseComps.VdiObjectExecID;
import oracle.sysman.vdiBaseComps.VdiOperation;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vdu.VduEMOID;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvPagerEnum;
import oracle.sysman.vdv.VdvPagingCarrierException;
import oracle.sysman.vdv.VdvPagingCarrierInfo;
import oracle.sysman.vdv.VdvPagingDeliveryException;
import oracle.sysman.vdv.VdvPagingServerInfo;
import oracle.sysman.vdv.VdvObjState;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxa.VxaStartupException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxo.VxxoName;
import oracle.sysman.vxx.vxxo.VxxoNameNotFoundException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The notification manager of the OMS ("vdm", exported as "VdmNotificationManager"). Each
 * notification the other managers address to users is queued in SMP_VDM_NOTIFICATION (with its
 * name/value pairs and one address row per user) until the users' consoles fetch it. It also
 * keeps the delivery details of job and event notifications, sends test mails over SMTP and test
 * pages through the paging servers, and holds the paging carriers.
 */
public class VdmNotificationManager extends VdiManagerImpl implements VdmManagerOperations
{
    /**
     * Set by initializeService; startService builds the global info from it, and
     * getNotificationDetails passes it to the ACL check.
     */
    VxaAppServer m_AppServer = null;
    /**
     * Assigned from the inherited sessionService when startService runs.
     */
    VdsImpl m_Vds = null;
    /**
     * Monitor for both job hashtables; watchImmediateJob calls notifyAll on it after updating
     * them, waking any thread waiting on this monitor.
     */
    Object m_immediateJobNotifLock = new Object();
    /**
     * Job id string to the id string of the session watching it; a later watch of the same job
     * replaces the entry.
     */
    Hashtable m_jobSessionHT = new Hashtable();
    /**
     * Session id string to that session's VdmSessionJobPair; fetchNotification reads it without
     * the lock, relying on Hashtable's per-call synchronization.
     */
    Hashtable m_sessionJobHT = new Hashtable();

    /**
     * Created in startService; sendMail reads the SMTP server and sender address from it, so mail
     * needs startService to have run.
     */
    private VdmGlobalInfoImpl m_globalInfo = null;
    /**
     * CORBA tie around m_globalInfo; getGlobalInfo returns this, so callers get null until
     * exportServices succeeds.
     */
    private _tie_VdmGlobalInfo m_globalInfoTie = null;
    private _tie_VdmManager m_tieObj = null;
    /**
     * Name returned by the ORB registration, kept so stopService can deregister the same tie.
     */
    private VxxoName m_vxxoName = null;
    /**
     * Marked daemon so it does not keep the JVM alive; stopService interrupts it.
     */
    private Thread m_poller = null;
    /**
     * Performs page delivery and server pings for sendPage, sendTestPage and addPagingServer.
     */
    private VdmPagingService m_paging = new VdmPagingService();

    public VdmNotificationManager()
    {
    }

    protected String getName()
    {
        return "vdm";
    }

    /**
     * The base class must accept the service first; m_AppServer is stored only when it does.
     */
    public boolean initializeService(VxaAppServer appServer, String domain)
    {
        if (!super.initializeService(appServer, domain))
            return false;
        m_AppServer = appServer;
        return true;
    }

    public boolean startService() throws VxaStartupException
    {
        // super.startService runs first because it sets sessionService, which is copied on the
        // next line; the poller starts whatever super returned.
        boolean started = super.startService();
        m_Vds = sessionService;
        m_globalInfo = new VdmGlobalInfoImpl(m_AppServer);
        m_poller = new Thread(new VdmImmediateJobNotifPoller(this), "VdmImmediateJobNotifPoller");
        m_poller.setDaemon(true);
        m_poller.start();
        return started;
    }

    /**
     * The global info tie is registered without a name, the manager under
     * "VdmNotificationManager"; any failure is traced and reported as false.
     */
    public boolean exportServices()
    {
        try
        {
            m_globalInfoTie = new _tie_VdmGlobalInfo(m_globalInfo);
            VxaAppServer.ORB().register(m_globalInfoTie);
            m_tieObj = new _tie_VdmManager(this);
            m_vxxoName = VxaAppServer.ORB().register("VdmNotificationManager", m_tieObj);
            return true;
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
    }

    /**
     * Interrupts the poller, deregisters the named tie, then lets the base class stop; a name
     * already gone is ignored and cleared, so a second stop skips deregistration.
     */
    public void stopService()
    {
        if (m_poller != null)
            m_poller.interrupt();
        if (m_vxxoName != null)
        {
            try
            {
                VxaAppServer.ORB().deregister(m_vxxoName, m_tieObj);
            }
            catch (VxxoNameNotFoundException e)
            {
            }
            m_vxxoName = null;
        }
        super.stopService();
    }

    /**
     * Reports an empty status list and always succeeds.
     */
    public boolean status(Locale locale, oracle.sysman.vxa.VxaServiceStatusSeqHolder serviceStatus)
    {
        serviceStatus.value = new oracle.sysman.vxa.VxaServiceStatus[0];
        return true;
    }

    public String displayableName(Locale locale)
    {
        return "vdm";
    }

    //------------------------------------------------ queued notifications

    /**
     * Queues the notification: one SMP_VDM_NOTIFICATION row, its name/value pairs and one address
     * row per user, in the caller's transaction. Nothing goes on to another manager.
     */
    protected VdiAddressedNotification processNotification(VdbTransactionSession DBS,
            VdbReadWriteTransaction DBTxn, VdiAddressedNotification an)
        throws VdiNotificationException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        VdiNotification n = an.notification;
        // The sequence number is the key shared by all three inserts; taking it in the same
        // transaction means it commits or rolls back with them.
        int seq = nextSequence(DBS, DBTxn);
        // The last bind is the recipient count that release later decrements; verbose is stored as
        // 1 or 0 and readNotification maps any nonzero value back to true.
        execute(DBS, DBTxn, VdmSQL.s_sInsertNotfnStmt, new Object[] {Integer.valueOf(seq),
                Integer.valueOf(n.notificationId), Integer.valueOf(n.notificationType),
                Integer.valueOf(n.subtype), n.nodeName, n.serviceName, n.serviceType,
                Long.valueOf(n.timeStamp), Integer.valueOf(n.timeZone), Integer.valueOf(n.verbose ? 1 : 0),
                an.domain, Integer.valueOf(an.addresses.length)});
        for (int i = 0; i < n.attrs.length; i++)
            execute(DBS, DBTxn, VdmSQL.s_sInsertNameValuePair, new Object[] {Integer.valueOf(seq),
                    n.attrs[i].name, Integer.valueOf(n.attrs[i].value.length()), n.attrs[i].value});
        for (int i = 0; i < an.addresses.length; i++)
            execute(DBS, DBTxn, VdmSQL.s_sInsertAddrStmt, new Object[] {Integer.valueOf(seq),
                    an.addresses[i].username, an.addresses[i].appName,
                    Integer.valueOf(an.addresses[i].enhancedNotification ? 1 : 0),
                    an.addresses[i].username, Long.valueOf(0)});
        return null;
    }

    /**
     * Reads column 1 of the first row of s_sSelectSeqnum; the statement is closed even when
     * execution or the read throws.
     */
    private int nextSequence(VdbTransactionSession s, VdbReadWriteTransaction t)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(VdmSQL.s_sSelectSeqnum);
            VdbResultSet rs = t.executeQuery(stmt);
            rs.next();
            return rs.getInt(1);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /** The notification manager runs no queued operations. */
    protected boolean processOperation(VdbTransactionSession DBS, VdbReadWriteTransaction DBTxn,
                                       VdiOperation operation)
    {
        return false;
    }

    /**
     * The session watches a job it submitted with immediate notifications: the poller
     * (VdmImmediateJobNotifPoller) fetches the job's changes on its targets and wakes the
     * session's fetch.
     */
    public void watchImmediateJob(int sessionId, int jobId, VdnTarget[] targets)
    {
        // Session ids are keyed as strings, the same form fetchNotification uses for its lookup.
        String session = String.valueOf(sessionId);
        synchronized (m_immediateJobNotifLock)
        {
            // A session watching several jobs keeps one pair, which accumulates each job and its
            // targets.
            VdmSessionJobPair pair = (VdmSessionJobPair)m_sessionJobHT.get(session);
            if (pair == null)
                m_sessionJobHT.put(session, new VdmSessionJobPair(jobId, targets, sessionId));
            else
                pair.add(jobId, targets);
            m_jobSessionHT.put(String.valueOf(jobId), session);
            // Waiters are woken only after both maps hold the new job, so a woken thread sees a
            // consistent pair.
            m_immediateJobNotifLock.notifyAll();
        }
    }

    /**
     * The queued notifications of the session's user, of the types the session registered
     * interest in, past the given sequence numbers; the fetched ones are removed from the queue
     * for that user (the others stay queued for its other sessions). A session watching an immediate job
     * waits (at most a minute) until the poller finds the job changed, and is told to keep
     * fetching fast (resumeNormalFetch false) while the job changes; the job done, or a minute with
     * no change, resumes normal fetching.
     */
    public VdmNotification fetchNotification(VxxOEMKey key, int lastNotificationSeq[])
        throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        // Resolving the principal first means an invalid key throws before any transaction or
        // session is taken.
        String user = sessionService.getPrincipalForOEMKey(key).getName();
        VdmSessionJobPair watched = (VdmSessionJobPair)m_sessionJobHT.get(String.valueOf(key.sessionId));
        // checkStateWait can block, and it runs before the transaction opens, so no repository
        // session is held while waiting; a session with no watched job is always on normal
        // fetching.
        boolean normalFetch = watched == null || watched.checkStateWait() == 8;
        // Only the first element is used; an empty array starts from 0, so every queued sequence
        // above 0 qualifies.
        int last = (lastNotificationSeq.length > 0) ? lastNotificationSeq[0] : 0;
        VdbTransactionSession s = sessionService.getTransactionSession();
        // Reads, address deletes and recipient counts all run in this single transaction, so a
        // failure leaves the user's queue untouched.
        VdbReadWriteTransaction t = s.startReadWriteTransaction();
        boolean ok = false;
        Vector notifications = new Vector();
        int maxSeq = last;
        try
        {
            // Sequence numbers are collected and the statement closed before the loop issues its
            // own statements on the same session.
            Vector seqs = new Vector();
            VdbStatement stmt = s.createStatement(VdmSQL.s_sSelectSequenceIdForSession);
            try
            {
                stmt.bindParameter(user);
                stmt.bindParameter(key.sessionId);
                VdbResultSet rs = t.executeQuery(stmt);
                // Filtering happens here rather than in SQL; with last 5 and rows 3, 6 and 9, only
                // 6 and 9 are fetched, and row 3 stays queued.
                while (rs.next())
                    if (rs.getInt(1) > last)
                        seqs.addElement(Integer.valueOf(rs.getInt(1)));
            }
            finally
            {
                Vdb.forceStatementClose(stmt);
            }
            for (int i = 0; i < seqs.size(); i++)
            {
                int seq = ((Integer)seqs.elementAt(i)).intValue();
                // A null result means the notification row is gone; its address row is still
                // deleted, release still runs and maxSeq still advances past it.
                VdiNotification n = readNotification(s, t, seq);
                if (n != null)
                    notifications.addElement(n);
                maxSeq = Math.max(maxSeq, seq);
                execute(s, t, VdmSQL.s_sDeleteAddress, new Object[] {user, user, Integer.valueOf(seq)});
                release(s, t, seq);
            }
            // ok turns true only after the commit, so any earlier exception rolls back in the
            // finally block; the session is released on both paths.
            t.executeCommit();
            ok = true;
        }
        finally
        {
            if (!ok)
                Vdb.forceTransactionRollback(t);
            sessionService.releaseSession(s);
        }
        VdiNotification[] out = new VdiNotification[notifications.size()];
        notifications.copyInto(out);
        // maxSeq goes back as a one-element array for the next call; with nothing fetched, the
        // caller's last value is returned unchanged.
        return new VdmNotification(out, new int[] {maxSeq}, normalFetch);
    }

    /** One recipient fewer for the notification; the last one's fetch takes it off the queue. */
    private void release(VdbTransactionSession s, VdbReadWriteTransaction t, int seq)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // Reads the remaining recipient count for the sequence; no row means the notification is
        // already gone and nothing is changed.
        VdbStatement stmt = s.createStatement(VdmSQL.s_sLockNotification);
        int clients;
        try
        {
            stmt.bindParameter(seq);
            VdbResultSet rs = t.executeQuery(stmt);
            if (!rs.next())
                return;
            clients = rs.getInt(1);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        // A count of 3 is decremented to 2, while a count of 1 (or less) deletes the notification,
        // its last recipient having fetched it.
        if (clients > 1)
            execute(s, t, VdmSQL.s_sDecrementNotification, new Object[] {Integer.valueOf(seq)});
        else
            execute(s, t, VdmSQL.s_sDeleteNotifications.replaceFirst("%s", "?"), new Object[] {Integer.valueOf(seq)});
    }

    /**
     * Columns 2 to 10 fill the fields in the order processNotification inserted them; with no row
     * it returns null before any pairs are read.
     */
    private VdiNotification readNotification(VdbTransactionSession s, VdbReadWriteTransaction t, int seq)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = s.createStatement(VdmSQL.s_sSelectNotification);
        VdiNotification n = null;
        try
        {
            stmt.bindParameter(seq);
            VdbResultSet rs = t.executeQuery(stmt);
            if (!rs.next())
                return null;
            n = new VdiNotification();
            n.notificationId = rs.getInt(2);
            n.notificationType = rs.getInt(3);
            n.subtype = rs.getInt(4);
            n.nodeName = rs.getString(5);
            n.serviceName = rs.getString(6);
            n.serviceType = rs.getString(7);
            n.timeStamp = rs.getLong(8);
            n.timeZone = rs.getInt(9);
            n.verbose = rs.getInt(10) != 0;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        Vector attrs = new Vector();
        stmt = s.createStatement(VdmSQL.s_sSelectNameValuePair);
        try
        {
            stmt.bindParameter(seq);
            VdbResultSet rs = t.executeQuery(stmt);
            // Column 1 is the name and column 3 the value; the stored length in column 2 is not
            // used when reading.
            while (rs.next())
                // an empty value is kept as NULL (a job's empty error text): the console gets it empty
                attrs.addElement(new VdiNameValuePair(rs.getString(1), rs.getString(3) == null ? "" : rs.getString(3)));
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
        // attrs is always set, as an empty array when the notification has no pairs.
        n.attrs = new VdiNameValuePair[attrs.size()];
        attrs.copyInto(n.attrs);
        return n;
    }

    public void registerNotifInterest(VxxOEMKey key, int notificationTypes[])
        throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException,
               VdbTransactionException
    {
        callInterest(VdmSQL.Register_Notif_Interest, key, notificationTypes);
    }

    public void deRegisterNotifInterest(VxxOEMKey key, int notificationTypes[])
        throws VxxInvalidOEMKeyException, VdbLostConnectionException, VdbSQLException,
               VdbTransactionException
    {
        callInterest(VdmSQL.DeRegister_Notif_Interest, key, notificationTypes);
    }

    /**
     * The principal lookup only validates the key, and its result is discarded. Each type runs in
     * its own auto-commit call, so types processed before a failure stay registered. An empty
     * array only validates the key.
     */
    private void callInterest(String sql, VxxOEMKey key, int[] types)
        throws VxxInvalidOEMKeyException, VdbSQLException, VdbLostConnectionException
    {
        sessionService.getPrincipalForOEMKey(key);
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        try
        {
            for (int i = 0; i < types.length; i++)
            {
                VdbCallableStatement stmt = s.createCallableStatement(sql);
                try
                {
                    stmt.bindParameter(key.sessionId);
                    stmt.bindParameter(types[i]);
                    s.executeQuery(stmt);
                }
                finally
                {
                    Vdb.forceStatementClose(stmt);
                }
            }
        }
        finally
        {
            sessionService.releaseSession(s);
        }
    }

    /**
     * Null until exportServices has registered the tie.
     */
    public VdmGlobalInfo getGlobalInfo()
    {
        return m_globalInfoTie;
    }

    /** The IOR a notification service (e.g. a paging server) registered for its node. */
    public String getServiceIOR(String serviceName, String serviceType) throws VdmGetServiceException
    {
        // Binds type before name; only the first column of the first row is used, a missing row
        // raises the exception with the service name, and repository errors carry their reason.
        try
        {
            String[][] rows = query(VdmSQL.s_sGetServiceIOR, new Object[] {serviceType, serviceName}, 1);
            if (rows.length == 0)
                throw new VdmGetServiceException(serviceName);
            return rows[0][0];
        }
        catch (VdbSQLException e)
        {
            throw new VdmGetServiceException(e.reason);
        }
        catch (VdbLostConnectionException e)
        {
            throw new VdmGetServiceException(e.reason);
        }
    }

    //------------------------------------------------ delivery details

    /**
     * The delivery details of one execution (type 1: job, 2: event), as a result set for the
     * client.
     */
    public VdbCachedResultSet getNotificationDetails(int type, VxxOEMKey key, VdiObjectExecID id)
        throws VdbSQLException, VdbLostConnectionException
    {
        // The session may read them as it may view the job or event: its owner, a user granted
        // VIEW on it, or a super administrator.
        boolean viewer;
        // Any failure in the ACL check, such as a bad key, is turned into a VdbSQLException with
        // code 0 so callers handle one exception type.
        try
        {
            viewer = VdiMasObjectWithACLImpl.isAuthorized(m_AppServer, key, "VIEW",
                                                          new VduEMOID(type == 1 ? "JOB" : "EVENT", id.owner, id.name));
        }
        catch (Exception e)
        {
            throw new VdbSQLException(e.toString(), 0, 0, "");
        }
        if (!viewer)
            throw new VdbSQLException("not authorized to view " + id.name, 0, 0, "");
        // The statement's %s slot receives the filter; the bind array below must list name, type,
        // target, execNum and owner in the same order.
        String sql = VdmSQL.s_sSelectNotfnDetailsStmt.replaceFirst("%s",
                "name = ? AND type = ? AND target = ? AND execNum = ? AND owner = ?");
        // All binds go as strings, with type and execNum converted from ints, because the cached
        // query takes string binds only.
        return cachedQuery(sql, new String[] {id.name, String.valueOf(type), id.target.name,
                                              String.valueOf(id.execNum), id.owner});
    }

    /** The delivery details of all executions of the type owned by the session's user. */
    public VdbCachedResultSet getAllNotificationDetails(int type, VxxOEMKey key)
        throws VdbSQLException, VdbLostConnectionException
    {
        String owner;
        try
        {
            // An invalid key surfaces as a VdbSQLException carrying its reason, and the owner then
            // restricts the rows to that user's executions.
            owner = sessionService.getPrincipalForOEMKey(key).getName();
        }
        catch (VxxInvalidOEMKeyException e)
        {
            throw new VdbSQLException(e.reason, 0, 0, "");
        }
        String sql = VdmSQL.s_sSelectAllNotfnDetailsStmt.replaceFirst("%s", "type = ? AND owner = ?");
        return cachedQuery(sql, new String[] {String.valueOf(type), owner});
    }

    /** Drops the delivery details of one execution, in the caller's transaction. */
    public void deleteNotificationDetails(VdbReadWriteTransaction tr, long type, VdiObjectExecID id)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        // A transaction session is taken only to create the statement; the delete runs in the
        // caller's transaction, so committing it is the caller's job.
        VdbTransactionSession s = sessionService.getTransactionSession();
        try
        {
            // The long type is narrowed to int before binding.
            execute(s, tr, VdmSQL.s_sDeleteNotfnDetailsStmt.replaceFirst("%s", "type = ? AND execNum = ?"),
                    new Object[] {Integer.valueOf((int)type), Integer.valueOf(id.execNum)});
        }
        finally
        {
            sessionService.releaseSession(s);
        }
    }

    /**
     * Uses an auto-commit session released in finally; the cached result set stays usable after
     * the release.
     */
    private VdbCachedResultSet cachedQuery(String sql, String[] binds)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        try
        {
            return s.executeCachedQueryWithBinds(sql, binds);
        }
        finally
        {
            sessionService.releaseSession(s);
        }
    }

    //------------------------------------------------ mail

    /** Sends a short test mail to the address through the OMS's SMTP server. */
    public boolean sendTestEmail(VxxOEMKey key, String address)
    {
        // The default locale is used only to look up the SMTP settings.
        Locale locale = Locale.getDefault();
        return sendMail(address, "Test message from the Management Server",
                        "This is a test message from the Management Server.", locale);
    }

    /**
     * Never throws: unreadable settings, an empty server or address, and any MessagingException
     * each yield false, and the first and last are traced.
     */
    boolean sendMail(String address, String subject, String body, Locale locale)
    {
        String server, from;
        try
        {
            server = m_globalInfo.getSMTPServer(locale);
            from = m_globalInfo.getSMTPEmail(locale);
        }
        catch (VdmGlobalInfoException e)
        {
            VxxtTRACE.out("VdmNotificationManager: no SMTP settings: " + e.reason, 16);
            return false;
        }
        if (server == null || server.length() == 0 || address == null || address.length() == 0)
            return false;
        try
        {
            Properties props = new Properties();
            props.put("mail.smtp.host", server);
            Session session = Session.getInstance(props);
            MimeMessage msg = new MimeMessage(session);
            msg.setFrom(new InternetAddress(from));
            // InternetAddress.parse accepts a comma-separated list, so one call can address
            // several recipients.
            msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(address));
            msg.setSubject(subject);
            msg.setSentDate(new Date());
            msg.setText(body);
            // No port property is set, so JavaMail's default SMTP port is used on the host set in
            // mail.smtp.host.
            Transport.send(msg);
            return true;
        }
        catch (MessagingException e)
        {
            VxxtTRACE.out("VdmNotificationManager: mail to " + address + " failed: " + e, 16);
            return false;
        }
    }

    //------------------------------------------------ paging

    public String[] getPagingProtocols()
    {
        // A fixed list that does not consult the repository.
        return new String[] {"TAP", "UCP"};
    }

    /** The attributes of a carrier, as "name=value" strings. */
    public String[] getCarrierAttributes(String carrier)
    {
        // The phone entry joins three fields with dashes, e.g. country 1, area 555, number 0100
        // gives "phone=1-555-0100"; an unknown carrier or a lookup failure gives an empty array.
        try
        {
            VdvPagingCarrierInfo ci = getPagingCarrier(carrier);
            return new String[] {"server=" + ci.pagingServerName, "type=" + ci.type.value(),
                                 "protocol=" + ci.protocol, "timeout=" + ci.timeout,
                                 "phone=" + ci.countryCode + "-" + ci.areaCode + "-" + ci.phoneNumber};
        }
        catch (VdvPagingCarrierException e)
        {
            return new String[0];
        }
    }

    /** Pages a user with the carrier, PIN and message given as CARRIER, PIN and MESSAGE pairs. */
    public boolean sendPage(String user, VdiNameValuePair[] attr) throws VdvPagingDeliveryException
    {
        // Names match case-insensitively and a repeated name keeps its last value; without a
        // MESSAGE pair an empty message is sent.
        String carrier = null, pin = null, message = "";
        for (int i = 0; i < attr.length; i++)
        {
            if ("CARRIER".equalsIgnoreCase(attr[i].name))
                carrier = attr[i].value;
            else if ("PIN".equalsIgnoreCase(attr[i].name))
                pin = attr[i].value;
            else if ("MESSAGE".equalsIgnoreCase(attr[i].name))
                message = attr[i].value;
        }
        // Any failure, including an unknown or missing carrier, becomes a
        // VdvPagingDeliveryException carrying the cause's text.
        try
        {
            VdvPagingCarrierInfo ci = getPagingCarrier(carrier);
            return m_paging.sendPage(new VdvLocale("", "", ""), ci.pagingServerName, ci, pin, message);
        }
        catch (Exception e)
        {
            throw new VdvPagingDeliveryException(e.toString());
        }
    }

    /**
     * Uses the carrier object as given rather than a stored one, so a carrier can be tried before
     * it is added; any failure is traced and reported as false.
     */
    public boolean sendTestPage(VdvLocale locale, String pin, VdvPagingCarrierInfo carrier)
    {
        try
        {
            return m_paging.sendPage(locale, carrier.pagingServerName, carrier, pin,
                                     "Test page from the Management Server");
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            return false;
        }
    }

    public VdvPagingServerInfo[] getPagingServers() throws VdvPagingCarrierException
    {
        try
        {
            // Each row's single column is a paging server name.
            String[][] rows = query(VdmSQL.s_sSelectPagingServers, new Object[0], 1);
            VdvPagingServerInfo[] out = new VdvPagingServerInfo[rows.length];
            for (int i = 0; i < rows.length; i++)
                out[i] = new VdvPagingServerInfo(rows[i][0]);
            return out;
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    /** A paging server is known once it answers a ping; its node is recorded with its IOR. */
    public void addPagingServer(String server) throws VdvPagingCarrierException
    {
        // The ping comes first, so an unreachable server is rejected before the repository is
        // touched.
        if (!m_paging.pingPagingServer(server))
            throw new VdvPagingCarrierException();
        try
        {
            // Update-then-insert: an update count of 0 means no row matched the node, so one is
            // inserted; a second add of the same server updates instead. The two bind arrays
            // differ in order to match their statements.
            if (update(VdmSQL.s_sUpdateServiceIOR, new Object[] {"", PAGING_SERVICE, server}) == 0)
                update(VdmSQL.s_sInsertServiceIOR, new Object[] {PAGING_SERVICE, server, ""});
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    /** The service type under which paging servers are recorded. */
    static final String PAGING_SERVICE = "PagingServer";

    public void deletePagingServer(String server) throws VdvPagingCarrierException
    {
        try
        {
            update(VdmSQL.s_sDeleteServiceIOR, new Object[] {PAGING_SERVICE, server});
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    public boolean pingPagingServer(String server)
    {
        return m_paging.pingPagingServer(server);
    }

    public VdvPagingCarrierInfo[] getPagingCarriers(String server) throws VdvPagingCarrierException
    {
        try
        {
            // All carriers are read, then filtered in Java on column 0 case-insensitively; a null
            // or empty server name returns every carrier.
            String[][] rows = query(VdmSQL.s_sSelectPagingCarriers, new Object[0], 11);
            Vector v = new Vector();
            for (int i = 0; i < rows.length; i++)
                if (server == null || server.length() == 0 || server.equalsIgnoreCase(rows[i][0]))
                    v.addElement(toCarrier(rows[i]));
            VdvPagingCarrierInfo[] out = new VdvPagingCarrierInfo[v.size()];
            v.copyInto(out);
            return out;
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    /**
     * Asks for 11 columns, as toCarrier expects; with no row it throws, and with several rows only
     * the first is used.
     */
    public VdvPagingCarrierInfo getPagingCarrier(String carrierName) throws VdvPagingCarrierException
    {
        String[][] rows;
        try
        {
            rows = query(VdmSQL.s_sSelectPagingCarrier, new Object[] {carrierName}, 11);
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
        if (rows.length == 0)
            throw new VdvPagingCarrierException();
        return toCarrier(rows[0]);
    }

    public void addPagingCarrier(VdvPagingCarrierInfo c) throws VdvPagingCarrierException
    {
        try
        {
            // The next id comes back as a string and is parsed; the id query and the insert each
            // run in their own auto-commit session.
            String[][] id = query(VdmSQL.s_sNextPagingCarrierID, new Object[0], 1);
            update(VdmSQL.s_sInsertPagingCarrierInfo, new Object[] {c.pagingServerName,
                   Integer.valueOf(id[0][0]), c.carrierName, Integer.valueOf(c.type.value()),
                   Integer.valueOf(c.timeout), Integer.valueOf(c.connectDelay), c.protocol,
                   Integer.valueOf(c.countryCode), Integer.valueOf(c.areaCode), c.phoneNumber, c.suffix});
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    public void deletePagingCarrier(String carrierName) throws VdvPagingCarrierException
    {
        try
        {
            update(VdmSQL.s_sDeletePagingCarrierInfo, new Object[] {carrierName});
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    /**
     * The carrier name is the last bind and selects the row, so this method cannot rename a
     * carrier.
     */
    public void updatePagingCarrier(VdvPagingCarrierInfo c) throws VdvPagingCarrierException
    {
        try
        {
            update(VdmSQL.s_sUpdatePagingCarrierInfo, new Object[] {c.pagingServerName,
                   Integer.valueOf(c.type.value()), Integer.valueOf(c.timeout),
                   Integer.valueOf(c.connectDelay), c.protocol, Integer.valueOf(c.countryCode),
                   Integer.valueOf(c.areaCode), c.phoneNumber, c.suffix, c.carrierName});
        }
        catch (Exception e)
        {
            throw carrierException(e);
        }
    }

    /**
     * The array positions must match the select list: server, id, name, pager type, timeout,
     * connect delay, protocol, country code, area code, phone number, suffix. A NULL suffix
     * becomes empty, and Integer.parseInt throws NumberFormatException on a NULL numeric column.
     */
    private static VdvPagingCarrierInfo toCarrier(String[] r)
    {
        return new VdvPagingCarrierInfo(r[0], Integer.parseInt(r[1]), r[2],
                VdvPagerEnum.from_int(Integer.parseInt(r[3])), Integer.parseInt(r[4]),
                Integer.parseInt(r[5]), r[6], Integer.parseInt(r[7]), Integer.parseInt(r[8]),
                r[9], r[10] == null ? "" : r[10], false, VdvObjState.from_int(0));
    }

    /**
     * Traces the cause and returns a new exception without message, so callers write throw
     * carrierException(e) and the detail survives only in the trace.
     */
    private static VdvPagingCarrierException carrierException(Exception e)
    {
        VxxtTRACE.out(e);
        return new VdvPagingCarrierException();
    }

    //------------------------------------------------ repository helpers

    private String[][] query(String sql, Object[] params, int columns)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(sql);
            bind(stmt, params);
            VdbResultSet rs = s.executeQuery(stmt);
            Vector rows = new Vector();
            while (rs.next())
            {
                String[] row = new String[columns];
                for (int i = 0; i < columns; i++)
                    row[i] = rs.getString(i + 1);
                rows.addElement(row);
            }
            String[][] out = new String[rows.size()][];
            rows.copyInto(out);
            return out;
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /**
     * Returns the affected row count, which addPagingServer relies on to choose between update and
     * insert.
     */
    private int update(String sql, Object[] params) throws VdbSQLException, VdbLostConnectionException
    {
        VdbAutoCommitSession s = sessionService.getAutoCommitSession();
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(sql);
            bind(stmt, params);
            return s.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
            sessionService.releaseSession(s);
        }
    }

    /**
     * Runs inside the given transaction and never commits; the statement is closed even when
     * execution fails.
     */
    private static int execute(VdbTransactionSession s, VdbReadWriteTransaction t, String sql, Object[] params)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        VdbStatement stmt = null;
        try
        {
            stmt = s.createStatement(sql);
            bind(stmt, params);
            return t.executeDML(stmt);
        }
        finally
        {
            Vdb.forceStatementClose(stmt);
        }
    }

    /**
     * Binds by position: Integer as int, Long as long, everything else cast to String, so a null
     * passes as a null string and any other type throws ClassCastException.
     */
    private static void bind(VdbStatement stmt, Object[] params)
        throws VdbSQLException, VdbLostConnectionException
    {
        stmt.clearParameters();
        for (int i = 0; i < params.length; i++)
        {
            if (params[i] instanceof Integer)
                stmt.bindParameter(((Integer)params[i]).intValue());
            else if (params[i] instanceof Long)
                stmt.bindParameter(((Long)params[i]).longValue());
            else
                stmt.bindParameter((String)params[i]);
        }
    }
}
