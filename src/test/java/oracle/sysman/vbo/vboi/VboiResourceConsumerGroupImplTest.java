/*
 * Creates the dictionary tables for resource consumer groups and their grants under an in-memory
 * schema named sys, and seeds one existing group. It then compares the PL/SQL block the servant
 * generates for a new group and for a changed existing one. Both blocks clear and create a pending
 * area, make the one resource manager call, and submit the pending area.
 */
package oracle.sysman.vbo.vboi;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

import org.junit.Test;

/**
 * The resource consumer group servant: a new group and a change to an existing one (as the
 * database's dictionary lists it) show the resource manager calls that make them.
 */
public class VboiResourceConsumerGroupImplTest
{
    private static final String ENGINE =
        "jdbc:h2:mem:{sid};MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=KEY,VALUE";

    @Test
    public void cpuMethodIsSetByTheGroupsStatement() throws Exception
    {
        System.setProperty("oracle.jdbc.engine", ENGINE);
        VdbSessionFactory factory = new VdbSessionFactory(false, false);
        VdbAutoCommitSession session = factory.getAutoCommitSession(
            new VxxTargetCredentials("SYSTEM", "MANAGER", "localhost:1521:vboircg", "NORMAL",
                                     Locale.US.toString()));
        try
        {
            // The tables sit in schema sys under the dictionary view names, so queries qualified
            // with sys resolve in this database.
            session.executeDDL("create schema sys");
            session.executeDDL("create table sys.dba_rsrc_consumer_groups (consumer_group varchar2(30),"
                               + " cpu_method varchar2(30), comments varchar2(2000), status varchar2(30), mandatory varchar2(3))");
            // BATCH is the group later loaded with initExisting; its comment night jobs reappears
            // as new_comment in the update call.
            session.executeDML("insert into sys.dba_rsrc_consumer_groups values ('BATCH', 'ROUND-ROBIN', 'night jobs', 'ACTIVE', 'NO')");
            session.executeDDL("create table sys.dba_rsrc_consumer_group_privs"
                               + " (grantee varchar2(30), granted_group varchar2(30), grant_option varchar2(3), initial_group varchar2(3))");

            VboiResourceConsumerGroupImpl group = new VboiResourceConsumerGroupImpl();
            group.initCreating(Locale.US, session);
            group.setName("REPORTS");
            group.setCPUMethod("RUN-TO-COMPLETION");
            // A new group with no comment set is created with comment ' ' and the chosen cpu_mth.
            assertEquals("BEGIN\n\tdbms_resource_manager.clear_pending_area();\n\tdbms_resource_manager.create_pending_area();\n"
                         + "\tdbms_resource_manager.create_consumer_group(consumer_group => 'REPORTS', comment => ' ',"
                         + " cpu_mth => 'RUN-TO-COMPLETION');\n\tdbms_resource_manager.submit_pending_area();\nEND;",
                         group.getSQLText());

            group = new VboiResourceConsumerGroupImpl();
            // Loading BATCH through initExisting switches the generated call from
            // create_consumer_group to update_consumer_group, whose parameters carry the new_
            // prefix.
            group.initExisting(Locale.US, session, "BATCH", 3);
            // Only the CPU method changes; the comment is carried over from the seeded row rather
            // than left blank.
            group.setCPUMethod("RUN-TO-COMPLETION");
            assertEquals("BEGIN\n\tdbms_resource_manager.clear_pending_area();\n\tdbms_resource_manager.create_pending_area();\n"
                         + "\tdbms_resource_manager.update_consumer_group(consumer_group => 'BATCH', new_comment => 'night jobs',"
                         + " new_cpu_mth => 'RUN-TO-COMPLETION');\n\tdbms_resource_manager.submit_pending_area();\nEND;",
                         group.getSQLText());
        }
        finally
        {
            factory.releaseSession(session);
        }
    }
}
