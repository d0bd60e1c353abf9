package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfileImpl;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 * This class is used to display and manage the control file page.
 */
public class DBCAVtogControlfileOptionPage extends VtoDBPropertyPage implements FocusListener
{

  /** The object being displayed */
  private VbogControlfile m_obj;

  // controls on the page
  /** A field used to reflect the value of MAXDATAFILES in the control file object. */
  private SpinnerEditBox  m_maxDatafilesSpinEdit;

  /** A field used to reflect the value of MAXLOGFILES in the control file object. */
  private SpinnerEditBox  m_maxLogfilesSpinEdit;

  /** A spinbox used to set the maximum number of log members . */
  private SpinnerEditBox  m_maxLogMembersSpinEdit;

  /** A spinbox used to set the maximum number of log history. */
  private SpinnerEditBox  m_maxLogHistorySpinEdit;

  /**
   * Label kept as a field so initializePage can hide it together with the log history spinner when
   * the host is not OPS.
   */
  private LWLabel         m_maxLogMistoryLabel;

  /** A field used to reflect the value of MAXINSTANCES in the control file object. */
  private SpinnerEditBox  m_maxInstancesSpinEdit;

  /**
   * Label kept as a field so initializePage can hide it together with the instances spinner when
   * the host is not OPS.
   */
  private LWLabel         m_maxInstancesLabel;

  private static ResourceBundle s_rbundle = UIResource.getUIResource().getResource();

  /**
   * Re-entrancy guard: a message box or setCurrent inside a change handler can move focus and fire
   * focusLost again; this flag makes that nested event do nothing.
   */
  private boolean               m_bProcessing_FocusLost = false;

  /**
   * This is the default constructor for the control file page.
   * 
   * @param vboObj
   *          The VbogControlfile object.
   */
  public DBCAVtogControlfileOptionPage(VbogControlfile vboObj)
  {
    // The page title comes from the resource bundle, so the bundle must be loaded before any page
    // is built.
    super(s_rbundle.getString("CTL_OPTION_TAB_TITLE")); //$NON-NLS-1$
    m_obj = vboObj;

  }

  /**
   * This method is used to set a new backend control file object into the page.
   * 
   * @param vboObj
   *          The backend object.
   */
  public void setObject(VboObject vboObj)
  {
    // Replaces the displayed object; the controls keep their old values until initializePage runs
    // again.
    m_obj = VbogControlfileHelper.narrow(vboObj);
  }

  /**
   * Called when the page is shown.
   */
  public void onSetActive()
  {
    super.onSetActive();
  }

  /**
   * @return The backend object.
   */
  protected VboObject getObject()
  {
    return m_obj;
  }

  /**
   * This method is used to create the control file page.
   */
  public void onCreatePage()
  {
    final GridBagLayout gbl = new GridBagLayout();
    final GridBagConstraints gbc = new GridBagConstraints();
    this.setLayout(gbl);

    {
      // 0, 0
      final LWLabel maxDatafilesLabel = new LWLabel(s_rbundle.getString("MAX_DATAFILES"));
      // Labels take weight 1.0 so they absorb spare width, while spinners take 0.3.
      Layout.AddComponent(maxDatafilesLabel, this, gbl, gbc, 2,
          18, -1, -1, 1, 1, 1.0D, 0.0D, new Insets(10, 10, 0, 10));
      m_maxDatafilesSpinEdit = new SpinnerEditBox();
      maxDatafilesLabel.setLabelFor(m_maxDatafilesSpinEdit.getEditBox());
      m_maxDatafilesSpinEdit.getEditBox().addFocusListener(this);
      Layout.AddComponent(m_maxDatafilesSpinEdit, this, gbl, gbc, 2,
          18, -1, -1, 0, 1, 0.3D, 0.0D, new Insets(10, 0, 0, 10));
    }

    {
      // 1,0
      m_maxInstancesLabel = new LWLabel(s_rbundle.getString("MAX_INSTANCES"));
      Layout.AddComponent(m_maxInstancesLabel, this, gbl, gbc, 2,
          18, -1, -1, 1, 1, 1.0D, 0.0D, new Insets(0, 10, 0, 10));
      m_maxInstancesSpinEdit = new SpinnerEditBox();
      m_maxInstancesLabel.setLabelFor(m_maxInstancesSpinEdit.getEditBox());
      m_maxInstancesSpinEdit.getEditBox().addFocusListener(this);
      Layout.AddComponent(m_maxInstancesSpinEdit, this, gbl, gbc, 2,
          18, -1, -1, 0, 1, 0.3D, 0.0D, new Insets(0, 0, 0, 10));
    }

    {
      // 2,0
      m_maxLogMistoryLabel = new LWLabel(s_rbundle.getString("MAX_LOGHISTORY"));
      Layout.AddComponent(m_maxLogMistoryLabel, this, gbl, gbc, 2,
          18, -1, -1, 1, 1, 1.0D, 0.0D, new Insets(0, 10, 0, 10));
      m_maxLogHistorySpinEdit = new SpinnerEditBox();
      m_maxLogMistoryLabel.setLabelFor(m_maxLogHistorySpinEdit.getEditBox());
      m_maxLogHistorySpinEdit.getEditBox().addFocusListener(this);
      Layout.AddComponent(m_maxLogHistorySpinEdit, this, gbl, gbc, 2,
          18, -1, -1, 0, 1, 0.3D, 0.0D, new Insets(0, 0, 0, 10));
    }

    {
      // 3,0
      final LWLabel maxLogfilesLabel = new LWLabel(s_rbundle.getString("MAX_LOGFILES"));
      Layout.AddComponent(maxLogfilesLabel, this, gbl, gbc, 2,
          18, -1, -1, 1, 1, 1.0D, 0.0D, new Insets(0, 10, 0, 10));
      m_maxLogfilesSpinEdit = new SpinnerEditBox();
      maxLogfilesLabel.setLabelFor(m_maxLogfilesSpinEdit.getEditBox());
      m_maxLogfilesSpinEdit.getEditBox().addFocusListener(this);
      Layout.AddComponent(m_maxLogfilesSpinEdit, this, gbl, gbc, 2,
          18, -1, -1, 0, 1, 0.3D, 0.0D, new Insets(0, 0, 0, 10));
    }

    {
      // 4,0
      final LWLabel maxLogMembersLabel = new LWLabel(s_rbundle.getString("MAX_LOGMEMBERS"));
      // Only this last row has vertical weight 1.0, so the spare height falls below it and the
      // rows above stay packed at the top.
      Layout.AddComponent(maxLogMembersLabel, this, gbl, gbc, 2,
          18, -1, -1, 1, 1, 1.0D, 1.0D, new Insets(0, 10, 0, 10));
      m_maxLogMembersSpinEdit = new SpinnerEditBox();
      maxLogMembersLabel.setLabelFor(m_maxLogMembersSpinEdit.getEditBox());
      m_maxLogMembersSpinEdit.getEditBox().addFocusListener(this);
      Layout.AddComponent(m_maxLogMembersSpinEdit, this, gbl, gbc, 2,
          18, -1, -1, 0, 1, 0.3D, 1.0D, new Insets(0, 0, 0, 10));
    }
  }

  /**
   * This method is used to initialize the controls in the control file page.
   */
  protected void initializePage()
  {

    try
    {
      // initialize spin boxes
      m_maxDatafilesSpinEdit.setCurrent(m_obj.getMaxDatafiles());
      m_maxLogfilesSpinEdit.setCurrent(m_obj.getMaxLogfiles());
      m_maxLogMembersSpinEdit.setCurrent(m_obj.getMaxLogMembers());

      final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
      final CommonAttributes commonAttr = propSheet.getHost().getCommonAttributes();
      // Log history and instances apply only to OPS; otherwise their rows are hidden, and their
      // spinners are left at whatever value they held.
      if (commonAttr.isOPS())
      {
        m_maxLogHistorySpinEdit.setCurrent(m_obj.getMaxLogHistory());
        m_maxInstancesSpinEdit.setCurrent(m_obj.getMaxInstances());
      }
      else
      {
        m_maxLogHistorySpinEdit.setVisible(false);
        m_maxLogMistoryLabel.setVisible(false);
        m_maxInstancesSpinEdit.setVisible(false);
        m_maxInstancesLabel.setVisible(false);
      }
    }
    catch (final VboInsufficientInitException e)
    {
      // TODO: display error message box
    }

  }

  public void focusGained(final FocusEvent event)
  {

  }

  public void focusLost(final FocusEvent event)
  {
    if (!m_bProcessing_FocusLost)
    {
      m_bProcessing_FocusLost = true;

      // Each branch matches the edit box inside a spinner, since that is the component the
      // listener was attached to.
      if (event.getComponent() == m_maxDatafilesSpinEdit.getEditBox())
      {
        onMaxDatafilesChanged();
      }
      else if (event.getComponent() == m_maxLogfilesSpinEdit.getEditBox())
      {
        onMaxLogfilesChanged();
      }
      else if (event.getComponent() == m_maxLogMembersSpinEdit.getEditBox())
      {
        onMaxLogMembersChanged();
      }
      else if (event.getComponent() == m_maxLogHistorySpinEdit.getEditBox())
      {
        onMaxLogHistoryChanged();
      }
      else if (event.getComponent() == m_maxInstancesSpinEdit.getEditBox())
      {
        onMaxInstancesChanged();
      }

      // Cleared only after the handler returns; an exception escaping a handler would leave the
      // flag set and ignore all later focus events.
      m_bProcessing_FocusLost = false;
    }
  }

  /**
   * This method is notified when one of the numerical data values is changed and the focus moves
   * out of the spin box.
   */
  private void onMaxDatafilesChanged()
  {

    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final Host host = propSheet.getHost();

    try
    {
      int maxDatafiles;

      // Limits are checked only on OPS hosts; on other hosts the typed value is stored unchecked.
      if (host.isOPS())
      {
        maxDatafiles = m_maxDatafilesSpinEdit.getCurrent();

        // The lower bound 1024 is checked first; the server maximum is only consulted when the
        // value is at least 1024.
        if (maxDatafiles < DBCAVbogControlfileImpl.MAXDATAFILES_LLIMIT)
        {
          String[] args = new String[1];
          args[0] = String.valueOf(DBCAVbogControlfileImpl.MAXDATAFILES_LLIMIT);
          host.getMessageHandler().showMessage(
              MessageFormat.format(s_rbundle.getString("MAXDATAFILES_LLIMIT"), args));
          m_maxDatafilesSpinEdit.setCurrent(1024);
        }
        else
        {
          final int serverMax = OsUtilsBase
              .getControlfileAttribute(OsUtilsBase.MAXDATAFILES);
          if (maxDatafiles > serverMax)
          {
            String[] args = new String[1];
            args[0] = String.valueOf(serverMax);
            host.getMessageHandler().showMessage(
                MessageFormat.format(s_rbundle.getString("MAXDATAFILES_ULIMIT"), args));
            m_maxDatafilesSpinEdit.setCurrent(serverMax);
          }
        }
      }

      // Stores the spinner value after any clamping, cast to short, so a value above 32767 would
      // wrap.
      m_obj.setMaxDatafiles((short) m_maxDatafilesSpinEdit.getCurrent());

    }
    catch (VboInsufficientInitException e)
    {
      // TODO: display error message box
    }
  }

  /**
   * This method is notified when one of the numerical data values is changed and the focus moves
   * out of the spin box.
   */
  private void onMaxLogfilesChanged()
  {

    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final Host host = propSheet.getHost();

    try
    {

      if (host.isOPS())
      {

        // Lower bound is two log files per instance times members, capped by the server maximum;
        // for example 8 instances and 3 members gives 48. It is read from the backend object, not
        // from the spinners.
        int logfiles = m_obj.getMaxInstances() * DBCAVbogControlfileImpl.LOGFILES_PER_INSTANCE * m_obj.getMaxLogMembers();
        int serverMax = OsUtilsBase
            .getControlfileAttribute(OsUtilsBase.MAXLOGFILES);
        // Capping keeps the lower bound from exceeding the upper one, so the two checks below
        // never conflict.
        logfiles = (logfiles < serverMax) ? logfiles : serverMax;

        if (m_maxLogfilesSpinEdit.getCurrent() < logfiles)
        {
          String[] args = new String[1];
          args[0] = String.valueOf(logfiles);
          host.getMessageHandler().showMessage(
              MessageFormat.format(s_rbundle.getString("MAXLOGFILES_LLIMIT"), args));
          m_maxLogfilesSpinEdit.setCurrent((short) logfiles);
        }
        else if (m_maxLogfilesSpinEdit.getCurrent() > serverMax)
        {
          String[] args = new String[1];
          args[0] = String.valueOf(serverMax);
          host.getMessageHandler().showMessage(
              MessageFormat.format(s_rbundle.getString("MAXLOGFILES_ULIMIT"), args));
          m_maxLogfilesSpinEdit.setCurrent((short) serverMax);
        }

      }

      m_obj.setMaxLogfiles((short) m_maxLogfilesSpinEdit.getCurrent());
    }
    catch (VboInsufficientInitException e)
    {
      // TODO: display error message box
    }
  }

  /**
   * This method is notified when one of the numerical data values is changed and the focus moves
   * out of the spin box.
   */
  private void onMaxLogMembersChanged()
  {

    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final Host host = propSheet.getHost();

    try
    {
      if (host.isOPS())
      {

        // Minimum of 3 members is enforced before the server maximum is read.
        if (m_maxLogMembersSpinEdit.getCurrent() < DBCAVbogControlfileImpl.MAXLOGMEMBERS_LLIMIT)
        {
          String[] args = new String[1];
          args[0] = String.valueOf(DBCAVbogControlfileImpl.MAXLOGMEMBERS_LLIMIT);
          host.getMessageHandler().showMessage(
              MessageFormat.format(s_rbundle.getString("MAXLOGMEMBERS_LLIMIT"), args));
          m_maxLogMembersSpinEdit.setCurrent(3);
        }
        else
        {
          final int serverMax = OsUtilsBase
              .getControlfileAttribute(OsUtilsBase.MAXLOGMEMBERS);
          if (m_maxLogMembersSpinEdit.getCurrent() > serverMax)
          {
            String[] args = new String[1];
            args[0] = String.valueOf(serverMax);
            host.getMessageHandler().showMessage(
                MessageFormat.format(s_rbundle.getString("MAXLOGMEMBERS_ULIMIT"), args));
            m_maxLogMembersSpinEdit.setCurrent(serverMax);
          }
        }

        // Changing members recomputes MAXLOGFILES from the spinners (instances x 2 x members,
        // capped at the server maximum) and overwrites both the field and the object, discarding
        // any value the user typed there.
        int logfiles = m_maxInstancesSpinEdit.getCurrent() * DBCAVbogControlfileImpl.LOGFILES_PER_INSTANCE
            * m_maxLogMembersSpinEdit.getCurrent();
        final int serverMax = OsUtilsBase
            .getControlfileAttribute(OsUtilsBase.MAXLOGFILES);
        logfiles = (logfiles < serverMax) ? logfiles : serverMax;
        m_maxLogfilesSpinEdit.setCurrent((short) logfiles);
        m_obj.setMaxLogfiles((short) logfiles);
      }

      m_obj.setMaxLogMembers((short) m_maxLogMembersSpinEdit.getCurrent());
    }
    catch (VboInsufficientInitException e)
    {
      // TODO: display error message box
    }
  }

  /**
   * This method is notified when one of the numerical data values is changed and the focus moves
   * out of the spin box.
   */
  private void onMaxLogHistoryChanged()
  {

    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final Host host = propSheet.getHost();

    try
    {

      if (host.isOPS())
      {
        // Only an upper bound applies to log history; there is no minimum.
        int serverMax = OsUtilsBase
            .getControlfileAttribute(OsUtilsBase.MAXLOGHISTORY);

        final int logHistory = m_maxLogHistorySpinEdit.getCurrent();
        if (logHistory > serverMax)
        {
          String[] args = new String[1];
          args[0] = String.valueOf(serverMax);
          host.getMessageHandler().showMessage(
              MessageFormat.format(s_rbundle.getString("MAXLOGHISTORY_ULIMIT"), args));
          m_maxLogHistorySpinEdit.setCurrent(serverMax);
        }

      }
      m_obj.setMaxLogHistory((short) m_maxLogHistorySpinEdit.getCurrent());
    }
    catch (VboInsufficientInitException e)
    {
      // TODO: display error message box
    }

  }

  /**
   * This method is notified when one of the numerical data values is changed and the focus moves
   * out of the spin box.
   */
  private void onMaxInstancesChanged()
  {

    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final Host host = propSheet.getHost();

    try
    {
      int maxInstances;

      if (host.isOPS())
      {
        maxInstances = m_maxInstancesSpinEdit.getCurrent();

        // Minimum of 8 instances; when it is raised to 8, MAXLOGFILES is not recomputed, unlike
        // the else branch.
        if (maxInstances < DBCAVbogControlfileImpl.MAXINSTANCES_LLIMIT)
        {
          String[] args = new String[1];
          args[0] = String.valueOf(DBCAVbogControlfileImpl.MAXINSTANCES_LLIMIT);
          host.getMessageHandler().showMessage(
              MessageFormat.format(s_rbundle.getString("MAXINSTANCES_LLIMIT"), args));
          m_maxInstancesSpinEdit.setCurrent(8);
        }
        else
        {
          int serverMax = OsUtilsBase
              .getControlfileAttribute(OsUtilsBase.MAXINSTANCES);
          if (maxInstances > serverMax)
          {
            String[] args = new String[1];
            args[0] = String.valueOf(serverMax);
            host.getMessageHandler().showMessage(
                MessageFormat.format(s_rbundle.getString("MAXINSTANCES_ULIMIT"), args));
            m_maxInstancesSpinEdit.setCurrent(serverMax);
          }

          // Recomputes MAXLOGFILES from the clamped instance count, e.g. 16 instances x 2 x 3
          // members = 96, capped by the server maximum.
          int logfiles = m_maxInstancesSpinEdit.getCurrent() * DBCAVbogControlfileImpl.LOGFILES_PER_INSTANCE
              * m_maxLogMembersSpinEdit.getCurrent();
          serverMax = OsUtilsBase.getControlfileAttribute(OsUtilsBase.MAXLOGFILES);
          logfiles = (logfiles < serverMax) ? logfiles : serverMax;
          m_maxLogfilesSpinEdit.setCurrent((short) logfiles);
          m_obj.setMaxLogfiles((short) logfiles);
        }
      }

      m_obj.setMaxInstances((short) m_maxInstancesSpinEdit.getCurrent());

    }
    catch (VboInsufficientInitException e)
    {
      // TODO: display error message box
    }
  }

  /**
   * This method is only used for testing to allow a direct invocation.
   * 
   * @param args  A set of arguments
   */
  public static void main(final String args[])
  {
    // Passing null is enough here because only the layout is built; initializePage and the focus
    // handlers would dereference the object.
    final DBCAVtogControlfileOptionPage page = new DBCAVtogControlfileOptionPage(null);
    final Frame fr = new Frame();
    page.onCreatePage();
    fr.add(page);

    fr.setSize(500, 500);
    fr.setVisible(true);
  }
}
