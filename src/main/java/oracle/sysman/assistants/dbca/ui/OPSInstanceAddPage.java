package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.step.StepContext;

/**
 * Page to get additional instance i.e. node informations.  This page gets shown
 only if the instance is associated with an operating system cluster
 */
public class OPSInstanceAddPage extends DBCAWizardPageExt
  implements ItemListener, ActionListener
{
  private final Image IMAGE = ImageUtils.getImageResource(
                                                                 getClass(),
                                                                 "images/database_connection_options.gif");

  protected LWCheckbox m_createRadio;

  protected LWCheckbox m_deleteRadio;

  protected LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();

  protected GridBagLayout gbl;

  protected GridBagConstraints gbc;

  protected EwtComponent contentPanel;

  private LWTextField m_instanceField;

  private LWList m_nodeInfo;

  private String m_newInstanceName = null;

  private String m_defaultInstanceName = null;

  /**
   * Still 0 when onCreatePage runs, so the list is built with 0 visible rows. It is counted again
   * in initializePage.
   */
  private int m_numNode = 0;

  private String[] m_nodeNames;

  private String m_databaseName;

  private ResourceBundle m_rbundle = UIResource.getUIResource().getResource();

  private ConstrainedMultiLineLabel m_addInstanceLabel;

  /**
   * The instance name that the last successful validate configured. It is null until a validate
   * succeeds, which marks a new instance.
   */
  private String m_oldInstanceName;

  private String m_oldNodeName;

  public OPSInstanceAddPage()
  {
    setLabel(m_rbundle.getString("OPS_INSTANCE_ADD_PAGE_TITLE"));
    setImage(IMAGE);
  }

  protected void onCreatePage()
  {
    Trace.out("Inside onCreatePage");
    setHelpTopic("instance_add");
    contentPanel = (EwtComponent) getInteractiveArea();
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();

    contentPanel.setLayout(gbl);

    m_databaseName = getHost().getCommonAttributes().getDBUniqueName();

    Trace.out("The database name is " + m_databaseName);
    Object args[] =
      {
        m_databaseName
      };
    m_addInstanceLabel = new ConstrainedMultiLineLabel(
                                                               WordWrapper.getTextWrapper(),
                                                               MessageFormat.format(m_rbundle
                                                                                                    .getString("OPS_INSTANCE_ADD_PAGE_DESC"),
                                                                                    args));
    Layout.AddComponent(m_addInstanceLabel, contentPanel, gbl, gbc, 2,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 0, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

    // instance names
    m_instanceField = new LWTextField();
    Layout.AddComponent(m_instanceField, contentPanel, gbl, gbc, 3,
                        GridBagConstraints.WEST,
                        -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

    // node names
    m_nodeInfo = new LWList(m_numNode, false);
    // The list takes all vertical slack and extends over the remaining columns, below the name
    // field.
    Layout.AddComponent(m_nodeInfo, contentPanel, gbl, gbc, 1,
                        GridBagConstraints.NORTHWEST,
                        -1, -1, 10, 16, 2.0, 1.0, new Insets(10, 20, 0, 1));
    m_nodeInfo.addActionListener(this);
    m_nodeInfo.addItemListener(this);
  }

  /**
   * Refills the node list and selects a node. The command line's first node is preferred when it
   * is a custom create and that node is listed. Index 0 is used otherwise, and if the first node
   * is not listed.
   */
  protected void initializePage()
  {
    Host host = getHost();
    CommandLineArguments cmdArgs = host.getCommandLineArguments();
    CommonAttributes commonAttributes = host.getCommonAttributes();
    CommonOPSAttributes opsAttrib = commonAttributes.getOPSAttributes();
    m_nodeNames = opsAttrib.getAvailableNodeNames();
    m_numNode = m_nodeNames.length;

    m_nodeInfo.removeAll();
    // set the node names

    String cmdNodeList[] = cmdArgs.getNodeinfo();
    int newNodeIndex = 0;
    for (int i = 0; i < m_nodeNames.length; i++)
    {
      m_nodeInfo.addItem(m_nodeNames[i]);
      if (cmdArgs.isCustomCreate())
      {
        if (cmdNodeList != null && cmdNodeList.length > 0)
        {
          if (m_nodeNames[i].equals(cmdNodeList[0]))
            newNodeIndex = i;
        }
      }
    }
    
    Trace.out("newNodeIndex="+newNodeIndex);

    // The command line node is recorded even when it does not match any listed node, while the
    // selection stays on index 0.
    if (cmdArgs.isCustomCreate() && cmdNodeList != null && cmdNodeList.length > 0)
    {
      m_nodeInfo.select(newNodeIndex);
      opsAttrib.setModifiedNodeName(cmdNodeList[0]);
    }
    else if (m_numNode > 0)
    {
      m_nodeInfo.select(0);
      opsAttrib.setModifiedNodeName(m_nodeNames[0]);
    }

    // The proposed name is derived from the instance names already present, and it also selects
    // the default wording in onSetActive.
    m_defaultInstanceName = host.getClusterUtils().getNewInstanceName(
                                                                              opsAttrib.getInstanceNames());
    m_newInstanceName = m_defaultInstanceName;
    m_instanceField.setText(m_newInstanceName);
    m_oldNodeName = null;
  }

  public void onSetActive()
  {
    super.onSetActive();

    Host host = getHost();
    
    // Switches on host mode flag 4096 each time the page becomes active.
    host.setMode(Host.ADD_INSTANCE_MODE, true);

    CommonAttributes commonAttr = host.getCommonAttributes();

    m_databaseName = commonAttr.getDBUniqueName();

    String[] values = null;
    String msg = null;
    // With a default name, the message gets two arguments, the name first and the database unique
    // name second. Without one, it gets only the database name.
    if (m_defaultInstanceName != null)
    {
      values = new String[2];
      // creating default instance name
      values[0] = m_defaultInstanceName;
      values[1] = m_databaseName;
      msg = m_rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT");
    }
    else
    {
      values = new String[1];
      values[0] = m_databaseName;
      msg = m_rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC");
    }
    m_addInstanceLabel.setText(MessageFormat.format(msg, values));
  }

  public void actionPerformed(ActionEvent e)
  {
    Trace.out("Action Event");
  }

  /**
   * Checks the instance name, the selected node, user equivalence, VIPs and
   * daemons, and updates the HA services for the new instance.
   *
   * @return true if the page may be left
   */
  public boolean validate()
  {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    // The SID check runs on the raw field text before it is stored, so an invalid name leaves the
    // OPS attributes unchanged.
    String sidError = host.getVerifier().getSIDError(m_instanceField.getText());
    
    Trace.out("sidError=" + sidError);
    if (sidError != null)
    {
      host.getMessageHandler().showMessage(sidError);
      return false;
    }

    // Stores the field text as the modified instance name; m_oldInstanceName keeps the name the
    // last successful pass configured, for the rename handling below.
    onInstanceNameChanged();

    Trace.out("InstanceAddPage.validate: modified instanceName=" + opsAttr.getModifiedInstanceName());
    Trace.out("InstanceAddPage.validate: modified nodeName=" + opsAttr.getModifiedNodeName());
    
    //Node Name check
    if (opsAttr.getModifiedNodeName() == null)
    {
      host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("NODE_NAME_NULL"), null));
      return false;    
    }
    
    // following statement will run user equivalence on the nodeName that user
    // has entered in a new machine.
    host.setContextOperation(StepContext.ADD_INSTANCE);
    // User equivalence is tested only when validateShared fails, on the existing nodes plus the
    // chosen node. For example, nodes {a, b} with chosen c gives {a, b, c}.
    if (!host.validateShared())
    {

      String[] nodeList = opsAttr.getNodeNames();
      String[] updatedNodeList = new String[nodeList.length + 1];

      for(int i = 0; i < nodeList.length; i++)
      {
        updatedNodeList[i]=nodeList[i]; 
      }

      updatedNodeList[nodeList.length] = opsAttr.getModifiedNodeName();

      try
      {
        // validate user equivalence for all nodeNames.
        OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(updatedNodeList);
      }
      catch (ClusterException e)
      {
        Trace.out(e); // return false if exception is thrown (i.e. user equivalence doesn't happen)
        host.getMessageHandler().showMessage(e.getMessage()); 
        return false;
      }
    }
    
    // Validate VIPs.
    if (Boolean.getBoolean("ASSISTANTS.PRIV_MODE"))
    {
      try
      {
        if (host.getClusterUtils().isPrivilegedUser())
        {
          if (!host.isIPsReqdFromUser())
            getWizard().disablePages(DBCAWizard.VIP_PAGES);
          else
            getWizard().enablePages(DBCAWizard.VIP_PAGES);
        }
      }
      catch (UtilException e)
      {
        host.getMessageHandler().showMessage(e.getMessage());
        getWizard().disablePages(DBCAWizard.VIP_PAGES);
      }
    }
    else
    {
      if (!host.validateVIPs(UIResource.getUIResource().getResource().getString("INSTANCE_CREATE_OPERATION")))
        return false;

      // not in priviliged mode then disable pages.
      getWizard().disablePages(DBCAWizard.VIP_PAGES);
    }

    // validate GSD info
    String[] nodeList = new String[1];
    nodeList[0] = opsAttr.getModifiedNodeName();

    Trace.out("OPSInstanceAddPage.validate: modifiedNodeName=" + nodeList[0]);
    
    boolean bStatus = host.getVerifier().checkDaemons(nodeList);
    Trace.out("GSD check status=" + bStatus);
    if (!bStatus) 
      return false;

    // if this is a new node and we have HA services
    int instsOnNode = 0;
    try
    {
      // A configuration error counts as no instances on the node, which can enable the services
      // page.
      instsOnNode = opsAttr.getClustdbUtils().getInstances(opsAttr.getModifiedNodeName()).length;
    }
    catch (ConfigurationException e)
    {
      Trace.out(e); // get 0 number of instances
    }

    Trace.out("instsOnNode =" + instsOnNode);
    // The services page is offered only for a node that has no instance yet while the database
    // already has services. It is told to reinitialize so that it picks up the new instance.
    if ((instsOnNode <= 0) && host.getServices(comnAttr.getGlobalDBUniqueName()).length != 0)
    {
      getWizard().enablePages(DBCAWizard.HA_CONFIG_SERVICES_PAGES);

      HAConfigServicesPage instance = (HAConfigServicesPage) (getWizard().getWizardObject()).get("HAConfigServicesPage");
      instance.setInitNeeded();
    }
    else
    {
      // if the node already has an instance
      // then disable the services page
      getWizard().disablePages(DBCAWizard.HA_CONFIG_SERVICES_PAGES);
    }

    Trace.out("m_oldInstanceName=" + m_oldInstanceName + " newInstanceName=" + opsAttr.getModifiedInstanceName());
    // On the first successful pass, the new instance is added to every service with status 0. On a
    // later pass, only a changed name (case-insensitive) is renamed in the init parameters and
    // services, so an unchanged name needs no rewrite.
    if (m_oldInstanceName == null)
    {
      HAService[] haServices = host.getServices(comnAttr.getGlobalDBUniqueName());
      Trace.out("HA services length=" + haServices.length);
      for (int i = 0; i < haServices.length; i++)
      {
        haServices[i].setInstanceStatus(opsAttr.getModifiedInstanceName(), 0);
        Trace.out("haServices[" + i + "]:" + haServices[i].getString());
      }
    }
    else if (!m_oldInstanceName.equalsIgnoreCase(opsAttr.getModifiedInstanceName()))
    {
      // if the old instance name i.e. sid name has been modified then update init
      // parameter and ha services objects.
      host.getInitParamAttributes().updateInstanceName(m_oldInstanceName, opsAttr.getModifiedInstanceName());

      HAService[] haServices = host.getServices(comnAttr.getGlobalDBUniqueName());
      Trace.out("HA services length=" + haServices.length);
      for (int i = 0; i < haServices.length; i++)
        haServices[i].modifyInstanceName(m_oldInstanceName, opsAttr.getModifiedInstanceName());
    }

    // Output configuration is created only on the first successful pass. A later visit reuses it
    // and relies on the rename above.
    if (m_oldInstanceName == null) 
    {
      // this is a new instance and we haven't yet initialized the init and dbca rsp file output,
      // lets take care of it
      host.createOPSConfiguration();
      Trace.out("processRawConfigFile=" + host.getVerifier().processRawConfigFile());
    }

    m_oldInstanceName = opsAttr.getModifiedInstanceName();
    return true;
  }

  private void onInstanceNameChanged()
  {
    CommonOPSAttributes opsAttr = getHost().getCommonAttributes().getOPSAttributes();
    opsAttr.setModifiedInstanceName(m_instanceField.getText());
  }

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == m_nodeInfo)
    {
      Host host = getHost();
      Object source = e.getSource();
      Trace.out(((LWList) source).getSelectedItem());
      // The list order matches m_nodeNames; both are filled in the same order in initializePage.
      // With the node deselected there is no node, which validate reports.
      int selectedIndex = ((LWList) source).getSelectedIndex();
      
      CommonAttributes commonAttributes = host.getCommonAttributes();
      CommonOPSAttributes opsAttrib = commonAttributes.getOPSAttributes();
      m_oldNodeName = opsAttrib.getModifiedNodeName(); 
      opsAttrib.setModifiedNodeName(selectedIndex < 0 ? null : m_nodeNames[selectedIndex]);
    }
  }
}
