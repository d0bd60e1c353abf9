/*
 * Maps a task return type's value to the tcl status a dependent task tests: 1 gives 1, 3 gives 0,
 * others -1.
 */
package oracle.sysman.vdg;

import oracle.sysman.vni.VniTaskReturnType;

public class VdgRetVal {

	public static int checkAgainst(VniTaskReturnType value) {

		switch(value.value()) {
		case 0:
			return -1;

		case 1:
			return 1;

		case 3:
			return 0;

		case 7:
			return -1;

		default:
			return -1;
		}
	}

}
