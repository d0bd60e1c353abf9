/*
 * Marshals an array of VdeDiagThreshold as an unbounded sequence aliased under
 * VdeDiagThresholdSeq, delegating each element to VdeDiagThresholdHelper. write and read define
 * the stream form, and insert and extract carry it in an Any. The type code is composed once from
 * the element struct code and then cached.
 */
package oracle.sysman.vde;

abstract public class VdeDiagThresholdSeqHelper{
    private static String  _id = "IDL:oracle/sysman/vde/VdeDiagThresholdSeq:1.0";

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vde.VdeDiagThreshold[] that){
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	a.type(type());
	write(out, that);
	a.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vde.VdeDiagThreshold[] extract(org.omg.CORBA.Any a){
	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type(){
	if(__typeCode == null){
	    // The element's struct type code is wrapped twice: first in an unbounded sequence, then in
	    // a named alias.
	    __typeCode = oracle.sysman.vde.VdeDiagThresholdHelper.type();
	    __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
	    __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "VdeDiagThresholdSeq", __typeCode);
	}

	return __typeCode;
    }

    public static String id(){
	return _id;
    }

    public static oracle.sysman.vde.VdeDiagThreshold[] read(org.omg.CORBA.portable.InputStream _in){
	oracle.sysman.vde.VdeDiagThreshold _result[] = null;

	// A leading long gives the element count. For example, 2 yields a two-slot array filled by two
	// struct reads, and 0 yields an empty array with nothing further read.
	int _l_result2 = _in.read_long();
	_result = new oracle.sysman.vde.VdeDiagThreshold[_l_result2];
	for(int i = 0; i < _result.length; i++)
	    _result[i] = oracle.sysman.vde.VdeDiagThresholdHelper.read(_in);

	return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, oracle.sysman.vde.VdeDiagThreshold[] _s){
	_out.write_long(_s.length);
	for(int i = 0; i < _s.length; i++)
	    oracle.sysman.vde.VdeDiagThresholdHelper.write(_out, _s[i]);
    }
}
