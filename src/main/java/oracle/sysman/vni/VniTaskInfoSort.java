package oracle.sysman.vni;

/**
 * Sorts tasks in place by ascending taskId with a bubble sort; equal ids keep their order.
 */
public class VniTaskInfoSort {

    public static void sort(VniTaskInfo[] in_array) {

        int i = 0, passes = 0;
        boolean swapped = true;
        VniTaskInfo temp;

        while (swapped) {
            swapped = false;
            // After each pass the largest remaining taskId is last, so the scanned range shrinks
            // by one.
            passes++;

            // An empty or one-element array skips the loop, and the pass ends with swapped false.
            for (i = 0; i < (in_array.length - passes); i++) {

                if (in_array[i].taskId > in_array[i + 1].taskId) {
                    temp = in_array[i];
                    in_array[i] = in_array[i + 1];
                    in_array[i + 1] = temp;
                    swapped = true;
                }
            }
        }
    }
}
