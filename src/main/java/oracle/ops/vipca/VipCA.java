package oracle.ops.vipca;

import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.ClusterConfig;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.AgentException;
import oracle.ops.mgmt.nodeapps.DaemonException;
import oracle.ops.mgmt.nodeapps.GSD;
import oracle.ops.mgmt.nodeapps.OEMAgent;
import oracle.ops.mgmt.nodeapps.ONS;
import oracle.ops.mgmt.nodeapps.ONSException;
import oracle.ops.mgmt.nodeapps.VIP;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.rawdevice.NetworkInterface;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.vipca.resource.PrkvMsgID;
import oracle.ops.wizardext.CmdLineOutputHandler;
import oracle.ops.wizardext.CmdLineProgressor;
import oracle.ops.wizardext.GraphicOutputHandler;
import oracle.ops.wizardext.OutputHandler;
import oracle.ops.wizardext.ProgressDialog;
import oracle.ops.wizardext.Progressor;

/**
 * The VIP Configuration Assistant: configures the node applications (VIP, GSD, ONS and the
 * management agent) of every cluster node that lacks them, and starts them.
 * <p>
 * Without -silent it runs the wizard (welcome, network interfaces, virtual IPs, summary; the
 * steps run with a progress dialog on Finish, then the results page shows). With -silent the
 * virtual IPs come from -nodevips and the steps run with their progress on standard out:
 * <pre>
 * vipca [-silent -nodevips node/ip-or-name[/netmask[/if1|if2]],...] [-nodelist n1,n2]
 *       [-interfaces if1,if2] [-orahome ORACLE_HOME]
 * </pre>
 * The nodes default to the cluster's (oracle.ops.mgmt.cluster), the product home to
 * ORACLE_HOME, the interfaces to this host's public ones and the netmask to 255.255.255.0.
 */
public class VipCA
{
    /**
     * Used for -nodevips entries that give no netmask.
     */
    private static final String DEFAULT_NETMASK = "255.255.255.0";

    /**
     * Initialised before the constructor body, so the catch below can use it.
     */
    private MessageBundle m_msgBundle = MessageBundle.getMessageBundle(PrkvMsgID.NLS_FACILITY);
    private CAData m_data;
    private VipCAWizard m_wizard;
    private Progressor m_progressor;
    private boolean m_bSuspended;
    private boolean m_bCancelled;
    private Thread m_runThread;

    /**
     * Sets the run's data: the product home, the nodes (sorted) and the network interfaces of
     * this host, and the VIP already configured on each node.
     */
    public VipCA(String oracleHome, String[] nodes, String[] interfaces) throws VipCAException
    {
        // All state of the run goes into the object CAData.getInstance returns.
        m_data = CAData.getInstance();
        m_data.setOracleHome(oracleHome);
        m_data.setNodeList(nodes);
        try
        {
            // The host's interfaces are listed even when -interfaces is given, so a
            // SocketException fails either way. Given names replace the list unchecked.
            NetworkInterface[] ifs = NetworkInterface.getInterfaces();
            if (interfaces != null)
            {
                ifs = new NetworkInterface[interfaces.length];
                for (int i = 0; i < interfaces.length; i++)
                    ifs[i] = new NetworkInterface(interfaces[i]);
            }
            m_data.setNetworkInterfaces(ifs);
        }
        catch (SocketException se)
        {
            throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.INTERNAL_ERROR, true,
                                                            new String[] { se.getMessage() }));
        }
        String[] list = m_data.getNodeList();
        for (int i = 0; i < list.length; i++)
        {
            // Each node starts with the run-wide interface list.
            m_data.setInterfaces(list[i], m_data.getInterfaces());
            try
            {
                // A VIP already registered is loaded and kept. An unreadable entry is traced, and
                // that node is left without an address.
                VIP vip = new VIP(list[i], oracleHome);
                if (vip.exists())
                    m_data.setVIPAddress(list[i], vip.getVIPAddress());
            }
            catch (VirtualIPException vie)
            {
                Trace.out(vie);
            }
        }
        // Counted before any step runs, from the registry as it stands.
        countNodeAppsNeeded();
    }

    /** Counts the nodes that still need each node application. */
    private void countNodeAppsNeeded()
    {
        String[] nodes = m_data.getNodeList();
        String oh = m_data.getOracleHome();
        int vips = 0, gsds = 0, onss = 0, oems = 0;
        for (int i = 0; i < nodes.length; i++)
        {
            try
            {
                // A failing check skips that node's remaining checks, so those applications are
                // not counted for it.
                if (!new VIP(nodes[i], oh).exists())
                    vips++;
                if (!new GSD(nodes[i], oh).exists())
                    gsds++;
                if (!new ONS(nodes[i], oh).exists())
                    onss++;
                if (!new OEMAgent(nodes[i], oh).exists())
                    oems++;
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
        }
        m_data.setVipsNeeded(vips);
        m_data.setGSDNodeAppsNeeded(gsds);
        m_data.setONSNodeAppsNeeded(onss);
        m_data.setOEMNodeAppsNeeded(oems);
    }

    CAData getData()
    {
        return m_data;
    }

    //--------------------------------------------------------------- the IP checks

    /** Whether the text is a dotted IPv4 address (four numbers 0 to 255). */
    public boolean isValidFormat(String ip)
    {
        // An invalid text yields an empty array, so its length is not 4.
        return getIPBytes(ip).length == 4;
    }

    /** The four numbers of a dotted IPv4 address; an empty array when the text is not one. */
    public int[] getIPBytes(String ip)
    {
        if (ip == null || !ip.trim().matches("\\d{1,3}(\\.\\d{1,3}){3}"))
            return new int[0];
        String[] parts = ip.trim().split("\\.");
        int[] bytes = new int[4];
        for (int i = 0; i < 4; i++)
        {
            bytes[i] = Integer.parseInt(parts[i]);
            if (bytes[i] > 255)
                return new int[0];
        }
        return bytes;
    }

    /** Whether the address (or name) resolves to an address. */
    public boolean isIPExists(String ip)
    {
        try
        {
            // Host names count too, not only dotted addresses. A null ip throws
            // NullPointerException.
            InetAddress.getByName(ip.trim());
            return true;
        }
        catch (UnknownHostException e)
        {
            return false;
        }
    }

    /** The addresses of a node's host (all of this host's when this host answers for the node). */
    private List getHostAddresses(String node)
    {
        List out = new ArrayList();
        try
        {
            InetAddress[] addrs = InetAddress.getAllByName(ClusterConfig.getNodeHost(node));
            for (int i = 0; i < addrs.length; i++)
                out.add(addrs[i].getHostAddress());
            // When this host serves the node, every local interface address is added, loopback and
            // down interfaces included.
            if (ClusterConfig.isServedLocally(node))
                for (Enumeration e = java.net.NetworkInterface.getNetworkInterfaces(); e.hasMoreElements();)
                    for (Enumeration a = ((java.net.NetworkInterface) e.nextElement()).getInetAddresses();
                         a.hasMoreElements();)
                        out.add(((InetAddress) a.nextElement()).getHostAddress());
        }
        catch (Exception e)
        {
            // Returns whatever was collected before the failure.
            Trace.out("Cannot list the addresses of node " + node + ": " + e);
        }
        return out;
    }

    /**
     * Fails when the address is a host address of the node, or of another cluster node: a
     * virtual IP must be an unused address.
     */
    public void validateWithHostIPs(String node, String ip) throws VipCAException
    {
        String addr;
        try
        {
            // Compared as dotted addresses, so a name and its address match.
            addr = InetAddress.getByName(ip.trim()).getHostAddress();
        }
        catch (UnknownHostException e)
        {
            throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.UNKNOWN_IPADDR, false, new String[] { ip }));
        }
        // Message arguments: the VIP, then the node.
        if (getHostAddresses(node).contains(addr))
            throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.HOST_IP_USED_AS_VIP, false,
                                                            new String[] { ip, node }));
        String[] nodes = m_data.getNodeList();
        // Only other nodes, and only those this host does not serve. Message arguments: the VIP,
        // the other node, then the node.
        for (int i = 0; i < nodes.length; i++)
            if (!nodes[i].equals(node) && !ClusterConfig.isServedLocally(nodes[i])
                && getHostAddresses(nodes[i]).contains(addr))
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.HOST_IP_OF_NODE_AS_VIP, false,
                                                                new String[] { ip, nodes[i], node }));
    }

    //--------------------------------------------------------------- silent input

    /**
     * Sets each node's VIP from a -nodevips value: node/ip-or-name[/netmask[/if1|if2]] entries
     * separated by commas; every node needs one, each once.
     */
    void setNodeVIPs(String spec) throws VipCAException
    {
        // Entries are trimmed, but the fields inside an entry are not.
        String[] entries = spec.split(",");
        List seen = new ArrayList();
        for (int i = 0; i < entries.length; i++)
        {
            String[] f = entries[i].trim().split("/");
            // Node and address are required. Netmask and interfaces are optional, and fields past
            // the fourth are ignored.
            if (f.length < 2 || f[0].length() == 0 || f[1].length() == 0)
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.NO_VIP_FOR_NODE_IN_ARG, true));
            String node = f[0];
            if (!m_data.isValidNodeName(node))
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.INVALID_NODENAME_IN_ARG, true,
                                                                new String[] { node }));
            // A node given twice fails rather than replacing its first entry.
            if (seen.contains(node))
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.DUPLICATE_NODES_IN_ARG, true,
                                                                new String[] { node }));
            seen.add(node);
            String ip = f[1];
            // Any resolvable name or address is accepted. VIPAddress resolves it again.
            if (!isIPExists(ip))
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.INVALID_IP_IN_ARG, true, new String[] { ip }));
            String mask = f.length > 2 && f[2].length() > 0 ? f[2] : DEFAULT_NETMASK;
            // Only the dotted form is checked here. Contiguity is checked by VIPAddress, whose
            // error is rethrown below.
            if (!isValidFormat(mask))
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.INVALID_NETMASK_IN_ARG, true,
                                                                new String[] { mask }));
            // Interfaces in the fourth field are separated by "|". Without that field the run-wide
            // list is used.
            String[] ifs = f.length > 3 ? f[3].split("\\|") : m_data.getInterfaces();
            for (int j = 0; j < ifs.length; j++)
                if (!m_data.isValidInterface(ifs[j]))
                    throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.INVALID_INTERFACE_IN_ARG, true,
                                                                    new String[] { ifs[j] }));
            // A clash fails the whole call. Entries before it are already stored.
            validateWithHostIPs(node, ip);
            // A dotted address goes in as the address, and its name is looked up. Anything else
            // goes in as a name to resolve.
            String name = isValidFormat(ip) ? null : ip;
            String addr = isValidFormat(ip) ? ip : null;
            try
            {
                m_data.setVIPAddress(node, new VIPAddress(name, addr, mask, ifs));
            }
            catch (VirtualIPException vie)
            {
                throw new VipCAException(vie.getMessage());
            }
        }
        // Every node must end with a VIP, either from this list or already registered, as the
        // constructor loaded those.
        String[] nodes = m_data.getNodeList();
        for (int i = 0; i < nodes.length; i++)
            if (m_data.getVIPAddress(nodes[i]) == null)
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.NO_VIP_FOR_NODE_IN_ARG, true));
    }

    //--------------------------------------------------------------- the steps

    /** The steps the run takes, in order: create and start each node application needed. */
    private String[] getStepNames()
    {
        List steps = new ArrayList();
        // Each application gives two step names, create and start, so eight in all. Their order
        // must match execute, which calls nextStep once after each create loop and each start
        // loop.
        int[][] needed = {
            { m_data.getVipsNeeded(), CAData.VIP }, { m_data.getGSDNodeAppsNeeded(), CAData.GSD },
            { m_data.getONSNodeAppsNeeded(), CAData.ONS }, { m_data.getOEMNodeAppsNeeded(), CAData.OEM } };
        String[][] ids = {
            { PrkvMsgID.CREATE_VIP_NODEAPP_STEP, PrkvMsgID.START_VIP_NODEAPP_STEP },
            { PrkvMsgID.CREATE_GSD_NODEAPP_STEP, PrkvMsgID.START_GSD_NODEAPP_STEP },
            { PrkvMsgID.CREATE_ONS_NODEAPP_STEP, PrkvMsgID.START_ONS_NODEAPP_STEP },
            { PrkvMsgID.CREATE_OEM_NODEAPP_STEP, PrkvMsgID.START_OEM_NODEAPP_STEP } };
        for (int i = 0; i < needed.length; i++)
        {
            // Each step text gets the run's node count as {0}.
            String[] args = { String.valueOf(m_data.getNumNodes()) };
            steps.add(m_msgBundle.getMessage(ids[i][0], false, args));
            steps.add(m_msgBundle.getMessage(ids[i][1], false, args));
        }
        return (String[]) steps.toArray(new String[steps.size()]);
    }

    /** Waits while the run is suspended; fails when it was cancelled. */
    private synchronized void checkPoint() throws InterruptedException
    {
        // Cancel also ends the wait, and it wins over suspend.
        while (m_bSuspended && !m_bCancelled)
            wait();
        if (m_bCancelled)
            throw new InterruptedException("cancelled");
    }

    private void nextStep() throws InterruptedException
    {
        // Checked first, so a cancelled run does not advance the progress.
        checkPoint();
        if (m_progressor != null)
            m_progressor.nextStep();
    }

    /**
     * Creates, then starts, the VIP, GSD, ONS and agent applications on every node that lacks
     * each. A failure on a node is noted in the summary of that application and the run goes
     * on; it fails at the end when any step failed.
     */
    public void execute() throws VipCAException, InterruptedException
    {
        String[] nodes = m_data.getNodeList();
        String oh = m_data.getOracleHome();
        boolean ok = true;
        // All creates of an application finish before its starts, and VIP comes first.
        int[] order = { CAData.VIP, CAData.GSD, CAData.ONS, CAData.OEM };
        for (int a = 0; a < order.length; a++)
        {
            int kind = order[a];
            // create
            for (int i = 0; i < nodes.length; i++)
            {
                checkPoint();
                try
                {
                    // Only nodes where the application was newly created are recorded as added.
                    if (createNodeApp(kind, nodes[i], oh))
                        m_data.setNodeAppAddedForNode(kind, nodes[i]);
                }
                catch (Exception e)
                {
                    ok = false;
                    Trace.out(e);
                    // Noted in that application's summary, prefixed with the node.
                    m_data.addSummaryText(kind, nodes[i] + ": " + e.getMessage());
                }
            }
            nextStep();
            // start
            for (int i = 0; i < nodes.length; i++)
            {
                checkPoint();
                try
                {
                    // Tried on every node, including those whose create failed. startNodeApp skips
                    // what is not configured or already running.
                    startNodeApp(kind, nodes[i], oh);
                }
                catch (Exception e)
                {
                    ok = false;
                    Trace.out(e);
                    m_data.addSummaryText(kind, nodes[i] + ": " + e.getMessage());
                }
            }
            nextStep();
        }
        // Raised only after every application was tried. The message names the trace log.
        if (!ok)
            throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.CHECK_TRC_FOR_DETAILS, true,
                                                            new String[] { m_data.getTraceLogFile() }));
    }

    /** Creates the application on the node unless it exists; true when it was created. */
    private boolean createNodeApp(int app, String node, String oh)
        throws VirtualIPException, DaemonException, ONSException, AgentException, VipCAException
    {
        switch (app)
        {
        case CAData.VIP:
            VIP vip = new VIP(node, oh);
            // An existing entry is left as it is and not counted as added.
            if (vip.exists())
                return false;
            VIPAddress addr = m_data.getVIPAddress(node);
            // Only the VIP needs an address, from -nodevips, the wizard or the registry.
            if (addr == null)
                throw new VipCAException(m_msgBundle.getMessage(PrkvMsgID.IP_ADDRESS_REQUIRED, false,
                                                                new String[] { node }));
            vip.create(addr);
            return true;
        case CAData.GSD:
            GSD gsd = new GSD(node, oh);
            if (gsd.exists())
                return false;
            gsd.create();
            return true;
        case CAData.ONS:
            ONS ons = new ONS(node, oh);
            if (ons.exists())
                return false;
            ons.create();
            return true;
        // Any kind other than VIP, GSD or ONS is taken as the agent.
        default:
            OEMAgent agent = new OEMAgent(node, oh);
            if (agent.exists())
                return false;
            agent.create();
            return true;
        }
    }

    /** Starts the application on the node unless it runs. */
    private void startNodeApp(int app, String node, String oh)
        throws VirtualIPException, DaemonException, ONSException, AgentException
    {
        switch (app)
        {
        case CAData.VIP:
            VIP vip = new VIP(node, oh);
            // Not configured is skipped silently; a create failure was already noted.
            if (vip.exists() && !vip.isRunning())
                vip.start();
            break;
        case CAData.GSD:
            GSD gsd = new GSD(node, oh);
            if (gsd.exists() && !gsd.isRunning())
                gsd.start();
            break;
        case CAData.ONS:
            ONS ons = new ONS(node, oh);
            if (ons.exists() && !ons.isRunning())
                ons.start();
            break;
        default:
            OEMAgent agent = new OEMAgent(node, oh);
            if (agent.exists() && !agent.isRunning())
                agent.start();
        }
    }

    /** Records the run's outcome: 0 for success, -1 for failure. */
    public void setRunStatus(boolean bSuccess)
    {
        m_data.setRunStatus(bSuccess ? CAData.SUCCESS : CAData.FAILURE);
    }

    /**
     * Runs the steps (Runner, on its own thread) with their progress shown, then, in the wizard,
     * the results page; the wizard closes when the results page does.
     */
    public void executeSteps()
    {
        OutputHandler out = m_data.getOutputHandler();
        // With the wizard, a progress dialog over its frame. Silent runs show text progress on
        // standard out.
        if (m_wizard != null)
            m_progressor = new ProgressDialog(m_wizard.getDisplayName(), m_wizard.getWizard(), out, true, null,
                                              m_msgBundle.getMessage(PrkvMsgID.VIPCA_DONE, false));
        else
            m_progressor = new CmdLineProgressor(System.out);
        String[] steps = getStepNames();
        m_progressor.setSteps(steps);
        // The total is the number of step names, which must equal the number of nextStep calls.
        m_progressor.setTotal(steps.length);
        m_progressor.startProgressor();
        // The steps run on their own thread while this one waits. Suspend and cancel reach them
        // only through checkPoint.
        m_runThread = new Thread(new Runner(this), "vipca-runner");
        m_runThread.start();
        try
        {
            m_runThread.join();
        }
        catch (InterruptedException ie)
        {
            // The interrupt is traced, and the progress is closed anyway.
            Trace.out(ie);
        }
        m_progressor.setProgressorDone();
        m_progressor.endProgressor();
        m_progressor.waitForFinalAck();
        if (m_wizard != null)
        {
            // The results page is shown before the wizard frame is hidden and disposed.
            ResultsPage results = new ResultsPage(m_wizard);
            results.setVisible(true);
            m_wizard.getTopFrame().setVisible(false);
            m_wizard.getTopFrame().dispose();
            m_wizard.cleanup();
        }
    }

    public synchronized void suspendExecution()
    {
        // Takes effect at the runner's next checkPoint, between nodes. Work on the current node
        // finishes.
        m_bSuspended = true;
    }

    public synchronized void resumeExecution()
    {
        m_bSuspended = false;
        notifyAll();
    }

    public synchronized void cancelExecution()
    {
        m_bCancelled = true;
        // notifyAll also wakes a suspended runner, so it sees the cancel.
        notifyAll();
    }

    //--------------------------------------------------------------- the runs

    /** Runs the wizard; returns when it is closed. */
    public void runWizard() throws VipCAException
    {
        m_wizard = new VipCAWizard(this, false);
        // Set before launch, so the steps report into the wizard's frame.
        m_data.setOutputHandler(new GraphicOutputHandler(m_wizard.getTopFrame()));
        m_wizard.launch();
    }

    /** Runs the steps without the wizard; the outcome and the errors go to out. */
    public void runSilent(PrintStream out)
    {
        m_data.setOutputHandler(new CmdLineOutputHandler(out));
        executeSteps();
        out.println(m_msgBundle.getMessage(m_data.getRunStatus() == CAData.SUCCESS
                                           ? PrkvMsgID.RESULTS_PAGE_DESC_SUCC : PrkvMsgID.RESULTS_PAGE_DESC_FAIL, false));
        // Covers kinds from CAData.VIP to CAData.ONS by value. Only kinds with summary text are
        // printed.
        for (int app = CAData.VIP; app <= CAData.ONS; app++)
        {
            String errors = m_data.getSummaryText(app);
            if (errors.length() > 0)
                out.println(m_data.getNodeAppName(app) + ": " + errors.replace("<br>", System.getProperty("line.separator")));
        }
    }

    private static String arg(String[] args, String name)
    {
        // Case-insensitive, and the first match wins. A name given as the last argument has no
        // value and yields null.
        for (int i = 0; i < args.length - 1; i++)
            if (args[i].equalsIgnoreCase(name))
                return args[i + 1];
        return null;
    }

    private static boolean flag(String[] args, String name)
    {
        // Also true when the name appears as another option's value.
        for (int i = 0; i < args.length; i++)
            if (args[i].equalsIgnoreCase(name))
                return true;
        return false;
    }

    public static void main(String[] args)
    {
        int status = run(args, System.out);
        System.exit(status);
    }

    /** Runs the assistant as main does; the exit status: 0 for success, 1 for failure. */
    static int run(String[] args, PrintStream out)
    {
        Trace.out("Starting the VIP Configuration Assistant");
        MessageBundle msg = MessageBundle.getMessageBundle(PrkvMsgID.NLS_FACILITY);
        // The home is -orahome, then ORACLE_HOME, then the current directory.
        String oh = arg(args, "-orahome");
        if (oh == null)
            oh = System.getenv("ORACLE_HOME");
        if (oh == null)
            oh = new File(".").getAbsolutePath();
        String nodeList = arg(args, "-nodelist");
        // -nodelist is split on commas as given; blanks are kept.
        String[] nodes = nodeList != null ? nodeList.split(",") : Cluster.getNodes();
        String ifList = arg(args, "-interfaces");
        try
        {
            VipCA ca = new VipCA(oh, nodes, ifList != null ? ifList.split(",") : null);
            File log = new File(oh, CAData.CFG_LOG_DIR_NAME + File.separator + CAData.VIPCA_LOG_FOLDER
                                + File.separator + CAData.VIPCA_LOG_FILE_NAME);
            ca.getData().setTraceLogFile(log.getPath());
            // mkdirs returns false when the directory already exists, so that case is checked too.
            // Without the directory, no log file is opened.
            if (log.getParentFile().mkdirs() || log.getParentFile().isDirectory())
                Trace.enableLogging(log.getPath());
            // Traces before this point, the constructor's included, are dropped unless tracing was
            // already on.
            Trace.traceEnabled(true);
            if (flag(args, "-silent"))
            {
                String vips = arg(args, "-nodevips");
                // Without -nodevips, VIPs come only from the registry. A node lacking one fails at
                // create.
                if (vips != null)
                    ca.setNodeVIPs(vips);
                ca.runSilent(out);
            }
            else
                ca.runWizard();
            // Exit status 0 only when the run recorded SUCCESS.
            return ca.getData().getRunStatus() == CAData.SUCCESS ? 0 : 1;
        }
        catch (VipCAException e)
        {
            out.println(e.getMessage());
            // The usage note follows any VipCAException, including one from the constructor.
            out.println(msg.getMessage(PrkvMsgID.USAGE_NOTE, false,
                                       new String[] { "node/ip-or-name[/netmask[/if1|if2]]" }));
            return 1;
        }
    }
}
