/*
 * Tab page that shows three shared-server settings as checkbox-and-spinner rows bound to a shared
 * MtsAttributes object. onCreatePage() builds the controls and registers this page as the listener
 * on each of them. initializePage(), which reinitialize() also calls, copies the attribute fields
 * into the controls, so it needs onCreatePage() to have run first. Checkbox changes set the
 * include flags and enable or disable the matching spinner. Typed or spun values are copied
 * directly into the value fields, where MtsAttributes.save() picks them up.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * This class represents tab page for the MTS dialog.
 *
 */
public class MtsBasicConfigTabPage extends TabPanelPageExt
                                   implements ItemListener, TextListener, SpinButtonListener
{
  /**
   * The page writes into this object's public fields directly, so changes are visible to every
   * other holder of the same object at once.
   */
  private MtsAttributes m_mtsAttributes;

  // UI controls
  private LWCheckbox m_maxDispatchersChkBox;
  /**
   * Each checkbox controls its spinner's enabled state and the matching m_incl flag, and the
   * spinner feeds the matching value field.
   */
  private SpinnerEditBox m_maxDispatchersSpinBox;

  private LWCheckbox m_serversChkBox;
  private SpinnerEditBox m_serversSpinBox;

  private LWCheckbox m_maxServerProcessChkBox;
  private SpinnerEditBox m_maxServerProcessSpinBox;

  /**
   * Constructor.
   */
  public MtsBasicConfigTabPage(MtsAttributes mtsAttributes)
  {
    m_mtsAttributes = mtsAttributes;

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("MTS_BASIC_CONF_TAB_TITLE"));
  }

  /**
   * Creates the controls of this tab page.
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // The content panel is cast to EwtComponent so the layout and components can be attached to
    // it.
    final EwtComponent contentPanel = (EwtComponent)getContent();

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("mts_basic");


    contentPanel.setLayout(gbl);

    LWLabel numServerProcessLabel = new LWLabel(rbundle.getString("NUM_SERVER_PROCESSES_LABEL"));
    // Each row follows the same pattern: a label with 10 pixels of space above, an override
    // checkbox indented by 30 pixels, then the spinner that the label is attached to for
    // accessibility.
    Layout.AddComponent(numServerProcessLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0d, 0.0d, new Insets(10, 10, 0, 0));
    m_serversChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
    m_serversChkBox.addItemListener(this);
    Layout.AddComponent(m_serversChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0d, 0.0d, new Insets(0, 30, 0, 0));
    // All three spinners are built with the same bounds, 1 and 65536.
    m_serversSpinBox = new SpinnerEditBox(1, 65536);
    numServerProcessLabel.setLabelFor(m_serversSpinBox.getEditBox());
    m_serversSpinBox.getEditBox().setSigned(false);
    m_serversSpinBox.addTextListener(this);
    // Both a text listener and a spin listener are registered, so typed and spun changes both
    // reach the attributes.
    m_serversSpinBox.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_serversSpinBox, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0d, 0.0d, new Insets(0, 10, 0, 60));

    // This label is given a row and a place in the layout, like the server-process label above
    // and the dispatcher label that follows.
    LWLabel maxServerProcessLabel = new LWLabel(rbundle.getString("MAX_NUM_SERVER_PROCESSES_LABEL"), 1);
    Layout.AddComponent(maxServerProcessLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0d, 0.0d, new Insets(10, 10, 0, 0));

    m_maxServerProcessChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
    m_maxServerProcessChkBox.addItemListener(this);
    Layout.AddComponent(m_maxServerProcessChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0d, 0.0d, new Insets(0, 30, 0, 0));

    m_maxServerProcessSpinBox = new SpinnerEditBox(1, 65536);
    maxServerProcessLabel.setLabelFor(m_maxServerProcessSpinBox.getEditBox());
    m_maxServerProcessSpinBox.getEditBox().setSigned(false);
    m_maxServerProcessSpinBox.addTextListener(this);
    m_maxServerProcessSpinBox.getSpinButton().addSpinButtonListener(this);
    Layout.AddComponent(m_maxServerProcessSpinBox, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0d, 0.0d, new Insets(0, 10, 0, 60));

    LWLabel maxDispatcherLabel = new LWLabel(rbundle.getString("MAX_DISPATCHERS_LABEL"));
    Layout.AddComponent(maxDispatcherLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0d, 0.0d, new Insets(10, 10, 0, 0));

    m_maxDispatchersChkBox = new LWCheckbox(rbundle.getString("OVERRIDE_DEFAULT_LABEL"), false);
    m_maxDispatchersChkBox.addItemListener(this);
    Layout.AddComponent(m_maxDispatchersChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0d, 0.0d, new Insets(0, 30, 0, 0));

    m_maxDispatchersSpinBox = new SpinnerEditBox(1, 65536);
    maxDispatcherLabel.setLabelFor(m_maxDispatchersSpinBox.getEditBox());
    m_maxDispatchersSpinBox.getEditBox().setSigned(false);
    m_maxDispatchersSpinBox.addTextListener(this);
    m_maxDispatchersSpinBox.getSpinButton().addSpinButtonListener(this);
    // This last spinner differs from the other two only in its final weight argument, 1.0d.
    Layout.AddComponent(m_maxDispatchersSpinBox, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0.0d, 1.0d, new Insets(0, 10, 0, 60));

  }

  /**
   * This initializes the controls in this tab page
   * from the MTS attributes.
   *
   */
  protected void initializePage()
  {
    // Now reinitialize the values
    m_maxDispatchersChkBox.setState(m_mtsAttributes.m_inclMaxDispatchers);
    // The spinner is enabled only when its include flag is set, so a default value shows as a
    // disabled spinner.
    m_maxDispatchersSpinBox.setCurrent(m_mtsAttributes.m_maxDispatchers);
    m_maxDispatchersSpinBox.setEnabled(m_mtsAttributes.m_inclMaxDispatchers);

    m_serversChkBox.setState(m_mtsAttributes.m_inclServers);
    m_serversSpinBox.setCurrent(m_mtsAttributes.m_servers);
    m_serversSpinBox.setEnabled(m_mtsAttributes.m_inclServers);

    m_maxServerProcessChkBox.setState(m_mtsAttributes.m_inclMaxServers);
    m_maxServerProcessSpinBox.setCurrent(m_mtsAttributes.m_maxServers);
    m_maxServerProcessSpinBox.setEnabled(m_mtsAttributes.m_inclMaxServers);
  }

  /**
   * Validates the values in controls; always accepts them.
   *
   */
  public boolean validate()
  {
    // No range or cross-field checks happen here, such as whether server counts stay within the
    // maximum.
    return true;
  }

  /**
   * Reinitializes the controls from the MTS attributes.
   *
   */
  public void reinitialize()
  {
    // Rereads all three rows from the shared attributes, which picks up changes made elsewhere
    // since the page was shown.
    initializePage();
  }


  /**
   * ItemListener interface implementation which handles the user action on the items.
   *
   * @param ie the item event
   */
  public void itemStateChanged(ItemEvent ie)
  {
    // Events are matched to their checkbox by identity, and events from any other source are
    // ignored.
    if (ie.getSource() == m_maxDispatchersChkBox)
    {
      m_maxDispatchersSpinBox.setEnabled(m_maxDispatchersChkBox.getState());
      // Unchecking clears only the flag and keeps the value. save() then still writes the value,
      // with its include flag set to false.
      m_mtsAttributes.m_inclMaxDispatchers = m_maxDispatchersChkBox.getState();
    }
    else if (ie.getSource() == m_serversChkBox)
    {
      m_serversSpinBox.setEnabled(m_serversChkBox.getState());
      m_mtsAttributes.m_inclServers = m_serversChkBox.getState();
    }
    else if (ie.getSource() == m_maxServerProcessChkBox)
    {
      m_maxServerProcessSpinBox.setEnabled(m_maxServerProcessChkBox.getState());
      m_mtsAttributes.m_inclMaxServers = m_maxServerProcessChkBox.getState();
    }
  }

  /**
   * The interface implementation for text event listeners.
   * Copies the current value of the edited spin box into the MTS attributes.
   *
   * @param evt the text event
   */
  public void textValueChanged(TextEvent evt)
  {
    // The text listener was added through the spinner, but the event source is matched against
    // each spinner's edit box.
    if (evt.getSource() == m_maxDispatchersSpinBox.getEditBox())
    {
      m_mtsAttributes.m_maxDispatchers = m_maxDispatchersSpinBox.getCurrent();
    }
    else if (evt.getSource() == m_serversSpinBox.getEditBox())
    {
      m_mtsAttributes.m_servers = m_serversSpinBox.getCurrent();
    }
    else if (evt.getSource() == m_maxServerProcessSpinBox.getEditBox())
    {
      m_mtsAttributes.m_maxServers = m_maxServerProcessSpinBox.getCurrent();
    }
  }

  /**
   * This method handles the spinner button press.
   * Copies the current value of the spun box into the MTS attributes.
   *
   * @param evt the spin button event
   */
  public void spinButtonSpinning(SpinButtonEvent evt)
  {
    // This handler copies the same values as textValueChanged(). It matches each spin button, so
    // clicks update the attributes even when they fire no text event.
    if (evt.getSource() == m_maxDispatchersSpinBox.getSpinButton())
    {
      m_mtsAttributes.m_maxDispatchers = m_maxDispatchersSpinBox.getCurrent();
    }
    else if (evt.getSource() == m_serversSpinBox.getSpinButton())
    {
      m_mtsAttributes.m_servers = m_serversSpinBox.getCurrent();
    }
    else if (evt.getSource() == m_maxServerProcessSpinBox.getSpinButton())
    {
      m_mtsAttributes.m_maxServers = m_maxServerProcessSpinBox.getCurrent();
    }
  }

}
