/*
 * A product named "prolog" that holds actions but takes no version numbers.
 */
package oracle.sysman.vbo.vboe.repmgr;

class RepositoryProlog extends RepositoryPrologBase
{
  public RepositoryProlog()
  {
    super("prolog");
  }
}
