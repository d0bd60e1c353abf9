package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/**
 * This class represents the data required by the TreeItem to describe itself.
 */
public class TreeItemData
{
    public String type = null;
    public String id = null;
    public String label = null;
    public Image    icon = null;

    public TreeItemData(){}

    public TreeItemData(String name, Image image)
    {
        this(null, name, name, image);
    }

    public TreeItemData(String type, String id, String label, Image icon)
    {
        this.type   = type;
        this.id     = id;
        this.label  = label;
        this.icon   = icon;
    }

    public String getLabel(){return label;}
    public Image    getIcon(){return icon;}
    public String getID(){return id;}

    public String toString()
    {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append("\n\t type  = ").append(type);
        sb.append("\n\t id    = ").append(id);
        sb.append("\n\t label = ").append(label);
        sb.append("\n\t icon  = ").append(icon);
        return sb.toString();
    }

    /**
     * Equality uses only id, case-sensitive, and type, case-insensitive. Label and icon are
     * ignored.
     */
    public boolean equals(Object o)
    {
        if (o instanceof TreeItemData)
        {
            TreeItemData d = (TreeItemData)o;
            //if ids and types are equal then the treeItems are equal
            if ((this.id == d.id || (this.id != null && this.id.equals(d.id)))
                && (this.type == d.type || (this.type != null && this.type.equalsIgnoreCase(d.type)))) return true;
        }
        return false;
    }

    /** @return the same hashCode for equivalent TreeItemDatas.
    * @see equals
    */
    public int hashCode()
    {
        // Type is folded per character the same way the case-insensitive type check compares it,
        // so items that are equal hash alike.
        StringBuffer sb = new StringBuffer();
        if (type == null) sb.append(type);
        else for (int i = 0; i < type.length(); i++)
            sb.append(Character.toLowerCase(Character.toUpperCase(type.charAt(i))));
        return sb.append(":").append(id).toString().hashCode();
    }
}
