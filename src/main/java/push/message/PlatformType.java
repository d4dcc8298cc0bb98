/*
 * Enum of client platforms whose getNumber returns a fixed code, 0 to 3 in declaration order, with
 * UNKNOWN_OS as 0.
 */
package push.message;

import push.proto.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    private PlatformType(int number) {
        this.number = number;
    }
}
