package oracle.sysman.vdv;

/** 
 * Interface definition : VdvNotificationSchedule 
 */ 
public interface VdvNotificationSchedule
    extends VdvNotificationScheduleOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
