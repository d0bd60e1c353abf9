/*
 * Mutable key whose id, taskId and type are bound, in that order, as row filters.
 */
package oracle.sysman.vdiPOS;

public class VdiMasPOKey {
	
	public int id;
	public int taskId;
	public String type;
}
