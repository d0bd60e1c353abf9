/*
 * Builds one shared list of named SQL statements for resource plan work: reading plan and
 * directive details, counting directives, reading and setting the active plan, dropping a plan,
 * listing related jobs and reading the database time. The constructor is private and runs once for
 * the static sqlList instance, so all callers look statements up through that single object. Each
 * query with a ? takes the plan name as its bind value.
 */
package oracle.sysman.vbo.vboi;

import oracle.sysman.vdb.VdbSQLList;

public class VboiResourcePlanSQLList extends VdbSQLList
{
   static final VboiResourcePlanSQLList sqlList = new VboiResourcePlanSQLList();
   
   private VboiResourcePlanSQLList()
   {
      addSQLItem("ResourcePlanDetails",
                     "SELECT plan, num_plan_directives, cpu_method, max_active_sess_target_mth, " +
                     "parallel_degree_limit_mth, comments, status, mandatory " +
                     "FROM sys.dba_rsrc_plans WHERE plan = ? ORDER BY 1");
      // Same as ResourcePlanDetails except for the fourth column, which reads active_sess_pool_mth
      // instead of max_active_sess_target_mth.
      addSQLItem("ResourcePlanDetails82",
                     "SELECT plan, num_plan_directives, cpu_method, active_sess_pool_mth, " +
                     "parallel_degree_limit_mth, comments, status, mandatory " +
                     "FROM sys.dba_rsrc_plans WHERE plan = ? ORDER BY 1");
      addSQLItem("ResourcePlanDirectiveDetails",
                     "SELECT DISTINCT group_or_subplan, type, " +
                     "cpu_p1, cpu_p2, cpu_p3, cpu_p4, " +
                     "cpu_p5, cpu_p6, cpu_p7, cpu_p8, " +
                     "parallel_degree_limit_p1, " +
                     "comments " +
                     "FROM sys.dba_rsrc_plan_directives " +
                     "WHERE plan = ? " +
                     "ORDER BY 1");
      // Extends ResourcePlanDirectiveDetails from 12 to 19 columns by adding the session pool,
      // queueing, switch, execution-time and undo columns.
      addSQLItem("ResourcePlanDirectiveDetails901",
                     "SELECT DISTINCT group_or_subplan, type, " +
                     "cpu_p1, cpu_p2, cpu_p3, cpu_p4, " +
                     "cpu_p5, cpu_p6, cpu_p7, cpu_p8, " +
                     "parallel_degree_limit_p1, " +
                     "comments, " +
                     "active_sess_pool_p1, queueing_p1, switch_group, " +
                     "switch_time, switch_estimate, " +
                     "max_est_exec_time, undo_pool " +
                     "FROM sys.dba_rsrc_plan_directives " +
                     "WHERE plan = ? " +
                     "ORDER BY 1");
      addSQLItem("ResourcePlanDirectiveCount",
                     "SELECT num_plan_directives " +
                     "FROM sys.dba_rsrc_plans " +
                     "WHERE plan = ?");
      addSQLItem("GetActivePlan", "SELECT value FROM v$parameter WHERE name = 'resource_manager_plan'");
      // The statement stops at the equals sign, so the caller must append the plan value before
      // running it.
      addSQLItem("SetActivePlan", "ALTER SYSTEM SET resource_manager_plan = ");
      // The %s slot takes the plan name; the pending area is cleared and recreated before the
      // cascade delete, and the delete is applied by submitting the area.
      addSQLItem("DropResourcePlan",
                     "BEGIN\n" +
                     "dbms_resource_manager.clear_pending_area();\n" +
                     "dbms_resource_manager.create_pending_area();\n" +
                     "dbms_resource_manager.delete_plan_cascade('%s');\n" +
                     "dbms_resource_manager.submit_pending_area();\n" +
                     "END;");
      addSQLItem("QueryJobs",
                     "SELECT job, what, interval, log_user, broken " +
                     "FROM sys.dba_jobs WHERE what like '%OEM_PLAN%' ");
      addSQLItem("GetSysDate", "SELECT to_char(sysdate, 'HH24:MI') FROM dual");
   }
}
