/*
 * Orders resource plan jobs by their when field, ascending: the result is negative when the first
 * job's when is smaller.
 */
package oracle.sysman.vto.vtoi;

import oracle.bali.share.sort.Comparator;
import oracle.sysman.vbo.vboi.VboiResourcePlanSchedulePackage.VboiResourcePlanJob;

class JobComparator implements Comparator {
  public int compare(Object a, Object b) {
    VboiResourcePlanJob obj1, obj2;

    obj1 = (VboiResourcePlanJob)a;
    obj2 = (VboiResourcePlanJob)b;

    return obj1.when - obj2.when;
  }
}
