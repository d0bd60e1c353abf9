/*
 * An SQL-script action that upgrades one repository product across a from/to range of internal
 * versions. execute reads the product's current and required versions and runs the script only
 * when this step's range applies. upgrade ignores its arguments and runs the inherited script. If
 * anything in that check throws IllegalStateException, the script runs anyway with -1 bounds.
 * toString prints the action as a one-line sql_script(UPGRADE, ...) descriptor and leaves out the
 * range when the from version is -1.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.repository.repmgr.UpgradeAction;

class RepositorySQLUpgradeAction extends RepositorySQLAction
                                 implements UpgradeAction
{
    /**
     * Constructor.
     */
    RepositorySQLUpgradeAction(RepositoryProduct product,
                               String            action_parameter, 
                               int               from_version, 
                               int               to_version)
    {
        // The from/to pair is the window this script covers; execute compares it against the
        // product's live versions.
        super(product, action_parameter);
        m_fromVersion = from_version;
        m_toVersion   = to_version;
    }
    
    /**
     * Secondary Constructor.
     */
    RepositorySQLUpgradeAction(RepositoryProduct product,
                               String            action_parameter, 
                               String            unused_parameter,
                               int               from_version, 
                               int               to_version)
    {
        // The third argument is accepted but never stored, so this behaves exactly like the
        // primary constructor.
        super(product, action_parameter);
        m_fromVersion = from_version;
        m_toVersion   = to_version;
    }
    
    /**
     * Execute the Upgrade.
     */
    void execute() throws RepositoryActionException,InterruptedException
    {
        RepositoryProduct  product      = getProduct();
        String             product_name = product.getName();
        int                from_version = -1;
        int                to_version    = -1;
        int                required_version;
        try
        {
            // An IllegalStateException from these getters, or from the upgrade call below, sends
            // control to the catch that upgrades unconditionally.
            from_version     = product.getCurrentVersion();
            required_version = product.getRequiredVersion();
            // The script runs when the product is not past the script's start and still needs at
            // least its end. Current 3 with a 3-to-5 script and required 6 runs it, as does
            // current 2. Current 4 skips it.
            if ( from_version <= m_fromVersion &&
                 required_version >= m_toVersion )
                upgrade(product_name, m_fromVersion, m_toVersion);
        }
       
        catch ( IllegalStateException ex )
        {
            // -1 marks unknown versions; upgrade ignores both numbers, so the whole script still
            // runs.
            upgrade(product_name, -1, -1);
        }
    }
    
    /**
     * To upgrade
     * @exception RepositoryActionException on error
     */
    public void upgrade(String  product_name, 
                        int     from_version,
                        int     to_version)
    throws RepositoryActionException,
           InterruptedException
    {
        // The name and versions are not consulted; each call runs the complete script.
        this.executeScript();
    }

    /**
     * Get the action type.
     * @return the upgrade action type.
     */
    protected int   getActionType()
    {
        // 3 identifies an upgrade action, where the validate action returns 0.
        return 3;
    }

    protected int getFromVersion()
    {
        return m_fromVersion;
    }

    protected int getToVersion()
    {
        return m_toVersion;
    }

    void    dump(boolean  isLongForm,
                 String   offsetStr)
    {
        // Both forms print the same single line; isLongForm has no effect.
        System.out.println(offsetStr + this);
    }

    public String toString()
    {
        String  str = "sql_script(UPGRADE, \"" + getActionParameter() + "\"";
        // With from 2 and to 3 the text ends with ", 2, 3)"; a from version of -1 drops both
        // numbers.
        if ( m_fromVersion != -1 )
            str += ", " + m_fromVersion + ", " + m_toVersion;
        return str + ")";
    }

    /**
     * Both constructors assign these fields after the initializers run, so the defaults never
     * survive construction.
     */
    private int  m_fromVersion  = 999999;
    private int  m_toVersion    = -1;
}
