package com.jaltatia.commons.lang;

import java.util.Collection;

/**
 * Static checks on method arguments, each naming the argument in the exception it throws.
 */
public final class ArgAssert {

    /**
     * Prevent instantiation.
     */
    private ArgAssert() {
    }

    /**
     * Checks that an argument is not null.
     *
     * @param arg The argument to check.
     * @param argName The name of the argument, used in the exception message.
     * @throws NullPointerException If arg is null.
     */
    public static void assertNotNull(Object arg, String argName) {
        if (arg == null) {
            throw new NullPointerException(argName + " must not be null.");
        }
    }

    /**
     * Checks that a collection argument is neither null nor empty.
     *
     * @param collection The collection to check.
     * @param argName The name of the argument, used in the exception message.
     * @throws NullPointerException If collection is null.
     * @throws IllegalArgumentException If collection is empty.
     */
    public static void assertNotEmpty(Collection<?> collection, String argName) {
        assertNotNull(collection, argName);

        if (collection.isEmpty()) {
            throw new IllegalArgumentException(argName + " must not be empty.");
        }
    }
}
