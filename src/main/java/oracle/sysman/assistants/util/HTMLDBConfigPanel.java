/*
 * Shows one labeled field for the tablespace of the HTML DB option's schema, prefilled from the
 * storage attributes, and writes the entry back in upper case when saved.
 */
package oracle.sysman.assistants.util;

import java.awt.GridLayout;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;

/**
 * The customization of the HTML DB option: the tablespace its schema goes into.
 */
public class HTMLDBConfigPanel extends EwtContainer
{
  private StorageAttributes m_storage;
  private LWTextField m_tablespace = new LWTextField(20);

  public HTMLDBConfigPanel(StorageAttributes storage, String defaultTablespace)
  {
    super(new GridLayout(1, 2));
    m_storage = storage;
    add(new LWLabel("Tablespace:"));
    add(m_tablespace);
    // A tablespace already set for the option takes precedence over the caller's default.
    String current = storage.getOptionTablespaceName(StepID.HTMLDB);
    m_tablespace.setText((current != null) ? current : defaultTablespace);
  }

  /**
   * Keeps the tablespace entered; false when none is.
   */
  public boolean save()
  {
    // For example, " users " is saved as "USERS"; a blank field returns false and leaves the
    // storage attributes unchanged.
    String name = m_tablespace.getText().trim().toUpperCase();
    if (name.length() == 0)
      return false;
    m_storage.setOptionTablespace(StepID.HTMLDB, name);
    return true;
  }
}
