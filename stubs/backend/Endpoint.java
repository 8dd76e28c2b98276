// Stand-in backend for the app's API (the real server is not available): one API endpoint.
package backend;

/**
 * One API call, registered with {@link StubBackend#on}. The returned object is serialized with
 * Gson as the envelope's {@code attr}; throwing {@link Refused} answers a non-200 code.
 */
public interface Endpoint {
    Object handle(Req r) throws Refused;
}
