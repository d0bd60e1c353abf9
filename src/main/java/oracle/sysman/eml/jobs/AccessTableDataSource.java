package oracle.sysman.eml.jobs;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;

public class AccessTableDataSource extends AccessTableDataSourceBase 
{
  
	private String m_action       = null;
	private ResourceBundle m_bundle = null;
	private String[] m_ColumnSortStatus;

	public AccessTableDataSource()
	{
		super();
		// Four slots, one per sortable column index 0 to 3; the value in each slot is returned to
		// the page unchanged.
		m_ColumnSortStatus = new String[4];
		for(int i=0 ; i<m_ColumnSortStatus.length ; i++)
			m_ColumnSortStatus[i] = "no";
	}

	public AccessTableDataSource(AccessBean accessBean, String action, ResourceBundle bundle)
	{
		super();
		m_ColumnSortStatus = new String[4];
		setRowVector( accessBean.getAccessTable() );
		
		m_action = action;
		m_bundle = bundle;

		// Sorts on the type column once at load; the descending branch of the comparator is the
		// one that applies the onStart ranking; with onStart the names stay A to Z.
		sort(TYPE, false, true);
		// Runs after sort() because sort() writes "descending" into the type slot, and this step
		// has to overwrite it so every column starts out as "yes".
		setColumnSortStatusUnsorted();		// The column type is sorted but it has to be put in the unsorted state.
	}

	protected void setColumnSortStatusUnsorted() {
		for(int i=0 ; i<m_ColumnSortStatus.length ; i++ )
			m_ColumnSortStatus[i] = "yes";
	}
	
  
  /**
   * Answers the UI data bindings for the row at the current selected index, which getItem sets on
   * the base class. Any key that is not listed returns the string "100".
   */
  public Object selectValue(RenderingContext rc, Object select)
  {
    Object retVal = null;
    if (select.equals("nameColumn")){
      return (String)getDataAt(getSelectedIndex(), NAME);
    }else if (select.equals("typeColumn")){
      return (String)getDataAt(getSelectedIndex(),  TYPE);
    }else if (select.equals("accessColumn")){
      return (String)getDataAt(getSelectedIndex(), ACCESS );
    }else if (select.equals("isAccessColumnReadOnly")){
      return new Boolean(isAccessColumnReadOnly());
    }else if (select.equals("isRemoveRowButtonDisabled")){
    	return new Boolean(isRemoveRowButtonDisabled());
    }else if (select.equals("sourceImage")){
    	return getSourceImage(isRemoveRowButtonDisabled());
    }else if (select.equals("selectionSourceImage")){
    	return getSelectionSourceImage(isRowSelected());
    }else if (select.equals("removeRowDest")){
      return getRemoveRowDest();
    }else if (select.equals("isEnabled")){
      return new Boolean("true");
    }else if (select.equals("nameColumnSortStatus")){
      return getColumnSortStatus(NAME);
    }else if (select.equals("typeColumnSortStatus")){
      return getColumnSortStatus(TYPE);
    }else if (select.equals("newColumnSortStatus")){
      // sort index 0 is the "New" (selected) column
      return getColumnSortStatus(0);
    }else if (select.equals("rowCount")){
      return new Integer(getRowCount());
    }else if (select.equals("multiCols")){
      return getMultiCols();
    }else if (select.equals("numCols")){
      return new Integer(getLength());
    }else if (select.equals("startIndex")){
      return new Integer(getStartIndex());
    }else if (select.equals("tblBlockSize")){
      return new Integer(BLOCKSIZE);
    }else if (select.equals("isAddButtonEnabled")){
    	return new Boolean(isAddButtonEnabled());
    }else if (select.equals("isColumnEnabled")){
    	return new Boolean(isColumnEnabled());
    }
    return "100";
  }

  
  
  protected Object getDataAt(int rowIndex, int columnIndex) {
  	
  	AccessTableRow row = null;
  	Object obj = null;
  	
  	Vector rowList = getRowVector();
  	if (rowList != null) {
		row = (AccessTableRow) rowList.elementAt(rowIndex);
		if (row != null) {
		  switch (columnIndex) {
		  case NAME: {
		  	obj = row.name;
		  	return obj;
		  }
		  case TYPE: {
			// Only SUPER, ADMIN and ROLE are translated through the bundle; any other type is
			// returned as its raw code.
			if("SUPER".equals(row.type)) 
				return m_bundle.getString("SUPERADMINISTRATOR");
			else if("ADMIN".equals(row.type)) 
				return m_bundle.getString("ADMINISTRATOR");
			else if("ROLE".equals(row.type)) 
				return m_bundle.getString("ROLE");
			else
				return row.type;
		  }
		  case ACCESS: {
		    // Access codes are translated only when the cell is read-only. An editable cell gets
		    // the raw code so the value that is posted back stays a code.
		    if( isAccessColumnReadOnly() ) {
		    	if(row.accessLevel.equals("FULL_JOB"))
		      	return m_bundle.getString("FULL");
		    	else if(row.accessLevel.equals("VIEW_JOB"))
			    return m_bundle.getString("VIEW");
		    	else if(row.accessLevel.equals("OWNER_JOB"))
			    return m_bundle.getString("OWNER");
		    	else {
			    obj = row.accessLevel;
			    return obj;
		    	}
		    } else {
			    obj = row.accessLevel;
			    return obj;
		    }
		  }
		  case SELECTFLAG: {
		  	return new Boolean(row.isSelected);
		  }
		  case TYPEINTERNAL: {
		  	obj = row.type;
		  	return obj;
		  }
		  case ACCESSINTERNAL: {
		  	obj = row.accessLevel;
		  	return obj;
		  }
		  }
		}
  	}
  	return null;
  }
  
  protected boolean isColumnEnabled() {
  	boolean enabled = true;
  	
  	// The viewJob action locks every editing control on this table.
  	if( m_action.equals("viewJob") )
  		enabled = false;
  	
  	return enabled;
  	
  }
  
  protected boolean isAddButtonEnabled() {
  	boolean enabled = true;
  	String emUserType = getEmUserType();
  	
  	if( m_action.equals("viewJob") )
  		enabled = false;
  	else {
  		// Only an OWNER_JOB user or a SUPER user may add rows; ADMIN users and all others may not.
  		if( getEmUserAccessLevel().equals("OWNER_JOB") || "SUPER".equals(emUserType) )
  			enabled = true;
  		else if( "ADMIN".equals(emUserType) )
  			enabled = false;
  		else
  			enabled = false;
  	}
  	
  	return enabled;
  	
  }
  
  protected String getRemoveRowDest() {
  	if( isRemoveRowButtonDisabled() )
  		return "";
  	else
  		return super.getRemoveRowDest();
  }
  
  private boolean isRowSelected() {
  	
  	// getDataAt returns a Boolean for SELECTFLAG, so this line throws if the row list is null.
  	Boolean isSelected = ((Boolean)getDataAt(getSelectedIndex(), SELECTFLAG)).booleanValue();
  	
  	return isSelected.booleanValue();
  }
  
  /**
   * Removal is always disabled for SUPER rows, OWNER_JOB rows and the viewJob action. Apart from
   * those, an OWNER_JOB user may remove any row, and a SUPER user may remove only rows flagged as
   * selected while the action is editJob.
   */
  private boolean isRemoveRowButtonDisabled() {
  	boolean disabled  = true; 
  	
  	String rowUserType        = (String) getDataAt(getSelectedIndex(), TYPEINTERNAL);
  	String rowUserAccessLevel = (String) getDataAt(getSelectedIndex(), ACCESSINTERNAL);
  	boolean rowUserIsSelected = ((Boolean)getDataAt(getSelectedIndex(), SELECTFLAG)).booleanValue();
  	String emUserType        = getEmUserType();
  	String emUserAccessLevel = getEmUserAccessLevel();
  	
  	if( m_action.equals("viewJob") )
  		disabled = true;
  	else {
  		if( "SUPER".equals(rowUserType) || rowUserAccessLevel.equals("OWNER_JOB") )
  			disabled = true;
  		else {
  			if( emUserAccessLevel.equals("OWNER_JOB") )
  				disabled = false;
  			else if( "ADMIN".equals(emUserType) )
  				disabled = true;
  			else if( "SUPER".equals(emUserType) ) 
  				disabled = ( m_action.equals("editJob") && rowUserIsSelected ) ? false : true;
  			else  //User is not OWNER, SUPER or ADMIN
  				disabled = true;
  		}
  	}
  	
  	return disabled;
  }
  
  /**
   * The access cell is editable only when the current user holds OWNER_JOB and the row is neither
   * an owner row nor a ROLE row, and the action is not viewJob.
   */
  protected boolean isAccessColumnReadOnly() {
  	
  	boolean isReadOnly = true; 
  	String rowUserAccessLevel = (String) getDataAt(getSelectedIndex(), ACCESSINTERNAL);
  	String rowUserType        = (String) getDataAt(getSelectedIndex(), TYPEINTERNAL);
  	String emUserType        = getEmUserType();
  	String emUserAccessLevel = getEmUserAccessLevel();
  	
  	if( rowUserAccessLevel.equals("OWNER_JOB") || "ROLE".equals(rowUserType) || m_action.equals("viewJob") )
  		isReadOnly = true;
  	else {
  		if( emUserAccessLevel.equals("OWNER_JOB") )
  			isReadOnly = false;
  		else if(  "ADMIN".equals(emUserType) )
  			isReadOnly = true;
  		else if(  "SUPER".equals(emUserType) )
  			isReadOnly = true;
  		else  //User is not OWNER, SUPER or ADMIN
  			isReadOnly = true;
  	}
  
    return isReadOnly; 
  }
  
  
  
    
  
  //---------------------- Sorting related methods. 
  
  class RowComparator implements Comparator
  {
    private int m_columnIndex = 0;
    private boolean m_ascending = false;
    private boolean m_onStart  = false;
  
    // ascending indicates whether this comparator will be used to sort
    // a column in ascending or descending order.
    public RowComparator(int columnIndex, boolean ascending, boolean onStart)
    { 
      m_columnIndex = columnIndex; 
      m_ascending = ascending;
      m_onStart = onStart;
    }
  
    /**
     * Column 0 sorts by selection flag, then type rank, then name. Column 1 sorts by name only.
     * Column 2 sorts by type rank, then selection flag, then name. Any other column index treats
     * all rows as equal.
     */
    public int compare(Object o1, Object o2) {
	    AccessTableRow col1 = (AccessTableRow)o1;
	    AccessTableRow col2 = (AccessTableRow)o2;
		
		switch(m_columnIndex) {
			
			/*
			 * If New is selected for sorting algo should be
			 * sort on New and then Admintype after that job name.
			 */
			case 0:
					if( m_ascending ) {// first sort column on No & Yes and after this sort on Admin, role or super. 
						if( compareNewColumn( col1.isSelected, col2.isSelected) == 0  ) {
							if( compareTypeColumn( col1.type, col2.type, false) == 0  )  // m_onStart is false for admin type sub sort
								return compareNameColumn(col1.name, col2.name);
							else
								return compareTypeColumn( col1.type, col2.type, false);
						}
						else
							return compareNewColumn(col1.isSelected, col2.isSelected);
					}
					else {// first sort column on No & Yes and after this sort on Admin, role or super. 
						if( compareNewColumn( col1.isSelected, col2.isSelected) == 0  ) {
							if( compareTypeColumn( col1.type, col2.type, false) == 0  )  // m_onStart is false for admin type sub sort
								return compareNameColumn(col2.name, col1.name);
							else
								return compareTypeColumn( col2.type, col1.type, false);
						}
						else
							return compareNewColumn(col2.isSelected, col1.isSelected);
					}
			
			case 1:
			        // Sort job name sorting
					if( m_ascending ) { 
						return compareNameColumn(col1.name, col2.name);
					}
					else {
						return compareNameColumn(col2.name, col1.name);
					}

			case 2:
					if( m_ascending ) { //first sort column on admin, role or super.
						if( compareTypeColumn( col1.type, col2.type, false) == 0  ) {
									if( compareNewColumn( col1.isSelected, col2.isSelected) == 0 )
									  return compareNameColumn(col1.name, col2.name);
					        else 
									  return compareNewColumn(col1.isSelected, col2.isSelected);
								}
						else
							return compareTypeColumn( col1.type, col2.type, false);
					}
					else { // first sort column on owner, role or super.
							// Only the descending branch ranks by access level, and only when
							// onStart is set, so OWNER_JOB rows come before all others.
							if( compareAccessLevel(col1.accessLevel, col2.accessLevel, m_onStart) == 0 ){
								if( compareTypeColumn( col1.type, col2.type, m_onStart) == 0  ) {
									if( compareNewColumn( col1.isSelected, col2.isSelected) == 0 )
									  return m_onStart ? compareNameColumn(col1.name, col2.name) : compareNameColumn(col2.name, col1.name);
					                else 
									  return compareNewColumn(col2.isSelected, col1.isSelected);
								}
								else
									return compareTypeColumn( col2.type, col1.type, m_onStart);
							}
							else
								return compareAccessLevel(col1.accessLevel, col2.accessLevel, m_onStart);
					}
					
		}
		return 0;
	}
     
    /**
     * Leaves out m_onStart, so two comparators that differ only in that flag count as equal.
     */
    public boolean equals(Object obj) {
      if (!(obj instanceof RowComparator))
        return false;
        
      RowComparator c = (RowComparator)obj;
  
      return (c.m_columnIndex == m_columnIndex && c.m_ascending == m_ascending);
    }
	
	/*
	 * Compare for Sorting purpose.
	 * false means No and true means Yes.
	 * It returns 0 if both rows have the same value, otherwise 
	 * it returns 1 if col1 is true and col2 is false and
	 * returns -1 if col1 is false and col2 is true.
	 */
	private int compareNewColumn(boolean col1, boolean col2) {
		if(col1 == true && col2 == true)
			return 0;
		else if(col1 == false && col2 == false)
			return 0;
		else if(col1 == false)
			return -1;
		else
			return 1;
	}
	
	/*
	 * Compare for Sorting purpose.
	 * Compares two types by their ranking.
	 */
	private int compareTypeColumn(String type1, String type2, boolean onStart) {
		// Subtraction cannot overflow because the ranks fall between -200 and 4. Unknown types
		// rank -200 and sort below the known ones.
		return getTypeIntValue(type1, onStart) - getTypeIntValue(type2, onStart);
	}

	
	/*
	 * Compare for Name sorting
	 */
	private int compareNameColumn(String name1, String name2) {
		// Names compare A to Z; callers swap the operands for a descending order.
		return (name1).compareTo(name2);
	}

	/*
	 * Compare for Access Level sorting
	 */
	private int compareAccessLevel(String accessLevel1, String accessLevel2, boolean onStart) {
		if( onStart ) {
			if( accessLevel1.equals("OWNER_JOB") )
				return -1;
			else if( accessLevel2.equals("OWNER_JOB") )
				return 1;
			else
				return 0;
		}
		else
			return 0;
	}
	
	/*
	 * Ranking of a type for type sorting
	 */
	private int getTypeIntValue(String type,  boolean onStart) {
		if( onStart ) {
			// With onStart set, ADMIN ranks 1 and SUPER ranks 3. Without it, ADMIN ranks 4 and
			// OWNER_JOB ranks 1.
			if( type.equals("OWNER_JOB") )
				return 4;
			else if( "ROLE".equals(type) )
				return 2;
			else if( "SUPER".equals(type) )
				return 3;
			else if( "ADMIN".equals(type) )
				return 1;
			else
				return -200;
		}
		else {
			if( type.equals("OWNER_JOB") )
				return 1;
			else if( "ROLE".equals(type) )
				return 2;
			else if( "SUPER".equals(type) )
				return 3;
			else if( "ADMIN".equals(type) )
				return 4;
			else
				return -200;
		}
	}
    
  }

  public void setColumnSortStatus(int columnIndex, String sortingStatus) {
  	m_ColumnSortStatus[columnIndex] = sortingStatus;
  }
  
  public String getColumnSortStatus(int columnIndex) {
  	return m_ColumnSortStatus[columnIndex];
  }
  
  public void sort(int columnIndex, boolean ascending, boolean onStart)
  {
    // The comparator gets the requested direction. Collections.sort is
    // stable, so rows that compare equal keep their current order.
    Collections.sort(getRowVector(), new RowComparator(columnIndex, ascending, onStart));
    
    // Marks every column as sortable ("yes"), then records the direction only for the sorted
    // column.
    for(int i=0 ; i<m_ColumnSortStatus.length ; i++)
    	m_ColumnSortStatus[i] = "yes";
    
    m_ColumnSortStatus[columnIndex] = ascending ? "ascending" : "descending";
  }
  //---------------------- Sorting related methods -  End. 
  

  

}
