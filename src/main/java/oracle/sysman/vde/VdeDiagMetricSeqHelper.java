/*
 * Marshals an array of VdeDiagMetric as an unbounded IDL sequence with its own repository id,
 * using VdeDiagMetricHelper for each element. insert and extract move arrays through a CORBA Any,
 * and write and read handle the stream form. type builds the alias type code on first use and
 * keeps it for later calls.
 */
package oracle.sysman.vde;

abstract public class VdeDiagMetricSeqHelper{
    private static String  _id = "IDL:oracle/sysman/vde/VdeDiagMetricSeq:1.0";

    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vde.VdeDiagMetric[] that){
	org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
	a.type(type());
	write(out, that);
	a.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vde.VdeDiagMetric[] extract(org.omg.CORBA.Any a){
	return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type(){
	if(__typeCode == null){
	    __typeCode = oracle.sysman.vde.VdeDiagMetricHelper.type();
	    // A bound of 0 makes the sequence unbounded; the alias on the next step gives it the
	    // sequence's own id and name.
	    __typeCode = org.omg.CORBA.ORB.init().create_sequence_tc(0, __typeCode);
	    __typeCode = org.omg.CORBA.ORB.init().create_alias_tc(id(), "VdeDiagMetricSeq", __typeCode);
	}

	return __typeCode;
    }

    public static String id(){
	return _id;
    }

    public static oracle.sysman.vde.VdeDiagMetric[] read(org.omg.CORBA.portable.InputStream _in){
	oracle.sysman.vde.VdeDiagMetric _result[] = null;

	// The stream holds a count as a CORBA long, then that many elements. A count of 3 allocates
	// three slots and reads three metrics in turn, while a negative count makes the array
	// allocation throw.
	int _l_result2 = _in.read_long();
	_result = new oracle.sysman.vde.VdeDiagMetric[_l_result2];
	for(int i = 0; i < _result.length; i++)
	    _result[i] = oracle.sysman.vde.VdeDiagMetricHelper.read(_in);

	return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out, oracle.sysman.vde.VdeDiagMetric[] _s){
	_out.write_long(_s.length);
	for(int i = 0; i < _s.length; i++)
	    oracle.sysman.vde.VdeDiagMetricHelper.write(_out, _s[i]);
    }
}
