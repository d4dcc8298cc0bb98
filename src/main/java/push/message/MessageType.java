/*
 * Enum of message kinds whose getNumber returns a fixed code, numbered 0 to 3 in declaration order
 * with UNKNOWN as 0.
 */
package push.message;

import push.proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    private MessageType(int number) {
        this.number = number;
    }
}
