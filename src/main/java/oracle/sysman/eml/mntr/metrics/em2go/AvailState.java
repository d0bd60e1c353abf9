/*
 * Immutable holder for an integer status and a double interval, set once in the constructor and
 * read through the two getters.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

class AvailState{
   private int status;
   private double interval;

   public AvailState(int status, double interval){
      this.status=status;
      this.interval=interval;
   }
   public int getStatus(){
      return status;
   }
   public double getInterval(){
      return interval;
   }
}
