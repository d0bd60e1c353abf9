/*
 * Makes the redo log group general page take its ASM choices from the assistant's host, reading
 * disk groups and templates through the ASMInstance tied to the property sheet's host. Disk group
 * names get a leading "+", which getTemplates(String) strips again before it looks up that group's
 * templates. On activation the page also points the sheet's help at the host's help provider.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.Vector;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vto.vtog.VtogRedoLogGroupGenPage;

/**
 * the BO class derived from RedoLogGroupGenPage for VTO-based property sheet.
 *
 * @see VtogRedoLogGroupGenPage
*/
public class DBCAVtogRedoLogGroupGenPage extends VtogRedoLogGroupGenPage
{
  /**
   * Constructor.
   *
  */
  public DBCAVtogRedoLogGroupGenPage(VbogRedoLogGroup vbogObj)
  {
    super(vbogObj);
  }

  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) ps.getHost()).getHelpProvider());
    // Help is switched only after the base activation has run, and the help book is cleared before
    // the provider and topic are set.
    getPS().setHelpTopic("redo_log_general");
  }

  /**
   * Get the diskgroups
  */
  protected String[] getDiskgroups()
  {

    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    // Each available disk group becomes one entry, in the vector's order, so an empty vector gives
    // an empty array.
    Vector diskgroups = ASMInstance.getInstance(ps.getHost()).getAvailDiskgroups();
    String diskgroupList[] = new String[diskgroups.size()];
    for(int i=0; i<diskgroups.size();i++)
    {
      diskgroupList[i] = "+" + ((DiskGroup)diskgroups.elementAt(i)).getDiskGroupName();
    }

    return diskgroupList;

  }

  /**
   * Get the templates
  */
  protected String[] getTemplates()
  {
    Vector templates;

    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    templates = ASMInstance.getInstance(ps.getHost()).getTemplates();
    // One extra slot holds the default template at index 0, so three templates from ASM give an
    // array of length 4, with those templates at indexes 1 to 3.
    String templateList[] = new String[templates.size() + 1];
    templateList[0] = VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE;
    for(int i=0; i<templates.size();i++)
    {
      templateList[i+1] = (String)templates.elementAt(i);
    }

    return templateList;
  }

  protected String getDefaultDiskgroup()
  {
    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    return "+" + ASMInstance.getInstance(ps.getHost()).getBestDiskgroup();

  }

  protected void getTemplates(String dg)
  {
    // Open disgroup and get templates
    _templateChoice.removeAll();

    Vector templates;

    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    // substring(1) drops the "+" that getDiskgroups and getDefaultDiskgroup add, so "+DATA" is
    // looked up as "DATA". The choice box was emptied first, so no entries from a previously
    // chosen group remain.
    templates = ASMInstance.getInstance(ps.getHost()).getTemplates(dg.substring(1));
    _templateChoice.addItem( VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE );
    for(int i=0; i<templates.size();i++)
    {
      _templateChoice.addItem((String)templates.elementAt(i));
    }
  }
}
