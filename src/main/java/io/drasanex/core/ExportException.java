package io.drasanex.core;

/**
 * The export exception.
 */
public class ExportException extends RuntimeException {

    /**
     * The Serial Version UID.
     */
    private static final long serialVersionUID = -5504880175968576497L;

    /**
     * Initializes a new instance of the {@link ExportException} class.
     *
     * @param message
     *            A {@link String} containing the error message.
     * @param cause
     *            The underlying cause.
     */
    public ExportException(String message, Throwable cause) {
        // This exception is unchecked, so throwers and callers need not declare it.
        super(message, cause);
    }
}
