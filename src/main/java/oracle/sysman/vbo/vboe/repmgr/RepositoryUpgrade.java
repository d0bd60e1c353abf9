/*
 * Drives a full repository upgrade as a RepositoryOperation on behalf of RepositoryManagerImpl.
 * getStepsCount takes the value returned by upgradeAllProducts(false, ...) and adds one when OMS
 * config parameters will be written. execute marks the manager's operation as failed, runs
 * connectAndUpgrade, and marks success only when that returns. Database-layer exceptions are
 * translated into repository-manager exceptions on the way out. For a repository that is not
 * standalone, the managed OMS is stopped before connecting, and the OMS service is set up
 * afterwards. Any connection this class pushes is popped in a finally block.
 */
package oracle.sysman.vbo.vboe.repmgr;

import java.io.IOException;

import oracle.sysman.emSDK.repository.repmgr.LostConnectionException;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.vxx.VxxOMSConfigProperties;

class RepositoryUpgrade extends RepositoryOperation
{
    /**
     * Constructor
     */
    RepositoryUpgrade(RepositoryManagerImpl repmgr)
    {
        super(repmgr);
    }

    /**
     * The step count of a Repository upgrade:
     * the product upgrade steps, plus one for editing the OMS Config File
     * when the OMS config parameters are written.
     */
    int getStepsCount() throws RepositoryActionException,InterruptedException
    {
        int  steps = 0;
        
        RepositoryManagerImpl     repmgr             = getRepositoryManager();
        // The same standalone flag is passed here as in upgradeRepository, so the count and the
        // real run use one mode.
        boolean                   standaloneRepos    = repmgr.isStandaloneRepositoryExpected();
        
        /* Get the Products count. */
        steps += repmgr.upgradeAllProducts(false, standaloneRepos);

        /* Step for editing the OMS config file. */
        if ( this.isWriteOMSConfigParameters() )
            steps++;
        
        return steps;
    }

    /**
     * The upgrade method.
     */
    void execute() throws RepositoryActionException,InterruptedException
    {
        RepositoryManagerImpl  repmgr = getRepositoryManager();
        // Reset before the attempt so that any failure leaves the flag false for the finally block
        // and for callers.
        repmgr.setOperationSuccessful(false);
        try
        {
            this.connectAndUpgrade();
            repmgr.setOperationSuccessful(true);
        }
        catch ( RepositoryActionException vex)
        {
            // Already-typed action and interrupt exceptions are rethrown as they are, so the
            // generic Exception clause below does not wrap them.
            throw vex;
        }
        catch(InterruptedException iex)
        {
            throw iex;
        }
        catch ( oracle.sysman.vdb.VdbSQLException ex )
        {
            // Each database-layer exception maps to its repository-manager counterpart. These
            // clauses must stay above the Exception clause, which would otherwise absorb them.
            throw new oracle.sysman.emSDK.repository.repmgr.SQLException(ex);
        }
        catch ( oracle.sysman.vdb.VdbLostConnectionException ex )
        {
            throw new LostConnectionException(ex);
        }
        catch ( oracle.sysman.vdb.VdbTransactionException ex )
        {
            throw new oracle.sysman.emSDK.repository.repmgr.TransactionException(ex);
        }
        catch ( Exception ex )
        {
            // Anything else, including runtime exceptions, becomes an UnexpectedActionException
            // wrapping the original.
            throw new UnexpectedActionException(ex);
        }
        finally
        {
            if ( ! repmgr.isOperationSuccessful() )
            {
            }
        }
    }

    private void connectAndUpgrade() throws Exception
    {
        RepositoryManagerImpl      repmgr = getRepositoryManager();
        boolean    standalone_repos = repmgr.isStandaloneRepositoryExpected();
        boolean    put_stack        = false;
        try
        {
            // Stopping the managed OMS and granting privileges both happen before connecting, and
            // only for a repository that is not standalone.
            if ( ! standalone_repos )
            {
                stopManagedOMS      ();
                if ( repmgr.isUpgradePrivileges() )
                    repmgr.grantRepositoryUserPrivileges();
            }
            repmgr.pushConnect( getRepositoryUserName(),
                                  getRepositoryUserPassword(), 
                                  getService(),
                                  ""  );
            // This is set only after pushConnect returns, so the finally block pops exactly the
            // connection this method pushed and pops nothing if the push failed.
            put_stack = true;
            checkForCancel(); //going to see whether user aborted the thread.
            upgradeRepository   ();
            // Progress advances once after all products are upgraded, not once per product.
            incrProgressStep    ();
            if ( ! standalone_repos )
            {
                createOMSService    ();
                if ( isWriteOMSConfigParameters() )
                {
                    editOMSConfigFile   ();
                    incrProgressStep    ();
                    incrSubProgressStep ();
                    addClientRepository ( getRepositoryUserName() );
                    // The OMS service is started only when the config file exists, loads, and
                    // names a non-empty user. An IOException during loading leaves user null,
                    // which skips the start.
                    VxxOMSConfigProperties omsConfig = new VxxOMSConfigProperties();
                    String user = null;
                    if ( omsConfig.exists() )
                    {
                        try
                        {
                            omsConfig.load();
                            user = omsConfig.getUser();
                        }
                        catch ( IOException ioex) { }
                    }
                    
                    // An empty user name is treated the same as a missing one.
                    if ( user != null && ! user.equals("") )
                        startOMSService     ();
                }
            }
        }
        finally
        {
            if ( put_stack )
                repmgr.popConnect();
        }
    }
    
    private void upgradeRepository() throws Exception
    {
        // Message 3021 is logged with the repository user name only when reporting is enabled.
        if ( isReporting() )
        {
            Object[] args = { getRepositoryUserName() };
            logPrintln( getMessageBundle()
                                    .getMessage("3021", false, args));
        }
        RepositoryManagerImpl      repmgr        = getRepositoryManager();
        boolean                    standalone    = repmgr.isStandaloneRepositoryExpected();
        // true asks the manager to perform the upgrade, whereas getStepsCount passes false and
        // uses only the returned count.
        repmgr.upgradeAllProducts(true, standalone);
    }
}
