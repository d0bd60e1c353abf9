/*
 * Holds redo log members as a Vector that can be looked up by position or by each member's
 * ordinal. createAMember builds a blank member flagged as new, and onApply clears that flag on
 * every member. clone copies each member field by field into fresh objects, so changing a member
 * of the copy leaves the original's members as they were.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This class is a container of VbogRedoLogMember objects.
 */
public class VbogRedoLogMemberList extends Vector implements Cloneable
{
	/**
	 * Copied by clone and printed by dump; no method here changes it.
	 */
	public short memberOrdinal = 0;
	//
	// operations
	//

	public static VbogRedoLogMember createAMember(short ordinal)
	{
		VbogRedoLogMember m = new VbogRedoLogMember();

		// A new member starts with empty name, path, alias and diskgroup, and stays flagged new
		// until onApply runs.
		m.ordinal = ordinal;
		m.memberName = "";
		m.filepath = "";
		m.isNew = true;
		m.alias="";
		m.diskgroup="";
		m.template=VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE;


		return(m);
	}

	public void onApply()
	{
		for(int index = 0; index < size(); index++)
		{
			VbogRedoLogMember arolm = (VbogRedoLogMember)elementAt(index);

			// Only the flag is cleared; new members stay in the list.
			if(arolm.isNew)
			{
				arolm.isNew = false;
			}
		}
	}


	public void addMember(VbogRedoLogMember aMember)
	{
		addElement(aMember);
	}


	public void removeMember(short index)
	{
		// An index outside zero to size minus one makes removeElementAt throw.
		removeElementAt(index);
	}


	public VbogRedoLogMember memberAtIndex(int index)
	{
		// Only the upper bound is checked, so a negative index still reaches elementAt and throws.
		if (index < size())
		{
			return (VbogRedoLogMember)(elementAt(index));
		}
		else
			return null;
	}


	public VbogRedoLogMember memberWithOrdinal(int targetMemberOrdinal)
	{
		for(int index=0; index < size(); index++)
		{
			VbogRedoLogMember iMember = (VbogRedoLogMember)elementAt(index);

			// The first match wins, so a later member with the same ordinal is never returned.
			if(iMember.ordinal == targetMemberOrdinal)
			{
				return(iMember);
			}
		}

		return(null);
	}


	public void setMemberAt(VbogRedoLogMember aMember, int index)
	{
		setElementAt(aMember, index);
	}


	public void removeAllMembers()
	{
		removeAllElements();
	}

	/**
	 * Overide this method to get a deep copy of a RedoLogMemberList object.
	 */
	public Object clone()
	{
		int i;
		Object newObj = null;
		Object tempObj = null;

		VbogRedoLogMemberList roglst = new VbogRedoLogMemberList();
		roglst.memberOrdinal = this.memberOrdinal;

		VbogRedoLogMember srcObj = null;
		VbogRedoLogMember tmpObj = null;

		for(i = 0; i < size(); i++)
		{
			// Each element gets its own new member object, which makes the copy deep.
			tempObj = new VbogRedoLogMember();
			tmpObj = (VbogRedoLogMember)tempObj;
			srcObj = memberAtIndex(i);
			tmpObj.ordinal = srcObj.ordinal;
			tmpObj.memberName = srcObj.memberName;
			tmpObj.filepath = srcObj.filepath;
			tmpObj.isNew = srcObj.isNew;
			tmpObj.OSMMode = srcObj.OSMMode;
			tmpObj.OMFMode = srcObj.OMFMode;
			tmpObj.diskgroup = srcObj.diskgroup;
			tmpObj.template = srcObj.template;
			tmpObj.alias = srcObj.alias;
			


			roglst.addMember(tmpObj);
		}
		newObj = (Object)roglst;
		return newObj;
	}
	
	public void dump() {
		VxxtTRACE.out("memberOrdinal = "+memberOrdinal);
		VbogRedoLogMember rlm = null;
		// filepath, OSMMode and OMFMode are not printed.
		for (int i = 0; i < size(); i++) {
			rlm = memberAtIndex(i);
			VxxtTRACE.out("ordinal = "+rlm.ordinal);
			VxxtTRACE.out("memberName = "+rlm.memberName);
			VxxtTRACE.out("isNew = "+rlm.isNew);
			VxxtTRACE.out("diskgroup = "+rlm.diskgroup);
			VxxtTRACE.out("template = "+rlm.template);
			VxxtTRACE.out("alias = "+rlm.alias);
			VxxtTRACE.out("  ***  ");
			
		}
	}
}
