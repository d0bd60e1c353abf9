/*
 * Shows a wizard page whose two radio buttons, in one group, choose between adding and deleting an
 * instance. Each choice sets the host's mode and either enables or disables the wizard's
 * instance-addition pages. initializePage selects the add choice and enables both the addition
 * pages and the instance management pages. The mode and page states live in the host and wizard
 * reached through getHost and getWizard, not in this page.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.dbca.backend.Host;

/**
 * The page that lets the user choose between adding and deleting an instance.
 */
public class InstanceMgmtPage extends DBCAWizardPageExt implements ItemListener
{
    /**
     * Loaded once per page object, from a path relative to this class, and set as the page image
     * in the constructor.
     */
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
                                                            "images/operations.gif");

    /**
     * Protected, like the layout fields below, so code extending this page can read the choices
     * and add rows to the same grid that onCreatePage fills.
     */
    protected LWCheckbox m_createRadio;
    protected LWCheckbox m_deleteRadio;

    /**
     * One group makes the two choices mutually exclusive; both start unselected until
     * initializePage picks add.
     */
    protected LWCheckboxGroup         m_operationsGroup = new LWCheckboxGroup();

    protected GridBagLayout gbl;
    protected GridBagConstraints gbc;
    protected EwtComponent contentPanel;

    public InstanceMgmtPage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("INSTANCE_MGMT_PAGE_TITLE"));
        setImage(IMAGE);
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setHelpTopic("instance_mgmt");

        // Lays out in the interactive area, not in getContent as the tab pages do.
        contentPanel = (EwtComponent) getInteractiveArea();

        gbl =  new GridBagLayout();
        gbc = new GridBagConstraints();

        contentPanel.setLayout(gbl);

        ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                                      rbundle.getString("INSTANCE_MGMT_PAGE_DESC"));

        Layout.AddComponent(operationsLabel,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            1, 0,
                            new Insets(0, 0, 0, 0));

        m_createRadio = new LWCheckbox(rbundle.getString("INSTANCE_CREATE_OPERATION"),
                                   m_operationsGroup,
                                   false);

        Layout.AddComponent(m_createRadio,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            0, 0,
                            new Insets(10, 20, 0, 0));

        m_createRadio.addItemListener(this);


        m_deleteRadio = new LWCheckbox(rbundle.getString("INSTANCE_DELETE_OPERATION"),
                                   m_operationsGroup,
                                   false);

        Layout.AddComponent(m_deleteRadio,
                            contentPanel,
                            gbl,
                            gbc,
                            2,
                            18,
                            -1, -1,
                            0, 1,
                            0, 1,
                            new Insets(10, 20, 0, 0));

        m_deleteRadio.addItemListener(this);
    }

    protected void initializePage()
    {
        // Selecting add is paired with the matching mode and page enabling below, so the wizard
        // starts in the add state whether or not setState raises an item event.
        m_createRadio.setState(true);
        // For Computing the modes
        getHost().setModes(Host.ADD_INSTANCE_MODE);
        getWizard().enablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);

        // The management pages are enabled only here, never in itemStateChanged, so switching
        // between add and delete leaves them enabled.
        getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
   }

   public void itemStateChanged(ItemEvent e)
   {
        Object source = e.getSource();

       // Each radio handles both its selected and deselected state, giving the same result
       // whichever event arrives. Example: clicking delete selects m_deleteRadio, which sets
       // DELETE_INSTANCE_MODE and disables the addition pages; if m_createRadio also reports
       // deselection, its else branch does the same, so the order of the two events does not
       // matter.
       if (source == m_createRadio)
        {
             if (m_createRadio.getState())
            {
                getHost().setModes(Host.ADD_INSTANCE_MODE);
                getWizard().enablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
           }
            else
            {
                getHost().setModes(Host.DELETE_INSTANCE_MODE);
                getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
           }
        }
        else if (source == m_deleteRadio)
        {
             if (m_deleteRadio.getState())
            {
                getHost().setModes(Host.DELETE_INSTANCE_MODE);
                getWizard().disablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
           }
            else
            {
                getHost().setModes(Host.ADD_INSTANCE_MODE);
                getWizard().enablePages(DBCAWizard.INSTANCE_ADDITION_PAGES);
            }
        }
    }
}
