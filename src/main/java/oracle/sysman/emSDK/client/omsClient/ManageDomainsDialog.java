/*
 * A dialog that edits the list of management server domains stored in an ObjectRegistry. The list
 * shows each domain's server name, and m_domains holds the Domain objects in the same order, so a
 * selected row index picks the Domain to remove. Every add or remove writes through to the
 * registry and then reloads the list from it, so after a change the dialog shows what the registry
 * holds. Without a registry the list is empty and only closing does anything.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonUtility;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Lists the management servers of the client registry; a server is added by its host name or
 * removed.
 */
public class ManageDomainsDialog extends BufferedDialog implements ActionListener
{
    private final Frame m_frame;
    private final ObjectRegistry m_registry;
    private final LWList m_list = new LWList(8);
    private final LWTextField m_host = new LWTextField();
    private final PushButton m_add;
    private final PushButton m_remove;
    private final PushButton m_close;
    /**
     * Parallel to the rows of m_list; rebuilt by every _load().
     */
    private Domain[] m_domains = new Domain[0];

    public ManageDomainsDialog(Frame frame, ObjectRegistry registry)
    {
        super(frame, Client.m_msgBundle.getMessage("3036", false), true);
        m_frame = frame;
        m_registry = registry;
        m_add = new PushButton(Client.m_msgBundle.getMessage("3037", false));
        m_remove = new PushButton(Client.m_msgBundle.getMessage("3038", false));
        m_close = new PushButton(Client.m_msgBundle.getMessage("3039", false));
        setLayout(new BorderLayout(6, 6));
        add(m_list, BorderLayout.CENTER);
        LWComponent south = new LWComponent(new FlowLayout(FlowLayout.RIGHT));
        south.add(m_host);
        south.add(m_add);
        south.add(m_remove);
        south.add(m_close);
        add(south, BorderLayout.SOUTH);
        m_add.addActionListener(this);
        m_remove.addActionListener(this);
        m_close.addActionListener(this);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });
        // The list is filled before pack() so that the dialog is sized for its content.
        _load();
        pack();
    }

    private void _load()
    {
        m_list.removeAll();
        try
        {
            // A read failure is traced and leaves an empty list rather than stopping the dialog.
            m_domains = (m_registry == null) ? new Domain[0] : Domain.getDomains(m_registry);
        }
        catch (Exception e)
        {
            VxxtTRACE.out(e);
            m_domains = new Domain[0];
        }
        for (int i = 0; i < m_domains.length; i++)
            m_list.addItem(m_domains[i].getServerName());
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_close)
        {
            dispose();
            return;
        }
        // With no registry, add and remove are ignored and nothing is reloaded.
        if (m_registry == null)
            return;
        if (e.getSource() == m_add)
        {
            String host = m_host.getText().trim();
            // The host is trimmed, checked, and stored in lower case. The text field is cleared
            // only when both the check and the registry update succeed, so a rejected name stays
            // there for editing.
            if (LogonUtility.validateMgmtServerName(host, m_frame)
                && LogonUtility.addDomainAndUpdateRegistry(host.toLowerCase(), m_registry))
                m_host.setText("");
        }
        else if (e.getSource() == m_remove)
        {
            int i = m_list.getSelectedIndex();
            // getSelectedIndex() is negative when no row is selected, and that case is ignored.
            if (i < 0 || i >= m_domains.length)
                return;
            try
            {
                m_registry.removeObject(m_domains[i]);
                // Saving persists the removal. A failure in either step is only traced, and the
                // reload below still shows the registry's current contents.
                m_registry.saveRegistry();
            }
            catch (Exception x)
            {
                VxxtTRACE.out(x);
            }
        }
        _load();
    }
}
