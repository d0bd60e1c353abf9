/*
 * Holds idle Worker objects in a vector with its own size counter. Pop takes from the front, so
 * the earliest pushed worker is handed out first; pop returns null when empty.
 */
package oracle.sysman.vtaGallery.threadPoolManager;

import java.util.Vector;

class WorkerStack {

    private Vector stack=new Vector();
    /**
     * Changed only by push and by a pop that finds an element, so it tracks the vector's length.
     */
    int size=0;
    ThreadPoolManager myManager;

    public WorkerStack(ThreadPoolManager manager) {
        myManager = manager;
    }

    public synchronized void push(Worker o) {
        stack.addElement(o);
        size++;

    }

    public synchronized Worker pop() {
        Worker obj = null;

        if (!stack.isEmpty()) {
            obj = (Worker) stack.elementAt(0);
            stack.removeElementAt(0);
            size--;
        }

        return obj;
    }

    public int getSize() {
        return size;
    }

    public void increment() {
        push(new Worker(0,myManager));
    }

    public void decrement() {
        pop();
    }

    public void setSize(int s)
    {
        // Example: with size 3, s=5 creates two Workers, and s=1 pops twice.
        int diff = s-size;
        if (diff>0) {
            for (int i=0;i<diff;i++) {
                push (new Worker(0,myManager));
            }
        }
        else if (diff < 0) {
            for (int i=diff;i<0;i++) {
                pop();
            }
        }

    }

    public boolean isEmpty() {
        boolean b = false;

        if (size == 0) {
            b = true;


        }

        return b;
    }

    public void flush() {
        while (!isEmpty()) {
            pop();

        }
    }

}
