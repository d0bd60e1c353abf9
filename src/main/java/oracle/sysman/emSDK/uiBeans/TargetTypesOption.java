/*
 * Describes which target types a search shows: a list of types to include, a list to exclude and a
 * flag for showing all types. The no-argument constructor leaves both lists null with the flag
 * set; the other constructor and the setters store the values as given.
 */
package oracle.sysman.emSDK.uiBeans;

import java.util.ArrayList;

/**
 * Defines the target types to either include or exclude, or whether to
 * show all target types.
 */
 
public class TargetTypesOption
{
    private ArrayList targetTypes;
    private ArrayList excludeTypes;
    
    private boolean showAllTargetTypes;
    
    public TargetTypesOption()
    {
      this.targetTypes = null;
      this.excludeTypes = null;
      this.showAllTargetTypes = true;
    }
    
    public TargetTypesOption(ArrayList targetTypes, ArrayList excludeTypes, boolean showAllTargetTypes)
    {
      this.targetTypes = targetTypes;
      this.excludeTypes = excludeTypes;
      this.showAllTargetTypes = showAllTargetTypes;
    }
    
    public void setTargetTypes(ArrayList targetTypes)
    {
      this.targetTypes = targetTypes;
    }
    
    public ArrayList getTargetTypes()
    {
      return targetTypes;
    }
    
    /**
     * Writes the same field that getExcludeTypes reads, despite the differing names.
     */
    public void setExcludeTargetTypes(ArrayList excludeTypes)
    {
      this.excludeTypes = excludeTypes;
    }
    
    public ArrayList getExcludeTypes()
    {
      return excludeTypes;
    }
    
    public void setShowAllTargetTypes(boolean showAllTargetTypes)
    {
      this.showAllTargetTypes = showAllTargetTypes;
    }
    
    public boolean showAllTargetTypes()
    {
      return this.showAllTargetTypes;
    }
}
