/*
 * Runs the configuration assistant's execute step on a thread and records a true run status on
 * normal return and false if it throws VipCAException or is interrupted.
 */
package oracle.ops.vipca;

import oracle.ops.mgmt.trace.Trace;

class
Runner
  implements Runnable
{
 /**
  * Assistant whose execute and setRunStatus this runner calls; set once by the constructor.
  */
 private VipCA m_ca;
 
 Runner( VipCA vipCA )
 {
   m_ca = vipCA;
 }
 
 public void
 run()
 {
   try
   {
     Trace.out( "Executing finish task." );
     m_ca.execute();
     // Reached only if execute returned without throwing.
     m_ca.setRunStatus( true );
   }
   catch ( VipCAException vcae )
   {
     m_ca.setRunStatus( false );
     Trace.out( "Caught: VipCAException" );
     Trace.out( vcae );
   }
   catch ( InterruptedException e )
   {
     m_ca.setRunStatus( false );
     Trace.out( "System error occured" );
     Trace.out( e );
   }
 }
}
