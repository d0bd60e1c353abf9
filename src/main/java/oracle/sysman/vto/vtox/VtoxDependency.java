/*
 * Builds a read-only property sheet of the dependencies of one schema object. The constructor
 * splits the given name into owner and name, and getPageAt makes one page for the objects it
 * depends on, plus a second for its dependents when showDependents is set. Each page's
 * initializePage runs its query through query() on the shared session, binding owner, name and
 * type. It then places the rows in a grid that uses the optional adapter and menu factory.
 */
package oracle.sysman.vto.vtox;

import java.awt.BorderLayout;

import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.VtaMenuFactory;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The dependencies of a schema object (owner.name of a Vxx type): the objects it depends on and,
 * when asked, the objects that depend on it, read from the data dictionary through the object's
 * session. Its sheet lists each in a grid whose rows are objects (owner, name, type) with the
 * menus of their type.
 */
public class VtoxDependency extends VtoObject
{
    private static MessageBundle m_vtoMsgBundle = MessageBundle.getMessageBundle("Vto");

    /**
     * Binds in the order query() supplies them, owner then name then type; ORDER BY 1, 2 sorts
     * rows by owner, then name.
     */
    private static final String DEPENDS_ON_SQL =
        "SELECT referenced_owner, referenced_name, referenced_type FROM all_dependencies "
        + "WHERE owner = ? AND name = ? AND type = ? ORDER BY 1, 2";
    /**
     * Same binds, with the referenced and referencing columns swapped, so rows are the objects
     * depending on this one.
     */
    private static final String DEPENDENTS_SQL =
        "SELECT owner, name, type FROM all_dependencies "
        + "WHERE referenced_owner = ? AND referenced_name = ? AND referenced_type = ? ORDER BY 1, 2";

    private int m_type;
    private String m_owner;
    private String m_name;
    private VdbIDLSession m_session;
    private ApplicationAdapter m_adapter;
    private VtaMenuFactory m_menuFactory;
    private EMSelectionManager m_selectionManager;
    private boolean m_showDependents;

    public VtoxDependency(int type, String objname, VdbIDLSession session, VboDBServer server,
                          ApplicationAdapter adapter, VtaMenuFactory menuFactory,
                          EMSelectionManager selectionManager, boolean showDependents)
        throws VtoCreationFailureException
    {
        super(server);
        if (session == null || objname == null)
            throw new VtoCreationFailureException("no session or object");
        m_type = type;
        m_session = session;
        m_adapter = adapter;
        m_menuFactory = menuFactory;
        m_selectionManager = selectionManager;
        m_showDependents = showDependents;
        // The first dot splits: "SCOTT.EMP" gives dot 5, owner SCOTT, name EMP; "EMP" gives dot
        // -1, the session user as owner and substring(0), the whole name.
        int dot = objname.indexOf('.');
        m_owner = (dot < 0) ? session.getUsername() : objname.substring(0, dot);
        m_name = objname.substring(dot + 1);
        // The session user also passes through unquote, so an unquoted username is uppercased like
        // typed names.
        m_owner = unquote(m_owner);
        m_name = unquote(m_name);
    }

    private static String unquote(String s)
    {
        // A double-quoted name keeps its case without the quotes ("Emp" stays Emp); anything else,
        // including a lone quote of length 1, is uppercased (emp becomes EMP).
        if (s.length() > 1 && s.startsWith("\"") && s.endsWith("\""))
            return s.substring(1, s.length() - 1);
        return s.toUpperCase();
    }

    public String getDisplayName()
    {
        return m_owner + "." + m_name;
    }

    public boolean isCreating()
    {
        return false;
    }

    public boolean isModifiable()
    {
        return false;
    }

    public int getNumBasicPages()
    {
        // Must agree with getPageAt, which makes page 1 only when m_showDependents is set.
        return m_showDependents ? 2 : 1;
    }

    public int getNumAdvancedPages()
    {
        return 0;
    }

    public VtoPropertyPage getPageAt(int pageNum)
    {
        // "Show dependencies..." without its dots names the pages; the second one is of the
        // objects that depend on this one
        String title = m_vtoMsgBundle.getMessage("3306", false).replace("...", "");
        if (pageNum == 0)
            return new DependencyPage(title, DEPENDS_ON_SQL);
        if (pageNum == 1 && m_showDependents)
            return new DependencyPage(title + " (" + getDisplayName() + ")", DEPENDENTS_SQL);
        // Any other index, or page 1 without dependents, yields no page.
        return null;
    }

    /** The rows (owner, name, type) of the query on the object, or none when it fails. */
    String[][] query(String sql)
    {
        try
        {
            // The third bind is m_type turned into a type name by VxxTypeConstants; the array
            // order matches the placeholders of both statements.
            return m_session.executeQueryWithBinds(sql, new String[] {
                m_owner, m_name, VxxTypeConstants.typeIndextoName(m_type) });
        }
        catch (Exception e)
        {
            // A failed query is only traced, and the page shows an empty grid instead of an error.
            VxxtTRACE.out(e);
            return new String[0][0];
        }
    }

    /** A page listing the objects of one direction of the dependencies. */
    class DependencyPage extends VtoPropertyPage
    {
        private String m_sql;

        DependencyPage(String title, String sql)
        {
            super(title, VtoxDependency.this);
            m_sql = sql;
        }

        protected VboObject getObject()
        {
            return null;
        }

        protected void setObject(VboObject object)
        {
        }

        protected void onCreatePage()
        {
            setLayout(new BorderLayout());
        }

        protected void initializePage()
        {
            // Clears any earlier grid so that initializing again replaces it rather than adding a
            // second one.
            removeAll();
            String[] headers = { m_vtoMsgBundle.getMessage("8135", false),
                                 m_vtoMsgBundle.getMessage("5000", false),
                                 m_vtoMsgBundle.getMessage("5034", false) };
            // The query runs on each initialization, so the rows reflect the dictionary at that
            // moment.
            EMMultiColumnWidget grid = new EMMultiColumnWidget(headers, query(m_sql), this);
            // Adapter and menu factory are optional; without them the grid keeps its own defaults.
            if (m_adapter != null)
                grid.setCommandAdapter(m_adapter);
            if (m_menuFactory != null)
                grid.setMenuFactory(m_menuFactory);
            add(grid, BorderLayout.CENTER);
            // Lays the container out again now that the grid was added after it was shown.
            validate();
        }
    }
}
