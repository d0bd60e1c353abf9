/*
 * Parses and rebuilds comma-separated lists held in raw ArrayLists of strings. addStringToList
 * splits on commas and trims each piece; convertToList, checkArrayList and
 * diskGroupNameManipulator all build on it. listToString joins results back with bare commas, and
 * duplicates are dropped as items are added.
 */
package oracle.sysman.assistants.util.deconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class StringUtil
{
  /**
   * True for null, empty or whitespace-only text; "  " gives true and " a " gives false.
   */
  public static boolean isEmpty(String s)
  {
    if(s != null && (s == null || s.trim().length() != 0)) return false;
    else return true;  
  }
  
  /**
   * Returns 1 when any name in the comma list is missing from list, else 0. For example, list [a,
   * b] with "a, c" gives 1, and a null or blank string gives 0.
   */
  public static int checkArrayList(ArrayList list, String elements)
  {
    ArrayList tmpList = convertToList(elements);
    
    if(tmpList == null || (tmpList != null && tmpList.size() == 0))
    {
      return 0;
    }
    
    for(int i=0; i < tmpList.size(); i++)
    {
      if(!list.contains(tmpList.get(i)))
      {
        return 1;
      }  
    }
    
    return 0;
  }
  
  public static ArrayList convertToList(String elements)
  {
    ArrayList lst = new ArrayList();
    addStringToList(lst, elements);
    return lst;
  }
  
  /**
   * StringTokenizer skips empty pieces between adjacent commas, so "a,,b , a" adds a and b once
   * each.
   */
  public static void addStringToList(ArrayList lst, String elements)
  {
    if(lst == null)
    {
      lst = new ArrayList();
    }
    
    if(elements == null || (elements != null && elements.trim().length() <= 0))
    {
      return;
    }
    
    StringTokenizer tok = new StringTokenizer(elements, ",");

    String item;
    
    if(tok == null)
    {
      return;
    }
    
    while(tok.hasMoreElements())
    {
      item = (String)tok.nextElement();

      if(item != null && item.length() > 0)
      {
        item = item.trim();
        
        if(lst.contains(item))
        {
          continue;
        }
        
        lst.add(item);
      }
    }
  }

  public static void addStringArrayToList(ArrayList lst, String[] elements)
  {
    if(elements == null || (elements != null && elements.length <= 0))
    {
      return;
    }
    
    for(int i=0; i < elements.length; i++)
    {
      if(elements[i] != null && elements[i].length() > 0 && !lst.contains(elements[i]))
      {
        lst.add(elements[i]);
      }
    }
  }
  
  /**
   * Null or empty input gives the empty string, and [DATA, FRA] becomes "DATA,FRA".
   */
  public static String listToString(ArrayList lst)
  {
    String str = "";
    
    if(lst == null || (lst != null && lst.size() <= 0))
    {
      return str;
    }
    
    str = (String)lst.get(0);
    
    for(int i=1; i < lst.size(); i++)
    {
      str = str + "," + (String)lst.get(i);
    }
    
    return str;
  }
  
  /**
   * With true, each name gains a leading "+" unless it has one; with false, one leading "+" is
   * removed. For example, "DATA, +FRA" becomes "+DATA,+FRA" or "DATA,FRA".
   */
  public static String diskGroupNameManipulator(String elements, boolean addAdditionalChar)
  {
    ArrayList arrDiskGroup = convertToList(elements);
    String arrDiskGroupName;
    Iterator it = arrDiskGroup.iterator();
    ArrayList newDiskGroups = new ArrayList();
    
    while(it.hasNext())
    {
      arrDiskGroupName = (String)it.next();
      
      if(arrDiskGroupName == null)
      {
        continue;
      }
      
      if(addAdditionalChar)
      {
        newDiskGroups.add((arrDiskGroupName.startsWith("+"))?arrDiskGroupName:"+"+arrDiskGroupName);
      }
      else
      {
        newDiskGroups.add((arrDiskGroupName.startsWith("+"))?arrDiskGroupName.substring(1, arrDiskGroupName.length()):arrDiskGroupName);
      }
    }
    
    return StringUtil.listToString(newDiskGroups);
  }
}
