package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.applet.AppletContext;
import java.awt.Frame;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.hGrid.HDataObject;
import oracle.ewt.painter.FormatPainter;
import oracle.ewt.painter.Painter;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtx.VtxSpreadTable;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Spread table whose contents can be extracted into an HTML, CSV or
 * plain text file.
 */
public class ExtractableSpreadTable extends VtxSpreadTable
{
	// Padding added after each column of extracted text
	private final int PADDING = 6;

	String m_fileNameDefault		= null;
	String m_HTMLTitle				= null;
	String m_diboxTitle				= null;
	/**
	 * Shared by every instance because it is static; nothing shown reads or writes it.
	 */
	private static String extractIntoDirectory = null;
	private String m_detailsHeader	= null;
	private ReportGenerator m_reportGenerator;
	private int m_formatOption;
	private String m_itemHeader = null;
	
		
  /**
   * Constructs an ExtractableSpreadTable
   * @param tda 
   * Data model for the data
   * @param columnLabelDataSource 
   * Column labels
   * @param rowLabelDataSource 
   * Row labels
   */
  public ExtractableSpreadTable( TwoDDataSource tda, OneDDataSource columnLabelDataSource, OneDDataSource rowLabelDataSource )
  {
  	super(tda, columnLabelDataSource, rowLabelDataSource);
  	
  	// Add a custom tool-tip to this grid. 
  	getGrid().setToolTipValue(EMGridToolTipClient.getEMGridToolTipClient());

  }
  
	
  /**
   * Opens the extract dialog without an applet context, non-modal.
   */
  public void doExtract( Frame parent )
  {
  	doExtract(parent, null /*appletContext*/);
  }

  public void doExtract( Frame parent, AppletContext appletContext )
  {
  	doExtract( parent, appletContext, false /*modal*/ );
  }

   /**
    * Hands the dialog only the settings that were given, so a null field keeps the dialog's own
    * value. With modal false, setVisible returns at once and does not wait for the user.
    */
   public void doExtract( Frame parent, AppletContext appletContext, boolean modal )
	{
		ExtractDialog ed = new ExtractDialog(parent,
																					this,
																					appletContext);
		if (m_fileNameDefault != null)
		{
			ed.setFileNameDefault(m_fileNameDefault);
		}

		if (m_HTMLTitle != null)
		{
			ed.setHTMLTitle(m_HTMLTitle);
		}

		if (m_diboxTitle != null)
		{
			ed.setTitle(m_diboxTitle);
		}

		if (m_detailsHeader != null)
		{
			ed.setDetailsHeader(m_detailsHeader);
		}
		
		
		ed.setModal(modal);
		ed.setVisible(true);

	} // doExtract()

	public void setFileNameDefault(String fileName)
	{
		m_fileNameDefault = fileName;
	}


	public void setHTMLTitle(String title)
	{
		m_HTMLTitle = title;
	}


	public void setExtractDiboxTitle(String title)
	{
		m_diboxTitle = title;
	}


	public void setDetailsHeader(String header)
	{
		m_detailsHeader = header;
	}
	

	/**
	 * Returns the text for one cell as the grid shows it, or null when the column is hidden. A
	 * FormatPainter's format wins over the raw value. Callers that call length() on the result
	 * must pass only visible columns.
	 */
	String getCellValue(int column, int row)
	{
		if (getGrid().isColumnVisible(column))
		{
			Object get = getGrid().getDataSource().getData(column, row);
			Painter painter = getGrid().getColumnPainter( column );
			if (painter instanceof FormatPainter)
			{
				FormatPainter formatPainter = (FormatPainter)painter;
				return ( formatPainter.getFormat().format( get ) );
			}
			else
			{
				if (get instanceof String)
				{
					return ( (String)get );
				}
				else
				{
					if ((get instanceof HDataObject) &&
							(((HDataObject)get).getData() instanceof String))
					{
						return ((String)((HDataObject)get).getData());
					}
					else
					{
						// A null cell that reaches here is written as an empty string.
						return ( get == null ? "" : get.toString() );
					}
				} // if-else
			} // if-else
		}
		else
		{
			return null;
		}
	} // getCellValue (int column, int row)


	/**
	 * Extracts the contents of the multi column widget into the file specified.
	 * Only visible columns are written.
	 * 
	 * @param filename name of the file to write
	 * @param formatOption 0 for HTML, 2 for CSV, anything else for plain text
	 * @param iSelectedRows rows to extract, or null for all rows
	 * @return boolean representing success 
	 * @throws IOException 
	 */
	public boolean writeExtractFile (String filename, int formatOption, int[]iSelectedRows)
		throws IOException
	{
		//set format value for later use
		m_formatOption = formatOption;
		
		// A missing title is replaced for good and traced, so the warning text also goes into
		// later HTML extracts.
		if (m_HTMLTitle == null)
		{
			m_HTMLTitle = "*** Apps should set the title via setHTMLTitle method ***";
			
			VxxtTRACE.out(m_HTMLTitle);
		}

		BufferedWriter bfWriter = null; 
		try
		{
			File f = new File(filename);
			FileWriter fwriter = new FileWriter(f);
				
			bfWriter = new BufferedWriter(fwriter);
				
			// The option value picks the writer: 0 is HTML, 2 is CSV, and any other value, 1
			// included, gives plain text.
			if (formatHTMLOption())
			{
				saveAsHTML(bfWriter, iSelectedRows, filename);
			}
			else if (formatCSVOption())
			{
				saveAsCSV(bfWriter,iSelectedRows);
			}
			else
			{
				saveAsText(bfWriter, iSelectedRows);
			}
				
			// The HTML and CSV writers already close the stream in their finally blocks, so this
			// second close reaches a writer that is already closed.
			bfWriter.close();
				
			return true;
		}
		catch(IOException e)
		{
			try
			{
				if(bfWriter != null)
				{
					bfWriter.close();
				}
			}
			catch(IOException ex)
			{
			}
			// The file can be left partly written; the original exception is rethrown after a
			// best-effort close.
			throw e;
		}
	} // writeExtractFile

	/**
	 * Plain text layout with column widths computed first, so the header and the rows line up.
	 */
	void saveAsText( BufferedWriter bfWriter, int[] iSelectedRows )
		throws IOException
	{
		int colWidths[] = getColumnWidths(iSelectedRows);
		
		saveHeaderToFile(bfWriter, colWidths);
		saveMCWContentsToFile(iSelectedRows, bfWriter, colWidths);
	}

	/*
	 * Calculate the size of each column so we can properly
	 * format later on.  Return an integer array of column widths.
	 */
	private int[] getColumnWidths(int[] iSelectedRows)
	{
		// Widths are the larger of the header length and the longest cell among the chosen rows.
		// Hidden columns get -1, and a header that is not a String counts as width 1.
		Grid grid = getGrid(); 
		OneDDataSource tbl_one = getColumnHeader().getDataSource(); 
		TwoDDataSource tbl_two = grid.getDataSource();

		int colCount = grid.getColumnCount();
		int rowCount = getRowCount(tbl_two, iSelectedRows);
		int[] colWidth = new int[colCount];
				
		// For each column
		for (int col = 0; col < colCount; ++col)
		{
			if (grid.isColumnVisible(col))
			{
				Object obj = tbl_one.getData(col);

				if (obj instanceof String)
				{
					String val = (String) obj;
					colWidth[col] = val.length();
				}
				else
				{
					colWidth[col] = 1;     // Undecipherable header
				}
				
				// Go thru all rows looking for length of the 
				// selected rows from the selected columns
				for ( int row = 0; row < rowCount; ++row )
				{
 					String cellvalue = getCellValue(col, getCorrespRow(iSelectedRows, row));
					int length = cellvalue.length();
					if (colWidth[col] < length)
					{
						colWidth[col] = length;
					}
				}
			} 
			else
			{
				// The -1 lets the header and row writers skip this column through their colWidth >
				// 0 check.
				colWidth[col] = -1; // unused column
			} // if-else
		} // for each column

		return colWidth;
	} // getColumnWidths()



	/*
	 * Save the header portion of the multicolumnwidget
	 */
	private void saveHeaderToFile(BufferedWriter buffwriter, int[] colWidth)
		throws IOException
	{ 
		OneDDataSource tbl_one = getColumnHeader().getDataSource();
		StringBuffer tbRow =new StringBuffer();
		StringBuffer tbLine = new StringBuffer();

		for (int col = 0; col < colWidth.length; ++col)
		{
			if (getGrid().isColumnVisible(col) && colWidth[col] > 0)
			{
				Object obj = tbl_one.getData(col);
			
				if (!(obj instanceof String))
				{
					obj = "?";
				} // if
			
				tbRow.append((String)obj);
       	// Pads to width plus PADDING. For example, width 10 and header "Name" give 10 - 4 + 6 = 12
       	// spaces.
       	int freesp = colWidth[col] - ((String)obj).length()+PADDING;
				
       	if (freesp > 0)
       	{
       		for (int nn = 0; nn < freesp ;nn++)
					{
						tbRow.append(" ");
					}
				} // if

				// The underline runs across the full padded width, so it matches the row below it.
				for(int ii = 0;ii< colWidth[col]+ PADDING;ii++)
				{
					tbLine.append("-");
				}
			} // if
		} // for each cell
		buffwriter.write(tbRow.toString());
		buffwriter.newLine();
		buffwriter.write(tbLine.toString());
		buffwriter.newLine();
	} // saveHeaderToFile()() 


	/*
	 * Save the contents of the multicolumnwidget
	 */
	private void saveMCWContentsToFile( int[] iSelectedRows, BufferedWriter buffwriter, int[] colWidth)
		throws IOException
	{
		Grid grid = getGrid(); 
		TwoDDataSource tbl_two = grid.getDataSource();
		int rowCount = getRowCount(tbl_two, iSelectedRows);

		for(int rowno = 0 ;rowno < rowCount; rowno++)
		{
			StringBuffer tbRow =new StringBuffer();
			
			for (int col = 0; col < colWidth.length; ++col)
			{
				if (getGrid().isColumnVisible(col) && colWidth[col] > 0)
				{
					String cellvalue = getCellValue(col, getCorrespRow(iSelectedRows, rowno));
					// Cells normally fit because getColumnWidths measured these same rows; the cut
					// only matters if the data changed in between.
					if (cellvalue.length() > colWidth[col] )
					{
						cellvalue = cellvalue.substring(0,colWidth[col]);
					} 

					tbRow.append(cellvalue);
					int freesp = colWidth[col] - cellvalue.length()+PADDING;

					if (freesp > 0)
					{
						for (int nn = 0; nn < freesp ;nn++)
						{
							tbRow.append(" ");
						}
					} 
				} // if
			} // for each cell in current row 

			buffwriter.write(tbRow.toString());
			buffwriter.newLine();

		}
	}

	/* Save the contents of the multicolumnwidget
	 * in a csv format
	 */
	private void saveAsCSV( BufferedWriter bfWriter, int[] iSelectedRows)
		throws IOException
	{

		OneDDataSource columnLabels = getColumnHeader().getDataSource();
		// Always null here, so the row-label branches, including the one that writes through the
		// null fwriter, never run.
		OneDDataSource rowLabels = null; 

		TwoDDataSource tbl_two = getGrid().getDataSource();
		FileWriter fwriter = null;  

		try
		{

			if (rowLabels != null)
			{
					bfWriter.write( "\"\"" + ","); // first column is empty
			}
						
			// Column labels. ie header 
			for (int loop = 0; loop < columnLabels.getItemCount(); loop++)
			{
				 // Omit hidden columns 
				if (getGrid().isColumnVisible(loop))
				{
					bfWriter.write( "\"" + escapeCSV(columnLabels.getData(loop)) + "\"");
					// The comma test uses the last index, not the last visible one, so a hidden
					// final column leaves a trailing comma. Quotes inside values are doubled.
					if (loop != columnLabels.getItemCount() -1 )
					{
						bfWriter.write(",");
					}
				}
			}
			// Uses the platform line separator and falls back to "\n" when the property is not
			// set.
			bfWriter.write(System.getProperty("line.separator", "\n"));

			// Row labels and table data. ie rows of data 
			int rowCount = getRowCount(tbl_two, iSelectedRows);
			
			for (int rownum= 0; rownum < rowCount ; rownum++)
			{
				// Row labels. 
				if (rowLabels != null)
				{
					fwriter.write(rowLabels.getData(getCorrespRow(iSelectedRows, rownum)) + ",");
				}

				// Table data in current row
				for (int colnum = 0; colnum < tbl_two.getColumnCount(); colnum++)
				{
					// Omit hidden columns 
					if (getGrid().isColumnVisible(colnum))
					{

						bfWriter.write( "\"" + escapeCSV(getCellValue(colnum, getCorrespRow(iSelectedRows, rownum))) + "\"");
						
						// The same last-index comma rule as the header, so header and data rows
						// keep the same shape.
						if (colnum != tbl_two.getColumnCount() -1 )
						{
							bfWriter.write(",");
						}
					}
				}
				bfWriter.write (System.getProperty("line.separator", "\n"));
			}
		}
		finally
		{
			// Closes the caller's writer, so writeExtractFile closes it a second time.
			if (bfWriter != null)
			{
				bfWriter.close();
			}
		}
	}


	/**
	 * Save the contents of the multicolumnwidget (i.e the table headers and data)
	 * in a HTML format. 
	 *
	 * @param bfWriter 
	 * 	The BufferedWriter used for writing to disk
	 * @param iSelectedRows
	 * 	Rows to extract, or null for all rows
	 * @param filename
	 * 	Name of the file being written
	 */
	private void saveAsHTML( BufferedWriter bfWriter, int[] iSelectedRows, String filename)
			throws IOException
	{

		OneDDataSource columnLabels = getColumnHeader().getDataSource();

		TwoDDataSource tbl_two = getGrid().getDataSource();

		// The generator is created once and reused; its format is forced to HTML on every call.
		if (m_reportGenerator == null)
			m_reportGenerator = new ReportGenerator();
		
		// Set this to HTML
		m_reportGenerator.setFormatOption(0);
		try
		{
			// Header
			String header = m_reportGenerator.createReportHeader(filename,m_HTMLTitle,m_detailsHeader);
			bfWriter.write(header);

			// Title (if set)
			if(m_itemHeader != null)
			{
				String parHeader = m_reportGenerator.generateParagraph(m_itemHeader);
				bfWriter.write(parHeader);
			}
			
			// Start table
			bfWriter.write(m_reportGenerator.startTable());
			
			// Column labels. ie header 
			for (int loop = 0; loop < columnLabels.getItemCount(); loop++)
			{
				// Omit hidden columns 
				if (getGrid().isColumnVisible(loop))
				{
					// The cast fails when a column label is not a String.
					String tableHeader = m_reportGenerator.writeTableHeader((String)columnLabels.getData(loop));
					bfWriter.write(tableHeader);
				}
					
				}
			
			// Row labels and table data. ie rows of data 
			int rowCount = getRowCount(tbl_two, iSelectedRows);
			
			for (int rownum= 0; rownum < rowCount ; rownum++)
			{
				bfWriter.write(m_reportGenerator.startTableRow());
					
				// Table data in current row
				for (int colnum = 0; colnum < tbl_two.getColumnCount(); colnum++)
				{	
					if (getGrid().isColumnVisible(colnum))
						{
						String writeTableContent = m_reportGenerator.writeTableContent(getCellValue(colnum, getCorrespRow(iSelectedRows, rownum)));
						bfWriter.write(writeTableContent);
					}
				}
				bfWriter.write(m_reportGenerator.endTableRow());	
			}
			
			// End table
			bfWriter.write(m_reportGenerator.endTable());
			
			String	footer = m_reportGenerator.createReportFooter(); 
			bfWriter.write(footer);		
		}
		finally
		{
			if (bfWriter != null)
			{
				bfWriter.close();
			}
		}
	}
	
	/**
	 * The number of rows to write: the selection length, or every row of the source when the
	 * selection is null.
	 */
	private int getRowCount(TwoDDataSource tbl_two, int[] iSelectedRows)
	{
		if (iSelectedRows == null)
		{
			return tbl_two.getRowCount();
		}
		else
		{
			return iSelectedRows.length;
		}
	}
	
	/**
	 * Maps an output position to a source row. A selected index outside the source range is not
	 * checked here.
	 */
	private int getCorrespRow(int[] iSelectedRows, int rownum)
	{
		if (iSelectedRows == null)
		{
			return rownum;
		}
		else
		{
			return iSelectedRows[rownum];
		}
		
	}

	/**
	 * Doubles each double quote so the value can sit inside a quoted CSV field.
	 */
	private static String escapeCSV(Object value)
	{
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '"')
			{
				sb.append('"');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * This function returns true if the format is HTML (option 0).
	 * Formats Supported are HTML, CSV, Text
	 */
	public boolean formatHTMLOption()
	{
		return (m_formatOption == 0);
	}

	/**
	 * Convenience method to determine text report style (option 1).
	 *
	 * @return <code>boolean</code> whether it is
	 */
	public boolean formatTextOption()
	{
		return (m_formatOption == 1);
	}
	
	/**
	 * This function returns true if the format is CSV (option 2), 
	 * Formats Supported are HTML, CSV, Text
	 */

	public boolean formatCSVOption()
	{
			return (m_formatOption == 2);
	}

	/**
	 * This function will set the item header
	 */

  public void setItemHeader(String header)
  {
  	this.m_itemHeader = header;
  }
	
} // class ExtractableSpreadTable
