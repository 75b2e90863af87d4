/*
 * Loads the state code table once, when the class initialises. Each look-up normalises the code to
 * two characters and builds a fresh State for each hit.
 */
package com.as.client.asui.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The GST state codes and names, read from states.properties beside this class. */
public final class StateRegistry
{
    private static final StateRegistry INSTANCE = new StateRegistry();
    private final Properties names = new Properties();

    private StateRegistry()
    {
        try (InputStream in = StateRegistry.class.getResourceAsStream("states.properties"))
        {
            // Properties.load reads the stream as ISO 8859-1. An IOException here is rethrown
            // unchecked, so it surfaces as a failure of class initialisation on first use.
            names.load(in);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static StateRegistry getInstance() { return INSTANCE; }

    /** The state of a code such as "7" or "07"; null when the code is unknown. */
    public State getState(String code)
    {
        String key = code == null ? "" : code.trim();
        // A one-character code gets a leading zero, so "7" becomes "07", while "27" stays as it
        // is.
        if (key.length() == 1)
            key = "0" + key;
        String name = names.getProperty(key);
        return name == null ? null : new State(key, name);
    }

    public static final class State
    {
        private final String code, stateName;

        State(String code, String stateName)
        {
            this.code = code;
            this.stateName = stateName;
        }

        public String getCode() { return code; }
        public String getStateName() { return stateName; }
    }
}
