/*
 * Gives CORBA marshalling support for SessionNotFoundException, which carries no data fields.
 * write puts only the repository id string on the stream, and read consumes one string and returns
 * a new exception. insert and extract move the exception into and out of an Any through these
 * methods. type builds the exception TypeCode once and caches it for every later call.
 */
package oracle.sysman.vbo;

import org.omg.CORBA.TypeCode;

public abstract class SessionNotFoundExceptionHelper{

    /**
     * Repository id that write puts on the stream and that type uses to build the TypeCode.
     */
    private static String _id = "IDL:oracle/sysman/vbo/SessionNotFoundException:1.0";
    private static TypeCode __typeCode = null;
    /**
     * Set while the TypeCode is being built, so that a re-entrant call can tell it is nested.
     */
    private static boolean __active = false;
    /**
     * Cached TypeCode Class object, used by type as a second lock.
     */
    static Class typeCodeClassRef;

    /**
     * The Any's type is set first; the exception is then written to a scratch stream and read back
     * into the Any as its value.
     */
    public static void insert(org.omg.CORBA.Any a, oracle.sysman.vbo.SessionNotFoundException that){
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static oracle.sysman.vbo.SessionNotFoundException extract(org.omg.CORBA.Any a){
        return read(a.create_input_stream());
    }

    /**
     * Synchronized on the helper class, and the build also locks the TypeCode Class object, with
     * __typeCode checked again inside that lock.
     */
    public static synchronized TypeCode type(){
        Class typeCodeClass;
        if(__typeCode == null){
            if(typeCodeClassRef == null){
                typeCodeClass = classForName("org.omg.CORBA.TypeCode");
                typeCodeClassRef = typeCodeClass;
            }else{
                typeCodeClass = typeCodeClassRef;
            }
            synchronized(typeCodeClass){
                if(__typeCode == null){
					// a recursive request while the TypeCode is being built
					if(__active) {
						// A nested request gets a recursive TypeCode that refers to the id, rather
						// than starting a second build.
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					// The exception TypeCode has zero members because the exception stores no
					// fields.
					__typeCode = org.omg.CORBA.ORB.init().create_exception_tc(oracle.sysman.vbo.SessionNotFoundExceptionHelper.id(), "SessionNotFoundException", new org.omg.CORBA.StructMember[0]);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id(){
        return _id;
    }

    /**
     * The string that is read is not compared with id(), and the new exception always comes from
     * the no-argument constructor.
     */
    public static oracle.sysman.vbo.SessionNotFoundException read(org.omg.CORBA.portable.InputStream in){
        oracle.sysman.vbo.SessionNotFoundException ex = new oracle.sysman.vbo.SessionNotFoundException();
        // read and discard the repository ID
        in.read_string();
        return ex;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, oracle.sysman.vbo.SessionNotFoundException ex){
        // write the repository ID
        out.write_string(id());
    }

    // Loads a class by name, failing with NoClassDefFoundError.
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
