package oracle.sysman.vxx.vxxd;

import java.security.SecureRandom;

/**
 * Random numbers from one shared secure generator.
 */
public class VxxdRandom
{
    private static final SecureRandom s_random = new SecureRandom();

    private VxxdRandom()
    {
    }

    public static int getRandomInt()
    {
        // Any int value, negative ones included.
        return s_random.nextInt();
    }
}
