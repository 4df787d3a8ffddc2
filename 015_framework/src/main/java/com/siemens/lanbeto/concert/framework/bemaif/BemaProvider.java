package com.siemens.lanbeto.concert.framework.bemaif;

/**
 * This class is used to set the instance of the BemaImp. If nothing is set,
 * it uses BemaImpl.
 */
public final class
BemaProvider
{
    private static BemaIF instance;

    // Suppresses default constructor, ensuring non-instantiability.
    private BemaProvider()
    {
        throw new UnsupportedOperationException();
    }

    public static BemaIF
    getInstance()
    {
        // Falls back to the logging BemaImpl while nothing was set. setInstance(null) makes the
        // next call create a new one.
        if (instance == null)
        {
             instance = new BemaImpl();
        }

        return instance;
    }

    public static void
    setInstance(BemaIF instance)
    {
        BemaProvider.instance = instance;
    }
}
