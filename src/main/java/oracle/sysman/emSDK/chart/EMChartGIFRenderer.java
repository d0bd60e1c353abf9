/*
 * Builds an HTML fragment that frames one chart image in a table. The table has a title row with
 * corner images and a help icon, a body row holding the chart image, and a bottom row with corner
 * images. A centre block and a no-cache META header follow the table. Each image path is
 * EMChart.GIF_DIRECTORY followed directly by a file name, and the chart image reference passed in
 * becomes the chart img src as given.
 */
package oracle.sysman.emSDK.chart;

import java.io.ByteArrayOutputStream;

public class EMChartGIFRenderer
{
   private String m_html;
   private ByteArrayOutputStream m_gif;
   private String m_imageReference;
   private EMChart m_chart;


   public String generateChartHtml(String chartImageReference) throws Exception
   {
      // gif directory

      String gifDir = EMChart.GIF_DIRECTORY;

      // Build the chart html code
      StringBuffer htmlChartContent = new StringBuffer();
      
      // The outer table's width attribute is written from this value, so it reads width="0".
      int width = 0;
      // Main table layout (1 row, 1 column)
      htmlChartContent.append("<table width=\""+width+"\" border=\"0\" height=\"0\">\n");

      // Row 1
      htmlChartContent.append("\t<tr> \n");

      // Row 1 - Cell 1
      htmlChartContent.append("\t\t<td valign=\"top\"> \n");

      // Tiny linebreak above the title bar
      htmlChartContent.append("\t\t\t<small><br></small>\n");

      // Title bar table
      htmlChartContent.append("\t\t\t<TABLE  width=\"100%\" cellspacing=0 cellpadding=0 border=0>\n");
      
      // Title row: left corner image, an empty 98% title cell, the help icon cell, then the right
      // corner image.
      htmlChartContent.append("\t\t\t\t\t<TR>\n");
      // The directory is joined to the file name with no separator added, so GIF_DIRECTORY needs
      // its own trailing slash; a directory of /images/ yields /images/FFFFFFTL.gif.
      htmlChartContent.append("\t\t\t\t\t\t<td width=\"1%\" valign=top align=left bgcolor=\"#CCCC99\"><img src=\""+gifDir+"FFFFFFTL.gif\" width=5 height=5></TD>\n");
      htmlChartContent.append("\t\t\t\t\t\t<td width=\"98%\" align=left valign=center bgcolor=\"#CCCC99\">\n");
      htmlChartContent.append("\t\t\t\t\t\t</td>\n");
         // Help icon cell
         htmlChartContent.append("\t\t\t\t\t\t<td bgcolor=\"#CCCC99\">\n");

         // Link/icon
         String link = "get_help_link";
         htmlChartContent.append("\t\t\t\t\t\t\t<a href=\""+link+"\">\n");
         // Help icon graphic
         htmlChartContent.append("\t\t\t\t\t\t\t<img align=right border=0 src=\""+gifDir+"helpsmall.gif\" alt=\"Advice\"></a>\n");
         htmlChartContent.append("\t\t\t\t\t\t</td>\n");
	  htmlChartContent.append("\t\t\t\t\t\t<TD width=\"1%\" valign=top align=right bgcolor=\"#CCCC99\"><img src=\""+gifDir+"FFFFFFTR.gif\" width=5 height=5></TD>\n");
      htmlChartContent.append("\t\t\t\t\t</TR>\n");

      // Body row: a 1% spacer image, the chart cell, a 90% info cell holding only a small break,
      // then a two-column bar one pixel high.
      htmlChartContent.append("\t\t\t\t\t<TR>\n");

      // Bar graphic on left
      htmlChartContent.append("\t\t\t\t\t\t<td width=\"1%\" valign=top align=left bgcolor=\"#F7F7E7\"><img src=\""+gifDir+"blank.gif\" width=5 height=5></TD>\n");
      // Cell with the chart graphic
      htmlChartContent.append("\t\t\t\t\t\t<td width=\"10%\" bgcolor=\"#F7F7E7\" >\n");
      // Nested table for padding
      htmlChartContent.append("\t\t\t\t\t\t\t<TABLE  border=0></TABLE>\n");
      // Chart graphic
      htmlChartContent.append("\t\t\t\t\t\t\t<img src=\""+chartImageReference+"\" border=0></a>\n");
      htmlChartContent.append("\t\t\t\t\t\t</td>\n");

      // Info cell
      htmlChartContent.append("\t\t\t\t\t\t<td width=\"90%\" align=left valign=\"top\" bgcolor=\"#F7F7E7\" > \n");
      // Tiny linebreak below nested table
      htmlChartContent.append("\t\t\t\t\t\t\t<small><br></small>\n");
      htmlChartContent.append("\t\t\t\t\t\t</td>\n");

      // Bar spanning 2 cells
      htmlChartContent.append("\t\t\t\t\t\t<TD colspan=2 bgcolor=\"#F7F7E7\" height=1 width=98%><IMG SRC=\""+gifDir+"blank.gif\" border=0 height=1 width=1></TD>\n");
      htmlChartContent.append("\t\t\t\t\t</tr>\n");

      // Bottom row mirrors the title row, with bottom-left and bottom-right corner images around a
      // two-column bar one pixel high.
      htmlChartContent.append("\t\t\t\t\t<TR>\n");

      // Bottom left corner
      htmlChartContent.append("\t\t\t\t\t\t<TD bgcolor=\"#F7F7E7\" width=\"1%\" align=LEFT valign=BOTTOM><IMG SRC=\""+gifDir+"FFFFFFBL.gif\" width=5 height=5 border=0></TD>\n");

      // Bottom bar
      htmlChartContent.append("\t\t\t\t\t\t<TD colspan=2 bgcolor=\"#F7F7E7\" height=1 width=2%><IMG SRC=\""+gifDir+"blank.gif\" border=0 height=1 width=1></TD>\n");

      //bottom right corner
      htmlChartContent.append("\t\t\t\t\t\t<TD bgcolor=\"#F7F7E7\" width=\"1%\" align=right valign=BOTTOM><IMG SRC=\""+gifDir+"FFFFFFBR.gif\" width=5 height=5 border=0></TD>\n");

      htmlChartContent.append("\t\t\t\t\t</TR>\n");
      // End chart/description cell table
      htmlChartContent.append("\t\t\t</table>\n");

      // End cell
      htmlChartContent.append("\t\t</td>\n");
      // End row
      htmlChartContent.append("\t</tr>\n");
      // End table
      htmlChartContent.append("</table>\n");

      // The centre and HEAD blocks are appended after the closing table tag, so they come last in
      // the returned string.
      htmlChartContent.append("<center>\n");

      htmlChartContent.append("</center>\n");

      htmlChartContent.append("<HEAD>\n");
      htmlChartContent.append("<META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NO-CACHE\">\n");
      htmlChartContent.append("</HEAD>\n");
         
      htmlChartContent.append("</center>\n");
      // Returns the built string; none of the instance fields are set or read here.
      return htmlChartContent.toString();
   }
}
