package oracle.sysman.vxx;

/**
 * A VxxPropertiesFilter interface used to filter && control
 * the contents of a VxxProperties object.
 */

public interface VxxPropertiesFilter
{
   /**
    * Returns true when the named property should be kept.
    */
   public boolean
   accept(String name); 
}
