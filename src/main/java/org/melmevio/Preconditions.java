package org.melmevio;

/**
 * Argument checks shared by the readers and writers.
 */
final class Preconditions {
    private Preconditions() {
    }

    /***
     * Throws a NullPointerException carrying the message when the reference is null.
     */
    static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
