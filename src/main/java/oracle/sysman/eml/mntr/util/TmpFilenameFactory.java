/*
 * Hands out numeric names, one per key, from one shared instance. A key asked for again gets back
 * the name it first received.
 */
package oracle.sysman.eml.mntr.util;

import java.util.Hashtable;
import java.util.Random;

public class TmpFilenameFactory
{
    private int        _counter=0;
    private Hashtable  _nameTable;
    private static TmpFilenameFactory _sInstance;

    public static TmpFilenameFactory getInstance()
    {
        if (_sInstance==null)
        {
            _sInstance = new TmpFilenameFactory();
        }
        return _sInstance;
    }


    public String getName(String key)
    {
        Hashtable hash = _getNameTable();
        String    name = (String)hash.get(key);

        if (name==null)
        {
            // A new key takes the current counter as its name, so a counter of 42 gives "42". The
            // counter then moves on, wrapping from Integer.MAX_VALUE to 0.
            name = Integer.toString(_counter);
            hash.put(key,name);

	    if (_counter==Integer.MAX_VALUE)
            {
		_counter = 0;
	    }
            else
            {
		_counter++;
            }
        }
        return name;
    }


    private Hashtable _getNameTable()
    {
        if (_nameTable==null)
        {
			_nameTable = new Hashtable();
        }
        return _nameTable;
    }


    private TmpFilenameFactory()
    {
        Random  ran = new Random();
        // The counter starts from a random value, so the first name handed out is not fixed.
        _counter  = ran.nextInt();
	_counter  = Math.abs(_counter);
    }
}
