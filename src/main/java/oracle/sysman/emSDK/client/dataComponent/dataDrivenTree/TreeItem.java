/*
 * Contract for a tree node: the base tree item plus the proxy that receives its events and its
 * label, icon, ID, type and context.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;

public interface TreeItem extends DTreeItem
{
    public TreeProxy    getProxy();
    public java.lang.String     getLabel();
    public Image        getIcon();
    public java.lang.String     getID();
    public java.lang.String     getType();
    public java.lang.String     getContext();
}
