/*
 * Wraps a backend resource plan for a property sheet. Every creating constructor passes the
 * backend class name and either login credentials or an IDL session to the base class. The number
 * of advanced pages comes from a database version check, and getPageAt narrows the backend object
 * to a plan and builds a new page for each index from 0 to 5.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Property sheet object for a resource plan: its general page (the plan's groups and subplans
 * with their CPU shares) and, in advanced mode, the parallelism page and, on 9.0 databases and
 * later, the undo pool, execution time, session pool and group switching pages.
 */
public class VtoiResourcePlan extends VtoDBObject
{
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
    /**
     * Passed as the first argument of each super constructor below that makes or opens the backend
     * object.
     */
    private static final String PLAN_CLASS = "oracle.sysman.vbo.vboi.VboiResourcePlan";

    public VtoiResourcePlan()
    {
        super();
    }

    public VtoiResourcePlan(String name, VxxTargetCredentials loginCreds, int initLevel, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(PLAN_CLASS, name, loginCreds, initLevel, server);
    }

    public VtoiResourcePlan(VxxTargetCredentials loginCreds, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(PLAN_CLASS, loginCreds, server);
    }

    public VtoiResourcePlan(VtoObject object, VxxTargetCredentials loginCreds, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(PLAN_CLASS, object, loginCreds, server);
    }

    public VtoiResourcePlan(String name, VdbIDLSession session, int initLevel, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(PLAN_CLASS, name, session, initLevel, server);
    }

    public VtoiResourcePlan(VdbIDLSession session, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(PLAN_CLASS, session, server);
    }

    public VtoiResourcePlan(VtoObject object, VdbIDLSession session, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(PLAN_CLASS, object, session, server);
    }

    /** Wraps a backend plan that already exists. */
    public VtoiResourcePlan(VboiResourcePlan obj)
    {
        // Only attaches the given backend plan; no name, credentials or session are handed to the
        // base class.
        setBackendObj(obj);
    }

    public String getType()
    {
        return "oracle_sysman_rsrc_plan";
    }

    /** Whether the database has the 9.0 resource manager (undo pool, time limits, pools, switching). */
    private boolean hasNinePages()
    {
        try
        {
            // A result of zero or above counts as 9.0 or later and enables the four extra pages.
            return compareDatabaseProductVersionTo("9.0") >= 0;
        }
        catch (Exception e)
        {
            // A failed version check is traced and treated as an older database, so only the two
            // pages without the 9.0 features are offered.
            VxxtTRACE.out(e);
            return false;
        }
    }

    public int getNumBasicPages()
    {
        return 1;
    }

    public int getNumAdvancedPages()
    {
        // 6 covers getPageAt's cases 0 to 5; 2 covers only cases 0 and 1.
        return hasNinePages() ? 6 : 2;
    }

    public String getDisplayName()
    {
        return msgBundle.getMessage("4028", false);
    }

    public boolean isModifiable()
    {
        return true;
    }

    public boolean arePagesResizable()
    {
        return true;
    }

    public Dimension getPreferredPageSize()
    {
        return new Dimension(450, 450);
    }

    public Dimension getMinimumPageSize()
    {
        return new Dimension(350, 350);
    }

    public VtoPropertyPage getPageAt(int index)
    {
        // Each call narrows again and builds a new page, so two calls for one index give two
        // distinct pages over the same plan.
        VboiResourcePlan plan = VboiResourcePlanHelper.narrow(getBackendObj());
        switch (index)
        {
            case 0: return new VtoiResourcePlanGenPage(plan);
            case 1: return new VtoiResourcePlanParallelismPage(plan);
            case 2: return new VtoiResourcePlanUndoPoolPage(plan);
            case 3: return new VtoiResourcePlanExecTimePage(plan);
            case 4: return new VtoiResourcePlanSessionPoolPage(plan);
            case 5: return new VtoiResourcePlanGroupSwitchingPage(plan);
            // Any index outside 0 to 5 yields null.
            default: return null;
        }
    }
}
