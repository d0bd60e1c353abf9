package oracle.sysman.vbo.vboi;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboDiffNotAppliedException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASessionPackage.VdbSPFileInfo;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vxx.vxxn.VxxnStringUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implementation class for VboiResourcePlan
 */

public class VboiResourcePlanImpl
    extends VboDBObjectImpl
    implements VboiResourcePlanOperations
{
    // Symbolic constants
    private static final int UNLIMITED_FLAG = -1;
    /**
     * Value that servers before 9.2 use for "unlimited". initializeDirectives maps it back to
     * UNLIMITED_FLAG when reading, so the attributes only ever hold -1 for unlimited.
     */
    private static final int PRE92_UNLIMITED_FLAG = 1000000;

    // Instance Data
    private VboiResourcePlanAttributes original = null;
    /**
     * "original" is the snapshot of what the server holds, and "current" holds pending edits.
     * getAlterPlanSQL emits SQL only for the differences between the two.
     */
    private VboiResourcePlanAttributes current = null;

    // DB Version Info (Initialized to earliest version)
    private boolean dbVersion82OrLater = false;
    private boolean dbVersion90OrLater = false;
    private boolean dbVersion92OrLater = false;
    /**
     * Set once by dbVersionInit; later calls return straight away and do not query the server
     * again.
     */
    private boolean dbVersionInitialized = false;

    /**
     * Constructor for class VboiResourcePlanImpl
     *
     */
    public VboiResourcePlanImpl()
    {
        super();

        original = new VboiResourcePlanAttributes();
        current = new VboiResourcePlanAttributes();
    }

    /**
     * getTieObject
     *
     * @return   The tieObject value
     */
    public VboObject getTieObject()
    {
        return new _tie_VboiResourcePlan(this);
    }

    /**
     * getImplObject
     *
     * @param obj       The tie object
     * @return          The implObject value
     */
    protected VboObjectImpl getImplObject(VboObject obj)
    {
        return (VboObjectImpl)((_tie_VboiResourcePlan)obj)._delegate();
    }

    /**
     * getCurrent
     *
     * @return   The current value
     */
    protected VboAttributesObject getCurrent()
    {
        return current;
    }

    /**
     * getOriginal
     *
     * @return   The original value
     */
    protected VboAttributesObject getOriginal()
    {
        return original;
    }

    /**
     * setCurrent
     *
     */
    protected void setCurrent(VboAttributesObject current)
    {
        this.current = (VboiResourcePlanAttributes)current;
    }

    /**
     * setOriginal
     *
     */
    protected void setOriginal(VboAttributesObject original)
    {
        this.original = (VboiResourcePlanAttributes)original;
    }

    /**
     * dbVersionInit
     *
     * Set all dbVersion flags.
     *
     * @exception VboInitFailureException  Thrown if a failure occurs
     */
    protected void dbVersionInit()
        throws VboInitFailureException
    {
        // The version flags are computed once per object. If the connection fails, the flag stays
        // false, so a later call tries again.
        if (dbVersionInitialized)
        {
            return;
        }

        try
        {
            // Each flag is independent. A server at 9.2 sets all three flags, and an 8.1 server
            // sets none. Until initialization succeeds, the flags default to the oldest behaviour.
            dbVersion82OrLater = (compareDBVersionTo("8.2") >= 0);
            dbVersion90OrLater = (compareDBVersionTo("9.0") >= 0);
            dbVersion92OrLater = (compareDBVersionTo("9.2") >= 0);

            dbVersionInitialized = true;
        }
        catch (VdbLostConnectionException e)
        {
            e.printStackTrace();
            throw new VboInitFailureException(0, e.toString(), new String[0]);
        }
        catch (VdbSQLException e)
        {
            e.printStackTrace();
            throw new VboInitFailureException(0, e.toString(), new String[0]);
        }
    }

    /**
     * initFromDataSource
     *
     * @param initLevel              Bit flags of the parts to initialize
     * @exception VboInitFailureException  Thrown if a failure occurs
     */
    protected void initFromDataSource(int initLevel)
        throws VboInitFailureException
    {

        // Bit 1 loads the plan-level attributes and bit 2 loads the directives. For example, an
        // initLevel of 3 loads both, general first, so the version flags that initializeDirectives
        // relies on are set before it runs.
        if ((initLevel & VboiResourcePlan.GENERAL_INIT) > 0)
        {
            initializeGeneral();
            setInit(VboiResourcePlan.GENERAL_INIT);
        }
        if ((initLevel & VboiResourcePlan.DIRECTIVES_INIT) > 0)
        {
            initializeDirectives();
            setInit(VboiResourcePlan.DIRECTIVES_INIT);
        }
    }

    /**
     * createLikeInit
     *
     */
    protected void createLikeInit()
        throws VboInitFailureException
    {
        // Call parent to do what ever it does
        super.createLikeInit();

        current.isActive = false;
    } // createLikeInit

    /**
     * getCpuAt - Get information from directive.
     *
     * @param index  Zero based Index into the Vector of directives
     * @param value  Indicates which of the Cpu_ values is wanted
     *
     * @return       The cpuAt value
     */
    protected int getCpuAt(int index, int value)
    {
        int ret;
        VboiResourcePlanDirective directive;

        // Throws ArrayIndexOutOfBoundsException if index is not below the number of current
        // directives.
        directive = (VboiResourcePlanDirective) current.directives.elementAt(index);

        // The level is zero-based, so value 0 maps to cpu_p1 and value 7 to cpu_p8. Any value
        // outside 0 to 7 yields 0 and does not fail.
        switch (value + 1)
        {
            case 1:
                ret = directive.cpu_p1;
                break;
            case 2:
                ret = directive.cpu_p2;
                break;
            case 3:
                ret = directive.cpu_p3;
                break;
            case 4:
                ret = directive.cpu_p4;
                break;
            case 5:
                ret = directive.cpu_p5;
                break;
            case 6:
                ret = directive.cpu_p6;
                break;
            case 7:
                ret = directive.cpu_p7;
                break;
            case 8:
                ret = directive.cpu_p8;
                break;
            default:
                ret = 0;
        }
        return ret;
    }

    /**
     * validateDirectives
     *
     * @exception VboValidateException  Thrown if a level sums to more than 100
     */
    protected void validateDirectives()
        throws VboValidateException
    {

        int totalDirectives = current.directives.size();
        int sum_levels;

        // Checks each of the eight CPU levels across all directives. For example, two directives
        // with cpu_p1 of 60 and 50 sum to 110 at level 1 and are rejected. With no directives,
        // every sum is 0 and validation passes.
        for (int level = 0; level < 8 ; level++)
        {
            sum_levels = 0;
            for (int idx = 0; idx < totalDirectives; idx++)
            {
                // For each of the eight levels, sum up the percentages
                // to make sure that it doesn't exceed 100%
                sum_levels += getCpuAt(idx, level);
            }

            // The message reports the level one-based, so level index 0 is reported as "Level 1".
            if (sum_levels > 100)
            {
                throw new VboValidateException(0,
                    "Sum of percentages exceeds " +
                    "100 at Level " + (level + 1),
                    new String[0]);
            }
        }
    }

    /**
     * validate
     *
     * @exception VboValidateException  Thrown if the plan is not valid
     */
    protected void validate()
        throws VboValidateException
    {

        // The plan name must be a valid identifier before any directive check runs.
        if (!VxxnStringUtil.isValidOracleID(getName()))
        {
            String msg = vboMsgBundle.getMessage("1506", true);
            throw new VboValidateException(0, msg, new String[0]);
        }

        validateDirectives();
    }

    /**
     * saveSelectiveState
     *
     * @param stateFlags  Bit flags of the parts to save
     */
    protected void saveSelectiveState(int stateFlags)
    {
        // Bit 1 copies the plan-level fields from current into original, and bit 2 copies the
        // directives.
        super.saveSelectiveState(stateFlags);
        if ((stateFlags & VboiResourcePlan.GENERAL_INIT) > 0)
        {
            original.planName                = current.planName;
            original.directiveEntries        = current.directiveEntries;
            original.cpuMethod               = current.cpuMethod;
            original.maxActiveSessTargetMethod = current.maxActiveSessTargetMethod;
            original.parallelDegreeLimitMethod = current.parallelDegreeLimitMethod;
            original.description             = current.description;
            original.status                  = current.status;
            original.mandatory               = current.mandatory;
            original.isActive                = current.isActive;
        }

        if ((stateFlags & VboiResourcePlan.DIRECTIVES_INIT) > 0)
        {
            int totalDirectives = current.directives.size();
            VboiResourcePlanDirective directive, originalDirective;

            // Each directive is copied field by field into a fresh Vector, so later edits to
            // current directives do not alter the snapshot that getAlterPlanSQL diffs against.
            original.directives = new Vector();

            for (int idx = 0; idx < totalDirectives; idx++)
            {
                directive = (VboiResourcePlanDirective) current.directives.elementAt(idx);
                originalDirective = new VboiResourcePlanDirective();

                originalDirective.type                      = directive.type;
                originalDirective.groupOrSubplan            = directive.groupOrSubplan;
                originalDirective.cpu_p1                    = directive.cpu_p1;
                originalDirective.cpu_p2                    = directive.cpu_p2;
                originalDirective.cpu_p3                    = directive.cpu_p3;
                originalDirective.cpu_p4                    = directive.cpu_p4;
                originalDirective.cpu_p5                    = directive.cpu_p5;
                originalDirective.cpu_p6                    = directive.cpu_p6;
                originalDirective.cpu_p7                    = directive.cpu_p7;
                originalDirective.cpu_p8                    = directive.cpu_p8;
                originalDirective.parallelDegreeLimit_p1    = directive.parallelDegreeLimit_p1;
                originalDirective.description               = directive.description;
                originalDirective.maxActiveSessions_p1      = directive.maxActiveSessions_p1;
                originalDirective.sessionQueueTimeout_p1    = directive.sessionQueueTimeout_p1;
                originalDirective.groupToSwitchTo           = directive.groupToSwitchTo;
                originalDirective.switchTime                = directive.switchTime;
                originalDirective.useEstimateForSwitch      = directive.useEstimateForSwitch;
                originalDirective.maxExecTime               = directive.maxExecTime;
                originalDirective.maxUndoSize               = directive.maxUndoSize;

                original.directives.addElement(originalDirective);
            }
        }
    }

    /**
     * directivesIdentical - Compare two resource plan directives.
     *
     * @param d1  Resource Plan Directive 1
     * @param d2  Resource Plan Directive 2
     *
     * @return    True if identical, false otherwise.
     */
    protected boolean directivesIdentical(VboiResourcePlanDirective d1,
        VboiResourcePlanDirective d2)
    {
        // Strings are compared null-safely, with two nulls counting as equal. The comparison is
        // case-sensitive, unlike the groupOrSubplan matching in getAlterPlanSQL, which ignores
        // case.
        if (d1.type == null)
        {
            if (d2.type != null)
                return false;
        }
        else
        {
            if (!d1.type.equals(d2.type))
                return false;
        }

        if (d1.groupOrSubplan == null)
        {
            if (d2.groupOrSubplan != null)
                return false;
        }
        else
        {
            if (!d1.groupOrSubplan.equals(d2.groupOrSubplan))
                return false;
        }

        if (d1.description == null)
        {
            if (d2.description != null)
                return false;
        }
        else
        {
            if (!d1.description.equals(d2.description))
                return false;
        }

        if (d1.groupToSwitchTo == null)
        {
            if (d2.groupToSwitchTo != null)
                return false;
        }
        else
        {
            if (!d1.groupToSwitchTo.equals(d2.groupToSwitchTo))
                return false;
        }

        return
            d1.cpu_p1 == d2.cpu_p1 &&
            d1.cpu_p2 == d2.cpu_p2 &&
            d1.cpu_p3 == d2.cpu_p3 &&
            d1.cpu_p4 == d2.cpu_p4 &&
            d1.cpu_p5 == d2.cpu_p5 &&
            d1.cpu_p6 == d2.cpu_p6 &&
            d1.cpu_p7 == d2.cpu_p7 &&
            d1.cpu_p8 == d2.cpu_p8 &&

            d1.parallelDegreeLimit_p1 == d2.parallelDegreeLimit_p1 &&
            d1.maxActiveSessions_p1 == d2.maxActiveSessions_p1 &&
            d1.sessionQueueTimeout_p1 == d2.sessionQueueTimeout_p1 &&
            d1.switchTime == d2.switchTime &&
            d1.useEstimateForSwitch == d2.useEstimateForSwitch &&
            d1.maxExecTime == d2.maxExecTime &&
            d1.maxUndoSize == d2.maxUndoSize;
    }

    /**
     * limitValue
     *
     * @param limit                 Limit value to set
     * @return                      The limitValue based on DB version
     */
    protected int limitValue(int limit)
    {
        // -1 is the in-memory marker for "unlimited". Servers at 9.2 or later take -1 itself,
        // while older servers take 1000000. For example, on an 8.1 server limitValue(-1) returns
        // 1000000, and limitValue(5) returns 5 on any version.
        if (limit == UNLIMITED_FLAG)
        {
          // return the unlimited marker
          if (dbVersion92OrLater)
            return -1;
          else
            return PRE92_UNLIMITED_FLAG;
        }

      return limit;
    }

    /**
     * getCreateDirectiveSQL
     *
     * @param planName                       The name for the pending plan
     * @param directive                      The directive
     * @return                               The sql text
     * @exception VdbSQLException            If a DB error occurs
     * @exception VdbLostConnectionException If the data source is unavailable
     */
    protected String getCreateDirectiveSQL(String planName,
        VboiResourcePlanDirective directive)
        throws VdbSQLException, VdbLostConnectionException
    {
        StringBuffer sql = new StringBuffer();

        //Build Create directive SQL statement
        sql.append("\tdbms_resource_manager.create_plan_directive(\n");
        sql.append("\t\tplan => '");
        sql.append(escapeQuotes(planName));
        sql.append("',\n");
        sql.append("\t\tgroup_or_subplan => '");
        sql.append(escapeQuotes(directive.groupOrSubplan));
        sql.append("',\n");
        // The comment is always sent as a single space, and directive.description is never written
        // to the server. Because directivesIdentical does compare descriptions, a description-only
        // change still produces an update call.
        sql.append("\t\tcomment => ' ',\n");
        sql.append("\t\tcpu_p1 => " + directive.cpu_p1 + ", ");
        sql.append("cpu_p2 => " + directive.cpu_p2 + ", ");
        sql.append("cpu_p3 => " + directive.cpu_p3 + ", ");
        sql.append("cpu_p4 => " + directive.cpu_p4 + ",\n");
        sql.append("\t\tcpu_p5 => " + directive.cpu_p5 + ", ");
        sql.append("cpu_p6 => " + directive.cpu_p6 + ", ");
        sql.append("cpu_p7 => " + directive.cpu_p7 + ", ");
        sql.append("cpu_p8 => " + directive.cpu_p8);

        // Only consumer-group directives carry the parallel and session limits. Sub-plan
        // directives get the CPU percentages only.
        if (directive.type != null &&
            directive.type.equals("CONSUMER_GROUP"))
        {
            sql.append(",\n\t\tparallel_degree_limit_p1 => " +
                limitValue(directive.parallelDegreeLimit_p1));
            // The session pool, queueing, switch and undo arguments are emitted only for servers
            // at 9.0.1 or later. On older servers these directive fields are left out of the call.
            if (compareDBVersionTo("9.0.1") >= 0)
            {
                //>= Oracle Release 9.0.1
                sql.append(",\n");
                sql.append("\t\tactive_sess_pool_p1 => " +
                    limitValue(directive.maxActiveSessions_p1) + ",\n");
                sql.append("\t\tqueueing_p1 => " +
                    limitValue(directive.sessionQueueTimeout_p1) + ",\n");
                // A null switch group is sent as an empty string literal.
                sql.append("\t\tswitch_group => '" +
                    ((directive.groupToSwitchTo == null) ? "" :
                    escapeQuotes(directive.groupToSwitchTo)) + "',\n");
                sql.append("\t\tswitch_time => " +
                    limitValue(directive.switchTime) + ",\n");
                // A Java boolean is concatenated here, so the text becomes the PL/SQL literal true
                // or false.
                sql.append("\t\tswitch_estimate => " +
                    directive.useEstimateForSwitch + ",\n");
                sql.append("\t\tmax_est_exec_time => " +
                    limitValue(directive.maxExecTime) + ",\n");
                sql.append("\t\tundo_pool => " +
                    limitValue(directive.maxUndoSize));
            }
        }

        sql.append("\n\t);\n");
        return sql.toString();
    }

    /**
     * getUpdateDirectiveSQL
     *
     * @param planName                       The name for the pending plan
     * @param directive                      The directive
     * @return                               SQL command to update the directive
     * @exception VdbSQLException            If a database error occurs
     * @exception VdbLostConnectionException The data source is unavailable
     */
    protected String getUpdateDirectiveSQL(String planName,
        VboiResourcePlanDirective directive)
        throws VdbSQLException, VdbLostConnectionException
    {
        StringBuffer sql = new StringBuffer();

        // Build Update directive SQL statement
        sql.append("\tdbms_resource_manager.update_plan_directive(\n");
        sql.append("\t\tplan => '");
        sql.append(escapeQuotes(planName));
        sql.append("',\n");
        sql.append("\t\tgroup_or_subplan => '");
        sql.append(escapeQuotes(directive.groupOrSubplan));
        sql.append("',\n");
        // This call has the same shape as getCreateDirectiveSQL, but every argument carries the
        // "new_" prefix that update_plan_directive expects. The two methods must be changed
        // together.
        sql.append("\t\tnew_comment => ' ',\n");
        sql.append("\t\tnew_cpu_p1 => " + directive.cpu_p1 + ", ");
        sql.append("new_cpu_p2 => " + directive.cpu_p2 + ", ");
        sql.append("new_cpu_p3 => " + directive.cpu_p3 + ", ");
        sql.append("new_cpu_p4 => " + directive.cpu_p4 + ",\n");
        sql.append("\t\tnew_cpu_p5 => " + directive.cpu_p5 + ", ");
        sql.append("new_cpu_p6 => " + directive.cpu_p6 + ", ");
        sql.append("new_cpu_p7 => " + directive.cpu_p7 + ", ");
        sql.append("new_cpu_p8 => " + directive.cpu_p8);

        if (directive.type != null &&
            directive.type.equals("CONSUMER_GROUP"))
        {
            sql.append(",\n\t\tnew_parallel_degree_limit_p1 => " +
                limitValue(directive.parallelDegreeLimit_p1));
            if (compareDBVersionTo("9.0.1") >= 0)
            {
                //>= Oracle Release 9.0.1
                sql.append(",\n");
                sql.append("\t\tnew_active_sess_pool_p1 => " +
                    limitValue(directive.maxActiveSessions_p1) + ",\n");
                sql.append("\t\tnew_queueing_p1 => " +
                    limitValue(directive.sessionQueueTimeout_p1) + ",\n");
                sql.append("\t\tnew_switch_group => '" +
                    ((directive.groupToSwitchTo == null) ? "" :
                    escapeQuotes(directive.groupToSwitchTo)) + "',\n");
                sql.append("\t\tnew_switch_time => " +
                    limitValue(directive.switchTime) + ",\n");
                sql.append("\t\tnew_switch_estimate => " +
                    directive.useEstimateForSwitch + ",\n");
                sql.append("\t\tnew_max_est_exec_time => " +
                    limitValue(directive.maxExecTime) + ",\n");
                sql.append("\t\tnew_undo_pool => " +
                    limitValue(directive.maxUndoSize));
            }
        }

        sql.append("\n\t);\n");
        return sql.toString();
    }

    /**
     * getCreatePlanSQL - Need to create the pending area.
     * This good only for creating a Plan.
     *
     * @return    The createPlanSQL value
     * @exception VdbSQLException            For a database related error
     * @exception VdbLostConnectionException For a connection error
     */
    protected String getCreatePlanSQL()
        throws VdbSQLException, VdbLostConnectionException
    {
        String planName    = getName();
        String description = current.description;
        int totalDirectives = current.directives.size();

        // An empty or null description is sent as a single space, so the create_plan argument is
        // never the empty literal ''.
        if (description == null || description.equals(""))
            description = " ";

        //Build Create-Plan SQL statement
        StringBuffer sql = new StringBuffer();

        sql.append("BEGIN\n");

        // Any pending area left by an earlier failure is cleared first. The plan and all its
        // directives are then submitted together in one pending area.
        sql.append("\tdbms_resource_manager.clear_pending_area();\n");
        sql.append("\tdbms_resource_manager.create_pending_area();\n");
        sql.append("\tdbms_resource_manager.create_plan('" + escapeQuotes(planName) +
            "', '" + escapeQuotes(description) + "');\n");

        // The directive SQL is produced without a BEGIN or END, so it can be embedded inside this
        // block.
        for (int idx = 0; idx < totalDirectives; idx++)
        {
            sql.append(getCreateDirectiveSQL(planName,
                (VboiResourcePlanDirective)
                    current.directives.elementAt(idx)));
        }
        sql.append("\tdbms_resource_manager.submit_pending_area();\n");
        sql.append("END;");
        return sql.toString();
    }


    /**
     * getAlterPlanSQL
     *
     * This SQL is good only for an existing Plan.
     *
     * @return                               The alterPlanSQL value
     * @exception VdbSQLException            For a database related error
     * @exception VdbLostConnectionException For a connection error
     */
    protected String getAlterPlanSQL()
        throws VdbSQLException, VdbLostConnectionException
    {
        int idx;
        String planName    = getName();
        String description = current.description;
        VboiResourcePlanDirective m_directive, o_directive, tmpDirective;
        int totalDirectives = current.directives.size();
        int origTotalDirectives = original.directives.size();

        // A null description is treated as empty. It is converted to a single space only if an
        // update is actually emitted.
        if (description == null)
            description = "";

        //Build Alter-Plan SQL statement
        StringBuffer sql = new StringBuffer();

        // update_plan is called only when the description differs from the snapshot, or when the
        // snapshot has none.
        if (original.description == null ||
            !description.equals(original.description))
        {
            if (description.equals(""))
                description = " ";

            sql.append("\tdbms_resource_manager.update_plan('" + escapeQuotes(planName) +
                "', '" + escapeQuotes(description) + "');\n");
        }

        // Delete directives that have been removed
        for (idx = 0; idx < origTotalDirectives; idx++)
        {
            o_directive = (VboiResourcePlanDirective) original.directives.elementAt(idx);
            m_directive = null;

            // Find directive in currently modified set of directives
            for (int tdx = 0; tdx < totalDirectives; tdx++)
            {
                tmpDirective = (VboiResourcePlanDirective)
                    current.directives.elementAt(tdx);

                // Throws NullPointerException if a current directive has a null groupOrSubplan.
                if (tmpDirective.groupOrSubplan.equalsIgnoreCase(o_directive.groupOrSubplan))
                {
                    m_directive = tmpDirective;
                    break;
                }
            }

            // If the directive is not found among the directives
            // that will be on this plan after this change, then delete this.
            if (m_directive == null)
            {
                sql.append("\tdbms_resource_manager.delete_plan_directive('");
                sql.append(escapeQuotes(planName));
                sql.append("', '");
                sql.append(escapeQuotes(o_directive.groupOrSubplan));
                sql.append("');\n");
            }
        }

        // Add new directives that don't exist in the server
        for (idx = 0; idx < totalDirectives; idx++)
        {
            m_directive = (VboiResourcePlanDirective)
                current.directives.elementAt(idx);
            o_directive = null;

            // Find directive in original set of directives
            for (int tdx = 0; tdx < origTotalDirectives; tdx++)
            {
                tmpDirective = (VboiResourcePlanDirective)
                    original.directives.elementAt(tdx);

                if (tmpDirective.groupOrSubplan.equalsIgnoreCase(m_directive.groupOrSubplan))
                {
                    o_directive = tmpDirective;
                    break;
                }
            }

            if (o_directive == null)
            {
                // Directive is not in the server, so add.
                sql.append(getCreateDirectiveSQL(planName, m_directive));
            }
            else if (!directivesIdentical(m_directive, o_directive))
            {
                sql.append(getUpdateDirectiveSQL(planName, m_directive));
            }
        }

        // When nothing changed, an empty string is returned, and doSQL then executes nothing for
        // the plan. Otherwise the collected calls are wrapped in a single pending-area block.
        if (sql.length() == 0)
        {
            return "";
        }
        else
        {
            return  "BEGIN\n" +
                    "\tdbms_resource_manager.clear_pending_area();\n" +
                    "\tdbms_resource_manager.create_pending_area();\n" +
                    sql.toString() +
                    "\tdbms_resource_manager.submit_pending_area();\n" +
                    "END;";
        }
    }

    /**
     * getActivateSQL
     *
     * @return    The activateSQL value
     */
    protected String getActivateSQL()
    {
        boolean doit = false;

        // A new plan is activated only when it is marked active. An existing plan is activated
        // only when the active flag has changed.
        if (isCreating())
        {
            if (current.isActive)
            {
                doit = true;
            }
        }
        else if (current.isActive != original.isActive)
        {
            doit = true;
        }

        if (doit)
        {
            String sql = VboiResourcePlanSQLList.sqlList.getSQLItem("SetActivePlan").getStatement();
            // Deactivating sets the active plan to the empty name.
            String planName = current.isActive?getName() : "";

            sql += "'" + escapeQuotes(planName) + "'";

            String sid = null;
            // only for RAC enabled db
            if (useSPFile() && isRACSupported())
            {

              // Get SID
              VboiDatabaseSQLList tmpSQLList = new VboiDatabaseSQLList();

              try
              {
                VdbStringResultSet rs = new VdbStringResultSet(executeQuery(tmpSQLList.getSQLItem("GetInstanceInfo").getStatement()));
              
                // The SID is taken from column 1 of the first row.
                if (rs.getNumRows() > 0)
                {
                  // get sid
                  sid = rs.getItem(0, 1);
                }
              }
              catch(VdbLostConnectionException lce)
              {
                VxxtTRACE.stackTrace();
              }
              catch(VdbSQLException sqe)
              {
                VxxtTRACE.stackTrace();
              }
            }

            if (sid != null)
            {
              sql += " SID='" + escapeQuotes(sid) + "'";
            }

            return sql;
        }
        return "";
    }

    /**
     * doSQL
     *
     * @param opType                                   EXECUTE, SHOW_SQL or DEFINITION
     * @exception VdbSQLException                      For a database related error
     * @exception VdbLostConnectionException           For a connection error
     * @exception VboInsufficientInitException         If the object is not initialized
     */
    protected void doSQL(short opType)
        throws VdbSQLException, VdbLostConnectionException,
        VboInsufficientInitException
    {
        String sql1;
        String sql2;

        // The general attributes must be loaded before any SQL is produced. Otherwise
        // VboInsufficientInitException is thrown.
        checkInit(VboiResourcePlan.GENERAL_INIT);

        try
        {
            // A failed version check is only printed. SQL generation then goes on with whatever
            // flags are set, which are the oldest-version defaults if initialization never
            // succeeded.
            dbVersionInit();
        }
        catch(VboInitFailureException ife)
        {
            ife.printStackTrace();
        }


        // Create or Alter ?
        if (isCreating() || opType == DEFINITION)
        {
            // Create new plan
            sql1 = getCreatePlanSQL();
        }
        else
        {
            sql1 = getAlterPlanSQL();
        }

        // Need to check now if the plan should be activated.
        sql2 = getActivateSQL();

        // The plan changes are executed before activation, so a newly created plan exists before
        // it is made active. Empty statements are skipped.
        if (opType == EXECUTE)
        {
            if (sql1.length() > 0)
            {
                executeDDL(sql1);
            }

            if (sql2.length() > 0)
            {
                executeDDL(sql2);
            }
        }
        else if (opType == SHOW_SQL)
        {
            // Shown text joins the two scripts with a newline. When the plan script is empty, only
            // the activation text is shown.
            if (sql1.length() > 0)
            {
                setSQLText(sql1 + "\n" + sql2);
            }
            else
            {
                setSQLText(sql2);
            }
        }
        else if (opType == DEFINITION)
        {
            if (sql1.length() > 0)
            {
                setDefinitionText(sql1 + "\n" + sql2);
            }
            else
            {
                setDefinitionText(sql2);
            }
        }
    }

    /**
     * getRemoveWarning - Warning shown before removing the plan
     *
     * @return    The removeWarning value
     */
    public String getRemoveWarning()
    {
        return vboMsgBundle.getMessage("3513", false, new Object[]{getName()});
    }

    /**
     * removeFromDataSource - Remove the database object from datasource.
     *
     * @exception VboDataSourceUpdateException  If the plan could not be dropped
     */
    public void removeFromDataSource()
        throws VboDataSourceUpdateException
    {
        try
        {
            VdbParamList pl = new VdbParamList();
            pl.addItem(getName());
            executeDDL(VboiResourcePlanSQLList.sqlList.getSQLItem("DropResourcePlan"), pl);
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out("VboiResourcePlanImpl.java: removeFromDataSource(): VdbLostConnectionException " + lce.reason);
            VxxtTRACE.stackTrace();
            throw new VboDataSourceUpdateException(lce.oracleError,
                vboMsgBundle.getMessage("3515", true) + lce.reason,
                new String[0]);
        }
        catch (VdbSQLException sqe)
        {
            VxxtTRACE.out("VboiResourcePlanImpl.java: removeFromDataSource(): VdbSQLException " + sqe.reason);
            VxxtTRACE.stackTrace();
            throw new VboDataSourceUpdateException(sqe.oracleError,
                vboMsgBundle.getMessage("3515", true) + sqe.reason,
                new String[0]);
        }
    }

    /**
     * initializeDirectives
     *
     * @exception VboInitFailureException  If the directives could not be read
     */
    private void initializeDirectives()
        throws VboInitFailureException
    {
        VdbResultSet rset;
        VboiResourcePlanDirective directive;

        VdbStatement stmt = null;

        // The version flags must be set before the version-specific query is chosen.
        dbVersionInit();

        try
        {
            // Servers at 9.0 or later use a query with the extra limit columns (13 to 19). Older
            // servers read only columns 1 to 12.
            if(dbVersion90OrLater)
            {
                stmt = createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("ResourcePlanDirectiveDetails901"));
            }
            else
            {
                stmt = createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("ResourcePlanDirectiveDetails"));
            }
            stmt.bindParameter(getName());
            rset = executeQuery(stmt);

            // Remove old directives from "current". We don't touch "original".
            current.directives.removeAllElements();

            while (rset.next())
            {
                directive = new VboiResourcePlanDirective();

                directive.groupOrSubplan = rset.getString(1);
                directive.type               = rset.getString(2);
                directive.cpu_p1             = rset.getInt(3);
                directive.cpu_p2             = rset.getInt(4);
                directive.cpu_p3             = rset.getInt(5);
                directive.cpu_p4             = rset.getInt(6);
                directive.cpu_p5             = rset.getInt(7);
                directive.cpu_p6             = rset.getInt(8);
                directive.cpu_p7             = rset.getInt(9);
                directive.cpu_p8             = rset.getInt(10);
                directive.description        = rset.getString(12);

                // Process >= 9.2
                if (dbVersion92OrLater)
                {
                  directive.parallelDegreeLimit_p1 = rset.getInt(11);
                  if (rset.wasNull())
                    directive.parallelDegreeLimit_p1 = UNLIMITED_FLAG;
                  else
                  {
                    // A 9.2 or later server may still hold 1000000 for the parallel limit, so that
                    // value is also treated as unlimited.
                    if (directive.parallelDegreeLimit_p1 == PRE92_UNLIMITED_FLAG)
                    {
                      directive.parallelDegreeLimit_p1 = UNLIMITED_FLAG;
                    }
                  }

                  directive.maxActiveSessions_p1   = rset.getInt(13);
                  if (rset.wasNull())
                    directive.maxActiveSessions_p1   = UNLIMITED_FLAG;

                  directive.sessionQueueTimeout_p1 = rset.getInt(14);
                  if (rset.wasNull())
                    directive.sessionQueueTimeout_p1 = UNLIMITED_FLAG;

                  directive.groupToSwitchTo        = rset.getString(15);

                  directive.switchTime = rset.getInt(16);
                  if (rset.wasNull())
                    directive.switchTime = UNLIMITED_FLAG;

                  // Servers at 9.2 or later return switch_estimate as the text TRUE or FALSE,
                  // while 9.0 and 9.1 return a number. A null string here would throw
                  // NullPointerException.
                  directive.useEstimateForSwitch   = rset.getString(17).equals("TRUE");

                  directive.maxExecTime = rset.getInt(18);
                  if (rset.wasNull())
                    directive.maxExecTime = UNLIMITED_FLAG;

                  directive.maxUndoSize = rset.getInt(19);
                  if (rset.wasNull())
                    directive.maxUndoSize = UNLIMITED_FLAG;
                }
                // Process >= 9.0, < 9.2
                else
                {
                  // Servers before 9.2 encode "unlimited" as 1000000 instead of NULL.
                  if (dbVersion90OrLater)
                  {
                    directive.parallelDegreeLimit_p1 = rset.getInt(11);
                    if (directive.parallelDegreeLimit_p1 == PRE92_UNLIMITED_FLAG)
                      directive.parallelDegreeLimit_p1 = UNLIMITED_FLAG;

                    directive.maxActiveSessions_p1   = rset.getInt(13);
                    if (directive.maxActiveSessions_p1 == PRE92_UNLIMITED_FLAG)
                      directive.maxActiveSessions_p1 = UNLIMITED_FLAG;

                    directive.sessionQueueTimeout_p1 = rset.getInt(14);
                    if (directive.sessionQueueTimeout_p1 == PRE92_UNLIMITED_FLAG)
                      directive.sessionQueueTimeout_p1 = UNLIMITED_FLAG;

                    directive.groupToSwitchTo        = rset.getString(15);

                    directive.switchTime = rset.getInt(16);
                    if (directive.switchTime == PRE92_UNLIMITED_FLAG)
                      directive.switchTime = UNLIMITED_FLAG;

                    directive.useEstimateForSwitch   = (rset.getInt(17) != 0);

                    directive.maxExecTime = rset.getInt(18);
                    if (directive.maxExecTime == PRE92_UNLIMITED_FLAG)
                      directive.maxExecTime = UNLIMITED_FLAG;

                    directive.maxUndoSize = rset.getInt(19);
                    if (directive.maxUndoSize == PRE92_UNLIMITED_FLAG)
                      directive.maxUndoSize = UNLIMITED_FLAG;
                  }
                  // Process < 9.0.
                  else
                  {
                    // Servers before 9.0 supply only the parallel limit. The remaining limit
                    // fields keep whatever defaults a new directive has.
                    directive.parallelDegreeLimit_p1 = rset.getInt(11);
                    if (directive.parallelDegreeLimit_p1 == PRE92_UNLIMITED_FLAG)
                      directive.parallelDegreeLimit_p1 = UNLIMITED_FLAG;
                  }
                }


                current.directives.addElement(directive);
            }

            setInit(VboiResourcePlan.DIRECTIVES_INIT);
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out("VboiResourcePlanImpl.java: initializeDirectives(): VdbLostConnectionException " + lce.reason);
            throw new VboInitFailureException(lce.oracleError,
                vboMsgBundle.getMessage("1508", true) + lce.reason,
                new String[0]);
        }
        catch (VdbSQLException sqe)
        {
            VxxtTRACE.out("VboiResourcePlanImpl.java: initializeDirectives(): VdbSQLException " + sqe.reason);
            throw new VboInitFailureException(sqe.oracleError,
                vboMsgBundle.getMessage("1508", true) + sqe.reason,
                new String[0]);
        }
        finally
        {
            try
            {
                if (stmt != null)
                {
                    stmt.close();
                }
            }
            catch (Exception e)
            {
                VxxtTRACE.stackTrace();
            }
        }
    }

    /**
     * initializeGeneral - Initialize the BASIC part of the resource plan.
     *
     */
    private void initializeGeneral()
        throws VboInitFailureException
    {
        VdbResultSet rset;

        // The version flags must be set before the version-specific query is chosen.
        dbVersionInit();

        VdbStatement stmt0 = null;
        VdbStatement stmt1 = null;

        try
        {
            if (dbVersion82OrLater)
            {
                stmt0 = createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("ResourcePlanDetails82"));
            }
            else
            {
                stmt0 = createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("ResourcePlanDetails"));
            }
            stmt0.bindParameter(getName());

            rset = executeQuery(stmt0);

            // If several rows come back, the last row wins. If no rows come back, current keeps
            // its previous values.
            for (int idx=0; rset.next(); idx++)
            {
                current.planName                 = (String)rset.getString(1);
                current.directiveEntries         = (long)rset.getLong(2);
                current.cpuMethod                = (String)rset.getString(3);
                current.maxActiveSessTargetMethod = (String)rset.getString(4);
                current.parallelDegreeLimitMethod = (String)rset.getString(5);
                current.description              = (String)rset.getString(6);
                // status is always reset to false here and is never read from the result set.
                current.status                   = false;
                // Throws NullPointerException if column 8 is null.
                current.mandatory                = (rset.getString(8)).equalsIgnoreCase("YES")?true:false;

                // Null columns are normalized to empty strings, so later equals calls on these
                // fields do not fail.
                if (current.planName == null)
                    current.planName = "";
                if (current.cpuMethod == null)
                    current.cpuMethod = "";
                if (current.maxActiveSessTargetMethod == null)
                    current.maxActiveSessTargetMethod = "";
                if (current.parallelDegreeLimitMethod == null)
                    current.parallelDegreeLimitMethod = "";
                if (current.description == null)
                    current.description = "";

                // The object takes on the name exactly as stored on the server.
                setName(current.planName);
            }

            String activePlanName = getActivePlan();

            // Marked active when the name matches the active plan, ignoring case. An empty active
            // plan name never matches a non-empty plan name.
            if (getName().equalsIgnoreCase(activePlanName))
                current.isActive = true;
            else
                current.isActive = false;

            setInit(VboiResourcePlan.GENERAL_INIT);
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out("VboiResourcePlanImpl.java: initializeGeneral(): VdbLostConnectionException " + lce.reason);
            throw new VboInitFailureException(lce.oracleError,
                vboMsgBundle.getMessage("1508", true) + lce.reason,
                new String[0]);
        }
        catch (VdbSQLException sqe)
        {
            VxxtTRACE.out("VboiResourcePlanImpl.java: initializeGeneral(): VdbSQLException " + sqe.reason);
            throw new VboInitFailureException(sqe.oracleError,
                vboMsgBundle.getMessage("1508", true) + sqe.reason,
                new String[0]);
        }
        finally
        {
            try
            {
                if (stmt0 != null)
                {
                    stmt0.close();
                }
                if (stmt1 != null)
                {
                    stmt1.close();
                }
            }
            catch (Exception e)
            {
                VxxtTRACE.stackTrace();
            }
        }
    }

    /**
     * getDirectives
     *
     * @return                         The directives value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public VboiResourcePlanDirective[] getDirectives()
        throws VboInsufficientInitException
    {
        checkInit(1);

        // The returned array holds the same directive objects as current, so changes made through
        // it alter current without calling setModified.
        VboiResourcePlanDirective [] directives =
            new VboiResourcePlanDirective[current.directives.size()];

        for (int tdx = 0; tdx < directives.length; tdx++)
        {
            directives[tdx] = (VboiResourcePlanDirective)
                current.directives.elementAt(tdx);
        }

        return directives;
    }

    /**
     * addDirective
     *
     * @param directive                The directive to add
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void addDirective(VboiResourcePlanDirective directive)
        throws VboInsufficientInitException
    {
        checkInit(1);
        // The directive is stored as given and duplicate group names are not checked.
        // getAlterPlanSQL matches on the first one found.
        current.directives.addElement(directive);
        setModified(true);
    }

    /**
     * removeDirective
     *
     * @param groupOrSubPlanName       Group or subplan of the directive to remove
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void removeDirective(String groupOrSubPlanName)
        throws VboInsufficientInitException
    {
        VboiResourcePlanDirective tmpDirective;

        checkInit(1);

        for (int tdx = 0, tdxLimit = current.directives.size(); tdx < tdxLimit; tdx++)
        {
            tmpDirective = (VboiResourcePlanDirective)
                current.directives.elementAt(tdx);

            // Only the first directive that matches, ignoring case, is removed. If none matches,
            // nothing is marked modified.
            if (tmpDirective.groupOrSubplan.equalsIgnoreCase(groupOrSubPlanName))
            {
                current.directives.removeElementAt(tdx);
                setModified(true);
                break;
            }
        }
    }

    public void removeAllDirectives() throws VboInsufficientInitException
    {
        checkInit(1);

        current.directives.removeAllElements();
        setModified(true);
    }

    /**
     * alterDirective
     *
     * @param directive                        The directive replacing the one with the same group or subplan
     * @exception VboInsufficientInitException If the object is not initialized
     */
    public void alterDirective(VboiResourcePlanDirective directive)
        throws VboInsufficientInitException
    {
        VboiResourcePlanDirective tmpDirective;

        checkInit(1);

        for (int tdx = 0, tdxLimit = current.directives.size(); tdx < tdxLimit; tdx++)
        {
            tmpDirective = (VboiResourcePlanDirective)
                current.directives.elementAt(tdx);

            // The directive replaces the first match found, ignoring case. A directive with no
            // match is silently ignored and is not added.
            if (tmpDirective.groupOrSubplan.equalsIgnoreCase(directive.groupOrSubplan))
            {
                current.directives.setElementAt(directive, tdx);
                setModified(true);
                break;
            }
        }
    }

    /**
     * setTotalDirectiveEntries
     *
     * @param totalDirectiveEntries            The new totalDirectiveEntries value
     * @exception VboInsufficientInitException If the object is not initialized
     */
    public void setTotalDirectiveEntries(long totalDirectiveEntries)
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        current.directiveEntries = totalDirectiveEntries;
        setModified(true);
    }

    /**
     * getTotalDirectiveEntries
     *
     * @return                                 The totalDirectiveEntries value
     * @exception VboInsufficientInitException If the object is not initialized
     */
    public long getTotalDirectiveEntries()
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.directiveEntries;
    }

    /**
     * setCPUMethod
     *
     * @param CPUMethod  The new CPU method value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void setCPUMethod(String CPUMethod)
        throws VboInsufficientInitException
    {
        // A null or empty method is ignored, and the call returns before the init check and
        // without marking the object modified.
        if (CPUMethod == null || CPUMethod.equals(""))
            return;

        checkInit(VboiResourcePlan.GENERAL_INIT);
        current.cpuMethod = CPUMethod;
        setModified(true);
    }

    /**
     * getCPUMethod
     *
     * @return                         The cPUMethod value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public String getCPUMethod()
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.cpuMethod;
    }

    /**
     * setMaxActiveSessionTargetMethod
     *
     * @param MaxActiveSessionTargetMethod  The new maxActiveSessTargetMethod value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void setMaxActiveSessionTargetMethod(String MaxActiveSessionTargetMethod)
        throws VboInsufficientInitException
    {
        if (MaxActiveSessionTargetMethod == null ||
            MaxActiveSessionTargetMethod.equals(""))
            return;

        checkInit(VboiResourcePlan.GENERAL_INIT);
        current.maxActiveSessTargetMethod = MaxActiveSessionTargetMethod;
        setModified(true);
    }

    /**
     * getMaxActiveSessionTargetMethod
     *
     * @return                         The maxActiveSessTargetMethod value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public String getMaxActiveSessionTargetMethod()
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.maxActiveSessTargetMethod;
    }

    /**
     * setParallelDegreeLimitMethod
     *
     * @param ParallelDegreeLimitMethod  The new parallelDegreeLimitMethod value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void setParallelDegreeLimitMethod(String ParallelDegreeLimitMethod)
        throws VboInsufficientInitException
    {
        if (ParallelDegreeLimitMethod == null ||
            ParallelDegreeLimitMethod.equals(""))
            return;

        checkInit(VboiResourcePlan.GENERAL_INIT);
        current.parallelDegreeLimitMethod = ParallelDegreeLimitMethod;
        setModified(true);
    }

    /**
     * getParallelDegreeLimitMethod
     *
     * @return                         The parallelDegreeLimitMethod value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public String getParallelDegreeLimitMethod()
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.parallelDegreeLimitMethod;
    }

    /**
     * setDescription
     *
     * @param description              The new description value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void setDescription(String description)
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        current.description = description;
        setModified(true);
    }

    /**
     * getDescription
     *
     * @return                         The description value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public String getDescription()
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.description;
    }

    /**
     * setStatus
     *
     * @param status                       The new status value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void setStatus(boolean status)
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        current.status = status;
        setModified(true);
     }

    /**
     * getStatus
     *
     * @return                         The Status value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public boolean getStatus()
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.status;
    }

    /**
     * Set the status of the Object to Mandatory or non-Mandatory
     * @param mandatory                    The new mandatory value
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public void setMandatory(boolean mandatory)
               throws VboInsufficientInitException
    {
           checkInit(VboiResourcePlan.GENERAL_INIT);
           current.mandatory = mandatory;
           setModified(true);
    }

    /**
     * Get the mandatory state of the Object
     *
     * @return                         The mandatory value
     * @exception VboInsufficientInitException If the object is not initialized
     */
    public boolean getMandatory()
    throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        return current.mandatory;
    }

    /**
     * Set the state of the Instance to KEEP or non-KEEP
     *
     * @param state                        The new state value
     * @exception VboInsufficientInitException  If the object is not initialized
     */

    public void setState(boolean state)
        throws VboInsufficientInitException
      {
           checkInit(1);
           current.state = state;
           setModified(true);
      }


    /**
     * Get the state of the Instance
     *
     * @return                         The state value
     * @exception VboInsufficientInitException If the object is not initialized
     */
    public boolean getState()
    throws VboInsufficientInitException
    {
        checkInit(1);
        return current.state;
    }
    /**
     * getActivePlan
     *
     * @return                                The activePlan value
     * @exception VdbLostConnectionException  For a connection error
     * @exception VdbSQLException             For a database related error
     */
    public String getActivePlan()
        throws VdbLostConnectionException, VdbSQLException
    {
        VdbResultSet rset = null;
        VdbStatement stmt2 = null;
        String activePlan = "";

        stmt2 =
        createStatement(VboiResourcePlanSQLList.sqlList.getSQLItem("GetActivePlan"));
        rset = executeQuery(stmt2);

        // If several rows come back, the last one is kept. With no rows the result is the empty
        // string.
        while (rset.next())
        {
            activePlan = rset.getString(1);
        }

        // The statement is closed only when the query succeeds. An exception thrown from
        // executeQuery or next skips the close.
        if(stmt2 != null)
        {
             stmt2.close();
        }

        if (activePlan == null)
            activePlan = "";

        return activePlan;
    }

    /**
     * activatePlan
     *
     * @param activate                         Whether the plan should be active
     * @exception VboInsufficientInitException If the object is not initialized
     */
    public void activatePlan(boolean activate)
        throws VboInsufficientInitException
    {
        checkInit(VboiResourcePlan.GENERAL_INIT);
        // Only the flag is set here. getActivateSQL turns it into SQL on the next doSQL.
        current.isActive = activate;
        setModified(true);
    }

    /**
     * internalCompare
     *
     * @param attrs1       First attributes object
     * @param attrs2       Second attributes object
     * @param diffs        Collection receiving the differences
     */
    protected void internalCompare(VboAttributesObject attrs1,
        VboAttributesObject attrs2,
        VbzuDiffCollection diffs)
    {

        super.internalCompare(attrs1, attrs2, diffs);

        VboiResourcePlanAttributes mine, theirs;

        mine = (VboiResourcePlanAttributes) attrs1;
        theirs = (VboiResourcePlanAttributes) attrs2;

        boolean doit = (mine == null);
    }

    /**
     * applyDiff
     *
     * @param entry  The difference to apply
     * @return       True if the difference was applied
     * @exception VboDiffNotAppliedException  If the difference could not be applied
     * @exception VboInsufficientInitException  If the object is not initialized
     */
    public boolean applyDiff(VbzuDiffEntry entry)
        throws VboDiffNotAppliedException,
        VboInsufficientInitException
    {
        boolean applied = false;

        applied = super.applyDiff(entry);
        if (applied){
            return true;
        }
        Object o;
        o = (Object) entry.getNewValue();

        return false;
    }

    /**
     * SPFILE usage assertion method
     *
     * @return           Returns true if USE_SPFILE bit is set and
     *                   SPFILE location is not blank.
     */

    public boolean useSPFile()
    {
        VdbSPFileInfo spFileInfo = null;
        VdbAutoCommitSession session = null;
        boolean retVal = false;

        try
        {
            session = getSession();
            if (session != null)
            {
                spFileInfo = session.getSPFileInfo();
            }
            // True only when a session exists and reports SPFILE support with a non-empty
            // location. Connection and SQL errors are swallowed and yield false.
            if (spFileInfo != null && (spFileInfo.isSupported) && !(spFileInfo.location.equals("")))
            {
                retVal = true;
            }
            else
            {
                retVal = false;
            }
        }
        catch(VdbLostConnectionException e)
        {
        }
        catch(VdbSQLException e)
        {
        }

        return retVal;
    }

   /**
    * RAC support check
    *
    * @return    <code>true</code> when RAC is supported, <code>false</code> otherwise
    */
   public boolean isRACSupported()
   {
     short racOption = 2;
     boolean isRAC = false;
     try
     {
       // Any failure is traced and reported as false. A null session would throw
       // NullPointerException here.
       isRAC = getSession().isOptionSupported(racOption);
     }
     catch(VdbLostConnectionException lce)
     {
       VxxtTRACE.stackTrace();
     }
     catch(VdbSQLException sqe)
     {
       VxxtTRACE.stackTrace();
     }

     return isRAC;
   }

}
