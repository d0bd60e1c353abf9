/*
 * Orders tree item data for sorting: non-containers come before containers, then items sort by
 * label and then by id, both case-insensitive unless setIgnoreCase(false), and finally by type.
 */
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.bali.share.sort.Comparator;
import oracle.sysman.emSDK.client.integration.Registration;

/**
 * This comparator places containers last, then sorts by the (optionally case-insensitive) label, then by id, and finally by type
 */
public class TreeItemComparator implements Comparator
{
    private boolean ignoreCase = true;

    public final void setIgnoreCase(boolean b){ignoreCase=b;}
    public final boolean getIgnoreCase(){return ignoreCase;}

    /**
     * Casts both arguments to TreeItemData; a null label or id raises a NullPointerException,
     * which is logged with both items and rethrown.
     */
    public final int compare(Object one, Object two)
    {   
        try
        {
            return this.compare((TreeItemData)one, (TreeItemData)two);
        }
        catch (NullPointerException npe)
        {
            System.err.println("Null pointer comparing "+one+"\nto "+two);
            throw npe;
        }
    }


    public int compare(TreeItemData dataOne, TreeItemData dataTwo)
    {
        boolean oneNullType = dataOne.type == null;
        boolean twoNullType = dataTwo.type == null;

        boolean oneIsContainer = !oneNullType && Registration.isContainerType(dataOne.type);
        boolean twoIsContainer = !twoNullType && Registration.isContainerType(dataTwo.type);

        int i = 0;

        if (oneIsContainer != twoIsContainer)
        {
            // For example, a non-container labelled "Zeta" sorts before a container labelled
            // "Alpha", because the container check comes before labels.
            i = oneIsContainer ? 1 : -1; //if 1 is a container then return positive (i.e. place later in list)
        }
        else
        {
            i = ignoreCase ? dataOne.label.toUpperCase().compareTo(dataTwo.label.toUpperCase()) : dataOne.label.compareTo(dataTwo.label);

            if(i==0)
            {
                i = ignoreCase ? dataOne.id.toUpperCase().compareTo(dataTwo.id.toUpperCase()) : dataOne.id.compareTo(dataTwo.id);

                if(i==0)
                {
                    // A null type sorts before a non-null one; two non-null types compare
                    // case-insensitively whatever ignoreCase is, and two null types stay equal.
                    if (oneNullType != twoNullType)
                    {
                        i = oneNullType ? -1 : 1; //null types placed first
                    }
                    else if (!oneNullType)
                    {
                        i = dataOne.type.toUpperCase().compareTo(dataTwo.type.toUpperCase());
                    }
                }
            }
        }

        return i;
    }
}
