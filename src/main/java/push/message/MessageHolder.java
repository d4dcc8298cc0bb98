/*
 * Holds a single ClientFactory reference, assigned once in the constructor and final thereafter.
 */
package push.message;

public final class MessageHolder {
    public final ClientFactory clientFactory;

    public MessageHolder(ClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }
}
