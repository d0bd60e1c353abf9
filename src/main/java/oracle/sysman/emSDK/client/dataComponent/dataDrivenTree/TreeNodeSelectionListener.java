package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.EventListener;

import oracle.ewt.dTree.DTreeSelectionEvent;

/**
 * The TreeNodeSelectionListener listens for selectionChanging
 * and selectionChanged events on TreeItems (and not on the Tree itself)
 */
public abstract interface TreeNodeSelectionListener
extends EventListener{

//------------------P U B L I C  M E T H O D S------------------------------

	public void treeSelectionChanging(DTreeSelectionEvent e, TreeItem item);

	public void treeSelectionChanged(DTreeSelectionEvent e, TreeItem item);
}
