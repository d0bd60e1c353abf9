/*
 * Runs a four-page VIP configuration wizard on top of WizardObject, using the data held in CAData
 * to build the pages and a summary. The constructor registers pages by name in a fixed order,
 * copies those names into an array used for index lookups, then installs help. launch shows the
 * frame and blocks the caller on a shared static lock until cleanup sets the done flag and
 * notifies. Finishing hands the real work to VipCA.executeSteps on a scheduled task, while
 * suspend, cancel and resume calls pass straight through to VipCA.
 */
package oracle.ops.vipca;

import java.util.Vector;

import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.ewt.wizard.WizardFrame;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.vipca.resource.PrkvMsgID;
import oracle.ops.wizardext.HelpUtil;
import oracle.ops.wizardext.WizardObject;
import oracle.ops.wizardext.WizardPageExt;

/**
 * Package-private with a protected constructor, so only code in oracle.ops.vipca and subclasses
 * can create the wizard.
 */
class VipCAWizard extends WizardObject 
{
    private static final String COMPONENT_HOME = "vipca";

    // Wizard Page names
    static final String WELCOME_PAGE = "WelcomePage";
    static final String INTERFACE_SELECTION_PAGE = "InterfaceSelectionPage";
    static final String VIP_ENTRY_PAGE = "VIPEntryPage";
    static final String SUMMARY_PAGE = "SummaryPage";

    /**
     * Page names in the order addPage was called; createPageArray copies this order so getNumPages
     * and getPageAt follow it. The capacity of 5 covers the four pages added.
     */
    private Vector m_pageVector = new Vector(5);
    private VipCA  m_ca;
    /**
     * Shared instance from CAData.getInstance, the source of interfaces, nodes, per-node IP
     * values, the output handler and the Oracle home.
     */
    private CAData m_data;
    private String[] m_pages;

    private static final boolean DEBUG_WITH_STACK_DOWN = false;
    private static final String FAKE_INTERFACES[] = {
        "interface1Hack", "interface2Hack"};
    
    private String[] m_interfaceList;
    /**
     * Set only by onCancel from the alert's answer, and each later onCancel overwrites it.
     */
    private boolean m_bCanceled = false;  // have wizard been canceled
    /**
     * launch sets it to false and cleanup sets it to true; launch's wait loop exits only once it
     * reads true.
     */
    private boolean m_bWizardDone;  // true when wizard done
    private MessageBundle m_msgBundle = 
                  MessageBundle.getMessageBundle("Prkv");
    /**
     * Static, so every instance shares one lock; notifyAll in cleanup wakes every waiter, and each
     * then rechecks its own done flag.
     */
    private static final Object WIZARD_WAIT_LOCK = new Object();

    /**
     * If displayNodeSelection is true the constructor throws Error after adding only the welcome
     * page, so callers must pass false. The interface page gets the list read from CAData at this
     * point, so later changes to CAData's interfaces do not reach it.
     */
    protected VipCAWizard(VipCA ca, boolean displayNodeSelection)
    throws VipCAException
    {
        m_ca = ca;
        m_data = CAData.getInstance();

        addPage(WELCOME_PAGE, new WelcomePage());

        // Node selection is not supported in vipca
        if (displayNodeSelection)
            throw new Error("Not Yet Implemented");

        m_interfaceList = m_data.getInterfaces();
        addPage(INTERFACE_SELECTION_PAGE, new InterfaceSelectionPage(
                                              m_interfaceList));

        addPage(VIP_ENTRY_PAGE, new VIPEntryPage(m_ca));
        addPage(SUMMARY_PAGE, new SummaryPage());

        // Must follow the last addPage: the array is a snapshot, so a page added afterwards would
        // be reachable by name through getPage but not by index.
        createPageArray();

        // Runs last, once the page set is complete.
        initializeHelp();
    }

    /**
     * Example: after the constructor's four addPage calls the array holds WelcomePage,
     * InterfaceSelectionPage, VIPEntryPage, SummaryPage, so getNumPages returns 4 and getPageAt(2)
     * resolves VIPEntryPage.
     */
    private void createPageArray()
    {
        int size = m_pageVector.size();
        m_pages = new String[size];
        for (int i=0; i<size; i++)
            m_pages[i] = (String)m_pageVector.elementAt(i);
    }

    /**
     * Records the name for ordering, enables and shows the page, then stores it under that name
     * with the inherited put, which getPage and getPageAt read back through get.
     */
    private void addPage(String name, WizardPageExt page)
    {
        Trace.out("Adding " + name + " == " + page);
        m_pageVector.addElement(name);
        page.setEnabled(true);
        page.setVisible(true);
        put(name, page);
    }

    /**
     * Help is found under the Oracle home from CAData, the component directory "vipca" and the
     * book name from HelpID, and the result becomes the wizard's help provider.
     */
    private void initializeHelp() 
    {
        HelpUtil hu = new HelpUtil(m_data.getOracleHome(), 
                                   COMPONENT_HOME,
                                   HelpID.getHelpBookName());
        getWizard().setHelpProvider(hu.getHelp());
    }
    
    public String getDisplayName()
    {
        return m_msgBundle.getMessage(PrkvMsgID.VIPCA_NAME, false);
    }

    public int getNumPages()
    { return m_pages.length; }

    /**
     * An index outside 0 to getNumPages() - 1 throws ArrayIndexOutOfBoundsException from the array
     * access.
     */
    public WizardPageExt getPageAt(int index)
    { 
        Trace.out("Returning page("+index+") " + m_pages[index] + " == " +
                  get(m_pages[index]));
        return get(m_pages[index]); 
    }

    public WizardPageExt getPage(String name)
    { return get(name); }

    public boolean execute()
    {
        Trace.out("Inside execute");
        return true;
    }
    
    public boolean onCancel()
    {
        Trace.out("Inside cancel");
        // Shows the localized confirmation text; only a returned button value of 2 sets the
        // canceled flag, any other value clears it, and the flag is returned.
        int buttonPressed = m_data.getOutputHandler().displayAlert(
                             m_msgBundle.getMessage(
                                               PrkvMsgID.WANT_TO_CANCEL,
                                               false), 
                             1, 
                             1,
                             4);

        if (buttonPressed == 2)
            m_bCanceled = true;
        else
            m_bCanceled = false;

        return m_bCanceled;
    }

    /**
     * Returns false at once; the configuration steps run in VipCA.executeSteps from the task
     * handed to a new TaskScheduler, not inline in this call.
     */
    public boolean onFinish()
    {
        Trace.out("Inside onFinish");
        // execute the steps in a separately scheduled task
        TaskScheduler scheduler = new TaskScheduler();
        Task t = new Task()
        {
            public void runTask(TaskEvent e)
            {
                m_ca.executeSteps();
            }
        };
        scheduler.schedule(t, 0);
        return false;
    }

    public void showCompletionMessage(){}

    /**
     * After the inherited cleanup, it sets the done flag and notifies under the lock so a thread
     * blocked in launch wakes, sees the flag and returns.
     */
    public void cleanup()
    {
        Trace.out(this + " cleanup called.");
        
        super.cleanup();
        
        m_bWizardDone = true;
        
        // notify launch() method that wizard is complete
        synchronized (WIZARD_WAIT_LOCK)
        {
            WIZARD_WAIT_LOCK.notifyAll();
        }
    }

    public void suspendExecution()
    {
        m_ca.suspendExecution();
    }

    public void cancelExecution()
    {
        m_ca.cancelExecution();
    }
    
    public void resumeExecution()
    {
        m_ca.resumeExecution();
    }

    /**
     * Reads the inherited m_wizard field; launch uses this frame to make the window visible.
     */
    public WizardFrame getTopFrame()
    {
        return m_wizard.getFrame();
    }

    // Show pages and don't return until complete
    public void launch() 
    {
        //show first screen
        super.launch();
        getTopFrame().setVisible(true);
        
        m_bWizardDone = false;
        
        // The loop rechecks the flag after each wake-up, so a notifyAll sent for another instance
        // on the shared static lock does not end this wait. An interrupt ends the wait early, and
        // launch then returns with the flag still false.
        synchronized (WIZARD_WAIT_LOCK)
        {
            try
            {
                while (!m_bWizardDone)
                {
                    // Wait until wizard is done
                    WIZARD_WAIT_LOCK.wait();
                }
            }
            catch (InterruptedException ie)
            {
                // stop waiting and return
            }
        }

    }

    /**
     * Builds HTML: a bold node heading and the comma-joined node list, an interface paragraph only
     * when CAData reports at least one interface, a heading, then a four-column table with one
     * header row and one row per node. Example: nodes n1 and n2 give "n1,n2" after the heading and
     * two data rows, each holding the node name, IP alias name, IP address and netmask as CAData
     * returns them for that node.
     */
    public String getSummary()
    {
        StringBuffer sb = new StringBuffer();
        MessageBundle messageBundle = 
                      MessageBundle.getMessageBundle("Prkv");

        // Output node list
        String nodes = catArray(m_data.getNodeList());
        sb.append("<b>" + 
                  messageBundle.getMessage(PrkvMsgID.SUMMARY_NODES, 
                                           false) +
                  "</b>");
        sb.append(nodes);
        sb.append("<br>");
    
        // With a count of zero the whole interface paragraph, heading included, is left out.
        if (m_data.getNumInterfaces() > 0) {
            // Output interface list
            String intList = catArray(m_data.getInterfaces());
            sb.append("<p>");
            sb.append("<b>" + 
                      messageBundle.getMessage(PrkvMsgID.
                                               SUMMARY_INTERFACES,
                                               false) +
                               "</b>");
            sb.append(intList);
            sb.append("</p>");
        }

        sb.append("<p>");
        sb.append("<b>" + 
                  messageBundle.getMessage(PrkvMsgID.VIPS_HEADING_MSG, 
                                           false) +
                  "</b>");
        sb.append("</p>");
        // VIP table
        sb.append("<table cols=4 BORDER width=\"100%\">");
        sb.append("<tr>" + 
             "<td><b>" + messageBundle.getMessage(PrkvMsgID.NODE_NAME, 
                                                  false) +
             "</b></td><td><b>" + 
                  messageBundle.getMessage(PrkvMsgID.IPADDR_NAME, 
                                           false) +
             "</b></td><td><b>" + 
                  messageBundle.getMessage(PrkvMsgID.IPADDR_ADDR, 
                                           false) +
             "</b></td><td><b>" +  
                  messageBundle.getMessage(PrkvMsgID.NETMASK, 
                                           false) +
             "</b></td></tr>");

        // Iterate over list of nodes and output stuff
        String ipName, ipAddr, ipNetmask;
        String[] nodeList = m_data.getNodeList();
        for (int i=0; i<nodeList.length; i++) {
             ipName = m_data.getIPName(nodeList[i]);
             ipAddr = m_data.getIPAddress(nodeList[i]);
             ipNetmask = m_data.getIPNetmask(nodeList[i]);
             sb.append("<tr>" +
                  "<td>"+ nodeList[i] + "</td>" +
                  "<td>" + ipName + "</td>" +
                  "<td>" + ipAddr + "</td>" +
                  "<td>" + ipNetmask + "</td>" +
             "</tr>");
        }
        sb.append("</table>");
        
        return sb.toString();
    }

    /**
     * Joins with commas and no spaces, so {"eth0","eth1"} gives "eth0,eth1"; a null or empty array
     * gives null, not an empty string.
     */
    private String catArray(String[] strings) 
    {
        if ((strings!=null) && (strings.length>0)) {
            StringBuffer str=new StringBuffer(strings[0]);
            for (int i=1; i<strings.length; i++) {
                str.append(",");
                str.append(strings[i]);
            }
            return str.toString();
        } else {
            return null;
        }
    }
}
