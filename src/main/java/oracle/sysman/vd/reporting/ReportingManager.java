package oracle.sysman.vd.reporting;


/**
 * The reporting service ("reporting" in the naming service).
 */
public interface ReportingManager extends ReportingManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ReportingManager
