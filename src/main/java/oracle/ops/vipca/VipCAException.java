/*
 * Checked exception that Runner catches from VipCA.execute.
 */
package oracle.ops.vipca;

public
class VipCAException
    extends Exception
{
  VipCAException()
  {}
  
  VipCAException(String msg)
  {
    super(msg);
  }
}
