/*
 * Adds an instance to a cluster database in one pass. executeImpl first runs the instance-creation
 * basic step, then connects as SYSDBA and, through one SQL engine, creates undo tablespaces or
 * rollback segments, adds and enables a redo thread and records the instance-specific parameters,
 * either in the SPFILE or in a pfile object. After SQL ends it places a parameter-file reference
 * for the instance on its node, copying locally for a shared Oracle home or to the node otherwise,
 * then stores credentials with the cluster utilities. cancel reverses the work by running
 * DeleteInstanceStep under delete-instance modes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;

/**
 * Adds a new instance to a cluster database; the database side of the
 * work is done through SQL in this step.
 */
public class AddInstanceStep extends Step
{
    /**
     * executeImpl reports progress in steps of 10 percent: seven calls on the SPFILE path and
     * eight on the pfile path, which also reports after saving the pfile.
     */
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "AddInstance.log";
    private ResourceBundle m_msgBundle;

    public AddInstanceStep()
    {
        super(DBCAStepID.INSTANCE_ADDITION_OPS, DBCAStepID.getString(
                "ADD_INSTANCE_PROGRESS_MESSAGE"), PROGRESS_UNIT);
        m_msgBundle = BackendResource.getBackendResource().getMessageResource();
    }

    /**
    * done
    */

    public boolean done()
    {
        // Always false, so this step never reports itself finished through done().
        boolean retVal = false;
        return retVal;

    }

    /**
     * @param context context object containing the host
     */

    protected void executeImpl(StepContext context)
            throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        try
        {
            // The instance-creation basic step runs before this step connects or issues any SQL.
            BasicStep preStep = StepFactory.getBasicStep(
                    DBCAStepID.INSTANCE_CREATION_OPS);
            callStep(preStep, host, 10);
            Trace.out("AddInstanceStep: executed pre-requisite steps");
            CommonAttributes comnAttr = host.getCommonAttributes();
            CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
            String dbUniqName = comnAttr.getDBUniqueName();
            String instanceName = opsAttr.getModifiedInstanceName();
            Trace.out("New Instance name=" + instanceName);
            String nodeName = opsAttr.getModifiedNodeName();

            InitParamAttributes initAttributes = host.getInitParamAttributes();
            Trace.out("initAttributes=" + initAttributes);
            StorageAttributes storageAtributes = host.getStorageAtributes();
            SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            // set our error listener to this step
            errHandler.setErrorListener(this);
            // The handler is installed before connect, so the connection and every statement below
            // go through it with this step as listener.
            engine.setSQLErrorHandler(errHandler);
            engine.connect(host.getCredUser(), host.getCredPw(),
                    "SYSDBA");
            Trace.out("Connected to the database " + dbUniqName);

            engine.setEchoOn();

            // Statements are echoed and spooled to AddInstance.log until spoolOff below.
            engine.setSpool(getStepLogFile());
            progressByPercentage(10);
            // alter undo tablespace or create first rollback segment
            if (host.getInitParamAttributes().getUndoManagement())
            {
                // With undo management on, each undo tablespace definition is run as one statement
                // after variable substitution.
                String[] tablespaceNames = storageAtributes.getNames(
                        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");
                for (int i = 0; i < tablespaceNames.length; i++)
                {

                    VbogTablespaceImpl tablespace = (VbogTablespaceImpl)
                            host.getVboObjectImpl(
                                    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", // id (getInterfaceID())
                                    tablespaceNames[i]); // name
                    String sqlStr = comnAttr.replaceVariables(
                            tablespace.getDefinitionText());
                    Trace.out("Undo tablespace SQL = " + sqlStr);
                    engine.executeSql(sqlStr);

                }
            } else
            {

                // All rollback segment statements are built before any is run, so a failed
                // variable substitution in a later segment stops the step before any rollback
                // segment SQL reaches the database.
                Vector rbsVec = new Vector();
                String[] rollbackSegsNames = storageAtributes.getNames(
                        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment");
                Trace.out("Rollback Segment names length=" +
                        rollbackSegsNames.length);
                // Reset by indexOf on every pass, so its value from the previous segment never
                // ends a loop early.
                int spaceIndx = -1;
                String EOL = CommonAttributes.LINE_SEPARATOR;

                for (int i = 0; i < rollbackSegsNames.length; i++)
                {

                    VbogRollbackSegmentImpl rollbackSeg = (VbogRollbackSegmentImpl)
                            host.getVboObjectImpl(
                                    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", // id (getInterfaceID())
                                    rollbackSegsNames[i]); // name
                    String sql = rollbackSeg.getDefinitionText();
                    StringBuffer sqlToRun = new StringBuffer();
                    // terminate every line of the definition with ';'
                    do
                    {
                        // Each separator found adds ';' before it and the rest is scanned again;
                        // the last line is appended with no ';'. For example "A EOL B EOL C"
                        // becomes "A; EOL B; EOL C".
                        spaceIndx = sql.indexOf(EOL);

                        if (spaceIndx != -1)
                        {

                            sqlToRun.append(sql.substring(0, spaceIndx));
                            sqlToRun.append(";" + EOL);
                            sql = sql.substring(spaceIndx + EOL.length());
                        } else
                        {
                            sqlToRun.append(sql);
                        }
                    } while (spaceIndx != -1);

                    sql = comnAttr.replaceVariables(sqlToRun.toString());
                    Trace.out("Rollback segment creation=" + sql);

                    rbsVec.addElement(sql);
                }
                rbsVec.trimToSize();
                for (int i = 0; i < rbsVec.size(); i++)
                {
                    engine.executeSql((String) rbsVec.elementAt(i));
                }
            }
            progressByPercentage(10);

            // All redo groups go into one ADD LOGFILE clause: the first starts the list and sets
            // the thread number, each later one is prefixed by a comma and line separator. For
            // groups 3 and 4 on thread 2 the statement reads "ALTER DATABASE ADD LOGFILE THREAD 2
            // GROUP 3 <files>, EOL GROUP 4 <files>".
            StringBuffer redoLogs = new StringBuffer();
            String[] redoLogGrNames = storageAtributes.getNames(
                    "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
            Trace.out("redoLogGrNames length=" + redoLogGrNames.length);
            String redoLogText;
            String threadNum = null;

            for (int i = 0; i < redoLogGrNames.length; i++)
            {
                VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)
                        host.getVboObjectImpl(
                                "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", // id (getInterfaceID())
                                redoLogGrNames[i]); // name

                redoLogText = " GROUP " + redoLogGr.getName() + " " +
                        redoLogGr.filespecsClause();

                if (i == 0)
                {
                    redoLogs.append(redoLogText);
                    try
                    {
                        // Only the first group's thread number is used for the whole statement and
                        // for ENABLE THREAD.
                        threadNum = String.valueOf(redoLogGr.getThreadNum());
                    } catch (VboInsufficientInitException e)
                    {
                        // no thread number set, use the instance number
                        threadNum = opsAttr.getModifiedInstanceNumber();
                    }
                } else
                {
                    redoLogs.append("," + CommonAttributes.LINE_SEPARATOR +
                            redoLogText);

                }
            }
            StringBuffer redoThreadSQL = new StringBuffer(
                    "ALTER DATABASE ADD LOGFILE THREAD ");
            redoThreadSQL.append(threadNum);
            redoThreadSQL.append(redoLogs.toString());
            // Variables are replaced in the finished statement, after the thread number and file
            // specs are joined.
            String redoThreadSQLStr = comnAttr.replaceVariables(redoThreadSQL
                    .toString());
            Trace.out("redo thread creation SQL=" + redoThreadSQLStr);
            engine.executeSql(redoThreadSQLStr);
            progressByPercentage(10);
            // The thread is enabled only after its log groups exist, since the database enables a
            // thread only once it has its own online redo logs.
            engine.executeSql("ALTER DATABASE ENABLE THREAD " + threadNum);
            progressByPercentage(10);

            Trace.out("New threadNum=" + threadNum);
            InitParameterFile paramFile = null;
            String pfile = null;

            // Instance parameters are kept in a pfile object only when no SPFILE is used; in
            // SPFILE mode paramFile and pfile stay null and are never read.
            if (!initAttributes.useSPFile())
            {
                paramFile = initAttributes.getInitParameterFile();
                Trace.out("paramFile=" + paramFile);
                if (paramFile == null)
                {
                    // Without a pfile object one is created at the substituted OFA pfile location,
                    // named after the instance; for instance "orcl2" that is "<pfile
                    // dir>/initorcl2.ora".
                    String tempInitFile =
                            comnAttr.replaceVariables(comnAttr.getOFAPFileLocation()) +
                            CommonAttributes.FILE_SEPARATOR + "init" + instanceName + ".ora";
                    DBParameter ifileparam =
                            initAttributes.getDBParameter(
                            "ifile");

                    // make sure that ifile=<some file> is not getting into
                    // created pfile
                    if (ifileparam != null)
                    {
                        // Excluding ifile before createInitFile keeps it out of the written file.
                        ifileparam.setInclude(false);
                    }
                    initAttributes.createInitFile(tempInitFile, comnAttr);
                    paramFile = initAttributes.getInitParameterFile();
                }
                // This file name is reused below as both source and target when copying and as the
                // target of the instance's ifile.
                pfile = paramFile.getName();
                Trace.out("Pfile=" + pfile);
            }

            progressByPercentage(10);
            // set instance specific parameters
            String[] sidParams = initAttributes.getInstanceSpecificParams();

            // Each instance-specific parameter is looked up for this instance; missing or excluded
            // ones are skipped.
            for (int i = 0; i < sidParams.length; i++)
            {
                DBParameter param =
                        initAttributes.getDBParameter(instanceName,
                        sidParams[i]);
                Trace.out("param=" + param);
                if (param != null && param.isInclude())
                {
                    if (initAttributes.useSPFile())
                    {
                        // need to escape parameter in case it starts with _
                        // for spfiles
                        String paramName = param.getName();

                        // For "_foo" with value 1 on instance orcl2 the statement is ALTER SYSTEM
                        // SET "_foo" = 1 SCOPE=SPFILE SID = 'orcl2'.
                        if (paramName.startsWith("_"))
                        {
                            paramName = "\"" + paramName + "\"";
                        }

                        // always use SID clause for instance specific parameters
                        String sql = "ALTER SYSTEM SET " + paramName + " = " +
                                param.getStringValue() +
                                " SCOPE=SPFILE SID = '" + instanceName + "'";
                        Trace.out("SQL=" + sql);
                        engine.executeSql(sql);
                    } else
                    {
                        // Values set here are written out only by paramFile.save(true) further
                        // down.
                        paramFile.setParameter(instanceName,
                                param.getName(),
                                param.getStringValue());
                    }
                }
            }
            progressByPercentage(10);
            // SQL work ends here; the rest of executeImpl touches only files and cluster
            // utilities.
            engine.spoolOff();
            engine.done();

            // write the ifile onto the new instance's node
            OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
            // A shared Oracle home lets files be copied locally; otherwise they are copied to the
            // new instance's node.
            boolean bShared = comnAttr.getOPSAttributes().isSharedOracleHome();
            Trace.out("AddInstanceStep: bShared = " + bShared);
            InstanceEntryManipulatorOPS instanceEntryObj =
                    InstanceEntryManagerOPS.getInstanceEntryManipulator(
                    comnAttr.getOracleHome(), bShared);

            if (initAttributes.useSPFile())
            {
                // write out SPFILE='<name_of_spfile>' into
                // a temporary ifile - say i<dbname>_<node>.ora
                String tmpSIDName = comnAttr.getDBName() + "_" + nodeName;
                // For database "orcl" on node "node2" the temporary name is the ifile name for
                // "orcl_node2"; it holds the single SPFILE='...' line and is deleted once copied
                // to the instance's ifile name.
                String spFileName = instanceEntryObj.getIFileName(tmpSIDName);
                String spFileEntry =
                        "SPFILE='" + initAttributes.getSPFile() + "'";
                Trace.out("SPFILE entry =" + spFileEntry);
                OsUtils osUtls = OsUtilsBase.getOsUtils();
                osUtls.writeCommandIntoFile(spFileName, spFileEntry);
                if (bShared)
                {
                    osUtls.copyFile(spFileName,
                            instanceEntryObj.getIFileName(instanceName));
                } else
                {
                    osUtilsOPS.copyFileToNode(nodeName, spFileName,
                            instanceEntryObj.getIFileName(instanceName));
                }
                //delete temporary file
                osUtls.deleteFile(spFileName);
            } else
            {
                // The pfile is saved with the instance values before it is copied or referenced by
                // an ifile.
                paramFile.save(true);
                progressByPercentage(10);

                comnAttr.getOPSAttributes().getNodeNames();
                if (bShared)
                {
                    instanceEntryObj.createIFile(pfile, instanceName);
                } else
                {
                    // The pfile is copied to the same path on the new node and its ifile is
                    // created there; the local copy is deleted only when the local node is known
                    // and differs from the new node.
                    osUtilsOPS.copyFileToNode(nodeName, pfile, pfile);
                    Trace.out("AddInstance: try to create IFile on new node");
                    instanceEntryObj.createIFile(pfile, instanceName, nodeName);
                    String localNode = comnAttr
                            .getOPSAttributes().getLocalNodeName();
                    Trace.out("localNode = " + localNode);
                    if (localNode != null && !nodeName.equalsIgnoreCase(
                            localNode))
                    {
                        OsUtilsBase.getOsUtils().deleteFile(pfile);
                    }
                }
            }

            Trace.out("AddInstanceStep: set credentials");
            // Credentials are handed to the cluster utilities only after every file step has
            // succeeded.
            opsAttr.getClustdbUtils().setCredentials(host.getCredUser(),
                    host.getCredPw(),
                    "SYSDBA");

            progressByPercentage(10);

        } catch (VboInsufficientInitException e)
        {
            // Each listed failure is traced and rethrown as a StepExecutionException carrying only
            // the message.
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (SQLFatalErrorException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (IOException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (VariableNotFoundException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (VariableFormatException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (DatabaseException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Only traces; removing a partly added instance is done in cancel.
     */
    public void undo() throws StepExecutionException
    {
        Trace.out("AddInstanceStep.undo()...");
    }

    /**
     * Switches host modes and context operation to delete-instance, runs the delete step, then
     * restores add-instance modes even if deletion failed, since its exceptions are only traced.
     */
    public void cancel(StepContext context) throws StepExecutionException
    {
        Host host = (Host) context;
        try
        {
            // set mode
            host.setModes(Host.DELETE_INSTANCE_MODE);
            host.setCurrentMode(Host.DELETE_INSTANCE_MODE);
            context.setContextOperation(StepContext.DELETE_INSTANCE);

            // run delete step to undo
            DeleteInstanceStep deleteInstance = new DeleteInstanceStep();
            // executeImpl is called directly, not through the step framework, and runs with the
            // delete-instance modes just set.
            deleteInstance.executeImpl(context);
        } catch (Exception e)
        {
            Trace.out("Exception while doing cleanup");
            Trace.out(e);
        }

        // set modes back
        host.setModes(Host.ADD_INSTANCE_MODE);
        host.setCurrentMode(Host.ADD_INSTANCE_MODE);
        context.setContextOperation(StepContext.ADD_INSTANCE);
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}
