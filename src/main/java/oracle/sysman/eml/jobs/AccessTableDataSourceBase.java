/*
 * Serves a list of AccessTableRow objects to the table as a paged DataSet, and the object itself
 * stands in as the DataObject for each row. getItem records a row index that getDataAt,
 * getRemoveRowDest and subclass selectValue calls then read, so a row must be picked before its
 * values are read. A one-based start index marks the visible page of BLOCKSIZE rows; addRow and
 * removeRowAt move it, and getMultiCols turns it into the zero-based offset PagedDataObjectList
 * expects.
 */
package oracle.sysman.eml.jobs;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;

public class AccessTableDataSourceBase implements DataSet
{
  /**
   * Rows per page, also returned as the maximum length of every column.
   */
  protected static final int BLOCKSIZE = 10;
  // Column indexes.
  protected static final int NAME = 1;
  protected static final int TYPE = 2;
  protected static final int ACCESS = 3;
  protected static final int SELECTFLAG = 4;
  /**
   * This class's getDataAt has no case for the two internal columns, so it returns null for them.
   */
  protected static final int TYPEINTERNAL = 5;
  protected static final int ACCESSINTERNAL = 6;
  
  private Vector m_rowList = null;
  /**
   * Cursor shared by all per-row reads; set only by getItem.
   */
  private int m_rowIndex = 0;
  private int m_startIndex = 1;  // start appears to be 1 based
  private String m_contextPath = "";
  private String m_emUserType = null;
  private String m_emUserAccessLevel = null;
  
  protected void setRowVector(Vector rowList){
    m_rowList = rowList;
  }

  protected Vector getRowVector(){
    return m_rowList;
  }

  
  protected DataObjectList getMultiCols()
  {
    if (m_rowList == null)
      return null;
    // The start index counts from one and the paged list from zero: start 11 gives offset 10, the
    // second page.
    PagedDataObjectList pdol = new PagedDataObjectList(this, BLOCKSIZE, 
      m_startIndex - 1 );
    return pdol;
  }
  

  /**
   * Moves to the page that holds the new last row: with 11 rows, ((11-1)/10)*10+1 gives 11.
   */
  protected void addRow(Object row) {
    m_rowList.add(row);
    
    // set the new start index... DataObjectList uses zero based item indexes
    setStartIndex(((getLength() - 1) / BLOCKSIZE) * BLOCKSIZE + 1);
  }
  
  
  /**
   * index is counted from the current page. If the removed row was alone on the last page, start
   * backs up a page: start 11, index 0 gives rowNum 10, length drops to 10, 10%10 is 0, so start
   * becomes 1.
   */
  protected void removeRowAt(int index){
  	
    int rowNum = getStartIndex()+index-1;
    m_rowList.removeElementAt(rowNum);
    
    // rows start at 1, but actual array index starts at 0
        
    // check for last item on page
    if ((rowNum >= BLOCKSIZE) && (rowNum == getLength()) && (rowNum % BLOCKSIZE == 0))
      // back start index up one page... remember index is 1 based!!
      setStartIndex(rowNum - BLOCKSIZE + 1);
  }
  
  protected int getRowCount(){
    return m_rowList.size();
  }
  
  protected int getSelectedIndex(){
    return m_rowIndex;
  }

  public int getMaximumLength(int columnIndex)
  {
    return BLOCKSIZE;
  }
  
  protected int getStartIndex()
  {
    return m_startIndex;
  }

  protected void setStartIndex(int startIndex)
  {
    m_startIndex = startIndex;
  }
  
  public int getLength()
  {
    return m_rowList.size();
  }
  
  /**
   * Returns this, so later reads follow whichever index was set last.
   */
  public DataObject getItem(int index)
  {
    m_rowIndex = index;
    return this;
  }
  
  public Object selectValue(RenderingContext rc, Object select)
  {
    return null;
  }

  /**
   * Returns null for a null list or an unknown column; elementAt throws for an out-of-range row.
   */
  protected Object getDataAt(int rowIndex, int columnIndex) {
  	
  	AccessTableRow row = null;
  	Object obj = null;
  	
  	if (m_rowList != null) {
		row = (AccessTableRow) m_rowList.elementAt(rowIndex);
		if (row != null) {
		  switch (columnIndex) {
		  case NAME: {
		  	obj = row.name;
		  	return obj;
		  }
		  case TYPE: {
		    obj = row.type;
		    return obj;
		  }
		  case ACCESS: {
		    obj = row.accessLevel;
		    return obj;
		  }
		  case SELECTFLAG: {
		  	return new Boolean(row.isSelected);
		  }
		  }
		}
  	}
  	return null;
  }
  
  public void setDataAt(int rowIndex, int columnIndex, Object obj) {

  }
  
  protected String getRemoveRowDest()
  {
    // The call string carries the current row index.
    return "removeFunc(" + m_rowIndex + ")";
  }
  
  protected void setContextPath(String cp){
    m_contextPath = cp;
  }
  
  /**
   * Sets the level and marks the row changed only when the level differs, so writing the same
   * value leaves isChanged as it was.
   */
  protected void setAccessRowAtWithCheck(int index, String newAccessLevel) {
    if (!((AccessTableRow)m_rowList.elementAt(index)).accessLevel.
      equals(newAccessLevel))
    {
      ((AccessTableRow)m_rowList.elementAt(index)).accessLevel = 
        newAccessLevel;
      ((AccessTableRow)m_rowList.elementAt(index)).isChanged = true;
    }
  }


  /**
   * Unlike the checked variant, leaves isChanged untouched.
   */
  protected void setAccessRowAt(int index, String newAccessLevel)
  {
    ((AccessTableRow)m_rowList.elementAt(index)).accessLevel = newAccessLevel;
  }


  protected String getEmUserType()
  {
    return m_emUserType;
  }

  protected String getEmUserAccessLevel()
  {
    return m_emUserAccessLevel;
  }
  
  protected void setEmUserTypeAndAccessLevel(String type, String accessLevel)
  {
    m_emUserType = type;
    m_emUserAccessLevel = accessLevel;
  }
  
  protected String getSourceImage(boolean isDisabled)
  {
  	StringBuffer retVal = new StringBuffer();
  	
  	retVal.append(m_contextPath);
  	retVal.append("/");
  	// Result is context path, a slash, then the image path.
  	retVal.append( isDisabled ? "images/remove_disabled.gif" : "images/remove_enabled.gif");
  	return retVal.toString();
  }
  
  protected String getSelectionSourceImage(boolean isDisabled){
  	
  	StringBuffer retVal = new StringBuffer();
  	
  	// Yields null when the flag is false, so no image path is given.
  	if(isDisabled) {
  	  retVal.append(m_contextPath);
  	  retVal.append("/images/");
  	  retVal.append("completeind_status.gif");
  	  return retVal.toString();
  	}
  	else
  		return null;
  }

  protected void setRowSelectFlag(int rowIndex){
    AccessTableRow row = (AccessTableRow) m_rowList.elementAt(rowIndex);
    // Only ever sets the flag; nothing in this class clears it.
    row.isSelected = true;
  }
}
