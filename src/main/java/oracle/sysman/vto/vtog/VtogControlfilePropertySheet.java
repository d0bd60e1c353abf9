package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.ewt.button.PushButton;
import oracle.ewt.tabPanel.TabPanelEvent;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoDBPropertySheet;
import oracle.sysman.vto.VtoPropertyPage;

/**
 * The property sheet for controlfile.
 */
public class VtogControlfilePropertySheet
        extends VtoDBPropertySheet
{
    /**
     * Message keys used here ("3117", "3118", "3119", "3202") resolve against the shared "Vtog"
     * bundle, so they must stay in step with its entries.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
    private PushButton showSQLButton;
    private String descText = "";

    /**
     * The SQL pane is reused to show the selected record section's description, so only its title
     * changes from the base sheet.
     */
    public VtogControlfilePropertySheet(ImageLoader il)
    {
        super(il);
        setSQLPaneTitle(m_msgBundle.getMessage("3117", false));
    }

    /**
     * The cancel button is left out when the dialog mode is 2, the mode the existing comment calls
     * being shown as a tab page; show-description and help are always added.
     */
    protected void addButtons()
    {
        //
        // Add the cancel button unless shown as a tab page
        //
        if (getDialogMode() != 2)
        {
            // Cancel is made the default button, so Enter closes the dialog rather than toggling
            // the description.
            PushButton button = addCancelButton(m_msgBundle.getMessage("3202", false));
            button.setDefault(true);
        }

        //
        // Add the show description button
        //
        showSQLButton = addShowSQLButton(m_msgBundle.getMessage("3118", false));

        //
        // Add the help button
        //
        addHelpButton();
    }

    // called when the descriptionButton is pushed
    public void onShowSQL()
    {
        // Toggles the description pane; each branch must undo the other exactly, or the dialog
        // height drifts by one panel height per toggle.
        if (m_showSQLPanel.isVisible())
        {
            clientPanel.setVisible(false);
            m_showSQLPanel.setVisible(false);

            // The label flips back to the "show" text ("3118"), matching the label set in
            // addButtons.
            showSQLButton.setLabel(m_msgBundle.getMessage("3118", false));

            // Clear the contents
            m_sqlTextArea.setText("");

            // Only a standalone dialog is resized; in tab mode the enclosing panel owns the size,
            // so it is only relaid out.
            if (getDialogMode() != 2)
            {
                Dimension size = m_dialog.getSize();

                // Shrink the dialog by the preferred height of the SQL panel
                Dimension buttonPanelSize =
                        m_showSQLPanel.getPreferredSize();

                // With a 400-pixel dialog and a 120-pixel preferred panel height, the dialog
                // shrinks to 280; the width is kept.
                Dimension newSize =
                        new Dimension(size.width,
                                      size.height - buttonPanelSize.height);

                m_dialog.setSize(newSize);
                m_dialog.validate();
            }
            else
            {
                // Just validate the parent panel.
                getParentPanel().validate();
            }
        }
        else
        {
            m_showSQLPanel.setVisible(true);
            clientPanel.setVisible(true);

            // "3119" is the "hide" label, shown while the pane is open.
            showSQLButton.setLabel(m_msgBundle.getMessage("3119", false));

            // Set the contents of the SQL text area
            m_sqlTextArea.setText(descText);

            // Grows by the same preferred height that the hide branch subtracts, keeping the two
            // symmetric.
            if (getDialogMode() != 2)
            {
                Dimension size = m_dialog.getSize();

                // Grow the dialog by the preferred height of the SQL panel
                Dimension buttonPanelSize = m_showSQLPanel.getPreferredSize();

                Dimension newSize =
                        new Dimension(size.width,
                                      size.height + buttonPanelSize.height);

                m_dialog.setSize(newSize);
                m_dialog.validate();
            }
            else
            {
                // Just validate the parent panel.
                getParentPanel().validate();
            }
        }
    }

    /**
     * Stores the text even while the pane is hidden, so the next onShowSQL shows the latest
     * description; the visible pane is refreshed at once.
     */
    public void updateDesc(String dtxt)
    {
        descText = dtxt;

        if (m_showSQLPanel.isVisible())
        {
            m_sqlTextArea.setText(descText);
        }
    }

    /**
     * Must not be called before addButtons runs, since showSQLButton is null until then.
     */
    public void enableDescriptionButton(boolean flag)
    {
        showSQLButton.setEnabled(flag);
    }

    public void tabPanelSelectionChanged(TabPanelEvent e)
    {
        super.tabPanelSelectionChanged(e);
        TabPanelPage newPage = getTabPanel().getSelectedPage();
        if (newPage == null)
            return;
        Object selectedContent = newPage.getContent();
        // Every page content on this sheet is assumed to be a VtoPropertyPage; any other content
        // type fails the cast.
        VtoPropertyPage page = (VtoPropertyPage)selectedContent;

        // Turning off description panel if general page is selected
        if (page instanceof VtogControlfileGenPage)
        {
            // The pane is closed before the button is disabled, so it cannot be left open with no
            // way to close it.
            if (m_showSQLPanel.isVisible())
                onShowSQL();

            enableDescriptionButton(false);
        }
    }
}
