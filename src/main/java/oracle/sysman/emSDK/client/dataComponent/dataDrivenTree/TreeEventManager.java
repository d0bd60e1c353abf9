/*
 * Routes a data-driven tree's selection, expansion, activation, focus, key, mouse and popup-menu
 * events to the proxies of its TreeItems, to the application's command adapter and to the
 * selection managers. Arrow and delete key presses mark the next selection change as
 * keyboard-driven. When a SelectionTimer exists, such changes are stored in m_event and processed
 * only after the delay passes with no further change, while mouse-driven changes are processed at
 * once. Deferred processing runs on the Swing event thread through invokeLater. Right-mouse menus
 * combine factory-built commands with a find item for a single container, falling back to the
 * proxies' own command items.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.ewt.dTree.DTreeActivateListener;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.sysman.emSDK.client.appComponent.BaseAppComponent;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandItem;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupCommandMenu;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommand;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuCommandItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuListener;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.emSDK.client.guiComponent.selection.SelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * One instance serves one tree; m_event, m_isKeyEvent and m_timer hold the deferral state shared
 * between the event thread and the timer thread, and m_lock guards the timer swaps and the
 * decision to defer.
 */
public class TreeEventManager implements DTreeSelectionListener, DTreeExpansionListener, DTreeActivateListener, PopupMenuListener, ActionListener,
        FocusListener, KeyListener, MouseListener, ItemListener
{

    // the tree that owns this event manager
    private DataDrivenTree  m_tree          = null;

    // the last selection event that will be used for timeout updates
    private DTreeSelectionEvent m_event     = null;

    // was the last selection change made with mouse or keyboard
    private boolean             m_isKeyEvent    = false;

    // the timer thread for producing tree updates
    private SelectionTimer      m_timer     = null;

    // lock for cound synchronisation on the selection timer
    private Object              m_lock      = new String("SelectionTimerLock");

    // application property holding the delay in seconds
    private final static String m_s_DELAY_PROPERTY =  "user.tree.update.delay";


    /**
     * Must be called before events arrive, since the selection, focus and menu handlers
     * dereference m_tree without a null check.
     */
    public void setTree(DataDrivenTree tree)
    {
        m_tree = tree;
    }

    /**
     * Reads the delay from the application that owns app; an object that is neither a component
     * nor an application, or an application without the property, gets the 700 ms default.
     */
    public void createTimer(Object app)
    {
        createTimer(getSelectionUpdateDelay(app));
    }


    /**
     * Switches on and off the timer for tree selection events.
     * @param delay In milliseconds the timeout delay before the selection event is processed. If not positive, then there will be no delay.
     */
    public void createTimer(int delay)
    {
        // delete old timer if any
        synchronized (m_lock)
        {
            // Stopping under m_lock keeps the swap atomic with the timer thread, which checks its
            // thread reference under the same lock before firing.
            if (m_timer != null)
            {
                m_timer.stopTimer();
                m_timer = null;
            }
        }

        // if old timer contained an event, then process it now
        if (m_event != null)
        {
            // A change still waiting on the old timer is flushed onto the event thread rather than
            // dropped; it runs later, after this method has returned.
            invokeDTreeSelectionChanged();
        }

        // set a new timer if needed
        if (0 < delay)
        {
            // A zero or negative delay leaves m_timer null, so dTreeSelectionChanged never defers
            // and every change is handled at once.
            m_timer = new SelectionTimer(delay);
        }
    }


    /**
     * Resolves the WebApplication from a BaseAppComponent's container or from the object itself,
     * then converts the property from seconds to milliseconds; for example "1.5" gives
     * (int)(1000.0 * 1.5) = 1500 and "0.25" gives 250.
     */
    private int getSelectionUpdateDelay(Object o)
    {
        WebApplication app = null;
        if (o instanceof BaseAppComponent)
        {
            app = ((BaseAppComponent)o).getContainer();
        }
        else if (o instanceof WebApplication)
        {
            app = (WebApplication)o;
        }
        if (app != null)
        {
            String value = app.getProperty(m_s_DELAY_PROPERTY);
            if (value != null)
            {
                try
                {
                    // Fractions of a millisecond are truncated, so "0.0004" yields 0, and
                    // createTimer then installs no timer.
                    return (int)(1000.0 * (new Float(value)).floatValue());
                }
                catch (NumberFormatException nfe)
                {
                    VxxtTRACE.out("Number expected for "+m_s_DELAY_PROPERTY+"=" + value);
                    // An unparsable value is traced and falls back to the same 700 ms default used
                    // when the property is missing.
                    return 700;
                }
            }
        }
        return 700;
    }


    public DataDrivenTree getTree()
    {
        return m_tree;
    }


    /**
     * Notifies the proxy of each item in the selection that is about to change, walking each range
     * over count children of its parent from the range's start index.
     */
    public void dTreeSelectionChanging(DTreeSelectionEvent event)
    {
        // While a deferred change waits in m_event, further changing calls are suppressed, so
        // during a run of arrow-key moves only the first changing call reaches the proxies.
        if (m_event != null)
        {
            return;
        }

        DTreeRangeSet ranges = m_tree.getSelection().getSelectionRanges();
        for (int i = 0; i < ranges.getCount(); i++)
        {

            DTreeRange range = ranges.getRange(i);
            DTreeItem parent = range.getParent();

            int count = range.getCount();
            int start = range.getStartIndex();

            for (int j = start; j < start + count; j++)
            {
                DTreeItem item = parent.getItem(j);
                if (item instanceof TreeItem) {
                    TreeItem data = (TreeItem) item;
                    TreeNodeSelectionListener tp = data.getProxy();
                    // Items whose proxy is null are skipped.
                    if (tp != null && tp instanceof TreeNodeSelectionListener) tp.treeSelectionChanging(event, data);
                }
            }
        }
    }

    /**
     * Defers the change only when the last input was a key press and a timer exists; otherwise it
     * cancels any pending deferred change and handles this one at once.
     */
    public void dTreeSelectionChanged(DTreeSelectionEvent event)
    {
        boolean isDeferred = false;
        synchronized (m_lock)
        {
            // Example: with a 700 ms timer, three quick down-arrow presses store the latest event
            // three times and restart the delay each time, so proxies are notified once, about 700
            // ms after the last press.
            isDeferred = m_isKeyEvent && (m_timer != null);

            if (isDeferred)
            {
                // if a timer was running, that is now renewed.
                m_event = event;
                // Restarting interrupts a sleeping timer thread, which then begins a full new
                // delay; if no thread is running, a fresh one is started.
                m_timer.startTimer();
            }
            else
            {
                // undefer any pending selection changed event
                if (m_timer != null)
                {
                    m_timer.stopTimer();
                    // The pending event can be dropped because the immediate processing below
                    // reads the tree's current selection, not the stored event's contents.
                    m_event = null;
                }
            }
        }
        if (!isDeferred)
        {
            doDTreeSelectionChanged(event);
        }
    }


    /**
     * Queues up a processing of the current selection event.
     */
    private void invokeDTreeSelectionChanged()
    {
        // The runnable reads m_event when it runs, not when it is queued, so it fires the latest
        // stored event; if m_event was cleared in between, nothing happens.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (m_event != null)
                {
                    // fire the event
                    doDTreeSelectionChanged(m_event);
                    // reset the trigger event
                    m_event = null;
                }
            }
        });
    }


    /**
     * Passes event to the proxy of each currently selected TreeItem, then forwards the change to
     * the runtime's SelectionManager only when this tree is a selection component and is the
     * manager's current selection component, which focusGained arranges.
     */
    private void doDTreeSelectionChanged(DTreeSelectionEvent event)
    {
        DTreeRangeSet ranges = m_tree.getSelection().getSelectionRanges();
        for (int i = 0; i < ranges.getCount(); i++)
        {

            DTreeRange range = ranges.getRange(i);
            DTreeItem parent = range.getParent();

            int count = range.getCount();
            int start = range.getStartIndex();

            for (int j = start; j < start + count; j++)
            {
                DTreeItem item = parent.getItem(j);
                if (item instanceof TreeItem)
                {
                    TreeItem data = (TreeItem)item;
                    TreeNodeSelectionListener tp = data.getProxy();
                    if (tp != null && tp instanceof TreeNodeSelectionListener) tp.treeSelectionChanged(event, data);
                }
            }
        }

        if (m_tree.isSelectionComponent())
        {
            EMSelectionManager manager = m_tree.getSelectionManager();

            // if this component is registered as the current selection component,
            // then the selection manager is notified of the selection change.
            if (manager != null && m_tree == manager.getCurrentSelectionComponent())
            {
                SelectionManager selMgr = SelectionManager.getInstance(m_tree.getClientRuntime());
                if (selMgr != null)
                {
                    selMgr.selectionChanged();
                }
            }
        }
        else VxxtTRACE.out("Not selection component" + m_tree);
    }



    /**
     * Expansion and collapse events reach only item proxies that also implement
     * DTreeExpansionListener; the other items ignore them, and the same rule applies to the three
     * handlers below.
     */
    public void dTreeItemCollapsed(DTreeItemEvent event)
    {
        DTreeItem item = event.getItem();

        if (item instanceof TreeItem)
        {
            TreeProxy tp = ((TreeItem)item).getProxy();
            if (tp != null && tp instanceof DTreeExpansionListener) ((DTreeExpansionListener)tp).dTreeItemCollapsed(event);
        }
    }

    public void dTreeItemCollapsing(DTreeItemEvent event)
    {
        DTreeItem item = event.getItem();

        if (item instanceof TreeItem)
        {
            TreeProxy tp = ((TreeItem)item).getProxy();
            if (tp != null && tp instanceof DTreeExpansionListener) ((DTreeExpansionListener)tp).dTreeItemCollapsing(event);
        }
    }

    public void dTreeItemExpanded(DTreeItemEvent event)
    {
        DTreeItem item = event.getItem();

        if (item instanceof TreeItem)
        {
            TreeProxy tp = ((TreeItem)item).getProxy();
            if (tp != null && tp instanceof DTreeExpansionListener) ((DTreeExpansionListener)tp).dTreeItemExpanded(event);
        }
    }

    public void dTreeItemExpanding(DTreeItemEvent event)
    {
        DTreeItem item = event.getItem();

        if (item instanceof TreeItem)
        {
            TreeProxy tp = ((TreeItem)item).getProxy();
            if (tp != null && tp instanceof DTreeExpansionListener)
            {
                ((DTreeExpansionListener)tp).dTreeItemExpanding(event);
            }
        }
    }

    /**
     * Called when a DataDrivenTreeItem receives an activation event.
     *
     * @param event the event
    */
    public void dTreeItemActivate(DTreeItemEvent event)
    {
        DTreeItem item = event.getItem();

        if (item instanceof TreeItem)
        {
            TreeProxy tp = ((TreeItem)item).getProxy();
            // Only proxies that also implement DTreeActivateListener receive the activation.
            if (tp != null && tp instanceof DTreeActivateListener) ((DTreeActivateListener)tp).dTreeItemActivate(event);
        }
    }


    /**
     * Method to add registered menu commands to the RMouse menu.
     * @param menu  the command menu onto which to put the commands.
     * @return true if one or more command items was added to the menu
     */
    private boolean _buildRMouseMenu(PopupCommandMenu menu)
    {
        boolean bValue = false;

        ClientRuntime cr = m_tree.getClientRuntime();
        if (cr != null)
        {
            MenuFactoryAdapter factory = MenuFactoryAdapter.getInstance(cr);
            if (factory != null)
            {
                // Builds one Selection per selected TreeItem that has a proxy, tagged with its
                // parent group info, so the factory can choose commands for the whole selection.
                Vector selections = new Vector();
                DTreeRangeSet ranges = m_tree.getSelection().getSelectionRanges();
                // A null range set counts as no selection, which leaves the list empty and makes
                // the method return false.
                int rangeCount = ranges == null ? 0 : ranges.getCount();
                for (int i = 0; i < rangeCount; i++)
                {
                    DTreeRange range = ranges.getRange(i);
                    DTreeItem parent = range.getParent();
    
                    int count = range.getCount();
                    int start = range.getStartIndex();
    
                    for (int j = start; j < start + count; j++)
                    {
                        DTreeItem item = parent.getItem(j);
                        if (item instanceof TreeItem) {
                            TreeItem data = (TreeItem) item;
                            TreeProxy tp = data.getProxy();
                            if (tp != null) {
                                Selection s = tp.getSelectionInfo(data);
                                // attach the parent group info to the selection
                                DataDrivenTree.setParentGroupInfo(s, data);
                                selections.addElement(s);
                            }
                        }
                    }
                }
    
                int len = selections.size();
                if (len > 0)
                {
                    // build the menu and add it to the incoming menu
                    Selection[] ss = new Selection[len];
                    selections.copyInto(ss);
                    PopupCommandMenu mymenu = factory.getMenu(ss);
                    // always take the first item, since each taken item is removed
                    int itemcount = mymenu.getItemCount();
                    // The count is read once before the loop because each pass moves the first
                    // item out of mymenu; with 3 items the loop takes index 0 three times.
                    for (int j = 0; j < itemcount; j++)
                    {
                        Object oMenuItem = mymenu.getItemAt(0);
                        // remove the item that you just got
                        mymenu.remove(0);
                        // Entries that are not MenuItems are removed from mymenu and dropped.
                        if (oMenuItem instanceof MenuItem)
                        {
                            MenuItem i = (MenuItem) oMenuItem;
                            menu.add(i);
                            registerMenuItemListener(i);
                        }
                    }
                    // The result reflects only the factory menu; the find item added below does
                    // not count, so buildRMouseMenu may still append the proxies' own items after
                    // it.
                    if (itemcount > 0)
                    {
                        bValue = true;
                    }
                }
                // The find command is offered only when exactly one Selection was produced and its
                // type is registered as a container.
                if (len == 1)
                {
                    Selection selection= (Selection)selections.elementAt(0);
                    if (Registration.isContainerType(selection.getType()))
                    {
                        String sFindText = new MessageBundle("Vtc").getMessage("4518", false);
                        PopupMenuCommandItem item = new PopupMenuCommandItem(11013, sFindText, selection.getType(), 2);
                        DTreeRange range = m_tree.getSelection().getSelectionRanges().getRange(0);
                        // The node is taken from the start of the first selected range.
                        DTreeItem containerItem = range.getParent().getItem(range.getStartIndex());  // container item
                        // if container is expanded and hsa some children then enable the menu item
                        if (containerItem.isExpanded() && (containerItem.getItemCount() > 0)) 
                        {
                            VxxtTRACE.out("_buildRMouseMenu(): enabling the pop up menu command item ...");
                            item.setEnabled(true);
                        }
                        else
                        {
                            VxxtTRACE.out("_buildRMouseMenu(): disabling the pop up menu command item ...");
                            item.setEnabled(false);
                        }
                        VxxtTRACE.out("_buildRMouseMenu(): adding the find pop up menu command item ...");
                        menu.add(item);
                        // Registering lets actionPerformed forward the find command to the command
                        // adapter.
                        registerMenuItemListener(item);                    
                    }
                }
            }
        }
        return bValue;
    }

    /**
     * Keeps the factory-built menu when it added any command; otherwise asks the selected items'
     * proxies that are PopupMenuSources for their own command items.
     */
    public void buildRMouseMenu(PopupCommandMenu menu)
    {
        if (_buildRMouseMenu(menu)) return;

        DTreeRangeSet selections = m_tree.getSelection().getSelectionRanges();
        int rounded = 0;
        if (selections == null)
        {
            rounded = 0;
        }
        else if (selections.getCount() == 1)
        {
            rounded = selections.getRange(0).getCount();
        }
        else rounded = 2;

        Vector items = null;
        PopupMenuSource pms = null;
        String siempreLabel = "";
        for (int i = 0; selections != null && i < selections.getCount(); i++)
        {

            DTreeRange range = selections.getRange(i);
            DTreeItem parent = range.getParent();

            int count = range.getCount();
            int start = range.getStartIndex();

            for (int j = start; j < start + count; j++)
            {
                DTreeItem item = parent.getItem(j);
                if (item instanceof TreeItem)
                {
                    TreeItem data = (TreeItem)item;
                    TreeProxy tp = data.getProxy();
                    // Each matching proxy replaces items, so only the items of the last selected
                    // PopupMenuSource end up in the menu.
                    if (tp instanceof PopupMenuSource) items = ((PopupMenuSource)tp).getRMenuCommandItems(data);
                }
            }
        }

        if (items != null)
            for (int i = 0; i < items.size(); i++)
            {
                Object oItem = items.elementAt(i);
                if (oItem instanceof MenuItem)
                {
                    MenuItem item = (MenuItem)oItem;
                    // Items named SEPARATOR become menu separators and are not added themselves.
                    if(item.getName().equals("SEPARATOR"))
                    {
                        menu.addSeparator();
                    }
                    else
                    {
                        registerMenuItemListener(item);
                        menu.add(item);
                    }
                }
            }
    }

    /**
     * Attaches this manager as action listener to PopupMenuCommand items and recurses into
     * submenus so nested commands also reach actionPerformed; other items get no listener.
     */
    private void registerMenuItemListener(MenuItem p_item)
    {
        if (p_item instanceof PopupMenuCommand)
        {
            p_item.addActionListener(this);
        }
        else if (p_item instanceof Menu)
        {
            Menu menu = (Menu)p_item;
            for (int i = 0; i < menu.getItemCount(); i++)
            {
                registerMenuItemListener(menu.getItem(i));
            }
        }
    }

    private int _findItem(Vector des, PopupMenuCommand item)
    {

        for (int i = 0; i < des.size(); i++)
        {
            if (((PopupMenuCommand)des.elementAt(i)).getCommand().equals(item.getCommand()))
            {
                return i;
            }
        }
        return -1;
    }


    private boolean _enableItem(PopupMenuCommand item, int rangeCount, String typeMatched)
    {
        int iVal = item.getEnableFlags();

        if (rangeCount == 0)
        {
            VxxtTRACE.out("TreeEventManager:No selection on right mouse!");
            return false;
        }
        else if (rangeCount == 1)
        {
            if (iVal == 255) return true;
            if ((iVal & 2) > 0) return true;
        }
        else
        {
            // rangeCount > 1
            if (iVal == 255) return true;
            if ((iVal & 8) > 0) return true;
            if ((iVal & 4) > 0) return !typeMatched.equals("_mixed_types_selected_");
        }
        return false;
    }


    /**
     * Forwards events from command items to the tree's command adapter, wrapped as a CommandEvent;
     * events from other sources, and trees without an adapter, are ignored.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() instanceof CommandItem)
        {

            ((CommandItem)e.getSource()).getCommand();
            ApplicationAdapter adapter = getTree().getCommandAdapter();
            if (adapter != null) adapter.commandIssued(new CommandEvent(e));
        }
    }

    /**
     * Item state changes from command items are forwarded to the command adapter in the same way.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() instanceof CommandItem)
        {
            ((CommandItem)e.getSource()).getCommand();
            ApplicationAdapter adapter = getTree().getCommandAdapter();
            if (adapter != null) adapter.commandIssued(new CommandEvent(e));
        }
    }


    /**
     * Makes this tree the current selection component on focus, which doDTreeSelectionChanged
     * requires before it notifies the SelectionManager; focusLost leaves that setting in place.
     */
    public void focusGained(FocusEvent event)
    {
        EMSelectionManager manager = m_tree.getSelectionManager();

        if (m_tree.isSelectionComponent() && manager != null)
        {
            manager.setCurrentSelectionComponent(m_tree);
        }
    }

    public void focusLost(FocusEvent event)
    {
    }


    /**
     * Key events already consumed by another listener are ignored.
     */
    public void keyPressed(KeyEvent e)
    {
        // is the event being handled by someone else?
        if (!e.isConsumed())
        {
            // is it an arrow key, that should activate the timer?
            switch (e.getKeyCode())
            {
                case 37: // ARROW_LEFT
                case 38: // ARROW_UP
                case 39: // ARROW_RIGHT
                case 40: // ARROW_DOWN
                {
                    // Marks the next selection change as keyboard-driven so dTreeSelectionChanged
                    // may defer it; the event is left unconsumed so the tree still navigates.
                    m_isKeyEvent = true;
                    return;
                }

                // is it a delete item key, that is being handled at a higher level?
                case 127: // DELETE
                {
                    ApplicationAdapter adapter = getTree().getCommandAdapter();
                    if (adapter != null)
                    {
                        // Delete is turned into a system command for the adapter and consumed; it
                        // still counts as a key event, so any selection change it causes can be
                        // deferred.
                        adapter.commandIssued(new SystemEvent(e.getSource(), 911));
                        // consume the event so that it is not processed further.
                        e.consume();
                    }
                    m_isKeyEvent = true;
                }
            }
        }
    }
    public void keyReleased(KeyEvent e)
    {
    }
    public void keyTyped(KeyEvent e)
    {
    }

    public void mouseClicked(MouseEvent e)
    {
        m_isKeyEvent = false;
    }
    /**
     * Any mouse press or click clears the keyboard flag, so the next selection change is processed
     * at once and any pending deferred change is cancelled.
     */
    public void mousePressed(MouseEvent e)
    {
        m_isKeyEvent = false;
    }
    public void mouseReleased(MouseEvent e)
    {
    }
    public void mouseEntered(MouseEvent e)
    {
    }
    public void mouseExited(MouseEvent e)
    {
    }



    /**
     * A timer used in order to put a delay between a selection change
     * and its processing, in the case of arrow key navigation
     */
    class SelectionTimer
    {
        /**
         * A non-null m_thread means a countdown is running; stopTimer clears it to cancel, and the
         * thread clears it itself when it finishes; m_interval is the delay in milliseconds.
         */
        private Thread m_thread   = null;
        private int    m_interval = 0;

        public SelectionTimer(int delay)
        {
            m_interval = delay;
        }

        /**
         * The thread sleeps for the full interval and restarts the sleep after each interrupt
         * while it is still the active timer; it then, under m_lock, queues the pending change
         * unless stopTimer has cleared m_thread meanwhile.
         */
        private Runnable getUpdateRunnable()
        {
            return new Runnable()
            {
                public void run()
                {
                    int interval = m_interval;
                    // An interrupt from startTimer leaves m_thread set and so begins a new full
                    // sleep; stopTimer clears m_thread before interrupting, so its interrupt ends
                    // the loop.
                    while (m_thread != null && !sleep(interval))
                    {
                        // sleep
                    }
                    // ensure that the following code is atomic with other timer
                    // as well as datadriventree effectors
                    synchronized (m_lock)
                    {
                        try
                        {
                            // if we were not stopped
                            if (m_thread != null)
                            {
                                // process the last selection event received
                                invokeDTreeSelectionChanged();
                            }
                        }
                        finally
                        {
                            // Clearing in finally lets the next startTimer create a new thread
                            // even if queueing threw.
                            m_thread = null;
                        }
                    }

                }
            };
        }


        /**
         * Force the timer to stop running by interrupting the timer thread
         */
        public void stopTimer()
        {
            // synchronize
            synchronized (m_lock)
            {
                // interrupt
                if (m_thread != null)
                {
                	// m_thread is cleared before the interrupt so the woken thread sees itself
                	// stopped and does not fire.
                	Thread thread = m_thread;
                	m_thread = null;
                    thread.interrupt();
                }
            }
        }


        /**
         * Start the timer, if it's not running.  If it is already running
         * then force it to restart it's delay period by interruption.
         */
        public void startTimer()
        {
            synchronized (m_lock)
            {
                // A running thread is only interrupted, which restarts its countdown instead of
                // starting a second thread.
                if (m_thread != null)
                {
                    // interrupt to reset
                    m_thread.interrupt();
                    return;
                }
            }
            // start thread
            m_thread = new Thread(getUpdateRunnable(), "TreeSelectionTimerThread");
            m_thread.start();
        }


        /**
         * Returns true after a full sleep and false if interrupted, which the runnable treats as a
         * request to restart or stop.
         */
        private boolean sleep(int delay_param)
        {
            try
            {
                Thread.currentThread().sleep(delay_param);
                return true;
            }
            catch (InterruptedException ie)
            {
                // interrupted explicitly
                return false;
            }
        }



    } // end SelectionTimer
} // end TreeEventManager
