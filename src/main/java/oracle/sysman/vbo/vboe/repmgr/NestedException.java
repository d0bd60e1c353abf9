/*
 * Contract for types that hand back an Exception through getException.
 */
package oracle.sysman.vbo.vboe.repmgr;

public
interface NestedException
{
  public 
  Exception
  getException();
}
