package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.DropAction;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

/**
 Action used to parse sql_script(DROP, "script_file") action control files

 */
class RepositorySQLDropAction extends RepositorySQLAction implements DropAction
{
  // Associates a sql drop script with its product
  RepositorySQLDropAction(RepositoryProduct product, String actionParameter)
  {
    super(product, actionParameter);
  }

  // Associates a sql drop script with its product
  RepositorySQLDropAction(RepositoryProduct product, String actionParameter,
			    String parentProduct)
  {
    super(product, actionParameter);
  }

  protected void execute()
    throws RepositoryActionException, InterruptedException
  {
    drop(this.getProduct().getName());
  }

  public void drop(String product)
    throws RepositoryActionException, InterruptedException
  {
    executeScript();
  }

  /**
   * Type 2 marks drop actions; RepositoryProduct.execute selects actions by this value.
   */
  protected int getActionType()
  {
    return 2;
  }

  void dump(boolean verbose, String prefix)
  {
    // Only output a single action line
    System.out.println(prefix + this);
  }

  /**
   * The output mirrors the control-file syntax that this action was parsed from.
   */
  public String toString()
  {
    return "sql_script(DROP, \"" + getActionParameter() + "\")";
  }

}
