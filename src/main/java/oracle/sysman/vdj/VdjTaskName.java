/*
 * Holds the four task-name strings company, organization, product and fileName as public fields,
 * null until set. VdjTaskNameHelper marshals them in that order.
 */
package oracle.sysman.vdj;

/**
* Structure definition of task name data
* 
* @(#)VdjTaskName
*/

public final class VdjTaskName
   implements org.omg.CORBA.portable.IDLEntity
{
	// members
	public String company = null;
	public String organization = null;
	public String product = null;
	public String fileName = null;

	// Constructors
	public VdjTaskName() {}

	public VdjTaskName(
		String company, 
		String organization, 
		String product, 
		String fileName)
	{
		this.company = company;
		this.organization = organization;
		this.product = product;
		this.fileName = fileName;
	} // constructor

} // VdjTaskName
