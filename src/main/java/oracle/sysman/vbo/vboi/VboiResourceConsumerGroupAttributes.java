package oracle.sysman.vbo.vboi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage.VboiResourceConsumerGroupMember;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Fields are package-private and never null after construction or deserialization.
 */
public class VboiResourceConsumerGroupAttributes extends VboAttributesObject
  implements Cloneable  {
  /**
  * Consumer Group Name.
  */
  String groupName;

  /**
  * Consumer Group CPU method.
  */
  String cpuMethod;

  /**
  * Consumer Group Description.
  */
  String description;

  /**
  * Consumer Group Status.
  */
  boolean status;

  /**
  * Consumer Group Mandatory.
  */
  boolean mandatory;

  /**
  * Consumer Group State.
  */
  boolean state;

  /**
  * Consumer Group Members.
  */
  Vector groupMembers;

  public VboiResourceConsumerGroupAttributes() {

    setDefault();
  }

  // Sets all fields to their default value
  private void setDefault() {
    groupName = "";
    cpuMethod = "";
    description = "";
    status = false;
    mandatory = false;
    state = false;
    groupMembers = new Vector();

  }

  /**
   * Java serialization does not run the constructor. Calling setDefault first means any field
   * missing from the stream ends up "" or an empty Vector instead of null.
   */
  private void readObject(ObjectInputStream s) throws
    ClassNotFoundException, IOException {
    // Set this Object to its default value
    // before reading
    setDefault();
    // Call default method
    s.defaultReadObject();
  }
  public Object clone() {
    try {
        // Call super class cloner
        VboiResourceConsumerGroupAttributes c =  (VboiResourceConsumerGroupAttributes) super.clone();

        // Copy each group member into a new list
        int size = groupMembers.size();
        c.groupMembers = new Vector();

        // Each member is rebuilt, so changes to the clone's members leave the original untouched.
        // Only userId, isInitialGroupOfUser and adminOption are copied.
        for(int i=0;i<size;i++)
        {
          VboiResourceConsumerGroupMember dbMember = (VboiResourceConsumerGroupMember)(groupMembers.elementAt(i));

          VboiResourceConsumerGroupMember member = new VboiResourceConsumerGroupMember();
          member.userId = dbMember.userId;
          member.isInitialGroupOfUser = dbMember.isInitialGroupOfUser;
          member.adminOption = dbMember.adminOption;
          c.groupMembers.addElement(member);
        }

        return c;
    } catch(CloneNotSupportedException e) {
        // unlikely
        return null;
    }

  }
  /**
   * state and groupMembers are not traced.
   */
  public void print()
  {
    VxxtTRACE.out("groupName: "+groupName);
    VxxtTRACE.out("cpuMethod: "+cpuMethod);
    VxxtTRACE.out("description: "+description);
    VxxtTRACE.out("status: "+status);
    VxxtTRACE.out("mandatory: "+mandatory);
  }


}
