/*
 * Turns the J2EE component calls of one URL in a trace into a UI tree. The constructor picks the
 * URL item by index and passes its root component to intiTree. intiTree builds a node for the root
 * and then walks the child lists depth first, adding one node per component. getTreeDumpUI wraps
 * the root node, or an empty node if no tree was built, in a one-item DataObjectList.
 */
package oracle.sysman.eml.webapp.e2e.data;

import java.util.ArrayList;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.SimpleTreeData;

/**
 * Given a url item gives a tree structure of j2ee components
 */

public class TraceTreeDumpUI
{

    /**
     * Stays null until intiTree receives a non-null root component.
     */
    SimpleTreeData rootTreeData = null;


    public TraceTreeDumpUI(TraceResults results, int urlIndex)
    {
        // An index outside the URL list makes get throw IndexOutOfBoundsException.
        URLDataItem urlData = (URLDataItem)results.getURLList().get(urlIndex);

        intiTree(urlData.getRootJ2EEComponent());

    }

    public void intiTree(J2EEComponent rootJ2EEComp)
    {
        if (rootJ2EEComp == null)
        {
            return;
        }

        rootTreeData = buildTreeNode(rootJ2EEComp);

        buildUITree(rootTreeData, rootJ2EEComp.getChildNodeList());

    }

    public TreeDataObjectList getTreeDumpUI()
    {
        if (rootTreeData == null)
        {
            rootTreeData = new SimpleTreeData();
        }

        TreeDataObjectList list = new TreeDataObjectList(rootTreeData);

        return list;
    }

    private void buildUITree(SimpleTreeData root, ArrayList childList)
    {
        if (root == null)
        {
            return;
        }

        if ((childList == null) || (childList.size() == 0))
        {
            return;
        }

        J2EEComponent j2eeComp = null;
        SimpleTreeData node = null;
        ArrayList newChildList = null;

        for (int i = 0; i < childList.size(); i++)
        {
            j2eeComp = (J2EEComponent)childList.get(i);

            node = buildTreeNode(j2eeComp);

            root.addChild(node);

            newChildList = j2eeComp.getChildNodeList();

            // Recursion stops at components with no children, so the depth of the tree follows the
            // depth of the component hierarchy.
            if ((newChildList != null) && (newChildList.size() > 0))
            {
                buildUITree(node, newChildList);
            }
        }
    }

    private SimpleTreeData buildTreeNode(J2EEComponent j2eeComp)
    {
        if (j2eeComp == null)
        {
            return null;
        }

        // A component named Foo with type Servlet, node time 5, total 12, JDBC 3 and EJB 0 gets
        // the text Foo; Servlet; Node=5;Total=12;JDBC=3;EJB=0;
        StringBuffer text = new StringBuffer().append(j2eeComp.getName()).append("; ").
                append(j2eeComp.getTypeString()).append("; ").append("Node=").
                append(j2eeComp.getPureNodeTime()).append(";").
                append("Total=").append(j2eeComp.getTotalTime()).
                append(";").append("JDBC=").append(j2eeComp.
                getTotalJDBCTime()).append(";").
                append("EJB=").append(j2eeComp.getTotalEJBTime()).
                append(";");

        SimpleTreeData treeData = new SimpleTreeData();

        treeData.setText(text.toString());
        treeData.setExpandable("expanded");

        return treeData;
    }

    class TreeDataObjectList implements DataObjectList
    {
        SimpleTreeData treeDataList = null;

        public TreeDataObjectList(SimpleTreeData data)
        {
            treeDataList = data;
        }

        /**
         * The whole tree is exposed through its root, so the list always has exactly one item.
         */
        public int getLength()
        {
            return 1;
        }

        public DataObject getItem(int index)
        {
            // Only indexes above 0 are rejected; index 0, and also any negative index, return the
            // root.
            if ((treeDataList == null) || (index > 0))
            {
                return null;
            }

            return treeDataList;
        }
    }
}
