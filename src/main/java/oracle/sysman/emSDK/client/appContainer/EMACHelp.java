package oracle.sysman.emSDK.client.appContainer;

import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.help.HelpProvider;
import oracle.help.Help;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The help of the desktop applications: books (help sets found as class resources) by id, loaded
 * into one help window, where a topic of a book is shown.
 */
public class EMACHelp implements HelpProvider
{
    /** A registered book: where its help set is, and whether it is offered. */
    private static class Book
    {
        Class bookClass;
        String resourceName;
        String title;
        boolean visible = true;
        HelpSet helpSet;
    }

    /**
     * m_books maps id to book; m_order keeps the ids in order of first registration, which
     * loadHelp and showContents follow.
     */
    private final Hashtable m_books = new Hashtable();
    private final Vector m_order = new Vector();
    /**
     * Null means the help must be rebuilt. Every change to the books clears it, and _help rebuilds
     * it on next use.
     */
    private Help m_help = null;
    private String m_lastBook = null;

    /**
     * Registers a book; the resource name may hold {0} for the locale suffix ("_de", then "").
     */
    public void addBook(Class bookClass, String helpBookID, String resourceName, String path)
    {
        Book b = new Book();
        b.bookClass = bookClass;
        b.resourceName = resourceName;
        b.title = path;
        _put(helpBookID, b);
    }

    /** Registers a book whose class is named. */
    public void addBook(String helpBookID, String resourceName, String bookTitle, String clzName)
    {
        // Without a class name, or when the class is not found, resources are looked up relative
        // to EMACHelp.
        Class cls = EMACHelp.class;
        try
        {
            if (clzName != null)
                cls = Class.forName(clzName);
        }
        catch (ClassNotFoundException e)
        {
            VxxtTRACE.out("EMACHelp: no class " + clzName);
        }
        addBook(cls, helpBookID, resourceName, bookTitle);
    }

    /** Each row: id, resource name, title. */
    public void addBooks(Class bookClass, Object[][] books)
    {
        // Row order is id, resource name, title. A row of two gets a null title; a row shorter
        // than two throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < books.length; i++)
            addBook(bookClass, (String)books[i][0], (String)books[i][1], (books[i].length > 2) ? (String)books[i][2] : null);
    }

    private synchronized void _put(String id, Book b)
    {
        // Registering an id again replaces its book but keeps its first position, so m_order never
        // holds an id twice.
        if (m_books.put(id, b) == null)
            m_order.addElement(id);
        m_help = null;
    }

    public synchronized void setVisible(String helpBookID, boolean visible)
    {
        Book b = (Book)m_books.get(helpBookID);
        if (b != null)
        {
            b.visible = visible;
            m_help = null;
        }
    }

    public synchronized void removeAllBooks()
    {
        m_books.clear();
        m_order.removeAllElements();
        m_help = null;
    }

    /** The help set of each offered book, read now; true when at least one book was read. */
    public synchronized boolean loadHelp()
    {
        m_help = new Help();
        boolean any = false;
        for (Enumeration e = m_order.elements(); e.hasMoreElements();)
        {
            Book b = (Book)m_books.get(e.nextElement());
            // A hidden book keeps any help set already read but is left out of the window.
            if (!b.visible)
                continue;
            // A help set is read once and kept. A book whose read failed is tried again on each
            // load, since helpSet stays null.
            if (b.helpSet == null)
                b.helpSet = _read(b);
            if (b.helpSet != null)
            {
                m_help.addBook(b.helpSet);
                any = true;
            }
        }
        return any;
    }

    private static HelpSet _read(Book b)
    {
        String name = b.resourceName;
        if (name == null)
            return null;
        // Full locale, then language, then none. For en_US this gives "_en_US", "_en", "".
        String[] suffixes = { "_" + Locale.getDefault().toString(), "_" + Locale.getDefault().getLanguage(), "" };
        for (int i = 0; i < suffixes.length; i++)
        {
            // Without {0}, all three tries use the same name. For example, "doc/help{0}" becomes
            // "doc/help_en_US".
            String n = (name.indexOf("{0}") >= 0) ? MessageFormat.format(name, new Object[] { suffixes[i] }) : name;
            // ".hs" is added only when the last path segment has no dot: "doc/help_en" becomes
            // "doc/help_en.hs", while "doc/help.xml" stays as it is.
            if (n.indexOf('.', n.lastIndexOf('/') + 1) < 0)
                n = n + ".hs";
            // Class.getResource resolves a name without a leading slash relative to the class's
            // package.
            URL url = b.bookClass.getResource(n);
            if (url != null)
            {
                try
                {
                    return new HelpSet(url);
                }
                catch (HelpSetParseException e)
                {
                    VxxtTRACE.out(e);
                    // A help set that is found but fails to parse ends the search; later suffixes
                    // are not tried.
                    return null;
                }
            }
        }
        VxxtTRACE.out("EMACHelp: no help set " + name);
        return null;
    }

    /**
     * Books are read on first use, so books can be registered before any help set is read.
     */
    private synchronized Help _help()
    {
        if (m_help == null)
            loadHelp();
        return m_help;
    }

    /** Shows a topic of a book (by the book's id); false when the book or topic is unknown. */
    public boolean showTopic(String helpBookID, String path)
    {
        Help help = _help();
        // An unknown id, or a book without a help set, falls back to a topic with no book title.
        Book b = (helpBookID == null) ? null : (Book)m_books.get(helpBookID);
        if (b != null && b.helpSet != null)
        {
            // The id is remembered only when the book is found, so showContents reopens the last
            // book shown.
            m_lastBook = helpBookID;
            return help.showTopic(b.helpSet.getTitle(), path);
        }
        return help.showTopic(null, path);
    }

    /** Shows the first page of the last shown book, else of the first book. */
    public void showContents()
    {
        // With no book registered, the id stays null and "toc" is asked for without a book.
        String id = m_lastBook;
        if (id == null && !m_order.isEmpty())
            id = (String)m_order.elementAt(0);
        showTopic(id, "toc");
    }

    public void showSearch()
    {
        // Search has no page of its own; it opens the contents.
        showContents();
    }

    public void setVisible(boolean visible)
    {
        // Hiding does nothing; only showing opens the contents.
        if (visible)
            showContents();
    }

    /** Loading the books takes no visible time here. */
    public void showProgressDialog(boolean visible)
    {
    }
}
