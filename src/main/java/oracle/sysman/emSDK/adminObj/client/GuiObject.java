package oracle.sysman.emSDK.adminObj.client;

import java.awt.Component;
import java.awt.Frame;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * An object the console edits in a property sheet: it names the sheet's class and gives the
 * sheet its pages. The sheet shows getNumPages() pages, each made by createPageAt (or, where
 * that gives none, getPageAt).
 */
public abstract class GuiObject
{
    private PropertySheet m_propSheet = null;

    public boolean isCreating()
    {
        // Defaults of an existing object that can be changed; PropertySheet.addButtons picks the
        // buttons from these two.
        return false;
    }

    public boolean isModifiable()
    {
        return true;
    }

    /** The sheet that shows the object, or null. */
    public PropertySheet getPropSheet()
    {
        return m_propSheet;
    }

    void setPropSheet(PropertySheet sheet)
    {
        m_propSheet = sheet;
    }

    /** The sheet has closed: the object lets it go. */
    public void doCleanUp()
    {
        m_propSheet = null;
    }

    /**
     * Shows the object in a sheet of its own, a modal or a modeless dialog over the frame of the
     * parent; 0 when shown, -1 when the sheet could not be made.
     */
    public int launchDialog(ImageLoader imgLoader, Component parent, boolean modal)
    {
        PropertySheet sheet = createPropertySheet(imgLoader);
        if (sheet == null)
            return -1;
        // Walks up to the parent's enclosing Frame to own the dialog; with no Frame above it, or a
        // null parent, the owner is null.
        Component c = parent;
        while (c != null && !(c instanceof Frame))
            c = c.getParent();
        if (modal)
            sheet.createModal(this, (Frame)c);
        else
            sheet.createModeless(this, (Frame)c);
        return 0;
    }

    public int getNumPages()
    {
        // Counts the basic pages only.
        return getNumBasicPages();
    }

    protected abstract int getNumBasicPages();

    protected abstract int getNumAdvancedPages();

    public abstract PropertyPage getPageAt(int pageNum);

    public PropertyPage createPageAt(int pageNum)
    {
        return getPageAt(pageNum);
    }

    /** The name of the object, the title of its sheet. */
    public String getDisplayName()
    {
        // An empty title unless a subclass names the object.
        return "";
    }

    public abstract String getPropertySheetClassName();

    /**
     * A new sheet of the class getPropertySheetClassName() names, made with its (ImageLoader)
     * constructor; null when it cannot be made.
     */
    public PropertySheet createPropertySheet(ImageLoader imgLoader)
    {
        try
        {
            // Any failure (unknown class, no (ImageLoader) constructor, a constructor that throws,
            // a class that is not a PropertySheet) ends in null.
            Class psClass = Class.forName(getPropertySheetClassName());
            return (PropertySheet)psClass.getConstructor(new Class[] { ImageLoader.class })
                .newInstance(new Object[] { imgLoader });
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
