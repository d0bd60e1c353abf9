/*
 * Holds a workspace's editable attributes and its savepoint list. Cloning copies the simple fields
 * through the superclass clone and then replaces the savepoint list with a per-element copy.
 */
package oracle.sysman.vbo.verWkspc;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.verWkspc.VboVerWkspcPackage.VerWkspcSavepointInfo;

public class VboVerWkspcAttributes extends VboAttributesObject implements
  Cloneable
{
  String verWkspcName = "";
  String parentWkspc = "";
  String parentSp = "";
  boolean fromSp = false;
  String verWkspcDesc = "";
  boolean limitAccess;
  String limitMode = "";
  String oneWriter = "";
	
  /**
   * Each element is cast to VerWkspcSavepointInfo by cloneSavepointVector, so any other element
   * type causes a ClassCastException when cloning.
   */
  Vector m_savepointVector = new Vector();

  public Object clone()
  {
    try {
      // super.clone copies the Strings and booleans directly, but it would leave the clone sharing
      // this same Vector.
      VboVerWkspcAttributes clonedObject = (VboVerWkspcAttributes) super.clone();
      clonedObject.m_savepointVector = cloneSavepointVector();
      return clonedObject;
    } catch (CloneNotSupportedException exception) {}
    // This is reached only when the superclass clone throws CloneNotSupportedException.
    return null;
  }


  /**
   * Builds a new VerWkspcSavepointInfo for each element and copies its eight fields one by one. A
   * null list gives null, an empty list gives an empty Vector, and editing a copy leaves the
   * source unchanged.
   */
  public Vector cloneSavepointVector()
  {
    if (m_savepointVector == null)
      return null;
    int list_size = m_savepointVector.size();
    Vector resultVector = new Vector();
    for (int i = 0; i < list_size; i++) {
      VerWkspcSavepointInfo oldSavepointInfo = ((VerWkspcSavepointInfo) m_savepointVector.elementAt(i));
      VerWkspcSavepointInfo newSavepointInfo = new VerWkspcSavepointInfo();
      newSavepointInfo.name = oldSavepointInfo.name;
      newSavepointInfo.desc = oldSavepointInfo.desc;
      newSavepointInfo.type = oldSavepointInfo.type;
      newSavepointInfo.owner = oldSavepointInfo.owner;
      newSavepointInfo.position = oldSavepointInfo.position;
      newSavepointInfo.timeCreated = oldSavepointInfo.timeCreated;
      newSavepointInfo.markForRollback = oldSavepointInfo.markForRollback;
      newSavepointInfo.markForRemove = oldSavepointInfo.markForRemove;
      resultVector.addElement(newSavepointInfo);
    }
    return resultVector;
  }
}
