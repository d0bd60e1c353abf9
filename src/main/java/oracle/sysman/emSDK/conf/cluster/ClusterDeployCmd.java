/*
 * Command-line tool that copies files to cluster nodes and runs a command on them through
 * ClusterCmd. main picks a mode from the first argument. With -deploy it reads a file list and a
 * node list, one entry per line, copies the i-th file to the i-th node under one destination name,
 * and then runs the given command on those nodes. With -onNodes it reads only the node list and
 * runs the command. Each handled result prints its numeric code on the first stdout line and a
 * message after it, then exits the process with that same code.
 */
package oracle.sysman.emSDK.conf.cluster;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.sysman.emSDK.conf.Platform;

public class ClusterDeployCmd
{

    /**
     * Process exit codes; each is also printed as the first stdout line before exiting, so a
     * caller reading the output sees the same value as the exit status.
     */
    public static int ERROR_WRONG_ARGUMENTS = 1;
    public static int ERROR_DEPLOYMENT = 2;
    public static int ERROR_CMD_EXECUTION = 3;
    public static int ERROR_PARSING_FILES = 4;
    public static int ERROR_UNKNOWN = 99;
    public static int OP_SUCCESS = 0;
    /**
     * Each instance owns its own ClusterCmd, created in the constructor; copyFiles and runCmd both
     * go through it.
     */
    ClusterCmd m_clusterCmd = null;

    public ClusterDeployCmd()
    {
        m_clusterCmd = new ClusterCmd();
    }

    /**
     * Pairs inFileNamesSrc[i] with inNodeList[i], so inNodeList needs at least as many entries as
     * there are files; parseDeploy passes lists of equal length. Copying stops at the first node
     * that reports false, and that false is returned, so later files are not attempted. An empty
     * file array returns false because no copy ever sets retValue, and parseDeploy reports that as
     * ERROR_DEPLOYMENT.
     */
    public boolean copyFiles(String[] inFileNamesSrc, String[] inNodeList, String inDestFileName) throws ClusterException
    {
        boolean retValue = false;
        int size = inFileNamesSrc.length;
        for (int i = 0; i < size; i++)
        {
            retValue = m_clusterCmd.copyFileToNode(inFileNamesSrc[i], inNodeList[i], inDestFileName);
            if (!retValue)
                break;
        }
        return retValue;
    }

    /**
     * Returns the ClusterCmd result for running cmd with cmdArgs on every node in nodeList; a
     * ClusterException propagates to the caller, which maps it to ERROR_CMD_EXECUTION.
     */
    public boolean runCmd(String cmd, String cmdArgs[], String[] nodeList) throws ClusterException
    {
        // on platform 912 the command is not run and success is reported
        if (Platform.getCurPlatform() == Platform.WINDOWS)
            return true;
        return m_clusterCmd.runCmd(cmd, cmdArgs, null, nodeList);
    }


    public static void main(String[] args)
    {
        if (args.length < 3)
        {
            System.out.println(ERROR_WRONG_ARGUMENTS);
            System.out.println("Wrong number of arguments");
            System.exit(ERROR_WRONG_ARGUMENTS);

        }
        // Flags match case-insensitively; -onNodes is accepted only when the third argument is
        // -executeCommand, otherwise control falls through to the invalid-arguments exit.
        if (args[0].equalsIgnoreCase("-deploy"))
        {
            // -deploy sourcefileList destFile activeNodesFile [command]
            ClusterDeployCmd dp = new ClusterDeployCmd();
            dp.parseDeploy(args);
        }
        else if (args[0].equalsIgnoreCase("-onNodes") && args[2].equalsIgnoreCase("-executeCommand"))
        {
            // -onNodes activeNodesFile -executeCommand command [commandArgs]
            ClusterDeployCmd dp = new ClusterDeployCmd();
            dp.parseExecute(args);
        }
        else
        {
            System.out.println(ERROR_WRONG_ARGUMENTS);
            System.out.println("Invalid set of arguments");
            System.exit(ERROR_WRONG_ARGUMENTS);
        }

    }

    // -onNodes activeNodesFile -executeCommand command [commandArgs]

    public void parseExecute(String[] args)
    {
        String nodeListSrc = args[1];
        String command = null;
        String[] cmdArgs = null;
        if (args.length >= 4)
        {
            command = args[3];
            // args[2] is the -executeCommand marker already checked by main, so the command is at
            // index 3 and the rest are its arguments. Example: -onNodes nodes.txt -executeCommand
            // ls -l /tmp has six arguments, so cmdArgsCount is 6 - 4 = 2 and cmdArgs is {-l,
            // /tmp}; with exactly four arguments cmdArgs is an empty array rather than null.
            int cmdArgsCount = args.length - 4;
            cmdArgs = new String[cmdArgsCount];
            System.arraycopy(args, 4, cmdArgs, 0, cmdArgsCount);
        }
        else
        {
            System.out.println(ERROR_WRONG_ARGUMENTS);
            System.out.println("Invalid set of arguments");
            System.out.println("Usage : java ClusterDeployCmd -onNodes NodesListFile -executeCommand Command Args");
            System.exit(ERROR_WRONG_ARGUMENTS);
        }

        ArrayList activeNodesList = null;


        BufferedReader activeNodesReader = null;
        try
        {
            // Each line of the node file, blank ones included, becomes one node name in file
            // order; any open or read failure exits with ERROR_PARSING_FILES.
            activeNodesReader = new BufferedReader(new FileReader(nodeListSrc));
            activeNodesList = new ArrayList();
            // Read line by line

            String inputLine = null;
            while ((inputLine = activeNodesReader.readLine()) != null)
                activeNodesList.add(inputLine);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(ERROR_PARSING_FILES);
            System.out.println("Caught Exception parsing files " + nodeListSrc);
            System.out.println(e.getMessage());
            System.out.println(e.toString());
            System.exit(ERROR_PARSING_FILES);

        }

        if ((activeNodesList == null))
        {
            System.out.println(ERROR_PARSING_FILES);
            System.out.println("Unknown error parsing  " + nodeListSrc);
            System.exit(ERROR_PARSING_FILES);
        }

        String[] activeNodes = new String[activeNodesList.size()];

        Object[] temp2 = activeNodesList.toArray();
        for (int i = 0; i < activeNodes.length; i++)
            activeNodes[i] = (String) temp2[i];

        temp2 = null;

        ClusterDeployCmd dp = new ClusterDeployCmd();

        boolean cmdStatus = false;

        try
        {
            // A thrown ClusterException and a false result both end with ERROR_CMD_EXECUTION; only
            // a true result exits with OP_SUCCESS. On Windows runCmd returns true without running
            // anything, so this path reports success there.
            cmdStatus = dp.runCmd(command, cmdArgs, activeNodes);
        }
        catch (ClusterException e)
        {
            System.out.println(ERROR_CMD_EXECUTION);
            System.out.println("Deployed files however command failed");
            System.out.println(e.getMessage());
            System.out.println(e.toString());
            System.exit(ERROR_CMD_EXECUTION);
        }
        if (!cmdStatus)
        {
            System.out.println(ERROR_CMD_EXECUTION);
            System.out.println("Deployed files however command failed");
            System.exit(ERROR_CMD_EXECUTION);
        }

        else
        {
            System.out.println(OP_SUCCESS);
            System.out.println("Deployed files and successfully ran command");
            System.exit(OP_SUCCESS);
        }

    }


    /**
     * args sourcefileList destFile activeNodesFile [command]
     */

    public void parseDeploy(String[] args)
    {
        // Positional layout: args[1] lists source files, args[2] is the destination file name used
        // on every node, args[3] lists nodes, args[4] is the command and the rest are its
        // arguments.
        String fileListSrc = args[1];
        String destFile = args[2];
        String nodeListSrc = args[3];

        String command = null;
        String[] cmdArgs = null;
        if (args.length >= 5)
        {
            command = args[4];
            // Example: -deploy files.txt /tmp/x nodes.txt run a b has seven arguments, giving
            // command run and cmdArgsCount 7 - 5 = 2, so cmdArgs is {a, b}.
            int cmdArgsCount = args.length - 5;
            cmdArgs = new String[cmdArgsCount];
            System.arraycopy(args, 5, cmdArgs, 0, cmdArgsCount);
        }
        else
        {
            System.out.println(ERROR_WRONG_ARGUMENTS);
            System.out.println("Invalid set of arguments");
            System.out.println("Usage : java ClusterDeployCmd -deploy SourceFileList DestinationFile NodesListFile Command Args");
            System.exit(ERROR_WRONG_ARGUMENTS);
        }

        ArrayList inFileList = null;
        ArrayList activeNodesList = null;

        BufferedReader inFileListReader = null;
        BufferedReader activeNodesReader = null;
        try
        {
            // Both files are opened before either is read, so a missing node file fails this step
            // even when the file list opens; every line of each file becomes one entry.
            inFileListReader = new BufferedReader(new FileReader(fileListSrc));
            activeNodesReader = new BufferedReader(new FileReader(nodeListSrc));
            inFileList = new ArrayList();
            activeNodesList = new ArrayList();
            // Read line by line

            String inputLine = null;
            while ((inputLine = inFileListReader.readLine()) != null)
                inFileList.add(inputLine);

            inputLine = null;
            while ((inputLine = activeNodesReader.readLine()) != null)
                activeNodesList.add(inputLine);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(ERROR_PARSING_FILES);
            System.out.println("Caught Exception parsing files " + fileListSrc);
            System.exit(ERROR_PARSING_FILES);

        }

        if ((inFileList == null) || (activeNodesList == null))
        {
            System.out.println(ERROR_PARSING_FILES);
            System.out.println("Source File list does not match active nodes " + inFileList + " " + activeNodesList);
            System.exit(ERROR_PARSING_FILES);
        }
        String[] srcFileNames = new String[inFileList.size()];
        String[] activeNodes = new String[activeNodesList.size()];


        // The lists are matched by position, with the i-th source file going to the i-th node, so
        // their line counts must be equal. Three files and two nodes exit here with
        // ERROR_PARSING_FILES before any copy.
        if (srcFileNames.length != activeNodes.length)
        {
            System.out.println(ERROR_PARSING_FILES);
            System.out.println("Source File list does not match active nodes " + srcFileNames.length + " " + activeNodes.length);
            System.exit(ERROR_PARSING_FILES);
        }
        Object[] temp1 = inFileList.toArray();
        Object[] temp2 = activeNodesList.toArray();
        for (int i = 0; i < srcFileNames.length; i++)
        {
            srcFileNames[i] = (String) temp1[i];
            activeNodes[i] = (String) temp2[i];
        }
        temp2 = null;
        temp1 = null;
        ClusterDeployCmd dp = new ClusterDeployCmd();
        boolean retValue = false;

        try
        {
            // A ClusterException or a false result from any single copy ends with
            // ERROR_DEPLOYMENT, and the command is then not run.
            retValue = dp.copyFiles(srcFileNames, activeNodes, destFile);
        }
        catch (ClusterException e)
        {
            System.out.println(ERROR_DEPLOYMENT);
            System.out.println("Caught Exception while deploying files");
            System.out.println(e.getMessage());
            System.out.println(e.toString());
            System.exit(ERROR_DEPLOYMENT);
        }
        if (!retValue)
        {
            System.out.println(ERROR_DEPLOYMENT);
            System.out.println("Deployment of files unsuccessful");
            System.exit(ERROR_DEPLOYMENT);
        }
        else if (command == null)
        {
            System.out.println(OP_SUCCESS);
            System.out.println("Successfully Deployed Files");
            System.exit(OP_SUCCESS);
        }
        else
        {
            boolean cmdStatus = false;
            try
            {
                // The command runs on the same node list the files were copied to; a failure here
                // is reported as ERROR_CMD_EXECUTION even though the files are already in place.
                cmdStatus = dp.runCmd(command, cmdArgs, activeNodes);
            }
            catch (ClusterException e)
            {
                System.out.println(ERROR_CMD_EXECUTION);
                System.out.println("Deployed files however command failed");
                System.out.println(e.getMessage());
                System.out.println(e.toString());
                System.exit(ERROR_CMD_EXECUTION);
            }
            if (!cmdStatus)
            {
                System.out.println(ERROR_CMD_EXECUTION);
                System.out.println("Deployed files however command failed");
                System.exit(ERROR_CMD_EXECUTION);
            }
            else
            {
                System.out.println(OP_SUCCESS);
                System.out.println("Deployed files and successfully ran command");
                System.exit(OP_SUCCESS);
            }

        }

    }


}
