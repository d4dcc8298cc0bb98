/*
 * Enum of push event kinds, each bound to a fixed integer code that getNumber returns for
 * NumberedEnum, with UNKNOWN_EVENT as 0.
 */
package push.message;

import push.proto.NumberedEnum;

public enum EventType implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    private EventType(int number) {
        this.number = number;
    }
}
