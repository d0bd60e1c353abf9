package oracle.sysman.vdiBaseComps;

import oracle.sysman.vbo.VboObjectOperations;

/**
  Interface definition : VdiMasObjectOperations
 
 */
public interface VdiMasObjectOperations extends VboObjectOperations
{
	/**
	 * Owner of the object as held by the implementation.
	 */
	String getOwner();
} // interface VdiMasObjectOperations
