package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.Vector;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vto.vtog.VtogDatafileGenPage;

/**
 * General datafile page that fills its choices from the DBCA host's storage attributes and ASM
 * instance.
 */
public class DBCAVtogDatafileGenPage extends VtogDatafileGenPage
{
  /**
   * This is the default constructor for the datafile general page.
   * 
   * @param vboObj The VbogDatafile object.
   */
  public DBCAVtogDatafileGenPage(VbogDatafile vboObj)
  {
    super(vboObj);
  }

  /**
   * Build the tablespace choice list
   */
  protected void fillTablespaces()
  {
    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final StorageAttributes storageAttrib = propSheet.getHost().getStorageAtributes();
    final String[] tablespaces = storageAttrib
        .getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

    // Appends to the choice without clearing it first, so calling this more than once duplicates
    // the entries.
    for (int i = 0; i < tablespaces.length; i++)
    {
      _tablespaceChoice.addItem(tablespaces[i]);
    }
  }

  /**
   * Fills the diskgroup choice with the available disk groups.
   */
  protected void fillDiskgroups()
  {
    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final Vector<DiskGroup> diskgroups = ASMInstance.getInstance(propSheet.getHost()).getAvailDiskgroups();
    for (int i = 0; i < diskgroups.size(); i++)
    {
      final DiskGroup dg = diskgroups.elementAt(i);
      // Disk group names are shown with a leading "+"; getTemplates relies on this and strips the
      // first character.
      _diskgroupChoice.addItem("+" + dg.getDiskGroupName());
    }
  }

  /**
   * Fills the template choice with the available templates.
   */
  protected void fillTemplates()
  {
    // Cleared first so that the list can be refilled; "<ASM_DEFAULT>" is always the first entry.
    _templateChoice.removeAll();

    Vector<String> templates;
    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    templates = ASMInstance.getInstance(propSheet.getHost()).getTemplates();

    {
      // add "<ASM_DEFAULT>" entry
      _templateChoice.addItem("<ASM_DEFAULT>");
    }

    for (int i = 0; i < templates.size(); i++)
    {
      String template;
      template = templates.elementAt(i);
      _templateChoice.addItem(template);
    }
  }

  /**
   * Fills the template choice with the template in the given disk group.
   * 
   * @param dg
   *          The disk group
   */
  protected void getTemplates(String dg)
  {
    _templateChoice.removeAll();
    Vector<String> templates;
    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    // Drops the first character, the "+" added in fillDiskgroups, so dg must not be empty; for
    // example "+DATA" becomes "DATA".
    templates = ASMInstance.getInstance(propSheet.getHost()).getTemplates(dg.substring(1));

    {
      // add "<ASM_DEFAULT>" entry
      _templateChoice.addItem("<ASM_DEFAULT>");
    }

    for (int i = 0; i < templates.size(); i++)
    {
      String template;
      template = templates.elementAt(i);
      _templateChoice.addItem(template);
    }
  }

  /**
   * Get the default datafile path
   * 
   * @return default datafile path.
   * @see oracle.sysman.vto.vtog.VtogDatafileGenPage#getDefaultDatafilePath()
   */
  protected String getDefaultDatafilePath()
  {
    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    final CommonAttributes commonAttr = propSheet.getHost().getCommonAttributes();
    return commonAttr.getDatafileFolder();
  }

  /**
   * Called when the page is shown; sets up the help for this page.
   */
  public void onSetActive()
  {

    super.onSetActive();

    final DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) propSheet.getHost()).getHelpProvider());
    getPS().setHelpTopic("datafiles_general_page");
  }

}
