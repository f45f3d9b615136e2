// Stand-in for the HTML parser's (jsoup-style) unchecked validation failure.
package validation;

public class ValidationException extends RuntimeException {

    public ValidationException(String message) {
        super(message);
    }
}
