package oracle.sysman.assistants.dbca.ui.osm;

import java.util.ResourceBundle;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.MemberDisk;

/**
 * Datasource controller for the member disks SpreadTable.
 */
public class MemberDisksDataSource extends SpreadTableDataSource implements Comparator
{
    protected String[]             m_colHeaders;
    public static final int DISK_SELECTION = 0;
    public static final int DISK_PATH      = 1;
    public static final int HEADER_STATUS  = 2;
    public static final int DISK_NAME      = 3;
    public static final int FAILURE_GROUP  = 4;
    public static final int SIZE           = 5;
    public static final int FORCE          = 6;

    //////////////////////////// member variables and constants for the sort functionality
    private boolean       m_bAscending = true;
    private int           m_sortedIndex;
    /**
     * One sort state per column; its length of 7 matches the seven column constants, from
     * DISK_SELECTION at 0 to FORCE at 6.
     */
    private int []        m_sortingStatus = new int[7];

    private static final int NOT_SORTED         = 0;
    private static final int SORTED_ASCENDING   = 1;
    private static final int SORTED_DESCENDING  = 2;

    /////////////////////////// member variables

    private ASMInstance m_osmInstance = null;
    protected NullOneDDataSource m_rowDataSource;
    private boolean m_selectAll;

    /**
     *  Constructor of the data source
     *  @param osmInstance     - ASM instance holding the candidate disks
     *  @param rowDataSource   - The datasource for the number of rows in the
     *                           table.
     */
    public MemberDisksDataSource(ASMInstance   osmInstance,
                                  NullOneDDataSource rowDataSource)

    {
        super(rowDataSource);
        m_osmInstance = osmInstance;
        m_rowDataSource = rowDataSource;

        // Every column starts out unsorted; m_sortedIndex defaults to 0, so the first sort of
        // column 0 is ascending.
        for(int i = 0; i < m_sortingStatus.length; i++)
        {
            m_sortingStatus[i] = NOT_SORTED;
        }
    }

    /**************************************************************************
     * Set the data for each header item in an array
     *************************************************************************/
    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders         = new String[7];
        m_colHeaders[DISK_SELECTION]     = "";
        m_colHeaders[DISK_PATH]          = rbundle.getString("DG_DISK_PATH");
        m_colHeaders[HEADER_STATUS]      = rbundle.getString("DG_HEADER_STATUS");
        m_colHeaders[DISK_NAME ]         = rbundle.getString("DG_OSM_DISK_NAME");
        m_colHeaders[FAILURE_GROUP]      = rbundle.getString("DG_FAILURE_GROUP");
        m_colHeaders[SIZE     ]          = rbundle.getString("DG_SIZE");
        m_colHeaders[FORCE     ]         = rbundle.getString("DG_FORCE");
    }


    /**************************************************************************
     * Get the number of columns.
     *
     * @return The number of columns in the spreadTable
     *************************************************************************/
    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    /**************************************************************************
     * Finds the number of rows in the spread table by looking at the candidate disk vector.
     *
     * @return The number of the rows in the spreadTable
     *************************************************************************/
    public int getRowCount()
    {
        // The row count is read live from the instance's candidate list, so a reload changes it
        // with no separate notification.
        return m_osmInstance.m_candidateDiskList.size();
    }

    /**
     * Returns the data element for a particular cell. The return object should  be
     * whatever java object suits the painter and input handlers for the
     * row/column affected.  A null return value is acceptable.
     *
     * For null information in the data source, the value type of the cell object
     * should stay consisstent  for the row and column (i.e. String, Boolean, etc.)
     */
    public Object getData(int columnIndex, int rowIndex)
    {
        Object data = null;

        MemberDisk memberDisk =
                 (MemberDisk)m_osmInstance.m_candidateDiskList.elementAt(rowIndex);

        switch(columnIndex)
        {
            case DISK_SELECTION:
            {
               // Boolean for the checkbox columns 0 and 6, so that the painters and input handlers
               // receive a consistent type.
               data = new Boolean(memberDisk.isSelected());
            }
            break;

            case DISK_PATH:
            {
                data = memberDisk.getDiskPath();
            }
            break;

            case HEADER_STATUS:
            {
               data = memberDisk.getheaderStat();
            }
            break;

            case DISK_NAME:
            {
                data = memberDisk.getDiskName();
            }
            break;

            case FAILURE_GROUP:
            {
                data = memberDisk.getFailGroup();
            }
            break;

            case SIZE:
            {
                data = memberDisk.getDiskSize();
            }
            break;

            case FORCE:
            {
                data = new Boolean(memberDisk.useForce());
            }
            break;
            }

       return data;
    }

    /**
     * Assigns the cell a data element value for the given
     * row and column.
     *
     * Note: For any column in which the user is allowed to create or alter
     * "names", preprocessing of the name should be done at a lower level than
     * the dataSource.  In otherwords, className can be a panel but not the
     * dataSource.
     */

    public void setData(int columnIndex, int rowIndex, Object data)
    {
        MemberDisk memberDisk =
            (MemberDisk)m_osmInstance.m_candidateDiskList.elementAt(rowIndex);
        String cellValue = null;

        switch (columnIndex)
        {
          case DISK_SELECTION:
           {
            // changes to the BooleanCheckBoxRenderer are reflected here
            // so change our data to match it
                if(data instanceof Boolean)
                {
                memberDisk.setSelected((Boolean)data);
                }
           }
           break;

            case DISK_NAME:
           {
                cellValue = (String)data;
                Trace.out("cellValue:=" + cellValue);
                // An unchanged value returns early and skips the setter; a null current name would
                // throw here.
                if (memberDisk.getDiskName().equals(cellValue))
                    return;
                else
                    memberDisk.setDiskName((String)data);
           }
          break;

           case FAILURE_GROUP:
           {
                cellValue = (String)data;
                if (memberDisk.getFailGroup().equals(cellValue))
                    return;
                else
                memberDisk.setFailGroup(cellValue);
           }
          break;

              case SIZE:
          {
                 Integer intValue = (Integer)data;
                 if (memberDisk.getDiskSize().equals(intValue))
                    return;
                else
                    memberDisk.setDiskSize(intValue);
          }
          break;

          case FORCE:
           {
                boolean force = ((Boolean)data).booleanValue();
                if (memberDisk.useForce() == force)
                    return;
                else
                memberDisk.setForce(force);
           }
          break;

          // Columns with no setter, such as path and header status, are left unchanged and only
          // repainted.
          default:
          invalidateCell(columnIndex, rowIndex);
          break;
        }
    }


    /**
     * Returns the number of elements for the sideways or header list.
     *
     * @return The number of elements in the current side list
     */
    public int getItemCount()
    {
        return getColumnCount();
    }

    /**
     * Returns the data element for the header column (or row).  The header
     * data elements should reflect the type of item necessary to draw the
     * appropriate painter.  The data returned by default may be a String.
     *
     * @param index The current column being displayed
     * @return The headers value for that given column.
     */
    public Object getData(int index)
    {
        Object data;

        try
        {
            // Column 0's header shows the select-all state as a Boolean instead of text.
            if(index == DISK_SELECTION)
            {
                data = new Boolean(m_selectAll);
            }
            else
           {
                data = m_colHeaders[index];
           }
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            data = new String("");
        }

        return data;
    }

    /**
     * Sets the data element for the header column (or row).  The data object
     * given should be suitable to the panel, editor or painter selected to
     * render the header.
     *
     * @param index  The column index in which to assign the data
     * @param data   The information for the column header
     */
    public void setData(int index, Object data)
    {
        if(index == DISK_SELECTION)
        {
           if(data instanceof Boolean)
            {
                m_selectAll = ((Boolean)data).booleanValue();
             }
        }
    }

        /*
     * method to load the table data.
     */
      public void loadData(int discoverMethod)
    {
        m_osmInstance.loadCandidateDisks(discoverMethod);
    }



    // select all
    public boolean getSelectAll()
    {
        return m_selectAll;
    }

    public void setSelectAll(boolean value)
    {
        m_selectAll = value;
    }

    
        /*
     * perform sorting the table by column index.
     */

    public boolean sort( int index )
    {
        // Clicking the same column again while it is ascending switches to descending; any other
        // click, including a third click on a descending column, sorts ascending. For example,
        // column 1 clicked three times gives ascending, descending, ascending.
        if(index == m_sortedIndex &&
           m_sortingStatus[index] == SORTED_ASCENDING)
        {
            m_bAscending = false;
        }
        else
        {
            m_bAscending = true;
        }

        m_sortedIndex = index;

        // use Sort to sort the candidate disk vector
        MemberDisk [] disks = new MemberDisk[m_osmInstance.m_candidateDiskList.size()];
        m_osmInstance.m_candidateDiskList.copyInto(disks);

        // The list is sorted as an array and written back, so the candidate disk list itself is
        // reordered and getData follows the new order.
        Sort.qSort(disks, disks.length, this);

        m_osmInstance.m_candidateDiskList.removeAllElements();
        for(int i = 0; i < disks.length; i++)
        {
            m_osmInstance.m_candidateDiskList.addElement(disks[i]);
        }

        // Only the column just sorted keeps a status; all others are reset, so toggling applies to
        // the last column clicked.
        for(int i = 0; i < m_sortingStatus.length; i++)
        {
            m_sortingStatus[i] = NOT_SORTED;
        }
        m_sortingStatus[index] = m_bAscending ? SORTED_ASCENDING:
                                                SORTED_DESCENDING;

        return true;

    }

    public int compare (Object obj1, Object obj2)
    {
        MemberDisk disk1 = null;
        MemberDisk disk2 = null;

        // Descending order is obtained by swapping the operands, not by negating the result.
        if(m_bAscending)
        {
            disk1 = (MemberDisk)obj1;
            disk2 = (MemberDisk)obj2;
        }
        else
        {
            disk1 = (MemberDisk)obj2;
            disk2 = (MemberDisk)obj1;
        }

        if(m_sortedIndex == DISK_SELECTION)
        {
            // Booleans compare through their strings, so "false" sorts before "true" when
            // ascending.
            return String.valueOf(disk1.isSelected()).compareTo(String.valueOf(disk2.isSelected()));
        }
        else if(m_sortedIndex == DISK_PATH)
        {
            return disk1.getDiskPath().compareTo(disk2.getDiskPath());
        }
        else if(m_sortedIndex == HEADER_STATUS)
        {
            return disk1.getheaderStat().compareTo(disk2.getheaderStat());
        }
        else if(m_sortedIndex == DISK_NAME)
        {
            return disk1.getDiskName().compareTo(disk2.getDiskName());
        }
        else if(m_sortedIndex == FAILURE_GROUP )
        {
            return disk1.getFailGroup().compareTo(disk2.getFailGroup());
        }
        else if(m_sortedIndex == SIZE )
        {
            return disk1.getDiskSize().compareTo(disk2.getDiskSize());
        }
         else if(m_sortedIndex == FORCE )
        {
            return String.valueOf(disk1.useForce()).compareTo(String.valueOf(disk2.useForce()));
        }
        else
        {
            // default sorting
            return disk1.getDiskPath().compareTo(disk2.getDiskPath());
        }
    }
}
