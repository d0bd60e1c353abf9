/*
 * Menu, check box and tool bar actions become CommandEvents, and commandIssued dispatches each
 * one. Listeners are collected under the adapter's lock and then called outside it. The first
 * listener table is keyed by command id, the second holds the listeners of every command and the
 * third the system listeners. Registering the same listener twice in one table has no effect.
 */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ewt.toolBar.ToolBarActionListener;
import oracle.ewt.toolBar.ToolBarEvent;
import oracle.ewt.toolBar.ToolBarItem;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An application's command dispatcher: the actions of its menu items, check box items and tool bar
 * buttons become CommandEvents, passed to the listeners registered for their command id and to
 * the listeners of every command; SystemEvents go to the system listeners.
 */
public class CommandAdapter implements ApplicationAdapter, ActionListener, ItemListener, ToolBarActionListener
{
    private final WebApplication m_container;
    /**
     * Maps Integer command id to a Vector of the listeners for that id.
     */
    private final Hashtable m_byId = new Hashtable();
    private final Vector m_all = new Vector();
    private final Vector m_system = new Vector();

    public CommandAdapter(WebApplication container)
    {
        m_container = container;
    }

    public WebApplication getContainer()
    {
        return m_container;
    }

    public synchronized void addCommandListener(CommandListener listener, int commandId)
    {
        Integer key = Integer.valueOf(commandId);
        Vector v = (Vector)m_byId.get(key);
        if (v == null)
        {
            v = new Vector();
            m_byId.put(key, v);
        }
        if (!v.contains(listener))
            v.addElement(listener);
    }

    /** Registers a listener for every command. */
    public synchronized void addCommandListener(CommandListener listener)
    {
        if (!m_all.contains(listener))
            m_all.addElement(listener);
    }

    public synchronized void addSystemListener(SystemListener listener)
    {
        if (!m_system.contains(listener))
            m_system.addElement(listener);
    }

    public void commandIssued(CommandEvent commandEvent)
    {
        Vector targets = new Vector();
        // The targets are copied while the lock is held and called after it is released. A
        // listener registered during dispatch therefore only takes part in later commands.
        synchronized (this)
        {
            Vector v = (Vector)m_byId.get(Integer.valueOf(commandEvent.getCommandId()));
            if (v != null)
                targets.addAll(v);
            // Listeners for the id come first, in the order they were registered, then the
            // all-command listeners. A listener registered both ways is called only once.
            for (Enumeration e = m_all.elements(); e.hasMoreElements();)
            {
                Object l = e.nextElement();
                if (!targets.contains(l))
                    targets.addElement(l);
            }
        }
        // An unhandled command is only written to the trace; nothing is thrown.
        if (targets.isEmpty())
            VxxtTRACE.out("CommandAdapter: no listener for command " + commandEvent.getCommandId()
                          + " " + commandEvent.getCommand());
        for (int i = 0; i < targets.size(); i++)
            ((CommandListener)targets.elementAt(i)).commandIssued(commandEvent);
    }

    public boolean commandIssued(SystemEvent systemEvent)
    {
        Object[] ls;
        synchronized (this)
        {
            // Snapshot, so the system listeners run without the lock being held.
            ls = m_system.toArray();
        }
        for (int i = 0; i < ls.length; i++)
        {
            // The first listener that answers true stops the search, and later ones are not asked.
            // With no listener the answer is false.
            if (((SystemListener)ls[i]).commandIssued(systemEvent))
                return true;
        }
        return false;
    }

    /** Menu items that issue commands (CommandItems) report here. */
    public void actionPerformed(ActionEvent e)
    {
        // Actions from sources that are not CommandItems are ignored.
        if (e.getSource() instanceof CommandItem)
            commandIssued(new CommandEvent(e));
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() instanceof CommandItem)
            commandIssued(new CommandEvent(e));
    }

    /** Tool bar buttons issue the command of their id. */
    public void toolBarItemActionPerformed(ToolBarEvent e)
    {
        ToolBarItem item = e.getItem();
        // Both branches dispatch by number. A ToolBarCommandButton's command id is its tool bar
        // id, so either branch gives it the same event. A null item is ignored.
        if (item instanceof CommandItem)
            commandIssued(new CommandEvent(item, ((CommandItem)item).getCommandId()));
        else if (item != null)
            commandIssued(new CommandEvent(item, item.getID()));
    }
}
