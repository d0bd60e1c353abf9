/*
 * A single shared helper serves as both drag source and drop target. Both directions turn a
 * TreeItem into a VtaDragDropSelection: an EMSelection of the item's type and id, completed by its
 * proxy and labelled with the item's label. On a drop, the dragged selection and the target's
 * selection are passed to the target proxy's isDropAllowed and drop, which are found by
 * reflection. A proxy therefore takes drops only by declaring those public methods.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.lang.reflect.Method;

import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeDragSource;
import oracle.ewt.dTree.DTreeDropTarget;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vtaGallery.dragDrop.VtaDragDropSelection;
import oracle.sysman.vtaGallery.dragDrop.VtaSelectionTransferable;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Drag and drop between tree nodes: a dragged node carries its selection (as its proxy fills it);
 * a drop goes to the target node's proxy, when it takes drops (isDropAllowed, drop).
 */
public class DnDTreeNodeHelper implements DTreeDragSource, DTreeDropTarget
{
    private static final DnDTreeNodeHelper s_helper = new DnDTreeNodeHelper();

    public static DnDTreeNodeHelper getDnDTreeNodeHelper()
    {
        return s_helper;
    }

    private static VtaDragDropSelection _selection(DTreeItem item)
    {
        // Nodes that are not TreeItems give null, so they are never dragged and never accept a
        // drop.
        if (!(item instanceof TreeItem))
            return null;
        TreeItem ti = (TreeItem)item;
        EMSelection sel = new EMSelection(ti.getType(), ti.getID());
        // Without a proxy, the selection carries only the item's type and id.
        if (ti.getProxy() != null)
            ti.getProxy().setSelectionInfoForDragAndDrop(sel, ti);
        return new VtaDragDropSelection(sel, ti.getLabel());
    }

    public Transferable getTransferable(DTree tree, DTreeItem item)
    {
        VtaDragDropSelection s = _selection(item);
        return (s == null) ? null : new VtaSelectionTransferable(s);
    }

    public boolean drop(DTree tree, DTreeItem item, Transferable data)
    {
        VtaDragDropSelection target = _selection(item);
        TreeProxy proxy = (target == null) ? null : ((TreeItem)item).getProxy();
        if (proxy == null || data == null)
            return false;
        try
        {
            DataFlavor[] flavors = data.getTransferDataFlavors();
            // Only the first flavor is read. Data that offers a selection only under a later
            // flavor is refused.
            Object source = (flavors.length == 0) ? null : data.getTransferData(flavors[0]);
            if (!(source instanceof VtaDragDropSelection))
                return false;
            Class[] sig = { VtaDragDropSelection.class, VtaDragDropSelection.class };
            // getMethod finds only public methods, including inherited ones, with exactly two
            // VtaDragDropSelection parameters.
            Method allowed = proxy.getClass().getMethod("isDropAllowed", sig);
            // Anything but Boolean.TRUE, including null, refuses the drop, and drop is only called
            // after this check passes.
            if (!Boolean.TRUE.equals(allowed.invoke(proxy, new Object[] { source, target })))
                return false;
            Method drop = proxy.getClass().getMethod("drop", sig);
            return Boolean.TRUE.equals(drop.invoke(proxy, new Object[] { source, target }));
        }
        catch (NoSuchMethodException e)
        {
            // A proxy without these methods simply refuses drops, with no trace.
            return false;
        }
        catch (Exception e)
        {
            // Other failures, such as an unsupported flavor, an I/O error or an exception thrown
            // by the proxy, are traced and reported as a refused drop.
            VxxtTRACE.out(e);
            return false;
        }
    }
}
