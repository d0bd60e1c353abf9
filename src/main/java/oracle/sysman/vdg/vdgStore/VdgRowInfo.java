package oracle.sysman.vdg.vdgStore;

import java.io.Serializable;

/**
 * Base class for an RowInfo objects
 * 
 */
public class VdgRowInfo implements Serializable {
	/**
	 * Package-private constructor, so only classes in this package can create row infos directly.
	 */
	VdgRowInfo() {
	}
}
