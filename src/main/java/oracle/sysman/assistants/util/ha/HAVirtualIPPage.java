/*
 * Builds a wizard page that lists the cluster nodes still lacking a virtual IP and collects an
 * address and netmask for each. onCreatePage lays out a description label, a panel for the node
 * rows and a filler. initializePage asks the context to check the nodes, then fills the panel with
 * one row per node taken from the context's HAVirtualIP, prefilled with values stored earlier.
 * validate checks each row with isIPAddress and writes the accepted pairs back into that same
 * HAVirtualIP, so the page and that object share the node list and the stored addresses.
 */
package oracle.sysman.assistants.util.ha;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The virtual IP page of the cluster flows: lists the nodes of the cluster database that have no
 * virtual IP address and asks the address and netmask of each. They are kept in the context's
 * HAVirtualIP, which configures them when the job runs.
 */
public class HAVirtualIPPage extends WizardPageExt
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/vip.gif");

  /**
   * Gives access to the shared HAVirtualIP and to the message handler that validate reports
   * through.
   */
  private StepContext m_context;
  private ConstrainedMultiLineLabel m_desc;
  private EwtComponent m_nodesPanel;
  /**
   * Parallel arrays: index i of m_addresses and m_netmasks holds the fields for node m_nodes[i].
   * All three are replaced together in initializePage, and they start empty so validate loops zero
   * times before the page is first filled.
   */
  private String[] m_nodes = new String[0];
  private LWTextField[] m_addresses = new LWTextField[0];
  private LWTextField[] m_netmasks = new LWTextField[0];

  public HAVirtualIPPage(StepContext context)
  {
    m_context = context;
    setImage(IMAGE);
    setLabel(UtilResource.getUtilResource().getStringResource().getString("HA_VIP_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("virtual_ip");
    contentPanel.setLayout(gbl);

    m_desc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                           rbundle.getString("HA_VIP_DESC"));
    Layout.AddComponent(m_desc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(0, 0, 0, 0));
    m_nodesPanel = new EwtComponent();
    Layout.AddComponent(m_nodesPanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(10, 10, 0, 10));
    // An empty label that fills both ways with weight 1.0 in both directions takes the leftover
    // space, so the description and the node panel stay at the top.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /**
   * Finds the nodes without a virtual IP (of all the cluster database's nodes) and lists them
   * with the addresses given before.
   */
  protected void initializePage()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    HAVirtualIP vip = m_context.getHAVirtualIP();
    try
    {
      // Failures here are only traced, so the page is still built from whatever node list
      // HAVirtualIP holds afterwards.
      m_context.validateVIPs("", true);
    }
    catch (VirtualIPException e)
    {
      // the nodes without an address are the ones this page asks for
      Trace.out(e.getMessage());
    }
    catch (RuntimeException e)
    {
      Trace.out(e);
    }
    m_nodes = vip.getNodesWithoutVIP();

    // Clears the rows from an earlier call. The grid takes any number of rows of three columns: a
    // header row, then node, address and netmask for each node.
    m_nodesPanel.removeAll();
    m_nodesPanel.setLayout(new GridLayout(0, 3, 5, 5));
    m_addresses = new LWTextField[m_nodes.length];
    m_netmasks = new LWTextField[m_nodes.length];
    // With no nodes listed, the description changes and no header row is added.
    if (m_nodes.length == 0)
    {
      m_desc.setText(rbundle.getString("HA_VIP_NONE_NEEDED"));
    }
    else
    {
      m_desc.setText(rbundle.getString("HA_VIP_DESC"));
      m_nodesPanel.add(new LWLabel(rbundle.getString("HA_NODE_LABEL")));
      m_nodesPanel.add(new LWLabel(rbundle.getString("HA_IP_ADDRESS_LABEL")));
      m_nodesPanel.add(new LWLabel(rbundle.getString("HA_NETMASK_LABEL")));
      for (int i = 0; i < m_nodes.length; i++)
      {
        m_nodesPanel.add(new LWLabel(m_nodes[i]));
        // Prefilled by node name from values stored earlier; nonNull turns a missing entry into an
        // empty field.
        m_addresses[i] = new LWTextField(nonNull(vip.getIPAddress(m_nodes[i])));
        m_nodesPanel.add(m_addresses[i]);
        m_netmasks[i] = new LWTextField(nonNull(vip.getIPNetmask(m_nodes[i])));
        m_nodesPanel.add(m_netmasks[i]);
      }
    }
    ((java.awt.Component) getInteractiveArea()).validate();
  }

  private static String nonNull(String s)
  {
    return (s == null) ? "" : s;
  }

  /**
   * Whether the text is a dotted IPv4 address (four numbers of 0 to 255).
   */
  public static boolean isIPAddress(String text)
  {
    if (text == null)
      return false;
    StringTokenizer st = new StringTokenizer(text.trim(), ".", true);
    int numbers = 0;
    boolean expectNumber = true;
    while (st.hasMoreTokens())
    {
      String tok = st.nextToken();
      if (expectNumber)
      {
        try
        {
          int n = Integer.parseInt(tok);
          // The length check rejects padded parts such as "0001". A dot where a number is
          // expected, as the second dot of "1..2", fails parseInt.
          if (n < 0 || n > 255 || tok.length() > 3)
            return false;
        }
        catch (NumberFormatException e)
        {
          return false;
        }
        numbers++;
      }
      else if (!tok.equals("."))
        return false;
      expectNumber = !expectNumber;
    }
    // A trailing dot ("10.0.0.1.") leaves expectNumber true, and "10.0.0" counts only 3 numbers,
    // so both are refused.
    return numbers == 4 && !expectNumber;
  }

  /**
   * Each node listed needs an address and a netmask; they are kept for the job.
   */
  public boolean validate()
  {
    ResourceBundle msgs = UtilResource.getUtilResource().getMessageResource();
    HAVirtualIP vip = m_context.getHAVirtualIP();
    for (int i = 0; i < m_nodes.length; i++)
    {
      String address = m_addresses[i].getText().trim();
      String netmask = m_netmasks[i].getText().trim();
      // Rows are checked in order; the rows before the first bad one are already stored when false
      // is returned.
      if (!isIPAddress(address) || !isIPAddress(netmask))
      {
        m_context.getMessageHandler().showMessage(
          MessageFormat.format(msgs.getString("HA_INVALID_IP"), new Object[] { m_nodes[i] }));
        (isIPAddress(address) ? m_netmasks[i] : m_addresses[i]).requestFocus();
        return false;
      }
      // Stored by node name, which is the key that HAVirtualIP.configure looks up.
      vip.setIPAddress(m_nodes[i], address, netmask);
    }
    return true;
  }
}
