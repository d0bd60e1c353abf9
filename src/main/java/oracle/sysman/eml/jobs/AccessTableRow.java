/*
 * Holds one access-table entry: name, type, access level, plus changed and selected flags. Only
 * the four-argument constructor sets isChanged; the others leave both flags false.
 */
package oracle.sysman.eml.jobs;

public class AccessTableRow
{
  protected String name;
  protected String type;
  protected String accessLevel;
  protected boolean isChanged;
  protected boolean isSelected;
  
  public AccessTableRow(String Name, String Type, String AccessLevel, 
                        boolean IsChanged)
  {
    name = Name;
    type = Type;
    accessLevel = AccessLevel;
    isChanged = IsChanged;
    isSelected = false;
  }
  
  public AccessTableRow()
  {
    name = null;
    type = null;
    accessLevel = null;
  }

  public AccessTableRow(String Name)
  {
    name = Name;
    type = null;
    accessLevel = null;
  }
  
  /**
   * Compares names only, so rows differing just in type or level count as equal.
   */
  public boolean equals(Object obj)
  {
    if ( name.equals( ((AccessTableRow)obj).name ))
      return true;
    else
      return false;
  }

}
