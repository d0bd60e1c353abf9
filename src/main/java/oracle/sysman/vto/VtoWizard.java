/*
 * Hosts a wizard object's pages in a dialog and drives their life cycle. createWizard must come
 * first: it binds the object, loads its pages, and builds and shows the dialog. Because the wizard
 * listens to its own events, a page change calls onSetActive and may retitle the dialog, finishing
 * writes the object through updateDataSource and closes only on success, and canceling cleans the
 * object up and closes. m_dialog is null before createWizard and after close.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.wizard.Wizard;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardListener;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.UserException;

/**
 * The console's wizard: shows the pages of a wizard object (createWizard) in a dialog, tells
 * each page when it is shown, writes the object when the wizard finishes (updateDataSource)
 * and closes when it finishes or is canceled.
 */
public class VtoWizard extends Wizard implements WizardListener
{
    private final ImageLoader m_imageLoader;
    private VtoWizardObject m_wizObject;
    private BufferedDialog m_dialog;
    /**
     * Read only when createWizard builds the dialog, so setModal must be called before then.
     */
    private boolean m_modal = true;
    private boolean m_autoTitle = false;
    private boolean m_preferredSize = false;

    public VtoWizard(ImageLoader imageLoader)
    {
        this(imageLoader, true);
    }

    public VtoWizard(ImageLoader imageLoader, boolean useHelpButton)
    {
        m_imageLoader = imageLoader;
        setHelpAvailable(useHelpButton);
        // Registered through super because the override below ignores the wizard itself; this way
        // the wizard listens exactly once.
        super.addWizardListener(this);
    }

    /** The wizard listens to itself from the start, so it is not added a second time. */
    public void addWizardListener(WizardListener l)
    {
        if (l != this)
            super.addWizardListener(l);
    }

    public ImageLoader getImageLoader()
    {
        return m_imageLoader;
    }

    public VtoWizardObject getWizObject()
    {
        return m_wizObject;
    }

    public void setModal(boolean modal)
    {
        m_modal = modal;
    }

    /** Whether the dialog's title follows the label of the page shown. */
    public void setAutoTitle(boolean autoTitle)
    {
        m_autoTitle = autoTitle;
    }

    /** Whether the dialog takes the wizard's preferred size (else a default size). */
    public void computePreferredSize(boolean preferred)
    {
        m_preferredSize = preferred;
    }

    public String getDialogTitle()
    {
        // Empty before createWizard sets the wizard object.
        return (m_wizObject == null) ? "" : m_wizObject.getDisplayName();
    }

    /** Shows the page, without validating the page shown. */
    public boolean selectPage(WizardPage page)
    {
        return selectPage(page, false);
    }

    /**
     * Shows the pages of the wizard object in a dialog of the frame (modal unless set
     * otherwise); the first page is shown.
     */
    public void createWizard(VtoWizardObject wizObject, Frame frame)
    {
        m_wizObject = wizObject;
        wizObject.setWizard(this);
        // Pages from an earlier createWizard are removed first, so a second call shows only the
        // new object's pages.
        removeAllPages();
        for (int i = 0; i < wizObject.getNumPages(); i++)
            addPage(wizObject.getPageAt(i));
        m_dialog = new BufferedDialog(frame, getDialogTitle(), m_modal);
        m_dialog.setLayout(new BorderLayout());
        m_dialog.add(this, BorderLayout.CENTER);
        // Closing the window goes through doCancel instead of hiding the dialog directly.
        m_dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                doCancel();
            }
        });
        // An object with no pages leaves the dialog without a selected page; otherwise the first
        // page is selected without validation.
        if (getPageCount() > 0)
            selectPage(getPageAt(0), false);
        m_dialog.pack();
        // Unless the preferred size was asked for, the packed size is raised to at least 640 by
        // 480: a packed size of 500 by 600 becomes 640 by 600.
        if (!m_preferredSize)
        {
            Dimension d = m_dialog.getSize();
            m_dialog.setSize(Math.max(d.width, 640), Math.max(d.height, 480));
        }
        m_dialog.setLocationRelativeTo(frame);
        m_dialog.setVisible(true);
    }

    /**
     * Writes the wizard object to the database; a failure is shown and gives false (the
     * wizard then stays open).
     */
    public boolean updateDataSource(boolean validate)
    {
        // Before createWizard there is no object, so nothing is written and the result is false.
        if (m_wizObject == null)
            return false;
        UserException failure = null;
        String reason = null;
        try
        {
            m_wizObject.updateDataSource();
        }
        catch (VboValidateException e)
        {
            failure = e;
            // Validate and update failures carry a reason that is shown in place of the exception
            // message; an insufficient-init failure has no reason, so its message is shown.
            reason = e.reason;
        }
        catch (VboInsufficientInitException e)
        {
            failure = e;
        }
        catch (VboDataSourceUpdateException e)
        {
            failure = e;
            reason = e.reason;
        }
        if (failure == null)
            return true;
        VxxtTRACE.out("VtoWizard.updateDataSource: " + failure + " " + reason, 15);
        // The alert is owned by the dialog's owner frame, or by no frame when no dialog exists.
        new ExceptionAlert(m_dialog == null ? null : (Frame)m_dialog.getOwner(), failure,
                           reason == null ? failure.getMessage() : reason, 0, 1).runAlert();
        return false;
    }

    /** Frees what the wizard object held. */
    protected void doCleanup()
    {
        if (m_wizObject != null)
            m_wizObject.doCleanup();
    }

    private void close()
    {
        // Hides, disposes and forgets the dialog; a second call does nothing because m_dialog is
        // then null.
        if (m_dialog != null)
        {
            m_dialog.setVisible(false);
            m_dialog.dispose();
            m_dialog = null;
        }
    }

    public void wizardSelectionChanged(WizardEvent e)
    {
        WizardPage page = e.getPage();
        if (page instanceof VtoWizardPage)
            ((VtoWizardPage)page).onSetActive();
        if (m_autoTitle && m_dialog != null && page != null)
            m_dialog.setTitle(getDialogTitle() + " - " + page.getLabel());
    }

    public void wizardApplyState(WizardEvent e)
    {
    }

    public void wizardCanceled(WizardEvent e)
    {
        // Cancel cleans up the object before closing; finishing does not call doCleanup here.
        doCleanup();
        close();
    }

    public void wizardFinished(WizardEvent e)
    {
        // A failed write leaves the dialog open, so the pages can be corrected and finished again.
        if (!updateDataSource(true))
            return;
        close();
    }
}
