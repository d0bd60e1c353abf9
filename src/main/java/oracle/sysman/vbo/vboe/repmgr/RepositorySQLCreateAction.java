package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.CreateAction;
import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;

/**
 Action used to parse sql_script(CREATE, "script_file") action control files

 */
class RepositorySQLCreateAction extends RepositorySQLAction implements CreateAction
{
  // Associates a sql creation script with its product
  RepositorySQLCreateAction(RepositoryProduct product, String actionParameter)
  {
    super(product, actionParameter);
  }

  // Associates a sql creation script with its product
  RepositorySQLCreateAction(RepositoryProduct product, String actionParameter,
			    String parentProduct)
  {
    super(product, actionParameter);
  }

  protected void execute()
    throws RepositoryActionException, InterruptedException
  {
    create(this.getProduct().getName());
  }

  public void create(String product)
    throws RepositoryActionException, InterruptedException
  {
    executeScript();
  }

  /**
   * Type 1 marks create actions; RepositoryProduct.execute selects actions by this value.
   */
  protected int getActionType()
  {
    return 1;
  }

  void dump(boolean verbose, String prefix)
  {
    // Only output a single action line
    System.out.println(prefix + this);
  }

  public String toString()
  {
    return "sql_script(CREATE, \"" + getActionParameter() + "\")";
  }
}
