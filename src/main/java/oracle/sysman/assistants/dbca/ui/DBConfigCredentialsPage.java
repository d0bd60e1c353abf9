package oracle.sysman.assistants.dbca.ui;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

/**
 * The credentials page of the configure-database flow: asks the passwords of the users that the
 * configuration creates, i.e. the users of the options newly selected on the database options page
 * and, with the management console configured, DBSNMP and (unless central) SYSMAN. SYS and SYSTEM
 * exist already and are not asked for. Same or different passwords as on the creation flow's
 * credentials page.
 */
public class DBConfigCredentialsPage extends ServiceCredentialsPage
{
  public DBConfigCredentialsPage()
  {
    super();
  }

  protected void onCreatePage()
  {
    super.onCreatePage();
    setHelpTopic("dbcaconfig_credentials");
  }

  protected String[] getUsers()
  {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    Vector users = new Vector();

    DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
    StepID[] selOptions = dbOptionAtr.getSelectedOptionIds();
    // When no options are selected, or the list is null, no option users are added.
    for (int i = 0; selOptions != null && i < selOptions.length; i++)
    {
      // Options configured in the database already created their users.
      if (dbOptionAtr.isCfgOptionSelected(selOptions[i]))
        continue;
      DatabaseOption option = host.getStepManager().getOption(selOptions[i]);
      // Options unknown to the step manager add no users.
      if (option == null)
        continue;
      String[] created = option.getCreatedUsernames();
      for (int j = 0; created != null && j < created.length; j++)
      {
        // Names are upper-cased, so "scott" and "SCOTT" from two options give one row.
        String user = created[j].toUpperCase();
        if (!users.contains(user))
          users.addElement(user);
      }
    }

    if (comnAttr.isEMConfigSelected())
    {
      // Each user is added once, in this order: option users, then DBSNMP, then SYSMAN.
      if (!users.contains(CommonAttributes.DBSNMP_USER_NAME))
        users.addElement(CommonAttributes.DBSNMP_USER_NAME);
      // SYSMAN is added only when the console is not in central mode.
      if (!comnAttr.isEMCentralMode() && !users.contains(CommonAttributes.SYSMAN_USER_NAME))
        users.addElement(CommonAttributes.SYSMAN_USER_NAME);
    }

    String[] result = new String[users.size()];
    users.copyInto(result);
    return result;
  }
}
