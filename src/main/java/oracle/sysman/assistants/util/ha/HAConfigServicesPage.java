/*
 * Builds a wizard page for editing a cluster database's services, keeping every edit in m_services
 * as HAService objects whose state tells the job whether to create, modify or delete each one.
 * initializePage loads the services from the context under the first database name that has any,
 * builds one status choice per instance, and then fills the list and shows the first service.
 * showService pushes the selected service into the widgets with m_bUpdating set. User edits come
 * back through itemStateChanged and actionPerformed, which update the service and mark an
 * unchanged one as modified. validate requires a preferred instance in each kept service and
 * stores the whole vector under every database name.
 */
package oracle.sysman.assistants.util.ha;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The database services page of the cluster flows. On the left the services of the cluster
 * database (add by name, remove); on the right, for the service selected, what each instance is
 * to it (not used, preferred, available) and its TAF policy. The services are the context's
 * (getServices by the database's name): a service added is created by the job, one changed is
 * modified, one removed is deleted (a service not yet created simply goes).
 */
public class HAConfigServicesPage extends WizardPageExt implements ActionListener, ItemListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/services.gif");

  private StepContext m_context;
  private String m_desc;
  private boolean m_bNewDatabase;

  // every service, the deleted ones too (they are kept for the job to delete them)
  private Vector m_services = new Vector();
  /**
   * Instance names from the cluster attributes; index i matches m_statusChoices[i].
   */
  private String[] m_instances = new String[0];

  private LWList m_serviceList;
  private LWTextField m_nameEdit;
  private LWButton m_addButton;
  private LWButton m_removeButton;
  private EwtComponent m_instancesPanel;
  private LWChoice[] m_statusChoices = new LWChoice[0];
  private LWCheckbox m_tafNone;
  private LWCheckbox m_tafBasic;
  private LWCheckbox m_tafPreconnect;
  /**
   * True while showService writes into the widgets, so item events raised by those writes are not
   * taken as user edits.
   */
  private boolean m_bUpdating = false;

  public HAConfigServicesPage(StepContext context)
  {
    // Uses the default description and treats the database as one that already has services.
    this(context, null, false);
  }

  /**
   * @param desc the page's description (null: the default one)
   * @param bNewDatabase the database has no services yet (an upgrade to a cluster database of
   *        this release): every service listed is created
   */
  public HAConfigServicesPage(StepContext context, String desc, boolean bNewDatabase)
  {
    m_context = context;
    m_desc = desc;
    m_bNewDatabase = bNewDatabase;
    setImage(IMAGE);
    setLabel(strings().getString("HA_SERVICES_TITLE"));
  }

  private static ResourceBundle strings()
  {
    return UtilResource.getUtilResource().getStringResource();
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = strings();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("database_services");
    contentPanel.setLayout(gbl);

    // A null description passed to the constructor falls back to the resource text.
    String desc = (m_desc != null) ? m_desc : rbundle.getString("HA_SERVICES_DESC");
    Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), desc),
                        contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(0, 0, 0, 0));

    // left: the services
    EwtComponent left = new EwtComponent();
    left.setLayout(new BorderLayout(0, 5));
    left.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("HA_SERVICES_LABEL")));
    // Eight visible rows with single selection; selecting an item switches the right-hand side to
    // that service.
    m_serviceList = new LWList(8, false);
    m_serviceList.addItemListener(this);
    left.add(m_serviceList, BorderLayout.CENTER);
    EwtComponent addPanel = new EwtComponent();
    addPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    addPanel.add(new LWLabel(rbundle.getString("HA_ADD_SERVICE_PROMPT")));
    m_nameEdit = new LWTextField(12);
    addPanel.add(m_nameEdit);
    m_addButton = new LWButton(rbundle.getString("HA_ADD_BUTTON"));
    m_addButton.addActionListener(this);
    addPanel.add(m_addButton);
    m_removeButton = new LWButton(rbundle.getString("HA_REMOVE_BUTTON"));
    m_removeButton.addActionListener(this);
    addPanel.add(m_removeButton);
    left.add(addPanel, BorderLayout.SOUTH);
    Layout.AddComponent(left, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0.5, 1.0, new Insets(10, 0, 0, 5));

    // right: the instances of the service selected and its TAF policy
    EwtComponent right = new EwtComponent();
    right.setLayout(new BorderLayout(0, 5));
    m_instancesPanel = new EwtComponent();
    right.add(m_instancesPanel, BorderLayout.NORTH);
    EwtComponent tafPanel = new EwtComponent();
    tafPanel.setLayout(new GridLayout(0, 1));
    tafPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("HA_TAF_LABEL")));
    LWCheckboxGroup tafGroup = new LWCheckboxGroup();
    m_tafNone = new LWCheckbox(rbundle.getString("HA_TAF_NONE"), tafGroup, true);
    m_tafBasic = new LWCheckbox(rbundle.getString("HA_TAF_BASIC"), tafGroup, false);
    m_tafPreconnect = new LWCheckbox(rbundle.getString("HA_TAF_PRECONNECT"), tafGroup, false);
    m_tafNone.addItemListener(this);
    m_tafBasic.addItemListener(this);
    m_tafPreconnect.addItemListener(this);
    tafPanel.add(m_tafNone);
    tafPanel.add(m_tafBasic);
    tafPanel.add(m_tafPreconnect);
    right.add(tafPanel, BorderLayout.SOUTH);
    Layout.AddComponent(right, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.5, 1.0, new Insets(10, 5, 0, 0));
  }

  /** The names the database's services are kept under (the steps look them up by each). */
  private String[] dbNames()
  {
    // Candidates are tried in a fixed order: unique name, then global unique name, then name.
    // Nulls and exact duplicates are skipped, so the result may be empty. Example: unique "db1",
    // global null, name "db1" gives {"db1"}.
    CommonAttributes common = m_context.getCommonAttributes();
    Vector names = new Vector();
    String[] candidates = { common.getDBUniqueName(), common.getGlobalDBUniqueName(), common.getDBName() };
    for (int i = 0; i < candidates.length; i++)
      if (candidates[i] != null && !names.contains(candidates[i]))
        names.addElement(candidates[i]);
    String[] out = new String[names.size()];
    names.copyInto(out);
    return out;
  }

  protected void initializePage()
  {
    // Missing cluster attributes or instance names give an empty instance list. Then no status
    // choices are built, and new services start with no instances.
    String[] instances = null;
    if (m_context.getCommonAttributes().getOPSAttributes() != null)
      instances = m_context.getCommonAttributes().getOPSAttributes().getInstanceNames();
    m_instances = (instances != null) ? instances : new String[0];

    // Reloading from the context here discards any unsaved edits made earlier on this page.
    m_services.removeAllElements();
    String[] names = dbNames();
    // Stops at the first name under which the context returns any service; later names are tried
    // only while nothing has been found.
    for (int n = 0; n < names.length && m_services.isEmpty(); n++)
    {
      HAService[] services = m_context.getServices(names[n]);
      for (int i = 0; i < services.length; i++)
      {
        // In a new database none of the loaded services exists yet, so each one is forced to
        // create.
        if (m_bNewDatabase)
          services[i].setState(HAService.STATE_CREATE);
        m_services.addElement(services[i]);
      }
    }

    m_instancesPanel.removeAll();
    // Two columns: a header row of the instance label and an empty cell, then one row per instance
    // with its name and its status choice.
    m_instancesPanel.setLayout(new GridLayout(0, 2, 5, 5));
    ResourceBundle rbundle = strings();
    m_instancesPanel.add(new LWLabel(rbundle.getString("HA_INSTANCE_LABEL")));
    m_instancesPanel.add(new LWLabel(""));
    m_statusChoices = new LWChoice[m_instances.length];
    for (int i = 0; i < m_instances.length; i++)
    {
      m_instancesPanel.add(new LWLabel(m_instances[i]));
      m_statusChoices[i] = new LWChoice();
      // Items are added in the order not used, preferred, available, so item indexes 0, 1 and 2
      // equal HAService NOT_USED, PREFERRED and AVAILABLE. The selected index is therefore used
      // directly as the status.
      m_statusChoices[i].addItem(rbundle.getString("HA_NOT_USED"));
      m_statusChoices[i].addItem(rbundle.getString("HA_PREFERRED"));
      m_statusChoices[i].addItem(rbundle.getString("HA_AVAILABLE"));
      m_statusChoices[i].addItemListener(this);
      m_instancesPanel.add(m_statusChoices[i]);
    }
    // fillList selects the first entry, and showService then displays it.
    fillList();
    showService();
    ((java.awt.Component) getInteractiveArea()).validate();
  }

  /**
   * Lists only services not marked delete, in vector order, then selects the first. A call to
   * showService must follow to refresh the right side.
   */
  private void fillList()
  {
    m_serviceList.removeAll();
    for (int i = 0; i < m_services.size(); i++)
    {
      HAService s = (HAService) m_services.elementAt(i);
      if (s.getState() != HAService.STATE_DELETE)
        m_serviceList.addItem(s.getName());
    }
    if (m_serviceList.getItemCount() > 0)
      m_serviceList.select(0);
  }

  /**
   * Matches names ignoring case and skips deleted services, so a deleted name can be added again.
   * A null name, meaning nothing is selected, yields null.
   */
  private HAService find(String name)
  {
    for (int i = 0; name != null && i < m_services.size(); i++)
    {
      HAService s = (HAService) m_services.elementAt(i);
      if (s.getName().equalsIgnoreCase(name) && s.getState() != HAService.STATE_DELETE)
        return s;
    }
    return null;
  }

  private HAService selected()
  {
    return find(m_serviceList.getSelectedItem());
  }

  /** Shows the selected service's instances and TAF policy. */
  private void showService()
  {
    // With no selection the choices show index 0 and the policy shows none, and the choices, the
    // policy boxes and Remove are all disabled.
    HAService s = selected();
    m_bUpdating = true;
    try
    {
      for (int i = 0; i < m_statusChoices.length; i++)
      {
        m_statusChoices[i].setEnabled(s != null);
        // getInstanceStatus returns NOT_USED for an instance the service lacks, so such an
        // instance shows as not used.
        m_statusChoices[i].select(s == null ? 0 : s.getInstanceStatus(m_instances[i]));
      }
      int taf = (s == null) ? HAService.TAF_NONE : s.getTAF();
      m_tafNone.setState(taf == HAService.TAF_NONE);
      m_tafBasic.setState(taf == HAService.TAF_BASIC);
      m_tafPreconnect.setState(taf == HAService.TAF_PRECONNECT);
      m_tafNone.setEnabled(s != null);
      m_tafBasic.setEnabled(s != null);
      m_tafPreconnect.setEnabled(s != null);
      m_removeButton.setEnabled(s != null);
    }
    finally
    {
      // Cleared in finally so that an exception can't leave later edits ignored.
      m_bUpdating = false;
    }
  }

  /**
   * Only an unchanged service becomes modified; a service marked create stays create, so the job
   * still creates it, edits included.
   */
  private static void changed(HAService s)
  {
    if (s.getState() == HAService.STATE_UNCHANGED)
      s.setState(HAService.STATE_MODIFY);
  }

  public void itemStateChanged(ItemEvent event)
  {
    Object source = event.getSource();
    // Handled before the m_bUpdating check, so a change of selection always refreshes the right
    // side.
    if (source == m_serviceList)
    {
      showService();
      return;
    }
    if (m_bUpdating)
      return;
    HAService s = selected();
    if (s == null)
      return;
    for (int i = 0; i < m_statusChoices.length; i++)
    {
      if (source == m_statusChoices[i])
      {
        // An index of -1 or a status equal to the current one is ignored, so re-showing a service
        // doesn't mark it modified.
        int status = m_statusChoices[i].getSelectedIndex();
        if (status >= 0 && status != s.getInstanceStatus(m_instances[i]))
        {
          s.setInstanceStatus(m_instances[i], status);
          changed(s);
        }
        return;
      }
    }
    // Any other source is a policy box. The policy is read from the whole group: basic first, then
    // preconnect, otherwise none. Comparing it with getTAF keeps an event that changes nothing
    // from marking the service.
    int taf = m_tafBasic.getState() ? HAService.TAF_BASIC
              : m_tafPreconnect.getState() ? HAService.TAF_PRECONNECT : HAService.TAF_NONE;
    if (taf != s.getTAF())
    {
      s.setTAF(taf);
      changed(s);
    }
  }

  /** Whether the name may name a service: letters, digits, '_', '.', '#', starting with a letter. */
  public static boolean isValidServiceName(String name)
  {
    // Character.isLetter and isLetterOrDigit also accept non-ASCII letters and digits. Example:
    // "sales_1" passes, "1sales" fails on its first character, and "sales-1" fails on '-'.
    if (name == null || name.length() == 0 || !Character.isLetter(name.charAt(0)))
      return false;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '#')
        return false;
    }
    return true;
  }

  public void actionPerformed(ActionEvent event)
  {
    ResourceBundle msgs = UtilResource.getUtilResource().getMessageResource();
    if (event.getSource() == m_addButton)
    {
      // Trimmed first, so surrounding blanks are neither checked nor stored.
      String name = m_nameEdit.getText().trim();
      if (!isValidServiceName(name))
      {
        m_context.getMessageHandler().showMessage(
          MessageFormat.format(msgs.getString("HA_INVALID_SERVICE_NAME"), new Object[] { name }));
        return;
      }
      // Because find ignores case and deleted services, "SALES" clashes with a live "sales" but
      // not with a deleted one.
      if (find(name) != null)
      {
        m_context.getMessageHandler().showMessage(
          MessageFormat.format(msgs.getString("HA_SERVICE_EXISTS"), new Object[] { name }));
        return;
      }
      String[] names = dbNames();
      // The new service takes the first database name, or null when there is none. Per the
      // HAService constructor it lists every instance as preferred and starts in the create state.
      HAService s = new HAService(name, names.length > 0 ? names[0] : null, m_instances);
      // a service deleted before and added again is modified rather than created
      for (int i = 0; i < m_services.size(); i++)
      {
        HAService old = (HAService) m_services.elementAt(i);
        if (old.getName().equalsIgnoreCase(name) && old.getState() == HAService.STATE_DELETE)
        {
          // Only the first deleted match is removed, and the break ends the loop after it.
          m_services.removeElementAt(i);
          s.setState(HAService.STATE_MODIFY);
          break;
        }
      }
      m_services.addElement(s);
      m_nameEdit.setText("");
      // Appended and selected at the end of the list; this matches fillList's order, since the new
      // service is also last in the vector.
      m_serviceList.addItem(name);
      m_serviceList.select(m_serviceList.getItemCount() - 1);
      showService();
    }
    else if (event.getSource() == m_removeButton)
    {
      HAService s = selected();
      if (s == null)
        return;
      // A service still in the create state simply leaves the vector. Any other is marked delete,
      // and fillList then hides it.
      if (s.getState() == HAService.STATE_CREATE)
        m_services.removeElement(s);
      else
        s.setState(HAService.STATE_DELETE);
      fillList();
      showService();
    }
  }

  /**
   * Each service needs a preferred instance; the services go to the context.
   */
  public boolean validate()
  {
    // Deleted services are skipped. The first live service with no preferred instance stops the
    // page before anything is stored.
    ResourceBundle msgs = UtilResource.getUtilResource().getMessageResource();
    for (int i = 0; i < m_services.size(); i++)
    {
      HAService s = (HAService) m_services.elementAt(i);
      if (s.getState() == HAService.STATE_DELETE)
        continue;
      if (s.getInstances(HAService.PREFERRED).length == 0)
      {
        m_context.getMessageHandler().showMessage(
          MessageFormat.format(msgs.getString("HA_NO_PREFERRED"), new Object[] { s.getName() }));
        return false;
      }
    }
    // The same array, deleted entries included, is stored under every name from dbNames. When
    // dbNames is empty nothing is stored, yet the page still passes.
    HAService[] services = new HAService[m_services.size()];
    m_services.copyInto(services);
    String[] names = dbNames();
    for (int i = 0; i < names.length; i++)
      m_context.setServices(names[i], services);
    return true;
  }
}
