package app.error;

/**
 * A stored value that cannot be read back.
 */
public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }
}
