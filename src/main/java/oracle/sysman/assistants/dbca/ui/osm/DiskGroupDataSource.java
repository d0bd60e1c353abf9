/*
 * Table model that shows the disk groups held by an ASMInstance as rows with six columns:
 * selection, name, size, free space, redundancy and state. Rows are read straight from the
 * instance's m_diskGroupList, so loadData, sorting and selection all act on that shared vector
 * rather than a copy. Column headers come from createHeaderArray, which must run before
 * getColumnCount or the header lookups, since both read m_colHeaders. The class is its own
 * Comparator: sort records the column and direction, then compare reads them during the quicksort.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.DiskGroup;

public class DiskGroupDataSource extends SpreadTableDataSource implements Comparator
{
    private String[] m_colHeaders;
    /**
     * Column indices; they also index m_colHeaders and m_sortingStatus, both sized 6.
     */
    public static final int DG_SELECTION = 0;
    public static final int DG_NAME = 1;
    public static final int DG_SIZE = 2;
    public static final int DG_FREE = 3;
    public static final int DG_REDUNDANCY = 4;
    public static final int DG_STATE = 5;

    private boolean m_bAscending = true;
    /**
     * Starts at 0, the selection column, until sort is first called.
     */
    private int m_sortedIndex;
    /**
     * One entry per column; after any sort exactly one entry differs from NOT_SORTED.
     */
    private int[] m_sortingStatus = new int[6];
    private static final int NOT_SORTED =0;
    private static final int SORTED_ASCENDING = 1;
    private static final int SORTED_DESCENDING = 2;
    protected ASMInstance m_osmInstance;

    public DiskGroupDataSource(ASMInstance osmInstance,NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);
        m_osmInstance = osmInstance;
        for (int i = 0; i < m_sortingStatus.length; i++)
        {
            m_sortingStatus[i] = NOT_SORTED;
        }
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        m_colHeaders = new String[6];

        m_colHeaders[DG_SELECTION] = rbundle.getString("DATABASE_SELECTION");
        m_colHeaders[DG_NAME] = rbundle.getString("DG_NAME");
        m_colHeaders[DG_SIZE] = rbundle.getString("DG_SIZE");
        m_colHeaders[DG_FREE] = rbundle.getString("DG_FREE");
        m_colHeaders[DG_REDUNDANCY] = rbundle.getString("DG_REDUNDANCY");
        m_colHeaders[DG_STATE] = rbundle.getString("DG_STATE");
    }

    public int getColumnCount()
    {
        return(m_colHeaders.length);
    }

    public int getRowCount()
    {
        return m_osmInstance.getNumberOfDiskGroups();
    }

    /**
     * Column c, row r. A null element in the list yields null for every column, and an unknown
     * column also yields null.
     */
    public Object getData(int c,int r)
    {
        Object data = null;
        DiskGroup diskGroup = (DiskGroup) m_osmInstance.m_diskGroupList.elementAt(r);
        if (diskGroup == null)
        {
            Trace.out("Empty table, return immediately.....");
            return data;
        }
        switch (c)
        {
            case DG_SELECTION:
                data = new Boolean(diskGroup.isSelected());
                break;
            case DG_NAME:
                data=diskGroup.getDiskGroupName();
                break;
            case DG_SIZE:
                data=diskGroup.getDiskSize();
                break;
            case DG_FREE:
                data=diskGroup.getFreeSize();
                break;
            case DG_REDUNDANCY:
                data=diskGroup.getRedundancy();
                break;
            case DG_STATE:
                data=diskGroup.getStateString();
                break;
            default:
        }
        return data;
    }

    public void setData(int c,int r,Object data)
    {
        // With an empty list the call returns at once; otherwise only a Boolean written to the
        // selection column changes anything, and writes to other columns are ignored.
        if (getRowCount() == 0)
        {
            Trace.out("Returning as zero rows");
            return;
        }
        switch (c)
        {
            case DG_SELECTION:
                if (data instanceof Boolean)
                {
                    DiskGroup diskGroup = (DiskGroup) m_osmInstance.m_diskGroupList.elementAt(r);
                    diskGroup.setSelected(((Boolean)data).booleanValue());
                }
            default:
        }
    }

    public int getItemCount()
    {
        return(getColumnCount());
    }

    /**
     * Header lookup by column index; an index outside 0 to 5 yields an empty string instead of
     * throwing.
     */
    public Object getData(int index)
    {
        Object data=null;
        try
        {
            data = m_colHeaders[index];
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            data = new String("");
        }
        return data;
    }

    public void setData(int index, Object data)
    {

    }




    public void loadData()
    {
        Trace.out("Load the data from the datasource");
        m_osmInstance.loadDiskGroups();
    }

    /**
     * Names come back in the list's current order, so after a sort they follow the sorted order;
     * with nothing selected the array is empty, not null.
     */
    public String[] getSelectedDGs()
    {
        String[] dgs = null;
        Vector selectedDGs = new Vector(5);
        for (int i = 0; i < getRowCount(); i++)
        {
            DiskGroup diskGroup = (DiskGroup)m_osmInstance.m_diskGroupList.elementAt(i);
            if (diskGroup.isSelected())
            {
                selectedDGs.addElement(diskGroup.getDiskGroupName());
            }
        }
        dgs = new String[selectedDGs.size()];
        selectedDGs.copyInto(dgs);
        return(dgs);
    }

    /**
     * Matches names ignoring case and marks the first match selected without clearing other
     * selections. Returns that row, or 0 when no name matches, so a result of 0 alone does not
     * show whether row 0 matched.
     */
    public int setDiskGroupSelected(String dgName)
    {
        for (int i = 0; i < getRowCount(); i++)
        {
            String currDG = (String) getData(DG_NAME,i);
            if (currDG.equalsIgnoreCase(dgName))
            {
                setData(DG_SELECTION,i,new Boolean(true));
                return(i);
            }
        }
        return(0);
    }

    public int getSortIndex()
    {
        return(m_sortedIndex);
    }

    /**
     * Direction flips only when the same column is sorted again while ascending. Sorting column 1
     * three times gives ascending, descending, then ascending again, since the third call finds
     * its status descending. Sorting a different column starts ascending.
     */
    public boolean sort(int index)
    {
        if ((index == m_sortedIndex)&&(m_sortingStatus[index]==SORTED_ASCENDING))
        {
            m_bAscending = false;
        }
        else
        {
            m_bAscending= true;
        }
        m_sortedIndex = index;
        // Copies into an array for Sort.qSort, then refills the shared vector in the new order, so
        // every reader of m_diskGroupList sees the sorted rows.
        DiskGroup dgs[] = new DiskGroup[m_osmInstance.m_diskGroupList.size()];
        m_osmInstance.m_diskGroupList.copyInto(dgs);
        Sort.qSort(dgs,dgs.length,this);
        m_osmInstance.m_diskGroupList.removeAllElements();
        for (int i = 0; i < dgs.length; i++)
        {
            m_osmInstance.m_diskGroupList.addElement(dgs[i]);
        }
        //refresh sorting status
        for (int i = 0; i < m_sortingStatus.length; i++)
        {
            m_sortingStatus[i] = NOT_SORTED;
        }
        m_sortingStatus[index] = m_bAscending? SORTED_ASCENDING : SORTED_DESCENDING;
        return true;
    }

    public int compare(Object obj1,Object obj2)
    {
        DiskGroup dg1 = null;
        DiskGroup dg2 = null;
        // Descending order comes from swapping the operands, so each column comparison below is
        // written once, for ascending.
        if (m_bAscending)
        {
            dg1 = (DiskGroup)obj1;
            dg2 = (DiskGroup)obj2;
        }
        else
        {
            dg1 = (DiskGroup)obj2;
            dg2 = (DiskGroup)obj1;
        }

        if (m_sortedIndex == DG_SELECTION)
        {
            // Compares the strings "true" and "false", so in ascending order unselected groups
            // come before selected ones.
            return (String.valueOf(dg1.isSelected()).compareTo(String.valueOf(dg2.isSelected())));
        }
        else if (m_sortedIndex == DG_NAME)
        {
            return dg1.getDiskGroupName().compareTo(dg2.getDiskGroupName());
        }
        else if (m_sortedIndex == DG_SIZE)
        {
            return dg1.getDiskSize().compareTo(dg2.getDiskSize());
        }
        else if (m_sortedIndex == DG_FREE)
        {
            return dg1.getFreeSize().compareTo(dg2.getFreeSize());
        }
        else if (m_sortedIndex == DG_REDUNDANCY)
        {
            return dg1.getRedundancy().compareTo(dg2.getRedundancy());
        }
        else if (m_sortedIndex == DG_STATE)
        {
            return dg1.getState().compareTo(dg2.getState());
        }
        // Fallback for an index outside the known columns: orders by name.
        return dg1.getDiskGroupName().compareTo(dg2.getDiskGroupName());
    }
}
