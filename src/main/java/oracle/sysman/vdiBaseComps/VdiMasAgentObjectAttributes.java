/*
 * Holds the editable state of an agent object: its targets, controller instructions, tasks, task
 * tree, schedule, per-user notification preferences and node and target properties. The clone
 * method starts from the superclass clone, then gives the copy fresh arrays of newly built
 * elements, so resizing or replacing elements in one object leaves the other unchanged. The reinit
 * method drops the current notification preferences before the superclass reset runs.
 */
package oracle.sysman.vdiBaseComps;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vdn.VdnTargetItem;
import oracle.sysman.vni.VniControllerInstruction;
import oracle.sysman.vni.VniTaskInfo;
import oracle.sysman.vxx.VxxNameValuePair;

public class VdiMasAgentObjectAttributes
extends VdiMasObjectWithACLAttributes
implements    Cloneable
{
	/**
	 * Starts at NONE; clone leaves this field to the superclass copy.
	 */
	public VdiMasAgentObjectState	objState        = VdiMasAgentObjectState.NONE;
	public VdnTarget[]				targetList      = new VdnTarget[0];
	public VdnTargetItem[]			targetListEx    = new VdnTargetItem[0];
	public VniControllerInstruction[] taskController = new VniControllerInstruction[0];
	public VniTaskInfo[]			tasks           = new VniTaskInfo[0];
	public VdiTaskTree				taskTree        = null;
	public String					targetType      = "";
	public String					schedule        = "";
	public String					submitTime      = "";
	public String                                   lastModBy       = "";
	public String                                   lastModTime     = "";
	public int						timeZoneOffset  = 0;
	public boolean					isLib           = false;
	public boolean					saveToLib       = false;
	public boolean					toSubmit        = false;
	public int						incomplete      = 0;

	/**
	 * The current table is keyed by user name and holds VdiNotificationPref values, as the loop in
	 * clone shows.
	 */
	Hashtable m_curNotify = new Hashtable();
	Hashtable m_modNotify = new Hashtable();
	boolean   m_notifyPrefsModified = false;

	VxxNameValuePair[] nodeProperties = new VxxNameValuePair[0];
	VxxNameValuePair[] targetProperties = new VxxNameValuePair[0];
	boolean   propertiesDirty = false;
	boolean   propertiesInited = false;

	public String displayName       = "";

	/**
	 * Only m_curNotify is cleared here; m_modNotify and m_notifyPrefsModified keep their values
	 * across a reinit.
	 */
	public void reinit()
	{
		// transient attrs
		m_curNotify.clear();
		super.reinit();
	}

	public Object clone()
	{
		VdiMasAgentObjectAttributes clone = null;
		clone = (VdiMasAgentObjectAttributes)super.clone();
		// A null superclass clone is passed straight back to the caller.
		if (clone == null) return null;

		// clone target list
		int numTarget = targetList.length;
		// Each target is rebuilt from its name and type alone.
		clone.targetList = new VdnTarget[numTarget];
		for (int i=0; i<numTarget; i++)
			clone.targetList[i] = new VdnTarget(targetList[i].name,
					targetList[i].type);

		clone.taskController = new VniControllerInstruction[taskController.length];
		for (int i=0; i<taskController.length; i++)
			clone.taskController[i] = new VniControllerInstruction(
					taskController[i].opCode,
					taskController[i].operands,
					taskController[i].successId,
					taskController[i].failureId);

		clone.tasks = new VniTaskInfo[tasks.length];
		for (int i=0; i<tasks.length; i++)
			clone.tasks[i] = new VniTaskInfo(
					tasks[i].taskName,
					tasks[i].systemParameterList,
					tasks[i].parameter,
					tasks[i].taskId);

		// A new tree is built only when this object has one; otherwise the field keeps whatever
		// the superclass clone set.
		if (taskTree != null)
		{
			clone.taskTree = new VdiTaskTree(taskTree.taskDependency,
					taskTree.haltFlag);
		}

		clone.nodeProperties = new VxxNameValuePair[nodeProperties.length];
		for (int i=0; i<nodeProperties.length; i++) {
			clone.nodeProperties[i] = new VxxNameValuePair(nodeProperties[i].name, nodeProperties[i].value);
		}		

		clone.targetListEx = new VdnTargetItem[targetListEx.length];
		for (int i=0; i<targetListEx.length; i++)
			clone.targetListEx[i] = new VdnTargetItem(
					targetListEx[i].targetType,
					targetListEx[i].targetName,
					targetListEx[i].nodeName,
					targetListEx[i].TNSAddr,
					targetListEx[i].userData,
					targetListEx[i].targetProperties,
					targetListEx[i].nodeProperties);

		clone.targetProperties = new VxxNameValuePair[targetProperties.length];
		for (int i=0; i<targetProperties.length; i++) {
			clone.targetProperties[i] = new VxxNameValuePair(targetProperties[i].name, targetProperties[i].value);
		}

		// Each preference is rebuilt under its own userName. Two entries sharing a userName
		// collapse to one, and the later entry wins.
		Hashtable t = new Hashtable();
		for (Enumeration e = m_curNotify.elements(); e.hasMoreElements();)
		{
			VdiNotificationPref np = (VdiNotificationPref)e.nextElement();
			t.put(np.userName, new VdiNotificationPref(np.userName, np.notifyState));
		}
		clone.m_curNotify = t;

		// Hashtable.clone copies only the table, so the copy and the original share the same key
		// and value objects in m_modNotify.
		clone.m_modNotify = (Hashtable)m_modNotify.clone();
		clone.m_notifyPrefsModified = m_notifyPrefsModified;
		return clone;
	}
}
