package oracle.sysman.vto.vtoi;

import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vtx.VtxGridAndColHeadDataSource;

/**
 * Grid model of plan directives. Row i is directives.elementAt(i), column 0 is the group or
 * subplan name, and columns 1 to 8 are the cpu_p1 to cpu_p8 levels.
 */
abstract class VtoiResourcePlanWizardDirectivesDS extends VtxGridAndColHeadDataSource
{
    //MessageBundle for this class
    private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  
    // Directives
    protected Vector directives; 
  
    /**
     * Kept equal to directives.size() by populate, addRow and removeRow. The grid reads it through
     * getRowCount.
     */
    protected int rowCount;   //Number of allocations considered in the current resource plan 

   
    // VtoiResourcePlanWizardDirectivesDS **************************************
    /**
     * Constructs a <code>VtoiResourcePlanWizardDirectivesDS</code>
     * with the specified <code>NullOneDDataSource</code>.
     * 
     * @param nds The <code>NullOneDDataSource</code> to be used as 
     *            a column header configuration.
     * @param directives The directives shown by this data source.
     */
    
    VtoiResourcePlanWizardDirectivesDS(NullOneDDataSource nds, Vector directives)
    {
        super(nds);
        // The caller's vector is held and edited in place, so changes here show up in that vector
        // directly.
        this.directives = directives;
        rowCount = 0;
    }


    /**
     * A new directive defaults to type CONSUMER_GROUP with an empty description and
     * parallelDegreeLimit_p1 of -1. Its CPU fields are left at whatever the directive class sets.
     */
    private VboiResourcePlanDirective newDirective(String groupName)
    {
        VboiResourcePlanDirective directive = new VboiResourcePlanDirective();
        
        directive.groupOrSubplan = groupName;
        directive.type = "CONSUMER_GROUP";
        directive.description = "";
        directive.parallelDegreeLimit_p1 = -1;

        return directive;
      }


    /**
     * Returns the first index whose groupOrSubplan exactly equals the name, or -1 if none does. A
     * null name in the vector would throw.
     */
    private int findDirective(String groupOrSubplan)
    {
        int n = directives.size();
    	for (int i = 0; i < n; i++)
        {
        	VboiResourcePlanDirective rpd = (VboiResourcePlanDirective)directives.elementAt(i);
            String name = rpd.groupOrSubplan;
            if (name.equals(groupOrSubplan))
            {
                return i;
            }   
        }
        return -1;
    }


    private int findGroup(Vector groups, String groupName)
    {
        int n = groups.size();
        for (int i = 0; i < n; i++)
        {
            VboiResourceConsumerGroup group = (VboiResourceConsumerGroup)groups.elementAt(i);
            String name = group.getName();
            if (name.equals(groupName))
            {
                return i;
            }
        }
        return -1;
    }

    private int findGroup_str(Vector groups, String groupName)
    {
        int n = groups.size();
        for (int i = 0; i < n; i++)
        {
            String name = (String)groups.elementAt(i);
            if (name.equals(groupName))
            {
                return i;
            }
        }
        return -1;
    }
    
    // removeAllRows ***********************************************************
    /**
     * Removes all the rows currently in this data source.
     */
        
    public void removeAllRows()
    {
        // removeRows runs before rowCount is reset, because getRowCount supplies the number of
        // rows to remove.
        removeRows(0, getRowCount());
        rowCount = 0;
    }
    
    
    // populate ****************************************************************
    /**
     * Populate the full row vector for this data source from the given
     * consumer group objects and consumer group names.
     */
    public void populate(Vector groups, Vector groupNames)
    { 
        removeAllRows();
        int n, idx;
    	// Clean out directives set from old consumer groups
        n = directives.size();
        // The index advances only when nothing is removed, so the element that shifts into slot i
        // is still checked. For example, with directives A,B,C where B is stale, B is removed, C
        // moves to index 1, and n drops from 3 to 2.
        for (int i = 0; i < n; )
        {                
        	VboiResourcePlanDirective rpd = (VboiResourcePlanDirective)directives.elementAt(i);
            String name = rpd.groupOrSubplan;
            idx = findGroup(groups, name);
            if (idx == -1)
            {
                idx = findGroup_str(groupNames, name);
            }
            // A directive survives only if its name matches a group object or a name string.
            // Entered CPU values are kept for groups that are still present.
            if (idx == -1)
            {
                directives.removeElementAt(i);
                n--;
            }
            else
            {
            	i++;
            }
        }
    	
        // Make data for new consumer groups 

        n = groups.size();
            
        for (int i = 0; i < n; i++)
        {
            VboiResourceConsumerGroup group = (VboiResourceConsumerGroup)groups.elementAt(i);
            String name = group.getName();

            // Groups with no name yet get no directive.
            if (name.equals(""))        // not yet set
                continue;

            idx = findDirective(name);

            if (idx == -1)
            {
            	directives.addElement(newDirective(name));
            }
        }

        n = groupNames.size();
        
        for (int i = 0; i < n; i++)
        {
            String groupName = (String)groupNames.elementAt(i);

            idx = findDirective(groupName);

            // The findDirective check stops duplicates when a name is both a group object and a
            // name string.
            if (idx == -1)
            	directives.addElement(newDirective(groupName));
        }

        
        // Set the new rowCount 
        rowCount = directives.size();

        
        // Add the rows for the data
        addRows(0, rowCount);

        setColumnLabels();
    }
  
    
    // setColumnLabelAt ********************************************************
    /**
     * Method is called when a column label is being built for 
     * the given column. 
     * 
     * @param column The column for which a label is being built.
     */
    protected abstract void setColumnLabelAt(int column);


    protected abstract void setColumnLabels();


    // addRow ******************************************************************
    /**
     * Method to add a new directive to this datasource.
     * 
     * @param rpd The <code>VboiResourcePlanDirective</code> to be added. 
     */
    void addRow(VboiResourcePlanDirective rpd)
    {
        // The size is read before adding, so the new row's index equals the old size.
        int oldRows = directives.size();
        directives.addElement(rpd);

        // Update the rowCount, and add the rows
        rowCount++;
        addRows(oldRows, 1);
    }
   
  
    // removeRow ***************************************************************
    /** Method to remove a directive from this datasource.
     *
     * @param index The row of the directive to be removed. 
     */

    void removeRow(int index)
    {
        // The vector is changed before removeRows fires, so the index must be valid. An
        // out-of-range index throws before rowCount is touched.
        directives.removeElementAt(index);

        // Update the rowCount, and remove the rows
        rowCount--;
        removeRows(index, 1);
    }



    public int getRowCount()
    {
        return rowCount;
    }

    
    protected int getCpuAt(int column, int row) {
        VboiResourcePlanDirective rpd = (VboiResourcePlanDirective)directives.elementAt(row);
        switch (column)
        {
            case 1:
               return rpd.cpu_p1;
            case 2:
               return rpd.cpu_p2;
            case 3:
               return rpd.cpu_p3;
            case 4:
               return rpd.cpu_p4;
            case 5:
               return rpd.cpu_p5;
            case 6:
               return rpd.cpu_p6;
            case 7:
               return rpd.cpu_p7;
            case 8:
               return rpd.cpu_p8;
        }
        // Column 0, and any column outside 1 to 8, yields 0.
        return 0;
    }


    
    public Object getData(int column, int row)
    {
        VboiResourcePlanDirective rpd = (VboiResourcePlanDirective)directives.elementAt(row);
        
        Object result;
        
        switch (column)
        {
            case 0:
               result = rpd.groupOrSubplan;
        	   break;
            case 1:
               // CPU values are shown as decimal strings, and setData parses them back.
               result = "" + rpd.cpu_p1;
        	   break;
            case 2:
               result = "" + rpd.cpu_p2;
        	   break;
            case 3:
               result = "" + rpd.cpu_p3;
        	   break;
            case 4:
               result = "" + rpd.cpu_p4;
        	   break;
            case 5:
               result = "" + rpd.cpu_p5;
        	   break;
            case 6:
               result = "" + rpd.cpu_p6;
        	   break;
            case 7:
               result = "" + rpd.cpu_p7;
        	   break;
            case 8:
               result = "" + rpd.cpu_p8;
        	   break;
            default:
               result = null;
        }
        return result;
    }


    public void setData(int column, int row, Object aValue)
    {
   	    // aValue must be a String, or the cast fails. Null or non-numeric text becomes 0.
   	    String value = (String)aValue;
        int cpu = 0;
        try {
            cpu = Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            cpu = 0;    
        }
        // Values outside 0 to 100 are reset to 0, not clamped. For example, 150 becomes 0 and 100
        // stays 100.
        if (cpu < 0 || cpu > 100)
            cpu = 0;
        
        //obtain the directive for this row. 
        VboiResourcePlanDirective rpd = (VboiResourcePlanDirective)directives.elementAt(row);
        
        switch (column)
        {
            case 1:
               rpd.cpu_p1 = cpu;
        	   break;
            case 2:
               rpd.cpu_p2 = cpu;
        	   break;
            case 3:
               rpd.cpu_p3 = cpu;
        	   break;
            case 4:
               rpd.cpu_p4 = cpu;
        	   break;
            case 5:
               rpd.cpu_p5 = cpu;
        	   break;
            case 6:
               rpd.cpu_p6 = cpu;
        	   break;
            case 7:
               rpd.cpu_p7 = cpu;
        	   break;
            case 8:
               rpd.cpu_p8 = cpu;
        	   break;
        }

        // The column label is refreshed after every edit, because it presumably depends on the
        // column values. Column 0 is not changed by this method but still reaches here.
        setColumnLabelAt(column);
    }



    // getDirectiveAt *************************************************************
    /**
     * Method to retrieve the <code>VboiResourcePlanDirective</code> for the given row.
     * 
     * @param row The row in the grid for which we are fetching its corresponding
     *        <code>VboiResourcePlanDirective</code>.
     * 
     * @return The VboiResourcePlanDirective at the given index.
     */
    public VboiResourcePlanDirective getDirectiveAt(int row)
    { 
        return (VboiResourcePlanDirective)directives.elementAt(row);
    }    

}
