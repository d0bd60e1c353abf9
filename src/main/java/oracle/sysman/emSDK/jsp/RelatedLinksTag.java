/*
 * Tag that builds a header titled with the client-localized RELATED_LINKS string from the SDKUIMsg
 * bundle. When the request carries a non-empty ArrayList of Link objects under the related-links
 * attribute, the links are sorted by text with a collator for the client locale. They are then
 * dealt round-robin into three top-aligned, equal-width columns of a full-width table. With no
 * links, the header is returned with only its title.
 */
package oracle.sysman.emSDK.jsp;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class RelatedLinksTag extends BaseUINodeTag 
{

  /**
   * Orders Link objects by their text using the collator. setCollator must be called before
   * compare, because compare uses the collator field directly.
   */
  private class LinkComparator implements Comparator
  {
    private Collator  c;

    private void setCollator(Collator c)
    {
      this.c  =  c;
    }

    /**
     * Compares Link objects by their text.
     */
    public int compare(Object o1, Object o2)
    { 
      String   s1, s2; 

      s1 = ((Link)o1).getText();
      s2 = ((Link)o2).getText();
      return c.compare(s1, s2);
    }
  
    /**
     * Every LinkComparator is equal to every other, since they differ only in their collator.
     */
    public boolean equals(Object obj)
    {
      return(obj instanceof LinkComparator);
    }
  }


  protected MutableUINode createUINode()
  {
    HeaderBean header;  

    header = new HeaderBean();
    
    getPageContext().getServletContext();
    ServletRequest request = getPageContext().getRequest();
    // The same client locale drives both the bundle lookup and the sort order.
    Locale    clientLocale = NLSUtil.getClientLocale((HttpServletRequest)request);
    // loaded lazily on first use
    if (sdkUiMsgClass == null)
      sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg");
    ResourceBundle bundle = 
      ResourceBundle.getBundle(sdkUiMsgClass.getName(),clientLocale);

    String val = bundle.getString("RELATED_LINKS");
    header.setText(val);


    // The attribute must be an ArrayList, and every element must be a Link, or copying the list
    // into a Link[] throws ArrayStoreException.
    ArrayList rellinks =
      (ArrayList)request.getAttribute("oracle.sysman.emSDK.svlt.RelatedLinks");

    // A null or empty list leaves the header with no children.
    if ((rellinks == null) || (rellinks.size() <= 0)) {} 
    else {

      Link[] array = new Link[rellinks.size()];
      rellinks.toArray(array);
      Collator        collator = Collator.getInstance(clientLocale);
      LinkComparator lc      = new LinkComparator();
      lc.setCollator(collator);

      
      Arrays.sort(array, lc);   
      

      TableLayoutBean tlb = new TableLayoutBean();
      tlb.setWidth("100%");

      header.addIndexedChild(tlb);

      RowLayoutBean rowbean = new RowLayoutBean();
      rowbean.setWidth("100%");

      tlb.addRowLayout(rowbean);
      CellFormatBean cell;
      // One vertical stack per column; the three cells are separated by 8x8 spacers.
      StackLayoutBean[] sls = new StackLayoutBean[3]; 

      cell = new CellFormatBean();
      cell.setWidth("33%");
      cell.setVAlign("top");

      rowbean.addIndexedChild(cell);

      sls[0] = new StackLayoutBean();
      cell.addIndexedChild(sls[0]);
      rowbean.addIndexedChild(new SpacerBean(8,8)); 
        
      cell = new CellFormatBean();
      cell.setWidth("33%");
      cell.setVAlign("top");
      
      rowbean.addIndexedChild(cell);

      sls[1] = new StackLayoutBean();
      cell.addIndexedChild(sls[1]); 
      rowbean.addIndexedChild(new SpacerBean(8,8)); 

      cell = new CellFormatBean();
      cell.setWidth("33%");
      cell.setVAlign("top");

      rowbean.addIndexedChild(cell);

      sls[2] = new StackLayoutBean();
      cell.addIndexedChild(sls[2]);

      int i;
      // The column is i%3. With seven sorted links, column 0 gets links 0, 3 and 6, column 1 gets
      // 1 and 4, and column 2 gets 2 and 5, so reading across each row keeps the sorted order.
      for (i=0;i< array.length;i++) {
        int   index  = i%3; 
        LinkBean link = new LinkBean(array[i].getText(),
                                  array[i].getDestination());
        sls[index].addIndexedChild(link);
      }
      
    }    
   
    return header;
  }

  private static Class sdkUiMsgClass;

  /**
   * Turns a missing class into NoClassDefFoundError so that createUINode needs no checked
   * handling.
   */
  static Class loadClass(String className)
  {
    try
    {
      return(Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
