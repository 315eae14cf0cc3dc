package com.jaltatia.commons.io;

/**
 * An unchecked exception for IO related purposes.
 *
 */
public final class IoRuntimeException extends RuntimeException {

    /**
     * Default constructor
     */
    public IoRuntimeException() {
        super();
    }

    /**
     * @param msg
     *            exception message
     */
    public IoRuntimeException(String msg) {
        super(msg);
    }

    /**
     * @param cause
     *            exception nested cause trace
     */
    public IoRuntimeException(Throwable cause) {
        // RuntimeException(Throwable) sets the message to cause.toString() when cause is non-null,
        // so the wrapped exception's text is kept.
        super(cause);
    }

    /**
     * @param msg
     *            exception message
     * @param cause
     *            exception nested cause trace
     */
    public IoRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
