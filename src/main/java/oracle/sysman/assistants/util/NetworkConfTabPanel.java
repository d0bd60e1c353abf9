/*
 * Provides the two tab pages of a wizard's network settings, reading and writing their values
 * through the shared StepContext. The listeners page rebuilds one check box per listener of the
 * home each time it is initialized, and stores the checked names back as the listeners to update
 * when validated. The directory service page lets the user turn registration on only when a
 * directory service is installed; on validation it stores the choice and credentials and may test
 * a bind first.
 */
package oracle.sysman.assistants.util;

import java.awt.GridLayout;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * The network configuration of a wizard: the listeners the database registers with (page 0) and
 * its registration with the directory service (page 1).
 */
public class NetworkConfTabPanel extends TabPanelObject
{
  private StepContext m_context;
  private String m_listenersHelp;
  private String m_dirServiceHelp;
  /**
   * The pages are created once, in the constructor; getPageAt indexes this array, so index 0 is
   * the listeners page and index 1 the directory service page.
   */
  private TabPanelPageExt[] m_pages;

  public NetworkConfTabPanel(StepContext context, String listenersHelp, String dirServiceHelp)
  {
    m_context = context;
    m_listenersHelp = listenersHelp;
    m_dirServiceHelp = dirServiceHelp;
    m_pages = new TabPanelPageExt[] {new ListenersPage(), new DirServicePage()};
  }

  public int getNumPages()
  {
    return m_pages.length;
  }

  public TabPanelPageExt getPageAt(int index)
  {
    return m_pages[index];
  }

  /**
   * The listeners of the Oracle home, each with a check box.
   */
  private class ListenersPage extends TabPanelPageExt
  {
    /**
     * The two arrays are parallel: box i is for listener i. They start empty, so calling validate
     * before the page is first initialized stores an empty list.
     */
    private LWCheckbox[] m_boxes = new LWCheckbox[0];
    private String[] m_listeners = new String[0];

    ListenersPage()
    {
      setLabel("Listeners");
    }

    /**
     * Only the help topic is set here; initializePage adds the check boxes.
     */
    protected void onCreatePage()
    {
      ((LWComponent) getContent()).setHelpTopic(m_listenersHelp);
    }

    /**
     * The page is rebuilt from scratch each time: removeAll drops the earlier boxes before one box
     * per current listener is added in a single-column grid.
     */
    protected void initializePage()
    {
      EwtComponent content = (EwtComponent) getContent();
      content.removeAll();
      try
      {
        m_listeners = m_context.getNetworkUtil().getListeners();
      }
      catch (NetAPIException e)
      {
        // If the listeners cannot be read, the page shows no boxes.
        m_listeners = new String[0];
      }
      String[] selected = m_context.getListenersToUpdate();
      content.setLayout(new GridLayout(0, 1));
      m_boxes = new LWCheckbox[m_listeners.length];
      for (int i = 0; i < m_listeners.length; i++)
      {
        // When no selection is stored, every box starts checked. Otherwise a box is checked only
        // if its name is in the selection: for listeners {LISTENER, L2} and selection {L2}, only
        // L2 is checked; an empty selection leaves all of them unchecked.
        boolean on = (selected == null);
        for (int j = 0; selected != null && j < selected.length; j++)
          on |= selected[j].equals(m_listeners[i]);
        m_boxes[i] = new LWCheckbox(m_listeners[i], on);
        content.add(m_boxes[i]);
      }
      content.validate();
    }

    /**
     * Always returns true; the names of the checked boxes replace the stored selection.
     */
    public boolean validate()
    {
      Vector v = new Vector();
      for (int i = 0; i < m_boxes.length; i++)
        if (m_boxes[i].getState())
          v.addElement(m_listeners[i]);
      String[] out = new String[v.size()];
      v.copyInto(out);
      m_context.setListenersToUpdate(out);
      return true;
    }
  }

  /**
   * Whether the database registers with the directory service, and as whom.
   */
  private class DirServicePage extends TabPanelPageExt
  {
    private LWCheckbox m_register = new LWCheckbox("Register this database with the directory service");
    private LWTextField m_user = new LWTextField(30);
    private LWPasswordField m_password = new LWPasswordField(30);

    DirServicePage()
    {
      setLabel("Directory Service");
    }

    protected void onCreatePage()
    {
      EwtComponent content = (EwtComponent) getContent();
      content.setHelpTopic(m_dirServiceHelp);
      content.setLayout(new GridLayout(0, 1));
      content.add(m_register);
      content.add(new LWLabel("User distinguished name:"));
      content.add(m_user);
      content.add(new LWLabel("Password:"));
      content.add(m_password);
    }

    /**
     * The check box is usable only when a directory service is installed. A stored user name
     * overwrites the field only when there is one, and the password field is never prefilled.
     */
    protected void initializePage()
    {
      boolean installed = m_context.isDirServiceInstalled();
      m_register.setEnabled(installed);
      m_register.setState(installed && m_context.isDSRegistrationSelected());
      if (m_context.getDirServiceUserName() != null)
        m_user.setText(m_context.getDirServiceUserName());
    }

    /**
     * The registration choice is stored first, so turning it off skips every other step.
     */
    public boolean validate()
    {
      m_context.setDSRegistration(m_register.getState());
      if (!m_register.getState())
        return true;
      // The user name is trimmed but the password is kept as typed, and both are stored before the
      // bind is tried.
      m_context.setDirServiceUserName(m_user.getText().trim());
      m_context.setDirServicePassword(m_password.getText());
      // A bind is attempted only when credentials are required; if it fails, an error is shown and
      // validation returns false.
      if (m_context.areCredentialsReqd() && !m_context.doDirServiceBind())
      {
        m_context.getMessageHandler().showMessage("Cannot bind to the directory service as " + m_user.getText().trim(),
                                                  MessageHandler.ERROR);
        return false;
      }
      return true;
    }
  }
}
