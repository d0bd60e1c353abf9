/*
 * Inserts the lines of one file just before the first closing tag of a given element in an XML
 * file, working line by line rather than parsing XML. insert writes the result to a .bak file
 * beside the original through copyUntilEndTag, appendFileToPW and copyRest in that order, then
 * passes the .bak file and the original to TargetInstaller.fileRename.
 */
package oracle.sysman.emSDK.conf;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class XmlInserter {

  
  public static void insert(String xmlFile, String insertFile, String outerTag) throws IOException
  {            
    // Only the first occurrence of this literal text counts; outerTag "targets" searches for
    // "</targets>".
    String searchTag = "</" + outerTag + ">";
    
    File xmlF = new File(xmlFile);
    File xmlBakF = new File(xmlFile + ".bak");
    File insertF = new File(insertFile);
    
    if (!xmlF.exists())
    {
      throw new FileNotFoundException(TargetInstaller.getMessage("FILE_NOT_FOUND",
        xmlFile));
    }
    
    if (!insertF.exists())
    {
      throw new FileNotFoundException(TargetInstaller.getMessage("FILE_NOT_FOUND",
          insertFile));
    }
    
    // A leftover .bak file is removed first; a failed delete is reported as not writeable.
    if (xmlBakF.exists() && !xmlBakF.delete())
    {
      throw new IOException(TargetInstaller.getMessage(
        "FILE_NOT_WRITEABLE", xmlBakF
          .getPath()));
    }

    // PrintWriter hides write errors, so checkError after close is what detects a failed write.
    // Lines come out with the platform line separator, and both reading and writing use the
    // default charset.
    PrintWriter pw = new PrintWriter(new FileOutputStream(xmlBakF),true);
    try
    {
      FileInputStream xmlfis = new FileInputStream(xmlF);   
      BufferedReader xmlFRdr = new BufferedReader(new InputStreamReader(
        xmlfis));
      try
      {
        String endLine = copyUntilEndTag(xmlFRdr, pw, xmlF.getPath(),
          searchTag);
        appendFileToPW(pw, insertF);
        copyRest(xmlFRdr, pw, endLine);
      } 
      finally
      {
        try
        {
          xmlFRdr.close();
        } catch (IOException e)
        {
        }
      }
    } finally
    {
      pw.close();
    }

    if (pw.checkError())
    {
      throw new IOException(TargetInstaller.getMessage(
        "FILE_NOT_WRITEABLE", xmlBakF.getPath()));
    }
    
    TargetInstaller.fileRename(xmlBakF, xmlF);
  }
  
  /**
   * The line holding the tag is split: text before it is printed as its own line and the rest is
   * returned. For "  <t/></targets>" the output gets "  <t/>" and "</targets>" is returned; a tag
   * at the start of a line prints an empty line. Reaching end of input first throws NO_END_TAG.
   */
  private static String copyUntilEndTag(BufferedReader rdr, PrintWriter pw, String filename, String searchTag) throws IOException 
  {
    String line = null;
    
    int startPos = -1;
    while ( ((line = rdr.readLine()) != null) && 
            ((startPos = line.indexOf(searchTag)) == -1) )
    {
      pw.println(line);
    }
    if (line == null) 
    {
      throw new IOException(TargetInstaller.getMessage("NO_END_TAG",
        searchTag, filename));
    }
    
    // write first half of line to output file
    pw.println(line.substring(0, startPos));
    
    // return second half of line
    return line.substring(startPos);
  }
  
  private static void copyRest(BufferedReader rdr, PrintWriter pw, String endLine) throws IOException 
  {
    // The returned tag remainder goes on a fresh line after the inserted content.
    pw.println(endLine);
    String line = null;
    
    while ( (line = rdr.readLine()) != null )
    {
      pw.println(line);
    }
  }

  private static void appendFileToPW(PrintWriter pw, File appendF) throws IOException 
  {
    FileInputStream fis = null;
    BufferedReader fRdr = null;
    try
    {
      fis = new FileInputStream(appendF);
      fRdr = new BufferedReader(new InputStreamReader(fis));
      String line = null;
      while ((line = fRdr.readLine()) != null)
      {
        pw.println(line);        
      }
    }  finally
    {
      // Closing the reader also closes the underlying stream opened above.
      if (fRdr != null)
      {
        try
        {
          fRdr.close();
        }
        catch (IOException ioe)
        {       
        }
      }
    }
  }
}
