/*
 * Edits the consumer groups the plan's wizard will create and the users assigned to each.
 * onCreatePage builds the widgets, initializePage caches the database's user names, and
 * onSetActive fills the group list and shows one group. m_current is the index of the shown group,
 * shared by select, storeCurrent and moveUsers. storeCurrent is called before anything replaces
 * the shown group, so typed text reaches the group object first. validatePage checks the names
 * before the wizard moves on.
 */
package oracle.sysman.vto.vtoi;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vtx.VtxQuotedTextField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The new resource consumer groups of a resource plan: a list of the groups (Add makes an
 * untitled one, Delete drops the selected one), the selected group's name and description, and
 * the users assigned to it (moved between the available and the selected users). The groups are
 * VboiResourceConsumerGroup objects for creation, kept in the groups Vector the plan's wizard
 * writes; a group whose name is empty is a placeholder that nothing writes, and the page does not
 * let the user go on while one is left.
 */
public class VtoiResourcePlanWizardConsumerGroupPanel implements ActionListener, ItemListener
{
    private static MessageBundle m_msgBundle = new MessageBundle("Vtoi");

    private final VboiResourcePlan m_plan;
    private final boolean m_bReadOnly;
    /**
     * False whenever readOnly is set, so read-only overrides create.
     */
    private final boolean m_bCreate;
    private final VboDBServer m_server;
    private final VdbIDLSession m_session;
    /**
     * The caller's Vector itself: adding and deleting groups here changes the wizard's collection
     * directly.
     */
    private final Vector m_groups;

    private LWList m_groupList;
    private LWButton m_addButton;
    private LWButton m_deleteButton;
    private VtxQuotedTextField m_nameField;
    private LWTextArea m_descArea;
    private LWList m_availableList;
    private LWList m_selectedList;
    private LWButton m_assignButton;
    private LWButton m_unassignButton;
    /**
     * Stays empty until a user query succeeds; while empty, both user lists stay blank.
     */
    private String[] m_allUsers = new String[0];
    /**
     * Index into m_groups of the group shown in the fields; -1 when none is shown.
     */
    private int m_current = -1;

    /**
     * @param readOnly nothing can be changed
     * @param modify (the wizard's groups are all new: their names can always be changed)
     * @param create groups can be added and deleted
     */
    public VtoiResourcePlanWizardConsumerGroupPanel(VboiResourcePlan plan, boolean readOnly, boolean modify,
                                                    boolean create, ImageLoader imageLoader, VboDBServer server,
                                                    VdbIDLSession session, Vector groups)
    {
        m_plan = plan;
        m_bReadOnly = readOnly;
        m_bCreate = create && !readOnly;
        m_server = server;
        m_session = session;
        m_groups = groups;
    }

    /** Lays out the panel in pagePanel and shows it as the page's content. */
    public void onCreatePage(VtoDBDynamicWizardPage page, EwtContainer content, EwtContainer pagePanel)
    {
        pagePanel.setLayout(new BorderLayout(10, 10));
        MultiLineLabel intro = new MultiLineLabel(m_msgBundle.getMessage("5010", false));
        intro.setPreferredAspectRatio(0);
        pagePanel.add(intro, BorderLayout.NORTH);

        EwtContainer left = new EwtContainer(new BorderLayout(0, 5));
        left.add(new LWLabel(m_msgBundle.getMessage("5014", false)), BorderLayout.NORTH);
        m_groupList = new LWList(8, false);
        m_groupList.addItemListener(this);
        left.add(m_groupList, BorderLayout.CENTER);
        EwtContainer buttons = new EwtContainer(new GridLayout(1, 2, 5, 0));
        m_addButton = new LWButton(m_msgBundle.getMessage("5016", false));
        m_deleteButton = new LWButton(m_msgBundle.getMessage("5017", false));
        m_addButton.addActionListener(this);
        m_deleteButton.addActionListener(this);
        buttons.add(m_addButton);
        buttons.add(m_deleteButton);
        // The buttons exist and have listeners in every case, but are only placed in the layout
        // when groups can be created.
        if (m_bCreate)
            left.add(buttons, BorderLayout.SOUTH);
        pagePanel.add(left, BorderLayout.WEST);

        EwtContainer right = new EwtContainer(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        // With gridx fixed and gridy left relative, each of the next five components stacks one
        // row below the last across three columns, filling rows 0 to 4 before the lists begin at
        // row 5.
        c.gridwidth = 3;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.weightx = 1;
        c.insets = new Insets(0, 0, 3, 0);
        right.add(new LWLabel(m_msgBundle.getMessage("5011", false)), c);
        m_nameField = new VtxQuotedTextField();
        m_nameField.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                // Saves the typed name when the name field loses focus; the description area has
                // no listener, so its text is saved only by later storeCurrent calls.
                storeCurrent();
            }
        });
        right.add(m_nameField, c);
        right.add(new LWLabel(m_msgBundle.getMessage("5013", false)), c);
        m_descArea = new LWTextArea(2, 30);
        right.add(m_descArea, c);
        right.add(new LWLabel(m_msgBundle.getMessage("5012", false)), c);

        c.gridwidth = 1;
        // Row 5 holds the headers over columns 0 and 2; column 1 of row 6 holds the move buttons.
        c.gridy = 5;
        c.weightx = 1;
        right.add(new LWLabel(m_msgBundle.getMessage("5008", false)), c);
        c.gridx = 2;
        right.add(new LWLabel(m_msgBundle.getMessage("5009", false)), c);
        c.gridy = 6;
        c.gridx = 0;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        // Multiple selection, so getSelectedItems in moveUsers can move several users at once.
        m_availableList = new LWList(6, true);
        right.add(m_availableList, c);
        EwtContainer moves = new EwtContainer(new GridLayout(2, 1, 0, 5));
        m_assignButton = new LWButton(">");
        m_unassignButton = new LWButton("<");
        m_assignButton.addActionListener(this);
        m_unassignButton.addActionListener(this);
        moves.add(m_assignButton);
        moves.add(m_unassignButton);
        c.gridx = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.CENTER;
        c.insets = new Insets(0, 5, 0, 5);
        right.add(moves, c);
        c.gridx = 2;
        c.weightx = 1;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(0, 0, 0, 0);
        m_selectedList = new LWList(6, true);
        right.add(m_selectedList, c);
        pagePanel.add(right, BorderLayout.CENTER);

        content.setLayout(new BorderLayout());
        // Earlier children are dropped so only this page's panel shows.
        content.removeAll();
        content.add(pagePanel, BorderLayout.CENTER);
        content.validate();
    }

    /** Reads the users of the database (once). */
    public void initializePage()
    {
        // A failed or empty query leaves the cache empty, so the next call queries again.
        if (m_allUsers.length > 0)
            return;
        try
        {
            String[][] rows = m_plan.executeQuery("SELECT username FROM sys.dba_users ORDER BY 1");
            Vector users = new Vector();
            // Only column 0 of each row is read; null rows and null cells are skipped.
            for (int i = 0; rows != null && i < rows.length; i++)
                if (rows[i] != null && rows[i].length > 0 && rows[i][0] != null)
                    users.addElement(rows[i][0]);
            m_allUsers = new String[users.size()];
            users.copyInto(m_allUsers);
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VtoiResourcePlanWizardConsumerGroupPanel.initializePage: " + e, 15);
        }
    }

    /** Shows the groups as they are now, the first one selected. */
    public void onSetActive()
    {
        refreshGroupList();
        // The previous index is clamped into range: with two groups, m_current 3 gives 1 and -1
        // gives 0; no groups gives -1.
        select(m_groups.isEmpty() ? -1 : Math.max(0, Math.min(m_current, m_groups.size() - 1)));
        updateEnabled();
    }

    /** Every group needs a name of its own that no existing group of the database has. */
    public void validatePage(WizardEvent event)
    {
        // Stores the shown group's edits first so the check sees the name just typed.
        storeCurrent();
        Vector seen = new Vector();
        for (int i = 0; i < m_groups.size(); i++)
        {
            String name = groupName(i);
            String message = null;
            // Names are trimmed and compared case-sensitively, so "a" and "A" count as different
            // names, while a name of only spaces counts as missing.
            if (name.length() == 0)
                message = m_msgBundle.getMessage("5058", false);
            else if (seen.contains(name))
                message = m_msgBundle.getMessage("5060", false, new Object[] { name });
            else if (existsInDatabase(name))
                message = m_msgBundle.getMessage("5061", false, new Object[] { name });
            // Added even when the name fails, so for groups "A", "B", "A" the third fails as a
            // duplicate; only the first failing group in list order is reported.
            seen.addElement(name);
            if (message != null)
            {
                select(i);
                BufferedFrame frame = VtxWindowsUtil.getFrame(m_groupList);
                new AppAlert(frame, message, 0, 1).runAlert();
                // Cancelling the event keeps the wizard on this page with the failing group shown.
                event.cancel();
                return;
            }
        }
    }

    private boolean existsInDatabase(String name)
    {
        try
        {
            // The name goes in as a bind value rather than being joined into the SQL text.
            String[][] rows = m_plan.executeQueryWithBinds(
                "SELECT consumer_group FROM sys.dba_rsrc_consumer_groups WHERE consumer_group = ?",
                new String[] { name });
            // Any returned row means the name is taken; a query failure returns false, so the name
            // passes.
            return rows != null && rows.length > 0;
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VtoiResourcePlanWizardConsumerGroupPanel.existsInDatabase: " + e, 15);
            return false;
        }
    }

    // --- the groups ---

    private VboiResourceConsumerGroup group(int index)
    {
        // The index must be valid; elements are cast unchecked.
        return (VboiResourceConsumerGroup)m_groups.elementAt(index);
    }

    private String groupName(int index)
    {
        String name = group(index).getName();
        return (name == null) ? "" : name.trim();
    }

    private void refreshGroupList()
    {
        m_groupList.removeAll();
        for (int i = 0; i < m_groups.size(); i++)
        {
            String name = groupName(i);
            // Unnamed groups show a fixed label, and list row i always stands for m_groups element
            // i.
            m_groupList.add(name.length() == 0 ? m_msgBundle.getMessage("5015", false) : name);
        }
    }

    /** A new group for creation, unnamed. */
    private void addGroup()
    {
        // Saves the shown group before the new one takes over the fields.
        storeCurrent();
        try
        {
            // On failure nothing is added and the current selection stays as it was.
            VboiResourceConsumerGroup g = VboiResourceConsumerGroupHelper.narrow(m_server.getSessObjectForCreate(
                "oracle.sysman.vbo.vboi.VboiResourceConsumerGroup", m_session.getCORBASession()));
            m_groups.addElement(g);
        }
        catch (Exception e)
        {
            VxxtTRACE.out("VtoiResourcePlanWizardConsumerGroupPanel.addGroup: " + e, 15);
            return;
        }
        refreshGroupList();
        select(m_groups.size() - 1);
        m_nameField.requestFocus();
    }

    private void deleteGroup()
    {
        // The list row equals the m_groups index because refreshGroupList keeps them aligned.
        int i = m_groupList.getSelectedIndex();
        if (i < 0 || i >= m_groups.size())
            return;
        // Unsaved edits of the deleted group are discarded; with m_current at -1, any storeCurrent
        // reached during the rebuild returns early instead of writing into the group that moves
        // into this index.
        m_current = -1;
        m_groups.removeElementAt(i);
        refreshGroupList();
        // Selects the group that took the deleted slot, or the new last one: deleting index 2 of 3
        // selects 1.
        select(m_groups.isEmpty() ? -1 : Math.min(i, m_groups.size() - 1));
    }

    /** Shows the group (-1: none) in the fields. */
    private void select(int index)
    {
        // Set before the list selection, so an item event raised by it finds i equal to m_current
        // and stores nothing.
        m_current = index;
        if (index >= 0)
            m_groupList.select(index);
        VboiResourceConsumerGroup g = (index >= 0) ? group(index) : null;
        m_nameField.setText((g == null) ? "" : groupName(index));
        String desc = "";
        Vector members = new Vector();
        if (g != null)
        {
            try
            {
                // If reading fails partway, the fields show what was read before the failure.
                desc = g.getDescription();
                VboiResourceConsumerGroupMember[] m = g.getMembers();
                for (int i = 0; m != null && i < m.length; i++)
                    members.addElement(m[i].userId);
            }
            catch (VboInsufficientInitException e)
            {
                VxxtTRACE.out("VtoiResourcePlanWizardConsumerGroupPanel.select: " + e.getMessage(), 15);
            }
        }
        m_descArea.setText((desc == null) ? "" : desc);
        m_availableList.removeAll();
        m_selectedList.removeAll();
        // Users are matched to member ids by exact string; a member not among the cached users
        // appears in neither list.
        for (int i = 0; i < m_allUsers.length; i++)
        {
            if (members.contains(m_allUsers[i]))
                m_selectedList.add(m_allUsers[i]);
            else
                m_availableList.add(m_allUsers[i]);
        }
        updateEnabled();
    }

    /** Keeps the name and description typed for the shown group. */
    private void storeCurrent()
    {
        // Nothing is written while read-only or with no valid group shown.
        if (m_current < 0 || m_current >= m_groups.size() || m_bReadOnly)
            return;
        VboiResourceConsumerGroup g = group(m_current);
        String name = m_nameField.getMixedCaseText().trim();
        try
        {
            // An empty name is never written, so clearing the field keeps the group's earlier
            // name, or leaves it unnamed.
            if (name.length() > 0 && !name.equals(groupName(m_current)))
                g.setGroupName(name);
            // Written every time, even when unchanged.
            g.setDescription(m_descArea.getText());
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtoiResourcePlanWizardConsumerGroupPanel.storeCurrent: " + e.getMessage(), 15);
        }
        // The list row is renamed only for a non-empty name and only while that row exists.
        if (m_current < m_groupList.getItemCount() && name.length() > 0)
            m_groupList.replaceItem(name, m_current);
    }

    /** Moves the highlighted users into (assign) or out of the shown group. */
    private void moveUsers(boolean assign)
    {
        if (m_current < 0)
            return;
        VboiResourceConsumerGroup g = group(m_current);
        LWList from = assign ? m_availableList : m_selectedList;
        String[] users = from.getSelectedItems();
        try
        {
            for (int i = 0; i < users.length; i++)
            {
                if (assign)
                    g.addMember(new VboiResourceConsumerGroupMember(users[i], false, false));
                else
                    g.removeMember(users[i]);
            }
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.out("VtoiResourcePlanWizardConsumerGroupPanel.moveUsers: " + e.getMessage(), 15);
        }
        // Redraws both user lists from the group's current members instead of moving items between
        // the widgets.
        select(m_current);
    }

    private void updateEnabled()
    {
        // Name, description and move buttons work only while a group is shown and the page is
        // editable; Delete also needs create mode.
        boolean shown = m_current >= 0 && !m_bReadOnly;
        m_nameField.setEnabled(shown);
        m_descArea.setEnabled(shown);
        m_assignButton.setEnabled(shown);
        m_unassignButton.setEnabled(shown);
        m_deleteButton.setEnabled(m_bCreate && m_current >= 0);
        m_addButton.setEnabled(m_bCreate);
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == m_addButton)
            addGroup();
        else if (source == m_deleteButton)
            deleteGroup();
        else if (source == m_assignButton || source == m_unassignButton)
        {
            // Needed because select inside moveUsers overwrites the fields from the group, which
            // would lose any text not yet stored.
            storeCurrent();
            moveUsers(source == m_assignButton);
        }
    }

    public void itemStateChanged(ItemEvent e)
    {
        int i = m_groupList.getSelectedIndex();
        // Ignores a cleared selection and a reselect of the shown group; any other change stores
        // the old group before showing the new one.
        if (i >= 0 && i != m_current)
        {
            storeCurrent();
            select(i);
        }
    }
}
