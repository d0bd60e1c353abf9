package oracle.sysman.util.jdk;

/*=============================================================================|
|                                                                              |
|  NAME:  RingBuffer.java                                                      |
|  -----                                                                       |
|                                                                              |
|  DESCRIPTION:                                                                |
|  -------------                                                               |
|                                                                              |
|  Maintains a ring buffer.  Useful for tracing operations.                    |
|                                                                              |
|=============================================================================*/
// This class maintains a ring buffer of objects
public class RingBuffer
{
    /**
     * _firstIndx is -1 while the buffer is empty, and otherwise holds the slot of the oldest
     * element. _lastIndx is the slot where the next element goes.
     */
    private Object[]      _buf;
    private int           _firstIndx;
    private int           _lastIndx;

/*===begin=================================================================+
|                                                                           |
|  FUNC: RingBuffer                                                         |
|                                                                           |
|  DESC: Constructor                                                        |
|                                                                           |
|  ARGS: size - the capacity of the buffer                                  |
|                                                                           |
|  RTNS: none                                                               |
|                                                                           |
+===end====================================================================*/
    public RingBuffer(int size)
    {
        // A size of 0 makes addElement throw ArrayIndexOutOfBoundsException. A negative size
        // throws here.
        _buf = new Object[size];
        _firstIndx = -1;
        _lastIndx = 0;
    }
    
/*===begin=================================================================+
|                                                                           |
|  FUNC: addElement                                                         |
|                                                                           |
|  DESC: add an element to the buffer                                       |
|                                                                           |
|  ARGS: o - the element to add                                             |
|                                                                           |
|  RTNS: none                                                               |
|                                                                           |
+===end====================================================================*/
    public synchronized void addElement(Object o)
    {
       // The buffer is full when it is non-empty and the write slot has caught up with the oldest
       // slot.
       boolean wasFull = false;
       
       // if there is at least one element, determine whether the buffer
       // is full
       if(_firstIndx != -1)
          wasFull = (_firstIndx == _lastIndx);
      
       // add the element to the end of the buffer and set the last index to be where
       // we last inserted an element
       _buf[_lastIndx] = o;
       
       // if the first index is -1, that means this is the first element so set
       // the first index to the current last index
       if(_firstIndx == -1)
          _firstIndx = _lastIndx;
          
       // increment the last index
       _lastIndx++;
       
       // if the last index equals the length of the buffer, set the last index to 0
       if(_lastIndx >= _buf.length)
          _lastIndx = 0;
          
       // if the buffer was full before this insertion, set the first index to be
       // whatever the last index is now.
       if(wasFull)
          _firstIndx = _lastIndx;
    }
    
/*===begin=================================================================+
|                                                                           |
|  FUNC: size                                                               |
|                                                                           |
|  DESC: Returns the size of the buffer (Not the length).                   |
|                                                                           |
|  ARGS: none                                                               |
|                                                                           |
|  RTNS: the size of the buffer                                             |
|                                                                           |
+===end====================================================================*/
    public synchronized int size()
    {
       int size = 0;
       
       if(_firstIndx != -1)
       {
          // If _lastIndx is not past _firstIndx the contents wrap. With capacity 4, first=3 and
          // last=1, the size is 1+4-3 = 2. When the buffer is full the indices are equal, and the
          // size is the capacity.
          if(_lastIndx > _firstIndx)
             size = _lastIndx - _firstIndx;
          else
             size = (_lastIndx + _buf.length) - _firstIndx;
       }
       
       return size;
    }

/*===begin=================================================================+
|                                                                           |
|  FUNC: elementAt                                                          |
|                                                                           |
|  DESC: Retrieves an object at a certain index.                            |
|                                                                           |
|  ARGS: indx - the index, counted from the oldest element                  |
|                                                                           |
|  RTNS: the element, or null if the index is out of range                  |
|                                                                           |
+===end====================================================================*/
    public synchronized Object elementAt(int indx)
    {
       Object element = null;
       
       if ((indx >= 0) && (indx < size()))
       {
          // The logical index is offset from the oldest slot and wrapped. With capacity 4, first=3
          // and indx=1, the slot is (1+3)%4 = 0.
          int index = (indx + _firstIndx) % _buf.length;
          element = _buf[index];
       }
       
       return element;
    }

    /**
     * Clear the queue. Remove all the elements.
     */
    public synchronized void clear()
    {
        // A fresh array drops the old references so they can be garbage-collected. The capacity
        // stays the same.
        _buf = new Object[_buf.length];
        _firstIndx = -1;
        _lastIndx = 0;
    }
}
