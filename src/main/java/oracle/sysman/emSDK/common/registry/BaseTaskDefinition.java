package oracle.sysman.emSDK.common.registry;

/**
* The minimal common properties of all tasks.<P>
* 
* <B>Responsibilities Include:</B>
* <OL>
* <LI>Making available the common properties of all tasks.
* </OL>
*/
public interface BaseTaskDefinition
{
	/**
	 * 
	 * @return String name of descriptor class
	 */
	public String getDescriptorClass();

	/**
	 * 
	 * @return String name of task class
	 */
	public String getTaskClass();

	/**
	 * 
	 * @return String name of task type
	 */
	public String getName();

	/**
	 * 
	 * @return String[] of targets for task
	 */
	public String[] getTargets();

	/**
	 * 
	 * @return String name
	 */
	public String getInternalName();
}
