// Stand-in for Facebook's FacebookException: the error a web dialog completes with.
package errors;

public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }
}
