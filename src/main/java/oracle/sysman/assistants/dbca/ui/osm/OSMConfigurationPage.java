package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.ui.DBCAWizard;
import oracle.sysman.assistants.dbca.ui.DBCAWizardPageExt;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;
import oracle.sysman.assistants.dbca.backend.Host;

/**
 * The ASM disk group configuration page.
 */
public class OSMConfigurationPage extends DBCAWizardPageExt
{
  /**
   * The image for the page.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/dbca/ui/images/asm_diskgroups.gif");
  private ASMInstance m_osmInstance;
  private DiskGroupsPanel m_diskGroupPanel;
  private ConstrainedMultiLineLabel m_tableDesc;

  public OSMConfigurationPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("OSM_CONFIG_TITLE"));
  }

  /**
   * Called when page creation request is received.
   */
  protected void onCreatePage()
  {
    setHelpTopic("osm_configuration");

    // get the interactive area
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

    // a layout manager to assist us
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // a desc
    m_tableDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("OSM_DG_SELECTION_DESC"));
    Layout.AddComponent(m_tableDesc,contentPanel,gbl,gbc,2,18,-1,-1,0,1,1.0,0.0,new Insets(10,0,0,0));

    // the DG panel
    m_diskGroupPanel = new DiskGroupsPanel(getHost(), !getHost().isModeSet(Host.ASM_DG_CONFIG_MODE), false);
    Layout.AddComponent(m_diskGroupPanel,contentPanel,gbl,gbc,1,18,-1,-1,0,1,1.0,1.0,new Insets(5,5,5,5));
  }

  /**
   * Initialize the page.
   */
  protected void initializePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_osmInstance = ASMInstance.getInstance(getHost());

    // Disable the new disk group pages
    getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);

    // Mode flag 65536 chooses between the ASM configuration text (single instance or RAC) and the
    // plain disk group selection text.
    if (getHost().isModeSet(Host.ASM_DG_CONFIG_MODE))
    {
      if(!getHost().isOPS())
        m_tableDesc.setText(rbundle.getString("OSM_CONFIG_DESC"));
      else
        m_tableDesc.setText(rbundle.getString("OSM_CONFIG_DESC_RAC"));
    }
    else
    {
      //we are just performing a diskgroup selection operation
      m_tableDesc.setText(rbundle.getString("OSM_DG_SELECTION_DESC"));
    }
    // The disk group table is only refilled while ASM is running. Otherwise it keeps whatever it
    // held before.
    if (m_osmInstance.isASMRunning())
    {
      m_diskGroupPanel.reInitialize();
      // Several groups may be selected only when mode 65536 is not set; with it set, one group at
      // a time.
      m_diskGroupPanel.setMultiSelection(!getHost().isModeSet(Host.ASM_DG_CONFIG_MODE));
      m_diskGroupPanel.initialize();
    }
  }

  /**
   * Called just before the user hits the Next button. Checks that the diskgroup is mounted
   */
  public boolean doNext()
  {
    // Get the selected diskgroups
    String[] dgs = m_diskGroupPanel.getSelectedDGs();
    DiskGroup currGrp = null;
    // Every selected group is checked for a mounted state. If dgs were null, the length check here
    // would throw before the null test further down is reached.
    for(int i=0; i < dgs.length; i++)
    {
      currGrp = m_osmInstance.getDiskGroupByName(dgs[i]);
      // A name the instance does not know returns null and is let through; only a known group
      // whose state is not "MOUNTED" (in any case) stops the page.
      if(currGrp != null && !(currGrp.getState().equalsIgnoreCase("MOUNTED")))
      {
        String[] args = {dgs[i]};
        getHost().getMessageHandler().showMessage(MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("DG_NOT_MOUNTED"), args));
        return false;
      }
    }

    // An empty selection falls through to a message. The text asks the user to select a group when
    // some exist, and to create one first when none do.
    if(dgs != null && dgs.length > 0)
    {
      getHost().updateASMStorageAttributes(dgs);
      // the following pages must be initialized again for the new storage
      WizardExt wizard = getWizard();
      // Every page after this one is flagged to initialize again, because the chosen disk groups
      // change the storage attributes those pages read.
      int pageCnt = wizard.getPageCount();
      for (int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; ++i)
      {
        ((WizardPageExt) wizard.getPageAt(i)).setInitNeeded();
      }
      return true;
    }
    else
    {
      if(m_osmInstance.getAvailDiskgroups().size() > 0)
        getHost().getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_DG_MINIMUM_DGS"));
      else
        getHost().getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_DG_CREATE_AND_SELECT"));
    }
    return false;
  }
}
