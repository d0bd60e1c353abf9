package oracle.sysman.emSDK.adminObj.client;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;

/**
 * A page of a property sheet, on a tab named by the page. Its controls are made the first time
 * it is shown (onCreatePage), and it shows the object anew (initializePage) whenever it becomes
 * the shown page while its init is needed.
 */
public abstract class PropertyPage extends EwtContainer
{
    private PropertySheet m_propSheet = null;
    private boolean m_created = false;
    /**
     * Starts true so the first activation shows the object.
     */
    private boolean m_initNeeded = true;
    private boolean m_reinitOnApply = false;

    public PropertyPage(String name)
    {
        setName(name);
    }

    protected abstract void onCreatePage();

    protected abstract void initializePage() throws GuiException;

    public PropertySheet getPropSheet()
    {
        return m_propSheet;
    }

    void setPropSheet(PropertySheet sheet)
    {
        m_propSheet = sheet;
    }

    /** The page has become the shown page of its sheet. */
    protected void onSetActive()
    {
        if (!m_created)
        {
            // Set before onCreatePage runs, so the controls are made once; if onCreatePage throws,
            // creation is not tried again.
            m_created = true;
            onCreatePage();
        }
        if (m_initNeeded)
        {
            try
            {
                initializePage();
                // Cleared only after a successful init, so a page whose init failed tries again
                // the next time it is shown.
                m_initNeeded = false;
            }
            catch (GuiException e)
            {
                // The failure goes to the user in an alert, not up to the tab panel.
                showAlert(e.getMessage(), 2, 1);
            }
        }
    }

    protected void setInitNeeded(boolean initNeeded)
    {
        m_initNeeded = initNeeded;
    }

    protected boolean isInitNeeded()
    {
        return m_initNeeded;
    }

    /**
     * Whether the page shows the object anew after a successful apply of its sheet (the values
     * the object computed from the changes), as PropertySheet.reinitAfterApply does.
     */
    public void setReinitOnApply(boolean reinit)
    {
        m_reinitOnApply = reinit;
    }

    public boolean isReinitOnApply()
    {
        return m_reinitOnApply;
    }

    /** Shows a message over the page's window; the button the user pressed. */
    public int showAlert(String message, int type, int buttons)
    {
        return new AppAlert(SwingUtilities.getWindowAncestor(this), message, type, buttons).runAlert();
    }

    /** The image loader of the sheet, or null while the page is in none. */
    protected ImageLoader getLoaderForImage()
    {
        return (m_propSheet == null) ? null : m_propSheet.getImageLoader();
    }

    /** Lets go of what the page holds; the sheet calls it for each page when it closes. */
    protected void cleanup()
    {
    }
}
