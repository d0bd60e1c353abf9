package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import ice.pilots.html4.DAnchorElement;
import ice.pilots.html4.DDocument;
import ice.pilots.html4.DImageElement;
import ice.pilots.html4.DTextNode;
import ice.pilots.html4.ThePilot;
import ice.storm.Pilot;
import ice.storm.Viewport;
import ice.w3c.dom.Node;
import ice.w3c.dom.events.Event;
import ice.w3c.dom.events.EventListener;
import ice.w3c.dom.events.EventTarget;
import ice.w3c.dom.html.HTMLCollection;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.Selection;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Per-tree hook for selection, detail display and anchor commands; subclasses override the no-op
 * defaults.
 */
public abstract class TreeProxy implements TreeNodeSelectionListener,
                                           PropertyChangeListener,
                                           EventListener {

    /**
     * The tree that this proxy is associated with
     */
    private DataDrivenTree m_tree =null;

    public TreeProxy(DataDrivenTree tree) {
        m_tree = tree;
        // init runs on every tree assignment, so subclasses setting up state there should expect
        // it to run more than once.
        init();
    }

    public TreeProxy() {
    }
    public void setTree(DataDrivenTree tree) {
        m_tree = tree;
        init();
    }

    protected void init() {
    }

    public DataDrivenTree getTree() {
        return m_tree;
    }


    protected void setSelectionInfo(EMSelection selectedItems, TreeItem parentNode) {
    }

    /**
     * Get the Selection information about node.
     * By default , this method return the type and id information about the tree item.
     * Overriding this method for more detailed information 
     * 
     * @param selectedItem
     */
    public Selection getSelectionInfo(TreeItem selectedItem) {
        return new Selection(selectedItem.getType(), selectedItem.getID());
    }

    /**
     * Used for situations where the selection must be different than 
     * the one built by setSelectionInfo
     */
    public final void setSelectionInfoForDragAndDrop(EMSelection selectedItems, 
                                                     TreeItem parentNode) {
        setSelectionInfo(selectedItems, parentNode);
    }

    /**
     * A Cancelable selection change is vetoed when the detail view refuses, so pending detail
     * edits can block moving to another node.
     */
    public void treeSelectionChanging(DTreeSelectionEvent e, TreeItem parentNode) {
        DetailView detail = getTree().getDetailView();
        if (e instanceof Cancelable && detail != null) {
            // check change for saving
            if (!detail.detailChanging()) {
                ((Cancelable) e).cancel();
                return;
            }
        }
    }


    public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem parentNode) {
        DetailView detail = getTree().getDetailView();
        if (detail != null) {
            // The wait cursor is not reset in a finally block, so an exception from
            // getDetailObject or detailChanged leaves it set.
            VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, getTree());
            
            Object comp = getDetailObject(parentNode);
            // A null detail object is replaced with a label telling the subclass author to
            // override getDetailObject.
            if (comp == null) {
                StringBuffer sb = new StringBuffer();
                sb.append("Your proxy: " + this.getClass().getName() + "\n");
                sb.append("The tree node: " + parentNode.toString() + "\n");
                sb.append("You need to override the getDetailObject(TreeItem node) function\n");
                sb.append("in your proxy in order to show detail information here. To see\n");
                sb.append("what kind of object to return,\n");
                sb.append("check oracle.sysman.vt.console.app.TreeDetailAdapter.");
                comp = new LWLabel(sb.toString());
            }
            detail.detailChanged(comp);
            VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, getTree());
        }
    }

    protected Object getDetailObject(TreeItem item) {
        return null;
    }


    /***********************************************************
     *
     * For Event handling based on the anchor in the DetailView
     *
     ***********************************************************/

    /**
     * A listener to listen for the viewport property changed, if
     * viewport content is finished loading, this tree will try to
     * add a capture event listener to each anchor element, so that
     * these anchors can be hot-link
     *
     * This class MUST be used with ThePilot
     */
    public void propertyChange(PropertyChangeEvent e) {
        Viewport vport = (Viewport) e.getSource();
        // Listeners are attached only after content finishes loading, when the document's link
        // collection is complete.
        if (e.getPropertyName().equals("contentLoading") &&
            ((String) e.getNewValue()).equals("end")) {

            Pilot pilot = vport.getPilot();
            if (pilot instanceof ThePilot) {
                DDocument doc = (DDocument) ((ThePilot) pilot).getDocument();
                // Add a mouse click listener to each link, which will be
                // triggered during an anchor's active process
                HTMLCollection links = doc.getLinks();
                for (int i = 0; i < links.getLength(); i++) {
                    EventTarget target = (EventTarget) links.item(i);
                    // Each load of new content adds listeners to that document's links; they are
                    // registered in the bubbling phase, since the third argument is false.
                    target.addEventListener("click", this, false);
                }
            }
        }
    }


    /**
     * Resolve the HTMLAnchorElement which the event
     * locate from the event. Sometimes the target element
     * of an event may be a child node of an HTML Anchor Element.
     */
    public static DAnchorElement getAnchor(Event e) {
        DAnchorElement anchor = null;
        Node node = (Node) e.getTarget();

        if (node != null) {
            // A click on link text or an image lands on a child of the anchor, so one step up to
            // the parent is taken; deeper nesting yields null.
            if (node instanceof DTextNode) {
                node = node.getParentNode();
            } else if (node instanceof DImageElement) {
                node = node.getParentNode();
            }

            if (node instanceof DAnchorElement) {
                anchor = (DAnchorElement) node;
            }
        }

        return anchor;
    }


    /**
     * Handle the event of an anchor click.
     **/
    public void handleEvent(Event e) {
        DAnchorElement a = getAnchor(e);
        if (a != null) {
            if (handleCommand(a)) {
                // The default link navigation is suppressed only when a command was handled.
                e.preventDefault();
            }
        }
    }

    /**
     * Handle the anchor click action with action command
     * (the anchor element should have a value in its href parameter)
     * return true means proccess success, otherwise fail
     * (if a anchor is not implement in this TreeProxy, you should
     * also return false).
     */
    public boolean handleCommand(DAnchorElement a) {
        String href = a.getHref();
        // The command is the fragment after the first '#', e.g. "page#refresh" gives "refresh"; an
        // href without '#' is not handled.
        int idx = href.indexOf('#');
        if (idx != -1) {
            String cmd = href.substring(idx + 1);
            try {
                VtxWindowsUtil.setCursor(Frame.WAIT_CURSOR, this.getTree());
                return (handleCommand(cmd));
            } finally {
                VtxWindowsUtil.setCursor(Frame.DEFAULT_CURSOR, this.getTree());
            }
        }

        return false;
    }

    public boolean handleCommand(String cmd) {
        return false;
    }


}
