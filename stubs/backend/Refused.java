// Stand-in backend for the app's API (the real server is not available): a refused request.
package backend;

/**
 * Thrown by an endpoint to refuse a request. The client gets
 * {@code {"code":<code>,"msg":<message>,"attr":null}} with HTTP 200.
 */
public class Refused extends RuntimeException {

    private final int code;

    public Refused(String message) {
        this(400, message);
    }

    public Refused(int code, String message) {
        super(message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
