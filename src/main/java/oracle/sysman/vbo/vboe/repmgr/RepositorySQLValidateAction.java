/*
 * An SQL-script action that validates a repository product. execute passes the product's name to
 * validate, which runs the inherited script without using the name. The action reports type 0 and
 * prints itself as a one-line sql_script(VALIDATE, ...) descriptor.
 */
package oracle.sysman.vbo.vboe.repmgr;

import oracle.sysman.emSDK.repository.repmgr.RepositoryActionException;
import oracle.sysman.emSDK.repository.repmgr.ValidateAction;

class RepositorySQLValidateAction extends RepositorySQLAction
                                  implements ValidateAction
{
    /**
     * Primary Constructor.
     */
    RepositorySQLValidateAction(RepositoryProduct product, 
                                String            action_parameter)
    {
        super(product, action_parameter);
    }

    /**
     * Secondary Constructor.
     */
    RepositorySQLValidateAction(RepositoryProduct product,
                                String            action_parameter,
                                String            unused_parameter)
    {
        // The third argument is discarded, so both constructors yield identical actions.
        super(product, action_parameter);
    }

    /**
     * Execute the Validate.
     */
    protected void    execute() 
    throws RepositoryActionException,InterruptedException
    {
        RepositoryProduct  product      = getProduct();
        this.validate(product.getName());
    }
    
    /**
     * To Validate.
     * @exception RepositoryActionException on error
     */
    public void validate(String product_name)
    throws RepositoryActionException,
           InterruptedException
    {
        // The product name is not used; any RepositoryActionException from the script propagates
        // to the caller unchanged.
        this.executeScript();
    }
    
    /**
     * Get the action type.
     * @return the validate action type.
     */
    protected int   getActionType()
    {
        // 0 marks a validation, where the upgrade action uses 3.
        return 0;
    }

    void    dump(boolean  isLongForm,
                 String   offsetStr)
    {
        // isLongForm is ignored, so the short and long forms are the same line.
        System.out.println(offsetStr + this);
    }

    public String   toString()
    {
        return "sql_script(VALIDATE, \"" + getActionParameter() + "\")";
    }

}
