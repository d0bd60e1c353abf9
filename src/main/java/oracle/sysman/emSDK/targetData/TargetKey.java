package oracle.sysman.emSDK.targetData;

/**
 * Keeps track of a target's name and type.
 */

public class TargetKey {
  
  /**
   * Constructor
   *
   * @param  targetName		Name of the target
   * @param  targetType		Type of the target
   */
  public TargetKey(String targetName, String targetType) {
    setTargetType(targetType);
    setTargetName(targetName);
  }
  
  
  /**
   * Sets the target name
   *
   * @param  target_name
   */
  public void setTargetName(String target_name) {
    m_name = target_name;
  }
  
  
  /**
   * Returns the target name
   *
   * @return  String		The name of this target
   */
  public String getTargetName() {
    return m_name;
  }
  
  
  /**
   * Sets the target type
   *
   * @param  target_type
   */
  public void setTargetType(String target_type) {
    m_type = target_type;
  }
  
  
  /**
   * Returns the target type
   *
   * @return  String		The type of this target
   */
  public String getTargetType() {
    return m_type;
  }
  
  
  /**
   * Compares the target name and type to another TargetKey
   *
   * @param  obj
   *
   * @return  boolean  True if names and target types match.
   */
  public boolean equals(Object obj) {
    // Object.equals is identity, so this is a shortcut for the same instance.
    if (super.equals(obj)) return true;
    if (!(obj instanceof TargetKey)) return false;
    return equals((TargetKey)obj);
  }
  
  
  /**
   * Compares the target name and type to another TargetKey
   *
   * @param  tk
   *        TargetKey
   *
   * @return  boolean    True if names and target types match.
   */
  public boolean equals(TargetKey tk) {
    // A null name or type throws NullPointerException here. hashCode tolerates nulls, but equality
    // does not.
    if (tk.getTargetName().equals(getTargetName()) &&
	tk.getTargetType().equals(getTargetType())) {
      return true;
    }
    return false;
  }
  
  
  /**
   * Lets a hashing collection hash this key object.
   *
   * @return  int 
   */
  public int hashCode() {
    if ((getTargetName() == null) && (getTargetType() == null)) {
      return 0;
    }
    else if (getTargetName() == null) {
      return getTargetType().hashCode();
    }
    else if (getTargetType() == null) {
      return getTargetName().hashCode();      
    }
    
    // Swapping name and type gives the same hash, because XOR is symmetric; equals still tells the
    // two keys apart.
    return getTargetName().hashCode() ^ getTargetType().hashCode();
  }
  
  
  /**
   * Both fields start empty rather than null, but the setters accept null.
   */
  private String m_name = "";
  private String m_type = "";
}
