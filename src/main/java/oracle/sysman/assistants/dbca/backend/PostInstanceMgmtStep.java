/*
 * Runs after one cluster instance, named by the modified instance and node names, is added or
 * dropped. It first runs sub-steps that update network files, directory search configuration and
 * directory service registration. It then branches on the host mode. In add-instance mode it may
 * run EM configuration on a background thread while it sets raw-device file limits, registers the
 * new instance with its ASM instance and starts the instance if its node is reachable. Otherwise
 * it removes the modified instance and its node from the cluster attribute lists. Both branches
 * end by re-applying remote_listener to the other instances through bounceRemoteListener.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.em.EMConfiguration;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public final class PostInstanceMgmtStep extends Step
{
    /**
     * Progress weight handed to the Step constructor for this whole step.
     */
    protected static final int PROGRESS_UNIT = 50;
    /**
    * Log file name.
    */
    private static final String LOG_FILE_NAME = "postInstanceMgmt.log";

    public PostInstanceMgmtStep()
    {
        super(DBCAStepID.POST_INSTANCE_MGMT, DBCAStepID.getString("POST_INSTANCE_MGMT_DESC"), PROGRESS_UNIT);
    }

    /**
     * Always reports not done, whether or not executeImpl has run.
     */
    public boolean done()
    {
        return(false);
    }

    protected void executeImpl(StepContext context)
            throws StepExecutionException, InterruptedException
        {
        try
        {
            // The context must be a Host; any other StepContext fails here with a
            // ClassCastException.
            Host host = (Host) context;
            CommonAttributes comnAtr=host.getCommonAttributes();
            CommonOPSAttributes opsAttr=comnAtr.getOPSAttributes();
            String dbUniqueName=comnAtr.getDBUniqueName();
            String nodeNames[] = opsAttr.getNodeNames();
            String instanceNames[] = opsAttr.getInstanceNames();
            // The modified instance SID and node identify the instance that was just added or
            // dropped; both branches below compare the instance list against this SID.
            String newInstanceSid = opsAttr.getModifiedInstanceName();
            String newNode =opsAttr.getModifiedNodeName();
            ClusterDatabaseUtils clustdbUtils=opsAttr.getClustdbUtils();

            //setup the SQL interface.
            StepSQLInterface engine = host.getStepSQLInterface();
            StepErrorHandler errHandler=host.getStepErrorHandler();

            BasicStep preStep;
            // Logging and the error listener are set on the shared SQL interface before any
            // sub-step runs, so SQL issued by the sub-steps is logged to this step's file and its
            // errors reach this step.
            engine.setSqlStepLogging(getStepLogFileName());
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);

            preStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
            // Unlike the two sub-steps that follow, any exception from the network-file update
            // propagates and fails this step.
            callStep(preStep, host, 10);

            preStep = StepFactory.getBasicStep(StepID.ISEARCH_CONFIG);
            try
            {
                // Only InterruptedException is reported and swallowed here; a
                // StepExecutionException from this sub-step still fails the step.
                callStep(preStep, host, 10);
            }
            catch (InterruptedException e)
            {
                // errors from this step are shown but do not fail this step.
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
            }

            Trace.out("Calling OID config step...");
            preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
            try
            {

                // Both interruption and execution failures of the directory service sub-step are
                // shown to the user, and the step carries on.
                callStep(preStep, host, 10);
            }
            catch (InterruptedException e)
            {
                // errors from this step are shown but do not fail this step.
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
            }
            catch (StepExecutionException e)
            {
                // errors from this step are shown but do not fail this step.
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
            }

            if(host.isModeSet(Host.ADD_INSTANCE_MODE))  // If add instance
            {
                EMConfiguration emConfig=null;
                Thread emConfigThread=null;
                // EM configuration only runs when old EM was configured. Otherwise emConfig and
                // the thread stay null, and the join and error check below are skipped.
                if (comnAtr.isOldEMConfigured())
                {
                    emConfig=new EMConfiguration(host);
                    emConfigThread=new Thread(emConfig);
                    emConfigThread.start();
                }

                if(host.useRawDevices())   //for auto-extend feature
                {
                    // getAutoExtendDatafiles fills the two vectors. They are copied into arrays
                    // because setMaxSize takes String arrays.
                    Vector dfList = new Vector();
                    Vector tfList = new Vector();
                    host.getAutoExtendDatafiles(dfList,tfList);
                    String [] datafiles = new String [dfList.size()];
                    String [] tempfiles = new String [tfList.size()];
                    dfList.copyInto(datafiles);
                    tfList.copyInto(tempfiles);
                    host.setMaxSize(datafiles,tempfiles);
                }

                if (host.getStorageType() == StepContext.ASM_STORAGE)
                {
                    // The ASM instance is cast to the RAC variant to read its modified instance
                    // name, which is then paired with the new database instance.
                    String asmInstance=((ASMInstanceRAC)ASMInstance.getInstance(host)).getModifiedInstanceName();
                    Trace.out("asmInstance="+asmInstance);
                    try
                    {
                        // A failure to modify the ASM pairing is shown to the user but does not
                        // stop the step.
                        ASM.modify(dbUniqueName,newInstanceSid,asmInstance);
                    }
                    catch (InstanceException e)
                    {
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());
                    }
                    catch (ASMInstanceException e)
                    {
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());
                    }

                }

                progressByPercentage(30);

                if (emConfigThread!=null)
                {
                    Trace.out("Waiting for the EMConfig thread to finish");
                    // The join must come before the error check below, because getEMConfigError is
                    // only read once the thread has finished. An interrupt during the join
                    // propagates out of executeImpl.
                    emConfigThread.join();
                }
                if (emConfig!=null && emConfig.getEMConfigError()!=null)
                    host.getMessageHandler().showMessage(emConfig.getEMConfigError(),1);

                // The new instance is only started when its node answers. A start failure is shown
                // and the step continues.
                boolean instStart=host.getClusterUtils().isNodeAccessible(newNode);
                if (instStart)
                {
                    try
                    {
                        Trace.out("PostInstanceMgmtStep: start newInstance next="+newInstanceSid);
                        clustdbUtils.startInstance(newInstanceSid);
                        Trace.out("PostInstanceMgmtStep: started newInstance");
                    }
                     catch (DatabaseException ie)
                    {
                        Trace.out(ie);
                        host.getMessageHandler().showMessage(ie.getMessage());
                    }
                }
                else
                {
                    Trace.out("Node was not accessible, not starting newly add instance on that node.");
                }

                // Collects every instance except the new one, assuming the new SID appears exactly
                // once. For example, {a, b, c} with new SID b gives {a, c}. The loop stops once
                // length-1 names are taken, so if the SID is absent the last name is left out. An
                // empty instanceNames array would make the array size negative.
                String instances[] = new String[instanceNames.length-1];
                int count=0;
                int i=0;
                while (i < instanceNames.length && count < instanceNames.length-1)
                {
                     if (!instanceNames[i].equalsIgnoreCase(newInstanceSid))
                    {
                        instances[count] = instanceNames[i];
                        count++;
                    }
                    i++;
                }
                // The boolean result is only traced; a failed listener update never fails the
                // step.
                Trace.out("UpdateRemoteListener="+bounceRemoteListener(host, instances));

            }
            else
            {
                // Node and instance names are parallel arrays indexed by the instance position.
                // For example, nodes {n1, n2, n3} with instances {a, b, c} and modified SID b
                // become {n1, n3} and {a, c}. The capacity argument is only an initial size.
                Vector nodeVector=new Vector(nodeNames.length-1);
                Vector instVector=new Vector(nodeNames.length-1);
                for (int i=0;i<instanceNames.length;i++)
                {
                    if (!instanceNames[i].equalsIgnoreCase(newInstanceSid))
                    {
                        nodeVector.addElement(nodeNames[i]);
                        instVector.addElement(instanceNames[i]);
                    }
                }
                String []updatedNodeNames=new String[nodeVector.size()];
                String []updatedInstanceNames=new String[instVector.size()];
                nodeVector.copyInto(updatedNodeNames);
                instVector.copyInto(updatedInstanceNames);

                // Overwrites the shared cluster attributes, so anything that reads them later sees
                // only the remaining nodes and instances.
                opsAttr.setNodeNames(updatedNodeNames);
                opsAttr.setInstanceNames(updatedInstanceNames);

                Trace.out("UpdateRemoteListener="+bounceRemoteListener(host, updatedInstanceNames));

            }



        }
        catch (IOException ioe)
        {
            // I/O and fatal SQL errors from the mandatory parts become step failures carrying only
            // the message.
            throw new StepExecutionException(ioe.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }

    }

    public void undo() throws StepExecutionException
    {
       // Undo only prints a message to standard output and reverses nothing.
       System.out.println("PostInstanceMgmtStep.undo()...");
    }

    public void cancel(StepContext context) throws StepExecutionException
    {

    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }

    /**
     * With an spfile in use, this connects as SYSDBA and issues one ALTER SYSTEM for
     * remote_listener, and instanceNames is not used. Without an spfile it delegates to
     * DatabaseAttributes.bounceParameter over the given instances and returns that result. In the
     * spfile path, errors are shown and return false. Otherwise it returns true, including when
     * there was no value to set.
     */
    private boolean bounceRemoteListener(Host host, String instanceNames[])
    {
        DBParameter dbParam=host.getInitParamAttributes().getDBParameter("remote_listener");
        if (host.getInitParamAttributes().useSPFile())
        {
            try
            {
                StepSQLInterface engine = host.getStepSQLInterface();
                StepErrorHandler errHandler=host.getStepErrorHandler();
                errHandler.setErrorListener(this);
                engine.setSQLErrorHandler(errHandler);

                engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
                Trace.out("Connected to the database instance");
                engine.setEchoOn();
                engine.setSpool(getStepLogFile());

                progressByPercentage(10);

                // Load the value from the database if it is not set
                String paramVal=dbParam.getStringValue();
                // A null value means the parameter was not loaded yet, so it is read from the
                // running database into the same DBParameter before re-reading it.
                if (paramVal==null)
                {
                    host.getInitParamAttributes().loadDBParam(engine,dbParam.getName());
                    paramVal=dbParam.getStringValue();
                }

                // A null or blank value skips the ALTER SYSTEM entirely, and the method still
                // returns true.
                if (paramVal!=null && !paramVal.trim().equals(""))
                {
                    // The value is appended without added quotes. The stored string must therefore
                    // already be valid SQL syntax for this parameter, unlike PreDBConfigureStep,
                    // which wraps values in single quotes.
                    String sql = "ALTER SYSTEM SET " +dbParam.getName()+ " = " + dbParam.getStringValue();

                    Trace.out("updateRemoteListener sql="+sql);

                    engine.executeSql(sql);
                    engine.spoolOff();
                    engine.done();

                }
            }
            catch (InterruptedException e)
            {
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
                return false;
            }
            catch (SQLFatalErrorException e)
            {
                Trace.out(e);
                host.getMessageHandler().showMessage(e.getMessage());
                return false;
            }
            catch (IOException ioe)
            {
                Trace.out(ioe);
                host.getMessageHandler().showMessage(ioe.getMessage());
                return false;
            }
        }
        else
        {
            // The non-spfile path uses a SYSDBA DatabaseAttributes bound to the host's object
            // server and bounces the parameter only on the listed instances.
            DatabaseAttributes dbAttr=new DatabaseAttributes(host.getObjectServer(),host);
            dbAttr.setRole("SYSDBA");
            Trace.out("PostInstanceMgmtStep: Next bounce parameter remote_listener");
            return dbAttr.bounceParameter(instanceNames,"remote_listener");

        }
        return true;
    }

}
