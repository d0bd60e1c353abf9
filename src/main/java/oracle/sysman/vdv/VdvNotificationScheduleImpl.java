/*
 * Keeps one notification schedule in memory, saves it to and loads it from the
 * SMP_VDV_NOTIFICATION_SCHEDULE table, and answers which notification services apply at the
 * current moment. Each database operation looks up the "vds" reference on the application server,
 * takes a session from it and hands it back through closeSession in a finally block. save runs
 * getUserId, deleteInterval and insertInterval inside one read-write transaction and commits once
 * at the end. restore reads through a private auto-commit session instead. getServicesForInterval
 * shifts the shared schedule to the local time zone for its lookup and always shifts it back to
 * GMT.
 */
package oracle.sysman.vdv;

import java.util.GregorianCalendar;

import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbReadWriteTransaction;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSession;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vdb.VdbTransactionSession;
import oracle.sysman.vds.VdsImpl;
import oracle.sysman.vxa.VxaAppServer;
import oracle.sysman.vxx.vxxSchedule.VxxInterval;
import oracle.sysman.vxx.vxxSchedule.VxxNotificationSchedule;
import oracle.sysman.vxx.vxxSchedule.VxxSchedule;

/**
   Holds a user's notification schedule and stores it in / loads it from the
   SMP_VDV_NOTIFICATION_SCHEDULE table. Database sessions are obtained from and
   returned to the VdsImpl object registered with the application server.
 */

public
class VdvNotificationScheduleImpl
     implements
        VdvNotificationScheduleOperations,
        VdvConstants
{
     /**
      * Registry that supplies the "vds" reference; it is looked up again on every save, restore
      * and closeSession call rather than cached.
      */
     private VxaAppServer m_AppServer;

     VdvNotificationScheduleImpl(VxaAppServer   appServer)
     {
          m_AppServer = appServer;
          // A null server is rejected at construction, so the later getReference calls can assume
          // a server exists.
          if ( m_AppServer == null )
          {
               throw new IllegalStateException();
          }
     }

     public void setSchedule(VxxSchedule   schedule)
     {
          // Checked exceptions from the schedule are printed and not rethrown, so callers cannot
          // tell whether the update took effect.
          try                    { m_schedule.setSchedule(schedule); }
          catch(ClassNotFoundException   exc)  { exc.printStackTrace(); }
          catch(java.io.IOException   exc)     { exc.printStackTrace(); }
     }

     public VxxSchedule getSchedule()
     {
          VxxSchedule schedule = null;
          // On IOException the stack trace is printed and null is returned, so callers must handle
          // a null schedule.
          try                    { schedule = m_schedule.getSchedule(); }
          catch(java.io.IOException   exc) { exc.printStackTrace(); }
          return schedule;
     }


     /**
          Returns the names of the notification services enabled for the current time.
     */
     public synchronized String[] getServicesForInterval()
     {
          // Starts as an empty array, so a time with no matching interval yields zero services
          // rather than null.
          String[]  services = new String[0];

          try
          {
               // The shared schedule is shifted to the local zone here and shifted back in the
               // finally block. save, restore and insertInterval synchronize on this object too;
               // getSchedule and setSchedule do not.
               m_schedule.adjustIntervalToCurrentTZ();

               VxxInterval   interval = m_schedule.getIntervalAt(new GregorianCalendar());
               // The early return still runs the finally block, so the schedule is returned to
               // GMT.
               if ( interval == null ) { return services; }

               int services_length    = 0;
               // Look and see what services have been enabled for the current interval:
               boolean       email    = false;
               boolean       paging   = false;
               // Each known value sets the array size and the service flags together. Any other
               // value throws, and the finally block still restores GMT.
               switch( interval.VALUE )
               {
               case 101:
                    services_length += 1;
                    paging = true;
                    break;
               case 102:
                    services_length += 1;
                    email = true;
                    break;
               case 103:
                    services_length += 2;
                    paging = true;
                    email = true;
                    break;
               default: throw new RuntimeException("Unknown IntervalValue/notification type");
               }
               services = new String[services_length];
               // The loop body fills both slots itself. For 103 with size 2: paging goes to [0]
               // and i becomes 1, email goes to [1], then the loop's i++ makes 2 and it stops. For
               // 101, only [0] gets "Paging"; for 102, only [0] gets "Email".
               for ( int i = 0; i < services_length; i++ )
               {
                    if ( paging ) { services[i++] = new String("Paging"); }
                    if ( email  ) { services[i]   = new String("Email");  }
               }
          }
          finally
          {
               // Finally is safer because the lines above might throw an exception:
               m_schedule.adjustIntervalToGMTZ();
          }
          return services;
     }


     /**
          Stores the current schedule for the given user in a read-write transaction.
     */
    public synchronized void save(String   username)
    {
        // release at finally
        VdbTransactionSession vdbSession = null;
        VdbReadWriteTransaction dbTrans = null;
        try  {
                // The session pool is looked up on every save, and the same object is used again
                // by closeSession to release the session.
                VdsImpl         vds         = (VdsImpl)   m_AppServer.getReference("vds");

                vdbSession = vds.getTransactionSession();
                if ( vdbSession == null ) {
                        throw new RuntimeException("No transaction sessions available");
                }
                dbTrans = vdbSession.startReadWriteTransaction();
                // The lookup uses the same transaction as the later delete and insert, so all
                // three run under the single commit.
                Integer user_id = getUserId(username, vdbSession, dbTrans);
                // This unchecked exception leaves the transaction uncommitted and propagates to
                // the caller; the finally block still releases the session.
                if ( user_id == null ) {
                        throw new IllegalStateException(
                              new StringBuffer().append("Could not find user ").append(username).
                              append(" in vdv tables").toString()
                        );
                }
                int int_user_id  = user_id.intValue();

                // If the schedule cannot be serialized, the transaction is rolled back and the
                // stored schedule is kept.
                byte[]  schedArr = new byte[0];
                try {
                        // The schedule is serialized before any row is deleted, so a failure here
                        // leaves the stored row untouched.
                        schedArr = m_schedule.getSchedule().notificationSchedule;
                } catch ( java.io.IOException  io_exc ) {
                        io_exc.printStackTrace();
                        rollbackTransaction(dbTrans);
                        return;
                }

                // Replace any stored schedule of this user with the current one.
                deleteInterval(vdbSession, dbTrans, int_user_id);
                // The insert follows the delete in the same transaction, so after the commit at
                // most this one row exists for the user.
                insertInterval(vdbSession, dbTrans, int_user_id, schedArr);

                // Nothing is visible to other sessions until this commit; any earlier checked
                // failure leads to a rollback instead.
                dbTrans.executeCommit();
        } catch (VdbTransactionException exc) {
                exc.printStackTrace();
                rollbackTransaction(dbTrans);
                return;
        } catch (VdbLostConnectionException exc) {
                // No rollback is attempted when the connection is lost; the session is still
                // handed back by the finally block.
                exc.printStackTrace();
                return;
        } catch (VdbSQLException exc) {
                exc.printStackTrace();
                rollbackTransaction(dbTrans);
                return;
        } finally {
                // Runs on every exit path, including the early returns after a rollback.
                closeSession(vdbSession);
        }
    }
      void closeSession(VdbSession session)
      {
          // Tolerating null lets finally blocks call this even when no session was obtained.
          if (session == null) { return; }
          VdsImpl vds = (VdsImpl) m_AppServer.getReference("vds");
          vds.releaseSession(session);
      }

      /*
        Loads the stored notification schedule of the given user.
     */

     synchronized void restore(String username)
     {
          VdbAutoCommitSession sess      = null;
          VdbStatement         stmt      = null;
          try
          {
               VdsImpl vds  = (VdsImpl)m_AppServer.getReference("vds");
               try
               {
                    sess = vds.getPrivateAutoCommitSession();
               }
               catch ( VdbLostConnectionException ex1 )
               {
                    // A lost connection while acquiring the session becomes an unchecked
                    // exception; the finally block then passes a null session to closeSession.
                    throw new RuntimeException("No autocommit sessions available");
               }
               String sql_stmt =
               " SELECT * FROM  SMP_VDV_NOTIFICATION_SCHEDULE" +
               " WHERE user_id IN " +
               " (SELECT user_id FROM SMP_VDV_USER WHERE user_name = ? ) ";
               stmt    = sess.createStatement(sql_stmt);
               stmt.clearParameters();
               // Names are compared in upper case, matching the lookup in getUserId, so a
               // mixed-case argument finds the stored user.
               stmt.bindParameter(username.toUpperCase());
               VdbResultSet      resSet = sess.executeQuery(stmt);
               // The early return still runs the finally block, so the statement is closed and the
               // session is released.
               if ( resSet == null )
               {
                    return;
               }
               int notschedColIdx = resSet.findColumn("SCHEDULE");
               // Each row replaces the in-memory schedule, so if the subquery matches several
               // rows, the last row read wins. With no rows, the schedule keeps its previous
               // content.
               while (resSet.next())
               {
                    byte[]  schedBytes    = resSet.getBytes(notschedColIdx);
                    // A row that cannot be deserialized is reported and skipped, and the loop goes
                    // on to the next row.
                    try              { m_schedule.setSchedule(new VxxSchedule(schedBytes)); }
                    catch(ClassNotFoundException    cnf) { cnf.printStackTrace(); }
                    catch(java.io.IOException    io_exc) { io_exc.printStackTrace(); }

               }
          }
          catch (VdbLostConnectionException exc)
          {
               System.err.println(exc);
               exc.printStackTrace();
               return;
          }
          catch (VdbSQLException exc)
          {
               System.err.println(exc);
               exc.printStackTrace();
               return;
          }
          finally
          {
               // The statement is closed before its session is released.
               Vdb.forceStatementClose(stmt);
               closeSession(sess);
          }
     }


    void rollbackTransaction(VdbReadWriteTransaction t) {
    try {
        // Rollback failures are only printed, so the caller's error handling goes on to its own
        // return and to releasing the session.
        t.executeRollback();
    }  catch (VdbLostConnectionException e1) {
        e1.printStackTrace();
    } catch (VdbSQLException e2) {
        e2.printStackTrace();
    } catch (VdbTransactionException e3) {
        e3.printStackTrace();
    }
    }

    Integer getUserId(String username,
                                VdbTransactionSession vdbSession,
                                VdbReadWriteTransaction dbTrans)
                    throws VdbTransactionException,
                            VdbLostConnectionException,
                            VdbSQLException {
        VdbStatement stmt = null;
        int user_id = 0;
        try {
            String sql =
                " SELECT user_id "+
                " FROM SMP_VDV_USER" +
                " WHERE user_name = ?";
            stmt = vdbSession.createStatement(sql);
            stmt.clearParameters();
            // Uses the same upper-case form as restore.
            stmt.bindParameter(username.toUpperCase());
            VdbResultSet    rs = dbTrans.executeQuery(stmt);
            // There should only be one or zero users with a given username:
            if ( !(rs.next()) ) { return null; }
            // Only the first row is read; any further rows with the same name are ignored.
            int rsColIndex = rs.findColumn("USER_ID");
            user_id        = rs.getInt(rsColIndex);
        } finally {
            Vdb.forceStatementClose( stmt);
        }
        // A boxed value is returned so that null can signal an unknown user.
        return new Integer( user_id);
    }

    void deleteInterval(VdbTransactionSession vdbSession,
                                VdbReadWriteTransaction dbTrans,
                                int     user_id)
                    throws VdbTransactionException,
                            VdbLostConnectionException,
                            VdbSQLException {
        VdbStatement stmt = null;
        try {
            // Removes every stored schedule row of the user, not just one, before insertInterval
            // adds the new one.
            String sql = " DELETE FROM SMP_VDV_NOTIFICATION_SCHEDULE" +
                                " WHERE user_id = ?";
            stmt  = vdbSession.createStatement(sql);
            stmt.clearParameters();
            stmt.bindParameter(user_id);
            dbTrans.executeDML(stmt);
        } finally {
            Vdb.forceStatementClose( stmt );
        }
    }

    synchronized void insertInterval(VdbTransactionSession vdbSession,
                                VdbReadWriteTransaction dbTrans,
                                int user_id_int,
                                byte[]  schedArr)
                    throws VdbTransactionException,
                            VdbLostConnectionException,
                            VdbSQLException {
        VdbStatement stmt = null;
        try {
            String sql =
                " INSERT INTO SMP_VDV_NOTIFICATION_SCHEDULE" +
                " (user_id, schedule) " +
                " VALUES (?, ?) ";
            stmt  = vdbSession.createStatement(sql);
            stmt.clearParameters();
            // Parameters bind by position, so this order must match the (user_id, schedule) column
            // list above.
            stmt.bindParameter(user_id_int);
            stmt.bindParameter(schedArr);
            dbTrans.executeDML(stmt);
        } finally {
            Vdb.forceStatementClose(stmt);
        }
    }

     // Holds the notification schedule that is saved and restored by this object.
     private VxxNotificationSchedule    m_schedule = new VxxNotificationSchedule();
}
