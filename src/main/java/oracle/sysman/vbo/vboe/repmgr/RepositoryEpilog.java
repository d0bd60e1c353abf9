/*
 * Prolog-base step identified by the name "epilog"; behavior is inherited.
 */
package oracle.sysman.vbo.vboe.repmgr;

class RepositoryEpilog extends RepositoryPrologBase {
	public RepositoryEpilog() {
		super("epilog");
	}
}
