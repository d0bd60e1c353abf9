package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ComponentEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardPage;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboObject;

/**
 * A page of a console wizard. Its controls are made the first time it is shown
 * (onCreatePage), and shown anew from the object whenever it is shown with its init needed
 * (initializePage). A page checks itself when the wizard leaves it (wizardValidatePage, which
 * cancels the event to stay).
 */
public abstract class VtoWizardPage extends WizardPage implements WizardValidateListener
{
    private boolean m_created = false;
    /**
     * A page starts needing init, so it reads the object the first time it is shown.
     */
    private boolean m_initNeeded = true;

    public VtoWizardPage(String title, VboObject object)
    {
        // The content is a border-layout container; getPagePanel relies on that cast.
        super(new EwtContainer(new BorderLayout()), title);
        // The page listens to its own validation, so it can stop the wizard from leaving it.
        addWizardValidateListener(this);
    }

    /** The object the page edits. */
    protected abstract VboObject getObject();

    /** Makes the controls of the page. */
    protected abstract void onCreatePage();

    /** Shows the object's state in the controls. */
    protected abstract void initializePage();

    /** Sets the help book and topic of the page (called once its controls exist). */
    protected void setHelp()
    {
    }

    /** Called when the wizard shows the page. */
    protected void onSetActive()
    {
        if (!m_created)
        {
            // The flag is set before onCreatePage, so a nested onSetActive does not create the
            // controls twice.
            m_created = true;
            onCreatePage();
            setHelp();
        }
        if (m_initNeeded)
        {
            // The flag is cleared before initializePage. A setInitNeeded(true) made during it
            // therefore holds until the next time the page is shown.
            m_initNeeded = false;
            initializePage();
        }
    }

    public void setInitNeeded(boolean initNeeded)
    {
        m_initNeeded = initNeeded;
    }

    public void wizardValidatePage(WizardEvent event)
    {
    }

    /** Pages that listen to their tables' component events chain here when one is shown. */
    public void componentShown(ComponentEvent e)
    {
    }

    /** Whether Back may leave the page (a page may refuse after its onPreviousPage). */
    public boolean continueWithDoPrevious()
    {
        return true;
    }

    public VtoWizard getWizard()
    {
        // This is null until the page is added to a wizard.
        return (VtoWizard)getParent();
    }

    public ImageLoader getImageLoader()
    {
        VtoWizard wizard = getWizard();
        return (wizard == null) ? null : wizard.getImageLoader();
    }

    private EwtContainer getPagePanel()
    {
        return (EwtContainer)getContent();
    }

    public void setHelpBook(String book)
    {
        getPagePanel().setHelpBook(book);
    }

    /**
     * Fills the page with the container, with the image (when there is one) to its left.
     */
    protected void createPagePanel(Image image, EwtContainer container)
    {
        EwtContainer page = getPagePanel();
        // Earlier content is removed, so the panel can be filled again.
        page.removeAll();
        if (image != null)
        {
            ImageCanvas canvas = new ImageCanvas(image);
            // This leaves 10 pixels between the image and the page's controls.
            canvas.setBorder(new javax.swing.border.EmptyBorder(0, 0, 0, 10));
            page.add(canvas, BorderLayout.WEST);
        }
        page.add(container, BorderLayout.CENTER);
        page.revalidate();
    }

    /** A panel (border layout) with the page's title as a heading at its top. */
    protected EwtContainer createTitledPanel()
    {
        EwtContainer panel = new EwtContainer(new BorderLayout());
        LWLabel title = new LWLabel(getLabel());
        Font f = title.getFont();
        if (f != null)
            title.setFont(f.deriveFont(Font.BOLD, f.getSize2D() + 4));
        title.setBorder(new javax.swing.border.EmptyBorder(0, 0, 10, 0));
        panel.add(title, BorderLayout.NORTH);
        return panel;
    }
}
