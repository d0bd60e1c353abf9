package oracle.sysman.emd.fetchlets;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
*  A generic file scan Class
*
*  The fetchlet accepts the following as required parameters:
*    filename     - file name to scan
*    pattern   - the String pattern to search for
*
*  The fetchlet can also accept optional parameters:
*    line_number   - offset (number of lines) from the beginning of file
*    file_offset   - offset of bytes from the beginning of file
*
*  If there are no optional parameters  start the scanning form the beginning of the file
*  file_offset value has the priority over the line_number
*
*  The fetchlet can limit the number of matching records by the NUMROWS parameter
*/

public class FileScanFetchlet implements Fetchlet
{
  /**
  *  Required Parametrs
  */
   // the file name to read
  public static final String FILE_NAME    = "filename";
   // the pattern to match a string    
  public static final String PATTERN_NAME = "pattern";
   // optional parameters
   // the starting line number or (-1)
  public static final String LINENUM_NAME = "line_number";
   // the starting offset in bytes or (-1)
  public static final String FOFFSET_NAME = "file_offset";
   // optional integer parameter:
   // how many rows to retrieve, -1 any number, can be more then 1
  public static final String NUMROWS_NAME   = "NUMROWS";

  private static Category s_log = 
    Category.getInstance("oracle.sysman.emd.fetchlets.FileScanFetchlet");


 /**
  * Returns the metric data
  * @param metricData a Properties object containing
  *        metricData.getProperty("filename",      filename)
  *        metricData.getProperty("pattern", pattern)
  * @return A MetricResult object containing metric data retrieved
  * @throws FetchletException if an error is encountered during the
  *         fetchlet call.
  */

  public MetricResult getMetric(Properties metricData)
       throws FetchletException
  {
    MetricResult tbl = new MetricResult();
    RandomAccessFile rafile = null;
    
    try
    {
      // --- check input
      String filename = null;
      if ((filename = metricData.getProperty(FILE_NAME))==null)
         throw new MissingParameterException("Missing parameter ("
                                             +FILE_NAME+")");
      String pattern = null;
      if ((pattern = metricData.getProperty(PATTERN_NAME))==null)
         throw new MissingParameterException("Missing parameter ("
                                             +PATTERN_NAME+")");

      // -- check optional parameter
      String numStr = null;
      long lineNum = -1;
      long foffset = -1;
      if ((numStr = metricData.getProperty(LINENUM_NAME))!=null)
      {
        try
        {
           lineNum = Long.parseLong(numStr);
        }
        catch(NumberFormatException ne)
        {
          throw new MissingParameterException("line_number not a number");
        }
        if (lineNum<0)
           throw new MissingParameterException("line_number < 0");
      }
     
      if ((numStr = metricData.getProperty(FOFFSET_NAME))!=null)
      {
        try
        {
           foffset = Long.parseLong(numStr);
        }
        catch(NumberFormatException ne)
        {
          throw new MissingParameterException("file_offsetis not a number");
        }
        if (foffset<0)
           throw new MissingParameterException("file_offset< 0");
      }

      // -  additional number of records
      int numRows = -1;
      if ((numStr = metricData.getProperty(NUMROWS_NAME))!=null)
      {
        try
        {
           numRows = Integer.parseInt(numStr);
        }
        catch(NumberFormatException ne)
        {
          throw new MissingParameterException("NUMROWS not a number");
        }
        // Zero or negative NUMROWS is rejected, so the loop limit is either -1 for no limit or a
        // positive count.
        if (numRows<=0)
           throw new MissingParameterException("NUMROWS <= 0");
      }

      // --- scan the file and add all records to the response
      // each record is: {Strinhg, LineNumber}
      rafile = new RandomAccessFile(filename, "r");
      scanFile(rafile, pattern, lineNum, foffset, numRows, tbl);
    }
    catch (FetchletException fe)
    {
      throw fe;
    }
    catch (Throwable t)
    {
      // Any other failure, such as a missing file, is wrapped together with the rows already
      // collected.
      throw new FetchletException(t,tbl);
    }
    finally
    {
      try
      {
        // rafile is still null if the parameter checks threw; the NullPointerException from close
        // is then caught here and not logged.
        rafile.close();
      }
      catch (Throwable tt)
      {
        if (rafile != null && 
            s_log.isEnabledFor(Priority.ERROR))
          s_log.error (tt.getMessage(), tt);
      }
    }

    return tbl;
  }



  private void scanFile(RandomAccessFile inFile,
                        String ptrn, 
                        long lineNum,
                        long foffset,
                        int maxRows,
                        MetricResult tbl) 
          throws IOException, FetchletException
  {
       if(s_log.isDebugEnabled())
       {
         s_log.debug(new StringBuffer().append("lineNum = ").append(lineNum).toString());
         s_log.debug(new StringBuffer().append("foffset = ").append(foffset).toString());
       }
      // if offset is known - just seek
      if (foffset >= 0)
      {
        // check that it exists
        if (inFile.length()<foffset)
           throw new FetchletException("file_offset is too large");

        inFile.seek(foffset);
        // A byte offset gives no line count, so line numbers reported after a seek are relative to
        // that offset, counting from 1.
        if (lineNum <0)
           lineNum = 0;
      }

      else
      if (lineNum > 0)
      {
        // need to scan the file to count to line number "lineNum"
        String tempStr = null;
        long i = 0;
        // count the lines
        while (i < lineNum)
        {
          tempStr = inFile.readLine();
          if (tempStr == null)
             throw new FetchletException("line_number is too large");
          ++i;
        }

        // make sure that you  counted ALL of line_number - last one is complete
        foffset = inFile.getFilePointer();
        // readLine also returns a final line with no terminator, so counting lineNum lines can end
        // mid-line; the byte before the pointer must be a line end.
        if (!checkEndLine(inFile,foffset))
            throw new FetchletException("line_number is too large");
      }
      // here a start from scratch - offset and number of lines are 0
      else
      {
        lineNum = 0;
        foffset = 0;
      }
        
    // ready to start - here line and offset have correct values
    // we are at the right position
    String tempStr = null;
    ValueRow row = null;

    // usually loop ends by EOF
    long prev_off = foffset;
    boolean isLastLine = false;
    // maxRows starts at -1 when NUMROWS is absent, so decrementing never reaches 0 and the loop
    // runs to end of file; with NUMROWS of 3 it stops after the third match.
    while ((maxRows != 0) &&
           (tempStr = inFile.readLine()) != null)
    {
       if(s_log.isDebugEnabled())
       {
         s_log.debug(new StringBuffer().append("in loop tempStr = ").append(tempStr).toString());
         s_log.debug(new StringBuffer().append("in loop lineNum = ").append(lineNum).toString());
         s_log.debug(new StringBuffer().append("in loop foffset = ").append(foffset).toString());
       }
        isLastLine = false;
        lineNum++;

        // check for string inMatch in current row
        int i = tempStr.indexOf(ptrn);
        // Plain substring match, not a regular expression; an empty pattern matches every line.
        if( i >= 0)
        {
          // yes, the match ound, the string and the line number
          row = tbl.addValueRow();
          row.setValue(0, tempStr);
          row.setValue(1,""+lineNum);
          maxRows--;
          isLastLine = true;
        }
        // next row
        prev_off = foffset;
        foffset = inFile.getFilePointer();
    }
       if(s_log.isDebugEnabled())
       {
         s_log.debug(new StringBuffer().append("lineNum = ").append(lineNum).toString());
         s_log.debug(new StringBuffer().append("foffset = ").append(foffset).toString());
       }

     
    // end of file is reached - adjust the values: is ther an empty lines at the end?
    // check if last line was completed
    boolean isComplete = false;
    // A loop that read at least one line leaves foffset past prev_off; if the byte before foffset
    // is not '\n' or '\r', the last line had no terminator, so it is not counted and the next
    // offset falls back to its start, where the next scan will read it again.
    if (foffset > prev_off) 
    {
       isComplete = checkEndLine(inFile,foffset);
       if (!isComplete)
         {
            lineNum--;
            foffset = prev_off;
         }
    }
       if(s_log.isDebugEnabled())
       {
         s_log.debug(new StringBuffer().append("lineNum = ").append(lineNum).toString());
         s_log.debug(new StringBuffer().append("foffset = ").append(foffset).toString());
       }

   // adding END OF FILE line
    if ( isComplete || !isLastLine)
      row = tbl.addValueRow();
     // end anyway  - empty string - EOF
    row.setValue(0, "");
    row.setValue(1,""+lineNum);

   // adding line about next offset - empty string - OFFSET
    row = tbl.addValueRow();
    row.setValue(0, "");
    row.setValue(1,""+foffset); 
  }

  private boolean checkEndLine(RandomAccessFile inFile,long foffset)
          throws IOException
  {
    // Called only with foffset of at least 1 here, so seeking to foffset-1 stays inside the file;
    // the single byte read also leaves the pointer back at foffset.
    inFile.seek(foffset-1);
    byte[] barr = new byte[1];
    inFile.read(barr);
    String end = new String(barr);
       if(s_log.isDebugEnabled())
       {
         s_log.debug(new StringBuffer().append("end = ").append((barr[0]&0XFF)).toString());
       }
    // A lone "\r" counts as a line end, matching readLine, which treats "\r", "\n" and "\r\n" as
    // terminators.
    return end.equals("\n") || end.equals("\r");
    
  }
}
