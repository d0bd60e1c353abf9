/*
 * Lets states be compared; isSame reports whether another state matches this one.
 */
package oracle.sysman.vbo.vboe.repmgr;

interface State {
	
	boolean isSame(State another);	
}
