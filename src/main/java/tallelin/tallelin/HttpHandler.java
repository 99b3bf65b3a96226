/*
 * Declares an empty HttpHandler class with no fields or methods.
 */
package tallelin.tallelin;

public class HttpHandler {
}
