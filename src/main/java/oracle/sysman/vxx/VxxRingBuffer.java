/*
 * Stores up to a fixed number of objects in a circular array and overwrites the oldest once it is
 * full. addElement writes at _lastIndx and advances it, and moves _firstIndx along with it once
 * the buffer is full. size and elementAt work out the count and the logical order from those two
 * indexes, so index 0 is always the oldest element still held.
 */
package oracle.sysman.vxx;

/**
 * Class implementing a ring buffer where the contents of the buffer 
 * are wrapped around to the start of the buffer if the capacity of 
 * the buffer is exceeded.  The wrapped data is dropped.
 */

public class VxxRingBuffer 
{
     //-------------------------------------------------------------------------------
   // Methods
   //-------------------------------------------------------------------------------
     //===============================================================================
     // Constructor
     //===============================================================================
     public VxxRingBuffer(int maxsize)
     //===============================================================================
     {
        _buf = new Object[maxsize];  // pre-allocate array
        // -1 marks an empty buffer, and _lastIndx is always the next slot to write.
        _firstIndx = -1;
        _lastIndx = 0;
     }

   //-------------------------------------------------------------------------------
     public int addElement(Object obj)
     //-------------------------------------------------------------------------------
     {
        boolean wrapped = false;
        // Once started, the two indexes meet only when the buffer is full, so this write
        // overwrites the oldest element.
        if(_firstIndx != -1)              // starting construction
          wrapped = _firstIndx == _lastIndx;
        _buf[_lastIndx] = obj;
        int lastIndx = _lastIndx;  //for return
        if(_firstIndx == -1)
          _firstIndx = _lastIndx;  // starting construction add
          _lastIndx++;
        if(_lastIndx >= _buf.length)    // reach end of array
          _lastIndx = 0;
        // With capacity 7, the eighth add writes slot 0 and moves both indexes to 1, so
        // elementAt(0) becomes the second element added.
        if(wrapped)
           _firstIndx = _lastIndx;   // wrap around reset _firstIndx

        // This is the physical slot written, not a logical index.
        return lastIndx;
     }

   //-------------------------------------------------------------------------------
     public int size()
     //-------------------------------------------------------------------------------
     {
        int size = 0;
        if(_firstIndx != -1) {
           // Equal indexes mean full, so that case falls to the else branch: for capacity 7 with
           // both at 3, size is 3 + 7 - 3 = 7.
           if(_lastIndx > _firstIndx)
             size = _lastIndx - _firstIndx;
           else
           size = ( _lastIndx + _buf.length) - _firstIndx;
        }
        return size;
     }

     //-------------------------------------------------------------------------------
     public Object elementAt(int indx)
     //-------------------------------------------------------------------------------
     {
       Object rtn = null;
       // An out-of-range index, including any index on an empty buffer, gives null rather than an
       // exception.
       if(indx >= 0 && indx < size()) {
          int slot = indx + _firstIndx;
          // Wraps the logical index onto the array; with _firstIndx 5, capacity 7 and indx 3, the
          // slot is 1.
          slot %=  _buf.length;
          rtn = _buf[slot];
       }
       return rtn;
     }
     //-------------------------------------------------------------------------------
     public void dump() // debug
     //-------------------------------------------------------------------------------
     {
       System.out.println("---------------------");
       System.out.println("_buf.length: " + _buf.length);
       System.out.println("_lastIndx: " + _lastIndx);
       System.out.println("_firstIndx: " + _firstIndx);
       int size = size();
       System.out.println("size(): " + size);

       for(int i=0; i < size; i++) {
       System.out.println("elementAt(" + i + ") = " + elementAt(i));
       }
     }
   //-------------------------------------------------------------------------------
   // Data Members
   //-------------------------------------------------------------------------------

   private Object _buf[];
   private int _firstIndx;
   private int _lastIndx;

   public static void main(String[] argv)
   {
     // Twenty-one adds into seven slots fill it and then overwrite every slot twice, printing the
     // state after each add.
     VxxRingBuffer rv = new VxxRingBuffer(7); // prime number
     for(int i=0; i < 21; i++) {
       rv.addElement("" + i);
       rv.dump();
     }
   }
}
// VxxRingBuffer class.
