package oracle.sysman.eml.ecm.track;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.eml.ecm.util.Text;

/**
 * This class provides the ui data source for the table component used to display Hosts 
 * whose Configuration data are not on the EM server or partially retrieved.
 *
 */

public class MissingConfigResultUI extends SimpleTableUIDataSource
{
	/**
	 * Cached on first use; it must hold the same bundle text as the prefix written into the
	 * problem-type column.
	 */
	private String S_WARNING = null;
	
	private String m_servletContextPath = null;

	MissingConfigResultUI(MissingConfigResult oTwoDDataSource)
	{
		super(oTwoDDataSource);
		// The table always opens at its first row.
		setIndexOfFirstVisibleRow(0);									
	}

	/**
    * Get the table's target name at the specified row.
    */
	
	public String getTargetName(int rowIndex)
	{
		MissingConfigResult oMissingConfigResult = (MissingConfigResult)getTwoDDataSource();
		return oMissingConfigResult.getTargetName(rowIndex);
	}

	/**
    * Get the table's full message at the specified row.
    */
	
	public String getMessageText(int rowIndex)
	{
		MissingConfigResult oMissingConfigResult = (MissingConfigResult)getTwoDDataSource();
		return oMissingConfigResult.getMessageText(rowIndex);
	}
				
 	/**
	  * Get the URL for a specified cell in the table.
    */

	 public String getUrlAt(int rowIndex, int columnIndex)
	 {
		 MissingConfigResult oMissingConfigResult = (MissingConfigResult)getTwoDDataSource();

		 StringBuffer sb = null;
		 
			if (S_WARNING == null)
			{
				S_WARNING = oMissingConfigResult.getString("MSG_WARNING");
			}
			
		 switch (columnIndex)
		 {
			 case MissingConfigResult.NAME_COLUMN:
				 {
					 String sHostName = getTargetName(rowIndex);
					 
					 sb = new StringBuffer("monitoring/hostOverview");

					 // The link uses the internal target name, not the display name shown in the
					 // cell.
					 sb.append(Text.pageParameter("target", sHostName));
					 sb.append(Text.pageParameter("ctxType",  "All Targets"));
					 sb.append(Text.pageParameter("type",  "host"));
					 sb.append(Text.pageEvent("doLoad"));
					 
					 return getServletContextPath(sb.toString());
				 }
			 case MissingConfigResult.MESSAGE_COLUMN:
				 {
					 // The problem-type cell is never null, since getDataAt replaces an empty
					 // value. A row without a warning prefix, including "host not found", is
					 // flagged as an error.
					 String messageType = (String)oMissingConfigResult.getDataAt(rowIndex, MissingConfigResult.PROBLEM_TYPE_COLUMN);
					 String isError = messageType.startsWith(S_WARNING) ? "false" : "true"; 
					 
					 sb = new StringBuffer("/ecm/track/missingConfig");
					 
					 // Rows are identified by their current index, so the link points to a
					 // different row if the table is re-sorted before it is followed.
					 sb.append(Text.pageParameter("detailRow", rowIndex));
					 sb.append(Text.pageParameter("isError", isError));
					 sb.append(Text.pageEvent("viewDetail"));
					 return getServletContextPath(sb.toString());
				 }
			 default:
				 return null;
		 }
	 }


	/**
    *  Get context path for servlets.
    */
	 	public String getServletContextPath(String sPagePath)
		{
			// setServletContextPath must be called first. With null, StringBuffer throws
			// NullPointerException.
			StringBuffer strBuf = new StringBuffer(m_servletContextPath);
			// A slash is added only if the page path does not start with one. For example, "/em"
			// and "monitoring/x" give "/em/monitoring/x".
			if (!sPagePath.startsWith("/"))
			{
				strBuf.append("/");			
			}
			strBuf.append(sPagePath);
			return strBuf.toString();
		}
	/**
		 *  Set context path for servlets.
		 */
	 	public void setServletContextPath(String sServletContextPath)
		{
			 m_servletContextPath = sServletContextPath;
		}

}
